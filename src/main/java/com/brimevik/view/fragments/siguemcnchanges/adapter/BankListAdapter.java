/*
 * Binds each bank Datum to a row showing its agent name and payment method. The whole row is the
 * tap target and passes the Datum itself, not its position, to onSelectItem. updateList swaps in a
 * new list and redraws every row.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.ItemBankNameBinding;
import com.brimevik.model.SegueBankList;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Lists the banks a Sigue bank deposit can go to. Tapping a bank hands its Datum to onSelectItem.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Assumes each Datum has a non-null addtionalInfo when bound; a null list shows no rows.
     */
    private ArrayList<SegueBankList.Datum> list;
    /**
     * May be null, in which case taps do nothing.
     */
    private OnItemSelection onSelectItem;

    public BankListAdapter(Activity activity, ArrayList<SegueBankList.Datum> list, OnItemSelection onSelectItem) {
        this.activity = activity;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBankNameBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SegueBankList.Datum datum = list.get(position);
        holder.binding.bankName.setText(datum.addtionalInfo.agentName);
        holder.binding.values.setText(datum.addtionalInfo.paymentMethod);
        // The click listener captures this row's datum, so a rebound row reports its new bank.
        holder.binding.banklist.setOnClickListener(v -> {
            if (onSelectItem != null) {
                onSelectItem.getItem(datum);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    public void updateList(ArrayList<SegueBankList.Datum> list) {
        // Replaces the list reference without copying it and does not check for null; getItemCount
        // handles null.
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemBankNameBinding binding;

        ViewHolder(ItemBankNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
