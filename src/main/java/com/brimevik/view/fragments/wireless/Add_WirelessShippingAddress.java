/*
 * Shows a form for adding or editing a shipping address, fills it from a map passed in the
 * fragment arguments, and sends it with a PIN to the shipping-address service. Submitting runs
 * validate, checks the connection and calls MainActivity.setShippingFingerPrint. The PIN then
 * arrives through the local broadcast receiver mFingerPrint, which calls
 * AddEditShippingAddressAsyn to POST the form. Replies for the save, the state list and the
 * country list come back as EventBus CustomEvents, which onEventMainThread sorts by token. The
 * state and country pickers read the lists those replies fill, and the chosen state code is kept
 * apart from the state name shown on screen.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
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
import com.brimevik.model.CustomEvent;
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
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.debitcard.DropDownAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that taps on the country field, the state dropdown, the
 * submit button and the two default-address views all go through onClick.
 */
public class Add_WirelessShippingAddress extends Fragment implements View.OnClickListener {
    RecyclerView rv_layout;
    private MyButton btnSubmit;
    private MyEditText et_city, et_address, et_address3, et_address2, et_zip;
    private MyEditText et_nickname, et_firstname, et_lastname,
            et_email, et_secondLastName, et_phone;
    private MyTextView tv_select_state, pageTitle, et_country;
    private MyTextView tv_zipCode, tv_email, tv_nickname, tv_phone, tv_additionalShipping;
    private LinearLayout llNickName;
    private Activity activity;
    private ImageView isDefaultCheckboxImage;
    private LinearLayout isDefaultCheckboxLayout;
    private View view_state, view_email, view_firstname, view_lastname, view_phone, view_address2,
            view_address, view_address3, view_city, view_zip, view_description;
    private TextView stateTV;
    /**
     * id stays empty for a new address and takes the RecordId of an edited one. position comes
     * from the arguments and picks the layout and the nickname rule. selectedStateCode is the code
     * sent to the server, while stateTV shows only the state name.
     */
    private String id = "", position = "", selectedStateCode;
    private CheckBox is_default;
    private SharedPreferences sf;
    /**
     * Whether the address is sent as the default one. It is set by the custom checkbox views, by
     * the CheckBox listener and by the Primary entry of an edited address, and whichever of these
     * runs last decides.
     */
    private boolean isDefaultAccount;
    private LinearLayout lv_phone, lv_email, lv_isdefault, lvadd_Address;
    /**
     * Filled by onGetStatesSuccess with stateCode and stateName entries; it is null until the
     * states reply arrives and empty after a failed one.
     */
    private List<Map<String, Object>> stateList;
    /**
     * Filled from the country-code reply with id, countryCode and countryText entries; getCountry
     * hands it to the picker adapter.
     */
    private List<Map<String, Object>> countryCodeList;
    /**
     * Created in onCountryClick, which initView runs before any tap can open the country picker.
     */
    CountryAdapterId.RecyclerViewClick listener;
    TextView tv_select;
    /**
     * The open country dialog, kept so the country listener can dismiss it after a pick.
     */
    AlertDialog myDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.et_country:
                getCountry();
                break;
            case R.id.dropdown_state:
                showDropDownDialog("STATE");
                break;
            case R.id.btn_submit:
                // Nothing is sent when a field fails, because validate has already shown the
                // message.
                if (validate()) {
                    // Only with a connection does control move on to MainActivity, and the cast
                    // requires the host to be one. Without a connection an alert is shown and
                    // nothing else happens.
                    if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                        ((MainActivity) activity).setShippingFingerPrint();
                    } else {
                        Connection.showAlert(activity);
                    }
                }
                break;

            case R.id.isDefaultCheckboxLayout:
                // The layout and the image inside it act as one custom checkbox. A tap on the
                // layout turns the default on and shows the tick image; a tap on the visible image
                // turns it off and hides it.
                isDefaultAccount = true;
                isDefaultCheckboxImage.setVisibility(ImageView.VISIBLE);
                break;
            case R.id.isDefaultCheckboxImage:
                isDefaultAccount = false;
                isDefaultCheckboxImage.setVisibility(ImageView.GONE);
                break;
        }
    }

    private void setDefaultCheckBoxListener() {
        // A second way to set the same flag, from the plain CheckBox.
        is_default.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogFile.i("onCheckedChanged", ": " + isChecked);
            isDefaultAccount = isChecked;
        });
    }

    /**
     * Builds a new dialog on each call. It holds a one-column vertical grid over countryCodeList,
     * uses the listener made by onCountryClick, and is kept in myDialog.
     */
    public void getCountry() {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        tv_select = (TextView) popupView.findViewById(R.id.tv_select);
        tv_select.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));
        rv_layout = (RecyclerView) popupView.findViewById(R.id.rv_layout);
        CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(gridLayoutManager);
        rv_layout.setAdapter(adapter);
        // A view may have only one parent, so any existing parent is detached before setView.
        if (popupView.getParent() != null) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        alertDialogBuilder.setView(popupView);
        myDialog = alertDialogBuilder.create();
        myDialog.show();
    }

    private void onCountryClick() {
        listener = (v, position) -> {
            // The position indexes countryCodeList, so the adapter must show that same list in the
            // same order. Only the visible countryText is written to et_country, and that text is
            // what gets submitted as the country.
            HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(position);

            et_country.setText(map.get("countryText").toString());
            myDialog.dismiss();

        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // activity is cached here and used by every later method, including the receiver and the
        // event handlers.
        activity = super.getActivity();
        // Sends the header text to whatever receiver listens for Header; onResume sends it again.
        Intent in = new Intent("Header");
        in.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(in);

        // Registered here so a PIN broadcast can reach this fragment; onResume registers it again
        // after removing this registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Add_Edit_FingerPrint"));
        // The receiver reads this preferences file, and a successful save writes it, under the key
        // Pin.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_add_wireless_address, container, false);
        Bundle bundle = getArguments();
        // initView must run first, because updateUiViaBundle writes into the views that initView
        // looks up.
        initView(view);

        updateUiViaBundle(bundle);

        ChannelColor.dynamicBackgroundResource(btnSubmit,activity);

        return view;
    }

    private void initView(View view) {
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        tv_select_state = (MyTextView) view.findViewById(R.id.tv_select_state);
        pageTitle.setText(R.string.IDS_SHIPPING_ADDRESS_TITLE);

        stateTV = (TextView) view.findViewById(R.id.dropdown_state);
        tv_nickname = (MyTextView) view.findViewById(R.id.tv_nickname);
        tv_zipCode = (MyTextView) view.findViewById(R.id.tv_zipCode);
        // Both lists are requested here. Their replies arrive later as events and fill stateList
        // and countryCodeList.
        getStates();
        getCountryCodeList();

        onCountryClick();

        stateTV.setOnClickListener(this);

        try {
            // The asterisk is removed from the nickname label, so it shows without the required
            // mark.
            String addAddressnickName = activity.getResources().getString(R.string.IDS_NICK_NAME);
            tv_nickname.setText(addAddressnickName.replace("*", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        is_default = (CheckBox) view.findViewById(R.id.is_default);

        setDefaultCheckBoxListener();
        lvadd_Address = (LinearLayout) view.findViewById(R.id.lvadd_Address);
        isDefaultCheckboxLayout = (LinearLayout) view.findViewById(R.id.isDefaultCheckboxLayout);
        isDefaultCheckboxImage = (ImageView) view.findViewById(R.id.isDefaultCheckboxImage);
        isDefaultCheckboxLayout.setOnClickListener(this);
        isDefaultCheckboxImage.setOnClickListener(this);

        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        tv_phone = (MyTextView) view.findViewById(R.id.tv_phone);
        lv_phone = (LinearLayout) view.findViewById(R.id.lv_phone);
        tv_email = (MyTextView) view.findViewById(R.id.tv_email);
        tv_additionalShipping = (MyTextView) view.findViewById(R.id.tv_additionalShipping);
        lv_email = (LinearLayout) view.findViewById(R.id.lv_email);
        lv_isdefault = (LinearLayout) view.findViewById(R.id.lv_isdefault);

        llNickName = (LinearLayout) view.findViewById(R.id.ll_nick_name);

        llNickName.setBackgroundResource(R.drawable.bg_trade_field);

        et_nickname = (MyEditText) view.findViewById(R.id.et_nickname);
        et_secondLastName = (MyEditText) view.findViewById(R.id.et_secondLastName);
        et_phone = (MyEditText)  view.findViewById(R.id.et_phone);
        et_email = (MyEditText)  view.findViewById(R.id.et_email);
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        et_zip = (MyEditText)  view.findViewById(R.id.et_zip);
        et_address3 = (MyEditText) view.findViewById(R.id.et_address3);
        et_address2 = (MyEditText) view.findViewById(R.id.et_address2);
        et_address = (MyEditText)  view.findViewById(R.id.et_address);

        Constants.setRedAsterick(et_address,getString(R.string.IDS_STREET_ADDRESS));

        et_country = (MyTextView) view.findViewById(R.id.et_country);
        et_country.setOnClickListener(this);
        btnSubmit = (MyButton) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }


    private void updateUiViaBundle(Bundle bundle) {
        // With no arguments the form stays empty, position stays "" and the nickname check in
        // validate does not apply.
        if (bundle != null) {
            position = bundle.getString("position");
            // Same literal as in validate, where it also makes the nickname required.
            if (position.equalsIgnoreCase("addShipiing")) {
                pageTitle.setText(activity.getString(R.string.IDS_OTHER_MAILING_ADDRESS));
            }
            // A map means an existing address is being edited. Its keys are read below with the
            // exact case the data uses, such as RecordId, Primary and lastName.
            Map<String, Object> map = (Map<String, Object>) bundle.getSerializable("map");

            if (map != null) {

                try {
                    // String.valueOf turns a missing entry into the text "null", and that text is
                    // what ends up in id or in the fields.
                    id = (String.valueOf(map.get("RecordId")));
                    String primaryAddresCheck = String.valueOf(map.get("Primary"));
                    // Only a Primary value of TRUE, in any case, marks the address as default.
                    // Anything else, including a missing value, leaves it off.
                    if (primaryAddresCheck.equalsIgnoreCase("TRUE")) {
                        isDefaultCheckboxImage.setVisibility(ImageView.VISIBLE);
                        isDefaultAccount = true;
                    } else {
                        isDefaultAccount = false;
                    }
                    btnSubmit.setText(activity.getString(R.string.IDS_UPDATE));

                    et_nickname.setText(String.valueOf(map.get("NickName")));
                    // For shipping, the nickname, phone, email and default controls are hidden.
                    // For additional, the nickname is shown. Any other position keeps the layout
                    // as inflated.
                    if (position.equalsIgnoreCase("shipping")) {
                        pageTitle.setText(activity.getString(R.string.IDS_PRIMARY_MAILING_ADDRESS));
                        tv_nickname.setVisibility(View.GONE);
                        llNickName.setVisibility(View.GONE);
                        tv_phone.setVisibility(View.GONE);
                        lv_phone.setVisibility(View.GONE);
                        lv_isdefault.setVisibility(View.GONE);
                        lv_email.setVisibility(View.GONE);
                        tv_email.setVisibility(View.GONE);
                        tv_additionalShipping.setText(activity.getString(R.string.IDS_PRIMARY_SHIPPING_ADDRESS_UPDATE_DESC));
                        tv_additionalShipping.setVisibility(View.VISIBLE);
                    } else if (position.equalsIgnoreCase("additional")) {
                        pageTitle.setText(activity.getString(R.string.IDS_OTHER_MAILING_ADDRESS));
                        tv_additionalShipping.setText(activity.getString(R.string.IDS_ADDITIONAL_SHIPPING_ADDRESS));
                        tv_additionalShipping.setVisibility(View.VISIBLE);
                        tv_nickname.setVisibility(View.VISIBLE);
                        llNickName.setVisibility(View.VISIBLE);
                    }

                    et_lastname.setText(String.valueOf(map.get("lastName")));
                    et_firstname.setText(String.valueOf(map.get("firstName")));
                    et_city.setText(String.valueOf(map.get("city")));
                    et_zip.setText(String.valueOf(map.get("zip")));

                    et_phone.setText(String.valueOf(map.get("DaytimePhone")));

                    // The state code is stored rather than shown; stateTV gets the matching name
                    // once the states reply reaches onGetStatesSuccess.
                    selectedStateCode = String.valueOf(map.get("state"));
                    et_email.setText(String.valueOf(map.get("emailaddress")));
                    et_address.setText(String.valueOf(map.get("address")));
                    et_address2.setText(String.valueOf(map.get("address2")));
                    et_address3.setText(String.valueOf(map.get("Address3")));
                    String country = String.valueOf(map.get("Country"));
                    // The country text is set directly and is not checked against the country
                    // list.
                    et_country.setText(country);

                } catch (Exception e) {
                    // Any failure while filling shows the exception text and leaves the remaining
                    // fields as they were.
                    Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field and
     * showing its message; input of only whitespace counts as empty. The state is judged by the
     * name in stateTV, not by selectedStateCode. Example: first and last name filled but address
     * blank, so focus moves to et_address, false is returned and city is never checked.
     */
    private boolean validate() {
        if ((et_firstname.getText().toString().trim().length() == 0)) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.FIRST_NAME_VALIDATION),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.LAST_NAME_VALIDATION), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (position.equalsIgnoreCase("addShipiing") && et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_NICKNAME_EMPTY), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (et_address.getText().toString().trim().length() == 0) {
            et_address.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(stateTV.getText().toString().trim())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Called from mFingerPrint with the PIN. It shows loading, builds the request body from the
     * current field values and POSTs it under the tag AddShippingAddress. The loading is dismissed
     * only when an AddShippingAddress event comes back.
     */
    public void AddEditShippingAddressAsyn(String pin) {
        Utils.showLoading(activity);

        // The flag is turned into the text True or False for the request.
        boolean is_defaultAcc = isDefaultAccount;
        String is_default_check = "False";
        if (is_defaultAcc) {
            is_default_check = "True";
        } else {
            is_default_check = "False";
        }

        // id is empty for a new address and the RecordId for an edit. The state is sent as its
        // code rather than the name shown, and the country as its visible text, untrimmed.
        JSONObject jsonObject = JsonBuilder.updateCustomerShippingAddress(pin, is_default_check, id, "", "",
                et_firstname.getText().toString().trim(),
                et_lastname.getText().toString().trim(),
                et_nickname.getText().toString().trim(),
                et_address.getText().toString().trim(),
                et_address2.getText().toString().trim(),
                et_address3.getText().toString().trim(), et_city.getText().toString().trim(),
                selectedStateCode, et_zip.getText().toString().trim(),
                et_country.getText().toString(),
                et_phone.getText().toString().trim(),
                et_email.getText().toString().trim());
        String requestUrl = UrlBuilder.updateCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, requestUrl, jsonObject, "AddShippingAddress");

    }

    /**
     * Clears the text inputs before the fragment leaves; stateTV and et_country are not cleared.
     */
    private void resetFields() {

        et_lastname.setText("");
        et_firstname.setText("");
        et_email.setText("");
        et_nickname.setText("");
        et_city.setText("");
        et_secondLastName.setText("");
        et_address.setText("");
        et_address2.setText("");
        et_address3.setText("");
        et_phone.setText("");
        et_zip.setText("");

    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment receives events only while registered, from onStart to onStop.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping also removes the receiver, which onResume registers again.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sorts events by token, which is the tag given to the service call followed by True or False.
     * For the True tokens the JSON success flag decides the branch, and a missing or unreadable
     * flag counts as failure.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("AddShippingAddress True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                // A missing success key throws and leaves success false.
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException jsonException) {

            }

            if (success) {
                SharedPreferences.Editor editors = sf.edit();
                // The PIN used for this save is encrypted and stored as Pin. It is the value
                // mFingerPrint put in val, and a later fingerprint submit reads it back from
                // there.
                editors.putString("Pin", new Utils(activity).encryptInfo(val));
                editors.apply();
                resetFields();
                // Info.response is set only for the toast and is reset to null after either
                // branch.
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            } else {
                String errorMsg = "";

                try {
                    // If errorMessage is missing, the toast shows empty text.
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMsg;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddShippingAddress False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {

            }
            onGetStatesSuccess(event, success);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), event.getErrorMessage());

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {

            }
            if (success) {

                // Each successful reply builds a new list, so a repeated reply replaces the
                // entries instead of adding to them.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCode_list = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryCode_list != null && countryCode_list.size() > 0) {


                    for (CountryCodeList code : countryCode_list) {
                        Map<String, Object> map = new HashMap<>();
                        String id = code.getId();
                        String countryCode = code.getCountryCode();
                        String countryName = code.getCountryText();
                        // Only the part before the first plus sign is kept as countryText. For a
                        // text such as Name+52 the picker shows Name; a text with no plus sign
                        // stays whole.
                        String count[] = countryName.split("\\+");
                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", count[0]);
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
                Utils.showMessage(activity, errorMsg);
                // After a failure the list is empty, so the picker opens with no rows.
                countryCodeList = new ArrayList<>();

            }
            Info.response = null;

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Intent in = new Intent("Header");
        in.putExtra("message", "mWallet-");
        try {
            // Any registration left from onCreateView is removed first, so the receiver is
            // registered only once.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(in);
        AppData.activityResumed();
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

    String val = "";
    /**
     * A message of withFingerprint means the PIN is read and decrypted from the Pin preference;
     * any other message is taken as the PIN itself. Either way the PIN is kept in val, which the
     * save handler later stores, and the save request starts at once.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                val = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
            } else {
                val = message;
            }

            AddEditShippingAddressAsyn(val);
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Opens a titleless list dialog for the given type; only STATE is handled.
     */
    private void showDropDownDialog(String type) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);
        byte b = -1;
        // The case body still compares with equals, so b is 0 only for the exact text STATE. Any
        // other type leaves b at -1, and no dialog is shown.
        switch (type.hashCode()) {

            case 79219825:
                if (type.equals("STATE")) {
                    b = 0;
                }
                break;
        }
        switch (b) {
            case 0:
                title_name.setText(activity.getString(R.string.IDS_SIGUE_STATE_PROVINCE));
                // With no states loaded, because the request is still pending or has failed, only
                // a toast is shown.
                if (stateList != null && stateList.size() > 0) {
                    DropDownAdapter stateListAdapter = new DropDownAdapter(activity, stateList, type);
                    list.setAdapter(stateListAdapter);
                    stateListAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE),
                            Toast.LENGTH_SHORT).show();
                }
                break;

        }

        // A pick stores the code for the request and the name for display, both from the same row,
        // and then closes the dialog.
        list.setOnItemClickListener((parent, view, pos, id) -> {
            switch (type) {
                case "STATE":
                    selectedStateCode = stateList.get(pos).get("stateCode").toString();
                    stateTV.setText(stateList.get(pos).get("stateName").toString());
                    break;

            }
            dialog.dismiss();
        });
    }

    // <--- Get states  --->
    public void getStates() {
        // The loading shown here is dismissed by either GET_STATES event.
        Utils.showLoading(activity);
        String request = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, request, null, "GET_STATES");
    }

    /**
     * Rebuilds stateList from the reply. While looping, it shows the name of the state whose code
     * matches selectedStateCode, ignoring case, so an edited address displays its state once the
     * list arrives. Example: selectedStateCode tx and a row with code TX, so stateTV shows that
     * row's name. On failure the list is left empty and the error text is kept only in
     * Info.response.
     */
    private void onGetStatesSuccess(CustomEvent event, boolean success) {
        if (success) {
            stateList = new ArrayList<>();
            ArrayList<StateList> state_list = StateList.listFromJson(event.getJsonObject());
            stateList.clear();
            if (state_list != null && state_list.size() > 0) {
                for (StateList temp : state_list) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("stateCode", temp.getStateCode());
                    map.put("stateName", temp.getStateName());
                    stateList.add(map);
                    if (!TextUtils.isEmpty(selectedStateCode)) {
                        if (temp.getStateCode().equalsIgnoreCase(selectedStateCode)) {
                            stateTV.setText(temp.getStateName());
                        }
                    }
                }
            }
        } else {
            String errorMsg = "";
            try {
                errorMsg = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {

            }
            Info.response = errorMsg;
            stateList = new ArrayList<>();
        }
    }

    /////////////////////// Country ///////////////////
    public void getCountryCodeList() {
        // Unlike getStates, this call shows no loading indicator before it starts; its reply fills
        // countryCodeList.
        String request = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, request, null, "GET_COUNTRY_CODE");
    }

}
