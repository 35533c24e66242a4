/*
 * Shows the metals traded on the channel as a horizontal menu, along with the buy and sell price
 * of the chosen one. onCreateView sends a GET tagged "MKT_VALUES_METAL". The EventBus reply fills
 * the menu, marks and shows the first metal. The fragment passes itself to MetalsMenuAdapter as
 * the OnItemSelection, so menu taps come back through getItem and redraw the three labels via
 * showMetal.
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
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.metal.MetalType;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsMenuAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Market values tab of the metal portfolio: a menu of the metals the channel trades and the buy and
 * sell price of the chosen one.
 */
public class MktValuesMetalFragment extends Fragment implements OnItemSelection {
    private Activity activity;
    /**
     * Labels for the chosen metal's name, buy price and sell price, filled only by showMetal.
     */
    private MyTextView metalName, metalPrice, metalBidPrice;
    private MetalsMenuAdapter menuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_mkt_values_metal, container, false);
        metalName = view.findViewById(R.id.metal_name);
        metalPrice = view.findViewById(R.id.metal_price);
        metalBidPrice = view.findViewById(R.id.metal_bid_price);
        RecyclerView menuList = view.findViewById(R.id.metal_menu_list);
        menuList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Starts empty; setListData fills it once the reply arrives.
        menuAdapter = new MetalsMenuAdapter(getContext(), this, new ArrayList<MetalType>());
        menuList.setAdapter(menuAdapter);
        getMetalValues();
        return view;
    }

    private void getMetalValues() {
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.getMetalTypesByChannel(), null, "MKT_VALUES_METAL");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("MKT_VALUES_METAL True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" counts as failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<MetalType> list = MetalType.listFromJson(event.getJsonObject());
                // A null or empty list leaves the menu empty and the labels as laid out.
                if (list != null && list.size() > 0) {
                    // The first metal is marked before it goes to the adapter, so the highlighted
                    // item matches the one shown; for a reply [A, B], A is marked and its prices
                    // are displayed.
                    list.get(0).setSelected(true);
                    menuAdapter.setListData(list);
                    showMetal(list.get(0));
                }
            } else {
                try {
                    // This screen has no empty-state view, so the server's error text is shown as
                    // a message.
                    Utils.showMessage(activity, event.getJsonObject().getString("errorMessage"));
                } catch (JSONException e) {
                }
            }
        } else if (event.getToken().equalsIgnoreCase("MKT_VALUES_METAL False")) {
            // Request-level failure: message only, and the menu and labels keep their current
            // content.
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    /**
     * The buy label uses the price and the sell label uses the bid price, for example "<Buy>:
     * 10.5" with the localized word.
     */
    private void showMetal(MetalType metalType) {
        metalName.setText(metalType.getCurrencyName());
        metalPrice.setText(activity.getString(R.string.IDS_BUY) + ": " + metalType.getPrice());
        metalBidPrice.setText(activity.getString(R.string.IDS_SELL) + ": " + metalType.getBidPrice());
    }

    /**
     * The interface is generic, so any item that is not a MetalType is ignored.
     */
    @Override
    public <T> void getItem(T item) {
        if (item instanceof MetalType) {
            showMetal((MetalType) item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; the reply must arrive in that window to be handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
