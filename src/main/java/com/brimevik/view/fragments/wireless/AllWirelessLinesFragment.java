/*
 * Lists the account's wireless lines and lets the user switch a line between suspended and active.
 * onCreateView wires up the list and, when online, calls getAllLines. The reply arrives through
 * EventBus in onEventMainThread, which rebuilds the lines list and the adapter. A tap goes through
 * confirm and then suspension, which records selectedLine and sends a PUT. That reply updates a
 * stored preference when the line is the current one, then reloads the list. Replies are received
 * only between onStart and onStop, while the fragment is registered.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentCommonListviewBinding;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * All wireless lines of the account with their state. Tapping a line suspends it, or unsuspends it
 * when it is suspended, after a confirmation.
 */
public class AllWirelessLinesFragment extends Fragment {
    private FragmentCommonListviewBinding binding;
    private Activity activity;
    /**
     * Rows shown in the list, in adapter order, so a click position indexes straight into it. Each
     * map holds mobileNo, activationId, status, state and formattedMobileNo, and only the
     * ALL_WIRELESS_LINES reply refills it.
     */
    private final List<Map<String, Object>> lines = new ArrayList<>();
    /**
     * Line of the last suspend or unsuspend request, read back when its reply arrives; it is null
     * until the first request is sent.
     */
    private Map<String, Object> selectedLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Sends a local "Header" broadcast with a message extra for any receiver registered for
        // that action.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        binding = FragmentCommonListviewBinding.inflate(inflater, container, false);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 2);
        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.headingName.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
        // The listener reads lines at click time, so it sees rows rebuilt by later replies.
        binding.commonListview.setOnItemClickListener((parent, view, position, id) -> confirm(lines.get(position)));
        // When offline, only an alert is shown and the list gets no adapter.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getAllLines();
        }
        return binding.getRoot();
    }

    /**
     * Case-insensitive substring test on the state text; a missing state becomes the string "null"
     * and counts as not suspended.
     */
    private boolean isSuspended(Map<String, Object> line) {
        return String.valueOf(line.get("state")).toLowerCase().contains("suspend");
    }

    /**
     * The request is sent only from the positive button; setCancelable(false) stops back or an
     * outside tap from closing the dialog.
     */
    private void confirm(Map<String, Object> line) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), (dialog, which) -> {
                    dialog.dismiss();
                    suspension(line);
                })
                .setNegativeButton(activity.getString(R.string.IDS_CANCEL), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void getAllLines() {
        Utils.showLoading(activity);
        // The reply comes back as a CustomEvent whose token is this tag followed by True or False.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.getGetAllMDNs(), null, "ALL_WIRELESS_LINES");
    }

    private void suspension(Map<String, Object> line) {
        // Kept so the reply handler knows which line this request was for.
        selectedLine = line;
        String activationId = String.valueOf(line.get("activationId"));
        // The direction follows the current state, e.g. a state of "Suspended" picks the unsuspend
        // URL and "Active" picks the suspend URL.
        String url = isSuspended(line) ? UrlBuilder.UnSuspendWirelessAccount(activationId) : UrlBuilder.suspendWirelessAccount(activationId);
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "SUSPEND_WIRELESS_LINE");
    }

    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared ignoring case, and a token matching no branch is ignored.
        if (event.getToken().equalsIgnoreCase("ALL_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);
            // Cleared before the success check, so a failed reply leaves an empty list rather than
            // the old rows.
            lines.clear();
            if (isSuccess(event)) {
                ArrayList<AllMDNs> model = AllMDNs.listFromJson(event.getJsonObject());
                if (model != null) {
                    for (AllMDNs info : model) {
                        Map<String, Object> line = new HashMap<>();
                        line.put("mobileNo", info.getMobileNumber());
                        line.put("activationId", info.getActivationId());
                        line.put("status", info.getStatusCode());
                        line.put("state", info.getDescription());
                        // The label joins the formatted number and the description, e.g. a
                        // description of "Active" appends " (Active)".
                        line.put("formattedMobileNo", info.getFormatedMobileNumber() + " (" + info.getDescription() + ")");
                        lines.add(line);
                    }
                }
            }
            // A new adapter is set on every reply, even when the list is empty.
            binding.commonListview.setAdapter(new WirelessLineAdapter(activity, lines));
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_WIRELESS_LINE True")) {
            Utils.dismissLoading(activity);
            if (isSuccess(event)) {
                // selectedLine still holds the state from before the request, so the opposite is
                // stored: a line that was suspended stores "0" and an active one stores "1". This
                // happens only for the line held in the ActivationID preference.
                if (selectedLine != null && String.valueOf(selectedLine.get("activationId")).equals(Info.getPreferenceItem(activity, "ActivationID", ""))) {
                    Info.setPreferenceItem(activity, "WirelessSuspend", isSuspended(selectedLine) ? "0" : "1");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                // Reloads so the list shows the new state.
                getAllLines();
            }
        } else if (event.getToken().equalsIgnoreCase("ALL_WIRELESS_LINES False") || event.getToken().equalsIgnoreCase("SUSPEND_WIRELESS_LINE False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    /**
     * Returns true only when the reply's success field is true. On false it shows the reply's
     * errorMessage as a toast, and a missing field falls through to false.
     */
    private boolean isSuccess(CustomEvent event) {
        try {
            if (event.getJsonObject().getBoolean("success")) return true;
            Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering routes CustomEvent posts to onEventMainThread; after onStop, replies are not
        // delivered to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume to AppData, paired with the pause call in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
