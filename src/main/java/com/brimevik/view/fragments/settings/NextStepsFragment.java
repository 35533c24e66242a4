/*
 * Shows the user's pending next steps from the shared Info.nextStepsLists and, when an incomplete
 * step is tapped, routes its content key to the matching screen. onCreateView broadcasts a header
 * update, fills the list or shows the empty-state text, and attaches the click handler.
 * navigateToNexStepScreen compares the key with string resources and checks account approval and
 * identity flags kept in Info and in preferences. It then replaces the fragment in
 * frame_container, shows a dialog or alert, or opens a browser. Between onStart and onStop the
 * fragment also receives EventBus link-data responses (requested by LinksAsync), which rebuild
 * Info.linkList and swap the list's adapter.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MLinksModel;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NextStepsList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.adapters.LinkAdapter;
import com.brimevik.view.adapters.NextStepsListAdapter;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;
import com.brimevik.view.fragments.wallet.MobilePortfolioDashboardFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Screen listing next steps; its data lives in static Info fields rather than in this fragment, so
 * other screens can fill or read the same lists.
 */
public class NextStepsFragment extends Fragment {
    /**
     * Host activity captured in onCreateView; every later call (preferences, strings, fragment
     * transactions, toasts) goes through it, so methods here assume the view has been created.
     */
    private Activity activity;

    private ListView lv;
    private MyTextView tvNextStep;
    private MyTextView tvnoData;
    private MyTextView page_title;

    /**
     * Views of the bank-verification dialog, looked up each time navigateToNexStepScreen builds a
     * new dialog for the checking-account step.
     */
    TextView tv_cancel, tv_manualVerification, tv_instanceVerification;
    View vw_manualVerification;
    Dialog dialog;
    LinearLayout lv_nextStep,
            LinearLayout1;
    ArrayList<NextStepsList> nextStepsLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Local broadcast with action "Header" and message "mWallet-", so whichever receiver is
        // registered for that action can update the shared header before this layout is shown.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.fragment_next_steps, container, false);

        Constants.setHeaderContent(activity, view, 9);

