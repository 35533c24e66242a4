/*
 * Builds its list of names once, in the constructor, and shows one card per name. The list holds
 * at most the first and last name of Info.healthcustomerinfo. Tapping a card passes that name
 * string to OnItemSelection. Later changes to Info.healthcustomerinfo do not show until a new
 * adapter is created.
 */
package com.brimevik.view.fragments.myhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.InflateMemdRowBinding;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Carousel of the MyHealth (MeMD) members; the member is the policy holder of the MyHealth init
 * reply (Info.healthcustomerinfo). A tap passes the member's name to OnItemSelection.
 */
public class MEMDItemAdapter extends RecyclerView.Adapter<MEMDItemAdapter.ViewHolder> {

    private Context context;
    private OnItemSelection onItemSelection;
    private ArrayList<String> userNames = new ArrayList<>();

    public MEMDItemAdapter(Context context, OnItemSelection onItemSelection) {
        this.context = context;
        this.onItemSelection = onItemSelection;
        // When no customer info is loaded, the list stays empty and getItemCount returns 0, so no
        // card is shown.
        if (Info.healthcustomerinfo != null) {
            userNames.add(Info.healthcustomerinfo.getFirstName() + " " + Info.healthcustomerinfo.getLastName());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InflateMemdRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String userName = userNames.get(position);
        holder.binding.userName.setText(userName);
        // The listener is checked when the card is clicked, so a null listener gives cards that
        // ignore taps.
        holder.binding.cardCrypto.setOnClickListener(v -> {
            if (onItemSelection != null) {
                onItemSelection.getItem(userName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 0 or 1, since the constructor adds at most one name and nothing else changes the
        // list.
        return userNames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        InflateMemdRowBinding binding;

        ViewHolder(InflateMemdRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
