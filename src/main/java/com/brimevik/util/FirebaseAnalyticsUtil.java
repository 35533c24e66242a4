/*
 * Wraps one FirebaseAnalytics instance in a lazily created singleton. initInstance must run with a
 * Context before anything else: until then getInstance returns null, and the methods read the
 * static firebaseAnalytics set only there.
 */
package com.brimevik.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtil {
    private static FirebaseAnalyticsUtil instance;
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalyticsUtil();
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    public static FirebaseAnalyticsUtil getInstance() {
        return instance;
    }

    private FirebaseAnalyticsUtil() {
    }
    public void logEvent(String screen_down, Bundle bundle) {
        try {
            firebaseAnalytics.logEvent(screen_down, bundle);
            // Collection is switched on again after every event, and any exception from logging is
            // printed and swallowed.
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            Log.d("eventName",screen_down);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserId(String uniqueId) {
        firebaseAnalytics.setUserId(uniqueId);
    }
    /**
     * Makes the same call as setUserId.
     */
    public void setUserByte(String uniqueId) {
        firebaseAnalytics.setUserId(uniqueId);
    }
}
