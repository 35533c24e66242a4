/*
 * Runs the ATM cash-in (load funds) screen. It finds ATMs by the device's location or a ZIP code,
 * gets an authorization code for a cash-in, polls that code's status, cancels it, and shows a fee
 * table. Each network call goes through the shared service-call manager with a string token. The
 * reply comes back as a CustomEvent on the EventBus, and onEventMainThread routes it by matching
 * "<token> True" or "<token> False". The authorization code, last coordinates and transaction
 * limits are kept in preferences through Info, so a code saved earlier is restored and polled
 * again when the view is rebuilt. The PIN for a code request arrives by a local broadcast, whose
 * receiver is registered in onResume and removed in onStop.
 */
package com.brimevik.view.fragments.cardtronics;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.callback.OnCompleteListener;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentLoadfundatmBinding;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.model.AtmCashInFeeList;
import com.brimevik.model.AtmCashInFeeModel;
import com.brimevik.model.AutheenticationCodeATM;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ATMCashInLoadAmountAdapter;
import com.brimevik.view.adapters.ATMListAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click handler for the screen's buttons, the completion listener of the code field,
 * and the selection target whose getItem1 opens a map for a chosen coordinate pair.
 */
public class ATMLoadFundFragment extends Fragment implements View.OnClickListener, OnCompleteListener, OnItemSelectionTicket {
    private Activity activity;

    /**
     * Assigned in onCreateView before initView runs, because initView and every later handler read
     * views through it.
     */
    FragmentLoadfundatmBinding binding;

    private MyTextView pageTitle;

    private SharedPreferences sharedPreferences;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    /**
     * The latest fix from the location callback, stored as decimal strings; lat and lon stay null
     * until the first fix arrives, and the locate button checks this.
     */
    private String lat;
    private String lon;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so the two values
     * must stay equal.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2021;
    private CheckBox current_location_checkbox;
    private CheckBox zip_code_checkbox;
    /**
     * Mirrors the current-location checkbox; onClick picks the search mode from this flag together
     * with isUsedZipCode.
     */
    private boolean isUsedCurrentLocation;
    private boolean isUsedZipCode;
    private MyEditText et_zip_code;
    private MyTextView tvViewLoadfee;

    LinearLayout zipCodeLayout;
    private ATMListAdapter adapter = null;
    /**
     * Filled from a successful GET_AUTH_CODE reply; popView cancels with this value first and
     * falls back to the stored "AuthorizationCode" preference only when it is empty.
     */
    String strAuthorizationCode = "";
    /**
     * Channel fee taken from the fee reply and shown in the fee dialog; it stays empty until that
     * reply arrives.
     */
    String atmCashInFee = "";
    /**
     * The handler and runnable drive status polling: onRequestStatusTrue replaces both on each
     * successful poll, and onResume re-posts the runnable whenever one has been created.
     */
    Handler handler = new Handler();
    Runnable runnable;
    AlertDialog myDialog;
    Dialog dialog;
    boolean isBackPressed;
    /**
     * getRequestCode shows the loading indicator only while this is true, and the polling runnable
     * sets it to false after each poll.
     */
    boolean isProgressVisible;
    /**
     * PIN behind the last code request; once a code is granted it is encrypted and saved under
     * "Pin", so a later "withFingerprint" broadcast can decrypt it and reuse it.
     */
    String value = "";

    private NestedScrollView scrollView;
    LinearLayout lv_dc;

