/*
 * Lists bill payments that can still be cancelled, lets the user cancel one after a confirmation
 * dialog, and shows a payment's receipt as HTML in a WebView. Each request goes through the common
 * service call manager with a tag, and onEventMainThread handles the reply as a CustomEvent whose
 * token is that tag followed by True or False. A successful list reply refills transactionList,
 * from which onItemClick reads the clicked row. A successful cancel fetches the list again. A
 * receipt reply hides the list, shows the receipt layout and sets isBackPressed false until
 * backMenuHandle restores the list.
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
import com.brimevik.view.adapters.BillTransactionAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's click listener; onItemClick treats a click on a MyButton in a row as a
 * cancel request and a click on any other view as a receipt request.
 */
public class BillTransactionHistory extends Fragment implements CustomItemClickListener {

    private Activity activity;
    private RecyclerView cancelTransactionRecycler;
    private BillTransactionAdapter adapter;
    /**
     * Cleared and refilled in place on each successful list reply; onItemClick reads rows from it
     * by the position the adapter reports.
     */
    private ArrayList<BillPayTransactionList> transactionList = new ArrayList<>();

    private WebView webView;
    private LinearLayout lvTransactionHistory;
    private LinearLayout receiptLayout;
    /**
     * True while the list is shown. False once a receipt is on screen, so that the next back press
     * only closes the receipt (see backMenuHandle).
     */
    private boolean isBackPressed=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();

        // Sends a local broadcast with action Header and a message extra to any receiver in the
        // same process.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.billtransactionhistory, container, false);

        Constants.setHeaderContent(activity, view, 9);

