/*
 * Screen that moves wallet money onto one of the customer's debit cards, either virtual or
 * physical depending on the "CardType" argument. On creation it registers a local broadcast
 * receiver for PIN or fingerprint results, builds the titles from stored preferences and requests
 * the card list. Server replies come back through EventBus as tokens such as "LIST_OF_DEBIT_CARDS
 * True", handled in onEventMainThread. The send button runs executionProcess, which validates the
 * form and opens sendMoneyCheckPopup; its continue option calls MoveMoneyAsyn. A successful
 * transfer stores the PIN, refreshes the balance, and closes the screen once the balance reply
 * arrives. The card list, cardId, uniqueID and the static balance fields in Info are the state
 * shared by these steps.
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
import android.text.InputType;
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
import com.brimevik.util.FirebaseAnalyticsUtil;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoneyDebitCardFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    private MyEditText amount;
    private MyTextView toMdn, availableBalance, pageTitle, pendingBalance, charityInfo;
    private ActionEditText desc;
    private MyEditText pin;
    private MyButton movemny;
    private SharedPreferences sf;
    private View vw_amount, vw_desc, vw_pin;
    /**
     * Cards for this screen's card type. After the list reply it points at the same list object as
     * Info.debitVirtualCardList or Info.debitPhysicalCardList, and the drop-down adapter reads it.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    private Dialog dropDownDialog;
    /**
     * Id of the selected card, sent with the transfer. It stays empty until a card is preselected
     * or picked, and validate rejects the form while it is empty.
     */
    private String cardId = "";
    String screenTitle = "";
    /**
     * Value passed as the last argument of each transfer request. It is replaced with a fresh
     * random UUID after every "MOVE_MONEY_TO_DEBIT_CARDS True" reply. A "False" reply keeps it, so
     * the next attempt sends the same value.
     */
    String uniqueID = "";
    MyTextView mTitleText;
    /**
     * "V" selects virtual cards; any other value, including this default, selects physical cards
     * in both the title and the list filter.
     */
    String debitCardType = "P";
    LinearLayout layout_pending_balance, ll_image_check, lv_debitcard, lv_sms;
    View view_pending;
    ImageView img_check, dropDownView, img_pin;
    /**
     * mPin is true while the PIN is shown as plain text. enableDonateRoundup is the round-up flag
     * sent with the transfer and is forced to false when the donate features are off.
     */
    boolean mPin, enableDonateRoundup = true;
    MyTextView myTextView;
    /**
     * Confirmation dialog, built on first use and reused by later calls to sendMoneyCheckPopup.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // When arguments are present, both "Title" and "CardType" should be set, because
        // screenTitle and debitCardType are dereferenced with equalsIgnoreCase below.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            screenTitle = bundle.getString("Title");
            debitCardType = bundle.getString("CardType");
        }
        // Results from the PIN or fingerprint prompt arrive on this action and are handled by
        // mFingerPrint.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveDebit_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_move_money_to_debit_card_new, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The host must be MainActivity. Its getPin() result decides below whether the PIN field
        // opens the fingerprint prompt or takes typed input.
        boolean pin = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        // An empty title falls back to the nickname-management string before it is
        // sentence-capitalised for the header.
        String actionBarTitle = screenTitle.equalsIgnoreCase("") ? activity.getResources().getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS) : screenTitle;
        actionBarTitle = Utils.capSentence(actionBarTitle, true);
        pageTitle.setText(actionBarTitle);
        charityInfo = view.findViewById(R.id.charityInfo);
        view_pending = view.findViewById(R.id.view_pending);
        lv_sms = view.findViewById(R.id.lv_sms);
        lv_debitcard = view.findViewById(R.id.lv_debitcard);
        ll_image_check = view.findViewById(R.id.checkImageLayout);
        img_check = view.findViewById(R.id.checkImage);
        img_pin = view.findViewById(R.id.img_pin);
        layout_pending_balance = view.findViewById(R.id.layout_pending_balance);
        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        mTitleText = (MyTextView) view.findViewById(R.id.title_text2);
        uniqueID = UUID.randomUUID().toString();
        // The title string is chosen in two steps. Virtual and physical cards use different
        // templates, and physical cards switch to the _VISA template when the supplier id is "4"
        // or the payroll portal is enabled. In each case, if MCASH_NAME already contains the
        // wallets word (case-insensitive), it is used as is. Otherwise a space and the wallet word
        // are appended.
        if (debitCardType.equalsIgnoreCase("V")) {
            if (Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "").toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
            } else {
                mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "") + " " + activity.getString(R.string.IDS_WALLET), AppData.ChannelName));
            }
        } else {
            if (Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "").toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE_VISA, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
                } else {
                    mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
                }
            } else {
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE_VISA, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "") + " " + activity.getString(R.string.IDS_WALLET), AppData.ChannelName));
                } else {
                    mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "") + " " + activity.getString(R.string.IDS_WALLET), AppData.ChannelName));
                }
            }
        }
        myTextView = view.findViewById(R.id.myTextView2);
        myTextView.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_ACCOUNT_NOTES, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
        amount = (MyEditText) view.findViewById(R.id.et_amount);
        toMdn = (MyTextView) view.findViewById(R.id.et_acc_mobile);
        // Hidden, but it still holds the text of the selected card, which the confirmation dialog
        // copies.
        toMdn.setVisibility(View.GONE);
        this.pin = (MyEditText) view.findViewById(R.id.et_pin);
        desc = (ActionEditText) view.findViewById(R.id.et_description);
        movemny = (MyButton) view.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);
        vw_amount = view.findViewById(R.id.view_amount);
        vw_pin = view.findViewById(R.id.view_pin);
        vw_desc = view.findViewById(R.id.view_description);
        dropDownView = view.findViewById(R.id.dropDownView);
        // Hidden, so card selection goes through the debit_card_layout click.
        dropDownView.setVisibility(View.GONE);
        LinearLayout linearLayout = view.findViewById(R.id.debit_card_layout);
        // The amount underline starts highlighted, matching the field that takes focus first.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        this.pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);
        // Removing the transformation method drops the button's default all-caps display, so its
        // label appears as written.
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        linearLayout.setOnClickListener(this);

        dropDownView.setOnClickListener(this);
        img_pin.setOnClickListener(this);

        // Without a connection the card list is never requested. cardList stays empty and validate
        // keeps failing on cardId.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCards();
        }
        setValues();
        AppData.activityResumed();
        // Only when the activity reports PIN support and a stored PIN decrypts to non-empty text
        // is the field made non-focusable. A tap then reaches onClick's et_pin case and opens the
        // fingerprint prompt. In every other case the user types the PIN.
        if (pin) {
            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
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
        // Round-up donation is offered only when both preference flags are "true". Otherwise the
        // flag is cleared so that the request sends false.
        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
            charityInfo.setVisibility(View.VISIBLE);
            lv_sms.setVisibility(View.VISIBLE);
        } else {
            enableDonateRoundup = false;
        }
        // Tapping the row shows the check mark and turns round-up on; tapping the check mark hides
        // it and turns round-up off.
        ll_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
            }
        });
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_check.setVisibility(View.GONE);
                enableDonateRoundup = false;
            }
        });
        return view;
    }

    private void setValues() {
        // Blank static balances are replaced with "  0.00" (two leading spaces). This writes back
        // into Info, so later screens see the same value.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        // Pending balance appears only when the two strings differ, ignoring case. For example, a
        // current balance of "  10.00" and an available balance of "  8.00" show the pending row
        // with "  10.00".
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            view_pending.setVisibility(View.GONE);
            layout_pending_balance.setVisibility(View.GONE);
            availableBalance.setText(Info.availableBalance);
        } else {
            view_pending.setVisibility(View.VISIBLE);
            layout_pending_balance.setVisibility(View.VISIBLE);
            pendingBalance.setText(Info.currentBalance);
            availableBalance.setText(Info.availableBalance);
        }
    }

    /**
     * The "message" extra is either "withFingerprint", meaning the stored encrypted PIN is used,
     * or the PIN the user entered. After 200 ms on the main looper, both branches fill the PIN
     * field, refresh the balances and run executionProcess.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                //Do fingerprint stuff
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                //Do withpin stuff
                new Handler().postDelayed(new Runnable() {
                    @Override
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

    /**
     * Order of checks: amount and card through validate, then a trimmed PIN of exactly 4
     * characters, then connectivity, then account approval. For example, "12345" is rejected with
     * the invalid-PIN toast and the button stays enabled.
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
                // From here the button is re-enabled by the dialog's return option, a transfer
                // response, resetFields, or a failed connection or approval check.
                movemny.setEnabled(false);
                movemny.setAlpha(0.5f);
                // Any failure after the button is disabled must re-enable it, as both else
                // branches do. Otherwise the screen would be left with no way to retry.
                Boolean isInternetPresent = Connection.CheckInternet(activity);
                if (isInternetPresent) {
                    if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                        sendMoneyCheckPopup();
                    } else {
                        LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), activity);
                        movemny.setEnabled(true);
                        movemny.setAlpha(1f);
                    }
                } else {
                    Connection.showAlert(activity);
                    movemny.setEnabled(true);
                    movemny.setAlpha(1f);
                }
            }
        }
    }

    /**
     * A new dialog is built on every call. When cardList is empty only a toast appears and the
     * dialog is never shown.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView listview = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        // Supplier id "4" or the payroll-portal flag switches to the _VISA wording, the same test
        // used for the titles and the validation toasts.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            title_name.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD_VISA));
        } else {
            title_name.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));
        }
        if (cardList.size() > 0) {
            DebitCardAdapter creditCardAdapter = new DebitCardAdapter(activity, cardList);
            listview.setAdapter(creditCardAdapter);
            creditCardAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is "nameOnAccount cardType cardNo", separated by spaces, matching the
                // preselection in onEventMainThread. cardId records which card the transfer will
                // target.
                toMdn.setText(cardList.get(position).get("nameOnAccount").toString() + " " + cardList.get(position).get("cardType").toString() + " " + cardList.get(position).get("cardNo").toString());
                cardId = cardList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (view == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == desc) {
            if (desc.hasFocus()) {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // LocalBroadcastManager keeps one entry per register call, and unregister removes all
            // entries for the receiver. Unregistering first leaves exactly one registration after
            // onCreateView has already registered it.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveDebit_FingerPrint"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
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
        // The et_pin case is reached only when onCreateView attached this listener to the PIN
        // field. It opens the fingerprint prompt only after the amount and card pass validate.
        switch (v.getId()) {
            case R.id.request_funds_btn:
                executionProcess();
                break;
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.dropDownView:
            // The hidden drop-down arrow and card text share the same handler as the visible card
            // layout.
            case R.id.et_acc_mobile:
                showDropDownDialog();
                break;
            case R.id.debit_card_layout:
                showDropDownDialog();
                break;
        }
    }

    /**
     * Checks only that the amount text is non-empty and that a card id is set, showing a toast for
     * the first failure. Whether the amount is numeric is checked later in sendMoneyCheckPopup.
     */
    public boolean validate() {
        boolean valid = false;
        int valid_amount = amount.getText().length();
        if (valid_amount == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            if (cardId.length() == 0) {
                toMdn.requestFocus();
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION_VISA), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private int countNoOfMessage(String message) {
        int msgCount = 0;
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c == '#') {
                msgCount++;
            }
        }
        return msgCount;
    }

    /**
     * The GET has no body. The loading indicator shown here is dismissed in the matching
     * "LIST_OF_DEBIT_CARDS True" or "False" branch.
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String path = UrlBuilder.getCustomerDebitCards();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, path, jsonObject, "LIST_OF_DEBIT_CARDS");
    }

    //Submit Request
    public void MoveMoneyAsyn() {
        Utils.showLoading(activity);
        // A blank description is sent as "Mobile App". The PIN and amount are trimmed, and the
        // sender is the stored "MobileNo" preference.
        JSONObject jsonObject = JsonBuilder.transferFundtoPrepaidDebitCard(Info.getPreferenceItem(activity, "MobileNo", null), cardId, pin.getText().toString().trim(), amount.getText().toString().trim(), desc.getText().toString().trim().length() > 0 ? desc.getText().toString().trim() : "Mobile App", enableDonateRoundup, uniqueID);
        Bundle bundle = new Bundle();
        bundle.putString("mdn", Info.getPreferenceItem(activity, "MobileNo", null));
        bundle.putString("amount", amount.getText().toString());
        bundle.putString("description", desc.getText().toString().trim().length() > 0 ? desc.getText().toString().trim() : "Mobile App");
        // The analytics call is wrapped so that an exception there cannot stop the transfer
        // request below.
        try {
            FirebaseAnalyticsUtil.getInstance().logEvent("move_Money_To_DebitCard", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String path = UrlBuilder.transferFundToPrepaidDebitCard();
        // The reply arrives as "MOVE_MONEY_TO_DEBIT_CARDS True" or "False", and both branches
        // dismiss the loading indicator and re-enable the button.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, path, jsonObject, "MOVE_MONEY_TO_DEBIT_CARDS");
    }

    // Fetches the current wallet balance
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String path = UrlBuilder.getCurrentmCashBalance();
        JSONObject jsonObject = null;
        // Reached after a successful transfer. Its "True" reply updates the balances and pops this
        // screen off the back stack.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, path, jsonObject, "GET_CURRENT_BALANCE");
    }

    /**
     * Clears the visible inputs and re-enables the button. cardId is left as it is, so validate
     * still accepts the previously selected card.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        movemny.setAlpha(1f);
        amount.setText("");
        toMdn.setText("");
        pin.setText("");
        desc.setText("");
        amount.requestFocus();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so server replies reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this method on the main thread because of its name. Each token is the request
     * tag followed by " True" when a reply body arrived or " False" with an error message. A body
     * whose "success" field is missing or unreadable is treated as failure.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                // All three static lists are rebuilt on each successful reply. Every card goes
                // into debitCard_list and also into the virtual list when its alias is "V", or the
                // physical list otherwise.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> cardList = DebitCards.listFromJson(event.getJsonObject());
                if (cardList != null && cardList.size() > 0) {
                    for (DebitCards debitCards : cardList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = debitCards.getId();
                        String cardNickName = debitCards.getNickName();
                        String cardNo = debitCards.getCardNumber();
                        String ddaAccount = debitCards.getDdaAccountNumber();
                        String curBal = debitCards.getCurrentBalance();
                        String avaBal = debitCards.getAvailableBalance();
                        String status1 = debitCards.getIsSuspended();
                        String cardTypeAlias = debitCards.getCardTypeAlias();
                        String nameOnAccount = debitCards.getNameOnAccount();
                        String cardType = debitCards.getCardType();
                        String isActivated = debitCards.getIsActivated();

                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("name", cardNickName);
                        map.put("id", id);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAccount);
                        map.put("currentBal", curBal);
                        map.put("availableBal", avaBal);
                        map.put("status", status1);
                        map.put("nameOnAccount", nameOnAccount);
                        map.put("cardType", cardType);
                        map.put("isActivated", isActivated);

                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(map);
                        } else {
                            Info.debitPhysicalCardList.add(map);
                        }
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                // On failure only debitCard_list is reset; the virtual and physical lists keep
                // whatever they held before.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            // This cardList is the field, since the local list of DebitCards objects is scoped to
            // the success block. The field now shares the static list for this screen's card type.
            if (debitCardType.equalsIgnoreCase("V")) {
                cardList = Info.debitVirtualCardList;
            } else {
                cardList = Info.debitPhysicalCardList;
            }
            // With no cards of this type the screen closes itself after a toast. Otherwise the
            // first card is preselected, so the user can send without opening the drop-down.
            if (cardList.size() == 0) {
                Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
            if (cardList.size() > 0) {
                toMdn.setText(cardList.get(0).get("nameOnAccount").toString() + " " + cardList.get(0).get("cardType").toString() + " " + cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1f);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                uniqueID = "";
                SharedPreferences.Editor editor = sf.edit();
                // The PIN is stored encrypted only after a successful transfer. This stored value
                // is what the fingerprint path decrypts and what onCreateView checks to enable the
                // fingerprint prompt.
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString().trim())).apply();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                resetFields();
                uniqueID = UUID.randomUUID().toString();
            } else {
                uniqueID = "";
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // A failed transfer clears the PIN so that it must be entered again, while the
                // amount, card and description are kept.
                pin.setText("");
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            // Info.response is only a carrier for the toast text and is cleared after each
            // transfer reply.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1f);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (status) {
                CurrentMCashBalanceResponse currentMCashBalance = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentMCashBalance != null) {
                    Info.currentBalance = currentMCashBalance.getCurrentBalance();
                    Info.availableBalance = currentMCashBalance.getAvailableBalance();
                    Info.pendingCount = currentMCashBalance.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug LinkedAccounts False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Only return and continue can close the dialog, because it is not cancelable. The texts and
     * both click listeners are rebound on every call, so the reused dialog always shows the
     * current amount and card.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }
        MyTextView headingName = dialog.findViewById(R.id.headingName);
        MyTextView fromDetails = dialog.findViewById(R.id.fromDetails);
        MyTextView toDetails = dialog.findViewById(R.id.toDetails);
        MyTextView confirmationTitle = dialog.findViewById(R.id.confirmationTitle);

        headingName.setText(Utils.capSentence(screenTitle, true));
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        toDetails.setText(activity.getString(R.string.IDS_CHARITY_ACCOUNT_TO));
        confirmationTitle.setText(String.format(getString(R.string.IDS_SEND_FUND_TRANSFER_NOTE)));
        MyTextView requestedAmount = dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = dialog.findViewById(R.id.mobileNumber);
        MyTextView tvreturn = dialog.findViewById(R.id.tvreturn);
        MyTextView tvcontinue = dialog.findViewById(R.id.tvcontinue);
        double send_mcash_amount;
        try {
            // The amount must parse as a double. Text such as "1.2.3" throws, re-enables the
            // button, shows the amount-validation toast and returns before the dialog opens.
            send_mcash_amount = Double.parseDouble(amount.getText().toString());
        } catch (NumberFormatException e) {
            movemny.setEnabled(true);
            movemny.setAlpha(1f);
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown as the currency symbol preference, then the comma-formatted amount, then the
        // currency code in brackets. For example, a "$" symbol and "USD" code give "$" + formatted
        // amount + " (USD)".
        requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(send_mcash_amount) + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        mobileNumber.setText(toMdn.getText().toString());
        tvreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movemny.setEnabled(true);
                movemny.setAlpha(1f);
                dialog.dismiss();
            }
        });
        tvcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while the request runs. The transfer reply handlers
                // re-enable it.
                movemny.setEnabled(false);
                movemny.setAlpha(0.5f);
                dialog.dismiss();
                // The listener is built with a 5000 ms interval and called directly with the
                // continue view, which leads to MoveMoneyAsyn.
                new DebouncedOnClickListener(5000L) {
                    @Override
                    public void onDebouncedClick(View v) {
                        MoveMoneyAsyn();
                    }
                }.onClick(tvcontinue);
            }
        });
        // Because the dialog is reused, this check avoids calling show on a dialog that is already
        // on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // Toggles the PIN field between visible and masked text
    private void showHidePin(boolean click) {
        if (click) {
            // Each call flips mPin. True selects a visible-password input type with the closed-eye
            // icon, and false selects a masked password with the open-eye icon.
            mPin = !mPin;
            pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Puts the caret back at the end of the text after the input type changes.
            pin.setSelection(pin.getText().toString().length());
        }
    }
}
