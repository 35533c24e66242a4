/*
 * Fills nextstep_adapter rows from NextStepsList items. The content key becomes the row text, and
 * the complete flag picks one of two looks for the badge and the text. getView reuses convertView
 * when the list offers one, so every look-related property is written in both branches.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimevik.R;
import com.brimevik.model.NextStepsList;

import java.util.ArrayList;

/**
 * List of the account's next steps in the nextstep_adapter row. Completed steps are opaque and
 * black, pending ones faded, blue and underlined. Taps are handled by the screen's ListView.
 */
public class NextStepsListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<NextStepsList> nextStepsLists;

    public NextStepsListAdapter(Activity activity, ArrayList<NextStepsList> nextStepsLists) {
        this.activity = activity;
        this.nextStepsLists = nextStepsLists;
    }

    @Override
    public int getCount() {
        return nextStepsLists.size();
    }

    @Override
    public Object getItem(int position) {
        return nextStepsLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.nextstep_adapter, parent, false);
        }
        TextView txtItemName = convertView.findViewById(R.id.txtItemName);
        ImageView imgBadges = convertView.findViewById(R.id.imgBadges);
        NextStepsList item = nextStepsLists.get(position);

        txtItemName.setText(item.getContentKey());
        // Both branches write alpha, color and paint flags. A recycled row may come from an item
        // in the other state and would otherwise keep that item's look.
        if (item.getIsComplete()) {
            imgBadges.setAlpha(1f);
            txtItemName.setTextColor(ContextCompat.getColor(activity, R.color.black));
            // Masking with & ~UNDERLINE_TEXT_FLAG clears only the underline bit and leaves the
            // other paint flags, such as anti-aliasing, as they were.
            txtItemName.setPaintFlags(txtItemName.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            imgBadges.setAlpha(0.3f);
            txtItemName.setTextColor(ContextCompat.getColor(activity, R.color.blue));
            // OR-ing adds the underline bit without touching the other flags, and applying it to
            // an already underlined view changes nothing.
            txtItemName.setPaintFlags(txtItemName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        return convertView;
    }
}
