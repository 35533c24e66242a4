/*
 * Adapter for bill payment transactions; each row shows reference, ids, amount, biller, date,
 * account and status. A receipt link reports the row's view and position to a
 * CustomItemClickListener. A cancel button stores the row's receipt transaction id on the hosting
 * MainActivity and then goes back.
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
import com.brimevik.view.activity.MainActivity;

import java.util.ArrayList;

public class BillTransactionAdapter extends RecyclerView.Adapter<BillTransactionAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<BillPayTransactionList> transactionList;
    CustomItemClickListener listener;


    public BillTransactionAdapter(Activity activity, ArrayList<BillPayTransactionList> transactionList,CustomItemClickListener listener) {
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
        final BillPayTransactionList transaction = transactionList.get(position);
        holder.transactionRef.setText(transaction.getTransactionReferenceId());
        holder.transactionId.setText(transaction.getTransactionId());
        holder.amount.setText(transaction.getOriginAmount());
        holder.billerName.setText(transaction.getBillerName());
        holder.transactionId.setText(transaction.getTransactionId());
        holder.createdDate.setText(transaction.getCreatedDate());
        holder.accountNumber.setText(transaction.getAccountNumber());
        holder.status.setText(transaction.getStatus());
        // Only the last row hides its divider. For example, with 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        if (position == transactionList.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        holder.viewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                listener.onItemClick(view,position);
            }
        });
        // The cancel button's background follows the channel colour.
        ChannelColor.dynamicBackgroundResource(holder.cancelTransactionButton,activity);
        // The activity passed in must be a MainActivity, or the cast throws ClassCastException.
        // The id is stored before onBackPressed leaves the screen.
        holder.cancelTransactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)activity).setTransactionID(transaction.getReceiptTransactionId());
                activity.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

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
