/*
 * Shows the details of one wireless line chosen from the account's lines, and lets the user change
 * its nickname, its default-line flag and two opt-in switches. When the view is created it
 * requests the list of lines. Each network call is tagged with a token string, and its reply comes
 * back through EventBus as a CustomEvent whose token is that string plus " true" or " false";
 * onEventMainThread branches on it. The line list is kept in the shared static
 * Info.wirelessLine_list, and its first entry becomes the current activationID, which drives the
 * cellular-info, bucket-balance and update requests. The fragment registers with EventBus in
 * onStart and unregisters in onStop, so replies that arrive while it is stopped are not delivered
 * here.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.WirelessAccountInformationBinding;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Wireless_Account_Info_Model;
import com.brimevik.model.Wireless_Bucket_Info_Model;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Wireless_Account_Info extends Fragment {
    WirelessAccountInformationBinding binding;
    Activity activity;
    /**
     * Activation id of the line on screen. It stays empty until the line list or the drop-down
     * sets it, and every update request sends it unchanged.
     */
    String activationID = "";
    /**
     * Both hold the inverse of the server's SMS-alert and communication flags and are set by the
     * cellular-info handler. The switch dialogs send them as the requested new value, so a line
     * whose alerts are on (flag false) sends false, which opts out.
     */
    boolean smsOptionFlag, receivingOffer;
        
    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public Wireless_Account_Info()
        {

        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = WirelessAccountInformationBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Sets up the header, labels and click listeners, then starts the line-list request; the data
     * for the views arrives later in onEventMainThread.
     */
    private void initView() {
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        activity = getActivity();
        // Sent through LocalBroadcastManager, so only receivers registered inside this app process
        // get the header message.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
        // The no-drop-down header is applied here only if a line number was saved earlier under
        // "LineNo"; the line-list handler applies it again after saving a fresh value.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0)
               Constants.setHeaderWithNoDropDown(activity,binding.getRoot(),2);
        binding.header.pageTitle.setVisibility(View.GONE);
        binding.tvMobileNumber.setText(activity.getString(R.string.IDS_MOBILE_NUMBER)+":");
        binding.tvAccountInfo.setText(activity.getString(R.string.IDS_ACCOUNT_NUMBER)+":");
        // The request is asynchronous, so the listeners below are attached before any line data
        // exists.
        WirelessLines();
        try {
            String nickName = activity.getResources().getString(R.string.IDS_NICK_NAME);
            // The resource text marks the label end with "*"; for example, a label ending "Name*"
            // is shown as "Name:".
            nickName = nickName.replace("*", ":");

            binding.tvNickName.setText(nickName);
            binding.etNickName.setHint(nickName);

        }catch (Exception e){
            e.printStackTrace();
        }
        binding.txtMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropDownDialog();
            }
        });
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCellularNickname();
            }
        });
        binding.isDefaultCheckboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default-line request is sent only after the user confirms. The cellular-info
                // handler disables this layout when the shown line is already the default.
                Constants.showInfoDialogOkCancel(activity,"",activity.getString(R.string.IDS_WIRELESS_DEFAULT_LINE_POPUP),0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        UpdateDefaultLine(activationID);
                    }
                });
            }
        });

        // By the time this click fires, the switch has already toggled itself. The dialog then
        // either sends the requested state or, on Cancel, puts the switch back.
        binding.switchSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                // smsOptionFlag true means the server reported alerts off, so this path opts in,
                // and the tap has just checked the switch.
                if(smsOptionFlag){
                    alert.setMessage(activity.getString(R.string.IDS_WIRELESS_OPT_IN_SMS_ALERT));
                    // Not cancelable, so the user must choose Ok or Cancel; tapping outside cannot
                    // leave the switch out of step with the server.
                    alert.setCancelable(false);
                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends smsOptionFlag, the opposite of the server's current
                                    // value. After success the SMS_ALERT handler reloads the
                                    // cellular info, which re-syncs the switch.
                                    SetSmsAlert(activationID, smsOptionFlag);
                                }
                            });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // In the opt-in path, Cancel unchecks the switch that the tap checked.
                            if(binding.switchSuspend.isChecked()){
                                binding.switchSuspend.setChecked(false);
                            }
                                dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = alert.create();
                    // Showing Alert Message
                    alertDialog.show();
                }else {
                    alert.setMessage(activity.getString(R.string.IDS_WIRELESS_OPT_OUT_SMS_ALERT));
                    alert.setCancelable(false);
                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SetSmsAlert(activationID, smsOptionFlag);
                                }
                            });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // In the opt-out path, Cancel inverts whatever state the tap left. For
                            // example, a tap from checked to unchecked is turned back to checked.
                            if(binding.switchSuspend.isChecked()){
                                binding.switchSuspend.setChecked(false);
                            }else {
                                binding.switchSuspend.setChecked(true);
                            }
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = alert.create();
                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        });
        // Same flow as the SMS switch, driven by receivingOffer and setCommunication. These
        // dialogs are cancelable, though, so dismissing one by tapping outside runs neither button
        // and leaves the switch in its tapped state.
        binding.switchSuspendCommunication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                if(receivingOffer){
                    alert.setMessage(activity.getString(R.string.IDS_WIRELESS_OPT_IN_SMS_ALERT));
                    alert.setCancelable(true);
                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends receivingOffer, which is the inverse of the server's
                                    // communication flag.
                                    setCommunication(activationID, receivingOffer);
                                }
                            });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(binding.switchSuspendCommunication.isChecked()){
                                binding.switchSuspendCommunication.setChecked(false);
                            }
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = alert.create();
                    // Showing Alert Message
                    alertDialog.show();
                }else {
                    alert.setMessage(activity.getString(R.string.IDS_WIRELESS_OPT_OUT_SMS_ALERT));
                    alert.setCancelable(true);
                    alert.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setCommunication(activationID, receivingOffer);
                                }
                            });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(binding.switchSuspendCommunication.isChecked()){
                                binding.switchSuspendCommunication.setChecked(false);
                            }else {
                                binding.switchSuspendCommunication.setChecked(true);
                            }
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = alert.create();
                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so any reply posted while the fragment is
        // stopped never reaches onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent. Tokens are compared without
     * regard to case. If the "success" key is missing, the JSONException is swallowed and
     * isSuccess stays false, so the reply is handled as a failure.
     */
    public void onEventMainThread(CustomEvent ev) {

        String response = "";
        boolean isSuccess = false;
        // A successful cellular-info reply fills the account fields and switch states for the line
        // in activationID.
        if (ev.getToken().equalsIgnoreCase("GET_CELLULAR_INFO" + " " + true)) {
            Utils.dismissLoading(activity);
            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if (isSuccess) {
                Info.cellularInfo = new ArrayList<>();
                Wireless_Account_Info_Model list1 = Wireless_Account_Info_Model.fromJson(ev.getJsonObject());
                if (list1 != null) {
                  // The account sections are shown only once a model has been parsed. A null model
                  // leaves them in their previous state.
                  binding.lvAccountInfo.setVisibility(View.VISIBLE);
                  binding.vwAccountinfo.setVisibility(View.VISIBLE);
                    String ID = list1.getAccountInformation().getAccountNumber();
                    binding.tvProductID.setText(list1.getAccountInformation().getProductId());
                    binding.tvAccountNumber.setText(list1.getAccountInformation().getAccountNumber());
                    binding.tvAccountStatus.setText(list1.getAccountInformation().getAccountStatus());
                    binding.tvCurrentPlan.setText(list1.getAccountInformation().getCurrentPlan());
                    binding.tvDataRemaining.setText(list1.getAccountInformation().getDataRemaining());
                    binding.tvMinutesRemaining.setText(list1.getAccountInformation().getMinutesRemaining());
                    binding.tvSmsMms.setText(list1.getAccountInformation().getSmsRemaining());
                    binding.tvSupplierName.setText(list1.getAccountInformation().getSupplierName());
                    // A default line disables the layout so it cannot be made default again.
                    // Otherwise the views are re-enabled, because they keep their old state when a
                    // different line is selected.
                    if(list1.getAccountInformation().isDefaultLine()){
                        binding.isDefaultCheckboxLayout.setEnabled(false);
                        binding.tvDefaultLine.setFocusable(false);
                        binding.isDefaultCheckboxImage.setVisibility(View.VISIBLE);
                        binding.tvDefaultLine.setTextColor(Constants.setColor(activity,R.color.small_header_bg));
                    }else {
                        binding.tvDefaultLine.setTextColor(Constants.setColor(activity,R.color.black));
                        binding.isDefaultCheckboxLayout.setEnabled(true);
                        binding.tvDefaultLine.setEnabled(true);
                        binding.isDefaultCheckboxImage.setVisibility(View.GONE);
                    }
                    // The flag is saved and then read back as text. The balance request is sent
                    // only when that text equals "true", ignoring case.
                    Info.setPreferenceItem(activity,"loadBucketBalance",list1.getAccountInformation().isLoadBucketBalance());
                    if(Info.getPreferenceItem(activity,"loadBucketBalance","").equalsIgnoreCase("true")) {
                        // The bucket-balance reply later overwrites the data, minutes and SMS
                        // fields that were just set above.
                        getBucketBalance();
                    }
                    // The flag holds the inverse of the server value: alerts on means the switch
                    // is checked and smsOptionFlag is false, so the next confirmed tap sends
                    // false.
                    if(list1.getAccountInformation().isSmsAlert()){
                         smsOptionFlag = false;
                        binding.switchSuspend.setChecked(true);
                    }else {
                         smsOptionFlag = true;
                        binding.switchSuspend.setChecked(false);
                    }
                    if(list1.getAccountInformation().isCommunication()){
                        receivingOffer = false;
                        binding.switchSuspendCommunication.setChecked(true);
                    }else {
                        receivingOffer = true;
                        binding.switchSuspendCommunication.setChecked(false);
                    }
                }
            } else {
                // On failure both account sections are hidden.
                binding.lvAccountInfo.setVisibility(View.GONE);
                binding.vwAccountinfo.setVisibility(View.GONE);
            }
        } else if (ev.getToken().equalsIgnoreCase("WirelessLines" + " " + true)) {
            Utils.dismissLoading(activity);
            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if (isSuccess) {

                // The list is replaced before parsing, so a null or empty result leaves it empty,
                // and showDropDownDialog then shows nothing.
                Info.wirelessLine_list = new ArrayList<>();
                java.util.ArrayList<AllMDNs> list1 = AllMDNs.listFromJson(ev.getJsonObject());
                if (list1 != null && list1.size() > 0) {
                    for (AllMDNs dbbean : list1) {
                        // Each line becomes a map keyed mobileNo, formattedMobileNo, activationId,
                        // status and state. The drop-down and its click handler read entries by
                        // these names.
                        Map<String, Object> hm = new HashMap<>();
                        hm.put("mobileNo", dbbean.getMobileNumber());
                        hm.put("formattedMobileNo", dbbean.getFormatedMobileNumber());
                        hm.put("activationId", dbbean.getActivationId());
                        hm.put("status", dbbean.getStatusCode());
                        hm.put("state", dbbean.getDescription());

                        Info.wirelessLine_list.add(hm);

                    }
                }
                if (Info.wirelessLine_list.size() > 0) {
                    // The first line's values are saved as preferences. mobileNo and status must
                    // be non-null here, because they are converted with toString without a check.
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo") != null ? Info.wirelessLine_list.get(0).get("formattedMobileNo").toString() : "");
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId") != null ? Info.wirelessLine_list.get(0).get("activationId").toString() : "");
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "wirelessMobileNumber", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    // txtMobileNumber shows the activation id only until the block below replaces
                    // it with the formatted number, if one is present.
                    if (Info.wirelessLine_list.get(0).get("activationId") != null) {
                        binding.txtMobileNumber.setText(Info.wirelessLine_list.get(0).get("activationId").toString());
                        activationID = Info.wirelessLine_list.get(0).get("activationId").toString();
                        // Starts the cellular-info request for the first line; its reply is
                        // handled under GET_CELLULAR_INFO.
                        getDashboardCelluarInfo(Info.wirelessLine_list.get(0).get("activationId").toString());

                    }
                    if (Info.wirelessLine_list.get(0).get("formattedMobileNo") != null) {
                        binding.txtMobileNumber.setText(Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                        // The nickname is the text before the first "-": "Home-1234" gives "Home",
                        // and text with no dash is used whole.
                        String splitValue[]=Info.wirelessLine_list.get(0).get("formattedMobileNo").toString().split("-");
                        String nickname = splitValue[0];
                        binding.etNickName.setText(nickname);
                    }
                    // Applied again here because LineNo may have just been set from the first
                    // line.
                    if(Info.getPreferenceItem(activity, "LineNo", "").length()>0) {
                        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 2);
                    }
                }
            } else {
                try
                {
                    // On failure, the server's errorMessage (or empty text if the key is absent)
                    // is stored in Info.response, and the line list is emptied.
                    response = ev.getJsonObject().getString("errorMessage");
                }catch(JSONException ex){

                }
                Info.response = response;
                Info.wirelessLine_list = new ArrayList<>();
            }
        }else if (ev.getToken().equalsIgnoreCase("WirelessLines" + " " + false)) {
                        // A transport-level failure of the line request only stops the loader; the
                        // shared list keeps its previous contents.
                        Utils.dismissLoading(activity);

        }else if (ev.getToken().equalsIgnoreCase("UPDATE_CELLULAR_NICKNAME" + " " + true)) {
            Utils.dismissLoading(activity);

            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            // On success only a dialog is shown. The line list is not reloaded, so the drop-down
            // keeps the old formatted number until the next line-list request.
            if(isSuccess){
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESS_TITLE),0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                   }
                });
            }
        }else if (ev.getToken().equalsIgnoreCase("SMS_ALERT" + " " + true)) {
            Utils.dismissLoading(activity);

            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if(isSuccess){
                // Reloads the cellular info so that the switch and smsOptionFlag match the server
                // again.
                getDashboardCelluarInfo(activationID);
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESS_TITLE),0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            }
        }else if (ev.getToken().equalsIgnoreCase("COMMUNICATION_ALERT" + " " + true)) {
            Utils.dismissLoading(activity);

            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if (isSuccess) {
                // Same re-sync as the SMS branch, this time for receivingOffer and the
                // communication switch.
                getDashboardCelluarInfo(activationID);
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {

                    }
                });
            }
        }else if (ev.getToken().equalsIgnoreCase("GET_BUCKET_BALANCE" + " " + true)) {
            Utils.dismissLoading(activity);
            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if (isSuccess) {
                // On success the model is used without a null check, and it overwrites only the
                // three remaining-balance fields.
                Wireless_Bucket_Info_Model model = Wireless_Bucket_Info_Model.fromJson(ev.getJsonObject());
                binding.tvDataRemaining.setText(model.getDataRemaining());
                binding.tvMinutesRemaining.setText(model.getMinutesRemaining());
                binding.tvSmsMms.setText(model.getSmsRemaining());

            }
        } else if (ev.getToken().equalsIgnoreCase("UPDATE_DEFAULT_LINE" + " " + true)) {
            Utils.dismissLoading(activity);

            try {
                isSuccess = ev.getJsonObject().getBoolean("success");
            }catch (JSONException e){

            }
            if (isSuccess) {
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // Runs after the user closes the success dialog. Reloading the line list
                        // also resets the current line to the first entry.
                        WirelessLines();
                    }
                });
            }
        } else if (ev.getToken().equalsIgnoreCase("GET_CELLULAR_INFO" + " " + false)
                || ev.getToken().equalsIgnoreCase("GET_BUCKET_BALANCE" + " " + false)
                || ev.getToken().equalsIgnoreCase("UPDATE_CELLULAR_NICKNAME" + " " + false)
                || ev.getToken().equalsIgnoreCase("SMS_ALERT" + " " + false)
                || ev.getToken().equalsIgnoreCase("COMMUNICATION_ALERT" + " " + false)
                || ev.getToken().equalsIgnoreCase("UPDATE_DEFAULT_LINE" + " " + false)) {
            // Failed requests in this group only dismiss the loader, with no message to the user.
            Utils.dismissLoading(activity);
        }
    }
    /**
     * A null id skips the request, so no loader appears; an empty string is still sent.
     */
    private void getDashboardCelluarInfo(String actid) {
        if (actid != null) {
            String url = UrlBuilder.GetDashboardCelluarInfo(actid);
            Utils.showLoading(activity);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.GET, url, null, "GET_CELLULAR_INFO");
        }
    }
    /**
     * The loader started here is dismissed by either the "WirelessLines true" or "WirelessLines
     * false" branch.
     */
    private void WirelessLines() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "WirelessLines");
    }
    /**
     * Sends the nickname field's text as it stands, even when empty, for the line in activationID.
     */
    public void UpdateCellularNickname() {
        Utils.showLoading(activity);
        JSONObject jsonobject = JsonBuilder.UpdateCellularNickname(activationID,binding.etNickName.getText().toString());
        String url = UrlBuilder.UpdateCellularNickname();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonobject, "UPDATE_CELLULAR_NICKNAME");
    }
    public void UpdateDefaultLine(String actid) {
        Utils.showLoading(activity);
        JSONObject jsonobject = JsonBuilder.UpdateDefaultLine(actid);
        String url = UrlBuilder.UpdateDefaultLine();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonobject, "UPDATE_DEFAULT_LINE");
    }
    /**
     * smSAlert is the requested new state; the callers pass smsOptionFlag.
     */
    public void SetSmsAlert(String actid,boolean smSAlert) {
        Utils.showLoading(activity);
        JSONObject jsonobject = JsonBuilder.smsAlert(actid,smSAlert);
        String url = UrlBuilder.SetSmsAlert();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonobject, "SMS_ALERT");
    }
    public void setCommunication(String actid,boolean communications) {
        Utils.showLoading(activity);
        JSONObject jsonobject = JsonBuilder.setCommunication(actid, communications);
        String url = UrlBuilder.SetCommunication();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonobject, "COMMUNICATION_ALERT");
    }
    /**
     * Lists the shared lines in a dialog. The dialog is shown only when the list has entries;
     * otherwise it is built but never shown.
     */
    private void showDropDownDialog() {
        final Dialog dialog;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView tileName = (MyTextView)dialog.findViewById(R.id.title_name);
        ListView listRecents = (ListView)dialog.findViewById(R.id.credit_card_list);

        tileName.setText(Utils.capSentence(getString(R.string.IDS_SELECT_CAPS),true));
        if(Info.wirelessLine_list.size()>0) {
            // The adapter holds a reference to the shared list, so row positions match
            // Info.wirelessLine_list indexes.
            CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity, Info.wirelessLine_list);
            listRecents.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        }
        // The click handler reads the shared list by position, relying on the adapter showing that
        // same list in order.
        listRecents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Info.wirelessLine_list.get(position).get("formattedMobileNo") != null) {
                    binding.txtMobileNumber.setText(Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                    // Same nickname rule as the line-list handler: the text before the first "-".
                    String splitValue[]=Info.wirelessLine_list.get(position).get("formattedMobileNo").toString().split("-");
                    String nickname = splitValue[0];
                    binding.etNickName.setText(nickname);
                }
                if (Info.wirelessLine_list.get(position).get("activationId") != null) {
                    String ActivationID = Info.wirelessLine_list.get(position).get("activationId").toString();
                    // Selecting a line changes the activationID used by every later update call,
                    // then reloads that line's info.
                    activationID = ActivationID;
                    getDashboardCelluarInfo(ActivationID);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Drop-down adapter that shows one row per line map, displaying its formattedMobileNo.
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> arrayList) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            list = arrayList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, because the line maps carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows are reused, and their holder is kept in the view tag so the text view
            // is looked up only once per row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.textView = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Map<String, Object> dbean = (HashMap) list.get(position);
            // Every entry must have a non-null formattedMobileNo, or this throws a
            // NullPointerException.
            holder.textView.setText(dbean.get("formattedMobileNo").toString());

            return convertView;
        }

        public class ViewHolder {
            MyTextView textView;
        }
    }
    /**
     * Uses the current activationID. It is called only from the cellular-info handler when
     * loadBucketBalance reads "true".
     */
    private void getBucketBalance() {
        Utils.showLoading(activity);
        String url = UrlBuilder.GetBucketBalance(activationID);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_BUCKET_BALANCE");
    }

}
