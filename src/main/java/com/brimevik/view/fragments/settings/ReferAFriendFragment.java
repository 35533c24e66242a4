/*
 * Lets the user refer someone by email or mobile number, with a contact picker and a country-code
 * chooser to help fill the fields. Creating the view starts three loads in parallel: device
 * contacts through the FetchContact background task, favourites through the nickname service, and
 * country codes through the country-code service. Server replies come back as EventBus events to
 * onEventMainThread, which rebuilds the shared lists and may open the picker. Device contacts
 * whose numbers already belong to a wallet are removed before the picker shows them. The fields
 * cursorCount, contactsLoading, clickDialig and dropDownDialog decide whether the picker opens at
 * once or waits for data. Events arrive only between onStart and onStop.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllWalletNumber;
import com.brimevik.model.Contact;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.EmailFetch;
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
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.fragments.termandcondition.TermConditionActivity;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fragment. The focus listener it registers on both fields does nothing, and its own click
 * handler serves only the privacy-policy link.
 */
public class ReferAFriendFragment extends Fragment implements android.view.View.OnFocusChangeListener, View.OnClickListener {
    private Activity activity;
    private MyTextView pageTitle;
    public EditText refer_edtEmail, refer_edtMobile;
    TextView tv_countryCode;
    MyButton refer_btnrefer;
    String phoneNumber, countryCode, phoneEmail, firstDigit, fourDigit, name, myNumber;
    public String email;
    private List<Map<String, Object>> countryCodeList;
    /**
     * Stays null until the picker is first built and is never set back to null, so the event
     * handlers open the picker by themselves only before its first showing.
     */
    public Dialog dropDownDialog;
    Cursor cursor;
    /**
     * Favourites built from the nickname reply, with a favourites header row at index 0 whenever
     * at least one favourite has a wallet number.
     */
    ArrayList<EntryItem> phoneContacts = new ArrayList<>();
    /**
     * Device contacts filled by FetchContact, sorted by name, with a contacts-title header
     * inserted at index 0 and wallet-number matches removed.
     */
    ArrayList<EntryItem> filterPersonContacts = new ArrayList<>();
    ArrayList<SectionItem> phoneContactss = new ArrayList<>();
    JSONObject payload;
    CountryAdapter adapter;
    RecyclerView rv_layout;
    /**
     * Assigned by onCountryClick during view creation, before any tap can open the country dialog
     * that hands it to CountryAdapterId.
     */
    CountryAdapterId.RecyclerViewClick listener;
    /**
     * Digits of the chosen country code without the plus sign, set by countrySet. Null until the
     * country-code reply has arrived.
     */
    String strCountryID;
    AlertDialog myDialog;
    TextView tv_select;
    private View vw_mobile, vw_email;
    /**
     * Rows currently shown by an active picker search. An empty list means no filter, so item taps
     * index into listOne instead.
     */
    ArrayList<EntryItem> listNew = new ArrayList<>();

    ArrayList<String> allWalletNumberArrayList = new ArrayList<>();
    /**
     * Set to -1 while no fetch has finished, 0 when the contacts query found nothing, and the
     * contact count after a successful fetch. A failed fetch leaves it at -1 so that the picker
     * can try again.
     */
    int cursorCount = -1;
    /**
     * True while FetchContact runs, so that showDropDownDialog does not start a second fetch.
     */
    boolean contactsLoading = false;
    /**
     * Becomes "1" once the user taps the dropdown icon. The fetch and wallet-number handlers then
     * open the picker as soon as its data is ready.
     */
    String clickDialig = "0";
    MyTextView txt_Country_Name;
    public String serviceEmail = "";
    ArrayList newList = null;
    int value = 0;
    ArrayList<String> number = new ArrayList<>();
    ArrayList<EntryItem> list = new ArrayList<>();

