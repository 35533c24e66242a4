/*
 * Shows a marketplace order confirmation built from the order date, amount and order ID passed in
 * the fragment arguments. onCreateView fills the header and labels from those values. Tapping the
 * home area switches the main activity to the dashboard fragment. A back-press callback registered
 * in onAttach takes over system Back for as long as this fragment is alive.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;

public class Fragment_MarketPlace_Order_Message extends Fragment {

    String orderDate, amount, orderID;
    TextView tv_viewpayment;
    private Activity activity;
    MyTextView tv_orderFor, tv_orderDate, tv_amount, tvAmount, tv_paidto;
    TextView tv_order_no;
    MyTextView heading_name, tvDashboard;
    ImageView img_backserach;
    private SharedPreferences sf;
    RelativeLayout rl_homecapture;
    String orderNumber, orderFor, paidTo, value;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.marketplaceorderplace, container, false);
        activity = super.getActivity();

        // If arguments are missing, the exception is caught and printed, and the three values stay
        // null.
        try {
            orderDate = getArguments().getString("orderDate");
            amount = getArguments().getString("amount");
            orderID = getArguments().getString("orderIDValue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 0);
        // Dismisses a loading indicator that an earlier screen may have left showing.
        Utils.dismissLoading(activity);

        heading_name = (MyTextView) view.findViewById(R.id.heading_name);
        heading_name.setVisibility(view.VISIBLE);
        heading_name.setText(activity.getString(R.string.IDS_MARKET_PLACE));
        tvAmount = (MyTextView) view.findViewById(R.id.tvAmount);
        tvAmount.setText(activity.getString(R.string.IDS_AMOUNT) + ":");
        tv_orderDate = (MyTextView) view.findViewById(R.id.tv_orderDate);
        tv_orderFor = (MyTextView) view.findViewById(R.id.tv_orderFor);
        tv_order_no = (TextView) view.findViewById(R.id.tv_order_no);
        // The "[ORDER_ID]" placeholder in the resource string is replaced by a space and the ID,
        // so ID "1234" becomes " 1234" in the text.
        String orderNoText = activity.getResources().getString(R.string.IDS_ORDER_ID).replace("[ORDER_ID]", " " + orderID);

        tv_order_no.setText(orderNoText);
        tv_amount = (MyTextView) view.findViewById(R.id.tv_amount);
        tv_paidto = (MyTextView) view.findViewById(R.id.tv_paidto);
        tv_orderDate.setText(orderDate);
        tv_amount.setText(amount);

        rl_homecapture = (RelativeLayout) view.findViewById(R.id.rl_homecapture);
        // The home area sets the main activity's background first and then swaps in the dashboard
        // fragment.
        rl_homecapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).setBackground(7);
                Constants.menuActon(new Fragment_DashBoard(), activity);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Enabled from the start. Its empty handler consumes every Back press, so nothing behind
        // it gets the event.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default*/) {
            @Override
            public void handleOnBackPressed() {
                // Back navigation is disabled on this screen
            }
        };
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
