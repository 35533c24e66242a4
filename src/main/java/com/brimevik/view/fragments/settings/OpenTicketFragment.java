/*
 * Fetches the current user's open tickets and lists them, and lets the user close a ticket with a
 * required description, open a ticket's entries, or add a comment to one. Requests go through the
 * shared service-call manager with a token. Results come back as CustomEvent posts on EventBus,
 * which this fragment receives only between onStart and onStop. The handler matches the request
 * token followed by " True" or " False". Parsed tickets go into the static Info.openTicket list,
 * one map per ticket, and the adapter built from that list calls getItem back with a row action. A
 * successful close reloads the list once the user confirms the dialog.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentopenticketBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OpenTicketModel;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.FragmentOpenTicketAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenTicketFragment extends Fragment implements View.OnClickListener, OnItemSelectionTicket {
    FragmentopenticketBinding binding;
    Activity activity;
    /**
     * Rebuilt on every non-empty list response, so it always wraps the latest Info.openTicket
     * instance.
     */
    FragmentOpenTicketAdapter fragmentOpenTicketAdapter;
    /**
     * Assigned each time a close dialog is built in getItem; validation and the submit handler
     * read it, so they only work after that dialog exists.
     */
    MyEditText et_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list request starts while the view is created, so the loading indicator shows before
        // the first frame is returned.
        binding = FragmentopenticketBinding.inflate(inflater, container, false);
        activity = getActivity();
        getOpenTicket();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts made while the fragment is stopped are not delivered to it, so a response that
        // arrives then leaves this screen unchanged.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread for every CustomEvent posted while registered; each
     * branch checks its own token, and any other token is ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_OPENTICKET True")) {
            Utils.dismissLoading(activity);
            // A missing or non-boolean "success" key throws JSONException, which is swallowed, so
            // the response is treated as a failure.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Resetting the shared list first means a failed or empty response leaves no tickets
            // from an earlier load.
            Info.openTicket = new ArrayList<Map<String, Object>>();
            String errorMsg = "";
            if (success) {
                Info.openTicket = new ArrayList<Map<String, Object>>();
                ArrayList<OpenTicketModel> openTicketModelArrayList = OpenTicketModel.listFromJson(event.getJsonObject());
                if (openTicketModelArrayList != null && openTicketModelArrayList.size() > 0) {
                    for (OpenTicketModel openTicketModel : openTicketModelArrayList) {
                        // Each ticket is flattened into a map keyed by field name. The addComment
                        // branch of getItem reads "ticketId" and "subject" from these maps, so
                        // renaming those keys here breaks it.
                        Map<String, Object> pro = new HashMap<>();
                        pro.put("ticketId", openTicketModel.getTicketId());
                        pro.put("ticketType", openTicketModel.getTicketType());
                        pro.put("status", openTicketModel.getStatus());
                        pro.put("locked", openTicketModel.getLocked());
                        pro.put("notes", openTicketModel.getNotes());
                        pro.put("lockedBy", openTicketModel.getLockedBy());
                        pro.put("subject", openTicketModel.getSubject());
                        pro.put("subjectNotice", openTicketModel.getSubjectNotice());
                        pro.put("createDate", openTicketModel.getCreateDate());
                        pro.put("createdBy", openTicketModel.getCreatedBy());
                        pro.put("user", openTicketModel.getUser());
                        pro.put("mobileWalletNumber", openTicketModel.getMobileWalletNumber());
                        pro.put("lastUpdated", openTicketModel.getLastUpdated());
                        pro.put("fileName", openTicketModel.getFileName());
                        pro.put("orgFileName", openTicketModel.getOrgFileName());
                        Info.openTicket.add(pro);
                    }
                }
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // A missing errorMessage leaves "" in Info.response; the empty list then falls
                // into the no-record branch below.
                Info.response = errorMsg;
            }

            // A failed response and a successful one with zero tickets both end in the else branch
            // and show tvNoRecoed.
            if (Info.openTicket.size() > 0) {
                // Passing this as the selection callback routes every row action back into
                // getItem.
                fragmentOpenTicketAdapter = new FragmentOpenTicketAdapter(activity, Info.openTicket, this);
                binding.rvOpenTicket.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvOpenTicket.setAdapter(fragmentOpenTicketAdapter);
                fragmentOpenTicketAdapter.notifyDataSetChanged();
                binding.rvOpenTicket.setVisibility(View.VISIBLE);
                binding.tvNoRecoed.setVisibility(View.GONE);
            } else {
                Utils.dismissLoading(activity);
                Info.openTicket = new ArrayList<Map<String, Object>>();
                // Detaching the adapter clears rows from a previous load, for example when the
                // list is reloaded after the last open ticket was closed.
                binding.rvOpenTicket.setAdapter(null);
                binding.tvNoRecoed.setVisibility(View.VISIBLE);
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_OPENTICKET False")) {
            // A failed transport call shows the event's own error text and leaves the current list
            // and Info.openTicket untouched.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE True")) {
            Utils.dismissLoading(activity);
            {
                boolean success = false;
                try {
                    success = event.getJsonObject().getBoolean("success");
                } catch (JSONException e) {
                }
                if (success) {
                    // The reload waits until OK is pressed, so the closed ticket stays listed
                    // until the user acknowledges the message.
                    Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_TICKET_CLOSED), 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            getOpenTicket();
                        }
                    });

                } else {
                    String errorMsg = "";
                    try {
                        errorMsg = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                    }
                    Info.response = errorMsg;
                    Utils.showMessage(activity, errorMsg);
                }
                Utils.dismissLoading(activity);
                // Clearing the shared response after the close result is handled keeps a close
                // error from lingering for later readers.
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Called when the view is created and again after a confirmed close; the GET has no body, and
     * its token ties the answer to the LIST_OF_OPENTICKET branches.
     */
    public void getOpenTicket() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getOpenTicket();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_OPENTICKET");
    }

    /**
     * Sends a POST whose JSON body JsonBuilder.closeTicket builds from the id and description; the
     * answer arrives under the DELETE_MESSAGE tokens.
     */
    private void deleteMessage(String ticketId, String description) {
        Utils.showLoading(activity);
        JSONObject param = JsonBuilder.closeTicket(ticketId,description);
        String url = UrlBuilder.closeTicket();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, param, "DELETE_MESSAGE");
    }

    /**
     * Whitespace counts as empty: "   " trims to length 0, so focus moves to the field and a toast
     * asks for a description. The text that is sent is not trimmed.
     */
    public boolean validation() {
        if (et_description.getText().toString().trim().length() == 0) {
            et_description.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_DESCRIPTION), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public <T> void getItem(T list, String type) {
        if (list != null && !list.equals("") && type.equalsIgnoreCase("closeTicket")) {
            String ticketID = list.toString();
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside taps cannot dismiss the dialog, so only Cancel or a valid Submit
            // closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.deletecommentbox);
            et_description = dialog.findViewById(R.id.et_description);
            MyTextView tvsubmit = dialog.findViewById(R.id.tvsubmit);
            MyTextView tvcancel = dialog.findViewById(R.id.tvcancel);
            tvcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tvsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open when validation fails, so the user can correct an
                    // empty description without reopening it.
                    if (validation()) {
                        deleteMessage(ticketID, et_description.getText().toString());
                        dialog.cancel();
                    }
                }
            });
            dialog.show();
        } else if (list != null && !list.equals("") && type.equalsIgnoreCase("closeTicketlists")) {
            String ticketID = list.toString();
            Bundle bundle = new Bundle();
            bundle.putString("ticketID", ticketID);
            // OpenTicketList reads "ticketID" from its arguments and loads only that ticket's
            // entries.
            Fragment fragment = new OpenTicketList();
            fragment.setArguments(bundle);
            menuActon(fragment);
        } else if (list != null && !list.equals("") && type.equalsIgnoreCase("addComment")) {
            // The item passed in is the tapped ticket's map, which holds its id and subject.
            String ticketID = ((Map<String, Object>) list).get("ticketId").toString();
            String subject = ((Map<String, Object>) list).get("subject").toString();
            Bundle bundle = new Bundle();
            bundle.putString("ticketID", ticketID);
            bundle.putString("subject", subject);
            Fragment fragment = new AddCommentFragment();
            fragment.setArguments(bundle);
            menuActon(fragment);
        }
    }

    @Override
    public <T> void getItem1(T item, T value) {
    }

    /**
     * Replaces the contents of frame_container and adds the step to the back stack under the
     * fragment's simple class name, so Back returns to this list. The host must be a
     * FragmentActivity. Because commit() is used, this must run before the activity saves its
     * state.
     */
    public void menuActon(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }
}
