package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.DebitCards;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.companion.MainCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.PayrollFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.ThirdPartySuppliersFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.USBankAccountFragment;
import com.brimevik.view.fragments.debitcard.sendmoney.InformationalScreenFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.loadmoney.Fragment_Personal_Loan_Processing;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment_New;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;

/**
 * Debit-card hub. Its tabs switch between the virtual, physical and companion card, and grid
 * selections open sub-screens in frame_container. Much of the selection state lives in static Info
 * fields shared with other screens.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {
    public static String DEBIT_SCREEN = "debit_screen" ;
    Activity activity;
    FragmentMainDebitCardNewBinding binding;
    public MenuScreen currentScreen;
    private boolean isPhysicalCard = false;
    String cardType = "";
    String checkDisableClickListner = "";
    ArrayList<String> webURLs = new ArrayList<>();
    /**
     * One Bundle is shared by every menu action and is not cleared in this class. Keys put for an
     * earlier selection, such as CARDTYPE, are still present when later fragments get their
     * arguments.
     */
    Bundle bundle = new Bundle();

    /**
     * These ordinals are compared in getItem. IDS_FROM_PAYROLL_CAPS is 1 and
     * IDS_FROM_MOBILE_WALLET is 5, so append new items rather than insert them.
     */
    private enum LoadMoneyMenuItems {
        DEFAULT, IDS_FROM_PAYROLL_CAPS, IDS_THIRD_PARTY_SUPPLIERS_CAPS, IDS_US_BANK_ACCOUNT_CAPS, PERSONAL_LOAN_PROCESSING, IDS_FROM_MOBILE_WALLET
    }

    /**
     * The same ordinal rule applies here. IDS_TO_MOBILE_WALLET_CAPS is 1 and IDS_PAYPAL_VENMO_CAPS
     * is 6.
     */
    private enum SendMoneyMenuItems {
        DEFAULT, IDS_TO_MOBILE_WALLET_CAPS, IDS_Bill_PAYMENTS_ECOMMERCE_CAPS, IDS_APPLE_PAY_CAPS, IDS_ANDROID_PAY_CAPS, IDS_SAMSUNG_PAY_CAPS, IDS_PAYPAL_VENMO_CAPS
    }

    /**
     * DEFAULT sits at ordinal 0, so real screens start at 1: DEBITCARD is 1, SENDMONEY 3 and
     * LOADMONEY 4. Add new constants at the end to keep those numbers.
     */
    private enum MenuScreen {
        DEFAULT, DEBITCARD, COMPANIONCARD, SENDMONEY, LOADMONEY, SENDMONEYCLICK
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_virtical:
                Info.physicalCashLoad="0"; // Virtual

                // With exactly two URLs the virtual card is the second pager page. With any other
                // count it falls back to page 0. The physical tab always shows page 0.
                if(webURLs.size()==2){
                    binding.lineChartViewPager.setCurrentItem(1);
                }else{
                    binding.lineChartViewPager.setCurrentItem(0);
                }

                // Only an "ACTIVATED" status, ignoring case, hides the order prompt.
                // Info.virtualCardStatus must not be null here.
                if(Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")){
                    orderDebitCardGone("V");
                }else {
                    orderDebitCardVisible("V");
                }

                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");


                // Only when neither sub-menu flag is "1" are both normalized to "0" and the screen
                // reset. A flag that is set keeps the current send or load menu.
                if (!Info.sendMoneyPageValue.equalsIgnoreCase("1") && !Info.loadMoneyPageValue.equalsIgnoreCase("1")) {
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                    currentScreen = MenuScreen.DEBITCARD;
                }
                DebitCards("V");
                 cardType = "V";
                isPhysicalCard = false;

                // tabcheck is "1" for virtual, "2" for physical and "3" for companion.
                // physicalCashLoad is "1" only on the physical tab.
                Info.tabcheck = "1";
                Info.cardTypeAlias = cardType;
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));


                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                // The check is repeated after DebitCards("V"). The debit-card grid is rebuilt only
                // when both flags are still clear.
                if (!Info.sendMoneyPageValue.equalsIgnoreCase("1") && !Info.loadMoneyPageValue.equalsIgnoreCase("1")) {
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                    makeDebitCardOptionsListItems();
                }
                dynamicColorChanges();
                break;
            case R.id.btn_physical:
                Info.physicalCashLoad="1"; // Physical

                binding.lineChartViewPager.setCurrentItem(0);

                // The order prompt is hidden only when the link is enabled and the card is
                // activated. If either is missing, the prompt is shown.
                if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    orderDebitCardGone("P");
                } else {
                    orderDebitCardVisible("P");
                }

                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");


                // Unlike the virtual tab, the physical tab maps a set flag to the matching screen
                // explicitly.
                if (Info.sendMoneyPageValue.equalsIgnoreCase("1"))
                    currentScreen = MenuScreen.SENDMONEY;
                else if (Info.loadMoneyPageValue.equalsIgnoreCase("1"))
                    currentScreen = MenuScreen.LOADMONEY;
                else {
                    currentScreen = MenuScreen.DEBITCARD;
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                }
                DebitCards("P");
                 cardType = "P";
                isPhysicalCard = true;

                Info.tabcheck = "2";
                Info.cardTypeAlias = cardType;
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));


                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnPhysical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                if (!Info.sendMoneyPageValue.equalsIgnoreCase("1") && !Info.loadMoneyPageValue.equalsIgnoreCase("1")) {
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                    makeDebitCardOptionsListItems();
                }
                dynamicColorChanges();
                break;
            // The companion tab leaves cardType untouched, so it keeps the last virtual or
            // physical value.
            case R.id.btn_companion:
                Info.physicalCashLoad="0"; // Companion
                Info.tabcheck = "3";

                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnCompanion.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                // Only a cardType equal to "new", ignoring case, opens the new companion flow.
                // Every other value, including the initial empty string, opens
                // MainCompanionCardFragment without arguments.
                if(cardType.equalsIgnoreCase("new")) {
                    Info.mobileWalletOnly = false;
                    Fragment fragment = new MainNewCompanionCardFragment();
                    // This local Bundle shadows the shared field, so the companion arguments do
                    // not end up in later menu actions.
                    Bundle bundle = new Bundle();
                    bundle.putString("CARDTYPE", "C");
                    fragment.setArguments(bundle);
                    // The host activity must be a FragmentActivity, or this cast fails.
                    FragmentTransaction transaction = (((FragmentActivity) activity).getSupportFragmentManager()).beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }
                else
                {
                    MainCompanionCardFragment fragment = new MainCompanionCardFragment();
                    FragmentTransaction transaction = (((FragmentActivity) activity).getSupportFragmentManager()).beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }


                break;
        }
    }

    private void setGridMenu(MenuScreen selectedScreen) {
        switch (selectedScreen) {
            case DEBITCARD:
                makeDebitCardOptionsListItems();
                break;
            case SENDMONEY:
                makeSendMoneyOptionsListItems();
                break;
            case LOADMONEY:
                makeLoadMoneyOptionsListItems();
                break;
        }
        // The DEBIT_SCREEN preference is cleared even for screens that build no grid, such as
        // DEFAULT or COMPANIONCARD.
        Info.setPreferenceItem(getContext(),DEBIT_SCREEN, "");
    }

    @Override
    public <T> void getItem(T item) {
        // When this flag is "1", every grid selection is ignored.
        if (checkDisableClickListner.equalsIgnoreCase("1")) {
            // clicks are disabled
        } else {
            if (item instanceof VirtualMenuItem) {
                VirtualMenuItem selectedItem = (VirtualMenuItem) item;
                // Screens and menu entries are matched by enum ordinal, not by name, so the
                // integers stored in each VirtualMenuItem must come from these same enums.
                // Inserting or reordering a constant silently reroutes every later entry.
                if (selectedItem.getCurrentScreen() == (MenuScreen.DEBITCARD.ordinal())) {


                    if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal())) {
                        menuActon(new ViewTransactionFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_MAKE_ILD_CALLS.ordinal())) {
                        bundle.putString("CARDTYPE", cardType);
                        menuActon(new MakeILDCallsFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_DIRECT_DEPOSIT_INFO.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO_SMALL));

                        menuActon(new PayrollFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_REPORT_CARD_LOST_CAPS.ordinal())) {
                        menuActon(new CardStolenFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_CHANGE_MWALLET_PIN_CAPS.ordinal())) {
                        bundle.putString("CARDTYPE", cardType);

                        menuActon(new DebitChangePinFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal())) {
                        // Load money and move money do not navigate. They switch the grid in place
                        // and remember the screen for later menu actions.
                        currentScreen = MenuScreen.LOADMONEY;
                        bundle.putString("CARDTYPE", cardType);

                        setGridMenu(MenuScreen.LOADMONEY);
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_MOVE_MONEY_CAPS.ordinal())) {
                        currentScreen = MenuScreen.SENDMONEY;
                        bundle.putString("CARDTYPE", cardType);

                        setGridMenu(MenuScreen.SENDMONEY);
                    }  else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_VIRTUAL_DEBIT_CARD.ordinal())) {
                        menuActon(new VirtualDebitCardFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal())) {
                        menuActon(new NewOrderCardFragment());

                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal())) {
                        bundle.putString("CARDTYPE", cardType);
                        Info.cardTypeAlias = cardType;
                        menuActon(new DebitCardInfoFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_REMOVE_DEBIT_CARD.ordinal())) {
                        showRemoveCardAlert();
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal())) {
                        Info.mobileWalletOnly = false;
                        bundle.putString("CARDTYPE", "C");
                        menuActon(new MainNewCompanionCardFragment());
                    }
                    else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_ACTIVATE_CARD.ordinal())) {
                            activateCard();
                    }
                    else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_ACCOUNT.ordinal())) {
                        ((MainActivity) getActivity()).setBackground(5);
                        ((MainActivity) getActivity()).setMobileWalletTab("2");
                        menuActon(new SettingsFragment_New());
                    }
                    else {
                        // Debit-card entries with no handler only show their title.
                        Toast.makeText(getContext(), selectedItem.getTitle(), Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedItem.getCurrentScreen() == (MenuScreen.SENDMONEY.ordinal())) {

                    if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal())) {
                        menuActon(new MoveMoneyToMobileWalletFragment());
                        // The flag is raised after navigating. When the user comes back and taps
                        // the virtual or physical tab, the send-money grid then stays instead of
                        // the debit-card grid being rebuilt.
                        Info.sendMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS));
                        menuActon(new InformationalScreenFragment());
                        Info.sendMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_APPLE_PAY_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_APPLE_PAY_CAPS));
                        menuActon(new InformationalScreenFragment());
                        Info.sendMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_ANDROID_PAY_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_ANDROID_PAY_CAPS));
                        menuActon(new InformationalScreenFragment());
                        Info.sendMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS));
                        menuActon(new InformationalScreenFragment());
                        Info.sendMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS));
                        menuActon(new InformationalScreenFragment());
                        Info.sendMoneyPageValue = "1";
                    }

                } else if (selectedItem.getCurrentScreen() == (MenuScreen.LOADMONEY.ordinal())) {

                    if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_FROM_PAYROLL_CAPS));
                        menuActon(new PayrollFragment());
                        // Raising the load-money flag stops the tab handlers from resetting the
                        // screen to DEBITCARD on return.
                        Info.loadMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS));
                        bundle.putString("CARDTYPE", cardType);

                        menuActon(new ThirdPartySuppliersFragment());
                        Info.loadMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal())) {
                        bundle.putString("CardType", cardType);
                        if (cardType.equalsIgnoreCase("V")) {

                            // The VISA titles are used when the supplier id is "4" or the
                            // payroll-portal preference is "true". Missing preferences default to
                            // empty and pick the generic title.
                            if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") || Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true"))
                                bundle.putString("Title", getActivity().getString(R.string.IDS_VIRTUAL_CARD_VISA));
                            else
                                bundle.putString("Title", getActivity().getString(R.string.IDS_VIRTUAL_DEBIT_CARD_SMALL));
                        } else {

                            if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") || Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true"))
                                bundle.putString("Title", getActivity().getString(R.string.IDS_PHYSICAL_CARD_VISA));
                            else
                                bundle.putString("Title", getActivity().getString(R.string.IDS_PHISICAL_DEBIT_CARD));
                        }
                        menuActon(new MoveMoneyDebitCardFragment_New());
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_US_BANK_ACCOUNT_CAPS.
                            ordinal())) {
                        bundle.putString("CARDTYPE", cardType);
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_US_BANK_ACCOUNT_CAPS));
                        menuActon(new USBankAccountFragment());
                        Info.loadMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.PERSONAL_LOAN_PROCESSING.ordinal())) {
                        menuActon(new Fragment_Personal_Loan_Processing());
                        Info.loadMoneyPageValue = "1";
                    }

                }
            }
        }
    }

    private void menuActon(Fragment fragment) {

        if (fragment == null) {
            return;
        }else {

            // Records the current screen under its own name as both key and value, e.g.
            // "LOADMONEY" -> "LOADMONEY". A null fragment returns before this write.
            Info.setPreferenceItem(getContext(), String.valueOf(currentScreen), String.valueOf(currentScreen));

            // The shared bundle is handed over as is, so every fragment opened from here receives
            // the same instance and all keys gathered so far.
            if (bundle != null)
                fragment.setArguments(bundle);

            FragmentManager fragmentManager;
            FragmentTransaction fragmentTransaction;
            fragmentManager = getActivity().getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // The tag and the back-stack entry both use the simple class name. Opening the same
            // fragment type twice adds two entries with the same name.
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events reach this fragment only while it is
        // started. greenrobot EventBus throws if the same subscriber registers twice, so keep the
        // pair symmetric.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
