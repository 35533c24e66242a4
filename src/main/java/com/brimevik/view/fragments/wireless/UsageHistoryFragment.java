/*
 * Shows the usage records of the line stored in the ActivationID preference, for a chosen bill
 * cycle and usage type. onCreateView requests the bill cycles; their reply fills billCycles,
 * selects the first one and calls getUsageDetails. Tapping the cycle or type text opens a dialog
 * list, and each pick sets billCycleEndDate or detailType and requests the details again. Both
 * replies arrive through EventBus in onEventMainThread, where data unwraps the success flag and
 * the data array. Replies are received only while the fragment is started.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentUsageHistoryBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage history of the selected wireless line: the user picks a bill cycle (GetBillCycles) and a
 * usage type, and the calls, messages or data sessions of that cycle (GetUsageDetails) are listed.
 */
public class UsageHistoryFragment extends Fragment {
    /**
     * Fixed usage type choices; the first is the starting type and each is sent as the type
     * parameter of the details request.
     */
    private static final List<String> DETAIL_TYPES = Arrays.asList("Voice", "SMS", "Data");
    private FragmentUsageHistoryBinding binding;
    private Activity activity;
    /**
     * End dates from the last bill-cycle reply, in reply order; the cycle dropdown shows nothing
     * until it has entries.
     */
    private final ArrayList<String> billCycles = new ArrayList<>();
    /**
     * Empty means no cycle has been chosen yet, which makes getUsageDetails do nothing.
     */
    private String billCycleEndDate = "";
    private String detailType = DETAIL_TYPES.get(0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentUsageHistoryBinding.inflate(inflater, container, false);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 2);
        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.headingName.setText(activity.getString(R.string.IDS_USAGE_HISTORY));
        binding.planTypeText.setText(detailType);
        binding.billCycleText.setOnClickListener(v -> showDropDown(billCycles, true));
        // Both texts open the same dialog, and the flag tells the click handler which field to
        // set.
        binding.planTypeText.setOnClickListener(v -> showDropDown(DETAIL_TYPES, false));
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            Utils.showLoading(activity);
            // The reply comes back as a CustomEvent tagged GET_BILL_CYCLES followed by True or
            // False.
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                    UrlBuilder.getBillCycles(activationId()), null, "GET_BILL_CYCLES");
        }
        return binding.getRoot();
    }

    private String activationId() {
        return Info.getPreferenceItem(activity, "ActivationID", "");
    }

    private void showDropDown(List<String> items, boolean billCycle) {
        // An empty list opens no dialog, e.g. when the cycle text is tapped before the cycles
        // reply has arrived.
        if (items.size() == 0) return;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = dialog.findViewById(R.id.title_name);
        title.setText(activity.getString(R.string.IDS_USAGE_HISTORY));
        ListView listView = dialog.findViewById(R.id.credit_card_list);
        listView.setAdapter(new UsageHistoryDropDownAdapter(activity, items));
        // Any pick, even of the value already selected, dismisses the dialog and sends a new
        // details request.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (billCycle) {
                billCycleEndDate = items.get(position);
                binding.billCycleText.setText(billCycleEndDate);
            } else {
                detailType = items.get(position);
                binding.planTypeText.setText(detailType);
            }
            dialog.dismiss();
            getUsageDetails();
        });
        dialog.show();
    }

    private void getUsageDetails() {
        // Guards against a type pick made before any cycle is known.
        if (billCycleEndDate.isEmpty()) return;
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                UrlBuilder.getUsageDetails(activationId(), billCycleEndDate, detailType), null, "GET_USAGE_DETAILS");
    }

    /**
     * Returns the data array only when success is true, and returns null when the array is
     * missing. On false it puts the reply's errorMessage in the placeholder and returns null; a
     * missing success field also gives null.
     */
    private JSONArray data(CustomEvent event) {
        try {
            if (event.getJsonObject().getBoolean("success")) {
                return event.getJsonObject().optJSONArray("data");
            }
            binding.placeHolder.setText(event.getJsonObject().optString("errorMessage"));
        } catch (JSONException e) {
        }
        return null;
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_BILL_CYCLES True")) {
            Utils.dismissLoading(activity);
            billCycles.clear();
            JSONArray array = data(event);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cycle = array.optJSONObject(i);
                    // Entries may be objects carrying billCycleEndDate or plain values taken as
                    // they stand; empty results are skipped.
                    String endDate = cycle != null ? cycle.optString("billCycleEndDate") : array.optString(i);
                    if (!endDate.isEmpty()) billCycles.add(endDate);
                }
            }
            if (billCycles.size() > 0) {
                // The first cycle in reply order becomes the selection, and its details are
                // fetched at once.
                billCycleEndDate = billCycles.get(0);
                binding.billCycleText.setText(billCycleEndDate);
                getUsageDetails();
            } else {
                // With no cycles, only the placeholder is shown and no details request is sent.
                binding.placeHolder.setVisibility(View.VISIBLE);
            }
        } else if (event.getToken().equalsIgnoreCase("GET_USAGE_DETAILS True")) {
            Utils.dismissLoading(activity);
            List<Map<String, Object>> usage = new ArrayList<>();
            JSONArray array = data(event);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Non-object entries are skipped, and missing fields become empty strings
                    // through optString.
                    if (item == null) continue;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("date", item.optString("date"));
                    map.put("direction", item.optString("direction"));
                    map.put("to", item.optString("to"));
                    map.put("callDuration", item.optString("callDuration"));
                    map.put("from", item.optString("from"));
                    usage.add(map);
                }
            }
            // A fresh adapter replaces the old rows, so a failed reply empties the list and shows
            // the placeholder.
            binding.transList.setAdapter(new UsageHistoryAdapter(activity, usage));
            binding.placeHolder.setVisibility(usage.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (event.getToken().equalsIgnoreCase("GET_BILL_CYCLES False") || event.getToken().equalsIgnoreCase("GET_USAGE_DETAILS False")) {
            Utils.dismissLoading(activity);
            // Transport-level failure of either request: the event's own error message is shown.
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering routes CustomEvent posts to onEventMainThread until onStop unregisters the
        // fragment.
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
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
