/*
 * Shows the user guide PDF whose address is stored in preferences under userGuideUrl, and lets the
 * user share that address as plain text. onCreateView shows the loading indicator and starts
 * RetrivePDFfromUrl, which downloads the file over HTTPS in the background. onPostExecute loads
 * the stream into the PDFView or shows a toast, and dismisses the loading indicator in either
 * case.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UserGuideFragment extends Fragment {
    private Activity activity;
    private WebView webView;
    View vwUserGuide;
    MyTextView pageTitle;  String accessToken;
    LinearLayout lv_web;
    ImageView share;
    PDFView pdfView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.userguides, container, false);
        Constants.setHeaderContent(activity, view, 9);

        lv_web = (LinearLayout) view.findViewById(R.id.lv_web);
        vwUserGuide = view.findViewById(R.id.vwUserGuide);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        share = (ImageView) view.findViewById(R.id.share);
        pageTitle.setText(Utils.capSentence(getString(R.string.IDS_USER_GUIDE), true));
        // Defaults to an empty string; then the share button does nothing and the download fails
        // with a toast.
        String userGuideUrl = Info.getPreferenceItem(activity, "userGuideUrl", "");
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (userGuideUrl != null && !userGuideUrl.isEmpty()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, userGuideUrl);
                    startActivity(Intent.createChooser(shareIntent, ""));
                }
            }
        });

        Utils.showLoading(activity);
        pdfView = (PDFView) view.findViewById(R.id.pdfView);
        new RetrivePDFfromUrl().execute(userGuideUrl);
        return view;
    }
    /**
     * Opens the connection off the main thread and hands the open, buffered stream to
     * onPostExecute, or null on any failure.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                // An empty or malformed address throws MalformedURLException, which is an
                // IOException. A plain http address makes the cast fail with ClassCastException.
                // Both return null.
                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // Any status other than 200 disconnects and leaves the result null.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException | ClassCastException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // The screen metrics are used only to set the PDF view's minimum width to the screen
            // width in pixels.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (inputStream != null) {
                pdfView.fromStream(inputStream).load();
                pdfView.setMinimumWidth(metrics.widthPixels);
            } else {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            // Runs on both paths, so the indicator shown in onCreateView is always cleared.
            Utils.dismissLoading(activity);
        }
    }
}
