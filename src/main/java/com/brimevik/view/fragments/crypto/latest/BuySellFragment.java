/*
 * Runs a buy and sell screen for crypto currencies. The user picks a currency from a horizontal
 * list, types a quantity or a money amount, and sets a price, an order type, a time in force, a
 * payment or withdrawal method and a PIN, then submits, optionally as a recurring order. Each
 * server call starts through the shared service-call manager with a token, and its reply arrives
 * later as a CustomEvent in onEventMainThread, which branches on that token followed by " True" or
 * " False". SetScreen turns a quantity into an amount and fees, SetScreen1 turns an amount back
 * into a quantity, and the CalledMethod field keeps the text watchers from feeding each other
 * without end. State is split between fields and static Info members (selected currency, trade
 * type, recurrence, card list), so replies, clicks and watchers all read and write the same
 * values, and replies reach the fragment only between onStart and onStop.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OrderTypesItem;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.TimeInForceItem;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.OrderTypeAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.CryptoAdapter;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the click and focus listener of its views, so onClick dispatches on the
 * view id and onFocusChange acts only for the amount field.
 */
public class BuySellFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Payment or withdrawal choices, one map per entry with keys such as name, id, cardNo,
     * nameOnAccount and cardType. After setup it is the same list object as Info.debitCard_list,
     * and its first entry is the mobile wallet.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    /**
     * Holds the moment of creation until the date and time pickers change it; orderCryptoAPI
     * formats it as the scheduled date and time of the order.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * CalledMethod keeps the last text the fragment wrote into a field itself, so each watcher can
     * skip the echo of that write. cryptoPrice is the net total string sent with the order and
     * checked before a one-off submit, and cardId is the id of the chosen payment entry.
     */
    private String CalledMethod = "", cryptoPrice, cardId, cryptoamount = "";
    private MyButton btn_submit;
    private RecyclerView crypto_list;
    /**
     * receipt_title_text and selected_crypto_symbol show quantity plus symbol,
     * selected_crypto_price shows the subtotal and crypto_total the total cost or the net
     * proceeds, depending on the tab.
     */
    private MyTextView btn_buy, btn_sell, selected_paymentmenthod, selected_crypto_symbol, crypto_transactionfee, crypto_symbol, crypto_paymentfee,
            cust_currency, receipt_title_text, receipt_header_text, crypto_total, paymentMethod, selected_crypto_price, receipt_title1_text_text,
            loadmths, txt_transaction_date, txt_transaction_time, buy_sell, txt_loadto, selected_crypto_name, repeat_daily, repeat_weekly, repeat_biweekly,
            repeat_monthly, tvRepeatBuySell;
    /**
     * Price per unit and quantity; editing either starts a recomputation through the watchers set
     * up in onCreateView.
     */
    private MyEditText crypto_price, crypto_qty;
    private MyEditText mPin;
    private MyEditText et_amount;
    ScrollView scrollView;
    private ImageView repeatCheckboxImage;
    private LinearLayout repeatCheckboxLayout, expiry_date_layout;
    /**
     * cryptoList is the list the adapter shows. On the buy side it holds the supported currencies,
     * and on the sell side it is the owned list itself.
     */
    private List<CryptoCurrency> cryptoList, supported_crypto_list, owned_crypto_list;
    /**
     * Kept as a field so the item listener of the payment dialog can close it.
     */
    private Dialog dropDownDialog;
    CryptoAdapter adapter;
    /**
     * Filled from the SUPPORTED_ORDER_TYPES reply. orderTypesItemMainList points to the buy or
     * sell list for the current trade type, and timeInForceItemArrayList to the time-in-force
     * options of the chosen order type.
     */
    ArrayList<OrderTypesItem> buyOrderTypesItemArrayList = new ArrayList<>();
    ArrayList<OrderTypesItem> sellOrderTypesItemArrayList = new ArrayList<>();
    ArrayList<OrderTypesItem> orderTypesItemMainList = new ArrayList<>();
    ArrayList<TimeInForceItem> timeInForceItemArrayList = new ArrayList<>();
    int selectedOrderId = 0;
    /**
     * Raw buy and sell objects of the order-types reply, from which the two item lists are parsed.
     */
    JSONObject buyOrderType;
    JSONObject sellOrderType;
    private ImageView selectedOrderTypeImage, selectedTimeInForceImage;
    private MyEditText selectedOrderType, selectedTimeInForce;
    /**
     * "0" on the buy side and "1" on the sell side; the totals add the fee when buying and
     * subtract it when selling.
     */
    String tabSelection = "0";
    private Activity activity;
    /**
     * Private preferences that keep the encrypted PIN under "Pin". It is written after a
     * successful order and read for the fingerprint fill-in and the PIN field setup.
     */
    private SharedPreferences sf;
    /**
     * Label of the mobile wallet. It serves as the wallet entry's name and cardNo, and
     * orderCryptoAPI looks for it to choose payment type "MW".
     */
    private String mobileWallet = "";

    /**
     * Both parameters are ignored and the fragment is built without arguments.
     */
    public static BuySellFragment newInstance(String param1, String param2) {
        BuySellFragment fragment = new BuySellFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Prefix put before fee and total amounts, set from the PORTFOLIO_TOTAL_VALUE reply.
     */
    String customerCurrencySymbol;
    /**
     * Flat fee and fractional markup of the selected currency. A fee is total times percentMarkup
     * plus transactionFee, so a total of 200 with markup 0.015 and flat fee 2 gives a fee of 5.
     */
    Float transactionFee;
    Float percentMarkup;
    /**
     * Flat fee and markup per currency, keyed by the currency id as text and filled from the
     * SUPPORTED_CRYPTO reply.
     */
    private final Map<String, Float[]> feesByCurrency = new HashMap<>();

    /**
     * Copies the stored fees of the given currency into the two fee fields. A currency without an
     * entry, such as an owned one missing from the supported reply, keeps whatever fees were set
     * before.
     */
    private void applyFees(CryptoCurrency crypto) {
        Float[] fees = feesByCurrency.get(String.valueOf(crypto.getId()));
        if (fees != null) {
            transactionFee = fees[0];
            percentMarkup = fees[1];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept in a field because network calls, dialogs, preferences and
        // broadcast registration all use it after the view is built.
        activity = getActivity();
        View v = inflater.inflate(R.layout.fragment_buy_sell, container, false);

        btn_submit = (MyButton) v.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit,activity);

        mobileWallet = getContext().getString(R.string.IDS_MOBILE_WALLET);
        // Registers for the fingerprint result broadcast; onResume unregisters before registering
        // again, so a resume does not add a second registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));

        tvRepeatBuySell = v.findViewById(R.id.tvRepeatBuySell);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        crypto_list = (RecyclerView) v.findViewById(R.id.crypto_list);
        selectedOrderTypeImage = (ImageView) v.findViewById(R.id.selectedOrderTypeImage);
        selectedTimeInForceImage = (ImageView) v.findViewById(R.id.selectedTimeInForceImage);
        selectedOrderType = (MyEditText) v.findViewById(R.id.selectedOrderType);
        selectedTimeInForce = (MyEditText) v.findViewById(R.id.selectedTimeInForce);
        selected_crypto_name = (MyTextView) v.findViewById(R.id.selected_crypto_name);
        selected_paymentmenthod = (MyTextView) v.findViewById(R.id.selected_paymentmenthod);
        receipt_title1_text_text = (MyTextView) v.findViewById(R.id.receipt_title1_text_text);
        crypto_transactionfee = (MyTextView) v.findViewById(R.id.crypto_transactionfee);
        crypto_paymentfee = (MyTextView) v.findViewById(R.id.crypto_paymentfee);
        cust_currency = (MyTextView) v.findViewById(R.id.cust_currency);
        crypto_symbol = (MyTextView) v.findViewById(R.id.crypto_symbol);
        receipt_title_text = (MyTextView) v.findViewById(R.id.receipt_title_text);
        selected_crypto_symbol = (MyTextView) v.findViewById(R.id.selected_crypto_symbol);
        crypto_qty = (MyEditText) v.findViewById(R.id.crypto_qty);
        et_amount = (MyEditText) v.findViewById(R.id.et_amount);
        mPin = (MyEditText) v.findViewById(R.id.et_pin);
        // Amounts allow up to 20 whole digits and 5 decimals, and quantities up to 20 whole digits
        // and 4 decimals.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 5)});
        crypto_qty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 4)});
        // onFocusChange reacts only to et_amount, so this registration has no effect for the
        // quantity field.
        crypto_qty.setOnFocusChangeListener(this);
        et_amount.setOnFocusChangeListener(this);

        crypto_price = (MyEditText) v.findViewById(R.id.crypto_price);
        selected_crypto_price = (MyTextView) v.findViewById(R.id.selected_crypto_price);
        crypto_total = (MyTextView) v.findViewById(R.id.crypto_total);
        paymentMethod = (MyTextView) v.findViewById(R.id.et_acc_mobile);
        loadmths = (MyTextView) v.findViewById(R.id.loadmths);
        expiry_date_layout = (LinearLayout) v.findViewById(R.id.expiry_date_layout);
        txt_transaction_date = (MyTextView) v.findViewById(R.id.txt_transaction_date);
        txt_transaction_time = (MyTextView) v.findViewById(R.id.txt_transaction_time);
        buy_sell = (MyTextView) v.findViewById(R.id.buy_sell);
        repeatCheckboxLayout = (LinearLayout) v.findViewById(R.id.repeatCheckboxLayout);
        repeatCheckboxImage = (ImageView) v.findViewById(R.id.repeatCheckboxImage);
        repeatCheckboxImage.setVisibility(View.GONE);
        repeat_daily = (MyTextView) v.findViewById(R.id.repeat_daily);
        repeat_weekly = (MyTextView) v.findViewById(R.id.repeat_weekly);
        repeat_biweekly = (MyTextView) v.findViewById(R.id.repeat_biweekly);
        repeat_monthly = (MyTextView) v.findViewById(R.id.repeat_monthly);
        // Each new view starts as a one-off buy order, whatever the static Info state held before.
        Info.reccuring = false;
        Info.reccuringType = "";
        // The customer currency code from preferences is shown here and sent with the order as its
        // currency.
        cust_currency.setText(Info.getPreferenceItem(activity, "CUST_CURRENCY", ""));

        Info.tradeType = "B";
        crypto_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        // The currencies scroll sideways as one row of tiles.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        crypto_list.setLayoutManager(mLayoutManager);
        // When the activity reports PIN support and a non-empty PIN was stored, the PIN field
        // cannot be typed into. A tap then asks MainActivity for a fingerprint check, and the PIN
        // arrives later through mFingerPrint. In every other case the user types it.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        if (((MainActivity) activity).getPin()) {
            Utils utils = new Utils(activity);
            if (utils.decryptInfo(sf.getString("Pin", "")).length() > 0) {
                 mPin.setFocusable(false);
                 mPin.setOnClickListener(this);
            } else {
                 mPin.setFocusable(true);
                 mPin.setOnClickListener(null);
            }
        } else {
             mPin.setFocusable(true);
             mPin.setOnClickListener(null);
        }
        selectedOrderTypeImage.setOnClickListener(this);
        selectedTimeInForceImage.setOnClickListener(this);
        selectedOrderType.setOnClickListener(this);
        selectedTimeInForce.setOnClickListener(this);


        cryptoList = new ArrayList<>();
        supported_crypto_list = new ArrayList<>();
        owned_crypto_list = new ArrayList<>();

        // On focus the cursor moves to the end. On losing focus a non-empty price is reformatted,
        // which fires the price watcher and so SetScreen1, unless the new text equals
        // CalledMethod.
        crypto_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    EditText edit = (EditText) view;
                    edit.setSelection(edit.getText().length());
                } else {
                    if (crypto_price.getText().toString().length() > 0) {
                        crypto_price.setText(Utils.formatNumber(crypto_price.getText().toString()));

                    }
                }
            }
        });
        // The adapter is bound to the still empty cryptoList first, and the replies to the
        // requests started here fill it later. SetScreen then runs with the static
        // Info.selectedCrypto, which may still hold a currency chosen on an earlier visit.
        setAdapter();
        getTotalPortFolioValues();
        btn_buy = (MyTextView) v.findViewById(R.id.btn_buy);
        btn_sell = (MyTextView) v.findViewById(R.id.btn_sell);
        txt_loadto = (MyTextView) v.findViewById(R.id.txt_loadto);
        receipt_header_text = (MyTextView) v.findViewById(R.id.receipt_header_text);
        getPortFolioCryptos();
        SetScreen();

        paymentMethod.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        btn_sell.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        repeat_daily.setOnClickListener(this);
        repeat_weekly.setOnClickListener(this);
        repeat_biweekly.setOnClickListener(this);
        repeat_monthly.setOnClickListener(this);
        txt_transaction_date.setOnClickListener(this);
        txt_transaction_time.setOnClickListener(this);
        repeatCheckboxLayout.setOnClickListener(this);
        repeatCheckboxImage.setOnClickListener(this);
        // Amount and price edits run SetScreen1 (quantity from amount), and quantity edits run
        // SetScreen (amount from quantity). Each recompute stores its formatted result in
        // CalledMethod before writing it, so the watcher of the written field sees equal text and
        // stops. For example, quantity 2 at price 100 writes the formatted 200 into et_amount, and
        // the amount watcher then skips.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!CalledMethod.equals(editable.toString())) {
                    SetScreen1();
                }
            }
        });
        crypto_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!CalledMethod.equals(editable.toString())) {
                    SetScreen1();
                }
            }
        });
        // Editing the quantity recomputes amount, fees and totals; the amount that SetScreen
        // writes back matches CalledMethod and triggers nothing further.
        crypto_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!CalledMethod.equals(editable.toString())) {
                    SetScreen();
                }
            }
        });
        // Cards are fetched only when the linked-account preference contains "DC". Otherwise the
        // list holds just the mobile wallet entry, with the mobile number as its id, and that
        // entry becomes the default choice at once.
        if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
            DebitCards();
        } else {
            Info.debitCard_list = new ArrayList<>();

            Map<String, Object> map = new HashMap<>();
            map.put("name", mobileWallet);
            map.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
            map.put("cardNo", mobileWallet);
            map.put("ddaAcc", mobileWallet);
            map.put("currentBal", "0");
            map.put("availableBal", "0");
            map.put("status", "Active");
            Info.debitCard_list.add(map);
            cardList = Info.debitCard_list;
            paymentMethod.setText(cardList.get(0).get("cardNo").toString());
            selected_paymentmenthod.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
        }
        return v;
    }

    private void setAdapter() {
        // Tapping a currency makes it the selection and applies its fees. The price comes from the
        // bid value when present, and otherwise from the formatted current value. The entry fields
        // are then cleared and the figures recomputed.
        adapter = new CryptoAdapter(getContext(), (view, position) -> {
            LogFile.d("sss", "clicked position:" + position);
            CryptoCurrency crypto = cryptoList.get(position);
            selected_crypto_name.setText(crypto.getName());
            Info.selectedCrypto = crypto;
            applyFees(crypto);
            crypto_symbol.setText(crypto.getSymbol());
            if (crypto.getCurrencyBidValue() != null) {
                receipt_title1_text_text.setText("@ " + crypto.getCurrencyBidValue());
                crypto_price.setText(crypto.getCurrencyBidValue());
            } else {
                receipt_title1_text_text.setText("@ " + crypto.getPrice());
                crypto_price.setText(Utils.formatDoubleTrade(crypto.getCurrentValue()));
                Locale locale = new Locale("en", "US");
                Currency currency = Currency.getInstance(locale);
                NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(locale);
            }
            // Clearing before SetScreen drops any quantity and amount typed for the previous
            // currency, so the figures start from zero.
            clearAllFields();
            SetScreen();
        }, cryptoList);
        crypto_list.setAdapter(adapter);
    }


    /**
     * The reply arrives in onEventMainThread under "LIST_OF_DEBIT_CARD True" or "False".
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARD");
    }

    /**
     * Emptying the quantity and amount fires their watchers, which recompute from zero unless
     * CalledMethod already holds the empty string.
     */
    private void clearAllFields() {
        receipt_title_text.setText("");
        selected_crypto_symbol.setText("");
        crypto_qty.setText("");
        et_amount.setText("");
        mPin.setText("");
        selected_crypto_price.setText("");
        crypto_total.setText("");
    }

    /**
     * Parses quantity and price as floats and leaves 0 when a field is empty or unparsable; a
     * price of 0 falls back to the currency's current value. Example: quantity 0.5 at 40000 is
     * 20000, and with markup 0.01 and flat fee 1.5 the fee is 201.5, so buying totals 20201.5 and
     * selling nets 19798.5.
     */
    public void SetScreen() {
        LogFile.e("dd", "SetScreen: ");
        double qty = 0;
        double crPrice = 0;
        String crypto_qty1 = crypto_qty.getText().toString();
        if (!crypto_qty1.equals(""))
            try {
                qty = Float.valueOf(crypto_qty1).doubleValue();
            } catch (Exception e) {
            }

        String crypto_price1 = crypto_price.getText().toString();
        if (!crypto_price1.equals(""))
            try {
                crPrice = Float.valueOf(crypto_price1).doubleValue();
            } catch (Exception e) {
            }
        if (Info.selectedCrypto != null) {
            double total = 0;
            if (crPrice == 0) {
                total = qty * Info.selectedCrypto.getCurrentValue();
            } else {
                total = qty * crPrice;
            }
            // Both receipt lines echo the quantity text as typed, followed by the symbol.
            receipt_title_text.setText(crypto_qty1 + " " + Info.selectedCrypto.getSymbol());
            selected_crypto_symbol.setText(crypto_qty1 + " " + Info.selectedCrypto.getSymbol());
            // The formatted total goes into CalledMethod before et_amount is written, so the
            // amount watcher ignores this write.
            CalledMethod = Utils.formatDoubleTrade(total);
            // A total that formats as zero clears the amount and shows zero fees and totals;
            // CalledMethod is emptied because the field is then empty too.
            if (CalledMethod.equalsIgnoreCase("0") || CalledMethod.equalsIgnoreCase("0.00")) {
                CalledMethod = "";
                et_amount.setText("");

                crypto_transactionfee.setText("0.00");
                crypto_total.setText("0.00");
                selected_crypto_price.setText("0.00");
            } else {
                try {
                    et_amount.setText(CalledMethod);
                    double valueTemPercent = transactionFee;
                    // The local transactionFee hides the field of the same name: the flat fee is
                    // read from the field first, then the combined fee is computed into the local.
                    double transactionFee = (total * percentMarkup) + valueTemPercent;
                    crypto_transactionfee.setText(customerCurrencySymbol + Utils.formatDoubleTrade(transactionFee));

                    selected_crypto_price.setText(customerCurrencySymbol + Utils.formatDoubleTrade(total));
                    // cryptoPrice keeps the net figure for the order and for the check in
                    // orderCryptos.
                    if (tabSelection.equalsIgnoreCase("1")) {
                        crypto_total.setText(Utils.formatDoubleTrades(total - transactionFee));
                        cryptoPrice = String.valueOf(Utils.formatDoubleTrade(total - transactionFee));
                    } else {
                        crypto_total.setText(Utils.formatDoubleTrades(total + transactionFee));
                        cryptoPrice = String.valueOf(Utils.formatDoubleTrade(total + transactionFee));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Shows the markup as its raw fraction, not as a percentage.
            crypto_paymentfee.setText(String.valueOf(percentMarkup));
        }
    }

    /**
     * Works in reverse of SetScreen: the quantity is the amount divided by the price, or by the
     * current value when the price is 0. Example: amount 1000 at price 250 gives quantity 4, and
     * with markup 0.01 and flat fee 2 the fee is 12, so buying totals 1012 and selling nets 988.
     */
    public void SetScreen1() {
        LogFile.e("dd", "SetScreen1: ");
        double qty = 0;
        double crPrice = 0;
        // The amount text passes through Utils.formatNumberRemoveDecimal before it is parsed; the
        // focus handler can leave Utils.formatNumber output in this field.
        String et_amount1 = Utils.formatNumberRemoveDecimal(et_amount.getText().toString());
        String crypto_price1 = crypto_price.getText().toString();
        // The price label follows whatever text the price field holds, even text that does not
        // parse.
        receipt_title1_text_text.setText("@ " + crypto_price1);


        if (!crypto_price1.equals(""))
            try {
                crPrice = Float.valueOf(crypto_price1).doubleValue();
            } catch (Exception e) {
            }
        if (!et_amount1.equals(""))
            try {
                qty = Float.valueOf(et_amount1).doubleValue();

            } catch (Exception e) {
                e.printStackTrace();
            }
        if (Info.selectedCrypto != null) {
            double total = 0;
            if (crPrice == 0) {
                total = qty / Info.selectedCrypto.getCurrentValue();
            } else {
                total = qty / crPrice;
            }
            // The quantity goes into CalledMethod before crypto_qty is written, so the quantity
            // watcher does not call SetScreen back.
            CalledMethod = Utils.formatDoubleTrades(total);
            if (CalledMethod.equalsIgnoreCase("0") || CalledMethod.equalsIgnoreCase("0.00")) {
                CalledMethod = "";
                crypto_qty.setText("");


            } else {
                crypto_qty.setText(CalledMethod);
            }
            // The receipt lines here show the derived quantity, formatted, not text the user
            // typed.
            receipt_title_text.setText(Utils.formatDoubleTrades(total) + " " + Info.selectedCrypto.getSymbol());
            selected_crypto_symbol.setText(Utils.formatDoubleTrades(total) + " " + Info.selectedCrypto.getSymbol());


            // Here qty holds the parsed money amount; when it is zero the quantity and all totals
            // reset.
            if (qty == 0 && qty == 0) {
                crypto_qty.setText("");
                crypto_transactionfee.setText("0.00");
                crypto_total.setText("0.00");
                selected_crypto_price.setText("0.00");
            } else {
                try {
                    crypto_total.setText(Utils.formatDoubleTrade(qty));

                    // Fees here are taken on the entered amount, whereas SetScreen takes them on
                    // quantity times price.
                    double valueTemPercent = transactionFee;
                    double transactionFee = (qty * percentMarkup) + valueTemPercent;


                    crypto_transactionfee.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrade(transactionFee));

                    selected_crypto_price.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrades(qty));
                    // On the sell tab the fee is taken off the amount and on the buy tab added to
                    // it, and cryptoPrice gets the same figure for the order.
                    if (tabSelection.equalsIgnoreCase("1")) {
                        crypto_total.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrade(qty - transactionFee));
                        cryptoPrice = String.valueOf(Utils.formatDoubleTrade(qty - transactionFee));
                    } else {
                        crypto_total.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrade(qty + transactionFee));
                        cryptoPrice = String.valueOf(Utils.formatDoubleTrade(qty + transactionFee));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reuses the card list layout for payment and withdrawal choices. The dialog opens only when
     * cardList has entries; otherwise a toast says no record was found.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView dialog_ListView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        // The title follows Info.tradeType: a payment method when buying, a withdraw method when
        // selling.
        if (Info.tradeType.equals("B")) {
            titleName.setText("Select Payment Method");
        } else {
            titleName.setText("Select Withdraw Method");
        }
        if (cardList.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, cardList);
            dialog_ListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }
        dialog_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The wallet entry has no nameOnAccount or cardType keys, so it is recognised by
                // its name and shown by cardNo alone; card entries show name, card type and
                // number.
                if (cardList.get(position).get(Constant.name).equals(getContext().getString(R.string.IDS_MOBILE_WALLET))) {
                    paymentMethod.setText(cardList.get(position).get("cardNo").toString());
                } else {
                    paymentMethod.setText(cardList.get(position).get("nameOnAccount").toString() +" "+
                            cardList.get(position).get("cardType").toString()+" "+
                            cardList.get(position).get("cardNo").toString());
                }
                selected_paymentmenthod.setText(cardList.get(position).get("cardNo").toString());
                // cardId is what orderCryptoAPI sends as the payment source id.
                cardId = cardList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Starts three independent requests, for supported currencies, owned holdings and order types.
     * Their replies may arrive in any order, and each is handled under its own token.
     */
    public void getPortFolioCryptos() {
        String url = UrlBuilder.getCurrencyTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SUPPORTED_CRYPTO");
        getCustomerInvestments();
        getSupportedOrderTypes();
    }

    public void getCustomerInvestments() {
        String url = UrlBuilder.getCustomerInvestments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "OWNED_CRYPTO");
    }

    public void getSupportedOrderTypes() {
        String url = UrlBuilder.getSupportedOrderTypes();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SUPPORTED_ORDER_TYPES");
    }


    /**
     * A recurring order is confirmed first, with the repeat code D, W, 2W or M and the trade type
     * turned into words for the message; Ok sends it and Cancel re-enables submit. A one-off order
     * is sent only when cryptoPrice is above zero: selling 0.001 at 1000 with markup 0.01 and flat
     * fee 2 nets 1 − 2.01 = −1.01 and shows the error instead.
     */
    public void orderCryptos() {
        if (Info.reccuring) {
            String repeatTxt = Info.reccuringType.equalsIgnoreCase("D") ? getString(R.string.IDS_DAILY) : Info.reccuringType.equalsIgnoreCase("W") ? getString(R.string.IDS_WEEKLY) :
                    Info.reccuringType.equalsIgnoreCase("2W") ? getString(R.string.IDS_EVERY_WEEKS) : Info.reccuringType.equalsIgnoreCase("M") ? getString(R.string.IDS_MONTHLY) : "";
            String tradeTxt = Info.tradeType.equalsIgnoreCase("B") ? getString(R.string.IDS_BUY) : Info.tradeType.equalsIgnoreCase("S") ? getString(R.string.IDS_SELL) : "";
            new AlertDialog.Builder(activity)
                    .setTitle("Alert!")
                    .setMessage("Are you sure you wish to schedule this " + tradeTxt + " transaction to repeat " + repeatTxt + " ?")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            orderCryptoAPI();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            btn_submit.setEnabled(true);
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else if (Double.parseDouble(cryptoPrice) <= 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("Alert!")
                    .setMessage(getString(R.string.IDS_crypto_Net_Proceeding_Error))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            orderCryptoAPI();
        }
    }

    /**
     * Shows the loading indicator and posts the order; the reply comes back as "ORDER_CRYPTO True"
     * or "False", where the loading is dismissed.
     */
    private void orderCryptoAPI() {
        Utils.showLoading(activity);
        JSONObject json;
        // The scheduled time is rendered in GMT. A local 14:30 in a UTC+2 zone is sent as
        // "…-12:30:00 PM". The "a" marker is always in US English.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The calendar is formatted at submit time, so if no date or time was picked the moment
        // the fragment was created is sent.
        String transDateTime = sdf.format(myCalendar.getTime());
        // cryptoamount is the currency's current market value, sent beside the price the user
        // entered.
        cryptoamount = Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue());
        // Payment type is "MW" when the shown payment text contains the wallet label and "DC"
        // otherwise, and the PIN is sent as it stands in the field.
        json = JsonBuilder.purchaseOrder(String.valueOf(Info.selectedCrypto.getId()), crypto_qty.getText().toString()
                , cryptoPrice, cust_currency.getText().toString(), Info.tradeType
                , paymentMethod.getText().toString().contains(getContext().getString(R.string.IDS_MOBILE_WALLET)) ? "MW" : "DC"
                , cardId, crypto_price.getText().toString(), orderTypeId, timeInForceId, transDateTime, cryptoamount, mPin.getText().toString());
        String url = UrlBuilder.purchaseOrder();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "ORDER_CRYPTO");
    }

    public void onButtonPressed(Uri uri) {

    }

    /**
     * One instance per field, built from the allowed whole and decimal digit counts.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern is checked against the text as it would be after the edit. For (20, 5)
            // the pattern is "[0-9]{0,20}+((\.[0-9]{0,5})?)||(\.)?". It accepts up to 20 integer
            // digits with an optional dot and up to 5 decimals, an empty string, or a lone dot.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // setText hands its whole text with a dest that is no Editable, and the fragment's own
            // computed values pass unchecked. An edit of the field is tested as the text it would
            // produce, and a non-matching insertion is dropped. Deletions still apply because they
            // insert nothing.
            if (!(dest instanceof Editable)) return null;
            // Rebuilds the text the edit would produce. With 4 decimals, "12.345" plus a typed "6"
            // becomes "12.3456" and passes, while a further "7" gives "12.34567", which fails and
            // is dropped.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches()) return "";
            return null;
        }
    }

    /**
     * Set by the order-type dialogs or by the defaults from the SUPPORTED_ORDER_TYPES reply;
     * submit will not go on while either is missing.
     */
    private String orderTypeId;
    private String timeInForceId;

    @Override
    public void onClick(View v) {
        LogFile.e("sss", "onClick: " + v.getId());
        switch (v.getId()) {
            // Checks run in order: a price, an order type, a time in force, then a positive
            // quantity with a selected currency. The first failing check stops with a toast or an
            // alert.
            case R.id.btn_submit:
                String amount = crypto_qty.getText().toString();
                if (crypto_price.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please enter price per unit.", Toast.LENGTH_SHORT).show();
                } else if (orderTypeId == null || orderTypeId.equals("")) {
                    Toast.makeText(activity, "Please choose Order Type.", Toast.LENGTH_SHORT).show();
                } else if (timeInForceId == null || timeInForceId.equals("")) {
                    Toast.makeText(activity, "Please choose Time In force.", Toast.LENGTH_SHORT).show();
                } else if (amount.equals("") || amount.equals("0") || amount.equals(".") || Info.selectedCrypto == null || Float.valueOf(amount) <= 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.IDS_ALERT))
                            .setMessage(getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT))
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    btn_submit.setEnabled(true);
                    orderCryptos();
                }
                break;
            // Both the payment text and the card layout open the same payment dialog.
            case R.id.et_acc_mobile:
            case R.id.layout_debit_card:
                showDropDownDialog();
                break;
            // Reachable only when onCreateView gave the PIN field this listener; the fingerprint
            // result comes back through mFingerPrint.
            case R.id.et_pin:
                ((MainActivity) activity).fingerPrintAlert();
                break;
            // Selling needs owned holdings, and with none a dialog explains and nothing else
            // changes. Otherwise the labels switch to withdrawal wording, the trade type becomes
            // "S" and tabSelection "1", and the currency and order-type lists are rebuilt from the
            // sell side.
            case R.id.btn_sell:
                if (owned_crypto_list == null || owned_crypto_list.size() <= 0)
                    showMyDialog(activity.getResources().getString(R.string.IDS_NO_CURRENCY));
                else {
                    btn_buy.setTextColor(Constants.setColor(activity, R.color.textColor));
                    btn_buy.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

                    btn_sell.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                    btn_sell.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                    btn_submit.setText(R.string.sellcrypto);
                    txt_loadto.setText(R.string.withdrawto);
                    receipt_header_text.setText(R.string.youaresell);
                    loadmths.setText(R.string.withdrawto);
                    Info.tradeType = "S";
                    paymentMethod.setHint("Select Withdraw Method");
                    tvRepeatBuySell.setText(R.string.repeatsell);
                    buy_sell.setText("Net Proceeds");
                    tabSelection = "1";
                    setInitialData();
                    setDefaultDropDownList();
                }
                break;
            // Mirrors the sell branch for buying: trade type "B", tabSelection "0", the supported
            // currencies and the buy order types.
            case R.id.btn_buy:
                btn_buy.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                btn_buy.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                btn_sell.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_sell.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_submit.setText(R.string.buycrypto);
                txt_loadto.setText(R.string.loadto);
                receipt_header_text.setText(R.string.youarebuy);
                Info.tradeType = "B";
                loadmths.setText(R.string.loadmethod);
                paymentMethod.setHint("Select Payment Method");
                tvRepeatBuySell.setText(R.string.repeatbuy);
                buy_sell.setText("Total Cost");
                tabSelection = "0";
                setInitialData();
                setDefaultDropDownList();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                // falls through to the order type dialog
            case R.id.selectedOrderTypeImage:
            case R.id.selectedOrderType:
                showOderTypeDropDownDialog("Main_List");
                break;
            case R.id.selectedTimeInForce:
            case R.id.selectedTimeInForceImage:
                showOderTypeDropDownDialog("Sub_List");
                break;
            // Each repeat option clears all four first, then highlights itself and sets its code
            // only while recurrence is on; orderCryptos reads the code to word the confirmation.
            case R.id.repeat_daily:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_daily.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_daily.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "D";
                }
                break;
            case R.id.repeat_weekly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_weekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_weekly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "W";
                }
                break;
            case R.id.repeat_biweekly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_biweekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_biweekly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "2W";
                }
                break;
            case R.id.repeat_monthly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_monthly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_monthly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "M";
                }
                break;
            // Turning recurrence on clicks the daily option, so a repeat code is set at once, and
            // shows the check image.
            case R.id.repeatCheckboxLayout:
                Info.reccuring = true;
                repeat_daily.performClick();
                repeatCheckboxImage.setVisibility(View.VISIBLE);
                break;
            // Tapping the check image turns recurrence off, clears the repeat choice and hides the
            // image again.
            case R.id.repeatCheckboxImage:
                Info.reccuring = false;
                ClearReccuringSelection();
                repeatCheckboxImage.setVisibility(View.GONE);
                break;
            case R.id.txt_transaction_date:
                // The date picker opens on the calendar's current date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity, transaction_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                // The earliest date allowed is now plus one day, so today cannot be picked.
                long youMinYear = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);

                datePickerDialog.getDatePicker().setMinDate(youMinYear);
                datePickerDialog.show();
                break;
            case R.id.txt_transaction_time:
                // A 24-hour picker seeded with the calendar's hour and minute.
                new TimePickerDialog(activity, transaction_time, myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), true).show();
                break;
        }
    }

    /**
     * Resets the four repeat options to their unselected look and clears the repeat code;
     * Info.reccuring itself is left as it is.
     */
    private void ClearReccuringSelection() {
        repeat_daily.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_daily.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_weekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_weekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_biweekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_biweekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_monthly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_monthly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        Info.reccuringType = "";
    }

    /**
     * Cannot be dismissed by tapping outside or pressing back, so the user must press Ok.
     */
    private void showMyDialog(String message) {
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setMessage(message);
        build.setCancelable(false);
        build.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        build.show();
    }

    /**
     * A "withFingerprint" message means the check passed, so the stored PIN is decrypted into the
     * field; any other message is written into the field as the PIN text itself. Both writes wait
     * 200 ms on a Handler of the receiving thread.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                    }
                }, 200);

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPin.setText(message);
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message");
        }
    };

    /// transaction date
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps the shown date format the same whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            txt_transaction_date.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /// transaction time
    TimePickerDialog.OnTimeSetListener transaction_time = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            myCalendar.set(Calendar.MINUTE, minute);
            // The "a" marker follows the 24-hour value, so 14:30 shows as "14:30:00 PM".
            String myFormat = "HH:mm:ss a";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txt_transaction_time.setText(sdf.format(myCalendar.getTime()));

        }
    };

    /**
     * Points cryptoList at the supported or owned list by trade type and rebuilds the adapter,
     * since setAdapter binds to the list present at that time. With currencies, the first becomes
     * the selection with its fees and price and the figures are recomputed; with none the list is
     * unbound, the fields cleared and Info.selectedCrypto left unchanged.
     */
    public void setInitialData() {
        if (Info.tradeType.equalsIgnoreCase("B")) {
            cryptoList = supported_crypto_list;

        } else {
            cryptoList = owned_crypto_list;

        }
        if (cryptoList.size() == 0) {
            crypto_list.setAdapter(null);
            clearAllFields();
        } else {
            crypto_list.setAdapter(null);
            setAdapter();
            // Marks the first tile as selected, matching the selection made just below.
            adapter.setSelected(0);
            CryptoCurrency crypto = cryptoList.get(0);
            Info.selectedCrypto = crypto;
            applyFees(crypto);

            selected_crypto_name.setText(crypto.getName());
            crypto_symbol.setText(crypto.getSymbol());
            if (Info.selectedCrypto.getCurrencyBidValue() != null) {
                receipt_title1_text_text.setText("@ "+ crypto.getCurrencyBidValue());
                crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
            } else {
                receipt_title1_text_text.setText("@ "+ crypto.getPrice());
                crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
            }
            SetScreen();
        }
    }

    /**
     * Picks the order types for the trade type and seeds the time-in-force choices from the first
     * order type, so the time-in-force dialog has entries before any order type is chosen. Nothing
     * is seeded while the list is empty.
     */
    private void setDefaultDropDownList() {
        if (Info.tradeType.equalsIgnoreCase("B")) {
            orderTypesItemMainList = buyOrderTypesItemArrayList;
        } else {
            orderTypesItemMainList = sellOrderTypesItemArrayList;
        }
        if (orderTypesItemMainList.size() > 0) {
            timeInForceItemArrayList = orderTypesItemMainList.get(0).getTimeInForce();
        }
        selectedOrderId = 0;
    }

    /**
     * One dialog serves both lists: "Main_List" chooses an order type, and any other value chooses
     * a time in force from the options of the current order type.
     */
    private void showOderTypeDropDownDialog(final String dropDownType) {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView dialog_ListView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        if (dropDownType.equalsIgnoreCase("Main_List")) {
            titleName.setText(activity.getResources().getString(R.string.ID_SELECT_ORDER_TYPE));
        } else {
            titleName.setText(activity.getResources().getString(R.string.ID_SELECT_TIME_IN_FORCE));
        }

        // The dialog opens only after order types have loaded; otherwise a toast reports that none
        // were found.
        if (orderTypesItemMainList != null && orderTypesItemMainList.size() > 0) {
            OrderTypeAdapter adapter = new OrderTypeAdapter(activity, orderTypesItemMainList, timeInForceItemArrayList, dropDownType);
            dialog_ListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Order type Found!", Toast.LENGTH_SHORT).show();
        }
        dialog_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dropDownType.equalsIgnoreCase("Main_List")) {
                    String orderTypeTxt = orderTypesItemMainList.get(position).getText();
                    selectedOrderType.setText(orderTypeTxt);
                    // Choosing an order type replaces the time-in-force options with its own and
                    // blanks the time in force shown.
                    timeInForceItemArrayList = orderTypesItemMainList.get(position).getTimeInForce();
                    selectedTimeInForce.setText("");
                    orderTypeId = orderTypesItemMainList.get(position).getValue();
                    // An order type whose text contains "Market" locks the price to the bid value,
                    // or else the formatted current value, and dims the field; any other type lets
                    // the user enter a price.
                    if (orderTypeTxt.contains("Market")) {
                        crypto_price.setEnabled(false);
                        if (Info.selectedCrypto.getCurrencyBidValue() != null) {
                            crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
                        } else {
                            crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
                        }
                        crypto_price.setAlpha(0.7f);
                    } else {
                        crypto_price.setEnabled(true);
                        crypto_price.setAlpha(1f);
                    }
                    dropDownDialog.dismiss();
                } else {
                    String timeInForceTxt = timeInForceItemArrayList.get(position).getText();
                    // The expiry date and time fields are shown only for a time in force that
                    // needs them.
                    boolean dateTimeRequired = timeInForceItemArrayList.get(position).isDateTimeRequired();
                    if (dateTimeRequired) {
                        expiry_date_layout.setVisibility(View.VISIBLE);
                    } else {
                        expiry_date_layout.setVisibility(View.GONE);
                    }
                    timeInForceId = timeInForceItemArrayList.get(position).getValue();
                    selectedTimeInForce.setText(timeInForceTxt);
                    dropDownDialog.dismiss();
                }
            }
        });
    }

    /**
     * When the amount field loses focus with text in it, the text is reformatted; that write fires
     * the amount watcher, which recomputes unless the text equals CalledMethod.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.et_amount) {
            if (!hasFocus && et_amount.getText().toString().length() > 0) {
                et_amount.setText(Utils.formatNumber(et_amount.getText().toString()));
            }
        }

    }

    /**
     * Only the customer's currency symbol is taken from this reply.
     */
    public void getTotalPortFolioValues() {
        String url = UrlBuilder.getPortfolioTotalValue();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE");
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent while the fragment is
     * registered. The token is the one given to the service call plus " True" or " False". Inside
     * a True reply the JSON "success" flag decides, and a missing flag counts as failure because
     * its JSONException leaves success false.
     */
    public void onEventMainThread(CustomEvent event) {
        String errorMessage = "";
        if (event.getToken().equalsIgnoreCase("OWNED_CRYPTO True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The owned list is replaced, not refilled, so a cryptoList that still points at
                // the old list keeps the old entries until setInitialData runs again.
                owned_crypto_list = new ArrayList<CryptoCurrency>();
                ArrayList<InvestmentCurrencyType> investmentTypeList = InvestmentCurrencyType.listFromJson(event.getJsonObject());
                if (investmentTypeList != null && investmentTypeList.size() > 0) {
                    for (InvestmentCurrencyType item : investmentTypeList) {

                        Map<String, Object> map = new HashMap<>();
                        String price = item.getPrice();
                        int currencyId = item.getCurrencyId();
                        String currencyName = item.getCurrencyName();
                        String currencySymbol = item.getCurrencySymbol();
                        // The holding's value is narrowed to float before it is stored as the
                        // currency's current value.
                        float currentTotalUnits = (float) item.getCurrentTotalValue();
                        String currencyBidValue = item.getCurrencyBidValue();
                        String bidPrice = item.getBidPrice();
                        Double d = Float.valueOf(currentTotalUnits).doubleValue();
                        // The icon is one drawable when the lower-cased name contains "lincoln"
                        // and another drawable otherwise.
                        owned_crypto_list.add(new CryptoCurrency(currencyId, currencyName, currencySymbol, d, 0, price
                                , 0, "", currencyName.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money, ""
                                , currencyBidValue, bidPrice));
                    }
                    LogFile.d("TAG", "this is list" + owned_crypto_list.toString());
                }

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {

                }
                // The error text is stored in Info.response but set back to null before this
                // branch ends, so this reply shows no message.
                Info.response = errorMessage;
                owned_crypto_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("SUPPORTED_CRYPTO True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // A fresh supported list is built on each successful reply.
                supported_crypto_list = new ArrayList<CryptoCurrency>();
                ArrayList<InvestmentCurrencyType> investmentTypeList = InvestmentCurrencyType.listFromJson(event.getJsonObject());
                if (investmentTypeList != null && investmentTypeList.size() > 0) {
                    for (InvestmentCurrencyType item : investmentTypeList) {

                        Map<String, Object> map = new HashMap<>();
                        String price = item.getPrice();
                        int currencyId = item.getCurrencyId();
                        String currencyName = item.getCurrencyName();
                        String currencySymbol = item.getCurrencySymbol();
                        // Each currency's fees are kept by id and applied when it is selected.
                        transactionFee = Float.valueOf(item.getTransactionFee());
                        percentMarkup = Float.valueOf(item.getPercentMarkup());
                        feesByCurrency.put(String.valueOf(currencyId), new Float[]{transactionFee, percentMarkup});

                        float currentTotalUnits = (float) item.getCurrentTotalValue();
                        Double d = Float.valueOf(currentTotalUnits).doubleValue();
                        supported_crypto_list.add(new CryptoCurrency(currencyId, currencyName, currencySymbol, d, 0, price
                                , "", 0.0, currencyName.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money, ""));
                    }
                    LogFile.d("TAG", "this is list" + supported_crypto_list.toString());
                    // On the buy tab the current list is emptied in place and refilled, and the
                    // first currency of the shown list becomes the selection.
                    if (cryptoList == null) {
                        cryptoList = new ArrayList<>();
                    }
                    // On the sell side cryptoList is the owned list and is left untouched, so the
                    // selection below comes from it.
                    if (!Info.tradeType.equalsIgnoreCase("S")) {
                        cryptoList.clear();
                        cryptoList.addAll(supported_crypto_list);
                    }
                    CryptoCurrency crypto = cryptoList.get(0);
                    Info.selectedCrypto = crypto;
                    applyFees(crypto);
                    selected_crypto_name.setText(crypto.getName());
                    crypto_symbol.setText(crypto.getSymbol());
                    if (Info.selectedCrypto.getCurrencyBidValue() != null) {
                        receipt_title1_text_text.setText("@ "+ crypto.getCurrencyBidValue());
                        crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
                    } else {
                        receipt_title1_text_text.setText("@ "+ crypto.getPrice());
                        crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
                        // Without a bid value the current value is formatted once more through
                        // Utils.formatNumber, the same form the price focus handler writes.
                        crypto_price.setText(Utils.formatNumber(crypto_price.getText().toString()));
                    }
                    SetScreen();
                }

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                // After a failed reply the shown list is replaced by an empty one, so the adapter
                // is unbound below.
                cryptoList=new ArrayList<>();
            }
            // With no currencies the list is unbound and a toast shows Info.response, which holds
            // the error text after a failed reply; otherwise the adapter gets the list and is
            // redrawn.
            if (cryptoList.size() == 0) {
                crypto_list.setAdapter(null);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            } else {
                adapter.setListData(cryptoList);
                adapter.notifyDataSetChanged();
            }
            Utils.dismissLoading(activity);

            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // On success the wallet entry goes first, then one map per card with the keys the
                // payment dialog reads; status takes the card's suspension value.
                Info.debitCard_list = new ArrayList<>();

                Map<String, Object> map = new HashMap<>();
                map.put("name", mobileWallet);
                map.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                map.put("cardNo", mobileWallet);
                map.put("ddaAcc", mobileWallet);
                map.put("currentBal", "0");
                map.put("availableBal", "0");
                map.put("status", "Active");
                Info.debitCard_list.add(map);

                ArrayList<DebitCards> debitCards_list = DebitCards.listFromJson(event.getJsonObject());
                if (debitCards_list != null && debitCards_list.size() > 0) {
                    for (DebitCards item : debitCards_list) {

                        Map<String, Object> map1 = new HashMap<>();
                        String accountId = item.getId();
                        String nickName = item.getNickName();
                        String cardNumber = item.getCardNumber();
                        String ddaAccountNumber = item.getDdaAccountNumber();
                        String currentBalance = item.getCurrentBalance();
                        String nameOnAccount = item.getNameOnAccount();
                        String availableBalance = item.getAvailableBalance();
                        String isSuspended = item.getIsSuspended();
                        String getCardTypeAlias = item.getCardTypeAlias();
                        String getCardType = item.getCardType();

                        map1.put("cardTypeAlias", getCardTypeAlias);
                        map1.put("name", nickName);
                        map1.put("id", accountId);
                        map1.put("cardNo", cardNumber);
                        map1.put("ddaAcc", ddaAccountNumber);
                        map1.put("currentBal", currentBalance);
                        map1.put("availableBal", availableBalance);
                        map1.put("status", isSuspended);
                        map1.put("nameOnAccount", nameOnAccount);
                        map1.put("cardType", getCardType);
                        Info.debitCard_list.add(map1);
                    }

                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // A blank error text is replaced by the generic failure string.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<>();
            }
            cardList = Info.debitCard_list;
            // Only a failed reply leaves the list empty, since success always adds the wallet
            // entry; the wallet entry alone is then restored, so cardList.get(0) below has an
            // element.
            if (Info.debitCard_list.size() == 0) {
                Info.debitCard_list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                map.put("name", mobileWallet);
                map.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                map.put("cardNo", mobileWallet);
                map.put("ddaAcc", mobileWallet);
                map.put("currentBal", "0");
                map.put("availableBal", "0");
                map.put("status", "Active");
                Info.debitCard_list.add(map);
                cardList = Info.debitCard_list;
            }
            Utils.dismissLoading(activity);
            // The first entry becomes the default payment choice.
            paymentMethod.setText(cardList.get(0).get("cardNo").toString());
            selected_paymentmenthod.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {
            // The service call itself failed, so its error message is shown as it came.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("ORDER_CRYPTO True")) {

            boolean success = false;
            boolean displayApiMessage = false;
            String message;
            // Submit is re-enabled and the loading dismissed as soon as any order reply arrives.
            btn_submit.setEnabled(true);
            Utils.dismissLoading(activity);
            // Reading success and data.displayApiMessage share one try, so a reply without a data
            // object is handled as a failure even if success was true.
            try {
                success = event.getJsonObject().getBoolean("success");
                JSONObject dataJson = event.getJsonObject().getJSONObject("data");
                displayApiMessage = dataJson.getBoolean("displayApiMessage");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {

                // After a successful order the PIN that was used is stored encrypted, so the
                // fingerprint fill-in and the next onCreateView can use it.
                SharedPreferences.Editor edit = sf.edit();
                Utils utils = new Utils(activity);
                edit.putString("Pin", utils.encryptInfo(mPin.getText().toString()));
                edit.apply();

                alertShowTitleMessage(getString(R.string.IDS_CRYPTO_SUCCESS_MESSAGE));
                Utils.dismissLoading(activity);
                btn_submit.setEnabled(true);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // The form is cleared and scrolled to the top so the next order starts from zero.
                clearAllFields();

            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                    message = activity.getString(R.string.failure);
                }
                Info.response = message;
                // The server's own error text is shown only when the reply asks for it; otherwise
                // a generic failure text is shown. The PIN is cleared either way.
                if (displayApiMessage) {
                    showMyDialog(Info.response);
                } else {
                    showMyDialog(getString(R.string.IDS_CRYPTO_FAILED_MESSAGE));
                }
                Info.response = null;
                mPin.setText("");
            }

        } else if (event.getToken().equalsIgnoreCase("ORDER_CRYPTO False")) {
            // The order call itself failed, so its error message is shown as it came.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SUPPORTED_ORDER_TYPES True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                try {
                    // Both lists come from data.buy and data.sell; if either is missing the lists
                    // keep their earlier contents.
                    buyOrderType = event.getJsonObject().getJSONObject("data").getJSONObject("buy");
                    sellOrderType = event.getJsonObject().getJSONObject("data").getJSONObject("sell");
                    buyOrderTypesItemArrayList = OrderTypesItem.listFromJson(buyOrderType);
                    sellOrderTypesItemArrayList = OrderTypesItem.listFromJson(sellOrderType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Defaults the order type to the buy list's "Market" entry, the last one if
                // several match, and locks the price field.
                for (int i = 0; i < buyOrderTypesItemArrayList.size(); i++) {
                    if (buyOrderTypesItemArrayList.get(i).getText().equalsIgnoreCase("Market")) {
                        selectedOrderType.setText(buyOrderTypesItemArrayList.get(i).getText());
                        orderTypeId = buyOrderTypesItemArrayList.get(i).getValue();
                        crypto_price.setEnabled(false);
                    }
                }
                // Defaults the time in force to an "Immediate or Cancel" entry taken from the sell
                // order types, the last match across all of them.
                for (int i = 0; i < sellOrderTypesItemArrayList.size(); i++) {
                    for (int j = 0; j < sellOrderTypesItemArrayList.get(i).getTimeInForce().size(); j++) {
                        if (sellOrderTypesItemArrayList.get(i).getTimeInForce().get(j).getText().equalsIgnoreCase("Immediate or Cancel")) {
                            selectedTimeInForce.setText(sellOrderTypesItemArrayList.get(i).getTimeInForce().get(j).getText());
                            timeInForceId = sellOrderTypesItemArrayList.get(i).getTimeInForce().get(j).getValue();
                        }
                    }
                }
                // Seeds the dialog lists for the current trade type now that the lists exist.
                setDefaultDropDownList();

            }
        }else if (event.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            PortfolioTotalValue user = null;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {
                // Only a reply with success true is parsed, and the symbol is kept only when
                // parsing gives an object.
                user = PortfolioTotalValue.fromJson(event.getJsonObject());

                if (user != null) {
                    customerCurrencySymbol = user.getCustomerCurrencySymbol();

                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
            }
            Utils.dismissLoading(activity);
        }
    }

    /**
     * An empty or null message shows nothing.
     */
    private void alertShowTitleMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop mean replies that arrive while the fragment
        // is stopped never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering first leaves a single registration, because onCreateView has already
        // registered the receiver; an exception here is only logged.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fingerprint broadcasts and event delivery stop together, matching what onStart and
        // onResume set up.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }
}
