/*
 * Drives a debit card hub screen. Service calls leave through the common service-call manager with
 * a string tag, and their results return as CustomEvent objects on the EventBus, where
 * onEventMainThread branches on the tag plus True or False. Handlers write results into static
 * Info fields and preference items, which the grid builders, the tab handlers, the header and the
 * pager refresh routines read afterwards. The pager's page list puts the physical card before the
 * virtual one, and tab clicks and page callbacks depend on that order. Card images download in
 * background tasks into the app's external pictures folder, and each finished download refreshes
 * the pager.
 */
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
import com.android.volley.Request;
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
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import com.brimevik.model.DebitCards;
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import com.brimevik.Active_CompanionCardList;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CompanionActiveCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.DebitCardUIAdapter;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import android.content.SharedPreferences;
import android.text.InputType;
import com.brimevik.customui.MyButton;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import org.json.JSONObject;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.appdata.AppData;
import android.os.Handler;
import java.util.Locale;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import com.bumptech.glide.Glide;
import com.brimevik.view.activity.ChannelID;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Closeable;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Debit card home screen. It picks the physical, virtual or companion tab from the arguments, the
 * preferences and the static Info flags, then loads the card data and the menu grid for the chosen
 * card.
 *
 * Debit-card hub. Its tabs switch between the virtual, physical and companion card, and grid
 * selections open sub-screens in frame_container. Much of the selection state lives in static Info
 * fields shared with other screens.
 *
 * Debit card dashboard screen. It reacts to network result events and keeps the shared Info state,
 * the stored preferences and the card pager in step.
 *
 * Debit card home screen. It keeps the selected card's details in shared preferences so the header
 * and the card actions read the same values.
 *
 * Debit card screen; builds the debit card options, send money and load money
 * menu lists shown to the user.
 *
 * Debit card screen. It switches between the virtual, physical and companion card tabs, starts the
 * card service calls, and handles the suspend switch and the activate-card dialog.
 *
 * Fragment that shows the user's debit cards as pages of a ViewPager2, with dots, card-state
 * controls and the suspend switch.
 *
 * Shows the physical and virtual debit cards in a view pager. The card data is read from static
 * fields on Info, which this class also writes, and from images saved under the app's external
 * Pictures/mwallet directory.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    /**
     * Holds the card picker dialog built by showMyDialog so that the list's click listener can
     * dismiss it; each call to showMyDialog replaces it with a new dialog.
     */
    private Dialog d;
    /**
     * One ImageView per pager page, created in setDotsAboveViewPager. Both page callbacks index it
     * by page position, so it must hold an entry for every page before a page is selected; with
     * supplier id "5" the array is created but its entries stay null, and both callbacks skip the
     * dots for that supplier.
     */
    public ImageView[] dots;
    FragmentMainDebitCardNewBinding binding;
    Activity activity;
    private View rootView;
    /**
     * Swallows one change of the suspend switch. onCheckedChanged shows the suspend alert only
     * while this is false and then clears it, so code that flips the switch itself first sets it
     * true; that flip is ignored and the next toggle shows the alert again. CompoundButton only
     * calls the listener when the checked state really changes, so setting this true before a
     * setChecked that changes nothing would swallow the user's next toggle instead.
     */
    private boolean isFirstTime = true;
    /**
     * True until the first card list response syncs the switch. In that first response, the branch
     * that unchecks the switch clears isFirstTime instead of setting it, so the listener's next
     * call shows the suspend alert whether the user or the code makes it. initView sets it back to
     * true for each new view.
     */
    private boolean isCallFirstTime = true;
    ArrayList<String> webURL = new ArrayList<>();

    /**
     * Preference key holding a MenuScreen name for initView to restore. setGridMenu writes an
     * empty string back after every grid build, so a saved value only survives until the next
     * build.
     */
    public static String DEBIT_SCREEN = "debit_screen";
    /**
     * Preference key read by backMenuHandle; while it holds "true" a back press does not change
     * the grid, and the key is reset to false.
     */
    public static String IS_BACK = "is_back";
    EditText card_Number;
    /**
     * Selects the physical-card branches in the grid builders: the PIN and lost-card tiles, the
     * companion tiles and the reduced load money menu for companion users. Tab clicks, argument
     * handling and the screen restore set it together with cardType.
     */
    private boolean isPhysicalCard = false;

    /**
     * Card type for the selected tab: "P" or "V", or the raw CARDTYPE argument such as "new".
     * dynamicCheck colors the virtual button when this is "V" and the physical one for any other
     * value, and several menu taps copy it into the shared bundle.
     */
    String cardType = "";
    /**
     * "1" makes getItem ignore every grid tap and "2" lets taps through. Only
     * orderDebitCardVisible and orderDebitCardGone set it, so taps work until one of them runs,
     * and dimming the grid with alpha alone does not block taps.
     */
    String checkDisableClickListner = "";
    /**
     * Tells the order button which flow to open: "1" for the physical card order and "2" for the
     * virtual one. Set by orderDebitCardVisible and by the pager's page callback; any other value
     * makes the button do nothing.
     */
    String checkButtonClick = "";
    /**
     * Last File objects built for the stored card images; the refresh routines rebuild them on
     * each run instead of reusing them.
     */
    File virtualFile, physicalFile;
    /**
     * Backing list for the grid. Every builder clears it, fills it and passes it to the adapter's
     * refreshList, so one menu replaces the other.
     */
    ArrayList<VirtualMenuItem> headings = new ArrayList<>();
    /**
     * Visibility state of the card number field in the activation dialog; showHideActiveCard flips
     * it on each eye tap.
     */
    boolean mPin;

    /**
     * Page count recorded by setDotsAboveViewPager; both page callbacks loop up to it when
     * resetting the dots.
     */
    public Integer dotscount = 0;

    /**
     * Last page reported by the callback that registerScrollChangeListener installs.
     */
    public int cardSelectedPosition = 0;
    /**
     * The pager position passed to the adapter when the card list is refreshed.
     *
     * Passed to the adapter as the card position to keep selected after a refresh.
     */
    public int cardChangedPostion = 0;
    /**
     * Entries containing "isPhysical" or "isFrontImage" decide which cards are drawn in the pager.
     *
     * Each entry's text decides which card it adds: "isPhysical" adds the physical card and
     * "isFrontImage" adds the virtual card.
     */
    ArrayList<String> webURLs = new ArrayList<>();
    /**
     * Parallel lists handed to the card adapter. In the refresh routines the i-th entry of
     * cardbalance, cardHolderName and cardNumber belongs to the i-th page in webURLs, but
     * array_image only gets a path when the image file has data, so it can be shorter than the
     * others. The lists are instance fields, so they keep their contents when the view is
     * recreated.
     */
    ArrayList<String> array_image = new ArrayList<>();
    ArrayList<String> cardbalance = new ArrayList<>();
    /**
     * Filled only in the native-card branch of setViewPagerWithAdapter; the refresh routines never
     * clear it.
     */
    ArrayList<String> cardFontColor = new ArrayList<>();
    ArrayList<String> cardHolderName = new ArrayList<>();
    ArrayList<String> cardTypeName = new ArrayList<>();
    ArrayList<String> cardNumber = new ArrayList<>();

    /**
     * index and indexVirtual count the native-card entries added in setViewPagerWithAdapter. Once
     * non-zero they stop that method from adding a physical or virtual entry again for the life of
     * this fragment instance, including after its view is recreated.
     */
    int index = 0, indexFlag = 0, indexVirtual = 0;

    /**
     * Set to "P" or "V" when the pager's page callback handles a physical or virtual page.
     */
    String positionPage = "";

    /**
     * Grid adapter. It must exist before any builder runs, because each builder calls refreshList
     * on it.
     */
    MainDebitCardAdapter_New mainDebitCardAdapter_new;

    /**
     * These flags are copied from the available-cards response. They are separate from the Info
     * fields with similar names, which orderDebitCardVisible and the page callback read.
     */
    boolean activatePhysicalCard;
    ImageView img_pin;
    boolean physicalDocumentApproved;
    boolean virtualCardDocumentApproved;
    /**
     * Copy of the API base URL taken in initView.
     */
    String serverUrl;
    boolean virtualDocumentWait;
    boolean virtualSoftFailure;
    String virtualSoftFailureId;
    boolean physicalDocumentWait;
    boolean physicalSoftFailure;
    String physicalSoftFailureId;
    boolean physicalDocRejected;
    boolean virtualDocRejected;
    /**
     * Built in initView as a label string directly followed by the stored mobile number, with no
     * separator.
     */
    String mobileNumber;
    /**
     * Stored customer ID, read in initView. generateWebViewBoth derives the card page query from
     * it, so initView must set it before the pager is built.
     */
    String customerID;
    /**
     * Image location ids for cardDownload. They start with these values; cardDownload may
     * overwrite them from preferences, and the new value then stays for later downloads from this
     * instance.
     */
    String plocId = "211";
    String vlocId = "182";

    /**
     * Token info from the last successful token response for each card. callPciDataURL and
     * callPciDataURLP read the user and destination tokens from these, so the token response must
     * arrive before the card-info response that triggers them.
     */
    DebitcardTokenInfo debitcardTokenInfo;
    DebitcardTokenInfo debitcardTokenInfoPhysical;

    /**
     * Stored by name under DEBIT_SCREEN and read back with valueOf. Renaming a constant makes a
     * saved value fail to restore; the exception is caught and the default tab choice runs
     * instead.
     *
     * DEFAULT sits at ordinal 0, so real screens start at 1: DEBITCARD is 1, SENDMONEY 3 and
     * LOADMONEY 4. Add new constants at the end to keep those numbers.
     *
     * Only COMPANIONCARD, SENDMONEY and LOADMONEY get in-fragment back handling in backMenuHandle.
     * Every other value lets the back press pass through.
     */
    private enum MenuScreen {
        /**
         * DEFAULT keeps ordinal 0 so that the real screens stored in menu items start at 1.
         */
        DEFAULT,
        DEBITCARD,
        COMPANIONCARD,
        SENDMONEY,
        LOADMONEY,
        SENDMONEYCLICK,
    }

    /**
     * Must be non-null before a DEBIT_CARD_BALANCE True event is handled.
     *
     * Must be set before any list builder runs, because every item stores currentScreen.ordinal()
     * and a null value throws.
     */
    public MenuScreen currentScreen;

    /**
     * Inflates the layout only; the rest of setup waits for onActivityCreated, because initView
     * needs getView and the activity. When no card holder name is stored yet, the personal info
     * request is sent so that its handler can store one.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMainDebitCardNewBinding.inflate(layoutInflater, viewGroup, false);
        activity = super.getActivity();

        String debitCardPersonInfo = Info.getPreferenceItem(activity, "CardHolderName", "");
        if (debitCardPersonInfo.length() <= 0) {
            getPersonalInfo();
        }
        return binding.getRoot();
    }

    /**
     * Lists the cards in Info.debitCard_list in a dialog. The dialog is shown only when the list
     * has entries; with an empty or null list the adapter is cleared and nothing appears.
     */
    private void showMyDialog() {
        d = new Dialog(activity);

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lv = (ListView) d.findViewById(R.id.credit_card_list);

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

                // setData stores the picked card's ID under "DebitCardID" before DebitCardBalance
                // reads that key to build its URL, so this order must stay.
                setData(position);
                DebitCardBalance();
                d.dismiss();
            }
        });
    }

    /**
     * initView runs here, after onCreateView has returned the view, so its getView check passes on
     * a normal create.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    /**
     * Listens for "DebitBalance" broadcasts and only logs their message extra. initView registers
     * it and onDestroyView unregisters it, one pair per view.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogFile.d("receiver", "Got message: " + intent.getStringExtra("message"));
        }
    };

    /**
     * One bundle shared by every menu tap. Keys put by earlier taps stay in it, and menuActon
     * hands this same instance to each fragment it opens, so a fragment can see CARDTYPE or
     * SCREEN_TYPE from an earlier tap.
     */
    Bundle bundle = new Bundle();

    /**
     * Sets up the screen in this order: header broadcast and receiver, argument handling and
     * requests, labels, listeners, grid adapter, then the menu choice and finally the pager.
     * Restoring a saved DEBIT_SCREEN value returns from the middle, which skips setShowHide, the
     * available-options request and the pager build for that pass.
     */
    private void initView() {
        // Returns early when no view exists, since every step below uses the binding and getView.
        if (getView() == null) {
            return;
        }
        // Broadcasts the header text for the hosting screen through the local broadcast manager.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        // Without a connection only the alert runs in this block; argument handling, the companion
        // card request and the tab labels are skipped, but the rest of initView still runs.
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
                        // Physical is allowed when the customer is domestic
                        // ("isInternationalCustomer" is "false"), or when an international
                        // customer has "allowInternationalPhysicalCardToApply" set to "true".
                        if ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                            isPhysicalCard = true;
                            DebitCards("P");
                            Info.tabcheck = "2";
                            tabManage();
                            binding.btnPhysical.callOnClick();
                            physicalcardName();
                            binding.btnPhysical.setVisibility(View.VISIBLE);
                        }

                        // The virtual switch is tried only when the physical button is visible,
                        // whether it was made visible just above or was already visible.
                        if (binding.btnPhysical.getVisibility() == View.VISIBLE) {
                            if ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                isPhysicalCard = false;
                                DebitCards("V");
                                Info.tabcheck = "1";
                                tabManage();
                                // Supplier id "5" hides the virtual button; any other supplier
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
            // Requests the active companion cards; the handler rebuilds Info.active_companion_List
            // with the user's own cards first.
            getCustomerActiveCompanionCards();

            // Supplier id "4", or "enableAsPayrollPortal" set to "true", selects the alternate
            // labels; this same test chooses between the two label sets throughout this class.
            if (!Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
                binding.btnPhysical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
                binding.btnVirtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
            } else {
                binding.btnPhysical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
                binding.btnVirtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
            }
        }
        // Both switch flags start true for each view, so the first programmatic change of the
        // suspend switch does not open the suspend alert.
        isFirstTime = true;
        isCallFirstTime = true;

        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.walletAndDropdownLay.setVisibility(View.GONE);
        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))) {
            binding.header.headingName.setText(activity.getString(R.string.IDS_DEBIT_CARD));
        } else {
            binding.header.headingName.setText(activity.getString(R.string.IDS_VISA_VISA));
        }

        // Applies the channel's background shape and text color to the order button.
        ChannelColor.dynamicBackgroundResourceOval(binding.tvOrderDebitCard, getActivity());
        ChannelColor.dynamicTextColor(binding.tvOrderDebitCard, getActivity());

        // Opens the order flow chosen by checkButtonClick; any value other than "1" or "2" makes
        // the tap do nothing.
        binding.tvOrderDebitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkButtonClick.equalsIgnoreCase("1")) {
                    // A VPN connection blocks ordering and shows an alert instead.
                    if (LoginActivity.checkVPN(activity))
                        LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                    else {
                        // The physical flow passes Key "ADD_PHYSICAL_DEBITCARD" and no Title,
                        // while the virtual flow below also passes a Title.
                        Fragment nextStepsActionsFragment = new NextStepsActionsFragment();
                        Bundle args = new Bundle();
                        args.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                        args.putString("flagmain", "mainDebitCardPhysical");

                        nextStepsActionsFragment.setArguments(args);
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        // replace plus addToBackStack lets a back press return to this screen,
                        // which runs initView again on the recreated view.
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


                        // The virtual flow picks its title with the same supplier and payroll test
                        // as the tab labels.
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
        // No separator is added between the label and the stored number.
        mobileNumber = getContext().getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // Header mode 0 whenever a physical card link is shown (the first two branches do the same
        // thing); mode 1 only when no physical link is shown and a card number is stored under
        // "DebitCard". setData repeats this choice after a card is picked.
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
        // The listener is attached after the flags are reset, so every later programmatic change
        // goes through the isFirstTime check.
        binding.switchSuspend.setOnCheckedChangeListener(this);


        // Paints the tab buttons for the current Info.tabcheck, which an earlier screen or the
        // argument branches may have set.
        tabManage();


        // The dropdown opens the card picker dialog.
        binding.header.dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        // Shows the last balance kept in Info until a new one arrives; the DEBIT_CARD_BALANCE
        // handler updates both the label and this cache.
        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            binding.availableBalance.setText(Info.txtDebitCardBalance);
        }

        // Created here with an empty list; any grid build must come after this point.
        mainDebitCardAdapter_new = new MainDebitCardAdapter_New(getContext(), new ArrayList<>(), this);

        // tabcheck "3" is left by the companion tab. Coming back resets to the virtual tab with a
        // DEBITCARD screen, so currentScreen is non-null and, unless a saved screen is restored,
        // the else branch below rebuilds the grid without choosing a screen again.
        if (Info.tabcheck.equalsIgnoreCase("3")) {
            currentScreen = MenuScreen.DEBITCARD;
            DebitCards("V");
            isPhysicalCard = false;
            Info.tabcheck = "1";
            tabManage();
        }


        // All three tabs go to onClick, which switches on the view ID.
        binding.btnVirtical.setOnClickListener(this);
        binding.btnPhysical.setOnClickListener(this);
        binding.btnCompanion.setOnClickListener(this);


        binding.listChart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Four tiles per grid row; setHasFixedSize tells the RecyclerView that adapter changes do
        // not change its own size.
        binding.listVirtualMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.listVirtualMenu.setHasFixedSize(true);
        binding.listVirtualMenu.setNestedScrollingEnabled(false);
        binding.listVirtualMenu.setAdapter(mainDebitCardAdapter_new);


        // Restores a screen saved under DEBIT_SCREEN. For "LOADMONEY", valueOf gives LOADMONEY,
        // the card list is re-requested when cardType is "P" or "V", and the load money grid is
        // built; setGridMenu then clears the key.
        if (!Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "").equalsIgnoreCase("")) {
            try {
                currentScreen = MenuScreen.valueOf(String.valueOf(Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "")));
                if (cardType.equalsIgnoreCase("P")) {
                    isPhysicalCard = true;
                    DebitCards("P");
                } else if (cardType.equalsIgnoreCase("V")) {
                    isPhysicalCard = false;
                    DebitCards("V");
                }
                setGridMenu(currentScreen);
                // Returning here skips the default screen choice, setShowHide, the
                // available-options request and generateWebViewBoth for this pass.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no screen chosen yet, the tab follows the CARDTYPE argument when that card's link
        // is shown, and "new" prefers physical over virtual. When no branch matches, currentScreen
        // stays null.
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
            // A screen is already set, for example by the tabcheck "3" reset above, or because
            // this instance's fields outlive its view when it returns from the back stack. Only
            // the card list for the current tab is requested and the grid is rebuilt for that
            // screen.
            if (Info.tabcheck.equalsIgnoreCase("2")) {
                DebitCards("P");
            } else if (Info.tabcheck.equalsIgnoreCase("1")) {
                DebitCards("V");
            }

            setGridMenu(currentScreen);
        }
        // The cast requires MainActivity as host; tab "2" there selects background 1.
        if (((MainActivity) getActivity()).getMobileWalletTab() != null && ((MainActivity) getActivity()).getMobileWalletTab().equalsIgnoreCase("2"))
            ((MainActivity) getActivity()).setBackground(1);


        // setShowHide sets button visibility from the Info link flags and may click the physical
        // button, which runs the physical branch of onClick.
        setShowHide();
        // "0" keeps the available-cards handler from running its balance and visibility block for
        // this first load; only the removal and activation paths set "1".
        Info.availableCardOptions = "0";
        GetAvailableOptions(activity);
        // Builds the pager from the link flags as they stand now. A later available-cards response
        // refreshes the native card text through setPhysicalCardValue and setVirtualCardValue but
        // does not rebuild the page list.
        generateWebViewBoth();

    }

    /**
     * Handles the three tab buttons. Each branch writes the tab state into Info so other screens
     * and the next initView see it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_virtical:
                // physicalCashLoad "0" leaves the third-party supplier tile out of the load money
                // grid.
                Info.physicalCashLoad="0"; // Virtual

                // The physical page always comes first in webURLs, so with two pages the virtual
                // card is page 1.
                if(webURLs.size()==2){
                    binding.lineChartViewPager.setCurrentItem(1);
                }else{
                    binding.lineChartViewPager.setCurrentItem(0);
                }

                // Hides the order views when the virtual card is activated; otherwise
                // orderDebitCardVisible decides from the link and document flags.
                if(Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")){
                    orderDebitCardGone("V");
                }else {
                    orderDebitCardVisible("V");
                }

                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");


                // While a send or load sub-screen is pending its flag is "1" and currentScreen
                // keeps SENDMONEY or LOADMONEY; otherwise both flags are cleared and the screen
                // returns to the main grid.
                if (!Info.sendMoneyPageValue.equalsIgnoreCase("1") && !Info.loadMoneyPageValue.equalsIgnoreCase("1")) {
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                    currentScreen = MenuScreen.DEBITCARD;
                }
                // Each tab click requests the card list again; its handler reselects the stored
                // card and requests its balance.
                DebitCards("V");
                 // cardType must be set before dynamicColorChanges, because dynamicCheck reads it
                 // to pick which button to recolor.
                 cardType = "V";
                isPhysicalCard = false;

                Info.tabcheck = "1";
                Info.cardTypeAlias = cardType;
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));


                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                // The grid is rebuilt only on the main screen; a pending send or load screen keeps
                // its current tiles.
                if (!Info.sendMoneyPageValue.equalsIgnoreCase("1") && !Info.loadMoneyPageValue.equalsIgnoreCase("1")) {
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                    makeDebitCardOptionsListItems();
                }
                // Runs after blue_strip is applied, so the theme color from preferences is the one
                // shown on the selected tab.
                dynamicColorChanges();
                break;
            case R.id.btn_physical:
                // physicalCashLoad "1" adds the third-party supplier tile to the load money grid.
                Info.physicalCashLoad="1"; // Physical

                // The physical card is page 0 whenever it is present.
                binding.lineChartViewPager.setCurrentItem(0);

                // Both the physical link and an activated status are needed to hide the order
                // views.
                if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    orderDebitCardGone("P");
                } else {
                    orderDebitCardVisible("P");
                }

                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");


                // Unlike the virtual branch, this sets SENDMONEY or LOADMONEY from whichever flag
                // is "1", so returning from a send or load sub-screen to the physical tab keeps
                // that screen.
                if (Info.sendMoneyPageValue.equalsIgnoreCase("1"))
                    currentScreen = MenuScreen.SENDMONEY;
                else if (Info.loadMoneyPageValue.equalsIgnoreCase("1"))
                    currentScreen = MenuScreen.LOADMONEY;
                else {
                    currentScreen = MenuScreen.DEBITCARD;
                    Info.loadMoneyPageValue = "0";
                    Info.sendMoneyPageValue = "0";
                }
                // Same request and ordering rules as in the virtual branch.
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
                // Same ordering reason as in the virtual branch.
                dynamicColorChanges();
                break;
            case R.id.btn_companion:
                // The companion tab opens another fragment instead of changing this grid; tabcheck
                // "3" makes initView fall back to the virtual tab on return.
                Info.physicalCashLoad="0"; // Companion
                Info.tabcheck = "3";

                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnCompanion.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));

                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.blue_strip));

                // cardType "new", taken from the CARDTYPE argument, opens the new-companion screen
                // with CARDTYPE "C"; any other value opens the existing companion card screen
                // without arguments.
                if(cardType.equalsIgnoreCase("new")) {
                    Info.mobileWalletOnly = false;
                    Fragment fragment = new MainNewCompanionCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CARDTYPE", "C");
                    fragment.setArguments(bundle);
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

    /**
     * Builds the grid for the given screen. DEBITCARD, SENDMONEY and LOADMONEY each have a
     * builder; DEFAULT, COMPANIONCARD and SENDMONEYCLICK leave the grid unchanged. A null argument
     * throws at the switch.
     */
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
        // Clears the saved screen after every call, including the ones that built nothing.
        Info.setPreferenceItem(getContext(),DEBIT_SCREEN, "");
    }

    /**
     * Grid tap callback from the adapter. The item's screen ordinal picks the menu enum and its
     * menu ordinal picks the action, so an item built while currentScreen was LOADMONEY is read
     * against LoadMoneyMenuItems even if the debit card builder made it: its menu ordinal 2 would
     * then mean the third-party supplier tile, not transaction history.
     */
    @Override
    public <T> void getItem(T item) {
        // checkDisableClickListner "1" drops every tap while the selected card is not usable.
        if (checkDisableClickListner.equalsIgnoreCase("1")) {
            // clicks are disabled
        } else {
            if (item instanceof VirtualMenuItem) {
                VirtualMenuItem selectedItem = (VirtualMenuItem) item;
                // DEBITCARD has ordinal 1.
                if (selectedItem.getCurrentScreen() == (MenuScreen.DEBITCARD.ordinal())) {


                    if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal())) {
                        menuActon(new ViewTransactionFragment());
                    } else if (selectedItem.getCurrentMenu() == (DebitCardMenuItems.IDS_MAKE_ILD_CALLS.ordinal())) {
                        // CARDTYPE goes into the shared bundle before menuActon attaches it.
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
                        // Load money and move money replace the grid in place instead of opening a
                        // fragment; currentScreen changes first so the new tiles carry the
                        // LOADMONEY or SENDMONEY ordinal.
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
                        // Sets CARDTYPE "C" for the companion screen; the key stays in the shared
                        // bundle for later taps.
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
                        // Switches the MainActivity background and tab state before opening
                        // settings.
                        menuActon(new SettingsFragment_New());
                    }
                    else {
                        // A debit card menu ordinal without a branch shows the tile title as a
                        // toast.
                        Toast.makeText(getContext(), selectedItem.getTitle(), Toast.LENGTH_SHORT).show();
                    }

                } else if (selectedItem.getCurrentScreen() == (MenuScreen.SENDMONEY.ordinal())) {

                    // Each send money tile opens its screen and sets sendMoneyPageValue "1", which
                    // keeps the send grid when the user comes back through a tab click.
                    if (selectedItem.getCurrentMenu() == (SendMoneyMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal())) {
                        menuActon(new MoveMoneyToMobileWalletFragment());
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

                    // Load money tiles work the same way with loadMoneyPageValue.
                    if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_FROM_PAYROLL_CAPS));
                        menuActon(new PayrollFragment());
                        Info.loadMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal())) {
                        bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS));
                        bundle.putString("CARDTYPE", cardType);

                        menuActon(new ThirdPartySuppliersFragment());
                        Info.loadMoneyPageValue = "1";
                    } else if (selectedItem.getCurrentMenu() == (LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal())) {
                        // This tile uses the key "CardType" rather than "CARDTYPE", adds a Title
                        // for the selected card, and does not set loadMoneyPageValue.
                        bundle.putString("CardType", cardType);
                        // "V" gets the virtual card title and any other cardType the physical one,
                        // each in the alternate wording when supplier id is "4" or the payroll
                        // flag is "true".
                        if (cardType.equalsIgnoreCase("V")) {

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

    /**
     * Opens a sub-screen in frame_container on the back stack. The shared bundle is attached as
     * its arguments, so keys left by earlier taps go along too.
     */
    private void menuActon(Fragment fragment) {

        if (fragment == null) {
            return;
        }else {

            // Saves a preference whose key and value are both the screen name, for example
            // "LOADMONEY" under "LOADMONEY"; this is not the DEBIT_SCREEN key that initView reads.
            // A null screen gives "null".
            Info.setPreferenceItem(getContext(), String.valueOf(currentScreen), String.valueOf(currentScreen));

            if (bundle != null)
                fragment.setArguments(bundle);

            FragmentManager fragmentManager;
            FragmentTransaction fragmentTransaction;
            fragmentManager = getActivity().getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }

    }

    /**
     * EventBus delivers to this fragment only between onStart and onStop, so responses arriving
     * while the screen is stopped are not handled here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs with the registration in initView.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * Main-thread EventBus handler for every service response. The tokens compared here are
     * request tags followed by " True" or " False"; a True token still checks the JSON "success"
     * flag, and a missing flag counts as failure.
     */
    public void onEventMainThread(CustomEvent event) {

        // Suspend result. On success the stored state follows the switch: checked stores "0" in
        // "DebitSuspend" and unchecked stores "1".
        if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            Utils.dismissLoading(activity);
            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                if (binding.switchSuspend.isChecked()) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");
                } else {
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE),
                        Toast.LENGTH_SHORT).show();
            } else {
                // The server's errorMessage is shown when present; an empty or missing one falls
                // back to the generic failure text.
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!none.equalsIgnoreCase("")) {
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();

            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "LIST_OF_DEBIT_CARDS True")) {
            // Card list result. Info.debitCard_list is rebuilt with one map per card, then the
            // stored card is reselected and its balance requested.
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {

            }

            if (isSuccess) {

                // Replaced before parsing, so the picker dialog sees an empty list when parsing
                // finds no cards.
                Info.debitCard_list = new ArrayList<>();

                ArrayList<DebitCards> debitList = DebitCards.listFromJson(event.getJsonObject());


                if (debitList != null && debitList.size() > 0) {
                    for (DebitCards debitItem : debitList) {
                        Map<String, Object> map_key_value = new HashMap<>();

                        String id = debitItem.getId();
                        String name = debitItem.getNickName();
                        String cardNo = debitItem.getCardNumber();
                        String ddaAcc = debitItem.getDdaAccountNumber();
                        String currentBal = debitItem.getCurrentBalance();
                        String availableBal = debitItem.getAvailableBalance();
                        String status = debitItem.getIsSuspended();
                        String cardTypeAlias = debitItem.getCardTypeAlias();
                        String supplierId = debitItem.getSupplierId();
                        String nameOnCard = debitItem.getNameOnAccount();

                        map_key_value.put("cardTypeAlias", cardTypeAlias);
                        map_key_value.put("name", name);
                        map_key_value.put("id", id);
                        map_key_value.put("cardNo", cardNo);
                        map_key_value.put("ddaAcc", ddaAcc);
                        map_key_value.put("currentBal", currentBal);
                        map_key_value.put("availableBal", availableBal);
                        map_key_value.put("status", status);
                        map_key_value.put("supplierId", supplierId);
                        map_key_value.put("nameOnAccount", nameOnCard);


                        Info.debitCard_list.add(map_key_value);

                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (debitItem.getCardNumber() != null) {
                                // Keeps only the last four digits: "1234567812345678" gives "xxxx
                                // xxxx xxxx 5678". A number shorter than four characters makes
                                // substring throw.
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + debitItem.getCardNumber().substring(debitItem.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardVirtual = debitItem.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = debitItem.getId();

                                // isSuspended "false" stores "1" and "true" stores "0"; any other
                                // value leaves the previous setting.
                                if (status.equalsIgnoreCase("false"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                                else if (status.equalsIgnoreCase("true"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }

                        } else if (cardTypeAlias.equalsIgnoreCase("P")) {
                            if (debitItem.getCardNumber() != null) {
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + debitItem.getCardNumber().substring(debitItem.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardPhysical = debitItem.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = debitItem.getId();

                                if (status.equalsIgnoreCase("false"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                                else if (status.equalsIgnoreCase("true"))
                                    Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }

                        }

                        // Runs for every card in the list, so the switch ends up matching the
                        // "DebitSuspend" value left by the last card. "1" unchecks the switch and
                        // "0" checks it; isFirstTime is set true only when that change will fire
                        // the listener, so the programmatic flip does not open the suspend alert.
                        if (Info.getPreferenceItem(getActivity(), "DebitSuspend", "0").equalsIgnoreCase("1")) {

                            if (isCallFirstTime) {
                                isFirstTime = false;
                            } else {
                                if (binding.switchSuspend.isChecked()) {
                                    isFirstTime = true;
                                }
                            }

                            binding.switchSuspend.setChecked(false);

                            isCallFirstTime = false;
                        } else {

                            if (!binding.switchSuspend.isChecked()) {
                                isFirstTime = true;
                            }

                            binding.switchSuspend.setChecked(true);

                            isCallFirstTime = false;
                        }

                    }

                }

            } else {
                // On failure, an errorMessage clears both the list and the stored "DebitCard"
                // number; without one only the list is cleared.
                Utils.dismissLoading(activity);
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!none.equalsIgnoreCase("")) {
                    Info.debitCard_list = new ArrayList<>();
                    Info.setPreferenceItem(activity, "DebitCard", "");
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                    Info.debitCard_list = new ArrayList<>();
                }
            }

            // Picks the index whose "cardNo" equals the stored "DebitCard" value, falling back to
            // 0: stored "2222" with cards "1111" and "2222" gives 1.
            int selectedCard = 0;

            if (Info.debitCard_list.size() > 0) {
                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    String cardNo = Info.getPreferenceItem(activity,
                            "DebitCard", "");
                    if (cardNo
                            .equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo")
                                    .toString())) {
                        selectedCard = i;
                        break;
                    }
                }
                // setData stores the picked card and may open the change-PIN screen;
                // DebitCardBalance then reads the stored card ID.
                setData(selectedCard);

                if (Info.debitCard_list.size() > 0) {
                    DebitCardBalance();
                }
            }

        } else if (event.getToken().equalsIgnoreCase(
                "LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARD_BALANCE True")) {

            // Defaults used when the call fails: "DebitSuspend" becomes "1", "COMPANION_ENABLED"
            // becomes "False" and an empty "cardTypeAlias" is stored, while the shown balance
            // stays as it was.
            String mavailableBalance = "", mcurrentBal = "";
            String mSuspended = "False";
            String mShowOrderCard = "False";

            String cardTypeAlias = "";

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                DebitCardBalance debitCardBalance = DebitCardBalance.fromJson(event.getJsonObject());

                if (debitCardBalance != null) {
                    mavailableBalance = debitCardBalance.getAvailableBalance();
                    mSuspended = String.valueOf(debitCardBalance.isStatus());
                    mShowOrderCard = debitCardBalance.getShowOrderCard();

                    cardTypeAlias = debitCardBalance.getCardType();
                    Info.cardTypeAlias = debitCardBalance.getCardType();
                }
            } else {
                Utils.dismissLoading(activity);
                try {
                    mcurrentBal = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!mcurrentBal.equalsIgnoreCase("")) {
                    Info.response = mcurrentBal;
                }
            }

            // Only a non-empty balance replaces the label and the cached Info text.
            if (!mavailableBalance.equalsIgnoreCase("")) {
                binding.availableBalance.setText(mavailableBalance);
                Info.txtDebitCardBalance = mavailableBalance;
            }

            // isStatus false becomes "1" and true becomes "0", the same mapping as the card list.
            if (mSuspended.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // showOrderCard "Y" is one condition for the order-companion tile on the physical
            // tab's full grid.
            if (mShowOrderCard.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }

            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);

            // Rebuilds the main grid so tiles that read these preferences update.
            if (currentScreen.equals(MenuScreen.DEBITCARD)) {
                makeDebitCardOptionsListItems();
            }

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "REMOVE_DEBITCARD True")) {
            // Removal result. A successful response shows a confirmation whose OK re-requests the
            // available cards with availableCardOptions "1", so the handler recomputes tabs and
            // requests balances or calls LinkedAccounts and presses back.
            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                new AlertDialog.Builder(activity).setTitle("Alert")
                        .setMessage("Card close successfully")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.cancel();
                                        Info.availableCardOptions = "1";
                                        MainDebitCardFragment_New.GetAvailableOptions(activity);
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } else if (event.getToken().equalsIgnoreCase(
                "REMOVE_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_BALS True")) {
            // Balances for both cards are kept in Info for the pager; the label shows the virtual
            // balance only when a virtual card link is shown.
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                AvailableDebitCardBalances avaiableDebitCardBalance = AvailableDebitCardBalances.fromJson(event.getJsonObject());

                if (avaiableDebitCardBalance != null) {
                    Info.availableVirtualCardBalance = avaiableDebitCardBalance.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = avaiableDebitCardBalance.PhysicalCardBalance();

                    if (Info.showVirtualCardLink) {
                        binding.availableBalance.setText(Info.availableVirtualCardBalance);
                    }
                }
            }

        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD True")) {
            // Available-cards result. It sets which card links and tabs exist, the physical
            // status, activation rights and document flags, then may refresh the native card view.
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                AvailableDebitCard avaiableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());

                if (avaiableDebitCard != null) {

                    // These static flags drive setShowHide, generateWebViewBoth, the grid builders
                    // and orderDebitCardVisible.
                    Info.showVirtualCardLink = avaiableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = avaiableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = avaiableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = avaiableDebitCard.getPhysicalCardStatus();

                    virtualSoftFailure = avaiableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = avaiableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = avaiableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = avaiableDebitCard.getVirtualSoftFailureId();
                    physicalSoftFailureId = avaiableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = avaiableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = avaiableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = avaiableDebitCard.isPhysicalDocumentWait();
                    activatePhysicalCard = avaiableDebitCard.isActivatePhysicalCard();

                    Info.isActivePhysicalCard = activatePhysicalCard;

                    virtualDocRejected = avaiableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = avaiableDebitCard.isPhysicalDocRejected();

                    // Refreshes both native card pages only when the native view is on and storage
                    // is allowed, the same test setViewPagerWithAdapter uses for file images.
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        setPhysicalCardValue();
                        setVirtualCardValue();
                    }

                    // Runs only after a removal or activation set "1". With no virtual or physical
                    // link left it calls MainActivity.LinkedAccounts and presses back; otherwise
                    // it requests the balances. In both cases the tab visibility is recomputed.
                    if (Info.availableCardOptions.equalsIgnoreCase("1")) {
                        if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink) {
                            MainActivity.LinkedAccounts(getActivity());
                            ((MainActivity) getActivity()).onBackPressed();
                        } else {
                            GetAvailableBalances();
                        }
                        setShowHide();
                    }


                    // When Info.mainDebitCardPhysical is "1" the screen switches to the physical
                    // tab once and clears the flag.
                    if (Info.mainDebitCardPhysical.equalsIgnoreCase("1")) {
                        binding.btnPhysical.performClick();

                        Info.mainDebitCardPhysical = "0";
                    }

                }
            } else {
                // Failure only records the message in Info.response; no toast is shown here.
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!none.equalsIgnoreCase("")) {
                    Info.response = none;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "ACTIVATE_PHYSICAL_CARD True")) {

            // Activation result. On success a dialog opens; its OK clears the cached physical card
            // number and related flags, re-requests the available cards with availableCardOptions
            // "1" and refreshes the physical page.
            Utils.dismissLoading(activity);
            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {

                // Only the message text differs between the two branches.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                        || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                    // The message is formatted with getApplicationName, which returns an empty
                    // string, so the format's placeholder receives empty text.
                    String message = String.format(getString(R.string.IDS_DEBIT_CARD_ACTIVATED), getApplicationName());

                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            Info.dashboardCardNumberPhysical = "";
                            Info.twiceCallPhysicalCard = "";
                            Info.dashboardRecall = "0";
                            Info.availableCardOptions = "1";
                            Info.dataCheckForPhysicalPCI = "";

                            MainDebitCardFragment_New.GetAvailableOptions(activity);

                            setPhysicalCardValue();
                        }
                    });
                } else {
                    String message = String.format(getString(R.string.IDS_PREPAID_DEBIT_CARD_ACTIVATED), getApplicationName());

                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            Info.dashboardCardNumberPhysical = "";
                            Info.twiceCallPhysicalCard = "";
                            Info.dashboardRecall = "0";
                            Info.availableCardOptions = "1";
                            Info.dataCheckForPhysicalPCI = "";

                            MainDebitCardFragment_New.GetAvailableOptions(activity);

                            setPhysicalCardValue();
                        }
                    });
                }


            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // The toast shows the server's errorMessage, which is empty when the key is
                // missing.
                Info.response = none;

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "ACTIVATE_PHYSICAL_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_VIRTUAL True")) {
            // Virtual token result. twiceCallVirtualCard goes back to "0" here and in the False
            // branch, so DebitCardsTokenInfo may send again.
            Info.twiceCallVirtualCard = "0";
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                Utils.dismissLoading(activity);
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(event.getJsonObject());

                if (debitcardTokenInfo != null) {

                    // An empty supplier id stops the chain at this step.
                    if (debitcardTokenInfo.getDebitcardSupplierId().length() > 0) {

                        // When the card type equals the IDS_PERSONALIZED_CONDITION text, only
                        // supplier ids "3" and "4" continue; any other card type continues for
                        // every non-empty supplier id.
                        if (debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {

                            if (debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("3") ||
                                    debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("4")) {
                                callCardInfoDataURL(debitcardTokenInfo);
                            }
                        } else {
                            callCardInfoDataURL(debitcardTokenInfo);
                        }


                    }
                }
            } else {
                Info.twiceCallVirtualCard = "0";
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = activity.getString(R.string.failure);
                }
                Info.response = error;
                Info.response = null;

            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_VIRTUAL False")) {
            Info.twiceCallVirtualCard = "0";
        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_PHYSICAL True")) {
            // Physical token result; same rules as the virtual one, with the physical flag and the
            // P variants of the follow-up calls.
            Info.twiceCallPhysicalCard = "0";
            Utils.dismissLoading(activity);

            boolean mSuccess = false;

            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (mSuccess) {
                Utils.dismissLoading(activity);
                debitcardTokenInfoPhysical = DebitcardTokenInfo.fromJson(event.getJsonObject());

                if (debitcardTokenInfoPhysical != null) {

                    if (debitcardTokenInfoPhysical.getDebitcardSupplierId().length() > 0) {

                        if (debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            if (debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("3") ||
                                    debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("4")) {
                                callCardInfoDataURLP(debitcardTokenInfoPhysical);
                            }
                        } else {
                            callCardInfoDataURLP(debitcardTokenInfoPhysical);
                        }
                    }

                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").length() > 0) {
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            if (debitcardTokenInfoPhysical.getCardType().length() > 0 &&
                                    !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                                debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase("companioncard");
                            }
                        }
                    }
                }
            } else {
                Info.twiceCallPhysicalCard = "0";
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = activity.getString(R.string.failure);
                }
                Info.response = error;
                Info.response = null;

            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase(
                "DEBIT_CARDS_TOKEN_INFO_PHYSICAL False")) {
            Info.twiceCallPhysicalCard = "0";
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL True")) {

            // Card-info result: a non-empty access_token is stored as "PCI_CARD_TOKEN" and the PCI
            // data request follows; an empty or missing token ends the chain.
            Utils.dismissLoading(activity);

            try {
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", event.getJsonObject().getString("access_token"));
                    callPciDataURL();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL True")) {

            Utils.dismissLoading(activity);

            try {
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", event.getJsonObject().getString("access_token"));
                    callPciDataURLP();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL True")) {

            // Reads url and token from the response; a missing key throws JSONException, and only
            // then is the loading indicator dismissed here.
            try {
                event.getJsonObject().getString("url");
                event.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL True")) {

            try {
                event.getJsonObject().getString("url");
                event.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL True")) {

            // optLong returns 0 when the key is missing, which gives "0" and makes the substring
            // below throw, so the response must carry a number of at least four digits.
            // 1234567812345678 gives "xxxx xxxx xxxx 5678", stored in both Info fields.
            Info.dashboardCardNumberVirtual = String.valueOf(event.getJsonObject().optLong("cardNumber"));
            Info.dataCheckForVirtualPCI = Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + Info.dashboardCardNumberVirtual.substring(Info.dashboardCardNumberVirtual.length() - 4);
            Info.dashboardNameOnCardVirtual = event.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);

            // The adapter is read now and the rebuild is posted to run later on the UI thread's
            // queue; a null adapter, meaning the pager has none yet, skips it.
            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();

            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // Rebuilds the parallel lists in webURLs order: the physical page, then
                        // the virtual page unless supplier id is "5". An image path is added only
                        // when the saved file has data.
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();

                        if (webURLs != null) {
                            for (int i = 0; i < webURLs.size(); i++) {
                                if (webURLs.get(i).contains("isPhysical")) {
                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }

                                    // A balance is shown only for an activated card; any other
                                    // status gets an empty string.
                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                    } else {
                                        cardbalance.add("");
                                    }

                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                        virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                        if (virtualFile.length() > 0) {
                                            array_image.add(String.valueOf(virtualFile));
                                        }

                                        if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                            cardbalance.add(Info.availableVirtualCardBalance);
                                        } else {
                                            cardbalance.add("");
                                        }

                                        cardNumber.add(Info.dashboardCardNumberVirtual);
                                        cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    }
                                }
                            }
                        }
                        binding.lineChartViewPager.setAnimation(null);

                        // Passes the last selected page so the pager stays on it.
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });

        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL True")) {
            // Same masking rule and refresh as the virtual PCI result, for the physical fields.
            Info.dashboardCardNumberPhysical = String.valueOf(event.getJsonObject().optLong("cardNumber"));
            Info.dataCheckForPhysicalPCI = Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + Info.dashboardCardNumberPhysical.substring(Info.dashboardCardNumberPhysical.length() - 4);
            Info.dashboardNameOnCardPhysical = event.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);

            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();

            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();

                        if (webURLs != null) {
                            for (int i = 0; i < webURLs.size(); i++) {
                                if (webURLs.get(i).contains("isPhysical")) {
                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }

                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                    } else {
                                        cardbalance.add("");
                                    }

                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                        virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                        if (virtualFile.length() > 0) {
                                            array_image.add(String.valueOf(virtualFile));
                                        }

                                        if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                            cardbalance.add(Info.availableVirtualCardBalance);
                                        } else {
                                            cardbalance.add("");
                                        }

                                        cardNumber.add(Info.dashboardCardNumberVirtual);
                                        cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    }
                                }
                            }
                        }
                        binding.lineChartViewPager.setAnimation(null);

                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });

        } else if (event.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "GET_CUSTOMER_PERSONAL_INFO True")) {
            // Personal info result: stores the card holder name that onCreateView checks and the
            // native card placeholders show.
            Utils.dismissLoading(getActivity());

            boolean mSuccess = false;
            try {
                mSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

                mSuccess = false;
            }
            if (mSuccess) {

                CustomerPersonalInfo customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());

                String firstName = customerPersonalInfo.getFirstName();

                // "Ana" and "Lee" give "Ana Lee"; "Ana" alone gives "Ana"; two empty parts store
                // nothing, so the request repeats on the next onCreateView.
                if (firstName.length() > 0 && customerPersonalInfo.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getFirstName()
                            + " " + customerPersonalInfo.getLastName());
                } else if (customerPersonalInfo.getFirstName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getFirstName());
                } else if (customerPersonalInfo.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", customerPersonalInfo.getLastName());
                }

            } else {
                String none = "";
                try {
                    none = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = none;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase(
                "GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.dismissLoading(getActivity());

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS True")) {
            // Companion list result. The list is rebuilt with the physical card at index 0, the
            // virtual card next and then one entry per companion card; each entry's
            // "combinedValue" is a label, ": " and a name, and "id" identifies the card.
            Utils.dismissLoading(activity);

            boolean mSuccess = false;
            try {
                mSuccess = event.getJsonObject().getBoolean(
                        "success");
            } catch (JSONException e1) {
                mSuccess = false;
            }
            if (mSuccess) {
                Info.active_companion_List = new ArrayList<>();

                CompanionActiveCardList companionActiveCardList = CompanionActiveCardList.fromJson(event.getJsonObject());

                if (companionActiveCardList != null) {

                    Map mapPhysicalCardName = new HashMap<>();
                    Map mapVirtualCardName = new HashMap<>();
                    // Only a null name skips an entry; an empty name still adds one with an empty
                    // name after the label.
                    if (Info.dashboardNameOnCardPhysical != null) {

                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                && !Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                            mapPhysicalCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_PHISICAL_CARD_CAPS)
                                            + ": " + Info.dashboardNameOnCardPhysical);
                        } else {
                            mapPhysicalCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES)
                                            + ": " + Info.dashboardNameOnCardPhysical);
                        }


                        mapPhysicalCardName.put("id", Info.dashboardPhysicalCardTypeID);
                        // Inserted at index 0 of a list that is still empty at this point.
                        Info.active_companion_List.add(0, mapPhysicalCardName);
                    }

                    if (Info.dashboardNameOnCardVirtual != null) {

                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                && !Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                            mapVirtualCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS)
                                            + ": " + Info.dashboardNameOnCardVirtual);
                        } else {
                            mapVirtualCardName.put(
                                    "combinedValue",
                                    activity.getString(R.string.IDS_VIRTUAL_CARDS)
                                            + ": " + Info.dashboardNameOnCardVirtual);
                        }


                        mapVirtualCardName.put("id", Info.dashboardVirtualCardTypeID);
                        // Appended after the physical entry when there is one. Own cards come
                        // first, and companion cards are appended after them.
                        Info.active_companion_List.add(mapVirtualCardName);
                    }

                    ArrayList<Active_CompanionCardList> activeCompanionCardLists = companionActiveCardList.getCards();

                    if (activeCompanionCardLists != null && activeCompanionCardLists.size() > 0) {
                        for (Active_CompanionCardList activeCompanionCardListItem : activeCompanionCardLists) {
                            Map map_key_value = new HashMap<>();
                            String mCardId = activeCompanionCardListItem.getCardId();
                            String mfirstName = activeCompanionCardListItem.getFirstName();
                            String mlastName = activeCompanionCardListItem.getLastName();
                            String mmobileWallet = activeCompanionCardListItem.getMobileWallet();
                            String mavailableBalance = activeCompanionCardListItem.getAvailableBalance();
                            String mcardNumber = activeCompanionCardListItem.getCardNumber();
                            String mstatus = activeCompanionCardListItem.getStatus();
                            String mstatusKey = activeCompanionCardListItem.getStatusKey();
                            String misActive = activeCompanionCardListItem.getIsActive();
                            String msuspendStatus = activeCompanionCardListItem.getSuspendStatus();
                            String mcardBalance = activeCompanionCardListItem.getCardBalance();
                            String mtransactionFee = activeCompanionCardListItem.getTransactionFee();
                            String mtransactionFeeFloat = activeCompanionCardListItem.getTransactionFeeFloat();

                            map_key_value.put("id", mCardId);
                            map_key_value.put("firstName", mfirstName);
                            map_key_value.put("lastName", mlastName);
                            map_key_value.put("mobileWallet", mmobileWallet);
                            map_key_value.put("availableBalance", mavailableBalance);
                            map_key_value.put("cardNumber", mcardNumber);
                            map_key_value.put("status", mstatus);
                            map_key_value.put("statusKey", mstatusKey);
                            map_key_value.put("isActive", misActive);
                            map_key_value.put("suspendStatus", msuspendStatus);
                            map_key_value.put("cardBalance", mcardBalance);
                            map_key_value.put("transactionFee", mtransactionFee);
                            map_key_value.put("transactionFeeFloat", mtransactionFeeFloat);

                            if (!mcardNumber.equalsIgnoreCase("")) {
                                mcardNumber.substring(14, 19);
                            }

                            // The companion label joins first and last name with a space, so "Ana"
                            // and "Lee" give the label followed by ": Ana Lee".
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                    !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                map_key_value.put(
                                        "combinedValue",
                                        getActivity().getString(R.string.IDS_COMAPNION_CARD)
                                                + ": " + mfirstName + " " + mlastName);
                            } else {
                                map_key_value.put(
                                        "combinedValue",
                                        getActivity().getString(R.string.IDS_COMPANION_CARD_VISA)
                                                + ": " + mfirstName + " " + mlastName);
                            }

                            Info.active_companion_List.add(map_key_value);

                        }
                    }
                } else {
                    // A null parse result clears the list and keeps the error text in
                    // Info.response.
                    Utils.dismissLoading(activity);
                    String none = "";
                    try {
                        none = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {

                    }
                    if (!none.equalsIgnoreCase("")) {
                        Info.response = none;
                    } else {
                        Info.response = activity.getString(R.string.failure);
                    }
                    Info.active_companion_List = new ArrayList<>();
                }
            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Copies the chosen card's fields into preferences so the balance request, the header and
     * other screens read the same card. position must be a valid index of Info.debitCard_list and
     * the entry's "status" must be non-null.
     */
    private void setData(int position) {

        if (Info.debitCard_list.get(position).get("cardNo") != null) {
            Info.setPreferenceItem(activity, "DebitCard",
                    Info.debitCard_list.get(position).get("cardNo").toString());
        }
        if (Info.debitCard_list.get(position).get("id") != null) {
            Info.setPreferenceItem(activity, "DebitCardID",
                    Info.debitCard_list.get(position).get("id").toString());
        }
        if (Info.debitCard_list.get(position).get("cardTypeAlias") != null) {
            Info.setPreferenceItem(activity, "cardTypeAlias",
                    Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        }
        if (Info.debitCard_list.get(position).get("supplierId") != null) {
            Info.setPreferenceItem(activity, "supplierId",
                    Info.debitCard_list.get(position).get("supplierId").toString());
        }


        // "False" stores "1" and anything else "0", the same mapping as the list handler.
        if (Info.debitCard_list.get(position).get("status").toString()
                .equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");

        }
        // Redraws the grid tiles without rebuilding the list.
        mainDebitCardAdapter_new.notifyDataSetChanged();

        // Same header mode choice as in initView, repeated because the stored card number may have
        // changed.
        if(Info.showPhysicalCardLink && Info.showVirtualCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if(Info.showPhysicalCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if(Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderContent(activity, getView(), 1);

        } else {
            Constants.setHeaderContent(getActivity(), getView(), 0);
        }
        // Read straight from the "unified_mwallet" preferences file. While "DebitPin" is "true",
        // every setData call opens the change-PIN screen, including the one after each card list
        // response.
        SharedPreferences pref_pin = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        if(pref_pin.getString("DebitPin", "").equalsIgnoreCase("true")){
            bundle.putString("CARDTYPE", cardType);
            menuActon(new DebitChangePinFragment());
        }
    }

    /**
     * Builds the dialog inside runOnUiThread, so it runs on the UI thread whichever thread calls
     * this.
     */
    private void showRemoveCardAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = "";

                // Only supplier id "4" switches the message; the payroll flag is not part of this
                // test.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4"))
                    message = activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE_VISA);
                else
                    message = activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Formats with getApplicationName, which returns an empty string.
                builder.setMessage(String.format(message + "", getApplicationName()))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // RemoveCard shows a loading indicator and sends the request only
                                // when a card ID is stored; the indicator is dismissed right after
                                // in either case.
                                RemoveCard();
                                dialog.cancel();
                                Utils.dismissLoading(activity);

                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.dismissLoading(activity);
                                dialog.cancel();
                            }
                        });
                AlertDialog radioDialog1 = builder.create();
                radioDialog1.show();
            }
        });

    }

    /**
     * Counts '#' characters: "A#B#" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String messageText) {
        int countNoOfMessage = 0;
        for (int i = 0, len = messageText.length(); i < len; i++) {
            if (messageText.charAt(i) == '#') {
                countNoOfMessage++;
            }
        }
        return countNoOfMessage;
    }

    /**
     * Paints the tabs for Info.tabcheck: "1" highlights virtual, "2" physical, and "3" paints the
     * same as "1"; any other value leaves the buttons untouched. Each branch ends with
     * dynamicColorChanges so the theme color wins over blue_strip.
     */
    private void tabManage() {
        if (Info.tabcheck.equalsIgnoreCase("1")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("2")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnPhysical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("3")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            dynamicColorChanges();
        }
    }

    /**
     * The ordinal of each constant is stored in every menu item as its id, so inserting or
     * reordering constants changes the ids that load money items carry. DEFAULT takes ordinal 0,
     * so real entries start at 1.
     *
     * These ordinals are compared in getItem. IDS_FROM_PAYROLL_CAPS is 1 and
     * IDS_FROM_MOBILE_WALLET is 5, so append new items rather than insert them.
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
     * Same rule as LoadMoneyMenuItems: ordinals are the item ids, and DEFAULT holds 0 so that
     * IDS_TO_MOBILE_WALLET_CAPS is 1.
     *
     * The same ordinal rule applies here. IDS_TO_MOBILE_WALLET_CAPS is 1 and IDS_PAYPAL_VENMO_CAPS
     * is 6.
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
     * Builds the main grid for the current tab. Tiles carry currentScreen's ordinal as their
     * screen, so this must run while currentScreen is DEBITCARD for getItem to read them as debit
     * card tiles.
     */
    public void makeDebitCardOptionsListItems() {

        headings.clear();
        // This branch covers a physical tab whose status is neither "STAGED" nor "ACTIVATED" for a
        // user who is not a companion card user. With status "PENDING_ACTIVATION", canOrderCards
        // true, a domestic customer and no companion link, it gives three tiles: order companion,
        // activate card and account.
        if (isPhysicalCard && (!Info.physicalCardStatus.equalsIgnoreCase("STAGED") && !Info.isCompanionCardUser) && !Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
            // Ordering a companion card needs canOrderCards and a domestic customer.
            if(Info.canOrderCards && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")){
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                }
                else{
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS_VISA).toUpperCase(), R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
                }
            }

            // The companion card tile needs the companion link and a domestic customer.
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

            // The suspend switch shows only for an activated physical card whose link is shown.
            if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.switchSuspend.setVisibility(View.VISIBLE);
                binding.tvSuspend.setVisibility(View.VISIBLE);
            } else {
                binding.switchSuspend.setVisibility(View.GONE);
                binding.tvSuspend.setVisibility(View.GONE);
            }
            if (isPhysicalCard && Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACTIVATE_CARD).toUpperCase(), R.drawable.activatecard, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACTIVATE_CARD.ordinal()));
            }
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
        } else {
            // A companion card user whose physical card awaits activation gets the account tile,
            // plus the activation tile only on the physical tab with isActivePhysicalCard true.
            if (Info.isCompanionCardUser && Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {
                if (isPhysicalCard && Info.physicalCardStatus.equals("PENDING_ACTIVATION") && Info.isActivePhysicalCard ) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACTIVATE_CARD).toUpperCase(), R.drawable.activatecard, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACTIVATE_CARD.ordinal()));
                }
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
            } else {
                // Full grid. For the virtual tab of a domestic user who is not a companion card
                // user, with supplier other than "4" and both feature preferences missing, it has
                // seven tiles: history, load money, move money, virtual card info, direct deposit,
                // card info and account.
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(), R.drawable.blue_transation_history_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));
                // Supplier id "4" hides the load money tile.
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH).toUpperCase(), R.drawable.blue_load_money_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()));
                }

                // A missing "MoveFundToWallet" preference counts as "True".
                if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS).toUpperCase(), R.drawable.blue_sendmoney_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()));
                }

                // A missing "VIRTUAL_ENABLED" preference counts as "True".
                if (!isPhysicalCard && Info.getPreferenceItem(activity, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_VIRTUAL_CARD_INFO).toUpperCase(), R.drawable.blue_virtualcard_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_VIRTUAL_DEBIT_CARD.ordinal()));
                }

                if (isPhysicalCard) {
                    // On the physical tab, ordering a companion card also needs
                    // "COMPANION_ENABLED", which the balance handler sets from showOrderCard; a
                    // missing value counts as "False".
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

                // Direct deposit shows for any supplier but "4", except on the physical tab of a
                // companion card user.
                if ((!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && (!isPhysicalCard || !Info.isCompanionCardUser))) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DIRECT_DEPOSIT_INFO).toUpperCase(), R.drawable.blue_direct_deposit_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DIRECT_DEPOSIT_INFO.ordinal()));
                }

                // Card info only for domestic customers; the label varies with companion status
                // and the supplier and payroll test, the menu id does not.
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

                // PIN change and lost card only apply to the physical card.
                if (isPhysicalCard) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS).toUpperCase(), R.drawable.blue_changepin_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CHANGE_MWALLET_PIN_CAPS.ordinal()));
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_REPORT_CARD_LOST_CAPS).toUpperCase(), R.drawable.blue_report_card_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_REPORT_CARD_LOST_CAPS.ordinal()));
                }
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.account_dark_mw, currentScreen.ordinal(), DebitCardMenuItems.IDS_ACCOUNT.ordinal()));
            }
        }
        // Hands the shared list to the adapter; the next builder clears the same list.
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /**
     * Send money grid with its title shown. The wallet tile depends on "MoveFundToWallet", missing
     * counting as "True", so the grid has five or six tiles.
     */
    private void makeSendMoneyOptionsListItems() {
        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_SEND_MONEY_CAPS));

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
     * Load money grid. A companion card user on the physical tab gets only the from-wallet tile;
     * everyone else gets payroll, bank account and from-wallet, plus third-party suppliers when
     * physicalCashLoad is "1" and personal loans when "enablePersonalLoanProcessing" is "true".
     */
    private void makeLoadMoneyOptionsListItems() {
        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH));

        if (isPhysicalCard && Info.isCompanionCardUser) {
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_MOBILE_WALLET), R.drawable.from_mobile_wallet, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal()));
        } else {
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_PAYROLL_CAPS).toUpperCase(), R.drawable.blue_payroll_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal()));
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_US_BANK_ACCOUNT_CAPS).toUpperCase(), R.drawable.blus_usbank_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_US_BANK_ACCOUNT_CAPS.ordinal()));
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_MOBILE_WALLET), R.drawable.from_mobile_wallet, currentScreen.ordinal(),LoadMoneyMenuItems.IDS_FROM_MOBILE_WALLET.ordinal()));

            if (Info.physicalCashLoad.equalsIgnoreCase("1")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS), R.drawable.blue_thirdparty_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal()));
            }

            if (Info.getPreferenceItem(activity, "enablePersonalLoanProcessing", "").equalsIgnoreCase("true")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PERSONAL_LOAN_PROCESSING), R.drawable.personal_loan_processing, currentScreen.ordinal(), LoadMoneyMenuItems.PERSONAL_LOAN_PROCESSING.ordinal()));
            }
        }
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /**
     * Requests the card list; every call in this class passes a card type letter, "P" or "V". The
     * response arrives as "LIST_OF_DEBIT_CARDS True" or "False".
     */
    public void DebitCards(String customerID) {
        Utils.dismissLoading(this.activity);
        String url = UrlBuilder.getCustomerDebitCards(customerID);

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Posts a removal for the stored "DebitCardID", which must be numeric for Integer.valueOf;
     * nothing is sent when it is null or empty.
     */
    public void RemoveCard() {
        Utils.showLoading(activity);
        if (!TextUtils.isEmpty(Info.getPreferenceItem(this.activity, "DebitCardID", null))) {
            JSONObject requestejson = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(this.activity, "DebitCardID", null)));

            String url = UrlBuilder.removeDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(this.activity, Request.Method.POST, url, requestejson, "REMOVE_DEBITCARD");
        }
    }

    /**
     * Requests the balance of the card stored under "DebitCardID", so setData must have stored one
     * first.
     */
    public void DebitCardBalance() {
        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(this.activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Static, and the dialog callbacks call it through the class name with the captured activity.
     * The response comes back tagged "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD".
     */
    public static void GetAvailableOptions(Activity activity) {
        if (Info.mainDebitCardPhysical.equalsIgnoreCase("1"))
            Utils.showLoading(activity);

        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDSIN_DEBIT_CARD");
    }

    /**
     * Result arrives as "AVAILABLE_DEBIT_BALS".
     */
    private void GetAvailableBalances() {
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "AVAILABLE_DEBIT_BALS");
    }

    /**
     * GET tagged "LIST_OF_COMPANION_CARDS1".
     */
    private void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS1");
    }

    /**
     * Returns false when it handled back by going from a companion, send or load grid to the main
     * grid, and true otherwise. When IS_BACK is "true" the flag is reset and true is returned
     * without changing screens. currentScreen must be non-null, since the switch throws on null.
     */
    public boolean backMenuHandle() {

        if (Info.getPreferenceItem(getContext(), IS_BACK, "").equalsIgnoreCase("true")) {
            Info.setPreferenceItem(getContext(), IS_BACK, false);
        } else {
            switch (currentScreen) {
                case COMPANIONCARD:
                case SENDMONEY:
                case LOADMONEY:
                    currentScreen = MainDebitCardFragment_New.MenuScreen.DEBITCARD;
                    Info.sendMoneyPageValue = "0";
                    Info.loadMoneyPageValue = "0";
                    binding.tvTitle.setVisibility(View.GONE);
                    makeDebitCardOptionsListItems();
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    // virtual and physical card switch on off
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The alert only shows for a change that was not flagged; every call clears the flag
        // afterwards, so exactly one change is ignored per flag.
        if (!isFirstTime){
            showAlert();
        }
        isFirstTime = false;

    }

    /**
     * Confirms a switch change. OK sends the suspend or unsuspend request; Cancel sets isFirstTime
     * and flips the switch back, so the reversal does not open another alert.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                // set dialog message
                alertDialogBuilder
                        .setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Suspension();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                isFirstTime=true;
                                binding.switchSuspend.setChecked(!binding.switchSuspend.isChecked());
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
     * Sends a body built from "MobileNo" and "DebitCardID" with PUT. The switch already holds its
     * new state when the user confirms, so checked sends the suspend URL and unchecked the
     * unsuspend URL.
     */
    public void Suspension() {
        JSONObject reqejson = JsonBuilder.suspendUnSuspendDebitCard(
                Info.getPreferenceItem(activity, "MobileNo", null),
                Info.getPreferenceItem(activity, "DebitCardID", null));

        String url = this.binding.switchSuspend.isChecked() ? UrlBuilder.suspendDebitCard() : UrlBuilder.unSuspendDebitCard();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.PUT, url, reqejson, "SUSPEND_DEBITCARD");
    }

    /**
     * Maps the "BGColor" preference to a color: "Lime" gives "#1ad800", "Black" gives "#000000",
     * and an empty or unknown name falls back to "#0D152C".
     */
    public void dynamicColorChanges() {
        if (!Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {

            if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck("#FF0000");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck("#008000");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck("#1ad800");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck("#374185");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck("#283655");
            } else {
                dynamicCheck("#0D152C");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }
    }

    /**
     * Colors the selected tab's text, the companion tab and the header strip with strColor.
     * cardType picks the tab: "V" colors the virtual button and any other value the physical one.
     */
    public void dynamicCheck(String strColor) {
        if (cardType.equalsIgnoreCase("V")) {
            binding.btnVirtical.setTextColor(Color.parseColor(strColor));
        }else {
            binding.btnPhysical.setTextColor(Color.parseColor(strColor));
        }
        binding.btnCompanion.setTextColor(Color.parseColor(strColor));
        binding.header.lvWallet.setBackgroundColor(Color.parseColor(strColor));
        ChannelColor.dynamicTextColor(getContext(), binding.header.headingName, R.color.white);
    }

    /**
     * Sets tab and order-button visibility from the Info link flags and preferences. It may click
     * the physical button twice: with "showVisaTab" "true" and a domestic customer, the click in
     * that block and the final click both run, and each sends a card list request.
     */
    private void setShowHide() {
        if (Info.showVirtualCardLink) {
            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                binding.btnVirtical.setVisibility(View.VISIBLE);
            else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                binding.btnVirtical.setVisibility(View.GONE);

            binding.tvOrderDebitCard.setVisibility(View.GONE);
            binding.tvSuspend.setVisibility(View.VISIBLE);
            binding.switchSuspend.setVisibility(View.VISIBLE);
        }
        if (Info.showPhysicalCardLink) {
            // A physical link with any status but "STAGED" shows the physical tab with the suspend
            // controls for a non-companion user; a companion user gets the tab alone.
            if ((!Info.physicalCardStatus.equals("STAGED")) && !Info.isCompanionCardUser) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
                binding.tvOrderDebitCard.setVisibility(View.GONE);
                binding.tvSuspend.setVisibility(View.VISIBLE);
                binding.switchSuspend.setVisibility(View.VISIBLE);
            } else if (Info.isCompanionCardUser && Info.showPhysicalCardLink) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
            }
        }
        // Only hides the companion tab; showing it is left to the layout.
        if (!Info.showCompanionCardLink) {
            binding.btnCompanion.setVisibility(View.GONE);
        }
        if (!Info.isCompanionCardUser) {
            // Java groups these operands as (allowed and international) or domestic, so a domestic
            // customer always passes the preference part of the test.
            if (binding.btnVirtical.getVisibility() == View.VISIBLE
                    && (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                binding.btnPhysical.setVisibility(View.VISIBLE);
                physicalcardName();
            } else if (binding.btnPhysical.getVisibility() == View.VISIBLE
                    && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.VISIBLE);
                else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.GONE);

            }
        }
        if (Info.getPreferenceItem(activity, "showVisaTab", "").equalsIgnoreCase("true") && !Info.isCompanionCardUser) {
            if (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity,
                    "isInternationalCustomer", "").equalsIgnoreCase("false")) {

                binding.btnPhysical.setVisibility(View.VISIBLE);
                binding.btnPhysical.performClick();
            }
            if (binding.btnPhysical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard",
                    "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")
                    || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.VISIBLE);
                else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                    binding.btnVirtical.setVisibility(View.GONE);
            }
        }
        // A visible physical tab ends up selected, which runs the physical branch of onClick.
        if (binding.btnPhysical.getVisibility() == View.VISIBLE) {
            binding.btnPhysical.performClick();

        }
    }

    /**
     * Companion card users activate through the companion URL and everyone else through the
     * physical URL; the result comes back as "ACTIVATE_PHYSICAL_CARD".
     */
    public void  ActivatePhysicalCard(String cardNumber) {
        Utils.showLoading(this.activity);
        JSONObject request = JsonBuilder.activatePhysicalCard(cardNumber);
        String Url = Info.isCompanionCardUser ? UrlBuilder.activateCompanionCard() : UrlBuilder.activatePhysicalCard();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.activity, Request.Method.POST, Url, request, "ACTIVATE_PHYSICAL_CARD");
    }

    /**
     * Shows the activation dialog. The number field and eye icon are kept in fields so
     * showHideActiveCard can reach them; each new dialog replaces them.
     */
    public void activateCard() {
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);
        card_Number = dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        img_pin = dialog.findViewById(R.id.img_pin);
        img_pin.setOnClickListener(view -> {
            showHideActiveCard(true);
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; the value is trimmed when sent, and the dialog
                // closes once the request starts.
                if (card_Number.getText().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ActivatePhysicalCard(card_Number.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Flips between visible and hidden text on each eye tap; false does nothing.
     */
    private void showHideActiveCard(boolean value) {
        if (value) {
            mPin = !mPin;
            card_Number.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));

            // Puts the cursor back at the end after the input type change.
            card_Number.setSelection(card_Number.getText().toString().length());
        }
    }

    /**
     * Shows or hides the order button and enables or dims the grid when the selected card is not
     * usable. Any argument other than "P" is handled as the virtual card.
     */
    public  void orderDebitCardVisible(String checkVisaMasterCard)
    {
        // For "P", the suspend controls first follow the physical status, then the link flag may
        // override them.
        if (checkVisaMasterCard.equalsIgnoreCase("P")) {
            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.tvSuspend.setVisibility(View.VISIBLE);
                binding.switchSuspend.setVisibility(View.VISIBLE);
                binding.lvRecyclerViewdetails.setFocusable(true);
                binding.lvRecyclerViewdetails.setEnabled(true);
            } else {
                if (!Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    binding.tvSuspend.setVisibility(View.GONE);
                    binding.switchSuspend.setVisibility(View.GONE);
                    binding.lvRecyclerViewdetails.setFocusable(false);
                    binding.lvRecyclerViewdetails.setEnabled(false);
                }
            }
            // No physical card: show the order button, dim and block the grid, and aim the button
            // at the physical order flow. Any document wait, approval, rejection or soft-failure
            // flag hides the button again.
            if (!Info.showPhysicalCardLink) {
                binding.tvSuspend.setVisibility(View.GONE);
                binding.switchSuspend.setVisibility(View.GONE);
                binding.tvOrderDebitCard.setVisibility(View.VISIBLE);
                binding.listVirtualMenu.setAlpha(0.5f);
                binding.lvRecyclerViewdetails.setVisibility(View.GONE);
                binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                binding.lvRecyclerViewdetails.setFocusable(false);
                binding.lvRecyclerViewdetails.setEnabled(false);
                checkDisableClickListner = "1";
                checkButtonClick = "1";

                if ((Info.virtualSoftFailure || Info.physicalSoftFailure || Info.virtualDocumentWait || Info.virtualCardDocumentApproved || Info.virtualDocRejected
                        || Info.physicalDocumentWait || Info.physicalDocumentApproved || physicalDocRejected) ) {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                }
            } else if (Info.showPhysicalCardLink) {
                // A staged or queued card blocks grid taps but keeps the details visible; any
                // other status unblocks them.
                if (Info.physicalCardStatus.equalsIgnoreCase("STAGED") || Info.physicalCardStatus.equalsIgnoreCase("QUEUED")) {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                    binding.listVirtualMenu.setAlpha(0.5f);
                    checkDisableClickListner = "1";
                    binding.lvRecyclerViewdetails.setFocusable(false);
                    binding.lvRecyclerViewdetails.setEnabled(false);
                    binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
                    binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.tvOrderDebitCard.setVisibility(View.GONE);
                    binding.listVirtualMenu.setAlpha(1f);
                    binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
                    binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
                    checkDisableClickListner = "2";
                }
            }
        } else if (Info.showVirtualCardLink) {
            // A virtual card exists: the suspend controls show, and grid taps work only while the
            // status is "ACTIVATED".
            binding.tvSuspend.setVisibility(View.VISIBLE);
            binding.switchSuspend.setVisibility(View.VISIBLE);
            if (!Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                binding.listVirtualMenu.setAlpha(0.5f);
                checkDisableClickListner = "1";
                binding.lvRecyclerViewdetails.setFocusable(false);
                binding.lvRecyclerViewdetails.setEnabled(false);
            } else {
                binding.listVirtualMenu.setAlpha(1f);
                binding.lvRecyclerViewdetails.setFocusable(true);
                binding.lvRecyclerViewdetails.setEnabled(true);
                checkDisableClickListner = "2";
            }
            binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
            binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
            binding.tvOrderDebitCard.setVisibility(View.GONE);
        } else if (!Info.showVirtualCardLink) {
            // No virtual card: the order button is aimed at the virtual flow, with the same rule
            // that document flags hide it.
            binding.tvSuspend.setVisibility(View.GONE);
            binding.switchSuspend.setVisibility(View.GONE);
            binding.tvOrderDebitCard.setVisibility(View.VISIBLE);
            binding.listVirtualMenu.setAlpha(0.5f);
            binding.lvRecyclerViewdetails.setVisibility(View.GONE);
            binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
            binding.lvRecyclerViewdetails.setFocusable(false);
            binding.lvRecyclerViewdetails.setEnabled(false);
            checkDisableClickListner = "1";
            checkButtonClick = "2";
            if ((Info.virtualSoftFailure || Info.physicalSoftFailure || Info.virtualDocumentWait || Info.virtualCardDocumentApproved || Info.virtualDocRejected
                    || Info.physicalDocumentWait || Info.physicalDocumentApproved || Info.physicalDocumentApproved)) {
                binding.tvOrderDebitCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the card usable: order button hidden, suspend controls and details shown, grid taps
     * allowed.
     */
    public void orderDebitCardGone(String cardType) {
        binding.tvOrderDebitCard.setVisibility(View.GONE);
        binding.tvSuspend.setVisibility(View.VISIBLE);
        binding.switchSuspend.setVisibility(View.VISIBLE);
        binding.listVirtualMenu.setFocusable(true);
        binding.listVirtualMenu.setEnabled(true);
        binding.listVirtualMenu.setAlpha((float) 1.0);
        binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
        binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
        binding.lvRecyclerViewdetails.setFocusable(true);
        binding.lvRecyclerViewdetails.setEnabled(true);
        checkDisableClickListner = "2";
    }

    /**
     * Builds one URL per card page and hands the list to setViewPagerWithAdapter. A physical page
     * is always placed before a virtual one, and supplier id "5" never gets a virtual page.
     */
    private void generateWebViewBoth() {
        // A new list replaces the field, so callbacks that captured the previous list keep that
        // one.
        webURLs = new ArrayList<>();
        webURLs.clear();

        // With neither link shown, a non-companion user still gets pages for the cards the
        // international preferences allow; a companion card user gets none.
        if (!Info.showPhysicalCardLink && !Info.showVirtualCardLink) {
            if (Info.isCompanionCardUser) {
            } else {
                if ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    // Each URL carries a value from Utils.customerDetailsId and a flag naming the
                    // page; the refresh routines find the page kind by searching for "isPhysical"
                    // or "isFrontImage".
                    webURLs.add(0, AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }

                if ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true"))
                        || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                    }
                }
            }
        } else {
            if (Info.showPhysicalCardLink) {
                if (!Info.isCompanionCardUser) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }
            }

            // A companion card user gets the physical page from this check instead of the one
            // above.
            if (Info.isCompanionCardUser) {
                if (Info.showPhysicalCardLink) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }
            }

            if (Info.showVirtualCardLink) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                }
            }

            // With one page, a non-companion user gets the other card too. Only the physical link
            // shown, domestic customer, virtual tab visible and supplier not "5" gives [physical,
            // virtual]; only the virtual link shown under the same conditions inserts physical at
            // index 0, again [physical, virtual].
            if (webURLs.size() == 1 && !Info.isCompanionCardUser) {
                if (binding.btnVirtical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.showVirtualCardLink) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");

                        }
                    } else {
                        webURLs.add(0, AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                    }
                } else if (binding.btnPhysical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                    }

                }
            }
        }

        Utils.dismissLoading(activity);
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Sets the pager adapter. File images are used only when "dislayNativeCardView" and
     * "StorageAllowDeny" are both "true"; every other case hands the URLs to the adapter.
     */
    private void setViewPagerWithAdapter(ArrayList<String> webURLs) {
        if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("false")) {
            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, webURLs, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        } else if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

            // Native card view: use the locally stored card images, downloading any that are missing
            for (int i = 0; i < webURLs.size(); i++) {
                // In the native branch a missing or empty image file starts a background download,
                // and the path is added anyway so the page exists; the download's onPostExecute
                // refreshes the pages.
                if (webURLs.get(i).contains("isPhysical") && !webURLs.get(i).contains("isFrontImage") && index == 0) {
                    try {
                        final File path =
                                new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"),
                                        "Physical");
                        physicalFile = path;

                        if (path.length() <= 0) {
                            physicalDownload();
                        }
                        array_image.add(String.valueOf(path));
                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            cardbalance.add(Info.availablePhysicalCardBalance);
                        } else {
                            cardbalance.add("");
                        }
                        cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                        cardHolderName.add(Info.dashboardNameOnCardPhysical);
                        cardNumber.add(Info.dashboardCardNumberPhysical);
                        indexFlag = 1;
                        index++;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Supplier id "5" skips the virtual image.
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    if (webURLs.get(i).contains("isFrontImage") && indexVirtual == 0) {
                        try {
                            final File path =
                                    new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"),
                                            "virtual");
                            virtualFile = path;
                            if (path.length() <= 0) {
                                virtualDownload();
                            }
                            array_image.add(String.valueOf(path));
                            indexVirtual++;
                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availableVirtualCardBalance);
                            } else {
                                cardbalance.add("");
                            }
                            cardFontColor.add(Info.getPreferenceItem(activity, "virtualFontColor", ""));
                            cardHolderName.add(Info.dashboardNameOnCardVirtual);
                            cardNumber.add(Info.dashboardCardNumberVirtual);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, array_image, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        } else {
            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, webURLs, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        }

        binding.lineChartViewPager.setAnimation(null);
        binding.lineChartViewPager.setClipToPadding(false);
        binding.lineChartViewPager.setClipChildren(false);
        // Keeps one page on each side alive so neighbours can show beside the centre card while
        // clipping is off.
        binding.lineChartViewPager.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView; this turns off its over-scroll
        // effect.
        binding.lineChartViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer transformer = new CompositePageTransformer();
        // A zero margin leaves no gap between pages.
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float v) {
                // Scale pages down to 85% height as they move away from the centre
                float r = 1 - Math.abs(v);
                // v is the page's offset from the centre, so scale = 0.85 + r * 0.15: v = 0 gives
                // 1.0, v = 0.5 gives 0.925 and v = ±1 gives 0.85.
                page.setScaleY(1 - 0.15f + r * 0.15f);
            }
        });

        binding.lineChartViewPager.setPageTransformer(transformer);

        // Dots follow the URL list's size, not the image list's.
        setDotsAboveViewPager(webURLs);
    }

    /**
     * Adds one dot per page and a page callback that keeps tabs, dots and order views in step with
     * the shown card. Dots get drawables only when there are exactly two pages: the selected one
     * uses deactive_dot and the other active_dot.
     */
    private void setDotsAboveViewPager(ArrayList<String> webURLs) {
        binding.lineChartViewPager.setAnimation(null);
        binding.cardDots.removeAllViews();

        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            dots = new ImageView[dotscount];
            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(getActivity());
                    if (webURLs.size() == 2) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);

                    binding.cardDots.addView(dots[i], params);
                }

                if (webURLs.size() == 2) {
                    dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }
            }

            // Registered on every call; callbacks from earlier calls stay registered.
            binding.lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Recorded so the refresh routines keep this page after refreshListCard.
                    cardChangedPostion = position;

                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        for (int ii = 0; ii < dotscount; ii++) {
                            if (webURLs.size() == 2) {
                                dots[ii].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                            }
                        }

                        if (webURLs.size() == 2) {
                            dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                        }
                    }

                    // Page 0 counts as physical only when its URL is a physical page; a lone
                    // virtual page at 0 gets no handling here.
                    if (position == 0 && webURLs.get(position).contains("isPhysical")) {
                        Info.physicalCashLoad = "1";
                        // The tab click is skipped while any Info document or soft-failure flag is
                        // set, so the tab state stays as it was.
                        if (!Info.virtualSoftFailure && !Info.physicalSoftFailure && !Info.virtualDocumentWait && !Info.virtualCardDocumentApproved && !Info.virtualDocRejected && !Info.physicalDocumentWait && !Info.physicalDocumentApproved && !Info.physicalDocumentApproved) {
                            binding.btnPhysical.performClick();
                        }
                        if (webURLs.get(position).contains("isPhysical")) {
                            binding.tvCardVirtualBalnace.setVisibility(View.GONE);
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                        || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")
                                        || Info.isCompanionCardUser) {
                                } else {
                                }
                                binding.tvCardVirtualBalnace.setVisibility(View.GONE);
                                orderDebitCardGone("P");
                                positionPage = "P";
                            } else {
                                orderDebitCardVisible("P");
                                positionPage = "P";
                            }
                            // Aims the order button at the physical flow.
                            checkButtonClick = "1";
                        }

                        // With the native view on, refreshes the physical page text.
                        if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                            setPhysicalCardValue();
                        }
                    } else if (position == 1) {
                        // Page 1 is the virtual card in a two-page list; supplier id "5" has no
                        // virtual page.
                        Info.physicalCashLoad = "0";
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            binding.btnVirtical.performClick();
                            if (webURLs.get(position).contains("isFrontImage")) {
                                binding.tvCardPhysicalBalnace.setVisibility(View.GONE);
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                            || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    } else {
                                    }
                                    binding.tvCardPhysicalBalnace.setVisibility(View.GONE);
                                    orderDebitCardGone("V");
                                    positionPage = "V";
                                } else {
                                    orderDebitCardVisible("V");
                                    positionPage = "V";
                                }
                                checkButtonClick = "2";
                            }

                            if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                                setVirtualCardValue();
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }

    @Override
    public void onPageLoadingFinished(String url) {
        // The adapter calls this for each page that finishes loading, and each call replaces the
        // callback registered by the previous one.
        registerScrollChangeListener();
    }

    /**
     * Callback installed by registerScrollChangeListener, kept so the next call can unregister it
     * first.
     */
    private ViewPager2.OnPageChangeCallback scrollChangeCallback;

    /**
     * Each call unregisters the previous callback before adding one, so at most one of these is
     * registered at a time. It sets dots without the two-page check, so dots must hold an entry
     * for every page.
     */
    private void registerScrollChangeListener() {
        if (scrollChangeCallback != null) {
            binding.lineChartViewPager.unregisterOnPageChangeCallback(scrollChangeCallback);
        }
        scrollChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                cardSelectedPosition = position;

                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    for (int ii = 0; ii < dotscount; ii++) {
                        dots[ii].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }

                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.lineChartViewPager.registerOnPageChangeCallback(scrollChangeCallback);
    }

    /**
     * Refreshes the pager text for the physical card. With a balance the lists are rebuilt from
     * current values; without one the physical number becomes "XXXX XXXX XXXX XXXX" and the name
     * is derived from the status before the rebuild.
     */
    public void setPhysicalCardValue() {
        Utils.dismissLoading(activity);

        // A null or empty balance takes the placeholder path.
        if (Info.availablePhysicalCardBalance != null && Info.availablePhysicalCardBalance.length() > 0) {

            DebitCardUIAdapter adapter = (DebitCardUIAdapter)binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            if (webURLs.get(i).contains("isPhysical") ) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {

                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);


                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }

                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });

        } else {
            Info.dashboardCardNumberPhysical = "XXXX XXXX XXXX XXXX";
            // The status stands in for the name: "STAGED" shows "PROCESSING", "QUEUED" shows
            // "PRINTING", and an empty or other status shows the stored card holder name in upper
            // case.
            Info.dashboardNameOnCardPhysical = Info.physicalCardStatus;


            if (Info.dashboardNameOnCardPhysical.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardPhysical = "";
                }

                // Locale.ROOT gives the same upper-casing whatever the device locale.
                Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);

            } else {
                if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("STAGED")) {
                    Info.dashboardNameOnCardPhysical = "PROCESSING";
                } else if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("QUEUED")) {
                    Info.dashboardNameOnCardPhysical = "PRINTING";
                } else {
                    Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                }
            }


            DebitCardUIAdapter adapter = (DebitCardUIAdapter)binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter!=null) {

                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)

                        for (int i = 0; i < webURLs.size(); i++){
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }
                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });
        }
    }

    /**
     * Same as setPhysicalCardValue, using the virtual card's balance, number and name.
     */
    public void setVirtualCardValue() {
        Utils.dismissLoading(activity);

        if (Info.availableVirtualCardBalance != null && Info.availableVirtualCardBalance.length() > 0) {

            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        array_image.clear();
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();

                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }

                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });

        } else {
            Info.dashboardCardNumberVirtual = "XXXX XXXX XXXX XXXX";
            // Same status-to-name rule: "QUEUED" gives "PRINTING".
            Info.dashboardNameOnCardVirtual = Info.virtualCardStatus;


            if (Info.dashboardNameOnCardVirtual.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardVirtual = "";
                }

                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);

            } else {
                if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("STAGED")) {
                    Info.dashboardNameOnCardVirtual = "PROCESSING";
                } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("QUEUED")) {
                    Info.dashboardNameOnCardVirtual = "PRINTING";
                } else {
                    Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                }
            }


            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {

                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }
                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });
        }
    }

    /**
     * Sends at most one token request per card at a time: the Info flag moves from "0" to "1" here
     * and each token response sets it back to "0". Any other value, including an empty string,
     * skips the request.
     */
    public void DebitCardsTokenInfo(String isPhysical) {
        Utils.dismissLoading(activity);

        final String url = UrlBuilder.getDebitCardToken(isPhysical);

        if (isPhysical.equalsIgnoreCase("V")) {
            if (Info.twiceCallVirtualCard.equalsIgnoreCase("0")) {
                Info.twiceCallVirtualCard = "1";
                // The virtual request is posted 5000 ms later on the calling thread's looper; the
                // physical one is sent at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARDS_TOKEN_INFO_VIRTUAL");

                    }
                }, 5000);

            }

        } else {
            if (Info.twiceCallPhysicalCard.equalsIgnoreCase("0")) {
                Info.twiceCallPhysicalCard = "1";

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARDS_TOKEN_INFO_PHYSICAL");

            }
        }
    }

    /**
     * Posts to the card-info URL built from the user token, using the call without the header; the
     * result returns as "CARD_INFO_DATA_VIRTUAL".
     */
    private void callCardInfoDataURL(DebitcardTokenInfo debitcardTokenInfo) {
        Utils.dismissLoading(activity);
        try {
            String url = UrlBuilder.getCardInfoDataURL(debitcardTokenInfo.getUserToken());


            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, url, null, "CARD_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCardInfoDataURLP(DebitcardTokenInfo debitcardTokenInfoPhysical) {
        Utils.dismissLoading(activity);
        try {
            String url = UrlBuilder.getCardInfoDataURL(debitcardTokenInfoPhysical.getUserToken());


            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, url, null, "CARD_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the user and destination tokens from the stored token info; if that info is null the
     * exception is only printed and no request is sent.
     */
    private void callPciDataURL() {
        Utils.dismissLoading(activity);


        try {
            String url = UrlBuilder.getReqPciDataURL("pci", this.debitcardTokenInfo.getUserToken(), this.debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, url, null, "PCI_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callPciDataURLP() {
        Utils.dismissLoading(activity);


        try {
            String url = UrlBuilder.getReqPciDataURL("pci", this.debitcardTokenInfoPhysical.getUserToken(), this.debitcardTokenInfoPhysical.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, url, null, "PCI_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu ids for the main grid by ordinal: DEFAULT 0, IDS_VIRTUAL_DEBIT_CARD 1,
     * IDS_TRANSACTION_HISTORY 2, up to IDS_ACCOUNT 18. getItem compares against these ordinals, so
     * new items belong at the end.
     */
    private enum DebitCardMenuItems {
        DEFAULT, IDS_VIRTUAL_DEBIT_CARD, IDS_TRANSACTION_HISTORY, IDS_MOVE_MONEY_CAPS,IDS_LOADMONEY_ONETOUCH, IDS_CHANGE_MWALLET_PIN_CAPS, IDS_REPORT_CARD_LOST_CAPS,
        IDS_DIRECT_DEPOSIT_INFO, IDS_MAKE_ILD_CALLS, IDS_CARD_CAMPION_CAPS, IDS_DEBT_CARD_TITLE_INFO_CAPS, IDS_REMOVE_DEBIT_CARD, IDS_UNSUSPEND_ACCOUNT,
        IDS_COMPANION_CARD_INFO_CAPS, IDS_ACTIVE_CAMPION_CARD_CAPS, IDS_DEACTIVE_CAPS, IDS_COMAPNION_CARD, IDS_ACTIVATE_CARD,IDS_ACCOUNT
    }

    // Downloads the card image only when no saved copy exists yet
    public void virtualDownload() {
        // A missing file has length 0, so a missing and an empty file both trigger the download.
        File filevirtual = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");

        if (filevirtual.length()<=0) {
            cardDownload("V");
        }
    }

    public void physicalDownload() {
        File fileV = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
        if (fileV.length()<=0) {
            cardDownload("P");
        }
    }

    /**
     * Picks the image location id and starts the matching download. "p" matches in either case,
     * and any other type downloads the virtual image.
     */
    public void cardDownload(String cardType) {

        if (cardType.equalsIgnoreCase("p"))
        {
            // "showPremiumCard" "true" takes precedence over supplier id "4"; with neither, the
            // field keeps its current value.
            if (Info.getPreferenceItem(activity, "showPremiumCard", "").equalsIgnoreCase("true")) {
                plocId = "196";
            } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4"))
            {
                plocId = "227";
            }
        }
        if (cardType.equalsIgnoreCase("v"))
            {
                if (Info.getPreferenceItem(activity, "showPremiumCard", "").equalsIgnoreCase("true")) {
                    vlocId = "196";
                } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                    vlocId = "229";
                }
            }


        try {

            if (cardType.equalsIgnoreCase("p"))
            {
                // The channel ID comes from ChannelID; an exception while building either URL is
                // printed and no download starts.
                String url = UrlBuilder.getPhysicalCardImage(plocId, ChannelID.getValue().getchannelID());
                DownloadImage(url);
            }
            else
            {
                String url = UrlBuilder.getVirtualCardImage(vlocId, ChannelID.getValue().getchannelID());
                DownloadImageS(url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a non-null stream and prints any IOException instead of throwing, so it can run in a
     * finally block.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the download that writes the "virtual" image file.
     */
    void DownloadImageS(String URl) {
        DownloadsImageS downloadsImage = new DownloadsImageS();
        downloadsImage.execute(URl);
    }

    /**
     * Starts the download that writes the "Physical" image file.
     */
    void DownloadImage(String URl) {
        DownloadsImage downloadsImage = new DownloadsImage();
        downloadsImage.execute(URl);
    }

    /**
     * Downloads the virtual card image on a background thread and saves it as a PNG named
     * "virtual" in the app's pictures folder; onPostExecute refreshes both native pages on the UI
     * thread.
     */
    class DownloadsImageS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")){
                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {
                    setPhysicalCardValue();
                    setVirtualCardValue();
                }
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            // Does nothing unless the native view and storage are both "true".
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")) {

                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {

                    URL url = null;
                    try {
                        url = new URL(params[0]);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmp = null;

                    try (InputStream inputStream = url.openConnection().getInputStream()) {

                        bmp = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Creates the folder on first use.
                    File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File file1 = new File(file, "virtual");

                    FileOutputStream outputStream = null;

                    try {
                        // Opening the stream creates or truncates the file before compress runs.
                        // If the download or decoding failed, bmp is null, compress throws, the
                        // empty catch swallows it and the file stays at length 0, so the next
                        // virtualDownload check tries again.
                        outputStream = new FileOutputStream(file1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        // PNG is lossless, so compress ignores the quality value 100.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        // Registers the saved file with the media scanner; the completion callback
                        // does nothing.
                        MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                            }
                        });


                    } catch (Exception e) {
                    } finally {
                        closeQuietly(outputStream);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Same steps as DownloadsImageS, writing the file "Physical".
     */
    class DownloadsImage extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")){
                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {
                    setPhysicalCardValue();
                    setVirtualCardValue();
                }
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")) {

                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {

                    URL url = null;
                    try {
                        url = new URL(params[0]);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmp = null;

                    try (InputStream inputStream = url.openConnection().getInputStream()) {

                        bmp = BitmapFactory.decodeStream(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File file1 = new File(file, "Physical");

                    FileOutputStream outputStream = null;

                    try {
                        outputStream = new FileOutputStream(file1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                            }
                        });


                    } catch (Exception e) {
                    } finally {
                        closeQuietly(outputStream);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Re-requests the available cards when the physical flag is set, then starts downloads for any
     * image file that is missing or empty; each download does nothing unless native view and
     * storage are both allowed.
     */
    @Override
    public void onResume() {
        if (Info.mainDebitCardPhysical.equalsIgnoreCase("1")) {
            GetAvailableOptions(activity);
        }
        virtualDownload();
        physicalDownload();
        super.onResume();
    }

    /**
     * Result arrives as "GET_CUSTOMER_PERSONAL_INFO".
     */
    private void getPersonalInfo() {

        String url = UrlBuilder.getCustomerPersonalInfo();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    /**
     * Sets the physical tab label with the supplier "4" or payroll test.
     */
    public void physicalcardName() {
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            binding.btnPhysical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
        } else {
            binding.btnPhysical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
        }
    }

    /**
     * Loads the header logo with Glide. A stored "ChannelID" must be numeric, since parseInt
     * throws otherwise; without one, a stored "logoLocal" value is loaded instead of the default
     * channel's logo.
     */
    private void setAppLogo() {

        if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
            String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID", "")));
            binding.header.logoView.setVisibility(View.GONE);
            binding.header.logoViewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(url).into(binding.header.logoViewImage);
        } else {
            if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
                String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
                binding.header.logoView.setVisibility(View.GONE);
                binding.header.logoViewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).into(binding.header.logoViewImage);
            } else {
                binding.header.logoView.setVisibility(View.GONE);
                binding.header.logoViewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(binding.header.logoViewImage);
            }
        }
    }

    /**
     * Shows the loading indicator; the companion list handler dismisses it.
     */
    public void getCustomerActiveCompanionCards() {
        Utils.showLoading(activity);
       String url = UrlBuilder.getCustomerActiveCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS");
    }

    /**
     * Returns an empty string; the activation and removal messages pass it to String.format.
     */
    public String getApplicationName() {
        return "";
    }
}
