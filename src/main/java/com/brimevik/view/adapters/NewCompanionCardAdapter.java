/*
 * A ListView adapter for companion cards. It shows each card's holder name, number, balances, fee
 * and status. It also hosts confirm dialogs that send a DELETE request to deactivate the card and
 * a PUT request to suspend or unsuspend it. A load amount typed in each row is kept per position
 * in amountArray as "id_amount_mobileWalletOnly". The wallet-only state shown for each row is kept
 * in toggleArray. Callers read both arrays through their getters. Tapping the wallet toggle flips
 * the flag on the card object and redraws every row. Two stored preferences choose between the
 * VISA wording and the default wording of the labels.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCompanionCardAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The initial empty list is replaced by the constructor's argument, so the adapter works on
     * the caller's list.
     */
    private ArrayList<CompanionCard> cards = new ArrayList<CompanionCard>();
    private OnItemSelection onItemSelection;
    /**
     * One entry per position. An entry is null until the row is bound or typed into, "" once its
     * field is cleared, and "id_amount_flag" otherwise.
     */
    private String[] amountArray;
    private String[] toggleArray;
    /**
     * Overwritten each time a row is bound, so it holds the flag of the card bound last.
     */
    boolean mobileWalletOnly;

    public NewCompanionCardAdapter(Activity activity, ArrayList<CompanionCard> items, OnItemSelection onItemSelection) {
        this.activity = activity;

        this.cards = items;
        this.onItemSelection = onItemSelection;

        // With no items, amountArray stays null. The text watcher checks for null before writing.
        if (items.size() > 0) {
            amountArray = new String[items.size()];
        }
        // Both arrays are sized once, to the item count at construction, and are indexed by
        // position. A position beyond that count throws inside getView's try block, and that row
        // is left only partly filled.
        toggleArray = new String[items.size()];


    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int ite) {
        return cards.get(ite);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    /**
     * Returns the array field itself, so it reflects every edit made in the rows up to the moment
     * of reading.
     */
    public String[] GetAmountArray() {

        return amountArray;
    }
    /**
     * An entry is "true" when the row shows the wallet-only toggle image and "false" when it does
     * not. Only rows that have been bound have an entry, and the rest stay null.
     */
    public String[] GetToggleArray() {

        return toggleArray;
    }




    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {



        LayoutInflater inflater = (LayoutInflater) activity.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a fresh row is inflated on every call. Each EditText is
        // therefore new, and the watcher added below never stacks on a reused field.
        view = inflater.inflate(R.layout.row_companion_card, null);

        MyTextView headerName = (MyTextView) view.findViewById(R.id.headerName);
        MyTextView visaCard = view.findViewById(R.id.visacard);
        MyTextView tv_companioncard = view.findViewById(R.id.tv_companioncard);

        // The VISA label is used when the "debitCardSupplierId" preference equals "4" or
        // "enableAsPayrollPortal" is "true". The same test recurs for the delete message and the
        // card balance label.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

            tv_companioncard.setText(activity.getString(R.string.IDS_CREATE_COMPANION_CARD_VISA));

        } else {

            tv_companioncard.setText(activity.getString(R.string.IDS_CREATE_COMPANION_CARD));

        }



        LinearLayout showPendingLayout = (LinearLayout) view.findViewById(R.id.show_pending_layout);
        LinearLayout lv_companioncard = (LinearLayout) view.findViewById(R.id.lv_companioncard);

        MyTextView card_status = (MyTextView) view.findViewById(R.id.card_status);
        ImageView heading_icon = (ImageView) view.findViewById(R.id.heading_icon);
        ImageView status_icon = (ImageView) view.findViewById(R.id.status_icon);
        ImageView accountTypeStatusIcon = (ImageView) view.findViewById(R.id.accountTypeStatusIcon);
        ImageView iconDelete = (ImageView) view.findViewById(R.id.icon_delete);
        MyTextView card_name = (MyTextView) view.findViewById(R.id.card_name);
        MyTextView wallet_number_text = (MyTextView) view.findViewById(R.id.wallet_number_text);
        MyTextView wallet_bal = (MyTextView) view.findViewById(R.id.wallet_bal);
        MyTextView card_bal = (MyTextView) view.findViewById(R.id.card_bal);
        MyTextView transaction_fee = (MyTextView) view.findViewById(R.id.transaction_fee);
        MyEditText et_loadAmount = (MyEditText) view.findViewById(R.id.et_loadAmount);

        // All binding sits in this try block. An exception leaves the row as inflated, with
        // whatever was set before the failure, and the exception is dropped without logging.
        try {

            final CompanionCard companionCard;
            companionCard = this.cards.get(position);
            if (companionCard != null) {
                iconDelete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        activity.runOnUiThread(new Runnable() {

                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                // The message uses the same preference test, negated, to pick the
                                // plain or VISA text. "####" is replaced by the card number after
                                // lowercasing it and removing "xxxx" and spaces. For example,
                                // "XXXX XXXX XXXX 1234" becomes "1234".
                                builder.setMessage(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true") ? activity.getString(R.string.IDS_DEACTIVE_COMPANOIN_CARD_MSS).replace("####", companionCard.getCardNumber().toLowerCase().replace("xxxx", "").replace(" ", "")) : activity.getString(R.string.IDS_DEACTIVE_COMPANOIN_CARD_MSS_VISA).replace("####", companionCard.getCardNumber().toLowerCase().replace("xxxx", "").replace(" ", "")))
                                        .setCancelable(false)
                                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {



                                            public void onClick(final DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                Utils.showLoading(activity);
                                                // The card id is written unquoted into the JSON text
                                                // that is then parsed. A parse failure is only
                                                // printed by the catch below, after the loading
                                                // indicator has been shown.
                                                String request = "{\"companionCardId\":" + companionCard.getId() + "}";

                                                try {
                                                    JSONObject mJsonObj = new JSONObject(request);
                                                    String url = UrlBuilder.deactivateCompanionCard();
                                                    // The DELETE call goes through the shared service
                                                    // manager, and the last argument is the name that
                                                    // labels this request.
                                                    ModelManager
                                                            .getInstance()
                                                            .getCommonServiceCallManager()
                                                            .serviceCallJsonObjectDeleteWithHeader
                                                                    (activity, Request.Method.DELETE, url, mJsonObj,
                                                                            "DEACTIVATE_COMPANION_CARD");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        })
                                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.create().show();
                            }
                        });
                    }
                });
                status_icon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Log.e("status_icon", "onClick: status_icon");
                        activity.runOnUiThread(new Runnable() {

                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                                // The status is read when the dialog opens, and both the message
                                // and the chosen URL depend on it.
                                String status = companionCard.getStatus();
                                // "(***)" becomes the restore text when the status contains
                                // "suspend" in any case, and the unsuspend-account text otherwise.
                                // For example, "Suspended" gives IDS_RESTORE.
                                builder.setMessage(activity.getString(R.string.IDS_CARD_SUSPEND_MSG).replace("####", companionCard.getCardNumber().toLowerCase().replace("xxxx", "").replace(" ", "")).replace("(***)", status.toLowerCase().contains("suspend") ? activity.getString(R.string.IDS_RESTORE) : activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT)))
                                        .setCancelable(false)
                                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {



                                            public void onClick(final DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                Utils.showLoading(activity);
                                                // A status containing "suspend" selects the
                                                // unsuspend URL, and any other status selects the
                                                // suspend URL. Both are sent as PUT with the body
                                                // built from the card id.
                                                String url = status.toLowerCase().contains("suspend") ?

                                                        UrlBuilder.unsuspendCompanionCard(companionCard.getId()) :
                                                        UrlBuilder.suspendCompanionCard(companionCard.getId());

                                                JSONObject mJsonObj = JsonBuilder.suspend_UnsuspendComapnioncard(
                                                        companionCard.getId()
                                                );
                                                ModelManager
                                                        .getInstance()
                                                        .getCommonServiceCallManager()
                                                        .serviceCallJsonObjectWithHeader
                                                                (activity, Request.Method.PUT, url, mJsonObj,
                                                                        "SUSPEND_UNSUSPEND_COMPANION_CARD");

                                            }
                                        })
                                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.create().show();
                            }
                        });
                    }
                });

                // A saved entry counts only if "_" comes after at least one character. Its second
                // field is the amount. For example, "57_25.00_false" restores "25.00". The entry
                // is then rewritten with the card's current flag, so it matches after the wallet
                // toggle has changed it.
                if (amountArray[position] != null &&
                        amountArray[position].indexOf("_") > 0) {
                    String savedAmount = amountArray[position].split("_")[1];
                    et_loadAmount.setText(savedAmount);
                    amountArray[position] = companionCard.getId()
                            + "_" + savedAmount + "_" + companionCard.isMobileWalletOnly();

                } else {
                    // The field comes from a freshly inflated row, so it is cleared whenever no
                    // amount is saved for this position.
                    et_loadAmount.setText("");


                }
                // The watcher is added after setText, so restoring the saved amount does not
                // trigger it.
                et_loadAmount.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The entry is rewritten on every edit. Typing "10" for card 57 that is
                        // not wallet-only stores "57_10_false". Clearing the field stores "",
                        // which fails the check above on the next bind.
                        if (amountArray != null)
                            if (s.toString().length() > 0) {
                                amountArray[position] = companionCard.getId()
                                        + "_" + s.toString() + "_" + companionCard.isMobileWalletOnly();
                            } else {
                                amountArray[position] = "";
                            }
                    }
                });




                card_name.setText(companionCard.getFirstName() + " " + companionCard.getLastName());

                wallet_number_text.setText(companionCard.getCardNumber());

                wallet_bal.setText(activity.getString(R.string.IDS_WALLET_BALANCE) + " " + companionCard.getAvailableBalance());
                card_status.setText(activity.getString(R.string.IDS_STATUS) + ": " + companionCard.getStatus());
                // The balance is hidden only when the text is exactly "0". A value such as "0.00"
                // still shows, with the label chosen by the preference test.
                if (!companionCard.getCardBalance().equalsIgnoreCase("0")) {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                        card_bal.setText(activity.getString(R.string.IDS_CARD_BALANCE) + " " + companionCard.getCardBalance());

                    } else {

                        card_bal.setText(activity.getString(R.string.IDS_PREPAID_COMPANION_CARD_BALANCE) + " " + companionCard.getCardBalance());

                    }
                } else {

                    card_bal.setVisibility(View.GONE);
                }

                // The fee row appears only when the numeric fee is above zero. The text is filled
                // by formatting the fee string into the localized template.
                if (companionCard.getTransactionFeeFloat() > 0) {
                    transaction_fee.setVisibility(View.VISIBLE);
                    transaction_fee.setText(String.format
                            (activity.getString(R.string.IDS_TRANSACTION_FEE),
                                    companionCard.getTransactionFee()));

                } else {

                    transaction_fee.setVisibility(View.GONE);
                }

                String statusKey = companionCard.getStatusKey();
                String suspendStatus = companionCard.getSuspendStatus();
                mobileWalletOnly = companionCard.isMobileWalletOnly();


                // The status toggle starts in the "on" image. Only the active, not-suspended case
                // below switches it to "off".
                status_icon.setImageResource(R.drawable.toggle_on);


                // The create-companion-card section is shown only for cards whose status is
                // "Pending Order". Otherwise it keeps its inflated visibility.
                if (companionCard.getStatus().equalsIgnoreCase("Pending Order")) {

                    lv_companioncard.setVisibility(View.VISIBLE);

                }
                // Only "Activated" cards get a clickable wallet toggle, and its image and
                // toggleArray entry follow the card's flag. Any other status disables the toggle,
                // hides the VISA text and records "true".
                if (companionCard.getStatus().equalsIgnoreCase("Activated")) {
                    accountTypeStatusIcon.setEnabled(true);
                    accountTypeStatusIcon.setClickable(true);

                    if (!mobileWalletOnly) {


                        accountTypeStatusIcon.setImageResource(R.drawable.toggle_on);
                        toggleArray[position] = "false";


                    } else {


                        accountTypeStatusIcon.setImageResource(R.drawable.toggle_on_new);
                        toggleArray[position] = "true";


                    }


                } else {


                    accountTypeStatusIcon.setEnabled(false);
                    visaCard.setVisibility(View.GONE);

                    accountTypeStatusIcon.setImageResource(R.drawable.toggle_on_new);
                    toggleArray[position] = "true";

                }

                // A status key of "a" with suspendStatus "false" shows the delete icon, the "off"
                // toggle and the unsuspend-account heading. With "true", it shows the suspended
                // heading and hides delete. Any other combination leaves these views as inflated.
                if (statusKey.equalsIgnoreCase("a") && suspendStatus.equalsIgnoreCase("false")) {



                    iconDelete.setVisibility(View.VISIBLE);
                    status_icon.setImageResource(R.drawable.toggle_off);
                    heading_icon.setImageResource(R.drawable.icon_unsuspend);

                    headerName.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
                    showPendingLayout.setVisibility(View.VISIBLE);

                } else if (statusKey.equalsIgnoreCase("a") && suspendStatus.equalsIgnoreCase("true")) {


                    status_icon.setImageResource(R.drawable.toggle_on);

                    heading_icon
                            .setImageResource(R.drawable.icon_suspended);
                    headerName.setText(activity.getString(R.string.IDS_UNSUSPEND));

                    iconDelete.setVisibility(View.GONE);

                    showPendingLayout.setVisibility(View.VISIBLE);
                }


                accountTypeStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The flag is flipped on the card object in the list, and
                        // notifyDataSetChanged then rebuilds every row. On that rebuild, the
                        // toggle image, the toggleArray entry and the saved amount's flag all pick
                        // up the new value.
                        cards.get(position).setMobileWalletOnly(!(companionCard.isMobileWalletOnly()));

                        notifyDataSetChanged();


                    }


                });
                tv_companioncard.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // With no listener, a tap on the create text does nothing. Otherwise the
                        // listener receives the card at this row's position.
                        if (onItemSelection == null)
                            return;
                        onItemSelection.getItem(cards.get(position));

                    }


                });


            }
        } catch (Exception ex) {

        }

        return view;
    }

    /**
     * Returns the list the adapter works on, including any wallet-only flags flipped by the
     * toggle.
     */
    public ArrayList<CompanionCard> getCards() {
        return cards;
    }

}
