/*
 * Binds ListMenuItem entries to drawer_list_item rows. Each row gets a title, an optional icon,
 * bold type when it counts as a heading, and a background color chosen per row. The public
 * selectedPossition field is read on every getView, so whoever changes it must refresh the list
 * for the new highlight to appear.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListMenuItem;
import com.brimevik.util.Constants;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer. navMenu is the drawer level: 1 is the main list, where section
 * headings stand out; at levels 2 and 3 the first row leads back up. The row at selectedPossition
 * is highlighted. Taps are handled by MainActivity's SlideMenuClickListener.
 */
public class NavDrawerListAdapter extends BaseAdapter {

    /**
     * Starts at -1, a value no position takes, so no row is highlighted until a caller sets it.
     */
    public int selectedPossition = -1;
    private Activity activity;
    private ArrayList<ListMenuItem> navDrawerItems;
    private int navMenu;

    public NavDrawerListAdapter(Activity activity, ArrayList<ListMenuItem> navDrawerItems, int navMenu) {
        this.activity = activity;
        this.navDrawerItems = navDrawerItems;
        this.navMenu = navMenu;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.drawer_list_item, parent, false);
        }
        LinearLayout lvDrawerItem = convertView.findViewById(R.id.lv_drawer_item);
        ImageView icon = convertView.findViewById(R.id.icon);
        MyTextView title = convertView.findViewById(R.id.title);

        ListMenuItem item = navDrawerItems.get(position);
        title.setText(item.getTitle());
        // An icon resource id of 0 means no icon. The view is hidden rather than left showing the
        // image of a recycled row.
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        // At level 1 the item's own header flag decides. At any other navMenu value only position
        // 0 counts as a heading, whatever the item says. For example, with navMenu 2, row 0 is
        // bold and row 3 is normal even if its isHeader is true.
        boolean heading = navMenu == 1 ? item.isHeader() : position == 0;
        title.setTypeface(null, heading ? Typeface.BOLD : Typeface.NORMAL);
        // Selection wins over heading, so a selected heading row gets the sign-in color, not the
        // strip color. Every branch sets a color, so a recycled view never keeps the previous
        // row's background.
        if (position == selectedPossition) {
            lvDrawerItem.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        } else if (heading) {
            lvDrawerItem.setBackgroundColor(Constants.setColor(activity, R.color.blue_strip));
        } else {
            lvDrawerItem.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
        }
        return convertView;
    }
}
