/*
 * Lists payment locations by name and reports the tapped entry to an OnItemSelection callback.
 * Each row's name comes from the location nested in a bank list entry's additional info. The list
 * is given at construction and replaced with updateList, which redraws all rows.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.SegueBankList;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class PaymentLocationListAdapter extends RecyclerView.Adapter<PaymentLocationListAdapter.ViewHolder> {
    public ArrayList<SegueBankList.Datum> list;

    Context context;
    private OnItemSelection onSelectItem;

    public PaymentLocationListAdapter(Context context, ArrayList<SegueBankList.Datum> list,
                                      OnItemSelection onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_name, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads addtionalInfo.location.locationName, so every entry needs both nested objects set.
        holder.locationName.setText(list.get(position).addtionalInfo.location.locationName);
        // Set on every bind, replacing the listener from the row's previous binding. It captures
        // the position passed to this bind.
        holder.locationName.setOnClickListener(v -> {
            // With no callback, taps on a name do nothing instead of failing.
            if (onSelectItem == null) {
                return;
            }
            onSelectItem.getItem(list.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(ArrayList<SegueBankList.Datum> segueBankLists) {
        this.list = segueBankLists;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView locationName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.locationName);
            // Taps outside the name text reach the holder's onClick, which takes no action;
            // selection comes only from the name view's listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
