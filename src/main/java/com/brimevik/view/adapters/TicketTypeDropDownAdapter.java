/*
 * Supplies TicketType names to a list-style widget such as a spinner, with one text row per entry.
 * getView reuses a recycled row when one is given and reads its cached holder from the view tag.
 * It inflates and looks up the text view only for a new row.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.TicketType;

import java.util.ArrayList;

public class TicketTypeDropDownAdapter extends BaseAdapter {


    public ArrayList<TicketType> list;
    public LayoutInflater inflater;
    public Activity context;

    public TicketTypeDropDownAdapter(Activity context,
                                     ArrayList<TicketType> list){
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
        // The id is simply the position.
        return i;
    }



    public class ViewHolder
    {
        /**
         * The row's text view, looked up once when the row is inflated.
         */
        MyTextView bt;

    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Every recycled view must have come from this method, since its tag is cast to
        // ViewHolder.
        if((convertView == null)){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
            holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.bt.setText(list.get(i).getName());

        return convertView;
    }
}
