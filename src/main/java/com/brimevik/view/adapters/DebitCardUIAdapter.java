/*
 * Shows one card per entry of webUrls in a RecyclerView, each row built around a WebView with
 * optional text views for holder name, number and balance. The constructor takes parallel lists
 * indexed by adapter position, plus string switches. On each bind, onBindViewHolder reads those
 * switches to choose between two displays: loading the entry straight into the WebView, or drawing
 * it as a local image behind native text views whose color and alignment come from the switches.
 * Every bind installs a new MyBrowser client. Its callbacks call Utils.dismissLoading and cancel
 * pages with SSL errors. refreshList sets a flag that lets later binds skip reloading an image the
 * WebView already shows, and refreshListCard asks for one row to be rebound.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Utils;

import java.util.ArrayList;

public class DebitCardUIAdapter extends RecyclerView.Adapter<DebitCardUIAdapter.ViewHolder> {
    /**
     * Drives getItemCount and sets the position for every other list. Each entry is loaded as a
     * URL, or in the native card mode read as a local file path whose text also picks the font
     * color.
     */
    private ArrayList<String> webUrls = new ArrayList<>();
    /**
     * The balance, holder name and number lists are read at the same position as webUrls. When one
     * of them is non-empty it must be at least as long as webUrls, or get(position) throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> cardBalancevalue = new ArrayList<>();
    private ArrayList<String> cardFontColor = new ArrayList<>();
    private ArrayList<String> cardHolderName = new ArrayList<>();
    ArrayList<String> cardNumber = new ArrayList<>();
    String nameOnAccount = "";
    /**
     * Only the value "true" (any case) selects the native card display; any other value, empty
     * included, falls through to loading the URL.
     */
    String dislayNativeCardView = "";
    String balanceAlignmet = "";
    /**
     * Set to "1" by refreshList and compared as a string in onBindViewHolder. Because it starts as
     * "0", every bind before a refresh reloads the image.
     */
    String referhdata = "0";
    /**
     * Checked before the native-card switch: "false" (any case) always loads the URL without text
     * views, whatever dislayNativeCardView holds.
     */
    String StorageAllowDeny = "";
    /**
     * Hex color digits without the leading '#'. onBindViewHolder prepends the '#' before
     * Color.parseColor, so the digits must form a valid #RRGGBB or #AARRGGBB string.
     */
    String virtualFontColor = "";
    String physicalFontColor = "";
    private Context context;
    private OnWebViewLoadingFinished onWebViewLoadingFinished;
    /**
     * Stores the caller's list objects themselves, not copies, so changes the caller later makes
     * to them show on the next bind. The switch strings must be non-null because onBindViewHolder
     * calls equalsIgnoreCase on them.
     */
    public DebitCardUIAdapter(Context context, ArrayList<String> webUrls, ArrayList<String> cardBalancevalue, ArrayList<String> cardFontColor, ArrayList<String> cardHolderName, ArrayList<String> cardNumber, String dislayNativeCardView, String StorageAllowDeny, String balanceAlignmet, String virtualFontColor, String physicalFontColor, OnWebViewLoadingFinished onWebViewLoadingFinished) {

        this.context = context;
        this.webUrls = webUrls;
        this.cardBalancevalue = cardBalancevalue;
        this.cardFontColor = cardFontColor;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.dislayNativeCardView = dislayNativeCardView;
        this.StorageAllowDeny = StorageAllowDeny;
        this.balanceAlignmet = balanceAlignmet;
        this.virtualFontColor = virtualFontColor;
        this.physicalFontColor = physicalFontColor;
        this.onWebViewLoadingFinished = onWebViewLoadingFinished;
    }

    /**
     * Only flips the flag and notifies nothing, so the effect appears on the next bind of a row.
     */
    public void refreshList() {
        referhdata = "1";
    }

    /**
     * The list argument only gates the call: it is not stored, so the rebound row still reads the
     * balance list given to the constructor. A null or empty argument makes this a no-op.
     */
    public void refreshListCard(int positon, ArrayList<String> cardBalancevalue) {
        if (cardBalancevalue != null && cardBalancevalue.size() > 0) {
            notifyItemChanged(positon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_debitcard_graph_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // There are three render paths. The StorageAllowDeny "false" branch and the final else
        // both hide all six text views and load the entry as a URL. Only the native branch shows
        // text and an image from a local file.
        if (StorageAllowDeny.equalsIgnoreCase("false")) {
            holder.tvCardbalance.setVisibility(View.GONE);
            holder.tvCardNumber.setVisibility(View.GONE);
            holder.tvCardName.setVisibility(View.GONE);
            holder.tvCardbalanceText.setVisibility(View.GONE);
            holder.tvCardbalanceLeft.setVisibility(View.GONE);
            holder.tvCardbalanceTextLeft.setVisibility(View.GONE);
            // Settings are reapplied on every bind because holders are recycled and a WebView
            // keeps whatever an earlier bind set.
            holder.webView.getSettings().setLoadsImagesAutomatically(true);
            holder.webView.setWebViewClient(new MyBrowser());
            holder.webView.getSettings().setJavaScriptEnabled(true);
            holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            holder.webView.setHorizontalScrollBarEnabled(false);
            // The padding step runs only below API 30 (R). On R and later no padding is set here,
            // so the WebView keeps whatever padding it already has.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
                    d.getMetrics(dm);
                    // Centers a 300-pixel-wide content area: on a 1080-pixel-wide display, (1080 -
                    // 300) / 2 = 390 pixels go on each side.
                    int webViewResponsiveWidthValue = (dm.widthPixels - 300) / 2;
                    holder.webView.setPadding(webViewResponsiveWidthValue, 0, webViewResponsiveWidthValue, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Loaded through MyBrowser, which dismisses the loading indicator when the page
            // starts, finishes or fails.
            holder.webView.loadUrl(webUrls.get(position));


        } else {
            if (dislayNativeCardView.equalsIgnoreCase("true")) {
                holder.tvCardbalance.setVisibility(View.GONE);
                holder.tvCardName.setVisibility(View.VISIBLE);
                holder.tvCardNumber.setVisibility(View.VISIBLE);
                holder.tvCardbalanceText.setVisibility(View.GONE);
                // Each text view is filled only when its list is non-empty. An empty list leaves
                // whatever text a recycled holder showed before.
                if (!cardHolderName.isEmpty() && cardHolderName != null && cardHolderName.size() > 0)
                    holder.tvCardName.setText(cardHolderName.get(position));
                if (!cardBalancevalue.isEmpty() && cardBalancevalue != null && cardBalancevalue.size() > 0) {
                    // Both balance views get the text so that whichever alignment is chosen below
                    // can show it.
                    holder.tvCardbalance.setText(cardBalancevalue.get(position));
                    holder.tvCardbalanceLeft.setText(cardBalancevalue.get(position));
                }

                if (!cardNumber.isEmpty() && cardNumber != null && cardNumber.size() > 0)
                    holder.tvCardNumber.setText(cardNumber.get(position));

                // The match is case-sensitive: "Physical" is capitalised and "virtual" is lower
                // case. A path containing neither leaves the text colors from this holder's
                // previous bind.
                if (webUrls.get(position).contains("Physical")) {
                    // For example, physicalFontColor "FFFFFF" gives "#FFFFFF", which parses to
                    // opaque white. A value that parseColor rejects throws
                    // IllegalArgumentException out of the bind.
                    String colorcode = "#" + physicalFontColor;
                    holder.tvCardbalance.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceLeft.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardName.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardNumber.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceText.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceTextLeft.setTextColor(Color.parseColor(colorcode));

                } else if (webUrls.get(position).contains("virtual")) {
                    String colorcode = "#" + virtualFontColor;
                    holder.tvCardbalance.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceLeft.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardName.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardNumber.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceText.setTextColor(Color.parseColor(colorcode));
                    holder.tvCardbalanceTextLeft.setTextColor(Color.parseColor(colorcode));

                }


                // Exactly one balance pair ends up visible: "1" shows tvCardbalanceText and
                // tvCardbalance, and any other value shows the Left pair. This overrides the GONE
                // set on tvCardbalance and tvCardbalanceText above.
                if (balanceAlignmet.equalsIgnoreCase("1")) {
                    holder.tvCardbalanceTextLeft.setVisibility(View.GONE);
                    holder.tvCardbalanceLeft.setVisibility(View.GONE);
                    holder.tvCardbalanceText.setVisibility(View.VISIBLE);
                    holder.tvCardbalance.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCardbalanceText.setVisibility(View.GONE);
                    holder.tvCardbalance.setVisibility(View.GONE);
                    holder.tvCardbalanceTextLeft.setVisibility(View.VISIBLE);
                    holder.tvCardbalanceLeft.setVisibility(View.VISIBLE);
                }
                holder.webView.getSettings().setLoadsImagesAutomatically(true);
                holder.webView.setWebViewClient(new MyBrowser());
                WebSettings webSettings = holder.webView.getSettings();
                webSettings.setAllowFileAccess(true);
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                holder.webView.setHorizontalScrollBarEnabled(false);
                // Applies the same 300-pixel centering as the other two branches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    DisplayMetrics dm = new DisplayMetrics();
                    Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
                    d.getMetrics(dm);
                    int webViewResponsiveWidthValue = (dm.widthPixels - 300) / 2;
                    holder.webView.setPadding(webViewResponsiveWidthValue, 0, webViewResponsiveWidthValue, 0);
                }

                // Nothing in this class sets referhdata back from "1", so after refreshList() a
                // rebind of a holder already showing this card's image updates only the text
                // overlays and keeps the image already in the WebView.
                final String myURL = "file://" + webUrls.get(position);
                if (!referhdata.equalsIgnoreCase("1") || !myURL.equals(holder.webView.getTag())) {
                    String customHtml = "<html><head></head><body>" +
                            "<img src=\"" + myURL + "\">" +
                            "</body></html>";
                    // The HTML wraps the file in a single img tag. The tag set next records which
                    // URL this WebView now shows, so the check above can skip reloading it.
                    holder.webView.loadDataWithBaseURL("", customHtml, "text/html", "UTF-8", null);
                    holder.webView.setTag(myURL);

                }
            } else {
                // Non-native mode with storage allowed behaves like the StorageAllowDeny "false"
                // branch: every text view is hidden and the entry loads straight as a URL.
                holder.tvCardbalance.setVisibility(View.GONE);
                holder.tvCardNumber.setVisibility(View.GONE);
                holder.tvCardName.setVisibility(View.GONE);
                holder.tvCardbalanceText.setVisibility(View.GONE);
                holder.tvCardbalanceLeft.setVisibility(View.GONE);
                holder.tvCardbalanceTextLeft.setVisibility(View.GONE);
                holder.webView.getSettings().setLoadsImagesAutomatically(true);
                holder.webView.setWebViewClient(new MyBrowser());
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.webView.setHorizontalScrollBarEnabled(false);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    try {
                        DisplayMetrics dm = new DisplayMetrics();
                        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
                        d.getMetrics(dm);
                        int webViewResponsiveWidthValue = (dm.widthPixels - 300) / 2;
                        holder.webView.setPadding(webViewResponsiveWidthValue, 0, webViewResponsiveWidthValue, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.webView.loadUrl(webUrls.get(position));


            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return webUrls != null ? webUrls.size() : 0;
    }

    // -2 matches PagerAdapter.POSITION_NONE
    public int getItemPosition(Object object) {
        return -2;
    }

    public static class WebViewTouchListener implements View.OnTouchListener {
        private float downX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true consumes the event, so gestures with two or more pointers never reach
            // the view.
            if (event.getPointerCount() > 1) {
                // Multi-touch event, ignore
                return true; // Swallow the event
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX(); // Record the initial X position
                    break;

                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Pinning X to the down position means the view receives only vertical
                    // movement. An ACTION_UP with no earlier ACTION_DOWN uses downX's initial
                    // value of 0.
                    event.setLocation(downX, event.getY()); // Keep the original X position
                    break;
            }

            // Returning false lets the view run its own handling on the adjusted event.
            return false;
        }
    }

    /**
     * Looks up the WebView and the six text views once per inflated row so onBindViewHolder can
     * reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        WebView webView;
        MyTextView tvCardbalance, tvCardbalanceTextLeft, tvCardbalanceLeft, tvCardNumber, tvCardName, tvCardbalanceText;

        public ViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_wallet);
            tvCardbalance = itemView.findViewById(R.id.tvCardbalance);
            tvCardbalanceTextLeft = itemView.findViewById(R.id.tvCardbalanceTextLeft);
            tvCardbalanceLeft = itemView.findViewById(R.id.tvCardbalanceLeft);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardbalanceText = itemView.findViewById(R.id.tvCardbalanceText);
        }
    }


    /**
     * Each callback below casts the adapter's context to Activity for Utils.dismissLoading and
     * catches any exception from the cast or the call, so a failure there never escapes into
     * WebView.
     */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // Called on start as well as on finish and error, so the indicator closes as soon
                // as loading begins.
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads the link in this same WebView and returns true so WebView does not load it a
            // second time.
            view.loadUrl(url);
            return true; //then it is not handled by default action
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling first aborts the load. The dialog's only button just closes it and
            // nothing calls proceed, so a page with a certificate error does not load.
            handler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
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

}
