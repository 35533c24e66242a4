/*
 * Presents a form that moves wallet money onto one of the customer's debit cards, either virtual
 * or physical, chosen by the "CardType" argument. On creation it requests the card list. Replies
 * arrive as EventBus CustomEvent objects whose token is the request tag followed by " True" or "
 * False", and onEventMainThread dispatches on that token. Submitting validates the amount and
 * card, checks a four-character PIN, then posts the transfer. A successful transfer starts a
 * balance refresh, whose reply updates the shared Info balances and pops this fragment. A PIN can
 * also arrive as a local broadcast from the activity's fingerprint prompt, which re-enters the
 * same submit path.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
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

/**
 * This class implement Move money to Debit Card functionality.
 */

public class MoveMoneyDebitCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {


    /**
     * toMdn only displays the chosen card number; the transfer request uses cardId, not this text.
     */
    private MyEditText toMdn, pin;
    private ActionEditText desc;
    private MyEditText amount;
    private MyTextView availableBalance, pendingBalance;


    private View vw_amount, vw_pin, vw_desc;
    private MyButton movemny;
    /**
     * Rows for the card type this screen shows; each map carries keys such as "cardNo" and "id".
     * The list is replaced by one of the shared Info lists when the card-list reply arrives.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    /**
     * An empty value means no card is chosen, and validate rejects the form in that case.
     */
    private String cardId = "";
    private Activity activity;
    private Dialog dropDownDialog;
    private SharedPreferences sf;
    private MyTextView myTextView;
    private MyTextView mTitleText;
    String screenTitle = "";
    /**
     * Sent with each transfer request and replaced with a fresh random value after every transfer
     * reply, success or failure.
     */
    String uniqueID = "";
    /**
     * "V" selects virtual cards; any other value selects physical ones. The default "P" applies
     * when the fragment has no arguments.
     */
    String debitCardType = "P";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured once and used by every later callback, including the broadcast receiver and
        // event handlers.
        activity = super.getActivity();

        Bundle bundle = getArguments();

