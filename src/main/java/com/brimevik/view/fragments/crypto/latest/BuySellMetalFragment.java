/*
 * Drives a screen for buying and selling precious metals, where an amount or a quantity is entered
 * and turned into a purchase order. Data arrives through tagged service calls sent in initView and
 * later actions. Each result returns as an EventBus event whose token is the tag plus True or
 * False, and onEventMainThread routes it to a parse method. Buy or sell mode, trade type,
 * recurrence, card list and balances live in static Info fields that many methods read and write.
 * The amount and quantity fields recompute each other through paired flags. Submitting checks the
 * amount and the PIN, which is typed or filled by the fingerprint broadcast, optionally confirms a
 * repeat schedule, then posts the order.
 */
package com.brimevik.view.fragments.crypto.latest;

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
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentBuySellMetalBinding;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InvestmentCurrencyTypeSell;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.metal.MetalType;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.metal.PurchaseOrderRequestData;
import com.brimevik.model.metal.PurchaseOrderResponseData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsSellAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself to both metal adapters as the selection listener, so taps in the buy
 * list and the sell list come back through the two getItem overloads below.
 */
public class BuySellMetalFragment extends Fragment implements View.OnClickListener, OnItemSelection, View.OnFocusChangeListener, OnItemSelectionTicket {

    private FragmentBuySellMetalBinding binding;

    /**
     * Set while setDataAccordingToUnitChanged writes the amount field, so the amount watcher skips
     * the change instead of recomputing the quantity that triggered it.
     */
    private boolean isUnitChanged = false;
    /**
     * Mirror of isUnitChanged: set while the quantity field is written from an amount, so the
     * quantity watcher does not feed back into the amount field.
     */
    private boolean isAmountChanged = false;

    private MetalsAdapter metalsAdapter;
    private MetalsSellAdapter metalsSellAdapter;
    /**
     * Metal chosen in the buy list. Its rates drive both amount and quantity conversions, in buy
     * and sell mode alike, and its id and symbol go into every submitted order.
     */
    private MetalType metalType;
    private SharedPreferences sf;
    /**
     * Localised wallet label. It serves as the name, card number and account of the synthetic
     * wallet entry in the card list, and the dropdown and submit code compare against it to tell
     * the wallet apart from cards.
     */
    private String mobileWallet = "";
    /**
     * Holding chosen in the sell list, set by the OWNED_CRYPTO response or by a tap in
     * MetalsSellAdapter. onSellButtonClick and setMetalDataSell read its name, balance and bid
     * price.
     */
    private InvestmentCurrencyTypeSell investmentCurrencyTypeSell;
    private CryptoCurrency owned_crypto_list;

    /**
     * Ordinals stored into transactionType: DEFAULT is 0, BUY is 1, SELL is 2. The field starts at
     * -1 until a mode button has been handled.
     */
    private enum Transaction {
        DEFAULT,
        BUY,
        SELL
    };

