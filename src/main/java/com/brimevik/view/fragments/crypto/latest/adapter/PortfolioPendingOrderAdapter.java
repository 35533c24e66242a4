/*
 * Lists pending orders with date, description, volume, price and status, each row with a cancel
 * button. refreshList replaces the rows by refilling the constructor's list in place. The adapter
 * does no cancelling itself: a tap hands that row's PendingOrderActivity to the
 * OnPendingOrderCancel given at construction.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.PendingOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unsettled orders of the portfolio; the cancel button of a row hands its order to
 * OnPendingOrderCancel.
 */
public class PortfolioPendingOrderAdapter extends RecyclerView.Adapter<PortfolioPendingOrderAdapter.OrderViewHolder> {

    /**
     * Receives the exact order object bound to the tapped row.
     */
    public interface OnPendingOrderCancel {
        void onCancelOrder(PendingOrderActivity activity);
    }

    private Activity activity;
    private ArrayList<PendingOrderActivity> orderList;
    private OnPendingOrderCancel onPendingOrderCancel;

    public PortfolioPendingOrderAdapter(Activity activity, ArrayList<PendingOrderActivity> orderList, OnPendingOrderCancel onPendingOrderCancel) {
        this.activity = activity;
        this.orderList = orderList;
        this.onPendingOrderCancel = onPendingOrderCancel;
    }

    /**
     * Clears the list passed to the constructor and copies the new entries into it; null leaves
     * the list empty.
     */
    public void refreshList(List<PendingOrderActivity> list) {
        orderList.clear();
        if (list != null) {
            orderList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.portfolio_pending_order_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        PendingOrderActivity order = orderList.get(position);
        holder.orderDate.setText(order.getDate());
        String description = order.getDescription1();
        // An empty description1 falls back to getDesc; otherwise the two description parts are
        // joined by a space, e.g. "Buy" and "BTC" give "Buy BTC".
        holder.orderDescription.setText(description.isEmpty() ? order.getDesc() : description + " " + order.getDescription2());
        // Volume followed by the symbol, e.g. 0.5 and "ETH" give "0.5 ETH".
        holder.orderVolume.setText(order.getVolume() + " " + order.getCryptoCurrencySymbol());
        holder.orderPrice.setText(order.getDisplayPrice());
        holder.orderStatus.setText(order.getCurrentStatus());
        // Set on every bind, replacing a recycled holder's old listener, so the button acts on the
        // order now shown.
        holder.btnCancelOrder.setOnClickListener(v -> {
            // Without a callback the button does nothing.
            if (onPendingOrderCancel != null) {
                onPendingOrderCancel.onCancelOrder(order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        MyTextView orderDate, orderDescription, orderVolume, orderPrice, orderStatus;
        MyButton btnCancelOrder;

        OrderViewHolder(View itemView) {
            super(itemView);
            orderDate = itemView.findViewById(R.id.order_date);
            orderDescription = itemView.findViewById(R.id.order_description);
            orderVolume = itemView.findViewById(R.id.order_volume);
            orderPrice = itemView.findViewById(R.id.order_price);
            orderStatus = itemView.findViewById(R.id.order_status);
            btnCancelOrder = itemView.findViewById(R.id.btn_cancel_order);
        }
    }
}
