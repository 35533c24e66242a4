/*
 * Lists saved entries in a RecyclerView, one row per map. Each row shows the map's "nameOnAccount"
 * and "cardNumber" values, and its delete, edit and send icons report taps to an
 * OnItemSelectionTicket callback with an action string. Delete passes the entry's "id" value,
 * while edit and send pass the row position. The list is stored by reference, so the caller's
 * later changes appear after a notify call.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZelleAdapter extends RecyclerView.Adapter<ZelleAdapter.ViewHolder> {
    private Context mContext;

    private List<Map<String, Object>> list;
    OnItemSelectionTicket onItemSelectionTicket;


    public ZelleAdapter(final Context mContext, final List<Map<String, Object>> list, OnItemSelectionTicket onItemSelectionTicket) {
        this.mContext = mContext;
        this.list = list;
        this.onItemSelectionTicket = onItemSelectionTicket;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zelleadapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each element must be a HashMap or this cast throws a ClassCastException; "nameOnAccount"
        // and "cardNumber" must be non-null, since toString is called on them.
        final HashMap<String, Object> contactInfo = (HashMap<String, Object>) list.get(position);

        holder.nickName.setText(contactInfo.get("nameOnAccount").toString());
        holder.walletNumber.setText(contactInfo.get("cardNumber").toString());

        // The edit icon is made visible on every bind.
        holder.icon_edit.setVisibility(View.VISIBLE);

        holder.icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound; the id is read from the list
                // when the tap happens.
                onItemSelectionTicket.getItem(list.get(position).get("id"), "deleteList");
            }
        });
        holder.icon_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectionTicket.getItem(position, "update");
            }
        });

        holder.icon_sendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectionTicket.getItem(position, "sendMoney");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's text and icon views once per inflated row, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private MyTextView nickName, walletNumber;
        ImageView icon_delete, icon_edit, icon_sendMoney;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            nickName = (MyTextView) itemView.findViewById(R.id.nickname_text);
            walletNumber = (MyTextView) itemView.findViewById(R.id.wallet_number_text);
            icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
            icon_edit = (ImageView) itemView.findViewById(R.id.icon_edit);
            icon_sendMoney = (ImageView) itemView.findViewById(R.id.icon_sendMoney);


        }
    }

}
