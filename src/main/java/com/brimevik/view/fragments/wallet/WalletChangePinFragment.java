/*
 * Runs a wallet PIN-change screen. The user fills old, new and confirm PIN fields, and a submit
 * button or a local broadcast sends them to validate() and then to a PUT request. The request is
 * tagged "WALLET_CHANGE_PIN", and its outcome comes back as a CustomEvent on the default EventBus.
 * On success the encrypted new PIN is stored in the "unified_mwallet" preferences and the back
 * stack is popped. Both the broadcast receiver and the EventBus subscription are registered in
 * onStart, so results only arrive while the fragment is started.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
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
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and focus listener, so onClick and onFocusChange tell their sources apart
 * by view id or by view identity.
 */
public class WalletChangePinFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener  {
    private MyEditText et_old_pin;
    private MyEditText et_new_pin;
    private MyEditText et_confirm_pin;
    private MyButton btn_submit;
    private Activity activity;
    private SharedPreferences sf;
    private View view_old_pin;
    private View view_new_pin;
    private View view_confirm_pin;
    MyTextView pageTitle;
    ImageView img_pin_old, img_pin_new, img_pin_confirm;
    /**
     * Visibility flags for the three PIN fields. Each starts false, so the first tap on an eye
     * icon flips it to true.
     */
    boolean mPin;
    boolean newPin;
    boolean pinConfirm;
    View vw_chnagePIN;
    LinearLayout lvchnagePIN;

    /**
     * Receives "ChangePin_FingerPrint" broadcasts. A message of "withFingerprint" copies the new
     * PIN into the confirm field; any other message is itself written in as the confirm value. In
     * both cases submission waits 200 ms on a Handler, which uses the looper of the thread running
     * onReceive.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_confirm_pin.setText(et_new_pin.getText().toString());
                        requestSubmission();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_confirm_pin.setText(message);
                        requestSubmission();
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so that the listeners, receiver and event handler can use the activity
        // later.
        activity = super.getActivity();
        try {
            // If the stored "Count" value does not parse as an int, the exception is caught below
            // and the redirect is skipped.
            int code = Integer.parseInt(Info.getPreferenceItem(activity, "Count", ""));
            // A count of exactly 1 opens the forgot-PIN screen on the back stack and stores the
            // decremented value. For example, "1" becomes "0", so the next creation does not
            // redirect. This view is still inflated and returned either way.
            if (code==1){
                WalletForgotPinFragment logAct = new WalletForgotPinFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, logAct, logAct.getClass().getSimpleName());
                ft.addToBackStack(logAct.getClass().getSimpleName());
                ft.commit();
                if (code>=0) {
                    code--;
                    Info.setPreferenceItem(getActivity(), "Count", code + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View v = inflater.inflate(R.layout.fragment_change_pin, container, false);
        // The same preferences file that onEventMainThread writes the new encrypted "Pin" into.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(activity, v, 9);
        pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(getString(R.string.IDS_PIN_MANAGEMENT), true));
        Utils.dismissLoading(activity);
        et_old_pin = (MyEditText) v.findViewById(R.id.et_old_pin);
        et_new_pin = (MyEditText) v.findViewById(R.id.et_new_pin);
        et_confirm_pin = (MyEditText) v.findViewById(R.id.et_confirm_pin);
        vw_chnagePIN = v.findViewById(R.id.vw_chnagePIN);
        lvchnagePIN = (LinearLayout) v.findViewById(R.id.lvchnagePIN);
        Constants.setRedAsterick(et_old_pin,getString(R.string.IDS_OLD_PIN));
        Constants.setRedAsterick(et_new_pin,getString(R.string.IDS_NEW_PIN));
        Constants.setRedAsterick(et_confirm_pin,getString(R.string.IDS_CONFIRM_PIN));
        btn_submit = (MyButton) v.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        view_old_pin = v.findViewById(R.id.view_old_pin);
        view_new_pin = v.findViewById(R.id.view_new_pin);
        view_confirm_pin = v.findViewById(R.id.view_confirm_pin);
        img_pin_old = v.findViewById(R.id.img_pin_old);
        img_pin_new = v.findViewById(R.id.img_pin_new);
        img_pin_confirm = v.findViewById(R.id.img_pin_confirm);
        img_pin_old.setOnClickListener(this);
        img_pin_new.setOnClickListener(this);
        img_pin_confirm.setOnClickListener(this);
        MyTextView text_forget_pin = (MyTextView)v.findViewById(R.id.text_forget_pin);
        text_forget_pin.setText(getContext().getString(R.string.IDS_FORGOT_PIN)+"?");

        // The old-PIN underline starts highlighted, matching the field that is expected to have
        // focus first.
        view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_old_pin.setOnFocusChangeListener(this);

        et_new_pin.setOnFocusChangeListener(this);
        et_confirm_pin.setOnFocusChangeListener(this);
        text_forget_pin.setOnFocusChangeListener(this);
        // A null transformation method shows the button label exactly as given, with no all-caps
        // transform.
        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);
        text_forget_pin.setOnClickListener(this);
         AppData.activityResumed();
        return v;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (view == et_old_pin) {
            if (et_old_pin.hasFocus()) {
                view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (view == et_new_pin) {
            if (et_new_pin.hasFocus()) {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (view == et_confirm_pin) {
            if (et_confirm_pin.hasFocus()) {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

    }
    /**
     * Tells AppData the screen is in the foreground; onPause reports the opposite.
     */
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

