/*
 * Shows each repeat-donation option as a tappable text row and keeps at most one row highlighted.
 * The chosen row lives in lastSelectedPosition. A tap updates that field, reports the choice to
 * the OnItemSelection callback and redraws the list, and each bind styles its row by comparing its
 * position with the field. resetAdapter clears the choice and setDefaultValues presets one, each
 * followed by a full redraw so every visible row restyles.
 */
package com.brimevik.view.fragments.charity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.charity.CharityRepeatDonationList;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class CharityRepeatDonateAdapter extends RecyclerView.Adapter<CharityRepeatDonateAdapter.ViewHolder> {

    ArrayList<CharityRepeatDonationList> arrayList;
    Context context;
    /**
     * Index of the highlighted row, or -1 when none is selected; at most one row can match it at a
     * time.
     */
    int lastSelectedPosition = -1;
    private OnItemSelection onItemSelection;

    public CharityRepeatDonateAdapter(Context context, ArrayList<CharityRepeatDonationList> arrayList,
                                      OnItemSelection onItemSelection) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemSelection = onItemSelection;
    }

    @Override
    public CharityRepeatDonateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charity_repeat_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CharityRepeatDonateAdapter.ViewHolder holder, final int position) {

        holder.repeat_weekly.setText(arrayList.get(position).getName());


        holder.repeat_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Clicking the selected item again clears the selection
                if (lastSelectedPosition != position) {
                    // Stores the holder's current adapter position, which still points at this row
                    // if the list shifted after this bind.
                    lastSelectedPosition = holder.getAdapterPosition();
                    if (onItemSelection == null)
                        return;
                    onItemSelection.getItem(arrayList.get(position));

                } else {
                    // Tapping the highlighted row again deselects it, and the callback then
                    // receives -1 instead of a list item to signal that nothing is chosen.
                    lastSelectedPosition = -1;
                    if (onItemSelection != null)
                        onItemSelection.getItem(-1);
                }
                // Redraws every row so the previously highlighted one loses its styling and the
                // new one gains it.
                notifyDataSetChanged();
            }
        });

        // Background and text color are set in both branches because recycled views keep whatever
        // styling a previous row left.
        if (position == lastSelectedPosition) {

            holder.repeat_weekly.setBackgroundDrawable(context.getDrawable(R.drawable.bg_trade_transparent_select));
            holder.repeat_weekly.setTextColor(context.getResources().getColor(R.color.text_color));


        } else {


            holder.repeat_weekly.setBackgroundDrawable(context.getDrawable(R.drawable.bg_trade_transparent));
            holder.repeat_weekly.setTextColor(context.getResources().getColor(R.color.bottom_bar_text));
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView repeat_weekly;

        public ViewHolder(View view) {
            super(view);
            repeat_weekly = view.findViewById(R.id.repeat_weekly);

        }
    }

    public void resetAdapter() {
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }


    public void setDefaultValues(int position) {
        // Presets the highlight without calling the callback; for example, position 2 highlights
        // the third option.
        lastSelectedPosition = position;
        notifyDataSetChanged();
    }
}
