/*
 * Runs the micro-deposit verification screen, with one form for an unverified ACH account and one
 * for an unverified card. In each form the user picks an item from a dialog list, types two
 * deposit amounts, and posts them to a verify endpoint. Every request goes through the common
 * service call manager with a token string, and the result comes back as a CustomEvent whose token
 * is that string plus " True" or " False"; onEventMainThread dispatches on it. Response handlers
 * fill the two lists that the dropdown dialogs read, and they set the shared Info.verifyAccount
 * and Info.verifyCreditCard flags ("1" when items were found, "2" when the server reported
 * failure), which decide section visibility and whether lists are fetched again. Events reach this
 * fragment only between onStart and onStop.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.LastFailedVerification;
import com.brimevik.model.ModelManager;
import com.brimevik.model.UnVerifiedAchAccount;
import com.brimevik.model.UnVerifiedCreditCards;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user verify micro deposits for an ACH account or a credit/debit card
 ***/

public class VerifyMicroDepositFragment extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener {
    /**
     * Host activity cached in onCreateView; it is the context for every dialog, toast, loading
     * indicator, broadcast and network call in this fragment.
     */
    private Activity activity;
    private MyTextView page_title;

    private MyTextView dropdown_account,dropdown_account_cc, txt_error_message, txt_error_message_cc;
    private MyEditText et_first_deposit, et_second_deposit;
    private MyEditText et_first_deposit_cc, et_second_deposit_cc;
    private MyButton btn_verify,btn_verify_cc;
    private View view_first_deposit, view_second_deposit;
    private Dialog dropDownDialog,dropDownDialog2;
    /**
     * Filled only by the GET_UNVERIFIED_ACCOUNT success handler, which replaces it with a new
     * list. Each map has "Name" for display and "acc_id" taken from the account's ACH number.
     */
    private ArrayList<Map<String, Object>> verifiedAccountList = new ArrayList<Map<String, Object>>();
    /**
     * Filled only by the GET_UNVERIFIED_CREDITCARDS success handler. Each map has "Name", "id" and
     * "cardType", and the list is emptied again when the server reports failure.
     */
    private ArrayList<Map<String, Object>> unverifiedCCList = new ArrayList<Map<String, Object>>();

    /**
     * verifyNo comes from the "verifyNo" argument. It picks which section starts visible, and the
     * list handlers compare it again when they adjust visibility.
     */
    private String verifyAcc, verifyNo,unVerifyCredit;
    private LinearLayout lv_creditcard, lv_microTransaction,layout_checking;
    private MyTextView tv_verify_credit;
    /**
     * Picking an ACH account stores its "acc_id" here, and VerifyAsyn sends it. Picking a card
     * stores its "id" in ccId, which VerifyCCAsyn sends.
     */
    private String id = "";
    /**
     * resetFields clears ccId, so validateCC rejects a submit until a card is picked again, even
     * though the dropdown text is not empty.
     */
    private String ccId = "";
    /**
     * Copied from the picked row's "cardType" entry at the same time as ccId.
     */
    private String cardType = "";

    private String section = "";

