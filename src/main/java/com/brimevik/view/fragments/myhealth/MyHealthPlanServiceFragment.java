/*
 * Lists the available health subscription plans and opens the enrollment screen for the plan the
 * user picks. onCreateView issues the plan request. onEventMainThread turns a successful
 * GET_SUBSCRIPTION_PLAN response into healthPlanLists and a HealthSubscriptionPlanAdapter, which
 * calls back into onClick(View, int) with a row position. That position indexes the same
 * healthPlanLists field that was handed to the adapter, so rows and click lookups come from one
 * response.
 */
package com.brimevik.view.fragments.myhealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentMyhealthPlanServiceBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.myhealth.HealthPlanList;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.HealthSubscriptionPlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyHealthPlanServiceFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, HealthSubscriptionPlanAdapter.RecyclerViewClick {
    private FragmentMyhealthPlanServiceBinding binding;
    private List<Map<String, Object>> genderList;
    private List<Map<String, Object>> stateList;
    private RecyclerView planRecycler;
    String subscriptionPlanId;

    public static MyHealthPlanServiceFragment newInstance() {

        return new MyHealthPlanServiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the list given to the adapter. It is replaced on each successful plan response and
     * read by position when an enroll button is clicked.
     */
    ArrayList<HealthPlanList> healthPlanLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyhealthPlanServiceBinding.inflate(inflater, container, false);
        // The plan request starts as soon as the view is inflated. Its result is handled in
        // onEventMainThread.
        getSubscriptionPlan();
        return binding.getRoot();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the two plan radio buttons opposite whenever the urgent-care one changes. Checking
        // it unchecks the urgent-plus-behavioral button, and unchecking it checks that button.
        if (buttonView.getId() == R.id.rd_urgent_care_plan) {
            binding.rdUrgentPlusBehavioral.setChecked(!isChecked);
        }
    }

    private void getSubscriptionPlan() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSubscriptionPlan();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_SUBSCRIPTION_PLAN");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Responses are received only while the fragment is started, between this registration and
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initView() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getActivity().getString(R.string.IDS_MY_HEALTH));
    }

    public void onEventMainThread(CustomEvent event) throws JSONException {
        // Tokens are the request tag followed by " True" or " False", compared case-insensitively.
        // A missing "success" key counts as failure.
        if (event.getToken().equalsIgnoreCase("GET_SUBSCRIPTION_PLAN True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                healthPlanLists = HealthPlanList.listFromJson(event.getJsonObject());
                // The fragment itself is passed as the adapter's click callback, which is how
                // enroll clicks reach onClick(View, int).
                HealthSubscriptionPlanAdapter healthSub = new HealthSubscriptionPlanAdapter(getActivity(), healthPlanLists,this);
                binding.recyclerViewPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerViewPlan.setAdapter(healthSub);
                // The data area and title become visible only for a non-null list. An empty list
                // still shows them, with no rows.
                if (healthPlanLists != null) {
                    binding.lvAllData.setVisibility(View.VISIBLE);
                    binding.tvPlanService.setVisibility(View.VISIBLE);
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // A failure message is stored in the static Info.response rather than shown. An
                // empty or absent errorMessage falls back to the generic failure string.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }            }
            Utils.dismissLoading(getActivity());
        }else if (event.getToken().equalsIgnoreCase("GET_SUBSCRIPTION_PLAN False")) {
            // A "False" token carries its own error message, which is shown directly.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }


    @Override
    public void onClick(View v) {
        // Plan item clicks arrive through onClick(View, int) from the adapter
    }

    /**
     * Replaces the shared frame_container and adds the transaction to the back stack under the
     * fragment's simple class name. A null fragment is ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_urgent_enroll_me:
                // Positions are zero-based, so the first plan passes 1 as the first argument,
                // together with that row's subscription plan id from healthPlanLists.
                menuActons(MyHealthEnrollFragment.newInstance(position+1, healthPlanLists.get(position).getSubscriptionPlanId()));
                break;
        }
    }

    /**
     * Uses the same replace-and-add-to-back-stack steps as menuActon, so Back from enrollment
     * returns to the plan list.
     */
    private void menuActons(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }
}
