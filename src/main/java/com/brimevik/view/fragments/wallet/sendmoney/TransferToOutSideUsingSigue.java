/*
 * Runs a staged money transfer form: pick a payment method, verify city and state to load agents,
 * pick an agent to load currencies and agent locations, pick a currency to load the sender and
 * receiver choice lists, then submit. Each server call carries a string tag, and onEventMainThread
 * dispatches the matching True or False event to fill shared lists in Info, prefill fields or show
 * messages. Sender data comes from the registered sender or else the customer profile, and
 * receiver data from a chosen beneficiary; fields that arrive filled are locked. Pickers share one
 * dialog field and per-side flags.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AgentLocation;
import com.brimevik.model.AgentsOrSubAgents;
import com.brimevik.model.Beneficiary;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CurrencyList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfoData;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PaymentMethodData;
import com.brimevik.model.ReceiverBeneficiaryData;
import com.brimevik.model.RegisteredSender;
import com.brimevik.model.SigueCurrencyLocationInfo;
import com.brimevik.model.SigueGenderType;
import com.brimevik.model.SigueInfoData;
import com.brimevik.model.Sigue_AccountType;
import com.brimevik.model.Sigue_BankType;
import com.brimevik.model.Sigue_OccupationType;
import com.brimevik.model.Sigue_ReasonType;
import com.brimevik.model.Sigue_RelationType;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.sendmoney.AccountTypeAdapter;
import com.brimevik.view.adapters.sendmoney.AgentLocationAdapter;
import com.brimevik.view.adapters.sendmoney.AgentSubAgentsAdapter;
import com.brimevik.view.adapters.sendmoney.BankTypeAdapter;
import com.brimevik.view.adapters.sendmoney.BeneficiaryReceiverAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.adapters.sendmoney.CurrencyAdapter;
import com.brimevik.view.adapters.sendmoney.GenderTypeAdapter;
import com.brimevik.view.adapters.sendmoney.OccupationTypeAdapter;
import com.brimevik.view.adapters.sendmoney.PaymentMethodAdapter;
import com.brimevik.view.adapters.sendmoney.ReasonAdapter;
import com.brimevik.view.adapters.sendmoney.RelationTypeAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the fixed-id views wired in initView, while payment method, agent, currency
 * and agent location each get their own anonymous listener. State persists across network round
 * trips: ids picked in dialogs or copied from server responses sit in String fields until
 * fundTransfer reads them. The picker lists are static lists in Info that response handlers clear
 * and refill, so a picker shows whatever the latest response left in its list.
 */
public class TransferToOutSideUsingSigue extends Fragment implements View.OnClickListener {

    /**
     * Form inputs bound in initView. The registered-sender, customer-info or beneficiary-detail
     * handlers make a field unfocusable when the server sends a non-empty value, so the user can
     * type only into what the server left blank. fundTransfer reads every one of them.
     */
    MyEditText et_state, et_City, et_receiverFirstName, et_receivermiddleName, et_receiverLastName, et_rec_SecLastName, et_receiverNickName,
            et_receiverDob, et_senderaddress_1, et_Senderaddress_2, et_Senderstates, et_Sendercity,
            et_senderlastName, et_Senderzipcode, et_Senderphone, et_Sendercell, et_Senderemail,
            et_receiverAddress, et_receiverAddress2, et_receiverZipcode, et_receiverState, et_receivercity, et_receiverPhone,
            et_receiverCellPhone, et_receiverEmail, et_securityPin, et_accountNumber, et_receiverbeneficiaryInfo, et_sendermiddleName,
            et_sendersecondlastName, et_receiverGender, et_receiveroccupation, et_receiverReason, et_Senderdob,
            et_SenderfirstName;
    /**
     * Read-only labels. setValues fills pendingBalance and availableBalance from the Info
     * balances. tv_counrty shows the country argument and is sent as the destination country.
     * tv_paymentmethod, tv_agents, tv_currency and tv_agentLocation show the names picked in the
     * first steps of the flow.
     */
    MyTextView pendingBalance, availableBalance, tv_paymentmethod, tv_agents, tv_currency,
            tv_agentLocation, tv_counrty, pageTitle;
    Activity activity;
    private SharedPreferences sf;
    /**
     * The dialog opened last. Each picker assigns its new dialog here and each selection listener
     * dismisses it, so a listener always closes the most recently opened picker.
     */
    AlertDialog myDialog;

    /**
     * Selection callbacks given to the adapters when a picker opens. The on...Click methods build
     * them once in onCreateView. The gender, occupation, relation and reason callbacks each serve
     * both a sender and a receiver picker, and they use the flag strings below to know which side
     * to fill.
     */
    PaymentMethodAdapter.RecyclerViewClick listener;
    AgentSubAgentsAdapter.RecyclerViewClick agentListener;
    CurrencyAdapter.RecyclerViewClick currencyListener;
    AgentLocationAdapter.RecyclerViewClick locationListener;
    GenderTypeAdapter.RecyclerViewClick genderListener;
    OccupationTypeAdapter.RecyclerViewClick occupationListener;
    RelationTypeAdapter.RecyclerViewClick relationListener;
    ReasonAdapter.RecyclerViewClick reasonListener;
    AccountTypeAdapter.RecyclerViewClick accountListener;
    BankTypeAdapter.RecyclerViewClick backTypeListener;
    CountryAdapterId.RecyclerViewClick countrylistener;
    CountryAdapterId.RecyclerViewClick countryReceiverlistener;
    BeneficiaryReceiverAdapter.RecyclerViewClick beneficiaryReceiverlistener;
    // "1" marks whether the shared picker dialog was opened for the sender or the receiver field
    String senderGenderValue = "0", receiverGenderValue = "0", senderOccupationValue = "0", receiverOccupationValue = "0", senderRelationValue = "0", receiverRelationValue = "0";
    String senderReasonValue = "0", receiverReasonValue = "0", senderCountryID, receiverCountryID;
    /**
     * Country choices for both country pickers, stored as maps with keys id, countryCode and
     * countryText. Each GET_COUNTRY_CODE response replaces this list with a new one instead of
     * clearing it.
     */
    private List<Map<String, Object>> countryCodeList, paymentMethodList;
    /**
     * Server ids for the current selections. Sender ids come from the registered-sender response
     * or the sender pickers, and receiver ids from the beneficiary-detail response or the receiver
     * pickers. fundTransfer passes them on unchanged. receiverBeneficiaryID and accountTypeId
     * start as "0"; the rest start null until set.
     */
    String sendergenderId, r_genderId, s_OccupationId, r_OccupationId, s_relationId, r_relationId,
            s_reasonId, r_reasonId, senderId, receiverBeneficiaryID = "0", bankTypeId, accountTypeId = "0";

    /**
     * Picker labels and headings. The picker labels show names, while the matching ids live in the
     * String fields above. txtAvailableBalance is filled by the INIT_FUND_TRANSFER response, and
     * txtHeadingDsc shows the fee text built in initView.
     */
    MyTextView tv_reciverName, tv_accountType, tv_banks, tv_receiverGender, tv_receiveroccupation, tv_receiver_relationship, tv_receiverReason, tv_senderreason,
            tv_Sendergender, tv_Senderoccupation, tv_Senderrelationship, tv_receiverCountry, tv_Sendercountry,
            txtAvailableBalance, txtHeadingDsc;
    RecyclerView rv_layout;
    TextView tv_select;
    MyButton btn_verify, btn_cancel, buttonFundTransfer;
    LinearLayout lv_paySigue, layout_pending_balance;
    LinearLayout lv_agents, lv_loc_currency, lv_sender_receiver, lv_account;
    View view_pending;
    /**
     * Values for the earlier flow steps. country and countryID come from the fragment arguments.
     * paymentID, agentId, agentLocationId and currencyId are set by the first four pickers. r_dob
     * and s_dob are "1" while the date picker is open for the receiver or the sender date of
     * birth.
     */
    String paymentID, agentId, agentLocationId, country, city, citys, state, currencyId, r_dob = "0", s_dob = "0", countryID;
    /**
     * initView sets both from Info: mcnSupplierId from the selected supplier, and counrtId by
     * parsing Info.transfer_outside_countryId. Both stay 0 when those are absent, and fundTransfer
     * sends them as they are.
     */
    int mcnSupplierId, counrtId;
    /**
     * Amount of the selected supplier, set in initView. It stays null when no supplier is
     * selected, and fundTransfer converts it to a Float.
     */
    Double amountValue;
    View view;

