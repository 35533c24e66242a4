/*
 * Reads the policy link stored under "privacyPolicyLink" (default "") and shows it in one of two
 * views. A link containing ".pdf" hides the web view and is downloaded on an AsyncTask, then
 * streamed into the PDF view while a loading indicator shows. Any other non-empty link loads in
 * the web view with JavaScript on. An empty link leaves both views without content. The PDF view
 * is kept in a field because the task's onPostExecute needs it.
 */
package com.brimevik.view.fragments.siguemcnchanges;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The agreement and privacy policy the Sigue sender form links to: the channel's policy document
 * (preference privacyPolicyLink), a PDF in the PDF view or else a page in the web view.
 */
public class AgreementPolicyFragment extends Fragment {
    private Activity activity;
    private PDFView pdfView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_agreement_policy, container, false);
        Constants.setHeaderContent(activity, rootView, 5);
        MyTextView pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(activity.getString(R.string.IDS_SIGUE_LINK_AGREEMENT_POLICYS));
        WebView webView = rootView.findViewById(R.id.webView);
        pdfView = rootView.findViewById(R.id.pdfView);

        String link = Info.getPreferenceItem(activity, "privacyPolicyLink", "");
        if (TextUtils.isEmpty(link)) {
            pdfView.setVisibility(View.GONE);
        } else if (link.contains(".pdf")) {
            webView.setVisibility(View.GONE);
            Utils.showLoading(activity);
            new RetrivePDFfromUrl().execute(link);
        } else {
            pdfView.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(link);
        }
        return rootView;
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(strings[0]).openConnection();
                // Any status other than 200, or an IOException, returns null.
                if (connection.getResponseCode() == 200) {
                    return new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            Utils.dismissLoading(activity);
            // A null stream only clears the loading indicator and leaves the PDF view empty.
            if (inputStream != null) {
                pdfView.fromStream(inputStream).load();
            }
        }
    }
}
