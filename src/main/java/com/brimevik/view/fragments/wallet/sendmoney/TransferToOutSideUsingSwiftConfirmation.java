/*
 * Shows a read-only confirmation of a SWIFT transfer to a bank outside the US, filled from static
 * fields on Info that earlier screens set. Tapping Send, or receiving a "Move_FingerPrint" local
 * broadcast, checks connectivity, disables Send and opens a confirm dialog. Continue posts the
 * transfer through the common service-call manager. Replies come back as CustomEvent objects on
 * EventBus, told apart by their token string. A successful transfer triggers a balance fetch, and
 * the balance reply clears the transfer fields and unwinds the back stack.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferToOutSideUsingSwiftConfirmation extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cached in onCreateView; later code casts it to MainActivity and
     * FragmentActivity, so the host must be both.
     */
    private Activity activity;
    private MyTextView txtNameOnAccount, txtSwiftNumber, txtAccountNumber, txtShortCode, txtAccountType, txtAmount, txtDescription, txtCountry, txtCurrency, txtAddressOne, txtAddressTwo, txtCity, txtPostalCode, txtOtherDescription;
    private LinearLayout layoutAccountNumber, layoutSwiftNumber, layoutShortCode, layoutAccountType, layoutAmount, layoutDescription, layoutCountry, layoutCurrency, layoutAddressOne, layoutAddressTwo, layoutCity, layoutPostalCode, layoutOtherDescription, layoutNameOnAccount;
    private MyButton buttonSendMoney, buttonPrevious;
    private SharedPreferences sf;
    private String strCountryID;
    private MyTextView tv_pageTitle;
    private MyTextView availableBalance;
    /**
     * Confirmation dialog, built on first use and then reused for later taps of Send.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // Sends the "Header" local broadcast with the text "mWallet-" to whatever in the app
        // listens for it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // First registration of the receiver; onResume unregisters it before registering again.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View v = inflater.inflate(R.layout.fragment_transfer_to_outside_swift_confirmation, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, v, 9);
        tv_pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        tv_pageTitle.setVisibility(View.VISIBLE);
        tv_pageTitle.setText(getActivity().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));

        availableBalance = (MyTextView) v.findViewById(R.id.available_balance);

        txtNameOnAccount = (MyTextView) v.findViewById(R.id.txtNameOnAccount);
        txtSwiftNumber = (MyTextView) v.findViewById(R.id.txtSwiftNumber);
        txtAccountNumber = (MyTextView) v.findViewById(R.id.txtAccountNumber);
        txtShortCode = (MyTextView) v.findViewById(R.id.txtShortCode);
        txtAccountType = (MyTextView) v.findViewById(R.id.txtAccountType);
        txtAmount = (MyTextView) v.findViewById(R.id.txtAmount);
        txtDescription = (MyTextView) v.findViewById(R.id.txtDescription);
        txtCountry = (MyTextView) v.findViewById(R.id.txtCountry);
        txtCurrency = (MyTextView) v.findViewById(R.id.txtCurrency);
        txtAddressOne = (MyTextView) v.findViewById(R.id.txtAddressOne);
        txtAddressTwo = (MyTextView) v.findViewById(R.id.txtAddressTwo);
        txtCity = (MyTextView) v.findViewById(R.id.txtCity);
        txtPostalCode = (MyTextView) v.findViewById(R.id.txtPostalCode);
        txtOtherDescription = (MyTextView) v.findViewById(R.id.txtOtherDescription);

        // Only three rows are looked up, because only description, second address line and other
        // description can be hidden.
        layoutDescription = (LinearLayout) v.findViewById(R.id.layoutDescription);
        layoutAddressTwo = (LinearLayout) v.findViewById(R.id.layoutAddressTwo);
        layoutOtherDescription = (LinearLayout) v.findViewById(R.id.layoutOtherDescription);

        buttonSendMoney = (MyButton) v.findViewById(R.id.buttonSendMoney);
        buttonPrevious = (MyButton) v.findViewById(R.id.buttonPrevious);

        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrevious, activity);

        // A null transformation stops the button from changing its text, for example to all caps,
        // so labels show as written.
        buttonPrevious.setTransformationMethod(null);
        buttonSendMoney.setTransformationMethod(null);

        buttonSendMoney.setOnClickListener(this);
        buttonPrevious.setOnClickListener(this);

        setValues();
        updateUIAsPerLastScreen();
        AppData.activityResumed();

        return v;
    }

    /**
     * Replaces an empty balance string with "  0.00" (two leading spaces) and writes it back into
     * the shared Info fields, so other screens see the default too; only the available balance is
     * displayed here.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * Copies each non-empty Info field into its text view; an empty field leaves the layout's
     * default text in place.
     */
    private void updateUIAsPerLastScreen() {
        if (Info.strNameOnAccount != null) {
            if (!Info.strNameOnAccount.equalsIgnoreCase("")) {
                txtNameOnAccount.setText(Info.strNameOnAccount);
            }
        }

        if (Info.strSwiftNumber != null) {
            if (!Info.strSwiftNumber.equalsIgnoreCase("")) {
                txtSwiftNumber.setText(Info.strSwiftNumber);
            }
        }

        if (Info.strAccountNumber != null) {
            if (!Info.strAccountNumber.equalsIgnoreCase("")) {
                txtAccountNumber.setText(Info.strAccountNumber);
            }
        }

        // The transit number from Info is shown in the short-code row.
        if (Info.strTransitNumber != null) {
            if (!Info.strTransitNumber.equalsIgnoreCase("")) {
                txtShortCode.setText(Info.strTransitNumber);
            }
        }

        if (Info.strAccountType != null) {
            if (!Info.strAccountType.equalsIgnoreCase("")) {
                txtAccountType.setText(Info.strAccountType);
            }
        }

        if (Info.strAmount != null) {
            if (!Info.strAmount.equalsIgnoreCase("")) {
                txtAmount.setText(Info.strAmount);
            }
        }

        // Optional fields hide their whole row when null or empty, instead of keeping default text
        // as the required fields do.
        if (Info.strDescription != null && !Info.strDescription.equalsIgnoreCase("")) {
            txtDescription.setText(Info.strDescription);
        } else {
            layoutDescription.setVisibility(View.GONE);
        }

        if (Info.strCountry != null) {
            if (!Info.strCountry.equalsIgnoreCase("")) {
                txtCountry.setText(Info.strCountry);
            }
        }

        if (Info.strCurrency != null) {
            if (!Info.strCurrency.equalsIgnoreCase("")) {
                txtCurrency.setText(Info.strCurrency);
            }
        }

        if (Info.strAddressOne != null) {
            if (!Info.strAddressOne.equalsIgnoreCase("")) {
                txtAddressOne.setText(Info.strAddressOne);
            }
        }

        if (Info.strAddressTwo != null && !Info.strAddressTwo.equalsIgnoreCase("")) {
            txtAddressTwo.setText(Info.strAddressTwo);
        } else {
            layoutAddressTwo.setVisibility(View.GONE);
        }

        if (Info.strCity != null) {
            if (!Info.strCity.equalsIgnoreCase("")) {
                txtCity.setText(Info.strCity);
            }
        }

        if (Info.strPostalCode != null) {
            if (!Info.strPostalCode.equalsIgnoreCase("")) {
                txtPostalCode.setText(Info.strPostalCode);
            }
        }

        if (Info.strOtherDescription != null && !Info.strOtherDescription.equalsIgnoreCase("")) {
            txtOtherDescription.setText(Info.strOtherDescription);
        } else {
            layoutOtherDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Disables Send before the dialog opens so repeat taps cannot start a second transfer; Return
     * or a failed transfer reply enables it again.
     */
    private void executionProcess() {
        Boolean isInternetPresent;
        isInternetPresent = Connection.CheckInternet(activity);
        if (isInternetPresent) {
            buttonSendMoney.setEnabled(false);
            sendMoneyCheckPopup();
        } else {
            // Offline: only an alert is shown, and Send stays enabled.
            Connection.showAlert(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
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
        // Paired with the activityResumed calls in onCreateView and onResume.
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        // Undoes the EventBus registration made in onStart, so events arrive only while the
        // fragment is started.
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

    /**
     * A "Move_FingerPrint" broadcast refreshes the balance text and then runs the same path as a
     * tap on Send: connectivity check, then the confirm dialog.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            // The message extra is only logged here.
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onClick(View v) {
        // Send starts the transfer flow; Previous pops one back-stack entry to return to the
        // previous screen.
        int id = v.getId();
        if (id == R.id.buttonSendMoney) {
            executionProcess();
        } else if (id == R.id.buttonPrevious) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }
    }
    /**
     * Requests the available currencies with the loading indicator shown, under the token
     * GET_AVAILABLE_CURRENCIES.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, jsonObject, "GET_AVAILABLE_CURRENCIES");
    }

    /**
     * Builds the transfer body from Info. The SWIFT and account numbers are upper-cased. The
     * account type ID and country ID are parsed with Integer.valueOf, so both must be decimal
     * integer strings or a NumberFormatException is thrown. The supplier ID is read from
     * supplierList at selectedSupplierPos. The reply comes back under the FUND_TRANSFER_OUT_SIDE
     * tokens.
     */
    public void fundTransferOutsideUS() {
        Utils.showLoading(activity);
        JSONObject jsonObject = null;
        jsonObject = JsonBuilder.FundTransferOutsideUS(Info.strNameOnAccount, Info.strSwiftNumber.toUpperCase(), Info.strAccountNumber.toUpperCase(), Info.strTransitNumber, Integer.valueOf(Info.strAccountTypeID), Info.totalTransferAmount, Info.strPin, Info.strDescription, Info.strCountry, Info.strCurrency, Info.strAddressOne, Info.strAddressTwo,
                Info.strCity, Info.strPostalCode, Info.strOtherDescription, Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId(), Integer.valueOf(Info.transfer_outside_countryId), Info.amountToTransfer, Info.selectedSupplierTypeId);
        String url = null;
        url = UrlBuilder.FundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "FUND_TRANSFER_OUT_SIDE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so a reply that comes while the
        // fragment is stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches the current balance under the token GET_CURRENT_BALANCE; it is called only after a
     * successful transfer.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = null;
        url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * EventBus calls this on the main thread. It compares tokens without regard to case: the
     * request token followed by " True" or " False" picks the branch, and any other token is
     * ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean success;
        if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE True")) {
            Utils.dismissLoading(activity);
            success = false;
            // A missing or non-boolean "success" field leaves success false, so the reply is
            // treated as a failure.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                MyTaskForGetCommunicationMessage();
            } else {
                // A non-empty "errorMessage" overwrites Info.response; otherwise the toast shows
                // whatever Info.response already held.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // Enables Send again so the user can retry.
                buttonSendMoney.setEnabled(true);
            }
            Utils.dismissLoading(activity);
            // Info.response is cleared after each transfer reply so an old message cannot be shown
            // for a later one.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE False")) {
            // Request-level failure: the event carries its own error text, and Send is enabled
            // again for a retry.
            Utils.showMessage(activity, event.getErrorMessage());
            buttonSendMoney.setEnabled(true);
            Utils.dismissLoading(activity);
        }
        //For Getting Current Balance
        else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CurrentMCashBalanceResponse info = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (info != null) {
                    Info.currentBalance = info.getCurrentBalance();
                    Info.availableBalance = info.getAvailableBalance();
                    Info.pendingCount = info.getPendingTransactionCount();

                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    // Shows the new available balance on this screen.
                    setValues();
                } else {
                    LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE Success User object null");
                }

            }
            // Clearing and unwinding run whether or not "success" was true, so the flow ends once
            // any balance reply arrives; on the False token the fields stay set and the screen
            // stays open.
            Info.response = null;
            Info.clearAllDataTransferOutside();
            goBack();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }

    /**
     * Pops four entries only when more than four are on the stack: with 6 entries it pops 4 and
     * leaves 2, while with 4 entries nothing is popped. Each popBackStackImmediate runs at once,
     * not queued.
     */
    private void goBack() {
        int count = ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount();
        if (count > 4) {
            for (int i = 0; i < 4; i++) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Dialog cannot be cancelled, so the user must choose Return or Continue. Its views are looked
     * up and its listeners set again on each call, even though the dialog itself is reused.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }
        final MyTextView headingName = (MyTextView) dialog.findViewById(R.id.headingName);
        final MyTextView fromDetails = (MyTextView) dialog.findViewById(R.id.fromDetails);
        final MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
        MyTextView confirmationTile = (MyTextView) dialog.findViewById(R.id.confirmationTitle);
        confirmationTile.setText(String.format(getString(R.string.IDS_REQUEST_FUND_INCORECT_INFO), activity.getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK)));
        headingName.setVisibility(View.GONE);
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND));
        toDetails.setText(activity.getString(R.string.IDS_CHARITY_ACCOUNT_TO));
        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);
        MyTextView tvReturn = (MyTextView) dialog.findViewById(R.id.tvreturn);
        MyTextView tvContinue = (MyTextView) dialog.findViewById(R.id.tvcontinue);
        // Parses the amount shown on screen, which came from Info.strAmount; text that is not a
        // number throws a NumberFormatException.
        double totalAmount = Double.parseDouble(txtAmount.getText().toString());
        // Reads as symbol, formatted amount, then the currency code in parentheses: with "$" and
        // "USD" stored, it becomes "$<formatted amount> (USD)"; a missing preference adds an empty
        // string.
        requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(totalAmount) + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        // The mobileNumber view is used here to show the account number.
        mobileNumber.setText(txtAccountNumber.getText().toString());
        // Return closes the dialog and enables Send again.
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonSendMoney.setEnabled(true);
            }
        });
        // Continue keeps Send disabled until the transfer reply arrives.
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fundTransferOutsideUS();
            }
        });
        // Because the dialog is reused, it is shown only if it is not already showing.
        if (!dialog.isShowing())
            dialog.show();
    }
}