    /**
     * Broadcasts the header update, inflates the layout, chooses which section to show from the
     * argument and the shared flags, wires the listeners, and starts the three list and message
     * requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();

        // Delivered in-process through LocalBroadcastManager to receivers registered for the
        // "Header" action.
        Intent intent = new Intent("Header");
        // You can also include some extra data.
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View rootView = inflater.inflate(R.layout.fragment_verify_micro_deposite,
                container, false);
        Constants.setHeaderContent(activity, rootView, 9);

        page_title = (MyTextView) rootView.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), true));
        layout_checking = (LinearLayout) rootView
                .findViewById(R.id.layout_checking);
        lv_creditcard = (LinearLayout) rootView
                .findViewById(R.id.lv_creditcard);
        lv_microTransaction = (LinearLayout) rootView
                .findViewById(R.id.lv_microTransaction);
        tv_verify_credit = (MyTextView) rootView
                .findViewById(R.id.tv_verify_credit);

        // If the arguments or "verifyNo" are missing, the exception is caught here. The sections
        // then keep the visibility set in the layout XML.
        try {
            verifyNo = getArguments().getString("verifyNo");
            // The ACH entry shows the checking section only when an earlier unverified-account
            // response found entries and set the flag to "1". With any other flag value,
            // visibility is left to the list handler.
            if (verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_ACH")) {
                if (Info.verifyAccount.equalsIgnoreCase("1")) {
                    lv_creditcard.setVisibility(View.GONE);
                    layout_checking.setVisibility(View.VISIBLE);
                }

            } else if (verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_DEBIT")) {
                // Mirror of the ACH case: the card section is shown only when the card flag is
                // already "1".
                if (Info.verifyCreditCard.equalsIgnoreCase("1")) {
                    layout_checking.setVisibility(View.GONE);
                    lv_creditcard.setVisibility(View.VISIBLE);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        dropdown_account = (MyTextView) rootView
                .findViewById(R.id.dropdown_account);
       txt_error_message = (MyTextView) rootView
                .findViewById(R.id.txt_error_message);
        et_first_deposit = (MyEditText) rootView
                .findViewById(R.id.et_first_deposit);
        et_second_deposit = (MyEditText) rootView
                .findViewById(R.id.et_second_deposit);
        btn_verify = (MyButton) rootView
                .findViewById(R.id.btn_verify);
        ChannelColor.dynamicBackgroundResource(btn_verify, activity);


        dropdown_account_cc = (MyTextView) rootView
                .findViewById(R.id.dropdown_account_cc);
        txt_error_message_cc = (MyTextView) rootView
                .findViewById(R.id.txt_error_message_cc);
        et_first_deposit_cc = (MyEditText) rootView
                .findViewById(R.id.et_first_deposit_cc);
        et_second_deposit_cc = (MyEditText) rootView
                .findViewById(R.id.et_second_deposit_cc);
        btn_verify_cc = (MyButton) rootView
                .findViewById(R.id.btn_verify_cc);
        ChannelColor.dynamicBackgroundResource(btn_verify_cc, activity);
        // A stored value of "true" switches both texts to debit-card wording. Any other value,
        // including the "" default when the preference is missing, keeps the credit-card wording.
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true"))
            btn_verify_cc.setText(getActivity().getString(R.string.IDS_VERIFY_DEBIT_CARD));
        else
            btn_verify_cc.setText(getActivity().getString(R.string.IDS_VERIFY_CREDIT_CARD));

        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD","").equalsIgnoreCase("true"))
            tv_verify_credit.setText(getActivity().getString(R.string.IDS_DEBIT_CARD_VERIFICATION));
        else
            tv_verify_credit.setText(getActivity().getString(R.string.IDS_CREDIT_CARD_VERIFICATION));



        et_first_deposit.setOnFocusChangeListener(this);
        et_second_deposit.setOnFocusChangeListener(this);
        // Clearing the transformation method drops the button's default text transformation, such
        // as all caps, so the label shows exactly as set.
        btn_verify.setTransformationMethod(null);
        btn_verify.setOnClickListener(this);
        dropdown_account.setOnClickListener(this);

        et_first_deposit_cc.setOnFocusChangeListener(this);
        et_second_deposit_cc.setOnFocusChangeListener(this);
        btn_verify_cc.setTransformationMethod(null);
        btn_verify_cc.setOnClickListener(this);
        dropdown_account_cc.setOnClickListener(this);

        // When offline, only the alert is shown and the failure message is not fetched. The two
        // list requests below are still issued either way.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The failure-message handler fetches both lists again unless their flag is "2", so
            // the lists may be requested twice on first load.
            GetFailureMessage();
        }
        // Paired with activityPaused in onPause and activityResumed in onResume.
        AppData.activityResumed();
        GetCreditCards();
        GetNicknames();

        return rootView;
    }

    /**
     * Submits one form; isCreditCard picks the card form over the ACH form. When the CUST_CURRENCY
     * preference is not "USD", the request is sent without local validation; for "USD", validate
     * or validateCC must pass first. The button is disabled before sending, so a second tap cannot
     * send a second request. It is re-enabled here when offline, by the " False" handlers, or by
     * resetFields after a " True" response.
     */
    private void executionProcess(boolean isCreditCard) {
        if(!Info.getPreferenceItem(getActivity(), "CUST_CURRENCY", "").equalsIgnoreCase("USD")){
            if(!isCreditCard || isCreditCard){
                if(isCreditCard){
                    btn_verify_cc.setEnabled(false);
                }else {
                    btn_verify.setEnabled(false);
                }
                if (Connection.CheckInternet(activity)) {
                    if(isCreditCard){
                        VerifyCCAsyn();
                    }else {
                        VerifyAsyn();
                    }
                } else {
                    Connection.showAlert(activity);
                    (isCreditCard ? btn_verify_cc : btn_verify).setEnabled(true);
                }
            }
        }else {
            // Example: a "USD" customer on the ACH form with an empty first deposit gets a toast
            // from validate, nothing is sent, and the button stays enabled.
            if ((!isCreditCard && validate()) || (isCreditCard && validateCC())) {
                if(isCreditCard){
                    btn_verify_cc.setEnabled(false);
                }else {
                    btn_verify.setEnabled(false);
                }
                if (Connection.CheckInternet(activity)) {
                    if(isCreditCard){
                        VerifyCCAsyn();
                    }else {
                        VerifyAsyn();
                    }
                } else {
                    Connection.showAlert(activity);
                    (isCreditCard ? btn_verify_cc : btn_verify).setEnabled(true);
                }
            }
        }

    }

