/*
 * Runs a top-up screen where the user picks a country, gets the list of mobile suppliers for it,
 * enters an amount and moves on to a screen chosen by the selected supplier. Creating the view
 * sends a country request. A reply with rows leads to a supplier-type request. Picking a country
 * sends a supplier request, and its reply fills the recycler view and the fee text. Server replies
 * come back as CustomEvent objects that onEventMainThread routes by token, and selections are
 * shared with other screens through static fields on Info. The submit button and the
 * "Move_FingerPrint" local broadcast both run the same validate-and-navigate path.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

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
import com.brimevik.callback.DialogOkClickSuccess;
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

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the OnItemSelection callback to the supplier adapter, though its getItem body here is
 * empty.
 */
public class Fragment_Global_Mobile_TopUp extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener, OnItemSelection {

    /**
     * Made visible only when both donate preferences read "true".
     */
    LinearLayout lv_sms;

    ImageView imgMcn;

    LinearLayout lv_wireless;

    RelativeLayout rv_logo;

    private SharedPreferences sf;

    private MyEditText et_amount;

    MyButton transferMoneyBtn;

    LinearLayout strip_layout;

    private View view_amount, view_select_country;

    /**
     * Starts true. backMenuHandles and the amount field's Enter or Done action clear it, and from
     * then on backMenuHandles returns true.
     */
    private boolean isBackPressed = true;

    private boolean isAnySupplierSelected = false;

    /**
     * Whether round-up donation is on, mirrored as "true" or "false" text in
     * Info.enableDonateRoundup and sent by getSupplierList. It starts on and is forced off in
     * onCreateView unless both donate preferences read "true".
     */
    private boolean enableDonateRoundup = true;

    ImageView img_check;

    LinearLayout ll_image_check;

    LinearLayout lv_debit;

    /**
     * Base description with the app name filled in. The fee reply appends to this value, not to
     * the view's current text, so repeated replies do not stack fee sentences.
     */
    String topUpDesc = "";

