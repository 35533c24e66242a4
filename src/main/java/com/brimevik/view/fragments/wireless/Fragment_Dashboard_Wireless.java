/*
 * Shows the wireless dashboard for the selected line: a balance and due date, a 30-bar day gauge
 * with data, minute and message progress, a web usage chart, device details, recent payments and a
 * three-item quick-link grid. initView sends GET requests through the shared service-call manager,
 * each tagged with a name. onEventMainThread receives their results over EventBus while the
 * fragment is started and matches each tag followed by True or False. The selected line lives in
 * preferences, mainly ActivationID, and the balance fields live in the shared Info.cellularInfo
 * list, so preferences must be written before the requests that read them. With no stored
 * ActivationID, the line list is fetched first and its first entry becomes the selected line.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentWirelessDashboardBinding;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AppSettingItem;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PaymentHistoryList;
import com.brimevik.model.Wireless_Account_Info_Model;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.WirelessLineAdapter;
import com.brimevik.view.adapters.wireless_adapter.WirelessPaymentHistoryAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements OnItemSelection so the quick-link adapter can report taps back through getItem; the
 * View.OnClickListener method is left empty.
 */
public class Fragment_Dashboard_Wireless extends Fragment implements View.OnClickListener, OnItemSelection {

    /**
     * Host activity captured in initView. Every request, preference and string lookup below goes
     * through it, so it must be set before any of them run.
     */
    private Activity activity;
    /**
     * Rows of the payment list, one map per record, rebuilt on each successful payment-history
     * response; stays null until the first one arrives.
     */
    private List<Map<String, Object>> usageDetailList;
    FragmentWirelessDashboardBinding binding;
    /**
     * Line picker dialog, kept as a field so the item click listener can dismiss it.
     */
    private Dialog dialog;
    /**
     * Tag passed to MyBrowserOne for the chart WebView; each callback there acts only when its tag
     * equals this value.
     */
    final int transWV = 1;
    /**
     * Screen the grid items belong to; its ordinal is stored in each item and checked again in
     * getItem.
     */
    MenuScreen currentScreen;

    /**
     * Ordinals are what travel through AppSettingItem, so reordering these constants changes the
     * values stored in items and compared in getItem.
     */
    private enum MenuScreen {
        DEFAULT,
        WIRELESS_DASHBOARD_SCREEN,

    }
    /**
     * Ordinals 1 to 3 identify the grid items. DEFAULT takes ordinal 0, which no item is built
     * with, so settingMenuClick never receives it from the grid.
     */
    private enum  WirelessDashboardMenuItems {
        DEFAULT,
        IDS_USAGE_SUMMARY,
        IDS_PURCHASE_SERVICES,
        IDS_WIRELESS_BILLING
    }


    /**
     * Grid adapter, created empty in initView and filled by makeSettingOptionsListItems with three
     * items.
     */
    Wireless_QuickLick_Adapter wirelessQuickLickAdapter;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public Fragment_Dashboard_Wireless() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself. The binding must exist before initView, which reads it throughout.
        binding = FragmentWirelessDashboardBinding.inflate(inflater, container, false);
        initView();

