/*
 * Fragment form for entering a recipient's names, address and contact details and posting them to
 * the server. On start it fills the header and balance. It may prefill the form from a receiverId
 * argument, whose details it fetches, or from a receiverData contact, and it requests the country
 * list. Server replies come back as CustomEvent objects over EventBus and are told apart in
 * onEventMainThread by token; the fragment is registered only between onStart and onStop. The
 * country list lives in a static field that the drop-down dialog and its adapter read, and picking
 * a country writes Info.countryNamesigue, which addRecipient and getAllBeneficiaryDetails both
 * send.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.AddrecipientdetailsBinding;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneContacts;
import com.brimevik.model.SigueChanges.AddRecipient_ReceiverList_Model;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecipientDetails extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; initView runs later from onActivityCreated, so the binding is already
     * there when the views are first touched.
     */
    private AddrecipientdetailsBinding binding;
    /**
     * Both stay empty strings until a country is picked in the drop-down; countryName is also
     * copied into Info.countryNamesigue at that point.
     */
    String countryID="", countryName="";
    /**
     * Static, so it is shared by every instance of this fragment and survives after one is gone.
     * Each successful country reply replaces it with a new list of maps holding "id" and
     * "countryName".
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding= AddrecipientdetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    public static AddRecipientDetails newInstance() {
        return new AddRecipientDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
    private void initView() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        // Sent through LocalBroadcastManager, so only receivers registered inside this app's
        // process get the "Header" intent.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(),binding.getRoot(),5);

        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK),true));
        // TextUtils.isEmpty is true for both null and "", so a missing balance shows as 0.00
        // instead of "null".
        if (TextUtils.isEmpty(Info.availableBalance)){
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE)+" 0.00");
        }else{
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE)+" "+Info.availableBalance);
        }
        // Starts from whatever country was picked earlier. Since validate needs this text to be
        // non-empty, a stored value lets Save pass without opening the drop-down.
        binding.tvCountry.setText(Info.countryNamesigue);

        Bundle bundle=getArguments();
        if (bundle!=null){
            {
                // The argument must be a decimal integer string, because Integer.parseInt throws
                // on anything else, for example "12a".
                if (getArguments().getString("receiverId")!= null)
                    getAllBeneficiaryDetails(Integer.parseInt((getArguments().getString("receiverId").toString())));
            }

            {
                // The contact sets only the first name and the mobile phone. If receiverId was
                // also given, the beneficiary reply arrives later and overwrites these two fields.
                PhoneContacts phoneContacts = getArguments().getParcelable("receiverData");
                if (phoneContacts!=null){
                    binding.etFirstname.setText(phoneContacts.getName());
                    binding.etMobilePhone.setText(phoneContacts.getPhoneNumber());
                }
            }

        }

        ChannelColor.dynamicBackgroundResource(binding.btnSave,getActivity());

        // The country list is fetched each time the view is set up, so the drop-down reflects the
        // latest server data.
        getCountryList();
       setOnClickListener();
    }

    private void setOnClickListener() {
        binding.btnSave.setOnClickListener(this);
        binding.tvCountry.setOnClickListener(this);

    }

    /**
     * GET with no body. The reply comes back through EventBus under the "GET_COUNTRY" tag and ends
     * up in onGetCountryListSuccess.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Checks first name, last name, country, city and state in that order and stops at the first
     * empty one, showing its toast and focusing it. Middle name, addresses, zip, phones and email
     * are optional. Example: first name "Ana" and an empty last name gives the last-name toast and
     * returns false.
     */
    public boolean validate(){
        boolean status=false;

           if (binding.etFirstname.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_VALIDATE_FIRST_NAME), Toast.LENGTH_LONG).show();
            binding.etFirstname.requestFocus();
        }
           else if (binding.etLastname.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_VALIDATE_LAST_NAME), Toast.LENGTH_LONG).show();
            binding.etLastname.requestFocus();
        }  else if (binding.tvCountry.getText().length() == 0) {
            Toast.makeText(getContext(), getString(R.string.IDS_NON_US_BANK_COUNTRY), Toast.LENGTH_LONG).show();
            binding.tvCountry.requestFocus();
        }

           else if (binding.etCity.getText().length() == 0) {
               binding.etCity.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_PLEASE_CITY), Toast.LENGTH_LONG).show();
        } else if (binding.etState.getText().length() == 0) {
               binding.etState.requestFocus();
            Toast.makeText(getContext(), getString(R.string.IDS_PLEASE_STATE), Toast.LENGTH_LONG).show();
        }   else {
            status = true;
        }
        return status;

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_save:


                // The recipient is posted only when every required field is filled; otherwise
                // validate has already told the user which field is missing.
                if (validate()){
                    addRecipient();
                }

                break;
                case R.id.tv_country:
                    showDropDownDialog("COUNTRY");
                break;
        }

    }

    /**
     * A reply's token is the tag given to serviceCallJsonObjectWithHeader followed by " True" or "
     * False", and it is compared case-insensitively. A tag here must match the tag sent, apart
     * from case, or the reply is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY" + " True")) {
            Utils.dismissLoading(getActivity());
            // Stays false when "success" is missing or not a boolean, so such a reply is handled
            // as a failure.
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException exception) {

            }
            onGetCountryListSuccess(customEvent, isSuccess);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY" + " False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
        else  if(customEvent.getToken().equalsIgnoreCase("ADD_RECIPIET"+" True")){
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException exception) {

            }
            if (isSuccess){
                Toast.makeText(getContext(),""+getString(R.string.IDS_SUCCESS_TITLE),Toast.LENGTH_SHORT).show();
                // The screen closes only when the server reports success. Otherwise the form stays
                // as it is and the server's error message is shown.
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                // If the reply has no errorMessage, or it is empty, Info.response keeps its
                // earlier value and that older text is what the toast shows.
                String error_msg = "";
                try {
                    error_msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException exe) {

                }
                if (!error_msg.equalsIgnoreCase("")) {

                    Info.response = error_msg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
        }
        else if (customEvent.getToken().equalsIgnoreCase("ADD_RECIPIET" + " False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
        else if (customEvent.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS_SIGUE" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException exception) {

            }
           if (isSuccess){
               // The whole reply object is handed to fromJson, and each getter's value is written
               // into its matching field below.
               AddRecipient_ReceiverList_Model model=AddRecipient_ReceiverList_Model.fromJson(customEvent.getJsonObject());
               binding.etFirstname.setText(model.getReceiverFirstName());
               binding.etMiddlename.setText(model.getReceiverMiddleName());
               binding.etLastname.setText(model.getReceiverLastName());
               binding.etSecondlastname.setText(model.getReceiverSecondLastName());
               binding.etAddress1.setText(model.getReceiverAddress1());
               binding.etAddress2.setText(model.getReceiverAddress2());
               binding.etCity.setText(model.getReceiverCityName());
               binding.etState.setText(model.getReceiverStateName());
               binding.etZip.setText(model.getReceiverZipcode());
               binding.etMobilePhone.setText(model.getReceiverPhone());
               binding.etMobilePhoneNumber.setText(model.getReceiverCellPhone());
               binding.etEmail.setText(model.getReceiverEmail());


           }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS_SIGUE" + " False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }


    }

    /**
     * On success it rebuilds countryList from the reply. Example: two countries in the reply give
     * two maps, each with "id" and "countryName". A reply with no countries leaves the list empty,
     * so the drop-down later shows the no-country toast.
     */
    private void onGetCountryListSuccess(CustomEvent customEvent, boolean isSuccess) {
        if (isSuccess) {

            // A new list is made here instead of clearing the old one, so entries from an earlier
            // reply never remain, while an adapter already built keeps its old list.
            countryList = new ArrayList<>();

            ArrayList<CountryNameList> countryNameList = CountryNameList.listFromJson(customEvent.getJsonObject());
            if (countryNameList != null && countryNameList.size() > 0) {
                for (CountryNameList CountryItems : countryNameList) {
                    Map<String, Object> listItem = new HashMap<>();
                    listItem.put("id", CountryItems.getId());
                    listItem.put("countryName", CountryItems.getCountryName());
                    countryList.add(listItem);
                }

            }

        } else {
            // Same fallback as for adding a recipient: with no errorMessage, the previous
            // Info.response text is shown.
            String error_msg = "";
            try {
                error_msg = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException exe) {

            }
            if (!error_msg.equalsIgnoreCase("")) {

                Info.response = error_msg;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Only the "COUNTRY" type is handled. The dialog appears only when countryList has entries,
     * although the item-click listener below is attached either way.
     */
    private void showDropDownDialog(final String type) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final MyTextView title_name = dialog.findViewById(R.id.title_name);
        final ListView creditCardListView = dialog.findViewById(R.id.credit_card_list);
        switch (type) {

            case "COUNTRY":
                title_name.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (AddRecipientDetails.countryList != null && countryList.size() > 0) {
                    // The adapter gets the same list object as countryList, so a row's position in
                    // the dialog is its index in countryList.
                    CommonDropDownAdapter listadapter = new CommonDropDownAdapter(getActivity(), AddRecipientDetails.countryList, type);
                    creditCardListView.setAdapter(listadapter);
                    listadapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(),getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY),Toast.LENGTH_SHORT).show();
                }
                break;

        }

        creditCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (type) {
                    case "COUNTRY":
                        // The same position indexes countryList, because the adapter shows that
                        // list in order.
                        binding.tvCountry.setText(AddRecipientDetails.countryList.get(position).get("countryName").toString());
                        countryID=AddRecipientDetails.countryList.get(position).get("id").toString();
                        countryName=countryList.get(position).get("countryName").toString();
                        // Written to the shared Info field so that addRecipient and
                        // getAllBeneficiaryDetails send the country the user picked.
                        Info.countryNamesigue=countryName;
                        break;


                }
                // The dialog closes after any tap, so one pick needs one tap.
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the rows of a list of maps; type chooses which map key becomes the row text, and only
     * "COUNTRY" (key "countryName") is filled.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;
        public Activity context;
        public String type;

        public CommonDropDownAdapter(Activity appContext, List<Map<String, Object>> appList, String appType) {
            this.context = appContext;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = appList;
            this.type = appType;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The row position doubles as its id, because the maps carry no separate numeric id
            // for the adapter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when there is no recycled view; the holder in the tag
            // saves a findViewById on each reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.textView = (MyTextView) convertView.findViewById(R.id.dropdown_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The cast holds because onGetCountryListSuccess fills the list with HashMap entries;
            // a list of other Map types would throw ClassCastException here.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(position);
            // For any type other than "COUNTRY" the text is not set, so a recycled row would keep
            // its old text.
            switch (type) {

                case "COUNTRY":
                    holder.textView.setText(hashMap.get("countryName").toString());
                    break;

            }


            return convertView;
        }

        public class ViewHolder {
            MyTextView textView;
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, so AppData is told each time this screen enters
        // and leaves the foreground.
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
        // Replies are delivered only while registered, from onStart to onStop; a reply that
        // arrives while the fragment is stopped does not reach it.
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
        EventBus.getDefault().unregister((Object) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister((Object) this);
    }

    /**
     * Builds the request body from Info.countryNamesigue and the text of every form field,
     * optional ones included as empty strings. Any exception while building or sending is printed
     * and the call returns.
     */
    private void addRecipient(){
        try {
            Utils.showLoading(getActivity());
            JSONObject object = JsonBuilder.addRecipients(Info.countryNamesigue,binding.etFirstname.getText().toString(),
                    binding.etMiddlename.getText().toString(),binding.etLastname.getText().toString(),
                    binding.etSecondlastname.getText().toString(),binding.etAddress1.getText().toString(),
                    binding.etAddress2.getText().toString(),binding.etCity.getText().toString(),
            binding.etState.getText().toString(),binding.etZip.getText().toString(),
                    binding.etMobilePhone.getText().toString(),binding.etMobilePhoneNumber.getText().toString(),
                    binding.etEmail.getText().toString());

            String url = UrlBuilder.addRecipient();
            // The "ADD_RECIPIET" tag must stay exactly as written, apart from case, to match the
            // token compared in onEventMainThread.
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "ADD_RECIPIET");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from initView with the parsed receiverId; the reply fills the form in the
     * "GET_ALL_BENEFICIARY_DETAILS_SIGUE" branch of onEventMainThread.
     */
    public void getAllBeneficiaryDetails(int receiverId) {
        Utils.showLoading(getActivity());
        // GET request. The server looks the receiver up by id together with the
        // country name from Info.countryNamesigue.
        String url = UrlBuilder.getAllBeneficiaryDetails_Sigue(receiverId,Info.countryNamesigue);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),Request.Method.GET, url, null, "GET_ALL_BENEFICIARY_DETAILS_SIGUE");
    }

}
