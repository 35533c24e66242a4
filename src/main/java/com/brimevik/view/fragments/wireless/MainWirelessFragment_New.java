/*
 * Drives the wireless account home screen: it builds a four-column grid of menu tiles, loads the
 * account's lines, balances and call routing from the server, and fills the header with usage bars
 * and balance text. onCreateView sends a call-routing request and, when online, a line-list
 * request. Replies come back as CustomEvent objects through EventBus while the fragment is
 * started, and the handler chains them. A line list leads to a balance request, and a non-empty
 * balance leads to another call-routing request, whose reply draws the header. Results go into
 * static fields on Info and into Info preferences, and menu taps, gated by Info.wireClickable,
 * swap the fragment in frame_container.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AppSettingItem;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneATAResponse;
import com.brimevik.model.Routing;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.WirelessLineAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MainWirelessFragment_New extends Fragment implements OnItemSelection, View.OnClickListener {
    /**
     * Screen tag stamped on every grid item; setGridMenu sets it to WIRELESS_SCREEN before the
     * items are built, and getItem only reacts to items whose screen ordinal matches.
     */
    MenuScreen currentScreen;
    RecyclerView recyclerView;
    private MainWirelessAdapter_New mainWirelessAdapter_new;
    /**
     * Line-picker dialog created anew on each showMyDialog call and dismissed after a row is
     * tapped.
     */
    private Dialog d;
    private ListView listView;
    private Activity activity; //Overall Activity
    private MainWirelessAdapter_New adapter;
    private View rootView;
    /**
     * Set by showAlert's OK button before Suspension runs, and read by the SUSPEND_WIRELESS reply
     * handler to decide which suspend state to store on success: 0 means a suspend was sent, 1 an
     * unsuspend.
     */
    private int flag;
    MyButton payBill, addCash;
    private MyTextView pendingBalance, availableBalance;
    /**
     * Titles that displayView matches by position against localized menu strings.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    /**
     * Call routing strategy id from the last successful CallRouting reply; it stays empty until
     * then and is handed to CallRoutingStrategyFragment as the "defaultValue" argument.
     */
    private String defaultValue = "";
    MyTextView walletNoText, heading_name;
    LinearLayout lvWirelessMain, lv_wireChanges;
    String value = "0";
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public MainWirelessFragment_New() {
        // Required empty public constructor

    }

    /**
     * Menu ids are these constants' ordinals. DEFAULT takes ordinal 0, so IDS_USAGE_ANALYSIS is 1
     * and WIRELESS_BILLIng is 10, as the trailing notes say. The same ordinals are stored in each
     * AppSettingItem and compared in wirelessMenuClick, so reordering the constants changes which
     * tile opens which screen.
     */
    private enum WirelessMenuItems {
        DEFAULT,
        IDS_USAGE_ANALYSIS, // 1
        IDS_MANAGE_AUTOPAY,   // 2
        IDS_MANAGE_RATE_PLANS, // 3
        IDS_MANAGE_FEATURES, // 4
        IDS_USAGE_HISTORY,// 5
        IDS_PAYMENT_HISTORY, // 6
        main_reminders,//7
        IDS_UNSUSPEND_ACCOUNT_SMALL, // 8 GetAllWrelessLines
        IDS_CALL_ROUTING_STRATEGY_SMALL,//9 call Rings
        WIRELESS_BILLIng // 10 wireless Billing Screen
    }

    /**
     * Only the ordinal of WIRELESS_SCREEN (1) is used, as the screen tag on grid items.
     */
    private enum MenuScreen {
        DEFAULT,
        WIRELESS_SCREEN,
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        activity = getActivity();
        // register broadcast here for balance call
        Intent openSearch = new Intent("Header");
        openSearch.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(openSearch);
        // Registered on every view creation and paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("WirelessBalance"));
        rootView = inflater.inflate(R.layout.fragment_main_wireless_new, container,false);
        // The shared header is only set up once a line number has been stored by an earlier line
        // selection or line-list reply.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
            Constants.setHeaderContent(activity, rootView, 2);
        }
        walletNoText = rootView.findViewById(R.id.wallet_no_text);
        heading_name = rootView.findViewById(R.id.heading_name);
        ImageView dropdown = rootView.findViewById(R.id.dropdown_icon);

        pendingBalance = rootView.findViewById(R.id.pending_balance);
        availableBalance = rootView.findViewById(R.id.available_balance);
        lvWirelessMain = rootView.findViewById(R.id.lvWirelessMain);
        lv_wireChanges = rootView.findViewById(R.id.lv_wireChanges);

        payBill = rootView.findViewById(R.id.payBillBtn);
        addCash = rootView.findViewById(R.id.addCashBtn);
        ChannelColor.dynamicBackgroundResource(payBill, activity);
        ChannelColor.dynamicBackgroundResource(addCash, activity);
        // The grid adapter must exist before setGridMenu and setHeader run, because both call
        // methods on mainWirelessAdapter_new.
        adapterSet();
        // Sent without an internet check, unlike the line-list request below; its reply arrives
        // through onEventMainThread.
        CallRouting(activity);
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            WirelessLines();
        }
        // This runs inside onCreateView, where getView() is still null, so the setHeader call
        // inside it returns at once; the header is filled later by the CallRouting reply handler.
        setGridMenu();

        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });

        // When the stored flag says a SIM activation is pending, the user is offered the
        // activation screen; only the OK button opens it.
        if (Info.getPreferenceItem(getActivity(), "pendingSimActivation", "").equalsIgnoreCase("true")) {
            Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_Activate_WIRELESS_SIM_Card), 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {
                    menuActon(new Fragment_SimActivation_Wireless());
                }
            });
        }
        return rootView;
    }

    private void setGridMenu() {
        currentScreen = MenuScreen.WIRELESS_SCREEN;
        makeWirelessOptionsListItems();
    }

    /**
     * Grid tap callback from MainWirelessAdapter_New. Taps are ignored while Info.wireClickable is
     * "1", which the failed line-list branch sets, and items from any other screen tag are ignored
     * too.
     */
    @Override
    public <T> void getItem(T t) {
        if (Info.wireClickable.equalsIgnoreCase("1")) {
            return;
        } else {
            if (t instanceof AppSettingItem) {
                AppSettingItem item = (AppSettingItem) t;
                if (item.getCurrentScreen() == MenuScreen.WIRELESS_SCREEN.ordinal()) {
                    wirelessMenuClick(item.getCurrentMenu());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Uses the activity captured in onCreateView, so the receiver is unregistered from the
        // same LocalBroadcastManager instance it was registered with.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the SIM-activation check marker each time the fragment is destroyed.
        Info.setPreferenceItem(getActivity(), "pendingSimActivationCheckValue", "0");
    }

    /**
     * Maps a menu id (a WirelessMenuItems ordinal) to the screen it opens. For example, id 9
     * builds CallRoutingStrategyFragment with the current defaultValue as its argument. An id with
     * no matching branch leaves fragment null, which menuActon ignores.
     */
    private void wirelessMenuClick(int item) {
        Fragment fragment;
        if (item == WirelessMenuItems.IDS_USAGE_ANALYSIS.ordinal()) {
            fragment = new UsageAnalysisFragment();
        } else if (item == WirelessMenuItems.IDS_MANAGE_AUTOPAY.ordinal()) {
            fragment = new ManageAutoPayFragment();
        } else if (item == WirelessMenuItems.IDS_MANAGE_RATE_PLANS.ordinal()) {
            fragment = new ManageRatePlanFragment();
        } else if (item == WirelessMenuItems.IDS_MANAGE_FEATURES.ordinal()) {
            fragment = new Fragment_Wireless_Suspend();
        } else if (item == WirelessMenuItems.WIRELESS_BILLIng.ordinal()) { // WIRELESS_BILLIng page
            fragment = new WirelessShippingAddressFragment();
        } else if (item == WirelessMenuItems.IDS_USAGE_HISTORY.ordinal()) {
            fragment = new UsageHistoryFragment();
        } else if (item == WirelessMenuItems.IDS_PAYMENT_HISTORY.ordinal()) {
            fragment = new WirelessPaymentHistoryFragment();
        } else if (item == WirelessMenuItems.main_reminders.ordinal()) {
            fragment = new ReminderFragment();
        } else if (item == WirelessMenuItems.IDS_UNSUSPEND_ACCOUNT_SMALL.ordinal()) { // GetAllWrelessLines
            fragment = new AllWirelessLinesFragment();
        } else if (item == WirelessMenuItems.IDS_CALL_ROUTING_STRATEGY_SMALL.ordinal()) {
            fragment = new CallRoutingStrategyFragment();
            Bundle b = new Bundle();
            b.putString("defaultValue", defaultValue);
            fragment.setArguments(b);
        } else if (item == WirelessMenuItems.IDS_UNSUSPEND_ACCOUNT_SMALL.ordinal()) {
            fragment = new CallRoutingStrategyFragment();
            Bundle b1 = new Bundle();
            b1.putString("defaultValue", defaultValue);
            fragment.setArguments(b1);
        } else {
            fragment = null;
        }
        menuActon(fragment);
    }

    /**
     * Replaces whatever is in frame_container and pushes the change on the back stack, using the
     * fragment's simple class name as both tag and back-stack name. Pressing back returns to this
     * screen.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Confirms a suspend or unsuspend request. The stored WirelessSuspend value picks the
     * direction: "0" (active) sends a suspend with flag 0, and anything else sends an unsuspend
     * with flag 1. The dialog is built on the UI thread and cannot be dismissed by tapping outside
     * it.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (Info.getPreferenceItem(activity, "WirelessSuspend", "0").equalsIgnoreCase("0")) {
                                    flag = 0;
                                    Suspension(0);
                                } else {
                                    flag = 1;
                                    Suspension(1);
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Informational dialog whose message is the two suspend-alert strings with the given status
     * between them; OK only closes it.
     */
    private void showDisableAlert(final String status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE) + " " + status + " " + activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE2))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Shown when a feature is disabled for the line; the negative button labelled OK only closes
     * it.
     */
    private void askForFeatureAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_NOT_AVAILABLE_TEXT))
                        .setCancelable(false)
                        .setNegativeButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Picks a screen by comparing the title at the given position with localized strings, ignoring
     * case. Usage history opens only when cellularInfo index 16 (the enable-feature flag) is not
     * "False"; otherwise the not-available alert is shown and nothing is opened.
     */
    private void displayView(int position) {

        // update the main content by replacing fragments
        Fragment fragment = null;
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_USAGE_ANALYSIS))) {
            fragment = new UsageAnalysisFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_AUTOPAY))) {
            fragment = new ManageAutoPayFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_RATE_PLANS))) {
            fragment = new ManageRatePlanFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_FEATURES))) {
            fragment = new Fragment_Wireless_Suspend();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_USAGE_HISTORY))) {
            // Index 16 is filled from getEnableFeature in the balance reply handler.
            if (!Info.cellularInfo.get(16).equalsIgnoreCase("False"))
                fragment = new UsageHistoryFragment();
            else
                askForFeatureAlert();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_PAYMENT_HISTORY))) {
            fragment = new WirelessPaymentHistoryFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.main_reminders))) {
            fragment = new ReminderFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CALL_ROUTING_STRATEGY_SMALL))) {
            fragment = new CallRoutingStrategyFragment();
            Bundle b = new Bundle();
            b.putString("defaultValue", defaultValue);
            fragment.setArguments(b);
        }

        if (fragment != null) {
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainWirelessFragment", "Error in creating fragment");
        }
    }

    /**
     * Lists the stored wireless lines in a title-less dialog with a transparent window. The dialog
     * is shown only when Info.wirelessLine_list has entries. Choosing a row makes it the current
     * line and fetches its balances.
     */
    private void showMyDialog() {
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = d.findViewById(R.id.title_name);
        title_name.setText(activity.getString(R.string.IDS_LINES));
        ListView credit_card_list = d.findViewById(R.id.credit_card_list);
        if (Info.wirelessLine_list.size() > 0) {
            Info.notHitWirelessAPI = "1";
            WirelessLineAdapter walletAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            credit_card_list.setAdapter(walletAdapter);
            walletAdapter.notifyDataSetChanged();
            d.show();
        } else {
            credit_card_list.setAdapter(null);
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With no connection, only the alert is shown and the dialog still closes, so the
                // current line stays unchanged.
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Each row is a map built in the LIST_OF_WIRELESS_LINES reply, with the keys
                    // mobileNo, formattedMobileNo, activationId, status and state. These
                    // preferences define the current line for this and other screens.
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                    walletNoText.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b> : " + Info.wirelessLine_list.get(position).get("formattedMobileNo").toString()));
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());
                    Info.setPreferenceItem(activity, "wirelessMobileNumber", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(position).get("state").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(position).get("status").toString());
                    // GetCellularInfo reads the ActivationID stored just above, so it must run
                    // after these writes. Its reply then leads to call routing and a header
                    // redraw.
                    GetCellularInfo();
                }
                d.dismiss();
            }
        });
    }

    /**
     * Draws usage from Info.cellularInfo, whose index layout is set in the balance reply handler.
     * It returns early when the fragment has no view, such as during onCreateView.
     */
    private void setHeader() {
        if (getView() == null) {
            return;
        }

        MyTextView days_left = getView().findViewById(R.id.available_days);
        MyTextView data_val = getView().findViewById(R.id.data_text);
        MyTextView minutes_val = getView().findViewById(R.id.minutes_text);
        MyTextView message_val = getView().findViewById(R.id.message_text);

        ProgressBar data_progress = getView().findViewById(R.id.data_progress_bar);
        ProgressBar minutes_progress = getView().findViewById(R.id.minutes_progress_bar);
        ProgressBar message_usage = getView().findViewById(R.id.message_progress_bar);

        LinearLayout layout_days = getView().findViewById(R.id.layout_days_count);
        // Clears earlier bars so that repeated calls do not stack a second set of 30.
        layout_days.removeAllViews();
        layout_days.setGravity(Gravity.CENTER);

        // Each day slot is a 1dp-wide spacer TextView, a 1dp by 18dp coloured bar with 1dp side
        // margins, and another spacer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(convertDptoPx(1), LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams view_params = new LinearLayout.LayoutParams(convertDptoPx(1), convertDptoPx(18));
        view_params.setMargins(convertDptoPx(1), 0, convertDptoPx(1), 0);

        int days_used = 0;
        // Index 8 is the percentage of the billing period used, scaled onto 30 bars. For example,
        // "50" gives (int)(50 × 0.30) = 15, so the first 15 bars get the sign-in colour and the
        // other 15 stay grey. An empty string leaves all bars grey.
        if (Info.cellularInfo.get(8).length() > 0) {
            days_used = (int) (Integer.parseInt(Info.cellularInfo.get(8)) * (0.30));
        }

        for (int i = 0; i < 30; i++) {
            TextView tv = new TextView(activity);
            View vw = new View(activity);
            TextView tv2 = new TextView(activity);

            tv.setLayoutParams(params);
            tv2.setLayoutParams(params);
            vw.setLayoutParams(view_params);

            if (i < days_used) {
                vw.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }

            layout_days.addView(tv);
            layout_days.addView(vw);
            layout_days.addView(tv2);

        }

        // The data percentage is parsed as a double and truncated, so "42.7" sets progress 42. The
        // minutes (index 14) and SMS (index 12) percentages must be whole numbers for parseInt.
        data_progress.setProgress(Double.valueOf(Double.parseDouble(Info.cellularInfo.get(13))).intValue());
        minutes_progress.setProgress(Integer.parseInt(Info.cellularInfo.get(14)));
        message_usage.setProgress(Integer.parseInt(Info.cellularInfo.get(12)));

        // Each usage line reads "used of total": data pairs index 3 with 10, minutes pairs 0 with
        // 11, and messages pair 1 with 9.
        data_val.setText(Info.cellularInfo.get(3) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(10));
        minutes_val.setText(Info.cellularInfo.get(0) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(11));
        message_val.setText(Info.cellularInfo.get(1) + " " + activity.getString(R.string.of) + " " + Info.cellularInfo.get(9));

        String left = "";
        String left_val = "";
        // A negative days-left value means the period has passed. For example, "-3" shows as "3
        // days overdue", while "3" shows as "3 days left". The text ends with the period end date
        // from index 6.
        if (Info.cellularInfo.get(7).startsWith("-")) {
            left = activity.getString(R.string.overdue);
            left_val = Info.cellularInfo.get(7).substring(1, Info.cellularInfo.get(7).length());
        } else {
            left = activity.getString(R.string.left);
            left_val = Info.cellularInfo.get(7);
        }

        days_left.setText(Html.fromHtml("<font color='#000000'><b>" + left_val + " " + activity.getString(R.string.days) + "</b></font> " + left + " " + activity.getString(R.string.IDS_WIRELESS_DAYS_LEFT_STRING) + " " + Info.cellularInfo.get(6) + ")"));

        // Clearing the transformation method keeps the button labels in their original letter
        // case.
        payBill.setTransformationMethod(null);
        addCash.setTransformationMethod(null);

        // Both buttons need a connection. Pay bill opens ManageRatePlanFragment and add cash opens
        // AddCashFragment, each pushed on the back stack under its own tag.
        payBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    Fragment walletFragment = new ManageRatePlanFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, walletFragment, "ManageRatePlanFragment");
                    transaction.addToBackStack("ManageRatePlanFragment");
                    transaction.commit();
                }
            }
        });

        addCash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    Fragment walletFragment = new AddCashFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, walletFragment, "AddCashFragment");
                    transaction.addToBackStack("AddCashFragment");
                    transaction.commit();
                }
            }
        });
        LogFile.e("Suspend / Unsuspend : ", "" + Info.cellularInfo.get(15));
        // Stores the suspend state that showAlert reads: status "Active" (any case) gives "0", and
        // every other status gives "1".
        if (Info.cellularInfo.get(15).equalsIgnoreCase("Active"))
            Info.setPreferenceItem(activity, "WirelessSuspend", "0");
        else
            Info.setPreferenceItem(activity, "WirelessSuspend", "1");

        mainWirelessAdapter_new.notifyDataSetChanged();


    }

    /**
     * Converts a dp count to whole pixels using the display density. The result is truncated, so
     * 18 dp at density 1.5 gives 27 px and 1 dp at 1.5 gives 1 px.
     */
    private int convertDptoPx(int px) {
        Resources r = getResources();
        int px1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                px, r.getDisplayMetrics());

        return px1;
    }

    /**
     * Shows the cash balance (index 4) and "due date" plus index 5 when balance data exists. An
     * empty list shows the dollar placeholder and a bare due-date label. A null list leaves both
     * views untouched.
     */
    private void setValues() {
        if (Info.cellularInfo != null) {
            if (Info.cellularInfo.size() > 0) {
                pendingBalance.setText(Info.cellularInfo.get(4));
                String dueDate = activity.getString(R.string.IDS_WIRELESS_BILL_DUE_DATE) + " " + Info.cellularInfo.get(5);
                availableBalance.setText(dueDate);
            } else {
                pendingBalance.setText(activity.getString(R.string.IDS_DOLLAR));
                availableBalance.setText(activity.getString(R.string.IDS_WIRELESS_BILL_DUE_DATE));
            }
        }
    }

    /**
     * Counts '#' characters in the string. For example, "a#b#c" gives 2 and an empty string gives
     * 0.
     */
    private int countNoOfMessage(String strResponse) {
        int count = 0;
        for (int i = 0; i < strResponse.length(); i++) {
            if (strResponse.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the loading indicator and requests all lines. The reply is tagged
     * "LIST_OF_WIRELESS_LINES" and handled in onEventMainThread, which hides the indicator again.
     */
    private void WirelessLines() {

        Utils.showLoading(activity);

        String strURL = UrlBuilder.getGetAllMDNs();


        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strURL, null, "LIST_OF_WIRELESS_LINES");

    }


    /**
     * Static so that it can be triggered with only an activity. The reply, tagged "CallRouting",
     * is handled by whichever subscriber is registered with EventBus.
     */
    public static void CallRouting(Activity activity) {
        Utils.showLoading(activity);

        String strURL = UrlBuilder.getCallRoutingStrategy();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strURL, null, "CallRouting");

    }

    // Get Cellular Balances API
    private void GetCellularInfo() {

        // With no stored activation id, no request is sent and no loading indicator is shown, so
        // the balance chain stops here.
        String accountnumber = Info.getPreferenceItem(activity, "ActivationID", null);

        if (accountnumber != null) {

            String strURL = UrlBuilder.getCellularBalances(accountnumber);

            Utils.showLoading(activity);

            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strURL, null, "GET_CELLULAR_BALANCE");
        }
    }

    // Suspend and Unsuspend API
    public void Suspension(int flag) {

        // Sends a PUT with flag 0 to suspend and flag 1 to unsuspend the current line. The reply
        // handler decides what to store from the field flag, not this parameter, so callers set
        // the field first, as showAlert does.
        Utils.showLoading(activity);

        String strURL = "";

        if (flag == 0) {
            strURL = UrlBuilder.suspendWirelessAccount(Info.getPreferenceItem(activity, "ActivationID", null));
        } else if (flag == 1) {
            strURL = UrlBuilder.UnSuspendWirelessAccount(Info.getPreferenceItem(activity, "ActivationID", null));
        }

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, strURL, null, "SUSPEND_WIRELESS");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Replies are only delivered between onStart and onStop; a reply that arrives while the
        // fragment is stopped is not seen here.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles every service reply on the main thread, matching the request tag followed by " True"
     * or " False", ignoring case. In this handler, the False form leads only to an error message
     * and hiding the loading indicator.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            // A reply without a "success" key throws JSONException, which is swallowed and leaves
            // success false, so it takes the failure branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A fresh list replaces the shared one, and values are added at fixed positions
                // that setHeader, setValues and displayView read by index. If the model is null
                // the list stays empty, and setValues shows placeholders.
                Info.cellularInfo = new ArrayList<String>();
                GetCellularBalances model = GetCellularBalances.fromJson(event.getJsonObject());
                if (model != null) {
                    Info.cellularInfo.add(0, model.getVoice().trim());
                    Info.cellularInfo.add(1, model.getSms().trim());
                    Info.cellularInfo.add(2, model.getMms().trim());
                    Info.cellularInfo.add(3, model.getData().trim());
                    Info.cellularInfo.add(4, model.getCashBalance().trim());
                    Info.cellularInfo.add(5, model.getDueDate().trim());
                    Info.cellularInfo.add(6, model.getEndDate().trim());
                    Info.cellularInfo.add(7, model.getDayLeft().trim());
                    Info.cellularInfo.add(8, model.getDayPercent().trim());
                    Info.cellularInfo.add(9, model.getTotalSms().trim());
                    Info.cellularInfo.add(10, model.getTotalWebData().trim());
                    Info.cellularInfo.add(11, model.getTotalMinutes().trim());
                    Info.cellularInfo.add(12, model.getSmsPercent().trim());
                    Info.cellularInfo.add(13, model.getDataPercent().trim());
                    Info.cellularInfo.add(14, model.getMinutesPercent().trim());
                    Info.cellularInfo.add(15, model.getStatus().trim());
                    Info.cellularInfo.add(16, model.getEnableFeature().trim());
                }
                setValues();

            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                // On failure the shared list is emptied and the shared header is redrawn. Any
                // non-empty error text is kept in Info.response.
                Info.cellularInfo = new ArrayList<String>();
                LogFile.e("MainWirelessFragment", "GET_CELLULAR_BALANCE Failure");
                setValues();
                Constants.setHeaderContent(activity, rootView, 2);
            }
            Utils.dismissLoading(activity);
            // Only real balance data leads to a call-routing request, whose reply then calls
            // setHeader; an empty list would break setHeader's index lookups.
            if (Info.cellularInfo.size() > 0)
                CallRouting(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CELLULAR_BALANCE False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_WIRELESS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // A successful suspend (flag 0) stores "1" and a successful unsuspend (flag 1)
                // stores "0", so the next showAlert sends the opposite request.
                if (flag == 0) {
                    Info.setPreferenceItem(activity, "WirelessSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(activity, "WirelessSuspend", "0");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();

            } else {

                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // When the reply carries no error text, the generic failure string is shown
                // instead. Info.response is cleared after the toast.
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // Redraws the grid tiles after the suspend state changes.
            mainWirelessAdapter_new.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_WIRELESS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // Each line becomes a map with five string keys, read by showMyDialog and by the
                // line-picker adapter. The list is rebuilt from scratch on every reply.
                Info.wirelessLine_list = new ArrayList<>();
                ArrayList<AllMDNs> model = AllMDNs.listFromJson(event.getJsonObject());
                if (model != null && model.size() > 0) {
                    {
                        for (AllMDNs info : model) {
                            Map<String, Object> everyAccount = new HashMap<String, Object>();
                            String mobileNo = info.getMobileNumber();
                            String formattedMobileNo = info.getFormatedMobileNumber();
                            String activationId = info.getActivationId();
                            String status = info.getStatusCode();
                            String state = info.getDescription();
                            everyAccount.put("mobileNo", mobileNo);
                            everyAccount.put("formattedMobileNo", formattedMobileNo);
                            everyAccount.put("activationId", activationId);
                            everyAccount.put("status", status);
                            everyAccount.put("state", state);
                            Info.wirelessLine_list.add(everyAccount);
                        }
                    }
                }
                if (Info.wirelessLine_list.size() > 0) {
                    // The first line in the reply becomes the current line, overwriting any line
                    // picked earlier in the dialog. An empty list leaves the stored line
                    // unchanged.
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());

                }

                // A successful reply enables the line-change area and lets getItem accept grid
                // taps again.
                lv_wireChanges.setAlpha(1);
                lv_wireChanges.setEnabled(true);
                lv_wireChanges.setFocusable(true);
                Info.wireClickable = "0";

            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMsg;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                // On failure the line list is emptied, grid taps are blocked through
                // wireClickable, and the line-change area is dimmed to half opacity and disabled.
                Info.wireClickable = "1";
                lv_wireChanges.setAlpha((float) 0.5);
                lv_wireChanges.setEnabled(false);
                lv_wireChanges.setFocusable(false);
            }
            Utils.dismissLoading(activity);
            // Runs on success and failure alike. It uses whatever ActivationID is stored, which
            // may come from an earlier session when the list came back empty.
            GetCellularInfo();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CallRouting True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                PhoneATAResponse model = PhoneATAResponse.fromJson(event.getJsonObject());

                if (model != null) {
                    model.getIsRinging();
                    // Stores the ringing flag that makeWirelessOptionsListItems checks; "Y" adds
                    // the call routing tile the next time the grid is built.
                    Info.setPreferenceItem(activity, "call", model.getIsRinging());
                    defaultValue = model.getStrategyId();
                    // Rebuilt on every successful reply as id and description maps, one per
                    // routing option the server returns.
                    Info.callRoutingList = new ArrayList<Map<String, Object>>();
                    ArrayList<Routing> routerList = model.getRouting();
                    if (routerList != null && routerList.size() > 0) {
                        for (Routing info : routerList) {

                            Map<String, Object> everyrouting = new HashMap<String, Object>();
                            String id = info.getId();
                            String description = info.getDescription();
                            everyrouting.put("id", id);
                            everyrouting.put("description", description);
                            Info.callRoutingList.add(everyrouting);
                        }
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                Info.callRoutingList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Draws the header only when balance data exists, because setHeader indexes into the
            // list directly.
            if (Info.cellularInfo.size() > 0)
                setHeader();
        } else if (event.getToken().equalsIgnoreCase("CallRouting False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * Builds the grid tiles, each with an uppercased label, an icon, the current screen ordinal
     * and a WirelessMenuItems ordinal as its id. Nine tiles are always added, and a tenth, call
     * routing, only when the stored "call" preference is "Y". The rate-plan tile shows the
     * purchase-services label but opens ManageRatePlanFragment.
     */
    private void makeWirelessOptionsListItems() {
        Utils.dismissLoading(activity);
        // Called from onCreateView, where getView() is null, so this setHeader call returns at
        // once.
        setHeader();
        ArrayList<AppSettingItem> listItems = new ArrayList<>();
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_USAGE_ANALYSIS).toUpperCase(), R.drawable.icon_usage_analysis,
                currentScreen.ordinal(), WirelessMenuItems.IDS_USAGE_ANALYSIS.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_MANAGE_AUTOPAY).toUpperCase(), R.drawable.icon_autopay,
                currentScreen.ordinal(), WirelessMenuItems.IDS_MANAGE_AUTOPAY.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_PURCHASE_SERVICES).toUpperCase(), R.drawable.icon_rate_plans,
                currentScreen.ordinal(), WirelessMenuItems.IDS_MANAGE_RATE_PLANS.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_MANAGE_FEATURES).toUpperCase(), R.drawable.icon_manage_features,
                currentScreen.ordinal(), WirelessMenuItems.IDS_MANAGE_FEATURES.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_WIRELESS_BILLING).toUpperCase(), R.drawable.wirelessinfo,
                currentScreen.ordinal(), WirelessMenuItems.WIRELESS_BILLIng.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_USAGE_HISTORY).toUpperCase(), R.drawable.icon_usage_history,
                currentScreen.ordinal(), WirelessMenuItems.IDS_USAGE_HISTORY.ordinal()));

        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_PAYMENT_HISTORY).toUpperCase(), R.drawable.icon_payment_history,
                currentScreen.ordinal(), WirelessMenuItems.IDS_PAYMENT_HISTORY.ordinal()));
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_REMINDER_SETTINGS).toUpperCase(), R.drawable.icon_reminder,
                currentScreen.ordinal(), WirelessMenuItems.main_reminders.ordinal()));
        // Reads the value stored by an earlier CallRouting reply. The reply handler stores the
        // flag but does not rebuild this list, so a change appears the next time the view is
        // created.
        if (Info.getPreferenceItem(getContext(), "call", "").equalsIgnoreCase("Y")) {
            listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_CALL_ROUTING_STRATEGY_SMALL).toUpperCase(), R.drawable.ic_call_routing,
                    currentScreen.ordinal(), WirelessMenuItems.IDS_CALL_ROUTING_STRATEGY_SMALL.ordinal()));
        }
        listItems.add(new AppSettingItem(getActivity().getString(R.string.IDS_UNSUSPEND_ACCOUNT_SMALL).toUpperCase(), R.drawable.icon_unsuspend,
                currentScreen.ordinal(), WirelessMenuItems.IDS_UNSUSPEND_ACCOUNT_SMALL.ordinal()));
        mainWirelessAdapter_new.refreshList(listItems);
    }

    public void adapterSet() {

        // Starts with an empty list, which makeWirelessOptionsListItems fills through refreshList.
        // The fragment is passed in as the OnItemSelection so that taps reach getItem.
        mainWirelessAdapter_new = new MainWirelessAdapter_New(getContext(), new ArrayList<>(), this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.option_list);
        // Four tiles per row. Nested scrolling is turned off so the grid scrolls with its parent
        // layout instead of on its own.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mainWirelessAdapter_new);

    }

    @Override
    public void onClick(View view) {

    }
}