        if (null != bundle) {
            screenTitle = bundle.getString("Title");
            debitCardType = bundle.getString("CardType");
        }
        // The header text is "mWallet-" plus the given title, or the default move-money string
        // when the title is empty; for example, the title "Card" gives "mWallet-Card".
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + (!screenTitle.equalsIgnoreCase("") ? screenTitle : activity.getString(R.string.IDS_MOVE_MONEY_CAPS)));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Registering here lets PIN or fingerprint results sent as "MoveDebit_FingerPrint" reach
        // this fragment. onResume registers it again.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveDebit_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_move_money_to_debit_card, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The cast means this fragment works only inside MainActivity.
        boolean pinEnabled = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 0);
        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        mTitleText = (MyTextView) view.findViewById(R.id.title_text2);
        uniqueID = UUID.randomUUID().toString();

        // Picks one of four titles: virtual versus physical card, crossed with whether the
        // supplier id is "4" or payroll-portal mode is on. Each title is formatted with the
        // MCASH_NAME preference and the channel name.
        if (debitCardType.equalsIgnoreCase("V")) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                    || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE_VISA, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
            } else {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
            }
        } else {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                    || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE_VISA, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
            } else {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
            }
        }
        myTextView = (MyTextView) view.findViewById(R.id.myTextView2);
        myTextView.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_ACCOUNT_NOTES, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));

        amount = (MyEditText) view.findViewById(R.id.et_amount);
        toMdn = (MyEditText) view.findViewById(R.id.et_acc_mobile);
        pin = (MyEditText) view.findViewById(R.id.et_pin);
        desc = (ActionEditText) view.findViewById(R.id.et_description);
        movemny = (MyButton) view.findViewById(R.id.request_funds_btn);
        vw_amount = view.findViewById(R.id.view_amount);
        vw_pin = view.findViewById(R.id.view_pin);
        vw_desc = view.findViewById(R.id.view_description);
        ImageView dropDownIcon = (ImageView) view.findViewById(R.id.dropDownView);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.debit_card_layout);

        vw_amount.setBackgroundColor(((Constants.setColor(activity, R.color.sign_in_color))));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);
        movemny.setTransformationMethod(null);

        movemny.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        dropDownIcon.setOnClickListener(this);
        toMdn.setOnClickListener(this);

        // The card list is requested only when online. Otherwise an alert shows and cardList stays
        // empty, so the dropdown later shows the no-records toast.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else
            DebitCards();
        setValues();
        AppData.activityResumed();
        // When PIN login is enabled and a stored PIN decrypts to a non-empty value, the field
        // cannot be typed in. Tapping it goes through onClick to the fingerprint prompt instead.
        // In every other case the user types the PIN directly.
        if (pinEnabled) {
            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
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


        return view;
    }

    /**
     * Blank shared balances are replaced with "  0.00" before display, so both labels always show
     * a number. The replacement is written back to Info, so other readers see it too.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * Checks run in order: amount and card in validate, then an empty PIN, then a PIN length other
     * than 4, measured after trimming. For example, "123" shows the invalid-PIN toast, while "
     * 1234 " passes.
     */
    private void executionProcess() {
        if (validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled while the request is in flight, which blocks double
                // submission. It is enabled again when the device is offline, when the call fails,
                // and by resetFields after a "MOVE_MONEY_TO_DEBIT_CARDS True" response.
                movemny.setEnabled(false);
                if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert(activity);
                    movemny.setEnabled(true);
                }
            }
        }
    }

    /**
     * A new Dialog is built on each call. It is shown only when cardList has rows; otherwise a
     * no-records toast appears instead.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView titleView = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            titleView.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD_VISA));
        } else {
            titleView.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));
        }
        if (cardList.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(activity, cardList);
            listView.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dropDownDialog.show();

        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The card number goes into the visible field, and the id goes into cardId, which
                // validate and the transfer request read.
                toMdn.setText(cardList.get(position).get("cardNo").toString());
                cardId = cardList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    /*
        Set Focus change
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Each underline turns the highlight colour while its field has focus and grey otherwise.
        // toMdn is registered as well but has no branch here, so its look never changes.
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

    // Receives the PIN or the fingerprint result and continues the transfer
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String message = intent.getStringExtra("message");
            // "withFingerprint" means the stored encrypted PIN is used; any other message is taken
            // as the PIN text itself. Both paths wait 200 ms, refresh the balances and then run
            // the normal submit checks.
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pin.setText(message);
                        setValues();
                        executionProcess();
                    }
                }, 200);
            }


            LogFile.d("receiver", "Got message");
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps the receiver from being registered twice, since
            // onCreateView already registered it. Any exception is printed and ignored.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveDebit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the activityResumed calls in onCreateView and onResume.
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        // Undoes the EventBus registration made in onStart.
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
     * The card field, the dropdown icon and the card row all open the same picker. Tapping the PIN
     * field opens the fingerprint prompt only when amount and card already pass validate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_funds_btn:
                executionProcess();
                break;
            case R.id.et_acc_mobile:
                showDropDownDialog();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            case R.id.debit_card_layout:
                showDropDownDialog();
                break;
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            default:
                break;
        }
    }

    /*
       Following method to validate the edittext fields
    */
    public boolean validate() {

        // The amount is checked only for length, not for a numeric value. The first failing field
        // gets focus and a toast, and the method returns false.
        boolean isValid = false;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (cardId.length() == 0) {
            toMdn.requestFocus();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                    || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_DEBIT_CARD_VALIDATION_VISA), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
            }
        } else
            isValid = true;
        return isValid;
    }

    /**
     * Counts '#' characters; for example, "a#b#c" gives 2.
     */
    private int countNoOfMessage(String getSmsMessage) {
        int counter = 0;
        for (int i = 0; i < getSmsMessage.length(); i++) {
            char current = getSmsMessage.charAt(i);
            if (current == '#') {
                counter++;
            }

        }
        return counter;
    }

    public void DebitCards() {

        // The loading indicator stays up until a LIST_OF_DEBIT_CARDS reply event dismisses it.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }

    public void MoveMoneyAsyn() {
        Utils.showLoading(activity);

        // The payload carries the MobileNo preference, cardId, the trimmed PIN and amount, the
        // description (or "Mobile App" when it is blank), a false flag and uniqueID.
        JSONObject jsonObject = JsonBuilder.transferFundtoPrepaidDebitCard(Info.getPreferenceItem(activity, "MobileNo", null),
                cardId, pin.getText().toString().trim(), amount.getText().toString().trim(),
                desc.getText().toString().trim().length() > 0 ? desc.getText().toString().trim() : "Mobile App", false, uniqueID);

        String url = UrlBuilder.transferFundToPrepaidDebitCard();
        // The reply comes back as a "MOVE_MONEY_TO_DEBIT_CARDS True" or "False" event.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "MOVE_MONEY_TO_DEBIT_CARDS");

    }

    /**
     * Requests the current balance. Its reply, under GET_CURRENT_BALANCE, ends this screen.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /*to clear Edittext fields value*/
    private void resetFields() {
        // Enabling the button here ends the in-flight lock set in executionProcess.
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        pin.setText("");
        desc.setText("");
        amount.requestFocus();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration makes onEventMainThread receive the replies to this fragment's requests.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(CustomEvent booleanEvent) {

        // " True" means a reply body arrived, and its JSON "success" flag decides the outcome. A
        // missing or unreadable flag counts as failure.
        if (booleanEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            boolean success = false;
            try {
                success = booleanEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }


            if (success) {
                // All three shared lists are rebuilt on every successful reply. Each card map goes
                // into the full list and into either the virtual or the physical list.
                Info.debitCard_list = new ArrayList<>();
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                ArrayList<DebitCards> debitCardsArrayList = DebitCards.listFromJson(booleanEvent.getJsonObject());
                if (debitCardsArrayList != null && debitCardsArrayList.size() > 0) {
                    for (DebitCards debitCards : debitCardsArrayList) {
                        Map<String, Object> String_map = new HashMap<>();
                        String cardId = debitCards.getId();
                        String cardName = debitCards.getNickName();
                        String cardNo = debitCards.getCardNumber();
                        String accNo = debitCards.getDdaAccountNumber();
                        String accBal = debitCards.getCurrentBalance();
                        String availAccBal = debitCards.getAvailableBalance();
                        String status = debitCards.getIsSuspended();
                        String cardTypeAlias = debitCards.getCardTypeAlias();

                        String_map.put("cardTypeAlias", cardTypeAlias);
                        String_map.put("name", cardName);
                        String_map.put("id", cardId);
                        String_map.put("cardNo", cardNo);
                        String_map.put("ddaAcc", accNo);
                        String_map.put("currentBal", accBal);
                        String_map.put("availableBal", availAccBal);
                        String_map.put("status", status);
                        // Cards with alias "V" count as virtual; every other alias counts as
                        // physical.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(String_map);
                        } else
                            Info.debitPhysicalCardList.add(String_map);

                        Info.debitCard_list.add(String_map);
                    }
                }
            } else {
                // The server's errorMessage is used when present; otherwise the generic failure
                // string is stored in Info.response.
                String errorMsg = "";
                try {
                    errorMsg = booleanEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                else
                    Info.response = activity.getString(R.string.failure);
                // On failure only the full list is reset; the virtual and physical lists keep
                // whatever they held before.
                Info.debitCard_list = new ArrayList<>();

            }
            // An empty list for this card type shows a toast and pops this fragment off the back
            // stack.
            if (debitCardType.equalsIgnoreCase("V")) {
                cardList = Info.debitVirtualCardList;
            } else
                cardList = Info.debitPhysicalCardList;
            if (cardList.size() == 0) {
                Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
            // Preselect the first card when there is one
            if (cardList.size() > 0) {
                toMdn.setText(cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
            }


        } else if (booleanEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, booleanEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (booleanEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {

            // The loading indicator is dismissed before the success flag is read, so it closes on
            // both branches.
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = booleanEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            // On success the entered PIN is saved encrypted under "Pin". That stored value is what
            // later makes the PIN field open the fingerprint prompt. A new uniqueID is drawn and
            // the balance refresh starts.
            if (status) {
                uniqueID = "";
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString().trim()));
                editor.apply();

                uniqueID = UUID.randomUUID().toString();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();

            } else {
                // On failure a new uniqueID is drawn as well, and the server or generic message is
                // shown as a long toast.
                uniqueID = "";
                String errorMsg = "";
                try {
                    errorMsg = booleanEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                else
                    Info.response = activity.getString(R.string.failure);

                uniqueID = UUID.randomUUID().toString();

                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            // Both branches clear the form and re-enable the button, then clear the shared
            // response text.
            resetFields();
            Info.response = null;

        } else if (booleanEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            // On a failed call the fields are kept, so the user can retry once the button is
            // enabled again.
            Utils.showMessage(activity, booleanEvent.getErrorMessage());
            movemny.setEnabled(true);
            Utils.dismissLoading(activity);

        } else if (booleanEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean success = false;

            try {
                // A missing or unreadable success flag skips the balance update, but the screen
                // still closes below.
                success = booleanEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {

                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(booleanEvent.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();

                    // The "Balance" broadcast lets other screens refresh, and the app badge is set
                    // to the pending transaction count.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }


            // After any " True" balance reply this fragment is popped, whether or not the update
            // succeeded. A " False" reply only shows the error and leaves the screen open.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);

        } else if (booleanEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug LinkedAccounts False error message : " + booleanEvent.getErrorMessage());
            Utils.showMessage(activity, booleanEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }

    }
}
