/*
 * Shows the bill payments screen from a static layout and sets the header text to "Pay Bills"
 * through a local "Header" broadcast. It also listens for local "Move_FingerPrint" broadcasts,
 * whose receiver only logs the message extra. The receiver is registered when the view is created,
 * unregistered on each pause and registered again on each resume.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;

public class BillPaymentsFragment extends Fragment {


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "Pay Bills");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View v = inflater.inflate(R.layout.fragments_bill_payments, container, false);
        Constants.setHeaderContent(getActivity(), v, 0);



        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps the receiver from being registered twice while the
            // registration from onCreateView is still in place. Failures here are only printed.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops deliveries while the fragment is paused; onResume registers the receiver again.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
    }

    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Reads the sender's "message" extra, which may be null, and logs it.
            String message = intent.getStringExtra("message");
            "withFingerprint".equalsIgnoreCase(message);

            LogFile.d("receiver", "Got message: " + message);
        }
    };

}
