/*
 * Runs an identity-verification screen that fills a form, gathers an ID choice and camera photos,
 * and submits a KYC request. On creation it starts country, state, government-ID-type and
 * customer-info requests, and each answer comes back as a CustomEvent in onEventMainThread. The
 * selected country switches the screen between two modes: a US mode with a state list and SSN, and
 * an international mode with a typed state, a government ID choice and front and back photos. That
 * mode is read later from the visibility of noneUSLayout, both by validation() and by
 * setVerifyIdentity() when it chooses which payload and endpoint to use. A successful US result
 * can return to the previous screen or open a question-and-answer fragment.
 */
package com.brimevik.view.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfoData;
import com.brimevik.model.GovernmentIDType;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.model.VerifyList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constant;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.GovermentIDAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment that is its own click listener, so one onClick switch on view id handles the photo
 * tiles, the submit button, the ID-type field, the birth-date field and both drop-downs.
 */
public class VerifyIdentity extends Fragment implements View.OnClickListener {

    MyButton btnVerifyIdentity;
    LinearLayout lv_verifyIdentity;
    MyTextView tvCountry;
    TextView tvSelect;
    RecyclerView recyclerView;
    DatePickerDialog.OnDateSetListener date;
    AlertDialog myDialog;
    MyEditText etSSN, etZipCode, etLastName, etFirstName, etAddressOne, etAddressTwo, etDOB, etCity;
    LinearLayout noneUSLayout, ssnLayout;
    /**
     * Request code for the camera intent; onActivityResult only decodes a photo when this code
     * comes back with RESULT_OK.
     */
    public static final int CAPTURE_INTENT_CALLED = 1300;
    private ImageView imgFrontImage, imgBackImage, imgFrontTick, imgBackTick;
    /**
     * Base64 JPEG text of each captured side. An empty string means that side has not been
     * captured, and validation() checks exactly that in international mode.
     */
    private String frontImageString = "", backImageString = "";
    /**
     * Tells onActivityResult which image slot the next capture fills; it is set just before
     * dispatchTakePictureIntent() runs.
     */
    private enum CHECK_IMAGE {
        DEFAULT, FRONT, BACK
    }
    /**
     * Remains null until a tile is tapped, and a photo result then matches neither FRONT nor BACK,
     * so it is ignored.
     */
    private CHECK_IMAGE checkImage;
    /**
     * The birth date is kept as two-digit day and month strings and a four-digit year (dobDate,
     * dobMonth, dobYear), filled by the date picker or by the prefill, and sent as separate
     * fields.
     */
    private String dobDate = "";
    Calendar myCalendar;
    String currentPhotoPath;
    private LinearLayout llFrontImage, llBackImage;
    private Uri selectedImageUri;
    private String documentId = "";
    private SharedPreferences sf;
    private MyTextView pageTitle;
    private String verifyMessage = "";
    MyEditText editState;

    int stateSelectedPosition;
    private static final int CAMERA_REQUEST_CODE = 300;
    private Activity activity;
    /**
     * The country and state responses each set one of these flags. The loading indicator is
     * dismissed only once both are set, whatever order the responses arrive in.
     */
    private boolean isCountryApiCalled = false;
    private boolean isStateApiCalled = false;
    private MyTextView tvTypeGovId;
    /**
     * Each entry maps "documentId" and "documentName" for one ID type. The list is replaced when
     * the ID-type response arrives, and the picker dialog reads whatever list it holds when it
     * opens.
     */
    private List<Map<String, Object>> governmentIDTypeList = new ArrayList<>();
    /**
     * Index-aligned with stateList: the drop-down position and the prefill lookup use the same
     * index in both lists, so the two must always be rebuilt together.
     */
    private ArrayList<String> stateCodeList;
    private Uri fileUri = null;
    GovermentIDAdapter.RecyclerViewClick governmentIDListener;
    MyTextView txtState;
    /**
     * Values from the latest verify response; idScan is compared with "true" to decide whether the
     * submit button is hidden.
     */
    String kycIdNumber = "", idScan = "", dobYear = "", resultKyc = "", failure_reason = "", dobMonth = "";
    private ArrayList<String> countryCodeList;
    /**
     * stateCode is the code of the chosen US state and countryCode the id of the chosen country,
     * and both are sent in the verify request.
     */
    private String stateCode = "";
    private String countryCode = "";
    /**
     * Display names for the two drop-downs. countryList is index-aligned with countryCodeList just
     * as stateList is with stateCodeList.
     */
    private ArrayList<String> stateList = new ArrayList<String>();
    private ArrayList<String> countryList = new ArrayList<String>();


