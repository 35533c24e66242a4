/*
 * Shows the user's holdings, recent activity and unsettled orders inside a parent
 * CryptoPortfolioFragment, in crypto mode when the parent's selectedType is 1 and in metals mode
 * otherwise. Each fetch hands a token to the shared service call manager, and onEventMainThread
 * matches responses by that token plus the suffix " True" and fills the matching list. A local
 * broadcast on "TotalPortFolioValue" supplies the total value string. That value and the activity
 * list together decide whether the buy button and a zero total appear, and the two checks mirror
 * each other so the order of arrival does not matter. Item taps and header clicks go out as
 * "SwitchViewTAB" local broadcasts. Pending-order cancellation runs from the adapter callback to a
 * confirm dialog, a POST request and a response that rebuilds the whole portfolio screen.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoActivity;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentRecentActivity;
import com.brimevik.model.ModelManager;
import com.brimevik.model.MyPortfolio;
import com.brimevik.model.PendingOrder;
import com.brimevik.model.PendingOrderActivity;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.metal.OrderHistory;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ActivitiyListAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MyPortfolioAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.MyPortfolioMetalAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.PortfolioPendingOrderAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header views, the cancel callback for the pending-order
 * adapter and the selection callback for both portfolio adapters. The EventBus handler and the
 * broadcast receiver share totalValue and activityList.
 */
public class MyPortfolioFragment extends Fragment implements View.OnClickListener, PortfolioPendingOrderAdapter.OnPendingOrderCancel, OnItemSelection {
    private RecyclerView listPortfolio;
    private MyPortfolioAdapter myPortfolioAdapter;
    private MyPortfolioMetalAdapter myPortfolioMetalsAdapter;

    private RecyclerView listActivity, listPending;
    private PortfolioPendingOrderAdapter portfolioPendingOrderAdapter;
    private MyTextView mTotalValue;
    private RelativeLayout mPendingOrderLayout;
    private RelativeLayout mRecentActivityTitle;
    private MyButton mBuyNowButton;
    private LinearLayout mLayout;

    private View rootView;
    /**
     * Replaced with a new list on every activity response and stays null until the first one
     * arrives, which the balance receiver checks before showing the buy button.
     */
    private ArrayList<CryptoActivity> activityList;

    /**
     * Set by onCancelOrder and read later by the dialog's yes button, so a click uses whatever
     * values the most recent onCancelOrder stored.
     */
    Integer id;
    Integer cryId;
    private LinearLayout llCrypto;
    /**
     * Starts empty so the zero-value checks fail until the balance broadcast has delivered a real
     * total.
     */
    private String totalValue = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The false flag leaves attaching the view to the fragment manager; the view is kept so
        // later lookups can use it.
        rootView = inflater.inflate(R.layout.fragment_my_portfolio, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here because initView looks views up through getView, which is only available
        // once onCreateView has returned.
        initView();
        // The cast requires the parent to be a CryptoPortfolioFragment; selectedType 1 selects the
        // crypto requests and any other value selects the metal requests.
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            getPortFolioList();
            getActivityList();
        } else {
            getPortFolioListMetal();
            getActivityListMetal();
        }