        return binding.getRoot();
    }


    /**
     * @Description: This method is use to declare and initialize all the required objects.
     */
    private void initView() {
        // Broadcast on the Header action so whatever listens for it can redraw the shared header
        // with this message.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        // Assigned before setHeaderContent and the requests below, which all use this field.
        activity = getActivity();
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);//it is used to refresh the header.
        Constants.setHeaderContent(activity, binding.getRoot(), 2);
        // Sends the balance request only when an ActivationID is already stored. On a run with
        // none stored, the WirelessLines response re-issues this request for the first line.
        GetCellularInfo();
        binding.header.headingName.setVisibility(View.GONE);
        binding.header.headingName.setText(Utils.capSentence(getString(R.string.IDS_DASH_BOARD), true));
        binding.lvUsageHistory.setBackgroundResource(R.drawable.dashboard_section_curve);
        binding.lvQuickLink.setBackgroundColor(Color.parseColor("#00000000"));
        binding.header.dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();

            }
        });
        // Loads the usage chart now; the chart URL uses the stored ActivationID, or 0 when none is
        // stored.
        usageAnalysis();

        // Created with an empty list so the RecyclerView has an adapter before setGridMenu fills
        // it.
        wirelessQuickLickAdapter = new Wireless_QuickLick_Adapter(getContext(),
                new ArrayList<AppSettingItem>(), this);
        // Three columns, so the three quick links sit in one row.
        binding.rvWirelessQuickLink.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvWirelessQuickLink.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the enclosing dashboard instead of
        // scrolling on its own.
        binding.rvWirelessQuickLink.setNestedScrollingEnabled(false);
        binding.rvWirelessQuickLink.setAdapter(wirelessQuickLickAdapter);
        // Must run after the adapter is created, since it calls refreshList on it.
        setGridMenu();
        // usageDetailList is only set by a payment-history response. When the view is rebuilt on
        // the same fragment instance, this shows the rows already kept; on a fresh instance it is
        // null and the section waits for the response.
        if (usageDetailList != null) {
            binding.lvPaymentDetails.setVisibility(View.VISIBLE);
            binding.rvPaymentHistory.setVisibility(View.VISIBLE);
            wirelessPaymentHistoryAdapter = new WirelessPaymentHistoryAdapter(activity, usageDetailList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            binding.rvPaymentHistory.setLayoutManager(linearLayoutManager);
            binding.rvPaymentHistory.setAdapter(wirelessPaymentHistoryAdapter);
        }


        // Returns without a request when ActivationID is empty.
        PaymentHistory();
        // With no selected line, all lines are fetched, and that response picks the first line and
        // triggers the balance, chart, history and account requests. Otherwise only the account
        // request is sent here, because the others were already sent above.
        if (Info.getPreferenceItem(activity, "ActivationID", "").equalsIgnoreCase("")) {
            WirelessLines();
        } else
            getDashboardCelluarInfo(Info.getPreferenceItem(activity, "ActivationID", ""));
    }

    WirelessPaymentHistoryAdapter wirelessPaymentHistoryAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so responses that arrive while the fragment
        // is stopped are not delivered to onEventMainThread.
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

    /**
     * @Description: This method is use onclick method of the fragment.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> void getItem(T items) {
        // Only AppSettingItem values are handled; anything else the adapter passes is ignored.
        if (items instanceof AppSettingItem) {
            AppSettingItem appSettingItem = (AppSettingItem) items;
            // Items built by makeSettingOptionsListItems carry the ordinal of
            // WIRELESS_DASHBOARD_SCREEN, which is 1, so they pass this check.
            if (appSettingItem.getCurrentScreen() == Fragment_Dashboard_Wireless.MenuScreen.WIRELESS_DASHBOARD_SCREEN.ordinal()) {
                settingMenuClick(appSettingItem.getCurrentMenu());

            }
        }
    }

    private void setGridMenu() {
        // Set before the items are built, because each item stores the ordinal of currentScreen.
        currentScreen = Fragment_Dashboard_Wireless.MenuScreen.WIRELESS_DASHBOARD_SCREEN;
        makeSettingOptionsListItems();

    }

    private void makeSettingOptionsListItems() {
        // Hides any loading indicator; when called from initView, this comes after GetCellularInfo
        // may have shown one.
        Utils.dismissLoading(activity);

        ArrayList<AppSettingItem> menuOptionList = new ArrayList<>();
        // Each item gets an upper-cased label, an icon, the screen ordinal and its menu ordinal;
        // settingMenuClick later maps the menu ordinal back to a fragment.
        menuOptionList.add(new AppSettingItem(getActivity().getString(R.string.IDS_USAGE_HISTORY).toUpperCase(), R.drawable.icon_usage_history, currentScreen.ordinal(), WirelessDashboardMenuItems.IDS_USAGE_SUMMARY.ordinal()));
        menuOptionList.add(new AppSettingItem(getActivity().getString(R.string.IDS_PURCHASE_SERVICES).toUpperCase(), R.drawable.pendingpayment_q, currentScreen.ordinal(), WirelessDashboardMenuItems.IDS_PURCHASE_SERVICES.ordinal()));
        menuOptionList.add(new AppSettingItem(getActivity().getString(R.string.IDS_WIRELESS_BILLING).toUpperCase(), R.drawable.wirelessinfo, currentScreen.ordinal(), WirelessDashboardMenuItems.IDS_WIRELESS_BILLING.ordinal()));

        // Replaces the adapter's contents with these three items.
        wirelessQuickLickAdapter.refreshList(menuOptionList);

    }

    private void setValues() {
        // Does nothing while Info.cellularInfo is null. A non-empty list must hold at least six
        // entries, since indexes 4 and 5 are read.
        if (Info.cellularInfo != null) {
            if (Info.cellularInfo.size() > 0) {
                // Index 4 holds the getCashBalance value and index 5 the getDueDate value, as
                // filled in the balance handler.
                binding.pendingBalance.setText(Info.cellularInfo.get(4));
                String strDueDate = activity.getString(R.string.IDS_WIRELESS_BILL_DUE_DATE) + " " + Info.cellularInfo.get(5);
                binding.availableBalance.setText(strDueDate);
            } else {
                // An empty list, as left by a failed or unparsed balance response, shows the bare
                // dollar and due-date labels.
                binding.pendingBalance.setText(activity.getString(R.string.IDS_DOLLAR));
                binding.availableBalance.setText(activity.getString(R.string.IDS_WIRELESS_BILL_DUE_DATE));
            }
        }
    }

    /**
     * Needs the full 17-entry list from a successful balance response; the balance handler calls
     * this only after filling it.
     */
    private void setHeader() {
        // Returns when the view is gone, since a response can arrive after the layout has been
        // torn down.
        if (getView() == null) {
            return;
        }
        // Cleared first, so a repeat call, such as after picking another line, does not append a
        // second set of bars.
        binding.layoutDaysCount.removeAllViews();
        binding.layoutDaysCount.setGravity(Gravity.CENTER);

        //Creating layout for day line
        LinearLayout.LayoutParams dayParam = new LinearLayout.LayoutParams(convertDptoPx(1), ViewGroup.LayoutParams.WRAP_CONTENT);

        //View layout parameters
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(convertDptoPx(1), convertDptoPx(18));
        // Each bar is 1dp wide and 18dp tall with a 1dp margin on both sides, between two 1dp
        // spacers. The dp sizes go through convertDptoPx, so on a density of 2.0 the 18dp height
        // becomes 36 pixels.
        lineParam.setMargins(convertDptoPx(1), 0, convertDptoPx(1), 0);

        //Calculate no of days to highlight
        int totalDays = 30; //Default 30 days
        // Stays 0 when index 8 is empty, so no bar is highlighted; otherwise index 8 must be a
        // whole-number string for parseInt.
        int percent = 0;
        if (Info.cellularInfo.get(8).length() > 0) {
            percent = Integer.parseInt(Info.cellularInfo.get(8));
        }
        // Maps a percentage onto the 30 bars. For 50, 50 * 0.3 = 15, so the first 15 bars take
        // sign_in_color and the other 15 take grey_line; 100 gives all 30. The cast truncates, so
        // 55 gives 16.
        int percentDays = (int) (percent * 0.3);
        // Each pass adds three views in order: a spacer, the coloured line and another spacer.
        for (int i = 0; i < totalDays; i++) {

            TextView tv = new TextView(activity);
            View v = new View(activity);
            TextView tvLast = new TextView(activity);
            //space between starting position of the particular day and day line
            tv.setLayoutParams(dayParam);
            tvLast.setLayoutParams(dayParam);
            v.setLayoutParams(lineParam);
            if (i < percentDays) {
                v.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else v.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            binding.layoutDaysCount.addView(tv);
            binding.layoutDaysCount.addView(v);
            binding.layoutDaysCount.addView(tvLast);

        }

        //Highlight Progress bars
        double dataPercent = Double.valueOf(Double.parseDouble(Info.cellularInfo.get(13))).intValue();
        // Index 13 is parsed as a double and cut to an int, so 72.6 becomes 72. Indexes 14 and 12
        // go through parseInt and must be whole-number strings.
        int minutePercent = Integer.parseInt(Info.cellularInfo.get(14));
        int smsPercent = Integer.parseInt(Info.cellularInfo.get(12));
        binding.dataProgressBar.setProgress((int) dataPercent);
        binding.minutesProgressBar.setProgress(minutePercent);
        binding.messageProgressBar.setProgress(smsPercent);

        // Builds the used-of-total text from paired indexes: 3 with 10 for data, 0 with 11 for
        // minutes, and 1 with 9 for messages.
        String used = Info.cellularInfo.get(3) + " " + activity.getString(R.string.of) + " "
                + Info.cellularInfo.get(10);
        binding.dataText.setText(used);

        used = Info.cellularInfo.get(0) + " " + activity.getString(R.string.of) + " "
                + Info.cellularInfo.get(11);
        binding.minutesText.setText(used);

        used = Info.cellularInfo.get(1) + " " + activity.getString(R.string.of) + " "
                + Info.cellularInfo.get(9);
        binding.messageText.setText(used);

        String availableDays, status;
        // A leading minus in index 7 marks a past count. For -3, the text shows 3 days with the
        // overdue label, while 12 shows 12 days with the left label.
        if (Info.cellularInfo.get(7).startsWith("-")) {
            status = activity.getString(R.string.overdue);
            availableDays = Info.cellularInfo.get(7).substring(1, Info.cellularInfo.get(7).length());
        } else {
            status = activity.getString(R.string.left);
            availableDays = Info.cellularInfo.get(7);
        }

        // The bold day count is written as HTML and rendered by Html.fromHtml. Index 6 is appended
        // after the days-left string, followed by a closing parenthesis.
        String usageLeftMsg = "<font color='#000000'><b>" + availableDays + " " + activity.getString(R.string.days) + "</b></font> "
                + status + " " + activity.getString(R.string.IDS_WIRELESS_DAYS_LEFT_STRING) + " " + Info.cellularInfo.get(6) + ")";
        binding.availableDays.setText(Html.fromHtml(usageLeftMsg));

        // 0 is for enable and 1 is for disable
        if (Info.cellularInfo.get(15).equalsIgnoreCase("Active")) {
            Info.setPreferenceItem(activity, "WirelessSuspend", "0");
        } else {
            Info.setPreferenceItem(activity, "WirelessSuspend", "1");
        }
    }

    /**
     * @description <h1>Convert dP value to pixel</h1>
     * <p>This method is used to convert dp values to pixel</p>
     */
    private int convertDptoPx(int dp) {
//Convert the dps to pixels, based on density scale
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * @description <h1>Display the wireless lines of the user</h1>
     * <p>This method is used to show the list of lines to choose from</p>
     */
    private void showMyDialog() {
        // A new dialog is built on each tap of the dropdown icon, replacing the one held earlier.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // Transparent window background so only the layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView tv = (MyTextView) dialog.findViewById(R.id.title_name);
        tv.setText(activity.getString(R.string.IDS_LINES));
        ListView lv = (ListView) dialog.findViewById(R.id.credit_card_list);
        // The dialog is shown only when lines exist. With an empty list it is built but never
        // shown, so the tap has no visible effect.
        if (Info.wirelessLine_list.size() > 0) {


            // Sets the shared notHitWirelessAPI flag to 1 whenever the list is shown; it is not
            // read in this class.
            Info.notHitWirelessAPI = "1";
            WirelessLineAdapter addAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            lv.setAdapter(addAdapter);
            addAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            lv.setAdapter(null);
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Without a connection, only an alert shows and the selection is left unchanged;
                // the dialog is still dismissed below.
                if (!Connection.CheckInternet(activity))
                    Connection.showAlert(activity);
                else {
                    // Stores the chosen line in preferences. ActivationID must be written before
                    // GetCellularInfo, usageAnalysis and PaymentHistory run, since each of them
                    // reads it from preferences rather than taking an argument.
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                    binding.header.walletNoText.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b> : " +
                            Info.wirelessLine_list.get(position).get("formattedMobileNo").toString()));
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());
                    // The account request takes the ID directly, so it can run before the
                    // remaining preferences are saved.
                    getDashboardCelluarInfo(Info.wirelessLine_list.get(position).get("activationId").toString());
                    Info.setPreferenceItem(activity, "wirelessMobileNumber", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(position).get("state").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(position).get("status").toString());

                    GetCellularInfo();
                    usageAnalysis();
                    PaymentHistory();
                }
                // Runs after either branch, so the dialog closes whether or not a line was chosen.
                dialog.dismiss();
            }
        });
    }

    /**
     * @description <h1>To get the recent transation</h1>
     * <p>Sending Json request to get the recent transation</p>
     */
    public void PaymentHistory() {
        // No request when no line is selected; the history rows then stay as they were.
        if (!Info.getPreferenceItem(activity, "ActivationID", "").equalsIgnoreCase("")) {
            Utils.showLoading(activity);
            // The null default is not reached here, because the check above ensures a non-empty
            // stored value.
            String url = UrlBuilder.getPaymentHistory(Info.getPreferenceItem(activity, "ActivationID", null));
            // The result comes back to onEventMainThread under the GET_PAYMENT_HISTORY tag.
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "GET_PAYMENT_HISTORY");
        }
    }

    /**
     * @description <h1>To get the Wireless Cellular Information</h1>
     * <p>Sending Json request to get the WirelessLines</p>
     */
    private void WirelessLines() {
        // Called only when no ActivationID is stored; the response is handled under the
        // WirelessLines tag.
        Utils.showLoading(activity);
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "WirelessLines");
    }

    /**
     * @description <h1>Get the usage of the user</h1>
     * <p>Loads the usage chart of the active line into the web view</p>
     */
    @SuppressWarnings("deprecation")
    public void usageAnalysis() {

        // MyBrowserOne reacts to #show or #hide in the URLs of finished pages, so the usage
        // sections change only once the chart page reports one of them.
        binding.webViewTransChart.getSettings().setLoadsImagesAutomatically(true);
        binding.webViewTransChart.getSettings().setJavaScriptEnabled(true);
        binding.webViewTransChart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webViewTransChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The stored ID is trimmed and appended to AppData.GRAPH_URL; with no stored ID, 0 is
        // appended instead.
        binding.webViewTransChart.loadUrl(AppData.GRAPH_URL + Info.getPreferenceItem(activity, "ActivationID", "0").trim());
        // A fresh client is set on each call, tagged with transWV.
        binding.webViewTransChart.setWebViewClient(new Fragment_Dashboard_Wireless.MyBrowserOne(transWV));

    }

    /**
     * @description <h1>Load the internet data</h1>
     * <p>load the internet data to display the data in view</p>
     */
    private class MyBrowserOne extends WebViewClient {
        /**
         * Identifies which WebView this client serves; every callback compares it with transWV.
         */
        int typeOfWebView;

        MyBrowserOne(int typeOfWebView) {
            super();
            this.typeOfWebView = typeOfWebView;
        }

        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogFile.e("URLTW : ", "onPageStarte,,d url " + url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogFile.e("URLOne : ", "onPageFinished url " + url);

            // Finished URLs decide the layout. A URL containing #show reveals the usage sections,
            // one containing #hide hides them, and any other leaves them as they are.
            if (url.contains("#show")) {
                if (typeOfWebView == transWV) {

                    binding.lvUsageHistory.setVisibility(View.VISIBLE);


                    binding.lvUsageDetails.setVisibility(View.VISIBLE);
                    // The usage-details background depends on whether the device-info block is
                    // showing; it is GONE after a failed or unparsed account response and VISIBLE
                    // after a parsed one.
                    if (binding.lvDeviceInfo.getVisibility() == View.GONE) {
                        binding.lvUsageDetails.setBackgroundColor(Color.parseColor("#0D152C"));
                        binding.lvUsageHistory.setBackgroundResource(R.drawable.dashboard_section_curve);
                    } else {

                        binding.lvUsageDetails.setBackgroundColor(Color.parseColor("#EDF1F9"));
                        binding.lvUsageHistory.setBackgroundResource(R.drawable.dashboard_section_curve);

                    }



                }
            } else if (url.contains("#hide")) {
                if (typeOfWebView == transWV) {

                    // Hiding the chart also restyles the payment section so it takes the curved
                    // section background.
                    binding.lvUsageDetails.setVisibility(View.GONE);
                    binding.lvUsageHistory.setVisibility(View.GONE);
                    binding.lvPaymentDetails.setBackgroundColor(Color.parseColor("#EDF1F9"));
                    binding.lvRecentTransation.setBackgroundResource(R.drawable.dashboard_section_curve);

                }
            }
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            // Any load error hides both usage sections, the same as a #hide page.
            if (typeOfWebView == transWV) {
                binding.lvUsageDetails.setVisibility(View.GONE);
                binding.lvUsageHistory.setVisibility(View.GONE);
            }


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // Because this returns true, the WebView never follows a link itself. URLs containing
            // #external open in an outside app through ACTION_VIEW, and all others are dropped.
            if (url.contains("#external")) {


                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);


            }

            return true;
        }

    }



    /**
     * @description <h1>Move to the different page</h1>
     * <p>load the data to different pages</p>
     */

    private void settingMenuClick(int itemType) {
        // Loading is hidden before switching, so no indicator stays over the next screen.
        Utils.dismissLoading(activity);

        // The menu ordinal set in makeSettingOptionsListItems picks the fragment that
        // Constants.menuActon opens; an ordinal matching none of the three branches does nothing.
        if (itemType == WirelessDashboardMenuItems.IDS_USAGE_SUMMARY.ordinal()) {
            Constants.menuActon(new UsageHistoryFragment(), activity);

        } else if (itemType == WirelessDashboardMenuItems.IDS_PURCHASE_SERVICES.ordinal()) {

            Constants.menuActon(new ManageRatePlanFragment(), activity);

        } else if (itemType == WirelessDashboardMenuItems.IDS_WIRELESS_BILLING.ordinal()) {
            Constants.menuActon(new WirelessShippingAddressFragment(), activity);
        }
    }


    /**
     * @description <h1>To get the usage details of the mobile number</h1>
     * <p>Sending Json request to display the cellular info</p>
     */
    private void getDashboardCelluarInfo(String activationId) {
        // A null ID sends nothing; an empty string still goes to the URL builder.
        if (activationId != null) {
            String url = UrlBuilder.GetDashboardCelluarInfo(activationId);
            Utils.showLoading(activity);

            // The response arrives under the GET_CELLULAR_INFO tag.
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "GET_CELLULAR_INFO");
        }
    }


    /**
     * @description <h1>To get the Wireless Cellular Information</h1>
     * <p>Sending Json request to get the cellular balance</p>
     */
    private void GetCellularInfo() {

        // mobileno holds the stored ActivationID; a missing preference returns the null default
        // and skips the request.
        String mobileno = Info.getPreferenceItem(activity, "ActivationID", null);
        if (mobileno != null) {
            String url = UrlBuilder.getCellularBalances(mobileno);
            Utils.showLoading(activity);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "GET_CELLULAR_BALANCE");
        }
    }


    /**
     * @Description: This is a callback method of the web service, it takes jsonString of web service.
     * It also take token .which is identity of the web service
     */
    public void onEventMainThread(CustomEvent event) {

        // Each branch matches a request tag followed by True or False, compared without regard to
        // case. True branches read the JSON body; False branches read only the event's error
        // message.
        if (event.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE True")) {
            // status stays false when success is missing or not a boolean, because the
            // JSONException is swallowed, so such a body takes the failure path.
            boolean status = false;
            Utils.dismissLoading(activity);
            String error_msg = "";

            try {
                status = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            if (status) {


                // A new list replaces the shared one rather than being edited in place.
                Info.cellularInfo = new ArrayList<String>();

                GetCellularBalances getCellularBalances = GetCellularBalances.fromJson(event.getJsonObject());

                if (getCellularBalances != null) {


                    // List.add at the current size appends, so these 17 calls fill indexes 0 to 16
                    // in order. Each getter must return a non-null string for trim.
                    Info.cellularInfo.add(0, getCellularBalances.getVoice().trim()); // Voice Total Pool
                    Info.cellularInfo.add(1, getCellularBalances.getSms().trim()); // SMS Total
                    Info.cellularInfo.add(2, getCellularBalances.getMms().trim()); // MMS Total
                    Info.cellularInfo.add(3, getCellularBalances.getData().trim()); // Data Total Pool

                    Info.cellularInfo.add(4, getCellularBalances.getCashBalance().trim());
                    Info.cellularInfo.add(5, getCellularBalances.getDueDate().trim());
                    Info.cellularInfo.add(6, getCellularBalances.getEndDate().trim());
                    Info.cellularInfo.add(7, getCellularBalances.getDayLeft().trim());
                    Info.cellularInfo.add(8, getCellularBalances.getDayPercent().trim());

                    Info.cellularInfo.add(9, getCellularBalances.getTotalSms().trim());
                    Info.cellularInfo.add(10, getCellularBalances.getTotalWebData().trim());
                    Info.cellularInfo.add(11, getCellularBalances.getTotalMinutes().trim());
                    Info.cellularInfo.add(12, getCellularBalances.getSmsPercent().trim());
                    Info.cellularInfo.add(13, getCellularBalances.getDataPercent().trim());
                    Info.cellularInfo.add(14, getCellularBalances.getMinutesPercent().trim());

                    Info.cellularInfo.add(15, getCellularBalances.getStatus().trim()); // Status
                    Info.cellularInfo.add(16, getCellularBalances.getEnableFeature().trim()); // Enable Feature
                }
                // Runs even when parsing failed; the list is then empty and setValues shows the
                // placeholder labels.
                setValues();
                // setHeader reads up to index 15, so it is skipped when the list was left empty.
                if (getCellularBalances != null) {
                    setHeader();
                }

            } else {
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }

                // Called before the list is reset below, so it shows the values kept from the last
                // successful response, or placeholders if that list was empty.
                setValues();


                // An empty or missing errorMessage leaves Info.response as it was.
                if (!error_msg.equalsIgnoreCase("")) {
                    Info.response = error_msg;
                }

                // Reset to empty only after setValues, so a later setValues call shows
                // placeholders.
                Info.cellularInfo = new ArrayList<String>();

            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE False")) {
            // The False variant shows the message carried by the event itself.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_PAYMENT_HISTORY True")) {
            boolean status = false;
            Utils.dismissLoading(activity);

            try {
                status = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (status) {

                // A successful response always replaces the rows, even when the parsed list is
                // null or empty.
                usageDetailList = new ArrayList<Map<String, Object>>();

                ArrayList<PaymentHistoryList> arrayList = PaymentHistoryList.listFromJson(event.getJsonObject());
                if (arrayList != null && arrayList.size() > 0) {
                    for (PaymentHistoryList paymentHistoryList : arrayList) {
                        // One map per record, with the keys id, payment_for, amount, status, date,
                        // product_name, type and mdn; these maps are what
                        // WirelessPaymentHistoryAdapter receives.
                        Map<String, Object> viewmap = new HashMap<String, Object>();
                        String id = paymentHistoryList.getPaymentId();
                        String payment_for = paymentHistoryList.getRecordType();
                        String date = paymentHistoryList.getPaymentDate();
                        String payamount = paymentHistoryList.getPaymentAmount();
                        String status1 = paymentHistoryList.getBillingStatus();
                        String productName = paymentHistoryList.getProductName();

                        String mdn = paymentHistoryList.getMobileNumber();
                        String proType = paymentHistoryList.getPaymentType();

                        viewmap.put("id", id);
                        viewmap.put("payment_for", payment_for);
                        viewmap.put("amount", payamount);
                        viewmap.put("status", status1);
                        viewmap.put("date", date);
                        viewmap.put("product_name", productName);
                        viewmap.put("type", proType);
                        viewmap.put("mdn", mdn);
                        usageDetailList.add(viewmap);

                    }
                }


                if (usageDetailList == null) {
                    binding.rvPaymentHistory.setVisibility(View.GONE);
                    binding.lvPaymentDetails.setVisibility(View.GONE);
                } else {

                    try {
                        // With two rows or fewer, the section height switches to wrap content, so
                        // it shrinks to fit. The cast needs a LinearLayout parent, and any
                        // exception here is only printed.
                        if (usageDetailList.size() <= 2) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.lvPaymentDetails.getLayoutParams();

                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                            binding.lvPaymentDetails.setLayoutParams(params);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Zero rows clears the adapter but leaves the section's visibility as it was.
                    if (usageDetailList.size() > 0) {

                        binding.lvPaymentDetails.setVisibility(View.VISIBLE);
                        binding.rvPaymentHistory.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are attached on every response instead
                        // of updating the previous adapter.
                        wirelessPaymentHistoryAdapter = new WirelessPaymentHistoryAdapter(activity, usageDetailList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        binding.rvPaymentHistory.setLayoutManager(linearLayoutManager);
                        binding.rvPaymentHistory.setAdapter(wirelessPaymentHistoryAdapter);
                    } else {
                        binding.rvPaymentHistory.setAdapter(null);
                    }

                }

            } else {

                // A failed response hides the whole payment section.
                binding.lvPaymentDetails.setVisibility(View.GONE);
                binding.rvPaymentHistory.setVisibility(View.GONE);
            }

            Utils.dismissLoading(activity);
            // Clears the shared response text once the history result is handled.
            Info.response = null;


        } else if (event.getToken().equalsIgnoreCase("GET_PAYMENT_HISTORY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("WirelessLines True")) {
            boolean status = false;
            // Loading is hidden first, whatever the outcome.
            Utils.dismissLoading(activity);
            String error_msg = "";
            try {
                status = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (status) {


                // Replaced whole, so showMyDialog lists only the lines from this response.
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                ArrayList<AllMDNs> arrayList = AllMDNs.listFromJson(event.getJsonObject());
                if (arrayList != null && arrayList.size() > 0) {
                    for (AllMDNs allMDNs : arrayList) {
                        Map<String, Object> viewmap = new HashMap<String, Object>();


                        String mobileNo = allMDNs.getMobileNumber();
                        String formattedMobileNo = allMDNs.getFormatedMobileNumber();
                        String activationId = allMDNs.getActivationId();
                        String status1 = allMDNs.getStatusCode();
                        // The description is stored under the state key, which the line picker
                        // saves as the State preference.
                        String region = allMDNs.getDescription();


                        viewmap.put("mobileNo", mobileNo);
                        viewmap.put("formattedMobileNo", formattedMobileNo);
                        viewmap.put("activationId", activationId);

                        viewmap.put("status", status1);
                        viewmap.put("state", region);

                        Info.wirelessLine_list.add(viewmap);


                    }
                }

                // The first line becomes the selected one: its number, ID, status and state go to
                // the same preferences the picker writes.
                if (Info.wirelessLine_list.size() > 0) {
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
                    Info.setPreferenceItem(activity, "wirelessMobileNumber", Info.wirelessLine_list.get(0).get("mobileNo").toString());

                }
                // Redraws the header once a line number is stored.
                if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0)
                    Constants.setHeaderContent(activity, binding.getRoot(), 2);

                // The follow-up requests run only for a first line with a non-empty activationId;
                // they read ActivationID, which was just written above.
                if (Info.wirelessLine_list.size() > 0 && !Info.wirelessLine_list.get(0).get("activationId").equals("")) {
                    GetCellularInfo();
                    usageAnalysis();
                    PaymentHistory();
                    getDashboardCelluarInfo(Info.wirelessLine_list.get(0).get("activationId").toString());
                }


            } else {
                // On failure ActivationID is cleared, so the next initView fetches the lines again
                // instead of the account info.
                Info.setPreferenceItem(activity, "ActivationID", "");
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }


                // Unlike the balance branch, this stores the error text even when it is empty.
                Info.response = error_msg;
                // An empty list makes showMyDialog build the picker but not show it.
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();

            }


        } else if (event.getToken().equalsIgnoreCase("GET_CELLULAR_INFO True")) {
            boolean status = false;
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (status) {

                // The shared balance list is emptied here too, so readers of Info.cellularInfo see
                // no entries until the next successful balance response refills it.
                Info.cellularInfo = new ArrayList<String>();
                Wireless_Account_Info_Model wireless_account_info_model = Wireless_Account_Info_Model.fromJson(event.getJsonObject());

                // Device info appears only for a parsed model; getAccountInformation and
                // getDeviceInformation must then return non-null objects.
                if (wireless_account_info_model != null) {

                    binding.lvDeviceInfo.setVisibility(View.VISIBLE);

                    binding.tvCarrierPlan.setText(wireless_account_info_model.getAccountInformation().getSupplierName() + "-" + wireless_account_info_model.getAccountInformation().getCurrentPlan());
                    binding.tvPhoneModel.setText(wireless_account_info_model.getDeviceInformation().getPhoneModel());
                    binding.tvPhoneOS.setText(wireless_account_info_model.getDeviceInformation().getPhoneOS());
                    binding.tvPhoneESN.setText(wireless_account_info_model.getDeviceInformation().getEsn());
                    binding.tvPhoneSIM.setText(wireless_account_info_model.getDeviceInformation().getSim());
                    binding.tvPhoneMSID.setText(wireless_account_info_model.getDeviceInformation().getMsid());
                    binding.tvPhoneMSL.setText(wireless_account_info_model.getDeviceInformation().getMsl());
                } else {
                    binding.lvDeviceInfo.setVisibility(View.GONE);

                }
            } else {
                // A failed account response hides device info and gives the usage details the same
                // background that MyBrowserOne applies when device info is hidden.
                binding.lvUsageDetails.setBackgroundColor(Color.parseColor("#0D152C"));
                binding.lvDeviceInfo.setVisibility(View.GONE);

            }

        } else if (event.getToken().equalsIgnoreCase("WirelessLines False")
                || event.getToken().equalsIgnoreCase("GET_CELLULAR_INFO False")) {
            // These two failures only hide the loading indicator, with no message shown.
            Utils.dismissLoading(activity);
        }
    }


}
