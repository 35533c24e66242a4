/*
 * Renders cancellable transfers and keeps a single selected row in selectedPosition. Taps on the
 * radio button update that index, report it to onSelectItem and redraw every row, so only the
 * chosen row stays checked. Print receipt reports its position through the same callback, so the
 * caller tells the two actions apart by the clicked view. updateList replaces the data and clears
 * the selection.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.databinding.ItemCancelTransactionBinding;
import com.brimevik.model.SigueChanges.AllSigueTransactionModel;

import java.util.ArrayList;

/**
 * Cancellable Sigue transfers. The radio button picks the transfer to cancel (one at a time) and
 * print receipt opens its receipt; both go to onSelectItem with the row position. There are no rows
 * until updateList is called.
 */
public class CancelTransactionAdapter extends RecyclerView.Adapter<CancelTransactionAdapter.ViewHolder> {
    private Activity activity;
    private CustomItemClickListener onSelectItem;
    /**
     * Starts empty so getItemCount works before updateList is called.
     */
    private ArrayList<AllSigueTransactionModel> mAllTransactionList = new ArrayList<>();
    /**
     * -1 means no row is selected, so no radio button starts checked.
     */
    private int selectedPosition = -1;

    public CancelTransactionAdapter(Activity activity, CustomItemClickListener onSelectItem) {
        this.activity = activity;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCancelTransactionBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllSigueTransactionModel model = mAllTransactionList.get(position);
        holder.binding.transactionNumber.setText(model.transactionNumber);
        holder.binding.transactionDate.setText(model.transactionDate);
        holder.binding.recipientName.setText(model.recipientName);
        holder.binding.transferAmount.setText(model.totalAmount);
        holder.binding.delivery.setText(model.paymethodName);
        // Checked state is recomputed on every bind, so recycled rows do not keep an old check.
        holder.binding.radioSelect.setChecked(position == selectedPosition);
        holder.binding.radioSelect.setOnClickListener(v -> {
            // getAdapterPosition gives the row's current position, which can differ from the
            // position captured at bind time after changes.
            selectedPosition = holder.getAdapterPosition();
            onSelectItem.onItemClick(v, selectedPosition);
            // Redrawing all rows unchecks the previously selected row.
            notifyDataSetChanged();
        });
        // Print receipt reports its position without changing the selection.
        holder.binding.printReceipt.setOnClickListener(v -> onSelectItem.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mAllTransactionList.size();
    }

    public void updateList(ArrayList<AllSigueTransactionModel> mAllTransactionList) {
        // A null list becomes an empty list, so binding and counting never see null.
        this.mAllTransactionList = mAllTransactionList == null ? new ArrayList<>() : mAllTransactionList;
        // The selection is cleared because an old index would point at a different transfer in the
        // new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemCancelTransactionBinding binding;

        ViewHolder(ItemCancelTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
