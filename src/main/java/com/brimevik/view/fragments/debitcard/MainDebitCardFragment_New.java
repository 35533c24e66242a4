package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.adapter.MainDebitCardAdapter_New;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Debit card home screen. It picks the physical, virtual or companion tab from the arguments, the
 * preferences and the static Info flags, then loads the card data and the menu grid for the chosen
 * card.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    private Dialog d;
    public ImageView[] dots;
    FragmentMainDebitCardNewBinding binding;
    Activity activity;
    private View rootView;
    private boolean isFirstTime = true;
    private boolean isCallFirstTime = true;
    ArrayList<String> webURL = new ArrayList<>();

    /**
     * Preference key holding the saved MenuScreen name. When it is set, initView restores that
     * screen and returns early.
     */
    public static String DEBIT_SCREEN = "debit_screen";
    public static String IS_BACK = "is_back";
    EditText card_Number;
    private boolean isPhysicalCard = false;

    String cardType = "";
    String checkDisableClickListner = "";
    String checkButtonClick = "";
    File virtualFile, physicalFile;
    ArrayList<VirtualMenuItem> headings = new ArrayList<>();
    boolean mPin;

    public Integer dotscount = 0;

    public int cardSelectedPosition = 0;
    public int cardChangedPostion = 0;
    ArrayList<String> webURLs = new ArrayList<>();
    ArrayList<String> array_image = new ArrayList<>();
    ArrayList<String> cardbalance = new ArrayList<>();
    ArrayList<String> cardFontColor = new ArrayList<>();
    ArrayList<String> cardHolderName = new ArrayList<>();
    ArrayList<String> cardTypeName = new ArrayList<>();
    ArrayList<String> cardNumber = new ArrayList<>();

    int index = 0, indexFlag = 0, indexVirtual = 0;

    String positionPage = "";

    MainDebitCardAdapter_New mainDebitCardAdapter_new;

    boolean activatePhysicalCard;
    ImageView img_pin;
    boolean physicalDocumentApproved;
    boolean virtualCardDocumentApproved;
    String serverUrl;
    boolean virtualDocumentWait;
    boolean virtualSoftFailure;
    String virtualSoftFailureId;
    boolean physicalDocumentWait;
    boolean physicalSoftFailure;
    String physicalSoftFailureId;
    boolean physicalDocRejected;
    boolean virtualDocRejected;
    String mobileNumber;
    String customerID;
    String plocId = "211";
    String vlocId = "182";

    DebitcardTokenInfo debitcardTokenInfo;
    DebitcardTokenInfo debitcardTokenInfoPhysical;

    /**
     * Stored by name under DEBIT_SCREEN and read back with valueOf. Renaming a constant makes a
     * saved value fail to restore; the exception is caught and the default tab choice runs
     * instead.
     */
    private enum MenuScreen {
        DEFAULT,
        DEBITCARD,
        COMPANIONCARD,
        SENDMONEY,
        LOADMONEY,
        SENDMONEYCLICK,
    }

    public MenuScreen currentScreen;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = FragmentMainDebitCardNewBinding.inflate(layoutInflater, viewGroup, false);
        // Kept for initView and the click listeners, which use this reference instead of calling
        // getActivity again.
        activity = super.getActivity();

        String debitCardPersonInfo = Info.getPreferenceItem(activity, "CardHolderName", "");
        // Personal info is fetched only when no card holder name is cached. An empty preference
        // counts as missing.
        if (debitCardPersonInfo.length() <= 0) {
            getPersonalInfo();
        }
        return binding.getRoot();
    }

    private void showMyDialog() {
        d = new Dialog(activity);

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lv = (ListView) d.findViewById(R.id.credit_card_list);

        // The dialog is shown only when there are cards. With an empty or null list it is never
        // shown, so the item listener cannot fire.
        if (Info.debitCard_list != null && Info.debitCard_list.size() > 0) {
            DebitCardAdapter creditcardAdapter = new DebitCardAdapter(activity, Info.debitCard_list);
            lv.setAdapter(creditcardAdapter);
            creditcardAdapter.notifyDataSetChanged();
            d.show();
        } else {
            lv.setAdapter(null);
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The card is selected before its balance is requested, and the dialog closes
                // last.
                setData(position);
                DebitCardBalance();
                d.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView needs both the view and the activity, so it runs only after both exist.
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogFile.d("receiver", "Got message: " + intent.getStringExtra("message"));
        }
    };

    Bundle bundle = new Bundle();

    private void initView() {
        // Without a view there is nothing to bind, and no broadcast or receiver registration
        // happens.
        if (getView() == null) {
            return;
        }
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        // When offline, argument handling, the companion card fetch and the button labels are
        // skipped. The rest of the setup below still runs.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            if (getArguments() != null) {
                // cardType keeps the argument even when it is "new"; that value is checked further down
                if (!TextUtils.isEmpty(getArguments().getString("CARDTYPE")) && !(cardType = getArguments().getString("CARDTYPE")).equalsIgnoreCase("new")) {
                    if (cardType.equalsIgnoreCase("P")) {
                        isPhysicalCard = true;
                        DebitCards("P");
                        Info.tabcheck = "2";
                        tabManage();
                    } else if (cardType.equalsIgnoreCase("V")) {
                        isPhysicalCard = false;
                        DebitCards("V");
                        Info.tabcheck = "1";
                        tabManage();
                    } else if (cardType.equalsIgnoreCase("ShowTabDebit") && !Info.isCompanionCardUser) {
                        // The physical tab opens when international customers may apply for a
                        // physical card, or when the customer is explicitly not international. An
                        // empty preference matches neither case, so nothing changes.
                        if ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                            isPhysicalCard = true;
                            DebitCards("P");
                            Info.tabcheck = "2";
                            tabManage();
                            binding.btnPhysical.callOnClick();
                            physicalcardName();
                            binding.btnPhysical.setVisibility(View.VISIBLE);
                        }

                        // The physical setup runs first and the virtual setup second. When both
                        // apply, the virtual tab ends up selected, with tabcheck "1" and
                        // isPhysicalCard false.
                        if (binding.btnPhysical.getVisibility() == View.VISIBLE) {
                            if ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                isPhysicalCard = false;
                                DebitCards("V");
                                Info.tabcheck = "1";
                                tabManage();
                                // Supplier id "5" hides the virtual button, and every other id
                                // shows it.
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                    binding.btnVirtical.setVisibility(View.VISIBLE);
                                } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                    binding.btnVirtical.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
            getCustomerActiveCompanionCards();

            // Supplier id "4" or the payroll portal flag switches both buttons to the
            // balance-style labels. The header title below uses the same test.
            if (!Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
                binding.btnPhysical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
                binding.btnVirtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
            } else {
                binding.btnPhysical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
                binding.btnVirtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
            }
        }
        // Reset on every initView, so returning from the back stack behaves like a first visit.
        isFirstTime = true;
        isCallFirstTime = true;

        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.walletAndDropdownLay.setVisibility(View.GONE);
        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
            binding.header.headingName.setText(activity.getString(R.string.IDS_DEBIT_CARD));
        } else {
            binding.header.headingName.setText(activity.getString(R.string.IDS_VISA_VISA));
        }

        ChannelColor.dynamicBackgroundResourceOval(binding.tvOrderDebitCard, getActivity());
        ChannelColor.dynamicTextColor(binding.tvOrderDebitCard, getActivity());

        binding.tvOrderDebitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" (add physical) and "2" (add virtual) navigate; any other value makes
                // the click do nothing. An active VPN blocks navigation in both cases.
                if (checkButtonClick.equalsIgnoreCase("1")) {
                    if (LoginActivity.checkVPN(activity))
                        LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                    else {
                        Fragment nextStepsActionsFragment = new NextStepsActionsFragment();
                        Bundle args = new Bundle();
                        args.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                        args.putString("flagmain", "mainDebitCardPhysical");

                        nextStepsActionsFragment.setArguments(args);
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        // The replaced fragment is tagged with its class name and added to the
                        // back stack, so Back returns to this screen.
                        fragmentTransaction.replace(R.id.frame_container, nextStepsActionsFragment, nextStepsActionsFragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(nextStepsActionsFragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                } else if (checkButtonClick.equalsIgnoreCase("2")) {
                    if (LoginActivity.checkVPN(activity))
                        LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                    else {
                        Fragment nextStepsActionsFragment = new NextStepsActionsFragment();
                        Bundle args = new Bundle();


                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
                            args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                        } else {
                            args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                        }

                        args.putString("Key", "ADD_VIRTUAL_DEBITCARD");
                        args.putString("flagmain", "mainDebitCardPhysical");


                        nextStepsActionsFragment.setArguments(args);
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, nextStepsActionsFragment, nextStepsActionsFragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(nextStepsActionsFragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                }


            }
        });


        serverUrl = UrlBuilder.SERVER_API_URL;
        // With no stored MobileNo this is only the prefix string.
        mobileNumber = getContext().getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // Header mode 1 is used only when no physical link is shown and a DebitCard preference
        // exists. Every other case uses mode 0.
        if (Info.showPhysicalCardLink && Info.showVirtualCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if (Info.showPhysicalCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderContent(activity, getView(), 1);
        } else {
            Constants.setHeaderContent(getActivity(), getView(), 0);
        }
        binding.tvTitle.setVisibility(View.GONE);
        binding.switchSuspend.setOnCheckedChangeListener(this);


        tabManage();


        binding.header.dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        // An empty cached balance leaves the layout's default text in place.
        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            binding.availableBalance.setText(Info.txtDebitCardBalance);
        }

        // The adapter starts empty; the grid is attached to it further down.
        mainDebitCardAdapter_new = new MainDebitCardAdapter_New(getContext(), new ArrayList<>(), this);

        // Tab "3" is converted to the virtual tab. It also sets currentScreen, so the code below
        // takes the non-null branch and loads the virtual card again.
        if (Info.tabcheck.equalsIgnoreCase("3")) {
            currentScreen = MenuScreen.DEBITCARD;
            DebitCards("V");
            isPhysicalCard = false;
            Info.tabcheck = "1";
            tabManage();
        }


        binding.btnVirtical.setOnClickListener(this);
        binding.btnPhysical.setOnClickListener(this);
        binding.btnCompanion.setOnClickListener(this);


        binding.listChart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The menu is laid out four items per row.
        binding.listVirtualMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.listVirtualMenu.setHasFixedSize(true);
        binding.listVirtualMenu.setNestedScrollingEnabled(false);
        binding.listVirtualMenu.setAdapter(mainDebitCardAdapter_new);


        if (!Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "").equalsIgnoreCase("")) {
            try {
                currentScreen = MenuScreen.valueOf(String.valueOf(Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "")));
                // The restored screen keeps the current tab. Only an explicit "P" or "V" card type
                // reloads that card's data.
                if (cardType.equalsIgnoreCase("P")) {
                    isPhysicalCard = true;
                    DebitCards("P");
                } else if (cardType.equalsIgnoreCase("V")) {
                    isPhysicalCard = false;
                    DebitCards("V");
                }
                setGridMenu(currentScreen);
                // This return skips the default tab choice, the MainActivity background,
                // setShowHide, the available-options request and the web view setup.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is still null unless tab "3" was handled above or the field survived from an
        // earlier view of this fragment.
        if (currentScreen == null) {
            if (Info.showVirtualCardLink || Info.showPhysicalCardLink) {

                if (Info.showPhysicalCardLink && cardType.equalsIgnoreCase("P")) {
                    currentScreen = MenuScreen.DEBITCARD;
                    isPhysicalCard = true;
                    setGridMenu(currentScreen);
                    Info.tabcheck = "2";
                    tabManage();
                    DebitCards("P");
                } else if (Info.showVirtualCardLink && cardType.equalsIgnoreCase("V")) {
                    currentScreen = MenuScreen.DEBITCARD;
                    isPhysicalCard = false;
                    setGridMenu(currentScreen);
                    Info.tabcheck = "1";
                    tabManage();
                    DebitCards("V");
                } else if (cardType.equalsIgnoreCase("new")) {
                    if (Info.showPhysicalCardLink) {
                        currentScreen = MenuScreen.DEBITCARD;
                        isPhysicalCard = true;
                        setGridMenu(currentScreen);
                        Info.tabcheck = "2";
                        tabManage();
                        DebitCards("P");
                    } else if (Info.showVirtualCardLink) {
                        currentScreen = MenuScreen.DEBITCARD;
                        isPhysicalCard = false;
                        setGridMenu(currentScreen);
                        Info.tabcheck = "1";
                        tabManage();
                        DebitCards("V");
                    }
                }
            }
        } else {
            // Any tab value other than "1" or "2" loads no card data, but the grid is still set.
            if (Info.tabcheck.equalsIgnoreCase("2")) {
                DebitCards("P");
            } else if (Info.tabcheck.equalsIgnoreCase("1")) {
                DebitCards("V");
            }

            setGridMenu(currentScreen);
        }
        // The host must be MainActivity, because the cast throws for any other activity.
        if (((MainActivity) getActivity()).getMobileWalletTab() != null && ((MainActivity) getActivity()).getMobileWalletTab().equalsIgnoreCase("2"))
            ((MainActivity) getActivity()).setBackground(1);


        setShowHide();
        // Cleared before the request so that a value from the previous load is not reused.
        Info.availableCardOptions = "0";
        GetAvailableOptions(activity);
        generateWebViewBoth();

    }

}
