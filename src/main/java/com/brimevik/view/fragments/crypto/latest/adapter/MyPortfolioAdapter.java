/*
 * Lists CryptoCurrency holdings as rows, each with a name and symbol, price, held amount, current
 * value and a coin image, and highlights one row by index. Tapping a row stores its adapter
 * position as the selection, passes the bound item to OnItemSelection and rebinds all rows. The
 * image loader comes from the shared Volley queue for the given Context. refreshList replaces the
 * contents and moves the highlight back to the first row.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.util.Utils;
import com.brimevik.view.dashboard.OnItemSelection;

import java.math.RoundingMode;
import java.util.List;

public class MyPortfolioAdapter extends RecyclerView.Adapter<MyPortfolioAdapter.CryptoViewHolder> {

    private Context mCtx;
    private List<CryptoCurrency> cryptoList;
    private int selected = 0;
    ImageLoader mImageLoader;
    private OnItemSelection onItemSelection;

    public MyPortfolioAdapter(Context mCtx, List<CryptoCurrency> cryptoList, OnItemSelection onItemSelection) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.onItemSelection = onItemSelection;
        mImageLoader = CustomVolleyRequestQueue.getInstance(this.mCtx).getImageLoader();
    }

    /**
     * Null or empty input is ignored. Otherwise the caller's list is refilled in place and the
     * selection reset to 0, because the old index may point at a different item or past the end.
     */
    public void refreshList(List<CryptoCurrency> list){
        if (list != null && list.size() > 0) {
            cryptoList.clear();
            cryptoList.addAll(list);
            selected = 0;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CryptoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.infllate_portfolio_item, null);
        return new CryptoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CryptoViewHolder holder, int position) {

        CryptoCurrency crypto = cryptoList.get(position);

        // The name line joins both fields; for example, name Coin and symbol CN give "Coin (CN)".
        holder.textCryptoName.setText(crypto.getName() + " (" + crypto.getSymbol() + ")");
        holder.textCryptoChange.setText(crypto.getPrice());
        // The held total is formatted with the "#.######" pattern and FLOOR rounding, then
        // followed by a space and the symbol.
        holder.textCryptoPercentage.setText(Utils.formatDouble(crypto.getTotalValue(), RoundingMode.FLOOR, "#.######") + " " + crypto.getSymbol());

        // Prefixing an empty string turns the current value into text whatever its type.
        holder.textCryptoValue.setText("" + crypto.getCurrentValue());

        // The selected row gets a light grey background. Every other row is set back to white, so
        // recycled rows lose the highlight.
        if (position == selected) {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Any exception from building the URL or starting the load is only logged, so the rest of
        // the row still binds.
        try {
            String imgUrl = AppData.CRYPTO_IMAGES_URL + crypto.getSymbol() + ".png";
            holder.imageView.setImageUrl(imgUrl, mImageLoader);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.llCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener check. With no OnItemSelection, the
                // index moves but no rebind happens until something else triggers one.
                selected = holder.getAdapterPosition();
                if (onItemSelection == null)
                    return;
                // Passes the item captured at bind time, not one looked up again by the new
                // position.
                onItemSelection.getItem(crypto);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the highlighted index without notifying; the caller must refresh the list for it to
     * show.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        if (cryptoList != null)
            return cryptoList.size();
        else
            return 0;
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        MyTextView textCryptoName, textCryptoPercentage, textCryptoChange, textCryptoValue, textCryptoDate;
        LinearLayout llCurrency;
        NetworkImageView imageView;

        public CryptoViewHolder(@NonNull View itemView) {
            super(itemView);

            llCurrency = itemView.findViewById(R.id.ll_currency);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoValue = itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = itemView.findViewById(R.id.crypto_totalvalue);
            imageView = itemView.findViewById(R.id.img_coin);
        }

    }
}
