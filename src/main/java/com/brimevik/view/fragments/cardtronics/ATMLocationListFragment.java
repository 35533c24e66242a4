/*
 * Lists the ATM locations held in the shared Info.atmLocationCashOutList in a RecyclerView and
 * opens a map when getItem1 receives a coordinate pair. onCreateView sets the header and title,
 * copies the "type" argument into the "MapOpen" preference and builds the adapter with that type
 * and this fragment as its selection callback. getItem1 passes the latitude and longitude as
 * strings to a new MapsFragment, shows it through Constants.menuActon and sets "MapClickON" to
 * "1".
 */
package com.brimevik.view.fragments.cardtronics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.AtmlocationlistfragmentBinding;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ATMListAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.ArrayList;

public class ATMLocationListFragment extends Fragment implements View.OnClickListener, OnItemSelectionTicket {
    private RecyclerView atm_list_recycler;
    AtmlocationlistfragmentBinding binding;
    private ATMListAdapter adapter = null;
    MyTextView pageTitle;
    Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AtmlocationlistfragmentBinding.inflate(inflater, container, false);
        // Kept so setATMListRecycler and getItem1 can use the host for the adapter, layout manager
        // and navigation.
        activity = getActivity();
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);

        pageTitle = (MyTextView) binding.getRoot().findViewById(R.id.pageTitle);
        pageTitle.setText(R.string.IDS_ATM_Locations);

        Bundle bundle = this.getArguments();
        // Without arguments the list gets no adapter and "MapOpen" keeps its previous value.
        if (bundle != null) {
            String regValue = bundle.getString("type");
            // Only "1", in any letter case, stores "1"; any other type, for example "2", stores
            // "0".
            if (regValue.equalsIgnoreCase("1")) {
                Info.setPreferenceItem(getActivity(), "MapOpen", "1");
            } else {
                Info.setPreferenceItem(getActivity(), "MapOpen", "0");
            }
            // The same type string also goes to the adapter.
            setATMListRecycler(Info.atmLocationCashOutList, regValue);
        }

        return binding.getRoot();
    }

    private void setATMListRecycler(ArrayList<ATMLocationModel> atmLocationModelArrayList, String regValue) {
        adapter = new ATMListAdapter(activity, atmLocationModelArrayList, regValue, this);
        binding.atmList.setLayoutManager(new LinearLayoutManager(activity));
        binding.atmList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public <T> void getItem(T item, String type) {

    }

    /**
     * Each value is turned into text with toString, so a Double 12.5 becomes "12.5", which
     * MapsFragment parses back with Double.parseDouble.
     */
    @Override
    public <T> void getItem1(T lat, T son) {
        // Any exception here, including one from toString, is printed and the map is not opened.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("latitude", lat.toString());
            bundle.putString("longitude", son.toString());
            Fragment mapsFragment = new MapsFragment();
            mapsFragment.setArguments(bundle);
            Constants.menuActon(mapsFragment, activity);
            Info.setPreferenceItem(getActivity(), "MapClickON", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
