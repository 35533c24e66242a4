/*
 * Shows a wallet screen for loading money from a linked bank account, credit card or debit card,
 * with the method chosen by the "bankCredit" argument ("1" bank, "2" credit card, "3" debit card).
 * onCreateView wires the views, and LoadOneTouchDesc reads the argument, sets the titles, limits
 * and fees, and requests the matching account or card list. Network results arrive as CustomEvent
 * tokens through EventBus into onEventMainThread, which fills bankList or verifiedCreditCard and
 * preselects the primary entry into creditCardId and nickNames. A submission runs
 * executionProcess, then a fee-confirmation request when the currency symbol is not "$", then the
 * loadMoneyCheckPopup confirmation, then loadMoneyWithPaymentMethod; a successful load refreshes
 * the balance and pops this fragment. A "Load_FingerPrint" local broadcast can supply the PIN and
 * start the same submission path.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccount;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DefaultLoadMethodResponse;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.util.signaturepad.views.SignaturePad;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.CreditCardDropDown;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.dashboard.BankAccount;
import com.brimevik.view.adapters.dashboard.LoadCreditCard;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller for the load-money flow. It reacts to its own view clicks, to focus changes on
 * the amount, PIN and CVV fields, and to signature-pad callbacks. Most of its state lives in
 * fields that the asynchronous EventBus handler and the dialogs share, so the order of the calls
 * matters.
 */
public class LoadMoneyFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, SignaturePad.OnSignedListener {

    /**
     * Host activity, captured in onCreateView. Every dialog, preference read, broadcast
     * registration and network call below uses it as the Context, so any method that runs before
     * onCreateView would see null here.
     */
    private Activity activity;
    /**
     * Private preferences file "unified_mwallet". Its "Pin" entry holds the encrypted PIN.
     * onCreateView and the fingerprint receiver read it, and a successful bank load writes it
     * again.
     */
    private SharedPreferences sf;
    /**
     * Transaction-type labels copied from R.array.load_tran_type. Entries are removed by substring
     * match ("Bank Account" or the credit-card string) to narrow the choice to one payment kind.
     * showDropDownDialog displays whatever remains.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    /**
     * Credit-card rows from GET_CREDIT_CARD_ACC_LOAD. Each row is a map keyed by cardId, nickName,
     * cardNumber, cardType, cardExpires, expired and primaryCard. showAccountDialog and
     * showDropDownDialog read it, and each successful response replaces it.
     */
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    /**
     * Cards from GET_VERIFIED_CREDITCARD, filtered to debit cards for "3" and non-debit cards for
     * "2". When none survive the filter, it holds one placeholder row whose cardId is "10001",
     * which the picker turns into an add-card shortcut.
     */
    private List<Map<String, Object>> verifiedCreditCard = new ArrayList<>();
    /**
     * Bank rows from GET_BANK_ACC_LOAD, keyed by nick_name, acctInfo (the EFT id), achType,
     * shortName, primaryAccount, displayName, routingNumber and accountNumber. The "load from"
     * picker shows it when bankCredit is "1".
     */
    private List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
    private View view_mwBack, vw_amount, vw_pin, view_cvv;
    private MyEditText pin, entr_cvv, amount, txt_loadFromNumber, entr_description;
    private MyTextView txt_loadFrom, txt_transaction_type, txt_acc_dropdown, other_txt, one_touch_txt, charityInfo;
    private MyButton loadMoney;
    /**
     * Selects the list that showAccountDialog opens: TYPE_BANK (0) uses bankList and TYPE_CREDIT
     * (1) uses list. It changes whenever a transaction type is chosen or the type list is
     * narrowed.
     */
    private int acc_type = 0;
    private final int TYPE_BANK = 0, TYPE_CREDIT = 1;
    /**
     * bankCredit stays "" until LoadOneTouchDesc reads the argument, and until then every branch
     * that compares it matches nothing. achLoadFee and ccLoadFee are the display strings shown as
     * the fee in the confirmation popup.
     */
    private String cardId = "", bankCredit = "", achLoadFee = "", ccLoadFee = "";
    /**
     * Amount text returned by the fee-confirmation service. transactionFeeConfirmation resets it
     * to "" before each request, and loadMoneyCheckPopup shows it in place of the locally
     * formatted amount only while it is non-empty.
     */
    private String confimationAmount = "", confimationFee = "";

