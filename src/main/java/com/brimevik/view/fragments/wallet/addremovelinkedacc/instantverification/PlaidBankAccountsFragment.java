/*
 * Links US bank accounts through Plaid Link and hands the chosen accounts, with the customer's
 * name, to AuthBankAccountPlaidFragment. When the activity is created, the fragment requests the
 * customer's personal info. Tapping the button requests a link token from the server. Server
 * replies arrive as CustomEvents on the EventBus, which is subscribed only between onStart and
 * onStop, and onEventMainThread routes them by their token string. A non-empty link token launches
 * Plaid Link. On success, the accounts in the metadata are merged with the stored personal info
 * and passed on through a fragment transaction, which only works if the personal-info reply
 * arrived first.
 */
package com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentPlaidBankAccountBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.plaid.AuthBankAccountPlaid;
import com.brimevik.model.plaid.CustomPlaidAccount;
import com.brimevik.model.plaid.LinkToken;
import com.brimevik.model.plaid.PlaidAccount;
import com.brimevik.model.plaid.PlaidAccountsData;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.plaid.link.OpenPlaidLink;
import com.plaid.link.configuration.LinkTokenConfiguration;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkSuccess;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaidBankAccountsFragment extends Fragment implements View.OnClickListener {

    LinearLayout lv_plaid;
    private FragmentPlaidBankAccountBinding binding;
    private Activity activity = null;
    /**
     * Set only by a successful GET_CUSTOMER_PERSONAL_INFO reply and null until then; showSuccess
     * shows an error instead of navigating while it is null.
     */
    private CustomerPersonalInfo customerPersonalInfo;
    /**
     * Replaced on each Plaid success with one entry per account that the user selected in Plaid
     * Link.
     */
    private List<CustomPlaidAccount> plaidSelectedAcc = new ArrayList<>();
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created. Any result that is not a LinkSuccess is treated as a
     * LinkExit.
     */
    private ActivityResultLauncher<LinkTokenConfiguration> linkAccountToPlaid = registerForActivityResult(
            new OpenPlaidLink(), result -> {
                if (result instanceof LinkSuccess) {
                    // The loader is shown before the connectivity check, so the offline branch
                    // must dismiss it. On the online path, showSuccess dismisses it when it
                    // finishes.
                    Utils.showLoading(activity);
                    if (Connection.CheckInternet(activity)) {
                        showSuccess((LinkSuccess) result);
                    } else {
                        Utils.dismissLoading(activity);
                        Connection.showAlert(activity);
                    }
                } else {
                    showFailure((LinkExit) result);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so initView can reach the header and button views after
        // onActivityCreated.
        binding = FragmentPlaidBankAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every network, dialog and loader call below uses this activity. Fetching personal info
        // before initView starts the request while the view is being set up, so the reply can
        // arrive before the user finishes Plaid Link.
        activity = getActivity();
        getPersonalInfo();
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the register call in onStart, so events posted while the
        // fragment is stopped are not delivered to it; the two calls must stay balanced.
        EventBus.getDefault().unregister(PlaidBankAccountsFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(PlaidBankAccountsFragment.this);
    }

    private void showSuccess(LinkSuccess success) {
        try {
            // The metadata JSON holds the public token, the institution and the selected accounts.
            // A parse failure goes to the catch block, which only dismisses the loader.
            PlaidAccountsData data = PlaidAccountsData.fromJson(new JSONObject(success.getMetadata().getMetadataJson()));
            // Navigation needs both the personal info and at least one account; a null or empty
            // account list falls through to the error message below.
            if (customerPersonalInfo != null &&
                    (data.getAccounts() != null && data.getAccounts().size() != 0)) {
                plaidSelectedAcc = getSelectedAccount(data.getAccounts(), data.getPublicToken());
                AuthBankAccountPlaid authBankAccountPlaid = new AuthBankAccountPlaid();
                authBankAccountPlaid.setSelectAccount(plaidSelectedAcc);
                // A non-blank middle name is placed between the first and last names, so "Ana",
                // "Lee", "Ruiz" gives "Ana Lee Ruiz". A null or empty middle name gives "Ana
                // Ruiz".
                if (customerPersonalInfo.getMiddleName() != null &&
                        !customerPersonalInfo.getMiddleName().equalsIgnoreCase("")) {
                    authBankAccountPlaid.setNameInAccount(customerPersonalInfo.getFirstName() + " "
                            + customerPersonalInfo.getMiddleName() + " " + customerPersonalInfo.getLastName());
                } else {
                    authBankAccountPlaid.setNameInAccount(customerPersonalInfo.getFirstName() + " "
                            + customerPersonalInfo.getLastName());
                }
                authBankAccountPlaid.setFirstName(customerPersonalInfo.getFirstName());
                authBankAccountPlaid.setMiddleName(customerPersonalInfo.getMiddleName());
                authBankAccountPlaid.setLastName(customerPersonalInfo.getLastName());
                authBankAccountPlaid.setInstitutionId(data.getPlaidAccountInstitute().getInstitutionId());

                Fragment target = new AuthBankAccountPlaidFragment();
                Bundle args = new Bundle();
                args.putParcelable("authBankAccountPlaid", authBankAccountPlaid);
                target.setArguments(args);
                // The replace is added to the back stack, so pressing back returns to this
                // fragment. Both the tag and the back-stack name are the target's simple class
                // name.
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, target, target.getClass().getSimpleName());
                transaction.addToBackStack(target.getClass().getSimpleName());
                transaction.commit();
            } else {
                // The same message is shown whether the personal info is missing or no accounts
                // came back; showErrorMsg also dismisses the loader.
                showErrorMsg(getString(R.string.no_personal_info_fetch));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
        Utils.dismissLoading(activity);
    }

    /**
     * Copies each Plaid account's id and gives every entry the same public token. The label joins
     * the name and mask, so "Checking" and "1234" become "Checking-1234". An empty input list
     * yields an empty list.
     */
    private List<CustomPlaidAccount> getSelectedAccount(ArrayList<PlaidAccount> accounts, String token) {
        List<CustomPlaidAccount> selectedList = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            PlaidAccount account = accounts.get(i);
            CustomPlaidAccount plaidAccount = new CustomPlaidAccount();
            plaidAccount.setAccountType(account.getAccountName() + "-" + account.getMask());
            plaidAccount.setId(account.getId());
            plaidAccount.setPublicToken(token);
            selectedList.add(plaidAccount);
        }
        return selectedList;
    }

    private void showFailure(LinkExit linkExit) {
        // An exit with no error, such as the user closing Plaid Link, falls back to the generic
        // message.
        String message = linkExit.getError() != null
                ? linkExit.getError().getDisplayMessage()
                : activity.getString(R.string.something_went_wrong);
        Utils.showMessage(activity, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_click_btn:
                // Only tv_click_btn is handled. The internet check runs before showing the loader,
                // so no loader is left behind when offline.
                if (Connection.CheckInternet(activity)) {
                    onClickPerform();
                } else {
                    Connection.showAlert(activity);
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.includeHeader.pageTitle.setVisibility(View.VISIBLE);
        binding.includeHeader.pageTitle.setText(getString(R.string.IDS_ADD_BANK_ACCOUNT));
        binding.tvBankInternational.setVisibility(View.VISIBLE);
        binding.tvAddBankAcc.setVisibility(View.GONE);
        ChannelColor.dynamicBackgroundResource(binding.tvClickBtn, getActivity());
        // When the stored flag equals "true", ignoring case, the button is hidden and the Plaid
        // flow cannot be started from this screen.
        if (Info.getPreferenceItem(getActivity(), "hideBankLoadOffloadCustomer", "")
                .equalsIgnoreCase("true")) {
            binding.tvClickBtn.setVisibility(View.GONE);
        }
        binding.tvClickBtn.setOnClickListener(this);
    }

    private void getPersonalInfo() {
        // The reply comes back as a "GET_CUSTOMER_PERSONAL_INFO True" or "False" event. When
        // offline, only an alert is shown and customerPersonalInfo stays null.
        if (Connection.CheckInternet(activity)) {
            String url = UrlBuilder.getCustomerPersonalInfo();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null,
                            "GET_CUSTOMER_PERSONAL_INFO");
        } else {
            Connection.showAlert(activity);
        }
    }

    /**
     * Requests a link token for the "auth" product in the US, keyed to the stored CUSTOMERID and
     * localized by the stored language. The loader stays up until the GET_LINK_TOKEN event handler
     * dismisses it.
     */
    private void onClickPerform() {
        Utils.showLoading(activity);
        JSONArray product = new JSONArray();
        product.put("auth");
        JSONArray countryCodes = new JSONArray();
        countryCodes.put("US");
        String customerId = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        // The stored language index defaults to "1". Integer.parseInt throws NumberFormatException
        // if the stored value is not numeric.
        int index = Integer.parseInt(Preference.getPreferenceItem(activity,
                "languagePrefernce", "selectedLanguage", "1"));
        String locale = Utils.getLanguageLocaleByCode(index);
        JSONObject reqBody = JsonBuilder.linkTokenRequestParams(Constants.getApplicationName(activity), locale,
                product, JsonBuilder.clientUserId(customerId), countryCodes, "com.brimevik");
        String url = UrlBuilder.getLinkToken();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                        url, reqBody, "GET_LINK_TOKEN");
    }

    /**
     * Posts one account's details to the Plaid auth endpoint. The reply is handled by the
     * GET_PLAID_BANK_ACCOUNT_SUCCESS branches of onEventMainThread.
     */
    private void onPlaidBankAccountSuccess(String publicToken, String accountId, String accountName,
                                           String mask, String institutionId, int index) {
        JSONObject reqBody = JsonBuilder.plaidBankAccountAuthRequestParams(publicToken, accountId, accountName,
                mask, institutionId, index);
        String url = UrlBuilder.getBankAccountPlaidWithAuth();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                        url, reqBody, "GET_PLAID_BANK_ACCOUNT_SUCCESS");
    }

    /**
     * EventBus calls this on the main thread. Each token is a request tag followed by " True" or "
     * False", compared ignoring case, and events with any other token are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        String token = event.getToken();

        if (token.equalsIgnoreCase("GET_LINK_TOKEN True")) {
            Utils.dismissLoading(activity);
            // A missing or non-boolean "success" field leaves this false, so the reply is treated
            // as a failure.
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }
            if (isSuccess) {
                LinkToken linkToken = LinkToken.fromJson(event.getJsonObject());
                onLinkTokenSuccess(linkToken.getLinkToken());
            } else {
                showErrorMsg(event.getErrorMessage());
            }
        } else if (token.equalsIgnoreCase("GET_LINK_TOKEN False")) {
            // The "False" variants carry their text in the event's error message, and showErrorMsg
            // dismisses the loader that onClickPerform started.
            showErrorMsg(event.getErrorMessage());
        } else if (token.equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS True")) {
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                AuthBankAccountPlaid authBankAccountPlaid = AuthBankAccountPlaid.fromJson(event.getJsonObject());
                // The name is built with the same rule as in showSuccess, using the personal info
                // stored by the earlier reply.
                if (customerPersonalInfo.getMiddleName() != null &&
                        !customerPersonalInfo.getMiddleName().equalsIgnoreCase("")) {
                    authBankAccountPlaid.setNameInAccount(customerPersonalInfo.getFirstName() + " "
                            + customerPersonalInfo.getMiddleName() + " " + customerPersonalInfo.getLastName());
                } else {
                    authBankAccountPlaid.setNameInAccount(customerPersonalInfo.getFirstName() + " "
                            + customerPersonalInfo.getLastName());
                }

                Fragment target = new AuthBankAccountPlaidFragment();
                Bundle args = new Bundle();
                args.putParcelable("authBankAccountPlaid", authBankAccountPlaid);
                target.setArguments(args);
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, target, target.getClass().getSimpleName());
                transaction.addToBackStack(target.getClass().getSimpleName());
                transaction.commit();
            } else {
                // If the reply has no "errorMessage" field, this stays empty and no message is
                // shown.
                String errMessage = "";
                try {
                    errMessage = event.getJsonObject().getString("errorMessage");
                    showErrorMsg(errMessage);
                } catch (JSONException jsonException) {
                }
                Info.response = errMessage;
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (token.equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS False")) {
            showErrorMsg(event.getErrorMessage());

        } else if (token.equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
            }
            if (isSuccess) {
                // Stored for showSuccess and the account-auth branch, which both read the name
                // fields.
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
            } else {
                try {
                    String errorMessage = event.getJsonObject().getString("errorMessage");
                    Utils.showMessage(getActivity(), errorMessage);
                } catch (JSONException jsonException) {
                }
            }
        } else if (token.equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Starts the Plaid Link session with the given link token.
     */
    private void onLinkTokenSuccess(String linkToken) {
        // A null or empty token shows an alert dialog instead of launching Plaid Link.
        if (TextUtils.isEmpty(linkToken)) {
            Constants.showInfoDialogWithOk(activity, "", getString(R.string.something_went_wrong),
                    android.R.drawable.ic_dialog_alert, null);
            return;
        }
        LinkTokenConfiguration token = new LinkTokenConfiguration.Builder()
                .token(linkToken)
                .build();
        // The outcome is delivered to the callback registered with linkAccountToPlaid.
        linkAccountToPlaid.launch(token);
    }

    private void onLinkTokenError(Throwable throwable) {
        // Shows the throwable's message as a short toast.
        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismissing the loader here lets every error path end the loading state with a single call.
     */
    private void showErrorMsg(String msg) {
        Utils.showMessage(getActivity(), msg);
        Utils.dismissLoading(getActivity());
    }
}
