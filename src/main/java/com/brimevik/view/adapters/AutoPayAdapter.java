/*
 * Binds each line's map to a status row: the title is the rate plan, the subtitle the payment
 * method, and the checkbox reflects the "status" value. The list is kept by reference and read on
 * every call. Rows are recycled, but views are looked up again on each bind because no holder is
 * cached.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

/**
 * Auto-pay setting of each wireless line: rate plan, payment method and whether auto-pay is on
 * ("status" "true"). Taps are handled by the screen, which turns it on or off.
 */
public class AutoPayAdapter extends BaseAdapter {

    private Activity activity;
    private List<Map<String, Object>> list;

    public AutoPayAdapter(Activity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_status_item, parent, false);
        }
        MyTextView tv_title = convertView.findViewById(R.id.tv_title);
        MyTextView tv_sub_title = convertView.findViewById(R.id.tv_sub_title);
        CheckBox cb_status = convertView.findViewById(R.id.cb_status);
        // A clickable or focusable child in a ListView row would take the touch and stop the row's
        // item click from firing, so the checkbox only displays the state.
        cb_status.setClickable(false);
        cb_status.setFocusable(false);
        Map<String, Object> map = list.get(position);
        tv_title.setText(String.valueOf(map.get("rateplan")));
        tv_sub_title.setText(String.valueOf(map.get("paymentMethod")));
        tv_sub_title.setVisibility(View.VISIBLE);
        // Both a Boolean true and a "true" string in any letter case check the box; a null or
        // missing status becomes "null" and leaves it unchecked.
        cb_status.setChecked(String.valueOf(map.get("status")).equalsIgnoreCase("true"));
        return convertView;
    }
}
