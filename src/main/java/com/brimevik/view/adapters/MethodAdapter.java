/*
 * Shows the "methodName" value of each map in a list as a RecyclerView dropdown row. A tap on a
 * row is reported to the RecyclerViewClick listener with the tapped view and the row's current
 * adapter position. The listener is given once at construction and shared by all rows.
 */
package com.brimevik.view.adapters;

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

public class MethodAdapter extends RecyclerView.Adapter<MethodAdapter.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public MethodAdapter(Context context, List<Map<String, Object>> list, MethodAdapter.RecyclerViewClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int beforeloadsize) {
        // Each row uses the dropdown item layout, inflated with attachToRoot false so that
        // RecyclerView adds it to the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each list item must be a HashMap that holds "methodName", because the cast and toString
        // both require it.
        HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);

            holder.dropdown_text.setText(map.get("methodName").toString());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            // The holder acts as its own click listener and is set once when the row is created.
            // Rebinding therefore never stacks listeners.
            itemView.setOnClickListener(ViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the position at tap time rather than at bind time, and it
            // returns RecyclerView.NO_POSITION (-1) while the item is being removed.
            listener.onClick(v, getAdapterPosition());
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped row view and its
     * position.
     */
    public interface RecyclerViewClick {

        void onClick(View v, int position);
    }


}
