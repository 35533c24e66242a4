/*
 * Collects beneficiary and bank details for an outgoing fund transfer, confirms it and posts it to
 * the server. onCreateView binds the form, loads supplier, country and amount state from the
 * shared Info holder, then sends tagged requests for the balance, currencies, countries, account
 * types, ownership types and the beneficiary bank fields the server requires. Replies arrive
 * through EventBus in onEventMainThread, which fills the shared Info lists or the beneficiary list
 * and dismisses the loading indicator. Picker dialogs read those lists and store the chosen ids,
 * and the send button validates, confirms and builds the transfer request.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BankAccountList;
import com.brimevik.model.Beneficiary_List;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.sendmoney.BankAccountAdapter;
import com.brimevik.view.adapters.sendmoney.BeneficiaryAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapter;
import com.brimevik.view.adapters.sendmoney.OwnershipAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives server replies only while registered with the default EventBus, from onStart until
 * onStop, and implements View.OnClickListener just for the country-of-birth and nationality
 * fields.
 */
public class TransferToOutSideUsingPayQuicker extends Fragment implements View.OnClickListener {

    /**
     * Confirmation dialog created on the first sendMoneyCheckPopup call and reused on later calls,
     * so its layout is inflated once.
     */
    Dialog dialog;
    private Activity activity;
    /**
     * Country id sent in both POST bodies; updateUIAsPerLastScreen parses it from
     * Info.transfer_outside_countryId, and it stays 0 when that value is null or empty.
     */
    int counrtId;
    /**
     * Supplier id taken from the selected supplier in updateUIAsPerLastScreen and sent in both
     * POST bodies; it stays 0 when no supplier is selected.
     */
    int mcnSupplierId;
    /**
     * fieldName and fieldValue keep the last pair read by the send button loop, and beneficary is
     * the name being matched in setFundTransferUsingPayQuicker.
     */
    String fieldName, fieldValue, beneficary;
    /**
     * Parallel lists: index i of fieldSValue and index i of fieldSName belong to the same
     * beneficiary field, so both are appended together and read by the same index.
     */
    ArrayList<String> fieldSValue = new ArrayList<>();
    ArrayList<String> fieldSName = new ArrayList<>();
    JSONObject nameAns = new JSONObject();
    MyTextView tv_account_type, tv_account_owner, tv_counrty, pageTitle, txtAvailableBalance, pendingBalance,
            availableBalance;
    MyEditText et_transfer_currency, et_beneficiaryName, et_BankName, et_bankAddress, et_bankAccNo, et_swiftCode,
            et_bankCity, et_bankCode, et_bankPostalCode, et_beneficiaryAddress1, et_beneficiaryAddress2, et_beneficiary_city,
            et_beneficiary_state, et_beneficiary_zipcode, et_beneficiary_CountryOfBirth, et_beneficiary_Phone, et_taxID, et_pin, et_beneficiary_Nationality,
            et_description, et_bankregion, et_account;
    MyTextView txtCurrency;
    LinearLayout layout_pending_balance, lvpayQuicker;
    /**
     * countryTypeValue tells the shared country listener which field to fill: null for the country
     * label, "countryBirth" or "nationality"; accountTypeID and accountOwnerTypeID stay null until
     * a pick is made in their pickers.
     */
    String countryType, mdn, countryTypeValue, beneficiaryNationality, beneficiaryCountryofBirth, bankTransitCodes,
            bankCode, bankName, beneficiaryName, accountTypeID, accountOwnerTypeID, countryID;
    /**
     * totalCost comes from the fragment arguments, while amount and amountValue come from the
     * selected supplier entry.
     */
    Double totalCost, amount, amountValue;
    RecyclerView rv_layout;
    MyButton buttonSendMoney;
    TextView tv_select;
    BeneficiaryAdapter adapter;
    RecyclerView beneficiaryInfo, rv_beneficiaryInfo;
    View view_pending;
    /**
     * Name-only maps built from the last successful beneficiary reply and handed to
     * BeneficiaryAdapter together with the parsed objects.
     */
    private List<Map<String, Object>> list;
    /**
     * Holds the most recently opened picker dialog so the selection listeners can dismiss it after
     * a pick.
     */
    AlertDialog myDialog;
    /**
     * Click callbacks passed to the picker adapters; they are assigned by onCountryClick,
     * onBackAccountClick and onOwnerShipClick at the end of onCreateView.
     */
    CountryAdapter.RecyclerViewClick listener;
    BankAccountAdapter.RecyclerViewClick bankAccountListener;
    OwnershipAdapter.RecyclerViewClick ownershipListener;
    private SharedPreferences sf;
    String resultvalue, transferInCurrency;

