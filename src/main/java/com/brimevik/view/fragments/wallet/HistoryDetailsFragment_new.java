/*
 * Shows one pending payment request taken from the "map" argument and lets the user approve or
 * decline it after PIN or fingerprint confirmation. onCreateView fills the screen, reveals the
 * size, quantity, shipping address and tip inputs whose flags are "Y", and requests the customer's
 * shipping addresses. Accept or Decline records the choice in approve, then gets a PIN either from
 * the PIN dialog or from the "Pending_FingerPrint" broadcast that answers MainActivity's
 * fingerprint prompt. Both routes end in ApproveOrDeclineTransaction, which posts the request.
 * Server replies come back through EventBus to onEventMainThread, which matches them by tag, opens
 * an order screen or shows a message, refreshes the balance and pops the back stack.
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
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerShippingAddress;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.AddressListingDopdown;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : class to display the history details
 */
public class HistoryDetailsFragment_new extends Fragment {
    /**
     * Host activity cached in onCreateView and used for every dialog, request and fragment
     * transaction. It is cast to MainActivity whenever Info.isHistory is false and on the
     * fingerprint path, so in those cases it must be a MainActivity.
     */
    private Activity activity;
    String serverUrl;
    /**
     * Request details from the "map" argument. Its "size", "quantity", "shippingAddress" and "tip"
     * values are read both when the screen is built and again when the request body is built.
     */
    private Map<String, Object> map;
    String mobile;
    /**
     * The PIN dialog from the latest showMyDialog() call. The result dialog dismisses it when
     * stayOnPage is false.
     */
    private Dialog dialog;
    /**
     * Holds "true" after Accept and "false" after Decline. It goes into the request body and later
     * picks the approved or declined branch of the response handler.
     */
    private String approve = "";
    /**
     * Copied from the arguments. A non-empty value selects the short request body that leaves out
     * size, tip, quantity, address and product.
     */
    private String requestAutopay = "";
    private EditText pin;
    /**
     * PIN sent with the request. It is either typed into the PIN dialog or set by the fingerprint
     * receiver, which supplies the stored PIN or the broadcast text itself.
     */
    private String pinNum = "";
    private AnimationDrawable animationDrawable;
    private File pictureDirectory;
    /**
     * Defaults to "0". A value of "1" from the arguments sends results to Fragment_Payment_Order
     * or to showMyDialog(String, boolean, String) instead of plain alerts.
     */
    String SQSFlag = "0";
    /**
     * Set to "1" only just before this fragment asks MainActivity for fingerprint confirmation, so
     * a "Pending_FingerPrint" broadcast submits the transaction only when this screen asked for
     * it.
     */
    String approveDeclineClick = "0";
    /**
     * Only set in onCreateView when Info.isHistory is false, which is the same branch that loads
     * sf, so sf is loaded whenever this is true.
     */
    private boolean is_fingerPrintEnable = false;
    private SharedPreferences sf;
    private String[] sNamelist;
    MyTextView pageTitle;
    MyButton accept, decline;
    private EditText et_size, et_quantity, et_tip;
    private Spinner et_ShippingAddress;
    ShapeableImageView mainView;
    /**
     * Shipping addresses as maps keyed after the CustomerShippingAddress getters. It is null until
     * the GET_SHIPPING_ADDRESSES True event, then a list in the same order as the spinner adapter
     * built from it.
     */
    List<Map<String, Object>> shippingListing;
    /**
     * productID from the arguments, sent only in the full request body.
     */
    String productId;
    CardView card_rounded;
    RelativeLayout rv_alldetails;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        // Listens for the fingerprint result. onResume registers it again and onStop unregisters
        // it, so it is active from here until the fragment stops.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Pending_FingerPrint"));
        View rootView = inflater.inflate(R.layout.fragment_history_details_v2_new, container, false);
        Constants.setHeaderContent(activity, rootView, 9);

