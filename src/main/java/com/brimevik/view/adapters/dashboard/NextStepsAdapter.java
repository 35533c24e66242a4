/*
 * Displays dashboard next-step items as cells about a third of the screen wide, each styled by
 * whether the step is complete. onCreateViewHolder sizes every new cell from the display width,
 * and on platforms below API 30 it also adds height for the longest label. onBindViewHolder sets
 * the badge opacity, text colour and underline. It swaps in a preference-dependent label for debit
 * card items and a filled-in referral sentence for the refer-friends item. Taps on either the
 * label or the cell container go to NextStepInterface.nextStep.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.NextStepsList;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.NextStepInterface;

import java.util.ArrayList;

public class NextStepsAdapter extends RecyclerView.Adapter<NextStepsAdapter.CustomItemView> {
    private ArrayList<NextStepsList> nextStepsLists;
    private Activity mActivity;
    NextStepInterface nextStepInterface;
    /**
     * Holds the length of the longest content key seen so far. It is kept across
     * onCreateViewHolder calls and only ever raised there, so the extra cell height on older
     * platforms follows the longest label seen by any earlier call.
     */
    int lenghttext = 0;

    public NextStepsAdapter(ArrayList<NextStepsList> nextStepsLists, Activity mActivity, NextStepInterface nextStepInterface) {
        this.nextStepsLists = nextStepsLists;
        this.mActivity = mActivity;
        this.nextStepInterface = nextStepInterface;
    }

    @Override
    public CustomItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(mActivity);
        View view;

        view = li.inflate(R.layout.nextstep_adapter, parent, false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        // Worked example for a 1080-pixel-wide display: the cell is 1080/3 - 4 = 356 pixels wide
        // and 1080/3 = 360 pixels tall, so each cell is four pixels narrower than it is tall.
        int sclwidth = (outMetrics.widthPixels / 3) - 4;
        int sclheight = (outMetrics.widthPixels / 3);

        // With an empty list, the inflated view keeps the layout params from its XML layout.
        if (nextStepsLists.size() > 0) {
            // Track the longest item label to grow the cell height on older platforms
            for (int i = 0; i < nextStepsLists.size(); i++) {
                if (lenghttext <= nextStepsLists.get(i).getContentKey().length()) {
                    lenghttext = nextStepsLists.get(i).getContentKey().length();
                }
            }
            // From API 30 (R) on, the cell stays at the base size. Below that, lenghttext/3 pixels
            // are added by integer division: a longest label of 45 characters gives 360 + 15 =
            // 375, and one of 2 characters adds nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                view.setLayoutParams(new LinearLayout.LayoutParams(sclwidth, sclheight));
            } else {

                int value = lenghttext / 3;
                view.setLayoutParams(new LinearLayout.LayoutParams(sclwidth, sclheight + value));
            }

        }

        return new CustomItemView(view);
    }

    @Override
    public void onBindViewHolder(CustomItemView holder, final int position) {
        final NextStepsList item = nextStepsLists.get(position);

        // Both branches set the opacity, colour and underline flag, so a recycled holder never
        // keeps the previous item's completion styling.
        if (item.getIsComplete()) {
            holder.imgBadges.setAlpha(1f);
            holder.txtItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            holder.txtItemName.setPaintFlags(holder.txtItemName.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.txtItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
            holder.imgBadges.setAlpha(0.3f);
            holder.txtItemName.setPaintFlags( holder.txtItemName.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);

        }

        holder.txtItemName.setText(item.getContentKey());

        // Either debit card wording matches, ignoring case. The label shown comes from stored
        // preferences, not from the item. The VISA wording is used when the supplier id preference
        // equals a fixed value or the payroll portal preference is "true". Missing preferences
        // default to "" and give the plain wording.
        if (item.getContentKey().equalsIgnoreCase(mActivity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)) || item.getContentKey().equalsIgnoreCase(mActivity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA))) {

            if (Info.getPreferenceItem(mActivity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(mActivity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                holder.txtItemName.setText(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA);
            } else {
                holder.txtItemName.setText(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
            }
        }

        if (item.getContentKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.IDS_REFER_FRIENDS))) {

            try {

                // The referral minimum is parsed as an integer. A count above 1 uses the plural
                // resource, and 1 or less uses the singular one. If parsing throws, the exception
                // is caught and the raw content key set above stays as the label.
                if (Integer.parseInt(item.getReferralMinimumFriends()) > 1) {
                    // replace swaps every "0" character in the resource text for the minimum
                    // count, then appends a space and the bonus amount. For example, a minimum of
                    // "3" turns each "0" into "3".
                    String strFriends = mActivity.getResources().getString(R.string.IDS_REFER_FRIENDS).replace("0", "" + item.getReferralMinimumFriends()) + " " + item.getReferralBonusAmount();

                    holder.txtItemName.setText(strFriends);
                } else {
                    String strFriend = mActivity.getResources().getString(R.string.IDS_REFER_FRIEND).replace("0", "" + item.getReferralMinimumFriends()) + " " + item.getReferralBonusAmount();

                    holder.txtItemName.setText(strFriend);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // Both listeners report the bound position, the raw content key (not the rewritten label
        // on screen) and the completion flag as "true" or "false".
        holder.txtItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStepInterface.nextStep(position, item.getContentKey(), String.valueOf(item.getIsComplete()));
            }
        });
        holder.coordinatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStepInterface.nextStep(position, item.getContentKey(), String.valueOf(item.getIsComplete()));
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return nextStepsLists != null ? nextStepsLists.size() : 0;
    }

    class CustomItemView extends RecyclerView.ViewHolder {
        public LinearLayout ItemName;
        public TextView txtItemName;
        ImageView imgBadges;
        LinearLayout coordinatorLayout;

        public CustomItemView(final View itemView) {
            super(itemView);
            coordinatorLayout = itemView.findViewById(R.id.coordinatorLayout);
            ItemName = (LinearLayout) itemView.findViewById(R.id.ItemName);
            txtItemName = (TextView) itemView.findViewById(R.id.txtItemName);
            imgBadges = (ImageView) itemView.findViewById(R.id.imgBadges);

        }

    }
}
