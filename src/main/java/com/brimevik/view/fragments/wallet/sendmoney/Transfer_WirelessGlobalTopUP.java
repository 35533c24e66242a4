/*
 * Runs a mobile top-up screen that leads the user from a mobile number to a provider, a product
 * and, for ranged products, a send value, then confirms and posts a fund transfer. Each step sends
 * a request through the common service call manager with a tag. onEventMainThread matches that tag
 * plus " True" or " False", fills the shared Info lists and reveals the next field. The pickers
 * reuse one popup layout, and their adapter click listeners write the chosen codes into fields
 * such as providerCode, productcode and sendValueCode, which setfundTransfer reads later. Supplier
 * cost and amount come from Info.supplierList at Info.selectedSupplierPos, the exchange rate comes
 * from the CURRENCY_EX_OTHER response, and the PIN is either typed or delivered by a local
 * broadcast.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryData;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.Currency_Ex_other_Model;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListData_Beans;
import com.brimevik.model.ProviderListData_Beans;
import com.brimevik.model.SendValueList;
import com.brimevik.model.SendValueListBeans;
import com.brimevik.model.Supplier;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.sendmoney.CountryAdapter;
import com.brimevik.view.adapters.sendmoney.ProductAdapter;
import com.brimevik.view.adapters.sendmoney.ProviderAdapter;
import com.brimevik.view.adapters.sendmoney.SendValueAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the click listener for the PIN eye icon; most other widgets get anonymous
 * listeners in onCreateView. The whole wizard state lives in fields and in static Info lists, so a
 * response handled in onEventMainThread and a later button tap see the same values.
 */
public class Transfer_WirelessGlobalTopUP extends Fragment implements View.OnClickListener {
    View viewProvider, view_pin;
    private MyTextView pageTitle, pendingBalance, availableBalance, txt_wirelesstitle
            , tvAvailableBalance, tvExchangeTopUp,txtHeadingDsc,txtAvailableBalance;
    LinearLayout layout_pending_balance, lv_wireless,lvPin;
    private SharedPreferences sf;
    MyEditText et_topupAmount, et_pin, edtOtherDescription, edtNameOnAccount;
    private MyTextView txt_Country_Name, txt_sendValue, txt_providerName, txt_productName;
    TextView tv_select;
    private MyButton buttonSendMoney, buttonverify;
    /**
     * Country id sent with every provider, product, send-value and transfer request. It starts as
     * Info.transfer_outside_countryId and is replaced when a country is picked. setfundTransfer
     * parses it with Integer.valueOf, so it must hold an integer string by then.
     */
    String strCountryID;
    Context context;
    RecyclerView rv_layout;
    ArrayList<String> providerList = new ArrayList<>();
    ListView recyclerView;
    LinearLayoutManager linearLayoutManager;
    ProviderAdapter.RecyclerViewClick provider_listeners;
    CountryAdapter.RecyclerViewClick listener;
    SendValueAdapter.RecyclerViewClick sendValue_listeners;
    ProductAdapter.RecyclerViewClick product_listeners;
    /**
     * Holds whichever picker popup was shown last. Each adapter click listener dismisses it, so a
     * selection closes only the most recent popup.
     */
    AlertDialog myDialog;
    /**
     * Confirmation dialog that sendMoneyCheckPopup builds on its first call and reuses on later
     * calls.
     */
    Dialog dialog;
    View view_sendValue, view_pending, view_Product;
    ImageView img_pin;
    /**
     * Copied from the selected supplier in updateUIAsPerLastScreen and passed on to the transfer
     * request.
     */
    int mcnSupplierId, supplierTypeId;
    int counrtId;
    List<Supplier> supplierTypeID = new ArrayList<>();
    /**
     * Provider code from the provider picker or from the single-provider auto-selection. The
     * product request, the send-value request and the transfer all need it.
     */
    String providerCode;
    /**
     * Product code set in the product picker and sent with both the send-value request and the
     * transfer.
     */
    String productcode;
    ArrayList<CountryData> countryData = new ArrayList<>();
    /**
     * amountValue is read from the selected supplier's amount in onCreateView. amtValue is the
     * parsed send value, computed each time setfundTransfer runs.
     */
    Double amountValue, amtValue;
    /**
     * exRate stays 0.0 until the CURRENCY_EX_OTHER response sets it. amountTopUPValue is the
     * product amount before conversion.
     */
    double exRate, amountTopUPValue;
    ArrayList<ProductListData_Beans> productListData_beans = new ArrayList<>();
    ArrayList<ProviderListData_Beans> providerListData_beans = new ArrayList<>();
    /**
     * Value of the chosen send-value entry. It is reset to empty whenever a product is picked, and
     * setfundTransfer turns an empty value into 0.0.
     */
    String sendValueCode = "";
    /**
     * Converted product amount with the customer currency symbol in front. It is shown in
     * et_topupAmount and again in the confirmation dialog.
     */
    String amountTopUP = "";
    /**
     * dialogProvider and dialogProduct hold the display names that the confirmation dialog shows.
     */
    String dialogProvider = "";
    String dialogProduct = "";
    String feeDetails = "";
    /**
     * Supplier transaction cost as text. sendMoneyCheckPopup parses it with Double.parseDouble, so
     * it must be numeric by then; updateUIAsPerLastScreen fills it only when a supplier is
     * selected.
     */
    String transactionCostValue="";
    String currencyRegionCode="";
    /**
     * True after an odd number of eye-icon taps, which means the PIN is shown as plain text.
     */
    boolean mPin;

