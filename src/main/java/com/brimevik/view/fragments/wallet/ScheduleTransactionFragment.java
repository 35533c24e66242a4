/*
 * Lists the user's scheduled transactions from the server and lets each one be deleted, or edited
 * when its type allows it. Requests go out through the shared service call manager, each tagged
 * with a token, and the replies come back through EventBus to onEventMainThread, matched on that
 * token plus " True" or " False". The row adapter and the fragment share the id, transactionType
 * and transactionId fields. A delete click stores the row id, the confirmation dialog calls
 * deleteMessage with it, and a successful delete reloads the list. The fragment is registered with
 * EventBus only between onStart and onStop, so replies are handled only while it is started.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ScheduledTransaction;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Loads its data in onCreateView and rebuilds its adapter from every successful load reply.
 */
public class ScheduleTransactionFragment extends Fragment {

    /**
     * Set once in onCreate and used by every later call, including the adapter's click handlers.
     */
    private Activity activity = null;
    private MyTextView page_title;
    public ListView schedule_list;
    private List<Map<String, Object>> list;
    /**
     * id is written by a row's delete click and read later by deleteMessage. transactionType is
     * written both by the load loop and by an edit click. transactionId is written only by an edit
     * click.
     */
    private String id = "",transactionType="",transactionId="";
    LinearLayout lv_schedule;
    /**
     * Holds the last parsed item's value after a load, because each row keeps its own copy in its
     * map.
     */
    private String hideMyMarketEdit="";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sends a local "Header" broadcast with "mWallet-" as its message, which only receivers
        // registered in this process get.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_schedule_transactions, container, false);
        Constants.setHeaderContent(activity, view,9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_SCHEDULED_TRANSACTION));
        schedule_list = (ListView) view.findViewById(R.id.listItems);
        lv_schedule = (LinearLayout) view.findViewById(R.id.lv_schedule);
        ImageView add_schedule = (ImageView) view.findViewById(R.id.add_schedule_transaction);
        // The list loads only when connected; otherwise an alert is shown and the list stays empty
        // until the view is created again.
        if (Connection.CheckInternet(activity)) {
            ScheduleAsyn();

        } else {
            Connection.showAlert(activity);
        }
        // Opens the add screen with no arguments, unlike the edit path, which passes an "update"
        // flag and the transaction id.
        add_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Fragment fragment = new AddScheduleTransactionFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fragment, "AddScheduleTransactionFragment");
                // Adding to the back stack lets Back return here, and the fragment then creates
                // its view again, which reloads the list.
                ft.addToBackStack("AddScheduleTransactionFragment");
                ft.commit();
            }
        });
        return view;
    }

    /**
     * Counts '#' characters, so "a#b#c" gives 2. A null str throws NullPointerException on the
     * first length call.
     */
    public int countNoOfMessage(String str) {
        int i = 0, count = 0;
        while (str.length() > i) {
            char str1 = str.charAt(i);
            if (str1 == '#') {
                count++;
            }
            i++;
        }
        return count;
    }
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    /**
     * Posted with runOnUiThread so it is safe to call from any thread. The dialog can't be
     * cancelled by touching outside it, so the user must pick OK or Cancel. OK deletes whichever
     * row id was stored last.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Delete the selected scheduled transaction
                                deleteMessage();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Binds maps with the keys id, description, transactionType and hideMyMarketEdit, as built in
     * onEventMainThread.
     */
    private class ScheduleAdapter extends BaseAdapter {
        private List<Map<String, Object>> list;
        private Activity activity;

        private ScheduleAdapter(Activity a, List<Map<String, Object>> list) {
            this.list = list;
            activity = a;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Every row reports 0, because the real id is kept in the row's map instead.
         */
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView,
                            ViewGroup parent) {
            CompleteListViewHolder viewHolder;
            // A row layout is inflated only when there is no recycled view, and its holder is kept
            // in the view tag so findViewById runs once per row view.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.row_schedule, null);
                viewHolder = new CompleteListViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CompleteListViewHolder) convertView.getTag();
            }

            // Any exception while binding, for example a missing map key that makes toString
            // throw, is swallowed, and the row is returned as far as it was bound.
            try {
                // The cast holds because the load handler puts only HashMap instances in the list.
                final HashMap<String, Object> MyMap = (HashMap<String, Object>) list.get(position);
                viewHolder.txt_description.setText(MyMap.get("description").toString());
                viewHolder.icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored on the fragment before the dialog opens, because the
                        // dialog's OK handler reads it only later.
                        id = MyMap.get("id").toString();
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            showAlert();
                        }
                    }
                });
                // The edit icon shows only for the two schedule types, compared case-insensitively
                // with the string resources.
                if(MyMap.get("transactionType").toString().equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION))||MyMap.get("transactionType").toString().equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION_CHARITY))){
                    viewHolder.icon_edit.setVisibility(View.VISIBLE);
                }
                else{
                    viewHolder.icon_edit.setVisibility(View.GONE);
                }
                // Checked after the type test, so "true" hides the edit icon even for an editable
                // type.
                if(MyMap.get("hideMyMarketEdit").toString().equalsIgnoreCase("true")){
                    viewHolder.icon_edit.setVisibility(View.GONE);
                }


                // The listener is set on every row, but a row whose icon is GONE can't be tapped.
                viewHolder.icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transactionType=MyMap.get("transactionType").toString();
                        // A standard schedule opens the add screen in update mode "1" with its
                        // type and id.
                        if(transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION))) {
                            transactionId = MyMap.get("id").toString();
                            Fragment fragment = new AddScheduleTransactionFragment();
                            Bundle bundle=new Bundle();
                            bundle.putString("transactionType",transactionType);
                            bundle.putString("transactionId",transactionId);
                            bundle.putString("update","1");
                            fragment.setArguments(bundle);
                            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.frame_container, fragment, "AddScheduleTransactionFragment");
                            ft.addToBackStack("AddScheduleTransactionFragment");
                            ft.commit();
                        }
                        else if(transactionType.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_SCHEDULE_TRANSACTION_CHARITY))){
                            transactionId = MyMap.get("id").toString();
                            Fragment fragment = new CharitySheduleTransactionFragment();
                            Bundle bundle=new Bundle();
                            bundle.putString("transactionId",transactionId);
                            bundle.putString("update","2");
                            fragment.setArguments(bundle);
                            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.frame_container, fragment, fragment
                                    .getClass().getSimpleName());
                            ft.addToBackStack(fragment.getClass().getSimpleName());
                            ft.commit();
                        }
                    }
                });




            } catch (Exception e) {
            }
            return convertView;
        }

        class CompleteListViewHolder {
            private MyTextView txt_description;
            private ImageView icon_delete;
            private ImageView icon_edit;

            public CompleteListViewHolder(View base) {
                txt_description = (MyTextView) base.findViewById(R.id.txt_description);
                icon_delete = (ImageView) base.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) base.findViewById(R.id.icon_edit);
            }
        }
    }

    /**
     * Shows the loader and issues a GET; the reply arrives as "GET_SCHEDULE_TRANSACTION True" or
     * "GET_SCHEDULE_TRANSACTION False".
     */
    public void ScheduleAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getScheduledTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SCHEDULE_TRANSACTION");
    }

    /**
     * Uses the id stored by the last delete click, which is "" if none has happened yet.
     */
    public void deleteMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.deleteScheduledTransaction(id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "DELETE_SCHEDULE_TRANSACTION");
    }

    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs the two calls, so each start
        // registers the fragment once.
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. Each branch matches a token case-insensitively, and
     * any other token is ignored.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_SCHEDULE_TRANSACTION True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // success stays false when the key is missing or isn't a boolean.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                list = new ArrayList<>();
                // A null or empty parse result leaves list empty, which leads to the "no
                // transactions" toast below.
                ArrayList<ScheduledTransaction> scheduledTransactions = ScheduledTransaction.listFromJson(event.getJsonObject());
                if (null != scheduledTransactions && scheduledTransactions.size() > 0) {
                    for (ScheduledTransaction scheduledTransaction : scheduledTransactions) {
                        Map<String, Object> map = new HashMap<>();
                        String id = scheduledTransaction.getId();
                        String description = scheduledTransaction.getDescription();
                        // These fields are overwritten on each pass, so afterwards they hold the
                        // last item's values.
                        transactionType = scheduledTransaction.getTransactionType();
                        hideMyMarketEdit = scheduledTransaction.getHideMyMarketEdit();
                        // Turns "<==>" into '#' and ">==<" into ':', so "Pay<==>12>==<00" becomes
                        // "Pay#12:00".
                        description = description.replaceAll("<==>", "#").replaceAll(">==<", ":");
                        map.put("id", id);
                        map.put("transactionType", transactionType);

                        map.put("description", description);
                        map.put("hideMyMarketEdit", hideMyMarketEdit);
                        list.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Only a non-empty server message is stored in the shared Info.response.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

            // An empty result clears the adapter. The toast shows the server message only on
            // failure with Info.response set, and the "no scheduled transactions" text otherwise.
            if (list.size() == 0) {
                schedule_list.setAdapter(null);

                Toast.makeText(activity, !success && Info.response != null ? Info.response : activity.getString(R.string.IDS_NO_SCHEDULE_TRANSACTIONS), Toast.LENGTH_SHORT).show();
            } else {
                ScheduleAdapter adapter = new ScheduleAdapter(activity, list);
                schedule_list.setAdapter(adapter);
            }
            // Cleared so a later screen that reads the shared Info.response does not see this
            // message.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_SCHEDULE_TRANSACTION False")) {
            // A "False" token carries a request-level error message instead of a JSON reply.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DELETE_SCHEDULE_TRANSACTION True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // "S" marks success in the shared Info.response and is checked below.
                Info.response = "S";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The stored message may be empty when the reply has no errorMessage key.
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            // Info.response is non-null here because both branches above set it. A successful
            // delete reloads the list.
            if (Info.response.equalsIgnoreCase("S")) {
                ScheduleAsyn();
            } else {
                Toast toast = Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT);
                toast.show();
            }
            // Cleared for the same reason as after a load.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("DELETE_SCHEDULE_TRANSACTION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
