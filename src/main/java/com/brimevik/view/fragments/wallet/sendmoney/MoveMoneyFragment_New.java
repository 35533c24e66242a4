/*
 * Drives a screen that moves money from the user's wallet to another wallet named by a mobile
 * number or a saved nickname. The send button runs validate and the PIN checks in
 * executionProcess, shows a confirmation popup, and MoveMoneyAsyn then posts the transfer. A
 * fingerprint broadcast can fill the PIN and enter the same path. Every network call goes through
 * one service manager with a string tag, and its reply reaches onEventMainThread as that tag plus
 * " True" or " False". The nickname, country and contact lists and the static balances in Info are
 * shared by those handlers, the pickers and the invite dialog for unregistered recipients.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MWalletNickNameList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Move_Money_Send_Invite_Model;
import com.brimevik.model.NickNameList;
import com.brimevik.model.PhoneContacts;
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
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.wallet.AddNickNameFragment;
import com.brimevik.view.fragments.wallet.TransferToOutSideTheUSFragment_New;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and focus listener. One onClick switches on view ids for the PIN eye icon,
 * the PIN field, the send button and the nickname drop-down arrow. onFocusChange recolors the
 * underline below each of the three inputs.
 */
public class MoveMoneyFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private final String TAG = MoveMoneyFragment_New.class.getName();
    private Activity activity;
    private SharedPreferences sf;
    /**
     * Each entry holds the keys "Name" and "MobileNo". The list is replaced wholesale whenever a
     * nickname response arrives. The nickname picker and the nickname lookup in MoveMoneyAsyn both
     * read it.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();
    private MyTextView mTitleText,pageTitle,tv_desc;
    private MyTextView pendingBalance;
    private MyTextView availableBalance;
    private MyTextView myTextView;
    private MyEditText amount;
    private MyEditText toMdn;
    private MyEditText et_pin;
    private MyButton movemny;
    /**
     * Confirmation popup, built on first use in sendMoneyCheckPopup and reused on later sends with
     * its texts and listeners rebound.
     */
    private Dialog dialog;
    String name;
    String phoneNumber;
    String phoneEmail;
    Cursor cursor;
    LinearLayout layout_pending_balance;
    View view_pending;
    /**
     * Holds "1", "2" or "3", from position + 1 in the notification-type picker. notificationView
     * sets it back to "1" each time it runs. btn_yes sends it to the server and uses it to decide
     * whether a country is required.
     */
    String notificationType = "";
    /**
     * strCountryID stays empty until a country is picked, and btn_yes refuses types "1" and "3"
     * while it is empty. matchNickname receives a phone number from the device contacts whose name
     * equals the typed recipient.
     */
    String strCountryID = "", matchNickname = "";
    String contactNumber = "";
    /**
     * Dialog for paying a recipient who has no wallet, created once in notificationView and reused
     * afterwards.
     */
    Dialog dialogs;
    private Dialog dropDownDialog;
    LinearLayout lv_mobile_number, lv_country_code, lv_sms, lv_email, ll_image_check, lv_moveMoneyNew;
    MyTextView tv_notification, tv_mobilenumber, btn_cancel, btn_yes, tvMobileNumber, tvCountryCode, tvNotification;
    private MyTextView tv_country_code, charityInfo;
    /**
     * Current state of the PIN visibility toggle, flipped on each tap of the eye icon.
     */
    boolean mPin;
    /**
     * Stays null until the LIST_OF_COUNTRY reply arrives. Each entry then holds the keys "id" and
     * "countryName", which the country picker reads.
     */
    private List<Map<String, Object>> countryList;
    MyEditText et_Email;
    private ActionEditText descToSend;
    ImageView img_pin, img_check;
    private View vw_mobile, vw_pin, vw_amount;
    /**
     * Notification type labels, cleared and refilled from a string array on every call to
     * notificationView.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    LottieAnimationView animation_view;
    /**
     * Sent with each transfer request. It starts true, is forced false when either donate
     * preference is not "true", and is afterwards toggled by the check-mark views.
     */
    boolean enableDonateRoundup = true;

    /**
     * Listens for the local "Move_FingerPrint" broadcast. The message "withFingerprint" means the
     * stored encrypted PIN should be used; any other message is taken as the PIN itself. Either
     * way the fill and submit run 200 ms later through a Handler on the receiving thread.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the PIN stored in preferences after an earlier successful transfer,
                        // decrypted before it is placed in the field.
                        et_pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        // Refreshes the balance labels, then runs the full validation and
                        // confirmation path as if the send button had been pressed.
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        setValues();
                        executionProcess();
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message: " + message);
        }
    };


    /**
     * Device contacts in the order the provider returns them, with all whitespace removed from
     * numbers. MoveMoneyAsyn uses the list to turn a typed contact name into a phone number.
     */
    ArrayList<PhoneContacts> phoneContactsList = new ArrayList<>();

    /**
     * Stores the account under "ACCOUNT_NUMBER". onCreateView copies that value into the recipient
     * field when it is not empty.
     */
    public static MoveMoneyFragment_New getInstance(String accountNumber) {
        MoveMoneyFragment_New moveMoneyFragment = new MoveMoneyFragment_New();
        Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_NUMBER", accountNumber);
        moveMoneyFragment.setArguments(bundle);
        return moveMoneyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the host activity because every later callback, dialog and service call uses this
        // field. The fingerprint receiver is registered here and registered again in onResume.
        this.activity = super.getActivity();
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_move_money_new, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The host must be MainActivity. When getPin() is true and a non-empty stored PIN exists,
        // the PIN field becomes non-focusable, and tapping it opens the fingerprint prompt instead
        // of the keyboard.
        boolean pin = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 9);


        lv_moveMoneyNew = (LinearLayout) view.findViewById(R.id.lv_moveMoneyNew);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        tv_desc = (MyTextView) view.findViewById(R.id.tv_desc);
        tv_desc.setVisibility(View.VISIBLE);

        String title = ChannelColor.characterWiseCapital(activity, activity.getString(R.string.IDS_TO_ANOTHER_WALLET));
        pageTitle.setText(title);

        ll_image_check = (LinearLayout) view.findViewById(R.id.checkImageLayout);
        lv_sms = (LinearLayout) view.findViewById(R.id.lv_sms);
        charityInfo = (MyTextView) view.findViewById(R.id.charityInfo);
        img_check = (ImageView) view.findViewById(R.id.checkImage);

        view_pending = view.findViewById(R.id.view_pending);
        layout_pending_balance = (LinearLayout) view.findViewById(R.id.layout_pending_balance);
        mTitleText = (MyTextView) view.findViewById(R.id.title_text1);
        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        // The wallet name comes from the "MCASH_NAME" preference. If it already contains the
        // localized word for wallets, in any case, it fills the message as is; otherwise the
        // singular word is appended with a space.
        String walletType = Info.getPreferenceItem(this.activity.getBaseContext(), "MCASH_NAME", "");
        if (walletType.toLowerCase(Locale.ROOT).contains(activity.getString(R.string.IDS_WALLETS).toLowerCase(Locale.ROOT))) {
            String title1 = getActivity().getResources().getString(R.string.IDS_MOVEMONEY_FORM_MESSAGE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""));
            mTitleText.setText(title1);
        } else {
            String walletName = Info.getPreferenceItem(this.activity.getBaseContext(), "MCASH_NAME", "") + " " + activity.getString(R.string.IDS_WALLET);
            String title1 = getActivity().getResources().getString(R.string.IDS_MOVEMONEY_FORM_MESSAGE, walletName, walletName);
            mTitleText.setText(title1);
        }


        // Hidden, though its notes text is still filled with the wallet name twice.
        myTextView = (MyTextView) view.findViewById(R.id.myTextView2);
        myTextView.setVisibility(View.GONE);
        myTextView.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_WALLET_NOTES, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));

        amount = (MyEditText) view.findViewById(R.id.et_amount);
        toMdn = (MyEditText) view.findViewById(R.id.et_acc_mobile);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        descToSend = (ActionEditText) view.findViewById(R.id.et_description);
        movemny = (MyButton) view.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);
        // "contactNumber" is an optional argument. When the fragment comes from getInstance that
        // key is absent, and the "ACCOUNT_NUMBER" check further down sets the field instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contactNumber = bundle.getString("contactNumber");
            toMdn.setText(contactNumber);
        }
        vw_amount = view.findViewById(R.id.view_amount);
        vw_mobile = view.findViewById(R.id.view_mobile);
        img_pin = (ImageView) view.findViewById(R.id.img_pin);
        vw_pin = view.findViewById(R.id.view_pin);
        ImageView dropDownView = (ImageView) view.findViewById(R.id.dropDownView);

        // The amount underline starts in the focused color, before any focus event arrives.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        et_pin.setOnFocusChangeListener(this);

        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        img_pin.setOnClickListener(this);
        dropDownView.setOnClickListener(this);

        // Nicknames are fetched only when online; otherwise a connection alert appears. The
        // balance labels are filled either way.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            NicknameAsyn();
        }
        setValues();
        AppData.activityResumed();
        // Chooses how the PIN is entered: tap-to-fingerprint only when the host flag is on and a
        // PIN was stored earlier, otherwise ordinary typing with no click handler.
        if (pin) {
            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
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

        // Runs after the "contactNumber" copy, so a non-empty account argument takes priority over
        // it.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("ACCOUNT_NUMBER"))) {
            toMdn.setText(getArguments().getString("ACCOUNT_NUMBER"));
        }

        // Below Android M, contact permission comes at install, so contacts are read at once. On M
        // and later they are read only if permission is already held; the request path does not
        // load them here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            GetContactsIntoArrayList();
        } else {
            if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                GetContactsIntoArrayList();
            } else {
                ((MainActivity) getActivity()).requestReadContactsPermission();
            }
        }

        // The round-up option is offered only when both the donate module and donate round-up
        // preferences equal "true", ignoring case. Otherwise the flag is cleared and the views
        // keep their layout defaults.
        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
            charityInfo.setVisibility(View.VISIBLE);
            lv_sms.setVisibility(View.VISIBLE);
        } else {
            enableDonateRoundup = false;
        }

        // Tapping the row shows the check mark and turns round-up on. Tapping the visible check
        // mark hides it and turns round-up off, so the image's visibility mirrors the flag.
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

        // Fetched up front so the country picker in the invite dialog already has data when it
        // opens.
        getCountryList();
        return view;
    }


    /**
     * Fills the balance labels from the static strings in Info, replacing an empty value with "
     * 0.00". The pending row and its divider appear only when available and current differ as
     * strings, ignoring case. For example current "10.00" with available "7.50" shows both values,
     * with the pending label holding the current balance. "  0.00" against "  0.00" hides the row.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";

        if (Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";



        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            layout_pending_balance.setVisibility(View.GONE);
            view_pending.setVisibility(View.GONE);
            availableBalance.setText(Info.availableBalance);

        } else {
            layout_pending_balance.setVisibility(View.VISIBLE);
            view_pending.setVisibility(View.VISIBLE);
            pendingBalance.setText( Info.currentBalance);
            availableBalance.setText(Info.availableBalance);

        }

    }

    private void loadMoveMoneyDebitCardFragment() {
        Fragment fragment = new MoveMoneyDebitCardFragment();
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container_debit_card, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * After validate passes, the trimmed PIN must be exactly four characters: "" gives the
     * empty-PIN message, "123" the invalid-PIN message, and " 1234 " passes. The send button then
     * stays disabled at half opacity until the popup's Return, a failure path or the transfer
     * reply re-enables it. An account that is not approved, where the preference is not "true",
     * gets an alert instead.
     */
    private void executionProcess() {
        if (validate()) {
            if (et_pin.getText().toString().trim().length() == 0) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (et_pin.getText().toString().trim().length() != 4) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                if (Connection.CheckInternet(activity)) {
                    if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                        movemny.setEnabled(false);
                        movemny.setAlpha(0.5f);
                        sendMoneyCheckPopup();
                    } else {
                        movemny.setEnabled(true);
                        movemny.setAlpha(1);
                        LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), activity);
                    }
                } else {
                    Connection.showAlert(activity);
                }
            }
        }
    }

    /**
     * Builds a fresh nickname picker on each call. It is shown only when nicknames exist,
     * otherwise a toast appears. Choosing an entry copies its MobileNo into the recipient field.
     * The branch comparing mobileNo with "ADDNICKNAME" opens AddNickNameFragment on the back stack
     * when it is taken.
     */
    private void showDropDownDialog() {

        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        title_name.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));
        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity, nickNameList, "NickName");
            credit_card_list.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {

            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String mobileNo = nickNameList.get(position).get("MobileNo").toString();
                if (mobileNo == "ADDNICKNAME") {
                    Fragment fragment = new AddNickNameFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, "AddNickNameFragment");
                    fragmentTransaction.addToBackStack("AddNickNameFragment");
                    fragmentTransaction.commit();
                } else {
                    toMdn.setText(mobileNo);
                }
                dropDownDialog.dismiss();
            }
        });

    }

    /**
     * Reads hasFocus() from each view rather than the boolean argument. The focused field's
     * underline gets the sign-in color and others get grey.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (view == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == toMdn) {
            if (toMdn.hasFocus()) {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == et_pin) {
            if (et_pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {

        // Tells the parent activity through the "Header" broadcast which header to show, using the
        // message "mWallet-".
        super.onResume();


        // Broadcast the message about the header for the parent activity.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        try {
            // Unregistering first matters: onCreateView has already registered this receiver, and
            // a second registration would make each fingerprint broadcast run the send path twice.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        AppData.activityResumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * EventBus is registered in onStart and released here, so service replies reach
     * onEventMainThread only while the fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Performs the same release as onStop, for the detach step.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Performs the same release as onStop, for the destroy step.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pin:
                showHidePin(true);
                break;
            // Reachable only in fingerprint mode, where onCreateView attached this listener to the
            // PIN field. Amount and recipient are checked before the prompt so the receiver's
            // follow-up run has data to send.
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.request_funds_btn:
                // Wrapped in a try because getCurrentFocus() can return null when no view has
                // focus, and then the call throws.
                try {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                executionProcess();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
        }
    }

    /**
     * The amount must be non-empty and parse as a double, and the recipient must be non-empty.
     */
    public boolean validate() {
        // Stops at the first failing check and moves focus to that field. For example amount
        // "12.50" with an empty recipient shows the invalid-number message. The PIN is not checked
        // here; executionProcess does that.
        boolean status = false;
        int amountString = amount.getText().length();
        if (amountString == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (!ManagingWalletNumberFragment.isNumeric(amount.getText().toString())) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (toMdn.getText().length() == 0) {
            toMdn.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
        } else
            status = true;
        return status;
    }

    private int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            // if we find a # increment count by 1.
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /*Nickname Listing*/
    public void GetNicknames() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MWALLET_NICKNAMES");
    }

    /*Move Money Service Asynk*/
    public void MoveMoneyAsyn() {

        Bundle matchNickNames = new Bundle();
        JSONObject json;
        // Text that starts with a digit is treated as a mobile number; anything else is treated as
        // a nickname or contact name.
        boolean isMobileNick = toMdn.getText().toString().matches("^[0-9].*$");
        for (PhoneContacts phoneContacts : phoneContactsList) {
            if (phoneContacts.getPhoneNumber().equalsIgnoreCase(toMdn.getText().toString())) {
                String Name = phoneContacts.getName();

            }

        }

        boolean isOflineNickName = false;
        String mdn = "";
        // A nickname must match a saved nickname, ignoring case. On a match its MobileNo becomes
        // mdn; on no match the user is asked whether to add it, and the method returns without
        // sending.
        if (!isMobileNick) {
            for (int i = 0; i < nickNameList.size(); i++) {
                if ((nickNameList.get(i).get("Name").toString()).equalsIgnoreCase(toMdn.getText().toString())) {
                    isOflineNickName = true;
                    mdn = nickNameList.get(i).get("MobileNo").toString();
                    break;
                } else {
                    mdn = String.valueOf(toMdn.getText().toString());
                }
            }

            try {
                matchNickname = "";
                // When several contacts carry the same name, the last match in contact order wins.
                // An exception in the lookup is logged and the flow continues.
                if (phoneContactsList != null && phoneContactsList.size() > 0) {
                    for (int j = 0; j < phoneContactsList.size(); j++) {
                        if (phoneContactsList.get(j).getName().equalsIgnoreCase(toMdn.getText().toString())) {
                            matchNickname = phoneContactsList.get(j).getPhoneNumber();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (!isOflineNickName) {
                // Yes opens AddNickNameFragment with the typed name, key "1", the contact number
                // found above, and the amount and description, so that screen can continue the
                // transfer. No re-enables the send button.
                new AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(activity.getString(R.string.IDS_NOT_NICKNAME_INCLUDED))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Fragment fragment = new AddNickNameFragment();
                                matchNickNames.putString("nickName", toMdn.getText().toString());
                                matchNickNames.putString("firstName", "");
                                matchNickNames.putString("key", "1");
                                matchNickNames.putString("matchNickname", matchNickname);
                                matchNickNames.putString("amount", amount.getText().toString().trim());
                                matchNickNames.putString("description", descToSend.getText().toString().trim());
                                fragment.setArguments(matchNickNames);
                                menuActon(fragment);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                movemny.setEnabled(true);
                                movemny.setAlpha(1);
                            }
                        })
                        .show();
                return;
            }


        } else {
            // Spaces and hyphens are removed and written back to the field. The result must have 7
            // to 15 characters: "555-123 4567" becomes "5551234567", ten characters, and passes;
            // "12345" fails, shows an alert and re-enables the button.
            mdn = toMdn.getText().toString();
            mdn = mdn.replace(" ", "");
            mdn = mdn.replace("-", "");
            toMdn.setText(mdn);
            if ((mdn.length() > 6) && (mdn.length() <= 15)) {

            } else {
                AlertDialog a;
                a = new AlertDialog.Builder(activity)

                        .setTitle("")
                        .setMessage("Mobile Number should be between 7 to 15 digits.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                movemny.setEnabled(true);
                movemny.setAlpha(1);
                return;
            }
        }

        // The loading overlay opened here is closed in the MOVE_MONEY reply handler.
        Utils.showLoading(activity);
        json = JsonBuilder.moveMoney(et_pin.getText().toString().trim(), mdn, amount.getText().toString().trim(),
                descToSend.getText().toString().trim(), enableDonateRoundup);


        // The analytics event is logged inside its own try, so a failure there does not stop the
        // transfer request below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount.getText().toString());
            bundle.putString("description", descToSend.getText().toString());
            bundle.putBoolean("enableDonateRoundup", enableDonateRoundup);
            FirebaseAnalyticsUtil.getInstance().logEvent("move_Money_Another_Wallet", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = UrlBuilder.moveMoney();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "MOVE_MONEY");
    }

    /*Getting the CommunicationMessage Service*/
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);

        // get the url and perform the service call
        String currentmCashBalanceURL = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, currentmCashBalanceURL, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Resets the form for another transfer. The description is left as typed and focus returns to
     * the amount.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        movemny.setAlpha(1);
        amount.setText("");
        toMdn.setText("");
        et_pin.setText("");
        amount.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /*Getting the response for all the Service*/
    public void onEventMainThread(CustomEvent event) {
        // Copies the new balances and pending count into Info, broadcasts "Balance" so other
        // screens refresh, updates the launcher badge and relabels this screen. Its only caller
        // follows a successful transfer, so the handler ends by popping the back stack and leaving
        // the screen.
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                CurrentMCashBalanceResponse parser = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (parser != null) {
                    Info.currentBalance = parser.getCurrentBalance();
                    Info.availableBalance = parser.getAvailableBalance();
                    Info.pendingCount = parser.getPendingTransactionCount();
                    Intent updateBalance = new Intent("Balance");
                    updateBalance.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(updateBalance);
                    //setting icon badge count
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;

            }
            Utils.dismissLoading(activity);
            // Info.response is reset to null here after either branch.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            /*Balance Broadcast ends*/
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY True")) {
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Move_Money_Send_Invite_Model parser = Move_Money_Send_Invite_Model.fromJson(event.getJsonObject());
                if (parser != null) {
                    String getSendInvite = parser.getSendInvite();
                    movemny.setEnabled(true);
                    movemny.setAlpha(1);
                    // A "true" sendInvite, ignoring case, means the recipient has no wallet. The
                    // form is left intact because the invite dialog reuses its PIN, amount and
                    // description.
                    if (getSendInvite != null && getSendInvite.equalsIgnoreCase("true")) {
                         notificationView();
                    } else {
                        // The PIN is saved encrypted before resetFields clears the field;
                        // reversing the order would store an empty PIN. The fingerprint path later
                        // reads this stored value.
                        MyTaskForGetCommunicationMessage();
                        SharedPreferences.Editor editSharedPrefFPEnabled = sf.edit();
                        editSharedPrefFPEnabled.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                        editSharedPrefFPEnabled.apply();
                        Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESSFULL_TITLE) + " " + activity.getString(R.string.IDS_LOAD_MONEY_SUCCESS), Toast.LENGTH_SHORT).show();
                        resetFields();
                    }
                } else {
                    // When the reply cannot be parsed into the invite model, the code treats it as
                    // a completed transfer, the same as the no-invite case.
                    MyTaskForGetCommunicationMessage();
                    SharedPreferences.Editor editSharedPrefFPEnabled = sf.edit();
                    editSharedPrefFPEnabled.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                    editSharedPrefFPEnabled.apply();
                    Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESSFULL_TITLE) + " " + activity.getString(R.string.IDS_LOAD_MONEY_SUCCESS), Toast.LENGTH_SHORT).show();
                    resetFields();
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // On OK the PIN field is cleared and the button re-enabled; amount and recipient
                // stay for another try.
                Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        et_pin.setText("");
                        movemny.setEnabled(true);
                        movemny.setAlpha(1);
                    }
                });
            }
            //Move Money Broadcast ends
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            movemny.setAlpha(1);
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {

                nickNameList = new ArrayList<Map<String, Object>>();
                ArrayList<MWalletNickNameList> parser = MWalletNickNameList.listFromJson(event.getJsonObject());
                if (parser != null) {
                    if (parser.size() > 0) {
                        for (MWalletNickNameList nickNamselist : parser) {
                            Map<String, Object> listObject = new HashMap<String, Object>();
                            listObject.put("Name", nickNamselist.getNickName());
                            listObject.put("MobileNo", String.valueOf(nickNamselist.getmWalletNumber()));
                            nickNameList.add(listObject);
                        }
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
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                nickNameList = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);
            //Nickname Service Broadcast ends
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("TRANSFER_NONEXIST_AMOUNT True")) {
            loaderHide();
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_FUNDS_TRANSFER), Toast.LENGTH_SHORT).show();
                dialogs.dismiss();
                resetFields();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                et_pin.setText("");

            }

        } else if (event.getToken().equalsIgnoreCase("TRANSFER_NONEXIST_AMOUNT False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            loaderHide();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {

            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                countryList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCodeList> parser = CountryCodeList.listFromJson(event.getJsonObject());
                if (parser != null) {
                    if (parser.size() > 0) {
                        for (CountryCodeList countryCodeList : parser) {
                            Map<String, Object> countryListObject = new HashMap<String, Object>();
                            countryListObject.put("id", countryCodeList.getId());
                            countryListObject.put("countryName", countryCodeList.getCountryText());
                            countryList.add(countryListObject);
                        }

                    }
                }

            } else {
                String errorMessageCountry = "";
                try {
                    errorMessageCountry = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessageCountry;
                countryList = new ArrayList<Map<String, Object>>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {

                nickNameList = new ArrayList<Map<String, Object>>();
                ArrayList<NickNameList> parser = NickNameList.listFromJson(event.getJsonObject());
                if (parser != null) {
                    if (parser.size() > 0) {
                        for (NickNameList nickNamselist : parser) {
                            Map<String, Object> listObject = new HashMap<String, Object>();
                            listObject.put("Name", nickNamselist.getNickName());
                            listObject.put("MobileNo", String.valueOf(nickNamselist.getmWalletNumber()));
                            nickNameList.add(listObject);
                        }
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
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                nickNameList = new ArrayList<Map<String, Object>>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
            //Nickname Service Broadcast ends
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /*Show the notification dialog for sending money to a non-existing user*/
    public void notificationView() {
        if (dialogs == null) {
            dialogs = new Dialog(activity, R.style.CustomDialogTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setCancelable(false);
            dialogs.setContentView(R.layout.fragment_nonexisting_user);
        }
        String[] notoficationArray = activity.getResources().getStringArray(R.array.notofication);
        transactionTypeList.clear();
        Collections.addAll(transactionTypeList, notoficationArray);
        lv_email = (LinearLayout) dialogs.findViewById(R.id.lv_email);

        animation_view = (LottieAnimationView) dialogs.findViewById(R.id.animation_view);
        lv_mobile_number = (LinearLayout) dialogs.findViewById(R.id.lv_mobile_number);
        lv_country_code = (LinearLayout) dialogs.findViewById(R.id.lv_country_code);
        tv_country_code = (MyTextView) dialogs.findViewById(R.id.tv_country_code);
        tv_notification = (MyTextView) dialogs.findViewById(R.id.tv_notification);
        tvNotification = (MyTextView) dialogs.findViewById(R.id.tvNotification);
        tvCountryCode = (MyTextView) dialogs.findViewById(R.id.tvCountryCode);
        tvMobileNumber = (MyTextView) dialogs.findViewById(R.id.tvMobileNumber);
        tvMobileNumber.setText(activity.getString(R.string.IDS_MOBILE_NUMBER) + ":");
        tvCountryCode.setText(activity.getString(R.string.IDS_COUNTRY_CODE) + ":");
        tvNotification.setText(activity.getString(R.string.IDS_NOTIFICATION_CAP) + ":");
        tv_notification.setText(getResources().getString(R.string.IDS_SMS));
        notificationType = "1";
        tv_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();

            }
        });
        tv_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              showCountryCodeDropDownDialog();
            }
        });
        tv_mobilenumber = (MyTextView) dialogs.findViewById(R.id.tv_mobilenumber);
        et_Email = (MyEditText) dialogs.findViewById(R.id.et_Email);
        btn_cancel = (MyTextView) dialogs.findViewById(R.id.btn_cancel);
        btn_yes = (MyTextView) dialogs.findViewById(R.id.btn_yes);
        // Pre-fills the recipient shown in the dialog from the main form's recipient field.
        tv_mobilenumber.setText(toMdn.getText().toString().trim());
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types "1" and "3" need a country; type "2" skips that check and sends whatever
                // strCountryID holds, which may be empty. Both branches strip spaces and hyphens
                // from a number that starts with a digit, then post the same request under
                // "TRANSFER_NONEXIST_AMOUNT".
                if (notificationType.equalsIgnoreCase("1") || notificationType.equalsIgnoreCase("3")) {
                    if (strCountryID.equalsIgnoreCase(""))
                    {
                        Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_SHORT).show();
                    } else {
                        loaderShow();
                        if (tv_mobilenumber.getText().toString().matches("^[0-9].*$")) {
                            String mmdn = tv_mobilenumber.getText().toString();
                            mmdn = mmdn.replace(" ", "");
                            mmdn = mmdn.replace("-", "");
                            tv_mobilenumber.setText(mmdn);

                        }
                        // Sends the PIN, recipient number, notification type, email, amount,
                        // description and country id to the non-existing-account transfer
                        // endpoint.
                        JSONObject json_Non_Exist = JsonBuilder.transferMoneyToNonExistAccount(et_pin.getText().toString(), tv_mobilenumber.getText().toString().trim(), notificationType, et_Email.getText().toString().trim(), amount.getText().toString().trim(),
                                descToSend.getText().toString().trim(), strCountryID);
                        String url = UrlBuilder.transferMoneyToNonExistAccount();
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(MoveMoneyFragment_New.this.activity, Request.Method.POST, url, json_Non_Exist, "TRANSFER_NONEXIST_AMOUNT");

                    }
                } else {
                    loaderShow();
                    if (tv_mobilenumber.getText().toString().matches("^[0-9].*$")) {
                        String mmdn = tv_mobilenumber.getText().toString();
                        mmdn = mmdn.replace(" ", "");
                        mmdn = mmdn.replace("-", "");
                        tv_mobilenumber.setText(mmdn);

                    }
                    JSONObject json_Non_Exist = JsonBuilder.transferMoneyToNonExistAccount(et_pin.getText().toString(), tv_mobilenumber.getText().toString().trim(), notificationType, et_Email.getText().toString().trim(), amount.getText().toString().trim(),
                            descToSend.getText().toString().trim(), strCountryID);
                    String url = UrlBuilder.transferMoneyToNonExistAccount();
                    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json_Non_Exist, "TRANSFER_NONEXIST_AMOUNT");
                }
            }
        });
        // Cancelling only closes the dialog; the main form keeps its values, and the send button
        // was already re-enabled by the MOVE_MONEY reply.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.cancel();

            }
        });

        if (!dialogs.isShowing()) {
            dialogs.show();
        }
    }

    /**
     * Uses the country adapter from TransferToOutSideTheUSFragment_New over countryList. It opens
     * only when the list is loaded and non-empty. A selection sets both the visible name and
     * strCountryID, which btn_yes checks.
     */
    private void showCountryCodeDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.select_country));


        if ((countryList != null) && (countryList.size() > 0)) {
            TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter creditCardDropDownAdapter=new TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter(activity,countryList);
            credit_card_list.setAdapter(creditCardDropDownAdapter);
            creditCardDropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_country_code.setText(countryList.get(position).get("countryName").toString());
                strCountryID = countryList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    public class CountryCodeDropDownAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public Activity context;
        public List<Map<String, Object>> list;


        public CountryCodeDropDownAdapter(Activity activity, List<Map<String, Object>> list) {
            this.context = activity;
            this.inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;


        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unecessary calls
            CountryCodeDropDownAdapter.ViewHolder holder;
            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.

            if (convertView == null) {

                holder = new CountryCodeDropDownAdapter.ViewHolder();
                // Inflate a new view hierarchy from the specified xml resource.
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);


                holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {

                holder = (CountryCodeDropDownAdapter.ViewHolder) convertView.getTag();
            }
            HashMap<String, Object> transactionItem = (HashMap<String, Object>) list.get(position);
            holder.bt.setText(transactionItem.get("countryName").toString());
            return convertView;
        }

        public class ViewHolder {
            MyTextView bt;
        }
    }

    /**
     * Lists the notification labels and maps the tapped position to a type string: 0 → "1" shows
     * mobile and country only, 1 → "2" shows email only, 2 → "3" shows all three.
     */
    private void showDropDown() {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_NOTIFICATION_TYPE));
        UsageHistoryDropDownAdapter creditCardDropDownAdapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);
        credit_card_list.setAdapter(creditCardDropDownAdapter);
        creditCardDropDownAdapter.notifyDataSetChanged();
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_notification.setText(transactionTypeList.get(position));
                notificationType = String.valueOf(position + 1);
                if (notificationType.equalsIgnoreCase("1")) {
                    lv_email.setVisibility(View.GONE);
                    lv_mobile_number.setVisibility(View.VISIBLE);
                    lv_country_code.setVisibility(View.VISIBLE);
                } else if (notificationType.equalsIgnoreCase("2")) {
                    lv_email.setVisibility(View.VISIBLE);
                    lv_mobile_number.setVisibility(View.GONE);
                    lv_country_code.setVisibility(View.GONE);
                } else if (notificationType.equalsIgnoreCase("3")) {
                    lv_email.setVisibility(View.VISIBLE);
                    lv_mobile_number.setVisibility(View.VISIBLE);
                    lv_country_code.setVisibility(View.VISIBLE);
                }
                dropDownDialog.dismiss();
            }
        });


        dropDownDialog.show();
    }

    /**
     * animation_view is looked up in notificationView, so these two only work after the invite
     * dialog has been set up.
     */
    public void loaderShow() {
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }


    public void getCountryList() {

        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");
    }

    /**
     * Replaces the main container with the given fragment, using its simple class name as both the
     * tag and the back-stack name, so Back returns here. A null fragment is ignored.
     */
    private void menuActon(Fragment cFragment) {
        if (cFragment == null)
            return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, cFragment, cFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(cFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Reads every phone row from the contacts provider and appends one entry per number, so a
     * contact with two numbers appears twice. Whitespace is removed from each number, for example
     * "+1 555 0100" becomes "+15550100", which matches the stripped numbers compared in
     * MoveMoneyAsyn.
     */
    public void GetContactsIntoArrayList() {
        ContentResolver cr = getActivity().getContentResolver();
        cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        while (cursor.moveToNext()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            phoneContactsList.add(new PhoneContacts(phoneNumber.replaceAll("\\s+", ""), name, "", "", ""));
        }
        cursor.close();
    }


    /**
     * Shows the amount and recipient for confirmation. validate has already accepted the amount,
     * and it is parsed here with Double.parseDouble. The amount line is the
     * "customerCurrencyShortSymbol" preference, then the comma-formatted value, then the
     * "CUST_CURRENCY" preference in parentheses.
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
        String headingNameTxt = ChannelColor.characterWiseCapital(activity,activity.getString(R.string.IDS_TO_ANOTHER_WALLET));
        headingName.setText(headingNameTxt);


        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND) + ":");
        toDetails.setText(activity.getString(R.string.IDS_CHARITY_ACCOUNT_TO));
        confirmationTitle.setText(String.format(getString(R.string.IDS_SEND_FUND_TRANSFER_NOTE)));
        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);
        MyTextView tvreturn = (MyTextView) dialog.findViewById(R.id.tvreturn);
        MyTextView tvContinue = (MyTextView) dialog.findViewById(R.id.tvcontinue);
        double amountValue = Double.parseDouble(amount.getText().toString());
        String wrappedAmount = Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "")
                + Utils.commaFormatting(amountValue)
                + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")";
        requestedAmount.setText(wrappedAmount);
        mobileNumber.setText(toMdn.getText().toString());

        // Return closes the popup and re-enables the send button that executionProcess disabled.
        tvreturn.setOnClickListener(view -> {
            movemny.setEnabled(true);
            movemny.setAlpha(1);
            dialog.dismiss();
        });

        // Continue keeps the button disabled and closes the popup. It then calls MoveMoneyAsyn
        // through a DebouncedOnClickListener built with 5000, invoking its onClick directly with
        // tvContinue.
        tvContinue.setOnClickListener(view -> {
            movemny.setEnabled(false);
            movemny.setAlpha(0.5f);
            dialog.dismiss();
            new DebouncedOnClickListener(5000) {
                @Override
                public void onDebouncedClick(View v) {
                    MoveMoneyAsyn();
                }
            }.onClick(tvContinue);
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * A false flag does nothing. Each tap flips mPin: true selects the numeric password variation
     * with the closed-eye icon, false selects the text password variation with the open-eye icon.
     * The cursor is moved back to the end after the input type changes.
     */
    private void showHidePin(boolean flag) {
        if (flag) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            int drawable = mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open;
            img_pin.setImageDrawable(activity.getDrawable(drawable));
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    /**
     * Requests the user's nicknames under the tag "GET_NICKNAMES". The loading overlay shown here
     * is closed by that tag's reply handler, which also rebuilds nickNameList.
     */
    public void NicknameAsyn() {
        Utils.showLoading(activity);
        String phoneNick = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, phoneNick, null, "GET_NICKNAMES");
    }
}
