/*
 * Runs the Zelle send-money screen, prefilled with the saved recipient whose id arrives in the
 * fragment arguments. onCreateView binds the views, reads those arguments and starts three GET
 * requests: account details for that card id, the saved recipient list and the debit card
 * recipients. The responses come back through EventBus to onEventMainThread, keyed by the tag each
 * request passed, and they fill the recipient fields and the dropdown data. The user picks a new
 * or saved recipient, validate() checks the form, and zelleRecipientCheckPopup() asks for
 * confirmation before sendMoneyUsingZelle() posts the transfer. The fields recipientID,
 * saveRecipients and enableDonateRoundup carry the user's choices from the listeners into the
 * request body, and the PIN can also arrive by local broadcast from the fingerprint prompt.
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
import android.view.View.OnClickListener;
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
import com.brimevik.model.Update_Zelle_Recipient_Model;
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
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To send money with Zelle to a saved Zelle account or to a new recipient
 */
public class Fragment_Update_Zelle extends Fragment implements OnClickListener {
    /**
     * Host activity captured in onCreateView and used as the Context for every dialog, toast and
     * request; it is also cast to MainActivity, so this fragment only works inside that activity.
     */
    Activity activity;
    FragmentZeleBinding binding;

    MyTextView tv_amount_limit;
    MyButton btn_send_Zelle;
    MyTextView tv_titleText, tv_titleText2;
    MyTextView pageTitle;
    MyTextView charityInfo;
    ImageView checkImage, zellecheckImage;
    LinearLayout lv_sms, checkImageLayout, zelleCheckImageLayout, layout_pending_balance, layout_available_balance,lv_saveRecipient;
    MyEditText et_amount, et_zelle_recipientID, et_pin,et_description,et_recipientsName;
    MyTextView tv_zelle_recipientID,tv_recipient_Add;
    AlertDialog myDialog;
    ImageView img_pin;
    /**
     * mPin starts false (PIN hidden) and is flipped by showHidePin; saveRecipients starts true and
     * is the save-recipient flag sent with the transfer.
     */
    boolean mPin,saveRecipients = true;
    RecyclerView rv_layout;
    /**
     * Labels shown in the recipient dropdown. The first entry is always the new-recipient label,
     * followed by one "name number" entry per saved recipient, so entry i+1 corresponds to
     * zelleSendMoney entry i.
     */
    private ArrayList<String> recipientList = new ArrayList<>();
    /**
     * Built by onZelleRecipientClick and handed to ZelleDropdownAdapter when the recipient-id
     * popup opens; it must be assigned before that popup is shown.
     */
    ZelleDropdownAdapter.RecyclerViewClick listener;
    private SharedPreferences sharedPreferences;
    TextView tv_select;
    private Dialog dropDownDialog;
    /**
     * Saved recipients as maps with the keys "id", "cardNumber" and "nameOnAccount". It stays null
     * until a ZELLE_RECEIPENTS True event arrives, and it is reset to an empty list when that
     * response reports failure.
     */
    private List<Map<String, Object>> zelleSendMoney;
    MyTextView pending_balance, available_balance;
    /**
     * Confirmation dialog, created on first use in zelleRecipientCheckPopup and reused afterwards.
     */
    Dialog dialog;

    /**
     * Round-up donation choice, toggled by the check image listeners and sent with the transfer.
     */
    boolean enableDonateRoundup = false;
    /**
     * "other" means a new recipient whose id is typed into et_zelle_recipientID; any other
     * non-empty value is the card id of a saved recipient. It is empty until a recipient is chosen
     * or the account details response sets it.
     */
    String recipientID = "";
String zelleCardId = "";
String nameOnAccount = "";
/**
 * Filled from the fragment arguments; cardId selects which account's details are requested in
 * onCreateView.
 */
String cardId = "";
String cardNumber = "";