        try {
            // A missing bundle throws here and a missing key returns null. In either case SQSFlag
            // ends as "0".
            Bundle bundle = this.getArguments();
            SQSFlag = bundle.getString("SQSFlag");

            if (SQSFlag == null) {
                SQSFlag = "0";
            }
            Log.e("SQSFlag", "SQSFlag" + SQSFlag);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // In history mode sf stays null and fingerprint stays off, so Accept and Decline always
        // open the PIN dialog.
        if (!Info.isHistory)
        {

            // sf holds the encrypted "Pin" entry, which both the button handlers and the
            // fingerprint receiver decrypt.
            sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
            MainActivity mainActivity = ((MainActivity) activity);
            is_fingerPrintEnable = mainActivity.getPin();
        }
        pageTitle = rootView.findViewById(R.id.pageTitle);
        // A stored pendingPaymentLabel preference, when not empty, replaces the default title
        // text.
        if (!Info.getPreferenceItem(getContext(),"pendingPaymentLabel","").equalsIgnoreCase("")){
            pageTitle.setText(Info.getPreferenceItem(getContext(),"pendingPaymentLabel",""));
        }else{
            pageTitle.setText(activity.getString(R.string.IDS_PENDINGPAYMENTS));
        }


        // The addresses arrive through onEventMainThread, which EventBus can only call after
        // onStart registers this fragment, so the spinner below is already bound when the list is
        // applied.
        getShippingData();

        try {
            String channelId = String.valueOf(ChannelID.getValue().getchannelID());
            serverUrl = UrlBuilder.SERVER_API_URL;
            mainView = rootView.findViewById(R.id.mainView);
            // Only the two top corners of the header image are rounded, both with this radius.
            float topLeftRadius =  getResources().getDimension(R.dimen.padding_30);

            ShapeAppearanceModel shapeAppearanceModel = mainView.getShapeAppearanceModel();
            shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, topLeftRadius)
                    .setTopLeftCorner(CornerFamily.ROUNDED, topLeftRadius)
                    .build();
            mainView.setShapeAppearanceModel(shapeAppearanceModel);

            if (serverUrl.substring(0, 15).equalsIgnoreCase("https://staging")) {
                String url = AppData.COMMON_BASE_URL_FOR_USE + "api/mobilewallet/GetImage?channelId=" + channelId + "&locId=205";
                Glide.with(activity)
                        .load(url)
                        .into(mainView);
            } else {
                String url = AppData.COMMON_BASE_URL_FOR_USE + "api/mobilewallet/GetImage?channelId=" + channelId + "&locId=205";
                Glide.with(activity)
                        .load(url)
                        .into(mainView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

                rv_alldetails = rootView.findViewById(R.id.rv_alldetails);


        MyTextView transactionDescription = rootView.findViewById(R.id.transaction_name);
        RelativeLayout sizeLayout = rootView.findViewById(R.id.sizeLayout);
        RelativeLayout quantityLayout = rootView.findViewById(R.id.quantityLayout);
        RelativeLayout addressLayout = rootView.findViewById(R.id.addressLayout);
        RelativeLayout tipLayout = rootView.findViewById(R.id.tipLayout);
        MyTextView requestAutoPay = rootView.findViewById(R.id.payment_request);
        if (!Info.getPreferenceItem(activity,"pendingPaymentLabel","").equalsIgnoreCase("")){
            requestAutoPay.setText(Info.getPreferenceItem(activity,"pendingPaymentLabel",""));
        }
        MyTextView transactionAmount = rootView.findViewById(R.id.transaction_amount);
        MyTextView transactionDate = rootView.findViewById(R.id.transaction_date);
        MyTextView tv_size = rootView.findViewById(R.id.tv_size);
        MyTextView tv_qty = rootView.findViewById(R.id.tv_qty);
        MyTextView tvAddress = rootView.findViewById(R.id.select_address);
        MyTextView tv_Tip = rootView.findViewById(R.id.tv_tip);
        accept = rootView.findViewById(R.id.accept);

        decline = rootView.findViewById(R.id.decline);
        et_size = rootView.findViewById(R.id.et_size);
        et_quantity = rootView.findViewById(R.id.et_quantity);
        et_tip = rootView.findViewById(R.id.et_tip);
        et_ShippingAddress = rootView.findViewById(R.id.et_ShippingAddress);
        // The selected position indexes shippingListing directly. This holds because the adapter
        // is built from that same list in the same order.
        et_ShippingAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                String selectedAddress = shippingListing.get(arg2).get("NickName").toString();
                LogFile.i("selectedAddress", selectedAddress+"");
                // A match on the ADDSHIPPING marker, the same string handed to
                // AddressListingDopdown, opens AddShippingAddressFragment and keeps this screen on
                // the back stack so Back returns here.
                if (selectedAddress == "ADDSHIPPING") {
                    AddShippingAddressFragment addShippingAddressFragment = new AddShippingAddressFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, addShippingAddressFragment, addShippingAddressFragment.getClass().getSimpleName());
                    transaction.addToBackStack(addShippingAddressFragment.getClass().getSimpleName());
                    transaction.commit();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Unlike the SQSFlag read above, this is outside any try, so the fragment needs arguments.
        // A null map leaves the details empty and both buttons without listeners.
        map = (Map<String, Object>) getArguments().getSerializable("map");


        if (map != null) {

            // Every key read here must be present. A missing one makes toString throw, and the
            // catch then skips the remaining lines, including both button listeners.
            try {

                // A non-empty requestAutopay replaces the label text. It later selects the short
                // request body with no size, tip, quantity or address.
                requestAutopay = map.get("requestAutopay").toString();
                if (requestAutopay != null && !requestAutopay.equalsIgnoreCase("")) {
                    requestAutoPay.setText(requestAutopay);
                }
                transactionDescription.setText(String.valueOf(map.get("description")));
                transactionAmount.setText(String.valueOf(map.get("amount")));
                transactionDate.setText(String.valueOf(map.get("date")));
                transactionAmount.setText(map.get("amount").toString());
                productId = map.get("productID").toString();

                // Each optional input is shown only when its flag equals "Y", ignoring case.
                // ApproveOrDeclineTransaction reads the same flags to decide whether to send the
                // field or "N".
                if (map.get("size").toString().equalsIgnoreCase("Y")) {
                    sizeLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
                    quantityLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
                    addressLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("tip").toString().equalsIgnoreCase("Y")) {
                    tipLayout.setVisibility(View.VISIBLE);
                }


                // Without internet, only the connection alert is shown and approve stays
                // unchanged.
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            // approve is set before either confirmation route starts, because both
                            // the PIN dialog and the fingerprint receiver end in
                            // ApproveOrDeclineTransaction, which reads it.
                            approve = "true";
                            // Fingerprint confirmation is used only when it is enabled and the
                            // stored PIN decrypts to a non-empty string. Otherwise the PIN dialog
                            // asks for it.
                            if (is_fingerPrintEnable) {
                                Utils utils = new Utils(activity);
                                String pinNumber = utils.decryptInfo(sf.getString("Pin", ""));
                                if (pinNumber.length() > 0) {
                                    // The click is passed straight to a new
                                    // DebouncedOnClickListener. Its onDebouncedClick marks this
                                    // screen as waiting and opens MainActivity's fingerprint
                                    // prompt, whose outcome returns here as a
                                    // "Pending_FingerPrint" broadcast.
                                    new DebouncedOnClickListener(5000L) {

                                        @Override
                                        public void onDebouncedClick(View v) {
                                            approveDeclineClick = "1";
                                            MainActivity mainActivity = ((MainActivity) activity);
                                            mainActivity.fingerPrintAlert();
                                        }

                                    }.onClick(accept);


                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();
                            }
                        }
                    }
                });

                // Mirrors Accept, except that approve becomes "false". The same PIN or fingerprint
                // confirmation is needed to decline.
                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            approve = "false";
                            if (is_fingerPrintEnable) {
                                Utils utils = new Utils(activity);
                                String pinNumber = utils.decryptInfo(sf.getString("Pin", ""));
                                if (pinNumber.length() > 0) {
                                    new DebouncedOnClickListener(5000L) {

                                        @Override
                                        public void onDebouncedClick(View v) {
                                            approveDeclineClick = "1";
                                            MainActivity mainActivity = ((MainActivity) activity);
                                            mainActivity.fingerPrintAlert();
                                        }

                                    }.onClick(decline);

                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();
                            }
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        AppData.activityResumed();
        return rootView;
    }


    /**
     * Shows the loading indicator and requests the customer's shipping addresses with the
     * GET_SHIPPING_ADDRESSES tag. onEventMainThread dismisses the indicator on either outcome.
     */
    void getShippingData() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity
                , Request.Method.GET, url, null, "GET_SHIPPING_ADDRESSES");
    }


