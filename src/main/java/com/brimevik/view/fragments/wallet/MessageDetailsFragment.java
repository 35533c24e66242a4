/*
 * Shows one wallet notification message passed in through the fragment arguments, marks it read on
 * the server, and lets the user delete it after a confirmation dialog. Each server call goes
 * through the common service call manager with a string tag. Results are handled in
 * onEventMainThread, keyed by tokens made of that tag followed by True or False, and only while
 * the fragment is registered on the EventBus between onStart and onStop. When the fragment is
 * opened with both a push message and a message id, it also refetches the whole message list into
 * Info.mCommunicationList and redraws the fields from the matching entry. A successful delete pops
 * the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from getActivity in onCreate and used for every dialog, toast, loading indicator and
     * service call below.
     */
    private Activity activity;
    private MyTextView page_title;
    MyTextView subjectText, dateText, messageText;
    HashMap<String, String> hashMap = new HashMap<String, String>();
    /**
     * These empty defaults are replaced in onCreateView by Bundle.getString, which returns null
     * for a missing key, so the later checks test for both null and empty.
     */
    String subject = "";
    String optionalImage = "";
    String date = "";
    String message = "";
    String messageId = "";
    String unreadCount = "";
    String type = "";
    /**
     * Set only from the arguments. Together with a non-empty messageId, it triggers the list
     * refetch.
     */
    String firebaseMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sends the header update through LocalBroadcastManager, so only receivers registered in
        // this app process get it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View v = inflater.inflate(R.layout.message_details, container, false);

        Constants.setHeaderContent(activity, v, 9);

        page_title = (MyTextView) v.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_NOTIFICATIONS));

        NetworkImageView logoImage = (NetworkImageView) v.findViewById(R.id.imageContent);

        ImageView deleteButton = (ImageView) v.findViewById(R.id.img_delete);
        subjectText = (MyTextView) v.findViewById(R.id.subject_text);
        dateText = (MyTextView) v.findViewById(R.id.date_text);
        messageText = (MyTextView) v.findViewById(R.id.message_text);

        // LinkMovementMethod lets the user tap links inside the HTML-formatted message text.
        messageText.setClickable(true);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        Bundle bundle = getArguments();
        if (bundle != null) {
            firebaseMessage = bundle.getString("firebaseMessage");
            messageId = bundle.getString("messageId");
            subject = bundle.getString("subject");
            optionalImage = bundle.getString("optionalImage");
            date = bundle.getString("date");
            message = bundle.getString("message");
            unreadCount = bundle.getString("unreadCount");
            type = bundle.getString("type");
            // Opened from a push notification: reload the message list
            if (messageId != null && firebaseMessage != null && !messageId.equalsIgnoreCase("")
                    && !firebaseMessage.equalsIgnoreCase("")) {
                // Clears the shared id on Info before the refetch starts.
                Info.firebaseMessageID = "";
                getMCommunicationList();
            }
        }

        // When the subject is empty, the subject line shows the optionalImage string instead.
        if (subject != null && !subject.equalsIgnoreCase("")) {
            subjectText.setText(subject);
        } else {
            subjectText.setText(optionalImage);
        }
        if (date != null && !date.equalsIgnoreCase("")) {
            dateText.setText(date);
        } else {
            dateText.setVisibility(View.GONE);
        }
        if (message != null && !message.equalsIgnoreCase("")) {
            // Each "||" becomes ":" before HTML parsing, so "Time||10" is shown as "Time:10".
            messageText.setText(Html.fromHtml(message.replace("||", ":")));
        } else {
            messageText.setVisibility(View.GONE);
        }

        // Integer.parseInt throws on a null or non-numeric messageId. The catch then swallows it,
        // and Info.unreadCount is not updated because that assignment is skipped too.
        try {
            communicationMessageRead(Integer.parseInt(messageId));
            Info.unreadCount = unreadCount;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image is considered only when online. Offline, an alert is shown and the logo view
        // keeps its layout visibility.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The second segment after splitting on "/" names the image. For example, "img/a.png"
            // splits into "img" and "a.png", and "a.png" is passed to the URL builder. A value
            // with no slash hides the logo.
            if (type != null && type.equalsIgnoreCase("8") && optionalImage != null
                    && optionalImage.split("/").length > 1) {
                logoImage.setVisibility(View.VISIBLE);
                String[] optionalImages = optionalImage.split("/");
                String url = UrlBuilder.getMCommunicationImage(optionalImages[1]);

                ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
                LogFile.e("Logo : ", "" + url);

                // R.drawable.logo serves as both the placeholder and the error image while the
                // request runs. setImageUrl then binds the same URL to the view.
                imageLoader.get(url, ImageLoader.getImageListener(logoImage, R.drawable.logo, R.drawable.logo));
                logoImage.setImageUrl(url, imageLoader);
                logoImage.setTag(url);

            } else {
                logoImage.setVisibility(View.GONE);
            }
        }

        deleteButton.setOnClickListener(this);

        // Reports the resumed state here as well as in onResume.
        AppData.activityResumed();

        return v;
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
    public void onClick(View v) {
        // Only the delete icon is handled; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_delete:
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    showAlert();
                }
                break;
        }

    }

    /**
     * Builds the confirmation dialog on the UI thread. setCancelable(false) means only the two
     * buttons close it, and only the positive button starts the delete.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_DELETE_CONFIRM_MESSAGE)).setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                deleteMessage();
                                dialog.cancel();
                            }
                        }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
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
     * Counts the '#' characters in str; for "a#b#c" it returns 2. A null str throws on
     * str.length().
     */
    private int countNoOfMessage(String str) {

        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * The loading indicator shown here is dismissed in onEventMainThread on either DELETE_MESSAGE
     * token.
     */
    private void deleteMessage() {
        Utils.showLoading(activity);

        final String url = UrlBuilder.deleteMCommunication(messageId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.DELETE, url, null, "DELETE_MESSAGE");
    }

    // EVENTS CODE START HERE

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans only onStart to onStop, so a response that arrives while the fragment
        // is stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With greenrobot EventBus, a method with this name is called on the main thread. That is why
     * it can touch the views and show toasts directly.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            String errorMessage;
            try {
                // getBoolean throws when "success" is missing or not a boolean. The empty catch
                // then leaves success false, which is treated as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // Info.response is a shared slot that holds "S" on success, or otherwise the server's
            // errorMessage (empty when that field is missing). It is reset to null once it has
            // been acted on.
            if (success) {
                Info.response = "S";
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
            }

            Utils.dismissLoading(activity);
            // On success the fragment pops itself off the back stack. Otherwise the error text is
            // shown as a short toast, which is empty when the server gave none.
            if (Info.response.equalsIgnoreCase("S")) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.popBackStack();
            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // The shared list is replaced before success is checked, so a failed or empty response
            // leaves Info.mCommunicationList empty rather than stale.
            Info.mCommunicationList = new ArrayList<>();
            if (success) {
                Info.mCommunicationList = new ArrayList<>();
                ArrayList<CommunicationMessage> messageList = CommunicationMessage.listFromJson(event.getJsonObject());
                if (messageList != null && messageList.size() > 0) {
                    for (CommunicationMessage message : messageList) {
                        // Each message is copied into a map under the same keys this fragment
                        // reads from its arguments, such as messageId, subject, date and
                        // optionalImage.
                        Map<String, Object> map = new HashMap<>();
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

                        // Only the entry whose id matches the shown messageId, ignoring case,
                        // redraws the views. Its empty fields follow the same fallbacks as in
                        // onCreateView, except that an empty subject leaves the subject's
                        // visibility unchanged.
                        if (message.getId().equalsIgnoreCase(messageId)) {
                            if (!message.getSubject().equalsIgnoreCase("")) {
                                subjectText.setVisibility(View.VISIBLE);
                                subjectText.setText(message.getSubject());
                            } else {
                                subjectText.setText(message.getOptional());
                            }
                            if (!message.getMessageDate().equalsIgnoreCase("")) {
                                dateText.setVisibility(View.VISIBLE);
                                dateText.setText(message.getMessageDate());
                            } else {
                                dateText.setVisibility(View.GONE);
                            }
                            if (!message.getMessage().equalsIgnoreCase("")) {
                                messageText.setVisibility(View.VISIBLE);
                                messageText.setText(Html.fromHtml(message.getMessage().replace("||", ":")));
                            } else {
                                messageText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            // A failed list fetch shows the error message and hides the loading indicator;
            // Info.mCommunicationList is left as it was.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Posts the JSON body built from the numeric id to the read endpoint under the tag
     * COMMUNICATION_MESSAGE_READ. No branch in onEventMainThread matches that tag, so its result
     * is not handled in this fragment.
     */
    public void communicationMessageRead(int messageId) {
        final JSONObject jsonObject = JsonBuilder.setCommunicationMessageRead(messageId);
        final String url = UrlBuilder.SetCommunicationMessageRead();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.POST, url, jsonObject, "COMMUNICATION_MESSAGE_READ");
    }

    /**
     * Shows the loading indicator and issues a GET for all messages. The indicator is dismissed by
     * either GET_MCOMMUNICATION_MSGS event.
     */
    private void getMCommunicationList() {
        Utils.showLoading(activity);

        final String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_MCOMMUNICATION_MSGS");
    }

}
