/*
 * Binds pending payment maps to rows inflated through TrancsHistoryListViewBinding, reusing the
 * binding kept in each row view's tag. Type and description are parsed as HTML, while amount and
 * date are shown as plain text. Every row hides the closing balance and shows a debit icon. A row
 * click replaces the fragment in R.id.frame_container with a details fragment that receives the
 * row's position and map as arguments, and records the change on the back stack.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.databinding.TrancsHistoryListViewBinding;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Payments waiting for the user's approval. Each row shows who asks, the description, amount and
 * date; tapping a row opens HistoryDetailsFragment_new for that payment, where it is approved or
 * declined.
 */
public class PendingPaymentAdapter extends BaseAdapter {

    private Activity activity;
    private List<Map<String, Object>> list;

    public PendingPaymentAdapter(Activity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TrancsHistoryListViewBinding binding;
        if (convertView == null) {
            binding = TrancsHistoryListViewBinding.inflate(activity.getLayoutInflater(), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (TrancsHistoryListViewBinding) convertView.getTag();
        }
        final Map<String, Object> map = list.get(position);
        // FROM_HTML_MODE_LEGACY renders markup in these two fields as styled text; the other
        // fields are shown literally.
        binding.transactionName.setText(HtmlCompat.fromHtml(String.valueOf(map.get("transactionType")), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.transactionDescription.setText(HtmlCompat.fromHtml(String.valueOf(map.get("description")), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.transactionAmount.setText(String.valueOf(map.get("amount")));
        binding.transactionDate.setText(String.valueOf(map.get("date")));
        binding.transactionClosingBalance.setVisibility(View.GONE);
        binding.transactionTypeIcon.setImageResource(R.drawable.icon_debit);

        // A new listener is set on every bind, so a recycled row opens the entry it now shows.
        // position and map are final so the lambda can capture them.
        convertView.setOnClickListener(view -> {
            Fragment fragment = new HistoryDetailsFragment_new();
            Bundle bundle = new Bundle();
            // The position is passed as a string; for example, the fourth row passes "3".
            bundle.putString("pos", "" + position);
            // The cast needs the map's runtime class to be Serializable, as HashMap is. A map type
            // that isn't would throw ClassCastException at click time.
            bundle.putSerializable("map", (Serializable) map);
            fragment.setArguments(bundle);
            // The cast needs the host Activity to be a FragmentActivity so the support fragment
            // manager is reachable.
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            // Adding to the back stack makes Back return to this list instead of leaving the
            // screen. The simple class name tags both the fragment and the back-stack entry.
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        });
        return convertView;
    }
}
