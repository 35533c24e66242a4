package com.brimevik.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fst.https.webservice.RegisterService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.io.IOException;

/**
 * Fetches the FCM token, stores it under "RegID", sends it to the server, subscribes to TOPICS and
 * then broadcasts "registrationComplete".
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String token = null;
        try {
            token = FirebaseInstanceId.getInstance().getToken();
            if (token == null) throw new IOException("Token not yet available");
            LogFile.i(TAG, "GCM Registration Token: " + token);
            // The token is stored in two places. The inner try keeps a failure writing the
            // "unified_mwallet" file from aborting the server send.
            Info.setPreferenceItem(RegistrationIntentService.this,"RegID",token);

            try
            {
                SharedPreferences.Editor prefsEditor1 = getSharedPreferences("unified_mwallet", MODE_PRIVATE).edit();
                prefsEditor1.putString("RegID", token);
                prefsEditor1.apply();

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Send the token to the server and remember that it was sent.
            sendRegistrationToServer(token);
            // Written only after the send returns without throwing. A later exception from
            // subscribeTopics still resets the flag to false.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();

            // Subscribe to topic channels
            subscribeTopics(token);
        } catch (Exception e) {
            // Remember that the token has not been sent to the server.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Sent on success and failure alike; receivers tell the two apart through
        // "sentTokenToServer".
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Sends the registration token to the app server.
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
         RegisterService objRegisterService = new RegisterService(this);
         objRegisterService.GetResponse(token);
    }

    /**
     * Subscribe to the topics defined by the TOPICS constant.
     * @param token registration token
     */
    private void subscribeTopics(String token) throws IOException {
        // Each entry in TOPICS is subscribed; currently only "global".
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

}