        lv_nextStep = view.findViewById(R.id.lv_nextStep);
        page_title = view.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_NEXT_STEPS), true));
        lv = view.findViewById(R.id.lv);
        tvNextStep = view.findViewById(R.id.tv_next_step);
        tvnoData = view.findViewById(R.id.tvnoData);
        tvNextStep.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_NEXT_STEPS), true));

        // An offline state only shows an alert; the list is still built from the cached
        // Info.nextStepsLists below.
        boolean network = Connection.CheckInternet(activity);
        if (!network) {
            Connection.showAlert(activity);
        }
        // A null or empty list shows the "no data" text and hides the ListView, so nothing can be
        // clicked in that state.
        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
            NextStepsListAdapter adapter = new NextStepsListAdapter(activity, Info.nextStepsLists);
            lv.setAdapter(adapter);
            tvnoData.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            tvnoData.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        // The listener reads Info.nextStepsLists by the clicked position, the same list the
        // adapter was built from, so positions line up as long as that list is not replaced while
        // shown.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Completed steps are ignored; only incomplete ones lead to navigation.
                if (Info.nextStepsLists.get(position).getIsComplete()) {
                } else {
                    navigateToNexStepScreen(Info.nextStepsLists.get(position).getContentKey());
                }

            }
        });


        AppData.activityResumed();
        return view;
    }

    /**
     * Matches the content key case-insensitively against localized string resources, one branch
     * per step type. Each branch either builds a fragment, shows a dialog or alert, or returns
     * early. Any branch that handles the key clears externalUrl, so the browser fallback at the
     * end applies only to keys that reach no branch.
     */
    private void navigateToNexStepScreen(String contentKey) {
        // Only opened in the browser when the key matches no screen
        String externalUrl = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
        // Stays null when a branch shows an alert or dialog instead of a screen; the final block
        // then neither commits a transaction nor, with externalUrl cleared, opens a browser.
        Fragment fragment = null;
        if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
            fragment = new VerifyIdentity();
            Bundle b1 = new Bundle();
            // The Visa title is used when the "debitCardSupplierId" preference is "4" or
            // "enableAsPayrollPortal" is "true"; the same test picks the title in the three
            // debit-card branches below.
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            b1.putString("Key", "VERIFY_IDENTITY");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA))) {
            // Card attachment needs both an approved account and verified identity. Approved but
            // unverified returns early after the verification prompt; unapproved shows the same
            // prompt and falls through with no fragment.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (Info.identityVerified) {
                    fragment = new AddCreditCardFragment();
                    Bundle b1 = new Bundle();
                    // The section argument tells AddCreditCardFragment which card type to add: the
                    // credit key gives "creditCard", either debit key gives "debitCard".
                    if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD))) {
                        b1.putString("Section", "creditCard");
                    } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD))
                            || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA))) {
                        b1.putString("Section", "debitCard");
                    }
                    fragment.setArguments(b1);
                    externalUrl = null;
                } else {
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
            } else {
                Constants.identityVerifiedview(getActivity());
                externalUrl = null;
            }
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT))) {
            fragment = new VerifyMicroDepositFragment();
            Bundle b1 = new Bundle();
            b1.putString("verifyNo", "MICRO_TRANSACTION_DEBIT");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
            fragment = new VerifyMicroDepositFragment();
            Bundle b1 = new Bundle();
            b1.putString("verifyNo", "MICRO_TRANSACTION_ACH");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
            // Checking-account branch. Every approved and verified path commits its own
            // transaction or shows the dialog and returns, so it never reaches the shared commit
            // at the end. An unapproved account shows the not-approved alert instead.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (Info.identityVerified) {
                    // The choice dialog is offered only when "allowInstantManualVerificationACH"
                    // is "true" and Info.addBankAccountLoad is set; otherwise the user goes
                    // straight to one screen.
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad) {
                        dialog = new Dialog(activity, R.style.CustomDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so only the cancel, instant or manual buttons dismiss
                        // it.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.instance_mannual_dialog);

                        vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);
                        tv_manualVerification = dialog.findViewById(R.id.tv_manualVerification);
                        tv_cancel = dialog.findViewById(R.id.tv_cancel);
                        tv_instanceVerification = dialog.findViewById(R.id.tv_instanceVerification);
                        // "false" shows both options, "true" hides the manual option and its
                        // divider; any other value leaves the layout's default visibility.
                        if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) {
                            tv_manualVerification.setVisibility(View.VISIBLE);
                            tv_instanceVerification.setVisibility(View.VISIBLE);
                        } else if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")) {
                            tv_manualVerification.setVisibility(View.GONE);
                            vw_manualVerification.setVisibility(View.GONE);
                            tv_instanceVerification.setVisibility(View.VISIBLE);
                        }
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        // Instant verification sets Info.addBankAccountType to "BANK_ACCOUNT"
                        // before opening PlaidBankAccountsFragment, so that screen can read which
                        // account type is being added.
                        tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                Info.addBankAccountType = "BANK_ACCOUNT";
                                Fragment fragment = new PlaidBankAccountsFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            }
                        });
                        tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                Fragment fragment = new AddCheckingAccountFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            }
                        });

                        dialog.show();
                        return;
                    } else {
                        // Without the dialog, Info.addBankAccountLoad alone picks the screen: true
                        // gives the Plaid screen (with the account type set), false gives the
                        // manual AddCheckingAccountFragment.
                        if (Info.addBankAccountLoad) {
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            Fragment plaidFragment = new PlaidBankAccountsFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, plaidFragment, plaidFragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(plaidFragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        } else {
                            fragment = new AddCheckingAccountFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        }
                        if (Info.addBankAccountLoad) {
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            fragment = new PlaidBankAccountsFragment();
                        } else {
                            fragment = new AddCheckingAccountFragment();
                        }
                        externalUrl = null;
                        return;
                    }
                } else {
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
            } else {
                String str = getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS);
                LoginActivity.alertShow(str, getActivity());
                externalUrl = null;
            }
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA))) {
            // All three debit-card keys open NextStepsActionsFragment; the "Key" argument
            // ("ADD_VIRTUAL_DEBITCARD", "ADD_PHYSICAL_DEBITCARD" or "ADD_INT_DEBITCARD") tells it
            // which card to order.
            fragment = new NextStepsActionsFragment();
            Bundle b1 = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            b1.putString("Key", "ADD_VIRTUAL_DEBITCARD");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA))) {
            fragment = new NextStepsActionsFragment();
            Bundle b1 = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
            } else {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            }
            b1.putString("Key", "ADD_PHYSICAL_DEBITCARD");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))
                || contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA))) {
            fragment = new NextStepsActionsFragment();
            Bundle b1 = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA));
            } else {
                b1.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            }
            b1.putString("Key", "ADD_INT_DEBITCARD");
            fragment.setArguments(b1);
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
            fragment = new NewOrderCardFragment();
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))) {
            fragment = new ReferAFriendFragment();
            externalUrl = null;
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
            // Crypto purchase uses the same gates as the checking account: unapproved shows the
            // not-approved alert, approved but unverified shows the verification prompt and
            // returns.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")) {
                if (Info.identityVerified) {
                    fragment = new MobilePortfolioDashboardFragment();
                    externalUrl = null;
                } else {
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
            } else {
                String str = getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS);
                LoginActivity.alertShow(str, getActivity());
                externalUrl = null;
            }
        } else if (contentKey.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_MYHEALTH))) {
            // Only the exact value "false" (any case) of Info.enrolled opens the plan-service
            // screen; any other value opens the dashboard.
            if (Info.enrolled.equalsIgnoreCase("false")) {
                fragment = new MyHealthPlanServiceFragment();
            } else {
                fragment = new MyHealthDashBoardFragment();
            }
            externalUrl = null;
        }

        // The new screen replaces frame_container and is pushed on the back stack under its simple
        // class name, so Back returns to this list.
        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            if (externalUrl != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            LogFile.e("TAG", "Error in creating fragment");
        }

    }

    /**
     * Repeats the resumed notice also sent from onCreateView, paired with the paused notice in
     * onPause.
     */
    public void onResume() {
        super.onResume();
        AppData.activityResumed();

    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Starts a GET for link data with token "GET_LINK_DATA". The result does not come back here;
     * it arrives as a CustomEvent in onEventMainThread, which also hides the loading indicator
     * shown here.
     */
    private void LinksAsync() {
        Utils.showLoading(activity);
        String token = "GET_LINK_DATA";
        String url = UrlBuilder.mCashLinks("MW");
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, token);
    }

    /**
     * Registering in onStart and unregistering in onStop limits event delivery to when the
     * fragment is visible; responses that arrive while it is stopped are not handled here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Listen to events
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // close event registration
        EventBus.getDefault().unregister(this);
    }

    // Handles the link data response
    public void onEventMainThread(CustomEvent e) {
        if (e.getToken().equalsIgnoreCase("GET_LINK_DATA True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String errorMessage = "";
            try {
                // If "success" is missing or not a boolean the exception is swallowed and success
                // stays false, so the response is handled as a failure.
                success = e.getJsonObject().getBoolean("success");

            } catch (JSONException e1) {
            }
            if (success) {
                Info.response = "success";
                // A fresh list replaces any earlier links, so repeated responses do not pile up
                // entries.
                Info.linkList = new ArrayList<Map<String, Object>>();
                List<MLinksModel> listCards = MLinksModel.listFromJson(e.getJsonObject());
                // Each link becomes a map with "heading" (its name) and "url" (its link), the keys
                // LinkAdapter is given; a null or empty result leaves an empty list.
                if (listCards != null && listCards.size() > 0) {
                    for (MLinksModel listModel : listCards) {
                        Map<String, Object> hm = new HashMap<String, Object>();
                        String heading = listModel.getName();
                        String url = listModel.getLink();
                        hm.put("heading", heading);
                        hm.put("url", url);
                        Info.linkList.add(hm);
                    }
                }

            } else {
                // A missing "errorMessage" leaves the empty default, so the toast may show no
                // text.
                try {
                    errorMessage = e.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {

                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                Info.linkList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Both branches set Info.response to a string and Info.linkList to a new list, so this
            // check passes after either one and the links replace the next-steps adapter on the
            // same ListView.
            if (Info.response != null && Info.linkList != null) {
                LinkAdapter adapter = new LinkAdapter(activity, Info.linkList);
                lv.setAdapter(adapter);
            }
            // Cleared after use so a later screen does not read this response as its own.
            Info.response = null;
        } else if (e.getToken().equalsIgnoreCase("GET_LINK_DATA False")) {
            String errMsg = e.getErrorMessage();
            Utils.showMessage(activity, errMsg);
            Utils.dismissLoading(activity);
        }
    }
}
