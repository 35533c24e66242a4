/*
 * Lets a user edit a customer's primary (billing) address and ship-to address, starting from a
 * CustomerPersonalInfo passed in the fragment arguments under "PERSONAL_INFO". onCreateView binds
 * the views and fills them from that model. It also fires three GET requests, for country codes,
 * states and currencies. Their replies come back as CustomEvents through EventBus and are
 * dispatched in onEventMainThread by a token of the form "<tag> True" or "<tag> False". Whether a
 * country's text contains "america" decides if its state is picked from the server state list
 * (stored as stateCode or shipToStateCode) or typed into a free-text field. The submit button and
 * the fingerprint broadcast both reach updatePersonalInfo, which copies the fields back into the
 * model and POSTs it. A successful reply stores any captured PIN, clears the form and pops the
 * back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.debitcard.DropDownAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field here is read and written on the main thread, by view callbacks, EventBus main-thread
 * events and the local broadcast receiver. Some of these values, such as stateList and the state
 * codes, can be set by a server reply that arrives after the user has already interacted with the
 * form.
 */
public class UpdatePrimaryAddressFragment extends Fragment implements View.OnClickListener {

    private LinearLayout lvUpdateAddress, isDefaultCheckboxLayout, updateLinkedCreditDebitLayout, isbillingCheckboxLayout;
    private MyTextView pageTitle;
    /**
     * Holds the PIN delivered by the "Add_Edit_FingerPrint" broadcast. It stays empty until that
     * receiver runs, and it is read only when a successful update reply decides whether to store
     * an encrypted PIN.
     */
    String val = "";
    private MyEditText et_firstname, et_lastname, et_secondlastname, et_middleName, edit_State, et_address2,
            et_phone, et_email, et_city, et_zip, et_address, et_dob, et_ship_firstname, et_ship_lastname, et_ship_city
            , edit_ship_State, et_ship_zip, et_ship_address2, et_ship_address;

    private ImageView isDefaultCheckboxImage, updateLinkedCreditDebitImage, isbillingCheckboxImage;

    /*dropdowns*/
    private MyTextView shipStateTV, stateTV, zipAddress, tv_Mc_DC;
    private Dialog dropDownDialog;
    /**
     * Each list holds one map per server entry. stateList uses the keys "stateCode" and
     * "stateName"; countryCodeList uses "id", "countryCode" and "countryText". Both are null until
     * their reply arrives and become an empty list when the reply reports failure.
     */
    private List<Map<String, Object>> stateList, countryCodeList;
    private MyTextView et_ship_country, et_country, tv_state, tv_ship_State;
    /**
     * Built by onCountryClick during onCreateView, before getCountry can hand it to the country
     * adapter.
     */
    CountryAdapterId.RecyclerViewClick listener;
    AlertDialog myDialog;
    private CustomerPersonalInfo customerPersonalInfo;
    private MyTextView currency;
    private SharedPreferences sf;
    RecyclerView rv_layout;
    private View view_city, view_state, view_firstname, view_lastname,
            view_email, view_phone, view_address2, view_address, view_zip, view_country;
    private MyTextView tv_zipCode, tv_select_state, tv_select_ship_state;
    /**
     * Each flag mirrors whether its check image is visible. onClick and the saved-info restore
     * keep the two in step, and updatePersonalInfo sends all three flags to the server.
     */
    private boolean isDefaultAccountMWDC, updateLinkedCreditDebitAddressFlag, isBillingAsShipping;
    TextView tv_select;
    int stateSelectedPosition;
    private boolean isDefaultAccount;
    private Activity activity;

    /**
     * These are the state codes sent when the billing or ship-to side uses the dropdown. They are
     * seeded from the saved info, then replaced by a dropdown pick, by the stateToSet and
     * shipStateToSet lookups, or by copying the billing side to shipping.
     */
    String stateCode = "", shipToStateCode = "";

