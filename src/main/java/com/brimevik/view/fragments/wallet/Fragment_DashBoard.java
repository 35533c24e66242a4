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
    Integer cardID = 0;
    private Integer dotscount = 0;
    private int cardSelectedPosition = 0;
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
    ArrayList<String> webURLs = new ArrayList<>();
    public RecyclerView rv_securitycheckup;
    public String formdata = "";
    LinearLayout lv_securitycheckup;

    View view_one, view_two, view_money;


    private enum MenuScreen {
        DEFAULT,
        GOLDEN_SCREEN
    }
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
    int index = 0, indexFlag = 0, indexVirtual = 0, removeCountNextStepsBuyCrypto = 0, removeCountNextStepsACH = 0;


    final int transWV = 1;
    final int moneyInOutWV = 2;
    boolean isDialogCheck = false;
    AlertDialog myDialog;

    ArrayList<NextStepsList> taskCompleted = new ArrayList<NextStepsList>(), nottaskCompleted = new ArrayList<NextStepsList>();
    ArrayList<String> array_image = new ArrayList<String>(), cardbalance = new ArrayList<String>();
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
}
