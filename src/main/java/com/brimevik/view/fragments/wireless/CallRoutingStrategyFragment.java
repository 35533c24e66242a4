/*
 * Shows the call routing strategies held in the shared Info.callRoutingList as a single-choice
 * list and saves the chosen one. onCreateView builds the descriptions from that list and
 * pre-checks the entry whose id equals the "defaultValue" argument. submit validates the checked
 * position and sends a PUT with that entry's id. The reply arrives through EventBus in
 * onEventMainThread, which on success pops this fragment and calls
 * MainWirelessFragment_New.CallRouting. Positions in the list view and in Info.callRoutingList
 * must match, because submit indexes the shared list by the checked position.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentCallRoutingBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * Choose how calls to the line are routed: one of the strategies in Info.callRoutingList (filled by
 * the CallRouting reply), the current one ("defaultValue" argument) checked; submit saves it.
 */
public class CallRoutingStrategyFragment extends Fragment {
    private FragmentCallRoutingBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentCallRoutingBinding.inflate(inflater, container, false);
        Constants.setHeaderWithNoDropDown(activity, binding.getRoot(), 2);
        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.headingName.setText(activity.getString(R.string.IDS_CALL_ROUTING_STRATEGY_SMALL));
        ChannelColor.dynamicBackgroundResource(binding.btnSubmit, activity);

        // Without arguments or without the key, defaultValue is null and nothing is pre-checked.
        String defaultValue = getArguments() != null ? getArguments().getString("defaultValue") : null;
        ArrayList<String> descriptions = new ArrayList<>();
        // A value of -1 means no match; if several ids equal defaultValue, the last one wins
        // because the loop keeps overwriting.
        int checked = -1;
        if (Info.callRoutingList != null) {
            for (int i = 0; i < Info.callRoutingList.size(); i++) {
                Map<String, Object> routing = Info.callRoutingList.get(i);
                // Both fields are read with String.valueOf, so a missing description shows as
                // "null".
                descriptions.add(String.valueOf(routing.get("description")));
                if (defaultValue != null && defaultValue.equals(String.valueOf(routing.get("id")))) {
                    checked = i;
                }
            }
        }
        // Single choice mode is what lets getCheckedItemPosition in submit report the selection.
        binding.listRotuing.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listRotuing.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, descriptions));
        if (checked > -1) {
            binding.listRotuing.setItemChecked(checked, true);
        }
        binding.btnSubmit.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private void submit() {
        int position = binding.listRotuing.getCheckedItemPosition();
        // Rejects the submit when nothing is checked, or when the shared list was cleared or
        // shrank after the view was built, e.g. a checked position 3 with only 3 entries shows the
        // validation toast.
        if (position == ListView.INVALID_POSITION || Info.callRoutingList == null || position >= Info.callRoutingList.size()) {
            Toast.makeText(activity, activity.getString(R.string.IDS_CALL_ROUTING_STRATEGY_VALIDATION), Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity is checked only after validation passes, so a missing choice is reported
        // even when offline.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
            return;
        }
        Utils.showLoading(activity);
        // The id is taken from the shared list at submit time, not from the description shown.
        String url = UrlBuilder.setCallroutingStrategy(String.valueOf(Info.callRoutingList.get(position).get("id")));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "SET_CALL_ROUTING");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("SET_CALL_ROUTING True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing success field leaves success false, so the reply is treated as a
                // failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the fragment pops itself off the back stack and then runs
            // MainWirelessFragment_New.CallRouting with the activity.
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                MainWirelessFragment_New.CallRouting(activity);
            } else {
                try {
                    // If errorMessage is missing too, no toast appears and only the loading
                    // indicator is dismissed.
                    Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }
            }
        } else if (event.getToken().equalsIgnoreCase("SET_CALL_ROUTING False")) {
            // Transport-level failure: the event's own error message is shown instead of a reply
            // field.
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies are delivered only while the fragment is registered, between onStart and onStop.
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
