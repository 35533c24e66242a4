/*
 * Shows recent transactions held as maps, one row each with the amount, an HTML-rendered
 * description and the date. A row with type "0" gets a red amount and a debit icon, and any other
 * type gets a green amount and a credit icon. A tap on a row reports its position, tagged
 * "recentTransaction", to OnItemSelectionTicket. The context passed in must be an Activity,
 * because binding casts it to one for Constants.setColor.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.util.Constants;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransationAdapter extends RecyclerView.Adapter<TransationAdapter.ViewHolder> {
    Context context;
    List<Map<String, Object>> list;
    OnItemSelectionTicket onItemSelectionTicket;

    public TransationAdapter(Context context, List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.context = context;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_trans_adapter, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each entry must be a HashMap with non-null amount, date and type values. A description
        // may be missing.
        HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);
        holder.amount.setText(item.get("amount").toString());
        Object description = item.get("description");
        String memo = description != null ? description.toString() : "";

        // Only the first matching prefix is capitalised, and replace changes every occurrence of
        // it. For example, "memo: rent" becomes "Memo: rent". If "memo:" is present, a "note:" in
        // the same text stays lowercase.
        if (memo.contains("memo:")) {
            memo = memo.replace("memo:", "Memo:");
        } else if (memo.contains("note:")) {
            memo = memo.replace("note:", "Note:");
        }
        // A missing or empty description clears the view, so a recycled row does not show the
        // previous transaction's text. Flag 0 selects HtmlCompat's legacy parsing mode.
        if (item.get("description") != null && !item.get("description").toString().equalsIgnoreCase("")) {
            holder.transactionDesc.setText(HtmlCompat.fromHtml(memo,0));
        } else {
            holder.transactionDesc.setText("");
        }
        holder.date.setText(item.get("date").toString());
        // Only the exact type "0" (ignoring case) counts as a debit, and every other value is
        // treated as a credit. The icon is tinted to match the amount colour.
        if (item.get("type").toString().equalsIgnoreCase("0")) {
            holder.amount.setTextColor(Constants.setColor((Activity) context, R.color.red));
            holder.transactionIcon.setImageResource(R.drawable.icon_debit);
            holder.transactionIcon.setColorFilter(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.amount.setTextColor(Constants.setColor((Activity) context, R.color.dotcolor_green));
            holder.transactionIcon.setImageResource(R.drawable.icon_credit);
            holder.transactionIcon.setColorFilter(ContextCompat.getColor(context, R.color.dotcolor_green));

        }

        // The listener captures the position given at bind time, not the holder's current adapter
        // position.
        holder.lv_transation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectionTicket.getItem(position, "recentTransaction");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the next-steps adapter, this count assumes the list is non-null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView transactionIcon;
        LinearLayout lv_transation;
        TextView transactionDesc, amount, date;

        public ViewHolder(View view) {
            super(view);
            lv_transation = view.findViewById(R.id.lv_transation);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);
            transactionDesc = view.findViewById(R.id.transactionDesc);
            date = view.findViewById(R.id.date);
            transactionIcon = view.findViewById(R.id.transaction_type_icon);
        }
    }


}
