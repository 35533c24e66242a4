/*
 * Runs the screen for managing health-plan dependants: it lists existing dependants, lets the user
 * add a new one or edit one picked from the list, and toggles whether a dependant has the policy
 * assigned. Each user action starts a network call through the shared service-call manager with a
 * string tag. The answer comes back as an EventBus CustomEvent, and onEventMainThread picks the
 * branch by matching that tag followed by " True". The form state (relationship, gender, state,
 * date-of-birth parts, planId) is filled by dropdown dialogs or by loading an existing dependant's
 * detail. validate() checks that state before an add or update request is built from it.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentManageDependantsBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.myhealth.ExistingDependents;
import com.brimevik.model.myhealth.ExistingDependentsDetail;
import com.brimevik.model.myhealth.ExistingPlanDetail;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.myhealth.adapter.ExistingDependantAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own form views and, through RecyclerViewClick, for the
 * buttons inside each row of the existing-dependants list.
 */
public class ManageDependantFragment extends Fragment implements View.OnClickListener, ExistingDependantAdapter.RecyclerViewClick {
    private FragmentManageDependantsBinding binding;
    /**
     * relationship, gender and state hold the "value" entries of the chosen dropdown maps, not the
     * shown "text". month and date are kept as two-digit strings and year as four digits, and all
     * three feed the date format string. A null in any of them makes validate() fail.
     */
    private String relationship, gender, month, date, year, state, planId;
    /**
     * monthCount, dayList and birthYearList back the month, day and year pickers. An item's list
     * position is what the pickers turn into the stored value.
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    private ArrayList<String> birthYearList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    /**
     * Replaced entirely by each successful existing-dependents response. Row positions reported by
     * the adapter index into this list.
     */
    private ArrayList<ExistingDependents> existingDependents = new ArrayList<>();
    private ExistingDependantAdapter dependantAdapter;
    /**
     * Row of the last tapped list button. The assign and remove responses update this row, so a
     * tap on another row before the response arrives moves where the change lands.
     */
    private int position;
    /**
     * Set only by a successful detail response. updateDependent reads its member and external ids,
     * which is safe because isUpdateDependent becomes true in the same step.
     */
    private ExistingDependentsDetail existingDependentsDetail;
    /**
     * Chooses between addDependent and updateDependent when the submit button is pressed. It is
     * set true when an existing dependant's detail is loaded, and nothing in this class sets it
     * back to false.
     */
    private boolean isUpdateDependent;
    /**
     * Starts as "0", becomes "1" when the agree control is tapped and the check image shown, and
     * becomes "2" when that image is tapped and hidden again.
     */
    String isCheckedFlag = "0";
    public ManageDependantFragment() {
        // Required empty public constructor
    }

    public static ManageDependantFragment newInstance() {
        ManageDependantFragment fragment = new ManageDependantFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the view-binding root. It then passes the address-line and mobile labels with
        // their string resources to Constants.setRedAsterick before returning the root.
        binding = FragmentManageDependantsBinding.inflate(inflater, container, false);
        Constants.setRedAsterick(binding.address1, getString(R.string.IDS_ADDRESS_1));
        Constants.setRedAsterick(binding.lvMobile, getString(R.string.IDS_MOBILE_NUMBER));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first so that listeners exist. The two requests then start in
        // parallel, and planId is only known after the plan-details response arrives, so an add
        // sent before then carries a null plan id.
        initView();
        getAllDependent();
        getMyPlanDetails();
        initCalendarData();
    }

    /**
     * Fills the picker lists. Days are always "1" to "31" whatever month is chosen. Years run
     * downward from YEAR-18 while above YEAR-90, so the last entry is YEAR-89 and there are 72
     * entries in all.
     */
    private void initCalendarData() {
        // addAll appends, so calling this a second time on the same instance would duplicate every
        // picker entry.
        monthCount.addAll(Arrays.asList(getResources().getStringArray(R.array.month)));
        for (int i = 1; i < 32; i++) {
            dayList.add("" + i);
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = year - 18; i > year - 90; i--)
            birthYearList.add("" + i);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means responses that arrive while the
        // fragment is stopped are not delivered to onEventMainThread.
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
    }

