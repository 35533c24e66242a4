/*
 * Shows the customer's shipping addresses and stored cards, and lets the user add, edit or delete
 * them. onResume fetches shipping addresses and personal info, and onCreateView fetches the card
 * list, all through ModelManager's common service call with a string tag. Each reply arrives in
 * onEventMainThread as a CustomEvent whose token is that tag followed by "True" or "False"; the
 * handler then fills the primary-address views and builds the two RecyclerView adapters. Deleting
 * a shipping address sets recordIdToDelete and checkPrimaryShipping first, so that the
 * "Delete_Address_FingerPrint" receiver can repeat the same delete later. Edit and add actions
 * replace frame_container with another fragment and push it on the back stack, so returning here
 * runs onResume and reloads the data.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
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
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CellularCreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.CustomerShippingAddress;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WirelessShippingAddressFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreate and used by every broadcast, dialog, toast and network call below, so it
     * must be set before onCreateView runs.
     */
    private Activity activity;


    /**
     * Filled by the set-default tap on a card row; defaultAcc sends it as the account id. whichAcc
     * decides whether it comes from the map's "cardId" key (true) or its "acctInfo" key (false),
     * and which endpoint defaultAcc posts to.
     */
    private String id = "";
    private boolean whichAcc = false;

    /**
     * Position of the card row whose set-default prompt was last opened; -1 means none. A second
     * tap on the same position does not prompt again until cancel resets it to -1.
     */
    int pos = -1;
    int adapterPosition;

    Dialog pinDialog;
    EditText pin;
    Button pinOk, cancel;
    /**
     * "1" selects the primary shipping address delete and "2" an additional address delete in
     * deleteMessage; any other value sends no request. It is kept in a field so the broadcast
     * receiver can repeat the last chosen delete.
     */
    String checkPrimaryShipping="";
    /**
     * Set by the broadcast receiver, either from the decrypted stored PIN or from the message
     * text, and handed to deleteMessage.
     */
    String val = "";

    /**
     * Record id of the address chosen for deletion; shared between the click handlers and the
     * broadcast receiver, which reuses it.
     */
    String recordIdToDelete;

    /**
     * Reset before each shipping list is parsed and set when any entry's isPrimaryAddress is
     * "true"; if it is still false after the loop, the primary mailing block is hidden.
     */
    boolean isAnyDefaultAddress = false;

    private LinearLayout llParent, llPrimaryMailingView, lv_myAddress, llPrimaryMailingInfo, llOtherMailingView;
    private ImageView primaryAddAcc;
    private CustomerPersonalInfo customerPersonalInfo;


    private MyTextView pageTitle;
    private MyTextView tvNickname, tvAddress, tvCity, tvZip, tvPrimaryAddressTitle;
    private MyTextView tvMailingNickname, tvMailingAddress, tvMailingCity, tvMailingZip;
    /**
     * Map of the current primary shipping address, stored by setPrimaryMailingAddress; the primary
     * delete and edit icons in onClick read it.
     */
    private HashMap<String, Object> primaryMailingMap;

    LinearLayoutManager linearLayoutManager,linearLayoutManager2;
    public RecyclerView account_list, rv_AllCards;

    /**
     * Additional (non-primary) shipping addresses as key/value maps, rebuilt on every shipping
     * reply and shown by LatestOthersAddressAdapter.
     */
    private List<Map<String, Object>> list;
    LatestOthersAddressAdapter adapter;

    /**
     * Card rows as key/value maps, rebuilt on each card list reply; the edit click looks up a
     * row's index in this list.
     */
    private List<Map<String, Object>> cardList;
    WirelessAccountAdapter wirelessAccountAdapter ;

    private TextView tvNoShippingAddress;
    private SharedPreferences sf;

    /**
     * Picks the "Section" argument for the card edit screen: 1 gives "debitCard", 2 gives
     * "creditCard", and any other value, including the initial 0, adds no section.
     */
    private int cardType = 0;


    /**
     * Caches the host activity for the rest of the fragment's life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       activity = getActivity();

    }

    /**
     * Builds the view, hooks up the click listeners and starts the card list request; the shipping
     * and personal info requests are left to onResume, which runs after this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // Tells the host through a local broadcast on "Header" to update its header; onResume
        // sends the same broadcast again.
        Intent intent2 = new Intent("Header");
        intent2.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);

        // Registers here as well as in onResume; onResume unregisters first, so the receiver is
        // not added twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Delete_Address_FingerPrint"));
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        View v = inflater.inflate(R.layout.fragment_wireless_shipping, container, false);
        Constants.setHeaderWithNoDropDown(activity, v, 2);
        account_list = (RecyclerView) v.findViewById(R.id.other_address_list);
        rv_AllCards = (RecyclerView) v.findViewById(R.id.rv_AllCards);
        account_list.setNestedScrollingEnabled(false);
        ImageView add_account = (ImageView) v.findViewById(R.id.add_account);
        ImageView Add_cards =(ImageView)v.findViewById(R.id.img_AddCards);
        MyButton btn_addCards=(MyButton)v.findViewById(R.id.btn_addCards);
        ChannelColor.dynamicBackgroundResource(btn_addCards, activity);


        primaryAddAcc = (ImageView) v.findViewById(R.id.primary_add_account);
        tvNickname = (MyTextView) v.findViewById(R.id.nickname_text);
        tvAddress = (MyTextView) v.findViewById(R.id.address);
        tvCity = (MyTextView) v.findViewById(R.id.city);
        tvZip = (MyTextView) v.findViewById(R.id.zip);

        tvPrimaryAddressTitle = (MyTextView) v.findViewById(R.id.tv_primary_address_title);
        tvMailingNickname = (MyTextView) v.findViewById(R.id.primary_mail_nickname_text);
        tvMailingAddress = (MyTextView) v.findViewById(R.id.primary_mail_address);
        tvMailingCity = (MyTextView) v.findViewById(R.id.primary_mail_city);
        tvMailingZip = (MyTextView) v.findViewById(R.id.primary_mail_zip);

        llParent = (LinearLayout) v.findViewById(R.id.ll_parent_view);
        llPrimaryMailingView = (LinearLayout) v.findViewById(R.id.ll_primary_mailing_view);
         lv_myAddress = (LinearLayout)v.findViewById(R.id.lv_myAddress);
        llPrimaryMailingInfo = (LinearLayout) v.findViewById(R.id.ll_primary_mailing_info);
        llOtherMailingView = (LinearLayout) v.findViewById(R.id.ll_mailing_address);
        tvNoShippingAddress = (TextView) v.findViewById(R.id.tv_no_shipping_address);

        View editImageView = v.findViewById(R.id.ic_edit);
        View deleteLPrimaryShippingImageView = v.findViewById(R.id.icon_primary_mail_delete);
        View editPrimaryShippingImageView = v.findViewById(R.id.icon_primary_mail_edit);
        editImageView.setOnClickListener(this);
        deleteLPrimaryShippingImageView.setOnClickListener(this);
        editPrimaryShippingImageView.setOnClickListener(this);

        add_account.setOnClickListener(this);
        Add_cards.setOnClickListener(this);
        btn_addCards.setOnClickListener(this);
        // The add button for a primary address starts hidden, and neither the shipping reply nor
        // the view helpers show it.
        primaryAddAcc.setVisibility(View.GONE);
        primaryAddAcc.setOnClickListener(this);
        // Starts with every shipping section hidden until the shipping reply arrives and decides
        // what to show.
        noShippingAddressView();
        GetCellularAllCreditCards();

        return v;
    }

    /**
     * Issues both address requests only when Connection.CheckInternet reports a connection;
     * otherwise it shows the connection alert and sends nothing.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            getShippingData();
            getPersonalInfo();
        } else {
            Connection.showAlert(activity);
        }
    }

    /**
     * Routes the header-level icons: the add-card buttons open the card form, the edit icon opens
     * the personal info editor, and the primary mail icons delete or edit the primary shipping
     * address. The add icons open the address form with no map.
     */
    @Override
    public void onClick(View v) {

        FragmentTransaction fragmentTransaction;
        switch (v.getId()) {

            case R.id.btn_addCards:
            case R.id.img_AddCards:
                Fragment wirelessCardFragment = new Wireless_AddCreditCardFragment();
                Constants.menuActon(wirelessCardFragment, activity);
                break;
            case R.id.ic_edit:
                // The personal info editor needs the parsed CustomerPersonalInfo, so the tap is
                // ignored until the personal info reply has succeeded.
                if (customerPersonalInfo == null)
                    return;
                Fragment updateFragment = new UpdateWirelessPrimaryAddressFragment();
                Bundle updateBundle = new Bundle();
                updateBundle.putSerializable("PERSONAL_INFO", customerPersonalInfo);
                updateFragment.setArguments(updateBundle);

                // Each navigation replaces frame_container and adds the transaction to the back
                // stack under the fragment's simple class name, so back returns here and onResume
                // reloads the lists.
                fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, updateFragment, updateFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(updateFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                break;
            case R.id.icon_primary_mail_delete:

                // Reads the primary record id from the map that setPrimaryMailingAddress stored;
                // flag "1" makes deleteMessage post to the primary delete endpoint, which takes no
                // id.
                recordIdToDelete = primaryMailingMap.get("RecordId").toString();
                checkPrimaryShipping = "1";
                deleteMessage(recordIdToDelete, val, checkPrimaryShipping);
                break;
            case R.id.icon_primary_mail_edit:
                Fragment PrimarymailFragment = new Wireless_AddShippingAddressFragment();
                Bundle PrimaryShipping = new Bundle();
                // The "position" string tells the shared address form which case it handles:
                // "shipping" for the primary address here, "additional" from row edits,
                // "addShipiing" for a new one.
                PrimaryShipping.putString("position", "shipping");
                PrimaryShipping.putSerializable("map", primaryMailingMap);
                PrimarymailFragment.setArguments(PrimaryShipping);

                fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, PrimarymailFragment, PrimarymailFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(PrimarymailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                break;
            case R.id.add_account:
            case R.id.primary_add_account:
                // Update the main content by replacing fragments
                Fragment addmailFragment = new Wireless_AddShippingAddressFragment();
                Bundle ShowAddShippingAddressBundle = new Bundle();
                ShowAddShippingAddressBundle.putString("position", "addShipiing");
                addmailFragment.setArguments(ShowAddShippingAddressBundle);

                fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, addmailFragment, addmailFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(addmailFragment.getClass().getSimpleName());
                fragmentTransaction.commit();

                break;
        }
    }

    /**
     * Counts '#' characters in the string by scanning every character; for example "a#b#c" gives 2
     * and "" gives 0. A null argument throws NullPointerException.
     */
    public int countNoOfMessage(String string) {
        int count = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '#')
                count++;
        }
        return count;
    }



    /**
     * Re-registers the delete receiver, re-sends the header broadcast and reloads both address
     * requests each time the fragment comes to the front, including on return from the add and
     * edit screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        Intent intent2 = new Intent("Header");
        intent2.putExtra("message", "mWallet-");
        try {
            // Unregistering before registering keeps exactly one registration even when
            // onCreateView has already registered it; any exception is printed and ignored so the
            // resume continues.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Delete_Address_FingerPrint"));
        } catch(Exception e) {
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);
        getServiceData();
        AppData.activityResumed();
    }

    /**
     * The receiver and EventBus are also released in onPause, onStop and onDestroy; releasing
     * again here covers teardown paths that skip those.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(WirelessShippingAddressFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(WirelessShippingAddressFragment.this);
    }

    /**
     * Repeats the pending address delete when a "Delete_Address_FingerPrint" broadcast arrives.
     * The message "withFingerprint" (any case) loads the "Pin" preference from "unified_mwallet"
     * and decrypts it through Utils into val; any other message is stored in val as it is.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                val = utils.decryptInfo(sf.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                val = message;
            }

            // Uses whatever recordIdToDelete and checkPrimaryShipping the last delete tap left
            // behind, so a broadcast received before any tap sends no request, because
            // checkPrimaryShipping is still empty.
            deleteMessage(recordIdToDelete, val, checkPrimaryShipping);
        }
    };

    /**
     * Shows the loading indicator and sends a GET tagged GET_SHIPPING_ADDRESSES; the indicator is
     * dismissed in the matching branch of onEventMainThread.
     */
    private void getShippingData() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerShippingAddressV1();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_SHIPPING_ADDRESSES");
    }

    /**
     * Same pattern as getShippingData, tagged GET_CUSTOMER_PERSONAL_INFO; the reply fills the
     * primary account block through setPrimaryAccountAddress.
     */
    private void getPersonalInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    /**
     * Sends one of two delete requests, both tagged DELETE_SHIPPING_ADDRESS, so one reply branch
     * handles either. For example flag "2" with id "R7" sends DELETE to the URL built from "R7",
     * while flag "1" sends POST to the primary endpoint whatever the id.
     */
    private void deleteMessage(String recordIdToDelete, String val, String checkPrimaryShipping) {

        // The loading indicator is shown before the flag is checked, so a flag other than "1" or
        // "2", or flag "2" with a null id, leaves it showing with no request in flight.
        Utils.showLoading(activity);
        if (recordIdToDelete != null && checkPrimaryShipping.equalsIgnoreCase("2")) {
            String url = UrlBuilder.deleteWirelessShippingAddress(recordIdToDelete);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.DELETE, url, null, "DELETE_SHIPPING_ADDRESS");
        }
        if (checkPrimaryShipping.equalsIgnoreCase("1")) {
            String url = UrlBuilder.deletePrimaryShippingAddress();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.POST, url, null, "DELETE_SHIPPING_ADDRESS");
        }
    }

    /**
     * EventBus registration lasts from onStart to onStop, so replies that arrive while the
     * fragment is stopped are not delivered to onEventMainThread.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(WirelessShippingAddressFragment.this);
    }
    /**
     * Drops both the delete receiver and the EventBus subscription, so neither broadcasts nor
     * service replies reach a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(WirelessShippingAddressFragment.this);
    }

    /**
     * Handles every service reply for this screen by comparing the token, ignoring case, with
     * "<tag> True" or "<tag> False". The "True" branches then read the JSON "success" flag
     * (missing counts as false) and fall back to the "errorMessage" field; the "False" branches
     * show the event's error message.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean success = false;
            // A missing or non-boolean "success" field leaves success false, so the reply is
            // handled as a failure.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Each reply replaces the list and clears the primary flag, so addresses deleted
                // since the last load disappear.
                list = new ArrayList<>();
                isAnyDefaultAddress = false;
                ArrayList<CustomerShippingAddress> customerShippingAddresses = CustomerShippingAddress.listFromJson(customEvent.getJsonObject());
                // A null or empty parsed list skips shippingAddressView, so the list and
                // empty-message views stay as they were; the primary block is then hidden because
                // no entry set the flag.
                if (customerShippingAddresses != null && customerShippingAddresses.size() > 0) {
                    shippingAddressView();
                    for (CustomerShippingAddress shippingAddress : customerShippingAddresses) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("Primary", shippingAddress.getIsDefault());
                        map.put("RecordId", shippingAddress.getRecordId());
                        map.put("CustomerId", shippingAddress.getCustomerId());
                        map.put("NameOfAccount", shippingAddress.getNameOfAccount());
                        map.put("firstName", shippingAddress.getFirstName());
                        map.put("lastName", shippingAddress.getLastName());
                        map.put("NickName", shippingAddress.getNickName());
                        map.put("secondLastName", shippingAddress.getSecondLastName());
                        map.put("address", shippingAddress.getAddress());
                        map.put("address2", shippingAddress.getAddress2());
                        map.put("Address3", shippingAddress.getAddress3());
                        map.put("city", shippingAddress.getCity());
                        map.put("state", shippingAddress.getState());
                        map.put("zip", shippingAddress.getZip());
                        map.put("Country", shippingAddress.getCountry());
                        map.put("DaytimePhone", shippingAddress.getDaytimePhone());
                        map.put("emailaddress", shippingAddress.getEmailAddress());
                        map.put("countryName", shippingAddress.getCountryName());
                        map.put("isPrimaryAddress", shippingAddress.getIsPrimaryAddress());

                        // Only "false" and "true" (any case) are sorted. Other values put the
                        // entry in neither the list nor the primary slot. llPrimaryMailingInfo
                        // shows when an entry is primary and hides when none is.
                        if (shippingAddress.getIsPrimaryAddress().equalsIgnoreCase("false")) {
                            list.add(map);

                        }

                        if (shippingAddress.getIsPrimaryAddress().equalsIgnoreCase("TRUE")) {
                            isAnyDefaultAddress = true;
                            setPrimaryMailingAddress(map);
                            llPrimaryMailingInfo.setVisibility(View.VISIBLE);

                        }
                    }
                }
                // The primary block is shown inside the loop the moment a primary entry is found,
                // and hidden here only when none was found.
                if (!isAnyDefaultAddress) {
                    llPrimaryMailingInfo.setVisibility(View.GONE);
                }
            } else {
                String errorMessage = "";
                // noShippingAddressView runs only if "errorMessage" could be read, because it
                // comes after getString inside the try block.
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                    noShippingAddressView();
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                list = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // An empty list detaches the adapter so old rows are cleared; otherwise a new adapter
            // and layout manager are set each time instead of updating the old adapter.
            if (list.size() == 0) {

                account_list.setAdapter(null);

            } else {

            adapter = new LatestOthersAddressAdapter(activity, list);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            account_list.setLayoutManager(manager);
            account_list.setAdapter(adapter);


            }
            // Info.response is shared and only holds the error text while this branch runs; it is
            // cleared before returning.
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            noShippingAddressView();
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success both address lists are reloaded. getServiceData requests them only when
            // online, and the two direct calls after it request them regardless, so each reload
            // request may go out twice.
            if (success) {
                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                getServiceData();
                getShippingData();
                getPersonalInfo();
                if (adapter != null)
                    adapter.notifyDataSetChanged();


            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS False")) {
            Toast.makeText(activity, "Unable to delete", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(activity);

        }
        else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            // The personal info reply fills the primary account block; on failure only the
            // shipping list field is reset, and the views keep their previous text.
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The parsed object is kept for the edit icon in onClick, which passes it to the
                // update screen.
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(customEvent.getJsonObject());
                setPrimaryAccountAddress();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                list = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CELLULAR_CREDIT_CARD_ACC True")) {
            // Rebuilds the card list from the CellularCreditCardsList entries; each map's
            // "expired" key holds the same value as "cardExpiry".
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                cardList = new ArrayList<Map<String, Object>>();
                ArrayList<CellularCreditCardsList> creditCardsLists = CellularCreditCardsList.listFromJson(customEvent.getJsonObject());
                if (creditCardsLists != null && creditCardsLists.size() > 0) {

                    for (CellularCreditCardsList account : creditCardsLists) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ccId", account.getCcId());
                        map.put("nickName", account.getNickName());
                        map.put("cardNumber", account.getCardNumber());
                        map.put("cardType", account.getCardType());
                        map.put("cardExpiry", account.getCardExpiry());
                        map.put("expired", account.getCardExpiry());
                        map.put("nameOnCard", account.getNameOnCard());
                        map.put("active", account.getActive());

                        cardList.add(map);
                    }
                }
                Utils.dismissLoading(activity);

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty "errorMessage" falls back to the app's generic failure string; either
                // way Info.response is cleared at the end of this branch.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                cardList = new ArrayList<Map<String, Object>>();

            }

            // No cards hides the card RecyclerView; otherwise a new adapter is built and the view
            // is made visible.
            if (cardList.size() == 0) {
                rv_AllCards.setVisibility(View.GONE);
            } else {

                wirelessAccountAdapter = new WirelessAccountAdapter(activity, cardList);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                rv_AllCards.setLayoutManager(manager);
                rv_AllCards.setAdapter(wirelessAccountAdapter);
                wirelessAccountAdapter.notifyDataSetChanged();
                rv_AllCards.setVisibility(View.VISIBLE);
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CELLULAR_CREDIT_CARD_ACC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_ACC True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // A successful card delete reloads the card list and then shows a success dialog whose
            // OK button does nothing more.
            if (success) {
                GetCellularAllCreditCards();
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_ACC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (customEvent.getToken().equalsIgnoreCase("ADD_MICRO_CREDIT_CARD_TRANSACTIONS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A successful reply for this tag sets the shared Info.requiredMicro to "1"; a
                // failure shows the server's error message in an OK dialog.
                Info.requiredMicro ="1";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(activity, "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });

            }
        } else if (customEvent.getToken().equalsIgnoreCase("ADD_MICRO_CREDIT_CARD_TRANSACTIONS False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
    }

    /**
     * Uses getActivity() instead of the cached activity and ignores any exception, so a pause
     * while detached does not crash.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        }catch(Exception e)
        {

        }
    }

    /**
     * Binds the non-primary shipping addresses to row_shipping_address rows; the row's edit and
     * delete icons go back to the fragment's fields and navigation.
     */
    private class LatestOthersAddressAdapter extends RecyclerView.Adapter {

        private List<Map<String, Object>> list;

        private LatestOthersAddressAdapter(Activity context, List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shipping_address, parent, false);
            return new LatestShippingAddressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Rows come from the "address" maps built in the shipping reply, which are HashMaps,
            // so the cast holds for lists built there.
            final HashMap<String, Object> MyMap = (HashMap<String, Object>) list.get(position);

            LatestShippingAddressViewHolder holder2 = (LatestShippingAddressViewHolder) holder;
            // The name is firstName and lastName joined by two spaces; both keys must be non-null
            // or toString throws.
            holder2.nickName.setText(MyMap.get("firstName").toString() + "  " + MyMap.get("lastName").toString());
         if(MyMap.get("address") != null && MyMap.get("address").toString().length() > 0)
            holder2.address.setText(MyMap.get("address").toString());

         // address2 is appended only when both lines are non-empty; for example "12 Main" and "Apt
         // 4" give "12 Main, Apt 4".
         if(MyMap.get("address") != null && MyMap.get("address").toString().length() > 0 &&  MyMap.get("address2") != null && MyMap.get("address2").toString().length() > 0)
            holder2.address.setText(MyMap.get("address").toString() + ", " + MyMap.get("address2").toString());
            // The state is upper-cased after the city; for example "Austin" and "tx" give "Austin,
            // TX". "state" and "zip" must be non-null.
            holder2.city.setText(MyMap.get("city") + ", " + MyMap.get("state").toString().toUpperCase());
            holder2.zip.setText(MyMap.get("zip").toString());

            // The holder keeps the bound map so that its click listeners, set once in the
            // constructor, act on whichever address the recycled row shows now.
            holder2.MyMap = MyMap;

        }

        @Override
        public int getItemCount() {
            LogFile.e("getItemCount", "" + list.size());
            return list.size();
        }

        /**
         * Holds one address row; its delete icon starts the additional-address delete and its edit
         * icon opens the address form with this row's map.
         */
        public class LatestShippingAddressViewHolder extends RecyclerView.ViewHolder {

            HashMap<String, Object> MyMap;
            private MyTextView nickName, address, city, zip;
            private ImageView icon_delete;
            private ImageView icon_edit;
            private CheckBox set_default;

            public LatestShippingAddressViewHolder(View v) {
                super(v);
                nickName = (MyTextView) v.findViewById(R.id.nickname_text);
                address = (MyTextView) v.findViewById(R.id.address);
                city = (MyTextView) v.findViewById(R.id.city);
                zip = (MyTextView) v.findViewById(R.id.zip);
                icon_delete = (ImageView) v.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) v.findViewById(R.id.icon_edit);
                set_default = (CheckBox) v.findViewById(R.id.set_default_check);

                // Deletes straight away with flag "2" and this row's record id, with no
                // confirmation; both values stay in the fields for the broadcast receiver.
                icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordIdToDelete = MyMap.get("RecordId").toString();
                        checkPrimaryShipping = "2";
                        deleteMessage(recordIdToDelete, val, checkPrimaryShipping);

                    }
                });

                icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment mailFragment = new Wireless_AddShippingAddressFragment();
                        Bundle aditionalShipping = new Bundle();
                        // "pos" is the index of the first map in the list equal to this one, sent
                        // as a string along with the map itself.
                        aditionalShipping.putString("pos", ""+list.indexOf(MyMap));
                        aditionalShipping.putString("position", "additional");
                        aditionalShipping.putSerializable("map", MyMap);
                        mailFragment.setArguments(aditionalShipping);

                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, mailFragment, mailFragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(mailFragment.getClass().getSimpleName());
                        fragmentTransaction.commit();

                    }
                });

            }
        }

    }

    /**
     * Fills the primary account block from the personal info reply; does nothing until that reply
     * has set customerPersonalInfo.
     */
    private void setPrimaryAccountAddress() {
        if (customerPersonalInfo != null) {
            // The middle name is included only when the last name is non-empty; for example "Ana",
            // "M", "Ruiz" gives "Ana M Ruiz".
            if (!TextUtils.isEmpty(customerPersonalInfo.getLastName()))
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getMiddleName() + " " + customerPersonalInfo.getLastName());
            else
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getLastName());
            tvAddress.setText(customerPersonalInfo.getAddress() + ", " + customerPersonalInfo.getAddress1());
            tvCity.setText(customerPersonalInfo.getCity() + ", " + customerPersonalInfo.getState().toUpperCase());
            tvZip.setText(customerPersonalInfo.getZip());
        }
    }

    /**
     * Fills the primary mailing block with the same name, address and city rules as the address
     * rows, then shows the block; a null map changes nothing.
     */
    private void setPrimaryMailingAddress(Map<String, Object> map) {

        if (map != null) {

            tvMailingNickname.setText(map.get("firstName").toString() + " " + map.get("lastName").toString());
            if(map.get("address") != null && map.get("address").toString().length() > 0)
            tvMailingAddress.setText(map.get("address").toString());

            if(map.get("address") != null && map.get("address").toString().length() > 0 &&  map.get("address2") != null && map.get("address2").toString().length() > 0)

            tvMailingAddress.setText(map.get("address").toString() + ", " + map.get("address2").toString());
            tvMailingCity.setText(map.get("city") + ", " + map.get("state").toString().toUpperCase());
            tvMailingZip.setText(map.get("zip").toString());

            // Stored for the primary edit and delete icons; the cast relies on the shipping reply
            // building HashMaps.
            primaryMailingMap = (HashMap<String, Object>) map;
            primaryAddAcc.setVisibility(View.GONE);

            llPrimaryMailingView.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Builds a numeric, masked PIN dialog; OK with a non-blank entry disables the button, closes
     * the dialog and sends the additional-address delete for recordIdToDelete. Cancel only closes
     * the dialog.
     */
    private void showPin() {
        AppData.ShowPendingScreen = false;
        pinDialog = new Dialog(activity);
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinDialog.setContentView(R.layout.enter_pin);
        pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pin = (EditText) pinDialog.findViewById(R.id.pinEditText);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());

        pinOk = (Button) pinDialog.findViewById(R.id.okBtn);
        cancel = (Button) pinDialog.findViewById(R.id.cancelBtn);
        pinOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so whitespace alone counts as empty and shows the "Enter
                // PIN" toast instead.
                if (pin.getText().toString().trim().length() > 0) {
                    buttonClickable(pinOk, false);
                    pinDialog.dismiss();
                    deleteMessage(recordIdToDelete, val, "2");
                } else
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });
        // Any exception from show, such as one raised when the window can no longer take a dialog,
        // is ignored.
        try {
            pinDialog.show();
        } catch(Exception e) {

        }
    }

    /**
     * Hides the primary add icon, the primary mailing block, the address list and the empty-state
     * text alike.
     */
    private void noShippingAddressView() {
        primaryAddAcc.setVisibility(View.GONE);
        llPrimaryMailingInfo.setVisibility(View.GONE);
        account_list.setVisibility(View.GONE);
        tvNoShippingAddress.setVisibility(View.GONE);

    }

    /**
     * Makes the additional address list visible; the primary block is handled separately by the
     * parsing loop.
     */
    private void shippingAddressView() {
        primaryAddAcc.setVisibility(View.GONE);
        account_list.setVisibility(View.VISIBLE);
        tvNoShippingAddress.setVisibility(View.GONE);

    }

    /**
     * Sets clickable, focusable and long-clickable together, so a disabled button ignores taps of
     * every kind.
     */
    private void buttonClickable(Button btn, boolean isClickable) {
        btn.setClickable(isClickable);
        btn.setFocusable(isClickable);
        btn.setLongClickable(isClickable);
    }

    /**
     * Binds card maps to wireless_manage_account rows with edit, delete and set-default actions
     * that call back into the fragment.
     */
    private class WirelessAccountAdapter extends RecyclerView.Adapter<WirelessAccountAdapter.ViewHolder> {
        private List<Map<String, Object>> list;
        private Context mContext;

        public WirelessAccountAdapter(Context mContext, List<Map<String, Object>> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public WirelessAccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wireless_manage_account, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            final HashMap<String, Object> MyMap = (HashMap<String, Object>) list.get(position);

            holder.nickName.setText(MyMap.get("nameOnCard").toString());
            holder.walletNumber.setText(MyMap.get("cardNumber").toString());
            holder.walletNumber.setTag(MyMap);

            // An "active" value of "N" (any case) marks the card expired: expiry plus the expired
            // label in red on a separate status line. Any other value hides the status line and
            // puts type and expiry together.
            if (MyMap.get("active").toString().equalsIgnoreCase("N")) {
                holder.accTypeTxt.setText(MyMap.get("cardType").toString());
                holder.statusTxt.setText(MyMap.get("cardExpiry").toString()+" ("+activity.getString(R.string.IDS_CARD_EXPIRED)+")");
                holder.statusTxt.setVisibility(View.VISIBLE);
                holder.statusTxt.setTextColor(ContextCompat.getColor(activity,R.color.red));
            }
            else
            {
                holder.statusTxt.setVisibility(View.GONE);
                holder.accTypeTxt.setText(MyMap.get("cardType").toString() + " " + MyMap.get("cardExpiry").toString());
            }
            holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's map is read back from the number view's tag, set during binding,
                    // so the index and arguments match the card this row shows now.
                    HashMap<String, Object> arrIndex = (HashMap<String, Object>) holder.walletNumber.getTag();
                    Fragment editCardFragment = new Wireless_AddCreditCardFragment();
                    String ccId=MyMap.get("ccId").toString();
                    Bundle card = new Bundle();
                    card.putString("wireless_ccId", "" + ccId);
                    card.putString("pos", "" + cardList.indexOf(arrIndex));
                    card.putSerializable("map", arrIndex);
                    if(cardType==1) {
                        card.putString("Section", "debitCard");
                    }else if(cardType==2){
                        card.putString("Section", "creditCard");
                    }

                    editCardFragment.setArguments(card);
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, editCardFragment, editCardFragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(editCardFragment.getClass().getSimpleName());
                    fragmentTransaction.commit();

                }
            });

            // Asks for confirmation first; only the dialog's OK button calls deleteCardMessage
            // with this card's ccId.
            holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cardCCid=MyMap.get("ccId").toString();
                    showAlert(cardCCid);
                }
            });

            // Shows the check mark at once and stores the id that defaultAcc will send; the
            // confirm dialog opens only when this position differs from pos.
            holder.setDefaultCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                    // With whichAcc true the id comes from the map's "cardId" key and the position
                    // is saved in adapterPosition; otherwise it comes from "acctInfo".
                    if (whichAcc) {
                        adapterPosition = position;
                            id = MyMap.get("cardId").toString();
                    } else
                        id = MyMap.get("acctInfo").toString();

                    if (position != pos) {
                        pos = position;
                        showAlertDialog(holder.setDefaultCheckImage);
                    }
                }
            });

            View view = holder.itemView;
            // Tapping the check mark only hides it; pos is left unchanged, so tapping the same row
            // again does not prompt.
            holder.setDefaultCheckImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.setDefaultCheckImage.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private MyTextView nickName, walletNumber, primaryText,accTypeTxt,statusTxt;
            private LinearLayout lv_logo;
            private ImageView setDefaultCheckImage;
            private LinearLayout setDefaultCheckLayout;
            private ImageView icon_delete;
            private ImageView icon_edit,icon_verify;
            private CheckBox set_default;


            public ViewHolder(View v) {
                super(v);
                nickName = (MyTextView) v.findViewById(R.id.nickname_text);
                lv_logo = (LinearLayout) v.findViewById(R.id.lv_logo);
                primaryText = (MyTextView) v.findViewById(R.id.primary_text);
                walletNumber = (MyTextView) v.findViewById(R.id.acc_no_text);
                accTypeTxt = (MyTextView) v.findViewById(R.id.acc_type_text);
                statusTxt = (MyTextView) v.findViewById(R.id.status_text);
                icon_delete = (ImageView) v.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) v.findViewById(R.id.icon_edit);
                setDefaultCheckImage = (ImageView) v.findViewById(R.id.setDefaultCheckImage);
                setDefaultCheckLayout = (LinearLayout) v.findViewById(R.id.setDefaultCheckLayout);
            }
        }
    }


    /**
     * Shows loading and posts the stored id as JSON, to the credit card endpoint when whichAcc is
     * true and to the ACH endpoint otherwise, tagged SET_DEFAULT_ACC.
     */
    public void defaultAcc() {
        Utils.showLoading(activity);
        String url;
        JSONObject jsonObject;
        if (whichAcc) {
            jsonObject = JsonBuilder.setPrimaryCreditCard(id);
            url = UrlBuilder.setPrimaryCreditCard();
        } else {
            jsonObject = JsonBuilder.setPrimaryAchAccount(id);
            url = UrlBuilder.setPrimaryAchAccount();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "SET_DEFAULT_ACC");
    }


    /**
     * Builds the confirm dialog on the UI thread; it cannot be dismissed by back or an outside
     * tap, so the user has to pick OK or cancel.
     */
    private void showAlert(final String cardCCId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE)).
                        setCancelable(false).setPositiveButton(activity.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                deleteCardMessage(cardCCId);
                                dialog.cancel();
                            }
                        }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();


                    }
                });
                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();
            }
        });
    }


    /**
     * Shows loading and posts the ccId as JSON, tagged DELETE_ACC; the reply branch reloads the
     * card list on success.
     */
    public void deleteCardMessage(String cardCCId) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.deleteWirelessCard(cardCCId);
        String url= UrlBuilder.deleteWirelessCard();
   ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "DELETE_ACC");
    }

    /**
     * Shows loading and sends a GET for the card list tagged GET_CELLULAR_CREDIT_CARD_ACC; called
     * from onCreateView and after a successful card delete.
     */
    public void GetCellularAllCreditCards() {
        Utils.showLoading(activity);
        String url = UrlBuilder.GetCellularAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_CELLULAR_CREDIT_CARD_ACC");
    }

    /**
     * Confirms a set-default choice: OK calls defaultAcc with the id already stored, and cancel
     * undoes the tap.
     */
    private void showAlertDialog(final ImageView setDefaultImage) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE)).
                        setCancelable(false).setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        defaultAcc();
                        dialog.cancel();
                    }
                }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel hides the check mark and resets pos to -1, so the same row can be
                        // chosen and prompted again.
                        setDefaultImage.setVisibility(View.GONE);
                        pos = -1;
                        dialog.cancel();
                    }
                });
                AlertDialog alertD = alertDialogBuilder.create();
                alertD.show();

            }
        });


    }


}
