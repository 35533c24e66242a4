/*
 * Runs a wallet bill payment screen as one fragment. It loads reference data (customer profile,
 * states, countries, and initial lists that include billers), lets the user pick a biller and a
 * delivery option, validates the form, asks the server for a fee quote, then creates the
 * transaction and can fetch an HTML receipt. Each request goes through the common service-call
 * manager under a string token. onEventMainThread matches that token followed by True or False and
 * hands the response to one handler per request. Four panels (form, confirmation, success,
 * receipt) are switched by visibility to move between steps, and fetched lists are kept as
 * string-keyed maps that the drop-down dialog and its adapter read.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillerList;
import com.brimevik.model.CategoryList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DeliveryOption;
import com.brimevik.model.IdentificationTypeList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OccupationTypeList;
import com.brimevik.model.ProductTypeList;
import com.brimevik.model.QpcCodeList;
import com.brimevik.model.RuleList;
import com.brimevik.model.StateList;
import com.brimevik.model.SubCategoryList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.RuleListAdapter;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so a single onClick switch serves every view registered in
 * setOnClickListener and initViews. The host activity must be a MainActivity, because initViews
 * and getTransactionHistory cast to it.
 */
public class BillPayUsingSigueFragment extends Fragment implements OnClickListener {

    /**
     * Public, static and not final, so any class can read or reassign it, and every instance
     * shares the same value.
     */
    public static String WALLET_SCREEN = "wallet_screen";
    private MyTextView pageTitle;
    /**
     * Host activity, captured at the start of onCreateView before initViews runs, because
     * initViews already needs it for colouring buttons and for the MainActivity cast. It is the
     * Context for every toast, dialog and service call made here.
     */
    private Activity activity;

    private MyTextView txt_current_balance;
    private MyTextView txt_biller_zip, mobileWalletPin, deliveryText, nameInAccountText, tvAddress, cityText, stateText;
    private AutoCompleteTextView autocomplete_biller;
    private LinearLayout ll_identification_number;
    private LinearLayout ll_identification_delivery_date;
    private LinearLayout ll_identification_void_date;
    private LinearLayout ll_issue_date;
    private LinearLayout ll_issue_country;
    private LinearLayout ll_issue_place;
    private LinearLayout ll_both_sides;
    private LinearLayout ll_main_country;
    private LinearLayout ll_foreign_country;
    private LinearLayout ll_identification;
    private LinearLayout ll_more_info;
    private LinearLayout ll_success_layout, ll_product_type, ll_qpc_code, ll_biller_information;
    private LinearLayout ll_biller_zip;
    private LinearLayout ll_default;
    private LinearLayout ll_confirmation;

    private LinearLayout ll_image_check;
    private LinearLayout ll_biller_choice;
    private LinearLayout ll_biller_fee;
    private LinearLayout ll_biller_instruction;
    private LinearLayout ll_state;

    private MyTextView txt_biller_choice;
    private MyTextView txt_biller_fee;
    private MyTextView txt_pay_from;
    private MyTextView txt_product_type;
    private MyTextView txt_qpc_code;
    private MyTextView txt_state;
    private MyTextView txt_occupation_type;
    private MyTextView txt_bill_payment_message;
    private MyTextView txt_message_title;
    private MyTextView txt_identification_delivery_date;
    private MyTextView txt_identification_void_date;
    private MyTextView txt_date_of_birth;
    private MyTextView txt_biller_instruction;
    private MyTextView txt_identification_type;
    private MyTextView txt_issue_date;
    private MyTextView txt_origin_amount;
    private MyTextView txt_destination_amount;
    private MyTextView txt_payment_fee;
    private MyTextView txt_total;
    private MyTextView txt_biller_name;
    private MyTextView txt_delivery_option;
    private MyTextView txt_occupation_tv;
    private LinearLayout selectoccupationL;
    private MyTextView txtUSD;

    private MyTextView txt_accountNumber;
    private MyTextView txt_name;
    private MyTextView txt_address;
    private MyTextView txt_city;
    private MyTextView txt_states;
    private MyTextView txt_zip;

    private MyButton buttonProcessPayment;
    private MyButton btn_transactionHistory;


    private MyEditText et_first_name;
    private MyEditText et_last_name;
    private MyEditText et_name_in_account;
    private MyEditText et_city;
    private MyEditText et_phone;
    private MyEditText et_address1;
    private MyEditText et_address2;
    private MyEditText et_zip;
    private MyEditText et_mobile_number;
    private MyEditText et_security_number;
    private MyEditText et_amount_to_pay;
    private MyEditText et_account_number;
    private MyEditText et_biller_zip;
    private MyEditText et_identification_number;
    private MyTextView txt_issue_country;
    private MyEditText et_issue_place;
    private MyEditText et_both_sides;
    private MyEditText et_main_country;
    private MyEditText et_foreign_country;
    private MyEditText et_confirm_acc_number;
    private MyEditText et_pin;
    private MyEditText et_order_number;
    private CheckBox pay_on_behalf_checkbox;
    private NestedScrollView scrollView;
    private ImageView checkImage,img_check;
    private MyTextView txt_category;
    private MyTextView txt_sub_category;
    private RecyclerView ruleRecycler;
    private MyTextView txt_space;
    private MyButton buttonSendMoney;
    private MyButton buttonPrevious, buttonPrintReceipt, buttonViewTransactionHistory;
    private LinearLayout ll_print_receipt;
    private WebView webView;


    /**
     * Selection ids and form values shared between the drop-downs, the response handlers and
     * createJSONObjet. Fields that start as empty strings are sent as empty when no choice was
     * made, and the others stay null until a handler, a drop-down or createJSONObjet assigns them.
     */
    private String categoryId = "", subCategoryId = "", billerId, billerName, billerChoice = "", billerFee = "", deliveryOptionId, billerInstruction = "", productType = "", qpcCode = "",
            receiptNumber, accountNumber, confirmAccountNumber, orderNumber = "", billerZip, nameInAccount, firstName, lastName,
            phone, city, state, address1, address2, zip, occupationTypeId, pin, payFrom, mobileNumber, dateOfBirth, securityNumber;

    /**
     * Stays empty unless the customer info response supplies a middle name, and is sent as it
     * stands in the payload built by createJSONObjet.
     */
    private String middleName = "";
    private String deliveryDate, identificationNumber, identificationVoidDate, identificationIssueDate, issueCountry, identificationIssuePlace,
            bothSides, mainCountryIdentification, foreignIdentification, identificationTypeId;
    /**
     * Parsed from the amount field by createJSONObjet each time a payload is built, and compared
     * there against the 2499 threshold.
     */
    private double amount;
    /**
     * payOnBehalf is forced to false by createJSONObjet. enableDonateRoundup starts false, but
     * initViews performs one click on the round-up row, which flips it to true, so round-up begins
     * enabled.
     */
    private boolean payOnBehalf, enableDonateRoundup = false;
    /**
     * One Calendar shared by all four date listeners and the four pickers. Each picker therefore
     * opens on whatever date was last picked in any of them.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private MyTextView dobTV, ssnTV, tvBillPayDetails;
    private MyEditText etEmail;
    private MyTextView mobileNoTv;
    private LinearLayout mobileNumberLayout;
    private LinearLayout dateOfBirthLayout;
    private LinearLayout securityNumberLayout;
    private LinearLayout roundupCheckImageLl;
    private MyTextView deliveryOptionText;
    private LinearLayout deliveryOptionsLayout;
    /**
     * Lists of string-keyed maps built from server responses. Each list is replaced, not appended
     * to, when its response arrives, and showDropDownDialog reads them by position.
     */
    private List<Map<String, Object>> categoryList, subCategoryList, identificationTypeList, productTypeList,
            qpcCodeList, stateList, occupationTypeList, billerList;
    /**
     * Created once and cleared in place by onBillerInformationSuccess, so it is never null when
     * the DELIVERY dialog checks it.
     */
    private List<Map<String, Object>> deliveryOptionsList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this class and stays readable after the
     * fragment is gone. onGetCountryListSuccess replaces it with a new list.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();
    /**
     * Biller names in the same order as billerList, since both are filled in the same loop. The
     * autocomplete and resolveBillerId rely on that alignment to turn a name into billerId through
     * its index.
     */
    private List<String> BILLERS;
    /**
     * True unless the receipt panel is showing. backMenuHandle reads it to decide whether the
     * host's normal back handling may proceed.
     */
    private boolean isBackPressed = true;
    LinearLayout lvBillPay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must be set before initViews, which passes activity to ChannelColor and casts it to
        // MainActivity.
        activity = super.getActivity();
        // Sends a local broadcast with action "Header" and a "message" extra to whatever receiver
        // the host registered, before the layout is inflated.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_bill_pay_using_sigue, container, false);
        initViews(view);
        pageTitle.setVisibility(View.GONE);
        // The header for this screen is set up through Constants with index 9, after pageTitle has
        // been hidden.
        Constants.setHeaderContent(getActivity(), view, 9);
        setWalletValues();
        setOnClickListener();

