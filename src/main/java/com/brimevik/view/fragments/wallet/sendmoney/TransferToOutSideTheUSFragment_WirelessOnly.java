/*
 * Lets the user send money outside the US: pick a country from a list fetched from the server,
 * type an amount, then get matching suppliers shown in a list. On proceed, the fragment opens a
 * form fragment chosen by the selected supplier's action page. Each request goes through the
 * common service call manager with a token, and the reply arrives on EventBus as a CustomEvent,
 * which onEventMainThread matches by that token followed by "True" or "False". State is shared
 * with other screens through static fields on Info, such as the supplier list, selected position,
 * country name and id, and selected type ids. Order matters: the country list request chains the
 * supplier type request, and suppliers are requested only once both a country and an amount are
 * present.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to the supplier adapter as its OnItemSelection callback, and acts as the click listener
 * for the proceed button and the country field.
 */
public class TransferToOutSideTheUSFragment_WirelessOnly extends Fragment implements View.OnClickListener, OnItemSelection {
	/**
	 * Maps with keys "id" and "countryName", rebuilt from each GET_COUNTRY reply; it stays null
	 * until the first reply, which the country dropdown checks before opening.
	 */
	private List<Map<String, Object>> countryList;
	private Activity activity;
	LinearLayout strip_layout;
	RelativeLayout rv_logo;
	LinearLayout lv_mcn;


	private MyTextView pageTitle, pendingBalance, availableBalance, txtAccountType, txt_Country_Name, txt_currentBal;

