/*
 * Binds PendingOrderActivity objects to portfolio_pending_order_item rows in a RecyclerView. Each
 * holder looks up its six views once at creation. onBindViewHolder writes the date, description,
 * volume with currency symbol, display price and status, and wires the cancel button. The button
 * itself only passes the bound order to the PendingOrderAdapter_interFace listener given at
 * construction, which decides what cancelling does.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.PendingOrderActivity;

import java.util.List;

/**
 * Unsettled crypto orders. Each row shows date, description, volume, price and status; its cancel
 * button hands the order to the screen.
 */
public class PendingOrderAdapter extends RecyclerView.Adapter<PendingOrderAdapter.ViewHolder> {

    private Context context;
    private List<PendingOrderActivity> orders;
    private PendingOrderAdapter_interFace listener;

    public PendingOrderAdapter(Context context, List<PendingOrderActivity> orders, PendingOrderAdapter_interFace listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.portfolio_pending_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click lambda captures this row's order. Because the listener is replaced on
        // each bind, a recycled holder's button reports the order it currently shows.
        final PendingOrderActivity order = orders.get(position);
        holder.order_date.setText(order.getDate());
        holder.order_description.setText(order.getDesc());
        // Volume and symbol are joined with one space; for example, volume 0.5 and symbol ETH give
        // "0.5 ETH".
        holder.order_volume.setText(order.getVolume() + " " + order.getCryptoCurrencySymbol());
        holder.order_price.setText(order.getDisplayPrice());
        holder.order_status.setText(order.getCurrentStatus());
        holder.btn_cancel_order.setOnClickListener(view -> listener.list(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView order_date, order_description, order_volume, order_price, order_status;
        MyButton btn_cancel_order;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            order_date = itemView.findViewById(R.id.order_date);
            order_description = itemView.findViewById(R.id.order_description);
            order_volume = itemView.findViewById(R.id.order_volume);
            order_price = itemView.findViewById(R.id.order_price);
            order_status = itemView.findViewById(R.id.order_status);
            btn_cancel_order = itemView.findViewById(R.id.btn_cancel_order);
        }
    }

    /**
     * Callback for the cancel button; list receives the order whose row was tapped.
     */
    public interface PendingOrderAdapter_interFace {
        void list(PendingOrderActivity pa);
    }
}
