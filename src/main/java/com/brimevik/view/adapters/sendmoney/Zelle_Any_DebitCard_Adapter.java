/*
 * Binds each recipient map to a row with a name, a card number and three action icons. All three
 * icons report to a single OnItemSelectionTicket through getItem(value, tag), and the caller
 * resolves any position against the list it passed, since no copy is kept.
 */
package com.brimevik.view.adapters.sendmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;
import java.util.Map;

/**
 * Lists saved any-US-debit-card recipients ("nameOnAccount", "cardNumber", "id"). Delete passes the
 * record id with "deleteListAdapter"; edit and send pass the row position with "updateAdapter" and
 * "sendMoneyAdapter".
 */
public class Zelle_Any_DebitCard_Adapter extends RecyclerView.Adapter<Zelle_Any_DebitCard_Adapter.ViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> list;
    OnItemSelectionTicket onItemSelectionTicket;

    public Zelle_Any_DebitCard_Adapter(Context mContext, List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.mContext = mContext;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zelleadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Map<String, Object> recipient = list.get(position);
        // Unlike String.valueOf, toString throws a NullPointerException if "nameOnAccount" or
        // "cardNumber" is absent or null.
        holder.nickName.setText(recipient.get("nameOnAccount").toString());
        holder.walletNumber.setText(recipient.get("cardNumber").toString());
        // Set on every bind, so the edit icon shows whatever the layout's default visibility is.
        holder.icon_edit.setVisibility(View.VISIBLE);

        // Listeners are replaced on each bind, and position is the value captured at bind time. If
        // the list changes without a rebind, all three lambdas use that old index, and here the id
        // is fetched from the list at that index when the tap happens.
        holder.icon_delete.setOnClickListener(view -> onItemSelectionTicket.getItem(list.get(position).get("id"), "deleteListAdapter"));
        holder.icon_edit.setOnClickListener(view -> onItemSelectionTicket.getItem(position, "updateAdapter"));
        holder.icon_sendMoney.setOnClickListener(view -> onItemSelectionTicket.getItem(position, "sendMoneyAdapter"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView nickName, walletNumber;
        ImageView icon_delete, icon_edit, icon_sendMoney;

        /**
         * Each id looked up here must exist in zelleadapter; a missing one leaves its field null,
         * and onBindViewHolder then throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nickName = itemView.findViewById(R.id.nickname_text);
            walletNumber = itemView.findViewById(R.id.wallet_number_text);
            icon_delete = itemView.findViewById(R.id.icon_delete);
            icon_edit = itemView.findViewById(R.id.icon_edit);
            icon_sendMoney = itemView.findViewById(R.id.icon_sendMoney);
        }
    }
}
