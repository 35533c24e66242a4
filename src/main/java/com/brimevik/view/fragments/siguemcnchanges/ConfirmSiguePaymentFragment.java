/*
 * Shows a transfer's order summary and submits it once the user has ticked the agreement box.
 * initView reads the parsed OrderConfirmModel from "data" and the request body string from
 * "jsonObject", and setUpData copies the model into the text views. tvConfirm posts that string as
 * JSON under the token FUND_TRANSFER_USING_SIGUE. The reply arrives through EventBus in
 * onEventMainThread. On success, the parsed FinalConfirmation and the same request string go to
 * Sigue_Confirmation_Screen, which is added on top while this screen is hidden. On failure, the
 * message comes from the reply, from the event, or from the shared Info.response text.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentSigueConfirmPaymentBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SigueChanges.FinalConfirmation;
import com.brimevik.model.SigueChanges.OrderConfirmModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmSiguePaymentFragment extends Fragment implements View.OnClickListener {

    private FragmentSigueConfirmPaymentBinding mBinding;
    /**
     * Summary to display; it stays null when the arguments lack "data", and setUpData then leaves
     * the fields blank.
     */
    private OrderConfirmModel mModel;
    /**
     * Raw request body kept as text; it is parsed only when the user confirms and is passed on
     * unchanged on success.
     */
    private String jsonObject;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSigueConfirmPaymentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 5);
        mBinding.header.pageTitle.setVisibility(View.VISIBLE);
        mBinding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        // The balance reads "0.00" when Info.availableBalance is null or empty.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            mBinding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " " + "0.00");
        } else {
            mBinding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }
        ChannelColor.dynamicBackgroundResource(mBinding.tvPrevious, getActivity());
        ChannelColor.dynamicBackgroundResource(mBinding.tvConfirm, getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mModel = bundle.getParcelable("data");
            jsonObject = bundle.getString("jsonObject");
        }
        setUpData();
        mBinding.chkAgreement.setOnClickListener(this);
        mBinding.tvPrevious.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    private void setUpData() {
        if (mModel != null) {
            mBinding.recipientName.setText(mModel.recipientName);
            mBinding.recipientCountry.setText(mModel.recipientCountry);
            mBinding.recipientMobilePhone.setText(mModel.recipientMobilePhone);
            mBinding.recipientPhone.setText(mModel.recipientPhone);
            mBinding.recipientPaymentMethod.setText(mModel.recipientPayoutMethod);
            mBinding.recipientLocationName.setText(mModel.paymentLocationName);
            mBinding.recipientTransferAmount.setText(mModel.transferAmount);
            mBinding.recipientTransferFees.setText(mModel.transferFees);
            mBinding.recipientOtherTransferFees.setText(mModel.otherTranferFee);
            mBinding.recipientTransferTaxes.setText(mModel.transferTaxes);
            mBinding.recipientTotalAmountReceived.setText(mModel.totalAmountReceived);
            mBinding.recipientExchangeRate.setText(mModel.exchangeRate);
            mBinding.recipientForeignTransferAmount.setText(mModel.foreignTranasferAmount);
            mBinding.recipientForeignFees.setText(mModel.foreignFee);
            mBinding.recipientForeignTaxes.setText(mModel.foreignTaxes);
            mBinding.recipientTotalRecipient.setText(mModel.totalToRecipent);
            mBinding.payerName.setText(mModel.payer);
            mBinding.exchangeMessage.setText(mModel.exchangeMessage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The transfer is sent only while the box is ticked; otherwise a toast asks the
                // user to accept the terms.
                if (mBinding.chkAgreement.isChecked()) {
                    fundTransfer();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.IDS_ACCEPT_TERMS_SERVICES), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvPrevious:
                ((MainActivity) getActivity()).onBackPressed();
                break;
        }
    }

    /**
     * Commits a removal transaction, then pops the top entry of the activity's back stack.
     */
    public void popUpFragment() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(new ChooseRecipient());
        transaction.commit();
        manager.popBackStack();
    }

    public void fundTransfer() {
        try {
            // If the stored text is not valid JSON, the error is printed, no request is sent and
            // no spinner is shown, because showLoading comes after parsing.
            JSONObject object = new JSONObject(jsonObject);
            String url = UrlBuilder.FundTransferUsingSigueConfirm();
            Utils.showLoading(getActivity());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "FUND_TRANSFER_USING_SIGUE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent customEvent) {
        // EventBus calls this on the main thread; the token is the request token plus " True" for
        // a response or " False" with the event's error message.
        if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE True")) {
            Utils.showLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }
            if (success) {
                // A reply without a boolean "success" is handled as a failure.
                Toast.makeText(getActivity(), "" + getActivity().getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                FinalConfirmation mModel = FinalConfirmation.fromJson(customEvent.getJsonObject());
                Fragment fm = new Sigue_Confirmation_Screen();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", mModel);
                // jsonObject is already a String, so the next screen receives the exact text that
                // was posted.
                bundle.putString("jsonObject", jsonObject.toString());
                fm.setArguments(bundle);
                menuActon(fm);
            } else {
                // Uses the reply's errorMessage when it is present and non-empty; for example
                // {"success":false,"errorMessage":"Limit"} shows "Limit". Otherwise the toast
                // shows whatever Info.response already held.
                String  message ="";
                try {
                    message = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // no server message, keep the previous response text
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            // Clearing the shared text after each response keeps a later failure from showing an
            // old message.
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }
    /**
     * Adds the next screen and hides this one instead of replacing it, so this view keeps its
     * state, and Back undoes the add and shows it again.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(SendMoneyWithSigue.class.getName());
        fragmentTransaction.commit();
    }

}
