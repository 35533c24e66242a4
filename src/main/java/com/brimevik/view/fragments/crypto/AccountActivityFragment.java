/*
 * Loads and lists the account activity of either the crypto portfolio (selectedType 1) or the
 * metal portfolio (any other value). onCreateView reads the type from the arguments set by
 * newInstance, prepares the list and fires a GET request tagged "ACCOUNT_ACTIVITY" or
 * "ACCOUNT_ACTIVITY_METAL". The reply arrives as a CustomEvent on the EventBus, which the fragment
 * is registered with only between onStart and onStop. onEventMainThread maps either kind of reply
 * into CryptoActivity rows so one adapter can show both, or puts the server's error text into the
 * nodata view.
 */
package com.brimevik.view.fragments.crypto;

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
import com.brimevik.model.CryptoActivity;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentRecentActivity;
import com.brimevik.model.ModelManager;
import com.brimevik.model.metal.OrderHistory;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ActivitiyListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The whole account activity of the crypto (selectedType 1) or metal portfolio.
 */
public class AccountActivityFragment extends Fragment {
    /**
     * Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String SELECTED_TYPE = "selectedType";
    private Activity activity;
    /**
     * 1 selects the crypto request; stays 0, and so the metal request, when no arguments were set.
     */
    private int selectedType;
    private MyTextView nodata;
    private RecyclerView activityView;

    /**
     * Builds the fragment through its arguments bundle, which the framework restores when it
     * re-creates the fragment, so selectedType survives that.
     */
    public static Fragment newInstance(int selectedType) {
        AccountActivityFragment fragment = new AccountActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_TYPE, selectedType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        if (getArguments() != null) {
            selectedType = getArguments().getInt(SELECTED_TYPE);
        }
        View view = inflater.inflate(R.layout.fragment_account_activity, container, false);
        nodata = view.findViewById(R.id.nodata);
        activityView = view.findViewById(R.id.activity_list);
        activityView.setHasFixedSize(true);
        activityView.setLayoutManager(new LinearLayoutManager(getContext()));
        getActivityList();
        return view;
    }

    /**
     * The tag in the last argument is matched by onEventMainThread with " True" or " False" after
     * it; a loading indicator stays up until one of those tokens arrives.
     */
    private void getActivityList() {
        Utils.showLoading(activity);
        if (selectedType == 1) {
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.getRecentActivities(), null, "ACCOUNT_ACTIVITY");
        } else {
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.getMetalsOrderHistory(), null, "ACCOUNT_ACTIVITY_METAL");
        }
    }

    public void onEventMainThread(CustomEvent event) {
        // Whole-token comparison (case ignored), so the metal token never counts as crypto even
        // though it starts with the same text.
        boolean crypto = event.getToken().equalsIgnoreCase("ACCOUNT_ACTIVITY True");
        boolean metal = event.getToken().equalsIgnoreCase("ACCOUNT_ACTIVITY_METAL True");
        if (crypto || metal) {
            Utils.dismissLoading(activity);
            ArrayList<CryptoActivity> activityList = new ArrayList<>();
            // A missing or non-boolean "success" field leaves this false, sending the reply to the
            // error branch.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Crypto rows: the volume is turned into text and every row gets the same drawable.
            if (success && crypto) {
                ArrayList<InvestmentRecentActivity> list = InvestmentRecentActivity.listFromJson(event.getJsonObject());
                if (list != null) {
                    for (InvestmentRecentActivity item : list) {
                        activityList.add(new CryptoActivity(item.getDate(), String.valueOf(item.getVolume()), item.getDisplayPrice(), item.getTradeType(), item.getDescription(), item.getCurrencySymbol(), R.drawable.bought, item.getCurrentStatus(), item.getTransactionFee(), item.getTotalCost(), item.getTransactionSource()));
                    }
                }
            } else if (success) {
                ArrayList<OrderHistory> list = OrderHistory.listFromJson(event.getJsonObject());
                if (list != null) {
                    for (OrderHistory item : list) {
                        // Metal orders carry no currency symbol, so "" goes in that slot; metal
                        // cost and order total fill the price and total columns.
                        activityList.add(new CryptoActivity(item.getOrderDate(), String.valueOf(item.getMetalQuantity()), item.getMetalCost(), item.getOrderType(), item.getOrderDesc(), "", R.drawable.bought, item.getOrderStatus(), item.getTransactionFee(), item.getOrderTotal(), item.getTransactionSource()));
                    }
                }
            } else {
                try {
                    // The error text passes through the static Info.response and is cleared below
                    // so it does not linger for other screens.
                    Info.response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // A missing or empty message keeps the nodata text from the layout.
                if (Info.response != null && !Info.response.equalsIgnoreCase("")) {
                    nodata.setText(Info.response);
                }
                Info.response = null;
            }
            // No rows, whether from an empty list or a failed reply, shows nodata and hides the
            // list; otherwise a new adapter is set for each reply.
            if (activityList.size() == 0) {
                nodata.setVisibility(View.VISIBLE);
                activityView.setVisibility(View.GONE);
            } else {
                nodata.setVisibility(View.GONE);
                activityView.setVisibility(View.VISIBLE);
                activityView.setAdapter(new ActivitiyListAdapter(getContext(), activityList, "1"));
            }
        } else if (event.getToken().equalsIgnoreCase("ACCOUNT_ACTIVITY False") || event.getToken().equalsIgnoreCase("ACCOUNT_ACTIVITY_METAL False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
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
}
