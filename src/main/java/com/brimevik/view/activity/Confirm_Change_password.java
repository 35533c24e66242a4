/*
 * Collects the old, new and confirm passwords, validates them, posts a change-password request and
 * reacts to the server's reply. Submission starts from the submit button, or from a
 * "ChangePass_FingerPrint" local broadcast that fills the confirm field and submits after 200 ms.
 * Both paths run requestSubmission, then validate, then ChangePassAsyn. The request goes through
 * the shared service-call manager tagged "CHANGE_PASSWORD", and the outcome returns as a
 * CustomEvent on the default EventBus, which arrives here only between onStart and onStop.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentChangePasswordBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Confirm_Change_password extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate, and every handler reaches the form fields and header through it, so
     * none of them may run before onCreate.
     */
    FragmentChangePasswordBinding binding;

    private MyButton btn_submit;
    private View view_old_password, view_new_password, view_confirm_password;
    /**
     * Opened on "unified_mwallet" in onCreate; the values under "Pin", "Confirm_Username" and
     * "Password" pass through Utils decryptInfo or encryptInfo.
     */
    private SharedPreferences sf;
    Activity activity;
    /**
     * Filled only from the launching intent and shown as a label; the request takes its user name
     * from the "Confirm_Username" preference instead.
     */
    String confirm_UserName = "";
    LinearLayout lv_chnagePassowrd;
    private MyTextView pageTitle;

    ImageView img_pin_old, img_pin_new, img_pin_confirm;
    /**
     * Visibility flags for the three fields; each starts false, which means masked, and flips on
     * every tap of its eye icon.
     */
    boolean mPin, newPin, pinConfirm;


    /**
     * Fingerprint Push Receiver
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // The sender must include a "message" extra, because it is dereferenced directly.
            // "withFingerprint" fills the confirm field with the decrypted stored "Pin", and any
            // other text becomes the confirm value itself. Both paths submit through
            // requestSubmission, so the filled value still passes through full validation.
            final String Message = intent.getStringExtra("message");
            if (Message.equalsIgnoreCase("withFingerprint")) {
                // Posts the fill-and-submit step to run 200 ms later on a Handler bound to the
                // receiving thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils utils = new Utils(activity);
                        String encrypt_pin = sf.getString("Pin", "");
                        String dec_Pin = utils.decryptInfo(encrypt_pin);
                        binding.etConfirmPassword.setText(dec_Pin);
                        requestSubmission();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.etConfirmPassword.setText(Message);
                        requestSubmission();
                    }
                }, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = Confirm_Change_password.this;
        binding = FragmentChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intentOne = new Intent("Header");
        intentOne.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intentOne);

        sf = activity.getSharedPreferences("unified_mwallet", MODE_PRIVATE);
        binding.header.stripLayout.setVisibility(View.GONE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_CHANGE_PASSWORD));
        binding.imgPinOld.setOnClickListener(this);
        binding.imgPinNew.setOnClickListener(this);
        binding.imgPinConfirm.setOnClickListener(this);

        // When the launcher passes extras, the user-name input is hidden and a read-only label
        // built from "confirm_UserName" is shown instead.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            confirm_UserName = extras.getString("confirm_UserName");
            binding.lvUserName.setVisibility(View.GONE);
            binding.tvUserName.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(activity.getText(R.string.IDS_USERNAME) + ": " + confirm_UserName);
        }

        dynamicColorChanges();
        setAppLogo();
        Constants.setRedAsterick(binding.etOldPassword, getString(R.string.IDS_OLD_PASSWORD));
        Constants.setRedAsterick(binding.etNewPassword, getString(R.string.IDS_NEW_PASSWORD));
        Constants.setRedAsterick(binding.etConfirmPassword, getString(R.string.IDS_CONFIRM_PASSWORD));
        // The submit background follows the "BGColor" theme, and clearing the transformation
        // method keeps the label in its own letter case.
        ChannelColor.dynamicBackgroundResource(binding.btnSubmit, activity);
        binding.btnSubmit.setTransformationMethod(null);
        binding.btnSubmit.setOnClickListener(this);
        // Reported here and again in onResume, and paired with activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registrations made in onStart, so fingerprint broadcasts and service replies
        // stop reaching this screen while it is stopped.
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
     * Runs validate first, which shows its own dialogs, then adds a toast-based rule that the raw
     * confirm text has at least 4 characters: "abc" is rejected and "abcd" passes. With no
     * connection it shows the connection alert and sends nothing.
     */
    private void requestSubmission() {
        if (validate()) {
            if (binding.etConfirmPassword.getText().length() == 0) {
                binding.etConfirmPassword.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (binding.etConfirmPassword.getText().length() < 4) {
                binding.etConfirmPassword.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            } else {
                Boolean isInternetPresent = Connection.CheckInternet(activity);
                if (isInternetPresent) {
                    // The keyboard is hidden and the progress animation shown before the request;
                    // onEventMainThread, or the missing-address branch of ChangePassAsyn, hides
                    // the animation again.
                    keyboardHide(binding.btnSubmit);
                    binding.animationView.setVisibility(View.VISIBLE);
                    ChangePassAsyn();
                } else {
                    Connection.showAlert(activity);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // onCreate attaches this listener to the three eye icons and the submit button, and each
        // icon toggles only its own field.
        switch (v.getId()) {
            case R.id.et_confirm_password:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.img_pin_old:
                showHidePin(true);
                break;
            case R.id.img_pin_new:
                showNewHidePin(true);
                break;
            case R.id.img_pin_confirm:
                showConfirmHidePin(true);
                break;
            case R.id.btn_submit:
                requestSubmission();
                break;
        }
    }


    /**
     * Checks a fixed order and stops at the first failure, focusing that field and showing an OK
     * dialog with an empty title: old empty, new empty, old equal to new, confirm empty, confirm
     * different from new. The sameness test trims only the old value and ignores case, so old
     * "Pass1" and new "pass1" count as equal. The match test trims only the confirm value and is
     * case-sensitive, so confirm " abcd " matches new "abcd".
     */
    public boolean validate() {
        boolean boolcheck = true;
        if (binding.etOldPassword.getText().toString().length() == 0) {
            binding.etOldPassword.requestFocus();
            String title = "";
            Constants.showInfoDialogWithOk(activity, title, activity.getString(R.string.IDS_OLD_PASWORD_VALIDATION),
                    0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
            boolcheck = false;

        } else if (binding.etNewPassword.getText().toString().length() == 0) {
            binding.etNewPassword.requestFocus();
            String title = "";
            Constants.showInfoDialogWithOk(activity, title, activity.getString(R.string.IDS_NEW_PASWORD_VALIDATION)
                    , 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
            boolcheck = false;
        } else if ((binding.etOldPassword.getText().toString().trim().equalsIgnoreCase((binding.etNewPassword.getText().toString())))) {
            binding.etOldPassword.requestFocus();
            String title = "";
            Constants.showInfoDialogWithOk(activity, title, activity.getString(R.string.new_password_should_be_different)
                    , 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
            boolcheck = false;
        } else if (binding.etConfirmPassword.getText().toString().length() == 0) {
            binding.etConfirmPassword.requestFocus();
            String title = "";
            Constants.showInfoDialogWithOk(activity, title, activity.getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION)
                    , 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
            boolcheck = false;
        } else if (!(binding.etConfirmPassword.getText().toString().trim().equals(binding.etNewPassword.getText().toString()))) {
            binding.etConfirmPassword.requestFocus();
            String title = "";
            Constants.showInfoDialogWithOk(activity, title, activity.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION)
                    , 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
            boolcheck = false;
        }
        return boolcheck;
    }


    /**
     * Sends the old password untrimmed and the new and confirm values trimmed. If
     * getMacOrIpAddress gives a null or empty value, the animation is hidden, a generic error
     * dialog appears and no request is made.
     */
    public void ChangePassAsyn() {
        String oldPassword = binding.etOldPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString().trim();
        String confirmPwd = binding.etConfirmPassword.getText().toString().trim();
        String macOrIpAddress = Constants.getMacOrIpAddress();
        String userNme = "";
        if (TextUtils.isEmpty(macOrIpAddress)){
            binding.animationView.setVisibility(View.GONE);
            Constants.showInfoDialogWithOk(activity, "", getString(R.string.something_went_wrong),
                    0, null);
        }else {
            Utils utils = new Utils(activity);
            // The user name comes from the encrypted "Confirm_Username" preference, not from the
            // confirm_UserName extra.
            String enc_Username = sf.getString("Confirm_Username", "");
            userNme = utils.decryptInfo(enc_Username);
            JSONObject jsonObject = JsonBuilder.changePassword(userNme,oldPassword,newPassword,confirmPwd,macOrIpAddress);
            String serviceUrl = UrlBuilder.changePassword();
            // The reply arrives later as a CustomEvent, and onEventMainThread compares its token
            // against "CHANGE_PASSWORD True" and "CHANGE_PASSWORD False", both built on this tag.
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, serviceUrl, jsonObject, "CHANGE_PASSWORD");
        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered here and unregistered in onStop and onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePass_FingerPrint"));
        // Registration lets onEventMainThread receive service replies on the main thread; replies
        // posted while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }


    /**
     * Hides the animation for any event, then acts only on the two change-password tokens. For the
     * True token, a missing or non-boolean "success" counts as failure. On failure the
     * "errorMessage" text, or an empty string if it is absent, is shown through Info.response,
     * which is cleared right after.
     */
    public void onEventMainThread(CustomEvent event) {
        binding.animationView.setVisibility(View.GONE);
        if (event.getToken().equalsIgnoreCase("CHANGE_PASSWORD True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                // This must run before resetFields, because resetFields empties
                                // etNewPassword, the field the stored, encrypted value is read
                                // from.
                                SharedPreferences.Editor editor = sf.edit();
                                editor.putString("Password", new Utils(activity).encryptInfo(binding.etNewPassword.getText().toString().trim()));
                                editor.apply();
                                resetFields();
                                finish();
                            }
                        });
            } else {
                String errorMSg = "";
                try {
                    errorMSg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMSg;
                Constants.showInfoDialogWithOk(activity, "", Info.response,
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                            }
                        });
            }
            Info.response = null;
            binding.animationView.setVisibility(View.GONE);
        } else if (event.getToken().equalsIgnoreCase("CHANGE_PASSWORD False")) {
            // The False token shows the event's own error message instead of reading a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            binding.animationView.setVisibility(View.GONE);

        }
    }

    /**
     * Re-enables submit, empties all three fields and returns focus to the old-password field.
     */
    private void resetFields() {
        binding.btnSubmit.setEnabled(true);
        binding.etOldPassword.setText("");
        binding.etNewPassword.setText("");
        binding.etConfirmPassword.setText("");
        binding.etOldPassword.requestFocus();
    }


    //Conditions for hide and secure pin enabling
    private void showHidePin(boolean bh) {
        // Acts only when bh is true, and its only caller passes true. Visible mode uses the
        // visible-password variation with ic_eye_close, and masked mode uses the password
        // variation with ic_eye_open.
        if (bh) {
            mPin = !mPin;
            binding.etOldPassword.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinOld.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Puts the cursor back at the end of the text after the input type changes.
            binding.etOldPassword.setSelection(binding.etOldPassword.getText().toString().length());
        }
    }

    /**
     * Same toggle as showHidePin, for the new-password field and its newPin flag.
     */
    private void showNewHidePin(boolean bh) {
        if (bh) {
            newPin = !newPin;
            binding.etNewPassword.setInputType(newPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinNew.setImageDrawable(activity.getDrawable(newPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            binding.etNewPassword.setSelection(binding.etNewPassword.getText().toString().length());
        }
    }

    /**
     * Same toggle as showHidePin, for the confirm field and its pinConfirm flag.
     */
    private void showConfirmHidePin(boolean bh) {
        if (bh) {
            pinConfirm = !pinConfirm;
            binding.etConfirmPassword.setInputType(pinConfirm ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinConfirm.setImageDrawable(activity.getDrawable(pinConfirm ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.getText().toString().length());
        }
    }

    /**
     * Builds the logo URL from the fixed ChannelID value and loads it through the shared Volley
     * ImageLoader with no placeholder or error image (resource 0); the URL is also set on logoView
     * and stored as its tag.
     */
    private void setAppLogo() {
        ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(binding.header.logoView, 0,
                0);
        mImageLoader.get(url, listener);
        binding.header.logoView.setImageUrl(url, mImageLoader);
        binding.header.logoView.setTag(url);
    }

    /**
     * The header background is always black here; dynamicCheck throws IllegalArgumentException for
     * a colour string that Color.parseColor cannot parse.
     */
    public void dynamicColorChanges() {
        dynamicCheck("#000000");
    }

    public void dynamicCheck(String color) {
        binding.header.lvDeatils.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Hides the soft keyboard for the given view's window; flag 0 hides it whether it was opened
     * explicitly or implicitly.
     */
    public void keyboardHide(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
