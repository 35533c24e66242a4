/*
 * Adapter that shows ATM cash-in fee rows from a list passed to the constructor; each row pairs an
 * amount range with its fee.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AtmCashInFeeList;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.ArrayList;

public class ATMCashInLoadAmountAdapter extends RecyclerView.Adapter<ATMCashInLoadAmountAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<AtmCashInFeeList> atmCashInFeeLists;
    String adaptervalue = "";
    OnItemSelectionTicket onItemSelectionTicket;

    public ATMCashInLoadAmountAdapter(Context mContext, ArrayList<AtmCashInFeeList> atmCashInFeeLists) {
        this.mContext = mContext;
        // The list reference is kept, not copied, so changes to that list show after the adapter
        // is notified.
        this.atmCashInFeeLists=atmCashInFeeLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.atmcashinfeeadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row shows the range and fee strings of the item at its position.
        AtmCashInFeeList atmDetails=atmCashInFeeLists.get(position);

            holder.tv_amountRange.setText(atmDetails.getAmountRange());
            holder.tv_fees.setText(atmDetails.getFee());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null.
        return atmCashInFeeLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private MyTextView tv_amountRange,tv_fees;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_amountRange = (MyTextView) itemView.findViewById(R.id.tv_amountRange);
            tv_fees = (MyTextView) itemView.findViewById(R.id.tv_fees);


        }
    }

}
