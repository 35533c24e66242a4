/*
 * Fills a list with one row per transaction map, showing its date, a deposit or withdrawal amount
 * with a matching icon and color, and a cleaned description. Rows are recycled through a holder
 * kept in the row's tag, and the row's current map is kept as the tag of the amount view. Tapping
 * a row reads that map back and replaces frame_container with a ViewTransactionSubInfo fragment
 * that receives the map and its index, adding the change to the back stack.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.fragments.wallet.ViewTransactionSubInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitTransactionAdapter extends BaseAdapter {
    /**
     * Read directly rather than copied; getCount calls size() on it, so it must be non-null.
     */
    public List<Map<String, Object>> list;
    public Context con;
    public String TAG = DebitTransactionAdapter.class.getName();
    /**
     * Must be a FragmentActivity, because the row click casts it to reach the support fragment
     * manager.
     */
    private Activity activity;

    public DebitTransactionAdapter(Activity con, List<Map<String, Object>> list) {

        this.con = con;
        this.list = list;
        this.activity = con;

    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CompleteListViewHolder holder = null;
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params on the row layout's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.view_transaction_list_view_new, null);
            holder = new CompleteListViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (CompleteListViewHolder) convertView.getTag();

        }

        try {
            // Any missing key or non-HashMap entry throws into the catch below, which clears the
            // row so a recycled view does not keep the transaction it showed before.
            final HashMap mapCompl = (HashMap) list.get(position);
            // The map is stored on the row's views, so the click listener reads whatever map the
            // row holds at tap time rather than a captured position.
            holder.transactionAmount.setTag(mapCompl);
            final CompleteListViewHolder viewHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HashMap tag = (HashMap) viewHolder.transactionAmount.getTag();
                    Fragment fragment = new ViewTransactionSubInfo();
                    Bundle args = new Bundle();
                    // indexOf compares with equals, so when two maps are equal the first one's
                    // index is sent. It sends -1 if the map is no longer in the list.
                    args.putString("pos", "" + list.indexOf(tag));
                    args.putSerializable("map", tag);
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, "HistoryDetailsFragmentOlder");
                    fragmentTransaction.addToBackStack("HistoryDetailsFragmentOlder");
                    fragmentTransaction.commit();
                }
            });

            holder.transactionDate.setText(mapCompl.get("date").toString());
            String type = "";
            String amount = "";
            // An empty deposit amount, e.g. "" with withdrawl_amount "50.00", makes the row a
            // withdrawal showing 50.00 in red. Any non-empty deposit wins, even when a withdrawal
            // value is also present.
            if (!mapCompl.get("deposite_amount").toString().equalsIgnoreCase("")) {
                amount = mapCompl.get("deposite_amount").toString();
                type = "Deposit";
            } else {
                amount = mapCompl.get("withdrawl_amount").toString();
                type = "Withdraw";
            }

            if (type.equalsIgnoreCase("Deposit")) {
                holder.transaction_type_icon.setImageResource(R.drawable.icon_credit);
                holder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));

            } else {
                holder.transaction_type_icon.setImageResource(R.drawable.icon_debit);
                holder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));

            }
            holder.transactionAmount.setText(amount);


            String description = mapCompl.get("description").toString();

            if (mapCompl.get("description").toString() != null && mapCompl.get("description").toString().length() > 0) {
                // Plus signs become spaces, e.g. "ATM+Cash" shows as "ATM Cash".
                if (mapCompl.get("description").toString().contains("+")) {
                    description = mapCompl.get("description").toString().replaceAll("\\+", " ");
                }
            } else {
                description = "";
            }

            holder.transactionDesc.setText(description);

        } catch (Exception e) {
            holder.transactionDate.setText("");
            holder.transactionAmount.setText("");
            holder.transactionDesc.setText("");
            holder.transaction_type_icon.setImageDrawable(null);
            // This compares references. If the map was already tagged before the failure, the tag
            // and click listener stay and the row still opens its details; otherwise both are
            // cleared.
            if (holder.transactionAmount.getTag() != list.get(position)) {
                holder.transactionAmount.setTag(null);
                convertView.setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * Created once per inflated row and stored in the row's tag.
     */
    class CompleteListViewHolder {

        public MyTextView transactionAmount, transactionDesc, transactionDate;
        ImageView transaction_type_icon;

        @SuppressLint("WrongViewCast")
        public CompleteListViewHolder(View base) {

            this.transactionAmount = base.findViewById(R.id.transaction_amount);
            this.transactionDesc = base.findViewById(R.id.transaction_description);
            this.transactionDate = base.findViewById(R.id.transaction_date);
            this.transaction_type_icon = base.findViewById(R.id.transaction_type_icon);
        }

    }
}
