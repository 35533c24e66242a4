package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.adapter.MainDebitCardAdapter_New;

/**
 * Debit card home screen. It keeps the selected card's details in shared preferences so the header
 * and the card actions read the same values.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener , CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    Activity activity;
    FragmentMainDebitCardNewBinding binding;
    MainDebitCardAdapter_New mainDebitCardAdapter_new;
    Bundle bundle = new Bundle();
    String cardType = "";



    /**
     * Copies the card at this position of Info.debitCard_list into preferences. A missing field is
     * skipped, so its preference keeps the value from any card selected earlier.
     */
    private void setData(int position) {

        if (Info.debitCard_list.get(position).get("cardNo") != null) {
            Info.setPreferenceItem(activity, "DebitCard",
                    Info.debitCard_list.get(position).get("cardNo").toString());
        }
        if (Info.debitCard_list.get(position).get("id") != null) {
            Info.setPreferenceItem(activity, "DebitCardID",
                    Info.debitCard_list.get(position).get("id").toString());
        }
        if (Info.debitCard_list.get(position).get("cardTypeAlias") != null) {
            Info.setPreferenceItem(activity, "cardTypeAlias",
                    Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        }
        if (Info.debitCard_list.get(position).get("supplierId") != null) {
            Info.setPreferenceItem(activity, "supplierId",
                    Info.debitCard_list.get(position).get("supplierId").toString());
        }


        // Unlike the fields above, status is read without a null check, so every entry must carry
        // it. "False" in any case sets DebitSuspend to "1"; any other value sets "0".
        if (Info.debitCard_list.get(position).get("status").toString()
                .equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");

        }
        mainDebitCardAdapter_new.notifyDataSetChanged();

        // This must run after the preference writes above, because the third branch reads the
        // DebitCard value that may have just been stored. Both links on, or only the physical link
        // on, gives header mode 0. Otherwise mode 1 is used only when a card number is stored.
        if(Info.showPhysicalCardLink && Info.showVirtualCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if(Info.showPhysicalCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if(Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderContent(activity, getView(), 1);

        } else {
            Constants.setHeaderContent(getActivity(), getView(), 0);
        }
        SharedPreferences pref_pin = activity.getSharedPreferences("unified_mwallet", 0); // 0 - for private mode
        // When the stored DebitPin flag is "true", the screen goes straight to the PIN change
        // screen with the current cardType. The shared bundle is reused across calls.
        if(pref_pin.getString("DebitPin", "").equalsIgnoreCase("true")){
            bundle.putString("CARDTYPE", cardType);
            menuActon(new DebitChangePinFragment());
        }
    }

    private void showRemoveCardAlert() {
        // Posted to the UI thread so that callers off the main thread can still show the dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = "";

                // Supplier "4" gets its own removal message text.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4"))
                    message = activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE_VISA);
                else
                    message = activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The message is a format string that takes the application name. The dialog
                // cannot be cancelled, so the user must choose one of the two buttons, and both
                // dismiss the loading indicator.
                builder.setMessage(String.format(message + "", getApplicationName()))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                RemoveCard();
                                dialog.cancel();
                                Utils.dismissLoading(activity);

                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.dismissLoading(activity);
                                dialog.cancel();
                            }
                        });
                AlertDialog radioDialog1 = builder.create();
                radioDialog1.show();
            }
        });

    }

    /**
     * Counts '#' characters, for example "a#b#c" gives 2 and "" gives 0.
     */
    private int countNoOfMessage(String messageText) {
        int countNoOfMessage = 0;
        for (int i = 0, len = messageText.length(); i < len; i++) {
            if (messageText.charAt(i) == '#') {
                countNoOfMessage++;
            }
        }
        return countNoOfMessage;
    }


    /**
     * Tabs "1" and "3" apply the same styling, with the virtual button highlighted. Any other
     * value leaves the buttons unchanged. dynamicColorChanges runs last, so its colours win.
     */
    private void tabManage() {
        if (Info.tabcheck.equalsIgnoreCase("1")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("2")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnPhysical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("3")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        }
    }


}
