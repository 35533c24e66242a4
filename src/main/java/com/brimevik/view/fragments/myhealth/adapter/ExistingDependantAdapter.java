/*
 * Binds each ExistingDependents in the list to a row showing the full name, the relationship and a
 * policy link. The policy link's label depends on whether the dependant is already on the policy.
 * Both the modify link and the policy link call the same RecyclerViewClick, so the listener tells
 * them apart by the view it receives. The list is kept by reference, so a caller that changes it
 * must notify the adapter.
 */
package com.brimevik.view.fragments.myhealth.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.databinding.InflateExDependantRowBinding;
import com.brimevik.model.myhealth.ExistingDependents;

import java.util.ArrayList;

/**
 * Rows of the existing dependants: name, relationship, a modify link and a link that assigns the
 * dependant to the policy or removes it. Both links go to RecyclerViewClick with the row position.
 */
public class ExistingDependantAdapter extends RecyclerView.Adapter<ExistingDependantAdapter.ViewHolder> {

    /**
     * Receives the tapped link view, so one handler can serve both the modify link and the policy
     * link.
     */
    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }

    private Activity activity;
    private RecyclerViewClick listener;
    private ArrayList<ExistingDependents> dependents;

    public ExistingDependantAdapter(Activity activity, RecyclerViewClick listener, ArrayList<ExistingDependents> dependents) {
        this.activity = activity;
        this.listener = listener;
        this.dependents = dependents;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflateExDependantRowBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExistingDependents dependent = dependents.get(position);
        holder.binding.tvDependantName.setText(dependent.getFirstName() + " " + dependent.getLastName());
        holder.binding.tvDependentRelation.setText(dependent.getRelationshipText());
        // A dependant already on the policy gets the remove label; any other dependant gets the
        // assign label.
        holder.binding.tvAssignPolicy.setText(activity.getString(dependent.isPolicyAssigned() ? R.string.IDS_REMOVE_FROM_POLICY : R.string.IDS_ASSIGN_POLICY));
        // The position is read at click time, not at bind time, so a row that has moved reports
        // its current index. If the row is removed before the next layout, the position can be
        // RecyclerView.NO_POSITION (-1).
        holder.binding.tvModifyDependant.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        holder.binding.tvAssignPolicy.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the dependants
        // arrive.
        return dependents == null ? 0 : dependents.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        InflateExDependantRowBinding binding;

        ViewHolder(InflateExDependantRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
