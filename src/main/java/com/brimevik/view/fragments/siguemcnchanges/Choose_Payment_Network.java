/*
 * Lists payout banks or cash-pickup locations for a money transfer and passes the chosen one on.
 * initView reads the arguments and, depending on key, posts a request through the shared
 * service-call manager under the token GET_BANK_LIST or GET_LOCATION_LIST. The reply comes back
 * over EventBus as a CustomEvent whose token ends in " True" or " False", and onEventMainThread
 * fills the RecyclerView and keeps the rows in segueBankLists. Tapping a row stores it in mModel,
 * and the proceed button forwards it with the saved arguments to AddSenderRecipientFragment.
 * getItem instead pops this screen and hands the row to the FragmentCallback, which must be set
 * through setFragmentCallback before getItem runs.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.databinding.ChoosepaymentnetworkBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SegueBankList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.siguemcnchanges.adapter.ChoosePaymentNetworkAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Choose_Payment_Network extends Fragment implements View.OnClickListener, OnItemSelection, CustomItemClickListener {
    private ChoosepaymentnetworkBinding binding;
    /**
     * Row chosen in onItemClick; it is null until the user taps a row, and it is put into the
     * bundle as "bankData" in that state.
     */
    SegueBankList.Datum mModel;
    /**
     * Rows from the last successful reply, in the adapter's order, so onItemClick can index it by
     * position; filter searches it too.
     */
    ArrayList<SegueBankList.Datum> segueBankLists = new ArrayList<>();
    ChoosePaymentNetworkAdapter chooseRecipientAdapter;
    String countryName;
    /**
     * These start as empty strings but are overwritten in initView, and Bundle.getString returns
     * null for any key the arguments lack.
     */
    String countryID = "";
    String currencyID = "";
    String amount = "";
    String key = "";
    /**
     * City and state are read only when key is "2"; otherwise they stay empty and are still
     * forwarded on proceed.
     */
    String city = "";
    String state = "";
    String paymentId = "";

    /**
     * Receives the row picked through getItem.
     */
    public interface FragmentCallback {
        void onDataSent(SegueBankList.Datum datum);
    }

    Choose_Payment_Network.FragmentCallback fragmentCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ChoosepaymentnetworkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static Choose_Payment_Network newInstance() {
        return new Choose_Payment_Network();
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
        // Sends a local "Header" broadcast carrying the message text for any receiver registered
        // for that action.
        Intent loginSuccess = new Intent("Header");
        loginSuccess.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginSuccess);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MOVE_MONEY_GLOBALLY), true));
        Bundle bundle = getArguments();
        // With no arguments no request is made, and the list stays empty.
        if (bundle != null) {
            countryName = bundle.getString("country");
            countryID = bundle.getString("countryID");
            paymentId = bundle.getString("paymentId");
            currencyID = bundle.getString("currencyID");
            amount = bundle.getString("amount");
            key = bundle.getString("key");
            // key "2" lists pickup locations, anything else lists banks
            if (key.equalsIgnoreCase("2")) {
                city = bundle.getString("city");
                state = bundle.getString("state");
                // The location request takes only city and state from the arguments; its other
                // fields come from static Info values.
                getLocationList(city, state);
            } else getBankList();
        }
        ChannelColor.dynamicBackgroundResource(binding.tvExistingCustomer, getActivity());
        ChannelColor.dynamicBackgroundResource(binding.proceedTransfer, getActivity());
        setOnClickListener();
    }

    private void setOnClickListener() {
        binding.proceedTransfer.setOnClickListener(this);
        binding.tvExistingCustomer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mModel is forwarded as it stands, so it is still null if no row was tapped.
            case R.id.proceedTransfer: {
                Fragment fm = new AddSenderRecipientFragment();
                Bundle bundle = new Bundle();
                bundle.putString("countryID", countryID);
                bundle.putString("currencyID", currencyID);
                bundle.putString("country", countryName);
                bundle.putString("paymentId", paymentId);
                bundle.putParcelable("bankData", mModel);
                bundle.putString("amount", amount);
                bundle.putString("city", city);
                bundle.putString("state", state);
                fm.setArguments(bundle);
                menuActon(fm);
                break;
            }
            case R.id.tv_existing_customer: {
                // Returns to the previous back-stack entry.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            }
        }

    }

    @Override
    public <T> void getItem(T t) {
        // Items of any other type are ignored.
        if (t instanceof SegueBankList.Datum) {
            SegueBankList.Datum mItem = (SegueBankList.Datum) t;
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(new BankDeposit_Sigue());
            transaction.commit();
            // popBackStack is queued, so the callback below runs before the pop takes effect.
            manager.popBackStack();
            paymentId = mItem.addtionalInfo.paymentMethodId;
            fragmentCallback.onDataSent(mItem);
        }
    }


    /**
     * The new screen replaces the container, and its simple class name serves as both tag and
     * back-stack name, so Back brings this list back.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                .getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass()
                .getSimpleName());
        fragmentTransaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports foreground state to AppData, paired with activityPaused in onPause.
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
        // The fragment receives replies only between onStart and onStop; a reply posted while it
        // is stopped is not delivered here.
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
     * EventBus calls this on the main thread for each posted CustomEvent. Tokens are the request
     * token plus " True" for a response or " False" with an error message, and tokens belonging to
     * other screens match no branch.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_BANK_LIST True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                // A reply without a boolean "success" keeps success false and shows the no-data
                // text.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }
            if (success) {
                binding.tvnoData.setVisibility(View.GONE);
                binding.rvBanks.setVisibility(View.VISIBLE);
                binding.proceedTransfer.setVisibility(View.VISIBLE);

                SegueBankList mModel = SegueBankList.fromJson(customEvent.getJsonObject());
                if (mModel != null && mModel.data.size() > 0) {
                    // The last adapter argument is true for banks and false for pickup locations
                    // (see the location branch).
                    chooseRecipientAdapter = new ChoosePaymentNetworkAdapter(getActivity(), mModel.data, this, true);
                    binding.rvBanks.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // segueBankLists is replaced together with the adapter, so a tapped position
                    // always indexes the list on screen.
                    segueBankLists = mModel.data;
                    binding.rvBanks.setAdapter(chooseRecipientAdapter);
                } else binding.tvnoData.setVisibility(View.VISIBLE);
            } else binding.tvnoData.setVisibility(View.VISIBLE);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_LIST False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }else if (customEvent.getToken().equalsIgnoreCase("GET_LOCATION_LIST True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }
            // The spinner is dismissed only after the flag has been read, on both outcomes.
            Utils.dismissLoading(getActivity());
            if (success) {
                SegueBankList mModel = SegueBankList.fromJson(customEvent.getJsonObject());
                binding.tvnoData.setVisibility(View.GONE);
                binding.rvBanks.setVisibility(View.VISIBLE);
                binding.proceedTransfer.setVisibility(View.VISIBLE);
                if (mModel != null) {
                    if (mModel.data.size() > 0) {
                        chooseRecipientAdapter = new ChoosePaymentNetworkAdapter(getActivity(), mModel.data, this, false);
                        binding.rvBanks.setLayoutManager(new LinearLayoutManager(getActivity()));
                        segueBankLists = mModel.data;
                        binding.rvBanks.setAdapter(chooseRecipientAdapter);
                    }
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_LOCATION_LIST False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
    }

    /**
     * Keeps the rows whose agentName contains text, ignoring case; for example "nor" matches
     * "Banco Norte". The adapter shows the result, and segueBankLists is left whole, so a wider
     * search can widen the list again.
     */
    void filter(String text) {
        try {
            ArrayList<SegueBankList.Datum> temp = new ArrayList<>();
            for (SegueBankList.Datum d : segueBankLists) {
                if (d.addtionalInfo.agentName.toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            chooseRecipientAdapter.updateList(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLocationList(String city, String state) {
        try {
            Utils.showLoading(getActivity());

            // The last argument, "2", selects locations, and getBankList sends "1" for banks. Both
            // post to the same URL, so only the token decides which reply branch runs.
            JSONObject jsonObject = JsonBuilder.BankSigues(Info.countryIDsigue, Info.amountSigue, Info.currencyIDsigue, Info.currencyNamesigue, city, state, "2");
            String commonUrl = UrlBuilder.getSigueBanks();
            String token = "GET_LOCATION_LIST";
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, commonUrl, jsonObject, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBankList() {
        try {
            Utils.showLoading(getActivity());
            JSONObject jsonObject = JsonBuilder.BankSigues(Info.countryIDsigue, Info.amountSigue, Info.currencyIDsigue, Info.currencyNamesigue, "", "", "1");
            String commonUrl = UrlBuilder.getSigueBanks();
            String token = "GET_BANK_LIST";
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, commonUrl, jsonObject, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setFragmentCallback(Choose_Payment_Network.FragmentCallback fragmentCallback){
        this.fragmentCallback = fragmentCallback;
    }
    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, which was built from this same list.
        mModel =segueBankLists.get(position);
        binding.proceedTransfer.requestFocus();
        // Scrolls to the bottom so the proceed button is visible after a selection.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
