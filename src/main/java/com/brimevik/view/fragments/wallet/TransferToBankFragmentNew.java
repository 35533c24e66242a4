/*
 * Lets the user move money from the wallet balance to a bank account. The account can be a
 * verified linked account picked from a dropdown, or an account whose details are typed in by
 * hand. On creation the fragment fetches the account list. Each network reply comes back through
 * onEventMainThread, keyed by a token string ending in True or False, and fills nickNameList and
 * the default selection. Submitting runs executionProcess to validate the form, then
 * sendMoneyCheckPopup shows a confirmation whose continue button posts either the linked or the
 * non-linked transfer. On success the PIN is stored encrypted, the balance is fetched again, and
 * the balance reply pops this screen off the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccountList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click handler for every view registered with this, and as the focus listener for the
 * amount, mobile and PIN inputs. It also receives EventBus events between onStart and onStop.
 */
public class TransferToBankFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    private SharedPreferences sf;
    private MyButton transferMoneyBtn;

    private MyTextView pageTitle;
    private MyTextView availableBalance, pendingBalance;
    private MyEditText amount, toMdn, pin;
    private ActionEditText descToSend;
    /**
     * Each entry is a map with the keys nick_name, ach_type, shortName, status, acctInfo,
     * primaryAccount and transfer_to_bank; entries built from server accounts also carry
     * displayName. The whole list is replaced on every GET_ACCOUNTS reply.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();

    /**
     * Account info of the selected entry, a pipe-separated string whose first part is read as the
     * ACH type and routing number. It is empty for the non-linked entry and is sent as-is with
     * linked transfers.
     */
    private String acctInfo = "";
    /**
     * Label of the selected entry, shown in toMdn and on the confirmation dialog for linked
     * transfers.
     */
    private String nickName = "";
    private String achType = "";
    private String routingNumbers = "";
    private String accountNumbers = "";
    private String achTypes = "";
    private String shortNames = "";
    /**
     * Filled from the account_type string array. A linked selection maps checking to index 0 and
     * anything else to index 1, so the array needs at least two items.
     */
    private ArrayList<String> accType = new ArrayList<>();
    private MyTextView tabAccountOnFile;
    private MyTextView tabOther;
    private View vw_amount, vw_mobile, vw_pin,view_NameOnAccount,
            view_RoutingNumber,view_AccountNumber,view_ConfirmAccountNumber,view_AccountType;
    private Dialog dropDownDialog;
    private boolean isOtherTabOn = false;
    View view_pending;
    ImageView img_check,img_pin;
    LinearLayout layout_pending_balance, ll_image_check,lv_tranferBank;
    private LinearLayout layOtherTab, layAccountMobile,lv_sms;
    private MyEditText edtNameOnAccount, edtRoutingNumber, edtAccountNumber, edtConfirmAccountNumber;
    private MyTextView txt_AccountType;
    private String routingNumber;
    /**
     * Decides which checks executionProcess runs, which layout the confirmation uses and which
     * endpoint is called. It changes only on a dropdown selection or on a GET_ACCOUNTS reply,
     * never on the tab clicks.
     */
    private TransferBankType transferToBank = TransferBankType.NON_LINKED_ACC;
    private MyTextView charityInfo, tvCost;
    CardView cd_transferBank;
    /**
     * True while the PIN is shown as plain text; flipped by showHidePin.
     */
    boolean mPin;


    /**
     * Marks each dropdown entry as either the typed-in account or a verified linked account. The
     * value is stored in the entry map and copied into transferToBank when that entry is selected.
     */
    private enum TransferBankType {
        NON_LINKED_ACC,
        LINKED_ACC
    }

    /**
     * Round-up flag sent with linked transfers. It stays true after creation only when both donate
     * preferences are "true", and the check image toggles it afterwards.
     */
    boolean enableDonateRoundup = true;
    /**
     * Confirmation dialog, created on first use and reused; its views are rebound on every call to
     * sendMoneyCheckPopup.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Info.isTransferAlreadyOpened is a shared static flag. When it is already set, the top
        // back-stack entry is popped first, and the flag is then set for this instance.
        if (Info.isTransferAlreadyOpened) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }
        Info.isTransferAlreadyOpened = true;
        // The same receiver is unregistered and registered again in onResume, which keeps a single
        // registration across the first resume.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        View rootView = inflater.inflate(R.layout.fragment_transfer_to_bank_new, container, false);

        // This preferences file holds the encrypted PIN under "Pin". The PIN is read here and by
        // the fingerprint receiver, and written after a successful transfer.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // Both this cast and the later fingerprint call require the host activity to be
        // MainActivity.
        boolean pinEnabled = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, rootView, 9);
        String[] items = activity.getResources().getStringArray(R.array.account_type);
        // accType is a field that outlives the view, so onCreateView can run again on the same
        // instance. Items are added only when the sizes differ: with a two-item array, the first
        // run goes from 0 to 2 items and the second run sees 2 and adds nothing.
        if (accType.size() != items.length) {
            Collections.addAll(accType, items);
        }
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.hdr_transfer_to_bank));
        lv_sms=(LinearLayout)rootView.findViewById(R.id.lv_sms);
        charityInfo=(MyTextView)rootView.findViewById(R.id.charityInfo);
        ll_image_check=(LinearLayout)rootView.findViewById(R.id.checkImageLayout);
        lv_tranferBank=(LinearLayout)rootView.findViewById(R.id.lv_tranferBank);
        img_check = rootView.findViewById(R.id.checkImage);
        img_pin = rootView.findViewById(R.id.img_pin);
        layout_pending_balance = (LinearLayout) rootView.findViewById(R.id.layout_pending_balance);
        view_pending = rootView.findViewById(R.id.view_pending);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        tvCost = (MyTextView) rootView.findViewById(R.id.tvCost);
        // Shows the fee as the currency symbol followed by the mobileWalletACHLoadOffloadFee
        // preference, which defaults to "0.00". Double.parseDouble throws NumberFormatException if
        // that preference is not numeric.
        tvCost.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(Double.parseDouble(Info.getPreferenceItem(getActivity(), "mobileWalletACHLoadOffloadFee", "0.00"))));

        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

        layOtherTab = (LinearLayout) rootView.findViewById(R.id.layOtherTab);
        layAccountMobile = (LinearLayout) rootView.findViewById(R.id.layAccountMobile);
        edtNameOnAccount = (MyEditText) rootView.findViewById(R.id.edtNameOnAccount);
        edtRoutingNumber = (MyEditText) rootView.findViewById(R.id.edtRoutingNumber);
        edtAccountNumber = (MyEditText) rootView.findViewById(R.id.edtAccountNumber);
        edtConfirmAccountNumber = (MyEditText) rootView.findViewById(R.id.edtConfirmAccountNumber);
        txt_AccountType = (MyTextView) rootView.findViewById(R.id.txt_AccountType);
        tabAccountOnFile = (MyTextView) rootView.findViewById(R.id.tabAccountOnFile);
        cd_transferBank=(CardView)rootView.findViewById(R.id.cd_transferBank);
        tabOther = (MyTextView) rootView.findViewById(R.id.tabOther);
        // The same "hideOtherBankAccount" preference also decides later whether the non-linked
        // entry is offered at all.
        if(Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "").equalsIgnoreCase("true")){
            cd_transferBank.setVisibility(View.GONE);
        }
        txt_AccountType.setOnClickListener(this);
        tabAccountOnFile.setOnClickListener(this);
        tabOther.setOnClickListener(this);
        view_NameOnAccount = rootView.findViewById(R.id.view_NameOnAccount);
        view_RoutingNumber = rootView.findViewById(R.id.view_RoutingNumber);
        view_AccountNumber = rootView.findViewById(R.id.view_AccountNumber);
        view_ConfirmAccountNumber = rootView.findViewById(R.id.view_ConfirmAccountNumber);
        view_AccountType = rootView.findViewById(R.id.view_AccountType);
        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
        ImageView dropDownImg = (ImageView) rootView.findViewById(R.id.dropDownView);
        dropDownImg.setOnClickListener(this);
        pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        // Marks required inputs; the rest of the required set is marked below.
        Constants.setRedAsterick(pin,  getString(R.string.IDS_Mobile_wallet_pin));
        descToSend = (ActionEditText) rootView.findViewById(R.id.et_description);
        transferMoneyBtn = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(transferMoneyBtn, activity);

        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_mobile = rootView.findViewById(R.id.view_mobile);
        vw_pin = rootView.findViewById(R.id.view_pin);

        Constants.setRedAsterick(edtNameOnAccount, getString(R.string.IDS_NAME_ON_ACCOUNT));
        Constants.setRedAsterick(edtRoutingNumber, getString(R.string.IDS_ROUTING_NUMBER));
        Constants.setRedAsterick(edtAccountNumber, getString(R.string.IDS_ACCOUNT_NUMBER));
        Constants.setRedAsterick(edtConfirmAccountNumber, getString(R.string.IDS_CONFIRM_ACCOUNT_NUMBER));
        Constants.setRedAsterick(txt_AccountType, getString(R.string.IDS_ACCOUNT_TYPE));

        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);

        // Clearing the transformation method stops the button from upper-casing its label.
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);
        img_pin.setOnClickListener(this);
        // Without a connection the account list is never requested. nickNameList then stays empty,
        // and the dropdown only shows the no-linked-account toast.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            ListOfAccount();
        }
        setValues();

        AppData.activityResumed();
        // A stored PIN is decrypted only to test whether one exists. When the host reports PIN use
        // and one exists, the field stops taking focus and a tap goes to onClick for et_pin, which
        // asks MainActivity for the fingerprint prompt. Otherwise the PIN is typed normally.
        if (pinEnabled) {
            Utils utils = new Utils(activity);
            String decrypt = sf.getString("Pin", "");
            String result = utils.decryptInfo(decrypt);
            if (result.length() > 0) {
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
        // The round-up views are made visible only when both enableDonateModule and
        // enableDonateRoundUp are "true"; in every other case the flag is switched off.
        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
            charityInfo.setVisibility(View.VISIBLE);
            lv_sms.setVisibility(View.VISIBLE);
        } else {
            enableDonateRoundup = false;
        }

        // Tapping the check layout shows the tick and turns round-up on; tapping the tick image
        // hides it and turns round-up off.
        ll_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
            }
        });
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.GONE);
                enableDonateRoundup = false;
            }
        });
        return rootView;
    }

    /**
     * Puts the static balances from Info on screen, replacing empty values with "  0.00" first.
     * The comparison is on strings: current "  10.00" and available "  7.50" differ, so the
     * pending row appears showing "  10.00". Two equal strings hide the pending row and divider.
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
            view_pending.setVisibility(View.GONE);
            availableBalance.setText(Info.availableBalance);
        } else {
            layout_pending_balance.setVisibility(View.VISIBLE);
            view_pending.setVisibility(View.VISIBLE);
            pendingBalance.setText(Info.currentBalance);
            availableBalance.setText(Info.availableBalance);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets a toast and focus. The
     * account-detail checks apply only when transferToBank is NON_LINKED_ACC, which is also its
     * value before any account is chosen. The amount is only checked for being non-empty, and the PIN must be
     * exactly 4 characters after trimming.
     */
    private void executionProcess() {

        if (transferToBank == TransferBankType.NON_LINKED_ACC && edtNameOnAccount.getText().toString().trim().length() == 0) {
            view_NameOnAccount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NAME_ON_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && edtRoutingNumber.getText().toString().trim().length() == 0) {
            view_RoutingNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ROUTING_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && edtAccountNumber.getText().toString().trim().length() == 0) {
            view_AccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && edtConfirmAccountNumber.getText().toString().trim().length() == 0) {
            view_ConfirmAccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.ID_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER), Toast.LENGTH_SHORT).show();
        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && !edtAccountNumber.getText().toString().trim().equalsIgnoreCase(edtConfirmAccountNumber.getText().toString().trim())) {
            view_ConfirmAccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.ID_ACC_NO_NOT_MATCHED), Toast.LENGTH_SHORT).show();

        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && txt_AccountType.getText().toString().trim().length() == 0) {
            view_AccountType.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else if ((pin.getText().toString().trim().length()) == 0) {
            pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
        } else if ((pin.getText().toString().trim().length()) != 4) {
            pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_LONG).show();
        } else {
            // The button is disabled before the confirmation dialog to block a second submit. Each
            // exit below turns it back on: not approved, no connection, a bad amount, or Return in
            // the dialog. The validation failures above never disable it.
            transferMoneyBtn.setEnabled(false);
            Boolean isInternetAvailable = Connection.CheckInternet(activity);
            if (isInternetAvailable) {
                // The transfer is offered only when the isAccountApproved preference is "true";
                // otherwise an alert explains why.
                if (Info.getPreferenceItem(getActivity(),"isAccountApproved","").equalsIgnoreCase("true"))
                {
                    sendMoneyCheckPopup();
                }else {
                    transferMoneyBtn.setEnabled(true);
                    transferMoneyBtn.setAlpha(1.0f);
                    LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS),activity);
                }

            } else {
                transferMoneyBtn.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == toMdn) {
            if (toMdn.hasFocus()) {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (v == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    /**
     * Listens for "Move_FingerPrint". The message "withFingerprint" loads the stored PIN after
     * decrypting it; any other message is used as the PIN text itself. Both paths wait 200 ms,
     * refresh the balances and run executionProcess, so a successful prompt submits the form
     * without a button press. The intent must carry the message extra, because a null value throws
     * at equalsIgnoreCase.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                // LocalBroadcastManager calls onReceive on the main thread, so this Handler posts
                // to the main looper and the UI is touched there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils utils = new Utils(activity);
                        String decrypt = sf.getString("Pin", "");
                        String result = utils.decryptInfo(decrypt);
                        pin.setText(result);
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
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

    @Override
    public void onResume() {
        // Unregistering before registering keeps exactly one registration, whether or not
        // onCreateView already added it. Any exception from the pair is only printed.
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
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
     * Stops broadcast and EventBus delivery. This pairs with onStart, so replies arriving while
     * the fragment is stopped do not reach onEventMainThread.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case fires only when onCreateView attached the listener, that is, when a stored
            // PIN exists. The amount must be filled in before the fingerprint alert opens.
            case R.id.et_pin:
                if (validate()) {
                    MainActivity fingerPrintAlert = (MainActivity) activity;
                    fingerPrintAlert.fingerPrintAlert();
                }
                break;
            case R.id.request_funds_btn:
                // getCurrentFocus can return null, and the catch absorbs the resulting exception
                // so the submit still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                executionProcess();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            // Shows the account/mobile row and hides the typed-in fields, then clears the account
            // type. transferToBank keeps whatever the last selection set.
            case R.id.tabAccountOnFile:
                layAccountMobile.setVisibility(View.VISIBLE);
                layOtherTab.setVisibility(View.GONE);

                tabAccountOnFile.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tabAccountOnFile.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));

                tabOther.setTextColor(Constants.setColor(activity, R.color.textColor));
                tabOther.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                txt_AccountType.setText("");
                isOtherTabOn = false;
                amount.requestFocus();
                break;
            // Reverse of the tab above; it also clears the account type and moves focus to the
            // name field.
            case R.id.tabOther:
                layAccountMobile.setVisibility(View.GONE);
                layOtherTab.setVisibility(View.VISIBLE);

                tabAccountOnFile.setTextColor(Constants.setColor(activity, R.color.textColor));
                tabAccountOnFile.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                tabOther.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tabOther.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                txt_AccountType.setText("");
                isOtherTabOn = true;
                edtNameOnAccount.requestFocus();
                break;
            case R.id.txt_AccountType:
                showAccountTypeDropDownDialog();
                break;
            // Always passes true, so each tap toggles the PIN between hidden and shown.
            case R.id.img_pin:
                showHidePin(true);
                break;

        }
    }

    /**
     * Uses a local dialog, separate from the dropDownDialog field. The chosen label goes into
     * txt_AccountType, which transferFundNonLinkedAC later compares with the savings label.
     */
    private void showAccountTypeDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);

        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);

        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        title.setText(activity.getString(R.string.select_account_type));
        ListView list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, accType);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txt_AccountType.setText(accType.get(position));
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    /**
     * A new dialog is built on every call. It opens only when nickNameList has entries; otherwise
     * only a toast appears, although the item listener is still attached.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);

        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);

        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title.setText(activity.getString(R.string.IDS_SELECT_TYPE));
        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, nickNameList, "BankNickName");
            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NO_LINKED_BANK_ACCOUN), Toast.LENGTH_SHORT).show();
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Copies the picked entry into the fields. displayName is used when present and
                // non-empty, otherwise nick_name; the non-linked entry has no displayName key, so
                // get returns null and nick_name is used.
                String shortName = nickNameList.get(i).get("shortName").toString();
                acctInfo = nickNameList.get(i).get("acctInfo").toString();
                if (nickNameList.get(i).get("displayName") != null && nickNameList.get(i).get("displayName").toString().length() > 0) {
                    nickName = nickNameList.get(i).get("displayName").toString();
                    shortNames = nickNameList.get(i).get("shortName").toString();
                } else {
                    nickName = nickNameList.get(i).get("nick_name").toString();
                    shortNames = nickNameList.get(i).get("shortName").toString();
                }

                // For a value such as "A|B", the first part "A" becomes achTypes.
                if (acctInfo != null && !acctInfo.equalsIgnoreCase("")) {
                    try {
                        String[] from = acctInfo.split("\\|");
                        achTypes = from[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                toMdn.setText(nickName);
                achType = nickNameList.get(i).get("ach_type").toString();
                // Splitting an empty acctInfo returns one empty string, so the non-linked entry
                // gives routingNumber "" rather than throwing.
                routingNumber = nickNameList.get(i).get("acctInfo").toString().split("\\|")[0];
                transferToBank = (TransferBankType) nickNameList.get(i).get("transfer_to_bank");
                // For a linked account the typed-in fields are hidden but filled from the entry.
                // An ach_type equal to the checking label, ignoring case, selects accType index 0;
                // anything else selects index 1. Amount and PIN are cleared in both branches.
                if (transferToBank == TransferBankType.LINKED_ACC) {
                    edtNameOnAccount.setVisibility(View.GONE);
                    edtConfirmAccountNumber.setVisibility(View.GONE);
                    edtAccountNumber.setVisibility(View.GONE);
                    edtRoutingNumber.setVisibility(View.GONE);
                    txt_AccountType.setVisibility(View.GONE);
                    edtAccountNumber.setText(shortName);
                    edtAccountNumber.setEnabled(false);
                    edtRoutingNumber.setText(routingNumber);
                    if(achType.equalsIgnoreCase(getString(R.string.IDS_CHECKING))){
                        txt_AccountType.setText(accType.get(0));
                    }else {
                        txt_AccountType.setText(accType.get(1));
                    }
                    amount.setText("");
                    pin.setText("");
                } else {
                    edtNameOnAccount.setVisibility(View.VISIBLE);
                    edtAccountNumber.setEnabled(true);
                    edtAccountNumber.setVisibility(View.VISIBLE);
                    edtConfirmAccountNumber.setVisibility(View.VISIBLE);
                    edtRoutingNumber.setVisibility(View.VISIBLE);
                    txt_AccountType.setVisibility(View.VISIBLE);
                    edtAccountNumber.setText("");
                    edtConfirmAccountNumber.setText("");
                    amount.setText("");
                    pin.setText("");
                    edtRoutingNumber.setText("");
                    txt_AccountType.setText("");
                }
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Checks only that the amount is not empty. It focuses the amount and shows a toast before
     * returning false.
     */
    public boolean validate() {
        boolean flag = true;
        amount.getText().length();
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            flag = false;
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else {
            int len = pin.getText().toString().trim().length();
        }
        return flag;
    }

    /**
     * Counts '#' characters: "a#b##" gives 3. A null argument throws.
     */
    private int countNoOfMessage(String shotString) {
        int count = 0;
        for (int i = 0; i < shotString.length(); i++) {
            if (shotString.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the loader and requests the account list. The reply is handled under the tokens
     * "GET_ACCOUNTS True" and "GET_ACCOUNTS False".
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts(true);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    /**
     * Posts a transfer to the selected linked account, sending trimmed PIN, amount and description
     * together with acctInfo and the round-up flag. The reply arrives as TRANSFER_MONEY.
     */
    public void TransferMoney() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.transferToBankFromMWallet(pin.getText().toString().trim(), amount.getText().toString().trim(), descToSend.getText().toString().trim(), acctInfo, enableDonateRoundup);
        String url = UrlBuilder.transferToBankFromMWallet();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "TRANSFER_MONEY");
    }

    /**
     * Posts a transfer to typed-in bank details. The account type code is 30 when the chosen label
     * equals the savings string, ignoring case, and 3 for any other label, for example the
     * checking one. The reply arrives as TRANSFER_FUND_NON_LINKED_AC.
     */
    public void transferFundNonLinkedAC() {
        Utils.showLoading(activity);
        Integer accountType = !txt_AccountType.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_SAVINGS)) ? 3 : 30;
        JSONObject jsonObject = JsonBuilder.transferFundNonLinkedAC(edtRoutingNumber.getText().toString().trim(), edtAccountNumber.getText().toString().trim(), accountType, edtNameOnAccount.getText().toString().trim(), pin.getText().toString().trim(), amount.getText().toString().trim(), descToSend.getText().toString().trim());
        String url = UrlBuilder.transferFundNonLinkedAC();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "TRANSFER_FUND_NON_LINKED_AC");
    }

    /**
     * Requests the current balance. Its reply refreshes the balances and pops this screen, which
     * closes it after a successful transfer.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Runs only after a successful transfer. It clears every input, hidden linked fields included,
     * and turns the button back on; toMdn and transferToBank keep the last selection.
     */
    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        edtRoutingNumber.setText("");
        edtAccountNumber.setText("");
        edtConfirmAccountNumber.setText("");
        edtNameOnAccount.setText("");
        txt_AccountType.setText("");
        amount.setText("");
        descToSend.setText("");
        pin.setText("");
        edtNameOnAccount.requestFocus();
    }

    @Override
    public void onStart() {
        // Registers for the EventBus replies; onStop undoes this.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Shows a non-cancelable alert whose only button, "Ok", simply dismisses it.
     */
    private void showMyDialog(String msg) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
        dlgAlert.setMessage(msg);
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dlgAlert.show();
    }

    /**
     * Replies arrive as the request tag followed by " True" or " False", compared ignoring case.
     * Every branch dismisses the loader.
     */
    public void onEventMainThread(CustomEvent event) {
        // Balance reply: on success it updates the static balances, broadcasts "Balance", updates
        // the badge and redraws. Success or not, the screen is then popped off the back stack.
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean flag;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
                flag = false;
            }
            if (flag) {
                CurrentMCashBalanceResponse currentBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentBalanceResponse != null) {
                    Info.currentBalance = currentBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentBalanceResponse.getPendingTransactionCount();
                    Intent i = new Intent("Balance");
                    i.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                    MainActivity mainActivity = MainActivity.getInstance();
                    AppData.updateIconBadge(mainActivity, Info.pendingCount);
                    setValues();
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    //no op
                }
                Info.response = message;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.dismissLoading(activity);
            showMyDialog(event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("TRANSFER_MONEY True")) {
            Utils.dismissLoading(activity);
            transferMoneyBtn.setEnabled(true);
            transferMoneyBtn.setAlpha(1.0f);
            boolean flag;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
                flag = false;
            }
            if (flag) {
                // The PIN is encrypted and stored before resetFields clears the field; reversing
                // these steps would store an empty PIN. The stored value is what the fingerprint
                // path fills in later.
                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                String decrypt = utils.encryptInfo(pin.getText().toString());
                editor.putString("Pin", decrypt);
                editor.apply();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_LONG).show();
                resetFields();
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    //no op
                }
                // On a rejected transfer the server's error message is shown and only the PIN is
                // cleared; the other inputs stay for a retry.
                Utils.showAlert(activity, message);
                pin.setText("");
            }
        } else if (event.getToken().equalsIgnoreCase("TRANSFER_MONEY False")) {
            Utils.dismissLoading(activity);
            showMyDialog(event.getErrorMessage());
            transferMoneyBtn.setEnabled(true);
            transferMoneyBtn.setAlpha(1.0f);
        } else if (event.getToken().equalsIgnoreCase("TRANSFER_FUND_NON_LINKED_AC True")) {
            Utils.dismissLoading(activity);
            transferMoneyBtn.setEnabled(true);
            transferMoneyBtn.setAlpha(1.0f);
            boolean flag;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
                flag = false;
            }
            if (flag) {
                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                String decrypt = utils.encryptInfo(pin.getText().toString());
                editor.putString("Pin", decrypt);
                editor.apply();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_LONG).show();
                resetFields();
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    //no op
                }
                Utils.showAlert(activity, message);
            }
            pin.setText("");
        } else if (event.getToken().equalsIgnoreCase("TRANSFER_FUND_NON_LINKED_AC False")) {
            Utils.dismissLoading(activity);
            showMyDialog(event.getErrorMessage());
            transferMoneyBtn.setEnabled(true);
            transferMoneyBtn.setAlpha(1.0f);
        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {
            Utils.dismissLoading(activity);
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
                //no op
            }
            if (flag) {
                // The list is rebuilt from scratch with the non-linked entry first unless other
                // bank accounts are hidden, followed only by accounts whose status is "Verified",
                // ignoring case.
                nickNameList = new ArrayList<>();
                if (!Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "").equalsIgnoreCase("true")) {
                    nickNameList.add(addNonLinkedText());
                }
                // listFromJson may return null; that case and an empty list both skip the loop.
                ArrayList<AchAccountList> achAccountList = AchAccountList.listFromJson(event.getJsonObject());
                if (achAccountList != null && achAccountList.size() > 0) {
                    for (AchAccountList accountList : achAccountList) {
                        if (accountList.getStatus().equalsIgnoreCase("Verified")) {
                            Map<String, Object> name = new HashMap<>();
                            name.put("nick_name", accountList.getNickName());
                            name.put("ach_type", accountList.getAchType());
                            name.put("shortName", accountList.getShortName());
                            name.put("status", accountList.getStatus());
                            name.put("acctInfo", accountList.getAcctInfo());
                            name.put("primaryAccount", accountList.getPrimaryAccount());
                            name.put("displayName", accountList.getDisplayName());
                            // Every entry built from a verified server account is tagged
                            // LINKED_ACC.
                            name.put("transfer_to_bank", TransferBankType.LINKED_ACC);
                            nickNameList.add(name);
                        }
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    //no op
                }
                Info.response = message;
                nickNameList = new ArrayList<>();
            }

            Utils.dismissLoading(activity);
            // The list is empty here when the call failed, or when other accounts are hidden and
            // none is verified. When other accounts are hidden, the user is sent to account
            // management instead.
            if (nickNameList.size() == 0) {
                if (Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "").equalsIgnoreCase("true"))
                    showNoAccountFoundDialog(activity.getResources().getString(R.string.IDS_NO_ACCOUNT_FOUND));
                else nickNameList.add(addNonLinkedText());
            } else {
                // The first entry becomes the default selection. After a successful fetch with
                // other accounts shown, that is the non-linked entry, so acctInfo starts as "" and transferToBank as
                // NON_LINKED_ACC.
                acctInfo = nickNameList.get(0).get("acctInfo").toString();
                // the non-linked entry carries no display name, so fall back to its nick name
                Object displayName = nickNameList.get(0).get("displayName");
                nickName = (displayName != null ? displayName : nickNameList.get(0).get("nick_name")).toString();
                toMdn.setText(nickName);
                achType = nickNameList.get(0).get("ach_type").toString();
                transferToBank = (TransferBankType) nickNameList.get(0).get("transfer_to_bank");
            }
            // Info.response is cleared on every path through this branch.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {
            // A failed account call leaves nickNameList and the current selection as they were.
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    /**
     * Builds the typed-in account entry with empty strings for every key that is read later, so
     * the toString calls on selection do not fail. It leaves out displayName. As a side effect it
     * shows and enables the typed-in fields, which requires the views from onCreateView; it is
     * called only from the account reply.
     */
    private Map<String, Object> addNonLinkedText() {
        Map<String, Object> name = new HashMap<>();
        name.put("nick_name", getString(R.string.IDS_NON_LINKED_ACCOUNT));
        name.put("transfer_to_bank", TransferBankType.NON_LINKED_ACC);
        name.put("ach_type", "");
        name.put("shortName", "");
        name.put("status", "");
        name.put("acctInfo", "");
        name.put("primaryAccount", "");

        edtNameOnAccount.setVisibility(View.VISIBLE);
        edtAccountNumber.setEnabled(true);
        edtAccountNumber.setVisibility(View.VISIBLE);
        edtConfirmAccountNumber.setVisibility(View.VISIBLE);
        edtRoutingNumber.setVisibility(View.VISIBLE);
        txt_AccountType.setVisibility(View.VISIBLE);
        return name;
    }

    /**
     * Non-cancelable, so one of the two buttons must be pressed. OK replaces frame_container with
     * ManageAccountFragment and adds it to the back stack. Cancel pops this screen when other bank
     * accounts are hidden, which is the only case in which this dialog is opened.
     */
    private void showNoAccountFoundDialog(String msg) {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
        dlgAlert.setMessage(msg);
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton(activity.getResources().getString(R.string.IDS_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ManageAccountFragment manageAccountFragment = new ManageAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, manageAccountFragment, manageAccountFragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(manageAccountFragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                        dialog.dismiss();
                    }
                });
        dlgAlert.setNegativeButton(activity.getResources().getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "").equalsIgnoreCase("true")) {
                    dialogInterface.dismiss();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                }
            }
        });
        dlgAlert.create().show();
    }

    /**
     * The dialog is created once; views, texts and listeners are set again on every call, so
     * values from the previous submit are overwritten.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }


        MyTextView headingName = (MyTextView) dialog.findViewById(R.id.headingName);
        MyTextView fromDetails = (MyTextView) dialog.findViewById(R.id.fromDetails);
        MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
        MyTextView trnInfo = (MyTextView) dialog.findViewById(R.id.trnInfo);
        LinearLayout lv_routing = (LinearLayout) dialog.findViewById(R.id.lv_routing);
        LinearLayout lv_accountNumber = (LinearLayout) dialog.findViewById(R.id.lv_accountNumber);
        LinearLayout lv_typeAccount = (LinearLayout) dialog.findViewById(R.id.lv_typeAccount);
        MyTextView tv_typeAccount = (MyTextView) dialog.findViewById(R.id.tv_typeAccount);
        MyTextView tv_routingNumber = (MyTextView) dialog.findViewById(R.id.tv_routingNumber);
        MyTextView tv_accountNumber = (MyTextView) dialog.findViewById(R.id.tv_accountNumber);
        MyTextView cardType = (MyTextView) dialog.findViewById(R.id.cardType);
        MyTextView confirmationTitle = (MyTextView) dialog.findViewById(R.id.confirmationTitle);
        // String.format is given no arguments, so the resource text is used as written.
        confirmationTitle.setText(String.format(getString(R.string.IDS_BANK_FUND_TRANSFER_NOTE)));

        headingName.setText(activity.getString(R.string.hdr_transfer_to_bank));
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        toDetails.setText(activity.getString(R.string.IDS_CHARITY_ACCOUNT_OF));
        try {
            String text = activity.getResources().getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO);
            // Replaces the "[achLoadFee]" placeholder with the currency symbol and the formatted
            // fee. Any exception, including a non-numeric fee, is printed and leaves trnInfo with
            // its earlier text.
            text = text.replace("[achLoadFee]", Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(Double.parseDouble(Info.getPreferenceItem(getActivity(), "mobileWalletACHLoadOffloadFee", "0.00"))));
            trnInfo.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);
        MyTextView tvReturn = (MyTextView) dialog.findViewById(R.id.tvreturn);
        final MyTextView tvContinue = (MyTextView) dialog.findViewById(R.id.tvcontinue);
        // The amount was only checked for being non-empty, so text that is not a number is
        // rejected here and the button is enabled again.
        double sendAmount;
        try {
            sendAmount = Double.parseDouble(amount.getText().toString());
        } catch (NumberFormatException e) {
            transferMoneyBtn.setEnabled(true);
            transferMoneyBtn.setAlpha(1.0f);
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
            return;
        }
        // The amount reads as the customerCurrencyShortSymbol preference, the formatted amount,
        // then the CUST_CURRENCY code in parentheses.
        requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.formatDoubleTrade(sendAmount) + "(" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        // For typed-in details, the routing, account and type rows are shown with the entered
        // values, and the name on the account goes where a linked transfer shows its label.
        if(transferToBank==TransferBankType.NON_LINKED_ACC){
            try {
                lv_routing.setVisibility(View.VISIBLE);
                lv_accountNumber.setVisibility(View.VISIBLE);
                lv_typeAccount.setVisibility(View.VISIBLE);
                mobileNumber.setText(edtNameOnAccount.getText().toString().trim());

                tv_typeAccount.setText(txt_AccountType.getText().toString());
                tv_routingNumber.setText(edtRoutingNumber.getText().toString());
                tv_accountNumber.setText(edtAccountNumber.getText().toString());
                // Masks every word character that has at least four word characters after it:
                // "123456789" becomes "*****6789". The view is then hidden.
                cardType.setText(edtAccountNumber.getText().toString().trim().replaceAll("\\w(?=\\w{4})", "*"));
                cardType.setVisibility(View.GONE);
                trnInfo.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            lv_routing.setVisibility(View.GONE);
            lv_accountNumber.setVisibility(View.GONE);
            lv_typeAccount.setVisibility(View.GONE);
            mobileNumber.setText(nickName);
            cardType.setText(toMdn.getText().toString());
            cardType.setVisibility(View.GONE);
            trnInfo.setVisibility(View.VISIBLE);
        }



        // Return cancels: the button is enabled again at full opacity and the dialog closes, with
        // no request sent.
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferMoneyBtn.setEnabled(true);
                transferMoneyBtn.setAlpha(1.0f);
                dialog.dismiss();
            }
        });
        // Continue dims and disables the button and closes the dialog. It then makes a new
        // DebouncedOnClickListener and calls its onClick with tvContinue. The request is made in
        // onDebouncedClick, which picks the endpoint from transferToBank at that moment.
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferMoneyBtn.setEnabled(false);
                transferMoneyBtn.setAlpha(0.5f);
                dialog.dismiss();
                new DebouncedOnClickListener(5000) {
                    @Override
                    public void onDebouncedClick(View view) {
                        if(transferToBank==TransferBankType.NON_LINKED_ACC) {
                            transferFundNonLinkedAC();
                        }else {
                            TransferMoney();
                        }
                    }
                }.onClick(tvContinue);
            }
        });
        // The dialog is reused, so it is shown only when it is not already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Switches the PIN between a visible-password and a password input type and swaps the eye icon
     * to match. The cursor is put back at the end of the text after the input type changes.
     */
    private void showHidePin(boolean hide) {
        if (hide) {
            mPin = !mPin;
            pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close
                    : R.drawable.ic_eye_open));
            pin.setSelection(pin.getText().toString().length());
        }
    }
}