    /**
     * The broadcast must carry a "message" extra. The literal "withFingerprint" means the stored
     * encrypted PIN is decrypted and used; any other text is taken as the PIN itself. Either way
     * an authorization-code request is sent.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                value = new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                value = message;
            }
            cashInAuthCode(value);
        }
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured first because initView uses it for the preferences file, the button colours and
        // the location checks.
        activity = super.getActivity();
         binding = FragmentLoadfundatmBinding.inflate(getLayoutInflater());
        initView(binding.getRoot());

        return binding.getRoot();

    }

    private void setOnClickListener() {
        // Unchecking only clears the flag. Checking disables the locate button until a fix
        // arrives, because the callback re-enables it. It then starts updates, or offers location
        // settings, or asks for permission, depending on what is missing.
        current_location_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUsedCurrentLocation = isChecked;
                if (isChecked) {
                    if (isLocationPermissionGranted()) {
                        if (isLocationEnabled()) {
                            disableLocationButton();
                            setUpLocationListener();
                        } else {
                            disableLocationButton();
                            showGPSNotEnabledDialog();
                        }
                    } else {
                        disableLocationButton();
                        requestLocationPermission();
                    }
                }
            }
        });

        // Checking ZIP mode enables the locate button at once, since no fix is needed. Unchecking
        // only makes the field uneditable and leaves the button as it was.
        zip_code_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isUsedZipCode = b;
                if (b) {
                    enableLocationButton();
                    et_zip_code.setEnabled(true);
                    et_zip_code.setFocusable(true);
                    et_zip_code.setClickable(true);
                    et_zip_code.setFocusableInTouchMode(true);

                } else {
                    et_zip_code.setFocusable(false);
                    et_zip_code.setEnabled(false);

                }
            }
        });
    }

    /**
     * Finds the views, wires the listeners and reads the preferences, then fills in the limit
     * texts. It then restores any pending authorization code and finally requests the fee table.
     * The button is disabled before the checkbox listeners are attached, so the screen starts with
     * no search mode allowed.
     */
    public void initView(View view) {
        current_location_checkbox = view.findViewById(R.id.currentLocationCheckbox);
        zip_code_checkbox = view.findViewById(R.id.zipCodeCheckbox);
        zipCodeLayout = view.findViewById(R.id.zipCodeLayout);
        zipCodeLayout.setVisibility(View.VISIBLE);
        et_zip_code = view.findViewById(R.id.zipCodeEditText);
        tvViewLoadfee = view.findViewById(R.id.tvViewLoadfee);
        scrollView = view.findViewById(R.id.atmTransactionsScrollView);


        // The colon is appended in code, so the string resource holds only the title text.
        binding.tvtitleATm.setText(getString(R.string.IDS_LOAD_FUNDS_LOCATE_ATM) + ":");

        binding.etOtpText.setOnCompleteListener(this);
        binding.btnLearnatm.setOnClickListener(this);
        binding.submitRequestcode.setOnClickListener(this);
        binding.locateATMButton.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.cancelRequestcode.setOnClickListener(this);
        binding.tvViewLoadfee.setOnClickListener(this);
        // Private preferences file that holds the encrypted PIN under "Pin", read by mFingerPrint
        // and written after a code is granted.
        sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        ChannelColor.dynamicBackgroundResource(binding.submitRequestcode, activity);
        ChannelColor.dynamicBackgroundResource(binding.cancelRequestcode, activity);
        ChannelColor.dynamicBackgroundResource(binding.locateATMButton, activity);
        disableLocationButton();
        // The fee text is only set when a stored value exists; otherwise the text from the layout
        // stays.
        if (Info.getPreferenceItem(getActivity(), "atmCashInLoadFee", "").length() > 0) {
            binding.tvMarkupFeeCashIn.setText(String.format(getString(R.string.IDS_TRANSACTION_FEE), Info.getPreferenceItem(getActivity(), "atmCashInLoadFee", "")));
        }

        if (Info.getPreferenceItem(getActivity(), "atmCashInMinPerTransLimit", "").length() > 0) {
            // The stored minimum replaces the "[ATM_CASHIN_FEE]" placeholder, so a stored "20"
            // shows as 20 wherever that placeholder sits in the resource text.
            String minLimit = Info.getPreferenceItem(getActivity(), "atmCashInMinPerTransLimit", "");
            String feeText = getString(R.string.IDS_CASHIN_LOAD_FEE);
            feeText = feeText.replace("[ATM_CASHIN_FEE]", minLimit);
            binding.tvMinimumTransLimit.setText(feeText);
        }
        try {
            // Two placeholders are replaced in turn. With a stored max of "500" and a daily limit
            // of "1000", "[MAX_AMOUNT]" becomes 500 and "[DAILY_LIMIT]" becomes 1000. A missing
            // preference inserts an empty string, not an error.
            String maxLimit = Info.getPreferenceItem(getActivity(), "atmCashInMaxPerTransLimit", "");
            String maxText = getString(R.string.IDS_ATM_CASH_OUT_TRANSACTION_DAILY_LIMIT);
            maxText = maxText.replace("[MAX_AMOUNT]", maxLimit);
            String dailyLimit = Info.getPreferenceItem(getActivity(), "atmCashInDailyLimit", "");
            binding.tvMaxperLimit.setText(maxText.replace("[DAILY_LIMIT]", dailyLimit));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setOnClickListener();
        setHowToUseText();
        // A non-empty stored code means a request is still pending. The screen shows cancel
        // instead of submit and starts polling its status right away.
        if (!Info.getPreferenceItem(getActivity(), "AuthorizationCode", "").equalsIgnoreCase("")) {
            binding.etOtpText.setText(Info.getPreferenceItem(getActivity(), "AuthorizationCode", ""));

            binding.cancelRequestcode.setVisibility(View.VISIBLE);
            binding.submitRequestcode.setVisibility(View.GONE);
            getRequestCode();
        } else {
            binding.cancelRequestcode.setVisibility(View.GONE);
            binding.submitRequestcode.setVisibility(View.VISIBLE);
            binding.etOtpText.setText("");
        }
        // Sent each time the view is built; the reply is handled under the ATM_MARKUP_FEE_CASH_IN
        // token.
        getAtmCashInFee();
    }

    public void setCurrentLocationCheckToFalse() {
        current_location_checkbox.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_learnatm:
                // Opening the how-to-use panel scrolls to the top and hides the ATM, list and
                // request-code sections, so only the instructions are visible.
                isBackPressed = false;
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                binding.atmList.setVisibility(View.GONE);
                binding.atmLayout.setVisibility(View.GONE);
                binding.btnLearnatm.setVisibility(View.GONE);
                binding.lvRequestCode.setVisibility(View.GONE);
                binding.howToUseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_requestcode:
                 ((MainActivity) activity).setShippingFingerPrint();
                break;
            case R.id.cancel_requestcode:
                popView();
                break;
            case R.id.locateATMButton:
                // Trimmed, so a ZIP made only of spaces counts as empty.
                String zipCode = et_zip_code.getText().toString().trim();

                // Four modes. Both boxes checked sends coordinates and ZIP; neither shows an
                // error; location only sends the stored coordinates; ZIP only sends empty
                // coordinates with the ZIP.
                if (isUsedCurrentLocation && isUsedZipCode) {
                    if (zipCode.equals("")) {
                        Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT).show();
                    } else {
                        getCashOutATMLocations(lat, lon, zipCode);
                    }

                } else if (!isUsedCurrentLocation && !isUsedZipCode) {
                    Toast.makeText(activity, getString(R.string.IDS_LOCATION_SEARCH_ERROR), Toast.LENGTH_SHORT).show();
                } else if (isUsedCurrentLocation) {
                    // Only a missing fix blocks the search. The request then takes latitude and
                    // longitude from the preferences the location callback wrote, not from the
                    // fields.
                    if (lat == null && lon == null) {
                        Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_UNABLE_TO_GET_LOCATION)+" mwallet", 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                            }
                        });
                        return;
                    } else {
                        Info.dontAskAgainLocationPermission = "0";
                        getCashOutATMLocations(Info.getPreferenceItem(getActivity(), "latitude", ""), Info.getPreferenceItem(getActivity(), "longitude", ""), "");
                    }

                } else {
                    if (zipCode.equals("")) {
                        Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT).show();
                    } else {
                        // Empty strings stand for the unused coordinates, matching how the
                        // location-only branch passes an empty ZIP.
                        getCashOutATMLocations("", "", zipCode);

                    }

                }

                break;
            // Returns from the how-to-use panel to the main layout; the ATM list stays hidden.
            case R.id.closeIcon:
                binding.howToUseLayout.setVisibility(View.GONE);
                binding.atmLayout.setVisibility(View.VISIBLE);
                binding.btnLearnatm.setVisibility(View.VISIBLE);
                binding.lvRequestCode.setVisibility(View.VISIBLE);
                binding.atmList.setVisibility(View.GONE);
                break;
            case R.id.tvViewLoadfee:
                checkLoadFundATMCashIn();
                break;

        }

    }


    /**
     * Each fix copies its coordinates into the fields and preferences, enables the locate button
     * and removes updates, so one delivery ends the listening. If a result holds several
     * locations, the loop leaves the last one's values.
     */
    private void setLocationCallBack() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    lat = String.valueOf(location.getLatitude());
                    lon = String.valueOf(location.getLongitude());
                    enableLocationButton();//This will enable the get request button
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    Info.setPreferenceItem(getActivity(), "latitude", lat);
                    Info.setPreferenceItem(getActivity(), "longitude", lon);


                }
            }
        };
    }


    private String getZipCode(double lat, double lon) {
        Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses;
        String postalCode = "";
        try {
            addresses = gcd.getFromLocation(lat, lon, 1);
            Address returnedAddress = addresses.get(0);

            postalCode = returnedAddress.getPostalCode();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return postalCode;

    }


    /**
     * Removes any earlier callback before building a new one, so two callbacks never feed the
     * fields at once. It then requests high-accuracy updates every 2000 ms, delivered on the
     * calling thread's looper; the UI callbacks that call it run on the main thread.
     */
    public void setUpLocationListener() {

        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        setLocationCallBack();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // set all properties of LocationRequest
        LocationRequest locationRequest = new LocationRequest().setInterval(2000).setFastestInterval(2000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // apply location request to fusedLocationProviderClient
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Only fine location is checked and requested in this class.
     */
    public boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Empty strings mark unused search criteria. The reply arrives as "ATM_LOCATIONS True" or
     * "ATM_LOCATIONS False" and is handled in onEventMainThread.
     */
    public void getCashOutATMLocations(String latitude, String longitude, String zipCode) {
        Utils.showLoading(getActivity());
        JSONObject params = JsonBuilder.ATMLocations(latitude, longitude, zipCode, "10");
        String url = UrlBuilder.getCashInATMLocations();
         ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                url, params, "ATM_LOCATIONS");
    }

    /*
    Request Code Manager
     */

    private void GetCashInAuthCode() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.GetCashInAuthCode();
         ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                url, null, "GET_AUTH_CODE");
    }

    /**
     * Shares the GET_AUTH_CODE token, so the reply goes to the same branch of onEventMainThread.
     * The PIN also stays in value, ready to be saved once a code is granted.
     */
    private void cashInAuthCode(String pin) {
        Utils.showLoading(getActivity());
        JSONObject requestObject = JsonBuilder.cashInAuthCode(pin);
        String url = UrlBuilder.cashInAuthCode();
         ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                url, requestObject, "GET_AUTH_CODE");
    }


    /**
     * EventBus registration here must pair with the unregister in onStop. The PIN receiver is only
     * registered in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().register(this);
    }


    /**
     * Stops location updates so no fix is written while the screen is not visible, and detaches
     * both event sources.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches tokens case-insensitively on "<token> True/False". Every branch falls through to the
     * final dismissLoading, so the indicator is cleared whatever the reply, including tokens this
     * screen does not handle.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("ATM_LOCATIONS True")) {
            OnLocateATMTrue(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("ATM_LOCATIONS False")) {
            Utils.dismissLoading(activity);
             Constants.showInfoDialogWithOk(getActivity(),"",activity.getString(R.string.IDS_NO_LOCATION_FOUND), 0, new DialogOkClickSuccess() {
                public void onOkClicked() {
                }
            });
        } else if (customEvent.getToken().equalsIgnoreCase("GET_AUTH_CODE True")) {
            // A missing or non-boolean "success" field is treated as failure.
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }
            if (isSuccess) {
                // On success the code is kept in the field and in preferences, the UI switches to
                // cancel mode, the PIN is saved encrypted, and status polling starts.
                AutheenticationCodeATM autheenticationCodeMWallet = AutheenticationCodeATM.fromJson(customEvent.getJsonObject());
                if (autheenticationCodeMWallet != null) {
                    strAuthorizationCode = autheenticationCodeMWallet.getStrAuthorizationCode();
                    Info.setPreferenceItem(activity, "AuthorizationCode", strAuthorizationCode);

                    binding.cancelRequestcode.setVisibility(View.VISIBLE);
                    binding.submitRequestcode.setVisibility(View.GONE);
                    binding.etOtpText.setText(Info.getPreferenceItem(getActivity(), "AuthorizationCode", ""));


                    // Saving the PIN only after a code is granted keeps a rejected PIN from
                    // replacing the stored one.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Pin", new Utils(activity).encryptInfo(value));
                    editor.apply();
                    getRequestCode();
                }
            } else {
                // On failure the stored code is cleared. The dialog shows the server's
                // "errorMessage", or the generic failure text when that is absent or empty.
                Info.setPreferenceItem(activity, "AuthorizationCode","");
                Info.adapterValueCashIn = "2";
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Constants.showInfoDialogWithOk(getActivity(),"",Info.response, 0, new DialogOkClickSuccess() {
                        public void onOkClicked() {
                        }
                    });
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                    Constants.showInfoDialogWithOk(getActivity(), "",Info.response, 0, new DialogOkClickSuccess() {
                        public void onOkClicked() {
                        }
                    });
                }
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CANCEL_REQUEST True")) {
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }
            if (isSuccess) {
                binding.submitRequestcode.setVisibility(View.VISIBLE);
                binding.cancelRequestcode.setVisibility(View.GONE);
                binding.etOtpText.setText("");
                Info.setPreferenceItem(activity, "AuthorizationCode","");
                Toast.makeText(activity, "" + getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                }
            }


            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_REQUEST_CODE_ATM_IN True")) {
            onRequestStatusTrue(customEvent);

        } else if (customEvent.getToken().equalsIgnoreCase("ATM_MARKUP_FEE_CASH_IN True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }
            if (isSuccess) {
                AtmCashInFeeModel atmCashInFeeModel = AtmCashInFeeModel.fromJson(customEvent.getJsonObject());
                if (atmCashInFeeModel != null) {
                    atmCashInFee = atmCashInFeeModel.getChannelFee();
                    ArrayList<AtmCashInFeeList> atmCashInFeeArray = atmCashInFeeModel.getAtmCashInFee();
                    Info.atmCashInFeeLists.addAll(atmCashInFeeArray);
                }
            }

        }
        Utils.dismissLoading(activity);
    }

    private void onLocationListing(CustomEvent customEvent) {
        Utils.dismissLoading(getActivity());
    }


    /**
     * A successful reply with a non-empty list opens the list screen and resets the search inputs.
     * A successful but empty list shows a dialog only when the server sent an "errorMessage". An
     * unsuccessful reply shows either that message or the no-location text. Info.response is
     * cleared at the end either way.
     */
    private void OnLocateATMTrue(CustomEvent customEvent) {
        boolean isSuccess = false;
        try {
            isSuccess = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {

            isSuccess = false;

        }
        if (isSuccess) {
            // The shared list is emptied before parsing, so an empty or failed parse leaves no
            // earlier results behind.
            Info.atmLocationCashOutList.clear();
            ArrayList<ATMLocationModel> atmLocationModelArrayList = ATMLocationModel.listFromJson(customEvent.getJsonObject());

            if (atmLocationModelArrayList != null && atmLocationModelArrayList.size() > 0) {
                setATMListRecycler(atmLocationModelArrayList);
                isBackPressed = false;
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                binding.atmList.setVisibility(View.VISIBLE);
                binding.atmLayout.setVisibility(View.GONE);
                binding.btnLearnatm.setVisibility(View.GONE);
                binding.lvRequestCode.setVisibility(View.GONE);
                // Unchecking both boxes also clears isUsedCurrentLocation and isUsedZipCode
                // through their listeners, so the next search starts with no mode chosen.
                current_location_checkbox.setChecked(false);
                zip_code_checkbox.setChecked(false);

                Info.atmLocationListCashOut = "1";
                et_zip_code.setText("");
            } else {

                Info.adapterValueCashIn = "2";
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Constants.showInfoDialogWithOk(getActivity(),"",Info.response, 0, new DialogOkClickSuccess() {
                        public void onOkClicked() {
                        }
                    });
                }
            }
        } else {

            String errorMessage = "";
            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }

            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
                Constants.showInfoDialogWithOk(getActivity(),"",Info.response, 0, new DialogOkClickSuccess() {
                    public void onOkClicked() {
                    }
                });
            } else {
                Constants.showInfoDialogWithOk(getActivity(),"",activity.getString(R.string.IDS_NO_LOCATION_FOUND), 0, new DialogOkClickSuccess() {
                    public void onOkClicked() {
                    }
                });
            }


        }
        Utils.dismissLoading(getActivity());
        Info.response = null;
    }

    /**
     * The results travel to the list screen through the static Info.atmLocationCashOutList; the
     * bundle only carries the type "1".
     */
    private void setATMListRecycler(ArrayList<ATMLocationModel> atmLocationModelArrayList) {

        Info.atmLocationCashOutList = atmLocationModelArrayList;
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        ATMLocationListFragment fragment = new ATMLocationListFragment();
        fragment.setArguments(bundle);
        Constants.menuActon(fragment,activity);

    }

    private void setHowToUseText() {
        binding.howToUseText.setText(getString(R.string.IDS_ATM_CashIN_Istruction));
    }

    /**
     * The code is placed in the URL by UrlBuilder and the POST has no body; the reply is routed
     * under the CANCEL_REQUEST token.
     */
    private void cancelRequest(String Code) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.cancelRequest(Code);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST,
                url, null, "CANCEL_REQUEST");

    }

    @Override
    public <T> void getItem(T t, String operation) {

    }

    /**
     * t and t1 become the map's latitude and longitude through toString, so any value type works.
     * Errors are printed, not passed up, and "MapClickON" is set to "1" only when the map screen
     * was opened.
     */
    @Override
    public <T> void getItem1(T t, T t1) {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("latitude", t.toString());
            bundle.putString("longitude", t1.toString());

            MapsFragment mapsFragment = new MapsFragment();
            mapsFragment.setArguments(bundle);
            Constants.menuActon(mapsFragment,activity);
            Info.setPreferenceItem(getActivity(),"MapClickON","1");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onComplete(String text) {

    }

    @Override
    public void onReset() {

    }

    /**
     * Returns true when Info.adapterValueCashIn is "2" or "0". Otherwise it resets
     * Info.atmLocationListCashIn from "1" to "0" and returns false. This screen sets
     * adapterValueCashIn to "2" after a failed code request and after an empty ATM result.
     */
    public boolean backMenuHandle() {
        if (Info.adapterValueCashIn.equalsIgnoreCase("2") || Info.adapterValueCashIn.equalsIgnoreCase("0")) {


            return true;
        } else {
            if (Info.atmLocationListCashIn.equalsIgnoreCase("1")) {
                Info.atmLocationListCashIn = "0";

            }
            return false;
        }

    }

    public void getRequestCode() {
        if (isProgressVisible)
            Utils.showLoading(getActivity());
        // The status request is sent only when both the mobile number and the authorization code
        // are stored; otherwise nothing is sent.
        if (!Info.getPreferenceItem(getActivity(), "MobileNo", "").equalsIgnoreCase("")
                && !Info.getPreferenceItem(getActivity(), "AuthorizationCode", "").equalsIgnoreCase("")) {
            String url = UrlBuilder.getRequestCodeStatus(Info.getPreferenceItem(getActivity(), "MobileNo", ""), Info.getPreferenceItem(getActivity(), "AuthorizationCode", ""));
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET,
                    url, null, "GET_REQUEST_CODE_ATM_IN");

        }
    }

    /**
     * Each successful reply schedules the next poll 5000 ms later. That poll is then cancelled if
     * the status is empty, "APPROVED" or "CANCELED", which resets the code UI. For example, an
     * "APPROVED" reply posts the runnable, then removes it, clears the field and the stored code,
     * and shows submit again. Any other status keeps polling every 5 s. An unsuccessful reply
     * resets the UI without scheduling another poll.
     */
    private void onRequestStatusTrue(CustomEvent customEvent) {
        isBackPressed = true;
        boolean isSuccess = false;
        try {
            isSuccess = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {

            isSuccess = false;
        }
        if (isSuccess) {
            JSONObject jsonObject = customEvent.getJsonObject();
            String requestStatus = "";
            try {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                requestStatus = jsonObject1.getString("requestStatus");


                // A new Handler is created for each poll, so the removeCallbacks calls below and
                // the repost in onResume act on the latest handler and runnable.
                handler = new Handler();
                runnable = () -> {
                    getRequestCode();
                    isProgressVisible = false;
                };
                handler.postDelayed(runnable, 5000);

                if (requestStatus.equalsIgnoreCase("") || requestStatus.equalsIgnoreCase("APPROVED") || requestStatus.equalsIgnoreCase("CANCELED")) {

                    binding.etOtpText.setText("");
                    binding.cancelRequestcode.setVisibility(View.GONE);
                    binding.submitRequestcode.setVisibility(View.VISIBLE);
                    Info.setPreferenceItem(activity, "AuthorizationCode", "");

                    if (handler != null && runnable != null)
                        handler.removeCallbacks(runnable);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply without "data" or "requestStatus" cancels any runnable that is
                // pending, and the UI stays as it was.
                if (handler != null && runnable != null)
                    handler.removeCallbacks(runnable);
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }

            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            binding.etOtpText.setText("");
            binding.cancelRequestcode.setVisibility(View.GONE);
            binding.submitRequestcode.setVisibility(View.VISIBLE);
            Info.setPreferenceItem(activity, "AuthorizationCode",  "");
        }

        Info.response = null;
    }


    /**
     * The dialog is built once and reused, while its buttons are wired again on each call. OK
     * cancels with the in-memory code or, failing that, the stored one, and dismisses even when
     * neither exists.
     */
    public void popView() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_cancelbox);
        }
        MyTextView tv_Ok = dialog.findViewById(R.id.tv_Ok);
        MyTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        MyTextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(getString(R.string.IDS_CANCEL_REQUEST_DESC));

        tv_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!strAuthorizationCode.equalsIgnoreCase("")) {
                    cancelRequest(strAuthorizationCode);
                } else if (!Info.getPreferenceItem(getActivity(), "AuthorizationCode", "").equalsIgnoreCase("")) {
                    cancelRequest(Info.getPreferenceItem(getActivity(), "AuthorizationCode", ""));
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The isShowing check keeps a repeated tap from showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onResume() {

        // On return from location settings, the checkbox is unchecked if location is still off;
        // otherwise updates restart, since onStop removed them.
        if (isUsedCurrentLocation) {
            if (!isLocationEnabled()) {
                Info.checkGragmentCall = "2";
                current_location_checkbox.setChecked(false);
            } else {
                setUpLocationListener();
            }
        }
        try {
            if (runnable != null ) {
                handler.postDelayed(runnable, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listens for the "Add_Edit_FingerPrint" action; this pairs with the unregister in onStop.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));

        super.onResume();
    }



    /**
     * Either the GPS or the network provider being on counts as location enabled.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    public void showGPSNotEnabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_location_required));
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dialog.cancel();
            // Sends the user to the system location settings; onResume checks the state again when
            // the user comes back.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only the first result is read, since a single permission is requested. A denial
            // unchecks the checkbox, which also clears isUsedCurrentLocation through its listener.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationEnabled()) {
                    setUpLocationListener();
                } else {
                    showGPSNotEnabledDialog();
                }
            } else {
                setCurrentLocationCheckToFalse();
            }
        }
    }


    /**
     * The reply is routed under ATM_MARKUP_FEE_CASH_IN, where it sets atmCashInFee and fills the
     * shared fee list that checkLoadFundATMCashIn reads.
     */
    private void getAtmCashInFee() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAtmCashInFee();
         ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                url, null, "ATM_MARKUP_FEE_CASH_IN");
    }

    /**
     * Builds a new dialog on every tap from the current atmCashInFee and the shared fee list. If
     * the fee reply has not arrived yet, the fee text is empty and the list shows whatever rows
     * Info.atmCashInFeeLists already holds. Errors are printed, not passed up.
     */
    private void checkLoadFundATMCashIn() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.atmcashinfee, null, false);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            MyTextView tvChannelFee = dialogView.findViewById(R.id.tvChannelFee);
            tvChannelFee.setText(activity.getResources().getString(R.string.IDS_ATM_CASH_IN_CHANNEL_FEE) + " " + atmCashInFee);
            RecyclerView rvAtmFee = dialogView.findViewById(R.id.rvAtmFee);

            ATMCashInLoadAmountAdapter cashInFee = new ATMCashInLoadAmountAdapter(activity, Info.atmCashInFeeLists);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvAtmFee.setLayoutManager(layoutManager);
            rvAtmFee.setAdapter(cashInFee);
            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            dialogBuilder.setView(dialogView);
            myDialog = dialogBuilder.create();
            myDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Full opacity together with the enabled flag marks the button as ready; the enabled flag is
     * what actually lets clicks through.
     */
    public void enableLocationButton() {
        binding.locateATMButton.setAlpha(1);
        binding.locateATMButton.setFocusable(true);
        binding.locateATMButton.setEnabled(true);

    }

    /**
     * Dims the button to 0.3 opacity and disables it, so it cannot be clicked until a fix arrives
     * or ZIP mode is chosen.
     */
    public void disableLocationButton() {
        binding.locateATMButton.setAlpha((float) 0.3);
        binding.locateATMButton.setFocusable(false);
        binding.locateATMButton.setEnabled(false);
    }
}
