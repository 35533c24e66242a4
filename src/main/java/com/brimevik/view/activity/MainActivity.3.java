package com.brimevik.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.ListMenuItem;
import com.brimevik.view.adapters.NavDrawerListAdapter;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Hosts the navigation drawer and the fragment area. It also receives view clicks and Google API
 * client connection callbacks.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Passed unchanged to the drawer adapter on each rebuild.
     */
    private int navMenu = 1;
    private ArrayList<ListMenuItem> navDrawerItemsMain;
    private NavDrawerListAdapter navAdapter;
    private ArrayList<ListMenuItem> navDrawerItemsList;
    private ListView mDrawerList;

    /**
     * Static so other classes can read the current activity and section flags. mWallet, dCard and
     * wAccount select which drawer sections makeLeftMenuList builds.
     */
    public static MainActivity instanse;
    public static boolean mWallet = false;
    public static boolean dCard = false;
    public static boolean wAccount = false;
    /**
     * Static and private. Only the value 1 selects the single-link debit card menu.
     */
    private static int availableCardLinkCount = 0;

    private Activity act;


    // Builds the navigation drawer's menu list from the stored account preferences
    // and opens the dashboard fragment on first display.
    private void makeLeftMenuList() {
        // A fresh list on every call means a rebuild replaces the previous menu rather than
        // appending duplicates.
        navDrawerItemsMain = new ArrayList<ListMenuItem>();
        // The third argument is true only for the first entry of each section. The last argument
        // names the section every entry belongs to, so entries of one section must be added in
        // sequence after their header.
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DASH_BOARD).toUpperCase()
                , R.drawable.home_white_dashboard, true, getString(R.string.IDS_DASH_BOARD)));
