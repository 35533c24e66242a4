/*
 * Feeds a dropdown from one of two lists, order types or time-in-force items, chosen by
 * dropDownType. getCount, getItem and getView each repeat the same case-insensitive test. The
 * adapter therefore reads one list consistently only while dropDownType is not changed between
 * calls. Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.brimevik.view.adapters.debitcard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.OrderTypesItem;
import com.brimevik.model.TimeInForceItem;

import java.util.ArrayList;

/**
 * Dropdown for a crypto order: "Main_List" shows the order types, any other type the time-in-force
 * choices of the chosen order type.
 */
public class OrderTypeAdapter extends BaseAdapter {

    public ArrayList<OrderTypesItem> orderTypes;
    public ArrayList<TimeInForceItem> timeInForce;
    /**
     * This field is public and mutable. "Main_List" in any letter case selects orderTypes, and
     * every other value selects timeInForce, whose list must then be non-null.
     */
    public String dropDownType;
    public LayoutInflater inflater;
    public Activity context;

    public OrderTypeAdapter(Activity context, ArrayList<OrderTypesItem> orderTypes, ArrayList<TimeInForceItem> timeInForce, String dropDownType) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.orderTypes = orderTypes;
        this.timeInForce = timeInForce;
        this.dropDownType = dropDownType;
    }

    @Override
    public int getCount() {
        // Only the selected list is touched, so the other list may be null.
        return dropDownType.equalsIgnoreCase("Main_List") ? orderTypes.size() : timeInForce.size();
    }

    @Override
    public Object getItem(int i) {
        return dropDownType.equalsIgnoreCase("Main_List") ? orderTypes.get(i) : timeInForce.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        MyTextView bt;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
            holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bt.setText(dropDownType.equalsIgnoreCase("Main_List") ? orderTypes.get(i).getText() : timeInForce.get(i).getText());
        return convertView;
    }
}
