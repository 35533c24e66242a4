package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.adapter.MainDebitCardAdapter_New;
import java.util.ArrayList;

/*
 * Debit card screen; builds the debit card options, send money and load money
 * menu lists shown to the user.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    FragmentMainDebitCardNewBinding binding;
    Activity activity;
    MainDebitCardAdapter_New mainDebitCardAdapter_new;
    /**
     * Defaults to false, so the builders produce the virtual card lists unless this is set first.
     */
    private boolean isPhysicalCard = false;

    /**
     * One list is shared by all three builders. Each clears it before adding items, and the
     * adapter always receives this same instance.
     */
    ArrayList<VirtualMenuItem> headings = new ArrayList<>();

    /**
     * The ordinal of each constant is stored in every menu item as its id, so inserting or
     * reordering constants changes the ids that load money items carry. DEFAULT takes ordinal 0,
     * so real entries start at 1.
     */
    private enum LoadMoneyMenuItems{
        DEFAULT,
        IDS_FROM_PAYROLL_CAPS,
        IDS_THIRD_PARTY_SUPPLIERS_CAPS,
        IDS_US_BANK_ACCOUNT_CAPS,
        PERSONAL_LOAN_PROCESSING,
        IDS_FROM_MOBILE_WALLET
    }

    /**
     * Must be set before any list builder runs, because every item stores currentScreen.ordinal()
     * and a null value throws.
     */
    public MenuScreen currentScreen;
    /**
     * Same rule as LoadMoneyMenuItems: ordinals are the item ids, and DEFAULT holds 0 so that
     * IDS_TO_MOBILE_WALLET_CAPS is 1.
     */
    private enum SendMoneyMenuItems {
        DEFAULT,
        IDS_TO_MOBILE_WALLET_CAPS,
        IDS_Bill_PAYMENTS_ECOMMERCE_CAPS,
        IDS_APPLE_PAY_CAPS,
        IDS_ANDROID_PAY_CAPS,
        IDS_SAMSUNG_PAY_CAPS,
        IDS_PAYPAL_VENMO_CAPS
    }

    /**
     * Rebuilds the card options list from scratch on every call, and in every branch IDS_ACCOUNT
     * is the last item added. It requires binding, activity, the adapter and currentScreen to be
     * set, and the fragment to be attached so getActivity() is non-null.
     */
    public void makeDebitCardOptionsListItems() {

        headings.clear();
        // Taken only for a physical card whose status is neither STAGED nor ACTIVATED and whose
        // user is not a companion card user. The status must be non-null here, because
        // equalsIgnoreCase is called on it.
        if (isPhysicalCard && (!Info.physicalCardStatus.equalsIgnoreCase("STAGED") && !Info.isCompanionCardUser) && !Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
            // The preference default is "", so a missing isInternationalCustomer key fails this
            // check and hides the item. Only a stored "false" shows it.
            if(Info.canOrderCards && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")){
                // When supplier id is "4" or payroll portal mode is on, the same item id is kept
                // but the _VISA label is used.
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                }
                else{
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS_VISA).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                }
            }

            if(Info.showCompanionCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")){
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMAPNION_CARD).toUpperCase(), R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
                }else{
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMPANION_CARD_VISA).toUpperCase(), R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
                }
            }

            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    if (!Info.isCompanionCardUser){
                        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                    } else {
                        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PREPAID_DEBITCARD_TITLE_INFO).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                    }
                } else {
                    if (!Info.isCompanionCardUser){
                        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS_VISA).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                    } else {
                        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_VISA_CARD_TITLE_INFO).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                    }
                }
            }

            if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.switchSuspend.setVisibility(View.VISIBLE);
                binding.tvSuspend.setVisibility(View.VISIBLE);
            } else {
                binding.switchSuspend.setVisibility(View.GONE);
                binding.tvSuspend.setVisibility(View.GONE);
            }
            // Uses equals rather than equalsIgnoreCase, so only the exact upper case
            // "PENDING_ACTIVATION" adds the activate item.
            if (isPhysicalCard && Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACTIVATE_CARD).toUpperCase(), R.drawable.activatecard, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACTIVATE_CARD.ordinal()));
            }
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
        } else {
            // Companion users whose card awaits activation get a short list: activate, shown only
            // when isActivePhysicalCard is also true, followed by account.
            if (Info.isCompanionCardUser && Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {
                if (isPhysicalCard && Info.physicalCardStatus.equals("PENDING_ACTIVATION") && Info.isActivePhysicalCard ) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACTIVATE_CARD).toUpperCase(), R.drawable.activatecard, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACTIVATE_CARD.ordinal()));
                }
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
            } else {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(), R.drawable.blue_transation_history_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));
                // Load money is offered for every supplier except "4".
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH).toUpperCase(), R.drawable.blue_load_money_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()));
                }

                // The default is "True", so the move money item appears when the preference was
                // never stored.
                if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS).toUpperCase(), R.drawable.blue_sendmoney_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()));
                }

                // The virtual card info item appears only for the virtual card list, and it
                // defaults to shown when VIRTUAL_ENABLED is absent.
                if (!isPhysicalCard && Info.getPreferenceItem(activity, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_VIRTUAL_CARD_INFO).toUpperCase(), R.drawable.blue_virtualcard_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_VIRTUAL_DEBIT_CARD.ordinal()));
                }

                if (isPhysicalCard) {
                    // COMPANION_ENABLED defaults to "False", so ordering a companion card stays
                    // hidden unless the flag is stored as true.
                    if(Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && (Info.canOrderCards && Info.getPreferenceItem(activity, "COMPANION_ENABLED", "False").equalsIgnoreCase("True"))) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                        } else {
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS_VISA).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                        }
                    }

                    if(Info.showCompanionCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")){
                        if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMAPNION_CARD).toUpperCase(), R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
                        }else{
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMPANION_CARD_VISA).toUpperCase(), R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
                        }
                    }
                }

                // Direct deposit is hidden for supplier "4", and also for companion users viewing
                // a physical card.
                if ((!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && (!isPhysicalCard || !Info.isCompanionCardUser))) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DIRECT_DEPOSIT_INFO).toUpperCase(), R.drawable.blue_direct_deposit_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DIRECT_DEPOSIT_INFO.ordinal()));
                }

                // All four label variants share the IDS_DEBT_CARD_TITLE_INFO_CAPS id, so a
                // selection gives the same id whichever label is shown.
                if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        if (!Info.isCompanionCardUser){
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                        } else {
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PREPAID_DEBITCARD_TITLE_INFO).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                        }
                    } else {
                        if (!Info.isCompanionCardUser){
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS_VISA).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                        } else {
                            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_VISA_CARD_TITLE_INFO).toUpperCase(), R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
                        }
                    }
                }

                // PIN change and lost card reporting apply only to the physical card list.
                if (isPhysicalCard) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS).toUpperCase(), R.drawable.blue_changepin_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CHANGE_MWALLET_PIN_CAPS.ordinal()));
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_REPORT_CARD_LOST_CAPS).toUpperCase(), R.drawable.blue_report_card_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_REPORT_CARD_LOST_CAPS.ordinal()));
                }
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
            }
        }
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /**
     * Only the mobile wallet entry is conditional, and like other MoveFundToWallet checks it
     * defaults to shown. The remaining entries are always added in enum order.
     */
    private void makeSendMoneyOptionsListItems() {
        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_SEND_MONEY_CAPS));

        // The if has no braces, so only the next add depends on it.
        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True"))
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TO_MOBILE_WALLET_CAPS).toUpperCase(), R.drawable.blue_mw_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS).toUpperCase(), R.drawable.blue_billpay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_APPLE_PAY_CAPS).toUpperCase(), R.drawable.blue_applepay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_APPLE_PAY_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ANDROID_PAY_CAPS).toUpperCase(), R.drawable.blue_gpay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_SAMSUNG_PAY_CAPS).toUpperCase(), R.drawable.blue_samsung_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PAYPAL_VENMO_CAPS).toUpperCase(), R.drawable.blue_paypal_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()));
        mainDebitCardAdapter_new.refreshList(headings);

    }

    /**
     * A companion user on a physical card gets only the mobile wallet source. Everyone else gets
     * payroll, bank account and mobile wallet, plus the optional entries below.
     */
    private void makeLoadMoneyOptionsListItems() {
        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH));

        if (isPhysicalCard && Info.isCompanionCardUser) {
            // The mobile wallet, third party and personal loan labels are not upper cased, unlike
            // the other entries.
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_MOBILE_WALLET), R.drawable.from_mobile_wallet, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal()));
        } else {
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_PAYROLL_CAPS).toUpperCase(), R.drawable.blue_payroll_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal()));
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_US_BANK_ACCOUNT_CAPS).toUpperCase(), R.drawable.blus_usbank_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_US_BANK_ACCOUNT_CAPS.ordinal()));
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_MOBILE_WALLET), R.drawable.from_mobile_wallet, currentScreen.ordinal(),LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal()));

            // Third party suppliers are shown only when physicalCashLoad is exactly "1" (case is
            // ignored). A null value would throw here.
            if (Info.physicalCashLoad.equalsIgnoreCase("1")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS), R.drawable.blue_thirdparty_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal()));
            }

            // Personal loan processing defaults to hidden, because a missing key yields "".
            if (Info.getPreferenceItem(activity, "enablePersonalLoanProcessing", "").equalsIgnoreCase("true")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PERSONAL_LOAN_PROCESSING), R.drawable.personal_loan_processing, currentScreen.ordinal(), LoadMoneyMenuItems.PERSONAL_LOAN_PROCESSING.ordinal()));
            }
        }
        mainDebitCardAdapter_new.refreshList(headings);
    }

}
