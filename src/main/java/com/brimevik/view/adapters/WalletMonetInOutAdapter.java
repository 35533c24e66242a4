/*
 * Supplies one page per chart URL to a RecyclerView-backed pager, using
 * InflateDebitcardGraphViewBinding pages. The card name, number and balance fields are hidden so
 * only the web view remains. Each bind configures the web view and loads the URL at that position,
 * so the page count equals the number of URLs.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.InflateDebitcardGraphViewBinding;

import java.util.ArrayList;

/**
 * Pages of the wallet's money in/out chart pager; each page loads one chart URL in its web view.
 */
public class WalletMonetInOutAdapter extends RecyclerView.Adapter<WalletMonetInOutAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> chartUrls;

    public WalletMonetInOutAdapter(Context context, ArrayList<String> chartUrls) {
        this.context = context;
        this.chartUrls = chartUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, without attaching,
        // since RecyclerView attaches the page itself.
        return new ViewHolder(InflateDebitcardGraphViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvCardName.setVisibility(View.GONE);
        holder.binding.tvCardNumber.setVisibility(View.GONE);
        holder.binding.tvCardbalance.setVisibility(View.GONE);
        holder.binding.tvCardbalanceText.setVisibility(View.GONE);
        holder.binding.tvCardbalanceLeft.setVisibility(View.GONE);
        holder.binding.tvCardbalanceTextLeft.setVisibility(View.GONE);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        holder.binding.webWallet.setWebViewClient(new WebViewClient());
        // JavaScript is enabled so the chart page's scripts can run.
        holder.binding.webWallet.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network on every load, so the chart reflects current data
        // rather than a cached copy.
        holder.binding.webWallet.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every bind, including one after recycling, reloads the page from the start.
        holder.binding.webWallet.loadUrl(chartUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return chartUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        InflateDebitcardGraphViewBinding binding;

        public ViewHolder(InflateDebitcardGraphViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
