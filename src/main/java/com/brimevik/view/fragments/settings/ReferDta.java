/*
 * Runs the refer-a-friend settings screen, which sends one referral by email or by mobile number
 * with a chosen dial code. On creation it requests the dial-code list and, if contacts can be
 * read, loads the device phone contacts so a number can be picked from a dialog. The Refer button
 * validates the fields, then sends a POST whose reply, like every other server reply here, comes
 * back through EventBus to onEventMainThread and is routed by its token. Shared fragment state
 * links these steps: the selected dial code in strCountryID, the dial-code maps in countryCodeList
 * and the picker entries in phoneContactsList.
 */
package com.brimevik.view.fragments.settings;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ContactData;
import com.brimevik.model.Contactmodel;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the focus listener of both input fields and, between onStart and onStop, as
 * the EventBus subscriber for its own network replies.
 */
public class ReferDta extends Fragment implements View.OnFocusChangeListener {
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    Cursor cursor;
    String name, myNumber;
    String phoneNumber, firstDigit, countryCode, fourDigit;
    public String email;
    public EditText refer_edtMobile, refer_edtEmail;
    MyButton refer_btnrefer;
    PhoneContactsAdapter adapter;
    private Dialog dropDownDialog;
    private View vw_mobile, vw_email;
    private MyTextView pageTitle;
    /**
     * Dial code without the plus sign, set only by countrySet; it stays null until the dial-code
     * reply arrives or a code is tapped, and the Refer button checks it before sending a mobile
     * referral.
     */
    String strCountryID;
    MyTextView txt_Country_Name;
    TextView tv_select;
    CountryAdapterId.RecyclerViewClick listener;
    RecyclerView rv_layout;
    private Activity activity;
    AlertDialog myDialog;
    private List<Map<String, Object>> list;
    /**
     * One HashMap per dial code with keys id, countryCode and countryText, rebuilt on each
     * successful GET_COUNTRY_CODE reply; countrySet reads entries from it by adapter position.
     */
    private List<Map<String, Object>> countryCodeList;
    ContactPhoneAdapter contactPhoneAdapter;
    /**
     * Working copy of the picker rows; the row-click handler rebuilds it before reading the tapped
     * position and empties it afterwards.
     */
    ArrayList<Object> newLists = new ArrayList<>();
    ArrayList<Object> newListsS = new ArrayList<>();
    /**
     * Collects server ids from both the dial-code and the country-list replies, and nothing in
     * this class clears it.
     */
    ArrayList<String> number = new ArrayList<>();
    /**
     * Filtered contact rows; when this list is non-empty, a tap in the picker is resolved against
     * it instead of the full contact list.
     */
    ArrayList<ContactData> listNew = new ArrayList<>();
    ArrayList<Contactmodel> phoneContacts = new ArrayList<>();
    /**
     * Holds two entries for each distinct display name, the marker string "MyName" followed by its
     * ContactData, so its size is twice the number of names loaded.
     */
    ArrayList<Object> phoneContactsList = new ArrayList<>();
    TextView tv_countryCode;
    String phoneEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because the event handlers and dialogs use the activity as their Context.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sent through LocalBroadcastManager, so only receivers registered inside this app process
        // get it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.refer, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        // getCapsSentences also writes the formatted title into pageTitle
        getCapsSentences(activity.getString(R.string.IDS_REFER_A_FRIEND));
        pageTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ImageView dropDownView = view.findViewById(R.id.dropDownView);
        // The contact picker opens only after a dial code label has been shown, which happens once
        // the dial-code reply has been handled or a code has been tapped.
        dropDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_Country_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(activity, "Please Select the country code", Toast.LENGTH_SHORT).show();
                } else {
                    showDropDownDialog();
                }
            }
        });
        //Get Country code
        getCountryCodeList();

        // Must run before the country label is tapped, because the dial-code dialog passes this
        // listener to its adapter. The dial-code reply is handled only while the fragment is
        // registered with EventBus, which starts in onStart, after this method has assigned
        // txt_Country_Name.
        onCountryClick();

        //Country Code
        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog view and adapter are built on each tap, so the list always shows
                // the current countryCodeList.
                final View dialogView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = dialogView.findViewById(R.id.tv_select);
                tv_select.setText("Select Code");

                rv_layout = dialogView.findViewById(R.id.rv_layout);
                // A tap on a row goes to the listener from onCountryClick, which calls countrySet
                // with that row's position and dismisses myDialog.
                CountryAdapterId mAdapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager GridManger = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(GridManger);
                rv_layout.setAdapter(mAdapter);

                if (dialogView.getParent() != null) {
                    ((ViewGroup) dialogView.getParent()).removeView(dialogView);
                }
                builder.setView(dialogView);
                myDialog = builder.create();

                myDialog.show();

            }
        });

        refer_edtMobile = view.findViewById(R.id.mob_no_edt);

        refer_edtMobile.setHint(AppData.getValueInColor(getString(R.string.IDS_MOBILE_NUM), getString(R.string.asterick), Color.RED));
        refer_edtEmail = view.findViewById(R.id.refer_edtemail);
        refer_btnrefer = view.findViewById(R.id.refer_btnrefer);
        ChannelColor.dynamicBackgroundResource(refer_btnrefer, activity);
        refer_edtMobile.setOnFocusChangeListener(this);
        refer_edtEmail.setOnFocusChangeListener(this);


        // Clearing the transformation method shows the button label exactly as set, with no
        // automatic all-caps rendering.
        refer_btnrefer.setTransformationMethod(null);

        refer_btnrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {

                    // Either a selected dial code or a typed email lets the request go ahead; a
                    // mobile-only referral with no dial code ends in the toast below.
                    if (strCountryID != null || refer_edtEmail.getText().toString().length() != 0) {
                        // When both fields are filled, the email wins and the mobile number is not
                        // sent.
                        if (!TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
                            String value = "";
                            sendRefferal(value, refer_edtEmail.getText().toString());
                        } else if (!TextUtils.isEmpty(refer_edtMobile.getText().toString())) {
                            // The number is the bare dial code followed by the trimmed digits; for
                            // example, code "44" and input "7123456" give "447123456".
                            String mobileNumber = strCountryID + refer_edtMobile.getText().toString().trim();
                            sendRefferal(mobileNumber, "");
                        }
                    } else {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();

                    }


                }


            }
        });
        // On API 23 and later the contacts are loaded only if the host MainActivity already holds
        // the permission; otherwise it is requested and the picker list stays empty for this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                GetContactsIntoArrayList();
            } else {
                ((MainActivity) getActivity()).requestReadContactsPermission();
            }
        } else {
            GetContactsIntoArrayList();
        }
        // Also called in onResume, so the AppData resumed flag is set as soon as the view exists.
        AppData.activityResumed();
        return view;
    }

    /**
     * Cancel is given a null listener, so it only closes the dialog, while OK runs the caller's
     * listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Only starts the loading indicator when a connection exists, and the event handler dismisses
     * it later; offline, it shows an alert and sends nothing.
     */
    private void sendRefferal(String mobileNumber, String Email) {
        if (Boolean.valueOf(Connection.CheckInternet(activity))) {
            Utils.showLoading(activity);
            ReferFriendAsyn(mobileNumber, Email);
        } else
            Connection.showAlert(activity);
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

    private boolean validateEmail(String input) {
        if (TextUtils.isEmpty(input))
            return false;
        else {
            Pattern p = Pattern
                    .compile(
                            "^[\\w\\-+]([\\.\\w\\-+]*[\\w\\-+])?@([\\w\\-]+\\.)+[A-Z]{2,}$",
                            Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(input);
            return m.matches();
        }
    }

    /**
     * Checks run in order and the first failure shows its toast: both fields empty, a mobile entry
     * outside 7 to 15 characters, then a non-empty email that fails the pattern. A blank field is
     * never checked on its own.
     */
    private boolean validate() {
        String mobileNumber = refer_edtMobile.getText().toString();
        if (TextUtils.isEmpty(mobileNumber) && TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_EMAIL_OR_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(mobileNumber) && (mobileNumber.length() < 7 || mobileNumber.length() > 15)) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(refer_edtEmail.getText().toString()) && !validateEmail(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    public void ReferFriendAsyn(String mobileNumber, String Email) {
        JSONObject parameters;

        // The dial code goes in as a separate parameter only for mobile referrals; email referrals
        // send an empty string in its place.
        if (!mobileNumber.equalsIgnoreCase("")) {
            parameters = JsonBuilder.referAFriend(mobileNumber, Email, strCountryID);
        } else {
            parameters = JsonBuilder.referAFriend(mobileNumber, Email, "");
        }
        String url = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, parameters, "REFER_A_FRIEND");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies arrive only while registered, so a reply that comes after onStop is not handled
        // by this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tokens are matched as the request tag given to serviceCallJsonObjectWithHeader plus " True"
     * or " False"; True branches read the JSON body, and False branches show
     * event.getErrorMessage() and stop the loading indicator.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" key is swallowed and leaves isSuccess false,
                // which routes the reply to the error branch.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (isSuccess) {
                sendMessage(activity.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // Info.response is a shared static that is used as the message here and reset to
                // null just below.
                Info.response = errorMessage;
                sendMessage(Info.response);
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Both fields are cleared after any parsed reply, whether it succeeded or failed, so
            // the user starts over.
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (isSuccess) {
                // Replaced, not appended, so an earlier reply's codes never stay in the picker.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryList = CountryCodeList.listFromJson(event.getJsonObject());

                if (countryList != null && countryList.size() > 0) {
                    for (CountryCodeList c : countryList) {
                        Map<String, Object> dataList = new HashMap<>();
                        String id = c.getId();
                        String country_code = c.getCountryCode();
                        String country_text = c.getCountryText();
                        dataList.put("id", id);
                        dataList.put("countryCode", country_code);
                        dataList.put("countryText", country_text);

                        countryCodeList.add(dataList);
                        number.add(c.getId());

                    }
                    // Selects the first code so strCountryID and the label are set before the user
                    // picks one; an empty list skips this and leaves both unset.
                    countrySet(0);
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // On failure the list is reset to empty instead of null, so the dial-code dialog
                // can still be built.
                countryCodeList = new ArrayList<>();


            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (isSuccess) {
                ArrayList<CountryData> countryList = CountryData.listFromJson(event.getJsonObject());
                if (countryList != null && countryList.size() > 0) {
                    // Info.countryList is a shared static list; it is cleared only when the reply
                    // has at least one country, so an empty reply keeps the earlier contents.
                    Info.countryList.clear();
                    for (CountryData c : countryList) {
                        Map<String, Object> dataList = new HashMap<>();
                        dataList.put("countryName", c.getCountryName());
                        dataList.put("id", c.getId());
                        Info.countryList.add(dataList);
                        Utils.dismissLoading(activity);
                        number.add(c.getId());
                    }

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // An empty server message leaves Info.response unchanged, so the toast may show an
                // earlier value or nothing.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (isSuccess) {
                // Rebuilt on each successful reply, so nickname contacts from an earlier reply are
                // dropped.
                phoneContacts = new ArrayList<>();
                ArrayList<NickNameList> nicknamesList = NickNameList.listFromJson(event.getJsonObject());


                if (nicknamesList != null && nicknamesList.size() > 0) {

                    for (NickNameList c : nicknamesList) {
                        Map<String, Object> dataList = new HashMap<>();
                        String id = c.getNickNameId();
                        String nickName = c.getNickName();
                        String fName = c.getFirstName();
                        String lName = c.getLastName();
                        String walletNumber = c.getmWalletNumber();
                        // The nickname stores "#" as "<==>" and ":" as ">==<", and these
                        // replacements turn the tokens back into the characters; for example,
                        // "A<==>1>==<B" becomes "A#1:B".
                        String name = nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        String phone = String.valueOf(c.getmWalletNumber());
                        dataList.put("id", id);
                        dataList.put("nick_name", name);
                        dataList.put("first_name", fName);
                        dataList.put("last_name", lName);
                        dataList.put("wallet_number", walletNumber);


                        String DisplayName = c.getFirstName() + " " + c.getLastName();
                        String PhoneNumber = c.getmWalletNumber();
                        // The email argument is the shared email field, which
                        // GetContactsIntoArrayList resets to "" for each contact it reads.
                        phoneContacts.add(new Contactmodel(formatPhoneNumber(PhoneNumber), DisplayName, email, "", ""));

                    }
                }


                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;

                }
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * Builds a new dialog on each call and shows it only when contacts were loaded; with none,
     * only a toast appears, although the listeners below are still attached.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.refer_dialog);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));


        MyTextView hheaderName = dropDownDialog.findViewById(R.id.title_name);
        final EditText et_search = dropDownDialog.findViewById(R.id.et_search);
        LinearLayout lv_search = dropDownDialog.findViewById(R.id.lv_search);
        lv_search.setVisibility(View.VISIBLE);
        ListView list = dropDownDialog.findViewById(R.id.credit_card_list);
        ListView favList = dropDownDialog.findViewById(R.id.fav_list);

        hheaderName.setText(activity.getString(R.string.IDS_CONTACT_TITLE));

        // The adapter gets a copy, so changes to newLists do not alter phoneContactsList.
        if (phoneContactsList.size() > 0) {
            newLists = new ArrayList<>(phoneContactsList);
            adapter = new PhoneContactsAdapter(activity, newLists);
            list.setAdapter(adapter);
            list.setNestedScrollingEnabled(true);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();

        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NO_CONTACTS_AVAILABLE), Toast.LENGTH_SHORT).show();

        }
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextUtils.isDigitsOnly(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                refer_edtMobile.setText("");
                // The tapped position is read from the filtered list when one exists, otherwise
                // from a fresh copy of all contacts, so the list must match what the adapter
                // showed.
                if (listNew.size() > 0) {
                    newLists = new ArrayList<>(listNew);

                } else {
                    newLists = new ArrayList<>(phoneContactsList);
                }
                // Section titles are disabled rows, so the tapped row is always a contact.
                phoneNumber = ((ContactData) newLists.get(position)).getPhoneNumber();
                // The class holds the range "+-.", which removes + , - and . along with ( ) ^ and
                // :, but not spaces or "*"; for example, "(555)123-4567" becomes "5551234567".
                String cleanNumber = phoneNumber.replaceAll("[(+-.^:,)]", "");
                // Service codes with "*" or "#" and anything under 7 characters are turned away
                // with a toast, and the mobile field stays empty because it was cleared above.
                if (!cleanNumber.contains("*") && !cleanNumber.contains("#") && cleanNumber.length() >= 7) {
                    refer_edtMobile.setText(cleanNumber);
                    refer_edtMobile.setSelection(refer_edtMobile.getText().length());

                } else {
                    Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_LONG).show();

                }
                // Both lists are reset so the next dialog starts from the full contact list.
                newLists = new ArrayList<>();
                listNew = new ArrayList<>();
                dropDownDialog.dismiss();
            }

        });

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Queries every phone row from the contacts provider on the calling thread; a contact with
     * several numbers shows up as several rows.
     */
    public void GetContactsIntoArrayList() {
        phoneContactsList.clear();
        cursor = getActivity().getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        // display names already added, so each contact appears once
        HashSet<String> addedNames = new HashSet<>();
        while (cursor.moveToNext()) {
            // Column "data1" is the phone number for this data kind, and "photo_thumb_uri" may be
            // null when no photo is set.
            String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
            String contactNumber = cursor.getString(cursor.getColumnIndex("data1"));
            email = "";
            String photo = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"));

            // Only the first row seen for a display name is kept, so two different people with the
            // same name give a single entry.
            if (!addedNames.contains(displayName)) {

                try {
                    // The marker string is added before its ContactData, so the entries alternate
                    // marker, contact through the list.
                    phoneContactsList.add(new String("MyName"));
                    phoneContactsList.add(new ContactData(formatPhoneNumber(contactNumber), displayName, email, "", photo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                addedNames.add(displayName);
            }
        }
        cursor.close();
    }

    public void getCountryList() {
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");
    }

    public void getCountryCodeList() {
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }

    /**
     * Requires a leading "+" and then 7 to 15 digits, each optionally followed by a single space,
     * with a digit at the end; for example, "+1 234 5678" matches, while "+12345" and "1234567" do
     * not.
     */
    public static boolean isValidE123(String phoneNo) {
        Pattern ptrn = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher match = ptrn.matcher(phoneNo);
        return (match.find() && match.group().equals(phoneNo));
    }

    /**
     * Only builds the listener; it must exist before the dial-code dialog is opened, since that
     * dialog's adapter receives it.
     */
    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                countrySet(position);
                myDialog.dismiss();

            }
        };

    }

    private void countrySet(int position) {
        // The cast holds because the GET_COUNTRY_CODE handler stores HashMap instances; the
        // position must be inside countryCodeList.
        HashMap<String, Object> countryMap = (HashMap<String, Object>) countryCodeList.get(position);
        txt_Country_Name.setText("+" + countryMap.get("countryCode").toString());
        strCountryID = countryMap.get("countryCode").toString();

    }

    /**
     * Lower-cases the text and capitalizes the first letter of each space-separated word; for
     * example, "REFER A FRIEND" becomes "Refer A Friend". A leading space or a double space yields
     * an empty word, and substring(0, 1) on it throws.
     */
    private String getCapsSentences(String tochange) {
        String[] worlds = tochange.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < worlds.length; i++) {
            String e = worlds[i];
            // The separator is added only before a non-empty word after the first, so an empty
            // word adds nothing.
            if (i > 0 && e.length() > 0) {
                sb.append(" ");
            }
            // The title is rewritten on each pass, so it ends holding the full result.
            sb.append(e.substring(0, 1).toUpperCase() + e.substring(1));
            pageTitle.setText(sb.toString());
        }
        return sb.toString();
    }

    public void sendMessage(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Message
        alertDialog.setMessage(msg);

        // Setting OK Button
        alertDialog.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Strips spaces and some punctuation, then groups the digits by length; numbers of 6 or fewer
     * characters come back unchanged, and a null input throws.
     */
    private static String formatPhoneNumber(String phoneNumber) {
        StringBuilder toReturn = new StringBuilder(20);
        String clearString = phoneNumber.replace(" ", "").trim();
        // The class holds the range "(-.", which removes ( ) * + , - . as well as ^ and :, so a
        // leading "+" is dropped before the length check.
        clearString = clearString.replaceAll("[(-.^:,)]", "");

        // The grouping depends on the cleaned length, so "555 123 4567" becomes "5551234567" with
        // length 10 and formats as "(555)123-4567".
        switch (clearString.length()) {
            case 7:
                // Seven characters are joined back with no separators, so "1234567" comes back
                // unchanged.
                toReturn = new StringBuilder(clearString.substring(0, 3) + clearString.substring(3, 6) + clearString.substring(6));
                break;
            case 8:
                // Eight and nine characters put the remainder after the hyphen; for example,
                // "12345678" gives "(123)456-78".
                toReturn = new StringBuilder("(" + clearString.substring(0, 3) + ")" + clearString.substring(3, 6) + "-" + clearString.substring(6));
                break;
            case 9:
                toReturn = new StringBuilder("(" + clearString.substring(0, 3) + ")" + clearString.substring(3, 6) + "-" + clearString.substring(6));
                break;
            case 10:
                toReturn = new StringBuilder("(" + clearString.substring(0, 3) + ")" + clearString.substring(3, 6) + "-" + clearString.substring(6, 10));
                break;
            case 11:
                // Eleven characters keep one leading digit ahead of the parentheses; for example,
                // "15551234567" gives "1(555)123-4567".
                toReturn = new StringBuilder(clearString.substring(0, 1) + "(" + clearString.substring(1, 4) + ")" + clearString.substring(4, 7) + "-" + clearString.substring(7, 11));
                break;
            case 12:
                toReturn = new StringBuilder(clearString.substring(0, 2) + "(" + clearString.substring(2, 5) + ")" + clearString.substring(5, 8) + "-" + clearString.substring(8, 12));
                break;
            // Lengths of 13 and above fall through to here and keep two leading digits, with
            // everything after the eighth character placed after the hyphen; for example,
            // "4412345678901" gives "44(123)456-78901".
            default:
                if (clearString.length() < 7) {
                    toReturn = new StringBuilder(clearString);
                    break;
                }
                toReturn = new StringBuilder(clearString.substring(0, 2) + "(" + clearString.substring(2, 5) + ")" + clearString.substring(5, 8) + "-" + clearString.substring(8));
                break;
        }
        return toReturn.toString();
    }

    /**
     * Shows the loading indicator before the GET request, and the GET_NICKNAMES branch of
     * onEventMainThread dismisses it.
     */
    public void NicknameAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_NICKNAMES");
    }

}
