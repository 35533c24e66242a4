/*
 * Shows the list of legal documents held in the shared static Info.legalLinkList, each entry a map
 * with name and link keys. initView draws that list when the activity is created.
 * onEventMainThread rebuilds the list from a GET_LEGAL_AGREEMENT reply received through EventBus
 * and redraws it the same way. Tapping a row opens Fragment_Legal_Webview with that row's name and
 * link as arguments.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentLegalBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.LegalList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.Legal_Adapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class Fragment_Legal extends Fragment implements OnItemSelection {
    FragmentLegalBinding binding;
    Legal_Adapter legal_adapter;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and activity are already set when initView uses
        // them.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentLegalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void initView() {
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_LEGAL_DOCUMENTS));
        // No fetch happens here: the list is whatever an earlier load stored. An empty list is
        // replaced by a new empty one and the no-record text is shown.
        if (Info.legalLinkList.size() > 0) {
            Utils.dismissLoading(activity);
            legal_adapter = new Legal_Adapter(activity, Info.legalLinkList, this);
            binding.rvlegalList.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvlegalList.setAdapter(legal_adapter);
            legal_adapter.notifyDataSetChanged();
            binding.rvlegalList.setVisibility(View.VISIBLE);
            binding.tvNoRecoed.setVisibility(View.GONE);


        } else {
            Utils.dismissLoading(activity);
            Info.legalLinkList = new ArrayList<Map<String, Object>>();
            binding.rvlegalList.setAdapter(null);
            binding.rvlegalList.setVisibility(View.GONE);
            binding.tvNoRecoed.setVisibility(View.VISIBLE);
        }

    }

    private void getLegalAgreement() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getLegalAgreement();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_LEGAL_AGREEMENT");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while the fragment is started; a reply arriving after onStop is
        // not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // The list is cleared before the status check, so a failed reply ends with an empty
            // list and the no-record view instead of stale rows. For example, success with three
            // entries gives three maps and a visible list, while success with none shows the
            // no-record text.
            Info.legalLinkList = new ArrayList<Map<String, Object>>();
            if (status) {
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                ArrayList<LegalList> cardList = LegalList.listFromJson(event.getJsonObject());
                if (cardList != null && cardList.size() > 0) {
                    for (LegalList mwl : cardList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String name = mwl.getName();
                        String link = mwl.getLink();
                        map.put("name", name);
                        map.put("link", link);
                        Info.legalLinkList.add(map);
                    }
                }
            } else {
                String msg1 = "";
                try {
                    msg1 = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                // The server message is stored in Info.response and not displayed here; a missing
                // errorMessage stores an empty string.
                Info.response = msg1;
            }
            if (Info.legalLinkList.size() > 0) {
                legal_adapter = new Legal_Adapter(activity, Info.legalLinkList, this);
                binding.rvlegalList.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvlegalList.setAdapter(legal_adapter);
                legal_adapter.notifyDataSetChanged();
                binding.rvlegalList.setVisibility(View.VISIBLE);
                binding.tvNoRecoed.setVisibility(View.GONE);

            } else {
                Utils.dismissLoading(activity);
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                binding.rvlegalList.setAdapter(null);
                binding.rvlegalList.setVisibility(View.GONE);
                binding.tvNoRecoed.setVisibility(View.VISIBLE);
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT False")) {
            // The False token shows the event's own error message and leaves the list and views
            // unchanged.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public <T> void getItem(T position) {
        try {
            int pos = Integer.parseInt(position.toString());
            Bundle arg = new Bundle();
            arg.putString("name", Info.legalLinkList.get(pos).get("name").toString());
            arg.putString("link", Info.legalLinkList.get(pos).get("link").toString());
            Fragment fragment = new Fragment_Legal_Webview();
            fragment.setArguments(arg);
            Constants.menuActon(fragment, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
