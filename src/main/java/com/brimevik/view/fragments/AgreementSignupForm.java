/*
 * Shows an agreement PDF downloaded from an address passed in the "TYPE" intent extra, under a
 * branded header. On creation the activity reads the device address, loads the channel logo,
 * colours the header from the saved "BGColor" preference, then starts a background download while
 * a loading animation runs. The download task hands back a stream only for HTTP 200 over HTTPS; on
 * the main thread the PDF view renders it, or a toast reports the failure, and then the back link
 * appears and the animation hides. A separate method posts an init-registration JSON request
 * through the shared service-call manager.
 */
package com.brimevik.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.databinding.AgreementsignupBinding;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class AgreementSignupForm extends AppCompatActivity {
    private Activity activity;
    AgreementsignupBinding binding;
    String type = "";
    String macAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = AgreementsignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stored in a field so the registration request can send it later.
        macAddress = Constants.getMacOrIpAddress();
        setAppLogo();
        binding.header.imgChat.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The extra is used as the PDF address and is passed straight to the download task.
        type = intent.getStringExtra("TYPE");

        binding.tvGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dynamicColorChanges();

        // Started after the header is set up; the result comes back through onPostExecute on the
        // main thread.
        new RetrivePDFfromUrl().execute(type);


        // The animation stays up until onPostExecute hides it, or until a download error hides it.
        binding.animationView.setVisibility(View.VISIBLE);


    }

    public void dynamicColorChanges() {
        // Black is checked first; any other value that matches none of the names, including an
        // empty preference, falls through to blue. Matching ignores case, so "green" gives
        // #008000.
        if (!Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Black")) {
            if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Red")) {
                dynamicCheck("#FF0000");
                LogFile.e("Color : ", "Red");
            }

            else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Green")) {
                dynamicCheck("#008000");
                LogFile.e("Color : ", "Green");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Lime")) {
                dynamicCheck("#1ad800");
                LogFile.e("Color : ", "Lime");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Purple")) {
                dynamicCheck("#374185");
                LogFile.e("Color : ", "Purple");
            } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
                // This branch sets the colour without logging it.
                dynamicCheck("#283655");
            }
            else {
                dynamicCheck("#0000FF");
                LogFile.e("Color : ", "Blue");
            }
        } else {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }
    }

    public void dynamicCheck(String color) {
        // Color.parseColor throws on a malformed string; every caller here passes a fixed hex
        // literal.
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(color));
    }

    private void setAppLogo() {
        // Volley's image loader fetches the channel logo; the NetworkImageView also gets the URL
        // so it can show it itself.
        final ImageLoader imgLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        String mobileLogo = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        imgLoader.get(mobileLogo, ImageLoader.getImageListener(
                binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(mobileLogo, imgLoader);
        // The URL is also stored as the view's tag.
        binding.header.logoView.setTag(mobileLogo);
    }

    public void initRegistration() {
        binding.animationView.setVisibility(View.VISIBLE);
        // Falls back to "1" when no language has been saved.
        String languagePreference = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");

        JSONObject jsonObject = JsonBuilder.initRegistration(ChannelID.getValue().getchannelID(), languagePreference, "Android", "30.7", macAddress);
        String url = UrlBuilder.initRegistration();
        // The request is tagged "GET_INIT_REGISTRATION"; no code in this class reads its response.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_INIT_REGISTRATION");
    }

    /**
     * Opens the URL in strings[0] as HTTPS and returns a buffered body stream only for HTTP 200.
     * Any other status yields null, and onPostExecute then shows a message instead.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        /**
         * Runs off the main thread, so views can only be changed by posting to them.
         */
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {

                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // A non-200 status returns null without hiding the animation here; onPostExecute
                // hides it.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException | ClassCastException e) {
                // A non-HTTPS address makes the cast fail, and I/O errors land here too; the
                // animation is hidden through post because this thread cannot touch views.
                binding.animationView.post(() -> binding.animationView.setVisibility(View.GONE));
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Screen width is read so the PDF view is at least as wide as the display.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (inputStream != null) {
                binding.pdfView.fromStream(inputStream).load();
                binding.pdfView.setMinimumWidth(metrics.widthPixels);
            } else {
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            // These steps run whether or not the PDF loaded, so the user can always leave the
            // screen.
            binding.tvGoBack.setVisibility(View.VISIBLE);
            binding.animationView.setVisibility(View.GONE);
            Utils.dismissLoading(activity);
            }


    }
}
