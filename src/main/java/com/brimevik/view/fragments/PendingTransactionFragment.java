/*
 * Lists pending transactions in a Wear list view and opens a detail screen for the one tapped. The
 * list comes in through the constructor. onCreateView waits for the WatchViewStub to inflate its
 * layout, then finds the list view. It attaches the adapter only when the list has items, and
 * registers the fragment as click listener. Each bound row keeps its position as a tag, which
 * onClick reads back to pick the item and fill the intent extras.
 */
package com.brimevik.view.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimevik.R;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.util.Constants;
import com.brimevik.view.PendingDetailActivity;

import java.util.List;

public class PendingTransactionFragment extends Fragment implements WearableListView.ClickListener{

	private WearableListView payments_list;
	/**
	 * Set only by the one-argument constructor. With the no-argument constructor it stays null,
	 * and the view shows the "No record found" toast.
	 */
	private List<PendingTransactionApprovalList> list;
	private Activity activity;
	
	public PendingTransactionFragment() {
	}

	public PendingTransactionFragment(List<PendingTransactionApprovalList> list) {
		this.list = list;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Kept for the adapter, the row views and the intent, all of which run after this method
		// returns.
		activity = super.getActivity();
		View view = inflater.inflate(R.layout.activity_pending, container, false);

		final WatchViewStub stub = (WatchViewStub) view.findViewById(R.id.watch_view_stub);
		// The inner list view exists only once the stub has inflated its layout, so finding and
		// setting it up must wait for this callback.
		stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
			@Override
			public void onLayoutInflated(WatchViewStub inflatedStub) {
				payments_list = (WearableListView) stub.findViewById(R.id.listView1);

				if(list != null) {
					if(list.size() > 0)
						setData();
					else
						Toast.makeText(activity, "No record found", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "No record found", Toast.LENGTH_SHORT).show();
				}
				
				// Registered whether or not an adapter was attached, so an empty or null list
				// still gets a listener but has no rows to click.
				payments_list.setClickListener(PendingTransactionFragment.this);
			}
		});
		return view;
	}

	private void setData() {
		MyListAdapter myListAdapter = new MyListAdapter();
		payments_list.setAdapter(myListAdapter);
		myListAdapter.notifyDataSetChanged();
		payments_list.setGreedyTouchMode(true);
	}


	/**
	 * One row: it inflates the row layout into itself and keeps its three text views so binding
	 * needs no further lookups.
	 */
	private final class MyItemView extends FrameLayout {
		
		public TextView transactionName, transactionAmount, transactionDate;
		
		public MyItemView(Context context) {
			super(context);
			inflate(context, R.layout.trancs_history_list_view, this);
			
			transactionName = (TextView)findViewById(R.id.transaction_name);
			transactionAmount = (TextView)findViewById(R.id.transaction_amount);
			transactionDate = (TextView)findViewById(R.id.transaction_date);
		}

	}

	public class MyListAdapter extends WearableListView.Adapter {
		@Override
		public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			
			return new WearableListView.ViewHolder(new MyItemView(activity));
		}

		@Override
		public void onBindViewHolder(WearableListView.ViewHolder holder, final int position) {
			MyItemView itemView = (MyItemView) holder.itemView;
			PendingTransactionApprovalList pendingPayments = list.get(position);
			
			itemView.transactionDate.setText(pendingPayments.getRequestDate());
			itemView.transactionName.setText(pendingPayments.getDescription());
			
			// A leading minus, checked after trimming, selects red and is dropped, so "-25.00"
			// shows "25.00". Any other amount shows as it is, in green.
			if(pendingPayments.getAmount().trim().startsWith("-"))
			{
				itemView.transactionAmount.setText(pendingPayments.getAmount().trim().substring(1));
				itemView.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
			}
			else
			{
				itemView.transactionAmount.setText(pendingPayments.getAmount());
				itemView.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));
			}

			// onClick reads this tag to find the tapped item, so every bind must reset it for the
			// row's current position.
			holder.itemView.setTag(position);
		}
		@Override
		public int getItemCount() {
			// Safe to read list here because this adapter is attached only after the list was
			// found non-null and non-empty.
			return list.size();
		}
	}


	//list item click
	@Override
	public void onClick(WearableListView.ViewHolder v) {
		// Unboxed when passed to list.get, so it relies on the tag set in onBindViewHolder.
		Integer tag = (Integer) v.itemView.getTag();
		
		Intent intent = new Intent(activity, PendingDetailActivity.class);
		intent.putExtra("amount", list.get(tag).getAmount());
		// Passes characters 4 to 13 of the description, or as many of them as it has.
		String description = list.get(tag).getDescription();
		intent.putExtra("fromAcc", description.substring(Math.min(4, description.length()), Math.min(14, description.length())));
		intent.putExtra("transactionId", list.get(tag).getTransactionId());
		activity.startActivity(intent);

	}


	@Override
	public void onTopEmptyRegionClick() {
	}
	
}
