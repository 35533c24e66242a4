/*
 * Runs a web flow in a WebView that loads AppData.NEXT_STEP_URL and reads its outcome from markers
 * in the page URL. After the first page without a marker finishes loading, MyBrowser injects a
 * setInitialData call with the API base URL, access token, language, the Key argument and the
 * channel domain. A later URL containing #success pops this fragment and refreshes the account
 * data through MainActivity, and #false shows an error dialog that pops it on OK.
 * MyWebChromeClient and onActivityResult pass a file the user picks through a system chooser back
 * to the page.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

public class NextStepsActionsFragment extends Fragment {
    private View rootView;
    /**
     * The values come from the fragment arguments. flagMainCard is only replaced by a non-empty
     * argument, so it is never null in onPageFinished.
     */
    private String screenTitle = "", key = "", flagMainCard = "";
    private Activity activity;
    MyTextView heading_name;
    LinearLayout lv_nextSteps;
    /**
     * This request code links startActivityForResult in onShowFileChooser to the check in
     * onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private int flag;
    ProgressDialog progressDialog;
    private WebView webView;
    /**
     * Set on the first page finish without a marker, so setInitialData is injected only once per
     * fragment instance.
     */
    private boolean isJavascriptCalled = false;
    /**
     * Holds the page's pending file callback from onShowFileChooser until onActivityResult answers
     * it.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Resizing keeps page input fields above the soft keyboard. onDestroy switches the window
        // back to pan mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Bundle extra = getArguments();
        if (extra != null) {
            screenTitle = extra.getString("Title");
            key = extra.getString("Key");
            if (extra.getString("flagmain")!=null && extra.getString("flagmain").length()>0){
                flagMainCard= extra.getString("flagmain");
            }
        }

        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        // Shown before the page loads. The page finish or error callbacks in MyBrowser dismiss it.
        Utils.showLoading(activity);
        rootView = inflater.inflate(R.layout.fragment_next_steps_action, container, false);
        Constants.setHeaderContent(activity, rootView,  0);
        heading_name = (MyTextView) rootView.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.INVISIBLE);
        lv_nextSteps = (LinearLayout) rootView.findViewById(R.id.lv_nextSteps);
        webView = (WebView) rootView.findViewById(R.id.webViewChart);
        webView.setBackgroundResource(R.color.white);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebViewClient(new MyBrowser());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every load, including the first one, goes through MyBrowser, which raises the loading
        // indicator again in onPageStarted.
        webView.loadUrl(AppData.NEXT_STEP_URL);

        return rootView;
    }

    @Override
    public void onDestroy() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    /**
     * Maps the stored language code to a language tag, for example "2" gives "es". Any code other
     * than "1", "2" or "3" falls back to "en".
     */
    public static String getLanguageNameByCode(String code) {
        String name;
        switch (code) {
            case "1":
                name = "en";
                break;
            case "2":
                name = "es";
                break;
            case "3":
                name = "ru";
                break;
            default:
                name = "en";
        }
        return name;
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogFile.e("URL : ", "onPageStarted url "+url);
            Utils.showLoading(activity);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Both success branches pop this fragment, reload linked accounts and debit options,
            // clear the cached card fields of one card type and reset dashboardRecall to "0". Only
            // the physical branch sets the background, and only the virtual branch also clears the
            // stored preference.
            if(url.contains("#success")){
                LogFile.e("URL : ", "if.  onPageFinished url "+url);
                if(flagMainCard.equalsIgnoreCase("mainDebitCardPhysical")){
                    Info.mainDebitCardPhysical="1";
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    ((MainActivity) getActivity()).setBackground(1);
                    MainActivity.LinkedAccounts(activity);
                    MainActivity.GetAvailableDebitOptions(activity);
                    Info.dashboardCardNumberPhysical ="";
                    Info.dataCheckForPhysicalPCI="";
                    Info.twiceCallPhysicalCard ="";
                    Info.dashboardRecall="0";
                }else{
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    MainActivity.LinkedAccounts(activity);
                    MainActivity.GetAvailableDebitOptions(activity);
                    Info.dashboardCardNumberVirtual = "";
                    Info.dataCheckForVirtualPCI="";
                    Info.setPreferenceItem(activity,"dashboardCardNumberVirtual","");
                    Info.twiceCallVirtualCard = "";
                    Info.dashboardRecall="0";
                }
            }else if(url.contains("#false")){
                // The indicator is dismissed before the dialog, and the fragment is popped only
                // when the user presses OK.
                Utils.dismissLoading(activity);
                Constants.showInfoDialogWithOk(getActivity(),"", activity.getString(R.string.something_went_wrong), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
            }else {
                // The first page finish without a marker gets the injected data, and later ones
                // only dismiss the indicator.
                if(isJavascriptCalled==false) {
                    isJavascriptCalled=true;
                    LogFile.e("URL : ", "else. onPageFinished url "+url);
                    // The selected language defaults to "1" when none is stored. For example, a
                    // stored "3" is passed to the page as "ru".
                    String preferenceItem = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");
                    String languageNameByCode = NextStepsActionsFragment.getLanguageNameByCode(preferenceItem);
                    String pub_id = Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
                    // The arguments go to setInitialData in this order: API base URL with a
                    // trailing slash, access token, language tag, the Key argument, the channel
                    // domain and the literal 'true'.
                    webView.loadUrl("javascript:setInitialData('"+UrlBuilder.SERVER_API_URL+"/','"+Info.getPreferenceItem(activity, "ApiAccessToken", "")+"','" + languageNameByCode + "','" + key + "','" + pub_id + "', 'true')");
                    // The logged copy shows *** in place of the access token.
                    LogFile.e("URL : ", "javascript javascript:setInitialData('"+UrlBuilder.SERVER_API_URL+"/','***','" + languageNameByCode + "','" + key + "','" + pub_id + "', 'true')");
                    Utils.dismissLoading(activity);
                }else{
                    LogFile.e("URL : ", "else. onPageFinished url "+url);
                    Utils.dismissLoading(activity);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The legacy error callback replaces the page with about:blank, while the newer
            // callback above only dismisses the indicator.
            view.loadUrl("about:blank");
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A "#external" URL is handed to ACTION_VIEW and not loaded in the WebView. Other
            // URLs take the return value from super.
            if(url.contains("#external")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Stop loading the page and tell the user about the invalid certificate
            super.onReceivedSslError(view, handler, error);
            // The WebViewClient default called just above cancels the load through the handler.
            // The dialog only informs the user, and its single button just dismisses it.
            Utils.dismissLoading(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that mUploadMessage will be answered later, which
            // happens in onActivityResult. The chooser accepts any openable content type.
            mUploadMessage = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or empty pick answers the callback with null.
        if (requestCode == FILECHOOSER_RESULTCODE && this.mUploadMessage != null) {
            // Only RESULT_OK with data gives a string, which becomes a one-element array.
            String dataString = (intent != null && resultCode == Activity.RESULT_OK) ? intent.getDataString() : null;
            Uri[] results = dataString != null ? new Uri[]{Uri.parse(dataString)} : null;
            mUploadMessage.onReceiveValue(results);
            // Clearing the callback means each one is answered once and the next chooser starts
            // fresh.
            mUploadMessage = null;
        }
    }
}
