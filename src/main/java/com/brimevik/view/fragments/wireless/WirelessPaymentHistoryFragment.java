/*
 * Shows the payment history of one wireless line in a list, loading it through two chained network
 * requests. After a "Header" local broadcast, it shows a connection alert when offline. Otherwise,
 * if a "LineNo" preference is already stored, it asks for the history straight away. If not, it
 * first fetches all lines, saves the first one into preferences, and then asks for the history.
 * Replies arrive as EventBus CustomEvents whose token is the request tag plus " True" or " False".
 * They are shared with other code through static Info fields and stored preferences.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PaymentHistoryList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PaymentHistoryAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

@SuppressWarnings("boxing")
public class WirelessPaymentHistoryFragment extends Fragment {

	View VwCommunication;
	MyTextView tvCommunication;
	MyTextView heading_name,placeHolder;
	private Activity activity;
	private ListView plan_detail_list;
	private View rootView;
	private PaymentHistoryAdapter adapter;
	/**
	 * One map per payment with keys id, payment_for, amount, status, date, product_name, type and
	 * mdn; it stays null until a history reply has been handled.
	 */
	private List<Map<String, Object>> usageDetailList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = super.getActivity();
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet" + "-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		rootView = inflater.inflate(R.layout.mcommunications, container, false);
		ImageView drop_down = (ImageView) rootView
				.findViewById(R.id.dropdown_icon);
		plan_detail_list = (ListView) rootView
				.findViewById(R.id.mcommunictns_listview);
		placeHolder = (MyTextView) rootView
				.findViewById(R.id.placeHolder);
		tvCommunication = (MyTextView) rootView
				.findViewById(R.id.tvCommunication);
		VwCommunication = rootView.findViewById(R.id.VwCommunication);
		
		tvCommunication.setVisibility(View.VISIBLE);
		VwCommunication.setVisibility(View.VISIBLE);
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			// The empty-string default means a missing preference counts as "no line chosen",
			// which sends control to the lines request first.
			if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
				Constants.setHeaderWithNoDropDown(activity, rootView, 2);
				PaymentHistory();
			} else {
				WirelessLines();
			}
		}
		// Fields outlive the view, so when the same fragment instance rebuilds its view, rows from
		// an earlier reply are shown again at once instead of waiting for the new request.
		if (usageDetailList != null) {

			adapter = new PaymentHistoryAdapter(activity,usageDetailList);
			plan_detail_list
					.setAdapter(adapter);
		}
		tvCommunication.setText(Utils.capSentence(getString(R.string.IDS_PAYMENT_HISTORY_CAPS), true));
		
		heading_name = (MyTextView) rootView.findViewById(R.id.pageTitle);
		heading_name.setVisibility(View.GONE);
		heading_name.setText(Utils.capSentence(getString(R.string.IDS_PAYMENT_HISTORY_CAPS), true));
		drop_down.setVisibility(View.GONE);
		
		AppData.activityResumed();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
        AppData.activityResumed();
	}
	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
	}
	/**
	 * Counts '#' characters, for example "a#b#c#" gives 3; an empty string gives 0.
	 */
	private int countNoOfMessage(String string) {
		int no_of_char = 0;
		for (int i = 0; i < string.length(); i++) {
			char a = string.charAt(i);
			if (a == '#') {
				no_of_char++;
			}
		}
		return no_of_char;
	}

	/**
	 * Uses the stored ActivationID, with null when it is absent. The reply comes back later
	 * through onEventMainThread under the tag "GET_PAYMENT_HISTORY", so the tag here and the
	 * tokens there must match.
	 */
	public void PaymentHistory() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getPaymentHistory(Info.getPreferenceItem(activity,"ActivationID", null));
		
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_PAYMENT_HISTORY");
	}

	/**
	 * Its reply is routed by the tag "LIST_OF_WIRELESS_LINES", and handling it ends by calling
	 * PaymentHistory.
	 */
	private void WirelessLines() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getGetAllMDNs();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
	}

	
	@Override
	public void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop means replies are delivered only
		// while the fragment is started; a reply that lands after onStop never reaches it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The onEventMainThread name makes EventBus call this on the UI thread, which is what lets it
	 * touch views. Tokens are compared ignoring case, and each branch dismisses the loading
	 * indicator that the matching request showed.
	 */
	public void onEventMainThread(CustomEvent event) {

		if (event.getToken().equalsIgnoreCase(
				"LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;

			// A missing or non-boolean "success" key throws, and the empty catch leaves isSuccess
			// false, so that reply takes the failure path.
			try {
				isSuccess = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {

			}
			if (isSuccess) {
				// A fresh list on every successful reply drops lines kept from any earlier reply.
				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();

				ArrayList<AllMDNs> allMDNList = AllMDNs
						.listFromJson(event.getJsonObject());
				if (allMDNList != null && allMDNList.size() > 0) {
					for (AllMDNs objectAllMDNs : allMDNList) {
						Map<String, Object> mMap = new HashMap<String, Object>();
						mMap.put("mobileNo", objectAllMDNs.getMobileNumber());
						mMap.put("formattedMobileNo", objectAllMDNs
								.getFormatedMobileNumber());
						mMap.put("activationId", objectAllMDNs
								.getActivationId());
						mMap.put("status", objectAllMDNs.getStatusCode());
						mMap.put("state", objectAllMDNs.getDescription());
						Info.wirelessLine_list.add(mMap);
					}
				}
			} else {
				String err_msg = "";
				try {
					err_msg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {

				}
				// The server's error text, or "" when it has none, is kept in Info.response for
				// other screens to show.
				Info.response = err_msg;

				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			// A line is auto-selected only when none is stored yet. If three lines come back, the
			// first one (index 0) is saved under all five preference keys, and the others are kept
			// only in Info.wirelessLine_list.
			if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {

				Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list
						.get(0).get("formattedMobileNo").toString());
				Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list
						.get(0).get("mobileNo").toString());
				Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list
						.get(0).get("activationId").toString());
				Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0)
						.get("status").toString());
				Info.setPreferenceItem(activity, "State",Info.wirelessLine_list.get(0)
						.get("state").toString());
			}
			// History is requested whatever the outcome of the lines reply, so an error or an
			// empty list still leads to a history call.
			Constants.setHeaderWithNoDropDown(activity, rootView, 2);
			PaymentHistory();
		} else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

			// A " False" token carries its message on the event itself rather than in the JSON
			// body.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_PAYMENT_HISTORY True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;

			try {
				isSuccess = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {

			}
			if (isSuccess) {
				// Rebuilt on each successful reply, so the adapter built below shows only this
				// reply's payments and never appends to older ones.
				usageDetailList = new ArrayList<Map<String, Object>>();

				ArrayList<PaymentHistoryList> usageDetailResult = PaymentHistoryList
						.listFromJson(event.getJsonObject());
				if (usageDetailResult != null && usageDetailResult.size() > 0) {
					for (PaymentHistoryList objectUsageDetailList : usageDetailResult) {
						Map<String, Object> mMap = new HashMap<String, Object>();

						// Model fields are copied into map keys that differ from the getter names,
						// for example getRecordType to "payment_for" and getPaymentType to "type";
						// PaymentHistoryAdapter reads these keys.
						String id = objectUsageDetailList.getPaymentId();
						String type = objectUsageDetailList.getRecordType();
						String date = objectUsageDetailList.getPaymentDate();
						String amount = objectUsageDetailList
								.getPaymentAmount();
						String status = objectUsageDetailList
								.getBillingStatus();
						String prod_name = objectUsageDetailList
								.getProductName();
						String mdn = objectUsageDetailList
								.getMobileNumber();
						String charge_type = objectUsageDetailList
								.getPaymentType();
						
						mMap.put("id", id);
						mMap.put("payment_for", type);
						mMap.put("amount", amount);
						mMap.put("status", status);
						mMap.put("date", date);
						mMap.put("product_name", prod_name);
						mMap.put("type", charge_type);
						mMap.put("mdn",mdn);
						
						usageDetailList.add(mMap);
					}
				}
					if (usageDetailList != null) {
						if (usageDetailList.size() > 0) {
							// The placeholder is hidden only when there is at least one row; the
							// empty case instead leaves the screen.
							placeHolder.setVisibility(View.GONE);
							adapter = new PaymentHistoryAdapter(
									activity, usageDetailList);
							plan_detail_list
									.setAdapter(adapter);
						} else {
							// An empty successful result clears the list, shows the no-payment message as a
							// toast and pops this screen off the back stack.
							plan_detail_list.setAdapter(null);
							Toast.makeText(activity,
									R.string.IDS_NO_PAYMENT_FOUND,
									Toast.LENGTH_SHORT).show();
							((FragmentActivity) activity)
									.getSupportFragmentManager().popBackStack();
						}
					} else {
						Toast.makeText(activity, "" + Info.response,
								Toast.LENGTH_SHORT).show();
						((FragmentActivity) activity)
								.getSupportFragmentManager().popBackStack();
					}
			} else {
				String err_msg = "";
				try {
					err_msg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {

				}
				Info.response = err_msg;
				// On a failed reply the screen stays open: rows are cleared, and the placeholder
				// shows the no-payment text in place of the error message.
				usageDetailList = new ArrayList<Map<String, Object>>();
				placeHolder.setVisibility(View.VISIBLE);
				placeHolder.setText(R.string.IDS_NO_PAYMENT_FOUND);
				plan_detail_list.setAdapter(null);
			}
			Utils.dismissLoading(activity);
			// Cleared after every history reply, so an error stored here or by the lines reply is
			// not shown later by another screen.
			Info.response = null;
			
		} else if (event.getToken().equalsIgnoreCase(
				"GET_PAYMENT_HISTORY False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		}
	}
}
