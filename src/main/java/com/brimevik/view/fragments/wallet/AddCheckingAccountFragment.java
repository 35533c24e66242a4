/*
 * Shows a form for adding a bank account, either checking or savings, and posts it to the server.
 * When the view is created, the code asks the server for the customer's profile. The reply fills
 * in the account holder name and locks that field. Both server calls report back through EventBus
 * CustomEvent objects. onEventMainThread picks them out by token, and it only receives them while
 * the fragment sits between onStart and onStop. The process button runs validate, then a
 * connectivity check, then AddCheckingAsync. A success reply shows a dialog that pops this
 * fragment off the back stack. Each input field has an underline view whose color follows that
 * field's focus.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment serves as its own click and focus listener, so one onClick and one onFocusChange
 * handle every button and every field, switching on the view id.
 */
public class AddCheckingAccountFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    LinearLayout lv_addChecking;
    private MyTextView pageTitle;
    private MyTextView tvAccName;
    private TextView tvAccType, tvAccNumber, tvConfirmAccNumber, tvRoutingNumber, tvInitialAmount;
    private Activity activity;
    private MyEditText et_initial_amount, et_nickname, et_acc_name, et_routing_number, et_confirm_acc_no, et_confirm_routing_number, et_acc_no;
    private MyTextView txt_acc_type;
    private View view_nickname, view_acc_name, view_routing, view_confirm_routing, view_acc_number, view_confirm_acc_number, view_initial_amount;
    /**
     * Holds the dropdown's two labels. The label the user picks is copied into txt_acc_type and
     * sent as the account type text. Because this is a field, it outlives any single onCreateView
     * call.
     */
    private ArrayList<String> accType = new ArrayList<>();

    /**
     * Binds the views, marks the required labels with asterisks and wires the listeners. It then
     * starts the profile request, which shows the loading indicator.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_add_checking_acc, container, false);
        Constants.setHeaderContent(activity, view, 9);

        // The list is cleared before it is filled, because onCreateView can run again on the same
        // instance. Without the clear, the dropdown would show Checking and Savings twice.
        accType.clear();
        accType.add(activity.getString(R.string.IDS_CHECKING));
        accType.add(activity.getString(R.string.IDS_SAVINGS));
        tvAccName = view.findViewById(R.id.tv_acc_name);
        tvAccType = view.findViewById(R.id.tv_acc_type);
        tvAccNumber = view.findViewById(R.id.tv_acc_number);
        tvConfirmAccNumber = view.findViewById(R.id.tv_confirm_acc_number);
        tvRoutingNumber = view.findViewById(R.id.tv_routing_number);
        tvInitialAmount = view.findViewById(R.id.tv_initial_amount);
        lv_addChecking = view.findViewById(R.id.lv_addChecking);

        Constants.setRedAsterick(tvAccName, getString(R.string.IDS_NAME_IN_THE_ACCOUNT));
        Constants.setRedAsterick(tvAccType, getString(R.string.IDS_TYPE_OF_ACCOUNT));
        Constants.setRedAsterick(tvAccNumber, getString(R.string.IDS_ACCOUNT_NUMBER));
        Constants.setRedAsterick(tvConfirmAccNumber, getString(R.string.IDS_VERIFY_ACCOUNT_NUMBER));
        Constants.setRedAsterick(tvRoutingNumber, getString(R.string.IDS_ROUTING_NUMBER));
        Constants.setRedAsterick(tvInitialAmount, getString(R.string.IDS_INTIAL_AMOUNT));

        et_acc_name = view.findViewById(R.id.et_acc_name);
        et_routing_number = view.findViewById(R.id.et_routing_number);
        et_nickname = view.findViewById(R.id.et_nickname);
        et_nickname.setHint(Utils.capSentence(activity.getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS), true));
        et_confirm_routing_number = view.findViewById(R.id.et_confirm_routing_number);
        et_acc_no = view.findViewById(R.id.et_acc_number);
        et_confirm_acc_no = view.findViewById(R.id.et_confirm_acc_number);
        et_initial_amount = view.findViewById(R.id.et_initial_amount);

        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.add_checking));

        txt_acc_type = view.findViewById(R.id.txt_acc_type);

        view_acc_name = view.findViewById(R.id.view_acc_name);
        view_routing = view.findViewById(R.id.view_routing);
        view_confirm_routing = view.findViewById(R.id.view_confirm_routing);
        view_nickname = view.findViewById(R.id.view_nickname);
        view_acc_number = view.findViewById(R.id.view_acc_number);
        view_confirm_acc_number = view.findViewById(R.id.view_confirm_acc_number);
        view_initial_amount = view.findViewById(R.id.view_initial_amount);

        MyButton btn_process = (MyButton) view.findViewById(R.id.btn_process);
        MyButton btn_cancel = (MyButton) view.findViewById(R.id.btn_cancel);
        ChannelColor.dynamicBackgroundResource(btn_process,activity);
        btn_process.setTransformationMethod(null);
        btn_process.setOnClickListener(this);

        ChannelColor.dynamicBackgroundResource(btn_cancel,activity);
        btn_cancel.setTransformationMethod(null);
        btn_cancel.setOnClickListener(this);

        txt_acc_type.setOnClickListener(this);

        // Only the nickname underline gets a color here. The other underlines keep their layout
        // color until their field first gains or loses focus.
        view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_initial_amount.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        et_acc_name.setOnFocusChangeListener(this);
        et_acc_no.setOnFocusChangeListener(this);
        et_confirm_acc_no.setOnFocusChangeListener(this);
        et_routing_number.setOnFocusChangeListener(this);
        et_confirm_routing_number.setOnFocusChangeListener(this);

        // This runs only after every view is bound, because the profile reply writes into
        // et_acc_name and changes its enabled state.
        getCustomInfo();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_process:
                // Nothing is sent unless every check in validate passes. The network check comes
                // second, so a user who is offline still sees form errors first.
                if (validate()) {
                    if (Connection.CheckInternet(activity))
                        AddCheckingAsync();
                    else
                        Connection.showAlert(activity);
                }
                break;
            case R.id.txt_acc_type:
                showDropDownDialog();
                break;
            case R.id.btn_cancel:
                // Confirming the cancel pops the back stack and leaves the fields untouched.
                // Dismissing the dialog keeps the user on the form.
                Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_BANK_CANCEL_MESSAGE),
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The parameter b is ignored, and each case asks its own field for hasFocus instead. A
        // focused field's underline turns sign_in_color, and an unfocused one turns grey_line.
        // Each id pairs with exactly one underline view, so adding a field means adding both a
        // case and its view.
        switch (view.getId()) {
            case R.id.et_acc_name:
                if (et_acc_name.hasFocus())
                    view_acc_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_acc_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_routing_number:
                if (et_routing_number.hasFocus())
                    view_routing.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_routing.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_confirm_routing_number:
                if (et_confirm_routing_number.hasFocus())
                    view_confirm_routing.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_confirm_routing.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_nickname:
                if (et_nickname.hasFocus())
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_acc_number:
                if (et_acc_no.hasFocus())
                    view_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_confirm_acc_number:
                if (et_confirm_acc_no.hasFocus())
                    view_confirm_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_confirm_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;

            case R.id.et_initial_amount:
                if (et_initial_amount.hasFocus())
                    view_initial_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                else
                    view_initial_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                break;
        }
    }

    /**
     * Account type dropdown
     **/
    private void showDropDownDialog() {
        // A new dialog is built on every tap of the account type text. It is dismissed as soon as
        // an item is picked, so nothing is held between openings.
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        title_name.setText(activity.getString(R.string.select_account_type));

        ListView listView = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(
                activity, accType);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The position indexes accType directly, which is valid because the adapter was built from
        // that same list. Picking the second row sets the text to the Savings label.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            txt_acc_type.setText(accType.get(position));

            dropDownDialog.dismiss();
        });
        dropDownDialog.show();
    }

    /**
     * Form validation
     **/
    private boolean validate() {

        // The checks run top to bottom and stop at the first failure, which shows a short toast
        // and returns false. Most failures also move focus to the failing field. For example, a
        // filled name with no type chosen fails at the next check.
        if (TextUtils.isEmpty(et_acc_name.getText().toString())) {
            et_acc_name.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_NAME_ON_ACCOUNT), Toast.LENGTH_SHORT).show();
            return false;
        }

        // No focus is requested here, since the type is picked by tapping this text view rather
        // than typed in.
        if (TextUtils.isEmpty(txt_acc_type.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_acc_no.getText().toString())) {
            et_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ACC_NO_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_confirm_acc_no.getText().toString())) {
            et_confirm_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_CONFIRM_ACC_NO_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both sides are trimmed and compared ignoring case. For example, "12345 " and "12345"
        // count as matching.
        if (!et_confirm_acc_no.getText().toString().trim().equalsIgnoreCase(et_acc_no.getText().toString().trim())) {
            et_confirm_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ACC_MATCH), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(et_routing_number.getText().toString())) {
            et_routing_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ROUTING_NO_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }
        Info.getPreferenceItem(getContext(), "MAX_INITIAL_LOAD_AMOUNT", "");
        return true;
    }

    /**
     * Webservice call to Add checking account
     **/

    public void AddCheckingAsync() {
        // This shows the loading indicator, which the AddChecking branches of onEventMainThread
        // dismiss.
        Utils.showLoading(activity);
        String nickName = et_nickname.getText().toString().trim();
        String initAmount = et_initial_amount.getText().toString().trim();
        String accName = et_acc_name.getText().toString().trim();
        // An empty initial amount is sent as "0", and an empty nickname falls back to the account
        // name. For example, nickname "" with name "Ana Ruiz" sends "Ana Ruiz" as the nickname.
        // The trailing empty strings and true are passed in fixed positions to
        // JsonBuilder.addAchAccount.
        JSONObject json = JsonBuilder.addAchAccount(et_routing_number.getText().toString().trim(),
                et_acc_no.getText().toString().trim(), txt_acc_type.getText().toString().trim(), accName,
                TextUtils.isEmpty(initAmount) ? "0" : initAmount,
                TextUtils.isEmpty(nickName) ? accName : nickName, "", true, "",
                "", "", "");
        String url = UrlBuilder.addAchAccount();
        // The tag "AddChecking" is what onEventMainThread matches, with " True" or " False" after
        // it.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "AddChecking");
    }


    /**
     * Clears every input and the chosen account type. A name locked to the profile name is kept.
     */
    private void resetFields() {
        et_routing_number.setText("");
        if (et_acc_name.isEnabled())
            et_acc_name.setText("");
        et_nickname.setText("");
        et_confirm_routing_number.setText("");
        et_initial_amount.setText("");
        et_acc_no.setText("");
        et_confirm_acc_no.setText("");
        // Clearing the type text means validate will stop at the type check until the user picks a
        // type again.
        txt_acc_type.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop. This keeps the fragment registered
        // only while it is started, and keeps each register matched by one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus calls this method on the main thread because of its name. Tokens are
     * compared ignoring case, and any token not listed here is dropped.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("AddChecking True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // If the key is missing, the exception is swallowed and success stays false, so
                // the reply takes the error path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            String message = "";
            if (success) {
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_BANK_SUCCESS_MESSAGE),
                        0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
            } else {
                try {
                    // If errorMessage is absent, message stays "" and an empty toast is shown.
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // Info.response is a shared static value. It is set here only to feed the toast
                // and is reset to null below once the reply has been handled.
                Info.response = message;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            // The form is cleared after both a successful and a server-rejected add, so the user
            // re-enters every editable field after a rejection.
            resetFields();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddChecking False")) {
            // A " False" token carries the event's own error message. The fields are kept as
            // typed, so the user can retry without re-entering them.
            Utils.showMessage(activity,  event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // The success flag is passed on, and the profile handler decides whether to fill the
            // name or record the error.
            onGetCustomerInfoSuccess(event, success);
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    @Override
    public void onResume() {
        // The "Header" broadcast with message "mWallet-" goes out before super.onResume, to any
        // local receivers registered for that action.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
    }


    /**
     * This sends a GET with no body. Its reply comes back as a "GET_CUSTOM_INFO True" or
     * "GET_CUSTOM_INFO False" event, and the loading indicator is dismissed in both branches.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOM_INFO");
    }

    /**
     * The middle name is placed between the first and last names only when it is non-empty. For
     * example, "Ana", "", "Ruiz" becomes "Ana Ruiz", while "Ana", "M", "Ruiz" becomes "Ana M
     * Ruiz". If any of the three keys is missing, getString throws before the lock lines run, so
     * the name field stays editable.
     */
    private void onGetCustomerInfoSuccess(CustomEvent event, boolean success) {
        String message = "";
        if (success) {
            JSONObject jsonObj = event.getJsonObject();
            try {
                JSONObject data = jsonObj.getJSONObject("data");
                String firstName = data.getString("firstName");
                String lastName = data.getString("lastName");
                String middleName = data.getString("middleName");
                if (middleName != null && !middleName.equalsIgnoreCase("")) {
                    et_acc_name.setText(firstName + " " + middleName + " " + lastName);

                } else {
                    et_acc_name.setText(firstName + " " + lastName);
                }
                // Disabling the field is what lets resetFields keep this name, since resetFields
                // clears et_acc_name only while it is enabled.
                et_acc_name.setFocusable(false);
                et_acc_name.setEnabled(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                message = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {

            }
            // On failure, the message is only stored and no toast is shown. It stays in
            // Info.response until an AddChecking reply overwrites it and then sets it to null.
            Info.response = message;
        }
    }
}
