/*
 * Fragment that fetches a list of banks for the current transfer and lets the user pick one. The
 * request is built from transfer values held in Info. The list is shown in a RecyclerView that a
 * search box filters by agent name. Replies arrive over EventBus under the "GET_BANK_LIST" token
 * while the fragment is started. When the adapter reports a tapped bank through getItem, the
 * fragment pops the back stack and hands the chosen entry to the FragmentCallback, which must be
 * set through setFragmentCallback before any tap.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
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
import com.brimevik.databinding.BankdepositSigueBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SegueBankList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.siguemcnchanges.adapter.BankListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDeposit_Sigue extends Fragment implements View.OnClickListener , OnItemSelection {
    private BankdepositSigueBinding binding;
    /**
     * Created only when a non-empty bank list arrives. Until then it is null, and filter's call on
     * it throws inside filter's try block.
     */
    BankListAdapter bankListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= BankdepositSigueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    public static BankDeposit_Sigue newInstance() {
        return new BankDeposit_Sigue();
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
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Constants.setHeaderContent(getActivity(),binding.getRoot(),5);

        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TRANSFER_NON_US_BANK),true));
        // TextUtils.isEmpty covers both null and "", so a missing balance is shown as 0.00.
        if (TextUtils.isEmpty(Info.availableBalance)){
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE)+" 0.00");
        }else{
            binding.txtCurrentBal.setText(getString(R.string.IDS_AVAILABLE_BALANCE)+" "+Info.availableBalance);
        }

        binding.bankSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, so the list is re-filtered with each typed
                // or deleted character.
                filter(s.toString());
            }
        });

        getBankList();

        setOnClickListener();
    }

    private void setOnClickListener() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public <T> void getItem(T type) {
       // The adapter passes items of a generic type, so only SegueBankList.Datum values act as a
       // pick and anything else is ignored.
       if (type instanceof SegueBankList.Datum){

           SegueBankList.Datum bankList = (SegueBankList.Datum)type;
           FragmentManager fm= getActivity().getSupportFragmentManager();
           FragmentTransaction ft=fm.beginTransaction();
           ft.remove(new BankDeposit_Sigue());
           ft.commit();
           // Returns to the screen below on the back stack. The chosen bank is then passed to
           // fragmentCallback, which is called without a null check.
           fm.popBackStack();
           fragmentCallback.onDataSent(bankList);
       }
    }

    /**
     * Replaces the content of frame_container with the given fragment and adds it to the back
     * stack, using the class's simple name as both tag and back-stack name. It does nothing for
     * null.
     */
    private void menuActon(Fragment fragment) {

        if (fragment == null)
            return;

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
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

    /**
     * Registration runs only from onStart to onStop, so a bank-list reply that arrives while the
     * fragment is stopped never reaches onEventMainThread.
     */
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

    public void onEventMainThread(CustomEvent customEvent) {

       if (customEvent.getToken().equalsIgnoreCase("GET_BANK_LIST" + " True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");

            } catch (JSONException exception) {

            }
           // A failed reply, a null parse result and an empty data list all end the same way: the
           // no-data text is shown and the list is hidden.
           if (isSuccess) {
               binding.tvnoData.setVisibility(View.GONE);
               binding.rvBanks.setVisibility(View.VISIBLE);

               SegueBankList list = SegueBankList.fromJson(customEvent.getJsonObject());
               if (list!=null && list.data.size()>0){
                   bankListAdapter = new BankListAdapter(getActivity(),list.data , this);
                   binding.rvBanks.setLayoutManager(new LinearLayoutManager(getActivity()));
                   // The full result is kept apart from the adapter so filter always starts from
                   // every bank. Typing "ban" and then deleting back to "b" widens the list again.
                   this.segueBankLists=list.data;
                   binding.rvBanks.setAdapter(bankListAdapter);
               } else {
                   binding.tvnoData.setVisibility(View.VISIBLE);
                   binding.rvBanks.setVisibility(View.GONE);
               }
           } else {
               binding.tvnoData.setVisibility(View.VISIBLE);
               binding.rvBanks.setVisibility(View.GONE);
           }

       }

       else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_LIST" + " False")){
           // On a failed call the loading indicator is dismissed and the event's error message is
           // shown.
           Utils.dismissLoading(getActivity());
           Utils.showMessage(getActivity(), customEvent.getErrorMessage());

       }
    }

    /**
     * Empty until a successful, non-empty reply arrives, so filtering before then yields an empty
     * result.
     */
    ArrayList<SegueBankList.Datum> segueBankLists=new ArrayList<>();
    /**
     * Keeps each bank whose addtionalInfo.agentName contains the text, ignoring case. Example:
     * "nor" matches "NORTE". Empty text matches every bank because contains("") is true. Any
     * exception is caught and printed, and the shown list stays as it was.
     */
    void filter(String text) {
        try {
            ArrayList<SegueBankList.Datum> temp = new ArrayList<>();
            for (SegueBankList.Datum d : segueBankLists) {
                if (d.addtionalInfo.agentName.toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            //update recyclerview
            bankListAdapter.updateList(temp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getBankList() {
        try {
            Utils.showLoading(getActivity());
            // The request body combines the transfer's country id, amount, currency id and
            // currency name from Info with the three literal values written here.
            JSONObject object = JsonBuilder.BankSigues(Info.countryIDsigue, Info.amountSigue, Info.currencyIDsigue, Info.currencyNamesigue,
                    "", "","1");
            String url = UrlBuilder.getSigueBanks();
            // The reply's token is "GET_BANK_LIST" plus " True" or " False", the case handled in
            // onEventMainThread.
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "GET_BANK_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the receiver of the picked bank; set through setFragmentCallback and used only in
     * getItem.
     */
    private BankDeposit_Sigue.FragmentCallback fragmentCallback;
    public interface FragmentCallback {
        void onDataSent(SegueBankList.Datum response);
    }
    public void setFragmentCallback(FragmentCallback fragmentCallback){
        this.fragmentCallback = fragmentCallback;
    }
}
