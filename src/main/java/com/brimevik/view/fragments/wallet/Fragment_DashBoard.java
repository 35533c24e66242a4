package com.brimevik.view.fragments.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.NextStepsList;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.adapters.dashboard.SecurityAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.brimevik.appdata.AppData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import java.util.UUID;
import com.brimevik.view.activity.ChannelColor;
import android.os.Environment;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.DashboardSectionList;
import com.brimevik.model.DebitCards;
import com.brimevik.model.MCashTransaction;
import com.brimevik.model.MoveMoney_In_Out;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.Security_Items;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONException;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import de.greenrobot.event.EventBus;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import android.net.Uri;
import android.view.Window;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.view.dashboard.Fragment_Customer_Payment;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Webview_MCNS;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import android.util.Log;
import android.util.TypedValue;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import com.brimevik.customui.MyButton;
import com.brimevik.view.dashboard.BankInfo;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import com.brimevik.view.activity.ChannelID;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import com.bumptech.glide.Glide;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.preference.Preference;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import org.json.JSONArray;

/**
 * Dashboard screen of the wallet. It fills its balance, card, chart, referral and move-money
 * sections from stored preferences and the shared Info state, then starts the requests that update
 * them.
 *
 * Dashboard screen for the wallet. It is registered as the click, item-selection, ticket-selection
 * and web-view-finished listener. The button and text fields below are not looked up in the
 * methods shown, so they must be bound to views before modifyAllView runs.
 *
 * Dashboard screen driven by response events. Shared state lives in static Info fields. Each
 * section's visibility is mirrored in an Info HideShowFlag string, "1" for shown and "0" for
 * hidden, and the two must change together.
 *
 * Dashboard screen. It supplies the click listeners for its picker dialogs, keeps the chosen ids
 * in fields, and sends service requests named by tag strings.
 *
 * Dashboard screen. It turns a selected next-step label into the screen to open, and sends several
 * list requests for the wallet.
 *
 * Dashboard that sends card, wallet, settings and transfer actions to their fragments. It handles
 * taps through onClick and golden-menu selections through getItem.
 *
 * Dashboard screen. It shows the quick-link menu and a pager of the customer's cards, either as
 * card-detail web pages or as locally stored card images, with dot indicators under the pager and
 * under the next-steps badges.
 *
 * Dashboard screen that lists the user's cards in a pager and opens bank info, card details or
 * physical-card activation for the selected card. It receives the card-page load callback, which
 * fills the card lists.
 *
 * Dashboard screen for the wallet. It shows the next-steps carousel and the debit card section,
 * and it shows or hides the document upload, review, rejected and order-card buttons from the
 * soft-failure and document flags held in its fields. The view and flag fields are read as they
 * stand and are never null-checked here.
 *
 * Dashboard screen. It rebuilds its sections from Info.dashboardSection and toggles the
 * balance-history and money-in/out panels from the WebView page outcome.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection,
        View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {
    public static String[] storge_permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * On Android 13 (API 33) and later, READ_MEDIA_IMAGES takes the place of the broad external
     * storage permissions, so this set is used there instead of storge_permissions.
     */
    public static String[] storge_permissions_33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
    /**
     * The same code must come back in the permission result callback for the result to be matched
     * to this request.
     */
    public static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * This list is static, so every instance of the fragment shares it and it outlives any single
     * instance.
     */
    public static ArrayList<Bitmap> arrayListBitmap = new ArrayList<>();
    TextView tv_virtualCard, tv_physicalCard;
    MyTextView tv_cardPhysicalBalnace, tv_cardVirtualBalnace;
    LinearLayout lv_virtual_btn, lv_physical_btn, lv_virtual_dot, lv_physical_dot;
    LinearLayout lv_physicalCard;

    ImageView img_wallet, img_setting, img_golden_left, img_golden_right, img_atmcashOut, img_Payment_Processing,img_pin;
    TextView tv_accBalance, tv_cards, tv_pcards, tv_yourCard, tv_instanceVerification, tv_manualVerification, tv_referAfriend;
    TextView tv_select, tv_investment, tv_pendingpayment, tv_transaction_fee, tv_movefrom, tv_moveto, tv_com_acc;
    TextView tv_cancel, tv_moveMoney, tv_companion, physical_card_details, tv_badges, tv_recentTrans, tv_atmcashOut, tv_atmcashOut_game;
    TextView tv_setting, tv_security, tv_balHistory, tv_load_money_game, tv_send_money_Game;
    TextView activate_physical_card, card_details, tvMetalsBalance, month_in_tv, month_out_tv;
    LinearLayout lv_golden, lv_badges_details, lv_badges, lv_referAFriend, lv_referAFriend_details, lv_recentTransation_details;
    LinearLayout lv_badges_detailsValue, lv_referAFriend_Value, lv_atmcashOut, lv_atmcashOut_game, lv_gametime;

    LinearLayout lv_schedule_trans, lv_move_money, lv_physical_card_balance;
    LinearLayout lv_moveMoney_details, lv_moveMoney, lv_setting, lv_setting_game, lv_security, lv_moneyInOut_details, lv_money_in_out;

    TextView tv_nicknameContact;
    LinearLayout lv_nicknames, lv_quickLink, lv_notification, lv_add_companion, lv_add_companion_details, lv_balanceHistory_details, lv_balanceHistory;
    LinearLayout lv_transCompanion, lv_transCompanion_details, lv_addMoneyLoad_game, lv_addMoneyLoad, lv_addPayment, lv_addPayment_Game, lv_request_money, lv_request_money_Game, lv_send_money, lv_send_money_Game;
    LinearLayout lv_recentTransation, lv_qrScanner, lv_allDebitCards, lv_debit, lv_debitcard_details, lv_allDetails;

    LinearLayout lv_security_color, lv_add_companion_detailsColor;
    LinearLayout lv_balanceHistoryColor, lv_cryptoPortfolio, lv_moneyInoutColor, lv_allDetailsColor, lv_recentColor, lv_debitcard_color;
    LinearLayout lvMoneyInOut, lvPayment_Widget, lvPayment_WidgetColor, lvWidgetColor, lv_Companion_Color, lv_View_Bank_Details, lv_account_address;
    LinearLayout lv_balance_section, lv_balance_sectionOne, digital_balance, virtual_balance;
    private LinearLayout layoutDots, lvHistoryBtn, lvdashboardDetails, lvdiscrete;

    RecyclerView rv_layout, rv_nextstep, rv_nextsetp;
    public RecyclerView rv_goldenwallet;
    View view_virtual, view_physicalcard;
    View vw_addCompanionOne, vw_addCompanionTwo, vw_manualVerification;

    LinearLayout lv_webview, lv_security_details;

    TextView money_in_amt, money_out_amt;
    MyTextView virtial_card_balance;
    MyTextView tv_VirtualCardBalText;
    MyTextView badge_txt, badgetxt_notification, digital_currency_balance, tvPaymentTitle;
    MyTextView txt_Country_Name, txt_companion_card, txt_move_from, txt_move_to;
    MyTextView wallet_no_text, heading_name, physical_card_balance, physical_balance, curr_bal, ava_bal;
    MyEditText companion_Card_amount, card_Number;
    MyEditText moveMoneyamount, refer_edtEmail, refer_edtMobile;
    ImageView account_icon;
    private ImageView[] dots;
    ImageView[] dotsBadges;
    LinearLayout layout_pending_balance;
    LinearLayout layout_virtual_card, layout_physical_card;
    LinearLayout layout_add_companion, layout_attach_bankAcc, layout_credit_card, layout_identity_verify;
    WebView virtual_card, physical_card;
    ///////////////////////////////////  dashboard  /////////////////////////////////
    /**
     * Must be non-null before any method here runs. Every branch reads preferences, strings or the
     * fragment manager through it.
     */
    Activity activity;
    Dashboard_Debitcard dashboard_debitcard;
    QuickLinkAdapter quickLinkAdapter;
    NextStepsAdapter nextStepsAdapter;
    CompanionAdapter.RecyclerViewClick listeners;
    CountryAdapterId.RecyclerViewClick listener;
    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    DebitcardTokenInfo debitcardTokenInfo;

    DebitcardTokenInfo debitcardTokenInfoPhysical;
    RecyclerView list_chart;
    public RecyclerView histry_list;
    Dialog dialog, dialogpopup;
    boolean activatePhysicalCard;
    boolean mPin;
    LinearLayout imageLL, ll_precious_metals;
    NetworkImageView logo_view;
    private SecurityAdapter securityAdapter;
    TransationAdapter adapter;
    private Integer dotscountBadges;
    /**
     * Id of the last activated companion card in the most recent list.
     */
    Integer cardID = 0;
    private Integer dotscount = 0;
    /**
     * Must be a valid index into webURLs when bank_info or card_details is clicked, or get throws
     * IndexOutOfBoundsException.
     */
    private int cardSelectedPosition = 0;
    /**
     * Position passed to the card adapter when its numbers are refreshed.
     */
    private int cardChangedPostion = 0;
    String strCountryID, strCountryOptional;
    private List<Map<String, Object>> countryCodeList;
    private List<Map<String, Object>> list;
    private MenuScreen currentScreen;
    boolean displayActivatePopUp, companionCardUser;
    RoundedImageView rdImageView;
    ImageView logo_viewImage, dropdown_icon, leftArrow, rightArrow;
    Button btn_transferCard, btn_request_money, btn_Email_Now, btn_Sms_Now, btn_send_moneys, btn_load_money;
    Button btn_change_pin, btn_change_password, btn_Get_morebadges, btn_security, btn_Physicalrequest_Card, btn_physical_doc;
    Button btn_doc_physicalreview, btn_physicalorderCard, btn_virtual_doc, btn_doc_review, btn_request_Card, btn_physicalrejected, btn_virtualRejected;
    Button btn_send_money, btn_add_companionCard, btn_orderCard, btn_activate_Cards, btn_transferNow;
    DiscreteScrollView discreteScrollView;
    private String mobileWalletCaps;
    String requestPermission = "";
private SharedPreferences sf;
    /**
     * cardidFrom, flag and transferCard are text markers read by mFingerPrint. "0" means no
     * transfer is waiting for a PIN.
     *
     * flag is "1" when the move starts from the wallet entry and "2" when it starts from a card.
     * formdata holds the chosen source's combinationvalue.
     */
    public String email, cardidTo, cardidFrom = "0", flag = "0", transferCard = "0";

    MyTextView btn_virtical, btn_physical, btn_companion;
    CardView cd_shadow;
    String firstDigit, customerID, fourDigit, myNumber, countryCode;
    TextView companion_number, bank_info, physical_bank_info;
    ArrayList<String> number = new ArrayList<String>();
    WebView money_In_Out;
    ViewPager2 availableCardsViewPager;
    WebView webViewTransChart;
    String mobileNumber = "", identityFlag = "0", serverUrl;
    boolean direct = false, physicalDocumentWait, virtualDocumentWait, virtualCardDocumentApproved, physicalDocumentApproved;
    boolean physicalDocRejected, virtualDocRejected, physicalSoftFailure, virtualSoftFailure;
    boolean completely_loaded = true;
    String physicalSoftFailureId, virtualSoftFailureId;
    String physicalcardLink, virtualcardLink;
    File physicalFile, virtualFile;
    /**
     * Entries are told apart only by the substrings "isPhysical" and "isFrontImage".
     *
     * Indexed by cardSelectedPosition. A URL containing "isFrontImage" or "isPhysical" picks which
     * detail screen opens.
     */
    ArrayList<String> webURLs = new ArrayList<>();
    public RecyclerView rv_securitycheckup;
    public String formdata = "";
    LinearLayout lv_securitycheckup;

    View view_one, view_two, view_money;


    /**
     * getItem matches this by ordinal as well: DEFAULT is 0 and GOLDEN_SCREEN is 1.
     */
    private enum MenuScreen {
        DEFAULT,
        GOLDEN_SCREEN
    }
/**
 * uniqueID is renewed after every transfer response.
 */
