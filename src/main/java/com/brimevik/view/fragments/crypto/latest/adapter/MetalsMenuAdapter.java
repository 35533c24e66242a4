/*
 * Renders MetalType items as symbol labels, with one item at a time marked selected through its
 * own flag. A tap clears every item's flag, marks the tapped one and passes it to OnItemSelection.
 * It then rebinds all labels so only that one gets the button background and blue text.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.metal.MetalType;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.List;

public class MetalsMenuAdapter extends RecyclerView.Adapter<MetalsMenuAdapter.ViewHolder> {

    private Context mCtx;
    private List<MetalType> metalList;
    private OnItemSelection listener;

    public MetalsMenuAdapter() {

    }

    public MetalsMenuAdapter(Context mCtx, OnItemSelection listener, List<MetalType> metalsList) {
        this.mCtx = mCtx;
        this.metalList = metalsList;
        this.listener = listener;
    }

    /**
     * Null or empty input keeps the current items. Otherwise the constructor's list is cleared and
     * refilled in place.
     */
    public void setListData(List<MetalType> metalsList) {
        if (metalsList != null && metalsList.size() > 0) {
            metalList.clear();
            metalList.addAll(metalsList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made through it, such as selection flags, show up at the
     * next rebind.
     */
    public List<MetalType> getListData(){
        return  metalList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.inflate_currency_menu, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textCryptoName.setText(metalList.get(position).getCurrencySymbol());
        // The selected label gets the button drawable; the other branch resets to transparent and
        // the default text colour, undoing any highlight left on a recycled label.
        if(metalList.get(position).isSelected()){
            holder.textCryptoName.setBackground(mCtx.getDrawable(R.drawable.bg_trade_button));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.blue_strip));
        }else{
            holder.textCryptoName.setBackgroundColor(Color.TRANSPARENT);
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.text_color));
        }
        // The position is the one from this bind, and the rebind after each tap refreshes it for
        // every label.
        holder.textCryptoName.setOnClickListener(view -> {
            for (MetalType metalType : metalList)
                metalType.setSelected(false);
            metalList.get(position).setSelected(true);
            listener.getItem(metalList.get(position));
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        if (metalList != null)
            return metalList.size();
        else
            return 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textCryptoName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
        }
    }
}
