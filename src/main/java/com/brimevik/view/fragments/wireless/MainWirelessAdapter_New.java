/*
 * Binds a list of AppSettingItem entries into menu rows, each showing a re-cased title and an
 * icon, and passes a tapped row's item to the OnItemSelection callback. The adapter keeps the list
 * object it was given, and refreshList overwrites that object's contents. onBindViewHolder formats
 * the title through setCaptitalize, then gives the unsuspend-account entry its own title and icon.
 */
package com.brimevik.view.fragments.wireless;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppSettingItem;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class MainWirelessAdapter_New extends RecyclerView.Adapter<MainWirelessAdapter_New.ViewHolder> {
    private Context context;
    private ArrayList<AppSettingItem> listItems;
    private OnItemSelection onSelectItem;


    public MainWirelessAdapter_New(Context context, ArrayList<AppSettingItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;

    }


    /**
     * Clears and refills the same list object rather than swapping the reference, so the caller's
     * list changes too. A null or empty filtered list is ignored and the current rows stay on
     * screen.
     */
    public void refreshList(ArrayList<AppSettingItem> filteredList) {
        if (filteredList != null && filteredList.size() > 0) {
            listItems.clear();
            listItems.addAll(filteredList);
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, LayoutInflater does not apply the row root's XML layout params
        // against the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_wireless_menu, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        StringBuilder strBuilderLabel = setCaptitalize(position);
        holder.tvTitle.setText(strBuilderLabel.toString());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());

        // The listener reads the item at the position captured when the row was bound; with no
        // callback set, taps do nothing.
        holder.rlMenu.setOnClickListener(view -> {
            if (onSelectItem == null) {
                return;
            }
            onSelectItem.getItem(listItems.get(position));
        });

        // The title is compared case-insensitively with a string resource; on a match, both title
        // and icon are replaced. Any exception in this block is swallowed, leaving the title and
        // icon set above.
        try {
            if (listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_UNSUSPEND_ACCOUNT_SMALL))) {
                holder.tvTitle.setText(context.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
                if (Info.getPreferenceItem(context, "WirelessSuspend", "0").equalsIgnoreCase("1")) {
                    holder.imgMenu.setImageResource(R.drawable.icon_unsuspend);
                } else {
                    holder.imgMenu.setImageResource(R.drawable.icon_unsuspend);
                }
            } else {
                holder.imgMenu.setImageResource(listItems.get(position).getIcon());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Splits the title on spaces and capitalises each word (first character upper, rest lower),
     * e.g. "MY ACCOUNT" becomes "My Account ". A word containing '/' has each part capitalised, so
     * "TOP/UP" becomes "Top/Up". Exactly "US", "PIN" or "ID" stays unchanged. Every word is
     * followed by a space, so the result always ends with one.
     */
    private StringBuilder setCaptitalize(int position) {
        String str = listItems.get(position).getTitle();
        String[] words = str.split(" ");
        StringBuilder strBuilder = new StringBuilder();

        for (String word : words) {
            String[] singleWord = word.split("/");
            StringBuilder strBuilder1 = new StringBuilder();

            if (singleWord.length > 1) {
                for (String w : singleWord) {

                    String cap = w.substring(0, 1).toUpperCase() + w.substring(1).toLowerCase();
                    strBuilder1.append(cap + "/");
                }

                String string = strBuilder1.toString();
                // Removes the trailing '/' left by the loop above, e.g. "Top/Up/" becomes
                // "Top/Up".
                word = string.substring(0, string.length() - 1);
            } else {

                // Abbreviations keep their upper case
                switch (word) {
                    case "US":
                    case "PIN":
                    case "ID":
                        break;
                    default:
                        word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
                        break;
                }
            }

            strBuilder.append(word + " ");
        }

        return strBuilder;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * Looks up the row's title, icon and clickable container once per inflated row, for reuse on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(View viewItem) {
            super(viewItem);

            tvTitle = viewItem.findViewById(R.id.tv_title);
            imgMenu = viewItem.findViewById(R.id.img_menu);
            rlMenu = viewItem.findViewById(R.id.rl_menu);
        }
    }
}
