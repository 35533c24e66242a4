/*
 * Shows the health section's menu grid and opens the screen that matches each tapped item. View
 * setup sends a header broadcast, styles the header, wires a four-column grid adapter and builds
 * the menu from the enrollment flag cached in Info. The static getInitMyHealth starts a GET
 * request. Its result comes back through EventBus as a CustomEvent, and onEventMainThread copies
 * enrollment, customer info, the MeMD URL, the terms and the state, gender and relationship option
 * lists into Info's static fields before rebuilding the menu. Events are received only between
 * onStart and onStop, while this fragment is registered.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentMyHealthBinding;
import com.brimevik.model.AppMenuItem;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.myhealth.Healthcustomerinfo;
import com.brimevik.model.myhealth.Healthgender;
import com.brimevik.model.myhealth.Healthstates;
import com.brimevik.model.myhealth.MyHealthEnroll;
import com.brimevik.model.myhealth.RelationShipList;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.WalletMenuAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelection and passes itself to the menu adapter, so taps on menu items reach
 * getItem.
 */
public class MyHealthDashBoardFragment extends Fragment implements OnItemSelection {

    private FragmentMyHealthBinding binding;
    private WalletMenuAdapter menuAdapter;

    /**
     * Ordinals serve as int ids in AppMenuItem: each item's parent is DEFAULT (0) and its current
     * menu is its own screen, for example PLAN_DETAILS is 3. Reordering the constants changes
     * these ids and the matches in getItem.
     */
    private enum MenuScreen
    {
        DEFAULT,
        ENROLL,
        MYHEALTH_DASHBOARD,
        PLAN_DETAILS,
        MANAGE_DEPENDANTS,
        REQUEST_CARE,
        SCHEDULE_APPOINTMENT,
        VISIT_HISTORY
    }

    private MenuScreen screen;
    /**
     * Limits the redirect for users who are not enrolled to one per fragment instance, so
     * returning here with Back does not redirect again.
     */
    private boolean planServiceShown;
    private List<Map<String, Object>> stateList, relationshipList, genderList;
    LinearLayout lv_myhealth;
    String memdUrl;

    public static MyHealthDashBoardFragment newInstance()
    {
        MyHealthDashBoardFragment fragment = new MyHealthDashBoardFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment framework attaches
        // the returned root itself.
        binding = FragmentMyHealthBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because it needs both the host activity and the inflated binding.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With this EventBus, methods named onEventMainThread are called on the main thread, which
        // lets the handler touch views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering mirrors onStart, so an event posted while the fragment is stopped does not
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Local broadcast with the action "Header"; only receivers registered for that action in
        // this process get it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.headingName.setText(getActivity().getString(R.string.IDS_MY_HEALTH));
        menuAdapter = new WalletMenuAdapter(getContext(), new ArrayList<>(), this);
        // Four columns, so the three items of the enrolled menu fit in one row.
        binding.listHealthMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.listHealthMenu.setHasFixedSize(true);
        binding.listHealthMenu.setNestedScrollingEnabled(false);
        binding.listHealthMenu.setAdapter(menuAdapter);

        screen = MenuScreen.DEFAULT;
        dynamicColorChanges();
        // Boolean.valueOf yields true only for "true", ignoring case. A null or any other text
        // counts as not enrolled and triggers the redirect.
        createMenuList(Boolean.valueOf(Info.enrolled));
    }

