/*
 * Collects the details of a scheduled wallet transaction and posts them to the server, either as a
 * new schedule or, when fragment arguments are present, as an edit of a schedule loaded by id.
 * onCreateView builds the transaction-type list, wires the pickers and starts a chain of requests
 * whose replies reach onEventMainThread by token: debit cards, then cards, then bank and ACH
 * accounts, then nicknames. Picker callbacks write shared fields such as action, cardId, acc_type,
 * whichRadio and the four pattern values, and AddScheduleAsync or updateScheduleAsync read them at
 * submit time. Submission passes through validate, the PIN checks and the approval and identity
 * gates in executionProcess, and a fingerprint result re-enters through a local broadcast.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccount;
import com.brimevik.model.AchAccountList;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.MWalletNickNameList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
import com.brimevik.model.ScheduledTransactionsUpdateList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.CreditCardDropDown;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a MainActivity, because onCreateView and the PIN tap cast the activity to it.
 * The class is both the click listener for every picker text and the focus listener for the edit
 * fields, so onClick dispatches on the view id.
 */
public class AddScheduleTransactionFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private Activity activity;
    private MyTextView one_time_txt, reoccurring_txt, txt_start_on, txt_end_on;
    private MyTextView page_title, tvLoadLimit;
    private MyEditText et_acc_name, et_acc_number, et_routing_number, et_acc_mobile, et_amount, et_pin, et_cvv;
    private RadioGroup radio_group;
    private LinearLayout lv_MonthlyOn, lv_acc_name, lv_acc_number, lv_routing_number, us_bank_account_layout;
    private LinearLayout acc_dropdown_layout, trans_date_layout, repeat_pattern_layout, mobile_layout, cvv_layout;
    private MyTextView txt_transaction_type, txt_acc_type, txt_transaction_date, txt_week_days, txt_month_days, txt_days, txt_week_no, txt_acc_dropdown;
    private LinearLayout lv_acc_Type, lv_addSchedule;
    MyButton btn_submit;
    /**
     * Labels offered by the transaction-type picker, rebuilt by setCreditDebit. Its order matters
     * beyond display: for non-international customers a picked position indexes actionName
     * directly, and transactionTypeDialog reads it at an actionName index minus 2 for
     * international customers, whose list starts at the third resource entry.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    /**
     * Display labels for the pattern pickers. weekDays, monthDays and weekCount pair index by
     * index with weekDaysValue, monthDaysValue and weekCountValue, which hold the strings actually
     * sent, so a pick at index i shows the label at i and stores the value at i.
     */
    private ArrayList<String> weekDays = new ArrayList<>();
    private ArrayList<String> monthDays = new ArrayList<>();
    private ArrayList<String> weekCount = new ArrayList<>();
    private ArrayList<String> accountType = new ArrayList<>();
    private ArrayList<String> weekDaysValue = new ArrayList<>();
    private ArrayList<String> monthDaysValue = new ArrayList<>();
    private ArrayList<String> weekCountValue = new ArrayList<>();
    /**
     * Rows of "Name" and "MobileNo" for the nickname picker, replaced as a whole by each nickname
     * reply. It stays null until one arrives, which the picker checks before showing anything.
     */
    private ArrayList<Map<String, Object>> nickNameList;
    /**
     * Card rows from the GET_CREDIT_CARD_ACC reply, each carrying an "isDebitCard" Boolean that
     * showMyDialog uses to split them into the debit and the credit picker.
     */
    private List<Map<String, Object>> list;
    /**
     * Decides what the account text opens and what is sent: 1 bank accounts, 2 debit cards from
     * list, 3 credit cards from list, 6 the cards in Info.debitCard_list, 0 typed bank details
     * with no picker. 4 marks a payment request; it opens no picker and makes the submit send
     * "true" plus the stored "MobileNo" preference.
     */
    private int acc_type = 0;
    /**
     * One calendar shared by all three date pickers. Each pick writes into it, so the next picker
     * opens on the last date chosen rather than on today.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private SharedPreferences sf;
    /**
     * Schedule kind sent to the server: "onetime", "daily", "weekly", "monthly" or "week_and_day".
     * "repeat" means the repeat tab is open with no pattern chosen yet, and validate refuses to
     * submit in that state.
     */
    private String whichRadio = "";
    private String transactionType = "";
    private String transactionId = "";
    /**
     * "1" in edit mode, taken from the "update" argument. It keeps the loaded account text when
     * the saved and other rows are tapped, and it routes submission to updateScheduleAsync.
     */
    private String updateSchedule = "";
    /**
     * Accounts offered for the transfer-to-bank type, rebuilt from GET_ACCOUNTS. It can also hold
     * the non-linked placeholder from addNonLinkedText, added when that type is picked and removed
     * when another type is picked.
     */
    private List<Map<String, Object>> bankAchlist = new ArrayList<>();
    /**
     * Accounts offered for the load-from-bank type, rebuilt from GET_BANK_ACC; every row in it is
     * marked LINKED_ACC.
     */
    private List<Map<String, Object>> bankList = new ArrayList<>();
    /**
     * Server action codes, indexed by the type position used in the pickers. Entries 4 and 5 are
     * both "credit_card_load", so a debit-card load and a credit-card load differ in the request
     * only through acc_type and, on edit, the isDebitCard flag. Entry 1 is also used for the typed
     * other-account choice.
     */
    private String[] actionName = {"load_account", "ach_transfer", "mCASH_transfer", "request_payment", "credit_card_load", "credit_card_load", "debit_card_load"};
    /**
     * Id sent for the chosen card or bank account: "cardId" for card rows, "id" for debit-card
     * list rows, "acctInfo" for bank rows. The submit blanks it for a non-linked account.
     */
    private String cardId = "";
    private String action = "";
    /**
     * Pattern values sent with the schedule. Each picker clears the values that do not belong to
     * its pattern: the weekly pick keeps only weekValue and the month-day pick only monthDayValue,
     * while the day and week-number picks leave each other alone, so dayValue and countValue
     * travel together for "week_and_day".
     */
    private String weekValue = "";
    private String monthDayValue = "";
    private String countValue = "";
    private String dayValue = "";
    private String scheduleType = "";
    private String pattern = "";
    private String transactionTypeId = "";
    /**
     * "isDebitCard" of the loaded schedule, passed to transactionTypeDialog to tell a debit-card
     * load from a credit-card load stored under the same action code.
     */
    private String isDebitCardType = "";
    Map<String, Object> map;
    private LinearLayout dailyButtonRadio, weeklyRadioButton, dailyRadioButton, monthlyRadioButton, savedAccountRadioButton, otherAccountRadioButton;
    private LinearLayout radioGroupLayout;
    private ImageView weeklyRadioImage, dailyButtonRadioImage, dailyRadioImage, monthlyRadioImage, savedAccountRadioImage, otherAccountRadioImage;
    private RadioButton weeklyRadio, monthlyRadio, comboRadio;
    private ImageView img_pin;
    boolean mPin;
    /**
     * Whether the chosen bank row is a linked account or the typed placeholder, set from the row
     * picked in showMyDialog or from the first loaded bank row. NON_LINKED_ACC makes validate
     * require routing number, account number, name and type, and makes AddScheduleAsync send no
     * account id or label. Null until a bank row is seen.
     */
    private TransferBankType transferToBank;
    List<Map<String, Object>> cardList;
    /**
     * Fee confirmation dialog, created once by loadMoneyCheckPopup and reused on later submits.
     */
    Dialog dialog;
    /**
     * Set to the non-linked label when the loaded schedule has no account nickname;
     * updateScheduleAsync checks this, not transferToBank, to blank the account id and label.
     */
    private String updateSchedulefield = "";

    /**
     * Stored under the "transfer_to_bank" key of each bank row map, so the account picker can tell
     * a real account from the placeholder row.
     */
    private enum TransferBankType {
        NON_LINKED_ACC, LINKED_ACC
    }

    /**
     * Receives the result of the fingerprint prompt started from the PIN field. "withFingerprint"
     * means the stored "Pin" is decrypted into the field; any other message is put into the field
     * as the PIN itself. Both paths then call executionProcess, which validates the whole form
     * again before anything is sent.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                // The 200 ms delay runs the submit after onReceive has returned, on the main
                // looper, since LocalBroadcastManager delivers on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        executionProcess();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        executionProcess();
                    }
                }, 200);
            }
            // The message may carry the PIN, so it is not written to the log
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; edit
     * data arrives through the arguments bundle instead of constructor parameters.
     */
    public AddScheduleTransactionFragment() {

    }

    /**
     * Besides inflating, this loads the type and pattern lists, binds every control, sets the PIN
     * field mode, starts the data requests and, with arguments, asks for the schedule being
     * edited. The pattern lists must be filled before any listener can call setValues, and every
     * view field must be bound before replies that write into them are handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Sends a local "Header" broadcast carrying "mWallet-" for whichever receiver the host
        // registers for it.
        Intent intent1 = new Intent("Header");
        intent1.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        // First registration of the fingerprint receiver; onResume removes and adds it again,
        // which leaves a single registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Schedule_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_add_schedule_transaction, container, false);

        // The stored "Pin" entry is read from here.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // Whether the host has PIN sign-in enabled; combined below with a stored PIN to decide
        // whether tapping the PIN field opens the fingerprint prompt.
        boolean enable_pin = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 9);

        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.add_schedule_transactions));
        MainActivity.getConfigDetails(activity);

        // setCreditDebit runs first because the pattern lists below are loaded only when it
        // produced at least one transaction type.
        setCreditDebit();


        // setValues and the pattern pickers read these lists by index, index 0 at least, so they
        // depend on this block having run.
        if (transactionTypeList.size() > 0) {
            String[] weekDay = activity.getResources().getStringArray(R.array.week_days);
            Collections.addAll(weekDays, weekDay);

            String[] monthDay = activity.getResources().getStringArray(R.array.month_days);
            Collections.addAll(monthDays, monthDay);

            String[] weekCounts = activity.getResources().getStringArray(R.array.monthly_weeks);
            Collections.addAll(weekCount, weekCounts);

            String[] weekDayValues = activity.getResources().getStringArray(R.array.week_days_value);
            Collections.addAll(weekDaysValue, weekDayValues);

            String[] monthDayValues = activity.getResources().getStringArray(R.array.month_days_value);
            Collections.addAll(monthDaysValue, monthDayValues);

            String[] weekCountValues = activity.getResources().getStringArray(R.array.monthly_weeks_value);
            Collections.addAll(weekCountValue, weekCountValues);

        }

        // Index 0 is checking and index 1 savings; account picks and the account-type picker set
        // txt_acc_type from these by index.
        accountType.add(activity.getString(R.string.IDS_CHECKING));
        accountType.add(activity.getString(R.string.IDS_SAVINGS));


        lv_MonthlyOn = (LinearLayout) view.findViewById(R.id.lv_MonthlyOn);
        lv_MonthlyOn.setVisibility(View.GONE);
        lv_routing_number = (LinearLayout) view.findViewById(R.id.lv_routing_number);
        lv_acc_number = (LinearLayout) view.findViewById(R.id.lv_acc_number);
        lv_acc_name = (LinearLayout) view.findViewById(R.id.lv_acc_name);
        us_bank_account_layout = view.findViewById(R.id.us_bank_account_layout);
        mobile_layout = (LinearLayout) view.findViewById(R.id.mobile_layout);
        acc_dropdown_layout = (LinearLayout) view.findViewById(R.id.acc_dropdown_layout);
        trans_date_layout = (LinearLayout) view.findViewById(R.id.trans_date_layout);
        repeat_pattern_layout = (LinearLayout) view.findViewById(R.id.repeat_pattern_layout);

        cvv_layout = (LinearLayout) view.findViewById(R.id.cvv_layout);
        tvLoadLimit = (MyTextView) view.findViewById(R.id.tvLoadLimit);

        txt_transaction_type = (MyTextView) view.findViewById(R.id.txt_transaction_type);
        txt_acc_type = (MyTextView) view.findViewById(R.id.txt_acc_type);
        lv_acc_Type = (LinearLayout) view.findViewById(R.id.lv_acc_Type);
        lv_addSchedule = (LinearLayout) view.findViewById(R.id.lv_addSchedule);
        txt_acc_dropdown = (MyTextView) view.findViewById(R.id.txt_acc_dropdown);
        txt_transaction_date = (MyTextView) view.findViewById(R.id.txt_transaction_date);
        txt_start_on = (MyTextView) view.findViewById(R.id.txt_start_on);
        txt_end_on = (MyTextView) view.findViewById(R.id.txt_end_on);
        txt_week_days = (MyTextView) view.findViewById(R.id.txt_week_days);
        txt_month_days = (MyTextView) view.findViewById(R.id.txt_month_days);
        txt_days = (MyTextView) view.findViewById(R.id.txt_days);
        txt_week_no = (MyTextView) view.findViewById(R.id.txt_week_no);
        one_time_txt = (MyTextView) view.findViewById(R.id.one_time_txt);
        reoccurring_txt = (MyTextView) view.findViewById(R.id.reoccurring_txt);

        et_routing_number = (MyEditText) view.findViewById(R.id.et_routing_number);
        et_acc_number = (MyEditText) view.findViewById(R.id.et_acc_number);
        et_acc_name = (MyEditText) view.findViewById(R.id.et_acc_name);
        et_acc_mobile = (MyEditText) view.findViewById(R.id.et_acc_mobile);
        et_amount = (MyEditText) view.findViewById(R.id.et_amount);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        et_cvv = (MyEditText) view.findViewById(R.id.et_cvv);
        btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        btn_submit.setTransformationMethod(null);

        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        img_pin = (ImageView) view.findViewById(R.id.img_pin);

        // The three RadioButtons and the LinearLayout rows below write the same whichRadio values;
        // the rows show their choice by swapping filled and unfilled images rather than through a
        // RadioGroup.
        weeklyRadio = view.findViewById(R.id.weekly_radio);
        monthlyRadio = view.findViewById(R.id.daily_radio);
        comboRadio = view.findViewById(R.id.monthly_radio);

        weeklyRadioButton = view.findViewById(R.id.weeklyRadio);
        dailyButtonRadio = view.findViewById(R.id.dailyButtonRadio);
        weeklyRadioButton = view.findViewById(R.id.weeklyRadio);
        dailyRadioButton = view.findViewById(R.id.dailyRadio);
        monthlyRadioButton = view.findViewById(R.id.monthlyRadio);
        savedAccountRadioButton = view.findViewById(R.id.savedAccountRadio);
        otherAccountRadioButton = view.findViewById(R.id.otherAccountRadio);

        // With "hideOtherBankAccount" equal to "true" both the saved-account and other-account
        // rows are hidden, so the user cannot switch between picked and typed bank details.
        String hideOtherAccount = Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "");
        if (hideOtherAccount.equalsIgnoreCase("true")) {
            otherAccountRadioButton.setVisibility(View.GONE);
            savedAccountRadioButton.setVisibility(View.GONE);

        }

        radioGroupLayout = view.findViewById(R.id.radioGroupLayout);
        weeklyRadioImage = view.findViewById(R.id.weeklyRadioImage);
        dailyButtonRadioImage = view.findViewById(R.id.dailyButtonRadioImage);
        dailyRadioImage = view.findViewById(R.id.dailyRadioImage);
        monthlyRadioImage = view.findViewById(R.id.monthlyRadioImage);
        savedAccountRadioImage = view.findViewById(R.id.savedAccountRadioImage);
        otherAccountRadioImage = view.findViewById(R.id.otherAccountRadioImage);
        ImageView dropDownView = view.findViewById(R.id.dropDownView);

        // The daily pattern needs no day values, so the day, count and month-day values are
        // cleared; weekValue is left as it was.
        dailyButtonRadio.setOnClickListener(v -> {
            whichRadio = "daily";
            dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            countValue = "";
            dayValue = "";
            monthDayValue = "";
        });

        weeklyRadioButton.setOnClickListener(v -> {
            whichRadio = "weekly";
            dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            countValue = "";
            dayValue = "";
            monthDayValue = "";
        });

        // Sets "monthly": setValues fills all four values from the first list entries, then three
        // are cleared, leaving monthDayValue as the first month-day value, matching the first
        // month day shown in the label.
        dailyRadioButton.setOnClickListener(v -> {
            whichRadio = "monthly";
            dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            setValues();
            countValue = "";
            dayValue = "";
            weekValue = "";
        });

        // Sets "week_and_day": after setValues, clearing monthDayValue and weekValue leaves
        // countValue and dayValue on their first entries, that is the first week number together
        // with the first week day.
        monthlyRadioButton.setOnClickListener(v -> {
            whichRadio = "week_and_day";
            dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            setValues();
            monthDayValue = "";
            weekValue = "";
        });

        // Unchecking the other two buttons fires their listeners too, but each acts only when its
        // own button is checked, so these calls do not cascade.
        weeklyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (weeklyRadio.isChecked()) {
                    whichRadio = "weekly";
                    weeklyRadio.setChecked(true);
                    monthlyRadio.setChecked(false);
                    comboRadio.setChecked(false);
                    countValue = "";
                    dayValue = "";
                    monthDayValue = "";
                }
            }
        });

        monthlyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (monthlyRadio.isChecked()) {
                    whichRadio = "monthly";
                    monthlyRadio.setChecked(true);
                    weeklyRadio.setChecked(false);
                    comboRadio.setChecked(false);
                    setValues();
                    countValue = "";
                    dayValue = "";
                    weekValue = "";
                }
            }
        });

        comboRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (comboRadio.isChecked()) {
                    whichRadio = "week_and_day";
                    comboRadio.setChecked(true);
                    weeklyRadio.setChecked(false);
                    monthlyRadio.setChecked(false);
                    setValues();
                    monthDayValue = "";
                    weekValue = "";
                }
            }
        });

        // Saved account means a picked bank row with action "offload_account"; other account means
        // typed routing and account numbers with action "ach_transfer". Each choice clears the
        // account text so a label from the other mode is not sent.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.radio_saved_account) {
                    txt_acc_dropdown.setText("");
                    acc_type = 1;
                    action = "offload_account";
                    acc_dropdown_layout.setVisibility(View.VISIBLE);
                    us_bank_account_layout.setVisibility(View.GONE);
                } else if (group.getCheckedRadioButtonId() == R.id.radio_other_account) {
                    txt_acc_dropdown.setText("");
                    acc_type = 0;
                    action = actionName[1];
                    acc_dropdown_layout.setVisibility(View.GONE);
                    us_bank_account_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // In edit mode the account text loaded from the schedule is kept; otherwise it is cleared
        // before switching modes.
        savedAccountRadioButton.setOnClickListener(v -> {
            otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            if (!updateSchedule.equalsIgnoreCase("1"))
                txt_acc_dropdown.setText("");
            acc_type = 1;
            action = "offload_account";
            acc_dropdown_layout.setVisibility(View.VISIBLE);
            us_bank_account_layout.setVisibility(View.GONE);
        });

        otherAccountRadioButton.setOnClickListener(v -> {
            savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
            otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
            if (!updateSchedule.equalsIgnoreCase("1"))
                txt_acc_dropdown.setText("");
            acc_type = 0;
            action = actionName[1];
            acc_dropdown_layout.setVisibility(View.GONE);
            us_bank_account_layout.setVisibility(View.VISIBLE);
        });

        // Default schedule kind until a tab or a pattern is chosen.
        whichRadio = "onetime";

        btn_submit.setOnClickListener(this);
        txt_transaction_type.setOnClickListener(this);
        txt_acc_type.setOnClickListener(this);
        txt_acc_dropdown.setOnClickListener(this);
        txt_transaction_date.setOnClickListener(this);
        txt_start_on.setOnClickListener(this);
        txt_end_on.setOnClickListener(this);
        txt_week_days.setOnClickListener(this);
        txt_month_days.setOnClickListener(this);
        txt_days.setOnClickListener(this);
        txt_week_no.setOnClickListener(this);
        one_time_txt.setOnClickListener(this);
        reoccurring_txt.setOnClickListener(this);
        img_pin.setOnClickListener(this);
        dropDownView.setOnClickListener(this);
        et_amount.setOnFocusChangeListener(this);
        et_routing_number.setOnFocusChangeListener(this);
        et_acc_number.setOnFocusChangeListener(this);
        et_acc_name.setOnFocusChangeListener(this);
        et_acc_mobile.setOnFocusChangeListener(this);
        et_pin.setOnFocusChangeListener(this);
        et_cvv.setOnFocusChangeListener(this);

        // Offline, the debit-card request and the chain started from its reply are skipped.
        // ListOfAccount below runs either way and runs again after the debit-card reply, so the
        // card reply and the bank, ACH and nickname requests it starts can all arrive twice.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCards();
        }
        // With PIN sign-in on and a stored PIN that decrypts to text, the field cannot be typed
        // into; a tap goes to onClick, which validates and opens the fingerprint prompt. In every
        // other case the field is typed into and has no click handler.
        if (enable_pin) {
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
        ListOfAccount();

        // Arguments mean edit mode: the schedule is requested by id whenever a bundle exists, and
        // its reply fills the form. transactionType is also read in onClick, where its two known
        // values keep the repeat tab from pre-filling the pattern pickers.
        Bundle bundle = getArguments();
        if (bundle != null) {
            transactionType = bundle.getString("transactionType");
            transactionId = bundle.getString("transactionId");
            updateSchedule = bundle.getString("update");
            editScheduleTransaction(transactionId);
            if (transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION))) {

            } else if (transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION_CHARITY))) {

            }
        }
        return view;
    }

    /**
     * Puts each pattern picker on its first entry and stores the matching values; callers then
     * clear the values that do not belong to their pattern. Requires the pattern lists to be
     * non-empty.
     */
    private void setValues() {
        txt_month_days.setText(monthDays.get(0));
        txt_week_no.setText(weekCount.get(0));
        txt_week_days.setText(weekDays.get(0));
        txt_days.setText(weekDays.get(0));

        weekValue = weekDaysValue.get(0);
        monthDayValue = monthDaysValue.get(0);
        countValue = weekCountValue.get(0);
        dayValue = weekDaysValue.get(0);
    }

    /**
     * Runs the submit gates in order: form validation, PIN present and four characters long after
     * trimming, connectivity, then account approval and identity checks chosen by the selected
     * type label. Only a request that passes every gate reaches AddScheduleAsync,
     * updateScheduleAsync or the fee popup; each failure shows a toast or alert and stops.
     */
    private void executionProcess() {
        if (validate()) {
            // An empty PIN gets its own message before the length check, so only a non-empty PIN
            // of other than four characters reaches the invalid-PIN message.
            if (et_pin.getText().toString().trim().length() == 0) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (et_pin.getText().toString().trim().length() != 4) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else if (Connection.CheckInternet(activity)) {

                // Approved accounts go through identity checks by type and can then submit;
                // unapproved accounts only get alerts, so no request is ever sent from the else
                // branch.
                if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                    // Unverified users are stopped for sending to another wallet, to a bank
                    // account or to a card; the card transfer label checked depends on the same
                    // supplier and payroll preferences that setCreditDebit uses to choose that
                    // label.
                    if (!Info.identityVerified) {

                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET)) ||
                                    txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT)) ||
                                    txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                                Constants.identityVerifiedview(getActivity());
                                return;
                            }
                        } else {
                            if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET)) ||
                                    txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT)) ||
                                    txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD))) {
                                Constants.identityVerifiedview(getActivity());
                                return;
                            }

                        }

                    }

                    // Loading from a bank, requesting payment and loading from a debit card also
                    // need a verified identity.
                    if (!Info.identityVerified && (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT)) ||

                            txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_REQUEST_PAYMENT_FROM_ANOTHER_WALLET)) ||

                            txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD)))) {
                        Constants.identityVerifiedview(getActivity());
                        return;
                    }

                    // A non-international customer who is unverified stops here whatever the type.
                    // An international one passes the next check only with the credit-card load,
                    // so with isInternationalCustomer set to "true" or "false", unverified users
                    // reach submission only for that load.
                    if (Info.getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("false") && !Info.identityVerified) {
                        Constants.identityVerifiedview(getActivity());
                        return;
                    }

                    if (Info.getPreferenceItem(getActivity(), "isInternationalCustomer", "").equalsIgnoreCase("true") && !Info.identityVerified && !txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                        Constants.identityVerifiedview(getActivity());
                        return;

                    }


                    // Both branches send a bank load through the fee popup when a fee is
                    // configured; otherwise edit mode goes straight to updateScheduleAsync and add
                    // mode to AddScheduleAsync.
                    if (updateSchedule.equalsIgnoreCase("1")) {

                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            // The fee preference is parsed as a number; a value above zero shows
                            // the confirmation, whose OK button makes the same add or update call.
                            if (Double.valueOf(Info.getPreferenceItem(activity, "bankAccountLoadFeeFloatValue", "")) > 0) {
                                loadMoneyCheckPopup();
                            } else {
                                if (updateSchedule.equalsIgnoreCase("1")) {
                                    updateScheduleAsync();
                                } else {
                                    AddScheduleAsync();
                                }
                            }

                        } else {
                            updateScheduleAsync();
                        }
                    } else {

                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            if (Double.valueOf(Info.getPreferenceItem(activity, "bankAccountLoadFeeFloatValue", "")) > 0) {
                                loadMoneyCheckPopup();
                            } else {
                                if (updateSchedule.equalsIgnoreCase("1")) {
                                    updateScheduleAsync();
                                } else {
                                    AddScheduleAsync();
                                }
                            }

                        } else {
                            AddScheduleAsync();
                        }
                    }
                } else {
                    // For unapproved accounts, send and transfer types get the send-funds alert,
                    // load and request types get the identity view plus the load-funds alert, and
                    // any other type ends here with neither a message nor a request.
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET)) ||
                                txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT)) ||
                                txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                            LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), activity);
                            return;
                        }
                    } else {
                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET)) ||
                                txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT)) ||
                                txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD))) {
                            LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_SEND_FUNDS), activity);
                            return;
                        }

                    }
                    if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT)) ||

                            txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_REQUEST_PAYMENT_FROM_ANOTHER_WALLET)) ||

                            txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                        Constants.identityVerifiedview(getActivity());
                        LoginActivity.alertShow(activity.getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), activity);
                        return;
                    }
                }
            } else {
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Nickname picker: a pick copies the row's "MobileNo" into the mobile field, while the
     * "ADDNICKNAME" marker branch pushes AddNickNameFragment on the back stack instead. The dialog
     * is shown only when nickNameList has rows.
     */
    private void showDropDownDialog() {
        final Dialog dialog;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final MyTextView title_name = dialog.findViewById(R.id.title_name);
        ListView credit_card_list = dialog.findViewById(R.id.credit_card_list);

        title_name.setText(this.activity.getString(R.string.IDS_NICKNAMES_TITLE));


        // nickNameList is null until a nickname reply arrives; with no rows only a toast is shown
        // and the dialog stays hidden, though its listener is still attached below.
        if (nickNameList != null && nickNameList.size() > 0) {

            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(this.activity, nickNameList, "NickName");
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                String mob = nickNameList.get(position).get("MobileNo").toString();
                if (mob == "ADDNICKNAME") {
                    AddNickNameFragment fragmentA = new AddNickNameFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) AddScheduleTransactionFragment.this.activity).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    transaction.replace(R.id.frame_container, fragmentA, "AddNickNameFragment");
                    transaction.addToBackStack("AddNickNameFragment");
                    transaction.commit();
                } else {
                    et_acc_mobile.setText(mob);
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Dispatches every click registered in onCreateView by view id; the date pickers and the PIN
     * tap start flows whose results arrive later in the date listeners or the fingerprint
     * receiver.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // One-time clears every pattern label and value so that none are sent alongside a
            // single transaction date.
            case R.id.one_time_txt:
                whichRadio = "onetime";
                enableOneTimeTab();
                trans_date_layout.setVisibility(View.VISIBLE);
                repeat_pattern_layout.setVisibility(View.GONE);
                txt_month_days.setText("");
                txt_week_no.setText("");
                txt_week_days.setText("");
                txt_days.setText("");
                weekValue = "";
                monthDayValue = "";
                countValue = "";
                dayValue = "";
                break;
            // The repeat tab sets "repeat", which validate rejects until a pattern row or button
            // is chosen. setValues pre-fills the pickers only when transactionType matches neither
            // known argument value; with no arguments it stays "" and the pickers start on their
            // first entries.
            case R.id.reoccurring_txt:
                whichRadio = "repeat";
                enableReonenningTab();
                trans_date_layout.setVisibility(View.GONE);
                repeat_pattern_layout.setVisibility(View.VISIBLE);
                if (transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION))) {

                } else if (transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION_CHARITY))) {

                } else {
                    setValues();
                }
                // Unchecks all three pattern buttons; their listeners ignore unchecked events, so
                // whichRadio stays "repeat".
                comboRadio.setChecked(false);
                weeklyRadio.setChecked(false);
                monthlyRadio.setChecked(false);
                break;
            case R.id.txt_transaction_type:
                showDropDownDialog(1);
                break;
            case R.id.txt_acc_type:
                showDropDownDialog(2);
                break;

            case R.id.txt_days:
                showDropDownDialog(5);
                break;
            case R.id.txt_week_days:
                showDropDownDialog(3);
                break;
            case R.id.txt_month_days:
                showDropDownDialog(4);
                break;
            case R.id.txt_week_no:
                showDropDownDialog(6);
                break;
            // Maps acc_type to the picker mode: 1 opens bank accounts (mode 2), 2 debit cards
            // (mode 0), 3 credit cards (mode 1) and 6 the debit-card list (mode 6). With 0 or 4 a
            // tap opens nothing.
            case R.id.txt_acc_dropdown:
                if (acc_type == 1) {
                    showMyDialog(2);
                } else if (acc_type == 2) {
                    showMyDialog(0);
                } else if (acc_type == 3) {
                    showMyDialog(1);
                } else if (acc_type == 6) {
                    showMyDialog(6);
                }
                break;
            case R.id.txt_transaction_date:
                // Each date picker opens on myCalendar and has a minimum of now plus one day, so
                // today and earlier dates cannot be chosen.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, transaction_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog.show();
                break;
            case R.id.txt_start_on:
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(activity, start_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog1.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog1.show();
                break;
            case R.id.txt_end_on:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this.activity, end_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog2.show();
                break;
            // The form is validated before the fingerprint prompt so that its result, arriving in
            // mFingerPrint, can submit straight away.
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.btn_submit:
                executionProcess();
                break;
            default:
                break;
        }
    }

    private void enableReonenningTab() {
        one_time_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        one_time_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
        reoccurring_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        reoccurring_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void enableOneTimeTab() {
        one_time_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        one_time_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
        reoccurring_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        reoccurring_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }

    /**
     * Checks fields in a fixed order and toasts the first problem: type, picked account, mobile
     * number, then for a typed non-linked bank account its routing number, account number, name
     * and type. A second chain then checks CVV, amount, and either the one-time date or the repeat
     * start date and pattern. Hidden sections are skipped because each check tests its layout's
     * visibility first.
     */
    private boolean validate() {
        if (txt_transaction_type.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_TRANSACTION_TYPE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (acc_dropdown_layout.getVisibility() == View.VISIBLE && txt_acc_dropdown.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_select_account), Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobile_layout.getVisibility() == View.VISIBLE && et_acc_mobile.getText().toString().trim().length() == 0) {
            et_acc_mobile.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (transferToBank == TransferBankType.NON_LINKED_ACC && us_bank_account_layout.getVisibility() == View.VISIBLE) {
            if (et_routing_number.getText().toString().trim().length() == 0) {
                et_routing_number.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_routing_number), Toast.LENGTH_SHORT).show();
                return false;
            } else if (et_acc_number.getText().toString().trim().length() == 0) {
                et_acc_number.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_account_number), Toast.LENGTH_SHORT).show();
                return false;
            } else if (et_acc_name.getText().toString().trim().length() == 0) {
                et_acc_name.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_account_name), Toast.LENGTH_SHORT).show();
                return false;
            } else if (txt_acc_type.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (cvv_layout.getVisibility() == View.VISIBLE && et_cvv.getText().toString().trim().length() == 0) {
            et_cvv.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_CCV_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_amount.getText().toString().trim().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (trans_date_layout.getVisibility() == View.VISIBLE && txt_transaction_date.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_TRANSACTION_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (repeat_pattern_layout.getVisibility() == View.VISIBLE) {
            if (txt_start_on.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.IDS_START_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (whichRadio.equalsIgnoreCase("repeat")) {
                Toast.makeText(activity, activity.getString(R.string.IDS_REPEAT_PATTERNS_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (whichRadio.equalsIgnoreCase("weekly") && txt_week_days.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_select_week_day), Toast.LENGTH_SHORT).show();
                return false;
            } else if (whichRadio.equalsIgnoreCase("monthly") && txt_month_days.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_select_month_day), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * One-time transaction date, written as MM/dd/yyyy with Locale.US so the text has the same
     * form the end-date listener parses, whatever the device locale.
     */
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txt_transaction_date.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * A new start date clears the end date and the one-time date, so an end date chosen against an
     * older start cannot remain.
     */
    DatePickerDialog.OnDateSetListener start_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txt_start_on.setText(sdf.format(myCalendar.getTime()));
            txt_end_on.setText("");
            txt_transaction_date.setText("");
        }
    };

    /**
     * Accepts the end date only when both dates parse and the start is not after the end: an end
     * on the same day as the start is kept, one a day earlier is cleared with a toast. An empty
     * start date fails to parse, leaves start_date null and so also clears the end date.
     */
    DatePickerDialog.OnDateSetListener end_date = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String endOnText = sdf.format(myCalendar.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date start_date = null;
            Date end_date = null;
            // A parse failure leaves the date null, which the check below treats as invalid.
            try {
                start_date = dateFormat.parse(txt_start_on.getText().toString());
                end_date = dateFormat.parse(endOnText);
            } catch (ParseException e) {
            }
            if (start_date != null && end_date != null && (start_date.before(end_date) || start_date.equals(end_date)))
                txt_end_on.setText(endOnText);
            else {
                txt_end_on.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_COMPARE_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
            }
            txt_transaction_date.setText("");
        }
    };

    /**
     * Generic list picker chosen by p: 1 transaction type, 2 account type, 3 week day for weekly,
     * 4 month day, 5 week day for week_and_day, any other value week number. A pick writes the
     * label and the shared fields that the submit reads.
     */
    private void showDropDownDialog(final int p) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = dialog.findViewById(R.id.title_name);
        final ListView credit_card_list = dialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter adapter;

        if (p == 1) {
            title_name.setText(activity.getString(R.string.IDS_TRANSACTION_TYPE));
            adapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);
        } else if (p == 2) {
            title_name.setText(activity.getString(R.string.select_account_type));
            adapter = new UsageHistoryDropDownAdapter(activity, accountType);
        } else if (p == 3) {
            title_name.setText(activity.getString(R.string.week_days));
            adapter = new UsageHistoryDropDownAdapter(activity, weekDays);
        } else if (p == 4) {
            title_name.setText(activity.getString(R.string.month_days));
            adapter = new UsageHistoryDropDownAdapter(activity, monthDays);
        } else if (p == 5) {
            title_name.setText(activity.getString(R.string.week_days));
            adapter = new UsageHistoryDropDownAdapter(activity, weekDays);
        } else {
            title_name.setText(activity.getString(R.string.week_number));
            adapter = new UsageHistoryDropDownAdapter(activity, weekCount);
        }


        credit_card_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        final Dialog finalDialog = dialog;
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Turns a picked type into an action code, an index in actionName's order and the
                // load-limit text. For non-international customers the position is used directly;
                // for international ones the label decides, because their list lacks the first two
                // resource entries.
                if (p == 1) {
                    String security = "";
                    // Index of the transaction type in the full action list
                    int index;
                    // Limits come from "achLoadDailyLimit" for bank loads and from
                    // "ccLoadDailyLimit" for card loads, placed into the resource text.
                    if (!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                        action = actionName[position];
                        security = "0";
                        index = position;

                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_ACH_LOAD)
                                    .replace("[ACH_LOAD_AMOUNT]", Info.getPreferenceItem(activity, "achLoadDailyLimit", "")));
                            tvLoadLimit.setVisibility(View.VISIBLE);
                        } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                            tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                                            .replace("[CREDIT_DEBIT_AMOUNT]",
                                                    Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                            tvLoadLimit.setVisibility(View.VISIBLE);
                        } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                            tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                                    .replace("[CREDIT_DEBIT_AMOUNT]",
                                            Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                            tvLoadLimit.setVisibility(View.VISIBLE);
                            tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                                    .replace("[CREDIT_DEBIT_AMOUNT]",
                                            Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                        } else {
                            tvLoadLimit.setText("");
                            tvLoadLimit.setVisibility(View.GONE);
                        }

                    } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET))) {
                        // International: each known label maps to a fixed index, e.g. the
                        // send-to-wallet label to 2 and action "mCASH_transfer", whatever its
                        // position in the shorter list.
                        action = actionName[2];
                        security = "2";
                        index = 2;
                        tvLoadLimit.setText("");
                        tvLoadLimit.setVisibility(View.GONE);

                    } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_REQUEST_PAYMENT_FROM_ANOTHER_WALLET))) {
                        action = actionName[3];
                        security = "3";
                        index = 3;
                        tvLoadLimit.setText("");
                        tvLoadLimit.setVisibility(View.GONE);

                    } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                        action = actionName[4];
                        security = "4";
                        index = 4;
                        tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                                        .replace("[CREDIT_DEBIT_AMOUNT]",
                                                Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                        tvLoadLimit.setVisibility(View.VISIBLE);

                    } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                        action = actionName[5];
                        security = "5";
                        index = 5;
                        tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                                        .replace("[CREDIT_DEBIT_AMOUNT]",
                                                Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                        tvLoadLimit.setVisibility(View.VISIBLE);

                    } else if (transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD)) || transactionTypeList.get(position).equalsIgnoreCase(activity.getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                        action = actionName[6];
                        security = "6";
                        index = 6;
                        tvLoadLimit.setText("");
                        tvLoadLimit.setVisibility(View.GONE);

                    } else {

                        // An international label not matched above falls back to its raw position.
                        action = actionName[position];
                        security = "0";
                        index = position;
                    }


                    // With "hideBankLoadOffloadCustomer" set to "true" the submit button is hidden
                    // while the bank-load type is chosen and shown again for any other type. Every
                    // security branch below sets the same label.
                    if (!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                        if (Info.getPreferenceItem(getContext(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true") && activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT).equalsIgnoreCase(transactionTypeList.get(position))) {
                            btn_submit.setVisibility(View.GONE);
                        } else {
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                        txt_transaction_type.setText(transactionTypeList.get(position));
                    } else {

                        if (Info.getPreferenceItem(getContext(), "hideBankLoadOffloadCustomer", "").equalsIgnoreCase("true") && activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT).equalsIgnoreCase(transactionTypeList.get(position))) {
                            btn_submit.setVisibility(View.GONE);
                        } else {
                            btn_submit.setVisibility(View.VISIBLE);
                        }

                        if (security.equalsIgnoreCase("2")) {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        } else if (security.equalsIgnoreCase("3")) {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        } else if (security.equalsIgnoreCase("4")) {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        } else if (security.equalsIgnoreCase("5")) {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        } else if (security.equalsIgnoreCase("6")) {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        } else {
                            txt_transaction_type.setText(transactionTypeList.get(position));
                        }
                    }
                    // Card and bank loads (0, 4, 5) pick from a list: 0 bank accounts, 4 debit
                    // cards, 5 credit cards, the two card loads also showing the CVV field.
                    // Because the type label was set above, the placeholder removal below tests
                    // the newly chosen type.
                    if (index == 0 || index == 4 || index == 5) {
                        cvv_layout.setVisibility(View.GONE);
                        if (index == 0) {
                            acc_type = 1;
                        } else if (index == 4) {
                            cvv_layout.setVisibility(View.VISIBLE);
                            acc_type = 2;
                        } else {
                            cvv_layout.setVisibility(View.VISIBLE);
                            acc_type = 3;
                        }
                        txt_acc_dropdown.setText("");
                        acc_dropdown_layout.setVisibility(View.VISIBLE);
                        us_bank_account_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.GONE);
                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            // remove works with a fresh placeholder because HashMap equality
                            // compares entries, so an earlier placeholder with the same entries is
                            // the one removed.
                            bankList.remove(addNonLinkedText());
                        } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                            bankAchlist.remove(addNonLinkedText());
                        }
                        mobile_layout.setVisibility(View.GONE);
                    } else if (index == 1) {
                        acc_type = 1;
                        action = actionName[6];
                        txt_acc_dropdown.setText("");
                        acc_dropdown_layout.setVisibility(View.VISIBLE);
                        cvv_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.GONE);
                        // The non-linked placeholder is appended when this type is picked, unless
                        // already present. It is the row that switches the form to typed routing
                        // and account numbers.
                        Map<String, Object> nonLinked = addNonLinkedText();
                        if (!bankAchlist.contains(nonLinked))
                            bankAchlist.add(nonLinked);
                        setSavedBankAccount();
                        us_bank_account_layout.setVisibility(View.GONE);

                        mobile_layout.setVisibility(View.GONE);
                    } else {
                        if (index == 6) {
                            acc_type = 6;
                        }
                        if (index == 3) {
                            acc_type = 4;
                        }
                        cvv_layout.setVisibility(View.GONE);
                        acc_dropdown_layout.setVisibility(View.GONE);
                        us_bank_account_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.GONE);
                        if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            bankList.remove(addNonLinkedText());
                        } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                            bankAchlist.remove(addNonLinkedText());
                        }
                        mobile_layout.setVisibility(View.VISIBLE);
                    }

                    // Label checks override the index-based results, since setCreditDebit can skip
                    // the credit-card entry and shift later labels; if only the debit-card load is
                    // appended, the card transfer label can sit at a position whose actionName
                    // entry is "credit_card_load", and this block resets it to "debit_card_load"
                    // with acc_type 6.
                    if (!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                            action = actionName[4];
                            acc_type = 2;
                        }
                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                            action = actionName[5];
                            acc_type = 3;
                        }
                        // The card transfer uses the debit-card list picker (acc_type 6) without
                        // CVV or mobile fields.
                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD)) || transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                            action = actionName[6];
                            acc_type = 6;
                            cvv_layout.setVisibility(View.GONE);
                            txt_acc_dropdown.setText("");
                            acc_dropdown_layout.setVisibility(View.VISIBLE);
                            us_bank_account_layout.setVisibility(View.GONE);
                            radioGroupLayout.setVisibility(View.GONE);
                            if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                                bankList.remove(addNonLinkedText());
                            } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                                bankAchlist.remove(addNonLinkedText());
                            }
                            mobile_layout.setVisibility(View.GONE);
                        }

                    } else {

                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                            action = actionName[4];
                            acc_type = 2;
                        }
                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                            action = actionName[5];
                            acc_type = 3;
                        }
                        if (transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD)) || transactionTypeList.get(position).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                            action = actionName[6];
                            acc_type = 6;
                            cvv_layout.setVisibility(View.GONE);
                            txt_acc_dropdown.setText("");
                            acc_dropdown_layout.setVisibility(View.VISIBLE);
                            us_bank_account_layout.setVisibility(View.GONE);
                            radioGroupLayout.setVisibility(View.GONE);
                            if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                                bankList.remove(addNonLinkedText());
                            } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                                bankAchlist.remove(addNonLinkedText());
                            }
                            mobile_layout.setVisibility(View.GONE);
                        }
                    }
                } else if (p == 2) {
                    txt_acc_type.setText(accountType.get(position));
                } else if (p == 3) {
                    weekValue = weekDaysValue.get(position);
                    monthDayValue = "";
                    dayValue = "";
                    countValue = "";
                    txt_week_days.setText(weekDays.get(position));
                } else if (p == 4) {
                    monthDayValue = monthDaysValue.get(position);
                    weekValue = "";
                    dayValue = "";
                    countValue = "";
                    txt_month_days.setText(monthDays.get(position));
                } else if (p == 5) {
                    dayValue = weekDaysValue.get(position);
                    monthDayValue = "";
                    weekValue = "";
                    txt_days.setText(weekDays.get(position));
                } else {
                    countValue = weekCountValue.get(position);
                    monthDayValue = "";
                    weekValue = "";
                    txt_week_no.setText(weekCount.get(position));
                }

                finalDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Puts the bank choice back on saved accounts: fills the saved row's image, clears the account
     * text and sets acc_type 1. action stays "ach_transfer" only if it already is; any other value
     * becomes "offload_account".
     */
    private void setSavedBankAccount() {
        otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
        savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
        txt_acc_dropdown.setText("");
        acc_type = 1;
        if (action.equalsIgnoreCase(actionName[1]))
            action = actionName[1];
        else
            action = "offload_account";
        acc_dropdown_layout.setVisibility(View.VISIBLE);
        us_bank_account_layout.setVisibility(View.GONE);
    }

    /**
     * Account picker by mode p: 0 debit cards and 1 credit cards from list, 6 Info.debitCard_list,
     * any other mode the bank rows for the current type label. When the needed list is empty it
     * shows an info dialog or, for bank types, starts adding an account. The item listener writes
     * cardId and the account label.
     */
    private void showMyDialog(final int p) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        final ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);

        if (p == 0) {
            String from = activity.getString(R.string.IDS_DEBIT_CARDS);
            if (list != null && list.size() > 0) {
                cardList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // cardList is rebuilt on every open and kept in a field because the item
                    // listener reads the picked row from it by position.
                    if (list.get(i).get("isDebitCard").equals(true)) {
                        cardList.add(list.get(i));
                    }
                }
                if (cardList.size() > 0) {
                    title_name.setText(from);
                    CreditCardDropDown adapter = new CreditCardDropDown(activity, cardList, 0, "");
                    credit_card_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_NO_DEBIT_CARDS), 0, null);
                }
            } else {
                Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_NO_DEBIT_CARDS), 0, null);
            }
        } else if (p == 1) {
            String from = activity.getString(R.string.IDS_CREDIT_CARD);
            if (list != null && list.size() > 0) {
                title_name.setText(from);
                cardList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("isDebitCard").equals(false)) {
                        cardList.add(list.get(i));
                    }
                }

                if (cardList.size() > 0) {
                    CreditCardDropDown adapter = new CreditCardDropDown(activity, cardList, 0, "");
                    credit_card_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_NO_CREDIT_CARDS), 0, null);
                }

            } else {
                Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_NO_CREDIT_CARDS), 0, null);
            }
        } else if (p == 6) {
            String from = null;
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                from = activity.getString(R.string.IDS_SELECT_DEBIT_CARD_VISA);
            } else {
                from = activity.getString(R.string.IDS_SELECT_DEBIT_CARD);
            }
            // Info.debitCard_list is filled by the LIST_OF_DEBIT_CARDS reply and set to an empty
            // list on failure; the title and empty message follow the same supplier and payroll
            // preferences as the type label.
            if (Info.debitCard_list.size() > 0) {
                title_name.setText(from);
                DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
                credit_card_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.show();
            } else {
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_VISA_CARDS), 0, null);
                } else {
                    Constants.showInfoDialogWithOk(activity, from, getString(R.string.IDS_NO_VISA_CARDS), 0, null);
                }
            }

        } else {
            // Bank types with no rows lead to adding an account, gated by approval and identity.
            // With "allowInstantManualVerificationACH" "true" and Info.addBankAccountLoad set, a
            // choice sheet opens; otherwise the value "false" opens AddCheckingAccountFragment and
            // any other value opens the instant-verification fragment.
            if (txt_transaction_type.getText().toString()
                    .equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                if (bankList != null && bankList.size() > 0) {
                    title_name.setText(activity.getString(R.string.IDS_SAVED_BANK_ACCOUNT));
                    CreditCardDropDown adapter2 = new CreditCardDropDown(activity, bankList, 1, "");
                    credit_card_list.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    dialog.show();
                } else {
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                        if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                            if (!Info.identityVerified)

                            {
                                Constants.identityVerifiedview(getActivity());
                                return;

                            }
                            showBottomSheet();
                        } else {
                            LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                        }
                        return;
                    } else {
                        if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                            if (!Info.identityVerified)

                            {
                                Constants.identityVerifiedview(getActivity());
                                return;

                            }
                            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("false")) {
                                AddCheckingAccountFragment fragmentA = new AddCheckingAccountFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                                transaction.commit();
                            } else {

                                // Info.addBankAccountType is set to "BANK_ACCOUNT" before the
                                // instant-verification fragment is pushed; the choice sheet does
                                // the same.
                                Info.addBankAccountType = "BANK_ACCOUNT";
                                PlaidBankAccountsFragment fragmentA = new PlaidBankAccountsFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                                transaction.commit();
                            }
                        } else {
                            LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                        }
                    }
                }
            } else if (txt_transaction_type.getText().toString()
                    .equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                if (bankAchlist != null && bankAchlist.size() > 0) {
                    title_name.setText(activity.getString(R.string.IDS_SAVED_BANK_ACCOUNT));
                    CreditCardDropDown adapter2 = new CreditCardDropDown(activity, bankAchlist, 1, "");
                    credit_card_list.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    dialog.show();
                } else {
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                        if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                            if (!Info.identityVerified)

                            {
                                Constants.identityVerifiedview(getActivity());
                                return;

                            }
                            showBottomSheet();
                        } else {
                            LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                        }
                        return;
                    } else {
                        if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {

                            if (!Info.identityVerified)

                            {
                                Constants.identityVerifiedview(getActivity());
                                return;

                            }
                            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("false")) {
                                AddCheckingAccountFragment fragmentA = new AddCheckingAccountFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                                transaction.commit();
                            } else {
                                Info.addBankAccountType = "BANK_ACCOUNT";
                                PlaidBankAccountsFragment fragmentA = new PlaidBankAccountsFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                                transaction.commit();
                            }
                        } else {
                            LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS), getActivity());
                        }
                    }
                }
            }
        }

        // The listener is attached even when no dialog was shown; it can only run for a list that
        // is visible.
        final Dialog finalDialog1 = dialog;

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (p == 0) {
                    cardId = cardList.get(position).get("cardId").toString();
                    txt_acc_dropdown.setText(cardList.get(position).get("nickName").toString());
                } else if (p == 1) {
                    cardId = cardList.get(position).get("cardId").toString();
                    txt_acc_dropdown.setText(cardList.get(position).get("nickName").toString());
                } else if (p == 6) {
                    // Debit-card list rows carry "id", so that is sent as cardId; the label joins
                    // the holder name, card type and card number with spaces.
                    cardId = Info.debitCard_list.get(position).get("id").toString();
                    txt_acc_dropdown.setText(Info.debitCard_list.get(position).get("nameOnAccount").toString() + " "
                            + Info.debitCard_list.get(position).get("cardType").toString() + " "
                            + Info.debitCard_list.get(position).get("cardNo").toString());
                } else {
                    // Bank rows: the row's "transfer_to_bank" value decides between showing the
                    // account as picked, with the typed fields hidden, or showing empty typed
                    // fields for the non-linked placeholder.
                    if (txt_transaction_type.getText().toString()
                            .equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                        transferToBank = (TransferBankType) bankList.get(position)
                                .get("transfer_to_bank");
                    } else if (txt_transaction_type.getText().toString()
                            .equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                        transferToBank = (TransferBankType) bankAchlist.get(position)
                                .get("transfer_to_bank");
                    }

                    if (transferToBank == TransferBankType.LINKED_ACC) {
                        us_bank_account_layout.setVisibility(View.VISIBLE);

                        lv_routing_number.setVisibility(View.GONE);
                        et_routing_number.setVisibility(View.GONE);
                        lv_acc_name.setVisibility(View.GONE);
                        et_acc_name.setVisibility(View.GONE);
                        lv_acc_number.setVisibility(View.GONE);
                        et_acc_number.setVisibility(View.GONE);
                        // Only rows from GET_BANK_ACC carry "accountNumber"; ACH rows from
                        // GET_ACCOUNTS are built without it, so the field is filled only for the
                        // bank-load type.
                        if (txt_transaction_type.getText().toString()
                                .equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            et_acc_number.setText(bankList.get(position)
                                    .get("accountNumber").toString());
                        } else if (txt_transaction_type.getText().toString()
                                .equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {

                        }
                        et_acc_number.setEnabled(false);
                        lv_acc_Type.setVisibility(View.GONE);
                        txt_acc_type.setVisibility(View.GONE);
                        txt_acc_type.setEnabled(false);
                        String achType = "";
                        if (txt_transaction_type.getText().toString()
                                .equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                            achType = bankList.get(position)
                                    .get("achType").toString();
                        } else if (txt_transaction_type.getText().toString()
                                .equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                            achType = bankAchlist.get(position)
                                    .get("achType").toString();
                        }

                        // The account type label comes from the row's "achType" compared with the
                        // checking string; any other value shows savings.
                        if (achType.equalsIgnoreCase(getString(R.string.IDS_CHECKING))) {
                            txt_acc_type.setText(accountType.get(0));
                        } else {
                            txt_acc_type.setText(accountType.get(1));
                        }

                        et_routing_number.setText("");
                    } else {
                        // Non-linked placeholder: the typed bank fields are shown empty and
                        // enabled, and action becomes "ach_transfer".
                        us_bank_account_layout.setVisibility(View.VISIBLE);
                        lv_routing_number.setVisibility(View.VISIBLE);
                        et_routing_number.setVisibility(View.VISIBLE);

                        lv_acc_number.setVisibility(View.VISIBLE);
                        et_acc_number.setVisibility(View.VISIBLE);
                        et_acc_number.setEnabled(true);
                        et_acc_number.setText("");
                        lv_acc_name.setVisibility(View.VISIBLE);
                        et_acc_name.setVisibility(View.VISIBLE);
                        lv_acc_Type.setVisibility(View.VISIBLE);
                        txt_acc_type.setVisibility(View.VISIBLE);
                        txt_acc_type.setEnabled(true);
                        txt_acc_type.setText("");

                        action = actionName[1];
                        acc_dropdown_layout.setVisibility(View.VISIBLE);
                        us_bank_account_layout.setVisibility(View.VISIBLE);
                    }
                    // The placeholder's "acctInfo" is "", so cardId becomes empty for it; the
                    // label prefers "displayName" and falls back to "nick_name", which is how the
                    // placeholder shows its non-linked text.
                    if (txt_transaction_type.getText().toString()
                            .equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                        cardId = bankList.get(position)
                                .get("acctInfo").toString();
                        if (bankList.get(position).get("displayName") != null && bankList.get(position).get("displayName").toString().length() > 0) {
                            txt_acc_dropdown.setText(bankList.get(position)
                                    .get("displayName").toString());
                        } else {
                            txt_acc_dropdown.setText(bankList.get(position)
                                    .get("nick_name").toString());
                        }

                    } else if (txt_transaction_type.getText().toString()
                            .equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                        cardId = bankAchlist.get(position)
                                .get("acctInfo").toString();
                        if (bankAchlist.get(position).get("displayName") != null && bankAchlist.get(position).get("displayName").toString().length() > 0) {
                            txt_acc_dropdown.setText(bankAchlist.get(position)
                                    .get("displayName").toString());
                        } else {
                            txt_acc_dropdown.setText(bankAchlist.get(position)
                                    .get("nick_name").toString());
                        }

                    }
                }
                finalDialog1.dismiss();
            }
        });

    }

    /**
     * Choice sheet between instant and manual bank verification that cannot be dismissed by back
     * or an outside touch. Cancel only closes it; the other two close it and push the matching
     * fragment on the back stack.
     */
    private void showBottomSheet() {
        Dialog mBottomSheetDialog;
        mBottomSheetDialog = new Dialog(activity);
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setContentView(R.layout.instance_mannual_dialog);
        TextView tv_manualVerification = mBottomSheetDialog.findViewById(R.id.tv_manualVerification);
        TextView tv_cancel = mBottomSheetDialog.findViewById(R.id.tv_cancel);
        TextView tv_instanceVerification = mBottomSheetDialog.findViewById(R.id.tv_instanceVerification);
        View vw_manualVerification = mBottomSheetDialog.findViewById(R.id.vw_manualVerification);
        // "hideManualACHLink" equal to "false" shows both choices and "true" only the instant one;
        // any other value leaves the layout's own visibility.
        String hideManualACH = Info.getPreferenceItem(activity, "hideManualACHLink", "");
        if (hideManualACH.equalsIgnoreCase("false")) {
            tv_manualVerification.setVisibility(View.VISIBLE);
            tv_instanceVerification.setVisibility(View.VISIBLE);

        } else if (hideManualACH.equalsIgnoreCase("true")) {
            tv_instanceVerification.setVisibility(View.VISIBLE);
            tv_manualVerification.setVisibility(View.GONE);
            vw_manualVerification.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.cancel();
            }
        });


        tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.cancel();
                Info.addBankAccountType = "BANK_ACCOUNT";
                PlaidBankAccountsFragment fragmentA = new PlaidBankAccountsFragment();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                transaction.commit();
            }
        });

        tv_manualVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.cancel();
                AddCheckingAccountFragment fragmentA = new AddCheckingAccountFragment();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_container, fragmentA, fragmentA.getClass().getSimpleName());
                transaction.addToBackStack(fragmentA.getClass().getSimpleName());
                transaction.commit();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * The receiver and EventBus are released here and again in onDetach and onDestroy.
     * LocalBroadcastManager.unregisterReceiver drops every registration of the receiver, including
     * the one added in onResume.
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
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Counts the '#' characters in message; an empty string gives 0.
     */
    private int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                ++count;
            }
        }
        return count;
    }

    /**
     * Each request below is sent with a tag, and its reply comes back to onEventMainThread as a
     * CustomEvent whose token is that tag followed by " True" or " False". This one shows the
     * loading indicator that the debit-card handler dismisses.
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String token = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Requests the verified cards; its reply also starts the bank and ACH account requests.
     */
    public void ListOfAccount() {
        String token = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_CREDIT_CARD_ACC");
    }

    public void ListOfBankAccount() {
        String token = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_BANK_ACC");
    }

    /**
     * Reply arrives with token GET_MWALLET_NICKNAMES and rebuilds nickNameList with decoded names.
     */
    public void GetNicknames() {
        String token = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_MWALLET_NICKNAMES");
    }

    /**
     * Builds and posts a new schedule from the form and the shared fields. The account-number
     * argument carries the CVV whenever the CVV field is showing, so card loads send the CVV
     * there. The flag after the end date is "true" for a repeat with no end date. A payment
     * request (acc_type 4) adds "true" and the stored "MobileNo".
     */
    public void AddScheduleAsync() {
        Utils.showLoading(activity);
        // A non-linked account sends no id or label, so the placeholder text never goes out as an
        // account name.
        if (transferToBank == TransferBankType.NON_LINKED_ACC) {
            txt_acc_dropdown.setText("");
            cardId = "";
        }
        JSONObject object = JsonBuilder.addScheduleTransactions(action, cardId, txt_acc_dropdown.getText().toString(),
                et_acc_name.getText().toString(), et_routing_number.getText().toString(),
                cvv_layout.getVisibility() == View.VISIBLE ? et_cvv.getText().toString() : et_acc_number
                        .getText().toString(), txt_acc_type.getText().toString(),
                et_acc_mobile.getText().toString(), et_amount.getText().toString(), et_pin.getText().toString(),
                whichRadio, txt_transaction_date.getText().toString(), weekValue, monthDayValue, countValue,
                dayValue, txt_start_on.getText().toString(), txt_end_on.getText().toString(),
                repeat_pattern_layout.getVisibility() == View.VISIBLE && txt_end_on.getText().toString().length() == 0 ?
                        "true" : "false", "", acc_type == 4 ? "true" : "false",
                acc_type == 4 ? Info.getPreferenceItem(activity, "MobileNo", null) : "");

        String token = UrlBuilder.addScheduleTransactions();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, token, object, "AddSchedule");
    }

    /**
     * Same request body as AddScheduleAsync plus transactionTypeId from the loaded schedule,
     * posted to the update endpoint; a non-linked edit is recognised through updateSchedulefield.
     */
    public void updateScheduleAsync() {
        if (updateSchedulefield.equalsIgnoreCase(getString(R.string.IDS_NON_LINKED_ACCOUNT))) {
            txt_acc_dropdown.setText("");
            cardId = "";
        }
        Utils.showLoading(activity);
        JSONObject object = JsonBuilder.updateScheduleTransactions(action, cardId, txt_acc_dropdown.getText().toString(),
                et_acc_name.getText().toString(), et_routing_number.getText().toString(),
                cvv_layout.getVisibility() == View.VISIBLE ? et_cvv.getText().toString() : et_acc_number
                        .getText().toString(), txt_acc_type.getText().toString(),
                et_acc_mobile.getText().toString(), et_amount.getText().toString(), et_pin.getText().toString(),
                whichRadio, txt_transaction_date.getText().toString(), weekValue, monthDayValue, countValue,
                dayValue, txt_start_on.getText().toString(), txt_end_on.getText().toString(), transactionTypeId,
                repeat_pattern_layout.getVisibility() == View.VISIBLE && txt_end_on.getText().toString().length() == 0 ?
                        "true" : "false", "", acc_type == 4 ? "true" : "false",
                acc_type == 4 ? Info.getPreferenceItem(activity, "MobileNo", null) : "");

        String token = UrlBuilder.updatedScheduleTransactions();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, token, object, "updatedSchedule");
    }

    /**
     * EventBus registration spans onStart to onStop, so replies are handled only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread, so views can be updated
     * here. Replies chain the initial loads: debit cards, then cards, then bank and ACH accounts,
     * then nicknames. A token ending in " False" shows the error message and dismisses loading.
     */
    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared ignoring case; only the exact tag plus " True" or " False" matches a
        // branch.
        if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (respond) {
                nickNameList = new ArrayList<>();
                ArrayList<MWalletNickNameList> list = MWalletNickNameList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (MWalletNickNameList alQueues : list) {
                        map = new HashMap<String, Object>();
                        // Turns each "<==>" into "#" and each ">==<" into ":" before display; the
                        // debit-card, card and bank handlers do the same to their names.
                        String Name = alQueues.getNickName().replaceAll("<==>", "#").replaceAll(">==<", ":");
                        String Mobileno = alQueues.getmWalletNumber() + "";
                        map.put("Name", Name);
                        map.put("MobileNo", Mobileno);
                        nickNameList.add(map);
                        if (updateSchedule.equalsIgnoreCase("1")) {
                            for (int i = 0; i < nickNameList.size(); i++) {
                                if (nickNameList.get(i).get("MobileNo").toString().equals(et_acc_mobile.getText().toString())) {
                                    et_acc_mobile.setText(nickNameList.get(i).get("MobileNo").toString());
                                }
                            }
                        }
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                nickNameList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (respond) {
                // Fills the shared Info.debitCard_list read by showMyDialog mode 6; a failed reply
                // leaves it empty rather than holding older rows.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> list = DebitCards.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (DebitCards alQueues : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = alQueues.getId();
                        String name = alQueues.getNickName();
                        String cardNo = alQueues.getCardNumber();
                        String ddaAcc = alQueues.getDdaAccountNumber();
                        String currentBal = alQueues.getCurrentBalance();
                        String availableBal = alQueues.getAvailableBalance();
                        String holderName = alQueues.getNameOnAccount();
                        String cardType = alQueues.getCardType();
                        String status = alQueues.getIsSuspended();
                        name = (name.replaceAll("<==>", "#")).replaceAll(">==<", ":");
                        map.put("cardTypeAlias", alQueues.getCardTypeAlias());
                        map.put("name", name);
                        map.put("id", id);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        map.put("nameOnAccount", holderName);
                        map.put("cardType", cardType);
                        Info.debitCard_list.add(map);
                    }
                }

            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.debitCard_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // The card request starts only after this reply, whether or not it succeeded.
            ListOfAccount();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (respond) {
                // Replaced on each reply; "isDebitCard" keeps the model's Boolean so showMyDialog
                // can compare it with true and false.
                list = new ArrayList<>();
                ArrayList<CreditCardsList> listData = CreditCardsList.listFromJson(event.getJsonObject());
                if (listData != null && listData.size() > 0) {
                    for (CreditCardsList alQueues : listData) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String name = alQueues.getNickName();
                        name = (name.replaceAll("<==>", "#")).replaceAll(">==<", ":");
                        map.put("cardId", alQueues.getCardId());
                        map.put("nickName", name);
                        map.put("cardNumber", alQueues.getCardNumber());
                        map.put("cardType", alQueues.getCardNumber());
                        map.put("cardExpires", alQueues.getCardExpires());
                        map.put("expired", alQueues.getExpired());
                        map.put("primaryCard", alQueues.getPrimaryCard());
                        map.put("isDebitCard", alQueues.isDebitCard);
                        list.add(map);
                    }
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Starts both bank requests; the bank reply later starts the nickname request.
            ListOfBankAccount();
            ListOfAccount_AchAccounts();
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC True")) {
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (respond) {
                bankList = new ArrayList<>();
                ArrayList<AchAccount> listData = AchAccount.listFromJson(event.getJsonObject());
                if (listData != null && listData.size() > 0) {
                    for (AchAccount alQueues : listData) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String name = alQueues.getNickName();
                        name = (name.replaceAll("<==>", "#")).replaceAll(">==<", ":");
                        map.put("nick_name", name);
                        map.put("acctInfo", alQueues.getEftId());
                        map.put("shortName", alQueues.getShortName());
                        map.put("achType", alQueues.getAchType());
                        map.put("displayName", alQueues.getDisplayName());
                        map.put("accountNumber", alQueues.getAccountNumber());
                        // Every real bank row is LINKED_ACC; only the placeholder from
                        // addNonLinkedText is NON_LINKED_ACC.
                        map.put("transfer_to_bank", TransferBankType.LINKED_ACC);
                        bankList.add(map);
                        // In edit mode the account label loaded from the schedule is matched
                        // against each row's display name, or its nick name when it has no display
                        // name, so cardId becomes that row's "acctInfo".
                        if (updateSchedule.equalsIgnoreCase("1")) {
                            for (int i = 0; i < bankList.size(); i++) {
                                if (bankList.get(i).get("displayName") != null && bankList.get(i).get("displayName").toString().length() > 0) {
                                    if (bankList.get(i).get("displayName").toString().equals(txt_acc_dropdown.getText().toString())) {
                                        txt_acc_dropdown.setText(bankList.get(i).get("displayName").toString());
                                        cardId = bankList.get(i).get("acctInfo").toString();
                                    }
                                } else {
                                    if (bankList.get(i).get("nick_name").toString().equals(txt_acc_dropdown.getText().toString())) {
                                        txt_acc_dropdown.setText(bankList.get(i).get("nick_name").toString());
                                        cardId = bankList.get(i).get("acctInfo").toString();
                                    }
                                }
                            }
                        }
                    }

                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                bankList = new ArrayList<>();
            }

            if (bankList.size() == 0) {
                if (Info.getPreferenceItem(getContext(), "hideOtherBankAccount", "").equalsIgnoreCase("false")) {

                }
            } else if (bankList.size() > 0) {
                // With rows present the default is the first row's type, LINKED_ACC, so validate
                // does not ask for typed bank fields until the placeholder is picked. With no rows
                // transferToBank keeps its previous value.
                transferToBank = (TransferBankType) bankList.get(0)
                        .get("transfer_to_bank");
            }
            Utils.dismissLoading(activity);
            Info.response = null;

            NicknameAsyn();
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("AddSchedule True")) {
            Utils.dismissLoading(activity);
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the fragment is popped off the back stack; on failure the server's
            // "errorMessage" is toasted. The PIN field is cleared either way.
            if (respond) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            et_pin.setText("");
        } else if (event.getToken().equalsIgnoreCase("AddSchedule False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CREDIT_CARD_OPTION True")) {
            // A successful credit-card option reply rebuilds the type list through setCreditDebit.
            Utils.dismissLoading(getActivity());
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (respond) {
                setCreditDebit();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_SCHEDULE_TRANSACTION_BY_ID True")) {
            Utils.dismissLoading(activity);
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Fills the form from the loaded schedule: amount, dates, schedule type, pattern,
            // transaction id and debit flag first, then the type, the pattern pick and the account
            // fields.
            if (respond) {
                ScheduledTransactionsUpdateList updateList = ScheduledTransactionsUpdateList.fromJson(event.getJsonObject());
                if (updateList != null) {
                    et_amount.setText(updateList.getAmount());
                    txt_transaction_date.setText(updateList.getStartDate());
                    scheduleType = updateList.getScheduleType();
                    pattern = updateList.getPattern();
                    transactionTypeId = updateList.getTransactionId();
                    isDebitCardType = updateList.getIsDebitCard();
                    txt_start_on.setText(updateList.getStartDate());
                    txt_end_on.setText(updateList.getEndDate());
                    // A repeating schedule opens the repeat tab through its click handler, which
                    // also resets the pattern buttons before the pattern is restored below.
                    if (updateList.getScheduleType().equalsIgnoreCase(activity.getString(R.string.monthly)) || updateList.getScheduleType().equalsIgnoreCase(activity.getString(R.string.weekly)) || updateList.getScheduleType().equalsIgnoreCase(activity.getString(R.string.daily))) {
                        reoccurring_txt.callOnClick();
                    }
                    // contains matches every actionName entry that includes the loaded action, so
                    // "credit_card_load" calls transactionTypeDialog for 4 and then 5; when the
                    // schedule's debit flag is "true", the second call keeps acc_type 2 from the
                    // first.
                    for (int j = 0; j < actionName.length; j++) {
                        if (actionName[j].contains(updateList.getAction())) {
                            transactionTypeDialog(1, j, isDebitCardType);
                        }
                    }
                    if (scheduleType.equalsIgnoreCase(activity.getString(R.string.weekly))) {
                        whichRadio = "weekly";
                        dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
                        dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        countValue = "";
                        dayValue = "";
                        monthDayValue = "";
                        // For weekly schedules the pattern is a 0-based index into the week-day
                        // lists.
                        transactionTypeDialog(3, Integer.parseInt(pattern), "");
                    } else if (scheduleType.equalsIgnoreCase(activity.getString(R.string.monthly))) {
                        whichRadio = "monthly";
                        dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
                        monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        countValue = "";
                        dayValue = "";
                        // For monthly schedules the pattern is 1-based, so pattern "15" selects
                        // index 14 of the month-day lists.
                        transactionTypeDialog(4, Integer.parseInt(pattern) - 1, "");
                    } else if (scheduleType.equalsIgnoreCase(activity.getString(R.string.daily))) {
                        whichRadio = "daily";
                        dailyButtonRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_filled));
                        weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.radiobtn_unfilled));
                        countValue = "";
                        dayValue = "";
                        monthDayValue = "";
                    }

                    et_acc_mobile.setText(updateList.getReceiverMobileNumber());
                    // A display name, or a nick name other than the non-linked label, means a
                    // linked account: it is shown as the picked label with typed fields hidden
                    // when matched in bankAchlist, or set directly when that list has not loaded.
                    // Otherwise the typed routing and name fields are shown.
                    if ((updateList.getDisplayName() != null && updateList.getDisplayName().length() > 0) || (updateList.getNickName() != null && updateList.getNickName().length() > 0 && !updateList.getNickName().equalsIgnoreCase(getString(R.string.IDS_NON_LINKED_ACCOUNT)))) {
                        if (bankAchlist.size() > 0) {
                            for (int j = 0; j < bankAchlist.size(); j++) {
                                // Objects.equals lets a row with no display name match a schedule
                                // whose display name is also null.
                                if (Objects.equals(bankAchlist.get(j).get("displayName"), updateList.getDisplayName())) {
                                    lv_routing_number.setVisibility(View.GONE);
                                    et_routing_number.setVisibility(View.GONE);
                                    lv_acc_name.setVisibility(View.GONE);
                                    et_acc_name.setVisibility(View.GONE);
                                    if (updateList.getDisplayName() != null && updateList.getDisplayName().toString().length() > 0) {
                                        txt_acc_dropdown.setVisibility(View.VISIBLE);
                                        txt_acc_dropdown.setText(updateList.getDisplayName());
                                        et_acc_name.setText(updateList.getNameOnAccount());
                                        cardId = updateList.getId();
                                    } else {
                                        txt_acc_dropdown.setVisibility(View.VISIBLE);
                                        cardId = updateList.getId();
                                        txt_acc_dropdown.setText(updateList.getNickName());
                                        et_acc_name.setText(updateList.getNameOnAccount());
                                    }
                                }
                            }
                        } else {
                            txt_acc_dropdown.setVisibility(View.VISIBLE);
                            cardId = updateList.getId();
                            txt_acc_dropdown.setText(updateList.getNickName());
                            et_acc_name.setText(updateList.getNameOnAccount());
                        }
                    } else {
                        us_bank_account_layout.setVisibility(View.VISIBLE);
                        if (updateList.getRoutingNumber() != null && updateList.getRoutingNumber().toString().length() > 0) {
                            lv_routing_number.setVisibility(View.VISIBLE);
                            et_routing_number.setVisibility(View.VISIBLE);
                            et_routing_number.setText(updateList.getRoutingNumber());
                        } else {
                            lv_routing_number.setVisibility(View.GONE);
                        }
                        if (updateList.getNameOnAccount() != null && updateList.getNameOnAccount().toString().length() > 0) {
                            lv_acc_name.setVisibility(View.VISIBLE);
                            et_acc_name.setVisibility(View.VISIBLE);
                            et_acc_name.setText(updateList.getNameOnAccount());
                        } else {
                            lv_acc_name.setVisibility(View.GONE);
                        }
                        txt_acc_dropdown.setVisibility(View.VISIBLE);
                        if (updateList.getNickName() != null && updateList.getNickName().toString().length() > 0) {
                            txt_acc_dropdown.setText(updateList.getNickName());
                        } else {
                            // A schedule with no nickname was sent with typed bank details; the
                            // placeholder is added to bankAchlist and its label shown, and
                            // updateSchedulefield makes the update send no account id or label.
                            updateSchedulefield = getString(R.string.IDS_NON_LINKED_ACCOUNT);
                            bankAchlist.add(addNonLinkedText());
                            txt_acc_dropdown.setText(getString(R.string.IDS_NON_LINKED_ACCOUNT));
                        }
                    }
                    if (updateList.getAccountNumber() != null && updateList.getAccountNumber()
                            .toString().length() > 0) {

                        et_acc_number.setText(updateList.getAccountNumber());

                    } else {
                        lv_acc_number.setVisibility(View.GONE);
                    }

                    if (updateList.getAchAccounttype() != null && updateList.getAchAccounttype()
                            .toString().length() > 0) {
                        // "3" shows "Checking" and "30" shows "Savings" as literal text; any other
                        // value leaves the account type text unchanged.
                        if (updateList.getAchAccounttype().equalsIgnoreCase("3"))
                            txt_acc_type.setText("Checking");
                        else if (updateList.getAchAccounttype().equalsIgnoreCase("30"))
                            txt_acc_type.setText("Savings");
                    } else {
                        lv_acc_Type.setVisibility(View.GONE);
                    }
                    // For card loads the loaded account-number value goes into the CVV field,
                    // matching how the submit sends the CVV in that slot when the CVV field is
                    // showing.
                    if (updateList.getAction().equalsIgnoreCase("credit_card_load")) {
                        et_cvv.setText(updateList.getAccountNumber());
                    }
                }
            }
        } else if (event.getToken().equalsIgnoreCase("updatedSchedule True")) {
            Utils.dismissLoading(activity);
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (respond) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            et_pin.setText("");
        } else if (event.getToken().equalsIgnoreCase("updatedSchedule False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        // A separate if chain from the one above; the tokens differ, so at most one branch of
        // either chain runs for an event.
        if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {
            Utils.dismissLoading(activity);
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (respond) {
                // Replaced on each reply, which also drops any placeholder added earlier until the
                // type is picked again. Edit-mode matching resolves cardId the same way as for the
                // load-from-bank list.
                bankAchlist = new ArrayList<>();
                ArrayList<AchAccountList> listData = AchAccountList.listFromJson(event.getJsonObject());
                if (listData != null && listData.size() > 0) {
                    for (AchAccountList alQueues : listData) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("nick_name", alQueues.getNickName());
                        map.put("acctInfo", alQueues.getEftId());
                        map.put("shortName", alQueues.getShortName());
                        map.put("achType", alQueues.getAchType());
                        map.put("displayName", alQueues.getDisplayName());
                        map.put("status", alQueues.getStatus());
                        map.put("primaryAccount", alQueues.getPrimaryAccount());
                        map.put("isPendingtransaction", alQueues.getIsPendingtransaction());
                        map.put("transfer_to_bank", TransferBankType.LINKED_ACC);
                        bankAchlist.add(map);
                        if (updateSchedule.equalsIgnoreCase("1")) {
                            for (int i = 0; i < bankAchlist.size(); i++) {
                                if (bankAchlist.get(i).get("displayName") != null && bankAchlist.get(i).get("displayName").toString().length() > 0) {
                                    if (bankAchlist.get(i).get("displayName").toString().equals(txt_acc_dropdown.getText().toString())) {
                                        txt_acc_dropdown.setText(bankAchlist.get(i).get("displayName").toString());
                                        cardId = bankAchlist.get(i).get("acctInfo").toString();
                                    }
                                } else {
                                    if (bankAchlist.get(i).get("nick_name").toString().equals(txt_acc_dropdown.getText().toString())) {
                                        txt_acc_dropdown.setText(bankAchlist.get(i).get("nick_name").toString());
                                        cardId = bankAchlist.get(i).get("acctInfo").toString();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                bankAchlist = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {
            boolean respond = false;
            try {
                respond = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (respond) {
                // Same as the mWallet nickname handler, except that names are used as received
                // without decoding.
                nickNameList = new ArrayList<>();
                ArrayList<NickNameList> list = NickNameList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (NickNameList alQueues : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String Name = alQueues.getNickName();
                        String Mobileno = String.valueOf(alQueues.getmWalletNumber());
                        map.put("Name", Name);
                        map.put("MobileNo", Mobileno);
                        nickNameList.add(map);
                        if (updateSchedule.equalsIgnoreCase("1")) {
                            for (int i = 0; i < nickNameList.size(); i++) {
                                if (nickNameList.get(i).get("MobileNo").toString().equals(et_acc_mobile.getText().toString())) {
                                    et_acc_mobile.setText(nickNameList.get(i).get("MobileNo").toString());
                                }
                            }
                        }
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                nickNameList = new ArrayList<>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * The reply with token "CREDIT_CARD_OPTION" rebuilds the type list on success.
     */
    public void getCreditcardOption() {
        String token = UrlBuilder.getCreditCardOption();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, token, null, "CREDIT_CARD_OPTION");
    }

    /**
     * Builds the type list from the resource array and preferences; non-international customers
     * get every resource entry, international ones skip the first two. With "AllowCCLoad" and
     * "allowCreditCardLoad" both "true", "HIDE_CREDIT_CARD_LOAD" "true" adds only the debit-card
     * load and any other value adds both loads; with "AllowCCLoad" not "true",
     * "HIDE_CREDIT_CARD_LOAD" "true" adds both. Each addition also needs "enableAsPayrollPortal"
     * to be exactly "false".
     */
    private void setCreditDebit() {
        transactionTypeList.clear();
        String[] transactionType1 = activity.getResources().getStringArray(R.array.transaction_type);

        if (!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
            for (int i = 0; i < transactionType1.length; i++) {
                transactionTypeList.add(transactionType1[i]);
            }
        } else {
            for (int i = 2; i < transactionType1.length; i++) {
                transactionTypeList.add(transactionType1[i]);
            }
        }
        if (Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
            if (Info.getPreferenceItem(activity, "allowCreditCardLoad", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(activity, "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                    if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                        transactionTypeList.add(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD));
                    }
                } else {
                    if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                        transactionTypeList.add(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD));
                        transactionTypeList.add(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD));
                    }
                }
            }
        } else {
            if (Info.getPreferenceItem(activity, "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    transactionTypeList.add(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD));
                    transactionTypeList.add(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD));
                }
            }
        }
        // The card transfer entry is added when "DEBITCARD_ENABLED" contains "true" in any letter
        // case and "LinkedAcc" contains "DC"; supplier "4" or the payroll portal picks the VISA
        // label variant.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE")) {
            if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    transactionTypeList.add(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA));
                } else {
                    transactionTypeList.add(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD));
                }

            }
        }
    }

    /**
     * Toggles PIN visibility when x is true and does nothing when it is false, then puts the
     * cursor at the end of the text after the input type changes.
     */
    private void showHidePin(boolean x) {
        if (x) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                    InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            img_pin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    /**
     * Shows loading and requests one schedule by id; the reply, token
     * GET_SCHEDULE_TRANSACTION_BY_ID, fills the form.
     */
    public void editScheduleTransaction(String transactionId) {
        Utils.showLoading(activity);
        String token = UrlBuilder.getScheduledTransactionById(transactionId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_SCHEDULE_TRANSACTION_BY_ID");
    }

    /**
     * Restores picker state for edit mode without opening a dialog. For p 1, position is an
     * actionName index and labels are read from transactionTypeList at position minus 2 for
     * international customers, position itself otherwise, so international position 3 reads list
     * entry 1. Other p values behave like the pattern pickers in showDropDownDialog.
     */
    public void transactionTypeDialog(int p, int position, String isDebitCard) {
        if (p == 1) {
            action = actionName[position];
            int shift = Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") ? 2 : 0;
            if (action.equalsIgnoreCase("credit_card_load") && isDebitCard.equalsIgnoreCase("true")) {
                // For a debit-card load stored under "credit_card_load", the label comes from
                // entry 4 of the full type order, shifted for lists without the first two entries.
                // This relies on the order in which setCreditDebit
                // appends entries.
                txt_transaction_type.setText(transactionTypeList.get(4 - shift));
            } else {
                txt_transaction_type.setText(transactionTypeList.get(position - shift));
            }
            // Same grouping as the type picker: card and bank loads use a list and the card loads
            // show CVV, except that a credit-card load keeps the previous acc_type when the
            // schedule says it was a debit card.
            if (position == 0 || position == 4 || position == 5) {
                cvv_layout.setVisibility(View.GONE);
                if (position == 0) {
                    acc_type = 1;
                } else if (position == 4) {
                    cvv_layout.setVisibility(View.VISIBLE);
                    acc_type = 2;
                } else {
                    cvv_layout.setVisibility(View.VISIBLE);
                    if (isDebitCard.equalsIgnoreCase("false")) {
                        acc_type = 3;
                    }
                }
                txt_acc_dropdown.setText("");
                acc_dropdown_layout.setVisibility(View.VISIBLE);
                us_bank_account_layout.setVisibility(View.GONE);
                radioGroupLayout.setVisibility(View.GONE);
                if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                    bankList.remove(addNonLinkedText());
                } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                    bankAchlist.remove(addNonLinkedText());
                }
                mobile_layout.setVisibility(View.GONE);
            } else if (position == 1) {
                acc_type = 1;
                // action was set to actionName[position] above, so for position 1 it is
                // "ach_transfer" and both this test and setSavedBankAccount keep it, unlike the
                // picker path, where it ends as "offload_account".
                if (action.equalsIgnoreCase(actionName[1]))
                    action = actionName[1];
                else
                    action = actionName[6];
                txt_acc_dropdown.setText("");
                acc_dropdown_layout.setVisibility(View.VISIBLE);
                cvv_layout.setVisibility(View.GONE);
                radioGroupLayout.setVisibility(View.GONE);
                setSavedBankAccount();
                us_bank_account_layout.setVisibility(View.GONE);
                mobile_layout.setVisibility(View.GONE);
            } else {
                // Wallet types: position 6 sets acc_type 6 and position 3 sets 4 for the request
                // flag; the mobile field is shown for all of them.
                if (position == 6) {
                    acc_type = 6;
                }
                if (position == 3) {
                    acc_type = 4;
                }
                cvv_layout.setVisibility(View.GONE);
                acc_dropdown_layout.setVisibility(View.GONE);
                us_bank_account_layout.setVisibility(View.GONE);
                radioGroupLayout.setVisibility(View.GONE);
                if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                    bankList.remove(addNonLinkedText());
                    tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_ACH_LOAD)
                            .replace("[ACH_LOAD_AMOUNT]", Info.getPreferenceItem(activity, "achLoadDailyLimit", "")));
                    tvLoadLimit.setVisibility(View.VISIBLE);
                } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                    bankAchlist.remove(addNonLinkedText());
                    tvLoadLimit.setText("");
                    tvLoadLimit.setVisibility(View.GONE);
                }
                mobile_layout.setVisibility(View.VISIBLE);
            }
            // As in the picker, the label decides the final action and acc_type for the two card
            // loads and the card transfer.
            if (transactionTypeList.get(position - shift).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_DEBIT_CARD))) {
                tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                        .replace("[CREDIT_DEBIT_AMOUNT]", Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                tvLoadLimit.setVisibility(View.VISIBLE);
                action = actionName[4];
                acc_type = 2;
            }
            if (transactionTypeList.get(position - shift).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_LOAD_MONEY_FROM_CREDIT_CARD))) {
                tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_CREDIT_DEBIT_CARD)
                        .replace("[CREDIT_DEBIT_AMOUNT]", Info.getPreferenceItem(activity, "ccLoadDailyLimit", "")));
                tvLoadLimit.setVisibility(View.VISIBLE);
                action = actionName[5];
                if (isDebitCard.equalsIgnoreCase("false")) {
                    acc_type = 3;
                }
            }
            if (transactionTypeList.get(position - shift).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_TRANSFER_FUNDS_TO_VISA_CARD)) || transactionTypeList.get(position - shift).equalsIgnoreCase(activity.getResources().getString(R.string.IDS_Transfer_Funds_Visa_Card_VISA))) {
                tvLoadLimit.setText("");
                tvLoadLimit.setVisibility(View.GONE);
                action = actionName[6];
                acc_type = 6;
                cvv_layout.setVisibility(View.GONE);
                txt_acc_dropdown.setText("");
                acc_dropdown_layout.setVisibility(View.VISIBLE);
                us_bank_account_layout.setVisibility(View.GONE);
                radioGroupLayout.setVisibility(View.GONE);
                if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT))) {
                    bankList.remove(addNonLinkedText());
                    tvLoadLimit.setText(activity.getString(R.string.IDS_DAILY_LIMIT_ACH_LOAD)
                            .replace("[ACH_LOAD_AMOUNT]", Info.getPreferenceItem(activity, "achLoadDailyLimit", "")));
                    tvLoadLimit.setVisibility(View.VISIBLE);
                } else if (txt_transaction_type.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT))) {
                    bankAchlist.remove(addNonLinkedText());
                }
                mobile_layout.setVisibility(View.GONE);
            }
        } else if (p == 2) {
            txt_acc_type.setText(accountType.get(position));
        } else if (p == 3) {
            weekValue = weekDaysValue.get(position);
            monthDayValue = "";
            dayValue = "";
            countValue = "";
            txt_week_days.setText(weekDays.get(position));
        } else if (p == 4) {
            monthDayValue = monthDaysValue.get(position);
            weekValue = "";
            dayValue = "";
            countValue = "";
            txt_month_days.setText(monthDays.get(position));
        } else if (p == 5) {
            dayValue = weekDaysValue.get(position);
            monthDayValue = "";
            weekValue = "";
            txt_days.setText(weekDays.get(position));
        } else {
            countValue = weekCountValue.get(position);
            monthDayValue = "";
            weekValue = "";
            txt_week_no.setText(weekCount.get(position));
        }
    }

    /**
     * Builds the non-linked placeholder row with the non-linked label, an empty "acctInfo" and
     * NON_LINKED_ACC. A new map from each call equals every earlier one, which contains and remove
     * on the bank lists rely on. getString needs the fragment to be attached.
     */
    private Map<String, Object> addNonLinkedText() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("nick_name", getString(R.string.IDS_NON_LINKED_ACCOUNT));
        map.put("acctInfo", "");
        map.put("transfer_to_bank", TransferBankType.NON_LINKED_ACC);
        return map;
    }

    /**
     * Shows loading and requests all ACH accounts; the reply, token GET_ACCOUNTS, rebuilds
     * bankAchlist.
     */
    public void ListOfAccount_AchAccounts() {
        Utils.showLoading(activity);
        String token = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_ACCOUNTS");
    }

    /**
     * Unregistering first removes any earlier registration, from onCreateView or a previous
     * resume, so the receiver holds a single registration while the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Schedule_FingerPrint"));
    }

    /**
     * Shows loading and requests the nicknames; the GET_NICKNAMES reply rebuilds nickNameList.
     */
    public void NicknameAsyn() {
        Utils.showLoading(activity);
        String token = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, token, null, "GET_NICKNAMES");
    }

    /**
     * Confirms the bank-load fee before submitting. The dialog is created on first use and then
     * reused, with its button listeners set again on each call.
     */
    public void loadMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);

        }
        MyButton tvCancel = dialog.findViewById(R.id.tvCancel);
        LinearLayout bankMessageLayout = dialog.findViewById(R.id.lv_bankMessage);
        LinearLayout dialogs = dialog.findViewById(R.id.lv_dialogs);

        // The shared layout holds two sections; the bank message is shown and the other section
        // hidden on every call.
        bankMessageLayout.setVisibility(View.VISIBLE);
        dialogs.setVisibility(View.GONE);

        MyTextView securityDeposit = dialog.findViewById(R.id.tvSecurityDeposit);
        MyButton tvOk = dialog.findViewById(R.id.tvOK);

        // "bankAccountLoadFee" is placed into the message's [AMOUNT]; the numeric
        // "bankAccountLoadFeeFloatValue" only decides whether this popup appears.
        securityDeposit.setText(activity.getResources()
                .getString(R.string.IDS_BANK_LOAD_SECURITY_DEPOSIT)
                .replace("[AMOUNT]", Info.getPreferenceItem(activity, "bankAccountLoadFee", "")));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // OK submits as an update in edit mode and as a new schedule otherwise; Cancel only
        // closes, so nothing is sent.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (updateSchedule.equalsIgnoreCase("1")) {
                    updateScheduleAsync();
                } else {
                    AddScheduleAsync();
                }
            }
        });
        // isShowing keeps a second submit from showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