    /**
     * Receives "Request_FingerPrint" local broadcasts. A "withFingerprint" message means the
     * stored encrypted PIN is decrypted into et_pin; any other message is used as the PIN text
     * itself. Both branches wait 200 ms and then run the same validate-then-confirm path as the
     * send button.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //extract our message from intent
            String message = intent.getStringExtra("message");
            if(message.equalsIgnoreCase("withFingerprint")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The PIN stored under "Pin" in the preferences is kept encrypted and is
                        // decrypted here before it is placed in the field.
                        et_pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        if (validate()) { //To validate all fields while submitting
                            zelleRecipientCheckPopup();//to pop up the recipient details
                        }
                    } },200);            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        if (validate()) { //To validate all fields while submitting
                            zelleRecipientCheckPopup();//to pop up the recipient details
                        }
                    } },200);            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentZeleBinding.inflate(inflater, container, false);
        activity = getActivity();
        // The "Pin" entry in these preferences drives the fingerprint path below, and it is
        // rewritten after a successful transfer.
        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        MainActivity mainActivity = (MainActivity) activity;
        boolean isPin = mainActivity.getPin();
        // Tells the header listener which screen is showing by sending the "mWallet-" message on
        // the "Header" action.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        //local broadcast to receive the pin from the fingerprint prompt
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);
        //To set page title
        pageTitle = binding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_ZELLE_SEND_MONEY); //to set page title

        //To set pending balance
        layout_pending_balance = binding.getRoot().findViewById(R.id.layout_pending_balance);
        layout_available_balance = binding.getRoot().findViewById(R.id.layout_available_balance);
        lv_saveRecipient = binding.getRoot().findViewById(R.id.lv_saveRecipient);
        pending_balance = binding.getRoot().findViewById(R.id.pending_balance);
        available_balance = binding.getRoot().findViewById(R.id.available_balance);
        et_amount = binding.getRoot().findViewById(R.id.et_amount); //To set trn amount
        et_zelle_recipientID = binding.getRoot().findViewById(R.id.et_zelle_recipientID); //To enter the new recipient id
        img_pin = binding.getRoot().findViewById(R.id.img_pin);//to view pin
        et_pin = binding.getRoot().findViewById(R.id.et_pin); //To set user entered pin
        et_description = binding.getRoot().findViewById(R.id.et_description); //To set trn description
        et_recipientsName = binding.getRoot().findViewById(R.id.et_recipientsName); //To set the recipient name
        tv_recipient_Add = binding.getRoot().findViewById(R.id.tv_recipient_Add); //To select the recipient
        tv_recipient_Add.setOnClickListener(this);
        btn_send_Zelle = binding.getRoot().findViewById(R.id.btn_send_Zelle); //To send the money
        tv_titleText = binding.getRoot().findViewById(R.id.tv_titleText);// view send money
        charityInfo = binding.getRoot().findViewById(R.id.charityInfo);
        tv_titleText2 = binding.getRoot().findViewById(R.id.tv_titleText2);// while sending money the user will see information message
        tv_amount_limit = binding.getRoot().findViewById(R.id.tv_amount_limit); //To view the amount limitation

        // Fills the [MAX_AMOUNT] placeholder with the stored zelleSendMoneyLimit preference, or
        // with an empty string when none is stored.
        String text = activity.getString(R.string.DS_ZELLE_MAX_AMOUNT_LIMIT).replace("[MAX_AMOUNT]", Info.getPreferenceItem(activity,"zelleSendMoneyLimit","" ));
        tv_amount_limit.setText(text);
        // Fills the [COST] placeholder with the stored zelleFee preference in the same way.
        String zelleCost = activity.getString(R.string.IDS_SEND_MONEY_TO_ZELLE_COST).replace("[COST]", Info.getPreferenceItem(getActivity(),"zelleFee","" ));
        tv_titleText2.setText(zelleCost);

        tv_zelle_recipientID = binding.getRoot().findViewById(R.id.tv_zelle_recipientID); //To show the saved recipient id
        Constants.setRedAsterick(tv_zelle_recipientID, getString(R.string.IDS_ZELLE_RECIPIENT_ID));
        lv_sms = binding.getRoot().findViewById(R.id.lv_sms);
        checkImageLayout = binding.getRoot().findViewById(R.id.checkImageLayout); //To enable the round up donation
        zelleCheckImageLayout = binding.getRoot().findViewById(R.id.zelleCheckImageLayout); //To save the recipient
        checkImage = binding.getRoot().findViewById(R.id.checkImage);
        zellecheckImage = binding.getRoot().findViewById(R.id.zellecheckImage);
        btn_send_Zelle.setOnClickListener(this);
        // Seeds the dropdown with the new-recipient label, so it can be offered before the saved
        // recipients load or when there are none.
        recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
        //to set dynamic button color
        ChannelColor.dynamicBackgroundResource(btn_send_Zelle, activity);
        Constants.setRedAsterick(et_pin,getString(R.string.IDS_Mobile_wallet_pin));
        img_pin.setOnClickListener(this);
        tv_zelle_recipientID.setOnClickListener(this);
        //To set the title text according to the wallet name
        if (Info.getPreferenceItem(activity, "MCASH_NAME", "").toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ZELLE, Info.getPreferenceItem(activity, "MCASH_NAME", "")));
        } else {
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ZELLE, Info.getPreferenceItem(activity, "MCASH_NAME", "") +
                    " " + activity.getString(R.string.IDS_WALLET)));
        }

        //setting pending and available balance txt and desc
        setValues();
        // The PIN field becomes a tap target only when MainActivity reports a stored PIN and that
        // PIN decrypts to a non-empty string. A tap then runs validation and the fingerprint
        // prompt in onClick; in every other case the user types the PIN directly.
        if (isPin) { //if the pin is already stored in the application
            Utils utils = new Utils(activity);
            String temp = utils.decryptInfo(sharedPreferences.getString("Pin", ""));
            if (temp.length() > 0) {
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
        // Tapping the layout shows the check and turns the round-up on, and tapping the visible
        // check hides it and turns it off, so the two listeners together act as a toggle.
        checkImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //To set the check image
                checkImage.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
            }
        });

        checkImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //To set the check image
                checkImage.setVisibility(View.GONE);
                enableDonateRoundup = false;
            }
        });

        // Same toggle pattern for saving a new recipient, driving saveRecipients.
        zelleCheckImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //To set the check image
                zellecheckImage.setVisibility(View.VISIBLE);
                saveRecipients = true;
            }
        });

        zellecheckImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //To set the check image
                zellecheckImage.setVisibility(View.GONE);
                saveRecipients = false;
            }
        });
        // Without arguments, cardId stays empty and is still used for the account-details request.
        Bundle bundle = this.getArguments();
        if(bundle != null){
        nameOnAccount = bundle.getString("nameOnAccount");
        cardId = bundle.getString("cardId");
        cardNumber = bundle.getString("cardNumber");

        }
        // Each of these calls shows the loading indicator and returns at once; the results are
        // handled later in onEventMainThread.
        getZelleAccountDetailsById(cardId);
        getZelleReceipents();
        getDebitCardReceipents();
        // Assigns listener here so the recipient-id popup in onClick has a click handler to pass
        // to its adapter.
        onZelleRecipientClick();
        Info.zelleUpdate = "1";
        return binding.getRoot();
    }



    /**
     * Empty shared balances default to "  0.00". The balances are compared as strings: when they
     * are equal the pending row is hidden and only the available balance is shown, so two empty
     * balances end up showing just "  0.00". Otherwise both values are displayed.
     */
    private void setValues() {
        //set Values based on the conditions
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

    /**
     * Dispatches taps by view id; et_pin only reaches this method when a stored PIN made it
     * clickable in onCreateView.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_recipient_Add:
                showDropDownDialog(recipientList);

                break;
            case R.id.btn_send_Zelle:
                if (validate()) { //To validate all fields while submitting
                    zelleRecipientCheckPopup();//to pop up the recipient details
                }
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            // Validates first and then asks MainActivity to show the fingerprint prompt; the PIN
            // comes back through the mFingerPrint receiver, which validates again and opens the
            // confirmation.
            case R.id.et_pin:
                if (validate()) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.fingerPrintAlert();
                }
                break;
            // Builds a fresh popup each time, listing zelleSendMoney in a single-column grid, and
            // keeps it in myDialog so the selection listener can dismiss it.
            case R.id.tv_zelle_recipientID:
                View dropDown_view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = dropDown_view.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT));
                rv_layout = dropDown_view.findViewById(R.id.rv_layout);
                ZelleDropdownAdapter zelleDropdownAdapter = new ZelleDropdownAdapter(getActivity(), zelleSendMoney, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(zelleDropdownAdapter);

                //Remove old parentView before adding to our dialog
                if (dropDown_view.getParent() != null) {
                    ((ViewGroup) dropDown_view.getParent()).removeView(dropDown_view);
                }
                // The view was inflated with no parent, so the removal above normally does nothing
                // and the view can be set on the dialog directly.
                dialogBuilder.setView(dropDown_view);
                myDialog = dialogBuilder.create();
                myDialog.show();
                break;
        }
    }

    /**
     * Copies the chosen saved recipient's number, name and id into the form. The label is written
     * as "name number", the same format the dropdown and the lookup in showDropDownDialog use.
     */
    private void onZelleRecipientClick() {
        listener = (view, position) -> {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) zelleSendMoney.get(position);

            if (hashMap.get("cardNumber") != null) {
                String zelleRecipientId = hashMap.get("cardNumber").toString();
                tv_zelle_recipientID.setText(zelleRecipientId);
            }
            if (hashMap.get("nameOnAccount") != null) {
                String nameOnAccount = hashMap.get("nameOnAccount").toString();
                et_recipientsName.setText(nameOnAccount);
            }
            if (hashMap.get("id") != null) {
                recipientID = hashMap.get("id").toString();
            }

            if (hashMap.get("cardNumber") != null && hashMap.get("nameOnAccount") != null)
                tv_recipient_Add.setText(hashMap.get("nameOnAccount").toString() + " " + hashMap.get("cardNumber").toString());
            // myDialog is the popup opened from onClick, which is the only place this listener is
            // attached.
            myDialog.dismiss();
        };
    }

