/*
 * A fragment for sending a wireless money transfer outside the US. The user picks a country,
 * enters a mobile or account number and taps Verify, which fetches providers. Picking a provider
 * fetches its products, and picking a ranged product fetches its send values. Send posts the
 * transfer with the PIN. Each request goes through the common service call manager. Its reply
 * comes back as a tokened CustomEvent to onEventMainThread, which refills the static Info lists.
 * Those lists back the picker dialogs, whose click listeners store the chosen codes in fields that
 * setfundTransfer reads. Balances and supplier data also come from static Info fields set by
 * earlier screens.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.brimevik.view.adapters.sendmoney.CountryAdapter;
import com.brimevik.view.adapters.sendmoney.ProductAdapter;
import com.brimevik.view.adapters.sendmoney.ProviderAdapter;
import com.brimevik.view.adapters.sendmoney.SendValueAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  for outside US send money as wireless
 */
public class TransferToOutSideUsingWireless extends Fragment {

    /**
     * Placeholder views that are set to GONE when the matching text field or input is shown.
     * view_pending goes with the pending-balance row and is hidden when both balances match.
     */
    View view_pending, viewProvider, view_Product, view_pin, view_sendValue;
    private MyTextView pageTitle;
    private MyTextView pendingBalance, txt_sendValue;
    private MyTextView availableBalance;

    private MyTextView txt_Country_Name, txt_productName, txt_providerName;
    MyEditText edtNameOnAccount, edtOtherDescription, et_pin;
    private MyTextView txt_wirelesstitle;
    private SharedPreferences sf;
    LinearLayout layout_pending_balance;
    LinearLayout lv_wireless;
    /**
     * Amount of the supplier selected on the earlier screen, read in onCreateView. It is the
     * fallback transfer amount when no send value is chosen, and it is always sent as the second
     * amount in the transfer body.
     */
    Double amountValue;
    ArrayList<String> providerList = new ArrayList<>();

