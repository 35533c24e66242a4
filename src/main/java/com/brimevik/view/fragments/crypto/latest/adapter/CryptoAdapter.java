/*
 * Binds a list of CryptoCurrency items into card rows, each showing a name, a coin image loaded
 * from a URL and a price, and tracks one highlighted row by its index. The constructor takes a
 * Context, a click callback and the item list, and gets a shared Volley image loader from that
 * Context. A tap on a row stores its adapter position as the selection, reports the view and that
 * position to the callback, then rebinds every row so onBindViewHolder recolours both the old and
 * the new selection. The selected index starts at 0, so the first row is highlighted until another
 * is picked.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.model.CryptoCurrency;

import java.util.List;

public class CryptoAdapter extends RecyclerView.Adapter<CryptoAdapter.CryptoViewHolder> {

    private Context mCtx;
    private List<CryptoCurrency> cryptoList;
    /**
     * Index of the highlighted row. It is not tied to list contents, so it keeps its value when
     * setListData swaps the list.
     */
    private int selected = 0;
    CustomItemClickListener listener;
    ImageLoader mImageLoader;

    public CryptoAdapter() {

    }

    public CryptoAdapter(Context mCtx, CustomItemClickListener listener, List<CryptoCurrency> cryptoList) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.listener = listener;
        mImageLoader = CustomVolleyRequestQueue.getInstance(this.mCtx).getImageLoader();
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the caller must trigger a
     * refresh before the rows change.
     */
    public void setListData(List<CryptoCurrency> cryptoList) {
        this.cryptoList = cryptoList;
    }

    @NonNull
    @Override
    public CryptoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.inflate_crypto_item_layout, null);
        CryptoViewHolder mViewHolder = new CryptoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at creation, because this holder
                // is reused for different rows. For example, tapping the fourth row sets selected
                // to 3 and the callback receives 3. The full rebind then paints row 3 in the
                // highlight colours and row 0 in the normal ones.
                selected = mViewHolder.getAdapterPosition();
                listener.onItemClick(v, selected);
                notifyDataSetChanged();
            }
        });
        return mViewHolder;
    }

    /**
     * Changes the highlighted index without redrawing; the new value takes effect at the next
     * rebind.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(@NonNull CryptoViewHolder holder, int position) {
        CryptoCurrency crypto = cryptoList.get(position);

        holder.textCryptoName.setText(crypto.getName());

        String imgUrl = AppData.CRYPTO_IMAGES_URL + crypto.getSymbol() + ".png";
        holder.imageViewTrade.setImageUrl(imgUrl, mImageLoader);
        holder.imageViewTrade.setTag(imgUrl);

        // A non-null bid price switches the shown value to getCurrencyBidValue; otherwise the
        // plain price is shown. Both get an "@ " prefix.
        if (crypto.getBidPrice() != null) {
            holder.textCryptoValue.setText("@ " + crypto.getCurrencyBidValue());
        } else {
            holder.textCryptoValue.setText("@ " + crypto.getPrice());
        }

        // Both branches set all three colours, so a recycled row never keeps the previous row's
        // highlight.
        if (position == selected) {
            holder.cardCrypto.setCardBackgroundColor(mCtx.getColor(R.color.crypto_background));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.white));
            holder.textCryptoValue.setTextColor(mCtx.getColor(R.color.white));
        } else {
            holder.cardCrypto.setCardBackgroundColor(mCtx.getColor(R.color.portfolio_blue));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.text_color));
            holder.textCryptoValue.setTextColor(mCtx.getColor(R.color.bottom_bar_text));
        }
    }

    @Override
    public int getItemCount() {
        // Needs a list. The adapter built with no arguments has none until setListData is called.
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        TextView textCryptoName, textQty, textCryptoPercentage, textCryptoChange, textCryptoValue;
        CardView cardCrypto;
        NetworkImageView imageViewTrade;

        public CryptoViewHolder(@NonNull View itemView) {
            super(itemView);

            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoValue = itemView.findViewById(R.id.crypto_value);
            imageViewTrade = itemView.findViewById(R.id.img_chart_trade);
            cardCrypto = itemView.findViewById(R.id.card_crypto);
        }

    }
}
