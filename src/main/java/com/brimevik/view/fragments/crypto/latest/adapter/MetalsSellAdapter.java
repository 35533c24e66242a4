/*
 * Shows InvestmentCurrencyTypeSell items as selectable cards with a name, a metal icon and a
 * price. Its only constructor needs the Context, an OnItemSelection callback, the item list and an
 * OnItemSelectionTicket callback, and it fetches a shared Volley image loader from that Context.
 * Selection is kept as a flag on each item. A tap clears all flags, sets the tapped one and hands
 * the item to OnItemSelection. When Info's sell flag is "1", it also reports the position with an
 * empty string to OnItemSelectionTicket. Every card is then rebound.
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
import com.brimevik.model.InvestmentCurrencyTypeSell;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.util.List;

public class MetalsSellAdapter extends RecyclerView.Adapter<MetalsSellAdapter.MetalsViewHolder> {

    private Context mCtx;
    private List<InvestmentCurrencyTypeSell> metalList;
    ImageLoader mImageLoader;

    OnItemSelection listener;
    OnItemSelectionTicket onItemSelectionTicket;

    public MetalsSellAdapter(Context mCtx, OnItemSelection listener, List<InvestmentCurrencyTypeSell> metalList, OnItemSelectionTicket onItemSelectionTicket) {
        this.mCtx = mCtx;
        this.listener = listener;
        this.metalList = metalList;
        this.onItemSelectionTicket = onItemSelectionTicket;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    /**
     * Ignores null or empty input and keeps the shown rows. Otherwise it clears and refills the
     * list passed to the constructor, which also changes that list for whoever else holds it.
     */
    public void refreshData(List<InvestmentCurrencyTypeSell> metalsList) {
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
        // A missing name is written as empty text rather than skipped, which clears what a
        // recycled card showed.
        if (!TextUtils.isEmpty(metalList.get(position).getCurrencyName())) {
            holder.textName.setText(metalList.get(position).getCurrencyName());
        } else {
            holder.textName.setText("");

        }
        String imgUrl = AppData.CRYPTO_IMAGES_URL;
        metalList.get(position).getCurrencySymbol();

        // The network image view stays hidden for every row; only the icon view is used. It shows
        // gold for symbol AU and silver for AG, in any case, and is hidden otherwise. A null
        // symbol would throw here.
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

        // The price follows the Info flags, checked in order. If Buy is "1", getPrice is shown;
        // otherwise, if Sell is "1", getBidPrice is shown. If neither is "1", no value text is set
        // in this bind.
        if (Info.BuyButtonClick.equalsIgnoreCase("1")) {
            holder.textValue.setText("@ " + metalList.get(position).getPrice());
        } else if (Info.SellButtonClick.equalsIgnoreCase("1")) {
            holder.textValue.setText("@ " + metalList.get(position).getBidPrice());
        }

        // Selected cards get the highlight background with white text. The others go back to the
        // default colours, so a reused card never keeps an old highlight.
        if (metalList.get(position).isSelected()) {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.crypto_background));
            holder.textName.setTextColor(mCtx.getColor(R.color.white));
            holder.textValue.setTextColor(mCtx.getColor(R.color.white));
        } else {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.portfolio_blue));
            holder.textName.setTextColor(mCtx.getColor(R.color.text_color));
            holder.textValue.setTextColor(mCtx.getColor(R.color.bottom_bar_text));
        }

        // After the loop, only the tapped item stays selected. The ticket callback fires only in
        // sell mode, and only after OnItemSelection has received the item.
        holder.cardMetals.setOnClickListener(view -> {
            for (InvestmentCurrencyTypeSell metalType : metalList)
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
        // Zero rows if the list reference is null.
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
