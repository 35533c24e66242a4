/*
 * Shows the details of one charity transaction, passed in as the Parcelable argument
 * "transactionData". initView runs from onActivityCreated, once the binding exists. It sends a
 * "Header" local broadcast, sets the page header and title, then copies the transaction's fields
 * into the text views.
 */
package com.brimevik.view.fragments.charity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.databinding.CharityTransactionDetailBinding;
import com.brimevik.model.charity.CharityTransactionHistoryModel;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import java.util.ArrayList;

public class CharityTransactionDetailFragment extends Fragment implements View.OnClickListener {
    private CharityTransactionDetailBinding binding;
    private Activity activity;
    private ArrayList<CharityTransactionHistoryModel> historyListModel = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CharityTransactionDetailBinding.inflate(inflater, container, false);
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // LocalBroadcastManager delivers this intent only to receivers registered in the same app
        // process.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.CHARITY_TRANSACTION), true));

        Bundle bundle = getArguments();
        CharityTransactionHistoryModel transaction;
        // If the bundle lacks "transactionData", getParcelable returns null and the first field
        // access throws. The exception is caught below and only printed, so any views not yet
        // filled keep their inflated text.
        try{
            if(bundle!=null) {
                transaction = bundle.getParcelable("transactionData");
                // The name field shows the transaction's charityId.
                binding.transactionName.setText(transaction.charityId);
                binding.transactionDescription.setText(transaction.description);
                // The amount is wrapped in parentheses, e.g. displayDeposit "10.00" shows
                // "(10.00)".
                binding.transactionAmount.setText("("+transaction.displayDeposit+")");
                binding.transactionFrom.setText(transaction.fromName);
                binding.transactionDate.setText(transaction.date);
                // The tax ID number is inserted into the IDS_CHARITY_TAX_NUMBER string resource
                // with String.format.
                binding.transactionTax.setText(String.format(getString(R.string.IDS_CHARITY_TAX_NUMBER), transaction.taxIDNumber));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so any click delivered here has no effect.
        switch (v.getId()) {

        }
    }

}
