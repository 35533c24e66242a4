/*
 * Shows a pay-bill page and, when the view is created, requests both the transaction list and the
 * transaction interval from the server. Replies arrive in onEventMainThread while the fragment is
 * started. That handler calls dismissLoading for any token and does not read the reply.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

public class CancelTransactionFragment extends Fragment {

    private Activity activity;
    private View rootView;
    private MyTextView pageTitle;
    private RecyclerView transactionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();

        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        rootView = inflater.inflate(R.layout.fragment_cancel_transaction, container, false);

        // Must run before pageTitle is used on the next line, because initViews assigns it.
        initViews();

        pageTitle.setText(activity.getString(R.string.IDS_PAY_BILL));

        Constants.setHeaderContent(getActivity(), rootView, 9);

        // Offline, only an alert is shown and neither request is sent.
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);
        } else {

            // Each request calls showLoading. The first reply to arrive calls dismissLoading, even
            // while the other request is still outstanding.
            getAllTransactionDetail();
            getTransactionInterval();
        }

        return rootView;
    }


    private void initViews() {
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        transactionList = (RecyclerView) rootView.findViewById(R.id.transactionRecyclerView);
    }

    public void getTransactionInterval() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getTransactionInterval();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_TRANSACTION_INTERVAL");
    }

    public void getAllTransactionDetail() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getAllTransactionDetails("5");

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_ALL_TRANSACTION_DETAILS");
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

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so replies arriving while the fragment is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles every CustomEvent it receives the same way, whatever its token or body.
     */
    public void onEventMainThread(CustomEvent event) {
        Utils.dismissLoading(activity);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
