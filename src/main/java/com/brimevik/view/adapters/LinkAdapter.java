package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.activity.ChannelColor;

import java.util.List;
import java.util.Map;

public class LinkAdapter extends BaseAdapter {

    private Activity context;
    private List<Map<String, Object>> list;
    /**
     * Fetched once in the constructor and reused for every row.
     */
    private LayoutInflater inflater;

    public LinkAdapter(Activity context, List<Map<String, Object>> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public static class ViewHolder {
        MyTextView bt;
        View.OnClickListener listener;
        /**
         * Updated on every getView; the listener reads it at click time instead of capturing a
         * fixed position.
         */
        int position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;


        // Background and click listener are set only when a new row is inflated. A recycled
        // view has its heading and position updated for the current row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.links_list_view, null);
            holder.position = position;
            holder.bt = (MyTextView) convertView.findViewById(R.id.link_btnlist);


            // Exceptions from a missing heading or from the colour step are swallowed, leaving the
            // button with its layout text or default background.
            try {
                holder.bt.setText(list.get(position).get("heading").toString());
                ChannelColor.dynamicBackgroundResource(holder.bt,context);

            } catch (Exception e) {

            }
            holder.listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = list.get(holder.position).get("url").toString();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
                    context.startActivity(intent);

                }
            };
            holder.bt.setOnClickListener(holder.listener);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
            // Without this update, the shared listener would open the url of the row the view was
            // first inflated for.
            holder.position = position;
            try {
                holder.bt.setText(list.get(position).get("heading").toString());
            } catch (Exception e) {

            }
        }

        return convertView;
    }


}
