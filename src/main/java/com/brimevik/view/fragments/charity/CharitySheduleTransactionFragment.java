/*
 * Hosts a two-tab charity screen: one tab shows a CharitySettingFFragment and the other a
 * ScheduleCharityFragment, each handed to initFragment by setUpView, which also restyles the two
 * tab labels. onActivityCreated reads the "update" and "transactionId" arguments. With no
 * arguments, it opens the settings tab. When "update" is "2", it opens the schedule tab. With
 * arguments but a different "update" value, it sets up no tab fragment. The history button leaves
 * this screen by replacing the activity's frame_container with a CharityTransactionFragment.
 */
package com.brimevik.view.fragments.charity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.baseUI.BaseFragment;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.CharitysheduletransactiontabfragmentBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;

public class CharitySheduleTransactionFragment extends BaseFragment implements View.OnClickListener {

    private CharitysheduletransactiontabfragmentBinding mBinding;

    private MyTextView pageTitle, pendingBalance;
    /**
     * Both start as empty strings and are overwritten from the arguments; transactionId is
     * forwarded to every ScheduleCharityFragment that setUpView creates.
     */
    String  updateScheduleFlag = "",transactionId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CharitysheduletransactiontabfragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.setHeaderContent(getActivity(), mBinding.getRoot(), 9);
        pageTitle = mBinding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CHARITY_DONATE), true));

        mBinding.tvRetrieveMoneyFromAtm.setOnClickListener(this);
        mBinding.tvLoadFunds.setOnClickListener(this);
        ChannelColor.dynamicBackgroundResource(mBinding.charityHistory, getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            updateScheduleFlag = bundle.getString("update");
            transactionId = bundle.getString("transactionId");
            // Trace for "update" = "2": setUpView(true, ...) runs first, then callOnClick on
            // tvLoadFunds triggers onClick, which runs setUpView(false, ...). The tab styling
            // therefore ends with load funds highlighted, and a second ScheduleCharityFragment is
            // handed to initFragment.
            if(updateScheduleFlag.equalsIgnoreCase("2")){
                setUpView(true, new ScheduleCharityFragment());
                mBinding.tvLoadFunds.callOnClick();
            }

        }
        else{
            setUpView(true, new CharitySettingFFragment());
        }

        // The history listener is attached only after a tab has been chosen above.
        setOnClickListner();
    }

    public void setOnClickListner() {
        mBinding.charityHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The history button navigates at activity level; the two tab buttons only switch the
        // child content and highlight.
        switch (v.getId()) {
            case R.id.charityHistory:
                menuActon(new CharityTransactionFragment());
                break;
                case R.id.tv_retrieve_money_from_atm:
                setUpView(true, new CharitySettingFFragment());
                break;
            case R.id.tv_load_funds:
                setUpView(false, new ScheduleCharityFragment());
                break;
        }
    }

    /**
     * getMoney true gives tvRetrieveMoneyFromAtm blue_strip text on bg_trade_button, and
     * tvLoadFunds gets textColor on a transparent background; false swaps the two. The fragment's
     * type, not getMoney, decides whether arguments are attached.
     */
    private void setUpView(boolean getMoney, Fragment fragment) {
        mBinding.tvRetrieveMoneyFromAtm.setTextColor(getMoney ? Constants.setColor(getActivity(), R.color.blue_strip) : Constants.setColor(getActivity(), R.color.textColor));
        mBinding.tvLoadFunds.setTextColor(getMoney ? Constants.setColor(getActivity(), R.color.textColor) : Constants.setColor(getActivity(), R.color.blue_strip));
        if (getMoney) {
            mBinding.tvRetrieveMoneyFromAtm.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvLoadFunds.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        } else {
            mBinding.tvLoadFunds.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
            mBinding.tvRetrieveMoneyFromAtm.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        }
        // Every ScheduleCharityFragment gets "update" = "2" and the current transactionId, however
        // this screen was opened; CharitySettingFFragment gets no arguments.
        if(fragment instanceof ScheduleCharityFragment){
            Bundle bundle =new Bundle();
            bundle.putString("transactionId", transactionId);
            bundle.putString("update", "2");
            fragment.setArguments(bundle);
        }
        initFragment(fragment);
    }

    public void setCurrentLocationCheckToFalse() {
        // Precondition: the child in frame_container must be an ATMTransactionsFragment; otherwise
        // the cast throws ClassCastException, and with no child the call throws
        // NullPointerException.
        ATMTransactionsFragment fragment = (ATMTransactionsFragment) getChildFragmentManager().findFragmentById(R.id.frame_container);
        fragment.setCurrentLocationCheckToFalse();
    }

    /**
     * A null fragment changes nothing. The activity's support manager is used, not the child
     * manager, so the whole content of the activity's frame_container is replaced. The back-stack
     * entry is named by simple class name so Back restores the previous content.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();

    }
}
