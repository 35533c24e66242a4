/*
 * Runs sign-in as a sequence of server calls on one screen. onCreate fills the server address if
 * it is still empty and asks whether web sign-up is offered. signIn checks the input and posts the
 * login. Each reply returns as a CustomEvent on the main thread, and is delivered only between
 * onStart and onStop while the activity is registered with EventBus. A successful login reply
 * either opens password confirmation, completes at once for a trusted device, or swaps in the code
 * form. That form's submit, resend countdown and cancel all rely on the user set from that reply.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.LoginActivityBinding;
import com.brimevik.databinding.ValidateSecurityCodeBinding;
import com.brimevik.model.CheckSigninInfo;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.User;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Signs in with user name and password; a device the server does not trust yet
 * first confirms the six-digit security code sent to the user. On success it stores what the other
 * screens read (access token, credentials, security code, user name) and opens MainActivity. Its
 * links open forgot password, forgot user name and, when the server offers it, the sign-up page.
 */
public class LoginActivity extends Activity {

    public static ArrayList<Bitmap> arrayListBitmap = new ArrayList<>();

    private Activity activity;
    private LoginActivityBinding binding;
    /**
     * Non-null only while the security-code form is shown; onBackPressed, loaderShow and
     * loaderHide test it to tell which layout is active.
     */
    private ValidateSecurityCodeBinding codeBinding;
    private SharedPreferences sf;
    /**
     * Set only from a successful login reply. showSecurityCode, validateSecurityCode and
     * completeLogin read it, so they must run after that reply.
     */
    private User user;
    /**
     * Stays empty unless the CHECK_SIGNIN_LOGIN reply offers web sign-up with a URL.
     */
    private String signUpUrl = "";
    private boolean showPassword;
    /**
     * At most one resend countdown runs; startTimer, cancelSecurityCode and completeLogin each
     * cancel the previous one.
     */
    private CountDownTimer cTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Info.activity = this;
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same file holds the encrypted user name, password and security code that
        // completeLogin writes and loginCall reads back.
        sf = getSharedPreferences("unified_mwallet", MODE_PRIVATE);

        binding.layoutLoginIiCom.setVisibility(View.GONE);
        binding.btnIpsiCell.setVisibility(View.GONE);
        // Both sign-up buttons start hidden; only signUpBtn is shown later, by the
        // CHECK_SIGNIN_LOGIN reply.
        binding.signUpBtn.setVisibility(View.GONE);
        binding.signUpBtnNew.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
        // A null transformation on the button shows its label as written instead of in capitals.
        binding.signInBtn.setTransformationMethod(null);
        ChannelColor.dynamicBackgroundResource(binding.signInBtn, activity);

        binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.signInBtn.setOnClickListener(v -> signIn());
        binding.passwordShowHide.setOnClickListener(v -> {
            showPassword = !showPassword;
            // A null transformation shows the password as plain text. Moving the selection to the
            // text length keeps the cursor after the last character, for example at 8 for an
            // 8-character password.
            binding.etPassword.setTransformationMethod(showPassword ? null : PasswordTransformationMethod.getInstance());
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        });
        binding.forgetPasswordText.setOnClickListener(v -> startActivity(new Intent(activity, ForgetPasswordActivity.class)));
        binding.forgetUsernameText.setOnClickListener(v -> startActivity(new Intent(activity, ForgetUserNameActivity.class)));
        // Both buttons open the same page with whatever signUpUrl holds at the time of the tap,
        // which is empty if the sign-up reply has not arrived.
        View.OnClickListener signUp = v -> {
            Intent intent = new Intent(activity, Signup_Webview.class);
            intent.putExtra("linkUrl", signUpUrl);
            startActivity(intent);
        };
        binding.signUpBtn.setOnClickListener(signUp);
        binding.signUpBtnNew.setOnClickListener(signUp);

