package com.brimevik.view.fragments.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccountList;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendAnyDebitCardRecipientList;
import com.brimevik.model.ZeleRecepientList;
import com.brimevik.model.plaid.AuthBankAccountPlaid;
import com.brimevik.model.plaid.CustomPlaidAccount;
import com.brimevik.model.plaid.LinkToken;
import com.brimevik.model.plaid.PlaidAccount;
import com.brimevik.model.plaid.PlaidAccountsData;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.adapters.sendmoney.Zelle_Any_DebitCard_Adapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.settings.Airwallex_Webview;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.AuthBankAccountPlaidFragment;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_EditZelleRecipient;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Edit_Any_US_Debit_Card;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Update_Zelle;
import com.brimevik.view.fragments.wallet.sendmoney.ZelleAdapter;
import com.plaid.link.OpenPlaidLink;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkSuccess;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.brimevik.util.Constants.setColor;
import static com.brimevik.util.Utils.dismissLoading;
import static com.brimevik.util.Utils.showLoading;
import static com.brimevik.util.Utils.showMessage;
import static com.brimevik.view.activity.Info.getPreferenceItem;

/**
 * Acts as the click listener for the tab texts, the add button and the verify-identity button, and
 * as the OnItemSelectionTicket receiver that the Zelle and any-debit-card recipient adapters call
 * through getItem with a position or identifier plus an action string.
 */
public class ManageAccountFragment extends Fragment implements View.OnClickListener, OnItemSelectionTicket {

    private LinearLayout mListLayout, list_layout_zelle;
    LinearLayout bank_info, lv_airwallexMessage, lv_manual, lv_instant;
    private MyButton btn_add_verify_identity;
    MyButton btn_add_companionCard, btn_instantlyverify, btn_mannualverify, btn_creditcard;
    private MyTextView page_title, ac_notes, wallet_listing_txt,credit_card_txt,debit_card_txt, tv_anyDebitCardTab, tv_ZelleTab;
    private MyTextView tvBankInternational;
    private ManageAccountAdapter adapter;
    ImageView add_account;

    /**
     * Cached from getActivity in onCreate and then used as the Context for every request, dialog,
     * color lookup and fragment transaction, so nothing in this class may run before onCreate has
     * stored it; it is never refreshed afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    Activity activity = null;
    TextView add_Bank, add_Credit;
    Button btn_verifyMicro;
    /**
     * Callback handed to every ManageAccountAdapter; onClick_new creates it at the start of
     * onCreateView so it already exists when the first list reply builds an adapter, and it stores
     * the tapped card row in currentView.
     */
    VerifyMicro verifyMicro;
    /**
     * id holds the account or card identifier picked for the pending delete or primary change;
     * section and subSection come from the arguments and stay "" when none were given;
     * zelleTabValue and anydenitCardTabValue are "1" for the recipient tab whose list should be
     * drawn; onlyAnydebitcardUS becomes "2" after a failed debit card recipient request;
     * debtCardZelleGone is "1" while a card tab is active, which blocks both recipient requests.
     */
    private String id = "", section = "", subSection = "", zelleTabValue = "", anydenitCardTabValue = "", onlyZelleTab = "",onlyAnydebitcardUS="",creditCardZelleGone="", debtCardZelleGone="";
    /**
     * false selects bank (ACH) accounts and true selects cards; ListOfAccount, deleteMessage,
     * defaultAcc and the adapter's row binding all branch on it, and the tab handlers set it
     * together with cardType (false with 0, true with 1 or 2).
     */
    private boolean whichAcc = false;
    /**
     * list backs the account adapter, while zelleSendMoney and zelleAnyDebitCardSendMoney hold the
     * Zelle and any-debit-card recipients that getItem indexes by adapter position. The response
     * handlers replace these list objects rather than clearing them, so an adapter keeps the list
     * it was built with.
     */
    private List<Map<String, Object>> list, zelleSendMoney, zelleAnyDebitCardSendMoney, sendMoneyAnyDebitCard;
    /**
     * Accounts picked in Plaid Link, rebuilt by showSuccess from the link metadata each time a
     * link succeeds.
     */
    private List<CustomPlaidAccount> plaidSelectedAcc = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager2;
    public RecyclerView account_list, listItems_zelle;
    public ListView nickname_list;
    private ZelleAdapter zelleAdapter;
    private Zelle_Any_DebitCard_Adapter zelle_any_debitCard_adapter;
    View view_line;
    LinearLayout lv_zele_anyDebitCard, linked_tab;
    /**
     * lv_btnDetails holds the add and verify buttons; buttonUIManage and the empty-list handlers
     * stretch it to fill its parent so those buttons sit in the space the hidden list leaves.
     */
    private LinearLayout lv_btnDetails,lv_allManageAccountTab;
    private CustomerPersonalInfo customerPersonalInfo;
    CardView cd_cardZelle;
    private LinearLayout lv_manageAccount;

    /**
     * Position of the row whose primary change is being confirmed, or -1 when none. Rows open the
     * confirm dialog only when their position differs from this value, so tapping the same row
     * again does nothing until a cancel or a failed reply resets it to -1.
     */
    int pos = -1;
    /**
     * currentView is the card row last picked as primary, reported through verifyMicro, and
     * prev_view is the row that showed its verify button before; the SET_DEFAULT_ACC failure
     * handler moves the btn_verifyMicro visibility from one to the other.
     */
    View prev_view = null, currentView;
    /**
     * Row position of the last card picked as primary; the failure handler only touches the saved
     * row views when this value is a valid index of the current list.
     */
    int adapterPosition;
    /**
     * 0 for bank account, 1 for debit card, 2 for credit card
     */
    private int cardType = 0;


    /**
     * Stores the host activity before onCreateView needs it; every later step reads this field
     * instead of calling getActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }

    /**
     * Builds the screen in a fixed order: views are looked up and button listeners attached, tab
     * styles chosen, arguments and preferences then narrow what shows, and last the account and
     * recipient lists are requested. Clicks fired here with callOnClick run their onClick case at
     * once, so every view those cases touch must already have been looked up.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sends the "Header" local broadcast with the "mWallet-" message to whatever receiver the
        // host registered; it goes out on every view creation, before the layout is inflated.
        Intent ii = new Intent("Header");
        ii.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(ii);
        View view = inflater.inflate(R.layout.fragment_manage_accounts, container, false);
        // Has to run before any list reply arrives, because each ManageAccountAdapter is
        // constructed with the verifyMicro callback this creates.
        onClick_new();
        Constants.setHeaderContent(activity, view, 9);
        cd_cardZelle = view.findViewById(R.id.cd_cardZelle);
        view_line = view.findViewById(R.id.view_line);
        page_title = view.findViewById(R.id.pageTitle);
        tvBankInternational = view.findViewById(R.id.tvBankInternational);
        // The title is the linked-accounts string run through setCaptitalize, which leaves one
        // trailing space.
        StringBuilder stringBuilder = setCaptitalize();
        page_title.setText(stringBuilder.toString());
        account_list = view.findViewById(R.id.listItems);
        listItems_zelle = view.findViewById(R.id.listItems_zelle);
        lv_zele_anyDebitCard = view.findViewById(R.id.lv_zele_anyDebitCard);
        add_account = view.findViewById(R.id.add_account);
        btn_add_companionCard = view.findViewById(R.id.btn_add_companionCard);
        btn_add_verify_identity = view.findViewById(R.id.btn_add_verify_identity);
        btn_add_verify_identity.setOnClickListener(this);
        btn_instantlyverify = view.findViewById(R.id.btn_instantlyverify);
        btn_mannualverify = view.findViewById(R.id.btn_mannualverify);
        btn_creditcard = view.findViewById(R.id.btn_creditcard);
        mListLayout = view.findViewById(R.id.list_layout);
        list_layout_zelle = view.findViewById(R.id.list_layout_zelle);
        lv_manageAccount = view.findViewById(R.id.lv_manageAccount);
        lv_allManageAccountTab = view.findViewById(R.id.lv_allManageAccountTab);
        lv_btnDetails = view.findViewById(R.id.lv_btnDetails);
        ChannelColor.dynamicBackgroundResource(btn_add_companionCard, activity);
        ChannelColor.dynamicBackgroundResource(btn_add_verify_identity, activity);
        ChannelColor.dynamicBackgroundResource(btn_instantlyverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_mannualverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_creditcard, activity);
        // Starts the personal info request right away; the Plaid steps later read
        // customerPersonalInfo, which stays null until GET_CUSTOMER_PERSONAL_INFO succeeds, and
        // showSuccess refuses to continue while it is null.
        getPersonalInfo();

        // Instant verification presets the pending account type to BANK_ACCOUNT and asks the
        // server for a Plaid link token; with no connection only the shared connection alert is
        // shown.
        btn_instantlyverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Info.addBankAccountType = "BANK_ACCOUNT";
                if (Connection.CheckInternet(activity)) {
                    onClickPerform();
                } else {
                    Connection.showAlert(activity);
                }
            }
        });

        // Manual verification opens AddCheckingAccountFragment only when the stored
        // isAccountApproved flag is "true" and the identity is verified; each failed check shows
        // its own message instead of navigating.
        btn_mannualverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedAccount = Info.getPreferenceItem(getActivity(), "isAccountApproved", "");
                if (selectedAccount.equalsIgnoreCase("true")) {
                    if (Info.identityVerified) {
                        Info.ShowBuy = true;
                        Fragment fragment = new AddCheckingAccountFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    } else {
                        LoginActivity.alertShow(getActivity().getString(R.string.IDS_NOT_IDENTIY_VERIFIED_LOAD_FUNDS), getActivity());
                    }
                } else {
                    LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                }
            }
        });
        // Opens AddCreditCardFragment for the current card tab: cardType 1 sends Section
        // "debitCard" and 2 sends "creditCard", both also setting
        // Info.mobileVerifyMicroTransaction to "1"; with cardType 0 the bundle stays empty.
        btn_creditcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragTwo = new AddCreditCardFragment();
                Bundle args = new Bundle();
                if (cardType == 1) {
                    Info.mobileVerifyMicroTransaction = "1";
                    args.putString("Section", "debitCard");
                } else if(cardType == 2) {
                    Info.mobileVerifyMicroTransaction = "1";
                    args.putString("Section","creditCard");
                }
                fragTwo.setArguments(args);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragTwo, fragTwo.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragTwo.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });

        linked_tab = view.findViewById(R.id.linked_tab);
        lv_airwallexMessage = view.findViewById(R.id.lv_airwallexMessage);
        bank_info = view.findViewById(R.id.bank_info);
        lv_instant = view.findViewById(R.id.lv_instant);
        lv_manual = view.findViewById(R.id.lv_manual);
        // Both conditions end in hiding the add button, so it is hidden whenever AllowACHLoad is
        // "false", whatever AllowCCLoad holds.
        if (getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false") && getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("false"))
            btn_add_companionCard.setVisibility(View.GONE);
        else if (getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false"))
            btn_add_companionCard.setVisibility(View.GONE);

        add_Bank = view.findViewById(R.id.add_Bank);
        add_Credit = view.findViewById(R.id.add_Credit);
        wallet_listing_txt = view.findViewById(R.id.wallet_listing_txt);
        tv_anyDebitCardTab = view.findViewById(R.id.tv_anyDebitCardTab);
        tv_ZelleTab = view.findViewById(R.id.tv_ZelleTab);
        credit_card_txt = view.findViewById(R.id.credit_card_txt);
        debit_card_txt = view.findViewById(R.id.debit_card_txt);

        // HIDE_CREDIT_CARD_LOAD "true" removes the credit card tab from the start; the
        // no-arguments branch below may change tab visibility again.
        if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true"))
            credit_card_txt.setVisibility(View.GONE);
        else credit_card_txt.setVisibility(View.VISIBLE);
        ac_notes = view.findViewById(R.id.ac_notes);
        // whichAcc is false on a fresh instance, so the else branch styles the bank tab. When the
        // same fragment instance gets a new view, for example on return from the back stack, the
        // kept whichAcc and cardType restore the card tab chosen earlier.
        if (whichAcc) {

            if (cardType == 1) {
                disableBankAccountTab();
                disableCardTab();
                enableDebitCardTab();
            } else if (cardType == 2) {
                disableBankAccountTab();
                enableCardTab();
                disableDebitCardTab();
            }
            // The add button label follows the card type, and without identity verification the
            // add button is swapped for the verify-identity button while buttonUIManage enlarges
            // the button area.
            if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {
                btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                if (!Info.identityVerified) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_add_verify_identity.setVisibility(View.VISIBLE);
                    buttonUIManage();
                }
            } else if (cardType == 1){
                btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                if (!Info.identityVerified) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_add_verify_identity.setVisibility(View.VISIBLE);
                    buttonUIManage();
                }
            } else if (cardType == 2) {
                // International customers on the credit card tab never get the add button here;
                // the label is still set afterwards.
                if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true"))
                    btn_add_companionCard.setVisibility(View.GONE);
                else if (!Info.identityVerified) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_add_verify_identity.setVisibility(View.VISIBLE);
                    buttonUIManage();
                }
                btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
            }
            } else {
            // Bank tab default: the add button is labelled for adding a US bank and the card
            // verification notice is hidden.
            enableBankAccountTab();
            disableCardTab();
            disableDebitCardTab();
            btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_US_BANK));
            lv_airwallexMessage.setVisibility(View.GONE);
        }
        btn_add_companionCard.setOnClickListener(this);
        wallet_listing_txt.setOnClickListener(this);
        tv_anyDebitCardTab.setOnClickListener(this);
        tv_ZelleTab.setOnClickListener(this);

        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true"))
            wallet_listing_txt.setVisibility(View.GONE);

        credit_card_txt.setOnClickListener(this);
        debit_card_txt.setOnClickListener(this);
        /*
         * Function of this fragment depends on the value of section
         * */

