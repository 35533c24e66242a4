/*
 * Lets the user pick a destination country and an amount for a mobile recharge, fetches the
 * suppliers that match, and opens the transfer screen for the supplier picked. Requests go through
 * the shared service-call manager, and each result comes back as an EventBus event whose token is
 * the request tag followed by True or False. onEventMainThread chains these in order: the country
 * list loads first, its success requests the supplier-type list, and the supplier search does
 * nothing until supplier types have arrived. Country, country id, supplier list and selected
 * supplier position are read from and written to static fields on Info rather than held in the
 * fragment. A local "Move_FingerPrint" broadcast runs the same validate-and-navigate path as the
 * transfer button.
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
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.SupplierTypeAdapter_New;
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.wallet.TransferToOutSideTheUSFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingPayQuicker;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSigue;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwift;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingWireless;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutsideUSAUsingUnionPay;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the transfer button and the country field. It is also the
 * OnItemSelection callback handed to the supplier list adapter.
 */
public class SendMoneyToWireless extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, OnItemSelection {
    private Activity activity;
    private MyTextView txt_currentBal, pendingBalance, availableBalance, txt_Country_Name, tv_country_code, pageTitle, charityInfo, myTextView2;
    private MyEditText et_amount;
    private View view_select_country, view_amount;
    /**
     * isBackPressed starts true. The keyboard Done/Enter action and the first call to
     * backMenuHandles set it to false, and nothing shown here sets it back.
     */
    private boolean isAnySupplierSelected = false, isBackPressed = true;
    private SharedPreferences sf;
    private RecyclerView recyclerView;
    private SupplierTypeAdapter_New supplierTypeAdapter;
    /**
     * Stays null until a GET_SUPPLIER_TYPE_LIST response arrives. getSupplierList returns at once
     * while it is null.
     */
    private List<SupplierTypeList> supplierTypeList;
    TransferOutSideSupplierListAdapter_New adapter;
    MyButton transferMoneyBtn;
    ImageView img_check, imgMcn;
    /**
     * Sent with every supplier search. onCreateView clears it unless both donate preferences read
     * "true", and the check-mark listeners toggle it afterwards.
     */
    private boolean enableDonateRoundup = true;
    /**
     * Each entry maps "id" and "countryName" to one country from the GET_COUNTRY response. The
     * dropdown adapter and the item click handler read exactly these two keys.
     */
    private List<Map<String, Object>> countryList;
    LinearLayout strip_layout, lv_debit, lv_sms, lv_wireless, ll_image_check;
    RelativeLayout rv_logo;

    public SendMoneyToWireless() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Registered here and again in onResume after an unregister, so the receiver is live from
        // view creation until onStop.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_transfer_wireless_recharge,
                container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        boolean needToGoBacks = Info.isNeedToGoBack;
        Constants.setHeaderContent(activity, view, 0);

        pageTitle = view.findViewById(R.id.pageTitle);

        ll_image_check = view.findViewById(R.id.checkImageLayout);

        lv_sms = view.findViewById(R.id.lv_sms);
        lv_wireless = view.findViewById(R.id.lv_wireless);
        charityInfo = view.findViewById(R.id.charityInfo);
        img_check = view.findViewById(R.id.checkImage);
        imgMcn = view.findViewById(R.id.imgMcn);

