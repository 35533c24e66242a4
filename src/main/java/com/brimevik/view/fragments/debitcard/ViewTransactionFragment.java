/*
 * Shows a debit card's transaction history for a chosen date range, with a pending-only toggle
 * and, in companion mode, a companion card picker. onCreateView fills the shared
 * TransactionHistoryFragment.selectDateList with four ranges and wires the pickers and the toggle.
 * It then requests transactions for the stored card, or fetches the card list first when no card
 * is stored. Each request goes through the shared service call manager under a token, and the
 * reply comes back as a CustomEvent to onEventMainThread, which fills Info.debitCard_list or the
 * transaction list. Fields keep the chosen range index, companion card id and pending flag, so
 * each reload reuses the current choices.
 */
package com.brimevik.view.fragments.debitcard;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardTransactionListItem;
import com.brimevik.model.DebitCards;
import com.brimevik.model.HistoryFilterModel;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.DebitTransactionAdapter;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ViewTransactionFragment extends Fragment {

    private View rootView;
    public ListView histry_list;
    /**
     * Rebuilt on every transaction reply; each row is a map with the keys "date", "description",
     * "deposite_amount" and "withdrawl_amount", which is what DebitTransactionAdapter receives.
     */
    private List<Map<String, Object>> view_list;
    private MyTextView page_title, tv_VCTransaction;//header text
    private Activity activity;
    private MyTextView dropdown_title,dropdown_CompanionCard;
    private Dialog dialog;
    /**
     * Holds "N" or "Y" and is sent as the pending parameter of every transaction request;
     * onCreateView sets it to "N", and a failed transaction reply resets it to "N".
     */
    private String pendingStatus = "";
    private DebitTransactionAdapter adapter;
    private ImageView showPendingView;
    LinearLayout lv_debitTrasaction;
    /**
     * Id of the selected companion card, used by TransHistoryAsynID; it stays empty until the
     * companion branch of onCreateView or a pick in the card dialog sets it.
     */
    String cardTypeIds="";
    /**
     * Index into selectDateList of the chosen range; it starts at 0, the first range, and changes
     * only when a date item is picked.
     */
    Integer selectDateListPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();//getting the contexts
        // Only receivers registered for the "Header" action through LocalBroadcastManager in this
        // process get this message; nothing is sent outside the app.
        Intent intent = new Intent("Header");// header broadcast
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        rootView = inflater.inflate(R.layout.fragment_view_debit_transaction, container, false);
        ImageView icon_info = (ImageView) rootView.findViewById(R.id.dropdown_icon); //icon drop down
        icon_info.setVisibility(View.GONE);

        lv_debitTrasaction = (LinearLayout) rootView.findViewById(R.id.lv_debitTrasaction);
        showPendingView = (ImageView) rootView.findViewById(R.id.show_pending_icon); //show pending icon
        final LinearLayout showPendingLayout = (LinearLayout) rootView.findViewById(R.id.show_pending_layout);
        histry_list = (ListView) rootView.findViewById(R.id.trans_list);

        // Connectivity is checked once here and used only in the branch with no stored card, to
        // choose between fetching cards and showing the alert.
        final Boolean cd = Connection.CheckInternet(activity);
        page_title = (MyTextView) rootView.findViewById(R.id.pageTitle);//header
        tv_VCTransaction = (MyTextView) rootView.findViewById(R.id.tv_VCTransaction);//no txn available in vc
        dropdown_title = (MyTextView) rootView.findViewById(R.id.dropdown_title);

        dropdown_CompanionCard = (MyTextView) rootView.findViewById(R.id.dropdown_CompanionCard);


        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));
        pendingStatus = "N";
        // Must run before the next line and before any request, because they all read
        // selectDateList.get(0) and setData() clears and refills that list.
        setData();
        dropdown_title.setText(TransactionHistoryFragment.selectDateList.get(0).get("name").toString());
        rootView.findViewById(R.id.selectDropDown).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.selectDropDown_CompanionCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDropDownView("Companion");

            }
        });

        rootView.findViewById(R.id.selectDropDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDropDownView("withoutCompanion");

            }
        });

        // A non-empty "DebitCard" preference means a card was chosen earlier, so transactions load
        // straight away with its stored "DebitCardID"; otherwise the card list is fetched, and its
        // reply handler picks the first card.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView,5);
            // With the companion selector shown, the companion request below loads the list instead.
            if (!(Info.showCompanionCardLink && !Info.tabcheck.equalsIgnoreCase("1"))) {
                TransHistoryAsyn(TransactionHistoryFragment.selectDateList.get(0).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(0).get("startDate").toString());
            }
        } else {
            if (cd) {
                DebitCards();
            } else {
                Connection.showAlert(activity);
            }

        }


        // When the static Info.debitTransaction list is set, it is shown at once; the first
        // transaction reply later replaces this adapter with a new one.
        if (Info.debitTransaction != null) {
            adapter = new DebitTransactionAdapter(activity, Info.debitTransaction);
            histry_list.setVisibility(View.VISIBLE);
            histry_list.setAdapter(adapter);
        }

        icon_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        showPendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips between "N" and "Y" and swaps the icon; any other value leaves
                // both as they are, but the reload below still runs.
                if (pendingStatus.equalsIgnoreCase("N")) {
                    pendingStatus = "Y";
                    showPendingView.setImageResource(R.drawable.toggle_on);
                } else if (pendingStatus.equalsIgnoreCase("Y")) {
                    pendingStatus = "N";
                    showPendingView.setImageResource(R.drawable.toggle_off);
                }
                // The reload keeps the chosen range, selectDateListPosition, and the selected
                // companion card where its selector shows.
                if (Info.showCompanionCardLink && !Info.tabcheck.equalsIgnoreCase("1")) {
                    TransHistoryAsynID(cardTypeIds, TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("startDate").toString());
                } else {
                    TransHistoryAsyn(TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("startDate").toString());
                }

            }
        });
        // onResume calls the same method again when the fragment resumes, and onPause balances it
        // with activityPaused.
        AppData.activityResumed();

        // Companion mode with the selector shown needs active_companion_List to be non-empty, or
        // get(0) throws. A request sent after the card list loads can still be in flight together
        // with this one. Both reply under the same token, so whichever is handled last fills the list.
        if (Info.showCompanionCardLink) {

            // With tabcheck "1" the companion selector stays hidden and no companion request is
            // sent here, so the stored-card request above loads the list.
            if (Info.tabcheck.equalsIgnoreCase("1")) { // hide the companion card selector
                rootView.findViewById(R.id.selectDropDown_CompanionCard).setVisibility(View.GONE);
            }else{ // show the companion card selector
                rootView.findViewById(R.id.selectDropDown_CompanionCard).setVisibility(View.VISIBLE);

            // load transactions of the first companion card
            cardTypeIds= Info.active_companion_List.get(0).get("id").toString();
            // The label uses the "combinedValue" key, the same key CommonDropDownAdapter shows for
            // each companion row.
            dropdown_CompanionCard.setText(Info.active_companion_List.get(0).get("combinedValue").toString());
            // Passes the companion card id where TransHistoryAsyn would pass the stored
            // DebitCardID, together with the first range.
            TransHistoryAsynID(cardTypeIds, TransactionHistoryFragment.selectDateList.get(0).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(0).get("startDate").toString());
            }


        }


        return rootView;
    }


    /**
     * setData method set the date range data
     * like last 30 days, last 60 days etc
     */
    public void setData() {
        // Each range comes from two day offsets given to Utils.dateBeforeSomeDays: 0 and 30, 31
        // and 60, 61 and 90, then 0 and 730, so the last range covers the span of the other three.
        ArrayList<HistoryFilterModel> list = new ArrayList<>();
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_1), Utils.dateBeforeSomeDays(0), Utils.dateBeforeSomeDays(30)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_2), Utils.dateBeforeSomeDays(31), Utils.dateBeforeSomeDays(60)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_3), Utils.dateBeforeSomeDays(61), Utils.dateBeforeSomeDays(90)));
        list.add(new HistoryFilterModel(activity.getString(R.string.IDS_HISTORY_RANGES_4), Utils.dateBeforeSomeDays(0), Utils.dateBeforeSomeDays(730)));
        // The list is shared and static, so clearing it drops ranges from any earlier view; after
        // the loop it holds exactly these four entries in this order, and stored indexes 0 to 3
        // refer to them.
        TransactionHistoryFragment.selectDateList.clear();

        for (HistoryFilterModel hl : list) {
            Map<String, Object> m = new HashMap<>();
            m.put("name", hl.name);
            m.put("startDate", hl.startDate);
            m.put("endDate", hl.endDate);
            TransactionHistoryFragment.selectDateList.add(m);
        }
    }

    /**
     * Any type other than "Companion" opens the date list, and the companion list is offered only
     * while Info.showCompanionCardLink is set; otherwise both selectors open the date list.
     */
    private void openDropDownView(String type) {

        if (Info.showCompanionCardLink){

            if (type.equalsIgnoreCase("Companion")) {
                // show companion card list
                showDropDownDialog("SELECT_CARD_TYPE");
            } else{
                showDropDownDialog("SELECT_DATE");
            }



        }else{
            // show only date range in custom dialog
            showDropDownDialog("SELECT_DATE");
        }



    }

    /**
     * Builds a title-less dialog with a transparent background from the credit_card_listview
     * layout. The dialog is shown only when the chosen list is non-empty; otherwise a toast
     * appears. The item listener is attached either way, and each pick sends a reload and then
     * dismisses the dialog. The type string also picks which key CommonDropDownAdapter displays.
     */
    private void showDropDownDialog(String type) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        final ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        title_name.setText(getActivity().getString(R.string.IDS_SELECT));
        switch (type) {

            case "SELECT_DATE":
                if (TransactionHistoryFragment.selectDateList != null && TransactionHistoryFragment.selectDateList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(getActivity(), TransactionHistoryFragment.selectDateList, type);
                    credit_card_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
            case "SELECT_CARD_TYPE": {
                if (Info.active_companion_List != null && Info.active_companion_List.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(getActivity(), Info.active_companion_List, type);
                    credit_card_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_EMPTY_TABLE_MESSAGE), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }


        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Stores the picked index so that later toggle reloads and companion card picks
                // reuse this range.
                switch (type) {
                    case "SELECT_DATE":
                        dropdown_title.setText(TransactionHistoryFragment.selectDateList.get(position).get("name").toString());
                        // load transactions of the selected companion card where its selector shows
                        if (Info.showCompanionCardLink && !Info.tabcheck.equalsIgnoreCase("1")){

                            // Any exception here is only printed; the position is already stored
                            // by then, so the next reload uses the new range even if this request
                            // was not sent.
                            try {
                                selectDateListPosition = position;

                                TransHistoryAsynID(cardTypeIds,
                                        TransactionHistoryFragment.selectDateList.get(position).get("endDate").toString()
                                        , TransactionHistoryFragment.selectDateList.get(position).get("startDate").toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else{
                            selectDateListPosition = position;
                            TransHistoryAsyn(TransactionHistoryFragment.selectDateList.get(position).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(position).get("startDate").toString());

                        }


                        break;
                    case "SELECT_CARD_TYPE":
                        // The id is kept in cardTypeIds so that later range picks and toggle
                        // reloads target this card; the reload keeps the current range index
                        // rather than going back to the first range.
                        cardTypeIds= Info.active_companion_List.get(position).get("id").toString();
                        dropdown_CompanionCard.setText(Info.active_companion_List.get(position).get("combinedValue").toString());

                          TransHistoryAsynID(Info.active_companion_List.get(position).get("id").toString(), TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("endDate").toString()
                                       , TransactionHistoryFragment.selectDateList.get(selectDateListPosition).get("startDate").toString());

                        break;
                }
                // Runs after the request is sent; the list itself changes only when the reply
                // reaches onEventMainThread.
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause; onCreateView also calls activityResumed when the
        // view is created.
        AppData.activityResumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Counts '#' characters in the string; for example "a#b#c" gives 2 and an empty string gives
     * 0, while a null string throws a NullPointerException at str.length().
     */
    private int countNoOfMessage(String str) {
        int count1 = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count1++;
            }
        }
        return count1;
    }

    private void showMyDialog() {

        // Kept in a field so the item listener can dismiss it; the dialog is shown only when
        // Info.debitCard_list has entries, and tapping a card passes its position to setData(int).
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);

        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {

            credit_card_list.setAdapter(null);
        }


        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                setData(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Saves the picked card's number, id and alias to preferences, and puts its available balance
     * in Info.txtDebitCardBalance. The stored "DebitCardID" is what TransHistoryAsyn reads next,
     * so it must be written before the reload. The reload always uses the first range, index 0,
     * and the header is refreshed after the request is sent.
     */
    private void setData(int pos) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(pos).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(pos).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(pos).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(pos).get("availableBal").toString();
        TransHistoryAsyn(TransactionHistoryFragment.selectDateList.get(0).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(0).get("startDate").toString());
        Constants.setHeaderWithNoDropDown(activity, rootView,1);
    }


    public void DebitCards() {
        // The loading indicator is dismissed in onEventMainThread when a reply arrives under
        // "LIST_OF_DEBIT_CARDS" followed by " True" or " False".
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    public void TransHistoryAsyn(String enddate, String startDate) {
        Utils.showLoading(activity);
        // Reads the card id from the "DebitCardID" preference, with null as the default when it is
        // not set, and passes the end date before the start date, matching every caller. Its reply
        // token is shared with TransHistoryAsynID, so both land in the same handler branch.
        String url = UrlBuilder.getDebitCardTransactions(Info.getPreferenceItem(activity, "DebitCardID", null), pendingStatus, enddate, startDate);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "VIEW_TRANSAC_DEBIT_CARDS");
    }




    //*****************************EVENT BUS***********************************************//

    @Override
    public void onStart() {
        super.onStart();
        // Replies are delivered to this fragment only between this call and the unregister in
        // onStop.
        EventBus.getDefault().register(this); // Register Event BUS

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);// UnRegister Event BUS
    }

    /**
     * Tokens are compared without regard to case; the four handled tokens are the two request
     * tokens followed by " True" or " False", and any other event is ignored.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {


            Utils.dismissLoading(activity);

            boolean success;
            try {
                // A missing or non-boolean "success" field throws JSONException, so the reply
                // counts as a failure.
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
                success = false;
            }

            if (success) {

                // The list is replaced, not appended to, so cards from an earlier fetch are
                // dropped; it stays empty when parsing returns null or no cards.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> list = DebitCards.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {

                    for (DebitCards debitCard : list) {
                        // Each card becomes a map; setData(int) later reads its "cardNo", "id",
                        // "cardTypeAlias" and "availableBal" keys.
                        Map<String, Object> map = new HashMap<>();
                        String id = debitCard.getId();
                        String name = debitCard.getNickName();
                        String cardNo = debitCard.getCardNumber();
                        String ddaAcc = debitCard.getDdaAccountNumber();
                        String currentBal = debitCard.getCurrentBalance();
                        String availableBal = debitCard.getAvailableBalance();
                        String status = debitCard.getIsSuspended();
                        map.put("cardTypeAlias", debitCard.getCardTypeAlias());
                        map.put("name", name);
                        map.put("id", id);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                String messageFromServer = "";

                try {
                    messageFromServer = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    messageFromServer = "";
                }

                // The server's non-empty "errorMessage" is used when present; otherwise the
                // generic failure string goes into Info.response.
                if (!messageFromServer.equalsIgnoreCase("")) {
                    Info.response = messageFromServer;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<>();

            }

            Utils.dismissLoading(activity);

            // With cards present, the first card is picked only when none is stored yet; otherwise
            // the stored card reloads at the first range. With no cards, no further request is
            // sent.
            if (Info.debitCard_list.size() > 0) {

                if (Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) { // no card selected yet, select the first one
                    setData(0);
                } else {
                    TransHistoryAsyn(TransactionHistoryFragment.selectDateList.get(0).get("endDate").toString(), TransactionHistoryFragment.selectDateList.get(0).get("startDate").toString());
                }

            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {


            // A transport-level failure only shows the event's error message; Info.debitCard_list
            // keeps whatever it held before.
            Utils.showMessage(activity,event.getErrorMessage());


            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VIEW_TRANSAC_DEBIT_CARDS True")) {


            Utils.dismissLoading(activity);

            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
                success = false;
            }

            if (success) {
                // A new list on each success, so rows from a previous range, card or pending
                // setting never mix with the new ones.
                view_list = new ArrayList<>();
                ArrayList<DebitCardTransactionListItem> transList = DebitCardTransactionListItem.listFromJson(event.getJsonObject());
                if (transList != null && transList.size() > 0) {
                    for (DebitCardTransactionListItem transactionListItem : transList) {
                        Map<String, Object> map = new HashMap<>();

                        String date = transactionListItem.getTransactionDate();
                        String description = transactionListItem.getDescription();
                        String depositAmount = transactionListItem.getDepositAmount();
                        String withdrawlAmount = transactionListItem.getWithdrawalAmount();

                        map.put("date", date);
                        map.put("description", description);
                        // These keys, spelled exactly as written, are the ones each row carries to
                        // DebitTransactionAdapter.
                        map.put("deposite_amount", depositAmount);
                        map.put("withdrawl_amount", withdrawlAmount);
                        view_list.add(map);

                    }
                }

            } else {
                String messageFromServer = "";

                try {
                    messageFromServer = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    messageFromServer = "";
                }

                if (!messageFromServer.equalsIgnoreCase("")) {
                    Info.response = messageFromServer;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                view_list = new ArrayList<>();
                // After the failure toast, the pending toggle is forced off and pendingStatus is
                // set to "N", so the empty-list branch below shows the no-transactions text.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                showPendingView.setImageResource(R.drawable.toggle_off);
                pendingStatus = "N";

            }

            Utils.dismissLoading(activity);

            if (view_list == null) {
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else if (view_list.size() == 0) {
                // The empty message follows the pending flag; for example, after toggling to "Y"
                // with nothing pending, IDS_NO_PENDING_TRANSACTION is shown and the list is
                // hidden.
                if (pendingStatus.equalsIgnoreCase("N")) {
                    tv_VCTransaction.setVisibility(View.VISIBLE);
                    histry_list.setVisibility(View.GONE);
                    tv_VCTransaction.setText(activity.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY));
                } else if (pendingStatus.equalsIgnoreCase("Y")) {
                    tv_VCTransaction.setVisibility(View.VISIBLE);
                    histry_list.setVisibility(View.GONE);
                    tv_VCTransaction.setText(activity.getString(R.string.IDS_NO_PENDING_TRANSACTION));
                }
            } else {
                histry_list.setVisibility(View.VISIBLE);
                tv_VCTransaction.setVisibility(View.GONE);
                // A new adapter is built for each reply, replacing the one set in onCreateView or
                // by an earlier reply.
                adapter = new DebitTransactionAdapter(activity, view_list);
                histry_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // Cleared after every transaction reply, so a later failure toast cannot show an older
            // message.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("VIEW_TRANSAC_DEBIT_CARDS False")) {
            // A transport-level failure shows the error text but leaves the current list, the
            // pending flag and the toggle icon unchanged.
            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * method that accepts cardTypeId and send to urlBuilder to pass query parameter {id}
     */

    public void TransHistoryAsynID(String cardTypeIDs, String enddate, String startDate) {
        // Same request as TransHistoryAsyn, except that the card id comes from the caller rather
        // than the stored "DebitCardID" preference.
        Utils.showLoading(activity);
        String url = UrlBuilder.getDebitCardTransactions(cardTypeIDs, pendingStatus, enddate, startDate);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "VIEW_TRANSAC_DEBIT_CARDS");
    }


    /**
     * Serves both pickers from one class: the "SELECT_CARD_TYPE" rows show "combinedValue" and the
     * "SELECT_DATE" rows show "name". The list reference is stored as passed, so the adapter reads
     * the shared list directly.
     */
    public class CommonDropDownAdapter extends BaseAdapter {

        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;
        public String type;

        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> list, String type) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.type = type;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int pos) {
            return list.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The row position doubles as the item id.
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup viewgroup) {

            final ViewHolder mHolder;

            // Only new rows are inflated; recycled rows get their holder back from the tag, which
            // avoids a findViewById call on every bind.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                mHolder.dropdownText = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(mHolder);
            } else {
                // view already defined, retrieve view holder
                mHolder = (ViewHolder) convertView.getTag();
            }

            // The cast requires every item to be a HashMap, and setData() adds HashMaps; any other
            // Map type throws ClassCastException here.
            HashMap<String, Object> hm = (HashMap<String, Object>) list.get(pos);
            // An unmatched type sets no text, so a recycled row keeps the text from its previous
            // use.
            switch (type) {
                case "SELECT_CARD_TYPE":
                    mHolder.dropdownText.setText(hm.get("combinedValue").toString());
                    break;

                case "SELECT_DATE":
                    mHolder.dropdownText.setText(hm.get("name").toString());
                    break;

            }

            return convertView;
        }

        public class ViewHolder {
            MyTextView dropdownText;
        }
    }




}
