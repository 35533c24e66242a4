/*
 * Shows the details of one transaction history entry, taken from the "amount", "description",
 * "type" and "date" fragment arguments. The description is rendered as HTML, and the amount is
 * coloured red when type is "0" and green otherwise. The accept and decline buttons are hidden. On
 * resume it broadcasts a local "Header" intent with message "mWallet-", and resume and pause are
 * reported to AppData.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;

public class RecentTransactionHistoryDetails extends Fragment {
    Activity activity;
    /**
     * Empty defaults stay in place when no arguments bundle is given; with a bundle, a missing key
     * replaces the default with null.
     */
    String amount="",description="",type="",date="" ;
    LinearLayout layout_row ;
    MyTextView page_title;

    public RecentTransactionHistoryDetails() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_history_details, container, false);
        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));
        MyTextView transaction_name = (MyTextView) view.findViewById(R.id.transaction_name);
        layout_row = (LinearLayout)view.findViewById(R.id.layout_row);
        MyTextView transaction_amount = (MyTextView) view.findViewById(R.id.transaction_amount);
        MyTextView transaction_date = (MyTextView) view.findViewById(R.id.transaction_date);
        MyButton accept = (MyButton) view.findViewById(R.id.accept);
        MyButton decline = (MyButton) view.findViewById(R.id.decline);
        // Both action buttons are hidden, so the screen offers no accept or decline actions.
        accept.setVisibility(View.GONE);
        decline.setVisibility(View.GONE);
        Bundle bundle =this.getArguments();
        if(bundle!=null){
            amount =bundle.getString("amount");
            description = bundle.getString("description");
            type = bundle.getString("type");
            date = bundle.getString("date");
            try {
                // Both branches render the description as HTML; API N and above use HtmlCompat in
                // legacy mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    transaction_name.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
                else
                    transaction_name.setText(Html.fromHtml(description));
                transaction_date.setText(date);
                transaction_amount.setText(amount);
                // Only a type of exactly "0" (ignoring case) shows red; any other value, such as
                // "1", shows green.
                if (type.equalsIgnoreCase("0")) {
                    transaction_amount.setTextColor(Constants.setColor(activity, R.color.red));
                }else{
                    transaction_amount.setTextColor(Constants.setColor(activity, R.color.dotcolor_green));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Resume is reported here during view creation and again in onResume.
        AppData.activityResumed();
        return view;
    }
    @Override
    public void onResume() {
        Intent intent1 = new Intent("Header");
        intent1.putExtra("message", "mWallet-");
        // Sent before super.onResume to local receivers registered for the "Header" action, within
        // this app process only.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the activityResumed calls so AppData is told when this screen stops being in
        // the foreground.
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
}