    /**
     * Builds the screen and starts the data requests. It shows an intro dialog right away, and its
     * text depends on two stored preferences. When "idScanInprocess" is "true" the submit button
     * is hidden and a fixed message is used. Otherwise the message is formatted with the stored
     * "maxAmountLoad" value, or with "$500" when that preference is empty. The screen starts in US
     * mode, and getCustomInfo() at the end asks for the saved customer details to prefill the
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_identity, container, false);
        activity = getActivity();
        if (Info.getPreferenceItem(activity, "idScanInprocess", "").equalsIgnoreCase("true")) {
            verifyMessage = activity.getString(R.string.IDS_VERIFY_IDENTIY_MESSAGE);
        } else {
            if (!Info.getPreferenceItem(activity, "maxAmountLoad", "").equalsIgnoreCase("")) {
                verifyMessage = String.format(getString(R.string.VERIFYING_IDENTITY_INFO), Info.getPreferenceItem(activity, "maxAmountLoad", ""));
            } else {
                verifyMessage = String.format(getString(R.string.VERIFYING_IDENTITY_INFO), "$500");
            }
        }
        Constants.showInfoDialogWithOk(activity, getString(R.string.IDS_VERIFY_IDENTITY), verifyMessage, 0, null);
        // Country and state requests run in parallel. Their responses set isCountryApiCalled and
        // isStateApiCalled, and only when both are set is the loading indicator dismissed.
        getCountryCodeList();
        getStates();
        getGovernmentIdTypes();
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        // A local broadcast with action "Header" and a "message" extra, for any receiver in the
        // app that listens for that action.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);

        Constants.setHeaderContent(getActivity(), view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getResources().getString(R.string.IDS_VERIFY_IDENTITY));
        lv_verifyIdentity = (LinearLayout) view.findViewById(R.id.lv_verifyIdentity);
        btnVerifyIdentity = (MyButton) view.findViewById(R.id.btn_verfity_identity);
        ChannelColor.dynamicBackgroundResource(btnVerifyIdentity, activity);
        btnVerifyIdentity.setOnClickListener(this);

        if (Info.getPreferenceItem(activity, "idScanInprocess", "").equalsIgnoreCase("true")) {
            btnVerifyIdentity.setVisibility(View.GONE);
        } else {
            btnVerifyIdentity.setVisibility(View.VISIBLE);
        }
        // Requests the storage or media permissions and the camera permission up front through the
        // activity with request code 1; permissions() picks the set for the running API level.
        ActivityCompat.requestPermissions(activity, permissions(), 1);

        noneUSLayout = view.findViewById(R.id.none_us_layout);
        ssnLayout = view.findViewById(R.id.ssn_layout);
        tvTypeGovId = (MyTextView) view.findViewById(R.id.tv_type_gov_id);
        Constants.setRedAsterick(tvTypeGovId, getString(R.string.IDS_SIGNUP_SELECT_GOV_ID));
        tvTypeGovId.setOnClickListener(this);
        // The ID-type listener must exist before govIDList() builds its adapter, so it is created
        // here, before the ID-type field can be tapped.
        onGovIDClick();
        imgFrontImage = (ImageView) view.findViewById(R.id.img_front);
        imgFrontTick = (ImageView) view.findViewById(R.id.img_front_tick);
        llFrontImage = (LinearLayout) view.findViewById(R.id.ll_front_camera);
        llFrontImage.setOnClickListener(this);
        imgBackImage = (ImageView) view.findViewById(R.id.img_back);
        imgBackTick = (ImageView) view.findViewById(R.id.img_back_tick);
        llBackImage = (LinearLayout) view.findViewById(R.id.ll_back_camera);
        llBackImage.setOnClickListener(this);

        etFirstName = (MyEditText) view.findViewById(R.id.et_firstname);
        etLastName = (MyEditText) view.findViewById(R.id.et_lastname);
        etAddressOne = (MyEditText) view.findViewById(R.id.et_addressone);
        etAddressTwo = (MyEditText) view.findViewById(R.id.et_addresstwo);
        etZipCode = (MyEditText) view.findViewById(R.id.et_zipcode);
        Constants.setRedAsterick(etZipCode, getString(R.string.zip));
        etSSN = (MyEditText) view.findViewById(R.id.et_ssn);
        Constants.setRedAsterick(etSSN, getString(R.string.IDS_SSN));
        etDOB = (MyEditText) view.findViewById(R.id.et_dob);
        etDOB.setOnClickListener(this);
        editState = (MyEditText) view.findViewById(R.id.et_state);
        // Appends an AllCaps filter to whatever filters the state field already has, rather than
        // replacing them, so a filter set in the layout, such as a length limit, still applies.
        InputFilter[] FilterArray = editState.getFilters();
        InputFilter[] newFilterArray = new InputFilter[FilterArray.length + 1];
        System.arraycopy(FilterArray, 0, newFilterArray, 0, FilterArray.length);
        newFilterArray[FilterArray.length] = new InputFilter.AllCaps();
        editState.setFilters(newFilterArray);
        Constants.setRedAsterick(editState, getString(R.string.state));
        txtState = view.findViewById(R.id.txt_state);
        txtState.setVisibility(View.VISIBLE);
        etCity = (MyEditText) view.findViewById(R.id.et_city);
        tvCountry = (MyTextView) view.findViewById(R.id.tv_country);
        Constants.setRedAsterick(tvCountry, getString(R.string.country));
        tvCountry.setOnClickListener(this);

        // initially expecting the user to choose US country.

        editState.setVisibility(View.GONE);
        noneUSLayout.setVisibility(View.GONE);
        ssnLayout.setVisibility(View.VISIBLE);
        txtState.setOnClickListener(this);

        // Asks for the customer's saved details. onGetStatesSuccess makes this call again once the
        // state list has loaded, so the saved state code can then be matched to a name.
        getCustomInfo();
        return view;
    }


    /**
     * Dispatches by view id. The back-photo tile works only after the front tick is visible, which
     * happens once a front photo has decoded, so front is always captured before back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_front_camera:
                checkImage = CHECK_IMAGE.FRONT;
                dispatchTakePictureIntent();
                break;
            case R.id.ll_back_camera:
                // The tick is looked up through the activity's view hierarchy. Its visibility is
                // the only record that a front photo was captured.
                if (activity.findViewById(R.id.img_front_tick).getVisibility() == View.GONE){
                    Toast.makeText(activity, activity.getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE),Toast.LENGTH_SHORT).show();
                }else{
                    checkImage = CHECK_IMAGE.BACK;
                    dispatchTakePictureIntent();
                }

                break;
            case R.id.btn_verfity_identity:
                if (validation()) {
                    setVerifyIdentity();
                }
                break;

            case R.id.tv_type_gov_id:
                govIDList();
                break;

            case R.id.et_dob:
                // A new calendar set to today is made on each tap, so the picker always opens on
                // the current date rather than on the last date chosen.
                myCalendar = Calendar.getInstance();
                date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The picked date goes through "yyyy-MM-dd" and is then shown as
                        // "MM/dd/yyyy". The picker's month is zero-based, so year 1990, month 6
                        // and day 4 become "1990-07-04" and then "07/04/1990".
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        String formattedDate = sdf.format(myCalendar.getTime());
                        try {
                            SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = simpleDateFormatter.parse(formattedDate);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                            etDOB.setText(String.valueOf(sdf2.format(date)));
                            String dateStr = sdf2.format(date);
                            // Fixed offsets split the MM/dd/yyyy text: for "07/04/1990" they give
                            // month "07", day "04" and year "1990".
                            dobMonth = dateStr.substring(0, 2);
                            dobDate = dateStr.substring(3, 5);
                            dobYear = dateStr.substring(6, 10);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                };
                new DatePickerDialog(activity, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.txt_state:
                showDropDownDialog(3);
                break;
            case R.id.tv_country:

                showDropDownDialog(4);

                break;
            default:
                break;
        }
    }


    /**
     * Shows a list dialog for states when type is 3 and for countries otherwise. The click handler
     * only acts on types 3 and 4, so any other type would show the country list but only dismiss
     * on a pick.
     */
    private void showDropDownDialog(int type) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.credit_card_listview);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView dialogTitle = mDialog.findViewById(R.id.title_name);

        ListView listview = (ListView) mDialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter createdAdapter = null;
        // The state list shows names only; the chosen position also indexes stateCodeList, so both
        // lists must be loaded and the same length.
        if (type == 3) {
            dialogTitle.setText(activity.getString(R.string.select_state));
            createdAdapter = new UsageHistoryDropDownAdapter(activity, stateList);
        } else {
            dialogTitle.setText(activity.getString(R.string.select_country));
            createdAdapter = new UsageHistoryDropDownAdapter(activity, countryList);
        }

        listview.setAdapter(createdAdapter);
        createdAdapter.notifyDataSetChanged();
        // The row position indexes the parallel name and code lists. Choosing a state stores its
        // code and shows its name. Choosing a country stores its code and switches the form mode.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (type == 3) {
                    stateCode = stateCodeList.get(position);
                    txtState.setText(stateList.get(position));
                } else if (type == 4) {
                    // The displayed name is lowercased and trimmed before the comparison. Choosing
                    // the US clears any earlier state, shows the state picker and the SSN field,
                    // and hides the typed state and the ID and photo section. Any other country
                    // reverses these settings.
                    if (countryList.get(position).toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
                        txtState.setText("");
                        stateCode = "";
                        txtState.setVisibility(View.VISIBLE);
                        editState.setVisibility(View.GONE);
                        noneUSLayout.setVisibility(View.GONE);
                        ssnLayout.setVisibility(View.VISIBLE);
                        countryCode = countryCodeList.get(position);
                    } else {
                        editState.setVisibility(View.VISIBLE);
                        noneUSLayout.setVisibility(View.VISIBLE);
                        ssnLayout.setVisibility(View.GONE);
                        txtState.setVisibility(View.GONE);
                        countryCode = countryCodeList.get(position);
                    }
                    tvCountry.setText(countryList.get(position));
                }

                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Registers for CustomEvent delivery. Responses only reach onEventMainThread while the
     * fragment is between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    /**
     * Opens the ID-type picker over the list as it stands at that moment, so an empty list shows
     * no rows if the ID-type response has not yet arrived. myDialog keeps this dialog so the
     * selection listener can dismiss it.
     */
    public void govIDList() {
        ViewGroup viewGroup = null;
        View dialogView = getLayoutInflater().inflate(R.layout.popup_layout_new, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        tvSelect = (TextView) dialogView.findViewById(R.id.tv_select);
        tvSelect.setText("Select GovernmentID");
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_layout);
        GovermentIDAdapter ama = new GovermentIDAdapter(activity, governmentIDTypeList, governmentIDListener, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(ama);
        // A freshly inflated view that has a parent is detached from it before being set on the
        // dialog.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        builder.setView(dialogView);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Tag "GET_COUNTRY_CODE"; the reply comes back as a CustomEvent whose token is this tag
     * followed by " True" or " False". No loading indicator is shown here, because getStates()
     * shows one for both requests.
     */
    public void getCountryCodeList() {
        String moduleName = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, moduleName, null, "GET_COUNTRY_CODE");
    }

    /**
     * Tag "GET_STATES". Its success handling rebuilds the state lists and then calls
     * getCustomInfo().
     */
    public void getStates() {
        Utils.showLoading(activity);
        String moduleName = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, moduleName, null, "GET_STATES");
    }

    /**
     * Tag "GET_GOVERNMENT_ID_TYPE"; the response fills governmentIDTypeList for the picker.
     */
    public void getGovernmentIdTypes() {
        Utils.showLoading(getActivity());
        String moduleName = UrlBuilder.getGovernmentIdTypeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, moduleName, null, "GET_GOVERNMENT_ID_TYPE");
    }

    /**
     * Builds and posts the verify request under tag "LIST_OF_VERIFY_IDENTITY". Callers run
     * validation() first, so the fields are already checked.
     */
    public void setVerifyIdentity() {
        Utils.showLoading(activity);
        String strFirstName = etFirstName.getText().toString();
        String strLastName = etLastName.getText().toString();
        String strAddressOne = etAddressOne.getText().toString();
        String strState = String.valueOf(stateSelectedPosition);
        String strCity = etCity.getText().toString();
        String strZip = etZipCode.getText().toString();
        String strSSN = etSSN.getText().toString();
        JSONObject jsonObject;
        String moduleName;

        // In international mode the payload carries the typed state, the chosen documentId and
        // both Base64 images, and it carries no SSN. In US mode it carries stateCode and the SSN
        // and no images, and the same values are also passed to UrlBuilder to build the endpoint.
        if (noneUSLayout.getVisibility() == View.VISIBLE) {
            jsonObject = JsonBuilder.internationalCustomerKYC(strFirstName, strLastName, strAddressOne, strCity, editState.getText().toString().trim(), strZip,
                    dobDate, dobMonth, dobYear, documentId, frontImageString, backImageString, countryCode);
            moduleName = UrlBuilder.internationalCustomerKYC();
        } else {
            jsonObject = JsonBuilder.VerifyIdentity(strFirstName, strLastName, strAddressOne, strCity, stateCode, strZip, strSSN, dobDate, dobMonth, dobYear, "", countryCode);
            moduleName = UrlBuilder.VerifyIdentity(strFirstName, strLastName, strAddressOne, strCity, stateCode, strZip, strSSN, dobDate, dobMonth, dobYear, "", countryCode);
        }
        // The same tag is used for both modes, so onEventMainThread tells the two apart by reading
        // noneUSLayout's visibility again when the response arrives.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, moduleName, jsonObject, "LIST_OF_VERIFY_IDENTITY");
    }


    /**
     * Called by EventBus on the main thread for each posted CustomEvent. It branches on the token,
     * which is a request tag plus " True" or " False", and the " False" variants carry an error
     * message that is shown directly. A missing or non-boolean "success" field in a " True"
     * response is treated as failure.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITY" + " True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = (event.getJsonObject().getBoolean("success"));
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // International success shows the message currently held in Info.response,
                // refreshes config, and leaves the screen only when OK is tapped.
                if (noneUSLayout.getVisibility() == View.VISIBLE) { // For international verify identity
                    Constants.showInfoDialogWithOk(activity, "", Info.response, 0, new DialogOkClickSuccess() {

                        @Override
                        public void onOkClicked() {
                            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        }
                    });
                    MainActivity.getConfigDetails(activity);
                } else {    // For US country verify identity
                    // The US result is read from the response. An idScan of "true" hides the
                    // submit button whatever the KYC outcome.
                    VerifyList lists = VerifyList.fromJson(event.getJsonObject());
                    resultKyc = lists.getKYC_Result();
                    failure_reason = lists.getKYC_failure_reason();
                    kycIdNumber = lists.getKYC_id_number();
                    idScan = lists.getId_scan();
                    if (idScan.equalsIgnoreCase("true")) {
                        btnVerifyIdentity.setVisibility(View.GONE);
                    }
                    // On a PASS, when idScan is "true" the info dialog is shown and the fragment
                    // is popped at once. Otherwise a success dialog is shown and its OK button
                    // pops the fragment, so the user stays here until they acknowledge.
                    if (resultKyc != null && resultKyc.equalsIgnoreCase(Constant.PASS)) {
                        if (idScan.equalsIgnoreCase("true")) {
                            Constants.showInfoDialogWithOk(activity, getString(R.string.IDS_VERIFY_IDENTITY), verifyMessage, 0, null);
                            MainActivity.getConfigDetails(activity);
                            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        } else {
                            MainActivity.getConfigDetails(activity);
                            Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDENTITY_SUCCESSFULL), 0, new DialogOkClickSuccess() {
                                @Override
                                public void onOkClicked() {
                                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                                }
                            });
                        }
                    } else if (failure_reason != null && failure_reason.equalsIgnoreCase(Constant.CHALLENGE)) {
                        // A CHALLENGE result opens Que_Ans_Form with the raw "data" object as text
                        // plus the KYC id number. If reading the data fails, the fragment is still
                        // opened, just without arguments.
                        Fragment fragment = new Que_Ans_Form();
                        try {
                            final JSONObject jsonObject = event.getJsonObject();
                            String originalData = jsonObject.getJSONObject(Constant.DATA).toString();
                            kycIdNumber = lists.getKYC_id_number();
                            Bundle bundle = new Bundle();
                            bundle.putString("OriginalData", originalData);
                            bundle.putString(Constant.KYCIDNUMBER, kycIdNumber);
                            fragment.setArguments(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Replaces the content of frame_container and adds the change to the back
                        // stack, so Back returns to this screen.
                        final FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();

                    }
                }

            } else {
                // The failure response is still parsed for KYC fields, because a CHALLENGE may
                // come on this path too and must lead to the question form.
                VerifyList lists = VerifyList.fromJson(event.getJsonObject());
                resultKyc = lists.getKYC_Result();
                failure_reason = lists.getKYC_failure_reason();
                kycIdNumber = lists.getKYC_id_number();
                idScan = lists.getId_scan();
                String response = "";
                try {
                    response = (event.getJsonObject().getString(Constant.ERRORMESSAGE));
                } catch (JSONException e) {
                }
                // The server's error message replaces Info.response only when it is non-empty, so
                // an empty or missing message keeps the earlier text for the dialog shown below.
                if(!response.equalsIgnoreCase("")){
                    Info.response = response;
                }
                if (failure_reason != null && failure_reason.equalsIgnoreCase(Constant.CHALLENGE)) {
                    Fragment fragment = new Que_Ans_Form();
                    try {
                        VerifyList lists1 = VerifyList.fromJson(event.getJsonObject());
                        final JSONObject jsonObject = event.getJsonObject();
                        String originalData = jsonObject.getJSONObject(Constant.DATA).toString();
                        kycIdNumber = lists1.getKYC_id_number();
                        Bundle bundle = new Bundle();
                        bundle.putString("OriginalData", originalData);
                        bundle.putString(Constant.KYCIDNUMBER, kycIdNumber);
                        fragment.setArguments(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                    // Return here so the error dialog below is not shown over the question form.
                    return;
                }
                if (idScan.equalsIgnoreCase("true")) {
                    btnVerifyIdentity.setVisibility(View.GONE);
                }
                Constants.showInfoDialogWithOk(activity, "", Info.response, 0, null);


            }
            // Dismissing the loading indicator a second time here covers every branch above,
            // including those that never reach the first dismiss.
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO" + " True")) {
            // For prefill, a success parses the customer data and fills the form. A failure reads
            // an error message or falls back to a generic string, but does not show it.
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = (event.getJsonObject().getBoolean("success"));
            } catch (JSONException e) {
            }
            if (isSuccess) {
                CustomerInfoData customerInfoData = CustomerInfoData.fromJson(event.getJsonObject());
                if (customerInfoData != null) {
                    updateUIPreFiled(customerInfoData);
                }

            } else {
                String response = "";
                try {
                    response = (event.getJsonObject().getString("errorMessage"));
                } catch (JSONException e) {
                    response = activity.getString(R.string.failure);
                }
                Info.response = response;
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE" + " True")) {
            // The flag is set before the result is checked, so the loading indicator can still be
            // dismissed when the country request fails.
            isCountryApiCalled = true;
            boolean isSuccess = false;
            try {
                isSuccess = (event.getJsonObject().getBoolean("success"));
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // Both lists are rebuilt from scratch on each response, and they stay empty when
                // the response has no countries.
                countryList = new ArrayList<>();
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodes = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryCodes != null && countryCodes.size() > 0) {


                    for (CountryCodeList country : countryCodes) {
                        Map<String, Object> map = new HashMap<>();
                        String id = country.getCountryCode();
                        String name = country.getCountryText();

                        // The display name is the text before the first "+": a country text
                        // "Canada+1" gives "Canada". The code list gets the id at the same index.
                        String arr[] = name.split("\\+");

                        countryCodeList.add(id);
                        countryList.add(arr[0]);
                    }

                }

            } else {
                String response = "";
                try {
                    response = (event.getJsonObject().getString("errorMessage"));
                } catch (JSONException e) {
                }
                Info.response = response;
                countryCodeList = new ArrayList<>();
                countryList = new ArrayList<>();
            }

            // Dismiss only after both the country and the state responses have arrived, whichever
            // came second.
            if (isCountryApiCalled && isStateApiCalled) {
                Utils.dismissLoading(activity);
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_STATES" + " True")) {
            // The flag is set before success is checked, for the same reason as with countries.
            isStateApiCalled = true;
            boolean isSuccess = false;
            try {
                isSuccess = (event.getJsonObject().getBoolean("success"));
            } catch (JSONException e) {
            }
            onGetStatesSuccess(event, isSuccess);

            if (isCountryApiCalled && isStateApiCalled) {
                Utils.dismissLoading(activity);
            }

        } else if (event.getToken().equalsIgnoreCase("GET_STATES" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_GOVERNMENT_ID_TYPE" + " True")) {
            // ID types are shown in the picker as the "documentName" value, and the "documentId"
            // value is what is sent with the international request.
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = (event.getJsonObject().getBoolean("success"));
            } catch (JSONException e) {
            }

            if (isSuccess) {
                ArrayList<GovernmentIDType> governmentIDTypes = GovernmentIDType.listFromJson(event.getJsonObject());
                governmentIDTypeList = new ArrayList<>();
                if (governmentIDTypes != null && governmentIDTypes.size() > 0) {

                    for (GovernmentIDType indexList : governmentIDTypes) {
                        Map<String, Object> map = new HashMap<>();
                        String id = indexList.getId();
                        String name = indexList.getName();
                        map.put("documentId", id);
                        map.put("documentName", name);
                        governmentIDTypeList.add(map);
                    }

                }
            } else {
                String response = "";
                try {
                    response = (event.getJsonObject().getString("errorMessage"));
                } catch (JSONException e) {
                    response = activity.getString(R.string.failure);
                }

                Info.response = response;
                Info.response = null;

            }
        } else if (event.getToken().equalsIgnoreCase("GET_GOVERNMENT_ID_TYPE" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * A success rebuilds stateList and stateCodeList as matching pairs and then asks for customer
     * info again, so the prefill can map the saved state code to a name now that the lists exist.
     * A failure leaves both lists empty.
     */
    private void onGetStatesSuccess(CustomEvent event, boolean isSuccess) {
        if (isSuccess) {
            stateList = new ArrayList<>();
            stateCodeList = new ArrayList<>();
            ArrayList<StateList> stateLists = StateList.listFromJson(event.getJsonObject());
            stateList.clear();
            if (stateLists != null && stateLists.size() > 0) {


                for (StateList indexList : stateLists) {
                    Map<String, Object> map = new HashMap<>();
                    String id = indexList.getStateCode();
                    String name = indexList.getStateName();

                    stateCodeList.add(id);
                    stateList.add(name);
                }

            }

            getCustomInfo();
        } else {
            String response = "";
            try {
                response = (event.getJsonObject().getString("errorMessage"));
            } catch (JSONException e) {
            }
            Info.response = response;
            stateList = new ArrayList<>();
            stateCodeList = new ArrayList<>();
        }
    }

    /**
     * Fills the form from the saved customer data. The saved state is found by matching its code,
     * ignoring case, against stateCodeList. If the lists are not loaded yet no name is found,
     * which is why the state response triggers this again.
     */
    private void updateUIPreFiled(CustomerInfoData customerInfoData) {
        etFirstName.setText(customerInfoData.getFirstName());
        etLastName.setText(customerInfoData.getLastName());
        etAddressOne.setText(customerInfoData.getAddress());
        etAddressTwo.setText(customerInfoData.getAddress1());
        etCity.setText(customerInfoData.getCity());
        String dob = customerInfoData.getDateOfBirth();
        etDOB.setText(dob);
        // The stored date of birth is in MM/dd/yyyy form. For example "07/04/1990" gives month
        // "07", day "04" and year "1990". A missing or shorter value leaves the three parts as
        // they are.
        if (dob != null && dob.length() >= 10) {
            dobMonth = dob.substring(0, 2);
            dobDate = dob.substring(3, 5);
            dobYear = dob.substring(6, 10);
        }
        etSSN.setText(customerInfoData.getSsn());
        etZipCode.setText(customerInfoData.getZip());
        // A matched code fills both the picker text and the typed field with the state name and
        // stores the code.
        String stateName = "";
        if (stateCodeList != null) {
            for (int i = 0; i < stateCodeList.size(); i++) {
                if (stateCodeList.get(i).equalsIgnoreCase(customerInfoData.getState())) {
                    stateName = stateList.get(i);
                    stateCode = stateCodeList.get(i);
                    break;
                }
            }
        }
        txtState.setText(stateName);
        txtState.setVisibility(View.VISIBLE);

        // Only a matched state name forces US mode here. The country checks below then set the
        // final visibility.
        if (!TextUtils.isEmpty(stateName)) {
            editState.setText(stateName);
            editState.setVisibility(View.GONE);
            noneUSLayout.setVisibility(View.GONE);
            ssnLayout.setVisibility(View.VISIBLE);
        }

        // These country checks rely on getCountryName() being non-null. In the second check the
        // name is also trimmed before it is compared.
        boolean countryName = customerInfoData.getCountryName().toLowerCase().equalsIgnoreCase(Constant.unitedStateOfAmerica)
                ? true : false;
        if (!countryName) {
            editState.setVisibility(View.VISIBLE);
            txtState.setVisibility(View.GONE);
        } else {
            txtState.setVisibility(View.VISIBLE);
            editState.setVisibility(View.GONE);
        }
        tvCountry.setText(customerInfoData.getCountryName());

        // This country check sets the final mode. For the US it resets the state text and
        // stateCode, and for other countries it shows the typed state and the ID and photo
        // section.
        if (customerInfoData.getCountryName().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
            txtState.setText("");
            stateCode = "";
            txtState.setVisibility(View.VISIBLE);
            editState.setVisibility(View.GONE);
            noneUSLayout.setVisibility(View.GONE);
            ssnLayout.setVisibility(View.VISIBLE);
        } else {

            editState.setVisibility(View.VISIBLE);
            noneUSLayout.setVisibility(View.VISIBLE);
            ssnLayout.setVisibility(View.GONE);
            txtState.setVisibility(View.GONE);
        }
        // The country id is taken straight from the saved data, not from the country drop-down
        // lists.
        countryCode = customerInfoData.getCountryCodeId();

    }

    /**
     * Stops event delivery while the fragment is not started. onDetach and onDestroy also call
     * unregister.
     */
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
     * Reports the resumed state to AppData, and onPause below reports the paused state.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first problem found. The SSN is
     * required only while its layout is visible, which means US mode.
     */
    public boolean validation() {
        if (etFirstName.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.FIRST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etLastName.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.LAST_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAddressOne.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etCity.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etZipCode.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (ssnLayout.getVisibility() == View.VISIBLE && etSSN.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.SSN_CAN_NOT_EMPTY), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etDOB.getText().toString().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_DOB_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(editState.getText().toString().trim())) {
            // With an empty typed state, the form passes only when the country is the US and a
            // state has been picked. The regex branch cannot match an empty string. This branch
            // returns true without reaching the country and document checks below.
            if ((tvCountry.getText().toString().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica) && !TextUtils.isEmpty(txtState.getText().toString().trim()))
                    || editState.getText().toString().trim().matches("\\D{2}")) {
            } else {
                editState.requestFocus();
                editState.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // With a non-empty typed state, a US country still needs a picked state, because
            // updateUIPreFiled can fill the typed field even in US mode.
            if (tvCountry.getText().toString().toLowerCase().trim().equalsIgnoreCase(Constant.unitedStateOfAmerica)) {
                if (TextUtils.isEmpty(txtState.getText().toString().trim())) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (tvCountry.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.COUNTRY_CAN_NOT_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (noneUSLayout.getVisibility() == View.VISIBLE) {
                // International mode needs an ID type and both photos. The photo checks look at
                // the Base64 strings, so a capture that failed to decode still counts as missing.
                if (TextUtils.isEmpty(documentId)) {
                    Toast.makeText(activity, activity.getString(R.string.PLEASE_IDS_SIGNUP_SELECT_GOV_ID), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(frontImageString)) {
                    Toast.makeText(activity, activity.getString(R.string.PLEASE_IDS_GOVT_FRONT_CAPTURED), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(backImageString)) {
                    Toast.makeText(activity, activity.getString(R.string.PLEASE_IDS_GOVT_BACK_CAPTURED), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Shows loading and requests the saved customer details with tag "GET_CUSTOM_INFO"; the
     * response goes to updateUIPreFiled.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String moduleName = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, moduleName, null, "GET_CUSTOM_INFO");
    }


    /**
     * Starts the camera when the camera permission is granted. Otherwise it requests the
     * permissions() set with request code 1. It returns false in both cases.
     */
    private boolean checkCallPermission() {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (result == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent();
            return false;
        }
        ActivityCompat.requestPermissions(activity, permissions(), 1);
        return false;
    }

    /**
     * Requests camera and write-storage permissions with CAMERA_REQUEST_CODE, the only code that
     * onRequestPermissionsResult reacts to.
     */
    private void askCallPermission(boolean isContact) {
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(activity, permission, CAMERA_REQUEST_CODE);
    }

    /**
     * Reacts only to results for CAMERA_REQUEST_CODE and ignores the requests made with code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, whatever the request code, shows the denial dialog,
        // including a capture the user cancelled.
        if (resultCode != Activity.RESULT_OK) {
            Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_DENY_REQUEST), 0, new DialogOkClickSuccess() {

                @Override
                public void onOkClicked() {
                }
            });
        } else if (requestCode == CAPTURE_INTENT_CALLED) {
            // The camera writes to the file passed as EXTRA_OUTPUT, so the image is read from
            // fileUri and the returned Intent is not used.
            selectedImageUri = fileUri;
            InputStream input;
            try {
                input = activity.getContentResolver().openInputStream(selectedImageUri);
                // A failed decode returns null, and then neither the preview, the Base64 string
                // nor the tick changes, so that side still counts as not captured.
                Bitmap bitmap = decodeBitmap(input);

                if (bitmap != null) {
                    String encoded = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        imgFrontImage.setImageBitmap(bitmap);
                        frontImageString = encoded;
                        imgFrontTick.setVisibility(View.VISIBLE);
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        backImageString = encoded;
                        imgBackImage.setImageBitmap(bitmap);
                        imgBackTick.setVisibility(View.VISIBLE);
                    }
                }

                if (input != null)
                    input.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses to JPEG at quality 10 to keep the upload small, and encodes with NO_WRAP so the
     * Base64 text has no line breaks for the JSON payload.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reads the whole stream into memory so it can be decoded twice from separate byte streams. It
     * returns null if reading or decoding fails.
     */
    private Bitmap decodeBitmap(InputStream is) {
        BitmapFactory.Options o;
        Bitmap cBitmap = null;
        InputStream in1 = null, in2 = null;
        ByteArrayOutputStream baos;
        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + is.toString());
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read bytes from the input stream into the output buffer
            while ((len = is.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            // Each decode pass consumes its stream, so two independent streams are made over the
            // same bytes.
            in1 = new ByteArrayInputStream(baos.toByteArray());
            in2 = new ByteArrayInputStream(baos.toByteArray());

            // first pass reads only the bounds, second pass decodes the image
            o = new BitmapFactory.Options();
            // The first pass only fills in the image size in the options. No inSampleSize is set
            // from that size, so the second pass decodes at full resolution using RGB_565 pixels.
            o.inJustDecodeBounds = true;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inDither = true;
            BitmapFactory.decodeStream(in1, null, o);
            o.inJustDecodeBounds = false;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inDither = true;
            cBitmap = BitmapFactory.decodeStream(in2, null, o);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in1 != null) {
                    in1.close();
                }
                if (in2 != null) {
                    in2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cBitmap;
    }

    /**
     * Creates the listener the ID-type adapter calls on a row tap; it shows the chosen name and
     * stores its id for the request.
     */
    private void onGovIDClick() {
        // The position indexes governmentIDTypeList, and myDialog must be the open picker from
        // govIDList(), since it is dismissed here.
        governmentIDListener = (view, position) -> {
            // Show the selected government ID and remember its id.
            Map<String, Object> map = governmentIDTypeList.get(position);
            tvTypeGovId.setText(map.get("documentName").toString());
            documentId = map.get("documentId").toString();
            myDialog.dismiss();
        };
    }

    /**
     * Creates an empty file and passes its content URI as EXTRA_OUTPUT so the camera app can write
     * the full-size photo into it. fileUri is remembered for onActivityResult. If the file cannot
     * be created, no camera is started.
     */
    private void dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            file = createImageFile();
        } catch (IOException ignored) {
        }
        // Continue only if the File was successfully created
        if (file != null) {
            // The FileProvider authority has to match a provider declared in the app manifest, or
            // getUriForFile throws.
            fileUri = FileProvider.getUriForFile(activity, "com.brimevik.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            try {
                startActivityForResult(intent, CAPTURE_INTENT_CALLED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile appends a
     * unique part and ".jpg", so repeated captures never overwrite each other.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific external pictures folder needs no storage permission on API 19 and
        // later.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();

        return image;
    }


    /**
     * Permission set for devices below API 33, covering storage read and write plus the camera.
     */
    public static String[] storge_permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static String[] storge_permissions_33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    /**
     * Returns the permission set for the running API level: from API 33 (TIRAMISU) on it asks for
     * READ_MEDIA_IMAGES and CAMERA, and below that it asks for storage plus CAMERA.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        } else {
            p = storge_permissions;
        }
        return p;
    }

}
