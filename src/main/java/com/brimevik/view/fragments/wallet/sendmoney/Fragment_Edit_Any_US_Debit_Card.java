/*
 * Lets the user send money from the wallet to a US debit card, with the form prefilled from the
 * saved card whose id comes in the fragment arguments. onCreateView binds the views, builds the
 * month and year lists, requests that card's details, builds the saved-recipient click listener
 * and requests the list of saved recipients. Replies arrive through EventBus as CustomEvent
 * objects whose token is the request tag plus " True" or " False", and onEventMainThread routes
 * them into the form fields and into the parallel lists zelleSendMoney and recipientList. Sending
 * always runs validate first, then the confirmation dialog, and only its Continue button calls
 * sendMoneyUsingAnyDebitCard. The PIN can also arrive through the local "Request_FingerPrint"
 * broadcast, which fills et_pin and opens the same confirmation dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brimevik.model.Update_Zelle_Any_Debit_Card_Recipient_Model;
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
 * The fields hold views and form state shared by click handlers, dialogs and network callbacks.
 * Network replies are only delivered between onStart, which registers with EventBus, and onStop,
 * which unregisters.
 */
public class Fragment_Edit_Any_US_Debit_Card extends Fragment implements View.OnClickListener {
    /**
     * Flipped by showHidePin: true shows the PIN as visible text, false masks it.
     */
    boolean mPin;
    LinearLayout layout_pending_balance, lvCardExpire, layout_available_balance, checkImageLayout, zelleCheckImageLayout, lv_sms;
    MyTextView available_balance, pending_balance, pageTitle;

    MyEditText et_amount, et_pin, et_debitCardNumber, et_recipientsName, et_description;
    MyButton btn_any_Send_Zelle;
    private Dialog dropDownDialog;
    Dialog dialog;
    ImageView checkImage, zellecheckImage, img_pin;
    MyTextView tv_amount_limit, tv_titleText, tv_titleText2, tv_recipient_Add,tv_zelle_recipientID;
    MyTextView txt_month, txt_year;