private String value = "",uniqueID = "";
    /**
     * Receives the PIN confirmation and runs whichever money operation is pending. transferCard
     * and flag pick that operation; when both are "0" the broadcast only updates value.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");

            // The intent must carry a "message" extra, because a missing extra leaves message null
            // and this call would throw.
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                // A fingerprint confirmation carries no typed PIN, so the encrypted "Pin"
                // preference is decrypted and used instead. An empty string is passed when no PIN
                // was saved.
                value = utils.decryptInfo(sf.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                // Any other message is taken as the PIN itself.
                value = message;
            }
            // transferCard is checked first. When it and flag are both set, only sendMoney runs,
            // and flag stays set until a later broadcast.
            if (transferCard.equalsIgnoreCase("1")) {
                // Each branch resets its marker before starting the call, so a second broadcast
                // does not start the same transfer again.
                transferCard = "0";
                sendMoney(value);
            } else if (flag.equalsIgnoreCase("1")) {
                flag = "0";
                MoveMoneyAsyns(cardidFrom, value);
            } else if (flag.equalsIgnoreCase("2")) {
                flag = "0";
                MoveMoneyAsyn(cardidFrom, value);
            }
        }
    };

    Bundle bundle = new Bundle();
    /**
     * Set to 1 when the matching step appears in the steps list; not reset by the steps handler.
     */
    int index = 0, indexFlag = 0, indexVirtual = 0, removeCountNextStepsBuyCrypto = 0, removeCountNextStepsACH = 0;


    final int transWV = 1;
    final int moneyInOutWV = 2;
    boolean isDialogCheck = false;
    //common dialog
    AlertDialog myDialog;

    ArrayList<NextStepsList> taskCompleted = new ArrayList<NextStepsList>(), nottaskCompleted = new ArrayList<NextStepsList>();
    ArrayList<String> array_image = new ArrayList<String>(), cardbalance = new ArrayList<String>();
    /**
     * Parallel lists rebuilt together from webURLs. Index i in the first three refers to the same
     * card; array_image skips cards whose image file is empty.
     *
     * Indexed by card position in the pager and filled in onPageLoadingFinished.
     */
    ArrayList<String> cardFontColor = new ArrayList<>(), cardHolderName = new ArrayList<>(), cardTypeName = new ArrayList<>(), cardNumber = new ArrayList<>();
    String plocId = "211", vlocId = "182", hexcolor = "";
    int colorId = 0, myColor = 0;
    ArrayList<String> backgroundImageUrl = new ArrayList<>();

    /**
     * Handles a tap on a next-step row. Steps marked completed "true" do nothing, and every other
     * step opens a screen. Any exception is printed and dropped so that a bad row does not end the
     * tap handler with an error.
     */
    NextStepInterface nextStepInterface = new NextStepInterface() {
        @Override
        public void nextStep(int position, String stepName, String completed) {
            try {

                // Both debit card labels count as the same step. The account settings decide which
                // screen opens, not the label that was tapped.
                if ((stepName.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)) || stepName.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA))) && completed.equalsIgnoreCase("false")) {

                    // Supplier id "4" or a payroll-portal account gets the VISA version of the
                    // debit card screen.
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        navigateToNexStepScreen(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
                    } else {
                        navigateToNexStepScreen(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
                    }

                }

                // This step is matched on a fixed English label rather than a string resource.
                // Both comparisons ignore case.
                if (stepName.equalsIgnoreCase("Attach a US Checking/Savings Account") && completed.equalsIgnoreCase("false")) {
                    navigateToNexStepScreen("Attach a US Checking/Savings Account");
                } else if (completed.equalsIgnoreCase("true")) {
                    return;
                } else {
                    // stepName is passed unchanged, so it has to equal a name that
                    // navigateToNexStepScreen recognises.
                    navigateToNexStepScreen(stepName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the dashboard, binds every view, applies the preference-driven labels and
        // visibility, and starts the data requests. Later steps read views and flags set by
        // earlier ones, so the order matters.
        View view = inflater.inflate(R.layout.dasboard_customize_section, container, false);
        activity = getActivity();
        mobileWalletCaps = activity.getString(R.string.IDS_MOBILE_WALLET).toUpperCase();
        setDefaultLocale(activity);

        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_DASH_BOARDS));
        Constants.setHeaderContent(activity, view, 0);

        // This exact concatenation is what formdata is matched against in the move-to handler.
        // Changing how it is built changes that match.
        mobileNumber = getContext().getString(R.string.IDS_MOBILE_WALLETS) + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // Local broadcasts reach only receivers inside this app. Listeners for "Header" get
        // "mWallet-" plus the dashboard title.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // From here on, mFingerPrint receives "Add_Edit_FingerPrint" broadcasts.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        serverUrl = UrlBuilder.SERVER_API_URL;
        tvPaymentTitle = view.findViewById(R.id.tvPaymentTitle);
        img_Payment_Processing = view.findViewById(R.id.img_Payment_Processing);
        tvPaymentTitle.setOnClickListener(this);
        img_Payment_Processing.setOnClickListener(this);
        lvPayment_Widget = view.findViewById(R.id.lvPayment_Widget);
        lvPayment_WidgetColor = view.findViewById(R.id.lvPayment_WidgetColor);
        lvWidgetColor = view.findViewById(R.id.lvWidgetColor);
        lv_setting_game=view.findViewById(R.id.lv_setting_game);
        lv_setting_game.setOnClickListener(this);
        physical_balance = view.findViewById(R.id.physical_balance);

        tv_send_money_Game =view.findViewById(R.id.tv_send_money_Game);
        tv_atmcashOut_game =view.findViewById(R.id.tv_atmcashOut_game);
        tv_load_money_game =view.findViewById(R.id.tv_load_money_game);
        lv_atmcashOut = view.findViewById(R.id.lv_atmcashOut);
        tv_atmcashOut = view.findViewById(R.id.tv_atmcashOut);

        layout_pending_balance = view.findViewById(R.id.layout_pending_balance);
        tv_VirtualCardBalText = view.findViewById(R.id.tv_VirtualCardBalText);
        lvdashboardDetails = view.findViewById(R.id.lvdashboardDetails);
        cd_shadow =view.findViewById(R.id.cd_shadow);
        lv_balance_section = view.findViewById(R.id.lv_balance_section);
        lv_balance_sectionOne = view.findViewById(R.id.lv_balance_sectionOne);
        lv_referAFriend_details = view.findViewById(R.id.lv_referAFriend_details);
        lv_moveMoney_details = view.findViewById(R.id.lv_moveMoney_details);
        lv_recentTransation_details = view.findViewById(R.id.lv_recentTransation_details);
        lv_badges_details = view.findViewById(R.id.lv_badges_details);
        lv_moneyInOut_details = view.findViewById(R.id.lv_moneyInOut_details);
        lv_add_companion_details = view.findViewById(R.id.lv_add_companion_details);
        lv_add_companion_detailsColor = view.findViewById(R.id.lv_add_companion_detailsColor);
        lv_badges_detailsValue = view.findViewById(R.id.lv_badges_detailsValue);
        lv_referAFriend_Value = view.findViewById(R.id.lv_referAFriend_Value);
        lv_moneyInoutColor = view.findViewById(R.id.lv_moneyInoutColor);
        lv_recentColor = view.findViewById(R.id.lv_recentColor);
        lv_security_color = view.findViewById(R.id.lv_security_color);
        lv_allDetailsColor = view.findViewById(R.id.lv_allDetailsColor);
        lv_balanceHistoryColor = view.findViewById(R.id.lv_balanceHistoryColor);
        lv_Companion_Color = view.findViewById(R.id.lv_Companion_Color);
        lv_transCompanion_details = view.findViewById(R.id.lv_transCompanion_details);
        lv_security_details = view.findViewById(R.id.lv_security_details);
        lv_setting = view.findViewById(R.id.lv_setting);
        lv_debitcard_details = view.findViewById(R.id.lv_debitcard_details);
        lv_debitcard_color = view.findViewById(R.id.lv_debitcard_color);
        lv_balanceHistory_details = view.findViewById(R.id.lv_balanceHistory_details);
        lv_securitycheckup = view.findViewById(R.id.lv_securitycheckup);
        heading_name = view.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(activity.getString(R.string.IDS_DASH_BOARD));
        heading_name.setTextColor(Color.parseColor("#ffffff"));
        logo_view = view.findViewById(R.id.logo_view);
        logo_viewImage = view.findViewById(R.id.logo_viewImage);
        lv_badges = view.findViewById(R.id.lv_badges);

        tvMetalsBalance = view.findViewById(R.id.tv_precious_metals_balance);
        tv_com_acc = view.findViewById(R.id.tv_com_acc);
        // A supplier id of "4" or a payroll portal flag of "true" switches to the VISA wording.
        // The same two-preference test recurs for balance labels, companion text, button text and
        // request-card titles, and every copy must agree. The companion note fills
        // [TOTAL_COMPANION_CARDS] with 3 in both wordings.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            String note = activity.getResources().getString(R.string.IDS_COMPANIONCARD_DES_VISA).replace("[TOTAL_COMPANION_CARDS]", "3");
            tv_com_acc.setText(note);
        } else {
            String note = activity.getResources().getString(R.string.IDS_FIVE_COMPANIONS).replace("[TOTAL_COMPANION_CARDS]", "3");
            tv_com_acc.setText(note);
        }
        tv_recentTrans = view.findViewById(R.id.tv_recentTrans);
        tv_security = view.findViewById(R.id.tv_security);
        tv_referAfriend = view.findViewById(R.id.tv_referAfriend);
        tv_balHistory = view.findViewById(R.id.tv_balHistory);
        tv_yourCard = view.findViewById(R.id.tv_yourCard);
        tv_moveMoney = view.findViewById(R.id.tv_moveMoney);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

            physical_balance.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            tv_VirtualCardBalText.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
            // String.format puts the app name into the resource's format specifier. A resource
            // without one is shown unchanged.
            tv_moveMoney.setText(String.format(getString(R.string.IDS_MOVE_MONEY_BETWEEN_VISA), getApplicationName()));
        } else {
            physical_balance.setText(activity.getString(R.string.IDS_DEBIT_CARD));
            tv_VirtualCardBalText.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
            tv_moveMoney.setText(String.format(getString(R.string.IDS_MOVE_MONEY_BETWEEN), getApplicationName()));

        }

        tv_accBalance = view.findViewById(R.id.tv_accBalance);
        tv_cards = view.findViewById(R.id.tv_cards);
        tv_pcards = view.findViewById(R.id.tv_pcards);
        badge_txt = view.findViewById(R.id.badge_txt);
        badgetxt_notification = view.findViewById(R.id.badgetxt_notification);
        btn_physical = view.findViewById(R.id.btn_physical);
        btn_physical.setOnClickListener(this);
        btn_virtical = view.findViewById(R.id.btn_virtical);
        btn_virtical.setOnClickListener(this);
        btn_companion = view.findViewById(R.id.btn_companion);
        btn_companion.setOnClickListener(this);

        vw_addCompanionTwo = view.findViewById(R.id.vw_addCompanionTwo);
        vw_addCompanionOne = view.findViewById(R.id.vw_addCompanionOne);
        lv_quickLink = view.findViewById(R.id.lv_quickLink);
        lv_allDetails = view.findViewById(R.id.lv_allDetails);
        lv_security = view.findViewById(R.id.lv_security);
        imageLL = view.findViewById(R.id.image_ll);
        ll_precious_metals = view.findViewById(R.id.ll_precious_metals);
        lv_moveMoney = view.findViewById(R.id.lv_moveMoney);
        lv_allDebitCards = view.findViewById(R.id.lv_allDebitCards);
        lv_golden = view.findViewById(R.id.lv_golden);
        lv_debit = view.findViewById(R.id.lv_debit);
        lv_recentTransation = view.findViewById(R.id.lv_recentTransation);
        lv_notification = view.findViewById(R.id.lv_notification);
        lv_notification.setOnClickListener(this);
        lv_balanceHistory = view.findViewById(R.id.lv_balanceHistory);
        lvHistoryBtn = view.findViewById(R.id.lv_history_btn);
        rv_nextstep = view.findViewById(R.id.rv_nextstep);
        tv_nicknameContact = view.findViewById(R.id.tv_acc_nickname);
        // A new random ID is made each time the view is created, not once per fragment instance.
        uniqueID = UUID.randomUUID().toString();
        //check first name if empty get personal info api call
        String strFirstName = Info.getPreferenceItem(activity, "CardHolderName", "");
        // An empty stored CardHolderName triggers a personal info fetch. Otherwise the stored name
        // is used as is.
        if (strFirstName.length() <= 0) {
            getPersonalInfo();
        }
        card_details = view.findViewById(R.id.card_details);
        bank_info = view.findViewById(R.id.bank_info);
        activate_physical_card = view.findViewById(R.id.btn_activate_card);
        rdImageView = view.findViewById(R.id.rdImageView);
        rv_goldenwallet = view.findViewById(R.id.rv_goldenwallet);
        quickLinkAdapter = new QuickLinkAdapter(getContext(), new ArrayList<>(), this);
        // The quick-link grid has three columns and starts empty. Nested scrolling is off so the
        // outer NestedScrollView does all the scrolling.
        rv_goldenwallet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_goldenwallet.setHasFixedSize(true);
        rv_goldenwallet.setNestedScrollingEnabled(false);
        rv_goldenwallet.setAdapter(quickLinkAdapter);
        availableCardsViewPager = view.findViewById(R.id.lineChartViewPager);

        discreteScrollView = view.findViewById(R.id.discreteScrollView);
        layoutDots = view.findViewById(R.id.cardDots);
        this.lvdiscrete = view.findViewById(R.id.lvdiscrete);
        leftArrow = view.findViewById(R.id.leftArrow);
        leftArrow.setVisibility(View.GONE);
        rightArrow = view.findViewById(R.id.rightArrow);
        rightArrow.setVisibility(View.GONE);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
                // The left arrow scrolls the next-steps list to its last item, and the right arrow
                // scrolls back to the first. Each hides itself and shows the other, so after a tap
                // only one is visible. Both start hidden.
                rv_nextstep.smoothScrollToPosition(nextStepsAdapter.getItemCount() - 1);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.VISIBLE);
                rv_nextstep.smoothScrollToPosition(0);
            }
        });
        img_golden_left = view.findViewById(R.id.img_golden_left);
        img_golden_right = view.findViewById(R.id.img_golden_right);
        img_wallet = view.findViewById(R.id.img_wallet);
        img_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });
        // start trans chart
        if (!(Info.getPreferenceItem(activity, "MobileNo", "")).equalsIgnoreCase("")) {
            webViewTransChart = (WebView) view.findViewById(R.id.webViewTransChart);
            webViewTransChart.getSettings().setLoadsImagesAutomatically(true);
            webViewTransChart.getSettings().setJavaScriptEnabled(true);
            webViewTransChart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webViewTransChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // MobileNo is appended without encoding, so it must hold only URL-safe characters.
            String newUrl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" + Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
            webViewTransChart.loadUrl(newUrl);
            webViewTransChart.setWebViewClient(new MyBrowserOne(1));
        } else {
            lv_balanceHistory.setVisibility(View.GONE);
            Info.balanceHistoryHideShowFlag = "1";
            lvHistoryBtn.setVisibility(View.GONE);
        }
        virtual_card = view.findViewById(R.id.virtual_card);
        physical_card = view.findViewById(R.id.physical_card);
        tv_investment = view.findViewById(R.id.tv_investment);
        //only for a logged-in customer (not a guest user)
        if (!customerID.equalsIgnoreCase("")) {
            virtual_card.getSettings().setLoadsImagesAutomatically(true);
            virtual_card.getSettings().setJavaScriptEnabled(true);
            virtual_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            virtual_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Card content is always fetched from the network.
            virtual_card.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            virtual_card.setWebChromeClient(new WebChromeClient());
        }
        if (!customerID.equalsIgnoreCase("")) {
            physical_card.getSettings().setLoadsImagesAutomatically(true);
            physical_card.getSettings().setJavaScriptEnabled(true);
            physical_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            physical_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            physical_card.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            physical_card.setWebChromeClient(new WebChromeClient());
        }
        //VISA customize Label
        if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
        }

        virtual_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // CUSTOMERID is read again at press time, so the stored value at that moment is
                // passed, not the one read at view creation.
                customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                Fragment fragment = new ViewDetails();
                Bundle args = new Bundle();
                args.putString("customerID", customerID);
                fragment.setArguments(args);
                // The cast needs a FragmentActivity host. The transaction replaces frame_container
                // and is tagged and back-stacked under the fragment's simple name, so Back returns
                // to the dashboard.
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs after the details fragment is pushed.
                return false;
            }
        });

        physical_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                Fragment fragment = new PhysicalViewInfo();
                Bundle args = new Bundle();
                args.putString("customerID", customerID);
                fragment.setArguments(args);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                return false;
            }
        });

        //money in/out chart
        lvMoneyInOut = view.findViewById(R.id.lv_money_in_out);
        money_In_Out = (WebView) view.findViewById(R.id.money_In_Out);
        money_In_Out.getSettings().setLoadsImagesAutomatically(true);
        money_In_Out.getSettings().setJavaScriptEnabled(true);
        money_In_Out.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        money_In_Out.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Unlike the transaction chart, this chart is loaded even when MobileNo is empty, giving
        // an empty mdn.
        String newUrl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" + Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
        money_In_Out.loadUrl(newUrl);
        money_In_Out.setWebViewClient(new MyBrowser(2));

        histry_list = view.findViewById(R.id.trans_list);
        rv_securitycheckup = view.findViewById(R.id.rv_securitycheckup);
        final NestedScrollView mScrollView = view.findViewById(R.id.mainScrollView);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            try {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom is reached once scrollY hits content height minus viewport
                    // height: 3000 px of content in a 1200 px viewport triggers from 1800 px on.
                    // scrollY > oldScrollY limits this to downward scrolling. Any exception,
                    // including one from a still-null securityAdapter, is printed and ignored.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                            v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        securityAdapter.resetAdapter();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        curr_bal = view.findViewById(R.id.pending_balance);
        ava_bal = view.findViewById(R.id.available_balance);
        tv_cardVirtualBalnace = view.findViewById(R.id.tv_cardVirtualBalnace);
        tv_cardPhysicalBalnace = view.findViewById(R.id.tv_cardPhysicalBalnace);

        virtial_card_balance = view.findViewById(R.id.virtial_card_balance);
        physical_card_balance = view.findViewById(R.id.physical_card_balance);
        digital_currency_balance = view.findViewById(R.id.digital_currency_balance);

        view_one = view.findViewById(R.id.view_one);
        view_money = view.findViewById(R.id.view_money);
        view_physicalcard = view.findViewById(R.id.view_physicalcard);
        view_virtual = view.findViewById(R.id.view_virtual);
        tv_companion = view.findViewById(R.id.tv_companion);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            tv_companion.setText(activity.getString(R.string.IDS_COMPANION_VISA));
        } else {
            tv_companion.setText(activity.getString(R.string.IDS_COMPANION));
        }

        tv_transaction_fee =  view.findViewById(R.id.tv_companion_transaction_fee);
        try {
            // recentTransationHideShowFlag is set to "1" only when there are transactions. An
            // empty or null list leaves the flag and the adapter as they were.
            if (Info.transList != null && Info.transList.size() > 0) {
                Info.recentTransationHideShowFlag = "1";
                adapter = new TransationAdapter(activity, Info.transList, this);
                histry_list.setAdapter(adapter);
            }
            // An empty balance becomes "  $0.00", with two leading spaces. A null currentBalance,
            // availableBalance or cryptoBalance throws on equalsIgnoreCase instead, and the catch
            // below then leaves every balance label unset.
            if (Info.currentBalance.equalsIgnoreCase("")) {
                Info.currentBalance = "  $0.00";
            }
            if (Info.availableBalance.equalsIgnoreCase("")) {
                Info.availableBalance = "  $0.00";
            }
            if (Info.cryptoBalance.equalsIgnoreCase("")) {
                Info.cryptoBalance = "  $0.00";
            }
            if (Info.availableVirtualCardBalance == null || Info.availableVirtualCardBalance.equalsIgnoreCase("")) {
                Info.availableVirtualCardBalance = "  $0.00";
            }
            // The physical card balance gets no empty-string default. Only null falls back,
            // through the stored symbol, then customerCurrencyShortSymbol, then "  $0.00". The
            // same fallback chain is repeated for each balance below.
            if (Info.availablePhysicalCardBalance == null) {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    // CUST_CURRENCY_SYMBOL is split on "-" and the second part is used as the
                    // symbol: "USD-$" gives "$0.00". A value without "-" makes index 1 throw, and
                    // the catch at the end of this block then skips every label after this one.
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    physical_card_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        physical_card_balance.setText("  $0.00");
                    }
                }
            } else {
                // Server balances get one leading space, while the zero fallbacks carry two.
                physical_card_balance.setText(" " + Info.availablePhysicalCardBalance);
            }
            // The pending row shows only when available and current differ as strings. Available
            // "$10.00" with current "$12.50" shows " $12.50". Equal strings hide the row. Because
            // formatted text is compared, "$10.00" and "$10.0" count as different.
            if (!Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
                if (Info.currentBalance != null) {
                    layout_pending_balance.setVisibility(View.VISIBLE);
                    curr_bal.setText(" " + Info.currentBalance);
                } else {
                    if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                        String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                        curr_bal.setText(custCurrencyCode[1] + "0.00");
                    } else {
                        if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            curr_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                        } else {
                            curr_bal.setText("  $0.00");
                        }
                    }
                }
            } else {
                layout_pending_balance.setVisibility(View.GONE);
            }
            if (Info.availableBalance != null) {
                ava_bal.setText(" " + Info.availableBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    ava_bal.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        ava_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        ava_bal.setText("  $0.00");
                    }
                }
            }
            if (Info.cryptoBalance != null) {
                digital_currency_balance.setText(" " + Info.cryptoBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    digital_currency_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        digital_currency_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        digital_currency_balance.setText("  $0.00");
                    }
                }
            }
            if (Info.availableVirtualCardBalance != null) {
                virtial_card_balance.setText(" " + Info.availableVirtualCardBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String custCurrencyCode[] = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    virtial_card_balance.setText(custCurrencyCode[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        virtial_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        virtial_card_balance.setText("  $0.00");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_move_from = view.findViewById(R.id.txt_move_from);
        txt_move_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
                rv_layout = viewDialog.findViewById(R.id.rv_layout);

                DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitcardDashBoard, debitlistener, mobileNumber);
                // reverseLayout true lists the source accounts from the bottom up. The target and
                // companion lists use false.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, true);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });

        txt_move_to = view.findViewById(R.id.txt_move_to);
        txt_move_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // formdata is compared with mobileNumber, the wallet label built from
                    // IDS_MOBILE_WALLETS plus MobileNo. When the source is the wallet, the card
                    // list opens to pick the target. Any other source sets the target straight to
                    // the wallet label. A null formdata throws, and the catch below swallows it,
                    // so the tap has no effect.
                    if (formdata.equalsIgnoreCase(mobileNumber)) {
                        View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                        tv_select = viewDialog.findViewById(R.id.tv_select);
                        tv_select.setText("Select Account");
                        rv_layout = viewDialog.findViewById(R.id.rv_layout);
                        DebitCardAdapterTo adapter = new DebitCardAdapterTo(activity, Info.debitcardDashBoard, debitlisteners, "");
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rv_layout.setLayoutManager(gridLayoutManager);
                        rv_layout.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if (viewDialog.getParent() != null) {
                            ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                        }
                        alert.setView(viewDialog);
                        myDialog = alert.create();
                        myDialog.show();
                    } else {
                        txt_move_to.setText(mobileNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_companion_card = view.findViewById(R.id.txt_companion_card);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            txt_companion_card.setText(activity.getString(R.string.IDS_SELECT_COMPANION_CARD_VISA));
        } else {
            txt_companion_card.setText(activity.getString(R.string.IDS_COMPANION_CARD));
        }
        txt_companion_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText("Select Companion");
                rv_layout = viewDialog.findViewById(R.id.rv_layout);

                CompanionAdapter adapterCompianion = new CompanionAdapter(activity, Info.companion_List, listeners);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapterCompianion);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });

        tv_virtualCard = view.findViewById(R.id.tv_virtualCard);
        tv_physicalCard = view.findViewById(R.id.tv_physicalCard);
        tv_badges = view.findViewById(R.id.tv_badges);

        // tv_pendingpayment is looked up only when a label is stored.
        if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            tv_pendingpayment = view.findViewById(R.id.tv_pendingpayment);
            tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
        }

        companion_number = view.findViewById(R.id.companion_number);
        money_in_amt = view.findViewById(R.id.money_in_amt);
        money_out_amt = view.findViewById(R.id.money_out_amt);
        month_in_tv = view.findViewById(R.id.month_in_tv);
        month_out_tv = view.findViewById(R.id.month_out_tv);
        lv_View_Bank_Details = view.findViewById(R.id.lv_View_Bank_Details);
        lv_move_money = view.findViewById(R.id.lv_move_money);
        lv_gametime = view.findViewById(R.id.lv_gametime);
        lv_qrScanner = view.findViewById(R.id.lv_qrScanner);
        lv_atmcashOut_game = view.findViewById(R.id.lv_atmcashOut_game);
        lv_atmcashOut_game.setOnClickListener(this);
        lv_addPayment_Game = view.findViewById(R.id.lv_addPayment_Game);
        lv_move_money.setOnClickListener(this);
        lv_send_money = view.findViewById(R.id.lv_send_money);
        lv_send_money.setOnClickListener(this);
        lv_request_money = view.findViewById(R.id.lv_request_money);
        lv_request_money.setOnClickListener(this);
        lv_send_money_Game = view.findViewById(R.id.lv_send_money_Game);
        lv_send_money_Game.setOnClickListener(this);
        lv_request_money_Game = view.findViewById(R.id.lv_request_money_Game);
        lv_request_money_Game.setOnClickListener(this);


        lv_addMoneyLoad = view.findViewById(R.id.lv_addMoneyLoad);
        lv_addMoneyLoad_game= view.findViewById(R.id.lv_addMoneyLoad_game);
        lv_addMoneyLoad.setOnClickListener(this);
        lv_addMoneyLoad_game.setOnClickListener(this);
        lv_account_address = view.findViewById(R.id.lv_account_address);
        lv_account_address.setOnClickListener(this);
        lv_addPayment = view.findViewById(R.id.lv_addPayment);
        lv_referAFriend = view.findViewById(R.id.lv_referAFriend);
        lv_cryptoPortfolio = view.findViewById(R.id.lv_cryptoPortfolio);
        lv_cryptoPortfolio.setOnClickListener(this);
        lv_addPayment.setOnClickListener(this);
        lv_addPayment_Game.setOnClickListener(this);
        lv_qrScanner.setOnClickListener(this);
        lv_schedule_trans = view.findViewById(R.id.lv_schedule_trans);
        lv_schedule_trans.setOnClickListener(this);
        lv_nicknames = view.findViewById(R.id.lv_nicknames);
        lv_nicknames.setOnClickListener(this);
        lv_physicalCard = view.findViewById(R.id.lv_physicalCard);


        lv_virtual_dot = view.findViewById(R.id.lv_virtual_dot);
        lv_virtual_btn = view.findViewById(R.id.lv_virtual_btn);
        lv_physical_dot = view.findViewById(R.id.lv_physical_dot);
        lv_physical_btn = view.findViewById(R.id.lv_physical_btn);
        lv_webview = view.findViewById(R.id.lv_webview);
        lv_transCompanion = view.findViewById(R.id.lv_transCompanion);
        lv_add_companion = view.findViewById(R.id.lv_add_companion);
        virtual_balance = view.findViewById(R.id.virtual_balance);
        lv_physical_card_balance = view.findViewById(R.id.lv_physical_card_balance);
        digital_balance = view.findViewById(R.id.digital_balance);

        //custom EditText
        refer_edtMobile = view.findViewById(R.id.mob_no_edt);
        refer_edtEmail = view.findViewById(R.id.refer_edtemail);
        companion_Card_amount = view.findViewById(R.id.companion_Card_amount);
        moveMoneyamount = view.findViewById(R.id.moveMoneyamount);
        //Show Avaliable amount on Layout
        if (!Info.availableBalance.isEmpty()) {
            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
        } else
            moveMoneyamount.setHint(getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
        //Custom button
        btn_Sms_Now = view.findViewById(R.id.btn_Sms_Now);
        btn_Email_Now = view.findViewById(R.id.btn_Email_Now);

        btn_change_password = view.findViewById(R.id.btn_change_password);
        btn_change_password.setOnClickListener(this);

        btn_request_money = view.findViewById(R.id.btn_request_money);
        btn_request_money.setOnClickListener(this);
        btn_load_money = view.findViewById(R.id.btn_load_money);
        // The load money button is hidden but keeps its click listener.
        btn_load_money.setVisibility(View.GONE);
        btn_load_money.setOnClickListener(this);
        btn_send_moneys = view.findViewById(R.id.btn_send_moneys);
        btn_send_moneys.setOnClickListener(this);
        btn_send_money = view.findViewById(R.id.btn_send_money);
        btn_send_money.setOnClickListener(this);

        btn_activate_Cards = view.findViewById(R.id.btn_activate_Cards);
        btn_activate_Cards.setOnClickListener(this);

        btn_virtual_doc = view.findViewById(R.id.btn_virtual_doc);
        btn_doc_review = view.findViewById(R.id.btn_doc_review);
        btn_orderCard = view.findViewById(R.id.btn_orderCard);

        btn_physical_doc = view.findViewById(R.id.btn_physical_doc);
        btn_doc_physicalreview = view.findViewById(R.id.btn_doc_physicalreview);
        btn_physicalorderCard = view.findViewById(R.id.btn_physicalorderCard);

        btn_virtualRejected = view.findViewById(R.id.btn_virtualRejected);
        btn_physicalrejected = view.findViewById(R.id.btn_physicalrejected);

        try {
            // The physical card balance shows only when the link is shown and the status is
            // ACTIVATED. A shown link with any other status keeps the layout's own visibility. A
            // null status throws and is caught.
            if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED"))
                lv_physical_card_balance.setVisibility(View.VISIBLE);
            else if (!Info.showPhysicalCardLink)
                lv_physical_card_balance.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Info.showVirtualCardLink)
                virtual_balance.setVisibility(View.VISIBLE);
            else
                virtual_balance.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!Info.showdigitalsLink) {
                digital_balance.setVisibility(View.GONE);
            } else {
                // The digital balance needs all of these: showdigitalsLink, forceCryptoDisable
                // exactly "false" (unset hides it), CRYPTO_ENABLED containing "TRUE" in any case,
                // and cryptoShow "1". The crypto balance fetch below uses the same test.
                if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                        Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
                    if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1"))
                        digital_balance.setVisibility(View.VISIBLE);
                    else
                        digital_balance.setVisibility(View.GONE);
                } else
                    digital_balance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_Physicalrequest_Card = view.findViewById(R.id.btn_Physicalrequest_Card);
        btn_Physicalrequest_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a VPN is detected, only the alert is shown and no navigation happens.
                if (LoginActivity.checkVPN(activity))
                    LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                else {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle args = new Bundle();
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
                    } else {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
                    }
                    // NextStepsActionsFragment reads Key and flagmain. The two request buttons
                    // differ in both, not only in title.
                    args.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                    args.putString("flagmain", "dashboardPhysical");
                    fragment.setArguments(args);
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });
        btn_request_Card = view.findViewById(R.id.btn_request_Card);
        btn_request_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginActivity.checkVPN(activity))
                    LoginActivity.alertShow(activity.getString(R.string.IDS_VPN_MESSAGE), activity);
                else {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle args = new Bundle();
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                    } else {
                        args.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                    }
                    args.putString("Key", "ADD_VIRTUAL_DEBITCARD");
                    args.putString("flagmain", "dashboardDocumentPhysicals");
                    fragment.setArguments(args);
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });
        btn_transferNow = view.findViewById(R.id.btn_transferNow);
        btn_transferNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation gates the fingerprint step. The cast needs a MainActivity host.
                if (validationMoveMoney()) {
                    ((MainActivity) activity).setShippingFingerPrint();
                }
            }
        });
        btn_security = view.findViewById(R.id.btn_security);
        btn_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActon(new Fragment_Security_items());
            }
        });
        btn_transferCard = view.findViewById(R.id.btn_transferCard);
        btn_transferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardHide(btn_transferCard);
                // transferCard is already "1" when setShippingFingerPrint runs. The move-money
                // button does not touch it.
                transferCard = "1";
                ((MainActivity) activity).setShippingFingerPrint();
            }
        });
        btn_change_pin = view.findViewById(R.id.btn_change_pin);
        btn_change_pin.setOnClickListener(this);

        btn_Email_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardHide(btn_Email_Now);
                if (validates()) {
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, getResources().getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
                    } else {
                        email = refer_edtEmail.getText().toString();
                        // The email button acts only on a non-empty email. With an empty one,
                        // focus goes back to the email field.
                        if (email.length() > 0) {
                            String mobileNumber = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                            if (email.length() > 0) {
                                sendRefferal("", email, "");
                            } else {
                                /*Mobile number validation: for the US code, numbers whose prefix is in the
                                 * number list are rejected, and numbers starting with zero are rejected*/

                                if (strCountryID.equalsIgnoreCase("1")) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    fourDigit = strCountryID + myNumber.substring(0, 4);
                                    if (!strCountryID.equals(firstDigit)) {
                                        for (int i = 0; i < number.size(); i++) {
                                            countryCode = number.get(i);
                                            if (fourDigit.equals(countryCode)) {
                                                new AlertDialog.Builder(activity).setTitle("Alert").setMessage("This number is not belong to U.S").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                                return;
                                            }
                                        }
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    } else if (isValidE123(mobileNumber)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    }
                                } else if (isValidE123(mobileNumber)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                    } else {
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                        sendRefferal(mobileNumber1, "", "");
                                    }
                                } else {
                                    new AlertDialog.Builder(activity).setTitle("Alert").setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                }


                            }
                        } else {
                            refer_edtEmail.requestFocus();
                        }
                    }

                }
            }

        });

        btn_Sms_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardHide(btn_Sms_Now);
                if (validate()) {
                    // A missing country code blocks only a mobile referral. With an email filled
                    // in, the referral goes out by email without one.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                    } else {
                        email = refer_edtEmail.getText().toString();
                        // Either field is enough to go on. When both are filled the email wins and
                        // the mobile number is ignored.
                        if (email.length() > 0 || refer_edtMobile.getText().toString().trim().length() > 0) {
                            // By this point strCountryID is non-null, because a null code with an
                            // empty email stops at the toast above. The string exists only for
                            // isValidE123, which sees the number with "+" and the code in front:
                            // code 44 and "7700900123" give "+447700900123".
                            String mobileNumber = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                            if (email.length() > 0) {
                                sendRefferal("", email, "");
                            } else {
                                /*Mobile number validation: for the US code, numbers whose prefix is in the
                                 * number list are rejected, and numbers starting with zero are rejected*/

                                if (strCountryID.equalsIgnoreCase("1")) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    // The trimmed number must have at least four characters when
                                    // it reaches this line, or substring throws.
                                    fourDigit = strCountryID + myNumber.substring(0, 4);
                                    if (!strCountryID.equals(firstDigit)) {
                                        for (int i = 0; i < number.size(); i++) {
                                            countryCode = number.get(i);
                                            if (fourDigit.equals(countryCode)) {
                                                new AlertDialog.Builder(activity).setTitle("Alert").setMessage("This number is not belong to U.S").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                                return;
                                            }
                                        }
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        // A leading zero stops the referral. Nothing is sent until
                                        // the user edits the number.
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            // Mobile referrals from this button pass
                                            // strCountryOptional as the third argument. Email
                                            // referrals pass "".
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    } else if (isValidE123(mobileNumber)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        } else {
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                            sendRefferal(mobileNumber1, "", strCountryOptional);
                                        }
                                    }
                                } else if (isValidE123(mobileNumber)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity).setTitle("Alert").setMessage("Please remove the Zero in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                    } else {
                                        // The field is rewritten with its trimmed text and the
                                        // cursor is moved to the end, so the number sent matches
                                        // the one on screen.
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        String mobileNumber1 = refer_edtMobile.getText().toString().trim();
                                        sendRefferal(mobileNumber1, "", strCountryOptional);
                                    }
                                } else {
                                    // This repeated-country-code message is the only feedback for
                                    // a number that fails isValidE123 under a code other than 1.
                                    new AlertDialog.Builder(activity).setTitle("Alert").setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
                                }


                            }
                        } else {
                            refer_edtMobile.requestFocus();
                        }
                    }

                }
            }
        });
        //Country code method call
        onCountryClick();
        //OnComapnion method call
        onComapnionClick();
        //Debit card method call
        onDebitClick();
        //Country code Text Box
        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View viewDialog = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = viewDialog.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = viewDialog.findViewById(R.id.rv_layout);
                // The country dialog shows countryCodeList as it stands at tap time.
                CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (viewDialog.getParent() != null) {
                    ((ViewGroup) viewDialog.getParent()).removeView(viewDialog);
                }
                alert.setView(viewDialog);
                myDialog = alert.create();
                myDialog.show();
            }
        });
        btn_Get_morebadges = view.findViewById(R.id.btn_Get_morebadges);
        btn_Get_morebadges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new NextStepsFragment();
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            }
        });
        btn_add_companionCard = view.findViewById(R.id.btn_add_companionCard);
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
                Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_add_companionCard.setText(activity.getResources().getString(R.string.IDS_ADD_COMPANION_CARDS));
        } else {
            btn_add_companionCard.setText(activity.getResources().getString(R.string.IDS_ADD_COMPANION_CARD));
        }
        btn_add_companionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuActon(new NewOrderCardFragment());
            }
        });
        //Webservices calling
        GetAvailableBalances();
        DebitCards();
        getNextSteps();// next steps item
        GetAvailableOptions();
        setShowHide();
        TransHistoryAsyn(); // transaction history
        getAllSecurity(); // security item list
        getCommunicationMessage();
        getChannelAllowCheckbookLoad();
        getmoneyInOutList();
        getCountryList();
        getMCommunicationList();

        // This is the same gate as the digital balance row, so the crypto balance is fetched only
        // when that row can show.
        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
            if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1"))
                getCryptoBalance();
        }
        ListOfVerifiedCreditCards();
        ListOfAccount();
        ListOfBankAccount();

        // Card visibility is layered. This block, the international block and the virtual-only
        // block each override the ones before, so reordering them changes the result.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            if (Info.showVirtualCardLink == false) {
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            }
            if (Info.showPhysicalCardLink == false) {
                lv_physical_dot.setVisibility(View.VISIBLE);
                lv_physical_btn.setVisibility(View.VISIBLE);
            }

        } else {
            // Any value other than "true", including an unset preference, hides move money and
            // both card rows here.
            lv_moveMoney.setVisibility(View.GONE);
            lv_virtual_dot.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
        }
        // No later block shows the physical-card elements again for an international customer.
        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
            tv_physicalCard.setVisibility(View.GONE);
            lv_physicalCard.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_physical_card_balance.setVisibility(View.GONE);
        }
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            // For virtual-only, move money follows showVirtualCardLink, physical elements are
            // hidden, and the virtual buttons always show.
            if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                if (Info.showVirtualCardLink)
                    lv_moveMoney.setVisibility(View.VISIBLE);
                else
                    lv_moveMoney.setVisibility(View.GONE);
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_physical_card_balance.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            } else {
                // Both preferences must be exactly "false", and an unset one leaves the earlier
                // visibility. This shows the physical buttons and hides the virtual ones,
                // replacing the per-link result from the first block.
                if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("false") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    lv_physical_dot.setVisibility(View.VISIBLE);
                    lv_physical_btn.setVisibility(View.VISIBLE);
                    lv_virtual_dot.setVisibility(View.GONE);
                    lv_virtual_btn.setVisibility(View.GONE);
                }
            }
        } else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
            lv_allDebitCards.setVisibility(View.GONE);
            lv_debit.setVisibility(View.GONE);
            lv_moveMoney.setVisibility(View.GONE);
            lv_transCompanion.setVisibility(View.GONE);
            // The "0" flags record that the companion sections are hidden.
            Info.transCompanionHideShowFlag = "0";
            lv_add_companion.setVisibility(View.GONE);
            Info.addCompanionHideShowFlag = "0";
        }

        // Colours and listeners are applied only after all visibility decisions. The rate-app
        // prompt comes last.
        dynamicColorChanges();
        setCardButtonsDynamicColor();
        setOnClickListener();
        getTotalPortFolioValuesMetal();
        initView(view);
        setOnClickListner();
        LoginActivity.showRateApp(activity);

        return view;
    }

    /**
     * Colours the quick-link icons and labels black through ChannelColor. v must be the inflated
     * root that holds every id used here. findViewById returns null for an id it cannot find, and
     * a view of another type makes the cast throw ClassCastException. getContext() is null while
     * the fragment is detached, so call this only while the fragment is attached.
     */
    private void gftWallet(View v) {
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_quick_links),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_move_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_move_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_request_funds)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_request_funds),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_icon)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_pendingpayment),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_notification)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_header_notification),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_edit_my_account)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_edit_my_account),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_load_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_load_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_scheduled_trans)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_scheduled_trans),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_acc_nickname)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_acc_nickname),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_setting)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_setting),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_atmcashOut)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_atmcashOut),
                R.color.black);
    }

    /**
     * Applies the same black styling as gftWallet to the quick links, except settings and ATM
     * cash-out. It also colours the card, money and security buttons and several section labels.
     * It has the same preconditions on v and on attachment. The button and text fields must
     * already be bound, because several are used directly.
     */
    private void modifyAllView(View v) {
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_quick_links),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_move_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_move_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_send_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_send_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_request_funds)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_request_funds),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_icon)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_pendingpayment),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.heading_notification)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_header_notification),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_edit_my_account)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_edit_my_account),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_load_money)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_load_money),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_scheduled_trans)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_scheduled_trans),
                R.color.black);
        ChannelColor.dynamicImageTintColor(getContext(), ((ImageView) v.findViewById(R.id.img_acc_nickname)),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_acc_nickname),
                R.color.black);
        // The card request, document, review, order and rejected buttons for both virtual and
        // physical cards get black text. The money-action buttons further down get yellow_color
        // instead.
        ChannelColor.dynamicButtonTextColor(getContext(), btn_request_Card,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Physicalrequest_Card,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_activate_Cards,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_virtual_doc,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_doc_review,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_orderCard,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_virtualRejected,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physical_doc,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_doc_physicalreview,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physicalorderCard,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_physicalrejected,
                R.color.black);
        // The load, send, request, SMS and email buttons share yellow_color. This keeps them apart
        // from the black card-status buttons above.
        ChannelColor.dynamicButtonTextColor(getContext(), btn_load_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_send_moneys,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_request_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_send_money,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Sms_Now,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_Email_Now,
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_security,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_change_password,
                R.color.black);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_change_pin,
                R.color.black);

            // These three buttons get a background drawable as well as black text. Each field is
            // dereferenced directly here, so a null field throws NullPointerException before the
            // labels below are coloured.
            btn_security.setBackgroundResource(R.drawable.bg_balck_transparent);
            btn_change_password.setBackgroundResource(R.drawable.bg_balck_transparent);
            btn_change_pin.setBackgroundResource(R.drawable.bg_balck_transparent);

        // The physical-card heading uses yellow_color like the companion-card button, while the
        // other headings stay black.
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_physicalCard),
                R.color.yellow_color);
        ChannelColor.dynamicButtonTextColor(getContext(), btn_add_companionCard,
                R.color.yellow_color);
        // These labels come from fields, not from v. They must have been bound from the same
        // layout as v, or the colours land on views that are not on screen.
        ChannelColor.dynamicTextColor(getContext(),  tv_com_acc,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  companion_number,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_security,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_yourCard,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(),  tv_pcards,
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_balHistory),
                R.color.black);
        // The cast requires the layout view with this id to be a MyTextView. Any other type throws
        // ClassCastException at this line.
        ChannelColor.dynamicTextColor(getContext(), (MyTextView) v.findViewById(R.id.tvPaymentTitle),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_accBalance),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_badges),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_referAfriend),
                R.color.black);
        ChannelColor.dynamicTextColor(getContext(), (TextView) v.findViewById(R.id.tv_recentTrans),
                R.color.black);

    }

    /**
     * Single dispatcher for server responses, keyed on the token compared case-insensitively.
     * Tokens ending in "True" carry a JSON body whose "success" field decides the branch; those
     * ending in "False" carry an error message. Every branch touches views, so it must run on the
     * main thread.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("MainPageBalance True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" throws JSONException, leaving success false
                // so the failure branch runs. The same pattern is used in every branch below.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                CurrentMCashBalanceResponse responseModel = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {

                    Info.currentBalance = responseModel.getCurrentBalance();
                    Info.availableBalance = responseModel.getAvailableBalance();
                    Info.pendingCount = responseModel.getPendingTransactionCount();
                    // An empty available balance adds the dollar label to the hint. A balance such
                    // as "$12.50" reads as amount, then "($12.50" and the available label.
                    if (!Info.availableBalance.isEmpty()) {

                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " " + getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");

                    }

                    // The pending row appears only when the two balance strings differ as text.
                    // "10.0" and "10.00" count as different and show it.
                    if (!Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
                        layout_pending_balance.setVisibility(View.VISIBLE);
                        curr_bal.setText(" " + Info.currentBalance);
                    } else {
                        layout_pending_balance.setVisibility(View.GONE);
                    }
                    // The suspend status is persisted on every successful balance response.
                    Info.setPreferenceItem(getActivity(), "mWalletSuspendStatus", responseModel.getStatus());
                    ava_bal.setText(" " + Info.availableBalance);
                    try {
                        if (Info.pendingCount != null) {
                            // Badge rule: 0 hides it, 1 to 9 shows the number, above 9 shows "9+".
                            // A negative count falls into the last branch and shows as given. A
                            // non-numeric value throws and is caught below, leaving the badge as
                            // it was.
                            int pendingTransactionCount = Integer.parseInt(Info.pendingCount);
                            if (pendingTransactionCount == 0) {
                                badge_txt.setVisibility(View.GONE);
                            } else if (pendingTransactionCount > 9) {
                                badge_txt.setText("9+");
                                badge_txt.setVisibility(View.VISIBLE);
                            } else {
                                badge_txt.setText(Info.pendingCount);
                                badge_txt.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    LogFile.e("Debug : ", "Debug Login Success User object null");

                }

            }
        } else if (customEvent.getToken().equalsIgnoreCase("MainPageBalance False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AvailableDebitCardBalances responseModel = AvailableDebitCardBalances.fromJson(customEvent.getJsonObject());


                if (responseModel != null) {
                    Info.availableVirtualCardBalance = responseModel.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = responseModel.PhysicalCardBalance();


                    Info.setPreferenceItem(activity, "physicalCardBalanceValue", "" + responseModel.PhysicalCardBalance());
                    Info.setPreferenceItem(activity, "virtualCardBalanceValue", "" + responseModel.VirtualCardBalance());
                    if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                        }
                    }

                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                        }
                    }

                    if (Info.availablePhysicalCardBalance != null) {

                        physical_card_balance.setText(responseModel.PhysicalCardBalance());
                    } else {
                        // Placeholder order when no balance came back: the prefix from
                        // CUST_CURRENCY_SYMBOL first, then customerCurrencyShortSymbol, then a
                        // literal dollar zero.
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");
                            // The stored symbol must contain a "-". The text after the first one
                            // becomes the prefix, so "USD-$" gives "$0.00". Without a "-", index 1
                            // is out of range.
                            String[] currency_symbol = currency.split("-");


                            physical_card_balance.setText(currency_symbol[1] + "0.00");
                        } else {
                            if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                    !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                                physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            } else {
                                physical_card_balance.setText("  $0.00");
                            }
                        }


                    }
                    if (Info.availableVirtualCardBalance != null) {
                        virtial_card_balance.setText(responseModel.VirtualCardBalance());
                    } else {
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");
                            String[] currency_symbol = currency.split("-");
                            virtial_card_balance.setText(currency_symbol[1] + "0.00");
                        } else {

                            if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                    !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                                virtial_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            } else {
                                virtial_card_balance.setText("  $ 0.00");
                            }
                        }

                    }
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {
                        Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true");
                    }
                }

                // Chooses the ATM row label in priority order. Both cash-out and cash-in enabled
                // outside payroll gives the combined label. Cash-out in payroll gives the
                // transactions label. Cash-in outside payroll gives the cash-in label. Anything
                // else hides the row.
                if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
                } else {
                    lv_atmcashOut.setVisibility(View.GONE);
                }



            } else {
                // Same ATM rules as on success, so the row does not depend on whether the balance
                // call worked. Keep both copies identical.
                if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
                } else {
                    lv_atmcashOut.setVisibility(View.GONE);
                }

                // On a failed balance call only the physical card text is reset to a zero
                // placeholder; the virtual card text keeps whatever it showed before.
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");


                    String[] currency_symbol = currency.split("-");
                    physical_card_balance.setText(currency_symbol[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        physical_card_balance.setText("  $ 0.00");
                    }
                }


            }

        } else if (customEvent.getToken().equalsIgnoreCase("CryptoBal True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                try {

                    // The section's visibility follows totalBalance, but the shown text and
                    // cryptoBalance use currentTotalBalance. A non-numeric total throws and skips
                    // both updates.
                    String currentBalance = customEvent.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
                    String balance = customEvent.getJsonObject().getJSONObject("data").getString("totalBalance");
                    float totalbalance = Float.parseFloat(balance);

                    if (totalbalance > 0) {

                        // Crypto is shown only when forceCryptoDisable is exactly "false" (unset
                        // hides it), CRYPTO_ENABLED contains "TRUE" in any case, and cryptoShow is
                        // "1".
                        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                                Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
                            if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
                                digital_balance.setVisibility(View.VISIBLE);
                            } else {
                                digital_balance.setVisibility(View.GONE);
                            }
                        } else {
                            digital_balance.setVisibility(View.GONE);
                        }
                        // The link flag follows the balance alone, regardless of the display flags
                        // above.
                        Info.showdigitalsLink = true;

                    } else {
                        digital_balance.setVisibility(View.GONE);
                        Info.showdigitalsLink = false;
                    }
                    digital_currency_balance.setText(currentBalance);
                    Info.cryptoBalance = currentBalance;


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The country code list is rebuilt from scratch on every response, empty on
                // failure.
                countryCodeList = new ArrayList<Map<String, Object>>();

                ArrayList<CountryCodeList> data = CountryCodeList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> item;
                    for (CountryCodeList model : data) {
                        item = new HashMap<String, Object>();

                        String id = model.getId();
                        String countryCode = model.getCountryCode();
                        String countryText = model.getCountryText();

                        item.put("id", id);
                        item.put("countryCode", countryCode);
                        item.put("countryText", countryText);
                        countryCodeList.add(item);
                        number.add(model.getId());
                        // The entry with id "229" becomes the preselected country; if several
                        // match, the last one wins.
                        if (id.equalsIgnoreCase("229")) {
                            txt_Country_Name.setText(countryText);
                            strCountryID = id;
                            strCountryOptional = countryCode;
                        }
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;

                countryCodeList = new ArrayList<Map<String, Object>>();
            }
            // Shared response text is cleared after every country code event.
            Info.response = null;
            Utils.dismissLoading(activity);


        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CountryData> data = CountryData.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    // The shared country list is cleared only when the response has entries; an
                    // empty success keeps the old list.
                    Info.countryList.clear();
                    Map<String, Object> item;

                    for (CountryData model : data) {
                        item = new HashMap<String, Object>();

                        String countryname = model.getCountryName();
                        String id = model.getId();


                        item.put("countryName", countryname);
                        item.put("id", id);

                        Info.countryList.add(item);
                        // The loading indicator is dismissed only when at least one country
                        // arrives.
                        Utils.dismissLoading(activity);
                        number.add(model.getId());
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));
                alert.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                alert.show();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            // Both referral fields are cleared after every response, success or failure.
            Utils.dismissLoading(activity);
            Info.response = null;
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");

        } else if (customEvent.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // Both companion lists start empty on each successful response, so cards from
                // earlier responses never linger.
                Info.companion_List = new ArrayList<>();
                Info.active_companion_List_MW = new ArrayList<>();


                CompanionCardList model = CompanionCardList.fromJson(customEvent.getJsonObject());
                Info.canOrderCards = model.getCanOrderCards();
                if (!Info.canOrderCards) {
                    lv_add_companion.setVisibility(View.GONE);
                    Info.addCompanionHideShowFlag = "0";
                } else {
                    try {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            // companion_List was replaced with an empty list just above, so at
                            // this point the size test always fails and the template is shown
                            // unchanged. The per-card loop below fills in the real count.
                            if (Info.companion_List.size() > 0) {

                                // replace swaps every "0" character in the template for the count.
                                // A template holding "0" with three cards shows "3", and any other
                                // zero in the text is replaced as well.
                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS).replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } else {
                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                companion_number.setText(companion);
                            }

                        } else {
                            if (Info.companion_List.size() > 0) {
                                String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA).replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } else {
                                String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA);
                                companion_number.setText(companion);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                boolean isDataAvailable = false;
                Map<String, Object> companion_mw;
                if (model != null) {
                    // The user's own wallet is put first in the transfer list, labelled with the
                    // last four characters of AppData.MDN. For example "5551234567" becomes
                    // "*4567". MDN must have at least four characters.
                    if (AppData.MDN != null) {
                        String lastFourMDN = AppData.MDN;
                        String result = String.valueOf(lastFourMDN.substring(lastFourMDN.length() - 4));
                        companion_mw = new HashMap<String, Object>();
                        companion_mw.put("combinedValue", activity.getString(R.string.IDS_MOBILE_WALLETS) + " *" + result);
                        companion_mw.put("mobileWallet", AppData.MDN);
                        Info.active_companion_List_MW.add(0, companion_mw);
                    }

                    ArrayList<CompanionCard> data = model.getCards();
                    if (data != null && data.size() > 0) {
                        for (CompanionCard model1 : data) {
                            companion_mw = new HashMap<String, Object>();

                            String id = model1.getId();

                            String firstName = model1.getFirstName();

                            String lastName = model1.getLastName();
                            String _mobileWallet = model1.getMobileWallet();

                            String amount = model1.getAvailableBalance();
                            String cardNumber = model1.getCardNumber();
                            String status = model1.getStatus();
                            String transaction_fee = model1.getTransactionFee();
                            companion_mw.put("id", id);
                            companion_mw.put("firstName", firstName);
                            companion_mw.put("lastName", lastName);
                            companion_mw.put("mobileWallet", _mobileWallet);
                            companion_mw.put("availableBalance", amount);
                            companion_mw.put("cardNumber", cardNumber);
                            companion_mw.put("status", status);
                            companion_mw.put("isActive", model1.isActive());
                            companion_mw.put("transactionFee", transaction_fee);
                            companion_mw.put("transactionFeeFloat", model1.getTransactionFeeFloat());

                            // Each card goes into both lists. When an MDN is present, the transfer
                            // list holds one extra leading entry, so indices in the two lists are
                            // offset by one.
                            companion_mw.put("combinedValue", activity.getString(R.string.IDS_COMPANION_MW) + ": " + firstName + " " + lastName);
                            Info.active_companion_List_MW.add(companion_mw);
                            Info.companion_List.add(companion_mw);
                            // Each activated card overwrites the selection, so the last activated
                            // card in response order becomes the default companion. Its id must
                            // parse as an integer.
                            if (model1.getStatus().equalsIgnoreCase("Activated")) {
                                isDataAvailable = true;

                                txt_companion_card.setText(model1.getFirstName() + " (" + model1.getCardNumber() + ")");
                                cardID = Integer.parseInt(model1.getId());
                                // The fee label is shown only for a fee above zero and is filled
                                // from the fee text, not the float.
                                if (model1.getTransactionFeeFloat() > 0) {
                                    tv_transaction_fee.setVisibility(View.VISIBLE);
                                    String fee = String.format(activity.getString(R.string.IDS_TRANSACTION_FEE), model1.getTransactionFee());
                                    tv_transaction_fee.setText(fee);
                                } else {
                                    tv_transaction_fee.setVisibility(View.GONE);
                                }
                            }
                            // The count label is rewritten on each pass, so after the loop it
                            // reflects every card in the response, activated or not.
                            try {
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                        !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    if (Info.companion_List.size() > 0) {
                                        String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS).replace("0", Info.companion_List.size() + "");
                                        companion_number.setText(companion);
                                    } else {
                                        String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                        companion_number.setText(companion);
                                    }

                                } else {
                                    if (Info.companion_List.size() > 0) {
                                        String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA).replace("0", Info.companion_List.size() + "");
                                        companion_number.setText(companion);
                                    } else {
                                        String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA);
                                        companion_number.setText(companion);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // The transfer-to-companion row needs at least one activated card. When
                        // the card list is empty, its visibility is left as it was.
                        if (isDataAvailable) {
                            lv_transCompanion.setVisibility(View.VISIBLE);
                            Info.transCompanionHideShowFlag = "1";
                        } else {
                            lv_transCompanion.setVisibility(View.GONE);
                            Info.transCompanionHideShowFlag = "0";
                        }
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                // On failure both companion lists are emptied, as on success.
                Info.companion_List = new ArrayList<>();
                Info.active_companion_List_MW = new ArrayList<>();
            }


        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                getCommunicationMessage();
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCESS_SEND_COMPANION_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // After a companion transfer the encrypted value is saved as "Pin" only
                        // when the user confirms the dialog.
                        SharedPreferences.Editor ed = sf.edit();
                        Utils parser = new Utils(activity);
                        String PIN = parser.encryptInfo(value);
                        ed.putString("Pin", PIN);
                        ed.apply();
                    }
                });
                companion_Card_amount.setText("");
                txt_companion_card.setText("");

            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);

                Utils.showMessage(activity, Info.response);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_MOVE_MONEY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                MoveMoney_In_Out responseModel = MoveMoney_In_Out.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    // A successful response with no model falls back to zero placeholders using
                    // the same currency order as the card balances.
                    money_in_amt.setText(responseModel.getMoneyInAmount());
                    money_out_amt.setText(responseModel.getMoneyOutAmount());
                    month_in_tv.setText(getString(R.string.IDS_MONEY_IN) + " " + responseModel.getMonthName());
                    month_out_tv.setText(getString(R.string.IDS_MONEY_OUT) + " " + responseModel.getMonthName());
                    Info.moneyInOutGraphHideShowFlag = "0";
                } else {
                    if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                        String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");


                        String[] currency_symbol = currency.split("-");
                        money_in_amt.setText(currency_symbol[1] + "0.00");
                        money_out_amt.setText(currency_symbol[1] + "0.00");
                    } else {
                        if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            money_in_amt.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            money_out_amt.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                        } else {
                            money_in_amt.setText("  $0.00");
                            money_out_amt.setText("  $0.00");
                        }
                    }
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.transList = new ArrayList<Map<String, Object>>();
                Info.transList.clear();
                ArrayList<MCashTransaction> data = MCashTransaction.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Info.recentTransationHideShowFlag = "1";
                    Map<String, Object> item;
                    for (MCashTransaction model : data) {
                        item = new HashMap<String, Object>();

                        String date = model.getDate();
                        String description = model.getDescription();
                        String tranType = model.getTranType();
                        String trans_amount = model.getAmount();
                        item.put("date", date);
                        item.put("description", description);
                        item.put("amount", trans_amount);
                        item.put("transactionType", tranType);
                        item.put("type", model.getTranType());
                        item.put("balanceAmount", model.getBalanceAmount());


                        Info.transList.add(item);
                        adapter = new TransationAdapter(activity, Info.transList, Fragment_DashBoard.this);
                        histry_list.setAdapter(adapter);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Info.transList = new ArrayList<Map<String, Object>>();

            }

            // An empty history hides the section and records "0".
            if (Info.transList.size() == 0) {
                Info.recentTransationHideShowFlag = "0";
                lv_recentTransation.setVisibility(View.GONE);
            } else {

                try {
                    // Up to five entries, the detail container wraps its content at full width.
                    // With more, it keeps the height from its layout. A non-LinearLayout parent
                    // throws the caught cast exception.
                    if (Info.transList.size() <= 5) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_recentTransation_details.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lv_recentTransation_details.setLayoutParams(layoutParams);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                lv_recentTransation.setVisibility(View.VISIBLE);
                Info.recentTransationHideShowFlag = "1";
                adapter = new TransationAdapter(activity, Info.transList, Fragment_DashBoard.this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                histry_list.setLayoutManager(mLayoutManager);
                histry_list.setAdapter(adapter);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AvailableDebitCard responseModel = AvailableDebitCard.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    webURLs.clear();

                    Info.showVirtualCardLink = responseModel.ShowVirtualCard();
                    Info.showPhysicalCardLink = responseModel.ShowPhysicalCard();

                    // Sets both the shared flag and this fragment's copy from one value.
                    Info.isCompanionCardUser = companionCardUser = responseModel.isCompanionCardUser();
                    if (Info.isCompanionCardUser) {
                        btn_virtical.setVisibility(View.GONE);
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            physical_balance.setText(activity.getString(R.string.IDS_COMAPNION_CARD));
                        } else {
                            physical_balance.setText(activity.getString(R.string.IDS_COMPANION_CARD_VISA));
                        }
                    }


                    Info.showCompanionCardLink = responseModel.ShowCompanionCard();
                    Info.physicalCardStatus = responseModel.getPhysicalCardStatus();
                    Info.virtualCardStatus = responseModel.getVirtualCardStatus();
                    virtualSoftFailure = responseModel.isVirtualSoftFailure();
                    virtualDocumentWait = responseModel.isVirtualDocumentWait();
                    virtualCardDocumentApproved = responseModel.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = responseModel.getVirtualSoftFailureId();
                    physicalSoftFailureId = responseModel.getPhysicalSoftFailureId();
                    Info.physicalSoftFailureIds = responseModel.getPhysicalSoftFailureId();
                    physicalSoftFailure = responseModel.isPhysicalSoftFailure();
                    Info.physicalSoftFailure = responseModel.isPhysicalSoftFailure();
                    Info.virtualSoftFailure = responseModel.isVirtualSoftFailure();
                    physicalDocumentApproved = responseModel.isPhysicalDocumentApproved();
                    Info.physicalDocumentApproved = responseModel.isPhysicalDocumentApproved();
                    physicalDocumentWait = responseModel.isPhysicalDocumentWait();
                    Info.physicalDocumentWait = responseModel.isPhysicalDocumentWait();
                    activatePhysicalCard = responseModel.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = responseModel.isActivatePhysicalCard();
                    virtualDocRejected = responseModel.isVirtualDocRejected();
                    Info.virtualDocRejected = responseModel.isVirtualDocRejected();
                    physicalDocRejected = responseModel.isPhysicalDocRejected();
                    Info.physicalDocRejected = responseModel.isPhysicalDocRejected();
                    displayActivatePopUp = responseModel.isDisplayActivatePopUp();
                    // With debit cards switched off, the four card-related sections are hidden and
                    // their flags set to "0", and the method returns. The card status fields above
                    // are already copied by then, but the common tail at the end of the method is
                    // skipped for this event.
                    if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                        lv_allDebitCards.setVisibility(View.GONE);
                        lv_debit.setVisibility(View.GONE);
                        Info.debitCardSectionHideShowFlag = "0";
                        lv_moveMoney.setVisibility(View.GONE);
                        Info.moveMoneyHideShowFlag = "0";
                        lv_transCompanion.setVisibility(View.GONE);
                        Info.transCompanionHideShowFlag = "0";
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";
                        return;
                    }
                    // Native card values are set only when both the native view and storage
                    // permission preferences are "true".
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        cardValueSet();
                    }
                    // physicalCardStatus is compared directly, so the response must supply a
                    // non-null status before this point.
                    if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {

                        lv_physical_card_balance.setVisibility(View.VISIBLE);
                    } else {
                        lv_physical_card_balance.setVisibility(View.GONE);
                    }
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        setVirtualCardValue();
                    }
                    setShowHide();
                    // The add-companion row needs a domestic customer ("false" exactly), a shown
                    // physical link and a status other than STAGED. With a shown link but an
                    // international or STAGED customer, the row keeps its earlier visibility.
                    if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                            && Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_add_companion.setVisibility(View.VISIBLE);
                        Info.addCompanionHideShowFlag = "1";
                        getCompanionCardList();
                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            lv_physical_card_balance.setVisibility(View.VISIBLE);
                        }
                    } else if (!Info.showPhysicalCardLink) {
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";
                        lv_physical_card_balance.setVisibility(View.GONE);
                    }
                    if (!Info.showCompanionCardLink) {
                        Info.showCompanionCardLink.booleanValue();
                    }
                    // A card awaiting activation hides both order buttons. The activation dialog
                    // appears only when the server asks for it.
                    if (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {

                        if (displayActivatePopUp) {
                            dialogActivate();
                        }
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);

                    }
                    // Companion card users never see order buttons or the add-companion row, but
                    // always see the debit section.
                    if (companionCardUser) {
                        lv_virtual_btn.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";

                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";

                        if (webURLs.size() != 0) {
                            webURLs.size();
                        }
                        if (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {

                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            activate_physical_card.setVisibility(View.VISIBLE);
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                    !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_YOUR_CARD));
                            } else {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_Physical_Card_VISA));
                            }
                            if (displayActivatePopUp) {
                                dialogActivate();
                            }

                        }

                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            lv_moveMoney.setVisibility(View.VISIBLE);
                            Info.moveMoneyHideShowFlag = "1";

                            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                if (companionCardUser) {
                                    bank_info.setVisibility(View.GONE);
                                } else {
                                    bank_info.setVisibility(View.VISIBLE);
                                }

                            } else {
                                bank_info.setVisibility(View.GONE);
                            }
                            card_details.setVisibility(View.VISIBLE);


                        }
                    } else {

                        if (Info.showPhysicalCardLink) {
                            tv_physicalCard.setText(R.string.IDS_PHYSICAL_CARD);
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_debit.setVisibility(View.VISIBLE);
                            Info.debitCardSectionHideShowFlag = "1";

                            if (webURLs.size() == 0 || webURLs.size() == 1) {
                                generateWalletGraphListP("p_visible");
                                physicalDownload();
                                lv_virtual_btn.setVisibility(View.GONE);
                            }
                        } else {
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                            lv_physical_dot.setVisibility(View.VISIBLE);
                            lv_physical_btn.setVisibility(View.VISIBLE);
                        }
                    }
                    if (Info.showVirtualCardLink) {
                        tv_virtualCard.setText(R.string.IDS_VIRTUAL_CARD);

                        lv_virtual_dot.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        virtual_balance.setVisibility(View.VISIBLE);
                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";

                        if (webURLs.size() == 0 || webURLs.size() == 1) {
                            generateWalletGraphList("v_visible");


                        }

                    } else {
                        lv_webview.setVisibility(View.GONE);

                        tv_virtualCard.setVisibility(View.GONE);
                        virtual_balance.setVisibility(View.GONE);

                        lv_virtual_dot.setVisibility(View.VISIBLE);
                        lv_virtual_btn.setVisibility(View.VISIBLE);


                    }

                    // International customers have the debit section hidden and handled
                    // separately. For everyone else the section is forced visible, whatever the
                    // branches above decided.
                    if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {

                        lv_debit.setVisibility(View.GONE);
                        Info.debitCardSectionHideShowFlag = "0";
                        handleInternationalUserDebitCard();
                    } else {

                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";
                        lv_allDebitCards.setVisibility(View.VISIBLE);
                        webURLs.clear();

                        // webURLs was cleared on the line above, so this test always passes here,
                        // and the physical download always runs before the virtual one.
                        if (webURLs.size() == 0 || webURLs.size() == 1) {
                            physicalDownload();
                            generateWalletGraphListP("p_visible");
                        }

                        // The virtual card is added when nothing is listed yet, or when exactly
                        // one entry exists and the user is not a companion card user.
                        if (webURLs.size() == 0 || (webURLs.size() == 1 && !Info.isCompanionCardUser)) {
                            virtualDownload();
                            generateWalletGraphList("v_visible");
                        }
                    }
                    // This runs after all the earlier card decisions, so the virtual-only setting
                    // overrides any physical widget they turned on.
                    if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                        lv_physical_dot.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_physical_card_balance.setVisibility(View.GONE);
                        tv_physicalCard.setVisibility(View.GONE);
                        lv_physicalCard.setVisibility(View.GONE);
                    }
                    setPhysicalCardConditions();

                    // These conditions only ever show move money, never hide it. It is shown for a
                    // virtual card with a non-empty status other than STAGED, or for an ACTIVATED
                    // physical card.
                    if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && !Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    } else if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    }
                    if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && !Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    } else if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    }
                }
            } else {
                if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                    lv_allDebitCards.setVisibility(View.GONE);
                    lv_debit.setVisibility(View.GONE);
                    Info.debitCardSectionHideShowFlag = "0";
                    lv_moveMoney.setVisibility(View.GONE);
                    Info.moveMoneyHideShowFlag = "0";
                    lv_transCompanion.setVisibility(View.GONE);
                    Info.transCompanionHideShowFlag = "0";
                    lv_add_companion.setVisibility(View.GONE);
                    Info.addCompanionHideShowFlag = "0";
                    // Returning here skips the common tail at the end of the method, as on the
                    // success path.
                    return;
                }
                // Failure path: all card widgets are hidden first, and the checks below may turn
                // individual order buttons back on.
                Info.isActivePhysicalCard = false;
                tv_virtualCard.setVisibility(View.GONE);
                lv_webview.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_debit.setVisibility(View.GONE);
                Info.debitCardSectionHideShowFlag = "0";
                lv_allDebitCards.setVisibility(View.GONE);
                // International physical applications re-enable the physical button. In
                // virtual-only mode the block below hides it again.
                if (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
                    lv_physical_btn.setVisibility(View.VISIBLE);
                }
                // With debit cards enabled, virtual-only shows the virtual order button. An
                // explicit non-virtual-only domestic customer gets the physical one instead. Any
                // other combination leaves the buttons as set above.
                if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
                    if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                        lv_physical_dot.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_physical_card_balance.setVisibility(View.GONE);
                        tv_physicalCard.setVisibility(View.GONE);
                        lv_physicalCard.setVisibility(View.GONE);

                        lv_virtual_dot.setVisibility(View.VISIBLE);
                        lv_virtual_btn.setVisibility(View.VISIBLE);
                    } else if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("false")
                            && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                        lv_physical_dot.setVisibility(View.VISIBLE);
                        lv_physical_btn.setVisibility(View.VISIBLE);
                        lv_virtual_dot.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                    }

                } else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                    lv_allDebitCards.setVisibility(View.GONE);
                    lv_debit.setVisibility(View.GONE);
                    Info.debitCardSectionHideShowFlag = "0";

                }
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
            }


        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // All four debit lists are replaced on success, so removed cards disappear.
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> data = DebitCards.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> debitCard_list;
                    for (DebitCards model : data) {
                        debitCard_list = new HashMap<String, Object>();
                        String _id = model.getId();


                        String nickName = model.getNickName();
                        String _cardNumber = model.getCardNumber();
                        String _ddaAC = model.getDdaAccountNumber();
                        String _currentBal = model.getCurrentBalance();
                        String _availableBal = model.getAvailableBalance();
                        String _status = model.getIsSuspended();
                        String cardType = model.getCardType();
                        String _routingNumber = model.getRoutingNumber();
                        String _prn = model.getPrn();
                        String cardTypeAlias = model.getCardTypeAlias();
                        String nameOnAccount = model.getNameOnAccount();
                        String isActivated = model.getIsActivated();
                        debitCard_list.put("cardTypeAlias", cardTypeAlias);
                        debitCard_list.put("nameOnAccount", nameOnAccount);
                        debitCard_list.put("nickName", nickName);
                        debitCard_list.put("id", _id);
                        debitCard_list.put("cardNumber", _cardNumber);
                        debitCard_list.put("ddaAcc", _ddaAC);
                        debitCard_list.put("currentBal", _currentBal);
                        debitCard_list.put("availableBal", _availableBal);
                        debitCard_list.put("status", _status);
                        debitCard_list.put("cardType", cardType);
                        debitCard_list.put("routingNumber", _routingNumber);
                        debitCard_list.put("prn", _prn);
                        // Combined label is name, type and number separated by spaces, for example
                        // "Jane Roe Visa 1234".
                        debitCard_list.put("combinationvalue", model.getNameOnAccount() + " " + model.getCardType() + " " + model.getCardNumber());
                        debitCard_list.put("isActivated", isActivated);

                        // Each card with alias "V" or "P" rewrites the amount hint from the
                        // matching cached balance, so the last such card in the list decides the
                        // hint.
                        if (cardTypeAlias != null && cardTypeAlias.toString().equalsIgnoreCase("V")) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableVirtualCardBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        } else if (cardTypeAlias != null && cardTypeAlias.toString().equalsIgnoreCase("P")) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availablePhysicalCardBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        }

                        // Every alias other than "V" is filed as a physical card.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (model.getCardNumber() != null) {
                                String cardNumberVirtual = model.getCardNumber();

                                // Only the last four digits are kept. "1234567890123456" becomes
                                // "xxxx xxxx xxxx 3456", and the card number needs at least four
                                // characters.
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + cardNumberVirtual.substring(cardNumberVirtual.length() - 4);
                                Info.dashboardNameOnCardVirtual = model.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = model.getId();
                                Info.debitVirtualCardList.add(debitCard_list);

                            }
                        } else {
                            if (model.getCardNumber() != null) {
                                String cardNumberPhysical = model.getCardNumber();
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + cardNumberPhysical.substring(cardNumberPhysical.length() - 4);
                                Info.dashboardNameOnCardPhysical = model.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = model.getId();
                                Info.debitPhysicalCardList.add(debitCard_list);

                            }
                        }
                        // Every card lands in the dashboard list, including those with no number
                        // that were left out of the typed lists above.
                        Info.debitcardDashBoard.add(debitCard_list);
                    }

                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                // Only the dashboard list is reset on failure; the virtual and physical lists keep
                // earlier entries.
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();


            }

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                uniqueID = "";
                SharedPreferences.Editor ed = sf.edit();
                Utils parser = new Utils(activity);
                // Here the encrypted value is saved as "Pin" as soon as the transfer succeeds,
                // without waiting for the dialog.
                String PIN = parser.encryptInfo(value);
                ed.putString("Pin", PIN);
                ed.apply();
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");

                getCommunicationMessage();
                // Balances are requested again so the card amounts reflect the transfer.
                GetAvailableBalances();

                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
                // A fresh random id is in place after every transfer response, success or failure,
                // so the next transfer starts with a different one.
                uniqueID = UUID.randomUUID().toString();
            } else {
                uniqueID = "";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;

                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                uniqueID = "";
                SharedPreferences.Editor ed = sf.edit();
                Utils parser = new Utils(activity);
                String PIN = parser.encryptInfo(value);
                ed.putString("Pin", PIN);
                ed.apply();
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");
                // Same id renewal as for transfers to debit cards: a new id follows every
                // response.
                uniqueID = UUID.randomUUID().toString();
                getCommunicationMessage();
                GetAvailableBalances();
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
            } else {
                uniqueID = "";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;

                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                NextStepsData responseModel = NextStepsData.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    ArrayList<NextStepsList> data = responseModel.getProfileStatusItems();
                    Info.allCompleted = responseModel.isAllCompleted();
                    // The server's all-completed flag sets the badge row first; the per-step count
                    // below can still hide it.
                    if (Info.allCompleted) {

                        Info.badgesHideShowFlag = "0";
                        lv_badges.setVisibility(View.GONE);
                    } else {
                        Info.badgesHideShowFlag = "1";
                        lv_badges.setVisibility(View.VISIBLE);
                    }

                    if (data != null && data.size() > 0) {
                        Info.nextStepsLists.clear();
                        taskCompleted = new ArrayList<NextStepsList>();
                        nottaskCompleted = new ArrayList<NextStepsList>();
                        int count = 0;


                        for (NextStepsList model : data) {
                            // Steps whose content key has no local string (getStringById returns
                            // "") are dropped. Kept steps have their key replaced by the localized
                            // text, so the comparisons below match against localized strings, not
                            // the raw keys.
                            if (!getStringById(model.getContentKey()).equalsIgnoreCase("")) {
                                model.setContentKey(getStringById(model.getContentKey()));
                                Info.nextStepsLists.add(model);
                                if (model.getIsComplete()) {
                                    taskCompleted.add(model);
                                } else {
                                    nottaskCompleted.add(model);
                                }

                                if (model.getContentKey().equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
                                    // These markers are only ever set to 1 here; nothing in this
                                    // handler resets them.
                                    removeCountNextStepsBuyCrypto = 1;
                                }
                                if (model.getContentKey().equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
                                    removeCountNextStepsACH = 1;
                                }
                                // count holds completed kept steps so far. Badges hide once every
                                // kept step is complete; with three kept steps all done, count 3
                                // equals size 3. The state left after the last kept step is the
                                // one that stays.
                                if (model.getIsComplete()) count++;
                                if (count == Info.nextStepsLists.size()) {
                                    Info.badgesHideShowFlag = "0";
                                    lv_badges.setVisibility(View.GONE);
                                } else if (Info.allCompleted) {
                                    Info.badgesHideShowFlag = "0";
                                    lv_badges.setVisibility(View.GONE);
                                } else {
                                    Info.badgesHideShowFlag = "1";
                                    lv_badges.setVisibility(View.VISIBLE);
                                }
                            }
                            // This literal match sees the localized text for kept steps and the
                            // raw key for dropped ones. identityFlag is only ever set to "1" here,
                            // never cleared.
                            if (model.getContentKey().equalsIgnoreCase("Verify Identity")) {
                                if (String.valueOf(model.getIsComplete()).equalsIgnoreCase("true")) {
                                    identityFlag = "1";

                                }
                            }

                        }

                        try {

                            int taskcompSize = taskCompleted.size();

                            int nottaskcompSize = nottaskCompleted.size();

                            int totalBadges = taskcompSize + nottaskcompSize;

                            String taskCount = String.valueOf(taskcompSize);

                            String ofText = activity.getResources().getString(R.string.IDS_OF).toLowerCase(Locale.ROOT);

                            String totalBadge = String.valueOf(totalBadges);

                            String badgeInfo = taskCount + " " + ofText + " " + totalBadge;

                            // Badge text is "completed of total" put into the template's "0". Two
                            // done out of five gives "2 of 5". The word "of" is lower-cased with
                            // Locale.ROOT, so the device locale does not change the casing.
                            String completedbadge = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES).replace("0", badgeInfo);

                            tv_badges.setText(completedbadge);
                            tv_badges.setVisibility(View.VISIBLE);
                            Info.nextStep = String.valueOf(taskCompleted.size());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        // Reorders the steps so incomplete ones come first and completed ones
                        // after, each group keeping response order. For example [A done, B open, C
                        // done] becomes [B, A, C].
                        Info.nextStepsLists.clear();
                        nottaskCompleted.addAll(taskCompleted);
                        Info.nextStepsLists.addAll(nottaskCompleted);
                        setViewPagerWithAdapterNext(Info.nextStepsLists, activity, nextStepInterface);

                        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
                            String isNextStepShown = Info.getPreferenceItem(activity, "isNextStepShown", "false");
                            // While steps remain incomplete, a "true" shown marker is reset to
                            // "false".
                            if (!Info.allCompleted && isNextStepShown.equalsIgnoreCase("true")) {
                                Info.setPreferenceItem(activity, "isNextStepShown", "false");
                            }
                        }

                        if (Info.nextStepsLists.size() > 1) {
                            // With two or more steps the carousel starts on the second item.
                            discreteScrollView.scrollToPosition(1);
                        }
                    } else {
                        // A response with no steps leaves an empty step list.
                        Info.nextStepsLists = new ArrayList<NextStepsList>();
                    }
                }
            } else {
                Info.nextStepsLists = new ArrayList<NextStepsList>();
                LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");

            }
        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
            LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + customEvent.getErrorMessage());
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.securityitemList = new ArrayList<>();
                ArrayList<Security_Items> data = Security_Items.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> item;
                    for (Security_Items model : data) {
                        item = new HashMap<String, Object>();

                        String activityTime = model.getActivityTime();
                        String eventType = model.getEventType();
                        String ipAddress = model.getIpAddress();

                        item.put("activityTime", activityTime);
                        item.put("eventType", eventType);
                        item.put("ipAddress", ipAddress);
                        Info.securityitemList.add(item);
                    }
                    // With more than four entries, the list height is fixed to four rows. A
                    // measured row of 120 px gives 480 px, and the adapter is reset once afterwards.
                    securityAdapter = new SecurityAdapter(activity, Info.securityitemList, height -> {
                        if (Info.securityitemList.size() > 4 && rv_securitycheckup.getLayoutParams().height != height * 4) {
                            ViewGroup.LayoutParams layoutParams = rv_securitycheckup.getLayoutParams();
                            layoutParams.height = height * 4;
                            rv_securitycheckup.setLayoutParams(layoutParams);
                            securityAdapter.resetAdapter();

                        }
                    });
                    rv_securitycheckup.setAdapter(securityAdapter);
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }

            // The failure branch does not reset securityitemList, so items from an earlier
            // response are still shown.
            if (Info.securityitemList == null || Info.securityitemList.size() == 0) {
                rv_securitycheckup.setVisibility(View.GONE);
            } else {
                securityAdapter = new SecurityAdapter(activity, Info.securityitemList, height -> {
                    if (Info.securityitemList.size() > 4 && rv_securitycheckup.getLayoutParams().height != height * 4) {
                        ViewGroup.LayoutParams layoutParams = rv_securitycheckup.getLayoutParams();
                        layoutParams.height = height * 4;
                        rv_securitycheckup.setLayoutParams(layoutParams);
                        securityAdapter.resetAdapter();

                    }
                });
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                rv_securitycheckup.setLayoutManager(mLayoutManager);
                rv_securitycheckup.setAdapter(securityAdapter);
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SECURITY_ITEMS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                boolean isCheckBook_Available = false;
                try {
                    // A missing "allowCheckbookLoad" field leaves the flag false.
                    isCheckBook_Available = customEvent.getJsonObject().getJSONObject("data").getBoolean("allowCheckbookLoad");
                } catch (JSONException e) {
                }
                Info.addBankAccountLoad = isCheckBook_Available;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The mapping is inverted from a plain boolean: success stores "0" and failure
                // stores "1", both in memory and in preferences.
                Info.creditCardAvailable = "0";
                Info.setPreferenceItem(activity, "creditCardAvailable", String.valueOf(0));
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.creditCardAvailable = "1";
                Info.setPreferenceItem(activity, "creditCardAvailable", String.valueOf(1));
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Same mapping as the credit card check: "0" on success, "1" on failure.
                Info.bankAccountAvailable = "0";
                Info.setPreferenceItem(activity, "bankAccountAvailable", String.valueOf(0));
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.bankAccountAvailable = "1";
                Info.setPreferenceItem(activity, "bankAccountAvailable", String.valueOf(1));
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CommunicationMessage> data = CommunicationMessage.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    for (CommunicationMessage model : data) {
                        // Each message overwrites the count, so the last entry's unread count
                        // decides the badge, using the same 0, 1-9 and 9+ rule as the pending
                        // badge.
                        Info.unreadCount = model.getUnreadCount();

                        try {
                            if (Info.unreadCount != null) {
                                int unreadCount = Integer.parseInt(Info.unreadCount);
                                if (unreadCount == 0) {
                                    badgetxt_notification.setVisibility(View.GONE);
                                } else if (unreadCount > 9) {
                                    badgetxt_notification.setText("9+");
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                } else {
                                    badgetxt_notification.setText(Info.unreadCount);
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                        !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    String message = String.format(getString(R.string.IDS_PREPAID_DEBIT_CARD_ACTIVATED), getApplicationName());
                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            // The cached masked number and its PCI check value are cleared before
                            // the reload, so the reloaded dashboard does not reuse pre-activation
                            // values.
                            Info.dashboardCardNumberPhysical = "";
                            Info.dataCheckForPhysicalPCI = "";
                            reloadFragment();
                        }
                    });
                } else {
                    String message = String.format(getString(R.string.IDS_DEBIT_CARD_ACTIVATED), getApplicationName());
                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            Info.dashboardCardNumberPhysical = "";
                            Info.dataCheckForPhysicalPCI = "";
                            reloadFragment();
                        }
                    });
                }

            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // After a document upload succeeds, the card options are requested again so the
                // card states above are refreshed.
                GetAvailableOptions();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                GetAvailableOptions();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                PortfolioTotalValue model = PortfolioTotalValue.fromJson(customEvent.getJsonObject());

                // The metals total is written only when non-empty. Otherwise the label keeps its
                // previous text while the section stays visible.
                if (model.isMetalAvailable()) {
                    ll_precious_metals.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(model.getTotalValue()))
                        tvMetalsBalance.setText(model.getTotalValue());
                } else {
                    ll_precious_metals.setVisibility(View.GONE);
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                ll_precious_metals.setVisibility(View.GONE);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD False")) {
            ll_precious_metals.setVisibility(View.GONE);
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DO_NOT_DISPLAY True")) {
            try {
                customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
        } else if (customEvent.getToken().equalsIgnoreCase("DO_NOT_DISPLAY False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // allcreditCardAvailable is "0" after success and "1" after failure.
                Info.allcreditCardAvailable = "0";
                list = new ArrayList<>();


                Map<String, Object> map;
                ArrayList<CreditCardsList> data = CreditCardsList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    for (CreditCardsList model : data) {
                        map = new HashMap<>();

                        String NickName = model.getNickName();
                        // Nicknames come back with markers: "<==>" becomes "#" and ">==<" becomes
                        // ":". For example "Home<==>1" becomes "Home#1".
                        String final_nickName = NickName.replaceAll("<==>", "#").replaceAll(">==<", ":");


                        map.put("cardId", model.getCardId());
                        map.put("nickName", final_nickName);
                        map.put("cardNumber", model.getCardNumber());
                        map.put("cardType", model.getCardType());
                        map.put("cardExpires", model.getCardExpires());
                        map.put("expired", model.getExpired());
                        map.put("primaryCard", model.getPrimaryCard());
                        map.put("isVerified", model.isVerified());


                        // Availability flags are only raised to "1" on success, for cards with a
                        // non-empty id. A success with no cards leaves them at their previous
                        // values; only the failure branch sets "0".
                        if (model.isDebitCard) {
                            if (model.getCardId().length() > 0) {
                                Info.isDebitCardDataAvailable = "1";
                            }
                        } else {
                            if (!model.isDebitCard) {
                                if (model.getCardId().length() > 0) {
                                    Info.isCreditCardDataAvailable = "1";
                                }
                            }
                        }
                    }
                }
            } else {
                Info.isDebitCardDataAvailable = "0";
                Info.isCreditCardDataAvailable = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.allcreditCardAvailable = "1";
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_VIRTUAL True")) {
            // The in-flight marker is cleared on every response, True or False, so a new token
            // request can start.
            Info.twiceCallVirtualCard = "0";
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Utils.dismissLoading(activity);
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
                if (debitcardTokenInfo != null) {
                    if (debitcardTokenInfo.getDebitcardSupplierId().length() > 0) {
                        // Calls the card info request when the type is the personalized one and
                        // the supplier id is "3" or "4", or when the type is anything else. A
                        // personalized card with supplier "5" is skipped, as is any token with an
                        // empty supplier id.
                        if (debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION)) && (debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("3") || debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("4")) || !debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            callCardInfoDataURL(debitcardTokenInfo);
                        }
                    }
                }
            } else {
                Info.twiceCallVirtualCard = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormessage = activity.getString(R.string.failure);
                }

                Info.response = errormessage;
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_VIRTUAL False")) {
            Info.twiceCallVirtualCard = "0";
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_PHYSICAL True")) {
            // Cleared on every response, as for the virtual card.
            Info.twiceCallPhysicalCard = "0";
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Utils.dismissLoading(activity);
                debitcardTokenInfoPhysical = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
                if (debitcardTokenInfoPhysical != null) {
                    if (debitcardTokenInfoPhysical.getDebitcardSupplierId().length() > 0) {
                        // Same rule as the virtual token: personalized cards pass only with
                        // supplier "3" or "4", all other types pass.
                        if (debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION)) && (debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("3") || debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("4")) || !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            callCardInfoDataURLP(debitcardTokenInfoPhysical);
                        }
                    }
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").length() > 0) {
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            if (debitcardTokenInfoPhysical.getCardType().length() > 0 && !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                                debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase("companioncard");
                            }
                        }
                    }
                }
            } else {
                Info.twiceCallPhysicalCard = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormessage = activity.getString(R.string.failure);
                }

                Info.response = errormessage;
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_PHYSICAL False")) {
            Info.twiceCallPhysicalCard = "0";
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL True")) {
            Utils.dismissLoading(activity);
            try {
                // Virtual and physical responses store their token under the same key,
                // PCI_CARD_TOKEN. Whichever arrives last is the one kept.
                if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
                    callPciDataURL();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL True")) {
            Utils.dismissLoading(activity);
            try {
                if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
                    callPciDataURLP();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL True")) {
            try {
                customEvent.getJsonObject().getString("url");
                customEvent.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL True")) {
            try {
                customEvent.getJsonObject().getString("url");
                customEvent.getJsonObject().getString("token");
            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL True")) {
            // optLong yields 0 when "cardNumber" is missing or not numeric. The masking below then
            // sees "0" and needs at least four digits. Leading zeros are lost in the conversion,
            // but the last four digits survive: "0012345678901234" becomes 12345678901234, masked
            // as "xxxx xxxx xxxx 1234".
            long pciVirtualCardNumber = customEvent.getJsonObject().optLong("cardNumber");

            Info.dashboardCardNumberVirtual = String.valueOf(pciVirtualCardNumber);
            String dashboardCardNumberVirtual = Info.dashboardCardNumberVirtual;
            Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + dashboardCardNumberVirtual.substring(dashboardCardNumberVirtual.length() - 4);

            Info.dataCheckForVirtualPCI = Info.dashboardCardNumberVirtual;

            // The masked virtual number is also persisted. The physical one below is kept only in
            // memory.
            Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", Info.dashboardCardNumberVirtual);
            Info.dashboardNameOnCardVirtual = customEvent.getJsonObject().optString("nameOnCard");


            Utils.dismissLoading(activity);
            // The adapter is read before posting. The lists are rebuilt on a later main-thread
            // pass, after this handler returns.
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            availableCardsViewPager.post(() -> {

                if (adapter != null) {

                    cardNumber.clear();
                    cardHolderName.clear();
                    cardbalance.clear();
                    array_image.clear();
                    // Rebuilds the four card lists in webURLs order. An entry containing
                    // "isPhysical" adds the physical card; one containing "isFrontImage" adds the
                    // virtual card unless the supplier id is "5". Index i of cardNumber,
                    // cardHolderName and cardbalance describe the same card.
                    for (int i = 0; i < webURLs.size(); i++) {

                        if (webURLs.get(i).contains("isPhysical")) {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                            // An image path is added only when the saved file is non-empty, so
                            // array_image can be shorter than the other three lists.
                            if (physicalFile.length() > 0) {
                                array_image.add(String.valueOf(physicalFile));
                            }
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardPhysicalBalnace.setVisibility(View.GONE);
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                // Cards that are not ACTIVATED get an empty balance entry, keeping
                                // the lists aligned.
                                cardbalance.add("");

                            }
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                        }
                        if (webURLs.get(i).contains("isFrontImage")) {
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                        Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                    }
                                } else {
                                    cardbalance.add("");

                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                    }
                    // The view animation is cleared before the adapter refresh, so the rebuilt
                    // cards appear without it.
                    availableCardsViewPager.setAnimation(null);
                    adapter.refreshList();
                    adapter.refreshListCard(cardChangedPostion, cardNumber);
                }

            });
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL True")) {
            long pciPhysicalCardNumber = customEvent.getJsonObject().optLong("cardNumber");

            Info.dashboardCardNumberPhysical = String.valueOf(pciPhysicalCardNumber);
            String dashboardCardNumberPhysical = Info.dashboardCardNumberPhysical;
            Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + dashboardCardNumberPhysical.substring(dashboardCardNumberPhysical.length() - 4);

            Info.dataCheckForPhysicalPCI = Info.dashboardCardNumberPhysical;
            Info.dashboardNameOnCardPhysical = customEvent.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            availableCardsViewPager.post(() -> {
                // A null adapter means the card pager was not set up, and the rebuild is skipped.
                if (adapter != null) {
                    cardNumber.clear();
                    cardHolderName.clear();
                    cardbalance.clear();
                    array_image.clear();
                    // Same rebuild as for the virtual response. Keep both loops in step so the
                    // card order and list alignment match.
                    for (int i = 0; i < webURLs.size(); i++) {
                        if (webURLs.get(i).contains("isPhysical")) {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                            if (physicalFile.length() > 0) {
                                array_image.add(String.valueOf(physicalFile));
                            }
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                cardbalance.add("");
                            }
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                        }
                        if (webURLs.get(i).contains("isFrontImage")) {
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                        Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                    }
                    availableCardsViewPager.setAnimation(null);
                    adapter.refreshList();
                    adapter.refreshListCard(cardChangedPostion, cardNumber);
                }
            });
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(getActivity());

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CustomerPersonalInfo responseModel = CustomerPersonalInfo.objectFromJson(customEvent.getJsonObject());

                responseModel.getFirstName();

                // Card holder name is "first last", or whichever part is non-empty. When both are
                // empty, the stored name is left unchanged.
                if (responseModel.getFirstName().length() > 0 && responseModel.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getFirstName() + " " + responseModel.getLastName());
                } else if (responseModel.getFirstName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getFirstName());
                } else if (responseModel.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getLastName());
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("DASHBOARD_SECTION True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The section list is reset even on failure. An empty list makes later unmatched
            // events skip the section layout.
            Info.dashboardSection = new ArrayList<>();
            if (success) {
                // Existing section views are removed only on success; a failure leaves the current
                // layout in place.
                lv_allDetails.removeAllViews();
                ArrayList<DashboardSectionList> data = DashboardSectionList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {

                    Map<String, Object> map;
                    for (DashboardSectionList model : data) {
                        map = new HashMap<>();
                        String sectionName = model.getSectionName();


                        map.put("sectionName", sectionName);
                        map.put("position", model.getPosition());
                        map.put("isActive", model.getIsActive());
                        Info.dashboardSection.add(map);
                    }
                    // Entries whose position is the string "1" to "12" are laid out in response
                    // order, not sorted by position. Any other value, including a non-string
                    // object, is skipped.
                    for (int i = 0; i < Info.dashboardSection.size(); i++) {

                        if (Info.dashboardSection.get(i).get("position").equals("1")) {

                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        } else if (Info.dashboardSection.get(i).get("position").equals("2")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("3")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("4")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("5")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("6")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("7")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("8")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("9")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("10")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("11")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(),Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());


                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("12")) {

                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }

                    }

                }

            }
        } else {
            // Any other event: load the dashboard sections once, then lay them out
            if (Info.dashboardUIsection.equalsIgnoreCase("0")) {
                // The flag is set before the request, so further unmatched events arriving before
                // the response do not request the sections again.
                Info.dashboardUIsection = "1";
                getDashboardSection(activity);
            }
            // The layout runs only once sections have been loaded and are non-empty.
            if (Info.dashboardSection != null ) {
                if (Info.dashboardSection.size() > 0) {

                    // Re-applies the cached sections on every unmatched event once they are
                    // loaded.
                    dashboardUISectionLoop();
                }
            }


        }
        // Every handled event ends here, whatever its token, so this block re-applies the payroll
        // and load-money visibility after each response. The only exceptions are the two early
        // returns taken when debit cards are disabled. In payroll mode, refer-a-friend and all
        // load-money entries are hidden. Otherwise load money is only ever switched on here, never
        // off.
        if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

            lv_cryptoPortfolio.setVisibility(View.VISIBLE);
            lv_referAFriend.setVisibility(View.GONE);
            Info.referAFriendHideShowFlag = "0";
            lv_addPayment.setVisibility(View.GONE);
            btn_load_money.setVisibility(View.GONE);
            lv_addPayment_Game.setVisibility(View.GONE);

        } else {

            lv_referAFriend.setVisibility(View.VISIBLE);
            Info.referAFriendHideShowFlag = "1";
            lv_cryptoPortfolio.setVisibility(View.GONE);

            if (Info.getPreferenceItem(getActivity(), "showLoadMoney", "").equalsIgnoreCase("true")) {

                lv_addPayment.setVisibility(View.VISIBLE);
                btn_load_money.setVisibility(View.VISIBLE);
                lv_addPayment_Game.setVisibility(View.VISIBLE);
            }
        }
        try {
            // The pending payment label is overridden only when a non-empty value is stored.
            if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
                tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the receiver registered in onResume and the EventBus registration from onStart.
        // onDetach and onDestroy repeat both removals.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //For Storage permission
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Info.setPreferenceItem(activity, "StorageAllowDeny", "true");
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Info.setPreferenceItem(activity, "StorageAllowDeny", "true");
            }
        }
        try {
            // The receiver is registered on every resume and removed in onStop, so it stays
            // registered while the fragment is only paused. A registration failure is only
            // printed.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so that each start registers once. EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, so the selected cards, flag and entered amount are not restored
        // after recreation.
        super.onSaveInstanceState(outState);

    }

    public void getCountryList() {
        // Any loading indicator is dismissed before this request is sent. The card activation and
        // ordering calls show it instead.
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCountryCodeList();
        // In this class the int argument is 0 when no body is sent and 1 when a JSON body is sent.
        // The last string is the tag that names the request.
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }

    /**
     * Accepts a plus sign, then 7 to 15 digits, with at most one space after each digit but the
     * last. "+1 123 456 7890" has 11 digits and passes, "+12345" has 5 and fails, and two spaces
     * in a row fail.
     */
    public static boolean isValidE123(final String value) {
        /*
         * Format allowed: "+11234567890" or "+1 123 456 7890"
         * Example US: "+1 1234567890" or "+1 12345 67890"
         * Example Indian: "+91 1234567890" or "+91 12345 67890"
         * */
        String E123_INTERNATIONAL_REGEX = "^\\+(?:[0-9] ?){6,14}[0-9]$";
        // Create a Pattern object
        final Pattern r = Pattern.compile(E123_INTERNATIONAL_REGEX);
        // Now create matcher object.
        final Matcher m = r.matcher(value);
        // find() alone would accept a match inside a longer string, so the matched text is also
        // compared with the whole value. With that check "+1 123 456 7890" passes and "x+1234567"
        // fails.
        return m.find() && m.group().equals(value);
    }

    private void onDebitClick() {
        debitlisteners = new DebitCardAdapterTo.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                final Map<String, Object> map = Info.debitcardDashBoard.get(pos);
                txt_move_to.setText(map.get("nameOnAccount").toString() + " " + map.get("cardType").toString() + " " + map.get("cardNumber").toString());
                // Ids are taken only when the row's nickName differs from the mobile number, and
                // cardidTo and cardidFrom then get the same id. Otherwise only the label changes
                // and both ids keep their earlier values.
                if (!map.get("nickName").toString().equalsIgnoreCase(mobileNumber)) {
                    cardidTo = map.get("id").toString();
                    cardidFrom = cardidTo;
                }
                myDialog.dismiss();
            }
        };
        debitlistener = new DebitCardAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                // Any exception is only printed. Because dismiss is inside the try, the dialog
                // then stays open.
                try {
                    final Map<String, Object> map = Info.debitcardDashBoard.get(pos);
                    txt_move_from.setText(map.get("combinationvalue").toString());
                    formdata = map.get("combinationvalue").toString();
                    // The wallet entry is recognised by its combinationvalue equalling the mobile
                    // number, ignoring case. A match makes this a move from the wallet (flag "1").
                    // Any other entry makes it a move from a card to the mobile number (flag "2").
                    if (mobileNumber.equalsIgnoreCase(map.get("combinationvalue").toString())) {
                        // This changes the shared Info.debitcardDashBoard list, which both card
                        // pickers read by position. It runs on every selection of the wallet
                        // entry.
                        Info.debitcardDashBoard.remove(Info.debitcardDashBoard.size() - 1);
                        txt_move_to.setText("");
                        flag = "1";
                        if (!Info.availableBalance.isEmpty()) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        } else
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " " + getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else {
                        cardidFrom = map.get("id").toString();
                        flag = "2";
                        txt_move_to.setText(mobileNumber);
                    }

                    // A V or P alias replaces the hint set above with the virtual or physical card
                    // balance. Other aliases, or no alias, keep the earlier hint.
                    if (map.get("cardTypeAlias") != null && map.get("cardTypeAlias").toString().equalsIgnoreCase("V")) {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + (Info.availableVirtualCardBalance) + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else if (map.get("cardTypeAlias") != null && map.get("cardTypeAlias").toString().equalsIgnoreCase("P")) {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + (Info.availablePhysicalCardBalance) + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    }
                    myDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void onComapnionClick() {
        listeners = new CompanionAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                final Map<String, Object> map = Info.companion_List.get(pos);
                txt_companion_card.setText(map.get("firstName").toString() + " (" + map.get("cardNumber").toString() + ")");
                // parseInt throws NumberFormatException for a non-integer id, and nothing here
                // catches it.
                cardID = Integer.parseInt(map.get("id").toString());
                myDialog.dismiss();
            }
        };
    }

    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                // The cast assumes each entry is a HashMap; any other Map type throws
                // ClassCastException. Both country fields receive the same countryCode.
                final HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(pos);
                txt_Country_Name.setText(map.get("countryText").toString());
                strCountryID = map.get("countryCode").toString();
                strCountryOptional = map.get("countryCode").toString();
                myDialog.dismiss();
            }
        };
    }

    private void sendRefferal(String name, String mobile, String email) {
        // A request is sent only when a connection is available; otherwise an alert is shown
        // instead.
        final Boolean res = Connection.CheckInternet(activity);
        if (res == true) {
            ReferFriendAsyn(name, mobile, email);
        } else {
            Connection.showAlert(activity);
        }
    }

    public void ReferFriendAsyn(String name, String mobile, String email) {
        JSONObject jsonObject = JsonBuilder.referAFriend(name, mobile, email);
        String url = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "REFER_A_FRIEND");
    }

    public void ActivatePhysicalCard(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.activatePhysicalCard(trimmed);
        String url = "";
        // Companion card users are sent to a different endpoint with the same request body.
        if (Info.isCompanionCardUser)
            url = UrlBuilder.activateCompanionCard();
        else
            url = UrlBuilder.activatePhysicalCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "ACTIVATE_PHYSICAL_CARD");
    }

    public void OrderVirtualCardAfterDocumentApproved(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.orderVirtualCardAfterDoc(trimmed);
        String url = UrlBuilder.orderVirtualCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "VIRTUAL_CARD_AFTER_DOC");
    }

    public void OrderPhyCardAfterDocumentApproved(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.orderPhysicalCardAfterDoc(trimmed);
        String url = UrlBuilder.orderPhysicalCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "PHYSICAL_CARD_AFTER_DOC");
    }

    private boolean validateEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[\\w\\-+]([\\.\\w\\-+]*[\\w\\-+])?@([\\w\\-]+\\.)+[A-Z]{2,}$";
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean validate() {
        if (refer_edtMobile.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtMobile.getText().toString().length() > 0) {
            // Length is counted on the raw text, so spaces and a leading "+" count toward the 9 to
            // 15 limit.
            if (refer_edtMobile.getText().toString().length() < 9 || refer_edtMobile.getText().toString().length() > 15) {
                Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
                return false;
            } else
                return true;
        } else if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!validateEmail(refer_edtEmail.getText().toString())) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }

        return false;

    }

    private boolean validates() {
        refer_edtMobile.getText().toString();
        // Emptiness is checked on trimmed text, but the pattern gets the untrimmed text. So an
        // address with leading or trailing spaces is reported as invalid.
        if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!validateEmail(refer_edtEmail.getText().toString())) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    private void getNextSteps() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.GetNextSteps();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "NEXT_STEPS");
    }

    private void TransHistoryAsyn() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getDashBoardMCashTransHistory("30");
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "TRANSACTION_HISTORY");
    }

    public void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS");
    }

    public void getmoneyInOutList() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.moneyINOUT();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_MOVE_MONEY");
    }

    public void getCryptoBalance() {
        String url = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CryptoBal");
    }

    private void GetAvailableBalances() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "AVAILABLE_DEBIT_BALS");
    }

    public void DebitCards() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    private void GetAvailableOptions() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDSIN");
    }

    private void getAllSecurity() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getAllSecurityItems();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SECURITY_ITEMS");
    }

    public void getCommunicationMessage() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "MainPageBalance");
    }

    public void MoveMoneyAsyn(String cardFrom, String cardTo) {
        Utils.showLoading(activity);
        // The argument order differs from this method's own: cardTo comes first and cardFrom comes
        // after the amount. The amount is sent as typed, only trimmed.
        JSONObject jsonObject = JsonBuilder.transferFundFromPrepaidDebitCard(cardTo, moveMoneyamount.getText().toString().trim(), cardFrom, "debitcardLoad", uniqueID);
        String url = UrlBuilder.transferFundFromPrepaidDebitCard();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "MOVE_MONEY_TO_MWALLET");
    }

    public void MoveMoneyAsyns(String cardFrom, String cardTo) {
        Utils.showLoading(activity);
        // The mobile number is read from preferences with a null default. Here cardFrom comes
        // before cardTo, unlike in MoveMoneyAsyn.
        JSONObject jsonObject = JsonBuilder.transferFundtoPrepaidDebitCard(Info.getPreferenceItem(activity, "MobileNo", null), cardFrom, cardTo, moveMoneyamount.getText().toString().trim(), "mobilewalletLoad", false, uniqueID);
        String url = UrlBuilder.transferFundToPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "MOVE_MONEY_TO_DEBIT_CARDS");
    }

    /**
     * Returns "" for ids not listed here and for items hidden by preferences. It reads resources
     * through getActivity(), so the fragment must be attached.
     */
    public String getStringById(String resourceIdString) {
        String localizeString = "";

        switch (resourceIdString) {
            case "IDS_VERIFY_IDENTITY":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_IDENTITY);
                break;

            case "IDS_ATTACH_CREDITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_CREDITCARD);
                break;

            case "IDS_ATTACH_DEBITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBITCARD);
                break;

            case "IDS_ATTACH_DEBIT_CARD_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA);
                break;

            case "IDS_VERIFY_MICRO_TRANSACTION":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;

            case "IDS_ATTACH_USCHECKING_ACC":
                // Shown only when isInternationalCustomer is "false", ignoring case. A missing
                // preference defaults to "" and hides the item.
                if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                } else {
                    localizeString = "";
                }
                break;

            case "IDS_ADD_VIRTUAL_DEBITCARD":
                // Supplier "5" is checked first, so it hides the item even when
                // enableAsPayrollPortal is "true". Supplier "4" or an enabled payroll portal
                // selects the VISA text.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    localizeString = "";
                } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA);
                } else {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                }
                break;

            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;

            case "IDS_ADD_PERSONALIZED_DEBITCARD_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA);
                break;

            case "IDS_ADD_COMPANION_CARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_COMPANION_CARD);
                break;

            case "IDS_ADD_INTERNATIONAL_VDC":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;

            case "IDS_ADD_INTERNATIONAL_VDC_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA);
                break;

            case "IDS_BUY_CRYPTO_CURRENCY":
                // Shown only when all three hold: forceCryptoDisable is "false", CRYPTO_ENABLED
                // contains "true" in any case, and cryptoShow is "1". A missing forceCryptoDisable
                // or cryptoShow hides the item.
                if (!Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") || !Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") || !Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
                    localizeString = "";
                } else {
                    localizeString = getActivity().getResources().getString(R.string.IDS_BUY_CRYPTO_CURRENCY);
                }
                break;

            case "IDS_REFER_FRIENDS":
                localizeString = getActivity().getResources().getString(R.string.IDS_REFER_FRIENDS);
                break;

            case "IDS_ADD_MYHEALTH":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_MYHEALTH);
                break;
        }

        return localizeString;
    }

    /**
     * Matches item_name case-insensitively against localized string resources, so it must be the
     * label text in the current locale. The first matching branch wins. A label that matches
     * nothing opens the channel domain in the browser instead of a screen.
     */
    private void navigateToNexStepScreen(String item_name) {
        Fragment fragment = null;
        Bundle bundle;

        String main_url = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
        String urlLink = null;

        if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
            fragment = new VerifyIdentity();
            bundle = new Bundle();
            // The VISA title is used when debitCardSupplierId is "4" or enableAsPayrollPortal is
            // "true". Any other value, including a missing preference, gives the plain title. The
            // same rule picks the title in the three card branches below.
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            bundle.putString("Key", "VERIFY_IDENTITY");
            bundle.putString("flagmain", "dashboardIdentity");
            fragment.setArguments(bundle);
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) || item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD)) || item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA))) {
            // All three attach labels open the same screen with no arguments.
            fragment = new AddCreditCardFragment();
        } else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) || item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT)) ) {
            fragment = new VerifyMicroDepositFragment();
            bundle = new Bundle();
            // Both micro-transaction labels verify the debit path. Only the ACH label below passes
            // MICRO_TRANSACTION_ACH.
            bundle.putString("verifyNo", "MICRO_TRANSACTION_DEBIT");
            fragment.setArguments(bundle);
        } else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
            fragment = new VerifyMicroDepositFragment();
            bundle = new Bundle();
            bundle.putString("verifyNo", "MICRO_TRANSACTION_ACH");
            fragment.setArguments(bundle);
        }else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
            // Adding a checking account needs isAccountApproved to be "true". Otherwise only the
            // not-approved alert is shown.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")){
                // Stops here with the identity prompt, so no screen is opened until identity is
                // verified.
                if (!Info.identityVerified) {
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
                // The chooser dialog appears only when both the preference and addBankAccountLoad
                // allow it. The return after show() keeps the direct navigation below from also
                // running.
                if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad){
                    dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the dialog closes only through one of its three buttons.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.instance_mannual_dialog);

                    tv_manualVerification = dialog.findViewById(R.id.tv_manualVerification);
                    tv_cancel = dialog.findViewById(R.id.tv_cancel);
                    tv_instanceVerification = dialog.findViewById(R.id.tv_instanceVerification);
                    vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);

                    // If hideManualACHLink is neither "false" nor "true", all three views keep
                    // their layout visibility.
                    if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) {
                        tv_manualVerification.setVisibility(View.VISIBLE);
                        tv_instanceVerification.setVisibility(View.VISIBLE);
                    }else if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")){
                        tv_instanceVerification.setVisibility(View.VISIBLE);
                        tv_manualVerification.setVisibility(View.GONE);
                        vw_manualVerification.setVisibility(View.GONE);
                    }

                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();

                            // Set before opening the instant-verification screen, the same as the
                            // non-dialog path below.
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            PlaidBankAccountsFragment fragment = new PlaidBankAccountsFragment();
                            // The cast needs the host activity to be a FragmentActivity. The same
                            // applies to every transaction in this class.
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });

                    tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();

                            AddCheckingAccountFragment fragment = new AddCheckingAccountFragment();
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });

                    dialog.show();
                    return;
                }
                // Without the dialog, addBankAccountLoad alone picks instant verification (Plaid)
                // or manual entry (checking account).
                if (Info.addBankAccountLoad){
                    Info.addBankAccountType = "BANK_ACCOUNT";
                    PlaidBankAccountsFragment plaidFragment = new PlaidBankAccountsFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, plaidFragment, plaidFragment.getClass().getSimpleName());
                    transaction.addToBackStack(plaidFragment.getClass().getSimpleName());
                    transaction.commit();
                }else {
                    AddCheckingAccountFragment checkingFragment = new AddCheckingAccountFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, checkingFragment, checkingFragment.getClass().getSimpleName());
                    transaction.addToBackStack(checkingFragment.getClass().getSimpleName());
                    transaction.commit();
                }
                if (Info.addBankAccountLoad){
                    Info.addBankAccountType = "BANK_ACCOUNT";
                    fragment = new PlaidBankAccountsFragment();
                }else {
                    fragment = new AddCheckingAccountFragment();
                }
            }else{
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS),getActivity());
            }
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD)) ||
                item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            bundle.putString("Key", "ADD_VIRTUAL_DEBITCARD");
            bundle.putString("flagmain", "dashboardVirtual");
            fragment.setArguments(bundle);
        } else if (item_name.equalsIgnoreCase(
                activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)) ||
                item_name.equalsIgnoreCase(
                        activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            }
            bundle.putString("Key", "ADD_PHYSICAL_DEBITCARD");
            bundle.putString("flagmain", "dashboardPhysical");
            fragment.setArguments(bundle);
        }else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))
                || item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            }
            bundle.putString("Key", "ADD_INT_DEBITCARD");
            bundle.putString("flagmain", "dashboardDebit");
            fragment.setArguments(bundle);
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
           fragment = new NewOrderCardFragment();
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {

            // Set before the portfolio screen is created, so the flag is already in place when
            // that screen starts.
            Info.ShowBuy = true;
            fragment = new MobilePortfolioDashboardFragment();

        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))){
            fragment = new ReferAFriendFragment();
        }else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_MYHEALTH))){
            // Only "false", in any case, opens the plan service screen. Every other value opens
            // the MyHealth dashboard.
            if (Info.enrolled.equalsIgnoreCase("false")) {
                fragment = new MyHealthPlanServiceFragment();
            }else{
                fragment = new MyHealthDashBoardFragment();
            }
        } else {
            // Unknown item: open the channel domain in the browser instead
            urlLink = main_url;
        }

        // Each destination replaces the content of frame_container and is pushed on the back stack
        // under its simple class name, so Back returns here.
        if (fragment != null) {
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            if (urlLink != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
                // NEW_TASK lets the browser start as its own task from the activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            LogFile.e("TAG","Error in creating fragment");
        }
    }

    public void getChannelAllowCheckbookLoad(){
        // Clears any loading indicator before the request starts. The request is tagged
        // "AllowCheckbookLoad".
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "AllowCheckbookLoad");
    }

    /**
     * Informational dialog that cannot be cancelled, so only the Ok button dismisses it.
     */
    private void showMyDialog(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.IDS_WALLET_ICON);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Requested with tag "GET_VERIFIED_CREDITCARD". Unlike the checkbook and message requests,
     * this one does not dismiss a loading indicator first.
     */
    public void ListOfVerifiedCreditCards() {

        String url = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_VERIFIED_CREDITCARD");
    }

    /**
     * Requested with tag "GET_BANK_ACC_LOAD". This one also leaves any loading indicator as it is.
     */
    public void ListOfBankAccount() {

        String url = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_BANK_ACC_LOAD");
    }

    private void getMCommunicationList()
    {
        // Clears any loading indicator before requesting the messages. The request is tagged
        // "GET_MCOMMUNICATION_MSGS".
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_MCOMMUNICATION_MSGS");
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

    /**
     * Rebuilds the quick-link grid from the stored feature flags. currentScreen must be set before
     * this runs, because every item reads currentScreen.ordinal().
     */
    private void goldenWalletView() {
        ArrayList<AppDashboardItem> list = new ArrayList<>();


        // Each item carries the screen ordinal and a GoldenMenuItems ordinal. Reordering or
        // inserting enum constants changes the numbers stored in every item.
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_FUNDS_TITLE), R.drawable.addloadmoney_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()));

        // The crypto entry appears when either flag contains "TRUE" in any case. A missing
        // preference defaults to "false" and hides it.
        if (Info.getPreferenceItem(activity,"CRYPTO_ENABLED","false").toUpperCase().contains("TRUE") || Info.getPreferenceItem(activity,"METALS_ENABLED","false").toUpperCase().contains("TRUE")) {
            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_CRYPTO_ASSETS), R.drawable.crypto_purchages_q, currentScreen.ordinal(), GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()));
        }

        // Card entries need both the enabled flag set to "true" and a LinkedAcc value that
        // contains "DC".
        if (Info.getPreferenceItem(activity,"DEBITCARD_ENABLED","").equalsIgnoreCase("true") && (Info.getPreferenceItem(activity,"LinkedAcc","").contains("DC"))){

            // Supplier "4" and payroll-portal accounts get a different label only. The menu id
            // stays IDS_LOAD_MONEY_VIRTUAL_CARD either way.
            if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") || (Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true"))){
                list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD_VISA), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            }else {
                list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            }

            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_VIRTUAL_CARD), R.drawable.sendmoneyto_virtuals_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()));
        }

        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_OTIONS), R.drawable.send_options_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), R.drawable.intl_move_money_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MANAGE_ACCOUNT_CONTACTS), R.drawable.nickname_white, currentScreen.ordinal(), GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_INVITE_FRIEND), R.drawable.invitefriend_q, currentScreen.ordinal(), GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_REQUEST_FUNDS), R.drawable.requested_funds_q, currentScreen.ordinal(), GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()));
        // The long-distance entry is shown only when hideIld is literally "false", ignoring case.
        // An unset preference defaults to "", which hides it.
        if (Info.getPreferenceItem(activity,"hideIld","").equalsIgnoreCase("false")){
            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LONG_DISTANCE), R.drawable.idscall_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()));
        }

        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_ACCOUNT_ADDRESS), R.drawable.address_dashs_q, currentScreen.ordinal(), GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));


        quickLinkAdapter.refreshList(list);
    }

    /**
     * Sets the screen before building the list, since goldenWalletView reads currentScreen.
     */
    private void setGridMenu() {
        currentScreen = MenuScreen.GOLDEN_SCREEN;
        goldenWalletView();
    }

    /**
     * Adds the physical card page when the marker is "p_visible". The pager is rebuilt whether or
     * not anything was added.
     */
    private void generateWalletGraphListP(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("p_visible")) {
            physicalDownload();
            // A fully transparent colour hides the labels but keeps the space they take in the
            // layout.
            tv_pcards.setTextColor(Color.parseColor("#00000000"));
            tv_cards.setTextColor(Color.parseColor("#00000000"));

            // webURLs is a field and is never cleared here, so each call appends another URL to
            // the pager.
            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");

        }
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Adds the virtual card front page when the marker is "v_visible". The labels are also shrunk
     * to 1sp so they take almost no space.
     */
    private void generateWalletGraphList(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("v_visible")) {
            try {

                    tv_pcards.setTextColor(Color.parseColor("#00000000"));
                    tv_cards.setTextColor(Color.parseColor("#00000000"));

                tv_pcards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
                tv_cards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Supplier "5" gets no virtual card page. setViewPagerWithAdapter skips the dots for
            // the same supplier.
            if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")){
                webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID)
                        + "&isFrontImage=true");
                // the customer token is kept out of the log
                Log.e("msg","msg1"+AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx"
                        + "&isFrontImage=true");}

        }
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Companion cards use the same front-image page as virtual cards.
     */
    private void generateWalletGraphListCompanion(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("companion_visible")) {
            tv_pcards.setTextColor(Color.parseColor("#00000000"));
            tv_cards.setTextColor(Color.parseColor("#00000000"));

            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
        }


        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Attaches the card adapter. StorageAllowDeny "false" uses the web pages. Native view plus
     * StorageAllowDeny "true" uses local image files. Any other combination falls back to the web
     * pages.
     */
    private void setViewPagerWithAdapter(
            ArrayList<String> webURLs) {

        // The selection always goes back to the first card when the adapter is replaced.
        cardSelectedPosition = 0;
        if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("false")) {
            availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, webURLs, cardbalance,
                    cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""),
                    Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));

        } else {
            // Native mode: the adapter gets array_image instead of webURLs, with the balance,
            // font-colour, holder-name and card-number lists filled alongside it.
            if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

                // Native card view: use locally stored card images instead of the web pages
                for (int p = 0; p < webURLs.size(); p++) {
                    // index and indexVirtual are fields. The physical and virtual entries are each
                    // added at most once, until those fields are reset elsewhere.
                    if (webURLs.get(p).contains("isPhysical") && !webURLs.get(p).contains("isFrontImage") && index == 0) {
                        btn_physical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                        btn_physical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                        btn_physical.setBackgroundResource(R.drawable.bg_blue_transparent);
                        btn_virtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                        btn_virtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                        try {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"), "Physical");
                            // File.length() is 0 for a missing file, so a missing image triggers
                            // the download. The path is added to the list either way.
                            if (physicalFile.length() <= 0) {
                                physicalDownload();
                            }

                            // The physical image goes in at indexFlag, which is 0 the first time.
                            // This puts it ahead of a virtual image that is already in the list.
                            array_image.add(indexFlag, String.valueOf(physicalFile));
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);

                                if ((!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") &&
                                        !(Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")) && !Info.isCompanionCardUser)){
                                }
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                // An empty balance keeps this list the same length as the other
                                // per-card lists.
                                cardbalance.add("");
                            }
                            cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                            // From here on the virtual image is inserted after the physical one.
                            indexFlag = 1;
                            index++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")){
                        if (webURLs.get(p).contains("isFrontImage") && indexVirtual == 0) {
                            try {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"), "virtual");
                                if (virtualFile.length() <= 0) {
                                    virtualDownload();
                                }

                                // Example: with the physical card added first, indexFlag is 1 and
                                // the list becomes [physical, virtual]. If no physical entry was
                                // added, the virtual image goes in at 0.
                                array_image.add(indexFlag, String.valueOf(virtualFile));
                                indexVirtual++;
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if ((!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")))) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardFontColor.add(Info.getPreferenceItem(activity, "virtualFontColor", ""));
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }}
                }
                availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, array_image, cardbalance,
                        cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""),
                        Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
            } else {

                availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, webURLs, cardbalance,
                        cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""),
                        Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity
                        , "physicalFontColor", ""), this));

            }
        }
        // Switching off clipping, with one page kept offscreen, lets the neighbouring cards show
        // at the edges.
        availableCardsViewPager.setClipToPadding(false);
        availableCardsViewPager.setClipChildren(false);
        availableCardsViewPager.setOffscreenPageLimit(1);
        // Child 0 of a ViewPager2 is its internal RecyclerView. The overscroll glow is turned off
        // on that view.
        availableCardsViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);


        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(0));
        compositePageTransformer.addTransformer((page, position) -> {
            // r is 1 for the centred card and 0 for one a full page away. The centred card scales
            // to 0.88 + 0.17 = 1.05, neighbours to 0.88, and a card half off-screen to 0.965.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.88f + r * 0.17f);
        });


        availableCardsViewPager.setPageTransformer(compositePageTransformer);
        if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5"))
        setDotsPoint(webURLs);
    }

    /**
     * Builds one dot per card URL. Images appear only with exactly two cards, and the current card
     * gets deactive_dot.
     */
    private void setDotsPoint(ArrayList<String> webURLs) {
        // Clearing first stops repeated calls from stacking dot rows.
        layoutDots.removeAllViews();
        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                    // dot images are only shown when there are exactly two cards
                    if (webURLs.size() == 2) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 8, 0);
                layoutDots.addView(dots[i], params);

            }
                // The first card starts selected, matching cardSelectedPosition being reset to 0.
                if (webURLs.size() == 2)
                dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
            // Each call registers another page callback on the same pager. Earlier callbacks keep
            // the webURLs list they were given.
            availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    cardChangedPostion = position;
                    if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {
                        // dotscount is a field, so this loop uses the count from the most recent
                        // setDotsPoint call.
                        for (int i = 0 ; i < dotscount; i++) {
                                if (webURLs.size() == 2) {
                                    dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                                }
                        }

                        if (webURLs.size() == 2) {
                            dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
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

    /**
     * Builds one badge dot per next-steps item and moves the deactive_dot to the current item.
     */
    private void setDotsPoints(ArrayList<NextStepsList> list) {
        lvdiscrete.removeAllViews();
        // The size check guarantees that dotsBadges[0] exists below. An empty list clears the dots
        // and registers no listener.
        if (list.size() >= 1) {
            dotscountBadges = list.size();
            dotsBadges = new ImageView[dotscountBadges];
            for (int i = 0; i < dotscountBadges; i++) {
                dotsBadges[i] = new ImageView(getActivity());
                dotsBadges[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 8, 0);
                lvdiscrete.addView(dotsBadges[i], params);

            }
            dotsBadges[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));

            discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                @Override
                public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                    for (int i = 0; i < dotscountBadges; i++) {
                        dotsBadges[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    // If the adapter position falls outside the dot array, the exception is
                    // caught. In that case every dot is left as active_dot.
                    try {
                        dotsBadges[adapterPosition].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Reads "BGColor" again for each branch and compares ignoring case. A missing preference ("")
     * or any unlisted name falls through to the blue theme.
     */
    public void dynamicColorChanges() {
        if (!Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck(R.drawable.btn_background_border_red, R.drawable.button_design_red, R.drawable.bg_red_transparent, "#FF0000", "#ffffff");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck(R.drawable.btn_background_border_green, R.drawable.btn_background_border_green, R.drawable.bg_green_transparent, "#008000", "#ffffff");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck(R.drawable.btn_background_border_lime, R.drawable.button_design_lime, R.drawable.bg_lime_transparent, "#1ad800", "#ffffff");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck(R.drawable.btn_background_border_purple, R.drawable.button_design_purple, R.drawable.bg_purple_transparent, "#374185", "#ffffff");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck(R.drawable.btn_background_border_kinesisblue, R.drawable.button_design_kinesisblue, R.drawable.bg_purple_transparent, "#283655", "#ffffff");
            } else {
                dynamicCheck(R.drawable.btn_background_border_blue, R.drawable.button_design_blue, R.drawable.bg_blues_transparent, "#0000FF", "#ffffff");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck(R.drawable.btn_background_border, R.drawable.button_design_black, R.drawable.bg_balck_transparent, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        }
    }

    /**
     * Every view used here must already be bound, or this throws NullPointerException. Color
     * strings must parse with Color.parseColor (for example "#FF0000"), otherwise it throws
     * IllegalArgumentException.
     */
    public void dynamicCheck(int borderBackground, int buttonBackground, int requestCardBackground, String themeColor, String securityTextColor) {
        btn_change_pin.setBackgroundResource(borderBackground);
        btn_change_password.setBackgroundResource(borderBackground);
        btn_security.setBackgroundResource(borderBackground);
        btn_add_companionCard.setBackgroundResource(borderBackground);
        btn_Email_Now.setBackgroundResource(buttonBackground);
        btn_Sms_Now.setBackgroundResource(buttonBackground);
        btn_send_money.setBackgroundResource(buttonBackground);
        btn_request_money.setBackgroundResource(buttonBackground);
        btn_send_moneys.setBackgroundResource(buttonBackground);
        btn_load_money.setBackgroundResource(buttonBackground);
        btn_transferCard.setBackgroundResource(buttonBackground);
        btn_transferNow.setBackgroundResource(buttonBackground);

        btn_request_Card.setBackgroundResource(requestCardBackground);
        btn_Physicalrequest_Card.setBackgroundResource(requestCardBackground);

        lv_add_companion.setBackgroundColor(Color.parseColor(themeColor));
        imageLL.setBackgroundColor(Color.parseColor(themeColor));
        tv_accBalance.setTextColor(Color.parseColor(themeColor));
        tv_badges.setTextColor(Color.parseColor(themeColor));
        tv_moveMoney.setTextColor(Color.parseColor(themeColor));
        tv_companion.setTextColor(Color.parseColor(themeColor));
        tv_yourCard.setTextColor(Color.parseColor(themeColor));
        btn_request_Card.setTextColor(Color.parseColor(themeColor));
        btn_Physicalrequest_Card.setTextColor(Color.parseColor(themeColor));
        tv_balHistory.setTextColor(Color.parseColor(themeColor));
        tvPaymentTitle.setTextColor(Color.parseColor(themeColor));
        tv_referAfriend.setTextColor(Color.parseColor(themeColor));
        tv_recentTrans.setTextColor(Color.parseColor(themeColor));
        lv_quickLink.setBackgroundColor(Color.parseColor(themeColor));
        lv_allDetails.setBackgroundColor(Color.parseColor(themeColor));

        // Uses a fixed resource color, not the theme color.
        tv_com_acc.setTextColor(getResources().getColor(R.color.text_colors));
        tv_security.setTextColor(Color.parseColor(securityTextColor));

    }

    private void setOnClickListener() {


        // "isFrontImage" is tested first, so a URL containing both markers opens BankInfo. A URL
        // with neither leaves fragment null and the click does nothing.
        bank_info.setOnClickListener(view -> {
            int pos = cardSelectedPosition;
            String url = webURLs.get(pos);
            Fragment fragment = null;
            Bundle bundle = null;
            if (url.contains("isFrontImage")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new BankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            } else if (url.contains("isPhysical")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new PhysicalBankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            }
            if (fragment != null) {
                fragment.setArguments(bundle);
                // The host activity must be a FragmentActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Tag and back-stack name are both the class's simple name, so Back returns to
                // this dashboard.
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });
        // Same dispatch as bank_info, but opens the detail screens.
        card_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = cardSelectedPosition;
                String url = webURLs.get(pos);
                Fragment fragment = null;
                Bundle bundle = null;
                if (url.contains("isFrontImage")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new ViewDetails();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else if (url.contains("isPhysical")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new PhysicalViewInfo();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                }
                if (fragment != null) {
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }
        });


        activate_physical_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activateCard();

            }
        });
    }

    /**
     * The dialog cannot be dismissed by Back or an outside touch, so only its two buttons close
     * it. card_Number and img_pin are kept in fields for other methods of this class.
     */
    public void activateCard() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);
        card_Number = (MyEditText) dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = (MyButton) dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_activate_cancel = (MyButton) dialog.findViewById(R.id.btn_cancel);
        img_pin = (ImageView) dialog.findViewById(R.id.img_pin);

        img_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideActiveCard(true);
            }
        });

        btn_activate_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before dialogpopup is shown. A failure in show, such as
                // a null dialogpopup, is only printed, and the activation dialog stays closed.
                try {
                    dialog.cancel();
                    dialogpopup.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected. Input made only of spaces passes and reaches
                // ActivatePhysicalCard trimmed to "".
                if (card_Number.getText().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                } else {
                    ActivatePhysicalCard(card_Number.getText().toString().trim());
                    // Dismissed after ActivatePhysicalCard returns, whatever that call does.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Replaces the main container and adds to the back stack, tagged by class simple name.
     */
    public void goToNextFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Shows one toast for the first failing check and returns false. A cardID of 0 means no
     * companion card is chosen. A null cardID throws NullPointerException on unboxing.
     */
    public boolean validationCompanion() {
        if (cardID == 0) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase(("4")) || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase(("true"))) {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_COMPANION_CARD_VISA), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_COMPANION_CARD_VISA), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (companion_Card_amount.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_AMOUNT), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the first URL (index 0) decides whether the physical-card branch runs. An empty webURLs
     * throws IndexOutOfBoundsException, which the catch below swallows. The whole method is then
     * skipped, including registerScrollChangeListener.
     */
    @Override
    public void onPageLoadingFinished(String url) {

        try {
            int pos = 0;
            if (webURLs.get(pos).contains("isPhysical")) {

                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {

                    // A balance is added only for an ACTIVATED card, so cardbalance can end up
                    // shorter than cardFontColor, cardHolderName and cardNumber, which are always
                    // appended together.
                    cardbalance.add(Info.availablePhysicalCardBalance);
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        boolean isCompanionCardUser = Info.isCompanionCardUser;
                    }
                    tv_cardVirtualBalnace.setVisibility(View.GONE);
                }
                cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                cardNumber.add(Info.dashboardCardNumberPhysical);

                // performClick runs btn_physical's click listener at once, on this thread, before
                // the visibility changes below.
                if (!Info.showPhysicalCardLink) {
                    btn_physical.performClick();
                    lv_physical_btn.setVisibility(View.VISIBLE);
                    lv_virtual_btn.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                } else {
                    // QUEUED, PENDING_ACTIVATION and ACTIVATED are matched here with exact case.
                    // STAGED and the check above ignore case.
                    if (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                    } else if (Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        // The activate link appears only when Info.isActivePhysicalCard is set.
                        // Its text depends on supplier id "4" or the payroll-portal flag.
                        if (Info.isActivePhysicalCard) {
                            activate_physical_card.setVisibility(View.VISIBLE);
                            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_Physical_Card_VISA));
                            } else {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_YOUR_CARD));
                            }
                        } else {
                            activate_physical_card.setVisibility(View.GONE);
                        }
                    } else if (Info.physicalCardStatus.equals("ACTIVATED")) {
                        card_details.setVisibility(View.VISIBLE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        // Bank info is shown only when the preference is "false" in any case and
                        // the user is not a companion-card user. A missing preference reads as ""
                        // and hides it.
                        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                            if (Info.isCompanionCardUser) {
                                bank_info.setVisibility(View.GONE);
                            } else {
                                bank_info.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bank_info.setVisibility(View.GONE);
                        }
                    }
                }

                // Runs after the visibility rules above, so whatever it sets is applied last.
                setPhysicalCardConditions();
            }
            // Swiping between cards is enabled here, after the card lists are filled.
            availableCardsViewPager.setUserInputEnabled(true);
            // cardValueSet runs only when both the storage and native-card-view preferences read
            // "true", ignoring case.
            if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {
                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED") && Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {
                    } else {
                        cardValueSet();
                    }

                }
            }
            registerScrollChangeListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerScrollChangeListener() {
        availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is stored before the try, so it is kept even when the view updates
                // below fail.
                cardSelectedPosition = position;
                // The dot indicator is skipped when debitCardSupplierId is "5", so dots and
                // dotscount are not read in that case.
                if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    // This runs outside the try below. dotscount must be set, and dots must hold
                    // an entry for every page position, or this throws from the callback. All dots
                    // are reset first, so only the selected page shows deactive_dot.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }

                try {
                    // The card type is read from the page URL. A URL containing both markers takes
                    // this first branch, and one containing neither changes only the dots.
                    if (webURLs.get(position).contains("isFrontImage")) {
                        tv_cardPhysicalBalnace.setVisibility(View.GONE);
                        if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            // virtualCardStatus must be non-null here. A null goes to the catch
                            // below and leaves the rest of the views as they were.
                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardPhysicalBalnace.setVisibility(View.GONE);
                            }

                            // This runs the same click handling as a tap on the virtual toggle.
                            // The visibility calls after it run later, so they decide the final
                            // state of these views.
                            btn_virtical.performClick();
                            activate_physical_card.setVisibility(View.GONE);
                            if (!Info.showVirtualCardLink) {
                                lv_virtual_btn.setVisibility(View.VISIBLE);
                                lv_physical_btn.setVisibility(View.GONE);
                                card_details.setVisibility(View.GONE);
                                bank_info.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                                card_details.setVisibility(View.GONE);
                                bank_info.setVisibility(View.GONE);
                                activate_physical_card.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                    if (Info.isCompanionCardUser) {
                                        bank_info.setVisibility(View.GONE);
                                    } else {
                                        bank_info.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    bank_info.setVisibility(View.GONE);
                                }
                                card_details.setVisibility(View.VISIBLE);
                                activate_physical_card.setVisibility(View.GONE);
                                lv_virtual_btn.setVisibility(View.GONE);
                                lv_physical_btn.setVisibility(View.GONE);
                            }

                            // Native card values are filled only when both preferences are "true",
                            // in any case. setVirtualCardConditions runs either way.
                            if(Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                                setVirtualCardValue();
                            }
                            setVirtualCardConditions();
                        }

                    } else if (webURLs.get(position).contains("isPhysical")) {
                        tv_cardVirtualBalnace.setVisibility(View.GONE);
                        if(Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                            // Unlike the virtual branch, here the card values are set before the
                            // toggle click is simulated.
                            cardValueSet();
                        }
                        btn_physical.performClick();
                        if (!Info.showPhysicalCardLink) {
                            lv_physical_btn.setVisibility(View.VISIBLE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                        } else if (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                            activate_physical_card.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                        } else if (Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            // The activation link appears only for a pending card when
                            // isActivePhysicalCard is set. Its label depends on the supplier id
                            // and payroll preferences.
                            if (Info.isActivePhysicalCard) {
                                activate_physical_card.setVisibility(View.VISIBLE);
                                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    activate_physical_card.setText(activity.getString(R.string.IDS_Activate_Physical_Card_VISA));
                                } else {
                                    activate_physical_card.setText(activity.getString(R.string.IDS_Activate_YOUR_CARD));
                                }
                            } else {
                                activate_physical_card.setVisibility(View.GONE);
                            }
                        } else if (Info.physicalCardStatus.equals("ACTIVATED")) {
                            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true") || Info.isCompanionCardUser) {
                            }

                            tv_cardVirtualBalnace.setVisibility(View.GONE);
                            card_details.setVisibility(View.VISIBLE);
                            if (Info.isCompanionCardUser) {
                                bank_info.setVisibility(View.GONE);
                            } else {
                                bank_info.setVisibility(View.VISIBLE);
                            }
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            // This later check gives bank_info its final visibility. Customers
                            // whose isInternationalCustomer value is anything other than "false"
                            // never see it, whatever was set just above.
                            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                if (Info.isCompanionCardUser) {
                                    bank_info.setVisibility(View.GONE);
                                } else {
                                    bank_info.setVisibility(View.VISIBLE);
                                }
                            } else {
                                bank_info.setVisibility(View.GONE);
                            }

                        }

                        setPhysicalCardConditions();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }


            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
    }

    /**
     * The BGColor value is matched without regard to case. Any other value, including an empty
     * one, falls back to the blue styling.
     */
    private void setCardButtonsDynamicColor(){
        if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            bank_info.setTextColor(Color.parseColor("#000000"));
            card_details.setTextColor(Color.parseColor("#000000"));

            card_details.setBackgroundResource(R.drawable.bg_balck_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_balck_transparent);

            LogFile.e("Color : ", "Black");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            bank_info.setTextColor(Color.parseColor("#FF0000"));
            card_details.setTextColor(Color.parseColor("#FF0000"));

            card_details.setBackgroundResource(R.drawable.bg_red_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_red_transparent);

            LogFile.e("Color : ", "Red");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            bank_info.setTextColor(Color.parseColor("#008000"));
            card_details.setTextColor(Color.parseColor("#008000"));

            card_details.setBackgroundResource(R.drawable.bg_green_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_green_transparent);

            LogFile.e("Color : ", "Green");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            bank_info.setTextColor(Color.parseColor("#1ad800"));
            card_details.setTextColor(Color.parseColor("#1ad800"));

            card_details.setBackgroundResource(R.drawable.bg_lime_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_lime_transparent);

            LogFile.e("Color : ", "Lime");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            bank_info.setTextColor(Color.parseColor("#374185"));
            card_details.setTextColor(Color.parseColor("#374185"));

            card_details.setBackgroundResource(R.drawable.bg_purple_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_purple_transparent);

            LogFile.e("Color : ", "Purple");
        }else if(Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            bank_info.setTextColor(Color.parseColor("#283655"));
            card_details.setTextColor(Color.parseColor("#283655"));

            card_details.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
        }else {
            bank_info.setTextColor(Color.parseColor("#0000FF"));
            card_details.setTextColor(Color.parseColor("#0000FF"));

            card_details.setBackgroundResource(R.drawable.bg_blues_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_blues_transparent);

            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * From and To are trimmed before their length is checked. The amount is checked only for
     * length, and its content is not parsed here.
     */
    public boolean validationMoveMoney() {
        if (txt_move_from.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move Form", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_move_to.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move To", Toast.LENGTH_SHORT).show();
            return false;
        } else if (moveMoneyamount.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void getTotalPortFolioValuesMetal() {
        // The request uses an empty argument and carries the tag
        // "PORTFOLIO_TOTAL_VALUE_DASHBOARD".
        String url = UrlBuilder.getMetalPortfolioValue("");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE_DASHBOARD");
    }

    /**
     * The dialog is built only once and then reused, so isDialogCheck and the check image keep
     * their state between showings.
     */
    public void dialogActivate() {
        if(dialogpopup ==null) {
            dialogpopup = new Dialog(activity);
            dialogpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogpopup.setCancelable(false);
            dialogpopup.setContentView(R.layout.dialog_activate_popup);
            ImageView checkImageDialog = dialogpopup.findViewById(R.id.checkImageDialog);
            ImageView imgClose = dialogpopup.findViewById(R.id.img_close);
            LinearLayout layout = dialogpopup.findViewById(R.id.lvcheckImageDialog);
            MyTextView tvMessage = dialogpopup.findViewById(R.id.activePopUpMessage);
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                tvMessage.setText(String.format(getString(R.string.IDS_Activate_Card_Message_VISA), getApplicationName()));
            }else {
                tvMessage.setText(String.format(getString(R.string.IDS_Activate_Card_Message), getApplicationName()));
            }
            MyTextView btnActivate = dialogpopup.findViewById(R.id.activate_popup);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The do-not-display request is sent only when the box is ticked and the user
                    // closes the popup with the close icon. Closing through the activate button
                    // never sends it.
                    if (isDialogCheck) {
                        String url = UrlBuilder.doNotDisplayActivatePopup();
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "DO_NOT_DISPLAY");
                    }
                    dialogpopup.cancel();
                }
            });

            btnActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed before activateCard runs, so anything activateCard opens
                    // is not stacked behind it.
                    dialogpopup.cancel();
                    activateCard();
                }
            });

            // Tapping the row only ticks the box, and tapping the check image only unticks it. The
            // two listeners together act as a toggle.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkImageDialog.setVisibility(View.VISIBLE);
                    isDialogCheck = true;
                }
            });

            checkImageDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkImageDialog.setVisibility(View.GONE);
                    isDialogCheck = false;
                }
            });
        }
        // The TIMER preference holds the epoch millis of the last time the popup was shown. It
        // must parse as a long, because a NumberFormatException here is not caught. For example, a
        // stored value of 10,000,000 keeps the popup hidden until the current time passes
        // 11,440,000.
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "TIMER", ""))) {
            long storedMillis = Long.parseLong(Info.getPreferenceItem(activity, "TIMER", ""));
            long currentMillis = System.currentTimeMillis();
            // show the popup again once 1,440,000 ms (24 minutes) have passed since it was last shown
            if (currentMillis > (storedMillis + 1440000L)) {
                dialogpopup.show();
                // The timestamp is reset on every display, so the wait always counts from the
                // latest showing and not from the first.
                Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            }

        }else{
            // On the first call there is no TIMER value yet, so the time is recorded and the popup
            // is shown straight away.
            Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            dialogpopup.show();
        }
    }

    public void suspenedAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));
        builder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showHideActiveCard(boolean isShow){
        if(isShow){
            // mPin set to true means the number is shown in plain text, and the eye icon changes
            // with it. Nothing happens when isShow is false.
            mPin = !mPin;
            card_Number.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // This puts the cursor back at the end of the text after the input type changes.
            card_Number.setSelection(card_Number.getText().toString().length());

        }
    }

    /**
     * The view must be attached to a window, because its window token is what gets passed to hide
     * the keyboard.
     */
    public void keyboardHide(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void initView(View view) {
        // The order of these checks matters. A payroll portal that has cash-out gets the
        // transactions label, while cash-in labels need enableAsPayrollPortal to be exactly
        // "false". An empty payroll preference hides the row unless both cash flags are true...
        // and even then it is hidden, because each branch needs an explicit "true" or "false".
        if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            lv_atmcashOut.setVisibility(View.VISIBLE);
            tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
        } else {
            lv_atmcashOut.setVisibility(View.GONE);
        }

        if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            lv_cryptoPortfolio.setVisibility(View.VISIBLE);
            lv_referAFriend.setVisibility(View.GONE);
            // referAFriendHideShowFlag follows the visibility of the refer row: "0" when hidden
            // and "1" when shown.
            Info.referAFriendHideShowFlag = "0";
            lv_addPayment.setVisibility(View.GONE);
            btn_load_money.setVisibility(View.GONE);
            lv_addPayment_Game.setVisibility(View.GONE);
        } else {
            lv_referAFriend.setVisibility(View.VISIBLE);
            Info.referAFriendHideShowFlag = "1";
            lv_cryptoPortfolio.setVisibility(View.GONE);
            // When showLoadMoney is not "true", the payment views keep whatever visibility they
            // already had. They are not hidden here.
            if (Info.getPreferenceItem(getActivity(), "showLoadMoney", "").equalsIgnoreCase("true")) {
                lv_addPayment.setVisibility(View.VISIBLE);
                btn_load_money.setVisibility(View.VISIBLE);
                lv_addPayment_Game.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only these two rows are sent to this fragment's onClick. Other views need their own
     * registration.
     */
    public void setOnClickListner() {
        lv_atmcashOut.setOnClickListener(this);
        lv_setting.setOnClickListener(this);
    }

    @Override
    public <T> void getItem(T item, String whichList) {

        if (whichList.equalsIgnoreCase("recentTransaction")) {
            // item must print as a decimal index inside Info.transList. Otherwise parseInt throws
            // NumberFormatException or get throws IndexOutOfBoundsException.
            int position = Integer.parseInt(item.toString());
            Bundle bundle = new Bundle();
            // Each of amount, description, type and date must be present and non-null in the row.
            // A missing key returns null and toString then throws a NullPointerException.
            bundle.putString("amount", Info.transList.get(position).get("amount").toString());
            bundle.putString("description", Info.transList.get(position).get("description").toString());
            bundle.putString("type", Info.transList.get(position).get("type").toString());
            bundle.putString("date", Info.transList.get(position).get("date").toString());
            Fragment fragment = new RecentTransactionHistoryDetails();
            fragment.setArguments(bundle);
            Constants.menuActon(fragment, activity);
        }

    }

    /**
     * Requests all credit card accounts. "GET_CREDIT_CARD_ACC" is the tag this call is made under.
     */
    public void ListOfAccount() {
        String url = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CREDIT_CARD_ACC");

    }

    // set adapter to the card view of the next steps
    private void setViewPagerWithAdapterNext(ArrayList<NextStepsList> nextStepsList, Activity activity, NextStepInterface nextStepInterface) {
        // The cast assumes lv_badges sits in a LinearLayout. Any failure is only logged, so the
        // adapter below is still set.
        try{
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_badges.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lv_badges.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        discreteScrollView.setAdapter(new NextStepsAdapter(nextStepsList, activity, nextStepInterface));
        discreteScrollView.setOverScrollEnabled(true);
        discreteScrollView.getCurrentItem();
        // Jumps to the first card, then smooth-scrolls to it, so the carousel starts at index 0
        // after the adapter is replaced.
        discreteScrollView.scrollToPosition(0);
        discreteScrollView.smoothScrollToPosition(0);
        // Min and max scale are both 1, so cards keep full size while sliding. The transformer
        // causes no visible scaling.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(1f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        discreteScrollView.setSlideOnFling(true);
        // With slide-on-fling on, a fling faster than 1200 can carry the carousel past more than
        // one card. Slower flings settle on the adjacent card.
        discreteScrollView.setSlideOnFlingThreshold(1200);
        // The dots are built from the same list passed to the adapter, so their count matches the
        // cards.
        setDotsPoints(nextStepsList);
    }

    /**
     * Picks one branch from the two link flags and three stored preferences. The first matching
     * branch wins, so reordering them changes behaviour. Preferences are compared
     * case-insensitively to "true" or "false". A missing preference reads as "", which matches
     * neither, so it can leave every branch unmatched. In that case no visibility changes, but
     * webURLs has still been emptied.
     */
    public void handleInternationalUserDebitCard() {

        // webURLs starts empty here, so the first size guard in any branch always passes. A later
        // guard passes only while fewer than two URLs are in the list. If a download step before
        // it leaves two or more, the next download and graph step is skipped.
        webURLs.clear();

        if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            // "1" marks the debit section as shown. Only the branch where both international card
            // options are off stores "0".
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            // Both international card options are off, so the whole debit section and both card
            // buttons and labels are hidden, and nothing is downloaded.
            lv_debit.setVisibility(View.GONE);
            Info.debitCardSectionHideShowFlag = "0";
            lv_allDebitCards.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            tv_cards.setVisibility(View.GONE);
            tv_pcards.setVisibility(View.GONE);
        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && !Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            lv_allDebitCards.setVisibility(View.VISIBLE);
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (!Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("false")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }

        } else if (Info.showVirtualCardLink && Info.showPhysicalCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
            lv_debit.setVisibility(View.VISIBLE);
            Info.debitCardSectionHideShowFlag = "1";
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                physicalDownload();
                generateWalletGraphListP("p_visible");
            }
            if (webURLs.size() == 0 || webURLs.size() == 1) {
                virtualDownload();
                generateWalletGraphList("v_visible");
            }
        }
    }

    /**
     * The four checks are separate ifs, not else-ifs, so more than one can apply. A rejected
     * document also meets the review condition, so both btn_doc_physicalreview and
     * btn_physicalrejected become visible. No button here is ever set back to GONE, so a button
     * shown by an earlier call stays visible.
     */
    public void setPhysicalCardConditions() {
        // A soft failure on either card asks for the physical document until that document is
        // waiting or approved. btn_virtual_doc is hidden so only one upload prompt is shown.
        if ((physicalSoftFailure || virtualSoftFailure) && !physicalDocumentWait && !physicalDocumentApproved) {
            btn_physical_doc.setVisibility(View.VISIBLE);
            btn_virtual_doc.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_physical_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new NextStepsActionsFragment();
                    Bundle bundle = new Bundle();
                    // Either condition selects the VISA variant of the title. Otherwise the plain
                    // title is used.
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                    } else {
                        bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                    }
                    // This Key and flagmain mark the physical upload. The virtual button sends
                    // UPLOAD_DOCUMENT_VIRTUAL instead.
                    bundle.putString("Key", "UPLOAD_DOCUMENT_PHYSICAL");
                    bundle.putString("flagmain", "dashboardDocumentPhysical");
                    fragment.setArguments(bundle);
                    goToNextFragment(fragment);

                }
            });
        }
        if (physicalSoftFailure && physicalDocumentWait && !physicalDocumentApproved) {
            btn_doc_physicalreview.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_doc_physicalreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
        if (physicalSoftFailure && !physicalDocumentWait && physicalDocumentApproved) {
            btn_physicalorderCard.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
            btn_physicalorderCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when the button is clicked, not when the listener is set. If
                    // physicalSoftFailureId was never assigned, it is null.
                    OrderPhyCardAfterDocumentApproved(physicalSoftFailureId);
                }
            });
        }
        if (physicalSoftFailure && physicalDocumentWait && !physicalDocumentApproved && physicalDocRejected) {
            btn_physicalrejected.setVisibility(View.VISIBLE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            bank_info.setVisibility(View.GONE);
            card_details.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is shown or hidden for companion card users. Otherwise this mirrors
     * setPhysicalCardConditions with the virtual flags, and the same rule holds: its checks are
     * independent ifs, and a rejected document shows both btn_doc_review and btn_virtualRejected.
     */
    public void setVirtualCardConditions() {
        if (!companionCardUser) {
            if ((virtualSoftFailure || physicalSoftFailure) && !virtualDocumentWait && !virtualCardDocumentApproved) {
                btn_virtual_doc.setVisibility(View.VISIBLE);
                btn_physical_doc.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_virtual_doc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = new NextStepsActionsFragment();
                        Bundle bundle = new Bundle();
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
                        } else {
                            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                        }
                        bundle.putString("Key", "UPLOAD_DOCUMENT_VIRTUAL");
                        bundle.putString("flagmain", "dashboardVirtualPhysical");
                        fragment.setArguments(bundle);
                        goToNextFragment(fragment);

                    }
                });
            }
            if (virtualSoftFailure && virtualDocumentWait && !virtualCardDocumentApproved) {
                btn_doc_review.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_doc_review.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
            if (virtualSoftFailure && !virtualDocumentWait && virtualCardDocumentApproved) {
                btn_orderCard.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
                btn_orderCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // virtualSoftFailureId is read at click time and is null if it was never
                        // assigned.
                        OrderVirtualCardAfterDocumentApproved(virtualSoftFailureId);
                    }
                });
            }
            if (virtualSoftFailure && virtualDocumentWait && !virtualCardDocumentApproved && virtualDocRejected) {
                btn_virtualRejected.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                card_details.setVisibility(View.GONE);
            }

            // This runs after the soft-failure checks. For an international VDCP customer without
            // the virtual link, it makes lv_virtual_btn visible again even if a check above hid
            // it.
            if (!Info.showVirtualCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("true")) {
                lv_virtual_dot.setVisibility(View.GONE);
                bank_info.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
            } else if (Info.showVirtualCardLink && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("false")) {
                lv_virtual_dot.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
            } else if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalVDCP", "").equalsIgnoreCase("false")) {
                lv_virtual_dot.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is set in steps that read each other's results. Later blocks test whether
     * btn_virtical or btn_physical is already VISIBLE, so reordering the blocks changes which
     * buttons appear. No step here ever hides the physical button, and the virtual one is hidden
     * only for supplier id "5".
     */
    private void setShowHide(){


        if(Info.showVirtualCardLink){
            // Preferences are read with "" as the default, so a missing key never matches "5" or
            // "true" and counts as not set.
            if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")){
                btn_virtical.setVisibility(View.VISIBLE);
            }else {
                if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")){

                    btn_virtical.setVisibility(View.GONE);
                }
            }



        }
        if(Info.showPhysicalCardLink && !Info.isCompanionCardUser){

            btn_physical.setVisibility(View.VISIBLE);
            physicalCardOval();

        }
        else if(Info.isCompanionCardUser){

            // Companion card users always get the physical button with the caps label, whatever
            // showPhysicalCardLink holds.
            btn_physical.setVisibility(View.VISIBLE);
            btn_physical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
            physicalCardOval();

        }
        Info.showCompanionCardLink.booleanValue();


        if(!Info.isCompanionCardUser) {
            // && binds tighter than ||, so this reads as (allowInternationalPhysicalCardToApply
            // and international) or not international. A customer stored as "false" passes without
            // the first flag, and a missing isInternationalCustomer matches neither side.
            if (btn_virtical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")))) {
                btn_physical.setVisibility(View.VISIBLE);
                physicalCardOval();
            } else if (btn_physical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {

                    btn_virtical.setVisibility(View.VISIBLE);
                } else {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        btn_virtical.setVisibility(View.GONE);
                    }
                }
            }
        }
        // This block only turns buttons on. It can reveal a button the earlier steps left hidden,
        // but it never undoes one they showed.
        if (Info.getPreferenceItem(activity, "showVisaTab", "").equalsIgnoreCase("true")) {
            if (!Info.isCompanionCardUser) {
                if (( Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    btn_physical.setVisibility(View.VISIBLE);
                    physicalCardOval();
                }
                // This runs after the physical check above, so here the virtual button can appear
                // only if the physical one is visible by now.
                if (btn_physical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        btn_virtical.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * type is matched case-insensitively, so "P" from physicalDownload takes the physical path.
     * Any value other than "p" downloads the virtual image.
     */
    public void cardDownload(String type){
        if(type.equalsIgnoreCase("p")){
            // The premium card check wins over the supplier and payroll check. When neither
            // matches, plocId keeps its previous value, which is null if no earlier call set it.
            if(Info.getPreferenceItem(activity,"showPremiumCard","").equalsIgnoreCase("true")){
                plocId ="196";
            }else if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                plocId ="227";

            }

        }
        if(type.equalsIgnoreCase("v")){
            // Same rule for vlocId: premium first, then supplier or payroll, otherwise the
            // previous value is kept.
            if(Info.getPreferenceItem(activity,"showPremiumCard","").equalsIgnoreCase("true")){
                vlocId ="196";
            }else if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                vlocId ="229";

            }

        }
        // Failures while building the URL or starting the download are only printed, and the
        // caller gets no signal.
        try {
            if (type.equalsIgnoreCase("p")){
                DownloadImage(UrlBuilder.getPhysicalCardImage(plocId,ChannelID.getValue().getchannelID()));
            }else {

                DownloadImageS(UrlBuilder.getVirtualCardImage(vlocId,ChannelID.getValue().getchannelID()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void DownloadImageS(String URL){
        DownloadsImageS downloadsImageS=new DownloadsImageS();
        downloadsImageS.execute(URL);
    }

    void DownloadImage(String URL){
        DownloadsImage downloadsImage=new DownloadsImage();
        downloadsImage.execute(URL);
    }

    public String[] permissions() {
        String[] resultPermission;
        // From API 33 (TIRAMISU) the broad storage permissions give way to READ_MEDIA_IMAGES, so
        // newer devices get the media list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultPermission = storge_permissions_33;
        } else {
            resultPermission = storge_permissions;

        }
        if (resultPermission.length != 0) {
            // 102 is the request code that the permission result callback receives for this
            // request. "requestPermission" records "1" when a request was made and "2" otherwise.
            ActivityCompat.requestPermissions(activity, resultPermission, 102);
            Info.setPreferenceItem(activity,"requestPermission","1");
        }
        else{
            Info.setPreferenceItem(activity,"requestPermission","2");

        }
        return resultPermission;
    }

    /**
     * The Info flags make each token request one-shot. Only a call made while the flag is "0"
     * sends it, and the flag becomes "1" before sending, so repeated calls queue nothing more.
     */
    public void DebitCardsTokenInfo(String cardType) {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getDebitCardToken(cardType);

        if(cardType.equalsIgnoreCase("V")){
            if(Info.twiceCallVirtualCard.equalsIgnoreCase("0")) {

                Info.twiceCallVirtualCard = "1";
                // new Handler() binds to the calling thread's looper, so the virtual request runs
                // on that thread 5000 ms later. Nothing here removes the callback if the fragment
                // goes away first.
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (activity,Request.Method.GET,  url,  null, "DEBIT_CARDS_TOKEN_INFO_VIRTUAL");
                    }
                }, 5000);
            }
        }else {
            if(Info.twiceCallPhysicalCard.equalsIgnoreCase("0")) {
                Info.twiceCallPhysicalCard = "1";
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (activity,Request.Method.GET,  url,  null, "DEBIT_CARDS_TOKEN_INFO_PHYSICAL");
            }
        }
    }

    /**
     * The last argument tells the response handler which card the data belongs to.
     * callCardInfoDataURLP differs only by sending CARD_INFO_DATA_PHYSICAL. A null infoD throws
     * inside the try and is only printed.
     */
    private void callCardInfoDataURL(DebitcardTokenInfo infoD) {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getCardInfoDataURL(infoD.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST,  cardInfoDataURL,  null, "CARD_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

private void callCardInfoDataURLP(DebitcardTokenInfo infoD) {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getCardInfoDataURL(infoD.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST,  cardInfoDataURL,  null, "CARD_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * debitcardTokenInfo must hold the user and destination tokens first. If it is null, the
     * request is not sent and the exception is printed.
     */
    private void callPciDataURL() {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getReqPciDataURL("pci",debitcardTokenInfo.getUserToken(),debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST,  cardInfoDataURL,  null, "PCI_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Physical counterpart of callPciDataURL: it reads debitcardTokenInfoPhysical and sends
     * PCI_INFO_DATA_PHYSICAL.
     */
    private void callPciDataURLP() {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getReqPciDataURL("pci",debitcardTokenInfoPhysical.getUserToken(),debitcardTokenInfoPhysical.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST,  cardInfoDataURL,  null, "PCI_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Downloads the virtual card image only if it is not stored yet
    public void virtualDownload(){

            // File.length() returns 0 for a missing file, so a file that was never downloaded and
            // an empty one both trigger a download. The name "virtual" must match the one
            // cardValueSet reads.
            virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

            if (virtualFile.length() <= 0) {
                cardDownload("V");
            }


    }

    // Downloads the physical card image only if it is not stored yet
    public void physicalDownload(){

        // The file is named "Physical" with a capital P, while the virtual one is "virtual".
        // cardValueSet uses the same spellings.
        physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

        if (physicalFile.length() <= 0) {
            cardDownload("P");
        }

    }

    private void getPersonalInfo() {
        String userData = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (getActivity(),Request.Method.GET,  userData,  null, "GET_CUSTOMER_PERSONAL_INFO");

    }

    /**
     * Rebuilds the card pager data. The first branch runs when a physical balance and a stored
     * physicalCardBalanceValue are both present. Otherwise the physical card's number is masked
     * and its name line is set before the rebuild.
     */
    public void cardValueSet(){

            // Supplier "4" or payroll portal mode only changes the button labels here.
            if(Info.getPreferenceItem(getActivity(),"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(getActivity(),"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
                btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));

            }

            if(Info.availablePhysicalCardBalance!=null && Info.availablePhysicalCardBalance.length() > 0
                    && !Info.getPreferenceItem(activity, "physicalCardBalanceValue", "").equalsIgnoreCase("")) {

                // The adapter is read now but used inside post(), so the lists are rebuilt on the
                // UI thread after pending work. With no adapter, nothing is rebuilt.
                final Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
                availableCardsViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                                // The lists are reused across calls and must be cleared first.
                                // Otherwise every call would append duplicate cards.
                                cardNumber.clear();
                                cardHolderName.clear();
                                cardbalance.clear();
                            array_image.clear();


                                // Cards follow webURLs order. cardNumber, cardHolderName and
                                // cardbalance each get exactly one entry per card, so they stay
                                // index-aligned. array_image gets an entry only when the stored
                                // image has data, so it can be shorter.
                                for (int i = 0; i < webURLs.size(); i++) {

                                    if (webURLs.get(i).contains("isPhysical")) {

                                        physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
                                        if (physicalFile.length() > 0) {

                                            array_image.add(String.valueOf(physicalFile));
                                        }
                                        // Only an ACTIVATED card shows its balance. Any other
                                        // status adds an empty balance so the slot stays aligned.
                                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                        if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                                            boolean isCompanionCardUser = Info.isCompanionCardUser;
                                        }



                                        }else {
                                            cardbalance.add("");
                                }


                                        cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                        cardNumber.add(Info.dashboardCardNumberPhysical);



                                    }

                                    if (webURLs.get(i).contains("isFrontImage")) {
                                        // With supplier id "5" the virtual card is left out of the
                                        // pager entirely, in line with the hidden virtual button
                                        // in setShowHide.
                                        if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {

                                            virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");

                                            if (virtualFile.length() > 0) {
                                                array_image.add(String.valueOf(virtualFile));
                                            }

                                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {


                                                cardbalance.add(Info.availableVirtualCardBalance);


                                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                                }
                                            } else {
                                                cardbalance.add("");
                                            }
                                            cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                            cardNumber.add(Info.dashboardCardNumberVirtual);

                                        }



                                    }
                                }


                                availableCardsViewPager.setAnimation(null);
                                    adapter.refreshList();
                                    adapter.refreshListCard(cardChangedPostion,cardNumber);


                        }
                    }
                });
            }else {

                // Without a balance, the physical number is masked and the name line carries the
                // card status or the holder name instead.
                Info.dashboardCardNumberPhysical = "XXXX XXXX XXXX XXXX";
                Info.dashboardNameOnCardPhysical = Info.physicalCardStatus;
                // An empty status shows the stored holder name, or "" if none is stored. STAGED
                // shows PROCESSING, QUEUED shows PRINTING, and any other status falls back to the
                // holder name.
                if(Info.dashboardNameOnCardPhysical.length() == 0){

                    if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase(""))
                        Info.dashboardNameOnCardPhysical = "";
                    else {
                        // Locale.ROOT keeps upper-casing independent of the device language, so
                        // "i" never becomes a dotted capital İ under a Turkish locale.
                        Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                    }
                }

                else {
                    if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("STAGED"))
                        Info.dashboardNameOnCardPhysical = "PROCESSING";
                    else if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("QUEUED"))
                        Info.dashboardNameOnCardPhysical = "PRINTING";

                    else {

                        Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                    }
                }


                final Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();

                availableCardsViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null)
                        {
                            // Same rebuild as the balance branch, but dashboardNameOnCardPhysical
                            // now holds the mapped status or holder name set above.
                            array_image.clear();
                            cardNumber.clear();
                            cardHolderName.clear();
                            cardbalance.clear();



                            for (int i = 0; i < webURLs.size(); i++) {

                                if (webURLs.get(i).contains("isPhysical")) {

                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }
                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {



                                        cardbalance.add(Info.availablePhysicalCardBalance);


                                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                            boolean isCompanionCardUser = Info.isCompanionCardUser;
                                        }



                                    } else {
                                        cardbalance.add("");
                                    }
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {

                                    virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");
                                    if (virtualFile.length() > 0) {
                                        array_image.add(String.valueOf(virtualFile));
                                    }
                                    if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availableVirtualCardBalance);

                                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                        }
                                    } else {
                                        cardbalance.add("");
                                    }
                                    cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    cardNumber.add(Info.dashboardCardNumberVirtual);
                                }
                            }
                        }
                            availableCardsViewPager.setAnimation(null);
                            adapter.refreshList();
                            adapter.refreshListCard(cardChangedPostion,cardNumber);
                        }


                    }
                });
            }





    }

    public void setVirtualCardValue() {
        // Supplier "4" and payroll-portal accounts use different labels for the two card buttons.
        if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
            btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));
        }
        // The live virtual balance is used only when both the in-memory value and the stored
        // "virtualCardBalanceValue" preference are non-empty. Otherwise the else branch fills
        // placeholder values first.
        if (Info.availableVirtualCardBalance != null && Info.availableVirtualCardBalance.length() > 0 && !Info.getPreferenceItem(activity, "virtualCardBalanceValue", "").equalsIgnoreCase("")) {
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            // Runs after the view pager's pending work on the UI thread. The adapter is read
            // before posting, so a pager without an adapter makes the posted work do nothing.
            availableCardsViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // The four lists are cleared and rebuilt in URL order, so repeated calls
                        // do not stack duplicate cards.
                        array_image.clear();
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        for (int i = 0; i < webURLs.size(); i++) {
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                                // File.length() returns 0 for a missing file, so an image path is
                                // added only when a saved image exists. That means array_image can
                                // hold fewer entries than the balance, name and number lists,
                                // which get one entry per matching URL.
                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }
                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                        if (Info.isCompanionCardUser) {
                                        }
                                    }
                                } else {
                                    // An inactive card still gets an empty balance entry, which
                                    // keeps the balance, name and number lists the same length.
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }
                            // Supplier "5" never gets a virtual card entry, even when the front
                            // image URL is present.
                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }

                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                        // Clears any view animation on the pager before the adapter data changes.
                        availableCardsViewPager.setAnimation(null);
                        adapter.refreshList();
                        // Passes the stored page position along with the rebuilt card numbers.
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });
        } else {
            // With no usable virtual balance, the card shows a masked number. The masked number is
            // also saved so later reads of the preference get the same value.
            Info.dashboardCardNumberVirtual = "XXXX XXXX XXXX XXXX";
            // The card status is copied into the name field first and then mapped: an empty status
            // shows the holder name, STAGED shows PROCESSING, QUEUED shows PRINTING, and any other
            // status shows the holder name.
            Info.dashboardNameOnCardVirtual = Info.virtualCardStatus;
            Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", Info.dashboardCardNumberVirtual);

            if (Info.dashboardNameOnCardVirtual.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardVirtual = "";
                }
                // The holder name is upper-cased with Locale.ROOT, so the result does not change
                // with the device language.
                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
            } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("STAGED")) {
                Info.dashboardNameOnCardVirtual = "PROCESSING";
            } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("QUEUED")) {
                Info.dashboardNameOnCardVirtual = "PRINTING";
            } else {
                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
            }
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            // The rebuild follows the same rules as the branch above, but it uses the placeholder
            // virtual card values just set.
            availableCardsViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        for (int i = 0; i < webURLs.size(); i++) {
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }
                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                        if (Info.isCompanionCardUser) {
                                        }
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }
                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);

                            }
                        }
                        availableCardsViewPager.setAnimation(null);
                        adapter.refreshList();
                        adapter.refreshListCard(cardChangedPostion, cardNumber);

                    }
                }
            });
        }
    }

    /**
     * Marks the physical card button as selected and clears the virtual button's text colour and
     * background.
     */
    public void physicalCardOval() {
        btn_physical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        btn_physical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
        btn_physical.setBackgroundResource(R.drawable.bg_blue_transparent);
        btn_virtical.setTextColor(Constants.setColor(activity, R.color.textColor));
        btn_virtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }

    /**
     * Shows the loading indicator before starting the request. The "DASHBOARD_SECTION" tag is
     * passed to the common service call manager with the request. Only the channel ID is sent; the
     * other request fields are empty.
     */
    public static void getDashboardSection(Activity activity) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.dashboardSection(String.valueOf(ChannelID.getValue().getchannelID()), "", "", "", "");
        String url = UrlBuilder.getDashboardSection();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "DASHBOARD_SECTION");
    }

    /**
     * Adds the given dashboard section when it is enabled. Each added section takes the
     * colour carried over from the previous section and passes its own colour on.
     */
    public void dashboardUISection(String sectionUI, String status, String order) {
        // Call order sets the colour chain. Each added section is tinted with the colour left in
        // myColor by the section added before it. The first call sees the field's default of 0,
        // which is fully transparent. Sections with order "1" skip the tint. Each section view can
        // be added only once, because addView throws if the view already has a parent.
        if (sectionUI.equals("QUICK_LINKS_SECTION") && status.equals("true")) {
            lv_allDetails.addView(lv_quickLink);
            lv_allDetails.setBackgroundColor(myColor);
            colorId = ((ColorDrawable) lv_quickLink.getBackground()).getColor();
            // Drops the first two hex digits, which are the alpha byte, and parses the rest as an
            // opaque colour. For example, 0xFF1A2B3C becomes "ff1a2b3c", then "#1a2b3c", then
            // 0xFF1A2B3C again. This expects eight digits, so the background needs a non-zero top
            // byte. The background must also be a ColorDrawable, or the cast throws.
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("BALANCE_SECTION") && status.equals("true")) {
            lv_allDetails.addView(lv_balance_section);
            // The section placed first keeps its own background and is not tinted with the carried
            // colour.
            if (!order.equalsIgnoreCase("1")) {
                lv_balance_section.setBackgroundColor(myColor);
            }
            lv_balance_sectionOne.setBackgroundResource(R.drawable.dashboard_section_curve);
            // The colour passed on is read from lv_recentColor, not from a view of the balance
            // section.
            colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("ACCOUNT_BADGES_SECTION") && status.equals("true")) {
            // Badges are added only when the badges flag is "1", even if the server enables the
            // section.
            if (Info.badgesHideShowFlag.equalsIgnoreCase("1")) {
                if (!order.equalsIgnoreCase("1")) {
                    lv_badges_details.setBackgroundColor(myColor);
                }
                lv_allDetails.addView(lv_badges_details);
                lv_badges.setBackgroundResource(R.drawable.account_badges_curve);
                colorId = ((ColorDrawable) lv_badges_detailsValue.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("CUSTOMER_PAYMENT_PROCESSING") && status.equals("true")) {
            // The payment widget also needs the local "enablePaymentProcessingWidget" preference
            // to be "true". It is made visible before it is added.
            if (Info.getPreferenceItem(activity, "enablePaymentProcessingWidget", "").equalsIgnoreCase("true")) {
                lvPayment_Widget.setVisibility(View.VISIBLE);
                if (!order.equalsIgnoreCase("1")) {
                    lvPayment_Widget.setBackgroundColor(myColor);
                }
                lv_allDetails.addView(lvPayment_Widget);
                lvPayment_WidgetColor.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lvWidgetColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("SECURITY_SECTION") && status.equals("true")) {
            // The security section adds two views, and both take the carried colour before they
            // are added.
            lv_security_details.setBackgroundColor(myColor);
            lv_securitycheckup.setBackgroundColor(myColor);
            lv_allDetails.addView(lv_security_details);
            lv_allDetails.addView(lv_securitycheckup);
            lv_security.setBackgroundResource(R.drawable.rounded_curve_security_section);
            colorId = ((ColorDrawable) lv_security_color.getBackground()).getColor();
            hexcolor = "#" + Integer.toHexString(colorId).substring(2);
            myColor = Color.parseColor(hexcolor);
        } else if (sectionUI.equals("BALANCE_HISTORY_SECTION") && status.equals("true")) {

            // Unlike most sections, balance history is shown only when its flag is NOT "1".
            if (!Info.balanceHistoryHideShowFlag.equalsIgnoreCase("1")) {
                lv_balanceHistory_details.setBackgroundColor(myColor);
                lv_allDetails.addView(lv_balanceHistory_details);
                lv_balanceHistory.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_balanceHistoryColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }

        } else if (sectionUI.equalsIgnoreCase("REFER_FRIENDS_SECTION") && status.equals("true")) {
            if (Info.referAFriendHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_referAFriend_details);
                lv_referAFriend_details.setBackgroundColor(myColor);
                lv_referAFriend_Value.setBackgroundResource(R.drawable.account_badges_curve);
                colorId = ((ColorDrawable) lv_referAFriend.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equalsIgnoreCase("RECENT_TRANSACTIONS") && status.equalsIgnoreCase("true")) {
            if (Info.recentTransationHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_recentTransation_details);
                lv_recentTransation.setBackgroundResource(R.drawable.dashboard_section_curve);
                lv_recentTransation_details.setBackgroundColor(myColor);
                colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MOVE_MONEY_SECTION") && status.equals("true")) {
            if (Info.moveMoneyHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_moveMoney_details);
                lv_moveMoney_details.setBackgroundColor(myColor);
                lv_moveMoney.setBackgroundResource(R.drawable.dashboard_section_curve);
                // The colour passed on is read from lv_recentColor, the same view the
                // recent-transactions section uses.
                colorId = ((ColorDrawable) lv_recentColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("ADD_COMPANION_SECTION") && status.equals("true")) {
            if (Info.addCompanionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_add_companion_details);
                lv_add_companion_details.setBackgroundColor(myColor);
                lv_add_companion.setBackgroundResource(R.drawable.rounded_curve_security_section);
                colorId = ((ColorDrawable) lv_add_companion_detailsColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MONEY_IN_OUT_SECTION") && status.equals("true")) {
            // The money in/out section is likewise shown only when its flag is NOT "1".
            if (!Info.moneyInOutGraphHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_moneyInOut_details);
                lv_moneyInOut_details.setBackgroundColor(myColor);
                lvMoneyInOut.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_moneyInoutColor.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("DEBIT_CARD_SECTION") && status.equals("true")) {
            if (Info.debitCardSectionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_debitcard_details);
                // The debit card section's details view takes the carried colour, and its colour
                // for the next section is read from lv_debitcard_color.
                lv_debit.setBackgroundColor(myColor);
                lv_debit.setBackgroundResource(R.drawable.account_badges_curve);
                lv_debitcard_details.setBackgroundColor(myColor);
                colorId = ((ColorDrawable) lv_debitcard_color.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        } else if (sectionUI.equals("MOVE_MONEY_COMPANION_SECTION") && status.equals("true")) {
            if (Info.transCompanionHideShowFlag.equalsIgnoreCase("1")) {
                lv_allDetails.addView(lv_transCompanion_details);
                lv_transCompanion_details.setBackgroundColor(myColor);
                lv_transCompanion.setBackgroundResource(R.drawable.dashboard_section_curve);
                colorId = ((ColorDrawable) lv_Companion_Color.getBackground()).getColor();
                hexcolor = "#" + Integer.toHexString(colorId).substring(2);
                myColor = Color.parseColor(hexcolor);
            }
        }

    }

	/**
	 * Rebuilds the sections in list order, not position order. Every branch makes the same call,
	 * so the chain only filters: an entry whose "position" is not one of the strings "1" to "13"
	 * is skipped. A numeric position such as Integer 1 would not equal "1" and would also be
	 * skipped.
	 */
	public void dashboardUISectionLoop() {
		// Cleared first so a repeated call does not stack duplicate sections.
		lv_allDetails.removeAllViews();
		if (Info.dashboardSection != null && Info.dashboardSection.size() > 0) {

			for (int i = 0; i < Info.dashboardSection.size(); i++) {

				if (Info.dashboardSection.get(i).get("position").equals("1")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("2")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("3")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("4")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("5")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("6")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("7")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("8")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("9")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("10")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("11")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("12")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("13")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				}

			}
		}
	}

	/**
	 * Detaching and attaching this instance recreates its view. Config and linked-account details
	 * are then requested again.
	 */
	public void reloadFragment() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.detach(this).attach(this).commit();
		menuActon(new Fragment_DashBoard());
		MainActivity.getConfigDetails(activity);
		MainActivity.LinkedAccounts(getActivity());
	}

	/**
	 * Logo source, in order: a stored ChannelID preference, then the built-in channel when no
	 * local logo is stored, then the stored local logo. The NetworkImageView is hidden in every
	 * branch and the Glide target is shown.
	 */
	private void setAppLogo() {
		if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
			// The stored ChannelID must parse as an int, or NumberFormatException is thrown.
			String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID","")));
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);
			
			Glide.with(activity).load(url).into(logo_viewImage);
		} else if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
			String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);
			
			Glide.with(activity).load(url).into(logo_viewImage);
		} else {
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);

			Glide.with(activity).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(logo_viewImage);
		}
	}

	// android updating language
	public static void setDefaultLocale(Activity activity) {
		// The stored language code defaults to "1" and must parse as an integer before it maps to
		// a locale tag.
		String language = Utils.getLanguageLocaleByCode(Integer.parseInt(Preference.getPreferenceItem(activity,"languagePrefernce", "selectedLanguage", "1")));
		Locale locale = new Locale(language);

		// This changes the process-wide default locale, not just this activity's.
		Locale.setDefault(locale);
		// A fresh Configuration carries only the locale into updateConfiguration.
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
	}

	/**
	 * Sends one companion-card item, built from cardID and the typed amount, under the given
	 * payment type.
	 */
	public void sendMoney(String paymentType) {
		if (validationCompanion()) {
			ArrayList<SendMoneyCardItem> getCardItems = new ArrayList<SendMoneyCardItem>();

			// The amount text must parse as a double, e.g. "12.50" gives 12.5. Other text throws
			// NumberFormatException.
			double amo = Double.parseDouble(companion_Card_amount.getText()
					.toString());
			getCardItems.add(new SendMoneyCardItem(cardID, amo, "false"));
			if (getCardItems.size() > 0) {

				// The loading indicator is shown before the request is handed off.
				Utils.showLoading(activity);

				SendMoneyToCompanionRequest send = new SendMoneyToCompanionRequest();
				send.setItems(getCardItems);

				JSONArray jarray = SendMoneyToCompanionRequest.toJson(send);
				String url = UrlBuilder.SendMoneyCompanionCardNewVersion();

				JSONObject json = JsonBuilder.sendMoneyCompanionCard(
						paymentType, jarray);
				ModelManager get = ModelManager.getInstance();
				get.getCommonServiceCallManager()
						.serviceCallJsonArrayWithHeader(
								activity,
								Request.Method.POST, url, json,
								"SEND_MONEY_COMPANION_CARD");
			}

		}
	}

		public String getApplicationName() {
			return "";
		}

		@Override
		public <T> void getItem1(T t, T t2) {
		}

		/**
		 * Downloads params[0] and stores it as the "virtual" card image. It does this only when
		 * both preferences are exactly "true" (case-insensitive). Otherwise it does nothing.
		 */
		class DownloadsImageS extends AsyncTask<String, Void, Void> {

			@Override
			protected Void doInBackground(String... params) {
				if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {

					if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
						URL imageURL = null;
						try {
							imageURL = new URL(params[0]);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						Bitmap bitmap = null;
						try (InputStream in = imageURL.openConnection().getInputStream()) {
							bitmap = BitmapFactory.decodeStream(in);
						} catch (IOException e) {
							e.printStackTrace();
						}
							// App-specific external directory, created on first use.
							File files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");
							if (!files.exists()) {
								files.mkdirs();
							}

							// Fixed file name, so each download overwrites the previous virtual
							// card image.
							File myFile = new File(files, "virtual");
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(myFile);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							try {
								// PNG is lossless, so the quality value 100 has no effect.
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
								fos.flush();
								fos.close();
								// Scanning registers the file with the media index. The completion
								// callback does nothing.
								MediaScannerConnection.scanFile(activity, new String[] { myFile.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path, Uri uri) {
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (fos != null) fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}

		}

		/**
		 * Same flow as DownloadsImageS, but saves the image as "Physical".
		 */
		class DownloadsImage extends AsyncTask<String, Void, Void> {

			@Override
			protected Void doInBackground(String... params) {
				if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {

					if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

						URL imageURL = null;
						try {
							imageURL = new URL(params[0]);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						Bitmap bitmap = null;
						try (InputStream in = imageURL.openConnection().getInputStream()) {
							bitmap = BitmapFactory.decodeStream(in);
						} catch (IOException e) {
							e.printStackTrace();
						}
							File files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");
							if (!files.exists()) {
								files.mkdirs();
							}

							// Fixed file name, so each download overwrites the previous physical
							// card image.
							File myFile = new File(files, "Physical");
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(myFile);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							try {
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
								fos.flush();
								fos.close();
								MediaScannerConnection.scanFile(activity, new String[] { myFile.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path, Uri uri) {
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (fos != null) fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
					}

				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

			}

		}

		/**
		 * Client for the balance-history page. Only instances built with type 1 change UI. The
		 * loaded page signals its outcome through a "#success" or "#false" marker in the URL. A
		 * URL with neither marker leaves the panel as it was.
		 */
		private class MyBrowserOne extends WebViewClient {
			int typeOfWebView;

			MyBrowserOne(int i) {
				this.typeOfWebView = i;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogFile.e("URLTW : ", "onPageStarted url " + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogFile.e("URLOne : ", "onPageFinished url " + url);
				// "#success" is tested first, so a URL holding both markers counts as success.
				if (url.contains("#success")) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.VISIBLE);
						// Flag "0" records the panel as shown, "1" as hidden.
						Info.balanceHistoryHideShowFlag = "0";
						lvHistoryBtn.setVisibility(View.VISIBLE);
					}
				}
				else if (url.contains("#false")) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.GONE);
						Info.balanceHistoryHideShowFlag = "1";
						lvHistoryBtn.setVisibility(View.GONE);
					}
				}

			}
			/**
			 * This overload fires for errors on any resource of the page, not only the main
			 * document, so one failed resource hides the panel.
			 */
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.GONE);
						Info.balanceHistoryHideShowFlag = "1";
						lvHistoryBtn.setVisibility(View.GONE);
					}
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Both branches return true, so the WebView never navigates itself. Only
				// "#external" links leave it, opened by whatever app handles ACTION_VIEW.
				if (url.contains("#external")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} else {
					return true;
				}
			}
		}

		/**
		 * Client for the money-in/out graph. Type 2 reacts to "#success" and "#false" as in
		 * MyBrowserOne.
		 */
		private class MyBrowser extends WebViewClient {
			int typeOfWebView;

			MyBrowser(int i) {
				this.typeOfWebView = i;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogFile.e("URL : ", "onPageStarted url " + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogFile.e("URL : ", "onPageFinished url " + url);
				if (url.contains("#success")) {
					if (typeOfWebView == 2) {

						lvMoneyInOut.setVisibility(View.VISIBLE);
						Info.moneyInOutGraphHideShowFlag = "0";
					}
				} else if (url.contains("#false")) {
					if (typeOfWebView == 2) {
						lvMoneyInOut.setVisibility(View.GONE);
						Info.moneyInOutGraphHideShowFlag = "1";
					}
				} else {
                    lvMoneyInOut.setVisibility(View.VISIBLE);
                    Info.moneyInOutGraphHideShowFlag = "0";
                }

			}
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
					// Errors on any resource of the page hide the graph for type 2.
					if (typeOfWebView == 2) {
						lvMoneyInOut.setVisibility(View.GONE);
						Info.moneyInOutGraphHideShowFlag = "1";
					}
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true in both branches keeps every link out of this WebView.
				// "#external" links are opened by another app.
				if (url.contains("#external")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} else {
					return true;
				}
			}
		}
}