        // With no connection only an alert is shown, and customer info, states and countries are
        // not requested. initViews has already requested the initial bill pay data, and the
        // transaction history when there is a pending id, whatever the connection state.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // These three requests run side by side. Their responses can arrive in any order, and
            // each one fills a separate part of the form or a separate list.
            getCustomInfo();
            getStates();
            getCountryList();
        }
        // Marks the app as in the foreground at view creation, as onResume also does.
        AppData.activityResumed();
        return view;
    }

    /**
     * Attaches this fragment as click listener to the pickers and buttons that the onClick switch
     * handles. The process-payment button, the send button and the panel navigation buttons all
     * depend on this call.
     */
    private void setOnClickListener() {
        txt_identification_type.setOnClickListener(this);
        txt_issue_country.setOnClickListener(this);
        txt_product_type.setOnClickListener(this);
        txt_qpc_code.setOnClickListener(this);
        txt_state.setOnClickListener(this);
        txt_identification_delivery_date.setOnClickListener(this);
        txt_identification_void_date.setOnClickListener(this);
        txt_date_of_birth.setOnClickListener(this);
        txt_occupation_type.setOnClickListener(this);
        txt_issue_date.setOnClickListener(this);
        buttonProcessPayment.setOnClickListener(this);
        buttonSendMoney.setOnClickListener(this);
        buttonPrevious.setOnClickListener(this);
        buttonPrintReceipt.setOnClickListener(this);
        buttonViewTransactionHistory.setOnClickListener(this);


        // Only the first name, last name and city texts change. Checking clears them for another
        // person's details, and unchecking puts back the values cached by
        // onGetCustomerInfoSuccess, which are null if that response never arrived.
        pay_on_behalf_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (pay_on_behalf_checkbox.isChecked()) {
                et_first_name.setText("");
                et_last_name.setText("");
                et_city.setText("");
            } else {
                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                et_city.setText(city);
            }
        });

        // The visibility of the extra identity rows follows the amount as it is typed, and
        // createJSONObjet and validate apply the same 2499 threshold when the form is submitted.
        et_amount_to_pay.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // Amounts of 2499 or more reveal the occupation, mobile number, date of birth
                    // and security number rows. Only an emptied field hides them again, so a
                    // smaller non-empty amount leaves them visible, and so does a partial entry
                    // such as "." or "-", which is not a number yet.
                    if (ManagingWalletNumberFragment.isNumeric(s.toString()) && Double.parseDouble(s.toString()) >= 2499) {
                        showLayoutOnBasisOfCondition(true);
                    }
                } else {
                    showLayoutOnBasisOfCondition(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        // The clicked text is looked up in BILLERS, and that index picks the matching entry in
        // billerList to get billerId. After that, the biller's details are requested and the
        // delivery option row, disabled in initViews, becomes clickable.
        autocomplete_biller.setOnItemClickListener((parent, view, position, id) -> {
            billerName = autocomplete_biller.getText().toString();
            int indexOfBiller = BILLERS.indexOf(billerName);
            billerId = billerList.get(indexOfBiller).get("billerId").toString();
            getBillerInformation(billerName);
            deliveryOptionsLayout.setEnabled(true);
        });

        // When the suggestion list closes on non-empty text that is not an exact biller name, a
        // toast reports the mismatch. billerName and billerId keep their previous values.
        autocomplete_biller.setOnDismissListener(() -> {
            String text = autocomplete_biller.getText().toString();
            if (!BILLERS.contains(text) && !text.equals("")) {
                text = text + " didn't match any item";
                Toast.makeText(activity, "" + text, Toast.LENGTH_SHORT).show();
            }
        });

        // Tapping the check row shows the check mark and clears six name and address fields, so
        // another person's details can be entered.
        ll_image_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_check.setVisibility(View.VISIBLE);
                et_first_name.setText("");
                et_last_name.setText("");
                et_city.setText("");
                et_address1.setText("");
                et_address2.setText("");
                et_zip.setText("");
            }
        });

        // Tapping the check mark restores the six fields from the values cached by
        // onGetCustomerInfoSuccess and hides the mark again. The row and the mark work as a
        // two-state toggle.
        img_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                et_city.setText(city);

                et_address1.setText(address1);
                et_address2.setText(address2);
                et_zip.setText(zip);
                img_check.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds every view, sets the starting visibility of each panel and optional row, and then
     * starts the first requests. Views that are toggled later start hidden here, so only the form
     * panel is visible when the screen opens.
     */
    private void initViews(View view) {
        pageTitle = view.findViewById(R.id.pageTitle);
        txt_current_balance = view.findViewById(R.id.available_balance);
        txt_biller_zip = view.findViewById(R.id.billerZipText);
        // The biller zip label and row stay hidden until biller instructions mention "zip" or a
        // failed create response sets MissingBillerZip. validate checks the zip only while its row
        // is visible.
        txt_biller_zip.setVisibility(View.GONE);
        mobileWalletPin = view.findViewById(R.id.yourPinText);
        // setRedAsterick is applied to the labels of the fields that validate requires, and to the
        // biller search field.
        Constants.setRedAsterick(mobileWalletPin, getString(R.string.IDS_Mobile_wallet_pin));
        deliveryText = view.findViewById(R.id.deliveryText);
        Constants.setRedAsterick(deliveryText, getString(R.string.IDS_DELIVERY_OPTION));
        autocomplete_biller = view.findViewById(R.id.searchBillerName);
        Constants.setRedAsterick(autocomplete_biller, getString(R.string.IDS_SEARCH_BILLER_BY_NAME));
        nameInAccountText = view.findViewById(R.id.nameInAccountText);
        Constants.setRedAsterick(nameInAccountText, getString(R.string.IDS_NAME));
        tvAddress = view.findViewById(R.id.tvAddress);
        Constants.setRedAsterick(tvAddress, getString(R.string.IDS_ADDRESS));
        cityText = view.findViewById(R.id.cityText);
        Constants.setRedAsterick(cityText, getString(R.string.IDS_CITY));
        stateText = view.findViewById(R.id.stateText);
        Constants.setRedAsterick(stateText, getString(R.string.IDS_STATE));
        ll_biller_choice = view.findViewById(R.id.billerChoiceLayout);
        txt_biller_choice = view.findViewById(R.id.billerChoice);
        ll_biller_fee = view.findViewById(R.id.billerFeeLayout);
        ll_success_layout = view.findViewById(R.id.paymentSuccessLayout);
        ll_success_layout.setVisibility(View.GONE);
        ll_product_type = view.findViewById(R.id.selectProductTypeLayout);
        ll_product_type.setVisibility(View.GONE);
        ll_qpc_code = view.findViewById(R.id.selectQpcCodeLayout);
        ll_qpc_code.setVisibility(View.GONE);
        ll_biller_information = view.findViewById(R.id.billerInformationLayout);
        ll_biller_information.setVisibility(View.GONE);
        txtUSD = view.findViewById(R.id.billpay_usd);
        // The currency label is read from stored preferences under "CUST_CURRENCY" and defaults to
        // an empty string when the key is absent.
        txtUSD.setText(Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
        txt_biller_fee = view.findViewById(R.id.billerFee);
        txt_pay_from = view.findViewById(R.id.payFrom);
        txt_product_type = view.findViewById(R.id.selectProductType);
        txt_qpc_code = view.findViewById(R.id.selectQpcCode);
        txt_state = view.findViewById(R.id.selectState);
        txt_occupation_type = view.findViewById(R.id.selectOccupation);
        txt_occupation_tv = view.findViewById(R.id.select_occupation_tv);
        selectoccupationL = view.findViewById(R.id.selectOccupationLayout);
        txt_bill_payment_message = view.findViewById(R.id.billPaymentText);
        txt_message_title = view.findViewById(R.id.messageTitle);
        txt_identification_delivery_date = view.findViewById(R.id.identificationDeliveryDate);
        txt_identification_void_date = view.findViewById(R.id.identificationVoidDate);
        txt_date_of_birth = view.findViewById(R.id.dateOfBirth);
        ll_biller_instruction = view.findViewById(R.id.billerInstructionLayout);
        txt_biller_instruction = view.findViewById(R.id.billerInstruction);
        txt_identification_type = view.findViewById(R.id.selectIdentificationType);
        txt_issue_date = view.findViewById(R.id.issueDate);
        txt_origin_amount = view.findViewById(R.id.originAmount);
        txt_destination_amount = view.findViewById(R.id.destinationAmount);
        txt_payment_fee = view.findViewById(R.id.paymentFee);
        txt_total = view.findViewById(R.id.total);
        txt_biller_name = view.findViewById(R.id.billerName);
        txt_delivery_option = view.findViewById(R.id.deliveryOption);
        txt_accountNumber = view.findViewById(R.id.accountNumbers);
        txt_name = view.findViewById(R.id.name);
        txt_address = view.findViewById(R.id.address);
        txt_city = view.findViewById(R.id.city);
        txt_states = view.findViewById(R.id.state);
        txt_zip = view.findViewById(R.id.zips);
        ll_identification = view.findViewById(R.id.identification);
        ll_identification_number = view.findViewById(R.id.identificationNumberLayout);
        ll_identification_delivery_date = view.findViewById(R.id.identificationDeliveryDateLayout);
        ll_identification_void_date = view.findViewById(R.id.identificationVoidDateLayout);
        ll_issue_date = view.findViewById(R.id.issueDateLayout);
        ll_issue_country = view.findViewById(R.id.issueCountryLayout);
        ll_issue_place = view.findViewById(R.id.issuePlaceLayout);
        ll_both_sides = view.findViewById(R.id.bothSidesLayout);
        ll_main_country = view.findViewById(R.id.mainCountryIdentificationLayout);
        ll_foreign_country = view.findViewById(R.id.foreignCountryIdentificationLayout);
        ll_more_info = view.findViewById(R.id.moreInformationLayout);
        ll_state = view.findViewById(R.id.selectStateLayout);
        ll_biller_zip = view.findViewById(R.id.billerZipLayout);
        ll_biller_zip.setVisibility(View.GONE);
        ll_default = view.findViewById(R.id.defaultLayout);
        // The form panel starts visible and the confirmation, success and receipt panels start
        // hidden. Each later step shows exactly one of the four.
        ll_default.setVisibility(View.VISIBLE);
        ll_confirmation = view.findViewById(R.id.confirmationLayout);
        ll_confirmation.setVisibility(View.GONE);
        ll_image_check = view.findViewById(R.id.checkImageLayout);
        ll_image_check.setVisibility(View.GONE);
        ll_identification.setVisibility(View.GONE);
        et_first_name = view.findViewById(R.id.firstName);
        et_last_name = view.findViewById(R.id.lastName);
        et_name_in_account = view.findViewById(R.id.nameInAccount);
        et_city = view.findViewById(R.id.selectCity);
        et_phone = view.findViewById(R.id.phone);
        et_address1 = view.findViewById(R.id.address1);
        et_address2 = view.findViewById(R.id.address2);
        et_zip = view.findViewById(R.id.zip);
        et_mobile_number = view.findViewById(R.id.mobileNumber);
        et_security_number = view.findViewById(R.id.securityNumber);
        et_amount_to_pay = view.findViewById(R.id.usd);
        et_account_number = view.findViewById(R.id.accountNumber);
        et_biller_zip = view.findViewById(R.id.billerZip);
        et_identification_number = view.findViewById(R.id.identificationNumber);
        txt_issue_country = view.findViewById(R.id.issueCountry);
        et_issue_place = view.findViewById(R.id.issuePlace);
        et_both_sides = view.findViewById(R.id.bothSides);
        et_main_country = view.findViewById(R.id.mainCountryIdentification);
        et_foreign_country = view.findViewById(R.id.foreignCountryIdentification);
        et_confirm_acc_number = view.findViewById(R.id.confirmAccountNumber);
        et_pin = view.findViewById(R.id.pin);
        pay_on_behalf_checkbox = view.findViewById(R.id.payOnBehalfCheckbox);
        scrollView = view.findViewById(R.id.scrollview);
        img_check = view.findViewById(R.id.checkImage);
        buttonProcessPayment = view.findViewById(R.id.btn_process_payment);
        btn_transactionHistory = view.findViewById(R.id.btn_transactionHistory);
        btn_transactionHistory.setOnClickListener(this);
        buttonSendMoney = view.findViewById(R.id.btnSendMoney);
        buttonPrevious = view.findViewById(R.id.btnPrevious);
        buttonPrintReceipt = view.findViewById(R.id.btnPrintReceipt);
        buttonViewTransactionHistory = view.findViewById(R.id.btnViewTransactionHistory);
        deliveryOptionsLayout = view.findViewById(R.id.selectDeliveryLayout);
        deliveryOptionsLayout.setOnClickListener(this);
        // The delivery option row stays disabled until a biller is picked from the autocomplete,
        // so the DELIVERY dialog cannot open with stale options.
        deliveryOptionsLayout.setEnabled(false);
        deliveryOptionText = view.findViewById(R.id.selectDelivery);
        Constants.setRedAsterick(deliveryOptionText, getString(R.string.IDS_DELIVERY_OPTION));

        // Each of the six buttons gets its background from ChannelColor, using the host activity.
        ChannelColor.dynamicBackgroundResource(buttonProcessPayment, activity);
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrevious, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrintReceipt, activity);
        ChannelColor.dynamicBackgroundResource(buttonViewTransactionHistory, activity);
        ChannelColor.dynamicBackgroundResource(btn_transactionHistory, activity);
        img_check.setVisibility(View.GONE);
        ruleRecycler = view.findViewById(R.id.ruleList);
        ruleRecycler.setVisibility(View.GONE);
        txt_space = view.findViewById(R.id.spaceView);
        txt_space.setVisibility(View.GONE);
        webView = view.findViewById(R.id.webView);
        ll_print_receipt = view.findViewById(R.id.printReceipt);
        ll_print_receipt.setVisibility(View.GONE);
        etEmail = view.findViewById(R.id.email);
        mobileNoTv = view.findViewById(R.id.mobile_no_tv);
        mobileNumberLayout = view.findViewById(R.id.mobileNumberLayout);
        dobTV = view.findViewById(R.id.dob_tv);
        dateOfBirthLayout = view.findViewById(R.id.dateOfBirthLayout);
        ssnTV = view.findViewById(R.id.ssn_tv);
        tvBillPayDetails = view.findViewById(R.id.tvBillPayDetails);
        // The subtitle string resource is a format pattern, and getApplicationName supplies its
        // single argument.
        tvBillPayDetails.setText(String.format(getString(R.string.IDS_SIGUE_BILL_PAY_SUBTITLE), getApplicationName()));
        securityNumberLayout = view.findViewById(R.id.securityNumberLayout);
        roundupCheckImageLl = view.findViewById(R.id.enable_round_check_ll);
        roundupCheckImageLl.setOnClickListener(this);
        checkImage = view.findViewById(R.id.enable_round_checkImage);
        lvBillPay = view.findViewById(R.id.lvBillPay);
        // Clicking the row runs the round-up case of onClick once. It flips enableDonateRoundup
        // from false to true and shows its check mark.
        roundupCheckImageLl.performClick();
        // The rows tied to the 2499 amount threshold start hidden. The amount watcher reveals them
        // when a qualifying amount is typed.
        showLayoutOnBasisOfCondition(false);

        // A pending transaction id also prefills the form from that payment, alongside the
        // initial bill pay data. BILLERS and billerList are filled only by the GET_INITBILLPAY and
        // GET_BILLER responses.
        if (((MainActivity) activity).getTransactionID() != null) {
            getTransactionHistory(activity);
        }
        // Always requested, whatever the connection state. Its response fills the category,
        // identification, product, QPC, occupation and biller lists.
        getInitBillPayData();

        // The title text colour is set through ChannelColor with black as the colour resource.
        ChannelColor.dynamicTextColor(getContext(), pageTitle, R.color.black);
        lvBillPay.setBackgroundResource(R.drawable.shadow_background);
    }


    /**
     * Shows the cached wallet balance. TextUtils.isEmpty is true for both null and "", so either
     * case shows "0.00" instead.
     */
    private void setWalletValues() {

        if (TextUtils.isEmpty(Info.availableBalance)) {
            txt_current_balance.setText("0.00");
        } else {
            txt_current_balance.setText(Info.availableBalance);
        }
    }

    /**
     * Writes the picked day into the shared calendar and shows it as month/day/year. For example,
     * 5 March 1990 shows as 03/05/1990. Locale.US keeps the digits and separators fixed whatever
     * the device locale.
     */
    DatePickerDialog.OnDateSetListener date_of_birth = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            txt_date_of_birth.setText(sdf.format(myCalendar.getTime()));

        }

    };

    /**
     * Same flow as the birth date listener, but formats as year-month-day. For example, 5 March
     * 2030 shows as 2030-03-05.
     */
    DatePickerDialog.OnDateSetListener identification_void_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            txt_identification_void_date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Writes the issue date in year-month-day form. The picker that opens it, in onClick, does not
     * allow dates before tomorrow.
     */
    DatePickerDialog.OnDateSetListener identification_issue_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            txt_issue_date.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * Writes the delivery date in year-month-day form into its own label, using the same shared
     * calendar as the other three listeners.
     */
    DatePickerDialog.OnDateSetListener identification_delivery_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            txt_identification_delivery_date.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * Requests the country list under token GET_COUNTRY_LIST. Its response rebuilds the static
     * countryList used by the COUNTRY drop-down.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String countryList = UrlBuilder.getSigueCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, countryList, null, "GET_COUNTRY_LIST");
    }

    /**
     * Requests the customer's profile under GET_CUSTOM_INFO. Its handler prefills the names,
     * address, phone, state, birth date and email.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String customInfo = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, customInfo, null, "GET_CUSTOM_INFO");

    }

    /**
     * Requests the initial bill pay data under GET_INITBILLPAY. One response feeds five lookup
     * lists and the biller list.
     */
    public void getInitBillPayData() {
        Utils.showLoading(activity);
        String billPayData = UrlBuilder.getInitBillPayData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, billPayData, null, "GET_INITBILLPAY");
    }

    /**
     * Requests the state list under GET_STATES for the STATE drop-down.
     */
    public void getStates() {
        Utils.showLoading(activity);
        String states = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, states, null, "GET_STATES");
    }

    /**
     * Uses the categoryId field, so it must run after the CATEGORY choice has stored it, as the
     * drop-down click handler does.
     */
    public void getSubCategoryList() {
        Utils.showLoading(activity);
        String subCategoryList = UrlBuilder.getSubCategoryList(categoryId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subCategoryList, null, "GET_SUB_CATEGORY");
    }

    /**
     * Passes its argument straight to UrlBuilder.getBiller. The GET_BILLER response rebuilds
     * billerList and BILLERS and reattaches the autocomplete adapter.
     */
    public void getBiller(String subCategoryId) {
        Utils.showLoading(activity);
        String billerData = UrlBuilder.getBiller(subCategoryId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, billerData, null, "GET_BILLER");
    }

    /**
     * Re-requests biller details for a chosen delivery option. The response goes to
     * onBillerInformationSuccess, the same handler as the plain biller request.
     */
    public void getBillerInformationByDeliveryOption(String billerName, String deliveryOptionId) {
        Utils.showLoading(activity);
        String billerInformationData = UrlBuilder.getBillerInformationByDeliveryOption(billerName, deliveryOptionId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, billerInformationData, null, "GET_BILLER_INFORMATION_BY_DELIVERY_OPTION");

    }

    /**
     * Requests biller details by name under GET_BILLER_INFORMATION. The response fills the choice,
     * fee and instruction rows and the delivery options.
     */
    public void getBillerInformation(String billerName) {
        Utils.showLoading(activity);
        String billerInformationData = UrlBuilder.getBillerInformation(billerName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, billerInformationData, null, "GET_BILLER_INFORMATION");

    }

    /**
     * Requests which identification fields are required for the given value. The response toggles
     * one row for each required flag.
     */
    public void getIdentificationInformation(String identificationTypeId) {
        Utils.showLoading(activity);
        String identificationInformationData = UrlBuilder.getIdentificationInformation(identificationTypeId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, identificationInformationData, null, "GET_IDENTIFICATION_INFORMATION");
    }

    /**
     * Posts the current form to get a fee quote under CALCULATE_FEE. It uses the same payload
     * builder as the create request, so the quote matches what the send button will submit.
     */
    public void billPayCalculateFee() {
        Utils.showLoading(activity);
        JSONObject calculateJsonObject = createJSONObjet();
        String calculateFee = UrlBuilder.billPayCalculateFee();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, calculateFee, calculateJsonObject, "CALCULATE_FEE");

    }

    /**
     * Needs receiptNumber, which only the create transaction response sets. It asks for the
     * receipt in "html" form, which onTransactionReceiptSuccess renders in the WebView.
     */
    private void getTransactionReceipt() {
        Utils.showLoading(activity);
        JSONObject calculateJsonObject = JsonBuilder.transactionReceipt(receiptNumber, "html");
        String transactionReceipt = UrlBuilder.billPayTransactionReceipt();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, transactionReceipt, calculateJsonObject, "TRANSACTION_RECEIPT");

    }

    /**
     * Builds the payload again from the form at click time. The form panel is hidden while the
     * confirmation panel is showing, so the values match those that were quoted.
     */
    public void billPayCreateTransaction() {
        Utils.showLoading(activity);
        JSONObject createJsonObject = createJSONObjet();
        String createTransaction = UrlBuilder.billPayCreateTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, createTransaction, createJsonObject, "CREATE_TRANSACTION");

    }

    /**
     * Reads the form into the fields and returns the request body. It is called for both the fee
     * quote and the transaction, and it also overwrites the cached customer values such as city,
     * address and zip with what is currently typed.
     */
    private JSONObject createJSONObjet () {
        // Throws NumberFormatException when the text is not a number. On the fee path, validate
        // has already required a non-empty amount.
        amount = Double.parseDouble(et_amount_to_pay.getText().toString());
        accountNumber = et_account_number.getText().toString();
        confirmAccountNumber = et_confirm_acc_number.getText().toString();

        // Order number and pay-from source are reset to empty on every build, so no value from an
        // earlier build is carried over.
        orderNumber = "";
        billerZip = et_biller_zip.getText().toString();

        payFrom = "";
        nameInAccount = et_name_in_account.getText().toString();
        payOnBehalf = false;
        phone = et_phone.getText().toString();
        city = et_city.getText().toString();

        address1 = et_address1.getText().toString();
        address2 = et_address2.getText().toString();

        // At 2499 or more the mobile number, birth date and security number are read from their
        // fields. For example, 2500 reads all three, while 100 leaves them as they were before,
        // which is null until an earlier build set them.
        if (amount >= 2499) {
            mobileNumber = et_mobile_number.getText().toString();
            dateOfBirth = txt_date_of_birth.getText().toString();
            securityNumber = et_security_number.getText().toString();
        }
        deliveryDate = deliveryOptionText.getText().toString();
        zip = et_zip.getText().toString();

        // Identification details are sent empty
            identificationNumber ="";
            deliveryDate = "";
            identificationVoidDate = "";
            identificationIssueDate = "";
            issueCountry = "";
            identificationIssuePlace = "";
            bothSides = "";
            mainCountryIdentification = "";
            foreignIdentification = "";


        // The PIN is read as typed. validate only requires it while its field is visible.
        pin = et_pin.getText().toString();

        // The state is read from the label's displayed text at build time.
        state = txt_state.getText().toString();

        // JsonBuilder takes its arguments by position, so this order must match its parameter
        // list. First and last name are read directly from their fields instead of the cached
        // customer values.
        return JsonBuilder.billPayCreateTransaction(categoryId, subCategoryId, billerId, billerName, billerChoice,
                billerFee, deliveryOptionId, billerInstruction, productType, qpcCode, amount, accountNumber, confirmAccountNumber,
                orderNumber, billerZip, payFrom, nameInAccount, payOnBehalf, et_first_name.getText().toString(), middleName, et_last_name.getText().toString(), phone,
                city, state, address1, address2, zip, mobileNumber, dateOfBirth, securityNumber, occupationTypeId,
                identificationTypeId, identificationNumber, deliveryDate, identificationVoidDate, identificationIssueDate,
                issueCountry, identificationIssuePlace, bothSides, mainCountryIdentification, foreignIdentification, pin, enableDonateRoundup);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent while the fragment is
     * registered between onStart and onStop. Tokens are compared ignoring case, and each True
     * branch reads the "success" flag, defaulting to false when it is missing, so that case goes
     * to the handler's failure path.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        // The loading indicator is dismissed in this branch and in the biller information, fee,
        // create, receipt and delivery-option branches, for both True and False.
        if (customEvent.getToken().equalsIgnoreCase("GET_INITBILLPAY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            setDataToInitViews(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_INITBILLPAY False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_SUB_CATEGORY True")) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onSubCategorySuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_SUB_CATEGORY False")) {

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER True")) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetBillerDataSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onBillerInformationSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION False")) {
            Utils.dismissLoading(activity);

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES True")) {

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetStatesSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES False")) {

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetCustomerInfoSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_IDENTIFICATION_INFORMATION True")) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetIdentificationInfoSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_IDENTIFICATION_INFORMATION False")) {

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("CALCULATE_FEE True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onCalculateFeeSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("CALCULATE_FEE False")) {
            Utils.dismissLoading(activity);
            // Re-enables the process button that executionProcess disabled, so the user can retry
            // after a failed quote.
            buttonProcessPayment.setEnabled(true);

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("CREATE_TRANSACTION True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onCreateTransactionSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("CREATE_TRANSACTION False")) {
            Utils.dismissLoading(activity);

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_LIST True")) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetCountryListSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_LIST False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_RECEIPT True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onTransactionReceiptSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_RECEIPT False")) {
            Utils.dismissLoading(activity);

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION_BY_DELIVERY_OPTION True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onBillerInformationSuccess(customEvent, status);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION_BY_DELIVERY_OPTION False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("BILL_TRANSACTION_HISTORY True")) {
            try {
                boolean success = customEvent.getJsonObject().getBoolean("success");
                if (success) {
                    JSONObject jsonData = customEvent.getJsonObject().getJSONObject("data");
                    if (!(jsonData.getString("billerName").equals(""))&&!(jsonData.getString("billerName").equals("null"))) {
                        billerName = jsonData.getString("billerName");
                        // Resolves billerId only if the biller list has already arrived.
                        // setDataToInitViews resolves it again after filling the list, which
                        // covers the opposite arrival order.
                        resolveBillerId();
                        autocomplete_biller.setText(billerName);
                        getBillerInformation(billerName);
                    }
                    if (!(jsonData.getString("originAmount").equals(""))&&!(jsonData.getString("originAmount").equals("null"))) {
                        String amount = jsonData.getString("originAmount");
                        // Setting the text runs the amount watcher, so an amount of 2499 or more
                        // also reveals the identity rows.
                        et_amount_to_pay.setText("" + amount);
                    }
                    if (!(jsonData.getString("accountNumber").equals(""))&&!(jsonData.getString("accountNumber").equals("null"))) {
                        String accountNumber = jsonData.getString("accountNumber");
                        et_account_number.setText(accountNumber);
                        // The confirm field gets the same number, so validate's exact-match check
                        // passes without retyping.
                        et_confirm_acc_number.setText(accountNumber);
                    }
                }
            } catch (JSONException e) {
            }

        } else if (customEvent.getToken().equalsIgnoreCase("BILL_TRANSACTION_HISTORY False")) {

            Utils.showMessage(getActivity(), customEvent.getErrorMessage());

        }
    }

    /**
     * Shows the receipt panel on success. The WebView loads the HTML template with no base URL,
     * and zoom is enabled with the on-screen zoom buttons hidden, which leaves pinch zoom.
     */
    private void onTransactionReceiptSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");


                String template = jsonData.getString("template");
                if (template != null) {

                    webView.loadDataWithBaseURL(null, template, "text/html", "UTF-8", null);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);
                }

                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ll_success_layout.setVisibility(View.GONE);
                ll_confirmation.setVisibility(View.GONE);
                ll_default.setVisibility(View.GONE);
                ll_print_receipt.setVisibility(View.VISIBLE);

                // Makes the next back press return to the success panel through backMenuHandle
                // instead of leaving the screen.
                isBackPressed = false;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            // Info.response is replaced only when the server sent a non-empty message, so
            // otherwise the toast repeats whatever Info.response held before.
            if (!message.equalsIgnoreCase("")) {
                Info.response = message;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the static countryList with a new list. Info.countryList is cleared only when at
     * least one country came back, and this method does not refill it.
     */
    private void onGetCountryListSuccess(CustomEvent customEvent, boolean status) {
        if (status) {
            countryList = new ArrayList<>();
            ArrayList<CountryData> countryDataArrayList = CountryData.listFromJson(customEvent.getJsonObject());
            if (countryDataArrayList != null && countryDataArrayList.size() > 0) {
                Info.countryList.clear();
                for (CountryData countryInfo : countryDataArrayList) {

                    Map<String, Object> quickSendList = new HashMap<>();
                    quickSendList.put("countryName", countryInfo.getCountryName());
                    quickSendList.put("id", countryInfo.getId());
                    countryList.add(quickSendList);

                }
            }
        } else {
            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!message.equalsIgnoreCase("")) {
                Info.response = message;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, shows the title and the HTML payment message and stores receiptNumber for the
     * print button. It then switches to the success panel with the scroll position at the top.
     */
    private void onCreateTransactionSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");

                String str = jsonData.getString("messageText");
                if (str != null) {
                    txt_message_title.setText(str);
                }

                str = jsonData.getString("billPaymentText");
                if (str != null) {
                    // Html.fromHtml with a mode flag exists from Android N, and older versions use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        txt_bill_payment_message.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));

                    } else {

                        txt_bill_payment_message.setText(Html.fromHtml(str));
                    }

                }

                str = jsonData.getString("receiptNumber");
                if (str != null) {
                    receiptNumber = str;
                }

                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ll_success_layout.setVisibility(View.VISIBLE);
                ll_confirmation.setVisibility(View.GONE);
                ll_default.setVisibility(View.GONE);
                ll_print_receipt.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On failure the error message is read first, so the dialog still gets it even when
            // the data object that follows is missing and throws.
            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
                JSONObject jsonObject = customEvent.getJsonObject().getJSONObject("data");
                // A MissingBillerZip flag reveals the biller zip row and focuses its field, which
                // makes validate require a zip on the next attempt. A false flag hides the row
                // again.
                if (jsonObject.getBoolean("MissingBillerZip")) {

                    ll_biller_zip.setVisibility(View.VISIBLE);
                    et_biller_zip.requestFocus();
                    txt_biller_zip.setVisibility(View.VISIBLE);

                } else {
                    ll_biller_zip.setVisibility(View.GONE);
                    txt_biller_zip.setVisibility(View.GONE);
                }
                JSONObject object = jsonObject.getJSONObject("DynamicDataElements");
                if (object != null) {
                    JSONArray array = object.getJSONArray("QPC");
                    if (array != null) {
                        array.length();
                    }
                    array = object.getJSONArray("PRODUCT TYPE");
                    if (array != null) {
                        array.length();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Runs after the try block, so the error dialog appears whether or not parsing of the
            // data object succeeded.
            showErrorDialog(message);

        }
    }

    /**
     * Copies the quoted amounts, fee and address details into the confirmation panel and shows it.
     * org.json getString throws on a missing key, so one absent field skips every later label and
     * the panel switch, and lands in the catch.
     */
    private void onCalculateFeeSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");

                String str = jsonData.getString("originAmount");
                if (str != null) {
                    txt_origin_amount.setText(str);
                }
                str = jsonData.getString("destinationAmount");
                if (str != null) {
                    txt_destination_amount.setText(str);
                }
                str = jsonData.getString("paymentFee");
                if (str != null) {
                    txt_payment_fee.setText(str);
                }
                str = jsonData.getString("totalAmount");
                if (str != null) {
                    txt_total.setText(str);
                }
                str = jsonData.getString("billerName");
                if (str != null) {
                    txt_biller_name.setText(str);
                }

                str = jsonData.getString("deliveryOption");
                if (str != null) {
                    txt_delivery_option.setText(str);
                }

                str = jsonData.getString("customerName");
                if (str != null) {
                    txt_name.setText(str);
                }

                str = jsonData.getString("address");
                if (str != null) {
                    txt_address.setText(str);
                }

                str = jsonData.getString("city");
                if (str != null) {
                    txt_city.setText(str);
                }

                str = jsonData.getString("state");
                if (str != null) {
                    txt_states.setText(str);
                }

                str = jsonData.getString("zip");
                if (str != null) {
                    txt_zip.setText(str);
                }

                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ll_confirmation.setVisibility(View.VISIBLE);
                ll_default.setVisibility(View.GONE);
                ll_success_layout.setVisibility(View.GONE);
                ll_print_receipt.setVisibility(View.GONE);
                // Unlike the other list parsers here, RuleList is given the inner data object, not
                // the whole response.
                ArrayList<RuleList> ruleArrayList = RuleList.listFromJson(jsonData);
                if (ruleArrayList != null && ruleArrayList.size() > 0) {
                    RuleListAdapter adapter = new RuleListAdapter(activity, ruleArrayList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    ruleRecycler.setLayoutManager(layoutManager);
                    ruleRecycler.setAdapter(adapter);
                    ruleRecycler.setVisibility(View.VISIBLE);
                    txt_space.setVisibility(View.GONE);
                } else {
                    ruleRecycler.setVisibility(View.GONE);
                    txt_space.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                // The process button was disabled in executionProcess(). It is re-enabled on this
                // parse error, on the failure branch and when the form is shown again. A
                // successful calculation leaves it disabled until then.
                buttonProcessPayment.setEnabled(true);
                e.printStackTrace();
            }
        } else {
            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            // Unlike the receipt and country handlers, this always overwrites Info.response, even
            // with an empty message, and toasts the message itself.
            Info.response = message;
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            buttonProcessPayment.setEnabled(true);

        }
    }

    /**
     * Each required flag shows or hides one identification row. Flags are read in order and a
     * missing key throws, which leaves that row and every later row as they were.
     */
    private void onGetIdentificationInfoSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");
                if (jsonData.getBoolean("numberRequired")) {
                    ll_identification_number.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_number.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("deliveryDateRequired")) {
                    ll_identification_delivery_date.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_delivery_date.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("voidDateRequired")) {
                    ll_identification_void_date.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_void_date.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("issueDateRequired")) {
                    ll_issue_date.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_date.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("issueCountryRequired")) {
                    ll_issue_country.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_country.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("issuePlaceRequired")) {
                    ll_issue_place.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_place.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("bothSidesRequired")) {
                    ll_both_sides.setVisibility(View.VISIBLE);
                } else {
                    ll_both_sides.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("isMainCountryIdentification")) {
                    ll_main_country.setVisibility(View.VISIBLE);
                } else {
                    ll_main_country.setVisibility(View.GONE);
                }

                if (jsonData.getBoolean("isForeignIdentification")) {
                    ll_foreign_country.setVisibility(View.VISIBLE);
                } else {
                    ll_foreign_country.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;
        }
    }

    /**
     * Caches the profile values that the pay-on-behalf checkbox and the check-image toggle restore
     * later. The response's "address" fills the first address line and its "address1" fills the
     * second.
     */
    private void onGetCustomerInfoSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");

                firstName = jsonData.getString("firstName");
                lastName = jsonData.getString("lastName");
                middleName = jsonData.getString("middleName");
                address1 = jsonData.getString("address");
                address2 = jsonData.getString("address1");
                zip = jsonData.getString("zip");

                // Builds the display name with single spaces. First F, middle M and last L give "F
                // M L", and an empty middle name gives "F L".
                if (middleName != null && !middleName.equalsIgnoreCase("")) {
                    et_name_in_account.setText(firstName + " " + middleName + " " + lastName);
                } else {
                    et_name_in_account.setText(firstName + " " + lastName);
                }

                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                et_phone.setText(jsonData.getString("mobileWalletNumber"));
                city = jsonData.getString("city");
                et_city.setText(city);
                txt_state.setText(jsonData.getString("state"));
                txt_date_of_birth.setText(jsonData.getString("dateOfBirth"));
                et_address1.setText(address1);
                et_address2.setText(address2);
                et_zip.setText(zip);
                // The wallet number fills both the phone and the mobile number fields, so the
                // mobile number that validate requires at 2499 or more is already present.
                et_mobile_number.setText(jsonData.getString("mobileWalletNumber"));
                String tempStr = jsonData.getString("emailAddress");
                etEmail.setText(tempStr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;
        }
    }

    /**
     * Rebuilds stateList with each state's code and display name. On failure the list is set to
     * empty, so the STATE drop-down shows its no-state toast instead of opening.
     */
    private void onGetStatesSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            stateList = new ArrayList<>();
            ArrayList<StateList> stateArrayList = StateList.listFromJson(customEvent.getJsonObject());

            if (stateArrayList != null && stateArrayList.size() > 0) {

                for (StateList stateInfo : stateArrayList) {
                    Map<String, Object> stateInfoList = new HashMap<>();

                    stateInfoList.put("stateCode", stateInfo.getStateCode());
                    stateInfoList.put("stateName", stateInfo.getStateName());
                    stateList.add(stateInfoList);
                }
            }

        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;
            stateList = new ArrayList<>();
        }
    }

    /**
     * Handles both the plain biller information and the delivery-option responses. Each of the
     * three optional values is shown only when it is neither empty nor the text "null", and is
     * otherwise reset to "" with its row hidden.
     */
    private void onBillerInformationSuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            JSONObject responseObject = customEvent.getJsonObject();
            try {
                JSONObject jsonData = responseObject.getJSONObject("data");


                if (!(jsonData.getString("billChoice").equals("")) && !(jsonData.getString("billChoice").equals("null"))) {
                    billerChoice = jsonData.getString("billChoice");
                    ll_biller_choice.setVisibility(View.VISIBLE);
                    txt_biller_choice.setText(billerChoice);
                    // The information block is made visible if any of the three values is present.
                    // It is never hidden here; only a new CATEGORY choice hides it.
                    ll_biller_information.setVisibility(View.VISIBLE);
                } else {
                    billerChoice = "";
                    ll_biller_choice.setVisibility(View.GONE);
                }

                if (!(jsonData.getString("billerFee").equals("")) && !(jsonData.getString("billerFee").equals("null"))) {
                    ll_biller_fee.setVisibility(View.VISIBLE);
                    billerFee = jsonData.getString("billerFee");

                    // The fee is prefixed with the stored currency short symbol. For example, a
                    // symbol "$" and a fee "1.50" show as "$1.50".
                    txt_biller_fee.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + billerFee);
                    ll_biller_information.setVisibility(View.VISIBLE);
                } else {
                    billerFee = "";
                    ll_biller_fee.setVisibility(View.GONE);
                }
                if (!(jsonData.getString("billerInstructions").equals("")) && !(jsonData.getString("billerInstructions").equals("null"))) {

                    ll_biller_instruction.setVisibility(View.VISIBLE);
                    billerInstruction = jsonData.getString("billerInstructions");
                    txt_biller_instruction.setText(billerInstruction);

                    ll_biller_information.setVisibility(View.VISIBLE);

                    // The match is case-sensitive, so "Zip" or "ZIP" does not reveal the row. A
                    // later response without "zip" does not hide it again.
                    if (billerInstruction.contains("zip")) {

                        ll_biller_zip.setVisibility(View.VISIBLE);
                        et_biller_zip.requestFocus();
                        txt_biller_zip.setVisibility(View.VISIBLE);

                    }
                } else {

                    billerInstruction = "";
                    ll_biller_instruction.setVisibility(View.GONE);
                }

                ArrayList<DeliveryOption> mDeliveryOptionList = DeliveryOption.listFromJson(customEvent.getJsonObject());
                // The stored options are replaced only when the response has at least one. An
                // empty option list leaves the previous biller's options in place.
                if ((mDeliveryOptionList != null && mDeliveryOptionList.size() > 0)) {

                    if (deliveryOptionsList.size() > 0) {
                        deliveryOptionsList.clear();
                    }

                    for (DeliveryOption deliveryOption : mDeliveryOptionList) {
                        Map<String, Object> subCategoryItem = new HashMap<>();

                        subCategoryItem.put("deliveryOptionId", deliveryOption.getDeliveryOptionId());
                        subCategoryItem.put("deliveryOptionName", deliveryOption.getdeliveryOptionName());
                        deliveryOptionsList.add(subCategoryItem);
                        // Preselects an option whose name appears inside billerChoice. For
                        // example, a choice of "Standard Delivery" matches the option "Standard".
                        // When several match, the last one in the list wins.
                        if (billerChoice.contains(deliveryOption.getdeliveryOptionName())) {
                            deliveryOptionText.setText(deliveryOption.getdeliveryOptionName());
                            deliveryOptionId = deliveryOption.getDeliveryOptionId();
                        }
                    }
                    setDropdownAdapter();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;

        }
    }

    /**
     * Rebuilds billerList and BILLERS together so their indexes stay aligned. The autocomplete
     * adapter is replaced only when at least one biller came back, and a failure leaves both lists
     * empty.
     */
    private void onGetBillerDataSuccess(CustomEvent customEvent, boolean status) {
        if (status) {
            billerList = new ArrayList<>();
            BILLERS = new ArrayList<>();
            ArrayList<BillerList> billerArrayList = BillerList.listFromJson(customEvent.getJsonObject());

            if (billerArrayList != null && billerArrayList.size() > 0) {

                for (BillerList billerInfo : billerArrayList) {
                    Map<String, Object> billerListInfo = new HashMap<>();

                    billerListInfo.put("billerId", billerInfo.getBillerId());
                    billerListInfo.put("billerName", billerInfo.getBillerName());
                    BILLERS.add(billerInfo.getBillerName());
                    billerList.add(billerListInfo);
                }

                setDropdownAdapter();
            }

        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;
            billerList = new ArrayList<>();
            BILLERS = new ArrayList<>();
        }
    }

    /**
     * Rebuilds subCategoryList from the response, or sets it to empty on failure, so the
     * SUB_CATEGORY drop-down either lists entries or shows its no-data toast.
     */
    private void onSubCategorySuccess(CustomEvent customEvent, boolean status) {
        if (status) {

            subCategoryList = new ArrayList<>();

            ArrayList<SubCategoryList> subCategoryArrayList = SubCategoryList.listFromJson(customEvent.getJsonObject());
            if (subCategoryArrayList != null && subCategoryArrayList.size() > 0) {

                for (SubCategoryList categoryInfo : subCategoryArrayList) {
                    Map<String, Object> subCategoryListItem = new HashMap<>();

                    subCategoryListItem.put("subCategoryId", categoryInfo.getSubCategoryId());
                    subCategoryListItem.put("subCategoryName", categoryInfo.getSubCategoryName());

                    subCategoryList.add(subCategoryListItem);
                }
            }

        } else {
            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;
            subCategoryList = new ArrayList<>();
        }
    }

    /**
     * Each model's listFromJson reads its own part of the same response. The lists are created
     * fresh first, so a part that is missing still leaves an empty list instead of null.
     */
    private void setDataToInitViews(CustomEvent customEvent, boolean status) {
        if (status) {

            categoryList = new ArrayList<>();
            identificationTypeList = new ArrayList<>();
            productTypeList = new ArrayList<>();
            qpcCodeList = new ArrayList<>();
            occupationTypeList = new ArrayList<>();

            ArrayList<CategoryList> categoryArrayList = CategoryList.listFromJson(customEvent.getJsonObject());
            if (categoryArrayList != null && categoryArrayList.size() > 0) {

                for (CategoryList categoryInfo : categoryArrayList) {
                    Map<String, Object> categoryData = new HashMap<>();

                    categoryData.put("categoryId", categoryInfo.getCategoryId());
                    categoryData.put("categoryName", categoryInfo.getCategoryName());

                    categoryList.add(categoryData);
                }
            }

            ArrayList<IdentificationTypeList> identificationArrayList = IdentificationTypeList.listFromJson(customEvent.getJsonObject());
            if (identificationArrayList != null && identificationArrayList.size() > 0) {

                for (IdentificationTypeList identificationInfo : identificationArrayList) {
                    Map<String, Object> identificationData = new HashMap<>();

                    identificationData.put("identificationTypeId", identificationInfo.getIdentificationTypeId());
                    identificationData.put("identificationTypeName", identificationInfo.getIdentificationTypeName());
                    identificationTypeList.add(identificationData);
                }
            }

            ArrayList<ProductTypeList> productTypeArrayList = ProductTypeList.listFromJson(customEvent.getJsonObject());
            if (productTypeArrayList != null && productTypeArrayList.size() > 0) {

                for (ProductTypeList productTypeInfo : productTypeArrayList) {
                    Map<String, Object> productTypeData = new HashMap<>();

                    productTypeData.put("id", productTypeInfo.getId());
                    productTypeData.put("name", productTypeInfo.getName());

                    productTypeList.add(productTypeData);
                }
            }

            ArrayList<QpcCodeList> qpcCodeArrayList = QpcCodeList.listFromJson(customEvent.getJsonObject());
            if (qpcCodeArrayList != null && qpcCodeArrayList.size() > 0) {

                for (QpcCodeList qpcCodeInfo : qpcCodeArrayList) {
                    Map<String, Object> qpcCodeData = new HashMap<>();

                    qpcCodeData.put("id", qpcCodeInfo.getId());
                    qpcCodeData.put("name", qpcCodeInfo.getName());

                    qpcCodeList.add(qpcCodeData);
                }
            }

            ArrayList<OccupationTypeList> occupationTypeArrayList = OccupationTypeList.listFromJson(customEvent.getJsonObject());
            if (occupationTypeArrayList != null && occupationTypeArrayList.size() > 0) {

                for (OccupationTypeList occupationInfo : occupationTypeArrayList) {
                    Map<String, Object> occupationData = new HashMap<>();

                    occupationData.put("id", occupationInfo.getId());
                    occupationData.put("name", occupationInfo.getName());

                    occupationTypeList.add(occupationData);
                }
            }

            billerList = new ArrayList<>();
            BILLERS = new ArrayList<>();
            ArrayList<BillerList> billerArrayList = BillerList.listFromJson(customEvent.getJsonObject());

            if (billerArrayList != null && billerArrayList.size() > 0) {

                for (BillerList billerInfo : billerArrayList) {
                    Map<String, Object> billerListInfo = new HashMap<>();

                    billerListInfo.put("billerId", billerInfo.getBillerId());
                    billerListInfo.put("billerName", billerInfo.getBillerName());
                    BILLERS.add(billerInfo.getBillerName());


                    billerList.add(billerListInfo);
                }

                setDropdownAdapter();
                // Covers the case where the pending transaction's biller name arrived before this
                // list, so billerId is filled once the names exist.
                resolveBillerId();
            }

        } else {

            String message = "";
            try {
                message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = message;

            // On failure the lookup lists are reset to empty, so each drop-down shows its no-data
            // toast instead of stale entries.
            categoryList = new ArrayList<>();
            identificationTypeList = new ArrayList<>();
            productTypeList = new ArrayList<>();
            qpcCodeList = new ArrayList<>();
            occupationTypeList = new ArrayList<>();
            billerList = new ArrayList<>();
        }
    }

    /**
     * Shows the server message as HTML in a dialog that cannot be cancelled. Only its cancel
     * button closes it, which also returns to the form panel and re-enables the process button.
     */
    private void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        MyTextView description = dialog.findViewById(R.id.description);
        MyTextView cancelBt = dialog.findViewById(R.id.cancelButton);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            description.setText(Html.fromHtml(message));
        }
        cancelBt.setOnClickListener(v -> {
            ll_confirmation.setVisibility(View.GONE);
            ll_success_layout.setVisibility(View.GONE);
            ll_print_receipt.setVisibility(View.GONE);
            ll_default.setVisibility(View.VISIBLE);
            buttonProcessPayment.setEnabled(true);
            dialog.cancel();
        });


        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppData is told the screen is active on resume and inactive on pause.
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
        // Registering in onStart and unregistering in onStop means response events are delivered
        // only while the fragment is started. A response that arrives while it is stopped does not
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the keyboard and validates, then disables the process button before the fee request so
     * repeated taps cannot send duplicate quotes. The button is re-enabled if the device is
     * offline or when the quote fails.
     */
    private void executionProcess() {
        Utils.hideKeyboard(activity);

        if (validate()) {
            buttonProcessPayment.setEnabled(false);
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
                buttonProcessPayment.setEnabled(true);
            } else {
                billPayCalculateFee();
            }
        }
    }

    /**
     * Checks run in a fixed order. The first failure focuses a field, shows a toast and returns
     * false, so only one problem is reported at a time.
     */
    public boolean validate() {

        if (autocomplete_biller.getText().length() == 0) {
            autocomplete_biller.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_BILLER), Toast.LENGTH_LONG).show();
            return false;
        }

        if (deliveryOptionText.getText().length() == 0) {
            txt_identification_delivery_date.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_IDENTIFICATION_DELIVERY_DATE), Toast.LENGTH_LONG).show();
            return false;
        }

        if (et_amount_to_pay.getText().length() == 0) {
            et_amount_to_pay.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_AMOUNT_TO_PAY), Toast.LENGTH_LONG).show();
            return false;
        }

        if (et_account_number.getText().length() == 0) {
            et_account_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_CAN_NOT_EMPTY), Toast.LENGTH_LONG).show();
            return false;
        }

        if (et_confirm_acc_number.getText().length() == 0) {
            et_confirm_acc_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_CONFIRM_ACCOUNT_NUMBER_CAN_NOT_EMPTY), Toast.LENGTH_LONG).show();
            return false;
        }

        // Exact string equality, so "123" and "0123" do not match.
        if (!et_account_number.getText().toString().equals(et_confirm_acc_number.getText().toString())) {
            et_confirm_acc_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_NOT_MATCHED), Toast.LENGTH_LONG).show();
            return false;
        }

        if (ll_biller_zip.getVisibility() == View.VISIBLE) {

            if (et_biller_zip.getText().length() == 0) {
                et_biller_zip.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_BILLER_ZIP), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // At 2499 or more, mobile number and security number become required, for example at
        // 2499.00 but not at 2498.99. The birth date and occupation are not checked here.
        if (Double.parseDouble(et_amount_to_pay.getText().toString()) >= 2499) {

            if (et_mobile_number.getText().length() == 0) {
                et_mobile_number.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_MOBILE_NUMBER), Toast.LENGTH_LONG).show();
                return false;
            }

            if (et_security_number.getText().length() == 0) {
                et_security_number.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_SECURITY_NUMBER), Toast.LENGTH_LONG).show();
                return false;
            }

        }


        if (et_pin.getVisibility() == View.VISIBLE && et_pin.getText().length() == 0) {
            et_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_PIN), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Views share this switch through their ids, so a newly registered clickable view needs
        // its own case here.
        switch (view.getId()) {

            case R.id.selectState:
                showDropDownDialog("STATE");
                break;

            case R.id.selectOccupation:
                showDropDownDialog("OCCUPATION");
                break;

            case R.id.selectCategory:
                showDropDownDialog("CATEGORY");
                break;

            case R.id.selectSubCategory:
                showDropDownDialog("SUB_CATEGORY");
                break;

            case R.id.selectIdentificationType:
                showDropDownDialog("IDENTIFICATION_TYPE");
                break;

            case R.id.selectProductType:
                showDropDownDialog("PRODUCT_TYPE");
                break;

            case R.id.selectQpcCode:
                showDropDownDialog("QPC_CODE");
                break;

            case R.id.identificationDeliveryDate:
                DatePickerDialog date_id_delivery_date = new DatePickerDialog(activity, identification_delivery_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The earliest selectable date is set to the current time plus one day, so today
                // cannot be picked. The birth date picker below works the other way, with no date
                // later than now.
                date_id_delivery_date.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                date_id_delivery_date.show();
                break;

            case R.id.dateOfBirth:
                DatePickerDialog date_birth_date = new DatePickerDialog(activity, date_of_birth, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                date_birth_date.getDatePicker().setMaxDate(System.currentTimeMillis());
                date_birth_date.show();
                break;

            case R.id.identificationVoidDate:
                DatePickerDialog date_void_date = new DatePickerDialog(activity, identification_void_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                date_void_date.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                date_void_date.show();
                break;


            case R.id.issueDate:
                DatePickerDialog date_issue_date = new DatePickerDialog(activity, identification_issue_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                date_issue_date.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                date_issue_date.show();
                break;

            case R.id.issueCountry:
                showDropDownDialog("COUNTRY");
                break;

            case R.id.btn_process_payment:
                executionProcess();
                break;


            case R.id.btnSendMoney:
                // Submits the transaction without validating again. It relies on the confirmation
                // panel having been reached through executionProcess.
                billPayCreateTransaction();
                break;

            case R.id.btnPrevious:
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ll_confirmation.setVisibility(View.GONE);
                ll_default.setVisibility(View.VISIBLE);
                // Going back to the form re-enables the button that executionProcess disabled,
                // since a successful quote leaves it disabled.
                buttonProcessPayment.setEnabled(true);
                break;

            case R.id.btnPrintReceipt:
                getTransactionReceipt();
                break;

            case R.id.enable_round_check_ll:
                // Flips the round-up flag that createJSONObjet sends and shows its check mark only
                // while the flag is true.
                enableDonateRoundup = !enableDonateRoundup;
                checkImage.setVisibility(enableDonateRoundup ? View.VISIBLE : View.GONE);
                break;

            case R.id.btnViewTransactionHistory:
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                Fragment fr = new TransactionHistoryFragment();
                FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fTransaction.replace(R.id.frame_container, fr, fr.getClass().getSimpleName());
                fTransaction.addToBackStack(fr.getClass().getSimpleName());
                fTransaction.commit();
                break;

            case R.id.selectDeliveryLayout:
                showDropDownDialog("DELIVERY");
                break;

            case R.id.btn_transactionHistory:
                menuActon(new BillTransactionHistory());
                break;
        }

    }

    /**
     * Builds a plain ArrayAdapter over BILLERS, whose built-in filter supplies the autocomplete
     * suggestions.
     */
    private void setDropdownAdapter() {
        ArrayAdapter aa = new ArrayAdapter<>
                (activity, android.R.layout.simple_list_item_1, BILLERS);
        autocomplete_biller.setAdapter(aa);
    }

    /**
     * Turns billerName into billerId through the aligned lists. For example, with BILLERS ["X",
     * "Y"] and billerName "Y", index 1 selects billerList's second entry. It does nothing unless
     * both the name and the list exist and the name is in the list.
     */
    private void resolveBillerId() {
        if (billerName != null && BILLERS != null && BILLERS.contains(billerName)) {
            billerId = billerList.get(BILLERS.indexOf(billerName)).get("billerId").toString();
        }
    }

    /**
     * Maps the type string to a mode, then opens a list dialog over the matching data only when
     * that data has entries. Otherwise a toast is shown and the dialog stays closed.
     */
    private void showDropDownDialog(final String type) {
        final Dialog dialog = new Dialog(activity);
        int mode = -1;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView mListView = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (type) {

            case "CATEGORY":
                mode = 0;
                break;
            case "SUB_CATEGORY":
                mode = 1;
                break;
            case "PRODUCT_TYPE":
                mode = 2;
                break;
            case "QPC_CODE":
                mode = 3;
                break;
            case "STATE":
                mode = 4;
                break;
            case "OCCUPATION":
                mode = 5;
                break;
            case "IDENTIFICATION_TYPE":
                mode = 6;
                break;
            case "COUNTRY":
                mode = 7;
                break;
            case "DELIVERY":
                mode = 8;
                break;
        }

        // An unknown type leaves mode at -1, so no case runs and the dialog is never shown.
        switch (mode) {

            case 0:
                title.setText(activity.getString(R.string.select_category));

                if (categoryList != null && categoryList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, categoryList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_CATEGORY), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                title.setText(activity.getString(R.string.select_sub_category));

                if (subCategoryList != null && subCategoryList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, subCategoryList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_SUB_CATEGORY), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                title.setText(activity.getString(R.string.select_product_type));

                if (productTypeList != null && productTypeList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, productTypeList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_PRODUCT_TYPE), Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                title.setText(activity.getString(R.string.select_qpc_code));

                if (qpcCodeList != null && qpcCodeList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, qpcCodeList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_QPC_CODE), Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                title.setText(activity.getString(R.string.select_state));

                if (stateList != null && stateList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, stateList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
                }
                break;

            case 5:
                title.setText(activity.getString(R.string.select_occupation_type));

                if (occupationTypeList != null && occupationTypeList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, occupationTypeList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_OCCUPATION_TYPE), Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                title.setText(activity.getString(R.string.select_identification_type));

                if (identificationTypeList != null && identificationTypeList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, identificationTypeList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_IDENTIFICATION_TYPE), Toast.LENGTH_SHORT).show();
                }
                break;

            case 7:
                title.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY));

                if (countryList != null && countryList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, countryList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
            case 8:
                title.setText(activity.getString(R.string.IDS_DELIVERY_OPTION));

                if (deliveryOptionsList != null && deliveryOptionsList.size() > 0) {
                    CommonDropDownAdapter mAdapter = new CommonDropDownAdapter(activity, deliveryOptionsList, type);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                    dialog.show();

                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_DELIVERY_OPTION), Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // The item listener is attached even when the dialog was not shown, and it reads the same
        // list the adapter was built from, so a position maps straight to its map.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (type) {

                    // A new category clears the sub-category and the biller text and hides the
                    // biller information before fetching the sub-categories.
                    case "CATEGORY":
                        txt_category.setText(categoryList.get(position).get("categoryName").toString());
                        categoryId = categoryList.get(position).get("categoryId").toString();
                        txt_sub_category.setText("");
                        autocomplete_biller.setText("");
                        ll_biller_information.setVisibility(View.GONE);
                        getSubCategoryList();
                        break;

                    case "SUB_CATEGORY":
                        txt_sub_category.setText(subCategoryList.get(position).get("subCategoryName").toString());
                        subCategoryId = subCategoryList.get(position).get("subCategoryId").toString();
                        // The biller request is sent with the sub-category's name, while its id is
                        // stored in subCategoryId for the payload.
                        getBiller(subCategoryList.get(position).get("subCategoryName").toString());
                        break;

                    case "PRODUCT_TYPE":
                        txt_product_type.setText(productTypeList.get(position).get("name").toString());
                        break;

                    case "QPC_CODE":
                        txt_qpc_code.setText(qpcCodeList.get(position).get("name").toString());
                        break;

                    case "STATE":
                        txt_state.setText(stateList.get(position).get("stateName").toString());
                        // Shows the state name but keeps its code in the state field.
                        state = stateList.get(position).get("stateCode").toString();
                        break;

                    case "OCCUPATION":
                        occupationTypeId = occupationTypeList.get(position).get("id").toString();
                        txt_occupation_type.setText(occupationTypeList.get(position).get("name").toString());
                        break;

                    case "IDENTIFICATION_TYPE":
                        txt_identification_type.setText(identificationTypeList.get(position).get("identificationTypeName").toString());
                        identificationTypeId = identificationTypeList.get(position).get("identificationTypeId").toString();
                        // Stores the type's id and requests its required fields using the type's
                        // name.
                        getIdentificationInformation(identificationTypeList.get(position).get("identificationTypeName").toString());
                        break;

                    case "COUNTRY":
                        txt_issue_country.setText(countryList.get(position).get("countryName").toString());
                        break;

                    case "DELIVERY":
                        deliveryOptionText.setText(deliveryOptionsList.get(position).get("deliveryOptionName").toString());
                        deliveryOptionId = deliveryOptionsList.get(position).get("deliveryOptionId").toString();
                        // Changing the delivery option requests the biller's details again for
                        // that option, which can change the fee, the instructions and the
                        // preselected option.
                        getBillerInformationByDeliveryOption(billerName, deliveryOptionId);
                        break;
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * List adapter that shows one label per row. The type picks which key of the row's map is
     * displayed.
     */
    public class CommonDropDownAdapter extends BaseAdapter {

        public Activity context;
        public String type;
        public List<Map<String, Object>> list;
        public LayoutInflater inflater;


        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> mlist, String type) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = mlist;
            this.type = type;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Uses the position as the row id, because the maps carry no numeric id.
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Inflates a row only when there is no recycled view, and keeps the label in a
            // ViewHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater
                        .inflate(R.layout.usage_history_dropdown_view, null);

                holder.bt = convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The cast holds because every list passed in here is filled with HashMap entries.
            HashMap<String, Object> map = (HashMap<String, Object>) list
                    .get(position);

            switch (type) {

                case "CATEGORY":
                    holder.bt.setText(map.get("categoryName").toString());
                    break;

                case "SUB_CATEGORY":
                    holder.bt.setText(map.get("subCategoryName").toString());
                    break;

                case "PRODUCT_TYPE":
                case "QPC_CODE":
                case "OCCUPATION":
                    holder.bt.setText(map.get("name").toString());
                    break;

                case "IDENTIFICATION_TYPE":
                    holder.bt.setText(map.get("identificationTypeName").toString());
                    break;
                case "STATE":
                    holder.bt.setText(map.get("stateName").toString());
                    break;
                case "COUNTRY":
                    holder.bt.setText(map.get("countryName").toString());
                    break;
                case "DELIVERY":
                    holder.bt.setText(map.get("deliveryOptionName").toString());
                    break;
            }


            return convertView;
        }

        public class ViewHolder {
            MyTextView bt;
        }

    }

    /**
     * Returns true when the caller may run its normal back handling. After a receipt is printed,
     * the first back press shows the success panel again and returns false, and the second returns
     * true.
     */
    public boolean backMenuHandle() {
        if (isBackPressed) {
            return true;
        } else {
            isBackPressed = true;
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            ll_success_layout.setVisibility(View.VISIBLE);
            ll_confirmation.setVisibility(View.GONE);
            ll_default.setVisibility(View.GONE);
            ll_print_receipt.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Shows or hides all eight occupation, mobile, birth date and security number views together.
     */
    private void showLayoutOnBasisOfCondition (boolean isAmountSufficient) {
        if(isAmountSufficient) {
            selectoccupationL.setVisibility(View.VISIBLE);
            txt_occupation_tv.setVisibility(View.VISIBLE);
            mobileNoTv.setVisibility(View.VISIBLE);
            mobileNumberLayout.setVisibility(View.VISIBLE);
            dobTV.setVisibility(View.VISIBLE);
            dateOfBirthLayout.setVisibility(View.VISIBLE);
            ssnTV.setVisibility(View.VISIBLE);
            securityNumberLayout.setVisibility(View.VISIBLE);
        } else {
            selectoccupationL.setVisibility(View.GONE);
            txt_occupation_tv.setVisibility(View.GONE);
            mobileNoTv.setVisibility(View.GONE);
            mobileNumberLayout.setVisibility(View.GONE);
            dobTV.setVisibility(View.GONE);
            dateOfBirthLayout.setVisibility(View.GONE);
            ssnTV.setVisibility(View.GONE);
            securityNumberLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the main container with the given fragment, tagged with its simple class name and
     * added to the back stack, so back returns to this screen. A null fragment is ignored.
     */
    private void menuActon(Fragment fr) {
        if (fr == null)return;

        FragmentTransaction fTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fTransaction.replace(R.id.frame_container, fr, fr.getClass().getSimpleName());
        fTransaction.addToBackStack(fr.getClass().getSimpleName());
        fTransaction.commit();
    }

    /**
     * Static so it can be called with any MainActivity host. It requests details for the host's
     * pending transaction id, and the BILL_TRANSACTION_HISTORY response is handled in
     * onEventMainThread.
     */
    public static void getTransactionHistory(Activity activity) {

        Utils.showLoading(activity);
        String transactionID = ((MainActivity) activity).getTransactionID();
        String servicePath = UrlBuilder.getBillPayDetailsByTransactionId(transactionID);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, servicePath, null, "BILL_TRANSACTION_HISTORY");
    }
    /**
     * Supplies the argument that initViews formats into the bill pay subtitle.
     */
    public String getApplicationName(){
        return "";
    }
}
