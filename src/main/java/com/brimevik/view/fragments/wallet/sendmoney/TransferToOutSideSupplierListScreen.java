/*
 * Shows the supplier list held in the shared Info.supplierList together with the balances from
 * Info. Either the proceed button or a "Move_FingerPrint" local broadcast starts the same flow: it
 * checks that a supplier is selected and that the action page of the entry at
 * Info.selectedSupplierPos contains a supported substring, then opens the matching form fragment
 * in frame_container on the back stack. The receiver is registered in onCreateView and again in
 * onResume, and removed in onStop, onDetach and onDestroy. EventBus is registered in onStart and
 * removed in onStop, and while registered it delivers currency-lookup results from LinksAsync to
 * onEventMainThread, which fills Info.linkList.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter_New;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferToOutSideSupplierListScreen extends Fragment implements View.OnClickListener {

    /**
     * pendingBalance shows Info.currentBalance and availableBalance shows Info.availableBalance,
     * both refreshed by setValues.
     */
    private MyTextView pendingBalance, txtAccountType, availableBalance;

    private MyButton buttonProceedOption;

    private SharedPreferences sf;

    private RecyclerView recyclerView;

    /**
     * Cached in onCreateView and used by every later step, including the unregister calls in the
     * lifecycle methods.
     */
    private Activity activity;

    /**
     * Refreshes the balances and then runs the same validate-and-navigate flow as the proceed
     * button.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");

            message.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Cached once here so that later lifecycle callbacks and the receiver reuse the same
        // activity.
        activity = super.getActivity();

        Intent intent = new Intent("Header");
        // The header message is "mWallet-" followed by this screen's localized title.
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Registered here and again in onResume; onResume unregisters first, so only one
        // registration stays active.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list, container, false);
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        // The host must be MainActivity, otherwise this cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.getPin();

        Constants.setHeaderContent(activity, view,0);

        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        txtAccountType = (MyTextView) view.findViewById(R.id.txtAccountType);

        buttonProceedOption = (MyButton) view.findViewById(R.id.buttonProceedOption);

        buttonProceedOption.setTransformationMethod(null);
        buttonProceedOption.setOnClickListener(this);

        setSupplierTypeAdapter();

        // When offline the screen still builds and only an alert is shown; the connection is
        // checked again before navigation.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }

        setValues();

        if (Info.isNeedToGoBack) {
        }

        return view;
    }

    /**
     * Writes "  0.00" back into the shared Info fields when they are empty, so other readers see
     * the same default. Both fields must be non-null, or equalsIgnoreCase throws.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";

        if (Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";

        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * The adapter gets the shared list itself, not a copy. validate later reads the isSelected
     * flags on its items along with Info.selectedSupplierPos.
     */
    public void setSupplierTypeAdapter() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        TransferOutSideSupplierListAdapter_New adapter = new TransferOutSideSupplierListAdapter_New(Info.supplierList, getActivity(), null);

        recyclerView.setAdapter(adapter);
    }

    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {


        }
    }

    /**
     * Substrings are tested in the order shown, case-sensitively, and the first match wins. For
     * example, an action page of "x_ding_y" opens the wireless form. validate accepts exactly the
     * same six substrings, so one branch always runs once it returns true.
     */
    private void executionProcess() {

        if (validate()) {
            // Connectivity is checked only after validation, so a missing selection is reported
            // even when offline.
            Boolean isInternetPresent = Connection.CheckInternet(activity);
            if (isInternetPresent) {

                if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")) {
                    navigateToWirelessFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")) {
                    navigateToSwiftFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")) {
                    navigateToPayQuickerForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {
                    navigateToUnionPayFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
                    navigateToUnionPayFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")) {
                    navigateToSigueForm();

                }

            } else {
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * The any-selected check scans the isSelected flags, while the substring checks read the entry
     * at Info.selectedSupplierPos, so those two must be kept in step by whatever updates the list.
     * An action page that matches none of the substrings shows "Coming soon.." and returns false.
     */
    public boolean validate() {

        if (!isAnySupplierSelected()) {
            Toast.makeText(activity,getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER), Toast.LENGTH_LONG).show();
            return false;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")) {
            return true;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")) {
            return true;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")) {
            return true;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")) {
            return true;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {
            return true;
        }
        if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
            return true;
        }
        Toast.makeText(activity, "Coming soon..", Toast.LENGTH_LONG).show();

        return false;
    }

    /**
     * Returns false for a null or empty list and stops at the first selected entry.
     */
    private boolean isAnySupplierSelected() {
        boolean isAnySupplierSelected = false;
        if (Info.supplierList != null && Info.supplierList.size() > 0) {
            Iterator<SupplierList> iterator = Info.supplierList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    isAnySupplierSelected = true;
                    break;
                }
            }
        }
        return isAnySupplierSelected;
    }

    /**
     * Each navigate method creates a new fragment and replaces frame_container with it, using the
     * simple class name as both the tag and the back-stack name, so Back returns here.
     */
    private void navigateToSwiftFillForm() {
        final Fragment fragmentToShow = new TransferToOutSideUsingSwift();

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragmentToShow,
                fragmentToShow.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Reached for two different action-page substrings.
     */
    private void navigateToUnionPayFillForm() {
        final Fragment fragmentToShow = new TransferToOutsideUSAUsingUnionPay();

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragmentToShow,
                fragmentToShow.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
        transaction.commit();
    }

    private void navigateToWirelessFillForm() {
        final Fragment fragmentToShow = new TransferToOutSideUsingWireless();

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragmentToShow,
                fragmentToShow.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
        transaction.commit();
    }

    private void navigateToPayQuickerForm() {
        final Fragment fragmentToShow = new TransferToOutSideUsingPayQuicker();

        Bundle bundle = new Bundle();
        // The selected supplier's total cost is passed as text through String.valueOf.
        bundle.putString("totalCost",
                String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getTotalCost()));
        fragmentToShow.setArguments(bundle);

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragmentToShow,
                fragmentToShow.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
        transaction.commit();
    }

    private void navigateToSigueForm() {
        final Fragment fragmentToShow = new TransferToOutSideUsingSigue();

        Bundle bundle = new Bundle();
        // Info.transfer_outside_country is a String, so String.valueOf passes a null value on as
        // the text "null".
        bundle.putString("country",
                String.valueOf(Info.transfer_outside_country));
        bundle.putString("id",
                String.valueOf(Info.transfer_outside_countryId));
        fragmentToShow.setArguments(bundle);

        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragmentToShow,
                fragmentToShow.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToShow.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unregistering before registering means repeated resumes leave one registration; any
        // exception is printed and resume carries on.
        try {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                    new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with activityPaused in onPause.
        AppData.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop, onDetach and onDestroy all remove the receiver and the EventBus registration
        // made in onStart.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.buttonProceedOption:
                executionProcess();
                break;
        }


    }

    /**
     * Shows the loading indicator and issues a GET to the available-currencies URL under the token
     * "GET_AVAILABLE_CURRENCIES"; onEventMainThread matches that token with " True" or " False"
     * appended.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String httpPath = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, httpPath, null,
                        "GET_AVAILABLE_CURRENCIES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart so that onEventMainThread receives results while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds a non-cancellable dialog that only its Ok button dismisses.
     */
    private void showMyDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so it can safely
     * update the UI and show toasts.
     */
    @SuppressWarnings("unchecked")
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase(
                "GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);

            JSONObject jsonObject = customEvent.getJsonObject();
            // Stays false when the key is missing or not a boolean, which sends the response down
            // the error branch.
            boolean success = false;
            try {
                success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Replaced with a new list on every successful response, so earlier entries are
                // discarded even when parsing yields none.
                Info.linkList = new ArrayList<Map<String, Object>>();

                ArrayList<CountryCurrency> countryCurrencyList = CountryCurrency
                        .listFromJson(jsonObject);
                if (countryCurrencyList != null && countryCurrencyList.size() > 0) {
                    for (CountryCurrency countryCurrency : countryCurrencyList) {
                        // Each entry maps "value" to the currency symbol and "text" to its display
                        // text.
                        Map<String, Object> valueMap = new HashMap<String, Object>();
                        String value = countryCurrency.getCurrencySymbol();
                        String labelvalue = countryCurrency.getCurrencySymbolText();

                        valueMap.put("value", value);
                        valueMap.put("text", labelvalue);
                        Info.linkList.add(valueMap);

                    }
                }
            } else {
                // A non-empty server message replaces Info.response; otherwise the toast shows
                // whatever Info.response already held.
                String errorMessage = "";
                try {
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(activity);

            // Cleared after each success-token event so that a stale message is not reused.
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase(
                "GET_AVAILABLE_CURRENCIES False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


}
