/*
 * Downloads a PDF from the "linkUrl" argument and shows it in the layout's pdfView. onCreateView
 * inflates the binding, shows loading and starts RetrivePDFfromUrl. onActivityCreated then fills
 * the header through that binding, so it relies on onCreateView having run first. The task opens
 * the connection in the background and returns a stream only for status 200. onPostExecute either
 * shows an error toast or hands the stream to pdfView, and onDestroyView cancels a running task.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.databinding.FragmentCppWebviewBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Fragment_CPP_WebViewLink extends Fragment{

    FragmentCppWebviewBinding binding;
    Activity activity;
    /**
     * The task is kept in a field so onDestroyView can cancel it.
     */
    RetrivePDFfromUrl task;
    String linkUrl = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // binding is set in onCreateView, which runs before this callback, so getRoot is available
        // here.
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(getString(R.string.IDS_CUSTOMER_PAYMENT_PROCESSING), true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCppWebviewBinding.inflate(inflater, container, false);

        activity = getActivity();

        Bundle bundle = getArguments();
        // Without arguments nothing is downloaded and no loading indicator is shown.
        if (bundle != null){
            linkUrl = bundle.getString("linkUrl");
            Utils.showLoading(activity);
            task = new RetrivePDFfromUrl();
            task.execute(linkUrl);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            // cancel(true) interrupts the background work, and AsyncTask then skips onPostExecute,
            // so loading is dismissed here instead.
            task.cancel(true);
            task = null;
            Utils.dismissLoading(activity);
        }
        super.onDestroyView();
    }

    // create an async task class for loading pdf file from URL.
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // for getting out PDF.
            InputStream inputStream = null;
            try {

                // A malformed address throws MalformedURLException, which is an IOException, so it
                // ends in the catch below and yields null.
                URL url = new URL(strings[0]);
                // An https connection is an HttpURLConnection too, so linkUrl may be http or https.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // Any status other than 200 leaves the stream null, and then nothing is loaded
                // into pdfView.
                if (connection.getResponseCode() == 200) {
                    // response is success.
                    inputStream = new BufferedInputStream(connection.getInputStream());
                }

            } catch (IOException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
                // Returning null sends onPostExecute down its error path, which shows the toast.
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Null covers both a failed connection and any non-200 status.
            if (inputStream == null) {
                Utils.dismissLoading(activity);
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            DisplayMetrics metrics = new DisplayMetrics();
            // The default display's size is read so the PDF view can be given the full screen
            // width.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The stream goes to pdfView first; the minimum width is set afterwards from the
            // measured screen width.
            binding.pdfView.fromStream(inputStream).load();
            binding.pdfView.setMinimumWidth(metrics.widthPixels);
            Utils.dismissLoading(activity);
        }
    }
}
