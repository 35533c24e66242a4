/*
 * Shows the payout locations available for a transfer and narrows them by agent name as the user
 * types. initView sets the header and available balance, reads the cityName argument and asks for
 * the locations with a POST tagged "GET_LOCATION_LIST". It builds the request body from values
 * held in Info. The reply comes back through EventBus to onEventMainThread, which builds the
 * adapter and keeps the full list in segueBankLists. filter() scans that full list on every text
 * change and gives the adapter the matches.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.PaymentLocationSigueBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SegueBankList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.siguemcnchanges.adapter.PaymentLocationListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethod_Sigue extends Fragment implements View.OnClickListener, OnItemSelection {
    private PaymentLocationSigueBinding binding;
    PaymentLocationListAdapter paymentLocationListAdapter;
    /**
     * The full, unfiltered location list; filter always scans this list, so deleting typed
     * characters brings back results that were hidden.
     */
    ArrayList<SegueBankList.Datum> segueBankLists = new ArrayList<>();
    /**
     * Sent as the city field of the location request; null if the "cityName" argument is missing.
     */
    String cityName = "";


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = PaymentLocationSigueBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Sets no arguments, so a fragment made this way sends an empty cityName unless the caller
     * adds arguments.
     */
    public static PaymentMethod_Sigue newInstance() {

        return new PaymentMethod_Sigue();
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
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));
        // TextUtils.isEmpty covers both null and "", and either one shows "0.00".
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " 0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }
        binding.etSearchLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke filters the list again from the full
                // list.
                filter(editable.toString());


            }
        });
        Bundle extraData = getArguments();
        if (extraData != null) {
            cityName = extraData.getString("cityName");
        }
        // Must come after cityName is read, because cityName goes into the request body.
        getLocationList();
        setOnClickListener();

    }

    @Override
    public void onClick(final View v) {
        v.getId();
    }

    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replaces the current content and tags the entry with the new fragment's simple class
        // name, which also names the back stack entry.
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, so AppData is told whether this screen is in the
        // foreground.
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
        // Registered only while started; GET_LOCATION_LIST replies arriving after onStop are not
        // handled here.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_LOCATION_LIST True")) {
            // Dismissed before parsing, so the indicator closes whatever the reply holds.
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                SegueBankList segueBankList = SegueBankList.fromJson(customEvent.getJsonObject());
                // With a null or empty list no adapter is created, so the RecyclerView stays empty
                // and filter returns before updating anything.
                if (segueBankList != null && segueBankList.data.size() > 0) {
                    paymentLocationListAdapter = new PaymentLocationListAdapter(getActivity(), segueBankList.data, this);
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    binding.rvLocation.setLayoutManager(layoutManager);
                    // Points at the same list object that was passed to the adapter above.
                    segueBankLists = segueBankList.data;
                    binding.rvLocation.setAdapter(paymentLocationListAdapter);
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_LOCATION_LIST False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
    }


    @Override
    public <T> void getItem(final T item) {

    }

    void filter(String text) {
        // A case-insensitive substring match on addtionalInfo.agentName. Typing "ban" keeps
        // "Central Bank" and drops "City Agent", and empty text keeps every location.
        ArrayList<SegueBankList.Datum> temp = new ArrayList();
        for (SegueBankList.Datum d : segueBankLists) {
            if (d.addtionalInfo.agentName.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        // The adapter exists only once a non-empty location list has arrived
        if (paymentLocationListAdapter == null) {
            return;
        }
        //update recyclerview
        paymentLocationListAdapter.updateList(temp);
    }

    private void getLocationList() {

        try {
            Utils.showLoading(getActivity());
            JSONObject userJsonObject = null;
            String serviceUrl;
            // The request is built from the country, amount, currency id and name saved in Info,
            // plus cityName and the fixed values "" and "2".
            userJsonObject = JsonBuilder.BankSigues(Info.countryIDsigue, Info.amountSigue, Info.currencyIDsigue, Info.currencyNamesigue, cityName, "", "2");

            serviceUrl = UrlBuilder.getSigueBanks();

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, serviceUrl, userJsonObject, "GET_LOCATION_LIST");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setOnClickListener() {

    }
}
