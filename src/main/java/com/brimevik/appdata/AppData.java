/*
 * Holds static state shared by every screen (channel, customer and login values, screen flags)
 * plus the server root and the page addresses built from it. Loading the class runs saveAllTheData
 * once with getServerUrl's result, so the URL fields are filled before any caller reads them.
 * getServerUrl normalises the system property, saveAllTheData appends fixed page paths, and the
 * other methods are small badge, text and visibility helpers.
 */
package com.brimevik.appdata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.brimevik.util.Flavor;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

/**
 * Process-wide state and the server addresses. The server comes from the system property
 * "brimevik.server" (default http://127.0.0.1:8080/) and always ends with "/", so paths such as
 * "api" or "Pages/..." are appended directly.
 */
public class AppData {

    public static final String SERVER_PROPERTY = "brimevik.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * Initialised before the static block runs, so the block's getServerUrl call receives this
     * value.
     */
    public static String getAppType = Flavor.MWALLET.getValue();

    /**
     * These session values start as empty strings rather than null, so string calls on them need
     * no null check until someone assigns null.
     */
    public static String COMMON_BASE_URL_FOR_USE = "";
    public static String ChannelName = "";
    public static String CUSTOMERID = "";
    public static String ChannelID = "";
    public static String MDN = "";
    public static Boolean ShowLoadMoney = false;
    public static String USERNAME = "";
    public static boolean ShowPendingScreen = false;
    public static boolean ShowMessageScreen = false;
    public static String ShowMessageScreenData = "";

    public static String IMAGE_PATH = ".brimevik/images";
    public static String IMAGE_PATH2 = ".brimevik/capture";

    public static String CRYPTO_IMAGES_URL = "";
    public static String CHECK_BOOK_IO = "";
    public static String MAKE_ILD_CALLS = "";
    public static String GRAPH_URL = "";
    public static String NEXT_STEP_URL = "";
    public static String SUPPORT_LINK_URLS = "";

    public static final int TYPE_HEADING = 0;
    public static final int TYPE_SUB_HEADING = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_LINE = 4;

    /**
     * Set by activityResumed and cleared by activityPaused; isActivityVisible is only meaningful
     * if callers pair both from their lifecycle callbacks.
     */
    private static boolean activityVisible;

    static {
        // Static initialisers run in textual order, so this block must stay below the URL field
        // declarations; placed above them, their "" initialisers would wipe the addresses it sets.
        saveAllTheData(getServerUrl(getAppType));
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static String getServerUrl(String appType) {
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).trim();
        if (url.isEmpty()) {
            url = DEFAULT_SERVER;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseServerUrl(String appType) {
        return getServerUrl(appType);
    }

    /**
     * The image handler of the configured server; extraPath ("" or "prod") named the staging or
     * production image host, which are the one configured server here.
     */
    public static String getImageServerUrl(String extraPath) {
        return getServerUrl(getAppType) + "api/mobilewallet/GetImage?";
    }

    /**
     * Derives the web-page addresses the screens load from the chosen server.
     */
    public static void saveAllTheData(String baseUrl) {
        // A null base leaves every URL field as it was.
        if (baseUrl == null) {
            return;
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        CRYPTO_IMAGES_URL = base + "Images/Crypto/";
        CHECK_BOOK_IO = base + "Pages/GroupFundsRequest.aspx";
        // Addresses ending in "=" expect the caller to append the value, e.g. an MDN.
        MAKE_ILD_CALLS = base + "Pages/MakeILDCalls.aspx?mdn=";
        GRAPH_URL = base + "Pages/WirelessUsageChart.aspx?activationId=";
        NEXT_STEP_URL = base + "Pages/NextSteps.aspx";
        SUPPORT_LINK_URLS = base + "Pages/SupportLinks.aspx?linkId=";
    }

    /**
     * Shows the count on the launcher icon through the badge broadcast that launchers listen for.
     * An empty or non-numeric count clears the badge.
     */
    public static void updateIconBadge(Context context, String count) {
        if (context == null) {
            return;
        }
        int badgeCount = 0;
        // A null count throws NullPointerException here, which is caught like a parse failure, so
        // the badge is sent as 0.
        try {
            badgeCount = Integer.parseInt(count.trim());
        } catch (Exception e) {
            LogFile.d("AppData", "updateIconBadge: " + count);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the broadcast is still sent, just without the class-name extra.
        ComponentName component = launch != null ? launch.getComponent() : null;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts such as "-3" are clamped to 0.
        intent.putExtra("badge_count", Math.max(badgeCount, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }

    public static String getCamelCase(String text) {
        return Utils.capSentence(text, true);
    }

    public static CharSequence getValueInColor(String text, String suffix, int color) {
        SpannableString value = new SpannableString(text + suffix);
        // Only the suffix is coloured: text "12" and suffix " USD" give a span over indexes 2 to
        // 6.
        value.setSpan(new ForegroundColorSpan(color), text.length(), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return value;
    }
}
