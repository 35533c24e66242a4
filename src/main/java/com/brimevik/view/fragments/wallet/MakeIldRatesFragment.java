/*
 * Shows the call-rate history for a country whose name comes from the fragment arguments under
 * "countryName". Once the activity is created, initView sends the "Header" local broadcast, sets
 * up the header, and requests rates if arguments are present. Responses arrive through EventBus as
 * CustomEvent tokens "RATES_HISTORY True" or "RATES_HISTORY False" while the fragment is started.
 * A successful response fills the RecyclerView, and a failure shows the no-data view.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.MakeildratesfragmentBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.RatesHistoryModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MakeIldratesAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

public class MakeIldRatesFragment extends Fragment implements View.OnClickListener {
    /**
     * Replaced as a whole by each successful response.
     */
    private ArrayList<RatesHistoryModel>  historyListModel = new ArrayList<>();
    private MakeildratesfragmentBinding binding;
    private Activity activity;
    /**
     * Stays empty until arguments supply it, and is then passed to UrlBuilder.getRates.
     */
    String countryName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MakeildratesfragmentBinding.inflate(inflater, container, false);
        // The activity is cached here because initView and the response handlers use it later.
        activity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs only after the view exists, because it works through binding.
        initView();
    }

    private void initView() {
        // get header
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(),0);

        Bundle bun = this.getArguments();
        // Without arguments no request is sent, so the list stays empty and the no-data view is
        // not shown either.
        if (bun != null) {
            countryName = bun.getString("countryName");
            getRatesHistory();
        }
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_MAKE_ILD_CALL_SMALL));

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register((Object) this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister((Object) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister((Object) this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onEventMainThread(CustomEvent customEvents) {
        if (customEvents.getToken().equalsIgnoreCase(
                "RATES_HISTORY" + " True")) {
            // handle response
            boolean isSuccess = false;
            try {
                // If "success" is missing or not a boolean, the response is treated as a failure.
                isSuccess = customEvents.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                historyListModel = RatesHistoryModel.listFromJson(customEvents.getJsonObject());
                // Each success builds a fresh adapter over the parsed list.
                MakeIldratesAdapter adapter = new MakeIldratesAdapter(getActivity(), historyListModel);

                binding.rvRatesHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rvRatesHistory.setAdapter(adapter);
            } else {
                // get error message
                String Message = "";
                try {
                    Message = customEvents.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {
                    // nothing in errormessage
                }
                // On failure the error text is only stored in Info.response, and the list is
                // hidden in favour of the no-data view.
                Info.response = Message;
                binding.nodataFound.setVisibility(View.VISIBLE);
                binding.rvRatesHistory.setVisibility(View.GONE);
            }
            Utils.dismissLoading(activity);
        } else if (customEvents.getToken().equalsIgnoreCase(
                "RATES_HISTORY" + " False")) {
            Utils.showMessage(activity, customEvents.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private void getRatesHistory() {
        // The loading indicator shown here is dismissed in both response branches.
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRates(countryName);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "RATES_HISTORY");
    }
}
