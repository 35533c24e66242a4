/*
 * Displays one legal document as a PDF and lets the user share its link. The name and link come
 * from the fragment arguments set by Fragment_Legal. The link is downloaded on a background
 * AsyncTask. Its onPostExecute, on the main thread, loads the stream into the PDFView or shows an
 * error toast, then dismisses the spinner shown when the task started.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Fragment_Legal_Webview extends Fragment {

    private Activity activity;
    LinearLayout lvLegalWebview;
    MyTextView pageTitle;
    String name = "", link = "";
    PDFView pdfView;
    ImageView shareLegalDoc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View v = inflater.inflate(R.layout.legal_fragment, container, false);
        Constants.setHeaderContent(activity, v, 5);
        pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        lvLegalWebview = (LinearLayout) v.findViewById(R.id.lvLegalWebview);
        pageTitle.setVisibility(View.VISIBLE);
        shareLegalDoc = (ImageView) v.findViewById(R.id.shareLegalDoc);
        Bundle arg = getArguments();
        // Without arguments no download starts and the title stays empty; the share button still
        // works but sends an empty link.
        if (arg != null) {
            name = arg.getString("name");
            pageTitle.setText(name);
            link = arg.getString("link");
            pdfView = (PDFView) v.findViewById(R.id.pdfView);
            // The spinner is shown right after execute, still on the main thread, so
            // onPostExecute, which also runs there, cannot dismiss it before it appears.
            new RetrivePDFfromUrl().execute(link);
            Utils.showLoading(activity);
        }
        shareLegalDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the link text, not the PDF file, through a chooser with an empty title.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(sharingIntent, ""));
            }
        });
        return v;
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpsURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                // The cast to HttpsURLConnection means only https links work. An http link throws
                // ClassCastException, which is caught, and onPostExecute shows the error toast.
                urlConnection = (HttpsURLConnection) url.openConnection();
                // Only HTTP 200 yields a stream. Any other status, like an IOException, passes
                // null to onPostExecute, which then shows a message.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException | ClassCastException e) {
                e.printStackTrace();
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Screen width is read so the PDFView gets at least the full display width as its
            // minimum.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (inputStream != null) {
                pdfView.fromStream(inputStream).load();
                pdfView.setMinimumWidth(dm.widthPixels);
            } else {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        }
    }
}
