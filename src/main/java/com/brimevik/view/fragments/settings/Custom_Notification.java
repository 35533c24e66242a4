/*
 * Lets the user choose how notifications are delivered (email, SMS or both), fill in the contact
 * fields for that choice, and send it to the server once a fingerprint or PIN step has finished.
 * On creation it applies any earlier choice passed in the fragment arguments, then requests the
 * country code list and the notification types. Replies arrive on EventBus as CustomEvent tokens,
 * each made of a request tag plus " True" or " False", and onEventMainThread handles them by
 * token. The update button validates the form and opens MainActivity's fingerprint alert. The
 * result comes back as a local broadcast whose receiver resolves the PIN and posts the update, and
 * the checkValidation mode set by conditionForm decides which fields are shown, checked and sent.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MethodData;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DebouncedOnClickListener;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.MethodAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the country and method fields share one onClick, which opens
 * a picker dialog for whichever field was tapped.
 */
public class Custom_Notification extends Fragment implements View.OnClickListener {

    /**
     * Cached in onCreateView and used by every later callback, including the broadcast receiver,
     * the event handler and the dialogs.
     */
    Activity activity;
    MyTextView page_title, tv_country, tv_methiod, tvhintEmail, tvlevelCountry, tvlevelCountryText, tvlevelCell, tvlevelCellText, tvlevelMethod, tv_updateNotify;
    SharedPreferences sf;
    LinearLayout lv_logo, ll_method, ll_countryCode, ll_cell, lv_Email;
    /**
     * Rows built from the GET_COUNTRY_CODE reply, each with keys id, countryCode and countryText;
     * null until that reply is handled, and the country picker adapter receives it as it stands.
     */
    private List<Map<String, Object>> countryCodeList;
    /**
     * The picker dialog last opened by onClick; both picker listeners dismiss it, so a picker row
     * can only be tapped after onClick has created it.
     */
    AlertDialog myDialog;
    /**
     * methodValue, emailValue, cellValue and countrycode come from the arguments; methodId and
     * strCountryID hold the current selections that the update request sends.
     */
    String methodValue, emailValue, methodId, strCountryID, cellValue, countrycode = "", securityCode;
    EditText et_cell, et_email;
    RecyclerView rv_layout;
    CountryAdapterId.RecyclerViewClick listener;
    MethodAdapter.RecyclerViewClick methodListener;
    String sendType = "0";
    TextView tv_select;
    /**
     * PIN resolved by mFingerPrint; kept here so the CUSTOMER_NOTIFICATION success branch can
     * store it.
     */
    String valuePin = "";
    // "0" while no update request is in flight, "1" once one has been sent
    String customerNotification = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.custome_notification, container, false);
        activity = super.getActivity();
        // Listens for the reply from the fingerprint flow; onResume unregisters before registering
        // again, so the receiver is not added twice when the fragment resumes.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Custom_Notification_FingerPrint"));
        Constants.setHeaderContent(activity, v, 9);

        // The same preference file is read for the stored "Pin" on the fingerprint path and
        // written with the new value after a successful update.
        sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

        page_title = v.findViewById(R.id.pageTitle);

        tv_country = v.findViewById(R.id.tv_country);
        tv_methiod = v.findViewById(R.id.tv_methiod);
        ll_method = v.findViewById(R.id.ll_method);
        et_cell = v.findViewById(R.id.et_cell);
        et_email = v.findViewById(R.id.et_email);
        tvlevelCountry = v.findViewById(R.id.tvlevelCountry);
        tvlevelCountryText = v.findViewById(R.id.tvlevelCountryText);
        tvlevelCell = v.findViewById(R.id.tvlevelCell);
        tvlevelCellText = v.findViewById(R.id.tvlevelCellText);
        tvlevelMethod = v.findViewById(R.id.tvlevelMethod);
        ll_countryCode = v.findViewById(R.id.ll_countryCode);
        ll_cell = v.findViewById(R.id.ll_cell);
        lv_Email = v.findViewById(R.id.lv_Email);

        lv_logo = v.findViewById(R.id.lv_logo);
        tvhintEmail = v.findViewById(R.id.tvhintEmail);
        tvhintEmail.setText(activity.getString(R.string.IDS_EMAIL) + ":");

        tv_updateNotify = v.findViewById(R.id.tv_updateNotify);
        tv_updateNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is wrapped in a DebouncedOnClickListener with a 2000 ms window and
                // passed straight to it.
                new DebouncedOnClickListener(2000) {

                    @Override
                    public void onDebouncedClick(View v) {
                        // Only a valid form opens the fingerprint alert; the update itself is
                        // posted later by mFingerPrint, not here. The cast requires the host
                        // activity to be a MainActivity.
                        if (validation()) {
                            ((MainActivity) activity).fingerPrintAlert();
                        }
                    }
                }.onClick(tv_updateNotify);
            }
        });
        tv_methiod.setOnClickListener(this);
        tv_country.setOnClickListener(this);

        page_title.setText(activity.getString(R.string.IDS_NOTIFICATION_METHOD));
        ChannelColor.dynamicBackgroundResource(tv_updateNotify, activity);

        // With arguments present, the saved method string drives conditionForm at once, so the
        // right fields show before the method list has loaded.
        Bundle b = getArguments();
        if (b != null) {
            emailValue = b.getString("email");
            methodValue = b.getString("method");
            cellValue = b.getString("cell");
            countrycode = b.getString("countrycode");

            conditionForm(methodValue);
        }

        try {
            // The method and cell labels have their colons removed and are then used both as hints
            // and, with a red asterisk, as the field labels.
            String cell = activity.getResources().getString(R.string.IDS_METHOD).replace(":", "");
            String amount = activity.getResources().getString(R.string.IDS_CELL).replace(":", "");

            tv_methiod.setHint(cell);
            et_cell.setHint(amount);

            Constants.setRedAsterick(tvlevelMethod, cell);
            Constants.setRedAsterick(tvlevelCell, amount);
            Constants.setRedAsterick(tvhintEmail, activity.getString(R.string.IDS_EMAIL));
            Constants.setRedAsterick(tvlevelCountry, activity.getString(R.string.IDS_CUNTRY_NAME));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both picker listeners are built once here, before either picker dialog can be opened.
        onCountryClick();
        onMethodClick();

        // Both requests go out together and their replies may come back in either order; each
        // reply is handled by its own token branch.
        getCountryCodeList();
        getNotificationType();

        return v;
    }

    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // position indexes countryCodeList, the same list given to the adapter, so the row
                // tapped matches the entry read here.
                HashMap<String, Object> inn = (HashMap<String, Object>) countryCodeList.get(position);
                tv_country.setText(inn.get("countryText").toString());
                strCountryID = inn.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    private void onMethodClick() {
        methodListener = new MethodAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // Info.methodList is the static list filled by the LIST_OF_NOTIFICATIONTYPE reply.
                // Picking a method passes its code to conditionForm, so the field layout and
                // checkValidation follow the selection.
                HashMap<String, Object> mMap = (HashMap<String, Object>) Info.methodList.get(position);
                tv_methiod.setText(mMap.get("methodName").toString());
                methodId = mMap.get("methodCode").toString();
                conditionForm(methodId);

                myDialog.dismiss();
            }
        };
    }

    /**
     * The message "withFingerprint" means the fingerprint matched, and the stored PIN is decrypted
     * from preferences. Any other message is taken as the PIN itself.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                valuePin = utils.decryptInfo(sf.getString("Pin", ""));

            } else {
                valuePin = message;
            }

            // Worked trace: with the flag at "0", the update is posted; setCustomerNotificatiion
            // sets it to "0", and the next line sets it to "1". Repeat broadcasts are then ignored
            // until a reply handler or dialog sets it back to "0".
            if (customerNotification.equalsIgnoreCase("0")) {
                setCustomerNotificatiion(methodId, strCountryID, et_cell.getText().toString(), et_email.getText().toString(), valuePin);
                customerNotification = "1";
            }
        }
    };

    /**
     * GET tagged LIST_OF_NOTIFICATIONTYPE; the reply arrives in onEventMainThread as that tag with
     * " True" or " False" added.
     */
    public void getNotificationType() {
        String mURL = UrlBuilder.getNotificationType();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mURL, null, "LIST_OF_NOTIFICATIONTYPE");
    }

    /**
     * Its reply, tagged LIST_OF_COUNTRY, fills Info.countryList with countryName and id.
     */
    public void getCountryList() {
        String mURL = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, mURL, null, "LIST_OF_COUNTRY");
    }

    /**
     * The body depends on checkValidation: "3" sends method, email, cell, PIN and country; "2"
     * sends an empty email; "1" sends empty cell and country. Example: mode "2" with cell 5551234
     * gives setNotificationUpdates(method, "", "5551234", pin, country).
     */
    public void setCustomerNotificatiion(String method, String country, String cell, String email, String pin) {
        // The loading indicator shown here is dismissed by the CUSTOMER_NOTIFICATION branches of
        // onEventMainThread.
        Utils.showLoading(activity);

        JSONObject jsonObject = null;
        if ((checkValidation.equalsIgnoreCase("3"))) {
            jsonObject = JsonBuilder.setNotificationUpdates(method, email, cell, pin, country);
        } else if (checkValidation.equalsIgnoreCase("2")) {
            jsonObject = JsonBuilder.setNotificationUpdates(method, "", cell, pin, country);
        } else if (checkValidation.equalsIgnoreCase("1")) {
            jsonObject = JsonBuilder.setNotificationUpdates(method, email, "", pin, "");
        }
        String _url = UrlBuilder.setCustomerNotification();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, _url, jsonObject, "CUSTOMER_NOTIFICATION");
        customerNotification = "0";
    }

    @Override
    public void onStop() {
        // Ends the EventBus registration made in onStart and removes the receiver, which onResume
        // registers again.
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tokens ending in " True" carry a JSON reply whose "success" flag picks the branch; tokens
     * ending in " False" carry only an error message, which is shown.
     */
    public void onEventMainThread(CustomEvent response) {
        boolean sucess = false;
        boolean sucess123 = false;
        // Rebuilds Info.countryList from the reply; the list is cleared first, so a repeated reply
        // replaces the entries instead of adding to them.
        if (response.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(activity);
            try {
                sucess = response.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                sucess = false;
            }
            if (sucess) {
                ArrayList<CountryData> dataItemList = CountryData.listFromJson(response.getJsonObject());
                if (dataItemList != null && dataItemList.size() > 0) {

                    Info.countryList.clear();
                    for (CountryData dataItem : dataItemList) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("countryName", dataItem.getCountryName());
                        map.put("id", dataItem.getId());
                        Info.countryList.add(map);

                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                // A non-empty errorMessage replaces Info.response; if it is empty, the toast shows
                // whatever Info.response already held.
                String returnError = "";
                try {
                    returnError = response.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!returnError.equalsIgnoreCase("")) {
                    Info.response = returnError;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            // Info.response is cleared so the next handler does not reuse this message.
            Info.response = null;

        } else if (response.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {

            Utils.showMessage(getActivity(), response.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (response.getToken().equalsIgnoreCase("LIST_OF_NOTIFICATIONTYPE True")) {
            Utils.dismissLoading(activity);
            try {
                sucess = response.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                sucess = false;
            }
            if (sucess) {
                ArrayList<MethodData> dataItemList = MethodData.listFromJson(response.getJsonObject());
                if (dataItemList != null && dataItemList.size() > 0) {
                    // Cleared before refilling, so the method picker always shows just the latest
                    // reply.
                    Info.methodList.clear();
                    for (MethodData dataItem : dataItemList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("methodCode", dataItem.getMethodCode());
                        map.put("methodName", dataItem.getMethodName());
                        Info.methodList.add(map);

                        // Restores the earlier choice when its code matches an entry. Example:
                        // methodValue "sms" fills email and cell, shows the method name, hides the
                        // email field and sets checkValidation to "2".
                        if (methodValue != null && methodValue.equalsIgnoreCase(dataItem.getMethodCode())) {
                            et_email.setText(emailValue);
                            methodId = dataItem.getMethodCode();
                            tv_methiod.setText(dataItem.getMethodName());
                            et_cell.setText(cellValue);
                            conditionForm(methodValue);
                            if (methodValue.equalsIgnoreCase("both")) {
                                checkValidation = "3";
                            } else if (methodValue.equalsIgnoreCase("email")) {
                                checkValidation = "1";
                            } else if (methodValue.equalsIgnoreCase("sms")) {
                                checkValidation = "2";
                            }
                        }
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String returnError = "";
                try {
                    returnError = response.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!returnError.equalsIgnoreCase("")) {
                    Info.response = returnError;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (response.getToken().equalsIgnoreCase("LIST_OF_NOTIFICATIONTYPE False")) {

            Utils.showMessage(getActivity(), response.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (response.getToken().equalsIgnoreCase("CUSTOMER_NOTIFICATION True")) {
            Utils.dismissLoading(activity);
            try {
                sucess123 = response.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                sucess123 = false;
            }
            // The PIN used for this update goes through Utils.encryptInfo and is saved under
            // "Pin", so a later fingerprint path decrypts this PIN. Pressing OK resets the flag
            // and pops this fragment off the back stack.
            if (sucess123) {
                SharedPreferences.Editor editor = sf.edit();
                Utils utils = new Utils(activity);
                String token = utils.encryptInfo(valuePin);
                editor.putString("Pin", token);
                editor.apply();


                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_NOTIFICATION_SUCCESSFULLY), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        customerNotification = "0";
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                });


            } else {
                String returnError = "";
                try {
                    returnError = response.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // With no errorMessage in the reply, the generic failure string is shown instead.
                if (!returnError.equalsIgnoreCase("")) {
                    Info.response = returnError;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                new AlertDialog.Builder(activity)
                        .setMessage("" + Info.response)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Resetting the flag lets the next fingerprint broadcast post
                                // another update.
                                customerNotification = "0";
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        } else if (response.getToken().equalsIgnoreCase("CUSTOMER_NOTIFICATION False")) {
            // Also resets the flag so the user can try again after a failed call.
            customerNotification = "0";
            Utils.showMessage(activity, response.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (response.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            try {
                sucess123 = response.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                sucess123 = false;
            }
            if (sucess123) {
                // A new list is made for each reply, so entries are never doubled when the reply
                // repeats.
                countryCodeList = new ArrayList();
                ArrayList<CountryCodeList> commisionList = CountryCodeList.listFromJson(response.getJsonObject());
                if (commisionList != null && commisionList.size() > 0) {
                    boolean matched = false;
                    for (CountryCodeList res : commisionList) {
                        Map<String, Object> map = new HashMap<>();
                        String id = res.getId();
                        String countryCode = res.getCountryCode();
                        String countryText = res.getCountryText();
                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", countryText);
                        countryCodeList.add(map);
                        // countrycode from the arguments is matched against each entry's id, not
                        // its dialing code. Each matching entry overwrites the selection, so the
                        // last match in list order wins, and the default never replaces a match.
                        if (countrycode != null && countrycode.equalsIgnoreCase(res.getId())) {
                            tv_country.setText(countryText);
                            strCountryID = id;
                            matched = true;
                        } else if (!matched && res.getId().equalsIgnoreCase("229")) {
                            // default country when none was passed in
                            tv_country.setText(countryText);
                            strCountryID = id;
                        }

                    }

                }
            } else {
                String response1 = "";
                try {
                    response1 = response.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response1;
                // On failure the list is set to empty rather than left null, so the country picker
                // opens with no rows.
                countryCodeList = new ArrayList();
            }
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if (response.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, response.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Unregistering first keeps exactly one registration, since onCreateView has already
            // registered the same receiver.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Custom_Notification_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with AppData.activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handlers run only between this call and the unregister in onStop; replies delivered
        // outside that window are not received here.
        EventBus.getDefault().register(this);
    }

    public void getCountryCodeList() {
        // The loading indicator shown here is dismissed in the GET_COUNTRY_CODE branches.
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_CODE");

    }

    @Override
    public void onClick(View v) {
        // Both pickers inflate popup_layout_new, set its title and fill its RecyclerView; a
        // one-column GridLayoutManager gives a plain vertical list.
        switch (v.getId()) {
            case R.id.tv_country:
                LayoutInflater factory = getLayoutInflater();
                final View profileLayout = factory.inflate(R.layout.popup_layout_new, null, false);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) profileLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");

                rv_layout = (RecyclerView) profileLayout.findViewById(R.id.rv_layout);
                // Uses countryCodeList as it stands, so the rows shown depend on whether the
                // GET_COUNTRY_CODE reply has been handled yet.
                CountryAdapterId adapterNew = new CountryAdapterId(getActivity(), countryCodeList, listener);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(adapterNew);

                // Detaches the view from any parent, since AlertDialog.setView needs a view that
                // has no parent.
                if (profileLayout.getParent() != null) {
                    ((ViewGroup) profileLayout.getParent()).removeView(profileLayout);
                }

                alertDialogBuilder.setView(profileLayout);
                // Stored in myDialog so the picker's row listener can dismiss it.
                myDialog = alertDialogBuilder.create();
                myDialog.show();
                break;
            case R.id.tv_methiod:

                factory = getLayoutInflater();
                final View profileLayout1 = factory.inflate(R.layout.popup_layout_new, null, false);

                alertDialogBuilder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) profileLayout1.findViewById(R.id.tv_select);
                try {
                    String s = activity.getResources().getString(R.string.IDS_METHOD).replace(":", "");
                    tv_select.setText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rv_layout = (RecyclerView) profileLayout1.findViewById(R.id.rv_layout);
                // The adapter shares Info.methodList with onMethodClick, so positions line up with
                // the entries read there.
                MethodAdapter methodAdapter = new MethodAdapter(getActivity(), Info.methodList, methodListener);
                RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(layoutManager1);
                rv_layout.setAdapter(methodAdapter);

                if (profileLayout1.getParent() != null) {
                    ((ViewGroup) profileLayout1.getParent()).removeView(profileLayout1);
                }

                alertDialogBuilder.setView(profileLayout1);
                myDialog = alertDialogBuilder.create();
                myDialog.show();

                break;
        }

    }

    /**
     * Compares the method code to "email", "sms" and "both" without regard to case and shows only
     * the matching fields. Any other value leaves both the layout and checkValidation unchanged.
     */
    public void conditionForm(String methodValue) {
        if (methodValue.equalsIgnoreCase("email")) {
            tvlevelCountry.setVisibility(View.GONE);
            ll_countryCode.setVisibility(View.GONE);
            tvlevelCountryText.setVisibility(View.GONE);
            tvlevelCell.setVisibility(View.GONE);
            tvlevelCellText.setVisibility(View.GONE);
            ll_cell.setVisibility(View.GONE);
            tvhintEmail.setVisibility(View.VISIBLE);
            lv_Email.setVisibility(View.VISIBLE);
            checkValidation = "1";
        } else if (methodValue.equalsIgnoreCase("sms")) {
            tvlevelCountry.setVisibility(View.VISIBLE);
            ll_countryCode.setVisibility(View.VISIBLE);
            tvlevelCountryText.setVisibility(View.VISIBLE);
            tvlevelCellText.setVisibility(View.VISIBLE);
            tvlevelCell.setVisibility(View.VISIBLE);
            ll_cell.setVisibility(View.VISIBLE);
            tvhintEmail.setVisibility(View.GONE);
            lv_Email.setVisibility(View.GONE);
            checkValidation = "2";
        } else if (methodValue.equalsIgnoreCase("both")) {
            tvlevelCountry.setVisibility(View.VISIBLE);
            ll_countryCode.setVisibility(View.VISIBLE);
            tvlevelCountryText.setVisibility(View.VISIBLE);
            tvlevelCellText.setVisibility(View.VISIBLE);
            tvlevelCell.setVisibility(View.VISIBLE);
            ll_cell.setVisibility(View.VISIBLE);
            tvhintEmail.setVisibility(View.VISIBLE);
            lv_Email.setVisibility(View.VISIBLE);
            checkValidation = "3";
        }
    }

    // "1" = email only, "2" = sms only, "3" = both
    String checkValidation = "0";

    /**
     * Checks run in a fixed order and stop at the first empty field: method, email, country, cell.
     * The method check applies when cell details are required ("2" or "3") or no method mode is
     * set ("0").
     */
    public boolean validation() {
        // Worked case: in mode "1" an empty method passes this check and the email check runs
        // next; in mode "0" an empty method fails here.
        if ((checkValidation.equalsIgnoreCase("0") || checkValidation.equalsIgnoreCase("3") || checkValidation.equalsIgnoreCase("2")) && tv_methiod.getText().toString().trim().length() == 0) {
            tv_methiod.requestFocus();
            messageView(activity.getString(R.string.IDS_METHODS));
            return false;
        } else if ((checkValidation.equalsIgnoreCase("3") || checkValidation.equalsIgnoreCase("1")) && et_email.getText().toString().trim().length() == 0) {
            et_email.requestFocus();
            messageView(activity.getString(R.string.IDS_EMAIL_EMPTY));
            return false;
        } else if ((checkValidation.equalsIgnoreCase("3") || checkValidation.equalsIgnoreCase("2")) && tv_country.getText().toString().trim().length() == 0) {
            tv_country.requestFocus();
            messageView(activity.getString(R.string.IDS_COUNTRY_CODE_EMPTY));
            return false;
        } else if ((checkValidation.equalsIgnoreCase("3") || checkValidation.equalsIgnoreCase("2")) && et_cell.getText().toString().trim().length() == 0) {
            et_cell.requestFocus();
            messageView(activity.getString(R.string.IDS_CELL_EMPTY));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the message in an info dialog whose OK handler does nothing beyond closing it.
     */
    public void messageView(String message) {
        Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
            @Override
            public void onOkClicked() {

            }
        });
    }
}
