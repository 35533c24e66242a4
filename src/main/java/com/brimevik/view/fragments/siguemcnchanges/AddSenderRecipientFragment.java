/*
 * Drives a money transfer form: it gathers sender and recipient details, submits the transfer and,
 * when the reply asks for more, reveals extra bank or address fields or an identity-document step
 * fed by camera or picker images. Each server request is sent with a tag, and its reply returns to
 * onEventMainThread as a CustomEvent whose token is that tag plus " True" or " False". Reference
 * lists live in static fields and in Info, and dropdown dialogs store the chosen ids in fields
 * that fundTransfer reads. A local PIN broadcast can fill the PIN and submit the form.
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
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentAddSenderRecipientBinding;
import com.brimevik.model.CountryData;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneContacts;
import com.brimevik.model.RegisteredSender;
import com.brimevik.model.SegueBankList;
import com.brimevik.model.SigueChanges.AddRecipientOutPutModel;
import com.brimevik.model.SigueChanges.AddRecipient_ReceiverList_Model;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.model.SigueChanges.CityList_Model;
import com.brimevik.model.SigueChanges.OrderConfirmModel;
import com.brimevik.model.SigueChanges.SigueSendToRecipientModel;
import com.brimevik.model.SigueGenderType;
import com.brimevik.model.SigueInfoData;
import com.brimevik.model.Sigue_AccountType;
import com.brimevik.model.Sigue_BankType;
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
import com.brimevik.view.adapters.sendmoney.BankAccountAdapter;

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

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The fragment is its own click listener: setOnClickListener routes most tappable views to
 * onClick, which picks the action by view id. Replies reach onEventMainThread only while it is
 * registered with EventBus, which is between onStart and onStop.
 */
