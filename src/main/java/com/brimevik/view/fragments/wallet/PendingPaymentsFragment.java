/*
 * Fetches the user's pending payments and lists them through PendingPaymentAdapter. The response
 * arrives as an EventBus event on the main thread while the fragment is started. Each record is
 * turned into a map stored in the static Info.pending_list, so other code can read it. With no
 * rows, a dialog tells the user and, on OK, pops this fragment off the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PendingPaymentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PendingPaymentsFragment extends Fragment {
	private ListView payments_list;
	private Activity activity = null;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_PENDINGPAYMENTS));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		View rootView = inflater.inflate(R.layout.fragment_pending_payments,
				container, false);
		Constants.setHeaderContent(activity, rootView, 0);

		payments_list = (ListView) rootView.findViewById(R.id.listItems);

		// Reset before the fetch and again when rows are bound, so the shared flag is false
		// whenever this list is shown.
		Info.isHistory = false;
		if (Connection.CheckInternet(activity)) {
			getPendingPayments();
		} else {
			Connection.showAlert(activity);
		}
		return rootView;
	}

	/**
	 * It will call webservice to get all pending payments
	 */
	private void getPendingPayments() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getPendingPayments();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PENDING_PAYMENTS");
	}

	/**
	 * Counts the number of # in message string
	 */
	private int countNoOfMessage(final String message) {
		// For example "x#y#z#" gives 3, and an empty string gives 0.
		int count = 0;
		for (int i = 0; i < message.length(); i++) {
			if (message.charAt(i) == '#') {
				count++;
			}
		}
		return count;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with onStop; only a started fragment receives PENDING_PAYMENTS events.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Handles only the two PENDING_PAYMENTS tokens, compared without regard to case.
	 */
	public void onEventMainThread(CustomEvent event) {
		if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
			Utils.dismissLoading(activity);
			boolean flag = false;
			try {
				flag = event.getJsonObject().getBoolean("success");
			} catch (JSONException je) {
			}

			if (flag) {
				// Replaced on every successful response, so rows from an earlier fetch never carry
				// over.
				Info.pending_list = new ArrayList<Map<String, Object>>();

				ArrayList<PendingTransactionApprovalList> requestMoney = PendingTransactionApprovalList.listFromJson(event.getJsonObject());
				if(requestMoney!=null && requestMoney.size()>0) {

					for (PendingTransactionApprovalList rm : requestMoney) {
						Map<String, Object> map = new HashMap<String, Object>();
						String id = rm.getProductID();
						String merchant = rm.getMerchant();

						map.put("date", rm.getRequestDate());
						map.put("description", rm.getDescription());
						map.put("amount", rm.getAmount());
						map.put("transactionId", rm.getTransactionId());
						map.put("tip", rm.getTip());
						map.put("size", rm.getSize());
						map.put("quantity", rm.getQuantity());
						map.put("shippingAddress", rm.getShippingAddress());
						// The "Payment Request" product id is stored as "0"; any other id is kept
						// as it is.
						if (id.equals("Payment Request")) {
							id = "0";
						}
						map.put("productID", id);
						map.put("transactionType", merchant);
						map.put("requestAutopay", rm.getRequestAutopay());
						Info.pending_list.add(map);
					}

				}


			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException je) {
				}
				// Unlike the nickname screen, an empty errorMessage still overwrites Info.response
				// here.
				Info.response = errorMessage;
				Info.pending_list = new ArrayList<Map<String, Object>>();
			}

			Utils.dismissLoading(activity);

			// An empty result, whether from success with no records or from failure, clears the
			// adapter and shows the dialog; OK closes it and returns to the previous screen.
			if (Info.pending_list.size() == 0) {
				payments_list.setAdapter(null);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_PENDING_PAYMENTS_MSG));
				builder.setPositiveButton(activity.getString(R.string.IDS_OK),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									final DialogInterface dialog,
									final int arg1) {
								dialog.dismiss();
								((FragmentActivity) activity)
										.getSupportFragmentManager()
										.popBackStack();
							}
						});
				// Any exception thrown while showing the dialog is ignored.
				try {
					builder.show();
				} catch (Exception e) {
				}

			} else {
				Info.isHistory = false;
				Info.response = null;
				PendingPaymentAdapter adapter = new PendingPaymentAdapter(
						activity, Info.pending_list);
				payments_list.setAdapter(adapter);
			}
		} else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AppData.activityResumed();
	}
}
