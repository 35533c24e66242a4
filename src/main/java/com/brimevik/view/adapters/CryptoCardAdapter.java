/*
 * Shows cryptocurrency cards in one of two modes, fixed when the adapter is built. The portfolio
 * mode shows local icons, percentage, seven-day change, a trend arrow and the held quantity. The
 * trade mode loads each icon over the network and marks one selected row with a check image. A
 * click handler attached to each new row stores the clicked position in the shared selected field
 * and reports it to the listener. In trade mode it then rebinds every row, so that only the row at
 * selected shows the check. setSelected changes that field without refreshing, so callers must
 * notify the adapter themselves.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.util.Utils;

import java.math.RoundingMode;
import java.util.List;

public class CryptoCardAdapter extends RecyclerView.Adapter<CryptoCardAdapter.CryptoViewHolder> {

    ImageLoader mImageLoader;
    private Context mCtx;
    private List<CryptoCurrency> cryptoList;
    /**
     * Set only by a constructor. It chooses the row layout, which views the holder looks up, and
     * which fields binding fills.
     */
    private boolean isTrade = false;
    /**
     * Starts at 0, so the first row shows the check in trade mode until a click or a setSelected
     * call changes it.
     */
    private int selected = 0;
    CustomItemClickListener listener;

    /**
     * Leaves context, list, listener and image loader unset, so they must be supplied before the
     * adapter is used.
     */
    public CryptoCardAdapter() {

    }

    public CryptoCardAdapter(Context context, CustomItemClickListener listener, List<CryptoCurrency> cryptoList) {
        this.mCtx = context;
        this.cryptoList = cryptoList;
        this.listener = listener;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    public CryptoCardAdapter(Context context, CustomItemClickListener listener, List<CryptoCurrency> cryptoList, boolean isTrade) {
        this.mCtx = context;
        this.cryptoList = cryptoList;
        this.isTrade = isTrade;
        this.listener = listener;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh for the
     * new data to appear.
     */
    public void setListData(List<CryptoCurrency> cryptoList) {
        this.cryptoList = cryptoList;
    }

    @NonNull
    @Override
    public CryptoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(isTrade ? R.layout.crypto_card_trade : R.layout.crypto_card, parent, false);
        CryptoViewHolder mViewHolder = new CryptoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the row was created, so it stays
                // correct after rows are recycled. While an adapter update is pending it can be
                // RecyclerView.NO_POSITION, and that value is passed on unchanged.
                selected = mViewHolder.getAdapterPosition();
                listener.onItemClick(v, selected);
                if (isTrade) {
                    // Rebinding everything clears the check from the previously selected row and
                    // shows it on the new one.
                    notifyDataSetChanged();
                }
            }
        });

        return mViewHolder;

    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(@NonNull CryptoViewHolder holder, int position) {
        CryptoCurrency mCurrency = cryptoList.get(position);
        holder.textCryptoName.setText(mCurrency.getName());
        holder.textCryptoValue.setText(mCurrency.getPrice());

        if (isTrade) {
            // Example: a currency with symbol "BTC" loads from CRYPTO_IMAGES_URL followed by
            // "BTC.png".
            String url = AppData.CRYPTO_IMAGES_URL + mCurrency.getSymbol() + ".png";
            holder.imageViewTrade.setImageUrl(url, mImageLoader);
            holder.imageViewTrade.setTag(url);
        } else {
            // In portfolio mode the model supplies a drawable resource id, not a URL.
            holder.imageView.setImageDrawable(mCtx.getResources().getDrawable(mCurrency.getImage()));
        }
        if (!isTrade) {
            holder.textCryptoPercentage.setText("(" + mCurrency.getPercentage() + "%)");
            holder.textCryptoChange.setText(Utils.formatDouble(mCurrency.getChange()) + "% in last 7 Days");
            holder.imgArrow.setImageDrawable(mCtx.getResources().getDrawable(mCurrency.getArrow()));
            // Formats the held amount with pattern "#.#####" and ceiling rounding, then appends
            // the symbol.
            holder.textQty.setText(Utils.formatDouble(mCurrency.getCurrentValue(), RoundingMode.CEILING, "#.#####") + " " + mCurrency.getSymbol());
        } else {
            // Overwrites the plain price set above with an "@ " prefix, for example "@ 42000".
            holder.textCryptoValue.setText("@ "+mCurrency.getPrice());
            if (position == selected) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            // The check drawable is set on every row, and visibility alone decides which row shows
            // it.
            holder.imgArrow.setImageDrawable(mCtx.getResources().getDrawable(mCurrency.getCheck()));
        }

    }

    @Override
    public int getItemCount() {
        // Throws if no list has been supplied.
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {
        TextView textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoChange, textQty;
        ImageView imageView, imgArrow;
        NetworkImageView imageViewTrade;


        public CryptoViewHolder(View itemView) {
            super(itemView);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoValue = itemView.findViewById(R.id.crypto_value);
            // In trade mode these three stay null, and binding touches them only in portfolio
            // mode.
            if (!isTrade) {
                textCryptoPercentage = itemView.findViewById(R.id.crypto_percentage);
                textCryptoChange = itemView.findViewById(R.id.crypto_change);
                textQty = itemView.findViewById(R.id.crypto_qty);
            }
            // Both image ids are looked up in either mode, and findViewById returns null for
            // whichever one the inflated layout lacks. Binding uses imageViewTrade only in trade
            // mode and imageView only otherwise.
            imageViewTrade = itemView.findViewById(R.id.img_chart_trade);
            imageView = itemView.findViewById(R.id.img_chart);
            imgArrow = itemView.findViewById(R.id.img_arrow);
        }

    }
}