    public static BuySellMetalFragment newInstance() {
        return new BuySellMetalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created here, before onActivityCreated calls initView, so every view
        // access after that point goes through a populated binding.
        binding = FragmentBuySellMetalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for the local "Request_FingerPrint" broadcast only while the fragment is
        // started. Fingerprint results arriving when it is stopped are not received.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint,
                new IntentFilter("Request_FingerPrint"));
        // Registration is tied to onStart so service responses are delivered to onEventMainThread
        // only while the screen is visible. The matching unregister is in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must pair with the registrations in onStart. Unregistering a receiver or subscriber that
        // was never registered would throw, so both calls stay in these two lifecycle methods.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * METHOD INITIALIZE THE UI COMPONENTS
     */
    private void initView() {
        // Read once here because the wallet entry builders and the dropdown comparison all need
        // the same label before any card data arrives.
        mobileWallet = getContext().getString(R.string.IDS_MOBILE_WALLET);

        // The buy adapter starts empty and horizontal. onMetalTypesByChannelSetup later fills it
        // through refreshData once the metal list arrives.
        binding.metalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        metalsAdapter = new MetalsAdapter(getActivity(), this, new ArrayList<>(), this);
        binding.metalList.setAdapter(metalsAdapter);

        // Allows up to 19 integer digits and up to 4 decimals for money, and up to 7 decimals for
        // ounces. The filter class explains how these counts come out of the two arguments.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 4)});
        binding.etMetalQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 7)});

        binding.tvBuy.setOnClickListener(this);
        binding.tvSell.setOnClickListener(this);
        binding.tvPaymentMethod.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // Tints the submit button to the channel's colour scheme. It is applied here once, not on
        // every mode switch.
        ChannelColor.dynamicBackgroundResource(binding.btnSubmit, getActivity());

        binding.repeatCheckboxLayout.setOnClickListener(this);
        binding.debitCardLayout.setOnClickListener(this);
        binding.repeatDaily.setOnClickListener(this);
        binding.repeatWeekly.setOnClickListener(this);
        binding.repeatBiweekly.setOnClickListener(this);
        binding.repeatMonthly.setOnClickListener(this);

        // Recurrence lives in static Info fields that outlive this fragment. Resetting them on
        // each initialisation stops a repeat schedule picked on an earlier visit from leaking into
        // a new order.
        Info.reccuring = false;
        Info.reccuringType = "";

        // The stored PIN is kept encrypted under "Pin" in this preference file. It is written
        // after a successful order and decrypted again by the fingerprint receiver.
        sf = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // When the activity reports PIN mode and a stored PIN decrypts to a non-empty string, the
        // field becomes non-focusable and a tap opens the fingerprint prompt. Otherwise the PIN is
        // typed by hand and the click handler is removed.
        if (((MainActivity) getActivity()).getPin()) {
            if (new Utils(getActivity()).decryptInfo(sf.getString("Pin", "")).length() > 0) {
                binding.etPin.setFocusable(false);
                binding.etPin.setOnClickListener(this);
            } else {
                binding.etPin.setFocusable(true);
                binding.etPin.setOnClickListener(null);
            }
        } else {
            binding.etPin.setFocusable(true);
            binding.etPin.setOnClickListener(null);
        }

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped while the quantity path is writing this field. A lone "." is also
                // skipped, because it cannot be parsed as a number, but the last text stays in
                // amountChnage for replay when the mode changes.
                if (!isUnitChanged) {
                    if (!editable.toString().equals(".")) {
                        amountChnage = editable.toString();
                        setDataAccordingToAmountChanged(Utils.formatNumberRemoveDecimal(editable.toString()));
                    }
                }
            }
        });

        binding.etMetalQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped while the amount path writes the quantity. Unlike the amount watcher, a
                // bare "." is not filtered here and is passed on to the unit calculation.
                if (!isAmountChanged) {
                    qtyChnage = editable.toString();
                    setDataAccordingToUnitChanged(Utils.formatNumberRemoveDecimal(editable.toString()));
                }
            }
        });

        // The same focus listener serves both fields and tells them apart by view id in
        // onFocusChange.
        binding.etAmount.setOnFocusChangeListener(this);
        binding.etMetalQty.setOnFocusChangeListener(this);
        binding.custCurrency.setText(
                Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));

        // Four independent requests start here, and their responses can arrive in any order. The
        // metal types response is the one that switches the screen into buy mode by clicking
        // tvBuy.
        debitCardListPopulate();
        callMetalTypesByChannel();
        getPortFolioListMetal();

        getCustomerInvestments();
    }

    /**
     * METHOD CONTOLS ALL CLICK EVENTS
     */
    @Override
    public void onClick(View view) {
        // The buy and sell cases relabel the repeat and total captions before delegating, so the
        // labels change even when onSellButtonClick later returns early because nothing is owned.
        switch (view.getId()) {
            case R.id.tv_buy:
                binding.tvRepeatBuySell.setText(R.string.repeatbuy);
                binding.buySell.setText(R.string.IDS_TOTAL_COST);
                onBuyButtonClick();
                break;
            case R.id.tv_sell:
                binding.tvRepeatBuySell.setText(R.string.repeatsell);
                binding.buySell.setText(R.string.IDS_Buy_Sell_Net_Proceeds);
                onSellButtonClick();
                break;
            case R.id.btn_submit:
                submitPurchaseOrder();
                break;
            case R.id.tv_payment_method:
            case R.id.debit_card_layout:
                showDropDownDialog();
                break;
            // The checkbox image's visibility is the toggle state. Unticking also clears any
            // chosen frequency, because updateRecurringButtonUI only accepts a frequency while
            // Info.reccuring is true.
            case R.id.repeatCheckboxLayout:
                if (binding.repeatCheckboxImage.getVisibility() == View.VISIBLE) {
                    binding.repeatCheckboxImage.setVisibility(View.GONE);
                    Info.reccuring = false;
                    clearRecurringSelection();
                } else {
                    Info.reccuring = true;
                    binding.repeatCheckboxImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.repeat_daily:
                // Frequency codes sent as the repeat event are D, W, 2W and M. submitPurchaseOrder
                // maps the same codes back to labels for its confirmation dialog.
                updateRecurringButtonUI(binding.repeatDaily, "D");
                break;
            case R.id.repeat_weekly:
                updateRecurringButtonUI(binding.repeatWeekly, "W");
                break;
            case R.id.repeat_biweekly:
                updateRecurringButtonUI(binding.repeatBiweekly, "2W");
                break;
            case R.id.repeat_monthly:
                updateRecurringButtonUI(binding.repeatMonthly, "M");
                break;
            case R.id.et_pin:
                ((MainActivity) getActivity()).fingerPrintAlert();
                break;
        }
    }

    @Override
    public <T> void getItem(T data) {
        if (data == null) return;

        // A buy-list tap stores the metal but reloads the price panel only in buy mode. In sell
        // mode the stored metal still drives the amount and quantity math.
        if (data instanceof MetalType) {
            metalType = (MetalType) data;
            if (metalType == null) return;
            if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                setMetalData();
            }

            binding.tvSellValue.setVisibility(View.GONE);
            binding.tvMobileBalance.setVisibility(View.VISIBLE);

        } else if (data instanceof InvestmentCurrencyTypeSell) {
            binding.tvMobileBalance.setVisibility(View.GONE);
            binding.tvSellValue.setVisibility(View.VISIBLE);
            investmentCurrencyTypeSell = (InvestmentCurrencyTypeSell) data;
            if (investmentCurrencyTypeSell == null) return;
            if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                setMetalDataSell();
            }
        }
    }

    /**
     * Called by EventBus on the main thread for every CustomEvent. The token is the request tag
     * plus " True" or " False", compared ignoring case, so each response reaches one branch of the
     * two chains below.
     */
    public void onEventMainThread(CustomEvent customEvent) throws JSONException {
        // Any response ends the loading spinner, including tags whose request never showed one.
        Utils.dismissLoading(getActivity());
        boolean success = false;

        // Card and metal type failures show the server's error text directly. Portfolio and
        // owned-holding failures have no False branch here and pass silently.
        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {
            onDebitCardSetup(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("METAL_TYPES_BY_CHANNEL True")) {
            onMetalTypesByChannelSetup(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("METAL_TYPES_BY_CHANNEL False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("PURCHASE_ORDER True")) {
            // A missing or non-boolean success key leaves success false, so the PIN is not stored
            // for that response.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // Saving the PIN only after a successful order means the fingerprint path later
                // replays a PIN the server has accepted.
                SharedPreferences.Editor prfsEditor = sf.edit();
                prfsEditor.putString("Pin", new Utils(getActivity()).encryptInfo(binding.etPin.getText().toString()));
                prfsEditor.apply();
            }
            // The submit button is re-enabled on both the True and the False token, so the user
            // can try again after any outcome.
            binding.btnSubmit.setEnabled(true);
            onPurchaseOrderSubmit(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("PURCHASE_ORDER False")) {
            binding.btnSubmit.setEnabled(true);
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_LIST_METAL True")) {
            onPortfolioListValue(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The balances are cached in static Info fields that onBuyButtonClick reads later. The
            // wallet label is refreshed only in buy mode, because sell mode shows the holding
            // balance in that area.
            if (success) {
                CurrentMCashBalanceResponse currentMCashBalance = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (currentMCashBalance != null) {
                    Info.currentBalance = currentMCashBalance.getCurrentBalance();
                    Info.availableBalance = currentMCashBalance.getAvailableBalance();
                    Info.pendingCount = currentMCashBalance.getPendingTransactionCount();

                    if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                        binding.tvMobileBalance.setVisibility(View.VISIBLE);
                        binding.tvSellValue.setVisibility(View.GONE);
                        try {
                            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_WALLET_BALANCE) + ": " + Info.availableBalance);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                // On a failed balance response the server message is stored in Info.response
                // without being shown. An unreadable message leaves an empty string there.
                String response_message = "";
                try {
                    response_message = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = response_message;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            // balance failure is ignored
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // The card label depends on cardAlias from the dropdown: "p" shows the physical
            // balance, with a different caption when the stored supplier id is "4", and "v" shows
            // the virtual balance. Any other alias updates the cached values but not the label.
            if (success) {
                AvailableDebitCardBalances availableBals = AvailableDebitCardBalances.fromJson(customEvent.getJsonObject());
                if (availableBals != null) {
                    Info.availableVirtualCardBalance = availableBals.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = availableBals.PhysicalCardBalance();

                    if (cardAlias != null && cardAlias.equalsIgnoreCase("p")) {
                        if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_PHYSICAL_CARD_BALANCE_VISA_TAB_VISA) + ": " + Info.availablePhysicalCardBalance);
                        } else {
                            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_PHYSICAL_CARD_BALANCE) + ": " + Info.availablePhysicalCardBalance);
                        }
                    } else if (cardAlias != null && cardAlias.equalsIgnoreCase("v")) {
                        binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_VIRTUAL_CARD_BALANCE) + ": " + Info.availableVirtualCardBalance);
                    }
                }
            }
        }
        // This second chain is separate from the else-if chain above. Its tokens match none of the
        // earlier ones, so one event never runs branches in both chains.
        if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE True")) {
            Utils.dismissLoading(getActivity());
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {
                PortfolioTotalValue portfolioTotalValue = PortfolioTotalValue.fromJson(customEvent.getJsonObject());
                if (portfolioTotalValue != null) {
                    String percentageChange = String.valueOf(portfolioTotalValue.getPercentageChange());
                    String totalMarketValue = String.valueOf(portfolioTotalValue.getTotalValue());
                    String totalCategoryValue = String.valueOf(portfolioTotalValue.getTotalValue());
                    String cryptoCount = String.valueOf(portfolioTotalValue.getCount());
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("OWNED_CRYPTO True")) {
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The first owned holding becomes the default sell selection. A new sell adapter
                // is built on every response, and setMetalDataSell fills the panel for that first
                // holding.
                ArrayList<InvestmentCurrencyTypeSell> metalList = InvestmentCurrencyTypeSell.listFromJson(customEvent.getJsonObject());
                if (metalList != null && metalList.size() > 0) {
                    metalList.get(0).setSelected(true);
                    investmentCurrencyTypeSell = metalList.get(0);
                    binding.metalListSell.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    metalsSellAdapter = new MetalsSellAdapter(getActivity(), this, metalList, this);
                    binding.metalListSell.setAdapter(metalsSellAdapter);
                    setMetalDataSell();
                }
            } else {
                String response_message = "";
                try {
                    response_message = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // An empty server message falls back to the generic failure text, so Info.response
                // is never left blank after a failed holdings call.
                if (!response_message.equalsIgnoreCase("")) {
                    Info.response = response_message;
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
        }
    }

    /**
     * Holdings from the last PORTFOLIO_LIST_METAL response. The sell button's ownership check and
     * the position-based balance label both index into this list.
     */
    ArrayList<MyPortfolioMetals> myPortfolioArrayList = new ArrayList<>();

    /**
     * Replaces the holdings list on success. In sell mode it also redraws the balance for the row
     * at adapterPosition, and a row past the list end throws inside the try, where it is only
     * logged.
     */
    private void onPortfolioListValue(CustomEvent customEvent) {
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {

        }
        if (success) {
            myPortfolioArrayList = MyPortfolioMetals.listFromJson(customEvent.getJsonObject());
            if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                if (!myPortfolioArrayList.isEmpty() && myPortfolioArrayList != null) {
                    if (adapterPosition >= 0) {
                        binding.tvSellValue.setText("");
                        try {
                            binding.tvSellValue.setText(myPortfolioArrayList.get(adapterPosition).getCurrencyName()
                                    + " " + getActivity().getString(R.string.IDS_BALANCE) + ": " + myPortfolioArrayList.get(adapterPosition).getEachCurrencyTotalValue());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    /**
     * METHOD FOR GET PORTFOLIO LIST
     */

    public void getPortFolioListMetal() {

        // Fire-and-forget GET. The result comes back as the PORTFOLIO_LIST_METAL token and is
        // handled by onPortfolioListValue.
        String url = UrlBuilder.getMyPortfolioMetals();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "PORTFOLIO_LIST_METAL");
    }


    /**
     * Buy
     * METHOD ACCTS ON BUY BUTTON CLICK EVENT
     */

    private void onBuyButtonClick() {
        // Chooses which cached balance to show from the last dropdown choice: "mobilewallet" or
        // nothing known gives the wallet balance, "p" the physical card, "v" the virtual card, all
        // compared ignoring case.
        binding.tvMobileBalance.setVisibility(View.VISIBLE);
        if (selectLoadFrom != null && selectLoadFrom.equalsIgnoreCase("mobilewallet")) {
            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_WALLET_BALANCE) + ": " + Info.availableBalance);
        } else if (selectLoadFrom != null && selectLoadFrom.equalsIgnoreCase("p")) {
            if (Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_PHYSICAL_CARD_BALANCE_VISA_TAB_VISA) + ": " + Info.availablePhysicalCardBalance);
            } else {
                binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_PHYSICAL_CARD_BALANCE) + ": " + Info.availablePhysicalCardBalance);
            }
        } else if (selectLoadFrom != null && selectLoadFrom.equalsIgnoreCase("v")) {
            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_VIRTUAL_CARD_BALANCE) + ": " + Info.availableVirtualCardBalance);
        } else {
            binding.tvMobileBalance.setText(getActivity().getString(R.string.IDS_WALLET_BALANCE) + ": " + Info.availableBalance);
        }
        binding.tvSellValue.setVisibility(View.GONE);
        binding.metalListSell.setVisibility(View.GONE);
        binding.metalList.setVisibility(View.VISIBLE);
        // These static flags are the mode switch read by the watchers, the price setters and the
        // event handlers. They are strings "1" and "0", compared ignoring case.
        Info.BuyButtonClick = "1";
        Info.SellButtonClick = "0";

        binding.tvBuy.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        binding.tvBuy.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
        binding.tvSell.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        binding.tvSell.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));

        binding.btnSubmit.setText(R.string.buycrypto);
        binding.txtLoadto.setText(R.string.loadto);
        binding.receiptHeaderText.setText(R.string.youarebuy);
        // The trade type "B" picks the dropdown title and the trade word in the order.
        Info.tradeType = "B";
        binding.loadmths.setText(R.string.loadto);
        binding.tvPaymentMethod.setHint("Select Payment Method");
        // Stores BUY's ordinal, 1.
        transactionType = Transaction.BUY.ordinal();

        if (metalType != null && !TextUtils.isEmpty(metalType.getPrice())) {
            binding.metalPrice.setText(metalType.getPrice());
            binding.receiptTitlePrice.setText("@ " + metalType.getPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
        } else {
            binding.metalPrice.setText("");
        }

        // Replays the last typed amount so quantity, fee and total are recalculated at the buy
        // rate. For example, 500 at a rate of 2000 gives 0.25 oz.
        if (amountChnage != null) {
            if (amountChnage.length() > 0) {
                setDataAccordingToAmountChanged(Utils.formatNumberRemoveDecimal(amountChnage));
            }
        }

        try {
            // Redraws the buy list so its selection highlight matches the current state. Any
            // exception here is only logged.
            metalsAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sell
     * METHOD ACCTS ON SEELL BUTTON CLICK EVENT
     */

    String amountChnage = "";
    /**
     * Last raw text typed in the quantity field, recorded by its watcher. Unlike amountChnage, it
     * is not replayed on a mode switch.
     */
    String qtyChnage = "";

    private void onSellButtonClick() {
        binding.tvMobileBalance.setVisibility(View.GONE);

        // The flags flip before the amount replay, so the replay below already uses the bid rate.
        Info.BuyButtonClick = "0";
        Info.SellButtonClick = "1";

        // Recomputes from the saved amount with sell pricing. For example, 500 at a bid rate of
        // 1900 gives about 0.2631579 oz.
        if (amountChnage != null) {
            if (amountChnage.length() > 0) {
                setDataAccordingToAmountChanged(Utils.formatNumberRemoveDecimal(amountChnage));
            }
        }

        // true when the last non-null holding has a currency symbol
        boolean isFound = false;

        // The loop visits every holding, so the label and isFound end up reflecting the last
        // non-null entry in the list.
        if (myPortfolioArrayList != null && myPortfolioArrayList.size() > 0) {
            for (MyPortfolioMetals metalList : myPortfolioArrayList) {
                if (metalList != null) {
                    binding.tvSellValue.setVisibility(View.VISIBLE);
                    binding.tvSellValue.setText(metalList.getCurrencyName() + " " + getActivity().getString(R.string.IDS_BALANCE) + ": " + metalList.getEachCurrencyTotalValue());

                    if (!metalList.getCurrencySymbol().isEmpty() && metalList.getCurrencySymbol() != null && metalList.getCurrencySymbol().length() > 0) {
                        isFound = true;
                    } else {
                        isFound = false;
                    }
                }
            }
        }
        // With nothing found, the screen stays in its current mode, shows the no-metals dialog and
        // skips all of the sell setup below.
        if (!isFound) {
            binding.tvSellValue.setVisibility(View.GONE);
            binding.tvMobileBalance.setVisibility(View.VISIBLE);
            showMyDialog(getActivity().getResources().getString(R.string.IDS_NO_METALS));
            return;
        }

        // Swaps the visible list from the buy catalogue to the user's holdings.
        binding.metalListSell.setVisibility(View.VISIBLE);
        binding.metalList.setVisibility(View.GONE);
        binding.tvMobileBalance.setVisibility(View.GONE);
        binding.tvSellValue.setVisibility(View.VISIBLE);

        binding.tvBuy.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        binding.tvBuy.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        binding.tvSell.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        binding.tvSell.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));

        binding.btnSubmit.setText(R.string.sellcrypto);
        binding.txtLoadto.setText(R.string.withdrawto);
        binding.receiptHeaderText.setText(R.string.youaresell);
        binding.loadmths.setText(R.string.withdrawto);

        // The trade type "S" makes the dropdown read "Select Withdraw Method" and sends the sell
        // word as the trade type.
        Info.tradeType = "S";
        binding.tvPaymentMethod.setHint("Select Withdraw Method");
        transactionType = Transaction.SELL.ordinal();


        // Relies on investmentCurrencyTypeSell having been set by the OWNED_CRYPTO response or a
        // sell-list tap. The balance label is rewritten only for the symbols AU and AG, compared
        // ignoring case.
        if (investmentCurrencyTypeSell.getCurrencySymbol().equalsIgnoreCase("AU")) {

            binding.tvMobileBalance.setVisibility(View.GONE);
            binding.tvSellValue.setVisibility(View.VISIBLE);
            binding.tvSellValue.setText(investmentCurrencyTypeSell.getCurrencyName() + " " + getActivity().getString(R.string.IDS_BALANCE) + ": " + investmentCurrencyTypeSell.getEachCurrencyTotalValue());

        } else if (investmentCurrencyTypeSell.getCurrencySymbol().equalsIgnoreCase("AG")) {
            binding.tvMobileBalance.setVisibility(View.GONE);
            binding.tvSellValue.setVisibility(View.VISIBLE);
            binding.tvSellValue.setText(investmentCurrencyTypeSell.getCurrencyName() + " " + getActivity().getString(R.string.IDS_BALANCE) + ": " + investmentCurrencyTypeSell.getEachCurrencyTotalValue());
        }
        // Sell mode shows the bid price of the selected holding, and the receipt line reads "@
        // price" followed by the per-ounce label.
        if (!TextUtils.isEmpty(investmentCurrencyTypeSell.getBidPrice())) {
            binding.metalPrice.setText(investmentCurrencyTypeSell.getBidPrice());
            binding.receiptTitlePrice.setText("@ " + investmentCurrencyTypeSell.getBidPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
        } else {
            binding.metalPrice.setText("");
        }
    }

    /**
     * A non-cancelable single-button dialog, so the user must press Ok to leave it.
     */
    private void showMyDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * This method used for receive the message from Broadcast
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            final String message = intent.getStringExtra("message");

            // The sender's extra decides the path. "withFingerprint" means the stored PIN may be
            // used, and any other string is treated as the PIN itself.
            if (message.equalsIgnoreCase("withFingerprint")) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // The 200 ms delay posts this work after the broadcast returns.
                                // The stored PIN is decrypted into the field before
                                // submitPurchaseOrder runs, because that method rejects an empty
                                // PIN.
                                binding.etPin.setText(new Utils(getActivity()).decryptInfo(sf.getString("Pin", "")));
                                submitPurchaseOrder();
                            }
                        }, 200);
            } else {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // Only fills the field. Submitting is left to the user pressing
                                // the button.
                                binding.etPin.setText(message);
                            }
                        }, 200);
            }

            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * METHOD CLEAR ALL FIELD
     */

    private void clearAllFields() {

        // Resets the receipt and input views to zero values with the customer currency symbol.
        // Info.configDetails must be loaded before this runs, because its symbol is read here.
        binding.tvSellValue.setText("");
        binding.tvSelectedMetalsName.setText("");
        binding.selectedCryptoSymbol.setText("");
        binding.selectedCryptoPrice.setText("");
        binding.etMetalQty.setText("");
        binding.etAmount.setText("");
        binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
        binding.etPin.setText("");
        binding.receiptTitleUnit.setText("0.00 OZ");
        binding.selectedCryptoSymbol.setText("0.00 OZ");
        binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
    }

    /**
     * remove all recurring button selection
     */
    private void clearRecurringSelection() {
        // Every frequency button is restored to the unselected background and text colour before
        // any new choice is highlighted.
        binding.repeatDaily.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatDaily.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatWeekly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatWeekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatBiweekly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatBiweekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatMonthly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatMonthly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        // Clearing the type does not change Info.reccuring or the checkbox image, so the repeat
        // box can stay ticked with no frequency chosen.
        Info.reccuringType = "";
    }

    /**
     * UPDATE RECURRING LAYOUT UI
     * @param view
     * @param type
     */
    private void updateRecurringButtonUI(MyTextView view, String type) {
        // Frequency taps are ignored while the repeat checkbox is unticked, so Info.reccuringType
        // only gains a value after recurrence is enabled.
        if (!Info.reccuring) {
            return;
        }

        // Clearing first keeps exactly one frequency button highlighted.
        clearRecurringSelection();

        view.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent_select));
        view.setTextColor(getResources().getColor(R.color.text_color));
        Info.reccuringType = type;
    }

    /**
     * METHOD POPULATES DEBIT CARD LIST
     */

    private void debitCardListPopulate() {
        // When the linked accounts string contains "DC", cards are fetched from the server.
        // Otherwise the list holds the wallet entry alone and is ready at once.
        if (Info.getPreferenceItem(getActivity(), "LinkedAcc", "").contains("DC")) {
            callDebitCards();
        } else {
            // The wallet entry uses the stored mobile number as its id, so choosing the wallet
            // sends that number as the payment method id.
            Info.debitCard_list = new ArrayList<>();
            Map item = new HashMap();
            item.put("name", mobileWallet);
            item.put("id", Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            item.put("cardNo", mobileWallet);
            item.put("ddaAcc", mobileWallet);
            item.put("currentBal", "0");
            item.put("availableBal", "0");
            item.put("status", "Active");

            Info.debitCard_list.add(item);

            // cardList and Info.debitCard_list refer to the same list object, so changes to one
            // are seen through the other.
            cardList = Info.debitCard_list;
            binding.tvPaymentMethod.setText(cardList.get(0).get("cardNo").toString());
            binding.selectedPaymentmenthod.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
        }
    }

    /**
     * Entries shown in the payment dropdown. Each map uses keys such as cardNo, id, name and, for
     * real cards, cardTypeAlias, nameOnAccount and cardType.
     */
    private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
    /**
     * Id of the chosen payment source, sent as paymentMethodId. It defaults to the first list
     * entry once the list is built.
     */
    private String cardId;

    /**
     * API CALL DEBIT CARD
     */

    private void callDebitCards() {
        // The spinner is dismissed by onEventMainThread when the LIST_OF_DEBIT_CARD response
        // arrives.
        Utils.showLoading(getActivity());

        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "LIST_OF_DEBIT_CARD");
    }

    /**
     * Method parses the debit card response
     *
     * @param customEvent CustomEvent
     */
    private void onDebitCardSetup(CustomEvent customEvent) {

        boolean success = false;

        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {

        }
        if (success) {

            // On success the wallet entry goes in first, so index 0 is the wallet and server cards
            // follow in response order.
            Info.debitCard_list = new ArrayList<>();
            Map item = new HashMap();
            item.put("name", mobileWallet);
            item.put("id", Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            item.put("cardNo", mobileWallet);
            item.put("ddaAcc", mobileWallet);
            item.put("currentBal", "0");
            item.put("availableBal", "0");
            item.put("status", "Active");

            Info.debitCard_list.add(item);

            // Each card map carries the alias that later chooses physical or virtual balance
            // display, plus the fields the dropdown uses for its label.
            ArrayList<DebitCards> debitCardArrayList = DebitCards.listFromJson(customEvent.getJsonObject());

            if (debitCardArrayList != null && debitCardArrayList.size() > 0) {
                for (DebitCards debitCards : debitCardArrayList) {
                    Map item1 = new HashMap();
                    item1.put("cardTypeAlias", debitCards.getCardTypeAlias());
                    item1.put("name", debitCards.getNickName());
                    item1.put("id", debitCards.getId());
                    item1.put("cardNo", debitCards.getCardNumber());
                    item1.put("ddaAcc", debitCards.getDdaAccountNumber());
                    item1.put("currentBal", debitCards.getCurrentBalance());
                    item1.put("availableBal", debitCards.getAvailableBalance());
                    // The "status" key holds the card's suspension flag, while the wallet entry
                    // stores "Active" under the same key.
                    item1.put("status", debitCards.getIsSuspended());
                    item1.put("nameOnAccount", debitCards.getNameOnAccount());
                    item1.put("cardType", debitCards.getCardType());
                    Info.debitCard_list.add(item1);
                }
            }
        } else {
            String response_message = "";
            try {
                response_message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {

            }
            if (!response_message.equalsIgnoreCase("")) {
                Info.response = response_message;
            } else {
                Info.response = getActivity().getString(R.string.failure);
            }
            // A failed call leaves an empty list. The block below puts the wallet entry back, so
            // cardList.get(0) is safe afterwards.
            Info.debitCard_list = new ArrayList<>();
        }
        cardList = Info.debitCard_list;
        // Wallet-only fallback: after this check the list holds at least one entry on every path
        // through the method.
        if (Info.debitCard_list.size() == 0) {
            Info.debitCard_list = new ArrayList<>();
            Map item = new HashMap();
            item.put("name", mobileWallet);
            item.put("id", Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            item.put("cardNo", mobileWallet);
            item.put("ddaAcc", mobileWallet);
            item.put("currentBal", "0");
            item.put("availableBal", "0");
            item.put("status", "Active");

            Info.debitCard_list.add(item);

            cardList = Info.debitCard_list;
        }
        Utils.dismissLoading(getActivity());
        // The first entry, the wallet whenever it was added first, becomes the displayed and
        // selected payment source.
        binding.tvPaymentMethod.setText(cardList.get(0).get("cardNo").toString());
        binding.selectedPaymentmenthod.setText(cardList.get(0).get("cardNo").toString());
        cardId = cardList.get(0).get("id").toString();
    }


    /**
     * API CALL METAL TYPE BY CHANNEL
     */

    private void callMetalTypesByChannel() {
        // The spinner is dismissed when the METAL_TYPES_BY_CHANNEL response reaches
        // onEventMainThread.
        Utils.showLoading(getActivity());

        String url = UrlBuilder.getMetalTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "METAL_TYPES_BY_CHANNEL");
    }

    /**
     * Method parses the metal list
     *
     * @param customEvent CustomEvent
     */
    private void onMetalTypesByChannelSetup(CustomEvent customEvent) {
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {

        }
        if (success) {
            // The first metal is preselected both in the model and in metalType, so setMetalData
            // has a metal to show before the adapter is refreshed.
            ArrayList<MetalType> metalList = MetalType.listFromJson(customEvent.getJsonObject());
            if (metalList != null && metalList.size() > 0) {
                metalList.get(0).setSelected(true);
                metalType = metalList.get(0);
                binding.tvMobileBalance.setVisibility(View.VISIBLE);
                binding.tvSellValue.setVisibility(View.GONE);
                setMetalData();
                metalsAdapter.refreshData(metalList);
                // performClick runs onClick at once, which runs onBuyButtonClick and sets the buy
                // labels and flags. The two assignments after it set the same values again.
                binding.tvBuy.performClick();
                Info.BuyButtonClick = "1";
                Info.SellButtonClick = "0";
            }
        } else {
            String response_message = "";
            try {
                response_message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {

            }
            if (!response_message.equalsIgnoreCase("")) {
                Info.response = response_message;
            } else {
                Info.response = getActivity().getString(R.string.failure);
            }
        }
        // The PIN field is cleared whether or not the metal list loaded.
        binding.etPin.setText("");
    }

    /**
     * Method shows the debit card list dropdown
     */

    private void showDropDownDialog() {

        final Dialog dropdownDialog;
        dropdownDialog = new Dialog(getActivity());
        dropdownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropdownDialog.setContentView(R.layout.credit_card_listview);
        dropdownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title = (MyTextView) dropdownDialog.findViewById(R.id.title_name);

        ListView debitCard_list_view = (ListView) dropdownDialog.findViewById(R.id.credit_card_list);
        // The dialog title follows Info.tradeType: "B" gives the payment wording, and any other
        // value gives the withdraw wording.
        if (Info.tradeType.equals("B")) {
            title.setText("Select Payment Method");
        } else {
            title.setText("Select Withdraw Method");
        }

        // An empty list shows a toast and no dialog, though the click listener below is still
        // attached.
        if (cardList != null && cardList.size() > 0) {
            DebitCardAdapter dropdownAdapter = new DebitCardAdapter(getActivity(), cardList);
            debitCard_list_view.setAdapter(dropdownAdapter);
            dropdownAdapter.notifyDataSetChanged();
            dropdownDialog.show();
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }
        debitCard_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The wallet is recognised by its name entry matching the localised wallet label.
                // Real cards show owner, type and number.
                binding.selectedPaymentmenthod.setText(cardList.get(position).get(Constant.cardNo).toString());
                if (cardList.get(position).get(Constant.name).equals(getContext().getString(R.string.IDS_MOBILE_WALLET))) {
                    binding.tvPaymentMethod.setText(cardList.get(position).get("cardNo").toString());
                    // Choosing the wallet refreshes the wallet balance, and the "MobileWallet"
                    // marker later makes onBuyButtonClick show that balance.
                    MyTaskForGetCommunicationMessage();
                    selectLoadFrom = "MobileWallet";
                } else {
                    binding.tvPaymentMethod.setText(cardList.get(position).get("nameOnAccount").toString()
                            + " " + cardList.get(position).get("cardType").toString() + " " + cardList.get(position).get("cardNo").toString());
                    GetAvailableBalances();
                    // The alias is stored after the balance request is sent. The response is
                    // handled in a later main-thread event, so it reads this alias to pick the
                    // physical or virtual label.
                    cardAlias = cardList.get(position).get("cardTypeAlias").toString();
                    selectLoadFrom = cardAlias;
                }

                // Both branches record the id that is sent as paymentMethodId on submit.
                cardId = cardList.get(position).get("id").toString();
                dropdownDialog.dismiss();
            }

        });

    }

    /**
     * METHOD SET METAL TYPE DATA TYPE OF OPRATION BUY
     */

    private void setMetalData() {
        // Clears the form first, so picking another metal discards any typed amount, quantity and
        // totals.
        binding.tvMobileBalance.setVisibility(View.VISIBLE);
        binding.tvSellValue.setVisibility(View.GONE);

        clearAllFields();

        if (!TextUtils.isEmpty(metalType.getCurrencyName())) {
            binding.tvSelectedMetalsName.setText(metalType.getCurrencyName());
        } else {
            binding.tvSelectedMetalsName.setText("");
        }

        // Buy mode shows the ask price from getPrice, and sell mode shows the bid price from
        // getBidPrice. With neither flag set, the price view is left as it was.
        if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(metalType.getPrice())) {
                binding.metalPrice.setText(metalType.getPrice());
                binding.receiptTitlePrice.setText("@ " + metalType.getPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
            } else {
                binding.metalPrice.setText("");
            }
        } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(metalType.getBidPrice())) {
                binding.metalPrice.setText(metalType.getBidPrice());
                binding.receiptTitlePrice.setText("@ " + metalType.getBidPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
            } else {
                binding.metalPrice.setText("");
            }
        }

        if (metalType.getTransactionFee() != null && metalType.getPercentMarkup() != null) {

            double markupDouble = metalType.getPercentMarkup() * 0.00;
            double amount = (metalType.getTransactionFee() + markupDouble);
            String transFee = amount + "";

            binding.tvTransactionFee.setText("" + transFee);
        } else {
            binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
        }

        binding.etAmount.setText("");
        binding.etMetalQty.setText("");
    }

    /**
     * Same role as setMetalData, but for the holding chosen in the sell list.
     */
    private void setMetalDataSell() {

        clearAllFields();
        // Sets the sell flag without touching the buy flag, so when both are "1" the buy branch
        // below still runs first and shows metalType's price.
        Info.SellButtonClick = "1";
        if (!TextUtils.isEmpty(investmentCurrencyTypeSell.getCurrencyName())) {
            binding.tvSelectedMetalsName.setText(investmentCurrencyTypeSell.getCurrencyName());
        } else {
            binding.tvSelectedMetalsName.setText("");
        }

        if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(metalType.getPrice())) {
                binding.metalPrice.setText(metalType.getPrice());
                binding.receiptTitlePrice.setText("@ " + metalType.getPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
            } else {
                binding.metalPrice.setText("");
            }
        } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(investmentCurrencyTypeSell.getBidPrice())) {
                binding.metalPrice.setText(investmentCurrencyTypeSell.getBidPrice());
                binding.receiptTitlePrice.setText("@ " + investmentCurrencyTypeSell.getBidPrice() + " " + getActivity().getString(R.string.IDS_PER_Oz));
            } else {
                binding.metalPrice.setText("");
            }
        }


        binding.etAmount.setText("");
        binding.etMetalQty.setText("");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Leaving the amount field reformats its text with Utils.formatNumber, and that setText
        // fires the amount watcher again. Entering either field while the other is empty clears
        // the entered field.
        switch (v.getId()) {
            case R.id.et_amount:
                if (!hasFocus) {
                    if (binding.etAmount.getText().toString().length() > 0) {
                        binding.etAmount.setText(Utils.formatNumber(binding.etAmount.getText().toString()));
                    }
                }

                if (hasFocus) {
                    if (binding.etMetalQty.getText().toString().length() == 0) {
                        binding.etAmount.setText("");
                    }
                }
                break;
            case R.id.et_metal_qty:
                if (hasFocus) {
                    if (binding.etAmount.getText().toString().length() == 0) {
                        binding.etMetalQty.setText("");
                    }
                }
                break;
        }
    }

    /**
     * Input filter that accepts or rejects an edit by checking the field's current text against a
     * decimal pattern.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For (20, 4) the pattern allows up to 19 integer digits with an optional dot and up
            // to 3 decimals, or an empty string, or a lone dot. The minus one on each count comes
            // from matching the text before the edit.
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0,"
                    + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            // The match runs on dest, the text before the edit. "1.234" matches under (20, 4), so
            // a fourth decimal can be typed, but once "1.2345" exists typed characters are
            // replaced by "" and dropped.
            Matcher matcher = mPattern.matcher(dest);
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    }


    /*
     * METHOD SET AMOUNT CHNAGE DATA TYPE OF OPRATION
     */

    private void setDataAccordingToAmountChanged(String text) {

        // The work needs text and a selected metal, and the rate null check comes next. Empty text
        // resets the receipt, fee and total to zero amounts.
        if (!TextUtils.isEmpty(text) && metalType != null) {
            // Guards the quantity watcher while etMetalQty is written below, and is cleared at the
            // end of this branch.
            isAmountChanged = true;
            double doubleAmount = 0.0;
            double qty = 0.0;
            double amount = Float.valueOf(text).doubleValue();

            if (metalType.getCurrentTotalValue() != null) {

                // Buy divides by the current total value and sell by the bid value, both from
                // metalType. For example, 500 divided by 2000 gives 0.25 oz, shown with seven
                // decimals in the field and four on the summary.
                if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                    doubleAmount = metalType.getCurrentTotalValue();
                    qty = amount / doubleAmount;
                } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                    doubleAmount = metalType.getCurrencyBidValue();
                    qty = amount / doubleAmount;
                }
                binding.etMetalQty.setText("" + Utils.formatDoubleTradeSeven(qty));
                binding.receiptTitleUnit.setText(Utils.formatDoubleTradeSeven(qty) + " OZ");
                binding.selectedCryptoSymbol.setText(Utils.formatDoubleTradeFour(qty) + " OZ");

                // The fee is a flat fee plus percentMarkup times amount. For example, a flat fee
                // of 1.5 and a markup of 0.01 on 500 give 6.5, so the buy total is 506.5 and the
                // sell total is 493.5.
                if (metalType.getTransactionFee() != null && metalType.getPercentMarkup() != null) {

                    double markupDouble = metalType.getPercentMarkup() * amount;
                    double transfee = (metalType.getTransactionFee() + markupDouble);

                    binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(transfee));

                    binding.selectedCryptoPrice.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatNumber(binding.etAmount.getText().toString()));

                    double finalAmount = 0.0;

                    if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                        finalAmount = amount + transfee;
                        binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(finalAmount));
                    } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                        finalAmount = amount - transfee;
                        binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(finalAmount));
                    }
                } else {
                    binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
                }
            }
            // The flag is reset only after every write to etMetalQty, so a later quantity edit is
            // handled normally again.
            isAmountChanged = false;
        } else {
            binding.selectedCryptoSymbol.setText("");
            binding.selectedCryptoPrice.setText("");
            binding.receiptTitleUnit.setText("0.00 OZ");
            binding.selectedCryptoSymbol.setText("0.00 OZ");
            binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
            binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
        }
    }


    /*
     * METHOD SET UNIT CHANGE DATA TYPE OF OPRATION
     */

    private void setDataAccordingToUnitChanged(String text) {

        // Reverse of the amount path: the typed ounces times the rate gives the amount. Empty text
        // resets the same receipt fields to zero.
        if (!TextUtils.isEmpty(text) && metalType != null) {
            isUnitChanged = true;
            double doubleAmount = 0.0;
            double unit = Float.valueOf(text).doubleValue();
            if (metalType.getCurrentTotalValue() != null) {


                // Buy uses the current total value and sell the bid value. For example, 0.25 oz at
                // 2000 gives 500 in the amount field, shown with four decimals.
                if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                    doubleAmount = (unit * metalType.getCurrentTotalValue());
                } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                    doubleAmount = (unit * metalType.getCurrencyBidValue());
                }
                binding.etAmount.setText(Utils.formatDoubleTradeFour(doubleAmount));
                // The receipt shows the parsed ounces as Java prints a double, for example "0.25
                // OZ", not in a fixed decimal format.
                binding.receiptTitleUnit.setText(unit + " OZ");
                binding.selectedCryptoSymbol.setText(unit + " OZ");

                if (metalType.getTransactionFee() != null && metalType.getPercentMarkup() != null) {

                    // The markup is applied to the computed amount. With a flat fee of 1.5 and a
                    // markup of 0.01, 500 gives a fee of 6.5, a buy total of 506.5 and a sell
                    // total of 493.5.
                    double markup = metalType.getPercentMarkup() * doubleAmount;
                    double transFees = metalType.getTransactionFee() + markup;

                    double finalAmount = 0.0;
                    binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(transFees));
                    if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
                        finalAmount = doubleAmount + transFees;
                        binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(finalAmount));
                    } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                        finalAmount = doubleAmount - transFees;
                        binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatDoubleTrade(finalAmount));
                    }
                    binding.selectedCryptoPrice.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + Utils.formatNumber(binding.etAmount.getText().toString()));
                } else {
                    binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
                }
            }
            // Cleared after etAmount has been written, so the amount watcher is silent only for
            // this method's own write.
            isUnitChanged = false;
        } else {
            binding.selectedCryptoSymbol.setText("");
            binding.selectedCryptoPrice.setText("");
            binding.receiptTitleUnit.setText("0.00 OZ");
            binding.selectedCryptoSymbol.setText("0.00 OZ");
            binding.tvTransactionFee.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
            binding.tvTotal.setText(Info.configDetails.getCustomerCurrencyShortSymbol() + "0.00");
        }
    }

    /*
     * METHOD FOR SUBMIT PURCHASE ORDER
     * */

    private int transactionType = -1;

    /**
     * Validation order is amount, then PIN, then a selected metal. Each failed check returns
     * before any request is built.
     */
    private void submitPurchaseOrder() {

        if (TextUtils.isEmpty(binding.etAmount.getText().toString().trim())) {
            alertShow(getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT));
            return;
        }

        if (TextUtils.isEmpty(binding.etPin.getText().toString().trim())) {
            alertShow(getString(R.string.IDS_PIN_VALIDATION));
            return;
        }

        if (metalType == null) return;

        PurchaseOrderRequestData requestData = new PurchaseOrderRequestData();

        // Metal id and symbol come from metalType, the buy-list selection, in both trade modes.
        requestData.setMetalId(metalType.getCurrencyId());
        requestData.setSymbol(metalType.getCurrencySymbol());

        requestData.setCurrency(Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
        // The amount field is normalised with formatNumberRemoveDecimal and then parsed as a
        // double. Text it cannot parse throws NumberFormatException here.
        requestData.setPrice(Double.parseDouble(Utils.formatNumberRemoveDecimal(binding.etAmount.getText().toString().trim())));

        // The quantity is sent as the raw field text, not parsed.
        requestData.setVolumePurchase(binding.etMetalQty.getText().toString().trim());

        // Payment method 1 means the displayed source contains the wallet label, and 2 means
        // anything else.
        requestData.setPaymentMethod(binding.tvPaymentMethod.getText().toString().contains(getContext().getString(R.string.IDS_MOBILE_WALLET)) ? 1 : 2);
        requestData.setPaymentMethodId(cardId);
        requestData.setPin(binding.etPin.getText().toString());

        String trade = "";
        // The trade word is the localised buy or sell label in lower case. Any other
        // Info.tradeType leaves it empty.
        if (Info.tradeType.equalsIgnoreCase("B")) {
            trade = getString(R.string.IDS_BUY).toLowerCase();
        } else if (Info.tradeType.equalsIgnoreCase("S")) {
            trade = getString(R.string.IDS_SELL).toLowerCase();
        }

        requestData.setTradeType(trade);

        // A repeat order needs the user to confirm in a dialog naming the trade and the frequency.
        // A type matching none of the four codes still sends, with an empty frequency label in the
        // text.
        if (Info.reccuring) {
            requestData.setRepeatEvent(Info.reccuringType);

            String repeatValue = "";
            if (Info.reccuringType.equalsIgnoreCase("D")) {
                repeatValue = getString(R.string.IDS_DAILY);
            } else if (Info.reccuringType.equalsIgnoreCase("W")) {
                repeatValue = getString(R.string.IDS_WEEKLY);
            } else if (Info.reccuringType.equalsIgnoreCase("2W")) {
                repeatValue = getString(R.string.IDS_EVERY_WEEKS);
            } else if (Info.reccuringType.equalsIgnoreCase("M")) {
                repeatValue = getString(R.string.IDS_MONTHLY);
            }

            new AlertDialog.Builder(getActivity())
                    .setTitle("Alert!")
                    .setMessage("Are you sure you wish to schedule this " + trade + " transaction to repeat " + repeatValue + " ?")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // requestData is captured by the listener, so the order built before
                            // the dialog opened is the one sent.
                            callPurchaseOrderAPI(requestData);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling re-enables the submit button and sends nothing.
                            binding.btnSubmit.setEnabled(true);
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else {
            // A one-off order sends an empty repeat event and skips the confirmation.
            requestData.setRepeatEvent("");
            callPurchaseOrderAPI(requestData);
        }
    }

    /**
     * API CALL METHOD FOR PURCHASE ORDER
     */

    private void callPurchaseOrderAPI(PurchaseOrderRequestData purchaseOrderRequestData) {
        // Gson serialises the request to a string, which becomes a JSONObject body for the POST.
        // The spinner is dismissed by onEventMainThread when the PURCHASE_ORDER response arrives.
        Utils.showLoading(getActivity());

        try {

            Gson gson = new Gson();

            JSONObject jsonInput = new JSONObject(gson.toJson(purchaseOrderRequestData,
                    PurchaseOrderRequestData.class));

            String url = UrlBuilder.purchaseOrderMetal();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                            url, jsonInput, "PURCHASE_ORDER");

        } catch (JSONException e) {
            // A JSON conversion failure is only logged and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * METHOD PARSES THE PURCHASE ORDER RESPONSE
     *
     * @param customEvent CustomEvent
     */
    private void onPurchaseOrderSubmit(CustomEvent customEvent) {

        // Frequency buttons are reset before the result is read, whatever the outcome.
        clearRecurringSelection();

        boolean success = false;
        boolean displayApiMessage=false;
        // success only counts when the "data" flag could be read as well
        try { boolean successValue = customEvent.getJsonObject().getBoolean("success");
            // The nested "data" object must exist. If it or its displayApiMessage flag cannot be
            // read, success stays false and the failure dialog is used.
            JSONObject json=customEvent.getJsonObject().getJSONObject("data");
            displayApiMessage = json.getBoolean("displayApiMessage");
            success = successValue;

        } catch (JSONException e) {
        }
        // Success shows the confirmation, refreshes the balance of the payment source used,
        // reloads holdings in sell mode and clears the form.
        if (success) {

            PurchaseOrderResponseData purchaseOrderrespnse = PurchaseOrderResponseData.fromJson(customEvent.getJsonObject());
            if (purchaseOrderrespnse != null) {

                alertShowTitleMessage(getString(R.string.IDS_CRYPTO_SUCCESS_MESSAGE));
                if (selectLoadFrom != null && selectLoadFrom.equalsIgnoreCase("p")
                        || selectLoadFrom.equalsIgnoreCase("v")) {
                    GetAvailableBalances();
                } else {
                    MyTaskForGetCommunicationMessage();
                }

                // The int field adapterPosition starts at 0, so a sell order refreshes holdings
                // unless a negative position was reported.
                if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                    if (adapterPosition >= 0) {
                        getPortFolioListMetal();
                    }
                }

                clearAllFields();
            }

        } else {
            // With no readable errorMessage, the localised failure text is used instead.
            String response_message = "";
            try {
                response_message = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
                response_message = getString(R.string.failure);
            }
            Info.response = response_message;
            // The server's own message is shown only when the response sets displayApiMessage to
            // true. Otherwise a generic failure message appears.
            if(displayApiMessage) {
                showMyDialog(Info.response);
            }else {
                showMyDialog(getString(R.string.IDS_CRYPTO_FAILED_MESSAGE));
            }
            // Info.response is cleared so the shown message is not picked up elsewhere later.
            Info.response = null;
        }
        // The PIN field is cleared after every order response, so each new order needs the PIN
        // again.
        binding.etPin.setText("");
    }

    /**
     * Method shows the message in alert dialog
     *
     * @param message String message
     */
    private void alertShow(String message) {

        // Empty or null messages show nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    /**
     * Method shows the message in alert dialog
     *
     * @param message String packing message
     */
    private void alertShowTitleMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * METHOD FOR GETTING THE CURRENT MOBILE WALLET BALANCE
     */
    public void MyTaskForGetCommunicationMessage() {

        // Dismisses rather than shows a spinner. The GET_CURRENT_BALANCE response updates the
        // cached wallet balances.
        Utils.dismissLoading(getActivity());

        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Alias of the card chosen in the dropdown, "p" or "v". The AVAILABLE_DEBIT_BALS handler reads
     * it to pick the balance label.
     */
    private String cardAlias="";
    /**
     * Last chosen source: "MobileWallet" or a card alias. It decides which balance
     * onBuyButtonClick shows and which refresh follows a successful order.
     */
    private String selectLoadFrom="";

    /**
     * METHOD FOR GETTING THE AVAILABLE DEBIT CARD BALANCES
     */
    private void GetAvailableBalances() {

        // The AVAILABLE_DEBIT_BALS response fills the physical and virtual card balances cached in
        // Info.
        Utils.dismissLoading(getActivity());

        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "AVAILABLE_DEBIT_BALS");
    }

    /**
     * METHOD FOR GETTING PORFOLIO TOTAL VALUES
     */
    public void getTotalPortFolioValuesMetal(String itemId) {

        // The PORTFOLIO_TOTAL_VALUE response is read in the second event chain, and its values are
        // computed into local variables there.
        Utils.dismissLoading(getActivity());

        String url = UrlBuilder.getMetalPortfolioValue(itemId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE");
    }

    /**
     * API CALL METHOD FOR THE CUSTOMER'S SELLABLE INVESTMENTS
     */

    public void getCustomerInvestments() {

        // The OWNED_CRYPTO response builds the sell list and picks its first holding.
        String url = UrlBuilder.getCustomerInvestmentsSell();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "OWNED_CRYPTO");
    }

    /**
     * Row position last reported by an adapter, used to look up the matching entry in
     * myPortfolioArrayList.
     */
    int adapterPosition;

    /**
     * Empty callback: two-code selections are received and ignored.
     */
    @Override
    public <T> void getItem1(T code, T code1) {

    }

    @Override
    public <T> void getItem(T data, String code) {
        // The item's string form is parsed as the row position, so a non-numeric value throws
        // NumberFormatException.
        if (data == null) return;
        adapterPosition = Integer.parseInt(data.toString());
        if (adapterPosition >= 0) {
            // Shows the holding balance at that row. A position past the list end throws inside
            // the try and is only logged.
            if (!myPortfolioArrayList.isEmpty() && myPortfolioArrayList != null) {

                binding.tvSellValue.setText("");
                try {
                    binding.tvSellValue.setText(myPortfolioArrayList.get(adapterPosition).getCurrencyName()
                            + " " + getActivity().getString(R.string.IDS_BALANCE) + ": " + myPortfolioArrayList.get(adapterPosition).getEachCurrencyTotalValue());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
