/*
 * Shows the account menu as a four-column grid of tiles and turns each tap into a screen change, a
 * confirmation dialog or a server request. Tiles are chosen from shared preferences and static
 * fields on Info, and each carries enum ordinals that getItem matches back to an action. Requests
 * go through the common service call manager with a string tag. Results return as CustomEvent
 * objects on the EventBus, where onEventMainThread updates Info, rebuilds the grid or starts the
 * next step, as in the card chain of list, removal dialog, remove request and refreshed options.
 * Sign out and unlink clear local state, notify connected wearables, then open the login screen.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.model.AppSettingItem;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.FirebaseAnalyticsUtil;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.adapters.SettingsAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.wallet.MNewCommunication;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.NickNameFragment;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;
import com.brimevik.view.fragments.wallet.WalletChangePinFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;
import com.brimevik.view.fragments.wireless.FragmentWireless;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelection so the adapter built in initView, which receives this fragment as its
 * listener, can hand the tapped AppSettingItem back through getItem.
 */
public class SettingsFragment_New extends Fragment implements OnItemSelection, View.OnClickListener {
    /**
     * Tiles store only the ordinal of one of these constants, and settingMenuClick compares
     * against ordinals, so a constant's position is its identity: DEFAULT is 0, IDS_NEXT_STEPS is
     * 1, IDS_USER_GUIDE is 2. Adding or moving a constant shifts every later ordinal. That stays
     * consistent within one run because tiles and checks read the same enum, but the numbers must
     * not be stored or sent anywhere that expects them to stay fixed.
     */
    private enum SettingMenuItems {
        DEFAULT,IDS_NEXT_STEPS, IDS_USER_GUIDE, IDS_TROUBLE_TICKET_CAPS, IDS_VERIFY_MICRO_DEPOSITS_CAPS, IDS_LINKS_CAP,
        IDS_REFER_A_FRIEND, IDS_LANGUAGES_CAP, IDS_ABOUT_CAP, IDS_CHANGE_PASSWORD_CAPS,IDS_SET_CURRENCY,
        IDS_MY_ADDRESSES_CAPS, IDS_SIGN_OUT, IDS_CLOSEACCOUNT_CAPS, IDS_UNLINK_ACCOUNT, IDS_Add_ProfilePic, IDS_VIDEO_SEARCH, IDS_UPLOAD_TO_SEARCH, IDS_CHANGE_USERNAME_CAPS, IDS_PIN_MANAGEMENT_CAPS,MOBILE_WALLET_NUMBERS, MANAGE_ALTERNATE_ID, MANAGE_ALTERNATE_NOTIFICATION_NUMBER,
        IDS_MANAGE_ACCOUNT_NICKNAME,IDS_NOTIFICATION,IDS_ALERTS,IDS_LEGALS,
        IDS_ACCOUNT_VIRTUAL_CARD,IDS_ACCOUNT_PHYSICAL_CARD,IDS_ACCOUNT_INFO,IDS_CREATE_ACCOUNT,
    }

    public static String  IS_BACK = "is_back";
    public static String SETTING_MENU = "setting_menu";
    /**
     * Every tile is stamped with SETTING_SCREEN, whose ordinal is 1. getItem drops any item whose
     * screen ordinal differs, so a tile stamped with DEFAULT (0) would do nothing when tapped.
     */
    private enum MenuScreen {
        DEFAULT,SETTING_SCREEN;
    }
    /**
     * Null until setGridMenu assigns it. makeSettingOptionsListItems calls ordinal() on it for
     * every tile, so building the list earlier would throw a NullPointerException.
     */
    private MenuScreen currentScreen;
    private String TAG = SettingsFragment_New.class.getName();
    /**
     * Captured in onCreateView and used by nearly every later method, dialog callback and event
     * branch as the context for preferences, loading indicators, toasts and dialogs.
     */
    Activity activity;
    RecyclerView list_settingmenu;
    SettingsAdapter_New settingsAdapter_new;
    private View rootView;
    MyTextView tv_mobilenumber;
    LinearLayout lv_debit,strip_layout,lv_setting;
    MyTextView heading_name;
    ImageView logo_viewImage;
    NetworkImageView logo_view;
    String checkPhysicalID = "" ,checkVirtualID ="";
    private boolean isAlreadyLogin = false;

