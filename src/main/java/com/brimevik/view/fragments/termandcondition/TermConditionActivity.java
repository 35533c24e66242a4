/*
 * Shows a terms document whose URL comes from the "LINKS" intent extra. A URL containing ".pdf" is
 * downloaded as a stream by a background AsyncTask and shown in pdfView. Any other URL is loaded
 * into the WebView through MyBrowser, which keeps link clicks inside the view and cancels loads
 * that hit an SSL error. In both cases the Lottie animation is shown at start and hidden when the
 * load ends, and onPostExecute also hides it on a failed download. The header is themed from the
 * "BGColor" preference and given the channel logo, and AppData is told when the activity resumes
 * or pauses.
 */
package com.brimevik.view.fragments.termandcondition;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.ActivityWebviewBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class TermConditionActivity extends AppCompatActivity {

    /**
     * Variable Declaration
     **/
    ActivityWebviewBinding binding;
    String accessToken;
    private WebView webView;

    String type = "";
    String links = "";

    LottieAnimationView animationView;
    MyTextView pageTitle;

    private NetworkImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setAppLogo();
        binding.header.imgChat.setVisibility(View.GONE);

        // getStringExtra returns null for a missing key, and links is used directly below, so the
        // "LINKS" extra is required.
        type = getIntent().getStringExtra("TYPE");
        links = getIntent().getStringExtra("LINKS");
        // The animation is made visible here and hidden by either onPostExecute or onPageFinished,
        // depending on which path runs.
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);

        logoView = (NetworkImageView) findViewById(R.id.logo_view);
        webView = (WebView) this.findViewById(R.id.webView);
        animationView.setVisibility(View.VISIBLE);

        // Plain substring test: a URL such as ".../get?file=terms.pdf" also takes the PDF path,
        // even without ending in ".pdf".
        if (links.contains(".pdf")) {
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            // execute runs doInBackground off the main thread and delivers its result to
            // onPostExecute on the main thread.
            RetrivePDFfromUrl retrivepdffromurl = new RetrivePDFfromUrl(); // starting new Asynstack
            retrivepdffromurl.execute(links);

        } else {
            binding.pdfView.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            termCondition();
        }
        // Colours are applied after the load has started; the download and page load go on in the
        // background.
        dynamicColorChanges();
    }


    public void dynamicColorChanges() {
        // Same mapping as in the signup screen: missing or unknown values fall to blue, and only
        // an exact case-insensitive "Black" gives black.
        if (!Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Black")) {
            if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck("#FF0000");
                LogFile.e("Color : ", "Red");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck("#008000");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck("#1ad800");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck("#374185");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                dynamicCheck("#283655");
            } else {
                dynamicCheck("#0000FF");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }
    }

    public void dynamicCheck(String color) {
        binding.llBackground.setBackgroundColor(Color.parseColor(color));
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(color));
    }

    private void setAppLogo() {

        /* Setting Application LOGO */
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        // The logo URL is built from the current channel ID; passing 0 twice below shows no
        // placeholder or error image.
        String logoUrl = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        imageLoader.get(logoUrl, ImageLoader.getImageListener(binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(logoUrl, imageLoader);
        binding.header.logoView.setTag(logoUrl);
    }

    /**
     * Downloads the PDF at strings[0] and returns an open stream, or null on any failure.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // fetch the PDF data as an input stream
            InputStream inputStream = null;
            HttpsURLConnection urlConnection = null;
            try {

                // below is the step where we are
                // creating our connection.
                URL url = new URL(strings[0]);
                // The cast needs an https URL; a plain http URL throws ClassCastException, which
                // is caught and ends as null.
                urlConnection = (HttpsURLConnection) url.openConnection();
                // Only status 200 yields a stream; any other code returns null, and onPostExecute
                // then shows a message instead of the document.
                if (urlConnection.getResponseCode() == 200) {

                    // response is success.

                    // we are getting input stream from url
                    // and storing it in our variable.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException | ClassCastException e) {

                // this is the method
                // to handle errors.
                e.printStackTrace();
                return null;
            } finally {
                // The connection is closed only when no stream is handed on; a returned stream
                // keeps its connection open so pdfView can read from it.
                if (inputStream == null && urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Failure path: hide the animation, dismiss any loading dialog and show a short error
            // message instead of the document.
            if (inputStream == null) {
                animationView.setVisibility(View.GONE);
                Utils.dismissLoading(TermConditionActivity.this);
                Toast.makeText(TermConditionActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The screen width read here is used below as the PDF view's minimum width.
            TermConditionActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // after the execution of our async
            // task we are loading our pdf in the pdf view.

            binding.pdfView.fromStream(inputStream).load();
            binding.pdfView.setMinimumWidth(displayMetrics.widthPixels);
            animationView.setVisibility(View.GONE);
            Utils.dismissLoading(TermConditionActivity.this);
        }
    }

    public void termCondition() {
        try {
            // MyBrowser must be set before loadUrl so that the first page's callbacks hide the
            // animation.
            webView.setWebViewClient(new MyBrowser());
            webView.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript is enabled so script-driven terms pages render.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.loadUrl(links);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies AppData that this activity is in the foreground; onPause sends the matching
        // pause call.
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Page callbacks for the terms WebView; only onPageFinished changes the screen, by hiding the
     * loading animation.
     */
    private class MyBrowser extends WebViewClient {

        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.dismissLoading(TermConditionActivity.this);
            animationView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
            // The error callbacks only defer to the base class; the animation is hidden only
            // through onPageFinished.
            super.onReceivedError(webView, webResourceRequest, error);
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, errorResponse);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView and returns true, so the system does not hand
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * Called when there is an SSL error; pages with an invalid
         * certificate are not loaded.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }


}
