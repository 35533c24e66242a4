/*
 * Fills a RecyclerView with one dropdown row per card map, showing nickName and cardNumber plus
 * the card type in brackets when there is one, and passes taps to a RecyclerViewClick listener
 * along with the row position.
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

public class LoadCreditCard extends RecyclerView.Adapter<LoadCreditCard.ViewHolder> {
    Context context;
    RecyclerViewClick listener;
    List<Map<String, Object>> list;

    public LoadCreditCard(Context context, List<Map<String, Object>> list, RecyclerViewClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
        // A missing key throws inside this block; it is logged and the row's text is cleared.
        try {
            // An empty cardType adds nothing, so nickName "Main" and cardNumber "XX12" give "Main
            // XX12 " with a trailing space.
            String cardType = item.get("cardType").toString();
            if (cardType.isEmpty()) {
                cardType = "";
            } else {
                // The leading space here joins the space added below, so cardType "Visa" gives
                // "Main XX12  (Visa)" with two spaces before the bracket.
                cardType = " (" + item.get("cardType").toString() + ")";
            }
            holder.dropdown_text.setText(item.get("nickName").toString() + " " + item.get("cardNumber").toString() + " " + cardType);
        } catch (Exception e) {
            holder.dropdown_text.setText("");
            e.printStackTrace();
        }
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
