/*
 * Drives a charity settings screen where the user picks a charity, an amount, a repeat schedule
 * and a payment source, then either donates at once or saves a schedule. initView fires the
 * debit-card and charity-init requests, and their replies come back as CustomEvent objects through
 * EventBus into onEventMainThread, keyed by a token plus a True or False suffix. The init reply
 * fills three adapters, and only then are the saved settings requested, which manageSettings
 * applies by matching them against those lists. Adapter taps arrive through getItem and update
 * shared fields (charity, amount, repeat type) that the validators and processDonation read. A
 * local broadcast can supply the PIN and start the same donate path as the donate button.
 */
package com.brimevik.view.fragments.charity;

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
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.baseUI.BaseFragment;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.CharitySettingBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.model.charity.CharityDonateAmountList;
import com.brimevik.model.charity.CharityNameDetailsList;
import com.brimevik.model.charity.CharityNumberModel;
import com.brimevik.model.charity.CharityRepeatDonationList;
import com.brimevik.model.charity.CharitySettingModel;
import com.brimevik.model.charity.InitCharityModel;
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
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.charity.adapter.CharityRepeatDonateAdapter;
import com.brimevik.view.fragments.charity.adapter.CharitySettingAdapter;
import com.brimevik.view.fragments.charity.adapter.CharitySettingDonateAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 *   This is Charity Fragment. It provides below feature.
 *    1 - Donate
 *    2 - Charity list
 *    3 - Initial settings
 *
 * */

public class CharitySettingFFragment extends BaseFragment implements View.OnClickListener, OnItemSelection {

    /**
     * Adapters are created only when the init reply carries the matching list, so each stays null
     * until then.
     */
    CharityRepeatDonateAdapter charityRepeatDonateAdapter;
    CharitySettingDonateAdapter charitySettingDonateAdapter;
    /**
     * Opened in onCreateView. The fingerprint receiver reads the stored "Pin" entry from it.
     */
    private SharedPreferences sf;
    CharitySettingBinding binding;
    /**
     * Confirmation dialog built on the first showAlertDialog call and reused on later calls.
     */
    private Dialog dialog;
    Activity activity;
    CharitySettingAdapter charitySettingAdapter;

    private Dialog dropDownDialog;

    /**
     * PIN visibility toggle state: true shows the PIN as plain text.
     */
    boolean mPin;
    /**
     * Id of the chosen payment source. It is first set to the first card-list entry, which is the
     * mobile wallet.
     */
    private String cardId = "";
    /**
     * Amount text sent with the donation. The other-amount TextWatcher, a preset tap and
     * manageSettings all write it, so whichever ran last wins.
     */
    private String selectedAmount = "";
    private boolean isRepeatSelected;
    /**
     * Name of the chosen repeat option. Empty means no repeat, which changes both validate() and
     * the message shown after a schedule is saved.
     */
    private String repeatType = "";
    /**
     * Display name of the selected charity. The validators treat empty as "nothing selected".
     */
    private String preferredCharity = "";
    private String charityId = "";
    private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
    /**
     * Round-up flag, on by default. The check layout toggles it and manageSettings overwrites it
     * from the saved settings.
     */
    private boolean donateRoundOff = true;
    /**
     * Set just before validation by whichever button was pressed: false for donate, true for
     * schedule. It chooses the dialog texts, the isSave flag and the success message.
     */
    private boolean isScheduleDonate;
    /**
     * Payment method code sent to the server: 1 when the mobile wallet is chosen, 2 for a debit
     * card.
     */
    private int paymentAction = 1;

