/*
 * Lists charities as "name-description" rows, each with a radio-style image, and keeps one charity
 * marked as chosen. Tapping a row's image records its position in lastSelectedPosition, passes
 * that charity to the OnItemSelection callback and redraws the list. Each bind then draws a filled
 * or empty radio image by comparing its position with that field. setDefaultValues lets the caller
 * preselect a charity before any tap.
 */
package com.brimevik.view.fragments.charity.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.charity.CharityNameDetailsList;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class CharitySettingAdapter extends RecyclerView.Adapter<CharitySettingAdapter.ViewHolder> {

    ArrayList<CharityNameDetailsList> arrayList;
    Context context;
    /**
     * Position of the chosen charity, -1 until a tap or setDefaultValues sets it.
     */
    int lastSelectedPosition = -1;
    private OnItemSelection onItemSelection;
    boolean flag;


    public CharitySettingAdapter(Context context, ArrayList<CharityNameDetailsList> arrayList,
                                 OnItemSelection onItemSelection, boolean flag) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemSelection = onItemSelection;
        this.flag = flag;


    }

    @Override
    public CharitySettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charity_settings_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CharitySettingAdapter.ViewHolder holder, final int position) {
        // The charity name must not be null, since spannableString reads its length to place the
        // spans.
        spannableString(arrayList.get(position).getCharityName(), arrayList.get(position).getDesctiption(), holder.dropdown_text);

        holder.img_charity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is only set here and never cleared by a tap, so tapping the chosen row
                // again leaves it chosen.
                lastSelectedPosition = holder.getAdapterPosition();
                if (onItemSelection == null)
                    return;
                onItemSelection.getItem(arrayList.get(position));
                notifyDataSetChanged();
            }

        });

        // Both branches set the image so a recycled row never keeps the previous row's filled
        // state.
        if (position == lastSelectedPosition) {

            holder.img_charity.setBackgroundResource(R.drawable.radiobtn_filled);


        } else {


            holder.img_charity.setBackgroundResource(R.drawable.radiobtn_unfilled);

        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView dropdown_text;
        ImageView img_charity;

        public ViewHolder(View view) {
            super(view);
            dropdown_text = view.findViewById(R.id.dropdown_text);
            img_charity = view.findViewById(R.id.img_charity);
        }
    }

    // Shows "name-description" with the name in black at text_size and the description in dark gray
    public void spannableString(String setTextOne, String setTextTwo, TextView setTextview) {
        // Joins the two parts with a single hyphen, so the description starts at name length + 1;
        // "Aid" and "Food" give "Aid-Food" with the description at index 4.
        SpannableString span = new SpannableString(setTextOne + "-" + setTextTwo);
        // The black span ends at name length + 1, so in "Aid-Food" it covers indexes 0 to 3, the
        // name and the hyphen.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, setTextOne.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span covers only the name, indexes 0 to 2 in the example; the hyphen and
        // description keep the view's default size.
        span.setSpan(new AbsoluteSizeSpan(context.getResources().
                getDimensionPixelSize(R.dimen.text_size)), 0, setTextOne.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Gray runs from the character after the hyphen to the end, indexes 4 to 7 for "Food".
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_dark_gray)),
                setTextOne.length() + 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTextview.setText(span);
        // Lets any clickable spans in the text react to taps.
        setTextview.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setDefaultValues(int position) {
        // Presets the chosen charity without calling the callback.
        lastSelectedPosition = position;
        notifyDataSetChanged();
    }


}
