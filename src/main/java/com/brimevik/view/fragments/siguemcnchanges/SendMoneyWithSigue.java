/*
 * Runs a money-transfer form: the user picks destination country, currency, amount, recipient and
 * delivery method, confirms sender details and a PIN, then submits. Each lookup and submission
 * goes through the shared service call manager under a tag, and onEventMainThread handles the
 * reply by that tag plus True or False. Child screens opened by menuActon hand choices back
 * through retrieveData, onDataSent, onDataSents and onReceiveExistingDate. When the transfer reply
 * demands identification, document photos are captured, Base64-encoded and uploaded before the
 * confirmation screen opens. Static lists and static Info fields hold state that other screens
 * also read.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SendmoneywithsigueBinding;
import com.brimevik.model.CountryData;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.RegisteredSender;
import com.brimevik.model.SegueBankList;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.CurrencyListWithExchangeRate_Model;
import com.brimevik.model.SigueChanges.CurrencyList_Sigue;
import com.brimevik.model.SigueChanges.OrderConfirmModel;
import com.brimevik.model.SigueChanges.SigueSendToRecipientModel;
import com.brimevik.model.SigueGenderType;
import com.brimevik.model.SigueInfoData;
import com.brimevik.model.Sigue_OccupationType;
import com.brimevik.model.Sigue_ReasonType;
import com.brimevik.model.Sigue_RelationType;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class help to Provide Fund Transfer Option using SIGUE.
 */
