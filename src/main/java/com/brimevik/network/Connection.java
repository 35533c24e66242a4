/*
 * Network helpers: CheckInternet reports whether the active network is connected, and showAlert
 * shows the no-internet message through Utils.
 */
package com.brimevik.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brimevik.R;
import com.brimevik.util.Utils;

public class Connection {

    public static boolean CheckInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case counts as offline.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showAlert(Activity activity) {
        Utils.showAlert(activity, activity.getString(R.string.no_internet_connection));
    }
}
