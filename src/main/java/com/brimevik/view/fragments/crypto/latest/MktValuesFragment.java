/*
 * Fetches the currencies traded on the channel and shows them as cards with their prices.
 * onCreateView binds the adapter to cryptoList and then sends a GET tagged "MKT_VALUES".
 * onEventMainThread, reached through the EventBus while the fragment is started, refills that same
 * list in place and notifies the adapter. On a failed reply it shows the server's error text
 * instead.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.CryptoCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Market values tab of the crypto portfolio: the currencies the channel trades, with their prices.
 */
public class MktValuesFragment extends Fragment {
    private Activity activity;
    private MyTextView nodata;
    private RecyclerView mktList;
    private CryptoCardAdapter adapter;
    /**
     * Handed to the adapter once and never replaced, only cleared and refilled, so the adapter
     * always reads current data.
     */
    private final ArrayList<CryptoCurrency> cryptoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_mkt_values, container, false);
        nodata = view.findViewById(R.id.nodata);
        mktList = view.findViewById(R.id.mkt_values_list);
        mktList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Empty click handler: the cards do nothing when tapped on this screen.
        adapter = new CryptoCardAdapter(getContext(), (v, position) -> {
        }, cryptoList);
        mktList.setAdapter(adapter);
        getMarketValues();
        return view;
    }

    private void getMarketValues() {
        Utils.showLoading(activity);
        // The reply comes back as "MKT_VALUES True" or "MKT_VALUES False" on the event bus.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.getCurrencyTypesByChannel(), null, "MKT_VALUES");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("MKT_VALUES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves false and leads to the error branch.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Cleared before either branch, so a repeated reply does not duplicate cards and a
            // failed one empties them.
            cryptoList.clear();
            if (success) {
                ArrayList<InvestmentCurrencyType> list = InvestmentCurrencyType.listFromJson(event.getJsonObject());
                if (list != null) {
                    for (InvestmentCurrencyType item : list) {
                        String name = item.getCurrencyName();
                        // Columns the reply does not supply get fixed 0, "" and 0.0; the id is
                        // also passed as text. A case-insensitive match on the currency name picks
                        // one of two icons.
                        cryptoList.add(new CryptoCurrency(item.getCurrencyId(), name, item.getCurrencySymbol(), item.getCurrentTotalValue(), 0, item.getPrice(),
                                "", 0.0, name.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money, String.valueOf(item.getCurrencyId())));
                    }
                }
            } else {
                try {
                    // The error text replaces the nodata text, which becomes visible below because
                    // the list is now empty.
                    nodata.setText(event.getJsonObject().getString("errorMessage"));
                } catch (JSONException e) {
                }
            }
            adapter.notifyDataSetChanged();
            // nodata is shown exactly when no cards remain.
            nodata.setVisibility(cryptoList.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (event.getToken().equalsIgnoreCase("MKT_VALUES False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so replies that arrive between onStop and onStart are not
        // handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
