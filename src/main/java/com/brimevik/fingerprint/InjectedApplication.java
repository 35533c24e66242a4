/*
 * Keeps the running Application in a static field for callers without a Context and starts
 * analytics once at startup.
 */
package com.brimevik.fingerprint;

import android.app.Application;

import com.brimevik.util.FirebaseAnalyticsUtil;

/**
 * The application object. Its clock gives the time stamps of the captcha tokens.
 */
public class InjectedApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static InjectedApplication app;

    public static InjectedApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        FirebaseAnalyticsUtil.initInstance(this);
    }

    public CurrentTime getCurrentTime() {
        // Takes a fresh wall-clock reading, in milliseconds since the epoch, on every call.
        return new CurrentTime(System.currentTimeMillis());
    }

    public static class CurrentTime {
        private final long posixTimeMs;

        CurrentTime(long posixTimeMs) {
            this.posixTimeMs = posixTimeMs;
        }

        public long getPosixTimeMs() {
            return posixTimeMs;
        }
    }
}
