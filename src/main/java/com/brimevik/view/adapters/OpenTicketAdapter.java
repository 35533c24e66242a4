/*
 * Binds ticket entry maps to RecyclerView rows through FragmentopenticketadapterBinding, writing
 * each map value into a text view. The add and close controls are hidden on every row. When an
 * entry's "fileName" is present and non-empty, the attach row is shown and its click passes
 * "fileName" and "orgFileName" to the OnItemSelectionTicket given at construction; otherwise the
 * attach row is hidden.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.FragmentopenticketadapterBinding;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;
import java.util.Map;

/**
 * Entries of one ticket (its notes and comments), read only. An entry with an attachment shows the
 * attach row; tapping it hands the stored and the original file name to getItem1 for download.
 */
public class OpenTicketAdapter extends RecyclerView.Adapter<OpenTicketAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> list;
    /**
     * Called directly from the attach-row click, so it must be non-null whenever any entry carries
     * a file name.
     */
    private OnItemSelectionTicket onItemSelectionTicket;

    public OpenTicketAdapter(Context context, List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.context = context;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentopenticketadapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Map<String, Object> ticket = list.get(position);
        // String.valueOf writes "null" for a missing key, so an absent field shows that word
        // rather than staying blank.
        holder.binding.tvTicketID.setText(String.valueOf(ticket.get("ticketId")));
        holder.binding.tvNotes.setText(String.valueOf(ticket.get("notes")));
        holder.binding.tvCreatedDate.setText(String.valueOf(ticket.get("createDate")));
        holder.binding.tvCreatedBY.setText(String.valueOf(ticket.get("createdBy")));
        holder.binding.tvStatus.setText(String.valueOf(ticket.get("status")));
        holder.binding.tvOrderID.setText(String.valueOf(ticket.get("mobileWalletNumber")));
        // Hidden on every bind, so these rows stay read-only whatever the layout's defaults are.
        holder.binding.tvAdd.setVisibility(View.GONE);
        holder.binding.tvClose.setVisibility(View.GONE);

        // A null name and an empty name both count as no attachment. The map is held in a final
        // local so the click lambda captures this row's entry.
        if (ticket.get("fileName") != null && !ticket.get("fileName").equals("")) {
            holder.binding.lvAttachfile.setVisibility(View.VISIBLE);
            holder.binding.lvAttachfile.setOnClickListener(view ->
                    onItemSelectionTicket.getItem1(ticket.get("fileName"), ticket.get("orgFileName")));
        } else {
            // Hiding the row here also covers recycled holders, whose attach row may still be
            // visible and wired to an earlier entry.
            holder.binding.lvAttachfile.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FragmentopenticketadapterBinding binding;

        public ViewHolder(FragmentopenticketadapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
