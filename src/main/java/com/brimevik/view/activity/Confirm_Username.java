/*
 * Takes a username, posts it as JSON to the reset-password verification endpoint through the
 * shared service-call manager, and gets the result later as a CustomEvent on the EventBus. The
 * event's token is "VERIFY_USER_RESET_PASSWORD" plus " true" or " false". Subscribing in onStart
 * and unsubscribing in onStop means this screen only receives results while it is started. If the
 * reply reports success and passwordResetRequired is "true", it opens Confirm_Change_password;
 * every other outcome shows a dialog or message. It also loads a channel logo into the header and
 * paints the header strip black.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.ConfirmUsernameBinding;
import com.brimevik.model.Confirm_Username_Model;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Confirm_Username extends Activity {
    private Activity activity;
    ConfirmUsernameBinding binding;
    EditText et_username;
    MyTextView tv_continue,page_title;
    LinearLayout lv_deatils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before setAppLogo and dynamicColorChanges run, because both reach
        // views through binding.header.
        binding = ConfirmUsernameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.stripLayout.setVisibility(View.GONE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CREATE_ACC_LOGIN_INFORMATION_USERNAME), true));
        binding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is sent as it is, even when empty. Only the server's reply decides
                // the outcome.
                verifyUserResetPassword(binding.etUsername.getText().toString());
            }
        });

        setAppLogo();

        dynamicColorChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so AppData hears of each resume and pause of this
        // screen.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }



    public void verifyUserResetPassword(String username) {
        // The loading indicator shown here is dismissed in onEventMainThread on both token
        // branches.
        Utils.showLoading(activity);

        JSONObject jsonObject = JsonBuilder.verifyUserResetPassword(
                username);


        String url = UrlBuilder.verifyUserResetPassword();
        // This returns at once. The outcome comes back as a CustomEvent whose token is this tag
        // followed by " true" or " false".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "VERIFY_USER_RESET_PASSWORD");


    }




   public void onEventMainThread(CustomEvent event) {
        // The token is compared case-insensitively, for example "VERIFY_USER_RESET_PASSWORD true".
        // That branch inspects the JSON body, while the " false" branch shows only
        // event.getErrorMessage().
        if (event.getToken().equalsIgnoreCase("VERIFY_USER_RESET_PASSWORD" + " " + Boolean.toString(true))) {

            Utils.dismissLoading(activity);
            // success defaults to false, so a body without a boolean "success" falls into the
            // error-message branch.
            boolean success = false;
            // object starts empty, so a missing "errorMessage" still shows a dialog, with empty
            // text.
            String object = "";
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            if(success) {
                Confirm_Username_Model confirm_username_model = Confirm_Username_Model.fromJson(event.getJsonObject());

                // If fromJson yields null, nothing is shown to the user.
                if (confirm_username_model != null) {
                    // The flag is compared as a string, ignoring case. "TRUE" navigates, and any
                    // other value, such as "false", shows the invalid-username dialog.
                    if (confirm_username_model.getPasswordResetRequired().equalsIgnoreCase("true")) {
                        Intent intent = new Intent(Confirm_Username.this, Confirm_Change_password.class);
                        startActivity(intent);
                    } else {

                        Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_USERNAME_INVALID), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {

                            }
                        });

                    }
                }
            }
            else{
                try {
                    object = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // The error text is stored in Info.response, and the dialog reads it back from
                // that field.
                Info.response = object;

                Constants.showInfoDialogWithOk(activity, "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });

            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("VERIFY_USER_RESET_PASSWORD"+ " "+ Boolean.toString(false))) {
            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    public void dynamicColorChanges() {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An unrecognised string
        // throws IllegalArgumentException.
        dynamicCheck("#000000");
    }


        public void dynamicCheck(String color){
            binding.header.lvDeatils.setBackgroundColor(Color.parseColor(color));
        }

    private void setAppLogo() {
        String url = "";

            ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(Confirm_Username.this).getImageLoader();

        url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());

        // Passing 0 as both the default and the error resource means no placeholder or error image
        // is set by this listener.
        imageLoader.get(url, ImageLoader.getImageListener(binding.header.logoView, 0, 0));

        binding.header.logoView.setImageUrl(url, imageLoader);
        binding.header.logoView.setTag(url);
        // The logo URL is saved under the key "confirm_ChangeUserName".
        Info.setPreferenceItem(activity, "confirm_ChangeUserName", url);
    }
}
