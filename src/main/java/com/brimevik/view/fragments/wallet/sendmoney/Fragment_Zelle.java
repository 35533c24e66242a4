/*
 * Runs the wallet screen that sends money from the user's balance to a saved or newly typed
 * recipient. onCreateView wires the views and fills the header texts from preferences. It then
 * starts two GET requests, whose replies come back through EventBus as CustomEvent objects to
 * onEventMainThread, keyed by request tag plus " True" or " False". The recipient drop-down and
 * the grid picker both set the shared recipientID: "other" means the ID is typed into
 * et_zelle_recipientID, and anything else is a saved id whose ID is shown in tv_zelle_recipientID.
 * Sending goes validate, then zelleRecipientCheckPopup, then its continue button, then
 * sendMoneyUsingZelle. The PIN can also come in through the mFingerPrint broadcast receiver, which
 * follows the same path.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentZeleBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendAnyDebitCardRecipientList;
import com.brimevik.model.ZeleRecepientList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.sendmoney.ZelleDropdownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick handles the PIN eye icon, send button, PIN field,
 * drop-down label and picker label, dispatching on view id.
 */
public class Fragment_Zelle extends Fragment implements View.OnClickListener {

    //Binding
    FragmentZeleBinding binding;

    /**
     * Cached in onCreateView and used by every later method for strings, dialogs, broadcasts and
     * preferences, so those methods assume the view has been created.
     */
    Activity activity;
    MyTextView pageTitle;
    LinearLayout layout_pending_balance, layout_available_balance;
    MyTextView available_balance, pending_balance;
    //Views
    MyEditText et_amount, et_description, et_recipientsName, et_zelle_recipientID;
    ImageView img_pin;
    MyEditText et_pin;
    MyTextView tv_recipient_Add;
    MyTextView tv_zelle_recipientID;
    MyButton btn_send_Zelle;
    MyTextView tv_titleText, tv_titleText2;
    MyTextView charityInfo;
    LinearLayout lv_sms, checkImageLayout;
    ImageView checkImage;
    Dialog dialog;
    /**
     * Starts false, so the first tap on the eye icon shows the PIN as plain text and the next tap
     * masks it again.
     */
    boolean mPin;
    TextView tv_select;
    RecyclerView rv_layout;
    /**
     * Holds the grid picker most recently opened from tv_zelle_recipientID; the item listener
     * dismisses it, so that listener assumes a picker is showing.
     */
    AlertDialog myDialog;
    private Dialog dropDownDialog;
    /**
     * Labels for the recipient drop-down. Index 0 is the new-recipient label, and each later entry
     * is "nameOnAccount cardNumber", in the same order as zelleSendMoney.
     */
    private ArrayList<String> recipientList = new ArrayList<>();
    /**
     * Toggled by the checkImageLayout and checkImage taps, then sent as the last argument of the
     * send request.
     */
    boolean enableDonateRoundup = false;
    MyTextView tv_amount_limit;
    LinearLayout zelleCheckImageLayout;
    ImageView zellecheckImage;