    private LinearLayout cvv_layout, layout_oneTouch, layout_other, ll_image_check;
    private boolean isCreditCard = false;
    /**
     * Set to true by the one-touch tab and to false by the "other" tab.
     */
    private boolean oneTouchLoad = true;
    /**
     * The "load from" picker built by the txt_loadFromNumber click handler. Both recycler click
     * listeners dismiss it, so it must exist before any row can be tapped.
     */
    AlertDialog myDialog;
    /**
     * Counts OK presses on the "no valid payment method" dialogs. They navigate to
     * ManageAccountFragment only while it is still 0, so later presses only dismiss the dialog and
     * narrow the type list.
     */
    int flag = 0;
    /**
     * Identifier sent as the payment source. It holds the card id for "2" and "3" and the EFT id
     * for "1". The primary entry of the list response sets it first, and a pick in the popup
     * overrides it.
     */
    String creditCardId = "";
    /**
     * Details of the selected account. nickNames is the label the confirmation popup shows. The
     * bank handlers and the bank picker fill the routing, account, type and short-name fields.
     */
    String nickNames = "", routingNumbers = "", accountNumbers = "", achTypes = "", shortNames = "";
    private LinearLayout lv_sms;
    private TextView tv_select, signHereTV;
    RecyclerView rv_layout;
    RelativeLayout rl_refresh;
    /**
     * Confirmation popup. loadMoneyCheckPopup creates it once and reuses it for later submissions,
     * refreshing its texts and listeners on each call.
     */
    Dialog dialog;
    MyTextView pageTitle,tvDelivery,tvLoadLimit,tvCost;
    ImageView img_check,img_pin;
    /**
     * Click callbacks for the card and bank rows in the picker. onCreditCardClick and
     * onBankAccountClick build them at the end of onCreateView, before the user can open the
     * picker.
     */
    LoadCreditCard.RecyclerViewClick listener;
    BankAccount.RecyclerViewClick banklistener;
    /**
     * Round-up donation flag sent with the load request. It starts true, is forced to false unless
     * both donate preferences are "true", and the check image toggles it afterwards.
     */
    private boolean enableDonateRoundup = true;
    /**
     * Whether the PIN is shown in clear text; showHidePin flips it on each eye-icon tap.
     */
    boolean mPin;
    LinearLayout lv_loadMoney;
    SignaturePad signature_view;
    TextView tv_countryCode;
    /**
     * Exchange rate parsed from the "data.usd" field of GET_MERCHANT_CURRENCY. It stays 0.0 until
     * that response arrives, so the popup's USD line multiplies the amount by zero before then.
     */
    double merchantCurrency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        // The receiver is registered here. onResume unregisters it before registering again, so
        // that the two lifecycle calls together leave a single registration.
        IntentFilter filter = new IntentFilter("Load_FingerPrint");
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, filter);

        View view = inflater.inflate(R.layout.fragment_load_money_new, container, false);

        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        // Casts the host to MainActivity, so this fragment works only inside that activity; any
        // other host throws ClassCastException here.
        boolean pinReq = ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, view, 9);
        pageTitle =  view.findViewById(R.id.pageTitle);
        tvDelivery =  view.findViewById(R.id.tvDelivery);
        tvLoadLimit =  view.findViewById(R.id.tvLoadLimit);
        tvCost =  view.findViewById(R.id.tvCost);
        String title1 = activity.getString(R.string.IDS_LOAD_MONEY_FROMLINKED_ACCOUNT_CAPS);
        String title = ChannelColor.characterWiseCapital(activity, title1);
        pageTitle.setText(title);
        MainActivity.getConfigDetails(activity);
        view_mwBack = view.findViewById(R.id.view_mwBack);
        lv_loadMoney =  view.findViewById(R.id.lv_loadMoney);
        signature_view =  view.findViewById(R.id.signature_view);
        signature_view.setOnSignedListener(this);
        signHereTV =  view.findViewById(R.id.sign_here_tv);
        rl_refresh =  view.findViewById(R.id.rl_refresh);
        ChannelColor.dynamicBackgroundResource(rl_refresh,activity);
        ll_image_check =  view.findViewById(R.id.checkImageLayout);
        lv_sms =  view.findViewById(R.id.lv_sms);
        charityInfo =  view.findViewById(R.id.charityInfo);
        img_check =  view.findViewById(R.id.checkImage);
        img_pin =  view.findViewById(R.id.img_pin);
        cvv_layout =  view.findViewById(R.id.cvv_layout);
        layout_other =  view.findViewById(R.id.layout_other);
        layout_oneTouch =  view.findViewById(R.id.layout_oneTouch);
        pin =  view.findViewById(R.id.entr_pin);
        Constants.setRedAsterick(pin,getString(R.string.IDS_Mobile_wallet_pin));
        entr_cvv =  view.findViewById(R.id.entr_cvv);
        entr_description =  view.findViewById(R.id.entr_description);
        amount =  view.findViewById(R.id.et_amount);
        loadMoney =  view.findViewById(R.id.load_funds_btn);
        ChannelColor.dynamicBackgroundResource(loadMoney,activity);
        txt_transaction_type =  view.findViewById(R.id.txt_transaction_type);
        txt_acc_dropdown =  view.findViewById(R.id.txt_acc_dropdown);
        one_touch_txt =  view.findViewById(R.id.one_touch_txt);
        other_txt =  view.findViewById(R.id.other_txt);
        vw_amount =  view.findViewById(R.id.view_amount);
        vw_pin =  view.findViewById(R.id.view_pin);
        view_cvv =  view.findViewById(R.id.view_cvv);
        txt_loadFrom =  view.findViewById(R.id.txt_loadFrom);
        txt_loadFromNumber =  view.findViewById(R.id.txt_loadFromNumber);
        // Each tap builds a new picker dialog from popup_layout_new and stores it in myDialog, so
        // the row listeners dismiss the dialog that is currently open.
        txt_loadFromNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = dialogView.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_LOAD_MONEY_FROM_Text));
                rv_layout =  dialogView.findViewById(R.id.rv_layout);
                // Card modes "2" and "3" list verifiedCreditCard and bank mode "1" lists bankList.
                // With any other bankCredit value the recycler gets no adapter and the dialog
                // opens empty.
                if (bankCredit.equalsIgnoreCase("2") || bankCredit.equalsIgnoreCase("3")) {
                    if (verifiedCreditCard.size()!=0){
                        LoadCreditCard adapter = new LoadCreditCard(getActivity(), verifiedCreditCard,listener);
                        // A span count of 1 with orientation 1 (vertical) and no reversal gives a
                        // single-column list.
                        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),1,1,false);
                        rv_layout.setLayoutManager(mGridLayoutManager);
                        rv_layout.setAdapter(adapter);
                    }else {
                        LoadCreditCard adapter = new LoadCreditCard(getActivity(), verifiedCreditCard,listener);
                        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),1,1,false);
                        rv_layout.setLayoutManager(mGridLayoutManager);
                        rv_layout.setAdapter(adapter);
                    }
                }else if (bankCredit.equalsIgnoreCase("1")){
                    BankAccount adapter = new BankAccount(getActivity(), bankList,banklistener);
                    GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(),1,1,false);
                    rv_layout.setLayoutManager(mGridLayoutManager);
                    rv_layout.setAdapter(adapter);
                }


                // A view that already has a parent cannot be passed to setView, so it is detached
                // first if it has one.
                if (dialogView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) dialogView.getParent();
                    parent.removeView(dialogView);
                }
                dialogBuilder.setView(dialogView);
                myDialog = dialogBuilder.create();
                myDialog.show();
            }
        });

        amount.setOnFocusChangeListener(this);
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        rl_refresh.setOnClickListener(this);
        pin.setOnFocusChangeListener(this);
        entr_cvv.setOnFocusChangeListener(this);
        loadMoney.setTransformationMethod(null);
        loadMoney.setOnClickListener(this);
        one_touch_txt.setOnClickListener(this);
        other_txt.setOnClickListener(this);
        txt_transaction_type.setOnClickListener(this);
        txt_acc_dropdown.setOnClickListener(this);
        img_pin.setOnClickListener(this);

        // The list is cleared right before the check, so the size check only skips when the
        // resource array is empty. The list therefore ends as a fresh copy of the array each time
        // the view is created, and later removals start from the full set.
        transactionTypeList.clear();
        String[] array_load_tran_type = activity.getResources().getStringArray(R.array.load_tran_type);
        int a = array_load_tran_type.length;
        if (!(transactionTypeList.size() == a)) {
            Collections.addAll(transactionTypeList, array_load_tran_type);
        }

        // Configuration and the first account or card request need the network. When the device is
        // offline, an alert is shown instead.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {

            LoadOneTouchDesc();
        }
        AppData.activityResumed();
        // PIN entry mode. When a PIN is required and a stored PIN decrypts to non-empty text, the
        // field becomes non-focusable, and a tap runs onClick for entr_pin, which validates the
        // amount and asks MainActivity for a fingerprint. The tap listener is skipped when the
        // hide preference for the current method is "true". In every other case the field stays a
        // plain editable input with no tap listener.
        if (pinReq) {
            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
                pin.setFocusable(false);
                if (bankCredit.equalsIgnoreCase("1")) {
                  if (!Info.getPreferenceItem(getContext(),"hideBankLoadOffloadCustomer","").equalsIgnoreCase("true")){
                      pin.setOnClickListener(this);
                  }

                }else if (bankCredit.equalsIgnoreCase("2")||bankCredit.equalsIgnoreCase("3")){
                    if (!Info.getPreferenceItem(getContext(),"hideCreditCardLoadCustomer","").equalsIgnoreCase("true")){
                        pin.setOnClickListener(this);
                    }

                }
            } else {
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }
        } else {
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }

        // The round-up option appears only when both "enableDonateModule" and
        // "enableDonateRoundUp" are "true", and then the flag keeps its default true. In every
        // other combination the flag becomes false, so the request sends no round-up.
        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true")) {
            if (Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
                charityInfo.setVisibility(View.VISIBLE);
                lv_sms.setVisibility(View.VISIBLE);
            } else {
                enableDonateRoundup = false;
            }
        } else {
            enableDonateRoundup = false;
        }

        // Tapping the layout shows the check mark and opts in, and tapping the check mark hides it
        // and opts out. The visibility of the check mark mirrors enableDonateRoundup after either
        // tap.
        ll_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;

            }
        });

        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.GONE);
                enableDonateRoundup = false;

            }
        });
        // Builds the picker row callbacks before the view is returned, so they are set before any
        // tap can reach the picker.
        onCreditCardClick();
        onBankAccountClick();

        // Asks for the exchange rate only when a customer currency is stored. The result fills
        // merchantCurrency through the GET_MERCHANT_CURRENCY handler.
        if(Info.getPreferenceItem(activity, "CUST_CURRENCY", "") != null && !Info.getPreferenceItem(activity, "CUST_CURRENCY", "").equalsIgnoreCase("")) {
            merchantCurrencyEx(Info.getPreferenceItem(activity, "CUST_CURRENCY", ""));
        }

        return view;
    }


    /**
     * Shows the transaction-type picker. Only the txt_transaction_type tap calls it, with type 1,
     * and only type 1 applies the chosen item. With any other type, a tap just closes the dialog.
     */
    private void showDropDownDialog(final int type) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_TRANSACTION_TYPE));

        // With no bank accounts loaded, the list is narrowed to the load kind the preferences
        // allow. If ACH alone is "true", the credit-card entry goes, and if CC alone is "true",
        // the "Bank Account" entry goes. When both are "true", nothing changes. For example,
        // AllowACHLoad "true" and AllowCCLoad "" removes the credit-card entry.
        if (bankList == null || bankList.size() == 0) {
            if (!(Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true"))) {
                if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")) {
                    for (String s : transactionTypeList) {
                        // Each loop removes at most one entry and then breaks at once. Leaving
                        // right after the removal keeps the for-each iterator from throwing
                        // ConcurrentModificationException.
                        if (s.contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                            transactionTypeList.remove(s);
                            break;
                        }
                    }
                } else if (Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                    for (String s : transactionTypeList) {
                        if (s.contains("Bank Account")) {
                            transactionTypeList.remove(s);
                            break;
                        }
                    }
                }
            }
            // Only the literal value "false" for both flags blocks the picker. Empty preference
            // values fall through and the picker opens with the full list.
            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("false")) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Message")
                        .setMessage("No payment option available.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }

        }

        final UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);
        credit_card_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a credit-card entry switches to TYPE_CREDIT and clears the previous
                // card id and label, and with no cards loaded it prompts the user to link one. Any
                // other entry switches to TYPE_BANK.
                if (type == 1) {
                    txt_transaction_type.setText(transactionTypeList.get(i));
                    if (transactionTypeList.get(i).contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                        acc_type = TYPE_CREDIT;
                        cardId = "";
                        txt_acc_dropdown.setText("");
                        isCreditCard = true;
                        if (list.size() == 0) {
                            showLinkCreditCardAlert();
                        }
                    } else {
                        acc_type = TYPE_BANK;
                        isCreditCard = false;
                    }

                }
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Asks the user to link a credit card. The alert is posted to the UI thread and cannot be
     * cancelled, so the only way out is OK, which opens AddCreditCardFragment in frame_container.
     * The back-stack entry, named by the class's simple name, lets Back return to this screen.
     */
    private void showLinkCreditCardAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Add the buttons
                builder.setMessage(activity.getString(R.string.IDS_LINK_A_CREDIT_CARD))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Fragment fragment = new AddCreditCardFragment();
                                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                                dialog.cancel();

                            }
                        });

                // Create the AlertDialog
                AlertDialog materialDesignAlertDialog = builder.create();
                materialDesignAlertDialog.show();

            }

        });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (view == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (view == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (view == entr_cvv) {
            if (entr_cvv.hasFocus()) {
                view_cvv.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_cvv.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Load_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Receives the PIN for a submission. The message "withFingerprint" means the stored encrypted
     * PIN is decrypted into the field, and any other message is taken as the PIN text itself.
     * Senders must include a non-null "message" extra, because the comparison is made on that
     * string.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {
                // Both branches wait 200 ms on a Handler bound to the current thread's looper.
                // They then fill the PIN field and run executionProcess, the same path the Load
                // button takes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        executionProcess();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(message);
                        executionProcess();
                    }
                }, 200);

            }

            // The message may carry the entered PIN, so its content is not logged
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onStop() {
        super.onStop();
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

    /**
     * Checks only that the trimmed amount is non-empty, and shows a toast and focuses the field
     * when it is not. It runs before the fingerprint prompt, so no PIN is requested without an
     * amount.
     */
    public boolean validate() {
        boolean valid = true;
        int TotalAmountLength = amount.getText().toString().trim().length();
        if (TotalAmountLength == 0) {
            amount.requestFocus();
            valid = false;
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        }
        return valid;

    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: CVV (required
     * only for credit card "2", not debit "3"), source account, amount, PIN present, PIN exactly 4
     * characters after trimming, then a signature. For example, a PIN of "123" passes the empty
     * check but fails the length check.
     */
    private void executionProcess() {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pin.getWindowToken(), 0);

        if (bankCredit.equalsIgnoreCase("2") &&entr_cvv.getText().toString().trim().length() == 0) {
            entr_cvv.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_CVV), Toast.LENGTH_SHORT).show();
        } else if (txt_loadFromNumber.getText().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_LOAD_TRANSFER_FUND), Toast.LENGTH_SHORT).show();
            txt_loadFromNumber.requestFocus();
        } else if (amount.getText().toString().trim().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (pin.getText().toString().trim().length() == 0) {
            pin.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
        } else if (pin.getText().toString().trim().length() != 4) {
            pin.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
        }else if(signature_view.isEmpty()){
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ADD_DIGITAL_SIGNATURE), Toast.LENGTH_SHORT).show();
            signature_view.requestFocus();
        } else if (Connection.CheckInternet(activity)) {
            if(Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("false") && !Info.identityVerified) {
                    Constants.identityVerifiedview(getActivity());
                } else if (Info.getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true") && !Info.identityVerified && (bankCredit.equalsIgnoreCase("3") || bankCredit.equalsIgnoreCase("1") )) {
                    Constants.identityVerifiedview(getActivity());
                } else {
                    // The button is disabled and dimmed until the popup is cancelled or the load
                    // result arrives. A currency symbol other than "$" (for example "€") first
                    // asks the server to confirm the fee, and that response opens the popup. "$"
                    // opens the popup directly.
                    loadMoney.setEnabled(false);
                    loadMoney.setAlpha(0.5f);
                    if (!Info.configDetails.getCustomerCurrencyShortSymbol().equalsIgnoreCase("$")) {
                        transactionFeeConfirmation();
                    } else {
                        loadMoneyCheckPopup();
                    }
                }
            }else{
                loadMoney.setEnabled(true);
                loadMoney.setAlpha(1.0f);
                LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), activity);
            }
        } else {
            Connection.showAlert(activity);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.entr_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }

                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.load_funds_btn:
                try {
                    // getCurrentFocus returns null when no view has focus. The exception that
                    // follows is caught, so submission still goes ahead.
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                executionProcess();
                break;

            case R.id.one_touch_txt:
                // The one-touch tab shows its layout, swaps the tab colours and clears the chosen
                // transaction type. The "other" tab hides the layout and keeps the type.
                layout_oneTouch.setVisibility(View.VISIBLE);
                one_touch_txt.setTextColor(Constants.setColor(activity, R.color.white));
                one_touch_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                other_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                other_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                txt_transaction_type.setText("");
                oneTouchLoad = true;
                break;

            case R.id.other_txt:
                layout_oneTouch.setVisibility(View.GONE);
                other_txt.setTextColor(Constants.setColor(activity, R.color.white));
                other_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                one_touch_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                one_touch_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                oneTouchLoad = false;
                break;
            case R.id.txt_transaction_type:
                showDropDownDialog(1);
                break;
            case R.id.txt_acc_dropdown:
                showAccountDialog(acc_type);
                break;
            case R.id.rl_refresh:
                // Clears the signature pad and shows the "sign here" hint again, so
                // executionProcess asks for a new signature.
                signature_view.clear();
                signHereTV.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Configures the screen for the method in the "bankCredit" argument and starts the request for
     * its account or card list. The loading indicator shown here is dismissed by that list's
     * response handler. Any exception inside is caught and printed, which leaves the remaining
     * setup for that call undone.
     */
    public void LoadOneTouchDesc() {
        Utils.showLoading(activity);
        try {

            Bundle bundle = getArguments();
            if (bundle != null) {
                bankCredit = bundle.getString("bankCredit");
                // Bank mode. It may hide the Load button, fills the "[ACH_LOAD_AMOUNT]" token of
                // the limit text from "achLoadDailyLimit", hides CVV, takes the fee text from the
                // "achLoadFee" argument, and requests the bank list. It also drops the credit-card
                // type and preselects the bank type.
                if (bankCredit.equalsIgnoreCase("1")) {
                    if (Info.getPreferenceItem(getContext(),"hideBankLoadOffloadCustomer","").equalsIgnoreCase("true")){
                        loadMoney.setVisibility(View.GONE);
                    }
                    pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_US_BANK),true));
                    tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_ACH_LOAD).replace("[ACH_LOAD_AMOUNT]",Info.getPreferenceItem(activity,"achLoadDailyLimit","")));
                    String loadDelivery  = activity.getString(R.string.IDS_LOAD_DELIVERY)+" "+activity.getString(R.string.IDS_3_4_DAYS);
                    tvDelivery.setText(loadDelivery);
                    achLoadFee = bundle.getString("achLoadFee");
                    tvCost.setText(achLoadFee);
                    cvv_layout.setVisibility(View.GONE);
                    ListOfBankAccount();

                    for (String s : transactionTypeList) {
                        if (s.contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                            transactionTypeList.remove(s);
                            txt_transaction_type.setText("Load Your Account from a Bank Account");
                            acc_type = TYPE_BANK;
                            isCreditCard = false;
                            break;
                        }
                    }

                } else if (bankCredit.equalsIgnoreCase("2")) {
                    if (Info.getPreferenceItem(getContext(),"hideCreditCardLoadCustomer","").equalsIgnoreCase("true")){
                        loadMoney.setVisibility(View.GONE);
                    }
                    String title1 = activity.getString(R.string.IDS_CREDIT_CARD);
                    String title = ChannelColor.characterWiseCapital(activity, title1);
                    pageTitle.setText(title);
                    tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD).replace("[CREDIT_DEBIT_AMOUNT]",Info.getPreferenceItem(activity,"ccLoadDailyLimit","")));
                    String loadDelivery  = activity.getString(R.string.IDS_LOAD_DELIVERY)+" "+activity.getString(R.string.IDS_LOAD_REAL_TIME);
                    tvDelivery.setText(loadDelivery);
                    // The ccLoadFee field keeps the argument string for the popup. The local
                    // variable declared next shadows it, and only the screen's cost line uses the
                    // local value. For example, "mobileWalletCCLoadPercent" of "0.03" times 100
                    // gives 3.0, which is formatted and shown with "%" appended.
                    ccLoadFee = bundle.getString("ccLoadFee");
                    double ccLoadFee = ((Double.parseDouble(Info.getPreferenceItem(getActivity(),"mobileWalletCCLoadPercent","0.00")))*(100));
                    tvCost.setText(Utils.formatDoubleTrade(ccLoadFee)+"%");
                    cvv_layout.setVisibility(View.VISIBLE);
                    ListOfVerifiedCreditCards();

                    for (String s : transactionTypeList) {
                        if (s.contains("Bank Account")) {
                            transactionTypeList.remove(s);
                            txt_transaction_type.setText("Load Your Account from a Credit Card");
                            acc_type = TYPE_CREDIT;
                            cardId = "";
                            txt_acc_dropdown.setText("");
                            isCreditCard = true;
                            break;
                        }
                    }

                }else if (bankCredit.equalsIgnoreCase("3")) {
                    if (Info.getPreferenceItem(getContext(),"hideCreditCardLoadCustomer","").equalsIgnoreCase("true")){
                        loadMoney.setVisibility(View.GONE);
                    }
                    String title1 = activity.getString(R.string.IDS_BANK_DEBIT_CARD);
                    String title = ChannelColor.characterWiseCapital(activity, title1);
                    pageTitle.setText(title);
                    tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD).replace("[CREDIT_DEBIT_AMOUNT]",Info.getPreferenceItem(activity,"ccLoadDailyLimit","")));
                    String loadDelivery  = activity.getString(R.string.IDS_LOAD_DELIVERY)+" "+activity.getString(R.string.IDS_LOAD_REAL_TIME);
                    tvDelivery.setText(loadDelivery);
                    cvv_layout.setVisibility(View.VISIBLE);
                    ccLoadFee = Info.getPreferenceItem(getActivity(),"debitCardFixedMarkupFee","");
                    tvCost.setText(Info.getPreferenceItem(getActivity(),"debitCardFixedMarkupFee",""));
                    ListOfVerifiedCreditCards();
                    for (String s : transactionTypeList) {
                        if (s.contains("Bank Account")) {
                            transactionTypeList.remove(s);
                            txt_transaction_type.setText("Load Your Account from a Debit Card");
                            acc_type = TYPE_CREDIT;
                            cardId = "";
                            txt_acc_dropdown.setText("");
                            isCreditCard = true;
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the load request. The signature becomes a base64 JPEG, and the payment id goes in the
     * fourth builder argument for cards ("2", "3") and in the third for bank ("1"), with "" in the
     * other slot. For any other bankCredit value the body stays null. onEventMainThread handles
     * the result under LOAD_MONEY_TO_MCASH_CARD with a " True" or " False" suffix.
     */
    public void loadMoneyWithPaymentMethod() {
        Bitmap bitmap = signature_view.getSignatureBitmap();
        Utils.showLoading(activity);
        JSONObject jsonObject = null;
        if (bankCredit.equalsIgnoreCase("2")||bankCredit.equalsIgnoreCase("3")) {
            jsonObject = JsonBuilder.loadMoneyTomCashCard(pin.getText().toString().trim(), amount.getText().toString().trim(), "", creditCardId,entr_cvv.getText().toString().trim(), enableDonateRoundup,entr_description.getText().toString(),convertBitmapToString(bitmap));
        } else if (bankCredit.equalsIgnoreCase("1")) {
            jsonObject = JsonBuilder.loadMoneyTomCashCard(pin.getText().toString().trim(), amount.getText().toString().trim(), creditCardId, "", entr_cvv.getText().toString().trim(), enableDonateRoundup,entr_description.getText().toString(),convertBitmapToString(bitmap));
        }
        String url = UrlBuilder.loadMoneyWithPaymentMethod();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "LOAD_MONEY_TO_MCASH_CARD");

    }


    /**
     * Fetches the current balance after a successful load. The GET_CURRENT_BALANCE handler stores
     * the balances, broadcasts the update and pops this fragment off the back stack.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Shows a server message. OK opens ManageAccountFragment only when the text equals the exact
     * "no valid payment method" sentence and flag is still 0, and each such press raises flag. Any
     * other text is simply dismissed.
     */
    private void showMyDialog(final String response) {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(response);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (response.equalsIgnoreCase("One touch load uses your default payment method. You currently do not have a valid payment method on file.")) {
                    if (flag == 0) {
                        dialog.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                } else {
                    dialog.dismiss();
                }
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * OK opens ManageAccountFragment with Section "OTHER" in its arguments, with the back-stack
     * entry named by the class's simple name.
     */
    private void showCreditDialog() {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.IDS_CREDITCARD_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Fragment fragment = new ManageAccountFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("Section", "OTHER");
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Redeclares the single onClick of DialogInterface.OnClickListener without adding members, so
     * any implementation also works as a plain dialog click listener.
     */
    public interface MyOnClickListener extends DialogInterface.OnClickListener {
        void onClick(DialogInterface dialog, int which);


    }

    /**
     * Shows the saved-account dialog for the given type, built on CreditCardDropDown with mode 0
     * and "New Credit Card" for cards, or mode 1 and "New US Bank Account" for banks. The dialog
     * is shown only when the chosen list has entries. For an empty list the adapter is set, but
     * nothing is displayed.
     */
    private void showAccountDialog(int acc_type) {

        final int type = acc_type;
        final Dialog accountDialog = new Dialog(activity);
        accountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        accountDialog.setContentView(R.layout.credit_card_listview);
        accountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = accountDialog.findViewById(R.id.title_name);
        ListView credit_card_list = accountDialog.findViewById(R.id.credit_card_list);

        if (type == TYPE_CREDIT) {
            if (list.size() > 0) {
                title_name.setText(activity.getString(R.string.IDS_CREDIT_CARD));
                CreditCardDropDown cardDropDown = new CreditCardDropDown(activity, list, 0, "New Credit Card");
                credit_card_list.setAdapter(cardDropDown);
                cardDropDown.notifyDataSetChanged();
                accountDialog.show();
            } else {
                CreditCardDropDown cardDropDown = new CreditCardDropDown(activity, list, 0, "New Credit Card");
                credit_card_list.setAdapter(cardDropDown);
                cardDropDown.notifyDataSetChanged();
            }
        } else {
            if (bankList.size() > 0) {
                title_name.setText(activity.getString(R.string.IDS_SAVED_BANK_ACCOUNT));
                CreditCardDropDown cardDropDown = new CreditCardDropDown(activity, bankList, 1, "New US Bank Account");
                credit_card_list.setAdapter(cardDropDown);
                cardDropDown.notifyDataSetChanged();
                accountDialog.show();
            } else {
                CreditCardDropDown cardDropDown = new CreditCardDropDown(activity, bankList, 1, "New US Bank Account");
                credit_card_list.setAdapter(cardDropDown);
                credit_card_list.setAdapter(null);
            }
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type == TYPE_CREDIT) {
                    try {
                        // A row named "New Credit Card" opens the add-card screen, and any other
                        // row stores its cardId and label. If position i has no entry in list, get
                        // throws and the catch opens the add-card screen as well.
                        if (list.get(i).get("nickName").toString().equalsIgnoreCase("New Credit Card")) {
                            Fragment fragment = new AddCreditCardFragment();
                            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        } else {
                            cardId = list.get(i).get("cardId").toString();
                            txt_acc_dropdown.setText(list.get(i).get("nickName").toString());
                        }
                    } catch (Exception e) {
                        Fragment fragment = new AddCreditCardFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (bankList.get(i).get("nick_name").toString().equalsIgnoreCase("New US Bank Account")) {
                            // A "New US Bank Account" row either offers a choice dialog or goes
                            // straight to an add screen. The choice dialog appears when
                            // "allowInstantManualVerificationACH" is "true" and
                            // Info.addBankAccountLoad is set. "hideManualACHLink" "false" shows
                            // both options, "true" hides the manual option and its divider, and
                            // any other value leaves the layout's default visibility.
                            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.instance_mannual_dialog);
                                View vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);
                                TextView tv_manualVerification = dialog.findViewById(R.id.tv_manualVerification);
                                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                                TextView tv_instanceVerification = dialog.findViewById(R.id.tv_instanceVerification);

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
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });
                                tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        Info.addBankAccountType = "BANK_ACCOUNT";
                                        Fragment fragment = new PlaidBankAccountsFragment();
                                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                });
                                tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        Fragment fragment = new AddCheckingAccountFragment();
                                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                });
                                dialog.show();
                                // Returning here skips the final dismiss, so the account dialog
                                // stays open beneath the choice dialog. The catch path below
                                // dismisses it before showing its own copy.
                                return;

                            } else {
                                // Without the choice dialog, Info.addBankAccountLoad picks the
                                // target. When it is set, the instant-verification screen opens
                                // with Info.addBankAccountType set to "BANK_ACCOUNT". Otherwise
                                // the manual AddCheckingAccountFragment opens.
                                if (Info.addBankAccountLoad) {
                                    Info.addBankAccountType = "BANK_ACCOUNT";
                                    Fragment fragment = new PlaidBankAccountsFragment();
                                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                } else {
                                    Fragment fragment = new AddCheckingAccountFragment();
                                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                }

                            }
                        } else {
                            // For a saved bank row, cardId takes the EFT id stored under acctInfo,
                            // and the dropdown shows its nick_name.
                            cardId = bankList.get(i).get("acctInfo").toString();
                            txt_acc_dropdown.setText(bankList.get(i).get("nick_name").toString());
                        }
                    } catch (Exception e) {
                        // Any exception in the bank branch, such as a position with no entry in
                        // bankList, leads to the same add-account choice as a "New US Bank
                        // Account" row.
                        if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.instance_mannual_dialog);
                            View vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);
                            TextView tv_manualVerification = dialog.findViewById(R.id.tv_manualVerification);
                            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                            TextView tv_instanceVerification = dialog.findViewById(R.id.tv_instanceVerification);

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
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    Info.addBankAccountType = "BANK_ACCOUNT";
                                    Fragment fragment = new PlaidBankAccountsFragment();
                                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                }
                            });
                            tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    Fragment fragment = new AddCheckingAccountFragment();
                                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                }
                            });
                            accountDialog.dismiss();
                            dialog.show();
                            return;
                        } else {
                            if (Info.addBankAccountLoad) {
                                Info.addBankAccountType = "BANK_ACCOUNT";
                                Fragment fragment = new PlaidBankAccountsFragment();
                                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            } else {
                                Fragment fragment = new AddCheckingAccountFragment();
                                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            }

                        }

                        accountDialog.dismiss();
                        e.printStackTrace();
                    }
                }
                accountDialog.dismiss();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }
    /**
     * Requests every linked credit card. The GET_CREDIT_CARD_ACC_LOAD handler rebuilds list from
     * the response and dismisses the loading indicator.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);
        String objectRequest = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, objectRequest, null, "GET_CREDIT_CARD_ACC_LOAD");

    }

    /**
     * Requests the ACH bank accounts. The GET_BANK_ACC_LOAD handler rebuilds bankList, preselects
     * the primary account and dismisses the loading indicator.
     */
    public void ListOfBankAccount() {
        Utils.showLoading(activity);
        String objectRequest = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, objectRequest, null, "GET_BANK_ACC_LOAD");

    }

    /**
     * Dispatches each network result by its token, which is the request tag plus " True" or "
     * False". The " False" variants show event.getErrorMessage() and dismiss loading. In the "
     * True" variants, a missing or non-boolean "success" field counts as false, and the error
     * branch is taken.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (response) {
                // After a successful load, the balances are stored in Info and broadcast as a
                // "Balance" intent, and the app badge shows the pending count. Popping the back
                // stack then takes the user off this screen.
                CurrentMCashBalanceResponse Data = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (Data != null) {
                    Info.currentBalance = Data.getCurrentBalance();
                    Info.availableBalance = Data.getAvailableBalance();
                    Info.pendingCount = Data.getPendingTransactionCount();

                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    Utils.dismissLoading(activity);

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION True")) {

            Utils.dismissLoading(activity);
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                DefaultLoadMethodResponse Data = DefaultLoadMethodResponse.fromJson(event.getJsonObject());
                if (Data != null) {
                    String errorMessage = Data.getLoadText();
                    // Load method "NA" means no default method exists. The dialog text depends on
                    // bankCredit: a card prompt for "2", a bank prompt for "1", and nothing for
                    // "3".
                    if (Data.getLoadMethod().equalsIgnoreCase("NA")){
                        if (bankCredit.equalsIgnoreCase("2")){
                            showMyDialogDeflaut("One touch load money uses your default Credit Card. You currently do not have a valid credit card on file. Click OK to Link a Credit Card.","2");
                        }
                        if (bankCredit.equalsIgnoreCase("1")){
                            showMyDialogDeflaut("One touch load money uses your default Bank Account. You currently do not have a valid bank account on file. Click OK to Link US Bank Account.","1");
                        }
                        Utils.dismissLoading(activity);
                        return;
                    }else if (bankCredit.equalsIgnoreCase("2")) {
                        // For credit mode, "ccp" narrows the list to credit and shows the server's
                        // load text while flag is still 0, and "eft" shows the credit-card prompt
                        // instead. Bank mode mirrors this with the roles of "eft" and "ccp"
                        // swapped.
                        if (Data.getLoadMethod().equalsIgnoreCase("ccp")) {

                            for (String s : transactionTypeList) {
                                if (s.contains("Bank Account")) {
                                    transactionTypeList.remove(s);
                                    txt_transaction_type.setText("Load Your Account from a Credit Card");
                                    acc_type = TYPE_CREDIT;
                                    cardId = "";
                                    txt_acc_dropdown.setText("");
                                    isCreditCard = true;
                                    break;
                                }
                            }
                            if (flag == 0) {
                                if (bankCredit.equalsIgnoreCase("2")) {
                                    if (Data.getLoadMethod().equalsIgnoreCase("ccp")) {
                                        showMyDialog(errorMessage);
                                    }

                                }
                            }
                        } else if (Data.getLoadMethod().equalsIgnoreCase("eft")) {
                            showMyDialogCredit();
                        }
                    } else if (bankCredit.equalsIgnoreCase("1")) {
                        if (Data.getLoadMethod().equalsIgnoreCase("eft")) {

                            for (String s : transactionTypeList) {
                                if (s.contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                                    transactionTypeList.remove(s);
                                    txt_transaction_type.setText("Load Your Account from a Bank Account");
                                    acc_type = TYPE_BANK;
                                    isCreditCard = false;
                                    break;
                                }
                            }
                            if (flag == 0) {
                                if (bankCredit.equalsIgnoreCase("1")) {
                                    if (Data.getLoadMethod().equalsIgnoreCase("eft")) {
                                        showMyDialogs(errorMessage);
                                    }

                                }
                            }
                        } else if (Data.getLoadMethod().equalsIgnoreCase("ccp")) {
                            showMyDialogBank();
                        }
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                // A failure without an "errorMessage" field falls back to R.string.failure for the
                // toast.
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LOAD_MONEY_TO_MCASH_CARD True")) {
            Utils.dismissLoading(activity);
            loadMoney.setEnabled(true);
            loadMoney.setAlpha(1.0f);
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                // The literal "$0.00" in the success template is replaced by the customer currency
                // symbol followed by the amount text. For example, "€" and "25" turn "$0.00" into
                // "€25". The amount field is read before the PIN is cleared below.
                final String cur = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "");
                String loadMesage = activity.getString(R.string.IDS_Load_Money_Success);
                loadMesage = loadMesage.replace("$0.00", cur + amount.getText().toString());
                if (bankCredit.equalsIgnoreCase("1")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).
                            setTitle("").
                            setMessage(loadMesage).
                            setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                // For bank loads, OK saves the PIN just used, encrypted, under
                                // "Pin", so later fingerprint submissions can decrypt it, and then
                                // fetches the balance.
                                public void onClick(final DialogInterface dialog, int which) {
                                    SharedPreferences.Editor editor = sf.edit();
                                    editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString()));
                                    editor.apply();
                                    dialog.dismiss();
                                    MyTaskForGetCommunicationMessage();

                                }
                            }).
                            show();
                } else if (bankCredit.equalsIgnoreCase("2") || bankCredit.equalsIgnoreCase("3")) {
                    Constants.showInfoDialogWithOk(activity,"",activity.getString(R.string.IDS_MONEY_LOADED),0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            MyTaskForGetCommunicationMessage();
                        }
                    });

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // A failed load shows the server's "errorMessage", or "" when that field is
                // missing, and the button is enabled again so the user can retry.
                Info.response = errorMessage;
                loadMoney.setEnabled(true);
                Constants.showInfoDialogWithOk(activity,"",Info.response,0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
                Info.response = null;
            }
            // The PIN field is cleared after every LOAD_MONEY_TO_MCASH_CARD True result, whether
            // the load succeeded or failed.
            pin.setText("");
        } else if (event.getToken().equalsIgnoreCase("LOAD_MONEY_TO_MCASH_CARD False")) {
            loadMoney.setEnabled(true);
            loadMoney.setAlpha(1.0f);
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC_LOAD True")) {
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                // The list is rebuilt from scratch on every response. In each nickname, "<==>"
                // becomes "#" and ">==<" becomes ":", so "Visa<==>1" is shown as "Visa#1". A
                // failed response leaves the list empty.
                list = new ArrayList<>();
                ArrayList<CreditCardsList> Data = CreditCardsList.listFromJson(event.getJsonObject());
                if (Data != null && Data.size() > 0) {
                    for (CreditCardsList dat : Data) {
                        Map<String, Object> map = new HashMap<>();
                        String nickName = dat.getNickName();
                        nickName = nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        map.put("cardId", dat.getCardId());
                        map.put("nickName", nickName);
                        map.put("cardNumber", dat.getCardNumber());
                        map.put("cardType", dat.getCardType());
                        map.put("cardExpires", dat.getCardExpires());
                        map.put("expired", dat.getExpired());
                        map.put("primaryCard", dat.getPrimaryCard());
                        list.add(map);
                    }

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            int responseSize = list.size();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC_LOAD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD True")) {

            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                // Each account is added to bankList. One whose primaryAccount is "true" also fills
                // the source field, nickNames, the routing and account details, and creditCardId
                // (its EFT id). If several accounts are marked primary, the last one wins.
                bankList = new ArrayList<>();
                ArrayList<AchAccount> Data = AchAccount.listFromJson(event.getJsonObject());
                if (Data != null && Data.size() > 0) {
                    for (AchAccount dat : Data) {
                        Map<String, Object> map = new HashMap<>();
                        String nickName = dat.getNickName();
                        nickName = nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        map.put("nick_name", nickName);
                        map.put("acctInfo", dat.getEftId());
                        map.put("achType", dat.getAchType());
                        map.put("shortName", dat.getShortName());
                        map.put("primaryAccount", dat.getPrimaryAccount());
                        map.put("displayName", dat.getDisplayName());
                        map.put("routingNumber", dat.getRoutingNumber());
                        map.put("accountNumber", dat.getAccountNumber());
                        bankList.add(map);
                        if (dat.getPrimaryAccount().equalsIgnoreCase("true")) {
                            txt_loadFromNumber.setText(dat.getDisplayName());
                            try {
                                if (dat.getDisplayName().length() > 30) {
                                    nickNames = dat.getDisplayName();
                                } else {
                                    nickNames = dat.getDisplayName();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            routingNumbers = dat.getRoutingNumber();
                            accountNumbers = dat.getAccountNumber();
                            shortNames = dat.getShortName();
                            achTypes = dat.getAchType();
                            creditCardId = dat.getEftId();
                        }
                    }
                }
                txt_loadFromNumber.setEnabled(true);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // With no usable accounts, the source field shows the empty-table text and is
                // disabled, so the picker cannot open. In bank mode, a dialog sends the user to
                // link an account.
                bankList = new ArrayList<>();
                txt_loadFromNumber.setText(R.string.IDS_EMPTY_TABLE_MESSAGE);
                txt_loadFromNumber.setEnabled(false);
                if (bankCredit.equalsIgnoreCase("1")) {
                    showMyDialogDeflaut(activity.getResources().getString(R.string.IDS_BANK_ACCOUNT_MESSAGE),"1");
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                verifiedCreditCard = new ArrayList<>();
                ArrayList<CreditCardsList> Data = CreditCardsList.listFromJson(event.getJsonObject());
                if (Data != null && Data.size() > 0) {
                    for (CreditCardsList dat : Data) {
                        Map<String, Object> map = new HashMap<>();
                        String nickName = dat.getNickName();
                        nickName = nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        map.put("cardId", dat.getCardId());
                        map.put("nickName", nickName);
                        map.put("cardNumber", dat.getCardNumber());
                        map.put("cardType", dat.getCardType());
                        map.put("cardExpires", dat.getCardExpires());
                        map.put("expired", dat.getExpired());
                        map.put("primaryCard", dat.getPrimaryCard());
                        // The debit flag filters the cards: debit mode "3" keeps only debit cards
                        // and credit mode "2" keeps only the others. In any other mode no card is
                        // added.
                        if (bankCredit.equalsIgnoreCase("3")){
                            if (dat.isDebitCard){
                                verifiedCreditCard.add(map);
                            }
                        }else if (bankCredit.equalsIgnoreCase("2")){
                            if (!dat.isDebitCard){
                                verifiedCreditCard.add(map);
                            }
                        }

                    }
                    // When the filter leaves nothing, one placeholder row with cardId "10001" is
                    // added. Its text names a credit card for "2" and a debit card otherwise.
                    // onCreditCardClick recognises that id and opens the add-card screen.
                    if (verifiedCreditCard.size() == 0) {
                        Map<String, Object> rowDataItem;
                        rowDataItem = new HashMap<>();
                        rowDataItem.put("cardId", "10001");
                        if (bankCredit.equalsIgnoreCase("2")) {
                            rowDataItem.put("nickName", "Click to add credit card");
                        } else {
                            rowDataItem.put("nickName", "Click to add debit card");
                        }
                        rowDataItem.put("cardNumber", "");
                        rowDataItem.put("cardType", "");
                        verifiedCreditCard.add(rowDataItem);
                    }
                    try {

                        // The placeholder has no "primaryCard" key, so toString on the null value
                        // throws into the catch. When it is the only row, no card is preselected.
                        // The same stop happens at any card whose primaryCard value is null.
                        for (int i = 0; i < verifiedCreditCard.size(); i++) {
                            if (verifiedCreditCard.get(i).get("primaryCard").toString().equalsIgnoreCase("true")) {
                                String cardType =verifiedCreditCard.get(i).get("cardType").toString();

                                txt_loadFromNumber.setText(verifiedCreditCard.get(i).get("nickName").toString() + " " + verifiedCreditCard.get(i).get("cardNumber").toString()
                                        + "  (" + cardType + ")");
                                creditCardId = verifiedCreditCard.get(i).get("cardId").toString();
                                nickNames = verifiedCreditCard.get(i).get("nickName").toString() + " " + verifiedCreditCard.get(i).get("cardNumber").toString()
                                        + "  (" + cardType + ")";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the server returns an empty card list, this block is skipped: no
                    // placeholder is added and the field is not re-enabled.
                    txt_loadFromNumber.setEnabled(true);
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                txt_loadFromNumber.setText(R.string.IDS_EMPTY_TABLE_MESSAGE);
                txt_loadFromNumber.setEnabled(false);
                if (bankCredit.equalsIgnoreCase("2")) {
                    showMyDialogDeflaut(activity.getResources().getString(R.string.IDS_CREDITCARD_MESSAGE),"2");
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_MERCHANT_CURRENCY True")) {
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                try {
                    // The rate is read from the "usd" field of "data" and parsed as a double. A
                    // JSON error leaves the previous rate, which starts at 0.0.
                    String data = event.getJsonObject().getJSONObject("data").getString("usd");
                    merchantCurrency = Double.parseDouble(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_MERCHANT_CURRENCY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("TRANSACTION_FEE_CONFIRMATION True")) {
            boolean response = false;
            try {
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (response) {
                try {
                    JSONObject object = event.getJsonObject().getJSONObject("data");
                    try {
                        // The server-formatted amount is stored before the popup opens, so the
                        // popup shows it instead of the locally formatted one.
                        confimationAmount = object.getString("amount");
                        System.out.println("confimationAmount__"+confimationAmount);
                        loadMoneyCheckPopup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A failed fee confirmation still opens the popup. The popup then falls back to
                // the locally formatted amount.
                loadMoneyCheckPopup();
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("TRANSACTION_FEE_CONFIRMATION False")) {
            // A transport failure also opens the popup, and with confimationAmount reset to "" it
            // shows the locally formatted amount.
            loadMoneyCheckPopup();
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * Bank-account prompt. The first OK opens ManageAccountFragment, and every OK raises flag and
     * narrows the type list to the bank entry, selecting TYPE_BANK.
     */
    private void showMyDialogBank() {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.IDS_BANK_ACCOUNT_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (flag == 0) {
                    dialog.dismiss();
                    Fragment fragment = new ManageAccountFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
                flag++;
                dialog.dismiss();
                for (String s : transactionTypeList) {
                    if (s.contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                        transactionTypeList.remove(s);
                        txt_transaction_type.setText("Load Your Account from a Bank Account");
                        acc_type = TYPE_BANK;
                        isCreditCard = false;
                        break;
                    }
                }
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
    /**
     * Prompt for a missing default method. flags "1" behaves like the bank prompt, and "2" opens
     * ManageAccountFragment with Section "OTHER" and narrows to credit. Navigation happens only
     * while flag is still 0, and any other flags value just closes the dialog.
     */
    private void showMyDialogDeflaut(String response, final String flags) {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(response);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (flags.equalsIgnoreCase("1")) {
                    if (flag == 0) {
                        dialog.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                    dialog.dismiss();

                    for (String s : transactionTypeList) {
                        if (s.contains(getContext().getString(R.string.IDS_CREDIT_CARD))) {
                            transactionTypeList.remove(s);
                            txt_transaction_type.setText("Load Your Account from a Bank Account");
                            acc_type = TYPE_BANK;
                            isCreditCard = false;
                            break;
                        }
                    }
                } else if (flags.equalsIgnoreCase("2")) {
                    if (flag == 0) {
                        dialog.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("Section", "OTHER");
                        fragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                    dialog.dismiss();

                    for (String s : transactionTypeList) {
                        if (s.contains("Bank Account")) {
                            transactionTypeList.remove(s);
                            txt_transaction_type.setText("Load Your Account from a Credit Card");
                            acc_type = TYPE_CREDIT;
                            cardId = "";
                            txt_acc_dropdown.setText("");
                            isCreditCard = true;
                            break;
                        }
                    }
                }


            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Credit-card prompt. The first OK opens ManageAccountFragment with Section "OTHER", and every
     * OK raises flag and narrows the list to credit, clearing the chosen card.
     */
    private void showMyDialogCredit() {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.IDS_CREDITCARD_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (flag == 0) {
                    dialog.dismiss();
                    Fragment fragment = new ManageAccountFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putString("Section", "OTHER");
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
                flag++;
                dialog.dismiss();

                for (String s : transactionTypeList) {
                    if (s.contains("Bank Account")) {
                        transactionTypeList.remove(s);
                        txt_transaction_type.setText("Load Your Account from a Credit Card");
                        acc_type = TYPE_CREDIT;
                        cardId = "";
                        txt_acc_dropdown.setText("");
                        isCreditCard = true;
                        break;
                    }
                }

            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Same behaviour as showMyDialog: only the exact "no valid payment method" sentence leads to
     * ManageAccountFragment, and only while flag is 0.
     */
    private void showMyDialogs(final String response) {
        AlertDialog alertDialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(response);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (response.equalsIgnoreCase("One touch load uses your default payment method. You currently do not have a valid payment method on file.")) {
                    if (flag == 0) {
                        dialog.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                } else {
                    dialog.dismiss();
                }
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Creates the card-row callback. Every row in verifiedCreditCard is built as a HashMap, so the
     * cast holds. The placeholder id "10001" opens AddCreditCardFragment with Section "creditCard"
     * for "2" or "debitCard" for "3".
     */
    private void onCreditCardClick(){
        listener= new LoadCreditCard.RecyclerViewClick() {
            @Override
            public void onClick(View view, int post) {
                HashMap<String, Object> selectedCardItem = (HashMap<String, Object>) verifiedCreditCard.get(post);
                if (selectedCardItem.get("cardId").toString().equals("10001")) {
                    Fragment fragment = new AddCreditCardFragment();
                    final Bundle bundle = new Bundle();
                    if (bankCredit.equalsIgnoreCase("2")){
                        bundle.putString("Section", "creditCard");
                    }else if (bankCredit.equalsIgnoreCase("3")){
                        bundle.putString("Section", "debitCard");
                    }
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                } else {
                    // The field label and the popup label use different formats. With nickName
                    // "Visa", cardNumber "1111" and cardType "VISA", the field shows "Visa 1111
                    // VISA", while nickNames becomes "Visa 1111  (VISA)".
                    txt_loadFromNumber.setText(selectedCardItem.get("nickName").toString() + " " + selectedCardItem.get("cardNumber").toString()
                            + " " + selectedCardItem.get("cardType").toString() );
                    nickNames = selectedCardItem.get("nickName").toString() + " " + selectedCardItem.get("cardNumber").toString()
                            + "  (" + selectedCardItem.get("cardType").toString() + ")";
                    creditCardId = selectedCardItem.get("cardId").toString();
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Creates the bank-row callback. It copies the tapped row's display name, EFT id, routing and
     * account numbers, short name and ACH type into the shared selection fields, then closes the
     * picker.
     */
    private void onBankAccountClick() {
        banklistener = new BankAccount.RecyclerViewClick() {
            @Override
            public void onClick(View view, int post) {
                HashMap<String, Object> selectedBankItem = (HashMap<String, Object>) bankList.get(post);
                txt_loadFromNumber.setText(selectedBankItem.get("displayName").toString());
                creditCardId = selectedBankItem.get("acctInfo").toString();
                try {
                    if (selectedBankItem.get("displayName").toString().length() > 30){
                        nickNames = selectedBankItem.get("displayName").toString();
                    }else {
                        nickNames = selectedBankItem.get("displayName").toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                routingNumbers = selectedBankItem.get("routingNumber").toString();
                accountNumbers = selectedBankItem.get("accountNumber").toString();
                shortNames = selectedBankItem.get("shortName").toString();
                achTypes = selectedBankItem.get("achType").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Requests the verified cards. The GET_VERIFIED_CREDITCARD handler filters them by the current
     * mode and preselects the primary card.
     */
    public void ListOfVerifiedCreditCards() {
        Utils.showLoading(activity);
        String objectRequest = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, objectRequest, null, "GET_VERIFIED_CREDITCARD");

    }
    /**
     * Compresses the signature to JPEG at quality 10 on the 0 to 100 scale to keep the request
     * small. NO_WRAP keeps the base64 text on one line with no line breaks. executionProcess has
     * already checked that the pad is not empty.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
        byte[] imageByte = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageByte, Base64.NO_WRAP);

    }

    /**
     * Fills and shows the confirmation popup. The dialog is built once and reused, and its views,
     * texts and click listeners are set again on every call. Preference values read here with
     * Double.parseDouble must hold numbers; only the card-charge section below catches parse
     * errors.
     */
    public void loadMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }
        MyTextView headingName = dialog.findViewById(R.id.headingName);
        final MyTextView tvCardCharged = dialog.findViewById(R.id.tvCardCharged);
        LinearLayout lvCardCharged = dialog.findViewById(R.id.lvCardCharged);
        MyTextView tvCardChargedTitle = dialog.findViewById(R.id.tvCardChargedTitle);
        MyTextView fromDetails = dialog.findViewById(R.id.fromDetails);
        final MyButton tvCancel = (MyButton) dialog.findViewById(R.id.tvCancel);
        MyButton tvOK = dialog.findViewById(R.id.tvOK);
        final MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
        final MyTextView tvLoadfee = (MyTextView) dialog.findViewById(R.id.tvLoadfee);
        final MyTextView tvLoadUSD = (MyTextView) dialog.findViewById(R.id.tvLoadUSD);
        MyTextView tvSecurityDeposit = (MyTextView) dialog.findViewById(R.id.tvSecurityDeposit);
        LinearLayout lvLoadUSD = (LinearLayout) dialog.findViewById(R.id.lvLoadUSD);
        LinearLayout lvLoadfee = (LinearLayout) dialog.findViewById(R.id.lvLoadfee);
        LinearLayout lv_bankMessage = dialog.findViewById(R.id.lv_bankMessage);
        LinearLayout lv_dialogs = dialog.findViewById(R.id.lv_dialogs);

        MyTextView confirmationTitle = dialog.findViewById(R.id.confirmationTitle);
        confirmationTitle.setText(activity.getString(R.string.IDS_Load_FUND_TRANSFER_NOTE));
        lvLoadfee.setVisibility(View.VISIBLE);

        // Bank total = "achLoadFeeFloatValue" + amount, formatted to two decimals. For example,
        // amount "100" with fee "2.5" shows "102.50" followed by the currency code in parentheses.
        // This parse is not inside the try below.
        if (bankCredit.equalsIgnoreCase("1")) {
            lv_dialogs.setVisibility(View.GONE);
            lvCardCharged.setVisibility(View.VISIBLE);
            tvCardChargedTitle.setText(activity.getString(R.string.IDS_BANK_CHARGED)+":");
            double loadAmount = Double.parseDouble(amount.getText().toString());
            DecimalFormat df = new DecimalFormat("0.00");
            double fee = Double.parseDouble(Info.getPreferenceItem(activity, "achLoadFeeFloatValue", ""));
            double total = fee + loadAmount;
            tvCardCharged.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + df.format(total)+" (" +Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "")+")");

            // When "bankAccountLoadFeeFloatValue" is above zero, a security-deposit note is shown
            // first and the action buttons stay hidden until its OK is tapped. Otherwise the
            // buttons are shown at once.
            if (Double.valueOf(Info.getPreferenceItem(activity, "bankAccountLoadFeeFloatValue", ""))>0) {
                tvSecurityDeposit.setText(activity.getResources().getString(R.string.IDS_BANK_LOAD_SECURITY_DEPOSIT).replace("[AMOUNT]", Info.getPreferenceItem(activity, "bankAccountLoadFee", "")));
                tvSecurityDeposit.setVisibility(View.VISIBLE);
                lv_bankMessage.setVisibility(View.VISIBLE);
            }else {
                tvSecurityDeposit.setVisibility(View.GONE);
                lv_bankMessage.setVisibility(View.GONE);
                lv_dialogs.setVisibility(View.VISIBLE);
            }
            tvLoadfee.setText(achLoadFee);
            // The USD equivalent row is shown only when the customer currency is not "USD".
            if (!Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "").equalsIgnoreCase("USD")) {
                lvLoadUSD.setVisibility(View.VISIBLE);
            }
        }else {
            tvLoadfee.setText(ccLoadFee);
        }
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_dialogs.setVisibility(View.VISIBLE);
                lv_bankMessage.setVisibility(View.GONE);
            }
        });
        String title = getString(R.string.IDS_LOAD_FUNDS_TITLES);
        // The title's format arguments receive getApplicationName(), which returns "".
        String temp = String.format(title, getApplicationName());
        headingName.setText(temp);
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_LOAD_AMOUNT)+":");
        if (bankCredit.equalsIgnoreCase("1")) {
            toDetails.setText(activity.getString(R.string.IDS_REQUEST_FUND_ACCOUNT)+":");
        }else if (bankCredit.equalsIgnoreCase("2")||bankCredit.equalsIgnoreCase("3")) {
            toDetails.setText(activity.getString(R.string.IDS_From_this_Card));
        }
        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);

        MyTextView tvreturn = (MyTextView) dialog.findViewById(R.id.tvreturn);
        final MyTextView tvcontinue = (MyTextView) dialog.findViewById(R.id.tvcontinue);

        double amountValue = Double.parseDouble(amount.getText().toString());
        // The fee-confirmation amount is preferred. Without it, the amount is shown as the
        // currency symbol plus the comma-formatted entered value.
        if (confimationAmount.length()>0){
            requestedAmount.setText(confimationAmount);
        }else {
            requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "")+Utils.commaFormatting(amountValue));
        }

        try {
            // USD equivalent = merchantCurrency × amount, so 100 at a rate of 0.27 shows $27
            // before formatting. A rate of 0.0 gives zero.
            double loadAmount = merchantCurrency * amountValue;
            String loadAmountUSD = Utils.formatDoubleTrade(loadAmount);
            tvLoadUSD.setText("$"+loadAmountUSD+" ("+activity.getString(R.string.IDS_USD)+")");
            DecimalFormat df = new DecimalFormat("0.00");
            if (bankCredit.equalsIgnoreCase("2")) {
                lvCardCharged.setVisibility(View.VISIBLE);
                tvCardChargedTitle.setText(activity.getString(R.string.IDS_CARD_CHARGED)+":");
                double fee = Double.parseDouble(Info.getPreferenceItem(activity, "ccLoadFeeFloatValue", ""));
                // For credit cards, the fee preference is a rate: total = amount × fee + amount,
                // so 100 at 0.03 gives 103.00.
                double total = (amountValue * fee) + amountValue;
                tvCardCharged.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + df.format(total)+" (" +Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "")+")");

            } else if (bankCredit.equalsIgnoreCase("3")) {
                lvCardCharged.setVisibility(View.VISIBLE);
                tvCardChargedTitle.setText(activity.getString(R.string.IDS_CARD_CHARGED)+":");
                // For debit cards, "ccFeeForDebitCard" "true" treats "debitCardFixedMarkup" as a
                // rate (100 at 0.02 gives 102.00). Any other value adds it as a fixed sum (100 +
                // 1.5 gives 101.50).
                if (Info.getPreferenceItem(activity, "ccFeeForDebitCard", "").equalsIgnoreCase("true")) {
                    double fixedFee = Double.parseDouble(Info.getPreferenceItem(activity, "debitCardFixedMarkup", ""));
                    double totalamount = (amountValue * fixedFee) + amountValue;
                    tvCardCharged.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + df.format(totalamount)+" (" +Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "")+")");
                } else {
                    double totalamount = Double.parseDouble(Info.getPreferenceItem(activity, "debitCardFixedMarkup", ""));
                    double totalfee = totalamount + amountValue;
                    tvCardCharged.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + df.format(totalfee)+" (" +Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "")+")");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mobileNumber.setText(nickNames);
        // Cancel and return both close the popup and enable the Load button again, undoing the
        // disable done in executionProcess.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoney.setEnabled(true);
                loadMoney.setAlpha(1f);
                dialog.dismiss();
            }
        });
        tvreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoney.setEnabled(true);
                loadMoney.setAlpha(1f);
                dialog.dismiss();
            }
        });
        tvcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled while the request is in flight. The load call is
                // handed to a new DebouncedOnClickListener set to 5000 and fired at once through
                // its onClick with tvcontinue.
                loadMoney.setEnabled(false);
                loadMoney.setAlpha(0.5f);
                dialog.dismiss();
                new DebouncedOnClickListener(5000) {
                    @Override
                    public void onDebouncedClick(View v) {
                        loadMoneyWithPaymentMethod();
                    }
                }.onClick(tvcontinue);

            }
        });

        // The dialog is reused across calls, so it is shown only when it is not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onStartSigning() {
        signHereTV.setVisibility(View.GONE);
    }

    @Override
    public void onSigned() {
        signHereTV.setVisibility(View.GONE);
    }

    @Override
    public void onClear() {
        signHereTV.setVisibility(View.VISIBLE);
    }
    /**
     * Flips PIN visibility when falg is true, switching between visible-password and password
     * input and swapping the eye icon. The cursor is then moved to the end of the text after the
     * input type changes.
     */
    private void showHidePin(boolean falg) {
        if (falg) {
            mPin = !mPin;
            pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            pin.setSelection(pin.getText().toString().length());
        }
    }

    /**
     * Requests the exchange rate for the given currency code without showing a loading indicator.
     * The GET_MERCHANT_CURRENCY handler stores the result in merchantCurrency.
     */
    private void merchantCurrencyEx(String currentCurrency) {
        String url = UrlBuilder.getcurrencyEx(currentCurrency);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MERCHANT_CURRENCY");

    }
    /**
     * Formats an amount with the currency style of the given locale; for example, 1234.5 with
     * Locale.US gives "$1,234.50".
     */
    public static String formatCurrency(double amount, Locale currencyCountry) {
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(currencyCountry);
        return currencyFormatter.format(amount);
    }
    /**
     * Clears the previous confirmation amount, so a stale value is never shown. It then posts the
     * amount, an empty second field, the customer currency and "loadMoney". The
     * TRANSACTION_FEE_CONFIRMATION handler opens the popup on success and on failure alike.
     */
    public void transactionFeeConfirmation() {
        confimationAmount = "";
        JSONObject object = JsonBuilder.transactionFeeConfirmation(amount.getText().toString().trim(), "", Info.getPreferenceItem(activity, "CUST_CURRENCY", ""), "loadMoney");
        String url = UrlBuilder.transactionFeeConfirmation();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, object, "TRANSACTION_FEE_CONFIRMATION");

    }
    /**
     * Supplies the popup heading's format argument, and returns an empty string.
     */
    public String getApplicationName() {
        return "";
    }
}
