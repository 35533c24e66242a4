/*
 * Feeds a dropdown from a list of companion card maps, showing each entry as the first name
 * followed by the card number in parentheses. Rows are inflated once and then recycled through a
 * holder kept in the view's tag. The list is held by reference, so edits need
 * notifyDataSetChanged.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

/**
 * Dropdown of companion cards (Info.companion_List); each row shows the holder's first name and the
 * card number.
 */
public class CompanionCardAdapter extends BaseAdapter {

    public List<Map<String, Object>> list;
    public LayoutInflater inflater;
    public Activity context;

    public CompanionCardAdapter(Activity context, List<Map<String, Object>> list) {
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

    /**
     * Kept in the row's tag so recycled rows reuse the text view without a new lookup.
     */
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
        // String concatenation turns a missing key into "null". For example, firstName "J" with
        // cardNumber "4321" shows "J (4321)", and a map without firstName shows "null (4321)".
        holder.bt.setText(list.get(i).get("firstName") + " (" + list.get(i).get("cardNumber") + ")");
        return convertView;
    }
}
