/*
 * Shows the confirmed transfer passed in the "data" argument and drives three actions from it.
 * onCreateView fills the header, the available balance and the transfer fields, then wires the
 * three buttons to onClick. With no model the fields keep their layout text and every button does
 * nothing. Cancelling is asynchronous: cancelTransaction shows a loading indicator and posts a
 * request tagged "SIGUE_CANCEL_BY_TRANSACTION_ID", and onEventMainThread dismisses the indicator
 * and reports the outcome. EventBus delivers that reply only between onStart and onStop. Printing
 * and viewing transactions hand off to other screens through the activity.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.databinding.SigueConfirmationScreenBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SigueChanges.FinalConfirmation;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.ReceiptNumberWebview;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

/**
 * Receipt of a completed Sigue transfer ("data": the FinalConfirmation of the confirm reply). From
 * here the user views the recipient's transactions, cancels this transfer or prints its receipt.
 */
public class Sigue_Confirmation_Screen extends Fragment implements View.OnClickListener {
    /**
     * View binding set in onCreateView; onClick compares the clicked view against its buttons to
     * pick the action.
     */
    private SigueConfirmationScreenBinding binding;
    /**
     * Host activity cached in onCreateView and used for dialogs, toasts, fragment transactions and
     * the MainActivity cast.
     */
    private Activity activity;
    /**
     * Transfer read from the "data" argument; it stays null when there are no arguments or no such
     * entry.
     */
    private FinalConfirmation mModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = SigueConfirmationScreenBinding.inflate(inflater, container, false);
        // Local broadcast on the "Header" action with the "mWallet-" message, sent before this
        // screen's own header is set up.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        // A null or empty balance shows as "0.00", so the label never ends with a bare space.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " " + "0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }
        // The same channel-dependent background is applied to each of the three action buttons.
        ChannelColor.dynamicBackgroundResource(binding.btnViewTransaction, activity);
        ChannelColor.dynamicBackgroundResource(binding.btnCancelTransaction, activity);
        ChannelColor.dynamicBackgroundResource(binding.btnPrintRecipt, activity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The parcelable read here is the only source of transfer data on this screen.
            mModel = bundle.getParcelable("data");
        }
        if (mModel != null) {
            binding.referenceNumber.setText(mModel.getConfirmationNumber());
            // Amount and currency are joined with a space: amount 250 with currency "MXN" gives
            // "250 MXN", and a null currency gives "250 " rather than "250 null".
            binding.amount.setText(mModel.getAmount() + " " + (mModel.getCurrencyName() == null ? "" : mModel.getCurrencyName()));
            binding.username.setText(mModel.getSenderName());
            binding.name.setText(mModel.getReceverName());
            // Agent and location are joined as "Agent A, City B"; when the agent name is null or
            // empty only the location is shown.
            binding.location.setText(TextUtils.isEmpty(mModel.getAgentName()) ? mModel.getLocation() : mModel.getAgentName() + ", " + mModel.getLocation());
        }
        binding.btnViewTransaction.setOnClickListener(this);
        binding.btnCancelTransaction.setOnClickListener(this);
        binding.btnPrintRecipt.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // With no transfer model, no button does anything, which also keeps mModel non-null for
        // cancelTransaction.
        if (mModel == null) return;
        if (view == binding.btnViewTransaction) {
            ((MainActivity) activity).openExistingTransactionFragment(mModel.getReceiverId());
        } else if (view == binding.btnCancelTransaction) {
            // The cancel request is sent only if the user confirms with OK; cancelling the dialog
            // leaves the transfer as it is.
            Constants.showInfoDialogOkCancel(activity, "", getString(R.string.IDS_CANCEL_PAYMENT_CONFIRMATION), 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {
                    cancelTransaction();
                }
            });
        } else if (view == binding.btnPrintRecipt) {
            // The receipt page gets the transfer's receipt value under "receiptNumber" and
            // replaces this screen in frame_container.
            Fragment fragment = new ReceiptNumberWebview();
            Bundle bundle = new Bundle();
            bundle.putString("receiptNumber", mModel.getReceipt());
            fragment.setArguments(bundle);
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            // The back stack entry lets Back return to this confirmation screen from the receipt.
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    private void cancelTransaction() {
        // The loading indicator shown here is dismissed by onEventMainThread on either the True or
        // the False reply.
        Utils.showLoading(activity);
        // The request tag "SIGUE_CANCEL_BY_TRANSACTION_ID" is what onEventMainThread matches,
        // followed by " True" or " False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.sigueCancelTransactionByTransactionId(),
                JsonBuilder.sigueCancelTransactionByTransactionId(mModel.getTransactionId()), "SIGUE_CANCEL_BY_TRANSACTION_ID");
    }

    /**
     * EventBus calls this on the main thread for every posted CustomEvent while the fragment is
     * registered; events with other tokens fall through both branches and are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("SIGUE_CANCEL_BY_TRANSACTION_ID True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // If the reply has no boolean "success", success stays false and the error branch
                // runs.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                // After a successful cancel the screen is left through the activity's Back
                // handling.
                activity.onBackPressed();
            } else {
                String msg = "";
                try {
                    // If the reply has no "errorMessage", the toast shows an empty string.
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("SIGUE_CANCEL_BY_TRANSACTION_ID False")) {
            Utils.dismissLoading(activity);
            // The False token carries its message on the event itself rather than in the JSON
            // reply.
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a reply that arrives while the fragment is
        // stopped does not reach onEventMainThread.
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
        // AppData is told of resume and pause in pairs, matching the fragment's visible period.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
