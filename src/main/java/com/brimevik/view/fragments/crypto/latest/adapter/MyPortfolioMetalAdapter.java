/*
 * Binds MyPortfolioMetals entries to rows and tracks one selected row index. refreshList refills
 * the list given to the constructor in place and resets the selection to the first row. A tap
 * stores that row as selected, hands its metal to OnItemSelection, and redraws all rows so that
 * only one row is grey.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.databinding.InflatePortfolioMetalsBinding;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Metal portfolio rows showing name, holding, unit and current value. The row at index selected
 * gets a grey background.
 */
public class MyPortfolioMetalAdapter extends RecyclerView.Adapter<MyPortfolioMetalAdapter.MetalViewHolder> {

    private Context mCtx;
    private ArrayList<MyPortfolioMetals> metalList;
    /**
     * Index into metalList of the highlighted row; 0 highlights the first row by default.
     */
    private int selected = 0;
    private OnItemSelection onItemSelection;

    public MyPortfolioMetalAdapter(Context mCtx, ArrayList<MyPortfolioMetals> metalList, OnItemSelection onItemSelection) {
        this.mCtx = mCtx;
        this.metalList = metalList;
        this.onItemSelection = onItemSelection;
    }

    /**
     * Clears and refills the constructor's list rather than swapping references; a null list
     * leaves no rows.
     */
    public void refreshList(ArrayList<MyPortfolioMetals> list) {
        metalList.clear();
        if (list != null) {
            metalList.addAll(list);
        }
        selected = 0;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the caller has to notify the adapter for the highlight to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public MetalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MetalViewHolder(InflatePortfolioMetalsBinding.inflate(LayoutInflater.from(mCtx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MetalViewHolder holder, int position) {
        MyPortfolioMetals metal = metalList.get(position);
        InflatePortfolioMetalsBinding binding = holder.binding;
        String symbol = metal.getCurrencySymbol();
        binding.metalName.setText(metal.getCurrencyName() + " (" + symbol + ")");
        // Concatenating with "" turns the numeric value into text for setText.
        binding.metalCurrentQuantity.setText("" + metal.getEachCurrencyTotalValue());
        binding.metalUnit.setText(symbol);
        binding.metalTotalvalue.setText("" + metal.getCurrencyValue());
        // "AU" and "AG" (any case) get the gold and silver images; any other symbol clears the
        // image, so a recycled row does not keep the previous metal's picture.
        if ("AU".equalsIgnoreCase(symbol)) {
            binding.imgMetal.setImageResource(R.drawable.bg_gold);
        } else if ("AG".equalsIgnoreCase(symbol)) {
            binding.imgMetal.setImageResource(R.drawable.bg_silver);
        } else {
            binding.imgMetal.setImageDrawable(null);
        }
        // With selected = 2, row 2 is drawn grey and every other row white.
        binding.llCurrency.setBackgroundColor(Color.parseColor(position == selected ? "#D8D8D8" : "#ffffff"));
        binding.llCurrency.setOnClickListener(v -> {
            // The holder's current adapter position is stored, not the position captured at bind
            // time.
            selected = holder.getAdapterPosition();
            // With no listener the index still changes, but the rows are not redrawn until the
            // next refresh.
            if (onItemSelection == null)
                return;
            onItemSelection.getItem(metal);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return metalList == null ? 0 : metalList.size();
    }

    class MetalViewHolder extends RecyclerView.ViewHolder {
        InflatePortfolioMetalsBinding binding;

        MetalViewHolder(InflatePortfolioMetalsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
