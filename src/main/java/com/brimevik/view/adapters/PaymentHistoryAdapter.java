/*
 * Binds payment maps to rows inflated through WirelesspaymenthistoryAdapterBinding, copying six
 * map values into six text views. The binding is stored as the row's tag when first inflated and
 * read back when the ListView passes in a recycled row. Each row view therefore looks up its views
 * only once.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.databinding.WirelesspaymenthistoryAdapterBinding;

import java.util.List;
import java.util.Map;

/**
 * Wireless payment history rows: date, amount, what was paid for, product, status and payment type.
 */
public class PaymentHistoryAdapter extends BaseAdapter {

    private Activity activity;
    private List<Map<String, Object>> list;

    public PaymentHistoryAdapter(Activity activity, List<Map<String, Object>> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        WirelesspaymenthistoryAdapterBinding binding;
        if (convertView == null) {
            binding = WirelesspaymenthistoryAdapterBinding.inflate(activity.getLayoutInflater(), parent, false);
            convertView = binding.getRoot();
            // Storing the binding lets the else branch skip inflating and view lookups when the
            // row is reused.
            convertView.setTag(binding);
        } else {
            binding = (WirelesspaymenthistoryAdapterBinding) convertView.getTag();
        }
        Map<String, Object> payment = list.get(position);
        // Keys are read exactly as given, including snake_case ones such as "payment_for". A
        // missing key shows as "null" through String.valueOf.
        binding.date.setText(String.valueOf(payment.get("date")));
        binding.txtAmount.setText(String.valueOf(payment.get("amount")));
        binding.txtPaymentFor.setText(String.valueOf(payment.get("payment_for")));
        binding.txtProductName.setText(String.valueOf(payment.get("product_name")));
        binding.txtStatus.setText(String.valueOf(payment.get("status")));
        binding.txtType.setText(String.valueOf(payment.get("type")));
        return convertView;
    }
}