        // Unsettled orders are fetched in both modes.
        getUnSetteledOrders();
        setOnClickListener();
    }

    private void setOnClickListener() {
        // Switches the parent to the "Buy / Sell" tab by title and then selects the tab at index
        // 2. getTabAt returns null when there is no such tab, and the catch absorbs the resulting
        // exception so the title switch still stands.
        mBuyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CryptoPortfolioFragment) getParentFragment()).SwitchTab("Buy / Sell");
                try {
                    ((CryptoPortfolioFragment) getParentFragment()).tab_portfolio.getTabAt(2).select();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Responses for this fragment's tokens reach onEventMainThread only between onStart and
        // onStop; events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so each created view holds exactly one
        // registration of the balance receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPortfolioBalanceReceiver);
    }

    private void initView() {
        // Registered before any request goes out, so a total sent while the lists load is still
        // caught.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPortfolioBalanceReceiver, new IntentFilter("TotalPortFolioValue"));

        /*** Portfolio list ***/
        listPortfolio = (RecyclerView) getView().findViewById(R.id.portfolio_list);
        mTotalValue = (MyTextView) getView().findViewById(R.id.crypto_totalvalue);
        mBuyNowButton = (MyButton) getView().findViewById(R.id.buyNowButton);
        ChannelColor.dynamicBackgroundResource(mBuyNowButton, getActivity());
        // Kept hidden until an empty activity list or a zero total makes it visible.
        mBuyNowButton.setVisibility(View.GONE);


        mLayout = (LinearLayout) getView().findViewById(R.id.layout);
        // Shown only once the activity response contains at least one entry.
        mLayout.setVisibility(View.GONE);

        llCrypto = (LinearLayout) getView().findViewById(R.id.ll_crypto);
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            llCrypto.setVisibility(View.VISIBLE);
        } else llCrypto.setVisibility(View.GONE);

        mPendingOrderLayout = (RelativeLayout) getView().findViewById(R.id.pendingOrderLayout);
        mPendingOrderLayout.setVisibility(View.VISIBLE);


        mRecentActivityTitle = (RelativeLayout) getView().findViewById(R.id.recentActivityTitle);

        listPortfolio.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listPortfolio.setHasFixedSize(true);
        // Only the adapter for the current mode is created; the other adapter field stays null for
        // the fragment's lifetime.
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            myPortfolioAdapter = new MyPortfolioAdapter(getContext(), new ArrayList<CryptoCurrency>(), MyPortfolioFragment.this);
            listPortfolio.setAdapter(myPortfolioAdapter);
        } else {
            myPortfolioMetalsAdapter = new MyPortfolioMetalAdapter(getContext(), new ArrayList<MyPortfolioMetals>(), MyPortfolioFragment.this);
            listPortfolio.setAdapter(myPortfolioMetalsAdapter);

        }

        /*** Activity list ***/
        listActivity = (RecyclerView) getView().findViewById(R.id.activity_list);
        listActivity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listActivity.setHasFixedSize(true);

        /*** Pending order list ***/
        listPending = (RecyclerView) getView().findViewById(R.id.pending_order_list);
        listPending.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listPending.setHasFixedSize(true);
        // Built in both modes with this fragment as the cancel callback, starting empty until the
        // unsettled-order response arrives.
        portfolioPendingOrderAdapter = new PortfolioPendingOrderAdapter(getActivity(), new ArrayList<PendingOrderActivity>(), this);
        listPending.setAdapter(portfolioPendingOrderAdapter);

        // All three header clicks go to onClick, which tells them apart by view id.
        getView().findViewById(R.id.viewyourac).setOnClickListener(this);
        getView().findViewById(R.id.view_pending_order).setOnClickListener(this);

        getView().findViewById(R.id.ll_total_portfolio).setOnClickListener(this);
    }

    // Get user portfolio list
    public void getPortFolioList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyPortfolio();
        // The "PORTFOLIO_LIST" token comes back as "PORTFOLIO_LIST True" in onEventMainThread; a
        // GET with a null body.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "PORTFOLIO_LIST");
    }

    // Get user portfolio list metal
    public void getPortFolioListMetal() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyPortfolioMetals();
        // Handled in onEventMainThread under "PORTFOLIO_LIST_METAL True".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "PORTFOLIO_LIST_METAL");
    }

    // Get user activity list
    public void getActivityList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRecentActivities();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "ACTIVITY_LIST");
    }

    // Get user activity list metal
    public void getActivityListMetal() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMetalsOrderHistory();
        // In metals mode the order history serves as the activity list and is handled under
        // "ACTIVITY_LIST_METAL True".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "ACTIVITY_LIST_METAL");
    }

    /**
     * Dispatches on the whole token, compared case-insensitively, so "PORTFOLIO_LIST True" never
     * matches the metal token; any other token is ignored. In each branch a missing or non-boolean
     * "success" makes getBoolean throw, which leaves status false and takes the failure path.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("PORTFOLIO_LIST" + " True")) {
            ArrayList<CryptoCurrency> portfolioList = new ArrayList<>();
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<MyPortfolio> list = MyPortfolio.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (MyPortfolio users : list) {
                        HashMap<String, String> priceFields = new HashMap<String, String>();
                        String currencyName = users.getCurrencyName();
                        String currencySymbol = users.getCurrencySymbol();
                        // Converts the currency value to a number before building the item.
                        Double currencyValue = Double.valueOf(users.getCurrencyValue());
                        String currencyPercentage = String.valueOf(users.getCurrencyPercentage());
                        String currencyTotalValue = users.getEachCurrencyTotalValue();
                        String currencyId  = users.getCurrencyId();
                        Double currentQuantity=0.0;
                        // Any exception in converting the quantity leaves it at 0.0 instead of
                        // dropping the entry.
                        try {
                          currentQuantity  = Double.valueOf(users.getCurrentQuantity());
                        } catch (Exception e){

                        }
                        // The icon is chosen by a case-insensitive name test, so "Lincoln Coin"
                        // gets icon_lincoin and every other name gets kinesis_money. The first
                        // argument is fixed at 0 and the eighth at 0.0. The name must be non-null
                        // for toLowerCase.
                        CryptoCurrency cryptoCurrency = new CryptoCurrency(0, currencyName, currencySymbol, currencyValue.doubleValue(), currentQuantity.doubleValue(), currencyTotalValue, currencyPercentage, 0.0, currencyName.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money, currencyId);
                        portfolioList.add(cryptoCurrency);
                    }
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                // The error text goes through the shared static Info.response, is shown below only
                // when the list ends up empty, and is cleared at the end of the branch.
                Info.response = msg;
                portfolioList = new ArrayList<>();
            }
            // A failed or empty response replaces the adapter's contents with a fresh empty list,
            // so stale rows from an earlier load disappear.
            if (portfolioList.size() == 0) {
                myPortfolioAdapter.refreshList(new ArrayList<CryptoCurrency>());
                if (Info.response != null && !Info.response.equalsIgnoreCase(""))
                    Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            } else {
                myPortfolioAdapter.refreshList(portfolioList);
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("PORTFOLIO_LIST_METAL" + " True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On failure the metals list keeps its current contents, and the stored message is
            // cleared at the end of the branch without being shown.
            if (status) {
                ArrayList<MyPortfolioMetals> list = MyPortfolioMetals.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    myPortfolioMetalsAdapter.refreshList(list);
                } else {
                    myPortfolioMetalsAdapter.refreshList(new ArrayList<MyPortfolioMetals>());
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = msg;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("ACTIVITY_LIST" + " True")) {
            // Replaced before parsing, so this response alone determines the emptiness that the
            // balance receiver tests.
            activityList = new ArrayList<>();
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<InvestmentRecentActivity> list = InvestmentRecentActivity.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (InvestmentRecentActivity users : list) {
                        HashMap<String, String> priceFields = new HashMap<String, String>();
                        String date = users.getDate();
                        String volume = String.valueOf(users.getVolume());
                        String currentValue = users.getDisplayPrice();
                        String tradeType = users.getTradeType();
                        String description = users.getDescription();
                        String currencySymbol = users.getCurrencySymbol();
                        String currentStatus = users.getCurrentStatus();
                        String transactionFee = users.getTransactionFee();
                        String totalCost = users.getTotalCost();
                        String transactionSource = users.getTransactionSource();

                        // Every entry uses the same bought drawable whatever its trade type.
                        activityList.add(new CryptoActivity(date, volume, currentValue, tradeType, description, currencySymbol, R.drawable.bought, currentStatus, transactionFee, totalCost, transactionSource));
                    }
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = msg;
                activityList = new ArrayList<>();
            }
            // With no activity the list adapter is removed. The buy button and a reset zero total
            // appear only if the broadcast total has already arrived and reads as zero, for
            // example "0.00" or "0,00". If the total arrives later, the receiver performs the same
            // check instead.
            if (activityList.size() == 0) {
                listActivity.setAdapter(null);
                if (totalValue != null && (totalValue.contains("0.00") || totalValue.contains("0,00"))) {
                    mBuyNowButton.setVisibility(View.VISIBLE);
                    mTotalValue.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
                }

                mLayout.setVisibility(View.GONE);
            } else {
                // The header layout is shown only when at least one activity entry exists.
                mLayout.setVisibility(View.VISIBLE);

                ActivitiyListAdapter adapter = new ActivitiyListAdapter(getContext(), activityList, "0");
                listActivity.setAdapter(adapter);
            }
            Info.response = null;
            Utils.dismissLoading(getActivity());
        }
        else if (event.getToken().equalsIgnoreCase("ACTIVITY_LIST_METAL" + " True")) {
            activityList = new ArrayList<>();
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<OrderHistory> list = OrderHistory.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (OrderHistory users : list) {
                        HashMap<String, String> priceFields = new HashMap<String, String>();
                        String date = users.getOrderDate();
                        String volume = String.valueOf(users.getMetalQuantity());
                        String currentValue = users.getMetalCost();
                        String tradeType = users.getOrderType();
                        String description = users.getOrderDesc();
                        // Metal order history carries no currency symbol, so an empty one is
                        // passed.
                        String currencySymbol = "";
                        String currentStatus = users.getOrderStatus();
                        String transactionFee = users.getTransactionFee();
                        String totalCost = users.getOrderTotal();
                        String transactionSource = users.getTransactionSource();

                        activityList.add(new CryptoActivity(date, volume, currentValue, tradeType, description, currencySymbol, R.drawable.bought, currentStatus, transactionFee, totalCost, transactionSource));
                    }
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = msg;
                activityList = new ArrayList<>();
            }
            // In metals mode an empty history alone shows the button and sets the total to the
            // customer's currency symbol plus "0.00", without waiting for the broadcast total. A
            // later broadcast still overwrites the text with its own value.
            if (activityList.size() == 0) {
                listActivity.setAdapter(null);

                mBuyNowButton.setVisibility(View.VISIBLE);
                mTotalValue.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
                if (totalValue != null && (totalValue.contains("0.00") || totalValue.contains("0,00"))) {
                    mBuyNowButton.setVisibility(View.VISIBLE);
                }
                mLayout.setVisibility(View.GONE);
            } else {
                mLayout.setVisibility(View.VISIBLE);
                ActivitiyListAdapter adapter = new ActivitiyListAdapter(getContext(), activityList, "0");
                listActivity.setAdapter(adapter);
            }
            Info.response = null;
            Utils.dismissLoading(getActivity());
        }
        else if (event.getToken().equalsIgnoreCase("UNSETTELED_ORDER" + " True")) {
            // Pending orders are built the same way in both modes. Each entry carries the order id
            // and crypto id that onCancelOrder later parses as integers.
            List<PendingOrderActivity> portfolioList = new ArrayList<>();
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<PendingOrder> list = PendingOrder.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (PendingOrder users : list) {
                        HashMap<String, String> priceFields = new HashMap<String, String>();
                        String date = users.getDate();
                        String currency = users.getCurrency();
                        String tradeType = users.getTradeType();
                        String description = users.getDescription();
                        String cryptocurrencySymbol = users.getCurrentStatus();
                        String volume = users.getVolume();
                        String cryptocurrencyValueTotal = users.getCryptoCurrencySymbol();
                        String cryptoCurrencyvalue = users.getDisplayPrice();
                        String orderID = users.getId();
                        String cryptoID = users.getCryptoID();
                        String pendingOrderStatus = users.getCurrentStatus();
                        portfolioList.add(new PendingOrderActivity(date, currency, tradeType, description, cryptocurrencySymbol, volume, cryptocurrencyValueTotal, cryptoCurrencyvalue, orderID, cryptoID, pendingOrderStatus));
                    }
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = msg;
                portfolioList = new ArrayList<>();
            }

            // Refreshes only when orders exist; a failed or empty response leaves the adapter with
            // whatever it already shows, which starts as an empty list.
            if (portfolioList.size() > 0) {
                portfolioPendingOrderAdapter.refreshList(portfolioList);
            }
            Info.response = null;
            Utils.dismissLoading(getActivity());
        }
        else if (event.getToken().equalsIgnoreCase("ORDER_CANCEL" + " True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // On success the whole portfolio screen is replaced by a new
                // CryptoPortfolioFragment in frame_container, added to the back stack under its
                // class name, so every list is fetched again by the new instance.
                Toast.makeText(getActivity(), "Your cancellation request processed successfully", Toast.LENGTH_SHORT).show();

                CryptoPortfolioFragment allFragment = new CryptoPortfolioFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, allFragment, allFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(allFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                // A failed response with no errorMessage shows nothing.
                if (!msg.equalsIgnoreCase(""))
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
        }
    }

    public void getUnSetteledOrders() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getUnSetteledOrders();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "UNSETTELED_ORDER");
    }

    @Override
    public void onClick(View view) {

        // Shared by the two plain cases. The total-portfolio case builds its own intent so it can
        // attach a null CRYPTO_DATA, meaning no currency is selected, and it clears the
        // crypto_value text.
        Intent intent = new Intent("SwitchViewTAB");
        switch (view.getId()) {
            case R.id.ll_total_portfolio:
                Intent intent1 = new Intent("SwitchViewTAB");
                Bundle bundle = new Bundle();
                bundle.putSerializable("CRYPTO_DATA", null);
                intent1.putExtra("message", "PORTFOLIO");
                intent1.putExtras(bundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);

                MyTextView myTextView = (MyTextView) getView().findViewById(R.id.crypto_value);
                myTextView.setText("");
                break;
            case R.id.viewyourac:
                intent.putExtra("message", "ACACT");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                break;
            case R.id.view_pending_order:
                intent.putExtra("message", "PENO");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                break;
        }
    }

    // Cancel order
    public void getcancelOrder(String id, String orderId) {
        Utils.showLoading(getActivity());
        JSONObject joObj = JsonBuilder.cancel_order(id, orderId);
        String url = UrlBuilder.getcancelOrder(id, orderId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, joObj, "ORDER_CANCEL");
    }

    @Override
    public void onCancelOrder(PendingOrderActivity activity) {
        // Both ids are parsed with Integer.valueOf, so a non-numeric id throws before the dialog
        // appears. An id of "1234" produces the title "Are you sure you want to cancel this
        // orderId #1234".
        id = Integer.valueOf(activity.getId());
        cryId = Integer.valueOf(activity.getCryptoID());

        // custom dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_cancel);

        Button dialogButton = (Button) dialog.findViewById(R.id.txt_yes);
        Button txt_no = (Button) dialog.findViewById(R.id.txt_no);
        // if button is clicked, close the custom dialog

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        final String sb = ("Are you sure you want to cancel this orderId #" + id);

        tv_title.setText(String.valueOf(sb));
        dialogButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The ids are read from the fields at click time, not captured when the dialog was
                // built.
                String id_order = String.valueOf(id);
                String cryid = String.valueOf(cryId);
                getcancelOrder(id_order, cryid);
                dialog.dismiss();
            }
        });
        txt_no.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Expects a message of at least three colon-separated tokens and takes the second as the
     * total, so "A:€1,250.00:B" gives "€1,250.00". A null message or fewer tokens throws into the
     * catch. With exactly two tokens totalValue is already stored but the text is not updated.
     */
    private final BroadcastReceiver mPortfolioBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");
                StringTokenizer categories = new StringTokenizer(message, ":");
                categories.nextToken();
                // The second token carries the total portfolio value
                totalValue = categories.nextToken();
                // The third nextToken only checks that a third token exists; its value is
                // discarded.
                categories.nextToken();
                mTotalValue.setText(totalValue);

                // Mirrors the check in the activity handler. The button appears only when the
                // total reads as zero and an activity response has already arrived with no
                // entries; a null list means activity has not loaded yet.
                if ((totalValue.contains("0.00") || totalValue.contains("0,00")) &&
                        (activityList != null && activityList.size() == 0)) {
                    mBuyNowButton.setVisibility(View.VISIBLE);
                    mTotalValue.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public <T> void getItem(T selectedItem) {
        if (selectedItem instanceof CryptoCurrency) {
            Intent intent = new Intent("SwitchViewTAB");
            Bundle bundle = new Bundle();
            CryptoCurrency data = (CryptoCurrency) selectedItem;
            bundle.putSerializable("CRYPTO_DATA", data);
            intent.putExtra("message", "PORTFOLIO");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            MyTextView myTextView = (MyTextView) getView().findViewById(R.id.crypto_value);
            myTextView.setText("" + data.getCurrentValue());
            myPortfolioAdapter.setSelected(0);
        }
        if (selectedItem instanceof MyPortfolioMetals) {
            Intent intent = new Intent("SwitchViewTAB");
            Bundle bundle = new Bundle();
            MyPortfolioMetals data = (MyPortfolioMetals) selectedItem;
            bundle.putSerializable("METALS_DATA", data);
            intent.putExtra("message", "PORTFOLIO");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            MyTextView myTextView = (MyTextView) getView().findViewById(R.id.crypto_value);
            myTextView.setText("" + data.getCurrencyValue());
            myPortfolioMetalsAdapter.setSelected(0);
        }
    }
}