//*****************************************************************FOR MOBILE WALLET****************************************************************
        if (mWallet) {

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MOBILE_WALLET_CAPS)
                    .toUpperCase(), R.drawable.menu_icon_wallet, true, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TRANSACTION_HISTORY)
                    .toUpperCase(), R.drawable.history, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // Only an explicit "false" passes equalsIgnoreCase("false"). An empty value fails, so
            // an unset enableAsPayrollPortal hides this entry, unlike the
            // !equalsIgnoreCase("true") checks in the debit card section, where an empty value
            // counts as not payroll.
            if (Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false") &&
                    Info.getPreferenceItem(act, "showLoadMoney", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(
                        getString(R.string.IDS_LOADMONEY_ONETOUCH).toUpperCase(),
                        R.drawable.load_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            navDrawerItemsMain.add(new ListMenuItem(
                    getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // A non-empty custom pendingPaymentLabel replaces the default caption. An empty value
            // falls back to the built-in string.
            if (!Info.getPreferenceItem(act, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
                navDrawerItemsMain.add(new ListMenuItem(
                        Info.getPreferenceItem(act, "pendingPaymentLabel", "").toUpperCase(),
                        R.drawable.pending_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            } else {
                navDrawerItemsMain.add(new ListMenuItem(
                        getString(R.string.IDS_PENDING_PAYMENT_CAPS), R.drawable.pending_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }


            navDrawerItemsMain.add(new ListMenuItem(
                    getString(R.string.IDS_REQUEST_FUNDS_CAPS), R.drawable.request_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // Grouping follows Java precedence, where && binds tighter than ||. The middle clause
            // reads as (domestic customer and bank load/offload not hidden) or (both credit-card
            // load flags "true" and card load not hidden). Either one must hold, and payroll mode
            // must be an explicit "false", for the linked-accounts entry to appear.
            if (((!Info.getPreferenceItem(act, "hideCreditCardLoadCustomer", "").equalsIgnoreCase("true")
                    || !Info.getPreferenceItem(act, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))) &&
                    (Info.getPreferenceItem(act, "isInternationalCustomer", "").equalsIgnoreCase("false") &&
                            Info.getPreferenceItem(act, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false") ||
                            (Info.getPreferenceItem(act, "AllowCCLoad", "").equalsIgnoreCase("true") &&
                                    Info.getPreferenceItem(act, "allowCreditCardLoad", "").equalsIgnoreCase("true") &&
                                    Info.getPreferenceItem(act, "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false"))) &&
                    Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                // Locale.ROOT keeps the casing independent of the device locale. The plain
                // toUpperCase() calls elsewhere follow the default locale.
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS).toUpperCase(Locale.ROOT),
                        R.drawable.icon_manage_account, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS),
                    R.drawable.icon_schedule, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME).toUpperCase(Locale.ROOT),
                    R.drawable.icon_contact, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // The first matching branch wins. Both ATM flags outside payroll mode give the
            // combined entry. Cash-out in payroll mode gives the transactions entry. Cash-in alone
            // outside payroll mode gives the cash-in entry. Cash-out alone outside payroll mode
            // adds nothing.
            if (Info.getPreferenceItem(act, "enableATMCashOut", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(act, "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ATM_CASH_IN_OUT_HEADER).toUpperCase(),
                        R.drawable.atm_transactions_black, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            } else if (Info.getPreferenceItem(act, "enableATMCashOut", "").equalsIgnoreCase("true") &&
                    Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ATM_TRANSACTIONS).toUpperCase(),
                        R.drawable.atm_transactions_black, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            } else if (Info.getPreferenceItem(act, "enableATMCashIn", "").equalsIgnoreCase("true") &&
                    Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ATM_TRANSACTION_CASH_IN).toUpperCase(),
                        R.drawable.atm_transactions_black, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            // The donate entry appears only when enableDonateModule is "true", ignoring case.
            if (Info.getPreferenceItem(act, "enableDonateModule", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CHARITY_DONATE).toUpperCase(), R.drawable.charity_donate, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            // Only an explicit "false" shows the calling entry. An empty value hides it.
            if (Info.getPreferenceItem(act, "hideIld", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MAKE_ILD_CALLS).toUpperCase(),
                        R.drawable.blue_idl_d, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NOTIFICATION), R.drawable.notification, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase()
                    , R.drawable.account_dark_mw, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
        }


//********************************************************FOR DEBIT CARD**********************************//

        if (dCard) {
            /*---List of Menu for Debit Card :---*/

            if (availableCardLinkCount == 1) {
                /*-- Only one card link available --*/
                if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                        && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                } else {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VISA_VISA).toUpperCase(Locale.ROOT), R.drawable.menu_icon_debit, true, getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD_VISA)));

                }
                // Unlike most lookups here, the default is "True", so the virtual card entry is
                // shown unless VIRTUAL_ENABLED holds some other value.
                if (Info.showVirtualCardLink && Info.getPreferenceItem(act, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIRTUAL_DEBIT_CARD), R.drawable.vitualdebitcard,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }

                // The transactional card entries are only offered once the virtual card status is
                // exactly "ACTIVATED". equals is case-sensitive here.
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
                    /* View Transactions */
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIEW_TRANSACTIONS), R.drawable.icon_view_transactions,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    /*Load Money */

                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_funds,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    // MoveFundToWallet defaults to "True", so the move-money entry shows unless
                    // the key holds another value.
                    if (Info.getPreferenceItem(act, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
                        /*Move Money to Mobile Wallet*/
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money,
                                false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    }

                    /*Change Mobile Wallet Pin*/
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS), R.drawable.icon_change_pin,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    /*Report Card Lost*/
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_REPORT_CARD_LOST_CAPS), R.drawable.icon_card_stolen
                            , false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_DIRECT_DEPOSIT_INFO), R.drawable.icon_direct_deposit,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }

                // COMPANION_ENABLED defaults to "False", so ordering a companion card needs the
                // key set to "True" as well as canOrderCards and a non-international customer.
                if (Info.canOrderCards && Info.getPreferenceItem(act, "COMPANION_ENABLED", "False").equalsIgnoreCase("True") &&
                        Info.getPreferenceItem(act, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                            && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_CARD_CAMPION_CAPS), R.drawable.order_companion_card,
                                false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    } else {
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_CARD_CAMPION_CAPS_VISA), R.drawable.order_companion_card,
                                false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    }
                }

                // The card information entry needs an activated virtual card and a
                // non-international customer.
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED") &&
                        Info.getPreferenceItem(act, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    /*Show Debit card Information*/
                    if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                            && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS).toUpperCase(Locale.ROOT), R.drawable.icon_debit_card_info,
                                false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    } else {
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_VISA).toUpperCase(Locale.ROOT), R.drawable.icon_debit_card_info,
                                false, getString(R.string.IDS_DEBIT_CARD_CAPS_VISA)));
                    }
                }
            } else { /*-- More than one card link available --*/

                if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                        && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                } else {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VISA_VISA).toUpperCase(Locale.ROOT), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                // The physical card entry stays hidden while its status is "STAGED".
                if (Info.showPhysicalCardLink && !Info.physicalCardStatus.equals("STAGED")) {
                    if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                            && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS), R.drawable.physicaldebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    } else {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS_VISA), R.drawable.physicaldebitcard, false, getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS)));
                    }
                }

                /*-- Virtual card link is not shown for card supplier 5 --*/
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED") &&
                        !Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                            && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VIRTUAL_CARD_CAPS).toUpperCase(Locale.ROOT), R.drawable.vitualdebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    } else {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VIRTUAL_DEBIT_CARD).toUpperCase(Locale.ROOT), R.drawable.vitualdebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    }
                }

                // Companion card links are offered only to non-international customers. An empty
                // isInternationalCustomer value fails this check.
                if (Info.showCompanionCardLink && Info.getPreferenceItem(act, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                            && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_COMAPNION_CARD).toUpperCase(Locale.ROOT), R.drawable.companioncard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    } else {
                        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_COMPANION_CARD_VISA).toUpperCase(Locale.ROOT), R.drawable.companioncard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    }
                }
            }
        }

