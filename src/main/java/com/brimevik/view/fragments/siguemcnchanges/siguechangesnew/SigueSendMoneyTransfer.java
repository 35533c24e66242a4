/*
 * Runs a money transfer entry form inside a fragment. The user picks a destination country, a
 * currency and a payment type, enters an amount and, for one payment type, a city and state, and
 * is then sent on to a payment network chooser. Requests go out through the common service-call
 * manager under a tag, and replies come back through EventBus into onEventMainThread, which
 * dispatches on the token and fills the static country and currency lists, the supplier adapter
 * and the city suggestions. Picking a country starts the currency and supplier type requests, and
 * chosen values are also copied into static fields on Info for later screens. Child screens are
 * stacked on top of this one by menuActon.
 */
package com.brimevik.view.fragments.siguemcnchanges.siguechangesnew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SiguesendmoneytransferBinding;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.CityList_Model;
import com.brimevik.model.SigueChanges.CurrencyListWithExchangeRate_Model;
import com.brimevik.model.SigueChanges.CurrencyList_Sigue;
import com.brimevik.model.SigueChanges.SigueSendToRecipientModel;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.siguemcnchanges.Choose_Payment_Network;
import com.brimevik.view.fragments.siguemcnchanges.ExistingTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.SendMoneyWithSigue;
import com.brimevik.view.fragments.siguemcnchanges.adapter.SupplierListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueSendMoneyTransfer extends Fragment implements View.OnClickListener, OnItemSelection, CustomItemClickListener, ExistingTransactionFragment.OnExistingCustomerDataListener, SendToRecipientSigueMcn.OnProcessTransactionListener {

    /**
     * Static, so it is shared by every instance and outlives this fragment. Each map holds the
     * keys "id" and "countryName". It is replaced only by a successful country response, and the
     * dropdown dialog reads it by list position.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();
    /**
     * Each map holds "currencyName" and "currencyId". It is replaced on a successful currency
     * response and keeps its old contents when a response fails.
     */
    public static List<Map<String, Object>> currencyList = new ArrayList<>();
    SiguesendmoneytransferBinding binding;
    private Activity activity;
    private SupplierListAdapter mAdapter;
    /**
     * paymentId starts as "1", so validateData applies the amount-and-currency rules until a
     * supplier type with id "2" is tapped. The ids and names stay empty until a selection is made,
     * and moveToNextFragment passes them on as they are.
     */
    private String countryID = "", countryName = "", currencyID = "", currencyName = "", paymentId = "1";
    /**
     * Replaced as a whole on each supplier type response. onItemClick indexes it by adapter
     * position, so it must stay the same list that was last handed to mAdapter.updateList.
     */
    private ArrayList<SupplierTypeList> supplierTypeList = new ArrayList<>();
    /**
     * Holds the last child screen this fragment created and showed.
     */
    Fragment fragment = null;

    /**
     * Left empty, so callbacks arriving through this method have no effect on this screen.
     */
    @Override
    public <T> void getItem(T model) {

    }

    /**
     * Creates the fragment without an arguments bundle; nothing here reads arguments.
     */
    public static SigueSendMoneyTransfer newInstance() {
        SigueSendMoneyTransfer fragment = new SigueSendMoneyTransfer();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every later method reaches the views through it.
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = SiguesendmoneytransferBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreate because it needs the inflated binding and a
        // host activity.
        initView();
    }

    public void initView() {
        // Cached for callbacks and onDestroy, which use it after the view is set up.
        activity = super.getActivity();
        // Sends a local broadcast named "Header" to receivers in the same app, carrying a message
        // extra for the shared header.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 22);

        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));

        // Shows the stored currency symbol followed by "0.00" when no balance is cached, so with a
        // symbol of "$" the balance line reads "$0.00".
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + "0.00");
        } else {
            binding.txtCurrentBal.setText(Info.availableBalance);
        }

        // These three buttons are drawn at half opacity to look dimmed; none of them gets a click
        // listener in setOnClickListener.
        binding.btnMW.setAlpha(0.5f);
        binding.btnUSAcc.setAlpha(0.5f);
        binding.btnMytime.setAlpha(0.5f);

        ChannelColor.dynamicBackgroundResource(binding.btnMW, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.tvExistingCustomer, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnUSAcc, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnMytime, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnOutsideUS, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnSearchPayment, getActivity());

        // The country request only starts here. The dropdown stays empty, and shows a toast
        // instead of a list, until the GET_COUNTRY reply has filled countryList.
        getCountryList();
        setOnClickListener();

        // Passing this as the listener routes supplier card taps to onItemClick. The adapter stays
        // empty until a supplier type reply calls updateList.
        mAdapter = new SupplierListAdapter(activity, this);
        binding.rvSupplierList.setVisibility(View.VISIBLE);
        binding.rvSupplierList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvSupplierList.setAdapter(mAdapter);

        // Posting to the main looper lets the delayed city lookup touch the views safely.
        Handler handler = new Handler(Looper.getMainLooper());
        binding.etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search cities one second after typing, once at least two characters are entered
                handler.postDelayed(() -> {
                    if (s.toString().length() > 1) {
                        getCityList(s.toString());
                    }
                }, 1000);
            }
        });

        // Lets the window resize when the keyboard opens. onDestroy turns this back off through
        // keyboardNormal.
        keyboardAdjust(activity);
    }

    private void callLocationAPI(String searchTerm) {
        String apiKey = "YOUR_API_KEY";
        String url = UrlBuilder.getLocationURL(searchTerm, apiKey);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.GET, url, null, "GET_LOCATION");
    }

    private void callLocationDetailsAPI(String placeId) {
        String apiKey = "YOUR_API_KEY";
        String url = UrlBuilder.getLocationDetails(placeId, apiKey);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.GET, url, null, "GET_LOCATION_DETAILS");
    }

    /**
     * Only these four views send clicks to onClick. The city field is handled by its own text
     * watcher and suggestion listener.
     */
    private void setOnClickListener() {
        binding.tvCountry.setOnClickListener(this);
        binding.tvExistingCustomer.setOnClickListener(this);
        binding.lvcurrency.setOnClickListener(this);
        binding.btnSearchPayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_country:
                showDropDownDialog("COUNTRY");
                break;
            case R.id.lvcurrency:
                showDropDownDialog("CURRENCY");
                break;
            case R.id.tv_existing_customer:
                // Registers this fragment as the existing-customer screen's process-transaction
                // listener before stacking that screen over this one.
                fragment = new ExistingTransactionFragment();
                ((ExistingTransactionFragment) fragment).setOnProcessTransactionListener(this);
                menuActon(fragment);
                break;
            case R.id.btnSearchPayment:
                // Navigation happens only when validateData accepts the form. Each failing check
                // has already shown its own toast or alert.
                if (validateData()) {
                    moveToNextFragment();
                }
                break;
        }
    }

    /**
     * Builds the arguments for the payment network screen from the current selections. Key "2"
     * means a city was typed and the city and state go along; otherwise key "1" is sent with no
     * location. For example, city "Austin" and state "Texas" produce city, state and key "2". The
     * amount is also stored in Info.amountSigue.
     */
    private void moveToNextFragment() {
        Info.amountSigue = binding.sendingAmt.getText().toString();

        fragment = new Choose_Payment_Network();
        Bundle bundle = new Bundle();
        bundle.putString("countryID", countryID);
        bundle.putString("currencyID", currencyID);
        bundle.putString("country", countryName);
        bundle.putString("paymentId", paymentId);
        bundle.putString("amount", binding.sendingAmt.getText().toString());
        if (binding.etCity.getText().toString().length() != 0) {
            bundle.putString("city", binding.etCity.getText().toString());
            bundle.putString("state", binding.etState.getText().toString());
            bundle.putString("key", "2");
        } else {
            bundle.putString("key", "1");
        }
        fragment.setArguments(bundle);
        menuActon(fragment);
    }

    /**
     * Applies different rules for each payment type. For type "1", the amount must be non-empty,
     * not exactly "0" and at least 1, and a currency must be set: "0" gives a toast, while "0.5"
     * passes the first check but gets the alert. For type "2", amount, city, state and currency
     * only need to be non-empty. Any other paymentId passes.
     */
    private boolean validateData() {
        if (Integer.parseInt(paymentId) == 1) {
            if (TextUtils.isEmpty(binding.sendingAmt.getText().toString()) || binding.sendingAmt.getText().toString().equals("0")) {
                Toast.makeText(getActivity(), getString(R.string.IDS_AMOUNTS), Toast.LENGTH_SHORT).show();
                return false;
            } else if (!TextUtils.isEmpty(binding.sendingAmt.getText().toString())) {
                if (Double.parseDouble(binding.sendingAmt.getText().toString()) < 1) {
                    alertMessage(activity.getString(R.string.IDS_SIGUE_AMOUNT_VALIDATION));
                    return false;
                }
            }
            if (TextUtils.isEmpty(binding.currency.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_CURRENCYS), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (Integer.parseInt(paymentId) == 2) {
            if (TextUtils.isEmpty(binding.sendingAmt.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.etCity.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.etState.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.please_select_state), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(binding.currency.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_CURRENCYS), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the tapped card to a payment type through the id of the supplier at the same position.
     * Type "1" clears city and state before hiding them, so moveToNextFragment then sends key "1".
     * Ids other than "1" and "2" leave paymentId unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        String ITEM_ID = supplierTypeList.get(position).getId();

        switch (ITEM_ID) {
            case "1":
                paymentId = "1";
                binding.etCity.setText("");
                binding.etState.setText("");
                handleData(true);
                break;
            case "2":
                paymentId = "2";
                handleData(false);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. A reply that arrives while the
        // fragment is stopped is not handled by this subscriber.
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
        // Restores the soft input mode that initView changed through keyboardAdjust.
        keyboardNormal(activity);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a list dialog for either countries or currencies. Countries use this file's
     * CommonDropDownAdapter, and currencies use the one in SendMoneyWithSigue. An empty or null
     * list shows a toast and no dialog, but the item listener is still attached.
     */
    private void showDropDownDialog(String type) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView titleName = (MyTextView) dialog.findViewById(R.id.title_name);

        ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (type) {
            case "COUNTRY":
                titleName.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryList != null && countryList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(getActivity(), countryList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
            case "CURRENCY":
                titleName.setText(getActivity().getString(R.string.IDS_SELECT_CURRENCY));
                if (currencyList != null && currencyList.size() > 0) {
                    SendMoneyWithSigue.CommonDropDownAdapter adapter = new SendMoneyWithSigue.CommonDropDownAdapter(getActivity(), currencyList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // The position is looked up in the same static list the adapter displays, so a list
        // replaced by a reply while the dialog is open would shift the mapping.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                switch (type) {
                    case "COUNTRY":
                        binding.tvCountry.setText(countryList.get(position).get("countryName").toString());
                        countryID = countryList.get(position).get("id").toString();
                        countryName = countryList.get(position).get("countryName").toString();
                        Info.countryNamesigue = countryName;
                        Info.countryIDsigue = countryID;
                        // A country pick starts both follow-up requests. Only getCurrencyList
                        // shows the loading indicator, although both reply branches dismiss it.
                        getCurrencyList(countryID);
                        getSupplierTypeList(countryID);
                        break;
                    case "CURRENCY":
                        binding.currency.setText(currencyList.get(position).get("currencyName").toString());
                        currencyID = currencyList.get(position).get("currencyId").toString();
                        currencyName = currencyList.get(position).get("currencyName").toString();
                        Info.currencyNamesigue = currencyName;
                        Info.currencyIDsigue = currencyID;
                        break;
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * EventBus calls this on the main thread. Each token is the request tag followed by " True" or
     * " False", compared without regard to case, and the two outcomes are handled separately. If
     * the "success" field is missing, the JSONException is swallowed and the reply is treated as
     * unsuccessful.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean isSuccess = false;
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetCountryListSuccess(event, isSuccess);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")) {
            boolean isTrue = false;
            String erroMessage = "";
            try {
                isTrue = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // On success, the list is rebuilt and the payment details panel is shown. On failure,
            // the error text goes to Info.response and the list becomes empty. updateList runs in
            // both cases, so cards left from a previous country are always cleared.
            if (isTrue) {
                supplierTypeList = new ArrayList<>();
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
                binding.lvPaymentDetails.setVisibility(View.VISIBLE);
                binding.btnFour.setVisibility(View.GONE);
            } else {
                try {
                    erroMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = erroMessage;
                supplierTypeList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            mAdapter.updateList(supplierTypeList);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENCY_LIST True")) {
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Loading is dismissed after parsing here, while the country branch dismisses it
            // before parsing.
            onGetCurrencyListSuccess(event, isSuccess);
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENCY_LIST False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CITY True")) {
            Utils.dismissLoading(getActivity());
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // Only a successful reply replaces the suggestions. A failed search keeps the previous
            // adapter on the city field.
            if (isSuccess) {
                locationUpdate(event);
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CITY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL True")) {
            Utils.showLoading(getActivity());
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success, the form is filled from the reply. Otherwise the reply's errorMessage is
            // shown; if it is empty, whatever Info.response held before is shown instead.
            // Info.response is cleared at the end either way.
            if (isSuccess) {
                setDataOfReciever(SigueSendToRecipientModel.listFromJson(event.getJsonObject()));
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * Turns each city into a suggestion such as "Austin, Texas, (USA)". Each suggestion's state is
     * kept in stateList at the same index. A threshold of 1 lets suggestions show from the first
     * character once the adapter is set.
     */
    private void locationUpdate(CustomEvent event) {
        if (event.getJsonObject() != null) {
            ArrayList<CityList_Model> cityList = CityList_Model.listFromJson(event.getJsonObject());
            if (cityList.size() > 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                // Filled in the same order as the suggestion strings, so a suggestion's index in
                // arrayList picks its state.
                ArrayList<String> stateList = new ArrayList<>();
                for (CityList_Model model : cityList) {
                    String str = model.getCityName() + ", " + model.getStateName() + ", (" + model.getCountryName() + ")";
                    arrayList.add(str);
                    stateList.add(model.getStateName());
                }

                String[] cityName = arrayList.toArray(new String[arrayList.size()]);
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, cityName);
                binding.etCity.setAdapter(cityAdapter);
                binding.etCity.setThreshold(1);
                cityAdapter.notifyDataSetChanged();

                binding.etCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the text before the first comma stays in the city field, so
                        // "Austin, Texas, (USA)" becomes "Austin". The state is found by the
                        // chosen string's index. Identical suggestion strings carry the same
                        // state, so indexOf returning the first match gives the right value.
                        String str = binding.etCity.getText().toString();
                        String[] split = str.split(",");
                        binding.etCity.setText(split[0]);
                        binding.etState.setText(stateList.get(arrayList.indexOf(parent.getItemAtPosition(position))));
                    }
                });
            }
        }
    }

    /**
     * A successful reply always replaces countryList, even with an empty result, which makes the
     * dropdown show its no-country toast. A failed reply leaves the old list and shows the error,
     * falling back to the previous Info.response when errorMessage is empty.
     */
    private void onGetCountryListSuccess(CustomEvent event, boolean isSuccess) {
        if (isSuccess) {
            countryList = new ArrayList<>();
            ArrayList<CountryNameList> list = CountryNameList.listFromJson(event.getJsonObject());
            if (list != null && list.size() > 0) {
                for (CountryNameList countryNameList : list) {
                    Map<String, Object> singleCountry = new HashMap<>();
                    singleCountry.put("id", countryNameList.getId());
                    singleCountry.put("countryName", countryNameList.getCountryName());

                    countryList.add(singleCountry);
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
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, the first currency is preselected in the field, in currencyID and in Info, so
     * the user need not open the dropdown. An empty result keeps the previous selection. A failure
     * clears the currency text, so validateData blocks navigation until a currency is chosen
     * again.
     */
    private void onGetCurrencyListSuccess(CustomEvent event, boolean isSuccess) {
        if (isSuccess) {
            currencyList = new ArrayList<>();
            CurrencyListWithExchangeRate_Model exchangeRateModel = CurrencyListWithExchangeRate_Model.fromJson(event.getJsonObject());
            ArrayList<CurrencyList_Sigue> listCurrency = exchangeRateModel.getCurrencyList();
            if (listCurrency != null && listCurrency.size() > 0) {
                for (CurrencyList_Sigue model : listCurrency) {
                    Map<String, Object> singleCountry = new HashMap<>();
                    singleCountry.put("currencyName", model.getCurrencyName());
                    singleCountry.put("currencyId", model.getCurrencyId());

                    currencyList.add(singleCountry);
                    Utils.dismissLoading(getActivity());
                }
                binding.currency.setText(listCurrency.get(0).getCurrencyName());
                currencyID = listCurrency.get(0).getCurrencyId();
                Info.currencyNamesigue = listCurrency.get(0).getCurrencyName();
                Info.currencyIDsigue = listCurrency.get(0).getCurrencyId();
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
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            binding.currency.setText("");
        }
    }

    /**
     * Adds the child instead of replacing this fragment, so this form keeps its view and entered
     * values while hidden. The back stack entry makes a back press remove the child and show this
     * form again. A null fragment is ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.hide(SigueSendMoneyTransfer.this);
        ft.addToBackStack(SendMoneyWithSigue.class.getName());
        ft.commit();
    }

    /**
     * Passing true shows the payment details panel and hides the city and state rows. Passing
     * false shows those rows and leaves the panel's visibility as it was.
     */
    public void handleData(boolean isPaymentDetails) {
        if (isPaymentDetails) {
            binding.lvPaymentDetails.setVisibility(View.VISIBLE);
        }
        binding.lvCity.setVisibility(!isPaymentDetails ? View.VISIBLE : View.GONE);
        binding.lvState.setVisibility(!isPaymentDetails ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiveExistingDate(AllSigueTransactionModel sigueTransactionModel) {

    }

    @Override
    public void onReceiveTransactionData(SigueSendToRecipientModel recipientModel, AllSigueTransactionModel receiverDetailModel) {

    }

    /**
     * Fills the form from a recipient reply. Unlike a manual country pick, this starts no currency
     * or supplier request and leaves paymentId unchanged.
     */
    private void setDataOfReciever(SigueSendToRecipientModel model) {
        binding.tvCountry.setText(model.countryName);
        countryID = model.countryId;
        countryName = model.countryName;
        Info.countryNamesigue = countryName;
        binding.sendingAmt.setText(model.transferAmount);
        binding.currency.setText(model.currencyName);
        currencyID = model.currencyId;
        Info.countryIDsigue = countryID;
        Info.currencyIDsigue = currencyID;
        Info.currencyNamesigue = model.currencyName;
    }

    /**
     * The loading indicator shown here is dismissed by either GET_COUNTRY branch in
     * onEventMainThread.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * The country id comes from the dropdown selection. The reply arrives under
     * GET_SUPPLIER_TYPE_LIST.
     */
    public void getSupplierTypeList(String countryID) {
        String url = UrlBuilder.getNewSupplierTypeList(countryID);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_SUPPLIER_TYPE_LIST");
    }

    public void getCurrencyList(String countryID) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSigueCurrency(countryID);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CURRENCY_LIST");
    }

    /**
     * The search uses the country name stored in Info when a country was picked. Before any pick,
     * it uses whatever that static field already held.
     */
    public void getCityList(String cityName) {
        String url = UrlBuilder.searchSigueCity(Info.countryNamesigue, cityName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CITY");
    }

    private void segueSendToRecipient(AllSigueTransactionModel sigueTransactionModel) {
        Utils.showLoading(getActivity());
        JSONObject params = JsonBuilder.sigueSendToRecipient(sigueTransactionModel.transactionId, sigueTransactionModel.sendingAmount, sigueTransactionModel.currencyId);
        String url = UrlBuilder.sigueSendToRecipient();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, params, "GET_RECIPIENT_DETAIL");
    }


    public void popUpFragment() {
        FragmentManager popFragment = getActivity().getSupportFragmentManager();
        FragmentTransaction popFragmentTransaction = popFragment.beginTransaction();
        Fragment fmobj = new SigueSendMoneyTransfer();
        popFragmentTransaction.remove(fmobj);
        popFragmentTransaction.commit();
        popFragment.popBackStack();
    }

    /**
     * Shows a single OK button that only closes the dialog, so the user stays on the form to
     * correct the amount.
     */
    public void alertMessage(String text) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int button) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Static so it can act on any activity's window. It sets resize mode, so the keyboard shrinks
     * the layout instead of covering it.
     */
    public static void keyboardAdjust(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Switches to a mode where the window does not adjust for the keyboard.
     */
    public static void keyboardNormal(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * A list adapter over the map rows. type picks which key a row shows: "countryName" for
     * COUNTRY, "currencyName" for CURRENCY. Rows are recycled through a ViewHolder stored in the
     * view tag.
     */
    public static class CommonDropDownAdapter extends BaseAdapter {


        public Activity context;

        public LayoutInflater inflater;

        public List<Map<String, Object>> list;
        public String type;

        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> list, String type) {

            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.type = type;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating without a parent means the row layout's own layout parameters are not
                // applied.
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The cast needs every row to be a HashMap, which holds for both lists built in this
            // file. A type other than the two cases leaves a recycled row showing its old text.
            HashMap<String, Object> previousTransaction = (HashMap<String, Object>) list.get(position);
            switch (type) {
                case "COUNTRY":
                    holder.bt.setText(previousTransaction.get("countryName").toString());
                    break;
                case "CURRENCY":
                    holder.bt.setText(previousTransaction.get("currencyName").toString());
                    break;
            }


            return convertView;
        }

        public class ViewHolder {
            MyTextView bt;
        }
    }
}
