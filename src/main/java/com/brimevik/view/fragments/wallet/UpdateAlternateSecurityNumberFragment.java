/*
 * Lets the user set or remove an alternate notification number in two steps, with the screen's
 * pending state kept in the "unified_mwallet" shared preferences. Step one requests an SMS code,
 * either for a validated country and number or, after a confirmation dialog, for removal. When the
 * server reports success, the screen switches to the credential layout and stores the pending
 * number under "Alternate" and "newMdn". Step two posts username, password and security code
 * together with that stored number. Every request is sent with a token, and its result returns
 * through EventBus as a CustomEvent whose token has " True" or " False" appended.
 * onEventMainThread dispatches on that token, and it only receives events between onStart and
 * onStop. onDestroy clears the pending preferences, so the next instance starts again at step one.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CarriersList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * update alternate number fragment to the wallet
 */
public class UpdateAlternateSecurityNumberFragment extends Fragment implements
		View.OnClickListener,View.OnFocusChangeListener{

	/**
	 * Inputs for the new alternate number (step one) and for username, password and security code
	 * (step two).
	 */
	private MyEditText et_wallet_number, et_username,
	et_password,
			et_security_code;
	/**
	 * Holds "Alternate" ("true" while a code is pending) and "newMdn", so step two survives
	 * re-creation of the fragment until onDestroy clears them.
	 */
	private SharedPreferences sf;
	private MyButton btn_update_alternate,
			btn_remove_alternate, btn_submit;
	private MyTextView tv_walletNumber, txtAlternateNo,
			tv_securityNumber, pageTitle,dropdown_carrier,txt_Country_Code;
	/**
	 * first_layout holds step one and credential_layout holds step two, and only one of them is
	 * shown at a time; lv_alternateNumber shows the current number when one exists.
	 */
	private LinearLayout lvAlternate, lv_alternateNumber, credential_layout,
			first_layout,  alternate_layout;

	// View for Edit Text
	private View view_wallet_number, view_username, view_password,
			view_security_code;

	private Activity activity;
	private Dialog dropDownDialog;
	/**
	 * Each map has "id" and "formattedMobileNo" keys; the carrier response replaces the whole
	 * list, so it is empty until then.
	 */
	private ArrayList<Map<String, Object>> carrierList = new ArrayList<>();
	/**
	 * Selected carrier id, seeded from the "CarId" preference so the carrier response can
	 * preselect its name; stored on SMS success.
	 */
	private String id="";
	/**
	 * Null until the country response arrives; each map has "id", "countryCode" and "countryText".
	 */
	private List<Map<String, Object>> countryCodeList;
	/**
	 * An empty strCountryID means no country is chosen, and validate(0) rejects it; is_remove is
	 * the string "true" or "false" and is read by both requests.
	 */
	private String strCountryID="",is_remove="false";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Cached because the dialogs, preferences and network calls below all need the host
		// activity.
		activity = super.getActivity();

		View view = inflater.inflate(R.layout.fragment_alternate_security_code,
				container, false);

		sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

		Constants.setHeaderContent(activity, view, 9);

		lvAlternate = (LinearLayout) view.findViewById(R.id.lvAlternate);
		lv_alternateNumber = (LinearLayout) view
				.findViewById(R.id.lv_alternateNumber);
		pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
		tv_walletNumber = (MyTextView) view.findViewById(R.id.tv_walletNumber);
		tv_walletNumber.setVisibility(View.GONE);

		pageTitle
				.setText(activity
						.getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER));
		txt_Country_Code= (MyTextView) view.findViewById(R.id.txt_Country_Code);
		dropdown_carrier = (MyTextView) view.findViewById(R.id.dropdown_carrier);

		txtAlternateNo = (MyTextView) view.findViewById(R.id.txt_alternate_no);
		tv_securityNumber = (MyTextView) view
				.findViewById(R.id.tv_securityNumber);
		et_wallet_number = (MyEditText) view.findViewById(R.id.et_wallet_number);
		Constants.setRedAsterick(et_wallet_number,getString(R.string.IDS_NEW_ALTERNATE_NUMBER));
		et_username= (MyEditText) view.
				findViewById(R.id.et_username);
		// Prefills the step-two username from the "userNameOTP" preference; resetFields leaves
		// this field alone.
		et_username.setText(Info.getPreferenceItem(activity, "userNameOTP",""));
		et_password = (MyEditText) view.findViewById(R.id.et_password);
		et_security_code = (MyEditText) view.findViewById(R.id.et_security_code);


		btn_update_alternate = (MyButton) view
				.findViewById(R.id.btn_update_alternate);
		btn_remove_alternate = (MyButton) view
				.findViewById(R.id.btn_remove_alternate);
		btn_submit = (MyButton) view
				.findViewById(R.id.btn_submit);

		ChannelColor.dynamicBackgroundResource(btn_update_alternate, activity);
		ChannelColor.dynamicBackgroundResource(btn_remove_alternate, activity);
		ChannelColor.dynamicBackgroundResource(btn_submit, activity);

		view_wallet_number = view.findViewById(R.id.view_wallet_number);
		view_username= view.findViewById(R.id.view_username);
		view_password=view.findViewById(R.id.view_password);
		view_security_code=view.findViewById(R.id.view_security_code);

		first_layout = (LinearLayout) view.findViewById(R.id.first_layout);
		credential_layout = (LinearLayout) view
				.findViewById(R.id.credential_layout);

		alternate_layout = (LinearLayout) view
				.findViewById(R.id.alternate_layout);

		// The number field starts highlighted, matching what onFocusChange shows for a focused
		// field.
		view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));

		et_wallet_number.setOnFocusChangeListener(this);
		et_username.setOnFocusChangeListener(this);
		et_password.setOnFocusChangeListener(this);
		et_security_code.setOnFocusChangeListener(this);
		// A pending code from an earlier visit sends the user straight to the credential step,
		// skipping the current-number display.
		if (sf.getString("Alternate", "").equalsIgnoreCase("true")) {

			credential_layout.setVisibility(View.VISIBLE);
			first_layout.setVisibility(View.GONE);

		} else {
			// Both a missing (null) and an empty "AlternateNo" hide the remove button and the
			// current-number row; alternate_layout is hidden in every branch.
			if (Info.getPreferenceItem(activity, "AlternateNo", null) != null) {
				if (Info.getPreferenceItem(activity, "AlternateNo", null)
						.length() > 0) {

					btn_remove_alternate.setVisibility(View.VISIBLE);
					alternate_layout.setVisibility(View.GONE);
					lv_alternateNumber.setVisibility(View.VISIBLE);
					txtAlternateNo
							.setText(Info.getPreferenceItem(activity,
									"AlternateNo", null));
					// The value "0" is shown as is; any other value is formatted, so "5551234567"
					// is shown as "(555) 123-4567".
					if (Info.getPreferenceItem(getActivity(), "AlternateNo", "")
							.equalsIgnoreCase("0")){
						tv_securityNumber.setText(activity
								.getString(R.string.IDS_CURRENT_SECURITY_CODE_NUMBER)
								+ ":"+ Info.getPreferenceItem(getActivity(), "AlternateNo", ""));
					}else {
						tv_securityNumber.setText(activity
								.getString(R.string.IDS_CURRENT_SECURITY_CODE_NUMBER)
								+ ":"
								+ formatPhoneNumber(Info.getPreferenceItem(
								getActivity(), "AlternateNo", "")));
					}
					// Stored so the LIST_OF_CARRIER handler can set the carrier label for this id.
					id = Info.getPreferenceItem(activity, "CarId", "");

				} else {
					btn_remove_alternate.setVisibility(View.GONE);
					alternate_layout.setVisibility(View.GONE);
					lv_alternateNumber.setVisibility(View.GONE);
				}
			} else {
				btn_remove_alternate.setVisibility(View.GONE);
				alternate_layout.setVisibility(View.GONE);
				lv_alternateNumber.setVisibility(View.GONE);
			}
		}

		// Set Button transformation method null
		btn_update_alternate.setTransformationMethod(null);
		btn_remove_alternate.setTransformationMethod(null);
		btn_submit.setTransformationMethod(null);

		btn_update_alternate.setOnClickListener(this);
		btn_remove_alternate.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		dropdown_carrier.setOnClickListener(this);
		txt_Country_Code.setOnClickListener(this);

		// Country codes are fetched once, only when online; offline, countryCodeList stays null
		// and the country dialog only shows a toast.
		if (!Connection.CheckInternet(activity)){
			Connection.showAlert(activity);
		}else {
			getCountryCodeList();

		}
		AppData.activityResumed();

		return view;
	}

	/**
	 * Type 0 requests an SMS code for a new number and type 1 submits credentials; any other value
	 * (the remove button passes 2) asks for confirmation first. Buttons are disabled before a
	 * request to block repeated taps, re-enabled at once when offline, and otherwise re-enabled by
	 * the response handlers or resetFields.
	 */
	private void executionProcess(final int type) {
		if (type==0){
			if (validate(type)) {
				btn_update_alternate.setEnabled(false);
				if(Connection.CheckInternet(activity)) {
					SMSCodeRequestAsync();
				}
				else
				{
					Connection.showAlert(activity);
					btn_update_alternate.setEnabled(true);
				}
			}
		}
		else if (type==1){
			if (validate(type)) {
				btn_submit.setEnabled(false);
				if(Connection.CheckInternet(activity)) {
					AlternateNumberChangeAsync();
				}
				else
				{
					Connection.showAlert(activity);
					btn_submit.setEnabled(true);
				}
			}
		}
		else {
			showAlert();
		}


	}

	/***
	 * For A Positive Button message
	 ***/
	private void showAlert() {

		// Builds and shows the confirmation dialog on the UI thread.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))

						.setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK),
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog,
											int which) {

										// Confirming removal sends the SMS request with is_remove
										// "true"; validate is not run on this path, so whatever is
										// in the number field is sent.
										if(Connection.CheckInternet(activity)) {
											btn_remove_alternate.setEnabled(false);

											SMSCodeRequestAsync();

										}else{
											Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
										}

										// The dialog is closed whether or not the request was
										// sent.
										dialog.cancel();
									}
								})
						.setNegativeButton(activity.getString(R.string.IDS_CANCEL),
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
														int which) {

										dialog.cancel();
									}
								});

				AlertDialog alert = builder.create();

				alert.show();
			}
		});

	}

	/***
	 * For Drop Down to Carrier List
	 ***/
	private void showDropDownDialog() {


		// Kept in a field because the item listener dismisses it.
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		MyTextView titleName = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView list = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);

		WirelessLineAdapter adapter;
		titleName.setText(activity
				.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));
		// With an empty list only a toast appears; the listener below is still attached to the
		// unshown dialog.
		if (carrierList.size() > 0) {
			adapter = new WirelessLineAdapter(activity, carrierList);
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_nick_name_list),
					Toast.LENGTH_SHORT).show();

		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The "formattedMobileNo" key holds the company name, as filled in by the carrier
				// response handler.
				dropdown_carrier.setText(carrierList
						.get(position).get("formattedMobileNo").toString());
				// Qualified with the outer class because the listener parameter named id shadows
				// the field.
				UpdateAlternateSecurityNumberFragment.this.id = carrierList
						.get(position).get("id").toString();

				dropDownDialog.dismiss();

			}
		});

	}


	// Highlights the underline of the focused input field
	@Override
	public void onFocusChange(View view,
							  boolean b) {

		// Each branch matches the view by identity and colours that field's underline: highlight
		// while focused, grey once focus leaves.
		if (view == et_wallet_number) {
			if (et_wallet_number.hasFocus()) {
				view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			}else {
				view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));

			}

		}
		if (view == et_username) {
			if (et_username.hasFocus()) {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			}else {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));

			}

		}
		if (view == et_password) {
			if (et_password.hasFocus()) {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			}else {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));

			}

		}
		if (view == et_security_code) {
			if (et_security_code.hasFocus()) {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			}else {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));

			}

		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Paired with activityPaused in onPause, so AppData is told whether this screen is in
		// front.
		AppData.activityResumed();
	}
	@Override
	public void onPause()
	{
		super.onPause();
		AppData.activityPaused();
	}

	/**
	 * is_remove is set before executionProcess because both request builders read it. btn_submit
	 * leaves it as the step-one button set it, and a new instance starts at "false".
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.txt_Country_Code:
				showCountryCodeDropDownDialog();
				break;
			case R.id.btn_update_alternate:
				Utils.hideKeyboard(activity);
				is_remove="false";
				executionProcess(0);

				break;
			case R.id.btn_remove_alternate:
				Utils.hideKeyboard(activity);
				is_remove="true";
				executionProcess(2);
				break;
			case R.id.btn_submit:

				Utils.hideKeyboard(activity);
				executionProcess(1);
				break;
			case R.id.dropdown_carrier:
				showDropDownDialog();
				break;
			default:
				break;
		}
	}

	/**
	 * Type 0 needs a chosen country and a number of at least 10 characters; "555123456" (9) fails.
	 * Type 1 checks username, password and code in that order and focuses the first empty one. Any
	 * other type returns true.
	 */
	public boolean validate(int type) {
		if (type==0) {
				// Checks both the label and strCountryID, since the label alone can carry text
				// without a selection being recorded.
				if (txt_Country_Code.getText().length()==0 ||strCountryID.equalsIgnoreCase("")){
					txt_Country_Code.requestFocus();
					Toast.makeText(activity,
							getString(R.string.select_country_code),
							Toast.LENGTH_SHORT).show();
					return false;
				}else
					if (et_wallet_number.getText().length() < 10) {
					et_wallet_number.requestFocus();
					// The OK callback is empty; the dialog only informs the user, and the method
					// has already returned false.
					Constants.showInfoDialogWithOk(getActivity(), "",
							activity.getString(R.string.IDS_NEW_ALTERNATE_NUMBER_VALIDATION),
							0, new DialogOkClickSuccess() {
								@Override
								public void onOkClicked() {

								}

							});

					return false;

				} else {
					return true;
				}
		}
		else if (type==1){
			if (et_username.getText().length() == 0) {
				et_username.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_USERNAME_VALIDATION),
						Toast.LENGTH_SHORT).show();
				return false;
			}else if (et_password.getText().length() == 0) {
				et_password.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_PASSWORD_VALIDATION),
						Toast.LENGTH_SHORT).show();
				return false;
			}else if (et_security_code.getText().length() == 0) {
				et_security_code.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_SECURITYCODE_INVALID),
						Toast.LENGTH_SHORT).show();
				return false;
			}

		}


		return true;

	}

	/**
	 * Counts '#' characters, e.g. "a#b#" gives 2; an empty string gives 0.
	 */
	private int countNoOfMessage(String str) {
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '#') {
				count++;
			}
		}
		return count;
	}

	/*
	 * Gets the carrier network list.
	 */
	private void CarrierNetwork() {

		String url, token = "LIST_OF_CARRIER";

		Utils.showLoading(activity);



		url = UrlBuilder.getCarriersList();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(
						activity,
						Request.Method.GET, url, null, token);



	}
	/**
	 * Fetches the country list; the result arrives as "GET_COUNTRY_CODE True" or "False" and fills
	 * countryCodeList.
	 */
	private void getCountryCodeList() {

		String url, token = "GET_COUNTRY_CODE";

		Utils.showLoading(activity);



		url = UrlBuilder.getCountryCodeList();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(
						activity,
						Request.Method.GET, url, null, token);



	}
	/**
	 * The number sent comes from the "newMdn" preference, not the input field, because resetFields
	 * cleared that field after step one; when removing, an empty number is sent. The country comes
	 * from "CountryAlternate".
	 */
	public void AlternateNumberChangeAsync() {

		String url, token = "CHANGE_ALTERNATE_NUMBER";

		Utils.showLoading(activity);


		JSONObject jsonObject=		JsonBuilder.changeAlternateSmsNumber(is_remove
						.equalsIgnoreCase("false")?
						sf.getString("newMdn", ""):"",Info.getPreferenceItem(activity, "CountryAlternate",""),
				et_username.getText().toString().trim(),et_password.getText().toString().trim(),et_security_code.getText().toString().trim());

		url = UrlBuilder.changeAlternateSmsNumber();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(
						activity,
						Request.Method.POST, url, jsonObject, token);



	}
	/**
	 * Sends is_remove and the trimmed number field; the server answers "SMS_ALTERNATE_NUMBER True"
	 * with a success flag or "False" with an error.
	 */
	public void SMSCodeRequestAsync() {

		String url, token = "SMS_ALTERNATE_NUMBER";

		Utils.showLoading(activity);


		JSONObject jsonObject=				JsonBuilder.generateSMSCaptchaForAlternateNumber(is_remove,
				et_wallet_number.getText().toString().trim());


		url = UrlBuilder.generateSMSCaptchaForAlternateNumber();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(
						activity,
						Request.Method.POST, url, jsonObject, token);



	}
	/**
	 * Requests the current balance after a successful change; handled under "GET_CURRENT_BALANCE".
	 */
	public void MyTaskForGetCommunicationMessage() {

		String url, token = "GET_CURRENT_BALANCE";

		Utils.showLoading(activity);


		url = UrlBuilder.getCurrentmCashBalance();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(
						activity,
						Request.Method.GET, url, null, token);



	}



	/**
	 * Re-enables all three buttons and clears every input except the username, then focuses the
	 * first field of whichever step is visible.
	 */
	private void resetFields() {
		btn_update_alternate.setEnabled(true);
		btn_remove_alternate.setEnabled(true);
		btn_submit.setEnabled(true);
		et_wallet_number.setText("");
		et_password.setText("");
		et_security_code.setText("");
		if (first_layout.getVisibility() == View.VISIBLE)
			et_wallet_number.requestFocus();
		else
			et_username.requestFocus();

	}
	@Override
	public void onStart(){
		super.onStart();
		// Registration in onStart and removal in onStop means events that arrive while stopped are
		// never handled here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop(){
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each CustomEvent. A token with " True" carries
	 * the JSON response and one with " False" carries an error message. In every " True" branch a
	 * missing or unreadable "success" leaves is_true false, so the error branch runs.
	 */
	public void onEventMainThread(CustomEvent event) {


		// On success, updates the shared balance fields in Info, broadcasts a local "Balance"
		// intent for listeners, and refreshes the app badge with the pending count.
		if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True"))
		{

			boolean is_true=false;
			String  serverMessage = "";
			try {
				is_true = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (is_true) {

				CurrentMCashBalanceResponse result = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
				if (result != null) {

					Info.currentBalance = result.getCurrentBalance();
					Info.availableBalance = result.getAvailableBalance();
					Info.pendingCount = result.getPendingTransactionCount();

					Intent intent = new Intent(
							"Balance");
					intent.putExtra(
							"message",
							"mWallet-Updated Balance");
					LocalBroadcastManager.getInstance(
							activity).sendBroadcast(
							intent);

					AppData.updateIconBadge(
							MainActivity
									.getInstance(),
							Info.pendingCount);

				}
			} else {
				// Error

				try {
					serverMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = serverMessage;
			}
			Info.response = null;

			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False"))
		{
			Utils.showMessage(activity,event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER True"))
		{
			Utils.dismissLoading(activity);
			boolean is_true = false;
			String serverMessage = "";
			try {
				is_true = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (is_true) {

				// Replaced instead of appended, so a second response does not duplicate entries.
				carrierList = new ArrayList<>();
				ArrayList<CarriersList> result = CarriersList.listFromJson(event.getJsonObject());

				if (result != null) {
					if (result.size() > 0) {

						for (CarriersList carriersList : result) {
							Map<String, Object> map = new HashMap<>();

							map.put("id", carriersList.getCarrierId());
							map.put("formattedMobileNo", carriersList.getCompany());

							carrierList.add(map);
						}


					}
				}
			} else {
				// Error Message

				try {
					serverMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				Info.response = serverMessage;
				carrierList = new ArrayList<>();

			}
			Utils.dismissLoading(activity);
			Info.response = null;

			// Sets the carrier label to the first entry whose id matches the stored one, compared
			// ignoring case.
			if (id.length() > 0) {

				if (carrierList.size() > 0) {
					for (int i = 0; i < carrierList.size(); i++) {

						if (carrierList.get(i).get("id").toString()
								.equalsIgnoreCase(id)) {
							dropdown_carrier.setText(carrierList
									.get(i).get("formattedMobileNo")
									.toString());

							break;

						}

					}
				}

			}
		}
		else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER False"))
		{
			Utils.showMessage(activity,event.getErrorMessage());

			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("CHANGE_ALTERNATE_NUMBER True"))
		{

			Utils.dismissLoading(activity);

			boolean is_true=false;
			String  serverMessage = "";
			try {
				is_true = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			// On success, clears the pending preferences and the saved country, refreshes the
			// balance, and shows a dialog whose OK pops this screen off the back stack.
			if (is_true) {
				SharedPreferences.Editor edit = sf.edit();
				edit.putString("Alternate", "");
				edit.putString("newMdn", "");
				edit.putString("carrierId", "");
				edit.apply();
				Info.setPreferenceItem(activity,"CountryAlternate","");
				// Refresh the balance after the number change
				MyTaskForGetCommunicationMessage();
				alertShow(
						activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
						activity);

			} else {

				try {
					serverMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				Info.response = serverMessage;
				// The server's errorMessage is shown; the user stays on the credential step
				// because "Alternate" is still "true".
				Toast.makeText(activity, Info.response, Toast.LENGTH_LONG)
						.show();
			}


			Utils.dismissLoading(activity);
			// resetFields runs on both outcomes, re-enabling the buttons and clearing the inputs.
			resetFields();
			Info.response = null;
		}
		else if (event.getToken().equalsIgnoreCase("CHANGE_ALTERNATE_NUMBER False"))
		{
			Utils.showMessage(activity,event.getErrorMessage());
			Utils.dismissLoading(activity);
			// A failed call only re-enables submit and keeps the typed credentials.
			btn_submit.setEnabled(true);
		}
		else if (event.getToken().equalsIgnoreCase("SMS_ALTERNATE_NUMBER True"))
		{
			Utils.dismissLoading(activity);

			boolean is_true = false;
			String serverMessage = "";
			try {
				is_true = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			// Switches to step two and saves the pending number, carrier and country, so step two
			// can still be completed after the fragment is re-created.
			if (is_true) {
				credential_layout.setVisibility(View.VISIBLE);
				first_layout.setVisibility(View.GONE);

				SharedPreferences.Editor edit = sf.edit();
				edit.putString("Alternate", "true");
				// The number must be read here, before resetFields below clears the field.
				edit.putString("newMdn", et_wallet_number.getText().toString()
						.trim());
				edit.putString("CarrierId", id);
				edit.apply();
				Info.setPreferenceItem(activity,"CountryAlternate",strCountryID);

			} else {

				// Error Message

				try {
					serverMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				Info.response = serverMessage;
				Toast.makeText(activity, "" + Info.response,
						Toast.LENGTH_SHORT).show();

			}


			Utils.dismissLoading(activity);
			resetFields();
			Info.response = null;
		}
		else if (event.getToken().equalsIgnoreCase("SMS_ALTERNATE_NUMBER False"))
		{
			Utils.showMessage(activity,event.getErrorMessage());
			Utils.dismissLoading(activity);
			// Re-enables both step-one buttons, since either one may have started the request.
			btn_update_alternate.setEnabled(true);
			btn_remove_alternate.setEnabled(true);
		}
		else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True"))
		{
			Utils.dismissLoading(activity);
			boolean is_true=false;
			String  serverMessage = "";
			try {
				is_true = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (is_true) {
				// Rebuilt on each response; the error branch leaves it empty but not null.
				countryCodeList = new ArrayList<>();
				ArrayList<CountryCodeList> result = CountryCodeList.listFromJson(event.getJsonObject());

				if (result != null) {
					if (result.size() > 0) {

						for (CountryCodeList item: result) {
							Map<String, Object> map = new HashMap<>();

							// This local id shadows the carrier id field inside the loop.
							String id=item.getId();
							String code=item.getCountryCode();
							String name=item.getCountryText();
							map.put("id", id);
							map.put("countryCode", code);
							map.put("countryText", name);

							countryCodeList.add(map);

							// The entry with id "229" is preselected as the default, which also
							// sets strCountryID so validate(0) passes without the user opening the
							// list.
							if (id.equalsIgnoreCase("229")){
								txt_Country_Code.setText(name);
								strCountryID= id;
							}
						}


					}
				}
			} else {
				// Error

				try {
					serverMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				Info.response = serverMessage;
				countryCodeList = new ArrayList<>();

			}
			Info.response = null;
			Utils.dismissLoading(activity);
		}else if(event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False"))
		{
			Utils.showMessage(activity,event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

	/***
	 * For Drop Down to country list
	 ***/
	private void showCountryCodeDropDownDialog() {


		// A local, final dialog, separate from the carrier dialog field, so its listener can
		// dismiss it.
		final Dialog dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		MyTextView titleName = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView list = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);

		CountryCodeDropDownAdapter adapter;
		titleName.setText(activity
				.getString(R.string.IDS_CUNTRY_NAME));
		// Covers both a list never loaded (null) and an empty response.
		if (countryCodeList != null && countryCodeList.size() > 0) {
			adapter = new CountryCodeDropDownAdapter(activity, countryCodeList);
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_country_code_list),
					Toast.LENGTH_SHORT).show();

		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				txt_Country_Code.setText(countryCodeList
						.get(position).get("countryText").toString());
				 strCountryID = countryCodeList
						.get(position).get("id").toString();
				// Saved to "CountryAlternate" at once; an SMS success writes the same key again.
				Info.setPreferenceItem(activity,"CountryAlternate",strCountryID);

				dropDownDialog.dismiss();

			}
		});

	}
	/**** Adapter for Drop Down ***/

	public class CountryCodeDropDownAdapter extends BaseAdapter {
		public Activity context;
		public LayoutInflater inflater;

		public List<Map<String, Object>> list;

		public CountryCodeDropDownAdapter(Activity c,
									List<Map<String, Object>> mlist) {
			inflater = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			list = mlist;
			context = c;
		}

		public class ViewHolder {
			MyTextView textView;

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
			// The position serves as the row id; the maps have no numeric key.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {


			ViewHolder holder;
			// A new row is inflated only when no recycled view is passed in; otherwise the cached
			// holder is reused.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = inflater.inflate(
						R.layout.usage_history_dropdown_view, null);
				holder.textView = (MyTextView) convertView
						.findViewById(R.id.dropdown_text);
				convertView.setTag(holder);
			} else {


				holder = (ViewHolder) convertView.getTag();
			}

			// The cast holds because the country handler builds every map as a HashMap.
			HashMap<String, Object> map = (HashMap) list.get(position);


			holder.textView.setText(map
					.get("countryText").toString());

			return convertView;
		}


	}

	// Formats the number as (XXX) XXX-XXXX...
	private static String formatPhoneNumber(String number) {

		// Wraps the first three digits in parentheses and puts a dash before the seventh:
		// "5551234567" gives "(555) 123-4567". Shorter input stays partial, e.g. "12" gives "(12",
		// and digits past ten are appended as they are.
		StringBuilder sb = new StringBuilder(15);

		char[] phone = new StringBuilder(number).toString()
				.toCharArray();

		sb.append("(");
		for (int ind = 0; ind < phone.length; ind++) {

			if (ind == 3)
				sb.append(") ");
			else if (ind == 6)
				sb.append("-");

			sb.append(phone[ind]);

		}

		return sb.toString();
	}
	/**
	 * Shows nothing for a null or empty message; OK pops the back stack, so the activity passed in
	 * must be a FragmentActivity.
	 */
	public static void alertShow(String msg, final Activity activity) {
		if (TextUtils.isEmpty(msg))
			return;
		new AlertDialog.Builder(activity).setMessage(msg)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the pending step-two state so the next instance opens at step one;
		// "CountryAlternate" is left unchanged here.
		SharedPreferences.Editor edit = sf.edit();
		edit.putString("Alternate", "");
		edit.putString("newMdn", "");
		edit.putString("carrierId", "");
		edit.apply();
	}
	}
