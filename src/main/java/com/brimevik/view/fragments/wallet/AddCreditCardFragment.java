/*
 * A fragment for adding a payment card or editing a stored one, in either a credit-card flow or a
 * bank debit-card flow chosen by the "Section" argument. onCreateView binds the form and starts
 * asynchronous requests: countries, states, the load description, and then either the stored card
 * by id or the customer profile. Every reply comes back as a CustomEvent through EventBus, and
 * onEventMainThread sorts it by token. The replies fill index-aligned name and code lists, prefill
 * the form and drive navigation. The card details can also come from a camera scan or from
 * magnetic-stripe swipes, which are decoded into the same fields. Submitting runs validate and
 * then AddCheckingAsync, whose reply leads to an Airwallex web step, micro-deposit verification,
 * or back.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AddCreditCardDataList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CreditCardEdit;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.DefaultLoadMethodResponse;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.FirebaseAnalyticsUtil;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.settings.Airwallex_Webview;
import com.square.MagRead;

import de.greenrobot.event.EventBus;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the click listener for the camera icon, submit button and
 * pickers, and as the focus listener for the text fields. onCheckedChanged starts or stops the
 * stripe reader.
 */
public class AddCreditCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code passed to startActivityForResult in scanCard and matched in onActivityResult;
     * activity results with any other code are ignored.
     */
    private static final int REQUEST_SCAN = 100;
    private Activity activity;
    private MyEditText et_card_number, et_address_2, et_lastname, et_city, et_zip, et_name, et_nickname,
            et_address_1, et_firstname, et_cvv, et_initial_load;
    private MyTextView txt_card_type, txt_month, txt_year, txt_country, txt_state, tv_ByAgreeMessage, tv_InitialLoadMessage, tv_InitialLoadAmount;
    private MyEditText edit_State;
    /**
     * Options for the picker dialogs, filled once in onCreateView. Months are zero-padded "01" to
     * "12" and years are 25 consecutive years from the current one; the swipe decoders copy an
     * expiry value only when it appears in these lists.
     */
    private ArrayList<String> cardType = new ArrayList<>(), monthCount = new ArrayList<>(), yearList = new ArrayList<>();
    private ImageView imgCamera;
    private MyTextView tv_ReadersData, pageTitle;
    private String countryCode = "";
    /**
     * An empty or null id means add mode and a non-empty id means edit mode; it comes from the
     * "id" argument and is overwritten by setData with the server's cardId.
     */
    private String id;
    private View view_card_number, view_city, view_firstname, view_lastname,
            view_name, view_nickname, view_address_1, view_address_2, view_zip;
    /**
     * Codes aligned by position with stateList and countryList, so the name at index i pairs with
     * the code at index i. They are null until the first lookup reply, which is why stateToSet and
     * updateUIPreFiled check stateCodeList for null.
     */
    private ArrayList<String> stateCodeList, countryCodeList;
    private ArrayList<String> countryList = new ArrayList<>();
    private ArrayList<String> stateList = new ArrayList<>();
    private SwitchMaterial switchMaterial;
    /**
     * Amounts from the default load method reply; the one with verification is inserted into the
     * debit agreement text.
     */
    private String ccLoadAmtWithVerification = "", ccLoadAmtWithoutVerification = "";
    /**
     * "debitCard", in any letter case, selects the bank debit flow: initial load field, bank debit
     * endpoint and no confirmation dialog. Any other value, including the empty default, gives the
     * credit card flow.
     */
    private String section = "";
    /**
     * State code chosen in the US picker or taken from the profile or stored card;
     * AddCheckingAsync sends it whenever the free-text state field is hidden.
     */
    private String stateCode = "";
    private String cardNumber = "";
    ConstraintLayout cl_MagenticCard;
    RelativeLayout rv_cardDetails;
    LinearLayout lv_addcreditCard;
    /**
     * Holds at most one map built from the stored-card reply and is empty on failure; setData
     * reads only element 0.
     */
    private List<Map<String, Object>> list;
    MagRead read;
    /**
     * Handlers that receive the strings MagReadForwarder posts; the bytes handler decodes swipes.
     */
    UpdateBytesHandler updateBytesHandler;
    UpdateBitsHandler updateBitsHandler;
    /**
     * Each flag is set by its own success-token reply, and the loading indicator is dismissed
     * there only once both are true. Because the flags are never reset, a later states request
     * made from the stored-card reply dismisses the indicator as soon as it returns.
     */
    private boolean isCountryApiCalled = false;
    private boolean isStateApiCalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cached here and used for strings, dialogs and every network call, so all
        // other methods assume onCreateView has already run.
        activity = super.getActivity();
        View rootView = inflater.inflate(R.layout.fragment_add_credit_card,
                container, false);
        // Both lookups start before any view is bound. Their replies arrive later through
        // onEventMainThread and fill the lists the country and state pickers show, so a picker
        // opened earlier shows an empty list.
        getCountryCodeList();
        getStates();

        Constants.setHeaderContent(activity, rootView, 9);
        cardType.add(activity.getString(R.string.american_express));
        cardType.add(activity.getString(R.string.IDS_DISCOVER));
        cardType.add(activity.getString(R.string.IDS_MASTERCARD));

        // Either preference matching selects the alternate Visa label; otherwise the plain Visa
        // label is added as the fourth card type.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            cardType.add(activity.getString(R.string.IDS_VISA_VISA));
        } else {
            cardType.add(activity.getString(R.string.IDS_VISA));
        }

        // Single-digit months get a leading zero, so i = 7 gives "07" and i = 11 gives "11". The
        // swipe decoders compare two-digit month text against these entries, so the padding
        // matters.
        for (int i = 1; i < 13; i++) {
            if (i <= 9) {
                monthCount.add("0" + i);
            } else {
                monthCount.add("" + i);
            }
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // If the current year is Y, the list runs from Y to Y+24. A scanned or swiped year outside
        // that range is not applied by the decoders.
        for (int i = year; i < year + 25; i++) {
            yearList.add("" + i);
        }

        cl_MagenticCard = rootView.findViewById(R.id.cl_MagenticCard);
        tv_ReadersData = rootView.findViewById(R.id.tv_ReadersData);
        et_name = rootView.findViewById(R.id.et_name);
        lv_addcreditCard = rootView.findViewById(R.id.lv_addcreditCard);
        et_card_number = rootView.findViewById(R.id.et_card_number);
        et_nickname = rootView.findViewById(R.id.et_nickname);
        et_firstname = rootView.findViewById(R.id.et_firstname);
        et_lastname = rootView.findViewById(R.id.et_lastname);
        et_address_1 = rootView.findViewById(R.id.et_address_1);
        Constants.setRedAsterick(et_address_1, getString(R.string.IDS_STREET_ADDRESS));


        Constants.setRedAsterick(et_card_number, getString(R.string.IDS_CARD_NUMBER));
        et_address_2 = rootView.findViewById(R.id.et_address_2);
        et_city = rootView.findViewById(R.id.et_city);
        et_zip = rootView.findViewById(R.id.et_zip);
        et_initial_load = rootView.findViewById(R.id.et_initial_load);
        et_cvv = rootView.findViewById(R.id.et_cvv);
        et_cvv.setFocusable(true);
        et_cvv.setVisibility(View.VISIBLE);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        tv_InitialLoadMessage = rootView.findViewById(R.id.tv_InitialLoadMessage);
        tv_InitialLoadAmount = rootView.findViewById(R.id.tv_InitialLoadAmount);
        tv_ByAgreeMessage = rootView.findViewById(R.id.tv_ByAgreeMessage);
        rv_cardDetails = rootView.findViewById(R.id.rv_cardDetails);
        // Combines the fee label with the fee and currency preferences, so a fee of 1.50 in USD
        // reads as the label followed by "1.50 (USD)".
        tv_InitialLoadAmount.setText(getString(R.string.IDS_CHARITY_LOAD_FEE) + " " + Info.getPreferenceItem(getActivity(), "debitCardFixedMarkupFee", "") + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");

        // This title can be replaced below when arguments carry a section.
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
            pageTitle.setText(getActivity().getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
        } else {
            pageTitle.setText(activity.getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
        }

        txt_card_type = rootView.findViewById(R.id.txt_card_type);
        txt_card_type.setVisibility(View.GONE);

        txt_state = rootView.findViewById(R.id.txt_state);
        Constants.setRedAsterick(txt_state, getString(R.string.select_state));

        edit_State = rootView.findViewById(R.id.et_state);
        Constants.setRedAsterick(edit_State, getString(R.string.select_state));

        // The AllCaps filter is appended rather than replacing the array, so any filters already
        // on the field, such as a length limit, stay in force; typing "on" shows "ON".
        InputFilter[] filters = edit_State.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        edit_State.setFilters(newFilters);

        txt_country = rootView.findViewById(R.id.txt_country);
        txt_month = rootView.findViewById(R.id.txt_month);
        txt_year = rootView.findViewById(R.id.txt_year);
        view_address_1 = rootView.findViewById(R.id.view_address_1);
        view_address_2 = rootView.findViewById(R.id.view_address_2);
        view_name = rootView.findViewById(R.id.view_name);
        view_nickname = rootView.findViewById(R.id.view_nickname);
        view_firstname = rootView.findViewById(R.id.view_firstname);
        view_lastname = rootView.findViewById(R.id.view_lastname);
        view_card_number = rootView.findViewById(R.id.view_card_number);
        view_city = rootView.findViewById(R.id.view_city);
        view_zip = rootView.findViewById(R.id.view_zip);
        imgCamera = rootView.findViewById(R.id.img_camera);
        txt_state.setHint(activity.getResources().getString(R.string.IDS_SELECT_STATE));
        edit_State.setHint(activity.getResources().getString(R.string.IDS_SELECT_STATE));

        // The form starts in the US layout, with the state picker shown and free-text state
        // hidden; choosing a country in the picker switches between them.
        txt_state.setVisibility(View.VISIBLE);
        edit_State.setVisibility(View.GONE);
        switchMaterial = rootView.findViewById(R.id.switch_suspend);
        cl_MagenticCard.setVisibility(View.GONE);
        FirebaseAnalyticsUtil.initInstance(activity);


        // Without arguments id stays null. The later checks use TextUtils.isEmpty, which treats
        // null as empty, so null behaves as add mode.
        Bundle bundle = this.getArguments();
        if (getArguments() != null) {
            if (getArguments().containsKey("id")) {
                id = getArguments().getString("id");
            } else {
                id = "";
            }
        }

        if (bundle != null) {
            try {
                // Any exception while reading the section is printed and setup carries on with
                // whatever was already set. The credit path also prefills the number from the
                // "cardNumber" argument, which fires the text watcher.
                section = bundle.getString("Section", "");

                if (section.equalsIgnoreCase("debitCard")) {
                    pageTitle.setText(getActivity().getString(R.string.IDS_ADD_EDIT_BANK_DEBIT_CARD));
                } else {
                    pageTitle.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_NEW_CARD));
                    View view = rootView.findViewById(R.id.initialLoadLayout);
                    view.setVisibility(View.GONE);
                    cardNumber = bundle.getString("cardNumber");
                    et_card_number.setText(cardNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // In edit mode with connectivity, CVV is hidden (validate also skips it when id is set)
        // and the stored card is requested; the debit flow also hides the initial load and name
        // fields. The number field and scanner are locked even when offline, in which case only
        // the connectivity alert is shown.
        if (!TextUtils.isEmpty(id) && id.length() > 0) {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                et_cvv.setVisibility(View.GONE);
                editCardDetails();
                if (section.equalsIgnoreCase("debitCard")) {
                    View view = rootView.findViewById(R.id.initialLoadLayout);
                    view.setVisibility(View.GONE);
                    et_firstname.setVisibility(View.GONE);
                    et_lastname.setVisibility(View.GONE);
                }
            }

            rv_cardDetails.setFocusable(false);
            rv_cardDetails.setEnabled(false);
            et_card_number.setEnabled(false);
            et_card_number.setFocusable(false);
            imgCamera.setEnabled(false);
            imgCamera.setFocusable(false);
            rv_cardDetails.setBackgroundResource(R.drawable.bg_grey_field);
        } else {
            // In add mode the form is prefilled from the customer profile through GET_CUSTOM_INFO.
            getCustomInfo();
        }

        // The load description is requested in both modes; its reply fills the initial load and
        // agreement texts.
        LoadOneTouchDesc();

        MyButton btn_submit = rootView.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        // Clearing the transformation method stops the button from applying its default caps
        // transformation, so the label shows as written.
        btn_submit.setTransformationMethod(null);

        imgCamera.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        txt_card_type.setOnClickListener(this);
        txt_month.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        txt_country.setOnClickListener(this);
        txt_state.setOnClickListener(this);

        // The card number underline starts highlighted, matching a field that is about to take
        // focus.
        view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_card_number.setOnFocusChangeListener(this);
        et_name.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        et_firstname.setOnFocusChangeListener(this);
        et_lastname.setOnFocusChangeListener(this);
        et_address_1.setOnFocusChangeListener(this);
        et_address_2.setOnFocusChangeListener(this);
        et_city.setOnFocusChangeListener(this);
        et_zip.setOnFocusChangeListener(this);


        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on every change once the text has 16 or more characters, so
                // typing a 17th digit sends another request, and so does deleting back to 16.
                // Setting the number from a scan, a swipe, the arguments or setData fires it too.
                if (s.toString().length() >= 16) {
                    validateCardTypeAPI(s.toString());
                }
            }
        });

        return rootView;
    }

    /**
     * No loading indicator is shown for this request; the reply arrives as GET_COUNTRY_CODE True
     * or False.
     */
    public void getCountryCodeList() {
        String URL = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, URL, null, "GET_COUNTRY_CODE");
    }

    /**
     * Shows the loading indicator. The GET_STATES reply dismisses it when the country reply has
     * also arrived, and the False reply dismisses it outright.
     */
    public void getStates() {
        Utils.showLoading(activity);
        String URL = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "GET_STATES");
    }

    /**
     * Builds the body by inserting the digits into JSON text and posts it under VERIFY_CARD
     * without showing a loading indicator. A JSONException during parsing is printed, and no
     * request is sent.
     */
    private void validateCardTypeAPI(String cardNumber)  {

        try {
            JSONObject jsonObject = new JSONObject("{\"cardNumber\":" + cardNumber + "}");
            String strUrl = UrlBuilder.verifyCardType();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, strUrl, jsonObject, "VERIFY_CARD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The picker codes are 0 for card type, 1 for month, 2 for year, 3 for state and 4 for
        // country, and showDropDownDialog depends on this mapping.
        switch (v.getId()) {
            case R.id.img_camera:
                scanCard();
                break;

            case R.id.txt_card_type:
                showDropDownDialog(0);
                break;

            case R.id.txt_month:
                showDropDownDialog(1);
                break;

            case R.id.txt_year:
                showDropDownDialog(2);
                break;

            case R.id.txt_country:
                showDropDownDialog(4);
                break;

            case R.id.txt_state:
                showDropDownDialog(3);
                break;

            case R.id.btn_submit:

                // The message is built before the branch but used only by the credit flow. The
                // debit flow submits straight away, with no confirmation dialog and no
                // connectivity check.
                if (validate()) {

                    final String message = String.format(activity.getString(R.string.IDS_ADD_CARD_MESSAGE_GAMETIME), Constants.getApplicationNameS(activity), Info.getPreferenceItem(activity, "ccMerchantDescriptor", ""), Constants.getApplicationNameS(activity));

                    if (section.equalsIgnoreCase("debitCard")) {
                        AddCheckingAsync();
                    } else {
                        showVerifyDetailsAlert(message);
                    }
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. OK checks connectivity before submitting,
     * and the dialog is closed in both cases. runOnUiThread runs the block at once when already on
     * the UI thread and posts it otherwise.
     */
    private void showVerifyDetailsAlert(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message).setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (Connection.CheckInternet(activity)) {
                                            AddCheckingAsync();
                                        } else {
                                            Connection.showAlert(activity);
                                        }

                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Each field has its own underline view, which turns to the sign-in colour when the field
        // has focus and grey when it loses focus; the field's own hasFocus is read instead of the
        // parameter, with the same result.
        switch (v.getId()) {
            case R.id.et_firstname:
                if (et_firstname.hasFocus()) {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_name:
                if (et_name.hasFocus()) {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_lastname:
                if (et_lastname.hasFocus()) {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_address_1:
                if (et_address_1.hasFocus()) {
                    view_address_1.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_address_1.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_address_2:
                if (et_address_2.hasFocus()) {
                    view_address_2.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_address_2.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_zip:
                if (et_zip.hasFocus()) {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_city:
                if (et_city.hasFocus()) {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_nickname:
                if (et_nickname.hasFocus()) {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_card_number:
                if (et_card_number.hasFocus()) {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {

                    // Leaving the card number with more than one character sends a card-type
                    // check, in addition to any sent by the text watcher, so 16 digits followed by
                    // a focus change send two requests.
                    if (et_card_number.getText().toString().length() > 1) {
                        validateCardTypeAPI(et_card_number.getText().toString());
                    }

                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;


        }
    }

    /**
     * A new dialog is built on each call. Codes 0 to 3 pick their own list, and any other value, 4
     * in practice, shows the country list.
     */
    private void showDropDownDialog(final int type) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = dialog.findViewById(R.id.title_name);

        ListView list = dialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter adapter;

        if (type == 0) {
            title_name.setText(activity.getString(R.string.select_card_type));
            adapter = new UsageHistoryDropDownAdapter(activity, cardType);
        } else if (type == 1) {
            title_name.setText(activity.getString(R.string.select_month));
            adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (type == 2) {
            title_name.setText(activity.getString(R.string.select_year));
            adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        } else if (type == 3) {
            title_name.setText(activity.getString(R.string.select_state));
            adapter = new UsageHistoryDropDownAdapter(activity, stateList);
        } else {
            title_name.setText(activity.getString(R.string.select_country));
            adapter = new UsageHistoryDropDownAdapter(activity, countryList);
        }

        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (type == 0) {
                    txt_card_type.setText(cardType.get(position));

                } else if (type == 1) {
                    txt_month.setText(monthCount.get(position));

                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    // Calendar months are zero-based, so 1 is added to compare against the
                    // one-based picker values.
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

                    // The check applies only once both month and year are set. With month 5 of
                    // year Y current, picking month 03 while year Y is shown gives 3 < 5 with year
                    // equal to Y, so the month is cleared and an alert shown; the year branch
                    // clears the year instead.
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty()) {
                        if (Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth && (Integer.parseInt(txt_year.getText().toString().trim()) == currentYear)) {
                            txt_month.setText(null);
                            Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                        }
                    }
                } else if (type == 2) {
                    txt_year.setText(yearList.get(position));

                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty()) {
                        if (Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth && (Integer.parseInt(txt_year.getText().toString().trim()) == currentYear)) {
                            txt_year.setText(null);
                            Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                        }
                    }
                } else if (type == 3) {
                    // The code is read at the same position as the name, which relies on
                    // onGetStatesSuccess keeping both lists aligned.
                    stateCode = stateCodeList.get(position);
                    txt_state.setText(stateList.get(position));
                } else if (type == 4) {
                    // The country name is lower-cased and trimmed, then compared
                    // case-insensitively with the constant. The US switches to the picker and
                    // clears the state. Any other country shows the free-text field and clears
                    // stateCode, but keeps whatever text the field already holds.
                    if (countryList.get(position).toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
                        txt_state.setText("");
                        stateCode = "";
                        txt_state.setHint(activity.getString(R.string.IDS_SELECT_STATE));
                        txt_state.setVisibility(View.VISIBLE);
                        edit_State.setVisibility(View.GONE);
                        countryCode = countryCodeList.get(position);
                    } else {
                        edit_State.setHint(activity.getString(R.string.IDS_SELECT_STATE));
                        stateCode = "";
                        edit_State.setVisibility(View.VISIBLE);
                        txt_state.setVisibility(View.GONE);
                    }
                    txt_country.setText(countryList.get(position));
                }

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Rules are checked in a fixed order; the first failure shows a toast, moves focus to the text
     * field when there is one, and returns false. Expiry is rejected only for an earlier month in
     * the current year, since the year list has no past years. The initial load rule applies only
     * to new debit cards and treats an empty field as 0, so "0.00" fails and "5" passes. Non-US
     * addresses need free-text state, US ones a picked state. CVV is required only in add mode.
     */
    private boolean validate() {

        final Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        if (et_card_number.getText().toString().trim().length() == 0) {
            et_card_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_month.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_month),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(section) && section != null && TextUtils.isEmpty(id) && section.equalsIgnoreCase("debitCard") && Float.parseFloat(et_initial_load.getText().toString().isEmpty() ? "0" : et_initial_load.getText().toString()) <= 0) {
            et_initial_load.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_ENTER_INITIAL_LOAD),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_year.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_year),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth && (Integer.parseInt(txt_year.getText().toString().trim()) == currentYear)) {
            Toast.makeText(activity, activity.getString(R.string.expire_month_and_year_not_valid),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_name.getText().toString().trim().length() == 0) {
            et_name.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_account_name),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_NICKNAME),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_address_1.getText().toString().trim().length() == 0) {
            et_address_1.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_address),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_city),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_zip),
                    Toast.LENGTH_SHORT).show();
            return false;

        } else if (txt_country.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_country),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (!txt_country.getText().toString().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica) && TextUtils.isEmpty(edit_State.getText().toString().trim())) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_state),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_country.getText().toString().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica) && TextUtils.isEmpty(txt_state.getText().toString().trim())) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_state),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(id) && et_cvv.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_cvv),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }



    /**
     * Shows the loading indicator, reads every field, encodes the four free-text fields, then
     * posts either an update (when id is set) or an add. Both add endpoints use the
     * ADD_CREDIT_CARD token, so one handler processes either reply. isPreauthorized is always sent
     * as true; the debit add carries the initial load text as typed, and the credit add carries an
     * empty string.
     */
    public void AddCheckingAsync() {

        Utils.showLoading(activity);

        String nickname = et_nickname.getText().toString().trim();
        String AccountHolderName = et_name.getText().toString().trim();
        String firstname = et_firstname.getText().toString().trim();
        String lastname = et_lastname.getText().toString().trim();
        String cardType = txt_card_type.getText().toString().trim();
        String month = txt_month.getText().toString().trim();
        String year = txt_year.getText().toString().trim();
        String address1 = et_address_1.getText().toString().trim();
        String address2 = et_address_2.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String zip = et_zip.getText().toString().trim();
        String country = txt_country.getText().toString().trim();
        // Outside the United States the state is the one typed into edit_State.
        String state = edit_State.getVisibility() == View.VISIBLE ? edit_State.getText().toString().trim() : stateCode;
        String cardnumber = et_card_number.getText().toString().trim();
        String cvv = et_cvv.getText().toString().trim();

        nickname = replaceString(nickname);
        address1 = replaceString(address1);
        address2 = replaceString(address2);
        city = replaceString(city);


        // Only the American Express label is mapped, to "Amex"; every other type is sent as the
        // displayed label.
        if (cardType.equalsIgnoreCase(activity.getString(R.string.american_express))) {
            cardType = "Amex";
        }
        String URL;

        if (!TextUtils.isEmpty(id) && id.length() > 0) {

            JSONObject jsonObject = JsonBuilder.updateCreditCard(id, cardnumber, cardType, month, year, AccountHolderName, nickname, firstname, lastname, address1, address2, city, state, cvv, zip, country);
            URL = UrlBuilder.updateCreditCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, URL, jsonObject, "UPDATE_CREDIT_CARD");
        } else {

            Boolean isPreauthorized = true;

            JSONObject jsonObject;
            // "debitcard" and "debitCard" are both compared with equalsIgnoreCase, so these two
            // checks always agree.
            if (section.equalsIgnoreCase("debitcard")) {
                String initialLoadAmount = et_initial_load.getText().toString();
                jsonObject = JsonBuilder.addCreditCard(cardnumber, cardType, month, year, AccountHolderName, nickname, firstname, lastname, address1, address2, city, state, zip, country, cvv, isPreauthorized, initialLoadAmount);
            } else {
                jsonObject = JsonBuilder.addCreditCard(cardnumber, cardType, month, year, AccountHolderName, nickname, firstname, lastname, address1, address2, city, state, zip, country, cvv, isPreauthorized, "");
            }

            if (section.equalsIgnoreCase("debitCard")) {
                URL = UrlBuilder.addBankDebitCard();
            } else {
                URL = UrlBuilder.addCreditCard();
            }

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, URL, jsonObject, "ADD_CREDIT_CARD");
        }
    }

    // Encodes '#' and ':' in free-text fields; reverseString undoes it
    private String replaceString(String value) {
        // For example "Unit #4: B" becomes "Unit <==>4>==< B". '#' and ':' have no special meaning
        // in a regex, so replaceAll treats them as plain characters here.
        value = value.replaceAll("#", "<==>");
        value = value.replaceAll(":", ">==<");
        return value;
    }

    /**
     * setData applies this to the same four fields AddCheckingAsync encodes (nickname, both
     * address lines and city), turning "Unit <==>4>==< B" back into "Unit #4: B".
     */
    private String reverseString(String value) {
        value = value.replaceAll("<==>", "#");
        value = value.replaceAll(">==<", ":");
        return value;
    }

    /**
     * Called after a successful add that needs no Airwallex step, so the form is empty behind the
     * success dialog.
     */
    private void resetFields() {
        et_card_number.setText("");
        et_name.setText("");
        et_nickname.setText("");
        et_firstname.setText("");
        et_lastname.setText("");
        et_address_1.setText("");
        et_address_2.setText("");
        et_city.setText("");
        et_zip.setText("");
        txt_state.setText("");
        edit_State.setText("");
        txt_card_type.setText("");
        txt_month.setText("");
        txt_year.setText("");
        txt_country.setText("");
    }

    /**
     * Prefills the form from the customer profile. The account name joins first, middle and last
     * with single spaces ("First Middle Last"), leaving out an empty or null middle name, and the
     * field is then made non-focusable. Card type and expiry are cleared so the user picks them.
     */
    private void updateUIPreFiled(CustomerInfo info) {
        et_nickname.setText(info.getNickName());
        if (info.getMiddleName() != null && !info.getMiddleName().equalsIgnoreCase("")) {
            et_name.setText(info.getFirstName() + " " + info.getMiddleName() + " " + info.getLastName());
        } else {
            et_name.setText(info.getFirstName() + " " + info.getLastName());
        }

        et_name.setFocusable(false);

        et_address_1.setText(info.getAddress());
        et_address_2.setText(info.getAddress1());
        et_city.setText(info.getCity());
        et_zip.setText(info.getZip());

        stateCode = info.getState();
        txt_country.setText(info.getCountryName());

        countryCode = info.getCountryCodeId();
        String mState = stateCode;

        // For the US, stateToSet turns the stored code into its display name in the picker. For
        // any other country the profile's state value goes into the free-text field as it is.
        if (info.getCountryName().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
            if (stateCodeList != null) {
                for (int i = 0; i < stateCodeList.size(); i++) {
                    if (stateCodeList.get(i).equalsIgnoreCase(info.getState())) {
                        mState = stateList.get(i);
                        break;
                    }
                }
            }

            txt_state.setVisibility(View.VISIBLE);
            stateToSet(stateCode);
            edit_State.setVisibility(View.GONE);
        } else {
            edit_State.setText(mState);
            edit_State.setVisibility(View.VISIBLE);
            txt_state.setVisibility(View.GONE);
        }

        txt_card_type.setText("");
        txt_month.setText("");
        txt_year.setText("");
    }

    /**
     * Finds the code's index in stateCodeList and shows the name at that index in stateList. It
     * does nothing when the code is empty, the lists are not loaded, or no code matches.
     */
    private void stateToSet(String state) {
        if (!TextUtils.isEmpty(state) && stateCodeList != null) {
            for (int i = 0; i < stateCodeList.size(); i++) {
                if (stateCodeList.get(i).equalsIgnoreCase(state)) {
                    txt_state.setText(stateList.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Shows the loading indicator and requests the card by id; the EDIT_CREDIT_CARD reply fills
     * list and then calls setData.
     */
    public void editCardDetails() {
        Utils.showLoading(activity);

        String URL = UrlBuilder.getCreditCardDetailsById(id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "EDIT_CREDIT_CARD");
    }

    private void setData() {
        // An empty list, left by a failed reply, means nothing is filled in.
        if (list.size() > 0) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(0);
            id = hashMap.get("cardId").toString();

            if (hashMap.get("cardNumber") != null) {
                et_card_number.setText(hashMap.get("cardNumber").toString());
            }

            if (hashMap.get("cardNameOnCard") != null) {
                et_name.setText(hashMap.get("cardNameOnCard").toString());
            }

            if (hashMap.get("nickName") != null) {
                String nickName = hashMap.get("nickName").toString();
                nickName = reverseString(nickName);
                et_nickname.setText(nickName);
            }

            String address1 = hashMap.get("addressline1").toString();
            String address2 = hashMap.get("addressline2").toString();
            String city = hashMap.get("city").toString();

            address1 = reverseString(address1);
            address2 = reverseString(address2);
            city = reverseString(city);

            et_address_1.setText(address1);
            et_address_2.setText(address2);
            et_city.setText(city);

            et_zip.setText(hashMap.get("zip").toString());
            txt_country.setText(hashMap.get("country").toString());

            txt_card_type.setText(hashMap.get("cardType").toString());

            txt_month.setText(hashMap.get("cardExpirationMonth").toString());
            txt_year.setText(hashMap.get("cardExpirationYear").toString());

            String mCountry = hashMap.get("country").toString();
            txt_country.setText(mCountry);

            // The country code is found by a case-insensitive name match in countryList, which
            // needs the country reply to have arrived; without a match countryCode keeps its
            // previous value.
            if (mCountry.length() > 0) {
                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).equalsIgnoreCase(mCountry)) {
                        countryCode = countryCodeList.get(i);
                        break;
                    }
                }
            }

            // State display follows the same US and non-US split as updateUIPreFiled, with the raw
            // stored value going into free text for other countries.
            stateCode = hashMap.get("state").toString();
            String mState = stateCode;

            if (mCountry.toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
                if (stateCode.length() > 0 && stateCodeList != null) {
                    for (int i = 0; i < stateCodeList.size(); i++) {
                        if (stateCodeList.get(i).equalsIgnoreCase(stateCode)) {
                            mState = stateList.get(i);
                            break;
                        }
                    }
                }

                txt_state.setVisibility(View.VISIBLE);
                stateToSet(stateCode);
                edit_State.setVisibility(View.GONE);
            } else {
                edit_State.setText(mState);
                edit_State.setVisibility(View.VISIBLE);
                txt_state.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts '#' characters, so "a#b#c" gives 2 and an empty string gives 0.
     */
    public int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if ((message.charAt(i) == '#')) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies reach onEventMainThread only between onStart and onStop; a reply that arrives
        // while the fragment is stopped does not reach this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loading indicator; the GET_ONE_TOUCH_LOAD_DESCRIPTION reply stores the load
     * amounts and fills the message texts.
     */
    public void LoadOneTouchDesc() {
        Utils.showLoading(activity);

        String URL = UrlBuilder.getDefaultLoadMethod();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "GET_ONE_TOUCH_LOAD_DESCRIPTION");
    }

    public void getCustomInfo() {

        // Shows the loading indicator; the GET_CUSTOM_INFO reply prefills the form through
        // updateUIPreFiled.
        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOM_INFO");

    }


    /**
     * EventBus calls this method on the main thread because of its name. Tokens are the request
     * tag plus " True" or " False": True carries the server JSON with a success flag, and False
     * carries an error message on the event itself.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("ADD_CREDIT_CARD True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {
                // A missing or non-boolean success field throws JSONException, which is swallowed,
                // so the reply is treated as a failure.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            if (success) {
                AddCreditCardDataList addCreditCardDataList = AddCreditCardDataList.fromJson(customEvent.getJsonObject());

                String isRequiredAirwallex = addCreditCardDataList.getRequiredAirwallexAuth();
                String ccId = addCreditCardDataList.getCcId();

                // An empty card id in a successful reply means the card was not created, so the
                // server's errorMessage is shown and processing stops here.
                if (ccId.length() == 0 && ccId.equalsIgnoreCase("")) {
                    try {
                        String msg = customEvent.getJsonObject().getString("errorMessage");
                        Constants.showInfoDialogWithOk(getActivity(), "", msg, 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                try {
                    // When the server requires Airwallex authorisation, the card id, section and
                    // initial load text are passed to the web view fragment instead of finishing
                    // here.
                    if (isRequiredAirwallex.equalsIgnoreCase("true")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", ccId);
                        bundle.putString("section", section);
                        bundle.putString("initialload", et_initial_load.getText().toString());
                        Airwallex_Webview airwallex_webview = new Airwallex_Webview();
                        airwallex_webview.setArguments(bundle);
                        Constants.menuActon(airwallex_webview, activity);
                    } else {
                        // Without the extra step, the form is reset, the nickname and card lists
                        // are refreshed, and confirming the dialog opens micro-deposit
                        // verification.
                        resetFields();
                        MainActivity.GetNicknames(activity);
                        MainActivity.GetCreditCards(activity);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)).setPositiveButton
                                (android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Fragment fragment = new VerifyMicroDepositFragment();
                                        Bundle args = new Bundle();
                                        args.putString("verifyNo", "MICRO_TRANSACTION_DEBIT");
                                        fragment.setArguments(args);
                                        menuActon(fragment);
                                        dialog.cancel();
                                    }
                                }).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException jsonException) {
                }
                Info.response = msg;

                Constants.showInfoDialogWithOk(activity, "", String.valueOf(msg), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // On OK the reply is parsed again, and the screen is popped only if it
                        // reports a card-added value, so a failure for a card that was still
                        // created leaves this form.
                        AddCreditCardDataList addCreditCardDataList = AddCreditCardDataList.fromJson(customEvent.getJsonObject());
                        if (addCreditCardDataList == null) {
                            return;
                        }

                        if (addCreditCardDataList.getIsCardAdded() != null) {
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            fragmentManager.popBackStack();
                        }
                    }
                });

            }

            // Dismissing again is harmless after the earlier call and covers both branches; the
            // shared Info.response is cleared once the dialogs are set up.
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("ADD_CREDIT_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);

            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            if (success) {
                // The reply is turned into a single map keyed by the names setData reads; a null
                // parse leaves the list empty.
                list = new ArrayList<Map<String, Object>>();

                CreditCardEdit creditCardEdit = CreditCardEdit.fromJson(customEvent.getJsonObject());

                if (creditCardEdit != null) {
                    Map<String, Object> mwalletUserInfo = new HashMap<String, Object>();
                    mwalletUserInfo.put("cardId", creditCardEdit.getCardId());
                    mwalletUserInfo.put("cardType", creditCardEdit.getCardType());
                    mwalletUserInfo.put("cardExpirationMonth", creditCardEdit.getCardExpirationMonth());
                    mwalletUserInfo.put("cardExpirationYear", creditCardEdit.getCardExpirationYear());
                    mwalletUserInfo.put("cardNameOnCard", creditCardEdit.getCardNameOnCard());
                    mwalletUserInfo.put("cardNumber", creditCardEdit.getCardNumber());
                    mwalletUserInfo.put("firstName", creditCardEdit.getFirstName());
                    mwalletUserInfo.put("lastName", creditCardEdit.getLastName());
                    mwalletUserInfo.put("addressline1", creditCardEdit.getAddressLine1());
                    mwalletUserInfo.put("addressline2", creditCardEdit.getAddressLine2());
                    mwalletUserInfo.put("city", creditCardEdit.getCity());
                    mwalletUserInfo.put("state", creditCardEdit.getState());
                    mwalletUserInfo.put("zip", creditCardEdit.getZip());
                    mwalletUserInfo.put("country", creditCardEdit.getCountry());
                    mwalletUserInfo.put("nickName", creditCardEdit.getNickName());
                    list.add(mwalletUserInfo);

                }

            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException jsonException) {
                }
                Info.response = msg;
                list = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);

            // The new states request runs asynchronously, so setData, which runs straight after
            // it, uses the state lists already loaded, and the new reply only replaces them
            // afterwards.
            getStates();
            setData();
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }
            if (success) {
                DefaultLoadMethodResponse defaultLoadMethodResponse = DefaultLoadMethodResponse.fromJson(customEvent.getJsonObject());
                if (defaultLoadMethodResponse != null) {

                    String loadText = defaultLoadMethodResponse.getLoadText();
                    // Both amounts are kept as strings; only the one with verification appears in
                    // the debit agreement text.
                    ccLoadAmtWithVerification = defaultLoadMethodResponse.getCcLoadAmtWithVerification();
                    ccLoadAmtWithoutVerification = defaultLoadMethodResponse.getCcLoadAmtWithoutVerification();

                    tv_InitialLoadMessage.setText(String.format(activity.getString(R.string.IDS_ADD_CARD_MESSAGE_GAMETIME), Constants.getApplicationNameS(activity), Info.getPreferenceItem(activity, "ccMerchantDescriptor", ""), Constants.getApplicationNameS(activity)));


                    if (section.equalsIgnoreCase("debitCard")) {
                        // The agreement text appears only in the debit flow.
                        tv_ByAgreeMessage.setVisibility(View.VISIBLE);
                        tv_ByAgreeMessage.setText(String.format(activity.getString(R.string.IDS_LOAD_Money_Agree_Description_GAMETIME), Constants.getApplicationNameS(activity), Constants.getApplicationNameS(activity), Info.getPreferenceItem(activity, "ccMerchantDescriptor", ""), Constants.getApplicationNameS(activity), ccLoadAmtWithVerification));
                    }
                    tv_InitialLoadAmount.setVisibility(View.VISIBLE);
                }
            } else {
                String msg;
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = activity.getString(R.string.failure);
                }
                Info.response = msg;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            if (success) {
                CustomerInfo customerInfo = CustomerInfo.fromJson(customEvent.getJsonObject());
                if (customerInfo != null) {
                    // The profile is applied only when it parses; a failed reply leaves the form
                    // as the user left it.
                    updateUIPreFiled(customerInfo);
                }
            } else {
                String msg;
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = activity.getString(R.string.failure);
                }
                Info.response = msg;
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("VERIFY_CARD True")) {

            try {

                // A missing success field throws here and is caught by the outer handler, so
                // nothing is shown.
                boolean success = customEvent.getJsonObject().getBoolean("success");
                if (success) {

                    JSONObject jsonObject = customEvent.getJsonObject().getJSONObject("data");

                    if (jsonObject.has("cardType")) {
                        String cardType = jsonObject.optString("cardType");
                        // When credit card loads are hidden, a card the server reports as "credit"
                        // triggers an alert, and its OK button clears the number.
                        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true") && cardType.equalsIgnoreCase("credit")) {
                            alertShow(getString(R.string.IDS_CREDIT_CARD_CONTROL_MESSAGE));
                        }
                    }
                } else {
                    String msg;
                    try {
                        msg = customEvent.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        msg = activity.getString(R.string.failure);
                    }
                    Info.response = msg;
                    Utils.showAlert(activity, msg);
                    Info.response = null;
                }
            } catch (JSONException e) {

            }
        } else if (customEvent.getToken().equalsIgnoreCase("VERIFY_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {

            // The flag is set before the success check, so a failed reply still counts toward
            // dismissing the loading indicator.
            isCountryApiCalled = true;

            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            if (success) {

                countryList = new ArrayList<String>();
                countryCodeList = new ArrayList<String>();

                ArrayList<CountryCodeList> listAllCountryByCodeList = CountryCodeList.listFromJson(customEvent.getJsonObject());

                if (listAllCountryByCodeList != null && listAllCountryByCodeList.size() > 0) {

                    for (CountryCodeList countryCodeList : listAllCountryByCodeList) {

                        Map<String, Object> mwalletATMData = new HashMap<>();
                        String mCountryCode = countryCodeList.getCountryCode();

                        String mCountry = countryCodeList.getCountryText();
                        // Only the text before the first '+' is kept, so "Name+12" is listed as
                        // "Name".
                        String[] parts = mCountry.split("\\+");
                        mCountry = parts[0];

                        // The field is qualified with this because the loop variable shadows it.
                        // Code and name are added together so both lists stay aligned.
                        this.countryCodeList.add(mCountryCode);
                        countryList.add(mCountry);
                    }
                }
            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException jsonException) {
                }
                Info.response = msg;
                countryCodeList = new ArrayList<String>();
                countryList = new ArrayList<String>();
            }

            // The indicator is dismissed only once the states reply has also arrived.
            if (isCountryApiCalled && isStateApiCalled) {
                Utils.dismissLoading(activity);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES True")) {
            isStateApiCalled = true;

            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            onGetStatesSuccess(customEvent, success);

            if (isCountryApiCalled && isStateApiCalled) {
                Utils.dismissLoading(activity);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }

        // This is a separate if rather than part of the chain above, but no token it checks
        // matches an earlier branch, so at most one branch runs per event.
        if (customEvent.getToken().equalsIgnoreCase("UPDATE_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);

            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }

            if (success) {
                // After a successful update, OK returns to the previous screen.
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.popBackStack();
                    }
                });
            } else {
                String msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException jsonException) {
                }
                Info.response = msg;

                Constants.showInfoDialogWithOk(activity, "", String.valueOf(msg), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("UPDATE_CREDIT_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Replaces both lists with new instances filled in step, so each position pairs a name with
     * its code. A failed reply leaves both empty, so the state picker shows nothing and stateToSet
     * finds no match.
     */
    private void onGetStatesSuccess(CustomEvent customEvent, boolean success) {

        if (success) {

            stateList = new ArrayList<String>();
            stateCodeList = new ArrayList<String>();

            ArrayList<StateList> listAllStates = StateList.listFromJson(customEvent.getJsonObject());

            stateList.clear();

            if (listAllStates != null && listAllStates.size() > 0) {

                for (StateList stateList : listAllStates) {
                    Map<String, Object> mwalletATMData = new HashMap<String, Object>();
                    String mStateCode = stateList.getStateCode();
                    String mState = stateList.getStateName();

                    stateCodeList.add(mStateCode);
                    // The field is qualified with this because the loop variable shadows the field
                    // name.
                    this.stateList.add(mState);

                }
            }
        } else {
            String msg = "";
            try {
                msg = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException jsonException) {
            }
            Info.response = msg;
            stateList = new ArrayList<String>();
            stateCodeList = new ArrayList<String>();

        }
    }

    @Override
    public void onResume() {
        // A local broadcast with the "Header" action and a "message" extra is sent on every
        // resume, before the superclass call.
        Intent intent = new Intent("Header");
        // Adding some data
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
    }

    /**
     * Starts the card.io scanner with expiry scanning, a required cardholder name and no CVV;
     * manual entry stays allowed. The result returns to onActivityResult under REQUEST_SCAN.
     */
    private void scanCard() {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true);

        startActivityForResult(scanIntent, REQUEST_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // Results without a scan extra, such as a cancelled scan, change nothing.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                if (!TextUtils.isEmpty(scanResult.cardholderName)) {
                    et_name.setText(scanResult.cardholderName);
                }

                if (!TextUtils.isEmpty(scanResult.cardNumber)) {
                    // The full digits are used, not the masked form the scanner also offers.
                    et_card_number.setText(scanResult.cardNumber);
                }

                // Expiry values are set as plain integer text, so month 7 shows as "7" rather than
                // "07"; validate parses either form.
                txt_month.setText(scanResult.expiryMonth + "");
                txt_year.setText(scanResult.expiryYear + "");
            }
        }
    }


    private void alertShow(String message) {

        // An empty message shows nothing. Clearing the number on OK fires the text watcher with an
        // empty value, which sends no new check.
        if (TextUtils.isEmpty(message)) return;
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.IDS_ATTENTION_TITLE))
                .setMessage(message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        et_card_number.setText("");
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Replaces the content container and adds the transaction to the back stack under the
     * fragment's simple class name, so Back returns to this form.
     */
    private void menuActon(final Fragment fragment) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Starting a read clears the number and expiry so the swipe result does not mix with
        // earlier input. Unchecking stops the reader with no dialog.
        if (isChecked) {
            read.start();
            et_card_number.setText("");
            txt_year.setText("");
            txt_month.setText("");
        } else {
            stopReading("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    // Parses a track 2 swipe (";" ... "?"): account number, then YYMM after '='
    public void decodeMagneticCardDataS(String stringData) {
        // The first and last characters (the start and end sentinels) are dropped, so
        // ";1111222233334444=4806101?" becomes "1111222233334444=4806101".
        String readableData = stringData.substring(1, stringData.length() - 1);

        if (readableData.contains("=")) {
            String[] parts = readableData.split("=");
            String accountInfo = parts[0];
            String expDateServiceCode = parts[1];

            String creditCardNumber = accountInfo.replaceAll("[^0-9]", "");
            String expirationDate = expDateServiceCode.replaceAll("[^0-9]", "");

            String result = "Account Number: " + creditCardNumber + "\n" + "Expiration Date: " + expirationDate;

            // Fewer than 12 digits is treated as an unreadable swipe. From 12 to 15 digits the
            // whole number is kept, and 16 or more are cut to the first 16, so 19 digits keep only
            // the first 16.
            if (creditCardNumber.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }

            int lengthOfNumber = 16;
            if (creditCardNumber.length() < 16 && creditCardNumber.length() > 11) {
                lengthOfNumber = creditCardNumber.length();
            }

            et_card_number.setText(creditCardNumber.substring(0, lengthOfNumber));

            // The first digit pair is the year and the second the month, despite the variable
            // names. "4806101" gives month "06" and year "20" followed by "48". Each value is set
            // only if it appears in the picker lists, so an out-of-range year leaves the field
            // empty.
            if (expirationDate.length() >= 4) {
                String expMonth = expirationDate.substring(0, 2);
                String expYear = expirationDate.substring(2, 4);
                expYear = "20" + expMonth;

                expMonth = expirationDate.substring(2, 4);

                for (int i = 0; i < monthCount.size(); i++) {
                    if (monthCount.get(i).equalsIgnoreCase(expMonth)) {
                        txt_month.setText(expMonth);
                    }
                }

                for (int i = 0; i < yearList.size(); i++) {
                    if (yearList.get(i).equalsIgnoreCase(expYear)) {
                        txt_year.setText(expYear);
                    }
                }
            }

            // A successful decode stops the reader and unchecks the switch without showing a
            // dialog.
            read.stop();
            stopReading("");
            return;
        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
            return;
        }
    }

    // Parses a track 1 swipe ("%" ... "?"): account number, name and YYMM separated by '^'
    public void decodeMagneticCardData(String stringData) {
        // The '%' sentinel and the trailing '?' are removed before splitting.
        String readableData = stringData.substring(1, stringData.length() - 1);


        if (readableData.contains("^")) {
            String[] parts = null;
            String accountInfo = "",
                    name = "",
                    expDateServiceCode = "",
                    creditCardNumber = "",
                    expirationDate = "";

            parts = readableData.split("\\^");
            // Three or more parts give account, name and expiry. Two parts take both the name
            // (letters and spaces) and the expiry (digits and '/') from the second part. One part
            // gives only the account. Splitting text made only of '^' leaves no parts, and the
            // read fails.
            if (parts.length > 2) {
                accountInfo = parts[0];
                name = parts[1];
                expDateServiceCode = parts[2];
            } else {
                if (parts.length > 1) {
                    accountInfo = parts[0];
                    name = parts[1].replaceAll("[^a-zA-Z ]", " ");
                    name = name.trim();
                    expDateServiceCode = parts[1].replaceAll("[^0-9/]", "");
                } else {
                    if (parts.length == 1) {
                        accountInfo = parts[0];
                    } else {
                        read.stop();
                        stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                        return;
                    }
                }
            }

            creditCardNumber = accountInfo.replaceAll("[^0-9]", "");
            // Non-letters become spaces, so "NAME/GIVEN" becomes "NAME GIVEN" before
            // capitalisation by Utils.capSentence.
            name = name.replaceAll("[^a-zA-Z ]", " ");
            expirationDate = expDateServiceCode.replaceAll("[^0-9/]", "");

            if (!name.equalsIgnoreCase("")) {
                et_name.setText(Utils.capSentence(name, true));
            }

            if (creditCardNumber.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }

            int lengthOfNumber = 16;
            if (creditCardNumber.length() < 16 && creditCardNumber.length() > 11) {
                lengthOfNumber = creditCardNumber.length();
            }

            et_card_number.setText(creditCardNumber.substring(0, lengthOfNumber));

            if (expirationDate.length() >= 4) {
                // As in the track 2 decoder, the first pair is the year and the second the month,
                // and each is applied only when it matches an entry in the picker lists.
                String expMonth = expirationDate.substring(0, 2);
                String expYear = expirationDate.substring(2, 4);
                expYear = "20" + expMonth;

                expMonth = expirationDate.substring(2, 4);

                for (int i = 0; i < monthCount.size(); i++) {
                    if (monthCount.get(i).equalsIgnoreCase(expMonth)) {
                        txt_month.setText(expMonth);
                    }
                }

                for (int i = 0; i < yearList.size(); i++) {
                    if (yearList.get(i).equalsIgnoreCase(expYear)) {
                        txt_year.setText(expYear);
                    }
                }
            }

            read.stop();
            stopReading("");
            return;
        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
            return;
        }
    }

    /**
     * Posts the raw swipe string under the MAGNETIC_CARD_CODE token.
     */
    private void storeDataValue(String stringData) {
        JSONObject jsonObject = JsonBuilder.storeCardvalue(stringData);
        String URL = UrlBuilder.storemagenticCardDetails();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, URL, jsonObject, "MAGNETIC_CARD_CODE");

    }

    /**
     * Stops the reader and unchecks the switch. A non-empty message is shown in an OK dialog, and
     * an empty one ends reading silently.
     */
    public void stopReading(String mesage) {

        read.stop();
        switchMaterial.setChecked(false);
        if (mesage.length() > 0) {
            Constants.showInfoDialogWithOk(getActivity(), "", mesage, 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {

                }
            });
        }
    }

    class UpdateBytesHandler extends Handler {
        private UpdateBytesHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Every non-empty string is appended to the on-screen reader log, whether or not it
            // gets decoded.
            String stringData = (String) msg.obj;
            int lineSize = stringData.length();
            if (lineSize >= 1) {
                tv_ReadersData.append(stringData + "  \n");
            }

            // Strings of at least 18 characters are decoded by their sentinels: ';' to '?' as
            // track 2, '%' to '?' as track 1. Anything else ends reading with the unreadable-card
            // message, and shorter strings are only logged.
            if (lineSize >= 18) {
                String trackType = String.valueOf(stringData.charAt(0));
                String lastCharacter = String.valueOf(stringData.charAt(stringData.length() - 1));


                if (trackType.equalsIgnoreCase(";") && lastCharacter.equalsIgnoreCase("?")) {
                    decodeMagneticCardDataS(stringData);
                } else if (trackType.equalsIgnoreCase("%") && lastCharacter.equalsIgnoreCase("?")) {
                    decodeMagneticCardData(stringData);
                } else {
                    read.stop();
                    stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                }
            }
        }
    }

    class UpdateBitsHandler extends Handler {
        private UpdateBitsHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;

        }
    }
}
