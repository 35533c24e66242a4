/*
 * Loads the customer's closed tickets from the server and lists them. onCreateView sends a GET
 * tagged LIST_OF_CLOSE_TICKET_HISTORY, and the reply reaches onEventMainThread through EventBus.
 * The handler copies each OpenTicketModel into a string-keyed map in the shared static
 * Info.closeTicketHistory and binds that list to a RecyclerView through
 * FragmentCloseTicketHistoryAdapter. When the list ends up empty, the recycler is cleared and the
 * no-record text is shown instead. The adapter receives this fragment as its OnItemSelectionTicket
 * listener.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.databinding.FragmentopenticketBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OpenTicketModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.FragmentCloseTicketHistoryAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class Fragment_ClosedTicketHistory extends Fragment implements View.OnClickListener, OnItemSelectionTicket {

    FragmentopenticketBinding binding;
    Activity activity;
    FragmentCloseTicketHistoryAdapter fragmentCloseTicketHistoryAdapter;
    MyEditText et_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is inflated before getCloseTicketHistory runs, and the reply handler writes to
        // binding, so the view exists before any reply can arrive.
        binding = FragmentopenticketBinding.inflate(inflater, container, false);
        activity = getActivity();
        // The request goes out here, but EventBus registration happens in onStart, so the reply is
        // handled only if it arrives once the fragment is started and before onStop.
        getCloseTicketHistory();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_CLOSE_TICKET_HISTORY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            // A missing or non-boolean success field leaves status false and sends the reply down
            // the failure path.
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                // A fresh list is built on every successful reply, so rows from a previous load
                // are dropped; the adapter reads these maps by the keys set below.
                Info.closeTicketHistory = new ArrayList<Map<String, Object>>();
                ArrayList<OpenTicketModel> currencyData = OpenTicketModel.listFromJson(event.getJsonObject());
                if (currencyData != null && currencyData.size() > 0) {
                    for (OpenTicketModel cc : currencyData) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String ticketId = cc.getTicketId();
                        String ticketType = cc.getTicketType();
                        // Named status1 because a local status already holds the success flag in
                        // this scope, and Java does not allow redeclaring it.
                        String status1 = cc.getStatus();
                        String locked = cc.getLocked();
                        String notes = cc.getNotes();
                        String lockedBy = cc.getLockedBy();
                        String subject = cc.getSubject();
                        String subjectNotice = cc.getSubjectNotice();
                        String createDate = cc.getCreateDate();
                        String createdBy = cc.getCreatedBy();
                        String user = cc.getUser();
                        String mobileWalletNumber = cc.getMobileWalletNumber();
                        String lastUpdated = cc.getLastUpdated();
                        String fileName = cc.getFileName();
                        String orgFileName = cc.getOrgFileName();

                        // Keys mirror the OpenTicketModel getters one to one, fifteen per ticket.
                        map.put("ticketId", ticketId);
                        map.put("ticketType", ticketType);
                        map.put("status", status1);
                        map.put("locked", locked);
                        map.put("notes", notes);
                        map.put("lockedBy", lockedBy);
                        map.put("subject", subject);
                        map.put("subjectNotice", subjectNotice);
                        map.put("createDate", createDate);
                        map.put("createdBy", createdBy);
                        map.put("user", user);
                        map.put("mobileWalletNumber", mobileWalletNumber);
                        map.put("lastUpdated", lastUpdated);
                        map.put("fileName", fileName);
                        map.put("orgFileName", orgFileName);
                        Info.closeTicketHistory.add(map);
                    }
                }
            } else {
                String msg1 = "";
                try {
                    msg1 = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                // Info.closeTicketHistory is reset on this path, so the size check below
                // does not see the contents left from the previous load.
                Info.closeTicketHistory = new ArrayList<Map<String, Object>>();
                binding.rvOpenTicket.setAdapter(null);
                binding.tvNoRecoed.setVisibility(View.VISIBLE);
                // The server message is stored in Info.response; this handler does not display it.
                Info.response = msg1;
            }
            // The view is chosen from the list size alone. For example, a successful reply with
            // zero tickets also lands in the else branch and shows the no-record text.
            if (Info.closeTicketHistory.size() > 0) {

                fragmentCloseTicketHistoryAdapter = new FragmentCloseTicketHistoryAdapter(activity, Info.closeTicketHistory, this);
                // A new adapter and layout manager are set on each reply, replacing any from an
                // earlier load.
                binding.rvOpenTicket.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvOpenTicket.setAdapter(fragmentCloseTicketHistoryAdapter);
                fragmentCloseTicketHistoryAdapter.notifyDataSetChanged();
                binding.rvOpenTicket.setVisibility(View.VISIBLE);
                binding.tvNoRecoed.setVisibility(View.GONE);
            } else {
                Utils.dismissLoading(activity);
                Info.closeTicketHistory = new ArrayList<Map<String, Object>>();
                binding.rvOpenTicket.setAdapter(null);
                binding.tvNoRecoed.setVisibility(View.VISIBLE);
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CLOSE_TICKET_HISTORY False")) {
            // The False token is shown with the event's own error message, and the list and views
            // keep their current state.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Shows the spinner before the GET; every branch of the handler dismisses it.
     */
    public void getCloseTicketHistory() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getClosedTickets();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_CLOSE_TICKET_HISTORY");
    }

    @Override
    public <T> void getItem(T position, String s) {

    }

    @Override
    public <T> void getItem1(T train, T coach) {

    }

    /**
     * Swaps the given fragment into frame_container and pushes it on the back stack under its
     * simple class name, which also serves as its tag. A null fragment is ignored. The host must
     * be a FragmentActivity or the cast fails.
     */
    public void menuActon(Fragment frag) {
        if (frag == null)
            return;
        String backStateName = frag.getClass().getSimpleName();
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, frag, backStateName);
        ft.addToBackStack(backStateName);
        ft.commit();
    }
}