    /**
     * Built by onZelleRecipientClick at the end of onCreateView, before any click can open the
     * picker that receives it.
     */
    ZelleDropdownAdapter.RecyclerViewClick listener;
    /**
     * Stays null until the first recipients reply with a JSON body. Each map has the keys "id",
     * "cardNumber" and "nameOnAccount", and the same list backs the picker adapter, so picker
     * positions index straight into it.
     */
    private List<Map<String, Object>> zelleSendMoney;
    /**
     * Starts true to match the initial checked state; toggled by zelleCheckImageLayout and
     * zellecheckImage and sent with the transfer.
     */
    boolean saveRecipients = true;
    /**
     * recipientID is "" until a reply or a selection sets it. While it is "", validate does not
     * require the typed ID, and sendMoneyUsingZelle reads tv_zelle_recipientID.
     */
    String recipientID = "", zelleCardId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Private "unified_mwallet" store. Its "Pin" key holds the encrypted PIN written after a
     * successful send and read back for the fingerprint path.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentZeleBinding.inflate(inflater, container, false);
        activity = getActivity();
        sharedPreferences = activity.getSharedPreferences("unified_mwallet",
                Context.MODE_PRIVATE);
        // Read once here; together with the stored PIN at the check further down, it decides
        // whether the PIN field acts as a fingerprint trigger.
        boolean pin = ((MainActivity) activity).getPin();
        // Local broadcast with message "mWallet-" to whatever receiver listens on "Header".
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Listens for the fingerprint or PIN result; onResume removes and re-adds this receiver,
        // and onStop, onDetach and onDestroy remove it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Request_FingerPrint"));
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);
        pageTitle = ((MyTextView) binding.getRoot().findViewById(R.id.pageTitle));
        pageTitle.setText(R.string.IDS_ZELLE_SEND_MONEY);
        layout_pending_balance = (LinearLayout) binding.getRoot().findViewById(R.id.layout_pending_balance);
        layout_available_balance = (LinearLayout) binding.getRoot().findViewById(R.id.layout_available_balance);
        pending_balance = (MyTextView) binding.getRoot().findViewById(R.id.pending_balance);
        available_balance = (MyTextView) binding.getRoot().findViewById(R.id.available_balance);
        et_amount = ((MyEditText) binding.getRoot().findViewById(R.id.et_amount));
        et_zelle_recipientID = ((MyEditText) binding.getRoot().findViewById(R.id.et_zelle_recipientID));
        img_pin = ((ImageView) binding.getRoot().findViewById(R.id.img_pin));
        et_pin = ((MyEditText) binding.getRoot().findViewById(R.id.et_pin));
        Constants.setRedAsterick(et_pin, getString(R.string.IDS_Mobile_wallet_pin));
        et_description = ((MyEditText) binding.getRoot().findViewById(R.id.et_description));
        et_recipientsName = ((MyEditText) binding.getRoot().findViewById(R.id.et_recipientsName));
        tv_recipient_Add = ((MyTextView) binding.getRoot().findViewById(R.id.tv_recipient_Add));
        tv_recipient_Add.setOnClickListener(this);
        btn_send_Zelle = ((MyButton) binding.getRoot().findViewById(R.id.btn_send_Zelle));
        tv_titleText = binding.getRoot().findViewById(R.id.tv_titleText);
        charityInfo = binding.getRoot().findViewById(R.id.charityInfo);
        tv_titleText2 = binding.getRoot().findViewById(R.id.tv_titleText2);
        String s = activity.getString(R.string.IDS_SEND_MONEY_TO_ZELLE_COST);
        // Fills the [COST] placeholder with the "zelleFee" preference, or with an empty string if
        // none is stored; for example a fee of "1.50" turns "...[COST]..." into "...1.50...".
        String zelleFee = s.replace("[COST]", Info.getPreferenceItem(getActivity(), "zelleFee", ""));
        tv_titleText2.setText(zelleFee);
        tv_zelle_recipientID = ((MyTextView) binding.getRoot().findViewById(R.id.tv_zelle_recipientID));
        tv_amount_limit = ((MyTextView) binding.getRoot().findViewById(R.id.tv_amount_limit));
        // Same substitution for the limit text: [MAX_AMOUNT] becomes the "zelleSendMoneyLimit"
        // preference.
        tv_amount_limit.setText(activity.getString(R.string.DS_ZELLE_MAX_AMOUNT_LIMIT).replace("[MAX_AMOUNT]", Info.getPreferenceItem(activity, "zelleSendMoneyLimit", "")));
        Constants.setRedAsterick(tv_zelle_recipientID, activity.getString(R.string.IDS_ZELLE_RECIPIENT_ID));

        lv_sms = binding.getRoot().findViewById(R.id.lv_sms);
        checkImageLayout = (LinearLayout) binding.getRoot().findViewById(R.id.checkImageLayout);
        zelleCheckImageLayout = (LinearLayout) binding.getRoot().findViewById(R.id.zelleCheckImageLayout);
        checkImage = (ImageView) binding.getRoot().findViewById(R.id.checkImage);
        zellecheckImage = (ImageView) binding.getRoot().findViewById(R.id.zellecheckImage);
        btn_send_Zelle.setOnClickListener(this);
        // Seeds the drop-down so it has the new-recipient entry before the recipients reply
        // arrives.
        recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));

        //Dynamic color image change
        ChannelColor.dynamicBackgroundResource(btn_send_Zelle, activity);

        img_pin.setOnClickListener(this);

        //Open the saved recipient picker
        tv_zelle_recipientID.setOnClickListener(this);

        // If MCASH_NAME already contains the localized wallet word (case-insensitive,
        // Locale.ROOT), it is used as is; otherwise the wallet word is appended, so a name like
        // "Cash" becomes "Cash " plus that word in the title.
        if (Info.getPreferenceItem(activity, "MCASH_NAME", "").toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ZELLE, Info.getPreferenceItem(activity, "MCASH_NAME", "")));
        } else {
            String mcashName = Info.getPreferenceItem(activity, "MCASH_NAME", "") + " " + activity.getString(R.string.IDS_WALLET);
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ZELLE, mcashName));
        }

        // Balance texts are set before the requests start, from the static values in Info.
        setValues();

        // The PIN field becomes a non-focusable tap target only when the pin flag is set and a
        // non-empty PIN decrypts from the store. The tap then reaches onClick's et_pin case, which
        // asks MainActivity for the fingerprint. In every other case it stays a normal typed field
        // with no click listener.
        if (pin) {
            if (new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")).length() > 0) {
                et_pin.setFocusable(false);
                et_pin.setOnClickListener(this);
            } else {
                et_pin.setFocusable(true);
                et_pin.setOnClickListener(null);
            }
        } else {
            et_pin.setFocusable(true);
            et_pin.setOnClickListener(null);
        }

        // The layout tap shows the tick and sets the flag, and the tick tap hides it and clears
        // the flag, so the two listeners together act as a checkbox.
        checkImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkImage.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
            }
        });
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkImage.setVisibility(View.GONE);
                enableDonateRoundup = false;
            }
        });

        // Same checkbox pattern for the save-recipient option, driving saveRecipients.
        zelleCheckImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zellecheckImage.setVisibility(View.VISIBLE);
                saveRecipients = true;
            }
        });
        zellecheckImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zellecheckImage.setVisibility(View.GONE);
                saveRecipients = false;
            }
        });


        //Get zelle recipents
        getZelleReceipents();

        //Get Debit Card receipents
        getDebitCardReceipents();

        // Must run before the picker can be opened, because onClick hands the current listener to
        // each new adapter.
        onZelleRecipientClick();


        return binding.getRoot();
    }

    /**
     * Empty balance strings are replaced with "  0.00" (two leading spaces) in the shared Info
     * fields. When available equals current, for example both "  10.00", the pending row is hidden
     * and only the available balance is shown.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            layout_pending_balance.setVisibility(View.GONE);
            available_balance.setText(Info.availableBalance);
        } else {
            pending_balance.setText(Info.currentBalance);
            available_balance.setText(Info.availableBalance);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case is keyed to a view that this fragment registered with
        // setOnClickListener(this).
        switch (v.getId()) {
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.btn_send_Zelle:
                // Only opens the confirmation dialog; the request itself is sent from that
                // dialog's continue button.
                if (validate()) {
                    zelleRecipientCheckPopup();
                }
                break;
            case R.id.et_pin:
                // This listener exists only in the stored-PIN mode set up in onCreateView.
                // Validating first means the fingerprint prompt appears only for a complete form,
                // and its result comes back through mFingerPrint.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.tv_recipient_Add:
                showDropDownDialog(recipientList);
                break;
            case R.id.tv_zelle_recipientID:
                // Builds a new picker dialog on every click, backed by the current zelleSendMoney
                // list, and stores it in myDialog so the item listener dismisses this latest one.
                View customView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = customView.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT));
                rv_layout = customView.findViewById(R.id.rv_layout);
                ZelleDropdownAdapter adapter = new ZelleDropdownAdapter(getActivity(), zelleSendMoney, listener);
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(manager);
                rv_layout.setAdapter(adapter);
                //Detach the view from any existing parent before setting it on the dialog
                if (customView.getParent() != null) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                builder.setView(customView);
                myDialog = builder.create();
                myDialog.show();
                break;
        }
    }

    /**
     * Picker selection: reads the map at the tapped position, which lines up because the adapter
     * was given this same list. It fills the ID text, name and recipientID from the saved entry.
     * It sets the drop-down label in the same "name cardNumber" form that recipientList uses.
     */
    private void onZelleRecipientClick() {
        listener = (view, position) -> {
            // The cast holds for maps added by onEventMainThread, which creates each one as a
            // HashMap.
            HashMap<String, Object> map = (HashMap<String, Object>) zelleSendMoney.get(position);
            if (map.get("cardNumber") != null) {
                tv_zelle_recipientID.setText(map.get("cardNumber").toString());
            }
            if (map.get("nameOnAccount") != null) {
                et_recipientsName.setText(map.get("nameOnAccount").toString());
            }
            if (map.get("id") != null) {
                recipientID = map.get("id").toString();
            }
            if (map.get("cardNumber") != null && map.get("nameOnAccount") != null) {
                tv_recipient_Add.setText(map.get("nameOnAccount").toString() + " " + map.get("cardNumber").toString());
            }
            myDialog.dismiss();
        };

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with focus and a toast, so
     * an empty name and an empty amount report only the name. The amount is checked only for
     * emptiness. The typed recipient ID is required only when recipientID is "other".
     */
    public boolean validate() {
        if (tv_recipient_Add.getText().length() == 0) {
            tv_recipient_Add.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_EMPTY), Toast.LENGTH_SHORT).show();
        } else if (et_recipientsName.getText().length() == 0) {
            et_recipientsName.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_RECIPIENT_NAME_CANNOT_EMPTY), Toast.LENGTH_SHORT).show();
        } else if (et_amount.getText().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (recipientID.equalsIgnoreCase("other") && et_zelle_recipientID.getText().length() == 0) {
            et_zelle_recipientID.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_ID), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * The only caller passes true. The input type switches between visible and masked password
     * text, and the icon shows ic_eye_close while the PIN is visible.
     */
    private void showHidePin(boolean show) {
        if (show) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Puts the cursor back at the end of the PIN after the input type changes.
            et_pin.setSelection(et_pin.getText().toString().length());
        }

    }

    //Broad cast messages
    public void onEventMainThread(CustomEvent event) {
        // EventBus calls this on the main thread. A " True" token means the call returned a JSON
        // body, whose "success" field decides the outcome; a " False" token means the call failed,
        // and the text comes from event.getErrorMessage().
        if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS True")) {
            Utils.dismissLoading(activity);
            boolean isSucess = false;
            try {
                // A missing or non-boolean "success" leaves isSucess false, so the reply is
                // handled as a failure.
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSucess) {
                ArrayList<SendAnyDebitCardRecipientList> responselist = SendAnyDebitCardRecipientList.listFromJson(event.getJsonObject());
                if (responselist != null) {
                    responselist.size();
                }
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The server's errorMessage, or "" when absent, is kept in the shared
                // Info.response.
                Info.response = msg;
            }

        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ZELLE True")) {
            // The button was disabled by the confirmation dialog's continue button, so every send
            // result, success or failure, re-enables it here.
            Utils.dismissLoading(activity);
            btn_send_Zelle.setEnabled(true);
            btn_send_Zelle.setAlpha(1);
            boolean isSucess = false;
            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSucess) {
                // On success, OK stores the PIN just used, encrypted under "Pin", for later
                // fingerprint sends, then pops this fragment off the back stack. The PIN is
                // therefore saved only after a send the server accepted.
                Constants.showInfoDialogWithOk(getActivity(), "",
                        activity.getResources().getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                btn_send_Zelle.setEnabled(true);
                                btn_send_Zelle.setAlpha(1);

                                //Save pin number in the local store
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                                editor.apply();

                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
                // Failure shows the server's errorMessage, or an empty message when it is missing,
                // and leaves the form as it was so the user can retry.
                Constants.showInfoDialogWithOk(getActivity(), "", msg, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        btn_send_Zelle.setEnabled(true);
                        btn_send_Zelle.setAlpha(1);
                    }
                });
            }


        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ZELLE False")) {
            // The request failed without a JSON body: the error is shown, and the loader and
            // button are reset so another attempt is possible.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
            btn_send_Zelle.setEnabled(true);
            btn_send_Zelle.setAlpha(1);
        } else if (event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS True")) {
            Utils.dismissLoading(activity);
            boolean isSucess = false;
            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Replaced with a fresh list on every JSON reply, so after any reply the picker gets
            // an empty list rather than null.
            zelleSendMoney = new ArrayList<>();
            if (isSucess) {
                ArrayList<ZeleRecepientList> responselist = ZeleRecepientList.listFromJson(event.getJsonObject());
                // A non-empty list rebuilds the drop-down from the new-recipient label and
                // defaults the form to new recipient with the typed-ID field. Each saved entry
                // then goes into both lists in the same order, so two recipients give
                // recipientList three entries, with index i+1 matching zelleSendMoney index i.
                if (responselist != null && responselist.size() > 0) {
                    recipientList.clear();
                    recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
                    tv_recipient_Add.setText(recipientList.get(0));
                    recipientID = "other";
                    tv_zelle_recipientID.setVisibility(View.GONE);
                    et_zelle_recipientID.setVisibility(View.VISIBLE);
                    for (ZeleRecepientList zeleSendMoneyList : responselist) {
                        Map<String, Object> map = new HashMap<>();
                        // This local shadows the zelleCardId field, which keeps its value.
                        String zelleCardId = zeleSendMoneyList.getCardId();
                        String zelleCardNumber = zeleSendMoneyList.getCardNumber();
                        String ZelleNameOnAccount = zeleSendMoneyList.getNameOnAccount();
                        map.put("id", zelleCardId);
                        map.put("cardNumber", zelleCardNumber);
                        map.put("nameOnAccount", ZelleNameOnAccount);
                        zelleSendMoney.add(map);
                        recipientList.add(ZelleNameOnAccount + " " + zelleCardNumber);
                    }
                }
            } else {
                tv_recipient_Add.setText(recipientList.get(0));
                recipientID = "other";
                tv_zelle_recipientID.setVisibility(View.GONE);
                et_zelle_recipientID.setVisibility(View.VISIBLE);
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                }
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS False")) {
            // Transport failure: the message is shown and the recipient state is left unchanged.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    //eventbus corresponding onstart stop detach
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so CustomEvent replies are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    //Get Debit Card Receipents
    public void getDebitCardReceipents() {
        Utils.showLoading(activity);
        String urlBuilder = UrlBuilder.getDebitCardReceipents();
        // The tag "DEBIT_CARD_RECEIPENTS" is the prefix of the tokens matched in
        // onEventMainThread.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlBuilder, null, "DEBIT_CARD_RECEIPENTS");
    }

    //Get Send Money Using Zelle
    public void sendMoneyUsingZelle() {
        // The two branches differ only in where the recipient ID comes from: the typed field for
        // "other", and the label filled by the drop-down or picker otherwise. Amount, PIN and
        // description go as raw text, and the reply arrives tagged "SEND_MONEY_USING_ZELLE".
        Utils.showLoading(activity);
        JSONObject jsonObject;
        if (recipientID.equalsIgnoreCase("other")) {
            jsonObject = JsonBuilder.sendMoneyUsingZelle(recipientID, et_recipientsName.getText().toString(),
                    et_zelle_recipientID.getText().toString(),
                    saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
            String urlBuilderss = UrlBuilder.sendMoneyUsingZelle();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlBuilderss, jsonObject, "SEND_MONEY_USING_ZELLE");
        } else {
            jsonObject = JsonBuilder.sendMoneyUsingZelle(recipientID, et_recipientsName.getText().toString(),
                    tv_zelle_recipientID.getText().toString(),
                    saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
            String urlBuilderss = UrlBuilder.sendMoneyUsingZelle();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlBuilderss, jsonObject, "SEND_MONEY_USING_ZELLE");
        }

    }


    /**
     * Builds a new untitled dialog on each call, with a transparent window background and a list
     * of the given labels. With an empty list the adapter is cleared, but the dialog is still
     * shown by the call at the end.
     */
    private void showDropDownDialog(ArrayList<String> dropDownList) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        MyTextView tv_title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView list_category_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        String price = activity.getString(R.string.IDS_SELECT);
        tv_title_name.setText(price);

        if (dropDownList.size() > 0) {
            UsageHistoryDropDownAdapter usageHistoryDropDownAdapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
            list_category_list.setAdapter(usageHistoryDropDownAdapter);
            usageHistoryDropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            list_category_list.setAdapter(null);
        }

        list_category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

                // The choice is decided by comparing the label with the new-recipient string
                // rather than by index. Choosing it clears the name and switches to the typed-ID
                // field.
                if (dropDownList.get(i).equalsIgnoreCase(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS))) {
                    tv_recipient_Add.setText(dropDownList.get(i));
                    recipientID = "other";
                    tv_zelle_recipientID.setVisibility(View.GONE);
                    et_zelle_recipientID.setVisibility(View.VISIBLE);
                    et_recipientsName.setText("");
                } else {
                    tv_zelle_recipientID.setVisibility(View.VISIBLE);
                    et_zelle_recipientID.setVisibility(View.GONE);
                    tv_recipient_Add.setText(dropDownList.get(i));
                    // Finds the saved entry by rebuilding its "name cardNumber" label and
                    // comparing ignoring case; for example "Ann 1234" matches the map with those
                    // two values. Every match is applied, so if two entries share a label the last
                    // one wins. Labels after index 0 are only added alongside zelleSendMoney, so
                    // the list is set here.
                    for (int j = 0; j < zelleSendMoney.size(); j++) {
                        if ((zelleSendMoney.get(j).get("nameOnAccount") + " " + zelleSendMoney.get(j).get("cardNumber")).equalsIgnoreCase(dropDownList.get(i))) {
                            // The card number is copied only when both parts of the label are
                            // present, matching the form the label was built from.
                            if (zelleSendMoney.get(j).get("cardNumber") != null && zelleSendMoney.get(j).get("nameOnAccount") != null) {
                                tv_zelle_recipientID.setText(zelleSendMoney.get(j).get("cardNumber").toString());
                            }
                            if (zelleSendMoney.get(j).get("nameOnAccount") != null) {
                                et_recipientsName.setText(zelleSendMoney.get(j).get("nameOnAccount").toString());
                            }
                            if (zelleSendMoney.get(j).get("id") != null) {
                                recipientID = zelleSendMoney.get(j).get("id").toString();
                            }
                        }
                    }
                }
                // Dismisses after either branch, so one tap both selects and closes.
                dropDownDialog.dismiss();
            }
        });

        dropDownDialog.show();
    }

    //Get Zelle receipents
    public void getZelleReceipents() {
        Utils.showLoading(activity);
        String urlBuilder = UrlBuilder.getZelleReceipents();
        // The tag "ZELLE_RECEIPENTS" is the prefix of the tokens matched in onEventMainThread,
        // whose True branch fills zelleSendMoney and recipientList.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlBuilder, null, "ZELLE_RECEIPENTS");
    }

    //eventbus corresponding onstart stop detach
    @Override
    public void onStop() {
        // Stops fingerprint broadcasts and bus events while the fragment is not visible; onResume
        // re-adds the receiver and onStart re-registers the bus.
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


    //Broad cast functionality
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // "withFingerprint" means the stored PIN is decrypted and used, and any other message
            // is taken as the PIN text itself. Both branches post their work 200 ms later rather
            // than inside onReceive. After filling et_pin they rerun validate and open the same
            // confirmation dialog as the send button.
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        if (validate()) {
                            zelleRecipientCheckPopup();
                        }
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        if (validate()) {
                            zelleRecipientCheckPopup();
                        }
                    }
                }, 200);
            }
        }
    };

    /*Zelle recipients check pop up*/
    public void zelleRecipientCheckPopup() {
        // The dialog is created once, non-cancelable so only its return and continue buttons close
        // it, and reused. Every call refills its texts and replaces its two click listeners with
        // ones that read the current form.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            /*
             * 自定义弹出
             * */
            dialog.setContentView(R.layout.dialog_zelle_recipients);

        }
        TextView headingName = dialog.findViewById(R.id.headingName);
        MyTextView zelleRecipientsID = dialog.findViewById(R.id.zelleRecipientsID);
        TextView tvNameOnAccount = dialog.findViewById(R.id.tvNameOnAccount);
        tvNameOnAccount.setText(et_recipientsName.getText().toString());
        TextView trnInfo = dialog.findViewById(R.id.trnInfo);
        TextView fromDetails = dialog.findViewById(R.id.fromDetails);
        TextView tv_recipientID = dialog.findViewById(R.id.tv_recipientID);
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        tv_recipientID.setText(activity.getString(R.string.IDS_ZELLE_RECIPIENT_ID) + ":");
        headingName.setText(activity.getString(R.string.IDS_ZELLE_SEND_MONEY_POPUP));
        // Chooses the ID source with the same rule as sendMoneyUsingZelle, so the dialog shows the
        // ID that will be sent.
        if (recipientID.equalsIgnoreCase("other")) {
            zelleRecipientsID.setText(et_zelle_recipientID.getText().toString());
        } else {
            zelleRecipientsID.setText(tv_zelle_recipientID.getText().toString());
        }
        try {
            String mText = getActivity().getResources().getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO);
            // Fills the [achLoadFee] placeholder with the "zelleFee" preference; any failure is
            // printed and leaves the text unset.
            mText = mText.replace("[achLoadFee]", "" + Info.getPreferenceItem(getActivity(), "zelleFee", ""));
            trnInfo.setText(mText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView request_amount = dialog.findViewById(R.id.requestedAmount);
        MyTextView tvreturn = dialog.findViewById(R.id.tvreturn);
        MyTextView tvcontinue = dialog.findViewById(R.id.tvcontinue);
        // validate() only rejects an empty amount, so text that does not parse leaves this at 0.
        double currentBal = 0;
        try {
            currentBal = Double.parseDouble(et_amount.getText().toString());
        } catch (NumberFormatException e) {
        }

        // Every caller runs validate first, so the amount is non-empty and this branch shows the
        // raw text with the currency code, for example "25" and "USD" giving "25 (USD)".
        if (et_amount.length() > 0) {
            request_amount.setText((et_amount.getText().toString()) + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        } else {
            request_amount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "")
                    + Utils.commaFormatting(currentBal) + " (" +
                    Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        }
        tvreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning re-enables the send button and closes without sending.
                btn_send_Zelle.setEnabled(true);
                btn_send_Zelle.setAlpha(1);
                dialog.dismiss();
            }
        });
        tvcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue disables the button at half opacity before sending, and the reply
                // handler re-enables it, so a second send cannot start while one is in flight.
                btn_send_Zelle.setEnabled(false);
                btn_send_Zelle.setAlpha(.5f);
                sendMoneyUsingZelle();
                dialog.dismiss();
            }
        });
        // The dialog is reused, so it is shown only when not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps a single registration when the one made in onCreateView is
            // still active; any exception is printed and ignored.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Request_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