    /**
     * show the dropdown dialog with the list of unverified accounts
     **/
    private void showDropDownDialog() {
        // A new Dialog is built on every tap, so it always lists the contents of
        // verifiedAccountList as of that tap.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        // Only the dialog layout's own background shows.
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView listCards = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));

        // With an empty list the dialog is built but never shown; only the toast appears.
        if (verifiedAccountList.size() > 0) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(
                    activity, verifiedAccountList, "NickName");

            listCards.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.no_nick_name_list),
                    Toast.LENGTH_SHORT).show();
        }

        // A row whose Name equals the IDS_ADDNAME string opens AddNickNameFragment in
        // frame_container, added to the back stack, instead of selecting an account. Either way
        // the dialog is dismissed afterwards.
        listCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView,
                                    int position, long itemId) {
                if (verifiedAccountList.get(position).get("Name").toString().equals(activity
                        .getString(R.string.IDS_ADDNAME))) {
                    Fragment fragment = new AddNickNameFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity)
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment,
                            "AddNickNameFragment");
                    fragmentTransaction.addToBackStack("AddNickNameFragment");
                    fragmentTransaction.commit();
                } else {
                    dropdown_account.setText(verifiedAccountList.get(position)
                            .get("Name").toString());
                    // This is the achAccountNumber stored under "acc_id" by the list handler, and
                    // VerifyAsyn sends it as the account id.
                    id = verifiedAccountList.get(position)
                            .get("acc_id").toString();

                }
                dropDownDialog.dismiss();

            }
        });
    }


    /**
     * show the dropdown dialog with the list of unverified cards
     **/
    private void showDropDownDialog2() {
        // Same construction as showDropDownDialog, but over unverifiedCCList, with the card
        // selection title and the card dropdown as target.
        dropDownDialog2 = new Dialog(activity);
        dropDownDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog2.setContentView(R.layout.credit_card_listview);
        dropDownDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog2
                .findViewById(R.id.title_name);
        ListView listCards = (ListView) dropDownDialog2
                .findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.select_cc_verify));

        if (unverifiedCCList.size() > 0) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(
                    activity, unverifiedCCList, "NickName");

            listCards.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog2.show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.no_nick_name_list),
                    Toast.LENGTH_SHORT).show();
        }

        listCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView,
                                    int position, long itemId) {
                if (unverifiedCCList.get(position).get("Name").toString() == activity
                        .getString(R.string.IDS_ADDNAME)) {
                    Fragment fragment = new AddNickNameFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity)
                            .getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment,
                            "AddNickNameFragment");
                    fragmentTransaction.addToBackStack("AddNickNameFragment");
                    fragmentTransaction.commit();
                } else {
                    // Picking a card fills the dropdown text, ccId and cardType together;
                    // validateCC needs both the text and ccId to be non-empty.
                    dropdown_account_cc.setText(unverifiedCCList.get(position)
                            .get("Name").toString());
                    ccId = unverifiedCCList.get(position)
                            .get("id").toString();
                    cardType = unverifiedCCList.get(position)
                            .get("cardType").toString();
                    dropDownDialog2.dismiss();

                }
                dropDownDialog2.dismiss();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported to AppData on every resume, matching the activityPaused call in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The two verify buttons share executionProcess with the card flag
        // set accordingly, and each dropdown text opens its own selection dialog.
        switch (v.getId()) {
            case R.id.btn_verify: {
                executionProcess(false);
            }
            break;
            case R.id.btn_verify_cc: {
                executionProcess(true);

            }
            break;
            case R.id.dropdown_account: {
                showDropDownDialog();
            }
            break;
            case R.id.dropdown_account_cc: {
                showDropDownDialog2();
            }
            break;
        }
    }

    /**
     * Checks the ACH form in order and stops at the first failure with a toast; it returns true
     * only when every check passes. Each amount must pass ManagingWalletNumberFragment.isNumeric
     * and lie between 0 and 1 as a double. Example: "0.35" and "0.07" pass, while "1.5" as the
     * first amount fails with the first-deposit message and leaves the second unchecked.
     */
    public boolean validate() {
        boolean b = false;
        if (dropdown_account.getText().length() == 0) {
            dropdown_account.requestFocus();
            Toast.makeText(activity, getString(R.string.please_select_account),
                    Toast.LENGTH_SHORT).show();
        } else if (et_first_deposit.getText().length() == 0) {
            et_first_deposit.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_first_deposit),
                    Toast.LENGTH_SHORT).show();

        } else if (!ManagingWalletNumberFragment.isNumeric(et_first_deposit.getText().toString())
                || (Double.valueOf(et_first_deposit.getText().toString()) > 1)
                || (Double.valueOf(et_first_deposit.getText().toString()) < 0)) {

            Toast.makeText(
                    activity,
                    "Invalid Amount for first deposit. Should be between 0.01 to 1.00",
                    Toast.LENGTH_SHORT).show();
        } else if (et_second_deposit.getText().length() == 0) {
            et_second_deposit.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_second_deposit),
                    Toast.LENGTH_SHORT).show();
        } else if (!ManagingWalletNumberFragment.isNumeric(et_second_deposit.getText().toString())
                || (Double.valueOf(et_second_deposit.getText().toString()) > 1)
                || (Double.valueOf(et_second_deposit.getText().toString()) < 0)) {

            Toast.makeText(
                    activity,
                    "Invalid Amount for second deposit. Should be between 0.01 to 1.00",
                    Toast.LENGTH_SHORT).show();
        } else {

            b = true;
        }
        return b;
    }

        /**
         * Card counterpart of validate, with one extra rule: ccId must be non-empty as well as the
         * dropdown text. Both amounts are checked for emptiness before either range check, and the
         * range checks use Double.valueOf without the isNumeric test.
         */
        public boolean validateCC() {
            boolean b = false;
            if (dropdown_account_cc.getText().length() == 0 || ccId.length() == 0) {
                dropdown_account_cc.requestFocus();
                Toast.makeText(activity, getString(R.string.please_select_account),
                        Toast.LENGTH_SHORT).show();
            } else if (et_first_deposit_cc.getText().length() == 0) {
                et_first_deposit_cc.requestFocus();
                Toast.makeText(activity, getString(R.string.please_enter_first_deposit),
                        Toast.LENGTH_SHORT).show();

            } else if (et_second_deposit_cc.getText().length() == 0) {
                et_second_deposit_cc.requestFocus();
                Toast.makeText(activity, getString(R.string.please_enter_second_deposit),
                        Toast.LENGTH_SHORT).show();
            } else if ((Double.valueOf(et_first_deposit_cc.getText().toString()) > 1)
                    || (Double.valueOf(et_first_deposit_cc.getText().toString()) < 0)) {

                Toast.makeText(
                        activity,
                        "Invalid Amount for first deposit. Should be between 0.01 to 1.00",
                        Toast.LENGTH_SHORT).show();
            } else if ((Double.valueOf(et_second_deposit_cc.getText().toString()) > 1)
                    || (Double.valueOf(et_second_deposit_cc.getText().toString()) < 0)) {

                Toast.makeText(
                        activity,
                        "Invalid Amount for second deposit. Should be between 0.01 to 1.00",
                        Toast.LENGTH_SHORT).show();
            } else {

                b = true;
            }
            return b;

        }


    /**
     * Counts the '#' characters in message. Example: "a#b#c" gives 2, and an empty string gives 0.
     */
    private int countNoOfMessage(String message) {
        int numberOfMessage = 0;
        for (int i = 0; i < message.length(); i++) {

            char symbol = message.charAt(i);

            if (symbol == '#') {
                numberOfMessage++;
            }
        }
        return numberOfMessage;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    /**
     * Shows the loading indicator and GETs the last failed verification. The reply arrives as a
     * "GET_FAILURE_MESSAGE True/False" event.
     */
    public void GetFailureMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getLastFailedVerification();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_FAILURE_MESSAGE");
    }
    /**
     * Fetches the unverified ACH accounts that fill verifiedAccountList through the
     * GET_UNVERIFIED_ACCOUNT handler.
     */
    public void GetNicknames() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getUnVerifiedAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_UNVERIFIED_ACCOUNT");
    }
    /**
     * Unlike the other requests, this one shows no loading indicator; its handlers still call
     * dismissLoading.
     */
    public void GetCreditCards() {
        String url = UrlBuilder.getCustomerUnVerifiedCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_UNVERIFIED_CREDITCARDS");
    }
    /**
     * Posts the selected account id and the two trimmed amounts, with the body built by
     * JsonBuilder.verifyMicroDeposits. The outcome arrives as a VERIFY_MICRO_DEPOSIT event.
     */
    public void VerifyAsyn() {
        Utils.showLoading(activity);
        JSONObject json = JsonBuilder.verifyMicroDeposits(id, et_first_deposit
                .getText().toString().trim(), et_second_deposit.getText()
                .toString().trim());
        String url = UrlBuilder.verifyMicroDeposits();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                        url, json, "VERIFY_MICRO_DEPOSIT");
    }
    /**
     * Posts ccId and the two trimmed card amounts, with the body built by
     * JsonBuilder.verifyCustomerCreditCard. The outcome arrives as a VERIFY_CREDITCARD event.
     */
    public void VerifyCCAsyn() {
        Utils.showLoading(activity);
        JSONObject json = JsonBuilder.verifyCustomerCreditCard(ccId, et_first_deposit_cc
                .getText().toString().trim(), et_second_deposit_cc.getText()
                .toString().trim());
        String url = UrlBuilder.verifyCustomerCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                        url, json, "VERIFY_CREDITCARD");
    }

    /**
     * Requests the current balance. It is started only after a successful ACH verification, and
     * its handler refreshes the shared balance fields.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Returns both forms to an editable state after a verify response: buttons on, amounts
     * cleared, card dropdown back to its prompt and ccId emptied. The ACH dropdown text and id are
     * kept, so the same account stays selected.
     */
    private void resetFields(){
        btn_verify.setEnabled(true);
        et_first_deposit.setText("");
        et_second_deposit.setText("");
        et_first_deposit.requestFocus();
        btn_verify_cc.setEnabled(true);
        et_first_deposit_cc.setText("");
        et_second_deposit_cc.setText("");
        dropdown_account_cc.setText(R.string.IDS_SELECT_ACCOUNT);
        ccId = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means response events are delivered to this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for every CustomEvent. A " False" token shows
     * event.getErrorMessage() and dismisses loading. A " True" token reads the "success" flag from
     * the JSON; if that key is missing the JSONException is swallowed and status stays false, so
     * the error branch runs.
     */
    public void onEventMainThread(CustomEvent event) {

        boolean status = false;
        String errorMessage = "";

        // On success, copies balance, available balance and pending count into Info, broadcasts
        // "Balance" and updates the icon badge. The back stack is popped whatever the status was.
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {

                CurrentMCashBalanceResponse balanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (balanceResponse != null){
                    Info.currentBalance = balanceResponse.getCurrentBalance();
                    Info.availableBalance = balanceResponse.getAvailableBalance();
                    Info.pendingCount = balanceResponse.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    // You can also include some extra data.
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            FragmentManager fm = ((FragmentActivity) activity)
                    .getSupportFragmentManager();
            fm.popBackStack();
        }else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_FAILURE_MESSAGE True")) {
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {

                LastFailedVerification lastFailedVerification = LastFailedVerification.fromJson(event.getJsonObject());
                if (lastFailedVerification != null)
                    errorMessage = lastFailedVerification.getLastFailure();
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String failureError = "";
                try {
                    failureError = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = failureError;
            }
            Utils.dismissLoading(activity);
            if (errorMessage.length() > 0){
                txt_error_message.setVisibility(View.GONE);
            }
            else{
                txt_error_message.setVisibility(View.GONE);
            }
            txt_error_message.setText(errorMessage);
            Info.response = null;
            // A flag of "2" means the last list response reported failure, so that list is not
            // requested again here.
            if (!Info.verifyAccount.equalsIgnoreCase("2")) {
                GetNicknames();
            }
            if (!Info.verifyCreditCard.equalsIgnoreCase("2")){
                GetCreditCards();
            }
        }else if (event.getToken().equalsIgnoreCase("GET_FAILURE_MESSAGE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {
                unverifiedCCList = new ArrayList<Map<String, Object>>();
                Map<String, Object> item;
                ArrayList<UnVerifiedCreditCards> creditCards = UnVerifiedCreditCards.listFromJson(event.getJsonObject());

                if (creditCards != null && creditCards.size() > 0) {
                    for (UnVerifiedCreditCards cards : creditCards) {
                        item = new HashMap<String, Object>();
                        String id = cards.getCardId();
                        String name = cards.getNickName() + " " + cards.getCardNumber();
                        name = name + " " + cards.getTypeOfCard();
                        item.put("Name", name);
                        item.put("id", id);
                        item.put("cardType", cards.getTypeOfCard());
                        unverifiedCCList.add(item);

                    }
                    // The flag becomes "1" only when at least one card was returned; an empty
                    // success leaves the flag and visibility unchanged.
                    Info.verifyCreditCard = "1";
                    // The debit entry hides the ACH section. An entry that is neither debit nor
                    // ACH shows the card section, and the ACH entry leaves the card section as it
                    // was.
                    if (verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_DEBIT")) {
                        layout_checking.setVisibility(View.GONE);
                    } else if (!verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_ACH")
                            && !verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_DEBIT")) {
                        lv_creditcard.setVisibility(View.VISIBLE);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                // A failed reply marks cards as "2", hides the card section and empties the list,
                // so the dropdown then shows the no-items toast.
                Info.verifyCreditCard = "2";
                if (Info.verifyCreditCard.equalsIgnoreCase("2")) {
                    lv_creditcard.setVisibility(View.GONE);
                }

                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                unverifiedCCList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {
                verifiedAccountList = new ArrayList<Map<String, Object>>();
                Map<String, Object> item;
                ArrayList<UnVerifiedAchAccount> achAccounts = UnVerifiedAchAccount.listFromJson(event.getJsonObject());
                if (achAccounts != null && achAccounts.size() > 0) {
                    for (UnVerifiedAchAccount achAccount : achAccounts) {
                        item = new HashMap<String, Object>();
                        String st_displayName  = achAccount.getDisplayName();
                        String achAccountNumber = achAccount.getAchAccountNumber();
                        item.put("Name", st_displayName);
                        item.put("acc_id", achAccountNumber);
                        verifiedAccountList.add(item);

                    }
                    Info.verifyAccount = "1";
                    if (verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_ACH")) {
                        lv_creditcard.setVisibility(View.GONE);
                    } else if (!verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_DEBIT")
                            && !verifyNo.equalsIgnoreCase("MICRO_TRANSACTION_ACH")) {
                        layout_checking.setVisibility(View.VISIBLE);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                // Failure marks ACH as "2", which also stops later refetches from the
                // failure-message handler, and hides the checking section.
                Info.verifyAccount = "2";
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                verifiedAccountList = new ArrayList<Map<String, Object>>();
                if (Info.verifyAccount.equalsIgnoreCase("2")) {
                    layout_checking.setVisibility(View.GONE);
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("VERIFY_CREDITCARD True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // With verifyNo "1" one entry is popped. With
                        // Info.mobileVerifyMicroTransaction "1", the pop is inclusive back to the
                        // second-from-top entry, so two entries go: with 3 entries, index 1 and
                        // everything above it are removed. With "2", only the top entry is removed
                        // inclusively.
                        if(verifyNo.equalsIgnoreCase("1")){
                            FragmentManager fm = ((FragmentActivity) activity)
                                    .getSupportFragmentManager();
                            fm.popBackStack();
                        }else if (Info.mobileVerifyMicroTransaction .equalsIgnoreCase("1")){
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            if (fm.getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry back = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2);
                                fm.popBackStack(back.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }else if(Info.mobileVerifyMicroTransaction .equalsIgnoreCase("2")){
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                if (fm.getBackStackEntryCount() > 0) {
                                    FragmentManager.BackStackEntry back = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                                    fm.popBackStack(back.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }

                        }else {
                            FragmentManager fm = ((FragmentActivity) activity)
                                    .getSupportFragmentManager();
                            fm.popBackStack();
                        }
                    }});
            } else {
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();


            }
            // Runs after both success and failure: the form is reset and the card list is fetched
            // again unless the flag is "2", so a verified card can drop out of the list.
            Utils.dismissLoading(activity);
            resetFields();
            if (!Info.verifyCreditCard.equalsIgnoreCase("2")){
                GetCreditCards();
            }
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("VERIFY_CREDITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            // Only the card button is re-enabled, and the typed amounts are kept for a retry.
            btn_verify_cc.setEnabled(true);
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("VERIFY_MICRO_DEPOSIT True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // ACH success starts the balance refresh, shows the success toast and pops this screen
            // without waiting for the balance reply.
            if (status) {
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity,activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
               FragmentManager fm = ((FragmentActivity) activity)
                        .getSupportFragmentManager();
                fm.popBackStack();
            } else {
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            resetFields();

            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("VERIFY_MICRO_DEPOSIT False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            // Only the ACH button is re-enabled; the amounts and the selected account stay as
            // typed.
            btn_verify.setEnabled(true);
            Utils.dismissLoading(activity);
        }

    }

}
