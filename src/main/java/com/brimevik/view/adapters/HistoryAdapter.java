/*
 * Backs a ListView of wallet transactions, one map per row. Each row shows the date, amount,
 * closing balance and an HTML-rendered type label, in red with a debit icon or in green with a
 * credit icon. Rows reuse a CompleteListViewHolder kept in the view's tag. The current row's map
 * is stored in the amount view's tag, so the click listener reads the row the view shows at click
 * time. A tap opens HistoryDetailsFragmentOlder in frame_container with the map and its list
 * index, and adds it to the back stack.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragmentOlder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends BaseAdapter {

    /**
     * Each element must be a HashMap, since getView casts it, and must hold date, amount,
     * balanceAmount, description, transactionType and type.
     */
    private List<Map<String, Object>> list;
    /**
     * Used to inflate rows and look up strings and colours, and cast to FragmentActivity to reach
     * the fragment manager.
     */
    private Activity activity;


    public HistoryAdapter(Activity activity, List<Map<String, Object>> list) {
        this.list = list;
        this.activity = activity;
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

        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final CompleteListViewHolder viewHolder;
        // A row is inflated only when the ListView offers no recycled view; the holder goes in the
        // tag so later calls skip findViewById.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, layout_ attributes on the row's root element are not applied.
            view = inflater.inflate(R.layout.trancs_history_list_view, null);
            viewHolder = new CompleteListViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (CompleteListViewHolder) view.getTag();
        }
        try {
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
            // The listener reads the map back from this tag at click time instead of capturing it,
            // so a recycled view opens the transaction it currently shows.
            viewHolder.transactionAmount.setTag(map);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> map = (HashMap<String, Object>) viewHolder.transactionAmount.getTag();
                    Fragment fragment = new HistoryDetailsFragmentOlder();
                    Bundle bundle = new Bundle();
                    // The index comes from indexOf, which compares maps by equality, so two equal
                    // maps both give the first one's index; it is passed as a string, e.g. "3".
                    bundle.putString("pos", "" + list.indexOf(map));
                    // HashMap is Serializable, but the bundle can be saved only if every value in
                    // the map is serializable too.
                    bundle.putSerializable("map", map);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The tag and the back-stack entry use the same name, so the fragment can be
                    // found or popped by that string.
                    transaction.replace(R.id.frame_container, fragment, "HistoryDetailsFragmentOlder");
                    transaction.addToBackStack("HistoryDetailsFragmentOlder");
                    transaction.commit();
                }
            });

            viewHolder.transactionDate.setText(map.get("date").toString());
            viewHolder.transactionAmount.setText(map.get("amount").toString());
            viewHolder.transaction_closingBalance.setVisibility(View.VISIBLE);
            // Shows the closing-balance label, a space, then balanceAmount.
            viewHolder.transaction_closingBalance.setText( activity.getString(R.string.IDS_CLOSING_BALANCE) + " " + map.get("balanceAmount").toString());
            // API 24 and later use HtmlCompat in legacy mode, and older versions use the
            // one-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.transactionDesc.setText(HtmlCompat.fromHtml((map.get("description").toString()), HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.transactionName.setText(HtmlCompat.fromHtml((map.get("transactionType").toString()), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.transactionDesc.setText(Html.fromHtml(map.get("description").toString()));
                viewHolder.transactionName.setText(Html.fromHtml(map.get("transactionType").toString()));
            }
            // When the type equals the money_sent_to string, ignoring case, the name becomes the
            // rendered type, a space and the rendered description, e.g. type T and description D
            // give "T D". The + turns both Spanned values into plain strings, so their HTML
            // styling is lost. The description view is hidden in both branches.
            if (map.get("transactionType").toString().equalsIgnoreCase(activity.getString(R.string.money_sent_to))) {
                viewHolder.transactionName.setText(HtmlCompat.fromHtml(map.get("transactionType").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY) + " "
                        + HtmlCompat.fromHtml(map.get("description").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.transactionDesc.setVisibility(View.GONE);
            } else {
                viewHolder.transactionDesc.setVisibility(View.GONE);
            }
            // A type of "0" marks a debit; any other value, including "1", is drawn as a credit.
            // Each branch sets the text colour, icon and tint, because rows are recycled.
            if (map.get("type").toString().equalsIgnoreCase("0")) {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_debit);
                viewHolder.transactionIcon.setColorFilter(ContextCompat.getColor(activity, R.color.red));
            } else {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.dotcolor_green));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_credit);
                viewHolder.transactionIcon.setColorFilter(ContextCompat.getColor(activity, R.color.dotcolor_green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds one row's views, found once when the row is inflated.
     */
    class CompleteListViewHolder {
        public MyTextView transactionName, transaction_closingBalance, transactionAmount, transactionDesc, transactionDate;
        public ImageView transactionIcon;

        public CompleteListViewHolder(View base) {
            transactionName = (MyTextView) base.findViewById(R.id.transaction_name);
            transaction_closingBalance = (MyTextView) base.findViewById(R.id.transaction_closingBalance);
            transactionAmount = (MyTextView) base.findViewById(R.id.transaction_amount);
            transactionDesc = (MyTextView) base.findViewById(R.id.transaction_description);
            transactionDate = (MyTextView) base.findViewById(R.id.transaction_date);
            transactionIcon = (ImageView) base.findViewById(R.id.transaction_type_icon);
        }
    }
}
