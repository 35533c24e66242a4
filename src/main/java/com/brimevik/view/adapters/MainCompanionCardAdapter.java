/*
 * Binds each ListItem to a menu row holding its title and an icon. getItem returns the ListItem
 * itself, so the screen's item click listener can read the tapped option from the adapter. Rows
 * are inflated once and then recycled through the holder kept in their tag. The headings list is
 * held by reference, so changes need notifyDataSetChanged.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListItem;

import java.util.ArrayList;

/**
 * Option list of a card screen: each row shows the option's icon and title. Taps are handled by the
 * ListView's item click listener in the screen.
 */
public class MainCompanionCardAdapter extends BaseAdapter {

    private ArrayList<ListItem> headings;
    private LayoutInflater inflater;
    private Activity activity;

    public MainCompanionCardAdapter(Activity activity, ArrayList<ListItem> headings) {
        this.activity = activity;
        this.headings = headings;
        this.inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return headings.size();
    }

    @Override
    public Object getItem(int position) {
        return headings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching it keeps the root's layout params
            // valid for a ListView row.
            convertView = inflater.inflate(R.layout.item_wireless_menus, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.imgMenu = convertView.findViewById(R.id.img_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ListItem item = headings.get(position);
        // Title and icon are both set on every bind, so a recycled row never shows the previous
        // option's values.
        holder.tvTitle.setText(item.getTitle());
        // getIcon is used as a drawable resource id. An id with no matching drawable makes
        // setImageResource fail to load the image.
        holder.imgMenu.setImageResource(item.getIcon());
        return convertView;
    }

    /**
     * A row's holder, created together with its view and tied to it through setTag.
     */
    class ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
    }
}
