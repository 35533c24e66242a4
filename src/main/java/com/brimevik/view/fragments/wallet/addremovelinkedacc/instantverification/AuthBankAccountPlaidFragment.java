/*
 * Adds a bank account that was verified through Plaid. The fragment receives an
 * AuthBankAccountPlaid model in its arguments, shows its linked accounts, and lets the user pick
 * one. Each pick posts the account's public token and id to an auth endpoint. The reply, delivered
 * as an EventBus event, fills in the routing number, account number and account type. Process then
 * validates the form and posts an ACH add request. Every network result returns through
 * onEventMainThread, keyed by the request tag plus " True" or " False". The selected token,
 * account id and type string carry state from the picker to the final request.
 */
package com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentAuthBankAccountPlaidBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.plaid.ApiAccount;
import com.brimevik.model.plaid.AuthBankAccountPlaid;
import com.brimevik.model.plaid.CustomPlaidAccount;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PlaidAccountDropDownAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces itself, so one instance handles clicks on the two buttons
 * and two pickers, and focus changes on the input fields.
 */
public class AuthBankAccountPlaidFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private Activity activity;
    private MyTextView pageTitle, txtAccType;
    private View viewRouting, viewConfirmRouting, viewAccNumber, viewConfirmAccNumber, viewAccName, viewNickName, viewInitialAmount;
    private MyEditText etRoutingNumber, etConfirmRoutingNumber, etAccName, etAccNo, etConfirmAccNo, etNickName, etInitialAmount;
    private ArrayList<String> accType = new ArrayList<>();
    private AuthBankAccountPlaid authBankAccountPlaid;
    private String selectedAccType;
    /**
     * Mode codes for showDropDownDialog: 1 shows the checking/savings list and 2 shows the Plaid
     * account list. The same values pick the branch in the item-click handler.
     */
    final int accountType = 1;
    final int selectAcc = 2;
    String institutionId = "";
    /**
     * Set only when the picked Plaid account has a non-empty public token, so an empty one keeps
     * the earlier choice. AddCheckingAsync sends it.
     */
    String publicAccessToken = "";
    /**
     * Follows the same rule as publicAccessToken and is also sent by AddCheckingAsync.
     */
    String accountId = "";
    private FragmentAuthBankAccountPlaidBinding binding;
    /**
     * Holds the fixed English "Checking" or "Savings" whatever the locale. It is the account type
     * AddCheckingAsync sends, set either by the type picker or by the auth reply.
     */
    String selectType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentAuthBankAccountPlaidBinding.inflate(inflater, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            authBankAccountPlaid = bundle.getParcelable("authBankAccountPlaid");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Without the model, initView would dereference null at the account-name prefill. So the
        // fragment shows a toast and pops itself off the back stack instead.
        if (authBankAccountPlaid == null) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else initView();
    }

    private void initView() {
        // Order matters: index 0 must be checking and index 1 savings, because the auth-reply
        // handler picks the label by these indexes.
        accType.add(activity.getString(R.string.IDS_CHECKING));
        accType.add(activity.getString(R.string.IDS_SAVINGS));
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_ADD_BANK_ACCOUNT));
        ChannelColor.dynamicBackgroundResource(binding.btnProcess, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.btnCancel, getActivity());

        // Marks the six required fields with a red asterisk next to their labels.
        Constants.setRedAsterick(binding.tvSelectAcc, getString(R.string.IDS_SELECT_ACCOUNT));
        Constants.setRedAsterick(binding.tvAccName, getString(R.string.IDS_NAME_IN_THE_ACCOUNT));
        Constants.setRedAsterick(binding.tvAccType, getString(R.string.IDS_TYPE_OF_ACCOUNT));
        Constants.setRedAsterick(binding.tvAccNumber, getString(R.string.IDS_ACCOUNT_NUMBER));
        Constants.setRedAsterick(binding.tvConfirmAccNumber, getString(R.string.IDS_VERIFY_ACCOUNT_NUMBER));
        Constants.setRedAsterick(binding.tvRoutingNumber, getString(R.string.IDS_ROUTING_NUMBER));

        // The account holder name comes from the model, and the field is disabled with a grey
        // background so the user cannot edit it.
        binding.etAccName.setText(authBankAccountPlaid.getNameInAccount());
        binding.etAccName.setEnabled(false);
        binding.etAccName.setBackgroundResource(R.drawable.bg_grey_field);

        binding.btnProcess.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.txtSelectAcc.setOnClickListener(this);
        binding.txtAccType.setOnClickListener(
                this);
        // Focus listeners are attached to four fields, but onFocusChange only changes the
        // underline for the nickname and account-name ids. The others match no case.
        binding.etNickname.setOnFocusChangeListener(this);
        binding.etAccNumber.setOnFocusChangeListener(this);

        binding.etConfirmAccNumber.

                setOnFocusChangeListener(this);
        binding.etRoutingNumber.

                setOnFocusChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_select_acc:
                showDropDownDialog(selectAcc);
                break;
            case R.id.txt_acc_type:
                showDropDownDialog(accountType);
                break;
            case R.id.btn_process:
                if (validate()) {
                    if (Connection.CheckInternet(activity)) {
                        // The button is dimmed to half opacity and disabled before the request.
                        // Every AddChecking result path sets it back to full opacity and enabled,
                        // so a second tap cannot send a duplicate request meanwhile.
                        binding.btnProcess.setAlpha((float) 0.5);
                        binding.btnProcess.setEnabled(false);
                        // The listener is created and its onClick called at once with the button.
                        // AddCheckingAsync therefore runs through the wrapper's onDebouncedClick
                        // instead of a direct call.
                        new DebouncedOnClickListener(5000) {
                            @Override
                            public void onDebouncedClick(View v) {
                                AddCheckingAsync();
                            }
                        }.onClick(binding.btnProcess);
                    } else {
                        Connection.showAlert(activity);
                    }
                }
                break;
            case R.id.btn_cancel:
                // Cancel asks for confirmation first. Only OK pops the fragment; nothing is sent.
                Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_BANK_CANCEL_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_nickname:
                if (binding.etNickname.hasFocus()) {
                    binding.viewNickname.
                            setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

                } else {
                    binding.viewNickname.
                            setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_acc_name:
                if (binding.etAccName.hasFocus()) {
                    binding.viewAccName.
                            setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

                } else {
                    binding.viewAccName.
                            setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
        }
    }

    /**
     * Builds a title-less dialog with a transparent window background. The type argument picks
     * both the title and adapter here and the branch taken in the item-click handler below.
     */
    private void showDropDownDialog(int type) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);


        ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

        switch (type) {
            case accountType:
                title_name.setText(activity.getString(R.string.select_account_type));
                UsageHistoryDropDownAdapter mUsageHistoryDropDownAdapter = new UsageHistoryDropDownAdapter(activity, accType);
                listView.setAdapter(mUsageHistoryDropDownAdapter);
                mUsageHistoryDropDownAdapter.notifyDataSetChanged();
                break;
            case selectAcc:
                title_name.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
                // The adapter is given the model's selectable Plaid accounts; the click handler
                // reads the same list by position.
                PlaidAccountDropDownAdapter selectAcc = new PlaidAccountDropDownAdapter(activity,authBankAccountPlaid.getSelectAccount());
                listView.setAdapter(selectAcc);
                selectAcc.notifyDataSetChanged();
                break;
        }

        // The lambda captures type, so one listener serves both modes. The dialog is dismissed
        // after either branch runs.
        listView.setOnItemClickListener((adapter, view, position, id) -> {

            switch (type) {
                case accountType:
                    // Compares the tapped label with the localized "checking" string and stores a
                    // fixed English value. For example, tapping the second entry leaves "Savings"
                    // in selectType and shows the localized savings label.
                    if (accType.get(position).equalsIgnoreCase(getString(R.string.IDS_CHECKING))) {
                        selectType = "Checking";
                        binding.txtAccType.setText(accType.get(position));
                    } else {
                        selectType = "Savings";
                        binding.txtAccType.setText(accType.get(position));
                    }
                    break;

                case selectAcc:
                    // The picker label is set to the account's type string, and the same text
                    // later goes to the server as the selected account. selectedAccType keeps it
                    // so the auth reply can choose checking or savings.
                    selectedAccType = authBankAccountPlaid.getSelectAccount().get(position).getAccountType();
                    binding.txtSelectAcc.setText(authBankAccountPlaid.getSelectAccount().get(position).getAccountType());
                    if (!authBankAccountPlaid.getSelectAccount().get(position).getPublicToken().equalsIgnoreCase("")) {
                        publicAccessToken = authBankAccountPlaid.getSelectAccount().get(position).getPublicToken();
                    }
                    if (!authBankAccountPlaid.getSelectAccount().get(position).getId().equalsIgnoreCase("")) {
                        accountId = authBankAccountPlaid.getSelectAccount().get(position).getId();
                    }
                    // Starts the auth request with the raw token and id, even when they are empty.
                    // The first, middle and last names come from the model, along with the current
                    // channel id.
                    onPlaidBankAccountSuccess(authBankAccountPlaid.getSelectAccount().get(position).getPublicToken(),
                            authBankAccountPlaid.getSelectAccount().get(position).getId(),authBankAccountPlaid.getFirstName(),
                            authBankAccountPlaid.getMiddleName(), authBankAccountPlaid.getLastName(), ChannelID.getValue().getchannelID());
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Checks four fields in order: selected account, name, account type, nickname. It stops at the
     * first empty one with a toast, and focuses that field if it is editable.
     */
    private boolean validate() {

        if (TextUtils.isEmpty(binding.txtSelectAcc.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_SELECT_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.etAccName.getText().toString())) {
            binding.etAccName.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_NAME_ON_ACCOUNT), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.txtAccType.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etNickname.getText().toString())) {
            binding.etNickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_NICKNAME_EMPTY), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Reads the form, builds the ACH add body and posts it with tag "AddChecking". The loader
     * shown here is dismissed by the "AddChecking True" or "AddChecking False" event.
     */
    public void AddCheckingAsync() {

        Utils.showLoading(activity);

        // Values are trimmed here, but validate checks untrimmed text. A nickname of only spaces
        // passes validation, becomes empty, and the account name is sent as the nickname instead.
        String nickName = binding.etNickname.getText().toString().trim();
        String accName = binding.etAccName.getText().toString().trim();
        String routingNumber = binding.etRoutingNumber.getText().toString().trim();
        String accNumber = binding.etAccNumber.getText().toString().trim();
        // Uses selectType, not the displayed label, so the server always receives "Checking" or
        // "Savings".
        String accType = selectType;
        String selectedAccount = binding.txtSelectAcc.getText().toString().trim();

        JSONObject jsonObject = JsonBuilder.addAchAccount(routingNumber, accNumber, accType, accName, "0",
                TextUtils.isEmpty(nickName) ? accName : nickName, authBankAccountPlaid.getCheckBookUserId(),
                false, selectedAccount, authBankAccountPlaid.getInstitutionId(), publicAccessToken, accountId);

        String url = UrlBuilder.addAchAccount();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "AddChecking");

    }

    /**
     * Clears the typed inputs and the type label. It does not touch the selected-account label,
     * selectType or the stored token and id.
     */
    private void resetFields() {

        binding.etRoutingNumber.setText("");
        binding.etAccName.setText("");
        binding.etNickname.setText("");
        binding.etConfirmRoutingNumber.setText("");
        binding.etAccNumber.setText("");
        binding.etConfirmAccNumber.setText("");

        binding.txtAccType.setText("");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. A response that comes while the fragment
        // is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent. Tokens are compared
     * ignoring case, and tokens matching no branch are ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        // "True" means the call completed. The body's success flag decides the outcome, and a
        // missing or non-boolean flag throws, is swallowed, and counts as failure.
        if (customEvent.getToken().equalsIgnoreCase("AddChecking True")) {
            binding.btnProcess.setAlpha((float) 1.0);
            binding.btnProcess.setEnabled(true);
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_BANK_SUCCESS_MESSAGE),
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                // After the success dialog, this asks whether to add another
                                // account. Yes clears the account-number, confirm, nickname, type
                                // and account-picker fields but keeps the routing number and name.
                                // No pops the fragment.
                                new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.IDS_ADD_ANOTHER_ACCOUNT))
                                        .setCancelable(false)
                                        .setPositiveButton(activity.getString(R.string.IDS_YES), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                binding.etAccNumber.setText("");
                                                binding.etConfirmAccNumber.setText("");
                                                binding.etNickname.setText("");
                                                binding.txtAccType.setText("");
                                                binding.txtSelectAcc.setText("");
                                                binding.btnProcess.setAlpha((float) 1.0);
                                                binding.btnProcess.setEnabled(true);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(activity.getString(R.string.IDS_NO), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                binding.btnProcess.setAlpha((float) 1.0);
                                                binding.btnProcess.setEnabled(true);
                                                dialog.dismiss();
                                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                                            }
                                        }).show();
                            }
                        });
            } else {
                // If errorMessage is missing, the dialog shows an empty message, and the button is
                // re-enabled in the catch as well as on OK.
                String responce = "";
                try {
                    responce = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    binding.btnProcess.setAlpha((float) 1.0);
                    binding.btnProcess.setEnabled(true);
                }
                // The shared Info.response holds the message only while the dialog is built. It is
                // reset to null just after.
                Info.response = responce;
                new android.app.AlertDialog.Builder(activity).setMessage(Info.response).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                binding.btnProcess.setAlpha((float) 1.0);
                                binding.btnProcess.setEnabled(true);
                                dialog.dismiss();
                            }
                        }).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        }
        else if (customEvent.getToken().equalsIgnoreCase("AddChecking False")) {
            binding.btnProcess.setAlpha((float) 1.0);
            binding.btnProcess.setEnabled(true);
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            onGetCustomerInfoSuccess(customEvent, success);
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // Merges only the user id, accounts and disclaimer into the existing model. Its
                // name fields and selectable-account list are kept.
                AuthBankAccountPlaid authBankAccountPlaid1 = AuthBankAccountPlaid.fromJson(customEvent.getJsonObject());
                authBankAccountPlaid.setCheckBookUserId(authBankAccountPlaid1.getCheckBookUserId());
                authBankAccountPlaid.setAccounts(authBankAccountPlaid1.getAccounts());
                authBankAccountPlaid.setDisclaimerMessage(authBankAccountPlaid1.getDisclaimerMessage());
                // Prefills from the first returned account only. The account number fills both
                // number fields and locks them, while the routing number stays editable.
                if(!TextUtils.isEmpty(authBankAccountPlaid1.getAccounts().get(0).getRoutingNumber())){
                    binding.etRoutingNumber.setText(authBankAccountPlaid1.getAccounts().get(0).getRoutingNumber());
                }
                if(!TextUtils.isEmpty(authBankAccountPlaid1.getAccounts().get(0).getAccountNumber())){
                    binding.etAccNumber.setText(authBankAccountPlaid1.getAccounts().get(0).getAccountNumber());
                    binding.etAccNumber.setFocusable(false);
                    binding.etAccNumber.setBackgroundResource(R.drawable.bg_grey_field);
                    binding.etAccNumber.setEnabled(false);
                }
                if(!TextUtils.isEmpty(authBankAccountPlaid1.getAccounts().get(0).getAccountNumber())){
                    binding.etConfirmAccNumber.setText(authBankAccountPlaid1.getAccounts().get(0).getAccountNumber());
                    binding.etConfirmAccNumber.setFocusable(false);
                    binding.etConfirmAccNumber.setBackgroundResource(R.drawable.bg_grey_field);
                    binding.etConfirmAccNumber.setEnabled(false);
                }
                binding.tvDisclaimerMessage.setText(authBankAccountPlaid1.getDisclaimerMessage());
                // Chooses the type from the picked account's type text. For example, a type
                // containing the localized checking label gives index 0 and "Checking"; anything
                // else gives index 1 and "Savings".
                if (selectedAccType.contains(getString(R.string.IDS_CHECKING))){
                    binding.txtAccType.setText(accType.get(0));
                    selectType = "Checking";
                }else{
                    binding.txtAccType.setText(accType.get(1));
                    selectType = "Savings";
                }

            } else {
                // Rejected auth: showErrorMsg shows the server message and hides the loader. If
                // errorMessage is absent, the exception skips both, and the loader is hidden at
                // the end of the branch.
                String responce = "";
                try {
                    responce = customEvent.getJsonObject().getString("errorMessage");
                    showErrorMsg(responce);
                } catch (JSONException e) {
                }
                Info.response = responce;
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_PLAID_BANK_ACCOUNT_SUCCESS False")) {
            showErrorMsg(customEvent.getErrorMessage());
        }
    }

    @Override
    public void onResume() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
    }

    /**
     * Sends a GET with no body, tagged "GET_CUSTOM_INFO". The loader is dismissed by the matching
     * event.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOM_INFO");
    }

    /**
     * Builds the holder name from the reply's "data" object. For example, first "Ann", middle "",
     * last "Lee" gives "Ann Lee", and middle "B" gives "Ann B Lee".
     */
    private void onGetCustomerInfoSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jobj_data = null;
            String firstName = "", lastName = "", middleName = "";
            JSONObject jsonObject = customEvent.getJsonObject();
            try {
                // Any missing key throws before setText, so the name field keeps its old text and
                // stays enabled. Only the stack trace is printed.
                jobj_data = jsonObject.getJSONObject("data");
                firstName = jobj_data.getString("firstName");
                lastName = jobj_data.getString("lastName");
                middleName = jobj_data.getString("middleName").trim();

                if (!TextUtils.isEmpty(middleName)) {
                    binding.etAccName.setText(firstName + " " + middleName + " " + lastName);
                } else {
                    binding.etAccName.setText(firstName + " " + lastName);
                }
                binding.etAccName.setFocusable(false);
                binding.etAccName.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On failure the server message is only stored in Info.response and nothing is shown
            // here.
            String responce = "";
            try {
                responce = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = responce;
        }
    }

    /**
     * Maps each account to its trimmed bank name joined directly to its trimmed account number,
     * with no separator. For example, "First " and " 1234" give "First1234". A null list gives an
     * empty result.
     */
    private ArrayList<String> getSelectedAccount(ArrayList<ApiAccount> data) {

        ArrayList<String> accountList = new ArrayList<>();

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ApiAccount account = data.get(i);
                accountList.add(account.getBankName().trim() + account.getAccountNumber().trim());
            }
        }
        return accountList;
    }

    /**
     * Shows the loader and posts the auth request tagged "GET_PLAID_BANK_ACCOUNT_SUCCESS". The
     * loader is dismissed by that event's handler.
     */
    private void onPlaidBankAccountSuccess(String publicToken, String accountId, String firstName, String middleName, String lastName, int channelId) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.plaidBankAccountAuthRequestParams(publicToken, accountId, firstName, middleName, lastName, channelId);
        String url = UrlBuilder.getBankAccountPlaidWithAuth();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_PLAID_BANK_ACCOUNT_SUCCESS");
    }

    /**
     * Shows the message and dismisses the loader together, so callers need not do both.
     */
    private void showErrorMsg(String message) {
        Utils.showMessage(getActivity(), message);
        Utils.dismissLoading(getActivity());
    }
}
