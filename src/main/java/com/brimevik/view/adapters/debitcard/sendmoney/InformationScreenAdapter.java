/*
 * Renders a mixed list of InformationScreenListItem blocks through one row layout that holds a
 * heading, a sub-heading, a text view, an image and a divider. For each position, getView shows
 * just the view that matches the item's type and hides the other four, then fills that one view.
 * Rows are recycled, but the five child views are looked up again on every call because no holder
 * is kept.
 */
package com.brimevik.view.adapters.debitcard.sendmoney;

import android.app.Activity;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.InformationScreenListItem;

import java.util.ArrayList;

/**
 * The blocks of an information page: headings, sub-headings, text (links made tappable), pictures
 * and divider lines, each shown by the view of its type.
 */
public class InformationScreenAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<InformationScreenListItem> items;

    public InformationScreenAdapter(Activity activity, ArrayList<InformationScreenListItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.information_screen_item, parent, false);
        }
        MyTextView tvHeading = convertView.findViewById(R.id.tv_heading);
        MyTextView tvSubHeading = convertView.findViewById(R.id.tv_sub_heading);
        MyTextView tvText = convertView.findViewById(R.id.tv_text);
        ImageView imgInfo = convertView.findViewById(R.id.img_info);
        View viewLine = convertView.findViewById(R.id.view_line);

        InformationScreenListItem item = items.get(position);
        int type = item.getType();
        // All five visibilities are reset on every call because a recycled row still shows
        // whatever the previous item left visible. A type matching none of the constants hides
        // everything and leaves an empty row. A divider line gets no content, only visibility.
        tvHeading.setVisibility(type == AppData.TYPE_HEADING ? View.VISIBLE : View.GONE);
        tvSubHeading.setVisibility(type == AppData.TYPE_SUB_HEADING ? View.VISIBLE : View.GONE);
        tvText.setVisibility(type == AppData.TYPE_TEXT ? View.VISIBLE : View.GONE);
        imgInfo.setVisibility(type == AppData.TYPE_IMAGE ? View.VISIBLE : View.GONE);
        viewLine.setVisibility(type == AppData.TYPE_LINE ? View.VISIBLE : View.GONE);

        if (type == AppData.TYPE_HEADING) {
            tvHeading.setText(item.getText());
        } else if (type == AppData.TYPE_SUB_HEADING) {
            tvSubHeading.setText(item.getText());
        } else if (type == AppData.TYPE_TEXT) {
            tvText.setText(item.getText());
            // Links are added only for items marked as links, and only after the text is set,
            // since Linkify scans the text already in the view for web addresses.
            if (item.isLink()) {
                Linkify.addLinks(tvText, Linkify.WEB_URLS);
            }
        } else if (type == AppData.TYPE_IMAGE) {
            imgInfo.setImageResource(item.getImage());
        }
        return convertView;
    }
}
