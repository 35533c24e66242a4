package com.brimevik.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brimevik.databinding.TrancsHistoryListViewBinding;

/**
 * Details of one pending payment picked in the watch list: amount, the account it comes from and
 * its transaction id, read from the intent extras.
 */
public class PendingDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrancsHistoryListViewBinding binding = TrancsHistoryListViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.transactionAmount.setText(getIntent().getStringExtra("amount"));
        binding.transactionDescription.setText(getIntent().getStringExtra("fromAcc"));
        binding.transactionName.setText(getIntent().getStringExtra("transactionId"));
        binding.transactionDate.setVisibility(View.GONE);
        binding.transactionClosingBalance.setVisibility(View.GONE);
        binding.rightArrow.setVisibility(View.GONE);
    }
}
