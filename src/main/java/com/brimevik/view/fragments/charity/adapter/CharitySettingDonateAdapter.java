/*
 * Lists preset donation amounts with radio-style selectors, plus a free-text amount field that
 * appears on one entry only. Tapping a selector stores its row in lastSelectedPosition, hands that
 * amount item to the OnItemSelection callback and redraws the list. Typing in the free-text field
 * writes the text into the same row's item and reports it through the callback on every change.
 * Each bind replaces the field's text watcher, so a recycled row writes only into the item it
 * currently shows.
 */
package com.brimevik.view.fragments.charity.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.charity.CharityDonateAmountList;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class CharitySettingDonateAdapter extends RecyclerView.Adapter<CharitySettingDonateAdapter.ViewHolder> {

    ArrayList<CharityDonateAmountList> arrayList;
    Context context;
    /**
     * Row whose radio image is filled, or -1 for none.
     */
    int lastSelectedPosition = -1;
    private OnItemSelection onItemSelection;


    public CharitySettingDonateAdapter(Context context, ArrayList<CharityDonateAmountList> arrayList,
                                       OnItemSelection onItemSelection) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemSelection = onItemSelection;
    }

    @Override
    public CharitySettingDonateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charity_donate_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CharitySettingDonateAdapter.ViewHolder holder, final int position) {

        // The row label comes from the item's getValue.
        holder.amount1.setText(arrayList.get(position).getValue());
        holder.img_selectionTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastSelectedPosition = holder.getAdapterPosition();
                if (onItemSelection == null)
                    return;
                onItemSelection.getItem(arrayList.get(position));
                notifyDataSetChanged();
            }

        });
        // Only the entry with id "7" shows the custom amount field
        if (arrayList.get(position).getId().equalsIgnoreCase("7")) {
            holder.lvOtherAmt.setVisibility(View.VISIBLE);
        } else {
            holder.lvOtherAmt.setVisibility(View.GONE);
        }


        // The image is set in both branches because recycled rows otherwise keep the previous
        // row's radio image.
        if (position == lastSelectedPosition) {

            holder.img_selectionTen.setBackgroundResource(R.drawable.radiobtn_filled);


        } else {


            holder.img_selectionTen.setBackgroundResource(R.drawable.radiobtn_unfilled);

        }
        // A recycled holder still carries the watcher from the row it showed before; if that
        // watcher stayed attached, typing would update the earlier row's item as well as this one.
        if (holder.otherAmountWatcher != null) {
            holder.otherAmount.removeTextChangedListener(holder.otherAmountWatcher);
        }
        holder.otherAmountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke overwrites the item's amount with the full field text, so typing
                // "25" stores "2" and then "25", and the callback fires for each.
                arrayList.get(position).setAmount(s.toString());
                if (onItemSelection != null)
                    onItemSelection.getItem(arrayList.get(position));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.otherAmount.addTextChangedListener(holder.otherAmountWatcher);


    }

    @Override
    public int getItemCount() {
        // Reports one row fewer than the list holds, so the last list item never gets a row, and
        // an empty list yields 0 instead of -1. With five items, rows 0 to 3 are shown.
        return arrayList.size() == 0 ? 0 : arrayList.size() - 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView amount1;
        ImageView img_selectionTen;
        MyEditText otherAmount;
        LinearLayout lvOtherAmt;
        /**
         * The watcher currently attached to otherAmount, kept so the next bind can detach it.
         */
        TextWatcher otherAmountWatcher;

        public ViewHolder(View view) {
            super(view);
            amount1 = view.findViewById(R.id.amount1);
            img_selectionTen = view.findViewById(R.id.img_selectionTen);
            lvOtherAmt = view.findViewById(R.id.lvOtherAmt);
            otherAmount = view.findViewById(R.id.otherAmount);
        }
    }

    public void resetAdapter() {
        // Clears the filled radio image from every row; amounts already typed stay in their items.
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }


    public void setDefaultValues(int position) {
        // Presets the filled row without calling the callback.
        lastSelectedPosition = position;
        notifyDataSetChanged();
    }

}
