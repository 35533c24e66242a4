/*
 * Runs a refer-a-friend screen where the user enters an email or a mobile number, with a dialing
 * code chosen from a server list and an optional number picked from the device's phone contacts.
 * Network requests go through the shared service-call manager with a tag, and their results come
 * back as CustomEvent objects on the EventBus, which onEventMainThread routes by token while the
 * fragment is between onStart and onStop. The country-code reply fills countryCodeList and selects
 * its first entry; the chosen code is kept in strCountryID and prefixed to the mobile number when
 * a referral is sent. Contacts are read in onCreateView into phoneContactsList, which the picker
 * dialog sorts, filters and turns back into a digits-only mobile number.
 */
package com.brimevik.view.fragments.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.Contactmodel;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
import com.brimevik.model.PhoneContacts;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ContactPhoneAdapter;
import com.brimevik.view.adapters.PhoneContactsAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.fragments.siguemcnchanges.FetchContacts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnFocusChangeListener so the fragment itself can be set on both input fields; see
 * onFocusChange at the end.
 */
public class ReferSection extends Fragment implements View.OnFocusChangeListener {
    private Activity activity;
    private View vw_email;
    /**
     * countryCodeList holds one map per dialing code with keys id, countryCode and countryText,
     * built from the GET_COUNTRY_CODE reply; countrySet and the code picker index into it by
     * position.
     */
    private List<Map<String, Object>> list,countryCodeList;
    private Dialog dropDownDialog;
    private View vw_mobile;
    MyButton refer_btnrefer;
    public EditText refer_edtMobile, refer_edtEmail;
    String myNumber;
    Cursor cursor;
    String name, phoneNumber, phoneEmail;
    PhoneContactsAdapter adapter;
    ContactPhoneAdapter contactPhoneAdapter;
    TextView tv_select,tv_countryCode;
    RecyclerView rv_layout;
    public  String email;
    MyTextView txt_Country_Name;
    AlertDialog myDialog;
    /**
     * Click callback handed to the code picker's adapter; onCountryClick creates it, and
     * onCreateView calls that before any picker can open.
     */
    CountryAdapterId.RecyclerViewClick listener;
    /**
     * Selected dialing code without the plus, e.g. "44" while the label shows "+44"; stays null
     * until countrySet runs, which the refer button checks for phone referrals.
     */
    String strCountryID;
    private MyTextView pageTitle;

    /**
     * Sorted copy backing the picker's current rows, rebuilt on each open and on each item click
     * so a tapped position can be resolved.
     */
    ArrayList<PhoneContacts> newLists = new ArrayList<>();
    ArrayList<Contactmodel> newListsS = new ArrayList<>();
    ArrayList<String> number = new ArrayList<>();
    /**
     * Last search results; an item click reads from it instead of the full list when it is
     * non-empty.
     */
    ArrayList<PhoneContacts> listNew = new ArrayList<>();
    /**
     * Filled by the GET_NICKNAMES handler, one Contactmodel per nickname entry.
     */
    ArrayList<Contactmodel> phoneContacts = new ArrayList<>();
    /**
     * Device contacts, one per display name, with numbers in formatPhoneNumber's layout;
     * GetContactsIntoArrayList is the only code that adds to it.
     */
    ArrayList<PhoneContacts> phoneContactsList = new ArrayList<>();
    String firstDigit, fourDigit, countryCode;
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached here because onCreateView uses it on its first line and the event handlers read
        // it later.
        activity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Tells receivers of the local "Header" broadcast which header text to show; only
        // receivers registered with LocalBroadcastManager in this process get it.
        Intent intent = new Intent("Header");
        // You can also include some extra data.
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view;


        view = inflater.inflate(R.layout.refer, container, false);

        Constants.setHeaderContent(activity, view, 9);