    /**
     * Receives the fingerprint prompt's result. The "message" extra must be present, because
     * equalsIgnoreCase is called on it unchecked.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            // "withFingerprint" means the fingerprint matched, so the stored PIN is decrypted from
            // sf. Any other message is taken as the PIN itself.
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                String pinNumber = utils.decryptInfo(sf.getString("Pin", ""));
                pinNum = pinNumber;
            } else {
                pinNum = message;
            }

            // Resetting the flag before submitting means a repeated broadcast cannot send the same
            // approval or decline twice.
            if (approveDeclineClick.equalsIgnoreCase("1")) {
                approveDeclineClick = "0";
                ApproveOrDeclineTransaction();
            }

            // the message may carry the PIN, so it is not written to the log
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps the receiver from being registered twice, since
            // onCreateView has already registered it before the first onResume.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Pending_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both the fingerprint receiver and EventBus delivery. Server responses posted while
        // stopped do not reach this fragment, and onStart and onResume register both again.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kept as a field so the response handler can enable the OK button again after a submit.
     */
    private Button ok;
    /**
     * True while the PIN is shown as plain digits. As a field, it keeps its value from one PIN
     * dialog to the next.
     */
    boolean mPin;
    ImageView img_pin;

    /**
     * Builds a new PIN entry dialog on each call. Its OK button, not the fragment buttons, starts
     * the request.
     */
    public void showMyDialog() {
        dialog = new Dialog(activity);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_pin);
        // The window background is made transparent so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pin = (EditText) dialog.findViewById(R.id.pinEditText);


