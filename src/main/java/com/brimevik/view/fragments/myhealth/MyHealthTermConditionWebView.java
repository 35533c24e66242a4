/*
 * Shows the text in Info.termCondition in one of three ways, chosen by its content. An http link
 * containing ".pdf" is downloaded on a background AsyncTask and streamed into the PDF view. Any
 * other http link loads in the web view, and anything else is rendered as HTML in the web view.
 * The layout binding is the same one the dashboard uses, so each branch hides the view it does not
 * need. Only the PDF path shows a loading indicator, which onPostExecute dismisses.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.MyhealthdashboardwebviewBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The MyHealth terms and conditions agreement from the MyHealth init reply (Info.termCondition): a
 * PDF link is shown in the PDF view, another link in the web view, plain text as HTML.
 */
public class MyHealthTermConditionWebView extends Fragment {
    private MyhealthdashboardwebviewBinding binding;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = MyhealthdashboardwebviewBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_TERMS_CONDITIONS), true));

        String terms = Info.termCondition;
        // Empty terms hide the PDF view and leave the web view blank.
        if (TextUtils.isEmpty(terms)) {
            binding.pdfView.setVisibility(View.GONE);
        } else if (terms.toLowerCase().startsWith("http") && terms.toLowerCase().contains(".pdf")) {
            binding.webView.setVisibility(View.GONE);
            Utils.showLoading(activity);
            new RetrivePDFfromUrl().execute(terms);
        } else if (terms.toLowerCase().startsWith("http")) {
            binding.pdfView.setVisibility(View.GONE);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl(terms);
        } else {
            binding.pdfView.setVisibility(View.GONE);
            // With a null base URL, the raw string is rendered as UTF-8 HTML, so plain text
            // without tags still shows, flowed as HTML.
            binding.webView.loadDataWithBaseURL(null, terms, "text/html", "UTF-8", null);
        }
        return binding.getRoot();
    }

    /**
     * Inner class, so it can reach the fragment's binding and activity when the download
     * completes.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(strings[0]).openConnection();
                // Only status 200 yields a stream. The connection stays open on success because
                // the returned stream reads from it. Any other status, or an IOException,
                // disconnects and returns null.
                if (connection.getResponseCode() == 200) {
                    return new BufferedInputStream(connection.getInputStream());
                }
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            Utils.dismissLoading(activity);
            // A null stream only clears the loading indicator and leaves the PDF view empty.
            if (inputStream != null && binding != null) {
                binding.pdfView.fromStream(inputStream).load();
            }
        }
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
}
