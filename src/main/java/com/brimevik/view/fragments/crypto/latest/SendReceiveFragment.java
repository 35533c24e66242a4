/*
 * Runs a screen for sending a held digital asset to another wallet and for showing the user's own
 * receive address for any offered currency. Each request goes out through the common service call
 * manager with a tag. Its result comes back as a CustomEvent whose token is that tag plus " True"
 * or " False", and onEventMainThread handles it. onCreateView loads every currency type and
 * onResume loads the portfolio; a dropdown pick sets the selected asset and then fetches its
 * wallet address. Sending runs validate, then sendCrypto, then a request for a security code, then
 * the PIN dialog, then verification, and finally a success alert that reloads the portfolio. Two
 * text watchers keep quantity and fiat amount in step, using CalledMethod to stop each from
 * re-triggering the other. The static Info.selectedCrypto is shared state, set by a pick and
 * cleared by clearAllFields.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.model.MyPortfolio;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with EventBus from onStart to onStop, so request results are handled while it is
 * registered. The request methods only send; the matching onEventMainThread branch does every
 * follow-up step.
 */
public class SendReceiveFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyTextView btn_send, btn_receive;
    private MyTextView selectCryptoCurrency, requestedCryptoCurrency;
    private MyTextView receivedHint;
    private MyTextView receivedTo, sendFrom, availableQuantity;
    private MyTextView crypto_symbol, totalValue, cust_currency;
    private MyButton btn_send_crypto;
    private MyEditText et_amount, crypto_qty;
    private MyEditText sendTo, mPin;
    private ImageView img_closed;
    private LinearLayout send_layout, receive_layout;
    private LinearLayout received_to_layout, sendFromLayout;
    /**
     * An empty sendCurrencyId means no asset is picked for sending. SetScreen, SetScreen1 and
     * validate all test for this.
     */
    private String sendCurrencyId = "", receiveCurrencyId = "";
    /**
     * Holds "SEND" or "RECEIVE". It decides which list the dropdown shows, which id
     * getWalletAccountDetails asks about, and which view the returned address fills.
     */
    private String fromTab = "SEND";
    /**
     * supported_crypto_list is built from the portfolio response, allCurrencyList from the channel
     * currency types. Each stays null until its response arrives, and showDropDownDialog checks
     * for that.
     */
    private List<CryptoCurrency> supported_crypto_list, allCurrencyList;
    /**
     * currentPriceStr is set from the picked asset's current value and read as the unit price by
     * both converters. receivedHintMsg keeps the original hint template so each receive pick
     * replaces "Bitcoin" in the untouched text.
     */
    private String currentPriceStr, receivedHintMsg;
    private double availableQty;
    /**
     * Snapshot of the form taken by executionProcess just before sendCrypto builds its request
     * body. estimateTransactionFees reads the same fields.
     */
    private String qty, amount, currency, to, from;
    private Dialog feeDialog;
    private LottieAnimationView animation_view;
    /**
     * The security code dialog, created once by pinView and reused on later sends. The
     * VERIFY_SECURITY_CODE success branch dismisses it.
     */
    private Dialog dialog;
    /**
     * Holds the last text one watcher wrote into the other field. When that field's watcher sees
     * its own text equal to this value it skips recalculating, so a computed value does not bounce
     * back. For example, if formatDoubleTrade returns "200.00", et_amount gets "200.00", its
     * watcher finds the match and stops.
     */
    private String CalledMethod = "";

    /**
     * Both values are read once, when the fragment object is built. pinView shows them in the
     * dialog text and passes the number to VerifySecurityCode.
     */
    private final String strCountryID = Info.configDetails.countryId;
    private final String mobileNumber = Info.configDetails.getMdn();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the later dialogs, toasts and event callbacks, which all use this reference.
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_send_receive, container,
                false);
        initViews(view);
        // The stored preference, or "USD" when none is stored, becomes the fiat code.
        // executionProcess later sends it as the currency.
        cust_currency.setText(Info.getPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY", "USD"));
        receivedHintMsg = activity.getString(R.string.IDS_CRYPTO_RECEIVE_HINT_TWO);
        // The first hint has the word dropped. A later receive pick replaces "Bitcoin" in the
        // template with the chosen name instead.
        receivedHint.setText(receivedHintMsg.replace("Bitcoin ", ""));
        setOnClickListener();
        // Only the full currency list is requested here. The portfolio is requested in onResume,
        // which runs after this on every resume.
        if (Connection.CheckInternet(activity)) {
            getAllCryptoCurrency();
        } else {
            Connection.showAlert(activity);
        }
        AppData.activityResumed();
        return view;
    }

    private void setOnClickListener() {
        btn_send.setOnClickListener(this);
        btn_receive.setOnClickListener(this);
        btn_send_crypto.setOnClickListener(this);
        selectCryptoCurrency.setOnClickListener(this);
        requestedCryptoCurrency.setOnClickListener(this);
        received_to_layout.setOnClickListener(this);
        sendFromLayout.setOnClickListener(this);
        img_closed.setOnClickListener(this);
        // Typing a fiat amount recomputes the quantity through SetScreen1.
        et_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Text equal to CalledMethod was written by SetScreen, so recomputing it would
                // start a loop between the two fields.
                if (!CalledMethod.equals(s.toString())) {
                    SetScreen1();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Typing a quantity recomputes the fiat amount through SetScreen.
        crypto_qty.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!CalledMethod.equals(s.toString())) {
                    SetScreen();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Converts quantity to fiat as quantity times unit price, formatted by
     * Utils.formatDoubleTrade. Empty or unparsable text counts as 0. For example, "0.5" at a price
     * of "40000" gives 20000. A result of "0" or "0.00" clears the amount field instead. With no
     * asset picked, the quantity is cleared and a toast asks for a selection.
     */
    public void SetScreen() {
        String strQty, strPrice;
        double qty, price;
        if (!sendCurrencyId.equals("")) {
            LogFile.e("dd", "SetScreen: ");
            strQty = crypto_qty.getText().toString();
            qty = 0;
            if (!strQty.equals("")) {
                try {
                    qty = Double.valueOf(strQty).doubleValue();
                } catch (Exception e) {
                    qty = 0.0;
                }
            }

            // currentPriceStr is set by the same SEND pick that makes sendCurrencyId non-empty.
            strPrice = currentPriceStr;
            price = 0;
            if (!strPrice.equals("")) {
                try {
                    price = Double.valueOf(strPrice).doubleValue();
                } catch (Exception e) {
                    price = 0.0;
                }
            }
            // clearAllFields nulls Info.selectedCrypto, and with no asset selected no conversion
            // is made.
            if (Info.selectedCrypto != null) {
                CalledMethod = Utils.formatDoubleTrade(qty * price);
                // Clearing the field sets CalledMethod to "" first, so et_amount's watcher sees ""
                // equal to "" and does not recompute.
                if (!CalledMethod.equalsIgnoreCase("0") && !CalledMethod.equalsIgnoreCase("0.00"))
                    et_amount.setText(CalledMethod);
                else {
                    CalledMethod = "";
                    et_amount.setText("");
                }
            }
        } else {
            crypto_qty.setText("");
            Toast.makeText(activity, getResources().getString(R.string.IDS_SEND_RECEIVE_AMOUNT), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Looks up every view used later. Both numeric fields get the same filter: up to 20 integer
     * digits and 6 decimals.
     */
    private void initViews(View view) {
        img_closed = view.findViewById(R.id.img_closed);
        btn_send = view.findViewById(R.id.btn_send);
        btn_receive = view.findViewById(R.id.btn_receive);
        selectCryptoCurrency = view.findViewById(R.id.selectCryptoCurrency);
        requestedCryptoCurrency = view.findViewById(R.id.requestedCryptoCurrency);
        receivedTo = view.findViewById(R.id.receivedTo);
        sendFrom = view.findViewById(R.id.sendFrom);
        receivedHint = view.findViewById(R.id.hintMessageTwo);
        availableQuantity = view.findViewById(R.id.availableQuantity);
        totalValue = view.findViewById(R.id.crypto_total_value);
        crypto_symbol = view.findViewById(R.id.crypto_symbol);
        cust_currency = view.findViewById(R.id.cust_currency);
        btn_send_crypto = view.findViewById(R.id.btn_send_crypto);
        mPin = view.findViewById(R.id.et_pin);
        // Applies the channel's background to the send button.
        ChannelColor.dynamicBackgroundResource(btn_send_crypto,activity);
        send_layout = view.findViewById(R.id.sendCryptoLayout);
        receive_layout = view.findViewById(R.id.receiveCryptoLayout);
        received_to_layout = view.findViewById(R.id.receivedToLayout);
        sendFromLayout = view.findViewById(R.id.sendFromLayout);
        sendTo = view.findViewById(R.id.sendTo);
        et_amount = view.findViewById(R.id.et_amount);
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 6)});
        crypto_qty = view.findViewById(R.id.crypto_qty);
        crypto_qty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 6)});

    }

    /**
     * Converts a fiat amount to quantity as amount divided by unit price, formatted by
     * Utils.formatDoubleTradeFour. For example, 100 at a price of 400 gives 0.25. When the stored
     * price parses to 0, the selected asset's current value is used as the divisor. A result of
     * "0" or "0.00" clears the quantity field.
     */
    public void SetScreen1() {
        String strAmount;
        double amount, price;
        if (!sendCurrencyId.equals("")) {
            LogFile.e("dd", "SetScreen1: ");
            strAmount = et_amount.getText().toString();
            price = 0;
            if (!currentPriceStr.equals("")) {
                try {
                    price = Double.valueOf(currentPriceStr).doubleValue();
                } catch (Exception e) {
                    price = 0.0;
                }
            }

            amount = 0;
            if (!strAmount.equals("")) {
                try {
                    amount = Double.valueOf(strAmount).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    amount = 0.0;
                }
            }
            if (Info.selectedCrypto != null) {
                // The divisor falls back to Info.selectedCrypto, which the surrounding check
                // ensures is non-null.
                CalledMethod = Utils.formatDoubleTradeFour(price == 0.0 ? (amount) / (Info.selectedCrypto.getCurrentValue()) : (amount) / (price));
                if (!CalledMethod.equalsIgnoreCase("0") && !CalledMethod.equalsIgnoreCase("0.00"))
                    crypto_qty.setText(CalledMethod);
                else {
                    CalledMethod = "";
                    crypto_qty.setText("");
                }
            }
        } else {
            et_amount.setText("");
            Toast.makeText(activity, getResources().getString(R.string.IDS_SEND_RECEIVE_AMOUNT), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Shows the loading indicator and requests the portfolio. The GET_AVAILABLE_CURRENCY branches
     * dismiss the indicator and rebuild supported_crypto_list.
     */
    public void getAvailableCryptoCurrency() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMyPortfolio();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCY");
    }

    /**
     * Requests every currency type for the receive dropdown. No indicator is shown, although the
     * result branches still call dismissLoading.
     */
    public void getAllCryptoCurrency() {
        String url = UrlBuilder.getCurrencyTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "ALL_CRYPTO_CURRENCY");
    }

    /**
     * The id sent follows fromTab. The result fills sendFrom in send mode and receivedTo in
     * receive mode.
     */
    public void getWalletAccountDetails() {
        Utils.showLoading(activity);
        String url;
        if (fromTab.equals("SEND")) {
            url = UrlBuilder.getWalletAccountDetails(sendCurrencyId);
        } else {
            url = UrlBuilder.getWalletAccountDetails(receiveCurrencyId);
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_ACCOUNT_DETAILS");
    }

    /**
     * Posts the same transfer fields as sendCrypto, without PIN or price. A successful reply opens
     * showFeesDialog with the low, medium and high tiers.
     */
    private void estimateTransactionFees() {
        JSONObject jObj = null;
        try {
            Utils.showLoading(activity);
            String url = UrlBuilder.estimateTransactionFees();
            jObj = new JSONObject();
            jObj.put("cryptoCurrencyId", sendCurrencyId);
            jObj.put("quantity", qty);
            jObj.put("amount", amount);
            jObj.put("currency", currency);
            jObj.put("sendFrom", from);
            jObj.put("sendTo", to);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                    Request.Method.POST, url, jObj, "GET_TRANSACTION_FEE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the transfer using the fields captured by executionProcess plus the typed PIN. A
     * successful reply starts the security code step rather than finishing the transfer.
     */
    private void sendCrypto() {
        JSONObject jObj = null;
        try {
            Utils.showLoading(activity);
            String url = UrlBuilder.sendCrypto();
            jObj = new JSONObject();
            jObj.put("cryptoCurrencyId", sendCurrencyId);
            jObj.put("quantity", qty);
            jObj.put("amount", amount);
            jObj.put("currency", currency);
            jObj.put("sendFrom", from);
            jObj.put("sendTo", to);
            jObj.put("pin", mPin.getText().toString());
            // This is non-null here because validate requires sendCurrencyId, and a SEND pick sets
            // both together while clearAllFields clears both.
            jObj.put("currentpricepercoin", Info.selectedCrypto.getCurrentValue());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                    Request.Method.POST, url, jObj, "SEND_CRYPTO");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus calls this by its method name on the main thread. A token is the request tag plus "
     * True" or " False", compared case-insensitively. In True branches, a missing or non-boolean
     * "success" counts as failure. False branches show the event's own error message.
     */
    public void onEventMainThread(CustomEvent closeEvent) {
        String token = closeEvent.getToken();
        String response = "";
        if (token.equalsIgnoreCase("GET_AVAILABLE_CURRENCY True")) {
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // In send mode a portfolio refresh resets the whole form and the selection.
                // Because onResume triggers this refresh, coming back to the screen drops a
                // half-entered send.
                if (fromTab.equals("SEND")) {
                    clearAllFields();
                }
                // The list is replaced even when the reply has no entries. An empty list makes the
                // dropdown show the "no currency" toast.
                supported_crypto_list = new ArrayList<>();
                ArrayList<MyPortfolio> arrayList = MyPortfolio
                        .listFromJson(closeEvent.getJsonObject());
                if (arrayList != null && arrayList.size() > 0) {
                    for (MyPortfolio e : arrayList) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        CryptoCurrency currency;
                        String currencyName = e.getCurrencyName();
                        String currencySymbol = e.getCurrencySymbol();
                        Double currencyValue = Double.valueOf(e.getCurrencyValue());
                        String currencyPercentage = String.valueOf(e.getCurrencyPercentage());
                        String eachCurrencyTotalValue = e.getEachCurrencyTotalValue();
                        String currencyId = e.getCurrencyId();
                        Double currentQuantity;
                        // An unparsable held quantity becomes 0 instead of aborting the whole
                        // list.
                        try {
                            currentQuantity = Double.valueOf(e.getCurrentQuantity());
                        } catch (Exception exception) {
                            currentQuantity = 0.0;
                        }
                        // Portfolio entries get 0 as the first argument and the currency id string
                        // as the last. The icon is picked by whether the name contains "lincoln".
                        // The SEND pick reads these back through getCurrencyId, getCurrentValue,
                        // getTotalValue and getPrice.
                        currency = new CryptoCurrency(0, currencyName, currencySymbol, currencyValue, currentQuantity,
                                eachCurrencyTotalValue, currencyPercentage,
                                0, currencyName.toLowerCase().contains("lincoln")? R.drawable.icon_lincoin:R.drawable.kinesis_money
                                , currencyId);

                        supported_crypto_list.add(currency);
                    }
                }
            } else {
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (token.equalsIgnoreCase("GET_AVAILABLE_CURRENCY False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (token.equalsIgnoreCase("ALL_CRYPTO_CURRENCY True")) {
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Currency type entries are built the other way round: the integer id first and an
                // empty string last. Receive picks read getId() for this reason, while send picks
                // read getCurrencyId().
                allCurrencyList = new ArrayList<CryptoCurrency>();
                ArrayList<InvestmentCurrencyType> arrayList = InvestmentCurrencyType
                        .listFromJson(closeEvent.getJsonObject());
                if (arrayList != null && arrayList.size() > 0) {
                    for (InvestmentCurrencyType e : arrayList) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        CryptoCurrency investmentCurrencyType;
                        String price = e.getPrice();
                        int id = e.getCurrencyId();
                        String name = e.getCurrencyName();
                        String symbol = e.getCurrencySymbol();
                        Float fees = Float.valueOf(e.getTransactionFee());
                        Float markup = Float.valueOf(e.getPercentMarkup());
                        Double totalValue = Float.valueOf((float) e.getCurrentTotalValue()).doubleValue();
                        investmentCurrencyType = new CryptoCurrency(id, name, symbol, totalValue, 0,
                                price, "", 0, name.toLowerCase().contains("lincoln")? R.drawable.icon_lincoin:R.drawable.kinesis_money,"");
                        allCurrencyList.add(investmentCurrencyType);
                    }
                }
            } else {
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (token.equalsIgnoreCase("ALL_CRYPTO_CURRENCY False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (token.equalsIgnoreCase("GET_ACCOUNT_DETAILS True")) {
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                JSONObject jsonObject = closeEvent.getJsonObject();
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // An empty address leaves the current text in place.
                    if (!data.getString("walletAddress").equals("")) {
                        // The target view follows fromTab as it is when the reply arrives, not
                        // when the request was sent.
                        if (fromTab.equals("SEND")) {
                            sendFrom.setText(data.getString("walletAddress"));
                        } else {
                            receivedTo.setText(data.getString("walletAddress"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
                Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
                // On failure the address for the current mode is blanked, so no earlier address
                // stays shown.
                if (fromTab.equals("SEND")) {
                    sendFrom.setText("");
                } else {
                    receivedTo.setText("");
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (token.equalsIgnoreCase("GET_ACCOUNT_DETAILS False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (token.equalsIgnoreCase("GET_TRANSACTION_FEE True")) {
            // Expects data.low, data.medium and data.high, each with gasPrice, gasLimit and
            // networkFee. Any missing key throws, and then no dialog opens.
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            String lGasPrice, lGasLimit, lNetworkFee;
            String mGasPrice, mGasLimit, mNetworkFee;
            String hGasPrice, hGasLimit, hNetworkFee;
            if (success) {
                JSONObject jsonObject = closeEvent.getJsonObject();
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject lObj = data.getJSONObject("low");
                    lGasPrice = lObj.getString("gasPrice");
                    lGasLimit = lObj.getString("gasLimit");
                    lNetworkFee = lObj.getString("networkFee");
                    JSONObject mObj = data.getJSONObject("medium");
                    mGasPrice = mObj.getString("gasPrice");
                    mGasLimit = mObj.getString("gasLimit");
                    mNetworkFee = mObj.getString("networkFee");
                    JSONObject hObj = data.getJSONObject("high");
                    hGasPrice = hObj.getString("gasPrice");
                    hGasLimit = hObj.getString("gasLimit");
                    hNetworkFee = hObj.getString("networkFee");
                    showFeesDialog(lGasPrice, lGasLimit,lNetworkFee,
                            mGasPrice,mGasLimit,mNetworkFee,
                            hGasPrice,hGasLimit,hNetworkFee);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
                Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (token.equalsIgnoreCase("GET_TRANSACTION_FEE False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (token.equalsIgnoreCase("SEND_CRYPTO True")) {
            // A successful send does not complete the transfer. It leads to sendSecurityCode,
            // whose reply opens the PIN dialog.
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                JSONObject jsonObject = closeEvent.getJsonObject();
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Throws if the response carries no status, which skips the security code request
                    data.getString("status");
                    sendSecurityCode();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Info.response = response;
                Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
                // A rejected send clears the PIN, so validate stops the next attempt until a PIN
                // is typed again.
                mPin.setText("");
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (token.equalsIgnoreCase("SEND_CRYPTO False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        else if (token.equalsIgnoreCase("SEND_SECURITY_CODE True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                pinView();
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
                try {
                    response = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = "";
                }
                Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);


        } else if (token.equalsIgnoreCase("SEND_SECURITY_CODE False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (token.equalsIgnoreCase("RESEND_SECURITY_CODE True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                loaderHide();
                Toast.makeText(activity, getString(R.string.IDS_SECURITY_CODE_SEND), Toast.LENGTH_SHORT).show();
            } else {
                loaderHide();
                LogFile.e("Debug : ", "Debug Login Success User object null");
            }
            Utils.dismissLoading(activity);


        } else if (token.equalsIgnoreCase("RESEND_SECURITY_CODE False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            loaderHide();
            Utils.dismissLoading(activity);

        } else if (token.equalsIgnoreCase("VERIFY_SECURITY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = closeEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            loaderHide();
            String msg = "";

            if (success) {
                if (dialog.isShowing())
                    dialog.dismiss();
                showSuccessAlert();
            } else {
                loaderHide();
                LogFile.e("Debug : ", "Debug Login Success User object null");
                try {
                    msg = closeEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = "";
                }
                Info.response = msg;
                Utils.showAlert(activity, msg);
            }
        } else if (token.equalsIgnoreCase("VERIFY_SECURITY_CODE False")) {
            Utils.showMessage(activity, closeEvent.getErrorMessage());
            loaderHide();
        }

    }

    /**
     * Shows a non-cancelable confirmation. Its button reloads the portfolio, and in send mode that
     * reply also resets the form.
     */
    private void showSuccessAlert() {
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(activity.getString(R.string.IDS_SEND_CRYPTO_SUCCESS))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        getAvailableCryptoCurrency();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    /**
     * Resets every send field and the displayed asset label. The selection state, sendCurrencyId
     * and Info.selectedCrypto, is cleared last. Clearing the numeric fields runs their watchers
     * while the old selection is still set.
     */
    private void clearAllFields() {
        crypto_symbol.setText("");
        crypto_qty.setText("");
        et_amount.setText("");
        sendTo.setText("");
        sendFrom.setText("");
        selectCryptoCurrency.setText(activity.getString(R.string.IDS_DIGITAL_ASSET));
        totalValue.setText("");
        mPin.setText("");
        availableQuantity.setText("");
        sendCurrencyId = "";
        Info.selectedCrypto = null;
    }

    /**
     * Handles both mode buttons, the send button, the two asset pickers, the two copy-address rows
     * and the recipient clear icon.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            // Switches to send mode by styling and showing the send layout. The send form keeps
            // its contents.
            case R.id.btn_send:
                btn_receive.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_receive.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_send.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                btn_send.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                send_layout.setVisibility(View.VISIBLE);
                receive_layout.setVisibility(View.GONE);
                break;

            // Switching to receive mode first discards the whole send form and selection.
            case R.id.btn_receive:
                clearAllFields();
                btn_send.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_send.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_receive.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                btn_receive.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                receive_layout.setVisibility(View.VISIBLE);
                send_layout.setVisibility(View.GONE);
                break;
            case R.id.btn_send_crypto:
                executionProcess();
                break;

            // fromTab is set before the dialog opens because the dialog and its pick handler both
            // read it.
            case R.id.selectCryptoCurrency:
                fromTab = "SEND";
                showDropDownDialog();
                break;

            // Copies the receive address to the clipboard. A blank address copies nothing.
            case R.id.receivedToLayout: {
                String copiedStr = receivedTo.getText().toString().trim();
                if(!copiedStr.equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text",copiedStr);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Copies the sending wallet address the same way.
            case R.id.sendFromLayout: {
                String copiedFrom = sendFrom.getText().toString().trim();
                if(!copiedFrom.equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text",copiedFrom);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.requestedCryptoCurrency:
                fromTab = "RECEIVE";
                showDropDownDialog();
                break;

            case R.id.img_closed:
                sendTo.setText("");
                break;
        }

    }

    /**
     * Runs validate, then captures the form and posts the send. The button is disabled only while
     * the request is queued and is enabled again right after sendCrypto returns, before any reply.
     */
    private void executionProcess() {
        if (validate()) {
            btn_send_crypto.setEnabled(false);
            Boolean isConnected = Connection.CheckInternet(activity);
            if (isConnected) {
                qty = crypto_qty.getText().toString();
                currency = cust_currency.getText().toString();
                amount = et_amount.getText().toString();
                to = sendTo.getText().toString();
                from = sendFrom.getText().toString();
                sendCrypto();
                btn_send_crypto.setEnabled(true);
            } else {
                btn_send_crypto.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Checks, in this order, that an asset is picked and that quantity, recipient and PIN are
     * non-empty. The first failure toasts, focuses that field where there is one, and returns
     * false. Only presence is tested, not the values.
     */
    public boolean validate() {
        boolean return_flag = false;
        if (sendCurrencyId.equals("")) {
            Toast.makeText(activity, getResources().getString(R.string.IDS_SEND_RECEIVE_AMOUNT), Toast.LENGTH_LONG).show();

        } else if (crypto_qty.getText().length() == 0) {
            Toast.makeText(activity, "Please enter quantity", Toast.LENGTH_LONG).show();
            crypto_qty.requestFocus();
        } else if (sendTo.getText().length() == 0) {
            Toast.makeText(activity, "Please enter send to", Toast.LENGTH_LONG).show();
            sendTo.requestFocus();
        }
        else if (mPin.getText().length() == 0) {
            Toast.makeText(activity, "Please enter pin", Toast.LENGTH_LONG).show();
            mPin.requestFocus();
        } else {
            return_flag = true;
        }
        return return_flag;
    }

    /**
     * Builds a non-cancelable dialog showing the three fee tiers as received. Cancel dismisses it.
     * Confirm calls sendCrypto with the fields captured earlier and does not close the dialog.
     */
    private void showFeesDialog(String lGasPrice, String lGasLimit, String lNetworkFee,
                                String mGasPrice, String mGasLimit, String mNetworkFee,
                                String hGasPrice, String hGasLimit, String hNetworkFee) {
        feeDialog = new Dialog(activity);
        feeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feeDialog.setContentView(R.layout.crypto_table_view_dialog_layout);
        feeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        feeDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        feeDialog.setCancelable(false);
        MyTextView titleName = (MyTextView) feeDialog.findViewById(R.id.title_name);
        MyTextView lowNetworkFee = (MyTextView) feeDialog.findViewById(R.id.lowNetworkFee);
        MyTextView lowGasLimit = (MyTextView) feeDialog.findViewById(R.id.lowGasLimit);
        MyTextView lowGasPrice = (MyTextView) feeDialog.findViewById(R.id.lowGasPrice);
        MyTextView mediumNetworkFee = (MyTextView) feeDialog.findViewById(R.id.mediumNetworkFee);
        MyTextView mediumGasLimit = (MyTextView) feeDialog.findViewById(R.id.mediumGasLimit);
        MyTextView mediumGasPrice = (MyTextView) feeDialog.findViewById(R.id.mediumGasPrice);
        MyTextView highNetworkFee = (MyTextView) feeDialog.findViewById(R.id.highNetworkFee);
        MyTextView highGasLimit = (MyTextView) feeDialog.findViewById(R.id.highGasLimit);
        MyTextView highGasPrice = (MyTextView) feeDialog.findViewById(R.id.highGasPrice);
        MyButton confirmButton = (MyButton) feeDialog.findViewById(R.id.confirmButton);
        MyButton cancelButton = feeDialog.findViewById(R.id.cancelButton);
        titleName.setText("Estimated Transaction Fee");
        lowNetworkFee.setText(lNetworkFee);
        lowGasLimit.setText(lGasLimit);
        lowGasPrice.setText(lGasPrice);
        mediumNetworkFee.setText(mNetworkFee);
        mediumGasLimit.setText(mGasLimit);
        mediumGasPrice.setText(mGasPrice);
        highNetworkFee.setText(hNetworkFee);
        highGasLimit.setText(hGasLimit);
        highGasPrice.setText(hGasPrice);
        cancelButton.setOnClickListener(view -> {
            feeDialog.dismiss();
        });
        confirmButton.setOnClickListener(view -> {
        sendCrypto();
        });
        feeDialog.show();
    }


    /**
     * A new dialog is built on each call and lists held assets in send mode or all currency types
     * in receive mode. With an empty or missing list only a toast is shown and the dialog never
     * opens.
     */
    private void showDropDownDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_DIGITAL_ASSET));

        if (fromTab.equals("SEND")) {
            if (supported_crypto_list != null && supported_crypto_list.size() > 0) {
                CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, supported_crypto_list);
                credit_card_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.IDS_NO_CRYPTO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (allCurrencyList != null && allCurrencyList.size() > 0) {
                CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, allCurrencyList);
                credit_card_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.IDS_NO_CRYPTO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();
            }
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (fromTab.equals("SEND")) {
                    // Info.selectedCrypto is static, so SetScreen, SetScreen1 and sendCrypto read
                    // this pick.
                    Info.selectedCrypto = supported_crypto_list.get(position);
                    sendCurrencyId = String.valueOf(supported_crypto_list.get(position).getCurrencyId());
                    currentPriceStr = String.valueOf(supported_crypto_list.get(position).getCurrentValue());
                    selectCryptoCurrency.setText(supported_crypto_list.get(position).getName());
                    crypto_symbol.setText(supported_crypto_list.get(position).getSymbol());
                    totalValue.setText(supported_crypto_list.get(position).getPrice());
                    availableQty = supported_crypto_list.get(position).getTotalValue();
                    availableQuantity.setText(String.valueOf(supported_crypto_list.get(position).getTotalValue()));
                    // The old amounts were priced for the previous asset, so both fields are
                    // cleared.
                    crypto_qty.setText("");
                    et_amount.setText("");
                } else {
                    requestedCryptoCurrency.setText(allCurrencyList.get(position).getName());
                    // The replacement runs on the stored template, so repeated picks do not stack
                    // names.
                    receivedHint.setText(receivedHintMsg.replace("Bitcoin",
                            allCurrencyList.get(position).getName()));
                    receiveCurrencyId = String.valueOf(allCurrencyList.get(position).getId());
                }
                // Both modes then fetch the wallet address for the chosen currency before the
                // dialog closes.
                getWalletAccountDetails();
                dialog.dismiss();

            }

        });

    }

    /**
     * Every resume reloads the portfolio and, in send mode, resets the form.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
        getAvailableCryptoCurrency();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts event delivery to onEventMainThread. onStop removes it again.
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
     * The dialog is built once and kept. Each call rebinds its text and listeners and refreshes
     * animation_view from it. loaderShow and loaderHide depend on this having run.
     */
    public void pinView() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.pinview);
        }

            animation_view = dialog.findViewById(R.id.animation_view);
            MyTextView showMobileNumber = (MyTextView) dialog.findViewById(R.id.showMobileNumber);
            try {
                // The "+" in the resource text becomes "+" followed by the country id, a space and
                // the mobile number.
                String resendCodeMsg = activity.getResources().getString(R.string.IDS_SIGNUP_ENTER_VERIFICATION_CODE_DESC).replace("+", "+" + strCountryID + " " + mobileNumber);
                onSpannableClick(resendCodeMsg, showMobileNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
            MyTextView btn_validate = (MyTextView) dialog.findViewById(R.id.btn_validate);
            MyTextView btn_resendCode = (MyTextView) dialog.findViewById(R.id.btn_resendCode);
            MyEditText et_securityCode = (MyEditText) dialog.findViewById(R.id.et_securityCode);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_validate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Codes shorter than 6 characters are turned away locally and never sent.
                    if (et_securityCode.getText().toString().length() < 6) {
                        Toast.makeText(activity, getString(R.string.IDS_SECURITY_CODE), Toast.LENGTH_SHORT).show();
                    } else {
                        VerifySecurityCode(mobileNumber, et_securityCode.getText().toString());
                    }
                }
            });

            btn_resendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResendSecurityCode();
                }
            });

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    /**
     * Colors the text before "+" black, stopping one character short so the space before it is
     * left out, and colors from "+" to the end red. In "Sent to +1 2", "+" is at 8, so the black
     * span covers 0 to 7. With no "+", indexOf gives -1 and setSpan throws; pinView's try block
     * catches it.
     */
    public void onSpannableClick(String textField, TextView t) {
        SpannableString ss = new SpannableString(textField);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, (textField.indexOf("+") - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), textField.indexOf("+"), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(ss);
        t.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Rejects edits whose resulting text would not be a plain non-negative decimal with limited
     * digits.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (20, 6) this gives up to 20 digits before the point and up to 6 after it. The
            // alternatives also accept an empty string or a lone point.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // setText hands its whole text with a dest that is no Editable, and the fragment's own
            // computed values pass unchecked. An edit of the field is tested as the text it would
            // produce from dest and the typed characters.
            // Returning "" drops the typed characters and returning null keeps them unchanged.
            if (!(dest instanceof Editable)) return null;
            // For example, typing "5" at the end of "12.34" gives "12.345", which passes. Typing
            // into "12.345678" gives 7 decimals and the keystroke is dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            if (!mPattern.matcher(result).matches())
                return "";
            return null;
        }
    }

    /**
     * Lists currency names in the asset picker. Each item's id is its position, which the pick
     * handler uses to index the same list.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<CryptoCurrency> list;

        public CommonDropDownAdapter(Activity context, List<CryptoCurrency> list) {
            super();
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            ViewHolder holder;
            View view;
            // A recycled row keeps its holder in the tag, so the lookup runs only when a row is
            // first inflated.
            if (arg1 == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.usage_history_dropdown_view,
                        null);
                holder.bt = (MyTextView) view.findViewById(R.id.dropdown_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) arg1.getTag();
                view = arg1;
            }
            holder.bt.setText(list.get(arg0).getName());
            return view;
        }

        public class ViewHolder {
            MyTextView bt;

        }
    }

    /**
     * Requests a security code for the pending send. The SEND_SECURITY_CODE branches dismiss the
     * loading indicator, and success opens pinView.
     */
    public void sendSecurityCode() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.SendCryptoSecurityCodeData("");
        String urlStr = UrlBuilder.SendCryptoSecurityCode();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlStr, jsonObject, "SEND_SECURITY_CODE");
    }

    /**
     * Shows the dialog's own animation instead of the global indicator. Success closes the dialog
     * and shows the success alert.
     */
    public void VerifySecurityCode(String mobile, String code) {
        loaderShow();
        JSONObject jsonObject = JsonBuilder.VerifyCryptoSecurityCodeData("", code);
        String urlStr = UrlBuilder.VerifyCryptoSecurityCode();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlStr, jsonObject, "VERIFY_SECURITY_CODE");
    }

    /**
     * Same endpoint and body as sendSecurityCode, but tagged differently, so its reply only toasts
     * instead of reopening the dialog.
     */
    public void ResendSecurityCode() {
        loaderShow();
        JSONObject jsonObject = JsonBuilder.SendCryptoSecurityCodeData("");
        String urlStr = UrlBuilder.SendCryptoSecurityCode();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlStr, jsonObject, "RESEND_SECURITY_CODE");
    }


    /**
     * Shows the animation inside the PIN dialog; animation_view is assigned in pinView.
     */
    public void loaderShow() {
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }
}
