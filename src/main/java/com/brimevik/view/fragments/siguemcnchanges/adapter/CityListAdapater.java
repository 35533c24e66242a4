/*
 * Binds each city found by the search to a row with its city and state names. Tapping the row
 * passes the CityList_Model itself to onSelectItem. The list is fixed when the adapter is
 * constructed; no method here replaces it.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.ItemCityNameBinding;
import com.brimevik.model.SigueChanges.CityList_Model;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Lists the cities found by the Sigue city search (city and state). Tapping a city hands it to
 * onSelectItem.
 */
public class CityListAdapater extends RecyclerView.Adapter<CityListAdapater.ViewHolder> {
    private Activity activity;
    /**
     * Used by reference and never copied; a null list shows no rows.
     */
    private ArrayList<CityList_Model> list;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemSelection onSelectItem;

    public CityListAdapater(Activity activity, ArrayList<CityList_Model> list, OnItemSelection onSelectItem) {
        this.activity = activity;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCityNameBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityList_Model city = list.get(position);
        holder.binding.cityName.setText(city.getCityName());
        holder.binding.state.setText(city.getStateName());
        // The listener captures the city bound now, so a recycled row reports the city it
        // currently shows.
        holder.binding.contactlist.setOnClickListener(v -> {
            if (onSelectItem != null) {
                // The callback receives the model object, not the row position.
                onSelectItem.getItem(city);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemCityNameBinding binding;

        ViewHolder(ItemCityNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
