/*
 * Lets the customer pick an account currency and save it to the server. onCreateView shows the
 * stored CUST_CURRENCY preference and, when online, requests the available currencies. The reply
 * arrives through EventBus in onEventMainThread, which fills the shared static Info.linkList.
 * Tapping the currency field opens a dialog listing Info.linkList, and a pick writes its value
 * into the field. Submit sends the field text in a PUT, and a successful reply shows a
 * confirmation whose OK reloads configuration and moves to the dashboard.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCurrencyFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyTextView currency, pageTitle;
    private Dialog dropDownDialog;
    LinearLayout lv_currency;
    /**
     * Holds the display text of the last picked currency; only the value part is written into the
     * field and submitted.
     */
    String currencySymbol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Asks in-process receivers of the Header action to update the shared header;
        // LocalBroadcastManager delivers only within this app.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View v = inflater.inflate(R.layout.fragment_cust_currency, container, false);
        Constants.setHeaderContent(activity, v, 0);
        currency = (MyTextView) v.findViewById(R.id.currency);
        Constants.setHeaderContent(activity, v, 9);
        pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        lv_currency = (LinearLayout) v.findViewById(R.id.lv_currency);
        pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_SET_CURRENCY), true));
        currency = (MyTextView) v.findViewById(R.id.currency);
        // Shows the stored currency code, or USD when none is saved, so the user can submit
        // without opening the picker.
        currency.setText(Info.getPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY", "USD"));
        // The currency list is fetched only when a connection is available. Offline, the picker
        // uses whatever Info.linkList holds from an earlier load, or shows the no-currency toast
        // if it is null.
        if (Boolean.valueOf(Connection.CheckInternet(activity)) == true) {
            LinksAsync();
        } else {
            Connection.showAlert(activity);
        }
        MyButton submit_currency = (MyButton) v.findViewById(R.id.submit_currency);
        ChannelColor.dynamicBackgroundResource(submit_currency, activity);
        submit_currency.setOnClickListener(this);
        currency.setOnClickListener(this);
        AppData.activityResumed();
        return v;
    }

    /**
     * Builds a fresh dialog on every call, so dropDownDialog refers to the one most recently
     * opened, which the item listener dismisses.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_CHANGE_CURRENCY));
        // Only a null list blocks the dialog; an empty but non-null list still opens it with no
        // rows.
        if (Info.linkList != null) {
            ManageRatePlanAdapter back_nd_details_adapter = new ManageRatePlanAdapter(activity, (ArrayList) Info.linkList, "Currency");
            credit_card_list.setAdapter(back_nd_details_adapter);
            back_nd_details_adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Currency Found!", Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos, long itemId) {
                // Each row is a map built in onEventMainThread. Its value holds the currency
                // symbol from CountryCurrency, which becomes the field text that setCurrency
                // submits; its text is kept only in currencySymbol.
                String tag = Info.linkList.get(pos).get("value").toString();
                currencySymbol = Info.linkList.get(pos).get("text").toString();
                currency.setText(tag);
                dropDownDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        LogFile.e("dgsdfg", "onClick: " + id);
        // Both the currency field and a dropDownView id open the picker.
        if (id == R.id.currency || id == R.id.dropDownView) {
            showDropDownDialog();
        } else if (id == R.id.submit_currency) {
            LogFile.e("dgsdfg", "onClick: " + id);
            // Blank or whitespace-only text is refused with a toast, for example when the stored
            // preference is blank.
            if (!currency.getText().toString().trim().equalsIgnoreCase("")) {
                setCurrency();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.IDS_SELECT_CURRENCY), Toast.LENGTH_LONG).show();
            }
        }
    }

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
     * Shows the spinner and fires a GET tagged GET_AVAILABLE_CURRENCIES. The handler matches that
     * tag followed by True or False, and each branch dismisses the spinner.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here, after onCreateView has already sent the request, so a reply is
        // handled only if it arrives once the fragment is started and before onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    public void setCurrency() {
        Utils.showLoading(activity);
        // Submits the trimmed field text, which is the value part of the picked row, as the new
        // currency. The request is tagged SET_CUST_CURRENCY for the handler.
        JSONObject jsonObject = JsonBuilder.setCustomerCurrency(currency.getText().toString().trim());
        String url = UrlBuilder.setCustomerCurrency();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, jsonObject, "SET_CUST_CURRENCY");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            // A missing or non-boolean success field leaves status false, so the reply is treated
            // as a failure.
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                // The shared list is replaced only on success, so on failure the list from an
                // earlier load stays for the picker. For example, two currencies in the reply give
                // two maps, each with value and text keys.
                Info.linkList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCurrency> currencyData = CountryCurrency.listFromJson(event.getJsonObject());
                if (currencyData != null && currencyData.size() > 0) {
                    for (CountryCurrency cc : currencyData) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String currencySymbol = cc.getCurrencySymbol();
                        String currencySymbolText = cc.getCurrencySymbolText();
                        map.put("value", currencySymbol);
                        map.put("text", currencySymbolText);
                        Info.linkList.add(map);
                    }
                }
            } else {
                String msg1 = "";
                try {
                    msg1 = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                // An empty errorMessage keeps whatever Info.response already held for the toast.
                // Info.response is cleared afterwards, so its message does not carry into the next
                // reply.
                if (!msg1.equalsIgnoreCase(""))
                    Info.response = msg1;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            // The False token is handled with the event's own error message instead of a JSON
            // field.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SET_CUST_CURRENCY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            String msg = "";
            if (status) {
                // Navigation waits for the user to press OK: it reloads configuration, highlights
                // the dashboard tab and replaces the screen with Fragment_DashBoard. The cast
                // requires the host activity to be MainActivity.
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_ACCOUNT_CURRENCY), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        MainActivity.getConfigDetails(getActivity());
                        ((MainActivity) activity).setTabBackground("DASHBOARD", activity);
                        Constants.menuActon(new Fragment_DashBoard(), activity);
                    }
                });

            } else {
                // Without an errorMessage field the toast shows an empty string.
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }

        } else if (event.getToken().equalsIgnoreCase("SET_CUST_CURRENCY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
