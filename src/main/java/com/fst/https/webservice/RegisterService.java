package com.fst.https.webservice;

import android.content.Context;

import com.android.volley.Request;
import com.brimevik.appdata.AppData;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;

/**
 * Sends the device's push token to the app server (SavePushNotificationToken) so the server can
 * reach this device. The reply is only logged.
 */
public class RegisterService {

    private final Context context;

    public RegisterService(Context context) {
        this.context = context;
    }

    public void GetResponse(String token) {
        JsonObjectRequestWithHeaders request = new JsonObjectRequestWithHeaders(context, Request.Method.POST,
                UrlBuilder.savePushNotificationToken(),
                JsonBuilder.savePushNotificationToken(token, "android", AppData.getAppType),
                response -> LogFile.d("RegisterService", "Push token saved: " + response),
                error -> LogFile.e("RegisterService", "Push token not saved: " + error.getMessage()));
        CustomVolleyRequestQueue.getInstance(context).getRequestQueue().add(request);
    }
}
