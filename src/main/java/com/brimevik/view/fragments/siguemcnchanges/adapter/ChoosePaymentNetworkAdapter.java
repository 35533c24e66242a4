/*
 * Shows each quoted payment network as a row, choosing the displayed values with fallbacks. The
 * agent name falls back to the supplier name, the transfer amount to the amount, and the currency
 * to the transfer currency. The pickup location shows only outside bank mode. A single selected
 * position is kept across rows: tapping a radio button records it, reports it to onSelectItem and
 * redraws the list. updateList swaps the data and clears the selection. Supplier logos are fetched
 * through a Volley ImageLoader obtained once in the constructor.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.databinding.ItemChoosePaymentNetworkBinding;
import com.brimevik.model.SegueBankList;
import com.fst.https.webservice.CustomVolleyRequestQueue;

import java.util.ArrayList;

/**
 * Payment networks quoted for a Sigue transfer: banks in bank mode, pickup locations otherwise,
 * each with amount, fee, total and currency. The radio button picks one network (one at a time)
 * and goes to onSelectItem with the row position.
 */
public class ChoosePaymentNetworkAdapter extends RecyclerView.Adapter<ChoosePaymentNetworkAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<SegueBankList.Datum> list;
    private CustomItemClickListener onSelectItem;
    /**
     * Fixed at construction; when true the location line is always hidden.
     */
    private boolean bankMode;
    /**
     * -1 means nothing selected; reset by updateList.
     */
    private int selectedPosition = -1;
    /**
     * Taken from CustomVolleyRequestQueue.getInstance(activity) and shared by all rows for logo
     * downloads.
     */
    private ImageLoader imageLoader;

    public ChoosePaymentNetworkAdapter(Activity activity, ArrayList<SegueBankList.Datum> list, CustomItemClickListener onSelectItem, boolean bankMode) {
        this.activity = activity;
        this.list = list;
        this.onSelectItem = onSelectItem;
        this.bankMode = bankMode;
        imageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChoosePaymentNetworkBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SegueBankList.Datum datum = list.get(position);
        ItemChoosePaymentNetworkBinding binding = holder.binding;
        SegueBankList.AddtionalInfo info = datum.addtionalInfo;
        // Missing addtionalInfo, or an empty agent name, shows the supplier name instead.
        binding.paymentNetwork.setText(info != null && !TextUtils.isEmpty(info.agentName) ? info.agentName : datum.mcnSupplierName);
        // Without addtionalInfo the payment method line is blank.
        binding.paymentMethod.setText(info != null ? info.paymentMethod : "");
        // An empty or null transferAmount falls back to amount.
        binding.tranferAmount.setText(TextUtils.isEmpty(datum.transferAmount) ? datum.amount : datum.transferAmount);
        binding.transferFee.setText(datum.transactionFee);
        // Converted with String.valueOf, so a non-string total can be set as text.
        binding.totalCost.setText(String.valueOf(datum.totalCost));
        // The currency from addtionalInfo wins when present and non-empty; otherwise
        // transferInCurrency is shown.
        binding.currency.setText(info != null && !TextUtils.isEmpty(info.currency) ? info.currency : datum.transferInCurrency);
        binding.receivers.setText(datum.speedOfDelivery);
        // The location shows only for pickup networks, that is when not in bank mode and a
        // location object exists.
        if (!bankMode && info != null && info.location != null) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            // Name and address go on two lines, for example "Central Office" then "12 Main St"; an
            // empty address leaves only the name.
            binding.tvLocation.setText(info.location.locationName + (TextUtils.isEmpty(info.location.address) ? "" : "\n" + info.location.address));
        } else {
            binding.tvLocation.setVisibility(View.GONE);
        }
        // A logo URL is loaded only when it is non-empty.
        if (!TextUtils.isEmpty(datum.logo)) {
            binding.imageSupplier.setImageUrl(datum.logo, imageLoader);
        } else {
            // Passing null resets a recycled row's image, so a network with no logo does not keep
            // the previous row's logo.
            binding.imageSupplier.setImageUrl(null, imageLoader);
        }
        // Recomputed on every bind so only the selected row stays checked as views are reused.
        binding.radioSelect.setChecked(position == selectedPosition);
        binding.radioSelect.setOnClickListener(v -> {
            // getAdapterPosition is used because the bound position can be stale by the time of
            // the click.
            selectedPosition = holder.getAdapterPosition();
            onSelectItem.onItemClick(v, selectedPosition);
            // Redrawing every row clears the check on the previously selected one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void updateList(ArrayList<SegueBankList.Datum> list) {
        this.list = list;
        // The old index is dropped because it would point at another network in the new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemChoosePaymentNetworkBinding binding;

        ViewHolder(ItemChoosePaymentNetworkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
