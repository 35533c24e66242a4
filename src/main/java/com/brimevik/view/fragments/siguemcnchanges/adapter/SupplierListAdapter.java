/*
 * Shows supplier types as buttons, one per SupplierTypeList, and tracks which one was chosen last.
 * A button is enabled only when its model reports isSelected. Only such a button, when tapped,
 * notifies the listener and becomes lastselectedPosition. The tap then triggers a redraw, so the
 * chosen button turns fully opaque and the rest dim. updateList replaces the list.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.model.SegueBankList;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.view.activity.ChannelColor;

import java.util.ArrayList;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.ViewHolder> {
    public ArrayList<SegueBankList.Datum> list;

    Context context;
    /**
     * Starts empty, so no buttons show until updateList is called.
     */
    private ArrayList<SupplierTypeList> mAllTransactionList = new ArrayList<>();
    private CustomItemClickListener onSelectItem;
    /**
     * Starts at 0, so the first item is highlighted before any tap. updateList does not reset it,
     * so a new list keeps the same index highlighted.
     */
    private int lastselectedPosition = 0;

    public SupplierListAdapter(Context context,
                               CustomItemClickListener onSelectItem) {
        this.context = context;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SupplierTypeList model = mAllTransactionList.get(position);

        holder.btnTitle.setText(model.getTypeName());
        // A disabled button performs no clicks, so a model with isSelected false cannot be tapped;
        // onClick checks the flag as well.
        holder.btnTitle.setEnabled(model.isSelected());

        // the last chosen supplier is shown fully opaque, the others dimmed
        if (lastselectedPosition == position) {
            holder.btnTitle.setAlpha((float) 1);
        } else {

            holder.btnTitle.setAlpha((float) 0.5);
        }


    }

    @Override
    public int getItemCount() {
        // Equals the list size, giving 0 for an empty list.
        return mAllTransactionList.size() > 0 ? mAllTransactionList.size() : 0;
    }

    public void updateList(ArrayList<SupplierTypeList> mAllTransactionList) {
        this.mAllTransactionList = mAllTransactionList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyButton btnTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btnTitle = itemView.findViewById(R.id.btn_title);
            btnTitle.setOnClickListener(this);
            ChannelColor.dynamicBackgroundResource(btnTitle, context);

        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Only items whose model reports isSelected react; taps on any other item are dropped.
            if (mAllTransactionList.get(getAdapterPosition()).isSelected()) {
                onSelectItem.onItemClick(v, getAdapterPosition());
                // Stored after the listener runs. notifyDataSetChanged then rebinds every row, so
                // both the old and the new highlight update.
                lastselectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }

        }
    }
}