    private SharedPreferences sharedPreferences;
    Activity activity;
    FragmentToanyUsDebitcardBinding binding;
    /**
     * Labels for the recipient drop-down. After onCreateView the first entry is the "new
     * recipient" string, and each saved recipient then adds a label in the form "nameOnAccount
     * cardNumber". Selection code rebuilds that same format to find the matching map in
     * zelleSendMoney.
     */
    private ArrayList<String> recipientList = new ArrayList<String>();
    // variable declaration
    String recipientID = "", cardNumber = "", expiryMonth = "", expiryYear = "";
    /**
     * monthCount holds "01" to "12". yearList holds the current year and the 24 years after it.
     * Both are filled in onCreateView.
     */
    private ArrayList<String> monthCount = new ArrayList<String>();
    private ArrayList<String> yearList = new ArrayList<String>();
    RecyclerView rv_layout;
    /**
     * Both flags go into the send request. saveRecipients starts true and is cleared whenever a
     * saved or prefilled card is chosen, because that card is already stored.
     */
    boolean enableDonateRoundup = false, saveRecipients = true;
    /**
     * Read from the fragment arguments. cardId is the id used for the account-details request made
     * when the view is created.
     */
    String nameOnAccount = "", cardId="", cardNumberValue="";
    MyTextView charityInfo;
    TextView tv_select;
    /**
     * myDialog is the saved-recipient picker and is dismissed by listener after a pick.
     * zelleSendMoney stays null until the recipients reply is handled. Each map then holds the
     * keys id, cardNumber, nameOnAccount, isExpired, expiryMonth and expiryYear.
     */
    AlertDialog myDialog;private List<Map<String, Object>> zelleSendMoney;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up by id on the binding root rather than through binding fields.
        binding = FragmentToanyUsDebitcardBinding.inflate(inflater, container, false);
        activity = getActivity();
        // This preferences file holds the encrypted "Pin" entry that the fingerprint path decrypts
        // and that a successful send overwrites.
        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // MainActivity reports whether PIN entry by fingerprint is enabled. This decides further
        // down how the PIN field behaves when tapped.
        boolean pin = ((MainActivity) activity).getPin();
        // Tells the host, through a local broadcast on the "Header" action, which header text to
        // show for this screen.
        Intent intent_menu = new Intent("Header");
        intent_menu.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent_menu);
        // The same receiver is unregistered and registered again in onResume, so only one
        // registration is active once the fragment is resumed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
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
        tv_amount_limit = binding.getRoot().findViewById(R.id.tv_amount_limit);
        // Replaces the [MAX_AMOUNT] placeholder with the stored pushtoCardSendMoneyLimit
        // preference, or with an empty string if that preference is absent.
        tv_amount_limit.setText(activity.getString(R.string.DS_ZELLE_MAX_AMOUNT_LIMIT).replace("[MAX_AMOUNT]",
                Info.getPreferenceItem(activity,"pushtoCardSendMoneyLimit","")));
        et_recipientsName = binding.getRoot().findViewById(R.id.et_recipientsName);
        et_debitCardNumber = binding.getRoot().findViewById(R.id.et_debitCardNumber);
        et_description = binding.getRoot().findViewById(R.id.et_description);
        Constants.setRedAsterick(et_pin, getString(R.string.IDS_Mobile_wallet_pin));
        Constants.setRedAsterick(et_debitCardNumber, getString(R.string.IDS_RECIPIENT_CARD_NUMBER));
        tv_recipient_Add = binding.getRoot().findViewById(R.id.tv_recipient_Add);
        btn_any_Send_Zelle = binding.getRoot().findViewById(R.id.btn_any_Send_Zelle);
        tv_titleText = binding.getRoot().findViewById(R.id.tv_titleText);

        // Compares without case whether the stored wallet name already contains the IDS_WALLETS
        // word. If it does, the name is used as is. Otherwise IDS_WALLET is appended, so a name
        // like "Blue" becomes "Blue " followed by that word.
        if (Info.getPreferenceItem(activity,"MCASH_NAME","").toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ANY_US_DEBIT_CARD,
                    Info.getPreferenceItem(activity,"MCASH_NAME","")));
        } else {
            String wallet = Info.getPreferenceItem(activity,"MCASH_NAME","") + " " + activity.getString(R.string.IDS_WALLET);
            tv_titleText.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_TO_ANY_US_DEBIT_CARD,wallet));
        }
        tv_titleText2 = binding.getRoot().findViewById(R.id.tv_titleText2);
        // The [COST] placeholder is filled with the stored pushToCardFee preference.
        String pushToCardFee = activity.getString(R.string.IDS_SEND_MONEY_TO_ZELLE_COST).replace("[COST]",
                Info.getPreferenceItem(getActivity(),"pushToCardFee",""));
        tv_titleText2.setText(pushToCardFee);
        txt_month = binding.getRoot().findViewById(R.id.txt_month);
        tv_zelle_recipientID = binding.getRoot().findViewById(R.id.tv_zelle_recipientID);
        txt_year = binding.getRoot().findViewById(R.id.txt_year);
        charityInfo = binding.getRoot().findViewById(R.id.charityInfo);
        // Cleared before adding the new-recipient entry, so recreating the view does not stack a
        // second copy at the top.
        recipientList.clear();
        recipientList.add(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS));
        txt_month.setOnClickListener(this);
        tv_zelle_recipientID.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        tv_recipient_Add.setOnClickListener(this);
        btn_any_Send_Zelle.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(btn_any_Send_Zelle, activity);

        img_pin.setOnClickListener(this);
        // Tapping the row only turns the round-up option on. Tapping the visible check image turns
        // it off again.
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
        // The same on/off pattern applies to saving the recipient. The check image's own click
        // clears saveRecipients.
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
        monthCount.clear();
        yearList.clear();
        // Months 1 to 9 get a leading zero, giving "01" to "09". Months 10 to 12 are added as is.
        for (int month = 1; month < 13; month++) {
            if (month <= 9) {
                monthCount.add("0" + month);
            } else {
                monthCount.add("" + month);
            }
        }
        // Starting from year N, the loop adds N through N+24, which is 25 entries, in ascending
        // order.
        int startFrom = Calendar.getInstance().get(Calendar.YEAR);
        int endYear = startFrom + 25;

        while (startFrom < endYear) {
            yearList.add("" + startFrom++);
        }
        setValues();
        // The PIN field becomes a non-focusable tap target, which starts the fingerprint flow at
        // the et_pin case in onClick, only when fingerprint is enabled and the stored PIN decrypts
        // to a non-empty string. In every other case the user types the PIN.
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

        // Without arguments, cardId stays "" and the details request below is still sent with that
        // empty id.
        Bundle bn = getArguments();
        if (bn != null) {
            nameOnAccount = bn.getString("nameOnAccount");
            cardId = bn.getString("cardId");
            cardNumberValue = bn.getString("cardNumber");
        }
        // The details request shows the loading indicator that its reply dismisses. The listener
        // has to exist before the picker adapter is built in onClick. The recipients list request
        // follows.
        getDebitCardAccountDetailsById(cardId);
        onZelleRecipientClick();
        getDebitCardReceipents();
        return binding.getRoot();
    }

    private void setValues() {
        // Info holds the balances as shared static strings. Empty values are replaced with "
        // 0.00" before being shown.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        // When both balances are equal, the pending row is hidden and only the available balance
        // is shown.
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            layout_pending_balance.setVisibility(View.GONE);

            available_balance.setText(Info.availableBalance);
        } else {
            pending_balance.setText(Info.currentBalance);
            available_balance.setText(Info.availableBalance);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_any_Send_Zelle:
                // Passing validation only opens the confirmation dialog. The transfer request is
                // sent from that dialog's Continue button.
                if (validate()) {
                    zelleRecipientCheckPopup();
                }
                break;
            case R.id.btn_send_Zelle:
                validate();
                break;
            case R.id.tv_recipient_Add:
                // Position 0 shows the recipient labels. For positions 1 and 2, showDropDownDialog
                // ignores the list it is given and uses monthCount or yearList instead.
                showDropDownDialog(recipientList, 0);
                break;
            case R.id.txt_month:
                showDropDownDialog(recipientList, 1);
                break;
            case R.id.txt_year:
                showDropDownDialog(recipientList, 2);
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            // This listener is attached only when the fingerprint PIN mode is set up in
            // onCreateView. After validation, MainActivity shows its fingerprint prompt, and the
            // PIN comes back through mFingerPrint.
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            // Opens the saved-recipient picker. It needs zelleSendMoney to have been filled by the
            // recipients reply, and it uses the listener built by onZelleRecipientClick.
            case R.id.tv_zelle_recipientID: {

                View popupLayout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);

                // Create AlertDialog Builder Obj
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

                //set TextView
                tv_select = popupLayout.findViewById(R.id.tv_select);
                tv_select.setText(activity.getString(R.string.IDS_SELECT));

                rv_layout = popupLayout.findViewById(R.id.rv_layout);


                if (zelleSendMoney.size() > 0) {

                    ZelleDropdownAdapter collectionListAdapter = new ZelleDropdownAdapter(getActivity(), zelleSendMoney, listener);
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
                    rv_layout.setLayoutManager(layoutManager);
                    rv_layout.setAdapter(collectionListAdapter);

                    // The layout was inflated without a parent, so this check only matters if it
                    // already has one. Removing it lets the layout be set as the dialog view.
                    if (popupLayout.getParent() != null) {
                        ((ViewGroup) popupLayout.getParent()).removeView(popupLayout);
                    }

                    dialog.setView(popupLayout);
                    myDialog = dialog.create();
                    myDialog.show();

                } else {

                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }

            }
            break;
        }
    }

    /**
     * Only two things are checked: a recipient label has been chosen and the amount is non-empty.
     * The PIN, card number and expiry are not checked here. The first empty field gets focus and a
     * toast, and the method returns false.
     */
    public boolean validate() {
        if (tv_recipient_Add.getText().length() == 0) {
            tv_recipient_Add.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS_EMPTY), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amount.getText().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showHidePin(boolean showHidePass) {
        if (showHidePass) {
            mPin = mPin ? false : true;
            // Switches between visible and masked password input types, and swaps the eye icon to
            // match the new state.
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));    // the image toggle
            // Puts the cursor back at the end of the PIN after the input type changes.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }


    public void sendMoneyUsingAnyDebitCard() {
        Utils.showLoading(activity);
        JSONObject jsonObject;
        // The match ignores case, but the request always sends lowercase "other" for a new card. A
        // saved card's id is passed through unchanged. All other fields come straight from the
        // form.
        if (recipientID.equalsIgnoreCase("other")) {
            jsonObject = JsonBuilder.sendMoneyUsingAnyDebitCard("other", et_recipientsName.getText().toString(),
                    et_debitCardNumber.getText().toString(), saveRecipients, et_amount.getText().toString(),
                    et_pin.getText().toString(), txt_month.getText().toString(), txt_year.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
        } else {
            jsonObject = JsonBuilder.sendMoneyUsingAnyDebitCard(recipientID, et_recipientsName.getText().toString(),
                    et_debitCardNumber.getText().toString(), saveRecipients, et_amount.getText().toString(),
                    et_pin.getText().toString(), txt_month.getText().toString(), txt_year.getText().toString(),
                    et_description.getText().toString(), enableDonateRoundup);
        }
        // The request is tagged "SEND_MONEY_USING_ANY_DEBIT_CARD". The loading indicator shown
        // above is dismissed when onEventMainThread handles a reply with that tag.
        String url = UrlBuilder.sendMoneyUsingAnyDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                        url, jsonObject, "SEND_MONEY_USING_ANY_DEBIT_CARD");


    }

    /**
     * Builds a new list dialog on every call. position selects the content: 0 for recipients, 1
     * for months, 2 for years. The header text is switched to match.
     */
    private void showDropDownDialog(final ArrayList<String> dropDownList, final int position) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView tv_header = dropDownDialog.findViewById(R.id.title_name);
        ListView lv_creditCard = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        tv_header.setText(activity.getString(R.string.IDS_SELECT));
        UsageHistoryDropDownAdapter spinner_adapter = null;
        if (position == 0) {
            if (dropDownList.size() > 0) {
                spinner_adapter = new UsageHistoryDropDownAdapter(activity, dropDownList);

            } else {
                lv_creditCard.setAdapter(spinner_adapter);
            }

        } else if (position == 1) {
            tv_header.setText(activity.getString(R.string.select_month));
            spinner_adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (position == 2) {
            tv_header.setText(activity.getString(R.string.select_year));
            spinner_adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        }
        lv_creditCard.setAdapter(spinner_adapter);
        spinner_adapter.notifyDataSetChanged();
        lv_creditCard.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Recipient selection. The new-recipient label switches the form into manual card
                // entry, and any other label loads a saved card.
                if (position == 0) {
                    if (dropDownList.get(i).equalsIgnoreCase(activity.getString(R.string.IDS_ZELLE_NEW_RECIPIENTS))) {
                        tv_recipient_Add.setText(dropDownList.get(i));
                        // "other" tells sendMoneyUsingAnyDebitCard to send a new card. The card
                        // fields are shown and cleared, and saveRecipients is turned on.
                        recipientID = "other";
                        et_debitCardNumber.setVisibility(View.VISIBLE);
                        tv_zelle_recipientID.setVisibility(View.GONE);
                        lvCardExpire.setVisibility(View.VISIBLE);
                        et_debitCardNumber.setFocusable(true);
                        et_debitCardNumber.setEnabled(true);
                        et_debitCardNumber.setText("");
                        et_recipientsName.setText("");
                        txt_month.setText("");
                        txt_year.setText("");
                        saveRecipients = true;
                    } else {
                        tv_zelle_recipientID.setVisibility(View.VISIBLE);
                        lvCardExpire.setVisibility(View.GONE);
                        saveRecipients = false;
                        et_debitCardNumber.setVisibility(View.GONE);
                        tv_recipient_Add.setText(dropDownList.get(i));
                        // Finds the saved card by rebuilding each "nameOnAccount cardNumber" label
                        // and comparing it without case. The loop does not stop at the first hit,
                        // so if two cards share a label, the later one fills the form.
                        for (int j = 0; j < zelleSendMoney.size(); j++) {
                            String name = zelleSendMoney.get(j).get("nameOnAccount") + " " + zelleSendMoney.get(j).get("cardNumber");
                            if (name.equalsIgnoreCase(dropDownList.get(i))) {
                                if (zelleSendMoney.get(j).get("cardNumber") != null) {
                                    tv_zelle_recipientID.setText(zelleSendMoney.get(j).get("cardNumber").toString());
                                }
                                if (zelleSendMoney.get(j).get("nameOnAccount") != null) {
                                    et_recipientsName.setText(zelleSendMoney.get(j).get("nameOnAccount").toString());
                                }
                                if (zelleSendMoney.get(j).get("id") != null) {
                                    recipientID = zelleSendMoney.get(j).get("id").toString();
                                }
                                if (zelleSendMoney.get(j).get("id") != null) {
                                    cardNumber = zelleSendMoney.get(j).get("cardNumber").toString();
                                    et_debitCardNumber.setText(cardNumber);
                                }
                                if (zelleSendMoney.get(j).get("expiryMonth") != null) {
                                    expiryMonth = zelleSendMoney.get(j).get("expiryMonth").toString();
                                    txt_month.setText(expiryMonth);
                                }
                                if (zelleSendMoney.get(j).get("expiryYear") != null) {
                                    expiryYear = zelleSendMoney.get(j).get("expiryYear").toString();
                                    txt_year.setText(expiryYear);
                                }
                            }
                        }
                    }

                } else if (position == 1) {
                    // Rejects an expiry month earlier than the current month in the current year.
                    // For example, in month 6 of year Y, picking "03" while the year field shows Y
                    // clears the month and shows an alert. The check is skipped until both fields
                    // have values.
                    txt_month.setText(monthCount.get(i));
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty() &&
                            Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth && Integer.parseInt(txt_year.getText().toString().trim()) == currentYear) {
                        txt_month.setText(null);
                        Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                    }
                } else if (position == 2) {
                    // Same rule as for the month, but here the year just picked is the value that
                    // gets cleared.
                    txt_year.setText(yearList.get(i));
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    if (!txt_month.getText().toString().trim().isEmpty() && !txt_year.getText().toString().trim().isEmpty() &&
                            Integer.parseInt(txt_month.getText().toString().trim()) < currentMonth && Integer.parseInt(txt_year.getText().toString().trim()) == currentYear) {
                        txt_year.setText(null);
                        Utils.showAlert(activity, activity.getString(R.string.expire_month_and_year_not_valid));
                    }

                }
                // Runs for every kind of selection, so the dialog closes after a pick even when
                // the value was rejected.
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }



     //********************************************** Service call for fetch existing recipients

    public void getDebitCardReceipents() {
        String url = UrlBuilder.getDebitCardExistingRecipient();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "DEBIT_CARD_RECEIPENTS");

    }
    //********************************************** Service call for fetch existing recipients ends here

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ANY_DEBIT_CARD True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" key leaves isSuccess false and is handled as
                // a failure.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // When OK is pressed, the button is enabled again, the PIN just used is stored
                // encrypted for later fingerprint sends, and the fragment is popped from the back
                // stack.
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getResources().getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        btn_any_Send_Zelle.setEnabled(true);
                        btn_any_Send_Zelle.setAlpha(1.0f);
                        SharedPreferences.Editor sharedPrefsEditor = sharedPreferences.edit();
                        sharedPrefsEditor.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                        sharedPrefsEditor.apply();
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });

            } else {
                // The server's errorMessage is shown, or an empty message if the key is missing.
                // The send button is enabled again on OK.
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMsg;
                Constants.showInfoDialogWithOk(getActivity(), "", errorMsg, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        btn_any_Send_Zelle.setEnabled(true);
                        btn_any_Send_Zelle.setAlpha(1.0f);
                    }
                });
            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_USING_ANY_DEBIT_CARD False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS True")) {
            Utils.dismissLoading(activity);
            boolean issuccess = false;
            try {
                issuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (issuccess) {


                // The map list is rebuilt on each successful reply. Each card adds a label to
                // recipientList in the "nameOnAccount cardNumber" format that the selection code
                // matches against.
                zelleSendMoney = new ArrayList<>();
                ArrayList<SendAnyDebitCardRecipientList> zelleDebitCardRecipientList =
                        SendAnyDebitCardRecipientList.listFromJson(event.getJsonObject());
                if (zelleDebitCardRecipientList != null && zelleDebitCardRecipientList.size() > 0) {
                    for (SendAnyDebitCardRecipientList sendAnyDebitCardRecipientList : zelleDebitCardRecipientList) {
                        Map<String, Object> zelleMap = new HashMap<>();
                        String cardId = sendAnyDebitCardRecipientList.getCardId();
                        String cardNumber = sendAnyDebitCardRecipientList.getCardNumber();
                        String nameOnAccount = sendAnyDebitCardRecipientList.getNameOnAccount();
                        String isExpired = sendAnyDebitCardRecipientList.getIsExpired();
                        String expiryMonth = sendAnyDebitCardRecipientList.getExpiryMonth();
                        String expiryYear = sendAnyDebitCardRecipientList.getExpiryYear();
                        zelleMap.put("id", cardId);
                        zelleMap.put("cardNumber", cardNumber);
                        zelleMap.put("nameOnAccount", nameOnAccount);
                        zelleMap.put("isExpired", isExpired);
                        zelleMap.put("expiryMonth", expiryMonth);
                        zelleMap.put("expiryYear", expiryYear);
                        zelleSendMoney.add(zelleMap);
                        recipientList.add(nameOnAccount + " " + cardNumber);

                    }


                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                // On a failed reply the list is set to empty rather than left null, so the picker
                // code can call size() on it.
                zelleSendMoney = new ArrayList<>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_RECEIPENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("ZELLE_DEBIT_CARD_ACCOUNT_DETAILS_ID True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                // Fills the form with the card passed in the arguments. The expiry row is hidden,
                // saveRecipients is cleared because the card is already stored, and recipientID is
                // set to the card's id so a send targets this saved card.
                Update_Zelle_Any_Debit_Card_Recipient_Model update_zelle_debit_card_recipient_model = Update_Zelle_Any_Debit_Card_Recipient_Model.fromJson(event.getJsonObject());
                if (update_zelle_debit_card_recipient_model != null) {
                    String id = update_zelle_debit_card_recipient_model.getCardId();
                    String nameOnAccount = update_zelle_debit_card_recipient_model.getNameOnAccount();
                    update_zelle_debit_card_recipient_model.getMaskCardNumber();
                    String expiryMonth = update_zelle_debit_card_recipient_model.getExpiryMonth();
                    String expiryYear = update_zelle_debit_card_recipient_model.getExpiryYear();
                    update_zelle_debit_card_recipient_model.getIsExpired();
                    String cardNumber = update_zelle_debit_card_recipient_model.getCardNumber();
                    et_recipientsName.setText(nameOnAccount);
                    et_debitCardNumber.setText(cardNumber);
                    txt_month.setText(expiryMonth);
                    txt_year.setText(expiryYear);
                    // Uses the same label format as the drop-down entries.
                    tv_recipient_Add.setText(nameOnAccount + " " + cardNumber);
                    lvCardExpire.setVisibility(View.GONE);
                    saveRecipients = false;
                    recipientID = id;

                } else {
                    String errorMsg = "";
                    try {
                        errorMsg = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException jsonException) {
                    }
                    if (!errorMsg.equalsIgnoreCase("")) {
                        Info.response = errorMsg;
                    }
                }

                // Reached only inside the success branch. A reply whose "success" is false
                // dismisses loading only on the first line of this case.
                Info.response = null;
                Utils.dismissLoading(activity);

            }
        } else if (event.getToken().equalsIgnoreCase("ZELLE_DEBIT_CARD_ACCOUNT_DETAILS_ID False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * Assigned by onZelleRecipientClick during onCreateView, and handed to ZelleDropdownAdapter
     * when the picker opens.
     */
    ZelleDropdownAdapter.RecyclerViewClick listener;

    /**
     * Fills the form from the tapped map in the same way as the saved-recipient branch of
     * showDropDownDialog, but selects by adapter position instead of by label. The HashMap cast
     * matches how the maps are created in onEventMainThread. The pick also closes myDialog.
     */
    private void onZelleRecipientClick() {
        listener = (View v, int position) -> {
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
            if (map.get("id") != null) {
                cardNumber = map.get("cardNumber").toString();
                et_debitCardNumber.setText(cardNumber);
            }
            if (map.get("expiryMonth") != null) {
                expiryMonth = map.get("expiryMonth").toString();
                txt_month.setText(expiryMonth);
            }
            if (map.get("expiryYear") != null) {
                expiryYear = map.get("expiryYear").toString();
                txt_year.setText(expiryYear);
            }
            if (map.get("cardNumber") != null && map.get("nameOnAccount") != null) {
                tv_recipient_Add.setText(map.get("nameOnAccount").toString() + " " + map.get("cardNumber").toString());
            }
            myDialog.dismiss();
        };
    }



    /**
     * A "withFingerprint" message means the stored encrypted PIN is decrypted into et_pin. Any
     * other message is used directly as the PIN text. In both cases, after 200 ms the form is
     * validated and the confirmation dialog opens.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            if (msg.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils utils = new Utils(activity);
                        String pin = sharedPreferences.getString("Pin", "");
                        et_pin.setText(utils.decryptInfo(pin));
                        if (validate()){
                            zelleRecipientCheckPopup();
                        }

                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String pin = msg;
                        et_pin.setText(pin);
                        if (validate()){
                            zelleRecipientCheckPopup();
                        }

                    }
                }, 200);
            }
        }
    };

    /**
     * Registration in onStart means replies that arrive while the fragment is stopped are not
     * delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    //********************************************** Service call for fetch info regarding selected recipient starts here
    public void getDebitCardAccountDetailsById(String accountId) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getDebitCardAccountDetailsById(accountId);
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "ZELLE_DEBIT_CARD_ACCOUNT_DETAILS_ID");
    }
    //********************************************** Service call for fetch info regarding selected recipient ends here

    public void zelleRecipientCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_zelle_recipients);
        }

        MyTextView tv_header = dialog.findViewById(R.id.headingName);
        MyTextView zelleRecipientsID = dialog.findViewById(R.id.zelleRecipientsID);
        MyTextView tvNameOnAccount = dialog.findViewById(R.id.tvNameOnAccount);
        tvNameOnAccount.setText(et_recipientsName.getText().toString());
        MyTextView trnInfo = dialog.findViewById(R.id.trnInfo);
        MyTextView recipientID = dialog.findViewById(R.id.tv_recipientID);
        MyTextView fromDetails = dialog.findViewById(R.id.fromDetails);
        MyTextView tv_nameCard = dialog.findViewById(R.id.tv_nameCard);

        MyTextView confirmationTitle = dialog.findViewById(R.id.confirmationTitle);
        confirmationTitle.setText(R.string.IDS_SEND_FUND_TRANSFER_NOTE);

        tv_header.setText(activity.getString(R.string.IDS_ANY_US_DEBIT_CARD));
        zelleRecipientsID.setText(et_debitCardNumber.getText().toString());
        tv_nameCard.setText(activity.getString(R.string.IDS_NAME_ON_CARD));
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        recipientID.setText(activity.getString(R.string.IDS_RECIPIENT_CARD_NUMBER) + ":");
        tv_nameCard.setText(activity.getString(R.string.IDS_NAME_ON_CARD) + ":");

        try {
            // Fills the [achLoadFee] placeholder with the stored pushToCardFee preference. Any
            // exception is printed and the text is left as it was.
            trnInfo.setText(activity.getResources().getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO).
                    replace("[achLoadFee]", "" + Info.getPreferenceItem(getActivity(),"pushToCardFee","")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyTextView requestedAmount = dialog.findViewById(R.id.requestedAmount);
        MyTextView tv_return = dialog.findViewById(R.id.tvreturn);
        MyTextView tv_continue = dialog.findViewById(R.id.tvcontinue);


        double d = Double.parseDouble(et_amount.getText().toString());
        // Every caller validates first, so the amount is non-empty and the raw amount text plus
        // the currency code is what gets shown.
        if (et_amount.length() > 0) {
            requestedAmount.setText(et_amount.getText().toString() + " (" + Info.getPreferenceItem(getActivity(),"CUST_CURRENCY","") + ")");

        } else {
            requestedAmount.setText(Info.getPreferenceItem(getActivity(),"customerCurrencyShortSymbol","") + Utils.commaFormatting(d) + " (" + Info.getPreferenceItem(getActivity(),"CUST_CURRENCY","") + ")");
        }
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return closes the dialog without sending and leaves the send button enabled.
                btn_any_Send_Zelle.setEnabled(true);
                btn_any_Send_Zelle.setAlpha(1.0f);
                dialog.dismiss();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button stays disabled at half opacity until the result dialog's OK
                // handler enables it again, which blocks a second submission while a request is in
                // flight.
                btn_any_Send_Zelle.setEnabled(false);
                btn_any_Send_Zelle.setAlpha(0.5f);
                sendMoneyUsingAnyDebitCard();

                dialog.dismiss();
            }
        });

        // Avoids calling show again on the reused dialog if it is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onDetach and onDestroy repeat these same two unregister calls.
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
        try {
            // Unregistering before registering keeps a single registration, whether or not onStop
            // removed it earlier. The try block catches and prints any exception these calls
            // throw.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
