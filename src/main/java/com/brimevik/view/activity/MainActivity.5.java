package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.adapters.NavDrawerListAdapter;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.Fragment_MW_Web;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import com.brimevik.view.fragments.wireless.Fragment_MW_Signup;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.IOException;

public class MainActivity extends BaseActivity implements
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * These static flags are shared by all instances, and onClick reads them to choose between
     * native and web screens.
     */
    public static boolean mWallet = false, dCard = false, wAccount = false;
    public static MainActivity instanse;
    public ImageView imgMenu, imgHome, imgLiveChat;
    public CircleImageView showProfile;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private FragmentManager fragmentManager;
    private NavDrawerListAdapter navAdapter;
    private LinearLayout layout_2ndph, layout_account;
    private ImageView imgHealth, debitView, wirelessView, imgMusic, imgAccount, imgCrypto;
    static ImageView img_dashboard, mobileView, img_marketPlace;
    private MyTextView healthText, accountText, debitText, wirelessText, musicText, cryptoText;
    static MyTextView dashboardText, mobileText, txt_marketPlace;
    SharedPreferences sf;

    private Activity act;
    private boolean backer = false;
    private GoogleApiClient googleClient;
    private int flag;
    Button cancel;

    @Override
    public void onClick(final View v) {
        final String url = "https://" + Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
        final String cust = Info.getPreferenceItem(this, "CUSTOMERID", "");
        // This runs before the switch, so every click closes the tab first, even one with an
        // unmatched id.
        tabClose();
        SharedPreferences pref = getSharedPreferences("unified_mwallet", 0);
        final SharedPreferences.Editor editor = pref.edit();

        String rateplan="pos";
        // Web page to open after the switch; null when the click is handled natively
        String phoneurl = url;
        // Every branch sets phoneurl to null when it shows a native screen, and leaves a page
        // address when the web fragment below should open instead. An id that matches no case
        // keeps phoneurl equal to url, so it opens the bare channel-domain page.
        switch (v.getId()) {
            case R.id.layout_wireless:
                sharePreferanceDataClear();

                if (Info.getPreferenceItem(instanse, "hasWirelessAccount", "").equalsIgnoreCase("true")
                        || wAccount) {
                    backer = false;
                    // These three keys are cleared before the native view is shown. apply() writes
                    // them asynchronously.
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(2);
                    displayView(1002);
                    phoneurl = null;
                }
                else if (Info.getPreferenceItem(instanse, "hasWirelessAccount", "").equalsIgnoreCase("false")) {
                    setBackground(2);
                    MainActivity.this.menuActon(new Fragment_MW_Signup());
                    phoneurl = null;
                }
                break;
            case R.id.layout_mobile_wallet:
                if (mWallet) {
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(0);
                    displayView(1000);
                    backer = false;
                    phoneurl = null;

                } else {
                    setBackground(0);
                    backer = false;
                    // With no wallet, the tab is highlighted but the order page opens in the web
                    // fragment. For customer 42 the page is .../store/mcash/order.aspx?cust=42.
                    phoneurl = url + "/store/mcash/order.aspx?cust=" + cust;
                }
                break;
            case R.id.layout_health:
                sharePreferanceDataClear();
                setBackground(6);
                displayView(1006);
                phoneurl = null;
                break;
            case R.id.layout_2ndph:
                sharePreferanceDataClear();
                // rateplan is always "pos", so this builds .../rateplan/pos.aspx?redirect=1&cust=
                // followed by the customer id. For customer 42 that ends in
                // pos.aspx?redirect=1&cust=42.
                phoneurl = url + "/management/customerpos/en/rateplan/" + rateplan + ".aspx?redirect=1&cust=" + cust;
                break;
            case R.id.layout_debit_card:
                sharePreferanceDataClear();
                if (dCard) {
                    backer = false;
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(1);
                    displayView(1001);
                } else {
                    backer = false;
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(1);
                    displayView(1001);
                }
                phoneurl = null;
                break;
            case R.id.layout_music:
                sharePreferanceDataClear();
                phoneurl = url + "/store/mcash/musicstream.aspx?cust=" + cust;
                // When the linked-account string contains "MC", music goes to the app's own scheme
                // if the package is installed, or to its store listing if not. Otherwise the
                // music-stream page for this customer opens.
                if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MC")) {
                    boolean installed = isPackageInstalled("com.rhapsody");
                    if (installed) {
                        phoneurl = "rhap://open?screen=home";
                    } else {
                        phoneurl = "https://play.google.com/store/apps/details?id=com.rhapsody";
                    }
                }
                break;
            case R.id.layout_crypto:
                sharePreferanceDataClear();
                setBackground(4);
                displayView(1003);
                phoneurl = null;
                break;
            case R.id.showProfile:
                sharePreferanceDataClear();
                // Profile and account share highlight 5 but show different views, 1005 and 1004.
                setBackground(5);
                displayView(1005);
                phoneurl = null;
                break;
            case R.id.layout_account:
                sharePreferanceDataClear();
                setBackground(5);
                displayView(1004);
                phoneurl = null;
                break;
            case R.id.imgLiveChat:
            case R.id.imgChat:
                getCustomInfo();
                selections();
                phoneurl = null;
                break;
            case R.id.imgMenu:
                mDrawerList.smoothScrollToPosition(0);
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                    // Opening the drawer also re-enters onClick through the home button. That runs
                    // the whole home branch, including tabClose and the dashboard reset, while the
                    // drawer is open.
                    imgHome.callOnClick();
                    selections();
                }
                phoneurl = null;
                break;
            case R.id.imgHome: {
                getConfigDetails(act);
                LinkedAccounts(act);
                setDefaultLocale(act);
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
                // The marketplace selection and card counters are reset before a dashboard is
                // chosen. Wireless-only accounts get the wireless dashboard and skip
                // getDashboardSection.
                Info.setPreferenceItem(act, "marketPlace", "-1");
                sharePreferanceDataClear();
                Info.twiceCallVirtualCard = "0";
                Info.twiceCallPhysicalCard = "0";
                Info.mainDebitCardPhysical = "0";
                if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
                    menuActon(new Fragment_Dashboard_Wireless());
                } else {
                    menuActon(new Fragment_DashBoard());
                    Fragment_DashBoard.getDashboardSection(act);
                }


                Info.dashboardRecall = "1";
                phoneurl = null;
                break;
            }

            case R.id.imgSettings: {
                sharePreferanceDataClear();
                // When settings is already in frame_container, a repeat tap leaves the current
                // fragment in place.
                if (!(fragmentManager.findFragmentById(R.id.frame_container) instanceof SettingsFragment_New)) {
                    displayView(1004);
                }
                phoneurl = null;
                break;
            }
        }
        // Only branches that left a URL reach here. The value goes to Fragment_MW_Web under the
        // key "WirelessURL", which may also hold an app scheme or a store link from the music
        // case. Any exception is printed and swallowed, so the current screen stays.
        if (phoneurl != null) {
            try {
                Bundle args = new Bundle();
                args.putString("WirelessURL", phoneurl);
                Fragment mFragment = new Fragment_MW_Web();
                if (mFragment != null) {
                    mFragment.setArguments(args);
                    menuActon(mFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true only when the package manager resolves the name. NameNotFoundException maps to
     * false. Flag 0 requests no extra package details.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = act.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * All nine tabs are first reset to inactive, and then at most one is highlighted. Ids 0–8 each
     * select a tab, and any other value leaves all inactive. Tabs 7 and 8 use black text; the
     * others use sign_in_color.
     */
    public void setBackground(int id) {
        img_dashboard.setImageResource(R.drawable.home_white);
        img_marketPlace.setImageResource(R.drawable.marketplacegrey);
        mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
        debitView.setImageResource(R.drawable.debit_card_unchecked);
        wirelessView.setImageResource(R.drawable.wireless_unchecked);
        imgMusic.setImageResource(R.drawable.music);
        imgCrypto.setImageResource(R.drawable.crypto);
        imgAccount.setImageResource(R.drawable.ic_tab_setting);
        imgHealth.setImageResource(R.drawable.ic_my_health_grey);

        healthText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        dashboardText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        mobileText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        debitText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        wirelessText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        musicText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        cryptoText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        accountText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
        txt_marketPlace.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));

        switch (id) {
            case 0:
                mobileView.setImageResource(R.drawable.mobile_wallet_checked);
                mobileText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 1:
                debitView.setImageResource(R.drawable.debit_card_checked);
                debitText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 2:
                wirelessView.setImageResource(R.drawable.wireless_checked);
                wirelessText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 3:
                imgMusic.setImageResource(R.drawable.musicactive);
                musicText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 4:
                imgCrypto.setImageResource(R.drawable.cryptoactive);
                cryptoText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 5:
                imgAccount.setImageResource(R.drawable.ic_tab_setting_active);
                accountText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 6:
                imgHealth.setImageResource(R.drawable.ic_my_health);
                healthText.setTextColor(Constants.setColor(this, R.color.sign_in_color));
                break;
            case 7:
                img_dashboard.setImageResource(R.drawable.home);
                dashboardText.setTextColor(Constants.setColor(this, R.color.black));
                break;
            case 8:
                img_marketPlace.setImageResource(R.drawable.market_place);
                txt_marketPlace.setTextColor(Constants.setColor(this, R.color.black));
                break;
            default:
                break;
        }
    }

    /**
     * Posting to the UI thread lets a background thread call this. The dialog cannot be cancelled,
     * so only OK dismisses it.
     */
    private void showAlert(final String title, final String message) {
        act.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(title);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(MainActivity.this.getString(R.string.IDS_OK), (dialog, id) -> dialog.cancel());
            AlertDialog alert11 = builder.create();
            alert11.show();
        });
    }

    private void switchToLogin() {
        Intent intent = new Intent(act, LoginActivity.class);
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
        }
        // NEW_TASK with CLEAR_TOP starts login on top of a cleared stack, and NO_ANIMATION
        // suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        Toast.makeText(act, "Logged out Successfully", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor sf_editor = sf.edit();
        // SignOut is written before the stored preferences are cleared and the activity is
        // finished.
        sf_editor.putString("SignOut", "1");
        sf_editor.apply();
        if (act != null) {
            Info.clearPreferenceItem(act);
            act.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getConfigDetails(act);
        Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true");
        AppData.activityResumed();

    }

    @Override
    protected void onStart() {
        // The client connects and the bus registers before super.onStart. onStop disconnects and
        // unregisters them as a pair.
        googleClient.connect();
        EventBus.getDefault().register(this);

        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        deepLinkDataRemoved();

        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        AppData.activityPaused();
        // Logout_Time is stamped on pause, stop and destroy, so it holds the last moment the
        // activity left the foreground.
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Info.dashboardRecall = "0";
        Info.deepLinkMyReadyCash = "1";
        Info.dashboardRecall = "0";
        deepLinkDataRemoved();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
        EventBus.getDefault().unregister(this);
        Info.setPreferenceItem(act, "ContactlistSize", "0");

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Displaying Fragment View
     */
    private void setView(final int position) {
        // The drawer highlight moves to position before the view is displayed, so list and content
        // match.
        mDrawerList.smoothScrollToPosition(0);
        navAdapter.selectedPossition = position;
        navAdapter.notifyDataSetChanged();
        displayView(position);
    }

    private void showSuspendAlert() {
        act.runOnUiThread(() -> {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(act);
            builder1.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE))
                    .setCancelable(false)
                    .setPositiveButton(act.getString(R.string.IDS_OK),
                            (dialog, id) ->
                            {
                                // The OK button sets flag from mWalletSuspend before calling
                                // Suspension(). "0", which is also the default when the key is
                                // unset, gives 0; any other value gives 1. Cancel only dismisses.
                                if (Info.getPreferenceItem(act,
                                        "mWalletSuspend",
                                        "0").equalsIgnoreCase("0")) {
                                    flag = 0;
                                    Suspension();
                                } else {
                                    flag = 1;
                                    Suspension();
                                }
                                dialog.cancel();
                            });
            builder1.setNegativeButton(act.getString(R.string.IDS_CANCEL),
                    (dialog, id) -> {
                        dialog.cancel();
                    });
            AlertDialog alert11 = builder1.create();
            alert11.show();
        });
    }

}