    /**
     * Builds the form, wires every picker and button, loads the previous screen's state and starts
     * all server requests; replies are handled later in onEventMainThread once onStart has
     * registered the fragment.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_to_pay_quicker, container, false);
        activity = super.getActivity();
        // Preferences file opened in private mode; the value is kept in sf and not read again by
        // the code shown here.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        Constants.setHeaderContent(getActivity(), view, 9);

        // The "totalCost" argument is parsed as text; a missing argument or non-numeric text
        // throws, is caught here and leaves totalCost null.
        try {
            totalCost = Double.valueOf(getArguments().getString("totalCost"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the shared static list so a send pressed before the beneficiary reply arrives
        // finds no fields to collect.
        BeneficiaryAdapter.beneficiary_lists = new ArrayList<>();

        view_pending = view.findViewById(R.id.view_pending);

        layout_pending_balance = (LinearLayout) view.findViewById(R.id.layout_pending_balance);

        lvpayQuicker = (LinearLayout) view.findViewById(R.id.lvpayQuicker);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_OUTSIDE_US_FORM_PAY_QUICKER));


        et_transfer_currency = (MyEditText) view.findViewById(R.id.et_transfer_currency);
        et_BankName = (MyEditText) view.findViewById(R.id.et_BankName);
        et_description = (MyEditText) view.findViewById(R.id.et_description);
        et_account = (MyEditText) view.findViewById(R.id.et_account);
        // Shows the total taken from the arguments, for example "25.5" becomes 25.5 and is
        // displayed as "25.5"; the confirmation dialog later copies this text.
        et_account.setText(String.valueOf(totalCost));
        et_beneficiaryName = (MyEditText) view.findViewById(R.id.et_beneficiaryName);
        et_swiftCode = (MyEditText) view.findViewById(R.id.et_swiftCode);
        et_bankAccNo = (MyEditText) view.findViewById(R.id.et_bankAccNo);
        et_bankCode = (MyEditText) view.findViewById(R.id.et_bankCode);
        et_bankAddress = (MyEditText) view.findViewById(R.id.et_bankAddress);
        et_bankCity = (MyEditText) view.findViewById(R.id.et_bankCity);
        et_bankregion = (MyEditText) view.findViewById(R.id.et_bankregion);
        et_bankPostalCode = (MyEditText) view.findViewById(R.id.et_bankPostalCode);
        et_taxID = (MyEditText) view.findViewById(R.id.et_taxID);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        et_beneficiaryAddress1 = (MyEditText) view.findViewById(R.id.et_beneficiaryAddress1);
        et_beneficiaryAddress2 = (MyEditText) view.findViewById(R.id.et_beneficiaryAddress2);
        et_beneficiary_city = (MyEditText) view.findViewById(R.id.et_beneficiary_city);
        et_beneficiary_state = (MyEditText) view.findViewById(R.id.et_beneficiary_state);
        et_beneficiary_zipcode = (MyEditText) view.findViewById(R.id.et_beneficiary_zipcode);
        et_beneficiary_CountryOfBirth = (MyEditText) view.findViewById(R.id.et_beneficiary_CountryOfBirth);
        // Both country fields route their clicks to this fragment's onClick, which records the
        // target field before opening the shared country picker.
        et_beneficiary_CountryOfBirth.setOnClickListener(this);
        et_beneficiary_Nationality = (MyEditText) view.findViewById(R.id.et_beneficiary_Nationality);
        et_beneficiary_Nationality.setOnClickListener(this);
        et_beneficiary_Phone = (MyEditText) view.findViewById(R.id.et_beneficiary_Phone);


        buttonSendMoney = (MyButton) view.findViewById(R.id.buttonSendMoney);
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        txtAvailableBalance = (MyTextView) view.findViewById(R.id.txtAvailableBalance);

        rv_beneficiaryInfo = (RecyclerView) view.findViewById(R.id.rv_beneficiaryInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_beneficiaryInfo.setLayoutManager(layoutManager);

        // Requires Info.supplierList to hold an entry at Info.selectedSupplierPos; this amount is
        // what both POST requests send as the transfer amount.
        amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount();


        buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Copies each beneficiary field's name and value from the static list that the
                // beneficiary reply also hands to BeneficiaryAdapter, building the parallel lists
                // read by setFundTransferUsingPayQuicker.
                for (Beneficiary_List list : BeneficiaryAdapter.beneficiary_lists) {
                    fieldName = list.getName();
                    fieldValue = list.getValue();
                    fieldSValue.add(fieldValue);
                    fieldSName.add(fieldName);

                }


                // The confirmation dialog opens only when every required field is filled; the
                // transfer request itself is sent from that dialog's continue button.
                if (validations()) {


                    sendMoneyCheckPopup();


                }
            }
        });


        tv_account_type = (MyTextView) view.findViewById(R.id.tv_account_type);
        // Opens the account type picker over Info.BankAccountList; the list is read when the
        // dialog opens, so it shows whatever the latest LIST_OF_BANK_ACCOUNT reply stored.
        tv_account_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater inflater1 = getLayoutInflater();

                View alertLayout = inflater1.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                tv_select = (TextView) alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Type");

                rv_layout = (RecyclerView) alertLayout.findViewById(R.id.rv_layout);
                BankAccountAdapter adapter = new BankAccountAdapter(activity, Info.BankAccountList, bankAccountListener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout);
                }
                alert.setView(alertLayout);
                // Keeping the dialog in myDialog lets bankAccountListener dismiss it once a type
                // is picked.
                myDialog = alert.create();
                myDialog.show();


            }
        });

        tv_account_owner = (MyTextView) view.findViewById(R.id.tv_account_owner);
        // Opens the ownership picker over Info.OwnershipList; the chosen id is stored in
        // accountOwnerTypeID by ownershipListener.
        tv_account_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater inflater1 = getLayoutInflater();

                View alertLayout = inflater1.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                tv_select = (TextView) alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Owner Type");

                rv_layout = (RecyclerView) alertLayout.findViewById(R.id.rv_layout);
                OwnershipAdapter adapter = new OwnershipAdapter(activity, Info.OwnershipList, ownershipListener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout);
                }
                alert.setView(alertLayout);
                myDialog = alert.create();
                myDialog.show();


            }
        });


        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);


        txtCurrency = (MyTextView) view.findViewById(R.id.txtCurrency);
        // Opens the currency list filled by the GET_AVAILABLE_CURRENCIES reply.
        txtCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyDropDownDialog();
            }
        });

        tv_counrty = (MyTextView) view.findViewById(R.id.tv_counrty);
        tv_counrty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing countryTypeValue makes the shared country listener fill the country
                // label and countryID instead of the birth or nationality fields.
                countryTypeValue = null;

                LayoutInflater inflater1 = getLayoutInflater();

                View alertLayout = inflater1.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                tv_select = (TextView) alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");

                rv_layout = (RecyclerView) alertLayout.findViewById(R.id.rv_layout);
                CountryAdapter adapter = new CountryAdapter(activity, Info.countryList, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);

                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout);
                }
                alert.setView(alertLayout);
                myDialog = alert.create();
                myDialog.show();

            }
        });

        // Must run before setBeneficiaryBankRequiredInformation, because it fills mcnSupplierId
        // and counrtId, which that request sends.
        updateUIAsPerLastScreen();

        setValues();
        Boolean CheckInternet = Connection.CheckInternet(activity);


        // Only the balance request depends on this check; the requests below are sent whether or
        // not the device is connected.
        if (!CheckInternet) {
            Connection.showAlert(getActivity());
        } else {

            initFundTransferOutsideUS();
        }

        // Asks the server which beneficiary bank fields are required for this supplier, country
        // and amount; the reply fills rv_beneficiaryInfo.
        setBeneficiaryBankRequiredInformation();

        getCountryList();
        getBankAccountTypeList();
        getOwnershipTypesList();

        // Fetches the currency list into Info.linkList for the currency dropdown.
        LinksAsync();

        // The picker listeners are built here, before any click can reach the pickers, because
        // each picker reads its listener field when it is opened.
        onCountryClick();
        onBackAccountClick();
        onOwnerShipClick();


        return view;


    }


    /**
     * Sends a GET tagged GET_AVAILABLE_CURRENCIES; the matching branch of onEventMainThread
     * replaces Info.linkList with the returned currencies.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);


        String url = UrlBuilder.getAvailableCurrencies();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");

    }


    /**
     * Sends a GET tagged INIT_FUND_TRANSFER; its reply supplies the available balance shown in
     * txtAvailableBalance.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(getActivity());


        String url = UrlBuilder.initFundTransferOutsideUS();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "INIT_FUND_TRANSFER");


    }


    /**
     * Shows the balances kept in Info, replacing empty values with "  0.00" first, and hides the
     * pending row when both balances read the same.
     */
    private void setValues() {

        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }


