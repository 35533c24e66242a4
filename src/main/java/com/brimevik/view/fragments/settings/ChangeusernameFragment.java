/*
 * Lets the user change their username. The screen shows the current name from preferences and
 * collects a new name and a PIN, which are validated before a request is posted. The reply arrives
 * later through EventBus, tagged "CHANGE_USERNAME", and onEventMainThread handles it, so the
 * fragment must be registered, between onStart and onStop, to receive it. On success the returned
 * access token and the new username are written to preferences and the fragment pops itself off
 * the back stack. The PIN section is hidden, and no PIN is required, when the
 * "isWirelessOnlyAccount" preference is "true".
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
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
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeusernameFragment extends Fragment implements View.OnClickListener {
    private SharedPreferences sf;
    LinearLayout lv_username;
    private MyEditText et_old_username, et_new_username, et_pin;
    private Activity activity;
    ImageView img_pin;
    private MyButton btn_submit;
    private MyTextView tv_oldUsername, pageTitle;
    LinearLayout lvPinChange;
    /**
     * True while the PIN is shown as plain text; showHidePin flips it, and it starts false, so the
     * first tap reveals the PIN.
     */
    boolean mPin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        // Sends a local broadcast with action "Header" before the view is built; what the
        // "message" extra means is up to the receivers registered for that action.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.changeusername, container, false);

        Constants.setHeaderContent(activity, view, 9);
        lvPinChange = (LinearLayout) view.findViewById(R.id.lvPinChange);
        // The match ignores case, so "TRUE" also hides the PIN section; validate uses the same
        // test, so a hidden PIN is never demanded.
        if (Info.getPreferenceItem(activity, "isWirelessOnlyAccount", "").equalsIgnoreCase("true")) {
            lvPinChange.setVisibility(View.GONE);
        } else {
            lvPinChange.setVisibility(View.VISIBLE);
        }
        tv_oldUsername = view.findViewById(R.id.tv_oldUsername);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_ACCOUNT_CHANGE_USERNAME));
        lv_username = (LinearLayout) view.findViewById(R.id.lv_username);

        et_old_username = view.findViewById(R.id.et_old_username);
        et_new_username = view.findViewById(R.id.et_new_username);
        img_pin = view.findViewById(R.id.img_pin);
        et_pin = view.findViewById(R.id.et_pin);


        btn_submit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        btn_submit.setOnClickListener(this);
        img_pin.setOnClickListener(this);

        try {
            // The old username comes from the saved "SignUpUserName" preference (empty if unset),
            // and ChangePassAsyn sends this text view's value, not et_old_username.
            tv_oldUsername.setText(Info.getPreferenceItem(activity, "SignUpUserName", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppData.activityResumed();
        return view;
    }

    private void requestSubmission() {
        if (validate()) {
            // Connectivity is checked only after validation passes, so an offline user with empty
            // fields sees the validation toast, not the network alert.
            Boolean isInternet = Connection.CheckInternet(activity);

            if (isInternet) {
                ChangePassAsyn();

            } else {
                Connection.showAlert(activity);

            }
        }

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
        // Pairs with the register call in onStart; responses that arrive while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;

            default:
                break;
        }
    }

    /**
     * Validates the input fields and shows a toast for the first missing value.
     *
     * @return true if all required fields are filled in
     */
    public boolean validate() {
        boolean mReturnValue = false;

        // The PIN is required unless the preference equals "true" ignoring case, matching when the
        // PIN section is shown.
        if (et_new_username.getText().toString().length() == 0) {
            et_new_username.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if ((et_pin.getText().toString().length() == 0) && !(Info.getPreferenceItem(activity, "isWirelessOnlyAccount", "").equalsIgnoreCase
                ("true"))) {
            et_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PINS), Toast.LENGTH_SHORT).show();
        } else {
            mReturnValue = true;
        }
        return mReturnValue;

    }

    /**
     * Sends the change username request; the response arrives as a CustomEvent.
     */
    public void ChangePassAsyn() {
        // The loading indicator stays up until onEventMainThread dismisses it in either the "True"
        // or the "False" branch.
        Utils.showLoading(activity);

        {
            // All three values are trimmed, so " bob " is sent as "bob"; the PIN is trimmed as
            // well.
            JSONObject strings = JsonBuilder.changeUsername(tv_oldUsername.getText().toString().trim(),
                    et_new_username.getText().toString().trim(), et_pin.getText().toString().trim());


            String url = UrlBuilder.changeUsername();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, strings, "CHANGE_USERNAME");
        }
    }

    /**
     * method onStart it is a register the event
     */
    @Override
    public void onStart()

    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Handles the change username service response delivered through EventBus.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        // The token is compared ignoring case; events carrying any other token fall through both
        // branches and are ignored here.
        if (customEvent.getToken().equalsIgnoreCase("CHANGE_USERNAME" + " " + "True")) {
            boolean success = false;
            try {
                // If "success" is missing or not a boolean, success stays false and the error
                // branch runs.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            String errormessage = "";

            if (success) {

                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_USERNAME_SUCCESSFULLY), android.R.drawable.ic_dialog_alert, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // resetFields leaves et_new_username untouched, so the trimmed new name
                        // can still be read below and saved as "SignUpUserName".
                        resetFields();
                        String apiAccessToken = "";
                        try {
                            // A missing "data" object or "apiAccessToken" leaves the token as "",
                            // and that empty value is still stored, replacing the previous one.
                            apiAccessToken = customEvent.getJsonObject().getJSONObject("data")
                                    .getString("apiAccessToken");
                        } catch (JSONException e) {
                        }

                        Info.apiAccessToken = apiAccessToken;
                        Info.setPreferenceItem(activity, "ApiAccessToken", apiAccessToken);
                        Info.setPreferenceItem(activity, "SignUpUserName",
                                et_new_username.getText().toString().trim());
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

                    }
                });
            } else {
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("CHANGE_USERNAME" + " " + "False")) {
            // A "False" token carries its error text on the event itself rather than in a JSON
            // body.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * it is a set setText(empty), to clear the EttextBox values by reseting
     */
    private void resetFields() {
        et_old_username.setText("");
        et_pin.setText("");
    }

    /**
     * Toggles the PIN field between visible and hidden and updates the eye icon.
     */
    private void showHidePin(boolean isforclick) {
        if (isforclick) {
            mPin = !mPin;
            // Both choices keep TYPE_CLASS_TEXT and change only the variation, visible versus
            // hidden password.
            et_pin.setInputType(mPin ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            if (mPin) {
                img_pin.setImageDrawable(activity.getDrawable(R.drawable.ic_eye_close));
            } else {
                img_pin.setImageDrawable(activity.getDrawable(R.drawable.ic_eye_open));

            }
            // Puts the cursor back at the end of the PIN after the input type changes.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

}
