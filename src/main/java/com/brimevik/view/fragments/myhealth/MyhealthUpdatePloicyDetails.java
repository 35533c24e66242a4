/*
 * Shows an editable form for a health plan's primary policy holder, prefilled from the shared
 * Info.healthcustomerinfo record, and posts the edited values to the server. initView fills the
 * day, month and year lists, prefills the fields through customerInfo, and wires every click. The
 * dropdown dialogs write the chosen state, gender and birth-date parts back into the form and into
 * the date, month and year strings. The update button runs validation and then updatePolicy.
 * Replies arrive as EventBus CustomEvents in onEventMainThread, which only receives them between
 * onStart and onStop; a successful update pops the back stack and calls getInitMyHealth, whose
 * reply reloads Info's lookup lists.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentUpdatePolicyDetailsBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.myhealth.Healthcustomerinfo;
import com.brimevik.model.myhealth.Healthgender;
import com.brimevik.model.myhealth.Healthstates;
import com.brimevik.model.myhealth.MyHealthEnroll;
import com.brimevik.model.myhealth.RelationShipList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.myhealth.adapter.GenderMyHealthAdapter;
import com.brimevik.view.fragments.myhealth.adapter.StateMyHealthAdapter;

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
 * Fragment that edits the primary policy holder and handles the server replies for that edit and
 * for the follow-up reload of health data.
 */
public class MyhealthUpdatePloicyDetails extends Fragment implements View.OnClickListener {
    FragmentUpdatePolicyDetailsBinding binding;
    private List<Map<String, Object>> genderList;
    private List<Map<String, Object>> stateList;
    AlertDialog myDialog;
    private ImageView requestImage;
    /**
     * date, month and year hold the birth-date parts that updatePolicy formats; month is the
     * 1-based month number, not the name shown in tvMonth.
     */
    String date, month, year, genderID, gender,state,stateID;
    private LinearLayout agree_terms;
    GenderMyHealthAdapter.RecyclerViewClick genderlistener;
    StateMyHealthAdapter.RecyclerViewClick statelistener;

    /**
     * Month names from R.array.month; a list position p stands for month number p + 1.
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    /**
     * Holds 25 years, starting at the current year and counting up.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Holds birth years from newest to oldest, filled by initView.
     */
    private ArrayList<String> birthYearList = new ArrayList<>();
    /**
     * Holds the day numbers 1 to 31 for every month; the day is not checked against the chosen
     * month.
     */
    private ArrayList<String> dayList = new ArrayList<>();
    RecyclerView rv_layout;
    TextView tv_select;
    /**
     * Starts at "0", becomes "1" when the terms row is tapped and "2" when the check image is
     * tapped again; validation accepts only "1".
     */
    String isCheckedFlag="0";

    public MyhealthUpdatePloicyDetails() {
    }

    /**
     * Stores the plan number in the arguments under "HEALTH_PLAN", so it survives the fragment
     * being recreated.
     */
    public static MyhealthUpdatePloicyDetails newInstance(int healthPlan) {
        MyhealthUpdatePloicyDetails fragment = new MyhealthUpdatePloicyDetails();
        Bundle args = new Bundle();
        args.putInt("HEALTH_PLAN", healthPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without being attached to the container and is kept so initView
        // and the handlers can reach every view.
        binding = FragmentUpdatePolicyDetailsBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means server replies are delivered to
        // this fragment only while it is started.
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
        // Sends a local broadcast with the action "Header" and the message "mWallet-", so any
        // receiver registered for that action can update its header.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet" + "-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        Constants.setRedAsterick(binding.tvStreetAddress, getString(R.string.IDS_STREET_ADDRESS));
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_MY_HEALTH));
        ChannelColor.dynamicBackgroundResource(binding.updatePolicy, getActivity());
        setOnClickListener();
        // The lists are fields that outlive the view, so they are cleared before refilling;
        // without this, a view recreated from the back stack would show every entry twice.
        monthCount.clear();
        dayList.clear();
        yearList.clear();
        birthYearList.clear();
        monthCount.addAll(Arrays.asList(getResources().getStringArray(R.array.month)));
        Constants.setRedAsterick(binding.tvStreetAddress, getString(R.string.IDS_STREET_ADDRESS));
        Constants.setRedAsterick(binding.lvMobile, getString(R.string.IDS_MOBILE_NUMBER));

