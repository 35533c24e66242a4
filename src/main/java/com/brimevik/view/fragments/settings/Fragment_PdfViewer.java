/*
 * Displays a local attachment named by the "filepath" and "orgFileName" arguments. A name
 * containing ".pdf" is rendered from the file with PDFView, and any other name is decoded as a
 * bitmap into an ImageView. An inner AsyncTask can also fetch a PDF over HTTPS and load the stream
 * into the same PDFView, then dismiss the loading indicator.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Fragment_PdfViewer extends Fragment {

    PDFView pdfView;
    String accessToken;
    private WebView webView;
    LinearLayout lvPdfViewer;
    MyTextView pageTitle;
    private Activity activity;
    ImageView imgView;
    public Fragment_PdfViewer() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_pdfviewer, container, false);

        Constants.setHeaderContent(activity, view, 9);
        // Clears any loading indicator left by the screen that opened this one.
        Utils.dismissLoading(activity);



        pageTitle = view.findViewById(R.id.pageTitle);
        lvPdfViewer = view.findViewById(R.id.lvPdfViewer);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(activity.getString(R.string.IDS_TICKET_ATTACH_FILE));

        pdfView = view.findViewById(R.id.pdfView);
        imgView =  view.findViewById(R.id.imgView);
        Bundle bundle = getArguments();
        if(bundle != null){
            String filepath= bundle.getString("filepath");
            String orgFileName= bundle.getString("orgFileName");
            // With no arguments, or an empty name or path, neither view is filled and both keep
            // their layout visibility.
            if(orgFileName!=null && !orgFileName.equalsIgnoreCase("")){
                // contains is case-sensitive, so a name like "scan.PDF" takes the image branch.
                if(orgFileName.contains(".pdf")){
                    imgView.setVisibility(View.GONE);

                    if(filepath!=null && !filepath.equalsIgnoreCase("")){
                        File file = new File(filepath);
                        pdfView.fromFile(file).load();
                    }
                } else{
                    if(filepath!=null && !filepath.equalsIgnoreCase("")){
                        pdfView.setVisibility(View.GONE);
                        imgView.setVisibility(View.VISIBLE);
                        // decodeFile returns null for a file it cannot decode, which leaves the
                        // ImageView empty.
                        Bitmap bm = BitmapFactory.decodeFile(filepath);
                        imgView.setImageBitmap(bm);
                    }
                }
            }

        }

        return view;
    }

    /**
     * doInBackground opens the first URL argument and returns a buffered stream only on HTTP 200,
     * otherwise null. A non-HTTPS URL fails the cast, which is caught and also gives null.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream>{
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                if(urlConnection.getResponseCode() == 200){
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            }
            catch (IOException | ClassCastException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            // onPostExecute runs on the main thread; a null stream shows a toast instead of
            // loading.
            if (inputStream != null) {
                pdfView.fromStream(inputStream).load();
                // Sets the PDFView's minimum width to the screen width in pixels read just above.
                pdfView.setMinimumWidth(displayMetrics.widthPixels);
            } else {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        }
    }

}
