/*
 * Shows the customer's addresses in three parts: the primary account address from personal info, a
 * primary mailing address card, and a list of other shipping addresses. On each resume it checks
 * connectivity and sends two GET requests through the shared service-call manager. Replies come
 * back as CustomEvent objects on EventBus, keyed by a request token plus " True" or " False", and
 * onEventMainThread turns them into view updates. A delete tap stores recordIdToDelete and
 * checkPrimaryShipping and calls MainActivity.setShippingFingerPrint. The receiver for the local
 * "Delete_Address_FingerPrint" broadcast then picks the PIN and sends the request. Add and edit
 * taps swap in a form fragment on the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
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
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment lifecycle hooks register the EventBus subscription and the delete receiver, and view
 * clicks go through onClick; fields below carry state between a tap, the broadcast that follows it
 * and the server reply.
 */
public class MyShippingAddressFragment extends Fragment implements View.OnClickListener
{
    /**
     * Taken from getActivity() in onCreate and used for every later call, including those made
     * from the receiver, adapter and EventBus handler.
     */
    private Activity activity = null;
    public RecyclerView account_list;
    LatestOthersAddressAdapter adapter;
    Dialog pinDialog;
    Button pinOk, cancel;
    EditText pin;
    private MyTextView pageTitle;
    private String id = "";
    private CustomerPersonalInfo customerPersonalInfo;
    /**
     * Non-primary addresses from the latest GET_SHIPPING_ADDRESSES reply; it is replaced by a new
     * list on each reply rather than cleared in place.
     */
    private List<Map<String, Object>> list;
    private boolean whichAcc = false;
    int pos = -1;
    /**
     * Preferences file "unified_mwallet", where the encrypted PIN is kept under the key "Pin".
     */
    private SharedPreferences sf;
    /**
     * Record id of the address whose delete icon was tapped last; read later by the receiver when
     * the delete goes out.
     */
    String recordIdToDelete;
    /**
     * Delete type chosen by the tapped icon: "1" for the primary mailing card, "2" for a row in
     * the list; deleteMessage picks the request form from it.
     */
    String checkPrimaryShipping = "";
    private ImageView primaryAddAcc;
    /**
     * PIN used by the last delete request, either decrypted from preferences or taken from the
     * broadcast; saved again after a successful delete.
     */
    String val = "";
    /**
     * Set while looping over a reply when any address has isPrimaryAddress equal to "TRUE" (case
     * ignored); decides whether the primary mailing card stays.
     */
    boolean isAnyDefaultAddress = false;
    private LinearLayout llParent, lv_myAddress, llPrimaryMailingInfo, llPrimaryMailingView, llOtherMailingView;
    private MyTextView tvNickname, tvAddress, tvCity, tvZip, tvMailingNickname, tvMailingAddress, tvMailingCity, tvMailingZip,tvPrimaryAddressTitle;
    /**
     * Map of the address shown on the primary mailing card; it is handed to the edit form and read
     * for the delete record id.
     */
    private HashMap<String, Object> primaryMailingMap;
    private TextView tvNoShippingAddress;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Cached here so onCreateView, which runs after onCreate, can already use it for
        // preferences and broadcasts.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Change Header title.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        // The host's "Header" receiver gets "mWallet-" under the key "message"; the same broadcast
        // is sent again on every onResume.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // MODE_PRIVATE keeps this preferences file readable only by the app.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_my_addresses, container, false);

        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MY_ADDRESSES));

        account_list = (RecyclerView) view.findViewById(R.id.other_address_list);
        account_list.setNestedScrollingEnabled(false);
        ImageView addAccountView = (ImageView) view.findViewById(R.id.add_account);
        primaryAddAcc = (ImageView) view.findViewById(R.id.primary_add_account);
        tvNickname = (MyTextView) view.findViewById(R.id.nickname_text);
        tvAddress = (MyTextView) view.findViewById(R.id.address);
        tvCity = (MyTextView) view.findViewById(R.id.city);
        tvZip = (MyTextView) view.findViewById(R.id.zip);
        tvPrimaryAddressTitle = (MyTextView) view.findViewById(R.id.tv_primary_address_title);
        tvMailingNickname = (MyTextView) view.findViewById(R.id.primary_mail_nickname_text);
        tvMailingAddress = (MyTextView) view.findViewById(R.id.primary_mail_address);
        tvMailingCity = (MyTextView) view.findViewById(R.id.primary_mail_city);
        tvMailingZip = (MyTextView) view.findViewById(R.id.primary_mail_zip);
        llParent = (LinearLayout) view.findViewById(R.id.ll_parent_view);
        llPrimaryMailingView = (LinearLayout) view.findViewById(R.id.ll_primary_mailing_view);
        lv_myAddress = (LinearLayout) view.findViewById(R.id.lv_myAddress);
        llPrimaryMailingInfo = (LinearLayout) view.findViewById(R.id.ll_primary_mailing_info);
        llOtherMailingView = (LinearLayout) view.findViewById(R.id.ll_mailing_address);
        tvNoShippingAddress = (TextView) view.findViewById(R.id.tv_no_shipping_address);

        view.findViewById(R.id.ic_edit).setOnClickListener(this);
        view.findViewById(R.id.icon_primary_mail_delete).setOnClickListener(this);
        view.findViewById(R.id.icon_primary_mail_edit).setOnClickListener(this);
        addAccountView.setOnClickListener(this);
        // Starts hidden; noShippingAddressView, shippingAddressView and setPrimaryMailingAddress
        // also set it to GONE.
        primaryAddAcc.setVisibility(View.GONE);
        primaryAddAcc.setOnClickListener(this);

        // Starts in the empty state; the first shipping reply either keeps it or switches to
        // shippingAddressView.
        noShippingAddressView();
        return view;
    }

    /**
     * Both requests run only when Connection.CheckInternet passes; otherwise an alert is shown and
     * the screen keeps whatever it showed last.
     */
    private void getServiceData()
    {

        if (Connection.CheckInternet(activity))
        {

            // The two replies are handled separately in onEventMainThread, and each one makes
            // llParent visible and dismisses the loading indicator.
            getShippingData();
            getPersonalInfo();

        }
        else
        {
            Connection.showAlert(activity);
        }
    }


    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {

            // Both add buttons open the same form with position "addShipiing" and no map, so the
            // form starts empty.
            case R.id.add_account:
                Fragment addAccountFragment = new AddShippingAddressFragment();
                Bundle bund = new Bundle();
                bund.putString("position", "addShipiing");
                addAccountFragment.setArguments(bund);
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                // The fragment's simple class name is used as both tag and back-stack name;
                // popping back recreates this view and onResume fetches the data again.
                transaction.replace(R.id.frame_container, addAccountFragment, addAccountFragment.getClass().getSimpleName());
                transaction.addToBackStack(addAccountFragment.getClass().getSimpleName());
                transaction.commit();
                break;

            case R.id.primary_add_account:
                Fragment addAccFragment = new AddShippingAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putString("position", "addShipiing");
                addAccFragment.setArguments(bundle);
                FragmentTransaction transactionFrag = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transactionFrag.replace(R.id.frame_container, addAccFragment, addAccFragment.getClass().getSimpleName());
                transactionFrag.addToBackStack(addAccFragment.getClass().getSimpleName());
                transactionFrag.commit();
                break;
            case R.id.ic_edit:
                // customerPersonalInfo stays null until a successful GET_CUSTOMER_PERSONAL_INFO
                // reply, so edit taps before then do nothing.
                if (customerPersonalInfo == null)
                {
                    return;
                }
                Fragment primaryAddFrag = new UpdatePrimaryAddressFragment();
                Bundle bundArg = new Bundle();
                bundArg.putSerializable("PERSONAL_INFO", customerPersonalInfo);
                primaryAddFrag.setArguments(bundArg);
                FragmentTransaction transActionFrag = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transActionFrag.replace(R.id.frame_container, primaryAddFrag, primaryAddFrag.getClass().getSimpleName());
                transActionFrag.addToBackStack(primaryAddFrag.getClass().getSimpleName());
                transActionFrag.commit();
                break;

            case R.id.icon_primary_mail_delete:
                // primaryMailingMap is assigned only in setPrimaryMailingAddress, which also shows
                // ll_primary_mailing_view holding this icon, so the icon can't be tapped before.
                recordIdToDelete = primaryMailingMap.get("RecordId").toString();
                // Type "1" makes deleteMessage POST a body built only from the PIN;
                // recordIdToDelete is not part of that request.
                checkPrimaryShipping = "1";
                ((MainActivity) activity).setShippingFingerPrint();
                break;
            case R.id.icon_primary_mail_edit:
                Fragment addAddFragment = new AddShippingAddressFragment();
                Bundle args = new Bundle();
                // Position "shipping" together with the primary card's map opens the form filled
                // with the primary mailing address.
                args.putString("position", "shipping");
                args.putSerializable("map", primaryMailingMap);
                addAddFragment.setArguments(args);
                FragmentTransaction addMailTransact = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                addMailTransact.replace(R.id.frame_container, addAddFragment, addAddFragment.getClass().getSimpleName());
                addMailTransact.addToBackStack(addAddFragment.getClass().getSimpleName());
                addMailTransact.commit();
                break;

        }
    }

    /**
     * Counts the '#' characters in the string one by one; for "a#b##" the loop finds three and
     * returns 3, and for "" it returns 0.
     */
    public int countNoOfMessage(String orginalStr)
    {
        int count = 0;
        for (int i = 0; i < orginalStr.length(); i++)
        {
            if (orginalStr.charAt(i) == '#')
            {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Change Header title.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        try
        {
            // The receiver is registered here only. onPause unregisters it, so
            // deletes are handled only while the fragment is in the foreground.
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Delete_Address_FingerPrint"));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Sent after the receiver is registered, so the header is reset each time the fragment
        // returns to the foreground.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


        // Call service
        getServiceData();

        AppData.activityResumed();
    }

    @Override
    public void onDetach()
    {
        // onStop, onDetach and onDestroy all release the receiver and the EventBus subscription;
        // LocalBroadcastManager returns without action for a receiver it does not hold.
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    private void getShippingData()
    {

        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerShippingAddressV1();
        // onEventMainThread matches the reply on this token followed by " True" or " False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SHIPPING_ADDRESSES");

    }

    private void getPersonalInfo()
    {

        // Both fetches show the loading indicator; each of the two replies dismisses it.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOMER_PERSONAL_INFO");

    }

    /**
     * Type "2" with a record id sends a DELETE whose URL holds the record id and PIN; type "1"
     * with a PIN sends a POST with the PIN in a JSON body. Both replies use the token
     * DELETE_SHIPPING_ADDRESS. For any other type value no request goes out.
     */
    private void deleteMessage(String recordId, String pinn, String check_whichShipiingOrMail)
    {

        Utils.showLoading(activity);
        if (recordId != null && check_whichShipiingOrMail.equalsIgnoreCase("2"))
        {
            String url = UrlBuilder.deleteShippingAddress(recordId, pinn);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "DELETE_SHIPPING_ADDRESS");
        }
        if (pinn != null && check_whichShipiingOrMail.equalsIgnoreCase("1"))
        {
            JSONObject addressJsonObject = JsonBuilder.deleteMessageShippingAddress(pinn);
            String url = UrlBuilder.deleteMessageShippingAddress();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, addressJsonObject, "DELETE_SHIPPING_ADDRESS");
        }

    }

    /**
     * Handles the outcome of the delete prompt: the "message" extra either says "withFingerprint"
     * or holds the PIN itself.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Extract data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint"))
            {
                Utils utils = new Utils(activity);
                // With a fingerprint, the PIN saved by the last successful delete is decrypted
                // from preferences.
                val = utils.decryptInfo(sf.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            }
            else
                val = message;
            // Uses whatever record id and delete type the last delete tap stored, so only one
            // pending delete is tracked at a time.
            deleteMessage(recordIdToDelete, val, checkPrimaryShipping);

        }

    };

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the unregister in onStop; events posted while the fragment is stopped reach
        // no handler here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);

    }

    /**
     * greenrobot EventBus delivers CustomEvent posts to a method of this name on the main thread,
     * so views can be changed directly. Tokens are compared ignoring case.
     */
    public void onEventMainThread(CustomEvent event)
    {

        if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True"))
        {
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean success = false;
            String message = "";
            try
            {
                // A reply without a boolean "success" throws JSONException here, which leaves
                // success false and takes the error branch.
                success = event.getJsonObject().getBoolean("success");

            }
            catch (JSONException e)
            {
            }
            if (success)
            {
                // Rebuilt on each successful reply, so addresses from the previous load never
                // carry over.
                list = new ArrayList<>();
                ArrayList<CustomerShippingAddress> mailingAddress = CustomerShippingAddress.listFromJson(event.getJsonObject());
                // The flag is reset on every successful response. After a failed response it keeps
                // its old value.
                isAnyDefaultAddress = false;
                if (mailingAddress != null && mailingAddress.size() > 0)
                {
                    shippingAddressView();
                    for (CustomerShippingAddress mailing : mailingAddress)
                    {
                        Map<String, Object> mail = new HashMap<>();
                        mail.put("Primary", mailing.getIsDefault());
                        mail.put("RecordId", mailing.getRecordId());
                        mail.put("CustomerId", mailing.getCustomerId());
                        mail.put("NameOfAccount", mailing.getNameOfAccount());
                        mail.put("firstName", mailing.getFirstName());
                        mail.put("lastName", mailing.getLastName());
                        mail.put("NickName", mailing.getNickName());
                        mail.put("secondLastName", mailing.getSecondLastName());
                        mail.put("address", mailing.getAddress());
                        mail.put("address2", mailing.getAddress2());
                        mail.put("Address3", mailing.getAddress3());
                        mail.put("city", mailing.getCity());
                        mail.put("state", mailing.getState());
                        mail.put("zip", mailing.getZip());
                        mail.put("Country", mailing.getCountry());
                        mail.put("DaytimePhone", mailing.getDaytimePhone());
                        mail.put("emailaddress", mailing.getEmailAddress());
                        mail.put("countryName", mailing.getCountryName());
                        mail.put("isPrimaryAddress", mailing.getIsPrimaryAddress());

                        // Both checks ignore case. "false" puts the address in the list, "TRUE"
                        // puts it on the primary card; any other value places it in neither.
                        if (mailing.getIsPrimaryAddress().equalsIgnoreCase("false"))
                        {
                            list.add(mail);
                        }
                        if (mailing.getIsPrimaryAddress().equalsIgnoreCase("TRUE"))
                        {
                            isAnyDefaultAddress = true;
                            // If more than one address is primary, each overwrites the card in
                            // turn and the last one in the reply stays shown.
                            setPrimaryMailingAddress(mail);
                            llPrimaryMailingInfo.setVisibility(View.VISIBLE);
                        }

                    }
                }
                // With no primary address in the reply, the primary card and its data go.
                if (!isAnyDefaultAddress)
                {
                    llPrimaryMailingInfo.setVisibility(View.GONE);
                    primaryMailingMap = null;
                }
            }
            else
            {
                try
                {
                    message = event.getJsonObject().getString("errorMessage");
                    // noShippingAddressView runs only when "errorMessage" can be read, because
                    // getString throws before it otherwise.
                    noShippingAddressView();
                }
                catch (JSONException e)
                {
                }
                // Info.response holds the message only for the rest of this branch; it is set back
                // to null once the list has been handled.
                Info.response = message;
                list = new ArrayList<>();

            }

            Utils.dismissLoading(activity);

            // An empty list clears the adapter; the adapter field still points to the previous
            // adapter.
            if (list.size() == 0)
            {
                account_list.setAdapter(null);
            }
            else
            {
                // Set data to recycler adapter
                adapter = new LatestOthersAddressAdapter(activity, list);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                account_list.setLayoutManager(mLayoutManager);
                account_list.setAdapter(adapter);
            }
            Info.response = null;

        }
        else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False"))
        {
            // The " False" token shows the event's own error message and switches to the empty
            // state.
            Utils.showMessage(activity, event.getErrorMessage());
            noShippingAddressView();

            Utils.dismissLoading(activity);
        }  // Delete Messages.
        else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS True"))
        {
            Utils.dismissLoading(activity);
            boolean success = false;
            try
            {
                success = event.getJsonObject().getBoolean("success");


            }
            catch (JSONException e)
            {
            }
            // After a successful delete, a non-empty PIN that was used is encrypted and saved under "Pin"
            // again. This is the value the fingerprint path decrypts the next time.
            if (success)
            {

                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                if (!TextUtils.isEmpty(val))
                    editor.putString("Pin", utils.encryptInfo(val));
                editor.apply();

                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                // The deleted address disappears only once the new GET_SHIPPING_ADDRESSES reply is
                // processed.
                getServiceData();
                getShippingData();
                getPersonalInfo();
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged();
                }

            }
            else
            {
                String message = "";
                try
                {
                    message = event.getJsonObject().getString("errorMessage");
                }
                catch (JSONException e)
                {
                }
                Info.response = message;
                // The message defaults to "", so a failure without "errorMessage" shows an empty
                // toast.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS False"))
        {

            // The " False" token shows a fixed text; no server message is read.
            Toast.makeText(activity, "Unable to delete", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(activity);

        }
        else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True"))
        {
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean success = false;
            String message = "";
            try
            {
                success = event.getJsonObject().getBoolean("success");

            }
            catch (JSONException e)
            {
            }
            if (success)
            {
                // Once set, the primary account edit button opens UpdatePrimaryAddressFragment
                // with this object.
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
                setPrimaryAccountAddress();
            }
            else
            {
                try
                {
                    message = event.getJsonObject().getString("errorMessage");
                }
                catch (JSONException e)
                {
                }
                Info.response = message;
                // This failure path also replaces list with an empty list; the RecyclerView keeps
                // its current adapter until the next shipping reply.
                list = new ArrayList<>();

            }

            Utils.dismissLoading(activity);


            Info.response = null;

        }

        else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False"))
        {
            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            // Any exception during unregistering is swallowed, so onPause always completes.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LogFile.d("registerReceiver", "NOOOOOO");
        }
        catch (Exception e)
        {

        }
    }

    /**
     * The middle name is added only when the last name is non-empty. For "Ana", "M", "Ruiz" the
     * card shows "Ana M Ruiz"; with last name "" it shows "Ana ".
     */
    private void setPrimaryAccountAddress()
    {
        if (customerPersonalInfo != null)
        {
            if (!TextUtils.isEmpty(customerPersonalInfo.getLastName()))
            {
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getMiddleName() + " " + customerPersonalInfo.getLastName());
            }
            else
            {
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getLastName());
            }
            // Both lines are always joined with ", ", so an empty second line gives text such as
            // "Main St, ".
            tvAddress.setText(customerPersonalInfo.getAddress() + ", " + customerPersonalInfo.getAddress1());
            // The state is uppercased after the city, e.g. "Austin" and "tx" give "Austin, TX".
            tvCity.setText(customerPersonalInfo.getCity() + ", " + customerPersonalInfo.getState().toUpperCase());
            tvZip.setText(customerPersonalInfo.getZip());
        }
    }

    /**
     * Fills the primary mailing card from one reply map. firstName, lastName, state and zip must
     * be present, since toString is called on each.
     */
    private void setPrimaryMailingAddress(Map<String, Object> map)
    {
        if (map != null)
        {
            tvMailingNickname.setText(map.get("firstName").toString() + " " + map.get("lastName").toString());
            // An address alone shows as is. When address2 is also non-empty the next check
            // overwrites it, e.g. "12 Oak St" and "Apt 4" become "12 Oak St, Apt 4".
            if (map.get("address") != null && map.get("address").toString().length() > 0)
            {
                tvMailingAddress.setText(map.get("address").toString());
            }
            if (map.get("address") != null && map.get("address").toString().length() > 0 && map.get("address2") != null
                    && map.get("address2").toString().length() > 0)
            {
                tvMailingAddress.setText(map.get("address").toString() + ", " + map.get("address2").toString());
            }
            tvMailingCity.setText(map.get("city") + ", " + map.get("state").toString().toUpperCase());
            tvMailingZip.setText(map.get("zip").toString());
            // The map built in onEventMainThread is a HashMap, and the cast lets it be passed to
            // putSerializable when editing.
            primaryMailingMap = (HashMap<String, Object>) map;
            primaryAddAcc.setVisibility(View.GONE);
            // Shows the card's content view; its delete and edit icons rely on primaryMailingMap,
            // which is set just above.
            llPrimaryMailingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows one row per non-primary address and keeps the list it was created with.
     */
    private class LatestOthersAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private List<Map<String, Object>> list;

        private LatestOthersAddressAdapter(Activity activity, final List<Map<String, Object>> stuff)
        {
            list = stuff;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_shipping_address, parent, false);
            return new LatestShippingAddressViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Rows are HashMaps built in onEventMainThread, so the cast holds for lists from that
            // handler.
            HashMap<String, Object> MyList = (HashMap<String, Object>) list.get(position);
            LatestShippingAddressViewHolder myShippingAddressViewHolder = (LatestShippingAddressViewHolder) holder;
            // Rows join first and last name with two spaces, while the primary card uses one.
            myShippingAddressViewHolder.nickName.setText(MyList.get("firstName").toString() + "  " + MyList.get("lastName").toString());
            if (MyList.get("address") != null && MyList.get("address").toString().length() > 0)
            {
                myShippingAddressViewHolder.address.setText(MyList.get("address").toString());
            }
            // Same rule as the primary card: address alone, or address and address2 joined with ",
            // " when both are non-empty.
            if (MyList.get("address") != null && MyList.get("address").toString().length() > 0 && MyList.get("address2") != null
                    && MyList.get("address2").toString().length() > 0)
            {
                myShippingAddressViewHolder.address.setText(MyList.get("address").toString() + ", " + MyList.get("address2").toString());
            }
            myShippingAddressViewHolder.city.setText(MyList.get("city") + ", " + MyList.get("state").toString().toUpperCase());
            myShippingAddressViewHolder.zip.setText(MyList.get("zip").toString());
            // The click listeners read MyMap at tap time, so a recycled holder acts on the row it
            // is bound to now.
            myShippingAddressViewHolder.MyMap = MyList;
        }

        @Override
        public int getItemCount()
        {
            // Logs the count every time RecyclerView asks for it.
            LogFile.e("getItemCount", "" + list.size());
            return list.size();
        }

        /**
         * Finds the row views once, and its delete and edit listeners act on whatever map was last
         * bound.
         */
        public class LatestShippingAddressViewHolder extends RecyclerView.ViewHolder
        {
            private MyTextView nickName;
            private MyTextView address;
            private MyTextView city;
            private MyTextView zip;
            private ImageView icon_delete, icon_edit;
            HashMap<String, Object> MyMap;
            private CheckBox set_default;

            public LatestShippingAddressViewHolder(View view)
            {
                super(view);
                nickName = (MyTextView) view.findViewById(R.id.nickname_text);
                address = (MyTextView) view.findViewById(R.id.address);
                city = (MyTextView) view.findViewById(R.id.city);
                zip = (MyTextView) view.findViewById(R.id.zip);
                icon_delete = (ImageView) view.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) view.findViewById(R.id.icon_edit);
                set_default = (CheckBox) view.findViewById(R.id.set_default_check);

                icon_delete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        recordIdToDelete = MyMap.get("RecordId").toString();
                        // Type "2" makes deleteMessage send a DELETE that carries this row's
                        // record id.
                        checkPrimaryShipping = "2";
                        ((MainActivity) activity).setShippingFingerPrint();

                    }
                });

                icon_edit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Fragment addAddFragment = new AddShippingAddressFragment();
                        Bundle args = new Bundle();
                        // indexOf compares maps by content, so the index is that of the first
                        // equal row; tapping the third row sends "2".
                        args.putString("pos", "" + list.indexOf(MyMap));
                        // Position "additional" together with the row map opens the form for
                        // editing a non-primary address.
                        args.putString("position", "additional");
                        args.putSerializable("map", MyMap);
                        addAddFragment.setArguments(args);
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, addAddFragment, addAddFragment.getClass().getSimpleName());
                        transaction.addToBackStack(addAddFragment.getClass().getSimpleName());
                        transaction.commit();
                    }
                });

            }

        }
    }

    /**
     * Show Pin code dialog.
     */
    private void showPin()
    {

        AppData.ShowPendingScreen = false;
        pinDialog = new Dialog(activity);
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinDialog.setContentView(R.layout.enter_pin);

        pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        pin = (EditText) pinDialog.findViewById(R.id.pinEditText);
        // With the transformation method below, typed digits are masked in the field.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());

        pinOk = (Button) pinDialog.findViewById(R.id.okBtn);
        cancel = (Button) pinDialog.findViewById(R.id.cancelBtn);


        pinOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // A blank or spaces-only entry only shows a toast and keeps the dialog open.
                if (pin.getText().toString().trim().length() > 0)
                {
                    // Turning off clicks before dismissing keeps a second fast tap from sending
                    // another delete.
                    buttonClickable(pinOk, false);
                    pinDialog.dismiss();
                    // The request uses the current val and recordIdToDelete with delete type "2".
                    deleteMessage(recordIdToDelete, val, "2");
                }
                else
                {
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();
                }

            }

        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                pinDialog.dismiss();

            }
        });
        try
        {
            // Any exception from show() is swallowed, leaving no dialog and no delete.
            pinDialog.show();
        }
        catch (Exception e)
        {
        }

    }


    /**
     * Hides the address list and the primary mailing info when no shipping addresses are available.
     */
    private void noShippingAddressView()
    {

        // The "no address" text is shown, so an empty result shows a placeholder.
        primaryAddAcc.setVisibility(View.GONE);
        llOtherMailingView.setVisibility(View.VISIBLE);
        // The primary mailing card is hidden together with the list.
        llPrimaryMailingInfo.setVisibility(View.GONE);
        account_list.setVisibility(View.GONE);
        tvNoShippingAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and hides the placeholder; the primary mailing card is left as it is, since
     * the reply loop sets it for each address.
     */
    private void shippingAddressView(){

        primaryAddAcc.setVisibility(View.GONE);
        llOtherMailingView.setVisibility(View.VISIBLE);
        account_list.setVisibility(View.VISIBLE);
        tvNoShippingAddress.setVisibility(View.GONE);
    }

    /**
     * Click, focus and long-click are switched together; enabled state and appearance stay as they
     * are.
     */
    private void buttonClickable(Button button, boolean state){
        button.setClickable(state);
        button.setFocusable(state);
        button.setLongClickable(state);
    }
}
