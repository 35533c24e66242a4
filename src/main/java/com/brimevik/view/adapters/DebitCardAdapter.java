/*
 * Feeds a dropdown from a list of debit card maps, building each row's text from the card number
 * with an optional nickname in front. Rows are inflated once and then recycled through a holder
 * stored in the view's tag. The list is held by reference and read on every call.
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
 * Dropdown of debit card maps. Each row shows the card's nickname ("name", when set) and its
 * number ("cardNo").
 */
public class DebitCardAdapter extends BaseAdapter {

    public List<Map<String, Object>> list;
    public LayoutInflater inflater;
    public Activity context;

    public DebitCardAdapter(Activity context, List<Map<String, Object>> list) {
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
        // The position serves as the id, so ids change whenever the list order changes.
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
        Map<String, Object> card = list.get(i);
        Object name = card.get("name");
        Object cardNo = card.get("cardNo");
        // A missing card number gives an empty string, never the text "null".
        String text = cardNo != null ? cardNo.toString() : "";
        // The nickname is skipped when it is null, blank, or the literal string "null" in any
        // case. So name " Travel " with cardNo "5678" shows "Travel 5678", while name "NULL" shows
        // just "5678".
        if (name != null && !name.toString().trim().isEmpty() && !name.toString().equalsIgnoreCase("null")) {
            text = name.toString().trim() + " " + text;
        }
        holder.bt.setText(text);
        return convertView;
    }
}