    /**
     * Shows the loading indicator and tags the request with "GET_INIT_MYHEALTH". The handler
     * matches that tag with " True" or " False" appended and dismisses the indicator in both
     * cases.
     */
    public static void getInitMyHealth(Activity activity) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getInitMyHealth();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity ,
                Request.Method.GET, url, null, "GET_INIT_MYHEALTH");
    }

    private void createMenuList(Boolean enrolled) {
        ArrayList<AppMenuItem> menuItems = new ArrayList<>();
        // A user who is not enrolled is sent straight to the plan service screen, once per
        // fragment instance, so Back can return here. The menu stays empty, and the loading
        // indicator is not dismissed here.
        if (! enrolled && ! planServiceShown) {
            planServiceShown = true;
            Fragment fragment = MyHealthPlanServiceFragment.newInstance();
            menuActons(fragment);
        }

        // The enrolled menu has three items: dashboard, plan details and dependants. The adapter
        // list is replaced, not appended to.
        if (enrolled) {
            menuItems.add(new AppMenuItem(getActivity().getString(R.string.IDS_MYHEALTH_DASHBOARD), R.drawable.ic_myhealthdashboard,
                    MenuScreen.DEFAULT.ordinal(), MenuScreen.MYHEALTH_DASHBOARD.ordinal()));
            menuItems.add(new AppMenuItem(getActivity().getString(R.string.IDS_PLAN_DETAILS), R.drawable.ic_plan_details,
                    MenuScreen.DEFAULT.ordinal(), MenuScreen.PLAN_DETAILS.ordinal()));
            menuItems.add(new AppMenuItem(getActivity().getString(R.string.IDS_MANAGE_DEPENDANTS), R.drawable.ic_dependant,
                    MenuScreen.DEFAULT.ordinal(), MenuScreen.MANAGE_DEPENDANTS.ordinal()));
            menuAdapter.refreshList(menuItems);
            Utils.dismissLoading(getActivity());
        }
    }

    @Override
    public <T> void getItem(T t) {
        if (t instanceof AppMenuItem) {
            AppMenuItem menuItem = (AppMenuItem) t;
            if (menuItem.getCurrentMenu() == MenuScreen.ENROLL.ordinal()) {
                Fragment fragment = MyHealthPlanServiceFragment.newInstance();
                menuActons(fragment);
            } else if (menuItem.getCurrentMenu() == MenuScreen.MYHEALTH_DASHBOARD.ordinal()) {
                Fragment fragment = new MyHealthDashBoardWebviewFragment();
                menuActons(fragment);
            } else if (menuItem.getCurrentMenu() == MenuScreen.PLAN_DETAILS.ordinal()) {
                Fragment fragment = MyHealthPlanDetailsFragment.newInstance();
                menuActons(fragment);
                // Only this branch also dismisses the loading indicator after opening its screen.
                Utils.dismissLoading(getActivity());
            } else if (menuItem.getCurrentMenu() == MenuScreen.MANAGE_DEPENDANTS.ordinal()) {
                Fragment fragment = ManageDependantFragment.newInstance();
                menuActons(fragment);
            } else if (menuItem.getCurrentMenu() == MenuScreen.REQUEST_CARE.ordinal()) {
                Fragment fragment = MEMDFragment.newInstance();
                menuActons(fragment);
            }
        }
    }

    /**
     * Replaces the content of frame_container and records the transaction on the back stack under
     * the target's simple class name, so Back returns to this menu. That name is also the
     * fragment's tag. A null fragment is ignored.
     */
    private void menuActons(Fragment fragment) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container,
                fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Unlike menuActons, this adds the fragment over the current one and makes no back stack
     * entry.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container,
                fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH True")) {
            boolean isSuccess = false;
            // A missing or non-boolean "success" field throws JSONException and is treated as
            // failure.
            try {
                JSONObject jsonObject = customEvent.getJsonObject();

                isSuccess = jsonObject.getBoolean("success");

            } catch (JSONException e) {
                isSuccess = false;
            }
            // Dismissed before either outcome is processed. createMenuList may dismiss it again
            // when the user is enrolled.
            Utils.dismissLoading(getActivity());
            if (isSuccess) {
                MyHealthEnroll myHealthEnroll = MyHealthEnroll.fromJson(customEvent.getJsonObject());
                Info.healthcustomerinfo = Healthcustomerinfo.fromJson(customEvent.getJsonObject());
                // Stored as a string, so the Boolean.valueOf in initView reads it back when this
                // screen is next set up.
                Info.enrolled = String.valueOf(myHealthEnroll.getIsEnrolled());
                // The menu is rebuilt before the option lists are filled, and a user who is not
                // enrolled is redirected at this point.
                createMenuList(myHealthEnroll.getIsEnrolled());
                Info.memdUrl = myHealthEnroll.getMeMdURL();
                Info.termCondition = myHealthEnroll.getTermsConditionAgreement();
                ArrayList<Healthstates> healthstatesArrayList = myHealthEnroll.getStates();
                // Clearing before refilling means a repeated response replaces the entries instead
                // of duplicating them. A null or empty source leaves the list empty, and each
                // entry is a map with "text" and "value" keys.
                Info.stateList.clear();
                if ( healthstatesArrayList != null &&  healthstatesArrayList.size() > 0) {
                    for (Healthstates healthstates : healthstatesArrayList) {
                        Map<String, Object> state = new HashMap<>();
                        String text = healthstates.getText();
                        String value = healthstates.getValue();
                        state.put("text", text);
                        state.put("value", value);
                        Info.stateList.add(state);
                    }
                }
                ArrayList<Healthgender> healthgenderArrayList = myHealthEnroll.getGender();
                // Same clear-and-fill pattern as the state list, using the gender options.
                Info.genderList.clear();
                if ( healthgenderArrayList != null &&  healthgenderArrayList.size() > 0) {
                    for (Healthgender healthstates : healthgenderArrayList) {
                        Map<String, Object> gender = new HashMap<>();
                        String text = healthstates.getText();
                        String value = healthstates.getValue();
                        gender.put("text", text);
                        gender.put("value", value);
                        Info.genderList.add(gender);
                    }
                }
                // Relationships are parsed from the whole response object, not taken from the
                // MyHealthEnroll model.
                ArrayList<RelationShipList> relationShipLists = RelationShipList.listFromJson(customEvent.getJsonObject());
                Info.relationshipList.clear();
                if (relationShipLists != null && relationShipLists.size() > 0) {
                    for (RelationShipList healthstates : relationShipLists) {
                        Map<String, Object> relationShipList = new HashMap<>();
                        String text = healthstates.getText();
                        String value = healthstates.getValue();
                        relationShipList.put("text", text);
                        relationShipList.put("value", value);
                        Info.relationshipList.add(relationShipList);
                    }
                }

            } else {
                // On failure a non-empty "errorMessage" is kept in Info.response, and otherwise
                // the generic failure string is used. Nothing is shown to the user here.
                String response = "";
                JSONObject jsonObject = customEvent.getJsonObject();
                try {
                    response = jsonObject.getString("errorMessage");
                } catch (JSONException e) {}
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                } else {
                    {
                        Info.response = getActivity().getString(R.string.failure);
                    }
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * Reads the "BGColor" preference (default empty) and matches it case-insensitively to a hex
     * colour passed to dynamicCheck. An empty or unknown value falls back to "#0000FF". The
     * KinesisBlue branch is the only one that writes no log line.
     */
    public void dynamicColorChanges() {
        if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Black")){
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }else if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Red")){
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        }else if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Green")){
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        }else if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Lime")){
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        }else if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Purple")){
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        }else if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")){
            dynamicCheck("#283655");
        }else{
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }
    public void dynamicCheck(String str){
    }
}
