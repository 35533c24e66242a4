/*
 * Shows the details of one transaction from a map passed in the fragment arguments under "map":
 * its date, its amount in green for a deposit or red for a withdrawal, and its description with
 * '+' replaced by spaces. All of this happens in onCreateView. The other lifecycle methods only
 * call the superclass, except onResume and onPause, which also report to AppData.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;

import java.util.List;
import java.util.Map;

public class ViewTransactionSubInfo extends Fragment {

    public MyTextView
            page_title, transaction_closingBalance;

    private Activity activity;
    private EditText pin;
    private Dialog d;
    private Button ok;
    private String approve = "", pinNum = "";
    LinearLayout layout_row;
    List<Map<String, Object>> shippingListing;
    String productId;
    private boolean is_fingerPrintEnable = false;
    private SharedPreferences sf;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = super.getActivity();
        View view = inflater.inflate(R.layout.viewtransactionsubinfo, container, false);
        Constants.setHeaderContent(activity, view, 9);
        layout_row = view.findViewById(R.id.layout_rows);
        page_title = view.findViewById(R.id.pageTitle);
        page_title
                .setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));

        MyTextView transaction_name = view.findViewById(R.id.transaction_name);
        MyTextView transaction_amount = view
                .findViewById(R.id.transaction_amount);
        MyTextView transaction_date = view.findViewById(R.id.transaction_date);

        // When the arguments hold no "map" entry, the cast yields null and all three detail labels
        // keep their layout defaults.
        Bundle mBundle = getArguments();
        Map<String, Object> tempMap = (Map<String, Object>) mBundle
                .getSerializable("map");
        map = tempMap;
        if (map != null) {
            transaction_date.setText(String.valueOf(map
                    .get("date")));
            String deposite_amount = "";
            String withdraw_amount = "";
            String title = "";
            String depositTitle = "Deposit";
            String withdrawTitle = "Withdraw";
            // A non-empty deposite_amount marks a deposit; otherwise withdrawl_amount is read.
            // Only one of the two strings is filled, so their concatenation is the displayed
            // amount: for example, "" and "25.00" shows "25.00" in red.
            if (!map.get("deposite_amount").toString()
                    .equalsIgnoreCase("")) {
                deposite_amount = map.get("deposite_amount")
                        .toString();
                title = depositTitle;
            } else {
                withdraw_amount = map.get("withdrawl_amount")
                        .toString();

                title = withdrawTitle;
            }
            String transactionAmount = deposite_amount + withdraw_amount;
            if (title.equalsIgnoreCase(depositTitle)) {
                transaction_amount.setTextColor(Constants.setColor(activity,
                        R.color.green_btn_bg));
            } else {
                transaction_amount
                        .setTextColor(Constants.setColor(activity, R.color.red));
            }
            transaction_amount.setText(transactionAmount);

            // A description of "Coffee+shop" becomes "Coffee shop"; an empty description shows an
            // empty label.
            transaction_name.setText(((map.get("description").toString() != null && map.get("description").toString().length() > 0) ?
                    ((map.get("description").toString().contains("+")) ? (map.get("description").toString().replaceAll("\\+", " ")) :
                            map.get("description").toString()) : ""));
        }
        /*
         * flow resumed from background to foreground
         */
        AppData.activityResumed();

        return view;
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

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Transaction details taken from the arguments; set and read only in onCreateView.
     */
    private Map<String, Object> map;
}
