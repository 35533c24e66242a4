/*
 * Screen for adding or editing a shipping address: the user fills in name and address fields and
 * picks a state and a country from lists that are loaded from the server when the view is built.
 * Every server reply comes back as a CustomEvent whose token is the request tag followed by "True"
 * or "False", and onEventMainThread routes each reply by that token. Tapping submit runs
 * validation and then hands off to MainActivity; the save request itself is only sent when an
 * "Add_Edit_FingerPrint" local broadcast reaches mFingerPrint with a PIN. The fragment is
 * subscribed to the event bus only between onStart and onStop, and the receiver only between
 * onResume and onStop or later teardown.
 */
package com.brimevik.view.fragments.wallet;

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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state shared between the view setup, the dropdown dialogs, the broadcast receiver
 * and the event handler; selectedStateCode, val and id are written in one place and read in
 * another.
 */
public class AddShippingAddressFragment extends Fragment implements View.OnClickListener {
    private MyButton btnSubmit;
    private MyTextView tv_zipCode;
    private MyTextView pageTitle;
    private MyEditText et_address, et_address2, et_address3, et_zip, et_city, et_firstname, et_lastname;
    private MyEditText et_nickname, et_secondLastName, et_phone, et_email;
    private MyTextView et_country;
    private Activity activity;
    private CheckBox is_default;
    private ImageView isDefaultCheckboxImage;
    private LinearLayout isDefaultCheckboxLayout;
    /**
     * Sent as "True" or "False" in the save request; it is set from the "Primary" entry of an
     * edited address and changed by the default-address controls.
     */
    private boolean isDefaultAccount;
    private MyTextView tv_phone, tv_email, tv_select_state, tv_additionalShipping;
    private LinearLayout lv_phone, lv_email, lv_isdefault, llNickName, lvadd_Address;
    private View view_firstname, view_lastname, view_phone, view_email, view_city, view_state;
    private View view_zip, view_description, view_address, view_address2,view_address3;
    private TextView stateTV;
    private MyTextView tv_nickname;
    /**
     * id stays "" when adding a new address and holds the "RecordId" of the address being edited;
     * position is the mode string from the fragment arguments and drives the title, the visible
     * fields and the nickname check.
     */
    private String id = "", position = "";
    private SharedPreferences sf;

    /**
     * PIN for the current save, set by mFingerPrint just before the request is sent and written
     * back, encrypted, under "Pin" once the save succeeds.
     */
    String val = "";
    /**
     * Each entry is a map built from a server reply: states hold "stateCode" and "stateName";
     * countries hold "id", "countryCode" and "countryText". Both stay null until their reply has
     * been handled.
     */
    private List<Map<String, Object>> stateList, countryCodeList;
    /**
     * Code sent to the server, not the displayed name; it comes from the edited address or from a
     * state picked in the dropdown.
     */
    private String selectedStateCode;