    private ArrayList<CharityNameDetailsList> charityNameDetailsLists = new ArrayList<>();
    private ArrayList<CharityDonateAmountList> charityDonateAmountLists = new ArrayList<>();
    private ArrayList<CharityRepeatDonationList> charityRepeatDonationLists = new ArrayList<>();
    /**
     * Both flags are set only when the reply's "success" key could be read, whatever its value.
     */
    private boolean isCharityDetailsApi = false;
    private boolean isGetCharityInit = false;
    private CharitySettingModel model;
    /**
     * Both come from the fragment arguments and stay empty when no arguments are given.
     */
    String transactionId = "";
    String updateSchedule = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and activity are set here because initView, which runs later from
        // onActivityCreated, needs both.
        binding = CharitySettingBinding.inflate(inflater, container, false);
        activity = getActivity();
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        return binding.getRoot();
    }

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView()
    {

        // Tells the host screen's "Header" receiver which header label to show.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);

        // Registered here and registered again in onResume, which unregisters it first.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CHARITY_SETTINGS), true));
        binding.tvPin.setText(getString(R.string.IDS_PIN) + ":");
        binding.tvDonate.setText(getString(R.string.IDS_CHARITY_DONATE_FROM) + ":");
        // The free-amount field stays disabled until the "other" radio is chosen.
        binding.otherAmount.setEnabled(false);
        binding.tvCurrencySymbol.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", ""));
        binding.usd.setText(Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
        binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_unfilled);

        binding.otherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit becomes the selected amount. Clearing the field with setText also
                // fires this and empties selectedAmount, so code that clears the field must set
                // the amount afterwards.
                selectedAmount = editable.toString();
            }
        });



        // Arguments are optional. Without them both fields keep their empty defaults.
        Bundle args = getArguments();
        if(args!=null)
        {
            transactionId = args.getString("transactionId");
            updateSchedule = args.getString("update");
        }

        //DebitCard for Payment Method
        DebitCards();

        //OnClicks of Views
        setOnClickListner();

        //Get Charity Info from API
        getInitCharity();

        // The disclaimer stays hidden until a charity with a non-empty disclaimer is picked.
        hideCharityDisclaimerView();


        ChannelColor.dynamicBackgroundResource(binding.charityHistory, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.tvPreviousCard, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.tvNextCard, getActivity());
    }

    /**
     * Builds five entries with ids "0" to "4" and localized labels, none of them selected.
     */
    private ArrayList<CharityNumberModel> getAdapterdata() {
        ArrayList<CharityNumberModel> list = new ArrayList<>();
        list.add(new CharityNumberModel("0", getString(R.string.IDS_CHARITY_1), false));
        list.add(new CharityNumberModel("1", getString(R.string.IDS_CHARITY_2), false));
        list.add(new CharityNumberModel("2", getString(R.string.IDS_CHARITY_3), false));
        list.add(new CharityNumberModel("3", getString(R.string.IDS_CHARITY_4), false));
        list.add(new CharityNumberModel("4", getString(R.string.IDS_CHARITY_5), false));
        return list;

    }

    //Add OnClicks
    public void setOnClickListner() {
        // Every listed view routes to onClick, which tells them apart by view id.
        binding.donateFrom.setOnClickListener(this);
        binding.imgSelectionOther.setOnClickListener(this);
        binding.tvNextCard.setOnClickListener(this);
        binding.tvPreviousCard.setOnClickListener(this);
        binding.checkImageLayout.setOnClickListener(this);
        binding.charityHistory.setOnClickListener(this);

        binding.pin.setOnClickListener(this);

        binding.imgPassword.setOnClickListener(this);
    }

    //Call API for the customer's debit cards
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        // The reply arrives as a CustomEvent with token "LIST_OF_DEBIT_CARD True" or
        // "LIST_OF_DEBIT_CARD False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARD");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops EventBus from rejecting a second registration when onStart runs again
        // after the fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering happens both here and in onDestroy, whichever comes first in teardown.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // Removing the receiver before adding it keeps it registered once, so that one
            // broadcast does not run the donate flow twice after initView and onResume have both
            // registered it.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Api Response is here.
    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared without regard to case, so "GET_INITCHART false" also matches a
        // "False" suffix.
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {

            boolean status = false;
            try {
                // A reply without a readable "success" boolean leaves status false and falls to
                // the error branch.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {
                // On success the shared list is rebuilt with the mobile wallet as its first entry
                // and the server's cards after it, which is why index 0 is later used as the
                // wallet.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Map<String, Object> mobileWallet = new HashMap<String, Object>();
                String wallet = getContext().getString(R.string.IDS_MOBILE_WALLET);
                mobileWallet.put("name", wallet);
                mobileWallet.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                mobileWallet.put("cardNo", wallet);
                mobileWallet.put("ddaAcc", wallet);
                mobileWallet.put("currentBal", "0");
                mobileWallet.put("availableBal", "0");
                mobileWallet.put("status", "Active");
                Info.debitCard_list.add(mobileWallet);

                ArrayList<DebitCards> DebitCardsList = DebitCards.listFromJson(event.getJsonObject());

                // Each card becomes a map under the same keys the wallet entry uses, plus
                // nameOnAccount, cardType and cardTypeAlias, which the drop-down label needs for
                // cards.
                if ((DebitCardsList != null) && (DebitCardsList.size() > 0)) {
                    for (DebitCards currentCards : DebitCardsList) {
                        Map<String, Object> debitCardInfo = new HashMap<String, Object>();
                        String id = currentCards.getId();
                        String name = currentCards.getNickName();
                        String cardNo = currentCards.getCardNumber();
                        String ddaAcc = currentCards.getDdaAccountNumber();
                        String currentBal = currentCards.getCurrentBalance();
                        String availableBal = currentCards.getAvailableBalance();
                        String status1 = currentCards.getIsSuspended();
                        String cardTypeAlias = currentCards.getCardTypeAlias();
                        String nameOnAccount = currentCards.getNameOnAccount();
                        String cardType = currentCards.getCardType();

                        debitCardInfo.put("nameOnAccount", nameOnAccount);
                        debitCardInfo.put("cardType", cardType);
                        debitCardInfo.put("cardTypeAlias", cardTypeAlias);
                        debitCardInfo.put("name", name);
                        debitCardInfo.put("id", id);
                        debitCardInfo.put("cardNo", cardNo);
                        debitCardInfo.put("ddaAcc", ddaAcc);
                        debitCardInfo.put("currentBal", currentBal);
                        debitCardInfo.put("availableBal", availableBal);
                        debitCardInfo.put("status", status1);

                        Info.debitCard_list.add(debitCardInfo);
                    }

                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // A blank server message falls back to the generic failure text.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            // Both this field and Info.debitCard_list point at the same list object, not a copy.
            cardList = Info.debitCard_list;

            // Reached after a failure, when the list was reset to empty. The wallet alone is put
            // back so that get(0) below always has an entry.
            if (Info.debitCard_list.size() == 0) {
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Map<String, Object> mobileWallet = new HashMap<String, Object>();
                String wallet = getContext().getString(R.string.IDS_MOBILE_WALLET);
                mobileWallet.put("name", wallet);
                mobileWallet.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                mobileWallet.put("cardNo", wallet);
                mobileWallet.put("ddaAcc", wallet);
                mobileWallet.put("currentBal", "0");
                mobileWallet.put("availableBal", "0");
                mobileWallet.put("status", "Active");
                Info.debitCard_list.add(mobileWallet);
                cardList = Info.debitCard_list;
            }
            Utils.dismissLoading(activity);
            // The first entry, the wallet, is the default source, which matches the default
            // paymentAction of 1.
            binding.donateFrom.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_INITCHART True")) {

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
                // Set only when "success" could be parsed, even if its value is false.
                isGetCharityInit = true;
            } catch (JSONException e) {
            }

            if (status) {
                InitCharityModel model = InitCharityModel.fromJson(event.getJsonObject());
                if (model != null) {
                    // Any of the three lists may be null. Each adapter is built only for a
                    // non-null list.
                    charityNameDetailsLists = model.getCharityDetailsList();
                    charityDonateAmountLists = model.getOneTimeDonationList();
                    charityRepeatDonationLists = model.getRepeatDonationList();

                    //01- CHARTIES
                    if (charityNameDetailsLists != null) {
                        charitySettingAdapter = new CharitySettingAdapter(getActivity(), charityNameDetailsLists, this, true);
                        binding.rvCharity.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.rvCharity.setAdapter(charitySettingAdapter);
                    }
                    //02 - DONATION TYPE
                    if (charityDonateAmountLists != null) {
                        charitySettingDonateAdapter = new CharitySettingDonateAdapter(activity, charityDonateAmountLists, this);
                        // Preset amounts are shown in a grid of 3 columns and repeat options in a
                        // grid of 4.
                        binding.rvDonate.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        binding.rvDonate.setHasFixedSize(true);
                        binding.rvDonate.setNestedScrollingEnabled(false);
                        binding.rvDonate.setAdapter(charitySettingDonateAdapter);
                    }


                    //03 - REPEAT DONATION TO

                    if (charityRepeatDonationLists != null) {
                        charityRepeatDonateAdapter = new CharityRepeatDonateAdapter(activity, charityRepeatDonationLists, this);
                        binding.rvRepeatAmount.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        binding.rvRepeatAmount.setHasFixedSize(true);
                        binding.rvRepeatAmount.setNestedScrollingEnabled(false);
                        binding.rvRepeatAmount.setAdapter(charityRepeatDonateAdapter);
                    }



                }
                // The saved settings (no schedule id) are requested only after the lists exist,
                // because manageSettings matches against them.
                getCustomerCharityDetails("");

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // On failure the saved settings are not requested, so the screen keeps its
                // defaults.
                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();
                Utils.dismissLoading(activity);
            }

        } else if (event.getToken().equalsIgnoreCase("GET_INITCHART false")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PROCESS_DONATION True")) {

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {
                // The PIN and other-amount fields are cleared, and selectedAmount is reset after
                // setText("") because the watcher has already set it to the field text.
                binding.pin.setText("");
                binding.otherAmount.setText("");
                selectedAmount = "";
                charitySettingDonateAdapter.resetAdapter();
                charityRepeatDonateAdapter.resetAdapter();
                // Example: a schedule with no repeat type gets IDS_DONATE_SCHEDULE, a schedule
                // with a repeat type gets IDS_TRANSACTION_SCHEDULE, and an immediate donation gets
                // IDS_TRANSACTION_PROCESSED.
                String message = isScheduleDonate ? (repeatType.isEmpty() ? getString(R.string.IDS_DONATE_SCHEDULE) : getString(R.string.IDS_TRANSACTION_SCHEDULE)) : getString(R.string.IDS_TRANSACTION_PROCESSED);

                // This static dialog pops the back stack when its OK is pressed, so the user
                // leaves this screen after a successful donation.
                showAlertDialogData(message, activity);

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PROCESS_DONATION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CHARITY_DETAILS True")) {

            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
                // Set only when "success" could be parsed, the same rule as isGetCharityInit.
                isCharityDetailsApi = true;
            } catch (JSONException e) {
            }

            if (status) {
                // Applied by manageSettings to the lists, which are in by now.
                model = CharitySettingModel.fromJson(event.getJsonObject());
                manageSettings(model);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CHARITY_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }

    /**
     * Applies saved settings in three passes: charity by id, amount by preset or other amount, and
     * repeat option by name. It then mirrors the round-up flag. Each pass stops at its first
     * match.
     */
    private void manageSettings(CharitySettingModel model) {

        // The matching charity is marked in the adapter, and onCharityValue fills
        // preferredCharity, charityId and the disclaimer.
        for (int i = 0; charityNameDetailsLists != null && i < charityNameDetailsLists.size(); i++) {
            if (model.charityId.equals(charityNameDetailsLists.get(i).getCharityId())) {
                charitySettingAdapter.setDefaultValues(i);
                onCharityValue(charityNameDetailsLists.get(i));
                break;
            }
        }

        for (int i = 0; charityDonateAmountLists != null && i < charityDonateAmountLists.size(); i++)
        {
            // The "Other Amount" entry is found by its value text. It puts the saved amount into
            // the free-text field only when no preset has that amount.
            if (charityDonateAmountLists.get(i).getValue().equalsIgnoreCase("Other Amount")) {
                // Example: presets 10 and 20 plus "Other Amount". A saved 15 matches no preset, so
                // the other field gets 15. A saved 20 skips this branch and selects the 20 preset,
                // even when "Other Amount" comes first in the list.
                if (hasPresetAmount(model.amount))
                    continue;
                isRepeatSelected = false;
                // Amount presets are cleared so that only the other-amount radio appears chosen.
                if (charitySettingDonateAdapter != null)
                    charitySettingDonateAdapter.resetAdapter();
                binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_filled);
                binding.otherAmount.setEnabled(true);
                // setText fires the watcher, which already sets selectedAmount to the same text,
                // so the next line gives no new value.
                binding.otherAmount.setText(model.amount);
                selectedAmount = model.amount;
            }else
            {
                // Amounts are compared as exact strings, so "10" and "10.00" do not match.
                if (model.amount.equals(charityDonateAmountLists.get(i).getAmount())) {
                    if (charitySettingDonateAdapter != null)
                        charitySettingDonateAdapter.setDefaultValues(i);
                    selectedAmount = charityDonateAmountLists.get(i).getAmount();
                    break;
                }
            }

        }


        for (int i = 0; charityRepeatDonationLists != null && i < charityRepeatDonationLists.size(); i++) {
            // The saved schedule type is matched to an option's name without regard to case.
            if (model.scheduleType.equalsIgnoreCase(charityRepeatDonationLists.get(i).getName())) {
                charityRepeatDonateAdapter.setDefaultValues(i);
                repeatType = charityRepeatDonationLists.get(i).getName();
                break;
            }
        }
        // The check mark is shown only while round-up is on, the same rule the toggle in onClick
        // keeps.
        binding.checkImage.setVisibility(model.enableDonateRoundUp ? View.VISIBLE : View.GONE);
        donateRoundOff = model.enableDonateRoundUp;

    }

    /**
     * True only when some entry other than "Other Amount" has exactly this amount string. An empty
     * list gives false.
     */
    private boolean hasPresetAmount(String amount) {
        for (CharityDonateAmountList item : charityDonateAmountLists) {
            if (!item.getValue().equalsIgnoreCase("Other Amount") && amount.equals(item.getAmount()))
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.charityHistory: {
                // Replaces this screen with the transaction history and adds it to the back stack.
                menuActon(new CharityTransactionFragment());
                break;
            }

            case R.id.checkImageLayout: {
                // Flips round-up and shows or hides the check mark to match.
                donateRoundOff = !(donateRoundOff);
                binding.checkImage.setVisibility(donateRoundOff ? View.VISIBLE : View.GONE);
                break;
            }
            //Declare Bottom DropDown
            case R.id.donateFrom:
            {
                showDropDownDialog();
                break;
            }

            case R.id.img_selection_other: {

                try {
                    // Choosing "other" clears the preset highlight and enables the field.
                    // selectedAmount keeps the last preset until the user types.
                    isRepeatSelected = false;
                    charitySettingDonateAdapter.resetAdapter();
                    binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_filled);
                    binding.otherAmount.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case R.id.img_password:
            {
                showHidePin(true);
                break;
            }

            case R.id.tv_next_card:
            {

                try {
                    // getCurrentFocus returns null when no view has focus. The exception that
                    // follows is caught, so the donation flow still continues.
                    final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Immediate donation: validateDonation needs a charity, a non-zero amount and a
                // PIN before the summary dialog opens.
                isScheduleDonate = false;
                if (validateDonation()) {
                    showAlertDialog();
                }
                break;
            }

            case R.id.tv_previous_card:
                try {
                    final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Schedule mode changes the summary dialog's buttons and sends isSave as false.
                isScheduleDonate = true;

                // Used only when no repeat type is chosen: confirming the plain save goes straight
                // to processDonation(false) without the summary dialog.
                View.OnClickListener listener = v -> {
                    dismissMessageAlertDialog();
                    processDonation(false);
                };

                if (validate()) {
                    // With no repeat type a simple confirm message is shown. With one, the summary
                    // dialog shows the amount in schedule mode.
                    if(repeatType.isEmpty())
                    showAlertMessageDialog(getResources().getString(R.string.IDS_ATTENTION), getString(R.string.IDS_SURE_TO_SAVE_SETTING), listener, getString(R.string.tv_ok),
                            getString(R.string.tv_cancel), null);
                    else
                        showAlertDialog();
                }
                break;

        }
    }

    /**
     * A null fragment is ignored. Otherwise it takes the frame_container slot and is tagged and
     * added to the back stack under its simple class name.
     */
    private void menuActon(Fragment cartScreen) {
        if (cartScreen == null)
            return;

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, cartScreen, cartScreen.getClass().getSimpleName());
        ft.addToBackStack(cartScreen.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * Sends the current selection state, with an empty amount sent as "0". The reply comes back to
     * onEventMainThread under the "PROCESS_DONATION" token.
     */
    private void processDonation(boolean isSave) {
        Utils.showLoading(activity);
        // Besides the flag passed in, the request carries the round-up flag, charity id and name,
        // payment method code, card id, amount and the PIN text.
        JSONObject object = JsonBuilder.ProcessDonation(isSave, donateRoundOff, charityId,
                preferredCharity, "", String.valueOf(paymentAction), cardId, selectedAmount.isEmpty() ? "0" : selectedAmount, binding.pin.getText().toString(), "");
        String url = UrlBuilder.processDonation();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, object, "PROCESS_DONATION");

    }

    /*   Validation - 1*/
    private boolean validateDonation()
    {
        // Checks run in order and stop at the first failure with a toast. Only the exact text "0"
        // is rejected as a zero amount here.
        if (preferredCharity.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_CHARITY), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedAmount.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_ONE_TIME_DONATION), Toast.LENGTH_LONG).show();
            return false;
        }else if(selectedAmount.equals("0"))
        {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_LONG).show();
            return false;
        }

        else if (binding.pin.getText().toString().isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_LONG).show();
            return false;
        } else
            return true;
    }

    private boolean validate()
    {

        // With a repeat type chosen, the amount must be present and not "0" and the PIN is not
        // checked. With none, only the PIN is checked.
        if (preferredCharity.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_CHARITY), Toast.LENGTH_LONG).show();
            return false;
        } else if (!repeatType.isEmpty()) {

                if (selectedAmount.isEmpty()) {
                    Toast.makeText(activity, getString(R.string.IDS_SELECT_ONE_TIME_DONATION), Toast.LENGTH_LONG).show();
                    return false;
                }else if(selectedAmount.equals("0")){
                    Toast.makeText(activity, getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_LONG).show();
                    return false;
                }

        } else if (binding.pin.getText().toString().isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;

    }


    //Declare Bottom DropDown
    private void showDropDownDialog()
    {
        // A new dialog is built on every call, and a tap on a row sets the source and dismisses
        // it.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//to hide title bar
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView cardTxt = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView cards = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        // The title depends on the shared Info.tradeType: "B" means payment wording, anything else
        // withdraw wording.
        if (Info.tradeType.equals("B"))
            cardTxt.setText("Select Payment Method");
        else
            cardTxt.setText("Select Withdraw Method");

        // With no entries loaded yet, only a "no record" toast is shown. The item listener is
        // still attached to the unshown list.
        if (cardList.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(activity, cardList);
            cards.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Activity context = activity;
            Toast.makeText(context,
                    context.getString(R.string.no_record_found), Toast.LENGTH_SHORT)
                    .show();
        }

        cards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                //Mobile wallet selected
                if (cardList.get(position).get(Constant.name).equals(activity.getString(R.string.IDS_MOBILE_WALLET))) {
                    paymentAction = 1;
                    binding.donateFrom.setText(cardList.get(position).get("cardNo").toString());
                    // The wallet's id is taken from entry 0, which is where the debit-card handler
                    // always puts the wallet.
                    cardId = cardList.get(0).get("id").toString();
                } else {
                    paymentAction = 2;
                    cardId = cardList.get(position).get("id").toString();
                    // Card label example: "JOHN VISA 1234" built from name on account, card type
                    // and card number, each separated by a space.
                    binding.donateFrom.setText(cardList.get(position).get("nameOnAccount").toString() + " " + cardList.get(position).get("cardType").toString() + " " + cardList.get(position).get("cardNo").toString());

                }
                dropDownDialog.dismiss();
            }
        });
    }

    //Selection from the charity, donation amount and repeat donation adapters
    @Override
    public <T> void getItem(T item) {

        // The selected item is sorted by its runtime type: charity, preset amount or repeat
        // option.
        if (item instanceof CharityNameDetailsList) {
            CharityNameDetailsList charityNameDetailsList = (CharityNameDetailsList) item;
            onCharityValue(charityNameDetailsList);
        } else if (item instanceof CharityDonateAmountList) {
            CharityDonateAmountList charityDonateAmountList = (CharityDonateAmountList) item;
            charityDonateAmountList.getValue();

            // A preset tap clears the other-amount radio and field. setText(null) empties
            // selectedAmount through the watcher, so the preset amount is assigned after it.
            isRepeatSelected = true;
            binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_unfilled);
            binding.otherAmount.setText(null);
            selectedAmount = charityDonateAmountList.getAmount();
            binding.otherAmount.setEnabled(false);
        } else if (item instanceof CharityRepeatDonationList) {
            CharityRepeatDonationList charityDonateAmountList = (CharityRepeatDonationList) item;
            charityDonateAmountList.getValue();

            repeatType = charityDonateAmountList.getName();

        } else {
            // Any other item, null included since instanceof is false for null, clears the repeat
            // choice.
            repeatType = "";
        }

    }

    /*  ******* API CALL ******* */

    private void getInitCharity() {
        // The loading indicator shown here stays up through the saved-settings request that
        // follows, and is dismissed when either reply ends the chain.
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getInitCharity();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_INITCHART");
    }

    private void getCustomerCharityDetails(String customerId) {
        // Called with an empty string from the init handler. The reply token is "CHARITY_DETAILS".
        String url = UrlBuilder.getCustomerCharityDetails(customerId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CHARITY_DETAILS");
    }

    public void showAlertDialog() {
        // Built only once and then reused, so its views and their tags keep their state across
        // calls.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_crypto_donate);
        }


        MyTextView donationTextView = dialog.findViewById(R.id.donationText);
        MyTextView loadFromView = dialog.findViewById(R.id.loadFrom);
        MyTextView totalAmountView = dialog.findViewById(R.id.totalAmount);
        try {
            // If the amount does not parse as a number, the exception is caught and the texts keep
            // whatever they showed before.
            double amount = Double.parseDouble(selectedAmount);

            // Fills the description format with the processing or scheduling phrase, the
            // comma-formatted amount with its currency code, and the charity name.
            String message = String.format(getString(R.string.IDS_DONATION_DESCRIPTION), isScheduleDonate ? getString(R.string.IDS_CHARITY_SCHEDULING) : getString(R.string.IDS_CHARITY_PROCESSING_DONATION), Utils.commaFormatting(amount) + "(" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")", preferredCharity);
            donationTextView.setText(message);
            loadFromView.setText(binding.donateFrom.getText().toString());

            totalAmountView.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(amount) + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }

        MyTextView cancelView = dialog.findViewById(R.id.btn_validate);
        MyTextView verifyView = dialog.findViewById(R.id.btn_resendCode);

        // On the first call each tag saves the button's layout text, so that later donate calls
        // can bring it back after a schedule call has renamed the buttons.
        if (cancelView.getTag() == null) cancelView.setTag(cancelView.getText().toString());
        if (verifyView.getTag() == null) verifyView.setTag(verifyView.getText().toString());

        // Example: a schedule call shows Cancel and Save. A later donate call puts back the texts
        // saved in the tags.
        if(isScheduleDonate)
        {
            cancelView.setText(getString(R.string.tv_cancel));
            verifyView.setText(getString(R.string.IDS_SAVE));
        } else {
            cancelView.setText((String) cancelView.getTag());
            verifyView.setText((String) verifyView.getTag());
        }

        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Confirm passes the inverse of isScheduleDonate: true for an immediate donation, false
        // for a schedule.
        verifyView.setOnClickListener(v -> {
            dialog.dismiss();
            processDonation(!isScheduleDonate);
        });

        // A dialog that is already visible is left as it is and only refreshed.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void hideCharityDisclaimerView() {
        binding.disclaimerTv.setVisibility(View.GONE);
        binding.disclaimerInfoTv.setVisibility(View.GONE);
    }

    private void showCharityDisclaimerView() {
        binding.disclaimerTv.setVisibility(View.VISIBLE);
        binding.disclaimerInfoTv.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the charity's name and id for the request, and shows the disclaimer only when its
     * text is non-empty.
     */
    private void onCharityValue(CharityNameDetailsList charityNameDetailsList) {
        preferredCharity = charityNameDetailsList.getCharityName();
        charityId = charityNameDetailsList.getCharityId();
        String disclaimer = charityNameDetailsList.getCharityDisclaimer();
        if (TextUtils.isEmpty(disclaimer)) {
            hideCharityDisclaimerView();
        } else {
            showCharityDisclaimerView();
            binding.disclaimerInfoTv.setText(disclaimer);
        }

    }

    /**
     * When the flag is true it flips the PIN between plain and masked input and swaps the eye
     * icon. The cursor goes to the end because changing the input type resets it.
     */
    private void showHidePin(boolean checkTransaction)
    {
        if (checkTransaction) {
            mPin = !(mPin);
            binding.pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPassword.setImageDrawable(ContextCompat.getDrawable(activity, !mPin ? R.drawable.ic_eye_open : R.drawable.ic_eye_close));
            binding.pin.setSelection(binding.pin.getText().toString().length());

        }

    }

    /**
     * Listens for "Move_FingerPrint". "withFingerprint" fills the PIN from the stored, decrypted
     * preference, and any other message is used as the PIN text itself. After 200 ms both paths
     * run the immediate donation check and dialog.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils utils = new Utils(activity);

                        binding.pin.setText(utils.decryptInfo(sf.getString("Pin", "")));
                        isScheduleDonate = false;
                        if (validateDonation()) {
                            showAlertDialog();
                        }

                    }
                }, 200);
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.pin.setText(message);
                        isScheduleDonate = false;
                        if (validateDonation()) {
                            showAlertDialog();
                        }
                    }
                }, 200);
            }

            // The message may carry the PIN, so it is not written to the log
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Static, so one dialog is shared by every instance of this fragment.
     */
    static AlertDialog.Builder alertbox;
    static AlertDialog alertDialog;

    /**
     * Opens a new dialog only when none is showing, so a second call while one is visible is
     * dropped. The context must be a FragmentActivity, because OK casts it to reach the fragment
     * manager.
     */
    public static void showAlertDialogData(final String message, final Context context)
    {
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertbox = new AlertDialog.Builder(context);
            alertbox.setMessage(message);
            alertbox.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // OK refreshes the config details, pops the current back-stack entry
                            // and then closes the dialog.
                            MainActivity.getConfigDetails((Activity) context);
                            ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
                            alertDialog.dismiss();

                        }
                    });

            alertDialog = alertbox.create();
            alertDialog.show();
        }

    }

}
