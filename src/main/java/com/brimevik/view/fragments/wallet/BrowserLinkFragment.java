/*
 * Shows a support web page in a WebView, chosen by a "link" id in the fragment arguments. When the
 * view is built, it sends a local "Header" broadcast with the title text and sets up the WebView.
 * Then, only if there is a connection, it starts LoadLink. LoadLink shows a blocking progress
 * dialog, builds the address from AppData.SUPPORT_LINK_URLS plus the id, and loads it into the
 * shared webView field back on the UI thread.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.network.Connection;
import com.brimevik.util.LogFile;

public class BrowserLinkFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = BrowserLinkFragment.class.getName();
    private FragmentActivity activity;
    private WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached once here, so onCreateView and LoadLink can use it without
        // calling getActivity again.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is a LocalBroadcastManager broadcast, so only receivers registered for the "Header"
        // action inside this app get the title text.
        Intent resultIntent = new Intent("Header");
        resultIntent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_SUPPORT));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(resultIntent);

        View v = inflater.inflate(R.layout.fragment_browserlinks, container, false);
        webView = (WebView) v.findViewById(R.id.webViewAboutus);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of using a cached
        // copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Without a connection only the alert is shown and the WebView stays blank, as it also
        // does when no arguments were passed.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            try {
                if (getArguments() != null){
                    String id = getArguments().getString("link");

                    // LoadLink gets the activity, not the fragment, because its ProgressDialog
                    // needs an activity context.
                    new LoadLink(activity,id).execute();
                }

            }catch (Exception ex){
                LogFile.e(TAG,ex.toString());
            }
        }

        return v;
    }

    @Override
    public void onClick(View view) {

    }

    private class LoadLink extends AsyncTask<Void, Void, Void> {
        private String strUrl;

        Activity context;
        ProgressDialog dial;

        String linkid = "";

        LoadLink(Activity context, String linkid) {
            this.context = context;
            dial = new ProgressDialog(this.context);
            dial.setCancelable(false);
            dial.setMessage(activity.getString(R.string.IDS_LOADING));
            this.linkid = linkid;
        }

        @Override
        protected void onPreExecute() {
            dial.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The address is a plain concatenation; for example, id "7" gives the base text
            // followed by 7.
            strUrl = AppData.SUPPORT_LINK_URLS + linkid;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is dismissed before loadUrl, so it covers only building the address, not
            // loading the page.
            dial.dismiss();
            try {
                // onPostExecute runs on the UI thread, which WebView calls need.
                webView.loadUrl(strUrl);
            }catch (Exception ex){
                LogFile.e(TAG,ex.toString());
            }

        }

    }
}
