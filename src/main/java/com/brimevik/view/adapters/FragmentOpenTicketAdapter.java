/*
 * Shows one row per ticket in a RecyclerView, fills each row from a map keyed by field name, and
 * turns the row's buttons into calls on an OnItemSelectionTicket callback. onBindViewHolder reads
 * six text fields from the map at the bound position. It shows the attachment block only when
 * fileName is present and non-empty. The add button passes the whole map with the action
 * "addComment", while the close button and the details area pass only the ticketId with
 * "closeTicket" or "closeTicketlists", so the receiver must tell the payload type apart by the
 * action string. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;
import java.util.Map;

public class FragmentOpenTicketAdapter extends RecyclerView.Adapter<FragmentOpenTicketAdapter.ViewHolder> {

    /**
     * Read by the ViewHolder to apply the channel background to the add and close buttons, and
     * cast to FragmentActivity when a fragment is swapped in.
     */
    Context context;
    /**
     * Optional callback for a click on the whole row; ViewHolder.onClick skips it while it is
     * null, and the constructor does not set it.
     */
    RecyclerViewClick listener;
    /**
     * Each row map must hold non-null values for every key that onBindViewHolder reads, because
     * toString is called on each value directly.
     */
    List<Map<String, Object>> list;
    private OnItemSelectionTicket onItemSelectionTicket;


    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }

    public FragmentOpenTicketAdapter(Context context, List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.context = context;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.fragmentopenticketadapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A missing ticketId, notes, createDate, createdBy, status or mobileWalletNumber key
        // throws NullPointerException here, before any listener is attached.
        holder.tvTicketID.setText(list.get(position).get("ticketId").toString());
        holder.tvNotes.setText(list.get(position).get("notes").toString());
        holder.tvCreatedDate.setText(list.get(position).get("createDate").toString());
        holder.tvCreatedBY.setText(list.get(position).get("createdBy").toString());
        holder.tvStatus.setText(list.get(position).get("status").toString());
        holder.tvOrderID.setText(list.get(position).get("mobileWalletNumber").toString());
        // Holders are recycled, so both branches set visibility explicitly; GONE also removes the
        // block's space from the layout.
        if (list.get(position).get("fileName") != null && !list.get(position).get("fileName").equals(""))
            holder.lv_attachfile.setVisibility(View.VISIBLE);
        else
            holder.lv_attachfile.setVisibility(View.GONE);

        // The three listeners are replaced on every bind, so a recycled holder always reports the
        // row it was last bound to.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this action passes the full row map; the other two pass the ticketId value
                // alone.
                onItemSelectionTicket.getItem(list.get(position), "addComment");
            }
        });

        holder.tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectionTicket.getItem(list.get(position).get("ticketId"), "closeTicket");
            }
        });

        holder.lv_ticketDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectionTicket.getItem(list.get(position).get("ticketId"), "closeTicketlists");

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up a row's views once at inflation and sends taps on the row itself to the optional
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyTextView tvCreatedBY, tvNotes, tvTicketID, tvCreatedDate, tvStatus, tvOrderID,tv_add,tv_close;
        private ImageView img_delete;
        LinearLayout lv_attachfile,lv_ticketDetails;


        public ViewHolder(View v) {
            super(v);


            tvCreatedDate = (MyTextView) v.findViewById(R.id.tvCreatedDate);
            tvTicketID = (MyTextView) v.findViewById(R.id.tvTicketID);
            tvNotes = (MyTextView) v.findViewById(R.id.tvNotes);
            tvStatus = (MyTextView) v.findViewById(R.id.tvStatus);
            tvOrderID = (MyTextView) v.findViewById(R.id.tvOrderID);
            tvCreatedBY = (MyTextView) v.findViewById(R.id.tvCreatedBY);
            tv_add = (MyTextView) v.findViewById(R.id.tv_add);
            tv_close = (MyTextView) v.findViewById(R.id.tv_close);
            // The buttons are styled once per holder rather than on every bind, since the styling
            // does not depend on the row.
            ChannelColor.dynamicBackgroundResource(tv_add,context);
            ChannelColor.dynamicBackgroundResource(tv_close,context);
            lv_ticketDetails = (LinearLayout) v.findViewById(R.id.lv_ticketDetails);
            lv_attachfile = (LinearLayout) v.findViewById(R.id.lv_attachfile);
            v.setOnClickListener(this);
        }

        public void onClick(View v) {

            // getAdapterPosition can be -1 (NO_POSITION) if the row is tapped while a layout
            // change is pending.
            if (listener != null)
                listener.onClick(v, getAdapterPosition());
        }
    }






    /**
     * Replaces the content of frame_container with the fragment and adds it to the back stack,
     * using the fragment's simple class name as both tag and back-stack name. A null fragment does
     * nothing. The context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        } else {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

}
