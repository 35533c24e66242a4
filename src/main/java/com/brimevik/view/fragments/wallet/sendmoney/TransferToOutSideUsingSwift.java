/*
 * Collects bank details for a SWIFT transfer, checks them and hands them on through the static
 * Info fields. Opening the screen fills it from Info, and the currency and account type pickers
 * fetch their lists on first use through EventBus replies. Pressing send runs validate and checks
 * the connection. It then copies the fields into Info with saveToInfo and opens
 * TransferToOutSideUsingSwiftConfirmation. Because the entered values live in Info, they survive
 * leaving the screen and coming back, all except the PIN field.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentTransferToOutsideSwiftBinding;
import com.brimevik.model.BankAccountList;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * SWIFT wire transfer form for the supplier chosen on the supplier list. The entered details go
 * into the Info.str* fields, which TransferToOutSideUsingSwiftConfirmation shows and sends.
 */
public class TransferToOutSideUsingSwift extends Fragment implements View.OnClickListener {
    private FragmentTransferToOutsideSwiftBinding binding;
    private Activity activity;
    /**
     * Filled after the first successful fetch, so later taps open the picker without a network
     * request. The list is empty until then.
     */
    private ArrayList<CountryCurrency> currencies = new ArrayList<>();
    private ArrayList<BankAccountList> accountTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        binding = FragmentTransferToOutsideSwiftBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 0);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        binding.txtHeadingDsc.setText(activity.getString(R.string.IDS_OUTSIDE_US_FORM_TITLE));
        ChannelColor.dynamicBackgroundResource(binding.buttonSendMoney, activity);
        binding.buttonSendMoney.setOnClickListener(this);
        binding.selectCurrencyLayout.setOnClickListener(this);
        binding.accountTypeLayout.setOnClickListener(this);

        // setValues runs before fillFromInfo, and both read only Info, so going back from the
        // confirmation screen shows what was entered before.
        setValues();
        fillFromInfo();
        return binding.getRoot();
    }

    private void setValues() {
        // Null or empty balances are written back into Info as "  0.00" before display.
        if (TextUtils.isEmpty(Info.currentBalance)) Info.currentBalance = "  0.00";
        if (TextUtils.isEmpty(Info.availableBalance)) Info.availableBalance = "  0.00";
        binding.availableBalance.setText(Info.availableBalance);
        binding.pendingBalance.setText(Info.currentBalance);
        // When both balances are equal, the pending row and its divider are hidden. The comparison
        // ignores case but is otherwise exact text, so "10.0" and "10.00" count as different.
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            binding.layoutPendingBalance.setVisibility(View.GONE);
            binding.viewPending.setVisibility(View.GONE);
        }
    }

    private void fillFromInfo() {
        if (!TextUtils.isEmpty(Info.transfer_outside_country)) {
            binding.txtSelectCountry.setText(Info.transfer_outside_country);
        }
        // The selected supplier's amount takes priority. Info.amountToTransfer is used only when
        // no valid supplier is selected and that amount is positive.
        if (Info.supplierList != null && Info.selectedSupplierPos > -1 && Info.selectedSupplierPos < Info.supplierList.size()) {
            binding.edtAmount.setText(String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getAmount()));
        } else if (Info.amountToTransfer != null && Info.amountToTransfer > 0) {
            binding.edtAmount.setText(String.valueOf(Info.amountToTransfer));
        }
        // The PIN field is not refilled, so the PIN must be typed again on each visit.
        binding.edtNameOnAccount.setText(Info.strNameOnAccount);
        binding.edtSwiftNumber.setText(Info.strSwiftNumber);
        binding.edtAccountNumber.setText(Info.strAccountNumber);
        binding.edtShortCode.setText(Info.strTransitNumber);
        binding.edtDescription.setText(Info.strDescription);
        binding.edtOtherDescription.setText(Info.strOtherDescription);
        binding.edtAddressOne.setText(Info.strAddressOne);
        binding.edtAddressTwo.setText(Info.strAddressTwo);
        binding.edtCity.setText(Info.strCity);
        binding.edtPostalCode.setText(Info.strPostalCode);
        // Currency and account type replace the layout's placeholder text only when a value has
        // been chosen.
        if (!TextUtils.isEmpty(Info.strCurrency)) binding.txtCurrency.setText(Info.strCurrency);
        if (!TextUtils.isEmpty(Info.strAccountType)) binding.txtAccountType.setText(Info.strAccountType);
    }

    @Override
    public void onClick(View v) {
        // Both pickers load on demand. With an empty cache the tap starts the request and the
        // reply handler opens the dialog; otherwise the cached list opens at once.
        if (v == binding.selectCurrencyLayout) {
            if (currencies.size() > 0) showCurrencyDialog();
            else callService(UrlBuilder.getAvailableCurrencies(), "SWIFT_AVAILABLE_CURRENCIES");
        } else if (v == binding.accountTypeLayout) {
            if (accountTypes.size() > 0) showAccountTypeDialog();
            else callService(UrlBuilder.getBankAccountType(), "SWIFT_BANK_ACCOUNT_TYPES");
        } else if (v == binding.buttonSendMoney) {
            // Info is written only after validation and the connection check pass, so a rejected
            // tap leaves the saved values unchanged.
            if (validate()) {
                if (Connection.CheckInternet(activity)) {
                    saveToInfo();
                    menuActon(new TransferToOutSideUsingSwiftConfirmation());
                } else {
                    Connection.showAlert(activity);
                }
            }
        }
    }

    private void callService(String url, String token) {
        Utils.showLoading(activity);
        // A GET with no body, whose token selects the branch in onEventMainThread.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, token);
    }

    /**
     * Returns true when the field is blank after trimming, and in that case focuses it and shows
     * the message, so validate can stop at the first blank field.
     */
    private boolean isEmpty(EditText editText, String message) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.requestFocus();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Checks run in screen order and stop at the first failure with one toast. Account type is
     * judged by Info.strAccountTypeID and currency by Info.strCurrency, not by the text views. The
     * transit number, both descriptions and the second address line are optional.
     */
    private boolean validate() {
        if (isEmpty(binding.edtNameOnAccount, "Enter Name On Account")) return false;
        if (isEmpty(binding.edtSwiftNumber, "Enter Swift Number")) return false;
        if (isEmpty(binding.edtAccountNumber, "Enter Account Number")) return false;
        if (TextUtils.isEmpty(Info.strAccountTypeID)) {
            Toast.makeText(activity, "Select Account Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(Info.strCurrency)) {
            Toast.makeText(activity, "Select Currency", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isEmpty(binding.edtAmount, "Enter Amount")) return false;
        double amount;
        // An unparsable amount such as "1.2.3" becomes 0 and is rejected the same way as zero or a
        // negative value.
        try {
            amount = Double.parseDouble(binding.edtAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isEmpty(binding.edtAddressOne, "Enter Address")) return false;
        if (isEmpty(binding.edtCity, "Enter City")) return false;
        if (isEmpty(binding.edtPostalCode, "Enter Postal Code")) return false;
        if (isEmpty(binding.edtPin, activity.getString(R.string.IDS_PIN_VALIDATION))) return false;
        return true;
    }

    /**
     * Copies every trimmed field into Info for the confirmation screen, the PIN included.
     */
    private void saveToInfo() {
        Info.strNameOnAccount = binding.edtNameOnAccount.getText().toString().trim();
        Info.strSwiftNumber = binding.edtSwiftNumber.getText().toString().trim();
        Info.strAccountNumber = binding.edtAccountNumber.getText().toString().trim();
        Info.strTransitNumber = binding.edtShortCode.getText().toString().trim();
        Info.strAmount = binding.edtAmount.getText().toString().trim();
        Info.strPin = binding.edtPin.getText().toString().trim();
        Info.strDescription = binding.edtDescription.getText().toString().trim();
        Info.strOtherDescription = binding.edtOtherDescription.getText().toString().trim();
        Info.strCountry = Info.transfer_outside_country == null ? "" : Info.transfer_outside_country;
        Info.strAddressOne = binding.edtAddressOne.getText().toString().trim();
        Info.strAddressTwo = binding.edtAddressTwo.getText().toString().trim();
        Info.strCity = binding.edtCity.getText().toString().trim();
        Info.strPostalCode = binding.edtPostalCode.getText().toString().trim();
        // Parsing cannot throw here, because validate has already accepted this text as a positive
        // double.
        Info.amountToTransfer = Double.valueOf(Info.strAmount);
        // The total to pay is the selected supplier's total cost, or the plain amount when no
        // valid supplier is selected. For example, an entered 100 with no supplier gives 100.0 for
        // both.
        if (Info.supplierList != null && Info.selectedSupplierPos > -1 && Info.selectedSupplierPos < Info.supplierList.size()) {
            Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
        } else {
            Info.totalTransferAmount = Info.amountToTransfer;
        }
    }

    /**
     * The picker lists each currency's display text but stores its symbol, which is then shown as
     * the chosen value.
     */
    private void showCurrencyDialog() {
        String[] items = new String[currencies.size()];
        for (int i = 0; i < currencies.size(); i++) {
            items[i] = currencies.get(i).getCurrencySymbolText();
        }
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.IDS_CHANGE_CURRENCY)).setItems(items, (dialog, which) -> {
            Info.strCurrency = currencies.get(which).getCurrencySymbol();
            binding.txtCurrency.setText(Info.strCurrency);
        }).show();
    }

    private void showAccountTypeDialog() {
        String[] items = new String[accountTypes.size()];
        for (int i = 0; i < accountTypes.size(); i++) {
            items[i] = accountTypes.get(i).getName();
        }
        // Stores both the name, for display, and the id, which validate checks.
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            Info.strAccountType = accountTypes.get(which).getName();
            Info.strAccountTypeID = accountTypes.get(which).getId();
            binding.txtAccountType.setText(Info.strAccountType);
        }).show();
    }

    private void menuActon(Fragment fragment) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * True only when the reply's success is true. Otherwise the reply's errorMessage is toasted,
     * and a reply lacking either field yields false with no message.
     */
    private boolean isSuccess(CustomEvent event) {
        try {
            if (event.getJsonObject().getBoolean("success")) return true;
            Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Replies are matched by the request token with " True" or " False" appended. An empty account
     * type list is ignored without a message, unlike an empty currency list.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("SWIFT_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            if (isSuccess(event)) {
                ArrayList<CountryCurrency> list = CountryCurrency.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    currencies = list;
                    showCurrencyDialog();
                } else {
                    Toast.makeText(activity, "No Currency Found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("SWIFT_BANK_ACCOUNT_TYPES True")) {
            Utils.dismissLoading(activity);
            if (isSuccess(event)) {
                ArrayList<BankAccountList> list = BankAccountList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    accountTypes = list;
                    showAccountTypeDialog();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("SWIFT_AVAILABLE_CURRENCIES False") || event.getToken().equalsIgnoreCase("SWIFT_BANK_ACCOUNT_TYPES False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a reply arriving after onStop is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
