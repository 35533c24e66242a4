/*
 * Fills a RecyclerView with one dropdown row per account map, with the text built from
 * nameOnAccount, cardType and cardNumber, and passes taps to a RecyclerViewClick listener along
 * with the row position.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitCardAdapterTo extends RecyclerView.Adapter<DebitCardAdapterTo.ViewHolder> {
    int count = 0;
    Context context;
    RecyclerViewClick listener;
    List<Map<String, Object>> list;
    private String type;
    private String mobileNumber;

    public DebitCardAdapterTo(Context context, List<Map<String, Object>> list, RecyclerViewClick listener, String type) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, Object> item = (HashMap<String, Object>) list.get(position);

        // The three values are joined with single spaces: nameOnAccount "Ann", cardType "Debit"
        // and cardNumber "XX12" give "Ann Debit XX12". Every entry must be a HashMap with all
        // three keys, or the bind throws.
        holder.dropdown_text.setText(item.get("nameOnAccount").toString() + " " + item.get("cardType").toString() + " " + item.get("cardNumber").toString());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface RecyclerViewClick {
        void onClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from getAdapterPosition and can be -1 (NO_POSITION) while the
            // adapter's data is changing.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
