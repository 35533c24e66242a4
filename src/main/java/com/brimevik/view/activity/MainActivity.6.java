package com.brimevik.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.ListMenuItem;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.NavDrawerListAdapter;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.crypto.latest.EquitySetPortfolioFragmentWV;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.debitcard.DebitCardInfoFragment;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;
import com.brimevik.view.fragments.debitcard.DirectDepositInfoFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.debitcard.ViewTransactionFragment;
import com.brimevik.view.fragments.debitcard.VirtualDebitCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.myhealth.ManageDependantFragment;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardWebviewFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanDetailsFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;
import com.brimevik.view.fragments.settings.AboutFragment;
import com.brimevik.view.fragments.settings.AddProfileFragmet;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.ChangeusernameFragment;
import com.brimevik.view.fragments.settings.CreateTroubleTicketDashboardFragment;
import com.brimevik.view.fragments.settings.CustomerCurrencyFragment;
import com.brimevik.view.fragments.settings.Fragment_Legal;
import com.brimevik.view.fragments.settings.LanguagesFragmentNew;
import com.brimevik.view.fragments.settings.LinksFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.settings.UserGuideFragment;
import com.brimevik.view.fragments.settings.Wireless_Account_Info;
import com.brimevik.view.fragments.wallet.BrowserLinkFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MNewCommunication;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.MobilePortfolioDashboardFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.NickNameFragment;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;
import com.brimevik.view.fragments.wallet.WalletChangePinFragment;
import com.brimevik.view.fragments.wallet.WalletForgotPinFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;
import com.brimevik.view.fragments.wireless.AllWirelessLinesFragment;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;
import com.brimevik.view.fragments.wireless.ManageAutoPayFragment;
import com.brimevik.view.fragments.wireless.ManageRatePlanFragment;
import com.brimevik.view.fragments.wireless.ReminderFragment;
import com.brimevik.view.fragments.wireless.UsageAnalysisFragment;
import com.brimevik.view.fragments.wireless.UsageHistoryFragment;
import com.brimevik.view.fragments.wireless.WirelessPaymentHistoryFragment;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Hosts the navigation drawer and swaps the fragment in R.id.frame_container when a drawer entry
 * or a fixed shortcut position is chosen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = MainActivity.class.getName();
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private ArrayList<ListMenuItem> navDrawerItemsMain, navDrawerItemsList;
    private FragmentManager fragmentManager;
    private NavDrawerListAdapter navAdapter;
    /**
     * Drawer level: 1 is the main list, 2 a category submenu, 3 a nested submenu. At levels 2 and
     * 3, position 0 is the row that goes back up one level.
     */
    private int navMenu = 1;
    private Activity act;
    /**
     * Category code of the open submenu. displayView maps "MW" to background 0, "DC" to 1 and "WA"
     * to 2, so the default matches the wallet background.
     */
    private String menuName = "MW";
    /**
     * Static, so every instance of this activity shares one value. Exactly 1 means a single card
     * link is available and the debit card screen opens straight on that card's type. Any other
     * value, including 0, opens the combined view.
     */
    private static int availableCardLinkCount = 0;

    /**
     * Chooses and shows the fragment for a navigation drawer position and
     * updates the drawer's menu level.
     */
    private void displayView(final int position) {

        // Both flags are cleared on every navigation. Only the crypto branch sets them back to
        // true, so they stay true only after crypto navigation.
        Info.isFirstTime = false;
        Info.isMetalFirstTime = false;

        Fragment fragment = null;
        // Positions 1000 to 1006 are shortcut codes, not drawer rows, and never index
        // navDrawerItemsMain. Any other position must be a valid index into navDrawerItemsMain, or
        // get() throws.
        if (position == 1000) {
            fragment = new MobileWalletDashboardFragment();

        } else if (position == 1001) {

            // With 0 or several card links, the combined view opens ("ShowTabDebit", or "new" for
            // companion card users). With exactly one link, the first flag found true picks the
            // type, checked in the order virtual, physical, companion. If none is true, fragment
            // stays null and only the error is logged.
            if (availableCardLinkCount != 1) {
                if (!Info.isCompanionCardUser) {
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "ShowTabDebit");
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);
                } else {
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "new");
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);
                }
            }else if (Info.showVirtualCardLink) {
                Bundle cardTabTxt = new Bundle();
                cardTabTxt.putString("CARDTYPE", "V");
                fragment = new MainDebitCardFragment_New();
                fragment.setArguments(cardTabTxt);
            } else if (Info.showPhysicalCardLink) {
                Bundle cardTabTxt = new Bundle();
                cardTabTxt.putString("CARDTYPE", "P");
                fragment = new MainDebitCardFragment_New();
                fragment.setArguments(cardTabTxt);
            } else if (Info.showCompanionCardLink) {
                Bundle cardTabTxt = new Bundle();
                cardTabTxt.putString("CARDTYPE", "new");
                fragment = new MainDebitCardFragment_New();
                fragment.setArguments(cardTabTxt);
            }
        } else if (position == 1002) {
            fragment = new MainWirelessFragment_New();
        } else if (position == 1003) {// Mobile Portfolio
            fragment = new MobilePortfolioDashboardFragment();
        } else if (position == 1004) {
            fragment = new SettingsFragment_New();
        } else if (position == 1005) {
            fragment = new AddProfileFragmet();
        } else if (position == 1006) {
            fragment = MyHealthDashBoardFragment.newInstance();
            Utils.dismissLoading(act);
        } else {
            // These listed entries are blocked while the wallet is suspended. The preference
            // defaults to "0", and only "1" counts as suspended.
            boolean shouldShowSuspendAlert = false;
            final String fragmentTitle = navDrawerItemsMain.get(position).getTitle();
            if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REQUEST_FUNDS_CAPS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_LOADMONEY_ONETOUCH)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.main_move_money)) ||
                    fragmentTitle.equals(getString(R.string.IDS_MOVE_MONEY_CAPS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PENDING_PAYMENT_CAPS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_TRANSACTIONS)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_CASH_IN_OUT_HEADER)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_TRANSACTION_CASH_IN)) ||
                    fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MAKE_ILD_CALLS))) {

                if (Info.getPreferenceItem(act, "mWalletSuspend", "0").equalsIgnoreCase("1")) {
                    shouldShowSuspendAlert = true;
                }
            }

            // Returning here skips the menu-level change, the pending-payment override and the
            // fragment transaction. The drawer stays at its current level and nothing is replaced.
            if (shouldShowSuspendAlert) {
                suspenedAlert();
                return;
            }

            // Routing uses two keys. titleName is the entry's category and picks the section.
            // fragmentTitle is the entry's own title and picks the screen within it.
            final String titleName = navDrawerItemsMain.get(position).getCategoryName();

            // This branch does not set fragment; it hands the dashboard to menuActon. The shared
            // transaction at the end is skipped unless a later step sets fragment.
            if (titleName.equalsIgnoreCase(getString(R.string.IDS_DASH_BOARD).toUpperCase())) {
                if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
                    menuActon(new Fragment_Dashboard_Wireless());
                } else {
                    menuActon(new Fragment_DashBoard());
                }
            }

            if (titleName.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                    fragment = new MobileWalletDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REQUEST_FUNDS_CAPS))) {
                    // Only "true" opens the screen and only "false" shows the alert. A missing or
                    // other value does neither, and fragment stays null.
                    if (Info.getPreferenceItem(act, "isAccountApproved", "").equalsIgnoreCase("true")) {
                        // The wallet screen number is stored before the dashboard fragment is
                        // created. Request funds uses "4", load money "3", move money "2" and
                        // wallet number "6".
                        Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                        Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                        fragment = new MobileWalletDashboardFragment();
                    } else if (Info.getPreferenceItem(act, "isAccountApproved", "")
                            .equalsIgnoreCase("false")) {
                        LoginActivity.alertShow(
                                act.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_REQUEST_FUNDS),
                                act);
                    }
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_LOADMONEY_ONETOUCH))) {
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                    fragment = new MobileWalletDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.main_move_money))) {
                    fragment = new MoveMoneyFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_CAPS)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_CAPS_VISA))) {
                    fragment = new MoveMoneyDebitCardFragment();
                } else if (fragmentTitle.equals(getString(R.string.IDS_MOVE_MONEY_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                    fragment = new MobileWalletDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_TRANSACTION_HISTORY))) {
                    fragment = new TransactionHistoryFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_NOTIFICATION))) {
                    fragment = new MNewCommunication();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME))) {
                    fragment = new NickNameFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CONTACT))) {
                    fragment = new NickNameFragment();

                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS))) {
                    fragment = new ManageAccountFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS))) {
                    fragment = new ScheduleTransactionFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PIN_MANAGEMENT_CAPS))) {
                    fragment = new WalletChangePinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new WalletChangePinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_FORGOT_PIN_CAPS))) {
                    fragment = new WalletForgotPinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "6");
                    fragment = new MobileWalletDashboardFragment();

                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_CASH_IN_OUT_HEADER)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_TRANSACTIONS)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ATM_TRANSACTION_CASH_IN))) {
                    // "MapOpen" is reset to "0" every time the ATM screen is opened from the
                    // drawer.
                    Info.setPreferenceItem(act, "MapOpen", "0");
                    fragment = new AtmTransactionDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CHARITY_DONATE).toUpperCase())) {
                    fragment = new CharitySheduleTransactionFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                    fragment = new SettingsFragment_New();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SHIPPING_ADDRESS_CAPS))) {
                    fragment = new MyShippingAddressFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_NOTIFICATION_NUMBER_CAPS))) {
                    fragment = new UpdateAlternateSecurityNumberFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PENDING_PAYMENT_CAPS)) || !Info.getPreferenceItem(act, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
                    fragment = new PendingPaymentsFragment_new();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT).toUpperCase()) && navDrawerItemsMain.get(position).getCategoryName().equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                    showSuspendAlert();
                }

                // Runs for every wallet entry, including entries that only show an alert and set
                // no fragment.
                setBackground(0);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS_VISA))) {
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD_VISA))) {
                    // Unlike position 1001, companion users get no separate case here. Any count
                    // other than 1 opens "new".
                    if (availableCardLinkCount != 1) {
                        Bundle cardTabTxt = new Bundle();
                        cardTabTxt.putString("CARDTYPE", "new");
                        fragment = new MainDebitCardFragment_New();
                        fragment.setArguments(cardTabTxt);
                    }else if (Info.showVirtualCardLink) {
                        Bundle cardTabTxt = new Bundle();
                        cardTabTxt.putString("CARDTYPE", "V");
                        fragment = new MainDebitCardFragment_New();
                        fragment.setArguments(cardTabTxt);
                    } else if (Info.showPhysicalCardLink) {
                        Bundle cardTabTxt = new Bundle();
                        cardTabTxt.putString("CARDTYPE", "P");
                        fragment = new MainDebitCardFragment_New();
                        fragment.setArguments(cardTabTxt);
                    } else if (Info.showCompanionCardLink) {
                        Bundle cardTabTxt = new Bundle();
                        cardTabTxt.putString("CARDTYPE", "new");
                        fragment = new MainDebitCardFragment_New();
                        fragment.setArguments(cardTabTxt);
                    }
                } else if (fragmentTitle.equals(getString(R.string.IDS_VIRTUAL_DEBIT_CARD).toUpperCase(Locale.ROOT)) || fragmentTitle.equals(getString(R.string.IDS_VIRTUAL_CARD_CAPS).toUpperCase(Locale.ROOT)) && availableCardLinkCount != 1) {
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "V");
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS_VISA))) {
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "P");
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);
                } else if (fragmentTitle.equals(getString(R.string.IDS_COMAPNION_CARD).toUpperCase(Locale.ROOT))
                        || fragmentTitle.equals(getString(R.string.IDS_COMPANION_CARD_VISA).toUpperCase(Locale.ROOT))) {
                    Info.mobileWalletOnly = false;
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "C");
                    fragment = new MainNewCompanionCardFragment();

                } else if (fragmentTitle.equals(act.getString(R.string.IDS_VIEW_TRANSACTIONS))) {
                    fragment = new ViewTransactionFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
                    fragment = new DirectDepositInfoFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_LOADMONEY_ONETOUCH)) && titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.IS_BACK, true);
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.DEBIT_SCREEN + "", "LOADMONEY");
                    // Defaults to physical and switches to virtual only when the virtual link flag
                    // is set. The companion flag is not consulted.
                    String cardType = "P";
                    if (Info.showVirtualCardLink) {
                        cardType = "V";
                    }
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);

                } else if (fragmentTitle.equals(act.getString(R.string.IDS_MOVE_MONEY_CAPS)) && titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.IS_BACK, true);
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.DEBIT_SCREEN + "", "SENDMONEY");
                    String cardType = "P";
                    if (Info.showVirtualCardLink) {
                        cardType = "V";
                    }
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_VIRTUAL_DEBIT_CARD))) {
                    fragment = new VirtualDebitCardFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_CARD_CAMPION_CAPS)) || fragmentTitle.equals(act.getString(R.string.IDS_CARD_CAMPION_CAPS_VISA))) {
                    fragment = new NewOrderCardFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS)) || fragmentTitle.equals(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_VISA))) {
                    fragment = new DebitCardInfoFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
                    fragment = new DirectDepositInfoFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                    showAlertToSuspendDebitCard();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REMOVE_DEBIT_CARD))) {
                    showRemoveCardAlert();
                }
                setBackground(1);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                    fragment = new MainWirelessFragment_New();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_USAGE_ANALYSIS))) {
                    fragment = new UsageAnalysisFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_AUTOPAY))) {
                    fragment = new ManageAutoPayFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_RATE_PLANS))) {
                    fragment = new ManageRatePlanFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_FEATURES))) {
                    // No fragment is set here. An ActivationID of length 0 or 1 is treated as
                    // absent and goes to WirelessLines.
                    if (Info.getPreferenceItem(act, "ActivationID", "").length() > 1) {
                        GetCellularInfo();
                    } else {
                        WirelessLines();
                    }
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_USAGE_HISTORY))) {
                    fragment = new UsageHistoryFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PAYMENT_HISTORY))) {
                    fragment = new WirelessPaymentHistoryFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.main_reminders))) {
                    fragment = new ReminderFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT)) && navDrawerItemsMain.get(position).getCategoryName().equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                    fragment = new AllWirelessLinesFragment();
                }
                setBackground(2);

            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_CRYPTO))) {
                // Set again after the reset at the top, so only crypto navigation leaves these
                // flags true.
                Info.isFirstTime = true;
                Info.isMetalFirstTime = true;
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CRYPTO)
                        .toUpperCase())
                        || fragmentTitle
                        .equals(getString(R.string.CRYPTO_DIGITAL_ASSETS)
                                .toUpperCase())
                        || fragmentTitle
                        .equals(getString(R.string.BUY_SELL_GOLD_SILVER)
                                .toUpperCase())
                        || fragmentTitle
                        .equals(getString(R.string.IDS_STOCK_MARKET_EQUITIES)
                                .toUpperCase())) {

                    // Also set when the title is the plain IDS_CRYPTO entry. That entry creates no
                    // fragment, so the flag changes but no screen is replaced.
                    Info.cameFromNavigation = true;
                    if (fragmentTitle
                            .equals(getString(R.string.CRYPTO_DIGITAL_ASSETS)
                                    .toUpperCase())) {
                        fragment = new CryptoPortfolioFragment();
                    }
                    if (fragmentTitle
                            .equals(getString(R.string.BUY_SELL_GOLD_SILVER)
                                    .toUpperCase())) {
                        // Gold/silver and digital assets share CryptoPortfolioFragment.
                        // showBuySell is the only difference, and it is set only here.
                        Info.showBuySell = true;
                        fragment = new CryptoPortfolioFragment();
                    }
                    if (fragmentTitle
                            .equals(getString(R.string.IDS_STOCK_MARKET_EQUITIES)
                                    .toUpperCase())) {
                        fragment = new EquitySetPortfolioFragmentWV();
                    }
                }
                setBackground(4);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_MY_HEALTH))) {

                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ENROLL).toUpperCase())) {
                    fragment = new MyHealthPlanServiceFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MYHEALTH_DASHBOARD).toUpperCase())) {
                    fragment = new MyHealthDashBoardWebviewFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PLAN_DETAILS).toUpperCase())) {
                    fragment = new MyHealthPlanDetailsFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_DEPENDANTS).toUpperCase())) {
                    fragment = new ManageDependantFragment();
                }
                setBackground(6);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase())) {
                    fragment = new SettingsFragment_New();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_NEXT_STEPS))) {
                    fragment = new NextStepsFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_USER_GUIDE))) {
                    fragment = new UserGuideFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_TROUBLE_TICKET_CAPS))) {
                    fragment = new CreateTroubleTicketDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS))) {
                    fragment = new VerifyMicroDepositFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_LINKS_CAP))) {
                    fragment = new LinksFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_PIN_MANAGEMENT_CAPS))) {
                    fragment = new WalletChangePinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REFER_A_FRIEND))) {
                    fragment = new ReferAFriendFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_LANGUAGES_CAP))) {
                    fragment = new LanguagesFragmentNew();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ABOUT_CAP))) {
                    fragment = new AboutFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_ACCOUNT_INFO))) {
                    fragment = new Wireless_Account_Info();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_LEGAL))) {
                    fragment = new Fragment_Legal();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CHANGE_PASSWORD_CAPS))) {
                    fragment = new ChangePasswordFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME))) {
                    fragment = new ChangeusernameFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT))) {
                    // Two titles share ManagingWalletNumberFragment. The "SHOWALTERNATE" argument,
                    // "N" here and "Y" below, separates the two views.
                    fragment = new ManagingWalletNumberFragment();
                    Bundle cardExtra = new Bundle();
                    cardExtra.putString("SHOWALTERNATE", "N");
                    fragment.setArguments(cardExtra);

                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ALTERNATE_ID_MANAGEMENT))) {

                    fragment = new ManagingWalletNumberFragment();
                    Bundle cardExtra = new Bundle();
                    cardExtra.putString("SHOWALTERNATE", "Y");
                    fragment.setArguments(cardExtra);

                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER))) {
                    fragment = new UpdateAlternateSecurityNumberFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SET_CURRENCY))) {
                    fragment = new CustomerCurrencyFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MY_ADDRESSES_CAPS))) {
                    fragment = new MyShippingAddressFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SIGN_OUT))) {
                    // Sign out passes 0 and unlink account passes 1 to the same alert. Neither
                    // sets a fragment.
                    showLogOutAlert(0);
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CLOSEACCOUNT_CAPS))) {
                    showCloseAccountAlert();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_UNLINK_ACCOUNT))) {
                    showLogOutAlert(1);
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_Add_ProfilePic))) {
                    fragment = new AddProfileFragmet();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME))) {
                    fragment = new NickNameFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_NOTIFICATION))) {
                    fragment = new MNewCommunication();
                }

                setBackground(5);
            } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB)
                    .toUpperCase())) {
                fragment = new SettingsFragment_New();
            }
        }

        // Menu-level handling runs after the routing above, so at level 2 it can replace a
        // fragment chosen there. Position 0 is always the back row at this level.
        if (navMenu == 2) {
            if (position == 0) {
                navMenu = 1;
                navDrawerItemsList = navDrawerItemsMain;
                navAdapter = new NavDrawerListAdapter(this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);
            } else if (navDrawerItemsList.get(position).getSubList() != null && navDrawerItemsList.get(position).getSubList().size() > 0) {
                navMenu = 3;
                navDrawerItemsList = navDrawerItemsList.get(position).getSubList();
                navAdapter = new NavDrawerListAdapter(this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);
            } else {
                // A leaf's category id is passed as the "link" argument to BrowserLinkFragment,
                // and the background follows the open submenu code. A code other than MW, DC or WA
                // leaves the background unchanged.
                String link = navDrawerItemsList.get(position).getCategoryId();
                Bundle bundle = new Bundle();
                fragment = new BrowserLinkFragment();
                bundle.putString("link", link);
                fragment.setArguments(bundle);
                if (menuName.equalsIgnoreCase("MW")) {
                    setBackground(0);
                } else if (menuName.equalsIgnoreCase("DC")) {
                    setBackground(1);
                } else if (menuName.equalsIgnoreCase("WA")) {
                    setBackground(2);
                }
            }
        } else if (navMenu == 3) {
            // At level 3, only position 0 is handled here: it rebuilds the level-2 list through
            // getSubmenuList. Any other position keeps the fragment chosen by the routing above.
            if (position == 0) {
                navMenu = 2;
                navDrawerItemsList = getSubmenuList();
                navAdapter = new NavDrawerListAdapter(this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);
            }
        }

        // A one-shot flag that overrides any fragment chosen above. It is cleared here, so it
        // takes effect on one navigation only.
        if (AppData.ShowPendingScreen) {
            fragment = new PendingPaymentsFragment_new();
            AppData.ShowPendingScreen = false;
            setBackground(7);//pending payment set background
        }

        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The simple class name serves as both the fragment tag and the back-stack entry name.
            // Lookups or pops by name must use that same string.
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            Log.e("Fragment Name : ", fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
            // update selected item, then close the drawer
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            mDrawerLayout.closeDrawer(mDrawerList);
            mDrawerList.smoothScrollToPosition(0);
        } else {
            // Also reached on purpose for entries that only show an alert, call a helper or change
            // menu level, not only when a fragment could not be created.
            Log.e(TAG, "Error in creating fragment");
        }
    }

}
