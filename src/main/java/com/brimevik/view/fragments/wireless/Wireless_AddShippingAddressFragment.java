/*
 * Collects a shipping address in a form, fills it from a passed map when an existing record is
 * being edited, and posts it to the service as a JSON body. While the view is built it requests
 * the state list and the country list. Their replies, like the reply to a save, arrive as
 * CustomEvent objects on the main thread and are told apart by token. State and country are picked
 * in dialogs fed by those lists, and the state code is kept apart from the state name on screen.
 * Submitting runs validation and a connectivity check first. A local broadcast can also start a
 * save with a security code, and a successful save clears the form and pops the back stack.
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
import androidx.fragment.app.FragmentManager;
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
 * The fragment is its own click listener: onClick routes taps by view id, so any view wired with
 * setOnClickListener(this) needs a matching case there or the tap does nothing.
 */
public class Wireless_AddShippingAddressFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyEditText et_firstname, et_lastname, et_nickname,et_secondLastName,
            et_phone, et_email, et_city, et_zip, et_address, et_address2, et_address3;
    private MyTextView tv_select_state;
    private MyTextView tvBillingTitle, tv_additionalShipping;
    private CheckBox is_default;
    private LinearLayout isDefaultCheckboxLayout,llNickName;
    private ImageView isDefaultCheckboxImage;
    private MyButton btnSubmit;
    private View  view_address, view_address2, view_address3;
    private View view_city, view_state, view_zip;
    private View view_firstname, view_lastname,
            view_phone, view_email, view_description;
    private LinearLayout lvadd_Address, lv_phone, lv_email, lv_isdefault;
    private SharedPreferences sf;
    /**
     * Empty for a new address; updateUiViaBundle replaces it with the record's RecordId, and it is
     * passed as the record id on every save.
     */
    private String id = "";
    /**
     * Screen mode read from the "position" argument; the values "addShipiing", "shipping" and
     * "additional" change the titles, the visible rows and whether a nickname is required.
     */
    private String position = "";
    /**
     * State code passed on save, kept apart from the state name shown in stateTV; it is set from
     * the edited record or from a pick in the state dialog.
     */
    private String selectedStateCode;
    /**
     * Sent as "True" or "False"; set by the checkbox, by taps on the checkbox layout and image,
     * and by the edited record's Primary value.
     */
    private boolean isDefaultAccount;
    private MyTextView pageTitle, tv_nickname;
    private MyTextView tv_zipCode;
    private MyTextView tv_phone;
    private MyTextView tv_email;
    /**
     * Rows built from the country reply, each a HashMap with id, countryCode and countryText keys;
     * the country dialog lists these rows.
     */
    private List<Map<String, Object>> countryCodeList;
    /**
     * Rows with stateCode and stateName keys, rebuilt on each state reply and left empty after a
     * failed one.
     */
    private List<Map<String, Object>> stateList;
    TextView tv_select;
    RecyclerView rv_layout;
    AlertDialog myDialog;
    private MyTextView et_country;
    private TextView stateTV;
    /**
     * Security code from the last broadcast, either the decrypted stored pin or the message text
     * itself; it is written back after a successful save.
     */
    String val = "";
    /**
     * Row-click callback for the country dialog; onCountryClick assigns it during initView, before
     * the country field gets its click listener.
     */
    CountryAdapterId.RecyclerViewClick listener;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The state dialog uses the list loaded at start and opens only if that list has rows.
            case R.id.dropdown_state:
                showDropDownDialog("STATE");
                break;
            case R.id.et_country:
            getCountry();
                break;
            // A tap on submit saves with an empty security code; the broadcast receiver below
            // passes its code instead.
            case R.id.btn_submit:
                // Nothing is sent unless every required field passes and the device reports a
                // connection; with no connection the connection alert is shown instead.
                if (validate()) {
                    if (Boolean.valueOf(Connection.CheckInternet(activity)))
                       AddEditShippingAddressAsyn("");
                    else
                        Connection.showAlert(activity);
                }
                break;
            // A tap on the layout always turns the default on and a tap on the image turns it off,
            // so the image's visibility follows the flag.
            case R.id.isDefaultCheckboxLayout:
                isDefaultAccount = true;
                isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                break;
            case R.id.isDefaultCheckboxImage:
                isDefaultAccount = false;
                isDefaultCheckboxImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    private void setDefaultCheckBoxListener() {

        // The checkbox writes the same flag as the layout and image taps, so whichever changed
        // last decides what is sent.
        this.is_default.setOnCheckedChangeListener((compoundButton, b) -> {
            LogFile.i("onCheckedChanged", ": " + b);
            this.isDefaultAccount = b;
        });
    }
    /**
     * Each call inflates a fresh dialog layout and builds a new adapter over the current
     * countryCodeList, so the rows shown are whatever the latest country reply built.
     */
    public void getCountry(){
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        tv_select = dialogLayout.findViewById(R.id.tv_select);
        tv_select.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));
        rv_layout = dialogLayout.findViewById(R.id.rv_layout);

        CountryAdapterId countryAdapterId = new CountryAdapterId(getActivity(),countryCodeList,listener);
        // One span and vertical orientation make the grid a plain single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(gridLayoutManager);
        rv_layout.setAdapter(countryAdapterId);


        // A view can have only one parent, so any parent is detached before the layout is handed
        // to the builder.
        if (dialogLayout.getParent() != null) {
            ((ViewGroup)dialogLayout.getParent()).removeView(dialogLayout);
        }
        builder.setView(dialogLayout);
        // The dialog is kept in myDialog so that the row-click listener can dismiss it after a
        // pick.
        myDialog = builder.create();
        myDialog.show();
    }
    private void onCountryClick() {
        // Here position is the lambda's row index, which shadows the position field.
        listener = (view, position) -> {
            // The cast holds because the country handler puts a HashMap in each row; only the
            // display text is copied into the field, while the row's id and countryCode are not
            // kept.
            HashMap<String, Object> countryList = (HashMap<String, Object>) countryCodeList.get(position);
            et_country.setText(countryList.get("countryText").toString());
            myDialog.dismiss();
        };
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The activity cached here is used by every later method, including the lifecycle
        // callbacks and the event handler.
        activity = super.getActivity();
        // A "Header" local broadcast with a message extra is sent here and again in each onResume.
        final Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Listens for "Add_Edit_FingerPrint" broadcasts that carry the security code; onResume
        // registers it again, and onStop, onDetach and onDestroy unregister it.
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_wireless_add_address, container, false);

        Bundle bundle = getArguments();
        // initView must run before updateUiViaBundle, which writes into the views that initView
        // looks up.
        initView(view);
        updateUiViaBundle(bundle);
        // The submit button's background is set through ChannelColor once the button has been
        // found.
        ChannelColor.dynamicBackgroundResource(btnSubmit,activity);
        return view;
    }

    private void initView(View view) {
        Constants.setHeaderWithNoDropDown(activity, view,2);

        tv_select_state = view.findViewById(R.id.tv_select_state);
        tvBillingTitle = view.findViewById(R.id.tvBillingTitle);
        stateTV = view.findViewById(R.id.dropdown_state);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        tv_zipCode = view.findViewById(R.id.tv_zipCode);


        // Both lists are requested while the view is built. selectedStateCode from the arguments
        // is set only after this call returns, so the state-name match in onGetStatesSuccess
        // depends on that code being set by the time the reply is handled.
        getStates();
        getCountryCodeList();
        // The country listener has to exist before the country field can be tapped, because
        // getCountry hands it to the adapter.
        onCountryClick();

        stateTV.setOnClickListener(this);
        // The nickname label has its asterisk removed; any failure here is only printed, and the
        // remaining setup still runs.
        try {
            String nick = activity.getResources()
                    .getString(R.string.IDS_NICK_NAME).replace("*", "");
            tv_nickname.setText(nick);
        } catch (Exception e) {
            e.printStackTrace();
        }
        is_default = view.findViewById(R.id.is_default);
        setDefaultCheckBoxListener();
        lvadd_Address = view.findViewById(R.id.lvadd_Address);
        isDefaultCheckboxLayout = view.findViewById(R.id.isDefaultCheckboxLayout);
        isDefaultCheckboxImage = view.findViewById(R.id.isDefaultCheckboxImage);
        isDefaultCheckboxLayout.setOnClickListener(this);
        isDefaultCheckboxImage.setOnClickListener(this);
        et_firstname = view.findViewById(R.id.et_firstname);
        et_lastname = view.findViewById(R.id.et_lastname);
        tv_phone = view.findViewById(R.id.tv_phone);
        lv_phone = view.findViewById(R.id.lv_phone);
        tv_email = view.findViewById(R.id.tv_email);
        tv_additionalShipping = view.findViewById(R.id.tv_additionalShipping);
        lv_email = view.findViewById(R.id.lv_email);
        lv_isdefault = view.findViewById(R.id.lv_isdefault);
        llNickName = view.findViewById(R.id.ll_nick_name);
        llNickName.setBackgroundResource(R.drawable.bg_trade_field);
        et_nickname = view.findViewById(R.id.et_nickname);
        et_secondLastName = view.findViewById(R.id.et_secondLastName);
        et_phone = view.findViewById(R.id.et_phone);
        et_email = view.findViewById(R.id.et_email);
        et_city = view.findViewById(R.id.et_city);
        et_zip = view.findViewById(R.id.et_zip);
        et_address3 = view.findViewById(R.id.et_address3);
        et_address2 = view.findViewById(R.id.et_address2);
        et_address = view.findViewById(R.id.et_address);
        Constants.setRedAsterick(et_address,getString(R.string.IDS_STREET_ADDRESS));
        et_country = view.findViewById(R.id.et_country);
        btnSubmit = view.findViewById(R.id.btn_submit);

        et_country.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * Reacts to an "Add_Edit_FingerPrint" broadcast with a "message" extra. A message of
     * "withFingerprint" means the stored "Pin" is decrypted and used; any other message is itself
     * the code. In both cases val is set and a save starts at once, without running validate.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                val = utils.decryptInfo(sf.getString("Pin", ""));
            } else {
                val = message;
            }
            AddEditShippingAddressAsyn(val);
            LogFile.d("receiver", "Got message");
        }
    };


    /**
     * Does nothing when the fragment has no arguments, which leaves position empty, so no mode
     * title or nickname rule applies.
     */
    private void updateUiViaBundle(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getString("position");
            // The same "addShipiing" value is checked in validate, where it makes the nickname
            // required; the match ignores case only.
            if (position.equalsIgnoreCase("addShipiing")) {
                tvBillingTitle.setText(activity.getString(R.string.IDS_OTHER_MAILING_ADDRESS));
            }
            // A "map" argument means an existing record is being edited; without one the form
            // stays empty and id is sent as an empty string.
            Map<String, Object> shiping = (Map<String, Object>) bundle.getSerializable("map");
            if (shiping != null) {
                try {
                    id = String.valueOf(shiping.get("RecordId"));

                    // Only a Primary value reading TRUE, in any case, marks the address as
                    // default; any other value leaves the image as laid out and the flag false.
                    if (String.valueOf(shiping.get("Primary")).equalsIgnoreCase("TRUE")) {
                        isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                        isDefaultAccount = true;
                    } else
                        isDefaultAccount = false;
                    btnSubmit.setText(activity.getString(R.string.IDS_UPDATE));
                    et_nickname.setText(String.valueOf(shiping.get("NickName")));

                    // Primary mode hides the nickname, phone, email and default rows, but the
                    // lines below still fill those fields from the record, so their values are
                    // sent unchanged on save.
                    if (position.equalsIgnoreCase("shipping")) {
                        tvBillingTitle.setText(activity.getString(R.string.IDS_PRIMARY_MAILING_ADDRESS));
                        tv_nickname.setVisibility(View.GONE);
                        llNickName.setVisibility(View.GONE);
                        tv_phone.setVisibility(View.GONE);
                        lv_phone.setVisibility(View.GONE);
                        lv_isdefault.setVisibility(View.GONE);
                        lv_email.setVisibility(View.GONE);
                        tv_email.setVisibility(View.GONE);
                        tv_additionalShipping.setText(
                                activity.getString(R.string.IDS_PRIMARY_SHIPPING_ADDRESS_UPDATE_DESC));
                        tv_additionalShipping.setVisibility(View.VISIBLE);
                    } else if(position.equalsIgnoreCase("additional")){
                        tvBillingTitle.setText(activity.getString(R.string.IDS_OTHER_MAILING_ADDRESS));
                        tv_additionalShipping.setText(
                                activity.getString(R.string.IDS_ADDITIONAL_SHIPPING_ADDRESS));
                        tv_additionalShipping.setVisibility(View.VISIBLE);
                        tv_nickname.setVisibility(View.VISIBLE);
                        llNickName.setVisibility(View.VISIBLE);
                    }
                    et_lastname.setText(String.valueOf(shiping.get("lastName")));
                    et_firstname.setText(String.valueOf(shiping.get("firstName")));
                    et_city.setText(String.valueOf(shiping.get("city")));
                    et_zip.setText(String.valueOf(shiping.get("zip")));
                    et_phone.setText(String.valueOf(shiping.get("DaytimePhone")));
                    // Only the code is stored here; the shown state name is filled in when the
                    // state reply arrives and one of its codes matches.
                    selectedStateCode = String.valueOf(shiping.get("state"));
                    et_email.setText(String.valueOf(shiping.get("emailaddress")));
                    et_address.setText(String.valueOf(shiping.get("address")));
                    et_address2.setText(String.valueOf(shiping.get("address2")));
                    et_address3.setText(String.valueOf(shiping.get("Address3")));
                    et_country.setText(String.valueOf(shiping.get("Country")));
                } catch (Exception e) {
                    Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Checks the fields in screen order and stops at the first that is empty after trimming,
     * focusing it and showing its message. For example, a first name of "  " trims to length 0, so
     * the first-name field gets focus and no later field is checked.
     */
    private boolean validate() {

        if (this.et_firstname.getText().toString().trim().length() == 0) {
            this.et_firstname.requestFocus();
            Toast.makeText(this.activity, this.activity.getString(R.string.FIRST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (this.et_lastname.getText().toString().trim().length() == 0) {
            this.et_lastname.requestFocus();
            Toast.makeText(this.activity, this.activity.getString(R.string.LAST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The nickname is required only in "addShipiing" mode.
        if (position.equalsIgnoreCase("addShipiing")) {
            if (this.et_nickname.getText().toString().trim().length() == 0) {
                this.et_nickname.requestFocus();
                Toast.makeText(this.activity, this.activity.getString(R.string.IDS_VALIDATE_NICKNAME_EMPTY), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (this.et_address.getText().toString().trim().length() == 0) {
            this.et_address.requestFocus();
            Toast.makeText(this.activity, this.activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (this.et_city.getText().toString().trim().length() == 0) {
            this.et_city.requestFocus();
            Toast.makeText(this.activity, this.activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The state is judged by the name shown in stateTV, not by selectedStateCode, and since
        // that label opens a dialog rather than taking input, it is not given focus.
        if (TextUtils.isEmpty(stateTV.getText().toString().trim())) {
            Toast.makeText(this.activity, this.activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (this.et_zip.getText().toString().trim().length() == 0) {
            this.et_zip.requestFocus();
            Toast.makeText(this.activity, this.activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Shows the loading indicator, which the AddShippingAddress event branches dismiss. Text
     * fields are trimmed, the default flag becomes "True" or "False", and id is empty for a new
     * address. The request goes out as a POST tagged "AddShippingAddress", and the reply reaches
     * onEventMainThread rather than coming back as a return value.
     */
    public void AddEditShippingAddressAsyn(String customerSecurityCode) {
        Utils.showLoading(activity);
        JSONObject jsonobject = JsonBuilder.updateWirelessCustomerShippingAddress(isDefaultAccount ? "True" : "False", this.id, "", "", this.et_firstname.getText().toString().trim(),
                this.et_lastname.getText().toString().trim(), this.et_nickname.getText().toString().trim(),
                this.et_address.getText().toString().trim(), this.et_address2.getText().toString().trim(), this.et_address3.getText().toString().trim(),
                this.et_city.getText().toString().trim(), this.selectedStateCode, this.et_zip.getText().toString().trim(),
                this.et_country.getText().toString(), this.et_phone.getText().toString().trim(), this.et_email.getText().toString().trim());


        String url = UrlBuilder.updateWirelessCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonobject, "AddShippingAddress");

    }

    //reset the fields after success
    private void resetFields() {
        // Only the text fields are cleared; the country, the state label, selectedStateCode, id
        // and the default flag keep their values.
        this.et_lastname.setText("");
        this.et_firstname.setText("");
        this.et_nickname.setText("");
        this.et_secondLastName.setText("");
        this.et_phone.setText("");
        this.et_city.setText("");
        this.et_zip.setText("");
        this.et_email.setText("");
        this.et_address3.setText("");
        this.et_address2.setText("");
        this.et_address.setText("");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reply events are handled only while registered, which is from onStart until onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping also drops the broadcast receiver, which onResume adds back.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event token, which is a request tag followed by True or False. True
     * branches read the "success" flag from the JSON, and a missing or unreadable flag leaves
     * success false. False branches show the event's error message and dismiss the loading
     * indicator.
     */
    public void onEventMainThread(CustomEvent event) {
        JSONObject jsonObject;
        String errMsg = "";
        if (event.getToken().equalsIgnoreCase("AddShippingAddress True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                jsonObject = event.getJsonObject();
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                // Only a successful save with a non-empty val writes it, encrypted, back to "Pin".
                // val holds whatever the security-code receiver last set.
                if (!TextUtils.isEmpty(val))
                    editor.putString("Pin", utils.encryptInfo(val));
                editor.apply();
                // Once the form is cleared, a success toast is shown and the back stack is popped
                // at once.
                resetFields();
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

                // The cast requires the host activity to be a FragmentActivity.
                FragmentManager fragmentManager = ((FragmentActivity) activity)
                        .getSupportFragmentManager();
                fragmentManager.popBackStackImmediate();

            } else {
                // A failed save shows the reply's errorMessage, or an empty toast when that field
                // cannot be read.
                try {
                    jsonObject = event.getJsonObject();
                    errMsg = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errMsg;
                Toast.makeText(this.activity, Info.response, Toast.LENGTH_LONG).show();
            }
            // Info.response only carries the message for the toast above and is cleared
            // afterwards.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddShippingAddress False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                jsonObject = event.getJsonObject();
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            // The success flag is passed on, so onGetStatesSuccess either builds the list or
            // leaves an empty one.
            onGetStatesSuccess(event, success);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                jsonObject = event.getJsonObject();
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A new list replaces any earlier one on each successful reply; with a null or
                // empty parsed list it stays empty.
                countryCodeList = new ArrayList<>();
                CountryCodeList objCountryCodeList;
                ArrayList<CountryCodeList> list = CountryCodeList.listFromJson(event.getJsonObject());
                Map<String, Object> itemsMap;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        objCountryCodeList = list.get(i);
                        itemsMap = new HashMap<>();
                        String id = objCountryCodeList.getId();
                        String countryCode = objCountryCodeList.getCountryCode();
                        String countryText = objCountryCodeList.getCountryText();
                        // Only the text before the first plus sign is kept as countryText; for
                        // example "Chile +56" becomes "Chile " with its trailing space, while text
                        // with no plus sign is kept whole.
                        String parts[] = countryText.split("\\+");
                        String number = parts[0];
                        itemsMap.put("id", id);
                        itemsMap.put("countryCode", countryCode);
                        itemsMap.put("countryText", number);
                        countryCodeList.add(itemsMap);
                    }
                }

            } else {
                try {
                    jsonObject = event.getJsonObject();
                    errMsg = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errMsg;
                // On failure the list is emptied, so the country dialog opens with no rows.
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
        // The receiver is removed and then registered again, so coming back from onStop restores
        // it without a second registration. Any exception is printed, and the header broadcast is
        // still sent.
        super.onResume();

        final Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity)
                    .registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        AppData.activityResumed();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver and the EventBus subscription are removed here and again in onDestroy.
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
     * Builds a dialog with no title and a transparent window background over the
     * credit_card_listview layout. Only the "STATE" type is handled: when there are rows, a
     * DropDownAdapter over stateList is shown; when there are none, a toast appears and the dialog
     * is never shown.
     */
    private void showDropDownDialog(final String drop_down_state) {
        final Dialog mDropDown = new Dialog(activity);
        mDropDown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDropDown.setContentView(R.layout.credit_card_listview);
        mDropDown.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title = mDropDown.findViewById(R.id.title_name);
        ListView mList = mDropDown.findViewById(R.id.credit_card_list);

        if (drop_down_state.equals("STATE")) {
            title.setText(activity.getString(R.string.IDS_SIGUE_STATE_PROVINCE));
            if (stateList != null && stateList.size() > 0) {

                DropDownAdapter mAdapter = new DropDownAdapter(activity, stateList,drop_down_state);
                mList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mDropDown.show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
            }
        }

        // A pick stores the code in selectedStateCode and the name in stateTV, keeping the two in
        // step, and then closes the dialog.
        mList.setOnItemClickListener((adapterView, view, position, id) -> {
            if (drop_down_state.equals("STATE")) {
                selectedStateCode = stateList.get(position).get("stateCode").toString();
                stateTV.setText(stateList.get(position).get("stateName").toString());
            }
            mDropDown.dismiss();
        });
    }


    /**
     * GET request tagged "GET_STATES"; the loading indicator shown here is dismissed by either
     * GET_STATES branch of the event handler.
     */
    public void getStates() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_STATES");
    }

    /**
     * Rebuilds stateList from the reply. For an edited record, the row whose code equals
     * selectedStateCode, ignoring case, puts its name in stateTV, so validate then sees a state;
     * for example, a stored "tx" matches a row with code "TX".
     */
    private void onGetStatesSuccess(CustomEvent event, boolean success) {
        String errMsg = "";
        JSONObject jsonObject;
        if (success) {
            stateList = new ArrayList<>();
            StateList objStateList;
            ArrayList<StateList> list = StateList.listFromJson(event.getJsonObject());
            stateList.clear();
            Map<String, Object> itemsMap;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    objStateList = list.get(i);
                    itemsMap = new HashMap<>();
                    itemsMap.put("stateCode", objStateList.getStateCode());
                    itemsMap.put("stateName", objStateList.getStateName());
                    stateList.add(itemsMap);

                    if (!TextUtils.isEmpty(selectedStateCode) &&
                            objStateList.getStateCode().equalsIgnoreCase(selectedStateCode)) {
                        stateTV.setText(objStateList.getStateName());
                    }
                }
            }
        } else {
            // On failure the errorMessage goes to Info.response and the list is emptied, so the
            // state dialog shows the no-state toast instead of opening.
            try {
                jsonObject = event.getJsonObject();
                errMsg = jsonObject.getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = errMsg;
            stateList = new ArrayList<>();
        }
    }

    /**
     * GET request tagged "GET_COUNTRY_CODE"; no loading indicator is shown here, though both of
     * its event branches call dismissLoading.
     */
    public void getCountryCodeList() {
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }
}
