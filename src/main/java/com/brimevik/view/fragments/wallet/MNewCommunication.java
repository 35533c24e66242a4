/*
 * Shows the user's communication messages and their notification contact settings, and lets them
 * open, delete or edit them. When the view is created and the device is online, it requests the
 * message list and the customer notification settings. Each response comes back through EventBus
 * as a CustomEvent whose token is the request tag plus " True" or " False". Fragment registration
 * on EventBus runs from onStart to onStop. The notification response triggers a second request for
 * notification types, which fills the method label. Messages are flattened into maps in the shared
 * Info.mCommunicationList, which the adapter displays and the selection callbacks read by
 * position. A confirmed delete sends a DELETE request and reloads the list when it succeeds.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerNotification;
import com.brimevik.model.MethodData;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MNewCommunicationAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.settings.Custom_Notification;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The fragment listens for clicks on the notification-method button. It also receives
 * OnItemSelectionTicket callbacks from MNewCommunicationAdapter, which is given `this` when it is
 * built.
 */
public class MNewCommunication extends Fragment implements View.OnClickListener, OnItemSelectionTicket {

    /**
     * A new adapter is built on every successful non-empty list response.
     */
    private MNewCommunicationAdapter mNewCommunicationAdapter;
    /**
     * All of these are bound in onCreateView. tvEmail, tvCell and tvMethod are filled later by the
     * notification responses.
     */
    private MyTextView page_title, tvMethod, tvNoRecoed, tvhintCell, tvhintMethod, btn_notificationMethod,
            tvEmail,tvCell, placeHolder;
    LinearLayout lvMCommunication;
    private RecyclerView mcommunictns_listview;
    private Activity activity;
    CardView cdNotificationList;
    /**
     * messageid holds the id of the message about to be deleted and is set just before
     * deleteMessage runs. notificationType and countrycode come from the customer notification
     * response and are passed on to Custom_Notification. All three stay empty until they are set.
     */
    private String  messageid = "", notificationType = "",countrycode="";

    /**
     * The activity is cached here so it is already set when onCreateView uses it for header setup,
     * dialogs and network calls.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // get header
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        View view = inflater.inflate(R.layout.mnew_communication, container, false);
        Constants.setHeaderContent(activity,view,9);
        // get views
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(getString(R.string.IDS_NOTIFICATION), true));
        tvMethod = (MyTextView) view.findViewById(R.id.tvMethod);
        tvEmail = (MyTextView) view.findViewById(R.id.tvEmail);
        tvCell = (MyTextView) view.findViewById(R.id.tvCell);
        btn_notificationMethod = (MyTextView) view.findViewById(R.id.btn_notificationMethod);
        tvNoRecoed = (MyTextView) view.findViewById(R.id.tvNoRecoed);
        tvhintCell = (MyTextView) view.findViewById(R.id.tvhintCell);
        tvhintMethod = (MyTextView) view.findViewById(R.id.tvhintMethod);
        btn_notificationMethod.setOnClickListener(this);
        placeHolder = (MyTextView) view.findViewById(R.id.placeHolder);

        // get list view
        mcommunictns_listview = (RecyclerView) view.findViewById(R.id.mcommunictns_listview);
        cdNotificationList = (CardView) view.findViewById(R.id.cdNotificationList);
        lvMCommunication = (LinearLayout) view.findViewById(R.id.lvMCommunication);

        // Gives the method button the channel-specific background, based on the activity.
        ChannelColor.dynamicBackgroundResource(btn_notificationMethod,activity);

        try {
            // Every colon is stripped from the localized labels before they are used as hints. Any
            // failure is only printed, so the rest of the setup still runs.
            String method = activity.getResources().getString(R.string.IDS_METHOD).replace(":", "");
            String cell = activity.getResources().getString(R.string.IDS_CELL).replace(":", "");
            tvhintMethod.setText(method);
            tvhintCell.setText(cell);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initial screen set up
        if (Connection.CheckInternet(activity)) {
            // Only the list request shows the loading indicator. The notification request is sent
            // right after it without its own indicator.
            getMCommunicationList();
            getCustomerNotification();
        } else {
            Connection.showAlert(activity);
        }


        AppData.activityResumed();
        return view;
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
     * Counts the '#' characters in the string. For example, "a#b#c" gives 2 and an empty string
     * gives 0. A null argument throws NullPointerException.
     */
    private int countNoOfMessage(String status) {
        int count = 0;
        int j;
        for (j = 0; j < status.length(); j++) {
            if (status.charAt(j) == '#') {
                count++;
            }
        }
        return count;
    }




