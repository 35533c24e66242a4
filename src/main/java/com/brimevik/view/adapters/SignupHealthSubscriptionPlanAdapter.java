/*
 * Shows wellness plans as single-choice rows. mLastSelectedPosition holds the chosen index, and
 * each bind checks only the row at that index. A tap records the new index and rebinds every row
 * so the old choice unchecks, then passes the tapped plan to OnItemSelection. resetAdapter sets
 * the index back to -1, which matches no row, so nothing is checked.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.Signup.WellnessPlanListModel;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class SignupHealthSubscriptionPlanAdapter extends RecyclerView.Adapter<SignupHealthSubscriptionPlanAdapter.ViewHolder> {

    public interface RecyclerViewClick {
        void onClick(View v, int position);
    }

    private RecyclerViewClick listener;
    /**
     * -1 means nothing is selected, since no row index equals it.
     */
    private int mLastSelectedPosition = -1;
    private ArrayList<WellnessPlanListModel> planLists;
    private Context mContext;
    private OnItemSelection onSelectItem;

    public SignupHealthSubscriptionPlanAdapter(Context context,
                                               ArrayList<WellnessPlanListModel>planLists,
                                               OnItemSelection onSelectItem) {
        this.mContext = context;
        this.planLists = planLists;
        this.onSelectItem = onSelectItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.signuprow_health_subscription_plan, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        WellnessPlanListModel wellnessModel = planLists.get(i);

        // The checked state is set on every bind because holders are recycled; otherwise a reused
        // row could keep a stale check.
        viewHolder.planName.setChecked(i == mLastSelectedPosition);
        viewHolder.planName.setText(wellnessModel.getPlanName());
        viewHolder.planDescription.setText(wellnessModel.getPlanSubscriptionDetails());
        // Row 0 hides the plus and behavioral-health icons, and all later rows show them.
        viewHolder.plusSym.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        viewHolder.behavioralHealth.setVisibility(i == 0 ? View.GONE : View.VISIBLE);

        viewHolder.planName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.planName.setHighlightColor(Color.parseColor("#1C55E4"));
                // The position is read at tap time instead of using the bound i; during a layout
                // change this can be NO_POSITION (-1), which clears the selection.
                mLastSelectedPosition = viewHolder.getAdapterPosition();
                // Rebinding every row is what unchecks the previously selected button.
                notifyDataSetChanged();

                // The selection is recorded and redrawn even when no callback is set.
                if (onSelectItem == null) return;
                onSelectItem.getItem(wellnessModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // planLists must be non-null.
        return planLists.size();
    }

    public void resetAdapter(){
        mLastSelectedPosition = -1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton planName;
        private ImageView urgentCare,plusSym,behavioralHealth;
        private TextView planDescription;

        public ViewHolder(View itemView) {
            super(itemView);

            planName = (RadioButton) itemView.findViewById(R.id.rd_urgent_care_plan);
            planDescription = (TextView) itemView.findViewById(R.id.rd_plan_description);
            urgentCare = (ImageView) itemView.findViewById(R.id.img_urgent_care);
            plusSym = (ImageView) itemView.findViewById(R.id.img_plus);
            behavioralHealth = (ImageView) itemView.findViewById(R.id.img_behavioral_health);

        }
    }
}
