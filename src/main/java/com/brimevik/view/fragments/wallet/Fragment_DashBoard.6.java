package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthDashBoardFragment;
import com.brimevik.view.fragments.myhealth.MyHealthPlanServiceFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.PlaidBankAccountsFragment;

/**
 * Dashboard screen. It turns a selected next-step label into the screen to open, and sends several
 * list requests for the wallet.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    /**
     * Must be non-null before any method here runs. Every branch reads preferences, strings or the
     * fragment manager through it.
     */
    Activity activity;
    Dialog dialog;
    TextView tv_manualVerification,tv_cancel,tv_instanceVerification;
    View vw_manualVerification;

    Bundle bundle;

    /**
     * Matches item_name case-insensitively against localized string resources, so it must be the
     * label text in the current locale. The first matching branch wins. A label that matches
     * nothing opens the channel domain in the browser instead of a screen.
     */
    private void navigateToNexStepScreen(String item_name) {
        Fragment fragment = null;
        Bundle bundle;

        String main_url = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
        String urlLink = null;

        if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
            fragment = new VerifyIdentity();
            bundle = new Bundle();
            // The VISA title is used when debitCardSupplierId is "4" or enableAsPayrollPortal is
            // "true". Any other value, including a missing preference, gives the plain title. The
            // same rule picks the title in the three card branches below.
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            bundle.putString("Key", "VERIFY_IDENTITY");
            bundle.putString("flagmain", "dashboardIdentity");
            fragment.setArguments(bundle);
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) || item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD)) || item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA))) {
            // All three attach labels open the same screen with no arguments.
            fragment = new AddCreditCardFragment();
        } else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) || item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT)) ) {
            fragment = new VerifyMicroDepositFragment();
            bundle = new Bundle();
            // Both micro-transaction labels verify the debit path. Only the ACH label below passes
            // MICRO_TRANSACTION_ACH.
            bundle.putString("verifyNo", "MICRO_TRANSACTION_DEBIT");
            fragment.setArguments(bundle);
        } else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
            fragment = new VerifyMicroDepositFragment();
            bundle = new Bundle();
            bundle.putString("verifyNo", "MICRO_TRANSACTION_ACH");
            fragment.setArguments(bundle);
        }else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
            // Adding a checking account needs isAccountApproved to be "true". Otherwise only the
            // not-approved alert is shown.
            if (Info.getPreferenceItem(getActivity(), "isAccountApproved", "").equalsIgnoreCase("true")){
                // Stops here with the identity prompt, so no screen is opened until identity is
                // verified.
                if (!Info.identityVerified) {
                    Constants.identityVerifiedview(getActivity());
                    return;
                }
                // The chooser dialog appears only when both the preference and addBankAccountLoad
                // allow it. The return after show() keeps the direct navigation below from also
                // running.
                if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.addBankAccountLoad){
                    dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so the dialog closes only through one of its three buttons.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.instance_mannual_dialog);

                    tv_manualVerification = dialog.findViewById(R.id.tv_manualVerification);
                    tv_cancel = dialog.findViewById(R.id.tv_cancel);
                    tv_instanceVerification = dialog.findViewById(R.id.tv_instanceVerification);
                    vw_manualVerification = dialog.findViewById(R.id.vw_manualVerification);

                    // If hideManualACHLink is neither "false" nor "true", all three views keep
                    // their layout visibility.
                    if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("false")) {
                        tv_manualVerification.setVisibility(View.VISIBLE);
                        tv_instanceVerification.setVisibility(View.VISIBLE);
                    }else if (Info.getPreferenceItem(activity, "hideManualACHLink", "").equalsIgnoreCase("true")){
                        tv_instanceVerification.setVisibility(View.VISIBLE);
                        tv_manualVerification.setVisibility(View.GONE);
                        vw_manualVerification.setVisibility(View.GONE);
                    }

                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();

                            // Set before opening the instant-verification screen, the same as the
                            // non-dialog path below.
                            Info.addBankAccountType = "BANK_ACCOUNT";
                            PlaidBankAccountsFragment fragment = new PlaidBankAccountsFragment();
                            // The cast needs the host activity to be a FragmentActivity. The same
                            // applies to every transaction in this class.
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });

                    tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();

                            AddCheckingAccountFragment fragment = new AddCheckingAccountFragment();
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });

                    dialog.show();
                    return;
                }
                // Without the dialog, addBankAccountLoad alone picks instant verification (Plaid)
                // or manual entry (checking account).
                if (Info.addBankAccountLoad){
                    Info.addBankAccountType = "BANK_ACCOUNT";
                    PlaidBankAccountsFragment plaidFragment = new PlaidBankAccountsFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, plaidFragment, plaidFragment.getClass().getSimpleName());
                    transaction.addToBackStack(plaidFragment.getClass().getSimpleName());
                    transaction.commit();
                }else {
                    AddCheckingAccountFragment checkingFragment = new AddCheckingAccountFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, checkingFragment, checkingFragment.getClass().getSimpleName());
                    transaction.addToBackStack(checkingFragment.getClass().getSimpleName());
                    transaction.commit();
                }
                if (Info.addBankAccountLoad){
                    Info.addBankAccountType = "BANK_ACCOUNT";
                    fragment = new PlaidBankAccountsFragment();
                }else {
                    fragment = new AddCheckingAccountFragment();
                }
            }else{
                LoginActivity.alertShow(getActivity().getString(R.string.IDS_ACCOUNT_NOT_APPROVED_LOAD_FUNDS),getActivity());
            }
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD)) ||
                item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            }
            bundle.putString("Key", "ADD_VIRTUAL_DEBITCARD");
            bundle.putString("flagmain", "dashboardVirtual");
            fragment.setArguments(bundle);
        } else if (item_name.equalsIgnoreCase(
                activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)) ||
                item_name.equalsIgnoreCase(
                        activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            }
            bundle.putString("Key", "ADD_PHYSICAL_DEBITCARD");
            bundle.putString("flagmain", "dashboardPhysical");
            fragment.setArguments(bundle);
        }else if (item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))
                || item_name.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA))) {
            fragment = new NextStepsActionsFragment();
            bundle = new Bundle();
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA));
            } else {
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            }
            bundle.putString("Key", "ADD_INT_DEBITCARD");
            bundle.putString("flagmain", "dashboardDebit");
            fragment.setArguments(bundle);
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
           fragment = new NewOrderCardFragment();
        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {

            // Set before the portfolio screen is created, so the flag is already in place when
            // that screen starts.
            Info.ShowBuy = true;
            fragment = new MobilePortfolioDashboardFragment();

        } else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))){
            fragment = new ReferAFriendFragment();
        }else if (item_name
                .equalsIgnoreCase(activity.getString(R.string.IDS_ADD_MYHEALTH))){
            // Only "false", in any case, opens the plan service screen. Every other value opens
            // the MyHealth dashboard.
            if (Info.enrolled.equalsIgnoreCase("false")) {
                fragment = new MyHealthPlanServiceFragment();
            }else{
                fragment = new MyHealthDashBoardFragment();
            }
        } else {
            // Unknown item: open the channel domain in the browser instead
            urlLink = main_url;
        }

        // Each destination replaces the content of frame_container and is pushed on the back stack
        // under its simple class name, so Back returns here.
        if (fragment != null) {
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            if (urlLink != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
                // NEW_TASK lets the browser start as its own task from the activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            LogFile.e("TAG","Error in creating fragment");
        }
    }

    public void getChannelAllowCheckbookLoad(){
        // Clears any loading indicator before the request starts. The request is tagged
        // "AllowCheckbookLoad".
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                0, url, null, "AllowCheckbookLoad");
    }

    /**
     * Informational dialog that cannot be cancelled, so only the Ok button dismisses it.
     */
    private void showMyDialog(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.IDS_WALLET_ICON);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Requested with tag "GET_VERIFIED_CREDITCARD". Unlike the checkbook and message requests,
     * this one does not dismiss a loading indicator first.
     */
    public void ListOfVerifiedCreditCards() {

        String url = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                0, url, null, "GET_VERIFIED_CREDITCARD");
    }
    /**
     * Requested with tag "GET_BANK_ACC_LOAD". This one also leaves any loading indicator as it is.
     */
    public void ListOfBankAccount() {

        String url = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                0, url, null, "GET_BANK_ACC_LOAD");
    }

    private void getMCommunicationList()
    {
        // Clears any loading indicator before requesting the messages. The request is tagged
        // "GET_MCOMMUNICATION_MSGS".
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                0, url, null, "GET_MCOMMUNICATION_MSGS");
    }

}