    private MyTextView txt_currentBal,tvGlobalDesc,myTextView2,charityInfo,txt_Country_Name,tv_country_code,
            pageTitle,pendingBalance,availableBalance;
    /**
     * Host activity captured in onCreateView. Later methods use it for dialogs, toasts,
     * preferences and requests, so they assume the view has been created.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // The same registration is made again in onResume after an unregister, which keeps the
        // receiver registered once rather than twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.global_mobile_topup, container, false);

        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        MainActivity main = (MainActivity) activity;

        main.getPin();
        boolean b = Info.isNeedToGoBack;
        Constants.setHeaderContent(activity, view, 0);

        pageTitle = view.findViewById(R.id.pageTitle);
        ll_image_check = view.findViewById(R.id.checkImageLayout);
        lv_sms = view.findViewById(R.id.lv_sms);
        lv_wireless = view.findViewById(R.id.lv_wireless);
        charityInfo= view.findViewById(R.id.charityInfo);
        img_check = view.findViewById(R.id.checkImage);
        imgMcn = view.findViewById(R.id.imgMcn);

        pageTitle.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_WIRELESS_RECHARGE),true));
        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        tvGlobalDesc = view.findViewById(R.id.tvGlobalDesc);
        myTextView2 = view.findViewById(R.id.myTextView2);

        txt_currentBal = view.findViewById(R.id.txt_currentBal);
        txt_currentBal.setText(activity.getString(R.string.IDS_AVAILABLE_BALANCE) + ":");
        // "[%#]" in the subtitle is replaced by the MCASH_NAME preference, or by the default when
        // that preference is unset.
        myTextView2.setText(
                getActivity().getResources().getString(R.string.IDS_NON_US_BANK_SUBTITLE).replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""))
        );

        topUpDesc = getActivity().getResources().getString(R.string.IDS_GLOBAL_TOPUP_DESC).replace("[app_name]",Constants.getApplicationNameS(activity));
        tvGlobalDesc.setText(topUpDesc);

        et_amount = view.findViewById(R.id.et_amount);
        // With 7 and 2, the filter admits up to seven whole digits and two decimals;
        // DecimalDigitsInputFilter shows how that count comes about.
        et_amount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(7, 2)});


        transferMoneyBtn = view.findViewById(R.id.request_funds_btn);
        strip_layout = view.findViewById(R.id.strip_layout);
        lv_debit = view.findViewById(R.id.lv_debit);

        et_amount.setOnFocusChangeListener(this);
        txt_Country_Name.setOnClickListener(this);
        // A null transformation makes the button show its text exactly as written, with no casing
        // change.
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(transferMoneyBtn, activity);



        // Without a connection only the alert appears and no country request is sent, so
        // countryList stays null and the dropdown answers taps with a toast.
        if(!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }else{
            getCountryList();
        }

        // Both preferences must read "true", case ignored. Otherwise the donate views keep their
        // layout visibility and the round-up flag is switched off both here and in Info.
        if(Info.getPreferenceItem(getActivity(),"enableDonateModule","").equalsIgnoreCase("true") && Info.getPreferenceItem(getActivity(),"enableDonateRoundUp","").equalsIgnoreCase("true")){
            charityInfo.setVisibility(View.VISIBLE);
            lv_sms.setVisibility(View.VISIBLE);
        }else{
            enableDonateRoundup = false;
            Info.enableDonateRoundup = "false";
        }

        imgMcn.setVisibility(View.GONE);
        // Tapping the check area turns round-up on and shows the tick, and tapping the tick turns
        // it off and hides it, so the two listeners form one toggle.
        ll_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_check.setVisibility(View.VISIBLE);
                enableDonateRoundup = true;
                Info.enableDonateRoundup = "true";
            }
        });
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_check.setVisibility(View.GONE);
                enableDonateRoundup = false;
                Info.enableDonateRoundup = "false";
            }
        });

        et_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware key or the keyboard's Done action clears isBackPressed.
                // Returning false leaves the event unconsumed, so the default handling still runs.
                if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (Info.transfer_outside_countryId != null) {
                        Info.transfer_outside_countryId.isEmpty();
                    }
                    isBackPressed = false;
                }
                return false;
            }
        });

        // setValues and dynamicColorChanges write to pendingBalance and transferMoneyBtn, so they
        // must run after those views are looked up above.
        setValues();
        dynamicColorChanges();
        AppData.activityResumed();
        return view;
    }




    /**
     * Shows the supplier list; setSupplierTypeAdapter gives it a new adapter after each successful
     * supplier reply.
     */
    private  RecyclerView recyclerView;
    private SupplierTypeAdapter_New supplierTypeAdapter;

    /**
     * Filled from the supplier-type reply. getSupplierList reads it to collect the ids of types
     * named as mobile recharge.
     */
    private List<SupplierTypeList> supplierTypeList;
    /**
     * Rows keyed "id" and "countryName", built from the country reply; the dropdown lists these
     * rows and its click handler reads both keys.
     */
    private List<Map<String, Object>> countryList;
    TransferOutSideSupplierListAdapter_New adapter;

