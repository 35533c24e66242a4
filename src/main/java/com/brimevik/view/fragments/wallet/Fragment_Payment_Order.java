/*
 * Shows the details of one payment order passed in through fragment arguments, and offers three
 * ways off the screen. A link pushes the transaction history screen. A home control and a back
 * arrow both pop the back stack down to its first two entries. onCreateView reads the arguments,
 * fills the text views and wires the click listeners, and onAttach installs a back-press handler
 * that swallows the system back button, so only the on-screen controls leave this screen. goBack
 * pops five entries in one go when the stack holds more than five.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

public class Fragment_Payment_Order extends Fragment {

    private Activity activity;
    MyTextView tv_orderDate, tv_orderFor, tv_amount, tv_paidto;
    String orderNumber, orderDate, orderFor, paidTo, value;
    double amount;
    TextView tv_viewpayment, tv_order_no;
    RelativeLayout rl_homecapture;
    ImageView img_backserach;
    private SharedPreferences sf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_form, container, false);
        activity = super.getActivity();
        // Arguments are read in order inside one try block. A missing or non-numeric amount makes
        // parseDouble throw, which leaves amount at 0.0 and paidTo and value null; the exception
        // is only printed.
        try {
            orderNumber = getArguments().getString("orderNumber");
            orderDate = getArguments().getString("orderDate");
            orderFor = getArguments().getString("orderFor");
            amount = Double.parseDouble(getArguments().getString("amount"));
            paidTo = getArguments().getString("paidTo");
            value = getArguments().getString("value");
        } catch (Exception e) {
            e.printStackTrace();
        }


        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        Constants.setHeaderContent(getActivity(), view, 0);
        tv_orderDate = view.findViewById(R.id.tv_orderDate);
        tv_orderFor = view.findViewById(R.id.tv_orderFor);
        tv_order_no = view.findViewById(R.id.tv_order_no);
        tv_amount = view.findViewById(R.id.tv_amount);
        tv_paidto = view.findViewById(R.id.tv_paidto);

        tv_orderDate.setText(orderDate);
        tv_order_no.setText("Order #" + orderNumber);
        tv_orderFor.setText(orderFor);
        tv_amount.setText("$" + Utils.formatDoubleTrade(amount));
        tv_paidto.setText(paidTo);
        tv_viewpayment = (TextView) view.findViewById(R.id.tv_viewpayment);
        tv_viewpayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    // A new history fragment replaces whatever is in frame_container and is pushed
                    // onto the back stack under its simple class name, so popping that entry
                    // returns to this order screen.
                    Fragment fragment = new TransactionHistoryFragment();
                    FragmentTransaction trans = ((FragmentActivity) activity)
                            .getSupportFragmentManager()
                            .beginTransaction();
                    trans.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    trans.addToBackStack(fragment.getClass().getSimpleName());
                    trans.commit();
                }
            }
        });

        rl_homecapture = (RelativeLayout) view.findViewById(R.id.rl_homecapture);
        rl_homecapture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // count is the stack size minus two, so the index passed below is size minus
                // count, which always comes to 2. With five entries, count is 3 and the entry at
                // index 2 is chosen; popping it inclusively removes entries 2 to 4 and keeps the
                // first two.
                int count = fm.getBackStackEntryCount() - 2;
                FragmentManager.BackStackEntry bse = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - count);
                fm.popBackStack(bse.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });

        img_backserach = (ImageView) view.findViewById(R.id.img_backserach);
        img_backserach.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same computation as the home control, so the back arrow and home both unwind to
                // the state after the first two back stack entries.
                FragmentManager fm = getFragmentManager();
                int count = fm.getBackStackEntryCount() - 2;
                FragmentManager.BackStackEntry bse = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - count);
                fm.popBackStack(bse.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started and is removed when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back presses are consumed and ignored on this screen
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void goBack() {
        // Entries are popped one at a time with popBackStackImmediate, and only when more than
        // five are present; with five or fewer nothing is popped.
        if (((FragmentActivity) activity)
                .getSupportFragmentManager().getBackStackEntryCount() > 5) {
            for (int i = 0; i < 5; i++) {
                ((FragmentActivity) activity)
                        .getSupportFragmentManager().popBackStackImmediate();

            }
        }
    }
}