        pageTitle.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_WIRELESS_RECHARGE), true));
        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);
        recyclerView = view.findViewById(R.id.recycler_view);
        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        myTextView2 = view.findViewById(R.id.myTextView2);
        txt_currentBal = view.findViewById(R.id.txt_currentBal);
        txt_currentBal.setText(activity.getApplicationContext().getString(R.string.IDS_CURRENT_BALANCE) + ":");
        // String.replace matches text literally, not as a regex, so the exact token "[%#]" in the
        // subtitle is swapped for the MCASH_NAME preference value.
        myTextView2.setText((getActivity().getResources().getString(R.string.IDS_NON_US_BANK_SUBTITLE)).
                replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(),"MCASH_NAME","")));
        et_amount = view.findViewById(R.id.et_amount);
        // Caps the amount at 7 integer digits and 2 decimal places; for example, "1234567.89" is
        // accepted and "12345678" is refused.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7,2)});
        transferMoneyBtn = view.findViewById(R.id.request_funds_btn);
        // Kept hidden until a supplier search returns suppliers, so a transfer cannot start before
        // a supplier list exists.
        transferMoneyBtn.setVisibility(View.GONE);
        strip_layout = view.findViewById(R.id.strip_layout);
        lv_debit = view.findViewById(R.id.lv_debit);
        et_amount.setOnFocusChangeListener(this);
        txt_Country_Name.setOnClickListener(this);
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(transferMoneyBtn, activity);
        // Without a connection the country list is never requested, so the whole load chain
        // (countries, then supplier types) does not start on this visit.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCountryList();
        }

        // The round-up stays enabled, and its views are shown, only when both the donate module
        // and round-up preferences equal "true" ignoring case. Any other value or a missing value
        // turns it off.
        if (Info.getPreferenceItem(getActivity(),"enableDonateModule","").equalsIgnoreCase("true")){
            if (Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
                charityInfo.setVisibility(View.VISIBLE);
                lv_sms.setVisibility(View.VISIBLE);
            } else {
                enableDonateRoundup = false;
            }
        }else{
            enableDonateRoundup = false;
        }

        imgMcn.setVisibility(View.VISIBLE);
        // Tapping the check area shows the tick and turns round-up on. The next listener on the
        // tick itself reverses this, so the tick's visibility mirrors the flag.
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

        et_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this reads as (a non-null Enter key event) or (IME
                // action Done). Returning false lets the editor still carry out its default
                // action.
                if (event != null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId
                        == EditorInfo.IME_ACTION_DONE) {
                    // Both branches call getSupplierList, so the search runs whether or not a
                    // country id is stored. It still returns early if supplier types have not
                    // loaded.
                    if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.isEmpty()) {
                        getSupplierList();
                    } else {
                        getSupplierList();
                    }
                    // After a keyboard submit, backMenuHandles returns true on its next call
                    // instead of re-running the search.
                    isBackPressed = false;
                }
                return false;
            }
        });
        setValues();
       dynamicColorChanges();
        AppData.activityResumed();
        return view;
    }

    /**
     * Builds the supplier list from Info.supplierList, which the GET_SUPPLIER_LIST handler fills
     * just before calling this. Each call makes a new adapter, so a repeated search replaces the
     * rows shown.
     */
    public void setSupplierTypeAdapter() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter =
                new TransferOutSideSupplierListAdapter_New(Info.supplierList, getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition();
    }

    /**
     * Empty balances are replaced with "  0.00" before display. Only the available balance is
     * written to the screen, and it goes into the pendingBalance view.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.availableBalance);
    }

    /**
     * Refills the country field and amount from Info when they hold values. An amount of 25.0 is
     * shown as "25.0" by String.valueOf, and the cursor is moved to the end of the text.
     */
    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country == null || Info.transfer_outside_country.equalsIgnoreCase("")) {
        } else {
            txt_Country_Name.setText(Info.transfer_outside_country);
        }
        if (Info.amountToTransfer != 0.0) {
            et_amount.setText(String.valueOf(Info.amountToTransfer));
            et_amount.setSelection(et_amount.getText().length());
        }
    }

    /**
     * The button is disabled before the hand-off so repeated taps cannot start a second
     * navigation. It is re-enabled here only when there is no connection.
     */
    private void executionProcess() {
        if (validate()) {
            transferMoneyBtn.setEnabled(false);
            if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                executionProcessNew();
            } else {
                transferMoneyBtn.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Validates again because this is also reached through the fingerprint broadcast path. It then
     * opens the transfer screen whose marker text appears in the selected supplier's action page.
     */
    private void executionProcessNew() {
        if (validate()) {
            if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                if (Info.supplierList != null && Info.supplierList.size() > 0) {
                    // The checks run in this order, and the first substring found wins; an action
                    // page containing "ding" always opens the wireless screen even if it also
                    // holds a later marker. Matching is case-sensitive.
                    if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")) {
                        menuActon(new TransferToOutSideUsingWireless());
                    } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")) {
                        menuActon(new TransferToOutSideUsingSwift());
                    } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")) {
                        menuActon(new TransferToOutSideUsingPayQuicker());
                    } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")) {
                        menuActon(new TransferToOutSideUsingSigue());
                    } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {
                        // The "union_pay" and "axe_pay" action pages both open the UnionPay
                        // transfer screen.
                        menuActon(new TransferToOutsideUSAUsingUnionPay());
                    } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
                        menuActon(new TransferToOutsideUSAUsingUnionPay());
                    } else {
                        // With no known marker the screen stays put, and the button is re-enabled
                        // so the user can try again.
                        transferMoneyBtn.setEnabled(true);
                    }
                }
            } else {
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Swaps the given fragment into frame_container and adds it to the back stack under its simple
     * class name, so Back returns to this screen.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fnt = fragmentManager.beginTransaction();
        fnt.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fnt.addToBackStack(fragment.getClass().getSimpleName());
        fnt.commit();
    }

    /**
     * The amount field must hold text that Double.valueOf can parse; an empty field or a lone "."
     * throws NumberFormatException before any transaction starts.
     */
    private void navigateToSwiftFillForm() {
        Info.amountToTransfer = Double.valueOf(et_amount.getText().toString());
        TransferToOutsideUSAUsingUnionPay transferToOutsideUSAUsingUnionPay = new TransferToOutsideUSAUsingUnionPay();
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fnt = fragmentManager.beginTransaction();
        fnt.replace(R.id.frame_container, transferToOutsideUSAUsingUnionPay, transferToOutsideUSAUsingUnionPay.getClass().getSimpleName());
        fnt.addToBackStack(transferToOutsideUSAUsingUnionPay.getClass().getSimpleName());
        fnt.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps a single registration. LocalBroadcastManager would
            // otherwise keep a second record for the same receiver and deliver each broadcast
            // twice.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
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
     * Unregistering the EventBus subscriber here pairs with the register call in onStart, so
     * service responses reach this fragment only while it is started.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only the transfer button and the country field. Any other view id falls through with
     * no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.request_funds_btn) {
            executionProcess();
        } else if (id == R.id.txt_Country_Name) {
            showCountryCodeDropDownDialog();
        }
    }

    /**
     * Opens a title-less dialog listing countryList, using the country adapter from
     * TransferToOutSideTheUSFragment_New rather than the nested one below.
     */
    private void showCountryCodeDropDownDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView titleName = dialog.findViewById(R.id.title_name);
        ListView listView = dialog.findViewById(R.id.credit_card_list);
        titleName.setText(activity.getString(R.string.select_country));
        // The dialog is shown only when countries have loaded; otherwise a toast appears and the
        // dialog is built but never displayed.
        if (countryList != null && countryList.size() > 0) {
            TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter adapter =
                    new TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter(activity, countryList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY),
                    Toast.LENGTH_SHORT).show();
        }
        // A pick stores both the name and the id on Info. It then re-runs the supplier search when
        // an amount is already typed, because suppliers depend on both country and amount.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                txt_Country_Name.setText(countryList.get(position).get("countryName").toString());
                Info.transfer_outside_country = countryList.get(position).get("countryName").toString();
                Info.transfer_outside_countryId = countryList.get(position).get("id").toString();
                if (!et_amount.getText().toString().isEmpty()) {
                    getSupplierList();
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Checks in order (country chosen, amount entered, a supplier type selected) and toasts only
     * the first failure. For example, with no country and no amount, just the country message
     * appears.
     */
    public boolean validate() {
        boolean isValidated = false;
        if (txt_Country_Name.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_LONG).show();
        } else if (et_amount.getText().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else {
            if (isAnySupplierSelected()) {
                isValidated = true;
            } else {
                Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), Toast.LENGTH_LONG).show();
            }
        }
        return isValidated;
    }

    /**
     * Returns true when the type list is null or empty. Otherwise it returns true only if some
     * entry is selected: for [unselected, selected], the flag becomes false, then true at the
     * second entry, and the loop breaks.
     */
    private boolean isAnySupplierSelected() {
        boolean isAnySupplierSelected = true;
        if (supplierTypeList != null && supplierTypeList.size() > 0) {
            for (SupplierTypeList sType : supplierTypeList) {
                if (sType.isSelected()) {
                    isAnySupplierSelected = true;
                    break;
                }
                isAnySupplierSelected = false;
            }
        }
        return isAnySupplierSelected;
    }


    /**
     * First step of the load chain. Its response arrives as a "GET_COUNTRY True" or "GET_COUNTRY
     * False" event in onEventMainThread.
     */
    public void getCountryList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Called only after countries load successfully. Its response fills supplierTypeList, which
     * getSupplierList needs before it will send a search.
     */
    public void getSupplierTypeList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getSupplierTypeList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SUPPLIER_TYPE_LIST");
    }

    public void getSupplierList() {
        if (supplierTypeList == null) {
            return;
        }
        Utils.showLoading(activity);
        // Clearing first stops ids from earlier searches from piling up in the shared list.
        Info.selectedSupplierTypeId.clear();
        // supplierTypeList is only filled by the GET_SUPPLIER_TYPE_LIST response, so the search is
        // skipped until that response has arrived. Only types whose name equals the localized Mobile
        // Recharge string, ignoring case, are sent as selected type ids.
        for (SupplierTypeList supplierTypeList1 : supplierTypeList) {
            if (supplierTypeList1.getTypeName().equalsIgnoreCase(activity.getString(R.string.IDS_Mobile_Recharge))) {
                Info.selectedSupplierTypeId.add(Integer.valueOf(supplierTypeList1.getId()));
            }
        }
        // The body carries the stored country id, the amount exactly as typed, the matching type
        // ids and the round-up flag. The reply comes back as a GET_SUPPLIER_LIST event.
        JSONObject jsonObject = JsonBuilder.getSupplierList(Info.transfer_outside_countryId, et_amount.getText().toString(),
                Info.selectedSupplierTypeId, enableDonateRoundup);
        String url = UrlBuilder.getSupplierList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_SUPPLIER_LIST");
    }

    /**
     * Requests all ACH accounts with a GET, tagged GET_ACCOUNTS.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }


    /**
     * Re-enables the button and clears the country and amount. Info.transfer_outside_country and
     * its id are not touched here.
     */
    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        txt_Country_Name.setText("");

        et_amount.setText("");
        et_amount.requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Registering here, with unregistering in onStop, means a response posted while the fragment
     * is stopped is not delivered to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    /**
     * The dialog cannot be dismissed by Back or by tapping outside it. Pressing Ok pops the back
     * stack, leaving this screen.
     */
    private void showMyDialog(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(result);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // eventBus method to call back the response
    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared ignoring case. Each request tag has one branch for its True token
        // and one for its False token.
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" leaves isSuccess false, so the error branch
                // runs.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // A fresh list is built on each response, so a repeated load replaces the
                // countries rather than adding to them.
                countryList = new ArrayList<>();
                Map<String, Object> map;
                List<CountryNameList> countryLists = CountryNameList.listFromJson(event.getJsonObject());
                if (countryLists != null && countryLists.size() > 0) {
                    for (CountryNameList countryNameList : countryLists) {
                        map = new HashMap<>();
                        map.put("id", countryNameList.getId());
                        map.put("countryName", countryNameList.getCountryName());
                        countryList.add(map);
                    }
                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                countryList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Zero countries, whether from an error or an empty success, shows the stored message
            // and pops this screen off the back stack.
            if (countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                // Countries are stored on Info and the next request in the chain is started only
                // when at least one country came back.
                Info.countryList = countryList;
                getSupplierTypeList();
            }
            // Cleared after every GET_COUNTRY True event so the message does not carry over to a
            // later alert.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                supplierTypeList = new ArrayList<>();
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                supplierTypeList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // As with countries, an empty type list alerts and leaves the screen; a non-empty one
            // reveals the recycler view.
            if (supplierTypeList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST True")) {
            Utils.dismissLoading(getActivity());
            // Re-enabled on any supplier response so the user can act again after the search.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the list is stored on Info, the adapter is rebuilt and the transfer
            // button appears.
            if (isSuccess) {
                Info.supplierList = new ArrayList<>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
                setSupplierTypeAdapter();
                transferMoneyBtn.setVisibility(View.VISIBLE);
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                Info.supplierList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // When no suppliers came back, even after a success, the button is hidden again.
            // optString yields "" when errorMessage is absent, so the alert can be empty.
            if (Info.supplierList.size() == 0) {
                transferMoneyBtn.setVisibility(View.GONE);
                try {
                    String error = event.getJsonObject().optString("errorMessage");
                    Info.response = error;
                    Utils.showAlert(activity, Info.response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST False")) {
            Utils.dismissLoading(getActivity());
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    /*--------------------------------------------------------------------------------------------
   * for backmenu
   * -------------------------------------------------------------------------------------------*/
    public boolean backMenuHandles() {
        // Returns true once isBackPressed is false. Otherwise it sets the flag false, re-runs the
        // supplier search when a country id and an amount are both present, and returns false.
        // From a fresh screen, the first call returns false and the second returns true.
        boolean status = false;
        if (!isBackPressed) {
            status = true;
        } else {
            isBackPressed = false;
            if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.isEmpty() &&
                    et_amount.getText().toString().length() > 0) {
                getSupplierList();
            }
        }
        return status;
    }


    @Override
    public <T> void getItem(T item) {
    }

    /**
     * Installed on the amount field. Each edit is checked against the text that would result, not
     * just the characters being typed.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        private Pattern mPattern;

        DecimalDigitsInputFilter(int digits, int decimals) {
            // The pattern is matched against the text as it would be after the edit, so an edit
            // is rejected when the result would exceed the given integer digits or decimal places.
            // With digits=7 and decimals=2 the pattern is "[0-9]{0,7}+((\.[0-9]{0,2})?)||(\.)?".
            // The empty alternative lets the field be cleared.
            mPattern = Pattern.compile("[0-9]{0," + digits + "}+((\\.[0-9]{0," + decimals + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the would-be text from the parts before dstart, the new source range, and
            // after dend. Typing "5" into "12.3" gives "12.35" and is kept (null), while typing
            // "4" into "12.35" gives "12.354" and is dropped ("").
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches())
                return "";
            return null;
        }

    }


    /**
     * Fired through LocalBroadcastManager under the action "Move_FingerPrint". It reads the
     * "message" extra, refreshes the balances, then runs the same validate-and-navigate path as
     * the transfer button.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String isSuccess = intent.getStringExtra("message");
            isSuccess.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + isSuccess);

        }
    };


    /**
     * A standalone list adapter for country maps. Each row shows the "countryName" value from its
     * map.
     */
    public static class CountryCodeDropDownAdapter extends BaseAdapter {
        public Activity context;
        public List<Map<String, Object>> list;
        public LayoutInflater inflater;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            super();
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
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

        /**
         * Reuses convertView when given and keeps the row's text view in a ViewHolder tag, so
         * findViewById runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                rowView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                viewHolder.bt = rowView.findViewById(R.id.dropdown_text);
                rowView.setTag(viewHolder);
            } else {
                rowView = convertView;
                viewHolder = (ViewHolder) rowView.getTag();
            }
            // The cast needs every list element to be a HashMap, which matches what the
            // GET_COUNTRY handler builds.
            HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);
            viewHolder.bt.setText(item.get("countryName").toString());
            return rowView;
        }

        /**
         * Holds the row's text view so recycled rows skip the lookup.
         */
        public static class ViewHolder {
            MyTextView bt;
        }
    }

    /**
     * Reads the "BGColor" preference, ignoring case. Black is checked first, then Red, Green,
     * Lime, Purple and KinesisBlue, and any other value, including an empty one, falls back to the
     * blue drawable.
     */
    public void dynamicColorChanges() {
        if (!Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck(R.drawable.button_design_red, "#FF0000", "#ffffff");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck(R.drawable.btn_background_border_green, "#008000", "#ffffff");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck(R.drawable.button_design_lime, "#1ad800", "#ffffff");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck(R.drawable.button_design_purple, "#374185", "#ffffff");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck(R.drawable.button_design_kinesisblue, "#283655", "#ffffff");
            } else {
                dynamicCheck(R.drawable.button_design_blue, "#0000FF", "#ffffff");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck(R.drawable.button_design_black, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        }
    }

    /**
     * Sets the button's background drawable and parses the third argument as its text color. Every
     * caller here passes "#ffffff", so the text is white.
     */
    public void dynamicCheck(int drawableCode, String borderColor, String testerName) {
        transferMoneyBtn.setBackgroundResource(drawableCode);
        transferMoneyBtn.setTextColor(Color.parseColor(testerName));
    }

}