    ArrayList<EmailFetch> emailFetches = new ArrayList<>();
    ArrayList<String> myString = new ArrayList<>();
    ArrayList<String> myStringEmail = new ArrayList<>();
    ArrayList<EntryItem> listOne, listTwo;
    Cursor cur;
    /**
     * One object per device contact, each holding its cleaned number under "mobileNumber". The
     * whole array is posted to the wallet-number service.
     */
    JSONArray contactNumber = new JSONArray();
    Map<String, Object> mapContact = new HashMap<>();
    String contactName = "";
    String contactPhone = "";
    String contactEmail = "";
    String contactImage = "";
    Contact contact;
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    MyTextView referPrivacyPolicy;
    LinearLayout lv_referFriend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Wires up the views and starts the contact, nickname and country-code loads. All results
     * arrive asynchronously, so every list may still be empty when the user first taps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refer, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        // Writes the capitalised title into pageTitle as a side effect and ignores the returned
        // value, so it must run after pageTitle has been found.
        getCapsSentences(activity.getString(R.string.IDS_REFER_A_FRIEND));
        pageTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        referPrivacyPolicy = (MyTextView) view.findViewById(R.id.referPrivacyPolicy);
        lv_referFriend = (LinearLayout) view.findViewById(R.id.lv_referFriend);
        referPrivacyPolicy.setOnClickListener(this);
        referPrivacyPolicy.setPaintFlags(referPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // From Android M onward, contacts are read only if MainActivity reports the permission as
        // granted; otherwise the permission is requested and no fetch starts here. On older
        // versions the permission is granted at install, so the fetch starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                new FetchContact().execute();
            } else {
                ((MainActivity) getActivity()).requestReadContactsPermission();
            }
        } else {
            new FetchContact().execute();
        }
        // Shows the loading indicator and requests favourites; the GET_NICKNAMES handlers hide the
        // indicator again.
        NicknameAsyn();
        final ImageView imageView = (ImageView) view.findViewById(R.id.dropDownView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label stays empty until the country-code reply preselects the first entry,
                // so the picker is blocked until then.
                if (txt_Country_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(activity, "Please Select the country code", Toast.LENGTH_SHORT).show();

                } else {
                    // Records that the user wants the picker, so that a reply arriving later can
                    // open it automatically.
                    clickDialig = "1";
                    if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                        showDropDownDialog();
                    } else {
                        Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_CONTACT_PERMISSION), 0, new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                            }
                        });
                    }
                }
            }
        });


        // The GET_COUNTRY_CODE handler fills countryCodeList and calls countrySet(0), which
        // preselects the first code and sets strCountryID.
        getCountryCodeList();
        onCountryClick();
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap. myDialog always holds the newest one, so
                // the listener from onCountryClick dismisses the dialog that is actually showing.
                final View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Code");
                rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);
                CountryAdapterId adapterId = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapterId);

                if (layout.getParent() != null) {
                    (( ViewGroup)layout.getParent()).removeView(layout);
                }
                builder.setView(layout);
                myDialog = builder.create();

                myDialog.show();
            }
        });

        refer_edtMobile = view.findViewById(R.id.mob_no_edt);
        // The hint is the mobile-number label followed by a red asterisk.
        refer_edtMobile.setHint(AppData.getValueInColor(getString(R.string.IDS_MOBILE_NUM),getString(R.string.asterick),Color.RED));

        refer_edtEmail = (EditText) view.findViewById(R.id.refer_edtemail);
        refer_btnrefer = (MyButton) view.findViewById(R.id.refer_btnrefer);
        ChannelColor.dynamicBackgroundResource(refer_btnrefer, activity);


        refer_edtMobile.setOnFocusChangeListener(this);
        refer_edtEmail.setOnFocusChangeListener(this);

        refer_btnrefer.setTransformationMethod(null);
        refer_btnrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own toast whenever it rejects the input.
                if (validate()) {
                    // strCountryID is set once country codes have loaded, so a mobile-only
                    // referral goes through only after that. An email referral does not need it.
                    if (strCountryID != null || refer_edtEmail.getText().toString().length() != 0) {
                        // email takes precedence over mobile number
                        if (!TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
                            // An empty mobile value makes ReferFriendAsyn send an empty country id
                            // as well.
                            sendRefferal("", refer_edtEmail.getText().toString());
                        } else {
                            if (!TextUtils.isEmpty(refer_edtMobile.getText().toString())) {
                                String mob = refer_edtMobile.getText().toString().trim();
                                // The trimmed mobile number is sent, and ReferFriendAsyn adds
                                // strCountryID to it.
                                sendRefferal(mob, "");
                            }

                        }
                    } else {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });
        return view;
    }

    /**
     * Opens the contact picker when the fetch has finished, and otherwise shows the loading
     * indicator and waits for the fetch or wallet-number reply to call this again.
     */
    private void showDropDownDialog() {
        // cursorCount is 0 or positive only after a fetch has completed, whether or not it found
        // contacts.
        if (cursorCount == 0 || cursorCount > 0) {
            Utils.dismissLoading(activity);

            dropDownDialog = new Dialog(activity);
            dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dropDownDialog.setContentView(R.layout.refersections);


            dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyEditText editText = (MyEditText) dropDownDialog.findViewById(R.id.et_search);
            ListView lvContact = (ListView) dropDownDialog.findViewById(R.id.lvContact);
            MyTextView titleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
            titleName.setText(getString(R.string.IDS_CONTACT_TITLE));

            // Copies the lists so that de-duplication never changes the source lists. Favourites
            // come first, so a device contact that repeats a favourite's number is the one
            // removed.
            listOne = new ArrayList<>(phoneContacts);
            listTwo = new ArrayList<>(filterPersonContacts);
            listOne.addAll(listTwo);

            // drop later entries whose last nine digits already occur in an earlier entry
            for (int i = 0; i < listOne.size(); i++) {// outer loop
                for (int j = i + 1; j < listOne.size(); j++) {
                    if (listOne.get(i).getPhoneNumber().length() >= 10 && listOne.get(j).getPhoneNumber().length() >= 10) {
                        String checkValue = listOne.get(j).getPhoneNumber();
                        // Compares formatted strings, so formatting characters count. For example,
                        // the last nine characters of "91(987)654-3210" are ")654-3210", which
                        // occur in "(987)654-3210", so the later entry is dropped. Header rows
                        // have phone strings shorter than 10 and are never compared.
                        String newCheckedMobileNo = checkValue.substring(checkValue.length() - 9);
                        if (listOne.get(i).getPhoneNumber().contains(newCheckedMobileNo)) {
                            listOne.remove(j);
                            // Stepping back re-checks the element that moved into slot j after the
                            // removal.
                            j--;
                        }
                    }
                }
            }

            adapter = new CountryAdapter(activity, listOne);
            lvContact.setAdapter(adapter);

            dropDownDialog.show();

            lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // While a search filter is active the tapped position refers to listNew;
                    // otherwise it refers to the unfiltered listOne.
                    if (listNew.size() > 0) {
                        listNew = new ArrayList<>(listNew);
                    } else {
                        listNew = new ArrayList<>(listOne);
                    }
                    // Taps on the two header rows are ignored.
                    if (!listNew.get(i).getName().equalsIgnoreCase(getString(R.string.IDS_FAVOURITE_CONTACTS)) && !listNew.get(i).getName().equalsIgnoreCase(getString(R.string.IDS_CONTACT_TITLE))) {
                        String mobileno = listNew.get(i).getPhoneNumber().replace(" ", "").trim();
                        // Inside the character class, "+-." is a range, so this removes ( ) + , -
                        // . ^ and :. For example, "+1 (555) 123-4567" becomes "15551234567".
                        mobileno = mobileno.replaceAll("[(+-.^:,)]", "");
                        // Service codes containing * or #, and numbers with fewer than 7
                        // characters left after cleaning, are refused with a toast.
                        if (mobileno.contains("*") || mobileno.contains("#") || mobileno.length() < 7) {
                            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_LONG).show();
                        } else {
                            // Favourites carry a nickname id and do not fill the field. Only
                            // device contacts, whose nickname id is empty, put their cleaned
                            // number into the mobile field, with the cursor placed at the end.
                            if (!listNew.get(i).getNicknameID().equalsIgnoreCase("")) {
                            } else {
                                refer_edtMobile.setText(mobileno);
                                int lenght = refer_edtMobile.getText().length();
                                refer_edtMobile.setSelection(lenght);
                            }
                        }
                        // Only device-contact taps close the picker, even when their number was
                        // refused. Resetting listNew means the next search starts from the
                        // unfiltered list.
                        if (listNew.get(i).getNicknameID().equalsIgnoreCase("")) {
                            dropDownDialog.dismiss();
                            listNew = new ArrayList<>();
                        }
                    }
                }

            });

            // Digits-only input searches the cleaned phone numbers; any other input searches name
            // first and email second, both case-insensitively. Each keystroke installs a new
            // adapter.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    try {
                        if (TextUtils.isDigitsOnly(s.toString())) {

                            if (s.length() > 0) {
                                listNew = new ArrayList<>();
                                for (int j = 0; j < listOne.size(); j++) {
                                    String getSearchNumber = listOne.get(j).getPhoneNumber().replace(" ", "").trim();
                                    getSearchNumber = getSearchNumber.replaceAll("[(+-.^:,)]", "");
                                    if (getSearchNumber.contains(s)) {
                                        listNew.add(listOne.get(j));
                                        newList = new ArrayList(listNew);
                                    }
                                }
                                adapter = new CountryAdapter(activity, listNew);
                                lvContact.setAdapter(adapter);
                            } else {
                                // Clearing the search restores the full list and empties listNew,
                                // so taps index listOne again.
                                listNew = new ArrayList<EntryItem>();
                                adapter = new CountryAdapter(activity, listOne);
                                lvContact.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (s.length() > 0) {
                                listNew = new ArrayList<EntryItem>();
                                for (int j = 0; j < listOne.size(); j++) {

                                    // The else-if adds each entry at most once, even when both its
                                    // name and its email match.
                                    if (listOne.get(j).getName() != null && listOne.get(j).getName().toString().length() > 0
                                            && listOne.get(j).getName().toLowerCase(Locale.ROOT)
                                                .contains(s.toString().toLowerCase(Locale.ROOT))) {
                                        listNew.add(listOne.get(j));
                                        newList = new ArrayList(listNew);
                                    } else if(listOne.get(j).getEmail() != null && listOne.get(j).getEmail().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT))){
                                        listNew.add(listOne.get(j));
                                        newList = new ArrayList(listNew);
                                    }

                                }
                                adapter = new CountryAdapter(activity, listNew);
                                lvContact.setAdapter(adapter);
                            } else {
                                listNew = new ArrayList<EntryItem>();
                                adapter = new CountryAdapter(activity, listOne);
                                lvContact.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            // Data is not ready. A new fetch starts only if none has completed and none is
            // running; the open request is remembered in clickDialig.
            Utils.showLoading(activity);
            if (cursorCount == -1 && !contactsLoading) {
                new FetchContact().execute();
            }
        }

    }


    /**
     * Only the privacy-policy link is handled. It opens TermConditionActivity with the policy type
     * and the link stored in preferences, which defaults to empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.referPrivacyPolicy:
                Intent toBeneficiaryListScreen = new Intent(activity, TermConditionActivity.class);
                toBeneficiaryListScreen.putExtra("TYPE", "privacyPolicy");
                toBeneficiaryListScreen.putExtra("LINKS", Info.getPreferenceItem(activity, "privacyPolicyLink", ""));
                startActivity(toBeneficiaryListScreen);
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    /**
     * Reads device contacts off the main thread. For each contact it takes the first email and the
     * first phone, adds a display row to filterPersonContacts, and adds a cleaned number to
     * contactNumber. It then asks for wallet numbers or filters against cached ones. The returned
     * Contact list only sets cursorCount and decides whether the picker opens.
     */
    public class FetchContact extends AsyncTask<Void, Void, ArrayList<Contact>> {

        /**
         * Before Honeycomb the older DISPLAY_NAME column is used.
         */
        private final String DISPLAY_NAME = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? ContactsContract.Contacts.DISPLAY_NAME_PRIMARY : ContactsContract.Contacts.DISPLAY_NAME;
        /**
         * Skips contacts whose display name contains an @ sign.
         */
        private final String FILTER =
                DISPLAY_NAME + " NOT LIKE '%@%'";
        /**
         * Sorts by display name, ignoring case.
         */
        private final String ORDER = String.format("%1$s COLLATE NOCASE", DISPLAY_NAME);
        private final String[] PROJECTION = {
                ContactsContract.Contacts._ID,
                DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
        };

        @Override
        protected void onPreExecute() {
            contactsLoading = true;
        }


        @Override
        protected ArrayList<Contact> doInBackground(Void... voids) {
            try {

                ArrayList<Contact> contacts = new ArrayList<>();

                ContentResolver cr = activity.getContentResolver();
                Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION,
                        FILTER, null, ORDER);
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        contactName = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
                        contactImage = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                        Integer hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Email and phone are reset for each contact, so a contact without them
                        // cannot inherit the previous contact's values.
                        contactEmail = null;
                        contactPhone = "";

                        // Only the first email row of the contact is kept.
                        Cursor emails = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                        if (emails != null && emails.moveToFirst()) {
                            contactEmail = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        if (emails != null) {
                            emails.close();
                        }
                        // The phone table is queried only for contacts flagged as having a number,
                        // and only its first number is kept.
                        if (hasPhone > 0) {

                            Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",new String[]{id}, null);

                            if (phones!=null&&phones.moveToFirst()) {
                                contactPhone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            if (phones != null) {
                                phones.close();
                            }

                        }
                        contact = new Contact();
                        contact.setName(contactName);
                        contact.setEmail(contactEmail);
                        contact.setPhoneNumber(contactPhone);
                        contacts.add(contact);

                        // Numbers shorter than 6 characters are sent without cleaning. In this
                        // character class, "(-." is a range that also covers ) * + and ,. So "+1
                        // (555) 123-4567" becomes "15551234567".
                        if (contactPhone.length() >= 6) {
                            contactPhone = contactPhone.replace(" ", "").trim();
                            contactPhone = contactPhone.replaceAll("[(-.^:,)]", "");
                        }

                        JSONObject jObjMobileNo = new JSONObject();
                        jObjMobileNo.put("mobileNumber", contactPhone);
                        contactNumber.put(jObjMobileNo);

                        // Every contact gets a row, including those with no phone. The list is
                        // re-sorted by name after each insert.
                        filterPersonContacts.add(new EntryItem(contactName, formatPhoneNumber(contactPhone), contactEmail, contactImage, "", ""));
                        Collections.sort(filterPersonContacts, new EntryItem());
                    } while (cursor.moveToNext());
                } else {
                    // The query returned nothing. cursorCount becomes 0 so the picker can open
                    // empty instead of waiting.
                    cursorCount = 0;
                    Utils.dismissLoading(activity);
                }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // An empty Info.allMyMWNumber means wallet numbers have not been fetched yet, so
                // the numbers are posted now and filtering waits for the reply. In both branches
                // the header goes in only if contactName, which holds the last display name read,
                // is non-empty.
                if (Info.allMyMWNumber.size() == 0) {
                    if (contactName != null && contactName.length() > 0) {
                        filterPersonContacts.add(0, new EntryItem(getString(R.string.IDS_CONTACT_TITLE), "  ", "",
                                "", "", ""));
                    }
                    getAllWalletNumbers(contactNumber);
                } else {
                    if (contactName != null && contactName.length() > 0) {
                        filterPersonContacts.add(0, new EntryItem(getString(R.string.IDS_CONTACT_TITLE), "  ", "",
                                "", "", ""));
                    }
                }
                // hide contacts that already have a wallet number
                if (Info.allMyMWNumber != null) {
                    if (Info.allMyMWNumber.size() > 0) {

                        for (int i = 0; i < filterPersonContacts.size(); i++) {

                            for (int walletNumberCount = 0; walletNumberCount < Info.allMyMWNumber.size(); walletNumberCount++) {
                                // Both sides go through formatPhoneNumber, so "9876543210" and
                                // "(987)654-3210" match. Stepping i back re-checks the element
                                // that moved into place.
                                if (filterPersonContacts.get(i).getPhoneNumber().equalsIgnoreCase(formatPhoneNumber(Info.allMyMWNumber.get(walletNumberCount)))) {
                                    filterPersonContacts.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                }

                return contacts;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.dismissLoading(activity);
                return null;
            }

        }

        @Override
        protected void onPostExecute(ArrayList<Contact> result) {
            // Runs on the main thread. cursorCount is updated only for a non-empty result. The
            // picker auto-opens here only when wallet numbers are already cached; otherwise the
            // wallet-number handler opens it.
            contactsLoading = false;
            if (result != null && result.size() > 0) {
                Utils.dismissLoading(activity);
                cursorCount = result.size();
                if (Info.allMyMWNumber.size() > 0) {
                    if (dropDownDialog == null && clickDialig.equalsIgnoreCase("1")) {
                        showDropDownDialog();
                    }
                }
            }
        }

    }

    /**
     * Removes spaces and the characters ( ) * + , - . ^ :, then formats by digit count. 10 digits
     * "9876543210" gives "(987)654-3210". 11 digits "19876543210" gives "1(987)654-3210". 12
     * digits "919876543210" gives "91(987)654-3210". 8 digits "12345678" gives "(123)456-78".
     */
    private String formatPhoneNumber(String phoneNumber) {
        StringBuilder phoneNumberStringBuffer = new StringBuilder(20);
        String phoneNumbers = phoneNumber.replace(" ", "").trim();
        phoneNumbers = phoneNumbers.replaceAll("[(-.^:,)]", "");
        int len = phoneNumbers.length();
        switch (len) {
            // Lengths 2 to 4 come back unchanged, since the two substrings simply rejoin the
            // digits.
            case 2:
                phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 2) + phoneNumbers.substring(2));
                break;
            case 3:
                phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 2) + phoneNumbers.substring(2, 3));
                break;
            case 4:
                phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 2) + phoneNumbers.substring(2, 4));
                break;
            case 5:
                // Five and six digits put the first two in brackets, so "12345" gives "(12)345".
                // Seven digits bracket three, so "1234567" gives "(123)4567".
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 2) + ")" + phoneNumbers.substring(2, 5));
                break;
            case 6:
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 2) + ")" + phoneNumbers.substring(2, 6));
                break;

            case 7:
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 3) + ")" + phoneNumbers.substring(3, 7));
                break;
            case 8:
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 3) + ")" + phoneNumbers.substring(3, 6) + "-" + phoneNumbers.substring(6));
                break;
            case 9:
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 3) + ")" + phoneNumbers.substring(3, 6) + "-" + phoneNumbers.substring(6));
                break;
            case 10:
                phoneNumberStringBuffer = new StringBuilder("(" + phoneNumbers.substring(0, 3) + ")" + phoneNumbers.substring(3, 6) + "-" + phoneNumbers.substring(6, 10));
                break;
            case 11:
                phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 1) + "(" + phoneNumbers.substring(1, 4) + ")" + phoneNumbers.substring(4, 7) + "-" + phoneNumbers.substring(7, 11));
                break;
            case 12:
                phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 2) + "(" + phoneNumbers.substring(2, 5) + ")" + phoneNumbers.substring(5, 8) + "-" + phoneNumbers.substring(8, 12));
                break;
            // Zero or one character leaves the builder empty, so the result is "". More than 12
            // digits keeps the whole tail after the dash: "1234567890123" gives
            // "12(345)678-90123".
            default:
                try {
                    if (phoneNumbers.length() > 2) {
                        phoneNumberStringBuffer = new StringBuilder(phoneNumbers.substring(0, 2) + "(" + phoneNumbers.substring(2, 5) + ")" + phoneNumbers.substring(5, 8) + "-" + phoneNumbers.substring(8));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        return phoneNumberStringBuffer.toString();

    }

    /**
     * EventBus delivers this on the main thread. Each token is a request tag from this file
     * followed by True or False, and the False branches show event.getErrorMessage(). A reply with
     * no "success" key counts as a failure.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            Utils.dismissLoading(activity);

            boolean issuccess = false;
            try {
                issuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (issuccess) {
                sendMessage(activity.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response only passes the error text on; it is cleared after the message is
                // shown.
                Info.response = error;
                sendMessage(Info.response);
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Both fields are cleared whether or not the referral succeeded.
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean issuccess = false;
            try {
                issuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (issuccess) {
                // Each map holds "id", "countryCode" and "countryText", the keys that countrySet
                // and CountryAdapterId read. countrySet(0) then preselects the first code.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodeLists = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryCodeLists != null && countryCodeLists.size() > 0) {
                    for (CountryCodeList codeLists : countryCodeLists) {
                        Map<String, Object> map = new HashMap<>();
                        String id = codeLists.getId();
                        String countryCode = codeLists.getCountryCode();
                        String countryText = codeLists.getCountryText();

                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", countryText);
                        countryCodeList.add(map);

                        number.add(codeLists.getId());
                    }
                    countrySet(0);
                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = error;
                // On failure the list is empty but not null, so the country dialog opens with no
                // rows.
                countryCodeList = new ArrayList<>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean issuccess = false;
            try {
                issuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (issuccess) {
                // Replaces the shared Info.countryList with one map per country, holding
                // "countryName" and "id".
                ArrayList<CountryData> countryDatas = CountryData.listFromJson(event.getJsonObject());
                if (countryDatas != null && countryDatas.size() > 0) {
                    Info.countryList.clear();
                    for (CountryData countryData : countryDatas) {
                        Map<String, Object> map = new HashMap<>();
                        String countryName = countryData.getCountryName();
                        String id = countryData.getId();
                        map.put("countryName", countryName);
                        map.put("id", id);
                        Info.countryList.add(map);
                        Utils.dismissLoading(activity);
                        number.add(countryData.getId());
                    }

                }
            } else {
                String error = "";

                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // If the reply carries no error text, the toast shows whatever Info.response
                // already held.
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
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
            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                // Rebuilds the favourites from the reply. Only entries with a wallet number become
                // rows, shown under first and last name with a formatted wallet number and the
                // nickname id that marks them as favourites.
                phoneContacts = new ArrayList<>();
                ArrayList<NickNameList> nickNameLists = NickNameList.listFromJson(event.getJsonObject());
                if (nickNameLists != null && nickNameLists.size() > 0) {
                    for (NickNameList nickNameList : nickNameLists) {
                        Map<String, Object> map = new HashMap<>();
                        String id = nickNameList.getNickNameId();
                        String nickNames = nickNameList.getNickName();
                        String firstName = nickNameList.getFirstName();
                        String lastName = nickNameList.getLastName();
                        String allMyMWNumber = nickNameList.getmWalletNumber();
                        String profileImage = nickNameList.getProfileImage();

                        // The stored nickname text turns each "<==>" into "#" and each ">==<" into
                        // ":".
                        String details = nickNames.replaceAll("<==>", "#").replaceAll(">==<", ":");

                        String details1 = String.valueOf(nickNameList.getmWalletNumber());

                        map.put("id", id);
                        map.put("nick_name", details);
                        map.put("first_name", firstName);
                        map.put("last_name", lastName);
                        map.put("wallet_number", allMyMWNumber);
                        map.put("profileImage", profileImage);

                        String nickName = nickNameList.getFirstName() + " " + nickNameList.getLastName();
                        String listi = nickNameList.getmWalletNumber();
                        String nickNamesListId = nickNameList.getNickNameId();

                        if (listi != null && listi.length() > 0) {
                            EntryItem entryItem = new EntryItem(nickName, formatPhoneNumber(listi), "", profileImage, nickNamesListId, details);
                            phoneContacts.add(entryItem);
                        }
                    }
                }


                if (phoneContacts.size() > 0) {
                    phoneContacts.add(0, new EntryItem(getString(R.string.IDS_FAVOURITE_CONTACTS), "", "", "", "", ""));


                }
                Info.response = activity.getString(R.string.no_record_found);


                // Once favourites have loaded, the contacts permission is requested again if it is
                // still missing, whether or not the reply succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!((MainActivity) getActivity()).CheckReadContactsPermission()) {
                        ((MainActivity) getActivity()).requestReadContactsPermission();
                    }
                }

            } else {
                String error = "";

                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!((MainActivity) getActivity()).CheckReadContactsPermission()) {
                        ((MainActivity) getActivity()).requestReadContactsPermission();
                    }
                }

            }
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_ALL_WALLET_NUMBER True")) {
            // Adds every wallet number of at least 6 characters to this fragment's list and to the
            // shared cache, then removes matching device contacts. Every outcome, including
            // failure, opens the picker if the user is waiting, so a failed lookup never blocks
            // it.
            Utils.dismissLoading(activity);
            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                ArrayList<AllWalletNumber> allWalletNumbers = AllWalletNumber.listFromJson(event.getJsonObject());
                if (allWalletNumbers != null && allWalletNumbers.size() > 0) {
                    for (AllWalletNumber allWalletNumber : allWalletNumbers) {
                        Map<String, Object> map = new HashMap<>();
                        String allmyMWNumber = allWalletNumber.getmWalletNumber();
                        if (allmyMWNumber != null && allmyMWNumber.length() >= 6) {
                            map.put("mWalletNumber", allmyMWNumber);
                            allWalletNumberArrayList.add(allWalletNumber.getmWalletNumber());
                            Info.allMyMWNumber.add(allWalletNumber.getmWalletNumber());
                        }


                    }
                    // hide contacts that already have a wallet number
                    if (allWalletNumberArrayList != null) {
                        if (allWalletNumberArrayList.size() > 0) {

                            for (int i = 0; i < filterPersonContacts.size(); i++) {

                                for (int walletNumberCount = 0; walletNumberCount < allWalletNumberArrayList.size(); walletNumberCount++) {
                                    if (allWalletNumberArrayList.get(walletNumberCount).length() > 2) {
                                        // The match works on formatted strings, as in
                                        // FetchContact; stepping i back re-checks the row that
                                        // moved into place.
                                        if (filterPersonContacts.get(i).getPhoneNumber().equalsIgnoreCase(formatPhoneNumber(allWalletNumberArrayList.get(walletNumberCount)))) {
                                            filterPersonContacts.remove(i);
                                            i--;


                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (dropDownDialog == null && clickDialig.equalsIgnoreCase("1")) {
                        showDropDownDialog();
                    }


                } else {
                    if (dropDownDialog == null && clickDialig.equalsIgnoreCase("1")) {
                        showDropDownDialog();
                    }

                }

                Info.response = activity.getString(R.string.no_record_found);


            } else {
                if (dropDownDialog == null && clickDialig.equalsIgnoreCase("1")) {
                    showDropDownDialog();
                }

            }
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_ALL_WALLET_NUMBER False")) {
            Utils.showMessage(activity, event.getErrorMessage());

            if (dropDownDialog == null && clickDialig.equalsIgnoreCase("1")) {
                showDropDownDialog();
            }
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lower-cases the text, splits it on single spaces and upper-cases the first letter of each
     * word, so "REFER A FRIEND" becomes "Refer A Friend". pageTitle is rewritten after each word
     * and ends with the full result.
     */
    private String getCapsSentences(String tagName) {
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];
            if (i > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }
            String cap = eachWord.substring(0, 1).toUpperCase()
                    + eachWord.substring(1);
            sb.append(cap);
            pageTitle.setText(sb.toString());
        }
        return sb.toString();
    }

    /**
     * GET request tagged LIST_OF_COUNTRY; its reply fills Info.countryList through the event
     * handler.
     */
    public void getCountryList() {
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");
    }

    /**
     * GET request tagged GET_COUNTRY_CODE; its reply fills countryCodeList and preselects the
     * first code.
     */
    public void getCountryCodeList() {
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }

    /**
     * One picker row: either a device contact, a favourite with a non-empty nickname id, or a
     * header row. It also compares rows by name, ignoring case, so a blank instance serves as the
     * sort comparator.
     */
    public class EntryItem implements Item, Parcelable, Comparator<EntryItem> {
        public final Parcelable.Creator<EntryItem> CREATOR = new Parcelable.Creator<EntryItem>() {
            @Override
            public EntryItem createFromParcel(Parcel in) {
                return new EntryItem(in);
            }

            @Override
            public EntryItem[] newArray(int size) {
                return new EntryItem[size];
            }
        };
        private String name, nicknameID, phoneNumber, email, image, nickname;

        public EntryItem(String contactName, String contactPhone, String contactEmail, String image, String nicknameID, String nickname) {
            this.name = contactName;
            this.phoneNumber = contactPhone;
            this.email = contactEmail;
            this.image = image;
            this.nicknameID = nicknameID;
            this.nickname = nickname;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; the two must change
         * together.
         */
        protected EntryItem(Parcel in) {
            name = in.readString();
            phoneNumber = in.readString();
            email = in.readString();
            image = in.readString();
            nicknameID = in.readString();
            nickname = in.readString();
        }

        public EntryItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(phoneNumber);
            dest.writeString(email);
            dest.writeString(image);
            dest.writeString(nicknameID);
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        @Override
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Contact rows have no title and report themselves as non-sections, so the adapter uses
         * the contact layout for them.
         */
        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isSection() {
            return false;
        }

        public String getNicknameID() {
            return nicknameID;
        }

        public void setNicknameID(String nicknameID) {
            this.nicknameID = nicknameID;
        }

        @Override
        public int compare(EntryItem o1, EntryItem o2) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }

    /**
     * Row model that reports itself as a section and uses its name as its title, with the same
     * parcel layout rules as EntryItem minus the nickname fields.
     */
    public class SectionItem implements Item, Parcelable, Comparator<SectionItem> {
        public final Parcelable.Creator<SectionItem> CREATOR = new Parcelable.Creator<SectionItem>() {
            @Override
            public SectionItem createFromParcel(Parcel in) {
                return new SectionItem(in);
            }

            @Override
            public SectionItem[] newArray(int size) {
                return new SectionItem[size];
            }
        };
        private String name, phoneNumber, email, image;

        public SectionItem(String contactName, String contactPhone, String contactEmail, String image) {
            this.name = contactName;
            this.phoneNumber = contactPhone;
            this.email = contactEmail;
            this.image = image;
        }

        protected SectionItem(Parcel in) {
            name = in.readString();
            phoneNumber = in.readString();
            email = in.readString();
            image = in.readString();
        }

        public SectionItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(phoneNumber);
            dest.writeString(email);
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        @Override
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public boolean isSection() {
            return true;
        }

        @Override
        public int compare(SectionItem o1, SectionItem o2) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }

    /**
     * Common view of picker rows; isSection selects the section layout in the adapter.
     */
    public interface Item {
        boolean isSection();

        String getTitle();

        String getName();

        String getPhoneNumber();

        String getEmail();

        String getImage();
    }

    /**
     * Accepts a plus sign followed by 7 to 15 digits, with at most one space after any digit but
     * the last. "+12 345 678" passes; "+12  345" and "12345678" fail. Since the pattern is
     * anchored, find followed by the equality check works like a full match.
     */
    public static boolean isValidE123(String phoneStr) {
        String regex = "^\\+(?:[0-9] ?){6,14}[0-9]$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneStr);
        if (m.find() && m.group().equals(phoneStr)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The listener applies the tapped code and closes the newest country dialog.
     */
    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                countrySet(position);
                myDialog.dismiss();
            }
        };
    }

    /**
     * The cast holds because the country-code handler builds each map as a HashMap. A code "1"
     * shows "+1" in the label and stores "1" in strCountryID.
     */
    private void countrySet(int position) {
        HashMap<String, Object> propertyMap = (HashMap<String, Object>) countryCodeList.get(position);
        txt_Country_Name.setText("+" + propertyMap.get("countryCode").toString());
        strCountryID = propertyMap.get("countryCode").toString();
    }

    /**
     * Plain alert whose OK button only closes it.
     */
    public void sendMessage(String errMsg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(errMsg);

        alertDialogBuilder.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        // Show alert message
        alertDialogBuilder.show();

    }

    /**
     * Checks in order: at least one field filled, then a mobile length of 7 to 15 characters, then
     * the email pattern. If both fields are filled, both must pass, even though only the email is
     * sent.
     */
    private boolean validate() {

        String mobile = refer_edtMobile.getText().toString();

        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_EMAIL_OR_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        }



        if (!TextUtils.isEmpty(mobile) && (mobile.length() < 7 || mobile.length() > 15)) {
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
     * The country code goes into the request only when a mobile number is sent. The reply comes
     * back under the REFER_A_FRIEND tag.
     */
    public void ReferFriendAsyn(String mobile, String email) {
        JSONObject jsonObject = null;
        if (!mobile.equalsIgnoreCase("")) {
            jsonObject = JsonBuilder.referAFriend(mobile, email, strCountryID);
        } else {
            jsonObject = JsonBuilder.referAFriend(mobile, email, "");
        }
        String loginurl = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, loginurl, jsonObject, "REFER_A_FRIEND");
    }

    /**
     * OK runs the given listener; Cancel only closes the dialog.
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
     * With no connection an alert is shown and nothing is sent. Otherwise the loading indicator
     * shown here is hidden by the REFER_A_FRIEND handlers.
     */
    private void sendRefferal(String mobile, String email) {
        if (Connection.CheckInternet(activity)) {
            Utils.showLoading(activity);
            ReferFriendAsyn(mobile, email);
        } else {
            Connection.showAlert(activity);
        }
    }

    private boolean validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            String emailPattern = "^[\\w\\-+]([\\.\\w\\-+]*[\\w\\-+])?@([\\w\\-]+\\.)+[A-Z]{2,}$";
            Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(email);
            return matcher.matches();
        }
    }

    /**
     * Walks every phone row in the device contacts and handles each display name once, tracked by
     * the uniques set.
     */
    public void GetContactsIntoArrayList() {
        cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        HashSet<String> uniques = new HashSet<String>();
        HashSet<String> uniquesId = new HashSet<String>();

        while (cursor.moveToNext()) {
            String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));

            if (!uniques.contains(contactName)) {

                try {
                    if (myString != null) {
                        if (myString.size() > 0) {
                            if (!uniquesId.contains(contactName)) {
                                if (myString.contains(contactName)) {
                                    // A name found in myString takes the next email from
                                    // myStringEmail in order, counting with the shared value
                                    // index.
                                    phoneEmail = myStringEmail.get(value);
                                    value++;
                                } else {
                                    phoneEmail = "";
                                }
                                uniquesId.add(contactName);

                            }
                        }
                    }
                    phoneEmail = "";

                } catch (Exception e) {
                    e.printStackTrace();
                }
                uniques.add(contactName);
            }
        }

    }

    /**
     * The loading indicator shown here is hidden by both GET_NICKNAMES handlers.
     */
    public void NicknameAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_NICKNAMES");
    }

    /**
     * POSTs the array of contact numbers. The matching reply filters filterPersonContacts and may
     * open the picker.
     */
    public void getAllWalletNumbers(JSONArray obj) {
        try {

            String url = UrlBuilder.getAllWalletNumbers();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(), Request.Method.POST, url, obj, "GET_ALL_WALLET_NUMBER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders picker rows: header rows in gray with no avatar, contacts with their name and
     * number, an optional email and nickname line, and either a photo or a coloured initial.
     */
    public class CountryAdapter extends BaseAdapter {
        Bitmap bitmap;
        private Context context;
        private ArrayList<EntryItem> item;
        ImageLoader mImageLoader;
        LinearLayout lv_circle;

        private ArrayList<Item> originalItem;

        public CountryAdapter() {
        }

        public CountryAdapter(Context context, ArrayList<EntryItem> item) {
            this.context = context;
            this.item = item;
            mImageLoader = CustomVolleyRequestQueue.getInstance(context).getImageLoader();


        }


        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the picker shows no rows.
            if (item != null) {
                if (item.size() > 0) {
                    return item.size();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            return item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (item.get(position).isSection()) {
                rowView = vi.inflate(R.layout.layout_section, parent, false);
                TextView tv = (TextView) rowView.findViewById(R.id.tvSectionTitle);
                tv.setText(item.get(position).getName());
            } else {
                rowView = vi.inflate(R.layout.phonelist_adapter, parent, false);
                MyTextView cardName = (MyTextView) rowView.findViewById(R.id.card_name);
                LinearLayout lv_circle = (LinearLayout) rowView.findViewById(R.id.lv_circle);

                CircleImageView captureCircleImageView = (CircleImageView) rowView.findViewById(R.id.captureCircleImage);
                TextView tv_tag = (TextView) rowView.findViewById(R.id.tv_letter);
                MyTextView email = (MyTextView) rowView.findViewById(R.id.email);
                MyTextView nickname = (MyTextView) rowView.findViewById(R.id.nickname);

                if (item.get(position).getNickname() != null) {
                    if (item.get(position).getNickname().length() > 0) {
                        nickname.setText(item.get(position).getNickname());
                        nickname.setVisibility(View.VISIBLE);
                    } else {
                        nickname.setVisibility(View.GONE);
                    }
                } else {
                    nickname.setVisibility(View.GONE);

                }

                if (item.get(position).getEmail() != null) {
                    if (item.get(position).getEmail().length() > 0) {
                        email.setText(item.get(position).getEmail());
                        email.setVisibility(View.VISIBLE);
                    } else {
                        email.setVisibility(View.GONE);
                    }
                } else {
                    email.setVisibility(View.GONE);

                }

                // Header rows end up gray: the else branch below sets black for the contacts
                // title, but header rows have no image, so the image branch sets gray again and
                // hides the circle.
                if (item.get(position).getName().equalsIgnoreCase(getString(R.string.IDS_CONTACT_TITLE))) {
                    cardName.setTextColor(Color.DKGRAY);
                    cardName.setText(item.get(position).getName());
                }
                if (item.get(position).getName().equalsIgnoreCase(getString(R.string.IDS_FAVOURITE_CONTACTS))) {
                    cardName.setTextColor(Color.DKGRAY);
                    cardName.setText(item.get(position).getName());
                } else {
                    cardName.setTextColor(Color.BLACK);
                    cardName.setText(item.get(position).getName() + " " + item.get(position).getPhoneNumber());

                }
                try {

                    if (item.get(position).getImage() != null && item.get(position).getImage().toString().length() > 0) {
                        if (item.get(position).getImage().contains("content://")) {

                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(item.get(position).getImage()));
                            captureCircleImageView.setImageBitmap(bitmap);
                            captureCircleImageView.setVisibility(View.VISIBLE);
                            tv_tag.setVisibility(View.GONE);
                        } else {

                            Glide.with(activity).load(item.get(position).getImage())
                                    .into(captureCircleImageView);
                            captureCircleImageView.setVisibility(View.VISIBLE);
                            tv_tag.setVisibility(View.GONE);
                        }
                    } else {
                        if (item.get(position).getName().equalsIgnoreCase(getString(R.string.IDS_FAVOURITE_CONTACTS)) || item.get(position).getName().equalsIgnoreCase(getString(R.string.IDS_CONTACT_TITLE))) {
                            lv_circle.setVisibility(View.GONE);
                            cardName.setTextColor(Color.GRAY);

                        } else {
                            // coloured circle with the contact's first letter
                            lv_circle.setVisibility(View.VISIBLE);
                            String name = "";
                            // The first character of the name picks a colour through
                            // Constants.setLetterColor. SRC mode paints the circle drawable
                            // entirely in that colour behind the letter.
                            name += item.get(position).getName().charAt(0);
                            Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.circle);
                            mDrawable.setColorFilter(ContextCompat.getColor(context, Constants.setLetterColor(name)), PorterDuff.Mode.SRC);
                            tv_tag.setBackground(mDrawable);
                            tv_tag.setText(name);
                            tv_tag.setVisibility(View.VISIBLE);
                            captureCircleImageView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return rowView;
        }
    }
}