        try {
            // The rest of setup depends on Section: "OTHER" shows a single card list picked by
            // subSection, "BANK" shows only the bank-adding controls, any other value opens the
            // card tab it names, and no arguments at all lets preference flags choose the visible
            // tabs. Any exception in here, such as a null Section or a null subSection with
            // "OTHER", is printed and skipped, and setup carries on after the catch.
            Bundle bundle = this.getArguments();

            if (bundle != null) {
                section = bundle.getString("Section");
                subSection = bundle.getString("subSection");
                // OTHER hides the tab row, the bank panel and the add button, and shows
                // btn_creditcard only when hideCreditCardLoadCustomer is exactly "false".
                if (section.equalsIgnoreCase("OTHER")) {
                    linked_tab.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    btn_add_companionCard.setVisibility(View.GONE);
                    if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false"))
                        btn_creditcard.setVisibility(View.VISIBLE);
                    else btn_creditcard.setVisibility(View.GONE);
                    whichAcc = true;
                    if (subSection.equalsIgnoreCase("debitCard")) {
                        page_title.setText(getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        disableCardTab();
                        enableDebitCardTab();
                        disableBankAccountTab();
                        cardType = 1;
                    } else if (subSection.equalsIgnoreCase("creditCard")) {
                        page_title.setText(getString(R.string.IDS_ADD_EDIT_BANK_CREDIT_CARD));
                        enableCardTab();
                        disableDebitCardTab();
                        disableBankAccountTab();
                        cardType = 2;
                    }
                    // Requests the card list now that whichAcc and cardType are set for this
                    // section.
                    getServiceData();
                } else if (section.equalsIgnoreCase("BANK")) {
                    page_title.setText(Utils.capSentence(activity.getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT), true));
                    linked_tab.setVisibility(View.GONE);
                    // Both methods allowed: hideManualACHLink "false" shows the instant and manual
                    // panels, "true" only the instant panel, and any other value leaves the panels
                    // as the layout defined them.
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                        if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) {
                            bank_info.setVisibility(View.VISIBLE);
                            lv_instant.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                            lv_manual.setVisibility(View.VISIBLE);
                            if(getPreferenceItem(activity, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true")) {
                                btn_instantlyverify.setVisibility(View.GONE);
                                btn_mannualverify.setVisibility(View.GONE);
                                }else{
                                btn_instantlyverify.setVisibility(View.VISIBLE);
                                btn_mannualverify.setVisibility(View.VISIBLE);
                                    }

                        } else if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")) {
                            bank_info.setVisibility(View.VISIBLE);
                            lv_instant.setVisibility(View.VISIBLE);
                            btn_instantlyverify.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                            if(getPreferenceItem(activity, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))
                                btn_instantlyverify.setVisibility(View.GONE);
                            else btn_instantlyverify.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                        }
                    }else if(Info.addBankAccountLoad) {
                        Info.addBankAccountType = "BANK_ACCOUNT";
                        bank_info.setVisibility(View.VISIBLE);
                        lv_instant.setVisibility(View.VISIBLE);
                        if (getPreferenceItem(activity, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))
                            btn_instantlyverify.setVisibility(View.GONE);
                        else btn_instantlyverify.setVisibility(View.VISIBLE);
                        lv_manual.setVisibility(View.GONE);
                        tvBankInternational.setVisibility(View.VISIBLE);
                    }else {
                        bank_info.setVisibility(View.VISIBLE);
                        lv_instant.setVisibility(View.GONE);
                        lv_manual.setVisibility(View.VISIBLE);
                        if (getPreferenceItem(activity, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))
                            btn_mannualverify.setVisibility(View.GONE);
                        else btn_mannualverify.setVisibility(View.VISIBLE);
                    }

                        // In BANK mode the list-level add buttons stay hidden; the panel buttons
                        // above are the way to add an account.
                        btn_add_companionCard.setVisibility(View.GONE);
                        btn_creditcard.setVisibility(View.GONE);

                        enableBankAccountTab();
                        disableDebitCardTab();
                        disableCardTab();
                    } else {
                        whichAcc = true;
                        linked_tab.setVisibility(View.VISIBLE);
                        if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                            bank_info.setVisibility(View.VISIBLE);
                        }else if(Info.addBankAccountLoad){
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            bank_info.setVisibility(View.VISIBLE);
                            lv_instant.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                            lv_manual.setVisibility(View.GONE);
                        } else{
                            bank_info.setVisibility(View.VISIBLE);
                            lv_instant.setVisibility(View.GONE);
                            lv_manual.setVisibility(View.VISIBLE);
                        }


                        btn_add_companionCard.setVisibility(View.GONE);
                        btn_creditcard.setVisibility(View.GONE);

