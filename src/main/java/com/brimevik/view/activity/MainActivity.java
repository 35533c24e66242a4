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
import com.brimevik.view.fragments.settings.Fragment_Video_capture;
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

/**
 * Hosts the fragment container, the bottom tab bar and the navigation drawer. It also receives the
 * Google API client connection callbacks.
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    // LogFile tag
    private static final String TAG = MainActivity.class.getName();
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2021;
    public static final int ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE = 2;
    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;



    /**
     * Set in onCreate, so getInstance returns null before the first onCreate. It always returns
     * the most recently created activity.
     */
    public static MainActivity instanse;

    public static MainActivity getInstance() {
        return instanse;
    }

    private static int availableCardLinkCount = 0;

    /**
     * These static views hold the current activity's views and are reassigned on every onCreate.
     */
    static ImageView img_dashboard, img_marketPlace, img_health;

    static MyTextView dashboardText, txt_marketPlace, health_text;

    static MyTextView mobileText;
    static ImageView mobileView;

    private Activity act;

    private GoogleApiClient googleClient;

    public CircleImageView showProfile;

    KeyStore mKeyStore;
    KeyGenerator mKeyGenerator;

    static HorizontalScrollView hzview;
    private static LinearLayout layout_rightarrow;
    private static LinearLayout layout_leftarrow;


    // Default Key Name
    public static final String DEFAULT_KEY_NAME = "default_key";

    /**
     * These flags are static and shared across instances. onCreate resets only mWallet and dCard;
     * wAccount and dashboard keep their previous values.
     */
    public static boolean mWallet = false, dCard = false, wAccount = false, dashboard = false;

    String accessToken;
    boolean activatePhysicalCard;
    LottieAnimationView animation_view;
    Button cancel;
    Button ok;
    EditText pin;
    boolean companionCardUser;
    Dialog d;
    Dialog dialog;
    Dialog dialogReplacementCardPopup;
    Dialog dialogSuccessPopup;
    private int debitCard_flag;
    Intent deeplink;
    String mobileWalletTab;
    boolean physicalDocRejected;
    boolean physicalDocumentApproved;
    boolean physicalDocumentWait;
    boolean physicalSoftFailure;
    String physicalSoftFailureId;
    RelativeLayout root_layout;
    RelativeLayout rv_animation;
    SharedPreferences sf;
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
    public ImageView imgMenu;
    // Tab icons
    private ImageView debitView, wirelessView, imgMusic, imgCrypto, imgHealth, imgAccount;

    private LinearLayout  mobileWalletLayout, debitCardLayout, wirelessLayout,musicLayout, cryptoLayout, layoutHealth, layoutBottomBar, layout_dashboard, layout_videoSearch,
            layout_marketplace, layout_2ndph, layout_account;

    private MyTextView   tvTitle, debitText, wirelessText, musicText, cryptoText, healthText, accountText;
    private ImageView img_golden_left;

    // Local Variables
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private NavDrawerListAdapter navAdapter;
    private ArrayList<ListMenuItem> navDrawerItemsList;
    private ArrayList<ListMenuItem> navDrawerItemsMain;
    private ArrayList<ListMenuItem> subNavDrawerListMW;
    private ArrayList<ListMenuItem> subNavDrawerListDC;
    private ArrayList<ListMenuItem> subNavDrawerListWA;
    private int navMenu = 1;
    private String menuName = "MW";
    private String approveFlag = "";
    private boolean backer = false;
    private HashMap<String, Object> pushData = new HashMap<>();
    private String section = "";
    private String mobileWalletText = "";
    private boolean isPhysicalCard = false;
    Fragment fragmentDashboard = null;
    private int flag;




    /**
     * Handles local "Header" broadcasts. Only the text between the first and second "-" becomes
     * the title, and any later pieces are dropped. A message without a dash clears the title
     * instead. Example: "x-MY US CARD" shows "My US Card " with a trailing space.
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
                    // "US" keeps its case. Every other word gets its first character uppercased
                    // and the rest lowercased.
                    String cap2 = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    stringBuilder.append(cap2 + " ");
                }
                tvTitle.setText(stringBuilder.toString());
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
                // setMargins takes pixels. The cast only works while frame_container's parent in
                // activity_menu is a ConstraintLayout; any other parent throws ClassCastException.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView. Requesting a window feature after the content is set
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_menu);

        act = this;
        instanse = this;

        fragmentManager = getSupportFragmentManager();

        mWallet = false;
        dCard = false;

        sf = getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        GetAvailableBalances();
        // The receiver uses tvTitle and fragmentContainer, which are assigned further down. A
        // broadcast sent with LocalBroadcastManager.sendBroadcast is delivered on the main looper,
        // so it only arrives after onCreate returns.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHeaderReceiver, new IntentFilter("Header"));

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
        // Locked closed, so the drawer cannot be opened by swiping.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerList = findViewById(R.id.list_slidermenu);
        imgMenu = findViewById(R.id.imgMenu);
        mobileText = findViewById(R.id.mobile_wallet_text);

        Info.getPreferenceItem(this, "baseUrl", "");

        setDefaultLocale(act);

        // Static URLs are lost when the process is killed; rebuild them from AppData
        if (TextUtils.isEmpty(UrlBuilder.SERVER_API_URL)) {
            String appType = AppData.getAppType;
            // "api" is appended with no separator. The server URL from AppData must already end in
            // whatever separator the API path needs.
            UrlBuilder.SERVER_API_URL = AppData.getServerUrl(appType) + "api";
            UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(appType);
            AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(appType);
            AppData.saveAllTheData(AppData.getServerUrl(appType));
            Info.setPreferenceItem(Info.activity, "baseUrl", AppData.getServerUrl(appType));
        }


        // When offline, only the alert is shown and none of the account, card, config or health
        // loads run.
        if (!Connection.CheckInternet((Activity) act)) {
            Connection.showAlert((Activity) act);
        } else {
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


        // The pending message opens only after the user presses OK. ShowMessageScreen and its data
        // are cleared only inside that handler.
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
                // Scrolls to the right end and hides the right arrow. This handler does not show
                // the left arrow again; the left-arrow handler mirrors it.
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);

            }
        });

        layout_leftarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hzview.smoothScrollTo(0, hzview.getLeft());
                layout_leftarrow.setVisibility(View.GONE);

            }
        });

        /*---------------End-----------------------------*/

        // Dashboard Click Listener
        layout_dashboard = findViewById(R.id.layout_dashboard);
        // Reloads bill pay and config data on every tap, resets the tab selection, and then
        // highlights the dashboard tab.
        layout_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillPayOption();
                getConfigDetails(act);
                selections();
                img_dashboard.setImageResource(R.drawable.home);
                dashboardText.setTextColor(Constants.setColor(MainActivity.this, R.color.black));
                // The dashboard choice follows the "isWirelessOnlyAccount" preference, compared
                // case-insensitively with "true". A missing value defaults to "" and opens the
                // regular dashboard.
                if (Info.getPreferenceItem(act, "isWirelessOnlyAccount","").equalsIgnoreCase("true")){
                    menuActon(new Fragment_Dashboard_Wireless());
                } else {
                    menuActon(new Fragment_DashBoard());
                }

            }
        });


        layout_videoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProfile.setVisibility(View.VISIBLE);
                menuActon(new Fragment_Video_capture());
            }
        });

        layout_marketplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored tab state is cleared before the marketplace tab is highlighted and its
                // fragment opened.
                sharePreferanceDataClear();
                ((MainActivity) act).setTabBackground("MARKET_PLACE", act);

                menuActon(new MarketPlaceFragment());
            }
        });


        // Splits the label at spaces into two lines. A label without a space throws
        // ArrayIndexOutOfBoundsException, which is caught, and the layout's text stays. Words
        // after the second are dropped.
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

        imgChatTop.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);

        // Create Navigation Drawer
        makeLeftMenuList();
        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

        // Each section's submenu starts with the single Support entry.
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

        final String Token = Info.getPreferenceItem(act, "RegID", "");
        LogFile.e("Token : ", Token);

        // Push registration starts only when no RegID is stored. A null value counts as empty.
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

                Intent intent = new Intent(this, RegistrationIntentService.class);
                try {
                    startService(intent);
                } catch (Exception e) {
                    LogFile.d(TAG, "onCreate: " + e.getMessage());
                }
            }
        }

        // The AndroidKeyStore AES KeyGenerator and KeyProperties need API 23. Below that,
        // mKeyStore and mKeyGenerator stay null. On 23 and later, failing to obtain either one
        // crashes the activity.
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

       // Existing notifications are cleared on every creation of this activity.
       clearExistingNotifications();

        // The nickname and credit card loads run only when verifyCreditCard is the string "0",
        // compared case-insensitively.
        if (Info.verifyCreditCard.equalsIgnoreCase("0")) {
            GetNicknames(act);
            GetCreditCards(act);
        }
        // adding terms and conditions page
        getLegalAgreement();
        // Current Users Sign-In values checking

        checkSignIn(Info.mWallet, "M");

        getCommunicationMessage();
        getCreditcardOption();
        // Check whether location permission granted or not
        if (isLocationPermissionGranted()) {
            if (!isLocationEnabled()) {
                showGPSNotEnabledDialog();
            }
        } else {
            requestLocationPermission();
        }
        // Either condition selects the Visa label. Both preferences default to "", which gives the
        // debit card label.
        if (Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")||Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            debitText.setText(act.getString(R.string.IDS_VISA_VISA));
        }else{
            debitText.setText(act.getString(R.string.IDS_DEBIT_CARD));
        }
    }

}
