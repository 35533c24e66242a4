/*
 * Shows past charity donations as a list of rows, each filling six text fields from one history
 * record. Binding reads the record at the position and copies its fields into the row, and a tap
 * anywhere on the row passes that record to the OnItemSelection callback. resetAdapter only resets
 * the stored position and redraws the rows.
 */
package com.brimevik.view.fragments.charity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.charity.CharityTransactionHistoryModel;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class CharityTransactionHistoryAdapter extends RecyclerView.Adapter<CharityTransactionHistoryAdapter.ViewHolder> {

    ArrayList<CharityTransactionHistoryModel> arrayList;
    Context context;
    int lastSelectedPosition = -1;
    private OnItemSelection onItemSelection;

    public CharityTransactionHistoryAdapter(Context context, ArrayList<CharityTransactionHistoryModel> arrayList,
                                            OnItemSelection onItemSelection) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemSelection = onItemSelection;
    }

    @Override
    public CharityTransactionHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charity_trancs_history_list_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CharityTransactionHistoryAdapter.ViewHolder holder, final int position) {


        // Reading the record once ties every field and the click handler to the same item.
        CharityTransactionHistoryModel model = arrayList.get(position);
        // The name field shows the record's charityId value.
        holder.transaction_name.setText(model.charityId);
        holder.transaction_description.setText(model.description);
        // The deposit is wrapped in parentheses, so a displayDeposit of "10.00" appears as
        // "(10.00)".
        holder.transaction_amount.setText("("+ model.displayDeposit +")");
        holder.transaction_from.setText(model.fromName);
        holder.transaction_date.setText(model.date);
        // The string resource serves as a format pattern, with the tax ID number as its only
        // argument.
        holder.transaction_tax.setText(String.format(context.getString(R.string.IDS_CHARITY_TAX_NUMBER), model.taxIDNumber));
        // The lambda captures this record, so a tap reports the item bound here; the callback is
        // invoked without a null check, so it must be set.
        holder.root_layout.setOnClickListener(v -> onItemSelection.getItem(model));



    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 and any other list its full size, so every record gets a row.
        return arrayList.size() == 0 ? 0 : arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView transaction_name;
        MyTextView transaction_description;
        MyTextView transaction_amount;
        MyTextView transaction_date;
        MyTextView transaction_from;
        MyTextView transaction_tax;
        LinearLayout root_layout;

        public ViewHolder(View view) {
            super(view);
            transaction_name = view.findViewById(R.id.transaction_name);
            transaction_description = view.findViewById(R.id.transaction_description);
            transaction_amount = view.findViewById(R.id.transaction_amount);
            transaction_date = view.findViewById(R.id.transaction_date);
            transaction_from = view.findViewById(R.id.transaction_from);
            transaction_tax = view.findViewById(R.id.transaction_tax);
            root_layout = view.findViewById(R.id.root_layout);
        }
    }

    public void resetAdapter() {
        // Returns the stored position to -1 and redraws all rows from the current list.
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }

}
