/*
 * Hosts a sign-up web page from the "linkUrl" extra in a WebView and routes its navigation.
 * onCreate hides parts of the header and calls signupWebview, which installs MyBrowser, enables
 * JavaScript and DOM storage and loads the URL. MyBrowser hides the loading animation on page
 * start, on errors and on SSL failures. When a finished URL holds "#success" it shows a dialog
 * that closes the activity. For each link it chooses between Signup_Agreement for PDFs, an outside
 * app for "#external" links, and the same WebView.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SignupwebviewBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;

public class Signup_Webview extends Activity {

SignupwebviewBinding binding;
    RelativeLayout rv_logo;
    Activity activity;
    MyTextView pageTitle;
    private WebView webView;
    /**
     * Set only from extras; it stays empty otherwise, and then signupWebview loads nothing.
     */
    String linkUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupwebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = Signup_Webview.this;
        dynamicColorChanges();
        binding.header.imgChat.setVisibility(View.GONE);
        binding.header.logoView.setVisibility(View.GONE);
        binding.header.headingName.setVisibility(View.GONE);



        // Nothing loads without extras; with extras but no "linkUrl" key, getString yields null
        // and the isEmpty check in signupWebview skips loading.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            binding.animationView.setVisibility(View.VISIBLE);
            linkUrl = bundle.getString("linkUrl");
            signupWebview();
        }
    }


    public void signupWebview() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the page blank with
            // the animation still visible.
            if (!TextUtils.isEmpty(linkUrl)) {
                binding.animationView.setVisibility(View.VISIBLE);
                String url = linkUrl;
                // The client is set before loadUrl so that the first navigation and its callbacks
                // already go through MyBrowser.
                binding.webView.setWebViewClient(new MyBrowser());
                binding.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
                binding.webView.getSettings().setAllowFileAccess(false);
                binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                binding.webView.invalidate();
                WebSettings webSettings = binding.webView.getSettings();
                // DOM storage lets the page use localStorage and sessionStorage; overview mode
                // together with a wide viewport fits the page's layout width to the screen.
                webSettings.setDomStorageEnabled(true);
                binding.webView.getSettings().setLoadWithOverviewMode(true);
                binding.webView.getSettings().setUseWideViewPort(true);
                binding.webView.loadUrl(url);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback here runs on the main thread and works on the activity's binding, which
     * onCreate sets before any page is loaded.
     */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // The animation shown in onCreate disappears as soon as any page starts, not when
                // it finishes.
                binding.animationView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.animationView.setVisibility(View.GONE);
            // The check is a substring test on the whole URL, so for example ".../done#success"
            // and "...?next=a#success" both open the dialog. finish runs only after the user
            // presses OK.
            if (url.contains("#success")) {
                Constants.showInfoDialogWithOk(activity, "", getString(R.string.IDS_LOGIN_TO_ACCOUNT), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        finish();
                    }
                });
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // This overload is called on API 23 and later, for subresources as well as the main
            // page; the deprecated one below covers older releases.
            super.onReceivedError(view, req, rerr);
            binding.animationView.setVisibility(View.GONE);
        }

        @Deprecated
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            binding.animationView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse resp) {
            // HTTP error statuses such as 4xx and 5xx also hide the animation.
            super.onReceivedHttpError(view, req, resp);
            binding.animationView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Branches are checked in order. A URL ending in ".pdf" opens Signup_Agreement with
            // that URL as "linkUrl", and one containing "#external" goes to whichever app handles
            // ACTION_VIEW. Any other URL is loaded here by hand. Returning true below tells the
            // WebView not to load it itself.
            if (url.endsWith(".pdf")) {
                Bundle bundle = new Bundle();
                bundle.putString("linkUrl", url);
                Intent intent = new Intent(Signup_Webview.this, Signup_Agreement.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (url.contains("#external")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } else
                view.loadUrl(url);
            // This test runs after every branch, so a URL with "login.aspx" is still loaded or
            // launched first and then the activity closes. For example, ".../login.aspx" is passed
            // to loadUrl and finish follows right away.
            if(url.contains("login.aspx")){
                finish();
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // super is not called. The load waits on the handler until the user presses cancel,
            // which aborts it, and the dialog cannot be dismissed any other way.
            binding.animationView.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setCancelable(false);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.animationView.setVisibility(View.GONE);
            return (false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppData is told through activityResumed each time this activity comes to the front.
        AppData.activityResumed();
    }

    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;

        // replacing the fragment
        FragmentManager fm = ((FragmentActivity) this.getApplicationContext())
                .getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Both backgrounds get the fixed black value through Color.parseColor.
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
        ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(this)
                .getImageLoader();
        String logoUrl = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        mImageLoader.get(logoUrl, ImageLoader.getImageListener(binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(logoUrl, mImageLoader);
        binding.header.logoView.setTag(logoUrl);

    }
}
