/*
 * Shows the details of one wallet transaction, passed in as a serializable map argument, and lets
 * the user approve or decline it after giving a PIN. The PIN is either typed into a dialog or
 * delivered by a fingerprint flow in MainActivity through a local "Pending_FingerPrint" broadcast.
 * Both paths end in ApproveOrDeclineTransaction, which posts a request tagged with a token. The
 * reply arrives as a CustomEvent through EventBus in onEventMainThread. On success it requests the
 * current balance, stores the figures in Info, broadcasts "Balance" and pops the back stack. The
 * fields approve, pinNum, map, dialog and ok carry state between the button handlers, the receiver
 * and the event handler.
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
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDetailsFragmentOlder extends Fragment
{
    private Activity activity;
    /**
     * The PIN dialog from the latest showMyDialog() call, kept so the alert overload can dismiss
     * it.
     */
    private Dialog dialog;
    private EditText pin;

    /**
     * Kept as a field so onEventMainThread can make it clickable again after the server replies.
     */
    private Button ok;

    /**
     * Transaction data read in onCreateView; its transactionId is sent with every approve or
     * decline request.
     */
    private Map<String, Object> map;

    public MyTextView page_title,transaction_closingBalance;
    LinearLayout layout_row;

    /**
     * approve holds "true" or "false" and is sent as-is; pinNum holds either the typed PIN, the
     * decrypted stored PIN or a PIN received by broadcast.
     */
    private String approve = "", pinNum = "";

    /**
     * Only assigned outside history mode; the fingerprint branches below read it.
     */
    private SharedPreferences sharedPrefs;

    private boolean is_fingerPrintEnable = false;

    List<Map<String, Object>> shippingListing;
    String productId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Cached once; every later call in this class uses this reference rather than
        // getActivity().
        activity = super.getActivity();

        // Registered before the view is built; onResume unregisters and registers it again so it
        // is not held twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Pending_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_history_details, container, false);

        Constants.setHeaderContent(activity, view, 9);

        layout_row = (LinearLayout) view.findViewById(R.id.layout_row);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));
        // In history mode the preferences and fingerprint flag are not loaded, so
        // is_fingerPrintEnable stays false and the buttons go straight to the PIN dialog.
        if (!Info.isHistory){
            sharedPrefs = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
            is_fingerPrintEnable = ((MainActivity) activity).getPin();
        }

        MyTextView transactionType = (MyTextView) view
                .findViewById(R.id.transaction_name);
        MyTextView transactionAmount = (MyTextView) view
                .findViewById(R.id.transaction_amount);
        MyTextView transactionDate = (MyTextView) view
                .findViewById(R.id.transaction_date);

        transaction_closingBalance =(MyTextView) view
                .findViewById(R.id.transaction_closingBalance);

        MyButton accept = (MyButton) view.findViewById(R.id.accept);
        MyButton decline = (MyButton) view.findViewById(R.id.decline);

        // Both buttons start hidden, but their listeners are still attached below.
        accept.setVisibility(View.GONE);
        decline.setVisibility(View.GONE);
        // A missing "map" argument leaves every field blank, and no listener is set.
        map = (Map<String, Object>) getArguments().getSerializable("map");
        if(map!=null){
        // A missing key makes toString() throw; the catch shows it as a toast, and fields set
        // before the failure keep their text.
        try
        {
            // From API 24 HtmlCompat is used in legacy mode. Older releases fall back to
            // Html.fromHtml. Type and description are joined with a space before being rendered as
            // HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                transactionType.setText(HtmlCompat.fromHtml(map.get("transactionType").toString() + " " + map.get("description").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                transactionType.setText(Html.fromHtml(map.get("transactionType").toString()+" "+map.get("description").toString()));
            }


            transactionDate.setText(String.valueOf(map.get("date")));
            // The balance is joined by string concatenation, so a missing key shows as "null"
            // instead of throwing.
            transaction_closingBalance.setText(activity.getString(R.string.IDS_CLOSING_BALANCE) +" "+map.get("balanceAmount"));
            transactionAmount.setText(map.get("amount").toString());
            // Only a type of "0" turns the amount red; any other value, such as "1", turns it
            // green.
            if (map.get("type").toString().equalsIgnoreCase("0"))
                transactionAmount.setTextColor(Constants.setColor(activity,R.color.red));
            else
                transactionAmount.setTextColor(Constants.setColor(activity,R.color.dotcolor_green));

            accept.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Without a connection only the alert is shown, and approve is left unchanged.
                    if (!Connection.CheckInternet(activity)) {
                        Connection.showAlert(activity);
                    } else {
                        // Set before choosing a path, because the fingerprint receiver and the PIN
                        // dialog both send whatever approve holds.
                        approve = "true";
                        if (is_fingerPrintEnable) {
                            // Fingerprint is offered only when a stored PIN decrypts to a
                            // non-empty string; otherwise the user types the PIN.
                            String savedPin = new Utils(activity).decryptInfo(sharedPrefs.getString("Pin", ""));
                            if (savedPin.length() > 0) {
                                ((MainActivity) activity).fingerPrintAlert();
                            } else {
                                showMyDialog();
                            }
                        } else {
                            showMyDialog();
                        }
                    }

                }
            });

            decline.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!Connection.CheckInternet(activity)) {
                        Connection.showAlert(activity);
                    } else {
                        // Same flow as accept, except the request will carry "false".
                        approve = "false";
                        if (is_fingerPrintEnable) {
                            String savedPin = new Utils(activity).decryptInfo(sharedPrefs.getString("Pin", ""));
                            if (savedPin.length() > 0) {
                                ((MainActivity) activity).fingerPrintAlert();
                            } else {
                                showMyDialog();
                            }
                        } else {
                            showMyDialog();
                        }
                    }
                }
            });

            }
        catch(Exception e){
            // The exception's own text is shown as the toast message.
            Toast.makeText(activity, e + "", Toast.LENGTH_LONG).show();
            }
          }
        AppData.activityResumed();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Tells the header listener which section is showing; sent after the receiver is
        // registered again.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        try{
            // Unregistering first keeps one registration when onResume follows the registration
            // made in onCreateView.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Pending_FingerPrint"));
        }catch (Exception e){
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        AppData.activityResumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the activityResumed calls in onCreateView and onResume.
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the EventBus registration from onStart, so events stop arriving while the
        // fragment is stopped.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /*------------------Handler for fingerprint authentication-----------------*/
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        // A message of "withFingerprint" means the stored PIN is decrypted and used; any other
        // message is taken as the PIN itself. The request is sent at once with the approve value
        // set by the last button tap.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                pinNum = new Utils(activity).decryptInfo(sharedPrefs.getString("Pin", ""));
            } else {
                pinNum = message;
            }
            ApproveOrDeclineTransaction();

            // The message may carry the PIN itself, so its content is not logged
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the unregistration already done in onStop.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    public void showMyDialog()
    {
        // A new dialog is built on every call and replaces the one held in the field.
        dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.enter_pin);

        // Only the enter_pin layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pin = (EditText) dialog.findViewById(R.id.pinEditText);

        // Shows a numeric keypad and masks each digit as it is typed.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());

        ok = (Button) dialog.findViewById(R.id.okBtn);

        Button cancel = (Button) dialog.findViewById(R.id.cancelBtn);

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Trimmed input; a PIN made only of spaces counts as empty and only triggers the
                // toast.
                pinNum = pin.getText().toString().trim();
                if (pinNum.length() > 0){
                    // ok is made unclickable and the dialog closed before sending, so further taps
                    // send nothing until onEventMainThread makes ok clickable again.
                    buttonClickable(ok, false);
                    dialog.dismiss();
                    // A new listener with a 5000 ms window is built for each tap and called once
                    // with ok; its onDebouncedClick sends the request.
                    new DebouncedOnClickListener(5000L) {
                        @Override
                        public void onDebouncedClick(View v) {
                            ApproveOrDeclineTransaction();
                        }
                    }.onClick(ok);
                }
                else {
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();

                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // If the dialog cannot be shown, the exception is swallowed and nothing is displayed.
        try
        {
            dialog.show();
        }
        catch (Exception e)
        {
        }

    }

    // To change clickable state
    private void buttonClickable(Button button, boolean isEnable) {
        // Enabled state is untouched; only click, focus and long-click handling are switched.
        button.setClickable(isEnable);
        button.setFocusable(isEnable);
        button.setLongClickable(isEnable);
    }

    /**
     * Shows the loading indicator, then posts the PIN, the transaction id and approve. The reply
     * comes back to onEventMainThread under a token made of this tag plus " True" or " False",
     * where the indicator is dismissed.
     */
    void ApproveOrDeclineTransaction(){
        Utils.showLoading(activity);
        JSONObject params = JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve);

        String url = UrlBuilder.approveDeclinePendingPayments();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, params, "APPROVE_OR_DECLINE_PENDING_PAYMENTS");
    }

    /**
     * Alert with one Ok button that pops the back stack; when b is false it also dismisses the PIN
     * dialog if one was built.
     */
    public void showMyDialog(String message, final boolean b)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                if (!b) {
                    if (null != HistoryDetailsFragmentOlder.this.dialog)
                        HistoryDetailsFragmentOlder.this.dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void MyTaskForGetCommunicationMessage() {
        // Loading stays visible until the GET_CURRENT_BALANCE reply is handled.
        Utils.showLoading(activity);

        String url = UrlBuilder.getCurrentmCashBalance();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");

    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onStop; EventBus delivers CustomEvent posts to
        // onEventMainThread on the UI thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses the branch by comparing the event token, ignoring case, against the request tags
     * followed by " True" or " False".
     */
    public void onEventMainThread(CustomEvent ev) {
        if (ev.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            Utils.dismissLoading(activity);
            boolean succeeded = false;
            try {
                // A reply without a boolean "success" leaves succeeded false and takes the error
                // branch.
                succeeded = ev.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (succeeded) {
                // The message depends on whether this request approved or declined the payment.
                if (approve.equalsIgnoreCase("true")) {
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED);
                } else {
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                }
                // A successful decision is followed by a balance refresh; the back stack is popped
                // when that reply arrives.
                MyTaskForGetCommunicationMessage();
            } else {
                // If the reply has no errorMessage, the alert shows an empty message.
                String errorMessage = "";
                try {
                    errorMessage = ev.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                // Passing false also closes the PIN dialog when the user confirms, as well as
                // leaving the screen.
                showMyDialog(Info.response, false);
            }
            // Restores ok after either outcome, so the user can try again from the dialog.
            if (ok != null) {
                ok.setEnabled(true);
                ok.setClickable(true);
            }
            Info.response = null;
        } else if (ev.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            // Transport failure: the manager's error text is shown and loading is dismissed.
            Utils.showMessage(activity, ev.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (ev.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean succeeded = false;
            try {
                succeeded = ev.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(succeeded){
                // If parsing returns null, nothing is updated, but the screen is still left below.
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(ev.getJsonObject());
                if(response!=null){
                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();
                    response.getStatus();
                    // Lets listeners for "Balance" redraw with the new figures just stored in
                    // Info.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    // The badge shows the pending transaction count from the reply.
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);
                }
            }
            else{
                String error = "";
                try {
                    error = ev.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = error;
                Utils.showMessage(activity, Info.response);
            }
            // Both success and failure leave the details screen by popping the back stack.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);
        }
        else if (ev.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            // A failed balance request shows the error and leaves the screen in place.
            Utils.showMessage(activity, ev.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
