/*
 * Shows one companion card's name, card number, wallet number, balance and status, each after a
 * localized label. All values come from static Info fields that are read once in onCreateView, so
 * they must be set before the view is created. The page title depends on the stored
 * debitCardSupplierId.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;

/**
 * Details of the companion card chosen on MainCompanionCardFragment (its setData fills the Info
 * fields read here).
 */
public class CompanionCardInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_companion_card_info, container, false);
        Constants.setHeaderContent(activity, rootView, 3);
        MyTextView pageTitle = rootView.findViewById(R.id.pageTitle);
        // A stored supplier id of "4" picks the alternate title string; any other value, or none,
        // gets the default.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
            pageTitle.setText(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS_VISA));
        } else {
            pageTitle.setText(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS));
        }
        MyTextView tvName = rootView.findViewById(R.id.tv_name);
        MyTextView tvCardNumber = rootView.findViewById(R.id.tv_card_number);
        MyTextView tvWalletNumber = rootView.findViewById(R.id.tv_wallet_number);
        MyTextView tvBalance = rootView.findViewById(R.id.tv_balance);
        MyTextView tvStatus = rootView.findViewById(R.id.tv_status);
        // Each line is label + ": " + value; a null last name gives "<label>: <first> " with an
        // empty tail.
        tvName.setText(activity.getString(R.string.IDS_NAME_ON_CARD) + ": " + nonNull(Info.firstName) + " " + nonNull(Info.lastName));
        tvCardNumber.setText(activity.getString(R.string.IDS_CARD_NUMBER) + ": " + nonNull(Info.companionCardNumber));
        // A null wallet number becomes "" before it goes to Constants.formatPhoneNumber.
        tvWalletNumber.setText(activity.getString(R.string.IDS_MWALLET_NUMBER) + ": " + Constants.formatPhoneNumber(nonNull(Info.mobileWalletNumber)));
        tvBalance.setText(activity.getString(R.string.IDS_AVAILABLE_BALANCE) + ": " + nonNull(Info.companionAvailableBalance));
        tvStatus.setText(activity.getString(R.string.IDS_STATUS) + ": " + nonNull(Info.status));
        return rootView;
    }

    /**
     * Keeps the literal text "null" out of the labels when an Info field is unset.
     */
    private String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
