/*
 * Moves an amount from the user's prepaid debit card to their mobile wallet. On creation it builds
 * the form, registers a local broadcast receiver for PIN entry, and asks for the balance of the
 * card whose id is stored in preferences. A button tap or a broadcast runs executionProcess, which
 * validates the input and posts the transfer. Server replies come back as CustomEvent objects on
 * EventBus, matched by request tag plus " True" or " False", and update the balance label, card
 * list and preferences. cardId and uniqueID are shared state: cardId names the source card, and
 * uniqueID is sent with each transfer and replaced after each reply.
 */
package com.brimevik.view.fragments.debitcard;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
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
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoneyToMobileWalletFragment extends Fragment implements
        View.OnClickListener, View.OnFocusChangeListener {

    private Activity activity;
    private Dialog dropDownDialog;
    private MyTextView txt_available_balance;

    private SharedPreferences sf;
    private View rootView;

    private View vw_amount, vw_desc, vw_pin;
    private MyButton movemny;
    private MyEditText amount, toMdn, pin;
    private ActionEditText desc;

    /**
     * Rows shown in the card picker, each with keys such as "cardNo", "id" and "availableBal". The
     * card-list reply replaces this with the same list object stored in Info.debitCard_list.
     */
    private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
    /**
     * An empty cardId makes validate fail. uniqueID is a random UUID string sent as the transfer's
     * request id.
     */
    private String cardId = "", uniqueID = "";

    ImageView img_pin;
    /**
     * mPin is true while the PIN is shown as plain text; showHidePin flips it.
     */
    boolean mPin, pinCheck;
    MyTextView pageTitle;
    LinearLayout lv_moveMoneyWallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.activity = super.getActivity();

        // Listens for the "MoveWallet_FingerPrint" action, whose "message" extra carries the PIN
        // or the literal "withFingerprint". onResume registers it again after unregistering it, so
        // it is not registered twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveWallet_FingerPrint"));

        rootView = inflater.inflate(R.layout.fragment_move_money_to_mobile_wallet, container, false);
        // This private file holds the encrypted PIN under the key "Pin". The PIN is written after
        // a successful transfer and read back for fingerprint entry.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        // The cast requires the host to be MainActivity, or a ClassCastException is thrown. The
        // same cast is used later for fingerprintAlert.
        boolean hasPin = ((MainActivity) activity).getPin();

        Constants.setHeaderWithNoDropDown(activity, rootView, 3);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MOVE_FUNDS_TO_MOBILE_WALLET));
        img_pin = (ImageView) rootView.findViewById(R.id.img_pin);
        lv_moveMoneyWallet = (LinearLayout) rootView.findViewById(R.id.lv_moveMoneyWallet);
        
        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);

        ImageView dropDownView = (ImageView) rootView.findViewById(R.id.dropDownView);
        dropDownView.setVisibility(View.GONE);

        pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        desc = (ActionEditText) rootView.findViewById(R.id.et_description);
        movemny = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);
        // One request id is created per view; it is regenerated only after a transfer reply.
        uniqueID = UUID.randomUUID().toString();

        txt_available_balance = (MyTextView) rootView
                .findViewById(R.id.txt_available_balance);

        LinearLayout debitCardLayout = (LinearLayout) rootView
                .findViewById(R.id.debit_card_layout);

        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_pin = rootView.findViewById(R.id.view_pin);
        vw_desc = rootView.findViewById(R.id.view_description);

        // Highlight the line below the amount field.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);

        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        debitCardLayout.setOnClickListener(this);

        dropDownView.setOnClickListener(this);
        toMdn.setOnClickListener(this);


        img_pin.setOnClickListener(this);

        // Balance loading only happens when online; offline the user just sees the connection
        // alert.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // Shows the balance cached in Info right away, if there is one, until the request
            // below returns a fresh value.
            if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
                txt_available_balance.setText(Info.txtDebitCardBalance);
            }
            DebitCardBalance();
        }
        AppData.activityResumed();

        // The PIN field becomes tap-only only when the activity reports a PIN and the stored PIN
        // decrypts to a non-empty string. A tap then goes to onClick's et_pin case and the
        // fingerprint prompt. In every other case the user types the PIN.
        if (hasPin) {
            Utils u=new Utils(activity);

            String pin=u.decryptInfo(sf.getString("Pin", ""));
            if (pin.length() > 0) {
                this.pin.setFocusable(false);
                this.pin.setOnClickListener(this);
            } else {
                this.pin.setFocusable(true);
                this.pin.setOnClickListener(null);
            }
        } else {
            this.pin.setFocusable(true);
            this.pin.setOnClickListener(null);
        }

        return rootView;
    }

    /**
     * Checks run in order: amount and card, then PIN present, then PIN exactly four characters
     * after trimming. For example, "12 " trims to "12" and gets the invalid-PIN toast. Only when
     * all pass and the device is online is the button disabled and dimmed to half alpha, blocking
     * a second submit until a MOVE_MONEY_TO_MWALLET reply re-enables it.
     */
    private void executionProcess() {
        if (validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_EMPTY_PIN),
                        Toast.LENGTH_SHORT).show();
            } else if(pin.getText().toString().trim().length()!=4){
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_INVALID_PIN),
                        Toast.LENGTH_SHORT).show();
            } else {
                if (Connection.CheckInternet(activity)) {
                    movemny.setEnabled(false);
                    movemny.setAlpha(0.5f);
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert(activity);
                }
            }
        }
    }

    /**
     * Builds a title-less dialog with a transparent background that lists cardList through
     * DebitCardAdapter. If the list is empty, the dialog is not shown and a no-records toast
     * appears instead.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);

        String program = Info.getPreferenceItem(activity,"debitCardSupplierId", "");
        // A supplier id preference equal to "4" selects the alternate title string; any other
        // value, including the default "", selects the standard one.
        if (program.equalsIgnoreCase("4")) {
            title_name.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD_VISA));
        } else {
            title_name.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));
        }
        if (cardList.size() > 0) {

            DebitCardAdapter adapter = new DebitCardAdapter(activity,

                    this.cardList);
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found),
                    Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {

                // Picking a row puts the card number into the card field and its id into cardId,
                // asks for a balance, and closes the dialog.
                toMdn.setText(cardList.get(position).get("cardNo")
                        .toString());
                cardId = cardList.get(position).get("id").toString();
                DebitCardBalance();
                dropDownDialog.dismiss();
            }

        });

    }

    /**
     * Turns each field's underline to the highlight colour while it has focus and back to grey
     * when it loses focus. Only the amount, PIN and description fields have underline views.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == desc) {
            if (desc.hasFocus()) {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }


    }

    /**
     * The 200 ms post defers filling the field and submitting until after onReceive returns. The
     * Handler binds to the looper of the receiving thread.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String pin_message = intent.getStringExtra("message");

            // "withFingerprint" means the PIN is taken from the encrypted store. Any other message
            // is used as the PIN itself. Both paths then go through the same checks as the button.
            if (pin_message.equalsIgnoreCase("withFingerprint")) {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        executionProcess();
                    }

                }, 200);
            } else {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pin.setText(pin_message);
                        executionProcess();
                    }

                }, 200);
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first keeps a single registration; LocalBroadcastManager ignores an
        // unregister for a receiver it does not hold. The try/catch guards the pair anyway.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveWallet_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Undoes onStart's EventBus registration and drops the PIN receiver. Replies that arrive while
     * stopped are not delivered to this fragment.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The submit case hides the keyboard first. If nothing has focus, getCurrentFocus returns null
     * and the resulting exception is caught, so submission still goes ahead.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.request_funds_btn:
                try {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                executionProcess();

                break;
            // Reached only when the PIN field has this click listener, which onCreateView sets
            // only if a stored PIN exists. The PIN itself comes back later through mFingerPrint.
            case R.id.et_pin:

                Constants.closeKeyboard(activity,amount.getWindowToken());

                if(validate()){
                    pinCheck=true;
                }

                ((MainActivity) activity).fingerPrintAlert();
                break;

            case R.id.img_pin:

                showHidePin(true);

                break;
        }
    }

    /**
     * Returns true only when the amount field is non-empty and a card id is set. The amount text
     * is checked for length only, not parsed. On failure it focuses the offending field and shows
     * a toast, picking the card message by the same "4" supplier test used in the dialog.
     */
    public boolean validate() {

        boolean flag = false;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_SHORT).show();
        } else if (cardId.length() == 0) {
            toMdn.requestFocus();

            String program = Info.getPreferenceItem(activity,"debitCardSupplierId", "");
            if (program.equalsIgnoreCase("4")) {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_DEBIT_CARD_VALIDATION_VISA), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity,
                        getString(R.string.IDS_DEBIT_CARD_VALIDATION),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Counts '#' characters; for example, "a#b#" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {

            if (str.charAt(i) == '#') {
                ++count;
            }
        }
        return count;
    }

    /**
     * Clears amount, PIN and description and re-enables the button. The selected card and uniqueID
     * are left unchanged.
     */
    private void resetFields() {

        movemny.setEnabled(true);
        amount.setText("");
        pin.setText("");
        desc.setText("");
        amount.requestFocus();

    }

    public void DebitCards() {

        // The loading indicator shown here is dismissed by the LIST_OF_DEBIT_CARDS branches of
        // onEventMainThread.
        Utils.showLoading(activity);
        String URL = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * The request body takes the trimmed PIN, amount, cardId and uniqueID. A blank description is
     * replaced with "Mobile App".
     */
    public void MoveMoneyAsyn() {

        Utils.showLoading(activity);
        JSONObject js= JsonBuilder.transferFundFromPrepaidDebitCard(pin.getText().toString().trim(),amount.getText().toString().trim(),cardId,desc.getText().toString().trim().length()>0?desc.getText().toString().trim():"Mobile App",uniqueID);
        String URL = UrlBuilder.transferFundFromPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, URL, js, "MOVE_MONEY_TO_MWALLET");
    }
    /**
     * Always reloads cardId from the "DebitCardID" preference before asking for that card's
     * balance. No loading indicator is shown here, but the reply branches still call
     * dismissLoading.
     */
    public void DebitCardBalance() {

        cardId = Info.getPreferenceItem(activity, "DebitCardID", "");

        String URL = UrlBuilder.getDebitCardBalance(cardId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "DEBIT_CARD_BALANCE");

    }

    /**
     * With EventBus registered, its onEventMainThread naming convention delivers each CustomEvent
     * on the main thread until onStop unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(CustomEvent event) {

        String type = "";
        // orderCardType defaults to "False", so COMPANION_ENABLED is written as "False" unless a
        // balance reply carries "Y".
        String currentBalance = "", availableBal = "", orderCardType = "False";

        // On success, each card becomes a map row in a new Info.debitCard_list. On a success flag
        // of false, Info.response takes the server's errorMessage or the generic failure text, and
        // the list is emptied.
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean flag = false;

            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> cardsList = DebitCards.listFromJson(event.getJsonObject());

                if (cardsList != null  && cardsList.size() > 0) {

                    for (DebitCards card : cardsList) {

                        Map<String, Object> hm = new HashMap<String, Object>();
                        String cardId = card.getId();
                        String nickName = card.getNickName();
                        String cardNo = card.getCardNumber();
                        String ddaAcc = card.getDdaAccountNumber();
                        String currentBal = card.getCurrentBalance();
                        availableBal = card.getAvailableBalance();
                        String suspend = card.getIsSuspended();
                        String cardTypeAlias = card.getCardTypeAlias();
                        hm.put("cardTypeAlias", cardTypeAlias);
                        hm.put("name", nickName);
                        hm.put("id", cardId);
                        hm.put("cardNo", cardNo);
                        hm.put("ddaAcc", ddaAcc);
                        hm.put("currentBal", currentBal);
                        hm.put("availableBal", availableBal);
                        hm.put("status", suspend);
                        Info.debitCard_list.add(hm);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            // cardList and Info.debitCard_list now refer to the same list object.
            cardList = Info.debitCard_list;
            // The first card becomes the default only if no "DebitCard" preference is stored yet.
            // Its number, id and available balance are saved and the header is redrawn to show it.
            if (Info.debitCard_list.size() > 0 && Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) {

                Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(0).get("cardNo").toString());
                Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(0).get("id").toString());
                Info.txtDebitCardBalance = Info.debitCard_list.get(0).get("availableBal").toString();

                Constants.setHeaderWithNoDropDown(activity, rootView, 3);
            }

            Utils.dismissLoading(activity);
            // Whether or not it became the default, the first card fills the card field and
            // cardId, and a balance request follows.
            if (cardList.size() > 0) {
                toMdn.setText(cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
                DebitCardBalance();
            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {



            // Any server reply re-enables the button, whether it reports success or failure.
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // On success the entered PIN is stored encrypted for later fingerprint entry, a new
            // request id is made, and the fragment pops itself off the back stack. On failure the
            // error text is shown and a new request id is also made. Both paths then reset the
            // fields and clear Info.response.
            if (success) {
                uniqueID = "";
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString().trim()));
                editor.apply();
                // A fresh request id for the next transfer.
                uniqueID = UUID.randomUUID().toString();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
            } else {
                uniqueID = "";

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            resetFields();
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            Utils.dismissLoading(activity);
            boolean flag = false;

            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // If the flag is false or parsing returns null, availableBal stays "" and the label
            // below is cleared. The type stays "", which is stored as cardTypeAlias.
            if (flag) {
                DebitCardBalance debitCardBalance = DebitCardBalance.fromJson(event.getJsonObject());
                if (debitCardBalance != null) {
                    currentBalance = debitCardBalance.getCurrentBalance();
                    availableBal = debitCardBalance.getAvailableBalance();
                    orderCardType = debitCardBalance.getShowOrderCard();
                    type = debitCardBalance.getCardType();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
            }
            // DebitSuspend is set to "1" for every balance reply, whatever the flag says.
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
            if (orderCardType.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }
            Info.setPreferenceItem(activity, "cardTypeAlias", type);
            Utils.dismissLoading(activity);

            LogFile.e("current & available", currentBalance + ", " + availableBal);
            txt_available_balance.setText(availableBal);

        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    // Toggles the PIN field between masked and visible text.
    private void showHidePin(boolean isEye) {

        // A false argument does nothing. Each true call toggles mPin: when true, the PIN is shown
        // in the visible-password variant with the closed-eye icon; when false, it is masked with
        // the open-eye icon. The caret is then put back at the end of the text.
        if (isEye) {
            mPin = !mPin;
            pin.setInputType(!mPin ? InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ?
                    R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            pin.setSelection(pin.getText().toString().length());
        }

    }

}
