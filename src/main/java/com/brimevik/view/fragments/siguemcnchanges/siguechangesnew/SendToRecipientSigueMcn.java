/*
 * Shows a summary of a Sigue transfer and lets the user go back, return the data to a listener,
 * open the sender/recipient form or view a receipt. The view binding is inflated in onCreateView,
 * and initView runs later from onActivityCreated. initView reads two parcelables from the
 * arguments: a quote whose first supplier entry fills the fee and amount views, and an existing
 * transaction record that fills the recipient, date and status views. onClick either pops the back
 * stack or stacks a new fragment over this one through menuActon, passing the same models on in a
 * reused Bundle.
 */
package com.brimevik.view.fragments.siguemcnchanges.siguechangesnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.databinding.SendToRecipientSigueMcnBinding;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.SigueSendToRecipientModel;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.siguemcnchanges.AddSenderRecipientFragment;
import com.brimevik.view.fragments.siguemcnchanges.SendMoneyWithSigue;
import com.brimevik.view.fragments.wallet.sendmoney.ReceiptNumberWebview;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SendToRecipientSigueMcn extends Fragment implements View.OnClickListener {

    /**
     * Set through setOnProcessTransactionListener and called only when btnSendTorecipient is
     * tapped, so it must be set before that tap.
     */
    private OnProcessTransactionListener mListener;
    SendToRecipientSigueMcnBinding mBinding;
    /**
     * One Bundle is reused by both the proceed and print branches, so keys put by one tap stay in
     * it and go to the next fragment too.
     */
    Bundle bundle = new Bundle();
    SigueSendToRecipientModel mModel;
    AllSigueTransactionModel allSigueTransactiondata;
    Fragment fragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here is what initView reads in onActivityCreated, so every view
        // lookup there depends on this having run first.
        mBinding = SendToRecipientSigueMcnBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // The "Header" broadcast goes through LocalBroadcastManager, so only receivers registered
        // in this app process get the "message" extra.
        Intent intent = new Intent("Header");
        // Adding some data
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 5);
        mBinding.header.pageTitle.setVisibility(View.VISIBLE);
        mBinding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        Bundle bundle = getArguments();
        // Without arguments no data is shown and no click listeners are attached, so none of the
        // buttons respond.
        if (null != bundle) {
            /* Set data */
            mModel = bundle.getParcelable("data");
            allSigueTransactiondata = bundle.getParcelable("allSigueTransactiondata");
            ChannelColor.dynamicBackgroundResource(mBinding.btnBack, getActivity());
            ChannelColor.dynamicBackgroundResource(mBinding.btnSendTorecipient, getActivity());
            ChannelColor.dynamicBackgroundResource(mBinding.proceedTransfer, getActivity());
            // TextUtils.isEmpty is true for both null and "", so a missing balance shows as "
            // 0.00" after the label.
            if (TextUtils.isEmpty(Info.availableBalance))
                mBinding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " 0.00");
            else
                mBinding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + Info.availableBalance);
            // Both fill methods read the models directly, so a missing "data" or
            // "allSigueTransactiondata" key leaves a null model that they then dereference.
            onReceiveExistingData();
            choosePayment();
            setOnclickListener();
        }
    }

    private void setOnclickListener() {
        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnSendTorecipient.setOnClickListener(this);
        mBinding.proceedTransfer.setOnClickListener(this);
        mBinding.printReciept.setOnClickListener(this);
    }

    /**
     * It represents payment process to show all the
     * details user entered
     **/
    public void choosePayment() {
        // Only supplier index 0 is read; the network label changes only when agent is non-null and
        // otherwise keeps its layout text.
        if (mModel.supplier.get(0).addtionalInfo.agent != null) {
            mBinding.paymentNetwork.setText(mModel.supplier.get(0).addtionalInfo.agentName);
        }
        // "#.00" always gives two decimals but drops a zero integer part: 12.5 becomes "12.50" and
        // 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        mBinding.paymentMethod.setText("(" + mModel.supplier.get(0).addtionalInfo.paymentMethod + ")");
        String tranferamount = df.format(mModel.supplier.get(0).channelMaxAmount);
        mBinding.tranferAmount.setText("$" + tranferamount + " USD");

        String transferFee = df.format(mModel.supplier.get(0).transactionFee);
        mBinding.transferFee.setText("$" + transferFee + " USD");

        String totalcost = df.format(mModel.supplier.get(0).totalCost);
        mBinding.totalCost.setText("$" + totalcost + " USD");
        mBinding.currency.setText(mModel.supplier.get(0).transferInCurrency);
        // Unlike the fields above, transferAmount is shown as is, without the two-decimal format.
        mBinding.receivers.setText(mModel.transferAmount + " USD");
    }

    public void onReceiveExistingData() {
        mBinding.recipientName.setText(allSigueTransactiondata.receiverName);
        mBinding.delivery.setText(allSigueTransactiondata.paymethodName);
        mBinding.transactionNumber.setText(allSigueTransactiondata.transactionId);
        try {
            String dateStr = allSigueTransactiondata.createdDate;
            // The input pattern accepts one- or two-digit month and day; the output uses the
            // abbreviated month name for the default locale and a two-digit day.
            SimpleDateFormat curFormater = new SimpleDateFormat("M/d/yyyy");
            Date dateObj = curFormater.parse(dateStr);
            DateFormat convertedDate = new SimpleDateFormat("MMM dd, yyyy");
            mBinding.transactionDate.setText(String.valueOf(convertedDate.format(dateObj)));
        } catch (Exception exception) {
            mBinding.transactionDate.setText(allSigueTransactiondata.createdDate);
            exception.printStackTrace();
        }
        mBinding.newTransferAmount.setText(allSigueTransactiondata.sendingAmount);

        mBinding.recipientCurrency.setText(allSigueTransactiondata.destinationCurrency);
        mBinding.transactionStatus.setText(allSigueTransactiondata.status);
        // Two lines: the dollar total, then the destination currency code and amount.
        mBinding.sendingCurrency.setText("$" + allSigueTransactiondata.totalAmount + "\n" + allSigueTransactiondata.destinationCurrency + " " + allSigueTransactiondata.destinationAmount);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btnSendTorecipient:
                // The back stack is popped first, then both models are handed to the listener.
                getActivity().getSupportFragmentManager().popBackStack();
                mListener.onReceiveTransactionData(mModel, allSigueTransactiondata);
                break;
            case R.id.proceedTransfer:
                // The form receives the transaction under "transactionData" and the quote under
                // "data".
                fragment = new AddSenderRecipientFragment();
                bundle.putParcelable("transactionData", allSigueTransactiondata);
                bundle.putParcelable("data", mModel);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
            case R.id.print_reciept:
                fragment = new ReceiptNumberWebview();
                bundle.putString("receiptNumber", allSigueTransactiondata.receiptNumber);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
        }

    }

    /**
     * Adds the new fragment on top of frame_container and hides this one instead of replacing it.
     * The back-stack entry means Back removes the new fragment and shows this one again in its
     * current state.
     */
    private void menuActon(Fragment menuFragment) {
        if (menuFragment == null)
            return;
        FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
        fragTransaction.add(R.id.frame_container, menuFragment);
        fragTransaction.hide(this);
        fragTransaction.addToBackStack(SendMoneyWithSigue.class.getName());
        fragTransaction.commit();
    }

    public void setOnProcessTransactionListener(OnProcessTransactionListener mListener){
        this.mListener=mListener;
    }

    /**
     * Callback that hands the quote and the transaction record back to the code that created this
     * fragment.
     */
    public interface OnProcessTransactionListener {
        void onReceiveTransactionData(SigueSendToRecipientModel sigueSendToRecipientModel, AllSigueTransactionModel allSigueTransactiondata);
    }
}
