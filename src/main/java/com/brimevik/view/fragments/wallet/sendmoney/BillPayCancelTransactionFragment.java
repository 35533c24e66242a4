/*
 * Lists the user's active bill payments, lets the user cancel one after confirming in a dialog,
 * and shows a payment's HTML receipt in place of the list. Each request shows the loading
 * indicator and goes through the common service call manager with a tag. The reply comes back
 * through EventBus to onEventMainThread as that tag followed by True or False, which dismisses the
 * indicator and updates the view. A successful cancel fetches the list again. The isBackPressed
 * flag records whether a receipt is showing, and backMenuHandle uses it so the back key first
 * returns from the receipt to the list.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillPayTransactionList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.BillPayTransactionListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so row clicks come back through onItemClick with a
 * position into transactionList.
 */
public class BillPayCancelTransactionFragment extends Fragment implements CustomItemClickListener {

    private Activity activity;
    private RecyclerView cancelTransactionRecycler;
    private WebView webView;
    private LinearLayout lv_billPayCancel, receiptLayout;
    private BillPayTransactionListAdapter adapter;
    /**
     * Holds only the entries whose status is "Active". It is the list handed to the adapter and
     * indexed by onItemClick positions, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<BillPayTransactionList> transactionList = new ArrayList<>();
    /**
     * True while the list is showing and false while a receipt is showing; backMenuHandle reads it
     * and resets it.
     */
    private boolean isBackPressed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = this.getActivity();
        // Tells local listeners of the "Header" action which header text to show.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_bill_pay_cancel_transaction, container, false);
        Constants.setHeaderContent(activity, view, 9);

