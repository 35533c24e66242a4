/*
 * Lists saved recipients by name, each with a past-transactions link that is enabled and coloured
 * only when the recipient has earlier transactions. Every row forwards taps on its info area, its
 * add button and its past-transactions link to one CustomItemClickListener with the adapter
 * position. The listener therefore picks the action from the clicked view. updateList swaps the
 * backing list and redraws all rows.
 */
package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.SigueChanges.AddRecipientList_Model;

import java.util.ArrayList;

public class RecipientAdapter extends RecyclerView.Adapter<RecipientAdapter.ViewHolder> {
    public ArrayList<AddRecipientList_Model> list;

    Context context;
    private CustomItemClickListener onSelectItem;

    public RecipientAdapter(Context context, ArrayList<AddRecipientList_Model> list,
                            CustomItemClickListener onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipientadapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind rereads the recipient at this position, so a recycled row shows only the
        // current recipient's data.
        holder.recipientName.setText(list.get(position).getReceiverName());

        // Both branches set enabled state, text and colour, so a recycled row never keeps the look
        // of the recipient it showed before.
        if(list.get(position).existTransaction==true)
        {
            holder.tvpastTransaction.setEnabled(true);
            holder.tvpastTransaction.setText(context.getString(R.string.IDS_VIEW_PAST_TRANSACTIONS));
            // Context.getColor needs API level 23 or later.
            holder.tvpastTransaction.setTextColor(context.getColor(R.color.blue));
        }
        else{
            // A disabled view does not perform clicks, so the listener only hears about past
            // transactions for recipients that have them.
            holder.tvpastTransaction.setEnabled(false);
            holder.tvpastTransaction.setText(context.getString(R.string.IDS_PAST_TRANSACTIONS));
            holder.tvpastTransaction.setTextColor(context.getColor(R.color.sigue_text));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(ArrayList<AddRecipientList_Model> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView recipientName,tvpastTransaction;
        LinearLayout lv_recipientsInfo,btnaddRecipient;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lv_recipientsInfo = itemView.findViewById(R.id.lv_recipientsInfo);
            recipientName = itemView.findViewById(R.id.recipientName);
            tvpastTransaction = itemView.findViewById(R.id.tvpastTransaction);
            btnaddRecipient = itemView.findViewById(R.id.btnaddRecipient);
            lv_recipientsInfo.setOnClickListener(this);
            btnaddRecipient.setOnClickListener(this);
            tvpastTransaction.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) during layout changes, so the
            // listener must check it before indexing the list.
            onSelectItem.onItemClick(v, getAdapterPosition());
        }
    }

}