        // Adds the days 1 through 31, which gives 31 entries.
        for (int i = 1; i < 32; i++) {
            dayList.add(String.valueOf(i));
        }
        // If the current year is Y, this adds Y through Y + 24.
        int curent = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = curent; i < (curent + 25); i++) {
            yearList.add(String.valueOf(i));
        }
        // Birth years range from 18 to 89 years ago
        int curet1 = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, this adds Y - 18 down to Y - 89, which gives 72 entries.
        for (int i = curet1 - 18; i > (curet1 - 90); i--) {
            birthYearList.add(String.valueOf(i));
        }
        // customerInfo dereferences Info.healthcustomerinfo directly, so an earlier reload must
        // have set that record before this screen opens.
        customerInfo();

        // The terms agreement is a two-step toggle: tapping the row shows the check image, and
        // tapping the image hides it again.
        binding.agreeTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.requestImage.setVisibility(View.VISIBLE);
                isCheckedFlag="1";
            }
        });
        binding.requestImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.requestImage.setVisibility(View.GONE);
                isCheckedFlag="2";

            }
        });
    }


    /**
     * Sends every form click to onClick and underlines the terms link so it reads as a link.
     */
    private void setOnClickListener() {
        binding.selectStateLayout.setOnClickListener(this);
        binding.llSelectGender.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.updatePolicy.setOnClickListener(this);
        binding.termsCondition.setOnClickListener(this);
        binding.termsCondition.setPaintFlags(binding.termsCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * EventBus calls this on the main thread because of the method name. Tokens are the request
     * tag followed by " True" or " False", and tags are compared without regard to case.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("UPDATE_PRIMARY_POLICY True")) {
            boolean response = false;
            // A reply without a readable "success" flag keeps response false and takes the failure
            // branch.
            try {
                response = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The loading indicator shown by updatePolicy is closed before any dialog or toast
            // appears.
            Utils.dismissLoading(getActivity());
            if (response) {
               String  successMessage = "";
                try {
                    // The success text is read from the "errorMessage" key; when it is empty or
                    // missing, the generic success title is shown instead.
                    successMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!successMessage.equalsIgnoreCase("")) {
                    Constants.showInfoDialogWithOk(getActivity(), "", successMessage, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            // After OK, the screen leaves the back stack and the health data is
                            // fetched again so Info reflects the update.
                            getActivity().getSupportFragmentManager().popBackStack();
                            getInitMyHealth();

                        }
                    });
                } else {
                    Constants.showInfoDialogWithOk(getActivity(), "", getActivity().getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            getActivity().getSupportFragmentManager().popBackStack();
                            getInitMyHealth();
                        }
                    });
                }
            } else {
                // On failure, a non-empty server message is stored in Info.response and shown as a
                // toast; an empty one stores the generic failure string without a toast.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
                } else {
                    Info.response = getActivity().getString(R.string.failure);
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("UPDATE_PRIMARY_POLICY False")) {
            // The False token carries the service manager's own error text, which is shown before
            // the loading indicator is closed.
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_INIT_MYHEALTHS True")) {
            boolean response = false;
            try {
                response = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (response) {
                // The same JSON is parsed twice, once for enrollment data and once for the
                // customer record that customerInfo reads.
                MyHealthEnroll enroll = MyHealthEnroll.fromJson(customEvent.getJsonObject());
                Info.healthcustomerinfo = Healthcustomerinfo.fromJson(customEvent.getJsonObject());
                Info.enrolled = String.valueOf(enroll.getIsEnrolled());
                Info.memdUrl = enroll.getMeMdURL();
                Info.termCondition = enroll.getTermsConditionAgreement();
                ArrayList<Healthstates> statesArrayList = enroll.getStates();
                // Each list is cleared before refilling so it mirrors the latest reply; a null or
                // empty list in the reply leaves it empty, and the matching dropdown then shows
                // its "no data" toast.
                Info.stateList.clear();
                if (statesArrayList != null && statesArrayList.size() > 0) {
                    for (Healthstates stateList : statesArrayList) {
                        // Each entry keeps the display label under "text" and the code under
                        // "value"; CommonDropDownAdapter and the dropdown click handler read these
                        // two keys.
                        Map<String, Object> map = new HashMap<>();
                        String text = stateList.getText();
                        String value = stateList.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.stateList.add(map);
                    }
                }

                ArrayList<Healthgender> genderArrayList = enroll.getGender();
                Info.genderList.clear();
                if (genderArrayList != null && genderArrayList.size() > 0) {
                    for (Healthgender genderList : genderArrayList) {
                        Map<String, Object> map = new HashMap<>();
                        String text = genderList.getText();
                        String value = genderList.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.genderList.add(map);
                    }
                }

                // Relationships are parsed from the whole reply by RelationShipList rather than
                // through the enrollment object.
                ArrayList<RelationShipList> relationShipLists = RelationShipList.listFromJson(customEvent.getJsonObject());
                Info.relationshipList.clear();
                if (relationShipLists != null && relationShipLists.size() > 0) {
                    for (RelationShipList relationShip : relationShipLists) {
                        Map<String, Object> map1 = new HashMap<>();
                        String text = relationShip.getText();
                        String value = relationShip.getValue();
                        map1.put("text", text);
                        map1.put("value", value);
                        Info.relationshipList.add(map1);
                    }
                }
            }

        }
    }


    @Override
    public void onClick(View view) {
        // Day, month and year pass the flags 2, 1 and 3, which match the cases in
        // showCalendarDialog.
        switch (view.getId()) {

            case R.id.selectStateLayout:
                String stateToken = "STATE";
                showDropDownDialog(stateToken);
                break;
            case R.id.ll_select_gender:
                String genderToken = "GENDER";
                showDropDownDialog(genderToken);
                break;

                case R.id.update_policy:
                    // The request is sent only when every check in validation passes; otherwise
                    // validation has already focused a field and shown a toast.
                    if (validation()) {
                            updatePolicy();
                    }
                    break;

            case R.id.termsCondition:
                // Opens the terms page through menuActon, so Back returns to this form.
                menuActon(new MyHealthTermConditionWebView());
                break;
            case R.id.tv_day:
                showCalendarDialog(2, binding.tvDay);
                break;
            case R.id.tv_month:
                showCalendarDialog(1, binding.tvMonth);
                break;
            case R.id.tv_year:
                showCalendarDialog(3, binding.tvYear);
                break;
            default:
                break;
        }

    }



    /**
     * Picks a list by number (0 days, 1 months, 2 the 25 upcoming years, anything else months) and
     * writes the tapped entry's text into tv; it does not set the date, month or year fields.
     */
    private void showDropDownDialog(int flag, TextView tv) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView card_title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView dialog_listview = (ListView) dialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter adapter;
        switch (flag) {
            case 0:
                card_title.setText(getActivity().getString(R.string.select_card_type));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
                break;
            case 1:
                card_title.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
                break;
            case 2:
                card_title.setText(getActivity().getString(R.string.select_year));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), yearList);
                break;
            default:
                card_title.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
        }
        dialog_listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For flags 0 to 2, the position indexes the same list the adapter was built from.
                switch (flag) {
                    case 0:
                        tv.setText(dayList.get(position));
                        break;
                    case 1:
                        tv.setText(monthCount.get(position));
                        break;
                    case 2:
                        tv.setText(yearList.get(position));
                        break;
                    case 3:
                        tv.setText(birthYearList.get(position));
                        break;
                    case 4:
                        tv.setText(monthCount.get(position));
                        break;

                }
                // The dialog closes after any tap, whatever the flag.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows the gender, relationship or state list from Info; the dialog opens only when that list
     * has entries, otherwise a toast explains that no data is available.
     */
    private void showDropDownDialog(String flag) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An unknown flag matches no case, so the adapter stays null and the dialog is never
        // shown.
        CommonDropDownAdapter adapter = null;
        MyTextView card_title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView dialog_listview = (ListView) dialog.findViewById(R.id.credit_card_list);
        switch (flag) {
            case "GENDER":
                card_title.setText(getActivity().getString(R.string.IDS_GENDER));

                if (Info.genderList != null && Info.genderList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.genderList, flag);
                    dialog_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_GENDER), Toast.LENGTH_SHORT).show();
                }
                break;
            case "RELATIONSHIP":
                card_title.setText(getActivity().getString(R.string.IDS_RELATIONSHIP));

                if (Info.relationshipList != null && Info.relationshipList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.relationshipList, flag);
                    dialog_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_RELATIONSHIP), Toast.LENGTH_SHORT).show();
                }
                break;
            case "STATE":
                card_title.setText(getActivity().getString(R.string.select_state));

                if (Info.stateList != null && Info.stateList.size() > 0) {
                    adapter = new CommonDropDownAdapter(getActivity(), Info.stateList, flag);
                    dialog_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
                }
                break;
        }


        // Only state and gender selections are applied to the form
        dialog_listview.setOnItemClickListener((parent, view, position1, id) -> {
            // The field shows the entry's "text", while state and gender keep its "value" code;
            // the listener is attached after show, which is fine because taps are handled later on
            // the main thread.
            switch (flag) {
                case "STATE":
                    binding.selectState.setText(Info.stateList.get(position1).get("text").toString());
                    state = Info.stateList.get(position1).get("value").toString();
                    dialog.dismiss();
                    break;
                case "GENDER":
                    binding.selectGender.setText(Info.genderList.get(position1).get("text").toString());
                    gender = Info.genderList.get(position1).get("value").toString();
                    dialog.dismiss();
                    break;
            }
        });


    }



    /**
     * Builds a birth-date picker: flag 1 lists months, 2 days, 3 birth years, and any other flag
     * lists months.
     */
    private void showCalendarDialog(int flag, TextView tv) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView card_title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView dialog_listview = (ListView) dialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter adapter;
        switch (flag) {

            case 1:
                card_title.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
                break;
            case 2:
                card_title.setText(getActivity().getString(R.string.select_card_type));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
                break;
            case 3:
                card_title.setText(getActivity().getString(R.string.select_year));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), birthYearList);
                break;

            default:
                card_title.setText(getActivity().getString(R.string.select_month));
                adapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
        }
        dialog_listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog_listview.setOnItemClickListener((parent, view, position, id) -> {

            // Month is stored as position + 1, so the third name gives "3", the numeric form that
            // customerInfo reads and updatePolicy formats; day and year are stored as their text.
            switch (flag) {

                case 2:
                    binding.tvDay.setText(dayList.get(position));
                    date = dayList.get(position);
                    break;
                case 1:
                    binding.tvMonth.setText(monthCount.get(position));
                    month = String.valueOf(position + 1);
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
     * List adapter for the Info lookup lists; each row shows only the map's "text" value.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public List<Map<String, Object>> list;
        public Activity context;
        public LayoutInflater inflater;
        public String type;

        public CommonDropDownAdapter(Activity context, List<Map<String, Object>> list, String s) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            this.type = s;
        }

        @Override
        public int getCount() {
            // The count comes from the live list passed in, so clearing that Info list empties the
            // dropdown when it is next drawn.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id, since the maps have no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when none can be reused and keeps its text view in a ViewHolder
            // tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.usage_history_dropdown_view, null);

                holder = new ViewHolder();

                holder.textView = (MyTextView) convertView
                        .findViewById(R.id.dropdown_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cast works because onEventMainThread builds every entry as a HashMap; a list
            // holding another Map type would throw ClassCastException here.
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
            // For any type other than the three listed, the row's text is left unset, so a
            // recycled row keeps its earlier label.
            switch (type) {
                case "RELATIONSHIP":
                case "STATE":
                case "GENDER":
                    holder.textView.setText(map.get("text").toString());
                    break;
            }

            return convertView;
        }

        public class ViewHolder {
            MyTextView textView;
        }

    }




    /**
     * Fills the form from Info.healthcustomerinfo; it throws if that record is null, and it must
     * run after the binding exists.
     */
    public void customerInfo() {
        binding.firstName.setText(Info.healthcustomerinfo.getFirstName());
        binding.etMiddleName.setText(Info.healthcustomerinfo.getMiddleName());
        binding.lastName.setText(Info.healthcustomerinfo.getLastName());
        binding.email.setText( Info.healthcustomerinfo.getEmail());
        binding.selectCity.setText(Info.healthcustomerinfo.getCity());
        binding.address1.setText(Info.healthcustomerinfo.getAddress1());
        binding.address2.setText(Info.healthcustomerinfo.getAddress2());
        binding.zip.setText(Info.healthcustomerinfo.getZip());
        binding.mobileNumber.setText(Info.healthcustomerinfo.getMobileNumber());
        // Date of birth is stored as month/day/year
        if (Info.healthcustomerinfo.getDateOfBirth() != null) {
            // For a value like 3/15/Y, tvDay shows 15, tvMonth shows the third name in
            // R.array.month and tvYear shows Y. Fewer than three parts throws
            // ArrayIndexOutOfBoundsException, and a non-numeric month throws
            // NumberFormatException.
            String[] data = Info.healthcustomerinfo.getDateOfBirth().split("/");
            binding.tvDay.setText(data[1]);
            date = data[1];
            List<String> monthList = Arrays.asList(getResources().getStringArray(R.array.month));
            binding.tvMonth.setText(monthList.get((Integer.parseInt(data[0])-1)));
            // month keeps the numeric part so the later update sends a number rather than the
            // displayed name.
            month = data[0];
            binding.tvYear.setText(data[2]);
            year = data[2];
        }

        // The stored state is matched case-insensitively against each "text" label; with no match
        // the field stays blank, and the state field itself is not set here.
        if (Info.stateList != null && Info.stateList.size() > 0){
            for (int i=0;i<Info.stateList.size();i++){
                String state1 = Info.stateList.get(i).get("text").toString();
                if(state1.equalsIgnoreCase(Info.healthcustomerinfo.getState())){
                    binding.selectState.setText(state1);
                }
            }

        }
        // The codes M, F and U are mapped to entries 0, 1 and 2 of Info.genderList, so the server
        // must send the genders in that order. The result does not depend on i, a null gender
        // throws, and "U" with fewer than three entries throws IndexOutOfBoundsException.
        if (Info.genderList != null && Info.genderList.size() > 0) {
            for (int i =0; i < Info.genderList.size();i++){
                String gender = Info.genderList.get(i).get("text").toString();
                if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("M")) {
                    binding.selectGender.setText(Info.genderList.get(0).get("text").toString());
                }

                else if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("F")) {
                    binding.selectGender.setText(Info.genderList.get(1).get("text").toString());
                }

                else if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("U")) {
                    binding.selectGender.setText(Info.genderList.get(2).get("text").toString());
                }
            }
        }
    }


    /**
     * Turns the shown gender label back into a code by comparing it, without regard to case, with
     * the labels "Male", "Female" and "Unknown"; any other label sends an empty code.
     */
    private void updatePolicy() {
        String gender = "";
        if (binding.selectGender.getText().toString().equalsIgnoreCase("Male")){
            gender = "M";
        }
        else if (binding.selectGender.getText().toString().equalsIgnoreCase("Female")){
            gender = "F";
        }
        else if (binding.selectGender.getText().toString().equalsIgnoreCase("Unknown")){
            gender = "U";
        }

        try {
            // The loading indicator stays up until onEventMainThread receives an
            // UPDATE_PRIMARY_POLICY reply.
            Utils.showLoading(getActivity());
            // The state is sent as the displayed label, not the code, and the birth date is built
            // by passing month, date and year to the R.string.date_format pattern in that order.
            JSONObject params = JsonBuilder.updatePolicyParams(binding.firstName.getText().toString(),
                    binding.etMiddleName.getText().toString(), binding.lastName.getText().toString(),
                    binding.email.getText().toString(), gender,
                    binding.address1.getText().toString(), binding.address2.getText().toString(),
                    binding.selectCity.getText().toString(), binding.selectState.getText().toString(),
                    binding.zip.getText().toString(), String.format(getString(R.string.date_format), month, date, year), binding.mobileNumber.getText().toString());

            // Sends a POST with the header-adding service call; the tag "UPDATE_PRIMARY_POLICY" is
            // what the reply token starts with.
            String url = UrlBuilder.UpdatePrimaryPolicyHolder();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                    Request.Method.POST, url, params, "UPDATE_PRIMARY_POLICY");

        } catch (Exception e) {
            // Any exception while building or sending the request is only printed.
            e.printStackTrace();
        }
    }


    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field and
     * showing its toast; the middle name and second address line are not checked.
     */
    private boolean validation() {
        String email = binding.email.getText().toString();


        if (binding.firstName.getText().toString().length() == 0) {
            binding.firstName.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_FIRSTNAME), Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.lastName.getText().toString().length() == 0) {
            binding.lastName.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_LASTNAME), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.email.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(binding.selectGender.getText().toString())) {
            binding.selectGender.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_GENDER), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (binding.address1.getText().toString().length() == 0) {
            binding.address1.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STREET_ADDRESS), Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (binding.selectCity.getText().toString().length() == 0) {
            binding.selectCity.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_CITY), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(binding.selectState.getText().toString())) {
            binding.selectState.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STATE), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (binding.zip.getText().toString().length() == 0) {
            binding.zip.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_ZIP), Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.mobileNumber.getText().toString().length() == 0) {
            binding.mobileNumber.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.tvDay.getText().toString()) ||
                TextUtils.isEmpty(binding.tvMonth.getText().toString()) ||
                TextUtils.isEmpty(binding.tvYear.getText().toString())) {
            binding.tvMonth.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_DOB), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isCheckedFlag.equals("1")) {
            Toast.makeText(getActivity(), getString(R.string.IDS_ACCEPT_TERMS_SERVICES), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * A null fragment is ignored; otherwise it replaces the frame container and joins the back
     * stack under its simple class name, so Back returns here.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }


    /**
     * Sends a GET with no body; onEventMainThread matches its reply by the tag
     * "GET_INIT_MYHEALTHS" and reloads Info from it.
     */
    public void getInitMyHealth() {
        String url = UrlBuilder.getInitMyHealth();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_INIT_MYHEALTHS");
    }

}
