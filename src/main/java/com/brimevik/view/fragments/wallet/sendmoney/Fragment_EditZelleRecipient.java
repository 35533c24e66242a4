/*
 * Edits the account name of a saved recipient. Arguments supply the current name, card id and card
 * number; the form shows the name and number, and submit posts the card id with the typed name.
 * The reply reaches onEventMainThread as UPDATE_ZELLE_ACCOUNT True or False. On success a dialog
 * appears whose OK pops this fragment off the back stack, and on failure the server's error
 * message is shown and the form stays open.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_EditZelleRecipient extends Fragment implements View.OnClickListener {

    private Activity activity;
    private SharedPreferences sharedPreferences;

    private MyTextView pageTitle;
    private MyButton btn_submit;

    private MyEditText et_recipientName, et_recipientCardNumber;

    /**
     * Start as empty strings, so the fields show empty text when there are no arguments; if a
     * bundle is given but lacks a key, getString returns null instead.
     */
    String nameOnAccount = "", cardId = "", cardNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        activity = super.getActivity();

        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.editzellerecipient, container, false);

        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        Constants.setHeaderContent(activity, view, 9);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_EDIT_RECIPIENT));

        btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        et_recipientName = (MyEditText) view.findViewById(R.id.et_recipientName);
        et_recipientCardNumber = (MyEditText) view.findViewById(R.id.et_recipientCardNumber);

        Bundle bundle = getArguments();

        if (bundle != null) {

            nameOnAccount = bundle.getString("nameOnAccount");
            cardId = bundle.getString("cardId");
            cardNumber = bundle.getString("cardNumber");
        }

        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        et_recipientName.setText(nameOnAccount);
        // The card number is only displayed; updateZelleAccount never reads this field, so changes
        // to it are not sent.
        et_recipientCardNumber.setText(cardNumber);

        // Sets the static Info.zelleUpdate each time this view is created; nothing in this
        // fragment resets it.
        Info.zelleUpdate = "1";

        return view;
    }

    @Override
    public void onClick(View view) {

        // Only the submit button is registered with this listener, so clicks with any other id are
        // ignored.
        if (view.getId() == R.id.btn_submit) {

            updateZelleAccount();
        }
    }

    public void updateZelleAccount() {

        Utils.showLoading(activity);

        // cardId comes from the arguments rather than from a field, so it cannot change while the
        // user edits.
        JSONObject postBody = JsonBuilder.updateZelleAccount(cardId, et_recipientName.getText().toString());
        String url = UrlBuilder.updateZelleAccount();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, postBody, "UPDATE_ZELLE_ACCOUNT");
    }

    public void onEventMainThread(CustomEvent event) {

        // Unlike the list screens, loading is dismissed only for this fragment's own tokens, so
        // other events leave the indicator as it is.
        if (event.getToken().equalsIgnoreCase("UPDATE_ZELLE_ACCOUNT True")) {

            Utils.dismissLoading(activity);

            boolean success = false;
            String errorMessage = "";
            try {
                // A missing or non-boolean success field counts as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                // The back stack is popped only when OK is pressed, so the user sees the success
                // title before returning to the previous screen.
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESSFULL_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // The error text is stored in the static Info.response before being shown, so it
                // can still be read there after this dialog.
                Info.response = errorMessage;

                // The OK callback is empty, which leaves the form in place so the user can edit
                // the name and submit again.
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            }
        } else if (event.getToken().equalsIgnoreCase("UPDATE_ZELLE_ACCOUNT False")) {

            // Shows the failure text carried by the event itself, then dismisses loading.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; onStop unregisters, so replies that arrive after that are
        // not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
