/*
 * Shows a form that adds a payment card or, when started with arguments, updates the card named by
 * wireless_ccId. On creation it requests the country and state lists, and then either the saved
 * card (edit) or the customer profile (add) to prefill the fields. Every request goes through the
 * common service call manager with a tag, and onEventMainThread matches that tag plus " True" or "
 * False" to fill the shared lists and fields. Card data can also come from a card.io camera scan
 * (onActivityResult), or from a stripe reader whose strings arrive through CardReadListener and
 * UpdateBytesHandler and are parsed by the two decode methods. Submitting runs validate and then
 * AddCheckingAsync, and responses are received only while the EventBus registration made in
 * onStart is active.
 */
package com.brimevik.view.fragments.wireless;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.DefaultLoadMethodResponse;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.model.Wireless_CreditCardEditList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.FirebaseAnalyticsUtil;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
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
 * One instance handles clicks, focus changes and switch toggles for the whole form, and the view
 * id or switch state picks the branch in each handler.
 */
public class Wireless_AddCreditCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code passed to startActivityForResult in scanCard and compared in onActivityResult,
     * so both places must use the same value or scan results are ignored.
     */
    private final static int REQUEST_SCAN = 100;
    private Activity activity;
    private MyEditText et_card_number, et_name, et_firstname, et_lastname, et_address_1, et_address_2, et_city, et_zip, et_nickname, et_cvv, et_initial_load, et_emailID, et_phoneNumber, edit_State;
    private MyTextView txt_month, txt_year, txt_card_type, txt_state, txt_country, tvTitle, pageTitle;
    private MyTextView tv_InitialLoadMessage, tv_InitialLoadAmount, tv_ByAgreeMessage, tv_ReadersData;
    /**
     * Built in onCreateView as "01" to "12". The stripe decoders accept a decoded month only if it
     * appears in this list.
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    private ArrayList<String> cardType = new ArrayList<>();
    /**
     * Holds 25 consecutive years starting at the current one. A decoded year outside this range is
     * not written to the form.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Display names for the country and state pickers. Each successful list response replaces the
     * list object instead of changing it in place.
     */
    private ArrayList<String> countryList = new ArrayList<>(), stateList = new ArrayList<>();
    /**
     * Codes kept parallel to countryList and stateList, so index i here is the code for display
     * entry i. The pickers, stateToSet and updateUIPreFiled depend on this alignment.
     * stateCodeList stays null until the first states response is handled.
     */
    private ArrayList<String> stateCodeList, countryCodeList;
    private ImageView imgCamera;
    /**
     * updatedList holds at most one map, built from the edit-card response, and setData reads only
     * its first element.
     */
    private List<Map<String, Object>> list, updatedList;
    /**
     * A non-empty wireless_ccId puts the form in edit mode, so AddCheckingAsync sends an update
     * instead of an add. stateCode, not the visible state text, is the state value sent to the
     * server.
     */
    private String wireless_ccId = "", stateCode = "", countryCode = "";
    LinearLayout lv_addcreditCard;
    RelativeLayout rv_cardDetails;
    private SwitchMaterial switchMaterial;
    ConstraintLayout cl_MagenticCard;
    private View view_zip, view_address_1, view_address_2, view_name, view_firstname, view_lastname, view_card_number, view_city, view_nickname;
    MagRead read;
    /**
     * The two amounts are filled from the default-load-method response. section is compared with
     * "debitCard" to decide whether the agreement text is shown.
     */
    private String ccLoadAmtWithVerification = "", ccLoadAmtWithoutVerification = "", section = "";
    private String cardNumber = "";
    /**
     * These two flags become true on the first successful country and state responses. The loading
     * indicator is dismissed only once both are true.
     */
    private boolean isCountryApiCalled = false;
    private boolean isStateApiCalled = false;
    /**
     * Targets of CardReadListener, which posts reader strings to these handlers as Message
     * objects.
     */
    UpdateBitsHandler updateBitsHandler;
    UpdateBytesHandler updateBytesHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached here because later callbacks, dialogs and event handlers use this field rather
        // than calling getActivity again.
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_wireless_add_cards, container, false);
        // Both list requests start before the views are bound. getStates shows the loading
        // indicator that the GET_STATES and GET_COUNTRY_CODE handlers later dismiss.
        getCountryCodeList();
        getStates();
        Constants.setHeaderWithNoDropDown(activity, view, 2);
        cardType.add(activity.getString(R.string.IDS_AMEX));
        cardType.add(activity.getString(R.string.IDS_DISCOVER));
        cardType.add(activity.getString(R.string.IDS_MASTERCARD));
        cardType.add(activity.getString(R.string.IDS_VISA_TYPE));
        // Pads single-digit months so they match the two-digit form the decoders produce: 1
        // becomes "01", and 10 stays "10".
        for (int i = 1; i < 13; i++) {
            if (i <= 9) {
                monthCount.add("0" + i);
            } else {
                monthCount.add(i + "");
            }
        }
        // For a current year Y the loop adds Y through Y+24, which is 25 entries.
        int strYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = strYear; i < strYear + 25; i++) {
            yearList.add(i + "");
        }
        tvTitle = view.findViewById(R.id.tvTitle);
        cl_MagenticCard = view.findViewById(R.id.cl_MagenticCard);
        tv_ReadersData = view.findViewById(R.id.tv_ReadersData);
        lv_addcreditCard = view.findViewById(R.id.lv_addcreditCard);
        et_name = view.findViewById(R.id.et_name);
        et_card_number = view.findViewById(R.id.et_card_number);
        et_nickname = view.findViewById(R.id.et_nickname);
        et_firstname = view.findViewById(R.id.et_firstname);
        et_lastname = view.findViewById(R.id.et_lastname);
        et_address_1 = view.findViewById(R.id.et_address_1);
        Constants.setRedAsterick(et_address_1, getString(R.string.IDS_STREET_ADDRESS));
        et_address_2 = view.findViewById(R.id.et_address_2);
        et_city = view.findViewById(R.id.et_city);
        et_zip = view.findViewById(R.id.et_zip);
        et_initial_load = view.findViewById(R.id.et_initial_load);
        et_cvv = view.findViewById(R.id.et_cvv);
        et_phoneNumber = view.findViewById(R.id.et_phoneNumber);
        et_emailID = view.findViewById(R.id.et_emailID);
        et_cvv.setFocusable(true);
        et_cvv.setVisibility(View.VISIBLE);
        pageTitle = view.findViewById(R.id.pageTitle);
        tv_InitialLoadMessage = view.findViewById(R.id.tv_InitialLoadMessage);
        tv_InitialLoadAmount = view.findViewById(R.id.tv_InitialLoadAmount);
        tv_ByAgreeMessage = view.findViewById(R.id.tv_ByAgreeMessage);
        rv_cardDetails = view.findViewById(R.id.rv_cardDetails);
        // The label is built from two stored preferences, and each one falls back to an empty
        // string when absent.
        tv_InitialLoadAmount.setText(getString(R.string.IDS_CHARITY_LOAD_FEE) + " " + Info.getPreferenceItem(getActivity(), "debitCardFixedMarkupFee", "") + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        txt_card_type = view.findViewById(R.id.txt_card_type);
        txt_card_type.setVisibility(View.VISIBLE);
        txt_state = view.findViewById(R.id.txt_state);
        edit_State = view.findViewById(R.id.et_state);
        // AllCaps is appended to the filters already on the field, so layout filters such as a
        // length limit stay active, and typed "ca" becomes "CA".
        InputFilter[] filterArray = edit_State.getFilters();
        InputFilter[] newFilterArray = new InputFilter[filterArray.length + 1];
        System.arraycopy(filterArray, 0, newFilterArray, 0, filterArray.length);
        newFilterArray[filterArray.length] = new InputFilter.AllCaps();
        edit_State.setFilters(newFilterArray);
        txt_country = view.findViewById(R.id.txt_country);
        // The form starts in the layout used for the USA: country selector hidden, state picker
        // visible, free-text state hidden.
        txt_country.setVisibility(View.GONE);
        txt_month = view.findViewById(R.id.txt_month);
        txt_year = view.findViewById(R.id.txt_year);
        view_address_1 = view.findViewById(R.id.view_address_1);
        view_address_2 = view.findViewById(R.id.view_address_2);
        view_name = view.findViewById(R.id.view_name);
        view_nickname = view.findViewById(R.id.view_nickname);
        view_firstname = view.findViewById(R.id.view_firstname);
        view_lastname = view.findViewById(R.id.view_lastname);
        view_card_number = view.findViewById(R.id.view_card_number);
        view_city = view.findViewById(R.id.view_city);
        view_zip = view.findViewById(R.id.view_zip);
        imgCamera = view.findViewById(R.id.img_camera);
        txt_state.setHint(activity.getResources().getString(R.string.IDS_SELECT_STATE));
        edit_State.setHint(activity.getResources().getString(R.string.IDS_SELECT_STATE));
        txt_state.setVisibility(View.VISIBLE);
        edit_State.setVisibility(View.GONE);
        switchMaterial = view.findViewById(R.id.switch_suspend);
        cl_MagenticCard.setVisibility(View.GONE);
        FirebaseAnalyticsUtil.initInstance(activity);
        // Arguments mean edit mode. The title changes and CVV is hidden because the update request
        // carries no CVV.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            wireless_ccId = String.valueOf(bundle.getString("wireless_ccId"));
            tvTitle.setText(activity.getString(R.string.IDS_WIRELESS_UPDATE_CREDIT_DEBIT_CARD));
            et_cvv.setVisibility(View.GONE);
        } else {
            tvTitle.setText(activity.getString(R.string.IDS_WIRELESS_ADD_CREDIT_DEBIT_CARD));
        }
        // In edit mode the saved card is fetched when online. The number field, camera button and
        // card details block are then disabled and greyed so the card number cannot change. In add
        // mode the profile is fetched to prefill the address instead.
        if (!TextUtils.isEmpty(wireless_ccId) && wireless_ccId.length() > 0) {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                editCardDetails();
            }
            rv_cardDetails.setFocusable(false);
            rv_cardDetails.setEnabled(false);
            et_card_number.setEnabled(false);
            et_card_number.setFocusable(false);
            imgCamera.setEnabled(false);
            imgCamera.setFocusable(false);
            rv_cardDetails.setBackgroundResource(R.drawable.bg_grey_field);
        } else {
            getCustomInfo();
        }
        MyButton btnSubmit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btnSubmit, activity);
        // Clearing the transformation method shows the button label exactly as written instead of
        // transformed, for example not forced to capitals.
        btnSubmit.setTransformationMethod(null);
        imgCamera.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        txt_card_type.setOnClickListener(this);
        txt_month.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        txt_country.setOnClickListener(this);
        txt_state.setOnClickListener(this);
        // The card number underline starts in the highlight colour. onFocusChange then switches it
        // as focus moves.
        view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        // Only the fields registered here get their underline recoloured by onFocusChange.
        et_card_number.setOnFocusChangeListener(this);
        et_name.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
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

            }
        });
        return view;
    }

    //API call to load Country Code list
    public void getCountryCodeList() {
        // No loading indicator is shown here. The one shown by getStates covers this request until
        // both flags are set.
        String mUrl = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, mUrl, null, "GET_COUNTRY_CODE");
    }

    //API call to load States list
    public void getStates() {
        // Dismissed by the GET_STATES True branch once the country response has also arrived, or
        // directly by either False branch.
        Utils.showLoading(activity);
        String mUrl = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl, null, "GET_STATES");
    }

    /**
     * Asks the server which kind of card a number is. The answer is handled in the VERIFY_CARD
     * branch of onEventMainThread.
     */
    private void validateCardTypeAPI(String cardNumber) {
        JSONObject object;
        try {
            // The number is inserted without quotes, so it is parsed as a JSON number. Input such
            // as "12 34" makes the JSONObject constructor throw, and the exception is printed with
            // no request sent.
            object = new JSONObject("{\"cardNumber\":" + cardNumber + "}");
            String mUrl = UrlBuilder.verifyCardType();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, mUrl, object, "VERIFY_CARD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each view to a dropdown type: 0 card type, 1 month, 2 year, 3 state, 4 country.
        // Submit proceeds to AddCheckingAsync only when validate returns true.
        switch (v.getId()) {
            case R.id.btn_submit:
                if (validate()) {
                    AddCheckingAsync();
                }
                break;
            case R.id.txt_card_type:
                showDropDownDialog(0);
                break;
            case R.id.txt_month:
                showDropDownDialog(1);
                break;
            case R.id.img_camera:
                scanCard();
                break;
            case R.id.txt_state:
                showDropDownDialog(3);
                break;
            case R.id.txt_year:
                showDropDownDialog(2);
                break;
            case R.id.txt_country:
                showDropDownDialog(4);
                break;
            default:
                break;
        }
    }

    /**
     * Shows errorMsg with OK and Cancel. OK resubmits the form through AddCheckingAsync, and
     * Cancel only closes the dialog. Running on the UI thread lets this be called from any thread.
     */
    private void showVerifyDetailsAlert(final String errorMsg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(errorMsg)
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Connectivity is checked at the moment OK is tapped, not when the
                                // dialog was shown.
                                if (Connection.CheckInternet(activity)) {
                                    AddCheckingAsync();
                                } else {
                                    Connection.showAlert(activity);
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each handled field's underline view turns sign_in_color while the field has focus and
        // grey_line otherwise.
        switch (v.getId()) {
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
            case R.id.et_card_number:
                if (et_card_number.hasFocus()) {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_city:
                if (et_city.hasFocus()) {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_firstname:
                if (et_firstname.hasFocus()) {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_lastname:
                if (et_lastname.hasFocus()) {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_name:
                if (et_name.hasFocus()) {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_nickname:
                if (et_nickname.hasFocus()) {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_zip:
                if (et_zip.hasFocus()) {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            default:
                break;
        }
    }

    /**
     * One dialog layout serves all five lists. type selects the title, the list and how a tap is
     * applied. Any value other than 0 to 3 is treated as the country list.
     */
    private void showDropDownDialog(final int type) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // The window background is made transparent so only the layout's own background is visible
        // around the list.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = dialog.findViewById(R.id.title_name);
        ListView listView = dialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter;
        if (type == 0) {
            title.setText(activity.getString(R.string.select_card_type));
            adapter = new UsageHistoryDropDownAdapter(activity, cardType);
        } else if (type == 1) {
            title.setText(activity.getString(R.string.select_month));
            adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (type == 2) {
            title.setText(activity.getString(R.string.select_year));
            adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        } else if (type == 3) {
            title.setText(activity.getString(R.string.select_state));
            adapter = new UsageHistoryDropDownAdapter(activity, stateList);
        } else {
            title.setText(activity.getString(R.string.select_country));
            adapter = new UsageHistoryDropDownAdapter(activity, countryList);
        }
        listView.setAdapter(adapter);
        // The adapter is new and already holds the list, so the notify call only forces a redraw.
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that the adapter was built from, so the text set
                // here is the tapped entry.
                if (type == 0) {
                    txt_card_type.setText(cardType.get(position));
                } else if (type == 1) {
                    txt_month.setText(monthCount.get(position));
                    // Calendar.MONTH is zero-based, hence the +1. Example: with MONTH at 4,
                    // strMonth is 5, so picking "03" while the year label holds the current year
                    // gives 3 < 5; the month is cleared and an alert shown. If the year is empty
                    // or later, the month is kept.
                    int strYear = Calendar.getInstance().get(Calendar.YEAR);
                    int strMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty() && Integer.parseInt(txt_month.getText().toString().trim()) < strMonth && Integer.parseInt(txt_year.getText().toString().trim()) == strYear) {
                        txt_month.setText(null);
                        Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                    }
                } else if (type == 2) {
                    // Same expiry check as for the month, run after a year is picked, but here the
                    // year is the field that is cleared when the pair falls in the past.
                    txt_year.setText(yearList.get(position));
                    int strYear = Calendar.getInstance().get(Calendar.YEAR);
                    int strMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty() && Integer.parseInt(txt_month.getText().toString().trim()) < strMonth && Integer.parseInt(txt_year.getText().toString().trim()) == strYear) {
                        txt_year.setText(null);
                        Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                    }
                } else if (type == 3) {
                    // The code comes from stateCodeList at the same index as the tapped name,
                    // which relies on the two lists being built together in onGetStatesSuccess.
                    stateCode = stateCodeList.get(position);
                    txt_state.setText(stateList.get(position));
                } else if (type == 4) {
                    // Choosing the USA switches to the state picker, clears any state, and takes
                    // countryCode from the parallel list. Any other country switches to the
                    // free-text state field and resets stateCode, leaving countryCode unchanged.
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
     * Checks fields in a fixed order and stops at the first failure, showing a toast and, for text
     * fields, focusing that field. It returns true only when every check passes. Card type, state,
     * first and last name and CVV are not checked.
     */
    private boolean validate() {
        boolean status = true;
        int strYear = Calendar.getInstance().get(Calendar.YEAR);
        int strMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        status = false;
        if (et_card_number.getText().toString().trim().length() == 0) {
            et_card_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER), Toast.LENGTH_SHORT).show();
        } else if (txt_month.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_month), Toast.LENGTH_SHORT).show();
        } else if (txt_year.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_year), Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(txt_month.getText().toString().trim()) < strMonth && Integer.parseInt(txt_year.getText().toString().trim()) == strYear) {
            Toast.makeText(activity, activity.getString(R.string.expire_month_and_year_not_valid), Toast.LENGTH_SHORT).show();
        } else if (et_name.getText().toString().trim().length() == 0) {
            et_name.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_account_name), Toast.LENGTH_SHORT).show();
        } else if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_NICKNAME), Toast.LENGTH_SHORT).show();
        } else if (et_address_1.getText().toString().trim().length() == 0) {
            et_address_1.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
        } else if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_zip), Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Shows the loading indicator, reads the trimmed field values, escapes four text fields, and
     * posts either an update or an add. The response returns as UPDATE_CREDIT_CARD or
     * ADD_WIRELESS_CREDIT_CARD, and both branches dismiss the indicator. Email and phone are sent
     * untrimmed.
     */
    public void AddCheckingAsync() {
        Utils.showLoading(activity);
        JSONObject object;
        String mName = et_name.getText().toString().trim();
        String strNickName = et_nickname.getText().toString().trim();
        String strFirstName = et_firstname.getText().toString().trim();
        String strLastName = et_lastname.getText().toString().trim();
        String strCardType = txt_card_type.getText().toString().trim();
        String strMonth = txt_month.getText().toString().trim();
        String strYear = txt_year.getText().toString().trim();
        String strAddress1 = et_address_1.getText().toString().trim();
        String strAddress2 = et_address_2.getText().toString().trim();
        String strCity = et_city.getText().toString().trim();
        String strZip = et_zip.getText().toString().trim();
        String strCountry = txt_country.getText().toString().trim();
        String strCardNumber = et_card_number.getText().toString().trim();
        String strCVV = et_cvv.getText().toString().trim();
        // These four fields are escaped before sending, and setData reverses the escaping when a
        // saved card loads, so "Unit #5" travels as "Unit <==>5" and shows as "Unit #5" again.
        strNickName = replaceString(strNickName);
        strAddress1 = replaceString(strAddress1);
        strAddress2 = replaceString(strAddress2);
        strCity = replaceString(strCity);
        // wireless_ccId chooses the request. The update carries the card id and no CVV, while the
        // add carries the CVV typed into et_cvv.
        if (wireless_ccId.length() > 0) {
            object = JsonBuilder.updateWirelessCreditCard(wireless_ccId, "", strCardNumber, strCardType, strMonth, strYear, mName, strNickName, strFirstName, strLastName, strAddress1, strAddress2, "", strCity, stateCode, et_emailID.getText().toString(), strZip, et_phoneNumber.getText().toString());
            String mUrl = UrlBuilder.updateWirelessCreditCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, mUrl, object, "UPDATE_CREDIT_CARD");
        } else {
            object = JsonBuilder.addWirelessCreditCard("", strCardNumber, strCardType, strMonth, strYear, mName, strNickName, strFirstName, strLastName, strAddress1, strAddress2, "", strCity, stateCode, et_emailID.getText().toString(), strZip, et_cvv.getText().toString(), et_phoneNumber.getText().toString());
            String mUrl = UrlBuilder.addWirelessCreditCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, mUrl, object, "ADD_WIRELESS_CREDIT_CARD");
        }
    }

    // Escapes '#' and ':' before the text is sent to the server
    private String replaceString(String strNickName) {
        // Example: "Apt #4: rear" becomes "Apt <==>4>==< rear". Neither '#' nor ':' is special in
        // a regular expression, so replaceAll matches them literally.
        return strNickName.replaceAll("#", "<==>").replaceAll(":", ">==<");
    }

    // Reverts the escaping done by replaceString
    private String reverseString(String strNickName) {
        // Example: "a<==>b>==<c" turns back into "a#b:c". The nickname, both address lines and
        // city are passed through this when card data loads.
        return strNickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
    }

    /**
     * Empties the text inputs and selection labels but leaves stateCode, countryCode, CVV, email
     * and phone as they were.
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
     * Prefills the form from the customer profile. The name is joined with single spaces, so
     * "Ann", "B" and "Lee" give "Ann B Lee", and the middle name is skipped when null or empty.
     * getCountryName must not be null because it is lower-cased directly.
     */
    private void updateUIPreFiled(CustomerInfo customerInfo) {
        et_nickname.setText(customerInfo.getNickName());
        if (customerInfo.getMiddleName() != null && !customerInfo.getMiddleName().equalsIgnoreCase("")) {
            et_name.setText(customerInfo.getFirstName() + " " + customerInfo.getMiddleName() + " " + customerInfo.getLastName());
        } else {
            et_name.setText(customerInfo.getFirstName() + " " + customerInfo.getLastName());
        }
        et_address_1.setText(customerInfo.getAddress());
        et_address_2.setText(customerInfo.getAddress1());
        et_city.setText(customerInfo.getCity());
        et_zip.setText(customerInfo.getZip());
        stateCode = customerInfo.getState();
        txt_country.setText(customerInfo.getCountryName());
        countryCode = customerInfo.getCountryCodeId();
        // Outside the USA branch the lookup below is skipped, so the free-text state field shows
        // the raw state value from the profile.
        String stateName = stateCode;
        if (customerInfo.getCountryName().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
            if (stateCodeList != null) {
                for (int i = 0; i < stateCodeList.size(); i++) {
                    if (stateCodeList.get(i).equalsIgnoreCase(customerInfo.getState())) {
                        stateName = stateList.get(i);
                        break;
                    }
                }
            }
            txt_state.setVisibility(View.VISIBLE);
            // The picker label is set from the code through stateToSet, which does nothing until
            // the state lists have loaded.
            stateToSet(stateCode);
            edit_State.setVisibility(View.GONE);
        } else {
            edit_State.setText(stateName);
            edit_State.setVisibility(View.VISIBLE);
            txt_state.setVisibility(View.GONE);
        }
        // Card type and expiry are cleared because the profile supplies only address and name
        // data.
        txt_card_type.setText("");

        txt_month.setText("");
        txt_year.setText("");
    }

    /**
     * Finds the first code equal to stateCode, ignoring case, and shows the matching name. It
     * returns without change when the code is empty, the list is not loaded yet, or nothing
     * matches, so the label keeps its previous text.
     */
    private void stateToSet(String stateCode) {
        if (TextUtils.isEmpty(stateCode) || stateCodeList == null)
            return;
        for (int i = 0; i < stateCodeList.size(); i++) {
            if (stateCodeList.get(i).equalsIgnoreCase(stateCode)) {
                txt_state.setText(stateList.get(i));
                break;
            }
        }
    }

    public void editCardDetails() {
        Utils.showLoading(activity);
        // The response returns with the EDIT_CREDIT_CARD tag, and that branch builds updatedList
        // for setData.
        String mUrl = UrlBuilder.GetCreditCardInfoById(wireless_ccId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl, null, "EDIT_CREDIT_CARD");
    }

    /**
     * Copies the first map in updatedList into the form, and does nothing if the list is null or
     * empty. The first five keys are null-checked. The keys from addressLine1 on, and state, must
     * hold values because toString is called on them directly. Each call overwrites every field it
     * sets.
     */
    private void setData() {
        if (updatedList != null && updatedList.size() > 0) {
            HashMap hashTemp = (HashMap) updatedList.get(0);

            if (hashTemp.get("cardNumber") != null) {
                et_card_number.setText(hashTemp.get("cardNumber").toString());
            }
            if (hashTemp.get("cardNameOnCard") != null) {
                et_name.setText(hashTemp.get("cardNameOnCard").toString());
            }
            if (hashTemp.get("nickName") != null) {
                // Nickname, both address lines and city are decoded back from the placeholders
                // that replaceString wrote.
                String strNickName = reverseString(hashTemp.get("nickName").toString());
                et_nickname.setText(strNickName);
            }
            if (hashTemp.get("firstName") != null) {
                et_firstname.setText(hashTemp.get("firstName").toString());
            }
            if (hashTemp.get("lastName") != null) {
                et_lastname.setText(hashTemp.get("lastName").toString());
            }
            String strAddress1 = reverseString(hashTemp.get("addressLine1").toString());
            String strAddress2 = reverseString(hashTemp.get("addressLine2").toString());
            String strCity = reverseString(hashTemp.get("city").toString());
            et_address_1.setText(strAddress1);
            et_address_2.setText(strAddress2);
            et_city.setText(strCity);
            et_zip.setText(hashTemp.get("zip").toString());
            txt_card_type.setText(hashTemp.get("cardType").toString());
            txt_month.setText(hashTemp.get("cardExpirationMonth").toString());
            txt_year.setText(hashTemp.get("cardExpirationYear").toString());
            // The state picker is forced visible whatever the country, and the label resolves only
            // if the state lists are already loaded.
            stateCode = hashTemp.get("state").toString();
            txt_state.setVisibility(View.VISIBLE);
            stateToSet(stateCode);
            edit_State.setVisibility(View.GONE);
        }
    }

    /**
     * Counts '#' characters: "a#b##" gives 3, and an empty string gives 0.
     */
    public int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#')
                count++;
        }
        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means onEventMainThread runs only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //API call to get one touch load description
    public void LoadOneTouchDesc() {
        // The response returns with the GET_ONE_TOUCH_LOAD_DESCRIPTION tag, and that branch fills
        // the initial-load texts.
        Utils.showLoading(activity);
        String mUrl = UrlBuilder.getDefaultLoadMethod();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl, null, "GET_ONE_TOUCH_LOAD_DESCRIPTION");
    }

    public void getCustomInfo() {
        Utils.showLoading(activity);
        // The response returns with the GET_CUSTOM_INFO tag, and a successful one prefills the
        // form through updateUIPreFiled.
        String mUrl = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl, null, "GET_CUSTOM_INFO");
    }

    /**
     * EventBus calls this method on the main thread for each posted CustomEvent. Tokens are
     * compared ignoring case. True branches read a JSON body whose "success" flag defaults to
     * false when missing. False branches show getErrorMessage.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("ADD_WIRELESS_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                // On success the confirmation dialog's OK pops the back stack, returning to the
                // previous screen.
                Constants.showInfoDialogWithOk(activity, "", (activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });
            } else {
                // The server's errorMessage is shown, or an empty message when the key is missing.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                // Info.response is a shared static slot. It is set while the dialog is built and
                // cleared again at the end of this branch.
                Info.response = (errorMessage);
                Constants.showInfoDialogWithOk(activity, "", String.valueOf(errorMessage), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("ADD_WIRELESS_CREDIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String errorMessage = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {

                // The map uses the exact keys that setData reads. If parsing returns null, the
                // list stays empty and setData leaves the form untouched.
                updatedList = new ArrayList<Map<String, Object>>();
                Wireless_CreditCardEditList response = Wireless_CreditCardEditList.fromJson(event.getJsonObject());
                if (response != null) {
                    Map addMoneyDataMap = new HashMap<String, Object>();
                    addMoneyDataMap.put("cardType", response.getCardType());
                    addMoneyDataMap.put("cardExpirationMonth", response.getCardExpirationMonth());
                    addMoneyDataMap.put("cardExpirationYear", response.getCardExpirationYear());
                    addMoneyDataMap.put("cardNameOnCard", response.getCardNameOnCard());
                    addMoneyDataMap.put("cardNumber", response.getCardNumber());
                    addMoneyDataMap.put("firstName", response.getFirstName());
                    addMoneyDataMap.put("lastName", response.getLastName());
                    addMoneyDataMap.put("addressLine1", response.getAddressLine1());
                    addMoneyDataMap.put("addressLine2", response.getAddressLine2());
                    addMoneyDataMap.put("city", response.getCity());
                    addMoneyDataMap.put("state", response.getState());
                    addMoneyDataMap.put("emailAddress", response.getEmailAddress());
                    addMoneyDataMap.put("zip", response.getZip());
                    addMoneyDataMap.put("nickName", response.getNickName());
                    addMoneyDataMap.put("walletNumber", response.getWalletNumber());
                    updatedList.add(addMoneyDataMap);
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = (errorMessage);
                updatedList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Requesting states again means onGetStatesSuccess calls setData once the lists are
            // present, which resolves the state name. The setData call just below fills every
            // other field immediately.
            getStates();
            setData();
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        //API response on executing GET_ONE_TOUCH_LOAD_DESCRIPTION API
       else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String errorMessage = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {

                // A null parse result leaves the texts and stored amounts unchanged.
                DefaultLoadMethodResponse defaultLoadMethodResponse = DefaultLoadMethodResponse.fromJson(event.getJsonObject());
                if (defaultLoadMethodResponse != null) {
                    String loadText = defaultLoadMethodResponse.getLoadText();
                    ccLoadAmtWithVerification = defaultLoadMethodResponse.getCcLoadAmtWithVerification();
                    ccLoadAmtWithoutVerification = defaultLoadMethodResponse.getCcLoadAmtWithoutVerification();
                    // The arguments fill the string resource's placeholders in order: app name,
                    // the stored merchant descriptor, then app name again.
                    String mMessage = String.format(activity.getString(R.string.IDS_ADD_CARD_MESSAGE_GAMETIME), Constants.getApplicationNameS(activity), Info.getPreferenceItem(activity, "ccMerchantDescriptor", ""), Constants.getApplicationNameS(activity));
                    tv_InitialLoadMessage.setText(mMessage);
                    // The agreement text, which includes the verification amount, appears only
                    // when section equals "debitCard", ignoring case.
                    if (section.equalsIgnoreCase("debitCard")) {
                        tv_ByAgreeMessage.setVisibility(View.VISIBLE);
                        tv_ByAgreeMessage.setText(String.format(activity.getString(R.string.IDS_LOAD_Money_Agree_Description_GAMETIME), Constants.getApplicationNameS(activity), Constants.getApplicationNameS(activity), Info.getPreferenceItem(activity, "ccMerchantDescriptor", ""), Constants.getApplicationNameS(activity), ccLoadAmtWithVerification));
                    }
                    tv_InitialLoadAmount.setVisibility(View.VISIBLE);
                }

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = (errorMessage);
                // On failure the server's message, or the generic failure text when none is given,
                // is shown as a long toast and the shared slot is cleared.
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
        }else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        //API response on executing GET_CUSTOM_INFO API
        else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True") ) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String errorMessage = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            // A successful response with a parsable body prefills the form. A failure is otherwise
            // silent here, apart from the dismissed indicator.
            if (status) {
                CustomerInfo customInfoResponse = CustomerInfo.fromJson(event.getJsonObject());
                if (customInfoResponse != null) {
                    updateUIPreFiled(customInfoResponse);
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = (errorMessage);
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("VERIFY_CARD True")) {
            // Acts only when the server reports success with a "data" object. If the
            // HIDE_CREDIT_CARD_LOAD preference is "true" and the type is "credit", alertShow warns
            // and clears the number on OK. A missing "data" key throws into the outer catch, and
            // nothing is shown.
            try {
                boolean status = event.getJsonObject().getBoolean("success");
                if(status) {
                    JSONObject data = event.getJsonObject().getJSONObject("data");
                    if(data.has("cardType")){
                        String cardType = data.optString("cardType");
                        if(Info.getPreferenceItem(getContext(),"HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true")) {
                            if(cardType.equalsIgnoreCase("credit")) {
                                alertShow(getString(R.string.IDS_CREDIT_CARD_CONTROL_MESSAGE));
                            }
                        }
                    }
                }else{
                    String errorMessage = "";
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException ignored) {
                        errorMessage = activity.getString(R.string.failure);
                    }
                    Info.response = (errorMessage);
                    Utils.showAlert(activity, errorMessage);
                    Info.response = null;
                }

            } catch (JSONException ignored) {

            }
        }
        else if (event.getToken().equalsIgnoreCase("VERIFY_CARD False")) {
            // Unlike the other False branches, this one does not dismiss the loading indicator.
            Utils.showMessage(activity, event.getErrorMessage());
        }
        //API response on executing GET_COUNTRY_CODE API
        else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True") ) {
            // Set before parsing, so even a response reporting failure counts toward dismissing
            // the loading indicator.
            isCountryApiCalled=true;
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                countryList = new ArrayList<String>();
                countryCodeList = new ArrayList<String>();
                // Both lists are rebuilt from scratch and filled in the same order, which keeps
                // their indexes aligned.
                ArrayList<CountryCodeList> countryCountryCodeList = CountryCodeList.listFromJson(event.getJsonObject());
                if(countryCountryCodeList!=null && countryCountryCodeList.size()>0) {
                    for (CountryCodeList item : countryCountryCodeList) {
                        HashMap map = new HashMap();
                        String countryId = item.getCountryCode();
                        // Keeps only the text before the first '+': "Canada +1" gives "Canada "
                        // (trailing space kept), which is what the picker displays.
                        String[] countryArray = item.getCountryText().split("\\+");
                        countryCodeList.add(countryId);
                        countryList.add(countryArray[0]);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = (errorMessage);
                countryCodeList = new ArrayList<String>();
                countryList = new ArrayList<String>();
            }
            // Whichever of the country or state responses arrives second dismisses the indicator
            // that getStates showed.
            if (isCountryApiCalled && isStateApiCalled)
                Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        //API response on executing GET_STATES API
        else if (event.getToken().equalsIgnoreCase("GET_STATES True") ) {
            // Set before parsing, so a failed states response still lets the country handler
            // dismiss the indicator.
            isStateApiCalled=true;
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            onGetStatesSuccess(event, status);
            if (isCountryApiCalled && isStateApiCalled)
                Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("UPDATE_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String errorMessage = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                // Same outcome as an add: OK pops the back stack. A failure shows the server's
                // message.
                Constants.showInfoDialogWithOk(activity, "", (activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = (errorMessage);
                Constants.showInfoDialogWithOk(activity, "", String.valueOf(errorMessage), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("UPDATE_CREDIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * On success it replaces both state lists with new parallel lists from the response and calls
     * setData if any states arrived, so a waiting edit form resolves its state label. On failure
     * both lists become empty, which leaves the state picker empty.
     */
    private void onGetStatesSuccess(CustomEvent event, boolean status) {
        if (status) {
            stateList = new ArrayList<String>();
            stateCodeList = new ArrayList<String>();
            ArrayList<StateList> stateList1 = StateList.listFromJson(event.getJsonObject());
            stateList.clear();
            if(stateList1!=null && stateList1.size()>0) {
                for (StateList item : stateList1) {
                    HashMap map = new HashMap();
                    stateCodeList.add(item.getStateCode());
                    stateList.add(item.getStateName());
                }
                // setData rewrites every field from updatedList, so states arriving after the user
                // has started editing replace their input with the loaded card values.
                setData();
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignored) {
            }
            Info.response = (errorMessage);
            stateList = new ArrayList<String>();
            stateCodeList = new ArrayList<String>();
        }
    }

    @Override
    public void onResume() {
        // A local broadcast with action "Header" carries the text "mWallet-" to any receiver
        // registered for that action.
        Intent titleIntent = new Intent("Header");
        titleIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(titleIntent);
        super.onResume();
    }

    private void scanCard() {
        // card.io options: the cardholder name is required, CVV is not asked for, the expiry is
        // scanned, manual entry stays available and the logo is hidden. The result returns to
        // onActivityResult under REQUEST_SCAN.
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.useCardIOLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.scanExpiry", true);
        startActivityForResult(scanIntent, REQUEST_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // The number field receives the scanned card number. The expiry month is
            // written without padding, so month 3 appears as "3" rather than "03".
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                // Name and number are replaced only when the scan produced them, but month and
                // year are always overwritten with the scanned values.
                if (!TextUtils.isEmpty(scanResult.cardholderName)) {
                    et_name.setText(scanResult.cardholderName);
                }
                if (!TextUtils.isEmpty(scanResult.cardNumber)) {
                    et_card_number.setText(scanResult.cardNumber);
                }
                txt_month.setText("" + scanResult.expiryMonth);
                txt_year.setText("" + scanResult.expiryYear);
            }
        }
    }

    private void alertShow(String message) {
        // Empty messages are ignored. OK clears the card number so the rejected credit card cannot
        // be submitted.
        if(TextUtils.isEmpty(message)) return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.IDS_ATTENTION_TITLE)).setMessage(message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        et_card_number.setText("");
                    }
                });
        alertDialog.show();
    }

    private void menuActon(Fragment fragment) {
        // A null fragment is ignored. Otherwise it replaces frame_container, with the simple class
        // name used as both tag and back-stack name, so Back returns here.
        if (fragment == null) return;
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Turning the switch on starts the reader and clears number, month and year so they can be
        // filled from the swipe. Turning it off stops the reader silently.
        if (b) {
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

    // Parses track 2 data (";number=YYMM...?")
    public void decodeMagneticCardDataS(String ss) {
        // Removes the first and last characters, the start and end markers, so ";1234=5678?"
        // becomes "1234=5678". The handler calls this only with at least 18 characters.
        String trimmedData = ss.substring(1, ss.length() - 1);
        if (trimmedData.contains("=")) {
            // split[0] is the account part. split[1] is required, so there must be text after the
            // '=' for it to exist.
            String[] split = trimmedData.split("=");
            String CardString = split[0];
            String cardMontyYear = split[1];
            // Strips non-numeric characters
            String regex = "[^0-9]";

            String cardNumber = CardString.replaceAll(regex, "");
            String expirationDate = cardMontyYear.replaceAll(regex, "");

            String datas = "Account Number: " + cardNumber + "\n" + "Expiration Date: " + expirationDate;
            // Fewer than 12 digits is treated as a failed read: the reader stops and the
            // unable-to-read dialog appears.
            if (cardNumber.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }
            // Numbers of 12 to 15 digits are kept whole, and longer ones are cut to the first 16:
            // a 19-digit read fills the field with its first 16 digits.
            int listCardNumber=16;
            if(cardNumber.length() < 16 && cardNumber.length() >11) {
                listCardNumber = cardNumber.length();
            }
            et_card_number.setText(cardNumber.substring(0, listCardNumber));
            // The first two expiry digits are the year and the next two the month, and "20" is
            // prefixed to the year. Each value is written only if it appears in monthCount or
            // yearList, so a month of "13" leaves txt_month as it was.
            if (expirationDate.length() >= 4) {
                String year = expirationDate.substring(0, 2);
                String month = expirationDate.substring(2, 4);
                String completeYear = "20" + year;
                for (int i = 0; i < monthCount.size(); i++) {
                    if (monthCount.get(i).equalsIgnoreCase(month)) {
                        txt_month.setText(month);
                    }
                }
                for (int j = 0; j < yearList.size(); j++) {
                    if (yearList.get(j).equalsIgnoreCase(completeYear)) {
                        txt_year.setText(completeYear);
                    }
                }
            }
            // A good read also stops the reader and turns the switch off, with no dialog because
            // the message is empty.
            read.stop();
            stopReading("");

        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
        }
    }

    // Parses track 1 data ("%number^name^YYMM...?")
    public void decodeMagneticCardData(String scannedData) {
        // Removes the start and end markers, so "%B123^LEE/ANN^1234?" becomes "B123^LEE/ANN^1234".
        String trimmedData = scannedData.substring(1, scannedData.length() - 1);
        if (trimmedData.contains("^")) {
            // Split the data using ^ as the delimiter
            String[] split = trimmedData.split("\\^");
            String CardString = "";
            String cardName = "";
            String cardMontyYear = "";
            // Extract card number, name and expiration date
            if (split.length > 2) {
                // Three or more parts: number, name and expiry come from the first three in order.
                CardString = split[0];
                cardName = split[1];
                cardMontyYear = split[2];
            } else if (split.length > 1) {
                // Two parts: name and expiry are both taken from the second part, letters and
                // spaces for the name and digits or '/' for the expiry, so "LEE ANN 1234" gives
                // "LEE ANN" and "1234".
                CardString = split[0];
                cardName = split[1].replaceAll("[^a-zA-Z ]", " ").trim();
                cardMontyYear = split[1].replaceAll("[^0-9/]", "");
            } else if (split.length == 1) {
                // A single part carries only the number. Name and expiry stay empty, so only the
                // number field can be filled.
                CardString = split[0];
                cardName = "";
                cardMontyYear = "";
            } else {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }
            // Strips non-numeric characters
            String regex = "[^0-9]";
            String cardNumber = CardString.replaceAll(regex, "");
            // Every character other than a letter or space becomes a space, so "LEE/ANN" becomes
            // "LEE ANN" before it is passed to capSentence.
            String name = cardName.replaceAll("[^a-zA-Z ]", " ");
            String expirationDate = cardMontyYear.replaceAll("[^0-9/]", "");

            if (!name.equalsIgnoreCase("")) {
                et_name.setText(Utils.capSentence(name, true));
            }
            String datas = "Account Number: " + cardNumber + "\n" + "Expiration Date: " + expirationDate;
            // From here on the same length and expiry rules as the track 2 decoder apply, except
            // that the expiry text may still contain '/'.
            if (cardNumber.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }
            int listCardNumber=16;
            if(cardNumber.length() < 16 && cardNumber.length() >11) {
                listCardNumber = cardNumber.length();
            }
            et_card_number.setText(cardNumber.substring(0, listCardNumber));
            if (expirationDate.length() >= 4) {
                String year = expirationDate.substring(0, 2);
                String month = expirationDate.substring(2, 4);
                String completeYear = "20" + year;
                for (int i = 0; i < monthCount.size(); i++) {
                    if (monthCount.get(i).equalsIgnoreCase(month)) {
                        txt_month.setText(month);
                    }
                }
                for (int j = 0; j < yearList.size(); j++) {
                    if (yearList.get(j).equalsIgnoreCase(completeYear)) {
                        txt_year.setText(completeYear);
                    }
                }
            }
            read.stop();
            stopReading("");

        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
        }
    }

    private void storeDataValue(String strCardValues) {
        JSONObject object;
        // The response returns under the MAGNETIC_CARD_CODE tag.
        object = JsonBuilder.storeCardvalue(strCardValues);
        String mUrl = UrlBuilder.storemagenticCardDetails();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, mUrl, object, "MAGNETIC_CARD_CODE");
    }

    /**
     * Stops the reader, turns the switch off, and shows message in a dialog only when it is
     * non-empty, so stopReading("") stops silently.
     */
    public void stopReading(String message) {
        read.stop();
        switchMaterial.setChecked(false);
        if (message.length() > 0) {
            Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {

                }
            });
        }
    }

    /**
     * Receives the strings that CardReadListener.updateBits posts. handleMessage only casts the
     * Message payload back to a String.
     */
    class UpdateBitsHandler extends Handler {
        private UpdateBitsHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            String message = (String) msg.obj;
        }
    }

    /**
     * Receives the strings that CardReadListener.updateBytes posts, shows each one, and passes
     * complete-looking swipes to the matching decoder.
     */
    class UpdateBytesHandler extends Handler {
        private UpdateBytesHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            String message = (String) msg.obj;
            int messageLength = message.length();
            if (messageLength >= 1) {
                // Each non-empty chunk is appended to the reader-data view followed by two spaces
                // and a newline.
                tv_ReadersData.append(message + "  \n");
            }
            // Strings of 18 or more characters are sorted by their first and last characters: ';'
            // to '?' goes to the track 2 decoder, '%' to '?' goes to the track 1 decoder, and
            // anything else stops the reader with the unable-to-read dialog. Shorter strings are
            // only displayed.
            if (messageLength >= 18) {
                String scanningStartVal = String.valueOf(message.charAt(0));
                String scanningEndVal = String.valueOf(message.charAt(message.length() - 1));
                if(scanningStartVal.equalsIgnoreCase(";") && scanningEndVal.equalsIgnoreCase("?")
                        ) {
                    decodeMagneticCardDataS(message);
                } else if (scanningStartVal.equalsIgnoreCase("%") && scanningEndVal.equalsIgnoreCase("?")) {
                    decodeMagneticCardData(message);
                }else {
                    read.stop();
                    stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                }
            }
        }
    }

}
