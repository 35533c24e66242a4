/*
 * Shows a three-column grid of send-money options for a debit card and opens a follow-up screen
 * for the tapped one. onCreateView broadcasts a header message, starts listening for balance
 * broadcasts and inflates the layout; onActivityCreated then runs initView, which wires the grid
 * adapter, fills it with menu items and tints three header layouts from the "BGColor" preference.
 * Each item carries ordinals of the MenuScreen and DebitCardMenuItems enums, and getItem, the
 * adapter's selection callback, matches them to pick a destination fragment that menuActon pushes
 * onto the activity's back stack with the shared bundle as arguments.
 */
package com.brimevik.view.fragments.debitcard.sendmoney;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.debitcard.adapter.MainDebitCardAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.MoveMoneyToMobileWalletFragment;

import java.util.ArrayList;

public class DebitCardMainSendMoneyFragment_New extends Fragment implements OnItemSelection, View.OnClickListener {
    private View rootView;
    /**
     * Set to SENDMONEY in initView before the items are built, because every item stores this
     * ordinal and getItem only acts on items whose screen ordinal is SENDMONEY's.
     */
    private MenuScreen currentScreen;
    Activity activity;
    MainDebitCardAdapter_New debitCardMainSendMoneyAdapter_new;
    /**
     * One bundle serves every navigation from this screen, so a "SCREEN_TYPE" written by an
     * earlier tap stays in it until the next informational tap overwrites it.
     */
    Bundle bundle = new Bundle();
    RecyclerView list_send_menu;
    LinearLayout strip_layout,lv_logo,lv_debit;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only hears
     * "DebitBalance" broadcasts while the view exists; it just logs the "message" extra.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);

        }
    };

    public DebitCardMainSendMoneyFragment_New() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because onDestroyView must unregister with the same context, and the
        // menu builder and getItem read preferences and strings through it.
        activity = super.getActivity();
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        // Each registration here is matched by the unregister in onDestroyView, so coming back
        // from the back stack and re-creating the view does not stack receivers.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_debit_card_main_send_money_new, container, false);
        ImageView current_mobile_symbol = rootView.findViewById(R.id.dropdown_icon);
        current_mobile_symbol.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        // Without a view there are no layouts to find or tint, so all setup is skipped;
        // dynamicCheck would otherwise touch fields that were never set.
        if (getView() == null) {
            return;
        }
        strip_layout = getView().findViewById(R.id.strip_layout);
        lv_logo = getView().findViewById(R.id.lv_logo);
        lv_debit = getView().findViewById(R.id.lv_wallet);

        // The adapter starts with an empty list and gets this fragment as its selection listener;
        // the real items arrive through refreshList.
        debitCardMainSendMoneyAdapter_new = new MainDebitCardAdapter_New(getContext(), new ArrayList<>(), this);
        list_send_menu = getView().findViewById(R.id.list_send_menu);
        // Three columns: with all six options the grid has two full rows, and with the wallet
        // option hidden the five items fill one row and two cells of the next.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        list_send_menu.setLayoutManager(mLayoutManager);
        list_send_menu.setHasFixedSize(true);
        list_send_menu.setNestedScrollingEnabled(false);
        list_send_menu.setAdapter(debitCardMainSendMoneyAdapter_new);
        currentScreen = MenuScreen.SENDMONEY;
        setGridMenu(currentScreen);
        dynamicColorChanges();

    }

    private void setGridMenu(MenuScreen menuScreen) {
        switch (menuScreen) {
            case SENDMONEY:
                makeDebitCardOptionsListItems();
                break;
            default:
        }
    }

    /**
     * Builds the options in display order; each VirtualMenuItem gets an upper-cased label from a
     * string resource, an icon, the screen ordinal and its own DebitCardMenuItems ordinal, so the
     * IDS_APPLE_PAY_CAPS item carries screen 1 and menu 3.
     */
    private void makeDebitCardOptionsListItems() {
        ArrayList<VirtualMenuItem> debitCardToMobileWallet = new ArrayList<>();
        // The wallet option is added only when the "MoveFundToWallet" preference equals "True"
        // ignoring case, with "True" passed as the default value.
        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
            debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TO_MOBILE_WALLET_CAPS).toUpperCase(), R.drawable.send_money_to_mobile_wallet, currentScreen.ordinal(), DebitCardMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()));
        }
        debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS).toUpperCase(), R.drawable.pay_bills_icon, currentScreen.ordinal(), DebitCardMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()));
        debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_APPLE_PAY_CAPS).toUpperCase(), R.drawable.apple_pay_icon, currentScreen.ordinal(), DebitCardMenuItems.IDS_APPLE_PAY_CAPS.ordinal()));
        debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ANDROID_PAY_CAPS).toUpperCase(), R.drawable.icon_google_logo, currentScreen.ordinal(), DebitCardMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()));
        debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_SAMSUNG_PAY_CAPS).toUpperCase(), R.drawable.samsung_pay_icon, currentScreen.ordinal(), DebitCardMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()));
        debitCardToMobileWallet.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PAYPAL_VENMO_CAPS).toUpperCase(), R.drawable.paypal_venmo_icon, currentScreen.ordinal(), DebitCardMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()));
        debitCardMainSendMoneyAdapter_new.refreshList(debitCardToMobileWallet);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Menu items store only ordinals, so reordering constants here changes the numbers getItem
     * compares; with DEFAULT first, SENDMONEY is 1.
     */
    private enum MenuScreen {
        DEFAULT, SENDMONEY
    }

    /**
     * Each ordinal tags one grid option; DEFAULT takes 0, so the six options are numbered 1 to 6
     * in the order listed.
     */
    private enum DebitCardMenuItems {
        DEFAULT, IDS_TO_MOBILE_WALLET_CAPS, IDS_Bill_PAYMENTS_ECOMMERCE_CAPS, IDS_APPLE_PAY_CAPS, IDS_ANDROID_PAY_CAPS, IDS_SAMSUNG_PAY_CAPS, IDS_PAYPAL_VENMO_CAPS
    }

    @Override
    public <T> void getItem(T item) {
        // Other item types and other screen ordinals are ignored. The wallet option opens its own
        // fragment without setting SCREEN_TYPE, while the other five all open
        // InformationalScreenFragment and differ only in the SCREEN_TYPE string, which is the same
        // text as the tapped label before upper-casing.
        if (item instanceof VirtualMenuItem) {
            VirtualMenuItem menuItem = (VirtualMenuItem) item;
            if (menuItem.getCurrentScreen() == MenuScreen.SENDMONEY.ordinal()) {
                if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()) {
                    MoveMoneyToMobileWalletFragment moveMoneyToMobileWalletFragment = new MoveMoneyToMobileWalletFragment();
                    menuActon(moveMoneyToMobileWalletFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS));
                    InformationalScreenFragment informationalScreenFragment = new InformationalScreenFragment();
                    menuActon(informationalScreenFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_APPLE_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_APPLE_PAY_CAPS));
                    InformationalScreenFragment informationalScreenFragment = new InformationalScreenFragment();
                    menuActon(informationalScreenFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_ANDROID_PAY_CAPS));
                    InformationalScreenFragment informationalScreenFragment = new InformationalScreenFragment();
                    menuActon(informationalScreenFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS));
                    InformationalScreenFragment informationalScreenFragment = new InformationalScreenFragment();
                    menuActon(informationalScreenFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS));
                    InformationalScreenFragment informationalScreenFragment = new InformationalScreenFragment();
                    menuActon(informationalScreenFragment);
                }
            }
        }
    }

    /**
     * Replaces the content of the activity's frame_container with the given fragment, using its
     * simple class name as both tag and back-stack name so Back returns to this grid;
     * getActivity() is called without a check, so the fragment must be attached.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransaction = getActivity()
                .getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Reads "BGColor" once per branch and compares ignoring case; an unset preference comes back
     * as the "" default, matches no name and falls through to "#0000FF". The "KinesisBlue" branch
     * is the only match that logs nothing.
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

    /**
     * Applies one color to the strip, logo and wallet layouts, so initView must have found all
     * three first; Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public void dynamicCheck(String strColor) {
        strip_layout.setBackgroundColor(Color.parseColor(strColor));
        lv_logo.setBackgroundColor(Color.parseColor(strColor));
        lv_debit.setBackgroundColor(Color.parseColor(strColor));
    }

}