public class SendMoneyWithSigue extends Fragment implements View.OnClickListener, DeliveryMethod.FragmentCallback, ChooseRecipient.FragmentCallback, DeliveryMethod.OnSaveBankData,
        ExistingTransactionFragment.OnExistingCustomerDataListener {
    /**
     * Request code passed with the camera and storage permission request in askCallPermission and
     * compared in onRequestPermissionsResult.
     */
    private final static int CAMERA_REQUEST_CODE = 300;
    /**
     * Request code given to startActivityForResult when the camera is launched; onActivityResult
     * decodes a photo only when the returning code matches this value.
     */
    public static final int CAPTURE_INTENT_CALLED = 1300;
    /**
     * Static, so the lists outlive this instance and are shared by every instance. countryList
     * maps hold "id" and "countryName". identificationList maps hold only "name" and are built in
     * the same order as identityArrayList, so a row position in the identity dropdown indexes both
     * lists.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>(), identificationList = new ArrayList<>();
    /**
     * countryListSigue feeds the issuing-country dropdown of the identity step, with the same "id"
     * and "countryName" keys. currencyList maps hold "currencyName" and "currencyId" and are
     * replaced each time a currency reply succeeds.
     */
    public static List<Map<String, Object>> countryListSigue = new ArrayList<>(), currencyList = new ArrayList<>();
    /**
     * Set in onCreateView and read by nearly every method, so the methods that touch views must
     * run only while the view exists.
     */
    private SendmoneywithsigueBinding binding;
    private SharedPreferences preferences;
    /**
     * Parsed from a successful transfer reply and handed to the confirmation screen, either at
     * once or after the identity upload succeeds.
     */
    private OrderConfirmModel orderConfirmModel;
    /**
     * Sent as the body by fundTransfer, and its string form goes to the confirmation screen. The
     * local variables named jsonObject in initSigueInfoData, uploadSigueIdentityDocument and
     * segueSendToRecipient shadow this field and leave it unchanged.
     */
    private JSONObject jsonObject;
    /**
     * Set to true by fundTransfer and not set back to false anywhere in this class, so once a
     * transfer request has gone out, the fingerprint receiver stops submitting on its own.
     */
    private boolean isApiCall;
    boolean isBackPressed;
    /**
     * Set just before a capture starts and read in onActivityResult to choose the front or back
     * slot. It starts as null, and onActivityResult stores an image only for FRONT or BACK.
     */
    private CHECK_IMAGE checkImage;

    private enum CHECK_IMAGE {
        DEFAULT, FRONT, BACK
    }

    /**
     * Selections from the country and currency dropdowns. initView writes countryName,
     * currencyName and recipientName back into their views, so values this instance already holds
     * reappear whenever the view is built again.
     */
    private String countryID = "", countryName = "", currencyID = "", currencyName = "";
    /**
     * relationShipId, reasonId and occupationId come from dropdown picks or from preselection in
     * the info-data handler. PaymentID is "1" or "2", set by retrieveData, onDataSent and
     * setDataOfReciever.
     */
    private String relationShipId = "", reasonId = "", occupationId = "", PaymentID = "";
    /**
     * Bank-delivery details filled by retrieveData and by setDataOfReciever when a previous
     * transfer is reused. receiverIdS is the id of the chosen recipient.
     */
    private String agentIDS = "", bankAccNo = "", accountTypeID = "", accountTypeName = "", receiverIdS = "";

    //Payment method
    private String state = "", city = "", paymentMethodIdS = "", senderId = "0";
    /**
     * Absolute path of the temp file the camera writes into, recorded by createImageFile.
     */
    String currentPhotoPath;
    /**
     * Copy of fileUri taken when a capture returns, then opened to read the photo.
     */
    private Uri selectedImageUri;
    private String recipientName = "";

    // Sigue
    private CustomerPersonalInfo customerPersonalInfo;
    private String cashPickupCity = "";
    private String cashPickupState = "";
    /**
     * Issuing country of the identity document, picked in the COUNTRY_SIGUE dropdown. The id goes
     * into the upload request.
     */
    private String countryIDSigue = "";
    private String countryNameSigue = "";
    /**
     * Base64 JPEG of each captured document side. Each stays empty until its capture decodes, and
     * both are sent by uploadSigueIdentityDocument whatever they hold.
     */
    private String frontImage = "";
    private String backImage = "";
    /**
     * Ids saved from the registered-sender reply. The info-data handler compares list entries with
     * them, ignoring case, to preselect the sender's earlier answers.
     */
    private String sendergenderId = "";
    private String s_OccupationId = "";
    private String s_reasonId = "";
    private String s_relationId = "";
    /**
     * Id of the document type picked in the identity dropdown; sent with the upload.
     */
    private String identificationTypeId = "";
    /**
     * Supplier id from whichever delivery source ran last: retrieveData, onDataSent or
     * setDataOfReciever.
     */
    int mcnSupplierId = 0;
    /**
     * One calendar shared by all three date pickers. Each picker opens at the last date any of
     * them set, and before that at the current date.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Content URI from FileProvider for the pending capture. The camera writes the full-size photo
     * there, and onActivityResult reads it back.
     */
    private Uri fileUri = null;
    /**
     * Filled in initView. monthCount comes from a string array resource; dayList holds "1" to
     * "31".
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    /**
     * yearList holds 25 years from the current year upward. birthYearList runs from the current
     * year minus 18 down to the current year minus 89, 72 entries.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> birthYearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    /**
     * Document types from the transfer reply, in the order shown in the identity dropdown; a click
     * position picks the entry here.
     */
    private ArrayList<OrderConfirmModel.DocumentIdentityType> identityArrayList = new ArrayList<>();

    /**
     * Inflates the layout without attaching it, because the fragment manager attaches the returned
     * root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SendmoneywithsigueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initView runs here because it needs both the inflated binding and the host activity, for
     * casting to MainActivity and for broadcasts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    // Instantiating view
    private void initView() {
        //LocalBroadCast
        Intent intent = new Intent("Header");
        // Sends a local broadcast with action Header and a message extra for a receiver elsewhere
        // in the app to pick up; nothing here waits for a reply.
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);

        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));

        // A null or empty balance in Info shows as 0.00 after the label instead of a blank.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " 0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_YOUR_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }

        ChannelColor.dynamicBackgroundResource(binding.btnSendnow, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.tvExistingCustomer, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnProcessDoc, getActivity());

        binding.tvCountry.setText(countryName);
        binding.currency.setText(currencyName);
        binding.sendtoRecipient.setText(recipientName);
        binding.identification.setVisibility(View.GONE);
        binding.identificationSelection.setVisibility(View.GONE);
        binding.identificationType.setVisibility(View.GONE);
        binding.btnSendnow.setVisibility(View.VISIBLE);
        binding.btnProcessDoc.setVisibility(View.GONE);

        // Opened before the PIN check below, which decrypts the PIN stored under "Pin" in these
        // preferences.
        preferences = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        //Enable disable Edit Text to enter Pin
        boolean flag = ((MainActivity) getActivity()).getPin();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        // The PIN field turns into a button only when the activity reports the PIN option on and a
        // non-empty stored PIN decrypts. A tap then reaches the et_pin case in onClick; in every
        // other case the user types the PIN.
        if (flag) {
            String pin = new Utils(getActivity()).decryptInfo(preferences.getString("Pin", ""));
            if (pin.length() > 0) {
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

        // setPrimaryAccountAddress indexes this list by month number minus one, so the resource
        // array must list months in calendar order.
        monthCount.addAll(Arrays.asList(getResources().getStringArray(R.array.month)));
        // i runs from 1 to 31 because the bound 32 is excluded, giving 31 entries; day n sits at
        // index n - 1.
        for (int i = 1; i < 32; i++) {
            dayList.add(i + "");
        }

        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = year; i < year + 25; i++) {
            yearList.add(i + "");
        }

        year = Calendar.getInstance().get(Calendar.YEAR);
        // The bound year - 90 is excluded, so with current year Y the list runs Y-18, Y-19 down to
        // Y-89.
        for (int i = year - 18; i > (year - 90); i--) {
            birthYearList.add(i + "");
        }

        // Fetched only when not held yet. The reply fills the date-of-birth fields and locks them.
        if (customerPersonalInfo == null) {
            getPersonalInfo();
        }
        // These requests go out together and their replies may arrive in any order. Preselection
        // of relationship, reason and occupation needs the registered-sender reply first; the info
        // data it works on is requested only after a delivery method is chosen.
        getCountryList();
        getCountryListSigue();
        setOnClickListener();
        getRegisteredSender();
    }

    // Builds the list of identification type names from the response
    private void getIdentificationList(JSONObject jsonObject) {
        try {
            // identificationList is replaced before parsing. If parsing throws, it stays empty and
            // the identity dropdown shows a toast instead of opening.
            identificationList = new ArrayList<>();
            identityArrayList = OrderConfirmModel.identityFromJson(jsonObject);
            // Each document type adds one map holding only its name, so the dropdown row order
            // matches identityArrayList.
            if (identityArrayList != null && identityArrayList.size() > 0) {
                for (OrderConfirmModel.DocumentIdentityType iType : identityArrayList) {
                    Map<String, Object> identificationMap = new HashMap<>();
                    identificationMap.put("name", iType.name);
                    identificationList.add(identificationMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This method is used for handling click even
    private void setOnClickListener() {
        // Each view listed here is routed to onClick, which switches on the view id; a view added
        // here also needs a case there.
        binding.sendtoRecipient.setOnClickListener(this);
        binding.tvCountry.setOnClickListener(this);
        binding.deliveryMethod.setOnClickListener(this);
        binding.lvcurrency.setOnClickListener(this);
        binding.rlFrontCamera.setOnClickListener(this);
        binding.rlBackCamera.setOnClickListener(this);
        binding.tvRelationship.setOnClickListener(this);
        binding.tvSenderReason.setOnClickListener(this);
        binding.tvOccupation.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.btnSendnow.setOnClickListener(this);
        binding.btnProcessDoc.setOnClickListener(this);
        binding.identificationType.setOnClickListener(this);
        binding.identificationVoidDate.setOnClickListener(this);
        binding.identificationDeliveryDate.setOnClickListener(this);
        binding.issueDate.setOnClickListener(this);
        binding.issueCountry.setOnClickListener(this);
        binding.tvExistingCustomer.setOnClickListener(this);
    }

    /**
     * Central click handler. Dropdown cases open dialogs, navigation cases open child screens
     * through menuActon with this fragment as their callback, and the camera cases record which
     * document side comes next.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh bundle per click; only the navigation cases fill it.
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.tv_country:
                showDropDownDialog("COUNTRY");
                break;
            case R.id.tv_day:
                showDOBDropDownDialog(0, binding.tvDay);
                break;
            case R.id.btn_sendnow:
                // Validation stops at the first empty field, so the transfer request goes out only
                // when every field holds text.
                if (sigueValidate()) {
                    fundTransfer();
                }
                break;
            case R.id.btn_processDoc:
                uploadSigueIdentityDocument();
                break;
            case R.id.tv_month:
                showDOBDropDownDialog(4, binding.tvMonth);
                break;
            case R.id.tv_relationship:
                showDropDownDialog("RELATIONSHIP");
                break;
            case R.id.tv_sender_reason:
                showDropDownDialog("REASON");
                break;
            case R.id.tv_existing_customer:
                // The listener makes a pick on that screen call onReceiveExistingDate here, which
                // reloads the whole form from the earlier transaction.
                fragment = new ExistingTransactionFragment();
                ((ExistingTransactionFragment) fragment).setOnExistingCustomerDataListener(this);
                menuActon(fragment);
                break;
            case R.id.tv_occupation:
                showDropDownDialog("OCCUPATION");
                break;
            case R.id.tv_year:
                showDOBDropDownDialog(3, binding.tvYear);
                break;
            // This case is reachable only when initView made the PIN field clickable. The activity
            // shows the fingerprint prompt, and the outcome comes back as a Move_FingerPrint
            // broadcast to mFingerPrint.
            case R.id.et_pin:
                ((com.brimevik.view.activity.MainActivity) getActivity()).fingerPrintAlert();
                break;
            case R.id.deliveryMethod:
                // The delivery screen needs country, amount and currency first. The amount is
                // copied into the static Info.amountSigue, where other screens can read it.
                if (currencyValidate()) {
                    Info.amountSigue = binding.sendingAmt.getText().toString();
                    fragment = new DeliveryMethod();
                    bundle.putString("bankAccountNo", bankAccNo);
                    bundle.putString("accountTypeName", accountTypeName);
                    bundle.putString("bankName", binding.deliveryMethod.getText().toString());
                    fragment.setArguments(bundle);
                    ((DeliveryMethod) fragment).setFragmentCallback(SendMoneyWithSigue.this);
                    ((DeliveryMethod) fragment).setOnSaveBankData(SendMoneyWithSigue.this);
                    menuActon(fragment);
                }
                break;
            case R.id.sendtoRecipient:
                // The recipient screen gets the country name and answers through onDataSents for a
                // new choice, or through onReceiveExistingDate for an earlier transaction.
                fragment = new ChooseRecipient();
                ((ChooseRecipient) fragment).setFragmentCallback(SendMoneyWithSigue.this);
                ((ChooseRecipient) fragment).setOnExistingCustomerDataListener(SendMoneyWithSigue.this);
                bundle.putString("countryName", countryName);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
            case R.id.identificationType:
                showDropDownDialog("IDENTITY");
                break;
            case R.id.issueCountry:
                showDropDownDialog("COUNTRY_SIGUE");
                break;
            case R.id.rl_front_camera:
                // The side is recorded before the permission check because the capture result
                // arrives later, in onActivityResult. When permission is missing, only the request
                // is made, so the user must tap again after granting.
                checkImage = CHECK_IMAGE.FRONT;
                checkCallPermission();
                break;
            case R.id.rl_back_camera:
                // The front tick becomes visible only after a front photo decodes, so this check
                // forces the front side to be captured before the back.
                if (getActivity().findViewById(R.id.img_front_tick).getVisibility() == View.GONE) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    checkImage = CHECK_IMAGE.BACK;
                    checkCallPermission();
                }
                break;
            case R.id.lvcurrency:
                showDropDownDialog("CURRENCY");
                break;
            case R.id.issueDate:
                DatePickerDialog datePickerIssue = new DatePickerDialog(getActivity(), identification_issue_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The latest date that can be picked is now, so future dates cannot be chosen. The
                // delivery date picker follows the same rule; the void date picker allows only
                // dates from one day after now.
                datePickerIssue.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerIssue.show();
                break;
            case R.id.identificationDeliveryDate:
                DatePickerDialog datePickerDelivery = new DatePickerDialog(getActivity(), identification_delivery_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDelivery.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDelivery.show();
                break;
            case R.id.identificationVoidDate:
                DatePickerDialog datePickerVoid = new DatePickerDialog(getActivity(), identification_void_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerVoid.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerVoid.show();
                break;
        }
    }

    //Nevigation of fragment
    Fragment fragment = null;

    /**
     * Shows the given screen on top by adding it to frame_container and hiding this one rather
     * than replacing it, so this fragment keeps its view and field values. The back-stack entry
     * reverses both steps on back. A null argument does nothing.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.hide(SendMoneyWithSigue.this);
        ft.addToBackStack(SendMoneyWithSigue.class.getName());
        ft.commit();
    }

    // Fetches the country list from the web service
    public void getCountryList() {
        // The loading indicator shown here is dismissed in onEventMainThread by both the
        // GET_COUNTRY True and GET_COUNTRY False branches.
        Utils.showLoading(getActivity());
        String typeUrl = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, typeUrl, null, "GET_COUNTRY");
    }

    // Fetches the currency list of the given country from the web service
    public void getCurrencyList(String countryNames) {
        // Callers pass a country id despite the parameter name. The reply is handled under
        // GET_CURRENCY_LIST and also sets the exchange rate and fee labels.
        Utils.showLoading(getActivity());
        String typeUrl = UrlBuilder.getSigueCurrency(countryNames);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, typeUrl, null, "GET_CURRENCY_LIST");
    }

    // Shows a drop down dialog with the list that belongs to the given type
    private void showDropDownDialog(final String type) {
        // A new dialog is built on each tap. It opens only if the list for its type has entries;
        // otherwise a toast appears and the dialog is never shown.
        final Dialog dropDownDialog = new Dialog(getContext());
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(
                                android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        CommonDropDownAdapter adapter;

        // Each type chooses a title and a source list. The same type string tells
        // CommonDropDownAdapter which map key to display, so both switches must stay in step. An
        // unknown type shows nothing.
        switch (type) {
            case "COUNTRY":
                title_name.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryList != null && countryList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), countryList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
            case "COUNTRY_SIGUE":
                title_name.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryListSigue != null && countryListSigue.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), countryListSigue, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
            case "CURRENCY":
                title_name.setText(getActivity().getString(R.string.IDS_SELECT_CURRENCY));
                if (currencyList != null && currencyList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), currencyList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                break;
            case "RELATIONSHIP":
                title_name.setText(getActivity().getString(R.string.IDS_SENDER_RELATIONSHIP));
                if (Info.relationshipType != null && Info.relationshipType.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.relationshipType, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NO_REASON_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                break;
            case "REASON":
                title_name.setText(getActivity().getString(R.string.IDS_SENDER_SENDING_REASON));
                if (Info.reasonType != null && Info.reasonType.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.reasonType, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NO_REASON_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                break;
            case "OCCUPATION":
                title_name.setText(getActivity().getString(R.string.IDS_SENDER_OCCUPATION));
                if (Info.ocuupationType != null && Info.ocuupationType.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.ocuupationType, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NO_OCCUPATION_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                break;
            case "IDENTITY":
                title_name.setText(getActivity().getString(R.string.IDS_IDENTIFICATION));
                if (identificationList != null && identificationList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), identificationList, type);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_PLEASE_SELECT_IDENTIFICATION_TYPE), Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // The click position indexes the same list that fed the adapter, read again at click time,
        // so each list must not change while its dialog is open.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case "COUNTRY":
                        // A country pick stores its id and name, copies them into Info for other
                        // screens, and requests that country's currencies with the id.
                        binding.tvCountry.setText(countryList.get(position).get("countryName").toString());
                        countryID = countryList.get(position).get("id").toString();
                        countryName = countryList.get(position).get("countryName").toString();
                        Info.countryNamesigue = countryName;
                        Info.countryIDsigue = countryID;
                        getCurrencyList(countryID);
                        break;
                    case "COUNTRY_SIGUE":
                        // This pick only sets the issuing country of the identity document and
                        // leaves the transfer country alone.
                        binding.issueCountry.setText(countryListSigue.get(position).get("countryName").toString());
                        countryIDSigue = countryListSigue.get(position).get("id").toString();
                        countryNameSigue = countryListSigue.get(position).get("countryName").toString();
                        break;
                    case "CURRENCY":
                        binding.currency.setText(currencyList.get(position).get("currencyName").toString());
                        currencyID = currencyList.get(position).get("currencyId").toString();
                        currencyName = currencyList.get(position).get("currencyName").toString();
                        Info.currencyNamesigue = currencyName;
                        Info.currencyIDsigue = currencyID;
                        break;
                    case "RELATIONSHIP":
                        relationShipId = Info.relationshipType.get(position).get("relationshipId").toString();
                        binding.tvRelationship.setText(Info.relationshipType.get(position).get("relationshipName").toString());
                        break;
                    case "REASON":
                        reasonId = Info.reasonType.get(position).get("reasonId").toString();
                        binding.tvSenderReason.setText(Info.reasonType.get(position).get("reasonName").toString());
                        break;
                    case "OCCUPATION":
                        occupationId = Info.ocuupationType.get(position).get("occupationId").toString();
                        binding.tvOccupation.setText(Info.ocuupationType.get(position).get("occupationName").toString());
                        break;
                    case "IDENTITY": {
                        // Reads the full document type by position, stores its id and code, then
                        // shows only the input fields that type requires.
                        OrderConfirmModel.DocumentIdentityType identityType = identityArrayList.get(position);
                        binding.identificationType.setText(identityType.name);
                        identificationTypeId = identityType.identificationTypeId;
                        identificationNumber = identityType.code;
                        onGetIdentificationInfoSuccess(identityType);
                        break;
                    }
                }
                // Runs after any pick so the dialog closes once one entry is chosen.
                dropDownDialog.dismiss();
            }

        });
    }

    /**
     * Adapter shared by the dropdown dialogs. It shows one text per map, choosing the key by the
     * type string: "name" for CANCEL_REASON and IDENTITY, "countryName" for both country types,
     * and the matching name key for currency, relationship, reason and occupation.
     */
    public static class CommonDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public String type = "";
        public List<Map<String, Object>> list;

        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> list, String type) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.type = type;
        }

        /**
         * Keeps a row's text view in the row's tag so a recycled row skips the lookup.
         */
        public class ViewHolder {
            MyTextView bt;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }


        /**
         * Inflates a row only when none is offered for reuse, then sets its text from the key for
         * the type. Each map must hold that key, because a missing key gives null and toString
         * then throws. With an unknown type the text is left unchanged, so a recycled row would
         * keep its old text.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.usage_history_dropdown_view, null);
                holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            switch (type) {
                case "CANCEL_REASON":
                    holder.bt.setText(list.get(position)
                            .get("name").toString());
                    break;
                case "COUNTRY":
                    holder.bt.setText(list.get(position)
                            .get("countryName").toString());
                    break;
                case "COUNTRY_SIGUE":
                    holder.bt.setText(list.get(position)
                            .get("countryName").toString());
                    break;
                case "CURRENCY":
                    holder.bt.setText(list.get(position)
                            .get("currencyName").toString());
                    break;
                case "RELATIONSHIP":
                    holder.bt.setText(list.get(position)
                            .get("relationshipName").toString());
                    break;
                case "IDENTITY":
                    holder.bt.setText(list.get(position)
                            .get("name").toString());
                    break;
                case "REASON":
                    holder.bt.setText(list.get(position)
                            .get("reasonName").toString());
                    break;
                case "OCCUPATION":
                    holder.bt.setText(list.get(position)
                            .get("occupationName").toString());
                    break;
            }
            return convertView;
        }
    }

    /**
     * Called After download list of data
     */
    public void onEventMainThread(CustomEvent event) {

        // Greenrobot EventBus calls this on the main thread only while registered, from onStart to
        // onStop; replies that arrive while stopped are missed. Tokens are compared ignoring case.
        // True means the call completed, and the JSON "success" flag then decides between the
        // success and failure paths.
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean successResponse = false;

            try {
                // A missing or non-boolean "success" throws JSONException, which leaves the flag
                // false and sends the reply down the failure path.
                successResponse = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            onGetCountryListSuccess(event, successResponse);

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_LIST_SIGUE True")) {
            Utils.dismissLoading(getActivity());
            boolean successResponse = false;

            try {
                successResponse = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            onGetCountryListSuccess_sigue(event, successResponse);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_LIST_SIGUE False")) {
            // No dismiss is needed here because getCountryListSigue never shows the loading
            // indicator.
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENCY_LIST True")) {
            Utils.dismissLoading(getActivity());
            boolean successResponse = false;

            try {
                successResponse = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            onGetCurrencyListSuccess(event, successResponse);

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENCY_LIST False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (isSuccess) {
                // The parsed info fills and locks the date-of-birth fields through
                // setPrimaryAccountAddress.
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
                setPrimaryAccountAddress();
            } else {
                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA True")) {
            Utils.dismissLoading(getActivity());

            boolean isSucess = false;
            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (isSucess) {
                // The reply rebuilds the four shared Info lists as maps with the keys
                // CommonDropDownAdapter reads. It also preselects any entry whose id equals the
                // one stored from the registered sender, setting both the view text and the id
                // field.
                SigueInfoData sigueObj = SigueInfoData.fromJson(event.getJsonObject());
                ArrayList<SigueGenderType> genderTypes = sigueObj.getGender();
                ArrayList<Sigue_OccupationType> sigueOccupationType = sigueObj.getOccupationType();
                ArrayList<Sigue_RelationType> sigueRelation = sigueObj.getRelationship();
                ArrayList<Sigue_ReasonType> sigueReasonType = sigueObj.getReason();
                sigueObj.getAccountType();
                sigueObj.getBanks();

                // Cleared first because this reply comes back after every delivery pick and every
                // restored transaction; without clearing, the dropdowns would repeat entries.
                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();

                if (genderTypes != null && genderTypes.size() > 0) {
                    for (SigueGenderType sigueTypes : genderTypes) {
                        Map<String, Object> sigueGender = new HashMap<>();
                        sigueGender.put("genderId", sigueTypes.getGenderId());
                        sigueGender.put("name", sigueTypes.getName());
                        Info.genderType.add(sigueGender);
                        Utils.dismissLoading(getActivity());
                    }
                }

                if (sigueOccupationType != null && sigueOccupationType.size() > 0) {
                    for (Sigue_OccupationType occupationType : sigueOccupationType) {
                        Map<String, Object> sigueOccupations = new HashMap<>();
                        sigueOccupations.put("occupationId", occupationType.getOccupationId());
                        sigueOccupations.put("occupationName", occupationType.getOccupationName());
                        Info.ocuupationType.add(sigueOccupations);
                        Utils.dismissLoading(getActivity());
                        // Until the registered-sender reply arrives, s_OccupationId is empty and
                        // matches no normal id, so nothing is preselected.
                        if (s_OccupationId.equalsIgnoreCase(occupationType.getOccupationId())) {
                            binding.tvOccupation.setText(occupationType.getOccupationName());
                            occupationId = occupationType.getOccupationId();
                        }
                    }
                }

                if (sigueRelation != null && sigueRelation.size() > 0) {
                    for (Sigue_RelationType relation : sigueRelation) {
                        Map<String, Object> relationList = new HashMap<>();
                        relationList.put("relationshipId", relation.getRelationshipId());
                        relationList.put("relationshipName", relation.getRelationshipName());
                        Info.relationshipType.add(relationList);
                        Utils.dismissLoading(getActivity());
                        if (s_relationId.equalsIgnoreCase(relation.getRelationshipId())) {
                            binding.tvRelationship.setText(relation.getRelationshipName());
                            relationShipId = relation.getRelationshipId();
                        }
                    }
                }

                if (sigueReasonType != null && sigueReasonType.size() > 0) {
                    for (Sigue_ReasonType relation : sigueReasonType) {
                        Map<String, Object> reasonMap = new HashMap<>();
                        reasonMap.put("reasonId", relation.getReasonId());
                        reasonMap.put("reasonName", relation.getReasonName());
                        Info.reasonType.add(reasonMap);
                        Utils.dismissLoading(getActivity());
                        if (s_reasonId.equalsIgnoreCase(relation.getReasonId())) {
                            binding.tvSenderReason.setText(relation.getReasonName());
                            reasonId = relation.getReasonId();
                        }
                    }
                }
                // Personal info is requested again after each info load, so the date-of-birth
                // fields are refilled and locked again.
                getPersonalInfo();
            } else {

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                // When the reply has no errorMessage, the toast shows whatever Info.response
                // already held. Info.response is set to null below after each handled reply.
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER True")) {
            Utils.dismissLoading(getActivity());

            boolean isSucess = false;
            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (isSucess) {
                // Only ids are stored here. The views change later, when LIST_OF_SIGUE_INFO_DATA
                // arrives and its entries are matched against these ids.
                RegisteredSender registeredSenderData = RegisteredSender.fromJson(event.getJsonObject());

                if (registeredSenderData != null) {
                    updateUIPreFiled(registeredSenderData);
                }

            } else {
                String errorMessage;
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                    errorMessage = getActivity().getString(R.string.failure);
                }

                Info.response = errorMessage;
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE True")) {
            Utils.showLoading(getActivity());
            boolean isSucess = false;

            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // A successful transfer reply saves the PIN and parses the order. The order then
            // either opens the identity step or goes straight to the confirmation screen.
            if (isSucess) {
                Toast.makeText(getActivity(), "" + getActivity().getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = preferences.edit();
                // The typed PIN is stored encrypted under "Pin". initView reads it next time to
                // enable the fingerprint option, and mFingerPrint decrypts it to fill the field.
                editor.putString("Pin", new Utils(getActivity()).encryptInfo(binding.etPin.getText().toString()));
                editor.apply();
                orderConfirmModel = OrderConfirmModel.dataFromJson(event.getJsonObject());
                // The identity step swaps the send button for the process-document button and
                // shows the type picker. btn_processDoc then leads to uploadSigueIdentityDocument.
                if (orderConfirmModel.isRequiredIdentification) {
                    binding.identificationType.setVisibility(View.VISIBLE);
                    binding.identificationSelection.setVisibility(View.VISIBLE);
                    binding.btnSendnow.setVisibility(View.GONE);
                    binding.btnProcessDoc.setVisibility(View.VISIBLE);
                    getIdentificationList(event.getJsonObject());
                } else {
                    Fragment fragment = new ConfirmSiguePaymentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", orderConfirmModel);
                    // The confirmation screen receives both the parsed order and the request body
                    // as a string, so the jsonObject field must be non-null at this point.
                    bundle.putString("jsonObject", jsonObject.toString());
                    fragment.setArguments(bundle);
                    menuActon(fragment);
                }
            } else {
                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                // A failed transfer is shown in a dialog that stays until dismissed, not in a
                // toast.
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setMessage("" + Info.response)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("UPLOAD_SIGUE_IDENTITY True")) {
            Utils.showLoading(getActivity());
            boolean isSucess = false;

            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // After a successful upload, the order parsed from the earlier transfer reply goes to
            // the confirmation screen; the upload reply itself is not parsed.
            if (isSucess) {
                Fragment fragment = new ConfirmSiguePaymentFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", orderConfirmModel);
                bundle.putString("jsonObject", jsonObject.toString());
                fragment.setArguments(bundle);
                menuActon(fragment);
            } else {
                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("UPLOAD_SIGUE_IDENTITY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL True")) {
            Utils.showLoading(getActivity());
            boolean isSucess = false;

            try {
                isSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (isSucess) {
                // The reply of an earlier transaction refills the form through setDataOfReciever.
                setDataOfReciever(SigueSendToRecipientModel.listFromJson(event.getJsonObject()));
            } else {
                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_RECIPIENT_DETAIL False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    // This method handle success message from getCountryListSigue method
    private void onGetCountryListSuccess_sigue(CustomEvent event, boolean successResponse) {
        // The list is replaced only on success. A failed reply leaves the previous list, which may
        // be empty, in place.
        if (successResponse) {
            countryListSigue = new ArrayList<>();
            ArrayList<CountryData> countryl = CountryData.listFromJson(event.getJsonObject());
            if (countryl != null && countryl.size() > 0) {
                for (CountryData countryData : countryl) {
                    Map<String, Object> countryNamemap = new HashMap<>();
                    countryNamemap.put("countryName", countryData.getCountryName());
                    countryNamemap.put("id", countryData.getId());
                    countryListSigue.add(countryNamemap);
                }
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignored) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    //This method handle success message from getCurrencyList method
    private void onGetCurrencyListSuccess(CustomEvent event, boolean successResponse) {
        if (successResponse) {
            currencyList = new ArrayList<>();
            // The same reply gives the currencies, the exchange rate and the transfer fee. Rate
            // and fee go into Info for other screens and onto the labels; a rate of 18.5 shows as
            // the one-dollar label text followed by "=18.5".
            CurrencyListWithExchangeRate_Model list = CurrencyListWithExchangeRate_Model.fromJson(event.getJsonObject());

            ArrayList<CurrencyList_Sigue> sigueCurrencyList = list.getCurrencyList();
            Info.exchangeRateSigue = list.getExchangeRate();
            Info.transferFeeSigue = list.getTransferFee();
            binding.exchangeRate.setText(getString(R.string.IDS_ONE_USD) + "=" + list.getExchangeRate());
            binding.transferFee.setText(list.getTransferFee());

            if (sigueCurrencyList != null && sigueCurrencyList.size() > 0) {
                for (CurrencyList_Sigue currencyList_sigue : sigueCurrencyList) {
                    Map<String, Object> currencymap = new HashMap<>();
                    currencymap.put("currencyName", currencyList_sigue.getCurrencyName());
                    currencymap.put("currencyId", currencyList_sigue.getCurrencyId());
                    currencyList.add(currencymap);
                    // Each added currency also dismisses the loading indicator; an empty list
                    // leaves it to the dismiss calls in onEventMainThread.
                    Utils.dismissLoading(getActivity());
                }
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignored) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    // This method handle success message from getCountryList method
    private void onGetCountryListSuccess(CustomEvent event, boolean successResponse) {
        // A successful reply replaces the static countryList with maps holding "id" and
        // "countryName".
        if (successResponse) {
            countryList = new ArrayList<>();
            ArrayList<CountryNameList> countryl = CountryNameList.listFromJson(event.getJsonObject());

            if (countryl != null && countryl.size() > 0) {
                for (CountryNameList country : countryl) {
                    Map<String, Object> countryMap = new HashMap<>();
                    countryMap.put("id", country.getId());
                    countryMap.put("countryName", country.getCountryName());
                    countryList.add(countryMap);
                }
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignored) {
            }

            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the identification section and sets each of six input groups to VISIBLE or GONE by the
     * matching flag of the chosen type, so switching types hides fields the previous type needed.
     * Hidden fields keep their text, and uploadSigueIdentityDocument still sends it.
     */
    private void onGetIdentificationInfoSuccess(OrderConfirmModel.DocumentIdentityType identificationType) {
        binding.identification.setVisibility(View.VISIBLE);

        if (identificationType.isNumberRequired) {
            binding.identificationNumberLayout.setVisibility(View.VISIBLE);
        } else {
            binding.identificationNumberLayout.setVisibility(View.GONE);
        }
        if (identificationType.isDeliveryDateRequired) {
            binding.identificationDeliveryDateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.identificationDeliveryDateLayout.setVisibility(View.GONE);
        }
        if (identificationType.isVoidDateRequired) {
            binding.identificationVoidDateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.identificationVoidDateLayout.setVisibility(View.GONE);
        }
        if (identificationType.isIssueDateRequired) {
            binding.issueDateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.issueDateLayout.setVisibility(View.GONE);
        }
        if (identificationType.isCountryRequired) {
            binding.issueCountryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.issueCountryLayout.setVisibility(View.GONE);
        }
        if (identificationType.isIssuePlaceRequired) {
            binding.issuePlaceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.issuePlaceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from the delivery screen. It always reloads info data for the current country,
     * passing bankName as the payment method. The bank details are stored only when bankName is
     * "1". A non-numeric supplierId throws inside the try: the fields assigned before parseInt
     * keep their new values, but the delivery text is left unchanged.
     */
    @Override
    public void retrieveData(String deliveryMethodName, String bankAccounNo, String bankName, String branchName, String acountTypeName, String branchCode, String paymentId, String city, String state, String supplierId) {

        initSigueInfoData(countryID, bankName);

        if (bankName.equalsIgnoreCase("1")) {
            try {
                PaymentID = bankName;
                agentIDS = branchName;
                bankAccNo = bankAccounNo;
                accountTypeName = acountTypeName;
                accountTypeID = branchCode;
                paymentMethodIdS = paymentId;
                mcnSupplierId = Integer.parseInt(supplierId);
                binding.deliveryMethod.setText(deliveryMethodName);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Posts the country id and payment method to the info-data endpoint. The reply, handled as
     * LIST_OF_SIGUE_INFO_DATA, rebuilds the relationship, reason, occupation and gender lists.
     */
    public void initSigueInfoData(String countryNames, String bankName) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.initSigueSenderInfo(countryNames, bankName);
        String typeUrl = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, typeUrl, jsonObject, "LIST_OF_SIGUE_INFO_DATA");
    }

    /**
     * Registration is tied to onStart and onStop, so replies reach this fragment only while it is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * Removes the fingerprint receiver so broadcasts no longer reach a destroyed fragment and its
     * released binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks country, amount and currency in that order, stops at the first empty one with a toast
     * and focus, and returns true only when all three hold text. Only length is checked, so an
     * amount of "0" passes.
     */
    public boolean currencyValidate() {
        boolean fromFlag = false;

        if (binding.tvCountry.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_NON_US_BANK_COUNTRY), Toast.LENGTH_LONG).show();
            binding.tvCountry.requestFocus();
        } else if (binding.sendingAmt.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
            binding.sendingAmt.requestFocus();
        } else if (binding.currency.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_CURRENCYS), Toast.LENGTH_LONG).show();
            binding.currency.requestFocus();
        } else {
            fromFlag = true;
        }
        return fromFlag;
    }

    /**
     * Callback for a location-type delivery choice. A choice with an empty display name is
     * ignored. Otherwise it stores the supplier, payment method, state and city, and reloads info
     * data with that payment method id.
     */
    @Override
    public void onDataSent(SegueBankList.Datum value, String PaymentIds) {
        if (!value.addtionalInfo.location.displayName.equalsIgnoreCase("")) {
            binding.deliveryMethod.setText(value.addtionalInfo.location.displayName);
            mcnSupplierId = value.mcnSupplierId;
            paymentMethodIdS = String.valueOf(value.addtionalInfo.paymentMethodId);
            state = value.addtionalInfo.state;
            city = value.addtionalInfo.city;
            PaymentID = PaymentIds;
            initSigueInfoData(countryID, paymentMethodIdS);
        }
    }

    /**
     * recipientName is kept as well as the view text so initView can restore it when the view is
     * built again.
     */
    @Override
    public void onDataSents(String recivername, String reciverID, int mcnSupplier) {
        binding.sendtoRecipient.setText(recivername);
        receiverIdS = reciverID;
        recipientName = recivername;
    }

    //Get User Display Information
    private void getPersonalInfo() {
        // No loading indicator is shown for this request, yet its reply handler dismisses one
        // anyway.
        String url = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    //Set the date of birth from the personal info and lock its fields
    private void setPrimaryAccountAddress() {
        // The date is split on "/" into month, day and year. For month 7 and day 4, the month
        // label comes from monthCount index 6 and the day from dayList index 3, which is "4". A
        // shorter or non-numeric value throws here. The three fields are then disabled so the
        // stored date cannot be changed.
        if (customerPersonalInfo.getDateOfBirth() != null) {
            String[] dateOfBirth = customerPersonalInfo.getDateOfBirth().split("/");
            binding.tvMonth.setText(monthCount.get(Integer.parseInt(dateOfBirth[0]) - 1));
            binding.tvYear.setText(dateOfBirth[2]);
            binding.tvDay.setText(dayList.get(Integer.parseInt(dateOfBirth[1]) - 1));
            binding.tvDay.setEnabled(false);
            binding.tvMonth.setEnabled(false);
            binding.tvYear.setEnabled(false);
        }
    }

    // This method help to go back on previous screen
    public void popUpFragment() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove(new SendMoneyWithSigue());
        trans.commit();
        // popBackStack undoes the latest back-stack transaction, such as one made by menuActon,
        // after this call returns rather than during it.
        manager.popBackStack();
    }

    // Method for fund transfer.
    public void fundTransfer() {
        // Set before the request goes out so a fingerprint broadcast arriving meanwhile does not
        // submit a second transfer.
        isApiCall = true;
        String typeUrl = UrlBuilder.FundTransferUsingSigue();
        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, typeUrl, jsonObject, "FUND_TRANSFER_USING_SIGUE");
    }

    /**
     * Check camera and storage permission
     */
    private boolean checkCallPermission() {
        // The camera opens only when both camera and external-storage write permission are held.
        // Otherwise permission is only requested, and nothing reopens the camera after a grant.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent();
        } else {
            askCallPermission(true);
        }
        return false;
    }

    /**
     * Ask Permission on Runtime
     */
    private void askCallPermission(boolean callDirect) {
        // The request is made through the activity with CAMERA_REQUEST_CODE for both permissions
        // at once.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);

    }

    /**
     * Creates a temp file, turns it into a content URI through the FileProvider authority, and
     * asks a camera app to write the full photo there. If the file cannot be created, nothing is
     * launched and no message is shown. The result returns to onActivityResult under
     * CAPTURE_INTENT_CALLED.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            fileUri = FileProvider.getUriForFile(getContext(), "com.brimevik.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(takePictureIntent, CAPTURE_INTENT_CALLED);
        }
    }

    /**
     * Creates an empty file in the app's external pictures folder. createTempFile builds the name
     * from the "JPEG_" prefix, a timestamp, a trailing underscore, a generated part and ".jpg", so
     * two captures in the same second still get different files. Its path is stored in
     * currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */

        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Launches nothing after a grant and ignores the rationale checks, so the user must tap a
     * camera area again to capture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
        }
    }

    /**
     * Any result other than OK shows the cancel toast, whatever the request code. On a successful
     * capture the photo is read back from fileUri, decoded, shown in the slot chosen by
     * checkImage, marked with its tick and stored as Base64. If decoding fails, nothing is stored,
     * and errors are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bitmap yourSelectedImage = null;
            if (requestCode == CAPTURE_INTENT_CALLED) {
                selectedImageUri = fileUri;
                try {
                    InputStream imageStream = getActivity().getContentResolver().openInputStream(selectedImageUri);
                    if ((yourSelectedImage = decodeBitmap(imageStream)) != null) {
                        String imgStr;
                        imgStr = convertBitmapToString(yourSelectedImage);
                        if (checkImage == CHECK_IMAGE.FRONT) {
                            binding.imgFrontImage.setImageBitmap(yourSelectedImage);
                            binding.imgFrontTick.setVisibility(View.VISIBLE);
                            frontImage = imgStr;
                        } else if (checkImage == CHECK_IMAGE.BACK) {
                            binding.imgBackImage.setImageBitmap(yourSelectedImage);
                            binding.imgBackTick.setVisibility(View.VISIBLE);
                            backImage = imgStr;
                        }
                    }

                    if (imageStream != null) {
                        imageStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(getActivity(), "You have cancelled...", Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses to JPEG at quality 10 out of 100 to keep the upload small, and encodes with
     * NO_WRAP so the Base64 text has no line breaks and fits in one JSON string.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }


    //Copies the stream into memory and decodes it as an RGB_565 bitmap.
    private Bitmap decodeBitmap(InputStream selectedImage) {
        Bitmap bm = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayInputStream is1 = null;
        try {
            Log.e("PARENT- ", "BITMAP:" + " InputStream- " + selectedImage.toString());
            ByteArrayOutputStream has5 = new ByteArrayOutputStream();
            byte[] buffer5 = new byte[1024];
            int len55;
            // The whole photo is copied into memory in 1024-byte chunks, because a stream can be
            // read only once and the bounds pass and the decode pass each need a fresh stream.
            while ((len55 = selectedImage.read(buffer5)) > -1) {
                has5.write(buffer5, 0, len55);
            }
            has5.flush();
            byteArrayInputStream = new ByteArrayInputStream(has5.toByteArray());
            is1 = new ByteArrayInputStream(has5.toByteArray());
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // The bounds pass only reads the size without allocating pixels. No sample size is set
            // before the second decode, so the bitmap has full resolution at 2 bytes per pixel in
            // RGB_565: a 4000 by 3000 photo needs 24,000,000 bytes.
            options2.inJustDecodeBounds = true;
            options2.inPreferredConfig = Bitmap.Config.RGB_565;
            options2.inDither = true;//optional
            BitmapFactory.decodeStream(byteArrayInputStream, null, options2);
            int scaleW2 = options2.outWidth;
            int scaleH2 = options2.outHeight;
            options2.inJustDecodeBounds = false;
            options2.inPreferredConfig = Bitmap.Config.RGB_565;
            options2.inDither = true;//optional
            // Any exception leaves bm null; onActivityResult then stores nothing and shows no
            // tick.
            bm = BitmapFactory.decodeStream(is1, null, options2);

        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            try {
                if (byteArrayInputStream != null)
                    byteArrayInputStream.close();
                if (is1 != null)
                    is1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;
    }

    /**
     * This method helps to show DOB
     * @param type - determine for which category DropDown should be shown.
     * @param tvCardType - represent the TextView
     */
    private void showDOBDropDownDialog(final int type, final TextView tvCardType) {
        final Dialog card_type_dialog = new Dialog(getActivity());
        card_type_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        card_type_dialog.setContentView(R.layout.credit_card_listview);
        card_type_dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(
                                android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) card_type_dialog.findViewById(R.id.title_name);
        ListView listView = (ListView) card_type_dialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter;

        // Types 0, 2, 3 and 4 select from the same list they show. Any other type shows the month
        // list.
        switch (type) {
            case 0:
                title_name.setText(getActivity().getString(R.string.select_card_type));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
                break;
            case 2:
                title_name.setText(getActivity().getString(R.string.select_year));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), yearList);
                break;
            case 3:
                title_name.setText(getActivity().getString(R.string.select_year));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), birthYearList);
                break;
            case 4:
                title_name.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
                break;
            default:
                title_name.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
                break;
        }

        // Unlike showDropDownDialog, this dialog opens even when its list is empty.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The picked text is written into the TextView passed in and no id is kept, so
        // sigueValidate sees only the text.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case 0:
                        tvCardType.setText(dayList.get(position));
                        break;
                    case 1:
                        tvCardType.setText(monthCount.get(position));
                        break;
                    case 2:
                        tvCardType.setText(yearList.get(position));
                        break;
                    case 3:
                        tvCardType.setText(birthYearList.get(position));
                        break;
                    case 4:
                        tvCardType.setText(monthCount.get(position));
                        break;
                }
                card_type_dialog.dismiss();
            }

        });
        card_type_dialog.show();
    }

    /**
     * Fetches the saved sender record. Its reply stores the sender id used by the identity upload
     * and the ids used to preselect relationship, reason and occupation.
     */
    public void getRegisteredSender() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRegisteredSender();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_REGISTERED_SENDER");
    }

    /**
     * The DatePicker gives a month from 0, which Calendar.MONTH also uses, so month 0 prints as
     * "01". Locale.US keeps the yyyy-MM-dd digits ASCII on any device language. Writing into the
     * shared myCalendar makes the next picker open at this date.
     */
    DatePickerDialog.OnDateSetListener identification_void_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.identificationVoidDate.setText(sdf.format(myCalendar.getTime()));
        }
    };
    /**
     * Same steps as the void-date listener, writing the issue date.
     */
    DatePickerDialog.OnDateSetListener identification_issue_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.issueDate.setText(sdf.format(myCalendar.getTime()));
        }
    };
    /**
     * Same steps again, for the delivery-date field of the document.
     */
    DatePickerDialog.OnDateSetListener identification_delivery_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.identificationDeliveryDate.setText(sdf.format(myCalendar.getTime()));
        }
    };

    /**
     * Stores ids only and changes no view. The info-data handler compares its entries with these
     * ids later, and senderId also goes into the identity upload.
     */
    private void updateUIPreFiled(RegisteredSender registeredSender) {
        senderId = registeredSender.getSenderId();
        sendergenderId = registeredSender.getSenderGenderId();
        s_OccupationId = registeredSender.getSenderOccupationTypeId();
        s_reasonId = registeredSender.getSenderSendingReasonId();
        s_relationId = registeredSender.getSenderBeneficiaryRelationshipId();
    }

    /**
     * This method confirms the user for perform operation, if any field value is empty or incorrect,
     * it prompts to user to enter the correct value.
     *
     * @return - return true or false
     */
    public boolean sigueValidate() {
        boolean fromFlag = false;

        // Fields are checked in screen order, stopping at the first empty one with a toast and
        // focus. Only text length counts, so a field filled from an earlier transaction passes
        // even if its id was never set.
        if (binding.tvCountry.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_OUTSIDE_US_FORM_COUNTRY), Toast.LENGTH_LONG).show();
            binding.tvCountry.requestFocus();
        } else if (binding.sendingAmt.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
            binding.sendingAmt.requestFocus();
        } else if (binding.currency.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_SET_CURRENCY_SMALL), Toast.LENGTH_LONG).show();
            binding.currency.requestFocus();
        } else if (binding.sendtoRecipient.getText().length() == 0) {
            binding.sendtoRecipient.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_SELECT_RECIPIENT), Toast.LENGTH_LONG).show();
        } else if (binding.deliveryMethod.getText().length() == 0) {
            binding.deliveryMethod.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_SELECT_DELIVERY_METHOD), Toast.LENGTH_LONG).show();
        } else if (binding.tvMonth.getText().length() == 0) {
            binding.tvMonth.requestFocus();
            Toast.makeText(getContext(), getString(R.string.select_month), Toast.LENGTH_LONG).show();
        } else if (binding.tvDay.getText().length() == 0) {
            binding.tvDay.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_DATE), Toast.LENGTH_LONG).show();
        } else if (binding.tvYear.getText().length() == 0) {
            binding.tvYear.requestFocus();
            Toast.makeText(getContext(), getString(R.string.select_year), Toast.LENGTH_LONG).show();
        } else if (binding.tvRelationship.getText().length() == 0) {
            binding.tvRelationship.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_SELECT_RELATIONSHIP), Toast.LENGTH_LONG).show();
        } else if (binding.tvSenderReason.getText().length() == 0) {
            binding.tvSenderReason.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_SENDINGREASON), Toast.LENGTH_LONG).show();
        } else if (binding.tvOccupation.getText().length() == 0) {
            binding.tvOccupation.requestFocus();
            Toast.makeText(getContext(), getString(R.string.select_occupation_type), Toast.LENGTH_LONG).show();
        } else if (binding.etPin.getText().length() == 0) {
            binding.etPin.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_ENTER_PIN), Toast.LENGTH_LONG).show();
        } else {
            fromFlag = true;
        }
        return fromFlag;
    }

    /**
     * Shows no loading indicator. The reply fills countryListSigue for the issuing-country
     * dropdown.
     */
    public void getCountryListSigue() {
        String typeUrl = UrlBuilder.getSigueCountryList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, typeUrl, null, "GET_COUNTRY_LIST_SIGUE");
    }

    /**
     * Sends both images, the sender id, the document type id, the issuing country and the typed
     * dates, place and number, including fields hidden for the chosen type. The reply is handled
     * as UPLOAD_SIGUE_IDENTITY; exceptions while building the request are only logged.
     */
    private void uploadSigueIdentityDocument() {
        try {
            Utils.showLoading(getActivity());
            JSONObject jsonObject = JsonBuilder.uploadSigueIdentityDocument(frontImage, backImage, senderId, identificationTypeId,
                    binding.identificationDeliveryDate.getText().toString(), countryIDSigue, binding.issueDate.getText().toString(),
                    binding.issuePlace.getText().toString(), binding.identificationNumber.getText().toString(), binding.identificationVoidDate.getText().toString());
            String typeUrl = UrlBuilder.uploadSigueIdentityDocument();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, typeUrl, jsonObject, "UPLOAD_SIGUE_IDENTITY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String identificationNumber ;

    /**
     * Called with a transaction picked on the existing-transaction or recipient screen; it
     * requests that transaction's recipient details.
     */
    @Override
    public void onReceiveExistingDate(AllSigueTransactionModel data) {
        segueSendToRecipient(data);
    }

    /**
     * Posts the transaction id, amount and currency id. The reply, handled as
     * GET_RECIPIENT_DETAIL, refills the form.
     */
    private void segueSendToRecipient(AllSigueTransactionModel data) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.sigueSendToRecipient(data.transactionId, data.sendingAmount, data.currencyId);
        String typeUrl = UrlBuilder.sigueSendToRecipient();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, typeUrl, jsonObject, "GET_RECIPIENT_DETAIL");
    }

    /**
     * Refills the form from an earlier transaction and requests fresh info data and currencies for
     * its country. Only the first supplier entry is read, so an empty supplier list throws.
     * Payment method "2" sets location fields and PaymentID "2"; any other value sets agent and
     * bank fields and PaymentID "1".
     */
    private void setDataOfReciever(SigueSendToRecipientModel sendToRecipientModel) {
        binding.tvCountry.setText(sendToRecipientModel.countryName);
        countryID = sendToRecipientModel.countryId;
        binding.sendingAmt.setText(sendToRecipientModel.transferAmount);
        binding.currency.setText(sendToRecipientModel.currencyName);
        currencyID = sendToRecipientModel.currencyId;
        Info.countryIDsigue = countryID;
        Info.currencyIDsigue = currencyID;
        Info.currencyNamesigue = sendToRecipientModel.currencyName;
        initSigueInfoData(countryID, sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
        getCurrencyList(countryID);
        if (sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId.equalsIgnoreCase("2")) {
            binding.deliveryMethod.setText(sendToRecipientModel.supplier.get(0).addtionalInfo.location.displayName);
            mcnSupplierId = sendToRecipientModel.supplier.get(0).mcnSupplierId;
            paymentMethodIdS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
            state = sendToRecipientModel.supplier.get(0).addtionalInfo.state;
            city = sendToRecipientModel.supplier.get(0).addtionalInfo.city;
            PaymentID = "2";
        } else {
            agentIDS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.agent.agentId);
            bankAccNo = String.valueOf(sendToRecipientModel.accountNumber);
            accountTypeName = sendToRecipientModel.bankAccountTypeId;
            accountTypeID = String.valueOf(sendToRecipientModel.bankAccountTypeId);
            paymentMethodIdS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
            mcnSupplierId = sendToRecipientModel.supplier.get(0).mcnSupplierId;
            PaymentID = "1";
            binding.deliveryMethod.setText(sendToRecipientModel.supplier.get(0).addtionalInfo.agent.subAgentName);
        }
        binding.sendtoRecipient.setText(sendToRecipientModel.recipientFirstName +" "+ sendToRecipientModel.recipientLastName);
        receiverIdS = sendToRecipientModel.receiverId;
        recipientName = sendToRecipientModel.recipientFirstName +" "+ sendToRecipientModel.recipientLastName;
    }

    /**
     * Broadcast receiver of Fingerprint
     **/
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message "withFingerprint" means the stored PIN is decrypted and used. Any other
            // message is itself treated as the PIN. In both cases the 200 ms delay lets the prompt
            // close before the form is validated and submitted.
            String fingerPrint = intent.getStringExtra("message");
            if (fingerPrint.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils utils = new Utils(context);
                        String pin = utils.decryptInfo(preferences.getString("Pin", ""));
                        binding.etPin.setText(pin);
                        // Submits on its own only while no transfer request has gone out from this
                        // instance, and only when validation passes.
                        if (!isApiCall) {
                            if (sigueValidate()) {
                                fundTransfer();
                            }
                        }
                    }
                }, 200);

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.etPin.setText(fingerPrint);
                        if (!isApiCall) {
                            if (sigueValidate()) {
                                fundTransfer();
                            }
                        }
                    }
                }, 200);
            }
            // The message may carry the PIN, so its content is not logged
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume; any earlier registration, such as the one in
        // initView, is removed first so the receiver fires once per broadcast.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }
}
