/*
 * Shows the user's portfolio as a tabbed screen that switches between a crypto view and a metals
 * view, with a total-value header and a line chart. onCreateView reads preferences and one-shot
 * Info flags to choose the portfolio type and the starting tab, then requests the total value and
 * the graph. Responses come back through EventBus to onEventMainThread, which either draws the
 * chart or re-broadcasts the totals as a "TotalPortFolioValue" local broadcast. This fragment's
 * own receiver takes that broadcast and fills the header. A second receiver, on "SwitchViewTAB",
 * refetches data or stacks detail, account-activity or pending-order screens in the child
 * container, and backPressHandle unwinds the last two.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.portfoliograph.GraphModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.crypto.AccountActivityFragment;
import com.brimevik.view.fragments.crypto.CryptoDetailFragment;
import com.brimevik.view.fragments.crypto.PendingOrderFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONException;

/**
 * Also acts as the click listener for the crypto and metals toggle texts, handled in onClick.
 */
public class CryptoPortfolioFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyTextView tvPortfolioValue;
    /**
     * Changed in onEventMainThread only when selectedType is not CRYPTO at the moment a
     * total-value response arrives, and read by onClick when the user switches to metals.
     */
    private String metalTotalValues = "0.0";

    /**
     * Returns a new fragment on each call; there is no shared instance.
     */
    public static CryptoPortfolioFragment getInstance() {
        return new CryptoPortfolioFragment();
    }

    public CryptoPortfolioFragment() {
        super();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    View rootView;
    LineChart portfolioChart;
    MyTextView tv_portfolio_balance, tv_percentage, tv_change_txt;
    ImageView img_arrow;
    TabLayout tab_portfolio;
    View view_tab, view_tabs;
    private CardView card_CryptoGoldButton;
    private MyTextView tv_BuyCrypto, tv_BuyGold;


    LinearLayout lv_cryptoPortfolio;

    private LinearLayout layout;


    /**
     * Holds a PortfolioType ordinal: 1 for CRYPTO, 2 for METAL, or -1 when initBuySellGoldSection
     * finds neither enabled; onClick and createTab compare it against these literal numbers.
     */
    int selectedType = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the receivers, the event handler and the click handler all use
        // it after onCreateView.
        activity = super.getActivity();

        // Sent to the "Header" listeners with the text "mWallet-" as its message.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet" + "-");
        // Both receivers are registered on each view creation and unregistered in onDestroyView,
        // so they only run while this view exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mPortfolioBalanceReceiver, new IntentFilter("TotalPortFolioValue"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("SwitchViewTAB"));

        // Broadcast header
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        rootView = inflater.inflate(R.layout.fragment_crypto_portfolio, container, false);
        Constants.setHeaderContent(activity, rootView, 0);

        layout = (LinearLayout) rootView.findViewById(R.id.layout);

        tab_portfolio = (TabLayout) rootView.findViewById(R.id.tab_portfolio);
        lv_cryptoPortfolio = rootView.findViewById(R.id.lv_cryptoPortfolio);
        tv_portfolio_balance = rootView.findViewById(R.id.tv_portfolio_balance);
        tv_percentage = rootView.findViewById(R.id.tv_percentage);
        tv_change_txt = rootView.findViewById(R.id.tv_change_txt);
        img_arrow = rootView.findViewById(R.id.img_arrow);
        // Must run before createTab, because createTab reads selectedType to decide whether the
        // send/receive tab is added.
        initBuySellGoldSection(rootView);

        layout.setBackgroundColor(activity.getColor(R.color.transparent));
        tvPortfolioValue = (MyTextView) rootView.findViewById(R.id.tvPortfolioValue);
        tvPortfolioValue.setTextColor(activity.getColor(R.color.blue_strip));

        view_tab = rootView.findViewById(R.id.view_tab);
        view_tabs = rootView.findViewById(R.id.view_tabs);

        // The second strip is shown only while account activity or pending orders are open, set by
        // mBalanceReceiver.
        view_tabs.setVisibility(View.GONE);
        createTab();

        // Performing the metals click here runs the same path as a user tap, including the
        // zero-balance check in onClick.
        if (Info.showBuySell) showBuySellGold();

        setVerticalDividerBetweenTabs();

        // The listener is attached after the first createTab, so the initial selection made there
        // does not call SwitchTab; later reselections and the one-shot flags below do.
        if (tab_portfolio != null) {
            tab_portfolio.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    String title = tab.getText().toString();
                    SwitchTab(title);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab reloads it, which for My Portfolio also
                    // refetches the header values and graph.
                    String title = tab.getText().toString();
                    SwitchTab(title);
                }
            });
        }
        // Each Info flag is cleared as soon as it is read, so it steers only this one view
        // creation; tab indices follow the order set in createTab.
        if (Info.ShowBuy) {
            Info.ShowBuy = false;
            SwitchTab(activity.getString(R.string.IDS_BUY_SELL));
            try {
                // Selecting a tab also fires the listener above, so SwitchTab can run a second
                // time for the same title.
                tab_portfolio.getTabAt(2).select();
            } catch (Exception ex) {
            }
        }
        if (Info.ShowMkt) {
            Info.ShowMkt = false;
            SwitchTab(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES));
            try {
                tab_portfolio.getTabAt(1).select();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (Info.myPortfolio) {
            Info.myPortfolio = false;
            SwitchTab(activity.getString(R.string.IDS_MY_PORTFOLIO));
            try {
                tab_portfolio.getTabAt(0).select();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A title of " " matches none of the named tabs, so SwitchTab falls through to the
        // send/receive screen; index 3 exists only when createTab added that tab, otherwise the
        // null tab throws and is caught.
        if (Info.ShowSendReceive) {
            Info.ShowSendReceive = false;
            SwitchTab(" ");
            try {
                tab_portfolio.getTabAt(3).select();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        portfolioChart = (LineChart) rootView.findViewById(R.id.chart_portfolio);


        // A type of -1 falls into the metals branch along with METAL.
        if (selectedType == PortfolioType.CRYPTO.ordinal()) {
            getTotalPortFolioGraph("");
            getTotalPortFolioValues("");

        } else {
            getTotalPortFolioGraphMetal("");
            getTotalPortFolioValuesMetal("");
        }

        return rootView;
    }

    /**
     * Clears the flag first so the click happens only once per request.
     */
    private void showBuySellGold() {
        Info.showBuySell = false;
        tv_BuyGold.performClick();
    }

    /**
     * Uses the first child of the TabLayout, the strip that holds the tab views, and gives it a
     * 1x1 gray drawable as the divider between neighbouring tabs.
     */
    private void setVerticalDividerBetweenTabs() {
        LinearLayout linearLayout = (LinearLayout) tab_portfolio.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        linearLayout.setDividerDrawable(drawable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onEventMainThread receives responses only between onStart and onStop; anything posted
        // outside that window is not delivered to this fragment.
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
        // Pairs with the registrations in onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mPortfolioBalanceReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
    }

    /**
     * With an empty id the plain total-value URL is used; for example "5" gives the base URL
     * followed by "?currencyId=5".
     */
    public void getTotalPortFolioValues(String currencyId) {
        Utils.showLoading(activity);
        String url = "";
        if (TextUtils.isEmpty(currencyId))
            url = UrlBuilder.getPortfolioTotalValue();
        else
            url = UrlBuilder.getPortfolioTotalValue() + "?" + "currencyId" + "=" + currencyId;

        // All value requests, crypto and metals, use the "PORTFOLIO_TOTAL_VALUE" tag, so the
        // response handler cannot tell them apart and relies on selectedType when the reply
        // arrives.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE");
    }

    /**
     * Unlike the crypto version, the id is passed to UrlBuilder instead of being appended as a
     * query string.
     */
    public void getTotalPortFolioValuesMetal(String currencyId) {
        Utils.showLoading(activity);
        String url = "";
        if (TextUtils.isEmpty(currencyId))
            url = UrlBuilder.getMetalPortfolioValue("");
        else
            url = UrlBuilder.getMetalPortfolioValue(currencyId);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE");
    }

    /**
     * The chart filter uses the currency symbol, not the id; an empty symbol requests the
     * whole-portfolio series.
     */
    public void getTotalPortFolioGraph(String currencySymbol) {
        Utils.showLoading(activity);
        String url = "";
        if (TextUtils.isEmpty(currencySymbol)) url = UrlBuilder.getTotalPortfolioGraphData();
        else
            url = UrlBuilder.getTotalPortfolioGraphData() + "?" + "currencySymbol" + "=" + currencySymbol;

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_GRAPH");
    }

    /**
     * An empty id is replaced by "0" before the metals graph URL is built.
     */
    public void getTotalPortFolioGraphMetal(String currencyId) {
        Utils.showLoading(activity);
        String url = "";
        if (TextUtils.isEmpty(currencyId)) url = UrlBuilder.getPortfolioGraphData("0");
        else
            url = UrlBuilder.getPortfolioGraphData(currencyId);


        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_GRAPH");
    }

    /**
     * Handles only the two tags whose token matches, ignoring case, the request tag followed by "
     * True"; any other token is ignored and the loading indicator stays as it is.
     */
    public void onEventMainThread(CustomEvent loginEvent) {
        boolean isSuccess = false;

        if (loginEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE" + " True")) {
            Utils.dismissLoading(activity);
            try {
                // If "success" is missing, the JSONException is swallowed and isSuccess stays
                // false, so the response is treated as a failure.
                isSuccess = loginEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                PortfolioTotalValue model = PortfolioTotalValue.fromJson(loginEvent.getJsonObject());
                if (model != null) {
                    String percentageChange = String.valueOf(model.getPercentageChange());
                    String totalValue = model.getTotalValue();
                    // Only the value from a reply that arrives while crypto is not selected is
                    // remembered for the metals zero-balance check.
                    if (selectedType != PortfolioType.CRYPTO.ordinal())
                        metalTotalValues = model.getTotalValue();
                    String count = String.valueOf(model.getCount());
                    String profitLossAmount = model.getProfilLossAmount();
                    // The fields are joined with ":" in the order percentage, total, count,
                    // profit/loss, which is the order mPortfolioBalanceReceiver reads them back.
                    String messageToSend = percentageChange + ":" + totalValue + ":" + count + ":" + profitLossAmount;

                    Intent intent = new Intent("TotalPortFolioValue");
                    // add data
                    intent.putExtra("message", messageToSend);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
            }
            Utils.dismissLoading(activity);
        } else if (loginEvent.getToken().equalsIgnoreCase("PORTFOLIO_GRAPH" + " True")) {

            Utils.dismissLoading(activity);
            try {
                isSuccess = loginEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                GraphModel model = GraphModel.fromJson(loginEvent.getJsonObject());
                // A reply with no columns or an empty list leaves the existing chart unchanged.
                if (model != null && model.getColumns() != null && model.getColumns().size() > 0) {
                    setChartView(model);
                }
            }
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting both flags lets the next instance redirect a zero-balance portfolio to the
        // market tab again.
        Info.isFirstTime = false;
        Info.isMetalFirstTime = false;

    }

    //Switch tab
    void SwitchTab(String title) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment;


        // Clearing the marker here means any tab switch ends the account-activity or pending-order
        // state that backPressHandle checks.
        Info.setPreferenceItem(getContext(), "PORTFOLIO", "");

        // Titles are compared with the localized tab strings, ignoring case; only My Portfolio
        // refetches the header and chart and shows the portfolio section.
        if (title.equalsIgnoreCase(activity.getString(R.string.IDS_MY_PORTFOLIO))) {
            fragment = new MyPortfolioFragment();
            view_tab.setVisibility(View.VISIBLE);
            view_tabs.setVisibility(View.GONE);

            if (selectedType == PortfolioType.CRYPTO.ordinal()) {
                getTotalPortFolioGraph("");
                getTotalPortFolioValues("");

            } else {
                getTotalPortFolioGraphMetal("");
                getTotalPortFolioValuesMetal("");
            }

            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.VISIBLE);
        } else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES))) {
            if (selectedType == PortfolioType.CRYPTO.ordinal()) {
                fragment = new MktValuesFragment();
            } else {
                fragment = new MktValuesMetalFragment();
            }
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_BUY_SELL))) {

            if (selectedType == PortfolioType.CRYPTO.ordinal()) {
                fragment = new BuySellFragment();
            } else {
                fragment = new BuySellMetalFragment();
            }
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);

            try {
                rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Any title that matches none of the three named tabs, including the " " used in
            // onCreateView, opens the send/receive screen.
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);
            fragment = new SendReceiveFragment();
            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);
        }
        // replace removes whatever is in the container, including screens that mBalanceReceiver
        // stacked with add.
        ft.replace(R.id.cryptoframe_container, fragment).commit();


    }

    /**
     * Returns false after it has switched back to My Portfolio itself, and true when neither the
     * account-activity nor the pending-order marker is set.
     */
    public boolean backPressHandle() {

        if (Info.getPreferenceItem(getContext(), "PORTFOLIO", "").equalsIgnoreCase("PENO") || Info.getPreferenceItem(getContext(), "PORTFOLIO", "").equalsIgnoreCase("ACACT")) {

            SwitchTab(activity.getString(R.string.IDS_MY_PORTFOLIO));
            Info.setPreferenceItem(getContext(), "PORTFOLIO", "");

            return false;

        } else {

            return true;
        }

    }

    /**
     * Receives the message built in onEventMainThread, for example "2.5:$120.00:3:$10", and
     * updates the header balance, the change texts and the arrow.
     */
    private final BroadcastReceiver mPortfolioBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String messagePortFolioBalance = intent.getStringExtra("message");

                // StringTokenizer skips empty fields, so an empty value leaves fewer than four
                // tokens; nextToken then throws, the outer catch swallows it and the header is not
                // updated.
                StringTokenizer st1 = new StringTokenizer(messagePortFolioBalance, ":");

                String percentageChange = st1.nextToken();
                String totalValue = st1.nextToken();
                // The third token is the count placed there by onEventMainThread.
                String percentageChange7 = st1.nextToken();
                String profilLossAmount = st1.nextToken();

                try {


                    // With the flag set, "$10" shows as "$10 in last 30 Days"; without it, "2.5"
                    // shows as "2.5% in last 7 Days".
                    if (Info.showBuySellProfitLossUIChnages) {
                        tv_portfolio_balance.setText(totalValue);
                        tv_percentage.setText("(" + percentageChange + "%)");
                        tv_change_txt.setText(profilLossAmount + " in last 30 Days");
                    } else {
                        tv_portfolio_balance.setText(totalValue);
                        tv_percentage.setText("(" + percentageChange + "%)");
                        tv_change_txt.setText(percentageChange + ("% in last 7 Days"));
                    }


                    // Only a strictly positive change gets the up arrow; "0" or "-1.2" shows the
                    // down arrow.
                    float percentChange = Float.valueOf(percentageChange);
                    int img;
                    if (percentChange > 0) {
                        img = R.drawable.arrow_up;
                    } else {
                        img = R.drawable.arrow_down;
                    }
                    img_arrow.setImageResource(img);
                    img_arrow.setVisibility(View.VISIBLE);


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Runs once until isFirstTime is reset by onDestroy, resetValue or the crypto
                // click.
                if (!Info.isFirstTime) {
                    try {
                        // The first character is dropped, so "$0.00" is parsed as 0.00 and the
                        // market tab is shown; a value that cannot be parsed also leads to the
                        // market tab through the catch.
                        if (Float.parseFloat(totalValue.substring(1)) <= 0) {
                            tab_portfolio.getTabAt(1).select();
                            SwitchTab(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        tab_portfolio.getTabAt(1).select();
                        SwitchTab(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES));
                    }
                    Info.isFirstTime = true;


                }


                // Writes the same texts and arrow again, this time inside the outer try, after any
                // tab switch above.
                if (Info.showBuySellProfitLossUIChnages) {
                    tv_portfolio_balance.setText(totalValue);
                    tv_percentage.setText("(" + percentageChange + "%)");
                    tv_change_txt.setText(profilLossAmount + " in last 30 Days");
                } else {
                    tv_portfolio_balance.setText(totalValue);
                    tv_percentage.setText("(" + percentageChange + "%)");
                    tv_change_txt.setText(percentageChange + ("% in last 7 Days"));
                }


                float percentChange = Float.valueOf(percentageChange);
                int img;
                if (percentChange > 0) {
                    img = R.drawable.arrow_up;
                } else {
                    img = R.drawable.arrow_down;
                }
                img_arrow.setImageResource(img);
                img_arrow.setVisibility(View.VISIBLE);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    };

    /**
     * Turns off touch, description, axes, grid, markers and legend, so only the line itself is
     * drawn.
     */
    private void setChartView(GraphModel model) {
        portfolioChart.setBackgroundColor(Color.TRANSPARENT);
        portfolioChart.getDescription().setEnabled(false);
        portfolioChart.setTouchEnabled(false);

        setData(model);
        portfolioChart.setDrawGridBackground(false);
        portfolioChart.setDrawBorders(false);
        portfolioChart.setDrawMarkers(false);
        portfolioChart.getDescription().setEnabled(false);
        portfolioChart.getAxisLeft().setEnabled(false);
        portfolioChart.getAxisRight().setEnabled(false);
        portfolioChart.getXAxis().setEnabled(false);

        // Draws the line from left to right over 1000 ms on each update.
        portfolioChart.animateX(1000);

        portfolioChart.getLegend().setEnabled(false);
        portfolioChart.setVisibility(View.VISIBLE);

    }

    /**
     * Each column becomes one point with its position as x, so [10.0, 12.5] gives the points (0,
     * 10) and (1, 12.5).
     */
    private void setData(GraphModel model) {


        int count = 0;
        ArrayList<Entry> values = new ArrayList<>();

        for (Double data : model.getColumns()) {
            float val = (float) data.doubleValue();
            values.add(new Entry(count, val));
            count++;

        }

        // When the chart already has data, only the values of its first data set are swapped, so
        // the styling set below is kept.
        if (portfolioChart.getData() != null &&
                portfolioChart.getData().getDataSetCount() > 0) {
            LineDataSet portfolioSet = (LineDataSet) portfolioChart.getData().getDataSetByIndex(0);
            portfolioSet.setValues(values);
            portfolioSet.notifyDataSetChanged();
            portfolioChart.getData().notifyDataChanged();
            portfolioChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet portfolioSet = new LineDataSet(values, "");

            // Circles are transparent with radius 0 and value text is size 0, so neither points
            // nor labels are visible.
            portfolioSet.setDrawIcons(false);
            portfolioSet.setColor(Color.WHITE);
            portfolioSet.setCircleColor(Color.TRANSPARENT);
            portfolioSet.setLineWidth(2f);
            portfolioSet.setCircleRadius(0f);
            portfolioSet.setDrawCircleHole(false);
            portfolioSet.setValueTextSize(0f);
            portfolioSet.setDrawFilled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(portfolioSet); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            portfolioChart.setData(data);

        }
    }

    /**
     * Handles "SwitchViewTAB" messages: "PORTFOLIO" refetches the header and chart, and any other
     * text opens a screen on top of the current tab.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");


                // A null message makes this call throw, and the exception is swallowed by the
                // empty catch at the end.
                if (message.equalsIgnoreCase("PORTFOLIO")) {
                    // A crypto filter uses the symbol for the graph and the currency id for the
                    // values.
                    if (intent.getExtras().get("CRYPTO_DATA") != null) {

                        CryptoCurrency model = (CryptoCurrency) intent.getExtras().get("CRYPTO_DATA");
                        getTotalPortFolioGraph(model.getSymbol());
                        getTotalPortFolioValues(model.getCurrencyId());


                    } else if (intent.getExtras().get("METALS_DATA") != null) {
                        // The metals filter passes the currency id to the graph and the currency
                        // symbol to the values request, as the code stands.
                        MyPortfolioMetals modelMettal = (MyPortfolioMetals) intent.getExtras().get("METALS_DATA");
                        getTotalPortFolioGraphMetal(modelMettal.getCurrencyId().toString());
                        getTotalPortFolioValuesMetal(modelMettal.getCurrencySymbol());
                    } else if (selectedType == PortfolioType.CRYPTO.ordinal()) {
                        getTotalPortFolioGraph("");
                        getTotalPortFolioValues("");
                    } else {
                        getTotalPortFolioGraphMetal("");
                        getTotalPortFolioValuesMetal("");
                    }
                    return;
                }

                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                Fragment fragment = new CryptoDetailFragment();
                // The "ACACT" and "PENO" markers saved here are what backPressHandle looks for.
                if (message.equalsIgnoreCase("ACACT")) {

                    view_tab.setVisibility(View.GONE);
                    view_tabs.setVisibility(View.VISIBLE);

                    Info.setPreferenceItem(getContext(), "PORTFOLIO", "ACACT");
                    fragment = AccountActivityFragment.newInstance(selectedType);
                } else if (message.equalsIgnoreCase("PENO")) {
                    view_tab.setVisibility(View.GONE);
                    view_tabs.setVisibility(View.VISIBLE);

                    Info.setPreferenceItem(getContext(), "PORTFOLIO", "PENO");
                    fragment = new PendingOrderFragment();
                } else {
                    // Any other message opens CryptoDetailFragment and passes the message text as
                    // its "MSG" argument.
                    Bundle bundle = new Bundle();
                    bundle.putString("MSG", message);
                    fragment.setArguments(bundle);

                }
                // add with a back-stack entry stacks the screen over the current tab, unlike
                // SwitchTab, which replaces it.
                ft.add(R.id.cryptoframe_container, fragment);
                ft.addToBackStack(fragment.getClass().getSimpleName());
                ft.commit();

            } catch (Exception ex) {
            }
        }
    };

    /**
     * Sets up the crypto/metals toggle and picks the starting selectedType from stored
     * preferences.
     */
    private void initBuySellGoldSection(View v) {
        card_CryptoGoldButton = v.findViewById(R.id.card_crypto_header);

        tv_BuyCrypto = v.findViewById(R.id.tv_crypto);
        tv_BuyGold = v.findViewById(R.id.tv_buy_sell_gold);

        // The toggle texts appear only when "forceCryptoDisable" is "false" and "cryptoShow" is
        // "1".
        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
            tv_BuyCrypto.setVisibility(View.VISIBLE);
            tv_BuyGold.setVisibility(View.VISIBLE);
        } else {
            tv_BuyCrypto.setVisibility(View.GONE);
            tv_BuyGold.setVisibility(View.GONE);
        }


        if (Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", String.valueOf(false)).toUpperCase().contains("TRUE")) {
            selectedType = PortfolioType.CRYPTO.ordinal();
        }
        // Checked after crypto, so with both types enabled metals wins unless the next condition
        // applies.
        if (Info.getPreferenceItem(getContext(), "METALS_ENABLED", String.valueOf(false)).toUpperCase().contains("TRUE")) {
            selectedType = PortfolioType.METAL.ordinal();
        }

        // With both types enabled and crypto allowed to show, the toggle card appears and crypto
        // becomes the default; with both enabled but "cryptoShow" not "1", the card is hidden and
        // metals stays selected.
        if (Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", String.valueOf(false)).toUpperCase().contains("TRUE") && Info.getPreferenceItem(getContext(), "METALS_ENABLED", String.valueOf(false)).toUpperCase().contains("TRUE") && Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
            card_CryptoGoldButton.setVisibility(View.VISIBLE);
            selectedType = PortfolioType.CRYPTO.ordinal();
        } else {
            card_CryptoGoldButton.setVisibility(View.GONE);
        }

        tv_BuyCrypto.setOnClickListener(this);
        tv_BuyGold.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cases return early when the tapped type is already selected, so repeat taps do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_crypto:
                if (selectedType == 1) return;
                tv_BuyCrypto.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                tv_BuyCrypto.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_BuyGold.setTextColor(Constants.setColor(activity, R.color.textColor));
                tv_BuyGold.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                // The type is set before the tabs are rebuilt, so createTab and any SwitchTab
                // triggered by the new selection use it.
                selectedType = PortfolioType.CRYPTO.ordinal();
                tab_portfolio.removeAllTabs();
                createTab();
                // The first tab is already selected by createTab, so this fires the reselect
                // listener, which runs SwitchTab for My Portfolio and fetches crypto data.
                tab_portfolio.getTabAt(0).select();

                // Lets the next crypto total-value broadcast run the zero-balance redirect again.
                Info.isFirstTime = false;
                break;

            case R.id.tv_buy_sell_gold:
                if (selectedType == 2) return;
                tv_BuyGold.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tv_BuyGold.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_BuyCrypto.setTextColor(Constants.setColor(activity, R.color.textColor));
                tv_BuyCrypto.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                selectedType = PortfolioType.METAL.ordinal();
                tab_portfolio.removeAllTabs();
                createTab();

                // Because the flag is cleared on the line above, the check that follows passes on
                // every switch to metals.
                Info.isMetalFirstTime = false;
                if (!Info.isMetalFirstTime) {

                    try {
                        // metalTotalValues holds the last PORTFOLIO_TOTAL_VALUE total that arrived
                        // while crypto was not selected. Before any such response it is "0.0"; substring(1)
                        // gives ".0", which parses as 0.0, so the market tab is shown.
                        if (Float.parseFloat(metalTotalValues.substring(1)) <= 0) {
                            try {
                                tab_portfolio.getTabAt(1).select();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            SwitchTab(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        tab_portfolio.getTabAt(1).select();
                        SwitchTab(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES));
                    }
                    Info.isMetalFirstTime = true;


                }


                break;
        }


    }

    /**
     * Adds the tabs in a fixed order that the index lookups elsewhere depend on: 0 My Portfolio, 1
     * market values, 2 buy/sell and, only for crypto with "enableSendReceiveCrypto" set to "true",
     * 3 send/receive.
     */
    public void createTab() {
        rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.VISIBLE);
        // Passing true makes this the selected tab; once the listener from onCreateView is
        // attached, that selection runs SwitchTab.
        tab_portfolio.addTab(tab_portfolio.newTab().setText(activity.getString(R.string.IDS_MY_PORTFOLIO)), true);
        tab_portfolio.addTab(tab_portfolio.newTab().setText(activity.getString(R.string.IDS_CRYPTO_MKT_VALUES)), false);
        tab_portfolio.addTab(tab_portfolio.newTab().setText(activity.getString(R.string.IDS_BUY_SELL)), false);
        if (selectedType == 1 && Info.getPreferenceItem(activity, "enableSendReceiveCrypto", "").equalsIgnoreCase("true")) {

            tab_portfolio.addTab(tab_portfolio.newTab().setText(activity.getString(R.string.IDS_SEND_RECEIVE)), false);
        }
        view_tab.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Puts My Portfolio in the container straight away, whether or not a tab listener is
        // attached yet.
        fragmentManager.beginTransaction()
                .replace(R.id.cryptoframe_container, new MyPortfolioFragment())
                .commit();
    }

    /**
     * Clears both first-time flags so the next total-value responses can again redirect an empty
     * portfolio to the market tab.
     */
    public void resetValue() {
        Info.isFirstTime = false;
        Info.isMetalFirstTime = false;

    }

    /**
     * Only the ordinals are used; DEFAULT, at 0, is never assigned to selectedType in this class.
     */
    enum PortfolioType {
        DEFAULT, CRYPTO, METAL
    }

}
