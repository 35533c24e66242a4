/*
 * Shows each map's "name" as an underlined label in a RecyclerView and reports a tap on the row's
 * container to OnItemSelection as the bound position.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.List;
import java.util.Map;

public class Legal_Adapter extends RecyclerView.Adapter<Legal_Adapter.ViewHolder> {

    Context context;

    RecyclerViewClick listener;
    private OnItemSelection onItemSelection;
    List<Map<String, Object>> list;


    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }

    public Legal_Adapter(Context context, List<Map<String, Object>> list, OnItemSelection onItemSelection) {
        this.context = context;
        this.list = list;
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.legal_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name key must be present and non-null, since toString is called on it directly.
        holder.tvlegalLink.setText(list.get(position).get("name").toString());
        // The underline flag is ORed into the existing paint flags, so other flags stay set, and
        // applying it again on a recycled holder changes nothing.
        holder.tvlegalLink.setPaintFlags(holder.tvlegalLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener replaces the old one on each bind; it captures this bind's position
        // rather than calling getAdapterPosition at click time.
        holder.lv_legal.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                onItemSelection.getItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds only view references; taps are wired in onBindViewHolder, not here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MyTextView tvlegalLink;
        LinearLayout lv_legal;


        public ViewHolder(View v) {
            super(v);


            tvlegalLink = (MyTextView) v.findViewById(R.id.tvlegalLink);
            lv_legal = (LinearLayout) v.findViewById(R.id.lv_legal);
        }


    }
}
