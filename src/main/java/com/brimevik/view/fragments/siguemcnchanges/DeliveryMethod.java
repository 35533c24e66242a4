/*
 * Lets the user pick how a transfer is paid out, either as a deposit into a bank account or as
 * cash pickup at an agent location, and collects the account details for a deposit. handleData
 * switches the screen between those two modes. City search, location lookup, account types and
 * supplier types are requested through ModelManager, and their replies come back as CustomEvent
 * tokens handled in onEventMainThread, which is registered with EventBus only between onStart and
 * onStop. A bank chosen in BankDeposit_Sigue returns through onDataSent and fills the agent
 * fields. Save validates the form and hands those fields to mOnSaveBankData, and a chosen pickup
 * location goes to fragmentCallback, so both must be set before those actions.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.DeliverymethodBinding;
import com.brimevik.model.BankAccountList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SegueBankList;
import com.brimevik.model.SigueChanges.CityList_Model;
import com.brimevik.model.SigueInfoData;
import com.brimevik.model.Sigue_AccountType;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.sendmoney.BankAccountAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.siguemcnchanges.adapter.CityListAdapater;
import com.brimevik.view.fragments.siguemcnchanges.adapter.PaymentLocationListAdapter;
import com.brimevik.view.fragments.siguemcnchanges.adapter.SupplierListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryMethod extends Fragment implements View.OnClickListener, OnItemSelection, BankDeposit_Sigue.FragmentCallback, CustomItemClickListener {
    private Activity activity;
    DeliverymethodBinding binding;
    /**
     * True means bank-deposit mode and false means cash-pickup mode; the field is written only by
     * handleData.
     */
    public boolean handleBankCash = false;
    /**
     * Replaced by each successful city-search reply and shown in rvCities.
     */
    ArrayList<CityList_Model> cityList_models = new ArrayList<CityList_Model>();
    /**
     * Full location list for the chosen city; filter shows a subset through the adapter but never
     * changes this list.
     */
    ArrayList<SegueBankList.Datum> segueBankLists = new ArrayList<SegueBankList.Datum>();
    private OnSaveBankData mOnSaveBankData;
    CityListAdapater cityListAdapater;
    PaymentLocationListAdapter paymentLocationListAdapter;
    /**
     * Both icons are given bounds in initView, because TextView.setError with a drawable needs
     * bounds already set on the icon.
     */
    Drawable errorIcon, tickIcon;
    /**
     * Kept as a field so the account-type item click can dismiss the dialog that created it.
     */
    AlertDialog myDialog;
    private FragmentCallback fragmentCallback;
    /**
     * agentName, agantID, PaymentMethodId and bankmcnSupplierId stay empty until onDataSent fills
     * them; handleData tests agentName and PaymentMethodId to decide what to restore.
     */
    String agentName = "";
    String agantID = "";

    /**
     * Empty cityName means the text box searches cities; once a city is picked in getItem, the
     * same box filters that city's locations. handleBackPressed clears it again.
     */
    String cityName = "";
    String stateName = "";

    /**
     * Set from the account-type dialog and passed on save; it stays empty if no type was picked.
     */
    String accountTypeID = "";
    String PaymentMethodId = "";
    String bankmcnSupplierId = "";

    /**
     * Takes no arguments, so the bank prefill in initView only happens when the caller sets
     * arguments itself.
     */
    public static DeliveryMethod newInstance() {

        return new DeliveryMethod();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding is created here, before onActivityCreated runs initView, so every view
        // access in initView finds it set.
        binding = DeliverymethodBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs both the host activity and the inflated binding, and both exist by this
        // point.
        initView();
    }

    private void initView() {
        activity = super.getActivity();
        Intent receiverIntent = new Intent("Header");
        receiverIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(receiverIntent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));

        // Falls back to 0.00 when no balance has been loaded, so the label never ends with an
        // empty value.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " 0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }

        errorIcon = getResources().getDrawable(R.drawable.ic_errors);
        // size error icon
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth() - 10, errorIcon.getIntrinsicHeight() - 10));
        //size tick icon
        tickIcon = getResources().getDrawable(R.drawable.green_tick);
        tickIcon.setBounds(new Rect(0, 0, tickIcon.getIntrinsicWidth() - 10, tickIcon.getIntrinsicHeight() - 10));


        // The prefill runs only when a non-empty bankName argument is present. It writes the
        // account number into both fields before the text watchers below are attached, so no match
        // icon appears for the prefilled values.
        Bundle bundle = getArguments();
        if (bundle != null)
            if (!TextUtils.isEmpty(bundle.getString("bankName"))) {
                binding.tvBankName.setText(bundle.getString("bankName"));
                binding.bankSearch.setText(bundle.getString("bankName"));
                binding.etAccountNumber.setText(bundle.getString("bankAccountNo"));
                binding.etConfirmAccNumber.setText(bundle.getString("bankAccountNo"));
                binding.tvAccountType.setText(bundle.getString("accountTypeName"));
            }
        binding.exchangeRate.setText(getString(R.string.IDS_ONE_USD) + "=" + Info.exchangeRateSigue);


        // The screen always opens in bank-deposit mode.
        handleData(true);
        setOnClickListener();
        // Main-looper handler used to delay city searches until the user pauses typing.
        Handler delayhandler = new Handler(Looper.getMainLooper());
        binding. etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no city chosen, each edit that leaves three or more characters posts its
                // own search 500 ms later. The runnable reads s when it runs, so it searches with
                // the text present at that moment. Shorter text schedules nothing.
                if (TextUtils.isEmpty(cityName)) {
                    if (s.toString().length() >= 3) {


                        delayhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                getCityList(s.toString());

                            }
                        }, 500);


                    }
                } else {
                    // After a city is chosen, the same box filters the loaded locations locally
                    // instead of calling the server.
                    filter(s.toString());
                }
            }
        });
        binding.etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etConfirmAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // String.matches treats the account-number text as a regular expression; plain
                // digits match only the identical string. A non-empty match shows the tick icon.
                if (s.toString().matches(binding.etAccountNumber.getText().toString()) && binding.etAccountNumber.getText().toString().length() > 0) {
                    binding.etConfirmAccNumber.setError(getResources().getString(R.string.IDS_ACCOUNT_MATCH), tickIcon);

                } else if (binding.etConfirmAccNumber.getText().toString().length() > 0) {
                    binding.etConfirmAccNumber.setError(activity.getString(R.string.IDS_ACCOUNT_NOT_MATCH), errorIcon);


                }
            }
        });

        // Starts on the empty location list; GET_LOCATION_LIST replies and filter swap its
        // contents through updateList.
        paymentLocationListAdapter = new PaymentLocationListAdapter(getActivity(), segueBankLists, this);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvLocation.setAdapter(paymentLocationListAdapter);
        // Save is wired here rather than in setOnClickListener, but it goes through the same
        // onClick switch.
        binding.btnSave.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(binding.btnSave, getActivity());


        // Fills Info.BankAccountList from the server; the reply is handled under the
        // LIST_OF_BANK_ACCOUNT tokens.
        getBankAccountTypeList();
        // Opens a picker over Info.accountType, whose maps carry accountTypeName and accountTypeId
        // keys. That list is filled by LIST_OF_SIGUE_INFO_DATA replies, which handleData requests
        // only after a payment method is known.
        binding.tvAccountType.setOnClickListener(view -> {

            @SuppressLint("InflateParams") final View dialogViewDropDown = this.getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());

            TextView textView = dialogViewDropDown.findViewById(R.id.tv_select);
            textView.setText("Select Account Type");

            RecyclerView viewCountry = dialogViewDropDown.findViewById(R.id.rv_layout);

            BankAccountAdapter countryListAdapter = new BankAccountAdapter(getActivity(), Info.accountType, new BankAccountAdapter.RecyclerViewClick() {
                @Override
                public void onClick(View view, int position) {

                    // Dismisses through the field because the dialog is created after this
                    // listener.
                    myDialog.dismiss();
                    binding.tvAccountType.setText(Info.accountType.get(position).get("accountTypeName").toString());
                    accountTypeID = Info.accountType.get(position).get("accountTypeId").toString();
                }
            });
            viewCountry.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
            viewCountry.setAdapter(countryListAdapter);


            // Detaches the inflated view from any parent before setView, which would otherwise
            // reject a view that already has one.
            if (dialogViewDropDown.getParent() != null) {
                ((ViewGroup) dialogViewDropDown.getParent()).removeView(dialogViewDropDown);
            }

            builderSingle.setView(dialogViewDropDown);

            myDialog = builderSingle.create();
            myDialog.show();
        });

        // accType is filled from the resource array only when the sizes differ. The first run adds
        // every entry, and a later initView finds equal sizes and adds nothing.
        String[] accountTypes = activity.getResources().getStringArray(R.array.account_type);
        if (accType.size() != accountTypes.length) {
            Collections.addAll(accType, accountTypes);
        }
        // Two-column supplier grid that stays empty until the GET_SUPPLIER_TYPE_LIST reply
        // arrives.
        mAdapter = new SupplierListAdapter(getActivity(), this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.rvSupplierList.setLayoutManager(mLayoutManager);
        binding.rvSupplierList.setAdapter(mAdapter);
        getSupplierTypeList();

    }

    /**
     * Routes these views to onClick; btnSave is registered separately in initView.
     */
    private void setOnClickListener() {
        binding.btnBankDeposit.setOnClickListener(this);
        binding.btnCashpickup.setOnClickListener(this);
        binding.depositBank.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.tvBankName.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Bank-deposit tab: switches mode and hides the no-data label left over from a search.
            case R.id.btn_bankDeposit:
                handleData(true);
                binding.tvnoData.setVisibility(View.GONE);
                break;
            // Cash-pickup tab: also hides the saved-account panel, which handleData does not touch
            // in this mode.
            case R.id.btn_cashpickup:
                handleData(false);
                binding.lvBankAccountSave.setVisibility(View.GONE);
                binding.tvnoData.setVisibility(View.GONE);
                break;
            case R.id.img_close:
                // Clearing the text re-runs the city watcher. With no city chosen it schedules
                // nothing, and with a city chosen filter("") matches every location, so the full
                // list returns.
                binding. etCity.setText("");
                break;
            case R.id.tv_bankName: {
                // Opens the bank picker; its result comes back through onDataSent because this
                // fragment is set as its callback.
                BankDeposit_Sigue fragment = new BankDeposit_Sigue();
                fragment.setFragmentCallback(this);
                menuActon(fragment);
                break;
            }
            case R.id.depositBank:
                // With no bank chosen yet, this opens the picker; otherwise it reveals the
                // saved-account panel that was already filled.
                if (TextUtils.isEmpty(binding.tvBankName.getText().toString())) {
                    BankDeposit_Sigue fragment = new BankDeposit_Sigue();
                    fragment.setFragmentCallback(this);
                    menuActon(fragment);

                } else {
                    binding.lvBankAccountSave.setVisibility(View.VISIBLE);
                    binding.depositBank.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_save:
                if (bankFieldValidate()) {
                    // Validation must pass first. The screen is popped, then the bank name,
                    // account number and chosen ids go to mOnSaveBankData with paymentType "1" and
                    // empty serialNo and isAddedNewAccount.
                    popUpFragment();
                    mOnSaveBankData.retrieveData(binding.tvBankName.getText().toString(), binding.etAccountNumber.getText().toString(),
                            "1", agantID, binding.tvAccountType.getText().toString(), accountTypeID,PaymentMethodId,"","", bankmcnSupplierId);
                }
                break;
        }
    }


    /**
     * Replaces frame_container and records the change on the back stack under the class's simple
     * name, so Back returns to this screen. A null fragment is ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Handles picks from two adapters. A city stores its city and state, requests that city's
     * locations, and reruns cash-pickup mode, which now shows the location list because cityName
     * is set. A location asks for confirmation with its address.
     */
    @Override
    public <T> void getItem(T item) {
        if (item instanceof CityList_Model) {
            CityList_Model cityList_model = (CityList_Model) item;
            cityName = cityList_model.getCityName();
            stateName = cityList_model.getStateName();
            getLocationList(cityName, stateName);
            handleData(false);
        }
        if (item instanceof SegueBankList.Datum) {
            final SegueBankList.Datum item1 = (SegueBankList.Datum) item;
            new AlertDialog.Builder(getActivity())
                    .setTitle("")
                    .setMessage(item1.addtionalInfo.location.address)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            SegueBankList.Datum folderMove = item1;
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.remove(new DeliveryMethod());
                            ft.commit();
                            fm.popBackStack();
                            // On confirmation the chosen location goes to fragmentCallback with
                            // "2", so setFragmentCallback must have been called; a null callback
                            // throws a NullPointerException here.
                            fragmentCallback.onDataSent(folderMove, "2");
                            dialog.dismiss();


                        }
                    })
                    .show();
        }
    }

    /**
     * Back from the location list clears the city and returns to city search in cash-pickup mode.
     * Back from city search switches to bank-deposit mode.
     */
    public void handleBackPressed() {
        if (TextUtils.isEmpty(cityName)) {
            handleData(true);
        } else {
            cityName = "";
            handleData(false);
        }
    }

    /**
     * Stores the mode and toggles the deposit and exchange sections against the city sections; the
     * active tab gets blue_strip text and the trade-button background.
     */
    public void handleData(boolean handleBankCash) {
        this.handleBankCash = handleBankCash;
        binding.depositBank.setVisibility(handleBankCash ? View.VISIBLE : View.GONE);
        binding.lvExchange.setVisibility(handleBankCash ? View.VISIBLE : View.GONE);
        binding.lvCity.setVisibility(!handleBankCash ? View.VISIBLE : View.GONE);
        binding.lvCitiestitle.setVisibility(!handleBankCash ? View.VISIBLE : View.GONE);
        binding.btnBankDeposit.setTextColor(Constants.setColor(getActivity(), handleBankCash ? R.color.blue_strip : R.color.textColor));
        binding.btnCashpickup.setTextColor(Constants.setColor(getActivity(), handleBankCash ? R.color.textColor : R.color.blue_strip));

        if (handleBankCash) {
            binding.btnCashpickup.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
            binding.btnBankDeposit.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            // Returning to bank mode restores the chosen bank panel when onDataSent has already
            // set an agent name.
            if (!TextUtils.isEmpty(agentName)) {
                binding.lvBankAccountSave.setVisibility(View.VISIBLE);
                binding.depositBank.setVisibility(View.GONE);
                binding.tvBankName.setText(agentName);
            }
            // Every switch into bank mode with a known payment method sends a new account-type
            // request, which refreshes Info.accountType.
            if (!TextUtils.isEmpty(PaymentMethodId)) {
                initSigueInfoData(Info.countryIDsigue,PaymentMethodId);
            }
        } else {
            binding.btnBankDeposit.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
            binding.btnCashpickup.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));

            // Cash mode shows cities while cityName is empty and locations once it is set, and
            // changes the title and hint to match.
            binding.rvLocation.setVisibility(TextUtils.isEmpty(cityName) ? View.GONE : View.VISIBLE);
            binding.rvCities.setVisibility(TextUtils.isEmpty(cityName) ? View.VISIBLE : View.GONE);
            binding.title.setText(TextUtils.isEmpty(cityName) ? getString(R.string.IDS_CITIES) : getString(R.string.IDS_PAYMENT_LOCATION));
            binding.etCity.setHint(TextUtils.isEmpty(cityName) ? getString(R.string.IDS_ENTER_CITY) : getString(R.string.IDS_ENTER_LOCATION));

        }
    }

    // List of all the response from Api
    @SuppressWarnings("unused")
    public void onEventMainThread(CustomEvent event) {
        // Tokens are the request tag followed by True or False, compared case-insensitively. A
        // missing or non-boolean success field leaves mCallSuccess false.
        if (event.getToken().equalsIgnoreCase("GET_CITY True")) {
            Utils.dismissLoading(getActivity());
            boolean mCallSuccess = false;
            try {
                mCallSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (mCallSuccess) {
                cityList_models = CityList_Model.listFromJson(event.getJsonObject());
                // A non-empty result gets a new adapter; an empty or null result only shows the
                // no-data label.
                if (cityList_models != null && cityList_models.size() > 0) {
                    binding.lvCitiestitle.setVisibility(View.VISIBLE);
                    cityListAdapater = new CityListAdapater(getActivity(), cityList_models, this);
                    binding.rvCities.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.rvCities.setAdapter(cityListAdapater);
                }
                if (cityList_models == null || cityList_models.size() == 0) {
                    binding.tvnoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvnoData.setVisibility(View.GONE);
                }

            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CITY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION_LIST True")) {
            Utils.dismissLoading(getActivity());
            boolean mCallSuccess = false;
            try {
                mCallSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (mCallSuccess) {
                SegueBankList segueBankList = SegueBankList.fromJson(event.getJsonObject());
                // The list is replaced even when the city has no locations, so the no-data
                // label below shows instead of the previous city's locations.
                if (segueBankList != null && segueBankList.data != null) {
                    segueBankLists = segueBankList.data;
                    paymentLocationListAdapter.updateList(segueBankLists);
                    // Clearing the search text fires the watcher with cityName already set, so
                    // filter("") shows every new location.
                    binding. etCity.setText("");
                }
            }
            // The label follows segueBankLists even after a failed call, so it reflects whichever
            // list was last loaded.
            if (segueBankLists.size() == 0) {
                binding.tvnoData.setVisibility(View.VISIBLE);
            } else {
                binding.tvnoData.setVisibility(View.GONE);
            }
        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION_LIST False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT True")) {
            Utils.dismissLoading(getActivity());
            boolean mCallSuccess = false;
            try {
                mCallSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (mCallSuccess) {
                ArrayList<BankAccountList> bankAccountListArrayList = BankAccountList.listFromJson(event.getJsonObject());
                // An empty or null result leaves Info.BankAccountList as it was; otherwise it is
                // rebuilt as maps with id and name keys.
                if (bankAccountListArrayList == null || bankAccountListArrayList.size() <= 0) {
                } else {
                    Info.BankAccountList.clear();
                    for (BankAccountList bankAccountList : bankAccountListArrayList) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", bankAccountList.getId());
                        map.put("name", bankAccountList.getName());
                        Info.BankAccountList.add(map);
                        Utils.dismissLoading(getActivity());
                    }
                }

            } else {
                // A non-empty errorMessage from the JSON replaces Info.response before the toast,
                // and Info.response is reset to null once handled.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA True")) {
            boolean mCallSuccess = false;
            try {
                mCallSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (mCallSuccess) {
                // Only a non-empty account-type list replaces Info.accountType, so the picker
                // keeps the previous entries otherwise.
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());
                ArrayList<Sigue_AccountType> sigue_accountTypes = sigueInfoData.getAccountType();
                sigueInfoData.getBanks();
                if (sigue_accountTypes == null || sigue_accountTypes.size() <= 0) {
                } else {
                    Info.accountType.clear();
                    for (Sigue_AccountType sigue_accountType : sigue_accountTypes) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("accountTypeId", sigue_accountType.getAccountTypeId());
                        map.put("accountTypeName", sigue_accountType.getAccountTypeName());
                        Info.accountType.add(map);
                        Utils.dismissLoading(getActivity());
                    }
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
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")) {
            Utils.dismissLoading(activity);
            //-- Parsing json object response
            //-- response will be a json object
            boolean mCallSuccess = false;
            try {
                mCallSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (mCallSuccess) {
                // A failed reply sets an empty list, which clears the grid. onItemClick indexes
                // this same list by position.
                supplierTypeList = new ArrayList<>();
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                supplierTypeList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Runs for both outcomes, so the grid always mirrors supplierTypeList.
            mAdapter.updateList(supplierTypeList);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    /**
     * GET search by the stored country name and the typed text; the reply arrives in
     * onEventMainThread under the GET_CITY tokens.
     */
    public void getCityList(String searchCity) {
        String serverUrl = UrlBuilder.searchSigueCity(Info.countryNamesigue, searchCity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, serverUrl, null, "GET_CITY");
    }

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

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies that arrive while the
        // fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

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

    @Override
    public void onDataSent(SegueBankList.Datum folderId) {
        agentName = folderId.addtionalInfo.agentName;
        agantID = String.valueOf(folderId.addtionalInfo.agent.agentId);
        bankmcnSupplierId =  String.valueOf(folderId.mcnSupplierId);
        PaymentMethodId = String.valueOf(folderId.addtionalInfo.agent.paymentMethodId);
        if (!TextUtils.isEmpty(agentName)) {
            binding.lvBankAccountSave.setVisibility(View.VISIBLE);
            binding.depositBank.setVisibility(View.GONE);
            binding.tvBankName.setText(agentName);

        }
    }

    /**
     * Shows the loading indicator and POSTs the stored country, amount and currency with the
     * chosen city and state. Any exception while building or sending is only printed.
     */
    private void getLocationList(String cityName, String stateName) {

        try {
            Utils.showLoading(getActivity());
            JSONObject jsonObject = JsonBuilder.BankSigues(Info.countryIDsigue, Info.amountSigue, Info.currencyIDsigue, Info.currencyNamesigue, cityName, stateName, "2");
            String serverUrl = UrlBuilder.getSigueBanks();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, serverUrl, jsonObject, "GET_LOCATION_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Case-insensitive substring match on agent names, e.g. "ban" keeps "Central Bank". The result
     * goes only to the adapter.
     */
    void filter(String text) {
        ArrayList<SegueBankList.Datum> temp = new ArrayList();
        for (SegueBankList.Datum d : segueBankLists) {
            if (d.addtionalInfo.agentName.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        paymentLocationListAdapter.updateList(temp);
    }

    /**
     * Implemented by the screen that receives a chosen pickup location; getItem passes "2" as
     * handlePosition.
     */
    public interface FragmentCallback {
        void onDataSent(SegueBankList.Datum folderId, String handlePosition);
    }

    /**
     * onClick passes bankmcnSupplierId as the last argument, agentID, and agantID as the fourth.
     */
    public interface OnSaveBankData {
        void retrieveData(String bankName, String accountNo, String paymentType, String agantID, String accountTypeName, String accountTypeID, String PaymentMethodId,
                          String serialNo, String isAddedNewAccount, String agentID);
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public void setOnSaveBankData(OnSaveBankData onSaveBankData) {
        this.mOnSaveBankData = onSaveBankData;
    }

    /**
     * popBackStack pops the most recent back-stack entry, which leaves this screen when menuActon
     * opened it.
     */
    public void popUpFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(new DeliveryMethod());
        ft.commit();
        fm.popBackStack();
    }

    /**
     * Checks fields in order and stops at the first failure with a toast and focus. The final
     * comparison ignores case, so "12A" and "12a" pass.
     */
    public boolean bankFieldValidate() {
        boolean isvalidated = false;
        if (binding.tvBankName.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_Bank_Name), Toast.LENGTH_LONG).show();
            binding.tvBankName.requestFocus();
        } else if (binding.etAccountNumber.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_PLEASE_ENTER_ACCOUNT_NUMBER), Toast.LENGTH_LONG).show();
            binding.etAccountNumber.requestFocus();
        } else if (binding.etConfirmAccNumber.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER), Toast.LENGTH_LONG).show();
            binding.etConfirmAccNumber.requestFocus();
        } else if (binding.tvAccountType.getText().length() == 0) {
            binding.tvAccountType.requestFocus();
            Toast.makeText(getContext(), getString(R.string.select_account_type), Toast.LENGTH_LONG).show();
        } else if (!binding.etAccountNumber.getText().toString().equalsIgnoreCase(binding.etConfirmAccNumber.getText().toString())) {
            binding.etConfirmAccNumber.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_ACC_MATCH), Toast.LENGTH_LONG).show();
        } else {
            isvalidated = true;
        }
        return isvalidated;
    }

    /**
     * Lists accType and stores the clicked position as the id, e.g. the third entry gives "2",
     * unlike the server-driven dialog, which stores accountTypeId.
     */
    private void showAccountTypeDropDownDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final MyTextView country_title = dialog.findViewById(R.id.title_name);
        country_title.setText(activity.getString(R.string.select_account_type));

        ListView viewCountry = dialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter countryListAdapter = new UsageHistoryDropDownAdapter(activity, accType);

        viewCountry.setAdapter(countryListAdapter);

        countryListAdapter.notifyDataSetChanged();

        viewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                binding.tvAccountType.setText(accType.get(position));
                accountTypeID = String.valueOf(position);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The error case uses the error icon with the validation background; otherwise the tick icon
     * with the normal background.
     */
    private void showTextErrorWithIcon(TextView mEditText, String mErrorMessage, Boolean mIsError) {
        if (mIsError) {
            mEditText.setError(mErrorMessage, errorIcon);
            mEditText.setBackgroundResource(R.drawable.bg_validate_color);
        } else {
            mEditText.setError(mErrorMessage, tickIcon);
            mEditText.setBackgroundResource(R.drawable.upper_round);
        }
    }

    /**
     * Shows the loading indicator and POSTs the country and payment method; the
     * LIST_OF_SIGUE_INFO_DATA handler dismisses it and refills Info.accountType.
     */
    public void initSigueInfoData(String countryID, String paymentMethodId) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.initSigueSenderInfo(countryID, paymentMethodId);
        String serverUrl = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, serverUrl, jsonObject, "LIST_OF_SIGUE_INFO_DATA");
    }


    /**
     * GET with no body; the result fills Info.BankAccountList in the LIST_OF_BANK_ACCOUNT handler.
     */
    public void getBankAccountTypeList() {
        String serverUrl = UrlBuilder.getBankAccountType();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, serverUrl, null, "LIST_OF_BANK_ACCOUNT");
    }

    @Override
    public void onItemClick(View v, int position) {
        // Supplier id "1" selects bank mode and "2" selects cash pickup with the saved panel
        // hidden; any other id changes nothing.
        switch (supplierTypeList.get(position).getId()) {
            case "1":
                handleData(true);
                break;
            case "2":
                handleData(false);
                binding.lvBankAccountSave.setVisibility(View.GONE);
                break;
        }
    }
    //this array is used to save the account type

    private ArrayList<String> accType = new ArrayList<String>();

    /**
     * Created in initView and refreshed by each GET_SUPPLIER_TYPE_LIST reply.
     */
    private SupplierListAdapter mAdapter;


    /**
     * Holds the last supplier reply; on failure it becomes empty, never null.
     */
    private ArrayList<SupplierTypeList> supplierTypeList = new ArrayList<SupplierTypeList>();

    /**
     * Uses the activity field, so it must run after initView has set it. The loading indicator is
     * dismissed in the reply handler.
     */
    public void getSupplierTypeList() {
        //-- Showing progress bar
        Utils.showLoading(activity);

        String serverUrl = UrlBuilder.getSupplierTypeList();
        //-- Calling api to get supplier type list
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serverUrl, null, "GET_SUPPLIER_TYPE_LIST");
    }


}
