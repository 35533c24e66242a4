/*
 * Runs the change-password form. validate checks the three fields in order, requestSubmission adds
 * a minimum length and a connectivity check, and ChangePassAsyn POSTs the request tagged
 * "CHANGE_PASSWORD". The reply arrives through EventBus in onEventMainThread; on success it stores
 * the encrypted new password in the "unified_mwallet" preferences, clears the form and pops the
 * back stack. A local broadcast on "ChangePass_FingerPrint" can also fill in the confirm field and
 * submit. The receiver and EventBus are both registered in onStart and released in onStop.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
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
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    private MyEditText et_old_password, et_new_password, et_confirm_password;
    private MyButton btn_submit;
    private View view_old_password, view_new_password, view_confirm_password;
    private Activity activity;
    private MyTextView pageTitle;
    LinearLayout lv_chnagePassowrd;
    /**
     * Private "unified_mwallet" preferences: the encrypted "Username" and "Pin" are read from
     * here, and the encrypted "Password" is written here.
     */
    private SharedPreferences sf;
    ImageView img_pin_old, img_pin_new, img_pin_confirm;
    /**
     * Visibility flags for the old, new and confirm fields; true means the text is shown in plain
     * form.
     */
    boolean mPin, newPin, pinConfirm;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        activity = super.getActivity();
        // Sent to any receiver listening on the "Header" action, with the message "mWallet-".
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);

        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CHANGE_PASSWORD));
        lv_chnagePassowrd = (LinearLayout) rootView.findViewById(R.id.lv_chnagePassowrd);

        et_old_password = (MyEditText) rootView.findViewById(R.id.et_old_password);
        et_new_password = (MyEditText) rootView.findViewById(R.id.et_new_password);
        et_confirm_password = (MyEditText) rootView.findViewById(R.id.et_confirm_password);

        // show/hide password toggles
        img_pin_old = rootView.findViewById(R.id.img_pin_old);
        img_pin_new = rootView.findViewById(R.id.img_pin_new);
        img_pin_confirm = rootView.findViewById(R.id.img_pin_confirm);
        img_pin_old.setOnClickListener(this);
        img_pin_new.setOnClickListener(this);
        img_pin_confirm.setOnClickListener(this);

        Constants.setRedAsterick(et_old_password, getString(R.string.IDS_OLD_PASSWORD));
        Constants.setRedAsterick(et_new_password, getString(R.string.IDS_NEW_PASSWORD));
        Constants.setRedAsterick(et_confirm_password, getString(R.string.IDS_CONFIRM_PASSWORD));


        btn_submit = (MyButton) rootView.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);


        et_old_password.setOnFocusChangeListener(this);
        et_new_password.setOnFocusChangeListener(this);
        et_confirm_password.setOnFocusChangeListener(this);
        // A null transformation method removes any text transformation, such as a theme's
        // all-caps, from the button label.
        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);

        AppData.activityResumed();
        return rootView;
    }

    /**
     * Runs validate first, then requires the confirm text to have at least 4 characters before
     * checking connectivity. With new and confirm both "abc", validate passes but the length of 3
     * is rejected with IDS_PASSWORD_VALIDATION. With "abcd" the request is sent if the device is
     * online; otherwise Connection shows its alert.
     */
    private void requestSubmission() {
        if (validate()) {
            if (et_confirm_password.getText().length() == 0) {
                et_confirm_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (et_confirm_password.getText().length() < 4) {
                et_confirm_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (Connection.CheckInternet(activity)) {
                ChangePassAsyn();
            } else {
                Connection.showAlert(activity);
            }
        }
    }

    // Receives the confirmation value broadcast under the "ChangePass_FingerPrint" action
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        // A "withFingerprint" message puts the decrypted stored "Pin" into the confirm field; any
        // other message text becomes the confirm value itself. Either way the field is set and
        // requestSubmission runs 200 ms later through a Handler, so the normal validation still
        // applies.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // short delay before filling in the stored pin and submitting
                        Utils util = new Utils(activity);
                        et_confirm_password.setText(util.decryptInfo(sf.getString("Pin", "")));
                        requestSubmission();
                    }
                }, 200);

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_confirm_password.setText(message);
                        requestSubmission();
                    }
                }, 200);

            }
            LogFile.d("receiver", "Got message");
        }
    };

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
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }


    /**
     * Submit goes through requestSubmission, and each eye icon toggles the visibility of its own
     * field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;

            case R.id.et_confirm_password:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;

            case R.id.img_pin_confirm:
                showConfirmHidePin(true);

                break;

            case R.id.img_pin_old:
                showHidePin(true);

                break;
            case R.id.img_pin_new:
                showNewHidePin(true);

                break;

            default:
                break;
        }
    }


    /**
     * Checks in order and stops at the first failure, focusing that field and showing a single
     * toast. The failures are: old empty, new empty, old (trimmed) equal to new ignoring case,
     * confirm empty, and confirm (trimmed) not exactly equal to new. For example, old "Secret1"
     * with new "secret1" fails the third check. New "abc" with confirm "abc " passes the last
     * check, because only confirm is trimmed.
     */
    public boolean validate() {
        boolean valid = true;
        if (et_old_password.getText().toString().length() == 0) {
            valid = false;
            et_old_password.requestFocus();
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.IDS_OLD_PASWORD_VALIDATION), Toast.LENGTH_SHORT)
                    .show();
        } else if (et_new_password.getText().toString().length() == 0) {
            valid = false;
            et_new_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_PASWORD_VALIDATION),
                    Toast.LENGTH_SHORT)
                    .show();
        }else if(et_old_password.getText().toString().trim().equalsIgnoreCase(et_new_password.getText().toString())){
            valid = false;
            et_new_password.requestFocus();
            Toast.makeText(activity, getString(R.string.new_password_should_be_different),
                    Toast.LENGTH_SHORT)
                    .show();
        }else if (et_confirm_password.getText().toString().length() == 0) {
            valid = false;
            et_confirm_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION),
                    Toast.LENGTH_SHORT)
                    .show();
        }
        else if (!et_confirm_password.getText().toString().trim().equals(et_new_password.getText().toString())) {
            valid = false;
            et_confirm_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION),
                    Toast.LENGTH_SHORT)
                    .show();


        }
        return valid;
    }

    /**
     * The old password is sent as typed, while new and confirm are trimmed. If Constants returns
     * no MAC or IP address, an error dialog is shown and no request is made. Otherwise the
     * decrypted stored "Username" and the three fields go into the JSON body built by JsonBuilder.
     */
    public void ChangePassAsyn() {
        String oldPassword = et_old_password.getText().toString();
        String mPassword = et_new_password.getText().toString().trim();
        String mConfirmPass = et_confirm_password.getText().toString().trim();
        String mac_address = Constants.getMacOrIpAddress();
        if (TextUtils.isEmpty(mac_address)) {
            Constants.showInfoDialogWithOk(activity, "", getString(R.string.something_went_wrong),
                    0, null);
        } else {
            Utils utils = new Utils(activity);
            String mobileNum = utils.decryptInfo(sf.getString("Username", ""));
            JSONObject params = JsonBuilder.changePassword(mobileNum, oldPassword, mPassword, mConfirmPass,
                    mac_address);
            String server_url = UrlBuilder.changePassword();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                    Request.Method.POST, server_url, params, "CHANGE_PASSWORD");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here, so broadcasts and server replies only reach a started
        // fragment; onStop undoes both.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePass_FingerPrint"));
        EventBus.getDefault().register(this);
    }

    /**
     * A "CHANGE_PASSWORD True" token carries the server reply, and its "success" flag decides the
     * outcome; a missing flag counts as failure. On failure, the "errorMessage" field (or an empty
     * string when absent) is toasted through Info.response, which is cleared afterwards. A "False"
     * token shows the event's error message. The spinner is dismissed in every handled case.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("CHANGE_PASSWORD True")) {


            boolean issuccess = false;
            try {
                issuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (issuccess) {
                SharedPreferences.Editor editor = sf.edit();
                // The new password is read here, before resetFields clears the field; reversing
                // the two steps would store an encrypted empty string.
                editor.putString("Password",
                        new Utils(activity).encryptInfo(et_new_password.getText().toString().trim()));
                editor.apply();
                resetFields();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("CHANGE_PASSWORD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    private void resetFields() {
        btn_submit.setEnabled(true);
        et_old_password.setText("");
        et_new_password.setText("");
        et_confirm_password.setText("");
        et_old_password.requestFocus();
    }

    /**
     * Each call with show true flips mPin and swaps between the visible and hidden password input
     * types, showing the closed-eye icon while the text is visible. The cursor is then moved to
     * the end of the text. Nothing happens when show is false.
     */
    private void showHidePin(boolean show) {
        if (show) {
            mPin = !mPin;
            et_old_password.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin_old.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_old_password.setSelection(et_old_password.getText().toString().length());
        }
    }

    /**
     * The same toggle as showHidePin, applied to the new-password field and its newPin flag.
     */
    private void showNewHidePin(boolean show) {
        if (show) {
            newPin = !newPin;
            et_new_password.setInputType(newPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin_new.setImageDrawable(activity.getDrawable(newPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_new_password.setSelection(et_new_password.getText().toString().length());
        }
    }

    /**
     * The same toggle as showHidePin, applied to the confirm field and its pinConfirm flag.
     */
    private void showConfirmHidePin(boolean show) {
        if (show) {
            pinConfirm = !pinConfirm;
            et_confirm_password.setInputType(pinConfirm ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin_confirm.setImageDrawable(activity.getDrawable(pinConfirm ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_confirm_password.setSelection(et_confirm_password.getText().toString().length());
        }
    }


}