    /**
     * Builds the dialog on the UI thread. OK deletes the message whose id is in messageid at that
     * moment, then closes the dialog. Cancel only closes it. Because the dialog is not cancelable,
     * the user must press a button.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        deleteMessage();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }






    /**
     * Shows the loading indicator, then issues the GET. The result is handled in onEventMainThread
     * under the token "GET_MCOMMUNICATION_MSGS True" or "GET_MCOMMUNICATION_MSGS False".
     */
    private void  getMCommunicationList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MCOMMUNICATION_MSGS");
    }

    /**
     * Sends a DELETE for the id currently in messageid, so callers must assign messageid first.
     * The result comes back under the "DELETE_MESSAGE" tokens.
     */
    private void deleteMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.deleteMCommunication(messageid);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "DELETE_MESSAGE");
    }

    //getcustomer Notification
    public void getCustomerNotification() {
        String url = UrlBuilder.getCustomerNotification();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_CUSTOMER_NOTIFICATION");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Responses posted while the fragment is stopped are not delivered here, because it is
        // registered only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /* METHOD TO HANDLE RESPONSES */
    public void onEventMainThread(CustomEvent customEvents) {


        if (customEvents.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS" + " True")) {
            Utils.dismissLoading(activity);
            // handle response
            boolean isSuccess = false;

            // If "success" is missing or not a boolean, isSuccess stays false and the response is
            // treated as a failure.
            try {
                isSuccess = customEvents.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // The shared list is reset before parsing, so a failed response leaves it empty and
            // leads to the no-record view below.
            Info.mCommunicationList = new ArrayList<>();

            if (isSuccess) {
                Info.mCommunicationList = new ArrayList<>();

                ArrayList<CommunicationMessage> communicationList = CommunicationMessage
                        .listFromJson(customEvents.getJsonObject());
                if (communicationList != null && communicationList.size() > 0) {
                    for (CommunicationMessage message : communicationList) {
                        // Each message becomes a map whose keys are read later by getItem1 and the
                        // adapter. getItem1 calls toString on subject, optionalImage, date,
                        // message, messageId, unreadCount and type, so a null value under any of
                        // those keys makes opening that row throw there.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("isPriority", message.getIsPriority());
                        map.put("messageId", message.getId());
                        map.put("type", message.getMessageTypeId());
                        map.put("message", message.getMessage());
                        map.put("language", message.getLanguageId());
                        map.put("date", message.getMessageDate());
                        map.put("subject", message.getSubject());
                        map.put("optionalImage", message.getOptional());
                        map.put("unreadCount", message.getUnreadCount());
                        Info.mCommunicationList.add(map);
                    }
                }
            } else {
                // get error message
                String Message = "";
                try {
                    Message = customEvents.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // nothing in errormessage
                }
                // On failure, the server's error text, or "" when there is none, is kept in the
                // shared Info.response.
                Info.response = Message;
            }
            if (Info.mCommunicationList.size() > 0) {

                // The adapter gets `this` so row taps and delete taps come back through getItem1
                // and getItem.
                mNewCommunicationAdapter = new MNewCommunicationAdapter(activity, Info.mCommunicationList, this);
                mcommunictns_listview.setLayoutManager(new LinearLayoutManager(activity));
                mcommunictns_listview.setAdapter(mNewCommunicationAdapter);
                mNewCommunicationAdapter.notifyDataSetChanged();
                mcommunictns_listview.setVisibility(View.VISIBLE);
                cdNotificationList.setVisibility(View.VISIBLE);
                tvNoRecoed.setVisibility(View.GONE);

            } else {
                Utils.dismissLoading(activity);
                // Clearing the adapter removes rows shown earlier. For example, after the last
                // message is deleted and the list reloads empty, the old row disappears and the
                // no-record text appears.
                Info.mCommunicationList = new ArrayList<Map<String, Object>>();
                mcommunictns_listview.setAdapter(null);
                tvNoRecoed.setVisibility(View.VISIBLE);
            }
            Utils.dismissLoading(activity);
        } else if (customEvents.getToken().equalsIgnoreCase(
                "GET_MCOMMUNICATION_MSGS" + " False")) {
            Utils.showMessage(activity, customEvents.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvents.getToken().equalsIgnoreCase(
                "DELETE_MESSAGE" + " True")) {
            Utils.dismissLoading(activity);
            // handle response
            boolean isSuccess = false;

            try {
                isSuccess = customEvents.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // "S" marks success for the check below. On failure the server's error text takes
                // its place.
                Info.response = "S";
            } else {
                // get error message
                String Message = "";
                try {
                    Message = customEvents.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // nothing in errormessage
                }
                Info.response = Message;
            }
            Utils.dismissLoading(activity);
            // On success the list is fetched again from the server instead of removing the row
            // locally. Otherwise the error text is shown as a toast.
            if (Info.response.equalsIgnoreCase("S")) {
                getMCommunicationList();
            }  else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            // Info.response is cleared so a later reader does not see this delete result.
            Info.response = null;
        } else if (customEvents.getToken().equalsIgnoreCase(
                "DELETE_MESSAGE" + " False")) {
            Utils.showMessage(activity, customEvents.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        //getcustomer Notification
        else if (customEvents.getToken().equalsIgnoreCase("LIST_OF_CUSTOMER_NOTIFICATION" + " True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvents.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                final CustomerNotification notification = CustomerNotification.fromJson(customEvents.getJsonObject());
                // When parsing yields null, none of the notification fields are updated.
                if (notification != null) {
                    try {
                        String email = notification.getEmail();
                        // notificationType must be stored before getNotificationType is called,
                        // because the type-list response compares each method code against it.
                        notificationType = notification.getNotificationType();
                        String cell = notification.getPhone();

                        // countrycode is kept only to be forwarded to Custom_Notification when the
                        // method button is pressed.
                        countrycode = notification.getCountrycode();

                        // Chains the second request: the method label can only be resolved once
                        // the customer's notification type is known.
                        getNotificationType();

                        tvEmail.setText(email);

                        tvCell.setText(cell);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (customEvents.getToken().equalsIgnoreCase("LIST_OF_CUSTOMER_NOTIFICATION" + " False")) {
            Utils.showMessage(activity, customEvents.getErrorMessage());
            Utils.dismissLoading(activity);
        }



//getNotificationType
        else if (customEvents.getToken().equalsIgnoreCase("LIST_OF_NOTIFICATIONTYPE" + " True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = customEvents.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                ArrayList<MethodData> list = MethodData
                        .listFromJson(customEvents.getJsonObject());

                if (list != null && list.size() > 0) {
                    // The shared method list is cleared only when the new list is non-empty. An
                    // empty or unparsable list leaves the previous entries in place.
                    Info.methodList.clear();
                    for (MethodData model : list) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        map.put("methodCode", model.getMethodCode());
                        map.put("methodName", model.getMethodName());

                        Info.methodList.add(map);

                        // Case-insensitive match. For example, code "sms" matches "SMS" and that
                        // entry's display name is shown. If no code matches, tvMethod keeps its
                        // earlier text.
                        if (notificationType.equalsIgnoreCase(model.getMethodCode())){
                            tvMethod.setText(model.getMethodName());
                        }

                        Utils.dismissLoading(activity);
                    }
                }
            } else {

                String Message = "";
                try {
                    Message = customEvents.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // nothing in errormessage
                }
                // An empty server message keeps the existing Info.response, so the toast then
                // shows whatever value that shared field already held.
                if (!Message.equalsIgnoreCase("")) {
                    Info.response = Message;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            // Info.response is reset after use in both outcomes of the " True" branch.
            Info.response = null;
        } else if (customEvents.getToken().equalsIgnoreCase("LIST_OF_NOTIFICATIONTYPE" + " False")) {
            Utils.showMessage(getActivity(), customEvents.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }

    /**
     * Only the method button is handled. It passes the email and cell as currently displayed, plus
     * the stored notificationType and countrycode. These are empty if the notification response
     * has not arrived yet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_notificationMethod:
                // Method to edit method communication and cell

                Bundle args = new Bundle();

                args.putString("email", tvEmail.getText().toString());
                args.putString("method", notificationType);
                args.putString("cell", tvCell.getText().toString());
                args.putString("countrycode", countrycode);


                Fragment fragment = new Custom_Notification();
                fragment.setArguments(args);

                menuActon(fragment);


                break;
        }
    }

    @Override
    public <T> void getItem(T model, String indexFlag) {
        if (model != null && !model.equals("")
                && !model.toString().equalsIgnoreCase("") && indexFlag.equals("deleteList")) {
            Constants.showInfoDialogOkCancel(activity, "", activity.getString(R.string.IDS_DELETE_CONFIRM_MESSAGE), 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {
                    messageid = model.toString();
                    deleteMessage();
                }
            });

        }
    }


    @Override
    public <T> void getItem1(T model, T pos) {
        try {
            if (pos.equals("allListdata")) {
                int position = Integer.parseInt(model.toString());

                Bundle args = new Bundle();

                args.putString("subject", Info.mCommunicationList.get(position).get("subject").toString());
                args.putString("optionalImage", Info.mCommunicationList.get(position).get("optionalImage").toString());
                args.putString("date", Info.mCommunicationList.get(position).get("date").toString());
                args.putString("message", Info.mCommunicationList.get(position).get("message").toString());
                args.putString("messageId", Info.mCommunicationList.get(position).get("messageId").toString());
                args.putString("unreadCount", Info.mCommunicationList.get(position).get("unreadCount").toString());
                args.putString("type", Info.mCommunicationList.get(position).get("type").toString());


                Fragment fragment = new MessageDetailsFragment();
                fragment.setArguments(args);

                // The detail screen is opened through the shared Constants.menuActon helper. The
                // method button uses this class's own menuActon.
                Constants.menuActon(fragment, activity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A BaseAdapter over message maps that reuses row views through a holder. Tapping a row opens
     * MessageDetailsFragment with the row's map and index. The delete icon stores the id and asks
     * for confirmation through showAlert.
     */
    private class CommunicationAdapter extends BaseAdapter {
        List<Map<String, Object>> list;
        private Activity activity;

        private CommunicationAdapter(Activity activity, List<Map<String, Object>> list) {
            super();
            this.activity = activity;
            this.list = list;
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
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // On first inflation the holder is stored as the row view's tag. Recycled views get
            // their holder back from that tag instead of looking up the child views again.
            CompleteListViewHolder holder;
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.communication_list_view, null);
                holder = new CompleteListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CompleteListViewHolder) convertView.getTag();
            }

            try {
                // If the subject is blank after trimming, the optionalImage text is shown instead.
                // For example, a subject of "  " shows optionalImage.
                if (list.get(position).get("subject").toString().trim().length() > 0)
                    holder.subjectText.setText(list.get(position).get("subject").toString());
                else
                    holder.subjectText.setText(list.get(position).get("optionalImage").toString());

                // The message body is rendered as HTML, so markup in it is formatted rather than
                // shown as raw text.
                holder.moneydesc.setText(Html.fromHtml(list.get(position).get("message").toString()));
                holder.historytdate.setText(list.get(position).get("date").toString());

                // The row's map is kept on the tag so the click handler can read it back. The
                // handler casts it to HashMap, which matches the HashMap instances built in
                // onEventMainThread.
                holder.moneydesc.setTag(list.get(position));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> map = (HashMap<String, Object>) holder.moneydesc.getTag();
                        Fragment fragment = new MessageDetailsFragment();
                        Bundle args = new Bundle();
                        // The index comes from indexOf, so it is "-1" if the map is no longer in
                        // the list.
                        args.putString("pos", list.indexOf(map) + "");
                        args.putSerializable("map", map);
                        fragment.setArguments(args);

                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, fragment, "MessageDetailsFragment");
                        transaction.addToBackStack("MessageDetailsFragment");
                        transaction.commit();


                    }
                });

                //delete message

                holder.img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes ahead only when online. The id is written to the
                        // fragment's messageid before showAlert because the dialog's OK button
                        // reads it from there.
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {

                            messageid = list.get(position).get("messageId").toString();

                            showAlert();


                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        /**
         * Holds a row's child views, looked up once per inflated row.
         */
        class CompleteListViewHolder {
            private MyTextView subjectText, moneydesc, historytdate;

            private ImageView img_delete;

            public CompleteListViewHolder(View base) {

                subjectText = (MyTextView) base.findViewById(R.id.subject);
                moneydesc = (MyTextView) base.findViewById(R.id.message);
                historytdate = (MyTextView) base.findViewById(R.id.date);
                img_delete = (ImageView) base.findViewById(R.id.img_delete);
            }
        }
    }

    /**
     * Does nothing for a null fragment. Otherwise it replaces the frame_container content and adds
     * a back-stack entry named after the fragment's class, so Back returns to this screen.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Requests the list of notification methods. Its result arrives under the
     * "LIST_OF_NOTIFICATIONTYPE" tokens, and the label match there relies on notificationType
     * having been set first.
     */
    public void getNotificationType() {

        String url = UrlBuilder.getNotificationType();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_NOTIFICATIONTYPE");
    }
}
