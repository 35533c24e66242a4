/*
 * Adds a new wallet contact or edits an existing one from four inputs (first name, last name,
 * nickname and wallet number), prefilled from the fragment arguments. A submit tap runs
 * validate(), checks connectivity and posts a create or update request through the common service
 * call manager. Replies come back as EventBus CustomEvents, and onEventMainThread dispatches them
 * by token: each request tag reappears with a True or False suffix. When a create reply carries
 * sendInvite "true", an invite dialog collects a notification type, a country and an email, then
 * posts a transfer that uses the amount and description passed in the arguments. The country list
 * is requested when the view is created, so it is normally loaded before that dialog needs it.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Move_Money_Send_Invite_Model;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNickNameFragment extends Fragment implements
        View.OnFocusChangeListener {
    /**
     * Cached in onCreateView. Every later callback, dialog and toast uses this reference.
     */
    private Activity activity;
    private MyEditText et_mobile, et_nickname, et_firstname, et_lastname;
    /**
     * A non-empty id selects the update request over the create request. The defaults are empty
     * strings so the length check works when no map argument is given. amount and description are
     * only read when the invite transfer is posted.
     */
    private String id = "", nickName = "", firstName = "", phoneList = "", description = "", amount = "", matchNickname = "";
    private Dialog dialog;
    /**
     * Holds the selected drop-down position plus one as text. notificationView resets it to "1"
     * every time the invite dialog opens.
     */
    String notificationType = "";
    MyEditText et_Email;
    MyTextView tv_mobilenumber;
    LinearLayout lv_email, lv_mobile_number, lv_country_code;
    private MyTextView tv_country_code;
    private MyTextView page_title;
    MyTextView tv_notification, btn_cancel, btn_yes;
    /**
     * Refilled from a string array on each notificationView call. It is cleared first so that
     * reopening the dialog does not duplicate the entries.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    private Dialog dropDownDialog;
    /**
     * Stays null until the first successful or failed LIST_OF_COUNTRY True reply.
     * showCountryCodeDropDownDialog guards against null and empty.
     */
    private List<Map<String, Object>> countryList;
    /**
     * An empty string means no country has been picked. The yes button checks this for
     * notification types "1" and "3".
     */
    String strCountryID = "";
    LinearLayout lvAddNickname, layout_pending_balance;
    LottieAnimationView animation_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Broadcasts a Header action with a message extra through the local broadcast manager
        // before the view is inflated.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.fragment_add_nickname, container, false);
        Constants.setHeaderContent(activity, view, 9);

        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_ADD_CONTACT));
        lvAddNickname = (LinearLayout) view.findViewById(R.id.lvAddNickname);
        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        et_nickname = (MyEditText) view.findViewById(R.id.et_nickname);
        et_mobile = (MyEditText) view.findViewById(R.id.et_wallet_number);

        Constants.setRedAsterick(et_firstname, getString(R.string.IDS_FIRST_NAME_CAPS));
        Constants.setRedAsterick(et_lastname, getString(R.string.IDS_LAST_NAME_CAPS));
        Constants.setRedAsterick(et_mobile, getString(R.string.IDS_MWALLET_NUMBER));


        // Arguments come in two shapes. A Serializable map under "map" prefills an existing record
        // for editing and sets id. Loose string keys prefill a new record.
        Bundle data = getArguments();
        if (data != null) {
            @SuppressWarnings("unchecked")
            Map<String, Serializable> map = (Map<String, Serializable>) data.getSerializable("map");
            if (map != null) {
                // String.valueOf turns a missing key into the text "null" instead of throwing. For
                // id that text is non-empty, so it selects the update path. Any exception stops
                // the remaining setText calls silently.
                try {
                    id = String.valueOf(map.get("id"));
                    et_nickname.setText(String.valueOf(map.get("nick_name")));
                    et_mobile.setText(String.valueOf(map.get("wallet_number")));
                    et_lastname.setText(String.valueOf(map.get("last_name")));
                    et_firstname.setText(String.valueOf(map.get("first_name")));
                } catch (Exception e) {
                }
            } else {
                // When no map is given, the keys key, nickName and matchNickname must be present,
                // because the lines below call methods on the values they return.
                nickName = data.getString("nickName");
                firstName = data.getString("firstName");
                phoneList = data.getString("key");
                amount = data.getString("amount");
                description = data.getString("description");
                matchNickname = data.getString("matchNickname");
                // In the phoneList case, nickName holds the number and goes to the wallet field,
                // while firstName fills both the nickname and first-name fields.
                if (phoneList.equalsIgnoreCase("phoneList")) {
                    et_mobile.setText(nickName);
                    et_nickname.setText(firstName);
                    et_firstname.setText(firstName);
                } else {
                    // matches() tests the whole string, so "+15551234" goes to the wallet field
                    // but "+1 555" or "Sam" is treated as a nickname.
                    Pattern pattern = Pattern.compile("\\+[0-9]+");
                    Matcher matcher = pattern.matcher(nickName);
                    if (matcher.matches()) {
                        et_mobile.setText(nickName);
                    } else {
                        et_nickname.setText(nickName);
                        if (!matchNickname.equalsIgnoreCase("")) {
                            // The bracket class removes parentheses, caret, colon, comma and the
                            // range from plus to period, which covers plus, comma, hyphen and
                            // period. Spaces survive, so "+1 (555)-123" becomes "1 555123".
                            String number = matchNickname.replaceAll("[(+-.^:,)]", "");
                            et_mobile.setText(number);
                        }
                    }
                }
            }
        }


        Button btn_addnick = (Button) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_addnick, activity);
        // Clearing the transformation method turns off the button's default all-caps rendering, so
        // the label shows as written.
        btn_addnick.setTransformationMethod(null);
        btn_addnick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Order is validation first, then connectivity, then the request. A failed
                // validation shows its own toast and sends nothing.
                if (validate()) {
                    if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                        AddNicknameAsyn();
                    } else {
                        Connection.showAlert(activity);
                    }
                }
            }
        });

        et_mobile.setOnFocusChangeListener(this);
        et_firstname.setOnFocusChangeListener(this);
        et_lastname.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);

        // Requested once per view creation. The reply fills countryList through the
        // LIST_OF_COUNTRY tokens in onEventMainThread.
        getCountryList();


        return view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Checks the nickname, wallet number, first name and last name in that order, trimming each
     * first, so whitespace-only input counts as empty. It stops at the first empty field, focuses
     * it and shows one toast, so a single tap reports at most one problem.
     */
    private boolean validate() {
        boolean isValidate = true;
        if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_nickname), Toast.LENGTH_SHORT).show();
            isValidate = false;
        } else if (et_mobile.getText().toString().trim().length() == 0) {
            et_mobile.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            isValidate = false;
        } else if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            isValidate = false;
        } else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            isValidate = false;
        }
        return isValidate;
    }

    /**
     * Shows the shared loading indicator, which every AddNickname and UpdateNickname reply branch
     * dismisses. A non-empty id sends an update carrying that id. Otherwise a create is sent with
     * the address-book flag. All field values are trimmed before sending.
     */
    public void AddNicknameAsyn() {
        Utils.showLoading(activity);
        JSONObject params;
        String url;
        if (id.length() > 0) {
            // update nickname params
            params = JsonBuilder.updateMWalletNickname(id,
                    et_firstname.getText().toString().trim(),
                    et_lastname.getText().toString().trim(),
                    et_nickname.getText().toString().trim(),
                    et_mobile.getText().toString().trim());
            // service call
            url = UrlBuilder.updateMWalletNickname();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity,
                            Request.Method.POST, url, params, "UpdateNickname");
        } else {
            // The flag is "true" whenever phoneList is non-empty, not only when it equals
            // "phoneList". TextUtils.isEmpty treats null as empty, so a null phoneList gives
            // "false".
            String isAddressBook = "";
            if (!TextUtils.isEmpty(phoneList)) {
                isAddressBook = "true";
            } else {
                isAddressBook = "false";
            }
            // add nick name params
            params = JsonBuilder.createMWalletNickname(et_firstname.getText()
                            .toString().trim(), et_lastname.getText().toString()
                            .trim(), et_nickname.getText().toString().trim(),
                    et_mobile.getText().toString().trim(), isAddressBook
            );
            // service call
            url = UrlBuilder.createMWalletNickname();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity,
                            Request.Method.POST, url, params, "AddNickname");
        }
    }

    /**
     * Called after a successful invite transfer. Only the four inputs are cleared; id and the
     * argument strings keep their values.
     */
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_nickname.setText("");
        et_mobile.setText("");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. While unregistered, EventBus does not deliver
        // the service replies to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the UI thread, so views can be touched
     * directly. Every CustomEvent posted to the default bus reaches this method, so tokens are
     * compared case-insensitively and unmatched ones are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        // A True token means the call returned a JSON body. The body's success flag decides the
        // outcome, and a missing or non-boolean flag leaves it false, which takes the error
        // branch.
        if (event.getToken().equalsIgnoreCase("AddNickname True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String error = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (isSuccess) {
                // A null model or a null sendInvite shows nothing beyond dismissing the loader.
                // "true" opens the invite dialog and returns early, skipping the Info.response
                // reset below. Any other value shows an info dialog whose OK pops the back stack.
                Move_Money_Send_Invite_Model model = Move_Money_Send_Invite_Model.fromJson(event.getJsonObject());
                if (model != null) {
                    String sendInvite = model.getSendInvite();
                    if (sendInvite != null) {
                        if (sendInvite.equalsIgnoreCase("true")) {
                            notificationView();
                            return;
                        } else {
                            Info.response = activity.getString(R.string.IDS_FAVORITE_ADDED_SUCCESSFULLY);
                            Constants.showInfoDialogWithOk(activity, "", Info.response, 0, new DialogOkClickSuccess() {
                                @Override
                                public void onOkClicked() {
                                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                                }
                            });
                        }
                    }
                }
            } else {
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response is a static slot that is set for the toast and then cleared after
                // the branch. If errorMessage is missing, the toast text is empty.
                Info.response = error;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("AddNickname False")) {
            // A False token carries a transport-level error message instead of a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // A fresh list replaces any earlier one. Each entry is a HashMap with "id" and
                // "countryName", the two keys the country picker reads on display and on click.
                countryList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodeList = CountryCodeList
                        .listFromJson(event.getJsonObject());
                if (countryCodeList != null && countryCodeList.size() > 0) {
                    for (CountryCodeList model : countryCodeList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", model.getId());
                        map.put("countryName", model.getCountryText());
                        countryList.add(map);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                // On a failed reply the list is set to empty rather than left null, so the picker
                // later shows its no-country toast.
                countryList = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.dismissLoading(activity);
            // Here countryList keeps its previous value, which is null if no earlier reply
            // arrived.
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("TRANSFER_NONEXIST_AMOUNT_NICKNAME True")) {
            // Transfer replies hide the dialog's Lottie loader instead of the shared one, matching
            // the loaderShow call that started the transfer.
            loaderHide();
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESSFULL_TITLE), Toast.LENGTH_SHORT).show();
                // dismiss hides the invite dialog, but the field keeps the instance, so the next
                // notificationView call reuses it instead of inflating again.
                dialog.dismiss();
                resetFields();
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }

        } else if (event.getToken().equalsIgnoreCase("TRANSFER_NONEXIST_AMOUNT_NICKNAME False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            loaderHide();
        } else if (event.getToken().equalsIgnoreCase("UpdateNickname True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String error = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (isSuccess) {
                // On success, the OK button of the info dialog pops the back stack and leaves this
                // screen.
                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_NICKNAME_UPDATE_SUCCESSFULL), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });
            } else {
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = error;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("UpdateNickname False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Creates the non-cancelable invite dialog only once. Every call rebinds its views and
     * listeners, sets the notification label and type "1", and copies the trimmed wallet number
     * into tv_mobilenumber. The Lottie view it looks up is the one loaderShow and loaderHide
     * toggle, so this method must run before either of them.
     */
    public void notificationView() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.CustomDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.fragment_nonexisting_user);
        }

        // Drop-down position i maps to notification type i+1, so the order of this string array
        // fixes the type codes sent to the server.
        String[] country = activity.getResources().getStringArray(R.array.notofication);
        transactionTypeList.clear();
        Collections.addAll(transactionTypeList, country);
        lv_email = (LinearLayout) dialog.findViewById(R.id.lv_email);
        animation_view = (LottieAnimationView) dialog.findViewById(R.id.animation_view);
        lv_mobile_number = (LinearLayout) dialog.findViewById(R.id.lv_mobile_number);
        lv_country_code = (LinearLayout) dialog.findViewById(R.id.lv_country_code);
        tv_country_code = (MyTextView) dialog.findViewById(R.id.tv_country_code);
        tv_notification = (MyTextView) dialog.findViewById(R.id.tv_notification);
        tv_notification.setText(R.string.IDS_SMS);
        notificationType = "1";
        tv_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
        tv_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryCodeDropDownDialog();
            }
        });
        tv_mobilenumber = (MyTextView) dialog.findViewById(R.id.tv_mobilenumber);
        et_Email = (MyEditText) dialog.findViewById(R.id.et_Email);
        btn_cancel = (MyTextView) dialog.findViewById(R.id.btn_cancel);
        btn_yes = (MyTextView) dialog.findViewById(R.id.btn_yes);
        tv_mobilenumber.setText(et_mobile.getText().toString().trim());
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "1" and "3" need a country before the transfer is sent. Type "2" and any
                // other value proceed without one.
                if ((notificationType.equalsIgnoreCase("1")) || (notificationType.equalsIgnoreCase("3"))) {
                    if (strCountryID.equalsIgnoreCase("")) {
                        Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_SHORT).show();
                    } else {
                        TransferMoneyToNonExistAccountNickname();
                    }
                } else {
                    TransferMoneyToNonExistAccountNickname();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. The selected type, the country and the entered
                // email stay in the fields for the next opening.
                dialog.cancel();
            }

        });
        // Avoids calling show on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Shows the dialog loader, which either TRANSFER_NONEXIST_AMOUNT_NICKNAME reply hides. When
     * the number starts with a digit, spaces and hyphens are stripped and written back to the
     * label, for example "555 123-4567" becomes "5551234567". "+1 555" starts with a plus sign and
     * is left as is. The email is read even when its section is hidden.
     */
    private void TransferMoneyToNonExistAccountNickname() {
        loaderShow();
        if (tv_mobilenumber.getText().toString()
                .matches("^[0-9].*$")) {
            String matchNickname = tv_mobilenumber.getText().toString().replace(" ", "").replace("-", "");
            tv_mobilenumber.setText(matchNickname);
        }

        JSONObject params = JsonBuilder.TransferMoneyToNonExistAccountNickname(tv_mobilenumber.getText().toString().trim(), notificationType, et_Email.getText().toString().trim(), amount, description, strCountryID);
        String url = UrlBuilder.transferMoneyToNonExistAccountNickname();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.POST, url, params, "TRANSFER_NONEXIST_AMOUNT_NICKNAME");
    }

    private void showDropDown() {
        // A new dialog is built on every tap, so no adapter or listener state carries over between
        // openings.
        Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView transactionList = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.IDS_NOTIFICATION_TYPE));
        UsageHistoryDropDownAdapter dropDownAdapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);
        transactionList.setAdapter(dropDownAdapter);
        dropDownAdapter.notifyDataSetChanged();
        transactionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv_notification.setText(transactionTypeList.get(position));
                // Position 0 gives "1": email hidden, number and country shown. Position 1 gives
                // "2": only email shown. Position 2 gives "3": all three shown. A later position
                // sets the type but leaves visibility unchanged.
                notificationType = String.valueOf((position + 1));
                if (notificationType.equalsIgnoreCase("1")) {
                    lv_email.setVisibility(View.GONE);
                    lv_mobile_number.setVisibility(View.VISIBLE);
                    lv_country_code.setVisibility(View.VISIBLE);
                } else if (notificationType.equalsIgnoreCase("2")) {

                    lv_email.setVisibility(View.VISIBLE);
                    lv_mobile_number.setVisibility(View.GONE);
                    lv_country_code.setVisibility(View.GONE);
                } else if (notificationType.equalsIgnoreCase("3")) {
                    lv_email.setVisibility(View.VISIBLE);
                    lv_mobile_number.setVisibility(View.VISIBLE);
                    lv_country_code.setVisibility(View.VISIBLE);
                }
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    /**
     * Renders a list of maps as rows, showing each entry's "countryName". Rows are recycled
     * through a tagged view holder.
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {
        public List<Map<String, Object>> list;
        public Activity context;
        public LayoutInflater inflater;

        public CountryCodeDropDownAdapter(Activity context,
                                          List<Map<String, Object>> list) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            // The row position doubles as its id, so ids follow list order and are not stable
            // across list changes.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final View retval;
            // A new row is inflated without a parent and tagged with its holder. A recycled row
            // reuses the holder from its tag, avoiding repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                retval = inflater.inflate(R.layout.usage_history_dropdown_view,
                        null);
                holder.bt = (MyTextView) retval
                        .findViewById(R.id.dropdown_text);
                retval.setTag(holder);
            } else {
                retval = convertView;
                holder = (ViewHolder) retval.getTag();
            }
            // The cast requires each entry to be a HashMap. The country reply handler builds them
            // that way.
            HashMap map = (HashMap) list.get(position);
            holder.bt.setText(map.get("countryName").toString());
            return retval;
        }

        public class ViewHolder {
            MyTextView bt;
        }
    }

    public void loaderShow() {
        // animation_view is assigned only in notificationView, so this depends on the invite
        // dialog having been opened. The transfer flow guarantees that.
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }

    /**
     * Replaces the content of frame_container and records the transaction on the back stack under
     * the fragment's simple class name, which is also its tag. A null fragment is a no-op.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Builds a new picker on each tap. It is shown only when countryList has entries; otherwise a
     * toast appears and the dialog is never shown, although the click listener is still attached.
     * A pick writes the country name to the label and its id to strCountryID, which unlocks the
     * yes button for types "1" and "3".
     */
    private void showCountryCodeDropDownDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView creditCardList = (ListView) dialog.findViewById(R.id.credit_card_list);
        title.setText(activity.getString(R.string.select_country));
        if (countryList != null && countryList.size() > 0) {
            TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter countryCodeDropDownAdapter =
                    new TransferToOutSideTheUSFragment_New.CountryCodeDropDownAdapter(activity, countryList);
            creditCardList.setAdapter(countryCodeDropDownAdapter);
            countryCodeDropDownAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv_country_code.setText(countryList.get(position).get("countryName").toString());
                strCountryID = countryList.get(position).get("id").toString();
                dialog.dismiss();

            }
        });
    }

    /**
     * A GET with no body, tagged LIST_OF_COUNTRY. Its reply reaches onEventMainThread through the
     * bus and fills or empties countryList.
     */
    public void getCountryList() {
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(),
                        Request.Method.GET, url, null,
                        "LIST_OF_COUNTRY");
    }
}
