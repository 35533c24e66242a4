/*
 * Lets the user move wallet funds to a verified linked bank account. On creation it shows cached
 * balances, requests the account list and preselects the primary account as the destination.
 * Requests go through the shared service-call manager, and replies come back as EventBus events
 * tagged with tokens such as "TRANSFER_MONEY True" or "TRANSFER_MONEY False", which
 * onEventMainThread dispatches. The PIN is either typed or supplied by a local "Move_FingerPrint"
 * broadcast, and both routes run the same validation and submit path as the button. A successful
 * transfer triggers a balance refresh, and the reply to that refresh pops this fragment off the
 * back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccountList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the PIN field, the transfer button and the account drop-down
 * icon. It is also the focus listener that recolors the underline view beneath each input.
 */
@SuppressWarnings({"ALL", "deprecation"})
public class TransferToBankFragment extends Fragment implements View.OnClickListener, android.view.View.OnFocusChangeListener {

    private Activity activity;
    private MyEditText amount, toMdn, pin;
    // Underline views drawn under the amount, destination and PIN inputs, recolored by
    // onFocusChange.
    private View vw_amount, vw_mobile, vw_pin;
    private MyTextView availableBalance, pendingBalance;
    private MyButton transferMoneyBtn;
    // Private preferences that hold the encrypted stored PIN under key "Pin". It is read both to
    // decide whether the PIN field opens the fingerprint prompt and to fill the field after a
    // fingerprint match.
    private SharedPreferences sf;
    // Verified accounts from the latest GET_ACCOUNTS reply, one map per account with keys
    // nick_name, ach_type, shortName, status, acctInfo and primaryAccount. Each reply replaces the
    // whole list, and it stays empty until a reply arrives.
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<Map<String, Object>>();
    private Dialog dropDownDialog;
    private ActionEditText descToSend;
    // Account identifier sent with the transfer. It is set from the primary account when the list
    // loads or from the row picked in the drop-down, and stays empty if neither happens.
    private String acctInfo = "";

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Cached host activity, used by every handler and request below, including the broadcast
        // and EventBus callbacks.
        activity = super.getActivity();
        Intent newIntent = new Intent("Header");
        newIntent.putExtra(
                "message",
                "mWallet-"
                        + activity
                        .getString(R.string.hdr_transfer_to_bank));
        // Info.isTransferAlreadyOpened is shared across instances. If an earlier instance already
        // marked itself open, the back stack is popped once before this instance claims the flag.
        if (Info.isTransferAlreadyOpened) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }

        Info.isTransferAlreadyOpened = true;
        // The "Header" broadcast carries the title text prefixed with "mWallet-" to whichever
        // receiver updates the header.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(newIntent);
        // Registered here and again in onResume, which unregisters first so the receiver is not
        // added twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View view = inflator.inflate(R.layout.fragment_transfer_to_bank, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        boolean isBiometricEnable = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 0);
        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);
        amount = view.findViewById(R.id.et_amount);
        toMdn = view.findViewById(R.id.et_acc_mobile);
        ImageView dropDown = view.findViewById(
                R.id.dropDownView);
        dropDown.setOnClickListener(this);
        pin = view.findViewById(R.id.et_pin);
        descToSend = view.findViewById(R.id.et_description);
        transferMoneyBtn = view.findViewById(R.id.request_funds_btn);
        vw_amount = view.findViewById(R.id.view_amount);
        vw_mobile = view.findViewById(R.id.view_mobile);
        vw_pin = view.findViewById(R.id.view_pin);
        vw_amount.setBackgroundColor(Constants.setColor(activity,
                R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);
        // When offline, only the connectivity alert appears: the account list is not requested and
        // the destination field stays empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);

        } else {
            ListOfAccount();
        }

        // Shows the cached balances right away; they are redrawn after a balance refresh or a
        // fingerprint-driven submit.
        setValues();
        /*
         * flow resumed from background to foreground
         */
        AppData.activityResumed();

        // Biometric mode applies only when a stored PIN decrypts to a non-empty string. The PIN
        // field is then made non-focusable and a tap goes to onClick, which opens the fingerprint
        // prompt instead of the keyboard. In every other case the field is an ordinary text input
        // with no click handler.
        if (isBiometricEnable) {

            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
                pin.setFocusable(false);
                pin.setOnClickListener(this);
            } else {
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }

        } else {
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }
        return view;
    }

    // Copies the balances cached in Info into the two labels. An empty value is first replaced in
    // Info itself with "  0.00", so later reads see the same placeholder.
    private void setValues() {

        if (Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";
        if (Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    // Shared submit path for the button and the fingerprint receiver. The amount must be non-empty
    // (validate), then the trimmed PIN must be exactly 4 characters; for example " 123 " trims to
    // length 3 and shows the invalid-PIN toast.
    private void executionProcess() {
        if (validate()) {

            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT)
                        .show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_LONG)
                        .show();
            } else {
                // The button is disabled before the request so a second tap cannot send another
                // transfer. It is re-enabled here when offline, by resetFields after a
                // "TRANSFER_MONEY True" reply, or directly on "TRANSFER_MONEY False".
                transferMoneyBtn.setEnabled(false);
                if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                    TransferMoney();
                } else {
                    transferMoneyBtn.setEnabled(true);
                    Connection.showAlert(activity);

                }
            }

        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // The method checks each field's current hasFocus rather than the isFocused argument. The
        // amount underline starts highlighted because onCreateView colors it before any focus
        // change.
        if (view == amount) {
            if (amount.hasFocus())
                vw_amount.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            else
                vw_amount.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
        }

        if (view == toMdn) {
            if (toMdn.hasFocus())
                vw_mobile.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            else
                vw_mobile.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
        }
        if (view == pin) {
            if (pin.hasFocus())
                vw_pin.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            else
                vw_pin.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
        }

    } // focuschange

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first undoes the registration made in onCreateView, so the receiver is
            // active only once. Any exception is printed and otherwise ignored.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppData.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();

    }

    @Override
    public void onStop() {
        super.onStop();
        // EventBus registration is paired with onStart, so service replies posted while the
        // fragment is stopped are not delivered to it.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    // The message "withFingerprint" means the fingerprint matched, so the stored PIN is decrypted
    // into the field; any other message is used as the PIN text itself. In both cases, after a 200
    // ms delay, the balances are redrawn and the normal submit path runs, so amount and PIN checks
    // still apply.
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pin.setText(new Utils(activity)
                                .decryptInfo(sf.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);

            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pin.setText(message);
                        setValues();
                        executionProcess();

                    }
                }, 200);
            }
            // the message may carry the PIN, so its content is not logged
            LogFile.d("receiver", "Got message");
        }
    };

    @SuppressWarnings("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_pin:
                // A tap on the PIN field, which is clickable only in biometric mode, asks
                // MainActivity for the fingerprint prompt, but only once an amount has been
                // entered.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.request_funds_btn:
                executionProcess();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            default:
                break;
        }
    }

    // Builds a new titleless dialog on every tap that lists nickNameList through
    // ManageRatePlanAdapter in "BankNickName" mode. When there are no verified accounts, only a
    // toast appears and the dialog is never shown.
    private void showDropDownDialog() {

        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        MyTextView dialog_title = dropDownDialog.findViewById(R.id.title_name);
        ListView contacts = dropDownDialog.findViewById(R.id.credit_card_list);
        dialog_title.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));

        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(
                    activity, nickNameList, "BankNickName");
            contacts.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_NO_LINKED_BANK_ACCOUN), Toast.LENGTH_SHORT)
                    .show();

        }
        // Picking a row puts that account's shortName in the destination field and stores its
        // acctInfo for the transfer. The position indexes nickNameList directly, so rows must
        // appear in list order.
        contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String shortName = nickNameList.get(position).get(
                        "shortName").toString();
                toMdn.setText(shortName);
                acctInfo = nickNameList.get(position).get("acctInfo").toString();
                dropDownDialog.dismiss();

            }
        });

    }

    // Checks only that the amount field is non-empty, focusing it and showing a toast when it is
    // not; otherwise it returns true. The PIN length is checked separately in executionProcess.
    public boolean validate() {
        boolean validation = true;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_LONG).show();

            return false;
        } else if (pin.getText().toString().trim().length() == 0) {
        }
        return validation;
    }

    /** Counts the '#' separators in the given string. **/
    private int countNoOfMessage(String deleteMessageId) {
        int count = 0;
        for (int i = 0; i < deleteMessageId.length(); i++) {
            if (deleteMessageId.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /* *****************TASKS****************** */

    public void ListOfAccount() {
        // Fetches the linked bank accounts. The reply arrives as a "GET_ACCOUNTS True" or
        // "GET_ACCOUNTS False" event, whose handler dismisses the loading indicator shown here.
        Utils.showLoading(activity);

        String url = UrlBuilder.getAllAchAccounts(true);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    // Posts the trimmed PIN, amount and description together with the selected acctInfo. The
    // loading indicator stays up until a TRANSFER_MONEY event arrives.
    public void TransferMoney() {
        Utils.showLoading(activity);
        String pinNumber = pin.getText().toString().trim();
        String amt = amount.getText().toString().trim();
        String desc = descToSend.getText().toString().trim();
        JSONObject jsonObject = JsonBuilder.transferToBankFromMWallet(pinNumber, amt, desc, acctInfo, false);
        String url = UrlBuilder.transferToBankFromMWallet();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "TRANSFER_MONEY");
    }

    // Requests the current wallet balance after a successful transfer; the reply updates Info and
    // closes this screen.
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    // Re-enables the button and clears the amount and PIN, leaving the destination and description
    // as they were.
    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        amount.setText("");
        pin.setText("");
        amount.requestFocus();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregistration in onStop so that onEventMainThread receives service
        // replies only while the fragment is started.
        EventBus.getDefault().register(this);
    }


    // Non-cancelable alert whose single Ok button only dismisses it.
    private void showMyDialog(String message) {
        final AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setMessage(message);
        ad.setCancelable(false);
        ad.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        ad.show();
    }

    /*
     * event bus receiver
     */
    public void onEventMainThread(CustomEvent event) {

        // Each token is a request tag followed by " True" or " False". With " True", the JSON
        // body's "success" flag decides the outcome, and a missing or non-boolean flag counts as
        // failure because the JSONException is swallowed. With " False", the error text comes from
        // getErrorMessage instead of the body.
        if (event.getToken().equalsIgnoreCase(
                "GET_CURRENT_BALANCE True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse
                        .fromJson(event.getJsonObject());
                if (response != null) {
                    // Refreshes the shared balance fields and pending count, announces them with a
                    // "Balance" broadcast, updates the app icon badge with the pending count, then
                    // redraws the labels here.
                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();
                    Intent newIntent = new Intent("Balance");
                    newIntent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(
                            newIntent);
                    AppData.updateIconBadge(
                            MainActivity.getInstance(),
                            Info.pendingCount);
                    setValues();
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
            }

            // Whether or not the refresh succeeded, the indicator is dismissed and the back stack
            // is popped, so the screen closes after each successful transfer.
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) this.activity).getSupportFragmentManager()
                    .popBackStack();
        } else if (event.getToken().equalsIgnoreCase(
                "GET_CURRENT_BALANCE False")) {

            Utils.dismissLoading(activity);

            showMyDialog(event.getErrorMessage());

        } else if (event.getToken().equalsIgnoreCase(
                "TRANSFER_MONEY True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // On success the refresh shows its own loading indicator, replacing the one just
            // dismissed. On failure the server's errorMessage is shown, or an empty string if
            // absent. Both paths end in resetFields, which re-enables the button.
            if (status) {
                // update balance
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity,
                        activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_LONG)
                        .show();


            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Utils.showAlert(activity, message);

            }
            resetFields();

        } else if (event.getToken().equalsIgnoreCase(
                "TRANSFER_MONEY False")) {

            Utils.dismissLoading(activity);
            transferMoneyBtn.setEnabled(true);
            showMyDialog(event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e) {
            }

            ArrayList<AchAccountList> arrayAchAccount;
            if (status) {
                // Each successful reply rebuilds the list from scratch and keeps only accounts
                // whose status equals "Verified", ignoring case. All other accounts never reach
                // the drop-down or the preselection.
                nickNameList = new ArrayList<>();
                arrayAchAccount = AchAccountList
                        .listFromJson(event.getJsonObject());
                if (arrayAchAccount != null && arrayAchAccount.size() > 0) {
                    Map<String, Object> map;
                    for (AchAccountList accountItem : arrayAchAccount) {
                        if (accountItem.getStatus().equalsIgnoreCase("Verified")) {
                            map = new HashMap<>();
                            map.put("nick_name",
                                    accountItem.getNickName());
                            map.put("ach_type",
                                    accountItem.getAchType());
                            map.put("shortName",
                                    accountItem.getShortName());
                            map.put("status",
                                    accountItem.getStatus());
                            map.put("acctInfo",
                                    accountItem.getAcctInfo());
                            map.put("primaryAccount",
                                    accountItem.getPrimaryAccount());
                            nickNameList.add(map);
                        }
                    }
                }

            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                nickNameList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // The first account whose primaryAccount text equals "True" (any case) is preselected;
            // if none is primary, the destination and acctInfo keep their previous values. An
            // empty list, including after a failed reply, opens the no-account dialog instead.
            if (nickNameList.size() != 0) {
                for (int i = 0; i < nickNameList.size(); i++) {
                    if (nickNameList.get(i).get("primaryAccount").toString().
                            equalsIgnoreCase("True")) {
                        toMdn.setText(nickNameList.get(i).get("shortName").toString());
                        acctInfo = nickNameList.get(i).get("acctInfo").toString();
                        break;
                    }
                }
            } else {
                showNoAccountFoundDialog(activity.getResources().getString(R.string.IDS_NO_ACCOUNT_FOUND));
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase(
                "GET_ACCOUNTS False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    // Non-cancelable dialog. OK replaces the content frame with ManageAccountFragment, tagged and
    // added to the back stack under its simple class name so that Back returns here. Cancel pops
    // the back stack and leaves this screen.
    private void showNoAccountFoundDialog(String message) {
        final AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setMessage(message);
        ad.setCancelable(false);
        ad.setPositiveButton(activity.getResources().getString(R.string.IDS_OK),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Fragment fragment = new ManageAccountFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity)
                                .getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container,
                                fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction
                                .addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                        dialog.dismiss();
                    }
                });

        ad.setNegativeButton(activity.getResources().getString(R.string.IDS_CANCEL),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = ad.create();
        alertDialog.show();
    }
}
