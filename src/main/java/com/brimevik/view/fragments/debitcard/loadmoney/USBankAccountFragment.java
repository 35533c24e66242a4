/*
 * Shows the routing and account details of the user's selected debit card, and reveals them only
 * after a PIN check passes. onCreateView fills the balance header and description texts from
 * shared Info state and stored preferences, then opens the PIN dialog. A PIN, either typed or
 * delivered by the fingerprint broadcast, is sent to the server; on success the fragment requests
 * the card list. Responses arrive as CustomEvent objects on the EventBus while the fragment is
 * started, and the handler rebuilds Info.debitCard_list and selects a card. Picking a card from
 * the dropdown dialog rewrites the shared Info fields and preferences, then requests that card's
 * balance.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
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
import com.brimevik.view.adapters.debitcard.sendmoney.InformationScreenAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that also listens for clicks on the PIN field, so a tap there can open the fingerprint
 * prompt when a PIN is already stored.
 */
public class USBankAccountFragment extends Fragment implements View.OnClickListener {

    MyTextView pageTitle;
    private Activity activity;
    private View rootView;
    /**
     * Rebuilt on every showMyDialog call rather than reused.
     */
    private Dialog cardListDialog;


    private MyTextView txtAccountName, txtAccountType, txtRoutingNumber, txtAccountNumber, txtUsBankDescription;
    private MyTextView txtDebitCardType;
    private MyTextView txtDebitCardBalance;
    private MyTextView tv_US_Bank_Title;

    private MyTextView tv_bankName;
    private MyTextView tv_bankNameDetails;

    private MyTextView usDesc;

    private InformationScreenAdapter adapter;

    private int flag;
    ImageView dropdown_icon;
    LinearLayout layout_balance, lv_usBankAcc, lv_bankDetails, lv_Bank_info;
    /**
     * Preferences file "unified_mwallet", assigned in pinView; it holds the encrypted PIN that the
     * VALIDATE_PIN handler and the fingerprint receiver read and write.
     */
    private SharedPreferences sf;

    MyEditText et_pin;
    /**
     * PIN dialog, created once in pinView and reused if pinView runs again; it cannot be cancelled
     * by back or an outside tap, so leaving goes through the cancel button.
     */
    Dialog dialog;
    LottieAnimationView animation_view;
    ImageView img_pin;
    /**
     * Tracks whether the PIN is shown as plain text; it starts false, so the PIN is masked until
     * the eye icon is tapped.
     */
    boolean mPin;
    /**
     * Filled from the fragment arguments; cardType selects the physical ("P") or virtual ("V")
     * balance header.
     */
    String screenType = "", cardType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // Arguments must be present and carry CARDTYPE, since a missing value leaves cardType null
        // and the equalsIgnoreCase call below throws.
        Bundle extras = getArguments();
        cardType = extras.getString("CARDTYPE");
        screenType = extras.getString("SCREEN_TYPE");
        // The balance receiver only logs what it gets; it is removed again in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_us_bank_account, container, false);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        String pageTitleStr = Utils.capSentence(screenType, true);

        layout_balance = (LinearLayout) rootView.findViewById(R.id.layout_balance);
        lv_Bank_info = (LinearLayout) rootView.findViewById(R.id.lv_Bank_info);
        layout_balance.setVisibility(View.VISIBLE);

        pageTitle.setText(pageTitleStr);

        dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        dropdown_icon.setVisibility(View.GONE);
        LinearLayout walletAndDropdownLay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);

        tv_bankNameDetails = (MyTextView) rootView.findViewById(R.id.tv_bankNameDetails);
        tv_bankName = (MyTextView) rootView.findViewById(R.id.tv_bankName);
        tv_US_Bank_Title = (MyTextView) rootView.findViewById(R.id.tv_US_Bank_Title);
        usDesc = (MyTextView) rootView.findViewById(R.id.usDesc);

        txtDebitCardType = (MyTextView) rootView.findViewById(R.id.txtDebitCardType);
        txtDebitCardBalance = (MyTextView) rootView.findViewById(R.id.txtDebitCardBalance);
        // A cardType other than P or V leaves the balance label and amount as they are in the
        // layout.
        if (cardType.equalsIgnoreCase("P")) {

            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                txtDebitCardType.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCE_VISA_TAB_VISA));
            } else {
                txtDebitCardType.setText(activity.getString(R.string.IDS_DEBIT_CARD));
            }

            // When no balance is cached yet, the amount shows the customer currency symbol
            // followed by "0.00".
            if (Info.availablePhysicalCardBalance != null) {
                txtDebitCardBalance.setText(Info.availablePhysicalCardBalance + "");
            } else {
                txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
            }
        } else if (cardType.equalsIgnoreCase("V")) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                txtDebitCardType.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
            }

            if (Info.availableVirtualCardBalance != null) {
                txtDebitCardBalance.setText(Info.availableVirtualCardBalance + "");
            } else {
                txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
            }

        }

        // Supplier id "4" or the payroll portal flag hides the bank info block and shows the
        // processing-bank text instead of the static bank name and address.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            lv_Bank_info.setVisibility(View.GONE);
            tv_bankName.setText(activity.getString(R.string.IDS_PROCESSING_BANK_DETAILS));
        } else {
            lv_Bank_info.setVisibility(View.VISIBLE);
            tv_bankNameDetails.setText(activity.getString(R.string.IDS_STATIC_SUTTON_BANK_NAME));
            tv_bankName.setText(activity.getString(R.string.IDS_STATIC_SUTTON_BANK_ADDRESS));

        }
        lv_bankDetails = (LinearLayout) rootView.findViewById(R.id.lv_bankDetails);
        lv_usBankAcc = (LinearLayout) rootView.findViewById(R.id.lv_usBankAcc);

        txtAccountName = (MyTextView) rootView.findViewById(R.id.txtAccountName);
        txtAccountType = (MyTextView) rootView.findViewById(R.id.txtAccountType);
        txtRoutingNumber = (MyTextView) rootView.findViewById(R.id.txtRoutingNumber);
        txtAccountNumber = (MyTextView) rootView.findViewById(R.id.txtAccountNumber);
        txtUsBankDescription = (MyTextView) rootView.findViewById(R.id.txtUsBankDescription);

        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
            tv_US_Bank_Title.setText(activity.getString(R.string.IDS_US_BANK_ACCOUNT_TITLE_1_VISA));

            String desc = activity.getResources().getString(R.string.IDS_US_BANK_ACCOUNT_DESC_1_VISA);
            // String.replace here is a literal match, so the "[%#]" marker in the resource is
            // swapped for the channel name without regex handling.
            desc = desc.replace("[%#]", AppData.ChannelName);


            txtUsBankDescription.setText(desc);
        } else {
            tv_US_Bank_Title.setText(activity.getString(R.string.IDS_US_BANK_ACCOUNT_TITLE_1));

            String desc = activity.getResources().getString(R.string.IDS_US_BANK_ACCOUNT_DESC_1);
            desc = desc.replace("[%#]", AppData.ChannelName);


            txtUsBankDescription.setText(desc);
        }

        // The header is drawn only when a card number was saved by an earlier setData call;
        // otherwise it waits until a card is chosen.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        }

        // A missing connection only shows an alert; the PIN dialog still opens below.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }

        //Ask for the PIN first
        pinView();
        // Tapping the wallet area opens the card picker, which fills from Info.debitCard_list as
        // it stands at that moment.
        walletAndDropdownLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });
        return rootView;
    }

    /**
     * Copies the selected card's account fields from the shared Info state into the detail rows;
     * the account type is always the checking label. It is called after a PIN passes and again
     * whenever setData switches the card.
     */
    private void setValues() {

        txtAccountName.setText(Info.nameOnAccount);
        txtAccountType.setText(activity.getResources().getString(R.string.IDS_CHECKING));
        txtRoutingNumber.setText(Info.routingNumber);
        txtAccountNumber.setText(Info.accountNumber);
    }
    //Bank Dropdown start
    private void showMyDialog() {

        cardListDialog = new Dialog(activity);
        cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardListDialog.setContentView(R.layout.credit_card_listview);
        cardListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = (ListView) cardListDialog.findViewById(R.id.credit_card_list);

        // With an empty card list the dialog is built but never shown, so the tap does nothing
        // visible.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter data = new DebitCardAdapter(activity, Info.debitCard_list);

            listView.setAdapter(data);
            data.notifyDataSetChanged();

            cardListDialog.show();
        } else {
            listView.setAdapter(null);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setData must run before DebitCardBalance, because the balance request reads the
                // DebitCardID preference that setData has just written.
                setData(position);
                DebitCardBalance();
                cardListDialog.dismiss();
            }
        });


    }

    /**
     * Starts the card list request; the result comes back through onEventMainThread under the
     * LIST_OF_DEBIT_CARDS tag.
     */
    public void DebitCards() {
        String BankAccountUnload_Data = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, BankAccountUnload_Data, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Makes the card at pos the active card: it writes its number, id and alias to preferences and
     * its other fields to the static Info members, then redraws the details. Each map entry it
     * reads must be non-null, since toString is called on every one.
     */
    private void setData(int pos) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(pos).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(pos).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(pos).get("cardTypeAlias").toString());

        Info.nickName = Info.debitCard_list.get(pos).get("name").toString();
        Info.nameOnAccount = Info.debitCard_list.get(pos).get("nameOnAccount").toString();
        Info.cardNumber = Info.debitCard_list.get(pos).get("cardNo").toString();
        Info.accountNumber = Info.debitCard_list.get(pos).get("ddaAcc").toString();
        Info.txtDebitCardBalance = Info.debitCard_list.get(pos).get("availableBal").toString();
        Info.cardTypeAlias = Info.debitCard_list.get(pos).get("cardTypeAlias").toString();
        Info.cardType = Info.debitCard_list.get(pos).get("cardType").toString();
        Info.routingNumber = Info.debitCard_list.get(pos).get("routingNumber").toString();
        Info.PRN = Info.debitCard_list.get(pos).get("prn").toString();

        // A status of "False", in any letter case, stores DebitSuspend as "1"; any other value
        // stores "0".
        if (Info.debitCard_list.get(pos).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }



        setValues();

        Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        dropdown_icon.setVisibility(View.GONE);
    }

    /**
     * Fetches the balance for the card id saved in preferences; the reply is tagged
     * DEBIT_CARD_BALANCE.
     */
    public void DebitCardBalance() {
        String DebitCardBalance_Data = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, DebitCardBalance_Data, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Counts the '#' characters in the string; for example "##12#4" gives 3.
     */
    private int countNoOfMessage(String strMaskNumber) {
        int count = 0;
        for (int i = 0; i < strMaskNumber.length(); i++) {
            char character = strMaskNumber.charAt(i);
            if (character == '#') {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means server events are only handled while
        // the fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the card list and PIN validation replies; each tag carries a True or False suffix,
     * and the False form leads only to the error message here.
     */
    public void onEventMainThread(CustomEvent ce) {
        if (ce.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            boolean isSuccess = false;
            try {
                // A missing or malformed success field is treated as failure.
                isSuccess = ce.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // The shared list is replaced, not appended to, so every reply rebuilds it from
                // scratch.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> cardList = DebitCards.listFromJson(ce.getJsonObject());
                if (cardList != null)
                    if (cardList.size() > 0)
                        for (int i = 0; i < cardList.size(); i++) {
                            Map<String, Object> data = new HashMap<>();

                            DebitCards cards = cardList.get(i);

                            String ID = cards.getId(), nickName = cards.getNickName(), cardNo = cards.getCardNumber(), ddaAcc = cards.getDdaAccountNumber(), currentBal = cards.getCurrentBalance(), availableBal = cards.getAvailableBalance(), status = cards.getIsSuspended(),
                                    cardType = cards.getCardType(), routingNumber = cards.getRoutingNumber(), prn = cards.getPrn(), cardTypeAlias = cards.getCardTypeAlias(), nameOnAccount = cards.getNameOnAccount(), debitCardSupplierId = cards.getSupplierId();

                            data.put("cardTypeAlias", cardTypeAlias);
                            data.put("name", nickName);
                            data.put("id", ID);
                            data.put("cardNo", cardNo);
                            data.put("ddaAcc", ddaAcc);
                            data.put("currentBal", currentBal);
                            data.put("availableBal", availableBal);
                            data.put("status", status);
                            data.put("cardType", cardType);
                            data.put("routingNumber", routingNumber);
                            data.put("nameOnAccount", nameOnAccount);
                            data.put("prn", prn);

                            // usDesc is overwritten on every pass of the loop, so the last card
                            // decides the limit shown: with cards from suppliers "3" then "1", the
                            // text ends up with "$500".
                            if (debitCardSupplierId.equalsIgnoreCase("3")) {
                                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    usDesc.setText(String.format(getString(R.string.IDS_US_BANK_ACCOUNT_DESC_2_VISA), "$20K"));
                                } else {
                                    usDesc.setText(String.format(getString(R.string.IDS_US_BANK_ACCOUNT_DESC_2), "$20K"));
                                }
                            } else {
                                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    usDesc.setText(String.format(getString(R.string.IDS_US_BANK_ACCOUNT_DESC_2_VISA), "$500"));
                                } else {
                                    usDesc.setText(String.format(getString(R.string.IDS_US_BANK_ACCOUNT_DESC_2), "$500"));
                                }
                            }

                            Info.debitCard_list.add(data);
                        }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = ce.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // On failure the list is emptied, so the selection step below is skipped and the
                // details stay as they were.
                Info.debitCard_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Reselects the card whose number matches the saved DebitCard preference; with a saved
            // "1234" and card numbers ["9999","1234"], position becomes 1, and with no match it
            // stays 0, the first card.
            if (Info.debitCard_list.size() > 0) {
                int position = 0;

                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    if (Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString())) {
                        position = i;
                        break;
                    }
                }
                setData(position);
            }
        } else if (ce.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, ce.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (ce.getToken().equalsIgnoreCase("VALIDATE_PIN True")) {
            // The spinner is hidden before the result is checked, so it goes away on both success
            // and rejection.
            loaderHide();
            boolean isSuccess = false;
            try {
                isSuccess = ce.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                SharedPreferences.Editor editor = sf.edit();
                // Only a PIN the server accepted is saved, encrypted, so a later fingerprint match
                // can refill it.
                editor.putString("Pin", new Utils(getActivity()).encryptInfo(et_pin.getText().toString()));
                editor.apply();


                setValues();

                // The card list is requested only after the PIN passes, and the details block is
                // made visible at the same step.
                DebitCards();
                lv_bankDetails.setVisibility(View.VISIBLE);
                dialog.dismiss();
            } else {
                String errorMessage;
                try {
                    errorMessage = ce.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                // The message is cleared right after the toast so it is not shown again later.
                Info.response = null;
            }
        } else if (ce.getToken().equalsIgnoreCase("VALIDATE_PIN False")) {

            Utils.showMessage(activity, ce.getErrorMessage());
            loaderHide();
        }
    }


    /**
     * Builds or reuses the PIN dialog, wires its cancel, eye and OK buttons, and sets up
     * fingerprint input. When MainActivity reports that a PIN login is set and a PIN is stored,
     * the field is made non-focusable and a tap on it opens the fingerprint prompt; otherwise the
     * user types the PIN.
     */
    public void pinView() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.pinlock);

        }
        // The views are looked up and the listeners attached again on each call, so a reused
        // dialog keeps working.
        img_pin = (ImageView) dialog.findViewById(R.id.img_pin);
        img_pin.setVisibility(View.VISIBLE);
        animation_view = dialog.findViewById(R.id.animation_view);
        MyTextView okPin_btn = (MyTextView) dialog.findViewById(R.id.ok_pin_tv);
        MyTextView cancelPin_btn = (MyTextView) dialog.findViewById(R.id.cancel_pin_tv);

        et_pin = (MyEditText) dialog.findViewById(R.id.et_pin);

        cancelPin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling leaves the screen as well, since the details are never shown without
                // a valid PIN.
                dialog.dismiss();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
        });
        img_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHidePin(true);
            }
        });
        okPin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty PIN is never sent; the user only gets a toast.
                if (et_pin.getText().toString().length() != 0) {
                    //Call service for pin validation
                    validatePin(et_pin.getText().toString());
                } else {
                    Toast.makeText(activity, "" + activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Must be set before the stored PIN is read a few lines below.
        sf = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        boolean pin = ((MainActivity) getActivity()).getPin();

        activity = super.getActivity();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        if (pin) {
            // A stored value that decrypts to an empty string is handled as no stored PIN, so
            // typing stays enabled.
            if (new Utils(getActivity()).decryptInfo(sf.getString("Pin", "")).length() > 0) {
                //withFingerprint
                et_pin.setFocusable(false);
                et_pin.setOnClickListener(this);
            } else {
                //withoutFingerprint
                et_pin.setFocusable(true);
                et_pin.setOnClickListener(null);
            }

        } else {
            //withoutFingerprint
            et_pin.setFocusable(true);
            et_pin.setOnClickListener(null);
        }
    }

    /**
     * Shows the spinner and posts the PIN; the reply arrives as a VALIDATE_PIN event, whose
     * handler hides the spinner again.
     */
    private void validatePin(String pin) {
        loaderShow();
        JSONObject postData = JsonBuilder.validatePIN(pin);
        String loadUrl = UrlBuilder.validatePIN();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, loadUrl, postData, "VALIDATE_PIN");
    }

    @Override
    public void onClick(View view) {
            // Only the PIN field has this fragment as its listener, and only when a stored PIN
            // allows fingerprint login.
            if(view.getId()==R.id.et_pin) {
                ((MainActivity)activity).fingerPrintAlert();
            }
    }

    /**
     * Receives the outcome of the fingerprint prompt; "withFingerprint" means the stored PIN is
     * decrypted and filled in, while any other message is used as the PIN itself. Each path waits
     * 200 ms before filling the field, then validates it if non-empty.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String Pin =  new Utils(context).decryptInfo(sf.getString("Pin", ""));
                        et_pin.setText(Pin);
                        if (et_pin.getText().toString().length() != 0) {
                            //Call service for pin validation
                            validatePin(et_pin.getText().toString());
                        }
                    }
                }, 200);

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        if (et_pin.getText().toString().length() != 0) {
                            //Call service for pin validation
                            validatePin(et_pin.getText().toString());
                        }
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got fingerprint message");
        }
    };

    /**
     * animation_view is found in pinView, so the loader methods only work after pinView has run.
     */
    public void loaderShow () {
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide () {
        animation_view.setVisibility(View.GONE);
    }

    //show or hide pin
    private void showHidePin(boolean showPin){
        if(showPin){
            mPin=!mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(mPin ?  activity.getDrawable(R.drawable.ic_eye_close):activity.getDrawable(R.drawable.ic_eye_open));
            // Puts the cursor back at the end of the PIN after the input type changes.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");

            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Removing first and then registering leaves exactly one registration, so each
            // fingerprint broadcast is delivered once even though pinView also registered it.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Both receivers are removed with the view, so broadcasts no longer reach views that have
        // been torn down.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        super.onDestroyView();
    }
}
