/*
 * Fetches one receipt as HTML and shows it in a WebView that the user can print. onCreateView sets
 * up the header and the print button, then posts the request through getReceipt, but only when the
 * arguments carry a non-null "receiptNumber". The reply comes back through EventBus to
 * onEventMainThread, which loads the template or shows the error. Events reach the fragment only
 * between onStart and onStop, while it is registered.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.ReceiptWebviewBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the receipt of the "receiptNumber" argument as the HTML template the receipt service
 * returns, and prints it.
 */
public class ReceiptNumberWebview extends Fragment {
    private ReceiptWebviewBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = ReceiptWebviewBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_SIGUE_RECEIPT));
        // Prints the WebView's current content through the system print service, using the receipt
        // title as both the job name and the document name.
        binding.printReceipt.setOnClickListener(v -> {
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            printManager.print(activity.getString(R.string.IDS_SIGUE_RECEIPT), binding.webView.createPrintDocumentAdapter(activity.getString(R.string.IDS_SIGUE_RECEIPT)), null);
        });
        Bundle bundle = getArguments();
        // Without a receipt number no request is sent and no loading indicator is shown, so the
        // page stays empty.
        if (bundle != null && bundle.getString("receiptNumber") != null) {
            getReceipt(bundle.getString("receiptNumber"));
        }
        return binding.getRoot();
    }

    private void getReceipt(String receiptNumber) {
        Utils.showLoading(activity);
        // Asks for the "html" format, and the success branch below reads the result from
        // data.template.
        JSONObject postBody = JsonBuilder.transactionReceipt(receiptNumber, "html");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.billPayTransactionReceipt(), postBody, "GET_RECEIPT_NUMBER");
    }

    /**
     * Replies are matched by the request token with " True" or " False" appended. The False case
     * takes its error text from the event rather than from a JSON body.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_RECEIPT_NUMBER True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            // A missing or non-boolean "success" leaves success false, so the else branch runs and
            // tries to read "errorMessage".
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            try {
                if (success) {
                    String template = event.getJsonObject().getJSONObject("data").getString("template");
                    // Base64 lets loadData take the HTML as it is, without escaping characters
                    // such as '#' or '%' that the plain form of loadData would misread. Pinch zoom
                    // is then enabled with the on-screen zoom buttons hidden.
                    binding.webView.loadData(Base64.encodeToString(template.getBytes(), Base64.NO_PADDING), "text/html", "base64");
                    binding.webView.getSettings().setBuiltInZoomControls(true);
                    binding.webView.getSettings().setDisplayZoomControls(false);
                } else {
                    Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_RECEIPT_NUMBER False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so a reply that arrives while the fragment
        // is stopped is not delivered here and its loading indicator is not dismissed by this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppData is told of each resume and pause in matching pairs.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