    @Override
    public void onClick(View v) {
        // One click handler serves every clickable view in the form, dispatching on the view id.
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting does nothing further on the first failed check, because validate
                // shows its own message.
                if (validate()) {
                    if (!Connection.CheckInternet(activity)) {
                        Connection.showAlert(activity);
                        return;
                    }
                    ((MainActivity) activity).setShippingFingerPrint();
                }
                break;
            case R.id.dropdown_state:
                showDropDownDialog("STATE");
                break;
            // The layout and the image act as a toggle pair: tapping the layout marks the address
            // as default and shows the image, and tapping the visible image clears the flag and
            // hides it again.
            case R.id.isDefaultCheckboxLayout:
                isDefaultAccount = true;
                isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                break;
            case R.id.isDefaultCheckboxImage:
                isDefaultAccount = false;
                isDefaultCheckboxImage.setVisibility(View.GONE);
                break;

            // Opens the country picker built from countryCodeList.
            case R.id.et_country:
                getCountry();
                break;
        }
    }

    /**
     * The checkbox keeps isDefaultAccount in step with its checked state, separately from the
     * image-based toggle in onClick.
     */
    private void setDefaultCheckBoxListener() {
        is_default.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogFile.i("onCheckedChanged", ": " + isChecked);
            isDefaultAccount = isChecked;
        });
    }

    /**
     * myDialog is the open country picker, which the country click listener dismisses; listener
     * must be created by onCountryClick before getCountry builds an adapter with it.
     */
    AlertDialog myDialog;
    TextView tv_select;
    CountryAdapterId.RecyclerViewClick listener;
    RecyclerView rv_layout;

    /**
     * Builds a fresh dialog each time, listing countryCodeList in a single-column vertical grid;
     * picking an entry runs the listener created in onCountryClick.
     */
    public void getCountry() {
        View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddShippingAddressFragment.this.getActivity());

        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));
        rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);

        // The adapter receives the listener field as it is now, so onCountryClick has to run
        // first, which initView does.
        CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(mLayoutManager);
        rv_layout.setAdapter(adapter);

        // A view inflated with a null root has no parent, so this removal only matters if the view
        // were already attached somewhere.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Builds the listener that copies the chosen country's "countryText" into et_country and
     * closes myDialog. Only the display text is kept, so the save request sends that text rather
     * than the id or code.
     */
    private void onCountryClick() {
        listener = (view, position) -> {

            HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(position);

            et_country.setText(map.get("countryText").toString());
            myDialog.dismiss();
        };
    }

    /**
     * Sets up the screen in a fixed order: header broadcast, preferences, inflate, find views and
     * start the list requests, and then fill the form from the arguments.
     */
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup
                                     container, Bundle savedInstanceState) {

        activity = super.getActivity();
        // Local broadcast that tells the hosting screen which header text to show; onResume sends
        // the same message again.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


        // The "Pin" entry read and written later lives in this file.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The view is not attached to the container here; the fragment manager attaches it.
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        // The arguments may be null, in which case the form stays empty in add mode.
        Bundle bundles = getArguments();
        initView(view);
        updateUiViaBundle(bundles);
        ChannelColor.dynamicBackgroundResource(btnSubmit, activity);
        return view;
    }

    /**
     * Finds and wires every view, then starts the state and country requests whose replies arrive
     * later through onEventMainThread.
     */
    private void initView(View view) {

        // Header setup is delegated to Constants with the value 9.
        Constants.setHeaderContent(activity, view, 9);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        tv_select_state = (MyTextView) view.findViewById(R.id.tv_select_state);
        pageTitle.setText(R.string.IDS_SHIPPING_ADDRESS_TITLE);

        stateTV = (TextView) view.findViewById(R.id.dropdown_state);
        tv_nickname = (MyTextView) view.findViewById(R.id.tv_nickname);
        tv_zipCode = (MyTextView) view.findViewById(R.id.tv_zipCode);

        // Shows the loading indicator, which the GET_STATES reply handler dismisses.
        getStates();
        // Get country code list
        getCountryCodeList();
        // Has to run before any country dialog opens, because getCountry passes the listener field
        // to its adapter.
        onCountryClick();
        // select state dropdown
        stateTV.setOnClickListener(this);

        try {
            String nicName = activity.getResources().getString(R.string.IDS_NICK_NAME);
            // Removes every "*" from the nickname label, so for example "Nick Name*" is shown as
            // "Nick Name".
            String refinedNickName = nicName.replace("*", "");
            tv_nickname.setText(refinedNickName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        is_default = (CheckBox) view.findViewById(R.id.is_default);
        setDefaultCheckBoxListener();

        lvadd_Address = (LinearLayout) view.findViewById(R.id.lvadd_Address);
        isDefaultCheckboxLayout = (LinearLayout) view.findViewById(R.id.isDefaultCheckboxLayout);
        isDefaultCheckboxImage = (ImageView) view.findViewById(R.id.isDefaultCheckboxImage);
        // Both views go through onClick, which treats them as the default-address toggle.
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
        et_phone = (MyEditText) view.findViewById(R.id.et_phone);
        et_email = (MyEditText) view.findViewById(R.id.et_email);

        et_city = (MyEditText) view.findViewById(R.id.et_city);
        et_zip = (MyEditText) view.findViewById(R.id.et_zip);
        et_address3 = (MyEditText) view.findViewById(R.id.et_address3);
        et_address2 = (MyEditText) view.findViewById(R.id.et_address2);
        et_address = (MyEditText) view.findViewById(R.id.et_address);
        Constants.setRedAsterick(et_address,getString(R.string.IDS_STREET_ADDRESS));
        et_country = (MyTextView) view.findViewById(R.id.et_country);
        et_country.setOnClickListener(this);

        btnSubmit = (MyButton) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * Reads the mode from "position" and, when a "map" argument is present, switches the form to
     * edit mode and copies the stored address into it.
     */
    private void updateUiViaBundle(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getString("position");
            // The "addShipiing" spelling is matched as it stands here and in validate, where it
            // turns on the nickname check.
            if (position.equalsIgnoreCase("addShipiing")) {
                pageTitle.setText(activity.getString(R.string.IDS_OTHER_MAILING_ADDRESS));
            }

            // The address arrives as a serialized map whose keys mix cases, such as "RecordId",
            // "firstName" and "Address3"; each lookup below has to match the sender's spelling
            // exactly.
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) bundle.getSerializable("map");


            if (null != map) {
                try {
                    // String.valueOf turns a missing key into the text "null". Here and in most
                    // fields below, that text is what gets stored or shown; the address and
                    // country fields are left empty instead.
                    id = String.valueOf(map.get("RecordId"));
                    // Only the text "true", in any letter case, marks the address as primary; a
                    // missing key becomes "null" and leaves it off.
                    if ((String.valueOf(map.get("Primary"))).equalsIgnoreCase("TRUE")) {
                        isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                        isDefaultAccount = true;
                    } else {
                        isDefaultAccount = false;
                    }

                    // The submit button becomes an update button whenever an existing address is
                    // passed in.
                    btnSubmit.setText(activity.getString(R.string.IDS_UPDATE));

                    et_nickname.setText(String.valueOf(map.get("NickName")));

                    // The primary address hides nickname, phone, email and the default toggle and
                    // shows an explanation line instead; the hidden fields still hold the values
                    // copied from the map and are still sent when saving.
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
                    selectedStateCode = String.valueOf(map.get("state"));
                    et_email.setText(String.valueOf(map.get("emailaddress")));

                    // Objects.toString with "" as the fallback leaves these fields blank rather
                    // than showing "null" when the key is missing.
                    et_address.setText(Objects.toString(map.get("address"), ""));
                    et_address2.setText(Objects.toString(map.get("address2"), ""));
                    et_address3.setText(Objects.toString(map.get("Address3"), ""));
                    et_country.setText(Objects.toString(map.get("Country"), ""));

                } catch (Exception e) {
                    // Any failure while filling the form is shown to the user as a long toast and
                    // stops the copying at that point.
                    Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
                }
            }

        }

    }

    /**
     * Checks the fields top to bottom and stops at the first empty one, focusing it and showing
     * its message; empty means nothing but whitespace. Phone, email, second address lines and
     * country are never required.
     */
    private boolean validate() {
        if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity,
                    activity.getString(R.string.FIRST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity,
                    activity.getString(R.string.LAST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The nickname is only required in the "addShipiing" mode.
        if (position.equalsIgnoreCase("addShipiing")) {
            if (et_nickname.getText().toString().trim().length() == 0) {
                et_nickname.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_NICKNAME_EMPTY), Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        if (et_address.getText().toString().trim().length() == 0) {
            et_address.requestFocus();
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }


        // The state check reads the label shown in the dropdown view rather than
        // selectedStateCode, and it requests no focus because the state is chosen from a dialog,
        // not typed.
        if (TextUtils.isEmpty(stateTV.getText().toString().trim())) {
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // -----------------------------------------------------------------------------------//
    // for updateCustomerShippingAddress
    public void AddEditShippingAddressAsyn(String pin) {

        // Sends the save request with the PIN supplied by mFingerPrint; the loading indicator
        // shown here is dismissed by the "AddShippingAddress" reply handler.
        Utils.showLoading(activity);

        // The flag is sent as the text "True" or "False", not as a JSON boolean.
        String isDefaultAccountVal = isDefaultAccount ? "True" : "False";
        // Most text values are trimmed before sending, but the country text is sent untrimmed, and
        // the state is sent as its code from selectedStateCode.
        JSONObject jsonObject = JsonBuilder.updateCustomerShippingAddress(pin, isDefaultAccountVal, id, "", "", et_firstname.getText().toString().trim(), et_lastname.getText().toString().trim(), et_nickname.getText().toString().trim(), et_address.getText().toString().trim(),
                et_address2.getText().toString().trim(),et_address3.getText().toString().trim(), et_city.getText().toString().trim(), selectedStateCode, et_zip.getText().toString().trim(), et_country.getText().toString(), et_phone.getText().toString().trim(),
                et_email.getText().toString().trim());

        // The request tag "AddShippingAddress" is what comes back in the event token, followed by
        // " True" or " False".
        String url = UrlBuilder.updateCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST,
                url, jsonObject, "AddShippingAddress");

    }


    /**
     * Empties the typed fields after a successful save; the country text and the chosen state
     * label are left as they are.
     */
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_nickname.setText("");
        et_secondLastName.setText("");
        et_phone.setText("");
        et_city.setText("");
        et_zip.setText("");
        et_email.setText("");
        et_address3.setText("");
        et_address2.setText("");
        et_address.setText("");
    }

    /**
     * Registering here means replies are only handled while the fragment is started; onStop
     * unregisters again.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Removing the receiver here, as well as in onDetach and onDestroy, stops PIN broadcasts from
     * triggering saves while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes each reply by its token: " True" means a response body arrived and " False" means the
     * call itself failed. A body is judged by its "success" field, and a missing or unreadable
     * field counts as false.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean success;
        String errorMessage = "";
        // On a save reply, the loading indicator is closed first so it goes away whatever the
        // outcome.
        if (event.getToken().equalsIgnoreCase("AddShippingAddress True")) {
            Utils.dismissLoading(activity);

            success = false;
            try {
                // A JSONException leaves success false, so a reply with no "success" field falls
                // through to the error branch.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                SharedPreferences.Editor sf_edit = sf.edit();
                // Stores the PIN that was just used, encrypted, so a later "withFingerprint"
                // broadcast can decrypt and reuse it.
                sf_edit.putString("Pin", new Utils(activity).encryptInfo(val));
                sf_edit.apply();
                // The form is cleared and then the screen is popped off the back stack, returning
                // to the previous fragment.
                resetFields();
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            } else {

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();

            }
            // Info.response is set only for the toast and then cleared on both the success and the
            // failure path.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("AddShippingAddress False")) {
            // A failed call shows the error carried by the event rather than a field from a
            // response body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES True")) {
            Utils.dismissLoading(activity);
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            // Parsing, and the matching of the saved state code to its name, happen in
            // onGetStatesSuccess.
            onGetStatesSuccess(event, success);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // A fresh list replaces any earlier one, so a repeated reply does not add
                // duplicate countries.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodeLists = CountryCodeList.listFromJson(event.getJsonObject());
                Map<String, Object> map;
                if (null != countryCodeLists && countryCodeLists.size() > 0) {
                    for (CountryCodeList countryCode : countryCodeLists) {
                        map = new HashMap<>();
                        String id = countryCode.getId();
                        String countryCode_S = countryCode.getCountryCode();
                        // Only the text before the first "+" is kept as the display name; for
                        // example "Name+12" becomes "Name", and text with no "+" is kept whole.
                        String[] countryCodeSplit = countryCode.getCountryText().split("\\+");
                        String countryText = countryCodeSplit[0];

                        map.put("id", id);
                        map.put("countryCode", countryCode_S);
                        map.put("countryText", countryText);
                        countryCodeList.add(map);
                    }
                }

            } else {

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMessage;
                // On a failed reply the list is set to an empty one, so the country dialog opens
                // with no rows.
                countryCodeList = new ArrayList<>();
            }
            // Any error message taken from the body is dropped here; the list stays empty and
            // nothing is shown to the user.
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


    /**
     * Registers the PIN receiver each time the fragment resumes and resends the header message, so
     * the header is restored when returning to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        try {
            // The receiver is registered here only (a second registration would send each
            // submit twice). The exception is caught so a failed registration does not break resuming.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).
                    registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        // Tells AppData that a screen has resumed.
        AppData.activityResumed();
    }


    /**
     * Repeats the unregistering from onStop so no listener is left behind if the fragment is
     * detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same teardown as onStop and onDetach, so every exit path leaves neither listener registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a borderless dialog list; "STATE" is the only type handled, and with no states loaded
     * a toast is shown and the dialog is never opened.
     */
    private void showDropDownDialog(final String type) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (type) {
            case "STATE":
                title_name.setText(activity.getString(R.string.IDS_SIGUE_STATE_PROVINCE));
                // stateList is still null until the GET_STATES reply has been handled, and it is
                // empty after a failed reply; both cases end in the no-state toast.
                if (null != stateList && stateList.size() > 0) {
                    DropDownAdapter adapter = new DropDownAdapter(activity, stateList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // The click listener is set even when the dialog was not shown, where it never fires.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            switch (type) {
                case "STATE":
                    // Index i refers to the same list that fed the adapter, so the stored code and
                    // the shown name always come from one entry.
                    selectedStateCode = stateList.get(i).get("stateCode").toString();
                    stateTV.setText(stateList.get(i).get("stateName").toString());
                    break;
            }
            dialog.dismiss();
        });
    }

    // -----------------------------------------------------------------------------------//
    // Shipping Address Details: getStates
    public void getStates() {
        // The state request is tagged "GET_STATES"; its reply is handled in onEventMainThread.
        Utils.showLoading(activity);
        String url = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_STATES");
    }

    /**
     * Turns a state reply into stateList entries and, while looping, shows the name of the state
     * whose code matches selectedStateCode, ignoring case. This is how an edited address, which
     * carries only a code, gets its state name displayed; selectedStateCode is always set in
     * onCreateView before this handler can run.
     */
    private void onGetStatesSuccess(CustomEvent event, boolean success) {
        String errorMessage;
        Map<String, Object> map;
        if (success) {
            stateList = new ArrayList<>();
            ArrayList<StateList> stateLists = StateList.listFromJson(event.getJsonObject());
            // The list was just created, so this clear has no effect.
            stateList.clear();
            if (null != stateLists && stateLists.size() > 0) {
                for (StateList state : stateLists) {
                    map = new HashMap<>();
                    String stateCode = state.getStateCode();
                    String stateName = state.getStateName();

                    map.put("stateCode", stateCode);
                    map.put("stateName", stateName);
                    stateList.add(map);

                    // When several states share the code, the last match wins because each one
                    // overwrites the label.
                    if (!TextUtils.isEmpty(selectedStateCode) && (state.getStateCode()).equalsIgnoreCase(selectedStateCode)) {
                        stateTV.setText(state.getStateName());
                    }

                }
            }

        } else {
            errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e1) {
            }
            Info.response = errorMessage;
            // A failed reply leaves an empty list, so the state dropdown shows its no-state toast.
            stateList = new ArrayList<>();
        }
    }


    // -----------------------------------------------------------------------------------//
    // Country Code List
    public void getCountryCodeList() {
        // Unlike getStates, no loading indicator is shown here, though the reply handler still
        // dismisses it.
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }


    /**
     * Receives the PIN for a pending save: the message is either the marker "withFingerprint",
     * meaning the stored PIN should be used, or the PIN text itself. It is only registered between
     * onResume and onStop.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            // Fingerprint mode decrypts the PIN saved under "Pin" by an earlier successful save;
            // with nothing stored, "" is passed to decryptInfo.
            if (message.equalsIgnoreCase("withFingerprint")) {
                val = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
            } else {
                // Any other message is taken as a PIN the user typed.
                val = message;
            }
            // val is kept after the request so that a successful reply can store it encrypted.
            AddEditShippingAddressAsyn(val);
            LogFile.d("receiver", "Got message");
        }
    };


}
