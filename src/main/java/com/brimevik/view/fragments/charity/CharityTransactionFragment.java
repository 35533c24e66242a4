/*
 * Lists the user's charity transaction history. onActivityCreated sets the header and the
 * remaining balance, then getCharityHistory shows a loading indicator and sends a GET through the
 * common service call manager, tagged "CHARITY_HISTORY". The reply arrives as an EventBus
 * CustomEvent in onEventMainThread, which receives events only while the fragment is registered
 * between onStart and onStop. A successful reply fills the RecyclerView with a new adapter that
 * calls back into getItem. getItem opens a CharityTransactionDetailFragment for the tapped row.
 */
package com.brimevik.view.fragments.charity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.CharityTransactionBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.charity.CharityTransactionHistoryModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.charity.adapter.CharityTransactionHistoryAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

public class CharityTransactionFragment extends Fragment implements View.OnClickListener, OnItemSelection {
    private CharityTransactionBinding binding;
    private Activity activity;
    private ArrayList<CharityTransactionHistoryModel> historyListModel = new ArrayList<>();
    MyTextView nodataFoundl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CharityTransactionBinding.inflate(inflater, container, false);
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getCharityHistory();
    }

    private void initView() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.CHARITY_TRANSACTION_HISTORY), true));

        // Both branches show Info.availableBalance with a leading space, e.g. "120.00" becomes "
        // 120.00".
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            binding.remainingAmount.setText(" " + Info.availableBalance);
        } else {
            binding.remainingAmount.setText(" " + Info.availableBalance);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Tokens are compared ignoring case. "CHARITY_HISTORY True" means a reply body arrived, and
     * its "success" flag then picks the branch. "CHARITY_HISTORY False" carries an error message
     * instead. Any other token is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("CHARITY_HISTORY True")) {
            // A missing or non-boolean "success" throws JSONException, which is swallowed, so
            // success stays false and the error branch runs.
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The parsed list replaces the previous one, and a fresh adapter and layout
                // manager are set each time; passing this makes getItem the row-tap callback.
                historyListModel = CharityTransactionHistoryModel.listFromJson(customEvent.getJsonObject());
                CharityTransactionHistoryAdapter historyAdapter = new CharityTransactionHistoryAdapter(getActivity(), historyListModel, this);
                binding.rvCharityHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rvCharityHistory.setAdapter(historyAdapter);
            } else {
                // errorMessage stays empty if the body has no "errorMessage". It is stored in
                // Info.response rather than shown; the user sees the no-data view and the list is
                // hidden.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                binding.nodataFound.setVisibility(View.VISIBLE);
                binding.rvCharityHistory.setVisibility(View.GONE);
            }
            // The loading indicator is dismissed on both the success and the error branch of the
            // True token.
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CHARITY_HISTORY False")) {
            // For the False token, the list and the no-data view are left as they were, and only a
            // message is shown.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    private void getCharityHistory() {
        Utils.showLoading(getActivity());
        // The request is a GET with a null body. The tag passed last is the prefix that
        // onEventMainThread matches.
        String getCharityHistoryUrl = UrlBuilder.getCharityTransactionHistory("30");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET
                , getCharityHistoryUrl, null, "CHARITY_HISTORY");
    }

    @Override
    public <T> void getItem(T data) {
        // Only CharityTransactionHistoryModel items open a detail screen; any other type is
        // ignored.
        if (data instanceof CharityTransactionHistoryModel) {
            CharityTransactionHistoryModel transactionHistoryModel = (CharityTransactionHistoryModel) data;
            CharityTransactionDetailFragment charityDetailFragment = new CharityTransactionDetailFragment();
            Bundle bundle = new Bundle();
            // The key "transactionData" must match the key CharityTransactionDetailFragment reads
            // with getParcelable.
            bundle.putParcelable("transactionData", transactionHistoryModel);
            charityDetailFragment.setArguments(bundle);
            menuActon(charityDetailFragment);
        }
    }

    /**
     * A null fragment returns early. Otherwise the activity's frame_container is replaced and the
     * change is added to the back stack under the simple class name, so Back returns to this list.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();

    }
}
