package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppMenuItem;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CreditCardOption;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.WalletMenuAdapter;
import com.brimevik.view.adapters.WalletMonetInOutAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Webview_MCNS;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.loadmoney.BankTellerLoadWebFragment;
import com.brimevik.view.fragments.wallet.loadmoney.CheckDepositFragment;
import com.brimevik.view.fragments.wallet.loadmoney.Fragment_Personal_Loan_Processing;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyFragment_New;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyToPayMerchant;
import com.brimevik.view.fragments.wallet.requestfunds.GroupFundsRequestFragment;
import com.brimevik.view.fragments.wallet.requestfunds.RequestQRCodeFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayWVUsingSigueFragment;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Any_US_Debit_Card;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Global_Mobile_TopUp;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Zelle;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import com.brimevik.view.fragments.wallet.sendmoney.SendMoneyToPayMerchant;
import com.brimevik.view.fragments.wallet.sendmoney.SigueReceiptFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;
import com.brimevik.view.fragments.wireless.SendMoneyToWireless;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MobileWalletDashboardFragment extends Fragment implements OnItemSelection, CompoundButton.OnCheckedChangeListener {
    /**
     * Preference key that holds the MenuScreen ordinal, as a string, of the submenu to reopen the
     * next time the grid is built. setGridMenu reads it once and then writes -1, so a saved screen
     * is restored only on the first rebuild after it was stored.
     */
    public static String WALLET_SCREEN = "wallet_screen";
    /**
     * Preference key read by marketPlaceIconsCall when the move-money grid is built. A stored
     * value of 2 sends the user straight on to the wireless send screen, and the key is then set
     * to -1 so the jump is not repeated.
     */
    public static String SENDMONEY_SCREEN = "sendMoney_screen";
    /**
     * Preference key checked first in backMenuHandle. While it holds true, one back press only
     * clears it and returns true, without touching the grid.
     */
    public static String IS_WALLET = "is_wallet";
    private RecyclerView listMenu;
    LinearLayout lv_logo;
    LinearLayout lv_debit;
    LinearLayout strip_layout;
    NetworkImageView logo_view;
    Activity activity;
    Dialog dialog;
    private final int REQUEST_CODE = 7;
    private RecyclerView listChart;
    private MyTextView tv_heading;
    private MyTextView tv_suspend;
    private WalletMenuAdapter menuAdapter;
    private ViewPager2 lineChartViewPager;
    /**
     * Grid currently shown. Its ordinal is stamped on every item built and saved under
     * WALLET_SCREEN before navigating away, so the order of MenuScreen constants is part of what
     * is stored. It stays null until setGridMenu runs at the end of initView.
     */
    private MenuScreen currentScreen;
    private WalletMonetInOutAdapter monetInOutAdapter;
    private LinearLayout layoutDots;
    /**
     * One image per chart page, filled in setDotsAboveViewPager. The dot for the selected page
     * gets the deactive_dot drawable and all others get active_dot.
     */
    private ImageView[] dots;
    /**
     * Set back to true by initView for each new view, so the first switch change after the view is
     * built is not taken as a user toggle; the flag is also re-armed before every revert of the
     * switch.
     */
    private boolean isFirstTime = true;
    private MyTextView pageTitle;
    private MyTextView tv_CurrentMenu;
    View view_line_bal;
    View view_line_baldown;
    View view_mwBack;
    private Handler sliderHandler = new Handler();
    private SwitchMaterial switchMaterial;
    private Integer dotscount = 0;
    String suspendFlag = "";

    /**
     * Last allowCreditCardLoad value returned by the credit-card-option call, and also copied from
     * Info.allowCreditCardLoad when the load-money grid is built. Being static, it is shared by
     * every instance and outlives this fragment.
     */
    public static String allowCreditCardLoad = "";

    /**
     * Sends a local Header broadcast carrying the wallet label for the host, then registers
     * mBalanceReceiver for Balance broadcasts before the layout is returned. The matching
     * unregister is in onDestroyView, so the receiver's lifetime follows the view's lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Register to receive messages.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mBalanceReceiver, new IntentFilter("Balance"));
        return inflater.inflate(R.layout.fragment_mobile_wallet_dashboard, container, false);
    }

    /**
     * All view lookups and the first network calls happen in initView, which needs getView to be
     * non-null, so it runs here after onCreateView has returned the inflated layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * EventBus delivers reply events to this fragment only between onStart and onStop. A reply
     * that arrives while the fragment is stopped is not delivered here, so the balance, switch and
     * cached card data keep their earlier state.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here pairs with the registration in onStart, so every start and stop cycle
     * registers exactly once.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds every view, creates the empty grid adapter and the chart pager, configures the suspend
     * switch from cached preferences, issues the startup requests and finally picks the grid to
     * show from WALLET_SCREEN. It returns early when the view is not available, so none of these
     * steps run without a layout.
     */
    private void initView() {
        if (getView() == null)
            return;

        // A new view brings a new switch, so the suppression flag is re-armed before the balance
        // reply can call setChecked on it.
        isFirstTime = true;
        activity = getActivity();
        Constants.setHeaderContent(getActivity(), getView(), 9);
        view_line_baldown = getView().findViewById(R.id.view_line_baldown);
        view_line_bal = getView().findViewById(R.id.view_line_bal);
        view_mwBack = getView().findViewById(R.id.view_mwBack);
        strip_layout = getView().findViewById(R.id.strip_layout);
        lv_logo = getView().findViewById(R.id.lv_logo);
        lv_debit = getView().findViewById(R.id.lv_debit);
        tv_heading = getView().findViewById(R.id.tv_heading);
        tv_suspend = getView().findViewById(R.id.tv_suspend);
        logo_view = getView().findViewById(R.id.logo_view);
        logo_viewImage = getView().findViewById(R.id.logo_viewImage);
        lineChartViewPager = getView().findViewById(R.id.lineChartViewPager);
        layoutDots = getView().findViewById(R.id.layoutDots);
        pageTitle = (MyTextView) getView().findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(getActivity().getString(R.string.IDS_MOBILE_WALLET));

        // The adapter starts with an empty list; setGridMenu at the end of initView fills it
        // through refreshList. Passing this fragment as the OnItemSelection callback is what
        // routes taps back into getItem.
        menuAdapter = new WalletMenuAdapter(getContext(), new ArrayList<>(), this);
        listMenu = getView().findViewById(R.id.list_menu);
        // Four items per row, with fixed size since each builder replaces the whole list rather
        // than growing it.
        listMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        listMenu.setHasFixedSize(true);
        listMenu.setNestedScrollingEnabled(false);
        listMenu.setAdapter(menuAdapter);

        tv_CurrentMenu = getView().findViewById(R.id.tv_current_menu);


        dynamicColorChanges();

        // Shows the balance already cached in Info from an earlier reply, or 0.00, until the
        // balance request below answers and its Balance broadcast repaints the figure.
        setWalletValues();

        generateWalletGraphList();

        // The switch is configured before the balance request is sent, because the balance reply
        // sets its checked state, tint and visibility.
        switchMaterial = getView().findViewById(R.id.switch_suspend);

        //If unsuspend not allowed --Disable switch
        if (Info.getPreferenceItem(activity, "allowUserToUnsuspend", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "mWalletSuspend", "0").equalsIgnoreCase("1")) {
            switchMaterial.setFocusable(false);
            switchMaterial.setEnabled(false);
            tv_suspend.setTextColor(Color.parseColor("#3a3839"));
            switchMaterial.setAlpha(0.5f);
            ColorStateList state = ColorStateList.valueOf(Color.parseColor("#1ad800"));
            switchMaterial.setTrackTintList(state);
            // With no listener attached, the balance reply's setChecked(true) for a suspended
            // wallet fires no callback, so isFirstTime stays armed in this case.
            switchMaterial.setOnCheckedChangeListener(null);
        } else {
            switchMaterial.setFocusable(true);
            switchMaterial.setEnabled(true);
            tv_suspend.setTextColor(Color.parseColor("#000000"));
            switchMaterial.setOnCheckedChangeListener(this);
        }

        // Each of these calls is answered in onEventMainThread under its own tag:
        // CREDIT_CARD_OPTION, MainPageBalance, CryptoBal, AllowCheckbookLoad and
        // GET_MCOMMUNICATION_MSGS. Only the balance call shows the loading indicator.
        getCreditcardOption(getActivity());
        getCommunicationMessage();

        getCryptoBalance();
        getChannelAllowCheckbookLoad();
        getMCommunicationList();
        // Chooses the starting grid from WALLET_SCREEN and then clears that key; see setGridMenu
        // for the mapping from stored number to submenu.
        setGridMenu();

        //for hide bg image
        if (((MainActivity) getActivity()).getMobileWalletTab() != null && ((MainActivity) getActivity()).getMobileWalletTab().equalsIgnoreCase("1")) {
            ((MainActivity) getActivity()).setBackground(0);
        }

    }

    /**
     * isFirstTime swallows one checked-state change that the code itself causes. The balance
     * response calls setChecked(true) for a suspended wallet, and the Cancel button and a failed
     * suspension request flip the switch back. Without the flag, each of those would open the suspend dialog again. The flag
     * is cleared after every call, so only the next change is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The lock test from initView is repeated here. When the wallet is suspended and
        // unsuspending is not allowed, the switch is disabled and detached instead of opening the
        // confirmation dialog.
        if (!isFirstTime) {
            if (Info.getPreferenceItem(activity, "allowUserToUnsuspend", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "mWalletSuspend", "0").equalsIgnoreCase("1")) {
                switchMaterial.setFocusable(false);
                switchMaterial.setEnabled(false);
                tv_suspend.setTextColor(Color.parseColor("#3a3839"));
                switchMaterial.setOnCheckedChangeListener(null);
            } else {
                switchMaterial.setFocusable(true);
                switchMaterial.setEnabled(true);
                tv_suspend.setTextColor(Color.parseColor("#000000"));
                switchMaterial.setOnCheckedChangeListener(this);
                // The dialog decides what happens to the toggle: OK sends the request for the
                // state the switch now shows, and Cancel flips it back with the flag re-armed.
                showAlert();
            }
        }
        isFirstTime = false;
    }

    /**
     * Restores the submenu saved under WALLET_SCREEN. The case numbers are MenuScreen ordinals,
     * SEND_MONEY being 2 and WALLET_MGMT 6, so a stored 3 rebuilds the load-money grid while an
     * empty value, -1, 0 or 1 all lead to the main wallet grid.
     */
    private void setGridMenu() {
        if (TextUtils.isEmpty(Info.getPreferenceItem(getContext(), WALLET_SCREEN, ""))) {
            this.currentScreen = MenuScreen.WALLET;
            makeMobileWalletItemList();
        } else {
            // Expects a numeric string; every write to this key in this class stores an ordinal or
            // -1.
            int currentScreenIndex = Integer.parseInt(Info.getPreferenceItem(getContext(), WALLET_SCREEN, ""));
            switch (currentScreenIndex) {

                case 2:
                    this.currentScreen = MenuScreen.SEND_MONEY;
                    makeSendMoneyOptionsListItems();
                    break;
                case 3:
                    this.currentScreen = MenuScreen.LOAD_MONEY;
                    makeLoadMoneyOptionsListItems();
                    break;
                case 4:
                    this.currentScreen = MenuScreen.REQUEST_MONEY;
                    makeRequestMoneyOptionsListItems();
                    break;
                case 5:
                    this.currentScreen = MenuScreen.BILL_PAYMENTS;
                    makeBillPaymentsListItems();
                    break;
                case 6:
                    this.currentScreen = MenuScreen.WALLET_MGMT;
                    walletMgmtOptionsListItems();
                    break;
                default:
                    this.currentScreen = MenuScreen.WALLET;
                    makeMobileWalletItemList();
                    break;
            }
        }
        // The saved screen is consumed here, so later rebuilds show the main grid unless menuActon
        // or an identity-check branch saves a screen again before leaving.
        Info.setPreferenceItem(getContext(), WALLET_SCREEN, "-1");
    }

    /**
     * Called on view setup and from mBalanceReceiver after each Balance broadcast, so it returns
     * quietly once the view is gone.
     */
    private void setWalletValues() {
        if (getView() == null)
            return;

        // TextUtils.isEmpty is true for both null and empty, so either case shows 0.00 instead of
        // a blank figure.
        if (!TextUtils.isEmpty(Info.availableBalance))
            ((MyTextView)getView().findViewById(R.id.available_balance)).setText(Info.availableBalance);
        else
            ((MyTextView)getView().findViewById(R.id.available_balance)).setText("0.00");

    }

    /**
     * Builds the top-level grid. Each item pairs a label and icon with the WALLET screen ordinal
     * and a WalletMenuItems ordinal, and walletMenuClick matches on the latter. Many flags are
     * compared against an explicit true or false, so a preference that was never set, read as
     * empty, counts as neither and usually hides its item.
     */
    private void makeMobileWalletItemList() {
        tv_CurrentMenu.setVisibility(View.GONE);
        view_line_bal.setVisibility(View.VISIBLE);
        view_line_baldown.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText("");

        ArrayList<AppMenuItem> listItem = new ArrayList<>();
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_history_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));

        //Todo Load money one touch
        if (!Info.getPreferenceItem(getActivity(),"showLoadMoney","").equalsIgnoreCase("false") &&
                Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")){
            // Load money is offered when showLoadMoney is anything but false and
            // enableAsPayrollPortal is exactly false, so an unset payroll flag hides the entry.
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_money_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()));
        }
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.send_money_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()));
        // A non-empty pendingPaymentLabel preference replaces the built-in label; the action id is
        // IDS_PENDING_PAYMENT_CAPS in both branches, so the tap behaves the same.
        if (!Info.getPreferenceItem(getContext(), "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            listItem.add(new AppMenuItem(Info.getPreferenceItem(getContext(), "pendingPaymentLabel", ""), R.drawable.pendingpayment, this.currentScreen.ordinal(), WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()));
        } else {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_PENDING_PAYMENT_CAPS), R.drawable.pendingpayment, this.currentScreen.ordinal(), WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()));
        }
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUNDS_CAPS), R.drawable.request_funds_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_REQUEST_FUNDS_CAPS.ordinal()));

        // && binds tighter than ||, so the linked-accounts item shows for a domestic customer
        // whose bank load is not hidden, or independently when AllowCCLoad and allowCreditCardLoad
        // are both true and credit-card load is not hidden for the customer.
        if (Info.getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("false") && Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false") ||
                (Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "allowCreditCardLoad", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false"))) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS), R.drawable.link_accounts_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_ADD_REMOVE_LINKED_ACCOUNTS.ordinal()));
        }

        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS), R.drawable.scheduled_transaction_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_SCHEDULED_TRANSACTION_CAPS.ordinal()));
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME), R.drawable.nicknames_new, this.currentScreen.ordinal(), WalletMenuItems.IDS_NICKNAME_MANAGEMENT_CAPS.ordinal()));//todo manage account nickname

        // Three ATM labels share the IDS_ATM_TRANSACTIONS action. Cash-out and cash-in without
        // payroll give the combined label; cash-out with payroll gives the plain label; cash-in
        // without payroll gives the cash-in label. Cash-out alone with payroll exactly false
        // matches none of the three tests and adds no ATM item.
        if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT), R.drawable.atm_transactions_black, this.currentScreen.ordinal(), WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal()));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS), R.drawable.atm_transactions_black, this.currentScreen.ordinal(), WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal()));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN), R.drawable.atm_transactions_black, this.currentScreen.ordinal(), WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal()));
        }

        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true")) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_CHARITY_DONATE), R.drawable.charity_donate, this.currentScreen.ordinal(), WalletMenuItems.IDS_CHARITY_DONATE.ordinal()));
        }
        // Shown only when hideIld is exactly false; an empty preference hides the calling item.
        if (Info.getPreferenceItem(getContext(), "hideIld", "").equalsIgnoreCase("false"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MAKE_ILD_CALLS), R.drawable.blue_idl_d, this.currentScreen.ordinal(), WalletMenuItems.IDS_MAKE_ILD_CALLS.ordinal()));

        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_NOTIFICATION), R.drawable.notification, this.currentScreen.ordinal(), WalletMenuItems.IDS_NOTIFICATION.ordinal()));

        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB), R.drawable.account_dark_mw, this.currentScreen.ordinal(), WalletMenuItems.IDS_ACCOUNT.ordinal()));

        // Replaces whatever grid was showing, since refreshList receives a complete new list.
        menuAdapter.refreshList(listItem);
    }

    /**
     * Tap callback from WalletMenuAdapter. The screen ordinal stored in the item, not
     * currentScreen, picks the handler, so an item always routes to the grid it was built for.
     * Values that are not AppMenuItem, and items stamped with the DEFAULT screen, are ignored.
     */
    @Override
    public <T> void getItem(T t) {
        if (t instanceof AppMenuItem) {
            AppMenuItem item = ((AppMenuItem) t);
            if (item.getCurrentScreen() == MenuScreen.WALLET.ordinal())
                walletMenuClick(item.getCurrentMenu());
            else if (item.getCurrentScreen() == MenuScreen.SEND_MONEY.ordinal())
                sendMoneyClick(item.getCurrentMenu());
            else if (item.getCurrentScreen() == MenuScreen.LOAD_MONEY.ordinal())
                loadMoneyClick(item.getCurrentMenu());
            else if (item.getCurrentScreen() == MenuScreen.REQUEST_MONEY.ordinal())
                requestMoneyClick(item.getCurrentMenu());
            else if (item.getCurrentScreen() == MenuScreen.BILL_PAYMENTS.ordinal())
                billPaymentsClick(item.getCurrentMenu());
            else if (item.getCurrentScreen() == MenuScreen.WALLET_MGMT.ordinal())
                walletMgmtClick(item.getCurrentMenu());

        }

    }

    /**
     * Handles a main-grid tap. The first test blocks request funds, load money, bill payments,
     * ATM, pending payments, move money, scheduled transactions, contacts, nicknames, calling and
     * linked accounts while the cached mWalletSuspend flag is 1; the other actions, such as
     * history, notifications, charity and the account screen, still open.
     */
    private void walletMenuClick(int index) {
        Fragment destination = null;
        if ((index == WalletMenuItems.IDS_REQUEST_FUNDS_CAPS.ordinal() ||
                index == WalletMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal() ||
                index == WalletMenuItems.IDS_BILL_PAYMENTS.ordinal() ||
                index == WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal() ||
                index == WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal() ||
                index == WalletMenuItems.IDS_MOVE_MONEY_CAPS.ordinal() ||
                index == WalletMenuItems.IDS_SCHEDULED_TRANSACTION_CAPS.ordinal() ||
                index == WalletMenuItems.IDS_CONTACT.ordinal() ||
                index == WalletMenuItems.IDS_NICKNAME_MANAGEMENT_CAPS.ordinal() ||
                index == WalletMenuItems.IDS_MAKE_ILD_CALLS.ordinal() ||
                index == WalletMenuItems.IDS_ADD_REMOVE_LINKED_ACCOUNTS.ordinal()) && Info.getPreferenceItem(getActivity(), "mWalletSuspend", "0").equalsIgnoreCase("1")) {
            // Only an alert is shown; currentScreen and the grid stay as they were.
            suspenedAlert();
        } else if (index == WalletMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
            destination = new TransactionHistoryFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()) {
            destination = new PendingPaymentsFragment_new();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_REQUEST_FUNDS_CAPS.ordinal()) {
            // An approved account moves into the request submenu and, when online, refreshes the
            // debit card lists. An explicit false shows the not-approved alert, and any other
            // value, such as an unset preference, does nothing at all.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                this.currentScreen = MenuScreen.REQUEST_MONEY;
                makeRequestMoneyOptionsListItems();
                // The connectivity check gates only the card refresh; the submenu itself is shown
                // even when offline.
                if (!Connection.CheckInternet(getActivity()))
                    Connection.showAlert(getActivity());
                else
                    DebitCards();
            } else if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("false")) {
                LoginActivity.alertShow(getContext().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_REQUEST_FUNDS), getActivity());
            }
        } else if (index == WalletMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()) {
            // Load money is a submenu rather than a screen: the grid is rebuilt in place and
            // nothing is added to the back stack.
            this.currentScreen = MenuScreen.LOAD_MONEY;
            makeLoadMoneyOptionsListItems();
        } else if (index == WalletMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()) {
            this.currentScreen = MenuScreen.SEND_MONEY;
            // The move-money grid is built from the card lists already cached in Info. The
            // DebitCards reply refreshes those lists and, while this submenu is current, asks for
            // the available-card flags, but neither reply rebuilds the grid.
            makeSendMoneyOptionsListItems();
            if (!Connection.CheckInternet(getActivity()))
                Connection.showAlert(getActivity());
            else
                DebitCards();

        } else if (index == WalletMenuItems.IDS_NICKNAME_MANAGEMENT_CAPS.ordinal()) {
            destination = new NickNameFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_SCHEDULED_TRANSACTION_CAPS.ordinal()) {
            destination = new ScheduleTransactionFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_CONTACT.ordinal()) {
            destination = new NickNameFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_NOTIFICATION.ordinal()) {
            destination = new MNewCommunication();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_ADD_REMOVE_LINKED_ACCOUNTS.ordinal()) {
            // An unverified user is sent to the identity check with the current screen saved under
            // WALLET_SCREEN, so setGridMenu can reopen the same grid when this fragment's view is
            // next built.
            if (!Info.identityVerified) {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                Constants.identityVerifiedview(getActivity());
            } else {
                Info.checkZelleTab = "0";
                destination = new ManageAccountFragment();
                menuActon(destination);
            }

        } else if (index == WalletMenuItems.IDS_PIN_MANAGEMENT_CAPS.ordinal()) {
            destination = new WalletChangePinFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_MOBILE_WALLET_NUMBER_CAPS.ordinal()) {
            this.currentScreen = MenuScreen.WALLET_MGMT;
            walletMgmtOptionsListItems();
        } else if (index == WalletMenuItems.IDS_UNSUSPEND_ACCOUNT.ordinal()) {
            destination = new UpdateAlternateSecurityNumberFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_BILL_PAYMENTS.ordinal()) {
            this.currentScreen = MenuScreen.BILL_PAYMENTS;
            makeBillPaymentsListItems();
        } else if (index == WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal()) {
            destination = new AtmTransactionDashboardFragment();
            menuActon(destination);
            // commit only schedules the transaction, so this write to MapOpen still happens before
            // the ATM fragment's lifecycle starts.
            Info.setPreferenceItem(getActivity(), "MapOpen", "0");
        } else if (index == WalletMenuItems.IDS_MAKE_ILD_CALLS.ordinal()) {
            destination = new MakeILDCallsFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_CHARITY_DONATE.ordinal()) {
            destination = new CharitySheduleTransactionFragment();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_SEND_MONEY_RECHARGE.ordinal()) {
            destination = new SendMoneyToWireless();
            menuActon(destination);
        } else if (index == WalletMenuItems.IDS_ACCOUNT.ordinal()) {
            ((MainActivity) getActivity()).setBackground(5);
            ((MainActivity) getActivity()).setMobileWalletTab("1");
            // The two host calls just above mark the wallet tab as 1 and switch the background;
            // initView checks that mark when this view is rebuilt and calls setBackground(0).
            destination = new SettingsFragment_New();
            menuActon(destination);
        }
    }

    /**
     * Handles a move-money submenu tap. Branches that leave destination null, such as the
     * not-approved alerts or an unmatched ordinal, end at menuActon's null check and push nothing,
     * while the identity-check branches return before reaching it.
     */
    private void sendMoneyClick(int index) {
        Fragment destination = null;
        if (index == SendMoneyItems.SEND_MONEY_TO_VIRTUAL_CARD.ordinal()) {
            destination = new MoveMoneyDebitCardFragment_New();
            Bundle bundle = new Bundle();
            // The title depends on debitCardSupplierId being 4 or the payroll-portal flag being
            // true; CardType V here and P in the next branch select the card kind for the same
            // fragment class.
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))
                bundle.putString("Title", getActivity().getString(R.string.IDS_VIRTUAL_CARD_VISA));
            else
                bundle.putString("Title", getActivity().getString(R.string.IDS_VIRTUAL_DEBIT_CARD_SMALL));
            bundle.putString("CardType", "V");
            destination.setArguments(bundle);
        } else if (index == SendMoneyItems.SEND_MONEY_TO_PHYSICAL_CARD.ordinal()) {
            destination = new MoveMoneyDebitCardFragment_New();
            Bundle bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))
                bundle.putString("Title", getActivity().getString(R.string.IDS_PHYSICAL_CARD_VISA));
            else
                bundle.putString("Title", getActivity().getString(R.string.IDS_PHISICAL_DEBIT_CARD));
            bundle.putString("CardType", "P");
            destination.setArguments(bundle);
        } else if (index == SendMoneyItems.SEND_MONEY_TO_ANOTHER_WALLET.ordinal()) {
            destination = new MoveMoneyFragment_New();
        } else if (index == SendMoneyItems.MAIN_TRANSFER_TO_BANK.ordinal()) {
            // Transfer to bank needs an approved account and a verified identity. Not approved:
            // the screen is saved and an alert shown, with no navigation. Approved but unverified:
            // the screen is saved, the identity check opens and the method returns.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (!Info.identityVerified) {
                    Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                    Constants.identityVerifiedview(getActivity());
                    return;
                } else {
                    Info.isTransferAlreadyOpened = false;
                    destination = new TransferToBankFragmentNew();
                }
            } else {
                // The screen is saved even though nothing navigates, so the move-money grid is the
                // one setGridMenu restores on the next rebuild.
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), getActivity());
            }
        } else if (index == SendMoneyItems.IDS_FAVOURITE_CONTACTS.ordinal()) {
            destination = new NickNameFragment();
        } else if (index == SendMoneyItems.IDS_ZELLE.ordinal()) {
            // Same approval and identity gate as the bank transfer above, with the same saving of
            // WALLET_SCREEN in both refusal paths.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (!Info.identityVerified) {
                    Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                    Constants.identityVerifiedview(getActivity());
                    return;
                } else {
                    destination = new Fragment_Zelle();
                }
            } else {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), getActivity());
            }
        } else if (index == SendMoneyItems.IDS_PUSH_TO_ANY_DEBIT_CARD.ordinal()) {
            // Push to any debit card repeats that gate exactly before creating its screen.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (!Info.identityVerified) {
                    Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                    Constants.identityVerifiedview(getActivity());
                    return;
                } else {
                    destination = new Fragment_Any_US_Debit_Card();
                }
            } else {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), getActivity());
            }
        } else if (index == SendMoneyItems.IDS_REFER_A_FRIEND.ordinal()) {
            destination = new ReferAFriendFragment();
        } else if (index == SendMoneyItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()) {
            // Moving money globally needs a verified identity but, unlike the bank transfer, not
            // an approved account. Transfer data in Info is cleared first; enabledMCNWeb true then
            // picks the web-view screen, and otherwise two Info flags choose between the web view,
            // a native send screen and TransferToOutSideTheUSFragment_New.
            if (!Info.identityVerified) {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                Constants.identityVerifiedview(getActivity());
            } else {
                Info.clearAllDataTransferOutside();
                if (Info.getPreferenceItem(activity, "enabledMCNWeb", "").equalsIgnoreCase("true"))
                    destination = new Sigue_Webview_MCNS();
                else {
                    if (Info.enabledSigue) {
                        if (Info.isSigueCMSEnabled)
                            destination = new Sigue_Webview_MCNS();
                        else
                            destination = new SigueSendMoneyTransfer();
                    } else
                        destination = new TransferToOutSideTheUSFragment_New();
                }
            }
        } else if (index == SendMoneyItems.SEND_MONEY_TO_COMPANION_CAPS.ordinal()) {
            // Info.mobileWalletOnly is set to true before the companion card screen is opened with
            // CARDTYPE C in its arguments.
            Info.mobileWalletOnly = true;
            Bundle bundle = new Bundle();
            bundle.putString("CARDTYPE", "C");
            destination = new MainNewCompanionCardFragment();
            destination.setArguments(bundle);
        } else if (index == SendMoneyItems.SEND_MONEY_QR_CODE.ordinal()) {
            destination = new QRCodeScanFragment();
        } else if (index == SendMoneyItems.PAY_BILLS.ordinal()) {
            destination = new BillPayWVUsingSigueFragment();
        } else if (index == SendMoneyItems.IDS_PAY_MERCHNAT.ordinal()) {
            destination = new SendMoneyToPayMerchant();
        } else if (index == SendMoneyItems.SIGUE_RECEIPT.ordinal()) {
            destination = new SigueReceiptFragment();
        } else if (index == SendMoneyItems.WIRELESS_RECHARGE.ordinal()) {
            // Wireless recharge uses the same approval and identity gate, except that a
            // not-approved account shows the alert without saving WALLET_SCREEN.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (!Info.identityVerified) {
                    Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                    Constants.identityVerifiedview(getActivity());
                    return;
                } else {
                    destination = new Fragment_Global_Mobile_TopUp();
                }
            } else {
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), getActivity());
            }
        }
        // Single exit for every branch that did not return early; menuActon ignores a null
        // destination.
        menuActon(destination);

    }

    /**
     * Handles a load-money submenu tap. bankCredit is 1 for a US bank load with the two ACH fee
     * preferences, 2 for a credit card load with the card fee and percent, and 3 for a bank debit
     * card with no fee arguments; fees are passed as raw preference strings, empty when unset.
     */
    private void loadMoneyClick(int index) {
        Fragment destination = null;
        if (index == LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()) {
            destination = new BankTellerLoadWebFragment();

        } else if (index == LoadMoneyItems.LOAD_MONEY_US_BANK.ordinal()) {
            destination = new LoadMoneyFragment_New();
            Bundle bundle = new Bundle();
            bundle.putString("bankCredit", "1");
            bundle.putString("achLoadFee", Info.getPreferenceItem(getActivity(), "achLoadFee", ""));
            bundle.putString("mobileWalletACHLoadOffloadFee", Info.getPreferenceItem(getActivity(), "mobileWalletACHLoadOffloadFee", ""));

            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.LOAD_MONEY_CREDIT_CARD.ordinal()) {
            destination = new LoadMoneyFragment_New();
            Bundle bundle = new Bundle();
            bundle.putString("bankCredit", "2");
            bundle.putString("ccLoadFee", Info.getPreferenceItem(getActivity(), "ccLoadFee", ""));
            bundle.putString("mobileWalletCCLoadPercent", Info.getPreferenceItem(getActivity(), "mobileWalletCCLoadPercent", ""));
            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()) {
            // Adding a bank account needs a verified identity; otherwise the load submenu is saved
            // for restore and the identity check opens, leaving destination null. Adding a new
            // credit card below has no such check.
            if (Info.identityVerified) {
                destination = new ManageAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Section", "BANK");
                destination.setArguments(bundle);
            } else {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                Constants.identityVerifiedview(getActivity());
            }
        } else if (index == LoadMoneyItems.ADD_NEW_CREDIT_CARD.ordinal()) {
            destination = new ManageAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Section", "OTHER");
            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.US_CHECK_DEPOSIT.ordinal()) {
            destination = new CheckDepositFragment();
        } else if (index == LoadMoneyItems.IDS_FROM_MERCHANT.ordinal()) {
            destination = new LoadMoneyToPayMerchant();
            Bundle bundle = new Bundle();
            bundle.putString("Section", "OTHER");
            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.IDS_FROM_BANK_DEBIT_CARD.ordinal()) {
            destination = new LoadMoneyFragment_New();
            Bundle bundle = new Bundle();
            bundle.putString("bankCredit", "3");
            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.IDS_FROM_BANK_CREDIT_CARD.ordinal()) {
            // Arguments are Section OTHER with subSection creditCard; the add and edit entries
            // further down send the same pair but first require a verified identity.
            destination = new ManageAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Section", "OTHER");
            bundle.putString("subSection", "creditCard");
            destination.setArguments(bundle);
        } else if (index == LoadMoneyItems.IDS_ADD_EDIT_BANK_DEBIT_CARD.ordinal()) {
            if (Info.identityVerified) {
                destination = new ManageAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Section", "OTHER");
                bundle.putString("subSection", "debitCard");
                destination.setArguments(bundle);
            } else {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                Constants.identityVerifiedview(getActivity());
            }
        } else if (index == LoadMoneyItems.IDS_ADD_EDIT_BANK_CREDIT_CARD.ordinal()) {
            if (Info.identityVerified) {
                destination = new ManageAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Section", "OTHER");
                bundle.putString("subSection", "creditCard");
                destination.setArguments(bundle);
            } else {
                Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                Constants.identityVerifiedview(getActivity());
            }
        } else if (index == LoadMoneyItems.IDS_PERSONAL_LOAN_PROCESSING.ordinal()) {
            destination = new Fragment_Personal_Loan_Processing();
        }
        menuActon(destination);
    }

    /**
     * Handles a request submenu tap. Group request and request history share
     * GroupFundsRequestFragment and differ only in the PageKey and PageTitle arguments.
     */
    private void requestMoneyClick(int index) {
        Fragment destination = null;
        if (index == RequestMoneyItems.INDIVIDUAL_REQUEST.ordinal()) {
            destination = new RequestFundFragment();
        } else if (index == RequestMoneyItems.GROUP_REQUEST.ordinal()) {
            destination = new GroupFundsRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PageKey", "GROUP_FUND_REQUEST");
            bundle.putString("PageTitle", getActivity().getString(R.string.IDS_GROUP_REQUEST));
            destination.setArguments(bundle);
        } else if (index == RequestMoneyItems.REQUEST_FUND_HISTORY.ordinal()) {
            destination = new GroupFundsRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PageKey", "GROUP_FUND_REQUEST_HISTORY");
            bundle.putString("PageTitle", getActivity().getString(R.string.IDS_REQUEST_FUND_TRANSACTION_HISTORY));
            destination.setArguments(bundle);
        } else if (index == RequestMoneyItems.REQUEST_USING_QR_CODE.ordinal()) {
            destination = new RequestQRCodeFragment();
        }
        menuActon(destination);
    }

    /**
     * Handles a wallet-management tap. Wallet numbers and alternate ID share
     * ManagingWalletNumberFragment and are told apart by SHOWALTERNATE N or Y.
     */
    private void walletMgmtClick(int index) {
        Fragment destination = null;
        if (index == WalletMgmtItems.MOBILE_WALLET_NUMBERS.ordinal()) {
            destination = new ManagingWalletNumberFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SHOWALTERNATE", "N");
            destination.setArguments(bundle);
        } else if (index == WalletMgmtItems.MANAGE_ALTERNATE_NOTIFICATION_NUMBER.ordinal()) {
            destination = new UpdateAlternateSecurityNumberFragment();
        } else if (index == WalletMgmtItems.MANAGE_ALTERNATE_ID.ordinal()) {
            destination = new ManagingWalletNumberFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SHOWALTERNATE", "Y");
            destination.setArguments(bundle);
        }
        menuActon(destination);
    }

    /**
     * BillPaymentsItems has no DEFAULT constant, so ADD_NEW_PAYMENTS is ordinal 0 and
     * CANCEL_PAYMENTS ordinal 1 in the items this handler receives.
     */
    private void billPaymentsClick(int index) {
        Fragment destination = null;
        if (index == BillPaymentsItems.ADD_NEW_PAYMENTS.ordinal()) {
            destination = new BillPayWVUsingSigueFragment();
        } else if (index == BillPaymentsItems.CANCEL_PAYMENTS.ordinal()) {
            destination = new BillPayCancelTransactionFragment();
        }
        menuActon(destination);
    }

    /**
     * Common navigation step for the click handlers. A null fragment is ignored, which is how
     * refused or unmatched taps end without navigating.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        // Saving currentScreen before replacing means that when back navigation rebuilds this
        // fragment's view, setGridMenu reopens the submenu the user left from instead of the main
        // grid.
        Info.setPreferenceItem(getContext(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The new fragment replaces whatever is in frame_container, and its simple class name
        // serves as both the tag and the back-stack entry name.
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    ImageView logo_viewImage;

    /**
     * Receives Balance broadcasts, including the ones this fragment sends after the balance and
     * investment-balance replies, and repaints the balance from Info; the message extra is only
     * logged.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            setWalletValues();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * The reply, under CryptoBal, stores the current investment balance in Info and decides
     * through Info.showCryptoBalance whether it is shown.
     */
    public void getCryptoBalance() {
        String address = UrlBuilder.getInvestmentTotalBalance();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "CryptoBal");

    }


    /**
     * Static and taking the Activity as a parameter, so it needs no instance; initView calls it
     * with the host activity, and its reply is handled here only while this fragment is started.
     */
    public static void getCreditcardOption(Activity context) {
        String address = UrlBuilder.getCreditCardOption();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(context, Request.Method.GET, address, null, "CREDIT_CARD_OPTION");

    }

    /**
     * Requests the current balance, not messages; its loading indicator is dismissed at the start
     * of onEventMainThread by whichever event arrives next.
     */
    public void getCommunicationMessage() {
        Utils.showLoading(getActivity());

        String address = UrlBuilder.getCurrentmCashBalance();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "MainPageBalance");

    }

    /**
     * The reply, under AllowCheckbookLoad, sets Info.addBankAccountLoad from the
     * allowCheckbookLoad flag.
     */
    public void getChannelAllowCheckbookLoad() {
        String address = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "AllowCheckbookLoad");
    }

    /**
     * Fetches the customer's debit cards. The reply rebuilds the cached virtual and physical card
     * lists and, when the move-money submenu is current, requests the available-card flags.
     */
    public void DebitCards() {
        String address = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread, so the views can be
     * touched directly. Every event first dismisses the loading indicator; the token groups below
     * are separate if-chains, but each token is distinct, so at most one branch runs per event.
     */
    public void onEventMainThread(CustomEvent event) {
        Utils.dismissLoading(getActivity());

        // success starts false, so a body without a boolean success field counts as a failed call
        // and nothing below is updated.
        if (event.getToken().equalsIgnoreCase("MainPageBalance True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CurrentMCashBalanceResponse res = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (res != null) {
                    Info.currentBalance = res.getCurrentBalance();
                    Info.availableBalance = res.getAvailableBalance();
                    Info.pendingCount = res.getPendingTransactionCount();
                    // Status Y means the wallet is active and stores 0; any other status stores 1,
                    // which walletMenuClick and the switch code read as suspended.
                    if (res.getStatus().equalsIgnoreCase("Y"))
                        Info.setPreferenceItem(getActivity(), "mWalletSuspend", "0");
                    else
                        Info.setPreferenceItem(getActivity(), "mWalletSuspend", "1");

                    // A dash in the reply means no alternate number and is stored as an empty
                    // string; the carrier ID below follows the same rule.
                    String altNo = res.getAlternateSmsNumber();
                    if (altNo.equalsIgnoreCase("-"))
                        Info.setPreferenceItem(getActivity(), "AlternateNo", "");
                    else
                        Info.setPreferenceItem(getActivity(), "AlternateNo", altNo);

                    String carId = res.getCarrierID();
                    if (carId.equalsIgnoreCase("-"))
                        Info.setPreferenceItem(getActivity(), "CarId", "");
                    else
                        Info.setPreferenceItem(getActivity(), "CarId", carId);

                    // The Balance broadcast reaches mBalanceReceiver, which repaints the balance
                    // from the Info fields just set.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);

                    // For an active wallet the switch is turned off and isFirstTime is cleared
                    // directly, because setChecked(false) on a switch already off fires no
                    // callback. For a suspended wallet setChecked(true) fires onCheckedChanged
                    // when the listener is attached, and that callback consumes the flag instead.
                    if (Info.getPreferenceItem(getActivity(), "mWalletSuspend", "0").equalsIgnoreCase("0")) {
                        switchMaterial.setChecked(false);
                        switchMaterial.setAlpha(1.0f);
                        ColorStateList state = ColorStateList.valueOf(Color.parseColor("#EDF1F9"));
                        switchMaterial.setTrackTintList(state);
                        isFirstTime = false;
                    } else {
                        switchMaterial.setAlpha(0.5f);
                        ColorStateList state = ColorStateList.valueOf(Color.parseColor("#1ad800"));
                        switchMaterial.setTrackTintList(state);
                        switchMaterial.setChecked(true);
                    }
                    switchMaterial.setVisibility(View.VISIBLE);

                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }
        } else if (event.getToken().equalsIgnoreCase("MainPageBalance False")) {
            // On a failed transport call the error text is shown, while the switch and the cached
            // balance keep their previous values.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("CryptoBal True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                String currentBal = "", totalBal = "";
                try {
                    // Both values come from the data object; a missing field leaves currentBal
                    // empty.
                    currentBal = event.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
                    totalBal = event.getJsonObject().getJSONObject("data").getString("totalBalance");
                } catch (JSONException e) {
                    currentBal = "";
                }
                Info.cryptoBalance = currentBal;
                // totalBalance is truncated to a whole number before the test, so 0.75 becomes 0
                // and hides the investment balance while 12.5 becomes 12 and shows it.
                long total = Float.valueOf(totalBal).longValue();
                Info.showCryptoBalance = (total > 0) ? View.VISIBLE : View.GONE;

                // Same Balance broadcast as the balance reply, so receivers repaint with the new
                // investment figures.
                Intent intent = new Intent("Balance");
                intent.putExtra("message", "mWallet-Updated Balance");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        } else if (event.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                boolean allowCheckBook = false;
                try {
                    // A missing or non-boolean flag leaves allowCheckBook false, which disables
                    // checkbook load in Info.
                    allowCheckBook = event.getJsonObject().getJSONObject("data").getBoolean("allowCheckbookLoad");
                } catch (JSONException e) {
                }
                Info.addBankAccountLoad = allowCheckBook;
            }
        }


        // By the time this reply arrives the switch shows the state the user confirmed, so
        // isChecked tells which request was sent: checked means suspend, unchecked means
        // unsuspend.
        if (event.getToken().equalsIgnoreCase("WalletSuspension True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // Only a successful reply changes the cached suspend flag. Config and linked
                // accounts are reloaded through MainActivity, and the dimmed look is applied once
                // the success dialog is dismissed.
                if (switchMaterial.isChecked()) {
                    Info.setPreferenceItem(getActivity(), "mWalletSuspend", "1");
                    MainActivity.getConfigDetails(activity);
                    MainActivity.LinkedAccounts(activity);

                    Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            tv_suspend.setTextColor(Color.parseColor("#3a3839"));
                            tv_suspend.setAlpha(0.5f);
                            switchMaterial.setAlpha(0.5f);
                            ColorStateList state = ColorStateList.valueOf(Color.parseColor("#1ad800"));
                            switchMaterial.setTrackTintList(state);
                        }
                    });

                } else {
                    MainActivity.getConfigDetails(activity);
                    MainActivity.LinkedAccounts(activity);
                    // Mirror of the suspend path: the flag becomes 0, and the label and switch
                    // return to full opacity when the dialog is dismissed.
                    Info.setPreferenceItem(getActivity(), "mWalletSuspend", "0");
                    Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            tv_suspend.setTextColor(Color.parseColor("#000000"));
                            tv_suspend.setAlpha(1.0f);
                            switchMaterial.setAlpha(1.0f);
                            ColorStateList state = ColorStateList.valueOf(Color.parseColor("#EDF1F9"));
                            switchMaterial.setTrackTintList(state);
                        }
                    });

                }

            } else {
                // The error text comes from errorMessage, or the generic failure string when that
                // field is missing or empty.
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase(""))
                    Info.response = message;
                else
                    Info.response = getActivity().getString(R.string.failure);

                Toast.makeText(getActivity(), Info.response,
                        Toast.LENGTH_SHORT).show();
                // Re-arms the flag so flipping the switch back to its previous state does not
                // reopen the confirmation dialog.
                isFirstTime = true;
                switchMaterial.setChecked(!switchMaterial.isChecked());
            }

            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("WalletSuspension False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + event.getErrorMessage());
            Utils.showMessage(getActivity(), event.getErrorMessage());
            // A transport-level failure reverts the switch the same way, so it again matches the
            // unchanged server state.
            isFirstTime = true;
            switchMaterial.setChecked(!switchMaterial.isChecked());
            Utils.dismissLoading(getActivity());
        }

        // Debit card reply. On success the cached lists are rebuilt from the response; on failure
        // they are emptied. In both cases the available-card flags are then requested if the
        // move-money submenu is current.
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // The lists are replaced rather than appended to, so each reply fully defines the
                // cached cards; debitCard_list is only reset here and never filled.
                Info.debitCard_list = new ArrayList<>();
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();

                ArrayList<DebitCards> list = DebitCards.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (DebitCards cadrdLimit : list) {
                        // Each card becomes a map whose keys, such as cardTypeAlias and
                        // isActivated, are the ones the move-money grid reads back.
                        Map<String, Object> data = new HashMap<>();
                        String id = cadrdLimit.getId();
                        String name = cadrdLimit.getNickName();
                        String cardNo = cadrdLimit.getCardNumber();
                        String ddaAcc = cadrdLimit.getDdaAccountNumber();
                        String currentBal = cadrdLimit.getCurrentBalance();
                        String availBal = cadrdLimit.getAvailableBalance();
                        String suspendFlag = cadrdLimit.getIsSuspended();
                        String cardTypeAlias = cadrdLimit.getCardTypeAlias();
                        String isActivated = cadrdLimit.getIsActivated();

                        data.put("cardTypeAlias", cardTypeAlias);
                        data.put("name", name);
                        data.put("id", id);
                        data.put("cardNo", cardNo);
                        data.put("ddaAcc", ddaAcc);
                        data.put("currentBal", currentBal);
                        data.put("availableBal", availBal);
                        data.put("status", suspendFlag);
                        data.put("isActivated",isActivated);

                        // Alias V goes to the virtual list; every other alias goes to the physical
                        // list. With several cards of one kind, the dashboard card number, name
                        // and id fields end up holding the last one.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.dashboardCardNumberVirtual = cadrdLimit.getCardNumber();
                            Info.dashboardNameOnCardVirtual = cadrdLimit.getNameOnAccount();
                            Info.dashboardVirtualCardTypeID = cadrdLimit.getId();
                            Info.debitVirtualCardList.add(data);
                        } else {
                            Info.dashboardCardNumberPhysical = cadrdLimit.getCardNumber();
                            Info.dashboardNameOnCardPhysical = cadrdLimit.getNameOnAccount();
                            Info.dashboardPhysicalCardTypeID = cadrdLimit.getId();
                            Info.debitPhysicalCardList.add(data);
                        }
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase(""))
                    Info.response = message;
                else
                    Info.response = getActivity().getString(R.string.failure);

                // Emptied lists mean the move-money grid built next offers no virtual or physical
                // card items.
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                Info.debitCard_list = new ArrayList<>();
            }

            // Available-card flags are fetched only while the move-money submenu is current;
            // makeSendMoneyOptionsListItems is the only code here that reads them.
            if (currentScreen == MenuScreen.SEND_MONEY)
                GetAvailableOptions();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                AvailableDebitCard res = AvailableDebitCard.fromJson(event.getJsonObject());
                if (res != null) {
                    // These flags and physicalCardStatus decide whether the move-money grid offers
                    // the companion card item.
                    Info.showVirtualCardLink = res.ShowVirtualCard();
                    Info.showPhysicalCardLink = res.ShowPhysicalCard();
                    Info.showCompanionCardLink = res.ShowCompanionCard();
                    Info.physicalCardStatus = res.getPhysicalCardStatus();
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase(""))
                    Info.response = message;
                else
                    Info.response = getActivity().getString(R.string.failure);
            }

            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        // Message reply. Info.unreadCount ends as the unreadCount of the last message in the list,
        // and an empty list leaves it unchanged. The grid is redrawn after success and after
        // failure.
        if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CommunicationMessage> list = CommunicationMessage.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (CommunicationMessage communicationMessage : list) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("isPriority", communicationMessage.getIsPriority());
                        data.put("messageId", communicationMessage.getId());
                        data.put("type", communicationMessage.getMessageTypeId());
                        data.put("message", communicationMessage.getMessage());
                        data.put("language", communicationMessage.getLanguageId());
                        data.put("date", communicationMessage.getMessageDate());
                        data.put("subject", communicationMessage.getSubject());
                        data.put("optionalImage", communicationMessage.getOptional());
                        data.put("unreadCount", communicationMessage.getUnreadCount());
                        Info.unreadCount = communicationMessage.getUnreadCount();
                    }

                }
                menuAdapter.notifyDataSetChanged();
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                // A failed reply resets the unread count to 0 before the grid is redrawn.
                Info.unreadCount = "0";
                menuAdapter.notifyDataSetChanged();
            }

            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
            Utils.dismissLoading(getActivity());
        }

        // The credit-card option is stored in three places: the static field, the
        // allowCreditCardLoad preference that the menu builders read, and
        // Info.allowCreditCardLoad.
        if (event.getToken().equalsIgnoreCase("CREDIT_CARD_OPTION True")) {
            Utils.dismissLoading(getActivity());
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CreditCardOption res = CreditCardOption.fromJson(event.getJsonObject());
                if (res != null) {
                    allowCreditCardLoad = res.getAllowCreditCardLoad();
                    Info.setPreferenceItem(getActivity(), "allowCreditCardLoad", res.getAllowCreditCardLoad());
                    Info.allowCreditCardLoad = allowCreditCardLoad;
                }
            }
        }
    }

    /**
     * The reply, under AVAILABLE_DEBIT_CARDSIN, sets the Info show-card flags and the physical
     * card status.
     */
    private void GetAvailableOptions() {
        String address = UrlBuilder.getCustomerAvailableDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "AVAILABLE_DEBIT_CARDSIN");

    }

    /**
     * Maps a resource name to its localized string; any other name yields an empty string. It
     * needs an attached activity for the resource lookup.
     */
    public String getStringById(String id) {
        String idS = "";
        switch (id) {
            case "IDS_VERIFY_IDENTITY":
                idS = getActivity().getResources().getString(R.string.IDS_VERIFY_IDENTITY);
                break;
            case "IDS_ATTACH_CREDITCARD":
                idS = getActivity().getResources().getString(R.string.IDS_ATTACH_CREDITCARD);
                break;
            case "IDS_ATTACH_DEBITCARD":
                idS = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBITCARD);
                break;
            case "IDS_ATTACH_DEBIT_CARD_VISA":
                idS = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION":
                idS = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                idS = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                idS = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;
            case "IDS_ATTACH_USCHECKING_ACC":
                idS = getActivity().getResources().getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                break;
            case "IDS_ADD_VIRTUAL_DEBITCARD":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                break;
            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;
            case "IDS_ADD_PERSONALIZED_DEBITCARD_VISA":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA);
                break;
            case "IDS_ADD_COMPANION_CARD":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_COMPANION_CARD);
                break;

            case "IDS_ADD_INTERNATIONAL_VDC":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;
            case "IDS_ADD_INTERNATIONAL_VDC_VISA":
                idS = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA);
                break;

            default:
                break;
        }
        return idS;
    }

    /**
     * The dialog is not cancelable, so the user must press OK or Cancel, and each button settles
     * the toggle that opened it.
     */
    private void showAlert() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getActivity().getString(R.string.alert_suspend))
                        .setCancelable(false)
                        .setPositiveButton(getActivity().getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Sends the request for the state the switch already shows; the
                                // switch is left as it is until the reply confirms or reverts it.
                                Suspension();

                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(getActivity().getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Re-arms isFirstTime so flipping the switch back does not reopen
                                // this same dialog.
                                isFirstTime = true;
                                switchMaterial.setChecked(!switchMaterial.isChecked());
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }

    /**
     * Reads the switch rather than taking a parameter: checked sends the suspend PUT and unchecked
     * the unsuspend PUT. The reply comes back as WalletSuspension True or False.
     */
    public void Suspension() {
        Utils.showLoading(getActivity());

        String address;
        if (switchMaterial.isChecked())
            address = UrlBuilder.suspendAccount();
        else
            address = UrlBuilder.unSuspendAccount();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.PUT, address, null, "WalletSuspension");

    }

    /**
     * Builds the move-money grid from preferences and from card data already cached in Info by
     * earlier replies.
     */
    private void makeSendMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        view_line_bal.setVisibility(View.VISIBLE);
        view_line_baldown.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS));

        ArrayList<AppMenuItem> listItem = new ArrayList<>();

        String linked = Info.getPreferenceItem(getActivity(), "LinkedAcc", "");
        // Card items appear only when the LinkedAcc preference contains DC.
        final boolean debitCard = linked.contains("DC");

        {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), R.drawable.send_outside_us_new, this.currentScreen.ordinal(), SendMoneyItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()));
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_TO_ANOTHER_WALLET), R.drawable.wallet_to_wallet_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_ANOTHER_WALLET.ordinal()));

            if (debitCard) {
                // Only the first entry of each list is checked: its alias must match and
                // isActivated must equal True with that exact case.
                if (Info.debitVirtualCardList != null && Info.debitVirtualCardList.size() > 0 && Info.debitVirtualCardList.get(0).get("cardTypeAlias").equals("V") && Info.debitVirtualCardList.get(0).get("isActivated").equals("True")) {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_VIRTUAL_DEBIT_CARD_SMALL), R.drawable.wallet_to_virtual_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_VIRTUAL_CARD.ordinal()));
                    } else
                        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_VIRTUAL_CARD_CAPS), R.drawable.wallet_to_virtual_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_VIRTUAL_CARD.ordinal()));
                }
                if (Info.debitPhysicalCardList != null && Info.debitPhysicalCardList.size() > 0 && Info.debitPhysicalCardList.get(0).get("cardTypeAlias").equals("P") && Info.debitPhysicalCardList.get(0).get("isActivated").equals("True")) {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_PHYSICAL_CARD_VISA), R.drawable.wallet_to_physical_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_PHYSICAL_CARD.ordinal()));
                    } else
                        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_PHISICAL_DEBIT_CARD), R.drawable.wallet_to_physical_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_PHYSICAL_CARD.ordinal()));
                }
            }
        }

        // The companion item needs both the physical and the companion link flags from the
        // available-cards reply, plus a physical card status of PENDING_ACTIVATION or ACTIVATED,
        // compared ignoring case.
        if (Info.showPhysicalCardLink && Info.showCompanionCardLink && (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION") || Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED"))) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_COMPANION_CARD_VISA), R.drawable.companioncard_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_COMPANION_CAPS.ordinal()));
            else
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_COMAPNION_CARD), R.drawable.companioncard_new, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_COMPANION_CAPS.ordinal()));
        }
        // Transfer to bank is listed only when isInternationalCustomer is exactly false.
        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.hdr_transfer_to_bank), R.drawable.transfer_to_bank_new, this.currentScreen.ordinal(), SendMoneyItems.MAIN_TRANSFER_TO_BANK.ordinal()));
        if (Info.getPreferenceItem(activity, "enableZelle", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ZELLE).toUpperCase(), R.drawable.zelle_send_money, this.currentScreen.ordinal(), SendMoneyItems.IDS_ZELLE.ordinal()));
        if (Info.getPreferenceItem(activity, "enablePushToCard", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem((getActivity().getString(R.string.IDS_PUSH_TO_ANY_DEBIT_CARD)).toUpperCase(), R.drawable.anycard_send_money, this.currentScreen.ordinal(), SendMoneyItems.IDS_PUSH_TO_ANY_DEBIT_CARD.ordinal()));
        listItem.add(new AppMenuItem((getActivity().getString(R.string.IDS_FAVOURITE_CONTACTS)).toUpperCase(), R.drawable.nicknames_new, this.currentScreen.ordinal(), SendMoneyItems.IDS_FAVOURITE_CONTACTS.ordinal()));

        if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_REFER_A_FRIEND), R.drawable.blue_refer_friend, this.currentScreen.ordinal(), SendMoneyItems.IDS_REFER_A_FRIEND.ordinal()));

        if (Info.getPreferenceItem(getActivity(), "ShowBillPay", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_BILL_PAYMENTS), R.drawable.bill_payments, this.currentScreen.ordinal(), SendMoneyItems.PAY_BILLS.ordinal()));
        if (Info.getPreferenceItem(getActivity(), "QR_CODE_ENABLED", "").equalsIgnoreCase("true")) {
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_SEND_MONEY_QR_Code), R.drawable.qr_code, this.currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_QR_CODE.ordinal()));
        }
        if (Info.getPreferenceItem(getActivity(), "enableWirelessTransfer", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_WIRELESS_RECHARGE), R.drawable.ic_wireless_recharge, this.currentScreen.ordinal(), SendMoneyItems.WIRELESS_RECHARGE.ordinal()));

        menuAdapter.refreshList(listItem);

        // With marketPlace 1, marketPlaceIconsCall may move straight on from this grid to the
        // wireless send screen.
        if (Info.getPreferenceItem(activity, "marketPlace", "").equalsIgnoreCase("1"))
            marketPlaceIconsCall();
    }

    /**
     * Builds the load-money grid from the bank, card, teller and checkbook preferences.
     */
    private void makeLoadMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH));

        ArrayList<AppMenuItem> listItem = new ArrayList<>();

        // US Bank Instant load list items added
        if (Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false") &&
                Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")

                && Info.getPreferenceItem(getActivity(), "bankAccountAvailable", "").equalsIgnoreCase("0")) {
            // All four flags must match exactly, so an unset flag hides the instant bank load
            // item.
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK), R.drawable.loadmoneyusbank_new, this.currentScreen.ordinal(), LoadMoneyItems.LOAD_MONEY_US_BANK.ordinal()));
        }

        // Card load items are built only when creditCardAvailable is 0. The debit card entry
        // appears whenever AllowCCLoad and allowCreditCardLoad are both true, and the credit card
        // entry joins it unless HIDE_CREDIT_CARD_LOAD is true.
        if (Info.getPreferenceItem(getActivity(), "creditCardAvailable", "").equalsIgnoreCase("0")) {
            allowCreditCardLoad = Info.allowCreditCardLoad;
            if ((Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("true"))
                    && Info.getPreferenceItem(getActivity(), "allowCreditCardLoad", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_BANK_DEBIT_CARD), R.drawable.add_credit_card, this.currentScreen.ordinal(), LoadMoneyItems.IDS_FROM_BANK_DEBIT_CARD.ordinal()));
                } else {
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_BANK_DEBIT_CARD), R.drawable.add_credit_card, this.currentScreen.ordinal(), LoadMoneyItems.IDS_FROM_BANK_DEBIT_CARD.ordinal()));

                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_CREDIT_CARD), R.drawable.loadmoneycreditcard_new, this.currentScreen.ordinal(), LoadMoneyItems.LOAD_MONEY_CREDIT_CARD.ordinal()));
                }
            } else if (Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("true")
                    && (Info.getPreferenceItem(getActivity(), "allowCreditCardLoad", "").equalsIgnoreCase("true"))) {
                if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true"))
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_BANK_DEBIT_CARD), R.drawable.add_credit_card, this.currentScreen.ordinal(), LoadMoneyItems.IDS_FROM_BANK_DEBIT_CARD.ordinal()));
                else {
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_BANK_DEBIT_CARD), R.drawable.add_credit_card, this.currentScreen.ordinal(), LoadMoneyItems.IDS_FROM_BANK_DEBIT_CARD.ordinal()));
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_CREDIT_CARD), R.drawable.loadmoneycreditcard_new, this.currentScreen.ordinal(), LoadMoneyItems.LOAD_MONEY_CREDIT_CARD.ordinal()));
                }
            }
        }

        // Three cases by AllowACHLoad and AllowCCLoad. Both exactly false: only the teller item,
        // if enabled. ACH true: teller, add bank, and when allowCreditCardLoad is also true and
        // card load is allowed and not hidden, the two add and edit card items. Any other mix:
        // teller and the add-bank test.
        if (Info.getPreferenceItem(getActivity(), "AllowACHLoad", "").equalsIgnoreCase("false") && Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("false")) {
            if (Info.getPreferenceItem(activity, "showBankTellerLoad", "").equalsIgnoreCase("true")) {
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), R.drawable.bank_teller_new, this.currentScreen.ordinal(), LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()));
            }
        } else if (Info.getPreferenceItem(getActivity(), "AllowACHLoad", "").equalsIgnoreCase("true")) {
            if (Info.getPreferenceItem(activity, "allowCreditCardLoad", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(activity, "showBankTellerLoad", "").equalsIgnoreCase("true")) {
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), R.drawable.bank_teller_new, this.currentScreen.ordinal(), LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()));
                }

                {
                    // The add-bank item needs one of allowCheckbookLoad true,
                    // allowInstantManualVerificationACH true or hideManualACHLink false, plus a
                    // domestic customer whose bank load is not hidden.
                    if ((Info.getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true")
                            || Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")
                            || Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false"))

                            && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                            && Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false")

                    ) {
                        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT), R.drawable.usbankaccounts_new, this.currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()));
                    }

                }
                // The two add and edit card items need AllowCCLoad true and
                // hideCreditCardLoadCustomer exactly false.
                if (Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("true")
                        && Info.getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false")) {
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD), R.drawable.add_debit_card, this.currentScreen.ordinal(), LoadMoneyItems.IDS_ADD_EDIT_BANK_DEBIT_CARD.ordinal()));
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_EDIT_BANK_CREDIT_CARD), R.drawable.newcreditcards_new, this.currentScreen.ordinal(), LoadMoneyItems.IDS_ADD_EDIT_BANK_CREDIT_CARD.ordinal()));
                }
            } else {
                if (Info.getPreferenceItem(activity, "showBankTellerLoad", "").equalsIgnoreCase("true"))
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), R.drawable.bank_teller_new, this.currentScreen.ordinal(), LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()));
                if ((Info.getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true")
                        || Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")
                        || Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")
                )
                        && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                        && Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))
                    listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT), R.drawable.usbankaccounts_new, this.currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()));
            }
        } else {
            if (Info.getPreferenceItem(activity, "showBankTellerLoad", "").equalsIgnoreCase("true")) {
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), R.drawable.bank_teller_new, this.currentScreen.ordinal(), LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()));
            }
            if ((Info.getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")
            )
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                    && Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT), R.drawable.usbankaccounts_new, this.currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()));
        }

        if (Info.getPreferenceItem(getActivity(), "EnableMobileDeposit", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "ApproveForFutureTrans", "").equalsIgnoreCase("true")) {
        }
        // Personal loan processing is appended last, whatever the other load flags say.
        if (Info.getPreferenceItem(activity, "enablePersonalLoanProcessing", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_PERSONAL_LOAN_PROCESSING), R.drawable.personal_loan_processing, this.currentScreen.ordinal(), LoadMoneyItems.IDS_PERSONAL_LOAN_PROCESSING.ordinal()));
        menuAdapter.refreshList(listItem);

    }

    /**
     * Three fixed request items, plus a QR request item when QR_CODE_ENABLED is true.
     */
    private void makeRequestMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_REQUEST_FUNDS_CAPS));

        ArrayList<AppMenuItem> listItem = new ArrayList<>();
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_INDIVIDUAL_REQUEST), R.drawable.request_funds_new, this.currentScreen.ordinal(), RequestMoneyItems.INDIVIDUAL_REQUEST.ordinal()));
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_GROUP_REQUEST), R.drawable.group_request_funds_new, this.currentScreen.ordinal(), RequestMoneyItems.GROUP_REQUEST.ordinal()));
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUND_HISTORY), R.drawable.request_funds_history_new, this.currentScreen.ordinal(), RequestMoneyItems.REQUEST_FUND_HISTORY.ordinal()));
        if (Info.getPreferenceItem(getActivity(), "QR_CODE_ENABLED", "").equalsIgnoreCase("true"))
            listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUND_QR_Code), R.drawable.qr_code, this.currentScreen.ordinal(), RequestMoneyItems.REQUEST_USING_QR_CODE.ordinal()));
        menuAdapter.refreshList(listItem);
    }

    private void makeBillPaymentsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_BILL_PAYMENTS));

        ArrayList<AppMenuItem> listItem = new ArrayList<>();
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_PAYMENTS), R.drawable.add_bill_payment, this.currentScreen.ordinal(), BillPaymentsItems.ADD_NEW_PAYMENTS.ordinal()));
        listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_CANCEL_PAYMENTS), R.drawable.cancel_payments, this.currentScreen.ordinal(), BillPaymentsItems.CANCEL_PAYMENTS.ordinal()));
        menuAdapter.refreshList(listItem);
    }


    /**
     * Unregisters the receiver added in onCreateView before the view is torn down, so Balance
     * broadcasts stop reaching setWalletValues once the view is gone.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true when the caller should run its usual back handling and false when the press was
     * used here. From the send, load, request or bill-payment grid it returns to the main grid and
     * returns false; on the main grid or the wallet-management grid it returns true. While
     * IS_WALLET is true, it only clears that flag and returns true.
     */
    public boolean backMenuHandle() {
        boolean isNeedToCallSuper = true;
        if (Info.getPreferenceItem(getContext(), IS_WALLET, "").equalsIgnoreCase("true"))
            Info.setPreferenceItem(getContext(), IS_WALLET, false);
        else {
            switch (currentScreen) {
                case WALLET:
                    isNeedToCallSuper = true;
                    break;
                case SEND_MONEY:
                case LOAD_MONEY:
                case REQUEST_MONEY:
                case BILL_PAYMENTS:
                    this.currentScreen = MenuScreen.WALLET;
                    makeMobileWalletItemList();
                    isNeedToCallSuper = false;
                    break;
            }
        }
        return isNeedToCallSuper;
    }

    /**
     * Builds the two chart page addresses from the common base URL, the stored MobileNo and the
     * current time in milliseconds. ts differs on each call, so each build yields new addresses;
     * an empty MobileNo still builds them with an empty mdn.
     */
    private void generateWalletGraphList() {

        String ts = String.valueOf(System.currentTimeMillis());
        String MDN = Info.getPreferenceItem(getActivity(), "MobileNo", "");

        ArrayList<String> monetInOuts = new ArrayList<>();
        monetInOuts.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" + MDN + "&ts=" + ts);
        monetInOuts.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" + MDN + "&ts=" + ts);
        setViewPagerWithAdapter(monetInOuts);
    }

    //Todo image swipe---Adapter Setting
    private void setViewPagerWithAdapter(ArrayList<String> monetInOuts) {
        // The adapter receives the two chart addresses; the dots are built afterwards from the
        // same list, so both have the same count.
        WalletMonetInOutAdapter adapter = new WalletMonetInOutAdapter(getContext(), monetInOuts);
        lineChartViewPager.setAdapter(adapter);

        // With clipping off and one offscreen page kept, the neighbouring chart stays laid out and
        // is not clipped to the pager's bounds.
        lineChartViewPager.setClipToPadding(false);
        lineChartViewPager.setClipChildren(false);
        lineChartViewPager.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge effect at the first and last chart.
        lineChartViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scales pages by distance from the centre: position 0 gives full height, a page
                // one step away 0.85, and a page half a step away 0.925.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });

        lineChartViewPager.setPageTransformer(transformer);

        setDotsAboveViewPager(monetInOuts);

    }

    //Todo Dots Settings
    private void setDotsAboveViewPager(ArrayList<String> monetInOuts) {

        // Builds one dot per chart page; page 0 starts with deactive_dot, which serves as the
        // selection marker here. An empty list adds no dots and no page callback.
        if (monetInOuts.size() > 0) {
            dotscount = monetInOuts.size();
            dots = new ImageView[dotscount];

            for (int i = 0; i < dotscount; i++) {

                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);

                layoutDots.addView(dots[i], params);
            }
            dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));

            lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Every dot is reset before the selected one is marked, so exactly one dot
                    // carries deactive_dot after each page change.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }

    /**
     * Maps the BGColor preference name to a heading text colour. Names are matched ignoring case,
     * and an empty or unknown name falls to the last branch.
     */
    public void dynamicColorChanges() {
        if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck("#283655");
        } else {
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }

    public void dynamicCheck(String colorHex) {
        tv_heading.setTextColor((Color.parseColor(colorHex)));
    }

    /**
     * The reply, under GET_MCOMMUNICATION_MSGS, updates Info.unreadCount and redraws the grid.
     */
    private void getMCommunicationList() {
        String address = UrlBuilder.getMCommunicationMessages();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, address, null, "GET_MCOMMUNICATION_MSGS");

    }

    /**
     * A single OK button that only closes the dialog; it is not cancelable, so the user must press
     * OK to dismiss it.
     */
    public void suspenedAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));
        builder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), ((dialog, id) -> dialog.cancel()));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sets the header first, then either fills the grid with three management items or, for a
     * number whose first six digits differ from the fixed prefix while
     * enableSetResetMobileNotifcation is not true, opens ManagingWalletNumberFragment at once.
     * That direct path bypasses menuActon, so WALLET_SCREEN is not saved and the grid keeps its
     * earlier items. An empty MobileNo changes only the header.
     */
    private void walletMgmtOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_MOBILE_WALLET_NUMBER));

        ArrayList<AppMenuItem> listItem = new ArrayList<>();
        String mobileNo = Info.getPreferenceItem(getContext(), "MobileNo", "");
        if (mobileNo != null && !mobileNo.equalsIgnoreCase("")) {
            // Other numbers open the wallet number screen directly instead of the submenu
            if (!mobileNo.substring(0, 6).equalsIgnoreCase("999111") && !Info.getPreferenceItem(getContext(), "enableSetResetMobileNotifcation", "").equalsIgnoreCase("true")) {
                Bundle bundle = new Bundle();
                bundle.putString("SHOWALTERNATE", "N");
                Fragment destination = new ManagingWalletNumberFragment();
                destination.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, destination, destination.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(destination.getClass().getSimpleName());
                fragmentTransaction.commit();
            } else {
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MOBILE_WALLET_NUMBER), R.drawable.icon_mobile_wallet_number, this.currentScreen.ordinal(), WalletMgmtItems.MOBILE_WALLET_NUMBERS.ordinal()));
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MANAGE_ALTERNATE_ID), R.drawable.alternateid_icon, this.currentScreen.ordinal(), WalletMgmtItems.MANAGE_ALTERNATE_ID.ordinal()));
                listItem.add(new AppMenuItem(getActivity().getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER), R.drawable.icon_manage_notification_number, this.currentScreen.ordinal(), WalletMgmtItems.MANAGE_ALTERNATE_NOTIFICATION_NUMBER.ordinal()));
                menuAdapter.refreshList(listItem);
            }
        }
    }

    /**
     * One-shot redirect driven by SENDMONEY_SCREEN: a stored 2 opens SendMoneyToWireless for an
     * approved, verified account, or shows the not-approved alert otherwise, and the key is then
     * set to -1. The unverified path returns before that reset, so the key still holds 2 the next
     * time the move-money grid is built.
     */
    private void marketPlaceIconsCall() {
        if (Integer.parseInt(Info.getPreferenceItem(getContext(), SENDMONEY_SCREEN, "")) == 2) {
            Fragment destination = null;
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (!Info.identityVerified) {
                    Info.setPreferenceItem(getActivity(), WALLET_SCREEN, String.valueOf(this.currentScreen.ordinal()));
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
                destination = new SendMoneyToWireless();
            } else {
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), getActivity());
            }
            menuActon(destination);
        }
        Info.setPreferenceItem(getContext(), SENDMONEY_SCREEN, "-1");
    }

    private void setAppLogo() {
        if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
            String logoUrl = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID", "")));
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(logoUrl).into(logo_viewImage);
        } else if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
            String logoUrl = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(logoUrl).into(logo_viewImage);
        } else {
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(logo_viewImage);
        }
    }


    /**
     * Ordinals are stored under WALLET_SCREEN and matched by number in setGridMenu, so reordering
     * or inserting constants changes what saved values mean. DEFAULT fills ordinal 0 and no grid
     * is built for it.
     */
    private enum MenuScreen {
        DEFAULT, WALLET, SEND_MONEY, LOAD_MONEY, REQUEST_MONEY, BILL_PAYMENTS, WALLET_MGMT
    }

    /**
     * Each ordinal is the action id stored in a main-grid item and compared in walletMenuClick;
     * the leading DEFAULT keeps every real action above 0.
     */
    private enum WalletMenuItems {
        DEFAULT, IDS_TRANSACTION_HISTORY, IDS_PENDING_PAYMENT_CAPS, IDS_REQUEST_FUNDS_CAPS, IDS_LOADMONEY_ONETOUCH, IDS_MOVE_MONEY_CAPS, IDS_CONTACT, IDS_NICKNAME_MANAGEMENT_CAPS, IDS_NOTIFICATION, IDS_ADD_REMOVE_LINKED_ACCOUNTS, IDS_SCHEDULED_TRANSACTION_CAPS, IDS_PIN_MANAGEMENT_CAPS, IDS_MOBILE_WALLET_NUMBER_CAPS, IDS_UNSUSPEND_ACCOUNT, IDS_ATM_TRANSACTIONS, IDS_BILL_PAYMENTS, IDS_MAKE_ILD_CALLS, IDS_CHARITY_DONATE, IDS_SEND_MONEY_RECHARGE, IDS_ACCOUNT
    }

    /**
     * Action ids for the move-money grid; sendMoneyClick and makeSendMoneyOptionsListItems must
     * use the same constants for a tap to reach its branch.
     */
    private enum SendMoneyItems {
        DEFAULT, SEND_MONEY_TO_VIRTUAL_CARD, SEND_MONEY_TO_PHYSICAL_CARD, SEND_MONEY_TO_ANOTHER_WALLET, MAIN_TRANSFER_TO_BANK, IDS_MOVE_MONEY_GLOBALLY, SEND_MONEY_TO_COMPANION_CAPS, PAY_BILLS, SEND_MONEY_QR_CODE, IDS_PAY_MERCHNAT, WIRELESS_RECHARGE, SIGUE_RECEIPT, IDS_REFER_A_FRIEND, IDS_FAVOURITE_CONTACTS, IDS_ZELLE, IDS_PUSH_TO_ANY_DEBIT_CARD
    }

    /**
     * Action ids for the load-money grid, matched by ordinal in loadMoneyClick.
     */
    private enum LoadMoneyItems {
        DEFAULT, US_BANK_TELLER_LOAD_CAPS, LOAD_MONEY_US_BANK, LOAD_MONEY_CREDIT_CARD, ADD_NEW_BANK_ACCOUNT, ADD_NEW_CREDIT_CARD, US_CHECK_DEPOSIT, IDS_FROM_MERCHANT, IDS_FROM_BANK_DEBIT_CARD, IDS_FROM_BANK_CREDIT_CARD, IDS_ADD_EDIT_BANK_DEBIT_CARD, IDS_ADD_EDIT_BANK_CREDIT_CARD, IDS_PERSONAL_LOAN_PROCESSING
    }

    /**
     * Action ids for the request grid, matched by ordinal in requestMoneyClick.
     */
    private enum RequestMoneyItems {
        DEFAULT, INDIVIDUAL_REQUEST, GROUP_REQUEST, REQUEST_FUND_HISTORY, REQUEST_USING_QR_CODE
    }

    /**
     * Action ids for the wallet-management grid, matched by ordinal in walletMgmtClick.
     */
    private enum WalletMgmtItems {
        DEFAULT, MOBILE_WALLET_NUMBERS, MANAGE_ALTERNATE_ID, MANAGE_ALTERNATE_NOTIFICATION_NUMBER
    }

    private enum BillPaymentsItems {
        ADD_NEW_PAYMENTS, CANCEL_PAYMENTS
    }
}
