/*
 * Runs a three-step wallet PIN reset: the user re-enters the account password, then a security
 * code of at least six characters sent by email or SMS, then a new PIN typed twice. The current
 * step is never stored directly; it is read from which of the credential, code or PIN layouts is
 * visible, and requestSubmission, validate and the response handler all branch on that visibility.
 * Each step sends a request tagged with a token, and the reply comes back as a CustomEvent through
 * EventBus to onEventMainThread, which swaps layout visibility to move forward. A "Forgot"
 * preference flag, a local broadcast that can supply the password and submit, and a 31-second
 * resend countdown share this fragment's state.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.chaos.view.PinView;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the click and focus listener for its own views, so onClick tells views apart by
 * id and onFocusChange by object identity.
 */
public class WalletForgotPinFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    MyTextView pageTitle, tv_timer, tv_resend, tv_mobilenumberOTP;
    private MyEditText et_username, et_password, et_new_pin, et_confirm_pin;
    PinView et_security_code;
    ImageView img_pin, img_Confirm_Pin;
    MyButton btn_submit;
    /**
     * Set to 1 before a login request and to 2 before a code request; stays -1 until the first
     * submission. The M_AUTH_USER handler reads it to choose between moving to the code step (1)
     * and jumping straight to the PIN step (any other value).
     */
    private int type = -1;
    /**
     * Counts security-code submissions for this instance only and starts at 0 again whenever the
     * fragment is recreated; each new value is also saved as text under the "Count" preference.
     */
    private int count = 0;
    private LinearLayout pin_layout, credential_layout, code_layout,lvchnageForgetPIN;
    private View view_username, view_password, view_security_code, view_new_pin, view_confirm_pin;
    private Activity activity;
    private SharedPreferences sf;
    /**
     * Holds the countdown most recently created by startTimer; stays null until then, which is why
     * cancelTimer checks it before cancelling.
     */
    CountDownTimer cTimer = null;
    /**
     * Eye-toggle state for the new-PIN field; false means the text is masked. Flipped only by
     * showHidePin.
     */
    boolean mPin;
    /**
     * Same eye-toggle state for the confirm-PIN field, flipped by showConfirmHidePin.
     */
    boolean confirmPin;
    /**
     * Read once when the view is created and sent with every resend-code request.
     */
    String macAddress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // The receiver is registered here as well as in onResume, which unregisters it first, so a
        // single registration is kept whichever lifecycle path runs.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("ForgotPin_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_forget_pin, container, false);
        // This preferences file holds the "Forgot" step flag and the encrypted "Password" and
        // "Pin" values used below.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(activity, view, 9);
        macAddress = Constants.getMacOrIpAddress();

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_FORGOT_PIN));


        et_username = (MyEditText) view.findViewById(R.id.et_username);
        // The username is prefilled from the "userNameOTP" preference and locked against editing.
        // validate still requires it to be non-empty, so an empty stored value stops the
        // credential step with a toast.
        et_username.setText(Info.getPreferenceItem(activity, "userNameOTP", ""));
        Constants.setRedAsterick(et_username, getString(R.string.IDS_CREATE_ACC_LOGIN_INFORMATION_USERNAME));
        et_username.setEnabled(false);
        et_username.setFocusable(false);

        et_password = (MyEditText) view.findViewById(R.id.et_password);
        Constants.setRedAsterick(et_password, getString(R.string.IDS_PASSWORD));
        et_security_code = (PinView) view.findViewById(R.id.et_security_code);

        img_pin = (ImageView) view.findViewById(R.id.img_pin);
        img_Confirm_Pin = (ImageView) view.findViewById(R.id.img_Confirm_Pin);
        et_new_pin = (MyEditText) view.findViewById(R.id.et_new_pin);
        et_confirm_pin = (MyEditText) view.findViewById(R.id.et_confirm_pin);

        img_pin.setOnClickListener(this);
        img_Confirm_Pin.setOnClickListener(this);

        Constants.setRedAsterick(et_new_pin, getString(R.string.IDS_NEW_PIN));
        Constants.setRedAsterick(et_confirm_pin, getString(R.string.IDS_CONFIRM_PIN));
        btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

         tv_mobilenumberOTP = (MyTextView) view.findViewById(R.id.tv_mobilenumberOTP);
         tv_timer = (MyTextView) view.findViewById(R.id.tv_timer);

        if (!Info.getPreferenceItem(activity, "notificationEmail", "").equalsIgnoreCase("")
                && !Info.getPreferenceItem(activity, "notificationNumber", "").equalsIgnoreCase("")) {

            String text = activity.getResources().getString(R.string.IDS_SIX_DiGIT_CODE_SENT_EMAIL_AND_SMS)
                    .replace("[EMAIL]", "" + Info.getPreferenceItem(activity, "notificationEmail", ""))
                    .replace("[PHONE]", "" + Info.getPreferenceItem(activity, "notificationNumber", ""));

            tv_mobilenumberOTP.setText(text);
        } else if (!Info.getPreferenceItem(activity, "notificationEmail", "").equalsIgnoreCase("")) {

            String text = activity.getResources().getString(R.string.IDS_SIX_DiGIT_CODE_SENT_EMAIL)
                    .replace("[EMAIL]", "" + Info.getPreferenceItem(activity, "notificationEmail", ""));
            tv_mobilenumberOTP.setText(text);
        } else if (!Info.getPreferenceItem(activity, "notificationNumber", "").equalsIgnoreCase("")) {

            String text = activity.getResources().getString(R.string.IDS_SIX_DiGIT_CODE_SENT_SMS)
                    .replace("[PHONE]", "" + Info.getPreferenceItem(activity, "notificationNumber", ""));
            tv_mobilenumberOTP.setText(text);
        }

        tv_resend = (MyTextView) view.findViewById(R.id.tv_resend);
        // The countdown starts before the request goes out, so the timer text replaces the resend
        // link at once. No loading indicator is shown, and onEventMainThread has no branch for the
        // resend token.
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
                tv_resend.setVisibility(View.GONE);
                tv_timer.setVisibility(View.VISIBLE);
                ResendSecurityCode();
            }
        });
        view_username = view.findViewById(R.id.view_username);
        view_password = view.findViewById(R.id.view_password);
        view_security_code = view.findViewById(R.id.view_security_code);
        view_new_pin = view.findViewById(R.id.view_new_pin);
        view_confirm_pin = view.findViewById(R.id.view_confirm_pin);
        credential_layout = (LinearLayout) view.findViewById(R.id.credential_layout);
        code_layout = (LinearLayout) view.findViewById(R.id.code_layout);
        pin_layout = (LinearLayout) view.findViewById(R.id.pin_layout);
        lvchnageForgetPIN = (LinearLayout) view.findViewById(R.id.lvchnageForgetPIN);

        // The username underline starts highlighted; later colour changes come from onFocusChange.
        view_username.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_username.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
        et_new_pin.setOnFocusChangeListener(this);
        et_confirm_pin.setOnFocusChangeListener(this);
        // Clearing the transformation method shows the button label exactly as written, with no
        // all-caps styling applied.
        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);

        // When a previous run got as far as the code step ("Forgot" is "true"), the screen reopens
        // at the credential step with the code and PIN steps hidden. At this point cTimer is still
        // null, so cancelTimer only hides the timer text.
        if (sf.getString("Forgot","").equalsIgnoreCase("true")) {
            credential_layout.setVisibility(View.VISIBLE);
            cancelTimer();
            pin_layout.setVisibility(View.GONE);
            code_layout.setVisibility(View.GONE);
        }

        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();

        return view;
    }

    /**
     * Does nothing if validate fails and shows the connection alert when offline. Otherwise the
     * step is chosen from layout visibility in a fixed order: credentials first, then code, and
     * the PIN change when neither is visible.
     */
    private void requestSubmission() {
        if (validate()) {

            if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                keyboardHide(btn_submit);

                //to login
                if (credential_layout.getVisibility() == View.VISIBLE) {
                    type = 1;
                    SubmitRequest(1);
                }

                //to validate security code
                else if (code_layout.getVisibility() == View.VISIBLE) {
                    type = 2;
                    SubmitRequest(2);
                    // The count goes up once the request has been sent, whatever the server later
                    // replies.
                    count++;
                    Info.setPreferenceItem(getActivity(), "Count", "" + count);
                } else {
                    // Reached only when both the credential and code layouts are hidden, that is,
                    // on the PIN step.
                    ChangePinAsyn();
                }

            } else {
                Connection.showAlert(activity);
            }

        }
    }

    /**
     * Turns a field's underline to the highlight colour while the field has focus and back to grey
     * when focus leaves. Each branch reads hasFocus() from the field itself instead of using the
     * parameter.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v == et_username) {
            if (et_username.hasFocus()) {
                view_username.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_username.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == et_password) {
            if (et_password.hasFocus()) {
                view_password.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_password.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == et_security_code) {
            if (et_security_code.hasFocus()) {
                view_security_code.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_security_code.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }


        if (v == et_new_pin) {
            if (et_new_pin.hasFocus()) {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == et_confirm_pin) {
            if (et_confirm_pin.hasFocus()) {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    /**
     * Needs a "message" extra. The value "withFingerprint" (any case) fills the password with the
     * decrypted stored "Password"; any other value is used as the password text itself. It then
     * submits exactly as pressing the button would.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                et_password.setText(new Utils(activity).decryptInfo(sf.getString("Password", "")));
            } else {
                et_password.setText(message);
            }
            requestSubmission();
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering before registering keeps the receiver from being added twice across
            // repeated resumes; any exception here is only printed.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver((mFingerPrint),
                    new IntentFilter("ForgotPin_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppData.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Paired with AppData.activityResumed in onCreateView and onResume.
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both the broadcast receiver and EventBus delivery once the fragment is no longer
        // visible; onDetach and onDestroy repeat the same calls.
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
        // Cancels the countdown so its callbacks no longer update the views after the fragment is
        // destroyed.
        cancelTimer();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: submit runs requestSubmission; the password id opens the host's
        // fingerprint prompt after validation, which requires the host activity to be a
        // MainActivity; the two eye icons toggle PIN masking.
        switch (v.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;
            case R.id.et_password:
                if (validate()) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.fingerPrintAlert();
                }
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.img_Confirm_Pin:
                showConfirmHidePin(true);
                break;
            default:
        }
    }

    /**
     * Checks only the visible steps. A username failure sets the result to false but does not
     * return, so checks for other visible layouts still run; password and PIN failures return
     * false at once. The focus request and message point the user at the first bad field.
     */
    public boolean validate() {
        boolean value = true;

        if (credential_layout.getVisibility() == View.VISIBLE) {
            if (et_username.getText().toString().length() == 0) {
                et_username.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_USERNAME_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                value = false;

            } else if (et_password.getText().toString().length() == 0) {
                et_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                return false;
            } else {
                value = true;
            }
        }

        if (code_layout.getVisibility() == View.VISIBLE) {
            // A length of 5 or less fails, so at least six characters are required: "12345" is
            // rejected and "123456" passes.
            if (et_security_code.getText().toString().length() <= 5) {
                et_security_code.requestFocus();
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITYCODE_INVALID), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
                value = false;
            }
        }

        //validate pin
        if (pin_layout.getVisibility() == View.VISIBLE) {
            if (et_new_pin.getText().toString().length() == 0) {
                et_new_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_NEW_PIN_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                return false;
            } else if (et_confirm_pin.getText().toString().length() == 0) {
                et_confirm_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                return false;
            } else if (!et_confirm_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
                et_confirm_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PIN_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        return value;
    }

    /**
     * 1 sends the login request; any other value sends the security-code check.
     */
    public void SubmitRequest(int i) {

        if (i == 1) {
            loginCall();
        } else {
            validateSecurityCode();
        }
    }


    /**
     * The code is sent as typed, with the trimmed username, the "MobileNo" preference and the
     * decrypted stored password rather than the typed one. The reply arrives under the
     * M_VALIDATE_SECURITY_CODE token.
     */
    public void validateSecurityCode() {

        JSONObject jsObject = JsonBuilder.validateSecurityCode(
                et_username.getText().toString().trim(),
                et_security_code.getText().toString(),
                Info.getPreferenceItem(getActivity(), "MobileNo", ""),
                new Utils(getActivity()).decryptInfo(sf.getString("Password", "")));

        String url = UrlBuilder.validateSecurityCode();

        Utils.showLoading(getActivity());

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.POST, url, jsObject, "M_VALIDATE_SECURITY_CODE");
    }


    /**
     * Username and password are both trimmed and sent with the channel ID and the fixed
     * "untrustedDevice" label. The reply arrives under the M_AUTH_USER token.
     */
    private void loginCall() {
        JSONObject jsObject = JsonBuilder.login(et_username.getText().toString().trim(),
                et_password.getText().toString().trim(),
                ChannelID.getValue().getchannelID(),
                "untrustedDevice");

        String url = UrlBuilder.login();
        Utils.showLoading(activity);

        LogFile.e("Debug : ", "Debug: Login url: " + UrlBuilder.login());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsObject, "M_AUTH_USER");

    }

    //change pin
    private void ChangePinAsyn() {
        // The new PIN goes into the URL built by UrlBuilder and the PUT carries no body; the reply
        // token is FORGOT_PIN.
        String url = UrlBuilder.forgotPin(et_new_pin.getText().toString());
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this.activity, Request.Method.PUT, url, null, "FORGOT_PIN");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean responses are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread. The token is the request tag plus " True" or "
     * False": True means a JSON reply arrived and its "success" flag decides the outcome, with a
     * missing flag counting as failure; False means the call itself failed and its error message
     * is shown.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("M_AUTH_USER" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String message = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // After a login with type 1, the code step is shown, the countdown starts and
                // "Forgot" is saved as "true" so a recreated screen knows the code step was
                // reached. Otherwise the flag is cleared and the PIN step is shown directly.
                if (type == 1) {
                    credential_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                    startTimer();
                    btn_submit.setText(activity.getString(R.string.IDS_SUBMIT));

                    //to pin
                    pin_layout.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "true");
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "");
                    editor.apply();
                    credential_layout.setVisibility(View.GONE);
                    pin_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                }
            } else {
                // The server's "errorMessage" is shown when present and non-empty; otherwise the
                // generic failure string is shown. A missing key leaves the message empty.
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

        } else if (event.getToken().equalsIgnoreCase("M_AUTH_USER" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("FORGOT_PIN" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            String message = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {

                // The new PIN is encrypted and saved under "Pin", and the fragment popped off the
                // back stack, only when OK is pressed in this dialog.
                Constants.showInfoDialogWithOk(activity, "",
                        activity.getString(R.string.IDS_PIN_CHANGE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                SharedPreferences.Editor editor = sf.edit();
                                editor.putString("Pin", new Utils(activity).encryptInfo(et_new_pin.getText().toString()));
                                editor.apply();
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("FORGOT_PIN" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE" + " " + "True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            String message = "";
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On a valid code the "Forgot" flag is cleared, the PIN step is shown with the button
            // relabelled, and the countdown and both resend controls are hidden.
            if (status) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Forgot", "");
                editor.apply();
                credential_layout.setVisibility(View.GONE);
                pin_layout.setVisibility(View.VISIBLE);
                btn_submit.setText(activity.getString(R.string.IDS_CHANGE_PIN));
                tv_timer.setVisibility(View.GONE);
                tv_resend.setVisibility(View.GONE);
                cancelTimer();
                code_layout.setVisibility(View.GONE);
            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
                // The dialog always shows the fixed invalid-code text, whatever message the server
                // returned.
                Constants.showInfoDialogWithOk(getActivity(), "",
                        activity.getString(R.string.IDS_SECURITYCODE_INVALID), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {

                            }
                        });
            }
            Utils.dismissLoading(getActivity());
            // Info.response is cleared once this token has been handled.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE" + " " + "False")) {
            // The call itself failed, so the event's own error message is shown and the loading
            // indicator is dismissed.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }
    }

    public void ResendSecurityCode() {
        // Uses the stored "userNameOTP" and "passwordOTP" preferences, the device type, the fixed
        // "30.7" value and the address read in onCreateView.
        JSONObject jsObject = JsonBuilder.otpResendSecurityCode(Info.deviceType, "30.7",
                this.macAddress,
                Info.getPreferenceItem(activity, "userNameOTP", ""),
                Info.getPreferenceItem(activity, "passwordOTP", ""));
        String url = UrlBuilder.otpResendSecurityCode();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsObject, "OTP_RESEND_SECURITY_CODE");

    }


    /**
     * Counts down 31000 ms in 1000 ms ticks, so the first shown value is about 30. seconds =
     * millis / 1000 % 60; for example 8500 ms gives 8, shown as "08". Each tick keeps the resend
     * link hidden and disabled, and onFinish shows and enables it again. Each call creates a new
     * timer and stores it in cTimer.
     */
    void startTimer() {
        cTimer = new CountDownTimer(31000, 1000) {
            public void onTick(long millisUntilFinished) {

                tv_timer.setVisibility(View.VISIBLE);
                tv_resend.setVisibility(View.GONE);
                tv_resend.setAlpha((float) 0.5);
                tv_resend.setFocusable(false);
                tv_resend.setEnabled(false);


                long seconds = millisUntilFinished / 1000 % 60;

                if (seconds < 10) {
                    String sec = "0" + seconds;
                    String text = activity.getResources().getString(R.string.IDS_RESEND_IN_TIME).replace("[TIME]", "" + sec);
                    tv_timer.setText(text);
                } else {
                    String text = activity.getResources().getString(R.string.IDS_RESEND_IN_TIME).replace("[TIME]", "" + seconds);
                    tv_timer.setText(text);
                }
            }

            public void onFinish() {
                tv_resend.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.GONE);
                tv_resend.setAlpha((float) 1);
                tv_resend.setFocusable(true);
                tv_resend.setEnabled(true);

            }
        };
        cTimer.start();
    }

    /**
     * Hides the timer text and stops the countdown; the resend link is left in whatever state it
     * had.
     */
    void cancelTimer() {
        tv_timer.setVisibility(View.GONE);
        if (cTimer != null)
            cTimer.cancel();
    }

    public void keyboardHide(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService
                (Activity.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view must be attached for the keyboard to
        // close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each click flips mPin: true shows the PIN as visible text with the closed-eye icon, false
     * masks it again with the open-eye icon. The cursor is then moved back to the end, since
     * changing the input type can reset it.
     */
    private void showHidePin(boolean fromClick) {
        if (fromClick) {
            mPin = !mPin;

            et_new_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close :
                    R.drawable.ic_eye_open));

            et_new_pin.setSelection(et_new_pin.getText().toString().length());
        }


    }

    /**
     * Same toggle as showHidePin, applied to the confirm field and driven by confirmPin.
     */
    private void showConfirmHidePin(boolean fromClick) {
        if (fromClick) {
            confirmPin = !confirmPin;

            et_confirm_pin.setInputType(confirmPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_Confirm_Pin.setImageDrawable(activity.getDrawable(confirmPin ? R.drawable.ic_eye_close :
                    R.drawable.ic_eye_open));

            et_confirm_pin.setSelection(et_confirm_pin.getText().toString().length());
        }


    }
}