    /**
     * Amount actually transferred, worked out in setfundTransfer: the chosen send value when there
     * is one, otherwise amountValue.
     */
    Double amtValue;
    LinearLayoutManager linearLayoutManager;
    List<Supplier> supplierTypeID = new ArrayList<>();
    ArrayList<CountryData> countryData = new ArrayList<>();
    private MyButton buttonverify, buttonSendMoney;
    ArrayList<ProductListData_Beans> productListData_beans = new ArrayList<>();
    ArrayList<ProviderListData_Beans> providerListData_beans = new ArrayList<>();
    /**
     * Codes picked in the provider, product and send-value dialogs. Only sendValueCode starts as
     * an empty string; the other two stay null until picked. Choosing a provider resets
     * productcode to null, and choosing a product resets sendValueCode to "".
     */
    String providerCode,productcode, sendValueCode = "";
    Context context;
    /**
     * Country id sent with every list request and the transfer. setfundTransfer parses it with
     * Integer.valueOf, so it must hold digits by the time Send is pressed.
     */
    String strCountryID;
    /**
     * Picker click callbacks, built once by the on...Click methods in onCreateView. Each picker
     * dialog hands the current field to its adapter when it opens.
     */
    CountryAdapter.RecyclerViewClick listener;
    ProductAdapter.RecyclerViewClick product_listeners;
    ProviderAdapter.RecyclerViewClick provider_listeners;
    SendValueAdapter.RecyclerViewClick sendValue_listeners;
    /**
     * The picker dialog that is open now; every picker overwrites it, and each click listener
     * dismisses it after storing the choice.
     */
    AlertDialog myDialog;
    RecyclerView rv_layout;
    ListView recyclerView;
    TextView tv_select;
    int counrtId;
    /**
     * Supplier id copied from the selected supplier in updateUIAsPerLastScreen; it stays 0 when no
     * supplier is selected.
     */
    int mcnSupplierId;
    /**
     * Confirmation dialog, built on the first sendMoneyCheckPopup call and reused after that.
     */
    Dialog dialog;
  private   MyTextView txtHeadingDsc, txtAvailableBalance;
    /**
     * Local broadcast receiver for the "Move_FingerPrint" action; each broadcast re-runs setValues
     * to redraw the balance labels from Info. The intent must carry a "message" string extra,
     * because the extra is used without a null check.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
// Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            setValues();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * Builds the form and starts the first two requests (country list, transfer init). The picker
     * listeners are created before any click handler can open a dialog, and setValues and
     * updateUIAsPerLastScreen run last because they write to views looked up above them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        // Registered here and again in onResume, which unregisters first, so only one registration
        // is active at a time.
        LocalBroadcastManager
                .getInstance(context)
                .registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View rootView = inflater.inflate(
                R.layout.fragment_transfer_to_outside_wireless, container,
                false);
        sf = context.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), rootView, 9);

        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(context.getApplicationContext().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));


        // Asynchronous; the reply reaches the LIST_OF_COUNTRY branch of onEventMainThread, which
        // refills Info.countryList for the country picker.
        getCountryList();
        onCountryClick();
        onProductClick();
        onProviderClick();
        onsendValueClick();
        view_pending = rootView.findViewById(R.id.view_pending);
        layout_pending_balance = (LinearLayout) rootView.findViewById(R.id.layout_pending_balance);
        lv_wireless = (LinearLayout) rootView.findViewById(R.id.lv_wireless);

        txt_Country_Name = (MyTextView) rootView.findViewById(R.id.txt_Country_Name);
        // Country name and id carried over from the previous screen through Info.
        txt_Country_Name.setText(Info.transfer_outside_country);
        strCountryID = Info.transfer_outside_countryId;

        // When either carried-over value is empty, the country field is made focusable and enabled
        // so a country can be picked. The click listener below is attached in both cases.
        if(Info.transfer_outside_country.equalsIgnoreCase("") || strCountryID.equalsIgnoreCase("")){
            txt_Country_Name.setFocusable(true);
            txt_Country_Name.setEnabled(true);
        }
            txt_Country_Name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.popup_layout_new, null, false);
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    tv_select = alertLayout.findViewById(R.id.tv_select);
                    tv_select.setText("Select Country");
                    // this is set the view from XML inside AlertDialog
                    rv_layout = alertLayout.findViewById(R.id.rv_layout);
                    // The adapter reads Info.countryList when the dialog opens, so the dialog
                    // lists whatever the latest country reply loaded. An empty list gives an empty
                    // dialog.
                    CountryAdapter adapter = new CountryAdapter(context, Info.countryList, listener);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    rv_layout.setLayoutManager(layoutManager);
                    rv_layout.setAdapter(adapter);
                    if (alertLayout.getParent() != null) {
                        ((ViewGroup) alertLayout.getParent()).removeView(alertLayout); // Added if for setting the Dialog box
                    }
                    alert.setView(alertLayout);

                    // Replaces any earlier picker reference, so the country listener dismisses
                    // this dialog.
                    myDialog = alert.create();

                    myDialog.show();
                }
            });


        // Send-value picker. Info.sendValueList is filled only after a product whose hasRange is
        // true has been chosen and its send-value reply has arrived.
        txt_sendValue = (MyTextView) rootView.findViewById(R.id.txt_sendValue);
        txt_sendValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Send Value");
                // this is set the view from XML inside AlertDialog
                rv_layout = alertLayout.findViewById(R.id.rv_layout);
                SendValueAdapter adapter = new SendValueAdapter(context, Info.sendValueList, sendValue_listeners);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(layoutManager);
                rv_layout.setAdapter(adapter);
                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout); // Added if for setting the Dialog box
                }
                alert.setView(alertLayout);
                myDialog = alert.create();
                myDialog.show();
            }
        });
        // Product picker over Info.productList, which the LIST_OF_PRODUCT reply fills after a
        // provider is picked.
        txt_productName = (MyTextView) rootView.findViewById(R.id.txt_productName);
        txt_productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Product");

                // this is set the view from XML inside AlertDialog
                rv_layout = alertLayout.findViewById(R.id.rv_layout);
                ProductAdapter adapter = new ProductAdapter(context, Info.productList,product_listeners);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(layoutManager);
                rv_layout.setAdapter(adapter);

                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout); // Added if for setting the Dialog box
                }
                alert.setView(alertLayout);
                myDialog = alert.create();
                myDialog.show();
            }
        });
        txt_providerName = (MyTextView) rootView.findViewById(R.id.txt_providerName);
        txt_providerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                tv_select = alertLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Provider");
                // this is set the view from XML inside AlertDialog
                rv_layout = alertLayout.findViewById(R.id.rv_layout);
                // The adapter is attached only when providers exist; with none loaded the dialog
                // shows just its title.
                if (Info.providerList != null && Info.providerList.size() > 0) {

                    ProviderAdapter adapter = new ProviderAdapter(context, Info.providerList,provider_listeners);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    rv_layout.setLayoutManager(layoutManager);
                    rv_layout.setAdapter(adapter);
                }
                if (alertLayout.getParent() != null) {
                    ((ViewGroup) alertLayout.getParent()).removeView(alertLayout); // Added if for setting the Dialog box
                }
                alert.setView(alertLayout);
                myDialog = alert.create();
                myDialog.show();
            }
        });

        viewProvider = rootView.findViewById(R.id.viewProvider);
        view_Product = rootView.findViewById(R.id.view_Product);
        view_pin = rootView.findViewById(R.id.view_pin);
        view_sendValue = rootView.findViewById(R.id.view_sendValue);

        edtNameOnAccount = rootView.findViewById(R.id.edtNameOnAccount);
        edtOtherDescription = rootView.findViewById(R.id.edtOtherDescription);
        et_pin = rootView.findViewById(R.id.et_pin);
        buttonSendMoney = (MyButton) rootView.findViewById(R.id.buttonSendMoney);
        buttonverify = (MyButton) rootView.findViewById(R.id.buttonverify);

        // Both buttons get the channel-specific background.
        ChannelColor.dynamicBackgroundResource(buttonverify, getActivity());
        ChannelColor.dynamicBackgroundResource(buttonSendMoney,getActivity());

        // Not guarded like updateUIAsPerLastScreen: Info.supplierList must hold an entry at
        // selectedSupplierPos with a non-null amount, or this line throws.
        amountValue= Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();
        // Without a connection an alert is shown and the init request, which fills the
        // available-balance label, is skipped.
        if (!Connection.CheckInternet(context)) {
            Connection.showAlert(getActivity());
        } else {
            initFundTransferOutsideUS();
        }

        // Nothing is sent unless validationSend passes. setfundTransfer shows the loader again
        // itself.
        buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validationSend()) {
                    Utils.showLoading(getActivity());
                    setfundTransfer();
                }
            }
        });
        // After the country and number check passes, providers are requested for that number and
        // country, and the provider field is revealed before the reply arrives.
        buttonverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    setProviderList(edtNameOnAccount.getText().toString(),
                            strCountryID
                    );
                    txt_providerName.setVisibility(View.VISIBLE);
                    viewProvider.setVisibility(View.GONE);
                    Utils.showLoading(getActivity());
                }
            }
        });



        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        txtAvailableBalance = (MyTextView) rootView.findViewById(R.id.txtAvailableBalance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        txt_wirelesstitle = (MyTextView) rootView.findViewById(R.id.txt_wirelesstitle);


        // These run only after the balance and title views are looked up, since both methods write
        // to them.
        setValues();
        updateUIAsPerLastScreen();


        return rootView;
    }

    /**
     * Builds and posts the transfer. Example: a chosen send value "25" gives amtValue 25.0, which
     * goes through String.valueOf to "25.0" and then Float 25.0f. With sendValueCode "" the
     * supplier amount is used. Integer.valueOf(strCountryID) throws NumberFormatException if the
     * id is not numeric.
     */
    public void setfundTransfer() {
        Utils.showLoading(getActivity());
        if (sendValueCode != null && !sendValueCode.equalsIgnoreCase("")) {
            amtValue = Double.valueOf(sendValueCode);

        } else {
            amtValue = amountValue;
        }
        JSONObject jsonObject = JsonBuilder.FundTransferOutsideUSWireless(providerCode,
                productcode,
                Float.valueOf(String.valueOf(amtValue)),
                edtNameOnAccount.getText().toString(),
                strCountryID,
                edtOtherDescription.getText().toString(),
                et_pin.getText().toString(),
                mcnSupplierId,
                Integer.valueOf(strCountryID),
                Float.valueOf(String.valueOf(amountValue)),
                Info.selectedSupplierTypeId);

         // The reply is handled by the FUND_TRANSFER_OUT_SIDE branch of onEventMainThread.
         String url = UrlBuilder.setFundTransfers();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "FUND_TRANSFER_OUT_SIDE");

    }

    /**
     * Sends the account number and country both in the URL and in the JSON body; the reply fills
     * Info.providerList in the LIST_OF_PROVIDER branch.
     */
    public void setProviderList(String accountNumber, String strCountryID) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.provider(accountNumber, strCountryID);
       String url = UrlBuilder.getproviderList(accountNumber, strCountryID);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "LIST_OF_PROVIDER");

    }

    /**
     * Asks for the products of one provider; the reply replaces Info.productList and swaps the
     * Verify button for Send.
     */
    public void getProductList(String accountNumber, String strCountryID,
                               String providerCode) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.product(accountNumber, strCountryID, providerCode);
        String url = UrlBuilder.getproductList(accountNumber, strCountryID, providerCode);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "LIST_OF_Product");

    }

    /**
     * Asks for the amounts allowed for a ranged product; the reply fills Info.sendValueList and
     * enables Send.
     */
    public void getSendvalueList(String productCode, String providerCode,
                                 String strCountryID, String accountNumber) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.sendValue(productCode, providerCode, strCountryID, accountNumber);
        String url = UrlBuilder.getSendvalueList(productCode, providerCode, strCountryID, accountNumber);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "LIST_OF_SENDVALUE");

    }

    /**
     * GET with no body; tagged LIST_OF_COUNTRY for the event handler.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
      String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");

    }

    /**
     * Listener for the country picker. Each entry in Info.countryList is a map with "countryName"
     * and "id" keys, as built in onEventMainThread. Changing the country does not clear a provider
     * or product already picked.
     */
    private void onCountryClick() {

        listener = new CountryAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                Object o=Info.countryList.get(position);
                HashMap <String, Object> hasmaplist= (HashMap<String, Object>) o;
                // toString on a missing key throws NullPointerException, so every entry must carry
                // both keys.
                txt_Country_Name.setText(hasmaplist.get("countryName").toString()); //appending the selected country name
                strCountryID=hasmaplist.get("id").toString();
                myDialog.dismiss(); //dismiss the country popup
            }
        };

    }

    /**
     * Listener for the product picker. It stores the product code and decides whether a send-value
     * list is needed.
     */
    private void onProductClick() {

       product_listeners= new ProductAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {

                Object o=Info.productList.get(position);
                HashMap <String, Object> hasmaplist= (HashMap<String, Object>) o;
                txt_productName.setText(hasmaplist.get("productText").toString());
                productcode=hasmaplist.get("productCode").toString();
                // Read as text, so a stored Boolean true becomes "true" and passes the check
                // below.
                String hasRange=hasmaplist.get("hasRange").toString();
                // Cleared so a send value picked for an earlier product is never sent with this
                // one.
                sendValueCode = "";
                // Only products whose "hasRange" text is "true", in any case, load a send-value
                // list. For other products no send value is fetched, and setfundTransfer uses
                // the supplier amount.
                if(!hasRange.isEmpty() && hasRange.equalsIgnoreCase("true")){
                    getSendvalueList(productcode,providerCode,strCountryID,edtNameOnAccount.getText().toString());
                }
                myDialog.dismiss();
            }
        };
    }
    /**
     * Listener for the send-value picker. The stored "value" text is later parsed with
     * Double.valueOf, so it must be numeric, for example "10" gives 10.0.
     */
    private void onsendValueClick() {

        sendValue_listeners= new SendValueAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {

                Object o=Info.sendValueList.get(position);
                HashMap <String, Object> hasmaplist= (HashMap<String, Object>) o;
                txt_sendValue.setText(hasmaplist.get("text").toString());
                sendValueCode=hasmaplist.get("value").toString();
                myDialog.dismiss();
            }
        };
    }
    /**
     * Listener for the provider picker. A new provider clears the product choice, asks for that
     * provider's products and reveals the product and PIN inputs.
     */
    private void onProviderClick() {

       provider_listeners= new ProviderAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                    Object o=Info.providerList.get(position);
                    HashMap <String, Object> hasmaplist= (HashMap<String, Object>) o;
                    txt_providerName.setText(hasmaplist.get("name").toString());
                    providerCode=hasmaplist.get("providerCode").toString();
                    // Reset together with the product text, which validationSend checks, so a
                    // product of an earlier provider cannot pass validation.
                    productcode = null;
                    txt_productName.setText("");
                    getProductList(edtNameOnAccount.getText().toString(),strCountryID,providerCode);
                    view_Product.setVisibility(View.GONE);
                    txt_productName.setVisibility(View.VISIBLE);
                    view_pin.setVisibility(View.GONE);
                    et_pin.setVisibility(View.VISIBLE);
                myDialog.dismiss();
            }
        };
    }

    /**
     * GET tagged INIT_FUND_TRANSFER; a successful reply writes data.availableBalance into
     * txtAvailableBalance.
     */
    public void initFundTransferOutsideUS(){
        Utils.showLoading(getActivity());
        String url= UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "INIT_FUND_TRANSFER");

    }

    /**
     * Copies cost, total and amount of the selected supplier into Info and keeps its supplier id.
     * It also restores name and description typed earlier. The supplier block is skipped when the
     * list is null or empty or no supplier is selected.
     */
    private void updateUIAsPerLastScreen() {
        Double balance=0.0;
        if( Info.supplierList != null && Info.supplierList.size() > 0 && Info.selectedSupplierPos >-1) {
            balance=Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
            Info.totalTransferAmount=Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
            Info.amountToTransfer=Info.supplierList.get(Info.selectedSupplierPos).getAmount();
            mcnSupplierId=Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
        }
        String heading= context.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_TITLE).replace("swift wire transfer","Wireless$$");
        txt_wirelesstitle.setText(context.getResources().getString(R.string.IDS_OUTSIDE_US_Wireless));
        // Only non-empty saved text overwrites the field, so layout defaults stay otherwise.
        if(Info.strNameOnAccount !=null && !Info.strNameOnAccount.equalsIgnoreCase("")){
            edtNameOnAccount.setText(Info.strNameOnAccount);
        }
        if(Info.strOtherDescription !=null && !Info.strOtherDescription.equalsIgnoreCase("")){
            edtOtherDescription.setText(Info.strOtherDescription);
        }


    }

    /**
     * Direct Volley variant of the provider request. It posts the account number as a form field
     * with the stored access token as Authorization header. On a "success" of "true" it appends
     * every data entry to providerListData_beans. The bean constructor gets the "name" value first
     * and the "providerCode" value second.
     */
    private void fundTranfers() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlBuilder.getproviderList("", ""),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("idoput8", "" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Compared as text, ignoring case, so "true" and "TRUE" both count as
                            // success.
                            if (obj.getString("success").equalsIgnoreCase("true")) {
                                JSONArray jsonArray = obj.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String name = jsonObject1.getString("providerCode");
                                    String area = jsonObject1.getString("name");
                                    providerListData_beans.add(new ProviderListData_Beans(area, name));

                                    viewProvider.setVisibility(View.GONE);
                                    txt_providerName.setVisibility(View.VISIBLE);
                                    Utils.dismissLoading(getActivity());

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                //Adding parameters
                params.put("accountNumber", edtNameOnAccount.getText().toString());
                Log.e("lmkgsd", edtNameOnAccount.getText().toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Token read from preferences with an empty default, so a missing token sends an
                // empty header value.
                String sessionToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
                Map<String, String> tokenParams = new HashMap<String, String>();
                tokenParams.put("Authorization", sessionToken);
                return tokenParams;
            }
        };

        Utils.getVolleyRequestQueue(getActivity()).add(stringRequest);


    }

    /**
     * Fills the balance labels from Info. Empty balances become "  0.00" first. The two are
     * compared as text, so "10.00" and "10.0" count as different and the pending row stays
     * visible. When they match, the pending row and its placeholder are hidden and only the
     * available balance is shown.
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
     * Verify check: the country text first, then the number. The first failure shows its toast,
     * dismisses any loader and returns false.
     */
    private boolean validation() {
        if (txt_Country_Name.getText().toString().length() == 0) {
            Toast.makeText(context, "Select country name", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(getActivity());
            return false;
        } else if (edtNameOnAccount.getText().toString().length() == 0) {
            Toast.makeText(context, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(getActivity());
            return false;
        }

        return true;
    }

    /**
     * Send check in order provider, product, PIN; only the first missing one is reported. No
     * loader is dismissed because Send shows it only after this passes.
     */
    private boolean validationSend() {
        if (txt_providerName.getText().toString().length() == 0) {
            Toast.makeText(context, "Select provider name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_productName.getText().toString().length() == 0) {
            Toast.makeText(context, "Select product name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_pin.getText().toString().length() == 0) {
            Toast.makeText(context, "Enter Your Pin", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Event handler called on the main thread by EventBus while this fragment is registered
     * (onStart to onStop). Each reply is matched by its token, ignoring case. A " True" token
     * carries a JSON body whose "success" flag picks the data or error path, and a " False" token
     * shows the event's error message. A missing or non-boolean "success" is read as false.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        JSONObject jsonObject;

        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {

                // Info.sendValueList is cleared only when the new list has entries, so an empty
                // reply leaves earlier values in the picker. Each added entry shows the send-value
                // field and enables the Send button.
                SendValueListBeans sendValueListBeans = SendValueListBeans.fromJson(customEvent.getJsonObject());
                if (sendValueListBeans != null) {
                    ArrayList<SendValueList> sendValue = sendValueListBeans.getSendValue();
                    if (sendValue != null &&sendValue.size() > 0) {
                        Info.sendValueList.clear();
                        for (SendValueList data : sendValue) {
                            Map<String, Object> datanum;
                            datanum = new HashMap<String, Object>();
                            datanum.put("text", data.getText());
                            datanum.put("value", data.getValue());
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
                // A non-empty errorMessage from the body overrides Info.response; otherwise
                // whatever Info.response already held is shown.
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                (new android.app.AlertDialog.Builder(getActivity()))
                        .setTitle("")
                        .setMessage(Info.response + "")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Send is disabled and dimmed only when the user taps OK on this
                                // error, so no transfer can go out without a valid send value.
                                buttonSendMoney.setFocusable(false);
                                buttonSendMoney.setEnabled(false);
                                buttonSendMoney.setAlpha(.5f);
                                dialog.cancel();
                            }
                        }).show();
            }
            Utils.dismissLoading(getActivity());
            // Cleared so the next reply does not show this error text again.
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }


        // Country reply. Entries replace Info.countryList only when the reply has at least one
        // country; an empty reply keeps the old list.
        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<CountryData> responseModelData = CountryData.listFromJson(customEvent.getJsonObject());
                if (responseModelData != null && responseModelData.size() > 0) {
                    // Entries replace the contents of the shared Info.countryList. Each map holds
                    // "countryName" and "id", the keys onCountryClick reads.
                    Info.countryList.clear();
                    for (CountryData data : responseModelData) {
                        Map<String, Object> datanum;
                        datanum = new HashMap<String, Object>();
                        datanum.put("countryName", data.getCountryName());
                        datanum.put("id", data.getId());
                        Info.countryList.add(datanum);
                        Utils.dismissLoading(getActivity());

                    }
                }

            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }


        // Transfer reply. On success a dialog that cannot be cancelled confirms the transfer. Its
        // OK clears the PIN, description and number fields and pops this fragment off the back
        // stack.
        if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if(status) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_success_popup);
                MyTextView msg_tv = (MyTextView) dialog.findViewById(R.id.msg_tv);
                msg_tv.setText(getActivity().getString(R.string.IDS_Wireless_Fund_Transfer));
                MyTextView ok_tv = (MyTextView) dialog.findViewById(R.id.ok_tv);
                ok_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        et_pin.setText("");
                        edtOtherDescription.setText("");
                        edtNameOnAccount.setText("");
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
                dialog.show();
            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                // On failure the error is shown in an info dialog whose OK does nothing more.
                Constants
                        .showInfoDialogWithOk(getActivity(), "", Info.response, 0,
                                new DialogOkClickSuccess() {
                                    @Override
                                    public void onOkClicked() {
                                    }
                                });
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }

        // Product reply. Unlike the country branch, the list is cleared before parsing, so a
        // failure or empty reply leaves no products. At least one product hides Verify and shows
        // Send.
        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_PRODUCT True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                Info.productList.clear();
                ArrayList<ProductListData_Beans> productList = ProductListData_Beans.listFromJson(customEvent.getJsonObject());
                if (productList != null && productList.size() > 0) {

                    for (ProductListData_Beans data : productList) {
                        Map<String, Object> datanum;
                        datanum = new HashMap<String, Object>();
                        datanum.put("productText", data.getProductText());
                        datanum.put("productCode", data.getProductCode());
                        datanum.put("hasRange", data.getHasRange());



                        Info.productList.add(datanum);
                        buttonverify.setVisibility(View.GONE);
                        buttonSendMoney.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                // Assigned even when empty, so the toast may show an empty text.
                Info.response = errorMessage;
                Info.productList.clear();
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_PRODUCT False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }else   if (customEvent.getToken().equalsIgnoreCase("LIST_OF_PROVIDER True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                Info.providerList.clear();
                ArrayList<ProviderListData_Beans> productList = ProviderListData_Beans.listFromJson(customEvent.getJsonObject());
                if (productList != null && productList.size() > 0) {

                    for (ProviderListData_Beans data : productList) {
                        Map<String, Object> datanum;
                        datanum = new HashMap<String, Object>();
                        datanum.put("name", data.getName());
                        datanum.put("providerCode", data.getProviderCode());

                        Info.providerList.add(datanum);
                        viewProvider.setVisibility(View.GONE);
                        txt_providerName.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.providerList.clear();
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_PROVIDER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                Info.linkList = new ArrayList<>();
                ArrayList<CountryCurrency> responseModelData = CountryCurrency.listFromJson(customEvent.getJsonObject());
                if (responseModelData != null && responseModelData.size() > 0) {
                    for (CountryCurrency data : responseModelData) {
                        Map<String, Object> datanum;
                        datanum = new HashMap<String, Object>();
                        String code=data.getCurrencySymbol();
                        String name=data.getCurrencySymbolText();
                        datanum.put("value", code);
                        datanum.put("text", name);
                        Info.linkList.add(datanum);
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }else if (customEvent.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;

                try {
                    jsonObject = customEvent.getJsonObject();
                    status = jsonObject.getBoolean("success");
                } catch (JSONException e) {
                }
                if (status) {
                    String availbalnce = "";
                    try {
                        JSONObject inside = customEvent.getJsonObject().getJSONObject("data");
                        availbalnce = inside.getString("availableBalance");
                    } catch (JSONException e) {
                    }
                    txtAvailableBalance.setText(availbalnce);

                } else {
                    String errorMessage = "";
                    try {
                        jsonObject = customEvent.getJsonObject();
                        errorMessage = jsonObject.getString("errorMessage");
                    } catch (JSONException e) {
                    }
                    if (!errorMessage.equalsIgnoreCase("")) {
                        Info.response = errorMessage;
                    }
                    Toast.makeText(context, Info.response, Toast.LENGTH_SHORT)
                            .show();
                }
                Utils.dismissLoading(getActivity());
                Info.response = null;


        } else if (customEvent.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY True")) {

            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                jsonObject = customEvent.getJsonObject();
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                ArrayList<CountryNameList> responseModelData = CountryNameList.listFromJson(customEvent.getJsonObject());
                if (responseModelData != null && responseModelData.size() > 0) {
                    for (CountryNameList data : responseModelData) {
                        Map<String, Object> datanum;
                        datanum = new HashMap<String, Object>();
                        datanum.put("id", data.getId());
                        datanum.put("countryName", data.getCountryName());
                        Info.countryList.add(datanum);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    jsonObject = customEvent.getJsonObject();
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.countryList = new ArrayList<>();
            }
            Utils.dismissLoading(getActivity());

            if (Info.countryList.size() == 0) {
                Utils.showAlert(getActivity(), Info.response);
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }

            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.dismissLoading(getActivity());
            Utils.showAlert(getActivity(), customEvent.getErrorMessage());
        }

    }


    /**
     * Undoes the onStart EventBus registration and also drops the fingerprint receiver. onDetach
     * and onDestroy repeat both steps.
     */
    public void onStop() {
        super.onStop();
        LocalBroadcastManager
                .getInstance(context)
                .unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager
                .getInstance(context)
                .unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }


    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager
                .getInstance(context)
                .unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregistering first keeps the receiver from being registered twice when it was already added
     * in onCreateView. Any exception is printed and ignored so resuming goes on.
     */
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager
                    .getInstance(context)
                    .unregisterReceiver(mFingerPrint);
            LocalBroadcastManager
                    .getInstance(context)
                    .registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Registers with EventBus from here on; replies that arrive before onStart or after onStop are
     * not delivered to onEventMainThread.
     */
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Pops four back-stack entries at once, but only when more than four exist. Example: with 5
     * entries, 1 is left; with 4, nothing is popped.
     */
    private void goBack() {
        if (((FragmentActivity) context).getSupportFragmentManager().getBackStackEntryCount() > 4) {
            for (int i = 0; i < 4; i++) {
                ((FragmentActivity) context).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Confirmation dialog showing the amount with the customer's currency symbol and code and the
     * entered number. Return only closes it; Continue closes it and calls setfundTransfer. The
     * dialog is built once, and its texts and listeners are set again on every call.
     */
    public void sendMoneyCheckPopup() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_request_fund);
        }
        MyTextView  fromDetails = (MyTextView) dialog.findViewById(R.id.fromDetails);
        MyTextView headingName = (MyTextView) dialog.findViewById(R.id.headingName);
        MyTextView toDetails = (MyTextView) dialog.findViewById(R.id.toDetails);
       MyTextView confirmationTitle = (MyTextView) dialog.findViewById(R.id.confirmationTitle);

        confirmationTitle.setText(String.format(getString(R.string.IDS_REQUEST_FUND_INCORECT_INFO),
                context.getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK)));
        headingName.setVisibility(View.GONE);
        fromDetails.setText(context.getString(R.string.IDS_CHARITY_AMOUNT_SEND));
        toDetails.setText(context.getString(R.string.IDS_CHARITY_ACCOUNT_TO));

        MyTextView requestedAmount = (MyTextView) dialog.findViewById(R.id.requestedAmount);
        MyTextView mobileNumber = (MyTextView) dialog.findViewById(R.id.mobileNumber);

        MyTextView tvReturn = (MyTextView) dialog.findViewById(R.id.tvreturn);
        MyTextView tvContinue = (MyTextView) dialog.findViewById(R.id.tvcontinue);

        // Uses Info.amountToTransfer, set by updateUIAsPerLastScreen from the selected supplier,
        // not the chosen send value.
        requestedAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "")
                + Utils.commaFormatting(Info.amountToTransfer) + " (" +
                Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        mobileNumber.setText(edtNameOnAccount.getText().toString());

        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                 setfundTransfer();
            }
        });

        // Skips show when the reused dialog is already on screen, so repeated calls do not open it
        // twice.
        if (!dialog.isShowing())
            dialog.show();
    }
}
