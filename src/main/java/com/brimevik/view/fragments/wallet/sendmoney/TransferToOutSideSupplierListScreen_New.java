/*
 * Lists the supplier options kept in Info.supplierList and, on proceed, opens the transfer form
 * that matches the selected supplier. All its data comes from the shared static Info fields: the
 * list, the selected position, the balances and the destination country. executionProcess runs
 * validate and checks the connection, then picks the next fragment by substrings of the supplier's
 * actionPage and pushes it with menuActon. No network request is made from this screen.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Intent;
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

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentTransferToOutsideSupplierListNewBinding;
import com.brimevik.network.Connection;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;

/**
 * Lists the supplier quotes in Info.supplierList for the amount chosen on
 * TransferToOutSideTheUSFragment_New; proceed opens the form matching the chosen supplier's
 * actionPage.
 */
public class TransferToOutSideSupplierListScreen_New extends Fragment implements OnItemSelection {
    private FragmentTransferToOutsideSupplierListNewBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Sends a local broadcast with action "Header", carrying "mWallet-" plus the transfer
        // title, for any receiver registered for that action.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        binding = FragmentTransferToOutsideSupplierListNewBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 0);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));
        binding.imgMcn.setVisibility(View.VISIBLE);
        ChannelColor.dynamicBackgroundResource(binding.buttonProceedOption, activity);
        // Clearing the transformation method keeps the button text in its own case instead of the
        // theme's all-caps.
        binding.buttonProceedOption.setTransformationMethod(null);
        binding.buttonProceedOption.setOnClickListener(v -> executionProcess());

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // With no supplier list the list stays empty, and proceeding fails validation.
        if (Info.supplierList != null) {
            TransferOutSideSupplierListAdapter_New adapter = new TransferOutSideSupplierListAdapter_New(Info.supplierList, activity, this);
            binding.recyclerView.setAdapter(adapter);
            // executionProcess reads the choice from Info.selectedSupplierPos, not from the
            // adapter or getItem.
            adapter.setSelectedPosition();
        }
        setValues();
        // A missing connection only raises the alert, and the screen is still shown.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }
        return binding.getRoot();
    }

    /**
     * Null or empty balances are replaced in Info itself with "  0.00" (two leading spaces), so
     * later screens see the same default. The pending-balance view shows currentBalance and the
     * current-balance view shows availableBalance.
     */
    private void setValues() {
        if (Info.currentBalance == null || Info.currentBalance.equalsIgnoreCase(""))
            Info.currentBalance = "  0.00";
        if (Info.availableBalance == null || Info.availableBalance.equalsIgnoreCase(""))
            Info.availableBalance = "  0.00";
        binding.pendingBalance.setText(Info.currentBalance);
        binding.txtCurrentBal.setText(Info.availableBalance);
    }

    /**
     * validate must pass first. It guarantees a position inside the list and an actionPage that is
     * non-null and holds one of the handled keys, so the lookup below cannot fail. Keys are tested
     * in order with case-sensitive contains, so an actionPage holding several keys goes to the
     * first match.
     */
    private void executionProcess() {
        if (!validate()) return;
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
            return;
        }
        String actionPage = Info.supplierList.get(Info.selectedSupplierPos).getActionPage();
        if (actionPage.contains("ding")) {
            menuActon(new TransferToOutSideUsingWireless());
        } else if (actionPage.contains("Swift")) {
            menuActon(new TransferToOutSideUsingSwift());
        } else if (actionPage.contains("payquicker")) {
            Fragment fragment = new TransferToOutSideUsingPayQuicker();
            Bundle bundle = new Bundle();
            bundle.putString("totalCost", String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getTotalCost()));
            fragment.setArguments(bundle);
            menuActon(fragment);
        } else if (actionPage.contains("union_pay") || actionPage.contains("axe_pay")) {
            menuActon(new TransferToOutsideUSAUsingUnionPay());
        } else if (actionPage.contains("Sigue")) {
            Fragment fragment = new TransferToOutSideUsingSigue();
            Bundle bundle = new Bundle();
            bundle.putString("country", String.valueOf(Info.transfer_outside_country));
            bundle.putString("id", String.valueOf(Info.transfer_outside_countryId));
            fragment.setArguments(bundle);
            menuActon(fragment);
        }
    }

    /**
     * A missing list or an out-of-range selection, including a negative position, gets the
     * select-supplier toast. A supplier whose actionPage is null or holds no handled key gets
     * "Coming soon..".
     */
    private boolean validate() {
        if (Info.supplierList == null || Info.selectedSupplierPos < 0 || Info.selectedSupplierPos >= Info.supplierList.size()) {
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER), Toast.LENGTH_LONG).show();
            return false;
        }
        String actionPage = Info.supplierList.get(Info.selectedSupplierPos).getActionPage();
        if (actionPage != null && (actionPage.contains("Swift") || actionPage.contains("ding") || actionPage.contains("Sigue")
                || actionPage.contains("payquicker") || actionPage.contains("union_pay") || actionPage.contains("axe_pay"))) {
            return true;
        }
        Toast.makeText(activity, "Coming soon..", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Replaces the content of frame_container and adds the step to the back stack under its class
     * name, so back returns to this list.
     */
    private void menuActon(Fragment fragment) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public <T> void getItem(T item) {
    }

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
}