    /**
     * Builds the screen and starts the country request, the exchange-rate request and, when
     * online, the init request that returns the balance. Picker listeners are created before any
     * popup can open, because each popup hands the current listener field to its adapter when the
     * popup is built. setValues and updateUIAsPerLastScreen run last because they write into views
     * that are looked up above them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Registers the PIN/fingerprint receiver for "Move_FingerPrint". onResume unregisters it
        // and registers it again, so it stays registered only once.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_transfer_wireless_gm_topup, container, false);
        sf = context.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 9);

        /*---------- Find View by ID ----------*/
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        tvAvailableBalance = (MyTextView) view.findViewById(R.id.tvAvailableBalance);

        // Overwritten with the real balance appended once the INIT_FUND_TRANSFER response arrives.
        tvAvailableBalance.setText(this.context.getString(R.string.IDS_AVAILABLE_BALANCE) + ":");
        pageTitle.setText(Utils.capSentence(this.context.getString(R.string.IDS_WIRELESS_RECHARGE),
                true));
        // Starts the country request, whose response replaces Info.countryList, the list the
        // country popup reads.
        getCountryList();
        // Creates the adapter click listeners now. A popup opened later passes whichever listener
        // field is set at that moment.
        onCountryClick();
        onProductClick();
        onProviderClick();
        onsendValueClick();
        view_pending = view.findViewById(R.id.view_pending);
        img_pin = (ImageView) view.findViewById(R.id.img_pin);
        img_pin.setOnClickListener(this);
        layout_pending_balance = (LinearLayout) view.findViewById(R.id.layout_pending_balance);
        lv_wireless = (LinearLayout) view.findViewById(R.id.lv_wireless);
        lvPin = (LinearLayout) view.findViewById(R.id.lvPin);
        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setText(Info.transfer_outside_country);
        txt_Country_Name.setText(Info.transfer_outside_country);
        strCountryID = Info.transfer_outside_countryId;
        // Enables the country field when either the stored country name or the stored id is empty.
        // Otherwise the field keeps the enabled state the layout gives it.
        if (Info.transfer_outside_country.equalsIgnoreCase("") || strCountryID.equalsIgnoreCase("")) {
            txt_Country_Name.setFocusable(true);
            txt_Country_Name.setEnabled(true);
        }
        // Country picker. It inflates the shared popup layout with a null parent, shows
        // Info.countryList in a one-column grid and stores the dialog in myDialog so the country
        // listener can close it.
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
                CountryAdapter adapter = new CountryAdapter(context, Info.countryList, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                // A view inflated with a null parent normally has none. The removal covers the
                // case where it does have one, since a dialog cannot take a view that is already
                // attached to another parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                dialogBuilder.setView(view);
                myDialog = dialogBuilder.create();
                myDialog.show();
            }
        });

        txt_sendValue = (MyTextView) view.findViewById(R.id.txt_sendValue);
        // Send-value picker over Info.sendValueList, which the LIST_OF_SENDVALUE response fills.
        // Picking an entry sets sendValueCode.
        txt_sendValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setText("Select Send Value");
                rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
                SendValueAdapter adapter = new SendValueAdapter(context, Info.sendValueList, sendValue_listeners);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                dialogBuilder.setView(view);
                myDialog = dialogBuilder.create();
                myDialog.show();
            }
        });
        txt_productName = (MyTextView) view.findViewById(R.id.txt_productName);
        // Product picker over Info.productList, which the product response fills after a provider
        // is chosen.
        txt_productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setText(getActivity().getString(R.string.IDS_Wireless_select_product));
                rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
                ProductAdapter adapter = new ProductAdapter(context, Info.productList, product_listeners);
                GridLayoutManager gridLayoutManager = new
                        GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                dialogBuilder.setView(view);
                myDialog = dialogBuilder.create();
                myDialog.show();
            }
        });
        txt_providerName = (MyTextView) view.findViewById(R.id.txt_providerName);
        // Provider picker. When Info.providerList is null or empty, the popup still opens, but its
        // RecyclerView has no adapter.
        txt_providerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) view.findViewById(R.id.tv_select);
                tv_select.setText(getActivity().getText(R.string.IDS_Wireless_select_provider));
                rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
                if (!(Info.providerList == null)) {
                    if (Info.providerList.size() > 0) {
                        ProviderAdapter adapter = new ProviderAdapter(context, Info.providerList, provider_listeners);
                        GridLayoutManager gridLayoutManager = new
                                GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rv_layout.setLayoutManager(gridLayoutManager);
                        rv_layout.setAdapter(adapter);
                    }
                }
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                dialogBuilder.setView(view);
                myDialog = dialogBuilder.create();
                myDialog.show();
            }
        });
        viewProvider = view.findViewById(R.id.viewProvider);
        view_Product = view.findViewById(R.id.view_Product);
        view_pin = view.findViewById(R.id.view_pin);
        view_sendValue = view.findViewById(R.id.view_sendValue);
        edtNameOnAccount = (MyEditText) view.findViewById(R.id.edtNameOnAccount);
        Constants.setRedAsterick(edtNameOnAccount, this.getString(R.string.IDS_MOBILE_NUMBER));
        edtOtherDescription = (MyEditText) view.findViewById(R.id.edtOtherDescription);
        et_topupAmount = (MyEditText) view.findViewById(R.id.et_topupAmount);
        tvExchangeTopUp = (MyTextView) view.findViewById(R.id.tvExchangeTopUp);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        buttonSendMoney = (MyButton) view.findViewById(R.id.buttonSendMoney);
        buttonverify = (MyButton) view.findViewById(R.id.buttonverify);
        ChannelColor.dynamicBackgroundResource(buttonverify, getActivity());
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, getActivity());
        // Reads the selected supplier without the bounds checks that updateUIAsPerLastScreen
        // makes. Info.supplierList must therefore already hold an entry at
        // Info.selectedSupplierPos when this fragment is created.
        amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();
        // With no connection, only an alert is shown and the balance init request is skipped. The
        // country and exchange-rate requests in this method are still sent.
        if (!Connection.CheckInternet(context))
            Connection.showAlert(getActivity());
        else {
            initFundTransferOutsideUS();
        }

        // Send button. validationSend must pass first. The loading indicator shown here stays
        // until the confirmation's return button or a response handler dismisses it.
        buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validationSend()) {
                    Utils.showLoading(getActivity());
                    sendMoneyCheckPopup();
                }
            }
        });
        /* find a provider*/
        buttonverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a country and a mobile number. The number is sent as typed, and the
                // provider response handler then reveals the provider field or auto-selects a lone
                // provider.
                if (validation()) {
                    setProviderList(edtNameOnAccount.getText().toString(), strCountryID);
                    viewProvider.setVisibility(View.GONE);
                    Utils.showLoading(getActivity());
                }
            }
        });
        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        txtAvailableBalance = (MyTextView) view.findViewById(R.id.txtAvailableBalance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        txt_wirelesstitle = (MyTextView) view.findViewById(R.id.txt_wirelesstitle);
        // Both calls write into views looked up just above, so they must stay after those lookups.
        setValues();
        updateUIAsPerLastScreen();
        // Fetches the rate that onProductClick multiplies product amounts by.
        getCurrencyExOther();
        return view;
    }

    /**
     * Posts the transfer with the current selections. The send value goes through Double, then
     * String, then Float: "10" gives 10.0, then "10.0", then 10.0f. A null or empty sendValueCode
     * gives 0.0. Double.valueOf throws on any other non-numeric value. amountValue takes the same
     * String-to-Float route and is set in onCreateView.
     */
    public void setfundTransfer() {
        Utils.showLoading(getActivity());
        if (sendValueCode == null || sendValueCode.equalsIgnoreCase("")) {
            amtValue = 0.0;
        } else {
            amtValue = Double.valueOf(sendValueCode);
        }
        // strCountryID is sent both as text and as Integer.valueOf, which throws
        // NumberFormatException unless it is an integer string.
        JSONObject jsonObject = JsonBuilder.FundTransferOutsideUSWirelessTwo(providerCode,
                productcode, Float.valueOf(String.valueOf(amtValue)), edtNameOnAccount.getText().toString(),
                strCountryID, "", Info.enableDonateRoundup, et_pin.getText().toString(),
                mcnSupplierId, Integer.valueOf(strCountryID), Float.valueOf(String.valueOf(amountValue)), Info.selectedSupplierTypeId);
        String urlFundTransfers = UrlBuilder.setFundTransfers();
        // onEventMainThread handles this tag as "FUND_TRANSFER_OUT_SIDE True" or
        // "FUND_TRANSFER_OUT_SIDE False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlFundTransfers, jsonObject, "FUND_TRANSFER_OUT_SIDE");
    }

    /**
     * Requests the providers for a mobile number and country, passing both values to the body
     * builder and to the URL builder. onEventMainThread handles the result under the
     * LIST_OF_PROVIDER tag.
     */
    public void setProviderList(String mobileNo, String countryId) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.provider(mobileNo, countryId);
        String urlProviderList = UrlBuilder.getproviderList(mobileNo, countryId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlProviderList, jsonObject, "LIST_OF_PROVIDER");
    }

    /**
     * Requests the products for the chosen provider. It is called from the provider picker and
     * from the single-provider case. The tag's case differs from the "LIST_OF_PRODUCT" that
     * onEventMainThread compares, and it still matches because that comparison ignores case.
     */
    public void getProductList(String number, String countryId, String providerCode) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.product(number, countryId, providerCode);
        String urlProductList = UrlBuilder.getproductList(number, countryId, providerCode);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlProductList, jsonObject, "LIST_OF_Product");
    }

    /**
     * Requests send values for a product that has a range. Only onProductClick calls it, and only
     * when the product's hasRange is "true".
     */
    public void getSendvalueList(String product, String providserCode, String countryId, String mobileNo) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.sendValue(product, providserCode, countryId, mobileNo);
        String urlSendvalueList = UrlBuilder.getSendvalueList(product, providserCode, countryId, mobileNo);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlSendvalueList, jsonObject, "LIST_OF_SENDVALUE");
    }

    /**
     * Requests the country list with a GET and no body. The LIST_OF_COUNTRY response replaces
     * Info.countryList.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String urlCountryList = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, urlCountryList, null, "LIST_OF_COUNTRY");
    }

    /**
     * Country selection. It reads the name and id from the map a country response handler built,
     * so strCountryID changes before any later request is sent.
     */
    private void onCountryClick() {
        listener = new CountryAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.countryList.get(position);
                txt_Country_Name.setText(map.get("countryName").toString());
                strCountryID = map.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Product selection. It stores the product name and code and clears any earlier send value.
     * When the map carries an amount, it converts that amount with exRate: "[5]" becomes 5.0, and
     * with an exRate of 1.25 the result is 6.25, which Utils.formatDoubleTrade formats after the
     * customer currency symbol. Before the CURRENCY_EX_OTHER response arrives, exRate is 0.0, so
     * the converted amount is 0.
     */
    private void onProductClick() {
        product_listeners = new ProductAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.productList.get(position);
                txt_productName.setText(map.get("productText").toString());
                dialogProduct = map.get("productText").toString();
                productcode = map.get("productCode").toString();
                // hasRange is read with toString, so every product map must carry a non-null
                // hasRange entry.
                String hasRange = map.get("hasRange").toString();
                sendValueCode = "";
                if (map.get("amount") != null) {
                    // the amount is stored with surrounding brackets, which are stripped here
                    String amount = map.get("amount").toString().substring(1, (map.get("amount").toString().length() - 1));
                    amountTopUPValue = Double.valueOf(amount);
                    double amountvalueCalc = exRate * amountTopUPValue;
                    amountTopUP = Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "")+ Utils.formatDoubleTrade(amountvalueCalc);
                    if (amountTopUP != null) {
                        et_topupAmount.setText(amountTopUP + " " + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
                        et_topupAmount.setBackgroundResource(R.drawable.bg_grey_field);
                        et_topupAmount.setTextColor(Constants.setColor(getActivity(), R.color.black));
                        et_topupAmount.setVisibility(View.VISIBLE);
                        tvExchangeTopUp.setVisibility(View.VISIBLE);
                    }
                }
                // Only a hasRange of "true" (in any case) fetches send values. Other products go
                // to the transfer with an empty send value, which becomes 0.0.
                if (!hasRange.isEmpty()) {
                    if (hasRange.equalsIgnoreCase("true")) {
                        getSendvalueList(productcode, providerCode, strCountryID,edtNameOnAccount.getText().toString());
                    }
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Send-value selection. It stores the entry's "value" as sendValueCode and shows its "text" as
     * the label; setfundTransfer later parses sendValueCode as a number.
     */
    private void onsendValueClick() {
        sendValue_listeners = new SendValueAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.sendValueList.get(position);
                txt_sendValue.setText(map.get("text").toString());
                sendValueCode = map.get("value").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Provider selection. It stores the name and code, clears the product label, requests the
     * products and reveals the product, amount and PIN fields.
     */
    private void onProviderClick() {
        provider_listeners = new ProviderAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.providerList.get(position);
                txt_providerName.setText(map.get("name").toString());
                dialogProvider = map.get("name").toString();
                providerCode = map.get("providerCode").toString();
                txt_productName.setText("");
                getProductList(edtNameOnAccount.getText().toString(), strCountryID, providerCode);
                view_Product.setVisibility(View.GONE);
                txt_productName.setVisibility(View.VISIBLE);
                et_topupAmount.setVisibility(View.VISIBLE);
                tvExchangeTopUp.setVisibility(View.VISIBLE);
                // Disabling the number field means the product and send-value requests that follow
                // use the same number the provider was found for.
                edtNameOnAccount.setFocusable(false);
                edtNameOnAccount.setEnabled(false);
                view_pin.setVisibility(View.GONE);
                et_pin.setVisibility(View.VISIBLE);
                lvPin.setVisibility(View.VISIBLE);
                myDialog.dismiss();
            }
        };
    }

    /**
     * GET request whose INIT_FUND_TRANSFER response carries data.availableBalance, which is shown
     * in both balance labels.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(getActivity());
        String urlInitFundTransfer = UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, urlInitFundTransfer, null, "INIT_FUND_TRANSFER");
    }

    /*-------- updateUIAsPerLastScreen ---------*/
    private void updateUIAsPerLastScreen() {

        // Copies the cost, totals, amount and supplier ids from the supplier at
        // Info.selectedSupplierPos into Info and this fragment. Info.selectedSupplierTypeId is
        // cleared first, so it holds at most the one selected type id, which the transfer request
        // sends. With no supplier or a negative position, transactionCostValue keeps its empty
        // default.
        Info.selectedSupplierTypeId.clear();
        Double servicefee = 0.0;
        if (Info.supplierList != null && Info.supplierList.size() > 0) {
            if (Info.selectedSupplierPos > -1) {
                servicefee = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
                Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
                Info.amountToTransfer = Info.supplierList.get(Info.selectedSupplierPos).getAmount();
                mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
                supplierTypeId = Info.supplierList.get(Info.selectedSupplierPos).getSupplierTypeId();
                // The cost is stored as text, e.g. 2.5 becomes "2.5", and sendMoneyCheckPopup
                // parses it back.
                transactionCostValue = String.valueOf(servicefee);
                Info.selectedSupplierTypeId.add(supplierTypeId);
            }
        }
        String textOutside = context.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_TITLE).replace("swift wire transfer", "Wireless$$");
        txt_wirelesstitle.setText(context.getResources().getString(R.string.IDS_OUTSIDE_US_Wireless));
        // Restores the mobile number and description saved in Info. A field is left alone when its
        // saved value is null or empty.
        if (Info.strNameOnAccount != null && !Info.strNameOnAccount.equalsIgnoreCase("")) {
            edtNameOnAccount.setText(Info.strNameOnAccount);
        }
        if (Info.strOtherDescription != null && !Info.strOtherDescription.equalsIgnoreCase("")) {
            edtOtherDescription.setText(Info.strOtherDescription);
        }
    }

    /**
     * Looks up providers through a raw Volley StringRequest instead of the service call manager.
     * It posts accountNumber as a form parameter with the stored ApiAccessToken as the
     * Authorization header. On a success of "true", it appends each entry in data to
     * providerListData_beans.
     */
    private void fundTranfers() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlBuilder.getproviderList("",""), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("idoput8", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String str_status = jsonObject.getString("success");
                    if (str_status.equalsIgnoreCase("true")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject providerObject = jsonArray.getJSONObject(i);
                            String providerId = providerObject.getString("providerCode");
                            String countryId = providerObject.getString("name");
                            providerListData_beans.add(new ProviderListData_Beans(countryId, providerId));
                            // The provider field is revealed and loading is dismissed inside the
                            // loop, so an empty data array leaves both unchanged.
                            viewProvider.setVisibility(View.GONE);
                            txt_providerName.setVisibility(View.VISIBLE);
                            Utils.dismissLoading(getActivity());
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Volley builds the POST body from these form fields when the request is sent, so the
            // number is read at send time rather than when the request is built.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accountNumber", edtNameOnAccount.getText().toString());
                Log.e("lmkgsd",edtNameOnAccount.getText().toString());
                return params;
            }

            // The Authorization header carries the stored ApiAccessToken preference as it is, with
            // "" passed as the default to getPreferenceItem.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String authen = Info.getPreferenceItem(context, "ApiAccessToken", "");
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", authen);
                return params;
            }
        };
        Utils.getVolleyRequestQueue(getActivity()).add(stringRequest);
    }

    /**
     * Fills the balance labels from Info. Empty balances become "  0.00" in Info itself, so later
     * readers see the padded zero too. When available and current match, e.g. both "  0.00", the
     * pending row and its divider are hidden; otherwise both values are shown.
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
            pendingBalance.setText(Info.currentBalance);
            availableBalance.setText(Info.availableBalance);
        }
    }

    /**
     * Gate for the provider lookup. It checks the country, then the mobile number, and stops at
     * the first empty one. On failure it also dismisses any loading indicator.
     */
    private boolean validation() {
        if (txt_Country_Name.getText().toString().length() == 0) {
            Utils.showAlert(getActivity(), this.context.getString(R.string.IDS_NON_US_BANK_COUNTRY));
            Utils.dismissLoading(getActivity());
            return false;
        } else if (edtNameOnAccount.getText().toString().length() == 0) {
            Utils.showAlert(getActivity(), this.context.getString(R.string.IDS_MOBILE_NUMBER_VALIDATION));
            Utils.dismissLoading(getActivity());
            return false;
        }
        return true;
    }

    /**
     * Gate for the send button, checked in the order provider, product, PIN. The send value and
     * the description are not checked, and an empty send value is later sent as 0.0.
     */
    private boolean validationSend() {
        if (txt_providerName.getText().toString().length() == 0) {
            Utils.showAlert(getActivity(), this.context.getString(R.string.IDS_Wireless_select_provider));
            return false;
        } else if (txt_productName.getText().toString().length() == 0) {
            Utils.showAlert(getActivity(), this.context.getString(R.string.IDS_Wireless_select_product));
            return false;
        } else if (et_pin.getText().toString().length() == 0) {
            Utils.showAlert(getActivity(), this.context.getString(R.string.IDS_EMPTY_PIN));
            return false;
        }
        return true;
    }

    /**
     * EventBus callback for every response tag, delivered on the main thread because of its
     * onEventMainThread name. Each tag arrives with " True" or " False" appended. The " False"
     * branches show the transport error, while the " True" branches still read the body's success
     * flag, which stays false when it is missing. Where a branch ends by setting Info.response to
     * null, a stale message is not carried into the next response that lacks errorMessage.
     */
    public void onEventMainThread(CustomEvent event) {
        String errorMessage, message;
        // Send-value response. Success replaces Info.sendValueList and enables the send button.
        // Failure shows the server message and disables the button once the user taps OK.
        if (event.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                SendValueListBeans sendValueListBeans = SendValueListBeans.fromJson(event.getJsonObject());
                if (sendValueListBeans != null) {
                    ArrayList<SendValueList> sendValueList = sendValueListBeans.getSendValue();
                    if (sendValueList != null && sendValueList.size() > 0) {
                        // The list is cleared only when the new list is non-empty, so an empty
                        // successful response keeps the previous send values.
                        Info.sendValueList.clear();
                        for (SendValueList beans : sendValueList) {
                            Map<String, Object> datanum = new HashMap<String, Object>();
                            datanum.put("text", beans.getText());
                            datanum.put("value", beans.getValue());
                            Info.sendValueList.add(datanum);
                            Utils.dismissLoading(getActivity());
                            txt_sendValue.setVisibility(View.VISIBLE);
                            view_sendValue.setVisibility(View.GONE);
                            buttonSendMoney.setFocusable(true);
                            buttonSendMoney.setEnabled(true);
                            buttonSendMoney.setAlpha(1);
                        }
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                // An empty errorMessage leaves Info.response as it was, so the dialog shows
                // whatever message was stored before.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("").setMessage("" + Info.response).setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                buttonSendMoney.setFocusable(false);
                                buttonSendMoney.setEnabled(false);
                                buttonSendMoney.setAlpha(0.5f);
                                dialog.cancel();
                            }
                        }).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                // This local list shadows the countryData field, which stays unchanged.
                ArrayList<CountryData> countryData = CountryData.listFromJson(event.getJsonObject());
                if (countryData != null && countryData.size() > 0) {
                    Info.countryList.clear();
                    for (CountryData beans : countryData) {
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        datanum.put("countryName", beans.getCountryName());
                        datanum.put("id", beans.getId());
                        // Info.countryList is cleared first, so a second country response
                        // replaces the countries instead of adding them again.
                        Info.countryList.add(datanum);
                        Utils.dismissLoading(getActivity());
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        // Transfer result. Success shows a non-cancelable dialog whose OK clears the PIN,
        // description and number and pops this screen off the back stack. Failure shows the server
        // message in an info dialog.
        if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_success_popup);
                MyTextView tvTitle = (MyTextView) dialog.findViewById(R.id.msg_tv);
                tvTitle.setText(getActivity().getString(R.string.IDS_Wireless_Fund_Transfer));
                MyTextView btn_ok = (MyTextView) dialog.findViewById(R.id.ok_tv);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        et_pin.setText("");
                        edtOtherDescription.setText("");
                        edtNameOnAccount.setText("");
                        getActivity().getSupportFragmentManager().popBackStack();

                    }
                });
                dialog.show();
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        // Product response. Success with products fills Info.productList and swaps the verify
        // button for the send button. Success without products, or a failure, shows the error; on
        // OK it clears the number and hides the provider, product, amount and PIN fields.
        if (event.getToken().equalsIgnoreCase("LIST_OF_PRODUCT" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                // Cleared before parsing, so a response without products leaves the product picker
                // empty.
                Info.productList.clear();
                ArrayList<ProductListData_Beans> productListData_beans = ProductListData_Beans.listFromJson(event.getJsonObject());
                if (productListData_beans != null && productListData_beans.size() > 0) {
                    for (ProductListData_Beans beans : productListData_beans) {
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        datanum.put("productText", beans.getDefaultProductText());
                        datanum.put("productCode", beans.getProductCode());
                        datanum.put("hasRange", beans.getHasRange());
                        // Stored as getAmount returns it. onProductClick strips the first and last
                        // characters of its text before parsing it.
                        datanum.put("amount", (beans.getAmount()));
                        Info.productList.add(datanum);
                        buttonverify.setVisibility(View.GONE);
                        buttonSendMoney.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());
                    }
                } else {
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMessage = "";
                    }
                    // Here an empty errorMessage is stored as well, so the dialog shows an empty
                    // message instead of an older one.
                    Info.response = errorMessage;
                    Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            edtNameOnAccount.setText("");
                            txt_providerName.setVisibility(View.GONE);
                            txt_productName.setVisibility(View.GONE);
                            et_topupAmount.setVisibility(View.GONE);
                            view_pin.setVisibility(View.GONE);
                            et_pin.setVisibility(View.GONE);
                            lvPin.setVisibility(View.GONE);
                        }
                    });

                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        edtNameOnAccount.setText("");
                        txt_providerName.setVisibility(View.GONE);
                        txt_productName.setVisibility(View.GONE);
                        et_topupAmount.setVisibility(View.GONE);
                        view_pin.setVisibility(View.GONE);
                        et_pin.setVisibility(View.GONE);
                        lvPin.setVisibility(View.GONE);
                    }
                });
                // After a failed product response, the country picker has no entries until another
                // country response arrives.
                Info.countryList = new ArrayList<>();
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PRODUCT" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PROVIDER" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                // Cleared before parsing, so the provider picker shows only this response's
                // providers.
                Info.providerList.clear();
                ArrayList<ProviderListData_Beans> providerListData_beans = ProviderListData_Beans.listFromJson(event.getJsonObject());
                if (providerListData_beans != null && providerListData_beans.size() > 0) {
                    for (ProviderListData_Beans beans : providerListData_beans) {
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        datanum.put("name", beans.getName());
                        datanum.put("providerCode", beans.getProviderCode());
                        Info.providerList.add(datanum);
                        viewProvider.setVisibility(View.GONE);
                        txt_providerName.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());
                        // Checked inside the loop; with one element the loop runs once, so this
                        // applies to that lone provider.
                        if (providerListData_beans.size() == 1) {
                            txt_providerName.setText(beans.getName());
                            dialogProvider = beans.getName();
                            providerCode = beans.getProviderCode();
                            // Chains straight into the product request, so the user never opens
                            // the provider picker in this case.
                            getProductList(edtNameOnAccount.getText().toString(), strCountryID, providerCode);
                            view_Product.setVisibility(View.GONE);
                            txt_productName.setVisibility(View.VISIBLE);
                            et_topupAmount.setVisibility(View.VISIBLE);
                            tvExchangeTopUp.setVisibility(View.VISIBLE);
                            view_pin.setVisibility(View.GONE);
                            et_pin.setVisibility(View.VISIBLE);
                            lvPin.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A successful response with no providers hides the provider field, and OK
                    // clears the number for a new attempt.
                    txt_providerName.setVisibility(View.GONE);
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMessage = "";
                    }
                    Info.response = errorMessage;
                    Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            edtNameOnAccount.setText("");
                        }
                    });

                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                txt_providerName.setVisibility(View.GONE);
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        edtNameOnAccount.setText("");
                    }
                });
                Info.countryList = new ArrayList<>();
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PROVIDER" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                Info.linkList = new ArrayList<>();
                ArrayList<CountryCurrency> countryCurrencies = CountryCurrency.listFromJson(event.getJsonObject());
                if (countryCurrencies != null && countryCurrencies.size() > 0) {
                    String value, text;
                    for (CountryCurrency beans : countryCurrencies) {
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        value = beans.getCurrencySymbol();
                        text = beans.getCurrencySymbolText();
                        datanum.put("value", value);
                        datanum.put("text", text);
                        Info.linkList.add(datanum);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                try {
                    message = event.getJsonObject().getJSONObject("data").getString("availableBalance");
                } catch (JSONException e) {
                    message = "";
                }
                txtAvailableBalance.setText(message);
                tvAvailableBalance.setText(context.getString(R.string.IDS_AVAILABLE_BALANCE) + ": " + message);
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CountryNameList> countryNameList = CountryNameList.listFromJson(event.getJsonObject());
                if (countryNameList != null && countryNameList.size() > 0) {
                    for (CountryNameList beans : countryNameList) {
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        datanum.put("id", beans.getId());
                        datanum.put("countryName", beans.getCountryName());
                        Info.countryList.add(datanum);
                    }
                }
            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = "";
                }
                Info.response = message;
                Info.countryList = new ArrayList<>();
            }
            Utils.dismissLoading(getActivity());
            if (Info.countryList.size() == 0) {
                Utils.showAlert(getActivity(), Info.response);
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " False")) {
            Utils.dismissLoading(getActivity());
            Utils.showAlert(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("CURRENCY_EX_OTHER" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Currency_Ex_other_Model currency_ex_other_model = Currency_Ex_other_Model.fromJson(event.getJsonObject());
                if (currency_ex_other_model != null) {
                    currencyRegionCode = currency_ex_other_model.getCurrencyRegionCode();
                    exRate= Double.valueOf(currency_ex_other_model.getExRate());
                }
            }
        } else if (event.getToken().equalsIgnoreCase("CURRENCY_EX_OTHER" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * onStop, onDetach and onDestroy each unregister the receiver and EventBus, so whichever runs
     * first ends response handling. onStart registers EventBus again when the fragment is
     * restarted.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters before registering so that the receiver already registered in onCreateView ends
     * up registered once. AppData is told the screen resumed, and onPause reports the matching
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    mFingerPrint, new IntentFilter("Move_FingerPrint"));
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
     * Registration starts delivery to onEventMainThread. Responses posted while the fragment is
     * not registered are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    /**
     * Pops four back-stack entries at once, and only when more than four exist. With 6 entries, 2
     * remain; with exactly 4, nothing is popped.
     */
    private void goBack() {
        if (((FragmentActivity) context).getSupportFragmentManager().getBackStackEntryCount() > 4) {
            for (int i = 0; i < 4; i++) {
                ((FragmentActivity) context).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Shows the confirmation with the provider, product, converted amount, number and fee. The
     * dialog is created on the first call and reused. The isShowing check stops a second call,
     * such as one from the PIN receiver, from showing it twice. Continue dismisses it and starts
     * setfundTransfer; return dismisses it along with the loading indicator.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);// set view to dialog
        }
        MyTextView heading = (MyTextView) dialog.findViewById(R.id.headingName);
        heading.setText(getActivity().getString(R.string.IDS_OUTSIDE_US_Wireless));
        MyTextView productTxt = (MyTextView) dialog.findViewById(R.id.tvProductTitle);
        MyTextView providerTxt = (MyTextView) dialog.findViewById(R.id.tvProviderTitle);
        productTxt.setText(getActivity().getText(R.string.IDS_GLOBAL_MOBILE_TOPUP_PRODUCT) + ":");
        providerTxt.setText(getActivity().getText(R.string.IDS_GLOBAL_MOBILE_TOPUP_PROVIDER) + ":");
        MyTextView provider = (MyTextView) dialog.findViewById(R.id.tvProvider);
        MyTextView product = (MyTextView) dialog.findViewById(R.id.tvProduct);
        MyTextView fromDetails = (MyTextView) dialog.findViewById(R.id.fromDetails);
        MyTextView trnInfo = (MyTextView) dialog.findViewById(R.id.trnInfo);
        trnInfo.setVisibility(View.VISIBLE);
        MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
        MyTextView confirmationnote = (MyTextView) dialog.findViewById(R.id.confirmationTitle);
        LinearLayout lvProvider = (LinearLayout) dialog.findViewById(R.id.lvProvider);
        LinearLayout lvProduct = (LinearLayout) dialog.findViewById(R.id.lvProduct);
        lvProvider.setVisibility(View.VISIBLE);
        lvProduct.setVisibility(View.VISIBLE);
        // Fills the note's format placeholder with the non-US bank transfer text.
        confirmationnote.setText(String.format(getString(R.string.IDS_GLOBAL_TOP_UP_NOTE), context.getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK)));
        heading.setVisibility(View.VISIBLE);
        fromDetails.setText(context.getString(R.string.IDS_CHARITY_AMOUNT_SEND));
        toDetails.setText(context.getString(R.string.IDS_CHARITY_ACCOUNT_TO));
        MyTextView accountNumberType = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView accountNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);
        MyTextView btn_return = (MyTextView) dialog.findViewById(R.id.tvreturn);
        MyTextView btn_continue = (MyTextView) dialog.findViewById(R.id.tvcontinue);
        provider.setText(dialogProvider);
        product.setText(dialogProduct);
        DecimalFormat tamaFormat = new DecimalFormat("0.00");
        // Needs transactionCostValue to be numeric, which holds only after updateUIAsPerLastScreen
        // found a selected supplier. With "2.5", the fee text gets "$2.50" in place of
        // [achLoadFee].
        double Value = Double.parseDouble(transactionCostValue);
        trnInfo.setText(getActivity().getResources().getString(R.string.IDS_CHARITY_BANK_ACCOUNT_TRANSACTION_INFO).replace("[achLoadFee]", "$" + tamaFormat.format(Value)));
        // Shows amountTopUP as set by the last product selection, followed by the customer
        // currency code in brackets.
        accountNumberType.setText(amountTopUP+ " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY",  "")+ ")");
        accountNumber.setText(edtNameOnAccount.getText().toString());
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dismissLoading(getActivity());
                dialog.dismiss();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setfundTransfer();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Click handler for views wired to this fragment; onCreateView wires img_pin. The et_pin case
     * casts context to MainActivity, so that case needs a MainActivity as host.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.et_pin:
                ((MainActivity)context).fingerPrintAlert();
                break;
        }
    }



    /*---------- Receives the PIN or the fingerprint result ----------*/
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        // Handles "Move_FingerPrint" broadcasts. A message of "withFingerprint" fills et_pin with
        // the decrypted "Pin" value from sf; any other message is taken as the PIN itself. In both
        // cases the confirmation dialog opens after a 200 ms delay on a Handler for the receiving
        // thread, without going through validationSend.
        @Override
        public void onReceive(Context context, Intent intent) {
            String mPinReceived = intent.getStringExtra("message");
            // The intent must carry a "message" extra; without one, this comparison throws.
            if (mPinReceived.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(context).decryptInfo(sf.getString("Pin", "")));
                        sendMoneyCheckPopup();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(mPinReceived);
                        sendMoneyCheckPopup();
                    }
                }, 200);

            }
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Toggles PIN visibility when mValue is true and does nothing otherwise. Each toggle flips
     * mPin: true shows the PIN as a visible password with the closed-eye icon, and false masks it
     * with the open-eye icon.
     */
    private void showHidePin(boolean mValue) {
        if(mValue){
            mPin = !mPin;
            if (mPin) {
                et_pin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_pin.setImageDrawable(context.getDrawable(R.drawable.ic_eye_close));
            } else {
                et_pin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_pin.setImageDrawable(context.getDrawable(R.drawable.ic_eye_open));
            }
            // Puts the cursor after the last character once the input type has changed.
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }

    /**
     * Requests the exchange rate for the customer currency stored under CUST_CURRENCY. The
     * CURRENCY_EX_OTHER handler stores the rate that onProductClick uses.
     */
    public void getCurrencyExOther() {
        Utils.showLoading(getActivity());
        String Url = UrlBuilder.getCurrencyExOther(Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, Url, null, "CURRENCY_EX_OTHER");
    }
}