        pageTitle = view.findViewById(R.id.pageTitle);
        // Must follow the pageTitle lookup, since getCapsSentences writes the title-cased text
        // straight into pageTitle; its return value is not needed here.
        getCapsSentences(activity.getString(R.string.IDS_REFER_A_FRIEND));
        pageTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        ImageView imgdropdown = view.findViewById(R.id.dropDownView);
        imgdropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The contact picker opens only once a code has been chosen, which countrySet
                // shows here as "+<code>".
                if(txt_Country_Name.getText().toString().trim().equals("")){

                    Toast.makeText(activity, "Please Select the country code", Toast.LENGTH_SHORT).show();
                }
                else {
                    showDropDownDialog();
                }
            }
        });

        // Starts the code request; its reply arrives later as a GET_COUNTRY_CODE event, by which
        // time txt_Country_Name below is assigned for countrySet(0) to fill.
        getCountryCodeList();
        onCountryClick();

        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select=dialogLayout.findViewById(R.id.tv_select);
                tv_select.setText("Select Code");
                rv_layout=dialogLayout.findViewById(R.id.rv_layout);
                // The adapter shows countryCodeList and reports taps to listener, which selects
                // the code and dismisses myDialog, so myDialog is assigned below before any tap
                // can reach it.
                CountryAdapterId adpter = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(layoutManager);
                rv_layout.setAdapter(adpter);

                // A view can have only one parent, so the layout is detached before being set as
                // the dialog's view.
                if (dialogLayout.getParent() != null) {
                    ((ViewGroup)dialogLayout.getParent()).removeView(dialogLayout);
                }
                builder.setView(dialogLayout);
                myDialog = builder.create();
                myDialog.show();
            }
        });
        refer_edtMobile = view.findViewById(R.id.mob_no_edt);

        refer_edtMobile.setHint(AppData.getValueInColor(getString(R.string.IDS_MOBILE_NUM),getString(R.string.asterick),
                Color.RED));
        refer_edtEmail = view.findViewById(R.id.refer_edtemail);
        refer_btnrefer =  view.findViewById(R.id.refer_btnrefer);

        ChannelColor.dynamicBackgroundResource(refer_btnrefer, activity);

        refer_edtMobile.setOnFocusChangeListener(this);

        refer_edtEmail.setOnFocusChangeListener(this);

        // A null transformation shows the button text as written rather than in the all-caps form
        // buttons use by default.
        refer_btnrefer.setTransformationMethod(null);

        refer_btnrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validate already requires at least one field; the check below adds that a
                // phone-only referral needs a chosen code.
                if (validate()) {


                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                    } else {
                        // Email wins when both fields are filled; the mobile number is sent only
                        // when the email is empty.
                        if (!TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
                            sendRefferal("", refer_edtEmail.getText().toString());
                        } else if (!TextUtils.isEmpty(refer_edtMobile.getText().toString())) {

                            // strCountryID is non-null here, since the branch above caught null
                            // with an empty email; code and digits join with no separator, e.g.
                            // "44" and "1234567" give "441234567".
                            String MobileNo = strCountryID + refer_edtMobile.getText().toString().trim();
                            sendRefferal(MobileNo, "");

                        }
                    }
                }
            }
        });

        // Contacts need the runtime permission from API 23 on; below that the install-time grant
        // is enough. Without the permission it is only requested, and contacts are not loaded in
        // this call. The casts assume the host is MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                GetContactsIntoArrayList();
            } else {
                ((MainActivity) getActivity()).requestReadContactsPermission();
            }
        } else {
            GetContactsIntoArrayList();
        }

        // Same call onResume makes, done once the view is built.
        AppData.activityResumed();

        return view;
    }

    /**
     * Cancel gets a null listener, so it just dismisses the dialog; OK runs the caller's listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void sendRefferal(String mobileno, String email) {
        // Without a connection Connection's alert is shown and no request is made; the loading
        // indicator shown here is dismissed by the REFER_A_FRIEND branches of onEventMainThread.
        if (Boolean.valueOf(Connection.CheckInternet(activity))) {
            Utils.showLoading(activity);
            ReferFriendAsyn(mobileno, email);

        } else {
            Connection.showAlert(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }


    /**
     * Empty or null input returns false before the pattern is compiled.
     */
    private boolean validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        String EMAIL_REGEX = "^[\\w\\-+]([\\.\\w\\-+]*[\\w\\-+])?@([\\w\\-]+\\.)+[A-Z]{2,}$";
        pattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Checks in order: at least one field filled, mobile length when given, email format when
     * given; the first failure shows its toast and returns false.
     */
    private boolean validate() {

        String mobile = refer_edtMobile.getText().toString();
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_EMAIL_OR_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Length counts raw characters from the field, 7 to 15 inclusive: a 6-character entry
        // fails, a 15-character one passes.
        if ((!TextUtils.isEmpty(mobile) && (mobile.length() < 7 || mobile.length() > 15))) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(refer_edtEmail.getText().toString()) && !validateEmail(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * mobileno already carries the code as prefix when built by the refer button; the code is also
     * sent on its own for phone referrals and as an empty string for email ones. The POST is
     * tagged REFER_A_FRIEND, so its outcome returns through onEventMainThread.
     */
    public void ReferFriendAsyn(String mobileno, String email) {

        JSONObject requestJson;
        if (!mobileno.equalsIgnoreCase("")) {

            requestJson = JsonBuilder.referAFriend(mobileno, email, strCountryID);
        } else {
            requestJson = JsonBuilder.referAFriend(mobileno, email, "");
        }


        String URL = UrlBuilder.referAFriend();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, URL, requestJson, "REFER_A_FRIEND");

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means service results posted while
        // the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("Range")
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {

            Utils.dismissLoading(activity);
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {
                sendMessage(activity.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));


            } else {
                String err = "";
                try {
                    err = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {


                }
                // Info.response is a shared static; it carries the error into the dialog and is
                // cleared to null once handled below.
                Info.response = err;
                sendMessage(Info.response);


            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Both fields are cleared whether the server accepted the referral or not.
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {

            Utils.dismissLoading(activity);
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {

                // A new list replaces the old one, so a repeated reply does not duplicate codes.
                countryCodeList = new ArrayList<>();

                ArrayList<CountryCodeList> countryList = CountryCodeList.listFromJson(event.getJsonObject());

                if (countryList != null && countryList.size() > 0) {

                    for (CountryCodeList countryListData : countryList) {

                        Map<String, Object> item = new HashMap<String, Object>();
                        String id = countryListData.getId();
                        String countryCode=countryListData.getCountryCode();
                        String countryText=countryListData.getCountryText();
                        item.put("id", id);
                        item.put("countryCode", countryCode);
                        item.put("countryText", countryText);
                        countryCodeList.add(item);
                        number.add(countryListData.getId());
                    }


                        // Runs only when at least one code arrived, so index 0 exists;
                        // preselecting it also satisfies the label check in the contact picker's
                        // click handler.
                        countrySet(0);

                }


            } else {
                String err = "";
                try {
                    err = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {


                }
                Info.response = err;
                // On failure the picker gets an empty list, so no earlier codes stay selectable.
                countryCodeList = new ArrayList<>();

            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {

            Utils.dismissLoading(activity);
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {

                ArrayList<CountryData> countryList = CountryData.listFromJson(event.getJsonObject());

                if (countryList != null && countryList.size() > 0) {
                    // Info.countryList is shared static state; it is cleared only when the reply
                    // holds at least one country, so an empty reply keeps the old entries.
                    Info.countryList.clear();
                    for (CountryData countryListData : countryList) {


                        Map<String, Object> item = new HashMap<String, Object>();

                        String CountryName = countryListData.getCountryName();
                        String id = countryListData.getId();
                        item.put("countryName", CountryName);
                        item.put("id", id);
                        Info.countryList.add(item);
                        Utils.dismissLoading(activity);
                        number.add(countryListData.getId());
                    }
                }


            } else {
                String err = "";
                try {
                    err = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {


                }
                // An empty errorMessage leaves Info.response as it was before the toast.
                if (!err.equalsIgnoreCase("")) {
                    Info.response = err;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();


            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (flag) {
                // Rebuilt per reply; each Contactmodel pairs the formatted wallet number with
                // first and last name and the email field, which holds whatever
                // GetContactsIntoArrayList stored there last.
                phoneContacts = new ArrayList<>();
                ArrayList<NickNameList> nickDetailsList = NickNameList.listFromJson(event.getJsonObject());
                if (nickDetailsList != null && nickDetailsList.size() > 0) {
                    for (NickNameList nickNameList : nickDetailsList) {

                        Map<String, Object> item = new HashMap<String, Object>();
                        String it = nickNameList.getNickNameId();
                        String nickName = nickNameList.getNickName();
                        String firstName = nickNameList.getFirstName();
                        String lastName = nickNameList.getLastName();
                        String walletNumberUser = nickNameList.getmWalletNumber();
                        // Turns the stored markers back into characters: "<==>" becomes "#" and
                        // ">==<" becomes ":", e.g. "home<==>1" shows as "home#1".
                        String nickNameDisplay = nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        String walletNumber = String.valueOf(nickNameList.getmWalletNumber());
                        item.put("id", it);
                        item.put("nick_name", nickNameDisplay);
                        item.put("first_name", firstName);
                        item.put("last_name", lastName);
                        item.put("wallet_number", walletNumberUser);
                        String names = nickNameList.getFirstName() + " " + nickNameList.getLastName();

                        String phone = nickNameList.getmWalletNumber();
                        phoneContacts.add(new Contactmodel(formatPhoneNumber(phone), names, email, "","" ));

                    }



                }

                // Set after every successful reply, including one that lists nicknames.
                Info.response = activity.getString(R.string.no_record_found);


            } else {
                String err = "";

                try {
                    err = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

            if (!err.equalsIgnoreCase("")) {
                Info.response = err;
            }

            }

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    private void showDropDownDialog() {

        // A new Dialog is built on each open, so search text and listeners from the last open do
        // not carry over.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.refer_dialog);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView titleName = dropDownDialog.findViewById(R.id.title_name);
        EditText etSearch = dropDownDialog.findViewById(R.id.et_search);
        LinearLayout lvSearch = dropDownDialog.findViewById(R.id.lv_search);
        lvSearch.setVisibility(View.VISIBLE);
        ListView dropDownList = dropDownDialog.findViewById(R.id.credit_card_list);
        ListView dropDownLists = dropDownDialog.findViewById(R.id.fav_list);
        titleName.setText(activity.getString(R.string.IDS_CONTACT_TITLE));

        // With no contacts a toast is shown instead of the dialog.
        if (phoneContactsList.size() > 0) {
            // Sorts a copy with PhoneContacts as the comparator, leaving phoneContactsList in load
            // order.
            newLists = new ArrayList(phoneContactsList);
            Collections.sort(newLists, new PhoneContacts());
            adapter = new PhoneContactsAdapter(activity, newLists);
            dropDownList.setAdapter(adapter);
            dropDownList.setNestedScrollingEnabled(true);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NO_CONTACTS_AVAILABLE), Toast.LENGTH_SHORT).show();
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // digits filter by phone number, anything else by contact name
                ArrayList<PhoneContacts> filteredList = null;
                // Digits-only input is matched against each number with separators stripped, so
                // "555" finds "(555)123-4567"; other input is a case-insensitive substring match
                // on the name. An empty query passes isDigitsOnly but fails the length check, so
                // the shown list stays as it was.
                if (TextUtils.isDigitsOnly(charSequence.toString())) {
                    if (charSequence.length() > 0) {
                        listNew = new ArrayList<>();
                        for (int l = 0; l < phoneContactsList.size(); l++) {
                            // Inside the brackets "+-." is a range, so '+', ',', '-' and '.' are
                            // removed along with '(', ')', '^' and ':'.
                            String countryCode = phoneContactsList.get(l).getPhoneNumber().replace(" ", "").trim().replaceAll("[(+-.^:,)]", "");

                            if (countryCode.contains(charSequence)) {

                                listNew.add(phoneContactsList.get(l));
                                // The copy is rebuilt and re-sorted on each match, so the last
                                // copy holds every match in comparator order.
                                filteredList = new ArrayList<>(listNew);
                                Collections.sort(filteredList, new PhoneContacts());

                            }
                        }
                        adapter = new PhoneContactsAdapter(activity, filteredList);
                        dropDownList.setAdapter(adapter);
                    }
                }else{
                if (charSequence.length() > 0) {

                    listNew = new ArrayList<>();
                    for (int l = 0; l < phoneContactsList.size(); l++) {
                        if (phoneContactsList.get(l).getName().toLowerCase().contains(charSequence.toString().toLowerCase(Locale.ROOT))) {

                            listNew.add(phoneContactsList.get(l));
                            filteredList = new ArrayList<>(listNew);
                            Collections.sort(filteredList, new PhoneContacts());

                        }

                    }
                    adapter = new PhoneContactsAdapter(activity, filteredList);
                    dropDownList.setAdapter(adapter);
                }}
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        dropDownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refer_edtMobile.setText("");


                // The tapped position refers to the rows on screen, so the same source, the last
                // search results or all contacts when none matched, is copied and sorted with the
                // same comparator to find that item.
                if (listNew.size() > 0) {
                    newLists = new ArrayList(listNew);
                    Collections.sort(newLists, new PhoneContacts());
                } else {
                    newLists = new ArrayList(phoneContactsList);
                    Collections.sort(newLists, new PhoneContacts());
                }

                // Strips the same characters as the search, e.g. "(555)123-4567" becomes
                // "5551234567"; '*' and '#' survive and are checked next.
                String PhoneEntered = newLists.get(position).getPhoneNumber().replace(" ", "").trim().replaceAll("[(+-.^:,)]", "");

                // Numbers under 7 characters or with '*' or '#' are rejected, and the field stays
                // empty since it was cleared above.
                if (PhoneEntered.contains("*") || PhoneEntered.contains("#") || PhoneEntered.length() < 7) {
                    Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_LONG).show();
                } else {
                    refer_edtMobile.setText(PhoneEntered);
                    refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                }


                // Resets the search state so the next open starts from the full list.
                newLists = new ArrayList<>();
                listNew = new ArrayList<>();
                dropDownDialog.dismiss();
            }
        });
    }

    @SuppressLint("Range")
    public void GetContactsIntoArrayList() {

        // Queries every phone-number row; each row is one number, so a contact with two numbers
        // yields two rows.
        cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        // The set holds display names: only the first row per name is added, so later numbers of
        // that contact, and other contacts sharing the name, are skipped.
        HashSet<String> normalizedNumbersAlreadyFound = new HashSet<>();

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNumber = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER));
            // email is a field, so after the loop it holds the value from the last row read; it is
            // looked up for every row, including skipped ones.
            email = FetchContacts.emailOf(getActivity(), cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
            String mylangInArabic = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));


            if (!normalizedNumbersAlreadyFound.contains(name)) {


                try {


                    // A failure while adding is logged, and the name is still marked as seen
                    // below.
                    phoneContactsList.add(new PhoneContacts(formatPhoneNumber(phoneNumber), name, email,"", mylangInArabic));
                    // Logs the whole list after each contact is added.
                    displayContactsIntoArrayList();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                normalizedNumbersAlreadyFound.add(name);
            }
        }
        cursor.close();
    }


    public void displayContactsIntoArrayList() {
        if (phoneContactsList != null && phoneContactsList.size() > 0) {
            for (PhoneContacts phoneContactsList : phoneContactsList) {
                String email = phoneContactsList.getEmail();

                Log.d("Contact Name:", "Contact: " + "email" + email);
            }
        } else {
            Log.d("Contact Name:", "No Contact Found: ");
        }
    }



    /**
     * to get the country list
     */

    public void getCountryList() {
        String URL = UrlBuilder.getCountryList();
        // Results return as LIST_OF_COUNTRY events, which fill Info.countryList.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, URL, null, "LIST_OF_COUNTRY");
    }

    /* to get the country code list */

    public void getCountryCodeList() {
        String URL = UrlBuilder.getCountryCodeList();
        // Results return as GET_COUNTRY_CODE events, whose handler fills countryCodeList and
        // selects the first code.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, URL, null, "GET_COUNTRY_CODE");
    }

    public static boolean isValidE123(String phone2) {
        // Accepts '+' followed by 7 to 15 digits, each digit optionally followed by one space,
        // with none trailing: "+1 234 567" passes, "+123456" fails with six digits, "+12  345678"
        // fails on the double space. find plus the equality check amounts to a whole-string match.
        Pattern pattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher matcher = pattern.matcher(phone2);
        return matcher.find() && matcher.group().equals(phone2);
    }

    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                // Selects first, then closes the picker that myDialog refers to.
                countrySet(position);
                myDialog.dismiss();
            }
        };
    }

    private void countrySet(int position) {
        // The cast relies on the GET_COUNTRY_CODE handler storing HashMap items; code "44" sets
        // the label to "+44" and strCountryID to "44".
        HashMap<String, Object> hashMap = (HashMap<String, Object>) countryCodeList.get(position);
        txt_Country_Name.setText("+"+hashMap.get("countryCode").toString());
        strCountryID = hashMap.get("countryCode").toString();
    }
    /**
     * Lowercases the text and upper-cases each word's first letter, e.g. "REFER A FRIEND" gives
     * "Refer A Friend"; pageTitle is updated after each word, so it must be assigned before the
     * call.
     */
    private String getCapsSentences(String receivebmpMovieUrl) {
        String str = receivebmpMovieUrl.toLowerCase();
        String[] arr = str.split(" ");
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < arr.length; i++) {

            String str2 = arr[i];

            // A space goes before each word after the first that has text.
            if(i>0 && str2.length()>0) {

                sb.append(" "); 		}
            sb.append(str2.substring(0, 1).toUpperCase() + str2.substring(1));
            pageTitle.setText(sb.toString());}
        return sb.toString();
    }

    /**
     * The OK listener is empty; the dialog closes through the button's default dismissal.
     */
    public void sendMessage(String msg) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(msg);
        builder1.setPositiveButton(activity.getString(R.string.IDS_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    private static String formatPhoneNumber(String s) {
        StringBuilder formatPhoneNo = new StringBuilder(20);
        // In the class "(-." is a range from '(' to '.', so '+', '*', ',' and '-' are removed as
        // well as '(', ')', '^' and ':'; "+1 555 123 4567" becomes "15551234567".
        String phoneNo = s.replace(" ", "").trim().replaceAll("[(-.^:,)]", "");
        // Lays out by length: 12 "919876543210" gives "91(987)654-3210", 11 "15551234567" gives
        // "1(555)123-4567", 10 "5551234567" gives "(555)123-4567", 8 "12345678" gives
        // "(123)456-78".
        switch (phoneNo.length()) {
            case 12:
                formatPhoneNo = new StringBuilder(phoneNo.substring(0, 2) + "(" + phoneNo.substring(2, 5) + ")" + phoneNo.substring(5, 8) + "-" + phoneNo.substring(8, 12));
                break;

            case 11:

                formatPhoneNo = new StringBuilder(phoneNo.substring(0, 1) + "(" + phoneNo.substring(1, 4) + ")" + phoneNo.substring(4, 7) + "-" + phoneNo.substring(7, 11));
                break;
            case 10:
                formatPhoneNo = new StringBuilder("(" + phoneNo.substring(0, 3) + ")" + phoneNo.substring(3, 6) + "-" + phoneNo.substring(6, 10));
                break;

            case 9:
                formatPhoneNo = new StringBuilder("(" + phoneNo.substring(0, 3) + ")" + phoneNo.substring(3, 6) + "-" + phoneNo.substring(6));
                break;
            case 8:
                formatPhoneNo = new StringBuilder("(" + phoneNo.substring(0, 3) + ")" + phoneNo.substring(3, 6) + "-" + phoneNo.substring(6));
                break;
            case 7:
                // Both halves rejoin with nothing between, so a 7-character number comes back
                // unchanged.
                formatPhoneNo = new StringBuilder(phoneNo.substring(0, 3) + phoneNo.substring(3, 7));
                break;
            default:
                // Reached only by lengths up to 6, returned as they are, or 13 and more, laid out
                // like the 12-digit case with the rest after the dash.
                formatPhoneNo = new StringBuilder(phoneNo.length() < 8 ? phoneNo : phoneNo.substring(0, 2) + "(" + phoneNo.substring(2, 5) + ")" + phoneNo.substring(5, 8) + "-" + phoneNo.substring(8));

        }

        return formatPhoneNo.toString();
    }

    public void NicknameAsyn() {
        // The GET_NICKNAMES branches of onEventMainThread dismiss this indicator in both outcomes.
        Utils.showLoading(activity);
        String URL = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "GET_NICKNAMES");
    }

    /**
     * Set on both input fields in onCreateView; focus changes have no effect.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
