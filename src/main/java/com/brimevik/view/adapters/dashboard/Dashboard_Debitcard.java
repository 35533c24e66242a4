/*
 * Supplies a RecyclerView with one card row per entry of webUrls, each row drawn in a WebView.
 * onBindViewHolder picks a setup from the strings given to the constructor. When StorageAllowDeny
 * is "false", or dislayNativeCardView is not "true", the entry is loaded as a URL and every text
 * overlay is hidden. Otherwise the entry is shown as a local image file, with name, number and
 * balance text from the parallel lists laid over it. Every bind installs a new MyBrowser client,
 * which reports each finished page to the OnWebViewLoadingFinished callback and cancels loads that
 * hit an SSL error.
 */
package com.brimevik.view.adapters.dashboard;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;

import java.util.ArrayList;

public class Dashboard_Debitcard extends RecyclerView.Adapter<Dashboard_Debitcard.ViewHolder> {
    private Context context;
    /**
     * Its size is the item count. In the native branch the other four lists are read at the same
     * index, so they must line up with it entry for entry.
     */
    private ArrayList<String> webUrls = new ArrayList<>();
    private ArrayList<String> cardBalancevalue = new ArrayList<>();
    private ArrayList<String> cardFontColor = new ArrayList<>();
    private ArrayList<String> cardHolderName = new ArrayList<>();
    private ArrayList<String> cardNumber = new ArrayList<>();
    /**
     * The flag strings are compared case-insensitively. referhdata starts as "0", and refreshList
     * is the only place that changes it.
     */
    String nameOnAccount = "", dislayNativeCardView = "", balanceAlignmet = "", referhdata = "0", StorageAllowDeny = "";
    String virtualFontColor = "";
    String physicalFontColor = "";
    private OnWebViewLoadingFinished onWebViewLoadingFinished;

    /**
     * The lists are kept by reference, not copied, so changes the caller makes to them show up at
     * the next bind after a notify call.
     */
    public Dashboard_Debitcard(Context context, ArrayList<String> webUrls, ArrayList<String> cardBalancevalue, ArrayList<String> cardFontColor, ArrayList<String> cardHolderName, ArrayList<String> cardNumber, String dislayNativeCardView, String storageAllowDeny, String balanceAlignmet, String virtualFontColor, String physicalFontColor, OnWebViewLoadingFinished onWebViewLoadingFinished) {
        this.context = context;
        this.webUrls = webUrls;
        this.cardBalancevalue = cardBalancevalue;
        this.cardFontColor = cardFontColor;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.dislayNativeCardView = dislayNativeCardView;
        StorageAllowDeny = storageAllowDeny;
        this.balanceAlignmet = balanceAlignmet;
        this.virtualFontColor = virtualFontColor;
        this.physicalFontColor = physicalFontColor;
        this.onWebViewLoadingFinished = onWebViewLoadingFinished;
    }

    @NonNull
    @Override
    public Dashboard_Debitcard.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Using a layout
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_debitcard_graph_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only sets the flag; nothing is redrawn until the caller triggers a notify. Nothing in the
     * class sets the flag back, so once it is set it holds for the adapter's life.
     */
    public void refreshList() {
        referhdata = "1";
    }

