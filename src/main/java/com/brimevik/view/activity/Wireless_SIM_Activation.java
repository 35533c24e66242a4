/*
 * Hosts a SIM activation web page inside a WebView and reacts to markers in the page URLs.
 * onCreate builds the layout, paints the header, clears cookies, sets up the WebView with two
 * clients and loads a URL read from stored preferences. MyBrowser watches each finished page URL
 * for fragment markers such as "#success" or "#close". Depending on the marker, it shows a dialog,
 * turns the loading indicator on or off, or finishes the activity. MyWebChromeClient opens a
 * system file picker when the page asks for a file and keeps the page's callback in
 * mUploadMessage; onActivityResult then hands the picked URI back to that callback.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.toolbox.ImageLoader;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.databinding.SimActivationBinding;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

public class Wireless_SIM_Activation extends Activity {

    /**
     * View binding for the activation layout; it is set at the start of onCreate, before any other
     * method touches views.
     */
    private SimActivationBinding binding;
    /**
     * Same object as this; the inner clients use it as the Context for dialogs and helper calls.
     */
    private Activity activity;
    String accessToken;

    /**
     * Callback from the page's file input. It stays set from onShowFileChooser until
     * onActivityResult answers it, and is cleared after each answer.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that ties the chooser result in onActivityResult back to the launch in
     * onShowFileChooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = SimActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = Wireless_SIM_Activation.this;
        // Both calls write into binding views, so they must come after setContentView.
        setAppLogo();
        dynamicColorChanges();

        // Cookie sync is started and all stored cookies are removed, so each launch of the page
        // begins with no cookies from an earlier session; cookies are then accepted again for this
        // session.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        // The shared header's chat icon is hidden on this screen.
        binding.header.imgChat.setVisibility(View.GONE);

        // MyBrowser receives the page-load events and turns URL markers into app actions.
        binding.webViewChart.setWebViewClient(new MyBrowser());

        binding.webViewChart.getSettings().setJavaScriptEnabled(true);
        binding.webViewChart.getSettings().setDomStorageEnabled(true);
        binding.webViewChart.getSettings().setAllowFileAccess(false);
        binding.webViewChart.getSettings().setAllowContentAccess(true);
        binding.webViewChart.getSettings().setLoadsImagesAutomatically(true);

        binding.webViewChart.setWebChromeClient(new MyWebChromeClient());
        // Every load goes to the network instead of using cached responses.
        binding.webViewChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webViewChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The start address is read from preferences under the key "simActivationURL" and loaded
        // as given.
        String url = Info.getPreferenceItem(this, "simActivationURL", "");
        binding.webViewChart.loadUrl(url);

    }
    /**
     * Answers the page's pending file request. A cancelled pick or missing data sends null, which
     * tells the WebView no file was chosen. Otherwise the data string becomes a one-element URI
     * array, or null if the result has no data string. The callback is cleared after each answer,
     * so a later file input starts fresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            if (resultCode != RESULT_OK || data == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }
            if (mUploadMessage != null && data != null) {
                if (resultCode == RESULT_OK) {
                    Uri[] result = null;
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }
    /**
     * Sends the page's file inputs to a system picker instead of the WebView's default handling.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
            // Kept until onActivityResult answers it; a second request before then replaces the
            // stored callback.
            mUploadMessage = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type may be picked, limited to items that can be opened as a stream.
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            // Returning true tells the WebView that this activity will answer filePathCallback
            // itself.
            return true;
        }
    }
    /**
     * Page-load client: it logs each started URL and turns fragment markers in finished URLs into
     * app actions.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogFile.e("URL : ","onPageStarted url "+url);
        }
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Markers are tested in this order and only the first match acts, so a URL holding
            // both "#success" and "#close" counts as success. Example: a page that finishes at
            // ".../result#failed" shows the failed dialog, and the activity finishes when OK is
            // tapped.
            if(url.contains("#success"))
            {
                // Config details are refreshed before the success dialog, which finishes the
                // activity on OK.
                MainActivity.getConfigDetails(activity);
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        finish();
                    }
                });
            }
            else if(url.contains("#failed"))
            {
                Constants.showInfoDialogWithOk(activity, "", activity.getString(R.string.IDS_FAILED_TITLE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        finish();
                    }
                });
            }
            else if(url.contains("#close"))
            {
                finish();
            }
            else if(url.contains("#show"))
            {
                // "#show" and "#hide" let the page switch the app's loading indicator on and off.
                Utils.showLoading(activity);
            }
            else if(url.contains("#hide"))
            {
                Utils.dismissLoading(activity);
            }
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // An "#external" URL is opened by an outside app and not loaded here. Other URLs are
            // passed on to the default handling.
            if(url.contains("#external"))
            {
                Intent external = new Intent(Intent.ACTION_VIEW);
                external.setData(Uri.parse(url));
                startActivity(external);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        /**
         * Reports a certificate error in a dialog built on this activity; handler is final so the
         * button listeners can answer it.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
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
    /**
     * Applies a fixed black theme colour through dynamicCheck.
     */
    public void dynamicColorChanges()
    {
        String colorTheme = "#000000";
        dynamicCheck(colorTheme);
    }
    /**
     * Parses colorTheme with Color.parseColor, which throws IllegalArgumentException for a string
     * it cannot parse. The colour is then painted on the page background and the header logo area.
     */
    public void dynamicCheck(String colorTheme)
    {
        binding.llBackground.setBackgroundColor(Color.parseColor(colorTheme));
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(colorTheme));
    }
    /**
     * Fetches the channel's logo through the shared Volley image loader. The listener gets 0 for
     * both the default and the error image, so no placeholder drawable is set. The URL is also set
     * on the logo view and stored as its tag.
     */
    private void setAppLogo()
    {
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(Wireless_SIM_Activation.this).getImageLoader();
        String url= UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        imageLoader.get(url, ImageLoader.getImageListener(binding.header.logoView,0, 0));
        binding.header.logoView.setImageUrl(url, imageLoader);
        binding.header.logoView.setTag(url);
    }
}
