/*
 * Shows the auto-pay entries of the selected wireless line and lets the user switch auto-pay on or
 * off per entry. On creation it requests the auto-pay list directly if preferences already hold a
 * line; otherwise it first requests all lines. The lines reply fills Info.wirelessLine_list, makes
 * the first line the selected one if none is stored, and then requests the auto-pay list. Every
 * request goes through the common service-call manager with a token, and replies come back as
 * CustomEvents on EventBus, which this fragment receives only between onStart and onStop. A
 * successful on/off change reloads the list.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AutoPayList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.AutoPayAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAutoPayFragment extends Fragment {

    /**
     * Reuses the transaction layout's list view to show auto-pay rows.
     */
    public ListView auto_pay_list;
    /**
     * Holds the result of the last countNoOfMessage call.
     */
    public int count = 0;
    MyTextView heading_name;
    private View rootView;
    private Activity activity;
    /**
     * dialog is the line picker; termsConditionDialog is the confirmation for turning auto-pay on
     * and is dismissed when a successful status-change reply arrives.
     */
    private Dialog dialog, termsConditionDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // A LocalBroadcastManager broadcast only reaches receivers registered with it inside this
        // app process.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The transaction layout is reused, so its pending section and heading are hidden below.
        rootView = inflater.inflate(R.layout.fragment_view_transaction, container, false);
        ImageView dropdownIcon = rootView.findViewById(R.id.dropdown_icon);
        LinearLayout show_pending_layout = rootView.findViewById(R.id.show_pending_layout);
        show_pending_layout.setVisibility(View.GONE);
        auto_pay_list = rootView.findViewById(R.id.trans_list);
        heading_name = rootView.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.GONE);
        heading_name.setText(activity.getString(R.string.hdr_manage_auto_pay));
        // Without a connection only an alert is shown and nothing is requested, so the list stays
        // empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // A stored line number means a line was chosen earlier, so auto-pay is fetched
            // directly. Otherwise the lines are fetched first, and the lines reply then requests
            // auto-pay.
            if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
                Constants.setHeaderWithNoDropDown(activity, rootView, 2);

                AutoPayList();
            } else {
                WirelessLines();
            }

        }


        // The dropdown opens the line picker, but only after a connectivity check.
        dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    showMyDialog();
                }

            }
        });
        AppData.activityResumed();
        return rootView;

    }

    /**
     * Builds the line picker from Info.wirelessLine_list. The dialog is shown only when that list
     * has entries; with none it is built but never shown.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView heading_name = dialog.findViewById(R.id.title_name);
        heading_name.setText(activity.getString(R.string.IDS_LINES));
        ListView credit_card_list = dialog.findViewById(R.id.credit_card_list);

        if (Info.wirelessLine_list.size() > 0) {
            WirelessLineAdapter mAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            credit_card_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            dialog.show();
        } else {
            credit_card_list.setAdapter(null);
        }


        // Stores the picked line's formatted number, raw number and activation id, refreshes the
        // header, and reloads auto-pay for the new activation id. Status and State are not written
        // here, unlike the first-line default in the lines reply.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());

                Constants.setHeaderWithNoDropDown(activity, rootView, 2);

                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    AutoPayList();
                }
                // The picker closes whether or not the reload was sent.
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation for turning auto-pay on: accept sends "Y" for the given activation id, and
     * cancel only closes. After accept the dialog stays open until a CHANGE_AUTO_PAY_STATUS True
     * reply dismisses it.
     */
    private void showStatusDialog(final String activvationId) {
        termsConditionDialog = new Dialog(activity);
        termsConditionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        termsConditionDialog.setContentView(R.layout.dialog_auto_pay_confirmation);
        termsConditionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyButton cancelBtn = termsConditionDialog.findViewById(R.id.cancelBtn);
        MyButton acceptBtn = termsConditionDialog.findViewById(R.id.acceptBtn);
        // A null transformation method turns off the button's all-caps transformation, so the
        // labels appear as written.
        cancelBtn.setTransformationMethod(null);
        acceptBtn.setTransformationMethod(null);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsConditionDialog.dismiss();
            }
        });

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    AutoPayStatus("Y",activvationId);
                }
            }
        });

        termsConditionDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause; onCreateView makes the same call.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    // Counts the '#' characters in the given text
    private int countNoOfMessage(String string) {
        // Resets the shared field on every call, e.g. "a#b#c" returns 2 and leaves count at 2.
        count = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    private void AutoPayList() {
        Utils.showLoading(activity);

        // Uses the stored ActivationID, which is null if none was ever saved. The reply arrives
        // under the GET_AUTO_PAY_LIST token.
        String url = UrlBuilder.getAutopayList(Info.getPreferenceItem(activity,"ActivationID",null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AUTO_PAY_LIST");
    }
    /**
     * Sends a PUT whose body is built from the activation id and "Y" (on) or "N" (off). The
     * loading indicator stays until a CHANGE_AUTO_PAY_STATUS reply.
     */
    private void AutoPayStatus(String pay_status,String activation_id) {
        Utils.showLoading(activity);
        JSONObject jsonObject  = JsonBuilder.changeAutoPayStatus(activation_id,pay_status);
        String url = UrlBuilder.changeAutopayStatus();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, jsonObject, "CHANGE_AUTO_PAY_STATUS");
    }

    private void WirelessLines() {

        Utils.showLoading(activity);
        String url = UrlBuilder.getGetAllMDNs();

        // The reply arrives under the LIST_OF_WIRELESS_LINES token.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each token is a request tag followed by " True" or " False". True branches read the JSON
     * "success" flag, and False branches show the event's error message.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);

            boolean success;

            try {
                // A missing or non-boolean "success" field counts as failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }

            if (success) {
                // The shared list is replaced before filling, so a reply with no lines leaves it
                // empty.
                Info.wirelessLine_list = new ArrayList<>();

                ArrayList<AllMDNs> mdns_list = AllMDNs.listFromJson(event.getJsonObject());
                if (mdns_list != null && mdns_list.size() > 0) {
                    for (AllMDNs data : mdns_list) {
                        // Each line becomes a map with the keys mobileNo, formattedMobileNo,
                        // activationId, status and state; the picker and the default-line code
                        // read these keys.
                        Map<String, Object> map = new HashMap<>();

                        String mobileNo = data.getMobileNumber();
                        String formatIdMobileNo = data.getFormatedMobileNumber();
                        String activationId = data.getActivationId();
                        String status = data.getStatusCode();
                        String state = data.getDescription();

                        map.put("mobileNo", mobileNo);
                        map.put("formattedMobileNo", formatIdMobileNo);
                        map.put("activationId", activationId);
                        map.put("status", status);
                        map.put("state", state);
                        Info.wirelessLine_list.add(map);

                    }
                }


            } else {
                String error_msg = "";
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }

                Info.response = error_msg;

                // On failure the shared list is emptied, so the picker finds no lines to show.
                Info.wirelessLine_list =new ArrayList<>();
            }

            Utils.dismissLoading(activity);


            // Only when no line is stored yet does the first returned line become the selected
            // one, including its Status and State. If the list is empty, nothing is stored and
            // auto-pay is not requested.
            if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {

                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                Info.setPreferenceItem(activity,"Status",Info.wirelessLine_list.get(0).get("status").toString());
                Info.setPreferenceItem(activity,"State",Info.wirelessLine_list.get(0).get("state").toString());

            }

            Constants.setHeaderWithNoDropDown(activity, rootView, 2);

            // The auto-pay list is requested only when a line is stored.
            if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
                AutoPayList();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if(event.getToken().equalsIgnoreCase("CHANGE_AUTO_PAY_STATUS True")){
            Utils.dismissLoading(activity);
            boolean success;
            try {
                // A missing or non-boolean "success" field counts as failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }

            if (success) {
                // Info.response acts as a flag that is set, read and cleared to null within this
                // branch.
                Info.response = "success";
            } else {
                Info.response = "failure";
            }

            Utils.dismissLoading(activity);

            // The null check is needed because the dialog exists only after showStatusDialog has
            // run, and turning auto-pay off never opens it.
            if (termsConditionDialog != null) {
                termsConditionDialog.dismiss();
            }
            if (Info.response.equalsIgnoreCase("success")) {
                // Reloading refreshes the rows so they show the new auto-pay status.
                AutoPayList();
            } else {
                Toast.makeText(activity, activity.getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        }else if(event.getToken().equalsIgnoreCase("CHANGE_AUTO_PAY_STATUS False")){
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_AUTO_PAY_LIST True")) {
            Utils.dismissLoading(activity);

            boolean success;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }

            if (success) {
                // The shared list is rebuilt on each successful reply. Each entry is a map with
                // keys status ("true"/"false" from the boolean), paymentMethod, rateplan and
                // activationId, which the adapter and the click handler read.
                Info.autoPayList = new ArrayList<>();

                ArrayList<AutoPayList> autoPayLists = AutoPayList.listFromJson(event.getJsonObject());
                if (autoPayLists != null && autoPayLists.size() > 0) {
                    for (AutoPayList data : autoPayLists) {
                        Map<String, Object> map = new HashMap<>();

                        String status = String.valueOf(data.isAutoPayStatus());
                        String paymentMethod = data.getPaymentMethod();
                        String ratePlanName = data.getRatePlanName();
                        String activation_lId = data.getActivationId();

                        map.put("status", status);
                        map.put("paymentMethod",paymentMethod);
                        map.put("rateplan",ratePlanName);
                        map.put("activationId",activation_lId);
                        Info.autoPayList.add(map);

                    }
                }
                Info.response = activity.getString(R.string.failure);


                AutoPayAdapter autoPayAdapter = new AutoPayAdapter(activity, Info.autoPayList);
                auto_pay_list.setAdapter(autoPayAdapter);

                auto_pay_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        // new Handler() binds to the calling thread's looper; here that is the
                        // main thread, where click listeners run.
                        Handler handler = new Handler();
                        // After 500 ms, the entry at the tapped position is read. Status "false"
                        // (case-insensitive) opens the confirmation dialog for turning auto-pay
                        // on; any other value sends "N" straight away, without confirmation.
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                 if (Info.autoPayList.get(position).get("status").toString().equalsIgnoreCase("False")
                                ) {

                                 showStatusDialog(String.valueOf(Info.autoPayList.get(position).get("activationId")));

                                } else {
                                   AutoPayStatus("N",String.valueOf(Info.autoPayList.get(position).get("activationId")));

                                }

                            }
                        }, 500);
                    }
                });
            } else {
                String error_msg = "";
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }

                // The server's errorMessage, or "" if absent, is shown in the toast below.
                Info.response = error_msg;

                // When the reply is not successful, the list is emptied, the error is toasted, and
                // the back stack is popped, leaving this screen.
                Info.autoPayList =new ArrayList<>();
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_AUTO_PAY_LIST False")) {

            // Shows the event's error message and leaves the current rows unchanged.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
