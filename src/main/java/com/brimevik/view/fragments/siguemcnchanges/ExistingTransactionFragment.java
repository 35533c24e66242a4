/*
 * Lists a receiver's earlier transfers, where the user can reprint a receipt, start a new send
 * from a past transfer, or open cancellation. initView sets up the header, list and buttons, then
 * issues a GET tagged "GET_All_TRANSACTION_LIST". Replies come back through EventBus to
 * onEventMainThread as CustomEvents whose token ends in " True" or " False". Tapping send money
 * posts the chosen transfer with the tag "GET_RECIPIENT_DETAIL", and its reply opens
 * SendToRecipientSigueMcn. Child screens are added over this one while it stays hidden. Their
 * transaction callbacks pass through onReceiveTransactionData to mListener, which
 * setOnProcessTransactionListener must supply first.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.databinding.FragmentExistingTransationBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.SigueSendToRecipientModel;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.siguemcnchanges.adapter.ExistingTransferAdapter;
import com.brimevik.view.fragments.siguemcnchanges.cancel_transaction.CancelSigueTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SendToRecipientSigueMcn;
import com.brimevik.view.fragments.wallet.sendmoney.ReceiptNumberWebview;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingTransactionFragment extends Fragment implements View.OnClickListener, CustomItemClickListener, SendToRecipientSigueMcn.OnProcessTransactionListener {
    private FragmentExistingTransationBinding mBinding;
    /**
     * Replaced whole on each successful list reply; onItemClick indexes it by adapter position, so
     * it has to hold what the adapter was last given.
     */
    private ArrayList<AllSigueTransactionModel> mAllTransactionList = new ArrayList<>();
    private ExistingTransferAdapter existingTransferAdapter;
    private OnExistingCustomerDataListener fragmentCallback;
    /**
     * Comes from the "receiverId" argument and is forwarded to the cancel screen; it is null when
     * the arguments lack that key.
     */
    private String receiverId = "";
    private SendToRecipientSigueMcn.OnProcessTransactionListener mListener;
    /**
     * A single Bundle reused for every receipt tap, so each tap overwrites "receiptNumber" in the
     * same object.
     */
    Bundle bundle = new Bundle();
    Fragment fragment = null;
    /**
     * The transfer chosen for send money, saved so the GET_RECIPIENT_DETAIL reply can pass it on
     * to SendToRecipientSigueMcn.
     */
    AllSigueTransactionModel allSigueTransactiondata;

    public ExistingTransactionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        mBinding = FragmentExistingTransationBinding.inflate(inflater, container, false);
        root = mBinding.getRoot();
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateView because it needs getActivity() and the
        // inflated binding together.
        initView();
    }

    private void initView() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 5);
        mBinding.header.pageTitle.setVisibility(View.VISIBLE);
        mBinding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        ChannelColor.dynamicBackgroundResource(mBinding.btnAddReciepient, getActivity());
        ChannelColor.dynamicBackgroundResource(mBinding.btnCancelTransaction, getActivity());
        existingTransferAdapter = new ExistingTransferAdapter(getActivity(), this);
        mBinding.rvExistingTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvExistingTransaction.setAdapter(existingTransferAdapter);
        mBinding.btnCancelTransaction.setOnClickListener(this);
        mBinding.btnAddReciepient.setOnClickListener(this);
        // This local shadows the bundle field; it holds this fragment's own arguments.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            receiverId = bundle.getString("receiverId");
            getExistingTransactionList(receiverId);
        } else
        {
            getExistingTransactionList(null);
        }
    }

    private void getExistingTransactionList(String receiverId) {
        Utils.showLoading(getActivity());
        String serviceUrl = UrlBuilder.getSigueCancelTransactionList(receiverId);
        // The reply comes back as an event whose token is this tag followed by " True" or "
        // False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, serviceUrl, null, "GET_All_TRANSACTION_LIST");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_reciepient:
                // Pops the back stack, returning to whichever screen opened this list.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_cancel_transaction:
                Fragment fragment = new CancelSigueTransactionFragment();
                ((CancelSigueTransactionFragment) fragment).setOnProcessTransactionListener(this);
                Bundle bundle = new Bundle();
                bundle.putString("receiverId", receiverId);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so a reply that arrives while the
        // screen is stopped is not handled here.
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
     * Both token groups are checked independently, matching case-insensitively on the whole
     * string, such as "GET_RECIPIENT_DETAIL True".
     */
    public void onEventMainThread(CustomEvent customEvent) {
        String response;
        if (customEvent.getToken().equalsIgnoreCase("GET_All_TRANSACTION_LIST True")) {
            {
                boolean success = false;

                try {
                    // A missing or non-boolean "success" throws JSONException, which is swallowed,
                    // so the reply is treated as failed.
                    success = customEvent.getJsonObject().getBoolean("success");

                } catch (JSONException e) {
                }
                if (success) {

                    mAllTransactionList = AllSigueTransactionModel.listFromJson(customEvent.getJsonObject());
                    existingTransferAdapter.updateList(mAllTransactionList);
                    mBinding.tvnoData.setVisibility(View.GONE);
                } else {
                    mBinding.rvExistingTransaction.setVisibility(View.GONE);
                    mBinding.tvnoData.setVisibility(View.VISIBLE);
                }
            }
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_All_TRANSACTION_LIST False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
        if (customEvent.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL True")) {
            Utils.showLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                // The reply is parsed, then passed with the remembered transfer to a new
                // SendToRecipientSigueMcn. This fragment becomes that screen's listener.
                SigueSendToRecipientModel sigueSendToRecipientModal = SigueSendToRecipientModel.listFromJson(customEvent.getJsonObject());

                Fragment fragment = new SendToRecipientSigueMcn();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", sigueSendToRecipientModal);
                bundle.putParcelable("allSigueTransactiondata", allSigueTransactiondata);
                fragment.setArguments(bundle);
                ((SendToRecipientSigueMcn) fragment).setOnProcessTransactionListener(this);
                menuActon(fragment);
            }
            else {
                // Info.response changes only when the body has a non-empty "errorMessage".
                // Otherwise the toast shows its earlier value, and it is reset to null afterwards.
                response = "";
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        }
        else if (customEvent.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }


    /**
     * Adds the child over this fragment and hides it rather than replacing it, so this list's
     * views and data stay alive. Popping the entry, which is named after SendMoneyWithSigue, shows
     * the list again. A null fragment does nothing.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(SendMoneyWithSigue.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()){
            case R.id.print_reciept:
                fragment = new ReceiptNumberWebview();
                // The adapter position selects the transfer whose receiptNumber goes to
                // ReceiptNumberWebview.
                bundle.putString("receiptNumber", mAllTransactionList.get(position).receiptNumber);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
            case R.id.tv_send_money_customer:
                // Sends the request for the tapped transfer, then saves the transfer for the reply
                // handler.
                segueSendToRecipient(mAllTransactionList.get(position));
                allSigueTransactiondata = mAllTransactionList.get(position);


                break;
        }

    }
    public void popUpFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(new DeliveryMethod());
        fragmentTransaction.commit();
        fm.popBackStack();
    }

    public void popUpFragments() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(new ExistingTransactionFragment());
        fragmentTransaction.commit();
        fm.popBackStack();
    }

    @Override
    public void onReceiveTransactionData(final SigueSendToRecipientModel sigueSendToRecipientModel, AllSigueTransactionModel allTransactionList) {
        // Closes the child screen first, then forwards both objects. mListener has to be set
        // through setOnProcessTransactionListener before any child reports back.
        getActivity().getSupportFragmentManager().popBackStack();
      mListener.onReceiveTransactionData(sigueSendToRecipientModel, allTransactionList);
    }
    /**
     * Callback type for handing an existing transfer to another screen;
     * setOnExistingCustomerDataListener stores one.
     */
    public interface OnExistingCustomerDataListener {
        void onReceiveExistingDate(AllSigueTransactionModel allSigueTransactiondata);
    }

    public void setOnExistingCustomerDataListener(final OnExistingCustomerDataListener fragmentListener) {
        this.fragmentCallback = fragmentListener;
    }

    public void setOnProcessTransactionListener(final SendToRecipientSigueMcn.OnProcessTransactionListener fragmentListener) {
        this.mListener = fragmentListener;
    }

    /**
     * Posts the transfer's transactionId, sendingAmount and currencyId. The reply comes back to
     * onEventMainThread under the "GET_RECIPIENT_DETAIL" tokens.
     */
    private void segueSendToRecipient(AllSigueTransactionModel allSigueTransactiondata) {
        Utils.showLoading(getActivity());
        String serviceUrl;
        JSONObject userJsonObject = null;
        userJsonObject = JsonBuilder.sigueSendToRecipient(allSigueTransactiondata.transactionId,allSigueTransactiondata.sendingAmount,allSigueTransactiondata.currencyId);
        serviceUrl = UrlBuilder.sigueSendToRecipient();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, serviceUrl, userJsonObject, "GET_RECIPIENT_DETAIL");
    }
}
