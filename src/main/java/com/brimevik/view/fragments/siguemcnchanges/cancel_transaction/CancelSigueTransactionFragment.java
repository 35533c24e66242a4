/*
 * Lists a user's transfers that can still be cancelled, loads the allowed cancellation reasons,
 * and posts a cancel request for the chosen transfer. Each network call is fired with a tag, and
 * its result comes back as a CustomEvent on the EventBus whose token is that tag plus " True" or "
 * False". A successful or failed transaction-list response chains straight into the reason
 * request. The selected transfer (sigueModel), the chosen reasonId and the two loaded lists are
 * shared fields that the list callback, the reason dialog and the cancel button read in turn.
 */
package com.brimevik.view.fragments.siguemcnchanges.cancel_transaction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentCancelSigueTransationBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.SigueCancelReasonModel;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.siguemcnchanges.SendMoneyWithSigue;
import com.brimevik.view.fragments.siguemcnchanges.adapter.CancelTransactionAdapter;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SendToRecipientSigueMcn;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.sendmoney.ReceiptNumberWebview;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelSigueTransactionFragment extends Fragment implements CustomItemClickListener, View.OnClickListener {

    /**
     * Adapter for the transaction rows; it calls back into onItemClick with this fragment as its
     * listener.
     */
    private CancelTransactionAdapter existingTransferAdapter;
    /**
     * Replaced wholesale by each transaction-list response; row positions from the adapter index
     * into this list.
     */
    private ArrayList<AllSigueTransactionModel> mAllTransactionList = new ArrayList<>();
    /**
     * Set only when a row's radio button is clicked, and read by cancelTransactionRequest for the
     * number, agent and key.
     */
    private AllSigueTransactionModel sigueModel;
    private SendToRecipientSigueMcn.OnProcessTransactionListener mListener;
    /**
     * One map per reason with keys "cancellationReasonId" and "name", the shape the dropdown
     * adapter and the dialog click handler both read.
     */
    private List<Map<String, Object>> mCancelReasonTransactionList = new ArrayList<Map<String, Object>>();
    /**
     * Empty until a reason is picked in the dialog; the cancel check validates the reason text
     * view, not this field.
     */
    private String reasonId = "";

    /**
     * Set in onCreateView and used by every later method, so all of them assume the view has been
     * created.
     */
    private FragmentCancelSigueTransationBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentCancelSigueTransationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so mBinding is already set when initView touches it.
        initView();
    }

    private void initView() {
        // Local broadcast to whatever receiver listens for "Header" in this app, carrying the
        // header message text.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 5);
        mBinding.header.pageTitle.setVisibility(View.VISIBLE);
        mBinding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));

        // A missing or empty shared balance is shown as "0.00" rather than leaving the label
        // blank.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            mBinding.txtCurrentBal.setText(getString(R.string.IDS_CURRENT_BALANCE) + " " + "0.00");
        } else {
            mBinding.txtCurrentBal.setText(getString(R.string.IDS_CURRENT_BALANCE) + " " + Info.availableBalance);
        }

        ChannelColor.dynamicBackgroundResource(mBinding.btnCancel, getActivity());
        ChannelColor.dynamicBackgroundResource(mBinding.btnAddReciepient, getActivity());
        ChannelColor.dynamicBackgroundResource(mBinding.btnCancelTransaction, getActivity());
        existingTransferAdapter = new CancelTransactionAdapter(getActivity(), this);
        mBinding.rvCancelTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvCancelTransaction.setAdapter(existingTransferAdapter);
        mBinding.tvReason.setOnClickListener(this);
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnAddReciepient.setOnClickListener(this);
        // A non-empty "receiverId" argument loads that recipient's transfers; no arguments or an
        // empty id loads the general cancellable list. Both use the same response tag.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String receiverId = bundle.getString("receiverId");
            if (!TextUtils.isEmpty(receiverId)) {
                getExistingTransactionList(TextUtils.isEmpty(receiverId) ? null : receiverId);
            } else {
                getSigueCancelTransactions();
            }
        } else {
            getSigueCancelTransactions();
        }
    }

    /**
     * Shows the loading indicator; it is dismissed only in the reason-list or failure branches of
     * onEventMainThread.
     */
    private void getSigueCancelTransactions() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSigueCancelTransactions();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_TRANSACTION_LIST");
    }

    /**
     * Same tag as getSigueCancelTransactions, so both results go through one handler branch.
     */
    private void getExistingTransactionList(String receiverId) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSigueCancelTransactionList(receiverId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_TRANSACTION_LIST");
    }

    /**
     * Called only from the transaction-list success branch, so reasons load once per list load.
     */
    private void getCancelTransactionReason() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSigueCancelationReasonList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CANCEL_TRANSACTION_REASON");
    }

    /**
     * Builds the POST body from the selected transfer's number, agent id and key plus reasonId and
     * the typed comment. The result arrives under the "FUND_TRANSFER_USING_SIGUE" tag.
     */
    private void cancelTransactionRequest() {
        JSONObject requestObject = JsonBuilder.cancelTransactionRequest(sigueModel.transactionNumber,
                reasonId, sigueModel.agentId, mBinding.etComments.getText().toString(), sigueModel.transactionKey);
        String url = UrlBuilder.sigueCancelTransaction();
        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, requestObject, "FUND_TRANSFER_USING_SIGUE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so service results posted while
        // it is stopped are not received here.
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

    /**
     * Handles results on the main thread by matching the token case-insensitively, for example
     * "GET_TRANSACTION_LIST True" for a transport success.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_TRANSACTION_LIST" + " True")) {
            // A missing or non-boolean "success" key throws, which leaves this false and sends the
            // flow to the no-data branch.
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                mAllTransactionList = AllSigueTransactionModel.listFromJson(customEvent.getJsonObject());
                // The comment area appears only when at least one transfer came back; the no-data
                // label is its exact opposite.
                mBinding.commentView.setVisibility(mAllTransactionList.size() > 0 ? View.VISIBLE : View.GONE);
                existingTransferAdapter.updateList(mAllTransactionList);
                mBinding.tvnoData.setVisibility(mAllTransactionList.size() > 0 ? View.GONE : View.VISIBLE);

            } else {
                mBinding.tvnoData.setVisibility(View.VISIBLE);
            }
            // The loading indicator from the list request is kept up here and dismissed when the
            // reason response arrives.
            getCancelTransactionReason();
        } else if (customEvent.getToken().equalsIgnoreCase("GET_TRANSACTION_LIST" + " False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CANCEL_TRANSACTION_REASON" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetResonListSuccess(customEvent, isSuccess);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CANCEL_TRANSACTION_REASON" + " False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // Success is only announced; the list is not reloaded after a cancel.
                Toast.makeText(getActivity(), "" + getActivity().getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String response = "";
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty or missing "errorMessage" keeps whatever message was last stored in the
                // shared Info.response and shows that instead.
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE" + " False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
    }

    /**
     * On success rebuilds the reason list from scratch, so a second response replaces rather than
     * duplicates entries; on failure shows the server's message or the last shared one.
     */
    private void onGetResonListSuccess(CustomEvent customEvent, boolean isSuccess) {
        if (isSuccess) {
            mCancelReasonTransactionList = new ArrayList<Map<String, Object>>();
            Map<String, Object> countryMap = null;
            ArrayList<SigueCancelReasonModel> registeredBeneList = SigueCancelReasonModel.listFromJson(customEvent.getJsonObject());
            // A null or empty parsed list leaves the reason list empty, which makes the reason
            // dialog show a toast instead of opening.
            if (registeredBeneList != null && registeredBeneList.size() > 0) {
                for (SigueCancelReasonModel beneList : registeredBeneList) {
                    countryMap = new HashMap<String, Object>();
                    countryMap.put("cancellationReasonId", beneList.cancellationReasonId);
                    countryMap.put("name", beneList.name);

                    mCancelReasonTransactionList.add(countryMap);
                }
            }
        } else {
            String response = "";
            try {
                response = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!response.equalsIgnoreCase("")) {
                Info.response = response;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.radio_select:
                // Filling the transaction id text is what lets the cancel button's first check
                // pass, and the request then reads this stored model.
                sigueModel = mAllTransactionList.get(position);
                mBinding.tvTransactionId.setText(sigueModel.transactionNumber);
                break;
            case R.id.printReceipt:
                // Opens the receipt screen with the row's receipt number as its "receiptNumber"
                // argument.
                ReceiptNumberWebview field1Fragment = new ReceiptNumberWebview();
                Bundle bundle = new Bundle();
                bundle.putString("receiptNumber", mAllTransactionList.get(position).receiptNumber);
                field1Fragment.setArguments(bundle);
                menuActon(field1Fragment);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reason:
                showDropDownDialog("CANCEL_REASON");
                break;
            case R.id.btn_cancel:
                // Checks run in order (transaction, reason, comment) and only the first missing
                // one is reported; the request is sent only when all three texts are non-empty.
                if (TextUtils.isEmpty(mBinding.tvTransactionId.getText().toString())) {
                    Toast.makeText(getActivity(), "Please select transaction ID", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mBinding.tvReason.getText().toString())) {
                    Toast.makeText(getActivity(), "Please select reason", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mBinding.etComments.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter comment", Toast.LENGTH_SHORT).show();
                } else {
                    cancelTransactionRequest();
                }
                break;
            case R.id.btn_add_reciepient:
                // Pops the back stack and then notifies the listener with null data; mListener is
                // dereferenced without a check, so setOnProcessTransactionListener must have been
                // called first.
                popUpFragment();
                mListener.onReceiveTransactionData(null, null);
                break;
            default:
                break;
        }
    }

    /**
     * The back-stack pop is what returns the user to the previous screen.
     */
    public void popUpFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(new CancelSigueTransactionFragment());
        ft.commit();
        fm.popBackStack();
    }

    /**
     * Adds the new screen on top and hides this one instead of replacing it, so this fragment's
     * view and selections survive; the back-stack entry lets Back return here.
     */
    private void menuActon(Fragment mContent2) {
        if (mContent2 == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, mContent2);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(SigueSendMoneyTransfer.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Builds a list dialog for the given dropdown id; only "CANCEL_REASON" is handled, and any
     * other id sets no title, no adapter and never shows the dialog.
     */
    private void showDropDownDialog(final String id) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);

        Window window = dialog.getWindow();
        // Only the layout's own background is visible around the list.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView dialogTextView = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView listVieww = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (id) {
            case "CANCEL_REASON":
                dialogTextView.setText(getActivity().getString(R.string.IDS_SELECT_REASON));
                // With no reasons loaded the dialog is never shown and a toast repeating the
                // select-reason text appears instead.
                if (mCancelReasonTransactionList != null && mCancelReasonTransactionList.size() > 0) {
                    SendMoneyWithSigue.CommonDropDownAdapter adapter = new SendMoneyWithSigue.CommonDropDownAdapter(getActivity(), mCancelReasonTransactionList, id);
                    listVieww.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_SELECT_REASON), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }


        // The click handler is attached even when the dialog was not shown; it copies the chosen
        // reason's name to the text view checked by the cancel button and its id to reasonId, then
        // closes the dialog.
        listVieww.setOnItemClickListener((parent, view, position, id1) -> {
            switch (id) {
                case "CANCEL_REASON":
                    mBinding.tvReason.setText(mCancelReasonTransactionList.get(position).get("name").toString());
                    reasonId = mCancelReasonTransactionList.get(position).get("cancellationReasonId").toString();
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * Supplies the callback used by the add-recipient button; it is not set anywhere in this
     * fragment itself.
     */
    public void setOnProcessTransactionListener(SendToRecipientSigueMcn.OnProcessTransactionListener mListener) {
        this.mListener = mListener;
    }
}
