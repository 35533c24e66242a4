/*
 * Lists the features of one wireless line and lets the user add or remove each of them, with a
 * dialog for switching to another line. On creation it sends a "Header" broadcast and checks
 * connectivity. It then fetches features when a "LineNo" preference is already stored, or
 * otherwise fetches the account's lines first. Each request goes through the common service call
 * manager with a tag, and the answer comes back as a CustomEvent whose token is the tag followed
 * by " True" or " False". onEventMainThread handles these events while the fragment is between
 * onStart and onStop. Lines go into the shared Info.wirelessLine_list, with the chosen line kept
 * in preferences, while features go into featureList. Every change to a feature is followed by a
 * fresh feature fetch.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.FeatureList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageFeaturesAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Wireless_Suspend extends Fragment {
    private ListView listView;
    MyTextView heading_name;
    private Activity activity;
    private View rootView;

    private Dialog dialog;
    /**
     * Each row is a map with "name" and "isEnable"; the GET_FEATURES handler replaces the list,
     * and list clicks index into it by position, so it must match the adapter's data.
     */
    private List<Map<String, Object>> featureList = new ArrayList<Map<String, Object>>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = super.getActivity();

        // Tells the header receiver, through a local broadcast, which message to show for this
        // screen.
        Intent intent_checklogin = new Intent("Header");
        intent_checklogin.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent_checklogin);

        rootView = inflater.inflate(R.layout.fragment_common_listview, container, false);

        ImageView drop_icon = rootView.findViewById(R.id.dropdown_icon);

        listView = rootView.findViewById(R.id.common_listview);

        heading_name = rootView.findViewById(R.id.heading_name);

        // The heading is hidden, but its text is still set below.
        heading_name.setVisibility(View.GONE);

        heading_name.setText(activity.getString(R.string.IDS_MANAGE_FEATURES_SMALL));

        // A stored line means features can be fetched at once; without one, the lines are fetched
        // first and the first line is selected in the event handler.
        if (!Connection.CheckInternet(activity))
            Connection.showAlert(activity);
        else if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 2);
            GetFeatures();
        } else
            WirelessLines();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose "isEnable" is "Y" in any case gets "Remove", and anything else gets
                // "Add"; for example, {"name":"X","isEnable":"y"} leads to
                // SettingFeature("X","Remove").
                String  isActionType = featureList.get(position).get("isEnable").toString().equalsIgnoreCase("Y") ? "Remove" : "Add";

                if (!Connection.CheckInternet(activity))
                    Connection.showAlert(activity);
                else
                    SettingFeature(featureList.get(position).get("name").toString(), isActionType);
            }
        });

        drop_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(!Connection.CheckInternet(activity))
                    Connection.showAlert(activity);
                else
                    showMyDialog();
            }
        });
        return rootView;
    }

    /**
     * Show Wireless Line List
     **/
    private void showMyDialog() {
        // Built anew on each tap and kept in the field so the row click handler can dismiss it.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        MyTextView title = dialog
                .findViewById(R.id.title_name);
        ListView listView = dialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.IDS_LINES));

        // The dialog is shown only when lines are known; with an empty list nothing appears.
        if (Info.wirelessLine_list.size() > 0) {
            WirelessLineAdapter wirelessLines_list_Adapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            listView.setAdapter(wirelessLines_list_Adapter);
            wirelessLines_list_Adapter.notifyDataSetChanged();

            dialog.show();
        } else {
            listView.setAdapter(null);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked line replaces the three preferences that the feature calls read;
                // "Status" and "State" are left unchanged here.
                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());

                if (!Connection.CheckInternet(activity))
                    Connection.showAlert(activity);
                else
                    GetFeatures();

                // Dismissed whether or not the feature fetch could be sent.
                dialog.dismiss();
            }
        });
    }

    /**
     * A new adapter is built over the current featureList on each call, and the header is then
     * redrawn.
     */
    private void setData() {
        ManageFeaturesAdapter feature_list_Adapter = new ManageFeaturesAdapter(activity, featureList);
        listView.setAdapter(feature_list_Adapter);
        feature_list_Adapter.notifyDataSetChanged();


        Constants.setHeaderWithNoDropDown(activity, rootView, 2);
    }

    /**
     * Counts '#' characters; for example, "a#b#" gives 2.
     */
    private int countNoOfMessage(String sentence) {
        int count = 0;

        for (int i = 0; i < sentence.length(); i++) {
            if (sentence.charAt(i) == '#')
                count++;
        }

        return count;
    }

    // Get Features
    private void GetFeatures() {
        Utils.showLoading(activity);

        // Uses the stored activation id with a null default; the reply arrives as a "GET_FEATURES"
        // event.
        String url = UrlBuilder.getFeatureList(Info.getPreferenceItem(activity, "ActivationID", null));

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_FEATURES");
    }

    // Get Wireless Lines
    private void WirelessLines() {
        Utils.showLoading(activity);

        // The reply arrives as a "LIST_OF_WIRELESS_LINES" event.
        String url = UrlBuilder.getGetAllMDNs();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
    }


    /**
     * Sends a POST with the stored activation id, the stored mobile number and both arguments; the
     * caller passes the feature name first and "Add" or "Remove" second. The reply arrives as
     * "ACTION_ON_FEATURES".
     */
    public void SettingFeature(String action, String status) {
        Utils.showLoading(activity);

        JSONObject requestJson = JsonBuilder.suspendUnSuspendSMSData(Info.getPreferenceItem(activity, "ActivationID", null),
                Info.getPreferenceItem(activity, "LineMobileNo", null), action, status);

        String url = UrlBuilder.suspendUnSuspendSMSData();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, requestJson, "ACTION_ON_FEATURES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register as a subscriber
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so replies that arrive while the fragment is
        // stopped are not handled here.
        EventBus.getDefault().unregister(this);
    }

    // Called on the main thread when a CustomEvent is posted
    public void onEventMainThread(CustomEvent event) {
        // The flag stays false when "success" is missing or cannot be read, so such replies take
        // the failure branch.
        boolean success = false;
        String errorMessage = "";
        // Tokens are compared ignoring case; a "True" suffix carries a server JSON body, and a
        // "False" suffix carries only an error message.
        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The shared list is replaced before it is filled, so earlier entries never
                // remain.
                Info.wirelessLine_list = new ArrayList<>();

                ArrayList<AllMDNs> lineList =
                        AllMDNs.listFromJson(event.getJsonObject());
                if (lineList != null && lineList.size() > 0) {

                    for (AllMDNs mtm : lineList) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        String mobileNo = mtm.getMobileNumber();
                        String formattedMobileNo = mtm.getFormatedMobileNumber();
                        String activationId = mtm.getActivationId();

                        String status = mtm.getStatusCode();
                        String state = mtm.getDescription();

                        map.put("mobileNo", mobileNo);
                        map.put("formattedMobileNo", formattedMobileNo);
                        map.put("activationId", activationId);

                        map.put("status", status);
                        map.put("state", state);

                        Info.wirelessLine_list.add(map);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.wirelessLine_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);

            // A first line is selected automatically only when none is stored yet; the first
            // entry's five values are then saved.
            if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());

                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());

                Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
            }

            // Features are requested next in every case, using whatever activation id is stored at
            // that point.
            GetFeatures();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_FEATURES True")) {
            Utils.dismissLoading(activity);

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Replaced before it is filled, so the click positions match the rows of the new
                // response.
                featureList = new ArrayList<Map<String, Object>>();
                ArrayList<FeatureList> list =
                        FeatureList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {

                    for (FeatureList feature : list) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        String name = feature.getFeatureName();
                        // The feature's link text becomes "isEnable", which the row click handler
                        // compares with "Y".
                        String isEnable = feature.getLinkText();

                        map.put("name", name);
                        map.put("isEnable", isEnable);

                        featureList.add(map);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                featureList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);

            // When there are no features, a toast is shown and the fragment leaves the back stack.
            if (featureList.size() > 0)
                setData();
            else {
                Toast.makeText(activity, activity.getString(R.string.IDS_COMMUNICATION_NOMESSAGES), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_FEATURES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("ACTION_ON_FEATURES True")) {
            Utils.dismissLoading(activity);

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // A failed change shows the server's message; either way the features are fetched
            // again below so that the list follows the server's state.
            if (!success) {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
            }

            Utils.dismissLoading(activity);

            GetFeatures();
        } else if (event.getToken().equalsIgnoreCase("ACTION_ON_FEATURES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