    /**
     * Builds a new adapter over Info.supplierList on every call, with this fragment as its
     * selection callback, and calls setSelectedPosition on it only after it is set on the recycler
     * view.
     */
    public void setSupplierTypeAdapter(){

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TransferOutSideSupplierListAdapter_New(Info.supplierList, getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition();
    }


    /**
     * Replaces empty balance strings with "  0.00" before display; both fields must be non-null or
     * equalsIgnoreCase throws. Only the available balance is written, into the pendingBalance
     * view.
     */
    private void setValues() {

        if(Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";

        if(Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";

        pendingBalance.setText(Info.availableBalance);
    }

    /**
     * Restores the country name and the amount kept in Info. A zero amount counts as none.
     * String.valueOf on the amount adds a decimal, so 25 shows as "25.0", and the cursor goes
     * after the last character.
     */
    private void updateUIAsPerLastScreen(){

        if (Info.transfer_outside_country != null &&!Info.transfer_outside_country.equalsIgnoreCase("")) {
            txt_Country_Name.setText(Info.transfer_outside_country);
        }

        if (Info.amountToTransfer != 0) {
            et_amount.setText(String.valueOf(Info.amountToTransfer));
            et_amount.setSelection(et_amount.getText().length());
        }
    }

    // Limits the amount to a set number of digits before and after the decimal point
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            // Allows digitsBeforeZero-1 whole digits, then an optional point with up to
            // digitsAfterZero-1 decimals; the empty middle alternative and a lone point also
            // match. With 7 and 2 this becomes "[0-9]{0,6}+((\.[0-9]{0,1})?)||(\.)?".
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text before the edit is tested, not the result, so after a match the next edit
            // is accepted whatever it inserts. "123456" passes and lets a seventh digit in, while
            // "1234567" fails and blocks more; "12.3" lets a second decimal in, and "12.34" blocks
            // a third. Returning "" drops the insert, and null keeps it.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    /**
     * The button is disabled before the connectivity check to prevent repeated submits. A
     * supplier-list reply, resetFields, or a submit that opens no screen enables it again.
     */
    private void executionProcess() {
        if (validate()) {
            transferMoneyBtn.setEnabled(false);
            // When offline, the button is enabled again here, since no reply or navigation will
            // follow.
            boolean isConnected = Connection.CheckInternet(activity);
            if (isConnected)
                executionProcessNew();
            else {
                transferMoneyBtn.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Checks the input and the connection again, then picks the next screen by case-sensitive
     * substring search in the action page of the supplier at Info.selectedSupplierPos, in order,
     * so the first match wins. "ding" opens the wireless top-up screen; "Swift", "payquicker" and
     * "Sigue" open their own screens; "union_pay" and "axe_pay" both open the UnionPay screen.
     * With no match, or a null or empty supplier list, the button is enabled again; after
     * navigating, it stays disabled.
     */
    private void executionProcessNew() {
        if (validate()) {
            boolean isConnected = Connection.CheckInternet(activity);
            if (isConnected) {
                    if (Info.supplierList != null && Info.supplierList.size() > 0) {
                        // Info.selectedSupplierPos must index into the list, or get throws.
                        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding"))
                            menuActon(new Transfer_WirelessGlobalTopUP());
                        else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift"))
                            menuActon(new TransferToOutSideUsingSwift());
                        else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker"))
                            menuActon(new TransferToOutSideUsingPayQuicker());
                        else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue"))
                            menuActon(new TransferToOutSideUsingSigue());
                        else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay"))
                            menuActon(new TransferToOutsideUSAUsingUnionPay());
                        else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay"))
                            menuActon(new TransferToOutsideUSAUsingUnionPay());
                        else
                            transferMoneyBtn.setEnabled(true);
                    } else {
                        transferMoneyBtn.setEnabled(true);
                    }
            } else{
                Connection.showAlert(activity);
            }
        }
    }


    /**
     * Puts the fragment into frame_container and adds the step to the back stack, both under its
     * simple class name, so Back returns to this screen. A null fragment does nothing.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String fragmentTag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.frame_container, fragment, fragmentTag);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Parses the amount field into Info.amountToTransfer before opening the UnionPay screen; an
     * empty or non-numeric field makes Double.valueOf throw NumberFormatException.
     */
    private void navigateToSwiftFillForm(){
        String amount = et_amount.getText().toString();
        Info.amountToTransfer = Double.valueOf(amount);
        TransferToOutsideUSAUsingUnionPay fragment = new TransferToOutsideUSAUsingUnionPay();
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        String fragmentTag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.frame_container, fragment, fragmentTag);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering before registering leaves the receiver held once, even after the
        // registration made in onCreateView; the try block catches anything either call throws.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the AppData.activityResumed calls in onResume and onCreateView.
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // EventBus registration happens in onStart, so unregistering here stops replies from
        // reaching this screen while it is stopped. onDetach and onDestroy repeat the same
        // unregistering.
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
     * On each "Move_FingerPrint" broadcast, refreshes the balances and runs the same path as the
     * submit button; the "message" extra is only logged.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("message");
            action.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + action);

        }
    };

    @Override
    public void onClick(View v) {
        // Country text taps open the dropdown, and the submit button runs executionProcess; other
        // views are ignored.
        switch (v.getId()) {
            case R.id.txt_Country_Name:
                showCountryCodeDropDownDialog();
                break;

            case R.id.request_funds_btn:
                executionProcess();
                break;
            default:
                break;
        }
    }


    /**
     * Adapter for country rows keyed "countryName". Each row must be a HashMap because getView
     * casts to one. The dropdown in this class uses the adapter of the same name from
     * TransferToOutSideTheUSFragment_New.
     */
    public static class CountryCodeDropDownAdapter extends BaseAdapter {
        public List<Map<String, Object>> list;
        public LayoutInflater inflater;
        public Activity context;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no view is recycled and keeps its text view in a ViewHolder
            // tag, so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.bt =  convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final HashMap<String, Object> itemView = (HashMap<String, Object>) this.list.get(position);
            holder.bt.setText(itemView.get("countryName").toString());
            return convertView;
        }

        public static class ViewHolder {
            MyTextView bt;
        }
    }



    /**
     * Opens a title-less dialog with a transparent window over the country rows. With no rows, a
     * toast appears instead and the dialog is never shown.
     */
    private void showCountryCodeDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView lv = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title.setText(activity.getString(R.string.select_country));
        TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter countryCodeAdapter;
        if (countryList != null && countryList.size() > 0) {
            countryCodeAdapter = new TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter(activity, countryList);
            lv.setAdapter(countryCodeAdapter);
            countryCodeAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The name and id go into Info before the supplier request, because
                // getDingSupplierList sends Info.transfer_outside_countryId. The dialog closes at
                // once, and the reply fills the list later.
                txt_Country_Name.setText(countryList.get(position).get("countryName").toString());
                Info.transfer_outside_country = countryList.get(position).get("countryName").toString();
                Info.transfer_outside_countryId = countryList.get(position).get("id").toString();
                getDingSupplierList();
                dropDownDialog.dismiss();
            }
        });
    }


    /**
     * Passes only when a country name is shown; the amount is not checked. A failure shows a long
     * toast.
     */
    public boolean validate() {

        boolean validate = true;

        if (txt_Country_Name.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_LONG).show();
            validate = false;
        }

        return validate;
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Returns true when the supplier-type list is null or empty; otherwise it returns true only if
     * some type is marked selected. For example, three types with none selected give false.
     */
    private boolean isAnySupplierSelected() {
        boolean flag;
        if (supplierTypeList != null && supplierTypeList.size() > 0) {
            flag = false;
            for (SupplierTypeList data : supplierTypeList) {
                if (data.isSelected()) {
                    flag = true;
                    break;
                }
            }
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public <T> void getItem(T model) {
    }

    /**
     * Shows the loading indicator and sends a GET tagged "GET_COUNTRY"; the reply branch in
     * onEventMainThread dismisses the indicator.
     */
    public void getCountryList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Tagged "GET_SUPPLIER_TYPE_LIST"; here it is sent only after a country reply that held at
     * least one row.
     */
    public void getSupplierTypeList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getSupplierTypeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SUPPLIER_TYPE_LIST");
    }

    /**
     * POSTs a body built from Info.transfer_outside_countryId, so that field must be set first, as
     * the dropdown click does; tagged "GET_DING_SUPPLIER_LIST".
     */
    public void getDingSupplierList() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.getDingSupplierList(Info.transfer_outside_countryId);
        String url = UrlBuilder.getDingSupplierTypeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_DING_SUPPLIER_LIST");
    }

    /**
     * Rebuilds Info.selectedSupplierTypeId with the id of each supplier type whose name matches
     * the mobile recharge string, case ignored. It then posts those ids with the country id, the
     * raw amount text and the round-up flag. supplierTypeList must be loaded first, or the loop
     * throws.
     */
    public void getSupplierList() {
        Utils.showLoading(activity);
        Info.selectedSupplierTypeId.clear();
        for (SupplierTypeList data : supplierTypeList) {
            if (data.getTypeName().equalsIgnoreCase(activity.getString(R.string.IDS_Mobile_Recharge)))
            Info.selectedSupplierTypeId.add(Integer.valueOf(data.getId()));
        }
        String amount = et_amount.getText().toString();

        JSONObject jsonObject = JsonBuilder.getSupplierList(Info.transfer_outside_countryId, amount, Info.selectedSupplierTypeId, enableDonateRoundup);
        String url = UrlBuilder.getSupplierList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_SUPPLIER_LIST");
    }

    /**
     * Requests the account list tagged "GET_ACCOUNTS"; onEventMainThread here has no branch for
     * that tag.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    /**
     * Clears the country and amount fields, enables the submit button and puts focus on the
     * amount; the values held in Info are left as they are.
     */
    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        txt_Country_Name.setText("");
        et_amount.setText("");
        et_amount.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so replies are handled only while the screen is
        // started.
        EventBus.getDefault().register(this);
    }


    /**
     * Shows a message that cannot be dismissed by Back or an outside tap; OK pops the back stack
     * and leaves this screen.
     */
    private void showMyDialog(String description) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage(description);
        alert.setCancelable(false);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Routes each reply by its token: the request tag plus " True" or " False", case ignored. "
     * False" tokens show the event's error message. " True" tokens read "success" from the JSON
     * body, and a missing or non-boolean value counts as false.
     */
    public void onEventMainThread(CustomEvent event) {

        if(event.getToken().equalsIgnoreCase("GET_COUNTRY True")){
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }if (success) {
                countryList = new ArrayList<>();

                ArrayList<CountryNameList> listData = CountryNameList.listFromJson(event.getJsonObject());
                if (listData != null && listData.size() > 0) {
                    for (CountryNameList data : listData) {
                        final Map<String, Object> myMapCountry = new HashMap<>();
                        myMapCountry.put("id", data.getId());
                        myMapCountry.put("countryName", data.getCountryName());
                        countryList.add(myMapCountry);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMsg;
                countryList = new ArrayList<>();
            }
            // An empty list, whether from a failure or from a successful reply with no rows, shows
            // Info.response in a dialog whose OK leaves this screen. Otherwise the list is
            // published to Info.countryList and the supplier-type request follows. Info.response
            // is cleared either way.
            if (countryList.size() == 0) {
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.popBackStack();
                    }
                });
            }
            else {
                Info.countryList = countryList;
                getSupplierTypeList();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {

            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }else if(event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")){
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                supplierTypeList = new ArrayList<SupplierTypeList>();
                // The empty list made just above is replaced at once by the parsed one.
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMsg;
                supplierTypeList = new ArrayList<SupplierTypeList>();
            }
            Utils.dismissLoading(activity);
            // With no supplier types, the same leave-on-OK dialog appears with Info.response.
            if (supplierTypeList.size() == 0) {
                Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.popBackStack();
                    }
                });
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }else if(event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")){
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }else if(event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST True")){
            Utils.dismissLoading(getActivity());
            // The button is enabled again whatever the reply holds, since submitting disabled it.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.supplierList = new ArrayList<>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMsg;
                Info.supplierList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty list shows the reply's errorMessage in an alert; if that key is missing,
            // the exception is caught and no alert appears.
            if (Info.supplierList.size() == 0) {
                try {
                    Info.response = event.getJsonObject().getString("errorMessage");
                    Utils.showAlert(activity, Info.response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        }else if(event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST False")){
            Utils.dismissLoading(getActivity());
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }else if(event.getToken().equalsIgnoreCase("GET_DING_SUPPLIER_LIST True")){
            Utils.dismissLoading(getActivity());
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.supplierList = new ArrayList<>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());

                // Even a successful reply may carry a non-empty errorMessage. It is shown in a
                // dialog whose OK leaves this screen, while the supplier list is still set up
                // below. A missing key is caught.
                try{
                    String errorMsgItr = event.getJsonObject().getString("errorMessage");
                    if (!errorMsgItr.equalsIgnoreCase("")) {
                        Constants.showInfoDialogWithOk(getActivity(), "", errorMsgItr, 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                fragmentManager.popBackStack();
                            }
                        });
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // When the first supplier has a non-empty transaction fee, the description gets a
                // fee sentence using that supplier's transaction cost in "0.00" form; for example,
                // 1.5 becomes "$1.50".
                if (Info.supplierList.size() > 0 && !Info.supplierList.get(0).getTransactionFee().equals("")) {
                    String wirelessTopUpDesc = getActivity().getResources().getString(R.string.IDS_GLOBAL_TOPUP_TRANSACTION_FEE).replace("[app_name]",Constants.getApplicationNameS(activity))
                            .replace("[TRANSACTION_FEE]","$"+new DecimalFormat("0.00").format((Double.parseDouble(String.valueOf(Info.supplierList.get(0).getTransactionCost())))));
                    activity.getResources().getString(R.string.IDS_GLOBAL_TOPUP_TRANSACTION_FEE).replace("[TOTAL_COMPANION_CARDS]","3");
                    tvGlobalDesc.setText(topUpDesc +" "+wirelessTopUpDesc);
                }
                setSupplierTypeAdapter();
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = errorMsg;

                // On failure, a non-empty errorMessage gets the leave-on-OK dialog and
                // Info.supplierList is emptied; setSupplierTypeAdapter is not called on this path.
                if (!errorMsg.equalsIgnoreCase("")) {
                    Constants.showInfoDialogWithOk(getActivity(), "", errorMsg, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            fragmentManager.popBackStack();
                        }
                    });
                }

                Info.supplierList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // A successful reply with no suppliers shows its errorMessage in the same leave-on-OK
            // dialog, but only when the message is non-empty.
            if (success && Info.supplierList.size() == 0) {
                try {
                    String errorMsg = event.getJsonObject().getString("errorMessage");
                    Info.response = errorMsg;
                    if (!errorMsg.equalsIgnoreCase("")) {
                        Constants.showInfoDialogWithOk(getActivity(), "", errorMsg, 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                fragmentManager.popBackStack();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        }else if(event.getToken().equalsIgnoreCase("GET_DING_SUPPLIER_LIST False")){
            Utils.dismissLoading(getActivity());
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }


    /**
     * Picks the submit button's drawable from the BGColor preference, case ignored; unset or
     * unknown values fall back to blue. Every branch but KinesisBlue logs the chosen color.
     */
    public void dynamicColorChanges(){
        if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("Black")){
            dynamicCheck(R.drawable.button_design_black,"#000000","#ffffff");
            LogFile.e("Color : ","Black");
        }else if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("Red")){
            dynamicCheck(R.drawable.button_design_red,"#FF0000","#ffffff");
            LogFile.e("Color : ","Red");
        }else if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("Green")){
            dynamicCheck(R.drawable.btn_background_border_green,"#008000","#ffffff");
            LogFile.e("Color : ","Green");
        }else if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("Lime")){
            dynamicCheck(R.drawable.button_design_lime,"#1ad800","#ffffff");
            LogFile.e("Color : ","Lime");
        }else if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("Purple")){
            dynamicCheck(R.drawable.button_design_purple,"#374185","#ffffff");
            LogFile.e("Color : ","Purple");
        }else if(Info.getPreferenceItem(activity, "BGColor","").equalsIgnoreCase("KinesisBlue")){
            dynamicCheck(R.drawable.button_design_kinesisblue,"#283655","#ffffff");
        }
        else{
            dynamicCheck(R.drawable.button_design_blue,"#0000FF","#ffffff");
            LogFile.e("Color : ","Blue");
        }
    }

    /**
     * Sets the background drawable and parses textColor with Color.parseColor, which takes forms
     * such as "#ffffff".
     */
    public void dynamicCheck(int background,String color,String textColor){
        transferMoneyBtn.setBackgroundResource(background);
        transferMoneyBtn.setTextColor(Color.parseColor(textColor));


    }

    /**
     * Returns false on the first call and true on every later one, since the first call clears
     * isBackPressed. If the Enter or Done action already cleared it, even the first call returns
     * true.
     */
    public boolean backMenuHandles(){
        if(!isBackPressed){
            return true;
        }else{
            isBackPressed = false;
            if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.isEmpty()) {
                et_amount.getText().toString().length();
            }

        }
        return false;
    }
}
