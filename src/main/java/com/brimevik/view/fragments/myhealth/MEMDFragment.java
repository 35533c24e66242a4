/*
 * Shows a My Health page with a titled header and a horizontal list fed by MEMDItemAdapter, plus a
 * static helper that picks a button background from the "BGColor" preference. The binding is
 * inflated in onCreateView and then used by initView, run from onActivityCreated, which also
 * broadcasts a "Header" message to the host. The fragment sits on the default EventBus only
 * between onStart and onStop.
 */
package com.brimevik.view.fragments.myhealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimevik.R;
import com.brimevik.customui.CirclePagerIndicatorDecoration;
import com.brimevik.databinding.FragmentMyhealthMemdBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.myhealth.adapter.MEMDItemAdapter;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

public class MEMDFragment extends Fragment implements OnItemSelection {
    private MEMDItemAdapter memdItemAdapter;
    private FragmentMyhealthMemdBinding binding;

    public static MEMDFragment newInstance() {
        return new MEMDFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because initView reaches the header and the list through it after the
        // view has been created.
        binding = FragmentMyhealthMemdBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This EventBus looks for public onEvent methods at registration, and onEventMainThread
        // below is the one it finds; unregistering in onStop keeps the bus from holding the
        // fragment while it is stopped.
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
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        // Sends the same "Header" intent with "mWallet-" that the debit-card screen sends; whoever
        // listens decides what it changes.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(headerIntent);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        // The title comes from IDS_MY_HEALTH, passed through Utils.capSentence with true.
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_MY_HEALTH), true));
        memdItemAdapter = new MEMDItemAdapter(getContext(), this);
        // Horizontal and not reversed, so items run left to right across the list.
        binding.listMemdUser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listMemdUser.setAdapter(memdItemAdapter);
        binding.listMemdUser.addItemDecoration(new CirclePagerIndicatorDecoration());
    }

    public void onEventMainThread(CustomEvent customEvent) throws JSONException {

    }

    @Override
    public <T> void getItem(T item) {

    }

    /**
     * Static so any view can be styled without an instance. It reads the preference once per
     * branch and compares ignoring case; with no saved value the "" default matches nothing, so
     * the view gets button_design_blue. The green branch uses btn_background_border_green rather
     * than a button_design drawable, and "KinesisBlue" is the only match that is not logged.
     */
    public static void dynamicBackgroundResource(View v, Context loadContext) {
        if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("Black")) {
            v.setBackgroundResource(com.brimevik.R.drawable.button_design_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("Red")) {
            v.setBackgroundResource(com.brimevik.R.drawable.button_design_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("Green")) {
            v.setBackgroundResource(com.brimevik.R.drawable.btn_background_border_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("Lime")) {
            v.setBackgroundResource(com.brimevik.R.drawable.button_design_lime);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("Purple")) {
            v.setBackgroundResource(com.brimevik.R.drawable.button_design_purple);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(loadContext, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            v.setBackgroundResource(R.drawable.button_design_kinesisblue);
        } else {
            v.setBackgroundResource(com.brimevik.R.drawable.button_design_blue);
            LogFile.e("Color : ", "Blue");
        }
    }
}