public class AddSenderRecipientFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the camera capture started in dispatchTakePictureIntent. onActivityResult
     * matches it and reads the photo back from fileUri, not from the result Intent, because the
     * camera was told to write into that file.
     */
    public static final int CAPTURE_INTENT_CALLED = 1300;
    /**
     * Request code for the document picker opened by gallaryIntent. onActivityResult matches it
     * and takes the image Uri from the returned Intent's data.
     */
    private static final int PICK_FROM_GALLARY = 2;
    /**
     * Request codes for the two permission prompts in askCallPermission.
     * onRequestPermissionsResult switches on them, and only a granted storage prompt leads
     * straight to the picker.
     */
    private static final int STORAGEREQUEST_CODE = 200;
    private static final int CAMERA_REQUEST_CODE = 300;
    /**
     * These lists are static, so they outlive this fragment instance and are shared by every
     * instance. countryList backs the "COUNTRY" dropdown and is replaced with a new list on each
     * successful country reply. The list below it backs both the recipient-country dropdown and
     * the issue-country dropdown.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();
    public static List<Map<String, Object>> countryListSigue = new ArrayList<>();
    /**
     * Display names of identity document types, one map with key "name" each, rebuilt by
     * getIdentificationList. Its order matches identityArrayList, so the position chosen in the
     * "IDENTITY" dropdown indexes straight into that list.
     */
    public static List<Map<String, Object>> identificationList = new ArrayList<>();
    /**
     * Nationality entries with keys "id" and "nationalityName" for the "NATIONALITY" dropdown.
     * getIdentificationList appends to it without clearing it first, so a second identification
     * reply adds its entries after the ones already held.
     */
    public List<Map<String, Object>> nationalityList = new ArrayList<>();
    /**
     * errorIcon is loaded and shrunk in initView. It is passed to the setError calls that flag a
     * field in validate and in the account-number watcher.
     */
    Drawable tickIcon, errorIcon;
    FragmentAddSenderRecipientBinding binding;
    Activity activity;
    private SharedPreferences sf;
    /**
     * Which side of the identity document the next captured or picked image fills.
     * onActivityResult stores the image as frontImage for FRONT and as backImage for BACK, and
     * keeps nothing for any other value.
     */
    private CHECK_IMAGE checkImage;
    private String countryID = "", countryName = "";
    /**
     * Base64 JPEG strings of the two document sides, produced by convertBitmapToString. An empty
     * string means that side has not been captured yet, and validDocument tests exactly that
     * before the upload.
     */
    private String frontImage = "", backImage = "";
    /**
     * The document type picked in the "IDENTITY" dropdown. It decides which detail fields
     * onGetIdentificationInfoSuccess shows and which ones validDocument demands. It stays null
     * until a type is picked, and validDocument reads it only after checking identificationTypeId,
     * which is set in the same click.
     */
    OrderConfirmModel.DocumentIdentityType mOrderConfirmModel;
    String currentPhotoPath;
    Dialog dialog;
    /**
     * Id of the chosen document type, sent with the upload. While it is empty, validDocument stops
     * at its identification-type check.
     */
    private String identificationTypeId = "";
    private String identificationNumber;
    private Uri selectedImageUri;
    private final String s_OccupationId = "";
    private final String s_reasonId = "";
    private final String s_relationId = "";
    /**
     * Ids chosen in the dropdowns and sent in the transfer request. relationShipId and
     * occupationId start as "0", and validDocument treats "0" or empty as no relationship chosen.
     * reasonId starts empty and is filled by the dropdown, by getRelationShipText or by the
     * info-data reply.
     */
    private String relationShipId = "0", reasonId = "", occupationId = "0";
    /**
     * sendingAmount comes from the "amount" argument or from the transaction data. fundTransfer
     * parses it with Float.valueOf, so it must hold a number such as "25.00" before a transfer is
     * sent. nationalityId stays empty until the "NATIONALITY" dropdown sets it.
     */
    private String sendingAmount, nationalityId = "";
    /**
     * dob is the slash-separated birth date string from the sender or profile reply, sent
     * unchanged in the transfer. state and city come from the arguments and are sent as the
     * transfer's own state and city values.
     */
    private String dob, state = "", city = "";
    private CustomerPersonalInfo customerPersonalInfo;
    /**
     * Document types parsed from the transfer reply, kept in the same order as identificationList
     * so that a dropdown position selects the matching entry here.
     */
    private ArrayList<OrderConfirmModel.DocumentIdentityType> identityArrayList = new ArrayList<>();
    /**
     * Requirement flags raised by getIdentificationList and getRequirementList when the transfer
     * reply names the matching field. Each raised flag makes validDocument or validate insist on
     * that field. The flags are only ever set to true here.
     */
    private boolean receiverzipcode=false, receiverAddress1 = false, receiverAddress2 = false, senderBeneficiaryRelationshipId = false;
    private boolean sendernationalityid = false, recipientlocalPinCide=false;
    /**
     * isIdentificationRequired is refreshed from each transfer reply, and it switches on the
     * relationship and occupation checks in validate.
     */
    private boolean isIdentificationRequired, recipientBranchName=false, recipientBankCity=false;
    /**
     * Read from the "paymentId" argument. setUpRecipientData overwrites it with the first
     * supplier's payment method id.
     */
    private String paymentId = "";
    /**
     * Id of the selected account type, set by the account-type dialog and, as a side effect, by
     * getAccountType.
     */
    String accountTypeID = "";
    /**
     * Bank or supplier chosen before this screen, passed as "bankData". When no "data" argument is
     * given, initView and getBankData read its payment method and agent ids, so it must be present
     * in that case.
     */
    SegueBankList.Datum mModel;
    /**
     * Content Uri of the temporary file the camera writes into. It is set just before the capture
     * starts and read back when the result arrives.
     */
    private Uri fileUri = null;
    /**
     * Existing recipient passed as "data". When it is present the screen edits that recipient, and
     * setUpRecipientData fills the form once the reference lists have arrived.
     */
    SigueSendToRecipientModel sendToRecipientModel;
    /**
     * Earlier transaction passed as "transactionData". Its amount and sender id take precedence
     * over the other arguments.
     */
    AllSigueTransactionModel allSigueTransactiondata;
    /**
     * One calendar shared by the three date pickers. Each pick moves it, so the next picker opens
     * on the date chosen last rather than on today.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    private OrderConfirmModel orderConfirmModel;
    /**
     * PaymentID is "1" or "2", chosen from the payment method id. "1" shows the account section
     * and makes validate check the account fields. "2" hides that section and uses the sub-agent
     * id as agentIDS.
     */
    private String PaymentID="",agentIDS="",
            bankAccNo = "",
            accountTypeName = "";
    /**
     * Recipient id sent with the transfer. It starts as "0", which is not empty, so the PIN
     * broadcast calls fundTransfer rather than addRecipient unless a model sets it to an empty
     * string. A successful add-recipient reply overwrites it.
     */
    private String receiverIdS = "0";
    private final String currencyID="";
    private final String currencyName = "";
    private String paymentMethodIdS = "";
    /**
     * Sender id sent with the upload and the transfer. It holds "0" until the registered-sender
     * reply or the transaction data provides one.
     */
    private String senderId = "0";
    private final String recipientName = "";
    private final String cashPickupCity = "";
    private final String cashPickupState = "";
    private final String countryIDSigue = "";
    private final String countryNameSigue = "";
    private final String sendergenderId = "";
    /**
     * Bank id and bank name chosen in the "BANK_CODE" dropdown, both sent with the transfer. They
     * stay empty until a bank is picked.
     */
    private String localBankCode = "", localBankName = "";
    /**
     * Lookup lists built in initView. monthCount holds the month names resource and dayList holds
     * "1" to "31", so index n holds day n+1. This is how the parts of a birth date map back to
     * labels.
     */
    private final ArrayList<String> monthCount=new ArrayList<>();
    private final ArrayList<String> yearList=new ArrayList<>();
    private final ArrayList<String> birthYearList=new ArrayList<>();
    private final ArrayList<String> dayList=new ArrayList<>();
    /**
     * Body of the most recent transfer request. The success handler adds the returned receiverId
     * to it and passes its string form to the confirmation screen.
     */
    private JSONObject jsonObject;
    /**
     * Set to true when fundTransfer sends a request. From then on the PIN broadcast only fills the
     * PIN field and no longer submits. Nothing in this class sets it back to false.
     */
    boolean isApiCall;
    /**
     * The account-type dialog currently shown, kept so that the adapter's selection callback can
     * dismiss it.
     */
    AlertDialog myDialog = null;
    /**
     * Supplier id sent with the transfer, copied from the chosen supplier by getBankData or
     * setUpRecipientData.
     */
    int mcnSupplierId=0;
    /**
     * Which document side an image belongs to. checkImage starts out null and is set to FRONT or
     * BACK by the camera tiles.
     */
    private enum CHECK_IMAGE {
        DEFAULT, FRONT, BACK
    }

    /**
     * Creates the fragment without arguments. initView reads arguments only when a Bundle was set,
     * so all argument handling is then skipped.
     */
    public static AddSenderRecipientFragment newInstance() {
        return new AddSenderRecipientFragment();
    }

    public AddSenderRecipientFragment() {
    }

    /**
     * Inflates the view binding. Every view access in this class goes through binding, so nothing
     * may touch the views before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAddSenderRecipientBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView, so binding is set. The activity is attached by then, which initView
     * needs when it casts getActivity() to MainActivity and registers receivers.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Sets up the whole screen in one pass. In order it handles the header and balance, the PIN
     * behaviour, hiding the optional sections, the arguments (which start the reference-list
     * request), the lookup lists and click handlers, and finally the first server requests. The
     * replies arrive later, in no order fixed by this code.
     */
    private void initView() {
        // A local broadcast tells the host which header text to show, before the header content is
        // laid out.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        activity=getActivity();
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));
        // The error icon is shrunk by 10 pixels in each dimension, so an icon with a 48 by 48
        // intrinsic size is drawn at 38 by 38 next to the field.
        errorIcon = getResources().getDrawable(R.drawable.ic_errors);
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth() - 10, errorIcon.getIntrinsicHeight() - 10));
        // An empty or null balance is shown as "$0.00". Otherwise the cached balance text is shown
        // as it is.
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBals.setText("$" + "0.00");
        } else {
            binding.txtCurrentBals.setText(Info.availableBalance);
        }
        binding.tvCountry.setText(Info.countryNamesigue);
        // These preferences hold the encrypted PIN under "Pin". The fund-transfer success path
        // writes it and the fingerprint path reads it.
        sf = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // When PIN login is on and the stored PIN decrypts to something, the PIN field cannot take
        // focus, and tapping it asks the activity for a fingerprint check (the et_pin case in
        // onClick). Otherwise the user types the PIN.
        boolean pin = ((MainActivity) getActivity()).getPin();
        // Receives the PIN or fingerprint result. onResume unregisters and then registers it
        // again, so it is held only once.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        if (pin) {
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

        // The optional sections start hidden. getIdentificationList shows the ones the transfer
        // reply asks for.
        binding.occupationLayout.setVisibility(View.GONE);
        binding.relationShipLayout.setVisibility(View.GONE);
        binding.nationalityLayout.setVisibility(View.GONE);
        binding.recipientAddress1Layout.setVisibility(View.GONE);
        binding.recipientAddress2Layout.setVisibility(View.GONE);
        binding.recipientPinCode.setVisibility(View.GONE);
        // Without arguments no reference lists are requested, and sendingAmount stays null.
        Bundle arg = getArguments();
        if (arg != null) {
            String receiverId = arg.getString("receiverId");
            paymentId = arg.getString("paymentId");
            allSigueTransactiondata = arg.getParcelable("transactionData");
            sendToRecipientModel = arg.getParcelable("data");
            mModel = arg.getParcelable("bankData");
            String countryID = arg.getString("countryID");
            // receiverId must be a numeric string, since Integer.parseInt throws on anything else.
            // The reply fills the sender-side fields.
            if (receiverId != null)
                getAllBeneficiaryDetails(Integer.parseInt(receiverId));
            PhoneContacts receiverData = arg.getParcelable("receiverData");
            // A contact picked earlier pre-fills the first-name and mobile-phone fields, not the
            // recipient ones.
            if (receiverData != null) {
                binding.etFirstname.setText(receiverData.getName());
                binding.etMobilePhone.setText(receiverData.getPhoneNumber());
            }

            // There are two starting points: an existing recipient model, which also supplies the
            // country, or a bank model plus a "countryID" argument. Both request the reference
            // lists for that country and for the payment method of the first supplier or of the
            // bank.
            if (sendToRecipientModel != null) {
                // Only the first supplier is consulted, so the supplier list must hold at least
                // one entry.
                initSigueInfoData(sendToRecipientModel.countryId,sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
                binding.tvCountry.setText(sendToRecipientModel.countryName);
                this.countryID = sendToRecipientModel.countryId;
            } else {
                // getBankData must run before initSigueInfoData here, and it dereferences mModel,
                // so the "bankData" argument is required on this path.
                getBankData();
                this.countryID = countryID;
                initSigueInfoData(countryID,mModel.addtionalInfo.paymentMethodId);
                sendingAmount = arg.getString("amount");
            }

            // Transaction data, when present, overrides the amount read above and supplies the
            // sender id.
            if (allSigueTransactiondata != null) {
                sendingAmount = allSigueTransactiondata.sendingAmount;
                senderId = allSigueTransactiondata.senderId;
            }
            city = arg.getString("city");
            state = arg.getString("state");
            // When a city is passed in, both the city and state fields are locked, so the caller's
            // destination cannot be edited. When the city is null or empty, the fields stay
            // editable.
            if (!TextUtils.isEmpty(city)) {
                binding.etRecipientCity.setText(city);
                binding.etRecipientState.setText(state);
                binding.etRecipientCity.setFocusable(false);
                binding.etRecipientCity.setEnabled(false);
                binding.etRecipientState.setEnabled(false);
                binding.etRecipientState.setEnabled(false);
            }
        }
        binding.tvTransfertxt.setText(getString(R.string.IDS_TRANSFER_AMOUNT_SIGUE) + ":");
        // Shows the amount inside fixed text. For example, "25.00" becomes "$25.00(USD)".
        binding.tvTransferAmt.setText("$" + sendingAmount + "(USD)");
        String[] curr = getResources().getStringArray(R.array.month);
        monthCount.addAll(Arrays.asList(curr));
        // Day labels "1" to "31". The loop stops before 32.
        for (int i = 1; i < 32; i++) {
            dayList.add(i + "");
        }
        // Year labels from the current year Y through Y+24, which is 25 entries in ascending
        // order.
        int startLimit=Calendar.getInstance().get(Calendar.YEAR);
        for (int i = startLimit; i < (startLimit+25); i++) {
            yearList.add(i + "");
        }

        // Birth-year labels from Y-18 down to Y-89. The loop stops before Y-90, giving 72 entries
        // with the newest first.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 18;
        for (int i = year; i > Calendar.getInstance().get(Calendar.YEAR) - 90; i--) {
            birthYearList.add(i + "");
        }
        ChannelColor.dynamicBackgroundResource(binding.btnSave, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.tvBack, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnProcessDoc, getActivity());
        // Opens a one-column list of Info.accountType. Picking a row stores its id in
        // accountTypeID, shows its name and closes the dialog through myDialog.
        binding.tvAccountType.setOnClickListener(v -> {
            LayoutInflater factory = getLayoutInflater();
            final View deleteDialogView = factory.inflate(R.layout.popup_layout_new, null, false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            TextView tv_select = (TextView) deleteDialogView.findViewById(R.id.tv_select);
            tv_select.setText("Select Account Type");
            RecyclerView rv_layout = (RecyclerView) deleteDialogView.findViewById(R.id.rv_layout);

            // selectedItem is an index into Info.accountType, the same list the adapter was built
            // from.
            BankAccountAdapter adapter=new BankAccountAdapter(getActivity(), Info.accountType, (view, selectedItem) -> {
                Map<String, Object> item=Info.accountType.get(selectedItem);
                accountTypeID = item.get("accountTypeId").toString();
                binding.tvAccountType.setText(item.get("accountTypeName").toString());
                if (myDialog != null)
                    myDialog.dismiss();
            });
            rv_layout.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false));
            rv_layout.setAdapter(adapter);

            // A view can have only one parent, so it is detached first if it already has one,
            // before it is set on the new dialog.
            if (deleteDialogView.getParent() != null)
                ((ViewGroup) deleteDialogView.getParent()).removeView(deleteDialogView);
            builder.setView(deleteDialogView);
            myDialog = builder.create();
            myDialog.show();
        });

        // These four requests run without waiting for each other, and their replies come back in
        // any order. The registered-sender reply maps the sender's reason id through
        // Info.reasonType, which the info-data reply fills. If that reply has not arrived yet, the
        // reason text is left as it was.
        getCountryList();
        setOnClickListener();
        getRegisteredSender();
        getCountryListSigue();
        // Builds HTML with the agreement lead-in in black and the formatted link text in blue.
        // Tapping the whole TextView opens the agreement screen through menuActon.
        String agreement_strTo_Url = getColoredSpanned(activity.getString(R.string.IDS_SIGUE_LINK_AGREEMENT_POLICYS), "#000000");
        String applicationName = getColoredSpanned(String.format(getString(R.string.IDS_SIGUE_LINK_AGREEMENT_POLICY), getApplicationName()), "#0E8FF1");
        binding.tv1.setText(Html.fromHtml(agreement_strTo_Url + " " + applicationName));
        binding.tv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Link clicked
                menuActon(new AgreementPolicyFragment());
            }
        });

        // Tapping the terms row shows the check mark, and tapping the mark hides it again.
        binding.lvTermCondition.setOnClickListener(v -> binding.checkImageTC.setVisibility(View.VISIBLE));
        binding.checkImageTC.setOnClickListener(v -> binding.checkImageTC.setVisibility(View.GONE));

        // Compares the two account numbers after every edit of the confirmation field, ignoring
        // case. A mismatch flags the confirmation field. A match marks both fields and resets both
        // row backgrounds.
        binding.etConfirmAccNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {

                if (!binding.etAccountNumber.getText().toString().equalsIgnoreCase(str.toString())) {
                    binding.etConfirmAccNumber.setError(getResources().getString(R.string.IDS_ACCOUNT_NOT_MATCH), errorIcon);
                }else {
                    showAccountTextErrorWithIcon(binding.etConfirmAccNumber, getString(R.string.IDS_ACCOUNT_MATCH), false,binding.lvConfirmAcc );
                    showAccountTextErrorWithIcon(binding.etAccountNumber,getString(R.string.IDS_ACCOUNT_MATCH),false,binding.lvAccNumber);
                }
            }

        });
    }

    /**
     * Sets the error text on the field with either the error icon or the tick icon. It also
     * switches the row background between the error style and the normal rounded style.
     */
    private void showAccountTextErrorWithIcon(TextView view, String error, Boolean isError, LinearLayout lVAccount) {
        if (isError) {
            view.setError(error, errorIcon);
            lVAccount.setBackgroundResource(R.drawable.bg_validate_color);
        } else {
            view.setError(error, tickIcon);
            lVAccount.setBackgroundResource(R.drawable.upper_round);
        }
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml. For example, ("Terms", "#0E8FF1") gives
     * <font color=#0E8FF1>Terms</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    public static void createLink(TextView textView, String word1, String startWithString, ClickableSpan clickableSpan) {
        SpannableString ss = new SpannableString(word1);
        int start = word1.indexOf(startWithString);
        int last = word1.lastIndexOf(startWithString);
        int length = startWithString.length();
    }

    /**
     * Searches cities by the current destination country name and the typed text. locationUpdate
     * turns the reply into autocomplete suggestions.
     */
    public void getCityList(String citySearch)
    {
        String url = UrlBuilder.searchSigueCity(Info.countryNamesigue,citySearch);
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CITY");
    }
    /**
     * Requests the destination country list. The reply replaces countryListSigue.
     */
    public void getCountryListSigue() {
        String url = UrlBuilder.getSigueCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_LIST_SIGUE");
    }
    /**
     * Fills the recipient form from the existing recipient model. It runs from the info-data
     * reply, so Info.accountType is already filled when getAccountType looks up the account type.
     * Only the first supplier is used.
     */
    private void setUpRecipientData() {
        binding.etRecipientFirstname.setText(sendToRecipientModel.recipientFirstName);
        binding.etRecipientLastname.setText(sendToRecipientModel.recipientLastName);
        binding.tvRecipientCountry.setText(sendToRecipientModel.countryName);
        binding.etRecipientCity.setText(sendToRecipientModel.recipientCityName);
        binding.issueState.setText(sendToRecipientModel.recipientStateName);
        binding.etRecipientMobilePhoneNumber.setText(sendToRecipientModel.recipientPhone);
        binding.etAccountNumber.setText(sendToRecipientModel.accountNumber);
        binding.etConfirmAccNumber.setText(sendToRecipientModel.confirmAccountNumber);
        // getAccountType returns null when no entry matches. That leaves the field empty, and
        // validate then stops at the account type when the payment is "1".
        binding.tvAccountType.setText(getAccountType(sendToRecipientModel.bankAccountTypeId));
        paymentId = sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId;
        receiverIdS=sendToRecipientModel.receiverId;
        binding.tvRecipientCountry.setText(sendToRecipientModel.countryName);
        binding.etRecipientState.setText(sendToRecipientModel.recipientStateName);
        binding.tvRecipientCountry.setEnabled(false);
        // Payment method "2" uses the sub-agent id and hides the account section. Any other value
        // uses the agent id, copies the account data and shows the account section.
        if (sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId.equalsIgnoreCase("2")) {
            agentIDS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.agent.subAgentId);
            mcnSupplierId = sendToRecipientModel.supplier.get(0).mcnSupplierId;
            paymentMethodIdS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
            PaymentID="2";
            binding.lvAccountDetails.setVisibility(View.GONE);
        } else {
            agentIDS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.agent.agentId);
            bankAccNo = String.valueOf(sendToRecipientModel.accountNumber);
            accountTypeName = sendToRecipientModel.bankAccountTypeId;
            accountTypeID = String.valueOf(sendToRecipientModel.bankAccountTypeId);
            paymentMethodIdS = String.valueOf(sendToRecipientModel.supplier.get(0).addtionalInfo.paymentMethodId);
            mcnSupplierId = sendToRecipientModel.supplier.get(0).mcnSupplierId;
            PaymentID="1";
            binding.lvAccountDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives the agent, supplier and payment ids from the bank model, in the same way
     * setUpRecipientData does from a recipient. It then shows the current destination country and
     * locks that field.
     */
    public void getBankData() {
        if (mModel.addtionalInfo.paymentMethodId.equalsIgnoreCase("2")) {
            agentIDS = String.valueOf(mModel.addtionalInfo.agent.subAgentId);
            mcnSupplierId = mModel.mcnSupplierId;
            PaymentID = "2";
            paymentMethodIdS = String.valueOf(mModel.addtionalInfo.paymentMethodId);
            binding.lvAccountDetails.setVisibility(View.GONE);
        } else {
            // Only this branch is guarded. If an assignment throws, the ones after it are skipped,
            // and those fields keep their earlier values.
            try {
                agentIDS = String.valueOf(mModel.addtionalInfo.agent.agentId);
                paymentMethodIdS = String.valueOf(mModel.addtionalInfo.paymentMethodId);
                mcnSupplierId = mModel.mcnSupplierId;
                PaymentID = "1";
                binding.lvAccountDetails.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        binding.tvRecipientCountry.setText(Info.countryNamesigue);
        binding.tvRecipientCountry.setEnabled(false);
    }

    /**
     * Scans Info.accountType for the first entry whose id equals typeId, ignoring case. As a side
     * effect it records that id in accountTypeID, and it returns the entry's name. It returns null
     * when the list is empty or nothing matches.
     */
    private String getAccountType(String typeId) {
        String accountType = null;
        for (int i = 0; i < Info.accountType.size(); i++) {
            if (typeId.equalsIgnoreCase(Info.accountType.get(i).get("accountTypeId").toString())) {
                accountTypeID = (Info.accountType.get(i).get("accountTypeId").toString());
                accountType = Info.accountType.get(i).get("accountTypeName").toString();
                break;
            }
        }
        return accountType;
    }

    /**
     * Routes the tappable views to onClick. The account-type field is handled by its own listener,
     * set in initView.
     */
    private void setOnClickListener() {
        binding.btnSave.setOnClickListener(this);
        binding.tvSenderCountry.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.rlFrontCamera.setOnClickListener(this);
        binding.rlBackCamera.setOnClickListener(this);
        binding.identificationVoidDate.setOnClickListener(this);
        binding.identificationDeliveryDate.setOnClickListener(this);
        binding.issueDate.setOnClickListener(this);
        binding.issueCountry.setOnClickListener(this);
        binding.tvRelationship.setOnClickListener(this);
        binding.tvOccupation.setOnClickListener(this);
        binding.tvBankCode.setOnClickListener(this);
        binding.tvSenderReason.setOnClickListener(this);
        binding.tvRecipientReason.setOnClickListener(this);
        binding.tvRecipientRelationship.setOnClickListener(this);
        binding.tvRecipientCountry.setOnClickListener(this);
        binding.tvIdentity.setOnClickListener(this);
        binding.issueCountry.setOnClickListener(this);
        binding.btnProcessDoc.setOnClickListener(this);
        binding.tvNationality.setOnClickListener(this);
        binding.tvAgreeMent.setOnClickListener(this);
        binding.imgPin.setOnClickListener(this);
    }

    /**
     * Shows the loader and asks for the sender registered to this user. The reply either fills the
     * sender fields or falls back to getPersonalInfo.
     */
    public void getRegisteredSender() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRegisteredSender();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_REGISTERED_SENDER");
    }

    /**
     * Requests the sender country list for the "COUNTRY" dropdown.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Requests the user's own profile. It is used only when the registered-sender reply parses to
     * null.
     */
    private void getPersonalInfo() {
        String url = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, which it focuses and marks
     * with an error icon and the error background. Fields that passed before it are reset to the
     * normal style. Relationship and occupation are required only after a transfer reply asked for
     * identification. The account block applies only for PaymentID "1", and the typed local bank
     * code, branch and bank city only when getRequirementList raised their flags.
     */
    public boolean validate() {

        if ((binding.tvRelationship.getText().length() == 0) && isIdentificationRequired) {
            binding.tvRelationship.requestFocus();
            binding.tvRelationship.setError(getResources().getString(R.string.IDS_SELECT_RELATIONSHIP), errorIcon);
            binding.tvRelationship.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.tvRelationship.setError(null);
            binding.tvRelationship.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.tvSenderReason.getText().toString().isEmpty()) {
            binding.tvSenderReason.requestFocus();
            binding.tvSenderReason.setError(getResources().getString(R.string.IDS_SENDINGREASON), errorIcon);
            binding.tvSenderReason.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.tvSenderReason.setError(null);
            binding.tvSenderReason.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.tvOccupation.getText().length() == 0&& isIdentificationRequired) {
            binding.tvOccupation.requestFocus();
            binding.tvOccupation.setError(getResources().getString(R.string.IDS_SELECT_OCCUPATION), errorIcon);
            binding.tvOccupation.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.tvOccupation.setError(null);
            binding.tvOccupation.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etRecipientFirstname.getText().toString().isEmpty()) {
            binding.etRecipientFirstname.requestFocus();
            binding.etRecipientFirstname.setError(getResources().getString(R.string.IDS_VALIDATE_FIRST_NAME), errorIcon);
            binding.etRecipientFirstname.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etRecipientFirstname.setError(null);
            binding.etRecipientFirstname.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.etRecipientLastname.getText().toString().isEmpty()) {
            binding.etRecipientLastname.requestFocus();
            binding.etRecipientLastname.setError(getResources().getString(R.string.IDS_VALIDATE_LAST_NAME), errorIcon);
            binding.etRecipientLastname.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etRecipientLastname.setError(null);
            binding.etRecipientLastname.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.tvRecipientCountry.getText().length() == 0) {
            binding.tvRecipientCountry.requestFocus();
            binding.tvRecipientCountry.setError(getResources().getString(R.string.IDS_NON_US_BANK_COUNTRY), errorIcon);
            binding.tvRecipientCountry.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.tvRecipientCountry.setError(null);
            binding.tvRecipientCountry.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.etRecipientCity.getText().length() == 0) {
            binding.etRecipientCity.requestFocus();
            binding.etRecipientCity.setError(getResources().getString(R.string.IDS_PLEASE_CITY), errorIcon);
            binding.etRecipientCity.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etRecipientCity.setError(null);
            binding.etRecipientCity.setBackgroundResource(R.drawable.upper_round);
        }
        if (binding.etRecipientState.getText().length() == 0) {
            binding.etRecipientState.requestFocus();
            binding.etRecipientState.setError(getResources().getString(R.string.IDS_PLEASE_STATE), errorIcon);
            binding.etRecipientState.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etRecipientState.setError(null);
            binding.etRecipientState.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etRecipientMobilePhoneNumber.getText().length() == 0) {
            binding.etRecipientMobilePhoneNumber.requestFocus();
            binding.etRecipientMobilePhoneNumber.setError(getResources()
                    .getString(R.string.IDS_SIGUE_RECIPIENT_PHONE_NUMBER), errorIcon);
            binding.etRecipientMobilePhoneNumber.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etRecipientMobilePhoneNumber.setError(null);
            binding.etRecipientMobilePhoneNumber.setBackgroundResource(R.drawable.upper_round);
        }

        // The account fields apply only when PaymentID is "1", as set by getBankData or
        // setUpRecipientData.
        if (PaymentID.equalsIgnoreCase("1")) {
            if (binding.etAccountNumber.getText().length() == 0) {
                binding.etAccountNumber.requestFocus();
                binding.etAccountNumber.setError(activity.getString(R.string.IDS_PLEASE_ENTER_ACCOUNT_NUMBER), errorIcon);
                binding.etAccountNumber.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.etAccountNumber.setError(null);
                binding.etAccountNumber.setBackgroundResource(R.drawable.upper_round);
            }
            // Fails on an empty confirmation or a mismatch. The same length test picks between the
            // "enter" message and the "not match" message.
            if (binding.etConfirmAccNumber.getText().length() == 0 || !binding.etAccountNumber.getText().toString().equalsIgnoreCase(binding.etConfirmAccNumber.getText().toString())) {
                binding.etConfirmAccNumber.requestFocus();
                binding.etConfirmAccNumber.setError(getResources().getString(binding.etConfirmAccNumber.getText().length() == 0 ? R.string.IDS_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER : R.string.IDS_ACCOUNT_NOT_MATCH), errorIcon);
                binding.etConfirmAccNumber.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.etConfirmAccNumber.setError(null);
                binding.etConfirmAccNumber.setBackgroundResource(R.drawable.upper_round);
            }

            if (binding.tvAccountType.getText().length() == 0) {
                binding.tvAccountType.requestFocus();
                binding.tvAccountType.setError(getResources().getString(R.string.select_account_type), errorIcon);
                binding.tvAccountType.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.tvAccountType.setError(null);
                binding.tvAccountType.setBackgroundResource(R.drawable.upper_round);
            }
            if (binding.tvBankCode.getText().length() == 0) {
                binding.tvBankCode.requestFocus();
                binding.tvBankCode.setError(getResources().getString(R.string.IDS_SIGUE_LOCAL_BANK_CODE), errorIcon);
                binding.tvBankCode.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.tvBankCode.setError(null);
                binding.tvBankCode.setBackgroundResource(R.drawable.upper_round);
            }
            // The three checks below use the flags that getRequirementList raises after a transfer
            // reply that failed without asking for identification.
            if (recipientlocalPinCide && binding.etLocalbankCOde.getText().toString().isEmpty()) {
                binding.etLocalbankCOde.requestFocus();
                binding.etLocalbankCOde.setError(getResources().getString(R.string.IDS_SIGUE_LOCAL_BANK_CODE), errorIcon);
                binding.etLocalbankCOde.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.etLocalbankCOde.setError(null);
                binding.etLocalbankCOde.setBackgroundResource(R.drawable.upper_round);
            }
            if (recipientBranchName && binding.etBankBranch.getText().toString().isEmpty()) {
                binding.etBankBranch.requestFocus();
                binding.etBankBranch.setError(getResources().getString(R.string.IDS_RECIPENT_BANK_BRANCH_NAME), errorIcon);
                binding.etBankBranch.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            }else {
                binding.etBankBranch.setError(null);
                binding.etBankBranch.setBackgroundResource(R.drawable.upper_round);
            }
            if (recipientBankCity && binding.etBankCity.getText().toString().isEmpty()) {
                binding.etBankCity.requestFocus();
                binding.etBankCity.setError(getResources().getString(R.string.IDS_RECIPENT_BANK_BRANCH_NAME), errorIcon);
                binding.etBankCity.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etBankCity.setError(null);
                binding.etBankCity.setBackgroundResource(R.drawable.upper_round);
            }
        }
        if (binding.etPin.getText().length() == 0) {
            binding.etPin.requestFocus();
            binding.etPin.setError(getResources().getString(R.string.IDS_ENTER_PIN), errorIcon);
            binding.etPin.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        }else {
            binding.etPin.setError(null);
            binding.etPin.setBackgroundResource(R.drawable.upper_round);
        }
        return true;
    }


    /**
     * Dispatches on view id. Save validates the form and sends the transfer. The document button
     * validates and uploads the identity document, and that reply sends the transfer again.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_back:
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.btn_save:
                if (validate()) {
                    fundTransfer();
                }
                break;

            case R.id.btn_processDoc:
                if (validDocument()) {
                    uploadSigueIdentityDocument();
                }
                break;

            // Reached only when the PIN field is not focusable, which initView sets up when a
            // stored PIN exists.
            case R.id.et_pin:
                ((MainActivity) getActivity()).fingerPrintAlert();
                break;

            case R.id.tv_sender_country:
                showDropDownDialog("COUNTRY");
                break;

            case R.id.tv_recipient_country:
                showDropDownDialog("COUNTRY_SIGUE");
                break;

            case R.id.issueCountry:
                showDropDownDialog("COUNTRY_ISSUE");
                break;

            case R.id.tv_relationship:
                showDropDownDialog("RELATIONSHIP");
                break;

            case R.id.tv_occupation:
                showDropDownDialog("OCCUPATION");

                break;
            case R.id.tv_sender_reason:
                showDropDownDialog("REASON");
                break;
            case R.id.tv_recipient_relationship:
                showDropDownDialog("RECIPIENT_RELATIONSHIP");
                break;
            case R.id.tv_recipient_reason:
                showDropDownDialog("RECIPIENT_REASON");
                break;
            case R.id.tv_bankCode:
                showDropDownDialog("BANK_CODE");
                break;
            case R.id.tv_identity:
                showDropDownDialog("IDENTITY");
                break;
            case R.id.tv_nationality:
                showDropDownDialog("NATIONALITY");
                break;

            case R.id.rl_front_camera:
                checkImage = CHECK_IMAGE.FRONT;
                chooseImageCapture();
                break;
            // The back side may be captured only after the front, judged by whether the front tick
            // is visible.
            case R.id.rl_back_camera:
                if (getActivity().findViewById(R.id.img_front_tick).getVisibility() == View.GONE) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE), Toast.LENGTH_SHORT).show();
                } else {
                    // chooseImageCapture only shows the chooser. checkImage is read when the user
                    // taps an option there, so setting it after the call still takes effect.
                    chooseImageCapture();
                    checkImage = CHECK_IMAGE.BACK;
                }
                break;

            // Each date picker opens on myCalendar, which holds the date picked last in any of the
            // three pickers.
            case R.id.issueDate:
                new DatePickerDialog(getActivity(), identification_issue_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.identificationVoidDate:
                new DatePickerDialog(getActivity(), identification_void_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.identificationDeliveryDate:
                new DatePickerDialog(getActivity(), identification_delivery_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.img_pin:
                showHidePin(true);
                break;
        }
    }

    /**
     * Checks the identity-document step in order and stops at the first gap with a toast and focus
     * on the field. Relationship and nationality are checked only when required, and the document
     * type and front image always. The back image is checked when the type needs two sides, and
     * each detail field, address and zip only when its flag is set.
     */
    private boolean validDocument() {

        if (senderBeneficiaryRelationshipId && (relationShipId.isEmpty() || "0".equals(relationShipId))) {
            Toast.makeText(getActivity(), getString(R.string.IDS_RELATIONSHIP), Toast.LENGTH_SHORT).show();
            binding.tvRecipientRelationship.requestFocus();
            return false;
        }
        if (sendernationalityid && nationalityId.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.IDS_Benefeciary_Nationality), Toast.LENGTH_SHORT).show();
            binding.tvNationality.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(identificationTypeId)) {
            Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_IDENTIFICATION_TYP), Toast.LENGTH_SHORT).show();
            binding.tvIdentity.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(frontImage)) {
            Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_FRONT_IMAGE), Toast.LENGTH_SHORT).show();
            binding.tvIdentity.requestFocus();
            return false;
        }

        // requiredSides is a string. "2" demands a back image, and onGetIdentificationInfoSuccess
        // dims the back tile for "1".
        if (mOrderConfirmModel.requiredSides.equals("2")) {
            if (TextUtils.isEmpty(backImage)) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_BACK_IMAGE), Toast.LENGTH_SHORT).show();
                binding.tvIdentity.requestFocus();
                return false;
            }
        }

        if (mOrderConfirmModel.isNumberRequired)
            if (TextUtils.isEmpty(binding.identificationNumber.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_IDENTIFICATION_NUMBER), Toast.LENGTH_SHORT).show();
                binding.identificationNumber.requestFocus();
                return false;
            }

        if (mOrderConfirmModel.isDeliveryDateRequired)
            if (TextUtils.isEmpty(binding.identificationDeliveryDate.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_DELIVERY_DATE), Toast.LENGTH_SHORT).show();
                binding.identificationDeliveryDate.requestFocus();
                return false;
            }

        if (mOrderConfirmModel.isVoidDateRequired)
            if (TextUtils.isEmpty(binding.identificationVoidDate.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_VOID_DATE), Toast.LENGTH_SHORT).show();
                binding.identificationVoidDate.requestFocus();
                return false;
            }

        if (mOrderConfirmModel.isIssueDateRequired)
            if (TextUtils.isEmpty(binding.issueDate.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_ISSUE_DATE), Toast.LENGTH_SHORT).show();
                binding.issueDate.requestFocus();
                return false;
            }

        if (mOrderConfirmModel.isCountryRequired)
            if (TextUtils.isEmpty(binding.issueCountry.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_ISSUE_COUNTRY), Toast.LENGTH_SHORT).show();
                binding.issueCountry.requestFocus();
                return false;
            }

        if (mOrderConfirmModel.isIssuePlaceRequired)
            if (TextUtils.isEmpty(binding.issuePlace.getText().toString())) {
                Toast.makeText(getActivity(), getString(R.string.IDS_SIGUE_ISSUE_PLACE), Toast.LENGTH_SHORT).show();
                binding.issuePlace.requestFocus();
                return false;
            }

        if(receiverAddress1&&binding.etRecipientAddress1.getText().toString().isEmpty())
        {
            Toast.makeText(getActivity(), getString(R.string.IDS_Select_Recipient_Address_1), Toast.LENGTH_SHORT).show();
            binding.etRecipientAddress1.requestFocus();
            return false;
        }
        if(receiverAddress2 &&binding.etRecipientAddress2.getText().toString().isEmpty())
        {
            Toast.makeText(getActivity(), getString(R.string.IDS_Select_Recipient_Address_2), Toast.LENGTH_SHORT).show();
            binding.etRecipientAddress2.requestFocus();
            return false;
        }
        if(receiverzipcode&&binding.etRecipientZip.getText().toString().isEmpty())
        {
            Toast.makeText(getActivity(), getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT).show();
            binding.etRecipientZip.requestFocus();
            return false;
        }


        return true;
    }

    /**
     * Sends both images together with the document details. A successful reply makes
     * onEventMainThread call fundTransfer, so the transfer request is sent again after the upload.
     */
    private void uploadSigueIdentityDocument() {
        try {
            Utils.showLoading(getActivity());
            JSONObject jsObj = JsonBuilder.uploadSigueIdentityDocument(
                    frontImage,
                    backImage,
                    senderId,
                    identificationTypeId,
                    binding.identificationDeliveryDate.getText().toString(),
                    binding.issueCountry.getText().toString(),
                    binding.issueDate.getText().toString(),
                    binding.issuePlace.getText().toString(),
                    binding.identificationNumber.getText().toString(),
                    binding.identificationVoidDate.getText().toString());

            String url = UrlBuilder.uploadSigueIdentityDocument();
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsObj, "UPLOAD_SIGUE_IDENTITY");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles every reply on the main thread. Each token is a request tag followed by " True" or "
     * False". The True form carries a JSON body whose "success" flag decides the outcome, with
     * false as the default when the flag is missing. The False form carries only an error message
     * to show.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            onGetCountryListSuccess(event, status);

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            String errormsg = event.getErrorMessage();
            Utils.showMessage(getActivity(), errormsg);
            Utils.dismissLoading(getActivity());
        } else if(event.getToken().equalsIgnoreCase("ADD_RECIPIET True"))
        {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(status)
            {
                AddRecipientOutPutModel model=AddRecipientOutPutModel.fromJson(event.getJsonObject());
                receiverIdS=model.receiverId;
                fundTransfer();
            }
        } else if(event.getToken().equalsIgnoreCase("ADD_RECIPIET False"))
        {
            String errormsg = event.getErrorMessage();
            Utils.showMessage(getActivity(), errormsg);
            Utils.dismissLoading(getActivity());
        }
        else if(event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS_SIGUE True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(status)
            {
                AddRecipient_ReceiverList_Model model=AddRecipient_ReceiverList_Model.fromJson(event.getJsonObject());
                binding.etFirstname.setText(model.getReceiverFirstName());
                binding.etMiddlename.setText(model.getReceiverMiddleName());
                binding.etLastname.setText(model.getReceiverLastName());
                binding.etSecondlastname.setText(model.getReceiverSecondLastName());
                binding.etAddress1.setText(model.getReceiverAddress1());
                binding.etAddress2.setText(model.getReceiverAddress2());
                binding.etCity.setText(model.getReceiverCityName());
                binding.etState.setText(model.getReceiverStateName());
                binding.etZip.setText(model.getReceiverZipcode());
                binding.etMobilePhone.setText(model.getReceiverPhone());
                binding.etMobilePhoneNumber.setText(model.getReceiverCellPhone());
                binding.etEmail.setText(model.getReceiverEmail());
            }
        }
        else if(event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS_SIGUE False")) {
            String errormsg = event.getErrorMessage();
            Utils.showMessage(getActivity(), errormsg);
            Utils.dismissLoading(getActivity());
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());
                ArrayList<SigueGenderType> gender = sigueInfoData.getGender();
                ArrayList<Sigue_OccupationType> occupationType = sigueInfoData.getOccupationType();
                ArrayList<Sigue_RelationType> relationShip = sigueInfoData.getRelationship();
                ArrayList<Sigue_ReasonType> reason = sigueInfoData.getReason();
                ArrayList<Sigue_AccountType>  accountType= sigueInfoData.getAccountType();
                ArrayList<Sigue_BankType> bankType = sigueInfoData.getBanks();
                // Gender, occupation, relationship and reason lists are cleared on every successful reply.
                // Banks and account types are replaced only when the reply carries some, so an
                // empty list there keeps the previous entries.
                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();
                // Each map holds "bankId" and "bankName", the keys read by the "BANK_CODE"
                // dropdown and its click handler.
                if (bankType != null && bankType.size() > 0) {
                    Info.bankType.clear();
                    for (Sigue_BankType bank : bankType) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("bankId", bank.getBankId());
                        hashMap.put("bankName", bank.getBankName());
                        Info.bankType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                    }
                }
                // Account types use the keys "accountTypeId" and "accountTypeName", which the
                // account-type dialog and getAccountType read.
                if (accountType != null && accountType.size() > 0) {
                    Info.accountType.clear();
                    for (Sigue_AccountType bank : accountType) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("accountTypeId", bank.getAccountTypeId());
                        hashMap.put("accountTypeName", bank.getAccountTypeName());
                        Info.accountType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                    }
                }
                if (gender != null && gender.size() > 0) {
                    for (SigueGenderType _gender : gender) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("genderId", _gender.getGenderId());
                        hashMap.put("name", _gender.getName());
                        Info.genderType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                    }
                }
                if (occupationType != null && occupationType.size() > 0) {
                    for (Sigue_OccupationType occupation : occupationType) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("occupationId", occupation.getOccupationId());
                        hashMap.put("occupationName", occupation.getOccupationName());
                        Info.ocuupationType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                        // An occupation whose id equals the empty string is preselected: its name
                        // is shown and its id is stored in occupationId.
                        if ("" .equalsIgnoreCase(occupation.getOccupationId())) {
                            binding.tvOccupation.setText(occupation.getOccupationName());
                            occupationId = occupation.getOccupationId();
                        }
                    }
                }
                // Relationship and reason entries follow the same pattern as occupation, including
                // the preselection of the entry whose id is empty.
                if (relationShip != null && relationShip.size() > 0) {
                    for (Sigue_RelationType _relation : relationShip) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("relationshipId", _relation.getRelationshipId());
                        hashMap.put("relationshipName", _relation.getRelationshipName());
                        Info.relationshipType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                        if ("" .equalsIgnoreCase(_relation.getRelationshipId())) {
                            binding.tvRelationship.setText(_relation.getRelationshipName());
                            relationShipId = _relation.getRelationshipId();
                        }
                    }
                }
                if (reason != null && reason.size() > 0) {
                    for (Sigue_ReasonType _reason : reason) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("reasonId", _reason.getReasonId());
                        hashMap.put("reasonName", _reason.getReasonName());
                        Info.reasonType.add(hashMap);
                        Utils.dismissLoading(getActivity());
                        if ("" .equalsIgnoreCase(_reason.getReasonId())) {
                            binding.tvSenderReason.setText(_reason.getReasonName());
                            reasonId = _reason.getReasonId();
                        }
                    }
                }

                // Prefilling waits for this reply so that getAccountType can find the recipient's
                // account type in the lists just loaded.
                if (sendToRecipientModel != null) {
                    setUpRecipientData();
                }
            } else {
                // Shows the reply's errorMessage. When that is missing or empty, the previous
                // Info.response is shown instead. Info.response is cleared at the end of this
                // branch in either case.
                String errormsg = null;
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormsg = "";
                }
                if (!errormsg.equalsIgnoreCase("")) {
                    Info.response = errormsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The profile fills the sender fields. On failure the message is stored in
            // Info.response, which is cleared again at the end of this branch.
            if (status) {
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
                setPrimaryAccountAddress();
            } else {
                String errormsg = "";
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormsg = "";
                }
                Info.response = errormsg;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if(event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE True"))
        {
            // The next step depends on two values: the success flag and isIdentificationRequired
            // as read from this reply. The loader is shown first and dismissed on every path
            // below.
            Utils.showLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // An "Invalid Pin" failure shows an alert here, and the branches below still run for
            // it.
            if(!status)
            {
                String errormsg = null;
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                    if(!errormsg.equalsIgnoreCase(""))
                    {
                        if (errormsg.equalsIgnoreCase("Invalid Pin")) {
                            Utils.dismissLoading(getActivity());
                            alertShowTitleMessage(getActivity(), errormsg);
                        }
                    }
                }catch (JSONException ex)
                {
                    ex.printStackTrace();
                }
            }

            orderConfirmModel=OrderConfirmModel.dataFromJson(event.getJsonObject());
            // isIdentificationRequired is replaced only when the parsed model's text form is
            // non-empty. Otherwise the value from an earlier reply stays.
            if(!orderConfirmModel.toString().isEmpty())
            {
                isIdentificationRequired=orderConfirmModel.isRequiredIdentification;
            }
            // Success without identification: the PIN is saved and the confirmation screen opens,
            // unless the model itself asks for identification.
            if(status&&!isIdentificationRequired)
            {
                Utils.dismissLoading(activity);
                Toast.makeText(getActivity(), "" + getActivity().getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                Fragment fragment =new ConfirmSiguePaymentFragment();
                try {
                    jsonObject.put("receiverId", null);
                    jsonObject.put("receiverId", orderConfirmModel.receiverId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The PIN is saved encrypted only after a successful transfer, and this is what
                // lets the fingerprint path fill it later.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(getActivity()).encryptInfo(binding.etPin.getText().toString()));
                editor.apply();
                if(orderConfirmModel.isRequiredIdentification)
                    getIdentificationList(event.getJsonObject());
                else {
                    // The confirmation screen receives the parsed order and the request body,
                    // which now holds the returned receiverId.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", orderConfirmModel);
                    bundle.putString("jsonObject", jsonObject.toString());
                    fragment.setArguments(bundle);
                    menuActon(fragment);
                }
            }else if(!status&&isIdentificationRequired) {
                // Failure with identification required: the reply's document types and
                // requirements open the document step.
                Utils.dismissLoading(activity);
                getIdentificationList(event.getJsonObject());
            } else if(!status&&!isIdentificationRequired) {
                // Failure without identification: the reply's requirement list reveals bank
                // fields, and the user submits again with Save.
                Utils.dismissLoading(activity);
                getRequirementList(event.getJsonObject());
            }
            else
            {
                // Success while identification is required: the reply's errorMessage, or the
                // previous Info.response when that is empty, is shown in a dialog.
                String errormsg = null;
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormsg = "";
                }
                if (!errormsg.equalsIgnoreCase("")) {
                    Info.response = errormsg;
                }
                new AlertDialog.Builder(getActivity())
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
            // A successful upload sends the transfer again. A failure shows errorMessage, or the
            // previous Info.response when that is empty or missing.
            Utils.showLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(status) {
                fundTransfer();
            }else {
                String errormsg = null;
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormsg = "";
                }
                if (!errormsg.equalsIgnoreCase("")) {
                    Info.response = errormsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("UPLOAD_SIGUE_IDENTITY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        }
        else if(event.getToken().equalsIgnoreCase("GET_CITY True"))
        {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // Only a successful city search replaces the suggestions.
            if(status)
            {
                locationUpdate(event);
            }
            Utils.dismissLoading(getActivity());
        }
        else if(event.getToken().equalsIgnoreCase("GET_CITY False"))
        {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        else if(event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER True")) {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // A parsed sender fills the form. When parsing yields null, the user's own profile is
            // requested instead.
            if(status)
            {
                RegisteredSender sender = RegisteredSender.fromJson(event.getJsonObject());
                if (sender != null) {
                    setSenderAccountAddress(sender);
                } else {
                    getPersonalInfo();
                }

            }else {
                String errormsg = null;
                try {
                    errormsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // Falls back to the generic failure text when the reply has no errorMessage.
                    errormsg = getActivity().getString(R.string.failure);
                }
                Info.response = errormsg;
                Utils.showMessage(getActivity(), errormsg);
                Info.response = null;
            }
        }
        else if(event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }else if(event.getToken().equalsIgnoreCase("GET_COUNTRY_LIST_SIGUE True"))
        {
            Utils.dismissLoading(getActivity());
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            onGetCountryListSuccess_sigue(event, status);

        }else if(event.getToken().equalsIgnoreCase("GET_COUNTRY_LIST_SIGUE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * On success it assigns a new list, so an adapter built earlier keeps showing the old one. An
     * empty or missing list leaves it empty, and the dropdowns then show their no-country toast.
     * On failure it shows errorMessage, or the previous Info.response when that is empty.
     */
    private void onGetCountryListSuccess_sigue(CustomEvent event, boolean status) {
        if (status) {
            countryListSigue = new ArrayList<>();
            ArrayList<CountryData> countryList = CountryData.listFromJson(event.getJsonObject());
            if (countryList != null && countryList.size() > 0) {
                for (CountryData _countryList : countryList) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("countryName", _countryList.getCountryName());
                    hashMap.put("id", _countryList.getId());
                    countryListSigue.add(hashMap);
                }
            }
        } else {
            String errormsg = "";
            try {
                errormsg = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!errormsg.equalsIgnoreCase("")) {
                Info.response = errormsg;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds two lists from the reply, city names and state names, where the same index refers to
     * the same result. The city names become autocomplete suggestions, and picking one writes the
     * state at that position into the state field. A null body or an empty list leaves the
     * suggestions as they were.
     */
    private void locationUpdate(CustomEvent event) {
        if(event.getJsonObject()!=null) {
            ArrayList<CityList_Model> cityList_model = CityList_Model.listFromJson(event.getJsonObject());
            if (cityList_model.size() > 0) {
                final ArrayList<String> cities = new ArrayList<>();
                final ArrayList<String> states = new ArrayList<>();
                for (CityList_Model model : cityList_model) {
                    cities.add(model.getCityName());
                    states.add(model.getStateName());
                }
                String[] _items = cities.toArray(new String[cities.size()]);
                ArrayAdapter autocomplete_locality_search_adapter =
                        new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, _items);
                binding.etRecipientCity.setAdapter(autocomplete_locality_search_adapter);
                binding.etRecipientCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            binding.etRecipientState.setText(states.get(position));
                    }
                });
            }
        }
    }

    /**
     * Reads the field names that the transfer reply marks as required. For the three bank fields
     * it knows, it raises the flag that validate checks and shows the field. Other names are
     * ignored, and a parse error is logged and leaves the flags as they were.
     */
    private void getRequirementList(JSONObject json){

        try{
            ArrayList<String> requirementList=OrderConfirmModel.requiredFromJson(json);
            for(String required:requirementList)
            {
                switch (required)
                {
                    case "LocalBankCode":
                        recipientlocalPinCide=true;
                        binding.recipientlocalPinCide.setVisibility(View.VISIBLE);
                        break;
                    case "bankBranch":
                        recipientBranchName=true;
                        binding.etBankBranch.setVisibility(View.VISIBLE);
                        break;
                    case "bankCity":
                        recipientBankCity=true;
                        binding.etBankCity.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
    /**
     * Prepares the document step from the transfer reply. It rebuilds the document-type list, adds
     * the nationalities, and raises flags and shows fields for the five requirements it knows. It
     * then shows the identity section and swaps Save for the document button, so from then on
     * submission goes through validDocument and the upload.
     */
    private void getIdentificationList(JSONObject json) {

        try {
            // The list is replaced, not cleared, so an adapter already showing the old list keeps
            // it.
            identificationList = new ArrayList<>();
            identityArrayList = OrderConfirmModel.identityFromJson(json);
            if (identityArrayList != null && identityArrayList.size() > 0) {
                for (OrderConfirmModel.DocumentIdentityType _documentIdentity : identityArrayList) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("name", _documentIdentity.name);
                    identificationList.add(hashMap);
                }
            }
            for(OrderConfirmModel.NationalityList list: OrderConfirmModel.nationalityFromJson(json))
            {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", list.id);
                hashMap.put("nationalityName", list.name);
                nationalityList.add(hashMap);
            }
            ArrayList<String> requirementList=OrderConfirmModel.requiredFromJson(json);
            for(String required:requirementList)
            {
                switch (required)
                {
                    case "senderBeneficiaryRelationshipId":
                        senderBeneficiaryRelationshipId=true;
                        binding.relationShipLayout.setVisibility(View.VISIBLE);
                        break;
                    case "receiverAddress1":
                        receiverAddress1=true;
                        binding.recipientAddress1Layout.setVisibility(View.VISIBLE);
                        break;
                    case "receiverAddress2":
                        receiverAddress2=true;
                        binding.recipientAddress2Layout.setVisibility(View.VISIBLE);
                        break;
                    case "receiverZipcode":
                        receiverzipcode=true;
                        binding.recipientPinCode.setVisibility(View.VISIBLE);
                        break;
                    case "senderNationalityId":
                        sendernationalityid=true;
                        binding.nationalityLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // These lines run outside the try, so the identity section and the document button appear
        // even when parsing failed. In that case the document-type dropdown may be empty.
        binding.identityLayout.setVisibility(View.VISIBLE);
        binding.tvIdentity.setVisibility(View.VISIBLE);
        binding.btnSave.setVisibility(View.GONE);
        binding.btnProcessDoc.setVisibility(View.VISIBLE);
        binding.occupationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the sender fields from the user's own profile, but only when it has a birth date. The
     * date must have three slash-separated parts, with numeric month and day first. A first part 7
     * and a second part 4 pick monthCount index 6 and dayList index 3, which is "4", and the third
     * part is shown unchanged as the year. The date fields are then locked.
     */
    private void setPrimaryAccountAddress() {
        if (customerPersonalInfo.getDateOfBirth() != null) {
            String[] mDob = customerPersonalInfo.getDateOfBirth().split("/");
            dob = customerPersonalInfo.getDateOfBirth();
            binding.etAddress1.setText(customerPersonalInfo.getShipToAddress());
            binding.tvMonth.setText(monthCount.get(Integer.parseInt(mDob[0]) - 1));
            binding.tvYear.setText(mDob[2]);
            binding.tvDay.setText(dayList.get(Integer.parseInt(mDob[1]) - 1));
            binding.tvDay.setEnabled(false);
            binding.tvMonth.setEnabled(false);
            binding.tvYear.setEnabled(false);
            binding.etAddress2.setText(customerPersonalInfo.getShipToAddress2());
            binding.etFirstname.setText(customerPersonalInfo.getFirstName());
            binding.etMiddlename.setText(customerPersonalInfo.getMiddleName());
            binding.etLastname.setText(customerPersonalInfo.getLastName());
            binding.tvSenderCountry.setText(customerPersonalInfo.getCountry());
            binding.etCity.setText(customerPersonalInfo.getCity());
            binding.etState.setText(customerPersonalInfo.getState());
            binding.etZip.setText(customerPersonalInfo.getZip());
            binding.etMobilePhoneNumber.setText(customerPersonalInfo.getMobileWalletNumber());
            binding.etMobilePhone.setText(customerPersonalInfo.getMobileWalletNumber());
            binding.etEmail.setText(customerPersonalInfo.getEmailAddress());
        }
    }

    /**
     * Works like setPrimaryAccountAddress but from the registered sender. It also locks the
     * country, stores senderId and maps the sender's saved reason id to its name. The mobile field
     * uses the cell phone, or the phone when the cell phone is empty.
     */
    private void setSenderAccountAddress(RegisteredSender customerPersonalInfo) {
        if (customerPersonalInfo.getSenderDob() != null) {
            String[] mDob = customerPersonalInfo.getSenderDob().split("/");
            dob = customerPersonalInfo.getSenderDob();
            binding.etAddress1.setText(customerPersonalInfo.getSenderAddressLine1());
            binding.etAddress2.setText(customerPersonalInfo.getSenderAddressLine2());
            binding.tvMonth.setText(monthCount.get(Integer.parseInt(mDob[0]) - 1));
            binding.tvYear.setText(mDob[2]);
            binding.tvDay.setText(dayList.get(Integer.parseInt(mDob[1]) - 1));
            binding.tvDay.setEnabled(false);
            binding.tvMonth.setEnabled(false);
            binding.tvYear.setEnabled(false);
            binding.tvCountry.setEnabled(false);
            binding.etFirstname.setText(customerPersonalInfo.getSenderFirstName());
            binding.etMiddlename.setText(customerPersonalInfo.getSenderMiddleName());
            binding.etLastname.setText(customerPersonalInfo.getSenderLastName());
            binding.tvSenderCountry.setText(customerPersonalInfo.getSenderCountryName());
            binding.etCity.setText(customerPersonalInfo.getSenderCityName());
            binding.etState.setText(customerPersonalInfo.getSenderStateName());
            binding.etZip.setText(customerPersonalInfo.getSenderZipcode());
            binding.etMobilePhoneNumber.setText(customerPersonalInfo.getSenderPhone());
            binding.etMobilePhone.setText(TextUtils.isEmpty(customerPersonalInfo.getSenderCellPhone()) ? customerPersonalInfo.getSenderPhone() : customerPersonalInfo.getSenderCellPhone());
            binding.etEmail.setText(customerPersonalInfo.getSenderEmail());
            senderId = customerPersonalInfo.getSenderId();
            getRelationShipText(customerPersonalInfo.getSenderSendingReasonId());
        }
    }

    /**
     * Looks up a reason type: every entry in Info.reasonType whose id equals the given id sets
     * reasonId and the reason text, so with duplicates the last match wins. Nothing changes when
     * the list is empty or has no match.
     */
    private void getRelationShipText(String reason) {

        for (int i = 0; i < Info.reasonType.size(); i++) {
            if (reason.equals(Info.reasonType.get(i).get("reasonId").toString())) {
                reasonId = reason;
                binding.tvSenderReason.setText(Info.reasonType.get(i).get("reasonName").toString());
            }
        }
    }

    /**
     * Adds the new screen on top and hides this one instead of replacing it, so this fragment
     * keeps its views and state. The back stack entry lets back navigation reveal it again. A null
     * fragment is ignored.
     */
    private void menuActon(Fragment fragment) {

        if (fragment == null)
            return;
        final FragmentManager manager = getFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.hide(this);
        ft.addToBackStack(SendMoneyWithSigue.class.getName());
        ft.commit();
    }

    /**
     * Replaces the sender country list on success. An empty or missing list leaves it empty, and
     * the "COUNTRY" dropdown then shows its no-country toast. On failure it shows errorMessage, or
     * the previous Info.response.
     */
    private void onGetCountryListSuccess(CustomEvent event, boolean status) {
        if (status) {
            countryList = new ArrayList<>();
            ArrayList<CountryNameList> country = CountryNameList.listFromJson(event.getJsonObject());
            if (country != null && country.size() > 0) {
                for (CountryNameList _country : country) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("id", _country.getId());
                    hashMap.put("countryName", _country.getCountryName());
                    countryList.add(hashMap);
                }
            }
        } else {
            String errormsg = "";
            try {
                errormsg = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!errormsg.equalsIgnoreCase("")) {
                Info.response = errormsg;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Unregisters the PIN receiver and registers it again, so it is registered once even though
     * initView already registered it. Any exception is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint,
                    new IntentFilter("Move_FingerPrint"));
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

    /**
     * EventBus delivery is tied to start and stop, so replies that arrive while this fragment is
     * stopped are not handled by it.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
    }
    /**
     * Creates the recipient from the form before the first transfer. It sends the recipient's
     * name, country, city and state plus the two sender phone fields, with empty strings for the
     * other fields.
     */
    private void addRecipient()
    {
        try {
            Utils.showLoading(getActivity());
            JSONObject jsObj = JsonBuilder.addRecipients(
                binding.tvRecipientCountry.getText().toString(),
                binding.etRecipientFirstname.getText().toString(),
                "",
                binding.etRecipientLastname.getText().toString(),
                "",
                "",
                "",
                binding.etRecipientCity.getText().toString(),
                binding.etRecipientState.getText().toString(),
                "",
                binding.etMobilePhone.getText().toString(),
                binding.etMobilePhoneNumber.getText().toString(),
                "");

            // onEventMainThread matches the ADD_RECIPIET tag letter for letter, so the two places
            // must change together.
            String url = UrlBuilder.addRecipient();
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsObj,"ADD_RECIPIET");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a list dialog for the given key. The key picks the title and the data list, and the
     * adapter uses it to choose which map value to show. When the list is null or empty, only a
     * toast appears. A new dialog is created on each call.
     */
    private void showDropDownDialog(final String comeFrom) {


        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (comeFrom) {
            case "COUNTRY": {
                title.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryList != null && countryList.size() > 0) {
                    CommonDropDownAdapter countryDropDownAdapter = new CommonDropDownAdapter(getActivity(), countryList, comeFrom);
                    listView.setAdapter(countryDropDownAdapter);
                    countryDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            // The recipient country and the issuing country share the same list. The click handler
            // decides which field receives the chosen name.
            case "COUNTRY_SIGUE":
            case "COUNTRY_ISSUE": {
                title.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryListSigue != null && countryListSigue.size() > 0) {
                    CommonDropDownAdapter countryDropDownAdapter = new CommonDropDownAdapter(getActivity(), countryListSigue, comeFrom);
                    listView.setAdapter(countryDropDownAdapter);
                    countryDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
            }
            break;

            // The sender and recipient relationship pickers show the same list and both write into
            // relationShipId, so the later choice wins. The reason pair below shares reasonId in
            // the same way.
            case "RELATIONSHIP":
            case "RECIPIENT_RELATIONSHIP": {
                title.setText(getActivity().getString(R.string.IDS_SENDER_RELATIONSHIP));
                if (Info.relationshipType != null && Info.relationshipType.size() > 0) {
                    CommonDropDownAdapter reasonDropDownAdapter = new CommonDropDownAdapter(getActivity(), Info.relationshipType, comeFrom);
                    listView.setAdapter(reasonDropDownAdapter);
                    reasonDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NO_REASON_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
            }
            break;


            //Choose Reason for Sending
            case "REASON":
            case "RECIPIENT_REASON": {
                title.setText(getActivity().getString(R.string.IDS_SENDER_SENDING_REASON));
                if (Info.reasonType != null && Info.reasonType.size() > 0) {
                    CommonDropDownAdapter reasonDropDownAdapter = new CommonDropDownAdapter(getActivity(), Info.reasonType, comeFrom);
                    listView.setAdapter(reasonDropDownAdapter);
                    reasonDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NO_REASON_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
            }

            break;
            //Select Occupation
            case "OCCUPATION": {
                title.setText(getActivity().getString(R.string.IDS_SENDER_OCCUPATION));
                if (Info.ocuupationType != null && Info.ocuupationType.size() > 0) {
                    CommonDropDownAdapter occupationDropDownAdapter = new CommonDropDownAdapter(getActivity(), Info.ocuupationType, comeFrom);
                    listView.setAdapter(occupationDropDownAdapter);
                    occupationDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_NO_OCCUPATION_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
            }

            break;
            case "BANK_CODE": {
                title.setText(getActivity().getString(R.string.IDS_SIGUE_LOCAL_BANK_CODE));
                if (Info.bankType != null && Info.bankType.size() > 0) {

                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(getActivity(), Info.bankType, comeFrom);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_LOCAL_BANK_CODE_NOT_AVAILABLE), Toast.LENGTH_SHORT).show();
                }

            }
            break;
            case "IDENTITY": {
                title.setText(getActivity().getString(R.string.IDS_IDENTIFICATION));
                if (identificationList != null && identificationList.size() > 0) {
                    CommonDropDownAdapter identityDropDownAdapter = new CommonDropDownAdapter(getActivity(), identificationList, comeFrom);
                    listView.setAdapter(identityDropDownAdapter);
                    identityDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SELECT_IDENTIFICATION_TYPE), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case "NATIONALITY":
            {
                title.setText(getActivity().getString(R.string.IDS_SIGUE_Nationality));
                if (nationalityList != null && nationalityList.size() > 0) {
                    CommonDropDownAdapter nationalityDropDownAdapter = new CommonDropDownAdapter(getActivity(), nationalityList, comeFrom);
                    listView.setAdapter(nationalityDropDownAdapter);
                    nationalityDropDownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_Benefeciary_Nationality), Toast.LENGTH_SHORT).show();
                }
            }
            break;

        }

        // Writes the chosen entry's id and label back for the key the dialog was opened with, then
        // closes the dialog. position indexes the same list the adapter showed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (comeFrom) {

                    // Choosing this country also changes Info.countryNamesigue, which the city
                    // search and beneficiary request URLs use.
                    case "COUNTRY":
                        binding.tvCountry.setText(countryList.get(position).get("countryName").toString());
                        countryID = countryList.get(position).get("id").toString();
                        countryName = countryList.get(position).get("countryName").toString();
                        Info.countryNamesigue=countryName;
                        break;
                    case "COUNTRY_SIGUE":
                        binding.tvRecipientCountry.setText(countryListSigue.get(position).get("countryName").toString());
                        break;
                    case "COUNTRY_ISSUE":
                        binding.issueCountry.setText(countryListSigue.get(position).get("countryName").toString());
                        break;


                    case "RELATIONSHIP":
                        relationShipId = Info.relationshipType.get(position).get("relationshipId").toString();
                        binding.tvRelationship.setText(Info.relationshipType.get(position).get("relationshipName").toString());
                        break;


                    case "REASON":
                        reasonId = Info.reasonType.get(position).get("reasonId").toString();
                        binding.tvSenderReason.setText(Info.reasonType.get(position).get("reasonName").toString());
                        break;
                    case "RECIPIENT_RELATIONSHIP":
                        relationShipId = Info.relationshipType.get(position).get("relationshipId").toString();
                        binding.tvRecipientRelationship.setText(Info.relationshipType.get(position).get("relationshipName").toString());
                        break;
                    case "RECIPIENT_REASON":
                        reasonId = Info.reasonType.get(position).get("reasonId").toString();
                        binding.tvRecipientReason.setText(Info.reasonType.get(position).get("reasonName").toString());
                        break;


                    case "OCCUPATION":
                        occupationId = Info.ocuupationType.get(position).get("occupationId").toString();
                        binding.tvOccupation.setText(Info.ocuupationType.get(position).get("occupationName").toString());
                        break;
                    case "BANK_CODE":
                        localBankCode = Info.bankType.get(position).get("bankId").toString();
                        localBankName = Info.bankType.get(position).get("bankName").toString();
                        binding.tvBankCode.setText(Info.bankType.get(position).get("bankName").toString());
                        break;
                    // Takes the same position in identityArrayList, whose order matches
                    // identificationList, and applies that type's field rules.
                    case "IDENTITY":
                        binding.tvIdentity.setText(identityArrayList.get(position).name);
                        identificationTypeId = identityArrayList.get(position).identificationTypeId;
                        identificationNumber = identityArrayList.get(position).code;
                        onGetIdentificationInfoSuccess(identityArrayList.get(position));
                        break;
                    case "NATIONALITY":
                    {
                        nationalityId=nationalityList.get(position).get("id").toString();
                        binding.tvNationality.setText(nationalityList.get(position).get("nationalityName").toString());
                    }
                    break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies the chosen document type: each required detail field is shown and each other one
     * hidden. A single-sided type dims the back tile to half opacity and makes it unclickable. Any
     * other value restores the tile.
     */
    private void onGetIdentificationInfoSuccess(OrderConfirmModel.DocumentIdentityType documentIdentity) {

        mOrderConfirmModel = documentIdentity;

        binding.identification.setVisibility(View.VISIBLE);

        if (mOrderConfirmModel.isNumberRequired == true)
            binding.identificationNumberLayout.setVisibility(View.VISIBLE);
        else
            binding.identificationNumberLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.isDeliveryDateRequired == true)
            binding.identificationDeliveryDateLayout.setVisibility(View.VISIBLE);
        else
            binding.identificationDeliveryDateLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.isVoidDateRequired == true)
            binding.identificationVoidDateLayout.setVisibility(View.VISIBLE);
        else
            binding.identificationVoidDateLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.isIssueDateRequired == true)
            binding.issueDateLayout.setVisibility(View.VISIBLE);
        else
            binding.issueDateLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.isCountryRequired == true)
            binding.issueCountryLayout.setVisibility(View.VISIBLE);
        else
            binding.issueCountryLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.isIssuePlaceRequired == true)
            binding.issuePlaceLayout.setVisibility(View.VISIBLE);
        else
            binding.issuePlaceLayout.setVisibility(View.GONE);

        if (mOrderConfirmModel.requiredSides.equals("1")) {
            binding.rlBackCamera.setAlpha(0.5f);
            binding.rlBackCamera.setClickable(false);
        } else {
            binding.rlBackCamera.setAlpha(1f);
            binding.rlBackCamera.setClickable(true);
        }
    }

    /**
     * Shows one text row per map and chooses the map key by comeFrom: countries use "countryName",
     * identity types use "name", and so on. The keys must match the ones used when the lists were
     * built, because a missing key gives null and toString then throws.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;
        public Activity context;
        public String comeFrom;

        public CommonDropDownAdapter(Activity context,
                                     List<Map<String, Object>> list, String comeFrom) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.comeFrom = comeFrom;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder when one is given, so the row layout is inflated
         * only for new rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.usage_history_dropdown_view, null);
                holder.bt = (MyTextView) convertView
                        .findViewById(R.id.dropdown_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each entry is cast to HashMap. The lists filled in this class all hold HashMap
            // entries.
            HashMap<String, Object> entry = (HashMap<String, Object>) list
                    .get(position);
            switch (comeFrom) {

                case "COUNTRY":
                case "COUNTRY_SIGUE":
                case "COUNTRY_ISSUE":
                    holder.bt.setText(entry.get("countryName").toString());
                    break;
                case "CURRENCY":
                    holder.bt.setText(entry.get("currencyName").toString());
                    break;
                case "RELATIONSHIP":
                case "RECIPIENT_RELATIONSHIP":
                    holder.bt.setText(entry.get("relationshipName").toString());
                    break;
                case "REASON":
                case "RECIPIENT_REASON":
                    holder.bt.setText(entry.get("reasonName").toString());
                    break;
                case "OCCUPATION":
                    holder.bt.setText(entry.get("occupationName").toString());
                    break;
                case "BANK_CODE":
                    holder.bt.setText(entry.get("bankName").toString());
                    break;
                case "IDENTITY":
                case "CANCEL_REASON":
                    holder.bt.setText(entry.get("name").toString());
                    break;
                case "NATIONALITY":
                    holder.bt.setText(entry.get("nationalityName").toString());
                    break;
            }
            return convertView;
        }

        public class ViewHolder {
            MyTextView bt;
        }
    }

    /**
     * Requests one beneficiary by id for the current destination country. The reply fills the
     * sender-side fields.
     */
    public void getAllBeneficiaryDetails( int receiverId) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiaryDetails_Sigue(receiverId,Info.countryNamesigue);
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_ALL_BENEFICIARY_DETAILS_SIGUE");

    }

    /**
     * Posts the country and payment method and asks for the reference lists. The reply fills the
     * lists in Info and, when a recipient model is present, prefills the recipient form.
     */
    public void initSigueInfoData( String countryId, String paymentMethodId) {
        Utils.showLoading(getActivity());
        JSONObject jsObj = JsonBuilder.initSigueSenderInfo(countryId,paymentMethodId);
        String url = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,jsObj, "LIST_OF_SIGUE_INFO_DATA");

    }


    /**
     * Builds and posts the transfer request from the form, the ids chosen in the dropdowns and
     * values taken from the arguments. It is called by the Save button after validate, by the PIN
     * broadcast, and after a successful add-recipient or upload reply. sendingAmount and
     * Info.countryIDsigue must parse as numbers. The fixed "0" and empty values fill request
     * fields this screen does not collect.
     */
    public void fundTransfer() {
        jsonObject=JsonBuilder.FundTransferUsingSigueChanges(binding.tvCountry.getText().toString().trim(),
                paymentMethodIdS,
                Info.currencyIDsigue,
                binding.etPin.getText().toString(),
                agentIDS,
                Float.valueOf(sendingAmount),
                Info.currencyNamesigue,
                state,
                city,
                binding.etFirstname.getText().toString(),
                binding.etMiddlename.getText().toString(),
                binding.etLastname.getText().toString(),
                binding.etSecondlastname.getText().toString(),
                dob,
                binding.etAddress1.getText().toString(),
                binding.etAddress2.getText().toString(),
                binding.tvSenderCountry.getText().toString(),
                binding.etState.getText().toString().trim(),
                binding.etCity.getText().toString().trim(),
                binding.etZip.getText().toString().trim(),
                "0",
                occupationId,
                reasonId,
                relationShipId,
                binding.etMobilePhoneNumber.getText().toString(),
                binding.etMobilePhone.getText().toString(),
                binding.etEmail.getText().toString(),senderId,nationalityId,
                receiverIdS,
                binding.etAccountNumber.getText().toString(),
                binding.etConfirmAccNumber.getText().toString(),
                binding.tvAccountType.getText().toString(),localBankCode,localBankName,
                binding.etLocalbankCOde.getText().toString(),binding.etRecipientFirstname.getText().toString(),
                binding.etRecipientMiddlename.getText().toString(),
                binding.etRecipientLastname.getText().toString(),
                binding.etRecipientSecondlastname.getText().toString(),"","",binding.etRecipientAddress1.getText().toString(),binding.etRecipientAddress2.getText().toString(),binding.etRecipientZip.getText().toString().trim(),
                binding.tvRecipientCountry.getText().toString(),binding.etRecipientState.getText().toString().trim(),binding.etRecipientCity.getText().toString().trim(),"0",
                "0","0","0",binding.etRecipientMobilePhoneNumber.getText().toString(),"",mcnSupplierId,Integer.valueOf(Info.countryIDsigue),Float.valueOf(sendingAmount),PaymentID,countryID);
        // Marks that a request has gone out, which stops the PIN broadcast from submitting again.
        isApiCall=true;
        String url = UrlBuilder.FundTransferUsingSigue();
        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "FUND_TRANSFER_USING_SIGUE");
    }

    /**
     * Opens the camera only when both the camera and storage permissions are held. Otherwise it
     * asks for both. The return value is always false.
     */
    private boolean checkCallPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(),
                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            askCallPermission(true);

        } else {
            dispatchTakePictureIntent();
        }
        return false;
    }

    /**
     * true asks for camera and storage together under CAMERA_REQUEST_CODE, and false asks only for
     * storage under STORAGEREQUEST_CODE. The code tells onRequestPermissionsResult which prompt
     * answered.
     */
    private void askCallPermission(boolean cameraNeeded) {
        if (cameraNeeded) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA, WRITE_EXTERNAL_STORAGE},
                    CAMERA_REQUEST_CODE);
        } else {
            requestPermissions(
                    new String[]{WRITE_EXTERNAL_STORAGE},
                    STORAGEREQUEST_CODE);
        }
    }

    /**
     * Creates an empty file and passes its FileProvider Uri as EXTRA_OUTPUT, so the camera app
     * writes the full-size photo there. fileUri keeps that Uri for onActivityResult. If the file
     * cannot be created, nothing is launched and no message is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {

        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority string must match the FileProvider authority declared in the manifest,
            // or getUriForFile throws IllegalArgumentException.
            fileUri = FileProvider.getUriForFile(getActivity(),
                    "com.brimevik.fileprovider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(takePictureIntent, CAPTURE_INTENT_CALLED);
        }
    }

    /**
     * Creates a .jpg file in the app's external pictures folder. createTempFile adds random digits
     * after the "JPEG_yyyyMMdd_HHmmss_" prefix, so two captures in the same second still get
     * different files.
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
     * A granted storage request opens the picker. The other outcomes only query the rationale
     * flags.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CAMERA);
                }
                break;
            case STORAGEREQUEST_CODE:
                // only the storage permission is requested for the gallery
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gallaryIntent();
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE);
                }

                break;
        }

    }

    /**
     * Any result other than RESULT_OK shows a cancelled toast, and nothing is stored. A camera
     * result is read from fileUri and a picker result from the returned data Uri. Either image is
     * shown in the front or back tile, marked with a tick and kept as a Base64 string, depending
     * on checkImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(getActivity(), "You have cancelled...", Toast.LENGTH_LONG).show();

        } else if (requestCode == CAPTURE_INTENT_CALLED) {

            selectedImageUri = fileUri;

            try {

                // Reads the file the camera wrote. decodeBitmap returns null on failure, and then
                // nothing is stored.
                InputStream imageStream = getActivity().getContentResolver().openInputStream(selectedImageUri);
                Bitmap bitmap = decodeBitmap(imageStream);

                if (bitmap != null) {
                    String encodedImage = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        binding.imgFrontImage.setImageBitmap(bitmap);
                        binding.imgFrontTick.setVisibility(View.VISIBLE);
                        frontImage = encodedImage;
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        binding.imgBackImage.setImageBitmap(bitmap);
                        binding.imgBackTick.setVisibility(View.VISIBLE);
                        backImage = encodedImage;
                    }
                }

                if (imageStream != null) {
                    imageStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == PICK_FROM_GALLARY && resultCode == Activity.RESULT_OK) {

            // The picker result carries the chosen image as the Intent's data Uri.
            Uri selectedImage = data.getData();

            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);

                if (bitmap != null) {
                    String encodedImage = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        binding.imgFrontImage.setImageBitmap(bitmap);
                        binding.imgFrontTick.setVisibility(View.VISIBLE);
                        frontImage = encodedImage;
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        binding.imgBackImage.setImageBitmap(bitmap);
                        binding.imgBackTick.setVisibility(View.VISIBLE);
                        backImage = encodedImage;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and then as Base64 without line breaks, giving one
     * continuous string for the JSON upload.
     */
    public String convertBitmapToString(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

        return encodedImage;
    }

    /**
     * Copies the whole stream into memory in 1024-byte chunks and then decodes twice from copies:
     * once with inJustDecodeBounds to read the size, and once for the pixels at RGB_565, two bytes
     * per pixel. No sampling is set, so a 4000 by 3000 photo becomes a 24,000,000-byte bitmap. Any
     * exception is logged and null is returned.
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        Bitmap bm = null;
        InputStream is = null;
        ByteArrayInputStream bais = null;

        ByteArrayOutputStream baos = null;
        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + inputStream.toString());
            baos = new ByteArrayOutputStream();
            byte[] byteChunk = new byte[1024];
            int n;
            // read returns -1 at the end of the stream. Each pass copies only the n bytes actually
            // read.
            while ((n = inputStream.read(byteChunk)) > -1) {
                baos.write(byteChunk, 0, n);
            }
            baos.flush();
            // Two separate streams are needed because the bounds pass consumes the first one.
            bais = new ByteArrayInputStream(baos.toByteArray());
            is = new ByteArrayInputStream(baos.toByteArray());
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bmOptions.inDither = true;

            BitmapFactory.decodeStream(bais, null, bmOptions);
            int originalHeight = bmOptions.outHeight;
            int originalWidth = bmOptions.outWidth;

            // The same options object is reused, so inJustDecodeBounds must be reset to false.
            // With it still true, decodeStream would return only the size and no bitmap.
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            bmOptions.inDither = true;
            bm = BitmapFactory.decodeStream(is, null, bmOptions);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null)
                    bais.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;

    }

    /**
     * Creates the chooser dialog once and reuses it, giving its buttons fresh listeners on every
     * call. The dialog cannot be cancelled by back or outside taps, so only the close icon or one
     * of the options dismisses it.
     */
    public void chooseImageCapture() {

        if (dialog == null) {
            dialog = new Dialog(getActivity(),R.style.CustomDialogTheme);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.choose_gallerypic_takepic);
        }

        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        MyTextView tv_takepic = (MyTextView) dialog.findViewById(R.id.tv_takepic);
        MyTextView tv_choosePic = (MyTextView) dialog.findViewById(R.id.tv_choosePic);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_takepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keeps FRONT as it is and turns any other value into BACK, then checks the camera
                // permission and closes the chooser.
                if (checkImage == CHECK_IMAGE.FRONT) {
                    checkImage = CHECK_IMAGE.FRONT;
                    checkCallPermission();
                    dialog.dismiss();
                } else {
                    checkImage = CHECK_IMAGE.BACK;
                    checkCallPermission();
                    dialog.dismiss();
                }

            }
        });

        tv_choosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses the side in the same way as the camera option, then checks the storage
                // permission before opening the picker.
                if (checkImage == CHECK_IMAGE.FRONT) {
                    checkImage = CHECK_IMAGE.FRONT;
                    checkStoragePermission();
                    dialog.dismiss();
                } else {
                    checkImage = CHECK_IMAGE.BACK;
                    checkStoragePermission();
                    dialog.dismiss();
                }

            }
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Opens the picker at once when the storage permission is held, and otherwise asks for it.
     * After a grant, onRequestPermissionsResult opens the picker. Always returns false.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            askCallPermission(false);
        } else
            gallaryIntent();

        return false;
    }

    /**
     * Starts the system document picker for images. The result comes back under PICK_FROM_GALLARY.
     */
    private void gallaryIntent() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_FROM_GALLARY);
    }

    /**
     * Handles the PIN result from the activity. "withFingerprint" means the stored PIN is
     * decrypted into the field, and any other message is used as the PIN itself. After a 200 ms
     * delay on the main thread, and only if no transfer has been sent yet, the form is validated.
     * It then sends the transfer or, when receiverIdS is empty, adds the recipient first.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String msg = intent.getStringExtra("message");
            if (msg.equalsIgnoreCase("withFingerprint")) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // decryptInfo reverses the encryptInfo call made when a transfer
                        // succeeded.
                        binding.etPin.setText(new Utils(context).decryptInfo(sf.getString("Pin", "")));
                        if (!isApiCall) {
                            if (validate()) {
                                if(!receiverIdS.isEmpty())
                                    fundTransfer();
                                else
                                    addRecipient();
                            }
                        }
                    }
                }, 200);

            } else {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.etPin.setText(msg);
                        if (!isApiCall) {
                            if (validate()) {
                                if(!receiverIdS.isEmpty())
                                    fundTransfer();
                                else
                                    addRecipient();
                            }
                        }
                    }
                }, 200);

            }
            // the message may carry the PIN, so it is not logged
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Moves myCalendar to the picked date and writes it as MM/dd/yyyy in the US locale.
     * monthOfYear is zero-based, so month 0, day 5 is shown as "01/05/" followed by the year.
     */
    DatePickerDialog.OnDateSetListener identification_issue_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.issueDate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Works like the issue-date listener, but writes into the delivery-date field.
     */
    DatePickerDialog.OnDateSetListener identification_delivery_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.identificationDeliveryDate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Works like the issue-date listener, but writes into the void-date field.
     */
    DatePickerDialog.OnDateSetListener identification_void_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.identificationVoidDate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Starts false, the masked state. Each tap on the eye icon flips it.
     */
    boolean mPin;

    // toggles the PIN between visible text (145) and masked password (129)
    private void showHidePin(boolean flag) {
        if (flag) {
            mPin = !mPin;
            binding.etPin.setInputType(mPin ? 145 : 129);
            // Shows the closed-eye icon while the PIN is visible and the open-eye icon while it is
            // masked.
            binding.imgPin.setImageDrawable(activity.getDrawable(mPin ? R.drawable.ic_eye_close : R.drawable.ic_eye_open));
            // Keeps the cursor after the last character once the input type has changed.
            binding.etPin.setSelection(binding.etPin.getText().toString().length());
        }
    }

    /**
     * Shows the message in a simple dialog with an Ok button. A null or empty message shows
     * nothing.
     */
    public static void alertShowTitleMessage(Activity activity, String errorMessage) {
        if (TextUtils.isEmpty(errorMessage))
            return;
        new AlertDialog.Builder(activity)
                .setMessage(errorMessage)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.dismiss();
                            }
                        }).show();
    }
    /**
     * initView formats its result into the agreement link text.
     */
    public String getApplicationName() {
        return "";
    }
}
