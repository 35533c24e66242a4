/*
 * A RecyclerView adapter that shows a list of AppSettingItem entries as menu rows, each with an
 * icon and a reformatted title. Taps on a row are forwarded to the OnItemSelection callback. The
 * list object passed to the constructor is kept by reference, and refreshList later clears and
 * refills that same object.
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
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class Wireless_QuickLick_Adapter extends RecyclerView.Adapter<Wireless_QuickLick_Adapter.ViewHolder>{

    private OnItemSelection onSelectItem;
    private Context context;
    private ArrayList<AppSettingItem> listItems;

    public Wireless_QuickLick_Adapter(Context context, ArrayList<AppSettingItem> listOtherPaymentMethodItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listOtherPaymentMethodItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * Null or empty input is ignored and the current rows stay; otherwise the held list is emptied
     * and refilled, so it must have been non-null at construction.
     */
    public void refreshList(ArrayList<AppSettingItem> listOtherPaymentMethodItems) {
        if (listOtherPaymentMethodItems != null && listOtherPaymentMethodItems.size() > 0) {
            listItems.clear();
            listItems.addAll(listOtherPaymentMethodItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public Wireless_QuickLick_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wireless_menus, parent, false);
        Wireless_QuickLick_Adapter.ViewHolder pmViewHolder = new Wireless_QuickLick_Adapter.ViewHolder(view);
        return pmViewHolder;
    }

    @Override
    public void onBindViewHolder(final Wireless_QuickLick_Adapter.ViewHolder holder, final int position) {
        StringBuilder title = setCaptitalize(position);
        holder.tvTitle.setText(title.toString());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The listener captures the position given at bind time and looks the item up again when
        // tapped.
        holder.rlMenu.setOnClickListener(v -> {
            // A null callback makes taps do nothing.
            if (onSelectItem == null) return;
            onSelectItem.getItem(listItems.get(position));
        });
    }

    /**
     * Splits the title on spaces and rebuilds it word by word, keeping a trailing space: "MOBILE
     * TOP/UP PIN" becomes "Mobile Top/Up PIN ".
     */
    private StringBuilder setCaptitalize(int position) {
        String[] menuTitle = listItems.get(position).getTitle().split(" ");
        StringBuilder nTitle = new StringBuilder();
        for (String str:menuTitle
        ) {
            String[] as = str.split("/");
            StringBuilder title = new StringBuilder();
            // For a slashed word each part is capitalised and followed by "/", and the last "/" is
            // then cut: "TOP/UP" gives "Top/Up/" and then "Top/Up".
            if (as.length>1){
                for (String s:as
                     ) {
                    title.append(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase()+"/");
                }
                str = title.toString();
                str = str.substring(0, str.length()-1);
            }else{
                // "US", "PIN" and "ID" keep their exact case; any other word gets an upper first
                // letter and lower rest.
                switch (str){
                    case "US":
                    case "PIN":
                    case "ID":
                        break;
                    default:
                        str = str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
                        break;
                }
            }
            nTitle.append(str +" ");
        }
        return nTitle;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle,notificationCounter;
        ImageView imgMenu;
        LinearLayout rlMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.imgMenu = itemView.findViewById(R.id.img_menu);
            this.rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
