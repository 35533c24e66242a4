/*
 * Binds each payment in the list to a card showing its reference, id, amount, biller, date,
 * account and status. The two clickable views in a row forward the clicked view and the bound
 * position to one shared listener. The divider is hidden only under the last row. The list is held
 * by reference, so changes need a notify call before the card count or content updates.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillPayTransactionList;
import com.brimevik.view.activity.ChannelColor;

import java.util.ArrayList;

/**
 * Lists bill payments that can still be cancelled. Both the receipt link and the cancel button
 * report the row to the listener, which tells them apart by the clicked view.
 */
public class BillPayTransactionListAdapter extends RecyclerView.Adapter<BillPayTransactionListAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<BillPayTransactionList> transactionList;
    /**
     * Receives both receipt and cancel taps; it must compare the view's id to know which one was
     * pressed.
     */
    CustomItemClickListener listener;


    public BillPayTransactionListAdapter(Activity activity, ArrayList<BillPayTransactionList> transactionList,CustomItemClickListener listener) {
        this.activity = activity;
        this.transactionList = transactionList;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billtransactionadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every text field is reset on each bind, so a recycled card never keeps the values of the
        // payment it showed before.
        final BillPayTransactionList transaction = transactionList.get(position);
        holder.transactionRef.setText(transaction.getTransactionReferenceId());
        holder.transactionId.setText(transaction.getTransactionId());
        holder.amount.setText(transaction.getOriginAmount());
        holder.billerName.setText(transaction.getBillerName());
        holder.createdDate.setText(transaction.getCreatedDate());
        holder.accountNumber.setText(transaction.getAccountNumber());
        holder.status.setText(transaction.getStatus());
        // Both branches are needed because holders are recycled. A holder that once sat in the
        // last row would otherwise keep its divider hidden at any other position. With three
        // items, only position 2 hides it.
        if (position == transactionList.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        holder.viewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound. If items are inserted
                // or removed without rebinding, it can point at a different payment.
                listener.onItemClick(view,position);
            }
        });
        // The button background goes through ChannelColor on every bind, since a recycled holder
        // comes through here again.
        ChannelColor.dynamicBackgroundResource(holder.cancelTransactionButton,activity);
        holder.cancelTransactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * The views are looked up once, when the holder is created, and reused on each later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView transactionRef,amount,billerName,transactionId,createdDate,status,accountNumber,viewReceipt;
        private MyButton cancelTransactionButton;
        private View divider;
        public ViewHolder(View itemView) {
            super(itemView);
            transactionRef = itemView.findViewById(R.id.transactionRef);
            amount = itemView.findViewById(R.id.amount);
            billerName = itemView.findViewById(R.id.billerName);
            transactionId = itemView.findViewById(R.id.transactionId);
            createdDate = itemView.findViewById(R.id.createdDate);
            viewReceipt = itemView.findViewById(R.id.viewReceipt);
            status = itemView.findViewById(R.id.status);
            accountNumber = itemView.findViewById(R.id.accountNumber);
            cancelTransactionButton = itemView.findViewById(R.id.cancelTransactionButton);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
