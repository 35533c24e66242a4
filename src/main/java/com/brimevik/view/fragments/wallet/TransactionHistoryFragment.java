/*
 * Shows the wallet's transaction history with balance totals, a date-range picker and, when
 * companion cards are linked, a second picker for a mobile wallet. onCreateView fills the shared
 * date-range list, shows balances from Info and starts one history request, plain or
 * wallet-specific depending on Info.showCompanionCardLink. Replies come back through EventBus
 * while the fragment is started; onEventMainThread turns each transaction into a map row in
 * Info.list and rebinds the list. Picking from either dialog sends a new request and keeps the
 * other picker's current choice.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.HistoryFilterModel;
import com.brimevik.model.MCashTransaction;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.HistoryAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TransactionHistoryFragment extends Fragment {
    private Activity activity;
    private HistoryAdapter adapter;
    public ListView histry_list;
    View view_mwBack, view_pending;
    LinearLayout layout_pending_balance, lv_transaction;
    /**
     * Set true only after a date is picked without companion cards; as an instance field it
     * outlives the view, so a recreated view keeps the picked label and skips the automatic
     * reload.
     */
    boolean checkTranFlag = false;
    public MyTextView page_title, ava_bal, curr_bal, dropdown_title, dropdown_titleMW;
    private MyTextView placeHolder;
    /**
     * Static, so every instance shares it; setData clears and refills it, so index 0 is the first
     * range after each onCreateView.
     */
    public static List<Map<String, Object>> selectDateList = new ArrayList<>();
    String selectListName = "";
    /**
     * Wallet id sent with wallet-specific requests; stays empty until the first companion entry or
     * a dialog pick supplies one.
     */
    String transMobileWallet = "";
    /**
     * Index of the current date range, so a later wallet pick reloads that same range.
     */
    Integer selectDateListPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the event handler and dialogs, which run after onCreateView returns.
        activity = super.getActivity();
        // Tells in-process receivers registered for the "Header" action which header to show.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        Constants.setHeaderContent(activity, view, 9);

        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));
        view_mwBack = view.findViewById(R.id.view_mwBack);
        placeHolder = (MyTextView) view.findViewById(R.id.placeHolder);
        placeHolder.setVisibility(View.GONE);
        view_pending = view.findViewById(R.id.view_pending);
        layout_pending_balance = (LinearLayout) view.findViewById(R.id.layout_pending_balance);
        lv_transaction = (LinearLayout) view.findViewById(R.id.lv_transaction);
        curr_bal = (MyTextView) view.findViewById(R.id.pending_balance);
        ava_bal = (MyTextView) view.findViewById(R.id.available_balance);

        dropdown_title = (MyTextView) view.findViewById(R.id.dropdown_title);
        dropdown_titleMW = (MyTextView) view.findViewById(R.id.dropdown_titleMW);

        // An empty balance is shown as zero, with the same leading spaces the other text carries.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  " + "$0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  " + "$0.00";
        }

        // Must run before index 0 is read for the dropdown title just below.
        setData();
        if (!checkTranFlag) {
            selectListName = "";
            selectDateListPosition = 0;
            dropdown_title.setText(selectDateList.get(0).get("name").toString());
        } else {
            dropdown_title.setText(selectListName);
        }

        view.findViewById(R.id.selectDropDown).setVisibility(View.VISIBLE);
        if (Info.showCompanionCardLink)
            view.findViewById(R.id.selectDropDownMW).setVisibility(View.VISIBLE);


        view.findViewById(R.id.selectDropDown).setOnClickListener(view1 -> {
            openDropDownView("withoutMW");
        });

        view.findViewById(R.id.selectDropDownMW).setOnClickListener(view1 -> {
            openDropDownView("withMW");
        });

        // Equal balances mean nothing is pending, so the pending row and its divider are hidden
        // and only the available balance is shown.
        if (Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
            ava_bal.setText(" " + Info.availableBalance);
            layout_pending_balance.setVisibility(View.GONE);
            view_pending.setVisibility(View.GONE);
        } else {
            curr_bal.setText(" " + Info.currentBalance);
            ava_bal.setText(" " + Info.availableBalance);
        }

        histry_list = (ListView) view.findViewById(R.id.trans_list);

        if (Connection.CheckInternet(activity)) {
            // With companion cards linked, the wallet picked in the second dropdown is loaded
            // below instead, so the two replies can't overwrite each other.
            if (!checkTranFlag && !Info.showCompanionCardLink)
                TransHistoryAsyn(selectDateList.get(0).get("endDate").toString(), selectDateList.get(0).get("startDate").toString());
        } else {
            Connection.showAlert(activity);
        }

        // Shows whatever rows an earlier reply left in Info.list until the new reply replaces
        // them.
        if (Info.list != null) {
            adapter = new HistoryAdapter(activity, Info.list);
            histry_list.setAdapter(adapter);
        }

        // The first companion entry is the default wallet; without a mobileWallet value no wallet
        // request is sent. Any exception, such as an empty companion list, is only logged, leaving
        // the page without a wallet request.
        if (Info.showCompanionCardLink) {
            view.findViewById(R.id.selectDropDownMW).setVisibility(View.VISIBLE);
            try {
                if (Info.showCompanionCardLink) {
                    if (Info.active_companion_List_MW.get(0).get("mobileWallet") != null
                            && !Info.active_companion_List_MW.get(0).get("mobileWallet").equals("")) {
                        transMobileWallet = Info.active_companion_List_MW.get(0).get("mobileWallet").toString();
                    }
                    if (Info.active_companion_List_MW.get(0).get("combinedValue") != null
                            && !Info.active_companion_List_MW.get(0).get("combinedValue").equals(""))
                        dropdown_titleMW.setText(Info.active_companion_List_MW.get(0).get("combinedValue").toString());
                    if (!transMobileWallet.equalsIgnoreCase("")) {
                        TransHistoryAsynMW(selectDateList.get(0).get("endDate").toString(), selectDateList.get(0).get("startDate").toString(), transMobileWallet);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppData.activityResumed();
        return view;
    }

    /**
     * Builds four ranges from day offsets; the smaller offset is stored as startDate and the
     * larger as endDate, e.g. the second range has 31 and 60. Callers pass endDate as the first
     * argument, so the larger offset reaches UrlBuilder first.
     */
    public void setData() {
        ArrayList<HistoryFilterModel> list = new ArrayList<>();
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_1), Utils.dateBeforeSomeDays(0), Utils.dateBeforeSomeDays(30)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_2), Utils.dateBeforeSomeDays(31), Utils.dateBeforeSomeDays(60)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_3), Utils.dateBeforeSomeDays(61), Utils.dateBeforeSomeDays(90)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_4), Utils.dateBeforeSomeDays(0), Utils.dateBeforeSomeDays(730)));

        selectDateList.clear();
        for (HistoryFilterModel model : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", model.name);
            map.put("startDate", model.startDate);
            map.put("endDate", model.endDate);
            selectDateList.add(map);
        }
    }

    /**
     * The wallet dialog opens only when companion cards are linked; any other case falls back to
     * the date dialog.
     */
    private void openDropDownView(String filter) {
        if (Info.showCompanionCardLink && filter.equalsIgnoreCase("withMW")) {
            showDropDownDialog("SELECT_MOBILE_WALLET");
        } else {
            showDropDownDialog("SELECT_DATE");
        }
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

    /**
     * Counts '#' characters, e.g. "a#b#" gives 2; empty content gives 0.
     */
    private int countNoOfMessage(String content) {
        int x = 0;
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) == '#')
                x++;
        }
        return x;
    }

    /**
     * Both request methods use the same "TRANSACTION_HISTORY" tag, so one handler serves both and
     * the reply handled last decides the list.
     */
    private void TransHistoryAsyn(String startDate, String endDate) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMCashTransactionHistory(startDate, endDate);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "TRANSACTION_HISTORY");
    }

    /**
     * Same as TransHistoryAsyn but adds the mobile wallet id to the URL.
     */
    private void TransHistoryAsynMW(String startDate, String endDate, String mobilewallet) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMCashTransactionHistoryMW(startDate, endDate, mobilewallet);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "TRANSACTION_HISTORY");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop only, so replies arriving while the fragment is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the tagged reply: builds rows on success, reads errorMessage on failure, then
     * toggles between the list and the placeholder.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("TRANSACTION_HISTORY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean success field leaves success false, so the reply is
                // handled as an error.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String error = "";
            if (success) {
                // A fresh list replaces the old rows even when the reply has no transactions.
                Info.list = new ArrayList<Map<String, Object>>();
                ArrayList<MCashTransaction> trans = MCashTransaction.listFromJson(event.getJsonObject());
                if (null != trans && trans.size() > 0) {
                    for (MCashTransaction tran : trans) {
                        Map<String, Object> transactionRow = new HashMap<String, Object>();

                        String date = tran.getDate();
                        String transDatails = tran.getDescription();

                        // Swaps the service's English phrases for localized strings; "from" is
                        // replaced wherever it appears, even inside other words.
                        transDatails = transDatails.replace("Money sent to", activity.getString(R.string.money_sent_to));
                        transDatails = transDatails.replace("from", activity.getString(R.string.from));
                        transDatails = transDatails.replace("Money received", activity.getString(R.string.money_received));

                        // Split the recipient off the "money sent to" label
                        String transactionDetails = "";
                        // With localized label L, "L X" becomes "L@#@ X", which splits into "L"
                        // and " X"; L becomes the transaction type and the trimmed "X" the
                        // description. If the label appears twice, only the second part is kept.
                        if (transDatails.contains(activity.getString(R.string.money_sent_to))) {
                            transDatails = transDatails.replace(activity.getString(R.string.money_sent_to), activity.getString(R.string.money_sent_to) + "@#@");
                            String tempDetails[] = transDatails.split("@#@");
                            transDatails = tempDetails[0];
                            if (tempDetails.length > 1) {
                                transactionDetails = tempDetails[1].trim();
                            } else
                                transactionDetails = "";
                        }

                        String amount = tran.getAmount();
                        transactionRow.put("date", date);
                        transactionRow.put("description", transactionDetails);
                        transactionRow.put("amount", amount);
                        transactionRow.put("transactionType", transDatails);
                        transactionRow.put("type", tran.getTranType());
                        transactionRow.put("balanceAmount", tran.getBalanceAmount());

                        Info.list.add(transactionRow);
                    }
                }

                // Set before the adapter is built and cleared to null once the list is bound.
                Info.response = activity.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY);

            } else {
                try {
                    // If errorMessage is missing, the error stays empty and the list is cleared.
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                Info.list = new ArrayList<Map<String, Object>>();
            }

            // No rows, whether from an empty reply or an error, shows the placeholder instead of
            // the list.
            if (Info.list.size() == 0) {
                placeHolder.setVisibility(View.VISIBLE);
                histry_list.setVisibility(View.GONE);
            } else {
                // A new adapter is bound for each reply rather than updating the old one.
                Info.isHistory = true;
                adapter = new HistoryAdapter(activity, Info.list);
                histry_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                placeHolder.setVisibility(View.GONE);
                histry_list.setVisibility(View.VISIBLE);
            }
            Info.response = null;

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("TRANSACTION_HISTORY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * One dialog layout serves both pickers; dropDownType chooses the data, the row text key and
     * what a tap does.
     */
    private void showDropDownDialog(final String dropDownType) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView lv_selectCC = (ListView) dialog.findViewById(R.id.credit_card_list);
        CommonDropDownAdapter cDropDown;
        List<Map<String, Object>> dataList;
        title.setText(getActivity().getString(R.string.IDS_SELECT));

        switch (dropDownType) {
            case "SELECT_DATE":
                dataList = selectDateList;
                // With no entries a toast is shown and the dialog stays hidden.
                if (dataList != null && dataList.size() > 0) {
                    cDropDown = new CommonDropDownAdapter(getActivity(), dataList, dropDownType);
                    lv_selectCC.setAdapter(cDropDown);
                    cDropDown.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;

            case "SELECT_MOBILE_WALLET":
                dataList = Info.active_companion_List_MW;
                if (dataList != null && dataList.size() > 0) {
                    cDropDown = new CommonDropDownAdapter(getActivity(), dataList, dropDownType);
                    lv_selectCC.setAdapter(cDropDown);
                    cDropDown.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_EMPTY_TABLE_MESSAGE), Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // The listener is attached even when the dialog was not shown; taps are only possible on a
        // shown dialog.
        lv_selectCC.setOnItemClickListener((arg0, view1, position, id) -> {
            switch (dropDownType) {
                case "SELECT_DATE":
                    dropdown_title.setText(selectDateList.get(position).get("name").toString());
                    selectListName = selectDateList.get(position).get("name").toString();

                    // With companion cards linked, the date change reloads the current wallet and
                    // stores the index for later wallet picks; checkTranFlag is left unchanged
                    // here.
                    if (Info.showCompanionCardLink) {
                        try {
                            selectDateListPosition = position;
                            TransHistoryAsynMW(selectDateList.get(position).get("endDate").toString(), selectDateList.get(position).get("startDate").toString(), transMobileWallet);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without companion cards, setting checkTranFlag keeps this choice and
                        // skips the automatic reload when the view is rebuilt.
                        selectDateListPosition = position;
                        TransHistoryAsyn(selectDateList.get(position).get("endDate").toString(), selectDateList.get(position).get("startDate").toString());
                        checkTranFlag = true;
                    }

                    break;
                case "SELECT_MOBILE_WALLET":
                    // A wallet pick reloads history for the range last chosen, so the date filter
                    // survives the switch.
                    transMobileWallet = Info.active_companion_List_MW.get(position).get("mobileWallet").toString();
                    dropdown_titleMW.setText(Info.active_companion_List_MW.get(position).get("combinedValue").toString());
                    TransHistoryAsynMW(selectDateList.get(selectDateListPosition).get("endDate").toString(), selectDateList.get(selectDateListPosition).get("startDate").toString(), transMobileWallet);
                    break;
            }
            // Closes the dialog after either kind of pick.
            dialog.dismiss();
        });
    }

    /**
     * Shows one text row per map, reading "name" for date ranges and "combinedValue" for wallets.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;
        public String type;

        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> list, String type) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.type = type;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int index) {
            return list.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.bt = (MyTextView) view.findViewById(R.id.dropdown_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Each entry is cast to HashMap; setData builds its entries as HashMap.
            HashMap map = (HashMap) list.get(index);
            switch (type) {
                case "SELECT_DATE":
                    holder.bt.setText(map.get("name").toString());
                    break;

                case "SELECT_MOBILE_WALLET":
                    holder.bt.setText(map.get("combinedValue").toString());
                    break;
            }
            return view;
        }

        public class ViewHolder {
            MyTextView bt;
        }
    }
}
