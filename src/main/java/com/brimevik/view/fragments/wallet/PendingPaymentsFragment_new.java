/*
 * Lists the user's pending payment requests. On view creation it sets the page title and, if the
 * connection check passes, sends a GET for pending payments through the shared service-call
 * manager; otherwise it shows a connection alert. The response comes back later as an EventBus
 * event on the main thread, and it reaches this fragment only while it is registered between
 * onStart and onStop. The handler turns each parsed item into a key/value map, stores the result
 * in the shared Info.pending_list, and then either binds it to PendingPaymentAdapter or shows the
 * empty-state text.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PendingPaymentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PendingPaymentsFragment_new extends Fragment {

    /**
     * Set in onCreate, which runs before onCreateView, so the view setup and the later event
     * handler can use it for strings, dialogs and service calls.
     */
    private Activity activity = null;
    private ListView payments_list;
    MyTextView pageTitle, tvnoData;
    LinearLayout lv_pending;
    View view_mwBack;
    public PendingPaymentsFragment_new() {}

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
    }

    /**
     * onCreateView
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pending_payments_new, container, false);
        Constants.setHeaderContent(activity, view, 9);


        tvnoData = view.findViewById(R.id.tvnoData);
        pageTitle = view.findViewById(R.id.pageTitle);
        lv_pending = view.findViewById(R.id.lv_pending);

        // A non-empty stored label replaces the default title; a missing key yields the empty
        // default, which falls through to the string resource.
        if (!Info.getPreferenceItem(getContext(), "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            pageTitle.setText(Info.getPreferenceItem(getContext(), "pendingPaymentLabel", ""));
        } else {
            pageTitle.setText(activity.getString(R.string.IDS_PENDINGPAYMENTS));
        }
        payments_list = view.findViewById(R.id.listItems);

        // Clears the shared history flag before loading; it is cleared again when a non-empty list
        // is bound.
        Info.isHistory = false;
        // check for internet connection
        if (Boolean.valueOf(Connection.CheckInternet(activity))) {
            // getPendingPayment service call
            this.getPendingPayments();
        } else {
            Connection.showAlert(activity);
        }

        return view;
    }

    /**
     * getPendingPayment service call
     */
    private void getPendingPayments() {

        String url = UrlBuilder.getPendingPayments();
        // The tag passed here is the prefix of the "PENDING_PAYMENTS True" and "PENDING_PAYMENTS
        // False" tokens that onEventMainThread matches.
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PENDING_PAYMENTS");

    }

    /**
     * calculate number of message
     *
     * @param str message
     * @return number of message
     */
    private int countNoOfMessage(String str) {
        // Counts '#' characters, for example "a#b#c" gives 2, and an empty string gives 0.
        int i = 0, count = 0;
        for (i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;

    }

    public void onStart() {
        super.onStart();
        // Registration must pair with the unregister in onStop, so events that arrive while the
        // fragment is stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks events by token, ignoring case; events with any other token are ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            // A missing or non-boolean "success" field leaves isSuccess false, which sends the
            // response down the error branch.
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // A fresh list replaces the shared one on each response, so repeated loads do not
                // pile up entries.
                Info.pending_list = new ArrayList<Map<String, Object>>();

                ArrayList<PendingTransactionApprovalList> pendingTransactionApprovalListArrayList = PendingTransactionApprovalList.listFromJson(customEvent.getJsonObject());
                // A null or empty parse result leaves the list empty, which later shows the
                // no-data text.
                if (pendingTransactionApprovalListArrayList != null
                        && pendingTransactionApprovalListArrayList.size() > 0) {
                    for (PendingTransactionApprovalList pendingTransactionApprovalList : pendingTransactionApprovalListArrayList) {
                        HashMap<String, Object> hash = new HashMap<String, Object>();

                        String pro_id = pendingTransactionApprovalList.getProductID();
                        String pen_txt = pendingTransactionApprovalList.getMerchant();

                        hash.put("date", pendingTransactionApprovalList.getRequestDate());
                        hash.put("description", pendingTransactionApprovalList.getDescription());
                        hash.put("amount", pendingTransactionApprovalList.getAmount());
                        hash.put("transactionId", pendingTransactionApprovalList.getTransactionId());
                        hash.put("tip", pendingTransactionApprovalList.getTip());
                        hash.put("size", pendingTransactionApprovalList.getSize());
                        hash.put("quantity", pendingTransactionApprovalList.getQuantity());
                        hash.put("shippingAddress", pendingTransactionApprovalList.getShippingAddress());

                        // A product id of "Payment Request" is stored as "0"; any other id is kept
                        // as it is.
                        if (pro_id.equals("Payment Request")) {
                            pro_id = "0";
                        }
                        hash.put("productID", pro_id);
                        // The merchant value is stored under the "transactionType" key; these keys
                        // make up the maps handed to PendingPaymentAdapter.
                        hash.put("transactionType", pen_txt);
                        hash.put("requestAutopay", pendingTransactionApprovalList.getRequestAutopay());
                        Info.pending_list.add(hash);
                    }
                }
            } else {
                // A missing "errorMessage" leaves an empty string in Info.response.
                String error = "";
                try {
                    error = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = error;
                Info.pending_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);

            // An empty list, whether from a failed response or from no items, clears the adapter
            // and shows tvnoData in place of the list.
            if (Info.pending_list.size() == 0){
                payments_list.setAdapter(null);
                tvnoData.setVisibility(View.VISIBLE);
                payments_list.setVisibility(View.GONE);
            }
            else {
                tvnoData.setVisibility(View.GONE);
                payments_list.setVisibility(View.VISIBLE);
                Info.isHistory = false;
                // A successful non-empty load clears any stored error text.
                Info.response = null;
                PendingPaymentAdapter adapter = new PendingPaymentAdapter(activity, Info.pending_list);
                payments_list.setAdapter(adapter);
            }

        } else if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {

            // On the failure token the list views are left as they were; only a message is shown.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }
}
