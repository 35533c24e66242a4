/*
 * Lets the user pick a recipient, either from saved beneficiaries that the server returns for a
 * country or from the device's phone contacts. initView reads the "countryName" argument and sends
 * a GET request tagged "GET_ALL_BENEFICIARY". The reply comes back through EventBus to
 * onEventMainThread, which fills the recipient list and its adapter. The two tab buttons set
 * searchingPoint, which decides which list the search box filters. A tapped item either opens
 * another fragment with a Bundle of receiver data, or pops this screen and passes the chosen name
 * and id to FragmentCallback or to the existing-customer listener.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.databinding.ChooserecipientBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneContacts;
import com.brimevik.model.SigueChanges.AddRecipientList_Model;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.siguemcnchanges.adapter.ChooseRecipientAdapter;
import com.brimevik.view.fragments.siguemcnchanges.adapter.ContactListAdapter;
import com.brimevik.view.fragments.siguemcnchanges.adapter.RecipientAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;

public class ChooseRecipient extends Fragment implements View.OnClickListener, CustomItemClickListener, ExistingTransactionFragment.OnExistingCustomerDataListener {


    /**
     * countryName comes from the fragment arguments and is the only value used to build the
     * beneficiary URL.
     */
    String countryName = "", name, phoneNumber, phoneEmail;
    FragmentCallback fragmentCallback;

    /**
     * addRecipientList_models holds the full server list, and filtering never changes it;
     * shownRecipientList holds what the recipient adapter is showing now, so click positions are
     * looked up in it.
     */
    ArrayList<AddRecipientList_Model> addRecipientList_models = new ArrayList<>();
    ArrayList<AddRecipientList_Model> shownRecipientList = new ArrayList<>();
    RecipientAdapter recipientAdapter;
    ChooseRecipientAdapter chooseRecipientAdapter;
    ContactListAdapter contactListAdapter;
    ChooseRecipientAdapter.RecyclerViewClick chooseRecipientlistener;
    boolean searchingPoint = false;
    Cursor cursor;
    /**
     * Receives the transaction chosen in ExistingTransactionFragment; it must be set before
     * onReceiveExistingDate runs.
     */
    private ExistingTransactionFragment.OnExistingCustomerDataListener onExistingCustomerDataListener;

    /**
     * phoneContactsList is the full deduplicated contact set; filterPhoneContactsList is the list
     * the contact adapter is given and that onItemClick indexes by position.
     */
    ArrayList<PhoneContacts> phoneContactsList = new ArrayList<>();
    ArrayList<PhoneContacts> filterPhoneContactsList = new ArrayList<>();

    private ChooserecipientBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ChooserecipientBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public static ChooseRecipient newInstance() {
        return new ChooseRecipient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView runs here because it needs both the host activity and the binding created in
        // onCreateView.
        initView();
    }

    private void initView() {
        // Sends a local broadcast with action "Header" and a "message" extra, for any receiver
        // registered in this app process.
        Intent intent1 = new Intent("Header");
        intent1.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK), true));


        // TextUtils.isEmpty is true for both null and "", so an unknown balance shows as "0.00".
        if (TextUtils.isEmpty(Info.availableBalance)) {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " 0.00");
        } else {
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE) + " " + Info.availableBalance);
        }
        binding.contactSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the search again on every edit, so clearing the box brings back the whole
                // current list.
                filter(s.toString());
            }
        });
        Bundle extras = this.getArguments();
        // With no arguments no beneficiary request is sent, and the recipient list stays empty.
        if (extras != null) {
            countryName = extras.getString("countryName");
            getAllBeneficiary(countryName);
        }
        setOnClickListener();
    }

    private void getAllContactList() {
        //**********code to get Contact list*************//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast assumes the host is MainActivity; when permission is missing, it is
            // requested and nothing is loaded by this call.
            if (((MainActivity) getActivity()).CheckReadContactsPermission()) {
                // Permission granted, load the contacts
                GetContactsIntoArrayList();
            } else {
                // Ask for the contacts permission
                ((MainActivity) getActivity()).requestReadContactsPermission();
            }
        } else {
            // No runtime permission needed, load the contacts
            GetContactsIntoArrayList();
        }
    }

    private void setOnClickListener() {
        binding.addRecipient.setOnClickListener(this);
        binding.btnRecipient.setOnClickListener(this);
        binding.btnContacts.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.addRecipient:
                menuActon(new AddRecipientDetails());
                break;
            case R.id.btn_recipient:
                // Switches to the recipients tab: filter will search recipients, and the adapter
                // is rebuilt from the full list, so the text in the search box is not applied to
                // it again.
                searchingPoint = false;
                binding.tvtitle.setText(getContext().getString(R.string.IDS_RECIPIENTS));
                binding.btnRecipient.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                binding.btnRecipient.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
                binding.btnContacts.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
                binding.btnContacts.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
                binding.rvContact.setVisibility(View.GONE);
                binding.tvContact.setVisibility(View.GONE);

                binding.rvRecipient.setVisibility(View.VISIBLE);
                binding.rvContact.setVisibility(View.GONE);
                binding.tvRecipient.setVisibility(View.VISIBLE);

                if (addRecipientList_models != null && addRecipientList_models.size() > 0) {
                    binding.rvRecipient.setVisibility(View.VISIBLE);
                    binding.tvRecipient.setVisibility(View.GONE);

                    // Resetting shownRecipientList to the full list keeps click positions in line
                    // with the new adapter.
                    shownRecipientList = addRecipientList_models;
                    recipientAdapter = new RecipientAdapter(getActivity(), addRecipientList_models, this);
                    binding.rvRecipient.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.rvRecipient.setAdapter(recipientAdapter);
                } else {
                    binding.rvRecipient.setVisibility(View.GONE);
                    binding.tvRecipient.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.btn_contacts:
                // Contact loading is asynchronous, so rvContact is shown now and filled when
                // FetchContacts calls back.
                getAllContactList();
                searchingPoint = true;
                binding.tvRecipient.setVisibility(View.GONE);
                binding.tvtitle.setText(getContext().getString(R.string.IDS_CONTACT_TITLE));
                binding.btnRecipient.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
                binding.btnRecipient.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
                binding.btnContacts.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
                binding.btnContacts.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
                binding.rvRecipient.setVisibility(View.GONE);
                binding.rvContact.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Replaces whatever is in frame_container and adds the step to the back stack, using the
     * class's simple name as both tag and entry name, so Back returns here; a null fragment does
     * nothing.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }


    /**
     * The TreeSet compares only phone numbers, ignoring case, and addAll goes in list order, so
     * the first contact with a given number is kept: given "Ann 555" then "Bob 555", only Ann
     * remains. The survivors are then sorted by the Comparator that PhoneContacts implements.
     */
    public ArrayList<PhoneContacts> removeDuplicates(ArrayList<PhoneContacts> list) {

        // Contacts with the same phone number (ignoring case) count as duplicates
        Set<PhoneContacts> set = new TreeSet<>((o1, o2) -> o1.getPhoneNumber().compareToIgnoreCase(o2.getPhoneNumber()));

        set.addAll(list);

        final ArrayList newList = new ArrayList(set);
        Collections.sort(newList, new PhoneContacts());
        return newList;
    }

    public void GetContactsIntoArrayList() {
        // Contacts load only while the cached list is empty, so later taps on the contacts tab
        // reuse it; an empty result means the next tap fetches again.
        if (phoneContactsList.size() == 0) {
            Utils.showLoading(getActivity());
            new FetchContacts(getActivity(), list -> {
                // Two separate deduplicated lists, so clearing the filtered one during search
                // never loses entries from the master list.
                phoneContactsList = removeDuplicates(list);
                filterPhoneContactsList = removeDuplicates(list);

                if (filterPhoneContactsList != null && !filterPhoneContactsList.isEmpty()) {

                    contactListAdapter = new ContactListAdapter(getContext(), filterPhoneContactsList, this);
                    binding.rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.rvContact.setAdapter(contactListAdapter);
                } else {
                    // With no contacts, the tvContact placeholder is shown instead of an adapter.
                    binding.tvContact.setVisibility(View.VISIBLE);
                }
                // The loading dialog shown before the fetch is closed only in this callback.
                Utils.dismissLoading(getActivity());
            }).execute();
        }
    }

    /**
     * searchingPoint chooses the list to search. It becomes true when the contacts tab opens, and
     * false again when the recipients tab opens. Empty text matches every name, which restores the full
     * list.
     */
    void filter(String text) {
        if (searchingPoint) {
            // The shown contact list is cleared and refilled in place from the master list before
            // the adapter is told about it.
            filterPhoneContactsList.clear();
            for (PhoneContacts s : phoneContactsList) {
                // Keep the contacts whose name matches the search text
                if (s.getName().toLowerCase().contains(text.toLowerCase())) {
                    filterPhoneContactsList.add(s);
                }
            }
            if (contactListAdapter != null) {
                contactListAdapter.updateList(filterPhoneContactsList);
            }
        } else {
            // Recipients are filtered into a new list, so addRecipientList_models always keeps the
            // full server result.
            ArrayList<AddRecipientList_Model> temp = new ArrayList();
            for (AddRecipientList_Model model : addRecipientList_models) {
                // Keep the recipients whose name matches the search text
                if (model.getReceiverName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(model);
                }
            }
            shownRecipientList = temp;
            if (recipientAdapter != null) {
                recipientAdapter.updateList(temp);
            }
        }
    }

    /**
     * The URL uses the countryName field, which initView sets to the same value it passes here.
     * The reply arrives as a CustomEvent whose token is this tag followed by " True" or " False".
     */
    public void getAllBeneficiary(String country) {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiary(countryName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_ALL_BENEFICIARY");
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

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a reply that arrives while the fragment is
        // stopped is not handled here.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread, so the
     * views can be changed directly.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            // A reply without a readable boolean "success" leaves success false and goes down the
            // error branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                addRecipientList_models = AddRecipientList_Model.listFromJson(event.getJsonObject());

                // Same view setup as the recipients tab: a non-empty list gets a new adapter, and
                // an empty or null list shows the tvRecipient placeholder.
                if (addRecipientList_models != null && addRecipientList_models.size() > 0) {
                    binding.rvRecipient.setVisibility(View.VISIBLE);
                    binding.tvRecipient.setVisibility(View.GONE);
                    shownRecipientList = addRecipientList_models;
                    recipientAdapter = new RecipientAdapter(getActivity(), addRecipientList_models, this);
                    binding.rvRecipient.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.rvRecipient.setAdapter(recipientAdapter);
                } else {
                    binding.rvRecipient.setVisibility(View.GONE);
                    binding.tvRecipient.setVisibility(View.VISIBLE);
                }

                Utils.dismissLoading(getActivity());
            } else {
                // The server's "errorMessage" is stored in Info.response rather than shown here;
                // when it is missing or empty, the generic failure string is stored instead.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = getActivity().getString(R.string.failure);
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.info_contact:
            case R.id.layout_contact:
                // A tapped contact opens the add form with its PhoneContacts parcelable and a null
                // receiverId.
                fragment = new AddRecipientDetails();
                bundle.putString("receiverId", null);
                bundle.putParcelable("receiverData", filterPhoneContactsList.get(i));
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
            case R.id.tvpastTransaction:
                // This fragment registers as the listener, so a transaction chosen there comes
                // back through onReceiveExistingDate.
                fragment = new ExistingTransactionFragment();
                bundle.putString("receiverId", shownRecipientList.get(i).getReceiverId());
                fragment.setArguments(bundle);
                ((ExistingTransactionFragment) fragment).setOnExistingCustomerDataListener(this);
                menuActon(fragment);
                break;
            case R.id.btnaddRecipient:
                // Editing an existing recipient sends its receiverId with null receiverData, the
                // reverse of the contact case.
                fragment = new AddRecipientDetails();
                bundle.putString("receiverId", shownRecipientList.get(i).getReceiverId());
                bundle.putParcelable("receiverData", null);
                fragment.setArguments(bundle);
                menuActon(fragment);
                break;
            case R.id.lv_recipientsInfo:
                // fragmentCallback must have been set through setFragmentCallback before a
                // recipient row is tapped; the flag passed is always 1 on this path.
                popUpFragment();
                fragmentCallback.onDataSents(shownRecipientList.get(i).getReceiverName(), shownRecipientList.get(i).getReceiverId(), 1);

                break;
        }
    }

    public void popUpFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(new ChooseRecipient());
        ft.commit();
        // popBackStack is queued, not run at once, so the callbacks that follow popUpFragment run
        // before the pop takes effect.
        fm.popBackStack();

    }

    @Override
    public void onReceiveExistingDate(AllSigueTransactionModel model) {
        popUpFragment();
        // Passes the chosen transaction on unchanged, once this screen's back stack entry has been
        // queued for popping.
        onExistingCustomerDataListener.onReceiveExistingDate(model);

    }

    /**
     * The host receives the selected recipient's name and receiverId through this callback.
     */
    public interface FragmentCallback {

        void onDataSents(String name, String ReceiverId, int flag);
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    public void setOnExistingCustomerDataListener(ExistingTransactionFragment.OnExistingCustomerDataListener listener) {
        this.onExistingCustomerDataListener = listener;
    }

}