        // The server address comes from AppData until MainActivity or a deep link changes it.
        if (TextUtils.isEmpty(UrlBuilder.SERVER_API_URL)) {
            String type = AppData.getAppType;
            // The API base gets "api" appended, while the image and common URLs use the bare
            // server URL.
            UrlBuilder.SERVER_API_URL = AppData.getServerUrl(type) + "api";
            UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(type);
            AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(type);
            AppData.saveAllTheData(AppData.getServerUrl(type));
            Info.setPreferenceItem(activity, "baseUrl", AppData.getServerUrl(type));
        }
        // Runs on every creation of the screen, so the sign-up button can appear only after this
        // reply arrives.
        checkSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so replies that land while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // While the code form is open, Back returns to the sign-in form instead of leaving the
        // screen.
        if (codeBinding != null) {
            cancelSecurityCode();
        } else {
            super.onBackPressed();
        }
    }

    private void signIn() {
        // Checks run in order and stop at the first failure: empty user name, then empty password,
        // then no connection. Input of spaces only counts as empty.
        if (binding.etUsername.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (binding.etPassword.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            loginCall();
        }
    }

    /**
     * The security code stored after the last confirmed sign-in goes with the request, so a device
     * the server already trusts skips the code step.
     */
    private void loginCall() {
        loaderShow();
        // The stored token is cleared before each attempt, so a failed login leaves an empty token
        // behind.
        Info.setPreferenceItem(activity, "ApiAccessToken", "");
        String securityCode = new Utils(activity).decryptInfo(sf.getString("SecurityCode", ""));
        JSONObject jsonObject = JsonBuilder.login(binding.etUsername.getText().toString().trim(),
                binding.etPassword.getText().toString().trim(),
                ChannelID.getValue().getchannelID(),
                securityCode.length() > 0 ? securityCode : null);
        // The handlers in onEventMainThread test for "Login True" and "Login False" to pick up
        // this call's outcome.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.login(), jsonObject, "Login");
    }

    /**
     * Asks whether sign-up on the web is offered and where.
     */
    private void checkSignIn() {
        String url = UrlBuilder.checkSignIn(Info.mWallet, "M");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CHECK_SIGNIN_LOGIN");
    }

    private void validateSecurityCode() {
        loaderShow();
        // The code is sent untrimmed, unlike the user name and password, together with getMdn from
        // the login reply.
        JSONObject jsonObject = JsonBuilder.validateSecurityCode(binding.etUsername.getText().toString().trim(),
                codeBinding.etSecurityCode.getText().toString(),
                user.getMdn(),
                binding.etPassword.getText().toString().trim());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.validateSecurityCode(), jsonObject, "VALIDATE_SECURITY_CODE");
    }

    private void resendSecurityCode() {
        JSONObject jsonObject = JsonBuilder.otpResendSecurityCode(Info.deviceType, "30.7",
                Constants.getMacOrIpAddress(),
                binding.etUsername.getText().toString().trim(),
                binding.etPassword.getText().toString().trim());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.otpResendSecurityCode(), jsonObject, "OTP_RESEND_SECURITY_CODE");
    }

    public void onEventMainThread(CustomEvent event) {
        // For each call, a True token leads to a check of the reply's success flag, while a False
        // token only shows getErrorMessage.
        if (event.getToken().equalsIgnoreCase("Login True")) {
            loaderHide();
            if (isSuccess(event)) {
                user = User.fromJson(event.getJsonObject());
                Info.apiAccessToken = user.getApiAccessToken();
                Info.setPreferenceItem(activity, "ApiAccessToken", user.getApiAccessToken());
                // Order matters: a required password reset wins over a trusted device, and only an
                // untrusted device with no reset sees the code form. In the reset branch the user
                // name is stored encrypted under Confirm_Username and this screen stays open.
                if ("true".equalsIgnoreCase(user.getPasswordResetRequired())) {
                    sf.edit().putString("Confirm_Username", new Utils(activity).encryptInfo(binding.etUsername.getText().toString().trim())).apply();
                    startActivity(new Intent(activity, Confirm_Username.class));
                } else if (user.isTrustDevice()) {
                    // A trusted device completes with the code already stored on the device, so no
                    // validation call is made.
                    completeLogin(new Utils(activity).decryptInfo(sf.getString("SecurityCode", "")));
                } else {
                    showSecurityCode();
                }
            } else {
                Constants.showInfoDialogWithOk(activity, "", errorMessage(event), 0, null);
            }
        } else if (event.getToken().equalsIgnoreCase("Login False")) {
            loaderHide();
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("VALIDATE_SECURITY_CODE True")) {
            loaderHide();
            if (isSuccess(event)) {
                // The confirmed code comes from the validation reply and replaces the stored one;
                // user itself is still the object from the login reply.
                completeLogin(User.fromJson(event.getJsonObject()).getSecurityCode());
            } else {
                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_SECURITYCODE_INVALID), 0, null);
            }
        } else if (event.getToken().equalsIgnoreCase("VALIDATE_SECURITY_CODE False")) {
            loaderHide();
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("OTP_RESEND_SECURITY_CODE True")) {
            if (isSuccess(event)) {
                // The countdown restarts only if the code form is still open when the resend reply
                // arrives.
                if (codeBinding != null) {
                    startTimer();
                }
            } else {
                Toast.makeText(activity, errorMessage(event), Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("OTP_RESEND_SECURITY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("CHECK_SIGNIN_LOGIN True")) {
            if (isSuccess(event)) {
                CheckSigninInfo checkSigninInfo = CheckSigninInfo.objectFromJson(event.getJsonObject());
                // All three must hold: a parsed object, an enable flag of "true" in any case, and
                // a non-empty URL; otherwise the button stays hidden.
                if (checkSigninInfo != null && "true".equalsIgnoreCase(checkSigninInfo.getEnableSignupWebPOS())
                        && !TextUtils.isEmpty(checkSigninInfo.getUrl())) {
                    signUpUrl = checkSigninInfo.getUrl();
                    binding.signUpBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private boolean isSuccess(CustomEvent event) {
        try {
            // A reply without a success key counts as failure. getBoolean also accepts the strings
            // "true" and "false" in any case.
            return event.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
            return false;
        }
    }

    private String errorMessage(CustomEvent event) {
        String message = "";
        try {
            message = event.getJsonObject().getString("errorMessage");
        } catch (JSONException e) {
        }
        // Falls back to the generic failure text when errorMessage is missing or empty.
        return message.equalsIgnoreCase("") ? getString(R.string.failure) : message;
    }

    /**
     * Shows the security-code step over the sign-in form; the code went to the notification email
     * and/or phone the server named.
     */
    private void showSecurityCode() {
        codeBinding = ValidateSecurityCodeBinding.inflate(getLayoutInflater());
        // Swapping the content view keeps binding in memory, so cancelSecurityCode can restore the
        // sign-in form with its fields still filled.
        setContentView(codeBinding.getRoot());
        codeBinding.animationView.setVisibility(View.GONE);
        codeBinding.submitBtn.setTransformationMethod(null);
        ChannelColor.dynamicBackgroundResource(codeBinding.submitBtn, activity);

        String email = user.getNotificationEmail() == null ? "" : user.getNotificationEmail();
        String phone = user.getNotificationNumber() == null ? "" : user.getNotificationNumber();
        // The message depends on which contacts exist: both, email only, or phone only. With
        // neither, the text stays as the layout sets it.
        if (!email.equals("") && !phone.equals("")) {
            codeBinding.tvMobilenumberOTP.setText(getString(R.string.IDS_SIX_DiGIT_CODE_SENT_EMAIL_AND_SMS).replace("[EMAIL]", email).replace("[PHONE]", phone));
        } else if (!email.equals("")) {
            codeBinding.tvMobilenumberOTP.setText(getString(R.string.IDS_SIX_DiGIT_CODE_SENT_EMAIL).replace("[EMAIL]", email));
        } else if (!phone.equals("")) {
            codeBinding.tvMobilenumberOTP.setText(getString(R.string.IDS_SIX_DiGIT_CODE_SENT_SMS).replace("[PHONE]", phone));
        }

        codeBinding.submitBtn.setOnClickListener(v -> {
            // Five characters or fewer is rejected, so at least six are needed; longer input is
            // not cut here.
            if (codeBinding.etSecurityCode.getText().toString().length() <= 5) {
                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_SECURITYCODE_INVALID), 0, null);
            } else if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                validateSecurityCode();
            }
        });
        codeBinding.tvResend.setOnClickListener(v -> resendSecurityCode());
        codeBinding.cancelBtn.setOnClickListener(v -> cancelSecurityCode());
        startTimer();
    }

    /**
     * Back to the sign-in form; the token of the unconfirmed sign-in is dropped.
     */
    private void cancelSecurityCode() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        codeBinding = null;
        Info.setPreferenceItem(activity, "ApiAccessToken", "");
        setContentView(binding.getRoot());
    }

    private void startTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        // The resend link is hidden while the countdown runs and comes back in onFinish.
        codeBinding.tvResend.setVisibility(View.GONE);
        codeBinding.tvTimer.setVisibility(View.VISIBLE);
        // The countdown lasts 31 seconds and ticks about once a second.
        cTimer = new CountDownTimer(31000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining time is shown as two-digit seconds: 9400 ms left gives 9, padded
                // to "09", and 25000 gives "25".
                long seconds = millisUntilFinished / 1000 % 60;
                String time = seconds < 10 ? "0" + seconds : "" + seconds;
                codeBinding.tvTimer.setText(getString(R.string.IDS_RESEND_IN_TIME).replace("[TIME]", time));
            }

            public void onFinish() {
                codeBinding.tvTimer.setVisibility(View.GONE);
                codeBinding.tvResend.setVisibility(View.VISIBLE);
            }
        };
        cTimer.start();
    }

    /**
     * Stores what the signed-in screens read and opens MainActivity (after the SIM activation page
     * when the line still waits for it).
     */
    private void completeLogin(String securityCode) {
        if (cTimer != null) {
            cTimer.cancel();
        }
        String username = binding.etUsername.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        Utils utils = new Utils(activity);

        // These keys are written through Info, while the encrypted credentials below go into the
        // unified_mwallet file; all are written before MainActivity starts.
        Info.setPreferenceItem(activity, "SignUpUserName", username);
        Info.setPreferenceItem(activity, "userNameOTP", username);
        Info.setPreferenceItem(activity, "passwordOTP", password);
        Info.setPreferenceItem(activity, "notificationEmail", user.getNotificationEmail());
        Info.setPreferenceItem(activity, "notificationNumber", user.getNotificationNumber());
        Info.setPreferenceItem(activity, "MobileNo", user.getMdn());
        Info.setPreferenceItem(activity, "SecurityCode", securityCode);
        Info.setPreferenceItem(activity, "simActivationURL", user.getSimActivationURL());
        Info.setPreferenceItem(activity, "isWirelessOnlyAccount", user.getIsWirelessOnlyAccount());
        // Written as one apply. The SecurityCode saved here is what the trusted-device branch
        // passes back to completeLogin at a later sign-in.
        sf.edit().putString("Username", utils.encryptInfo(username))
                .putString("Password", utils.encryptInfo(password))
                .putString("SecurityCode", utils.encryptInfo(securityCode))
                .putString("ApiAccessToken", user.getApiAccessToken())
                .putString("SignOut", "")
                .apply();
        AppData.USERNAME = username;
        // A new session starts marked as not expired.
        Utils.IS_SESSION_EXPIRED = false;

        Intent main = new Intent(activity, MainActivity.class);
        if ("true".equalsIgnoreCase(user.getPendingSimActivation())) {
            // startActivities stacks both activities: the SIM activation screen shows on top with
            // MainActivity under it, so leaving that screen lands in MainActivity.
            startActivities(new Intent[]{main, new Intent(activity, Wireless_SIM_Activation.class)});
        } else {
            startActivity(main);
        }
        // Finishing removes the login screen, so Back from MainActivity does not come back here.
        finish();
    }

    public void loaderShow() {
        // Only the visible layout's loader is shown, but loaderHide hides both, because the layout
        // can change while a call is running.
        if (codeBinding != null) {
            codeBinding.animationView.setVisibility(View.VISIBLE);
        } else {
            binding.animationView.setVisibility(View.VISIBLE);
        }
    }

    public void loaderHide() {
        binding.animationView.setVisibility(View.GONE);
        if (codeBinding != null) {
            codeBinding.animationView.setVisibility(View.GONE);
        }
    }

    public static void alertShow(String message, Activity activity) {
        Constants.showInfoDialogWithOk(activity, "", message, 0, null);
    }

    /**
     * True while the active network runs through a VPN.
     */
    public static boolean checkVPN(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getNetworkCapabilities returns null and the result is false.
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Once after a user signed out and in again ("playStorePopUp" is "2"), asks for a rating and
     * opens the store page on yes.
     */
    public static void showRateApp(Activity activity) {
        // Any value other than "2", including the empty default, skips the dialog.
        if (!Info.getPreferenceItem(activity, "playStorePopUp", "").equalsIgnoreCase("2")) {
            return;
        }
        // Set to "1" before the dialog shows, so each "2" produces one prompt whichever button is
        // pressed.
        Info.setPreferenceItem(activity, "playStorePopUp", "1");
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please rate us on the Play Store.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.IDS_MWALLET_WALLET_TITLE_LINK)))))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
