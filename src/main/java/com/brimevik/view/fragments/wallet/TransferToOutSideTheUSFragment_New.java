/*
 * Lets the user pick a destination country, enter an amount and choose supplier types, then asks
 * the server for matching suppliers and opens the supplier list screen. On creation it requests
 * the country list, and a successful country response chains into the supplier type request. Both
 * the submit button and a "Move_FingerPrint" local broadcast run executionProcess, which validates
 * the form and posts the supplier query. Server replies arrive through EventBus in
 * onEventMainThread and are matched by token strings that join a request tag with True or False.
 * Selections and results pass to other screens through static Info fields.
 */
package com.brimevik.view.fragments.wallet;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;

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
 * Handles clicks on the country field and the submit button. EventBus delivers responses only
 * between onStart and onStop, because registration happens in onStart and removal in onStop.
 */
public class TransferToOutSideTheUSFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    private MyTextView pageTitle;
    private SharedPreferences sf;
    private MyTextView txt_Country_Name;
    private MyTextView myTextView2;
    private MyEditText et_amount;
    private MyButton transferMoneyBtn;
    private View view_select_country, view_amount;
    /**
     * Each entry is a map holding "id" and "countryName", built from the country response; the
     * dropdown adapter and its click handler read these two keys.
     */
    private List<Map<String, Object>> countryList;
    /**
     * Stays null until the supplier type response arrives. Each item's selected flag is read by
     * isAnySupplierSelected and by getSupplierList.
     */
    private List<SupplierTypeList> supplierTypeList;
    private RecyclerView recyclerView;
    private SupplierTypeAdapter_New supplierTypeAdapter;
    private boolean isAnySupplierSelected = false;
    private MyTextView pendingBalance, availableBalance, txt_currentBal;
    LinearLayout strip_layout;
    LinearLayout lv_debit;
    private MyTextView charityInfo;
    LinearLayout ll_image_check;
    ImageView img_check,imgMcn;
    /**
     * Sent with the supplier request as the round-up choice. It starts true, is forced to false
     * when the donate preferences are not both "true", and is then toggled by the check image
     * listeners.
     */
    private boolean enableDonateRoundup = true;
    LinearLayout lv_sms, lv_outsideUS;
    RelativeLayout rv_logo;
    private MyTextView tv_country_code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // A second registration of the same receiver happens in onResume, which unregisters first
        // so that only one registration stays active.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));
        View rootView = inflater.inflate(R.layout.fragment_transfer_to_outside_us_new, container,
                false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        boolean isNeedToGoBack = Info.isNeedToGoBack;
        Constants.setHeaderContent(activity, rootView, 0);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        ll_image_check = (LinearLayout) rootView.findViewById(R.id.checkImageLayout);
        lv_sms = (LinearLayout) rootView.findViewById(R.id.lv_sms);
        lv_outsideUS = (LinearLayout) rootView.findViewById(R.id.lv_outsideUS);
        charityInfo = (MyTextView) rootView.findViewById(R.id.charityInfo);
        img_check = (ImageView) rootView.findViewById(R.id.checkImage);
        imgMcn=(ImageView)rootView.findViewById(R.id.imgMcn);
        pageTitle.setText(Utils.capSentence(
                activity.getResources().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txt_Country_Name = (MyTextView) rootView.findViewById(R.id.txt_Country_Name);
        myTextView2 = (MyTextView) rootView.findViewById(R.id.myTextView2);
        txt_currentBal = (MyTextView) rootView.findViewById(R.id.txt_currentBal);
        txt_currentBal.setText(
                activity.getApplicationContext().getString(R.string.IDS_CURRENT_BALANCE) + ":");

        myTextView2.setText(getActivity().getResources().getString(R.string.IDS_NON_US_BANK_SUBTITLE)
                .replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));
        et_amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        // The filter matches the text that would result from each edit. With (7, 2) the pattern
        // allows up to 7 digits and one decimal point followed by up to 2 digits.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2)});
        transferMoneyBtn = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(transferMoneyBtn, activity);
        strip_layout = (LinearLayout) rootView.findViewById(R.id.strip_layout);
        lv_debit = (LinearLayout) rootView.findViewById(R.id.lv_debit);
        view_select_country = rootView.findViewById(R.id.view_select_country);
        et_amount.setOnFocusChangeListener(this);
        txt_Country_Name.setOnClickListener(this);
        // Supplier types have not arrived yet, so this adapter wraps the still-null list; a new
        // adapter is built once the type response is parsed.
        setSupplierTypeAdapter();
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);
        // Countries are fetched only when a connection exists; otherwise countryList stays null
        // and the country dropdown shows its "no country" toast instead.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCountryList();
        }
        // The donate row and charity text are shown only when both preferences equal "true",
        // ignoring case.
        if (Info.getPreferenceItem(getActivity(), "enableDonateModule", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableDonateRoundUp", "").equalsIgnoreCase("true")) {
            charityInfo.setVisibility(View.VISIBLE);
            lv_sms.setVisibility(View.VISIBLE);
        } else {
            enableDonateRoundup = false;
        }
        imgMcn.setVisibility(View.VISIBLE);
        // The visible check image mirrors enableDonateRoundup: tapping the row shows it and sets
        // true, and tapping the image hides it and sets false.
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
        setValues();
        dynamicColorChanges();
        AppData.activityResumed();
        return rootView;
    }

    /**
     * Empty balance strings in Info are replaced with "  0.00" before display; only the available
     * balance is written to the screen, into the pending_balance view.
     */
    private void setValues() {
        if(Info.currentBalance.equalsIgnoreCase("")){
            Info.currentBalance = "  0.00";
        }

        if(Info.availableBalance.equalsIgnoreCase("")){
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.availableBalance);
    }

    /**
     * Restores the country and amount from Info when the screen comes back from the back stack. An
     * amount of 0.0 means nothing was stored. For example, 125.5 is shown as "125.5" with the
     * cursor placed after its 5 characters.
     */
    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country != null
                && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            txt_Country_Name.setText(Info.transfer_outside_country);
        }
        if (Info.amountToTransfer.doubleValue() != 0.0) {
            et_amount.setText(String.valueOf(Info.amountToTransfer));
            et_amount.setSelection(et_amount.getText().length());
        }
    }

    /**
     * The button is disabled before the request so it cannot be submitted twice while a request is
     * running. It is enabled again at once when offline, or by the GET_SUPPLIER_LIST True or False
     * handler. When validation fails, the button is never disabled.
     */
    private void executionProcess() {
        if (validate()) {
            transferMoneyBtn.setEnabled(false);
            if (Connection.CheckInternet(activity)) {
                getSupplierList();
            } else {
                transferMoneyBtn.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    private void navigateToSwiftFillForm() {
        // Storing the amount lets updateUIAsPerLastScreen restore it when the user comes back to
        // this screen.
        Info.amountToTransfer = Double.valueOf(et_amount.getText().toString());
        TransferToOutSideSupplierListScreen_New frag = new TransferToOutSideSupplierListScreen_New();
        FragmentTransaction transaction =
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, frag, frag.getClass().getSimpleName());
        // The back stack entry is named after the fragment class, so pressing back returns to this
        // form.
        transaction.addToBackStack(frag.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUIAsPerLastScreen();
        try {
            // LocalBroadcastManager ignores a receiver that is not registered, so unregistering
            // first is harmless and prevents a duplicate registration.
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
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        // Undoes the EventBus registration made in onStart.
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
     * When the "Move_FingerPrint" broadcast arrives, the balances are refreshed and the same
     * validate-and-submit path as the button runs. The "message" extra is read and written to the
     * log.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_Country_Name:
                showCountryCodeDropDownDialog();
                break;
            case R.id.request_funds_btn:
                executionProcess();
                break;
        }
    }

    /**
     * The dialog opens only when countryList has entries; otherwise a toast appears and no dialog
     * is shown.
     */
    private void showCountryCodeDropDownDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView credit_card_list_view = (ListView) dialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.select_country));
        if (countryList != null && countryList.size() > 0) {
            CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity, countryList);
            credit_card_list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY),
                    Toast.LENGTH_SHORT).show();
        }
        credit_card_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The row position indexes countryList directly, because the adapter shows the
                // entries in list order. The chosen name and id go into Info, and getSupplierList
                // later sends the id.
                txt_Country_Name.setText(countryList.get(position).get("countryName").toString());
                Info.transfer_outside_country = countryList.get(position).get("countryName")
                        .toString();
                Info.transfer_outside_countryId = countryList.get(position).get("id")
                        .toString();
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks country, then amount, then supplier selection, and only the first failure shows a
     * toast. For example, with a country chosen and the amount empty, the amount field gets focus,
     * the amount message is shown and false is returned.
     */
    public boolean validate() {
        boolean flag = false;
        if (txt_Country_Name.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.please_select_country),
                    Toast.LENGTH_LONG).show();
        } else if (et_amount.getText().length() == 0) {
            et_amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_LONG).show();
        } else if (!isAnySupplierSelected()) {
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER),
                    Toast.LENGTH_LONG).show();
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Returns true when the type list is null or empty, so validation is not blocked before types
     * load. Otherwise one selected item is enough. For example, three types with none selected
     * give false.
     */
    private boolean isAnySupplierSelected() {
        boolean isAnyItemSelected = true;
        if (supplierTypeList != null && supplierTypeList.size() > 0) {
            isAnyItemSelected = false;
            for (SupplierTypeList supplierTypeList : supplierTypeList) {
                if (supplierTypeList.isSelected()) {
                    isAnyItemSelected = true;
                    break;
                }
            }
        }

        return isAnyItemSelected;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * The reply comes back as a CustomEvent whose token begins with "GET_COUNTRY"; the loading
     * indicator is dismissed in that handler.
     */
    public void getCountryList() {
        Utils.showLoading(activity);
        final String url = UrlBuilder.getCountryList();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY");
    }

    public void getSupplierTypeList() {
        Utils.showLoading(activity);
        final String url = UrlBuilder.getSupplierTypeList();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SUPPLIER_TYPE_LIST");
    }

    /**
     * Info.selectedSupplierTypeId is cleared and rebuilt from the current selections on every
     * submit, so ids from an earlier attempt are not carried over.
     */
    public void getSupplierList() {
        Utils.showLoading(activity);
        Info.selectedSupplierTypeId.clear();
        if (supplierTypeList != null) {
            for (SupplierTypeList supplierTypeList : supplierTypeList) {
                if (supplierTypeList.isSelected())
                    Info.selectedSupplierTypeId.add(Integer.valueOf(supplierTypeList.getId()));
            }
        }
        // The amount is sent as the raw field text, together with the country id chosen in the
        // dropdown and the round-up flag.
        final JSONObject obj = JsonBuilder.getSupplierList(Info.transfer_outside_countryId,
                et_amount.getText().toString(), Info.selectedSupplierTypeId, enableDonateRoundup);
        final String url = UrlBuilder.getSupplierList();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, obj,
                        "GET_SUPPLIER_LIST");
    }

    public void ListOfAccount() {
        Utils.showLoading(activity);
        final String accountsUrl = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, accountsUrl, null, "GET_ACCOUNTS");
    }

    /**
     * Re-enables the button and clears the country and amount views. The Info fields keep their
     * values, so updateUIAsPerLastScreen would fill the form again on the next resume.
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
        // Paired with the unregister in onStop, so responses reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows a dialog that cannot be cancelled and has a single "Ok" button that only dismisses it.
     */
    private void showMyDialog(String response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(response);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * EventBus calls this on the main thread, so views can be updated here. Each branch dismisses
     * loading and matches the request tag plus a True or False outcome, ignoring case.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            org.json.JSONObject jsonObject = event.getJsonObject();
            try {
                // A missing "success" field leaves success false, so the reply is handled as an
                // error.
                success = jsonObject.getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                countryList = new ArrayList<>();
                ArrayList<CountryNameList> tempcountryList =
                        CountryNameList.listFromJson(event.getJsonObject());
                if (tempcountryList != null && tempcountryList.size() > 0) {
                    for (CountryNameList country : tempcountryList) {
                        Map<String, Object> countryMap = new HashMap<>();
                        countryMap.put("id", country.getId());
                        countryMap.put("countryName", country.getCountryName());
                        countryList.add(countryMap);
                    }
                }
            } else {
                String tempErrorMessage = "";
                try {
                    tempErrorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = tempErrorMessage;
                countryList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty country list, whether from an error or a successful reply with no
            // countries, shows Info.response and pops the back stack, leaving this screen.
            // Otherwise the list is saved to Info.countryList and the supplier type request
            // starts, so types load only after countries succeed.
            if (countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                Info.countryList = countryList;
                getSupplierTypeList();
            }
            // Clearing Info.response keeps this message out of later alerts.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            org.json.JSONObject jsonObject = event.getJsonObject();
            try {
                success = jsonObject.getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                supplierTypeList = new ArrayList<>();
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String tempErrorMessage = "";
                try {
                    tempErrorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = tempErrorMessage;
                supplierTypeList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty type list shows the error and leaves the screen in the same way the country
            // branch does.
            if (supplierTypeList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                supplierTypeAdapter.notifyDataSetChanged();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // The adapter built in onCreateView holds the earlier list reference, so a new adapter
            // is built here around the list that was just parsed.
            setSupplierTypeAdapter();
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST True")) {
            Utils.dismissLoading(getActivity());
            // The button is enabled again whatever the result, so the user can retry after an
            // error.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            boolean success = false;
            org.json.JSONObject jsonObject = event.getJsonObject();
            try {
                success = jsonObject.getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                Info.supplierList = new ArrayList<>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
            } else {
                String tempErrorMessage = "";
                try {
                    tempErrorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = tempErrorMessage;
                Info.supplierList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // When no suppliers come back, the error text is read again from the raw JSON. If that
            // field is missing, the exception is printed and no alert is shown.
            if (Info.supplierList.size() == 0) {
                try {
                    Info.response = event.getJsonObject().getString("errorMessage");
                    Utils.showAlert(activity, Info.response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only a non-empty supplier list moves on to the next screen; Info.supplierList
                // holds the results for it.
                navigateToSwiftFillForm();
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
    /**
     * The two-column grid set second is the layout manager that stays in effect. The list is cast
     * to ArrayList, so supplierTypeList must be an ArrayList or null, or a ClassCastException is
     * thrown.
     */
    public void setSupplierTypeAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls along with its parent layout instead of by
        // itself.
        recyclerView.setNestedScrollingEnabled(false);
        supplierTypeAdapter = new SupplierTypeAdapter_New((ArrayList<SupplierTypeList>) supplierTypeList, getActivity());
        recyclerView.setAdapter(supplierTypeAdapter);
    }


    /**
     * Backs the country dialog. The item id is the row position, and each entry is cast to
     * HashMap, so entries must be HashMaps like those built in onEventMainThread.
     */
    public static class CountryCodeDropDownAdapter extends BaseAdapter {

        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            super();
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder vh;
            // Inflated rows keep a ViewHolder in their tag, so recycled rows reuse the text view
            // found the first time.
            if (view == null) {
                vh = new ViewHolder();
                view = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                vh.bt = (MyTextView) view.findViewById(R.id.dropdown_text);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
            vh.bt.setText(map.get("countryName").toString());
            return view;
        }

        public static class ViewHolder {
            MyTextView bt;
        }
    }

    /**
     * With these arguments the pattern accepts an empty field, a lone decimal point, or digits
     * with an optional decimal part.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile(
                    "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\" + ".)?");
        }

        /**
         * Builds the text that would result from the edit: what comes before dstart, then the new
         * characters, then what follows dend. Returning "" drops the edit and null accepts it. For
         * example, typing "45" after "12.3" gives "12.345", which has three decimals, so the field
         * stays "12.3". An eighth whole digit is rejected the same way.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
    /**
     * Reads the "BGColor" preference and compares it ignoring case. An empty or unknown value
     * falls through to the blue style.
     */
    public void dynamicColorChanges() {
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.button_design_black, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");

        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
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
    }

    /**
     * Applies the background drawable and the text colour to the submit button; every caller
     * passes white as the text colour.
     */
    public void dynamicCheck(int resourceID, String color, String titleTextColor) {
        transferMoneyBtn.setBackgroundResource(resourceID);
        transferMoneyBtn.setTextColor(Color.parseColor(titleTextColor));
    }
}
