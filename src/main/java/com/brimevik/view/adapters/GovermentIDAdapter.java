/*
 * Fills a dropdown-style RecyclerView with one text row per map. The label comes from "name" when
 * isSignup is true and from "documentName" otherwise. Each tap is reported to the
 * RecyclerViewClick given at construction, together with the row's adapter position.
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

//Lists document names, or plain names when used during signup
public class GovermentIDAdapter extends RecyclerView.Adapter<GovermentIDAdapter.ViewHolder> {

    Context context;

    RecyclerViewClick listener;
    List<Map<String, Object>> list;
    /**
     * Fixed at construction and applied to every row; it only selects which map key supplies the
     * label.
     */
    private boolean isSignup;


    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }

    public GovermentIDAdapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener, boolean isSignup) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isSignup = isSignup;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each list element must be a HashMap, or this cast throws ClassCastException.
        HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(position);

        // The chosen key must be present with a non-null value, since toString is called on it
        // without a check.
        if (isSignup) holder.dropdown_text.setText(hashMap.get("name").toString());
        else
            holder.dropdown_text.setText(hashMap.get("documentName").toString());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyTextView dropdown_text;

        public ViewHolder(View v) {
            super(v);

            dropdown_text = (MyTextView) v.findViewById(R.id.dropdown_text);
            v.setOnClickListener(this);
        }

        public void onClick(View v) {
            // The listener is used without a null check, so the constructor must receive a
            // non-null one; the position can be -1 if the row is tapped while its removal is
            // pending.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