        // The comparison is on text, ignoring case, not on numbers: "  0.00" and "  0.00" hide the
        // pending row, but "10.00" and "10.0" would keep it visible.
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
     * Builds the account type callback; the clicked index is a position in Info.BankAccountList
     * because the adapter was created over that list.
     */
    private void onBackAccountClick() {
        bankAccountListener = new BankAccountAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int index) {

                // The cast holds because the LIST_OF_BANK_ACCOUNT handler stores each entry as a
                // HashMap with "id" and "name" keys.
                HashMap<String, Object> hashmap = (HashMap<String, Object>) Info.BankAccountList.get(index);
                tv_account_type.setText(hashmap.get("name").toString());
                accountTypeID = hashmap.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Builds the ownership callback, which reads the "name" and "id" keys stored by the
     * LIST_OF_OWNERSHIP handler at the clicked index.
     */
    private void onOwnerShipClick() {
        ownershipListener = new OwnershipAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int index) {

                HashMap<String, Object> hashmap = (HashMap<String, Object>) Info.OwnershipList.get(index);
                tv_account_owner.setText(hashmap.get("name").toString());
                accountOwnerTypeID = hashmap.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Builds one country callback shared by the country label, nationality and country-of-birth
     * pickers; countryTypeValue chooses which of them the pick fills.
     */
    private void onCountryClick() {
        listener = new CountryAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int index) {

                HashMap<String, Object> hashmap = (HashMap<String, Object>) Info.countryList.get(index);
                // The country label and countryID are set only when the picker was opened from
                // the country field.
                if (countryTypeValue == null) {
                    tv_counrty.setText(hashmap.get("countryName").toString());
                    countryID = hashmap.get("id").toString();
                }

                // countryTypeValue stays unset when the picker was opened from the country field
                if ("countryBirth".equalsIgnoreCase(countryTypeValue)) {
                    et_beneficiary_CountryOfBirth.setText(hashmap.get("countryName").toString());
                    beneficiaryCountryofBirth = hashmap.get("id").toString();
                }
                if ("nationality".equalsIgnoreCase(countryTypeValue)) {
                    et_beneficiary_Nationality.setText(hashmap.get("countryName").toString());
                    beneficiaryNationality = hashmap.get("id").toString();
                }


                // Every branch ends by closing the picker that was stored in myDialog when it
                // opened.
                myDialog.dismiss();
            }
        };
    }


