/*
 * Adapter for trade activity rows. Each row shows description, price, source, volume with symbol,
 * coin image, date, costs, fee and an optional status. getItemCount either shows the whole list or
 * caps it at three rows, chosen by the apilimit string. onBindViewHolder picks the cost label from
 * the trade type.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoActivity;

import java.util.List;

public class ActivitiyListAdapter extends RecyclerView.Adapter<ActivitiyListAdapter.CryptoViewHolder> {

    private Context mCtx;
    private List<CryptoActivity> cryptoList;
    String apilimit;

    /**
     * Row cap used when apilimit is not "1".
     */
    private final int limit = 3;

    public ActivitiyListAdapter(Context mCtx, List<CryptoActivity> cryptoList, String apilimit) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.apilimit =apilimit;
    }

    @NonNull
    @Override
    public CryptoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_portfolio_item, parent, false);
        return new CryptoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CryptoViewHolder holder, int position) {
        //in this method we are matching the data and views depending on their position

        CryptoActivity crypto = cryptoList.get(position);

        try {

            // Status text is set only when present; any exception while reading it is printed and
            // binding continues.
            if (crypto.getCurrentStatus() != null) {
                holder.textCurrentStatus.setText(crypto.getCurrentStatus());

            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        holder.totalCost.setText(crypto.getTotalCost());
        holder.transation_fee.setText(crypto.getTransactionFee());
        //binding the data with the viewholder views
        holder.textCryptoName.setText(crypto.getDescription1());
        holder.textCryptoValue.setText(crypto.atPrice());
        holder.textCryptoPercentage.setText(String.valueOf(crypto.getTransactionSource()));
        // Volume and symbol are joined with a space; for example, volume 0.5 and symbol "BTC" give
        // "0.5 BTC".
        holder.textCryptoChange.setText(String.valueOf(crypto.getVolume()+" "+crypto.getSymbol()));
        // getImage supplies a drawable resource id.
        holder.imageView.setImageDrawable(mCtx.getResources().getDrawable(crypto.getImage()));
        holder.textCryptoDate.setText(crypto.getDate());

        String trade_type=crypto.getTradeType();
        // Matching ignores case. "sell" labels the total "Net Profit" and "buy" labels it "Total
        // Cost"; any other type leaves the label as it was. getTradeType must not return null.
        if(trade_type.equalsIgnoreCase("sell"))
        {
            holder.totalchange.setText("Net Profit");

        }else if(trade_type.equalsIgnoreCase("buy"))
        {
            holder.totalchange.setText("Total Cost");
        }
    }

    @Override
    public int getItemCount() {
        // apilimit must be non-null. Example: with 5 items, "1" shows 5 rows and any other value
        // shows 3; with 2 items, both show 2.
        if (apilimit.equalsIgnoreCase("1")) // full list
            return cryptoList.size();
        else // capped at limit
        {
            if (cryptoList.size() > limit)
                return limit;
           else
            return cryptoList.size();
        }
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {
        MyTextView textCryptoName;
        MyTextView textCryptoValue;
        MyTextView textCryptoPercentage;
        MyTextView textCryptoChange;
        ImageView imageView;
        MyTextView textCryptoDate;
        MyTextView totalchange;
        MyTextView totalCost;

        MyTextView transation_fee;
        MyTextView textCurrentStatus;

        public CryptoViewHolder(View itemView) {
            super(itemView);

            totalchange = (MyTextView) itemView.findViewById(R.id.totalchange);
            totalCost = (MyTextView) itemView.findViewById(R.id.totalCost);

            transation_fee = (MyTextView) itemView.findViewById(R.id.transation_fee);
            textCurrentStatus = (MyTextView) itemView.findViewById(R.id.current_status);

            textCryptoName = (MyTextView) itemView.findViewById(R.id.crypto_name);
            textCryptoValue = (MyTextView) itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = (MyTextView) itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = (MyTextView) itemView.findViewById(R.id.crypto_totalvalue);
            imageView = (ImageView) itemView.findViewById(R.id.img_coin);
            textCryptoDate = (MyTextView) itemView.findViewById(R.id.crypto_date);
        }
    }
}
