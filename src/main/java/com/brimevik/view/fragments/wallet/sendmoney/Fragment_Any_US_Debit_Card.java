/*
 * Runs the screen that sends wallet money to a US debit card, either to a new card typed into the
 * form or to a saved recipient fetched from the server. onCreateView binds the views, fills the
 * month and year lists, seeds the recipient list with the new-recipient label and starts a GET for
 * saved recipients. The send button, or a PIN broadcast on Request_FingerPrint, runs validate and
 * then zelleRecipientCheckPopup; its continue button calls sendMoneyUsingAnyDebitCard. Server
 * replies come back through EventBus to onEventMainThread, keyed by request token, and are handled
 * only while the fragment is registered between onStart and onStop. The fields recipientID,
 * zelleSendMoney and recipientList hold the shared selection state that both recipient pickers
 * write.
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
import com.brimevik.databinding.FragmentToanyUsDebitcardBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendAnyDebitCardRecipientList;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves as the listener for the month, year, recipient, send, eye icon, saved-card
 * label and, when a PIN is stored, the PIN field; the checkbox layouts use their own inline
 * listeners.
 */
public class Fragment_Any_US_Debit_Card extends Fragment implements View.OnClickListener {

    MyTextView tv_titleText2, tv_titleText;
    MyButton btn_any_Send_Zelle;
    MyEditText et_amount;
    ImageView img_pin;
    /**
     * Eye-toggle state: true shows the PIN as visible text, false masks it; showHidePin flips it
     * on each tap.
     */
    boolean mPin;
    MyTextView tv_recipient_Add, tv_zelle_recipientID, tv_amount_limit;
    /**
     * The RecyclerView popup of saved recipients; onClick assigns it just before showing, and the
     * listener from onZelleRecipientClick dismisses it.
     */
    AlertDialog myDialog;
    Activity activity;
    private Dialog dropDownDialog;
    /**
     * Built once by onZelleRecipientClick and handed to each new ZelleDropdownAdapter, so it must
     * exist before the saved-card popup opens.
     */
    ZelleDropdownAdapter.RecyclerViewClick listener;
    FragmentToanyUsDebitcardBinding binding;
    TextView tv_select;
    MyEditText et_recipientsName, et_debitCardNumber, et_pin, et_description;
    RecyclerView rv_layout;
    ImageView checkImage, zellecheckImage;
    MyTextView pending_balance, available_balance, txt_month, txt_year, charityInfo, pageTitle;
    LinearLayout layout_pending_balance, layout_available_balance, zelleCheckImageLayout, checkImageLayout, lv_sms, lvCardExpire;
    /**
     * Labels for the recipient picker: onCreateView adds the new-recipient label, and a successful
     * recipients reply rebuilds the list as that label followed by one "nameOnAccount cardNumber"
     * label per saved card.
     */
    private ArrayList<String> recipientList = new ArrayList<>();
    /**
     * recipientID is "other" for a new card, otherwise the id of the chosen saved card; it starts
     * empty until a recipient is chosen or the recipients reply sets "other".
     */
    String recipientID = "", cardNumber = "", expiryMonth = "", expiryYear = "";
    /**
     * Null until the recipients reply arrives; each map has the keys id, cardNumber,
     * nameOnAccount, isExpired, expiryMonth and expiryYear, and its order matches recipientList
     * from index 1 on.
     */
    private List<Map<String, Object>> zelleSendMoney;
    /**
     * Two-digit month labels "01" to "12", filled in onCreateView.
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    /**
     * Twenty-five year labels starting at the current year.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Both flags go into the send request; saveRecipients starts true, and the checkbox listeners
     * in onCreateView change both.
     */
    boolean enableDonateRoundup = false, saveRecipients = true;
    /**
     * The "unified_mwallet" preferences, which hold the encrypted PIN under the key "Pin".
     */
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Everything below looks views up through binding.getRoot(), so the binding must be
        // inflated first.
        binding = FragmentToanyUsDebitcardBinding.inflate(inflater, container, false);
        activity = getActivity();
        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The cast requires the host activity to be MainActivity; this flag decides below whether
        // the PIN field can be filled through the fingerprint flow.
        boolean pin = ((MainActivity) activity).getPin();
        // Tells the host header, through a local broadcast, which label to show for this screen.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Listens for the PIN or fingerprint result that MainActivity.fingerPrintAlert leads to;
        // onResume registers it again after removing the old registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Request_FingerPrint"));
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);
        pageTitle = binding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_ANY_US_DEBIT_CARD);
        layout_pending_balance = binding.getRoot().findViewById(R.id.layout_pending_balance);
        lvCardExpire = binding.getRoot().findViewById(R.id.lvCardExpire);
        layout_available_balance = binding.getRoot().findViewById(R.id.layout_available_balance);
        checkImageLayout = binding.getRoot().findViewById(R.id.checkImageLayout);
        zelleCheckImageLayout = binding.getRoot().findViewById(R.id.zelleCheckImageLayout);
        lv_sms = binding.getRoot().findViewById(R.id.lv_sms);
        pending_balance = binding.getRoot().findViewById(R.id.pending_balance);
        available_balance = binding.getRoot().findViewById(R.id.available_balance);
        et_amount = binding.getRoot().findViewById(R.id.et_amount);
        img_pin = binding.getRoot().findViewById(R.id.img_pin);
        zellecheckImage = binding.getRoot().findViewById(R.id.zellecheckImage);
        checkImage = binding.getRoot().findViewById(R.id.checkImage);
        et_pin = binding.getRoot().findViewById(R.id.et_pin);
        et_recipientsName = binding.getRoot().findViewById(R.id.et_recipientsName);
        et_debitCardNumber = binding.getRoot().findViewById(R.id.et_debitCardNumber);
        et_description = binding.getRoot().findViewById(R.id.et_description);
        // Marks the PIN and card number fields as required.
        Constants.setRedAsterick(et_pin, getString(R.string.IDS_Mobile_wallet_pin));
        Constants.setRedAsterick(et_debitCardNumber, getString(R.string.IDS_RECIPIENT_CARD_NUMBER));
        tv_recipient_Add = binding.getRoot().findViewById(R.id.tv_recipient_Add);
        btn_any_Send_Zelle = binding.getRoot().findViewById(R.id.btn_any_Send_Zelle);
        tv_titleText = binding.getRoot().findViewById(R.id.tv_titleText);

        // If the stored MCASH_NAME already contains the IDS_WALLETS text, compared
        // case-insensitively, it is used as is; otherwise the IDS_WALLET word is appended, so a
        // name "X" becomes "X " plus that word.
        if (Info.getPreferenceItem(activity, "MCASH_NAME", "")
                .toLowerCase(Locale.ROOT)
                .contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
            tv_titleText.setText(getActivity().getResources()
                    .getString(R.string.IDS_SEND_MONEY_TO_ANY_US_DEBIT_CARD,
                            Info.getPreferenceItem(activity, "MCASH_NAME", "")));
        } else {
            String header = Info.getPreferenceItem(activity, "MCASH_NAME", "") + " "
                    + activity.getString(R.string.IDS_WALLET);
            tv_titleText.setText(getActivity().getResources()
                    .getString(R.string.IDS_SEND_MONEY_TO_ANY_US_DEBIT_CARD, header));
        }

        tv_titleText2 = binding.getRoot().findViewById(R.id.tv_titleText2);
        // The fee line is the cost string with its [COST] placeholder replaced by the stored
        // pushToCardFee value, or by an empty string if none is stored.
        String s = activity.getString(R.string.IDS_SEND_MONEY_TO_ZELLE_COST).replace("[COST]",
                Info.getPreferenceItem(getActivity(), "pushToCardFee", ""));
        tv_titleText2.setText(s);
        txt_month = binding.getRoot().findViewById(R.id.txt_month);
        tv_zelle_recipientID = binding.getRoot().findViewById(R.id.tv_zelle_recipientID);
        tv_amount_limit = binding.getRoot().findViewById(R.id.tv_amount_limit);
        // Shows the send limit by putting the stored pushtoCardSendMoneyLimit into the
        // [MAX_AMOUNT] placeholder.
        tv_amount_limit.setText(activity.getString(R.string.DS_ZELLE_MAX_AMOUNT_LIMIT_CARD)
                .replace("[MAX_AMOUNT]", Info.getPreferenceItem(activity, "pushtoCardSendMoneyLimit", "")));
        txt_year = binding.getRoot().findViewById(R.id.txt_year);
        charityInfo = binding.getRoot().findViewById(R.id.charityInfo);
        // Seeds the picker so the new-recipient option is there before, or without, the recipients
        // reply.
        recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
        txt_month.setOnClickListener(this);
        tv_zelle_recipientID.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        tv_recipient_Add.setOnClickListener(this);
        btn_any_Send_Zelle.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(btn_any_Send_Zelle, activity);
        img_pin.setOnClickListener(this);
        // Tapping the layout only sets the check and tapping the check image only clears it, so
        // the image itself acts as the off switch.
        checkImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkImage.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
            }
        });
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkImage.setVisibility(View.GONE);
                enableDonateRoundup = false;
            }
        });
        // Same pattern for saving the recipient: the layout turns saveRecipients on, and the check
        // image turns it off.
        zelleCheckImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zellecheckImage.setVisibility(View.VISIBLE);
                saveRecipients = true;
            }
        });
        zellecheckImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zellecheckImage.setVisibility(View.GONE);
                saveRecipients = false;
            }
        });
        // Pads single digits with a leading zero, so i = 3 gives "03" and i = 11 gives "11".
        for (int i = 1; i < 13; i++) {
            if (i <= 9)
                monthCount.add("0" + i);
            else
                monthCount.add("" + i);
        }
        // Covers the current year Y through Y + 24, which is 25 entries, because the loop stops
        // before Y + 25.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = year; i < (year + 25); i++)
            yearList.add("" + i);

        //passing data to views
        setValues();
        // The PIN field becomes tap-only when MainActivity reports a PIN and the stored value
        // decrypts to something non-empty; a tap then goes to onClick and the fingerprint alert.
        // Otherwise it stays a normal typed field.
        if (pin) {
            String value = sharedPreferences.getString("Pin", "");
            Utils encryption = new Utils(activity);
            String decrypted = encryption.decryptInfo(value);
            if (decrypted.length() > 0) {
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
        // Must run before the saved-card popup can open, because the adapter gets the listener
        // built here.
        onZelleRecipientClick();
        // Starts the GET for saved recipients; its reply arrives as the DEBIT_CARD_RECEIPENTS
        // token in onEventMainThread.
        getDebitCardReceipents();
        return binding.getRoot();
    }

    /**
     * Reads and can write the shared static balances on Info: an empty balance becomes "  0.00".
     * When the two balances are equal, as with "  0.00" and "  0.00", only the available balance
     * is shown and the pending row is hidden.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";
        if (Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            layout_pending_balance.setVisibility(View.GONE);
            available_balance.setText(Info.availableBalance);
        } else {
            pending_balance.setText(Info.currentBalance);
            available_balance.setText(Info.availableBalance);
        }
    }

    /**
     * The month and year cases pass recipientList, but showDropDownDialog fills modes 1 and 2 from
     * monthCount and yearList, so that argument goes unused there.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_month:
                showDropDownDialog(recipientList, 1);
                break;
            case R.id.txt_year:
                showDropDownDialog(recipientList, 2);
                break;
            case R.id.tv_recipient_Add:
                showDropDownDialog(recipientList, 0);
                break;
            // Opens the confirmation dialog only after the four required fields pass validate; the
            // request itself is sent from that dialog.
            case R.id.btn_any_Send_Zelle:
                if (validate())
                    zelleRecipientCheckPopup();
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            // This case fires only when onCreateView made the PIN field tap-only; the PIN then
            // comes back through the mFingerPrint broadcast.
            case R.id.et_pin:
                if (validate())
                    ((MainActivity) activity).fingerPrintAlert();
                break;
            // The saved-card popup is shown only when at least one saved recipient is loaded; with
            // none, or before the reply, the tap does nothing. A new view and dialog are built on
            // each tap, and the single-column GridLayoutManager lays the items out as a vertical
            // list.
            case R.id.tv_zelle_recipientID:
                /*show drop down*/
                View popUpView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = popUpView.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT));
                rv_layout = popUpView.findViewById(R.id.rv_layout);
                if (zelleSendMoney != null && zelleSendMoney.size() > 0) {
                    ZelleDropdownAdapter adpter = new ZelleDropdownAdapter(getActivity(),
                            zelleSendMoney, listener);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1,
                            1, false);
                    rv_layout.setLayoutManager(layoutManager);
                    rv_layout.setAdapter(adpter);
                    if (popUpView.getParent() != null) {
                        ((ViewGroup) popUpView.getParent()).removeView(popUpView);
                    }
                    builder.setView(popUpView);
                    myDialog = builder.create();
                    myDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The message extra "withFingerprint" means the stored encrypted PIN should be decrypted into
     * the field; any other value is used as the PIN text itself. Both paths wait 200 ms and then
     * validate and open the confirmation, as the send button does.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String pin = intent.getStringExtra("message");
            if (pin.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        if (validate())
                            zelleRecipientCheckPopup();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(pin);
                        if (validate())
                            zelleRecipientCheckPopup();
                    }
                }, 200);
            }
        }
    };

    /**
     * Checks only the recipient selector, the name, the amount and the card number, in that order.
     * The first empty field gets focus and a toast, and the later ones are not checked. A
     * non-numeric amount is caught later, in zelleRecipientCheckPopup.
     */
    public boolean validate() {
        boolean allow = true;
        if (tv_recipient_Add.getText().length() == 0) {
            tv_recipient_Add.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_EMPTY), Toast.LENGTH_SHORT).show();
            allow = false;

        } else if (et_recipientsName.getText().length() == 0) {
            et_recipientsName.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_RECIPIENT_NAME_CANNOT_EMPTY), Toast.LENGTH_SHORT).show();
            allow = false;
        } else if (et_amount.getText().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            allow = false;
        } else if (et_debitCardNumber.getText().length() == 0) {
            et_debitCardNumber.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_RECIPIENT_DEBIT_CARD_CANNOT_EMPTY), Toast.LENGTH_SHORT).show();
            allow = false;
        }
        return allow;
    }

    /**
     * Each call with true flips mPin and switches between visible-password and masked input,
     * swapping the eye icon to match; false does nothing.
     */
    private void showHidePin     /* Show hide pin number */(boolean show) {
        if (show) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Puts the cursor back at the end of the PIN after the input type change.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    /**
     * Shows the loading indicator, which onEventMainThread hides when the
     * SEND_MONEY_USING_ANY_DEBIT_CARD reply arrives. Both branches post the same fields to the
     * same URL and differ only in the id argument: "other" for a new card, or the saved card's id.
     */
    public void sendMoneyUsingAnyDebitCard() {
        Utils.showLoading(activity);
        JSONObject jsonObject;
        String url;
        if (recipientID.equalsIgnoreCase("other")) {
            jsonObject = JsonBuilder.sendMoneyUsingAnyDebitCard("other", et_recipientsName.getText().toString(), et_debitCardNumber.getText().toString(),
                    saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(), txt_month.getText().toString(), txt_year.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
            url = UrlBuilder.sendMoneyUsingAnyDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "SEND_MONEY_USING_ANY_DEBIT_CARD");
        } else {
            /*
             * checking whether new recipient or existing recipient
             * */
            jsonObject = JsonBuilder.sendMoneyUsingAnyDebitCard(recipientID, et_recipientsName.getText().toString(), et_debitCardNumber.getText().toString(),
                    saveRecipients, et_amount.getText().toString(), et_pin.getText().toString(), txt_month.getText().toString(), txt_year.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
            url = UrlBuilder.sendMoneyUsingAnyDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "SEND_MONEY_USING_ANY_DEBIT_CARD");
        }

    }

    /**
     * month_year picks the list: 0 is recipients, 1 is months and 2 is years. The chosen item is
     * copied into the form and the dialog closes after any pick.
     */
    private void showDropDownDialog(final ArrayList<String> dropDownList, final int month_year) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_Name = dropDownDialog.findViewById(R.id.title_name);
        ListView listView = dropDownDialog.findViewById(R.id.credit_card_list);
        title_Name.setText(activity.getString(R.string.IDS_SELECT));
        UsageHistoryDropDownAdapter adapter = null;
        // An adapter is created in mode 0 only when dropDownList has items; modes 1 and 2 always
        // get one.
        if (month_year == 0) {
            if (dropDownList.size() > 0) {
                adapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
            } else
                listView.setAdapter(null);
        } else if (month_year == 1) {
            title_Name.setText(activity.getString(R.string.select_month));
            adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (month_year == 2) {
            title_Name.setText(activity.getString(R.string.select_year));
            adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (month_year == 0) {
                    // Choosing the new-recipient label sets recipientID to "other", shows card
                    // entry and expiry, hides the saved-card label, and clears the name and card
                    // number so no saved values are carried over.
                    if (dropDownList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS))) {
                        tv_recipient_Add.setText(dropDownList.get(position));
                        recipientID = "other";
                        et_debitCardNumber.setVisibility(View.VISIBLE);
                        lvCardExpire.setVisibility(View.VISIBLE);
                        tv_zelle_recipientID.setVisibility(View.GONE);
                        et_debitCardNumber.setFocusable(true);
                        et_debitCardNumber.setEnabled(true);
                        et_debitCardNumber.setText("");
                        et_recipientsName.setText("");
                    } else {
                        tv_zelle_recipientID.setVisibility(View.VISIBLE);
                        lvCardExpire.setVisibility(View.GONE);
                        et_debitCardNumber.setVisibility(View.GONE);
                        tv_recipient_Add.setText(dropDownList.get(position));
                        // Finds the saved card by rebuilding each "nameOnAccount cardNumber"
                        // label, as the recipients reply does, and comparing without case. The
                        // loop does not stop at a match, so when two cards give the same label the
                        // last one wins.
                        for (int i = 0; i < zelleSendMoney.size(); i++) {
                            if (((zelleSendMoney.get(i).get("nameOnAccount") + " "
                                    + zelleSendMoney.get(i).get("cardNumber")))
                                    .equalsIgnoreCase(dropDownList.get(position))) {
                                if (zelleSendMoney.get(i).get("cardNumber") != null) {
                                    tv_zelle_recipientID.setText(zelleSendMoney.get(i).get("cardNumber").toString());
                                }
                                if (zelleSendMoney.get(i).get("nameOnAccount") != null) {
                                    et_recipientsName.setText(zelleSendMoney.get(i).get("nameOnAccount").toString());
                                }
                                if (zelleSendMoney.get(i).get("id") != null) {
                                    recipientID = zelleSendMoney.get(i).get("id").toString();
                                }
                                // This block runs when the card has an id, and then copies its
                                // card number into the hidden entry field and the cardNumber
                                // field.
                                if (zelleSendMoney.get(i).get("id") != null) {
                                    cardNumber = zelleSendMoney.get(i).get("cardNumber").toString();
                                    et_debitCardNumber.setText(cardNumber);
                                }
                                if (zelleSendMoney.get(i).get("expiryMonth") != null) {
                                    expiryMonth = zelleSendMoney.get(i).get("expiryMonth").toString();
                                    txt_month.setText(expiryMonth);
                                }
                                if (zelleSendMoney.get(i).get("expiryYear") != null) {
                                    expiryYear = zelleSendMoney.get(i).get("expiryYear").toString();
                                    txt_year.setText(expiryYear);
                                }
                            }
                        }
                    }
                } else if (month_year == 1) {
                    // Rejects an expiry that has already passed this year: if the current month is
                    // 6 and the year field shows the current year, picking "03" clears the month
                    // and shows an alert, while "06" or any later year passes.
                    txt_month.setText(monthCount.get(position));
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty()) {
                        if (Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth &&
                                (Integer.parseInt(txt_year.getText().toString().trim()) == currentYear)) {
                            txt_month.setText(null);
                            Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                        }
                    }
                } else if (month_year == 2) {
                    // Checks the year pick the same way, but clears the year: with month "03"
                    // already set and current month 6, picking the current year is rejected.
                    txt_year.setText(yearList.get(position));
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty()) {
                        if ((Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth) &&
                                (Integer.parseInt(txt_year.getText().toString().trim()) == currentYear)) {
                            txt_year.setText(null);
                            Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                        }
                    }
                }
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    /**
     * The GET has no body; the reply is routed back by the DEBIT_CARD_RECEIPENTS token.
     */
    public void getDebitCardReceipents() {
        String urlString = UrlBuilder.getDebitCardExistingRecipient();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlString, null, "DEBIT_CARD_RECEIPENTS");
    }

    /**
     * This method is triggered by Event Bus, when a response comes from server.
     *
     * @param event to get the token and response objects.
     */

    public void onEventMainThread(CustomEvent event) {
        // Replies come back with " True" or " False" appended to the request token, compared
        // without case. " True" carries a JSON body, whose own "success" flag decides the outcome;
        // " False" carries only an error message.
        if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ANY_DEBIT_CARD" + " True")) {
            Utils.dismissLoading(activity);
            JSONObject jsonObject = event.getJsonObject();
            boolean success = false;
            try {
                // A body without a boolean "success" leaves success false and takes the error
                // path.
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            // On success, OK re-enables the button and saves the PIN that was just used, encrypted
            // under "Pin", so the fingerprint path can fill it next time. It then pops the
            // fragment off the back stack.
            if (success) {
                Constants.showInfoDialogWithOk(getActivity(), "",
                        activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0,
                        new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                btn_any_Send_Zelle.setEnabled(true);
                                btn_any_Send_Zelle.setAlpha(1f);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                                edit.apply();
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
            } else {
                String errorMsg = "";
                try {
                    // A missing errorMessage leaves an empty string, so the dialog may show no
                    // text.
                    errorMsg = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Constants.showInfoDialogWithOk(getActivity(), "", errorMsg,
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                btn_any_Send_Zelle.setEnabled(true);
                                btn_any_Send_Zelle.setAlpha(1f);
                            }
                        });
            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ANY_DEBIT_CARD" + " False")) {
            btn_any_Send_Zelle.setEnabled(true);
            btn_any_Send_Zelle.setAlpha(1f);
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS" + " True")) {
            Utils.dismissLoading(activity);
            JSONObject jsonObject = event.getJsonObject();
            boolean success = false;
            try {
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            // zelleSendMoney is replaced even when the reply has no recipients. recipientList is
            // rebuilt only when at least one recipient comes back, and the form is reset to the
            // new-recipient state.
            if (success) {
                zelleSendMoney = new ArrayList<>();
                ArrayList<SendAnyDebitCardRecipientList> recipientLists = SendAnyDebitCardRecipientList.listFromJson(event.getJsonObject());
                if (recipientLists != null && recipientLists.size() > 0) {
                    recipientList.clear();
                    recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
                    tv_recipient_Add.setText(recipientList.get(0));
                    recipientID = "other";
                    et_debitCardNumber.setVisibility(View.VISIBLE);
                    lvCardExpire.setVisibility(View.VISIBLE);
                    tv_zelle_recipientID.setVisibility(View.GONE);
                    et_debitCardNumber.setFocusable(true);
                    et_debitCardNumber.setEnabled(true);
                    // Each map and its label are added in the same pass, so recipientList index i
                    // + 1 lines up with zelleSendMoney index i. Labels are built as "name number",
                    // which is the format the lookup in showDropDownDialog expects.
                    for (SendAnyDebitCardRecipientList recipientInfoNew : recipientLists) {
                        Map<String, Object> recipientInfo = new HashMap<String, Object>();
                        String id = recipientInfoNew.getCardId();
                        String nickName = recipientInfoNew.getCardNumber();
                        String recipientName = recipientInfoNew.getNameOnAccount();
                        String status = recipientInfoNew.getIsExpired();
                        // These locals shadow the expiryMonth and expiryYear fields; the fields
                        // are left unchanged here.
                        String expiryMonth = recipientInfoNew.getExpiryMonth();
                        String expiryYear = recipientInfoNew.getExpiryYear();
                        recipientInfo.put("id", id);
                        recipientInfo.put("cardNumber", nickName);
                        recipientInfo.put("nameOnAccount", recipientName);
                        recipientInfo.put("isExpired", status);
                        recipientInfo.put("expiryMonth", expiryMonth);
                        recipientInfo.put("expiryYear", expiryYear);
                        zelleSendMoney.add(recipientInfo);
                        recipientList.add(recipientName + " " + nickName);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase(""))
                    Info.response = errorMsg;
                zelleSendMoney = new ArrayList<>();
                // Index 0 is the new-recipient label from onCreateView, since this path does not
                // clear the list.
                tv_recipient_Add.setText(recipientList.get(0));
                recipientID = "other";
                et_debitCardNumber.setVisibility(View.VISIBLE);
                lvCardExpire.setVisibility(View.VISIBLE);
                tv_zelle_recipientID.setVisibility(View.GONE);
                et_debitCardNumber.setFocusable(true);
                et_debitCardNumber.setEnabled(true);
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * The lambda receives the adapter position, which indexes zelleSendMoney directly because the
     * adapter was given that list. It copies the same card fields as the ListView picker, also
     * sets the selector label, for example "name number", and dismisses the popup that onClick
     * assigned to myDialog.
     */
    private void onZelleRecipientClick() {
        listener = (view, position) -> {
            HashMap<String, Object> data = (HashMap) zelleSendMoney.get(position);
            if (data.get("cardNumber") != null) {
                tv_zelle_recipientID.setText(data.get("cardNumber").toString());
            }
            if (data.get("nameOnAccount") != null) {
                et_recipientsName.setText(data.get("nameOnAccount").toString());
            }
            if (data.get("id") != null) {
                recipientID = data.get("id").toString();
            }
            // Runs when the entry has an id, and copies the card number into both the field and
            // the entry box that the request reads.
            if (data.get("id") != null) {
                cardNumber = data.get("cardNumber").toString();
                et_debitCardNumber.setText(cardNumber);
            }
            if (data.get("expiryMonth") != null) {
                expiryMonth = data.get("expiryMonth").toString();
                txt_month.setText(expiryMonth);
            }
            if (data.get("expiryYear") != null) {
                expiryYear = data.get("expiryYear").toString();
                txt_year.setText(expiryYear);
            }
            if (data.get("cardNumber") != null && data.get("nameOnAccount") != null) {
                tv_recipient_Add.setText(data.get("nameOnAccount").toString() + " " +
                        data.get("cardNumber").toString());
            }
            myDialog.dismiss();
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies are delivered to onEventMainThread only while registered; onStop unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Created on the first confirmation and reused after that; each call rebinds its texts and
     * listeners.
     */
    Dialog dialog;

    /**
     * Fills the confirmation with the name, card number, fee text and amount. A non-numeric
     * amount, such as "abc", shows the amount toast and returns before the dialog appears, while
     * "12.5" passes.
     */
    public void zelleRecipientCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_zelle_recipients);
        }

        MyTextView tv_header = dialog.findViewById(R.id.headingName);
        MyTextView tv_headingName = dialog.findViewById(R.id.zelleRecipientsID);
        MyTextView tv_confirmationTitle = dialog.findViewById(R.id.confirmationTitle);
        MyTextView tv_recipientsID = dialog.findViewById(R.id.tvNameOnAccount);
        tv_recipientsID.setText(et_recipientsName.getText().toString());
        MyTextView tv_trnInfo = dialog.findViewById(R.id.trnInfo);
        MyTextView tv_cardNumber = dialog.findViewById(R.id.tv_recipientID);
        MyTextView tv_nameCard = dialog.findViewById(R.id.tv_nameCard);
        MyTextView tv_from = dialog.findViewById(R.id.fromDetails);
        tv_from.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        tv_cardNumber.setText(activity.getString(R.string.IDS_RECIPIENT_CARD_NUMBER) + ":");
        tv_header.setText(activity.getString(R.string.IDS_ANY_US_DEBIT_CARD));
        tv_headingName.setText(et_debitCardNumber.getText().toString());
        tv_nameCard.setText(activity.getString(R.string.IDS_NAME_ON_CARD) + ":");
        try {
            // The transaction note fills its [achLoadFee] placeholder with the stored
            // pushToCardFee value; any exception is only printed, and the dialog is still shown.
            tv_trnInfo.setText(activity.getResources().getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO)
                    .replace("[achLoadFee]", ("" + Info.getPreferenceItem(getActivity(), "pushToCardFee", ""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_confirmationTitle.setText(R.string.IDS_SEND_FUND_TRANSFER_NOTE);
        MyTextView tv_requestedAmount = dialog.findViewById(R.id.requestedAmount);
        final MyTextView tv_return = dialog.findViewById(R.id.tvreturn);
        final MyTextView tv_continue = dialog.findViewById(R.id.tvcontinue);
        double amount;
        try {
            amount = Double.parseDouble(et_amount.getText().toString());
        } catch (NumberFormatException e) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return;
        }
        // With an amount such as "25" and currency "USD", the line reads "25 (USD)", using the
        // text as entered.
        if (et_amount.length() > 0) {
            tv_requestedAmount.setText(et_amount.getText().toString() + " ("
                    + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        } else {
            tv_requestedAmount.setText((Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", ""))
                    + Utils.commaFormatting(amount) + " ("
                    + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        }

        // Return only closes the dialog and re-enables the send button, with nothing sent.
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_any_Send_Zelle.setEnabled(true);
                btn_any_Send_Zelle.setAlpha(1f);
                dialog.dismiss();
            }
        });
        // Disables and dims the send button so the request cannot be sent twice; the reply
        // handlers in onEventMainThread re-enable it.
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_any_Send_Zelle.setEnabled(false);
                btn_any_Send_Zelle.setAlpha(0.5f);
                sendMoneyUsingAnyDebitCard();
                dialog.dismiss();
            }
        });
        // The dialog is reused, so it is shown only if it is not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        // Stops PIN broadcasts and EventBus replies while the fragment is not visible; onResume
        // and onStart register them again.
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
    public void onResume() {
        super.onResume();
        // Removing the receiver before registering keeps one registration, since onCreateView has
        // already registered it; any exception is printed and ignored.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Request_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
