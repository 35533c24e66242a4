/*
 * Hosts an ATM screen with two tabs that swap a child fragment in the frame container: a cash-out
 * view (ATMTransactionsFragment) and a cash-in view (ATMLoadFundFragment). onActivityCreated uses
 * the enableATMCashOut, enableATMCashIn and enableAsPayrollPortal preferences to decide which tabs
 * show and may rewrite "MapOpen", then reads "MapOpen" to pick the starting tab, title and child.
 * Tab clicks restyle both tabs and replace the child through setUpView and initFragment. A fused
 * location callback is built in onCreateView but only registered by setUpLocationListener; it
 * saves one reported position to preferences and unregisters itself, and onDestroy unregisters it
 * as well. setCurrentLocationCheckToFalse and backMenuHandle work through static fields shared on
 * Info.
 */
package com.brimevik.view.fragments.cardtronics;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.brimevik.R;
import com.brimevik.baseUI.BaseFragment;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentAtmTracnsactionDashboardBinding;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;

import java.util.List;

public class AtmTransactionDashboardFragment extends BaseFragment implements View.OnClickListener {
    private FragmentAtmTracnsactionDashboardBinding mBinding;
    private MyTextView pageTitle, pendingBalance;
    //Location
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Created in onCreateView, so setUpLocationListener must be called after that or it registers
     * a null callback.
     */
    private LocationCallback locationCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAtmTracnsactionDashboardBinding.inflate(inflater, container, false);
        // Only builds the callback; nothing is requested until setUpLocationListener runs.
        setLocationCallBack();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The client is only set by setUpLocationListener, so both checks are needed when updates
        // were never requested.
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 9);
        pageTitle = mBinding.getRoot().findViewById(R.id.pageTitle);
        mBinding.tvRetrieveMoneyFromAtm.setOnClickListener(this);
        mBinding.tvLoadFunds.setOnClickListener(this);
        // First branch: cash-out and cash-in on and not a payroll portal shows both tabs and
        // leaves "MapOpen" alone. Second: cash-out with payroll portal shows only cash-out and
        // forces "0". Third: cash-in without payroll portal shows only cash-in and forces "1".
        // With cash-out "true", cash-in "false" and payroll "false", no branch matches, so
        // visibility stays as inflated and "MapOpen" is unchanged.
        if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
            mBinding.tvRetrieveMoneyFromAtm.setVisibility(View.VISIBLE);
            mBinding.tvLoadFunds.setVisibility(View.VISIBLE);
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            mBinding.tvRetrieveMoneyFromAtm.setVisibility(View.VISIBLE);
            mBinding.tvLoadFunds.setVisibility(View.GONE);
            Info.setPreferenceItem(getActivity(), "MapOpen", "0");
        } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true")
                && Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")
        ) {
            mBinding.tvRetrieveMoneyFromAtm.setVisibility(View.GONE);
            mBinding.tvLoadFunds.setVisibility(View.VISIBLE);
            Info.setPreferenceItem(getActivity(), "MapOpen", "1");

        }

        // "1" here may come from the branch above, from ATMLocationListFragment with type "1" or
        // from MapsFragment; any other value, including the empty default, starts on cash-out and
        // resets the map flags to "0".
        if (Info.getPreferenceItem(getActivity(), "MapOpen", "").equalsIgnoreCase("1")) {
            enableCashIn();
            disableCashOut();
            pageTitle.setText(R.string.IDS_ATM_TRANSACTION_CASH_IN);
            initFragment(new ATMLoadFundFragment());
        } else {
            pageTitle.setText(R.string.IDS_Atm_transactions);
            Info.setPreferenceItem(getActivity(), "ATM_Dashboard", "0");
            Info.setPreferenceItem(getActivity(), "MapOpen", "0");
            Info.setPreferenceItem(getActivity(), "MapClickON", "0");
            initFragment(new ATMTransactionsFragment());
            Info.atmLocationListCashOut = "9";
            enableCashOut();
            disableCashIn();
        }

    }

    @Override
    public void onClick(View v) {
        // Ids other than the two tabs fall through the switch and do nothing.
        int id = v.getId();
        switch (id) {
            case R.id.tv_retrieve_money_from_atm:
                pageTitle.setText(R.string.IDS_Atm_transactions);
                setUpView(true, new ATMTransactionsFragment());
                break;

            case R.id.tv_load_funds:
                pageTitle.setText(R.string.IDS_ATM_TRANSACTION_CASH_IN);
                setUpView(false, new ATMLoadFundFragment());
                break;
        }
    }

    /**
     * true highlights the cash-out tab (blue_strip text, bg_trade_button background) and clears
     * the cash-in tab; false does the reverse. The child fragment is then replaced.
     */
    private void setUpView(boolean isATMTransaction, Fragment fragment) {
        mBinding.tvRetrieveMoneyFromAtm.setTextColor(Constants.setColor(getActivity(), isATMTransaction ? R.color.blue_strip : R.color.textColor));
        mBinding.tvLoadFunds.setTextColor(Constants.setColor(getActivity(), isATMTransaction ? R.color.textColor : R.color.blue_strip));
        if (isATMTransaction) {
            mBinding.tvRetrieveMoneyFromAtm.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvLoadFunds.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        } else {
            mBinding.tvLoadFunds.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvRetrieveMoneyFromAtm.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        }
        initFragment(fragment);
    }

    /**
     * These four helpers only restyle a tab; they change neither visibility nor the child
     * fragment, and are used to set the starting tab.
     */
    public void disableCashOut() {
        mBinding.tvRetrieveMoneyFromAtm.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        mBinding.tvRetrieveMoneyFromAtm.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
    }

    public void disableCashIn() {
        mBinding.tvLoadFunds.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        mBinding.tvLoadFunds.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
    }

    public void enableCashOut() {
        mBinding.tvRetrieveMoneyFromAtm.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        mBinding.tvRetrieveMoneyFromAtm.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
    }

    public void enableCashIn() {
        mBinding.tvLoadFunds.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        mBinding.tvLoadFunds.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
    }


    /**
     * When fine location is denied and the system would show no rationale, the first call only
     * sets Info.dontAskAgainLocationPermission to "1". A later call under the same conditions
     * shows the dialog offering app settings. The call is then passed to the current child.
     */
    public void setCurrentLocationCheckToFalse() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Info.dontAskAgainLocationPermission.equalsIgnoreCase("1")) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getActivity().getString(R.string.IDS_LOCATION_DENY))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Opens the details screen for the literal package "com.brimevik",
                                // not the running app's package name.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.brimevik"));
                                startActivity(intent);
                            }
                        })
                        .show();
            }
            Info.dontAskAgainLocationPermission = "1";
        }

        // Info.checkGragmentCall "1" targets ATMTransactionsFragment and "2" ATMLoadFundFragment;
        // the child in frame_container must be that type or the cast throws. Any other value
        // forwards nothing.
        if (Info.checkGragmentCall.equalsIgnoreCase("1")) {
            ((ATMTransactionsFragment) getChildFragmentManager().findFragmentById(R.id.frame_container)).setCurrentLocationCheckToFalse();
        } else if (Info.checkGragmentCall.equalsIgnoreCase("2")) {
            ((ATMLoadFundFragment) getChildFragmentManager().findFragmentById(R.id.frame_container)).setCurrentLocationCheckToFalse();
        }
    }

    /**
     * Returns false and resets Info.onlyAtmListCheck to "0" when it holds anything other than "0"
     * or "". For example, "1" gives false once, and the next call gives true.
     */
    public boolean backMenuHandle() {
        boolean atmTransactionDashboard = true;
        if (!Info.onlyAtmListCheck.equalsIgnoreCase("0") && !Info.onlyAtmListCheck.equalsIgnoreCase("")) {
            atmTransactionDashboard = false;
            Info.onlyAtmListCheck = "0";
        }
        return atmTransactionDashboard;
    }

    public void setUpLocationListener() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Asks for high-accuracy fixes every 2000 ms, delivered on the calling thread's looper.
        LocationRequest locationRequest = new LocationRequest().setInterval(2000).setFastestInterval(2000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

    }

    private void setLocationCallBack() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                // A batch may hold several locations; each one overwrites the stored pair.
                List<Location> locationDetails = locationResult.getLocations();
                for (Location locationItem : locationDetails) {
                    String lat = String.valueOf(locationItem.getLatitude());
                    String lng = String.valueOf(locationItem.getLongitude());
                    if (!lat.equalsIgnoreCase("") && !lng.equalsIgnoreCase("")) {
                        Info.setPreferenceItem(getActivity(), "latitude", lat);
                        Info.setPreferenceItem(getActivity(), "longitude", lng);
                    }
                    // Unregistering inside the loop stops further deliveries after the first
                    // result.
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
            }
        };
    }
}
