/*
 * Shows MetalType items as card rows with a name, an icon chosen by symbol and a buy or sell
 * price, and lets the user pick one row. The selection is stored on the items through their own
 * selected flag rather than in the adapter. A tap clears every item's flag, sets the tapped one
 * and hands that item to OnItemSelection. When the sell flag in Info is "1", the tap also reports
 * the position to OnItemSelectionTicket with an empty string. All rows are then rebound.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.metal.MetalType;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;

public class MetalsAdapter extends RecyclerView.Adapter<MetalsAdapter.MetalsViewHolder> {

    private Context mCtx;
    private List<MetalType> metalList;
    ImageLoader mImageLoader;

    OnItemSelection listener;
    OnItemSelectionTicket onItemSelectionTicket;

    public MetalsAdapter() {

    }

    public MetalsAdapter(Context mCtx, OnItemSelection listener, List<MetalType> metalList, OnItemSelectionTicket onItemSelectionTicket) {
        this.mCtx = mCtx;
        this.listener = listener;
        this.metalList = metalList;
        this.onItemSelectionTicket = onItemSelectionTicket;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    /**
     * Null or empty input is ignored and the current rows stay. Otherwise the list passed to the
     * constructor is emptied and refilled in place, so any other holder of that list sees the new
     * items too.
     */
    public void refreshData(List<MetalType> metalsList) {
        if (metalsList != null && metalsList.size() > 0) {
            metalList.clear();
            metalList.addAll(metalsList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MetalsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.inflate_crypto_item_layout, null);
        return new MetalsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MetalsViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An empty or null name is written as blank text, so a recycled row does not keep the
        // previous item's name.
        if (!TextUtils.isEmpty(metalList.get(position).getCurrencyName())) {
            holder.textName.setText(metalList.get(position).getCurrencyName());
        } else {
            holder.textName.setText("");

        }
        String imgUrl = AppData.CRYPTO_IMAGES_URL;
        metalList.get(position).getCurrencySymbol();

        // The network image is always hidden; metals use the plain icon view instead. It gets the
        // gold background for symbol AU and silver for AG, ignoring case, and is hidden for
        // anything else. The symbol must be non-null here.
        holder.imageViewTrade.setVisibility(View.GONE);
        if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AU")) {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setBackgroundResource(R.drawable.bg_gold);
        } else if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AG")) {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setBackgroundResource(R.drawable.bg_silver);
        } else {
            holder.viewIcon.setVisibility(View.GONE);
        }

        // Buy mode wins when both flags are "1": it shows getPrice, while sell mode shows
        // getBidPrice. If neither flag is "1", the value text is not set in this bind.
        if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
            holder.textValue.setText("@ " + metalList.get(position).getPrice());
        } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
            holder.textValue.setText("@ " + metalList.get(position).getBidPrice());
        }

        // Both branches set the card colour and both text colours, so a reused card never keeps an
        // old highlight.
        if (metalList.get(position).isSelected()) {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.crypto_background));
            holder.textName.setTextColor(mCtx.getColor(R.color.white));
            holder.textValue.setTextColor(mCtx.getColor(R.color.white));
        } else {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.portfolio_blue));
            holder.textName.setTextColor(mCtx.getColor(R.color.text_color));
            holder.textValue.setTextColor(mCtx.getColor(R.color.bottom_bar_text));
        }

        // Clicks use the position from this bind. The full rebind at the end of each click rebinds
        // every row, which refreshes both the colours and these listeners.
        holder.cardMetals.setOnClickListener(view -> {
            for (MetalType metalType : metalList)
                metalType.setSelected(false);

            metalList.get(position).setSelected(true);
            listener.getItem(metalList.get(position));

            if (Info.SellButtonClick.equalsIgnoreCase("1")) {
                onItemSelectionTicket.getItem(position, "");
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list was given, as happens with the no-argument constructor.
        if (metalList != null)
            return metalList.size();
        else
            return 0;
    }

    class MetalsViewHolder extends RecyclerView.ViewHolder {
        TextView textName, textValue;
        NetworkImageView imageViewTrade;
        CardView cardMetals;
        View viewIcon;
        LinearLayout lv_checkValue;

        public MetalsViewHolder(@NonNull View itemView) {
            super(itemView);
            lv_checkValue = itemView.findViewById(R.id.lv_checkValue);
            textName = itemView.findViewById(R.id.crypto_name);
            textValue = itemView.findViewById(R.id.crypto_value);
            viewIcon = itemView.findViewById(R.id.img_metals);
            imageViewTrade = itemView.findViewById(R.id.img_chart_trade);
            cardMetals = itemView.findViewById(R.id.card_crypto);
        }

    }
}
