/*
 * Shows card details in a transparent WebView over the shared info-details layout. The fragment
 * sets the header and title, then, when arguments are present, loads the CardDetailsV2 page for
 * the value from "customerID" after passing it through Utils.customerDetailsId. The static
 * Info.isCompanionCardUser flag decides the query: companion users get isCompanion=true appended,
 * while other users get the address with no extra flag, unlike the physical-card fragment. Errors
 * during setup are printed and the view is returned anyway.
 */
package com.brimevik.view.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

public class ViewDetails extends Fragment {
    private View rootView;
    private Activity activity;
    private WebView webView;
    MyTextView pageTitle;
    String serverUrl;
    CardView card_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.infodetails, container, false);
        Constants.setHeaderContent(activity,rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        webView = rootView.findViewById(R.id.webViewChart);
        // A transparent background lets the card layout behind show through until, and wherever,
        // the page draws nothing.
        webView.setBackgroundColor(Color.TRANSPARENT);
        card_view = rootView.findViewById(R.id.card_view);
        pageTitle.setText(activity.getString(R.string.IDS_VIEW_CARD_DETAILS));

        try {
            Bundle args = getArguments();
            // A missing Bundle leaves the WebView configured only with its transparent background
            // and with nothing loaded.
            if (args != null) {
                String customerID = args.getString("customerID");
                serverUrl = UrlBuilder.SERVER_API_URL;

                webView.getSettings().setLoadsImagesAutomatically(true);
                // JavaScript must be on before loadUrl, or the page's scripts would not run on the
                // first load.
                webView.getSettings().setJavaScriptEnabled(true);
                 webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                 webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                //To disable Caching:
                 webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                 webView.setWebChromeClient(new WebChromeClient());
                String captchaToken ="";
                // The flag is read once here; for example a companion user with customer argument
                // X gets the customerDetailsId(X) value followed by &isCompanion=true.
                if(Info.isCompanionCardUser) {
                    captchaToken = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID)+"&isCompanion=true";
                }else{
                     // Non-companion users get the bare address with no extra flag.
                     captchaToken = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID);

                }
                webView.loadUrl(captchaToken);

            }
        } catch (Exception e) {
            // Exceptions are only printed, and the fragment still returns its view.
            e.printStackTrace();
        }
        return rootView;
    }
}
