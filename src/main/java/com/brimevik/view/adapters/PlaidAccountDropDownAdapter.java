/*
 * Dropdown adapter that shows each CustomPlaidAccount's account type in a
 * usage_history_dropdown_view row. The inflater is fetched from the activity's system services
 * once, in the constructor. getView inflates a row only when no recycled view is offered, and
 * keeps the text view in a ViewHolder tag for reuse.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.plaid.CustomPlaidAccount;

import java.util.List;

/**
 * Dropdown of the bank accounts Plaid returned; each row shows the account type.
 */
public class PlaidAccountDropDownAdapter extends BaseAdapter {

    /**
     * Public and read on every call, so changes to it appear once the owner notifies the adapter.
     */
    public List<CustomPlaidAccount> list;
    public LayoutInflater inflater;
    public Activity context;

    public PlaidAccountDropDownAdapter(Activity context, List<CustomPlaidAccount> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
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
            // Inflated without a parent, so the layout root's layout_ attributes are not applied
            // and the dropdown sizes the row itself.
            convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
            holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Two accounts of the same type show identical rows; callers tell them apart by position
        // through getItem.
        holder.bt.setText(list.get(i).getAccountType());
        return convertView;
    }
}
