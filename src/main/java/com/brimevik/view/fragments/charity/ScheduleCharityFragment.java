/*
 * Lets the user choose a charity, an amount (a preset or a typed one), a repeat schedule and a
 * payment source, and then either saves a scheduled charity transaction or sends a one-off
 * donation after PIN entry. Setup sends a card-list request and a charity-init request, and each
 * reply comes back as a CustomEvent that onEventMainThread routes by token. A successful init
 * reply fills three recycler adapters and then asks for stored details, whose model preselects
 * charity, amount, repeat type and payment source. Adapter taps come back through getItem, which
 * writes the selection fields that processDonation reads to build the save request. A
 * "Move_FingerPrint" local broadcast delivers the PIN and starts the one-off donation path.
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
import com.brimevik.databinding.SchedulecharityuiframentBinding;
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

public class ScheduleCharityFragment extends BaseFragment implements View.OnClickListener, OnItemSelection {
    SchedulecharityuiframentBinding binding;
    /**
     * Each field holds the current selection as text, and an empty string means nothing has been
     * chosen yet. validate and validateDonation test these fields for emptiness, and
     * processDonation sends them as they stand.
     */
    private String cardId = "", selectedAmount = "", repeatType = "", preferredCharity = "", charityId = "";
    /**
     * Each entry is a map keyed by name, id, cardNo, ddaAcc, balance and status. A list built from
     * a card reply always holds the mobile-wallet entry at index 0, and real cards follow from
     * index 1.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    private Dialog dropDownDialog;
    private Dialog dialog;
    /**
     * Sent to the server as text: 1 when the mobile wallet pays and 2 when a card pays. The picker
     * dialog, restorePaymentSource and the card reply all set it.
     */
    private int paymentAction = 1;
    private ArrayList<CharityNameDetailsList> charityNameDetailsLists = new ArrayList<>();
    private ArrayList<CharityDonateAmountList> charityDonateAmountLists = new ArrayList<>();
    private ArrayList<CharityRepeatDonationList> charityRepeatDonationLists = new ArrayList<>();
    CharityRepeatDonateAdapter charityRepeatDonateAdapter;
    CharitySettingDonateAdapter charitySettingDonateAdapter;
    CharitySettingAdapter charitySettingAdapter;
    /**
     * isScheduleDonate picks the mode for the confirmation dialog. The Save button sets it to true
     * and the PIN broadcast sets it to false. isRepeatSelected is true after a preset amount is
     * tapped and false once free entry is active.
     */
    private boolean isRepeatSelected, isScheduleDonate, donateRoundOff;
    private SharedPreferences sf;
    /**
     * Stays null until a stored-details reply parses. The card reply tests this field to see
     * whether it still has to apply the stored payment source.
     */
    private CharitySettingModel model;
    /**
     * Each flag is set only when its reply carries a readable "success" field.
     */
    private boolean isCharityDetailsApi = false, isGetCharityInit = false;
    /**
     * Read from the fragment arguments, so they stay empty strings when there are none.
     * transactionId is sent with the save request and also selects which stored details are
     * loaded.
     */
    String transactionId = "", updateSchedule = "";

    public ScheduleCharityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Activity activity;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding=SchedulecharityuiframentBinding.inflate(inflater,container,false);
        activity = getActivity();
        // The fingerprint receiver reads the encrypted PIN from this preferences file under the
        // key "Pin".
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Tells the hosting screen which header to show, then sets up the header views inside this
        // layout.
        Intent localIntent = new Intent("Header");
        localIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(localIntent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);

        // The receiver supplies the PIN. onResume unregisters it and registers it again, so only
        // one registration stays live.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CHARITY_SETTINGS), true));
        binding.tvPin.setText(getString(R.string.IDS_PIN) + ":");
        binding.tvDonate.setText(getString(R.string.IDS_CHARITY_DONATE_FROM) + ":");
        // Free amount entry starts disabled and is switched on only through the "other" radio or a
        // stored custom amount.
        binding.otherAmount.setEnabled(false);
        binding.tvCurrencySymbol.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", ""));
        binding.usd.setText(Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", ""));
        binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_unfilled);


        // Every edit is copied into selectedAmount, so clearing the field sets it to an empty
        // string. Callers that clear the field and then pick a preset must assign selectedAmount
        // after the clear, as getItem does.
        binding.otherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectedAmount = editable.toString();

            }
        });
        // Without arguments both fields keep their empty defaults. With arguments, a missing key
        // gives null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            transactionId = bundle.getString("transactionId");
            updateSchedule = bundle.getString("update");
        }

        // Card list and charity init requests go out together. The saved payment source is applied
        // by whichever of the card list and details replies arrives last.
        DebitCards();
        setOnClickListner();
        getInitCharity();
        hideCharityDisclaimerView();
        ChannelColor.dynamicBackgroundResource(binding.tvPreviousCard, getActivity());

    }

    /**
     * Builds five unselected entries with ids "0" to "4", each labelled by a string resource.
     */
    private ArrayList<CharityNumberModel> getAdapterdata() {
        ArrayList<CharityNumberModel> numberModels = new ArrayList<>();
        numberModels.add(new CharityNumberModel("0", getString(R.string.IDS_CHARITY_1), false));
        numberModels.add(new CharityNumberModel("1", getString(R.string.IDS_CHARITY_2), false));
        numberModels.add(new CharityNumberModel("2", getString(R.string.IDS_CHARITY_3), false));
        numberModels.add(new CharityNumberModel("3", getString(R.string.IDS_CHARITY_4), false));
        numberModels.add(new CharityNumberModel("4", getString(R.string.IDS_CHARITY_5), false));
        return numberModels;
    }

    public void setOnClickListner() {
        binding.donateFrom.setOnClickListener(this);
        binding.imgSelectionOther.setOnClickListener(this);
        binding.tvPreviousCard.setOnClickListener(this);
        binding.pin.setOnClickListener(this);
        binding.imgPassword.setOnClickListener(this);
    }

    /**
     * onEventMainThread matches the reply by this token followed by " True" or " False".
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARD");
    }

    /**
     * onStart can run many times while the fragment lives, and EventBus rejects a second
     * registration of the same subscriber, so registration is checked first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(activity);
        mgr.unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(activity);
        mgr.unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregistering before registering stops repeated resumes from adding the same receiver twice.
     * Any failure here is only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                    mFingerPrint, new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A message of "withFingerprint" means the PIN is decrypted from preferences, and any other
     * message is taken as the PIN itself. Both paths wait 200 ms and set donation mode before
     * checking the form. If validateDonation passes, the confirmation dialog opens with the
     * one-off donation wording.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.pin.setText(new Utils(activity).decryptInfo(sf
                                .getString("Pin", "")));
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
            // The message may carry the PIN, so its content is not logged
            LogFile.d("receiver", "Got message");


        }
    };

    /**
     * Replies are matched by token, ignoring case, and a token ending in True or False tells
     * whether the request itself went through. In the True branches the "success" field in the
     * body decides, and a missing field counts as false because the JSONException is swallowed.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {
            boolean sucess = false;
            try {
                sucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (sucess) {
                // Replaces the shared static card list. The wallet entry goes first, with its id
                // taken from the stored mobile number and both balances set to "0".
                Info.debitCard_list = new ArrayList<Map<String, Object>>();


                Map<String, Object> datanum2 = new HashMap<String, Object>();
                String cardNo = getContext().getString(R.string.IDS_MOBILE_WALLET);
                datanum2.put("name", cardNo);
                datanum2.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                datanum2.put("cardNo", cardNo);
                datanum2.put("ddaAcc", cardNo);

                datanum2.put("currentBal", "0");
                datanum2.put("availableBal", "0");

                datanum2.put("status", "Active");
                Info.debitCard_list.add(datanum2);

                // Each parsed card becomes one map. For example, a reply with two cards gives a
                // list of three entries: the wallet at 0 and the cards at 1 and 2.
                ArrayList<DebitCards> userRegionList = DebitCards
                        .listFromJson(event.getJsonObject());

                String id = "", nickName = "", cardNumber = "", ddaAccountNumber = "",
                        currentBalance = "", availableBalance = "", cardStatus = "", cardTypeAlias = "", nameOnAccount = "", cardType = "";
                if (userRegionList != null && userRegionList.size() > 0) {
                    for (DebitCards debitcards : userRegionList) {
                        Map<String, Object> data = new HashMap<String, Object>();
                        id = debitcards.getId();
                        nickName = debitcards.getNickName();
                        cardNumber = debitcards.getCardNumber();
                        ddaAccountNumber = debitcards.getDdaAccountNumber();
                        currentBalance = debitcards.getCurrentBalance();
                        availableBalance = debitcards.getAvailableBalance();
                        // The "status" key holds the card's suspension value, not the literal
                        // "Active" given to the wallet entry.
                        cardStatus = debitcards.getIsSuspended();
                        cardTypeAlias = debitcards.getCardTypeAlias();
                        nameOnAccount = debitcards.getNameOnAccount();
                        cardType = debitcards.getCardType();


                        data.put("nameOnAccount", nameOnAccount);
                        data.put("cardType", cardType);
                        data.put("cardTypeAlias", cardTypeAlias);
                        data.put("name", nickName);
                        data.put("id", id);
                        data.put("cardNo", cardNumber);
                        data.put("ddaAcc", ddaAccountNumber);
                        data.put("currentBal", currentBalance);
                        data.put("availableBal", availableBalance);
                        data.put("status", cardStatus);

                        Info.debitCard_list.add(data);
                    }
                }

            } else {
                // Falls back to the generic failure string when the body has no error message. The
                // card list ends up empty in this branch.
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            cardList = Info.debitCard_list;
            // Only the failure branch can leave the list empty, because the success branch always
            // adds the wallet. Putting the wallet back guarantees that index 0 exists for the
            // reads just below.
            if (Info.debitCard_list.size() == 0) {
                Info.debitCard_list = new ArrayList<Map<String, Object>>();


                Map<String, Object> datanum2 = new HashMap<String, Object>();
                String cardNo = getContext().getString(R.string.IDS_MOBILE_WALLET);
                datanum2.put("name", cardNo);
                datanum2.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                datanum2.put("cardNo", cardNo);
                datanum2.put("ddaAcc", cardNo);

                datanum2.put("currentBal", "0");
                datanum2.put("availableBal", "0");

                datanum2.put("status", "Active");
                Info.debitCard_list.add(datanum2);
                cardList = Info.debitCard_list;
            }
            Utils.dismissLoading(activity);

            // Index 0 is the default source. If the details reply came first, model is already set
            // and the stored source replaces this default.
            binding.donateFrom.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
            if (model != null) {
                restorePaymentSource();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_INITCHART True")) {
            boolean sucess = false;
            try {
                sucess = event.getJsonObject().getBoolean("success");
                // The flag is set only when "success" could be read, whatever its value.
                isGetCharityInit = true;
            } catch (JSONException e) {
            }
            if (sucess) {
                InitCharityModel initCharityModel = InitCharityModel.fromJson(event.getJsonObject());
                if (initCharityModel != null) {
                    charityNameDetailsLists = initCharityModel.getCharityDetailsList();
                    charityDonateAmountLists = initCharityModel.getOneTimeDonationList();
                    charityRepeatDonationLists = initCharityModel.getRepeatDonationList();

                    if (charityNameDetailsLists != null) {
                        // The adapters receive this fragment as their OnItemSelection, so taps
                        // come back through getItem. Amounts use a 3-column grid and repeat
                        // options a 4-column grid.
                        charitySettingAdapter = new CharitySettingAdapter(getActivity(), charityNameDetailsLists, this, false);
                        binding.rvCharity.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.rvCharity.setAdapter(charitySettingAdapter);
                    }
                    if (charityDonateAmountLists != null) {
                        charitySettingDonateAdapter = new CharitySettingDonateAdapter(activity, charityDonateAmountLists, this);
                        binding.rvDonate.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        binding.rvDonate.setHasFixedSize(true);
                        binding.rvDonate.setNestedScrollingEnabled(false);
                        binding.rvDonate.setAdapter(charitySettingDonateAdapter);
                    }
                    if (charityRepeatDonationLists != null) {

                        charityRepeatDonateAdapter = new CharityRepeatDonateAdapter(activity, charityRepeatDonationLists, this);
                        binding.rvRepeatAmount.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        binding.rvRepeatAmount.setHasFixedSize(true);
                        binding.rvRepeatAmount.setNestedScrollingEnabled(false);
                        binding.rvRepeatAmount.setAdapter(charityRepeatDonateAdapter);
                    }

                }
                // The details request goes out whenever transactionId is not null, and that
                // includes the empty default left when there are no arguments.
                if (transactionId != null) {
                    getCustomerCharityDetails(transactionId);
                }


            }


        } else if (event.getToken().equalsIgnoreCase("GET_INITCHART false")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SAVECHARITYSCHEDULED_TRANSACTION True")) {
            boolean sucess = false;
            try {
                sucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (sucess) {
                // After a successful save the PIN, the typed amount and both selection adapters
                // are cleared, and selectedAmount is reset to match. The success dialog then pops
                // this screen off the back stack.
                binding.pin.setText("");
                binding.otherAmount.setText("");
                selectedAmount = "";
                charitySettingDonateAdapter.resetAdapter();
                charityRepeatDonateAdapter.resetAdapter();

                showAlertDialogData(activity.getString(R.string.IDS_TRANSACTION_SCHEDULE_SUCCESSFULLY), activity);
            } else {

                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // On failure the server's message is stored in the shared response field and shown
                // as a toast, and it may be empty.
                Info.response = errorMsg;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SAVECHARITYSCHEDULED_TRANSACTION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CHARITY_DETAILS True")) {
            boolean sucess = false;
            try {
                sucess = event.getJsonObject().getBoolean("success");
                isCharityDetailsApi = true;
            } catch (JSONException e) {
            }
            if (sucess) {
                // cardList starts as an empty list, so an empty list here means the card reply has
                // not been handled yet. In that case the card reply applies the source later,
                // because model is now set.
                model = CharitySettingModel.fromJson(event.getJsonObject());
                if (!cardList.isEmpty()) {
                    restorePaymentSource();
                }
                // Runs after the init reply has filled the three option lists, since that reply is
                // what sends this request.
                manageSettings(model);

            } else {

                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMsg;
                Toast.makeText(activity, "" + errorMsg, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CHARITY_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Action "1" maps to the mobile wallet entry at index 0. Any other action takes index 1, the
     * first real card, or the wallet entry when no card is loaded.
     */
    private void restorePaymentSource() {
        // For example, with action "2" and cardList holding [wallet, card A], the else branch sets
        // paymentAction to 2, takes card A's id, and shows "nameOnAccount cardType cardNo" for
        // card A. With only the wallet loaded, the size is 1, so the wallet is used whatever the
        // action.
        if (model.action.equalsIgnoreCase("1") || cardList.size() < 2) {
            paymentAction = 1;
            binding.donateFrom.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
        } else {
            paymentAction = 2;
            cardId = cardList.get(1).get("id").toString();
            binding.donateFrom.setText(cardList.get(1).get("nameOnAccount").toString() +
                    " " + cardList.get(1).get("cardType").toString() + " " +
                    cardList.get(1).get("cardNo").toString());
        }
    }

    /**
     * Matches the stored settings against the loaded option lists in three passes, and each pass
     * updates both the adapter highlight and the field sent on save.
     */
    private void manageSettings(CharitySettingModel model) {
        // The first charity whose id equals the stored id is highlighted, and onCharityValue sets
        // the name, the id and the disclaimer.
        for (int i = 0; i < charityNameDetailsLists.size(); i++) {
            if (model.charityId.equals(charityNameDetailsLists.get(i).getCharityId())) {
                charitySettingAdapter.setDefaultValues(i);
                onCharityValue(charityNameDetailsLists.get(i));
                break;
            }
        }

        // Presets are matched by exact amount text, and the loop stops at the first match. An
        // "Other Amount" entry reached before any match switches to free entry holding the stored
        // amount. For example, with entries [10, 20, Other Amount], a stored "20" stops at index 1
        // and a stored "35" fills the free field with "35".
        for (int i = 0; i < charityDonateAmountLists.size(); i++) {
            if (!charityDonateAmountLists.get(i).getValue().equalsIgnoreCase("Other Amount")) {
                if (model.amount.equals(charityDonateAmountLists.get(i).getAmount())) {
                    if (charitySettingDonateAdapter != null) {
                        charitySettingDonateAdapter.setDefaultValues(i);
                    }
                    selectedAmount = charityDonateAmountLists.get(i).getAmount();
                    break;
                }
            } else {
                isRepeatSelected = false;
                if (charitySettingDonateAdapter != null) {
                    charitySettingDonateAdapter.resetAdapter();
                }
                binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_filled);
                binding.otherAmount.setEnabled(true);
                binding.otherAmount.setText(model.amount);
                selectedAmount = model.amount;
            }
        }

        // Repeat options are matched by name, ignoring case, but repeatType takes the option's
        // value, which is what the save request carries.
        for (int i = 0; i < charityRepeatDonationLists.size(); i++) {
            if (model.scheduleType.equalsIgnoreCase(charityRepeatDonationLists.get(i).getName())) {
                charityRepeatDonateAdapter.setDefaultValues(i);
                repeatType = charityRepeatDonationLists.get(i).getValue();
                break;
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.donateFrom:
                showDropDownDialog();
                break;
            // Switches to free amount entry and clears the preset highlight. The try block catches
            // the case where the amount adapter does not exist yet because the init reply has not
            // arrived.
            case R.id.img_selection_other:
                try {
                    isRepeatSelected = false;
                    charitySettingDonateAdapter.resetAdapter();
                    binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_filled);
                    binding.otherAmount.setEnabled(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_password:
                showHidePin(true);
                break;
            case R.id.tv_previous_card:

                // Hides the keyboard first. When nothing has focus, getCurrentFocus returns null
                // and the exception is caught, so the save still goes ahead.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Schedule mode labels the dialog buttons Cancel and Save, and its confirm button
                // passes false to processDonation.
                isScheduleDonate = true;
                View.OnClickListener alertMessageCallBack = view1 -> {
                    dismissMessageAlertDialog();
                    processDonation(false);
                };

                if (validate()) {

                    if (repeatType.isEmpty()) {
                        showAlertMessageDialog(getResources().getString(R.string.IDS_ATTENTION), getString(R.string.IDS_SURE_TO_SAVE_SETTING), alertMessageCallBack,
                                getString(R.string.tv_ok), getString(R.string.tv_cancel), null);
                    } else {
                        showAlertDialog();
                    }


                }


                break;

        }
    }

    /**
     * Replaces the main container, using the fragment's simple class name as both the tag and the
     * back-stack entry. A null fragment is ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final FragmentTransaction ft = getActivity()
                .getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast: charity, then
     * amount, then the literal "0", then the PIN. The zero test compares text exactly, so "0"
     * fails while "0.00" or "00" passes.
     */
    private boolean validateDonation() {
        if (preferredCharity.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_CHARITY), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedAmount.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_ONE_TIME_DONATION), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedAmount.equals("0")) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_LONG).show();
            return false;
        } else if (binding.pin.getText().toString().isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Needs a repeat type before anything else, then applies the same charity, amount, zero and
     * PIN checks as validateDonation. It returns true once all of them pass.
     */
    private boolean validate() {

        if (repeatType.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_REPEAT_DONATION), Toast.LENGTH_LONG).show();
            return false;
        } else if (preferredCharity.isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_SELECT_CHARITY), Toast.LENGTH_LONG).show();
            return false;
        } else if (!repeatType.isEmpty()) {
            if (selectedAmount.isEmpty()) {
                Toast.makeText(activity, getString(R.string.IDS_SELECT_ONE_TIME_DONATION), Toast.LENGTH_LONG).show();
                return false;
            } else if (selectedAmount.equals("0")) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_AMOUNT), Toast.LENGTH_LONG).show();
                return false;
            } else if (binding.pin.getText().toString().isEmpty()) {
                Toast.makeText(activity, getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (binding.pin.getText().toString().isEmpty()) {
            Toast.makeText(activity, getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
        return true;
    }

    /**
     * Loading is shown here and hidden by the save reply handlers. A null transaction id is sent
     * as an empty string, and an empty amount is sent as "0".
     */
    private void processDonation(boolean isSchedulePayment) {
        Utils.showLoading(activity);
        String transaction_id = "";
        if (transactionId != null) {
            transaction_id = transactionId;
        }
        JSONObject jsonObject = JsonBuilder.SaveCharityScheduledTransaction(transaction_id, isSchedulePayment, donateRoundOff, charityId,
                preferredCharity, repeatType, String.valueOf(paymentAction), cardId,
                selectedAmount.isEmpty() ? "0" : selectedAmount,
                binding.pin.getText().toString(), "");
        String id = UrlBuilder.saveCharityScheduledTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, id, jsonObject, "SAVECHARITYSCHEDULED_TRANSACTION");
    }

    private void showDropDownDialog() {

        // A new dialog is built on every call, so the item listener always works on the current
        // cardList.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        // Info.tradeType "B" selects the payment wording, and any other value selects the
        // withdrawal wording.
        if (Info.tradeType.equals("B")) {
            title_name.setText("Select Payment Method");
        } else {
            title_name.setText("Select Withdraw Method");
        }

        // With no cards loaded, only a toast appears and the dialog is never shown.
        if (cardList.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity,
                    cardList);

            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT)
                    .show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long arg3) {
                // The wallet row is recognised by its display name. Its id is read from index 0,
                // which is where the wallet sits in lists built by the card reply.
                if (cardList.get(pos).get(Constant.name)
                        .equals(activity.getString(R.string.IDS_MOBILE_WALLET))) {
                    paymentAction = 1;
                    binding.donateFrom.setText(cardList.get(pos).get("cardNo").toString());
                    cardId = cardList.get(0).get("id").toString();
                } else {
                    // A card row labels the source as account name, card type and number, and uses
                    // that row's own id.
                    paymentAction = 2;
                    cardId = cardList.get(pos).get("id").toString();
                    binding.donateFrom.setText(cardList.get(pos).get("nameOnAccount").toString() +
                            " " + cardList.get(pos).get("cardType").toString() + " " +
                            cardList.get(pos).get("cardNo").toString());
                }
                dropDownDialog.dismiss();


            }


        });
    }

    /**
     * Adapters call this with the tapped item, and its type decides which selection field changes.
     * Any other type clears the repeat type.
     */
    @Override
    public <T> void getItem(T object) {
        if (object instanceof CharityNameDetailsList) {
            CharityNameDetailsList charityNameDetailsList = (CharityNameDetailsList) object;
            onCharityValue(charityNameDetailsList);

        } else if (object instanceof CharityDonateAmountList) {
            CharityDonateAmountList charityDonateAmountList = (CharityDonateAmountList) object;
            charityDonateAmountList.getValue();
            isRepeatSelected = true;
            binding.imgSelectionOther.setBackgroundResource(R.drawable.radiobtn_unfilled);
            // Clearing the field makes the text watcher set selectedAmount to an empty string. The
            // preset amount is assigned after the clear, so the preset value is the one that
            // stays.
            binding.otherAmount.setText(null);
            selectedAmount = charityDonateAmountList.getAmount();
            binding.otherAmount.setEnabled(false);
        } else if (object instanceof CharityRepeatDonationList) {
            CharityRepeatDonationList charityRepeatDonationList = (CharityRepeatDonationList) object;
            charityRepeatDonationList.getValue();
            // The option's value, not its display name, becomes repeatType.
            repeatType = charityRepeatDonationList.getValue();
        } else {
            repeatType = "";
        }
    }

    /**
     * Shows loading before the request, and the failure handlers hide it again.
     */
    private void getInitCharity() {
        Utils.showLoading(getActivity());
        String id = UrlBuilder.getInitCharity();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, id, null, "GET_INITCHART");
    }

    /**
     * The id is placed into the request URL, and the reply comes back under the CHARITY_DETAILS
     * token.
     */
    private void getCustomerCharityDetails(String id) {
        String url = UrlBuilder.getCustomerCharityDetails(id);
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CHARITY_DETAILS");
    }

    public void showAlertDialog() {
        // The dialog is built once and then reused. Its text, button labels and listeners are set
        // again on each call, so they match the current mode and amount.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_crypto_donate);
        }

        MyTextView donationText = (MyTextView) dialog.findViewById(R.id.donationText);
        MyTextView loadFrom = (MyTextView) dialog.findViewById(R.id.loadFrom);
        MyTextView totalAmount = (MyTextView) dialog.findViewById(R.id.totalAmount);

        // If selectedAmount is not a number, parsing throws and the texts keep whatever an earlier
        // call set. The description is filled with the mode label, the comma-formatted amount with
        // the currency code, and the charity name.
        try {
            double amount = Double.parseDouble(selectedAmount);
            donationText.setText(String.format(getString(R.string.IDS_DONATION_DESCRIPTION), isScheduleDonate ?
                            getString(R.string.IDS_CHARITY_SCHEDULING) : getString(R.string.IDS_CHARITY_PROCESSING_DONATION),
                    Utils.commaFormatting(amount) + "(" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")", preferredCharity));
            loadFrom.setText(binding.donateFrom.getText().toString());
            totalAmount.setText(Info.getPreferenceItem(getActivity(), "customerCurrencyShortSymbol", "") + Utils.commaFormatting(amount) + " (" + Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "") + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }


        MyTextView btnValidate = (MyTextView) dialog.findViewById(R.id.btn_validate);
        MyTextView btnResendCode = (MyTextView) dialog.findViewById(R.id.btn_resendCode);

        // On the first call each button's tag stores its layout label. After a schedule call
        // renames the buttons, a later donation call restores the original labels from these tags.
        if (btnValidate.getTag() == null) btnValidate.setTag(btnValidate.getText().toString());
        if (btnResendCode.getTag() == null) btnResendCode.setTag(btnResendCode.getText().toString());
        if (isScheduleDonate) {
            btnValidate.setText(getString(R.string.tv_cancel));
            btnResendCode.setText(getString(R.string.IDS_SAVE));
        } else {
            btnValidate.setText((String) btnValidate.getTag());
            btnResendCode.setText((String) btnResendCode.getTag());
        }

        btnValidate.setOnClickListener(view -> dialog.dismiss());

        // The flag sent is the inverse of the mode: schedule mode sends false, and the fingerprint
        // path sends true.
        btnResendCode.setOnClickListener(view -> {
            dialog.dismiss();
            processDonation(!isScheduleDonate);
        });

        // Because the dialog is reused, showing it only when hidden stops a second call from
        // showing it again.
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
     * Stores the charity's name and id for the save request, and shows the disclaimer views only
     * when the disclaimer text is not empty.
     */
    private void onCharityValue(CharityNameDetailsList charityDetailsList) {
        preferredCharity = charityDetailsList.getCharityName();
        charityId = charityDetailsList.getCharityId();
        String disclaimer = charityDetailsList.getCharityDisclaimer();
        if (TextUtils.isEmpty(disclaimer)) {
            hideCharityDisclaimerView();
        } else {
            showCharityDisclaimerView();
            binding.disclaimerInfoTv.setText(disclaimer);
        }
    }
    /**
     * Each eye-icon tap flips between visible and masked PIN text. It then moves the cursor back
     * to the end of the existing text after the input type changes.
     */
    boolean mPin = false;
    private void showHidePin(boolean isPinClick) {
        if (isPinClick) {
            mPin = !mPin;
            binding.pin.setInputType(mPin ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgPassword.setImageDrawable(ContextCompat.getDrawable(activity, mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            binding.pin.setSelection(binding.pin.getText().toString().length());
        }


    }

    /**
     * These fields are static, so every instance shares the same success dialog, and only one can
     * be on screen at a time.
     */
    static AlertDialog.Builder alertbox;
    static AlertDialog alertDialog;

    /**
     * Builds a new dialog only when none is showing. The context must be a FragmentActivity,
     * because the OK handler casts it before reloading configuration and popping the back stack.
     */
    public static void showAlertDialogData(String msg, Context context) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertbox = new AlertDialog.Builder(context);

            alertbox.setMessage(msg);

            alertbox.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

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
