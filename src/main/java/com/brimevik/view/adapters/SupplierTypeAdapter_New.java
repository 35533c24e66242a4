/*
 * Shows each SupplierTypeList as an item_supplier_name tile in a RecyclerView and toggles it on
 * tap. The holder registers itself as the tile's click listener. onClick flips the model's
 * selected flag in the shared list and asks the adapter to rebind that one position, and
 * onBindViewHolder redraws the tile's alpha from the flag. The state lives in the list objects
 * rather than the views, so it survives recycling.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.view.activity.ChannelColor;

import java.util.ArrayList;

/**
 * Supplier types as tiles the user switches on and off. A tap toggles the type's selected flag,
 * which the screen reads when it asks for suppliers; selected tiles are opaque, the others dimmed.
 */
public class SupplierTypeAdapter_New extends RecyclerView.Adapter<SupplierTypeAdapter_New.ViewHolder> {

    private ArrayList<SupplierTypeList> supplierTypeList;
    private Activity activity;

    public SupplierTypeAdapter_New(ArrayList<SupplierTypeList> supplierTypeList, Activity activity) {
        this.supplierTypeList = supplierTypeList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupplierTypeList type = supplierTypeList.get(position);
        holder.btnTitle.setText(type.getTypeName());
        // Full opacity marks a selected type and half opacity an unselected one; for example, a
        // type tapped twice returns to 0.5.
        holder.btnTitle.setAlpha(type.isSelected() ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tiles are shown; the other methods read the list
        // without this check.
        return supplierTypeList == null ? 0 : supplierTypeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyButton btnTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnTitle = itemView.findViewById(R.id.btn_title);
            btnTitle.setOnClickListener(this);
            // The channel-color background is applied once, when the holder is created, not on
            // each bind.
            ChannelColor.dynamicBackgroundResource(btnTitle, activity);
        }

        @Override
        public void onClick(View v) {
            SupplierTypeList type = supplierTypeList.get(getAdapterPosition());
            type.setSelected(!type.isSelected());
            // Rebinding only this position reruns onBindViewHolder for it, which updates the alpha
            // and leaves other tiles untouched.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
