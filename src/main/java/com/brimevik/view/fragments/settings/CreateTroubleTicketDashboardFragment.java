/*
 * Hosts a ticket screen with three tabs (create, open, closed). Choosing a tab highlights its
 * label, resets the other two and shows that tab's fragment in the child container through
 * initFragment. The binding and activity are set in onCreateView and used by the enable and
 * disable helpers, which onActivityCreated and onClick call after that. An "OpenTicket" preference
 * of "1" opens the screen on the open-tickets tab once and is then cleared, so later visits start
 * on create. menuActon instead swaps a fragment into the activity-level container and adds it to
 * the back stack.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.baseUI.BaseFragment;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentcreatetroubleticketdashboardBinding;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;

public class CreateTroubleTicketDashboardFragment extends BaseFragment implements View.OnClickListener {

    Activity activity;
    private FragmentcreatetroubleticketdashboardBinding mBinding;
    private MyTextView pageTitle;
    private MyTextView pendingBalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentcreatetroubleticketdashboardBinding.inflate(inflater, container, false);
        activity = getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 9);
        pageTitle = mBinding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_TROUBLE_TICKET_TITLE);

        mBinding.tvCreateTicket.setOnClickListener(this);
        mBinding.tvOpenTicket.setOnClickListener(this);
        mBinding.tvCloseTicket.setOnClickListener(this);

        if (Info.getPreferenceItem(getActivity(), "OpenTicket", "").equalsIgnoreCase("1")) {
            enableOpenTicket();
            disableCreateTicket();
            disableClosedTicket();

            initFragment(new OpenTicketFragment());

            Info.setPreferenceItem(getActivity(), "OpenTicket", "");
        } else {
            initFragment(new CreateTroubleTicketFragment());
            enableCreateTicket();
            disableOpenTicket();
            disableClosedTicket();
        }


    }

    @Override
    public void onClick(View v) {

        // Each case sets all three labels, so exactly one looks selected whatever was selected
        // before, and each tap shows a new fragment instance.
        switch (v.getId()) {
            case R.id.tv_create_Ticket:
                enableCreateTicket();
                disableOpenTicket();
                disableClosedTicket();
                initFragment(new CreateTroubleTicketFragment());
                break;
            case R.id.tv_open_ticket:
                enableOpenTicket();
                disableCreateTicket();
                disableClosedTicket();
                initFragment(new OpenTicketFragment());
                break;
            case R.id.tv_close_ticket:
                enableClosedTicket();
                disableCreateTicket();
                disableOpenTicket();
                initFragment(new Fragment_ClosedTicketHistory());


                break;
        }
    }

    /**
     * Styles only the create and open labels: true selects create, false selects open, and the
     * closed label is left as it was; it then shows the given fragment.
     */
    private void setUpView(boolean isCreateTicket, Fragment fragment) {

        mBinding.tvCreateTicket.setTextColor(Constants.setColor(getActivity(), isCreateTicket ? R.color.blue_strip : R.color.textColor));
        mBinding.tvOpenTicket.setTextColor(Constants.setColor(getActivity(), isCreateTicket ? R.color.textColor : R.color.blue_strip));

        if (isCreateTicket) {
            mBinding.tvCreateTicket.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvOpenTicket.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        } else {
            mBinding.tvOpenTicket.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvCreateTicket.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        }
        initFragment(fragment);
    }

    /**
     * To update current location check value to false.
     */
    public void setCurrentLocationCheckToFalse() {
        // Looks up the fragment currently in frame_container through the child fragment manager,
        // and requires it to be an ATMTransactionsFragment.
        ATMTransactionsFragment f1 = (ATMTransactionsFragment) getChildFragmentManager().findFragmentById(R.id.frame_container);
        f1.setCurrentLocationCheckToFalse();
    }

    /**
     * The disable helpers reset text to textColor with a transparent background; the enable
     * helpers below set blue_strip text on the bg_trade_button drawable.
     */
    public void disableCreateTicket() {
        mBinding.tvCreateTicket.setTextColor(Constants.setColor(activity, R.color.textColor));
        mBinding.tvCreateTicket.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

    }


    public void disableOpenTicket() {
        mBinding.tvOpenTicket.setTextColor(Constants.setColor(activity, R.color.textColor));
        mBinding.tvOpenTicket.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

    }

    public void disableClosedTicket() {
        mBinding.tvCloseTicket.setTextColor(Constants.setColor(activity, R.color.textColor));
        mBinding.tvCloseTicket.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }

    public void enableCreateTicket() {
        mBinding.tvCreateTicket.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        mBinding.tvCreateTicket.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));

    }

    public void enableOpenTicket() {
        mBinding.tvOpenTicket.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        mBinding.tvOpenTicket.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));

    }

    public void enableClosedTicket() {
        mBinding.tvCloseTicket.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        mBinding.tvCloseTicket.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
    }

    public void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        // Uses the activity's fragment manager, not the child one, so it replaces the activity's
        // frame_container and Back returns to the previous screen; the tag and back-stack name are
        // the class's simple name, such as "OpenTicketFragment".
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }
}
