/*
 * Binds each RatesHistoryModel to a RecyclerView row that shows its name and its rate. Both values
 * are read from the list on every bind, so the caller changes a row by editing the model and
 * notifying the adapter. Rows carry no click handling.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.RatesHistoryModel;

import java.util.ArrayList;

public class MakeIldratesAdapter  extends RecyclerView.Adapter<MakeIldratesAdapter.ViewHolder> {

    ArrayList<RatesHistoryModel> arrayList;
    Context context;
    int lastSelectedPosition = -1;



    public MakeIldratesAdapter(Context context, ArrayList<RatesHistoryModel> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int beforeloadsize) {

        // The row layout is inflated with attachToRoot false, which leaves RecyclerView
        // responsible for adding it to the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.makeiidratesadapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The name and rate are read again on each bind, so a recycled holder always shows the
        // model at its current position.
        holder.transaction_name.setText(arrayList.get(position).getIldName());
        holder.transaction_rates.setText(arrayList.get(position).getIldRate());


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the two text views found in the row layout, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MyTextView transaction_name, transaction_rates;
        LinearLayout root_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            transaction_name = itemView.findViewById(R.id.transaction_name);
            transaction_rates = itemView.findViewById(R.id.transaction_rates);

        }


    }

}
