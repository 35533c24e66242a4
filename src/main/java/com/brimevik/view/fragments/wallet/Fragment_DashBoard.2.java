package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Dashboard screen of the wallet. It fills its balance, card, chart, referral and move-money
 * sections from stored preferences and the shared Info state, then starts the requests that update
 * them.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {
    private List<Map<String, Object>> countryCodeList;
    public RecyclerView histry_list;
    public String email;
    CountryAdapterId.RecyclerViewClick listener;
    CompanionAdapter.RecyclerViewClick listeners;
    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    DiscreteScrollView discreteScrollView;
    TransationAdapter adapter;
    String customerID;
    String countryCode, firstDigit, fourDigit;
    ViewPager2 availableCardsViewPager;
    LinearLayout ll_precious_metals, imageLL, layout_pending_balance;
    ImageView img_golden_left, img_golden_right, img_wallet;
    ImageView leftArrow;
    Button btn_change_password, btn_send_money, btn_load_money,
            btn_send_moneys, btn_transferCard, btn_security,
            btn_transferNow, btn_Sms_Now, btn_Email_Now, btn_virtual_doc, btn_doc_review,
            btn_physical_doc, btn_doc_physicalreview, btn_physicalorderCard, btn_virtualRejected,
            btn_physicalrejected, btn_Get_morebadges, btn_add_companionCard, btn_Physicalrequest_Card,
            btn_request_Card, btn_change_pin, btn_request_money, btn_activate_Cards, btn_orderCard;
    MyEditText companion_Card_amount;
    NetworkImageView logo_view;
    ImageView logo_viewImage;
    MyTextView btn_companion;
    MyTextView heading_name;
    TextView activate_physical_card;
    Activity activity;
    MyTextView btn_physical, btn_virtical;
    private LinearLayout layoutDots;
    LinearLayout lv_Companion_Color, lv_add_companion, lv_add_companion_detailsColor, lv_add_companion_details;
    LinearLayout lv_badges_detailsValue, lv_referAFriend_Value;
    LinearLayout lv_moneyInoutColor, lv_recentColor, lv_security_color, lv_allDetailsColor, lv_balanceHistoryColor;
    LinearLayout lv_recentTransation, lv_recentTransation_details;
    LinearLayout digital_balance, lv_physical_card_balance;
    LinearLayout lv_notification, lv_debit, lv_allDebitCards, lv_debitcard_details, lv_debitcard_color;
    LinearLayout lv_balance_section, lv_balance_sectionOne, lv_referAFriend_details, lv_moveMoney_details, lv_badges_details, lv_moneyInOut_details;
    TextView card_details, bank_info;
    TextView companion_number;
    LinearLayout lv_physical_dot, lv_physical_btn;
    LinearLayout lv_quickLink, lv_allDetails, lv_security, lv_golden, lv_moveMoney, lv_account_address, lvPayment_Widget, lvPayment_WidgetColor, lvWidgetColor, lv_qrScanner, lv_gametime;
    LinearLayout lv_atmcashOut, lv_addMoneyLoad, lv_addMoneyLoad_game, lv_atmcashOut_game;
    LinearLayout lv_addPayment, lv_addPayment_Game, lv_request_money_Game, lv_request_money;
    LinearLayout lv_balanceHistory, lv_balanceHistory_details;
    private LinearLayout lvHistoryBtn;
    LinearLayout lvMoneyInOut, lv_money_in_out;
    LinearLayout lv_nicknames, lv_schedule_trans, lv_referAFriend, lv_cryptoPortfolio;
    LinearLayout lv_badges, lv_badges_details;
    LinearLayout lv_move_money, lv_physicalCard, lv_securitycheckup, lv_View_Bank_Details, lv_security_details;
    MyTextView curr_bal, ava_bal, digital_currency_balance;
    CardView cd_shadow;
    MyTextView badgetxt_notification, badge_txt;
    ImageView img_Payment_Processing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the dashboard, binds every view, applies the preference-driven labels and
        // visibility, and starts the data requests. Later steps read views and flags set by
        // earlier ones, so the order matters.
        View view = inflater.inflate(R.layout.dasboard_customize_section, container, false);
        activity = getActivity();
        mobileWalletCaps = activity.getString(R.string.IDS_MOBILE_WALLET).toUpperCase();
        setDefaultLocale(activity);

        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_DASH_BOARDS));
        Constants.setHeaderContent(activity, view, 0);

        // This exact concatenation is what formdata is matched against in the move-to handler.
        // Changing how it is built changes that match.
        mobileNumber = getContext().getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // Local broadcasts reach only receivers inside this app. Listeners for "Header" get
        // "mWallet-" plus the dashboard title.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // From here on, mFingerPrint receives "Add_Edit_FingerPrint" broadcasts.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        // Mode 0 is Context.MODE_PRIVATE.
        sf = activity.getSharedPreferences("unified_mwallet", 0);

        serverUrl = UrlBuilder.SERVER_API_URL;
        tvPaymentTitle = view.findViewById(R.id.tvPaymentTitle);
        img_Payment_Processing = view.findViewById(R.id.img_Payment_Processing);
        tvPaymentTitle.setOnClickListener(this);
        img_Payment_Processing.setOnClickListener(this);
        lvPayment_Widget = view.findViewById(R.id.lvPayment_Widget);
        lvPayment_WidgetColor = view.findViewById(R.id.lvPayment_WidgetColor);
        lvWidgetColor = view.findViewById(R.id.lvWidgetColor);
        lv_setting_game=view.findViewById(R.id.lv_setting_game);
        lv_setting_game.setOnClickListener(this);
        physical_balance = view.findViewById(R.id.physical_balance);

        tv_send_money_Game =view.findViewById(R.id.tv_send_money_Game);
        tv_atmcashOut_game =view.findViewById(R.id.tv_atmcashOut_game);
        tv_load_money_game =view.findViewById(R.id.tv_load_money_game);
        lv_atmcashOut = view.findViewById(R.id.lv_atmcashOut);
        tv_atmcashOut = view.findViewById(R.id.tv_atmcashOut);

        layout_pending_balance = view.findViewById(R.id.layout_pending_balance);
        tv_VirtualCardBalText = view.findViewById(R.id.tv_VirtualCardBalText);
        lvdashboardDetails = view.findViewById(R.id.lvdashboardDetails);
        cd_shadow =view.findViewById(R.id.cd_shadow);
        lv_balance_section = view.findViewById(R.id.lv_balance_section);
        lv_balance_sectionOne = view.findViewById(R.id.lv_balance_sectionOne);
        lv_referAFriend_details = view.findViewById(R.id.lv_referAFriend_details);
        lv_moveMoney_details = view.findViewById(R.id.lv_moveMoney_details);
        lv_recentTransation_details = view.findViewById(R.id.lv_recentTransation_details);
        lv_badges_details = view.findViewById(R.id.lv_badges_details);
        lv_moneyInOut_details = view.findViewById(R.id.lv_moneyInOut_details);
        lv_add_companion_details = view.findViewById(R.id.lv_add_companion_details);
        lv_add_companion_detailsColor = view.findViewById(R.id.lv_add_companion_detailsColor);
        lv_badges_detailsValue = view.findViewById(R.id.lv_badges_detailsValue);
        lv_referAFriend_Value = view.findViewById(R.id.lv_referAFriend_Value);
        lv_moneyInoutColor = view.findViewById(R.id.lv_moneyInoutColor);
        lv_recentColor = view.findViewById(R.id.lv_recentColor);
        lv_security_color = view.findViewById(R.id.lv_security_color);
        lv_allDetailsColor = view.findViewById(R.id.lv_allDetailsColor);
        lv_balanceHistoryColor = view.findViewById(R.id.lv_balanceHistoryColor);
        lv_Companion_Color = view.findViewById(R.id.lv_Companion_Color);
        lv_transCompanion_details = view.findViewById(R.id.lv_transCompanion_details);
        lv_security_details = view.findViewById(R.id.lv_security_details);
        lv_setting = view.findViewById(R.id.lv_setting);
        lv_debitcard_details = view.findViewById(R.id.lv_debitcard_details);
        lv_debitcard_color = view.findViewById(R.id.lv_debitcard_color);
        lv_balanceHistory_details = view.findViewById(R.id.lv_balanceHistory_details);
        lv_securitycheckup = view.findViewById(R.id.lv_securitycheckup);
        heading_name = view.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(activity.getString(R.string.IDS_DASH_BOARD));
        heading_name.setTextColor(Color.parseColor("#ffffff"));
        logo_view = view.findViewById(R.id.logo_view);
        logo_viewImage = view.findViewById(R.id.logo_viewImage);
        lv_badges = view.findViewById(R.id.lv_badges);

        tvMetalsBalance = view.findViewById(R.id.tv_precious_metals_balance);
        tv_com_acc = view.findViewById(R.id.tv_com_acc);
        // A supplier id of "4" or a payroll portal flag of "true" switches to the VISA wording.
        // The same two-preference test recurs for balance labels, companion text, button text and
        // request-card titles, and every copy must agree. The companion note fills
        // [TOTAL_COMPANION_CARDS] with 3 in both wordings.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            String note = activity.getResources().getString(R.string.IDS_COMPANIONCARD_DES_VISA).replace("[TOTAL_COMPANION_CARDS]", "3");
            tv_com_acc.setText(note);
        } else {
            String note = activity.getResources().getString(R.string.IDS_FIVE_COMPANIONS).replace("[TOTAL_COMPANION_CARDS]", "3");
            tv_com_acc.setText(note);
        }
        tv_recentTrans = view.findViewById(R.id.tv_recentTrans);
        tv_security = view.findViewById(R.id.tv_security);
        tv_referAfriend = view.findViewById(R.id.tv_referAfriend);
        tv_balHistory = view.findViewById(R.id.tv_balHistory);
        tv_yourCard = view.findViewById(R.id.tv_yourCard);
        tv_moveMoney = view.findViewById(R.id.tv_moveMoney);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

            physical_balance.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            tv_VirtualCardBalText.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
            // String.format puts the app name into the resource's format specifier. A resource
            // without one is shown unchanged.
            tv_moveMoney.setText(String.format(getString(R.string.IDS_MOVE_MONEY_BETWEEN_VISA), getApplicationName()));
        } else {
            physical_balance.setText(activity.getString(R.string.IDS_DEBIT_CARD));
            tv_VirtualCardBalText.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
            tv_moveMoney.setText(String.format(getString(R.string.IDS_MOVE_MONEY_BETWEEN), getApplicationName()));

        }

        tv_accBalance = view.findViewById(R.id.tv_accBalance);
        tv_cards = view.findViewById(R.id.tv_cards);
        tv_pcards = view.findViewById(R.id.tv_pcards);
        badge_txt = view.findViewById(R.id.badge_txt);
        badgetxt_notification = view.findViewById(R.id.badgetxt_notification);
        btn_physical = view.findViewById(R.id.btn_physical);
        btn_physical.setOnClickListener(this);
        btn_virtical = view.findViewById(R.id.btn_virtical);
        btn_virtical.setOnClickListener(this);
        btn_companion = view.findViewById(R.id.btn_companion);
        btn_companion.setOnClickListener(this);

        vw_addCompanionTwo = view.findViewById(R.id.vw_addCompanionTwo);
        vw_addCompanionOne = view.findViewById(R.id.vw_addCompanionOne);
        lv_quickLink = view.findViewById(R.id.lv_quickLink);
        lv_allDetails = view.findViewById(R.id.lv_allDetails);
        lv_security = view.findViewById(R.id.lv_security);
        imageLL = view.findViewById(R.id.image_ll);
        ll_precious_metals = view.findViewById(R.id.ll_precious_metals);
        lv_moveMoney = view.findViewById(R.id.lv_moveMoney);
        lv_allDebitCards = view.findViewById(R.id.lv_allDebitCards);
        lv_golden = view.findViewById(R.id.lv_golden);
        lv_debit = view.findViewById(R.id.lv_debit);
        lv_recentTransation = view.findViewById(R.id.lv_recentTransation);
        lv_notification = view.findViewById(R.id.lv_notification);
        lv_notification.setOnClickListener(this);
        lv_balanceHistory = view.findViewById(R.id.lv_balanceHistory);
        lvHistoryBtn = view.findViewById(R.id.lv_history_btn);
        rv_nextstep = view.findViewById(R.id.rv_nextstep);
        tv_nicknameContact = view.findViewById(R.id.tv_acc_nickname);
        // A new random ID is made each time the view is created, not once per fragment instance.
        uniqueID = UUID.randomUUID().toString();
        //check first name if empty get personal info api call
        String strFirstName = Info.getPreferenceItem(activity, "CardHolderName", "");
        // An empty stored CardHolderName triggers a personal info fetch. Otherwise the stored name
        // is used as is.
        if (strFirstName.length() <= 0) {
            getPersonalInfo();
        }
        card_details = view.findViewById(R.id.card_details);
        bank_info = view.findViewById(R.id.bank_info);
        activate_physical_card = view.findViewById(R.id.btn_activate_card);
        rdImageView = view.findViewById(R.id.rdImageView);
        rv_goldenwallet = view.findViewById(R.id.rv_goldenwallet);
        quickLinkAdapter = new QuickLinkAdapter(getContext(), new ArrayList<>(), this);
        // The quick-link grid has three columns and starts empty. Nested scrolling is off so the
        // outer NestedScrollView does all the scrolling.
        rv_goldenwallet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_goldenwallet.setHasFixedSize(true);
        rv_goldenwallet.setNestedScrollingEnabled(false);
        rv_goldenwallet.setAdapter(quickLinkAdapter);
        availableCardsViewPager = view.findViewById(R.id.lineChartViewPager);

        discreteScrollView = view.findViewById(R.id.discreteScrollView);
        layoutDots = view.findViewById(R.id.cardDots);
        this.lvdiscrete = view.findViewById(R.id.lvdiscrete);
        leftArrow = view.findViewById(R.id.leftArrow);
        leftArrow.setVisibility(View.GONE);
        rightArrow = view.findViewById(R.id.rightArrow);
        rightArrow.setVisibility(View.GONE);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
                // The left arrow scrolls the next-steps list to its last item, and the right arrow
                // scrolls back to the first. Each hides itself and shows the other, so after a tap
                // only one is visible. Both start hidden.
                rv_nextstep.smoothScrollToPosition(nextStepsAdapter.getItemCount() - 1);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.VISIBLE);
                rv_nextstep.smoothScrollToPosition(0);
            }
        });
        img_golden_left = view.findViewById(R.id.img_golden_left);
        img_golden_right = view.findViewById(R.id.img_golden_right);
        img_wallet = view.findViewById(R.id.img_wallet);
        img_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });
        // start trans chart
        if (!(Info.getPreferenceItem(activity, "MobileNo", "")).equalsIgnoreCase("")) {
            webViewTransChart = (WebView) view.findViewById(R.id.webViewTransChart);
            webViewTransChart.getSettings().setLoadsImagesAutomatically(true);
            webViewTransChart.getSettings().setJavaScriptEnabled(true);
            webViewTransChart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webViewTransChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // MobileNo is appended without encoding, so it must hold only URL-safe characters.
            String newUrl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" + Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
            webViewTransChart.loadUrl(newUrl);
            webViewTransChart.setWebViewClient(new MyBrowserOne(1));
        } else {
            lv_balanceHistory.setVisibility(View.GONE);
            Info.balanceHistoryHideShowFlag = "1";
            lvHistoryBtn.setVisibility(View.GONE);
        }
        virtual_card = view.findViewById(R.id.virtual_card);
        physical_card = view.findViewById(R.id.physical_card);
        tv_investment = view.findViewById(R.id.tv_investment);
        //only for a logged-in customer (not a guest user)
        if (!customerID.equalsIgnoreCase("")) {
            virtual_card.getSettings().setLoadsImagesAutomatically(true);
            virtual_card.getSettings().setJavaScriptEnabled(true);
            virtual_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            virtual_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so card content is always fetched from
            // the network.
            virtual_card.getSettings().setCacheMode(2);
            virtual_card.setWebChromeClient(new WebChromeClient());
        }
        if (!customerID.equalsIgnoreCase("")) {
            physical_card.getSettings().setLoadsImagesAutomatically(true);
            physical_card.getSettings().setJavaScriptEnabled(true);
            physical_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            physical_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            physical_card.getSettings().setCacheMode(2);
            physical_card.setWebChromeClient(new WebChromeClient());
        }
        //VISA customize Label
        if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
        }

        virtual_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // CUSTOMERID is read again at press time, so the stored value at that moment is
                // passed, not the one read at view creation.
                customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                Fragment fragment = new ViewDetails();
                Bundle args = new Bundle();
                args.putString("customerID", customerID);
                fragment.setArguments(args);
                // The cast needs a FragmentActivity host. The transaction replaces frame_container
                // and is tagged and back-stacked under the fragment's simple name, so Back returns
                // to the dashboard.
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs after the details fragment is pushed.
                return false;
            }
        });

        physical_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                Fragment fragment = new PhysicalViewInfo();
                Bundle args = new Bundle();
                args.putString("customerID", customerID);
                fragment.setArguments(args);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                return false;
            }
        });

        //money in/out chart
        lvMoneyInOut = view.findViewById(R.id.lv_money_in_out);
        money_In_Out = (WebView) view.findViewById(R.id.money_In_Out);
        money_In_Out.getSettings().setLoadsImagesAutomatically(true);
        money_In_Out.getSettings().setJavaScriptEnabled(true);
        money_In_Out.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        money_In_Out.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Unlike the transaction chart, this chart is loaded even when MobileNo is empty, giving
        // an empty mdn.
        String newUrl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" + Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
        money_In_Out.loadUrl(newUrl);
        money_In_Out.setWebViewClient(new MyBrowser(2));

        histry_list = view.findViewById(R.id.trans_list);
        rv_securitycheckup = view.findViewById(R.id.rv_securitycheckup);
        final NestedScrollView mScrollView = view.findViewById(R.id.mainScrollView);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            try {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached once scrollY hits content height minus viewport
                    // height: 3000 px of content in a 1200 px viewport triggers from 1800 px on.
                    // scrollY > oldScrollY limits this to downward scrolling. Any exception,
                    // including one from a still-null securityAdapter, is printed and ignored.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                            v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        securityAdapter.resetAdapter();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        curr_bal = view.findViewById(R.id.pending_balance);
        ava_bal = view.findViewById(R.id.available_balance);
        tv_cardVirtualBalnace = view.findViewById(R.id.tv_cardVirtualBalnace);
        tv_cardPhysicalBalnace = view.findViewById(R.id.tv_cardPhysicalBalnace);

        virtial_card_balance = view.findViewById(R.id.virtial_card_balance);
        physical_card_balance = view.findViewById(R.id.physical_card_balance);
        digital_currency_balance = view.findViewById(R.id.digital_currency_balance);

        view_one = view.findViewById(R.id.view_one);
        view_money = view.findViewById(R.id.view_money);
        view_physicalcard = view.findViewById(R.id.view_physicalcard);
        view_virtual = view.findViewById(R.id.view_virtual);
        tv_companion = view.findViewById(R.id.tv_companion);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            tv_companion.setText(activity.getString(R.string.IDS_COMPANION_VISA));
        } else {
            tv_companion.setText(activity.getString(R.string.IDS_COMPANION));
        }

        tv_transaction_fee =  view.findViewById(R.id.tv_companion_transaction_fee);
        try {
            // recentTransationHideShowFlag is set to "1" only when there are transactions. An
            // empty or null list leaves the flag and the adapter as they were.
            if (Info.transList != null && Info.transList.size() > 0) {
                Info.recentTransationHideShowFlag = "1";
                adapter = new TransationAdapter(activity, Info.transList, this);
                histry_list.setAdapter(adapter);
            }
            // An empty balance becomes "  $0.00", with two leading spaces. A null currentBalance,
            // availableBalance or cryptoBalance throws on equalsIgnoreCase instead, and the catch
            // below then leaves every balance label unset.
            if (Info.currentBalance.equalsIgnoreCase("")) {
                Info.currentBalance = "  $0.00";
            }
            if (Info.availableBalance.equalsIgnoreCase("")) {
                Info.availableBalance = "  $0.00";
            }
            if (Info.cryptoBalance.equalsIgnoreCase("")) {
                Info.cryptoBalance = "  $0.00";
            }
            if (Info.availableVirtualCardBalance == null || Info.availableVirtualCardBalance.equalsIgnoreCase("")) {
                Info.availableVirtualCardBalance = "  $0.00";
            }
            // The physical card balance gets no empty-string default. Only null falls back,
            // through the stored symbol, then customerCurrencyShortSymbol, then "  $0.00". The
            // same fallback chain is repeated for each balance below.
            if (Info.availablePhysicalCardBalance == null) {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    // CUST_CURRENCY_SYMBOL is split on "-" and the second part is used as the
                    // symbol: "USD-$" gives "$0.00". A value without "-" makes index 1 throw, and
                    // the catch at the end of this block then skips every label after this one.
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    physical_card_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        physical_card_balance.setText("  $0.00");
                    }
                }
            } else {
                // Server balances get one leading space, while the zero fallbacks carry two.
                physical_card_balance.setText(" " + Info.availablePhysicalCardBalance);
            }
            // The pending row shows only when available and current differ as strings. Available
            // "$10.00" with current "$12.50" shows " $12.50". Equal strings hide the row. Because
            // formatted text is compared, "$10.00" and "$10.0" count as different.
            if (!Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
                if (Info.currentBalance != null) {
                    layout_pending_balance.setVisibility(View.VISIBLE);
                    curr_bal.setText(" " + Info.currentBalance);
                } else {
                    if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                        String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                        curr_bal.setText(custCurrencyCode[1] + "0.00");
                    } else {
                        if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            curr_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                        } else {
                            curr_bal.setText("  $0.00");
                        }
                    }
                }
            } else {
                layout_pending_balance.setVisibility(View.GONE);
            }
            if (Info.availableBalance != null) {
                ava_bal.setText(" " + Info.availableBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    ava_bal.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        ava_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        ava_bal.setText("  $0.00");
                    }
                }
            }
            if (Info.cryptoBalance != null) {
                digital_currency_balance.setText(" " + Info.cryptoBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    digital_currency_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        digital_currency_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        digital_currency_balance.setText("  $0.00");
                    }
                }
            }
            if (Info.availableVirtualCardBalance != null) {
                virtial_card_balance.setText(" " + Info.availableVirtualCardBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    virtial_card_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        virtial_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        virtial_card_balance.setText("  $0.00");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_move_from = view.findViewById(R.id.txt_move_from);
        txt_move_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
                rv_layout = viewDialog.findViewById(R.id.rv_layout);

                DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitcardDashBoard, debitlistener, mobileNumber);
                // reverseLayout true lists the source accounts from the bottom up. The target and
                // companion lists use false.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, true);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });

        txt_move_to = view.findViewById(R.id.txt_move_to);
        txt_move_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // formdata is compared with mobileNumber, the wallet label built from
                    // IDS_MOBILE_WALLETS plus MobileNo. When the source is the wallet, the card
                    // list opens to pick the target. Any other source sets the target straight to
                    // the wallet label. A null formdata throws, and the catch below swallows it,
                    // so the tap has no effect.
                    if (formdata.equalsIgnoreCase(mobileNumber)) {
                        View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        tv_select = viewDialog.findViewById(R.id.tv_select);
                        tv_select.setText("Select Account");
                        rv_layout = viewDialog.findViewById(R.id.rv_layout);
                        DebitCardAdapterTo adapter = new DebitCardAdapterTo(activity, Info.debitcardDashBoard, debitlisteners, "");
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rv_layout.setLayoutManager(gridLayoutManager);
                        rv_layout.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (viewDialog.getParent() != null) {
                            ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                        }
                        alert.setView(viewDialog);
                        myDialog = alert.create();
                        myDialog.show();
                    } else {
                        txt_move_to.setText(mobileNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_companion_card = view.findViewById(R.id.txt_companion_card);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            txt_companion_card.setText(activity.getString(R.string.IDS_SELECT_COMPANION_CARD_VISA));
        } else {
            txt_companion_card.setText(activity.getString(R.string.IDS_COMPANION_CARD));
        }
        txt_companion_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText("Select Companion");
                rv_layout = viewDialog.findViewById(R.id.rv_layout);

                CompanionAdapter adapterCompianion = new CompanionAdapter(activity, Info.companion_List, listeners);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapterCompianion);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });

        tv_virtualCard = view.findViewById(R.id.tv_virtualCard);
        tv_physicalCard = view.findViewById(R.id.tv_physicalCard);
        tv_badges = view.findViewById(R.id.tv_badges);

        // tv_pendingpayment is looked up only when a label is stored.
        if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            tv_pendingpayment = view.findViewById(R.id.tv_pendingpayment);
            tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
        }

        companion_number = view.findViewById(R.id.companion_number);
        money_in_amt = view.findViewById(R.id.money_in_amt);
        money_out_amt = view.findViewById(R.id.money_out_amt);
        month_in_tv = view.findViewById(R.id.month_in_tv);
        month_out_tv = view.findViewById(R.id.month_out_tv);
        lv_View_Bank_Details = view.findViewById(R.id.lv_View_Bank_Details);
        lv_move_money = view.findViewById(R.id.lv_move_money);
        lv_gametime = view.findViewById(R.id.lv_gametime);
        lv_qrScanner = view.findViewById(R.id.lv_qrScanner);
        lv_atmcashOut_game = view.findViewById(R.id.lv_atmcashOut_game);
        lv_atmcashOut_game.setOnClickListener(this);
        lv_addPayment_Game = view.findViewById(R.id.lv_addPayment_Game);
        lv_move_money.setOnClickListener(this);
        lv_send_money = view.findViewById(R.id.lv_send_money);
        lv_send_money.setOnClickListener(this);
        lv_request_money = view.findViewById(R.id.lv_request_money);
        lv_request_money.setOnClickListener(this);
        lv_send_money_Game = view.findViewById(R.id.lv_send_money_Game);
        lv_send_money_Game.setOnClickListener(this);
        lv_request_money_Game = view.findViewById(R.id.lv_request_money_Game);
        lv_request_money_Game.setOnClickListener(this);


        lv_addMoneyLoad = view.findViewById(R.id.lv_addMoneyLoad);
        lv_addMoneyLoad_game= view.findViewById(R.id.lv_addMoneyLoad_game);
        lv_addMoneyLoad.setOnClickListener(this);
        lv_addMoneyLoad_game.setOnClickListener(this);
        lv_account_address = view.findViewById(R.id.lv_account_address);
        lv_account_address.setOnClickListener(this);
        lv_addPayment = view.findViewById(R.id.lv_addPayment);
        lv_referAFriend = view.findViewById(R.id.lv_referAFriend);
        lv_cryptoPortfolio = view.findViewById(R.id.lv_cryptoPortfolio);
        lv_cryptoPortfolio.setOnClickListener(this);
        lv_addPayment.setOnClickListener(this);
        lv_addPayment_Game.setOnClickListener(this);
        lv_qrScanner.setOnClickListener(this);
        lv_schedule_trans = view.findViewById(R.id.lv_schedule_trans);
        lv_schedule_trans.setOnClickListener(this);
        lv_nicknames = view.findViewById(R.id.lv_nicknames);
        lv_nicknames.setOnClickListener(this);
        lv_physicalCard = view.findViewById(R.id.lv_physicalCard);


        lv_virtual_dot = view.findViewById(R.id.lv_virtual_dot);
        lv_virtual_btn = view.findViewById(R.id.lv_virtual_btn);
        lv_physical_dot = view.findViewById(R.id.lv_physical_dot);
        lv_physical_btn = view.findViewById(R.id.lv_physical_btn);
        lv_webview = view.findViewById(R.id.lv_webview);
        lv_transCompanion = view.findViewById(R.id.lv_transCompanion);
        lv_add_companion = view.findViewById(R.id.lv_add_companion);
        virtual_balance = view.findViewById(R.id.virtual_balance);
        lv_physical_card_balance = view.findViewById(R.id.lv_physical_card_balance);
        digital_balance = view.findViewById(R.id.digital_balance);

        //custom EditText
        refer_edtMobile = view.findViewById(R.id.mob_no_edt);
        refer_edtEmail = view.findViewById(R.id.refer_edtemail);
        companion_Card_amount = view.findViewById(R.id.companion_Card_amount);
        moveMoneyamount = view.findViewById(R.id.moveMoneyamount);
        //Show Avaliable amount on Layout
        if (!Info.availableBalance.isEmpty()) {
            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
        } else
            moveMoneyamount.setHint(getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
        //Custom button
        btn_Sms_Now = view.findViewById(R.id.btn_Sms_Now);
        btn_Email_Now = view.findViewById(R.id.btn_Email_Now);

        btn_change_password = view.findViewById(R.id.btn_change_password);
        btn_change_password.setOnClickListener(this);

        btn_request_money = view.findViewById(R.id.btn_request_money);
        btn_request_money.setOnClickListener(this);
        btn_load_money = view.findViewById(R.id.btn_load_money);
        // The load money button is hidden but keeps its click listener.
        btn_load_money.setVisibility(View.GONE);
        btn_load_money.setOnClickListener(this);
        btn_send_moneys = view.findViewById(R.id.btn_send_moneys);
        btn_send_moneys.setOnClickListener(this);
        btn_send_money = view.findViewById(R.id.btn_send_money);
        btn_send_money.setOnClickListener(this);

        btn_activate_Cards = view.findViewById(R.id.btn_activate_Cards);
        btn_activate_Cards.setOnClickListener(this);

        btn_virtual_doc = view.findViewById(R.id.btn_virtual_doc);
        btn_doc_review = view.findViewById(R.id.btn_doc_review);
        btn_orderCard = view.findViewById(R.id.btn_orderCard);

        btn_physical_doc = view.findViewById(R.id.btn_physical_doc);
        btn_doc_physicalreview = view.findViewById(R.id.btn_doc_physicalreview);
        btn_physicalorderCard = view.findViewById(R.id.btn_physicalorderCard);

        btn_virtualRejected = view.findViewById(R.id.btn_virtualRejected);
        btn_physicalrejected = view.findViewById(R.id.btn_physicalrejected);

        try {
            // The physical card balance shows only when the link is shown and the status is
            // ACTIVATED. A shown link with any other status keeps the layout's own visibility. A
            // null status throws and is caught.
            if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED"))
                lv_physical_card_balance.setVisibility(View.VISIBLE);
            else if (!Info.showPhysicalCardLink)
                lv_physical_card_balance.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Info.showVirtualCardLink)
                virtual_balance.setVisibility(View.VISIBLE);
            else
                virtual_balance.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!Info.showdigitalsLink) {
                digital_balance.setVisibility(View.GONE);
            } else {
                // The digital balance needs all of these: showdigitalsLink, forceCryptoDisable
                // exactly "false" (unset hides it), CRYPTO_ENABLED containing "TRUE" in any case,
                // and cryptoShow "1". The crypto balance fetch below uses the same test.
                if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                        Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
                    if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1"))
                        digital_balance.setVisibility(View.VISIBLE);
                    else
                        digital_balance.setVisibility(View.GONE);
                } else
                    digital_balance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_Physicalrequest_Card = view.findViewById(R.id.btn_Physicalrequest_Card);
        btn_Physicalrequest_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a VPN is detected, only the alert is shown and no navigation happens.
                if (LoginActivity.checkVPN(activity))
                    LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                else {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle args = new Bundle();
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
                    } else {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
                    }
                    // NextStepsActionsFragment reads Key and flagmain. The two request buttons
                    // differ in both, not only in title.
                    args.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                    args.putString("flagmain", "dashboardPhysical");
                    fragment.setArguments(args);
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });
        btn_request_Card = view.findViewById(R.id.btn_request_Card);
        btn_request_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginActivity.checkVPN(activity))
                    LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                else {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle args = new Bundle();
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                    } else {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                    }
                    args.putString("Key", "ADD_VIRTUAL_DEBITCARD");
                    args.putString("flagmain", "dashboardDocumentPhysicals");
                    fragment.setArguments(args);
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });
        btn_transferNow = view.findViewById(R.id.btn_transferNow);
        btn_transferNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation gates the fingerprint step. The cast needs a MainActivity host.
                if (validationMoveMoney()) {
                    ((MainActivity) activity).setShippingFingerPrint();
                }
            }
        });
        btn_security = view.findViewById(R.id.btn_security);
        btn_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActon(new Fragment_Security_items());
            }
        });
        btn_transferCard = view.findViewById(R.id.btn_transferCard);
        btn_transferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardHide(btn_transferCard);
                // transferCard is already "1" when setShippingFingerPrint runs. The move-money
                // button does not touch it.
                transferCard = "1";
                ((MainActivity) activity).setShippingFingerPrint();
            }
        });
        btn_change_pin = view.findViewById(R.id.btn_change_pin);
        btn_change_pin.setOnClickListener(this);

        btn_Email_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardHide(btn_Email_Now);
                if (validates()) {
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, getResources().getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
                    } else {
                        email = refer_edtEmail.getText().toString();
                        // The email button acts only on a non-empty email. With an empty one,
                        // focus goes back to the email field.
                        if (email.length() > 0) {
                            String mobileNumber = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                            if (email.length() > 0) {
                                sendRefferal("", email, "");
                            } else {
                                /*Mobile number validation: for the US code, numbers whose prefix is in the
                                 * number list are rejected, and numbers starting with zero are rejected*/

                                if (strCountryID.equalsIgnoreCase("1")) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    fourDigit = strCountryID + myNumber.substring(0, 4);
                                    if (!strCountryID.equals(firstDigit)) {
                                        for (int i = 0; i < number.size(); i++) {
                                            countryCode = number.get(i);
                                            if (fourDigit.equals(countryCode)) {
                                                new AlertDialog.Builder(activity).setTitle("Alert").setMessage("This number is not belong to U.S").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                                return;
                                            }
                                        }
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    } else if (isValidE123(mobileNumber)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    }
                                } else if (isValidE123(mobileNumber)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                    } else {
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                        sendRefferal(mobileNumber1, "", "");
                                    }
                                } else {
                                    new AlertDialog.Builder(activity).setTitle("Alert").setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                }


                            }
                        } else {
                            refer_edtEmail.requestFocus();
                        }
                    }

                }
            }

        });

        btn_Sms_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardHide(btn_Sms_Now);
                if (validate()) {
                    // A missing country code blocks only a mobile referral. With an email filled
                    // in, the referral goes out by email without one.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                    } else {
                        email = refer_edtEmail.getText().toString();
                        // Either field is enough to go on. When both are filled the email wins and
                        // the mobile number is ignored.
                        if (email.length() > 0 || refer_edtMobile.getText().toString().trim().length() > 0) {
                            // By this point strCountryID is non-null, because a null code with an
                            // empty email stops at the toast above. The string exists only for
                            // isValidE123, which sees the number with "+" and the code in front:
                            // code 44 and "7700900123" give "+447700900123".
                            String mobileNumber = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                            if (email.length() > 0) {
                                sendRefferal("", email, "");
                            } else {
                                /*Mobile number validation: for the US code, numbers whose prefix is in the
                                 * number list are rejected, and numbers starting with zero are rejected*/

                                if (strCountryID.equalsIgnoreCase("1")) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    // The trimmed number must have at least four characters when
                                    // it reaches this line, or substring throws.
                                    fourDigit = strCountryID + myNumber.substring(0, 4);
                                    if (!strCountryID.equals(firstDigit)) {
                                        for (int i = 0; i < number.size(); i++) {
                                            countryCode = number.get(i);
                                            if (fourDigit.equals(countryCode)) {
                                                new AlertDialog.Builder(activity).setTitle("Alert").setMessage("This number is not belong to U.S").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                                return;
                                            }
                                        }
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        // A leading zero stops the referral. Nothing is sent until
                                        // the user edits the number.
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            // Mobile referrals from this button pass
                                            // strCountryOptional as the third argument. Email
                                            // referrals pass "".
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    } else if (isValidE123(mobileNumber)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    }
                                } else if (isValidE123(mobileNumber)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                    } else {
                                        // The field is rewritten with its trimmed text and the
                                        // cursor is moved to the end, so the number sent matches
                                        // the one on screen.
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                        sendRefferal(mobileNumber1, "", strCountryOptional);
                                    }
                                } else {
                                    // This repeated-country-code message is the only feedback for
                                    // a number that fails isValidE123 under a code other than 1.
                                    new AlertDialog.Builder(activity).setTitle("Alert").setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                }


                            }
                        } else {
                            refer_edtMobile.requestFocus();
                        }
                    }

                }
            }
        });
        //Country code method call
        onCountryClick();
        //OnComapnion method call
        onComapnionClick();
        //Debit card method call
        onDebitClick();
        //Country code Text Box
        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = viewDialog.findViewById(R.id.rv_layout);
                // The country dialog shows countryCodeList as it stands at tap time.
                CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });
        btn_Get_morebadges = view.findViewById(R.id.btn_Get_morebadges);
        btn_Get_morebadges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NextStepsFragment();
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            }
        });
        btn_add_companionCard = view.findViewById(R.id.btn_add_companionCard);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_add_companionCard.setText(activity.getResources().getString(R.string.IDS_ADD_COMPANION_CARDS));
        } else {
            btn_add_companionCard.setText(activity.getResources().getString(R.string.IDS_ADD_COMPANION_CARD));
        }
        btn_add_companionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuActon(new NewOrderCardFragment());
            }
        });
        //Webservices calling
        GetAvailableBalances();
        DebitCards();
        getNextSteps();// next steps item
        GetAvailableOptions();
        setShowHide();
        TransHistoryAsyn(); // transaction history
        getAllSecurity(); // security item list
        getCommunicationMessage();
        getChannelAllowCheckbookLoad();
        getmoneyInOutList();
        getCountryList();
        getMCommunicationList();

        // This is the same gate as the digital balance row, so the crypto balance is fetched only
        // when that row can show.
        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
            if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1"))
                getCryptoBalance();
        }
        ListOfVerifiedCreditCards();
        ListOfAccount();
        ListOfBankAccount();

        // Card visibility is layered. This block, the international block and the virtual-only
        // block each override the ones before, so reordering them changes the result.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            if (Info.showVirtualCardLink == false) {
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            }
            if (Info.showPhysicalCardLink == false) {
                lv_physical_dot.setVisibility(View.VISIBLE);
                lv_physical_btn.setVisibility(View.VISIBLE);
            }

        } else {
            // Any value other than "true", including an unset preference, hides move money and
            // both card rows here.
            lv_moveMoney.setVisibility(View.GONE);
            lv_virtual_dot.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
        }
        // No later block shows the physical-card elements again for an international customer.
        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
            tv_physicalCard.setVisibility(View.GONE);
            lv_physicalCard.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_physical_card_balance.setVisibility(View.GONE);
        }
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            // For virtual-only, move money follows showVirtualCardLink, physical elements are
            // hidden, and the virtual buttons always show.
            if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                if (Info.showVirtualCardLink)
                    lv_moveMoney.setVisibility(View.VISIBLE);
                else
                    lv_moveMoney.setVisibility(View.GONE);
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_physical_card_balance.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            } else {
                // Both preferences must be exactly "false", and an unset one leaves the earlier
                // visibility. This shows the physical buttons and hides the virtual ones,
                // replacing the per-link result from the first block.
                if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("false") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    lv_physical_dot.setVisibility(View.VISIBLE);
                    lv_physical_btn.setVisibility(View.VISIBLE);
                    lv_virtual_dot.setVisibility(View.GONE);
                    lv_virtual_btn.setVisibility(View.GONE);
                }
            }
        } else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
            lv_allDebitCards.setVisibility(View.GONE);
            lv_debit.setVisibility(View.GONE);
            lv_moveMoney.setVisibility(View.GONE);
            lv_transCompanion.setVisibility(View.GONE);
            // The "0" flags record that the companion sections are hidden.
            Info.transCompanionHideShowFlag = "0";
            lv_add_companion.setVisibility(View.GONE);
            Info.addCompanionHideShowFlag = "0";
        }

        // Colours and listeners are applied only after all visibility decisions. The rate-app
        // prompt comes last.
        dynamicColorChanges();
        setCardButtonsDynamicColor();
        setOnClickListener();
        getTotalPortFolioValuesMetal();
        initView(view);
        setOnClickListner();
        LoginActivity.showRateApp(activity);

        return view;
    }


}