        img_pin = (ImageView) dialog.findViewById(R.id.img_pin);
        img_pin.setVisibility(View.VISIBLE);
        img_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHidePin(true);
            }
        });

        // Numeric keyboard with password masking. showHidePin switches between this and plain
        // digits.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ok = (Button) dialog.findViewById(R.id.okBtn);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or all-space entry only shows a toast and keeps the dialog open.
                // Otherwise the OK button is blocked until the response handler enables it again.
                pinNum = pin.getText().toString().trim();
                if (pinNum.length() > 0) {
                    buttonClickable(ok, false);
                    dialog.dismiss();
                    // The submit runs through a new DebouncedOnClickListener given the OK button,
                    // after the dialog has already been dismissed.
                    new DebouncedOnClickListener(5000L) {

                        @Override
                        public void onDebouncedClick(View v) {
                            ApproveOrDeclineTransaction();
                        }

                    }.onClick(ok);


                } else {
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Turns click, focus and long-click handling on or off together for one button.
     */
    private void buttonClickable(Button view, boolean clickable) {
        view.setClickable(clickable);
        view.setFocusable(clickable);
        view.setLongClickable(clickable);
    }


    /**
     * Collects the optional fields and posts the approval or decline with the
     * APPROVE_OR_DECLINE_PENDING_PAYMENTS tag. The loading indicator stays up until the matching
     * response event.
     */
    void ApproveOrDeclineTransaction() {
        Utils.showLoading(activity);

        String size = "";

        String tip = "";
        String quantity = "";
        String shippingAddress = "";

        // For size, tip and quantity, a "Y" flag sends the trimmed field text, which may be empty,
        // and any other flag sends "N". For example, size flag "Y" with " M " typed sends "M", and
        // flag "N" sends "N".
        if (map.get("size").toString().equalsIgnoreCase("Y")) {
            size = et_size.getText().toString().trim();
            if (size != null) {
                size = et_size.getText().toString().trim();
            }

        } else {
            size = "N";
        }
        if (map.get("tip").toString().equalsIgnoreCase("Y")) {
            tip = et_tip.getText().toString().trim();
            if (tip != null) {
                tip = et_tip.getText().toString().trim();
            }

        } else {
            tip = "N";
        }
        if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
            quantity = et_quantity.getText().toString().trim();
            if (quantity != null) {
                quantity = et_quantity.getText().toString().trim();
            }

        } else {
            quantity = "N";
        }

        // Sends the RecordId of the spinner's selected position, so shippingListing must be in the
        // same order as the adapter built from it. With an empty list the address is sent as null.
        // shippingListing is null until the GET_SHIPPING_ADDRESSES response arrives, and is then
        // treated like an empty list.
        if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
            if (shippingListing != null && shippingListing.size() > 0) {
                shippingAddress = shippingListing.get(et_ShippingAddress.getSelectedItemPosition()).get("RecordId").toString();
            } else {
                shippingAddress = null;
            }

        } else {
            shippingAddress = "N";
        }


        // A non-empty requestAutopay sends only the PIN, transaction id and approve. Otherwise
        // tip, size, quantity, shipping address and productId are sent too. String.valueOf turns a
        // missing transactionId into the text "null".
        JSONObject paymentBody;
        if (requestAutopay != null && !requestAutopay.equalsIgnoreCase("")) {
            paymentBody = JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve);
        } else {
            paymentBody = JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve, tip, size, quantity, shippingAddress, productId);
        }


        String url = "";

        url = UrlBuilder.approveDeclinePendingPayments();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity
                        , Request.Method.POST, url, paymentBody, "APPROVE_OR_DECLINE_PENDING_PAYMENTS");
    }


    /**
     * Shows an alert only when SQSFlag is "1", approve is "true" and the message is "Invalid PIN",
     * all compared ignoring case. Any other call returns without showing anything.
     */
    public void showMyDialog(final String message, final boolean stayOnPage, final String SQSFlag) {
        if (SQSFlag != null) {

            if (message.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")) {

                final AlertDialog.Builder alert = new AlertDialog.Builder(activity);

                alert.setMessage(message);
                // Inside this listener, dialog is the alert's own DialogInterface, which is why
                // the PIN dialog field is reached through HistoryDetailsFragment_new.this.
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        try {
                            // Under the same conditions as above, Ok sets Info.pendingPaymentFlag
                            // to "1" and replaces this screen with PendingPaymentsFragment on the
                            // back stack. It returns at once, so the lines after the catch run
                            // only if this block throws.
                            if (message.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")
                            ) {

                                Info.pendingPaymentFlag = "1";

                                PendingPaymentsFragment pendingPaymentsFragment = new PendingPaymentsFragment();
                                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame_container, pendingPaymentsFragment, pendingPaymentsFragment.getClass().getSimpleName());
                                transaction.addToBackStack(pendingPaymentsFragment.getClass().getSimpleName());
                                transaction.commit();
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        dialog.dismiss();

                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        if (!stayOnPage) {
                            if (HistoryDetailsFragment_new.this.dialog != null) {
                                HistoryDetailsFragment_new.this.dialog.dismiss();

                            }
                        }


                    }
                });
                alert.show();
            }
        }
    }

    /**
     * Request for Service
     */
    public void MyTaskForGetCommunicationMessage() {
        // Requests the current balance under the GET_CURRENT_BALANCE tag. The response branch
        // stores the balances, broadcasts them and pops the back stack.
        Utils.showLoading(activity);
        String url = null;

        url = UrlBuilder.getCurrentmCashBalance();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity
                        , Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }


    /**
     * Registers for EventBus events
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Invokes the event on getting Message of Service Call Response
     *
     * @param customEvent of EventBus Callback
     */

    public void onEventMainThread(CustomEvent customEvent) {

        // Tokens are the request tags followed by " True" or " False", compared ignoring case. The
        // True forms are read from their JSON body, while the False forms are handled with
        // getErrorMessage only.
        if (customEvent.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            // A missing or non-boolean "success" leaves isSuccess false, so the reply is treated
            // as a failure.
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (isSuccess) {
                if (approve.equalsIgnoreCase("true")) {
                    try {
                        // A missing triggerOrderDetails object throws into the catch. The order
                        // fields then keep their earlier values, which are null on a first
                        // approval.
                        triggerOrderDetails = customEvent.getJsonObject().getJSONObject("triggerOrderDetails").toString();
                        if (triggerOrderDetails != null) {
                            JSONObject jsonObject = new JSONObject(triggerOrderDetails);

                            orderNumber = jsonObject.getString("orderNumber");
                            orderDate = jsonObject.getString("orderDate");
                            orderFor = jsonObject.getString("orderFor");
                            amount = jsonObject.getString("amount");
                            paidTo = jsonObject.getString("paidTo");
                            orderId = jsonObject.getString("orderId");


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // In the SQS flow an approval opens Fragment_Payment_Order with the parsed
                        // order details and returns. That skips the balance refresh, the
                        // back-stack pop and the OK button re-enable below.
                        if (SQSFlag.equalsIgnoreCase("1")) {
                            Fragment_Payment_Order fragment_Payment_Order = new Fragment_Payment_Order();
                            Bundle bundle = new Bundle();

                            bundle.putString("orderNumber", orderNumber);
                            bundle.putString("orderDate", orderDate);
                            bundle.putString("orderFor", orderFor);
                            bundle.putString("amount", amount);
                            bundle.putString("paidTo", paidTo);


                            fragment_Payment_Order.setArguments(bundle);
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment_Payment_Order, fragment_Payment_Order.getClass().getSimpleName());
                            transaction.addToBackStack(fragment_Payment_Order.getClass().getSimpleName());
                            transaction.commit();

                            Info.pendingPaymentFlag = "0";
                            return;
                        }


                        if (approve.equalsIgnoreCase("true")) {

                            // The marketplace path needs both the static flag at "1" and an
                            // orderType of "bestbuy". A successful order opens the order
                            // message screen; either outcome returns early.
                            if (Info.besyBuyPendingPaymentFlag.equalsIgnoreCase("1") && customEvent.getJsonObject().optString("orderType").equalsIgnoreCase("bestbuy")) {
                                if (customEvent.getJsonObject().optString("isBestBuyOrderSuccess").equalsIgnoreCase("true")) {
                                    String orderIdValue = customEvent.getJsonObject().optString("orderId");
                                        try {
                                            // The balance refresh and the order message screen are
                                            // both started here. A throw from either is only
                                            // logged, and the flag is still reset before
                                            // returning.
                                            MyTaskForGetCommunicationMessage();

                                            marketPlaceOrder(orderIdValue, customEvent.getJsonObject().optString("orderDate"), customEvent.getJsonObject().optString("orderAmount"));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    Info.besyBuyPendingPaymentFlag = "0";
                                    return;
                                } else {
                                    Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_Request_processing_failed), 0, new DialogOkClickSuccess() {
                                        @Override
                                        public void onOkClicked() {

                                        }
                                    });
                                    return;
                                }
                            } else {
                                // Any other approval clears the marketplace flag and uses the
                                // standard approved text.
                                Info.besyBuyPendingPaymentFlag = "0";
                                Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED);
                            }
                        } else {
                            Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                        }

                        // Shows the result, refreshes the balance and leaves this screen by
                        // popping the back stack.
                        Utils.showAlert(activity, Info.response);
                        MyTaskForGetCommunicationMessage();

                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A successful decline shows the declined text. In the SQS flow it goes
                    // through showMyDialog(String, boolean, String), which shows only under its
                    // own conditions; otherwise it is shown as a plain alert.
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);

                    try {
                        if (SQSFlag.equalsIgnoreCase("1")) {
                            showMyDialog(Info.response, false, SQSFlag);
                        } else {
                            Utils.showAlert(activity, Info.response);
                        }
                    } catch (Exception e) {

                    }


                    MyTaskForGetCommunicationMessage();

                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                }

            } else {
                // The server's errorMessage, or an empty string when absent, is shown. In the SQS
                // flow an "Invalid PIN" on approval gets a dialog leading back to
                // PendingPaymentsFragment; otherwise an info dialog pops the back stack on Ok.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");


                } catch (JSONException e) {

                }
                Info.response = errorMessage;

                if (SQSFlag.equalsIgnoreCase("1")) {
                    showMyDialog(Info.response, false, SQSFlag);

                } else {
                    Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        }
                    });

                }
            }
            // Makes the OK button blocked in the PIN dialog clickable again. Paths that returned
            // early above skip this.
            if (ok != null) {
                ok.setEnabled(true);
                ok.setClickable(true);
            }

            // Info.response only carries the text for the dialogs above, which have already
            // received it, so it is cleared here.
            Info.response = null;


        } else if (customEvent.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {

            // A failed request leaves the PIN dialog's OK button blocked and stays on this screen.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {

            Boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }
            // Balances and pending count are copied into Info, announced with a "Balance" local
            // broadcast and shown on the app icon badge. A null parse result leaves them
            // unchanged.
            if (isSuccess) {
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (response != null) {
                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();

                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);

                }

            } else {
                String errorResponse = "";
                try {
                    errorResponse = customEvent.getJsonObject().getString("errorMessage");


                } catch (JSONException e) {

                }
                Info.response = errorResponse;
            }
            // On success or failure, the balance branch ends by popping the back stack and
            // dismissing the loading indicator.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        }
        else if(customEvent.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {
            Utils.dismissLoading(activity);

            Boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                // A fresh list replaces any earlier one, so a repeated response does not append
                // duplicates. Each map uses the keys that the spinner listener and
                // ApproveOrDeclineTransaction read, notably NickName and RecordId.
                shippingListing = new ArrayList<>();
                ArrayList<CustomerShippingAddress> customerShippingAddressList = CustomerShippingAddress.listFromJson(customEvent.getJsonObject());
                if (customerShippingAddressList != null && customerShippingAddressList.size()>0) {
                    Map<String, Object> map;
                    for (CustomerShippingAddress customerShippingAddress : customerShippingAddressList) {
                        map = new HashMap<String, Object>();
                        map.put("Primary", customerShippingAddress.getIsDefault());
                        map.put("RecordId", customerShippingAddress.getRecordId());
                        map.put("CustomerId", customerShippingAddress.getCustomerId());
                        map.put("NameOfAccount", customerShippingAddress.getNameOfAccount());
                        map.put("firstName", customerShippingAddress.getFirstName());
                        map.put("lastName", customerShippingAddress.getLastName());
                        map.put("NickName", customerShippingAddress.getNickName());
                        map.put("address", customerShippingAddress.getAddress());

                        map.put("address2", customerShippingAddress.getAddress2());
                        map.put("Address3", customerShippingAddress.getAddress3());
                        map.put("city", customerShippingAddress.getCity());
                        map.put("state", customerShippingAddress.getState());
                        map.put("zip", customerShippingAddress.getZip());
                        map.put("Country", customerShippingAddress.getCountry());
                        map.put("DaytimePhone", customerShippingAddress.getDaytimePhone());
                        map.put("emailaddress", customerShippingAddress.getEmailAddress());
                        shippingListing.add(map);
                    }
                }



            }
            else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                // A failed lookup also yields an empty list, never null, so the spinner is cleared
                // below.
                shippingListing = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

            // An empty list clears the spinner. Otherwise a new AddressListingDopdown shows the
            // list with the ADDSHIPPING marker; for example, two addresses give two maps and an
            // adapter over both.
            if (shippingListing.size() == 0) {
                et_ShippingAddress.setAdapter(null);
            } else {

                AddressListingDopdown addressListingDopdown_ObjAdapter = new AddressListingDopdown(getActivity(), shippingListing, "ADDSHIPPING");
                et_ShippingAddress.setAdapter(addressListingDopdown_ObjAdapter);
            }
            Info.response = null;

        }
        else if(customEvent.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {
            // A failed request only dismisses the loading indicator. shippingListing keeps its
            // previous value, which is null if no earlier response arrived.
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Counts '#' characters one by one. For example, "a#b##" gives 3 and "" gives 0. A null str
     * throws.
     */
    public int countNoOfMessage(String str) {
        int number_of_message = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#')
                number_of_message++;
        }
        return number_of_message;
    }

    /**
     * Sets the given drawable resource as the background of both accept and decline. They are
     * assigned in onCreateView, so this must run after the view is created.
     */
    public void dynamicCheck(int color, String code, String textColor) {

        accept.setBackgroundResource(color);
        decline.setBackgroundResource(color);
    }

    /**
     * Chooses the button background from the BGColor preference, compared ignoring case. For
     * example, "red" selects button_design_red, and an empty or unrecognized value falls back to
     * the blue drawable.
     */
    public void dynamicColorChanges() {
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.button_design_black, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck(R.drawable.button_design_red, "#FF0000", "#ffffff");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck(R.drawable.btn_background_border_green, "#008000", "#ffffff");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck(R.drawable.button_design_lime, "#1ad800", "#ffffff");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck(R.drawable.button_design_purple, "#374185", "#ffffff");
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck(R.drawable.button_design_kinesisblue, "#283655", "#ffffff");
        }else {
            dynamicCheck(R.drawable.button_design_blue, "#0000FF", "#ffffff");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Each tap flips mPin: true shows plain digits with the closed-eye icon, and false restores
     * masking with the open-eye icon. The cursor is then placed after the last digit, since the
     * input type has just changed.
     */
    private void showHidePin(boolean eyeClicked) {
        if (eyeClicked) {
            mPin = !mPin;
            pin.setInputType(mPin ? InputType.TYPE_CLASS_NUMBER :
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pin.setTransformationMethod(mPin ? null : PasswordTransformationMethod.getInstance());
            img_pin.setImageDrawable(mPin ? activity.getDrawable(R.drawable.ic_eye_close) : activity.getDrawable(R.drawable.ic_eye_open));
            pin.setSelection(pin.getText().toString().length());
        }
    }

    /**
     * Order details parsed from triggerOrderDetails on approval and passed to
     * Fragment_Payment_Order in the SQS flow.
     */
    String orderDate,orderId,amount,paidTo,orderFor,orderNumber,triggerOrderDetails;

    /**
     * Opens Fragment_MarketPlace_Order_Message in frame_container with the date, the amount and
     * the order id under "orderIDValue". It keeps the new screen on the back stack and resets
     * Info.pendingPaymentFlag to "0".
     */
    public void marketPlaceOrder(String orderIdValue,String orderDateValue, String amountValue) {

        Fragment_MarketPlace_Order_Message fragment_marketPlace_order_message = new Fragment_MarketPlace_Order_Message();
        Bundle bundle = new Bundle();

        bundle.putString("orderDate", orderDateValue);
        bundle.putString("amount", amountValue);
        bundle.putString("orderIDValue", orderIdValue);

        fragment_marketPlace_order_message.setArguments(bundle);

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment_marketPlace_order_message, fragment_marketPlace_order_message.getClass().getSimpleName());
        transaction.addToBackStack(fragment_marketPlace_order_message.getClass().getSimpleName());
        transaction.commit();
        Info.pendingPaymentFlag = "0";
        return;

    }
}
