/*
 * Shows one product whose name, description, image URL, external page URL, price and trigger id
 * arrive as fragment arguments, and lets the user buy it. Buy posts a create-payment request for
 * the trigger id. When the EventBus reply reports success, the returned transactionId is kept and
 * the list of pending payments is requested. The pending-payments reply rebuilds the shared
 * Info.pending_list and opens the detail screen for the entry whose transaction id matches the one
 * just created. The fragment is registered with EventBus only from onStart until it is stopped, so
 * replies arriving outside that window are not handled here.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.model.CreatePaymentForTrigger;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Past_Search extends Fragment {
    MyButton btnBuy, getMoreInfo;
    TextView tv_productName, tv_productDescription;
    ImageView img_product, img_backserach;
    String productName, productDescription;
    /**
     * Kept as text from the arguments and turned into an int with Integer.parseInt only when Buy
     * is tapped, so it must hold an integer string by then.
     */
    String triggerId;
    /**
     * Set from the create-payment reply and used to pick the matching entry out of the
     * pending-payments reply, so it links the two request steps.
     */
    String transactionId;
    String externalWebPageURL;
    String imageOfProduct;
    private SharedPreferences sharedPreferences;
    List<Map<String, Object>> list = new ArrayList<>();
    private Activity activity;

    /**
     * Stays 0.0 when the price argument is missing or not numeric, because the exception is caught
     * below, and the button then shows a price of zero.
     */
    double priceOfProduct;

    public Fragment_Past_Search() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_past_search, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        Constants.setHeaderContent(getActivity(), view, 0);
        tv_productName = view.findViewById(R.id.tv_productName);
        tv_productDescription = view.findViewById(R.id.tv_productDescription);
        img_product = view.findViewById(R.id.img_product);
        img_backserach = view.findViewById(R.id.img_backserach);
        img_backserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        getMoreInfo = view.findViewById(R.id.getMoreInfo);
        // All arguments are read inside one try block, so a failure partway through stops the
        // reads after it. For example, a price of "abc" throws at the parse, and triggerId stays
        // null while the name, description and URLs are already set.
        try {
            productName = getArguments().getString("productName");
            productDescription = getArguments().getString("productDescription");
            imageOfProduct = getArguments().getString("imageOfProduct");
            externalWebPageURL = getArguments().getString("externalWebPageURL");
            priceOfProduct = Double.parseDouble(getArguments().getString("priceOfProduct"));
            triggerId = getArguments().getString("triggerId");
            Log.e("data", "data" + imageOfProduct + " " + productName + " " + productDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hiding the button for a null or empty URL means its click handler only runs when there
        // is a page to open.
        if (externalWebPageURL == null || externalWebPageURL.equalsIgnoreCase("")) {
            getMoreInfo.setVisibility(View.GONE);
        }
        btnBuy = view.findViewById(R.id.btnBuy);
        // The label is the localized prefix followed by the price as formatted by
        // Utils.formatDoubleTrade.
        btnBuy.setText(activity.getResources().getString(R.string.IDS_SQS_BUY_NOW_FOR) + Utils.formatDoubleTrade(priceOfProduct));
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPaymentForTrigger(Integer.parseInt(triggerId));
            }
        });
        tv_productName.setText(productName);
        tv_productDescription.setText(productDescription);
        img_backserach = view.findViewById(R.id.img_backserach);

        getMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (externalWebPageURL != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalWebPageURL));
                    // FLAG_ACTIVITY_NEW_TASK lets the viewer for the external page start in its
                    // own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });

        // The image loads asynchronously, so the view is returned at once and the picture appears
        // later.
        LoadImage(imageOfProduct, img_product);

        return view;
    }

    /**
     * Reads the URL's content on AsyncTask's shared executor and decodes it into a Drawable. Only
     * the final setImageDrawable is posted back to the UI thread, because views may only be
     * touched there. Any failure, such as a null or malformed URL or a network error, is
     * swallowed, and the ImageView keeps whatever it showed before.
     */
    private void LoadImage(final String imgUrl, final ImageView imgView) {
        try {

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = (InputStream) new URL(imgUrl).getContent();
                        final Drawable drawable;
                        try {
                            drawable = Drawable.createFromStream(in, "src");
                        } finally {
                            // Closing in finally releases the stream even when decoding throws.
                            in.close();
                        }

                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                imgView.setImageDrawable(drawable);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            Log.e("Img ksk", "onCreateView: ", e);
        }
    }


    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so the UI and
     * fragment work below needs no thread switch. The token tells the reply apart. A "True" suffix
     * goes with a received JSON reply that still has to be checked for "success", and a "False"
     * suffix goes with a failed call that carries an error message.
     */
    @SuppressWarnings("all")
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER True")) {
            Utils.dismissLoading(activity);
            // Defaults to false, so a missing or non-boolean "success" key is treated as a
            // failure.
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            if (status) {
                CreatePaymentForTrigger createPaymentForTrigger = CreatePaymentForTrigger.fromJson(customEvent.getJsonObject());
                // If parsing gives null, no follow-up request is made and the loading indicator
                // has already been dismissed.
                if (createPaymentForTrigger != null) {
                    transactionId = createPaymentForTrigger.getTransactionId();
                    LogFile.e("Debug : ", "Debug CREATE_PAYMENT_FOR_TRIGGER list transactionId: " + transactionId);
                    // Starts the second step; the reply comes back through this method with the
                    // PENDING_PAYMENTS token.
                    getPendingPayments();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }
                // A non-empty server message is stored in Info.response, otherwise the generic
                // failure string is stored; nothing is shown to the user here.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;

                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // The shared list is replaced before parsing, so it holds only the entries from
                // this reply.
                Info.pending_list = new ArrayList<>();
                ArrayList<PendingTransactionApprovalList> pendingTransactionApprovalLists = PendingTransactionApprovalList.listFromJson(customEvent.getJsonObject());
                if (pendingTransactionApprovalLists != null && pendingTransactionApprovalLists.size() > 0) {
                    for (PendingTransactionApprovalList pendingTransactionApproval : pendingTransactionApprovalLists) {
                        Map<String, Object> datum = new HashMap<String, Object>();

                        String productID = pendingTransactionApproval.getProductID();
                        String merchant = pendingTransactionApproval.getMerchant();

                        datum.put("date", pendingTransactionApproval.getRequestDate());
                        datum.put("description", pendingTransactionApproval.getDescription());
                        datum.put("amount", pendingTransactionApproval.getAmount());
                        datum.put("transactionId", pendingTransactionApproval.getTransactionId());
                        datum.put("tip", pendingTransactionApproval.getTip());
                        datum.put("size", pendingTransactionApproval.getSize());
                        datum.put("quantity", pendingTransactionApproval.getQuantity());
                        datum.put("shippingAddress", pendingTransactionApproval.getShippingAddress());

                        // An entry whose product id is the literal "Payment Request" is stored
                        // with product id "0".
                        if (productID.equals("Payment Request")) {
                            productID = "0";
                        }

                        datum.put("productID", productID);
                        datum.put("transactionType", merchant);
                        datum.put("requestAutopay", pendingTransactionApproval.getRequestAutopay());
                        Info.pending_list.add(datum);
                        // The match ignores case. Because datum has just been appended, the "pos"
                        // passed below is normally its last index; for example, the third entry
                        // gives "2".
                        if (pendingTransactionApproval.getTransactionId().equalsIgnoreCase(transactionId)) {
                            Fragment historyDetailsFragment = new HistoryDetailsFragment_new();
                            Bundle ordersbundle = new Bundle();
                            ordersbundle.putString("SQSFlag", "1");
                            ordersbundle.putString("pos", "" + Info.pending_list.indexOf(datum));
                            // HashMap implements Serializable, which makes this cast valid for the
                            // map itself.
                            ordersbundle.putSerializable("map", (Serializable) datum);
                            historyDetailsFragment.setArguments(ordersbundle);
                            FragmentTransaction ordersft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            // Replacing the frame_container content and adding to the back stack
                            // means Back returns to this product screen.
                            ordersft.replace(R.id.frame_container, historyDetailsFragment, historyDetailsFragment.getClass().getSimpleName());
                            ordersft.addToBackStack(historyDetailsFragment.getClass().getSimpleName());
                            ordersft.commit();
                        }
                    }


                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // On failure the list is emptied and Info.response is set even when the server
                // gave no message.
                Info.response = errorMessage;
                Info.pending_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the registration in onStart.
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
        // Registration happens on every start, so replies are only received while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading indicator and sends a POST with a body built from the trigger id, tagged
     * "CREATE_PAYMENT_FOR_TRIGGER". onEventMainThread matches the tokens formed from this tag
     * followed by True or False.
     */
    void createPaymentForTrigger(int triggerId) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.createPaymentForTrigger(triggerId);
        String url = UrlBuilder.createPaymentForTrigger();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "CREATE_PAYMENT_FOR_TRIGGER");
    }

    /**
     * Sends a GET with no body, tagged "PENDING_PAYMENTS"; it uses the stored activity because it
     * runs from an event callback rather than from a view.
     */
    private void getPendingPayments() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getPendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PENDING_PAYMENTS");
    }
}