        MyTextView pageTitle = (MyTextView)view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CANCEL_BILL_PAYMENTS));

        cancelTransactionRecycler = (RecyclerView) view.findViewById(R.id.cancelTransactionList);
        // Stays hidden until the first non-empty list arrives and the adapter is attached.
        cancelTransactionRecycler.setVisibility(View.GONE);

        webView = (WebView)view.findViewById(R.id.webView);
        receiptLayout = (LinearLayout)view.findViewById(R.id.viewReceiptLayout);
        lv_billPayCancel = (LinearLayout)view.findViewById(R.id.lv_billPayCancel);

        // Without a connection only the alert is shown and no list request is made, so the list
        // stays hidden until the view is created again.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getAllTransactionDetail();
        }
        return view;
    }

    /**
     * Requests the receipt for one receipt id in HTML form; the reply is handled under
     * GET_TRANSACTION_RECEIPT.
     */
    private void getTransactionReceipt(String receiptId) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.transactionReceipt(receiptId, "html");
        String url = UrlBuilder.billPayTransactionReceipt();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "GET_TRANSACTION_RECEIPT");
    }

    public void getTransactionInterval() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getTransactionInterval();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_TRANSACTION_INTERVAL");
    }

    /**
     * Fetches the transactions on view creation and again after each successful cancel; replies
     * are handled under GET_ALL_TRANSACTION_DETAILS.
     */
    public void getAllTransactionDetail() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllTransactionDetails("20");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ALL_TRANSACTION_DETAILS");
    }

    /**
     * Posts a cancel request built from the selected row's keys and amount; the reply is handled
     * under CANCEL_TRANSACTION.
     */
    public void cancelTransaction(String createTransationKey, String transactionReferenceId, String billerId, String receiptTransactionId, double originAmount) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.billPaymentCancelTransaction(createTransationKey, transactionReferenceId, billerId, receiptTransactionId, originAmount);
        String url = UrlBuilder.billPaymentCancelTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "CANCEL_TRANSACTION");
    }


    /**
     * EventBus calls this on the main thread while the fragment is registered between onStart and
     * onStop. Every event first dismisses the loading indicator, including events for calls this
     * fragment did not make. A True token means the call returned a JSON body, whose own success
     * flag is then checked. A False token shows the event's error message.
     */
    public void onEventMainThread(final CustomEvent event) {
        Utils.dismissLoading(activity);

        if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS True")) {
            boolean success = false;
            // A missing or non-boolean success field leaves success false, so the error branch
            // runs.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The list is cleared before parsing, so a successful reply with no entries leaves
                // an empty list.
                transactionList.clear();

                ArrayList<BillPayTransactionList> transactionListResponse = BillPayTransactionList.listFromJson(event.getJsonObject());
                if (transactionListResponse != null && transactionListResponse.size() > 0) {
                    for (BillPayTransactionList data : transactionListResponse) {
                        // Only an exact, case-sensitive "Active" status is kept. For example,
                        // three entries with statuses Active, Cancelled and Active leave two rows.
                        if (data.status.equals("Active")) {
                            transactionList.add(data);
                        }
                    }

                    // The adapter, layout manager and visibility are set once, on the first
                    // non-empty reply; later replies only notify the adapter of the refilled list.
                    if (adapter == null) {
                        adapter = new BillPayTransactionListAdapter(activity, transactionList, this);
                        cancelTransactionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        cancelTransactionRecycler.setAdapter(this.adapter);
                        cancelTransactionRecycler.setVisibility(View.VISIBLE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                String errorMessage = "";
                try {
                    // If errorMessage is absent, the toast is shown with empty text.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Reloads the list from the server after a successful cancel instead of removing
                // the row locally.
                getAllTransactionDetail();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_RECEIPT True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                JSONObject object = event.getJsonObject();
                try {
                    String templateResponse = object.getJSONObject("data").getString("template");
                    if (templateResponse != null) {
                        // The HTML is passed to loadData as base64, so characters such as '#' or
                        // '%' in the template are not read as URL syntax.
                        String encodedHtmlTemplate = Base64.encodeToString(templateResponse.getBytes(), Base64.NO_PADDING);
                        webView.loadData(encodedHtmlTemplate, "text/html", "base64");

                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                    }
                    // Swaps the list for the receipt and clears isBackPressed, so the next back
                    // press returns to the list instead of leaving the screen.
                    cancelTransactionRecycler.setVisibility(View.GONE);
                    receiptLayout.setVisibility(View.VISIBLE);
                    isBackPressed = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_RECEIPT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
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

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so replies are delivered here only while the
        // fragment is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(View view, int position) {

        // A MyButton in a row opens the cancel confirmation, and any other clicked view opens that
        // row's receipt. The position indexes the filtered transactionList.
        if (view instanceof MyButton){
            // The origin amount string is parsed to a double here; a non-numeric value throws
            // NumberFormatException before any dialog appears.
            showConfirmationDialog(transactionList.get(position).getCreateTransationKey(), transactionList.get(position).getTransactionReferenceId(), transactionList.get(position).getBillerId(), transactionList.get(position).getReceiptTransactionId(), Double.parseDouble(transactionList.get(position).getOriginAmount()));
        }else {
            getTransactionReceipt(transactionList.get(position).receiptId);
        }

    }

    /**
     * Asks before cancelling. Because setCancelable(false) is set, only the OK or Cancel button
     * closes the dialog, and only OK sends the cancel request.
     */
    private void showConfirmationDialog(final String createTransationKey, final String transactionReferenceId, final String billerId, final String receiptTransactionId, final double originAmount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.IDS_CANCEL_PAYMENT_CONFIRMATION))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), (dialog, id) -> {
                    cancelTransaction(createTransationKey, transactionReferenceId, billerId, receiptTransactionId, originAmount);
                    dialog.cancel();
                })
                .setNegativeButton(activity.getString(R.string.IDS_CANCEL), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true when the list is showing, which means the caller should handle back itself.
     * When a receipt is showing it returns false, restores the list and sets the flag again. For
     * example, after a receipt opens, the first back press returns false and shows the list, and
     * the second returns true.
     */
    public boolean backMenuHandle(){
        boolean isBackPressedActivity = false;
        if (isBackPressed){
            isBackPressedActivity = true;
        }else {
            isBackPressed = true;
            cancelTransactionRecycler.setVisibility(View.VISIBLE);
            receiptLayout.setVisibility(View.GONE);
        }
        return isBackPressedActivity;
    }
}