    /**
     * This is the date the birth-date picker opens on. onCreateView gives it a default, replaces
     * it with the saved birth date when one parses, and onDateSet updates it after each pick.
     */
    private Calendar myCalendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached once, and every later handler uses this reference, including
        // receiver and EventBus callbacks that run after onCreateView.
        activity = super.getActivity();
        // Sends the header text "mWallet-" to whatever listens for "Header". onResume sends it
        // again when the fragment comes back to the front.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        // The receiver runs updatePersonalInfo when a fingerprint or PIN message arrives. onResume
        // unregisters it and registers it again, so it keeps a single registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mFingerPrint,
                new IntentFilter("Add_Edit_FingerPrint"));

        // The encrypted "Pin" is read from this preferences file when the fingerprint message
        // arrives, and written to it after a successful update.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        View v = inflater.inflate(R.layout.fragment_update_primary_address, container, false);
        Constants.setHeaderContent(activity, v, 9);

        pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        stateTV = (MyTextView) v.findViewById(R.id.dropdown_state);
        tv_select_state = (MyTextView) v.findViewById(R.id.tv_select_state);
        tv_zipCode = (MyTextView) v.findViewById(R.id.tv_zipCode);
        zipAddress = (MyTextView) v.findViewById(R.id.zipAddress);
        tv_Mc_DC = (MyTextView) v.findViewById(R.id.tv_Mc_DC);
        // The VISA wording is used when the stored "debitCardSupplierId" equals "4" or
        // "enableAsPayrollPortal" equals "true", each compared without regard to case. Any other
        // value, including the empty default, gets the plain wording.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            tv_Mc_DC.setText(activity.getString(R.string.IDS_CHANGE_ADDRESS_DEFAULT_MW_DC_VISA));
        } else {
            tv_Mc_DC.setText(activity.getString(R.string.IDS_CHANGE_ADDRESS_DEFAULT_MW_DC));

        }
        currency = (MyTextView) v.findViewById(R.id.currency);


        currency.setOnClickListener(this);

        lvUpdateAddress = (LinearLayout) v.findViewById(R.id.lvUpdateAddress);
        isDefaultCheckboxLayout = (LinearLayout) v.findViewById(R.id.isDefaultCheckboxLayout);
        updateLinkedCreditDebitLayout = (LinearLayout) v.findViewById(R.id.updateLinkedCreditDebitLayout);
        isbillingCheckboxLayout = (LinearLayout) v.findViewById(R.id.isbillingCheckboxLayout);
        isDefaultCheckboxImage = (ImageView) v.findViewById(R.id.isDefaultCheckboxImage);
        updateLinkedCreditDebitImage = (ImageView) v.findViewById(R.id.updateLinkedCreditDebitImage);
        isbillingCheckboxImage = (ImageView) v.findViewById(R.id.isbillingCheckboxImage);

        // A tap on a row layout sets its flag and shows the tick image, and a tap on the visible
        // tick image clears both again. All six views route to the same onClick switch.
        isDefaultCheckboxLayout.setOnClickListener(this);
        updateLinkedCreditDebitLayout.setOnClickListener(this);
        isbillingCheckboxLayout.setOnClickListener(this);
        isDefaultCheckboxImage.setOnClickListener(this);
        updateLinkedCreditDebitImage.setOnClickListener(this);
        isbillingCheckboxImage.setOnClickListener(this);


        // Placeholder text until a state is restored or picked. The saved-info branch below and
        // the stateToSet lookup can both overwrite it.
        stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));

        pageTitle.setText(activity.getString(R.string.IDS_PRIMARY_ACCOUNT_ADDRESS));
        tv_state = (MyTextView) v.findViewById(R.id.tv_state);

        et_firstname = (MyEditText) v.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) v.findViewById(R.id.et_lastname);
        et_secondlastname = (MyEditText) v.findViewById(R.id.et_secondlastname);
        et_middleName = (MyEditText) v.findViewById(R.id.et_middlename);
        et_dob = (MyEditText) v.findViewById(R.id.et_dob);
        {
            // Default picker date of 1 January 1999. Calendar.MONTH counts from zero, so 00 is
            // January.
            myCalendar.set(Calendar.YEAR, 1999);
            myCalendar.set(Calendar.MONTH, 00);
            myCalendar.set(Calendar.DATE, 01);
        }
        et_phone = (MyEditText) v.findViewById(R.id.et_phone);
        et_email = (MyEditText) v.findViewById(R.id.et_email);
        et_city = (MyEditText) v.findViewById(R.id.et_city);
        et_country = (MyTextView) v.findViewById(R.id.et_country);
        edit_State = (MyEditText) v.findViewById(R.id.edit_State);
        //to set the edittext to capitalize
        InputFilter[] inputFilterArray  = edit_State.getFilters();
        // The existing filters, such as a length limit from the layout, are kept by copying them
        // into an array one slot longer and appending AllCaps at the end. For example, one
        // existing filter gives an array of two, with AllCaps at index 1.
        InputFilter[] newArray = new InputFilter[inputFilterArray.length + 1];
        System.arraycopy(inputFilterArray, 0, newArray, 0, inputFilterArray.length);
        newArray[inputFilterArray.length] =  new InputFilter.AllCaps();
        edit_State.setFilters(newArray);
        et_zip = (MyEditText) v.findViewById(R.id.et_zip);
        et_address2 = (MyEditText) v.findViewById(R.id.et_address2);
        et_address = (MyEditText) v.findViewById(R.id.et_address);

        et_ship_firstname = (MyEditText) v.findViewById(R.id.et_ship_firstname);
        Constants.setRedAsterick(et_ship_firstname, getString(R.string.IDS_FIRST_NAME_CAPS));
        et_ship_lastname = (MyEditText) v.findViewById(R.id.et_ship_lastname);
        Constants.setRedAsterick(et_ship_lastname, getString(R.string.IDS_LAST_NAME_CAPS));
        et_ship_city = (MyEditText) v.findViewById(R.id.et_ship_city);
        edit_ship_State = (MyEditText) v.findViewById(R.id.edit_ship_State);
        tv_ship_State = (MyTextView) v.findViewById(R.id.tv_ship_State);
        shipStateTV = (MyTextView) v.findViewById(R.id.dropdown_ship_state);
        tv_select_ship_state = (MyTextView) v.findViewById(R.id.tv_select_ship_state);

        shipStateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));
        et_ship_zip = (MyEditText) v.findViewById(R.id.et_ship_zip);
        et_ship_address2 = (MyEditText) v.findViewById(R.id.et_ship_address2);
        et_ship_address = (MyEditText) v.findViewById(R.id.et_ship_address);
        Constants.setRedAsterick(et_ship_address, getString(R.string.IDS_STREET_ADDRESS));
        et_ship_country = (MyTextView) v.findViewById(R.id.et_ship_country);
        MyButton btn_submit = (MyButton) v.findViewById(R.id.btn_submit);
        Bundle bundle = getArguments();
        // All three requests go out before the bundle is read, and their replies are handled later
        // in onEventMainThread. This is why onGetStatesSuccess applies the saved state codes again
        // once the list exists. onCountryClick must run here, before any tap can open getCountry
        // with a null listener.
        getCountryCodeList();
        onCountryClick();
        getStates();
        LinksAsync();
        // Without arguments, customerPersonalInfo stays null, so the submit handler never sends
        // anything.
        if (bundle != null) {
            btn_submit.setText(activity.getString(R.string.IDS_UPDATE));
            customerPersonalInfo = (CustomerPersonalInfo) bundle.getSerializable("PERSONAL_INFO");
            if (customerPersonalInfo != null) {
                try {
                    // The name fields are shown but locked. updatePersonalInfo does not copy
                    // first, middle or last name back, so the server receives the values loaded
                    // from the model.
                    et_middleName.setClickable(false);
                    et_middleName.setEnabled(false);
                    et_lastname.setClickable(false);
                    et_lastname.setEnabled(false);
                    et_firstname.setClickable(false);
                    et_firstname.setEnabled(false);
                    if (!TextUtils.isEmpty(customerPersonalInfo.getMiddleName())) {
                        et_middleName.setText(customerPersonalInfo.getMiddleName());
                    }

                    if (!TextUtils.isEmpty(customerPersonalInfo.getLastName())) {
                        et_lastname.setText(customerPersonalInfo.getLastName());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getDateOfBirth())) {
                        // The saved birth date is shown exactly as stored. onDateSet writes the
                        // same MM/dd/yyyy shape, so a saved value and a picked value look alike.
                        et_dob.setText(customerPersonalInfo.getDateOfBirth());
                        String date = customerPersonalInfo.getDateOfBirth();
                        String arr[] = date.split("/");
                        // The stored date is split on "/" and read as month, day, year, in that
                        // order. A value without three numeric parts throws here, and the catch
                        // below then skips every field after this one.
                        int dayOfMonth = Integer
                                .parseInt(arr[1]);
                        int monthOfYear = Integer
                                .parseInt(arr[0]);
                        int year = Integer
                                .parseInt(arr[2]);
                        {
                            myCalendar.set(Calendar.YEAR, year);
                            // The parsed month is one-based and Calendar.MONTH is zero-based. This
                            // is only the date the picker opens on, not what gets saved.
                            myCalendar.set(Calendar.MONTH, monthOfYear - 1);
                            myCalendar.set(Calendar.DATE, dayOfMonth);
                        }
                    }

                    if (!TextUtils.isEmpty(customerPersonalInfo.getFirstName())) {
                        et_firstname.setText(customerPersonalInfo.getFirstName());
                    }

                    if (!TextUtils.isEmpty(customerPersonalInfo.getCity())) {
                        et_city.setText(customerPersonalInfo.getCity());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getZip())) {
                        et_zip.setText(customerPersonalInfo.getZip());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getCountry())) {
                        et_country.setText(customerPersonalInfo.getCountry());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getContactNumber())) {
                        et_phone.setText(customerPersonalInfo.getContactNumber());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getState())) {
                        edit_State.setText(customerPersonalInfo.getState());
                    }
                    // The saved state is taken as the current code before the state list arrives.
                    // This lets validate accept the dropdown case without a new pick.
                    stateCode = customerPersonalInfo.getState();
                    // A case-insensitive "america" in the saved country selects the dropdown.
                    // "United States of America" shows stateTV, while "Mexico" leaves the
                    // free-text edit_State visible with the saved state typed in.
                    if (!customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
                        edit_State.setText(customerPersonalInfo.getState());
                        stateTV.setVisibility(View.GONE);
                        tv_select_state.setVisibility(View.GONE);
                    } else {
                        stateTV.setText(customerPersonalInfo.getState());
                        edit_State.setVisibility(View.GONE);
                        tv_state.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getEmailAddress())) {
                        et_email.setText(customerPersonalInfo.getEmailAddress());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getAddress())) {
                        et_address.setText(customerPersonalInfo.getAddress());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo.getAddress1())) {
                        et_address2.setText(customerPersonalInfo.getAddress1());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToFirstName())) {
                        et_ship_firstname.setText(customerPersonalInfo
                                .getShipToFirstName());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToLastName())) {
                        et_ship_lastname.setText(customerPersonalInfo
                                .getShipToLastName());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getSecondLastName())) {
                        et_secondlastname.setText(customerPersonalInfo
                                .getSecondLastName());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToAddress())) {
                        et_ship_address.setText(customerPersonalInfo
                                .getShipToAddress());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToAddress2())) {
                        et_ship_address2.setText(customerPersonalInfo
                                .getShipToAddress2());
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToCity())) {
                        et_ship_city.setText(customerPersonalInfo
                                .getShipToCity());
                    }
                    // The ship-to side gets the same choice, based on the saved ship-to country.
                    // Unlike the billing side, both branches set the visibility of all four views
                    // explicitly.
                    shipToStateCode = customerPersonalInfo.getShipToState();
                    if (!customerPersonalInfo.getShipToCountry().toLowerCase().contains("america")) {
                        edit_ship_State.setText(customerPersonalInfo
                                .getShipToState());
                        shipStateTV.setVisibility(View.GONE);
                        tv_select_ship_state.setVisibility(View.GONE);
                        tv_ship_State.setVisibility(View.VISIBLE);
                        edit_ship_State.setVisibility(View.VISIBLE);
                    } else {
                        shipStateTV.setText(customerPersonalInfo
                                .getShipToState());
                        shipStateTV.setVisibility(View.VISIBLE);
                        tv_select_ship_state.setVisibility(View.VISIBLE);
                        edit_ship_State.setVisibility(View.GONE);
                        tv_ship_State.setVisibility(View.GONE);
                    }
                    if (!TextUtils
                            .isEmpty(customerPersonalInfo.getShipToZip())) {
                        et_ship_zip.setText(customerPersonalInfo.getShipToZip());
                    }
                    if (!TextUtils.isEmpty(customerPersonalInfo
                            .getShipToCountry())) {
                        et_ship_country.setText(customerPersonalInfo
                                .getShipToCountry());
                    }

                    if (!TextUtils.isEmpty(customerPersonalInfo.getCurrency())) {
                        currency.setText(customerPersonalInfo.getCurrency());
                    }
                    // The check images and their flags are restored together, since
                    // updatePersonalInfo sends those fields.
                    if (customerPersonalInfo.isDefaultForMWDC()) {
                        isDefaultAccountMWDC = true;
                        isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                    }
                    if (customerPersonalInfo.isUpdateLinkedCreditDebitAddress()) {
                        updateLinkedCreditDebitAddressFlag = true;
                        updateLinkedCreditDebitImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The submit button's background is set from the channel color before it is shown.
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the model was loaded and every validate check passes. If
                // there is no connection, a connectivity alert is shown instead of the request.
                if (customerPersonalInfo != null && validate()) {
                    Boolean isAvailable = Connection.CheckInternet(activity);
                    if (isAvailable) {
                        updatePersonalInfo();
                    } else
                        Connection.showAlert(activity);
                }
            }
        });
        et_country.setOnClickListener(this);
        et_ship_country.setOnClickListener(this);
        stateTV.setOnClickListener(this);
        shipStateTV.setOnClickListener(this);
        et_dob.setOnClickListener(this);
        return v;
    }

    /**
     * Set to true only just before the ship-to country dialog opens. The country listener and
     * stateWhenClickCountry read it to pick the side, and the listener clears it after a choice.
     */
    boolean shipCountryClicked = false;
    private boolean shipStateClicked = false;

    /**
     * The checks run in a fixed order, and the first one that fails shows its toast, often focuses
     * the field, and returns false. The order is birth date, address, city, state, country, zip,
     * phone presence, phone length of 10 to 15 trimmed characters, then currency. For example, a
     * nine-character "555123456" fails the length check, while "5551234567" passes. Email and the
     * ship-to fields are not checked. The state rule follows the saved country in the model, not
     * the country field.
     */
    private boolean validate() {
        if (et_dob.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_DOB_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_address.getText().toString().trim().length() == 0) {
            et_address.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
            // When the saved country does not contain "america", the free-text state must pass the
            // two-letter non-digit test. Otherwise a state code must have been picked or saved.
            if (!edit_State.getText().toString().trim().matches("\\D{2}")) {
                edit_State.requestFocus();
                // The rejected state text is cleared, so the user retypes it from empty.
                edit_State.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (TextUtils.isEmpty(stateCode)) {
            Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_country.getText().toString().trim().length() == 0) {
            et_country.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.COUNTRY_CAN_NOT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            et_phone.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_CONTACT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if ((et_phone.getText().toString().trim().length() >= 10)
                && (et_phone.getText().toString().trim().length() <= 15)) {
        } else {
            et_phone.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_CONTACT), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The currency field must hold a picked or restored value. A whitespace-only value counts
        // as empty.
        if (currency.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.IDS_CURRENCYS), Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * A "withFingerprint" message means the PIN comes from decrypting the stored "Pin". Any other
     * message text is taken as the PIN itself. Either way, the PIN is kept in val, and
     * updatePersonalInfo is called at once with whatever the fields currently hold.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                // retrieve encrypted pin
                String pin = sf.getString("Pin", "");
                // decrypt pin
                Utils utils = new Utils(activity);
                val = utils.decryptInfo(pin);
            } else {
                val = message;
            }
            updatePersonalInfo();
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Writes the form back into the same model object that came in the arguments, builds the
     * request body with JsonBuilder and POSTs it under the tag "UPDATE_PERSONAL_INFO". The reply
     * comes back in onEventMainThread with "UPDATE_PERSONAL_INFO True" or a False token.
     * customerPersonalInfo must be non-null.
     */
    public void updatePersonalInfo() {
        customerPersonalInfo.setAddress(et_address.getText().toString().trim());
        customerPersonalInfo.setAddress1(et_address2.getText().toString().trim());
        customerPersonalInfo.setCity(et_city.getText().toString().trim());
        customerPersonalInfo
                .setDateOfBirth(et_dob.getText().toString().trim());
        // Order matters here. The state is chosen using the model's country before setCountry
        // below overwrites it with the field text, so the decision follows the country as it was
        // loaded. For example, a saved "Mexico" sends edit_State even if the field now shows a US
        // country.
        if (!customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
            customerPersonalInfo.setState(edit_State.getText().toString().trim());
        } else {
            customerPersonalInfo.setState(stateCode);
        }
        customerPersonalInfo.setZip(et_zip.getText().toString().trim());
        customerPersonalInfo.setContactNumber(et_phone.getText().toString().trim());
        customerPersonalInfo.setEmailAddress(et_email.getText().toString().trim());
        customerPersonalInfo.setCountry(et_country.getText().toString().trim());
        customerPersonalInfo.setShipToFirstName(et_ship_firstname.getText().toString().trim());
        customerPersonalInfo.setShipToLastName(et_ship_lastname.getText().toString().trim());
        customerPersonalInfo
                .setSecondLastName(et_secondlastname.getText().toString()
                        .trim());
        customerPersonalInfo.setShipToAddress(et_ship_address.getText().toString().trim());
        customerPersonalInfo.setShipToAddress2(et_ship_address2.getText().toString().trim());
        customerPersonalInfo.setShipToCity(et_ship_city.getText().toString().trim());
        // The ship-to state follows the current ship-to country field, matched case-insensitively
        // against "United States of America" as a whole. Any other text, such as "America", sends
        // the free-text edit_ship_State.
        if (!et_ship_country.getText().toString().trim().equalsIgnoreCase("United States of America")) {
            customerPersonalInfo.setShipToState(edit_ship_State.getText().toString().trim());
        } else {
            customerPersonalInfo.setShipToState(shipToStateCode);
        }
        customerPersonalInfo.setShipToCountry(et_ship_country.getText().toString().trim());
        customerPersonalInfo.setShipToZip(et_ship_zip.getText().toString().trim());
        customerPersonalInfo.setCurrency(currency.getText().toString().trim());
        // These flags come from the check images the user toggled, not from the saved values,
        // which only seeded them.
        customerPersonalInfo.setDefaultForMWDC(isDefaultAccountMWDC);
        customerPersonalInfo.setUpdateLinkedCreditDebitAddress(updateLinkedCreditDebitAddressFlag);
        customerPersonalInfo.setBillingAsShipping(isBillingAsShipping);

        JSONObject jobj = JsonBuilder.updateCustomerInfo(customerPersonalInfo);
        String url = UrlBuilder.updateCustomerPersonalInfo();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jobj, "UPDATE_PERSONAL_INFO");

    }

    /**
     * Clears every text field and puts the placeholders back on both state labels. The state
     * codes, the flags and the currency field are left as they are. It is called only after a
     * successful update, just before the back stack is popped.
     */
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_secondlastname.setText("");
        et_middleName.setText("");
        et_phone.setText("");
        et_country.setText("");
        et_city.setText("");
        et_zip.setText("");
        et_email.setText("");
        et_address2.setText("");
        et_address.setText("");
        edit_State.setText("");
        stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));
        et_ship_lastname.setText("");
        et_ship_firstname.setText("");
        et_ship_country.setText("");
        et_ship_city.setText("");
        et_ship_zip.setText("");
        et_ship_address2.setText("");
        et_ship_address.setText("");
        edit_ship_State.setText("");
        shipStateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop, so a reply that arrives while the
        // fragment is stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The fingerprint receiver is dropped here too, and onResume registers it again.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each branch matches the full token case-insensitively, for example "GET_STATES True". Tokens
     * with no branch are ignored. In every branch, a missing or unreadable "success" counts as
     * false.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("UPDATE_PERSONAL_INFO" + " True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }

            // On success, the PIN is stored, the form is cleared, a success toast is shown, and
            // the back stack is popped at once so the previous screen returns. The cast requires
            // the host to be a FragmentActivity.
            if (success) {
                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                // Stores the PIN captured by the fingerprint receiver (val), encrypted, under
                // "Pin". Nothing is stored while val is "", as when the update was sent from the
                // button without a receiver message.
                if (!TextUtils.isEmpty(val)) {
                    String encryptedPin = utils.encryptInfo(val);
                    editor.putString("Pin", encryptedPin);
                    editor.apply();
                }
                resetFields();
                Info.response = activity
                        .getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, Info.response + "", Toast.LENGTH_SHORT)
                        .show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();

            } else {
                // An absent "errorMessage" leaves the text empty, so the toast is blank.
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMsg;
                Toast.makeText(activity, Info.response,
                        Toast.LENGTH_LONG).show();
            }
            // Info.response is static and shared, and it is cleared after each handled reply so a
            // later branch does not show a stale message.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddShippingAddress" + " False")) {
            // Shows the server error and hides the loading indicator for this tag.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE" + " True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }

            if (success) {
                // A new list replaces the old one, so a repeated reply does not add duplicate
                // countries.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodeLists = CountryCodeList
                        .listFromJson(event.getJsonObject());
                if (countryCodeLists != null && countryCodeLists.size() > 0) {
                    for (CountryCodeList countryCode : countryCodeLists) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = countryCode.getId();
                        String getCountryCode = countryCode.getCountryCode();
                        String substring = countryCode.getCountryText();
                        // The country text is cut at the first '+', and only the part before it is
                        // kept. For example, "Canada+1" becomes "Canada". Text without a '+' is
                        // kept whole.
                        String substring1[] = substring.split("\\+");
                        String getCountryText = substring1[0];
                        map.put("id", id);
                        map.put("countryCode", getCountryCode);
                        map.put(
                                "countryText", getCountryText);
                        countryCodeList.add(map);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMsg;

                // On failure the list is left empty rather than null, so getCountry still has a
                // list to pass to the adapter.
                countryCodeList = new ArrayList<>();

            }
            Info.response = null;
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES" + " True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // All the work for the states reply happens in onGetStatesSuccess, including the
            // failure case.
            onGetStatesSuccess(event, success);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Info.linkList is a static list of maps with "value" holding the currency symbol
                // and "text" holding its text. The no-argument showDropDownDialog reads this list.
                Info.linkList = new ArrayList<>();
                ArrayList<CountryCurrency> countryCode = CountryCurrency
                        .listFromJson(event.getJsonObject());

                if (countryCode != null && countryCode.size() > 0) {
                    for (CountryCurrency model : countryCode) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = model.getCurrencySymbol();
                        String getText = model.getCurrencySymbolText();


                        map.put("value", id);

                        map.put("text", getText);
                        Info.linkList.add(map);
                    }
                }
            } else {
                String listCode = "";
                try {
                    listCode = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response is overwritten only when the server sends a non-empty message.
                // Otherwise, the toast shows whatever Info.response already held.
                if (!listCode.equalsIgnoreCase("")) {
                    Info.response = listCode;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Removing the receiver before registering it again keeps a single registration. A single
        // broadcast then triggers only one update.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                    mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                    mFingerPrint,
                    new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppData.activityResumed();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver and EventBus registration are released again on detach, using the cached
        // activity.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new single-column dialog of countryCodeList each time it is called. The chosen row
     * reaches the listener from onCountryClick. myDialog is kept in a field so that listener can
     * close the dialog.
     */
    public void getCountry() {
        LayoutInflater li = getLayoutInflater();
        // Inflate the Layout
        View layout = li.inflate(R.layout.popup_layout_new, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        tv_select = (TextView) layout.findViewById(R.id.tv_select);
        tv_select.setText(activity
                .getString(R.string.IDS_NON_US_BANK_COUNTRY_));
        int columns = 1;
        rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);

        // The adapter gets the list as it is at this moment. A country reply that arrives later
        // only shows up the next time the dialog is opened.
        final CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(gridLayoutManager);

        rv_layout.setAdapter(adapter);
        // Detaching from any parent lets the inflated layout be set as the dialog's content view.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }

        builder.setView(layout);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Writes the chosen "countryText" into the ship-to or billing country field, depending on
     * shipCountryClicked. It then switches that side's state widgets. The flag is cleared only
     * after stateWhenClickCountry has read it. The model's country is not changed until
     * updatePersonalInfo.
     */
    private void onCountryClick() {
        listener = (v, position) -> {

            // The cast holds because both country handlers in onEventMainThread fill the list with
            // HashMap entries.
            HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(position);
            if (shipCountryClicked) {
                et_ship_country.setText(map.get("countryText").toString());
            } else {
                et_country.setText(map.get("countryText").toString());
            }
            // An empty state name makes stateWhenClickCountry show the placeholder or hint, not a
            // previous state.
            stateWhenClickCountry(map.get("countryText").toString(), "");
            shipCountryClicked = false;
            myDialog.dismiss();

        };
    }

    DatePickerDialog.OnDateSetListener date;
    /**
     * These are filled from the picked date's display string. For example, "07/04/1990" gives
     * dobMonth "07" and dobYear "1990".
     */
    String dobMonth = "", dobYear = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.isDefaultCheckboxLayout:
                isDefaultAccountMWDC = true;
                isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                break;
            case R.id.isDefaultCheckboxImage:
                isDefaultAccountMWDC = false;
                isDefaultCheckboxImage.setVisibility(View.GONE);
                break;
            case R.id.updateLinkedCreditDebitLayout:
                updateLinkedCreditDebitAddressFlag = true;
                updateLinkedCreditDebitImage.setVisibility(View.VISIBLE);
                break;
            case R.id.updateLinkedCreditDebitImage:
                updateLinkedCreditDebitAddressFlag = false;
                updateLinkedCreditDebitImage.setVisibility(View.GONE);
                break;
            // Checking this box copies the billing fields into the ship-to fields straight away.
            // Unchecking it clears them.
            case R.id.isbillingCheckboxLayout:
                isBillingAsShipping = true;
                copyBillingAddressDetails();
                isbillingCheckboxImage.setVisibility(View.VISIBLE);
                break;
            case R.id.isbillingCheckboxImage:
                isBillingAsShipping = false;
                copyBillingAddressDetailsClear();
                isbillingCheckboxImage.setVisibility(View.GONE);
                break;
            case R.id.et_dob:
                // A new listener is created on every tap. It formats the picked date as
                // yyyy-MM-dd, parses it back, and displays it as MM/dd/yyyy. The picker's month
                // counts from zero, so year 1990, month 6, day 4 becomes "1990-07-04" and then
                // "07/04/1990".
                date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DATE, dayOfMonth);

                        }
                        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                .format(myCalendar.getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dt;
                        try {
                            dt = sdf.parse(dateString);
                            DateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
                            et_dob.setText(displayFormat.format(dt));
                            String dobString = displayFormat.format(dt);
                            dobMonth = dobString.substring(0, 2);
                            dobYear = dobString.substring(6, 10);
                        } catch (ParseException e) {

                            e.printStackTrace();
                        }

                    }
                };
                // The picker opens on myCalendar, so it shows the saved birth date or the last
                // pick instead of today.
                new DatePickerDialog(activity, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.et_ship_country:
                // The flag must be set before getCountry runs, because the dialog's listener uses
                // it to decide which field receives the country.
                shipCountryClicked = true;
                getCountry();
                break;
            case R.id.et_country:
                getCountry();
                break;
            case R.id.dropdown_state:
                showDropDownDialog("STATE");
                break;

            case R.id.dropdown_ship_state:
                // As with countries, the flag routes the next state pick to the ship-to side. The
                // item listener clears it afterwards.
                shipStateClicked = true;
                showDropDownDialog("STATE");
                break;

            case R.id.currency:
                // The call without an argument opens the currency list, not a state list.
                showDropDownDialog();
                break;


            default:
                break;
        }
    }

    // request the country list from the server
    public void getCountryCodeList() {

        // The country list reply arrives as "GET_COUNTRY_CODE True" or "GET_COUNTRY_CODE False"
        // and fills countryCodeList.
        String url = UrlBuilder.getCountryCodeList();
        ModelManager
                .getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(),
                        Request.Method.GET, url, null,
                        "GET_COUNTRY_CODE");
    }

    /**
     * Only the tag "STATE" builds a list. If stateList is null or empty, a toast appears and the
     * dialog is not shown. A pick stores the chosen code in stateCode or shipToStateCode, shows
     * the name on the matching label, and writes the code into the model straight away, so
     * customerPersonalInfo must be non-null.
     */
    private void showDropDownDialog(String tag) {
        final String type;

        Dialog dialog = new Dialog(activity);
        // no title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // making the Background as transparent
        Drawable d = new ColorDrawable(Color.TRANSPARENT);

        dialog.getWindow().setBackgroundDrawable(d);

        MyTextView title_name = (MyTextView) dialog
                .findViewById(R.id.title_name);
        ListView sourcelistView = (ListView) dialog
                .findViewById(R.id.credit_card_list);
        // The adapter and the item listener below read the final copy of the tag.
        type = tag;
        switch (tag) {
            case "STATE":
                title_name.setText(activity.getString(R.string.select_state));
                if (stateList != null && stateList.size() > 0) {
                    DropDownAdapter adapter = new DropDownAdapter(activity,
                            stateList, type);
                    sourcelistView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(activity,
                            activity.getString(R.string.IDS_SIGUE_NO_STATE),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // setting listener for Listview Items
        sourcelistView.setOnItemClickListener((parent, view, position1, id) -> {
            switch (tag) {
                case "STATE":
                    if (shipStateClicked) {
                        // The ship-to code is kept in shipToStateCode, which is what
                        // updatePersonalInfo sends for a US ship-to country.
                        shipToStateCode = (stateList.get(position1)
                                .get("stateCode").toString());
                        shipStateTV
                                .setText(stateList.get(position1).get("stateName")
                                        .toString());
                        customerPersonalInfo.setShipToState(stateList.get(position1).get("stateCode")
                                .toString());
                    } else {
                        stateCode = (stateList.get(position1)
                                .get("stateCode").toString());
                        stateTV
                                .setText(stateList.get(position1).get("stateName")
                                        .toString());

                        customerPersonalInfo.setState(stateList.get(position1).get("stateCode")
                                .toString());
                    }
                    // Reset after every pick, so the next billing-state tap goes to the billing
                    // side.
                    shipStateClicked = false;
                    break;
            }
            dialog.dismiss();
        });
    }

    /**
     * On success, this rebuilds stateList from the reply. Without saved info it stops there. With
     * saved info, it switches each side between dropdown and free text based on the saved country,
     * and looks up the saved state code to show its name. An empty reply leaves stateList empty
     * and the widgets untouched. On failure the list becomes empty and the message goes into
     * Info.response without being shown.
     */
    private void onGetStatesSuccess(CustomEvent event, boolean success) {
        if (success) {
            stateList = new ArrayList<>();
            ArrayList<StateList> stateLists = StateList
                    .listFromJson(event.getJsonObject());
            stateList.clear();
            if (stateLists != null && stateLists.size() > 0) {
                for (StateList state : stateLists) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // This local variable hides the stateCode field, so building the list never
                    // changes the selected billing code.
                    String stateCode = state.getStateCode();
                    String stateName = state.getStateName();
                    map.put("stateCode", stateCode);
                    map.put("stateName", stateName);
                    stateList.add(map);
                }

                if (customerPersonalInfo == null) {
                    return;
                }
                if (customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
                    stateTV.setVisibility(View.VISIBLE);
                    tv_select_state.setVisibility(View.VISIBLE);
                    stateToSet(customerPersonalInfo.getState());
                    edit_State.setVisibility(View.GONE);
                    tv_state.setVisibility(View.GONE);
                } else {
                    edit_State.setVisibility(View.VISIBLE);
                    tv_state.setVisibility(View.VISIBLE);
                    stateTV.setVisibility(View.GONE);
                    tv_select_state.setVisibility(View.GONE);
                }
                if (customerPersonalInfo.getShipToCountry().toLowerCase().contains("america")) {
                    edit_ship_State.setVisibility(View.GONE);
                    tv_ship_State.setVisibility(View.GONE);
                    shipStateTV.setVisibility(View.VISIBLE);
                    tv_select_ship_state.setVisibility(View.VISIBLE);
                    shipStateToSet(customerPersonalInfo.getShipToState());
                } else {
                    edit_ship_State.setVisibility(View.VISIBLE);
                    tv_ship_State.setVisibility(View.VISIBLE);
                    shipStateTV.setVisibility(View.GONE);
                    tv_select_ship_state.setVisibility(View.GONE);
                }
            }
        } else {
            String getStates = "";
            try {
                getStates = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = getStates;
            stateList = new ArrayList<>();
        }
    }

    /**
     * Finds the first entry whose code matches case-insensitively and adopts the list's spelling
     * of the code. For example, a saved "tx" becomes "TX" and shows the matching name. If nothing
     * matches, the label and stateCode are left as they are.
     */
    private void stateToSet(String stateCode) {
        if (!TextUtils.isEmpty(stateCode)) {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).get("stateCode").toString().equalsIgnoreCase(stateCode)) {
                    this.stateCode = (stateList.get(i)
                            .get("stateCode").toString());
                    stateTV.setText(
                            stateList.get(i).get("stateName").toString());
                    customerPersonalInfo.setState(
                            stateList.get(i).get("stateCode").toString());
                    break;
                }
            }
        }
    }

    /**
     * Works the same way as stateToSet, but fills shipToStateCode, shipStateTV and the model's
     * ship-to state.
     */
    private void shipStateToSet(String stateCode) {
        if (!TextUtils.isEmpty(stateCode)) {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).get("stateCode").toString().equalsIgnoreCase(stateCode)) {
                    shipToStateCode = (stateList.get(i)
                            .get("stateCode").toString());
                    shipStateTV.setText(
                            stateList.get(i).get("stateName").toString());
                    customerPersonalInfo.setShipToState(
                            stateList.get(i).get("stateCode").toString());

                    break;
                }
            }
        }
    }

    /**
     * For a country containing "america", shows the dropdown on the side being edited. With an
     * empty state name, it resets both state labels to their placeholders, whichever side was
     * clicked. For any other country, it shows that side's free-text field and sets either the
     * given name or a hint. The stored state codes are not changed.
     */
    private void stateWhenClickCountry(String countryName, String stateName) {

        if (countryName.toLowerCase().contains("america")) {
            if (shipCountryClicked) {
                edit_ship_State.setVisibility(View.GONE);
                tv_ship_State.setVisibility(View.GONE);
                shipStateTV.setVisibility(View.VISIBLE);
                tv_select_ship_state.setVisibility(View.VISIBLE);
            } else {
                edit_State.setVisibility(View.GONE);
                tv_state.setVisibility(View.GONE);
                stateTV.setVisibility(View.VISIBLE);
                tv_select_state.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(stateName)) {
                shipStateTV.setText(activity.getString(R.string.IDS_SHIP_STATE_CAPS));
                stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));
            }
        } else {
            if (shipCountryClicked) {
                shipStateTV.setVisibility(View.GONE);
                tv_select_ship_state.setVisibility(View.GONE);
                edit_ship_State.setVisibility(View.VISIBLE);
                tv_ship_State.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(stateName)) {
                    edit_ship_State.setHint(activity.getString(R.string.IDS_SELECT_STATE));
                } else {
                    edit_ship_State.setText(stateName);
                }
            } else {
                stateTV.setVisibility(View.GONE);
                tv_select_state.setVisibility(View.GONE);
                edit_State.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(stateName)) {
                    edit_State.setHint(activity.getString(R.string.IDS_SELECT_STATE));
                } else {
                    edit_State.setText(stateName);
                }
            }
        }
    }

    public void getStates() {
        // A loading indicator is shown before the request, and the reply arrives as a "GET_STATES"
        // event.
        Utils.showLoading(activity);
        String url = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_STATES");
    }

    /**
     * Requests the currency list that the "GET_AVAILABLE_CURRENCIES" branch stores in
     * Info.linkList.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager
                .getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null,
                        "GET_AVAILABLE_CURRENCIES");
    }

    /**
     * Holds the "text" of the last picked currency, while the currency field shows its "value".
     */
    String currencySymbol = "";

    /**
     * Opens the currency picker over Info.linkList. The dialog is kept in a field so the item
     * listener can dismiss it. A null list shows a toast instead, while an empty list still opens
     * an empty dialog.
     */
    private void showDropDownDialog() {


        dropDownDialog = new Dialog(activity);
        // no title bar
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        // making the Background as transparent
        Drawable d = new ColorDrawable(Color.TRANSPARENT);

        dropDownDialog.getWindow().setBackgroundDrawable(d);

        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);

        ListView sourcelistView = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);

        title_name.setText(activity.getString(R.string.IDS_SELECT_CURRENCY));

        if (Info.linkList != null) {

            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, (ArrayList) Info.linkList, "Currency");
            sourcelistView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NO_CURRENCY_FOUND), Toast.LENGTH_SHORT).show();
        }

        sourcelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The field shows the "value" entry, and that entry is what updatePersonalInfo
                // sends as the currency.
                String currencycode = Info.linkList.get(position).get("value").toString();
                currencySymbol = Info.linkList.get(position).get("text").toString();
                currency.setText(currencycode);
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Copies the billing fields as currently typed into the ship-to fields. The ship-to state mode
     * follows the billing country field, not the saved country. In the dropdown case, the ship-to
     * code is found by matching the billing label's state name against stateList. The loop does
     * not break, so the last matching entry wins. A placeholder label matches nothing and leaves
     * shipToStateCode unchanged.
     */
    public void copyBillingAddressDetails() {
        et_ship_firstname.setText(et_firstname.getText().toString());
        et_ship_lastname.setText(et_lastname.getText().toString());
        et_ship_city.setText(et_city.getText().toString());
        et_ship_address.setText(et_address.getText().toString());
        et_ship_address2.setText(et_address2.getText().toString());
        et_ship_zip.setText(et_zip.getText().toString());
        et_ship_country.setText(et_country.getText().toString());
        if (!et_country.getText().toString().toLowerCase().contains("america")) {
            edit_ship_State.setText(edit_State.getText().toString());
            shipStateTV.setVisibility(View.GONE);
            tv_select_ship_state.setVisibility(View.GONE);
            tv_ship_State.setVisibility(View.VISIBLE);
            edit_ship_State.setVisibility(View.VISIBLE);
        } else {
            shipStateTV.setText(stateTV.getText().toString());
            shipStateTV.setVisibility(View.VISIBLE);
            tv_select_ship_state.setVisibility(View.VISIBLE);
            edit_ship_State.setVisibility(View.GONE);
            tv_ship_State.setVisibility(View.GONE);
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).get("stateName").equals(shipStateTV.getText().toString())) {
                    this.shipToStateCode = (stateList.get(i)
                            .get("stateCode").toString());
                    customerPersonalInfo.setShipToState(stateList.get(i).get("stateCode").toString());
                }
            }
        }
    }

    /**
     * Empties the ship-to text fields and the ship-to state label. The ship-to state code,
     * edit_ship_State and the widget visibility are left as they are.
     */
    public void copyBillingAddressDetailsClear() {
        et_ship_firstname.setText("");
        et_ship_lastname.setText("");
        et_ship_city.setText("");
        et_ship_address.setText("");
        et_ship_address2.setText("");
        et_ship_zip.setText("");
        shipStateTV.setText("");
        et_ship_country.setText("");
    }
}