        MyTextView pageTitle=(MyTextView)view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CANCEL_BILL_PAYMENTS));

        cancelTransactionRecycler = (RecyclerView) view.findViewById(R.id.cancelTransactionList);
        // Stays hidden until the first list reply that yields at least one row; an empty or failed
        // fetch leaves nothing visible.
        cancelTransactionRecycler.setVisibility(View.GONE);
        webView=(WebView)view.findViewById(R.id.webView);
        receiptLayout=(LinearLayout)view.findViewById(R.id.viewReceiptLayout);
        lvTransactionHistory=(LinearLayout)view.findViewById(R.id.lvTransactionHistory);

        // With no connection only an alert is shown and no request is made, so the list stays
        // hidden.
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);
        } else {

            getAllTransactionDetail();
        }

        return view;
    }


    /**
     * Requests the receipt for the given receipt id in html form; the reply comes back under
     * GET_TRANSACTION_RECEIPT True or False.
     */
    private void getTransactionReceipt(String data) {

        Utils.showLoading(activity);

        JSONObject postBody = JsonBuilder.transactionReceipt(data, "html");

        String url = UrlBuilder.billPayTransactionReceipt();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                url, postBody, "GET_TRANSACTION_RECEIPT");
    }


    public void getTransactionInterval() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getTransactionInterval();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_TRANSACTION_INTERVAL");
    }

    /**
     * Called when the view is created and again after each successful cancel, so the shown rows
     * are rebuilt from the server's reply.
     */
    public void getAllTransactionDetail() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getAllTransactionDetails("20");

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_ALL_TRANSACTION_DETAILS");
    }

    /**
     * Posts a cancel request built from the clicked row's fields; the reply comes back under
     * CANCEL_TRANSACTION True or False.
     */
    public void cancelTransaction(String createTransactionKey, String transactionReferenceId, String billerId,
                                  String transactionId, double originAmount) {

        Utils.showLoading(activity);

        JSONObject postBody = JsonBuilder.billPaymentCancelTransaction(createTransactionKey, transactionReferenceId,
                billerId, transactionId, originAmount);

        String url = UrlBuilder.billPaymentCancelTransaction();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                url, postBody, "CANCEL_TRANSACTION");
    }

    /**
     * Runs on the main thread for each CustomEvent delivered between onStart and onStop. It calls
     * dismissLoading first, whatever the token, and then dispatches on a case-insensitive match of
     * the whole token.
     */
    public void onEventMainThread(CustomEvent event) {
        Utils.dismissLoading(activity);

        if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS True")) {

            // A missing or non-boolean success field leaves success false, so the reply is handled
            // as a failure.
            boolean success = false;
            String errorMsg = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                // Cleared before parsing, so a reply with a null list, an empty list or no Active
                // rows leaves no rows on screen.
                transactionList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();

                ArrayList<BillPayTransactionList> list = BillPayTransactionList.listFromJson(event.getJsonObject());

                if (list != null) {

                    if (list.size() > 0) {

                        // Only active transactions can be cancelled
                        for (BillPayTransactionList tl : list) {

                            // Example: rows with statuses Active, Cancelled and Active give two
                            // entries, kept in reply order.
                            if (tl.status.equals("Active")) {

                                transactionList.add(tl);
                            }
                        }
                        // The adapter and layout manager are set only once; later replies only
                        // notify the existing adapter that the refilled list changed.
                        if (adapter == null) {

                            adapter = new BillTransactionAdapter(activity, transactionList, this);
                            cancelTransactionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            cancelTransactionRecycler.setAdapter(adapter);
                            cancelTransactionRecycler.setVisibility(View.VISIBLE);

                        } else adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // When errorMessage is absent, errorMsg stays empty and the toast is still shown.
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS False")) {

            // On a False token the failure text is read from the event itself, not from a JSON
            // body.
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION True")) {

            boolean success = false;
            String errorMsg = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                // No local row is removed here; the list is fetched again and refilled from the
                // new reply.
                getAllTransactionDetail();
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }

        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION False")) {

            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_RECEIPT True")) {
            boolean success = false;
            String errorMsg = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                JSONObject response = event.getJsonObject();
                String template;
                try {

                    // Throws JSONException when data or template is missing, which skips the view
                    // switch below and leaves the list visible.
                    template = response.getJSONObject("data").getString("template");
                    if (template != null) {
                        // The HTML is Base64-encoded and loaded with the base64 encoding, so
                        // loadData does not read characters such as # or % in the markup as URL
                        // syntax.
                        String encodedStatement = Base64.encodeToString(template.getBytes(), Base64.NO_PADDING);
                        webView.loadData(encodedStatement, "text/html", "base64");
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                    }
                    // Swapping visibility keeps the list and its adapter in place, so
                    // backMenuHandle can show them again without a new request.
                    cancelTransactionRecycler.setVisibility(View.GONE);
                    receiptLayout.setVisibility(View.VISIBLE);

                    isBackPressed = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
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
        // Registered here and unregistered in onStop, so replies are delivered only while the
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

    /**
     * The origin amount is parsed from its string with Double.parseDouble, which throws
     * NumberFormatException on text that is not a number.
     */
    @Override
    public void onItemClick(View v, int position) {

        if (v instanceof MyButton) {
            showConfirmationDialog(transactionList.get(position).getCreateTransationKey(),
                    transactionList.get(position).getTransactionReferenceId(),
                    transactionList.get(position).getBillerId(), transactionList.get(position).getTransactionId(),
                    Double.parseDouble(transactionList.get(position).getOriginAmount()));
        } else {

            getTransactionReceipt(transactionList.get(position).receiptId);
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch. OK sends the cancel request
     * and closes the dialog, and Cancel only closes it.
     */
    private void showConfirmationDialog(final String createTransactionKey, final String transactionReferenceId, final String billerId,
                                        final String transactionId, final double originAmount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(activity.getString(R.string.IDS_CANCEL_PAYMENT_CONFIRMATION)).setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), (dialog, id) -> {

                    cancelTransaction(createTransactionKey, transactionReferenceId, billerId, transactionId, originAmount);

                    dialog.cancel();
                }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), (dialog, id) -> dialog.cancel());

        builder.create().show();
    }

    // Returns true when back may leave the fragment; otherwise closes the receipt view
    public boolean backMenuHandle() {
        // Example: after a receipt opens, the first call returns false and shows the list again,
        // and the second call returns true.
        if (isBackPressed) {
            return true;
        } else {
            isBackPressed = true;
            cancelTransactionRecycler.setVisibility(View.VISIBLE);
            receiptLayout.setVisibility(View.GONE);
            return false;
        }

    }


}