	private RecyclerView recyclerView;
	private MyButton buttonProceedOption;
	/**
	 * Filled from the GET_SUPPLIER_TYPE_LIST reply; its selected entries become the type ids sent
	 * by getSupplierList.
	 */
	private List<SupplierTypeList> supplierTypeList;
	private SharedPreferences sf;
	/**
	 * Replaced with a new instance each time setSupplierTypeAdapter runs, so it always wraps the
	 * current Info.supplierList.
	 */
	TransferOutSideSupplierListAdapter_New adapter;
	MyEditText et_amount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = super.getActivity();
		// Sends a local "Header" broadcast carrying "mWallet-" so that any receiver registered for
		// that action can update the shared header.
		Intent intent = new Intent("Header");
		// put your all data using put extra
		intent.putExtra("message", "mWallet-");
		// send the data
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		// The fingerprint receiver is registered here and again in onResume, after an unregister
		// there to avoid a double registration; onStop, onDetach and onDestroy remove it.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
				new IntentFilter("Move_FingerPrint"));

	View rootView = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list_wireless_only, container,false);
		sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

		((MainActivity)activity).getPin();
		Constants.setHeaderContent(activity, rootView, 9);
		pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
		pageTitle.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), true));

		strip_layout = rootView.findViewById(R.id.strip_layout);
		lv_mcn = rootView.findViewById(R.id.lv_mcn);

		pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

		et_amount =  rootView.findViewById(R.id.et_amount);

		txt_Country_Name = (MyTextView) rootView.findViewById(R.id.txt_Country_Name);
		txt_Country_Name.setOnClickListener(this);
		txtAccountType = (MyTextView) rootView.findViewById(R.id.txtAccountType);
		txt_currentBal = (MyTextView) rootView.findViewById(R.id.txt_currentBal);
		txt_currentBal.setText(activity.getApplicationContext().getString(R.string.IDS_CURRENT_BALANCE) + ":");

		buttonProceedOption = (MyButton) rootView.findViewById(R.id.buttonProceedOption);
		buttonProceedOption.setTransformationMethod(null);
		buttonProceedOption.setOnClickListener(this);

		// Binds whatever Info.supplierList already holds from earlier screens, before any supplier
		// request for this screen has been sent.
		setSupplierTypeAdapter();

		if (!Connection.CheckInternet(activity))
			Connection.showAlert(activity);


		dynamicColorChanges();

		setValues();

		boolean isM = Info.isNeedToGoBack;

	// Only this second connectivity check decides whether the country list is requested; without a
	// connection the screen keeps no countries and the dropdown shows its empty toast.
	if (!Connection.CheckInternet(activity))
			Connection.showAlert(activity);
		else {
			getCountryList();
		}
		// Sends a supplier request on every text change while a country is shown and the text is
		// non-empty, so typing "25" sends one request for "2" and another for "25".
		et_amount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
	// Tests the displayed country text, which updateUIAsPerLastScreen can fill from
	// Info.transfer_outside_country when the user returns to this screen.
	if (!TextUtils.isEmpty(txt_Country_Name.getText().toString())) {
					if (s.toString().length() >= 1) {
						getSupplierList();
					}
				}
			}
		});
		return rootView;
	}
	
	// Set Balance
	private void setValues(){

		// Empty balance strings become "  0.00" with two leading spaces; only the available
		// balance is shown, in the pending-balance view.
		if(Info.currentBalance.equalsIgnoreCase(""))
				Info.currentBalance = "  0.00";
		if(Info.availableBalance.equalsIgnoreCase(""))
				Info.availableBalance = "  0.00";

		pendingBalance.setText(Info.availableBalance);
	}

	/**
	 * Binds the supplier list from Info rather than the supplier type list, and makes the proceed
	 * button visible again after an empty result has hidden it.
	 */
	public void setSupplierTypeAdapter(){

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
		adapter = new TransferOutSideSupplierListAdapter_New(Info.supplierList,getActivity(), TransferToOutSideTheUSFragment_WirelessOnly.this);
		recyclerView.setAdapter(adapter);
		buttonProceedOption.setVisibility(View.VISIBLE);
	}

	/**
	 * Routes by substring of the selected supplier's action page, tested in this order so the
	 * first match wins; "union_pay" and "axe_pay" both open the UnionPay form. The tests are
	 * case-sensitive, and an action page matching none of them does nothing.
	 * Info.selectedSupplierPos must be a valid index into Info.supplierList.
	 */
	private  void executionProcess(){

		boolean networkAvail=Connection.CheckInternet(activity);

		if (networkAvail) {
			if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")){
				navigateToWirelessFillForm();
			}
			else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")){
				navigateToSwiftFillForm();
			}
			else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")){
				navigateToPayQuickerForm();
			}
			else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")){
				navigateToSigueForm();
			}
			else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")){
				navigateToUnionPayFillForm();
			}
			else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")){
				navigateToUnionPayFillForm();
			}

		} else {
			// Without a connection no form is opened and only the alert is shown.
			Connection.showAlert(activity);
		}
	}

	// Validation
	public boolean validate() {
		// Returns true only when a supplier is selected and its action page matches one of the
		// routes in executionProcess. Any other action page shows "Coming soon.." and returns
		// false. An empty or missing supplier list fails the selection check.
		boolean valid = false;

		// Checking the selection first means the nested lookups below run only when the list is
		// non-null and non-empty.
		if (!isAnySupplierSelected()) {
			Toast.makeText(activity, this.getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER), Toast.LENGTH_LONG).show();
		}
		else if(!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")) {
			// Case-sensitive like the routing, so an action page of "SwiftTransfer" passes while
			// "swift_transfer" reaches the Coming soon toast.
			if (!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")) {
				if (!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")) {
					if (!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")) {

						if (!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {

							if (!Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {


								Toast.makeText(activity, "Coming soon..", Toast.LENGTH_LONG).show();
							} else {
								valid = true;
							}
						} else {
							valid = true;
						}
					} else {
						valid = true;
					}
				} else {
					valid = true;
				}
			} else {
				valid = true;
			}
		}
		else {
			valid = true;
		}
		return valid;
	}

	// A missing or empty supplier list counts as not selected
	private boolean isAnySupplierSelected() {
		// Stops at the first supplier flagged as selected; with three suppliers where the second
		// is selected, it returns true after checking two.
		boolean isSelected = false;
		if (Info.supplierList != null && Info.supplierList.size() > 0) {
			isSelected = false;
			for (SupplierList supplier : Info.supplierList) {
				if (supplier.isSelected()) {
					isSelected = true;
					break;
				}
			}
		}
		return isSelected;
	}

	/**
	 * Replaces the content of frame_container and adds the step to the back stack under the
	 * class's simple name, so Back returns to this list; the other navigate methods follow the
	 * same steps.
	 */
	private void navigateToUnionPayFillForm() {
		TransferToOutsideUSAUsingUnionPay mFragment = new TransferToOutsideUSAUsingUnionPay();
		FragmentTransaction mFragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.replace(R.id.frame_container, mFragment, mFragment.getClass().getSimpleName());
		mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
		mFragmentTransaction.commit();


	}

	private void navigateToSwiftFillForm() {
		TransferToOutSideUsingSwift mFragment = new TransferToOutSideUsingSwift();
		FragmentTransaction mFragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.replace(R.id.frame_container, mFragment, mFragment.getClass().getSimpleName());
		mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
		mFragmentTransaction.commit();
	}

	private void navigateToWirelessFillForm() {
		TransferToOutSideUsingWireless mFragment = new TransferToOutSideUsingWireless();
		FragmentTransaction mFragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.replace(R.id.frame_container, mFragment, mFragment.getClass().getSimpleName());
		mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
		mFragmentTransaction.commit();
	}

	private void navigateToPayQuickerForm() {
		Fragment PayQuickerAction =new TransferToOutSideUsingPayQuicker();

		Bundle bundle =new Bundle();
		// The form receives the selected supplier's total cost as a string under "totalCost".
		bundle.putString("totalCost", String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getTotalCost()));
		PayQuickerAction.setArguments(bundle);

		FragmentTransaction mFragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.replace(R.id.frame_container, PayQuickerAction, PayQuickerAction.getClass().getSimpleName());
		mFragmentTransaction.addToBackStack(PayQuickerAction.getClass().getSimpleName());
		mFragmentTransaction.commit();
	}

	private void navigateToSigueForm() {
		Fragment SigueAction =new TransferToOutSideUsingSigue();
		Bundle bundle =new Bundle();
		// The Sigue form receives the country name and id that the dropdown stored in Info.
		bundle.putString("country", String.valueOf(Info.transfer_outside_country));
		bundle.putString("id", String.valueOf(Info.transfer_outside_countryId));
		SigueAction.setArguments(bundle);

		FragmentTransaction mFragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
		mFragmentTransaction.replace(R.id.frame_container, SigueAction, SigueAction.getClass().getSimpleName());
		mFragmentTransaction.addToBackStack(SigueAction.getClass().getSimpleName());
		mFragmentTransaction.commit();

	}
	@Override
	public void onResume() {
		super.onResume();

		try {
			// Unregistering first keeps a resume from stacking a second registration on top of the
			// one made in onCreateView; the catch only prints the stack trace.
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
			LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
					new IntentFilter("Move_FingerPrint"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Restores country and amount from Info after the UI has been built; see
		// updateUIAsPerLastScreen for the request this can trigger.
		updateUIAsPerLastScreen();
	//Check Activity status
	AppData.activityResumed();
	}
	@Override
	public void onPause() {
	super.onPause();
		//Check Activity status
		AppData.activityPaused();
	}
	@Override
	public void onStop() {
		super.onStop();
		// Pairs with onStart: the EventBus registration made there is removed here, so events are
		// not delivered while the fragment is stopped.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		EventBus.getDefault().unregister(TransferToOutSideTheUSFragment_WirelessOnly.this);
	}

		@Override
	public void onDetach() {
		super.onDetach();
		// Repeats the onStop cleanup; LocalBroadcastManager ignores a receiver that is no longer
		// registered.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		EventBus.getDefault().unregister(TransferToOutSideTheUSFragment_WirelessOnly.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		EventBus.getDefault().unregister(TransferToOutSideTheUSFragment_WirelessOnly.this);
	}
	/**
	 * On a "Move_FingerPrint" broadcast, refreshes the balances and runs the routing directly,
	 * without the validate() check that the proceed button applies.
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			message.equalsIgnoreCase("withFingerprint");
			setValues();
			executionProcess();

			LogFile.d("receiver", "Got message: " + message);
		}
	};
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.buttonProceedOption:
			// Routing runs only when validate() passes, and validate() has already shown the
			// matching toast when it fails.
			if (validate())
				executionProcess();
			break;

		case R.id.txt_Country_Name:
				showCountryCodeDropDownDialog();
			break;
		}
	}

	/**
	 * Requests the currency list under token GET_AVAILABLE_CURRENCIES; onEventMainThread stores
	 * the reply in Info.linkList as "value"/"text" maps.
	 */
	public void LinksAsync() {

		Utils.showLoading(activity);
		// get the url
		String url = UrlBuilder.getAvailableCurrencies();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
				url, null, "GET_AVAILABLE_CURRENCIES");
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus delivers CustomEvent posts to onEventMainThread on the main thread from here
		// until onStop unregisters.
		EventBus.getDefault().register(this);
	}

	@SuppressLint("SetTextI18n")
	private void showMyDialog(String strMessage) {
		// The dialog is not cancellable, so only its Ok button closes it.
		AlertDialog.Builder myDialog = new AlertDialog.Builder(activity);
		myDialog.setMessage(strMessage);
		myDialog.setCancelable(false);
		myDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		myDialog.show();
	}

	public void onEventMainThread(CustomEvent event) {
		
		// Each branch hides the loading indicator that the matching request method showed.
		if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {

			Utils.dismissLoading(activity);
			boolean success = false;
			String message = "";
			// A reply with no "success" key leaves success false and is handled as a failure.
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success) {
				countryList = new ArrayList<Map<String, Object>>();
				List<CountryNameList> list = CountryNameList.listFromJson(event.getJsonObject());
				if (list != null && list.size() > 0) {
					for (CountryNameList ws : list) {
						Map<String, Object> map = new HashMap<>();
						map.put("id", ws.getId());
						map.put("countryName", ws.getCountryName());
						countryList.add(map);
					}
				}
			} else {
				try {
					message = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = message;
				countryList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			// An empty list, whether from a failure or from no countries, shows Info.response and
			// pops this screen off the back stack.
			if (countryList.size() == 0) {
				// Alert
				Utils.showAlert(activity, Info.response);
				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			} else {

				// Countries are published to Info, then the supplier type request is sent, so the
				// type list always follows a non-empty country list.
				Info.countryList = countryList;
				getSupplierTypeList();
			}
			// Cleared so a stale server message is not shown by a later alert.
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
			Utils.dismissLoading(activity);
			Utils.showAlert(activity, event.getErrorMessage());
		}
		//LinksAsync
		else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
			Utils.dismissLoading(activity);
			boolean success = false;
			String message = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success) {
				Info.linkList = new ArrayList<Map<String, Object>>();
				List<CountryCurrency> list = CountryCurrency.listFromJson(event.getJsonObject());
				if (list != null && list.size() > 0) {
					for (CountryCurrency ws : list) {
						Map<String, Object> map = new HashMap<>();
						String value = ws.getCurrencySymbol();
						String text = ws.getCurrencySymbolText();
						map.put("value", value);
						map.put("text", text);
						Info.linkList.add(map);
					}
				}
			} else {
				try {
					message = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				// An empty error message keeps whatever Info.response already held for the toast.
				if (!message.equalsIgnoreCase(""))
					Info.response = message;
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

		//============== GET_SUPPLIER_TYPE_LIST =====================
		else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST True")) {
			Utils.dismissLoading(activity);
			
			boolean success = false;
			String message = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			// On failure the type list is left empty, so a later getSupplierList sends no type
			// ids.
			if (success) {
				supplierTypeList = new ArrayList<SupplierTypeList>();
				supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
			} else {
				try {
					message = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = message;
				supplierTypeList = new ArrayList<SupplierTypeList>();
			}
			Utils.dismissLoading(activity);

			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST False")) {
			Utils.dismissLoading(activity);
			Utils.showAlert(activity, event.getErrorMessage());

		} //============== GET_SUPPLIER_LIST =====================
		
		else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST True")) {
			Utils.dismissLoading(activity);
			
			boolean success = false;
			String message = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			// A successful reply replaces the shared Info.supplierList that the adapter and the
			// routing read.
			if (success) {
				Info.supplierList = new ArrayList<SupplierList>();
				Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
			} else {
				try {
					message = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = message;
				Info.supplierList = new ArrayList<SupplierList>();
			}
			Utils.dismissLoading(activity);

			// An empty result shows the server message and hides the proceed button; a non-empty
			// one rebuilds the adapter, which shows the button again.
			if (Info.supplierList.size() == 0) {
				// Alert
				Utils.showAlert(activity, Info.response);
				buttonProceedOption.setVisibility(View.GONE);
			} else {
				setSupplierTypeAdapter();;
			}
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST False")) {
			Utils.dismissLoading(activity);
			Utils.showAlert(activity, event.getErrorMessage());

		}

	}

	/**
	 * Selection callback from the supplier adapter; the item passed in is not read, and the
	 * adapter is told setSelected(0).
	 */
	@Override
	public  <T> void getItem(T item) {
		adapter.setSelected(0);
	}

	/**
	 * Reads the "BGColor" preference for each comparison; an empty or unrecognised value falls
	 * through to the blue style.
	 */
	public void dynamicColorChanges() {
		if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
			dynamicCheck(R.drawable.button_design_black, "#000000", "#ffffff");
			LogFile.e("Color : ", "Black");
		} else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
			dynamicCheck(R.drawable.button_design_red, "#FF0000", "#ffffff");
			LogFile.e("Color : ", "Red");
		} else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
			dynamicCheck(R.drawable.btn_background_border_green, "#008000", "#ffffff");
			LogFile.e("Color : ", "Green");
		} else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
			dynamicCheck(R.drawable.button_design_lime, "#1ad800", "#ffffff");
			LogFile.e("Color : ", "Lime");
		} else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
			dynamicCheck(R.drawable.button_design_purple, "#374185", "#ffffff");
			LogFile.e("Color : ", "Purple");
		} else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
			dynamicCheck(R.drawable.button_design_kinesisblue, "#283655", "#ffffff");
		} else {
			dynamicCheck(R.drawable.button_design_blue, "#0000FF", "#ffffff");
			LogFile.e("Color : ", "Blue");
		}
	}

	/**
	 * Only the button's background drawable and its text colour are set here.
	 */
	public void dynamicCheck(int id, String ColorValue, String TextColor) {

		buttonProceedOption.setBackgroundResource(id);
		buttonProceedOption.setTextColor(Color.parseColor(TextColor));
	}

	private void showCountryCodeDropDownDialog() {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		MyTextView titlename = (MyTextView) dialog.findViewById(R.id.title_name);

		ListView cardlist = (ListView) dialog.findViewById(R.id.credit_card_list);
		titlename.setText(activity.getString(R.string.select_country));

		// The dialog is shown only when countries have loaded; otherwise a toast appears and the
		// item listener is still attached to the unshown list.
		if (countryList != null && countryList .size() > 0) {

			CountryCodeDropDownAdapter countryCodeDropDownAdapter = new CountryCodeDropDownAdapter(activity,countryList);
			cardlist.setAdapter(countryCodeDropDownAdapter);
			countryCodeDropDownAdapter.notifyDataSetChanged();
			dialog.show();

		} else {
			Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
		}
		cardlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				// Positions in the dialog match countryList positions because the adapter wraps
				// the same list object.
				txt_Country_Name.setText(((Map) countryList.get(position)) .get("countryName").toString());
				Info.transfer_outside_country = ((Map) countryList.get(position)) .get("countryName").toString();
				Info.transfer_outside_countryId = ((Map) countryList.get(position)).get("id").toString();

				dialog.dismiss();

				// Mirrors the amount watcher, so a supplier request is sent whichever of country
				// and amount the user enters last.
				if (!TextUtils.isEmpty(et_amount .getText() .toString())){
					getSupplierList();
				}
			}
		});
	}
	/**
	 * Validating fields
	 */
	public boolean validates() {
		// Checks country, then amount, then supplier selection; the first failure shows its toast
		// and returns false.
		int validLength=txt_Country_Name.getText().length();
		if (validLength == 0) {
			Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_LONG).show();
		}
		else if (et_amount.getText().length() == 0) {
			et_amount.requestFocus();
			Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
		}

		else if (!isAnySupplierSelected()) {
			Toast.makeText(activity, this.getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), Toast.LENGTH_LONG).show();
		} else {

			return true;
		}
		return false;
	}

	/**
	 * Shows the countryName of each map in countryList as one dropdown row.
	 */
	public class CountryCodeDropDownAdapter extends BaseAdapter {
		public Activity context;
		public LayoutInflater inflater;
		public List<Map<String, Object>> list;

		public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
			super();

			this.context = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		@SuppressLint({ "InflateParams", "ViewHolder" })
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Inflates a row only when there is no recycled view, and keeps its text view in a
			// holder set as the tag for reuse.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);

				viewHolder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
				// To save View state
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// The cast holds for lists built in onEventMainThread, which fills countryList with
			// HashMap instances.
			HashMap<String, Object> listHash = (HashMap<String, Object>) list.get(position);

			viewHolder.bt.setText(listHash.get("countryName").toString());
			return convertView;
		}

		public class ViewHolder {
			MyTextView bt;
		}
	}

	/**
	 * Shows the loading indicator; the GET_COUNTRY reply in onEventMainThread hides it and chains
	 * the supplier type request.
	 */
	public void getCountryList() {
		Utils.showLoading(activity);
		// get the url
		String url = UrlBuilder.getCountryList();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
				url, null, "GET_COUNTRY");
	}
	
	/**
	 * Called only after a non-empty country list arrives; its reply fills supplierTypeList.
	 */
	public void getSupplierTypeList() {
		Utils.showLoading(activity);
		// get the url
		String url = UrlBuilder.getSupplierTypeList();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
				url, null, "GET_SUPPLIER_TYPE_LIST");
	}
	/**
	 * Restores the previous country first and then the amount; setting the amount fires the text
	 * watcher, which now sees a country and sends a supplier request.
	 */
	private void updateUIAsPerLastScreen() {
		//Country---------------
		if(Info.transfer_outside_country!=null &&  !Info.transfer_outside_country.equalsIgnoreCase(""))
			txt_Country_Name.setText(Info.transfer_outside_country);
		// A zero amount is treated as not set and leaves the field empty.
		if(Info.amountToTransfer!=0){
			et_amount.setText(String.valueOf(Info.amountToTransfer));
			// Puts the cursor after the restored text.
			et_amount.setSelection(et_amount.getText().length());
		}
	}
	public void getSupplierList() {
		Utils.showLoading(activity);

		// Rebuilt on every call, so the ids sent always match the types currently flagged as
		// selected.
		Info.selectedSupplierTypeId.clear();
		if (supplierTypeList != null)
		{
			for (SupplierTypeList mSupplierTypeList:supplierTypeList)
			{
				if(mSupplierTypeList.isSelected())
				{
					Info.selectedSupplierTypeId.add(Integer.valueOf(mSupplierTypeList.getId()));
				}
			}
		}

		// Sends the stored country id, the raw amount text and the selected type ids with a false
		// flag; the reply arrives as a GET_SUPPLIER_LIST event, which hides the loading indicator.
		JSONObject json = JsonBuilder.getSupplierList(Info.transfer_outside_countryId,et_amount.getText().toString(),Info.selectedSupplierTypeId,false);

		// get the url
		String url = UrlBuilder.getSupplierList();
		ModelManager.getInstance().getCommonServiceCallManager().
				serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "GET_SUPPLIER_LIST");
	}
}
