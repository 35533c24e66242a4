/*
 * Handles Firebase Cloud Messaging pushes for the wallet app and sends refreshed tokens to the app
 * server. The code checks each message's data map for the alert, badge, FundRequested, ShowMessage
 * and MessageId keys. When MainActivity has no instance or is not visible, the map becomes a
 * system notification. Otherwise one of three static AlertDialog helpers is shown on the main
 * thread. The alertMsg field and the static mNotificationManager are set in onMessageReceived and
 * read later by sendNotification and setupChannels, so those two depend on it having run first.
 */
package com.brimevik.pushnotification;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fst.https.webservice.RegisterService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.WearNotificationActivity;
import com.brimevik.view.fragments.wallet.MessageDetailsFragment;

import java.util.Map;

public class MyFCMListenerService extends FirebaseMessagingService {
    private static final String TAG = "MyFCMListenerService";
    public static final String MWALLET_CHANNEL_ID = "MWALLET_CHANNEL_ID";
    /**
     * Static and reassigned on every incoming message. setupChannels and sendNotification both use
     * it, and setupChannels skips channel creation while it is still null.
     */
    public static NotificationManagerCompat mNotificationManager;
    /**
     * Holds the last alert text read in onMessageReceived. The main-thread dialog runnable and
     * sendNotification (for the ShowMessage screen data) read it from here rather than from the
     * map.
     */
    String alertMsg = "";