    /**
     * Inflates the layout, applies one-shot navigation flags, fills the header and number line,
     * and binds the strip, setting and logo views. The grid itself is filled later by initView
     * from onActivityCreated, because it looks views up through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Sends a local broadcast with action Header and a message extra. Only receivers
        // registered with LocalBroadcastManager for that action in this process get it, and it
        // goes out before this fragment's own views are inflated.
        Intent writeActivityIntent = new Intent("Header");
        writeActivityIntent.putExtra("message","mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(writeActivityIntent);
        rootView = inflater.inflate(R.layout.fragment_settings_new, container, false);

        // Each flag is a one-shot request to jump straight to a product screen: the stream flag
        // opens SQSProductIdFragment and the product flag opens CameraFragment. Each flag is
        // cleared right after use, so the next creation of this view shows the menu instead of
        // jumping again. If both are set, both transactions are committed and the camera screen
        // ends up on top.
        if(Info.isComeFromStream){
            navigateToProductScreen(false);
            Info.isComeFromStream = false;
        }
        if(Info.isProductScreen){
            navigateToProductScreen(true);
            Info.isProductScreen = false;
        }
        Constants.setHeaderContent(activity, rootView, 5);
        tv_mobilenumber = (MyTextView) rootView.findViewById(R.id.tv_mobilenumber);

        // Shows the stored MobileNo through Constants.formatPhoneNumber. For wireless-only
        // accounts, makeSettingOptionsListItems later overwrites this text with
        // wirelessMobileNumber, so both places must change together if the format of this line
        // changes.
        tv_mobilenumber.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER)+" : "+Constants.formatPhoneNumber(Info.getPreferenceItem(activity,"MobileNo","")));
        heading_name = (MyTextView) rootView.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(Utils.capSentence(activity.getString(R.string.IDS_ACCOUNT_MENU), true));
        lv_debit = (LinearLayout) rootView.findViewById(R.id.lv_debit);
        strip_layout = (LinearLayout) rootView.findViewById(R.id.strip_layout);
        lv_setting = (LinearLayout) rootView.findViewById(R.id.lv_setting);
        logo_view = (NetworkImageView) rootView.findViewById(R.id.logo_view);
        logo_viewImage = (ImageView) rootView.findViewById(R.id.logo_viewImage);

        // Colour is chosen once per view creation, before the view is returned, and
        // AppData.activityResumed is called on every such creation as well.
        dynamicColorChanges();
        AppData.activityResumed();
        return rootView;
    }
    /**
     * Maps the BGColor preference, compared case-insensitively, to a hex code for dynamicCheck:
     * "red" gives #FF0000 and "KinesisBlue" gives #283655. Any other value, including an empty or
     * missing preference, falls to the last branch and gives #0000FF. Each branch reads the
     * preference again, the first match wins, and only the KinesisBlue branch writes no log line.
     */
    public void dynamicColorChanges(){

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
            }else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck("#283655");
            }else {
                dynamicCheck("#0000FF");
                LogFile.e("Color : ", "Blue");
            }

    }

    public void dynamicCheck(String color){
    }
    /**
     * initView needs getView(), which is non-null only after onCreateView has returned the root
     * view, so the grid is set up here and not during inflation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
    /**
     * Builds the full tile list from scratch and hands it to the adapter, so it can run again
     * whenever a server response changes a flag it reads. It needs settingsAdapter_new and
     * currentScreen to be set, which initView and setGridMenu ensure. Tile order is the order of
     * the add calls, and with four columns every fifth tile starts a new row.
     */
    private void makeSettingOptionsListItems() {
        // Dismisses any loading indicator first, including one just shown by GetNicknames or
        // GetCreditCards when this runs from setGridMenu.
        Utils.dismissLoading(activity);

        ArrayList<AppSettingItem> appOptionsList = new ArrayList<>();


        // Wireless-only accounts get a fixed set of eight tiles and show wirelessMobileNumber
        // instead of MobileNo. The flag must equal "true" ignoring case, so an empty or missing
        // preference selects the full menu below.
        if (Info.getPreferenceItem(activity, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
            tv_mobilenumber.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER)+" : "+Constants.formatPhoneNumber(Info.getPreferenceItem(activity,"wirelessMobileNumber","")));
            // With four columns, these eight tiles fill exactly two rows: trouble ticket,
            // languages, change username and change password first, then account info, profile
            // picture, about and sign out.
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_TROUBLE_TICKET_CAPS).toUpperCase(), R.drawable.blue_trouble_ticket, currentScreen.ordinal(), SettingMenuItems.IDS_TROUBLE_TICKET_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_LANGUAGES_CAP).toUpperCase(), R.drawable.blue_language, currentScreen.ordinal(), SettingMenuItems.IDS_LANGUAGES_CAP.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME).toUpperCase(), R.drawable.change_username_acc, currentScreen.ordinal(), SettingMenuItems.IDS_CHANGE_USERNAME_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_CHANGE_PASSWORD_CAPS).toUpperCase(), R.drawable.blue_change_password, currentScreen.ordinal(), SettingMenuItems.IDS_CHANGE_PASSWORD_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_WIRELESS_ACCOUNT_INFO).toUpperCase(), R.drawable.account_info_wireless, currentScreen.ordinal(), SettingMenuItems.IDS_ACCOUNT_INFO.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_Add_ProfilePic).toUpperCase(), R.drawable.addprofile, currentScreen.ordinal(), SettingMenuItems.IDS_Add_ProfilePic.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ABOUT_CAP).toUpperCase(), R.drawable.blue_aboutus, currentScreen.ordinal(), SettingMenuItems.IDS_ABOUT_CAP.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_SIGN_OUT).toUpperCase(), R.drawable.blue_signout, currentScreen.ordinal(), SettingMenuItems.IDS_SIGN_OUT.ordinal()));

        } else{
            if (!Info.getPreferenceItem(activity, "enableVideoSearch","").equalsIgnoreCase("false")) {
                if (Info.getPreferenceItem(activity, "enableVideoSearch","").equalsIgnoreCase("true")) {
                }
            }
            // In the full menu, Next steps is always the first tile. The user guide tile follows
            // only when userGuideUrl is non-empty, so an absent URL simply removes the tile.
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_NEXT_STEPS).toUpperCase(), R.drawable.blue_next_step, currentScreen.ordinal(), SettingMenuItems.IDS_NEXT_STEPS.ordinal()));
            if (!Info.getPreferenceItem(activity, "userGuideUrl","").equalsIgnoreCase("")) {
                appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_USER_GUIDE).toUpperCase(), R.drawable.blue_userguide, currentScreen.ordinal(), SettingMenuItems.IDS_USER_GUIDE.ordinal()));
            }
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_TROUBLE_TICKET_CAPS).toUpperCase(), R.drawable.blue_trouble_ticket, currentScreen.ordinal(), SettingMenuItems.IDS_TROUBLE_TICKET_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_LANGUAGES_CAP).toUpperCase(), R.drawable.blue_language, currentScreen.ordinal(), SettingMenuItems.IDS_LANGUAGES_CAP.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_SET_CURRENCY).toUpperCase(), R.drawable.blue_currency, currentScreen.ordinal(), SettingMenuItems.IDS_SET_CURRENCY.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_Add_ProfilePic).toUpperCase(), R.drawable.addprofile, currentScreen.ordinal(), SettingMenuItems.IDS_Add_ProfilePic.ordinal()));
            // Wallet number tiles depend on MobileNo, and an empty value adds none. A number
            // beginning with 999111, or enableSetResetMobileNotifcation set to true, adds both the
            // wallet number tile and the alternate notification number tile. Any other number adds
            // only the wallet number tile, with a different icon. For example, 9991115550 gives
            // two tiles, and 5551234567 with the flag unset gives one. The prefix test uses
            // substring(0,6), so the stored number must be at least six characters long.
            String mobileNo =Info.getPreferenceItem(getContext(), "MobileNo", "");
            if(mobileNo!= null){
               if( (!mobileNo.equalsIgnoreCase(""))){
                   if(mobileNo.substring(0,6).equalsIgnoreCase("999111") || (Info.getPreferenceItem(getContext(), "enableSetResetMobileNotifcation", "").equalsIgnoreCase("true"))){
                       // These two labels and the PIN management label are used as stored, without
                       // toUpperCase, unlike the other tiles.
                       appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT), R.drawable.wallet_number, currentScreen.ordinal(), SettingMenuItems.MOBILE_WALLET_NUMBERS.ordinal()));
                       appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER), R.drawable.icon_manage_notification_number, currentScreen.ordinal(), SettingMenuItems.MANAGE_ALTERNATE_NOTIFICATION_NUMBER.ordinal()));
                   }else {
                       appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT), R.drawable.icon_mobile_wallet_number, currentScreen.ordinal(), SettingMenuItems.MOBILE_WALLET_NUMBERS.ordinal()));
                   }
                }
            }

            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME).toUpperCase(), R.drawable.change_username_acc, currentScreen.ordinal(), SettingMenuItems.IDS_CHANGE_USERNAME_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_CHANGE_PASSWORD_CAPS).toUpperCase(), R.drawable.blue_change_password, currentScreen.ordinal(), SettingMenuItems.IDS_CHANGE_PASSWORD_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_MY_ADDRESSES_CAPS).toUpperCase(), R.drawable.blue_change_address, currentScreen.ordinal(), SettingMenuItems.IDS_MY_ADDRESSES_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_PIN_MANAGEMENT), R.drawable.pin_mgmt_new, currentScreen.ordinal(), SettingMenuItems.IDS_PIN_MANAGEMENT_CAPS.ordinal()));
            // Refer a friend appears only when enableAsPayrollPortal equals false ignoring case.
            // An empty or missing value hides it, just as true does.
            if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_REFER_A_FRIEND).toUpperCase(), R.drawable.blue_refer_friend, currentScreen.ordinal(), SettingMenuItems.IDS_REFER_A_FRIEND.ordinal()));
            }

            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_FAVOURITE_CONTACTS).toUpperCase(), R.drawable.nicknames_new, currentScreen.ordinal(), SettingMenuItems.IDS_MANAGE_ACCOUNT_NICKNAME.ordinal()));
            // The legal tile needs legalList to equal "1"; any other value, including empty,
            // leaves it out.
            if(Info.getPreferenceItem(activity, "legalList", "").equalsIgnoreCase("1")){
                appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_LEGAL).toUpperCase(), R.drawable.legal_doc, currentScreen.ordinal(), SettingMenuItems.IDS_LEGALS.ordinal()));
            }
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_NOTIFICATION).toUpperCase(), R.drawable.notification, currentScreen.ordinal(), SettingMenuItems.IDS_NOTIFICATION.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ABOUT_CAP).toUpperCase(), R.drawable.blue_aboutus, currentScreen.ordinal(), SettingMenuItems.IDS_ABOUT_CAP.ordinal()));
            // Card tiles follow the statuses last stored on Info, which the
            // AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD response refreshes. The virtual card tile shows
            // only while its status is ACTIVATED, in any letter case.
            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ACCOUNT_VIRTUAL_CARD).toUpperCase(), R.drawable.blue_remove_card_d, currentScreen.ordinal(), SettingMenuItems.IDS_ACCOUNT_VIRTUAL_CARD.ordinal()));
            }

            // The physical card tile needs an ACTIVATED physical status and showCompanionCardLink
            // false. Its label depends on the supplier: debitCardSupplierId equal to "4", or
            // enableAsPayrollPortal equal to true, selects the close-physical-card label, and
            // anything else selects the plain physical card label. Both versions trigger the same
            // action.
            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                if(!Info.showCompanionCardLink) {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || (Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
                        appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_CLOSE_PHYSICAL_CARD_VISA).toUpperCase(), R.drawable.blue_remove_card_d, currentScreen.ordinal(), SettingMenuItems.IDS_ACCOUNT_PHYSICAL_CARD.ordinal()));
                    } else {
                        appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_ACCOUNT_PHYSICAL_CARD).toUpperCase(), R.drawable.blue_remove_card_d, currentScreen.ordinal(), SettingMenuItems.IDS_ACCOUNT_PHYSICAL_CARD.ordinal()));
                    }
                }
            }


            // Close account, sign out and links are always present in the full menu, in this order
            // near its end.
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_CLOSEACCOUNT_CAPS).toUpperCase(), R.drawable.blue_close_acc, currentScreen.ordinal(), SettingMenuItems.IDS_CLOSEACCOUNT_CAPS.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_SIGN_OUT).toUpperCase(), R.drawable.blue_signout, currentScreen.ordinal(), SettingMenuItems.IDS_SIGN_OUT.ordinal()));
            appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_LINKS_CAP).toUpperCase(), R.drawable.blue_resource, currentScreen.ordinal(), SettingMenuItems.IDS_LINKS_CAP.ordinal()));
            // Verify micro deposits appears only when LinkedAcc contains MW and at least one of
            // the unverified-account or unverified-card lookups has set its Info flag to "1". When
            // both responses reported success false, both flags are "2" and the tile stays hidden.
            // Before either response arrives, the flags keep whatever value Info already held.
            if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("MW")) {
                if(Info.verifyAccount.equalsIgnoreCase("1") || Info.verifyCreditCard.equalsIgnoreCase("1")) {
                    appOptionsList.add(new AppSettingItem(getActivity().getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS).toUpperCase(), R.drawable.blue_verify_micro_new, currentScreen.ordinal(), SettingMenuItems.IDS_VERIFY_MICRO_DEPOSITS_CAPS.ordinal()));
                }
            }
        }

        // refreshList receives a newly built list on every call, so no list from an earlier build
        // is changed in place.
        settingsAdapter_new.refreshList(appOptionsList);
    }

    /**
     * Wires the RecyclerView to a fresh adapter, starts the two unverified lookups, then builds
     * the first menu. It returns early when the view is gone, so a late call cannot touch views
     * that no longer exist.
     */
    private void initView(){


        if (getView() == null) {
            return;
        }

        // The adapter starts empty and gets this fragment as its selection listener; tiles arrive
        // through refreshList in makeSettingOptionsListItems.
        settingsAdapter_new = new SettingsAdapter_New(getContext(), new ArrayList<>(),this);
        list_settingmenu = (RecyclerView) getView().findViewById(R.id.list_settingmenu);
        // Four columns per row. setHasFixedSize tells the RecyclerView that changes to the
        // adapter's contents do not change its own size.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(),4);
         list_settingmenu.setLayoutManager(mLayoutManager);
        list_settingmenu.setHasFixedSize(true);
        list_settingmenu.setNestedScrollingEnabled(false);
        list_settingmenu.setAdapter(settingsAdapter_new);
        // Both lookups are asynchronous. Their responses set Info.verifyAccount and
        // Info.verifyCreditCard and rebuild the grid, which is how the micro deposit tile can
        // appear after the first render.
        GetNicknames();


        GetCreditCards();

        // Runs after both requests are sent but before any response can be handled on the main
        // thread, so the first grid uses the flags Info held before these lookups.
        setGridMenu();


    }
    /**
     * Sets the screen before building tiles, since every tile records the ordinal of currentScreen
     * and getItem acts only on SETTING_SCREEN.
     */
    private void setGridMenu(){
        currentScreen = MenuScreen.SETTING_SCREEN;
        makeSettingOptionsListItems();

    }
    /**
     * Receives the selected item from the adapter as a generic T, and anything that is not an
     * AppSettingItem is ignored. A tile with screen ordinal 1 (SETTING_SCREEN) and menu ordinal 1
     * (IDS_NEXT_STEPS) opens Next steps.
     */
    @Override
    public <T> void getItem(T item) {
        if(item instanceof AppSettingItem ){
            AppSettingItem appSettingItem = (AppSettingItem)item;
            if(appSettingItem.getCurrentScreen()==MenuScreen.SETTING_SCREEN.ordinal()){
                settingMenuClick(appSettingItem.getCurrentMenu());
            }

        }
    }
    /**
     * Maps a SettingMenuItems ordinal to its action through an if-else chain, so the first
     * matching branch wins and a value with no branch does nothing. Most branches open a fragment
     * through menuActon. Sign out, unlink and close account open confirmation dialogs instead, and
     * the two card tiles start the debit card lookup.
     */
    private void settingMenuClick(int currentMenu) {
        Utils.dismissLoading(activity);
        if (currentMenu == SettingMenuItems.IDS_MANAGE_ACCOUNT_NICKNAME.ordinal()){
            // A wallet whose mWalletSuspend equals "1" gets an alert instead of the nickname
            // screen. The default "0" means a missing preference counts as not suspended.
            if (Info.getPreferenceItem(getActivity(), "mWalletSuspend", "0").equalsIgnoreCase("1")){
                suspenedAlert();
            }else {
                menuActon(new NickNameFragment());
            }
        }else    if (currentMenu == SettingMenuItems.IDS_VIDEO_SEARCH.ordinal()) {
            menuActon(new CameraFragment());
        } else  if (currentMenu == SettingMenuItems.IDS_UPLOAD_TO_SEARCH.ordinal()) {
            menuActon(new UploadToSearchFragment());
        }else if (currentMenu == SettingMenuItems.IDS_NEXT_STEPS.ordinal()) {
            menuActon(new NextStepsFragment());
        } else if (currentMenu == SettingMenuItems.IDS_USER_GUIDE.ordinal()) {
            try {
                String url = Info.getPreferenceItem(activity, "userGuideUrl", "");

                menuActon(new UserGuideFragment());
            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (currentMenu == SettingMenuItems.IDS_TROUBLE_TICKET_CAPS.ordinal()) {
            menuActon(new CreateTroubleTicketDashboardFragment());
        } else if (currentMenu == SettingMenuItems.IDS_VERIFY_MICRO_DEPOSITS_CAPS.ordinal()) {
            // Opened from the menu, the verify screen receives an empty verifyNo argument.
            Fragment verifyMicroDepositFragment = new VerifyMicroDepositFragment();
            Bundle bundle = new Bundle();
            bundle.putString("verifyNo", "");
            verifyMicroDepositFragment.setArguments(bundle);
            menuActon(verifyMicroDepositFragment);
        } else if (currentMenu == SettingMenuItems.IDS_LINKS_CAP.ordinal()) {
            menuActon(new LinksFragment());
        } else if (currentMenu == SettingMenuItems.IDS_REFER_A_FRIEND.ordinal()) {
            menuActon(new ReferAFriendFragment());
        } else if (currentMenu == SettingMenuItems.IDS_LANGUAGES_CAP.ordinal()) {
            menuActon(new LanguagesFragmentNew());
        } else if (currentMenu == SettingMenuItems.IDS_ABOUT_CAP.ordinal()) {
            menuActon(new AboutFragment());
        } else if (currentMenu == SettingMenuItems.IDS_ACCOUNT_INFO.ordinal()) {
            menuActon(new Wireless_Account_Info());
        } else if (currentMenu == SettingMenuItems.IDS_CREATE_ACCOUNT.ordinal()) {
            menuActon(new FragmentWireless());
        } else if (currentMenu == SettingMenuItems.IDS_CHANGE_PASSWORD_CAPS.ordinal()) {
            menuActon(new ChangePasswordFragment());
        }else if (currentMenu == SettingMenuItems.IDS_CHANGE_USERNAME_CAPS.ordinal()) {
            menuActon(new ChangeusernameFragment());

        } else if(currentMenu == SettingMenuItems.IDS_PIN_MANAGEMENT_CAPS.ordinal()) {
            menuActon(new WalletChangePinFragment());
        } else if(currentMenu == SettingMenuItems.MOBILE_WALLET_NUMBERS.ordinal()) {
            // The same fragment serves both wallet-number actions. The only difference in what is
            // passed is SHOWALTERNATE: "N" here and "Y" for MANAGE_ALTERNATE_ID.
            Fragment fragment = new ManagingWalletNumberFragment();
            Bundle initialData = new Bundle();
            initialData.putString("SHOWALTERNATE","N");
            fragment.setArguments(initialData);
            menuActon(fragment);
        }else if(currentMenu == SettingMenuItems.MANAGE_ALTERNATE_NOTIFICATION_NUMBER.ordinal()) {
            menuActon(new UpdateAlternateSecurityNumberFragment());
        }else if(currentMenu == SettingMenuItems.MANAGE_ALTERNATE_ID.ordinal()) {
            Fragment fragment = new ManagingWalletNumberFragment();
            Bundle initialData = new Bundle();
            initialData.putString("SHOWALTERNATE","Y");
            fragment.setArguments(initialData);
            menuActon(fragment);
        } else if(currentMenu == SettingMenuItems.IDS_SET_CURRENCY.ordinal()) {
            menuActon(new CustomerCurrencyFragment());
        } else if(currentMenu == SettingMenuItems.IDS_MY_ADDRESSES_CAPS.ordinal()) {
            menuActon(new MyShippingAddressFragment());
        } else if (currentMenu == SettingMenuItems.IDS_SIGN_OUT.ordinal()) {
            showLogOutAlert(0);
        }else if (currentMenu == SettingMenuItems.IDS_UNLINK_ACCOUNT.ordinal()) {
            showLogOutAlert(1);
        } else if (currentMenu == SettingMenuItems.IDS_CLOSEACCOUNT_CAPS.ordinal()) {
            showCloseAccountAlert();
        }else if (currentMenu == SettingMenuItems.IDS_Add_ProfilePic.ordinal()) {

            menuActon(new AddProfileFragmet());
        }else if (currentMenu == SettingMenuItems.IDS_MANAGE_ACCOUNT_NICKNAME.ordinal()){
            menuActon(new NickNameFragment());
        }else if (currentMenu == SettingMenuItems.IDS_LEGALS.ordinal()){
            menuActon(new Fragment_Legal());
        }else if (currentMenu == SettingMenuItems.IDS_NOTIFICATION.ordinal()){
            menuActon(new MNewCommunication());
        }else if (currentMenu == SettingMenuItems.IDS_ACCOUNT_PHYSICAL_CARD.ordinal()){
            DebitCards("P");
        }else if (currentMenu == SettingMenuItems.IDS_ACCOUNT_VIRTUAL_CARD.ordinal()){
            DebitCards("V");
        }

    }
    /**
     * Replaces whatever occupies frame_container with the given fragment and records the change on
     * the back stack, so Back returns here. The simple class name serves as both tag and
     * back-stack name, so two entries of one class share a name. A null fragment is ignored.
     * commit() runs later and throws IllegalStateException once the activity has saved its state,
     * so this must be called while the activity is active.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Registers for EventBus while started, and onStop unregisters. Responses that arrive while
     * this fragment is stopped are therefore not delivered to onEventMainThread.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a non-cancelable confirmation for sign out (i == 0) or unlink (any other i). On OK,
     * both paths clear local files, static Info state and many preferences, and send a logout
     * message to wearables. Sign out then calls the logout service and opens the login screen,
     * while unlink waits for the UNLINK_ACCOUNT response before leaving.
     */
    private void showLogOutAlert(final int i) {
        // runOnUiThread lets this be called from any thread; on the main thread the dialog code
        // runs at once.
        activity.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                if (i == 0) {
                    alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_SIGN_OUT)));
                    alertDialogBuilder.setTitle(getString(R.string.IDS_SIGN_OUT));
                    alertDialogBuilder.setMessage(getString(R.string.IDS_LOGOUT_DESC));
                } else {
                    alertDialogBuilder.setTitle(getString(R.string.IDS_TOOLS_RESETPSC_TITLE));
                    alertDialogBuilder.setMessage(getString(R.string.unlink_alert));
                }
                // set dialog message
                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // File.delete removes a directory only when it is empty, so this succeeds
                        // only if the folder holds no files. The two files inside it are handled
                        // next.
                        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet").delete();


                        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                        // File.length returns 0 for a file that does not exist, so this check
                        // skips missing files as well as empty ones.
                        if (file.length() > 0) {
                            file.delete();

                        }
                        final File fileVirtual = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                        if (fileVirtual.length() > 0) {
                            fileVirtual.delete();

                        }

                        // Analytics failures are caught and printed, so they cannot stop the
                        // logout steps that follow.
                        try {
                            FirebaseAnalyticsUtil.getInstance().logEvent("logout",null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // localStorageDataClear sets the two card balances to empty strings, and
                        // the lines below then overwrite them with "$0.00". The order of these two
                        // steps decides their final value.
                        localStorageDataClear();
                        Info.showVirtualCardLink = false;

                        Info.currentBalance = "$0.00";
                        Info.availableBalance = "$0.00";
                        Info.availableVirtualCardBalance  = "$0.00";
                        Info.availablePhysicalCardBalance = "$0.00";
                        Info.cryptoBalance = "$0.00";
                        Info.bankAccountAvailable = "";
                        Info.creditCardAvailable = "";
                        Info.adapterValueCashIn = "";
                        Info.adapterValueCashOut = "";
                        Info.atmLocationListCashOut = "";
                        Info.allcreditCardAvailable = "";
                        Info.besyBuyPendingPaymentFlag  = "";
                        Info.BuyButtonClick             = "0";
                        Info.SellButtonClick            = "0";
                        Info.isbackPressedAirwallex= "0";
                        Info.allMyMWNumber = new ArrayList<>();

                        // Each key is set to an empty string rather than removed, so a later read
                        // with a default of "" gives the same result as a missing key.
                        Info.setPreferenceItem(activity, "ActivationID", "");
                        Info.setPreferenceItem(activity, "wirelessMobileNumber", "");
                        Info.setPreferenceItem(activity, "call", "");
                        Info.setPreferenceItem(activity, "allowCreditCardLoad", "");
                        Info.setPreferenceItem(activity, "creditCardAvailable", "");
                        Info.setPreferenceItem(activity, "bankAccountAvailable", "");
                        Info.setPreferenceItem(activity,"enableWirelessTransfer","");
                        Info.setPreferenceItem(activity,"TIMER","");
                        Info.setPreferenceItem(activity,"logoLocal","");
                        Info.setPreferenceItem(activity,"ChannelID","");
                        Info.setPreferenceItem(activity,"debitCardSupplierId","");
                        Info.setPreferenceItem(activity,"enableMyHealth","");
                        Info.setPreferenceItem(activity,"baseUrl","");
                        Info.setPreferenceItem(activity,"SignUpRedirect","");
                        Info.setPreferenceItem(activity,"SignUpRedirectUser","");
                        Info.setPreferenceItem(activity,"SignUpRedirectPassword","");
                        Info.setPreferenceItem(activity,"SignUpUserName","");
                        Info.setPreferenceItem(activity,"legalList","");
                        Info.setPreferenceItem(activity,"CRYPTO_ENABLED","");
                        Info.setPreferenceItem(activity,"METALS_ENABLED","");
                        Info.setPreferenceItem(activity,"enableInvestmentEquity","");
                        Info.setPreferenceItem(activity,"forceCryptoDisable","");
                        Info.setPreferenceItem(activity,"cryptoShow","");
                        Info.setPreferenceItem(activity, "MapOpen", "");
                        Info.setPreferenceItem(activity,"ATM_Dashboard","");
                        Info.setPreferenceItem(activity, "MapClickON", "");
                        Info.setPreferenceItem(activity, "AuthorizationCode", "");
                        Info.setPreferenceItem(activity, "latitude", "");
                        Info.setPreferenceItem(activity, "longitude", "");
                        Info.setPreferenceItem(activity, "notificationEmail", "");
                        Info.setPreferenceItem(activity, "notificationNumber", "");
                        Info.setPreferenceItem(activity, "userNameOTP", "");
                        Info.setPreferenceItem(activity, "passwordOTP", "");
                        Info.setPreferenceItem(activity, "enableZelle", "");
                        Info.setPreferenceItem(activity, "enablePushToCard", "");

                        CustomVolleyRequestQueue.mInstance = null;



                        // Payload for the wearable: empty SecurityCode, MobileNo and AccountType,
                        // with Login false. Its string form is sent as bytes on the
                        // /logout_notification path.
                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("SecurityCode", "");
                            jobj.put("MobileNo", "");
                            jobj.put("Login", false);
                            jobj.put("AccountType", "");
                        } catch (JSONException e) {
                        }
                        String jsonStr = jobj.toString();

                        // The thread is started and not joined, so the rest of logout continues
                        // while the message is still being sent.
                        new SendToDataLayerThread("/logout_notification", jsonStr).start();

                        // Sign out sends the logout request, then starts the login screen and
                        // finishes the activity. The preference writes below still run, because
                        // startActivity and finish return at once and this callback continues to
                        // its end.
                        if (i == 0) {

                            GetLogout();
                            switchToLogin();
                            // Set logout
                            SharedPreferences.Editor objEditor = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE).edit();
                            // Writes SignOut = "1" into the unified_mwallet preferences, next to
                            // the cleared access token and the reset card and event flags.
                            objEditor.putString("SignOut", "1");
                            objEditor.apply();
                            Info.setPreferenceItem(activity, "ApiAccessToken", "");
                            Info.setPreferenceItem(activity, "TIMER_REPLACE_CARD_REQ", "");
                            Info.setPreferenceItem(activity, "APP_FLYER_LOGIN_EVENT", "false");
                            Info.setPreferenceItem(activity, "REPLACE_CARD_DO_NO_SHOW", "false");
                            Info.setPreferenceItemgetPreferenceItemCheckVersion(activity, "checkVersionCode", "30.7");
                        } else {

                            // Unlink does not leave the screen here. The UNLINK_ACCOUNT True
                            // branch of onEventMainThread clears storage and opens the login
                            // screen only when the server reports success.
                            UnlinkAccount();
                        }

                        dialog.cancel();

                    }
                }).setNegativeButton(getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

            }
        });
    }

    /**
     * Non-cancelable confirmation. OK sends the DELETE request through closeAccount and closes the
     * dialog, and the CLOSE_ACCOUNT response decides whether the user is sent to login. Cancel
     * only closes the dialog.
     */
    private void showCloseAccountAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_CLOSEACCOUNT_CAPS)));
                alertDialogBuilder.setMessage(getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
                // set dialog message
                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        closeAccount();
                        dialog.cancel();
                    }
                }).setNegativeButton(getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();

            }
        });
    }

    /**
     * Sends one message to every connected wearable node. It connects its own client on the
     * application context, so the screen's lifecycle cannot cancel the send. A failure is logged
     * per node and not retried, and with no connected nodes nothing is sent.
     */
    class SendToDataLayerThread extends  Thread {
        /**
         * Path and payload are fixed at construction and read only by run.
         */
        String path;
        String message;

        //constructor
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        public void run() {
            // blockingConnect and each await block until they finish, which is why this work runs
            // in its own thread. If the connection fails, run returns before the try block and
            // nothing is sent.
            GoogleApiClient client = new GoogleApiClient.Builder(activity.getApplicationContext())
                    .addApi(Wearable.API)
                    .build();
            if (!client.blockingConnect().isSuccess()) {
                LogFile.v("myTag", "ERROR: failed to send Message");
                return;
            }
            try {
                NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(client).await();
                for (Node node : nodes.getNodes()) {
                    // One message per node, each send waiting for its result before the next node
                    // is tried. message.getBytes uses the platform default charset, which is UTF-8
                    // on Android.
                    MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(client, node.getId(), path, message.getBytes()).await();
                    if (result.getStatus().isSuccess()) {
                        LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                    } else {
                        LogFile.v("myTag", "ERROR: failed to send Message");
                    }
                }
            } finally {
                client.disconnect();
            }
        }
    }
    /**
     * Starts LoginActivity with NEW_TASK and CLEAR_TOP, shows a success toast and finishes the
     * current activity. Before starting it, it clears only MobileNo and sets playStorePopUp to
     * "2", leaving other preferences to the caller. switchToLoginAfterCloseAccount, by contrast,
     * clears all items through Info.clearPreferenceItem.
     */
    private void switchToLogin() {
        Intent i = new Intent(activity, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(activity, "Logged out Successfully", Toast.LENGTH_LONG).show();
        Info.setPreferenceItem(activity, "MobileNo", "");
        Info.setPreferenceItem(activity, "playStorePopUp", "2");
        activity.startActivity(i);
        activity.finish();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * streamName Call
     */
    void getStreamName() {
        String getKVUrl = UrlBuilder.getStreamName();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, getKVUrl, null, "GET_STREAM_NAME");
    }

    /**
     * Opens the chat activity with its configuration turned into a Bundle and merged into the
     * intent extras, next to the visitor name and email keys.
     */
    private void goToLiveChatWindowActivity() {
        Intent intent = new Intent(activity, ChatWindowActivity.class);
        Bundle chatWindowConfiguration = new ChatWindowConfiguration.Builder()
                .setLicenceNumber("YOUR_LICENCE_NUMBER")
                .setGroupId("77")
                .build()
                .asBundle();
        intent.putExtra("KEY_VISITOR_NAME", "Android Widget Example");
        intent.putExtra("KEY_VISITOR_EMAIL", "example@livechatinc.com");
        intent.putExtras(chatWindowConfiguration);
        startActivity(intent);
    }

    /**
     * Uses the same replace-and-back-stack transaction as menuActon, but casts the stored activity
     * to FragmentActivity to reach its fragment manager.
     */
    private void goToLiveChatWindowFragment() {
        LiveChatFragment liveChatFragment = new LiveChatFragment();
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, liveChatFragment, liveChatFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(liveChatFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * service call unlink account
     */
    public void UnlinkAccount() {
        // PUT with a body built by JsonBuilder from the stored RegID and the string "android". The
        // loading indicator shown here is dismissed by either UNLINK_ACCOUNT branch.
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.unLinkAccount(Info.getPreferenceItem(activity, "RegID", ""), "android");
        String Url = UrlBuilder.unLinkAccount();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, Url, jsonObject, "UNLINK_ACCOUNT");
    }

    /**
     * service call Close Account
     */
    public void closeAccount() {
        // DELETE with no body under the CLOSE_ACCOUNT tag. The loading indicator shown here is
        // dismissed by either CLOSE_ACCOUNT branch of onEventMainThread.
        String Url = UrlBuilder.closeAccount();
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, Url, null, "CLOSE_ACCOUNT");
    }

    /**
     * Private and reached only after a successful close. Clears every preference item through
     * Info.clearPreferenceItem, shows the localized account-closed toast, and starts LoginActivity
     * with NEW_TASK and CLEAR_TOP.
     */
    private void switchToLoginAfterCloseAccount() {
        Intent i = new Intent(activity, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(activity, activity.getResources().getString(R.string.account_closed_successfully), Toast.LENGTH_LONG).show();
        Info.clearPreferenceItem(activity);
        activity.startActivity(i);
        activity.finish();
        if (activity != null) {
            activity.finish();
        }
    }
    /**
     * Opens CameraFragment when isCamera is true and SQSProductIdFragment otherwise, with the same
     * replace-and-back-stack transaction as menuActon. It is called from onCreateView before this
     * fragment's view is returned, so the product screen is queued to replace this one in
     * frame_container.
     */
    public void navigateToProductScreen(boolean isCamera){
        Fragment fragment;
        if(isCamera){
             fragment = new CameraFragment();
        }else {
             fragment = new SQSProductIdFragment();
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();


    }
    /**
     * Single EventBus entry point for the responses this fragment requests. Tokens are a request
     * tag used in this file followed by " True" or " False", compared ignoring case. The True
     * branches read success from the JSON body, where a missing or non-boolean value counts as
     * false; the False branches show event.getErrorMessage(). EventBus calls methods with this
     * name on the main thread, so branches may touch views and open dialogs directly. Tokens with
     * no branch are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("UNLINK_ACCOUNT True")) {
            boolean Status = false;
            try {
                Status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
                Status = false;
            }
            // On success, everything stored locally is wiped: the unified_mwallet preferences, the
            // files directly inside the AppData.IMAGE_PATH folder on external storage, and the
            // default shared preferences. File.delete removes a subfolder only if it is empty, and
            // the folder itself is deleted only when list() returned non-null.
            if (Status) {
                Utils.dismissLoading(activity);
                SharedPreferences.Editor objEditor = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE).edit();
                objEditor.clear();
                objEditor.apply();
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);
                if (folder.exists()) {
                    String[] file_names_in_folder = folder.list();
                    if (file_names_in_folder != null) {
                        for (String file_name : file_names_in_folder) {
                            File file = new File(folder.getPath(), file_name);
                            file.delete();
                        }
                        folder.delete();
                    }
                }
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();

                switchToLogin();
            } else {
                // On failure, the server's errorMessage is shown as a toast and kept in
                // Info.response. If the body has no errorMessage, getString throws before the
                // toast, so nothing is shown and Info.response becomes empty.
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                    Toast.makeText(getActivity(), event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();


                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("UNLINK_ACCOUNT False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CLOSE_ACCOUNT True")) {
            // Same clean-up as for unlink, but it ends in switchToLoginAfterCloseAccount, which
            // also clears all Info preference items and shows the account-closed message.
            Utils.dismissLoading(activity);
            boolean Status = false;
            try {
                Status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
                Status = false;
            }
            if (Status) {
                SharedPreferences.Editor objEditor = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE).edit();
                objEditor.clear();
                objEditor.apply();
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);
                if (folder.exists()) {
                    String[] file_names_in_folder = folder.list();
                    if (file_names_in_folder != null) {
                        for (String file_name : file_names_in_folder) {
                            File file = new File(folder.getPath(), file_name);
                            file.delete();
                        }
                        folder.delete();
                    }
                }
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();

                switchToLoginAfterCloseAccount();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                    Toast.makeText(getActivity(), event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CLOSE_ACCOUNT False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if((event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True"))){
            // success true sets verifyAccount to "1"; anything else, including a missing flag,
            // sets "2". Either way the grid is rebuilt, so the verify micro deposits tile reflects
            // the new value. For example, with LinkedAcc containing MW, a true here shows the tile
            // even if the card lookup returned false.
            Utils.dismissLoading(activity);

            boolean val = false;
            try {
                val  = event.getJsonObject().getBoolean("success");;
            } catch (JSONException e) {



            }
            if(val) {
                Info.verifyAccount = "1";
                makeSettingOptionsListItems();
                settingsAdapter_new.notifyDataSetChanged();


            }else {
                Info.verifyAccount = "2";
                makeSettingOptionsListItems();
                settingsAdapter_new.notifyDataSetChanged();

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if((event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False"))){
            Utils.dismissLoading(activity);

        }else if((event.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True"))){
            // Matches the account branch above for unverified credit cards, writing "1" or "2" to
            // Info.verifyCreditCard and rebuilding the grid.
            Utils.dismissLoading(activity);

            boolean val = false;
            try {
                val  = event.getJsonObject().getBoolean("success");;
            } catch (JSONException e) {



            }
            if(val) {
                Info.verifyCreditCard = "1";
                makeSettingOptionsListItems();
                settingsAdapter_new.notifyDataSetChanged();


            }else {
                Info.verifyCreditCard = "2";
                makeSettingOptionsListItems();
                settingsAdapter_new.notifyDataSetChanged();

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        }else if((event.getToken().equalsIgnoreCase("GET_LOGOUT True"))){

            // Both outcomes clear ApiAccessToken, so the stored token is dropped whether or not
            // the server confirms the logout.
            boolean val = false;
            try {
                val  = event.getJsonObject().getBoolean("success");;
            } catch (JSONException e) {



            }
            if(val) {
                Info.setPreferenceItem(activity,"ApiAccessToken","");

            }else {
                Info.setPreferenceItem(activity,"ApiAccessToken","");

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if((event.getToken().equalsIgnoreCase("GET_LOGOUT False"))){
            Utils.dismissLoading(activity);

        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS_DATA True")) {
            // Rebuilds Info.debitCard_list from scratch: one map per card, with ten fields copied
            // under short keys such as cardNo and availableBal, and each id remembered in turn.
            // With three cards whose ids are 11, 12 and 13, the list holds three maps and 13 is
            // passed on. A null or empty result only dismisses loading, and no dialog appears.
            boolean Status = false;
            try {
                Status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
                Status = false;
            }
            if (Status) {
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> debitCardsList = DebitCards.listFromJson(event.getJsonObject());
                String cardIdDebitCard ="";
                if (debitCardsList != null && debitCardsList.size() > 0) {
                    for (DebitCards debitCard : debitCardsList) {
                        Map<String, Object> item = new HashMap<>();
                        String id = debitCard.getId();
                        cardIdDebitCard = id;
                        String nickName = debitCard.getNickName();
                        String cardNumber = debitCard.getCardNumber();
                        String ddaAcc = debitCard.getDdaAccountNumber();
                        String currentBal = debitCard.getCurrentBalance();
                        String availableBal = debitCard.getAvailableBalance();
                        String status = debitCard.getIsSuspended();
                        String cardTypeAlias = debitCard.getCardTypeAlias();
                        String supplierId = debitCard.getSupplierId();
                        String nameOnAccount = debitCard.getNameOnAccount();

                        item.put("cardTypeAlias", cardTypeAlias);
                        item.put("name", nickName);
                        item.put("id", id);
                        item.put("cardNo", cardNumber);
                        item.put("ddaAcc", ddaAcc);
                        item.put("currentBal", currentBal);
                        item.put("availableBal", availableBal);
                        item.put("status", status);
                        item.put("supplierId", supplierId);
                        item.put("nameOnAccount", nameOnAccount);

                        Info.debitCard_list.add(item);
                    }

                    // the last card in the list is the one offered for removal
                    showRemoveCardAlert(cardIdDebitCard);
                } else {
                    Utils.dismissLoading(activity);
                }

            } else {
                Utils.dismissLoading(activity);

                // Failure always empties Info.debitCard_list. A server errorMessage is stored in
                // Info.response and also blanks the DebitCard preference; a missing message stores
                // the generic failure string instead.
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                if (!response.equalsIgnoreCase("")) {
                    Info.debitCard_list = new ArrayList<>();
                    Info.setPreferenceItem(activity, "DebitCard", "");
                    Info.response = response;
                } else {
                    Info.response = activity.getString(R.string.failure);
                    Info.debitCard_list = new ArrayList<>();
                }

            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS_DATA False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD True")) {
            // Copies the visibility flags and both card statuses from the response into Info and
            // rebuilds the grid, so a closed card's tile disappears once its status is no longer
            // ACTIVATED. A null parse result leaves Info untouched. On failure, the errorMessage,
            // or the generic failure string when absent, goes to Info.response without any message
            // on screen.
            Utils.dismissLoading(activity);

            boolean result = false;
            try {
                result = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
                result = false;
            }

            if (result) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());

                if (availableDebitCard != null) {
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();
                    makeSettingOptionsListItems();
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                } else {
                    Info.response = activity.getString(R.string.failure);

                }

            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD True")) {
            // success true shows a confirmation whose button calls GetAvailableOptions, which
            // re-reads the card statuses and, through the branch above, rebuilds the grid. success
            // false shows nothing and only dismisses loading.
            boolean result = false;
            try {
                result = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
                result = false;
            }

            if (result) {
                Utils.dismissLoading(activity);
                String msg = "Card close successfully";
                AlertDialog.Builder dialogB = new AlertDialog.Builder(activity);
                dialogB.setMessage(msg)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                GetAvailableOptions(activity);

                            }
                        })

                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * service call for unverified credit cards
     */
    public void GetCreditCards() {
        // Shows loading and sends the GET tagged GET_UNVERIFIED_CREDITCARDS. Its handler sets
        // Info.verifyCreditCard and rebuilds the grid.
        Utils.showLoading(activity);
        String subUrl = UrlBuilder.getCustomerUnVerifiedCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subUrl, null, "GET_UNVERIFIED_CREDITCARDS");
    }

    /**
     * service call for unverified ACH accounts
     */
    public void GetNicknames() {
        // Shows loading and sends the GET tagged GET_UNVERIFIED_ACCOUNT. Its handler sets
        // Info.verifyAccount and rebuilds the grid.
        Utils.showLoading(activity);
        String subUrl = UrlBuilder.getUnVerifiedAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subUrl, null, "GET_UNVERIFIED_ACCOUNT");
    }

    /**
     * POST with no body under GET_LOGOUT, with no loading indicator shown. The handler clears
     * ApiAccessToken whatever the answer.
     */
    public void GetLogout() {

        String subUrl = UrlBuilder.getLogout();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, subUrl, null, "GET_LOGOUT");
    }
    /**
     * Non-cancelable dialog whose message is IDS_REMOVE_DEBIT_CARD_MESSAGE formatted with the
     * application name. OK sends the removal for the given card id. Cancel dismisses the loading
     * indicator that DebitCards left showing and closes the dialog, so no request is made.
     */
    private void showRemoveCardAlert(String cardIdDebitCard) {
        activity.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // set dialog message
                alertDialogBuilder
                        .setMessage(String.format(getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE), Constants.getApplicationNameS(activity)))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                RemoveCard(cardIdDebitCard);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.dismissLoading(activity);
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });

    }
    /*
    service call RemoveCard
     */
    public void RemoveCard(String cardIdDebitCard) {
        // Shows loading, then sends a POST with the id parsed by Integer.valueOf. An empty id
        // sends nothing, and a non-numeric id throws NumberFormatException. The REMOVE_DEBITCARD
        // response dismisses the loading and, on success, offers the refresh.
        Utils.showLoading(activity);
        if (cardIdDebitCard.length() > 0) {
            JSONObject jsonObject = JsonBuilder.removeDebitCard(Integer.valueOf(cardIdDebitCard));
            String Url = UrlBuilder.removeDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,Request.Method.POST, Url, jsonObject, "REMOVE_DEBITCARD");
        }
    }
    public void DebitCards(String cardType) {
        // Loads the customer's debit cards of the given type under LIST_OF_DEBIT_CARDS_DATA;
        // settingMenuClick passes "P" for the physical card tile and "V" for the virtual one. The
        // loading stays up until the response branch or the removal dialog dismisses it.
        Utils.showLoading(activity);

            String subUrl = UrlBuilder.getCustomerDebitCards(cardType);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subUrl, null, "LIST_OF_DEBIT_CARDS_DATA");

    }
    /**
     * service call for available debit cards
     */
    public static void GetAvailableOptions(Activity activity) {
        // Static and takes the Activity explicitly, so it uses no fragment state; here it runs
        // from the card-closed dialog. The AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD result reaches this
        // fragment only while it is registered, between onStart and onStop.
        Utils.showLoading(activity);
        String subUrl = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,Request.Method.GET, subUrl, null, "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD");
    }

    /**
     * Resets dashboard, card and visibility fields on Info to empty strings, "0" or new empty
     * lists, and blanks a set of preference keys. It runs during both logout and unlink, before
     * the balances are set, and touches only static fields and preferences, never files.
     */
    public void  localStorageDataClear(){
        Info.availablePhysicalCardBalance = "";
        Info.dashboardVirtualCardTypeID = "";
        Info.dashboardPhysicalCardTypeID = "";
        Info.availableVirtualCardBalance = "";
        Info.dashboardRecall = "0";
        Info.dashboardCardNumberVirtual = "";
        Info.dashboardNameOnCardVirtual = "";
        Info.dashboardAccountNumberVirtual = "";
        Info.dashboardRoutingNumberVirtual = "";
        Info.dashboardCardTypeVirtual = "";
        Info.dashboardStoageExternal = "";
        Info.dashboardCheckCardTypeVirtual = "";
        Info.dashboardCardNumberPhysical = "";
        Info.dashboardNameOnCardPhysical = "";
        Info.dashboardAccountNumberPhysical = "";
        Info.dashboardRoutingNumberPhysical = "";
        Info.dashboardCardTypePhysical = "";
        Info.twiceCallVirtualCard = "0";
        Info.twiceCallPhysicalCard = "0";
        Info.dashboardCheckCardTypePhysical = "";
        Info.dashboardStoageExternalDebitCard = "";
        Info.availableCardOptions = "0";
        Info.dataCheckForPhysicalPCI = "";
        Info.dataCheckForVirtualPCI = "";
        Info.mobileVerifyMicroTransaction = "";
        Info.dontAskAgainLocationPermission = "0";
        Info.showBuySellProfitLossUIChnages = false;
        Info.mainDebitCardPhysical = "0";
        Info.checkZelleTab = "0";
        Info.zelleUpdate = "0";
        Info.dashboardSection = new ArrayList<>();
        Info.dashboardUIsection = "0";
        Info.moveMoneyHideShowFlag = "";
        Info.addCompanionHideShowFlag = "";
        Info.moneyInOutGraphHideShowFlag = "";
        Info.debitCardSectionHideShowFlag = "";
        Info.recentTransationHideShowFlag = "";
        Info.transCompanionHideShowFlag = "";
        Info.referAFriendHideShowFlag = "";
        Info.balanceHistoryHideShowFlag = "";
        Info.badgesHideShowFlag = "";
        Info.active_companion_List_MW = new ArrayList<>();
        Info.wireClickable = "0";
        Info.setPreferenceItem(activity, "LineNo", "");
        Info.setPreferenceItem(activity, "user_FirstName", "");
        Info.setPreferenceItem(activity, "CardHolderName", "");
        Info.setPreferenceItem(activity, "StorageAllowDeny", "");
        Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", "");
        Info.setPreferenceItem(activity, "refershData", "");
        Info.setPreferenceItem(activity, "debitCardSupplierId", "");
        Info.setPreferenceItem(activity, "AlternateNo", "");
        Info.setPreferenceItem(activity, "pendingPaymentLabel", "");
        Info.setPreferenceItem(activity, "languageSelectionID", "");
        Info.setPreferenceItem(activity, "virtualCardBalanceValue", "");
        Info.setPreferenceItem(activity, "physicalCardBalanceValue", "");
        Info.setPreferenceItem(activity, "ccLoadFeeFloatValue", "");
        Info.setPreferenceItem(activity, "ccFeeForDebitCard", "");
        Info.setPreferenceItem(activity, "enablePaymentProcessingWidget", "");

    }
    /**
     * Chooses the logo source in order. A non-empty ChannelID preference, parsed with
     * Integer.parseInt, builds the logo URL. Otherwise, when logoLocal is empty, the URL comes
     * from the ChannelID class's current value. Failing both, logoLocal itself is loaded. Every
     * case hides the NetworkImageView and loads into the ImageView with Glide. A ChannelID of "12"
     * loads the URL built for 12, and a non-numeric one throws NumberFormatException.
     */
    private void setAppLogo(){
        if(!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
            String temp = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(activity, "ChannelID", "")));
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(temp).into(logo_viewImage);
        } else if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
            String temp = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());

            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(temp).into(logo_viewImage);
        } else {

            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(logo_viewImage);

        }
    }
    /**
     * Non-cancelable alert with the suspension message and a single OK button that only closes it.
     * It is shown directly, without runOnUiThread, because its only caller here is the tap handler
     * on the main thread.
     */
    public void suspenedAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // set dialog message
        alertDialogBuilder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));

        alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialog, id) -> dialog.cancel());

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

}
