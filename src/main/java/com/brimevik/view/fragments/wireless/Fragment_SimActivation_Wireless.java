/*
 * Shows a web page whose address is read from the stored preference "simActivationURL" in a
 * WebView, and reacts to markers that the page puts in the URLs it finishes loading. Cookies are
 * cleared before the load, and a loading indicator is shown once loading starts. MyBrowser hides
 * the indicator again when a page finishes, fails or is redirected. When a finished URL carries
 * "#success", "#failed", "#close", "#show" or "#hide", MyBrowser shows a result dialog, leaves the
 * screen or toggles the indicator. MyWebChromeClient opens the system file picker and parks the
 * page's callback in mUploadMessage, which onActivityResult answers and clears when the picker
 * returns.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

public class Fragment_SimActivation_Wireless extends Fragment {
    /**
     * Configured once in onCreateView and driven afterwards only through the two client callbacks.
     */
    WebView webViewChart;
    /**
     * Captured in onCreateView; the client callbacks and dialogs use it for loading, preferences
     * and fragment navigation.
     */
    private Activity activity;
    String accessToken;
    MyTextView pageTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        final View rootView = inflater.inflate(R.layout.fragment_wireless, container, false);

        Constants.setHeaderContent(activity, rootView, 9);

        pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(activity.getString(R.string.IDS_WIRELESS_ACCOUNT));

        // The sync manager is created and started before the cookie store is changed below.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().startSync();

        CookieManager cookieManger = CookieManager.getInstance();
        // Wipes every stored cookie, so each time the view is created the page opens without a
        // previous session.
        cookieManger.removeAllCookie();
        cookieManger.setAcceptCookie(true);

        webViewChart = rootView.findViewById(R.id.webViewChart);
        webViewChart.setWebViewClient(new MyBrowser());
        webViewChart.getSettings().setJavaScriptEnabled(true);
        webViewChart.getSettings().setDomStorageEnabled(true);

        // Blocks file: URLs but keeps content: URIs readable, which the file picker's results rely
        // on.
        webViewChart.getSettings().setAllowFileAccess(false);
        webViewChart.getSettings().setAllowContentAccess(true);
        webViewChart.getSettings().setLoadsImagesAutomatically(true);
        webViewChart.setWebChromeClient(new MyWebChromeClient());
        // Each load goes to the network and ignores cached copies.
        webViewChart.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Falls back to an empty string when the address has never been stored.
        String url = Info.getPreferenceItem(getActivity(), "simActivationURL", "");

        webViewChart.loadUrl(url);

        // The indicator stays up until MyBrowser dismisses it on page finish, on an error or on a
        // URL override.
        Utils.showLoading(activity);

        return rootView;
    }

    /**
     * Pending callback from the page's file input; it holds a value only between onShowFileChooser
     * and onActivityResult, and is answered once and then set back to null.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true below hands the callback to this fragment, so it must later be
            // called, even with null, or the page's input stays waiting.
            mUploadMessage = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered, and only openable content is listed.
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogFile.e("URL : ", "onPageStarted url " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs for every finished page, so the indicator from onCreateView or from a "#show"
            // page is cleared here first.
            Utils.dismissLoading(activity);

            // Markers are checked in this order with contains, so a URL such as
            // ".../done#success#close" takes the success branch only.
            if (url.contains("#success")) {

                // Configuration is requested again before the success dialog opens.
                MainActivity.getConfigDetails(activity);

                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCCESS_TITLE), 0,
                        new DialogOkClickSuccess() {

                            @Override
                            public void onOkClicked() {
                                MainActivity.LinkedAccounts(activity);

                                ((MainActivity) getActivity()).setBackground(7);

                                // The preference must equal "true" (any case) to open the
                                // wireless-only dashboard; a missing value gives "" and opens the
                                // wallet dashboard.
                                if (Info.getPreferenceItem(activity, "isWirelessOnlyAccount", "").equalsIgnoreCase("true"))
                                    Constants.menuActon(new Fragment_Dashboard_Wireless(), activity);
                                else
                                    Constants.menuActon(new Fragment_DashBoard(), activity);
                            }
                        });
            } else if (url.contains("#failed")) {

                // On failure, OK resets the background and pops this fragment off the back stack.
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_FAILED_TITLE), 0,
                        new DialogOkClickSuccess() {

                            @Override
                            public void onOkClicked() {
                                ((MainActivity) getActivity()).setBackground(7);
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
            } else if (url.contains("#close")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }else if (url.contains("#show")) {
                // A page can bring the indicator back by finishing on a URL that carries "#show"
                // and hide it again with "#hide".
                Utils.showLoading(activity);
            }else if (url.contains("#hide")) {
                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Each error callback dismisses the indicator so that a failed load does not leave it
            // on screen.
            Utils.dismissLoading(activity);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older platform versions call only this deprecated overload, so it repeats the
            // dismissal.
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(
                WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Called when the server answers with an HTTP error status.
            Utils.dismissLoading(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any navigation the page starts clears the indicator, whether it is loaded here or
            // sent outside.
            Utils.dismissLoading(activity);

            if (url.contains("#external")) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the action, category and data to
                    // decide which app receives the intent.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                }
            }

            // Other URLs are passed to the default handling, so the WebView's normal behaviour
            // applies to them.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The load is refused when the certificate is invalid; the dialog only tells the user
            // and offers no way to continue.
            handler.cancel();
            Utils.dismissLoading(activity);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes are ignored here.
        if (requestCode == FILECHOOSER_RESULTCODE) {

            // Nothing is pending, for example after the callback has already been answered.
            if (null == this.mUploadMessage) {
                return;
            }
            // Only an OK result that carries an intent delivers a file. Any other result passes null.
            if (intent == null || resultCode != Activity.RESULT_OK) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            Uri[] result = null;
            // The result holds at most one Uri, taken from the intent's data string, and stays
            // null when that string is missing.
            String dataString = intent.getDataString();
            if (dataString != null) {
                result = new Uri[]{Uri.parse(dataString)};
            }

            mUploadMessage.onReceiveValue(result);

            // Cleared so that the next file input can register a new callback.
            mUploadMessage = null;
        }
    }
}
