/*
 * Shows a list of usage-history entries, each a map with the keys "date", "direction", "to",
 * "callDuration" and "from", as rows of a ListView. getView reuses each row's
 * CompleteListViewHolder through the view tag, so it must reset visibility and padding on every
 * bind before picking one of four row styles from the map values. A blank "from" turns the row
 * into a heading that shows only a date and a "to" value. Otherwise a blank "callDuration" leaves
 * an empty icon slot, and any other row gets a debit or a credit icon.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageHistoryAdapter extends BaseAdapter {

    /**
     * Each element must be a HashMap, since getView casts to it, and must hold every key that
     * getView reads; a missing key throws NullPointerException on toString.
     */
    private List<Map<String, Object>> list = null;
    private Activity activity;


    public UsageHistoryAdapter(Activity activity, List<Map<String, Object>> l) {
        list = l;
        this.activity = activity;

    }

    public int getCount() {

        return list.size();
    }

    public Object getItem(int position) {

        return list.get(position);
    }

    /**
     * Every row reports id 0, so ids can't tell rows apart.
     */
    public long getItemId(int position) {

        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when the list has no recycled view to offer, and the holder is
        // stored as the tag so later binds skip the findViewById lookups.
        CompleteListViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.usgae_history_adapter, null);
            holder = new CompleteListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((CompleteListViewHolder) convertView.getTag());

        }

        // These resets undo what the heading branch below hides or pads, because a recycled row
        // may last have been shown as a heading.
        holder.right_arrow.setVisibility(View.GONE);
        HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
        holder.transactionAmount.setTag(map);
        holder.transaction_time.setText(map.get("date").toString());
        holder.transactionDate.setText(map.get("direction").toString());
        holder.transactionName.setText(map.get("to").toString());
        holder.transactionAmount.setText(map.get("callDuration").toString());
        holder.transactionDesc.setText(map.get("date").toString());
        holder.transactionDate.setVisibility(View.VISIBLE);
        holder.transactionDesc.setVisibility(View.VISIBLE);
        holder.transaction_time.setVisibility(View.VISIBLE);
        holder.transactionName.setPadding(holder.namePadding[0], holder.namePadding[1],
                holder.namePadding[2], holder.namePadding[3]);

        // Heading row: the date goes in the name field and "to" in the amount field, with the
        // original padding replaced by 20 at the bottom only.
        if (map.get("from").toString().length() == 0) {
            holder.transactionIcon.setVisibility(View.GONE);
            holder.transactionDate.setVisibility(View.GONE);
            holder.transactionDesc.setVisibility(View.GONE);
            holder.transaction_time.setVisibility(View.GONE);
            holder.transactionName.setText(map.get("date").toString());
            holder.transactionName.setPadding(0, 0, 0, 20);
            holder.transactionAmount.setText(map.get("to").toString());
        } else if (map.get("callDuration").toString().length() == 0) {
            // INVISIBLE keeps the icon's space, so the text stays lined up with rows that show an
            // icon.
            holder.transactionIcon.setVisibility(View.INVISIBLE);
        } else if (map.get("callDuration").toString().equalsIgnoreCase("OUTGOING")||map.get("direction").toString().equalsIgnoreCase("OUTGOING")) {
            holder.transactionIcon.setVisibility(View.VISIBLE);
            holder.transactionIcon.setImageResource(R.drawable.icon_debit);
            holder.transactionDate.setVisibility(View.VISIBLE);
            holder.transactionDesc.setVisibility(View.VISIBLE);
        } else {
            holder.transactionIcon.setVisibility(View.VISIBLE);
            holder.transactionIcon.setImageResource(R.drawable.icon_credit);
            holder.transactionDate.setVisibility(View.VISIBLE);
            holder.transactionDesc.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class CompleteListViewHolder {
        public MyTextView transactionName, transactionAmount, transactionDate, transaction_time, transactionDesc;
        public ImageView transactionIcon, right_arrow;
        /**
         * Padding of the name view as inflated (left, top, right, bottom), kept so non-heading
         * rows can restore it after a heading used the same view.
         */
        int[] namePadding;

        public CompleteListViewHolder(View base) {
            transactionName = base.findViewById(R.id.transaction_name);
            transaction_time = base.findViewById(R.id.transaction_time);
            transactionAmount = base.findViewById(R.id.transaction_amount);
            transactionDesc = base.findViewById(R.id.transaction_description);
            transactionDate = base.findViewById(R.id.transaction_date);
            transactionIcon = base.findViewById(R.id.transaction_type_icon);
            right_arrow = base.findViewById(R.id.right_arrow);
            namePadding = new int[]{transactionName.getPaddingLeft(), transactionName.getPaddingTop(),
                    transactionName.getPaddingRight(), transactionName.getPaddingBottom()};
        }
    }
}
