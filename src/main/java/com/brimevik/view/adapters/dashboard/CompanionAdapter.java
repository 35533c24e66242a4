/*
 * Binds a list of maps to single-text rows in a RecyclerView and forwards row taps to a callback
 * supplied by the caller. onCreateViewHolder inflates a row, and its ViewHolder registers itself
 * as that row's click handler once. onBindViewHolder only rewrites the text, so recycled rows keep
 * the handler. A tap passes the view and the holder's current adapter position to
 * RecyclerViewClick, and the caller uses that position to look up the chosen map in the list it
 * gave.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

/**
 * Companion cards as dropdown rows, each showing the holder's first name and the card number. A tap
 * reports the position.
 */
public class CompanionAdapter extends RecyclerView.Adapter<CompanionAdapter.ViewHolder> {

    Activity activity;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public CompanionAdapter(Activity activity, List<Map<String, Object>> list, RecyclerViewClick listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> map = list.get(position);
        // Builds the label by string concatenation, e.g. firstName Ana and cardNumber 1234 give
        // "Ana (1234)". A missing key prints as the text null.
        holder.dropdown_text.setText(map.get("firstName") + " (" + map.get("cardNumber") + ")");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is called without a check, so the constructor must receive a non-null
            // one.
            listener.onClick(view, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View v, int position);
    }
}
