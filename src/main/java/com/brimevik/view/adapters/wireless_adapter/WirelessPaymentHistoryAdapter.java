/*
 * Fills one row per payment map through view binding, copying six entries into six text views. The
 * adapter handles no clicks and only reads the list.
 */
package com.brimevik.view.adapters.wireless_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.WirelesspaymenthistoryAdapterBinding;

import java.util.List;
import java.util.Map;

/**
 * Payment history on the wireless dashboard: date, amount, what was paid for, product, status and
 * payment type of each payment.
 */
public class WirelessPaymentHistoryAdapter extends RecyclerView.Adapter<WirelessPaymentHistoryAdapter.ViewHolder> {

    private Activity activity;
    private List<Map<String, Object>> list;

    public WirelessPaymentHistoryAdapter(Activity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        // The list is kept by reference; its size is the row count, and edits show only after the
        // adapter is notified.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The generated binding inflates the row with attachToRoot false, because RecyclerView
        // attaches rows itself.
        return new ViewHolder(WirelesspaymenthistoryAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> payment = list.get(position);
        // Each value goes through String.valueOf, so a missing key shows "null" instead of
        // throwing. Numbers such as the amount appear in their default string form, with no
        // formatting applied.
        holder.binding.date.setText(String.valueOf(payment.get("date")));
        holder.binding.txtAmount.setText(String.valueOf(payment.get("amount")));
        holder.binding.txtPaymentFor.setText(String.valueOf(payment.get("payment_for")));
        holder.binding.txtProductName.setText(String.valueOf(payment.get("product_name")));
        holder.binding.txtStatus.setText(String.valueOf(payment.get("status")));
        holder.binding.txtType.setText(String.valueOf(payment.get("type")));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the binding lets onBindViewHolder reach each view directly without findViewById.
         */
        WirelesspaymenthistoryAdapterBinding binding;

        public ViewHolder(WirelesspaymenthistoryAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
