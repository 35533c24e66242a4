/*
 * Runs a request-funds screen where the user enters an amount, a recipient number and a 4-digit
 * PIN, confirms in a dialog, and posts the request to the server. The PIN can be typed, or
 * supplied through a "Request_FingerPrint" local broadcast after MainActivity shows its
 * fingerprint prompt. All server calls go through the shared service-call manager with a token
 * such as "REQUEST_MONEY". Replies come back as CustomEvent objects on EventBus with the token
 * followed by " True" or " False", so events reach onEventMainThread only between onStart and
 * onStop. The tip and shipping choices live in static Info fields, and the encrypted PIN is kept
 * in the "unified_mwallet" preferences under "Pin".
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MWalletNickNameList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the nickname drop-down icon, the submit button, the eye icon and,
 * in fingerprint mode, the PIN field. It is also the focus listener for all four input fields.
 */
public class RequestFundFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    /**
     * Holds the "unified_mwallet" preferences. The encrypted PIN is read from "Pin" to choose
     * fingerprint mode and to fill the field, and it is written back after a successful request.
     */
    private SharedPreferences sf;
    private MyEditText amount, toMdn,pin;
    private ActionEditText desc;
    private MyTextView page_title;
    private CheckBox has_tip;
    private ImageView img_pin;
    private CheckBox requestShippingAddress;
    private ImageView requestShippingImage,requestTipImage;
    private LinearLayout requestShippingLayout,requestTipLayout;
    private Button movemny;
    /**
     * Each row maps "Name" and "MobileNo" to strings. Every nickname reply replaces the whole
     * list. The drop-down adapter is built from the list as it stands when the dialog opens, so a
     * dialog opened before the first reply shows no rows.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();
    private Dialog dropDownDialog;
    /**
     * Set to true while the PIN is shown as plain text; only showHidePin flips it.
     */
    boolean mPin;

    /**
     * Confirmation dialog, created on first use by requestFundPopup and reused after that.
     */
    Dialog dialog;
    LinearLayout lv_request;
    ConstraintLayout req_Cordinate;
    View view_mwBack;


    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Every later step uses this cached activity, including the receiver and the event
        // handlers.
        activity = super.getActivity();
        // Tells the host's "Header" receiver which header text to show; the message is "mWallet-".
        Intent intent = new Intent("Header");
        // Adding data to the intent
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // This first registration is paired with the unregister-then-register in onResume, so the
        // receiver is not added twice.
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        View convertView = inflator.inflate(R.layout.fragment_request_fund, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", activity.MODE_PRIVATE);

        // The host must be MainActivity, or this cast throws ClassCastException; the PIN click
        // path later casts the same way.
        MainActivity main = (MainActivity) activity;

        // Decides whether the PIN field works by typing or by fingerprint; the check below also
        // needs a stored PIN.
        boolean withFingerPrint = main.getPin();

        Constants.setHeaderContent(activity, convertView, 9);
        page_title = convertView.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(getString(R.string.IDS_REQUEST_FUNDS_CAPS), true));
        amount = convertView.findViewById(R.id.et_amount);
        view_mwBack = convertView.findViewById(R.id.view_mwBack);
        lv_request = convertView.findViewById(R.id.lv_request);
        toMdn = convertView.findViewById(R.id.et_acc_mobile);
        pin = convertView.findViewById(R.id.et_pin);
        desc = convertView.findViewById(R.id.et_description);
        movemny = convertView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);
        requestShippingLayout = convertView.findViewById(R.id.requestShippingLayout);
        requestTipLayout = convertView.findViewById(R.id.requestTipLayout);
        requestShippingImage = convertView.findViewById(R.id.requestShippingImage);
        img_pin = convertView.findViewById(R.id.img_pin);
        requestTipImage = convertView.findViewById(R.id.requestTipImage);
        has_tip = convertView.findViewById(R.id.has_tip);
        requestShippingAddress = convertView.findViewById(R.id.requestShippingAddress);
        // Both checkboxes start from the static Info flags, so their state carries across
        // recreations of this fragment, and their listeners write changes back.
        has_tip.setChecked(Info.hasTip);
        if (Info.hasTip) {
            requestTipImage.setVisibility(View.VISIBLE);
        } else {
            requestTipImage.setVisibility(View.GONE);
        }
        requestShippingAddress.setChecked(Info.requestShippingAddress);
        has_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Info.hasTip = b;
            }
        });

        requestShippingAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Info.requestShippingAddress = b;
            }
        });

        // Tapping the tip row shows the tip image and sets Info.hasTip; tapping the image hides it
        // and clears the flag. Neither path updates the has_tip checkbox.
        requestTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestTipImage.setVisibility(View.VISIBLE);
                Info.hasTip = true;
            }
        });

        requestTipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestTipImage.setVisibility(View.GONE);
                Info.hasTip = false;
            }
        });

        ImageView dropDownView = convertView.findViewById(R.id.dropDownView);
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);
        // Clears the button's text transformation so the label is shown exactly as it is set.
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        dropDownView.setOnClickListener(this);
        img_pin.setOnClickListener(this);
        // The nickname list is only fetched when a connection is available. Its reply arrives
        // later as a "GET_NICKNAMES" event.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            NicknameAsyn();
        }
        // Paired with AppData.activityPaused in onPause; onResume makes the same call.
        AppData.activityResumed();

        // Fingerprint mode needs both the host flag and a stored PIN that decrypts to a non-empty
        // string. The field then cannot take focus, and a tap goes to onClick's et_pin case. In
        // every other case the field is a normal text input with no click listener.
        if (withFingerPrint) {
            String pinCode = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
            if (pinCode.length() > 0) {
                pin.setFocusable(false);
                pin.setOnClickListener(this);
            } else {
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }
        } else {
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Amount and recipient are checked first, then the PIN after trimming: an empty PIN gets the
     * empty-PIN alert, and any length other than 4 gets the invalid-PIN alert. For example, "123"
     * fails and " 1234 " passes. The button is disabled at half opacity to stop a double submit.
     * The Return button, a missing connection, or either REQUEST_MONEY reply enables it again.
     */
    private void requestSubmission() {
        if (validate()) {

            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Utils.showAlert(activity, getString(R.string.IDS_EMPTY_PIN));
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Utils.showAlert(activity, getString(R.string.IDS_INVALID_PIN));
            } else {
                movemny.setEnabled(false);
                movemny.setAlpha((float) 0.5);
                // Boolean.valueOf followed by auto-unboxing gives the same result as testing the
                // plain boolean.
                if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                    requestFundPopup();
                } else {
                    movemny.setEnabled(true);
                    movemny.setAlpha(1);
                    Connection.showAlert(activity);
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call and replaces the dropDownDialog reference; the list is a
     * titled ListView over nickNameList.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Background transparent
        final MyTextView tv_listTitle = dropDownDialog.findViewById(R.id.title_name);
        final ListView dropDownView = dropDownDialog.findViewById(R.id.credit_card_list);
        tv_listTitle.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));
        final ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, nickNameList, "NickName");
        dropDownView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dropDownDialog.show();

        dropDownView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen row's "MobileNo" decides the action: the ADDNICKNAME branch replaces
                // this screen with AddNickNameFragment on the back stack, and any other value is
                // copied into the recipient field.
                String myMobileNumner = nickNameList.get(i).get("MobileNo").toString();


                if (myMobileNumner == "ADDNICKNAME") {
                    AddNickNameFragment addNickName = new AddNickNameFragment();
                    FragmentTransaction ft = ((FragmentActivity) activity).
                            getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.frame_container, addNickName, "AddNickNameFragment");
                    ft.addToBackStack("AddNickNameFragment");
                    ft.commit();
                } else {
                    toMdn.setText(myMobileNumner);
                }
                // The dialog closes after either branch.
                dropDownDialog.dismiss();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Unregistering first keeps exactly one registration when onResume runs after
            // onCreateView has already registered. The catch covers the case where no receiver was
            // registered.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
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

    /**
     * Matches the EventBus registration in onStart, so server replies are not handled while the
     * fragment is stopped.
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

    /**
     * The et_pin case is only reached in fingerprint mode, since only then does the PIN field get
     * this listener. It validates amount and recipient before asking MainActivity for the
     * fingerprint prompt, whose result comes back through mFingerPrint.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            case R.id.request_funds_btn:
                requestSubmission();
                break;
            case R.id.et_pin:
                if (validate()) {
                    MainActivity main = (MainActivity) activity;
                    main.fingerPrintAlert();
                }
                break;
            case R.id.img_pin:
                showHidePin(true);
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows an alert: empty amount, then
     * empty recipient, then an amount of zero or less, such as "0" or "-5". The first two checks
     * also move focus to the field; the amount check does not.
     */
    public boolean validate() {

        boolean valid = false;
        if (amount.getText().length() == 0) {

            amount.requestFocus();
            Utils.showAlert(activity, getString(R.string.IDS_AMOUNT_VALIDATION));
        } else if (toMdn.getText().length() == 0) {

            toMdn.requestFocus();
            Utils.showAlert(activity, getString(R.string.IDS_PHONENUMBER_INVALID));
        }
        else if (amount.getText().length() != 0 && Double.parseDouble(amount.getText().toString()) <= 0) {
            Utils.showAlert(activity, getString(R.string.IDS_INVALID_AMOUNT));
        } else
            valid = true;

        return valid;
    }

    /**
     * Counts '#' characters, for example "a#b#" gives 2 and "" gives 0.
     */
    private int countNoOfMessage(String s) {
        int count = 0;

        //Counts each '#' character
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '#')
                count++;
        }
        return count;
    }

    /**
     * Called on focus changes of the four input fields but does nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Fetches the mWallet nickname list; its reply is handled under "GET_MWALLET_NICKNAMES".
     */
    public void GetNicknames() {
        Utils.showLoading(activity);

        String urlParam = UrlBuilder.getMWalletNicknames();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, urlParam, null, "GET_MWALLET_NICKNAMES" );
    }

    /**
     * Posts the request built from the sender's stored "MobileNo" preference, the trimmed PIN,
     * amount and recipient, the notes, and "Y" or "N" from Info.hasTip. A blank description is
     * sent as the notes "Mobile App". The reply is handled under "REQUEST_MONEY".
     */
    public void RequestMoneyAsyn() {

        Utils.showLoading(activity);

        String notes = "";

        if (desc.getText().toString().trim().length() > 0) {
            notes = desc.getText().toString().trim();
        } else {
            notes = "Mobile App";
        }

        JSONObject param = JsonBuilder.requestFunds(Info.getPreferenceItem(activity, "MobileNo", null), pin.getText().toString().trim(),
                amount.getText().toString().trim(), toMdn.getText().toString().trim(), notes,
                (Info.hasTip ? "Y" : "N"), "N");

        String urlParam = UrlBuilder.requestFunds();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, urlParam, param, "REQUEST_MONEY");

        // The shipping option is reset as soon as the call is dispatched, before any reply. The
        // tip option stays as the view shows it until a success clears the form (resetFields).
        Info.requestShippingAddress = false;
    }


    /**
     * Fetches the current balance after a successful request; the "GET_CURRENT_BALANCE" reply
     * updates Info and closes this screen.
     */
    public void MyTaskForGetCommunicationMessage() {

        Utils.showLoading(activity);
        String urlParam = UrlBuilder.getCurrentmCashBalance();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, urlParam,
                null, "GET_CURRENT_BALANCE" );
    }


    //Receiver
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        // A message of "withFingerprint" (any letter case) means the stored PIN is used, decrypted
        // from preferences. Any other message is taken as the PIN text itself. Both paths wait 200
        // ms on a Handler and then run requestSubmission, so the same checks and confirmation
        // dialog apply as for a typed PIN.
        @Override
        public void onReceive(Context context, Intent intent) {

            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String pinCode = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
                        pin.setText(pinCode);
                        requestSubmission();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(message);
                        requestSubmission();

                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * Re-enables the button and clears every field and the tip state. The button's opacity is
     * already restored by the REQUEST_MONEY reply, and the shipping flag was cleared when the
     * request was sent.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        pin.setText("");
        desc.setText("");
        has_tip.setChecked(false);
        requestTipImage.setVisibility(View.GONE);
        Info.hasTip = false;
        amount.requestFocus();
    }

    /**
     * Registration here is matched by the unregister in onStop, which keeps registrations balanced
     * when the fragment stops and starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * The greenrobot EventBus method name delivers this handler on the main thread. Tokens are
     * compared without regard to case. A " True" token means a reply arrived and its "success"
     * field decides the outcome; " False" carries a transport error message.
     */
    public void onEventMainThread(CustomEvent event) {

        // Stays false when the JSON has no boolean "success", so such a reply is handled as a
        // failure.
        boolean success = false;
        // On success, the balances and pending count are copied into Info, a "Balance" broadcast
        // is sent, and the app icon badge is updated with the pending count.
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }

            String errorMessage = "";
            if (success) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    // Adding data to the intent
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    //   Update Icon badge
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException exception) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
            }

            // After either outcome the loading indicator closes and the back stack is popped, so a
            // successful request ends by leaving this screen once the balance arrives.
            Utils.dismissLoading(activity);

            Info.response = null;

            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            // A transport failure only shows the message; the screen stays open.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (success) {

                // Each entry becomes a row, with the wallet number turned into text by
                // String.valueOf, so the drop-down and toMdn get the same string.
                nickNameList = new ArrayList<>();

                ArrayList<MWalletNickNameList> mWalletNickNameLists = MWalletNickNameList.listFromJson(event.getJsonObject());

                if (mWalletNickNameLists != null && mWalletNickNameLists.size() > 0) {
                    for (MWalletNickNameList base : mWalletNickNameLists) {
                        Map<String, Object> row = new HashMap<>();
                        String name = base.getNickName();
                        String mobileNumber = String.valueOf(base.getmWalletNumber());
                        row.put("Name", name);
                        row.put("MobileNo", mobileNumber);
                        nickNameList.add(row);
                    }
                }
                // A pending number in Utils.NewNickName is copied into the recipient field, and
                // the shared value is set back to "".
                if (Utils.NewNickName != "") {
                    toMdn.setText(Utils.NewNickName);
                    Utils.NewNickName = "";
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException exception) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                // On failure the list becomes empty, so the drop-down shows no rows.
                nickNameList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("REQUEST_MONEY True")) {
            // The button is restored before the outcome is checked, so it is usable after both
            // success and failure.
            Utils.dismissLoading(activity);

            movemny.setEnabled(true);
            movemny.setAlpha(1);

            boolean bSuccess = false;
            try {
                bSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (bSuccess) {
                // The PIN is saved encrypted before the field is cleared below. This stored value
                // is what turns on fingerprint mode the next time the view is built.
                SharedPreferences.Editor edit = sf.edit();
                String savePassCode = new Utils(activity).encryptInfo(pin.getText().toString());
                edit.putString("Pin", savePassCode);
                edit.apply();

                // Tapping OK starts the balance fetch and then clears the form; the balance reply
                // then pops this screen off the back stack.
                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        MyTaskForGetCommunicationMessage();
                        resetFields();
                    }
                });


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException exception) {
                }

                // If the reply has no "errorMessage", the alert shows an empty string.
                Utils.showAlert(activity, errorMessage);
            }
            // Runs for both outcomes, before OK is tapped, so the field is already empty while the
            // dialog is up.
            pin.setText("");

        } else if (event.getToken().equalsIgnoreCase("REQUEST_MONEY False")) {
            // A transport failure shows the message and re-enables the button, so the user can try
            // again.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (success) {

                nickNameList = new ArrayList<>();

                ArrayList<NickNameList> nickNameLists = NickNameList.listFromJson(event.getJsonObject());

                if (nickNameLists != null && nickNameLists.size() > 0) {
                    for (NickNameList base : nickNameLists) {
                        Map<String, Object> row = new HashMap<>();
                        String name = base.getNickName();
                        String mobileNumber = String.valueOf(base.getmWalletNumber());
                        row.put("Name", name);
                        row.put("MobileNo", mobileNumber);
                        nickNameList.add(row);
                    }
                }
                if (Utils.NewNickName != "") {
                    toMdn.setText(Utils.NewNickName);
                    Utils.NewNickName = "";
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException exception) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                nickNameList = new ArrayList<Map<String, Object>>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * The dialog cannot be cancelled, so only Return or Continue closes it. Its texts are set
     * again on every call. The amount line is the currency short symbol, then the comma-formatted
     * amount, then the currency code in brackets; with symbol "$" and code "USD" the line reads
     * "$", the formatted 1500.0, and " (USD)".
     */
    public void requestFundPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }
        MyTextView txt_from = dialog.findViewById(R.id.fromDetails);
        MyTextView txt_to = dialog.findViewById(R.id.toDetails);
        txt_from.setText(getString(R.string.IDS_REQUESTED_AMOUNTS) + ":");
        txt_to.setText(getString(R.string.IDS_REQUEST_FUND_ACCOUNT) + ":");
        MyTextView tv_topupAmount = dialog.findViewById(R.id.requestedAmount);
        MyTextView tv_headingName = dialog.findViewById(R.id.headingName);
        tv_headingName.setText(Utils.capSentence(getString(R.string.IDS_REQUEST_FUNDS_CAPS), true));
        MyTextView tv_mobileNumber = dialog.findViewById(R.id.mobileNumber);
        MyTextView tv_return = dialog.findViewById(R.id.tvreturn);
        MyTextView tv_continue = dialog.findViewById(R.id.tvcontinue);
        MyTextView tv_title_name = dialog.findViewById(R.id.confirmationTitle);
        tv_title_name.setText(activity.getString(R.string.IDS_REQUEST_FUND_INCORECT_INFO, Utils.capSentence(getString(R.string.IDS_REQUEST_FUNDS_CAPS), true)));
        double amounts = Double.parseDouble(amount.getText().toString());
        tv_topupAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(amounts) + " (" + Info.getPreferenceItem(getActivity(),
                "CUST_CURRENCY", "") + ")");

        tv_mobileNumber.setText(toMdn.getText().toString());

        // Return gives the button back to the user and closes the dialog without sending anything.
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movemny.setEnabled(true);
                movemny.setAlpha(1);
                dialog.dismiss();
            }
        });

        // Continue keeps the button disabled and closes the dialog. It then makes a new
        // DebouncedOnClickListener with 5000 and calls its onClick with tv_continue; its
        // onDebouncedClick sends the request.
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                movemny.setEnabled(false);
                movemny.setAlpha(0.5f);
                dialog.dismiss();

                new DebouncedOnClickListener(5000) {
                    @Override
                    public void onDebouncedClick(View v) {
                        RequestMoneyAsyn();
                    }
                }.onClick(tv_continue);
            }
        });
        // show() is skipped when the reused dialog is already on screen.
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Each call with true flips mPin. Starting from false, the first tap shows the PIN as a
     * visible password with the eye-closed icon, and the next tap hides it again. The cursor is
     * moved to the end after setInputType; a false argument does nothing.
     */
    private void showHidePin(boolean isPin) {

        if (isPin) {
            mPin = !mPin;
            pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(mPin ? activity.getDrawable(R.drawable.ic_eye_close) : activity.getDrawable(R.drawable.ic_eye_open));
            pin.setSelection(pin.getText().toString().length());
        }
    }

    /**
     * Fetches the nickname list used by the drop-down; its reply is handled under "GET_NICKNAMES".
     */
    public void NicknameAsyn() {

        Utils.showLoading(activity);

        String urlParam = UrlBuilder.getNickNames();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, urlParam,
                null, "GET_NICKNAMES");
    }
}
