/*
 * Lists health plans as single-choice rows. Tapping a plan's radio button makes it the selected
 * row and enables only that row's enroll button. The selected index lives in
 * mLastSelectedPosition, and every bind derives the radio check, the button's enabled state and
 * its background from it, so a tap only records the index and redraws all rows. Both the radio
 * button and the enroll button also forward the tap and row position to the RecyclerViewClick,
 * which can tell them apart by view id.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.myhealth.HealthPlanList;

import java.util.ArrayList;

public class HealthSubscriptionPlanAdapter extends RecyclerView.Adapter<HealthSubscriptionPlanAdapter.ViewHolder> {

    private Context mContext;
    /**
     * -1 means no plan is chosen, so at first no radio is checked and every enroll button is
     * disabled with the grey background.
     */
    private int mLastSelectedPosition = -1;
    private ArrayList<HealthPlanList> planLists;
    private RecyclerViewClick listener;

    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }

    public HealthSubscriptionPlanAdapter(Context mContext, ArrayList<HealthPlanList> planLists,RecyclerViewClick listener) {
        this.mContext = mContext;
        this.planLists = planLists;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.row_health_subscription_plan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HealthPlanList planList = planLists.get(position);

        // All three states come from the same comparison and are set in both cases, so at most one
        // row is checked and enabled, and a reused holder never keeps a stale selection.
        holder.planName.setChecked(position == mLastSelectedPosition);
        holder.enrollMe.setEnabled(position == mLastSelectedPosition);
        holder.enrollMe.setBackgroundResource(position == mLastSelectedPosition ? R.drawable.multi_button_drawable : R.drawable.multi_button_grey);

        // A colon is appended to the name, so "Basic" is shown as "Basic:".
        holder.planName.setText(planList.getPlanName() + ":");
        try {
            // Details are split on CRLF; the first line is shown plain and the second in bold on a
            // new line, so "Covers visits\r\nMonthly fee" shows "Covers visits" above a bold
            // "Monthly fee". Text without a CRLF gives a one-element array, desc[1] throws, and
            // the catch shows the whole raw text instead; a null details string also lands in the
            // catch.
            String desc[] = planList.getPlanSubscriptionDetails().split("\r\n");
            String s1 = desc[0];
            String s2 = desc[1];
            holder.planDescription.setText(Html.fromHtml(s1 + "<font><b><br>" + s2 + "</br></b></font>"));
        } catch (Exception e) {
            holder.planDescription.setText(planList.getPlanSubscriptionDetails());
            e.printStackTrace();
        }
        // The button reads renew only when isRenew is "true". Otherwise the button shows the
        // enroll text.
        if (!TextUtils.isEmpty(planList.getIsRenew())) {
            if (planList.getIsRenew().equalsIgnoreCase("true")) {
                holder.enrollMe.setText(R.string.IDS_RENEW_PLOICY);
            } else {
                holder.enrollMe.setText(R.string.IDS_ENROLL_ME);
            }
        } else {
            holder.enrollMe.setText(R.string.IDS_ENROLL_ME);
        }
        // Row 0 hides the plus and behavioral-health icons, and every later row shows them; both
        // branches are set because holders are reused.
        holder.plusSym.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.behavioralHealth.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return planLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RadioButton planName;
        private MyTextView planDescription;
        private MyTextView enrollMe;

        private ImageView urgentCare, plusSym, behavioralHealth;


        public ViewHolder(View v) {
            super(v);

            planName = (RadioButton) v.findViewById(R.id.rd_urgent_care_plan);
            planDescription = (MyTextView) v.findViewById(R.id.rd_plan_description);
            enrollMe = (MyTextView) v.findViewById(R.id.tv_urgent_enroll_me);
            urgentCare = (ImageView) v.findViewById(R.id.img_urgent_care);
            plusSym = (ImageView) v.findViewById(R.id.img_plus);
            behavioralHealth = (ImageView) v.findViewById(R.id.img_behavioral_health);
            enrollMe.setOnClickListener(this);
            planName.setOnClickListener(this);
        }

        public void onClick(View v) {
            if (v.getId() == R.id.rd_urgent_care_plan) {
                // Only the radio button changes the selection, and a tap on enroll leaves it
                // alone. notifyDataSetChanged rebinds every row, which is what unchecks the
                // previously selected radio.
                mLastSelectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }
            // This runs for both views after any selection update, so after a radio tap the
            // listener already sees the new selection.
            listener.onClick(v, getAdapterPosition());
        }
    }


}