    /**
     * POSTs the supplier id, country id, amount and supplier type to learn which beneficiary bank
     * fields are needed; the reply is tagged LIST_OF_BENEFICIARY.
     */
    public void setBeneficiaryBankRequiredInformation() {
        Utils.showLoading(getActivity());

        // The amount is turned into a float through its text form, for example 100.5 becomes
        // "100.5" and then 100.5f.
        JSONObject object = JsonBuilder.BeneficiaryBankRequiredInformation(mcnSupplierId, counrtId, Float.valueOf(String.valueOf(amountValue)), Info.selectedSupplierTypeId);

        String url = UrlBuilder.setBeneficiaryBankRequiredInformation();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "LIST_OF_BENEFICIARY");


    }


    /**
     * Builds the transfer request from the typed form fields, the ids chosen in the pickers and
     * the name/value pairs collected from the beneficiary list, then POSTs it with the tag
     * FUND_TRANSFER_OUT_SIDE_PAYQUICKER.
     */
    public void setFundTransferUsingPayQuicker(String fieldName, String fieldValue) {

        Utils.showLoading(getActivity());

        String bankName = "";

        String bankAddress, bankAccountNumber, bankCity, bankRegion, bankPostalCode, bankAchAba, beneficiaryAccountNumber, bankCurp, bankBranchCode, bankBsbCode, bankClabe, accountNumber, beneficiaryName, beneficiaryTaxId, bankcode, swiftCode, bankTransitCode, bankNuban, bankRfc, bankSortCode, beneficiaryPhone;
        // Each bank field starts as an empty string, so any field the server did not ask for is
        // sent as "" rather than null.
        bankAddress = bankAccountNumber = bankCity = bankRegion = bankPostalCode = bankAchAba = beneficiaryAccountNumber = bankCurp = bankBranchCode = bankBsbCode = bankClabe = accountNumber = beneficiaryName = beneficiaryTaxId = bankcode = swiftCode = bankTransitCode = bankNuban = bankRfc = bankSortCode = beneficiaryPhone = "";
        // Map the collected beneficiary fields onto the request parameters by field name
        for (int i = 0; i < fieldSName.size(); i++) {

            // Names are matched ignoring case, for example a name "BANKCITY" at index 3 sets
            // bankCity to the value at index 3; separate ifs mean a name that repeats lets its
            // last value win.
            beneficary = fieldSName.get(i);

            if (beneficary.equalsIgnoreCase("bankTransitCode")) {
                bankTransitCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryAccountNumber")) {
                beneficiaryAccountNumber = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("accountNumber")) {

                accountNumber = fieldSValue.get(i);
            }

            if (beneficary.equalsIgnoreCase("beneficiaryName")) {
                beneficiaryName = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankName")) {
                bankName = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankCode")) {
                bankcode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("swiftCode")) {
                swiftCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAccountNumber")) {
                bankAccountNumber = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAddress")) {
                bankAddress = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankCity")) {
                bankCity = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankRegion")) {
                bankRegion = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankPostalCode")) {
                bankPostalCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAchAba")) {
                bankAchAba = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankBranchCode")) {
                bankBranchCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankBsbCode")) {
                bankBsbCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankClabe")) {
                bankClabe = fieldSValue.get(i);
            }

            if (beneficary.equalsIgnoreCase("bankCurp")) {
                bankCurp = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankNuban")) {
                bankNuban = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankRfc")) {
                bankRfc = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankSortCode")) {
                bankSortCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryTaxId")) {
                beneficiaryTaxId = fieldSValue.get(i);
            }

            if (beneficary.equalsIgnoreCase("beneficiaryPhoneNumber")) {
                beneficiaryPhone = fieldSValue.get(i);
            }

        }

        // JsonBuilder takes its arguments by position: the pin, the two picked ids, the typed bank
        // name, description and beneficiary address fields, the picked nationality and birth
        // country ids, the collected bank fields, then supplier id, country id, amount and
        // supplier type.
        JSONObject object = JsonBuilder.FundTransferUsingPayQuicker(et_pin.getText().toString(), accountTypeID, accountOwnerTypeID, et_BankName.getText().toString(), et_description.getText().toString(), et_beneficiaryName.getText().toString(), et_beneficiaryAddress1.getText().toString(), et_beneficiaryAddress2.getText().toString(), et_beneficiary_city.getText().toString(), et_beneficiary_state.getText().toString(), et_beneficiary_zipcode.getText().toString(), et_beneficiary_Phone.getText().toString(), beneficiaryNationality, beneficiaryCountryofBirth, bankName, bankcode, swiftCode, bankAccountNumber, bankAddress, bankCity, bankRegion, bankPostalCode, bankAchAba, bankBranchCode, bankBsbCode, bankClabe, bankCurp, bankNuban, bankRfc, bankSortCode, bankTransitCode, beneficiaryAccountNumber, beneficiaryTaxId, accountNumber, mcnSupplierId, counrtId, Float.valueOf(String.valueOf(amountValue)), Info.selectedSupplierTypeId);

        String url = UrlBuilder.setFundTransferUsingPayQuicker();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "FUND_TRANSFER_OUT_SIDE_PAYQUICKER");


    }


    /**
     * Sends a GET tagged LIST_OF_COUNTRY; the reply replaces the entries of Info.countryList used
     * by all three country pickers.
     */
    public void getCountryList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");

    }


    /**
     * Sends a GET tagged LIST_OF_BANK_ACCOUNT; the reply fills Info.BankAccountList for the
     * account type picker.
     */
    public void getBankAccountTypeList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getBankAccountType();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_BANK_ACCOUNT");

    }

    /**
     * Sends a GET tagged LIST_OF_OWNERSHIP; the reply fills Info.OwnershipList for the ownership
     * picker.
     */
    public void getOwnershipTypesList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getOwnershipTypes();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_OWNERSHIP");

    }


    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread; each block
     * below matches a request tag followed by " True" or " False" and, for False, shows the error
     * message carried by the event.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                // A reply without a boolean "success" key leaves isSuccess false and falls into
                // the error branch.
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                ArrayList<CountryData> countryDataArrayList = CountryData.listFromJson(customEvent.getJsonObject());

                if (countryDataArrayList != null && countryDataArrayList.size() > 0) {
                    // The old entries are cleared only when the reply has at least one country, so
                    // an empty or unparsable reply keeps the countries already loaded.
                    Info.countryList.clear();
                    for (CountryData countryData : countryDataArrayList) {
                        Map<String, Object> mExtra = new HashMap<>();
                        mExtra.put("countryName", countryData.getCountryName());
                        mExtra.put("id", countryData.getId());
                        // Info.countryList is cleared before the countries are added, like the
                        // account and ownership lists.
                        Info.countryList.add(mExtra);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                // When the reply has no "errorMessage", Info.response keeps whatever it held
                // before and the toast shows that; it is set to null once the block ends.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            // Reset so a later reply without its own message does not show this text again.
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE_PAYQUICKER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                // Success is confirmed in a dialog; leaving the screen happens only when the user
                // taps the positive button.
                new AlertDialog.Builder(activity)
                        .setTitle("Message")
                        .setMessage("Your Funds Transfer has been Processed")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentManager fm = getFragmentManager();

                                // With 4 back stack entries, count is 3 and the entry read is at
                                // index 4 - 3 = 1, so the inclusive pop removes entries 1 to 3 and
                                // keeps only the first one.
                                int count = fm.getBackStackEntryCount() - 1;
                                FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - count);
                                fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                dialog.dismiss();


                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();


            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE_PAYQUICKER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                ArrayList<BankAccountList> bankAccountListArrayList = BankAccountList.listFromJson(customEvent.getJsonObject());

                if (bankAccountListArrayList != null && bankAccountListArrayList.size() > 0) {
                    // Same rule as for countries: the account types are replaced only when the
                    // reply has at least one entry.
                    Info.BankAccountList.clear();
                    for (BankAccountList bankAccountList : bankAccountListArrayList) {
                        Map<String, Object> mExtra = new HashMap<>();
                        mExtra.put("id", bankAccountList.getId());
                        mExtra.put("name", bankAccountList.getName());
                        Info.BankAccountList.add(mExtra);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_OWNERSHIP True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                // Ownership types are parsed with the BankAccountList parser because both replies
                // carry id and name pairs.
                ArrayList<BankAccountList> ownershipListArrayList = BankAccountList.listFromJson(customEvent.getJsonObject());

                if (ownershipListArrayList != null && ownershipListArrayList.size() > 0) {
                    Info.OwnershipList.clear();
                    for (BankAccountList bankAccountList : ownershipListArrayList) {
                        Map<String, Object> mExtra = new HashMap<>();
                        mExtra.put("id", bankAccountList.getId());
                        mExtra.put("name", bankAccountList.getName());
                        Info.OwnershipList.add(mExtra);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_OWNERSHIP False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_BENEFICIARY True")) {

            // Unlike the other success blocks, the loading indicator is dismissed only at the end
            // of this one.
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // The field list is replaced only on success; on failure the earlier list remains
                // and is shown again by the check below.
                list = new ArrayList<>();

                ArrayList<Beneficiary_List> beneficiaryLists = Beneficiary_List.listFromJson(customEvent.getJsonObject());

                if (beneficiaryLists != null && beneficiaryLists.size() > 0) {
                    for (Beneficiary_List beneficiary_list : beneficiaryLists) {
                        Map<String, Object> mExtra = new HashMap<>();
                        mExtra.put("name", beneficiary_list.getName());
                        list.add(mExtra);

                    }

                    // Replaces the static list shared with BeneficiaryAdapter; the send button
                    // later reads names and values from these same objects.
                    BeneficiaryAdapter.beneficiary_lists = beneficiaryLists;
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }

            // With no fields the list view is emptied, and the send button then has nothing to
            // collect.
            if (list == null || list.size() == 0) {
                rv_beneficiaryInfo.setAdapter(null);
            } else {

                adapter = new BeneficiaryAdapter(activity, list, BeneficiaryAdapter.beneficiary_lists);

                rv_beneficiaryInfo.setAdapter(adapter);
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_BENEFICIARY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                // A new list on every successful reply means the dropdown shows only the latest
                // currencies.
                Info.linkList = new ArrayList<>();

                ArrayList<CountryCurrency> countryCurrencyArrayList = CountryCurrency.listFromJson(customEvent.getJsonObject());

                if (countryCurrencyArrayList != null && countryCurrencyArrayList.size() > 0) {
                    for (CountryCurrency currency : countryCurrencyArrayList) {


                        Map<String, Object> map = new HashMap<>();
                        String currencySymbol = currency.getCurrencySymbol();
                        String currencySymbolText = currency.getCurrencySymbolText();


                        // The "value" key holds the currency symbol that a dropdown pick writes
                        // into mdn, and "text" holds the label shown by ManageRatePlanAdapter.
                        map.put("value", currencySymbol);
                        map.put("text", currencySymbolText);
                        Info.linkList.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }


        if (customEvent.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {

                String availableBalance = "";
                try {
                    // A reply without "data" or "availableBalance" leaves the text empty rather
                    // than failing.
                    availableBalance = customEvent.getJsonObject().getJSONObject("data").getString("availableBalance");
                } catch (JSONException e) {
                }

                txtAvailableBalance.setText(availableBalance);


            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }

    }

    /**
     * Registration made in onStart ends here, so replies that arrive while the fragment is stopped
     * are not delivered to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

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
     * Tells AppData the screen is in the foreground; onPause reports the opposite.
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
     * Registering here, after onCreateView has started the requests, still catches their replies
     * because the network calls finish later.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    /**
     * Copies the previous screen's choices from Info into the form: the country label and id, the
     * currency label, and the cost, amount, supplier id and currency of the selected supplier.
     */
    private void updateUIAsPerLastScreen() {

        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            tv_counrty.setText(Info.transfer_outside_country);
            tv_counrty.setTextColor(getResources().getColor(R.color.grey_light));
        }

        if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.equalsIgnoreCase("")) {
            // Info.transfer_outside_countryId must hold decimal integer text, for example "42"
            // becomes 42.
            counrtId = Integer.parseInt(Info.transfer_outside_countryId);
        }

        // The currency label is set to "USD" each time the form is built; a pick in the currency
        // dropdown changes only the label and mdn.
        Info.strCurrency = "USD";
        txtCurrency.setText(Info.strCurrency);

        if (Info.strCurrency != null && !Info.strCurrency.equalsIgnoreCase("")) {
            txtCurrency.setText(Info.strCurrency);
        }

        Double transactionCost = 0.00;

        // Supplier values are copied only when the list has entries and a position is selected;
        // otherwise the cost stays 0.00 and the supplier fields keep their earlier values.
        if (Info.supplierList != null && Info.supplierList.size() > 0) {
            if (Info.selectedSupplierPos > -1) {
                transactionCost = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();

                Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();

                Info.amountToTransfer = Info.supplierList.get(Info.selectedSupplierPos).getAmount();

                mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();

                amount = Info.supplierList.get(Info.selectedSupplierPos).getAmount();

                transferInCurrency = Info.supplierList.get(Info.selectedSupplierPos).getTransferInCurrency();

                et_transfer_currency.setText(transferInCurrency);
            }
        }

        // "0.00" always prints two decimals: a cost of 1.25 replaces "$0.50" with "$1.25" and
        // "$100.50" with "$101.25", and "[%#]" is replaced by the MCASH_NAME preference.
        DecimalFormat formatter = new DecimalFormat("0.00");
        activity.getResources().
                getString(R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1)
                .replace("[%#]", Info.getPreferenceItem(this.activity.getBaseContext(), "MCASH_NAME", ""))
                .replace("$0.50", "$" + formatter.format(transactionCost))
                .replace("$100.50", "$" + formatter.format(transactionCost + 100));
    }

    /**
     * Shows the currencies from Info.linkList in a dialog with no title bar; the dialog opens only
     * when the list has been loaded, otherwise a toast says no currency was found.
     */
    private void showCurrencyDropDownDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.IDS_CHANGE_CURRENCY));
        if (Info.linkList != null) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(this.activity, (ArrayList) Info.linkList, "Currency");
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(activity, "No Currency Found!", Toast.LENGTH_SHORT).show();
        }

        // The pick listener is attached even when the dialog is not shown; a pick reads the same
        // index of Info.linkList that the adapter displays.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                mdn = Info.linkList.get(position).get("value").toString();
                txtCurrency.setText(mdn);
                dialog.dismiss();
            }
        });
    }

    /**
     * Records which country field was clicked before opening the shared picker, so the country
     * listener writes the pick into that field.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.et_beneficiary_CountryOfBirth:
                countryTypeValue = "countryBirth";
                showCountryList();
                break;


            case R.id.et_beneficiary_Nationality:
                countryTypeValue = "nationality";
                showCountryList();
                break;

        }
    }


    /**
     * Opens the same country picker as the country label, but leaves countryTypeValue as onClick
     * set it so the pick fills the birth or nationality field.
     */
    public void showCountryList() {
        LayoutInflater inflater1 = getLayoutInflater();

        View alertLayout = inflater1.inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        tv_select = (TextView) alertLayout.findViewById(R.id.tv_select);
        tv_select.setText("Select Country");

        rv_layout = (RecyclerView) alertLayout.findViewById(R.id.rv_layout);
        CountryAdapter adapter = new CountryAdapter(activity, Info.countryList, listener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(gridLayoutManager);
        rv_layout.setAdapter(adapter);

        if (alertLayout.getParent() != null) {
            ((ViewGroup) alertLayout.getParent()).removeView(alertLayout);
        }
        alert.setView(alertLayout);
        myDialog = alert.create();
        myDialog.show();
    }


    /**
     * Checks the required beneficiary fields in a fixed order and stops at the first empty one,
     * showing a toast for it; nationality and country of birth are filled only through the country
     * picker.
     */
    public boolean validations() {

        if (et_beneficiaryAddress1.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter BeneficiaryAddressLine1", Toast.LENGTH_SHORT).show();
            return false;

        }   if (et_beneficiaryAddress2.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter BeneficiaryAddressLine2", Toast.LENGTH_SHORT).show();
            return false;

        } if (et_beneficiary_city.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter City", Toast.LENGTH_SHORT).show();
            return false;

        } if (et_beneficiary_state.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter State", Toast.LENGTH_SHORT).show();
            return false;

        } if (et_beneficiary_zipcode.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter ZipCode", Toast.LENGTH_SHORT).show();
            return false;

        }  if (et_beneficiary_Phone.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter Phone Number", Toast.LENGTH_SHORT).show();
            return false;

        } if (et_beneficiary_Nationality.getText().toString().length() == 0) {
            Toast.makeText(activity, "Select Nationality", Toast.LENGTH_SHORT).show();
            return false;

        } if (et_beneficiary_CountryOfBirth.getText().toString().length() == 0) {
            Toast.makeText(activity, "Select Country Of Birth", Toast.LENGTH_SHORT).show();
            return false;

        }
        return true;
    }
    /**
     * Shows a confirmation of the amount and destination; continuing sends the transfer, while
     * returning only closes the dialog.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the dialog closes only through its return or continue buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }

        MyTextView headingName = (MyTextView) dialog.findViewById(R.id.headingName);
        MyTextView fromDetails = (MyTextView) dialog.findViewById(R.id.fromDetails);
        MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
        headingName.setVisibility(View.GONE);
        fromDetails.setText(activity.getString(R.string.IDS_CHARITY_AMOUNT_SEND));
        toDetails.setText(activity.getString(R.string.IDS_CHARITY_ACCOUNT_TO));
        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);
        MyTextView returnButton = (MyTextView) dialog.findViewById(R.id.tvreturn);
        MyTextView continueButton = (MyTextView) dialog.findViewById(R.id.tvcontinue);
        MyTextView confirmationTitle = (MyTextView) dialog.findViewById(R.id.confirmationTitle);
        // The title text is formatted with the page title string in place of its format
        // placeholder.
        confirmationTitle.setText(String.format(getString(R.string.IDS_REQUEST_FUND_INCORECT_INFO), activity.getApplicationContext().getString(R.string.IDS_OUTSIDE_US_FORM_PAY_QUICKER)));
        // The amount line joins the customerCurrencyShortSymbol preference, the comma-formatted
        // Info.amountToTransfer and the CUST_CURRENCY preference in parentheses;
        // Info.amountToTransfer is set only when a supplier was selected.
        requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(Info.amountToTransfer.doubleValue())
                + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        // Shows the text of et_account, which holds the total passed in the arguments.
        mobileNumber.setText(et_account.getText().toString());
        // The listeners are attached again on each call and replace the ones from the earlier call
        // on the reused dialog.
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before the request starts; the request reads the parallel
                // lists filled when the send button was pressed.
                dialog.dismiss();
                setFundTransferUsingPayQuicker(fieldName, fieldValue);

            }
        });

        // The check keeps a reused dialog that is already on screen from being shown a second
        // time.
        if (!dialog.isShowing())
            dialog.show();
    }


}
