/*
 * Lists account activity entries held as maps, showing for each one the event type, IP address,
 * date and time. Until resetAdapter is called, getItemCount caps the list at limit rows. After
 * that call, every entry is shown. Each time row 0 is bound, its laid-out height is posted to
 * OnHeightListener.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityAdapter extends RecyclerView.Adapter<SecurityAdapter.ViewHolder> {
    public boolean isScroll;
    /**
     * The maximum number of rows shown while isScroll is false.
     */
    private final int limit = 4;
    Context context;
    List<Map<String, Object>> list;
    private OnHeightListener heightListener;


    public SecurityAdapter(Context context, List<Map<String, Object>> list, OnHeightListener heightListener) {
        this.context = context;
        this.list = list;
        this.heightListener = heightListener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_adapter, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int pos = position;
        // Each entry must be a HashMap with non-null eventType, ipAddress and activityTime values,
        // because toString is called on each of them.
        HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);
        holder.tv_info.setText(item.get("eventType").toString() + " from");
        holder.tv_ipAddress.setText(item.get("ipAddress").toString());

        // An empty activityTime leaves the date and time views unchanged. Otherwise the first 9
        // characters become the date and the rest become the time: a 17-character value puts
        // characters 0–8 in the date and 9–16 in the time.
        if (!TextUtils.isEmpty(item.get("activityTime").toString())) {
            holder.tv_date.setText(item.get("activityTime").toString().substring(0, 9));
            holder.tv_time.setText(item.get("activityTime").toString().substring(9));
        }
        if (pos == 0) {
            // Report the measured height of the first row once it is laid out
            holder.itemView.post(() -> {
                int getItemHeight = holder.itemView.getHeight();
                heightListener.oneViewHeight(getItemHeight);

            });
        }

    }


    @Override
    public int getItemCount() {
        // While collapsed, 10 entries show 4 rows and 2 entries show 2 rows. Once isScroll is
        // true, all 10 show.
        if (!isScroll) {
            return Math.min(list.size(), limit);
        } else {
            return list.size();
        }
    }

    /**
     * Expands the list to every entry and refreshes all rows so the new count takes effect.
     */
    public void resetAdapter() {
        isScroll = true;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time, tv_ipAddress, tv_info, tv_date;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_ipAddress = view.findViewById(R.id.tv_ipAddress);
            tv_info = view.findViewById(R.id.tv_info);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Receives the row height in pixels. It is called after every bind of position 0, not only the
     * first one.
     */
    public interface OnHeightListener {
        void oneViewHeight(int height);
    }

    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }


}
