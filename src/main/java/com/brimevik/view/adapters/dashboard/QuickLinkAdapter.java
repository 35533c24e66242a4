/*
 * Shows dashboard tiles in a RecyclerView, each an icon and a title taken from an
 * AppDashboardItem, and hands a tapped tile's item to an OnItemSelection callback. The adapter
 * keeps the list object it was given. refreshList replaces that list's contents in place and then
 * notifies the view, so the caller's list changes too. The click handler is set again on each bind
 * and captures that position's item, so a recycled tile reports the item from its latest bind.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Quick-link tiles of the dashboard (icon and title). A tap hands the tile's item to onSelectItem.
 */
public class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.ViewHolder> {

    private Context context;
    private ArrayList<AppDashboardItem> listItems;
    private OnItemSelection onSelectItem;

    public QuickLinkAdapter(Context context, ArrayList<AppDashboardItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * Null or empty input is ignored and the current tiles stay on screen. Otherwise the whole
     * list is swapped and every row is rebound, e.g. 3 old tiles and 5 new ones end with 5 tiles.
     */
    public void refreshList(ArrayList<AppDashboardItem> items) {
        if (items != null && items.size() > 0) {
            listItems.clear();
            listItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wireless_menus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AppDashboardItem item = listItems.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.imgMenu.setImageResource(item.getIcon());
        holder.rlMenu.setOnClickListener(v -> {
            // A null callback makes taps do nothing instead of throwing.
            if (onSelectItem == null) return;
            onSelectItem.getItem(item);
        });
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