    private void initView() {
        // Local broadcast with action "Header" and a "message" extra, for any receiver in the
        // hosting activity listening for that action.
        Intent nameintent = new Intent("Header");
        nameintent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(nameintent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        Constants.setRedAsterick(binding.tvStreetAddress, getString(R.string.IDS_STREET_ADDRESS));
        Constants.setRedAsterick(binding.selectState, getString(R.string.select_state));
        Constants.setRedAsterick(binding.selectCity, getString(R.string.IDS_SIGUE_SELECT_CITY));
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_MY_HEALTH));
        binding.selectStateLayout.setOnClickListener(this);
        binding.relationshipLayout.setOnClickListener(this);
        binding.llSelectGender.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.tvAddDependant.setOnClickListener(this);
        binding.termsCondition.setOnClickListener(this);
        binding.tvAddDependantShow.setOnClickListener(this);
        binding.termsCondition.setPaintFlags(binding.termsCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Tapping the agree control shows the check image. Tapping the image hides it again, so
        // the two listeners together act as a toggle recorded in isCheckedFlag.
        binding.agreeTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.requestImage.setVisibility(View.VISIBLE);
                isCheckedFlag = "1";
            }
        });

        binding.requestImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.requestImage.setVisibility(View.GONE);
                isCheckedFlag = "2";
            }
        });

        ChannelColor.dynamicBackgroundResource(binding.tvAddDependant,getActivity());
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks on the form views. Dropdown fields open showDropDownDialog with a type
        // key, and the birth-date fields open showCalendarDialog with 1, 2 or 3 for month, day and
        // year.
        switch (view.getId()) {
            case R.id.selectStateLayout:
                showDropDownDialog("STATE");
                break;
            case R.id.relationship_layout:
                showDropDownDialog("RELATIONSHIP");
                break;
            case R.id.ll_select_gender:
                showDropDownDialog("GENDER");
                break;
            case R.id.tv_month:
                showCalendarDialog(1, binding.tvMonth);
                break;
            case R.id.tv_day:
                showCalendarDialog(2, binding.tvDay);
                break;
            case R.id.tv_year:
                showCalendarDialog(3, binding.tvYear);
                break;
            case R.id.tv_add_dependant:
                // Submits only after validate passes. It sends an update once an existing
                // dependant's detail has been loaded, and an add otherwise.
                if (validate())
                    if (!isUpdateDependent)
                        addDependent();
                    else
                        updateDependent();
                break;
            case R.id.termsCondition:
                menuActon(new MyHealthTermConditionWebView());
                break;

            case R.id.tv_add_dependantShow:
                // Reveals the hidden add form and hides the button that opened it. Focus moves to
                // the email field.
                binding.email.requestFocus();
                binding.lvAddBtn.setVisibility(View.VISIBLE);
                binding.tvAddDependantShow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, which gets focus and a toast.
     * Middle name and the second address line are never checked. For example, with a relationship
     * chosen but an empty first name, only the first-name toast appears.
     */
    private boolean validate() {
        if (relationship == null) {
            binding.tvSelectRelationship.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_RELATIONSHIP), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.firstName.getText().toString().length() == 0) {
            binding.firstName.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_FIRSTNAME), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.lastName.getText().toString().length() == 0) {
            binding.lastName.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_LASTNAME), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Uses the platform email pattern, so an empty email also fails here.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()) {
            binding.email.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gender == null) {
            binding.tvSelectGender.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_GENDER), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.address1.getText().toString().length() == 0) {
            binding.address1.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STREET_ADDRESS), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.selectCity.getText().toString().length() == 0) {
            binding.selectCity.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_CITY), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (state == null) {
            binding.stateText.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STATE), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.zip.getText().toString().length() == 0) {
            binding.zip.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_ZIP), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.mobileNumber.getText().toString().length() == 0) {
            binding.mobileNumber.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        }
        // All three parts must have been set, either by the pickers or by loading an existing
        // dependant. Focus goes to the month field even when only the day or year is missing.
        if (month == null || date == null || year == null) {
            binding.tvMonth.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_DOB), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * API call to get all dependent
     */
    private void getAllDependent() {
        // Shows no loading indicator itself, yet its response branch dismisses the indicator. That
        // covers the one shown by getMyPlanDetails when both are started together.
        String url = UrlBuilder.getExistingDependents();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_EXISTING_DEPENDENT");
    }

    /**
     * API call to get plan details
     */
    private void getMyPlanDetails() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyHealthPlanDetails();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "MY_PLAN_DETAILS");
    }


    /**
     * API call to add dependent
     */
    private void addDependent() {
        Utils.showLoading(getActivity());
        // Arguments go in the order JsonBuilder.addDependentParams takes them. Relationship,
        // gender and state are the stored value codes, and the birth date is formatted from month,
        // date and year in that order.
        JSONObject jsonObject = JsonBuilder.addDependentParams(planId, relationship,
                binding.firstName.getText().toString(), binding.etMiddleName.getText().toString(), binding.lastName.getText().toString(),
                binding.email.getText().toString(), gender, binding.address1.getText().toString(),
                binding.address2.getText().toString(), binding.selectCity.getText().toString(), state, binding.zip.getText().toString(),
                String.format(getString(R.string.date_format), month, date, year), binding.mobileNumber.getText().toString()
        );
        String url = UrlBuilder.addDependent();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "ADD_DEPENDENT");
    }

    /**
     * API call to update dependent
     */
    private void updateDependent() {
        Utils.showLoading(getActivity());
        // Same payload as an add, but led by the member id and external id from the loaded detail
        // so the server can identify the record.
        JSONObject jsonObject = JsonBuilder.updateDependentParams(existingDependentsDetail.getMemberId(), existingDependentsDetail.getExternalId(), planId,
                relationship, binding.firstName.getText().toString(), binding.etMiddleName.getText().toString(), binding.lastName.getText().toString(),
                binding.email.getText().toString(), gender, binding.address1.getText().toString(),
                binding.address2.getText().toString(), binding.selectCity.getText().toString(), state, binding.zip.getText().toString(),
                String.format(getString(R.string.date_format), month, date, year), binding.mobileNumber.getText().toString()
        );
        String url = UrlBuilder.updateDependent();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "UPDATE_DEPENDENT");
    }

    /**
     * API call to remove dependent
     *
     * @param dependentId
     */
    private void removeDependent(String dependentId) {
        Utils.showLoading(getActivity());
        // Sent for a row whose policy is assigned. Its response only clears that row's assigned
        // flag, and the row itself stays in the list.
        String url = UrlBuilder.removeDependent(dependentId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.DELETE, url, null, "REMOVE_DEPENDENT");
    }

    /**
     * API call to assign policy to dependent
     *
     * @param dependentId
     */
    private void assignPolicy(String dependentId) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.assignPolicy(dependentId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, null, "ASSIGN_POLICY");
    }

    /**
     * API call to get existing dependent data
     */
    private void getExistingDependentDetail(String dependentId) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getExistingDependentDetail(dependentId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "EXISTING_DEPENDENT_DETAIL");
    }

    /**
     * Called by EventBus on the main thread for every CustomEvent posted while registered. Each
     * branch matches a token made of a request tag plus " True", ignoring case. Tokens that match
     * no branch are ignored.
     */
    public void onEventMainThread(CustomEvent event) throws JSONException {
        if (event.getToken().equalsIgnoreCase("GET_EXISTING_DEPENDENT True")) {
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" key leaves isSuccess false, so the event is
                // treated as a failure and passed to handleErrorMessages.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (isSuccess) {
                existingDependents = ExistingDependents.listFromJson(event.getJsonObject());
                // A new adapter and layout manager are installed on every refresh, so the adapter
                // always wraps the list instance just parsed.
                dependantAdapter = new ExistingDependantAdapter(getActivity(), this, existingDependents);
                binding.listExistingDependant.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.listExistingDependant.setAdapter(dependantAdapter);
                // The headings are only made visible here. An empty result leaves them as they
                // were, while the failure path hides lvHeading.
                if (existingDependents.size() > 0) {
                    binding.lvHeading.setVisibility(View.VISIBLE);
                    binding.tvExitingDepend.setVisibility(View.VISIBLE);
                }
            } else {
                handleErrorMessages(event);
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("MY_PLAN_DETAILS True")) {
            // Only the plan code is kept, into planId for later add and update requests. This
            // branch does not check "success" or dismiss the loading indicator.
            ExistingPlanDetail existingDependentsDetail = ExistingPlanDetail.listFromJson(event.getJsonObject());
            this.planId = existingDependentsDetail.getPlanCode();
        } else if (event.getToken().equalsIgnoreCase("ADD_DEPENDENT True")) {
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (isSuccess) {
                String message = "";
                // On success the "errorMessage" field is used as the message to show if it is
                // non-empty. Otherwise the generic success title is used, and a missing key counts
                // as empty.
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!message.equalsIgnoreCase(""))
                    Info.response = message;
                else
                    Info.response = getActivity().getString(R.string.IDS_SUCCESS_TITLE);

                // Collapses the form back to its show button and reloads the list so the new
                // dependant appears.
                binding.lvAddBtn.setVisibility(View.GONE);
                binding.tvAddDependantShow.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
                getAllDependent();
            } else {
                handleErrorMessages(event);
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("REMOVE_DEPENDENT True")) {
            // Relies on position still pointing at the row whose button started the remove.
            // notifyItemChanged redraws only that row.
            existingDependents.get(position).setPolicyAssigned(false);
            dependantAdapter.notifyItemChanged(position);
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("ASSIGN_POLICY True")) {
            existingDependents.get(position).setPolicyAssigned(true);
            dependantAdapter.notifyItemChanged(position);
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("EXISTING_DEPENDENT_DETAIL True")) {
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            // The loading indicator is dismissed on success and on failure.
            if (isSuccess) {
                // Parses the detail and fills the form. This switches the screen into update mode
                // through setUpExistingDependentData.
                existingDependentsDetail = ExistingDependentsDetail.listFromJson(event.getJsonObject());
                setUpExistingDependentData(existingDependentsDetail);
                Utils.dismissLoading(getActivity());
            } else {
                handleErrorMessages(event);
                Utils.dismissLoading(getActivity());
            }
        } else if (event.getToken().equalsIgnoreCase("UPDATE_DEPENDENT True")) {
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (isSuccess) {
                // Reloads the list before any dialog is shown. Pressing OK in either dialog pops
                // the back stack and leaves this screen.
                binding.tvDependentRelation.requestFocus();
                getAllDependent();
                String message = "";

                try {
                    message = event.getJsonObject().getString("errorMessage");
                    // If the response has no "errorMessage" key, getString throws. The empty catch
                    // below then skips both dialogs, so the list still refreshes but no dialog
                    // appears.
                    if (!message.equalsIgnoreCase(""))
                        Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                    else
                        Constants.showInfoDialogWithOk(getActivity(), "", getActivity().getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        });
                } catch (JSONException e) {
                }

            } else {
                handleErrorMessages(event);
            }
            Utils.dismissLoading(getActivity());
        }

    }

    /**
     * Method to setup data for existing dependent
     *
     * @param detail
     */
    private void setUpExistingDependentData(ExistingDependentsDetail detail) {
        // Switches the submit button into update mode and fills every text field from the detail.
        // Both buttons are relabelled to the update text.
        isUpdateDependent = true;
        binding.firstName.setText(detail.getFirstName());
        binding.etMiddleName.setText(detail.getMiddleName());
        binding.lastName.setText(detail.getLastName());
        binding.email.setText(detail.getEmail());
        binding.address1.setText(detail.getAddress1());
        binding.address2.setText(detail.getAddress2());
        binding.selectCity.setText(detail.getCity());
        binding.zip.setText(detail.getZip());
        binding.mobileNumber.setText(detail.getMobileNumber());
        binding.tvAddDependant.setText(getString(R.string.IDS_UPDATE_DEPENDANT));
        binding.tvAddDependantShow.setText(getString(R.string.IDS_UPDATE_DEPENDANT));


        //set date values
        if (detail.getDateOfBirth() != null) {
            // Expects month/day/year separated by "/". Index 0 is the month number, 1 the day and
            // 2 the year, and all are kept as received.
            String[] date = detail.getDateOfBirth().split("/");
            binding.tvDay.setText(date[1]);
            this.date = date[1];
            // Maps the month number to its name: "04" parses to 4, minus one gives index 3, the
            // fourth entry of the month array.
            binding.tvMonth.setText(Arrays.asList(getResources().getStringArray(R.array.month)).get(Integer.parseInt(date[0]) - 1));
            this.month = date[0];
            binding.tvYear.setText(date[2]);
            this.year = date[2];
        }

        // These three codes are set even if no dropdown entry matches them below. In that case
        // only the shown label stays unchanged.
        gender = detail.getGender();
        relationship = detail.getRelationship();
        state = detail.getState();
        // set relationship
        for (int i = 0; i < Info.relationshipList.size(); i++) {
            HashMap<String, Object> relationship = (HashMap<String, Object>) Info.relationshipList.get(i);
            if (this.relationship.equals(relationship.get("value").toString())) {
                binding.tvSelectRelationship.setText(relationship.get("text").toString());
                break;
            }
        }

        // set gender
        for (int i = 0; i < Info.genderList.size(); i++) {
            HashMap<String, Object> genderList = (HashMap<String, Object>) Info.genderList.get(i);
            if (gender.equals(genderList.get("value").toString())) {
                binding.tvSelectGender.setText(genderList.get("text").toString());
                break;
            }
        }

        // set state
        for (int i = 0; i < Info.stateList.size(); i++) {
            HashMap<String, Object> stateList = (HashMap<String, Object>) Info.stateList.get(i);
            if (state.equals(stateList.get("value").toString())) {
                binding.selectState.setText(stateList.get("text").toString());
                break;
            }
        }
    }

    /**
     * method to handle all error messages
     *
     * @param event
     */
    private void handleErrorMessages(CustomEvent event) {
        // Shows the server's "errorMessage" if present and non-empty, otherwise the generic
        // failure string. The message is also stored in Info.response.
        String message = "";
        try {
            message = event.getJsonObject().getString("errorMessage");
        } catch (JSONException ex) {
        }
        if (!message.equalsIgnoreCase(""))
            Info.response = message;
        else
            Info.response = getActivity().getString(R.string.failure);
        Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        // Hides the existing-dependants heading on every error, including errors from add, update
        // or detail requests.
        binding.lvHeading.setVisibility(View.GONE);
    }

    /**
     * Method to set up a dropdown dialog for select state, relationship and gender
     *
     * @param type
     */
    private void showDropDownDialog(final String type) {
        // Builds a titleless dialog on the list layout. The dialog is shown only when the matching
        // shared list is non-null and non-empty, and a toast appears otherwise.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView dropdownListView = (ListView) dialog.findViewById(R.id.credit_card_list);
        // The type key picks both the title and the shared list of "text"/"value" maps. The same
        // key then decides which field the tapped row fills.
        switch (type) {
            case "STATE":
                title_name.setText(getActivity().getString(R.string.select_state));
                if (Info.stateList != null && Info.stateList.size() > 0) {
                    CommonDropDownAdapter dropdownAdapter = new CommonDropDownAdapter(getActivity(), Info.stateList, type);
                    dropdownListView.setAdapter(dropdownAdapter);
                    dropdownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
                break;

            case "RELATIONSHIP":
                title_name.setText(getActivity().getString(R.string.IDS_RELATIONSHIP));
                if (Info.relationshipList != null && Info.relationshipList.size() > 0) {
                    CommonDropDownAdapter dropdownAdapter = new CommonDropDownAdapter(getActivity(), Info.relationshipList, type);
                    dropdownListView.setAdapter(dropdownAdapter);
                    dropdownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_RELATIONSHIP), Toast.LENGTH_SHORT).show();
                break;

            case "GENDER":
                title_name.setText(getActivity().getString(R.string.IDS_GENDER));
                if (Info.genderList != null && Info.genderList.size() > 0) {
                    CommonDropDownAdapter dropdownAdapter = new CommonDropDownAdapter(getActivity(), Info.genderList, type);
                    dropdownListView.setAdapter(dropdownAdapter);
                    dropdownAdapter.notifyDataSetChanged();
                    dialog.show();
                } else
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_GENDER), Toast.LENGTH_SHORT).show();
                break;
        }
        // A tapped row shows its "text" in the matching label, stores its "value" in the form
        // field and closes the dialog.
        dropdownListView.setOnItemClickListener((parent, view, position, id) -> {
            switch (type) {
                case "STATE":
                    binding.selectState.setText(Info.stateList.get(position).get("text").toString());
                    state = Info.stateList.get(position).get("value").toString();
                    dialog.dismiss();
                    break;

                case "RELATIONSHIP":
                    binding.tvSelectRelationship.setText(Info.relationshipList.get(position).get("text").toString());
                    relationship = Info.relationshipList.get(position).get("value").toString();
                    dialog.dismiss();
                    break;

                case "GENDER":
                    binding.tvSelectGender.setText(Info.genderList.get(position).get("text").toString());
                    gender = Info.genderList.get(position).get("value").toString();
                    dialog.dismiss();
                    break;
            }
        });
    }


    @Override
    public void onClick(View view, int position) {
        // Stores the row before dispatching so the later assign or remove response can find it.
        this.position = position;
        switch (view.getId()) {
            case R.id.tv_modify_dependant:
                getExistingDependentDetail(existingDependents.get(position).getId());
                break;
            case R.id.tv_assign_policy:
                // Acts as a toggle: an assigned row sends the remove request and an unassigned row
                // sends the assign request. The flag flips only when the response arrives.
                if (existingDependents.get(position).isPolicyAssigned()) {
                    removeDependent(existingDependents.get(position).getId());
                } else {
                    assignPolicy(existingDependents.get(position).getId());
                }
                break;

        }
    }

    /**
     * Method to set up a dropdown dialog for selecting the month, day or year of birth
     */
    private void showCalendarDialog(int i, TextView targetView) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView dropdownListView = (ListView) dialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter dropdownAdapter;
        // Chooses title and list by kind: 2 is day, 3 is year, and anything else, including 1, is
        // month.
        switch (i) {
            case 2:
                title_name.setText(getActivity().getString(R.string.select_card_type));
                dropdownAdapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
                break;
            case 3:
                title_name.setText(getActivity().getString(R.string.select_year));
                dropdownAdapter = new UsageHistoryDropDownAdapter(getActivity(), birthYearList);
                break;
            default:
                title_name.setText(getActivity().getString(R.string.select_month));
                dropdownAdapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
        }
        dropdownListView.setAdapter(dropdownAdapter);
        dropdownAdapter.notifyDataSetChanged();
        dropdownListView.setOnItemClickListener((parent, view, position, id) -> {
            switch (i) {
                case 1:
                    binding.tvMonth.setText(monthCount.get(position));
                    // Turns the zero-based row into a two-digit month. Row 0 gives "01", row 8
                    // gives "09" and row 11 gives "12".
                    if (position < 9)
                        month = "0" + (position + 1);
                    else
                        month = String.valueOf(position + 1);
                    break;
                case 2:
                    binding.tvDay.setText(dayList.get(position));
                    // Zero-pads single-digit days: "7" becomes "07", while "15" is kept as is.
                    if (Integer.parseInt(dayList.get(position)) < 10)
                        date = "0" + dayList.get(position);
                    else
                        date = dayList.get(position);
                    break;
                case 3:
                    binding.tvYear.setText(birthYearList.get(position));
                    year = birthYearList.get(position);
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows the "text" of each map in a shared dropdown list. Rows are reused through a ViewHolder
     * kept in the view tag, and the item id is simply the position.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public Activity context;
        public List<Map<String, Object>> list;
        public LayoutInflater inflater;
        public String type;

        public CommonDropDownAdapter(Activity c, List<Map<String, Object>> dropdownList, String type) {
            context = c;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            list = dropdownList;
            this.type = type;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            CommonDropDownAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new CommonDropDownAdapter.ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.dropdownText = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (CommonDropDownAdapter.ViewHolder) convertView.getTag();
            }
            // Each entry is cast to HashMap, so the shared lists must hold HashMap instances.
            // Types other than the three keys leave the reused row's text unchanged.
            final HashMap<String, Object> dropdownHashMap = (HashMap<String, Object>) list.get(i);
            switch (type) {
                case "STATE":
                case "RELATIONSHIP":
                case "GENDER":
                    holder.dropdownText.setText(dropdownHashMap.get("text").toString());
                    break;
            }
            return convertView;

        }

        public class ViewHolder {
            MyTextView dropdownText;
        }
    }

    private void menuActon(final Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment's simple class name serves as both tag and back-stack name. Back navigation
        // then returns to this screen inside frame_container.
        String backStateName = fragment.getClass().getSimpleName();
        fragmentTransaction.replace(R.id.frame_container, fragment, backStateName);
        fragmentTransaction.addToBackStack(backStateName);
        fragmentTransaction.commit();
    }

}
