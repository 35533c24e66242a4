/*
 * Binds AppSettingItem entries to item_setting_menu rows, each with an icon, a recased title and a
 * tap callback. An unread badge appears only on rows whose title matches the localized
 * notification or alerts string. The badge count comes from the static string Info.unreadCount,
 * which is read at bind time, so a new count shows only after a rebind such as refreshList.
 */
package com.brimevik.view.adapters;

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

public class SettingsAdapter_New extends RecyclerView.Adapter<SettingsAdapter_New.ViewHolder> {
    private ArrayList<AppSettingItem> listItems;
    private Context context;
    private OnItemSelection onSelectItem;

    public SettingsAdapter_New(Context context,
                               ArrayList<AppSettingItem> listItems,
                               OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * A null or empty list is ignored; passing the held list itself clears it and adds nothing
     * back.
     */
    public void refreshList(ArrayList<AppSettingItem> mlistItems) {
        if (mlistItems != null && mlistItems.size() > 0) {
            this.listItems.clear();
            this.listItems.addAll(mlistItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without a parent, so the root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_setting_menu, null);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StringBuilder returnText = setCaptitalize(position);

        holder.tvTitle.setText(returnText.toString());

        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The lambda looks up the item at tap time by the position captured at bind; with no
        // callback, the tap is ignored.
        holder.rlMenu.setOnClickListener(view -> {

            if (onSelectItem == null) return;
            onSelectItem.getItem(listItems.get(position));
        });

        // The titles are compared without regard to case against localized strings, so badge
        // placement follows the app language.
        if (listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_NOTIFICATION)) ||
                listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_ALERTS))){
            // When the count is null, the counter's visibility is left untouched, so the row keeps
            // whatever state its layout or a previous bind gave it.
            if (Info.unreadCount != null){
                // The count must be a numeric string, or parseInt throws NumberFormatException.
                // For example, "3" shows "3", "12" shows "9+", and "0" hides the badge.
                int unreadCnt = Integer.parseInt(Info.unreadCount);
                if (unreadCnt == 0){
                    holder.notificationCounter.setVisibility(View.GONE);
                }else{
                    if (unreadCnt > 9)
                        holder.notificationCounter.setText("9"+ "+");
                    else
                        holder.notificationCounter.setText(Info.unreadCount);
                    holder.notificationCounter.setVisibility(View.VISIBLE);
                }
            }
        }else{
            holder.notificationCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Recases the title word by word and leaves a trailing space. For example, "ACCOUNT ID" gives
     * "Account ID ": ID matches the switch and is kept. Slash parts are each capitalized, and
     * every word or part must be non-empty, or substring throws.
     */
    private StringBuilder setCaptitalize(int position) {
        String transactionDetails = listItems.get(position).getTitle();
        String[] words = transactionDetails.split(" ");
        StringBuilder returnText = new StringBuilder();
        for (String word : words) {
            String[] dayMonth = word.split("/");
            StringBuilder sb_dayMonth = new StringBuilder();
            if (dayMonth.length > 1) {
                String[] date = dayMonth;
                for (String partDate : date) {
                    partDate = partDate.substring(0, 1).toUpperCase() + partDate.substring(1).toLowerCase();
                    sb_dayMonth.append(partDate + "/");
                }
                String day_Month = sb_dayMonth.toString();
                word = day_Month.substring(0, day_Month.length() - 1);
            } else {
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
            returnText.append(word + " ");
        }
        return returnText;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * Holds the views looked up once per row; the counter is the badge view set in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu ;
        MyTextView notificationCounter;
        LinearLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (MyTextView) itemView.findViewById(R.id.tv_title);
            this.imgMenu = (ImageView) itemView.findViewById(R.id.img_menu);
            this.rlMenu = (LinearLayout) itemView.findViewById(R.id.rl_menu);
            this.notificationCounter = (MyTextView) itemView.findViewById(R.id.counter);
        }
    }
}
