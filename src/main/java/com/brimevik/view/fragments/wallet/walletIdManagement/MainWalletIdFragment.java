/*
 * A fragment that either redirects away or lists three wallet ID management options, depending on
 * the stored mobile number, a stored notification flag and a visit counter. onCreateView announces
 * its header over a local broadcast and inflates the layout, then makeDebitCardOptionsListItems
 * decides whether to open ManagingWalletNumberFragment at once or fill the list. A tap on the list
 * goes to displayView, which matches the tapped item's title to pick the next fragment and its
 * SHOWALTERNATE argument.
 */
package com.brimevik.view.fragments.wallet.walletIdManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListItem;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MainCompanionCardAdapter;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;

import java.util.ArrayList;

public class MainWalletIdFragment extends Fragment {
	private View rootView;
	private ListView listView;
	private Activity activity;
	private MyTextView txtNoRecords;
	private MainCompanionCardAdapter adapter;
	/**
	 * Filled by makeDebitCardOptionsListItems and read by displayView, which looks items up by
	 * list position, so its order must match what the adapter shows.
	 */
	private ArrayList<ListItem> headings = new ArrayList<ListItem>();
	private LinearLayout layout_balances;
	private int flag;

	/**
	 * Counts visits to this instance and survives view recreation, so it can tell a return from
	 * the back stack apart from a first visit; it ends at 1 only when the previous visit
	 * redirected.
	 */
	Integer count = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		activity = super.getActivity();
		Intent inLoad = new Intent("Header");
		inLoad.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(inLoad);
		rootView = inflater.inflate(R.layout.fragment_new_debit_card,
				container, false);
		layout_balances = (LinearLayout) rootView
				.findViewById(R.id.layout_balances);
		layout_balances.setVisibility(View.GONE);
		Constants.setHeaderContent(activity, rootView, 0);
		txtNoRecords = (MyTextView) rootView.findViewById(R.id.txtNoRecords);
		listView = (ListView) rootView.findViewById(R.id.option_list);

		// Example: on the first visit count is 0 and the redirect path leaves it at 0, so the
		// increment below makes it 1. Returning here from the back stack then opens the dashboard
		// instead of redirecting again.
		if (count == 1) {
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			Fragment fragment = new MobileWalletDashboardFragment();
			fragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			fragmentTransaction.replace(R.id.frame_container, fragment);
			fragmentTransaction.addToBackStack(MobileWalletDashboardFragment.class.getCanonicalName());
			fragmentTransaction.commit();

		} else {
			makeDebitCardOptionsListItems();
			count++;
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				displayView(position);
			}
		});

		return rootView;
	}

	/**
	 * This method for Adapter of Debit card options
	 */

	private void makeDebitCardOptionsListItems() {

		headings.clear();
		String mobileNo = Info.getPreferenceItem(activity,
				"MobileNo", "");
		if (mobileNo != null && !mobileNo.equalsIgnoreCase("")) {
			// The redirect happens only when the number does not start with 999111 and the stored
			// notification flag is not "true".
			if (!(mobileNo.substring(0, 6).equalsIgnoreCase("999111"))
					&& !Info.getPreferenceItem(activity,"enableSetResetMobileNotifcation","").equalsIgnoreCase("true")) {

				Bundle bundle = new Bundle();
				bundle.putString("SHOWALTERNATE", "N");
				Fragment fragment = new ManagingWalletNumberFragment();
				fragment.setArguments(bundle);
				FragmentTransaction ft = ((FragmentActivity) activity)
						.getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, fragment,
						fragment.getClass().getSimpleName());
				ft.addToBackStack(fragment.getClass().getSimpleName());
				ft.commit();
			} else {
				// Cancels the increment in onCreateView so count stays 0 and the list is shown
				// again on every return.
				count--;
				headings.add(new ListItem(activity
						.getString(R.string.IDS_MOBILE_WALLET_NUMBER)
						.toUpperCase(), R.drawable.icon_mobile_wallet_number,
						true));
				headings.add(new ListItem(activity
						.getString(R.string.IDS_MANAGE_ALTERNATE_ID)
						.toUpperCase(), R.drawable.alternateid_icon, true));
				headings.add(new ListItem(
						activity.getString(
								R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER)
								.toUpperCase(),
						R.drawable.icon_manage_notification_number, true));
				// A new adapter is built on each call over the same headings list, which was
				// cleared above.
				adapter = new MainCompanionCardAdapter(activity, headings);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		} else {
			// Cancels the increment in onCreateView, as no redirect happened.
			count--;
		}
	}

	/**
	 * Chooses the fragment by comparing the tapped item's title, ignoring case, with the same
	 * uppercased string resources used to build the list, so a title not built from those
	 * resources opens nothing.
	 */
	private void displayView(final int position) {
		Fragment fragment = null;
		Bundle bundle = new Bundle();
		if (headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_MOBILE_WALLET_NUMBER).toUpperCase())) {
			bundle.putString("SHOWALTERNATE", "N");
			fragment = new ManagingWalletNumberFragment();
		} else if (headings
				.get(position)
				.getTitle()
				.equalsIgnoreCase(
						activity.getString(
								R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER)
								.toUpperCase())) {
			// This branch leaves the bundle empty, so no SHOWALTERNATE argument is passed.
			fragment = new UpdateAlternateSecurityNumberFragment();

		} else if (headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_MANAGE_ALTERNATE_ID).toUpperCase())) {
			bundle.putString("SHOWALTERNATE", "Y");
			fragment = new ManagingWalletNumberFragment();
		}

		// fragment stays null only when no title matched; in that case the error is logged and no
		// transaction is started.
		if (fragment != null) {
			fragment.setArguments(bundle);
			FragmentTransaction ft = ((FragmentActivity) activity)
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, fragment,
					fragment.getClass().getSimpleName());
			ft.addToBackStack(fragment.getClass().getSimpleName());
			ft.commit();
		} else {
			// error in creating fragment
			LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
		}

	}
}
