/*
 * Collects a card recipient's details, shows a summary and posts the transfer once the PIN is
 * entered. A single button and the informationState field move the screen between two panels,
 * switched through showState. When a supplier is validly selected in Info, it supplies the
 * starting amount, the total cost, the currency and the supplier type sent to the server. The
 * reply arrives through EventBus. On success the shared transfer data is cleared and the screen is
 * left; on failure the confirmation step stays with the PIN emptied.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transfer to a UnionPay / AxePay card with the supplier chosen on the supplier list, in two
 * steps: the recipient's details (DEFAULT), then a review with the PIN (CONFIRMATION). Back in
 * CONFIRMATION returns to the recipient's details.
 */
public class TransferToOutsideUSAUsingUnionPay extends Fragment implements View.OnClickListener {

    public enum INFORMATION_STATE {
        DEFAULT, CONFIRMATION
    }

    /**
     * Public so code outside the fragment can read the current step. showState keeps the panels
     * and the button label in step with it.
     */
    public INFORMATION_STATE informationState = INFORMATION_STATE.DEFAULT;

    private Activity activity;
    private LinearLayout lvRecipientInfo, lvConfirmInfo;
    private MyEditText etRecipientName, etCardNumber, etMobileNumber, etAmount, etPin;
    private MyTextView tvConfirmDetails, txtCurrentBal;
    private MyButton btnNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.fragment_transfer_union_pay, container, false);
        Constants.setHeaderContent(activity, view, 0);
        MyTextView pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        txtCurrentBal = view.findViewById(R.id.txt_currentBal);
        lvRecipientInfo = view.findViewById(R.id.lv_recipient_info);
        lvConfirmInfo = view.findViewById(R.id.lv_confirm_info);
        etRecipientName = view.findViewById(R.id.et_recipient_name);
        etCardNumber = view.findViewById(R.id.et_card_number);
        etMobileNumber = view.findViewById(R.id.et_mobile_number);
        etAmount = view.findViewById(R.id.et_amount);
        etPin = view.findViewById(R.id.et_pin);
        tvConfirmDetails = view.findViewById(R.id.tv_confirm_details);
        btnNext = view.findViewById(R.id.btn_next);
        ChannelColor.dynamicBackgroundResource(btnNext, activity);
        btnNext.setOnClickListener(this);

        // Shows "0.00" when no available balance is known, without writing that default back to
        // Info.
        txtCurrentBal.setText(TextUtils.isEmpty(Info.availableBalance) ? "0.00" : Info.availableBalance);
        SupplierList supplier = selectedSupplier();
        if (supplier != null) {
            // The supplier's amount takes priority over Info.amountToTransfer, and both are shown
            // with two decimals, so 12.5 becomes "12.50".
            etAmount.setText(new DecimalFormat("0.00").format(supplier.getAmount()));
        } else if (Info.amountToTransfer != null && Info.amountToTransfer > 0) {
            etAmount.setText(new DecimalFormat("0.00").format(Info.amountToTransfer));
        }
        showState(INFORMATION_STATE.DEFAULT);
        return view;
    }

    /**
     * Returns the supplier at Info.selectedSupplierPos, or null when the list is missing or the
     * position is out of range. Every caller here checks for null.
     */
    private SupplierList selectedSupplier() {
        if (Info.supplierList != null && Info.selectedSupplierPos > -1 && Info.selectedSupplierPos < Info.supplierList.size()) {
            return Info.supplierList.get(Info.selectedSupplierPos);
        }
        return null;
    }

    /**
     * Sets the state, shows exactly one of the two panels and relabels the button Next or Confirm.
     */
    private void showState(INFORMATION_STATE state) {
        informationState = state;
        lvRecipientInfo.setVisibility(state == INFORMATION_STATE.DEFAULT ? View.VISIBLE : View.GONE);
        lvConfirmInfo.setVisibility(state == INFORMATION_STATE.CONFIRMATION ? View.VISIBLE : View.GONE);
        btnNext.setText(activity.getString(state == INFORMATION_STATE.DEFAULT ? R.string.IDS_NEXT : R.string.IDS_CONFIRM));
    }

    /**
     * Steps back inside the form; MainActivity calls it when back is pressed outside DEFAULT.
     */
    public void onBackPressed() {
        if (informationState == INFORMATION_STATE.CONFIRMATION) {
            showState(INFORMATION_STATE.DEFAULT);
        }
    }

    @Override
    public void onClick(View v) {
        // The one button drives both steps. In DEFAULT it validates the input and fills the
        // summary; in CONFIRMATION it needs a PIN and a connection before fundTransfer sends the
        // request.
        if (informationState == INFORMATION_STATE.DEFAULT) {
            if (validateRecipient()) {
                SupplierList supplier = selectedSupplier();
                // The summary's last line reads amount / total, for example "100.00 / 103.50"
                // followed by the supplier's currency. Without a supplier, both sides are the
                // entered text.
                String total = supplier != null ? new DecimalFormat("0.00").format(supplier.getTotalCost()) : etAmount.getText().toString().trim();
                tvConfirmDetails.setText(etRecipientName.getText().toString().trim() + "\n"
                        + etCardNumber.getText().toString().trim() + "\n"
                        + etMobileNumber.getText().toString().trim() + "\n"
                        + etAmount.getText().toString().trim() + " / " + total
                        + (supplier != null && supplier.getTransferInCurrency() != null ? " " + supplier.getTransferInCurrency() : ""));
                showState(INFORMATION_STATE.CONFIRMATION);
            }
        } else if (etPin.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.IDS_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            fundTransfer();
        }
    }

    /**
     * The mobile number is not checked. The card number needs at least 12 characters after
     * trimming, and the amount must parse to a positive number.
     */
    private boolean validateRecipient() {
        if (etRecipientName.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "Enter Recipient Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etCardNumber.getText().toString().trim().length() < 12) {
            Toast.makeText(activity, "Enter Card Number", Toast.LENGTH_SHORT).show();
            return false;
        }
        double amount = 0;
        try {
            amount = Double.parseDouble(etAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
        }
        if (amount <= 0) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void fundTransfer() {
        SupplierList supplier = selectedSupplier();
        // Parses again the amount field that validateRecipient accepted when the form moved to
        // CONFIRMATION.
        double amount = Double.parseDouble(etAmount.getText().toString().trim());
        JSONArray supplierTypes = new JSONArray();
        // Info.selectedSupplierTypeId is sent as a JSON array of ids, and an empty collection
        // gives an empty array.
        for (Integer id : Info.selectedSupplierTypeId) {
            supplierTypes.put(id);
        }
        // Without a supplier the request falls back to supplier id 0, type union_pay, the entered
        // amount as the total, and a null currency. The type is axe_pay only when the supplier's
        // actionPage contains "axe_pay".
        JSONObject jsonObject = JsonBuilder.addParams(
                new Pair<>("mcnSupplierId", supplier != null ? supplier.getMcnSupplierId() : 0),
                new Pair<>("supplierType", supplier != null && supplier.getActionPage() != null && supplier.getActionPage().contains("axe_pay") ? "axe_pay" : "union_pay"),
                new Pair<>("countryId", Info.transfer_outside_countryId),
                new Pair<>("amount", amount),
                new Pair<>("totalAmount", supplier != null ? supplier.getTotalCost() : amount),
                new Pair<>("transferInCurrency", supplier != null ? supplier.getTransferInCurrency() : null),
                new Pair<>("recipientName", etRecipientName.getText().toString().trim()),
                new Pair<>("cardNumber", etCardNumber.getText().toString().trim()),
                new Pair<>("mobileNumber", etMobileNumber.getText().toString().trim()),
                new Pair<>("pin", etPin.getText().toString().trim()),
                new Pair<>("supplierTypes", supplierTypes));
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.fundTransferUsingAxeOrUnionPay(), jsonObject, "FUND_TRANSFER_UNION_PAY");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_UNION_PAY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the shared transfer data in Info is cleared before the back stack is
            // popped, so the next transfer starts empty.
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                Info.clearAllDataTransferOutside();
                informationState = INFORMATION_STATE.DEFAULT;
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                // A rejected transfer clears the PIN so it must be entered again, and the form
                // stays in CONFIRMATION.
                etPin.setText("");
                try {
                    Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }
            }
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_UNION_PAY False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so replies arriving after onStop are not handled here.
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