                        disableBankAccountTab();
                        if (section.equalsIgnoreCase("debitCard")) {
                            cardType = 1;
                            enableDebitCardTab();
                            disableCardTab();
                        } else {
                            cardType = 2;
                            disableDebitCardTab();
                            enableCardTab();
                        }
                    }
                } else { // No arguments passed

                    if (getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                        if (getPreferenceItem(activity, "allowCreditCardLoad", "").equalsIgnoreCase("true")) {

                            if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {

                                if ((getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true") || (getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")) || getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) && (getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))) {
                                    wallet_listing_txt.setVisibility(View.VISIBLE);
                                } else {
                                    wallet_listing_txt.setVisibility(View.GONE);
                                    // callOnClick runs the debit card case of onClick at once,
                                    // setting cardType 1 and whichAcc true and sending a card list
                                    // request before the rest of onCreateView continues.
                                    debit_card_txt.callOnClick();
                                }
                                credit_card_txt.setVisibility(View.GONE);
                                if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("false"))
                                    debit_card_txt.setVisibility(View.VISIBLE);
                                else if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("true"))
                                    debit_card_txt.setVisibility(View.GONE);
                            }else{
                                if ((getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true") || (getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")) || getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) && (getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))) {
                                    wallet_listing_txt.setVisibility(View.VISIBLE);
                                } else {
                                    wallet_listing_txt.setVisibility(View.GONE);
                                    debit_card_txt.callOnClick();
                                }
                                // hideCreditCardLoadCustomer decides both card tabs together; a
                                // value other than "true" or "false" leaves them as they were.
                                if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("false")) {
                                    debit_card_txt.setVisibility(View.VISIBLE);
                                    credit_card_txt.setVisibility(View.VISIBLE);
                                    }else if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("true")) {
                                     debit_card_txt.setVisibility(View.GONE);
                                     credit_card_txt.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            if ((getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true") || (getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")) || getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) && (getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))) {
                                wallet_listing_txt.setVisibility(View.VISIBLE);
                            } else {
                                wallet_listing_txt.setVisibility(View.GONE);
                                debit_card_txt.setVisibility(View.GONE);
                                credit_card_txt.setVisibility(View.GONE);
                            }
                            // Whatever the test above decided, this path ends with all three
                            // account tabs hidden.
                            wallet_listing_txt.setVisibility(View.GONE);
                            debit_card_txt.setVisibility(View.GONE);
                            credit_card_txt.setVisibility(View.GONE);
                        }
                    } else {
                        // AllowCCLoad not "true": both card tabs are hidden and only the bank tab
                        // test applies.
                        if ((getPreferenceItem(activity, "allowCheckbookLoad", "").equalsIgnoreCase("true") || (getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")) || getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) && (getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false") && getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("false"))) {
                            wallet_listing_txt.setVisibility(View.VISIBLE);
                        } else {
                            wallet_listing_txt.setVisibility(View.GONE);
                        }

                        debit_card_txt.setVisibility(View.GONE);
                        credit_card_txt.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e)

            {
                e.printStackTrace();
            }

        // Sets btn_creditcard for the chosen card type: debit cards need identity verification to
        // show it. For an international credit card customer it is hidden while the add button is
        // visible; otherwise it shows when add_Credit is visible, or in OTHER when
        // Info.allcreditCardAvailable is not "1", and is hidden in other sections.
        if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {
            if (cardType==1) {
                btn_creditcard.setText(activity.getString(R.string.IDS_ADD_NEW_DEBITCARD_VISA));
                if (!Info.identityVerified)
                    btn_creditcard.setVisibility(View.GONE);
            }
            if(cardType==2)
                btn_creditcard.setText(activity.getString(R.string.IDS_ADD_NEW_CREDIT_NEW_CARD));
        }else if (cardType==1) {
            btn_creditcard.setText(activity.getString(R.string.IDS_ADD_NEW_DEBITCARD_VISA));
            if (!Info.identityVerified)
                btn_creditcard.setVisibility(View.GONE);
        }
            else if(cardType==2){
                if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                    if (btn_add_companionCard.getVisibility()==View.VISIBLE)
                        btn_creditcard.setVisibility(View.GONE);
                    else {
                        if (add_Credit.getVisibility() == View.GONE) {
                            if (section.equalsIgnoreCase("OTHER")) {
                                if (!Info.allcreditCardAvailable.equalsIgnoreCase("1"))
                                    btn_creditcard.setVisibility(View.VISIBLE);
                            } else btn_creditcard.setVisibility(View.GONE);

                        } else btn_creditcard.setVisibility(View.VISIBLE);
                    }
                } else if (!Info.identityVerified) {
                    btn_creditcard.setVisibility(View.GONE);
                    btn_add_verify_identity.setVisibility(View.VISIBLE);
                    buttonUIManage();
                }
                btn_creditcard.setText(activity.getString(R.string.IDS_ADD_NEW_CREDIT_NEW_CARD));

            }
        // Sends the list request for the tab chosen above, ACH when whichAcc is false and cards
        // otherwise.
        getServiceData();
	// Chooses the first recipient tab: push-to-card enabled opens the any-debit-card tab,
	// otherwise Zelle enabled opens the Zelle tab. The flags are written after the click, leaving
	// zelleTabValue "0" and anydenitCardTabValue "1" for the debit card tab and the reverse for
	// Zelle.
	if(getPreferenceItem(activity, "enablePushToCard", "").equalsIgnoreCase("true")) {
            tv_anyDebitCardTab.callOnClick();
            zelleTabValue = "0";
            anydenitCardTabValue = "1";
	    }
	 else if(getPreferenceItem(activity, "enableZelle", "").equalsIgnoreCase("true") && getPreferenceItem(activity, "enablePushToCard", "").equalsIgnoreCase("true")) {
            tv_anyDebitCardTab.callOnClick();
            zelleTabValue = "0";
            anydenitCardTabValue = "1";
        } else
            if(getPreferenceItem(activity, "enableZelle", "").equalsIgnoreCase("true")) {
            tv_ZelleTab.callOnClick();
            zelleTabValue = "1";
            anydenitCardTabValue = "0";
        }
        return view;
    }

    @NonNull
    private StringBuilder setCaptitalize() {
        String input = activity.getResources().getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS);
        String[] stringArray = input.split(" ");
        StringBuilder stringBuilder = new StringBuilder();
        for (String w : stringArray) {
            String[] split = w.split("/");
            StringBuilder sb = new StringBuilder();
            if (split.length > 1) {
                for (String s1 : split) {
                    String str = s1.substring(0, 1).toUpperCase() + s1.substring(1).toLowerCase();
                    sb.append(str + "/");
                }
                String str = sb.toString();
                str = str.substring(0, str.length() - 1);
                w = str;
            } else {
                switch (w){
                    case "US" :
                    case "PIN" :
                    case "ID" :
                        break;
                    default: {
                        String str = w.substring(0, 1).toUpperCase() + w.substring(1).toLowerCase();
                        w = str;
                    }
                }

            }

            stringBuilder.append(w + " ");
        }
        return stringBuilder;
    }

    /**
     * The six tab style helpers come in pairs: enabling a tab gives it the blue_strip text color
     * on the bg_trade_button background, disabling gives textColor on a transparent background.
     * Callers enable one of the three account tabs and disable the other two.
     */
    private void disableCardTab() {
        credit_card_txt.setTextColor(setColor(activity, R.color.textColor));
        credit_card_txt.setBackgroundColor(setColor(activity, R.color.transparent));
    }

    private void enableCardTab() {
        credit_card_txt.setTextColor(setColor(activity, R.color.blue_strip));
        credit_card_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void disableDebitCardTab() {
        debit_card_txt.setTextColor(setColor(activity, R.color.textColor));
        debit_card_txt.setBackgroundColor(setColor(activity, R.color.transparent));
    }

    private void enableDebitCardTab() {
        debit_card_txt.setTextColor(setColor(activity, R.color.blue_strip));
        debit_card_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void enableBankAccountTab() {
        wallet_listing_txt.setTextColor(setColor(activity, R.color.blue_strip));
        wallet_listing_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void disableBankAccountTab() {
        wallet_listing_txt.setTextColor(setColor(activity, R.color.textColor));
        wallet_listing_txt.setBackgroundColor(setColor(activity, R.color.transparent));
    }

    /**
     * Lists accounts only when a connection exists; otherwise the shared connection alert shows
     * and the current list is left as it is.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            ListOfAccount();
        } else {
            Connection.showAlert(activity);
        }
    }

    /**
     * Handles the add button, the verify-identity button, the three account tabs and the two
     * recipient tabs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_companionCard:
                // Bank tab: the adding path depends on allowInstantManualVerificationACH and
                // Info.addBankAccountLoad; card tabs go to permission(), which opens the card form
                // for the current cardType.
                if (!whichAcc) {
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")&& Info.addBankAccountLoad) {
                        // Manual linking hidden: the Plaid bank accounts screen opens straight
                        // away, without the choice dialog.
                        if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")) {
                            Fragment fragment = new PlaidBankAccountsFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        }else {
                            TextView tv_cancel;
                                // Otherwise a non-cancelable dialog lets the user pick instant
                                // (Plaid) or manual verification; each choice cancels the dialog
                                // before it acts, and only its cancel text closes it without
                                // acting.
                                Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
                                // The feature has to be requested before
                                // setContentView, which fixes the window's features.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.instance_mannual_dialog);
                                TextView tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                                View vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);
                                tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                TextView tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                                // hideManualACHLink "false" shows both choices; in other cases the
                                // manual choice and its divider may be hidden.
                                if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) {
                                    tv_manualVerification.setVisibility(View.VISIBLE);
                                    tv_instanceVerification.setVisibility(View.VISIBLE);
                                } else if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")) {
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
                                        Info.addBankAccountType = "BANK_ACCOUNT";
                                        if (Connection.CheckInternet(activity)) {
                                            onClickPerform();
                                        } else {
                                            Connection.showAlert(activity);
                                        }
                                    }
                                });
                                tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.cancel();
                                        Fragment fragment = new AddCheckingAccountFragment();
                                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                });

                                dialog.show();

                            }
                    } else {
                        if (Info.addBankAccountLoad){
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            PlaidBankAccountsFragment dFragment = new PlaidBankAccountsFragment();
                            Constants.menuActon(dFragment, activity);
                        }else {
                            AddCheckingAccountFragment dFragment = new AddCheckingAccountFragment();
                            Constants.menuActon(dFragment, activity);
                        }
                    }
                } else {
                    permission();
                }
                break;
            case R.id.btn_add_verify_identity:
                openVerifyIdentity();
                break;
            // Credit card tab: debtCardZelleGone "1" and the hidden recipient panel keep the Zelle
            // and any-debit-card lists out of view, and stop their requests, while a card tab is
            // active.
            case R.id.credit_card_txt:
                debtCardZelleGone = "1";
                Info.checkZelleTab="1";
                lv_zele_anyDebitCard.setVisibility(View.GONE);
                listItems_zelle.setVisibility(View.GONE);
                Info.checkFragment = "2";
                btn_add_companionCard.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.GONE);
                btn_add_verify_identity.setVisibility(View.GONE);
                whichAcc = true;
                cardType = 2;
                // cardType has just been set to 2, so when HIDE_CREDIT_CARD_LOAD is not "true" the
                // cardType == 2 branch decides the add button, and its last step sets the button's
                // visibility from hideCreditCardLoadCustomer alone.
                if (getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                    if (section.equalsIgnoreCase("OTHER"))
                        btn_add_companionCard.setVisibility(View.GONE);
                    else btn_add_companionCard.setVisibility(View.GONE);
                    if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    } else if (cardType==1){
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }

                    } else if(cardType == 2){
                        if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true"))
                            btn_add_companionCard.setVisibility(View.GONE);
                        else if(!Info.identityVerified){
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                        if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("true"))
                            btn_add_companionCard.setVisibility(View.GONE);
                        else
                            btn_add_companionCard.setVisibility(View.VISIBLE);
                    }
                    } else
                    btn_add_companionCard.setVisibility(View.GONE);
                disableBankAccountTab();
                disableDebitCardTab();
                enableCardTab();
                // Reloads through getServiceData; with whichAcc true this fetches every card and
                // the reply keeps only non-debit cards for cardType 2.
                getServiceData();
                break;
            // Debit card tab: same flow as the credit card tab with cardType 1, so the card reply
            // keeps only cards whose isDebitCard is set.
            case R.id.debit_card_txt:
                debtCardZelleGone="1";
                Info.checkZelleTab="1";
                lv_zele_anyDebitCard.setVisibility(View.GONE);
                listItems_zelle.setVisibility(View.GONE);
                btn_add_companionCard.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.GONE);
                btn_add_verify_identity.setVisibility(View.GONE);
                whichAcc = true;
                cardType = 1;
                if (getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                    if (section.equalsIgnoreCase("OTHER"))
                        btn_add_companionCard.setVisibility(View.GONE);
                    else btn_add_companionCard.setVisibility(View.GONE);
                    if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    } else if (cardType==1){
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }

                    } else if(cardType == 2){
                        btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                        if(!Info.identityVerified){
                            btn_add_companionCard.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    }

                }else
                    btn_add_companionCard.setVisibility(View.GONE);
                disableBankAccountTab();
                enableDebitCardTab();
                disableCardTab();
                getServiceData();
                break;
            // Zelle tab: restyles both recipient tabs and refetches Zelle recipients;
            // zelleTabValue "1" lets the ZELLE_RECEIPENTS handler draw the list.
            case R.id.tv_ZelleTab:
                zelleTabValue = "1";
                tv_ZelleTab.setTextColor(setColor(activity, R.color.blue_strip));
                tv_ZelleTab.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_anyDebitCardTab.setTextColor(setColor(activity, R.color.textColor));
                tv_anyDebitCardTab.setBackgroundColor(setColor(activity, R.color.transparent));
                getZelleReceipents();
                break;
            // Any-debit-card tab: anydenitCardTabValue "1" lets the DEBIT_CARD_RECEIPENTS handler
            // draw its list, and that handler always goes on to request Zelle recipients too.
            case R.id.tv_anyDebitCardTab:
                anydenitCardTabValue = "1";

                tv_anyDebitCardTab.setTextColor(setColor(activity, R.color.blue_strip));
                tv_anyDebitCardTab.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_ZelleTab.setTextColor(setColor(activity, R.color.textColor));
                tv_ZelleTab.setBackgroundColor(setColor(activity, R.color.transparent));

                getDebitCardReceipents();
                break;
            // Bank tab: debtCardZelleGone "2" reopens the recipient requests, so the debit card
            // recipients, and then Zelle, are fetched along with the ACH list, unless section is
            // BANK or OTHER.
            case R.id.wallet_listing_txt:
                debtCardZelleGone="2";
                Info.checkZelleTab="0";
                getDebitCardReceipents();
                btn_add_companionCard.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.GONE);
                btn_add_verify_identity.setVisibility(View.GONE);
                whichAcc = false;
                cardType = 0;
                if (getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_add_companionCard.setText(activity.getString(R.string.IDS_ADD_US_BANK));
                    lv_airwallexMessage.setVisibility(View.GONE);
                } else btn_add_companionCard.setVisibility(View.GONE);
                enableBankAccountTab();
                disableDebitCardTab();
                disableCardTab();
                getServiceData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to AppData each time this fragment returns to the foreground.
        AppData.activityResumed();
    }

    /**
     * Receives actions from the recipient adapters: model carries a recipient id for deletes and
     * an adapter position for the rest, and from names the action. deleteList and
     * deleteListAdapter confirm and then delete from Zelle or any-debit-card; update and sendMoney
     * open Zelle screens; sendMoneyAdapter opens the any-debit-card edit screen; updateAdapter
     * does nothing. A null or empty model is ignored.
     */
    @Override
    public <T> void getItem(T model, final String from) {

        if (model != null && !model.equals("")) {
            if (!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("deleteList")) {
                Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_DELETE_CONFIRM_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        String tag = model.toString();
                        deleteZelleMessage(tag, "zelle");
                    }
                });

            } else if (!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("update")) {
                try {
                    // The position indexes zelleSendMoney as last loaded; a non-numeric value, an
                    // index past the list or a missing field throws, is printed, and no screen
                    // opens.
                    int position = Integer.parseInt(model.toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("nameOnAccount", "" + zelleSendMoney.get(position).get("nameOnAccount").toString());
                    bundle.putString("cardId", "" + zelleSendMoney.get(position).get("id").toString());
                    bundle.putString("cardNumber", "" + zelleSendMoney.get(position).get("cardNumber").toString());
                    Fragment liveRate = new Fragment_EditZelleRecipient();
                    liveRate.setArguments(bundle);
                    Constants.menuActon(liveRate, activity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if(!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("sendMoney")){
                    try {
                        int position = Integer.parseInt(model.toString());
                        Bundle bundle = new Bundle();
                        bundle.putString("nameOnAccount", "" + zelleSendMoney.get(position).get("nameOnAccount").toString());
                        bundle.putString("cardId", "" + zelleSendMoney.get(position).get("id").toString());
                        bundle.putString("cardNumber", "" + zelleSendMoney.get(position).get("cardNumber").toString());
                        Fragment liveRate = new Fragment_Update_Zelle();
                        liveRate.setArguments(bundle);
                        Constants.menuActon(liveRate, activity);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                 else if (model != null && !model.equals("")) {
                    if (!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("deleteListAdapter")) {
                        Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_DELETE_CONFIRM_MESSAGE), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                String tag = model.toString();
                                deleteZelleMessage(tag, "anyDebitCard");
                            }
                        });

                    } else if (!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("updateAdapter")) {


                    }else if(!model.toString().equalsIgnoreCase("") && from.equalsIgnoreCase("sendMoneyAdapter")){
                        try {
                            // Same as the Zelle case but indexing zelleAnyDebitCardSendMoney, so
                            // the position must come from the any-debit-card adapter.
                            int position = Integer.parseInt(model.toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("nameOnAccount", "" + zelleAnyDebitCardSendMoney.get(position).get("nameOnAccount").toString());
                            bundle.putString("cardId", "" + zelleAnyDebitCardSendMoney.get(position).get("id").toString());
                            bundle.putString("cardNumber", "" + zelleAnyDebitCardSendMoney.get(position).get("cardNumber").toString());
                            Fragment liveRate = new Fragment_Edit_Any_US_Debit_Card();
                            liveRate.setArguments(bundle);
                            Constants.menuActon(liveRate, activity);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

            }
        }


    /**
     * Confirms a row action on the UI thread with the IDS_SUSPEND_MESSAGE text: type 0 deletes the
     * account or card in id and type 1 makes it primary. Cancel resets pos to -1 so the same row
     * can be tried again.
     */
    private void showAlert(final int type) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.IDS_OK), (dialog, id) -> {
                        if (type == 0)
                            deleteMessage();
                        else if (type == 1) {
                            defaultAcc();
                        }
                        dialog.cancel();
                    }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), (dialog, id) -> {
                        pos = -1;
                        dialog.cancel();
                    });
            AlertDialog alert = builder.create();
            alert.show();
        });
    }


    /**
     * Picks the endpoint from whichAcc: the card list (tag GET_CREDIT_CARD_ACC) or the ACH account
     * list (tag GET_ACCOUNTS). Both show the loading indicator, which the matching event handler
     * hides.
     */
    public void ListOfAccount() {
        if (whichAcc) ListOfAccount_CreditCards();
        else ListOfAccount_AchAccounts();
    }

    public void ListOfAccount_CreditCards() {
        showLoading(activity);
        String url = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CREDIT_CARD_ACC");
    }

    public void ListOfAccount_AchAccounts() {
        showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    /**
     * Posts a delete for the id that the last tapped row wrote, as a card or an ACH account
     * according to whichAcc at the moment the dialog is confirmed.
     */
    public void deleteMessage() {
        showLoading(activity);
        JSONObject jsonObject;
        String Url;
        if (whichAcc) {
            jsonObject = JsonBuilder.deleteCreditCard(id);
            Url = UrlBuilder.deleteCreditCard();

        } else {
            jsonObject = JsonBuilder.deleteAchAccount(id);
            Url = UrlBuilder.deleteAchAccount();

        }


        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, Url, jsonObject, "DELETE_ACC");

    }

    /**
     * Both recipient kinds build the body with deleteZelleAccount; only the URL and the reply tag
     * differ. A checkTabValue other than "zelle" or "anyDebitCard" sends nothing and leaves the
     * loading indicator showing.
     */
    public void deleteZelleMessage(String UUID, String checkTabValue) {
        showLoading(activity);
        JSONObject jsonObject;
        String Url;
        if (checkTabValue.equalsIgnoreCase("zelle")) {
            jsonObject = JsonBuilder.deleteZelleAccount(UUID);
            Url = UrlBuilder.deleteZelleAccount();

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, Url, jsonObject, "DELETE_ZELLE");
        }else if(checkTabValue.equalsIgnoreCase("anyDebitCard")){
            jsonObject = JsonBuilder.deleteZelleAccount(UUID);
            Url = UrlBuilder.deleteDebitCardAccount();

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, Url, jsonObject, "DELETE_ANY_DEBIT_CARD");
        }
    }

    /**
     * Posts the primary change for id; the SET_DEFAULT_ACC handler reloads the list on success or
     * restores the row state on failure.
     */
    public void defaultAcc() {
        showLoading(activity);
        JSONObject jsonObject;
        String Url;
        if (whichAcc) {
            jsonObject = JsonBuilder.setPrimaryCreditCard(id);
            Url = UrlBuilder.setPrimaryCreditCard();
        } else {
            jsonObject = JsonBuilder.setPrimaryAchAccount(id);
            Url = UrlBuilder.setPrimaryAchAccount();

        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, Url, jsonObject, "SET_DEFAULT_ACC");

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers reply events to this fragment only while registered, so a reply
        // arriving after onStop is not handled here; register and unregister must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches server replies by token, the request tag plus " True" for a delivered response or
     * " False" for a failed call. In the True cases the JSON field success decides between
     * building data and reading errorMessage; a missing success field leaves it false.
     */
    public void onEventMainThread(CustomEvent event) {

        // ACH reply: list is rebuilt from AchAccountList entries with the keys the adapter's bank
        // rows read (nick_name, ach_type, shortName, status, acctInfo, primaryAccount,
        // isPendingtransaction, displayName, logoImage).
        if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {
            dismissLoading(activity); // End of Progress Dialog
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                list = new ArrayList<>();
                ArrayList<AchAccountList> dashboards = AchAccountList.listFromJson(event.getJsonObject());;
                if (dashboards != null && dashboards.size() > 0) {
                    for (AchAccountList dashboard : dashboards) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("nick_name", dashboard.getNickName());
                        item.put("ach_type", dashboard.getAchType());
                        item.put("shortName", dashboard.getShortName());
                        item.put("status", dashboard.getStatus());
                        item.put("acctInfo", dashboard.getAcctInfo());
                        item.put("primaryAccount", dashboard.getPrimaryAccount());
                        item.put("isPendingtransaction", dashboard.getIsPendingtransaction());
                        item.put("displayName", dashboard.getDisplayName());
                        item.put("logoImage", dashboard.getLogoImage());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(item);
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = errorMessage;
                list = new ArrayList<>();
            }

            dismissLoading(activity);

            // Empty ACH list: the list area hides. With a verified identity, BANK mode shows the
            // instant panel and other modes show the underlined add_Bank link; without it the
            // verify-identity button takes the space. Most of these steps run only while the
            // fragment is still added.
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                mListLayout.setVisibility(View.GONE);
                if (this.isAdded()) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    account_list.setVisibility(View.GONE);
                    add_Bank.setVisibility(View.GONE);
                    if(Info.identityVerified) {
                        if (section.equalsIgnoreCase("BANK")) {
                            bank_info.setVisibility(View.VISIBLE);
                            lv_instant.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                            if(Info.getPreferenceItem(activity, "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true"))
                                btn_instantlyverify.setVisibility(View.GONE);
                            else btn_instantlyverify.setVisibility(View.VISIBLE);
                            tvBankInternational.setVisibility(View.VISIBLE);
                            add_Bank.setVisibility(View.GONE);
                            add_Bank.setPaintFlags(add_Bank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            add_Bank.setText(R.string.IDS_ADD_BANK_ACCOUNT);
                        } else {
                            add_Bank.setVisibility(View.VISIBLE);
                            add_Bank.setPaintFlags(add_Bank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            add_Bank.setTextColor(ContextCompat.getColor(activity, R.color.blue_strip));
                            add_Bank.setText(R.string.IDS_ADD_BANK_ACCOUNT);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                            lv_btnDetails.setLayoutParams(params);
                            // The recipient panel shows when zelleSendMoney has not loaded yet
                            // (null) or holds rows; only then are the button area's layout params
                            // set to wrap its height and fill its width.
                            if(zelleSendMoney == null || zelleSendMoney.size() != 0) {
                                  lv_zele_anyDebitCard.setVisibility(View.VISIBLE);
                                  listItems_zelle.setVisibility(View.VISIBLE);
                                  params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                  params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            }
                        }
                    } else {
                        btn_add_verify_identity.setVisibility(View.VISIBLE);
                        buttonUIManage();
                    }

                    // add_Bank checks isAccountApproved, then reuses the add button's onClick so
                    // it follows the same bank adding path.
                    add_Bank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String selectedAccount = getPreferenceItem(getActivity(), "isAccountApproved", "");
                            if (selectedAccount.equalsIgnoreCase("true"))
                                btn_add_companionCard.callOnClick();
                            else
                                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                        }
                    });
                }
                // Detaching the adapter removes rows left from the previous load.
                account_list.setAdapter(null);

            } else {
                // Non-empty list outside BANK: verified customers get the add button (on card tabs
                // unless hideCreditCardLoadCustomer is "true"); unverified ones get the
                // verify-identity button instead.
                if (!section.equalsIgnoreCase("BANK")) {

                    if(Info.identityVerified) {
                        if (cardType == 0) {
                            btn_add_companionCard.setVisibility(View.VISIBLE);
                        } else {
                            if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("true"))
                                btn_add_companionCard.setVisibility(View.GONE);
                                else btn_add_companionCard.setVisibility(View.VISIBLE);
                        }
                    }
                    else{btn_add_verify_identity.setVisibility(View.VISIBLE);
                        buttonUIManage();}
                } else {
                    btn_add_companionCard.setVisibility(View.GONE);
                }
                add_Credit.setVisibility(View.GONE);
                mListLayout.setVisibility(View.VISIBLE);
                linearLayoutManager = new LinearLayoutManager(activity);

                // A new adapter wraps the freshly built list on every reply rather than updating
                // the old one.
                adapter = new ManageAccountAdapter(activity, list,verifyMicro);
                account_list.setLayoutManager(linearLayoutManager);
                account_list.setAdapter(adapter);
            }

            // Info.response serves as a scratch message across handlers; this handler clears it
            // once it is done.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {
            // Card list reply: the recipient panel stays hidden while a card tab is active.
            if(debtCardZelleGone.equalsIgnoreCase("1")) {
                lv_zele_anyDebitCard.setVisibility(View.GONE);
                listItems_zelle.setVisibility(View.GONE);
            }
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                list = new ArrayList<>();
                ArrayList<CreditCardsList> dashboards = CreditCardsList.listFromJson(event.getJsonObject());
                if (dashboards != null && dashboards.size() > 0) {
                    for (CreditCardsList dashboard : dashboards) {
                        Map<String, Object> item = new HashMap<>();
                        String nickName = dashboard.getNickName();
                        // Nicknames arrive with "<==>" and ">==<" in place of "#" and ":"; for
                        // example "Visa<==>2" becomes "Visa#2". replaceAll takes regular
                        // expressions, and these patterns contain no special characters.
                        nickName = nickName.replaceAll("<==>", "#")
                                .replaceAll(">==<", ":");
                        item.put("cardId", dashboard.getCardId());
                        item.put("nickName", nickName);
                        item.put("cardNumber", dashboard.getCardNumber());
                        item.put("cardType", dashboard.getCardType());
                        item.put("cardExpires", dashboard.getCardExpires());
                        item.put("expired", dashboard.getExpired());
                        item.put("primaryCard", dashboard.getPrimaryCard());
                        item.put("isVerified", dashboard.isVerified());
                        item.put("requiredAuth", dashboard.getRequiredAuth());
                        item.put("requiredVerify", dashboard.getRequiredVerify());
                        account_list.setVisibility(View.VISIBLE);
                        // Set to "0" as soon as any card is returned, before filtering;
                        // onCreateView reads Info.allcreditCardAvailable when deciding
                        // btn_creditcard in OTHER mode.
                        Info.allcreditCardAvailable="0";
                        //keep only cards matching the selected card type
                        if (cardType==0)
                            list.add(item);
                        else if (cardType==1){
                            // Example: with two debit cards and one credit card returned, cardType
                            // 1 keeps the two debit rows, cardType 2 the single credit row and
                            // cardType 0 all three. The card verification notice appears once any
                            // filtered card is kept.
                            if (dashboard.isDebitCard){
                                list.add(item);
                                lv_airwallexMessage.setVisibility(View.VISIBLE);
                            }
                        } else if (cardType==2) {
                            if (!dashboard.isDebitCard){
                                list.add(item);
                                lv_airwallexMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // After a successful micro transaction request Info.requiredMicro is "1"; the
                    // adapter still held here, the one from the previous reply, is refreshed once
                    // and the flag cleared.
                    if (Info.requiredMicro.equalsIgnoreCase("1")) {
                        adapter.notifyDataSetChanged();
                        Info.requiredMicro = "0";
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }

            } else {
                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }

            dismissLoading(activity);

            // No matching cards: the list hides and add_Credit becomes an underlined link filling
            // the button area, labelled for the card type. For cardType 1, and for cardType 2 when
            // not international, an unverified customer gets the verify-identity button instead;
            // international credit card customers keep the link.
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                btn_add_companionCard.setVisibility(View.GONE);

                btn_creditcard.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                mListLayout.setVisibility(View.GONE);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                add_Credit.setTextColor(ContextCompat.getColor(activity, R.color.blue_strip));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lv_btnDetails.setLayoutParams(params);
                if(Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")){
                    if(cardType==1) {
                        add_Credit.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    } else if(cardType==2){
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                        if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                            add_Credit.setVisibility(View.VISIBLE);
                            params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            lv_btnDetails.setLayoutParams(params);
                        } else if(!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    }
                } else {
                    if (cardType == 0)
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
                    else if (cardType == 1) {
                        add_Credit.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    } else if (cardType == 2) {
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                        if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                            add_Credit.setVisibility(View.VISIBLE);
                            params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            lv_btnDetails.setLayoutParams(params);
                        } else if(!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    }
                }
                // The link reuses the add button's handler, which with whichAcc true ends in
                // permission() and the card form.
                add_Credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btn_add_companionCard.callOnClick();
                    }
                });
                account_list.setAdapter(null);

            } else {
                // Outside OTHER: verified customers get the add button unless
                // hideCreditCardLoadCustomer is "true"; unverified ones get it only on the credit
                // card tab when international and hideCreditCardLoadCustomer is "false".
                if(!section.equalsIgnoreCase("OTHER")) {

                    if(Info.identityVerified) {
                        if(getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer","").equalsIgnoreCase("true"))
                            btn_add_companionCard.setVisibility(View.GONE);
                        else btn_add_companionCard.setVisibility(View.VISIBLE);
                    }else {
                        if (cardType == 2)
                        if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true")
                                && getPreferenceItem(getActivity(), "hideCreditCardLoadCustomer", "").equalsIgnoreCase("false"))
                        btn_add_companionCard.setVisibility(View.VISIBLE);
                    }
                }
                add_Credit.setVisibility(View.GONE);
                mListLayout.setVisibility(View.VISIBLE);
                linearLayoutManager = new LinearLayoutManager(activity);
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setLayoutManager(linearLayoutManager);
                account_list.setAdapter(adapter);

            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("SET_DEFAULT_ACC True")) {
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                Info.response = "S";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = errorMessage;
            }

            dismissLoading(activity);
            if (Info.response.equalsIgnoreCase("S")) {
                ListOfAccount();
            } else{
                adapter.notifyDataSetChanged();
                pos = -1;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                for (int i = 0; i < list.size(); i++) {
                    if (i == adapterPosition){
                        if (prev_view != null) {
                            View btn_verifyMicro = prev_view.findViewById(R.id.btn_verifyMicro);
                            btn_verifyMicro.setVisibility(View.GONE);
                            CheckBox set_default = prev_view.findViewById(R.id.set_default_check);
                            set_default.setChecked(false);
                        }
                        if (currentView != null) {
                            View btn_verifyMicro = currentView.findViewById(R.id.btn_verifyMicro);
                            btn_verifyMicro.setVisibility(View.VISIBLE);
                            prev_view = currentView;
                        }

                    }
                }
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("SET_DEFAULT_ACC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_ACC True")) {
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                Info.response = "S";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = errorMessage;
            }
            dismissLoading(activity);
            if (Info.response.equalsIgnoreCase("S")) {
                ListOfAccount();
            } else

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("DELETE_ACC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                list = new ArrayList<>();
                ArrayList<CreditCardsList> dashboards = CreditCardsList.listFromJson(event.getJsonObject());
                if (dashboards != null && dashboards.size() > 0) {
                    for (CreditCardsList dashboard : dashboards) {
                        Map<String, Object> item = new HashMap<>();
                        String nickName = dashboard.getNickName();
                        nickName = nickName.replaceAll("<==>", "#")
                                .replaceAll(">==<", ":");
                        item.put("cardId", dashboard.getCardId());
                        item.put("nickName", nickName);
                        item.put("cardNumber", dashboard.getCardNumber());
                        item.put("cardType", dashboard.getCardType());
                        item.put("cardExpires", dashboard.getCardExpires());
                        item.put("expired", dashboard.getExpired());
                        item.put("primaryCard", dashboard.getPrimaryCard());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(item);
                        Info.creditCardAvailable = "0";
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }

            dismissLoading(activity);

            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lv_btnDetails.setLayoutParams(params);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                if(getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")){
                    add_Credit.setText(activity.getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                    if (!Info.identityVerified) {
                        add_Credit.setVisibility(View.GONE);
                        btn_add_verify_identity.setVisibility(View.VISIBLE);
                        buttonUIManage();
                    }
                } else {
                    if (cardType == 0){
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
                    }
                    else if (cardType == 1){
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                        if (!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    }else if (cardType == 2) {
                        add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                        if (getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                            add_Credit.setVisibility(View.VISIBLE);
                            params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
                            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            lv_btnDetails.setLayoutParams(params);
                        } else if(!Info.identityVerified) {
                            add_Credit.setVisibility(View.GONE);
                            btn_add_verify_identity.setVisibility(View.VISIBLE);
                            buttonUIManage();
                        }
                    }
                }
                add_Credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btn_add_companionCard.callOnClick();
                    }
                });
                account_list.setAdapter(null);

            } else {
                linearLayoutManager = new LinearLayoutManager(activity);
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setLayoutManager(linearLayoutManager);
                account_list.setAdapter(adapter);

            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_LINK_TOKEN True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                LinkToken linkToken = LinkToken.fromJson(event.getJsonObject());
                onLinkTokenSuccess(linkToken.getLinkToken());
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                showErrorMsg(errorMessage);
            }


        } else if (event.getToken().equalsIgnoreCase("GET_LINK_TOKEN False")) {
            showErrorMsg(event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS True")) {

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                AuthBankAccountPlaid model = AuthBankAccountPlaid.fromJson(event.getJsonObject());
                if(customerPersonalInfo.getMiddleName()!=null && !customerPersonalInfo.getMiddleName().equalsIgnoreCase("")){
                    model.setNameInAccount(customerPersonalInfo.getFirstName()+" "+customerPersonalInfo.getMiddleName()+" "+customerPersonalInfo.getLastName());
                }else {
                    model.setNameInAccount(customerPersonalInfo.getFirstName()+" "+customerPersonalInfo.getLastName());
                }
                Fragment fragment = new AuthBankAccountPlaidFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("authBankAccountPlaid", model);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                    showErrorMsg(errorMessage);
                } catch (JSONException ignored) {

                }
                Info.response = errorMessage;

            }
            Info.response = null;
            dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS False")) {
            showErrorMsg(event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                    Utils.showMessage(getActivity(),errorMessage);
                } catch (JSONException ignored) {

                }
            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(getActivity(),event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("ADD_MICRO_CREDIT_CARD_TRANSACTIONS True")){
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                Info.requiredMicro = "1";
                ListOfAccount_CreditCards();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(activity, "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });

            }
        }else if(event.getToken().equalsIgnoreCase("ADD_MICRO_CREDIT_CARD_TRANSACTIONS False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(),event.getErrorMessage());
        } else if(event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS True")){
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) { }
            if (status) {
                zelleSendMoney = new ArrayList<>();
                ArrayList<ZeleRecepientList> dashboards = ZeleRecepientList.listFromJson(event.getJsonObject());
                onlyZelleTab = "1";
                if (dashboards != null && dashboards.size() > 0) {
                    if(Info.zelleUpdate.equalsIgnoreCase("1")) {
                        Info.zelleUpdate = "0";
                        tv_ZelleTab.callOnClick();
                    }
                    if(onlyAnydebitcardUS.equalsIgnoreCase("2") && onlyZelleTab.equalsIgnoreCase("1") && Info.checkZelleTab.equalsIgnoreCase("0")){
                        Info.checkZelleTab="1";
                        tv_ZelleTab.callOnClick();
                    }
                    tv_ZelleTab.setVisibility(View.VISIBLE);
                    cd_cardZelle.setVisibility(View.VISIBLE);
                    for (ZeleRecepientList dashboard : dashboards) {
                        Map<String, Object> item = new HashMap<>();
                        String cardId = dashboard.getCardId();
                        String cardNumber = dashboard.getCardNumber();
                        String nameOnAccount = dashboard.getNameOnAccount();

                        item.put("id", cardId);
                        item.put("cardNumber", cardNumber);
                        item.put("nameOnAccount", nameOnAccount);

                        zelleSendMoney.add(item);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {

                tv_ZelleTab.setVisibility(View.GONE);
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) { }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                zelleSendMoney = new ArrayList<>();
            }
            // Drawing rule: an empty Zelle list after a failed debit card request clears the
            // recipient list; otherwise the list is drawn only while zelleTabValue is "1", which
            // also drops the debit card tab flag to "0".
            if (zelleSendMoney.size() == 0 && onlyAnydebitcardUS.equalsIgnoreCase("2")) {
                listItems_zelle.setAdapter(null);
                cd_cardZelle.setBackgroundColor(Color.parseColor("#ffffff"));
                if (zelleAdapter != null)
                    zelleAdapter.notifyDataSetChanged();
            }else if(zelleTabValue.equalsIgnoreCase("1")) {
                tv_ZelleTab.setVisibility(View.VISIBLE);
                listItems_zelle.setVisibility(View.VISIBLE);
                lv_zele_anyDebitCard.setVisibility(View.VISIBLE);
                linearLayoutManager2 = new LinearLayoutManager(activity);
                zelleAdapter = new ZelleAdapter(activity, zelleSendMoney,ManageAccountFragment.this);
                listItems_zelle.setLayoutManager(linearLayoutManager2);
                listItems_zelle.setAdapter(zelleAdapter);
                zelleAdapter.notifyDataSetChanged();
                anydenitCardTabValue = "0";
            }
            Info.response = null;

            dismissLoading(activity);
        } else if(event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);
        } else if(event.getToken().equalsIgnoreCase("DELETE_ZELLE True")){
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) { }
            if (status) {

                        String errorMessage = "";
                        try {
                            errorMessage = event.getJsonObject().getString("errorMessage");
                        } catch (JSONException ignored) { }
                        if (!TextUtils.isEmpty(errorMessage)) {
                            Constants.showInfoDialogWithOk(getActivity(), "", errorMessage, 0, new DialogOkClickSuccess() {
                                @Override
                                public void onOkClicked() {
                                    getZelleReceipents();
                                }
                            });
                        } else {
                            Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESSFULL_TITLE), 0, new DialogOkClickSuccess() {
                                @Override
                                public void onOkClicked() {
                                    getZelleReceipents();
                                }
                            });
                        }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) { }
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(getActivity(),"",Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
            }

            dismissLoading(activity);
            Info.response = null;
        }
        else if(event.getToken().equalsIgnoreCase("DELETE_ZELLE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);
        } else if(event.getToken().equalsIgnoreCase("DELETE_ANY_DEBIT_CARD True")){
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) { }
            if (status) {

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) { }
                if (!TextUtils.isEmpty(errorMessage)) {
                    Constants.showInfoDialogWithOk(getActivity(), "", errorMessage, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            getDebitCardReceipents();
                        }
                    });
                } else {
                    Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESSFULL_TITLE), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            getDebitCardReceipents();
                        }
                    });
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) { }
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(getActivity(),"", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
            }

            dismissLoading(activity);
            Info.response = null;
        }
        else if(event.getToken().equalsIgnoreCase("DELETE_ANY_DEBIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);
        }
        else if(event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS True")) {
            dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) { }
            if (status) {
                zelleAnyDebitCardSendMoney = new ArrayList<>();
                ArrayList<SendAnyDebitCardRecipientList> dashboards = SendAnyDebitCardRecipientList.listFromJson(event.getJsonObject());
                if (dashboards != null && dashboards.size() > 0) {
                    tv_anyDebitCardTab.setVisibility(View.VISIBLE);
                    cd_cardZelle.setVisibility(View.VISIBLE);
                    for (SendAnyDebitCardRecipientList dashboard : dashboards) {
                        Map<String, Object> item = new HashMap<>();
                        String cardId = dashboard.getCardId();
                        String cardNumber = dashboard.getCardNumber();
                        String nameOnAccount = dashboard.getNameOnAccount();
                        String isExpired = dashboard.getIsExpired();
                        String expiryMonth = dashboard.getExpiryMonth();
                        String expiryYear = dashboard.getExpiryYear();

                        item.put("id", cardId);
                        item.put("cardNumber", cardNumber);
                        item.put("nameOnAccount", nameOnAccount);
                        item.put("isExpired", isExpired);
                        item.put("expiryMonth", expiryMonth);
                        item.put("expiryYear", expiryYear);

                        zelleAnyDebitCardSendMoney.add(item);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
                getZelleReceipents();
                onlyZelleTab = "2";
                onlyAnydebitcardUS = "1";
            } else {

                tv_anyDebitCardTab.setVisibility(View.GONE);
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) { }
                // The list is reset only when an errorMessage exists; otherwise it keeps its
                // earlier rows, or stays null, and the check below treats null as empty.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    zelleAnyDebitCardSendMoney = new ArrayList<>();
                }
                    onlyZelleTab = "1";
                onlyAnydebitcardUS = "2";
                    getZelleReceipents();
            }
            // The debit card list is drawn only when it has rows and its tab flag is "1"; drawing
            // it sets zelleTabValue to "0".
            if (zelleAnyDebitCardSendMoney == null || zelleAnyDebitCardSendMoney.size() == 0) {
                tv_anyDebitCardTab.setVisibility(View.GONE);
            }
            else if(anydenitCardTabValue.equalsIgnoreCase("1")){
                lv_zele_anyDebitCard.setVisibility(View.VISIBLE);
                tv_anyDebitCardTab.setVisibility(View.VISIBLE);
                listItems_zelle.setVisibility(View.VISIBLE);
                linearLayoutManager2 = new LinearLayoutManager(activity);
                zelle_any_debitCard_adapter = new Zelle_Any_DebitCard_Adapter(activity, zelleAnyDebitCardSendMoney,ManageAccountFragment.this);
                listItems_zelle.setLayoutManager(linearLayoutManager2);
                listItems_zelle.setAdapter(zelle_any_debitCard_adapter);
                zelle_any_debitCard_adapter.notifyDataSetChanged();
                zelleTabValue = "0";
            }
            Info.response = null;

            dismissLoading(activity);
        }
        else if(event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            dismissLoading(activity);
        }
    }





    /**
     * Builds the VerifyMicro callback; the adapter calls it with the row view when a card is
     * picked as primary, and only that view is kept, in currentView.
     */
    private void onClick_new() {
        verifyMicro = new VerifyMicro() {
            @Override
            public void verifyMicroTn(View view, int position) {
                currentView = view;
            }
        };
    }

    /**
     * Callback from ManageAccountAdapter to the fragment, passing a row view and its position.
     */
    public interface VerifyMicro {
        void verifyMicroTn(View button, int position);
    }

    /**
     * Requests only verified cards; the reply is handled under GET_VERIFIED_CREDITCARD.
     */
    public void ListOfVerifiedCreditCards() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_VERIFIED_CREDITCARD");
    }

    /**
     * Replaces the current screen with VerifyIdentity and adds it to the back stack, so Back
     * returns here.
     */
    public void openVerifyIdentity() {
        Fragment dFragment = new VerifyIdentity();
        FragmentManager fragmentList = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fragmentList.beginTransaction();
        ft.replace(R.id.frame_container, dFragment, dFragment.getClass().getSimpleName());
        ft.addToBackStack(dFragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Builds the Plaid link token request: products ["auth"], country ["US"], the app name, the
     * customer id from preferences and a locale from the stored language code, "1" when unset. A
     * non-numeric stored code makes parseInt throw before any request is sent.
     */
    private void onClickPerform() {
        Utils.showLoading(activity);
        JSONArray products = new JSONArray();
        products.put("auth");

        JSONArray countryCodes = new JSONArray();
        countryCodes.put("US");
        String CUSTOMER_ID = getPreferenceItem(activity, "CUSTOMERID", "");
        int language_prefrence = Integer.parseInt(Preference.getPreferenceItem(activity,
                "languagePrefernce", "selectedLanguage", "1"));
        String localeString = Utils.getLanguageLocaleByCode(language_prefrence);
        JSONObject jsonObject = JsonBuilder.linkTokenRequestParams(
                Constants.getApplicationName(activity), localeString,
                products, JsonBuilder.clientUserId(CUSTOMER_ID), countryCodes, "com.brimevik");
        String url = UrlBuilder.getLinkToken();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "GET_LINK_TOKEN");
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires. A LinkSuccess with a connection goes to showSuccess;
     * every other result is treated as a LinkExit.
     */
    private final ActivityResultLauncher<LinkTokenConfiguration> linkAccountToPlaid = registerForActivityResult(
            new OpenPlaidLink(), result -> {
                if (result instanceof LinkSuccess) {
                    Utils.showLoading(activity);
                    if (Connection.CheckInternet(activity)) {
                        showSuccess(((LinkSuccess) result));
                    } else {
                        Connection.showAlert(activity);
                    }
                } else {
                    showFailure((LinkExit) result);
                }
            });

    /**
     * Posts the public token and the balance filters to the Plaid auth endpoint; the reply comes
     * back as GET_PLAID_BANK_ACCOUNT_SUCCESS.
     */
    private void onPlaidBankAccountSuccess(String publicToken, String userName, String balanceGreaterThan, String institutionId,
                                           String userId, int balanceAccountsRequired) {
        JSONObject jsonObject = JsonBuilder.plaidBankAccountAuthRequestParams(
                publicToken, userName, balanceGreaterThan, institutionId, userId, balanceAccountsRequired);
        String url = UrlBuilder.getBankAccountPlaidWithAuth();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "GET_PLAID_BANK_ACCOUNT_SUCCESS");

    }

    /**
     * Requests the customer's names for the Plaid flow; the reply fills customerPersonalInfo.
     */
    private void getPersonalInfo() {
        if (Connection.CheckInternet(activity)) {
            String url = UrlBuilder.getCustomerPersonalInfo();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url,
                    null, "GET_CUSTOMER_PERSONAL_INFO");
        } else {
            Connection.showAlert(activity);
        }
    }


    /**
     * A null or empty token shows a generic error dialog instead of launching Plaid Link.
     */
    private void onLinkTokenSuccess(String linkToken) {
        if(TextUtils.isEmpty(linkToken)) {
            Constants.showInfoDialogWithOk(activity, "", getString(R.string.something_went_wrong),  android.R.drawable.ic_dialog_alert, null);
            return;
        }
        LinkTokenConfiguration linkTokenConfiguration = new LinkTokenConfiguration.Builder()
                .token(linkToken)
                .build();
        linkAccountToPlaid.launch(linkTokenConfiguration);
    }


    private void onLinkTokenError(Throwable error) {
        // Shows the throwable's message as a short toast.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows msg and hides the loading indicator together, so callers need not hide it themselves.
     */
    private void showErrorMsg(String msg) {
        showMessage(getActivity(), msg);
        dismissLoading(getActivity());
    }

    /**
     * Turns the Plaid Link result into AuthBankAccountPlaid: the metadata JSON gives the
     * institution, the public token and the chosen accounts, and customerPersonalInfo gives the
     * names. For first "Ann", middle "B" and last "Lee" the account name is "Ann B Lee"; an empty
     * middle name gives "Ann Lee". Missing personal info or no accounts shows an error instead, a
     * JSON parse error is printed, and the loader is hidden at the end.
     */
    private void showSuccess(LinkSuccess linkSuccess) {
        try {
            PlaidAccountsData plaidAccountsData = PlaidAccountsData.fromJson(new JSONObject(linkSuccess.getMetadata().getMetadataJson()));
            String instituteId = plaidAccountsData.getPlaidAccountInstitute().getInstitutionId();
            if(customerPersonalInfo == null || plaidAccountsData.getAccounts() == null || plaidAccountsData.getAccounts().size() == 0) {
                showErrorMsg(getString(R.string.no_personal_info_fetch));
            } else {

            plaidSelectedAcc = getSelectedAccount(plaidAccountsData.getAccounts(), plaidAccountsData.getPublicToken());
            AuthBankAccountPlaid model = new AuthBankAccountPlaid();
            model.setSelectAccount(plaidSelectedAcc);
            if(customerPersonalInfo.getMiddleName()!=null && !customerPersonalInfo.getMiddleName().equalsIgnoreCase("")){
                model.setNameInAccount(customerPersonalInfo.getFirstName()+" "+customerPersonalInfo.getMiddleName()+" "+customerPersonalInfo.getLastName());
            }else {
                model.setNameInAccount(customerPersonalInfo.getFirstName()+" "+customerPersonalInfo.getLastName());
            }
            model.setFirstName(customerPersonalInfo.getFirstName());
            model.setMiddleName(customerPersonalInfo.getMiddleName());
            model.setLastName(customerPersonalInfo.getLastName());
            model.setInstitutionId(instituteId);
            Fragment fragment = new AuthBankAccountPlaidFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("authBankAccountPlaid", model);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoading(activity);
        }
        dismissLoading(activity);
    }

    /**
     * Maps each Plaid account to a CustomPlaidAccount whose type text is name, "-", mask (for
     * example "Checking" and "1234" give "Checking-1234") and which carries the shared public
     * token; the accounts keep their order.
     */
    private List<CustomPlaidAccount> getSelectedAccount(ArrayList<PlaidAccount> accounts, String publicToken) {
        List<CustomPlaidAccount> list = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            PlaidAccount plaidAccount = accounts.get(i);
            CustomPlaidAccount customPlaidAccount = new CustomPlaidAccount();
            customPlaidAccount.setAccountType(plaidAccount.getAccountName() +"-"+ plaidAccount.getMask());
            customPlaidAccount.setId(plaidAccount.getId());
            customPlaidAccount.setPublicToken(publicToken);
            list.add(customPlaidAccount);
        }
        return list;
    }

    /**
     * Uses the exit error's display message when one exists, else the generic message, so a user
     * who just closes Plaid Link still sees the generic text.
     */
    private void showFailure(LinkExit exit) {
        String msg = activity.getString(R.string.something_went_wrong);
        if(exit.getError() != null)
            msg = exit.getError().getDisplayMessage();
        showMessage(activity, msg);
    }


    /**
     * Decodes a base64 logo string to a Bitmap. Below API level 26 java.util.Base64 is not used,
     * the byte array stays empty and decodeByteArray returns null; invalid base64 or any other
     * failure also returns null, so the caller must accept a missing bitmap.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = new byte[0];
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                encodeByte = Base64.getDecoder().decode(encodedString);
            }
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Stretches lv_btnDetails to fill its parent and centers its children; called wherever the
     * verify-identity button replaces the add controls.
     */
    public void buttonUIManage(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lv_btnDetails.getLayoutParams();
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lv_btnDetails.setGravity(Gravity.CENTER);
        lv_btnDetails.setLayoutParams(params);
    }

    /**
     * Permission reply for request code 1234: on grant it opens the card form like permission(),
     * with Section from cardType but without setting Info.mobileVerifyMicroTransaction; a denial
     * is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1234:
            {
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                        Fragment fragTwo = new AddCreditCardFragment();
                        Bundle args = new Bundle();
                        if (cardType == 1)
                            args.putString("Section", "debitCard");
                        else if(cardType == 2)
                            args.putString("Section","creditCard");
                        fragTwo.setArguments(args);
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragTwo, fragTwo.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragTwo.getClass().getSimpleName());
                        fragmentTransaction.commit();


                } else {
                    // Permission denied
                    Log.d("TAG", "permission denied by user");
                }
                break;
            }

        }
    }
    /**
     * No permission is requested here: it opens AddCreditCardFragment directly, setting Section
     * and Info.mobileVerifyMicroTransaction "1" for cardType 1 or 2, as btn_creditcard does.
     */
    public void permission(){
        Fragment fragTwo = new AddCreditCardFragment();
        Bundle args = new Bundle();
        if (cardType == 1) {
            Info.mobileVerifyMicroTransaction = "1";
            args.putString("Section", "debitCard");
        } else if(cardType == 2) {
            Info.mobileVerifyMicroTransaction = "1";
            args.putString("Section","creditCard");
        }
        fragTwo.setArguments(args);
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragTwo, fragTwo.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragTwo.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Called from a card row's verify icon; asks the server to start micro transactions for
     * cardId, replying as ADD_MICRO_CREDIT_CARD_TRANSACTIONS.
     */
    public void addMicroTransaction(String cardId) {
     Utils.showLoading(activity);
     JSONObject jsonObject = JsonBuilder.addMicroTransaction(cardId);
     String url = UrlBuilder.addMicroTransaction();
    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "ADD_MICRO_CREDIT_CARD_TRANSACTIONS");
    }

    /**
     * Zelle recipients are fetched only outside BANK and OTHER and while no card tab is active
     * (debtCardZelleGone not "1"); otherwise the recipient panel is hidden and no request goes
     * out.
     */
    public void getZelleReceipents() {
        if (!section.equalsIgnoreCase("BANK") && !section.equalsIgnoreCase("OTHER")
                && !debtCardZelleGone.equalsIgnoreCase("1")) {
            Utils.showLoading(activity);
            String url = UrlBuilder.getZelleReceipents();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "ZELLE_RECEIPENTS");
        } else {
            lv_zele_anyDebitCard.setVisibility(View.GONE);
            listItems_zelle.setVisibility(View.GONE);
        }
    }

    /**
     * Same gate as getZelleReceipents, replying as DEBIT_CARD_RECEIPENTS.
     */
    public void getDebitCardReceipents() {
        if (!section.equalsIgnoreCase("BANK") && !section.equalsIgnoreCase("OTHER")
                && !debtCardZelleGone.equalsIgnoreCase("1")) {
            Utils.showLoading(activity);
            String url = UrlBuilder.getDebitCardReceipents();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_RECEIPENTS");
        } else {
            lv_zele_anyDebitCard.setVisibility(View.GONE);
            listItems_zelle.setVisibility(View.GONE);
        }
    }

    /**
     * Empty; calls to it have no effect.
     */
    @Override
    public <T> void getItem1(T Model, T from) {

    }

    /**
     * Renders list rows in two forms: bank rows when whichAcc is false and card rows otherwise. It
     * reads whichAcc, cardType, id, pos and adapterPosition from the fragment at bind or click
     * time, so switching tabs changes how rows already on screen behave until the list is rebuilt.
     */
    private class ManageAccountAdapter extends RecyclerView.Adapter<ManageAccountAdapter.ViewHolder> {
        private List<Map<String, Object>> list;
        private Context mContext;
        VerifyMicro verifyMicro;

        /**
         * Keeps the caller's list object itself; the fragment builds a new adapter whenever it
         * replaces the list.
         */
        public ManageAccountAdapter(Context context, List<Map<String, Object>> list, VerifyMicro verifyMicro) {
            this.mContext = context;
            this.list = list;
            this.verifyMicro = verifyMicro;
        }

        @NonNull
        @Override
        public ManageAccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_manage_account, parent, false);
            return new ManageAccountAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Rows are HashMaps built by the event handlers; the raw cast makes get return Object
            // values, which are turned into text with toString.
            HashMap MyMap = (HashMap) list.get(position);
            /*
             *   Call This when Need to show Bank Accounts
             */
            if (!whichAcc) {
                try {
                    // Accounts with a pending transaction hide the delete icon; a missing flag
                    // leaves the icon as the recycled view had it.
                    if (MyMap.get("isPendingtransaction") != null) {
                        if (MyMap.get("isPendingtransaction").toString().equalsIgnoreCase("True")) {
                            holder.icon_delete.setVisibility(View.GONE);
                        } else {
                            holder.icon_delete.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The primary row shows its name, displayName or else nick_name, followed by a
                    // green " ( Primary )" in the same text size.
                    if (MyMap.get("primaryAccount") != null && MyMap.get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        holder.primaryText.setVisibility(View.GONE);
                        int textSizeRes = getResources().getDimensionPixelSize(R.dimen.text_size);
                        Spannable spannable;
                        if(MyMap.get("displayName")!=null && MyMap.get("displayName").toString().length() > 0)
                            spannable = new SpannableString(MyMap.get("displayName").toString());
                        else
                            spannable = new SpannableString(MyMap.get("nick_name").toString());
                        spannable.setSpan(
                                new ForegroundColorSpan(getActivity().getColor(R.color.text_color)),
                                0,
                                spannable.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new AbsoluteSizeSpan(textSizeRes), 0, spannable.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.nickName.setText(spannable);
                        Spannable span = new SpannableString(" ( Primary )");
                        span.setSpan(
                                new ForegroundColorSpan(getActivity().getColor(R.color.dark_green_strip)),
                                0,
                                span.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(textSizeRes), 0, span.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.nickName.append(span);
                    } else {
                        // Non-primary bank rows use displayName only; a missing displayName
                        // throws, is printed, and leaves the recycled row's text.
                        holder.nickName.setText(MyMap.get("displayName").toString());
                        holder.primaryText.setText("");
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The logo shows only for a non-empty logoImage; when StringToBitMap returns
                    // null the image is cleared while its containers still show.
                    if (MyMap.get("logoImage")!=null && MyMap.get("logoImage").toString().length() > 0) {
                    Bitmap bMap = StringToBitMap(MyMap.get("logoImage").toString());
                    holder.img_logo.setImageBitmap(bMap);
                        holder.lv_logo.setVisibility(View.VISIBLE);
                    holder.img_logo.setVisibility(View.VISIBLE);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                try {

                    // A null shortName, ach_type or status stops this block, so the check image
                    // and edit icon may keep their recycled state.
                    holder.walletNumber.setText(MyMap.get("shortName").toString());
                    String achType = MyMap.get("ach_type").toString();
                    holder.accTypeTxt.setText(achType);
                    holder.statusTxt.setText(MyMap.get("status").toString());


                    if (MyMap.get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.setDefaultCheckImage.setVisibility(View.GONE);
                    }

                    holder.icon_edit.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Card row: the logo is hidden and the edit and verify icons shown.
                holder.img_logo.setVisibility(View.GONE);
                holder.icon_edit.setVisibility(View.VISIBLE);
                holder.icon_verify.setVisibility(View.VISIBLE);

                // authorization required - unsuccessfully verified icon
                // not verified - micro transaction icon in yellow, or unsuccessfully verified icon when verification is required
                // verified - successfully verified icon

                if (MyMap.get("requiredAuth") != null && MyMap.get("requiredAuth").equals("true")){
                    holder.icon_verify.setBackgroundResource(R.drawable.unsuccessfully_verified_card);
                } else if(MyMap.get("isVerified")!=null && MyMap.get("isVerified").equals("false")){
                    if(MyMap.get("requiredVerify") != null && MyMap.get("requiredVerify").equals("true")
                            && Info.getPreferenceItem(getActivity(), "enabledAirwallax", "").equalsIgnoreCase("false"))
                        holder.icon_verify.setBackgroundResource(R.drawable.unsuccessfully_verified_card);
                    else {
                        holder.icon_verify.setBackgroundResource(R.drawable.micro_payment_card);
                        holder.icon_verify.setColorFilter(ContextCompat.getColor(getContext(), R.color.airwallex_yellow));
                    }

                } else if(MyMap.get("isVerified")!=null && MyMap.get("isVerified").equals("true")){
                    holder.icon_verify.setBackgroundResource(R.drawable.successfully_verified_card);
                }

               // Primary cards get the same two-span name as primary bank rows: nickName in
               // text_color followed by a dark green " ( Primary )" at the same text size.
               if (MyMap.get("primaryCard") != null && MyMap.get("primaryCard").toString().equalsIgnoreCase("True")) {
                    holder.primaryText.setVisibility(View.GONE);
                    int textSizeRes = getResources().getDimensionPixelSize(R.dimen.text_size);
                    Spannable spannable = new SpannableString(MyMap.get("nickName").toString());
                    spannable.setSpan(
                            new ForegroundColorSpan(getActivity().getColor(R.color.text_color)),
                            0,
                            spannable.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(textSizeRes), 0, spannable.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.nickName.setText(spannable);
                    Spannable span = new SpannableString(" ( Primary )");
                    span.setSpan(
                            new ForegroundColorSpan(getActivity().getColor(R.color.dark_green_strip)),
                            0,
                            span.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(textSizeRes), 0, span.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.nickName.append(span);
                } else {
                    // A null nickName leaves whatever text the recycled view had.
                    if (MyMap.get("nickName") != null) {
                        holder.nickName.setText(MyMap.get("nickName").toString());
                    }
                    holder.primaryText.setText("");
                }

                // cardNumber, cardType, expired, cardExpires and primaryCard must all be present
                // here, since this branch has no try block around them.
                holder.walletNumber.setText(MyMap.get("cardNumber").toString());
                String cardType = MyMap.get("cardType").toString();
                holder.accTypeTxt.setText(cardType);

                // Expired cards append the IDS_CARD_EXPIRED text in parentheses and turn red;
                // others restore the color captured when the holder was made, which undoes red
                // left by recycling.
                if (MyMap.get("expired").toString().equalsIgnoreCase("True")) {
                    holder.statusTxt.setText(MyMap.get("cardExpires").toString() + " (" + activity.getString(R.string.IDS_CARD_EXPIRED) + ")");
                    holder.statusTxt.setTextColor(ContextCompat.getColor(activity, R.color.red));
                } else {

                    holder.statusTxt.setText(MyMap.get("cardExpires").toString());
                    holder.statusTxt.setTextColor(holder.statusDefaultColors);
                }

                if (MyMap.get("primaryCard").toString().equalsIgnoreCase("True")) {
                    holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                } else {
                    holder.setDefaultCheckImage.setVisibility(View.GONE);
                }
            }


            // The row map rides on walletNumber's tag so the edit handler reads the map of the row
            // as last bound.
            holder.walletNumber.setTag(MyMap);
            // The row's verify button opens VerifyMicroDepositFragment with verifyNo "1", whatever
            // the row holds.
            holder.itemView.findViewById(R.id.btn_verifyMicro).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    Fragment fragTwo = new VerifyMicroDepositFragment();
                    Bundle args = new Bundle();
                    args.putString("verifyNo", "1");
                    fragTwo.setArguments(args);
                    FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragTwo, fragTwo.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragTwo.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            });

            // Edit opens AddCreditCardFragment with the card id, its index in the adapter's list,
            // the whole map and the Section for the current cardType. cardType here is the
            // fragment field, because the String of the same name exists only inside the card
            // branch above.
            holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap MyMap = (HashMap) holder.walletNumber.getTag();
                    Fragment dFragment = new AddCreditCardFragment();
                    String cardIdValue = MyMap.get("cardId").toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + cardIdValue);
                    bundle.putString("pos", "" + list.indexOf(MyMap));
                    bundle.putSerializable("map", MyMap);
                    if(cardType == 1)
                        bundle.putString("Section", "debitCard");
                    else if(cardType == 2)
                        bundle.putString("Section","creditCard");
                    dFragment.setArguments(bundle);
                    FragmentManager fragmentList = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction ft = fragmentList.beginTransaction();
                    ft.replace(R.id.frame_container, dFragment, dFragment.getClass().getSimpleName());
                    ft.addToBackStack(dFragment.getClass().getSimpleName());
                    ft.commit();
                }

            });
            // Stores the card id or the ACH acctInfo into the shared id, then asks for
            // confirmation with showAlert(0).
            holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (whichAcc) {
                        id = MyMap.get("cardId").toString();
                    } else {
                        id = MyMap.get("acctInfo").toString();

                    }

                    showAlert(0);
                }
            });

            // Checks three cases in order: an unverified card needing verification with Airwallex
            // disabled starts micro transactions here; a card needing authorization opens
            // Airwallex_Webview with its cardId and section; any other unverified card opens
            // VerifyMicroDepositFragment for the debit micro transaction. Verified cards without
            // requiredAuth do nothing.
            holder.icon_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(MyMap.get("isVerified")!=null && MyMap.get("isVerified").equals("false")
                            && MyMap.get("requiredVerify") != null && MyMap.get("requiredVerify").equals("true")
                    && Info.getPreferenceItem(getActivity(), "enabledAirwallax", "").equalsIgnoreCase("false")){
                        addMicroTransaction(MyMap.get("cardId").toString());
                    } else if(MyMap.get("requiredAuth")!=null && MyMap.get("requiredAuth").toString().equalsIgnoreCase("true")){
                        Info.isbackPressedAirwallex = "1";
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", MyMap.get("cardId").toString());
                        if(cardType == 1)
                            bundle.putString("section", "debitCard");
                        else if(cardType == 2)
                            bundle.putString("section", "creditCard");

                        Fragment dFragment = new Airwallex_Webview();
                        dFragment.setArguments(bundle);
                        Constants.menuActon(dFragment, activity);
                    }
                    else if(MyMap.get("isVerified")!=null && MyMap.get("isVerified").toString().equalsIgnoreCase("false")){
                        Info.mobileVerifyMicroTransaction = "2";
                        Bundle bundle = new Bundle();
                        bundle.putString("verifyNo", "MICRO_TRANSACTION_DEBIT");
                        Fragment dFragment = new VerifyMicroDepositFragment();
                        dFragment.setArguments(bundle);
                        Constants.menuActon(dFragment, activity);
                    }
                }

            });

            View rowView = holder.itemView;
            // The checkbox records the row for the confirm: card rows also report their view
            // through verifyMicro and store adapterPosition for the failure handler. The dialog
            // opens only when this position differs from pos.
            holder.set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (holder.set_default.isChecked()) {
                        if (whichAcc) {
                            verifyMicro.verifyMicroTn(rowView, position);
                            adapterPosition = position;
                            id = MyMap.get("cardId").toString();
                        } else {
                            id = MyMap.get("acctInfo").toString();
                        }
                        if (position != pos) {
                            pos = position;
                            showAlert(1);
                        }
                    }
                }
            });

            // Tapping the visible check image only hides it; no request is sent.
            holder.setDefaultCheckImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.setDefaultCheckImage.setVisibility(View.GONE);
                }
            });

            // Tapping the check area shows the image and, for a new position, asks through
            // showAlertDialog, whose cancel hides the image again.
            holder.setDefaultCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                    if (whichAcc) {
                        verifyMicro.verifyMicroTn(rowView, position);
                        adapterPosition = position;
                        id = MyMap.get("cardId").toString();
                    } else {
                        id = MyMap.get("acctInfo").toString();
                    }
                    if (position != pos) {
                        pos = position;
                        showAlertDialog(holder.setDefaultCheckImage);
                    }

                }
            });

        }

        /**
         * Same confirm as showAlert(1), but cancel also hides the check image that was just shown,
         * so the row returns to its unselected look.
         */
        private void showAlertDialog(ImageView setDefaultCheckImage) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                defaultAcc();
                                dialog.cancel();
                            }
                        }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setDefaultCheckImage.setVisibility(View.GONE);
                        pos = -1;
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });}

        @Override
        public int getItemCount() {
            // Counts the list this adapter was built with, not the fragment's current list.
            return list.size();
        }

        /**
         * Holds one row's views; the click listeners are attached anew on each bind rather than
         * here.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private MyTextView nickName, walletNumber, statusTxt, accTypeTxt, primaryText;
            private ColorStateList statusDefaultColors;
            private ImageView icon_edit, icon_delete, icon_verify, setDefaultCheckImage;
            CircleImageView img_logo;
            private CheckBox set_default;
            private LinearLayout setDefaultCheckLayout, lv_logo;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                img_logo = itemView.findViewById(R.id.img_logo);
                lv_logo = itemView.findViewById(R.id.lv_logo);
                nickName = itemView.findViewById(R.id.nickname_text);
                primaryText = itemView.findViewById(R.id.primary_text);
                walletNumber = itemView.findViewById(R.id.acc_no_text);
                accTypeTxt = itemView.findViewById(R.id.acc_type_text);
                statusTxt = itemView.findViewById(R.id.status_text);
                // Captured before any bind changes it, so card rows that are not expired can
                // restore the layout's own status color.
                statusDefaultColors = statusTxt.getTextColors();
                icon_delete = itemView.findViewById(R.id.icon_delete);
                icon_verify = itemView.findViewById(R.id.icon_verify);
                icon_edit = itemView.findViewById(R.id.icon_edit);
                // Also stores this row's button in the fragment field btn_verifyMicro, so that
                // field refers to the most recently created holder's button.
                btn_verifyMicro = itemView.findViewById(R.id.btn_verifyMicro);
                set_default = itemView.findViewById(R.id.set_default_check);
                setDefaultCheckImage = itemView.findViewById(R.id.setDefaultCheckImage);
                setDefaultCheckLayout = itemView.findViewById(R.id.setDefaultCheckLayout);
            }
        }
    }

}