//****************************FOR WIRELESS ACCOUNT*************************************************//
        if (Info.getPreferenceItem(instanse, "hasWirelessAccount", "").equalsIgnoreCase("true") || wAccount) {
            // This section is built when the stored hasWirelessAccount flag is "true" or the
            // static wAccount flag is set. The lookup uses the static instance as its context
            // rather than act.
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_WIRELESS_CAPS), R.drawable.menu_icon_wireless, true, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_USAGE_ANALYSIS), R.drawable.icon_usage_analysis, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_AUTOPAY), R.drawable.icon_autopay, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_RATE_PLANS), R.drawable.icon_rate_plans, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_FEATURES), R.drawable.icon_manage_features, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_USAGE_HISTORY), R.drawable.icon_usage_history, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PAYMENT_HISTORY).toUpperCase(Locale.ROOT), R.drawable.icon_payment_history, false, getString(R.string.IDS_WIRELESS_CAPS)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.main_reminders), R.drawable.icon_reminder, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_UNSUSPEND_ACCOUNT).toUpperCase(), R.drawable.icon_unsuspend, false, getString(R.string.IDS_WIRELESS_CAPS)));

        }
        // contains("TRUE") after upper-casing matches any value holding "true" in any case, which
        // is looser than the equalsIgnoreCase checks used elsewhere.
        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "").toUpperCase().contains("TRUE")) {
            //******************************FOR CRYPTO MENU ITEM****************************************//
            if (Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")
                    || Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE")
                    || Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
                // The section header appears when any one of the three features is on. Each child
                // entry below is gated separately, and the crypto entry also needs
                // forceCryptoDisable explicitly "false" and cryptoShow equal to "1".
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CRYPTO).toUpperCase()
                        , R.drawable.ic_crypto_white, true, getString(R.string.IDS_CRYPTO)));
            }
            if (Info.getPreferenceItem(act,"forceCryptoDisable","").equalsIgnoreCase("false")
                    && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")
                    && Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
                // Child entries pass 0 for the icon, so they carry no drawable.
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.CRYPTO_DIGITAL_ASSETS).toUpperCase()
                        , 0, false, getString(R.string.IDS_CRYPTO)));
            }
            if (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.BUY_SELL_GOLD_SILVER).toUpperCase()
                        , 0, false, getString(R.string.IDS_CRYPTO)));
            }
            if (Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_STOCK_MARKET_EQUITIES).toUpperCase()
                        , 0, false, getString(R.string.IDS_CRYPTO)));
            }
        }
        //****************************************************FOR MY HEALTH****************************//
        if (Info.getPreferenceItem(instanse, "enableMyHealth", "").toUpperCase().contains("TRUE")) {
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MY_HEALTH).toUpperCase()
                    , R.drawable.ic_my_health_white, true, getString(R.string.IDS_MY_HEALTH)));
            // When enrolled is neither "true" nor "false", only the header is added.
            if (Info.enrolled.equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ENROLL).toUpperCase()
                        , 0, false, getString(R.string.IDS_MY_HEALTH)));
            }
            if (Info.enrolled.equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MYHEALTH_DASHBOARD).toUpperCase()
                        , 0, false, getString(R.string.IDS_MY_HEALTH)));
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PLAN_DETAILS).toUpperCase()
                        , 0, false, getString(R.string.IDS_MY_HEALTH)));
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_DEPENDANTS).toUpperCase()
                        , 0, false, getString(R.string.IDS_MY_HEALTH)));
            }
        }
        //******************************FOR ACCOUNT MENU ITEM***************************************//
        if (Info.getPreferenceItem(Info.activity, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
            // Wireless-only accounts get a reduced account section, without next steps, currency,
            // addresses, PIN management, close account or notification entries.
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase()
                    , R.drawable.icon_settings, true, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TROUBLE_TICKET_CAPS)
                    , R.drawable.icon_trouble_white, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LANGUAGES_CAP)
                    , R.drawable.blue_language, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME).toUpperCase()
                    , R.drawable.change_username_acc, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CHANGE_PASSWORD_CAPS)
                    , R.drawable.blue_change_password, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ABOUT_CAP)
                    , R.drawable.blue_aboutus, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_WIRELESS_ACCOUNT_INFO).toUpperCase()
                    , R.drawable.account_info_wireless, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SIGN_OUT).toUpperCase()
                    , R.drawable.blue_signout, false, getString(R.string.IDS_ACCOUNT_TAB)));

        } else {
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase()
                    , R.drawable.icon_settings, true, getString(R.string.IDS_ACCOUNT_TAB)));


            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NEXT_STEPS)
                    , R.drawable.blue_next_step, false, getString(R.string.IDS_ACCOUNT_TAB)));

            // The user guide entry is shown only when a non-empty guide URL is stored.
            if (!Info.getPreferenceItem(act, "userGuideUrl", "").equalsIgnoreCase("")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_USER_GUIDE).toUpperCase()
                        , R.drawable.blue_userguide, false, getString(R.string.IDS_ACCOUNT_TAB)));
            }


            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TROUBLE_TICKET_CAPS)
                    , R.drawable.icon_trouble_white, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LANGUAGES_CAP)
                    , R.drawable.blue_language, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SET_CURRENCY)
                    , R.drawable.blue_currency, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_Add_ProfilePic).toUpperCase()
                    , R.drawable.addprofile, false, getString(R.string.IDS_ACCOUNT_TAB)));

            String tempMobileNumber = Info.getPreferenceItem(act, "MobileNo", "");

            // An empty or null number adds no wallet-number entries at all.
            if (tempMobileNumber != null && !tempMobileNumber.equalsIgnoreCase("")) {
                // A stored number starting with 999111, or the enableSetResetMobileNotifcation
                // flag set to "true", gets both the wallet-number and alternate-notification
                // entries. Any other number gets only the wallet-number entry, with a different
                // icon.
                if (tempMobileNumber.substring(0, 6).equalsIgnoreCase("999111") ||
                        Info.getPreferenceItem(act, "enableSetResetMobileNotifcation", "").equalsIgnoreCase("true")) {

                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT).toUpperCase()
                            , R.drawable.wallet_number, false, getString(R.string.IDS_ACCOUNT_TAB)));

                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER).toUpperCase()
                            , R.drawable.icon_manage_notification_number, false, getString(R.string.IDS_ACCOUNT_TAB)));
                } else {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT).toUpperCase()
                            , R.drawable.icon_mobile_wallet_number, false, getString(R.string.IDS_ACCOUNT_TAB)));
                }
            }
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME).toUpperCase()
                    , R.drawable.change_username_acc, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CHANGE_PASSWORD_CAPS)
                    , R.drawable.blue_change_password, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MY_ADDRESSES_CAPS)
                    , R.drawable.blue_change_address, false, getString(R.string.IDS_ACCOUNT_TAB)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PIN_MANAGEMENT_CAPS)
                    , R.drawable.icon_change_pin, false, getString(R.string.IDS_ACCOUNT_TAB)));

            //Refer a friend is hidden when the payroll portal is enabled
            if (Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_REFER_A_FRIEND).toUpperCase()
                        , R.drawable.blue_refer_friend, false, getString(R.string.IDS_ACCOUNT_TAB)));
            }

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME).toUpperCase()
                    , R.drawable.nicknames_new, false, getString(R.string.IDS_ACCOUNT_TAB)));
            // The legal entry is added only when legalList is exactly "1".
            if (Info.getPreferenceItem(act, "legalList", "").equalsIgnoreCase("1")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LEGAL).toUpperCase()
                        , R.drawable.nicknames_new, false, getString(R.string.IDS_ACCOUNT_TAB)));
            }

            //Customer other than wireless only user
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NOTIFICATION).toUpperCase()
                    , R.drawable.notification, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ABOUT_CAP)
                    , R.drawable.blue_aboutus, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CLOSEACCOUNT_CAPS).toUpperCase()
                    , R.drawable.blue_close_acc, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SIGN_OUT).toUpperCase()
                    , R.drawable.blue_signout, false, getString(R.string.IDS_ACCOUNT_TAB)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LINKS_CAP)
                    , R.drawable.blue_resource, false, getString(R.string.IDS_ACCOUNT_TAB)));

            // The micro-deposit entry needs the mobile wallet section enabled and either
            // verifyAccount or verifyCreditCard equal to "1".
            if (mWallet && (Info.verifyAccount.equalsIgnoreCase("1") ||
                    Info.verifyCreditCard.equalsIgnoreCase("1"))) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), R.drawable.icon_verify_amount_deposit
                        , false, getString(R.string.IDS_ACCOUNT_TAB)));
            }

        }
        // This is the same list object, not a copy, so a change through either field shows in the
        // other.
        navDrawerItemsList = navDrawerItemsMain;

        navAdapter = new NavDrawerListAdapter(MainActivity.this,
                navDrawerItemsList, navMenu);
        mDrawerList.setAdapter(navAdapter);
        // After a rebuild the drawer is scrolled back to the top, so the dashboard entry is in
        // view.
        mDrawerList.smoothScrollToPosition(0);

        getSharedPreferences("unified_mwallet",
                Activity.MODE_PRIVATE);

        // The dashboard fragment is opened only while dashboardRecall is "0". It is then set to
        // "1", so later rebuilds of the drawer don't replace whatever fragment is showing.
        // Wireless-only accounts get the wireless dashboard instead.
        if (Info.dashboardRecall.equalsIgnoreCase("0")) {
            if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
                initFragment(new Fragment_Dashboard_Wireless());
            } else {
                initFragment(new Fragment_DashBoard());
            }
            Info.dashboardRecall = "1";
        }
    }


}
