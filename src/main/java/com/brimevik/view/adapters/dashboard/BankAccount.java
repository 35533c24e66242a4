/*
 * Lists accounts in a RecyclerView, showing each map's "displayName" value as one dropdown row.
 * Each ViewHolder listens for clicks on its whole row and passes the view and adapter position to
 * the RecyclerViewClick given at construction. The list and the listener are held by reference and
 * must not be null when rows are bound or clicked.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankAccount extends RecyclerView.Adapter<BankAccount.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick banklistener;

    public BankAccount(Context context, List<Map<String, Object>> list, RecyclerViewClick listener) {
        this.context = context;
        this.list = list;
        this.banklistener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The element must be a HashMap with a "displayName" entry, or the cast or toString
        // throws.
        HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
        holder.dropdown_text.setText(map.get("displayName").toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = (MyTextView) itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row's item was
            // removed before the click was handled, so the listener can receive -1.
            banklistener.onClick(view, this.getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }

}
