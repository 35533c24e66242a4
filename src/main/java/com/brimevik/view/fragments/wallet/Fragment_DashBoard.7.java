package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.Fragment_Customer_Payment;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Webview_MCNS;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import java.util.ArrayList;

/**
 * Dashboard that sends card, wallet, settings and transfer actions to their fragments. It handles
 * taps through onClick and golden-menu selections through getItem.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished , OnItemSelectionTicket {
    ViewPager2 availableCardsViewPager;
    Activity activity;
    Bundle bundle;
    ArrayList<String> webURLs;
    MyTextView btn_physical, btn_virtical, btn_companion;
    private String mobileWalletCaps;
    /**
     * getItem matches this by ordinal as well: DEFAULT is 0 and GOLDEN_SCREEN is 1.
     */
    private enum MenuScreen {
        DEFAULT, GOLDEN_SCREEN
    }



    /**
     * The selected menu is matched by ordinal in goldenMenuClick, so this order must match the
     * menu numbers carried by AppDashboardItem. Inserting or reordering constants silently remaps
     * every later item. DEFAULT holds ordinal 0, so a menu value of 0 opens nothing.
     */
    private enum GoldenMenuItems {
        DEFAULT, IDS_LOAD_FUNDS_TITLE, IDS_CRYPTO_ASSETS, IDS_LOAD_MONEY_VIRTUAL_CARD, IDS_SEND_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_OTIONS, IDS_MOVE_MONEY_GLOBALLY, IDS_MANAGE_ACCOUNT_CONTACTS,
        IDS_INVITE_FRIEND, IDS_REQUEST_FUNDS, IDS_LONG_DISTANCE, IDS_ACCOUNT_ADDRESS, IDS_TRANSACTION_HISTORY
    }

    @Override
    public void onClick(View view) {
        // Money actions are blocked while the wallet is suspended
        if (view.getId() == R.id.lv_schedule_trans || view.getId() == R.id.lv_atmcashOut_game
                || view.getId() == R.id.lv_atmcashOut
                || view.getId() == R.id.lv_addPayment
                || view.getId() == R.id.lv_addPayment_Game
                || view.getId() == R.id.lv_addMoneyLoad
                || view.getId() == R.id.lv_addMoneyLoad_game
                || view.getId() == R.id.lv_request_money
                || view.getId() == R.id.lv_send_money
                || view.getId() == R.id.lv_move_money
                || view.getId() == R.id.btn_load_money
                || view.getId() == R.id.btn_send_moneys
                || view.getId() == R.id.btn_request_money
                || view.getId() == R.id.btn_send_money
                || view.getId() == R.id.lv_request_money_Game
                || view.getId() == R.id.lv_send_money_Game) {
            // A missing preference falls back to "0", so the wallet counts as suspended only when
            // the stored value is exactly "1". Every id in the list above returns here before any
            // navigation or preference write.
            if (Info.getPreferenceItem(getActivity(), "mWalletSuspend", "0").equalsIgnoreCase("1")) {
                suspenedAlert();
                return;
            }
        }
        // fragment stays null for card-tab switches, blocked actions and branches that navigate
        // through menuActon. Only a non-null fragment is committed below.
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.btn_activate_Cards:
                activateCard();
                break;

            case R.id.btn_physical:

                // The physical card is always page 0.
                availableCardsViewPager.setCurrentItem(0);

                btn_virtical.setTextColor(Constants.setColor(activity,R.color.textColor));
                btn_virtical.setBackgroundColor(Constants.setColor(activity,R.color.transparent));


                btn_companion.setTextColor(Constants.setColor(activity,R.color.textColor));
                btn_companion.setBackgroundColor(Constants.setColor(activity,R.color.transparent));

                btn_physical.setTextColor(Constants.setColor(activity,R.color.blue_strip));
                // setBackgroundResource on the next line replaces this drawable, so
                // bg_blue_transparent is the background that stays.
                btn_physical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                btn_physical.setBackgroundResource(R.drawable.bg_blue_transparent);
                btn_physical.setTextColor(Constants.setColor(activity,R.color.blue_strip));


                break;

            case R.id.btn_virtical:

                // With two URLs the virtual card is the second page. With any other count the
                // pager is sent to page 0.
                if(webURLs.size() == 2){
                    availableCardsViewPager.setCurrentItem(1);
                }else{
                    availableCardsViewPager.setCurrentItem(0);
                }


                btn_virtical.setTextColor(Constants.setColor(activity,R.color.blue_strip));
                btn_virtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                btn_virtical.setBackgroundResource(R.drawable.bg_blue_transparent);

                btn_physical.setTextColor(Constants.setColor(activity,R.color.textColor));
                btn_physical.setBackgroundColor(Constants.setColor(activity,R.color.transparent));

                btn_companion.setTextColor(Constants.setColor(activity,R.color.textColor));
                btn_companion.setBackgroundColor(Constants.setColor(activity,R.color.transparent));

                btn_virtical.setTextColor(Constants.setColor(activity,R.color.blue_strip));

                break;

            case R.id.img_Payment_Processing:
            case R.id.tvPaymentTitle: {
                ((MainActivity) activity).setTabBackground("DASHBOARD", activity);
                fragment = new Fragment_Customer_Payment();
            }
            break;
            case R.id.lv_schedule_trans:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                fragment = new ScheduleTransactionFragment();
                break;
            case R.id.lv_qrScanner:
                fragment = new QRCodeScanFragment();
                break;
            case R.id.lv_atmcashOut_game:
            case R.id.lv_atmcashOut:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                // MapOpen is reset to "0" each time the ATM dashboard is opened from here.
                Info.setPreferenceItem(activity, "MapOpen","0");
                fragment = new AtmTransactionDashboardFragment();
                break;
            case R.id.lv_setting_game:
            case R.id.lv_setting:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new SettingsFragment_New();
                break;
            case R.id.lv_addPayment:
            case R.id.lv_addPayment_Game:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                // WALLET_SCREEN values used with MobileWalletDashboardFragment in this class: "3"
                // for load, "2" for send, "4" for request. Keep them in step with the golden-menu
                // branches.
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_addMoneyLoad_game:
            case R.id.lv_addMoneyLoad:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                fragment = new PendingPaymentsFragment_new();
                break;
            case R.id.lv_account_address:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new MyShippingAddressFragment();
                break;
            case R.id.btn_load_money:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_request_money:

                // The default is "", so an unset approval flag matches neither branch: no screen
                // opens and no alert is shown.
                if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                    ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                    fragment = new MobileWalletDashboardFragment();
                } else if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("false")) {
                    LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_REQUEST_FUNDS), activity);
                }

                break;
            case R.id.btn_send_money:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_send_moneys:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_change_pin:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new WalletChangePinFragment();
                break;
            case R.id.btn_change_password:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new ChangePasswordFragment();
                break;
            case R.id.lv_cryptoPortfolio:
                ((MainActivity) activity).setTabBackground("CRYPTO", activity);
                fragment = new MobilePortfolioDashboardFragment();
                break;
            case R.id.lv_notification:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                fragment = new MNewCommunication();
                break;
            case R.id.lv_move_money:
            case R.id.lv_send_money_Game:
            case R.id.lv_send_money:
            case R.id.lv_request_money_Game:
            case R.id.lv_request_money:

                if(view.getId() == R.id.lv_move_money) {
                    // The break leaves fragment null, so the shared commit at the end is skipped.
                    // Unverified users get only the verification prompt.
                    if (!Info.identityVerified) {
                        Constants.identityVerifiedview(getActivity());
                        break;
                    }
                    ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                    // Outside-transfer data is cleared before the transfer screen is chosen. Each
                    // attempt that passes verification starts from an empty state.
                    Info.clearAllDataTransferOutside();
                    // The enabledMCNWeb preference is checked before the Sigue flags and wins over
                    // them. goldenMenuClick does not check this preference.
                    if (Info.getPreferenceItem(activity, "enabledMCNWeb","").equalsIgnoreCase("true")) {
                        // menuActon commits its own transaction here, so fragment stays null and
                        // the commit at the end does not run a second time.
                        menuActon(new Sigue_Webview_MCNS());
                    } else {
                      if (Info.enabledSigue) {
                        if (Info.isSigueCMSEnabled)
                            menuActon(new Sigue_Webview_MCNS());
                        else
                            menuActon(new SigueSendMoneyTransfer());
                    } else {
                        menuActon(new TransferToOutSideTheUSFragment_New());
                    }
                }
                } else {
                    // This uses the same three-way approval rule as btn_request_money. Only "true"
                    // opens the request screen, "false" alerts, and anything else does nothing.
                    if(view.getId() == R.id.lv_request_money || view.getId() == R.id.lv_request_money_Game) {
                        if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                            ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                            fragment = new MobileWalletDashboardFragment();
                        } else if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("false")) {
                            LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_REQUEST_FUNDS), activity);
                        }
                    } else {
                        ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                        Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                        Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                        fragment = new MobileWalletDashboardFragment();
                    }
                }
                break;
            case R.id.lv_nicknames:
                ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
                fragment = new NickNameFragment();
                break;
        }
        // Every fragment opened here gets the same shared bundle as its arguments, which may be
        // null.
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager()
                    .beginTransaction();
            // The simple class name serves as both the fragment tag and the back-stack entry name.
            transaction.replace(R.id.frame_container, fragment,
                    fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }

    }

    @Override
    public <T> void getItem(T item) {
        if (item instanceof AppDashboardItem) {
            AppDashboardItem dashboardItem = (AppDashboardItem) item;
            // Items from any screen other than GOLDEN_SCREEN are ignored.
            if (dashboardItem.getCurrentScreen() == MenuScreen.GOLDEN_SCREEN.ordinal()) {
                goldenMenuClick(dashboardItem.getCurrentMenu());
            }
        }
    }

    /**
     * Each branch sets its tab highlight and preference flags before opening its screen. Unknown
     * menu values fall through all branches and do nothing.
     */
    private void goldenMenuClick(int selectedMenu) {
        if (selectedMenu == GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()) {
            ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
            menuActon(new MobileWalletDashboardFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()) {
            // ShowMkt is set before the portfolio fragment is created and is not reset in this
            // class.
            Info.ShowMkt=true;
            ((MainActivity) activity).setTabBackground("CRYPTO", activity);
            menuActon(new MobilePortfolioDashboardFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()) {
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            // DEBIT_SCREEN is turned into a string to serve as the preference key; the value picks
            // the load-money flow.
            Info.setPreferenceItem(activity, String.valueOf(MainDebitCardFragment_New.DEBIT_SCREEN), "LOADMONEY");
            // CARDTYPE is written into the shared bundle field. Every later fragment opened from
            // this dashboard receives the value too, because the same bundle is passed as
            // arguments.
            bundle.putString("CARDTYPE","V");
            menuActon(new MainDebitCardFragment_New());
        } else if (selectedMenu == GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()) {
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            // This is the same key as the load branch with a different value, so the two branches
            // overwrite each other.
            Info.setPreferenceItem(activity, String.valueOf(MainDebitCardFragment_New.DEBIT_SCREEN), "SENDMONEY");
            bundle.putString("CARDTYPE","V");
            menuActon(new MainDebitCardFragment_New());
        }
        else if (selectedMenu == GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()) {
            ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
            menuActon(new MobileWalletDashboardFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()) {

            // This returns before the clear below, so a blocked attempt leaves existing transfer
            // data untouched.
            if(!Info.identityVerified){
                Constants.identityVerifiedview(getActivity());
                return;
            }

            Info.clearAllDataTransferOutside();
            // Here the Sigue flags alone pick the transfer screen. The enabledMCNWeb preference
            // used in onClick is not consulted.
            if (Info.enabledSigue) {
                if (Info.isSigueCMSEnabled) {
                    menuActon(new Sigue_Webview_MCNS());
                } else {
                    menuActon(new SigueSendMoneyTransfer());
                }
            } else {
                menuActon(new TransferToOutSideTheUSFragment_New());
            }
        } else if (selectedMenu == GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()) {
            menuActon(new NickNameFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()) {
            menuActon(new ReferAFriendFragment());
        }else if (selectedMenu == GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()) {
            ((MainActivity) activity).setTabBackground(mobileWalletCaps, activity);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
            Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
            menuActon(new MobileWalletDashboardFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()) {
            // CARDTYPE "V" is also set before opening the long-distance calls screen.
            bundle.putString("CARDTYPE","V");
            menuActon(new MakeILDCallsFragment());
        } else if (selectedMenu == GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()) {
            menuActon(new MyShippingAddressFragment());
        }else if (selectedMenu == GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
            menuActon(new TransactionHistoryFragment());
        }
    }

    /**
     * This is the navigation path for the golden menu and the move-money branch of onClick. It
     * replaces the content frame and pushes one back-stack entry.
     */
    private void menuActon(Fragment fragment){
        // A null fragment is ignored, so no empty transaction is committed.
        if(fragment == null){
            return;
        }
        // Arguments are set only when a bundle exists. Otherwise the fragment keeps whatever
        // arguments it already has.
        if(bundle != null){
            fragment.setArguments(bundle);
        }

        // This goes through getActivity() rather than the activity field, so it needs the fragment
        // to be attached when it runs.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
