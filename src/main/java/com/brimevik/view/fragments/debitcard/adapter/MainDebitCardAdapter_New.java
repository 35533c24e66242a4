/*
 * Shows the debit-card menu as tiles, each with a title re-cased by setCaptitalize and an icon.
 * Tapping a tile passes its VirtualMenuItem to the OnItemSelection given at construction.
 * refreshList replaces the tiles in place but ignores empty input, and the counter badge is hidden
 * on every bind.
 */
package com.brimevik.view.fragments.debitcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

/**
 * Grid of the debit-card menu tiles: a re-cased title and an icon; a tap passes the tile's
 * VirtualMenuItem to OnItemSelection.
 */
public class MainDebitCardAdapter_New extends RecyclerView.Adapter<MainDebitCardAdapter_New.ViewHolder> {

    private ArrayList<VirtualMenuItem> listItems;
    private Context context;
    private OnItemSelection onSelectItem;

    public MainDebitCardAdapter_New(Context context, ArrayList<VirtualMenuItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * A null or empty list is ignored, so the current tiles stay rather than being cleared.
     */
    public void refreshList(ArrayList<VirtualMenuItem> mlistItems) {
        if (mlistItems != null && mlistItems.size() > 0) {
            this.listItems.clear();
            this.listItems.addAll(mlistItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout parameters in the item layout are not applied
        // against the grid.
        View v = LayoutInflater.from(context).inflate(R.layout.inflate_menu_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(setCaptitalize(listItems.get(position).getTitle()));
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The lambda uses the position from bind time to pick the item; without a listener a tap
        // does nothing.
        holder.rlMenu.setOnClickListener(view -> {
            if (onSelectItem == null) return;
            onSelectItem.getItem(listItems.get(position));
        });
        // The badge is hidden on every bind, so recycled tiles never show it.
        holder.notificationCounter.setVisibility(View.GONE);
    }

    /**
     * Splits the title on spaces and skips empty words, so repeated spaces collapse to one. A word
     * containing "/" has each non-empty part capitalized, e.g. "TOP/UP" becomes "Top/Up". The
     * listed abbreviations are kept unchanged, and every other word gets an upper-case first
     * letter with the rest lower case, e.g. "ATM CARD PIN" becomes "ATM Card PIN". The trailing
     * space is trimmed.
     */
    private String setCaptitalize(String title) {
        StringBuilder returnText = new StringBuilder();
        for (String word : title.split(" ")) {
            if (word.isEmpty()) continue;
            String[] parts = word.split("/");
            if (parts.length > 1) {
                StringBuilder sb = new StringBuilder();
                for (String part : parts) {
                    if (part.isEmpty()) continue;
                    sb.append(part.substring(0, 1).toUpperCase()).append(part.substring(1).toLowerCase()).append("/");
                }
                // The last "/" is dropped; if every part was empty, as in "//", the word stays as
                // it was.
                word = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : word;
            } else {
                // The match is case-sensitive, so "atm" is not kept and becomes "Atm".
                switch (word) {
                    case "US":
                    case "PIN":
                    case "ID":
                    case "ILD":
                    case "ATM":
                        break;
                    default:
                        word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
                        break;
                }
            }
            returnText.append(word).append(" ");
        }
        return returnText.toString().trim();
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;
        MyTextView notificationCounter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
            notificationCounter = itemView.findViewById(R.id.counter);
        }
    }
}