    /**
     * To validate the field details
     *
     * @return boolean
     */
    public boolean validate() {
        // Checks run in order and stop at the first failure, which focuses the offending field and
        // shows a toast: a recipient label must be set, the amount must be non-empty and pass
        // ManagingWalletNumberFragment.isNumeric, and a new recipient needs a typed id.
        if (tv_recipient_Add.getText().length() == 0) {
            tv_recipient_Add.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_EMPTY), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amount.getText().length() == 0 || !ManagingWalletNumberFragment.isNumeric(et_amount.getText().toString())) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (recipientID.equalsIgnoreCase("other") && et_zelle_recipientID.getText().length() == 0) {
            et_zelle_recipientID.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_ID), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * To show or hide the pin
     *
     * @param show
     */
    private void showHidePin(boolean show) {
        // A call with false does nothing. Each call with true flips mPin, switching between
        // visible-password and password input and swapping the eye icon, then moves the cursor
        // back to the end of the text.
        if (show) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // Show or hide the pin
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    /**
     * EventBus delivers onEventMainThread callbacks on the main thread. Each token is a request
     * tag followed by True or False, and the False variants carry an error message to show.
     */
    public void onEventMainThread(CustomEvent event) {
        // A response without a readable boolean "success" counts as a failure.
        boolean successful = false;
        if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS True")) {
            Utils.dismissLoading(activity);
            try {
                JSONObject cardJObj = event.getJsonObject();
                successful = cardJObj.getBoolean("success");
            } catch (JSONException e) {
                successful = false;
            }
            if (successful) {
                ArrayList<SendAnyDebitCardRecipientList> debitCardLists = SendAnyDebitCardRecipientList.listFromJson(event.getJsonObject());
                if (debitCardLists != null) {
                    debitCardLists.size();
                }
            } else {
                // On failure the server's errorMessage is kept in the shared Info.response, or an
                // empty string when the key is missing.
                JSONObject jsonObject = event.getJsonObject();
                String response = "";
                try {
                    response = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
            }

        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS False")) {
            //To show response when web service fails
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ZELLE True")) {
            Utils.dismissLoading(activity);
            btn_send_Zelle.setEnabled(true);
            btn_send_Zelle.setAlpha(1f);
            try {
                JSONObject cardJObj = event.getJsonObject();
                successful = cardJObj.getBoolean("success");
            } catch (JSONException e) {
                successful = false;
            }
            // The PIN is saved, encrypted, only when the user taps OK on the success dialog, and
            // then the fragment is popped off the back stack.
            if (successful) {
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        btn_send_Zelle.setEnabled(true);
                        btn_send_Zelle.setAlpha(1f);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString())); //to save the pin
                        editor.apply();
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }

                });
            } else {
                JSONObject jsonObject = event.getJsonObject();
                String response = "";
                try {
                    response = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
                // Shows the server's errorMessage, which may be empty, and leaves the form as it
                // was so the user can retry.
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        btn_send_Zelle.setEnabled(true);
                        btn_send_Zelle.setAlpha(1f);
                    }

                });
            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ZELLE False")) {
            //To show response when web service fails
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
            btn_send_Zelle.setEnabled(true);
            btn_send_Zelle.setAlpha(1f);
        } else if (event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS True")) {
            Utils.dismissLoading(activity);
            try {
                JSONObject cardJObj = event.getJsonObject();
                successful = cardJObj.getBoolean("success");
            } catch (JSONException e) {
                successful = false;
            }
            // Rebuilds zelleSendMoney and recipientList in the same order. For example, recipients
            // (Ann, 1111) and (Bob, 2222) give recipientList = [new-recipient label, "Ann 1111",
            // "Bob 2222"]. An empty result leaves zelleSendMoney empty and recipientList as it
            // was.
            if (successful) {
                zelleSendMoney = new ArrayList<>();
                ArrayList<ZeleRecepientList> zelleAccountLists = ZeleRecepientList.listFromJson(event.getJsonObject());
                if (zelleAccountLists != null && zelleAccountLists.size()>0) {
                        recipientList.clear();
                        recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
                         for(ZeleRecepientList zeleRecepientList : zelleAccountLists) {
                            Map<String, Object> recipientListData = new HashMap<>();
                            String id = zeleRecepientList.getCardId();
                            String zelleRecipientNumber = zeleRecepientList.getCardNumber();
                            String recipientName = zeleRecepientList.getNameOnAccount();
                            recipientListData.put("id", id);
                            recipientListData.put("cardNumber", zelleRecipientNumber);
                            recipientListData.put("nameOnAccount", recipientName);
                            zelleSendMoney.add(recipientListData);
                            recipientList.add(recipientName + " " + zelleRecipientNumber);
                        }
                }
            } else {
                JSONObject jsonObject = event.getJsonObject();
                String response = "";
                try {
                    response = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                if(!response.equalsIgnoreCase("")){
                    Info.response = response;
                }
                // An empty list rather than null, so the dropdown lookups still have a list to
                // iterate after a failed load.
                zelleSendMoney = new ArrayList<>();
            }
            // Cleared after both branches, so any message stored above does not outlive this
            // handler.
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("ZELLE_RECEIPENTS False")) {
            //To show response when web service fails
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("ZELLE_ACCOUNT_DETAILS_ID True")) {
            Utils.dismissLoading(activity);
            try {
                JSONObject cardJObj = event.getJsonObject();
                successful = cardJObj.getBoolean("success");
            } catch (JSONException e) {
                successful = false;
            }
            // Prefills the form with the account passed in the arguments as a saved recipient. The
            // id field is shown read-only, the save option is hidden, and recipientID becomes the
            // card id, so the send takes the saved-recipient branch.
            if (successful) {
                Update_Zelle_Recipient_Model updateZelle = Update_Zelle_Recipient_Model.fromJson(event.getJsonObject());
                if (updateZelle != null) {
                    String zelleID = updateZelle.getZelleRecipientId();
                    String setNameOnAccount = updateZelle.getNameOnAccount();
                    updateZelle.getMaskZelleRecipientId();
                    String setCardId = updateZelle.getCardId();

                    et_recipientsName.setText(setNameOnAccount);
                    et_zelle_recipientID.setText(zelleID);
                    tv_zelle_recipientID.setVisibility(View.VISIBLE);
                    et_zelle_recipientID.setVisibility(View.GONE);
                    tv_recipient_Add.setText(setNameOnAccount + " " +zelleID);
                    tv_zelle_recipientID.setText(zelleID);
                    recipientID = setCardId;
                    // The account is already saved, so it must not be saved again with the
                    // transfer.
                    saveRecipients = false;
                    lv_saveRecipient.setVisibility(View.GONE);
                } else {
                    JSONObject jsonObject = event.getJsonObject();
                    String response = "";
                    try {
                        response = jsonObject.getString("errorMessage");
                    } catch (JSONException e) {
                        response = "";
                    }
                    if(!response.equalsIgnoreCase("")){
                        Info.response = response;
                    }
                }
                Info.response = null;
                Utils.dismissLoading(activity);
            }

        } else if (event.getToken().equalsIgnoreCase("ZELLE_ACCOUNT_DETAILS_ID False")) {
            //To show response when web service fails
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        }
    }

    /**
     * Responses are only received while registered, that is between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * To get debit card recipients
     */
    public void getDebitCardReceipents() {
        // The tag "DEBIT_CARD_RECEIPENTS" becomes the token prefix that onEventMainThread matches.
        Utils.showLoading(activity);
        String url = UrlBuilder.getDebitCardReceipents();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_RECEIPENTS");

    }

    /**
     * To send money using Zelle
     */
    public void sendMoneyUsingZelle() {
        // The two branches build the same body and post to the same URL. They differ only in where
        // the recipient id comes from: the typed field for "other", or the read-only label for a
        // saved recipient.
        JSONObject jsonObject = null;
        Utils.showLoading(activity);
        if (recipientID.equalsIgnoreCase("other")) {
            jsonObject = JsonBuilder.sendMoneyUsingZelle(recipientID, et_recipientsName.getText().toString(), et_zelle_recipientID.getText().toString(), saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(), et_description.getText().toString(), enableDonateRoundup);
            String url = UrlBuilder.sendMoneyUsingZelle();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "SEND_MONEY_USING_ZELLE");
        } else {
            jsonObject = JsonBuilder.sendMoneyUsingZelle(recipientID, et_recipientsName.getText().toString(), tv_zelle_recipientID.getText().toString(), saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(), et_description.getText().toString(), enableDonateRoundup);
            String url = UrlBuilder.sendMoneyUsingZelle();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "SEND_MONEY_USING_ZELLE");
        }

    }

    /**
     * To show the recipient drop down
     *
     * @param dropDownList - list of recipients
     */
    private void showDropDownDialog(ArrayList<String> dropDownList) {
        // A new Dialog is built on each call, so the item listener always sees the list that was
        // passed in.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView titleTextView = dropDownDialog.findViewById(R.id.title_name);
        ListView creditCard_List = dropDownDialog.findViewById(R.id.credit_card_list);
        titleTextView.setText(activity.getString(R.string.IDS_SELECT));
        // dropDownList is recipientList, which always holds at least the new-recipient label, so
        // the adapter branch is the one normally taken.
        if (dropDownList.size() > 0) {
            UsageHistoryDropDownAdapter usageHistoryDropDownAdapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
            creditCard_List.setAdapter(usageHistoryDropDownAdapter);
            usageHistoryDropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            creditCard_List.setAdapter(null);
        }

        creditCard_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the new-recipient label sets recipientID to "other", clears the name
                // and id fields, shows the editable id field and turns saving on by default.
                if (dropDownList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS))) {
                    tv_recipient_Add.setText(dropDownList.get(position));
                    recipientID = "other";
                    tv_zelle_recipientID.setVisibility(View.GONE);
                    et_zelle_recipientID.setVisibility(View.VISIBLE);
                    et_recipientsName.setText("");
                    et_zelle_recipientID.setText("");
                    lv_saveRecipient.setVisibility(View.VISIBLE);
                    saveRecipients = true;

                } else {
                    tv_zelle_recipientID.setVisibility(View.VISIBLE);
                    et_zelle_recipientID.setVisibility(View.GONE);
                    tv_recipient_Add.setText(dropDownList.get(position));
                    lv_saveRecipient.setVisibility(View.GONE);
                    saveRecipients = false;
                    // Finds the saved recipient whose "name number" text equals the selected
                    // label, ignoring case. The loop does not stop at the first match, so if two
                    // entries produce the same label the last one sets the fields.
                    for(int i= 0; i<zelleSendMoney.size(); i++) {
                        if((zelleSendMoney.get(i).get("nameOnAccount")+" "+ zelleSendMoney.get(i).get("cardNumber")).equalsIgnoreCase(dropDownList.get(position))){

                            if (zelleSendMoney.get(i).get("cardNumber") != null){
                                tv_zelle_recipientID.setText(zelleSendMoney.get(i).get("cardNumber").toString());
                            }
                            if (zelleSendMoney.get(i).get("nameOnAccount") != null){
                                et_recipientsName.setText(zelleSendMoney.get(i).get("nameOnAccount").toString());
                            }
                            if (zelleSendMoney.get(i).get("id") != null){
                                recipientID = zelleSendMoney.get(i).get("id").toString();
                            }
                        }
                    }

                    }
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();

    }

    /**
     * To get zelle receipents
     */
    public void getZelleReceipents() {
        // The tag "ZELLE_RECEIPENTS" selects the handler that rebuilds the dropdown data.
        Utils.showLoading(activity);
        String url = UrlBuilder.getZelleReceipents();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "ZELLE_RECEIPENTS");

    }

    /**
     * Send money using Zelle TRN Info popup
     */
    public void zelleRecipientCheckPopup() {
        // The dialog is created once and reused; its texts and click listeners are set again on
        // every call, so they always reflect the current form.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_zelle_recipients);
        }

        MyTextView header_name = dialog.findViewById(R.id.headingName);
        MyTextView fromdetails = dialog.findViewById(R.id.trnInfo);
        MyTextView value = dialog.findViewById(R.id.fromDetails);
        // This local view hides the recipientID field, which is why the check below uses
        // this.recipientID.
        MyTextView recipientID = dialog.findViewById(R.id.tv_recipientID);
        MyTextView zelleRecipientID = dialog.findViewById(R.id.zelleRecipientsID);
        MyTextView innerName = dialog.findViewById(R.id.tvNameOnAccount);
        value.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND)+":");
        recipientID.setText(activity.getString(R.string.IDS_ZELLE_RECIPIENT_ID)+":");
        header_name.setText(activity.getString(R.string.IDS_ZELLE_SEND_MONEY_POPUP)); //To set the popup heading
        if (this.recipientID.equalsIgnoreCase("other")){
            zelleRecipientID.setText(et_zelle_recipientID.getText().toString());
        }else{
            zelleRecipientID.setText(tv_zelle_recipientID.getText().toString());
        }

        innerName.setText(et_recipientsName.getText().toString());

        try { //To send trn info from preference
            // Fills the [achLoadFee] placeholder with the stored zelleFee preference.
            String trnString = activity.getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO).replace("[achLoadFee]", "" + Info.getPreferenceItem(getActivity(),"zelleFee",""));
            fromdetails.setText(trnString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyTextView requestAmount = dialog.findViewById(R.id.requestedAmount);//To set the trn amount
        MyTextView tv_cancel = dialog.findViewById(R.id.tvreturn); //TO edit the data
        MyTextView tv_update = dialog.findViewById(R.id.tvcontinue); //To continue with the details
        // Requires the amount text to be a number, since Double.parseDouble throws
        // NumberFormatException otherwise. validate() checks that the text parses as a number.
        double amt = Double.parseDouble(et_amount.getText().toString());


        //To set trn amount
        if(et_amount.length()>0){
            // Shows the amount exactly as typed, followed by the CUST_CURRENCY preference in
            // parentheses; for example "25" with "USD" shows "25 (USD)".
            requestAmount.setText(et_amount.getText().toString() + " (" +
                    Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        }else{
            requestAmount.setText(Info.getPreferenceItem(getActivity(),"customerCurrencyShortSymbol", "") + Utils.commaFormatting(amt) + " (" +
                    Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");

        }
        // Going back to edit re-enables the send button and sends nothing.
        tv_cancel.setOnClickListener(new OnClickListener() { //TO edit the data
            @Override
            public void onClick(View view) {
                btn_send_Zelle.setEnabled(true);
                btn_send_Zelle.setAlpha(1f);
                dialog.dismiss();
            }
        });
        // Disables and dims the send button until a SEND_MONEY_USING_ZELLE response re-enables it,
        // so a second tap cannot post the transfer twice.
        tv_update.setOnClickListener(new OnClickListener() { // to continue sending the money
            @Override
            public void onClick(View view) {
                btn_send_Zelle.setEnabled(false);
                btn_send_Zelle.setAlpha(0.5f);
                sendMoneyUsingZelle(); // send money api call
                dialog.dismiss(); //dismiss the dailog
            }
        });

        // Skips show() when the reused dialog is already on screen, for example when the
        // fingerprint broadcast and a button tap both lead here.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * To get zelle account details by id
     *
     */

    public void getZelleAccountDetailsById(String id) {
        // The id is built into the URL by UrlBuilder, and the response arrives under the
        // "ZELLE_ACCOUNT_DETAILS_ID" tag.
        Utils.showLoading(activity);
        String url = UrlBuilder.getZelleAccountDetailsById(id);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "ZELLE_ACCOUNT_DETAILS_ID");
    }
    @Override
    public void onStop() {

        // Stops both the fingerprint PIN broadcasts and the EventBus responses while the fragment
        // is not visible.
        super.onStop();
        //unregister your receiver
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.mFingerPrint);
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.mFingerPrint);
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.mFingerPrint);
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onResume(){
        super.onResume();
        //register your receiver
        try {
            // Removes any earlier registration first, because LocalBroadcastManager would
            // otherwise keep a second entry for the same receiver and deliver each broadcast to it
            // twice.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