    /**
     * Shared by both date-of-birth pickers. Each picker opens at this calendar's date and
     * onDateSet writes the chosen date back, so a picker opens on the date last chosen in either
     * one.
     */
    private Calendar myCalendar = Calendar.getInstance();

    /**
     * Completion callback for both date pickers. It stores the chosen date in myCalendar, formats
     * it, writes it into whichever field's flag is "1" and then clears that flag. If both flags
     * are "0", the date is kept in myCalendar but no field changes.
     */
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The picker's month and Calendar.MONTH are both zero-based, so the value is formatted
            // directly: year 1990, monthOfYear 2 and day 5 give "03/05/1990". Locale.US makes the
            // output independent of the device locale.
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            if (s_dob.equalsIgnoreCase("1")) {
                et_Senderdob.setText(sdf.format(myCalendar.getTime()));
                s_dob = "0";
            } else if (r_dob.equalsIgnoreCase("1")) {
                et_receiverDob.setText(sdf.format(myCalendar.getTime()));
                r_dob = "0";
            }
        }
    };

    /**
     * Inflates the layout and keeps the activity and a private preferences handle. It then starts
     * the requests that need no user input: fund transfer init, which returns the available
     * balance, payment methods, the registered sender and the country list. It also builds the
     * listener fields before initView binds views in onActivityCreated, so every picker has its
     * callback by the time it can open. Results arrive through onEventMainThread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transfer_to_pay_sigue, container, false);
        activity = super.getActivity();
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 9);
        initFundTransferOutsideUS();
        getPaymentMethods();
        getRegisteredSender();
        getCountryCodeList();
        onPaymentMethodClick();
        onAgentSubAgentsClick();
        onCurrencyClick();
        onAgentLocationClick();
        onGenderLocationClick();
        onOccupationNameClick();
        onrelationShipClick();
        onreasonClick();
        onaccountTypeClick();
        onbankTypeClick();
        onSenderCountryClick();
        onReceiverCountryClick();
        onReceiverNameClick();
        return view;
    }

    /**
     * Views are bound here rather than in onCreateView. initView relies on getView(), which
     * returns the view produced by onCreateView and so is not null at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Binds every view, reads the country arguments and the selected supplier from Info, fills the
     * heading and the balances, and wires click handling. The four first-step pickers get
     * anonymous listeners; the other clickable views share the fragment's onClick. If the fragment
     * has no view, it returns at once and every view field stays null.
     */
    public void initView() {
        if (getView() == null) {
            return;
        }
        view_pending = view.findViewById(R.id.view_pending);
        layout_pending_balance = (LinearLayout) view.findViewById(R.id.layout_pending_balance);
        lv_paySigue = (LinearLayout) view.findViewById(R.id.lv_paySigue);

        tv_counrty = (MyTextView) getView().findViewById(R.id.tv_counrty);
        tv_receiverCountry = (MyTextView) getView().findViewById(R.id.tv_receiverCountry);
        txtHeadingDsc = (MyTextView) getView().findViewById(R.id.txtHeadingDsc);


        // getArguments() returns null when the fragment has no arguments. The NullPointerException
        // this causes is caught here, so a missing bundle leaves country and countryID null and
        // skips the beneficiary request. getAllBeneficiary runs only when a country name is
        // present, because its URL is built from that name.
        try {
            country = getArguments().getString("country");
            countryID = getArguments().getString("id");
            tv_counrty.setText(country);
            if (country != null) {
                getAllBeneficiary();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Double amount = 0.00;
        // A non-empty Info.transfer_outside_countryId must be a decimal integer, since
        // Integer.parseInt throws otherwise. When it is null or empty, counrtId stays 0.
        if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.equalsIgnoreCase("")) {
            counrtId = Integer.parseInt(Info.transfer_outside_countryId);
        }
        // Uses the supplier at Info.selectedSupplierPos. If there is no supplier list or the
        // position is -1, amountValue stays null, mcnSupplierId stays 0 and the fee text uses an
        // amount of 0.00.
        if (Info.supplierList != null && Info.supplierList.size() > 0 && Info.selectedSupplierPos > -1) {
            amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();
            mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
            amount = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
        }

        // The fee is printed with exactly two decimals: 0.5 prints as 0.50 and 2 prints as 2.00.
        DecimalFormat df = new DecimalFormat("0.00");

        // Any [%#] in the subtitle becomes the MCASH_NAME preference. The literal $0.50 becomes
        // the fee, and $100.50 becomes 100 plus the fee. For example, a transaction cost of 1.25
        // gives $1.25 and $101.25. Text without those exact substrings is shown unchanged.
        String dynamicText = activity.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1);
        dynamicText = dynamicText.replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(),
                "MCASH_NAME", ""));
        dynamicText = dynamicText.replace("$0.50", "$" + df.format(amount));
        dynamicText = dynamicText.replace("$100.50", "$" + df.format(100 + amount));

        txtHeadingDsc.setText(dynamicText);

        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        txtAvailableBalance = (MyTextView) view.findViewById(R.id.txtAvailableBalance);

        tv_reciverName = (MyTextView) view.findViewById(R.id.tv_reciverName);
        tv_accountType = (MyTextView) view.findViewById(R.id.tv_accountType);
        tv_banks = (MyTextView) view.findViewById(R.id.tv_banks);

        et_City = (MyEditText) view.findViewById(R.id.et_City);
        et_state = (MyEditText) getView().findViewById(R.id.et_state);
        et_securityPin = (MyEditText) getView().findViewById(R.id.et_securityPin);

        et_SenderfirstName = (MyEditText) view.findViewById(R.id.et_SenderfirstName);
        et_sendermiddleName = (MyEditText) view.findViewById(R.id.et_sendermiddleName);
        et_senderlastName = (MyEditText) view.findViewById(R.id.et_senderlastName);
        et_sendersecondlastName = (MyEditText) view.findViewById(R.id.et_sendersecondlastName);
        et_Senderdob = (MyEditText) view.findViewById(R.id.et_Senderdob);
        et_senderaddress_1 = (MyEditText) view.findViewById(R.id.et_senderaddress_1);
        et_Senderaddress_2 = (MyEditText) view.findViewById(R.id.et_Senderaddress_2);
        et_Senderstates = (MyEditText) view.findViewById(R.id.et_Senderstates);
        et_Sendercity = (MyEditText) view.findViewById(R.id.et_Sendercity);
        et_Senderzipcode = (MyEditText) view.findViewById(R.id.et_Senderzipcode);
        et_Senderphone = (MyEditText) view.findViewById(R.id.et_Senderphone);
        et_Sendercell = (MyEditText) view.findViewById(R.id.et_Sendercell);
        et_Senderemail = (MyEditText) view.findViewById(R.id.et_Senderemail);


        et_receiverFirstName = (MyEditText) view.findViewById(R.id.et_receiverFirstName);
        et_receivermiddleName = (MyEditText) view.findViewById(R.id.et_receivermiddleName);
        et_receiverLastName = (MyEditText) view.findViewById(R.id.et_receiverLastName);
        et_rec_SecLastName = (MyEditText) view.findViewById(R.id.et_rec_SecLastName);
        et_receiverNickName = (MyEditText) view.findViewById(R.id.et_receiverNickName);
        et_receiverDob = (MyEditText) view.findViewById(R.id.et_receiverDob);
        et_receiverAddress = (MyEditText) view.findViewById(R.id.et_receiverAddress);
        et_receiverAddress2 = (MyEditText) view.findViewById(R.id.et_receiverAddress2);
        et_receiverZipcode = (MyEditText) view.findViewById(R.id.et_receiverZipcode);
        et_receiverState = (MyEditText) view.findViewById(R.id.et_receiverState);
        et_receivercity = (MyEditText) view.findViewById(R.id.et_receivercity);
        et_receiverCellPhone = (MyEditText) view.findViewById(R.id.et_receiverCellPhone);
        et_receiverPhone = (MyEditText) view.findViewById(R.id.et_receiverPhone);
        et_receiverEmail = (MyEditText) view.findViewById(R.id.et_receiverEmail);
        et_accountNumber = (MyEditText) view.findViewById(R.id.et_accountNumber);

        tv_agents = (MyTextView) getView().findViewById(R.id.tv_agents);
        tv_currency = (MyTextView) getView().findViewById(R.id.tv_currency);
        tv_agentLocation = (MyTextView) getView().findViewById(R.id.tv_agentLocation);

        tv_receiverGender = (MyTextView) getView().findViewById(R.id.tv_receiverGender);
        tv_receiveroccupation = (MyTextView) getView().findViewById(R.id.tv_receiveroccupation);
        tv_receiver_relationship = (MyTextView) getView().findViewById(R.id.tv_receiver_relationship);
        tv_receiverReason = (MyTextView) getView().findViewById(R.id.tv_receiverReason);
        tv_Sendercountry = (MyTextView) getView().findViewById(R.id.tv_Sendercountry);
        tv_Sendergender = (MyTextView) getView().findViewById(R.id.tv_Sendergender);
        tv_Senderoccupation = (MyTextView) getView().findViewById(R.id.tv_Senderoccupation);
        tv_Senderrelationship = (MyTextView) getView().findViewById(R.id.tv_Senderrelationship);
        tv_senderreason = (MyTextView) getView().findViewById(R.id.tv_senderreason);

        buttonFundTransfer = (MyButton) getView().findViewById(R.id.buttonFundTransfer);
        ChannelColor.dynamicBackgroundResource(buttonFundTransfer, activity);

        lv_agents = (LinearLayout) getView().findViewById(R.id.lv_agents);
        lv_loc_currency = (LinearLayout) getView().findViewById(R.id.lv_loc_currency);
        lv_sender_receiver = (LinearLayout) getView().findViewById(R.id.lv_sender_receiver);
        lv_account = (LinearLayout) getView().findViewById(R.id.lv_account);
        // Each of these views goes to the fragment's onClick, which tells them apart by view id.
        // The two date-of-birth inputs are edited through a click that opens a date picker, not by
        // typing.
        tv_accountType.setOnClickListener(this);
        tv_banks.setOnClickListener(this);
        tv_reciverName.setOnClickListener(this);
        et_Senderdob.setOnClickListener(this);
        et_receiverDob.setOnClickListener(this);
        tv_senderreason.setOnClickListener(this);
        tv_Senderrelationship.setOnClickListener(this);
        tv_Senderoccupation.setOnClickListener(this);
        tv_receiverGender.setOnClickListener(this);
        tv_Sendergender.setOnClickListener(this);
        tv_receiveroccupation.setOnClickListener(this);
        tv_receiver_relationship.setOnClickListener(this);
        tv_receiverReason.setOnClickListener(this);
        tv_Sendercountry.setOnClickListener(this);
        tv_receiverCountry.setOnClickListener(this);
        buttonFundTransfer.setOnClickListener(this);

        btn_verify = (MyButton) getView().findViewById(R.id.btn_verify);
        btn_cancel = (MyButton) getView().findViewById(R.id.btn_cancel);

        btn_verify.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        ChannelColor.dynamicBackgroundResource(btn_verify, getActivity());
        ChannelColor.dynamicBackgroundResource(btn_cancel, getActivity());
        // setValues runs only after the balance views above are bound, because it writes into them
        // and may hide the pending row.
        setValues();

        tv_paymentmethod = (MyTextView) getView().findViewById(R.id.tv_paymentmethod);
        // Picker pattern used by every list here: inflate popup_layout_new, set its title, attach
        // a one-column vertical grid with an adapter over the current list and its listener, and
        // show it as an AlertDialog stored in myDialog. The adapter receives
        // Info.paymentMethodList as it is at click time, which the LIST_OF_PAYMENT_METHOD response
        // fills.
        tv_paymentmethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Payment mode");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                PaymentMethodAdapter countryAdapter = new PaymentMethodAdapter(getActivity(),
                        Info.paymentMethodList, listener);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(countryAdapter);

                // AlertDialog.Builder.setView needs a view with no parent. The view was inflated
                // with attachToRoot false, and this detaches it from a parent if it has one.
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
            }
        });

        // Agent locations come from the same LIST_OF_CURRENCY response as the currencies, so this
        // list is filled only after an agent has been picked.
        tv_agentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Agent Location");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                AgentLocationAdapter countryAdapter = new AgentLocationAdapter(getActivity(),
                        Info.agentLocation, locationListener);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(countryAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();

            }
        });

        // currency() loads the currencies when an agent is picked. Picking a currency here starts
        // the info-data request that fills the sender and receiver pickers.
        tv_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Currency");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                CurrencyAdapter countryAdapter = new CurrencyAdapter(getActivity(),
                        Info.currencyList, currencyListener);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(countryAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
            }
        });

        // The LIST_OF_AGENT_SUBAGENT response to btn_verify fills Info.agentOrSubAgents. This row
        // becomes visible only when that response holds at least one agent.
        tv_agents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Agent");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                AgentSubAgentsAdapter countryAdapter = new AgentSubAgentsAdapter(getActivity(),
                        Info.agentOrSubAgents, agentListener);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(countryAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
            }
        });
    }

    /**
     * Shows the balances held in Info. An empty balance becomes "  0.00", with two leading spaces,
     * and is written back into Info so later readers see the same value. When the available and
     * current balances match ignoring case, the pending row and its divider are hidden. For
     * example, "10.00" available and "12.00" current show 12.00 as pending.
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
            pendingBalance.setText(Info.currentBalance);
            availableBalance.setText(Info.availableBalance);
        }
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent posted while the fragment is
     * registered. Every request tag has two branches. "TAG True" carries a JSON body whose success
     * flag decides between using the data and reporting errorMessage. "TAG False" carries an error
     * shown with Utils.showMessage. Tokens are compared ignoring case, and events with other
     * tokens are ignored.
     */
    public void onEventMainThread(CustomEvent event) {

        // Payment methods. A missing success key counts as failure. The shared list is cleared
        // before refilling, so a success with no items leaves the picker empty. Each entry is a
        // map with keys name and id, which onPaymentMethodClick reads back.
        if (event.getToken().equalsIgnoreCase("LIST_OF_PAYMENT_METHOD True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                ArrayList<PaymentMethodData> supplierLists = PaymentMethodData.listFromJson(event.getJsonObject());
                Info.paymentMethodList.clear();
                if (supplierLists != null && supplierLists.size() > 0) {
                    for (PaymentMethodData type : supplierLists) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("name", type.getName());
                        typeMap.put("id", type.getId());
                        Info.paymentMethodList.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                // On failure the toast shows errorMessage when it is present and non-empty;
                // otherwise it shows whatever Info.response already held. Info.response is reset
                // to null when the branch ends.
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(),
                        Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PAYMENT_METHOD False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_AGENT_SUBAGENT True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                ArrayList<AgentsOrSubAgents> agentsOrSubAgents = AgentsOrSubAgents.listFromJson(event.getJsonObject());
                Info.agentOrSubAgents.clear();
                if (agentsOrSubAgents != null && agentsOrSubAgents.size() > 0) {
                    for (AgentsOrSubAgents type : agentsOrSubAgents) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("name", type.getName());
                        typeMap.put("id", type.getId());
                        Info.agentOrSubAgents.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                    lv_agents.setVisibility(View.VISIBLE);
                    btn_verify.setVisibility(View.GONE);
                } else {
                    try {
                        String message = event.getJsonObject().getString("errorMessage");
                        new AlertDialog.Builder(activity)
                                .setTitle("Alert")
                                .setMessage("" + message)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } catch (JSONException e) {

                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_AGENT_SUBAGENT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CURRENCY True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                // One response carries both the currencies, keyed currencyName and currencyId, and
                // the agent locations, keyed agentLocationName and agentLocationId. Both shared
                // lists are cleared first, so entries from a previous agent never remain after a
                // successful response.
                SigueCurrencyLocationInfo sigueCurrencyLocationInfo = SigueCurrencyLocationInfo.fromJson(event.getJsonObject());
                ArrayList<CurrencyList> currencyLists = sigueCurrencyLocationInfo.getCurrency();
                ArrayList<AgentLocation> agentLocations = sigueCurrencyLocationInfo.getAgentLocation();
                Info.currencyList.clear();
                Info.agentLocation.clear();

                if (currencyLists != null && currencyLists.size() > 0) {
                    for (CurrencyList type : currencyLists) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("currencyName", type.getCurrencyName());
                        typeMap.put("currencyId", type.getCurrencyId());
                        Info.currencyList.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                }
                if (agentLocations != null && agentLocations.size() > 0) {
                    for (AgentLocation type : agentLocations) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("agentLocationName", type.getAgentLocationName());
                        typeMap.put("agentLocationId", type.getAgentLocationId());
                        Info.agentLocation.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CURRENCY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());
                ArrayList<SigueGenderType> gender = sigueInfoData.getGender();
                ArrayList<Sigue_OccupationType> occupationTypes = sigueInfoData.getOccupationType();
                ArrayList<Sigue_RelationType> relationship = sigueInfoData.getRelationship();
                ArrayList<Sigue_ReasonType> reason = sigueInfoData.getReason();
                ArrayList<Sigue_AccountType> accountTypes = sigueInfoData.getAccountType();
                ArrayList<Sigue_BankType> bankTypes = sigueInfoData.getBanks();

                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();
                Info.accountType.clear();
                Info.bankType.clear();

                if (gender != null && gender.size() > 0) {
                    for (SigueGenderType type : gender) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("genderId", type.getGenderId());
                        typeMap.put("name", type.getName());
                        Info.genderType.add(typeMap);
                        if (sendergenderId != null && sendergenderId.equalsIgnoreCase(type.getGenderId())) {
                            tv_Sendergender.setText(type.getName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (occupationTypes != null && occupationTypes.size() > 0) {
                    for (Sigue_OccupationType type : occupationTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("occupationId", type.getOccupationId());
                        typeMap.put("occupationName", type.getOccupationName());
                        Info.ocuupationType.add(typeMap);
                        if (s_OccupationId != null && s_OccupationId.equalsIgnoreCase(type.getOccupationId())) {
                            tv_Senderoccupation.setText(type.getOccupationName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (relationship != null && relationship.size() > 0) {
                    for (Sigue_RelationType type : relationship) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("relationshipId", type.getRelationshipId());
                        typeMap.put("relationshipName", type.getRelationshipName());
                        Info.relationshipType.add(typeMap);

                        if (s_relationId != null && s_relationId.equalsIgnoreCase(type.getRelationshipId())) {
                            tv_Senderrelationship.setText(type.getRelationshipName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }

                if (reason != null && reason.size() > 0) {
                    for (Sigue_ReasonType type : reason) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("reasonId", type.getReasonId());
                        typeMap.put("reasonName", type.getReasonName());
                        Info.reasonType.add(typeMap);
                        if (s_reasonId != null && s_reasonId.equalsIgnoreCase(type.getReasonId())) {
                            tv_senderreason.setText(type.getReasonName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (accountTypes != null && accountTypes.size() > 0) {
                    for (Sigue_AccountType type : accountTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("accountTypeId", type.getAccountTypeId());
                        typeMap.put("accountTypeName", type.getAccountTypeName());
                        Info.accountType.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                }
                if (bankTypes != null && bankTypes.size() > 0) {
                    for (Sigue_BankType type : bankTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("bankId", type.getBankId());
                        typeMap.put("bankName", type.getBankName());
                        Info.bankType.add(typeMap);
                        Utils.dismissLoading(activity);
                    }
                }

            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                countryCodeList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCodeList> registeredCountryCodeLists = CountryCodeList.listFromJson(event.getJsonObject());
                if (registeredCountryCodeLists != null && registeredCountryCodeLists.size() > 0) {
                    for (CountryCodeList type : registeredCountryCodeLists) {

                        Map<String, Object> typeMap = new HashMap<>();
                        String id = type.getId();
                        String countryCode = type.getCountryCode();
                        String countryName = type.getCountryText();
                        typeMap.put("id", id);
                        typeMap.put("countryCode", countryCode);
                        typeMap.put("countryText", countryName);
                        countryCodeList.add(typeMap);
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                Info.response = message;
                countryCodeList = new ArrayList<Map<String, Object>>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                String  availableBalance = "";
                try {
                    availableBalance = event.getJsonObject().getJSONObject("data").getString("availableBalance");
                } catch (JSONException e) {
                    availableBalance = "";
                }
                txtAvailableBalance.setText(availableBalance);
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                RegisteredSender registeredSender = RegisteredSender.fromJson(event.getJsonObject());
                if(registeredSender != null) {
                    updateUIPreFiled(registeredSender);
                }
            } else {
                String message;
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = activity.getString(R.string.failure);
                }
                Info.response = message;

                Info.response = null;
                getCustomInfo();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                CustomerInfoData customerInfoData = CustomerInfoData.fromJson(event.getJsonObject());
                if(customerInfoData != null) {
                    updateUICustomerPreFiled(customerInfoData);
                }
            } else {
                String message;
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = activity.getString(R.string.failure);
                }
                Info.response = message;
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                ArrayList<Beneficiary> beneficiaryLists = Beneficiary.listFromJson(event.getJsonObject());
                Info.beneficiary.clear();
                if (beneficiaryLists != null && beneficiaryLists.size() > 0) {
                    for (Beneficiary type : beneficiaryLists) {

                        Map<String, Object> typeMap = new HashMap<>();
                        String receiverId = type.getReceiverId();
                        String receiverName = type.getReceiverName();
                        typeMap.put("receiverId", receiverId);
                        typeMap.put("receiverName", receiverName);
                        Info.beneficiary.add(typeMap);
                    }
                }
            } else {
                tv_reciverName.setVisibility(View.GONE);
                String message;
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = activity.getString(R.string.failure);
                }
                Info.response = message;
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE True")) {
            Utils.showLoading(activity);

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                new AlertDialog.Builder(activity)
                        .setTitle("Message")
                        .setMessage("Your Funds Transfer has been Processed")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                ReceiverBeneficiaryData data1 = ReceiverBeneficiaryData.fromJson(event.getJsonObject());
                if (data1 != null) {
                    updateUIReceiverFiled(data1);
                }
            } else {
                String message;
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = activity.getString(R.string.failure);
                }
                Info.response = message;
                Info.response = null;
                getCustomInfo();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA_R True")) {

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;
            }
            if (status) {
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());
                ArrayList<SigueGenderType> gender = sigueInfoData.getGender();
                ArrayList<Sigue_OccupationType> occupationTypes = sigueInfoData.getOccupationType();
                ArrayList<Sigue_RelationType> relationship = sigueInfoData.getRelationship();
                ArrayList<Sigue_ReasonType> reason = sigueInfoData.getReason();
                ArrayList<Sigue_AccountType> accountTypes = sigueInfoData.getAccountType();
                ArrayList<Sigue_BankType> bankTypes = sigueInfoData.getBanks();


                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();
                Info.accountType.clear();
                Info.bankType.clear();

                if (gender != null && gender.size() > 0) {
                    for (SigueGenderType type : gender) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("genderId", type.getGenderId());
                        typeMap.put("name", type.getName());
                        Info.genderType.add(typeMap);
                        if (r_genderId != null && r_genderId.equalsIgnoreCase(type.getGenderId())) {
                            tv_receiverGender.setText(type.getName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (occupationTypes != null && occupationTypes.size() > 0) {
                    for (Sigue_OccupationType type : occupationTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("occupationId", type.getOccupationId());
                        typeMap.put("occupationName", type.getOccupationName());
                        Info.ocuupationType.add(typeMap);
                        if (r_OccupationId != null && r_OccupationId.equalsIgnoreCase(type.getOccupationId())) {
                            tv_receiveroccupation.setText(type.getOccupationName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (relationship != null && relationship.size() > 0) {
                    for (Sigue_RelationType type : relationship) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("relationshipId", type.getRelationshipId());
                        typeMap.put("relationshipName", type.getRelationshipName());
                        Info.relationshipType.add(typeMap);
                        if (r_relationId != null && r_relationId.equalsIgnoreCase(type.getRelationshipId())) {
                            tv_receiver_relationship.setText(type.getRelationshipName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }

                if (reason != null && reason.size() > 0) {
                    for (Sigue_ReasonType type : reason) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("reasonId", type.getReasonId());
                        typeMap.put("reasonName", type.getReasonName());
                        Info.reasonType.add(typeMap);
                        if (r_reasonId != null && r_reasonId.equalsIgnoreCase(type.getReasonId())) {
                            tv_receiverReason.setText(type.getReasonName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (accountTypes != null && accountTypes.size() > 0) {
                    for (Sigue_AccountType type : accountTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("accountTypeId", type.getAccountTypeId());
                        typeMap.put("accountTypeName", type.getAccountTypeName());
                        Info.accountType.add(typeMap);
                        if (r_reasonId != null && r_reasonId.equalsIgnoreCase(type.getAccountTypeId())) {
                            tv_accountType.setText(type.getAccountTypeName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }
                if (bankTypes != null && bankTypes.size() > 0) {
                    for (Sigue_BankType type : bankTypes) {
                        Map<String, Object> typeMap = new HashMap<>();
                        typeMap.put("bankId", type.getBankId());
                        typeMap.put("bankName", type.getBankName());
                        Info.bankType.add(typeMap);
                        if (r_reasonId != null && r_reasonId.equalsIgnoreCase(type.getBankId())) {
                            tv_banks.setText(type.getBankName());
                        }
                        Utils.dismissLoading(activity);
                    }
                }

            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA_R False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Fills the receiver section from a saved beneficiary and locks every field that came back
     * non-empty. It first sends initSigueInfoData_R to reload the choice lists. The receiver ids
     * are assigned after that request is sent and are read when its response is handled, which
     * turns them into label names. receiverBeneficiaryID is overwritten with the id from the
     * details, and fundTransfer sends it.
     */
    private void updateUIReceiverFiled(ReceiverBeneficiaryData data) {
        initSigueInfoData_R(countryID, paymentID);
        et_receiverFirstName.setText(data.getReceiverFirstName());
        et_receivermiddleName.setText(data.getReceiverMiddleName());
        et_receiverLastName.setText(data.getReceiverLastName());
        et_rec_SecLastName.setText(data.getReceiverSecondLastName());
        et_receiverNickName.setText(data.getReceiverNickName());
        et_receiverDob.setText(data.getReceiverDob());
        et_receiverAddress.setText(data.getReceiverAddress1());
        et_receiverAddress2.setText(data.getReceiverAddress2());
        tv_receiverCountry.setText(data.getReceiverCountryName());
        et_receiverState.setText(data.getReceiverStateName());
        et_receivercity.setText(data.getReceiverCityName());
        et_receiverZipcode.setText(data.getReceiverZipcode());
        r_genderId = data.getReceiverGenderId();
        r_OccupationId = data.getReceiverOccupationTypeId();
        r_reasonId = data.getReceivingReasonId();
        r_relationId = data.getReceiverBeneficiaryRelationshipId();
        receiverBeneficiaryID = data.getRecieverId();
        et_receiverPhone.setText(data.getReceiverPhone());
        et_receiverCellPhone.setText(data.getReceiverCellPhone());
        et_receiverEmail.setText(data.getReceiverEmail());


        // Pickers are made unfocusable and also disabled, so a click no longer opens their dialog;
        // an empty id leaves the picker usable. Nothing in this fragment enables these views
        // again, so they stay locked for the rest of the fragment's life.
        if (!TextUtils.isEmpty(r_genderId)) {
            tv_receiverGender.setFocusable(false);
            tv_receiverGender.setEnabled(false);
        }
        if (!TextUtils.isEmpty(r_OccupationId)) {
            tv_receiveroccupation.setFocusable(false);
            tv_receiveroccupation.setEnabled(false);
        }
        if (!TextUtils.isEmpty(r_reasonId)) {
            tv_receiverReason.setFocusable(false);
            tv_receiverReason.setEnabled(false);
        }

        if (!TextUtils.isEmpty(r_relationId)) {
            tv_receiver_relationship.setFocusable(false);
            tv_receiver_relationship.setEnabled(false);
        }
        // Text inputs are only made unfocusable, so they cannot be typed into but stay readable.
        // An empty value from the server leaves the input editable.
        if (!TextUtils.isEmpty(data.getReceiverFirstName())) {
            et_receiverFirstName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getReceiverMiddleName())) {
            et_receivermiddleName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getReceiverLastName())) {
            et_receiverLastName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getReceiverSecondLastName())) {
            et_rec_SecLastName.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverNickName())) {
            et_receiverNickName.setFocusable(false);
        }

        // The date of birth is also disabled because it is edited through its click handler, not
        // by typing. A disabled view gets no click, so the date picker can no longer open for it.
        if (!TextUtils.isEmpty(data.getReceiverDob())) {
            et_receiverDob.setFocusable(false);
            et_receiverDob.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverAddress1())) {
            et_receiverAddress.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverAddress2())) {
            et_receiverAddress2.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverCountryName())) {
            tv_receiverCountry.setFocusable(false);
            tv_receiverCountry.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverStateName())) {
            et_receiverState.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverCityName())) {
            et_receivercity.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverZipcode())) {
            et_receiverZipcode.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverPhone())) {
            et_receiverPhone.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverCellPhone())) {
            et_receiverCellPhone.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getReceiverEmail())) {
            et_receiverEmail.setFocusable(false);
        }
    }

    /**
     * Fallback prefill from the customer profile, used when there is no registered sender or when
     * beneficiary details fail. It fills only names, two address lines, city, date of birth, state
     * and zip, and sets no ids. The gender, occupation, relationship and reason pickers are
     * therefore left for the user, and senderId keeps whatever value it had.
     */
    private void updateUICustomerPreFiled(CustomerInfoData data) {
        et_SenderfirstName.setText(data.getFirstName());
        et_senderlastName.setText(data.getLastName());
        et_sendermiddleName.setText(data.getMiddleName());
        et_senderaddress_1.setText(data.getAddress());
        et_Senderaddress_2.setText(data.getAddress1());
        et_Sendercity.setText(data.getCity());
        et_Senderdob.setText(data.getDateOfBirth());
        et_Senderstates.setText(data.getState());
        et_Senderzipcode.setText(data.getZip());

        if (!TextUtils.isEmpty(data.getFirstName())) {
            et_SenderfirstName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getLastName())) {
            et_senderlastName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getMiddleName())) {
            et_sendermiddleName.setFocusable(false);
        }
        // Here the date of birth is only made unfocusable and stays enabled. A click on it still
        // opens the date picker, and the chosen date can replace the value.
        if (!TextUtils.isEmpty(data.getDateOfBirth())) {
            et_Senderdob.setFocusable(false);
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            et_senderaddress_1.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getAddress1())) {
            et_Senderaddress_2.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getState())) {
            et_Senderstates.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getCity())) {
            et_Sendercity.setFocusable(false);
        }

        if (!TextUtils.isEmpty(data.getZip())) {
            et_Senderzipcode.setFocusable(false);
        }
    }

    /**
     * Prefills the whole sender section from the registered-sender record and locks each field
     * that came back non-empty. The LIST_OF_SIGUE_INFO_DATA branch matches the ids stored here
     * against the choice lists to show names, and fundTransfer sends senderId.
     */
    private void updateUIPreFiled(RegisteredSender registeredSender) {
        et_SenderfirstName.setText(registeredSender.getSenderFirstName());
        et_sendermiddleName.setText(registeredSender.getSenderMiddleName());
        et_senderlastName.setText(registeredSender.getSenderLastName());
        et_sendersecondlastName.setText(registeredSender.getSenderSecondLastName());
        et_Senderdob.setText(registeredSender.getSenderDob());
        et_senderaddress_1.setText(registeredSender.getSenderAddressLine1());
        et_Senderaddress_2.setText(registeredSender.getSenderAddressLine2());
        tv_Sendercountry.setText(registeredSender.getSenderCountryName());
        et_Senderstates.setText(registeredSender.getSenderStateName());
        et_Sendercity.setText(registeredSender.getSenderCityName());
        et_Senderzipcode.setText(registeredSender.getSenderZipcode());

        // The labels for these four choices are not set here. They are filled when the sender
        // choice lists arrive and one of their ids matches.
        sendergenderId = registeredSender.getSenderGenderId();
        s_OccupationId = registeredSender.getSenderOccupationTypeId();
        s_reasonId = registeredSender.getSenderSendingReasonId();
        s_relationId = registeredSender.getSenderBeneficiaryRelationshipId();
        senderId = registeredSender.getSenderId();

        et_Senderphone.setText(registeredSender.getSenderPhone());
        et_Sendercell.setText(registeredSender.getSenderCellPhone());
        et_Senderemail.setText(registeredSender.getSenderEmail());

        if (!TextUtils.isEmpty(sendergenderId)) {
            tv_Sendergender.setFocusable(false);
            tv_Sendergender.setEnabled(false);
        }
        if (!TextUtils.isEmpty(s_OccupationId)) {
            tv_Senderoccupation.setFocusable(false);
            tv_Senderoccupation.setEnabled(false);
        }
        if (!TextUtils.isEmpty(s_reasonId)) {
            tv_senderreason.setFocusable(false);
            tv_senderreason.setEnabled(false);
        }

        if (!TextUtils.isEmpty(s_relationId)) {
            tv_Senderrelationship.setFocusable(false);
            tv_Senderrelationship.setEnabled(false);
        }
        if (!TextUtils.isEmpty(registeredSender.getSenderFirstName())) {
            et_SenderfirstName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderMiddleName())) {
            et_sendermiddleName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderLastName())) {
            et_senderlastName.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderSecondLastName())) {
            et_sendersecondlastName.setFocusable(false);
        }
        if (!TextUtils.isEmpty(registeredSender.getSenderDob())) {
            et_Senderdob.setFocusable(false);
            et_Senderdob.setEnabled(false);
        }
        if (!TextUtils.isEmpty(registeredSender.getSenderAddressLine1())) {
            et_senderaddress_1.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderAddressLine2())) {
            et_Senderaddress_2.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderCountryName())) {
            tv_Sendercountry.setFocusable(false);
            tv_Sendercountry.setEnabled(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderStateName())) {
            et_Senderstates.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderCityName())) {
            et_Sendercity.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderZipcode())) {
            et_Senderzipcode.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderPhone())) {
            et_Senderphone.setFocusable(false);
        }

        if (!TextUtils.isEmpty(registeredSender.getSenderCellPhone())) {
            et_Sendercell.setFocusable(false);
        }
        if (!TextUtils.isEmpty(registeredSender.getSenderEmail())) {
            et_Senderemail.setFocusable(false);
        }
    }

    /**
     * Pairs with the register call in onStart, so events posted while the fragment is stopped are
     * not delivered here.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onDetach and onDestroy repeat the unregister call already made in onStop.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tells AppData the fragment resumed; onPause sends the matching paused call.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Registration happens here, after onCreateView has started its requests. Events posted before
     * this point do not reach onEventMainThread.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Payment method pick. It stores the method's id and name, then resets the later steps: it
     * clears the agent, agent location and currency text, hides their rows and the sender and
     * receiver section, and shows btn_verify again. agentId, currencyId and agentLocationId keep
     * their old values until new picks replace them.
     */
    private void onPaymentMethodClick() {
        listener = new PaymentMethodAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.paymentMethodList.get(position);

                // The account section appears when the method name equals ACCOUNT DEPOSIT,
                // ignoring case. This listener never hides it, so it stays visible if another
                // method is picked afterwards.
                if (maptemp.get("name").toString().equalsIgnoreCase("ACCOUNT DEPOSIT")) {
                    lv_account.setVisibility(View.VISIBLE);
                }
                tv_paymentmethod.setText(maptemp.get("name").toString());
                paymentID = maptemp.get("id").toString();
                lv_agents.setVisibility(View.GONE);
                lv_loc_currency.setVisibility(View.GONE);
                lv_sender_receiver.setVisibility(View.GONE);
                btn_verify.setVisibility(View.VISIBLE);
                tv_agentLocation.setText("");
                tv_agents.setText("");
                tv_currency.setText("");
                myDialog.dismiss();
            }
        };
    }

    /**
     * Agent pick. It stores agentId and immediately requests currencies and agent locations for
     * countryID, the trimmed et_City text, paymentID and this agent. It shows the location and
     * currency row before the response arrives.
     */
    private void onAgentSubAgentsClick() {
        agentListener = new AgentSubAgentsAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.agentOrSubAgents.get(position);
                tv_agents.setText(maptemp.get("name").toString());
                agentId = maptemp.get("id").toString();
                currency(countryID, et_City.getText().toString().trim(), paymentID, agentId);
                myDialog.dismiss();
                lv_loc_currency.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Currency pick. It stores currencyId, requests the sender choice lists for countryID and
     * paymentID, and shows the sender and receiver section. Picking another currency sends the
     * request again, which refills the shared lists.
     */
    private void onCurrencyClick() {
        currencyListener = new CurrencyAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.currencyList.get(position);
                tv_currency.setText(maptemp.get("currencyName").toString());
                currencyId = maptemp.get("currencyId").toString();
                initSigueInfoData(countryID, paymentID);
                myDialog.dismiss();
                lv_sender_receiver.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Agent location pick. It stores the id for fundTransfer and starts no request.
     */
    private void onAgentLocationClick() {
        locationListener = new AgentLocationAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.agentLocation.get(position);
                tv_agentLocation.setText(maptemp.get("agentLocationName").toString());
                agentLocationId = maptemp.get("agentLocationId").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Shared by the sender and receiver gender pickers. The receiver flag is tested first. The
     * chosen side gets its label and genderId and has its flag reset; if neither flag is set, the
     * pick only closes the dialog. The keys name and genderId come from the info-data handlers.
     */
    private void onGenderLocationClick() {
        genderListener = new GenderTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.genderType.get(position);
                if (receiverGenderValue.equalsIgnoreCase("1")) {
                    tv_receiverGender.setText(maptemp.get("name").toString());
                    r_genderId = maptemp.get("genderId").toString();
                    receiverGenderValue = "0";
                } else if (senderGenderValue.equalsIgnoreCase("1")) {
                    tv_Sendergender.setText(maptemp.get("name").toString());
                    sendergenderId = maptemp.get("genderId").toString();
                    senderGenderValue = "0";
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Same pattern as the gender listener, for occupations keyed occupationName and occupationId.
     */
    private void onOccupationNameClick() {
        occupationListener = new OccupationTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.ocuupationType.get(position);
                if (receiverOccupationValue.equalsIgnoreCase("1")) {
                    tv_receiveroccupation.setText(maptemp.get("occupationName").toString());
                    r_OccupationId = maptemp.get("occupationId").toString();
                    receiverOccupationValue = "0";
                } else if (senderOccupationValue.equalsIgnoreCase("1")) {
                    tv_Senderoccupation.setText(maptemp.get("occupationName").toString());
                    s_OccupationId = maptemp.get("occupationId").toString();
                    senderOccupationValue = "0";
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Same pattern for relationships keyed relationshipName and relationshipId, filling
     * tv_receiver_relationship or tv_Senderrelationship.
     */
    private void onrelationShipClick() {
        relationListener = new RelationTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.relationshipType.get(position);
                if (receiverRelationValue.equalsIgnoreCase("1")) {
                    tv_receiver_relationship.setText(maptemp.get("relationshipName").toString());
                    r_relationId = maptemp.get("relationshipId").toString();
                    receiverRelationValue = "0";
                } else if (senderRelationValue.equalsIgnoreCase("1")) {
                    tv_Senderrelationship.setText(maptemp.get("relationshipName").toString());
                    s_relationId = maptemp.get("relationshipId").toString();
                    senderRelationValue = "0";
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Account type pick. There is only one picker, so no side flag is needed. The chosen id
     * replaces the default "0" in accountTypeId.
     */
    private void onaccountTypeClick() {
        accountListener = new AccountTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.accountType.get(position);
                tv_accountType.setText(maptemp.get("accountTypeName").toString());
                accountTypeId = maptemp.get("accountTypeId").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Bank pick. It stores bankTypeId, while fundTransfer reads the bank from the text shown in
     * tv_banks.
     */
    private void onbankTypeClick() {
        backTypeListener = new BankTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.bankType.get(position);
                tv_banks.setText(maptemp.get("bankName").toString());
                bankTypeId = maptemp.get("bankId").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Same pattern as the gender listener, for reasons keyed reasonName and reasonId.
     */
    private void onreasonClick() {
        reasonListener = new ReasonAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.reasonType.get(position);
                if (receiverReasonValue.equalsIgnoreCase("1")) {
                    tv_receiverReason.setText(maptemp.get("reasonName").toString());
                    r_reasonId = maptemp.get("reasonId").toString();
                    receiverReasonValue = "0";
                } else if (senderReasonValue.equalsIgnoreCase("1")) {
                    tv_senderreason.setText(maptemp.get("reasonName").toString());
                    s_reasonId = maptemp.get("reasonId").toString();
                    senderReasonValue = "0";
                }

                myDialog.dismiss();
            }
        };
    }

    /**
     * Sender country pick. It reads the fragment's own countryCodeList, not a list in Info, and
     * stores senderCountryID. fundTransfer sends the country name shown in tv_Sendercountry.
     */
    private void onSenderCountryClick() {
        countrylistener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) countryCodeList.get(position);
                tv_Sendercountry.setText(maptemp.get("countryText").toString());
                senderCountryID = maptemp.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Receiver country pick from the same countryCodeList. It stores receiverCountryID, and
     * fundTransfer sends the name shown in tv_receiverCountry.
     */
    private void onReceiverCountryClick() {
        countryReceiverlistener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) countryCodeList.get(position);
                tv_receiverCountry.setText(maptemp.get("countryText").toString());
                receiverCountryID = maptemp.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Receiver pick from the saved beneficiaries. It stores the id and requests the full details,
     * whose handler prefills the receiver section.
     */
    private void onReceiverNameClick() {
        beneficiaryReceiverlistener = new BeneficiaryReceiverAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> maptemp = (HashMap<String, Object>) Info.beneficiary.get(position);
                tv_reciverName.setText(maptemp.get("receiverName").toString());
                receiverBeneficiaryID = maptemp.get("receiverId").toString();
                getAllBeneficiaryDetails(receiverBeneficiaryID);
                myDialog.dismiss();
            }
        };
    }

    /**
     * The request methods below share one shape: show the loading indicator in most cases, get the
     * URL from UrlBuilder, build a JsonBuilder body for POST or pass null for GET, and hand both
     * to the common service call manager with a tag. onEventMainThread matches tokens made of that
     * tag followed by True or False, so a tag renamed on only one side is no longer handled.
     */
    public void getPaymentMethods() {
        Utils.showLoading(getActivity());
        String jstring = UrlBuilder.getPaymentMethods();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, jstring, jsonObject, "LIST_OF_PAYMENT_METHOD");
    }

    /**
     * Checks city, then state, then payment method before any request, and shows a message for the
     * first one missing. For city "Lima" with an empty state, the user sees the state message and
     * nothing is sent. countryId is not checked. btn_verify calls this with et_City, et_state, the
     * countryID argument and paymentID.
     */
    public void AgentsOrSubAgents(String city, String state, String countryId, String paymentMethodId) {
        if (TextUtils.isEmpty(city)) {
            Utils.showMessage(activity, activity.getString(R.string.please_enter_city));
        } else if (TextUtils.isEmpty(state)) {
            Utils.showMessage(activity, activity.getString(R.string.please_enter_state));
        } else if (TextUtils.isEmpty(paymentMethodId)) {
            Utils.showMessage(activity, activity.getString(R.string.please_select_payment_method));
        } else {
            Utils.showLoading(getActivity());
            JSONObject obj = JsonBuilder.agentSubAgent(city, state, countryId, paymentMethodId);
            String jstring = UrlBuilder.agentOrSubAgents();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, jstring, obj, "LIST_OF_AGENT_SUBAGENT");
        }

    }

    /**
     * Posts country, city, payment method and agent under the tag LIST_OF_AGENT_LOCATION. The
     * agent locations this fragment shows come from the LIST_OF_CURRENCY response.
     */
    public void AgentLocation(String countryId, String city, String paymentId, String agentId) {
        Utils.showLoading(getActivity());
        JSONObject obj = JsonBuilder.agentLocation(countryId, city, paymentId, agentId);
        String jstring = UrlBuilder.agentLocation();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, jstring, obj, "LIST_OF_AGENT_LOCATION");
    }

    /**
     * Requests the choice lists for the sender side with the loading indicator shown; the
     * LIST_OF_SIGUE_INFO_DATA branch handles the answer.
     */
    public void initSigueInfoData(String countryId, String paymentId) {
        Utils.showLoading(getActivity());
        JSONObject obj = JsonBuilder.initSigueSenderInfo(countryId, paymentId);
        String jstring = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, jstring, obj, "LIST_OF_SIGUE_INFO_DATA");
    }

    /**
     * Same endpoint and body as initSigueInfoData but a different tag, so the answer is matched
     * against receiver ids. It shows no loading indicator.
     */
    public void initSigueInfoData_R(String countryId, String paymentId) {
        JSONObject obj = JsonBuilder.initSigueSenderInfo(countryId, paymentId);
        String jstring = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, jstring, obj, "LIST_OF_SIGUE_INFO_DATA_R");
    }

    /**
     * Posts country, city, payment method and agent. The answer holds both the currencies and the
     * agent locations.
     */
    public void currency(String countryId, String city, String paymentId, String agentId) {
        Utils.showLoading(getActivity());
        JSONObject obj = JsonBuilder.currency(countryId, city, paymentId, agentId);
        String jstring = UrlBuilder.currency();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, jstring, obj, "LIST_OF_CURRENCY");
    }

    /**
     * GET with no body. Its answer replaces countryCodeList, which both country pickers use.
     */
    public void getCountryCodeList() {
        Utils.showLoading(getActivity());
        String jstring = UrlBuilder.getCountryCodeList();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, jstring, jsonObject, "GET_COUNTRY_CODE");
    }

    /**
     * GET with no body. Its answer prefills the sender section, or on failure leads to
     * getCustomInfo.
     */
    public void getRegisteredSender() {
        Utils.showLoading(getActivity());
        String jstring = UrlBuilder.getRegisteredSender();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, jstring, jsonObject, "GET_REGISTERED_SENDER");
    }

    /**
     * The URL is built from the country name argument, not from countryID.
     */
    public void getAllBeneficiary() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiary(country);
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, jsonObject, "GET_ALL_BENEFICIARY");
    }

    /**
     * The details URL is built from the receiver id and the country name argument.
     */
    public void getAllBeneficiaryDetails(String receiverId) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiaryDetails(receiverId, country);
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, jsonObject, "GET_ALL_BENEFICIARY_DETAILS");
    }

    /**
     * Uses the activity field captured in onCreateView instead of getActivity() as the context for
     * both the loading indicator and the request.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String jstring = UrlBuilder.getCustomInfoData();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, jstring, jsonObject, "GET_CUSTOM_INFO");
    }

    /**
     * The answer gives the available balance shown in txtAvailableBalance.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.initFundTransferOutsideUS();
        JSONObject jsonObject = null;
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, jsonObject, "INIT_FUND_TRANSFER");
    }


    /**
     * Handles the shared clicks by view id. Every click first inflates a fresh popup view and
     * builder, even for cases that open no picker, so nothing carries over between pickers. Picker
     * cases set their side flag before showing the dialog so the shared listener knows which field
     * the pick belongs to.
     */
    @Override
    public void onClick(View view) {
        View view1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        switch (view.getId()) {
            // Uses the typed city and state together with the countryID argument and the current
            // paymentID.
            case R.id.btn_verify:
                AgentsOrSubAgents(et_City.getText().toString().trim(), et_state.getText().toString().trim(), countryID, paymentID);
                break;
            case R.id.tv_accountType:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Type");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                AccountTypeAdapter countryAdapter = new AccountTypeAdapter(getActivity(),
                        Info.accountType, accountListener);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(countryAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_banks:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Bank Type");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                BankTypeAdapter bankAdapter = new BankTypeAdapter(getActivity(),
                        Info.bankType, backTypeListener);
                GridLayoutManager mLayoutManager1 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager1);
                rv_layout.setAdapter(bankAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_reciverName:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Receiver ID");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                BeneficiaryReceiverAdapter recieverAdapter = new BeneficiaryReceiverAdapter(getActivity(),
                        Info.beneficiary, beneficiaryReceiverlistener);
                GridLayoutManager mLayoutManager2 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager2);
                rv_layout.setAdapter(recieverAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            // Marks the sender field as the target and clears the receiver flag, so onDateSet
            // writes only here. Both date fields share transaction_date and myCalendar.
            case R.id.et_Senderdob:
                s_dob = "1";
                r_dob = "0";
                new DatePickerDialog(activity, transaction_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.et_receiverDob:
                r_dob = "1";
                s_dob = "0";
                new DatePickerDialog(activity, transaction_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_Sendercountry:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                CountryAdapterId countryAdapterId = new CountryAdapterId(getActivity(),
                        countryCodeList, countrylistener);
                GridLayoutManager mLayoutManager3 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager3);
                rv_layout.setAdapter(countryAdapterId);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            // The gender pickers set both flags, one side to "1" and the other to "0", before
            // opening.
            case R.id.tv_Sendergender:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Gender");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                GenderTypeAdapter genderTypeAdapter = new GenderTypeAdapter(getActivity(),
                        Info.genderType, genderListener);
                GridLayoutManager mLayoutManager4 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager4);
                rv_layout.setAdapter(genderTypeAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                senderGenderValue = "1";
                receiverGenderValue = "0";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            // The occupation, relationship and reason pickers set only their own side's flag to
            // "1".
            case R.id.tv_Senderoccupation:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Occupation");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                OccupationTypeAdapter occupationAdapter = new OccupationTypeAdapter(getActivity(),
                        Info.ocuupationType, occupationListener);
                GridLayoutManager mLayoutManager5 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager5);
                rv_layout.setAdapter(occupationAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                senderOccupationValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_Senderrelationship:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select RelationType");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                RelationTypeAdapter relationTypeAdapter = new RelationTypeAdapter(getActivity(),
                        Info.relationshipType, relationListener);
                GridLayoutManager mLayoutManager6 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager6);
                rv_layout.setAdapter(relationTypeAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                senderRelationValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_receiverCountry:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                CountryAdapterId countryReceiverAdapter = new CountryAdapterId(getActivity(),
                        countryCodeList, countryReceiverlistener);
                GridLayoutManager mLayoutManager7 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager7);
                rv_layout.setAdapter(countryReceiverAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_receiverGender:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Gender");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                GenderTypeAdapter receiveGenderAdapter = new GenderTypeAdapter(getActivity(),
                        Info.genderType, genderListener);
                GridLayoutManager mLayoutManager8 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager8);
                rv_layout.setAdapter(receiveGenderAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                receiverGenderValue = "1";
                senderGenderValue = "0";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_receiveroccupation:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Occupation");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                OccupationTypeAdapter receivoccupationAdapter = new OccupationTypeAdapter(getActivity(),
                        Info.ocuupationType, occupationListener);
                GridLayoutManager mLayoutManager9 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager9);
                rv_layout.setAdapter(receivoccupationAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                receiverOccupationValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_receiver_relationship:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select RelationType");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                RelationTypeAdapter receiverRelationTypeAdapter = new RelationTypeAdapter(getActivity(),
                        Info.relationshipType, relationListener);
                GridLayoutManager mLayoutManager10 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager10);
                rv_layout.setAdapter(receiverRelationTypeAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                receiverRelationValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_receiverReason:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Reason");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                ReasonAdapter reasonAdapter = new ReasonAdapter(getActivity(),
                        Info.reasonType, reasonListener);
                GridLayoutManager mLayoutManager11 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager11);
                rv_layout.setAdapter(reasonAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                receiverReasonValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_senderreason:
                tv_select = (TextView) view1.findViewById(R.id.tv_select);
                tv_select.setText("Select Reason");
                rv_layout = (RecyclerView) view1.findViewById(R.id.rv_layout);
                ReasonAdapter reasonSenderAdapter = new ReasonAdapter(getActivity(),
                        Info.reasonType, reasonListener);
                GridLayoutManager mLayoutManager12 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager12);
                rv_layout.setAdapter(reasonSenderAdapter);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                senderReasonValue = "1";
                mBuilder.setView(view1);
                myDialog = mBuilder.create();
                myDialog.show();
                break;
            // Submits whatever the form holds. No field is checked here, and the result arrives in
            // the FUND_TRANSFER_USING_SIGUE branch.
            case R.id.buttonFundTransfer:
                fundTransfer();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the transfer body from every form value and stored id, then posts it. Text from
     * tv_counrty, et_City, et_state and et_securityPin is sent untrimmed, while the other inputs
     * are trimmed. No loading indicator is started before the request.
     */
    public void fundTransfer() {

        // The amount goes through its decimal string into a Float: 100.5 becomes "100.5" and then
        // 100.5f. amountValue must already be set by initView, because a null amount gives "null"
        // and Float.valueOf then throws NumberFormatException. Ids that were never picked are
        // passed as null, except receiverBeneficiaryID and accountTypeId, which default to "0".
        JSONObject obj = JsonBuilder.FundTransferUsingSigue(tv_counrty.getText().toString(),
                et_City.getText().toString(), et_state.getText().toString(), paymentID, agentId, agentLocationId,
                currencyId, et_securityPin.getText().toString(), et_SenderfirstName.getText().toString().trim(),
                et_sendermiddleName.getText().toString().trim(), et_senderlastName.getText().toString().trim(),
                et_sendersecondlastName.getText().toString().trim(), et_Senderdob.getText().toString().trim(),
                et_senderaddress_1.getText().toString().trim(), et_Senderaddress_2.getText().toString().trim(),
                tv_Sendercountry.getText().toString().trim(), et_Senderstates.getText().toString().trim(),
                et_Sendercity.getText().toString().trim(), et_Senderzipcode.getText().toString().trim(),
                sendergenderId, s_OccupationId,
                s_reasonId, s_relationId, et_Senderphone.getText().toString().trim(),
                et_Sendercell.getText().toString().trim(), et_Senderemail.getText().toString().trim(),
                senderId, et_receiverFirstName.getText().toString().trim(),
                et_receivermiddleName.getText().toString().trim(), et_receiverLastName.getText().toString().trim(),
                et_rec_SecLastName.getText().toString().trim(), et_receiverNickName.getText().toString().trim(),
                et_receiverDob.getText().toString().trim(), et_receiverAddress.getText().toString().trim(),
                et_receiverAddress2.getText().toString().trim(), et_receiverZipcode.getText().toString().trim(),
                tv_receiverCountry.getText().toString().trim(), et_receiverState.getText().toString().trim(),
                et_receivercity.getText().toString().trim(), r_genderId, r_OccupationId,
                r_reasonId, r_relationId, et_receiverCellPhone.getText().toString().trim(), et_receiverPhone.getText().toString().trim(),
                et_receiverEmail.getText().toString().trim(), receiverBeneficiaryID, et_accountNumber.getText().toString().trim(),
                accountTypeId, tv_banks.getText().toString().trim(), mcnSupplierId, counrtId, Float.valueOf(String.valueOf(amountValue)),
                Info.selectedSupplierTypeId);
        String jstring = UrlBuilder.FundTransferUsingSigue();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, jstring, obj, "FUND_TRANSFER_USING_SIGUE");
    }


}
