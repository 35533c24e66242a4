/*
 * Lists the user's unsettled orders and lets the user cancel one of them. onCreateView installs an
 * adapter over an empty list and sends a GET tagged "UNSETTELED_ORDER". The reply comes back
 * through EventBus as a CustomEvent, and onEventMainThread rebuilds the list and swaps in a new
 * adapter. Tapping a row reaches list() through the adapter interface, which saves the row's ids
 * and asks for confirmation. Confirming posts "ORDER_CANCEL", and a successful reply replaces this
 * screen with CryptoPortfolioFragment.
 */
package com.brimevik.view.fragments.crypto;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingOrder;
import com.brimevik.model.PendingOrderActivity;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PendingOrderAdapter;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrderFragment extends Fragment implements PendingOrderAdapter.PendingOrderAdapter_interFace {
    /**
     * Each successful UNSETTELED_ORDER reply replaces this list with a new instance instead of
     * clearing it, so the adapter made in onCreateView never sees the loaded rows.
     */
    List<PendingOrderActivity> activityList;
    MyTextView nodata;

    RecyclerView activityView;
    private Activity activity;
    /**
     * id and cryId hold the ids of the row last passed to list(); the dialog's yes button reads
     * them when it is clicked.
     */
    Integer id;
    Integer cryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_pending_order, container, false);
        nodata = view.findViewById(R.id.nodata);
        activityView = view.findViewById(R.id.activity_list);
        activityView.setHasFixedSize(true);
        activityView.setLayoutManager(new LinearLayoutManager(getContext()));
        activityList = new ArrayList<>();

        PendingOrderAdapter activityAdapter = new PendingOrderAdapter(getContext(), activityList, this);
        activityView.setAdapter(activityAdapter);
        getUnSetteledOrders();

        return view;
    }

    /**
     * Counts '#' characters, so "a#b##" gives 3; a null msg throws inside the try and 0 is
     * returned.
     */
    public int countNoOfMessage(String msg) {
        int count = 0;
        try {
            for (int i = 0; i < msg.length(); i++) {
                if (msg.charAt(i) == '#') count++;

            }
        } catch (Exception ignored) {
        }
        return count;
    }

    public void getUnSetteledOrders() {
        // In this class the loader is dismissed in the "UNSETTELED_ORDER True" and
        // "ORDER_CANCEL True" branches of onEventMainThread.
        Utils.showLoading(activity);
        // onEventMainThread matches the reply by the token "UNSETTELED_ORDER True", so this tag
        // and that string must stay in step.
        String path = UrlBuilder.getUnSetteledOrders();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, path, null, "UNSETTELED_ORDER");
    }

    /**
     * Both ids go into the JSON body and also into the URL path; the loader shown here is closed
     * in the "ORDER_CANCEL True" branch.
     */
    public void getcancelOrder(String order_id, String mTransactionId) {
        Utils.showLoading(getActivity());

        JSONObject requestObject = JsonBuilder.cancel_order(order_id, mTransactionId);
        String path = UrlBuilder.getcancelOrder(order_id, mTransactionId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, path, requestObject, "ORDER_CANCEL");
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent posted while the fragment is
     * registered; tokens are compared ignoring case, and any token other than the two below is
     * ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        String response = "";
        if (customEvent.getToken().equalsIgnoreCase("UNSETTELED_ORDER True")) {
            activityList = new ArrayList<>();
            boolean success = false;

            try {
                // A missing or non-boolean "success" throws JSONException, which leaves success
                // false, so the error branch runs.
                success = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }


            if (success) {
                try {
                    // Each PendingOrder becomes a PendingOrderActivity; getCurrentStatus() is
                    // passed twice, once as Status and once as Last_Status.
                    ArrayList<PendingOrder> pendingOrder = PendingOrder.listFromJson(customEvent.getJsonObject());
                    if (pendingOrder != null && pendingOrder.size() > 0) {
                        for (PendingOrder products : pendingOrder) {
                            HashMap<String, String> eachProduct = new HashMap<>();
                            String Date = products.getDate();
                            String Currency = products.getCurrency();
                            String Trade_type = products.getTradeType();
                            String description = products.getDescription();
                            String Status = products.getCurrentStatus();
                            String volume = products.getVolume();
                            String CryptoCurrencySymbol = products.getCryptoCurrencySymbol();
                            String Price = products.getDisplayPrice();
                            String Id = products.getId();
                            String cryptoId = products.getCryptoID();
                            String Last_Status = products.getCurrentStatus();


                            activityList.add(new PendingOrderActivity(Date, Currency, Trade_type, description, Status, volume, CryptoCurrencySymbol, Price, Id, cryptoId, Last_Status));

                        }
                    } else {
                        // A null or empty list shows the nodata label and hides the RecyclerView.
                        nodata.setVisibility(View.VISIBLE);
                        activityView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A missing errorMessage leaves response as ""; Info.response set here is
                    // reset to null later in the same call.
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = response;

                activityList = new ArrayList<>();

                nodata.setVisibility(View.VISIBLE);
                activityView.setVisibility(View.GONE);
            }

            // An empty list removes the adapter. Otherwise a new adapter is needed, because the
            // current one still wraps the previous list instance.
            if (activityList.size() == 0) {
                activityView.setAdapter(null);
            } else{
                PendingOrderAdapter activityAdapter = new PendingOrderAdapter(getContext(), activityList, this);
                activityView.setAdapter(activityAdapter);
            }
            Info.response = null;


            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("ORDER_CANCEL True")) {
            // The loader is closed before the success check, so it closes on both outcomes.
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, "Your cancellation request processed successfully", Toast.LENGTH_SHORT).show();
                // On success, frame_container is replaced by a new CryptoPortfolioFragment, tagged
                // and back-stacked under its simple class name, so Back returns here. The cast
                // requires the host activity to be a FragmentActivity.
                Fragment fragment = new CryptoPortfolioFragment();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();


            } else {
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {

                }
                // An empty or missing errorMessage falls back to R.string.failure; the chosen text
                // is kept in Info.response and shown as a toast.
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }


        }


    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration here is paired with unregister in onStop, so replies are handled only while
        // the fragment is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void list(PendingOrderActivity pa) {
        // Integer.valueOf throws NumberFormatException when an id is not a plain integer string
        // such as "12a"; with id "57" the title reads "...orderId #57".
        id = Integer.valueOf(pa.getId());
        cryId = Integer.valueOf(pa.getCryptoID());
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_cancel);

        Button dialogButton = dialog.findViewById(R.id.txt_yes);
        Button dialogbutton1 = dialog.findViewById(R.id.txt_no);

        TextView tv_title = dialog.findViewById(R.id.tv_title);

        tv_title.setText(String.valueOf("Are you sure you want to cancel this orderId #" + id));

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crypto id is passed as the transaction id argument of getcancelOrder.
                String order_id = String.valueOf(id);
                String transaction_id = String.valueOf(cryId);
                getcancelOrder(order_id, transaction_id);

                // The dialog closes right after the request is sent, before any reply.
                dialog.dismiss();
            }
        });

        dialogbutton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }


}
