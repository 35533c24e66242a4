/*
 * Runs the main signed-in screen: a drawer menu, a scrollable bottom tab bar and one fragment
 * container whose contents change on tab clicks, drawer picks, replies and back presses. onCreate
 * looks up the views and sends a batch of service requests through ModelManager, each with a
 * string tag. onEventMainThread receives each reply from EventBus as that tag followed by "True"
 * or "False" and writes the results into the static Info state and preferences. The LinkedAccounts
 * reply drives createBottomMenu and then makeLeftMenuList, which read those preferences and the
 * static mWallet, dCard and wAccount flags, so both menus change as replies arrive. Config replies
 * pass through setPreferenceItem, which can reapply the language, reload the dashboard or force a
 * sign-out. Fingerprint key setup, notification inline replies, location permission and messages
 * to paired wearables are handled here as well.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.DebitCards;
import com.brimevik.model.LinkedAccounts;
import com.brimevik.model.ListMenuItem;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.pushnotification.RegistrationIntentService;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.NavDrawerListAdapter;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MessageDetailsFragment;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;
import com.brimevik.view.fragments.wireless.MarketPlaceFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.HashMap;
import javax.crypto.KeyGenerator;
import android.content.res.Configuration;
import com.brimevik.model.LanguageList;
import com.brimevik.model.ModelManager;
import com.brimevik.preference.Preference;
import java.util.Locale;
import android.Manifest;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.security.keystore.KeyGenParameterSpec;
import androidx.core.app.ActivityCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.brimevik.fingerprint.MainFingerprintAuthenticationDialogFragment;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.Gravity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.Fragment_MW_Web;
import com.brimevik.view.fragments.wireless.FragmentWireless;
import de.greenrobot.event.EventBus;
import android.util.Log;
import androidx.fragment.app.FragmentTransaction;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.crypto.latest.EquitySetPortfolioFragmentWV;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.debitcard.DebitCardInfoFragment;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.PayrollFragment;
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
import com.brimevik.view.fragments.settings.UserGuideFragment;
import com.brimevik.view.fragments.settings.Wireless_Account_Info;
import com.brimevik.view.fragments.wallet.BrowserLinkFragment;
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
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;
import com.brimevik.view.fragments.wireless.AllWirelessLinesFragment;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;
import com.brimevik.view.fragments.wireless.ManageAutoPayFragment;
import com.brimevik.view.fragments.wireless.ManageRatePlanFragment;
import com.brimevik.view.fragments.wireless.ReminderFragment;
import com.brimevik.view.fragments.wireless.UsageAnalysisFragment;
import com.brimevik.view.fragments.wireless.UsageHistoryFragment;
import com.brimevik.view.fragments.wireless.WirelessPaymentHistoryFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import com.brimevik.network.JsonBuilder;
import com.brimevik.view.fragments.siguemcnchanges.ConfirmSiguePaymentFragment;
import com.brimevik.view.fragments.siguemcnchanges.DeliveryMethod;
import com.brimevik.view.fragments.siguemcnchanges.ExistingTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Confirmation_Screen;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Webview_MCNS;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayUsingSigueFragment;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutsideUSAUsingUnionPay;
import com.brimevik.view.fragments.wireless.Fragment_Wireless_Suspend;
import com.brimevik.view.fragments.wireless.SendMoneyToWireless;
import android.os.Environment;
import androidx.fragment.app.FragmentActivity;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CheckSigninInfo;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CreditCardOption;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.LegalList;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.myhealth.Healthcustomerinfo;
import com.brimevik.model.myhealth.Healthgender;
import com.brimevik.model.myhealth.Healthstates;
import com.brimevik.model.myhealth.MyHealthEnroll;
import com.brimevik.model.myhealth.RelationShipList;
import java.io.File;
import java.util.Map;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import android.view.WindowManager;
import com.bumptech.glide.Glide;
import android.util.DisplayMetrics;
import android.view.Display;
import com.brimevik.util.FirebaseAnalyticsUtil;
import android.net.Uri;
import android.widget.AdapterView;
import com.google.android.gms.common.ConnectionResult;

/**
 * Hosts the fragment container, the bottom tab bar and the navigation drawer. It also receives the
 * Google API client connection callbacks.
 *
 * Hosts the navigation drawer and the fragment area. It also receives view clicks and Google API
 * client connection callbacks.
 *
 * Hosts the navigation drawer and swaps the fragment in R.id.frame_container when a drawer entry
 * or a fixed shortcut position is chosen.
 *
 * Hosts the fragment container and turns API response events into updates of the shared Info
 * state, preferences and screens.
 *
 * Main screen holding the bottom tab bar and the debit-card, chat, marketplace and config
 * requests. Several tab views are static so static helpers here can reach them.
 *
 * This screen handles clicks and receives GoogleApiClient connection and connection-failure
 * callbacks.
 *
 * Main screen. It builds the bottom tab bar from stored flags, handles sign-out, unlink,
 * close-account and card-replacement prompts, and notifies paired wearables on logout.
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    // LogFile tag
    private static final String TAG = MainActivity.class.getName();
    /**
     * Request code for the Play services error dialog; checkPlayServices passes the same value,
     * 9000, as a literal rather than through this constant.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Request code matched in onRequestPermissionsResult; requestLocationPermission asks for fine
     * and coarse location together under it.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2021;
    /**
     * Used by requestReadContactsPermission and matched in the first case of
     * onRequestPermissionsResult.
     */
    public static final int ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE = 2;
    /**
     * Same text as the tag that setShippingFingerPrint and fingerPrintAlert use when they show the
     * fingerprint dialog.
     */
    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;



    /**
     * Set in onCreate, so getInstance returns null before the first onCreate. It always returns
     * the most recently created activity.
     *
     * Static so other classes can read the current activity and section flags. mWallet, dCard and
     * wAccount select which drawer sections makeLeftMenuList builds.
     *
     * Used as the context for preference writes in the Balance and LinkedAccounts branches.
     *
     * setPreferenceItem reads preferences through this static instance, so it must be assigned
     * before that method runs.
     */
    public static MainActivity instanse;

    public static MainActivity getInstance() {
        return instanse;
    }

    /**
     * Static and private. Only the value 1 selects the single-link debit card menu.
     *
     * Static, so every instance of this activity shares one value. Exactly 1 means a single card
     * link is available and the debit card screen opens straight on that card's type. Any other
     * value, including 0, opens the combined view.
     *
     * Static, so the count is shared by all instances of this activity; it is recomputed on each
     * AVAILABLE_DEBIT_CARDS response.
     */
    private static int availableCardLinkCount = 0;

    static ImageView img_dashboard, img_marketPlace, img_health;

    static MyTextView dashboardText, txt_marketPlace, health_text;

    static MyTextView mobileText;
    static ImageView mobileView;

    /**
     * Set to this instance in onCreate and used as the context for most requests, dialogs, loading
     * indicators and preference calls in the methods below.
     */
    private Activity act;

    /**
     * Client for the Wearable API. It is built in onCreate, connected in onStart and disconnected
     * in onPause, onStop and onDestroy. SendToDataLayerThread blocks on it while finding paired
     * nodes and sending them messages.
     */
    private GoogleApiClient googleClient;

    public CircleImageView showProfile;

    /**
     * Android Keystore handle and AES key generator. onCreate creates them only on API 23 and
     * above; createKey stores the "default_key" entry through them, and setShippingFingerPrint and
     * fingerPrintAlert load that entry back to test it.
     */
    KeyStore mKeyStore;
    KeyGenerator mKeyGenerator;

    /**
     * Scroll view around the bottom tabs, plus the two arrow buttons that scroll it to either end.
     * The arrows are static so the static arrowMovement helper can reach them without an instance.
     */
    static HorizontalScrollView hzview;
    private static LinearLayout layout_rightarrow;
    private static LinearLayout layout_leftarrow;


    // Default Key Name
    public static final String DEFAULT_KEY_NAME = "default_key";

    /**
     * These flags are static and shared across instances. onCreate resets only mWallet and dCard;
     * wAccount and dashboard keep their previous values.
     *
     * These static flags are shared by all instances, and onClick reads them to choose between
     * native and web screens.
     *
     * This static value decides whether crypto alone can show cryptoLayout in setPreferenceItem.
     */
    public static boolean mWallet = false, dCard = false, wAccount = false, dashboard = false;

    /**
     * Access token taken from a successful MARKET_PLACE reply; a failed reply leaves the previous
     * value.
     */
    String accessToken;
    /**
     * Copied from the AVAILABLE_DEBIT_CARDS reply and mirrored into Info.isActivePhysicalCard for
     * other screens.
     */
    boolean activatePhysicalCard;
    LottieAnimationView animation_view;
    /**
     * Buttons and PIN field of the dialog that ApproveOrDeclineTransaction builds; each call of
     * that method replaces them with new views.
     */
    Button cancel;
    Button ok;
    EditText pin;
    /**
     * Copied from the AVAILABLE_DEBIT_CARDS reply; replaceCard uses it to choose between the
     * companion-card request and the physical-card request.
     */
    boolean companionCardUser;
    /**
     * PIN dialog for approving or declining a pending payment, rebuilt on each
     * ApproveOrDeclineTransaction call.
     */
    Dialog d;
    /**
     * App update dialog, created on the first appUpdatePopup call and reused on later calls.
     */
    Dialog dialog;
    /**
     * Replacement card prompt, created once by dialogRequestReplacementCard; later calls only
     * decide whether to show it again.
     */
    Dialog dialogReplacementCardPopup;
    /**
     * Success dialog, created on the first dialogSuccessPopup call; later calls only swap its
     * message text.
     */
    Dialog dialogSuccessPopup;
    /**
     * Set to 0 or 1 from the stored DebitSuspend value right before SuspensionDebitCard runs. Both
     * the endpoint choice in SuspensionDebitCard and the DebitSuspend value written by the
     * SUSPEND_DEBITCARD reply read it.
     */
    private int debitCard_flag;
    Intent deeplink;
    /**
     * Plain holder read and written through getMobileWalletTab and setMobileWalletTab.
     */
    String mobileWalletTab;
    /**
     * These document, rejection and soft-failure states are copied from the AVAILABLE_DEBIT_CARDS
     * reply together with the link flags.
     */
    boolean physicalDocRejected;
    boolean physicalDocumentApproved;
    boolean physicalDocumentWait;
    boolean physicalSoftFailure;
    String physicalSoftFailureId;
    RelativeLayout root_layout;
    RelativeLayout rv_animation;
    /**
     * Private "unified_mwallet" preferences opened in onCreate. They hold the encrypted "Pin" read
     * by setShippingFingerPrint, the fingerprint choice, and the "SignOut" marker written on
     * sign-out.
     */
    SharedPreferences sf;
    /**
     * Plain holder behind getTransactionID and setTransactionID.
     */
    String transactionID;
    boolean virtualCardDocumentApproved;
    boolean virtualDocRejected;
    boolean virtualDocumentWait;
    boolean virtualSoftFailure;
    String virtualSoftFailureId;

    /*------------------- Navigation Bar Fields --------------------------------*/

    // Fragment container
    private RelativeLayout fragmentContainer;

    // FragmentManager
    private FragmentManager fragmentManager;

    // All the bottom bar elements
    public ImageView imgHome, imgLiveChat, imgChatTop;
    /**
     * Menu button. Swipes cannot open the drawer because onCreate locks it closed, so onClick
     * opens and closes it from this button.
     */
    public ImageView imgMenu;
    // Tab icons
    private ImageView debitView, wirelessView, imgMusic, imgCrypto, imgHealth, imgAccount;

    /**
     * Tab containers of the bottom bar. createBottomMenu shows or hides them, and setLayout gives
     * each one the same pixel width.
     */
    private LinearLayout  mobileWalletLayout, debitCardLayout, wirelessLayout,musicLayout, cryptoLayout, layoutHealth, layoutBottomBar, layout_dashboard, layout_videoSearch,
            layout_marketplace, layout_2ndph, layout_account;

    /**
     * Tab labels. setBackground, selections and setTabBackground recolour them; setTranslations
     * sets their text again after a language change.
     */
    private MyTextView   tvTitle, debitText, wirelessText, musicText, cryptoText, healthText, accountText;
    private ImageView img_golden_left;

    // Local Variables
    private DrawerLayout mDrawerLayout;
    /**
     * Drawer list view. Its adapter is replaced whenever makeLeftMenuList rebuilds the menu or
     * displayView changes the drawer level.
     */
    private ListView mDrawerList;
    /**
     * Adapter for the list shown right now, built with the current navMenu level and told which
     * row is selected by setView.
     */
    private NavDrawerListAdapter navAdapter;
    /**
     * List the adapter shows now. At level 1 it is the same object as navDrawerItemsMain, not a
     * copy; deeper levels point it at a sublist.
     */
    private ArrayList<ListMenuItem> navDrawerItemsList;
    /**
     * Full level-1 menu rebuilt by makeLeftMenuList. displayView and SlideMenuClickListener look
     * rows up in this list by position.
     */
    private ArrayList<ListMenuItem> navDrawerItemsMain;
    /**
     * Level-2 lists for the wallet, debit card and wireless menus. onCreate gives each one a
     * single Support row.
     */
    private ArrayList<ListMenuItem> subNavDrawerListMW;
    private ArrayList<ListMenuItem> subNavDrawerListDC;
    private ArrayList<ListMenuItem> subNavDrawerListWA;
    /**
     * Passed unchanged to the drawer adapter on each rebuild.
     *
     * Drawer level: 1 is the main list, 2 a category submenu, 3 a nested submenu. At levels 2 and
     * 3, position 0 is the row that goes back up one level.
     */
    private int navMenu = 1;
    /**
     * Chooses which level-2 list getSubmenuList returns and which tab a level-2 link highlights.
     * "MW" and "DC" are matched case-insensitively; any other value falls back to the wireless
     * list.
     */
    private String menuName = "MW";
    /**
     * The "true" or "false" sent with the last pending-payment request, kept so the reply can show
     * the approved or the declined message. A successful reply resets it to empty text.
     */
    private String approveFlag = "";
    /**
     * Back-press exit guard. The first back on a dashboard sets it and shows a toast; the next
     * back there finishes the activity. There is no time limit: it stays set until a tab click or
     * another back branch clears it.
     */
    private boolean backer = false;
    private HashMap<String, Object> pushData = new HashMap<>();
    private String section = "";
    /**
     * Translated wallet label, which onCreate and setTranslations split onto two lines for the tab
     * text.
     */
    private String mobileWalletText = "";
    private boolean isPhysicalCard = false;
    Fragment fragmentDashboard = null;
    /**
     * 0 makes Suspension call the suspend endpoint and 1 the unsuspend endpoint. The Suspension
     * reply reads it again to decide which mWalletSuspend value to store.
     */
    private int flag;




    /**
     * Retitles the header from local broadcasts with action "Header", registered in onCreate and
     * removed in onDestroy. The message is split on "-" and the second piece becomes the title,
     * each word capitalised except "US". Example: "MW-SEND TO US BANK" gives "Send To US Bank "
     * with a trailing space and moves the container to an 80 px top margin. A message without a
     * dash clears the title and uses a 14 px margin.
     */
    private final BroadcastReceiver mHeaderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            String msgArray[] = new String[2];
            try {
                msgArray = message.split("-");
            } catch (Exception e) {
                msgArray[0] = "";
                msgArray[1] = "";
            }

            if (msgArray.length > 1) {

                String[] split = msgArray[1].split(" ");
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : split) {
                    if (s.equals("US")) {
                        stringBuilder.append(s + " ");
                        continue;
                    }
                    // Title-cases one word, so "MONEY" and "money" both become "Money".
                    String cap2 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    stringBuilder.append(cap2 + " ");
                }
                tvTitle.setText(stringBuilder.toString());
                // The cast needs frame_container's parent to be a ConstraintLayout. setMargins
                // takes pixels, so 80 and 14 are not scaled for screen density.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
                layoutParams.setMargins(0, 80, 0, 0);
                fragmentContainer.setLayoutParams(layoutParams);
            } else {
                tvTitle.setText("");

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
                layoutParams.setMargins(0, 14, 0, 0);
                fragmentContainer.setLayoutParams(layoutParams);
            }

            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * Sets up views and listeners, then sends the start-up requests; most of the screen's data
     * arrives later through onEventMainThread. The order matters: views are looked up before
     * setDefaultLocale, which may already switch fragments and recolour tabs, and the drawer is
     * first built before any reply has set the section flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content has been added
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_menu);

        act = this;
        // Published early because makeLeftMenuList, createBottomMenu, setPreferenceItem and
        // showGPSNotEnabledDialog reach preferences or dialogs through the static instanse.
        instanse = this;

        fragmentManager = getSupportFragmentManager();

        // Cleared because these statics outlive the previous instance. createBottomMenu sets them
        // again from the LinkedAccounts reply, so until then the drawer is built without the
        // wallet and debit card sections.
        mWallet = false;
        dCard = false;

        // The same private store that onClick, switchToLogin and the fingerprint code open by
        // name.
        sf = getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        GetAvailableBalances();
        // Header retitling listens from here on, for broadcasts sent by any screen while this
        // instance lives.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHeaderReceiver, new IntentFilter("Header"));

        // Clears the static session-expired marker for the new session.
        Utils.IS_SESSION_EXPIRED = false;

        fragmentContainer = findViewById(R.id.frame_container);

        tvTitle = findViewById(R.id.heading_text);

        ImageView imgSeetings = findViewById(R.id.imgSettings);
        imgLiveChat = findViewById(R.id.imgLiveChat);
        imgChatTop = findViewById(R.id.imgChat);
        imgHome = findViewById(R.id.imgHome);
        img_golden_left = findViewById(R.id.img_golden_left);

        imgHome.setOnClickListener(this);

        layoutBottomBar = findViewById(R.id.layoutBottomBar);

        mobileWalletLayout = findViewById(R.id.layout_mobile_wallet);
        layout_marketplace = findViewById(R.id.layout_marketplace);
        layout_videoSearch = findViewById(R.id.layout_videoSearch);
        layout_leftarrow = findViewById(R.id.layout_leftarrow);
        layout_rightarrow = findViewById(R.id.layout_rightarrow);

        hzview = findViewById(R.id.hzview);
        animation_view = findViewById(R.id.animation_view);

        showProfile = findViewById(R.id.showProfile);
        debitCardLayout = findViewById(R.id.layout_debit_card);
        wirelessLayout = findViewById(R.id.layout_wireless);
        musicLayout = findViewById(R.id.layout_music);

        cryptoLayout = findViewById(R.id.layout_crypto);
        layoutHealth = findViewById(R.id.layout_health);
        layout_2ndph = findViewById(R.id.layout_2ndph);
        layout_account = findViewById(R.id.layout_account);

        debitText = findViewById(R.id.debit_card_text);
        wirelessText = findViewById(R.id.wireless_text);
        musicText = findViewById(R.id.music_text);
        cryptoText = findViewById(R.id.crypto_text);
        accountText = findViewById(R.id.text_account);
        dashboardText = findViewById(R.id.dashboardText);
        txt_marketPlace = findViewById(R.id.txt_marketPlace);

        mobileView = findViewById(R.id.img_mobile_wallet);
        debitView = findViewById(R.id.img_debit_card);
        wirelessView = findViewById(R.id.img_wireless);
        imgMusic = findViewById(R.id.img_music);
        imgCrypto = findViewById(R.id.img_crypto);
        imgHealth = findViewById(R.id.img_health);
        healthText = findViewById(R.id.health_text);
        imgAccount = findViewById(R.id.img_account);

        img_dashboard = findViewById(R.id.img_dashboard);
        img_marketPlace = findViewById(R.id.img_marketPlace);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed so swipes cannot open the drawer; DrawerLayout still lets openDrawer open
        // it, which the menu button does.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerList = findViewById(R.id.list_slidermenu);
        imgMenu = findViewById(R.id.imgMenu);
        mobileText = findViewById(R.id.mobile_wallet_text);

        Info.getPreferenceItem(this, "baseUrl", "");

        // The language list is filled before setDefaultLocale runs, and setDefaultLocale needs the
        // tab views looked up above.
        initializeLanguage();
        setDefaultLocale(act);

        // Static URLs are lost when the process is killed; rebuild them from AppData
        if (TextUtils.isEmpty(UrlBuilder.SERVER_API_URL)) {
            String appType = AppData.getAppType;
            UrlBuilder.SERVER_API_URL = AppData.getServerUrl(appType) + "api";
            UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(appType);
            AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(appType);
            AppData.saveAllTheData(AppData.getServerUrl(appType));
            Info.setPreferenceItem(Info.activity, "baseUrl", AppData.getServerUrl(appType));
        }


        // Offline start shows the connection alert and sends none of the requests in the other
        // branch.
        if (!Connection.CheckInternet(act)) {
            Connection.showAlert(act);
        } else {
            // Start-up requests. Each passes a tag, and onEventMainThread matches the reply as
            // that tag followed by "True" or "False".
            GetAvailableBalances();
            DebitCards();
            GetAvailableDebitOptions(act);
            getBillPayOption();
            getConfigDetails(act);
            LinkedAccounts(act);
            section = "MW";
            getInitMyHealth(act);
            getCustomInfoNew();

        }


        // One-shot flag set elsewhere. OK opens the message screen for Info.firebaseMessageID,
        // then the flag and its text are cleared so the prompt does not appear again.
        if (AppData.ShowMessageScreen) {
            Constants.showInfoDialogWithOk(act, "", AppData.ShowMessageScreenData, 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {

                    Fragment fragment_message = new MessageDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("messageId", Info.firebaseMessageID);
                    bundle.putString("firebaseMessage", "true");
                    fragment_message.setArguments(bundle);
                    menuActon(fragment_message);

                    AppData.ShowMessageScreen = false;
                    AppData.ShowMessageScreenData = "";
                }
            });
        }
        /*----------For show Arrow--------------------------*/

        layout_rightarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the right end; HorizontalScrollView clamps the target to its scroll
                // range, so getRight() is simply far enough.
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);

            }
        });

        layout_leftarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // x 0 scrolls back to the start; a horizontal scroll view ignores the y argument.
                hzview.smoothScrollTo(0, hzview.getLeft());
                layout_leftarrow.setVisibility(View.GONE);

            }
        });

        /*---------------End-----------------------------*/

        // Dashboard Click Listener
        layout_dashboard = findViewById(R.id.layout_dashboard);
        // Dashboard tab: refreshes bill-pay and config data, resets every tab highlight through
        // selections, marks the dashboard tab, then opens the wireless-only or the full dashboard
        // according to the stored isWirelessOnlyAccount flag.
        layout_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillPayOption();
                getConfigDetails(act);
                selections();
                img_dashboard.setImageResource(R.drawable.home);
                dashboardText.setTextColor(Constants.setColor(MainActivity.this, R.color.black));
                if (Info.getPreferenceItem(act, "isWirelessOnlyAccount","").equalsIgnoreCase("true")){
                    menuActon(new Fragment_Dashboard_Wireless());
                } else {
                    menuActon(new Fragment_DashBoard());
                }

            }
        });


        // Video search tab opens CameraFragment and keeps the profile icon visible.
        layout_videoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProfile.setVisibility(View.VISIBLE);
                menuActon(new CameraFragment());
            }
        });

        // Marketplace tab. sharePreferanceDataClear resets screen flags and may sign out;
        // setTabBackground then pops back to the first entry and highlights the tab before
        // MarketPlaceFragment is pushed.
        layout_marketplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharePreferanceDataClear();
                ((MainActivity) act).setTabBackground("MARKET_PLACE", act);

                menuActon(new MarketPlaceFragment());
            }
        });


        // Puts the two words of the wallet label on separate lines, so "Mobile Wallet" becomes
        // "Mobile\nWallet". A one-word translation throws ArrayIndexOutOfBoundsException, which
        // the catch absorbs, leaving the layout's own text.
        try {
            mobileWalletText = getString(R.string.IDS_MOBILE_WALLET);
            String splitWord = mobileWalletText;
            String[] parts = splitWord.split(" ");
            String part1 = parts[0];
            String part2 = parts[1];
            mobileText.setText(part1 + "\n" + part2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Most header and tab views share this activity's onClick, which tells them apart by view
        // id.
        imgMenu.setOnClickListener(this);
        setDrawerLayoutBackground();
        mobileWalletLayout.setOnClickListener(this);
        debitCardLayout.setOnClickListener(this);
        wirelessLayout.setOnClickListener(this);
        imgSeetings.setOnClickListener(this);
        imgLiveChat.setOnClickListener(this);
        showProfile.setOnClickListener(this);
        imgChatTop.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        cryptoLayout.setOnClickListener(this);
        layoutHealth.setOnClickListener(this);
        layout_2ndph.setOnClickListener(this);
        layout_account.setOnClickListener(this);

        // The header starts with the top chat icon shown and the live-chat icon hidden;
        // sharePreferanceDataClear and onBackIcons restore the same pair.
        imgChatTop.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);

        // Create Navigation Drawer
        makeLeftMenuList();
        // Row clicks go to SlideMenuClickListener, which sets a first tab highlight and then calls
        // setView.
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

        // Level-2 lists used when the drawer goes one level deeper; each starts with a single
        // Support row whose icon argument is 0.
        subNavDrawerListMW = new ArrayList<>();
        subNavDrawerListMW.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));
        subNavDrawerListDC = new ArrayList<>();
        subNavDrawerListDC.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));
        subNavDrawerListWA = new ArrayList<>();
        subNavDrawerListWA.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));
        /// Google play service connectivity
        googleClient = new GoogleApiClient.Builder(act)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(2000);

        // The stored push registration id. When it is missing, RegistrationIntentService is
        // started to obtain one, but only if Play services is usable.
        final String Token = Info.getPreferenceItem(act, "RegID", "");
        LogFile.e("Token : ", Token);

        // Null and empty both count as a missing id.
        if ((Token == null ? "" : Token).length() == 0) {

            BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
                    if (sentToken) {
                        Toast.makeText(act, getString(R.string.gcm_send_message), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(act, getString(R.string.token_error_message), Toast.LENGTH_SHORT).show();

                    }
                }
            };

            // Start the Registration Intent Service to obtain a token
            if (checkPlayServices()) {

                // checkPlayServices has passed at this point; when it fails it may already have
                // shown the error dialog or finished the activity.
                Intent intent = new Intent(this, RegistrationIntentService.class);
                // startService is wrapped because it throws IllegalStateException when the app may
                // not start background services, for example while in the background on API 26 and
                // above; the failure is only logged.
                try {
                    startService(intent);
                } catch (Exception e) {
                    LogFile.d(TAG, "onCreate: " + e.getMessage());
                }
            }
        }

        // The keystore and the AES generator exist only on API 23 and above; a missing provider
        // becomes a RuntimeException that stops onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                throw new RuntimeException("Failed to get an instance of KeyStore", e);
            }
            try {
                mKeyGenerator = KeyGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException
                    | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
            }

        }

       // Handles an inline notification reply carried by the launching intent and cancels the
       // notification it came from.
       clearExistingNotifications();

        // Runs while verifyCreditCard is "0". The GET_UNVERIFIED_ACCOUNT and
        // GET_UNVERIFIED_CREDITCARDS replies set verifyAccount and verifyCreditCard to "1" on
        // success or "2" otherwise, and a "1" adds the micro-deposit row to the drawer for wallet
        // users.
        if (Info.verifyCreditCard.equalsIgnoreCase("0")) {
            GetNicknames(act);
            GetCreditCards(act);
        }
        // adding terms and conditions page
        getLegalAgreement();
        // Current Users Sign-In values checking

        checkSignIn(Info.mWallet, "M");

        // Requests the current wallet balance under the "Balance" tag; the reply stores balances,
        // the suspension flag and alternate numbers, then broadcasts "Balance".
        getCommunicationMessage();
        // Fetches whether credit card loads are allowed; the reply stores allowCreditCardLoad,
        // which the drawer's linked-accounts condition reads.
        getCreditcardOption();
        // Check whether location permission granted or not
        if (isLocationPermissionGranted()) {
            // With permission granted, a dialog leads to location settings when both GPS and
            // network location are off. Without permission, fine and coarse location are requested
            // and onRequestPermissionsResult continues from there.
            if (!isLocationEnabled()) {
                showGPSNotEnabledDialog();
            }
        } else {
            requestLocationPermission();
        }
        // debitCardSupplierId "4" or a payroll-portal channel switch the debit tab to the _VISA
        // label. Both values come from an earlier config reply saved in preferences.
        if (Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")||Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            debitText.setText(act.getString(R.string.IDS_VISA_VISA));
        }else{
            debitText.setText(act.getString(R.string.IDS_DEBIT_CARD));
        }
    }

    /**
     * Credit card load option under tag CREDIT_CARD_OPTION. No loading indicator is shown here,
     * though the reply dismisses one.
     */
    public void getCreditcardOption() {
        // URL
        String url = UrlBuilder.getCreditCardOption();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(MainActivity.this, Request.Method.GET, url, null, "CREDIT_CARD_OPTION");
    }

    /**
     * Picks the drawer background from the stored BGColor, compared case-insensitively; empty or
     * unknown values fall back to blue. It runs in onCreate before this session's config reply, so
     * it uses the colour saved by an earlier reply.
     */
    private void setDrawerLayoutBackground() {
        if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Black")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Red")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Green")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Lime")) {
            mDrawerLayout.setBackgroundResource(R.drawable.lime_bg);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Purple")) {
            mDrawerLayout.setBackgroundResource(R.drawable.purple_bg);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            mDrawerLayout.setBackgroundResource(R.drawable.kinesis_bg);
        } else {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_blue);
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Static so other screens can refresh which card links exist. The loading indicator shown here
     * is dismissed by the AVAILABLE_DEBIT_CARDS True reply, which also recounts
     * availableCardLinkCount and requests LinkedAccounts.
     */
    public static void GetAvailableDebitOptions(Activity act) {
        Utils.showLoading(act);

        // URL
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(act, Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDS");
    }

    /**
     * Applies the stored language and, when it differs from languageSelectionID, resets to the
     * dashboard with retranslated tab labels. The stored code defaults to "1"; parseInt throws
     * NumberFormatException on a non-numeric value. Called from onCreate, the home click and every
     * config reply.
     */
    public void setDefaultLocale(Activity activity) {
        //Get user previously selected language from prefrance
        int selectedLanguage= Integer.parseInt(Preference.getPreferenceItem(activity,"languagePrefernce","selectedLanguage","1"));

        // Utils turns the numeric language code into a locale code, which becomes the process
        // default and the resources' locale.
        String languageName = Utils.getLanguageLocaleByCode(selectedLanguage);
        Locale locale = new Locale(languageName);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // updateConfiguration changes this activity's resources in place, so later getString calls
        // return text in the new language.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        String prefrancelangId = String.valueOf(selectedLanguage);

        // Three outcomes: nothing stored yet, stored id differs, or stored id matches. Example:
        // preference "3" with stored "1" writes "3", pops back to the first entry, reloads the
        // dashboard and linked accounts, and retranslates the tabs; a match does nothing further.
        if (!Info.getPreferenceItem(Info.activity,"languageSelectionID","").equalsIgnoreCase("")) {
            if (!prefrancelangId.equalsIgnoreCase(Info.getPreferenceItem(Info.activity,"languageSelectionID",""))) {
                // The new id is stored first, so a later call with the same language takes the
                // no-change path.
                Info.setPreferenceItem(act,"languageSelectionID", prefrancelangId);
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
                Info.setPreferenceItem(act,"marketPlace", "-1");
                sharePreferanceDataClear();
                Info.twiceCallVirtualCard = "0";
                Info.twiceCallPhysicalCard = "0";
                Info.mainDebitCardPhysical = "0";

                // check is it wireless only account or not?
                if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                    menuActon(new Fragment_Dashboard_Wireless());

                } else {

                    menuActon(new Fragment_DashBoard());
                }

                //Load Linked Account
                LinkedAccounts(act);
                // dashboardRecall "1" tells makeLeftMenuList not to load the dashboard again when
                // the LinkedAccounts reply rebuilds the drawer.
                Info.dashboardRecall = "1";

                try {
                    ((MainActivity) act).setTabBackground("DASHBOARD", act);
                    Info.setPreferenceItem(act, "marketPlace", "-1");
                    Info.twiceCallVirtualCard = "0";
                    Info.twiceCallPhysicalCard = "0";
                    Info.mainDebitCardPhysical = "0";

                    // check is it wireless only account or not?
                    if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                        menuActon(new Fragment_Dashboard_Wireless());

                    } else {

                        menuActon(new Fragment_DashBoard());
                    }

                    //Load Linked Account
                    LinkedAccounts(act);
                    Info.dashboardRecall = "1";

                    // Runs last, after the locale change, so the tab labels pick up strings in the
                    // new language.
                    setTranslations();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No language stored yet. So after storing the selected language, we need to update UI strings.
            Info.setPreferenceItem(act,"languageSelectionID", prefrancelangId);
            // First language ever stored: the same dashboard reset runs, so the first config reply
            // leaves the screen on the dashboard.
            Info.setPreferenceItem(act,"marketPlace", "-1");
            sharePreferanceDataClear();
            Info.twiceCallVirtualCard = "0";
            Info.twiceCallPhysicalCard = "0";
            Info.mainDebitCardPhysical = "0";

            // check is it wireless only account or not?
            if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                menuActon(new Fragment_Dashboard_Wireless());

            } else {

                menuActon(new Fragment_DashBoard());
            }

            //Load Linked Account
            LinkedAccounts(act);
            Info.dashboardRecall = "1";

            try {
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
                Info.setPreferenceItem(act,"marketPlace", "-1");
                sharePreferanceDataClear();
                Info.twiceCallVirtualCard = "0";
                Info.twiceCallPhysicalCard = "0";
                Info.mainDebitCardPhysical = "0";

                // check is it wireless only account or not?
                if (Info.getPreferenceItem(act,"isWirelessOnlyAccount","").equalsIgnoreCase("true")) {

                    menuActon(new Fragment_Dashboard_Wireless());

                } else {

                    menuActon(new Fragment_DashBoard());
                }

                //Load Linked Account
                LinkedAccounts(act);
                Info.dashboardRecall = "1";

                // Retranslates the tabs for the first stored language, as in the changed-language
                // path.
                setTranslations();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds Info.languageLists; clearing first keeps repeated calls from adding duplicates. The
     * first argument is a numeric id that is not the list position: Spanish sits at index 1 with
     * id 3, Arabic at index 2 with id 10.
     */
    private void initializeLanguage() {
        Info.languageLists.clear();

        /*0 = English*/
        Info.languageLists.add(new LanguageList(1, getResources().getString(R.string.IDS_ENGLISH), "en", false));
        /*1 = Spanish*/
        Info.languageLists.add(new LanguageList(3, getResources().getString(R.string.IDS_SPANISH), "es", false));
        /*2 = Arabic*/
        Info.languageLists.add(new LanguageList(10, getResources().getString(R.string.IDS_ARABIC), "ar", false));
        /*3 = Chinese*/
        Info.languageLists.add(new LanguageList(18, getResources().getString(R.string.IDS_CHINNSE), "zh", false));
        /*4 = French*/
        Info.languageLists.add(new LanguageList(5, getResources().getString(R.string.IDS_FRENCH), "fr", false));
        /*5 = Greek*/
        Info.languageLists.add(new LanguageList(11, getResources().getString(R.string.IDS_GREEK), "el", false));
        /*6 = German*/
        Info.languageLists.add(new LanguageList(7, getResources().getString(R.string.IDS_GERMAN), "de", false));
        /*7 = Indonesian*/
        Info.languageLists.add(new LanguageList(14, getResources().getString(R.string.IDS_INDONESIAN), "id", false));
        /*8 = Italian*/
        Info.languageLists.add(new LanguageList(6, getResources().getString(R.string.IDS_ITALIAN), "it", false));
        /*9 = Japanese*/
        Info.languageLists.add(new LanguageList(17, getResources().getString(R.string.IDS_JAPANESE), "ja", false));
        /*10 = Korean*/
        Info.languageLists.add(new LanguageList(13, getResources().getString(R.string.IDS_KOREAN), "ko", false));
        /*11 = Portuguese*/
        Info.languageLists.add(new LanguageList(4, getResources().getString(R.string.IDS_PORTUGUESE), "pt", false));
        /*12 = Polish*/
        Info.languageLists.add(new LanguageList(9, getResources().getString(R.string.IDS_POLISH), "pl", false));
        /*13 = Russian*/
        Info.languageLists.add(new LanguageList(8, getResources().getString(R.string.IDS_RUSSIAN), "ru", false));
        /*14 = Turkish*/
        Info.languageLists.add(new LanguageList(16, getResources().getString(R.string.IDS_TURKISH), "tr", false));
        /*15 = Thai*/
        Info.languageLists.add(new LanguageList(15, getResources().getString(R.string.IDS_THAI), "th", false));
        /*16 = VietNam*/
        Info.languageLists.add(new LanguageList(12, getResources().getString(R.string.IDS_VIETNAMESE), "vi", false));
    }

    // Builds the navigation drawer's menu list from the stored account preferences
    // and opens the dashboard fragment on first display.
    private void makeLeftMenuList() {
        // Each ListMenuItem takes a title, an icon, true for a section header row, and a category;
        // displayView picks a screen from the category plus the title. Titles are compared there
        // with the same string resources, so a renamed or re-cased title here also needs the
        // matching change in displayView.
        navDrawerItemsMain = new ArrayList<ListMenuItem>();
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DASH_BOARD).toUpperCase()
                , R.drawable.home_white_dashboard, true, getString(R.string.IDS_DASH_BOARD)));
//*****************************************************************FOR MOBILE WALLET****************************************************************
        if (mWallet) {

            // Wallet section, present only once the LinkedAccounts reply has set mWallet.
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MOBILE_WALLET_CAPS)
                    .toUpperCase(), R.drawable.menu_icon_wallet, true, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TRANSACTION_HISTORY)
                    .toUpperCase(), R.drawable.history, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // Both flags must be the exact text "false" and "true"; an empty, unset preference
            // hides the load-money row.
            if (Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false") &&
                    Info.getPreferenceItem(act, "showLoadMoney", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(
                        getString(R.string.IDS_LOADMONEY_ONETOUCH).toUpperCase(),
                        R.drawable.load_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            navDrawerItemsMain.add(new ListMenuItem(
                    getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // A channel-specific pending-payment label replaces the default text. displayView
            // opens pending payments for any unmatched wallet title whenever such a label is
            // stored.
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

            // Grouping is (either load type not hidden) and ((domestic and bank load not hidden)
            // or (AllowCCLoad, allowCreditCardLoad and card load not hidden)) and not a payroll
            // portal. Example: isInternationalCustomer "false", hideBankLoadOffloadCustomer
            // "false" and enableAsPayrollPortal "false" show the row whatever the card flags say.
            // Empty values fail every "false" test.
            if (((!Info.getPreferenceItem(act, "hideCreditCardLoadCustomer", "").equalsIgnoreCase("true")
                    || !Info.getPreferenceItem(act, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))) &&
                    (Info.getPreferenceItem(act, "isInternationalCustomer", "").equalsIgnoreCase("false") &&
                            Info.getPreferenceItem(act, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false") ||
                            (Info.getPreferenceItem(act, "AllowCCLoad", "").equalsIgnoreCase("true") &&
                                    Info.getPreferenceItem(act, "allowCreditCardLoad", "").equalsIgnoreCase("true") &&
                                    Info.getPreferenceItem(act, "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false"))) &&
                    Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS).toUpperCase(Locale.ROOT),
                        R.drawable.icon_manage_account, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS),
                    R.drawable.icon_schedule, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME).toUpperCase(Locale.ROOT),
                    R.drawable.icon_contact, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));

            // Three label choices: cash-in and cash-out without a payroll portal give the combined
            // header; cash-out on a payroll portal gives the plain ATM row; cash-in alone without
            // a payroll portal gives the cash-in row. Any other mix adds nothing.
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

            // Donation row only when enableDonateModule is "true", ignoring case.
            if (Info.getPreferenceItem(act, "enableDonateModule", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CHARITY_DONATE).toUpperCase(), R.drawable.charity_donate, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            // The international calls row appears when hideIld is "false"; an empty value hides
            // it.
            if (Info.getPreferenceItem(act, "hideIld", "").equalsIgnoreCase("false")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MAKE_ILD_CALLS).toUpperCase(),
                        R.drawable.blue_idl_d, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }

            // Notifications and Account close the wallet section; the same titles also appear
            // under the account section for non-wireless-only accounts.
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
                    // With a single card link, the header is titled Debit Card, or uses the _VISA
                    // strings for supplier "4" or a payroll portal; the category argument also
                    // differs between the two headers.
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                } else {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VISA_VISA).toUpperCase(Locale.ROOT), R.drawable.menu_icon_debit, true, getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD_VISA)));

                }
                // VIRTUAL_ENABLED defaults to "True", so an unset preference still shows the
                // virtual card row when the virtual link exists.
                if (Info.showVirtualCardLink && Info.getPreferenceItem(act, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIRTUAL_DEBIT_CARD), R.drawable.vitualdebitcard,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }

                // The card actions below need an activated virtual card; a physical-only single
                // link gets the header and, at most, the companion order row.
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
                    /* View Transactions */
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIEW_TRANSACTIONS), R.drawable.icon_view_transactions,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    /*Load Money */

                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_funds,
                            false, getString(R.string.IDS_DEBIT_CARD_CAPS)));

                    // MoveFundToWallet defaults to "True"; setPreferenceItem stores it from the
                    // config's transfer-to-debit-card value.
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

                // Companion-card ordering needs canOrderCards, COMPANION_ENABLED "True" (default
                // "False") and isInternationalCustomer "false".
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

                // Card information is limited to domestic customers whose virtual card is
                // activated.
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

                // With any link count other than 1, including 0, each existing card type gets its
                // own row under the debit header.
                if (!Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")
                        && !Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                } else {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VISA_VISA).toUpperCase(Locale.ROOT), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                // A physical card whose status is still "STAGED" gets no row.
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

                // Companion card row only when isInternationalCustomer is "false".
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
        // contains("TRUE") after upper-casing matches "true", "True" and any text holding those
        // letters. The investments header needs crypto, metals or equity enabled; each sub-row
        // then checks its own flag.
        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "").toUpperCase().contains("TRUE")) {
            //******************************FOR CRYPTO MENU ITEM****************************************//
            if (Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")
                    || Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE")
                    || Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CRYPTO).toUpperCase()
                        , R.drawable.ic_crypto_white, true, getString(R.string.IDS_CRYPTO)));
            }
            // Digital assets also need forceCryptoDisable exactly "false" and cryptoShow "1",
            // which the CHECK_SIGNIN reply stores when the reported app version is 30.7 or newer.
            if (Info.getPreferenceItem(act,"forceCryptoDisable","").equalsIgnoreCase("false")
                    && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")
                    && Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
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

            // The wallet number rows depend on the stored mobile number, and an empty number adds
            // neither. The prefix 999111 or the enableSetResetMobileNotifcation flag adds both the
            // number management and the alternate notification rows; other numbers get only the
            // number management row, with a different icon.
            if (tempMobileNumber != null && !tempMobileNumber.equalsIgnoreCase("")) {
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
                // Refer-a-friend stays out when enableAsPayrollPortal is anything other than
                // "false", including empty.
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_REFER_A_FRIEND).toUpperCase()
                        , R.drawable.blue_refer_friend, false, getString(R.string.IDS_ACCOUNT_TAB)));
            }

            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME).toUpperCase()
                    , R.drawable.nicknames_new, false, getString(R.string.IDS_ACCOUNT_TAB)));
            // legalList is "1" after a GET_LEGAL_AGREEMENT reply that carried at least one link.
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

            // Micro-deposit verification for wallet users once either unverified-item check
            // returned success ("1").
            if (mWallet && (Info.verifyAccount.equalsIgnoreCase("1") ||
                    Info.verifyCreditCard.equalsIgnoreCase("1"))) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), R.drawable.icon_verify_amount_deposit
                        , false, getString(R.string.IDS_ACCOUNT_TAB)));
            }

        }
        // navDrawerItemsList now refers to the same list object as navDrawerItemsMain, and the
        // adapter is rebuilt at the current navMenu level.
        navDrawerItemsList = navDrawerItemsMain;

        navAdapter = new NavDrawerListAdapter(MainActivity.this,
                navDrawerItemsList, navMenu);
        mDrawerList.setAdapter(navAdapter);
        mDrawerList.smoothScrollToPosition(0);

        getSharedPreferences("unified_mwallet",
                Activity.MODE_PRIVATE);

        // dashboardRecall "0", its value after onDestroy and localStorageDataClear, loads the
        // dashboard through initFragment once. Setting "1" keeps later rebuilds, which happen on
        // each LinkedAccounts reply, from loading it again.
        if (Info.dashboardRecall.equalsIgnoreCase("0")) {
            if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
                initFragment(new Fragment_Dashboard_Wireless());
            } else {
                initFragment(new Fragment_DashBoard());
            }
            Info.dashboardRecall = "1";
        }
    }

    /**
     * Called from onCreate with the launching intent. The notification to cancel comes from the
     * "notificationId" extra; without that extra id 0 is cancelled.
     */
    private void clearExistingNotifications() {
        processInlineReply(getIntent());
        int notificationId = getIntent().getIntExtra("notificationId", 0);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notificationId);
    }

    /**
     * A new intent for the running activity. Info.isNeedToRecreateActivity is cleared before
     * recreate, so the following intent does not recreate again; the inline reply of this intent
     * is still processed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(Info.isNeedToRecreateActivity){
            Info.isNeedToRecreateActivity = false;
            recreate();
        }
        processInlineReply(intent);
    }

    /**
     * Turns a notification inline reply into a pending-payment decision. Text under "ACCEPT"
     * approves and wins if both keys are present; otherwise the "DECLINE" text, or "" when absent,
     * declines. The text becomes CallPendingPaymentApi's first argument, the PIN. Example: text
     * under ACCEPT with TransactionId "T1" calls CallPendingPaymentApi(text, "T1", "true").
     * Intents without inline-reply results are ignored.
     */
    private void processInlineReply(Intent intent) {

        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        if (remoteInput != null) {
            CharSequence dclineText = remoteInput.getCharSequence("DECLINE");
            CharSequence acceptText = remoteInput.getCharSequence("ACCEPT");
            String transId = intent.getStringExtra("TransactionId");
            String statusVAlue = "false";
            String statusText;
            if (acceptText != null) {
                statusText = acceptText.toString();
                statusVAlue  = "true";
            } else {
                statusText = dclineText != null ? dclineText.toString() : "";
            }

            CallPendingPaymentApi(statusText,transId,statusVAlue);
        }
    }

    /**
     * Reports whether READ_CONTACTS is granted at this moment.
     */
    public boolean CheckReadContactsPermission() {
        int result = ContextCompat.checkSelfPermission(act,
                Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes back to onRequestPermissionsResult under
     * ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE.
     */
    public void requestReadContactsPermission() {
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.READ_CONTACTS},
                ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    /**
     * Asks for fine and coarse location together; onRequestPermissionsResult reads only the first
     * result, the fine one.
     */
    public void requestLocationPermission(){
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Location grant: shows the settings prompt if location is off, otherwise asks the ATM
     * dashboard in the container to start location updates. Denial tells that fragment to drop its
     * current-location check. The casts assume AtmTransactionDashboardFragment is on top; the try
     * blocks swallow the ClassCastException or NullPointerException when another screen or none is
     * there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE:
                // grantResults[0] belongs to READ_CONTACTS, the only permission in that request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ReferAFriendFragment) {
                    }
                }
                break;
            case LOCATION_PERMISSION_REQUEST_CODE:
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if(!isLocationEnabled()){
                            showGPSNotEnabledDialog();
                        }else{
                            AtmTransactionDashboardFragment atmTransactionDashboardFragment = ((AtmTransactionDashboardFragment)getSupportFragmentManager().findFragmentById(R.id.frame_container));
                            atmTransactionDashboardFragment.setUpLocationListener();
                        }
                    } else {
                        try {
                            AtmTransactionDashboardFragment atmTransactionDashboardFragment = ((AtmTransactionDashboardFragment)getSupportFragmentManager().findFragmentById(R.id.frame_container));
                            atmTransactionDashboardFragment.setCurrentLocationCheckToFalse();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Built on the static instanse, so it attaches to the most recently created activity. Yes
     * closes the dialog and opens the system location settings; the dialog is cancelable, so
     * dismissing it leaves location off.
     */
    public void showGPSNotEnabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_location_required));
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dialog.cancel();
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        builder.create().show();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Either provider is enough: GPS or network location being on counts as enabled.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void setAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_required_common));
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }

    /**
     * Returns whether fingerprint sign-in can be offered. Below API 23 it returns false. With
     * hardware detected, it needs a secure lock screen and then creates a fresh "default_key",
     * replacing any earlier key under that alias. Without detected hardware the result follows
     * hasEnrolledFingerprints. A RuntimeException, such as one from createKey, is logged and the
     * result is false.
     */
    public boolean getPin() {
        boolean FingerInfo = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return FingerInfo;
            }
            // If fingerprint hardware is not available, we won't bother setting up a key.
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
            if (fingerprintManager.isHardwareDetected()) {
                if (getPermission()) {
                    createKey("default_key");
                    FingerInfo = true;
                }
            } else {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    FingerInfo = true;
                }
            }
        }catch (RuntimeException e){
            LogFile.d(TAG, "getPin: "+e.getMessage());
        }
        return FingerInfo;
    }

    /**
     * True on API 23 and above when the keyguard is secure (a PIN, pattern or password is set),
     * which a key that needs user authentication relies on.
     */
    private boolean getPermission() {
        boolean isAuthenticatable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            if (!keyguardManager.isKeyguardSecure()) {
                LogFile.d("Key guard manager : ", "Key guard manager");
            } else {
                isAuthenticatable = true;
            }
        }
        return isAuthenticatable;
    }

    /**
     * Picks the fingerprint dialog stage. A stored "Pin" that decrypts to empty text gives the
     * PASSWORD stage. Otherwise a usable "default_key" gives FINGERPRINT, and a missing or invalid
     * key gives NEW_FINGERPRINT_ENROLLED.
     */
    public void setShippingFingerPrint() {
        boolean fingerPrintRegistered = TextUtils.isEmpty(new Utils(this).decryptInfo(sf.getString("Pin", "")));

        boolean authenticationAvailable = false;
        Cipher cipher = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // AES/CBC/PKCS7 matches the block mode and padding that createKey fixes for the key,
            // so init below can work with that key.
            try {
                // Cipher used to check the stored key.
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }

            try {
                // load(null) initialises the Android Keystore, and getKey returns null when no key
                // exists. init then fails with InvalidKeyException, which includes
                // KeyPermanentlyInvalidatedException after new fingerprints are enrolled, and the
                // catch leaves authenticationAvailable false.
                mKeyStore.load(null);

                SecretKey key = (SecretKey)
                        mKeyStore.getKey("default_key", null);
                // Test whether our key is valid:
                cipher.init(Cipher.ENCRYPT_MODE, key);
                authenticationAvailable = true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                    | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                // The key is missing or invalid, so a new fingerprint has to be enrolled.
            }
        }

        // fingerPrintRegistered is true when no PIN is stored, so this branch asks for the
        // password first.
        if (fingerPrintRegistered) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.PASSWORD);
            // Shown through the framework fragment manager with tag "myFragment", the value of
            // DIALOG_FRAGMENT_TAG.
            fragment.show(getFragmentManager(), "myFragment");
        } else if (authenticationAvailable) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));

            boolean useFingerprintPreference = sf
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            false);
            if (useFingerprintPreference) {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            fragment.show(getFragmentManager(), "myFragment");
        } else {
            // Prompt for new finger
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            fragment.show(getFragmentManager(), "myFragment");
        }

    }

    /**
     * Same key check as setShippingFingerPrint without the stored-PIN branch: a working key gives
     * the FINGERPRINT stage and a missing or invalidated one gives NEW_FINGERPRINT_ENROLLED.
     */
    public void fingerPrintAlert() {
        boolean authenticationAvailable = false;
        Cipher cipher = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }
            try {
                mKeyStore.load(null);
                SecretKey key = (SecretKey)
                        mKeyStore.getKey("default_key", null);
                // Test whether our key is valid:
                cipher.init(Cipher.ENCRYPT_MODE, key);
                authenticationAvailable = true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                    | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                // The key is missing or invalid, so a new fingerprint has to be enrolled.
            }
        }

        if (authenticationAvailable) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            boolean useFingerprintPreference = sf
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            false);
            if (useFingerprintPreference) {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            fragment.show(getFragmentManager(), "myFragment");
        } else {
            // Prompt for new finger
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            fragment.show(getFragmentManager(), "myFragment");
        }

    }

    /**
     * Once the wearable client connects, sends the stored login details to paired devices on
     * "/message_path". Where a lookup returns null, JSONObject.put removes the key instead of
     * storing null. JSON errors are ignored and whatever was built is sent.
     */
    @Override
    public void onConnected(Bundle bundle) {
        JSONObject loginInfo = new JSONObject();
        try {
            loginInfo.put("SecurityCode", Info.getPreferenceItem(act, "SecurityCode", null));
            loginInfo.put("MobileNo", Info.getPreferenceItem(act, "MobileNo", null));
            loginInfo.put("Login", true);
            loginInfo.put("AccountType", Info.getPreferenceItem(act, "LinkedAcc", ""));
        } catch (JSONException e) {
        }
        String message = loginInfo.toString();
        // Send the login details to the connected wearable nodes
        new SendToDataLayerThread("/message_path", message).start();
    }

    /**
     * ConnectionResult.SUCCESS is 0, so any other code means Play services cannot be used. A
     * user-resolvable problem shows the Play services error dialog with request code 9000;
     * otherwise the activity finishes. Both cases return false, which skips push registration.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                LogFile.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Relays one message to fourteen local broadcast actions, one for each screen that waits on a
     * fingerprint or PIN result; only receivers registered for an action at that moment get it.
     */
    public void onPurchased(String message) {
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Load_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Request_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Move_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveDebit_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Add_Edit_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Delete_Address_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Pending_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Schedule_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("ForgotPin_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("DebitPin_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveWallet_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveMoney_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Add_Custom_Notification_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Any_Debit_Card_FingerPrint").putExtra("message", message));
    }

    /**
     * Generates an AES key under keyName in the Android Keystore, for encrypt and decrypt with CBC
     * and PKCS7 padding, usable only after user authentication. A new key replaces any existing
     * one with the same alias. Checked failures become RuntimeException, which getPin catches.
     * Below API 23 the builder stays null and init is skipped.
     */
    public void createKey(String keyName) {
        KeyGenParameterSpec.Builder builder = null;
        try {
            // mKeyStore is created in onCreate only on API 23 and above; getPin returns before
            // this on older versions.
            mKeyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mKeyGenerator.init(builder.build());
            }

            // Generate the key.
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException |
                IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Bottom tab and header clicks. Each click first pops the back stack down to its first entry.
     * phoneurl starts as the channel site root; native screens set it to null, and whatever
     * address remains opens in Fragment_MW_Web.
     */
    @Override
    public void onClick(final View v) {
        final String url = "https://" + Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
        final String cust = Info.getPreferenceItem(this, "CUSTOMERID", "");
        // Popping first means each tab opens on top of the root entry rather than stacking onto
        // the previous tab's screens.
        tabClose();
        // Several tabs blank Alternate, newMdn and carrierId in "unified_mwallet" before opening
        // their screen.
        SharedPreferences pref = getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // Only used to build the second-phone rate plan path.
        String rateplan="pos";
        // Web page to open after the switch; null when the click is handled natively
        String phoneurl = url;
        switch (v.getId()) {
            case R.id.layout_wireless:
                sharePreferanceDataClear();

                // Wireless tab: with a wireless account (stored flag or wAccount) it opens the
                // wireless screen; with hasWirelessAccount "false" it opens FragmentWireless. If
                // neither matches, for example an empty flag without wAccount, phoneurl stays the
                // site root and the web fragment opens that.
                if (Info.getPreferenceItem(instanse, "hasWirelessAccount", "").equalsIgnoreCase("true")
                        || wAccount) {
                    backer = false;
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
                    MainActivity.this.menuActon(new FragmentWireless());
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
                phoneurl = url + "/management/customerpos/en/rateplan/" + rateplan + ".aspx?redirect=1&cust=" + cust;
                break;
            case R.id.layout_debit_card:
                sharePreferanceDataClear();
                // The debit tab opens position 1001 whether or not dCard is set; displayView then
                // picks the card screen from availableCardLinkCount and the link flags.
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
                // Music opens the channel's streaming page unless LinkedAcc contains "MC"; then it
                // opens the music app's own link when isPackageInstalled finds that package, or
                // its store listing when it does not.
                phoneurl = url + "/store/mcash/musicstream.aspx?cust=" + cust;
                if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MC")) {
                    boolean installed = isPackageInstalled("com.rhapsody");
                    if (installed) {
                        phoneurl = "rhap://open?screen=home";
                    } else {
                        phoneurl = "https://play.google.com/store/apps/details?id=com.rhapsody";
                    }
                }
                break;
            // Crypto tab opens the portfolio dashboard at position 1003 and highlights the crypto
            // tab.
            case R.id.layout_crypto:
                sharePreferanceDataClear();
                setBackground(4);
                displayView(1003);
                phoneurl = null;
                break;
            // Profile icon opens the add-profile screen and highlights the account tab.
            case R.id.showProfile:
                sharePreferanceDataClear();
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
            // Chat icons request customer info; the GET_CUSTOM_INFO_MAIN reply stores the first
            // name and opens the chat window.
            case R.id.imgChat:
                getCustomInfo();
                selections();
                phoneurl = null;
                break;
            case R.id.imgMenu:
                // Menu button toggles the drawer. Opening it also clicks home, which reloads the
                // dashboard and refreshes config and accounts.
                mDrawerList.smoothScrollToPosition(0);
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                    imgHome.callOnClick();
                    selections();
                }
                phoneurl = null;
                break;
            case R.id.imgHome: {
                // Home refreshes config and linked accounts, reapplies the language, highlights
                // the dashboard tab and pushes a fresh dashboard. "marketPlace" "-1" and the card
                // counters "0" reset state that back handling and card screens read.
                getConfigDetails(act);
                LinkedAccounts(act);
                setDefaultLocale(act);
                ((MainActivity) act).setTabBackground("DASHBOARD", act);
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
                // Skipped when the settings screen is already on top, so repeated taps do not
                // stack copies.
                if (!(fragmentManager.findFragmentById(R.id.frame_container) instanceof SettingsFragment_New)) {
                    displayView(1004);
                }
                phoneurl = null;
                break;
            }
        }
        // Web fallback: the address goes to Fragment_MW_Web as the "WirelessURL" argument.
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
     * Asks PackageManager for the package; NameNotFoundException means it is not installed. On API
     * 30 and above the answer also depends on the app's package visibility declarations.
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
     * Resets every tab to its plain icon and grey text, then highlights one: 0 wallet, 1 debit
     * card, 2 wireless, 3 music, 4 crypto, 5 account, 6 health, 7 dashboard, 8 marketplace. Any
     * other id leaves all tabs plain. Dashboard and marketplace use black text when highlighted,
     * the others sign_in_color.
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

    /**
     * Sign-out path: deletes the Firebase instance id (an IOException is ignored), starts login,
     * marks "SignOut" as "1", clears Info's preferences and finishes this activity.
     */
    private void switchToLogin() {
        Intent intent = new Intent(act, LoginActivity.class);
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
        }
        // NEW_TASK with CLEAR_TOP starts login without animation and removes activities above an
        // existing login instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        Toast.makeText(act, "Logged out Successfully", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor sf_editor = sf.edit();
        sf_editor.putString("SignOut", "1");
        sf_editor.apply();
        if (act != null) {
            Info.clearPreferenceItem(act);
            act.finish();
        }
    }

    /**
     * Each resume requests config again, so the GET_CONFIG_DETAILS reply reapplies preferences,
     * language and tab visibility when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getConfigDetails(act);
        Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true");
        AppData.activityResumed();

    }

    @Override
    protected void onStart() {
        // Registering with EventBus here and unregistering in onStop means replies reach
        // onEventMainThread only while this activity is started; a reply posted while it is
        // stopped finds no handler here.
        googleClient.connect();
        EventBus.getDefault().register(this);

        super.onStart();
    }

    /**
     * Records Logout_Time as the current time in milliseconds on each pause and drops the wearable
     * connection.
     */
    @Override
    protected void onPause() {
        super.onPause();
        deepLinkDataRemoved();

        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        AppData.activityPaused();
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
    }

    /**
     * Resets dashboardRecall to "0" so the next MainActivity loads the dashboard again, removes
     * the header receiver registered in onCreate, and resets ContactlistSize to "0".
     */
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
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHeaderReceiver);
        Info.setPreferenceItem(act, "ContactlistSize", "0");

    }

    /**
     * Mirrors onStart: disconnects the wearable client, records Logout_Time and unregisters from
     * EventBus.
     */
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
        // Drawer clicks: the drawer scrolls to the top and the adapter marks the row as selected
        // before the screen is chosen.
        mDrawerList.smoothScrollToPosition(0);
        navAdapter.selectedPossition = position;
        navAdapter.notifyDataSetChanged();
        displayView(position);
    }

    /**
     * Confirms a wallet suspension change. OK sets flag from mWalletSuspend, "0" giving 0 and
     * anything else 1, then calls Suspension; cancel only closes the dialog.
     */
    private void showSuspendAlert() {
        act.runOnUiThread(() -> {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(act);
            builder1.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE))
                    .setCancelable(false)
                    .setPositiveButton(act.getString(R.string.IDS_OK),
                            (dialog, id) ->
                            {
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

    /**
     * Chooses and shows the fragment for a navigation drawer position and
     * updates the drawer's menu level.
     */
    private void displayView(final int position) {

        // Cleared on each call; the crypto branch sets them back to true.
        Info.isFirstTime = false;
        Info.isMetalFirstTime = false;

        Fragment fragment = null;
        // Positions 1000 to 1006 are used by tab clicks and replies and are not drawer rows: 1000
        // wallet, 1001 debit card, 1002 wireless, 1003 portfolio, 1004 settings, 1005 profile,
        // 1006 My Health. Other positions index navDrawerItemsMain.
        if (position == 1000) {
            fragment = new MobileWalletDashboardFragment();

        } else if (position == 1001) {

            // A link count other than 1 opens the combined card view, with CARDTYPE "new" for
            // companion-card users and "ShowTabDebit" otherwise. Exactly one link opens that card
            // type: "V" virtual, "P" physical or "new" companion. Example: only a physical link
            // gives count 1 and "P".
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
            // Any loading indicator still showing is dismissed as the My Health dashboard opens.
            Utils.dismissLoading(act);
        } else {
            boolean shouldShowSuspendAlert = false;
            final String fragmentTitle = navDrawerItemsMain.get(position).getTitle();
            // Titles in this list (request funds, load, move, pending, linked accounts, nicknames,
            // scheduled, ATM, calls) are blocked while mWalletSuspend is "1": an alert shows and
            // the method returns before any screen or drawer change. The check is by title, so the
            // debit card's load and move rows with the same titles are blocked too.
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

            if (shouldShowSuspendAlert) {
                suspenedAlert();
                return;
            }

            // The row's category chooses the branch below and its title chooses the screen.
            final String titleName = navDrawerItemsMain.get(position).getCategoryName();

            // Dashboard rows push the dashboard directly; fragment stays null, so the shared
            // transaction at the end is skipped.
            if (titleName.equalsIgnoreCase(getString(R.string.IDS_DASH_BOARD).toUpperCase())) {
                if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
                    menuActon(new Fragment_Dashboard_Wireless());
                } else {
                    menuActon(new Fragment_DashBoard());
                }
            }

            // Wallet rows: several titles lead to MobileWalletDashboardFragment, distinguished
            // only by a stored WALLET_SCREEN code.
            if (titleName.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                    fragment = new MobileWalletDashboardFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REQUEST_FUNDS_CAPS))) {
                    if (Info.getPreferenceItem(act, "isAccountApproved", "").equalsIgnoreCase("true")) {
                        // IS_WALLET and a WALLET_SCREEN code are stored before
                        // MobileWalletDashboardFragment is created: this row stores "4", load
                        // money "3", move money "2" and wallet number "6".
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
                    fragment = new MoveMoneyFragment_New();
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
                    // MapOpen "0" is stored before the ATM dashboard opens; the three ATM titles
                    // added by the drawer all lead here.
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

                // Wallet rows highlight the wallet tab whether or not a screen was chosen.
                setBackground(0);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS_VISA))) {
                // The main card row: any count other than 1 opens the combined view with "new";
                // exactly one link opens that card's type.
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD_VISA))) {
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
                    // Companion card screen opens with Info.mobileWalletOnly switched off.
                    Info.mobileWalletOnly = false;
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", "C");
                    fragment = new MainNewCompanionCardFragment();

                } else if (fragmentTitle.equals(act.getString(R.string.IDS_VIEW_TRANSACTIONS))) {
                    fragment = new ViewTransactionFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
                    fragment = new PayrollFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (fragmentTitle.equals(act.getString(R.string.IDS_LOADMONEY_ONETOUCH)) && titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    // Load money from the card menu stores IS_BACK and DEBIT_SCREEN "LOADMONEY";
                    // the card type is "V" when a virtual link exists, otherwise "P".
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.IS_BACK, true);
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.DEBIT_SCREEN + "", "LOADMONEY");
                    String cardType = "P";
                    if (Info.showVirtualCardLink) {
                        cardType = "V";
                    }
                    Bundle cardTabTxt = new Bundle();
                    cardTabTxt.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(cardTabTxt);

                } else if (fragmentTitle.equals(act.getString(R.string.IDS_MOVE_MONEY_CAPS)) && titleName.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    // Same as load money, with DEBIT_SCREEN "SENDMONEY".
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
                    fragment = new PayrollFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                    // Suspend and remove open confirmation dialogs instead of screens, so fragment
                    // stays null.
                    showAlertToSuspendDebitCard();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_REMOVE_DEBIT_CARD))) {
                    showRemoveCardAlert();
                }
                setBackground(1);
            } else if (titleName.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                // Wireless rows map titles to screens one to one, except manage features, which
                // waits for a reply, and unsuspend, which lists all lines.
                if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                    fragment = new MainWirelessFragment_New();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_USAGE_ANALYSIS))) {
                    fragment = new UsageAnalysisFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_AUTOPAY))) {
                    fragment = new ManageAutoPayFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_RATE_PLANS))) {
                    fragment = new ManageRatePlanFragment();
                } else if (fragmentTitle.equalsIgnoreCase(getString(R.string.IDS_MANAGE_FEATURES))) {
                    // Manage features opens nothing directly. An ActivationID longer than one
                    // character requests cellular balances, whose reply opens the suspend screen
                    // or a not-available alert; otherwise the wireless lines are fetched.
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
                // Investment rows set both first-time flags and cameFromNavigation, which makes
                // back on the portfolio click the crypto tab instead of popping. The header row
                // itself opens nothing.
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

                    Info.cameFromNavigation = true;
                    if (fragmentTitle
                            .equals(getString(R.string.CRYPTO_DIGITAL_ASSETS)
                                    .toUpperCase())) {
                        fragment = new CryptoPortfolioFragment();
                    }
                    if (fragmentTitle
                            .equals(getString(R.string.BUY_SELL_GOLD_SILVER)
                                    .toUpperCase())) {
                        // Metals use the same portfolio screen with showBuySell set.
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

                // Titles are compared with upper-cased resources, matching how makeLeftMenuList
                // adds the My Health rows.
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
                // The account header is compared with the upper-cased tab text.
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
                    // SHOWALTERNATE "N" shows number management and "Y" alternate-id management,
                    // on the same fragment class.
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
                    // Sign out, close account and unlink show confirmation dialogs;
                    // showLogOutAlert(0) signs out and showLogOutAlert(1) unlinks.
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
                // Rows whose category matched no branch still open settings when the title is the
                // upper-cased account text.
                fragment = new SettingsFragment_New();
            }
        }

        // Drawer level handling. At level 2, row 0 returns to the main list, a row with a sublist
        // goes to level 3, and any other row opens its categoryId as a link in
        // BrowserLinkFragment, highlighting the tab chosen by menuName.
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
            // At level 3 only row 0 does something: it returns to the level-2 list for menuName.
            if (position == 0) {
                navMenu = 2;
                navDrawerItemsList = getSubmenuList();
                navAdapter = new NavDrawerListAdapter(this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);
            }
        }

        // A pending-payment request replaces whatever was chosen and the flag is cleared, so it
        // applies once. Id 7 highlights the dashboard tab.
        if (AppData.ShowPendingScreen) {
            fragment = new PendingPaymentsFragment_new();
            AppData.ShowPendingScreen = false;
            setBackground(7);//pending payment set background
        }

        if (fragment != null) {
            // The fragment replaces the container and joins the back stack under its simple class
            // name, so back returns to the previous screen; the drawer then closes and scrolls to
            // the top.
            FragmentTransaction ft = fragmentManager.beginTransaction();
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
            Log.e(TAG, "Error in creating fragment");
        }
    }

	@Override
	public void onBackPressed() {
		// Back first restores the header icons. An open drawer just closes. Otherwise the screen
		// on top decides: many screens handle back themselves through backMenuHandle and pop only
		// when it returns true, and a pop usually clears backer.
		onBackIcons();
		if(mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.closeDrawer(mDrawerList);
			mDrawerList.smoothScrollToPosition(0);
		}else {
			// Config is requested on every back press that reaches the screens.
			getConfigDetails(act);
			showProfile.setVisibility(View.VISIBLE);
			Fragment myFragment = this.fragmentManager.findFragmentById(R.id.frame_container);
			try {
				// Dashboards: the first back sets backer and shows a toast; the next finishes the
				// activity after resetting ContactlistSize.
				if (myFragment instanceof Fragment_Dashboard_Wireless || myFragment instanceof Fragment_DashBoard) {
					if (backer){
						Info.setPreferenceItem(act, "ContactlistSize", "0");
						finish();
					}else {
						backer = true;
						Toast.makeText(MainActivity.this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
						try {
							deepLinkDataRemoved();
						}catch (Exception ex){ex.printStackTrace();}
					}
				}  else if (myFragment instanceof MainDebitCardFragment_New) {
					// Card page markers are reset before the card screen decides whether to pop.
					Info.sendMoneyPageValue = "0";
					Info.loadMoneyPageValue = "0";
					if (((MainDebitCardFragment_New) myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				}else if (myFragment instanceof  CryptoPortfolioFragment) {
					// Portfolio opened from the drawer: back clicks the crypto tab once, clearing
					// cameFromNavigation, instead of popping.
					if (Info.cameFromNavigation) {
						Info.cameFromNavigation = false;
						cryptoLayout.performClick();
					}else {
						super.onBackPressed();
					}
				}  else if (myFragment instanceof MobilePortfolioDashboardFragment) {
					if (((MobilePortfolioDashboardFragment)myFragment).backMenuHandle()){
						super.onBackPressed();
						backer = false;
						// After popping the portfolio, settings or profile screens, the bottom bar
						// scrolls back to its start and the left arrow hides.
						hzview.smoothScrollTo(0, hzview.getLeft());
						int nTH = Info.weightSumCount;
						layout_leftarrow.setVisibility(View.GONE);
					}
				} else if(Info.getPreferenceItem(act, "marketPlace", "0").equalsIgnoreCase("1") && myFragment instanceof SendMoneyToWireless){
					sharePreferanceDataClear();
					((MainActivity)act).setTabBackground("MARKET_PLACE", act);
					menuActon(new MarketPlaceFragment());
					sharePreferanceDataClear();
					backer = false;
				} else if(myFragment instanceof SendMoneyToWireless){
					if (((SendMoneyToWireless)myFragment).backMenuHandles()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof SettingsFragment_New || myFragment instanceof AddProfileFragmet){
					// WALLET_SCREEN is reset to "-1" when leaving settings or profile.
					Info.setPreferenceItem(act,MobileWalletDashboardFragment.WALLET_SCREEN,"-1");
					super.onBackPressed();
					backer = false;
					hzview.smoothScrollTo(0, hzview.getLeft());
					int nTH = Info.weightSumCount;
					layout_leftarrow.setVisibility(View.GONE);
				} else if (myFragment instanceof MobileWalletDashboardFragment) {
					if (((MobileWalletDashboardFragment)myFragment).backMenuHandle()){
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof MainWirelessFragment_New) {
					super.onBackPressed();
					backer = false;
				} else if (myFragment instanceof MyHealthPlanServiceFragment) {
					((MainActivity)act).setTabBackground("DASHBOARD", act);

					// Back from the enrolment screen goes to the dashboard with its tab
					// highlighted, not to the previous entry.
					if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true"))
						menuActon(new Fragment_Dashboard_Wireless());
					else
						menuActon(new Fragment_DashBoard());
					backer = false;
				} else if (myFragment instanceof TransferToOutsideUSAUsingUnionPay){
					// The transfer screen pops only in its DEFAULT state; other states go to its
					// own onBackPressed.
					if(((TransferToOutsideUSAUsingUnionPay) myFragment).informationState.equals(TransferToOutsideUSAUsingUnionPay.INFORMATION_STATE.DEFAULT)) {
						super.onBackPressed();
						backer = false;
					} else {
						((TransferToOutsideUSAUsingUnionPay) myFragment).onBackPressed();
					}
				} else if (myFragment instanceof ATMTransactionsFragment) {
					if (((ATMTransactionsFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof BillPayUsingSigueFragment) {
					if (((BillPayUsingSigueFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof BillPayCancelTransactionFragment) {
					if (((BillPayCancelTransactionFragment)myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if (myFragment instanceof Sigue_Webview_MCNS){
					if (((Sigue_Webview_MCNS) myFragment).backMenuHandle()) {
						super.onBackPressed();
						backer = false;
					}
				} else if(myFragment instanceof DeliveryMethod){
					// handleBankCash false runs the fragment's back handler; true pops its own
					// sub-screen.
					if(((DeliveryMethod)myFragment).handleBankCash == false) {
						((DeliveryMethod) myFragment).handleBackPressed();
					}
					else
						((DeliveryMethod) myFragment).popUpFragment();
				} else if (myFragment instanceof SigueSendMoneyTransfer) {
					((SigueSendMoneyTransfer)myFragment).popUpFragment();
				} else if (myFragment instanceof Sigue_Confirmation_Screen || myFragment instanceof ConfirmSiguePaymentFragment) {
					// popBackStack is asynchronous, so the count stays fixed during the loop and
					// one pop is queued per entry, emptying the stack. The dashboard and the
					// send-money start are pushed after those pops run, leaving send-money on top
					// with the dashboard under it.
					FragmentManager manager = getSupportFragmentManager();
					for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
						manager.popBackStack();
					}

					if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true"))
						menuActon(new Fragment_Dashboard_Wireless());
					else
						menuActon(new Fragment_DashBoard());

					menuActon(new SigueSendMoneyTransfer());
				} else if (myFragment instanceof CardStolenFragment) {
					// After a card was reported, back empties the stack the same way, rebuilds the
					// drawer and clicks the debit tab.
					if(((CardStolenFragment) myFragment).isBackPressed) {
						FragmentManager manager = getSupportFragmentManager();
						for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
							manager.popBackStack();
						}
						makeLeftMenuList();
						debitCardLayout.performClick();
					} else{
						super.onBackPressed();
						backer = false;
					}
				} else {
					super.onBackPressed();
					backer = false;
				}
				// With one entry left, selections resets the tabs to the dashboard look.
				if (getSupportFragmentManager().getBackStackEntryCount()==1)
					selections();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pops everything up to and including the first entry, then runs the pending pops at once.
	 * Needs at least one entry: getBackStackEntryAt(0) throws on an empty stack.
	 */
	public void clearBackstack() {
		FragmentManager.BackStackEntry first = getSupportFragmentManager().getBackStackEntryAt(0);
		getSupportFragmentManager().popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Acts only when the confirmation screen is on top. It empties the stack, then pushes the
	 * dashboard, the send-money start and the existing-transaction screen with receiverId; pending
	 * operations run in order, so the pops finish before the pushes.
	 */
	public void openExistingTransactionFragment(String receiverId){
		Fragment myFragment = this.fragmentManager.findFragmentById(R.id.frame_container);
		if (myFragment instanceof Sigue_Confirmation_Screen) {
			FragmentManager manager = getSupportFragmentManager();
			for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
				manager.popBackStack();
			}
			if (Info.getPreferenceItem(act, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
				menuActon(new Fragment_Dashboard_Wireless());
			}
			else {
				menuActon(new Fragment_DashBoard());
			}
			menuActon(new SigueSendMoneyTransfer());
			Fragment fragment = new ExistingTransactionFragment();
			Bundle bundle = new Bundle();
			bundle.putString("receiverId", receiverId);
			fragment.setArguments(bundle);
			menuActon(fragment);

		}
	}

	/**
	 * Shared screen switch: replace the container and add to the back stack under the class's
	 * simple name. A null fragment is ignored. commit is asynchronous and throws
	 * IllegalStateException if called after the activity has saved its state.
	 */
	private void menuActon(Fragment fragment)
	{
		if (fragment == null) return;
		// Change fragment
		FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
		localFragmentTransaction.replace(R.id.frame_container,fragment, fragment.getClass().getSimpleName());
		localFragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
		localFragmentTransaction.commit();
	}

	/**
	 * "MW" and "DC" pick their lists; any other menuName gives the wireless list.
	 */
	private ArrayList<ListMenuItem> getSubmenuList(){
		if (menuName.equalsIgnoreCase("MW")) {
			return subNavDrawerListMW;
		}else if (menuName.equalsIgnoreCase("DC")){
			return subNavDrawerListDC;
		}else {
			return subNavDrawerListWA;
		}
	}

	/**
	 * Opens the wireless suspend screen on the back stack and closes the drawer; the cellular-info
	 * reply calls it.
	 */
	private void gotoFragment(){
		Fragment_Wireless_Suspend localFragment = new com.brimevik.view.fragments.wireless.Fragment_Wireless_Suspend();
		FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
		localFragmentTransaction.replace(R.id.frame_container, localFragment, localFragment.getClass().getSimpleName());
		LogFile.e("Fragment Name : ", localFragment.getClass().getSimpleName());
		localFragmentTransaction.addToBackStack(localFragment.getClass().getSimpleName());
		localFragmentTransaction.commit();
		mDrawerLayout.closeDrawer(mDrawerList);
		mDrawerList.smoothScrollToPosition(0);
	}

	/**
	 * Feature-not-available message with one OK button, posted to the UI thread.
	 */
	private void askForFeatureAlert() {
		this.act.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder localAlertDialog = new AlertDialog.Builder(act);
				localAlertDialog.setMessage(act.getString(R.string.IDS_NOT_AVAILABLE_TEXT))
						.setCancelable(false).setNegativeButton(act.getString(R.string.IDS_OK),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface paramObject1, int paramObject2) {
								paramObject1.cancel();
							}
						});
				localAlertDialog.create().show();
			}
		});
	}

	private int countNoOfMessage(String commMessages){
		int count = 0;
		for(int i=0;i<commMessages.length();i++){
			if(commMessages.charAt(i)=='#')
				count = count+1;
		}
		return count;
	}

	/**
	 * Requests the current wallet balance under the "Balance" tag; the reply stores balances,
	 * suspension state and alternate numbers and broadcasts "Balance".
	 */
	public void getCommunicationMessage(){
		String uri = UrlBuilder.getCurrentmCashBalance();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,Request.Method.GET, uri,null,"Balance");
	}

	/**
	 * Toggles click, focus and long-click together; the PIN dialog uses it to stop a second OK tap
	 * from sending twice.
	 */
	private void buttonClickable(Button b,boolean status){
		b.setClickable(status);
		b.setFocusable(status);
		b.setLongClickable(status);
	}

	/**
	 * PIN prompt for a pending payment; approve is "true" or "false" and reaches the request
	 * unchanged. It also clears ShowPendingScreen so displayView does not force the pending screen
	 * afterwards.
	 */
	public void ApproveOrDeclineTransaction(final String transactionId,final String approve) {
		AppData.ShowPendingScreen = false;
		d = new Dialog(act);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.enter_pin);

		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		pin = (EditText)d.findViewById(R.id.pinEditText);
		// Number keypad with the password variation; the transformation method masks the digits.
		pin.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
		ok = (Button)d.findViewById(R.id.okBtn);
		cancel = (Button)d.findViewById(R.id.cancelBtn);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String getPin = pin.getText().toString().trim();
				// An empty or spaces-only PIN only shows a toast. Otherwise OK is disabled, the
				// dialog closes and the request goes out with the trimmed PIN.
				if(getPin.length()>0){
					buttonClickable(ok,false);
					d.dismiss();
					CallPendingPaymentApi(getPin, transactionId, approve);
				}else {
					Toast.makeText(act, "Enter PIN ", Toast.LENGTH_LONG).show();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				d.dismiss();
			}
		});
		// Any exception from show is swallowed, for example when the activity's window is no
		// longer valid.
		try {
			d.show();
		}catch (Exception ex){}
	}

	/**
	 * Keeps approveFlag for the reply, shows loading, and posts the PIN, transaction id and flag
	 * built by JsonBuilder.
	 */
	void CallPendingPaymentApi(String getPin, String transactionId, String approveFlag){
		this.approveFlag = approveFlag;
		Utils.showLoading(act);
		JSONObject obj =  JsonBuilder.approveDeclinePendingPayments(getPin,transactionId,approveFlag);
		String uri = UrlBuilder.approveDeclinePendingPayments();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,Request.Method.POST, uri,obj,"APPROVE_OR_DECLINE_PENDING_PAYMENTS");
	}

	/**
	 * Static so other screens can refresh linked accounts with their own activity as context. The
	 * reply rebuilds the bottom bar and the drawer.
	 */
	public static void LinkedAccounts(Activity activity) {
		String uri = UrlBuilder.getActiveAccountTypes();
		Utils.showLoading(activity);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,Request.Method.GET, uri,null,"LinkedAccounts");
	}

	/**
	 * Uses the stored ActivationID; the reply fills Info.cellularInfo and opens the next screen.
	 */
	private void GetCellularInfo(){
		String uri = UrlBuilder.getCellularBalances(Info.getPreferenceItem(act,"ActivationID",null));
		Utils.showLoading(act);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,Request.Method.GET, uri,null,"GetCellularInfo");
	}

	/**
	 * Fetches all wireless lines; the reply stores the first line as the current one.
	 */
	private void WirelessLines(){
		Utils.showLoading(act);
		String uri = UrlBuilder.getGetAllMDNs();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,Request.Method.GET, uri,null,"WirelessLines");
	}

	/**
	 * flag 0 calls the suspend endpoint and 1 the unsuspend endpoint, both with PUT and no body;
	 * any other flag leaves the URL empty.
	 */
	public void Suspension() {
		Utils.showLoading(act);
		String uri = "";
		if (flag == 0) {
			uri = UrlBuilder.suspendAccount();
		} else if (flag == 1){
			uri = UrlBuilder.unSuspendAccount();
		}
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.PUT, uri, null, "Suspension");
	}

    /**
     * Handles the API response events posted on the event bus.
     *
     * @param result the response event
     */
    public void onEventMainThread(CustomEvent result) {

        // Error text read from a failed reply; stays empty when the reply has no errorMessage.
        String errorMsg = "";
        boolean status = false;

        // The request tag followed by "True" or "False" selects a branch, compared
        // case-insensitively. Where a reply lacks "success", the JSONException is ignored and
        // status stays false.
        if (result.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }


            // Success replaces the four static card lists with new ones, so cards from earlier
            // replies do not linger; code holding an old list keeps its own copy.
            if (status) {
                ArrayList<DebitCards> debitCard_listMain = new ArrayList<DebitCards>();
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
                debitCard_listMain = DebitCards.listFromJson(result
                        .getJsonObject());
                if (debitCard_listMain != null && debitCard_listMain.size() > 0) {
                    for (DebitCards combinationCard : debitCard_listMain) {
                        // Each card becomes a map with fixed keys such as "id", "cardNumber",
                        // "availableBal", "status" and "combinationvalue", read later through the
                        // Info lists.
                        Map<String, Object> map = new HashMap<String, Object>();

                        String id, nickName, cardNumber, ddaAccountNumber, currentBalance, availableBalance, isSuspended, cardType, prn,cardTypeAlias,nameOnAccount, isActivated;
                        String routingNumber = "";
                        id = combinationCard.getId();
                        nickName = combinationCard.getNickName();
                        cardNumber = combinationCard.getCardNumber();
                        ddaAccountNumber = combinationCard.getDdaAccountNumber();
                        currentBalance = combinationCard.getCurrentBalance();
                        availableBalance = combinationCard.getAvailableBalance();
                        isSuspended = combinationCard.getIsSuspended();
                        cardType = combinationCard.getCardType();
                        routingNumber = combinationCard.getRoutingNumber();
                        prn = combinationCard.getPrn();
                        cardTypeAlias = combinationCard.getCardTypeAlias();
                        nameOnAccount = combinationCard.getNameOnAccount();
                        isActivated = combinationCard.getIsActivated();

                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("nameOnAccount", nameOnAccount);
                        map.put("nickName", nickName);
                        map.put("id", id);
                        map.put("cardNumber", cardNumber);
                        map.put("ddaAcc", ddaAccountNumber);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        map.put("status", isSuspended);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);
                        // Name, type and number joined with spaces: name "A B", type "V", number
                        // "1234" give "A B V 1234".
                        map.put("combinationvalue", combinationCard.getNameOnAccount() + " " + combinationCard.getCardType() + " " + combinationCard.getCardNumber());
                        map.put("isActivated", isActivated);

                        // Alias "V" goes to the virtual list, any other alias to the physical
                        // list. The dashboard keeps the last four digits, so "1234567812345678"
                        // becomes "xxxx xxxx xxxx 5678"; with several cards of one type the last
                        // one wins. Cards with a null number skip the type lists but still join
                        // debitcardDashBoard.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (combinationCard.getCardNumber() != null) {
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " +
                                        combinationCard.getCardNumber().substring(combinationCard.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardVirtual = combinationCard.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = combinationCard.getId();
                                Info.debitVirtualCardList.add(map);
                            }
                        } else {
                            if (combinationCard.getCardNumber() != null) {
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " +
                                        combinationCard.getCardNumber().substring(combinationCard.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardPhysical = combinationCard.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = combinationCard.getId();
                                Info.debitPhysicalCardList.add(map);
                            }
                        }
                        Info.debitcardDashBoard.add(map);
                    }
                }

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                // Falls back to the generic failure string when the reply has no error text; only
                // the dashboard list is emptied.
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = Info.activity.getString(R.string.failure);
                }
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();
            }
        } else if (result.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // A False reply only dismisses loading; no list changes.
            Utils.dismissLoading(Info.activity);
        } else if (result.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH True")) {
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            Utils.dismissLoading(act);

            if (status) {
                MyHealthEnroll myHealthEnroll = MyHealthEnroll.fromJson(result.getJsonObject());
                Info.healthcustomerinfo = Healthcustomerinfo.fromJson(result.getJsonObject());

                // enrolled becomes "true" or "false" and decides which My Health rows the drawer
                // shows.
                Info.enrolled = String.valueOf(myHealthEnroll.getIsEnrolled());
                Info.memdUrl = myHealthEnroll.getMeMdURL();
                Info.termCondition = myHealthEnroll.getTermsConditionAgreement();

                // Store State List
                ArrayList<Healthstates> statesList = myHealthEnroll.getStates();

                // States, genders and relationships are cleared and refilled as text/value maps;
                // an empty reply leaves them empty.
                Info.stateList.clear();
                if (statesList != null && statesList.size() > 0) {
                    for (Healthstates stateList : statesList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = stateList.getText();
                        value = stateList.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.stateList.add(map);
                    }
                }
                //Store Gender Details
                ArrayList<Healthgender> genderList = myHealthEnroll.getGender();
                Info.genderList.clear();
                if (genderList != null && genderList.size() > 0) {
                    for (Healthgender genderLists : genderList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = genderLists.getText();
                        value = genderLists.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.genderList.add(map);
                    }
                }

                // Relationships are parsed from the whole reply rather than from myHealthEnroll.
                ArrayList<RelationShipList> relationShipList = RelationShipList.listFromJson(result.getJsonObject());
                Info.relationshipList.clear();
                if (relationShipList != null && relationShipList.size() > 0) {
                    for (RelationShipList relationshiplist : relationShipList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = relationshiplist.getText();
                        value = relationshiplist.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.relationshipList.add(map);
                    }
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
            }
        } else if (result.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH False")) {

            // A False reply shows the error message and dismisses loading; nothing is stored.
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("MARKET_PLACE True")) {

            Utils.dismissLoading(act);
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // The token is kept only on success; a failed reply leaves the previous one.
            if (status) {
                MarketPlaceToken marketPlaceToken = MarketPlaceToken.fromJson(result.getJsonObject());
                if (marketPlaceToken != null) {
                    accessToken = marketPlaceToken.getAccessToken();
                }
            }

        } else if (result.getToken().equalsIgnoreCase("MARKET_PLACE False")) {

            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
            Utils.dismissLoading(act);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Balances go to Info and, as text, to preferences.
            if (status) {
                AvailableDebitCardBalances availableDebitCardBalances = AvailableDebitCardBalances.fromJson(result.getJsonObject());
                if (availableDebitCardBalances != null) {
                    Info.availableVirtualCardBalance = availableDebitCardBalances.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = availableDebitCardBalances.PhysicalCardBalance();
                    Info.setPreferenceItem(Info.activity, "physicalCardBalanceValue", availableDebitCardBalances.PhysicalCardBalance() + "");
                    Info.setPreferenceItem(Info.activity, "virtualCardBalanceValue", availableDebitCardBalances.VirtualCardBalance() + "");
                }
            }
        } else if (result.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDS True")) {

            Utils.dismissLoading(act);

            boolean success = false;

            try {
                success = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }
            // Recounts the card links from zero. Example: virtual and physical links give 2, so
            // debit screens open the combined view. The LinkedAccounts request afterwards rebuilds
            // the bottom bar and drawer with these new link flags.
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(result.getJsonObject());
                if (availableDebitCard != null) {
                    availableCardLinkCount = 0;
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();
                    companionCardUser = availableDebitCard.isCompanionCardUser();
                    Info.isCompanionCardUser = companionCardUser;
                    virtualSoftFailure = availableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = availableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = availableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = availableDebitCard.getVirtualSoftFailureId();
                    physicalSoftFailureId = availableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = availableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = availableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = availableDebitCard.isPhysicalDocumentWait();
                    activatePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = activatePhysicalCard;
                    virtualDocRejected = availableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = availableDebitCard.isPhysicalDocRejected();

                    if (Info.showVirtualCardLink) {
                        availableCardLinkCount++;
                    }

                    if (Info.showPhysicalCardLink) {
                        availableCardLinkCount++;
                    }
                    if (Info.showCompanionCardLink) {
                        availableCardLinkCount++;
                    }
                }
                LinkedAccounts(act);
            }
        } else if (result.getToken().equalsIgnoreCase("Balance True")) {
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse
                        .fromJson(result.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();
                    String walletStatus = currentMCashBalanceResponse.getStatus();
                    // Wallet status "Y" stores mWalletSuspend "0"; any other status stores "1",
                    // which blocks the money-moving drawer rows.
                    if (walletStatus.equalsIgnoreCase("Y")) {
                        Info.setPreferenceItem(instanse, "mWalletSuspend", "0");
                    } else {
                        Info.setPreferenceItem(instanse, "mWalletSuspend", "1");
                    }
                    String alernateSmsNumber = currentMCashBalanceResponse.getAlternateSmsNumber();
                    // The server sends "-" for no value; it is stored as empty text.
                    if (alernateSmsNumber.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(instanse, "AlternateNo", "");
                    } else {
                        Info.setPreferenceItem(instanse, "AlternateNo", alernateSmsNumber);
                    }
                    String carrierID = currentMCashBalanceResponse.getCarrierID();
                    if (carrierID.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(instanse, "CarId", "");
                    } else {
                        Info.setPreferenceItem(instanse, "CarId", carrierID);
                    }


                    // Tells listening screens the balance changed and updates the launcher badge
                    // with the pending count.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(act).sendBroadcast(intent);
                    AppData.updateIconBadge(getInstance(), Info.pendingCount);
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }
        } else if (result.getToken().equalsIgnoreCase("Balance False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("LinkedAccounts True")) {
            status = false;
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                // Joins the account types with commas, e.g. MW and DC become "MW,DC"; the last
                // comma is cut off. No accounts store empty text.
                ArrayList<LinkedAccounts> accountList = LinkedAccounts.listFromJson(result.getJsonObject());
                String str = "";
                if (accountList != null && accountList.size() > 0) {
                    for (LinkedAccounts link : accountList) {
                        str = str + link.getAccountType() + ",";
                    }
                }

                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                Info.setPreferenceItem(instanse, "LinkedAcc", str);
                // Order matters: createBottomMenu sets mWallet, dCard and wAccount from LinkedAcc,
                // and makeLeftMenuList reads them.
                createBottomMenu();
                makeLeftMenuList();
                // Wireless lines are fetched only while notHitWirelessAPI is "0".
                if(Info.notHitWirelessAPI.equalsIgnoreCase("0")){
                    WirelessLines();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                // Failure shows the reply's message, which stays empty if the reply has none.
                Utils.showMessage(act, errorMsg);
                Utils.dismissLoading(act);
            }
        } else if (result.getToken().equalsIgnoreCase("LinkedAccounts False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("WirelessLines True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // Rebuilds wirelessLine_list; on failure it becomes empty and the error text goes to
            // Info.response.
            if (status) {
                Map<String, Object> map;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                ArrayList<AllMDNs> allMDNsList = AllMDNs.listFromJson(result.getJsonObject());

                if (allMDNsList != null && allMDNsList.size() > 0) {
                    for (AllMDNs mdNs : allMDNsList) {
                        map = new HashMap<String, Object>();
                        String mobileNo, activationId, statusCode, carrierName, formattedMobileNo;
                        mobileNo = mdNs.getMobileNumber();
                        formattedMobileNo = mdNs.getFormatedMobileNumber();
                        activationId = mdNs.getActivationId();
                        statusCode = mdNs.getStatusCode();
                        carrierName = mdNs.getDescription();
                        map.put("mobileNo", mobileNo);
                        map.put("formattedMobileNo", formattedMobileNo);
                        map.put("activationId", activationId);
                        map.put("status", statusCode);
                        map.put("state", carrierName);
                        Info.wirelessLine_list.add(map);
                    }
                }
                // The first line becomes the current one: its formatted number, number, activation
                // id, status and carrier description are stored. No lines leave the previous
                // values in place.
                if (Info.wirelessLine_list.size() > 0) {
                    Info.setPreferenceItem(act, "LineNo", Info.wirelessLine_list
                            .get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(act, "LineMobileNo",
                            Info.wirelessLine_list.get(0).get("mobileNo")
                                    .toString());
                    Info.setPreferenceItem(act, "ActivationID",
                            Info.wirelessLine_list.get(0).get("activationId")
                                    .toString());
                    Info.setPreferenceItem(act, "Status",
                            Info.wirelessLine_list.get(0).get("status")
                                    .toString());
                    Info.setPreferenceItem(act, "State",
                            Info.wirelessLine_list.get(0).get("state")
                                    .toString());
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                Info.response = errorMsg;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
            }
        } else if (result.getToken().equalsIgnoreCase("WirelessLines False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("Suspension True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // Success records the new state: flag 0 (suspend) stores mWalletSuspend "1" and flag 1
            // stores "0". Success or not, the wallet dashboard opens next.
            if (status) {
                if (flag == 0) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            displayView(1000);
            setBackground(0);
        } else if (result.getToken().equalsIgnoreCase("Suspension False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + result.getErrorMessage());
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);

        } else if (result.getToken().equalsIgnoreCase("GetCellularInfo True")) {

            Utils.dismissLoading(act);

            boolean success = false;

            try {
                success = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }
            // Seventeen values in fixed positions 0 to 16: voice, sms, mms, data, cash balance,
            // due date, end date, days left, day percent, totals for sms, web data and minutes,
            // the three usage percents, status and enable-feature.
            if (success) {
                Info.cellularInfo = new ArrayList<String>();
                GetCellularBalances currentCellularBalanceResponse = GetCellularBalances
                        .fromJson(result.getJsonObject());
                if (currentCellularBalanceResponse != null) {

                    Info.cellularInfo.add(0, currentCellularBalanceResponse
                            .getVoice().trim());
                    Info.cellularInfo.add(1, currentCellularBalanceResponse
                            .getSms().trim());
                    Info.cellularInfo.add(2, currentCellularBalanceResponse
                            .getMms().trim());
                    Info.cellularInfo.add(3, currentCellularBalanceResponse
                            .getData().trim());
                    Info.cellularInfo.add(4, currentCellularBalanceResponse
                            .getCashBalance().trim());
                    Info.cellularInfo.add(5, currentCellularBalanceResponse
                            .getDueDate().trim());
                    Info.cellularInfo.add(6, currentCellularBalanceResponse
                            .getEndDate().trim());
                    Info.cellularInfo.add(7, currentCellularBalanceResponse
                            .getDayLeft().trim());
                    Info.cellularInfo.add(8, currentCellularBalanceResponse
                            .getDayPercent().trim());
                    Info.cellularInfo.add(9, currentCellularBalanceResponse
                            .getTotalSms().trim());
                    Info.cellularInfo.add(10, currentCellularBalanceResponse
                            .getTotalWebData().trim());
                    Info.cellularInfo.add(11, currentCellularBalanceResponse
                            .getTotalMinutes().trim());
                    Info.cellularInfo.add(12, currentCellularBalanceResponse
                            .getSmsPercent().trim());
                    Info.cellularInfo.add(13, currentCellularBalanceResponse
                            .getDataPercent().trim());
                    Info.cellularInfo.add(14, currentCellularBalanceResponse
                            .getMinutesPercent().trim());
                    Info.cellularInfo.add(15, currentCellularBalanceResponse
                            .getStatus().trim());
                    Info.cellularInfo.add(16, currentCellularBalanceResponse
                            .getEnableFeature().trim());
                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
                Info.cellularInfo = new ArrayList<String>();
            }
            // Enable-feature "True" opens the suspend screen, other text shows the not-available
            // alert; an empty list, from failure or no data, also opens the suspend screen.
            if (Info.cellularInfo.size() > 0) {
                if (Info.cellularInfo.get(16).equalsIgnoreCase("True")) {
                    gotoFragment();
                } else {
                    askForFeatureAlert();
                }
            } else {
                gotoFragment();
            }
        } else if (result.getToken().equalsIgnoreCase("GetCellularInfo False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + result.getErrorMessage());
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(act);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }


            // Success shows approved or declined according to approveFlag; other values show
            // nothing. Failure shows the reply's error text.
            if (status) {
                if (approveFlag.equalsIgnoreCase("true")) {
                    Utils.showAlert(act, getString(R.string.IDS_PENDINGPAYMENTS_APPROVED));
                } else if (approveFlag.equalsIgnoreCase("false")) {
                    Utils.showAlert(act, getString(R.string.IDS_PENDINGPAYMENTS_DECLINED));
                }
                approveFlag = "";
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {

                }
                Info.response = errorMsg;
                Utils.showAlert(act, Info.response);
            }

        } else if (result.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN True")) {
            // Pops the card screen if it is on top; exceptions are ignored.
            Utils.dismissLoading(act);
            try {
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                if (currentFragment instanceof MainDebitCardFragment_New) {
                    FragmentActivity activity = (FragmentActivity) act;
                    activity.getSupportFragmentManager().popBackStack();
                }
            } catch (Exception ex) {
            }
        } else if (result.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // DebitSuspend is updated from debitCard_flag, then the card screen is redrawn if it
            // is on top.
            if (status) {
                if (debitCard_flag == 0) {
                    Info.setPreferenceItem(act, "DebitSuspend", "1");
                } else if (debitCard_flag == 1) {
                    Info.setPreferenceItem(act,
                            "DebitSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(act);
            try {
                // Detaching and re-attaching in one transaction destroys and rebuilds the
                // fragment's view, so the debit card screen redraws with the new DebitSuspend
                // value. This happens only when MainDebitCardFragment_New is on top, and any exception
                // is ignored.
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                if (currentFragment instanceof MainDebitCardFragment_New) {
                    Fragment frag = fragmentManager.findFragmentById(R.id.frame_container);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.detach(frag);
                    ft.attach(frag);
                    ft.commit();
                }
            } catch (Exception ex) {
            }
        } else if (result.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True")) {

            Utils.dismissLoading(act);

            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // "1" (success) adds the micro-deposit drawer row for wallet users; "2" records that
            // the check ran. Info.response is cleared either way.
            if (status) {
                Info.verifyAccount = "1";
            } else {
                Info.verifyAccount = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True")) {

            Utils.dismissLoading(act);

            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Same meaning as the account check, for unverified credit cards.
            if (status) {
                Info.verifyCreditCard = "1";
            } else {
                Info.verifyCreditCard = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Stores the first name and opens the chat window with the customer's details.
            if (tempStatus) {
                CustomerInfo currentCustomerInfoResponse = CustomerInfo
                        .fromJson(result.getJsonObject());
                if (currentCustomerInfoResponse != null) {

                    Info.setPreferenceItem(MainActivity.this, "user_FirstName", ""
                            + currentCustomerInfoResponse.getFirstName());

                    goToLiveChatWindowActivity(currentCustomerInfoResponse);
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // A few flags and the maximum balance are copied to Info before anything else.
            if (tempStatus) {
                ConfigDetails configObject = ConfigDetails.fromJson(result.getJsonObject());
                Info.isSigueCMSEnabled = configObject.isSigueCMSEnabled;
                Info.enabledSigue = configObject.enabledSigue;
                Info.enableWirelessTransfer = configObject.enableWirelessTransfer;
                Info.identityVerified = configObject.getIdentityVerified();
                Info.maxAllowedBalance = configObject.getMaxAllowedBalance();

                try {
                    // statusCode "426" shows the update dialog and returns, so no preferences are
                    // written from this reply. A null status code throws inside the try; the trace
                    // is printed and processing continues.
                    if (configObject.getStatusCode().equalsIgnoreCase("426")) {
                        appUpdatePopup();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // setPreferenceItem writes the config to preferences, reapplies the language, may
                // force a sign-out and sets the crypto tab.
                if (configObject != null)
                    setPreferenceItem(configObject);
                // The replacement card offer shows unless the user chose not to see it again;
                // dialogRequestReplacementCard also limits it to once a day.
                if (configObject.getRequestReplacementCard()) {
                    if (Info.getPreferenceItem(MainActivity.this, "REPLACE_CARD_DO_NO_SHOW", "false").equalsIgnoreCase("false"))
                    dialogRequestReplacementCard();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }
        } else if (result.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_BILL_PAY True")) {

            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Stores data.showBillPay as "true" or "false" text; a missing field prints the trace
            // and stores nothing.
            if (status) {
                try {
                    Info.setPreferenceItem(this, "ShowBillPay", ""
                            + result.getJsonObject().getJSONObject("data").getBoolean("showBillPay"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_BILL_PAY False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("UNLINK_ACCOUNT True")) {
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Unlink success clears both preference stores, deletes the local image folder's files
            // and then the folder when it could be listed, and goes to login.
            if (status) {
                Utils.dismissLoading(act);

                SharedPreferences preferences_new = act.getSharedPreferences(
                        "unified_mwallet", MODE_PRIVATE);
                SharedPreferences.Editor editor_new = preferences_new.edit();
                // nulling out any values from preferences.
                editor_new.clear();
                editor_new.apply();

                // Removing images from sdcard
                File LocalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);

                // Files are removed first because File.delete cannot remove a directory that still
                // has entries.
                if(LocalDirectory.exists()) {
                    String[] filesList = LocalDirectory.list();

                    if (filesList != null) {
                        for (String s : filesList) {
                            File currentFile = new File(LocalDirectory.getPath(), s);
                            currentFile.delete();
                        }
                        LocalDirectory.delete();
                    }
                }

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(act);
                SharedPreferences.Editor editor = preferences.edit();

                // nulling out any values from preferences.
                editor.clear();
                editor.apply();

                switchToLogin();

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                    Toast.makeText(act, result.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("UNLINK_ACCOUNT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("CLOSE_ACCOUNT True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Close success clears both preference stores and the local image folder, then leaves
            // through switchToLoginAfterCloseAccount.
            if (status) {
                SharedPreferences preferences_new = act.getSharedPreferences(
                        "unified_mwallet",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor_new = preferences_new.edit();
                // nulling out any values from preferences.
                editor_new.clear();
                editor_new.apply();

                // Removing images from sdcard
                File LocalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);

                if (LocalDirectory.exists()) {
                    String[] filesList;

                    filesList = LocalDirectory.list();
                    if (filesList != null) {
                        for (String s : filesList) {
                            File currentFile = new File(LocalDirectory.getPath(), s);
                            currentFile.delete();
                        }
                    }
                    LocalDirectory.delete();
                }
                SharedPreferences preferences = PreferenceManager
                        .getDefaultSharedPreferences(act);
                SharedPreferences.Editor editor = preferences.edit();

                // nulling out any values from preferences.
                editor.clear();
                editor.apply();

                switchToLoginAfterCloseAccount();

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                    Toast.makeText(act, result.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("CLOSE_ACCOUNT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REQUEST_COMPANION_CARD True")) {
            status = false;
            String msg = "";

            // Success needs both "success" and "msg"; a missing "msg" makes the catch set status
            // false, so a toast with the empty text shows instead of the popup.
            try {
                status = result.getJsonObject().getBoolean("success");
                msg = result.getJsonObject().getString("msg");
            } catch (JSONException ex) {
                status = false;
            }

            Utils.dismissLoading(act);
            if (status) {
                dialogSuccessPopup(msg);
            } else {
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getToken().equalsIgnoreCase("REQUEST_COMPANION_CARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REQUEST_PHYSICAL_CARD True")) {
            status = false;
            String msg = "";

            // The physical-card reply uses "errorMessage" as the popup text; a missing key
            // likewise means no popup.
            try {
                status = result.getJsonObject().getBoolean("success");
                msg = result.getJsonObject().getString("errorMessage");
            } catch (JSONException ex) {
                status = false;
            }

            Utils.dismissLoading(act);

            if (status) {
                dialogSuccessPopup(msg);
            } else {
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getToken().equalsIgnoreCase("REQUEST_PHYSICAL_CARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);

        } else if (result.getToken().equalsIgnoreCase("CHECK_SIGNIN True")) {
            status = false;
            Utils.dismissLoading(this);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {

                CheckSigninInfo checkSigninInfo = CheckSigninInfo.objectFromJson(result.getJsonObject());
                // Versions are compared by major and then minor number, so "30.10" counts as newer
                // than 30.7. A non-numeric appVersion throws NumberFormatException, and nothing
                // here catches it.
                if (isVersionBelow(checkSigninInfo.getAppVersion(), 30, 7)) {
                    // Older versions store cryptoShow "0" and hide the crypto tab; newer ones
                    // store "1" and show it when crypto passes forceCryptoDisable, or when metals
                    // or equity are enabled.
                    Info.setPreferenceItem(this, "cryptoShow", "0");
                    cryptoLayout.setVisibility(View.GONE);
                } else {
                    Info.setPreferenceItem(this, "cryptoShow", "1");

                    if (Info.getPreferenceItem(this, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") ||
                            Info.getPreferenceItem(this, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                            Info.getPreferenceItem(this, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {

                        if ((Info.getPreferenceItem(this, "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(this, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) &&
                                (Info.getPreferenceItem(this, "cryptoShow", "").equalsIgnoreCase("1"))) {

                            cryptoLayout.setVisibility(View.VISIBLE);
                        }
                        else if(!Info.getPreferenceItem(this, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") &&
                                !Info.getPreferenceItem(this, "enableInvestmentEquity", "").equalsIgnoreCase("true"))
                            cryptoLayout.setVisibility(View.GONE);
                        else cryptoLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

             else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
            }
            Utils.dismissLoading(this);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("CHECK_SIGNIN False")) {

            Utils.showMessage(this, result.getErrorMessage());
            Utils.dismissLoading(act);
        }  else if (result.getToken().equalsIgnoreCase("CREDIT_CARD_OPTION True")) {

            Utils.dismissLoading(this);

            boolean successStatus = false;

            try {
                successStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Stores allowCreditCardLoad in Info and in preferences; a failed reply changes
            // nothing.
            if (successStatus) {
                CreditCardOption creditCardOption = CreditCardOption.fromJson(result.getJsonObject());

                if (creditCardOption != null) {

                    Info.allowCreditCardLoad = creditCardOption.getAllowCreditCardLoad();
                    Info.setPreferenceItem(act, "allowCreditCardLoad", creditCardOption.getAllowCreditCardLoad());
                }
            }
        } else if (result.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT True")) {

            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // legalLinkList restarts empty on each reply. legalList "1" means at least one link
            // arrived and adds the Legal drawer row; "0" leaves it out.
            Info.legalLinkList = new ArrayList<Map<String, Object>>();
            if (status) {
                Map<String, Object> legalMap;
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                ArrayList<LegalList> legalList = LegalList.listFromJson(result.getJsonObject());
                if (legalList != null && legalList.size() > 0) {
                    for (LegalList legal : legalList) {
                        Info.setPreferenceItem(act, "legalList", "1");
                        legalMap = new HashMap<String, Object>();
                        String name, link;
                        name = legal.getName();
                        link = legal.getLink();
                        legalMap.put("name", name);
                        legalMap.put("link", link);
                        Info.legalLinkList.add(legalMap);
                    }
                } else {
                    Info.setPreferenceItem(act, "legalList", "0");
                }
            } else {
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                Info.setPreferenceItem(act, "legalList", "0");
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
        } else if (result.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN_NEW True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }

            // Same lookup as the chat request, but only the first name is stored.
            if (tempStatus) {
                CustomerInfo currentCustomerInfoResponse = CustomerInfo
                        .fromJson(result.getJsonObject());
                if (currentCustomerInfoResponse != null) {

                    Info.setPreferenceItem(MainActivity.this, "user_FirstName", ""
                            + currentCustomerInfoResponse.getFirstName());
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN_NEW False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        }
    }

	/**
	 * Compares the major number, then the minor. Against 30.7: "30.6" and "29.12" are below;
	 * "30.7", "30.10" and "31" are not, a missing minor counting as 0. Text after a second dot is
	 * ignored and surrounding spaces are trimmed.
	 */
	private static boolean isVersionBelow(String version, int major, int minor) {
		String[] parts = version.trim().split("\\.");
		int versionMajor = Integer.parseInt(parts[0]);
		int versionMinor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
		return versionMajor < major || (versionMajor == major && versionMinor < minor);
	}

	/**
	 * Posts the stored DebitCardID for removal. Nothing is sent when the id is empty; a
	 * non-numeric id throws NumberFormatException in Integer.valueOf.
	 */
	public void RemoveCard() {
		Utils.showLoading(act);
		if (!TextUtils.isEmpty(Info.getPreferenceItem(act, "DebitCardID", null))) {
			JSONObject customJson = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(act, "DebitCardID", null)));
			String url = UrlBuilder.removeDebitCard();
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.POST, url, customJson, "REMOVE_DEBITCARD_MAIN");
		}
	}

	/**
	 * Removal warning: supplier "4" or a payroll portal use the _VISA text. The message is used as
	 * a format pattern with the application name as its argument. OK starts RemoveCard.
	 */
	private void showRemoveCardAlert() {
		act.runOnUiThread(new Runnable() {
			public void run() {
				String messageID;
				// Visa and payroll-portal users get a different removal message
				if(Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")||
					Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
					messageID=act.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE_VISA);
				}else {
					messageID=act.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE);
				}

				AlertDialog.Builder builder1 = new AlertDialog.Builder(act);

				builder1.setMessage(String.format(messageID + "", Constants.getApplicationNameS(act))).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {

						RemoveCard();


						dialogInterface.cancel();
					}
				}).setNegativeButton(act.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

				AlertDialog alert11 = builder1.create();
				alert11.show();
			}
		});
	}

	/**
	 * Sends the stored mobile number and DebitCardID with PUT; debitCard_flag picks the endpoint,
	 * and a value other than 0 or 1 leaves the URL empty.
	 */
	public void SuspensionDebitCard() {
		Utils.showLoading(act);
		JSONObject customJson = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(act, "MobileNo", null), Info.getPreferenceItem(act, "DebitCardID", null));

		String url = "";
		if (debitCard_flag == 1) {
			url  = UrlBuilder.suspendDebitCard();
		} else if (debitCard_flag == 0) {
			url  = UrlBuilder.unSuspendDebitCard();
		}

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.PUT, url, customJson, "SUSPEND_DEBITCARD");
	}

	/**
	 * OK sets debitCard_flag from DebitSuspend, "0" giving 0 and anything else 1, and calls
	 * SuspensionDebitCard; the reply stores the new DebitSuspend.
	 */
	private void showAlertToSuspendDebitCard() {
		act.runOnUiThread(new Runnable() {
			public void run() {
					AlertDialog.Builder builder1 = new AlertDialog.Builder(act);
					builder1.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int i) {

							if (Info.getPreferenceItem(act, "DebitSuspend", "0").equalsIgnoreCase("0")) {
								debitCard_flag = 0;
							} else {
								debitCard_flag = 1;
							}
							SuspensionDebitCard();
							dialogInterface.cancel();
						}
					}).setNegativeButton(act.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					AlertDialog alert11 = builder1.create();
					alert11.show();

			}
		});
	}

	/**
	 * Same endpoint as getCustomInfo. This tag only stores the first name, while getCustomInfo's
	 * tag also opens the chat.
	 */
	public void getCustomInfoNew() {
		Utils.showLoading(act);
		String url = UrlBuilder.getCustomInfo();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url, null, "GET_CUSTOM_INFO_MAIN_NEW");
	}

	public void getCustomInfo() {
		Utils.showLoading(act);
		String url = UrlBuilder.getCustomInfo();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url, null, "GET_CUSTOM_INFO_MAIN");
	}

	/**
	 * Starts the chat window. The visitor name is first and last name joined by a space, a null
	 * email becomes empty text, and the group id comes from getGroupID.
	 */
	private void goToLiveChatWindowActivity(CustomerInfo customInfoModel) {
		//Start required activity
		Intent intent = new Intent(act, ChatWindowActivity.class);

		//Default configuration
		Bundle bundle = new ChatWindowConfiguration.Builder()
				.setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
				.setGroupId(String.valueOf(getGroupID()))
				.build().asBundle();

		//Appending required information as extras
		intent.putExtra("KEY_VISITOR_NAME", customInfoModel.getFirstName() + " " + customInfoModel.getLastName());
		intent.putExtra("KEY_VISITOR_EMAIL", customInfoModel.getEmailAddress() != null ? customInfoModel.getEmailAddress() : "");

		//Appending base configuration on intent as extras
		intent.putExtras(bundle);

		//Start ChatWindowActivity with required params
		startActivity(intent);

	}

	/**
	 * Picks the chat group from substrings of CHANNEL_DOMAIN, tested in order so the first match
	 * wins; two of the tests look at AppData.COMMON_BASE_URL_FOR_USE instead. No match keeps group
	 * 1.
	 */
	private int getGroupID() {
		int groupID = 1; // default group ID
		String domian = Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
		if (domian.contains("partner02.example")){
			groupID = 2;
		} else if (domian.contains("partner03.example")){
			groupID = 3;
		}else if (domian.contains("partner04.example")){
			groupID = 4;
		}else if (domian.contains("partner05.example")){
			groupID = 5;
		}
		else if (domian.contains("partner06.example")){
			groupID = 6;
		}else if (domian.contains("partner07.example")){
			groupID = 7;
		}else if (domian.contains("partner08.example")){
			groupID = 8;
		}
		else if (domian.contains("partner09.example")){
			groupID = 9;
		}
		else if (domian.contains("partner10.example")){
			groupID = 10;
		}
		else if (AppData.COMMON_BASE_URL_FOR_USE.contains("hosting-platform-a.example")) {
			groupID = 11;
		} else if (domian.contains("partner20.example")) {
			groupID = 20;
		} else if(domian.contains("partner13.example")){
			groupID = 13;
		}else if(domian.contains("partner14.example")){
			groupID = 14;
		}else if(domian.contains("partner15.example")){
			groupID = 15;
		}else if(domian.contains("partner16.example")){
			groupID = 16;
		}else if(domian.contains("partner17.example")){
			groupID = 17;
		}else if(domian.contains("partner18.example")){
			groupID = 18;
		}else if(domian.contains("partner22.example")){
			groupID = 10;
		}else if(domian.contains("partner19.example")){
			groupID = 19;
		}else if(domian.contains("partner24.example")){
			groupID = 24;
		}else if(domian.contains("partner21.example")){
			groupID = 21;
		}else if (AppData.COMMON_BASE_URL_FOR_USE.contains("hosting-platform-b.example")) {
			groupID = 0;
		}

		return groupID;
	}

	private void getMarketPlaceToken() {
		String url = UrlBuilder.getMarketPlace();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url, null, "MARKET_PLACE");
	}

	/**
	 * Static; the reply sets verifyCreditCard to "1" or "2".
	 */
	public static void GetCreditCards(Activity mActivity) {

		Utils.showLoading(mActivity);
		String url = UrlBuilder.getCustomerUnVerifiedCreditCard();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(mActivity, Request.Method.GET, url, null, "GET_UNVERIFIED_CREDITCARDS");
	}

	/**
	 * Fetches unverified bank accounts; the reply sets verifyAccount to "1" or "2".
	 */
	public static void GetNicknames(Activity mActivity) {
		Utils.showLoading(mActivity);
		String url = UrlBuilder.getUnVerifiedAchAccounts();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(mActivity, Request.Method.GET, url, null, "GET_UNVERIFIED_ACCOUNT");
	}

	/**
	 * Resets all tabs to plain and the dashboard label to black; the home icon is made dark only
	 * when Constants.getSection() is not -1.
	 */
	public void selections() {
		showProfile.setVisibility(View.VISIBLE);
		if (Constants.getSection() != -1) {
			img_dashboard.setImageResource(R.drawable.home);
		}
	        dashboardText.setTextColor(Constants.setColor(this, R.color.black));
			mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
			debitView.setImageResource(R.drawable.debit_card_unchecked);
			wirelessView.setImageResource(R.drawable.wireless_unchecked);
			imgMusic.setImageResource(R.drawable.music);
			imgCrypto.setImageResource(R.drawable.crypto);
			imgAccount.setImageResource(R.drawable.ic_tab_setting);
			img_marketPlace.setImageResource(R.drawable.marketplacegrey);
			imgHealth.setImageResource(R.drawable.ic_my_health_grey);
			healthText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			mobileText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			debitText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			wirelessText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			musicText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			cryptoText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			accountText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			txt_marketPlace.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
	}

	/**
	 * Gives each tab the same width in pixels, as computed by createBottomMenu.
	 */
	public void setLayout(int screenWidth) {
		mobileWalletLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		debitCardLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		wirelessLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		musicLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		cryptoLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_account.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_marketplace.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_videoSearch.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_dashboard.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutHealth.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

	}

	/**
	 * Pops down to the first back stack entry. popBackStack is asynchronous, so the count is fixed
	 * during the loop: with 4 entries, i runs 1 to 3 and three pops are queued, leaving one.
	 */
	public void tabClose() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			for (int i = 1; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
				getSupportFragmentManager().popBackStack();
			}
		}
	}

	/**
	 * Pops to the first entry, resets every tab, then highlights the named one. "CRYPTO",
	 * "HEALTH", "ACCOUNT" and "MARKET_PLACE" also scroll the bar to its right end and hide the
	 * right arrow. An unknown name leaves every tab plain.
	 */
	public void setTabBackground(String tab_value, Activity activity) {
		tabClose();
		showProfile.setVisibility(View.VISIBLE);
	 	img_dashboard.setImageResource(R.drawable.home_white);
		mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
		debitView.setImageResource(R.drawable.debit_card_unchecked);
		wirelessView.setImageResource(R.drawable.wireless_unchecked);
		imgMusic.setImageResource(R.drawable.music);
		imgCrypto.setImageResource(R.drawable.crypto);
		imgAccount.setImageResource(R.drawable.ic_tab_setting);
		img_marketPlace.setImageResource(R.drawable.marketplacegrey);
		imgHealth.setImageResource(R.drawable.ic_my_health_grey);
		healthText.setTextColor(Constants.setColor(this,R.color.bottom_bar_text));
		dashboardText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		mobileText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		debitText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		wirelessText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		musicText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		cryptoText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		accountText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		txt_marketPlace.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		switch (tab_value) {
		case "DASHBOARD":
			img_dashboard.setImageResource(R.drawable.home);
			dashboardText.setTextColor(Constants.setColor(activity,R.color.black));
			break;

		case "MOBILE WALLET":
			mobileView.setImageResource(R.drawable.mobile_wallet_checked);
			mobileText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "DEBIT CARD":
			debitView.setImageResource(R.drawable.debit_card_checked);
			debitText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "WIRELESS":
			wirelessView.setImageResource(R.drawable.wireless_checked);
			wirelessText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "MUSIC":
			imgMusic.setImageResource(R.drawable.musicactive);
			musicText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "CRYPTO":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width=Info.weightSumCount;
			imgCrypto.setImageResource(R.drawable.cryptoactive);
			cryptoText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "HEALTH":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int widthhealth=Info.weightSumCount;
			imgHealth.setImageResource(R.drawable.ic_my_health);
			healthText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
			break;
		case "ACCOUNT":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width1 = Info.weightSumCount;
			imgAccount.setImageResource(R.drawable.ic_tab_setting_active);
			accountText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "MARKET_PLACE":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width2 = Info.weightSumCount;
			img_marketPlace.setImageResource(R.drawable.market_place);
			txt_marketPlace.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "MYHELATH":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width3 = Info.weightSumCount;
			img_health.setImageResource(R.drawable.ic_my_health_black);
			health_text.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
			break;
		}
	}

	/**
	 * Static so other screens can refresh config. Sends the channel id, app version "30.7",
	 * platform "Android" and Info.mWallet; the reply goes through setPreferenceItem.
	 */
	public static void getConfigDetails(Activity activity) {
		String url = UrlBuilder.getConfigDetailsURl(String.valueOf(ChannelID.getValue().getchannelID()), "30.7", "Android", Info.mWallet);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CONFIG_DETAILS");
	}

    /**
     * Copies the config reply into AppData, Info and preferences that the menus, tabs and many
     * screens read. It also reapplies the language, may force a sign-out, shows a migration
     * message once per user, loads the profile picture and sets the crypto tab.
     */
    private void setPreferenceItem(ConfigDetails configDetails) {

        if (configDetails != null) {
            // CUSTOMERID and ChannelID are kept in AppData and in preferences; onClick builds web
            // addresses from the stored CUSTOMERID.
            AppData.CUSTOMERID = configDetails.getCustomerId();
            AppData.ChannelID = "" + configDetails.getChannelId();
            Info.configDetails = configDetails;
            Info.setPreferenceItem(this, "CUSTOMERID", AppData.CUSTOMERID);
            Info.setPreferenceItem(this, "ChannelID", AppData.ChannelID);
            AppData.MDN = configDetails.getMdn();
            AppData.ShowLoadMoney = configDetails.getShowLoadMoney();
            // isWirelessOnlyAccount chooses the wireless dashboard and the short account menu.
            Info.setPreferenceItem(this, "isWirelessOnlyAccount", configDetails.getIsWirelessOnlyAccount());
            Info.setPreferenceItem(this, "enableWirelessTransfer", configDetails.isEnableWirelessTransfer());

            Info.setPreferenceItem(this, "mobileWalletACHLoadOffloadFee", configDetails.getMobileWalletACHLoadOffloadFee());
            Info.setPreferenceItem(this, "debitCardFixedMarkup", configDetails.getDebitCardFixedMarkup());
            Info.setPreferenceItem(this, "debitCardFixedMarkupFee", configDetails.getDebitCardFixedMarkupFee());
            Info.setPreferenceItem(this, "mobileWalletCCLoadPercent", configDetails.getMobileWalletCCLoadPercent());

            Info.setPreferenceItem(this, "AccountNo", "" + configDetails.getChannelId());
            // MobileNo comes from the config's MDN; makeLeftMenuList reads it for the wallet
            // number rows.
            Info.setPreferenceItem(this, "MobileNo", AppData.MDN);
            Info.setPreferenceItem(this, "MoveFundToWallet", "" + configDetails.getTransferToDebitCard());

            // setDrawerLayoutBackground reads BGColor during the next onCreate.
            Info.setPreferenceItem(this, "BGColor", configDetails.getBgColor());
            Info.setPreferenceItem(this, "BX_MDN", configDetails.getMdn());
            Info.setPreferenceItem(this, "CUST_CURRENCY", configDetails.getCustomerCurrency());

            Info.setPreferenceItem(this, "AllowACHLoad", configDetails.getAllowACHLoad());
            Info.setPreferenceItem(this, "AllowCCLoad", configDetails.getAllowCCLoad());
            Info.setPreferenceItem(this, "showLoadMoney", configDetails.getShowLoadMoney());

            Info.setPreferenceItem(this, "enableMarketPlace", configDetails.getEnableMarketPlace());
            Info.setPreferenceItem(this, "marketPlaceURL", configDetails.getMarketPlaceURL());
            Info.setPreferenceItem(this, "userGuideUrl", configDetails.getUserGuideUrl());
            Info.setPreferenceItem(this, "pendingPaymentFontColor", configDetails.getPendingPaymentFontColor());

            // VideoSearch
            Info.setPreferenceItem(this, "enableVideoSearch", configDetails.getEnableVideoSearch());

            Info.setPreferenceItem(this, "isInternationalCustomer", configDetails.getIsInternationalCustomer());
            Info.setPreferenceItem(this, "allowInstantManualVerificationACH", configDetails.getAllowInstantManualVerificationACH());
            Info.setPreferenceItem(this, "customerCurrencyShortSymbol", configDetails.getCustomerCurrencyShortSymbol());
            Info.setPreferenceItem(this, "pendingPaymentLabel", configDetails.getPendingPaymentLabel());
            Info.setPreferenceItem(this, "virtualebitCardOnly", configDetails.getVirtualDebitCardOnly());

            Info.setPreferenceItem(this, "enableSendReceiveCrypto", configDetails.getEnableSendReceiveCrypto());
            Info.setPreferenceItem(this, "allowCheckbookLoad", configDetails.getAllowCheckbookLoad());

            Info.setPreferenceItem(this, "EnableMobileDeposit", configDetails.getEnableMobileDeposit());
            Info.setPreferenceItem(this, "MobileDepositFee", configDetails.getMobileDepositFee().toString());
            Info.setPreferenceItem(this, "ApproveForFutureTrans", configDetails.getApproveForFutureTrans());
            Info.setPreferenceItem(this, "migrationPQAlert", configDetails.getMigrationPQAlert());
            Info.setPreferenceItem(this, "migrationPQAlertMessage", configDetails.getMigrationPQAlertMessage());
            // debitCardSupplierId "4" switches many labels to the _VISA strings.
            Info.setPreferenceItem(this, "debitCardSupplierId", configDetails.getDebitCardSupplierId());

            Info.setPreferenceItem(this, "enableATMCashOut", configDetails.getEnableATMCashOut());

            Info.setPreferenceItem(this, "enableSetResetMobileNotifcation", configDetails.getEnableSetResetMobileNotifcation());
            Info.setPreferenceItem(this, "hideIld", configDetails.getHideIld());
            Info.setPreferenceItem(this, "enableDonateModule", configDetails.getEnableDonateModule());
            Info.setPreferenceItem(this, "enableDonateRoundUp", configDetails.getEnableDonateRoundUp());

            Info.setPreferenceItem(this, "ccLoadFee", configDetails.getCcLoadFee());
            Info.setPreferenceItem(this, "ccLoadFeeFloatValue", configDetails.getCcLoadFeeFloatValue());
            Info.setPreferenceItem(this, "ccFeeForDebitCard", configDetails.getCcFeeForDebitCard());
            Info.setPreferenceItem(this, "achLoadFee", configDetails.getAchLoadFee());
            Info.setPreferenceItem(this, "countryId", configDetails.getCountryId());
            Info.setPreferenceItem(this, "isAccountApproved", configDetails.getAccountApproved());

            Info.setPreferenceItem(this, "hideManualACHLink", configDetails.getHideManualACHLink());
            Info.setPreferenceItem(this, "maxAmountLoad", configDetails.getMaxAmountLoad());

            Info.setPreferenceItem(this, "isInternationalVDCP", configDetails.getIsInternationalVDCP());

            Info.setPreferenceItem(this, "forceCryptoDisable", configDetails.getForceCryptoDisable());

            Info.setPreferenceItem(this, "hideBankLoadOffloadCustomer", configDetails.getHideBankLoadOffloadCustomer());
            Info.setPreferenceItem(this, "hideCreditCardLoadCustomer", configDetails.getHideCreditCardLoadCustomer());
            Info.setPreferenceItem(this, "enableATMCashIn", configDetails.getEnableATMCashIn());
            Info.setPreferenceItem(this, "showVisaTab", configDetails.getShowVisaTab());
            Info.setPreferenceItem(this, "dislayNativeCardView", configDetails.getDislayNativeCardView());
            Info.setPreferenceItem(this, "virtualFontColor", configDetails.getVirtualFontColor());
            Info.setPreferenceItem(this, "physicalFontColor", configDetails.getPhysicalFontColor());
            Info.setPreferenceItem(this, "balanceAlignmet", configDetails.getBalanceAlignmet());

            Info.setPreferenceItem(this, "showPremiumCard", configDetails.getShowPremiumCard());
            Info.setPreferenceItem(this, "enableAsPayrollPortal", configDetails.getEnableAsPayrollPortal());
            Info.setPreferenceItem(this, "ccMerchantDescriptor", configDetails.getCcMerchantDescriptor());

            // The config's language id becomes the stored language; setDefaultLocale then reloads
            // the dashboard if it differs from languageSelectionID.
            int languageID = configDetails.getLanguageID();
            Info.setPreferenceItem(this, "LANG_ID", "" + configDetails.getLanguageID());
            Preference.setPreference(this, "languagePrefernce", "selectedLanguage", String.valueOf(languageID));
            setDefaultLocale(this);

            Info.setPreferenceItem(this, "MUSIC_ENABLED", "" + configDetails.getShowMusicToWallet());
            Info.setPreferenceItem(this, "CRYPTO_ENABLED", "" + configDetails.getShowCryptoToWallet());
            Info.setPreferenceItem(this, "METALS_ENABLED", "" + configDetails.getEnablePreciousMetalsTrading());
            // CHANNEL_DOMAIN feeds the web addresses in onClick and the chat group choice.
            Info.setPreferenceItem(this, "CHANNEL_DOMAIN", configDetails.getChannelDomain());
            Info.setPreferenceItem(this, "MW_ENABLED", "" + configDetails.getShowMobileWallet());
            Info.setPreferenceItem(this, "WIRELESS_ENABLED", configDetails.getShowWireless());
            Info.setPreferenceItem(this, "DEBITCARD_ENABLED", configDetails.getShowDebitCardWallet());
            Info.setPreferenceItem(this, "DEBITCARD_URL", configDetails.getIsSuccess());
            Info.setPreferenceItem(this, "VIRTUAL_ENABLED", configDetails.getHasVirtualCard());
            Info.setPreferenceItem(this, "MCASH_NAME", configDetails.getmCashName());
            Info.setPreferenceItem(this, "MCHANNEL_NAME", configDetails.getChannelName());
            Info.setPreferenceItem(this, "HIDE_CREDIT_CARD_LOAD", configDetails.getHideCreditCardLoad());
            Info.setPreferenceItem(this, "MAX_INITIAL_LOAD_AMOUNT", configDetails.getAddAchMaxInitialLoadAmount());
            Info.setPreferenceItem(this, "enableInvestmentEquity", configDetails.getEnableInvestmentEquity());
            Info.setPreferenceItem(this, "hideOtherBankAccount", configDetails.getHideOtherBankAccount());

            Info.setPreferenceItem(this, "debitCardId", configDetails.getDebitCardId());
            Info.setPreferenceItem(this, "privacyPolicyLink", configDetails.getPrivacyPolicyLink());
            Info.setPreferenceItem(this, "enableInternationalVirtualCard", configDetails.getEnableInternationalVirtualCard());
            Info.setPreferenceItem(this, "hasWirelessAccount", configDetails.getHasWirelessAccount());

            Info.setPreferenceItem(this, "atmMaxPerTransLimit", configDetails.getAtmMaxPerTransLimit());
            Info.setPreferenceItem(this, "atmDailyLimit", configDetails.getAtmDailyLimit());
            Info.setPreferenceItem(this, "allowInternationalPhysicalCardToApply", configDetails.getAllowInternationalPhysicalCardToApply());

            Info.setPreferenceItem(this, "enableMoveMoneyGlobally", configDetails.getEnableMoveMoneyGlobally());
            Info.setPreferenceItem(this, "enabledAirwallax", configDetails.getEnabledAirwallax());

            Info.setPreferenceItem(this, "atmCashInMinPerTransLimit", configDetails.getAtmCashInMinPerTransLimit());
            Info.setPreferenceItem(this, "atmCashInMaxPerTransLimit", configDetails.getAtmCashInMaxPerTransLimit());
            Info.setPreferenceItem(this, "atmCashInDailyLimit", configDetails.getAtmCashInDailyLimit());
            Info.setPreferenceItem(this, "atmCashInLoadFee", configDetails.getAtmCashInLoadFee());

            Info.setPreferenceItem(this, "showPremiumCard", configDetails.getShowPremiumCard());
            Info.setPreferenceItem(this, "enablePersonalLoanProcessing", configDetails.getEnablePersonalLoanProcessing());
            Info.setPreferenceItem(this, "monevoCampaignCode", configDetails.getMonevoCampaignCode());
            Info.setPreferenceItem(this, "distributorId", configDetails.getDistributorId());
            Info.setPreferenceItem(this, "channelInstance", configDetails.getChannelInstance());
            Info.setPreferenceItem(this, "personalLoanURL", configDetails.getPersonalLoanURL());

            Info.setPreferenceItem(this, "showBankTellerLoad", configDetails.getShowBankTellerLoad());

            Info.setPreferenceItem(this, "enableZelle", configDetails.getEnableZelle());
            Info.setPreferenceItem(this, "enablePushToCard", configDetails.getEnablePushToCard());
            Info.setPreferenceItem(this, "zelleFee", configDetails.getZelleFee());
            Info.setPreferenceItem(this, "pushToCardFee", configDetails.getPushToCardFee());

            Info.setPreferenceItem(this, "enabledMCNWeb", configDetails.getEnabledMCNWeb());
            Info.setPreferenceItem(this, "zelleSendMoneyLimit", configDetails.getZelleSendMoneyLimit());
            Info.setPreferenceItem(this, "pushtoCardSendMoneyLimit", configDetails.getPushtoCardSendMoneyLimit());
            Info.setPreferenceItem(this, "enabledEquity", configDetails.getEnabledEquity());

            Info.setPreferenceItem(this, "ccLoadDailyLimit", configDetails.getCcLoadDailyLimit());
            Info.setPreferenceItem(this, "achLoadDailyLimit", configDetails.getAchLoadDailyLimit());
            Info.setPreferenceItem(this, "enableMyHealth", configDetails.getEnableMyHealth());
            Info.setPreferenceItem(this, "pendingSimActivation", configDetails.getPendingSimActivation());
            Info.setPreferenceItem(this, "simActivationURL", configDetails.getSimActivationURL());
            Info.setPreferenceItem(this, "enableWirelessTransfer", configDetails.isEnableWirelessTransfer());
            Info.setPreferenceItem(this, "idScanInprocess", configDetails.getIdScanInprocess());
            Info.setPreferenceItem(this, "allowUserToUnsuspend", configDetails.getAllowUserToUnsuspend());
            Info.setPreferenceItem(this, "bankAccountLoadFee", configDetails.getBankAccountLoadFee());
            Info.setPreferenceItem(this, "bankAccountLoadFeeFloatValue", configDetails.getBankAccountLoadFeeFloatValue());
            Info.setPreferenceItem(this, "enablePaymentProcessingWidget", configDetails.getEnablePaymentProcessingWidget());
            Info.setPreferenceItem(this, "achLoadFeeFloatValue", configDetails.getAchLoadFeeFloatvalue());

            // Forced sign-out when mwLogout equals isWirelessOnlyAccount, ignoring case, e.g. both
            // "true"; two empty values are equal too. It clears local state, marks SignOut, starts
            // login and finishes.
            if (Info.getPreferenceItem(act, "mwLogout", "").equalsIgnoreCase(Info.getPreferenceItem(act, "isWirelessOnlyAccount", ""))) {
                localStorageDataClear();
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("SignOut", "1");
                editor.apply();
                if (act != null) {
                    Info.clearPreferenceItem(act);
                    act.finish();
                }
                Intent lgnIntent = new Intent(act, LoginActivity.class);
                act.startActivity(lgnIntent);
                act.finish();
            }

            AppData.ChannelName = configDetails.getChannelName();
            Info.setPreferenceItem(this, "showBillPay", configDetails.getShowBillpay());
            Info.setPreferenceItem(this, "QR_CODE_ENABLED", configDetails.getQrCodeEnabled());

            String profileImageURL = configDetails.getProfileImageURL();
            Info.setPreferenceItem(this, "USER_IMAGE", configDetails.getProfileImageURL());

            // Users who have already been shown the migration prompt
            ArrayList<String> arrList = new ArrayList<>();
            // The saved list holds usernames already shown the migration message. The current user
            // is added on first sight even when migrationPQAlert is off, so the message shows at
            // most once per username.
            boolean showDilog = false;
            if (Info.getPreferenceshowDialog(this.act) != null) {
                arrList = Info.getPreferenceshowDialog(this);
                for (String s1 : arrList) {
                    if (s1.equalsIgnoreCase(AppData.USERNAME)) {
                        showDilog = true;
                        break;
                    }
                }
            }
            if (!showDilog) {
                arrList.add(AppData.USERNAME);
                Info.setPreferenceshowDialog(this.act, arrList, "key");
                if (Info.getPreferenceItem(this.act, "migrationPQAlert", "").equalsIgnoreCase("true")) {
                    new AlertDialog.Builder(this.act).setMessage(Info.getPreferenceItem(this.act, "migrationPQAlertMessage", ""))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming stores migrationMessage "1".
                                    Info.setPreferenceItem(MainActivity.this.act, "migrationMessage", "1");
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            // The picture loads with Glide only when the profile icon is visible and a URL exists.
            if (showProfile.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(profileImageURL)) {
                Glide.with(this).load(profileImageURL).into(showProfile);
            }

            // Grouping is (mWallet and crypto) or metals or equity. Inside, crypto needs
            // forceCryptoDisable "false" and cryptoShow "1"; metals or equity alone also show the
            // tab.
            if ((mWallet && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) || (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE")) || (Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")))

                if (Info.getPreferenceItem(act, "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") && Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
                    cryptoLayout.setVisibility(View.VISIBLE);
                } else if (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") || (Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true"))) {
                    cryptoLayout.setVisibility(View.VISIBLE);

                } else {
                    cryptoLayout.setVisibility(View.GONE);

                }
            else
                cryptoLayout.setVisibility(View.GONE);
        } else {
            LogFile.e("Debug : ", "Debug Login Success User object null");
        }
    }

    /**
     * Bill-pay option; the reply stores ShowBillPay.
     */
    private void getBillPayOption() {
        Utils.showLoading(this);
        String serviceUrl = UrlBuilder.GetBillPayOption();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, Request.Method.GET, serviceUrl, null, "GET_BILL_PAY");
    }

    /**
     * Shows the animation and makes the window ignore touches; loaderHide must run to restore
     * input.
     */
    public void loaderShow() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.VISIBLE);
        // Block touches while the loader is visible
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Hides the animation and lets touches through again.
     */
    public void loaderHide() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Shows or hides each bottom tab from stored flags and sets mWallet, dCard and wAccount from
     * LinkedAcc. weightSum starts at 10 with the wallet enabled or 9 without, drops by one per
     * hidden tab, and then sets the tab width.
     */
    private void createBottomMenu() {
        int weightSum = 0;

        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "false").toUpperCase().contains("TRUE")) {
            LogFile.d("MW : ", "Mobile Wallet");

            weightSum = 10;
            mobileWalletLayout.setVisibility(View.VISIBLE);
            // contains("MW") matches any LinkedAcc text holding those letters, such as "MW,DC".
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MW"))
                mWallet = true;
            else
                mWallet = false;
        } else {
            weightSum = 9;
            mobileWalletLayout.setVisibility(View.GONE);
            LogFile.d("MW : ", "Mobile Wallet" + weightSum);
        }


        // Only the exact text "false" hides marketplace or video search and lowers the count;
        // empty text leaves them as they were.
        if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("false")) {
            layout_marketplace.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableMarketPlace" + weightSum);
        } else if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true")) {
            layout_marketplace.setVisibility(View.VISIBLE);
        }

        if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("false")) {
            layout_videoSearch.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableVideoSearch" + weightSum);
        } else if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("true")) {
            layout_videoSearch.setVisibility(View.VISIBLE);
        }

        // Debit tab: with the config flag and a "DC" link it needs an activated virtual card, a
        // non-STAGED physical card or showVisaTab "true"; otherwise showVisaTab "true" alone shows
        // it. A hidden tab lowers the count.
        if (Info.getPreferenceItem(instanse, "DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE")) {
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("DC")) {
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else if (Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                }  else if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", "")) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true"))) {
                    debitCardLayout.setVisibility(View.VISIBLE);
                    dCard = true;
                } else {
                    debitCardLayout.setVisibility(View.GONE);
                    weightSum--;
                    LogFile.d("MW : ", "LinkedAcc" + weightSum);
                }
            } else {
                if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", ""))) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else {
                    dCard = false;
                    debitCardLayout.setVisibility(View.GONE);
                    weightSum--;
                    LogFile.d("MW : ", "LinkedAcc ELSE" + weightSum);
                }
            }
        } else {

            if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", ""))) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true")) {
                dCard = true;
                debitCardLayout.setVisibility(View.VISIBLE);
            } else {
                dCard = false;
                debitCardLayout.setVisibility(View.GONE);
                weightSum--;
                LogFile.d("MW : ", "DEBITCARD_ENABLED" + weightSum);
            }
        }


        // Wireless tab follows WIRELESS_ENABLED; wAccount needs "WA" in LinkedAcc, and then
        // MainWirelessFragment_New.CallRouting runs.
        if (Info.getPreferenceItem(instanse, "WIRELESS_ENABLED", "").toUpperCase().contains("TRUE")) {
            wirelessLayout.setVisibility(View.VISIBLE);

            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("WA")) {
                wAccount = true;
                MainWirelessFragment_New.CallRouting(act);
            } else
                wAccount = false;
        } else {
            wirelessLayout.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "WIRELESS_ENABLED" + weightSum);
        }

        if (Info.getPreferenceItem(instanse, "enableMyHealth", "").equalsIgnoreCase("true")) {
            layoutHealth.setVisibility(View.VISIBLE);
        } else {
            layoutHealth.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableMyHealth" + weightSum);
        }

        // the music tab stays hidden either way
        if(Info.getPreferenceItem(instanse, "MUSIC_ENABLED", "false").toUpperCase().contains("TRUE")){
            // Both branches hide music and lower the count.
            weightSum--;
            musicLayout.setVisibility(View.GONE);
            LogFile.d("MW : ", "MUSIC_ENABLED" + weightSum);
        } else {
            weightSum--;
            musicLayout.setVisibility(View.GONE);
        }


        // Same grouping as in setPreferenceItem: (mWallet and crypto) or metals or equity. When it
        // holds the count is kept, even if the inner test hides the tab.
        if (mWallet &&
                Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
            if ((Info.getPreferenceItem(act, "forceCryptoDisable", "").equalsIgnoreCase("false")) &&
                    Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") &&
                    (Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1"))) {
                cryptoLayout.setVisibility(View.VISIBLE);
            } else {
                if (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
                    cryptoLayout.setVisibility(View.VISIBLE);
                } else {
                    cryptoLayout.setVisibility(View.GONE);
                }
            }

        } else {
            weightSum--;
            LogFile.d("MW : ", "CRYPTO_ENABLED" + weightSum);
            cryptoLayout.setVisibility(View.GONE);
        }

        // Display width in pixels, shared among the tabs.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int displayWidth = outMetrics.widthPixels;
        // Example: wallet on (10), marketplace and video "false" (8), debit hidden (7), wireless
        // on (7), health off (6), music (5), crypto group off (4). With cryptoShow "0", 4 gives
        // width/3; other cryptoShow values give width/(4 - 1), also width/3. A 1080 px screen then
        // gets 360 px tabs.
        if (weightSum <= 6) {
            if ((Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("0"))) {
                if (weightSum == 6) {
                    setLayout((displayWidth / 5));
                } else if (weightSum == 5) {
                    setLayout((displayWidth / 4));
                } else if (weightSum == 4)
                    setLayout((displayWidth / 3));
                else if (weightSum == 3)
                    setLayout((displayWidth / 2));
                else
                    setLayout(displayWidth / 4);
            } else {
                setLayout((displayWidth / (weightSum - 1)));
            }

            layout_rightarrow.setVisibility(View.GONE);
            layout_leftarrow.setVisibility(View.GONE);
        } else {
            // More than six: six tabs fit the width when cryptoShow is "1", five otherwise, and
            // the rest scroll. 1080 px with cryptoShow "1" gives 180 px tabs. Above seven only the
            // left arrow is hidden; exactly seven hides both.
            if (Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
                setLayout((displayWidth / 6));
            } else {
                setLayout(displayWidth / 5);
            }

            if (weightSum > 7) {
                layout_leftarrow.setVisibility(View.GONE);
            } else {
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.GONE);
            }
        }

        Info.weightSumCount = weightSum;
    }

    /**
     * Static; the reply sets Info.enrolled and the state, gender and relationship lists used by
     * the My Health screens and the drawer.
     */
    public static void getInitMyHealth(Activity act) {
        String url = UrlBuilder.getInitMyHealth();
        // Tag "GET_INIT_MYHEALTH". This is a GET with no body.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url, null, "GET_INIT_MYHEALTH");
    }

    /**
     * Informational only: OK just closes it.
     */
    public void suspenedAlert() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
        alertDialogBuilder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));
        alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialog, id) -> {
            dialog.cancel();

        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * After confirmation, type 0 signs out and any other type unlinks. OK logs a "logout"
     * analytics event, resets balances and several preferences, and sends a logged-out message to
     * paired wearables on "/logout_notification" from a background thread.
     */
    private void showLogOutAlert(final int type) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
                if(type == 0) {
                    alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_SIGN_OUT)));
                    alertDialogBuilder.setMessage(getString(R.string.IDS_LOGOUT_DESC));
                } else {
                    alertDialogBuilder.setTitle(getString(R.string.IDS_TOOLS_RESETPSC_TITLE));
                    alertDialogBuilder.setMessage(getString(R.string.unlink_alert));
                }

                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                FirebaseAnalyticsUtil.getInstance().logEvent("logout", null);

                                Info.showVirtualCardLink = false;
                                Info.currentBalance = "$0.00";
                                Info.availableBalance = "$0.00";
                                Info.availableVirtualCardBalance = "$0.00";
                                Info.availablePhysicalCardBalance = "$0.00";
                                Info.cryptoBalance="$0.00";
                                Info.bankAccountAvailable="";
                                Info.creditCardAvailable="";
                                Info.isbackPressedAirwallex = "0";
                                Info.setPreferenceItem(act, "TIMER","");
                                Info.setPreferenceItem(Info.activity, "call", "");
                                Info.setPreferenceItem(Info.activity, "wirelessMobileNumber","");
                                Info.setPreferenceItem(act, "allowCreditCardLoad","");
                                Info.setPreferenceItem(act, "creditCardAvailable","");
                                Info.setPreferenceItem(act, "bankAccountAvailable","");
                                Info.setPreferenceItem(act,"enableWirelessTransfer","");
                                Info.setPreferenceItem(act,"enableMyHealth","");
                                Info.setPreferenceItem(act,"baseUrl","");


                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("SecurityCode", "");
                                    obj.put("MobileNo","");
                                    obj.put("LLogin",false);
                                    obj.put("AccountType","");
                                } catch (JSONException e)
                                {
                                    /*Do nothing*/
                                }

                                String message = obj.toString();
                                // connect returns before the connection is made, so isConnected
                                // can still be false right after it.
                                googleClient.connect();
                                if (!googleClient.isConnected()) {
                                    googleClient.connect();
                                }
                                (new SendToDataLayerThread("/logout_notification", message)).start();

                                // type 0 is sign-out: go to login and record "SignOut" = "1" in
                                // the "unified_mwallet" preferences. Any other
                                // type unlinks the account instead.
                                if(type==0) {
                                    switchToLogin();
                                    SharedPreferences sharedPreferences = act.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("SignOut", "1");
                                    editor.apply();
                                } else {
                                    UnlinkAccount();
                                }

                                dialog.cancel();

                            }
                        }).setNegativeButton(getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

    }

    /**
     * Close-account confirmation; OK sends the DELETE request.
     */
    private void showCloseAccountAlert() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
                alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_CLOSEACCOUNT_CAPS)));
                alertDialogBuilder.setMessage(getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                closeAccount();
                                dialog.cancel();
                            }
                        }).setNegativeButton(getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

    }

    /**
     * The CLOSE_ACCOUNT reply clears local data and leaves through switchToLoginAfterCloseAccount.
     */
    public void closeAccount() {
        String url = UrlBuilder.closeAccount();
        Utils.showLoading(act);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.DELETE, url, null, "CLOSE_ACCOUNT");
    }

    /**
     * Shows the closed-account toast, clears Info's preferences, starts login on a cleared task
     * and finishes.
     */
    private void switchToLoginAfterCloseAccount() {
        Intent intent = new Intent(act, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(act, act.getResources().getString(R.string.account_closed_successfully), Toast.LENGTH_LONG).show();
        Info.clearPreferenceItem(act);
        act.startActivity(intent);
        act.finish();
        if (act != null) {
            act.finish();
        }
    }

    //Call for unlink Account
    public void UnlinkAccount() {
        // Sends the push registration id and platform "android" with PUT; the UNLINK_ACCOUNT reply
        // wipes local data and signs out.
        Utils.showLoading(act);
        JSONObject obj = JsonBuilder.unLinkAccount(Info.getPreferenceItem(act, "RegID", ""), "android");
        String url = UrlBuilder.unLinkAccount();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.PUT, url, obj, "UNLINK_ACCOUNT");
    }

    /**
     * Offers a replacement card. The dialog is built on the first call and reused. Yes opens
     * CardStolenFragment with "cardStolen" "1", No closes it, and the third button stores
     * REPLACE_CARD_DO_NO_SHOW.
     */
    public void dialogRequestReplacementCard() {

        if (dialogReplacementCardPopup == null) {
            dialogReplacementCardPopup = new Dialog(MainActivity.this);
            dialogReplacementCardPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogReplacementCardPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogReplacementCardPopup.setCancelable(false);
            dialogReplacementCardPopup.setContentView(R.layout.dialog_replacement_card_request);
            MyTextView tv_Dialog_replacementCard = dialogReplacementCardPopup.findViewById(R.id.tv_Dialog_replacement);
            // Supplier "4" or a payroll portal get the _VISA wording.
            if (Info.getPreferenceItem(act, "debitCardSupplierId","").equalsIgnoreCase("4") || Info.getPreferenceItem(act, "enableAsPayrollPortal","").equalsIgnoreCase("true")) {
                tv_Dialog_replacementCard.setText(act.getString(R.string.IDS_Report_LostCard_Alert_VISA));
            } else {
                tv_Dialog_replacementCard.setText(act.getString(R.string.IDS_Replacement_Card_Request_Message));
            }
            MyTextView yes_button = dialogReplacementCardPopup.findViewById(R.id.replacement_card_tv);
            MyTextView do_not_show_tv = dialogReplacementCardPopup.findViewById(R.id.do_not_show_tv);
            MyTextView no_button = dialogReplacementCardPopup.findViewById(R.id.cancel_tv);

            no_button.setOnClickListener(view -> dialogReplacementCardPopup.cancel());
            yes_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogReplacementCardPopup.cancel();
                    Fragment frag = new CardStolenFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cardStolen", "1");
                    frag.setArguments(bundle);
                    menuActon(frag);
                }
            });

            do_not_show_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogReplacementCardPopup.cancel();
                    Info.setPreferenceItem(MainActivity.this, "REPLACE_CARD_DO_NO_SHOW", true);
                }
            });
        }
        try {
            // The first call stores the time and shows the dialog; later calls show it only after
            // a full day and then reset the timer. Example: stored 1,000,000 shows again once the
            // clock passes 87,400,000. A non-numeric stored value throws inside the try and is
            // printed.
            if (!TextUtils.isEmpty(Info.getPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", ""))) {
                long fetchTime = Long.parseLong(Info.getPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", ""));
                long currentTime = System.currentTimeMillis();
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, i.e. one day. The dialog reappears only after
                // that much time has passed since the stored timestamp.
                if (currentTime > fetchTime + 1000 * 60 * 60 * 24)
                {
                    dialogReplacementCardPopup.show();
                    Info.setPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", String.valueOf(System.currentTimeMillis()));
                }
            } else {
                Info.setPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", String.valueOf(System.currentTimeMillis()));
                dialogReplacementCardPopup.show();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new card: companion-card users get the companion request, others the physical
     * one, both POST with no body. The replies show dialogSuccessPopup on success.
     */
    public void replaceCard()
    {
        Utils.showLoading(this);

        if (companionCardUser) {
            String url = UrlBuilder.requestCompanionCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(MainActivity.this, Request.Method.POST, url, null, "REQUEST_COMPANION_CARD");
        } else {
            String url = UrlBuilder.requestPhysicalCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(MainActivity.this, Request.Method.POST, url, null, "REQUEST_PHYSICAL_CARD");
        }
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    /**
     * Built on the first call; each call sets the message and shows it.
     */
    public void dialogSuccessPopup(String message){
        if(dialogSuccessPopup == null){
            dialogSuccessPopup = new Dialog(MainActivity.this);
            dialogSuccessPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSuccessPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogSuccessPopup.setCancelable(false);
            dialogSuccessPopup.setContentView(R.layout.dialog_success_popup);

            MyTextView tv_ok_dialog_success = (MyTextView) dialogSuccessPopup.findViewById(R.id.ok_tv);
            tv_ok_dialog_success.setOnClickListener(v -> dialogSuccessPopup.cancel());

        }
        ((MyTextView) dialogSuccessPopup.findViewById(R.id.msg_tv)).setText(message);
        dialogSuccessPopup.show();
    }

    /**
     * Store link for the update dialog, read from a string resource.
     */
    public String getPlayStoreLink(){
        return getString(R.string.IDS_MWALLET_WALLET_TITLE_LINK);
    }

    private void appFlyerLoginEvent() {
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getMobileWalletTab() {
        return mobileWalletTab;
    }

    public void setMobileWalletTab(String mobileWalletTab) {
        this.mobileWalletTab = mobileWalletTab;
    }

    /**
     * Drawer row clicks. The category sets a first tab highlight (here 3 means crypto and 4
     * account); displayView then highlights again with its own ids, which win.
     */
    private class SlideMenuClickListener implements
            AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            LogFile.e("Position : ", position + "");

            // The position indexes navDrawerItemsMain.
            String category = navDrawerItemsMain.get(position).getCategoryName();
            if (category.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                setBackground(0);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS)) || category.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS_VISA))) {
                setBackground(1);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                setBackground(2);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_CRYPTO))) {
                setBackground(3);
            } else if (category.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                setBackground(4);
            }

            setView(position);
        }
    }

    /**
     * Resets header icons, page markers and screen-choice preferences before a tab switch. It ends
     * with the same forced sign-out check as setPreferenceItem: matching mwLogout and
     * isWirelessOnlyAccount clears local state and goes to login.
     */
    public void sharePreferanceDataClear() {

        imgHome.setVisibility(View.VISIBLE);
        showProfile.setVisibility(View.VISIBLE);
        imgMenu.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);
        imgChatTop.setVisibility(View.VISIBLE);

        Info.sendMoneyPageValue = "0";
        Info.loadMoneyPageValue = "0";

        Info.profileIconHide = "0";
        Info.wireClickable ="0";

        Info.setPreferenceItem(Info.activity, "purchase_services", "");
        Info.setPreferenceItem(act, MobileWalletDashboardFragment.WALLET_SCREEN,"-1");
        Info.setPreferenceItem(act,MobileWalletDashboardFragment.SENDMONEY_SCREEN,"-1");
        Info.setPreferenceItem(act,"marketPlace","-1");
        /** full sign out only when the logout flag matches the wireless-only account flag **/
        if (Info.getPreferenceItem(act, "mwLogout", "")
                .equalsIgnoreCase(Info.getPreferenceItem(act, "isWirelessOnlyAccount", ""))) {
            localStorageDataClear();

            SharedPreferences.Editor editor = sf.edit();
            editor.putString("SignOut", "1");
            editor.apply();

            if (act != null) {
                Info.clearPreferenceItem(act);
                act.finish();
            }
            Intent intent = new Intent(act, LoginActivity.class);
            act.startActivity(intent);
            act.finish();
        }
    }

    /********** set Back Icons ***********/
    public void onBackIcons() {

        // Header icons after back: home, profile and menu visible, top chat shown, live chat
        // hidden.
        imgHome.setVisibility(View.VISIBLE);
        showProfile.setVisibility(View.VISIBLE);
        imgMenu.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);
        imgChatTop.setVisibility(View.VISIBLE);
    }

    /********** set Back Icons End  ***********/

    /********** Clear Local Storage  Data ***********/
    public void localStorageDataClear() {

        // Resets Info's card, dashboard, balance and UI flags and blanks the related preferences.
        // Balances end as "$0.00" because the later assignments override the empty ones set first.
        // dashboardRecall "0" makes the next drawer build load the dashboard.
        Info.availablePhysicalCardBalance = "";
        Info.availableVirtualCardBalance = "";
        Info.dashboardRecall = "0";
        Info.dashboardCardNumberVirtual = "";
        Info.dashboardNameOnCardVirtual = "";
        Info.dashboardAccountNumberVirtual = "";
        Info.dashboardRoutingNumberVirtual = "";
        Info.dashboardCardTypeVirtual = "";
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
        Info.dashboardStoageExternal = "";
        Info.showBuySellProfitLossUIChnages = false;
        Info.mainDebitCardPhysical = "0";
        Info.checkZelleTab = "0";
        Info.zelleUpdate = "0";

        /*** UI requirement ***/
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
        Info.profileIconHide = "";
        /*** -----------UI end----------- ***/

        Info.setPreferenceItem(act, "mwLogout", "");
        Info.setPreferenceItem(act, "CardHolderName", "");
        Info.setPreferenceItem(act, "StorageAllowDeny", "");
        Info.setPreferenceItem(act, "dashboardCardNumberVirtual", "");
        Info.setPreferenceItem(act, "refershData", "");
        Info.setPreferenceItem(act, "debitCardSupplierId", "");
        Info.setPreferenceItem(act, "AlternateNo", "");

        Info.showVirtualCardLink = false;
        Info.currentBalance = "$0.00";
        Info.availableBalance = "$0.00";
        Info.availableVirtualCardBalance = "$0.00";
        Info.availablePhysicalCardBalance = "$0.00";
        Info.cryptoBalance = "$0.00";

        Info.bankAccountAvailable = "";
        Info.creditCardAvailable = "";
        Info.adapterValueCashIn = "";
        Info.adapterValueCashOut = "";
        Info.atmLocationListCashOut = "";
        Info.allcreditCardAvailable = "";



        Info.besyBuyPendingPaymentFlag = "";
        Info.BuyButtonClick = "0";
        Info.SellButtonClick = "0";
        Info.isbackPressedAirwallex = "0";

        Info.allMyMWNumber = new ArrayList<>();

        Info.setPreferenceItem(act, "wirelessMobileNumber", "");
        Info.setPreferenceItem(act, "call", "");
        Info.setPreferenceItem(act, "allowCreditCardLoad", "");
        Info.setPreferenceItem(act, "creditCardAvailable", "");
        Info.setPreferenceItem(act, "bankAccountAvailable", "");
        Info.setPreferenceItem(act, "enableWirelessTransfer", "");

        Info.setPreferenceItem(act, "TIMER", "");
        Info.setPreferenceItem(act, "logoLocal", "");
        Info.setPreferenceItem(act, "ChannelID", "");

        Info.setPreferenceItem(act, "debitCardSupplierId", "");
        Info.setPreferenceItem(act, "enableMyHealth", "");

        Info.setPreferenceItem(act, "baseUrl", "");

        /********* Sign Up clear *****************/
        Info.setPreferenceItem(act, "SignUpRedirect", "");
        Info.setPreferenceItem(act, "SignUpRedirectUser", "");
        Info.setPreferenceItem(act, "SignUpRedirectPassword", "");
        Info.setPreferenceItem(act, "SignUpUserName", "");
        /**  Legal list clear***/
        Info.setPreferenceItem(act, "legalList", "");

        /**  crypto  ***/
        Info.setPreferenceItem(act, "CRYPTO_ENABLED", "");
        Info.setPreferenceItem(act, "METALS_ENABLED", "");

        /**  Equtiy  ***/
        Info.setPreferenceItem(act, "enableInvestmentEquity", "");

        /**  forceCryptoDisable  ***/
        Info.setPreferenceItem(act, "forceCryptoDisable", "");

        /**  cryptoShow  ***/
        Info.setPreferenceItem(act, "cryptoShow", "");

        /**  atm locator flag  ***/
        Info.setPreferenceItem(act, "MapOpen", "");
        Info.setPreferenceItem(act, "ATM_Dashboard", "");
        Info.setPreferenceItem(act, "MapClickON", "");
        Info.setPreferenceItem(act, "AuthorizationCode", "");
        Info.setPreferenceItem(act, "latitude", "");
        Info.setPreferenceItem(act, "longitude", "");

        /**  notification number and Email address clear  ***/
        Info.setPreferenceItem(act, "notificationEmail", "");
        Info.setPreferenceItem(act, "notificationNumber", "");
        Info.setPreferenceItem(act, "userNameOTP", "");
        Info.setPreferenceItem(act, "passwordOTP", "");

        /**  clear Zelle preference  ***/
        Info.setPreferenceItem(act, "enableZelle", "");
        /**  clear Push to card preference  ***/
        Info.setPreferenceItem(act, "enablePushToCard", "");
        Info.setPreferenceItem(Info.activity, "ActivationID", "");
        Info.setPreferenceItem(Info.activity, "LineNo", "");

        // languageSelectionID is blanked, so the next setDefaultLocale takes the nothing-stored
        // path and reloads the dashboard.
        Info.setPreferenceItem(Info.activity, "languageSelectionID", "");
        Info.setPreferenceItem(Info.activity, "user_FirstName", "");

        Info.setPreferenceItem(Info.activity, "virtualCardBalanceValue", "");
        Info.setPreferenceItem(Info.activity, "physicalCardBalanceValue", "");
        Info.setPreferenceItem(Info.activity, "ccLoadFeeFloatValue", "");

        Info.setPreferenceItem(Info.activity, "ccFeeForDebitCard", "");

        Info.setPreferenceItem(Info.activity, "enablePaymentProcessingWidget", "");

        /*** Friends...*/
        Info.active_companion_List_MW = new ArrayList<>();
        Info.wireClickable = "0";

    }

    /********** Clear Local Storage  Data End ***********/

    /********** App Update Popup ***********/
    public void appUpdatePopup() {

        // Built once and not cancelable. The OK listener is attached again on each call, and show
        // is skipped while the dialog is already up, so repeated config replies do not stack it.
        if (dialog == null) {
            dialog = new Dialog(act, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_appupdate);
        }

        MyTextView btn_Ok = (MyTextView) dialog.findViewById(R.id.btn_Ok);
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String playStoreLink = getPlayStoreLink();
                // OK dismisses and opens the store link with ACTION_VIEW when the link is not
                // empty.
                if (playStoreLink != null && !playStoreLink.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(playStoreLink));
                    startActivity(intent);
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /********** App Update Popup End ***********/

    /********** set Translation ***********/
    public void setTranslations() {

        // Re-reads every tab label from resources after a language change, splitting the wallet
        // label onto two lines and choosing the _VISA debit label for supplier "4" or a payroll
        // portal.
        mobileWalletText = getString(R.string.IDS_MOBILE_WALLET);
        String[] separated = mobileWalletText.split(" ");
        String line1 = separated[0]; // first word
        String line2 = separated[1]; // second word

        mobileText.setText(line1 + "\n" + line2);

        if (Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            debitText.setText(act.getString(R.string.IDS_VISA_VISA));
        } else {
            debitText.setText(act.getString(R.string.IDS_DEBIT_CARD));
        }

        wirelessText.setText(act.getString(R.string.IDS_WIRELESS));
        cryptoText.setText(act.getString(R.string.IDS_CRYPTO));
        healthText.setText(act.getString(R.string.IDS_MY_HEALTH));
        txt_marketPlace.setText(act.getString(R.string.IDS_MARKET_PLACE));
        accountText.setText(act.getString(R.string.IDS_ACCOUNT_TAB));
        dashboardText.setText(act.getString(R.string.IDS_DASH_BOARD));
        ((MyTextView) findViewById(R.id.text_2ndph)).setText(act.getString(R.string.IDS_SECOND_PHONE));
        ((MyTextView) findViewById(R.id.text_videoSearch)).setText(act.getString(R.string.IDS_SEARCH));
    }

    /********** set Translation End ***********/

    /********** getting Debit Card ***********/
    public void DebitCards() {

        // Requests the customer's debit cards with Info.activity as context; any loading indicator
        // is dismissed first.
        Utils.dismissLoading(act);

        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(Info.activity,
                Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }

    /********** getting Debit Card End ***********/

    /********** getting Available Bals of Debit Card ***********/
    private void GetAvailableBalances() {

        // Card balances for the virtual and physical cards; the reply stores them in Info and
        // preferences.
        Utils.dismissLoading(act);

        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(Info.activity,
                Request.Method.GET, url, null, "AVAILABLE_DEBIT_BALS");
    }

    /********** getting Debit Card End ***********/

    //BLE
    private void startBandwidthX() {

    }

    /**
     * Sign-in check built from the two arguments; onCreate passes Info.mWallet and "M". The reply
     * sets cryptoShow from the reported app version.
     */
    private void checkSignIn(String userLogin, String userPassword) {

        Utils.showLoading(this);

        String url = UrlBuilder.checkSignIn(userLogin, userPassword);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this,
                Request.Method.GET, url, null, "CHECK_SIGNIN");
    }

    /******** Legal Agreement start *********/
    private void getLegalAgreement() {

        // Legal links; the reply fills Info.legalLinkList and the legalList marker.
        Utils.showLoading(act);

        String url = UrlBuilder.getLegalAgreement();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act,
                Request.Method.GET, url, null, "GET_LEGAL_AGREEMENT");
    }

    /******** Legal Agreement end *********/

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Suspensions and failures of the wearable connection are ignored; nothing here reconnects.
     */
    @Override
    public void onConnectionSuspended(int arg0) {
    }

    /**
     * Only fine location counts; coarse location alone returns false.
     */
    public boolean isLocationPermissionGranted() {
        int fineLocationGranted = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION);
        return fineLocationGranted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static: scrolls the tab bar to its right end and hides the right arrow; needs onCreate to
     * have set hzview.
     */
    public static void arrowMovement() {

        hzview.smoothScrollTo(hzview.getRight(), 0);
        layout_rightarrow.setVisibility(View.GONE);
    }

    //for wearable
    class SendToDataLayerThread extends Thread {
        /**
         * Path and payload for one send, set by onConnected or the logout dialog.
         */
        String path;
        String message;

        // Constructor for sending information to the Data Layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        /**
         * Runs off the main thread because await blocks, and PendingResult.await throws when
         * called on the main thread. Sends the message to each connected node; getBytes uses the
         * default charset, UTF-8 on Android. Each result is only logged.
         */
        public void run() {
            // Retrieve the connected devices, known as nodes
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();

            for (Node node : nodes.getNodes()) {

                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                /*result holds a code value about if it was successfully sent to the data layer or not*/


                if (result.getStatus().isSuccess()) {
                    LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }

    public void deepLinkDataRemoved() {

    }
}
