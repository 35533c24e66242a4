/*
 * Drives a screen for changing a debit card PIN, gated by a login step and a security-code step,
 * and sends each step to the server through the shared service-call manager. Each request is fired
 * with a string tag, and its reply arrives later on the main thread in onEventMainThread, which
 * matches the tag followed by " True" or " False". The EventBus subscription lives only between
 * onStart and onStop, so replies arriving outside that window are not handled here. Which step
 * runs depends on which of three layouts (credential, code, PIN) is visible, and the handlers move
 * between steps by switching those visibilities and a "DebitPin" flag in shared preferences. For
 * cards whose stored supplier id is 3 or 4, the PIN change runs a chain of token requests that
 * ends in a PUT carrying the confirmed PIN.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentChangeDebitPinBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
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
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is its own click listener for the submit button, the forgot-PIN link and the three
 * eye icons; onClick also has a branch for the dropdown id.
 */
public class DebitChangePinFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by every other method, so nothing may touch it before the view
     * is inflated.
     */
    private FragmentChangeDebitPinBinding binding;
    /**
     * Id of the chosen card, taken from the DebitCardID preference or from a dialog pick; sent
     * only with the non-PCI change-PIN request and empty until one of those sets it.
     */
    private String cardId = "";
    /**
     * 1 while the credential step is submitted, 2 for the security-code step; read both when
     * sending and when the shared M_VALIDATE_SECURITY_CODE reply arrives, so it must not change in
     * between.
     */
    private int type;
    /**
     * Show/hide state of the old, new and confirm PIN fields: false means masked, and each flips
     * on every tap of its eye icon.
     */
    boolean mPin, newPin, pinConfirm;
    /**
     * Private preferences holding the DebitPin step flag and the encrypted Password; opened in
     * initView, so the receiver and request builders that read it need initView to have run.
     */
    private SharedPreferences sf;

    /**
     * Filled from the DEBIT_CARDS_TOKEN_INFO reply and read later by callPciDataURL for its user
     * and destination tokens.
     */
    DebitcardTokenInfo debitcardTokenInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentChangeDebitPinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after the view exists, because it reads binding and the host
        // activity.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes onEventMainThread to replies; paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Avoid stacking duplicate registrations of the same receiver
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint,
                    new IntentFilter("DebitPin_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is live only while resumed, so a fingerprint broadcast sent while paused is
        // not received.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends reply delivery; a request still in flight when the fragment stops is not handled
        // here.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // First registration; onResume unregisters and registers again, so only one registration
        // stays active.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint,
                new IntentFilter("DebitPin_FingerPrint"));

        sf = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        binding.header.pageTitle.setText(getActivity().getString(R.string.IDS_CHANGE_MWALLET_PIN));
        ChannelColor.dynamicBackgroundResource(binding.btnSubmit,getActivity());

        binding.imgPinOld.setOnClickListener(this);
        binding.imgPinNew.setOnClickListener(this);
        binding.imgPinConfirm.setOnClickListener(this);

        Constants.setRedAsterick(binding.etOldPin, getString(R.string.IDS_OLD_PIN));
        Constants.setRedAsterick(binding.etNewPin, getString(R.string.IDS_NEW_PIN));
        Constants.setRedAsterick(binding.etConfirmPin, getString(R.string.IDS_CONFIRM_PIN));

        // A stored card label means the card is already known, so its label and id come from
        // preferences with no network call; otherwise the list is fetched, or an offline alert is
        // shown when there is no connection.
        if (Info.getPreferenceItem(getActivity(), "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(getActivity(), binding.getRoot(),
                    5);
            binding.dropdownDebitCard.setText(Info.getPreferenceItem(getActivity(), "DebitCard", ""));
            cardId = Info.getPreferenceItem(getActivity(), "DebitCardID", "");
        } else if (!Connection.CheckInternet(getActivity()))
            Connection.showAlert(getActivity());
        else
            DebitCards();

        // "true" means the credential step already passed, so the screen opens at the
        // security-code step with both other layouts hidden.
        if (sf.getString("DebitPin", "").equalsIgnoreCase("true")) {
            binding.credentialLayout.setVisibility(View.GONE);
            binding.pinLayout.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.VISIBLE);
        }

        binding.textForgetPin.setText(getContext().getString(R.string.IDS_FORGOT_PIN) + "?");

        // Clearing the transformation method shows the button label without the theme's text
        // transformation, such as all caps.
        binding.btnSubmit.setTransformationMethod(null);
        binding.btnSubmit.setOnClickListener(this);
        binding.textForgetPin.setOnClickListener(this);

    }

    /**
     * Validates the visible step, then dispatches by visibility, checking the credential layout
     * first, then code, then PIN. type records which of the two steps that share a reply tag is in
     * flight. Also called by the fingerprint receiver after it fills the password.
     */
    private void requestSubmission() {
        if (validate()) {

            if (Connection.CheckInternet(getActivity())) {
                if (binding.credentialLayout.getVisibility() == View.VISIBLE) {
                    type = 1;
                    SubmitRequest();
                } else if (binding.codeLayout.getVisibility() == View.VISIBLE) {
                    type = 2;
                    SubmitRequest();
                } else if (binding.pinLayout.getVisibility() == View.VISIBLE) {
                    // The PIN step leaves type alone because its replies use their own tags.
                    ChangePinAsyn();
                }

            } else
                Connection.showAlert(getActivity());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dropdown_debit_card:
                showMyDialog();
                break;

            case R.id.btn_submit:
                requestSubmission();
                break;

            case R.id.text_forget_pin:
                addFragment(new DebitForgotPinFragment());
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
        }
    }

    /**
     * A null fragment is ignored. The new fragment replaces the container content, and the
     * back-stack entry named after its class lets Back return to this screen.
     */
    private void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Lists Info.debitCard_list in a dialog; the dialog is shown only when the list is non-empty,
     * so an empty list shows nothing at all.
     */
    private void showMyDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        ListView lv = (ListView) dialog.findViewById(R.id.credit_card_list);

        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(getActivity(),
                    Info.debitCard_list);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else
            lv.setAdapter(null);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Picking a row copies that card's "name" into the dropdown and its "id" into
                // cardId, which the non-PCI PIN change sends.
                binding.dropdownDebitCard.setText(Info.debitCard_list.get(
                        position).get("name").toString());
                cardId = Info.debitCard_list.get(position).get("id")
                        .toString();
                dialog.dismiss();

            }
        });
    }

    /**
     * Checks only the fields of the first visible layout, in the order PIN, credential, code. The
     * first failing check focuses its field, shows a toast and skips the rest, so each tap shows
     * at most one message.
     */
    private boolean validate() {
        boolean valid = true;
        if (binding.pinLayout.getVisibility() == View.VISIBLE) {
            if (binding.etOldPin.getText().toString().length() == 0) {
                binding.etOldPin.requestFocus();
                Toast.makeText(getActivity(),getActivity().getString(R.string.IDS_OLD_PIN_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (binding.etNewPin.getText().toString().length() == 0) {
                binding.etNewPin.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_NEW_PIN_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (binding.etOldPin.getText().toString().trim().equalsIgnoreCase(binding.etNewPin.getText().toString())) {
                binding.etNewPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.new_pin_should_be_different), Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (binding.etConfirmPin.getText().toString().length() == 0) {
                binding.etConfirmPin.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (!binding.etConfirmPin.getText().toString().trim().equalsIgnoreCase(binding.etNewPin.getText().toString())) {
                binding.etConfirmPin.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_NEW_CONFIRM_PIN_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            }
        } else if (binding.credentialLayout.getVisibility() == View.VISIBLE) {
            if (binding.etUsername.getText().toString().length() == 0) {
                binding.etUsername.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_USERNAME_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            } else if (binding.etPassword.getText().toString().length() == 0) {
                binding.etPassword.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_PASSWORD_VALIDATION),Toast.LENGTH_SHORT).show();
                valid = false;
            }

        } else if (binding.codeLayout.getVisibility() == View.VISIBLE) {
            if (binding.etSecurityCode.getText().toString().length() == 0) {
                binding.etSecurityCode.requestFocus();
                Toast.makeText(getActivity(),getString(R.string.IDS_SECURITYCODE_INVALID),Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }

        return valid;
    }

    /**
     * GET of the customer's cards; the LIST_OF_DEBIT_CARDS reply is parsed by
     * debitCardListResponse, and the loading indicator shown here is dismissed by the reply
     * branches.
     */
    public void DebitCards() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Sends the PIN change; which endpoint and body are used depends on the stored
     * debitCardSupplierId preference.
     */
    public void ChangePinAsyn() {
        Utils.showLoading(getActivity());

        String cardSupplierId = Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "");

        JSONObject object;
        String url;
        // Supplier id "3" or "4", in any case, takes the token route: old, new and confirm PINs go
        // to the token endpoint tagged DEBIT_CARD_TOKEN, and the chain continues in
        // onEventMainThread. Any other id, including none, posts the mobile number, cardId, old
        // PIN and new PIN directly as DEBIT_CHANGE_PIN.
        if (!TextUtils.isEmpty(cardSupplierId) && cardSupplierId.equalsIgnoreCase("3") || cardSupplierId.equalsIgnoreCase("4")) {
            object = JsonBuilder.debitCardChangePinPCI(binding.etOldPin.getText().toString(), binding.etNewPin.getText().toString(), binding.etConfirmPin.getText().toString());
            url = UrlBuilder.setDebitCardToken();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "DEBIT_CARD_TOKEN");
        } else {
            object = JsonBuilder.debitCardChangePin(Info.getPreferenceItem(getActivity(), "MobileNo", null), cardId, binding.etOldPin.getText().toString(), binding.etNewPin.getText().toString());
            url = UrlBuilder.debitCardChangePin();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "DEBIT_CHANGE_PIN");
        }

    }

    /**
     * type 1 sends the login; any other value sends the security code.
     */
    public void SubmitRequest() {
        if (type == 1)
            loginCall();
        else
            validateSecurityCode();
    }

    /**
     * Builds the request from the logged-in username, the entered code, the stored mobile number
     * and the stored password after decryption.
     */
    public void validateSecurityCode() {
        JSONObject object = JsonBuilder.validateSecurityCode(AppData.USERNAME, binding.etSecurityCode.getText()
                .toString(), Info.getPreferenceItem(getActivity(), "MobileNo", ""), new Utils(getActivity())
                .decryptInfo(sf.getString("Password", "")));
        String url = UrlBuilder.validateSecurityCode();

        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "M_VALIDATE_SECURITY_CODE");
    }

    /**
     * Posts the trimmed username and password with the channel id and the "untrustedDevice"
     * marker.
     */
    private void loginCall() {
        JSONObject object = JsonBuilder.login(binding.etUsername.getText().toString()
                        .trim(), binding.etPassword.getText().toString().trim(),
                ChannelID.getValue().getchannelID(), "untrustedDevice");

        String url = UrlBuilder.login();
        Utils.showLoading(getActivity());
        LogFile.e("Debug : ", "Debug: Login url: " + UrlBuilder.login());
        // Sent under the M_VALIDATE_SECURITY_CODE tag, so the login reply goes through the same
        // branch as the security-code check, and type tells them apart.
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object,
                        "M_VALIDATE_SECURITY_CODE");
    }

    /**
     * Handles DebitPin_FingerPrint broadcasts: a "message" extra of "withFingerprint", in any
     * case, fills the password from the decrypted stored Password; any other value is used as the
     * password itself.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                binding.etPassword.setText(new Utils(getActivity())
                                .decryptInfo(sf.getString("Password", "")));
            } else {
                binding.etPassword.setText(message);
            }

            // Submission then runs as if Submit were tapped, so validate still blocks an empty
            // username.
            requestSubmission();

            LogFile.d("receiver", "Got message");
        }
    };

    /* Function to count no of # in string */
    private int countNoOfMessage(String string) {
        int count = 0;

        // loop to count no of # in string
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Clears all three PIN fields, re-enables Submit and returns focus to the old PIN so a fresh
     * attempt starts from the top.
     */
    private void resetFields() {
        binding.btnSubmit.setEnabled(true);
        binding.etOldPin.setText("");
        binding.etNewPin.setText("");
        binding.etConfirmPin.setText("");
        binding.etOldPin.requestFocus();
    }

    /**
     * Single callback for every reply. The token is the request tag plus " True" or " False",
     * matched ignoring case. A "False" token shows the event's error message as is, and tokens not
     * listed here cause no action.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(getActivity());
            debitCardListResponse(customEvent);

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CHANGE_PIN True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }

            if (isSuccess) {
                binding.pinLayout.setVisibility(View.GONE);
                binding.codeLayout.setVisibility(View.GONE);
                binding.credentialLayout.setVisibility(View.VISIBLE);

            } else {
                String failureMsg = "";
                try {
                    failureMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!failureMsg.equalsIgnoreCase("")) {
                    // Info.response only carries the text to the toast below and is set back to
                    // null once the branch ends.
                    Info.response = failureMsg;
                } else
                    Info.response = getActivity().getString(R.string.failure);
                Toast.makeText(getActivity(),Info.response,Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(getActivity());
            resetFields();
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CHANGE_PIN False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE True")) {
            Utils.dismissLoading(getActivity());

            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }

            if (isSuccess) {
                if (type == 1) {
                    binding.credentialLayout.setVisibility(View.GONE);
                    binding.codeLayout.setVisibility(View.VISIBLE);
                    binding.pinLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("DebitPin", "true");
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("DebitPin", "");
                    editor.apply();
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            } else {
                String failureMsg = "";
                try {
                    failureMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!failureMsg.equalsIgnoreCase("")) {
                    Info.response = failureMsg;
                } else
                    Info.response = getActivity().getString(R.string.failure);
                Toast.makeText(getActivity(),Info.response,Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_TOKEN True")) {
            Utils.dismissLoading(getActivity());
            String msg = "";
            try {
                JSONObject tokenObject = customEvent.getJsonObject();
                if (tokenObject.getBoolean("success")) {
                    JSONObject dataObject = tokenObject.optJSONObject("data");
                    if (dataObject.optBoolean("status")) {
                        debitCardsTokenInfo();
                        return;
                    } else {
                        msg = customEvent.getJsonObject().getString("errorMessage");
                        if (msg.equalsIgnoreCase("") || msg == null) {
                            // With status false and an empty errorMessage, the generic message is
                            // shown here and the method returns before the shared showMessage
                            // below.
                            msg = getString(R.string.something_went_wrong);
                            Utils.showMessage(getActivity(), msg);
                            return;
                        }
                    }
                } else {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                }
            } catch (JSONException e) {
                msg = getActivity().getString(R.string.failure);
            }
            Utils.showMessage(getActivity(), msg);

        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_TOKEN False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO True")) {
            Utils.dismissLoading(getActivity());

            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }

            if (isSuccess) {
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
                if (debitcardTokenInfo != null) {
                    callCardInfoDataURL(debitcardTokenInfo);
                }
            } else {
                String failureMsg;
                try {
                    failureMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                    failureMsg = getActivity().getString(R.string.failure);
                }
                Utils.showMessage(getActivity(), failureMsg);
            }

        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA True")) {
            Utils.dismissLoading(getActivity());
            try {
                if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callPciDataURL();

        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA True")) {
            try {
                String token = customEvent.getJsonObject().getString("token");
                String url = customEvent.getJsonObject().getString("url") + "&cardPin=" + binding.etConfirmPin.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    JSONObject object = JsonBuilder.tokenPCI(token);
                    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeaderPCI(getActivity(), Request.Method.PUT, url, object, "PCI_DATA");
                }
            } catch (JSONException e) {
                Utils.dismissLoading(getActivity());
                e.printStackTrace();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA True")) {
            try {
                JSONObject response = customEvent.getJsonObject();
                if (response.getBoolean("result")) {
                    Utils.showMessage(getActivity(), getString(R.string.IDS_SUCCESS_TITLE));

                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Utils.showMessage(getActivity(), getString(R.string.IDS_SQS_OOPS_NO_RECORD));
                }
            } catch (Exception e) {
                Utils.dismissLoading(getActivity());
                e.printStackTrace();
            }
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }

    }

    /**
     * Rebuilds Info.debitCard_list from the reply as one map per card. On failure it stores the
     * error text in Info.response and leaves an empty list.
     */
    private void debitCardListResponse(CustomEvent customEvent) {

        boolean isSuccess = false;
        try {
            isSuccess = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException ignored) {
        }

        if (isSuccess) {
            // A fresh list replaces the old one so cards from an earlier fetch do not remain.
            Info.debitCard_list = new ArrayList<>();

            ArrayList<DebitCards> debitCardList = DebitCards
                    .listFromJson(customEvent.getJsonObject());

            if (debitCardList != null && debitCardList.size() > 0) {
                for (DebitCards debitCards : debitCardList) {

                    // The "name", "id", "cardNo" and "availableBal" keys are the ones this
                    // fragment reads back, in the dialog and in the default-card step below.
                    Map<String, Object> creditCard = new HashMap<>();
                    String CardId = debitCards.getId();
                    String CardName = debitCards.getNickName();
                    String CardNo = debitCards.getCardNumber();
                    String ddaAcc = debitCards.getDdaAccountNumber();
                    String CurrentBal = debitCards.getCurrentBalance();
                    String AvlBal = debitCards.getAvailableBalance();
                    String status = debitCards.getIsSuspended();

                    creditCard.put("cardTypeAlias", debitCards.getCardTypeAlias());
                    creditCard.put("name", CardName);
                    creditCard.put("id", CardId);
                    creditCard.put("cardNo", CardNo);
                    creditCard.put("ddaAcc", ddaAcc);
                    creditCard.put("currentBal", CurrentBal);
                    creditCard.put("availableBal", AvlBal);
                    creditCard.put("status", status);
                    Info.debitCard_list.add(creditCard);
                }
            }
        } else {
            String failureMsg = "";
            try {
                failureMsg = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException ignored) {
            }
            if (!failureMsg.equalsIgnoreCase("")) {
                Info.response = failureMsg;
            } else
                Info.response = getActivity().getString(R.string.failure);
            Info.debitCard_list = new ArrayList<>();
        }

        Utils.dismissLoading(getActivity());
        // Only when no card was saved before does the first card become the default: its cardNo
        // goes to DebitCard and its id to DebitCardID, so the next initView takes the stored-card
        // path, and its available balance goes to Info.txtDebitCardBalance.
        if (Info.debitCard_list.size() > 0) {
            if (Info.getPreferenceItem(getActivity(), "DebitCard", "").length() == 0) {
                Info.setPreferenceItem(getActivity(), "DebitCard", Info.debitCard_list.get(0).get(
                        "cardNo").toString());
                Info.setPreferenceItem(getActivity(), "DebitCardID", Info.debitCard_list.get(0).get(
                        "id").toString());
                Info.txtDebitCardBalance = Info.debitCard_list.get(0).get("availableBal").toString();
                Constants.setHeaderWithNoDropDown(getActivity(), binding.getRoot(),
                        5);
            }
        }
    }

    /**
     * Needs a non-empty CARDTYPE fragment argument to build the token-info URL. Without one, a
     * failure toast is shown and the host activity, cast to MainActivity, goes back.
     */
    public void debitCardsTokenInfo() {
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("CARDTYPE"))) {
            Utils.showLoading(getActivity());
            String url = UrlBuilder.getDebitCardToken(getArguments().getString("CARDTYPE"));
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "DEBIT_CARDS_TOKEN_INFO");
        } else {
            Toast.makeText(getActivity(), getString(R.string.failure), Toast.LENGTH_SHORT).show();
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    /**
     * POST with no body to a URL built from the user token, with the reply tagged CARD_INFO_DATA;
     * an exception while building or sending is printed and the chain stops there.
     */
    private void callCardInfoDataURL(DebitcardTokenInfo infoResponse) {
        Utils.showLoading(getActivity());
        try {
            String urlString = UrlBuilder.getCardInfoDataURL(infoResponse.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, urlString, null, "CARD_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs debitcardTokenInfo from the earlier reply. The URL is built from "pintoken" and the
     * user and destination tokens, and the reply is tagged PCI_INFO_DATA.
     */
    private void callPciDataURL() {
        Utils.showLoading(getActivity());
        try {
            String urlString = UrlBuilder.getReqPciDataURL("pintoken", debitcardTokenInfo.getUserToken(), debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), Request.Method.POST, urlString, null, "PCI_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips mPin and swaps the old-PIN field between visible and masked text, showing the
     * closed-eye icon while it is visible.
     */
    private void showHidePin(boolean forShow) {
        if (forShow) {
            mPin = !mPin;
            binding.etOldPin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinOld.setImageDrawable(getActivity().getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Moves the cursor back to the end, because changing the input type can move it.
            binding.etOldPin.setSelection(binding.etOldPin.getText().toString().length());
        }
    }

    /**
     * Same toggle as showHidePin, applied to the new-PIN field with the newPin flag.
     */
    private void showNewHidePin(boolean forShow) {
        if (forShow) {
            newPin = !newPin;

            binding.etNewPin.setInputType(newPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinNew.setImageDrawable(getActivity().getDrawable(newPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            binding.etNewPin.setSelection(binding.etNewPin.getText().toString().length());
        }
    }

    /**
     * Same toggle as showHidePin, applied to the confirm field with the pinConfirm flag.
     */
    private void showConfirmHidePin(boolean forShow) {
        if (forShow) {
            pinConfirm = !pinConfirm;
            binding.etConfirmPin.setInputType(pinConfirm ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPinConfirm.setImageDrawable(getActivity().getDrawable(pinConfirm ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            binding.etConfirmPin.setSelection(binding.etConfirmPin.getText().toString().length());
        }
    }
}
