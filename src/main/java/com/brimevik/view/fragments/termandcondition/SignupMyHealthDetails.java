/*
 * Activity that inflates a signup health-details layout and sets it as its content. The class also
 * holds helpers that theme the background and header from the stored "BGColor" preference, load
 * the channel logo through Volley, and handle the two go-back buttons with onBackPressed. onCreate
 * itself only inflates the layout and asks for garbage collection.
 */
package com.brimevik.view.fragments.termandcondition;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SignupmyhealthdetailsformBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;

public class SignupMyHealthDetails extends Activity implements View.OnClickListener {
    /**
     * Variable Declaration
     **/
    MyTextView tvGoBackUp, tvGoBackDown;
    SignupmyhealthdetailsformBinding binding;
    private NetworkImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupmyhealthdetailsformBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // System.gc only asks the runtime to collect; when that happens is up to the runtime.
        System.gc();
    }

    public void dynamicColorChanges() {
        // The preference is read with default "", so a missing value matches no name and ends in
        // the blue branch. Names are matched ignoring case, so "green" gives "#008000".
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
                // Unlike the other branches, KinesisBlue writes no log line.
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

    /**
     * Color.parseColor turns the "#RRGGBB" string into a colour int, which is applied to both the
     * page background and the header logo strip.
     */
    public void dynamicCheck(String color) {
        binding.llBackground.setBackgroundColor(Color.parseColor(color));
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(color));
    }

    private void setAppLogo() {

        /* Setting Application LOGO */
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        // The logo URL is built from the current channel ID.
        String logoUrl = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        // Passing 0 for both resource ids means no placeholder or error image is shown while the
        // logo loads or if it fails.
        imageLoader.get(logoUrl, ImageLoader.getImageListener(binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(logoUrl, imageLoader);
        binding.header.logoView.setTag(logoUrl);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both go-back buttons do the same thing.
            case R.id.tvGoBackUp:
                onBackPressed();
                break;
            case R.id.tvGoBackDown:
                onBackPressed();
                break;
        }
    }

}
