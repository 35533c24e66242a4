/*
 * Shows a list of messages, each held as a map, as RecyclerView rows with a subject, an
 * HTML-rendered body and a date, and passes row actions to an OnItemSelectionTicket callback. A
 * tap on the delete icon sends the row's "messageId" value with the tag "deleteList". A tap on the
 * row container sends the row position with the tag "allListdata". The adapter keeps the caller's
 * list reference, so the caller's changes to that list appear after the adapter is notified.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.text.Html;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MNewCommunicationAdapter extends RecyclerView.Adapter<MNewCommunicationAdapter.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    OnItemSelectionTicket onItemSelectionTicket;

    public MNewCommunicationAdapter(Context context, List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.context = context;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int beforeloadsize) {
        // The row is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply while RecyclerView itself attaches the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.communication_list_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
        // Each map must hold "subject", "message" and "date", because toString is called on each
        // value. A subject that is blank after trimming falls back to "optionalImage"; for
        // example, a subject of "  " trims to length 0, so the optionalImage text is shown
        // instead.
        if (list.get(position).get("subject").toString().trim().length() > 0) {
            holder.subjectText.setText((list.get(position).get("subject").toString()));
        } else {
            holder.subjectText.setText((list.get(position).get("optionalImage").toString()));
        }

        // Html.fromHtml renders markup in the message, so tags in the text are shown as styling
        // rather than as raw text.
        holder.moneydesc.setText(Html.fromHtml(list.get(position).get("message").toString()));
        holder.historytdate.setText(list.get(position).get("date").toString());
        // The whole row map is stored as the message view's tag, so code that holds only the view
        // can read the row's data back.
        holder.moneydesc.setTag(list.get(position));

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the raw "messageId" value, not the position, together with
                // the "deleteList" action tag.
                onItemSelectionTicket.getItem(list.get(position).get("messageId"), "deleteList");
            }
        });



        // A tap on the row passes only the position, so the receiver must look the row up in the
        // same list this adapter shows.
        holder.layout_pending_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectionTicket.getItem1(position, "allListdata");
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MyTextView subjectText, moneydesc, historytdate;
        LinearLayout layout_pending_balance;
        private ImageView img_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            subjectText = itemView.findViewById(R.id.subject);
            moneydesc = itemView.findViewById(R.id.message);
            historytdate = itemView.findViewById(R.id.date);
            img_delete = itemView.findViewById(R.id.img_delete);
            layout_pending_balance = itemView.findViewById(R.id.layout_pending_balance);
        }

    }

    public interface RecyclerViewClick {

        void onClick(View v, int position);
    }
}