    /**
     * The url list only decides whether the row is redrawn; its contents are not read. A null or
     * empty list leaves the row untouched.
     */
    public void refreshListCard(int position, ArrayList<String> url) {
        if (url != null && url.size() > 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Storage-denied setup: all six overlay views are hidden and the WebView shows the entry
        // as a normal URL.
        if (StorageAllowDeny.equalsIgnoreCase("false")) {
            holder.tvCardbalance.setVisibility(View.GONE);
            holder.tvCardNumber.setVisibility(View.GONE);
            holder.tvCardName.setVisibility(View.GONE);
            holder.tvCardbalanceText.setVisibility(View.GONE);
            holder.tvCardbalanceLeft.setVisibility(View.GONE);
            holder.tvCardbalanceTextLeft.setVisibility(View.GONE);
            holder.tvCardbalance.setVisibility(View.GONE);
            holder.tvCardName.setVisibility(View.GONE);
            holder.tvCardNumber.setVisibility(View.GONE);
            holder.tvCardbalanceText.setVisibility(View.GONE);
            holder.webView.getSettings().setLoadsImagesAutomatically(true);
            holder.webView.setWebViewClient(new MyBrowser(holder.bank_info, holder.card_details, holder.activate_physical_card));
            holder.webView.getSettings().setJavaScriptEnabled(true);
            holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            holder.webView.setHorizontalScrollBarEnabled(false);
            // Below Android 11 (R) the WebView is padded so that a 300-pixel-wide area sits in the
            // middle: a width of 1080 gives (1080 - 300) / 2 = 390 on each side. If context is not
            // an Activity, the cast throws, the exception is printed and the padding is left as it
            // was.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                try {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    int padd = (width - 300) / 2;
                    holder.webView.setPadding(padd, 0, padd, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Loading the entry as a URL needs the entry to be a loadable address, unlike the
            // native branch, which treats it as a file path.
            holder.webView.loadUrl(webUrls.get(position));
            holder.webView.setBackgroundColor(context.getResources().getColor(R.color.portfolio_blue));
        } else {
            // Native setup: the balance, name and number views are shown, and their text comes
            // from the parallel lists at this position.
            if (dislayNativeCardView.equalsIgnoreCase("true")) {
                holder.tvCardbalance.setVisibility(View.VISIBLE);
                holder.tvCardName.setVisibility(View.VISIBLE);
                holder.tvCardNumber.setVisibility(View.VISIBLE);
                holder.tvCardbalanceText.setVisibility(View.VISIBLE);

                //Set Name on card
                if (!cardHolderName.isEmpty() && cardHolderName != null && cardHolderName.size() > 0) {
                    holder.tvCardName.setText(cardHolderName.get(position));
                }

                //Set balance value in card
                if (!cardBalancevalue.isEmpty() && cardBalancevalue != null && cardBalancevalue.size() > 0) {
                    holder.tvCardbalance.setText(cardBalancevalue.get(position));
                }

                //Set Card Number in card
                if (!cardNumber.isEmpty() && cardNumber != null && cardNumber.size() > 0) {
                    holder.tvCardNumber.setText(cardNumber.get(position));
                }

                /*
                        Set font color different for physical and virtual
                 */
                if (webUrls.get(position).contains("Physical")) {
                    holder.tvCardbalance.setTextColor(Color.parseColor("#" + physicalFontColor));
                    holder.tvCardbalanceLeft.setTextColor(Color.parseColor("#" + physicalFontColor));
                    holder.tvCardName.setTextColor(Color.parseColor("#" + physicalFontColor));
                    holder.tvCardNumber.setTextColor(Color.parseColor("#" + physicalFontColor));
                    holder.tvCardbalanceText.setTextColor(Color.parseColor("#" + physicalFontColor));
                    holder.tvCardbalanceTextLeft.setTextColor(Color.parseColor("#" + physicalFontColor));
                } else if (webUrls.get(position).contains("virtual")) {
                    holder.tvCardbalance.setTextColor(Color.parseColor("#" + virtualFontColor));
                    holder.tvCardbalanceLeft.setTextColor(Color.parseColor("#" + virtualFontColor));
                    holder.tvCardName.setTextColor(Color.parseColor("#" + virtualFontColor));
                    holder.tvCardNumber.setTextColor(Color.parseColor("#" + virtualFontColor));
                    holder.tvCardbalanceText.setTextColor(Color.parseColor("#" + virtualFontColor));
                    holder.tvCardbalanceTextLeft.setTextColor(Color.parseColor("#" + virtualFontColor));
                }

                // "1" shows the tvCardbalanceText/tvCardbalance pair and hides the Left pair; any
                // other value does the reverse.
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
                holder.webView.setWebViewClient(new MyBrowser(holder.bank_info, holder.card_details, holder.activate_physical_card));
                holder.webView.getSettings().setAllowFileAccess(true);
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.webView.setHorizontalScrollBarEnabled(false);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int width = displayMetrics.widthPixels;
                        int padd = (width - 300) / 2;
                        holder.webView.setPadding(padd, 0, padd, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The image is loaded again unless refreshList has been called and the WebView's
                // tag already holds this same path. For example, after refreshList, rebinding a
                // row whose tag equals webUrls.get(position) skips the load, but a recycled row
                // tagged with another path reloads.
                if (!referhdata.equalsIgnoreCase("1") || !webUrls.get(position).equals(holder.webView.getTag())) {
                    String url = "<html><head></head><body><img src=\"file://" + webUrls.get(position) + "\"></body></html>";
                    holder.webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", null);
                    // The tag records which path this WebView shows, and the check above uses it
                    // on the next bind.
                    holder.webView.setTag(webUrls.get(position));
                    holder.webView.setBackgroundColor(context.getResources().getColor(R.color.portfolio_blue));
                }
            } else {
                // Same as the storage-denied setup: overlays hidden and the entry loaded as a URL.
                holder.tvCardbalance.setVisibility(View.GONE);
                holder.tvCardNumber.setVisibility(View.GONE);
                holder.tvCardName.setVisibility(View.GONE);
                holder.tvCardbalanceText.setVisibility(View.GONE);
                holder.tvCardbalanceLeft.setVisibility(View.GONE);
                holder.tvCardbalanceTextLeft.setVisibility(View.GONE);
                holder.tvCardbalance.setVisibility(View.GONE);
                holder.tvCardName.setVisibility(View.GONE);
                holder.tvCardNumber.setVisibility(View.GONE);
                holder.tvCardbalanceText.setVisibility(View.GONE);
                holder.webView.getSettings().setLoadsImagesAutomatically(true);
                holder.webView.setWebViewClient(new MyBrowser(holder.bank_info, holder.card_details, holder.activate_physical_card));
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.webView.setHorizontalScrollBarEnabled(false);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int width = displayMetrics.widthPixels;
                        int padd = (width - 300) / 2;
                        holder.webView.setPadding(padd, 0, padd, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.webView.loadUrl(webUrls.get(position));
                holder.webView.setBackgroundColor(context.getResources().getColor(R.color.portfolio_blue));
            }

        }
    }


    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return webUrls != null ? webUrls.size() : 0;
    }

    /**
     * Looks up the WebView and the six overlay text views once, when the row is inflated, so binds
     * reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        MyTextView tvCardbalance, tvCardbalanceTextLeft, tvCardbalanceLeft, tvCardNumber, tvCardName, tvCardbalanceText;
        TextView bank_info, activate_physical_card, card_details;

        public ViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_wallet);
            //Native Card view
            tvCardbalance = itemView.findViewById(R.id.tvCardbalance);
            tvCardbalanceTextLeft = itemView.findViewById(R.id.tvCardbalanceTextLeft);
            tvCardbalanceLeft = itemView.findViewById(R.id.tvCardbalanceLeft);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardbalanceText = itemView.findViewById(R.id.tvCardbalanceText);
        }
    }

    /**
     * A new instance is made on every bind, so each WebView's latest client has its own
     * progressDialog field.
     */
    public class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;
        TextView view_d, view_info, activate_physical_card;

        public MyBrowser(TextView view_info, TextView view_d, TextView activate_physical_card) {
            this.view_d = view_d;
            this.view_info = view_info;
            this.activate_physical_card = activate_physical_card;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(context.getString(R.string.IDS_LOADING));
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Called for every finished load, including pages reached through
            // shouldOverrideUrlLoading, so the callback can receive several URLs for one row.
            onWebViewLoadingFinished.onPageLoadingFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                // It dismisses only a dialog that exists and is showing; any exception is printed
                // and not passed on.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Older overload, which the platform calls before the request-based version exists; it
         * dismisses the same way.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation is loaded in the same WebView. Returning true tells the WebView that
            // this client has already handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling rejects the load before the message appears; the dialog's only button
            // just closes it.
            handler.cancel();
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