    /**
     * Undoes the registrations made in onStart. The same calls repeat in onDetach and onDestroy.
     */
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;
            case R.id.text_forget_pin:
                WalletForgotPinFragment logAct = new WalletForgotPinFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, logAct, logAct.getClass().getSimpleName());
                ft.addToBackStack(logAct.getClass().getSimpleName());
                ft.commit();
                break;
            case R.id.img_pin_confirm:
                showConfirmHidePin(true);
            break;
            case R.id.img_pin_new:
                showNewHidePin(true);
                break;
            case R.id.img_pin_old:
                showHidePin(true);
                break;
        }
    }

    /**
     * Disables the button before the network call so a second tap cannot send a duplicate request.
     * It is re-enabled here when there is no connection, or in resetFields after a result arrives.
     */
    private void requestSubmission() {
        if (validate()) {
            btn_submit.setEnabled(false);
            if (Connection.CheckInternet(activity)==true) {
                ChangePinAsyn();
            } else {
                Connection.showAlert(activity);
                btn_submit.setEnabled(true);
            }
        }
    }

    /**
     * Runs its checks in order and stops at the first failure, which moves focus to the offending
     * field, shows a toast and returns false. Comparisons ignore case and trim only the first
     * operand. For example, old "1234" with new "1234" is rejected as unchanged, and confirm "1234
     * " is accepted against new "1234".
     */
    public boolean validate() {
        boolean result = false;
        if (et_old_pin.getText().toString().length() == 0) {
            et_old_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_OLD_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (et_new_pin.getText().toString().length() == 0) {
            et_new_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (et_old_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
            et_new_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.new_pin_should_be_different), Toast.LENGTH_SHORT).show();
        } else if (et_confirm_pin.getText().toString().length() == 0) {
            et_confirm_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (!et_confirm_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
            et_confirm_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Both PINs go into the URL, and the PUT carries a null body. The "WALLET_CHANGE_PIN" tag is
     * what comes back as the event token, with " True" or " False" appended, as onEventMainThread
     * expects.
     */
    public void ChangePinAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.changeMobileWalletPin(et_old_pin.getText().toString(), et_new_pin.getText().toString());
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null,"WALLET_CHANGE_PIN");
    }

    /**
     * Clears all three fields and returns focus to the old PIN so a fresh attempt starts from the
     * top.
     */
    private void resetFields() {
        btn_submit.setEnabled(true);
        et_old_pin.setText("");
        et_new_pin.setText("");
        et_confirm_pin.setText("");
        et_old_pin.requestFocus();
    }

    /**
     * The receiver and EventBus subscription live from here until onStop, matching the visible
     * lifetime of the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("ChangePin_FingerPrint"));
        EventBus.getDefault().register(this);
    }

    /**
     * Under EventBus's onEventMainThread naming, this runs on the main thread, so it may touch
     * views directly. Tokens other than the two WALLET_CHANGE_PIN ones are ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("WALLET_CHANGE_PIN True")) {
            Utils.dismissLoading(activity);
            JSONObject object = customEvent.getJsonObject();
            boolean success=false;
            try{
                // A response without a boolean "success" field is treated as a failure.
                success=object.getBoolean("success");
            }catch(JSONException e)
            {
                success=false;
            }
            if (success == true) {
                // The new PIN is read from its field before resetFields below clears it. Moving
                // resetFields earlier would store the encryption of an empty string.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin",new Utils(activity).encryptInfo(et_new_pin.getText().toString()));
                editor.apply();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {

                String errorMessage="";

                try{
                    // If "errorMessage" is absent, the toast is shown with empty text.
                    errorMessage =object.getString("errorMessage");
                }catch(JSONException e)
                {
                    errorMessage="";
                }

                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            // Runs after success and failure alike, so the button is usable again and the fields
            // are empty.
            resetFields();
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("WALLET_CHANGE_PIN False")) {
            // Transport-level failure: the service's error message is shown, and the loader is
            // dismissed.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Each tap flips mPin and switches the input type between 145 (when true) and 129 (when
     * false). The eye icon is swapped to match, and the cursor moves to the end, because changing
     * the input type can reset the selection. The caller always passes true.
     */
    private void showHidePin(boolean toggle) {
        if (toggle) {
            mPin = !mPin;
            et_old_pin.setInputType(mPin ? 145 : 129);
            img_pin_old.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_old_pin.setSelection((et_old_pin.getText().toString()).length());
        }
    }

    /**
     * Same toggle as showHidePin, applied to the new-PIN field and its newPin flag.
     */
    private void showNewHidePin(boolean toggle) {
        if (toggle) {
            newPin = !newPin;
            et_new_pin.setInputType(newPin ? 145 : 129);
            img_pin_new.setImageDrawable(activity.getDrawable(newPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_new_pin.setSelection((et_new_pin.getText().toString()).length());
        }
    }

    /**
     * Same toggle as showHidePin, applied to the confirm field and its pinConfirm flag.
     */
    private void showConfirmHidePin(boolean toggle) {
        if (toggle) {
            pinConfirm = !pinConfirm;
            et_confirm_pin.setInputType(pinConfirm ? 145 : 129);
            img_pin_confirm.setImageDrawable(activity.getDrawable(pinConfirm ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_confirm_pin.setSelection((et_confirm_pin.getText().toString()).length());
        }
    }
}
