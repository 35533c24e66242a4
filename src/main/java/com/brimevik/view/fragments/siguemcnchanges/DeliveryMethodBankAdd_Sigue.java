/*
 * Shows the bank delivery-method screen: a header with its title and the user's available balance.
 * It makes no requests, attaches no click listeners, and ignores any item passed to getItem, so
 * nothing here changes after initView.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.databinding.DeliverymethodbankSigueBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

public class DeliveryMethodBankAdd_Sigue extends Fragment implements View.OnClickListener, OnItemSelection
 {
    private DeliverymethodbankSigueBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DeliverymethodbankSigueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static DeliveryMethodBankAdd_Sigue newInstance() {
        return new DeliveryMethodBankAdd_Sigue();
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

    /**
     * Runs from onActivityCreated, after onCreateView has set binding.
     */
    private void initView() {
        Intent loginSuccess = new Intent("Header");
        loginSuccess.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginSuccess);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));

        // The balance reads "0.00" when Info.availableBalance is null or empty.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + "0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }
        setOnClickListener();
    }

    /**
     * No listeners are attached here, so none of this screen's views call onClick.
     */
    private void setOnClickListener() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Every item passed to this method is ignored.
     */
    @Override
    public <T> void getItem(T t) {
    }
}
