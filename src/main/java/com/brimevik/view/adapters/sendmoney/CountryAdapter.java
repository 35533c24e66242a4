/*
 * Renders countries as tappable single-line rows in a RecyclerView. Each row uses the dropdown
 * layout. Its ViewHolder caches the text view and listens for clicks from creation on, so
 * rebinding a recycled row changes only the country name. Taps reach RecyclerViewClick as the view
 * and the holder's current adapter position, which the caller uses to pick the country out of the
 * list it supplied.
 */
package com.brimevik.view.adapters.sendmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

/**
 * Picker rows for a popup_layout_new dialog: Countries (Info.countryList); each row shows "countryName". A tap reports the position.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public CountryAdapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener) {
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
        // The row displays countryName via String.valueOf; an absent key yields the text null.
        holder.dropdown_text.setText(String.valueOf(list.get(position).get("countryName")));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is taken when the tap happens, so it matches the row's current binding.
            listener.onClick(view, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }
}
