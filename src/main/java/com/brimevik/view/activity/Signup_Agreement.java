/*
 * Shows a PDF fetched from the "linkUrl" extra. onCreate paints the header and loads the logo;
 * only when extras exist does it show the loading animation and start RetrivePDFfromUrl. The task
 * downloads on a background thread and hands the open stream to onPostExecute on the main thread.
 * There it hides the animation and either feeds the stream to the PDF view or shows an error
 * toast. The task reads the binding and activity fields, so onCreate must set both before execute
 * is called.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SignupwebAgreementBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.R;
import com.brimevik.util.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class Signup_Agreement extends Activity {

    Activity activity;
    MyTextView pageTitle;
    private WebView webView;
    LottieAnimationView animation_view;
    /**
     * Stays empty unless extras exist; getString gives null when the key is absent, and the task
     * turns that into a failed load.
     */
    String linkUrl = "";
    private SignupwebAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupwebAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = Signup_Agreement.this;
        dynamicColorChanges();
        setAppLogo();
        binding.header.imgChat.setVisibility(View.GONE);

        // Without extras no download starts, and the animation keeps whatever visibility the
        // layout gives it.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            binding.animationView.setVisibility(View.VISIBLE);
            linkUrl = bundle.getString("linkUrl");
            RetrivePDFfromUrl retrivePdfFromUrl = new RetrivePDFfromUrl();
            retrivePdfFromUrl.execute(linkUrl);
        }
    }

    /**
     * Always passes the fixed black value, so both backgrounds end up black; Color.parseColor
     * would throw IllegalArgumentException for a malformed string.
     */
    public void dynamicColorChanges() {
        String themeColor = "#000000";
        dynamicCheck(themeColor);
    }

    public void dynamicCheck(String color) {
        binding.llBackground.setBackgroundColor(Color.parseColor(color));
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(color));
    }
    private void setAppLogo() {
        // The ImageLoader comes from the shared Volley queue instance. The listener passes 0 for
        // both the default and the error image, so nothing is shown while loading or on failure.
        ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(this)
                .getImageLoader();
        String logoUrl = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        mImageLoader.get(logoUrl, ImageLoader.getImageListener(binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(logoUrl, mImageLoader);
        binding.header.logoView.setTag(logoUrl);

    }

    // Downloads the PDF in the background and shows it in the PDF view
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                // A null or malformed URL throws MalformedURLException, which is an IOException. A
                // plain http URL fails the cast with ClassCastException. Both cases end as a null
                // result.
                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // getResponseCode performs the request; any status other than 200 leaves
                // inputStream null, which onPostExecute reports as an error.
                if (urlConnection.getResponseCode() == 200) {
                    // success
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException | ClassCastException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Runs on the main thread; the animation is hidden on both success and failure.
            binding.animationView.setVisibility(View.GONE);
            if (inputStream == null) {
                Utils.dismissLoading(activity);
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // The screen width in pixels becomes the minimum width of the PDF view after the
            // stream has been handed to it.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            binding.pdfView.fromStream(inputStream).load();
            binding.pdfView.setMinimumWidth(displayMetrics.widthPixels);
            Utils.dismissLoading(activity);
        }
    }
}
