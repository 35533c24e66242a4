/*
 * Shows one row per closed-ticket map in a RecyclerView, copying the ticket id, notes, created
 * date, creator, status and wallet number into text views on each bind. The last-updated line is
 * shown only when its value is non-null and non-empty and is hidden otherwise. Hiding it also
 * resets rows that are being recycled.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;
import java.util.Map;

public class FragmentCloseTicketHistoryAdapter extends RecyclerView.Adapter<FragmentCloseTicketHistoryAdapter.ViewHolder> {
    RecyclerViewClick listener;
    Context context;
    List<Map<String, Object>> list;
    private OnItemSelectionTicket onItemSelectionTicket;

    public FragmentCloseTicketHistoryAdapter(Context context, List<Map<String, Object>> dataModalArrayList, OnItemSelectionTicket onItemSelectionTicket) {
        this.context = context;
        this.list = dataModalArrayList;
        this.onItemSelectionTicket = onItemSelectionTicket;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.closedtickethistoryadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each of these keys must hold a non-null value; calling toString on a missing key throws
        // NullPointerException during the bind.
        holder.tvTicketID.setText(list.get(position).get("ticketId").toString());
        holder.tvNotes.setText(list.get(position).get("notes").toString());
        holder.tvCreatedDate.setText(list.get(position).get("createDate").toString());
        holder.tvCreatedBY.setText(list.get(position).get("createdBy").toString());
        holder.tvStatus.setText(list.get(position).get("status").toString());
        // tvOrderID is filled from the mobileWalletNumber value.
        holder.tvOrderID.setText(list.get(position).get("mobileWalletNumber").toString());
        // The else branch matters because holders are recycled. Without it, a ticket with no
        // update date would keep the line made visible for an earlier ticket.
        if (list.get(position).get("lastUpdated") != null && !list.get(position).get("lastUpdated").equals("")) {
            holder.lastUpdateDate.setText(list.get(position).get("lastUpdated").toString());
            holder.lv_lastUpdatedate.setVisibility(View.VISIBLE);
        } else {
            holder.lv_lastUpdatedate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list is used as given and must be non-null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvCreatedDate, tvTicketID, tvNotes, tvStatus, tvOrderID, tvCreatedBY,lastUpdateDate;
        LinearLayout lv_ticketDetails,lv_lastUpdatedate,lv_attachfile;
        private ImageView img_delete;

        /**
         * Looks up the row's views once per inflated row so each bind only sets text and
         * visibility.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
            tvTicketID = itemView.findViewById(R.id.tvTicketID);
            tvNotes = itemView.findViewById(R.id.tvNotes);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvOrderID = itemView.findViewById(R.id.tvOrderID);
            tvCreatedBY = itemView.findViewById(R.id.tvCreatedBY);
            lv_ticketDetails = itemView.findViewById(R.id.lv_ticketDetails);
            lastUpdateDate = itemView.findViewById(R.id.lastUpdateDate);
            lv_lastUpdatedate = itemView.findViewById(R.id.lv_lastUpdatedate);
        }
    }

    /**
     * Callback that receives the tapped view and its adapter position.
     */
    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }

}
