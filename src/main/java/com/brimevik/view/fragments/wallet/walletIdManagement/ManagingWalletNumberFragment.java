/*
 * Lets the user change the mobile wallet number or set an alternate ID, with the "SHOWALTERNATE"
 * argument deciding which layout is shown, and reports the server's answers. onCreateView wires
 * the views, fills the current number and alternate ID from stored preferences, decides whether a
 * tap on the PIN field opens the fingerprint prompt, and requests the country code list. Button
 * clicks and the fingerprint broadcast start requests through the common service call manager,
 * each tagged with a token. Replies come back as CustomEvent objects, and onEventMainThread
 * matches the token with " True" or " False" appended and updates views and preferences. Replies
 * only reach this fragment while it is registered on EventBus, between onStart and onStop.
 */
package com.brimevik.view.fragments.wallet.walletIdManagement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AlternateIdResponse;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the verify, alternate ID, carrier, PIN and eye-icon views, and
 * as the focus listener for the wallet number and PIN fields.
 */
public class ManagingWalletNumberFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private View rootView;
    private MyEditText et_pin, et_alternateId, et_wallet_number;
    private MyButton btn_verify, btn_altid;
    private MyTextView pageTitle, dropdown_carrier, alternateid_optionstext, tv_walletNumberAlternate, tv_walletNumber;
    private Activity activity;
    LinearLayout mw_layout, layout_aidmsg, alterneteid_layout, lv_currentAlternateID,lvwalletNum;
    private Dialog dropDownDialog;
    private ArrayList<Map<String, Object>> carrierList = new ArrayList<>();
    /**
     * Id of the carrier last picked in the carrier dialog; starts empty.
     */
    private String id = "";
    private SharedPreferences sf;
    private View view_wallet_number;
    private MyTextView txt_Country_Code;
    /**
     * Stays null until a GET_COUNTRY_CODE reply arrives. A successful reply replaces it with a new
     * list of maps keyed "id", "countryCode" and "countryText", and a failed reply replaces it
     * with an empty list.
     */
    private List<Map<String, Object>> countryCodeList;
    private RadioGroup rbtngroup;
    private RadioButton option1, option2, option3, option4;
    /**
     * Sent with the wallet number change. It stays empty until a country list reply holds an entry
     * with id "229" or the user picks a country.
     */
    private String strCountryID = "";
    /**
     * While onbackFlag is true, the back callback added in VerifyAsyn swallows back presses, and
     * every change-number reply sets it false. mPin is flipped by the eye icon, and true means the
     * PIN is shown as plain text.
     */
    boolean onbackFlag = true, mPin;

    ImageView img_pin;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the async reply handlers and the receiver need the activity
        // after onCreateView has returned.
        activity = super.getActivity();
        // Registered here and registered again in onResume, which first unregisters it so that
        // only one registration is active.
        LocalBroadcastManager.getInstance(activity).registerReceiver
                (mFingerPrint, new IntentFilter("Request_FingerPrint"));
        rootView = inflater.inflate(R.layout.fragment_managing_wallet_number, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        lvwalletNum = rootView.findViewById(R.id.lvwalletNum);
        img_pin = rootView.findViewById(R.id.img_pin);
        img_pin.setOnClickListener(this);
        tv_walletNumber = rootView.findViewById(R.id.tv_walletNumber);
        tv_walletNumberAlternate = rootView.findViewById(R.id.tv_walletNumberAlternate);
        try {

            // The read and the formatting sit in a try block, so any exception leaves the number
            // field unchanged.
            String getPhone = Info.getPreferenceItem(getActivity(), "MobileNo", "");

            // A stored "5551234567" is shown as "(555) 123-4567"; see formatPhoneNumber for
            // shorter or longer values.
            tv_walletNumber.setText(formatPhoneNumber(getPhone));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mw_layout = rootView.findViewById(R.id.mw_layout);
        lv_currentAlternateID = rootView.findViewById(R.id.lv_currentAlternateID);
        alterneteid_layout = rootView.findViewById(R.id.alterneteid_layout);
        dropdown_carrier = rootView.findViewById(R.id.dropdown_carrier);
        alternateid_optionstext = rootView.findViewById(R.id.alternateid_optionstext);
        try {
            // The current alternate ID row is shown only when a non-empty "alternateId" preference
            // exists.
            if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "alternateId", ""))) {
                tv_walletNumberAlternate.setText(Info.getPreferenceItem(activity, "alternateId", ""));
                lv_currentAlternateID.setVisibility(View.VISIBLE);
            } else {
                lv_currentAlternateID.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        et_wallet_number = rootView.findViewById(R.id.et_wallet_number);
        Constants.setRedAsterick(et_wallet_number, getString(R.string.IDS_MOBILE_NUMBER));

        et_alternateId = rootView.findViewById(R.id.et_alternateId);
        Constants.setRedAsterick(et_alternateId, getString(R.string.IDS_ALTERNATE_ID_CAPS));
        et_pin = rootView.findViewById(R.id.et_pin);

        txt_Country_Code = rootView.findViewById(R.id.txt_Country_Code);
        txt_Country_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryCodeDropDownDialog();
            }
        });

        btn_verify = rootView.findViewById(R.id.btn_verify);
        ChannelColor.dynamicBackgroundResource(btn_verify, activity);


        btn_altid = rootView.findViewById(R.id.btn_altid);
        ChannelColor.dynamicBackgroundResource(btn_altid, activity);

        option1 = rootView.findViewById(R.id.option1);
        option2 = rootView.findViewById(R.id.option2);
        option3 = rootView.findViewById(R.id.option3);
        option4 = rootView.findViewById(R.id.option4);

        rbtngroup = rootView.findViewById(R.id.rbtngroup);

        view_wallet_number = rootView.findViewById(R.id.view_wallet_number);
        view_wallet_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        // Set focus and click listeners
        et_wallet_number.requestFocus();
        // Only this field changes the underline colour in onFocusChange; the PIN field is
        // registered below, but its focus changes have no effect.
        et_wallet_number.setOnFocusChangeListener(ManagingWalletNumberFragment.this);
        btn_verify.setTransformationMethod(null);
        btn_verify.setOnClickListener(this);
        btn_altid.setOnClickListener(this);
        et_pin.setOnFocusChangeListener(this);
        layout_aidmsg = rootView.findViewById(R.id.layout_aidmsg);
        dropdown_carrier.setOnClickListener(this);


        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly. Only the exact value "Y" switches to the alternate ID layout; a
        // missing key or any other value keeps the number-change layout.
        if ("Y".equals(getArguments().getString("SHOWALTERNATE"))) {
            alterneteid_layout.setVisibility(View.VISIBLE);
            mw_layout.setVisibility(View.GONE);
            pageTitle.setText(activity.getString(R.string.IDS_MANAGE_ALTERNATE_ID_MANAGEMENT));
        } else {
            pageTitle.setText(activity.getString(R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT));
        }

        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }
        // The same preference file holds the encrypted PIN used by the fingerprint path and the
        // credentials read by loginCall.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        // The cast requires the hosting activity to be MainActivity.
        boolean is_fingerPrintEnable = ((MainActivity) activity).getPin();
        LogFile.d("receiver", "is_fingerPrintEnable: " + is_fingerPrintEnable);


        if (is_fingerPrintEnable) {

            // When fingerprint is enabled and the stored PIN decrypts to non-empty text, the PIN
            // field is made non-focusable. A tap then reaches onClick, which opens the fingerprint
            // prompt instead of the keyboard. In every other case the field stays editable and has
            // no click listener.
            String pin_FingerPrint = new Utils(activity).decryptInfo(sf.getString("Pin", ""));

            if (pin_FingerPrint.length() > 0) {
                et_pin.setFocusable(false);
                et_pin.setOnClickListener(this);
            } else {

                et_pin.setFocusable(true);
                et_pin.setOnClickListener(null);
            }


        } else {

            et_pin.setFocusable(true);
            et_pin.setOnClickListener(null);
        }

        // The country list is requested only when the device is online. Offline, countryCodeList
        // stays null and the country dialog shows the no-list toast.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCountryCodeList();
        }
        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();
        return rootView;
    }

    /**
     * Double.parseDouble accepts more than plain digits. For example, "5551234567", "-3" and "1e5"
     * all return true, while "12a" returns false. A null argument throws NullPointerException,
     * which the NumberFormatException catch does not handle.
     */
    public static boolean isNumeric(String mobileNumber) {
        boolean isValid = false;

        try {
            Double.parseDouble(mobileNumber);
            isValid = true;
        } catch (NumberFormatException e) {

            isValid = false;
        }
        return isValid;
    }

    // Country Code List
    private void getCountryCodeList() {
        // The loading indicator is dismissed in both the GET_COUNTRY_CODE True and False branches
        // of onEventMainThread.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }

    //To Execute the Process
    private void executionProcess() {
        // The button is disabled before the request to block double submits. It is enabled again
        // by resetFields, by a CHANGE_MOBILE_NUMBER False reply, or right here when there is no
        // connection.
        if (validate()) {
            btn_verify.setEnabled(false);
            if (Connection.CheckInternet(activity)) {
                VerifyAsyn();
            } else {
                btn_verify.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Builds a carrier pick dialog and shows it only when carrierList has entries; otherwise a
     * toast appears and the dialog is never shown.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView txt_title = dropDownDialog.findViewById(R.id.title_name);
        ListView listView = dropDownDialog.findViewById(R.id.credit_card_list);
        txt_title.setText(activity.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));

        if (carrierList.size() > 0) {
            WirelessLineAdapter adapter = new WirelessLineAdapter(activity, carrierList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each carrier map must hold "formattedMobileNo" and "id" entries, because both
                // are read with toString().
                dropdown_carrier.setText(carrierList.get(position).get("formattedMobileNo").toString());
                ManagingWalletNumberFragment.this.id = carrierList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Swaps the underline colour of the wallet number field: sign-in colour while it is
        // focused, grey line once focus leaves it.
        if (v == et_wallet_number) {
            if (et_wallet_number.hasFocus()) {
                view_wallet_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_wallet_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));

            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // LocalBroadcastManager adds a new record on every registration, and
            // unregisterReceiver removes all of them. Unregistering first keeps exactly one
            // registration after each resume.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                    mFingerPrint, new IntentFilter("Request_FingerPrint"));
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case is reached only when onCreateView has set this listener on the PIN field,
            // that is, on the fingerprint path.
            case R.id.et_pin:
                ((MainActivity) activity).fingerPrintAlert();
                break;
            case R.id.btn_verify:
                Utils.hideKeyboard(activity);
                executionProcess();

                break;
            case R.id.btn_altid:
                Utils.hideKeyboard(activity);
                SetAlternateId();

                break;
            case R.id.img_pin:
                // Passing true is what lets showHidePin toggle the PIN visibility.
                showHidePin(true);
                break;
        }
    }

    /**
     * Checks only the length of the text, not its content. For example, "555123456" (9 characters)
     * fails, moves focus to the field and shows the validation toast, while "5551234567" passes.
     */
    public boolean validate() {
        boolean flag = false;
        int mobileNumber = et_wallet_number.getText().length();

        if (mobileNumber < 10) {
            et_wallet_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_MOBILE_WALLET_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Counts '#' characters, so "a#b##" gives 3 and an empty string gives 0.
     */
    private int countNoOfMessage(String msg1) {
        int count = 0;
        for (int i = 0; i < msg1.length(); i++) {
            if (msg1.charAt(i) == '#') {
                count++;

            }
        }
        return count;
    }

    /**
     * Sends the alternate ID and PIN with the tag CREATE_ALTERNATEID. It is called from the
     * alternate ID button and, after the 200 ms delay, from the fingerprint receiver.
     */
    public void SetAlternateId() {
        Utils.showLoading(activity);

        String alternateid = et_alternateId.getText().toString();
        // While the suggestion block is shown, a checked radio button's text replaces the typed
        // ID. The text is also written back into the field, because the success branch stores the
        // field's text as the new alternate ID. With no button checked, the lookup of id -1 gives
        // null and the typed text is sent.
        if (layout_aidmsg.getVisibility() == View.VISIBLE) {
            int selectId = rbtngroup.getCheckedRadioButtonId();
            RadioButton rb = rootView.findViewById(selectId);
            if (rb != null) {
                alternateid = rb.getText().toString();
                et_alternateId.setText(alternateid);
            }


        }
        // The PIN is whatever the field holds at this point, either typed or filled in by the
        // fingerprint receiver.
        JSONObject jsonObject = JsonBuilder.changeAlternateId(alternateid, et_pin.getText().toString());
        String registrationCheckUrl = UrlBuilder.changeAlternateId();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, registrationCheckUrl, jsonObject, "CREATE_ALTERNATEID");
    }

    /**
     * Posts the trimmed wallet number and strCountryID with the tag CHANGE_MOBILE_NUMBER, then
     * installs a back handler for the time the request is pending.
     */
    public void VerifyAsyn() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.changeMobileWalletNumber(et_wallet_number.getText().toString().trim(), strCountryID);
        String url = UrlBuilder.changeMobileWalletNumber();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonObject, "CHANGE_MOBILE_NUMBER");

        // While onbackFlag is true, back presses are consumed and nothing happens. Once a reply
        // sets it false, the next back press disables this callback and re-dispatches back, so the
        // activity's default handling runs.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (!onbackFlag) {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        };
        // The callback is added only while no change-number reply has yet set the flag false.
        if (onbackFlag) {
            // The activity is passed as lifecycle owner, so the callback is tied to the activity's
            // lifecycle rather than the fragment's.
            requireActivity().getOnBackPressedDispatcher().addCallback(getActivity(), callback);
        }

    }

    /**
     * Called after both the success and the failure path of the change-number and alternate ID
     * replies. It clears the number field and enables the verify button again.
     */
    private void resetFields() {
        btn_verify.setEnabled(true);
        et_wallet_number.setText("");
        et_wallet_number.requestFocus();
    }

    /**
     * Logs in again with the stored credentials when the stored user name
     * matches the current user.
     */
    private void loginCall() {
        // Does nothing when the decrypted stored username differs from AppData.USERNAME, ignoring
        // case. Otherwise it posts the stored username, password, channel id and security code
        // with the tag "LoginAGAIN"; the reply stores the new access token and pops the back
        // stack.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        String accUserName = new Utils(activity).decryptInfo(sharedPreferences.getString("Username", ""));
        if (accUserName.equalsIgnoreCase(AppData.USERNAME)) {
            String cred = new Utils(activity).decryptInfo(sharedPreferences.getString("SecurityCode", ""));
            JSONObject jsonObject = JsonBuilder.login(new Utils(activity).decryptInfo(sharedPreferences.getString("Username", "")),
                    new Utils(activity).decryptInfo(sharedPreferences.getString("Password", "")),
                    ChannelID.getValue().getchannelID(),
                    cred);
            String registrationCheckUrl = UrlBuilder.login();
            Utils.showLoading(activity);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.POST, registrationCheckUrl, jsonObject, "LoginAGAIN");

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here, so replies that arrive before onStart or after onStop are not
        // delivered to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The receiver and the EventBus registration are released here, and the same two calls are
        // repeated in onDetach and onDestroy.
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
     * Webservice call back
     *
     * @param event Event
     */
    public void onEventMainThread(CustomEvent event) {
        // Each reply token is the request tag followed by " True" or " False", compared ignoring
        // case. Only this login check is a separate if statement; the remaining checks form one
        // else-if chain.
        if (event.getToken().equalsIgnoreCase("LoginAGAIN True")) {
            String apiAccessToken = "";
            try {
                // If the JSON lacks data.apiAccessToken, the empty string is still stored as the
                // token.
                apiAccessToken = event.getJsonObject().getJSONObject("data").getString("apiAccessToken");
            } catch (JSONException e) {
            }

            Info.apiAccessToken = apiAccessToken;
            Info.setPreferenceItem(activity, "ApiAccessToken", apiAccessToken);
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.popBackStack();
        }
        if (event.getToken().equalsIgnoreCase("CHANGE_MOBILE_NUMBER True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves it false, so the reply is handled as a
                // failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                String apiAccessToken = "";
                try {
                    apiAccessToken = event.getJsonObject().getJSONObject("data").getString("apiAccessToken");
                } catch (JSONException e) {

                }
                Info.apiAccessToken = apiAccessToken;
                Info.setPreferenceItem(activity, "ApiAccessToken", apiAccessToken);
                // The trimmed number must be read here, before resetFields clears the field a few
                // lines below.
                Info.setPreferenceItem(activity, "MobileNo", et_wallet_number.getText().toString().trim());
                Constants.setHeaderContent(activity, rootView, 0);
                // Lets the back callback from VerifyAsyn release back presses.
                onbackFlag = false;
                // Pressing OK pops this fragment off the back stack.
                Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                        fm.popBackStack();
                    }
                });
            } else {
                onbackFlag = false;
                String er_code = "";
                try {
                    // The server's "errorMessage" is shown as a long toast; if it is missing, the
                    // toast text is empty.
                    er_code = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = er_code;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_LONG).show();
            }
            // Runs after both branches; on success the number has already been saved to
            // preferences.
            Utils.dismissLoading(activity);
            resetFields();
            Info.response = null;
            onbackFlag = false;
        } else if (event.getToken().equalsIgnoreCase("CHANGE_MOBILE_NUMBER False")) {
            // Covers a failed call rather than a failed answer. It shows the error, enables the
            // button again and releases back presses, but keeps the entered number.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            btn_verify.setEnabled(true);
            onbackFlag = false;
        } else if (event.getToken().equalsIgnoreCase("CREATE_ALTERNATEID True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // On success the response is parsed into the availability flag, a message and a
                // list of suggestions.
                AlternateIdResponse activator = AlternateIdResponse.fromJson(event.getJsonObject());
                if (activator != null) {

                    ArrayList<String> arrayList = activator.getAlternateIdSuggestions();
                    String alternateIdAvailable = activator.getIsAlternateIdAvailable();

                    // The flag is compared as a string. For "false", the message and the first
                    // four suggestions fill the radio buttons, so the list must hold at least four
                    // entries.
                    if (alternateIdAvailable.equals("false")) {
                        String msg = activator.getAlternateIdMessage();
                        alternateid_optionstext.setText(msg);
                        option1.setText(arrayList.get(0));
                        option2.setText(arrayList.get(1));
                        option3.setText(arrayList.get(2));
                        option4.setText(arrayList.get(3));
                        layout_aidmsg.setVisibility(View.VISIBLE);

                    } else {
                        layout_aidmsg.setVisibility(View.GONE);
                    }
                    if (alternateIdAvailable.equals("true")) {
                        // Stores the field's text, which SetAlternateId has already replaced with
                        // any chosen suggestion.
                        Info.setPreferenceItem(activity, "alternateId", et_alternateId.getText().toString());
                        lv_currentAlternateID.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "alternateId", ""))) {
                            tv_walletNumberAlternate.setText(Info.getPreferenceItem(activity, "alternateId", ""));
                        }
                        et_pin.setText("");
                        // The alert pops this fragment when its OK button is pressed.
                        alertShow(activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), activity);
                    }
                }
            } else {
                String er_code = "";
                try {
                    er_code = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = er_code;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            // Runs in alternate ID mode as well, so it also clears the hidden wallet number field.
            resetFields();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("CREATE_ALTERNATEID False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // Rebuilt from scratch on each reply. Every entry with id "229" sets the default
                // country text and strCountryID, and if several match, the last one wins.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodes = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryCodes != null && countryCodes.size() > 0) {
                    for (CountryCodeList codeList : countryCodes) {
                        Map<String, Object> map = new HashMap<>();
                        String id = codeList.getId();
                        String countryCode = codeList.getCountryCode();
                        String countryText = codeList.getCountryText();

                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", countryText);
                        countryCodeList.add(map);

                        // Each parsed id must be non-null, because equalsIgnoreCase is called on
                        // it.
                        if (id.equalsIgnoreCase("229")) {
                            txt_Country_Code.setText(countryText);
                            strCountryID = id;
                        }
                    }
                }


            } else {
                String er_code = "";
                try {
                    er_code = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = er_code;
                // An empty list makes the country dialog show the no-list toast instead of
                // opening.
                countryCodeList = new ArrayList<>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * This local dialog shadows the carrier dialog field; the item listener below dismisses this
     * local one.
     */
    private void showCountryCodeDropDownDialog() {
        Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView txt_title = dropDownDialog.findViewById(R.id.title_name);
        ListView listView = dropDownDialog.findViewById(R.id.credit_card_list);
        txt_title.setText(activity.getString(R.string.IDS_CUNTRY_NAME));

        if (countryCodeList != null && countryCodeList.size() > 0) {
            CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity, countryCodeList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_country_code_list), Toast.LENGTH_SHORT).show();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes countryCodeList directly, which works because the adapter
                // shows that same list in the same order.
                txt_Country_Code.setText(countryCodeList.get(position).get("countryText").toString());
                strCountryID = countryCodeList.get(position).get("id").toString();
                dropDownDialog.dismiss();


            }
        });
    }

    /**
     * Shows each country's "countryText" in a dropdown row. getView reuses the recycled row and
     * its cached ViewHolder instead of inflating and looking up the text view again.
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {

                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);

                holder.bt = convertView.findViewById(R.id.dropdown_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // The cast holds because the reply handler builds every entry as a HashMap; any other
            // Map type would throw ClassCastException.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(position);

            String countryText = hashMap.get("countryText").toString();

            holder.bt.setText(countryText);

            return convertView;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            MyTextView bt;

        }

    }

    /**
     * Inserts ") " before the fourth character and "-" before the seventh, all after a leading
     * "(". For example, "5551234567" becomes "(555) 123-4567", "55512" becomes "(555) 12", an
     * empty string gives "(", and "55512345678" gives "(555) 123-45678". A null argument throws
     * NullPointerException, which the caller in onCreateView catches.
     */
    private static String formatPhoneNumber(String s) {
        StringBuilder phoneNumberBuilder = new StringBuilder(15);
        char phoneNumberArray[] = new StringBuilder(s).toString().toCharArray();

        phoneNumberBuilder.append("(");
        for (int i = 0; i < phoneNumberArray.length; i++) {
            if (i == 3) {
                phoneNumberBuilder.append(") ");
            } else if (i == 6) {
                phoneNumberBuilder.append("-");
            }
            phoneNumberBuilder.append(phoneNumberArray[i]);
        }
        return phoneNumberBuilder.toString();

    }

    /**
     * A null or empty message shows nothing. Otherwise the OK button pops the activity's back
     * stack and then dismisses the dialog.
     */
    public static void alertShow(String message, final Activity activity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setMessage(message).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                        fm.popBackStack();
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * Receives the fingerprint result on "Request_FingerPrint" broadcasts. A "message" of
     * "withFingerprint" (any case) means the stored PIN is decrypted and used; any other value is
     * taken as the PIN itself. Either way the PIN field is filled and SetAlternateId runs 200 ms
     * later on the current thread's looper. The broadcast must carry a "message" extra, because it
     * is dereferenced without a null check.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String pin = new Utils(activity).decryptInfo(
                                sf.getString("Pin", ""));
                        et_pin.setText(pin);
                        SetAlternateId();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        et_pin.setText(message);
                        SetAlternateId();
                    }
                }, 200);
            }
            // The message may carry the pin, so it is not logged
            LogFile.d("receiver", "Got message");
        }

    };

    /**
     * Does nothing unless hidePin is true. Each call flips mPin, switches the field between
     * visible-password and password input types, and swaps the eye icon.
     */
    private void showHidePin(boolean hidePin) {
        if (hidePin) {
            mPin = !mPin;
            // Toggle pin visibility
            if (mPin) {
                et_pin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                et_pin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Puts the cursor back at the end of the PIN after the input type change.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }
}