    @Override
    public void onMessageReceived(RemoteMessage message) {


        LogFile.i(TAG, "onMessageReceived: " + message.toString());
        String from = message.getFrom();
        final Map data = message.getData();

        LogFile.d(TAG, "Bundle: " + data);

        LogFile.d(TAG, "From: " + from);
        mNotificationManager = NotificationManagerCompat.from(this);
        // Notification channels exist only from API 26. On those versions a notification posted to
        // MWALLET_CHANNEL_ID is not shown unless the channel already exists, so this runs before
        // any notify call.
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.O) {
            setupChannels();
        }

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        } else {
            // normal downstream message.
        }

        LogFile.i(TAG, "Received message");
        String badgeCount = "";
        // Both try blocks swallow any exception. A malformed value therefore leaves alertMsg, the
        // pending-screen flag or badgeCount as they were, and processing continues.
        try {
            if (data.containsKey("alert")) {
                alertMsg = data.get("alert").toString();
            }

        } catch (Exception e) {
        }

        try {
            if (data.containsKey("FundRequested")) {

                String fundRequested = data.get("FundRequested").toString();

                if (fundRequested != null && fundRequested.equalsIgnoreCase("Y")) {
                    AppData.ShowPendingScreen = true;
                }
            }

            if (data.containsKey("badge")) {

                badgeCount = data.get("badge").toString();

            }
        } catch (Exception e) {
        }

        // With no MainActivity instance, only a system notification is posted. When an instance
        // exists, the badge is updated first, then a notification is posted if the app is in the
        // background or an in-app dialog is shown if it is visible.
        if (MainActivity.getInstance() == null) {
            sendNotification(data);

        } else {
            AppData.updateIconBadge(MainActivity.getInstance(), badgeCount);
            if (!AppData.isActivityVisible())//App is not in the foreground, so show a system notification.
            {
                sendNotification(data);
            } else {

                // FirebaseMessagingService delivers messages off the main thread, and AlertDialog
                // must be built and shown on the UI thread, so the dialog work is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // For the dialog text, alert takes precedence over body.
                            // sendNotification reads only alert, so a body-only message gives a
                            // notification with empty text.
                            if (data.containsKey("alert")) {
                                alertMsg = data.get("alert").toString();
                            } else if (data.containsKey("body")) {
                                alertMsg = data.get("body").toString();
                            }

                            // The chain picks one dialog by which key is present, not by its
                            // value. If FundRequested is present but, say, N, both the ShowMessage
                            // and plain dialogs are skipped and nothing is shown; ShowMessage
                            // present with N likewise shows nothing. Only a message with neither
                            // key reaches showNotificationDialog.
                            if (data.containsKey("FundRequested")) {

                                String fundRequested = data.get("FundRequested").toString();

                                if (fundRequested != null && fundRequested.equalsIgnoreCase("Y")) {
                                    showNotificationDialogPendingPayment(alertMsg, data);
                                }
                            }else if (data.containsKey("ShowMessage")) {

                                String fundRequested = data.get("ShowMessage").toString();

                                if (fundRequested != null && fundRequested.equalsIgnoreCase("Y")) {
                                    showNotificationDialogActivity(alertMsg, data);
                                }

                            } else {

                                showNotificationDialog(alertMsg);
                            }

                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

    }

    /**
     * Called when a new FCM token is generated; sends it to the app server.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        FirebaseInstanceId.getInstance().getToken();
        LogFile.d("MyInstanceIDListenerService", "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Delegates to RegisterService.GetResponse, the same call RegistrationIntentService makes with
     * its token.
     */
    private void sendRegistrationToServer(String token) {
        RegisterService objRegisterService = new RegisterService(this);
        objRegisterService.GetResponse(token);
    }

    /**
     * Create and show a notification containing the received push message.
     *
     * @param data push message data received.
     */
    private void sendNotification(Map data) {

        // The millisecond clock is narrowed to int by keeping its low 32 bits, so ids can be
        // negative. For example, 1,700,000,000,000 ms leaves 3,487,918,080 unsigned, which is
        // -807,049,216 as a signed int. Two messages in the same millisecond get the same id, and
        // the later notify replaces the earlier notification.
        int notificationId = (int) System.currentTimeMillis();
        String msg = "";
        // Only alert feeds the notification text; with no alert key, msg stays empty.
        if (data.get("alert") != null) {
            msg = data.get("alert").toString();
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", msg);
        intent.putExtra("notificationId", notificationId);

        String fundRequested = "N";

        Log.e("Notification msg", data.toString());
        try {

            if (data.containsKey("FundRequested")) {

                fundRequested = data.get("FundRequested").toString();

                // If FundRequested is Y but TransactionId is missing, toString throws and the
                // catch skips setFlags, so the intent goes out with no flags. The ACCEPT/DECLINE
                // actions below are still added, because fundRequested already holds Y.
                if (fundRequested != null && fundRequested.equalsIgnoreCase("Y")) {
                    intent.putExtra("TransactionId", data.get("TransactionId").toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else {
                if (data.containsKey("ShowMessage")) {

                    String fundRequested1 = data.get("ShowMessage").toString();

                    if (fundRequested1 != null && fundRequested1.equalsIgnoreCase("Y")) {
                        // These static values are set when the notification is posted, not when it
                        // is tapped. A missing MessageId throws here and skips both AppData
                        // assignments and the following setFlags call.
                        Info.firebaseMessageID = data.get("MessageId").toString();
                        AppData.ShowMessageScreen = true;
                        AppData.ShowMessageScreenData = alertMsg;

                    }
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } catch (Exception e) {

        }

        // Each notification uses its own id as the request code, so FLAG_UPDATE_CURRENT does not
        // rewrite earlier notifications' extras with this message's.
        PendingIntent contentIntent = null;

        // FLAG_MUTABLE lets the system write RemoteInput results into this intent. The ACCEPT and
        // DECLINE actions, which reuse contentIntent, depend on that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Create an Intent for the activity you want to start
        Intent resultIntent = new Intent(this, WearNotificationActivity.class);

        try {
            Bundle bundleMsg = new Bundle();
            // Firebase data payloads map String keys to String values, so these casts hold.
            // Copying the map into a Bundle lets the whole payload travel as one extra named data.
            for (Object o : data.entrySet()) {
                Map.Entry p = (Map.Entry) o;
                bundleMsg.putString((String) p.getKey(), (String) p.getValue());
            }

            resultIntent.putExtra("data", bundleMsg);
            resultIntent.putExtra("notificationId", notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent wearResultPendingIntent;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share this
            // PendingIntent, so its extras become those of the latest message.
            wearResultPendingIntent =
                    PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            wearResultPendingIntent =
                    PendingIntent.getActivity(this, 0, resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }

// Create a WearableExtender to add functionality for wearables
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.drawable.appicon,
                        "View", wearResultPendingIntent)
                        .build();


        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.WearableExtender wearableExtender =
                new NotificationCompat.WearableExtender().addAction(action);

        // From API 26 the channel's settings control sound and lights, so setLights and setSound
        // take effect only on older versions. setAutoCancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, MWALLET_CHANNEL_ID)
                .extend(wearableExtender)
                .setWhen(System.currentTimeMillis())
                .setLights(Color.GREEN, 500, 500)
                .setContentIntent(contentIntent).setAutoCancel(true)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(msg)
                .setSound(defaultSoundUri);

        try {
            if (fundRequested != null && fundRequested.equalsIgnoreCase("Y")) {

                // Both actions fire the same contentIntent. They differ only in the RemoteInput
                // result key, ACCEPT or DECLINE, under which the typed pin reaches MainActivity.
                RemoteInput approveInput = new RemoteInput.Builder("ACCEPT")
                        .setLabel("Enter your pin here")
                        .build();

                RemoteInput declineInput = new RemoteInput.Builder("DECLINE")
                        .setLabel("Enter your pin here")
                        .build();

                NotificationCompat.Action approveAction =
                        new NotificationCompat.Action.Builder(android.R.drawable.checkbox_on_background, "ACCEPT", contentIntent)
                                .addRemoteInput(approveInput)
                                .setAllowGeneratedReplies(true)
                                .build();

                NotificationCompat.Action declineAction =
                        new NotificationCompat.Action.Builder(android.R.drawable.ic_delete, "DECLINE", contentIntent)
                                .addRemoteInput(declineInput)
                                .setAllowGeneratedReplies(true)
                                .build();


                notificationBuilder.addAction(approveAction).addAction(declineAction);

            }
        } catch (Exception ex) {

        }

        try {
            // notify reuses the id from the start of the method, so each distinct id stays a
            // separate notification in the shade.
            mNotificationManager.notify(notificationId, notificationBuilder.build());

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses MainActivity.getInstance() as the dialog context, so it must be called on the main
     * thread while that instance exists. OK copies MessageId into Info.firebaseMessageID and swaps
     * MessageDetailsFragment into frame_container on the back stack. A missing MessageId throws
     * inside the try, and nothing opens.
     */
    public static void showNotificationDialogActivity(String alert, final Map data) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.getInstance());
        alertDialog.setMessage(alert);
        alertDialog.setNeutralButton(R.string.IDS_OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Info.firebaseMessageID = data.get("MessageId").toString();
                            Bundle args = new Bundle();
                            args.putString("messageId", data.get("MessageId").toString());
                            args.putString("firebaseMessage", "true");
                            Fragment nextFragment = new MessageDetailsFragment();
                            nextFragment.setArguments(args);
                            FragmentTransaction ft = MainActivity.getInstance().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.frame_container, nextFragment, nextFragment.getClass().getSimpleName());
                            ft.addToBackStack(nextFragment.getClass().getSimpleName());
                            ft.commit();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

        alertDialog.show();
    }

    /**
     * OK only asks MainActivity to fetch its communication messages; the dialog itself carries no
     * payload.
     */
    public static void showNotificationDialog(String str) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.getInstance());
        alertDialog.setMessage(str);
        alertDialog.setNeutralButton(R.string.IDS_OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.getInstance().getCommunicationMessage();
                    }
                });

        alertDialog.show();
    }

    /**
     * The positive and negative buttons pass the payload's TransactionId to
     * ApproveOrDeclineTransaction with "true" or "false". The neutral button leaves the
     * transaction alone and refreshes communication messages.
     */
    public static void showNotificationDialogPendingPayment(String str, final Map data) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.getInstance());
        alertDialog.setMessage(str);
        alertDialog.setPositiveButton(R.string.IDS_ACCOUNT_OR_MOBILE,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivity.getInstance().ApproveOrDeclineTransaction(data.get("TransactionId").toString(), "true");
                    }
                });

        alertDialog.setNegativeButton(R.string.IDS_DECLINE,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivity.getInstance().ApproveOrDeclineTransaction(data.get("TransactionId").toString(), "false");
                    }
                });

        alertDialog.setNeutralButton(R.string.IDS_CANCEL,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.getInstance().getCommunicationMessage();
                    }
                });

        alertDialog.show();
    }

    /**
     * Runs again for every message on API 26 and up. Creating a channel whose id already exists is
     * allowed and does not reset the user's importance, light or vibration choices.
     */
    private void setupChannels() {
        CharSequence adminChannelName = "MWalletChannelName";
        String adminChannelDescription = "MWalletChannelDescription";

        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel(MWALLET_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(adminChannel);
        }
    }

}
