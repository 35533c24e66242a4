/*
 * Shows charity names from a list of maps, one row each, and forwards row taps with their adapter
 * position to a RecyclerViewClick listener.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Charity_Details_Signup_Adpater extends RecyclerView.Adapter<Charity_Details_Signup_Adpater.ViewHolder> {

    Context context;
    List<Map<String,Object>> list;
    RecyclerViewClick listener;

    public Charity_Details_Signup_Adpater(Context context, List<Map<String,Object>> list, RecyclerViewClick listener)
    {
        this.context = context;
        this.list=list;
        this.listener=listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String,Object> Signuplist = list.get(position);
        // Each map must be a HashMap holding a non-null "charityName"; otherwise the cast or the
        // toString call throws.
        HashMap<String,Object> mapData= (HashMap<String, Object>) Signuplist;
        holder.dropdown_text.setText(mapData.get("charityName").toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for row taps; it receives the tapped view and its adapter position.
     */
    public interface RecyclerViewClick
    {
        void onClick(View v,int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(View view) {
            super(view);
            dropdown_text = (MyTextView) view.findViewById(R.id.dropdown_text);
            // The holder itself handles clicks on the whole row view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
                // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
                // (-1) if the item is no longer in the adapter.
                listener.onClick(view,getAdapterPosition());
        }

    }
}
