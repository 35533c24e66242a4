/*
 * RecyclerView adapter that shows each RuleList's description as one row, reusing the dropdown row
 * layout usage_history_dropdown_view. Each holder finds its single text view once, when created.
 * onBindViewHolder only sets text, so the rule list is read but never changed.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.RuleList;

import java.util.ArrayList;

/**
 * The biller's rules shown on the bill-pay confirmation, one line each.
 */
public class RuleListAdapter extends RecyclerView.Adapter<RuleListAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<RuleList> rules;

    public RuleListAdapter(Activity activity, ArrayList<RuleList> rules) {
        this.activity = activity;
        this.rules = rules;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared layout is inflated against the parent but not attached, as RecyclerView
        // requires, so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dropdown_text.setText(rules.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder; every later bind reuses it.
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
        }
    }
}
