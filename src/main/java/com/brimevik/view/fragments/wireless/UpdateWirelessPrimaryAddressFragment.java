/*
 * Edits a customer's billing and shipping addresses, currency and account flags, starting from a
 * CustomerPersonalInfo passed in the PERSONAL_INFO argument, and posts the changed record back to
 * the server. onCreateView binds the form, sends three GET requests (country codes, states,
 * currencies) and fills the fields from the record. Each response returns as a CustomEvent on the
 * main thread, where onEventMainThread turns it into the lists of maps that the pickers read. The
 * country and state pickers serve both sections: shipCountryClicked and shipStateClicked choose
 * which section a pick fills. A country name containing "america" switches that section from a
 * free-text state field to the state dropdown, whose code is kept in stateCode or shipToStateCode.
 * Submitting runs validate and then updatePersonalInfo, which the fingerprint receiver also calls
 * after setting val; on success the form is cleared and the fragment is popped off the back stack.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.debitcard.DropDownAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Dropdowns Used- stateTV(edit_State) , shipStateTV(edit_ship_State)
public class UpdateWirelessPrimaryAddressFragment extends Fragment implements View.OnClickListener {

	/**
	 * Billing fields have no ship_ prefix and shipping fields do; the first, middle and last name
	 * fields are locked when a record is loaded, while et_secondlastname stays editable.
	 */
	private MyEditText et_phone, et_email, et_firstname, et_lastname,
					et_zip, et_city, et_address, et_address2,
					 et_ship_firstname, et_ship_lastname, et_ship_zip,
			et_ship_city, et_ship_address, et_ship_address2,edit_State,edit_ship_State,
			et_secondlastname, et_middleName;
	/**
	 * Country picker data, one map per entry with "id", "countryCode" and "countryText". It is
	 * rebuilt on each GET_COUNTRY_CODE response, and the listener from onCountryClick reads it by
	 * position, so the adapter and the listener must see the same list.
	 */
	private List<Map<String, Object>> countryCodeList;
	private MyTextView stateTV, shipStateTV;
	/**
	 * Kept so the currency item listener can dismiss the dialog that showDropDownDialog() built.
	 */
	private Dialog dropDownDialog;
	private LinearLayout lvUpdateAddress;
	private ImageView updateLinkedCreditDebitImage, isDefaultCheckboxImage, isbillingCheckboxImage;
	private LinearLayout updateLinkedCreditDebitLayout, isDefaultCheckboxLayout, isbillingCheckboxLayout;
	/**
	 * Each flag mirrors the visibility of its check image and is copied into the record by
	 * updatePersonalInfo; isBillingAsShipping starts false even when a record is loaded.
	 */
	private boolean updateLinkedCreditDebitAddressFlag, isDefaultAccount, isDefaultAccountMWDC, isBillingAsShipping;
	/**
	 * State picker data, one map per state with "stateCode" and "stateName". It is null until a
	 * successful GET_STATES response and becomes an empty list after a failed one.
	 */
	private List<Map<String, Object>> stateList;

	int stateSelectedPosition;
	/**
	 * Assigned by onCountryClick during onCreateView and handed to every CountryAdapterId that
	 * getCountry builds.
	 */
	CountryAdapterId.RecyclerViewClick listener;

	TextView tv_select;
	/**
	 * Holds the current country dialog so the country listener can dismiss it after a pick.
	 */
	AlertDialog myDialog;
	RecyclerView recyclerView;
	private MyTextView tv_state, tvBillingTitle,tv_ship_State, tv_select_state, tv_Mc_DC,tv_zipCode,zipAddress;
	private MyTextView tv_select_ship_state;

	private MyTextView pageTitle;

	/**
	 * The two country views are picker triggers that open getCountry; they are not typed into.
	 */
	private MyTextView et_country, et_ship_country, currency;
	private View view_firstname, view_lastname, view_phone, view_email,
			view_address, view_address2, view_city, view_country, view_state,
			view_zip;
	/**
	 * PIN text set by mFingerPrint before it submits; when it is non-empty, it is encrypted into
	 * the "Pin" preference after a successful update.
	 */
	String val = "";
	private Activity activity;
	private SharedPreferences sf;
	private CustomerPersonalInfo customerPersonalInfo;
	/**
	 * Billing state code sent when the loaded country contains "america"; it is set from the
	 * record, by stateToSet, or by the state dropdown.
	 */
	String stateCode = "";
	/**
	 * Shipping state code, sent only when the shipping country text equals "United States of
	 * America" ignoring case.
	 */
	String shipToStateCode = "";
	/**
	 * Start date of the birth-date picker; onCreateView sets it to 1 January 1999 and then to the
	 * loaded birth date, and each pick updates it so the next picker opens there.
	 */
	private Calendar myCalendar = Calendar.getInstance();

	private MyEditText et_dob;
	DatePickerDialog.OnDateSetListener date;
	/**
	 * Two-digit month and four-digit year of the last picked date, for example "03" and "2001" for
	 * 03/05/2001.
	 */
	String dobMonth = "",dobYear = "";
	/**
	 * The "text" entry of the chosen currency, while the currency view itself shows the "value"
	 * entry.
	 */
	String currencySymbol="";



	/**
	 * True only between a tap on the shipping country and a pick in the country dialog; the
	 * listener and stateWhenClickCountry read it to choose which section to fill.
	 */
	boolean shipCountryClicked = false;
	/**
	 * Set by a tap on the shipping state dropdown so the shared state dialog writes
	 * shipToStateCode and shipStateTV; it is cleared once an item is picked.
	 */
	private boolean shipStateClicked = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Saved once so lifecycle methods, lambdas and callbacks share one context instead of
		// calling getActivity each time.
		activity = super.getActivity();
		// Asks listeners of the "Header" broadcast to show the "mWallet-" header text; onResume
		// sends the same broadcast again.
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		// Registers the fingerprint receiver; onResume unregisters it and registers it again, so
		// it is not registered twice.
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
		// Holds the encrypted "Pin" entry that mFingerPrint reads and that the success handler
		// rewrites.
		sf = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
		View rootView = inflater.inflate(
				R.layout.fragment_wireless_update_primary_address,
				container, false);

		Constants.setHeaderWithNoDropDown(activity, rootView,2);

		stateTV = rootView.findViewById(R.id.dropdown_state);
		tv_select_state = rootView.findViewById(R.id.tv_select_state);
		tv_zipCode = rootView.findViewById(R.id.tv_zipCode);
		zipAddress = rootView.findViewById(R.id.zipAddress);
		tv_Mc_DC=rootView.findViewById(R.id.tv_Mc_DC);
		// Both checks read stored preferences; a supplier id of "4" or a payroll flag of "true"
		// selects the Visa wording for the default-card label.
		if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")
				|| Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
			tv_Mc_DC.setText(activity.getString(R.string.IDS_CHANGE_ADDRESS_DEFAULT_MW_DC_VISA));
		}else{
			tv_Mc_DC.setText(activity.getString(R.string.IDS_CHANGE_ADDRESS_DEFAULT_MW_DC));
		}

		currency = (MyTextView) rootView.findViewById(R.id.currency);
		currency.setOnClickListener(this);

		lvUpdateAddress = (LinearLayout)rootView.findViewById(R.id.lvUpdateAddress);

		isDefaultCheckboxLayout = (LinearLayout)rootView.findViewById(R.id.isDefaultCheckboxLayout);
		updateLinkedCreditDebitLayout = (LinearLayout)rootView.findViewById(R.id.updateLinkedCreditDebitLayout);
		isbillingCheckboxLayout = (LinearLayout)rootView.findViewById(R.id.isbillingCheckboxLayout);

		isDefaultCheckboxImage = (ImageView)rootView.findViewById(R.id.isDefaultCheckboxImage);
		updateLinkedCreditDebitImage = (ImageView)rootView.findViewById(R.id.updateLinkedCreditDebitImage);
		isbillingCheckboxImage = (ImageView)rootView.findViewById(R.id.isbillingCheckboxImage);

		tvBillingTitle = (MyTextView)rootView.findViewById(R.id.tvBillingTitle);

		// The row layouts and their check images both go to onClick, where a row tap sets a flag
		// and an image tap clears it.
		isDefaultCheckboxLayout.setOnClickListener(this);
		updateLinkedCreditDebitLayout.setOnClickListener(this);
		isbillingCheckboxLayout.setOnClickListener(this);

		isDefaultCheckboxImage.setOnClickListener(this);
		updateLinkedCreditDebitImage.setOnClickListener(this);
		isbillingCheckboxImage.setOnClickListener(this);

		stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));

		tvBillingTitle.setText(""+activity.getString(R.string.IDS_PRIMARY_ACCOUNT_ADDRESS));

		tv_state = (MyTextView) rootView.findViewById(R.id.tv_state);

// Billing Address First View
		et_firstname = (MyEditText) rootView.findViewById(R.id.et_firstname);
		et_lastname = (MyEditText) rootView.findViewById(R.id.et_lastname);
		et_secondlastname = (MyEditText) rootView.findViewById(R.id.et_secondlastname);
		et_middleName = (MyEditText) rootView.findViewById(R.id.et_middlename);


		et_dob=(MyEditText)rootView.findViewById(R.id.et_dob);
		// Default picker date used before any record is read; MONTH 0 is January.
		myCalendar.set(Calendar.YEAR, 1999);
		myCalendar.set(Calendar.MONTH, 0);
		myCalendar.set(Calendar.DAY_OF_MONTH, 1);


		et_phone = (MyEditText) rootView.findViewById(R.id.et_phone);

		et_email = (MyEditText) rootView.findViewById(R.id.et_email);

		et_city = (MyEditText) rootView.findViewById(R.id.et_city);


		et_country =  rootView.findViewById(R.id.et_country);


		edit_State = (MyEditText) rootView.findViewById(R.id.edit_State);

		// setFilters replaces the whole array, so the layout's existing filters are copied and
		// AllCaps is appended; without the copy, any filter set in the layout would be lost.
		InputFilter[] currentFilters = edit_State.getFilters();
		InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
		System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
		newFilters[currentFilters.length] = new InputFilter.AllCaps();
		edit_State.setFilters(newFilters);

		et_zip = (MyEditText) rootView.findViewById(R.id.et_zip);

				et_address2 = (MyEditText) rootView.findViewById(R.id.et_address2);
		et_address = (MyEditText) rootView.findViewById(R.id.et_address);



// Shipping Address Second View
		Constants.setRedAsterick(et_ship_firstname = (MyEditText) rootView.findViewById(R.id.et_ship_firstname),
						getString(R.string.IDS_FIRST_NAME_CAPS));

		Constants.setRedAsterick(et_ship_lastname = (MyEditText) rootView.findViewById(R.id.et_ship_lastname),
				getString(R.string.IDS_LAST_NAME_CAPS));

		et_ship_city = (MyEditText) rootView.findViewById(R.id.et_ship_city);
		edit_ship_State = (MyEditText) rootView.findViewById(R.id.edit_ship_State);
		tv_ship_State = (MyTextView) rootView.findViewById(R.id.tv_ship_State);

		shipStateTV = (MyTextView) rootView.findViewById(R.id.dropdown_ship_state);
		tv_select_ship_state = (MyTextView) rootView.findViewById(R.id.tv_select_ship_state);

		shipStateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));

		et_ship_zip = (MyEditText) rootView.findViewById(R.id.et_ship_zip);
		et_ship_address2 = (MyEditText) rootView.findViewById(R.id.et_ship_address2);
		Constants.setRedAsterick(et_ship_address = (MyEditText) rootView.findViewById(R.id.et_ship_address),
						getString(R.string.IDS_STREET_ADDRESS));

		et_ship_country = (MyTextView) rootView.findViewById(R.id.et_ship_country);

		MyButton btn_submit = (MyButton) rootView.findViewById(R.id.btn_submit);



		// The three requests are sent before the arguments are read, and their responses reach
		// onEventMainThread later, so the form is filled first and onGetStatesSuccess then swaps
		// state codes for names. onCountryClick only builds the listener and sends nothing.
		getCountryCodeList();
		onCountryClick();
		getStates();
		LinksAsync();

		// Without arguments, customerPersonalInfo stays null and the form starts empty with the
		// layout's button text.
		Bundle bundle = getArguments();
		if (bundle != null) {
			btn_submit.setText(activity.getString(R.string.IDS_UPDATE));

			customerPersonalInfo = (CustomerPersonalInfo) bundle
					.getSerializable("PERSONAL_INFO");

			if(customerPersonalInfo != null) {
				try {
					// Names from the record are shown but cannot be edited.
					et_middleName.setClickable(false);
					et_middleName.setEnabled(false);
					et_lastname.setClickable(false);
					et_lastname.setEnabled(false);
					et_firstname.setClickable(false);
					et_firstname.setEnabled(false);

					if (!TextUtils.isEmpty(customerPersonalInfo.getMiddleName()))
						et_middleName.setText(customerPersonalInfo.getMiddleName());

					if (!TextUtils.isEmpty(customerPersonalInfo.getLastName()))
						et_lastname.setText(customerPersonalInfo.getLastName());

					if (!TextUtils.isEmpty(customerPersonalInfo.getDateOfBirth())){
						et_dob.setText(customerPersonalInfo.getDateOfBirth());

						// The stored date is split on "/" and read as month, day, year. A value
						// without two slashes or with a non-numeric part throws, and the outer
						// catch then skips every field filled after this one.
						String date[]=customerPersonalInfo.getDateOfBirth().split("/");

						int mDay = Integer.parseInt(date[1]);
						int mMonth = Integer.parseInt(date[0]);
						int mYear = Integer.parseInt(date[2]);

						myCalendar.set(Calendar.YEAR, mYear);
						// The month is one-based and Calendar.MONTH counts January as 0.
						myCalendar.set(Calendar.MONTH, mMonth - 1);
						myCalendar.set(Calendar.DAY_OF_MONTH, mDay);
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getFirstName()))
						et_firstname.setText(customerPersonalInfo.getFirstName());

					if (!TextUtils.isEmpty(customerPersonalInfo.getCity()))
						et_city.setText(customerPersonalInfo.getCity());

					if (!TextUtils.isEmpty(customerPersonalInfo.getZip())) {
						et_zip.setText(customerPersonalInfo.getZip());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getCountry())) {
						et_country.setText(customerPersonalInfo.getCountry());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo
							.getContactNumber())) {
						et_phone.setText(customerPersonalInfo.getContactNumber());
					}

					// Only the setText is guarded; stateCode below takes the stored state even
					// when it is empty.
					if (!TextUtils.isEmpty(customerPersonalInfo.getState()))
						 edit_State.setText(customerPersonalInfo.getState());

						stateCode = customerPersonalInfo.getState();


					// A country containing "america", ignoring case, shows the dropdown label
					// holding the stored value until onGetStatesSuccess replaces it with the state
					// name; any other country uses the free-text field.
					if (!customerPersonalInfo.getCountry().toLowerCase().contains("america")){
						edit_State.setText(customerPersonalInfo.getState());
						stateTV.setVisibility(View.GONE);
						tv_select_state.setVisibility(View.GONE);
					}else{
						 stateTV.setText(customerPersonalInfo.getState());
						edit_State.setVisibility(View.GONE);
						tv_state.setVisibility(View.GONE);
					}

					if (!TextUtils.isEmpty(customerPersonalInfo
							.getEmailAddress())) {
						et_email.setText(customerPersonalInfo.getEmailAddress());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getAddress())) {
						et_address.setText(customerPersonalInfo.getAddress());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getAddress1())) {
						et_address2
								.setText(customerPersonalInfo.getAddress1());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToFirstName())) {
						et_ship_firstname.setText(customerPersonalInfo.getShipToFirstName());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToLastName())) {
						et_ship_lastname.setText(customerPersonalInfo.getShipToLastName());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getSecondLastName())) {
						et_secondlastname.setText(customerPersonalInfo.getSecondLastName());
					}

					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToAddress())) {
						et_ship_address.setText(customerPersonalInfo
								.getShipToAddress());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToAddress2())) {
						et_ship_address2.setText(customerPersonalInfo.getShipToAddress2());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToCity())) {
						et_ship_city.setText(customerPersonalInfo.getShipToCity());
					}
					// Unlike the billing state, the shipping state code is taken without an
					// emptiness check, and each branch sets the visibility of all four shipping
					// state views explicitly.
					shipToStateCode = customerPersonalInfo.getShipToState();

					if (!customerPersonalInfo.getShipToCountry().toLowerCase().contains("america")){
						edit_ship_State.setText(customerPersonalInfo.getShipToState());
						shipStateTV.setVisibility(View.GONE);
						tv_select_ship_state.setVisibility(View.GONE);
						tv_ship_State.setVisibility(View.VISIBLE);
						edit_ship_State.setVisibility(View.VISIBLE );
					}else{
						shipStateTV.setText(customerPersonalInfo.getShipToState());
						shipStateTV.setVisibility(View.VISIBLE);
						tv_select_ship_state.setVisibility(View.VISIBLE);
						edit_ship_State.setVisibility(View.GONE);
						tv_ship_State.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToZip())) {
						et_ship_zip.setText(customerPersonalInfo.getShipToZip());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getShipToCountry())) {
						et_ship_country.setText(customerPersonalInfo.getShipToCountry());
					}
					if (!TextUtils.isEmpty(customerPersonalInfo.getCurrency())) {
						currency.setText(customerPersonalInfo.getCurrency());
					}

					// The check images and the flags that updatePersonalInfo sends are restored
					// together.
					if(customerPersonalInfo.isDefaultForMWDC()){
						isDefaultAccountMWDC = true;
						isDefaultCheckboxImage.setVisibility(View.VISIBLE);
					}

					if(customerPersonalInfo.isUpdateLinkedCreditDebitAddress()){
						updateLinkedCreditDebitAddressFlag = true;
						updateLinkedCreditDebitImage.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} 
		ChannelColor.dynamicBackgroundResource(btn_submit, activity);
		// Validation runs first and then a connectivity check; the update is posted only when both
		// pass.
		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validate()) {
					if (Boolean.valueOf(Connection.CheckInternet(activity))) {
						updatePersonalInfo();
					} else {
						Connection.showAlert(activity);
					}

				}
			}
		});

		et_country.setOnClickListener(this);
		et_ship_country.setOnClickListener(this);
		stateTV.setOnClickListener(this);
		shipStateTV.setOnClickListener(this);
		et_dob.setOnClickListener(this);
		return rootView;
	}


	/**
	 * Checks the fields in a fixed order and stops at the first failure with a toast, returning
	 * false; true means every check passed. The first chain covers birth date, address, city and
	 * state, and the second covers country, zip, phone and currency.
	 */
	private boolean validate() {
			if (et_dob.getText().toString().trim().length() == 0) {
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_DOB_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		}else if (et_address.getText().toString().trim().length() == 0) {
			et_address.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_ADDRESS_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		} else if (et_city.getText().toString().trim().length() == 0) {
			et_city.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_CITY_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		}

		else if (TextUtils.isEmpty(edit_State.getText().toString().trim())) {
			if(!customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
				if(!edit_State.getText().toString().trim().matches("\\D{2}")) {
					edit_State.requestFocus();
					edit_State.setText("");
					Activity activity = this.activity;
					Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
					return false;
				}

			}

		} else if (TextUtils.isEmpty(stateTV.getText().toString().trim())) {
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_STATE_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		}


		if (et_country.getText().toString().trim().length() == 0) {
			et_country.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.COUNTRY_CAN_NOT_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		} else if (et_zip.getText().toString().trim().length() == 0) {
			et_zip.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_ZIP_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;

		} else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
			et_phone.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_CONTACT_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		} else if (et_phone.getText().toString().trim().length() < 10 || et_phone.getText().toString().trim().length() > 15){
			et_phone.requestFocus();
			Activity activity = this.activity;
			Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_CONTACT), Toast.LENGTH_SHORT).show();
			return false;
		}else if (currency.getText().toString().trim().equalsIgnoreCase("")) {
			Activity activity = this.activity;
			Toast.makeText(activity,
					activity.getResources().getString(R.string.IDS_CURRENCYS),
					Toast.LENGTH_LONG).show();
			return false;
		}

		return true;
	}
	
	/**
	 * Copies the form into customerPersonalInfo, which must have been set from the arguments, then
	 * builds JSON and POSTs it with the tag "UPDATE_PERSONAL_INFO"; the result is handled in
	 * onEventMainThread.
	 */
	public void updatePersonalInfo(){
		customerPersonalInfo.setAddress(et_address.getText().toString().trim());
		customerPersonalInfo.setAddress1(et_address2.getText().toString().trim());
		customerPersonalInfo.setCity(et_city.getText().toString().trim());
		customerPersonalInfo.setDateOfBirth(et_dob.getText().toString().trim());

		// The country is tested before setCountry below overwrites it, so this choice follows the
		// country the record held before this call.
		if(!customerPersonalInfo.getCountry().toLowerCase().contains("america")){
			customerPersonalInfo.setState(edit_State.getText().toString().trim());
		}else{
			customerPersonalInfo.setState(stateCode);
		}
		customerPersonalInfo.setZip(et_zip.getText().toString().trim());
		customerPersonalInfo.setContactNumber(et_phone.getText().toString().trim());
		customerPersonalInfo.setEmailAddress(et_email.getText().toString().trim());
		customerPersonalInfo.setCountry(et_country.getText().toString().trim());
		customerPersonalInfo.setShipToFirstName(et_ship_firstname.getText().toString().trim());
		customerPersonalInfo.setShipToLastName(et_ship_lastname.getText().toString().trim());
		customerPersonalInfo.setSecondLastName(et_secondlastname.getText().toString().trim());
		customerPersonalInfo.setShipToAddress(et_ship_address.getText().toString().trim());
		customerPersonalInfo.setShipToAddress2(et_ship_address2.getText().toString().trim());
		customerPersonalInfo.setShipToCity(et_ship_city.getText().toString().trim());

		// The shipping choice uses the displayed country text and needs a whole, case-insensitive
		// match with "United States of America", not a substring.
		if(!et_ship_country.getText().toString().equalsIgnoreCase("United States of America")){
			customerPersonalInfo.setShipToState(edit_ship_State.getText().toString().trim());
		}else{
			customerPersonalInfo.setShipToState(shipToStateCode);
		}
		customerPersonalInfo.setShipToCountry(et_ship_country.getText().toString().trim());
		customerPersonalInfo.setShipToZip(et_ship_zip.getText().toString().trim());
		customerPersonalInfo.setCurrency(currency.getText().toString().trim());
		// The three flags come from the check rows handled in onClick.
		customerPersonalInfo.setDefaultForMWDC(isDefaultAccountMWDC);
		customerPersonalInfo.setUpdateLinkedCreditDebitAddress(updateLinkedCreditDebitAddressFlag);
		customerPersonalInfo.setBillingAsShipping(isBillingAsShipping);

		JSONObject jsonObject = JsonBuilder.updateCustomerInfo(customerPersonalInfo);
		String url = UrlBuilder.updateCustomerPersonalInfo();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
						jsonObject, "UPDATE_PERSONAL_INFO");
	}

	/**
	 * Clears both sections and restores the select-state prompt in both dropdown labels; currency,
	 * birth date and the flags keep their values.
	 */
	private void resetFields() {
		et_lastname.setText("");
		et_firstname.setText("");
		et_secondlastname.setText("");
		et_middleName.setText("");
		et_phone.setText("");
		et_country.setText("");
		et_city.setText("");
		et_zip.setText("");
		et_email.setText("");
		et_address2.setText("");
		et_address.setText("");
		edit_State.setText("");
		stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));

		et_ship_lastname.setText("");
		et_ship_firstname.setText("");
		et_ship_country.setText("");
		et_ship_city.setText("");
		et_ship_zip.setText("");
		et_ship_address2.setText("");
		et_ship_address.setText("");
		edit_ship_State.setText("");
		shipStateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));
	}

	/**
	 * EventBus delivers onEventMainThread only while this fragment is registered, which is from
	 * here until onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Dispatches on the event token, which pairs a request tag such as "GET_STATES" with "True" or
	 * "False". A response without a "success" key leaves status false, because the JSONException
	 * is swallowed, so it takes the error path.
	 */
	public void onEventMainThread(CustomEvent customEvent) {
		String eventname = customEvent.getToken();
		if (eventname.equalsIgnoreCase("UPDATE_PERSONAL_INFO True")) {
			Utils.dismissLoading(activity);
			boolean status = false;
			JSONObject rootObject = customEvent.getJsonObject();
			try {
				status = rootObject.getBoolean("success");
			} catch (JSONException e) {
			}
			// On success the Pin preference is rewritten from a non-empty val, the form is cleared, and this
			// fragment is popped off the back stack.
			if (status) {
				SharedPreferences.Editor editor = sf.edit();
				if (!TextUtils.isEmpty(val))
					editor.putString("Pin", new Utils(activity).encryptInfo(val));
				editor.apply();
				resetFields();
				Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
				// The cast requires the host activity to be a FragmentActivity.
				FragmentActivity fragmentActivity = (FragmentActivity) activity;
				fragmentActivity.getSupportFragmentManager().popBackStackImmediate();
			} else {
				// A missing errorMessage leaves the toast text empty.
				String errorMsg = "";
				try {
					errorMsg = rootObject.getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = errorMsg;
				Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
			}
			// Info.response is a shared field, so it is cleared after use in both branches.
			Info.response = null;
		} else if (eventname.equalsIgnoreCase("AddShippingAddress False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (eventname.equalsIgnoreCase("GET_COUNTRY_CODE True")) {
			Utils.dismissLoading(activity);
			boolean status = false;
			JSONObject rootObject = customEvent.getJsonObject();
			try {
				status = rootObject.getBoolean("success");
			} catch (JSONException e) {
			}

			if (status) {
				// Built fresh for each response; the local list declared next shadows the field,
				// so this.countryCodeList is needed to reach the field.
				countryCodeList = new ArrayList<Map<String, Object>>();
				ArrayList<CountryCodeList> countryCodeList = CountryCodeList.listFromJson(rootObject);

				if (countryCodeList != null && countryCodeList.size() > 0) {
					for (CountryCodeList list : countryCodeList) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("id", list.getId());
						map.put("countryCode", list.getCountryCode());
						// Only the text before the first "+" is kept, so "Name+12" is stored as
						// "Name".
						String[] countryArray = list.getCountryText().split("\\+");
						map.put("countryText", countryArray[0]);
						this.countryCodeList.add(map);
					}

				}
			} else {
				String errorMsg = "";
				try {
					errorMsg = rootObject.getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = errorMsg;
				// After a failure the list is empty, so the country dialog opens with no entries.
				countryCodeList = new ArrayList<Map<String, Object>>();
			}
			Info.response = null;
			Utils.dismissLoading(activity);
		} else if (eventname.equalsIgnoreCase("GET_COUNTRY_CODE False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (eventname.equalsIgnoreCase("GET_STATES True")) {
			boolean status = false;
			JSONObject rootObject = customEvent.getJsonObject();
			try {
				status = rootObject.getBoolean("success");
			} catch (JSONException e) {
			}
			onGetStatesSuccess(customEvent, status);
		} else if (eventname.equalsIgnoreCase("GET_STATES False")) {
			Utils.showMessage(getActivity(), customEvent.getErrorMessage());
		} else if (eventname.equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
			String errorMsg = "";
			Utils.dismissLoading(activity);
			boolean status = false;
			JSONObject rootObject = customEvent.getJsonObject();
			try {
				status = rootObject.getBoolean("success");
			} catch (JSONException e) {
			}
			if (status) {
				// Info.linkList is a shared field that the currency dropdown reads; it is replaced
				// on each successful response.
				Info.linkList = new ArrayList<Map<String, Object>>();
				ArrayList<CountryCurrency> countryCodeList = CountryCurrency
						.listFromJson(rootObject);
				if (countryCodeList != null && countryCodeList.size() > 0) {
					for (CountryCurrency list : countryCodeList) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("value", list.getCurrencySymbol());
						map.put("text", list.getCurrencySymbolText());
						Info.linkList.add(map);
					}

				}
			} else {
				try {
					errorMsg = rootObject.getString("errorMessage");
				} catch (JSONException e) {
				}
				// An empty errorMessage leaves whatever Info.response already held, and that is
				// what the toast shows.
				if (errorMsg.equalsIgnoreCase("")) {
				} else {
					Info.response = errorMsg;
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

			}

			Utils.dismissLoading(activity);
			Info.response = null;
		} else if (eventname.equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

	@Override
	public void onResume() {
		// Sends the header broadcast again and re-registers the receiver; unregistering first
		// keeps registrations from stacking, and the try guards both calls.
		super.onResume();
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		try {
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
			LocalBroadcastManager.getInstance(activity).registerReceiver(
					mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppData.activityResumed();
	}


	@Override
	public void onDetach() {
		super.onDetach();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}


	/**
	 * Receives "Add_Edit_FingerPrint" broadcasts carrying a "message" extra. "withFingerprint"
	 * means the PIN is decrypted from the stored "Pin" entry; any other message is taken as the
	 * PIN itself. Either way the update is posted at once without calling validate.
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("message");
			if (message.equalsIgnoreCase("withFingerprint")) {
				val = new Utils(activity).decryptInfo(sf
						.getString("Pin", ""));
			} else {
				val = message;
			}
			updatePersonalInfo();
			LogFile.d("receiver", "Got message");
		}
	};

	/**
	 * Builds a new dialog on each call from the current countryCodeList and the shared listener,
	 * and keeps the created AlertDialog in myDialog so the listener can dismiss it.
	 */
	public  void getCountry() {
		View popUpView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		tv_select = popUpView.findViewById(R.id.tv_select);
		tv_select.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));
		recyclerView = popUpView.findViewById(R.id.rv_layout);

		CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);

		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);

		// setView needs a view without a parent, so any parent is removed first.
		if (popUpView.getParent() != null) {
			((ViewGroup) popUpView.getParent()).removeView(popUpView);
		}


		builder.setView(popUpView);
		myDialog = builder.create();
		myDialog.show();
	}

	/**
	 * The lambda reads countryCodeList when tapped, and the position indexes the same list the
	 * adapter received. stateWhenClickCountry runs before shipCountryClicked is reset because it
	 * reads that flag to pick the section.
	 */
	private void onCountryClick() {
		listener = (view, position) -> {
			// The cast requires HashMap entries, which the GET_COUNTRY_CODE handler creates.
			HashMap<String, Object> map = (HashMap<String, Object>)  countryCodeList.get(position);

			if (shipCountryClicked){
				et_ship_country.setText(map.get("countryText").toString());
			}else{
				et_country.setText(map.get("countryText").toString());
			}

			// An empty state name makes stateWhenClickCountry put prompts back in the state views.
			stateWhenClickCountry(map.get("countryText").toString(),"");
			shipCountryClicked=false;
			myDialog.dismiss();
		};
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.isDefaultCheckboxImage:
				isDefaultAccountMWDC = false;
				isDefaultCheckboxImage.setVisibility(View.GONE);
				break;
			case R.id.updateLinkedCreditDebitImage:
				updateLinkedCreditDebitAddressFlag = false;
				updateLinkedCreditDebitImage.setVisibility(View.GONE);
				break;
			case R.id.isbillingCheckboxImage:
				isBillingAsShipping = false;
				// Unchecking the billing-as-shipping row also empties the shipping fields that
				// were copied in.
				copyBillingAddressDetailsClear();
				isbillingCheckboxImage.setVisibility(View.GONE);
				break;
				case R.id.isDefaultCheckboxLayout:
				isDefaultAccountMWDC = true;
				isDefaultCheckboxImage.setVisibility(View.VISIBLE);
				break;
			case R.id.updateLinkedCreditDebitLayout:
				updateLinkedCreditDebitAddressFlag = true;
				updateLinkedCreditDebitImage.setVisibility(View.VISIBLE);
				break;
			case R.id.isbillingCheckboxLayout:
				isBillingAsShipping = true;
				copyBillingAddressDetails();
				isbillingCheckboxImage.setVisibility(View.VISIBLE);
				break;

			case R.id.currency:
				showDropDownDialog();
				break;

			case R.id.et_country:
				getCountry();
				break;

			case R.id.dropdown_state:
				showDropDownDialog("STATE");
				break;

			case R.id.dropdown_ship_state:
				// Set before the dialog opens so the shared dialog's item click writes to the
				// shipping state.
				shipStateClicked = true;
				showDropDownDialog("STATE");
				break;

			case R.id.et_ship_country:
				shipCountryClicked=true;
				getCountry();
				break;

			case R.id.et_dob:
				// The listener is rebuilt on each tap. Picking 5 March 2001 gives monthOfYear 2;
				// the calendar formats as "2001-03-05", which is parsed back and reformatted as
				// "03/05/2001", so dobMonth becomes "03" and dobYear "2001". This MM/dd/yyyy text
				// is the form that onCreateView splits on "/".
				date = (view, year, monthOfYear, dayOfMonth) -> {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

					String myFormat = "yyyy-MM-dd";
					SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
					String selectedDate = sdf.format(myCalendar.getTime());

					try {
						SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
						Date date = originalFormat.parse(selectedDate);
						SimpleDateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy");
						et_dob.setText(newFormat.format(date));

						selectedDate = newFormat.format(date);
						dobMonth = selectedDate.substring(0, 2);
						dobYear = selectedDate.substring(6, 10);

					} catch (ParseException e) {
						e.printStackTrace();
					}

				};

				// The picker opens on myCalendar's date, which is the last pick, the loaded birth
				// date or 1 January 1999; the picker and Calendar.MONTH both count months from 0.
				new DatePickerDialog(activity, date,
						myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
		}
	}

	/**
	 * The response arrives with the token "GET_COUNTRY_CODE True" or "GET_COUNTRY_CODE False".
	 */
	public void getCountryCodeList() {
		String url = UrlBuilder.getCountryCodeList();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null,
						"GET_COUNTRY_CODE");
	}

	/**
	 * Serves both state sections, and its "COUNTRY" cases do nothing. The dialog is shown only
	 * when stateList has entries; otherwise a toast appears and the dialog stays hidden.
	 */
	private void showDropDownDialog(String type) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

		switch (type) {
			case "COUNTRY":
				break;
			case "STATE":
				title.setText(activity.getString(R.string.select_state));
				if (stateList != null && stateList.size() > 0) {
					DropDownAdapter pinRequestHistoryAdapter = new DropDownAdapter(
							activity, this.stateList, type);
					listView.setAdapter(pinRequestHistoryAdapter);
					pinRequestHistoryAdapter.notifyDataSetChanged();
					dialog.show();
				} else {
					Activity activity = this.activity;
					Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
				}
				break;

		}
		// Writes the chosen code to stateCode or shipToStateCode, the name to that section's
		// label, and the code into the record.
		listView.setOnItemClickListener((parent, view, position, id) -> {

			switch (type) {
				case "COUNTRY":

					break;
				case "STATE":
					if(shipStateClicked){
						shipToStateCode = stateList.get(position).get("stateCode").toString();
						shipStateTV.setText(stateList.get(position).get("stateName").toString());
						customerPersonalInfo.setShipToState(stateList.get(position).get("stateCode").toString());
					}else {
						stateCode = stateList.get(position).get("stateCode").toString();
						stateTV.setText(stateList.get(position).get("stateName").toString());
						customerPersonalInfo.setState(stateList.get(position).get("stateCode").toString());
					}
					// Reset so that the next tap on the billing dropdown writes to billing.
					shipStateClicked = false;
					break;

			}
			dialog.dismiss();
		});

	}

	/**
	 * On success, rebuilds stateList; when it has entries, it sets which state view each section
	 * shows from the loaded countries and replaces the stored codes with names. On failure,
	 * stateList becomes empty and the error text goes into Info.response.
	 */
	private void onGetStatesSuccess(CustomEvent customEvent, boolean status) {
		if (status) {
			stateList = new ArrayList<Map<String, Object>>();
			ArrayList<StateList> arrayList = StateList.listFromJson(customEvent.getJsonObject());
			stateList.clear();
			if (arrayList != null && arrayList.size() > 0) {
				for (StateList list : arrayList) {

					Map<String, Object> map = new HashMap<String, Object>();
					map.put("stateCode", list.getStateCode());
					map.put("stateName", list.getStateName());
					stateList.add(map);

				}
				// For example, a stored state "tx" matches the code "TX" ignoring case, so
				// stateCode becomes "TX" and stateTV shows that entry's name.
				if (customerPersonalInfo.getCountry().toLowerCase().contains("america")) {
					stateTV.setVisibility(View.VISIBLE);
					tv_select_state.setVisibility(View.VISIBLE);
					stateToSet(customerPersonalInfo.getState());
					edit_State.setVisibility(View.GONE);
					tv_state.setVisibility(View.GONE);
				} else {
					edit_State.setVisibility(View.VISIBLE);
					tv_state.setVisibility(View.VISIBLE);
					stateTV.setVisibility(View.GONE);
					tv_select_state.setVisibility(View.GONE);
				}

				if (customerPersonalInfo.getShipToCountry().toLowerCase().contains("america")) {
					edit_ship_State.setVisibility(View.GONE);
					tv_ship_State.setVisibility(View.GONE);
					shipStateTV.setVisibility(View.VISIBLE);
					tv_select_ship_state.setVisibility(View.VISIBLE);
					shipStateToSet(customerPersonalInfo.getShipToState());
				} else {
					edit_ship_State.setVisibility(View.VISIBLE);
					tv_ship_State.setVisibility(View.VISIBLE);
					shipStateTV.setVisibility(View.GONE);
					tv_select_ship_state.setVisibility(View.GONE);
				}

			}

		} else {
			String errorMsg = "";
			try {
				errorMsg = customEvent.getJsonObject().getString("errorMessage");
			} catch (JSONException e) {
			}

			Info.response = errorMsg;
			stateList = new ArrayList<Map<String, Object>>();
		}
	}

	/**
	 * Stops at the first entry whose code equals the given state ignoring case; with no match, or
	 * an empty state, nothing changes.
	 */
	private void stateToSet(String state) {
		if (!TextUtils.isEmpty(state)) {
			for (int i = 0; i < stateList.size(); i++) {
				if (stateList.get(i).get("stateCode").toString().equalsIgnoreCase(state)) {
					stateCode = stateList.get(i).get("stateCode").toString();
					stateTV.setText(stateList.get(i).get("stateName").toString());
					customerPersonalInfo.setState(stateList.get(i).get("stateCode").toString());
					return;
				}
			}
		}
	}

	/**
	 * Works like stateToSet, but fills shipToStateCode, shipStateTV and the record's shipping
	 * state.
	 */
	private void shipStateToSet(String state) {
		if (!TextUtils.isEmpty(state)) {
			for (int i = 0; i < stateList.size(); i++) {
				if (stateList.get(i).get("stateCode").toString().equalsIgnoreCase(state)) {
					shipToStateCode = stateList.get(i).get("stateCode").toString();
					shipStateTV.setText(stateList.get(i).get("stateName").toString());
					customerPersonalInfo.setShipToState(stateList.get(i).get("stateCode").toString());
					return;
				}
			}
		}
	}

	/**
	 * Switches the section chosen by shipCountryClicked between the dropdown and free text,
	 * depending on whether the country contains "america". The only caller passes an empty
	 * stateName.
	 */
	private void stateWhenClickCountry(String countryName, String stateName) {

		if (countryName.toLowerCase().contains("america")) {

			if (shipCountryClicked) {
				edit_ship_State.setVisibility(View.GONE);
				tv_ship_State.setVisibility(View.GONE);
				shipStateTV.setVisibility(View.VISIBLE);
				tv_select_ship_state.setVisibility(View.VISIBLE);
			}else{
				edit_State.setVisibility(View.GONE);
				tv_state.setVisibility(View.GONE);
				stateTV.setVisibility(View.VISIBLE);
				tv_select_state.setVisibility(View.VISIBLE);
			}

			// Both dropdown labels are reset here, not just the chosen section's, and the shipping
			// label gets its own prompt string.
			if (TextUtils.isEmpty(stateName)){
				shipStateTV.setText(activity.getString(R.string.IDS_SHIP_STATE_CAPS));
				stateTV.setText(activity.getString(R.string.IDS_SELECT_STATE));
			}

		} else {
			if (shipCountryClicked) {
				shipStateTV.setVisibility(View.GONE);
				tv_select_ship_state.setVisibility(View.GONE);
				edit_ship_State.setVisibility(View.VISIBLE);
				tv_ship_State.setVisibility(View.VISIBLE);

				// For free text, an empty name only sets a hint and leaves any earlier text in
				// place.
				if (TextUtils.isEmpty(stateName)){
					edit_ship_State.setHint(activity.getString(R.string.IDS_SELECT_STATE));
				}else {
					edit_ship_State.setText(stateName);
				}
			}else{

				stateTV.setVisibility(View.GONE);
				tv_select_state.setVisibility(View.GONE);
				edit_State.setVisibility(View.VISIBLE);
				tv_state.setVisibility(View.VISIBLE);

				if (TextUtils.isEmpty(stateName)){
					edit_State.setHint(activity.getString(R.string.IDS_SELECT_STATE));
				}else {
					edit_State.setText(stateName);
				}
			}


		}

	}

	/**
	 * Shows the loading indicator; the response arrives as "GET_STATES True" or "GET_STATES
	 * False".
	 */
	public void getStates() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getStates();

		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_STATES");
	}
	
	/**
	 * Shows the loading indicator and requests the currencies that fill Info.linkList; both result
	 * branches dismiss the indicator.
	 */
	public void LinksAsync(){
		Utils.showLoading(activity);
		String url = UrlBuilder.getAvailableCurrencies();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,null, "GET_AVAILABLE_CURRENCIES");
	}


	/**
	 * Builds a new currency dialog on each call. It is shown whenever Info.linkList is non-null,
	 * even if empty; a null list gives a toast instead.
	 */
	private void showDropDownDialog() {
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView title = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);

		title.setText(activity.getString(R.string.IDS_SELECT_CURRENCY));
		
		if (Info.linkList != null) {
		ManageRatePlanAdapter	limitPeriodAdapter = new ManageRatePlanAdapter(activity,
					(ArrayList<Map<String, Object>>) Info.linkList, "Currency");
			listView.setAdapter(limitPeriodAdapter);
			limitPeriodAdapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else
			Toast.makeText(activity, activity.getString(R.string.IDS_NO_CURRENCY_FOUND),
					Toast.LENGTH_SHORT).show();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// "value" fills the currency view and is what updatePersonalInfo sends; "text" is
				// kept in currencySymbol.
				String key = Info.linkList.get(position).get("value")
						.toString();
					   currencySymbol = Info.linkList.get(position).get("text")
						.toString();

				currency.setText(key);
				dropDownDialog.dismiss();
			}
		});
	}

	/**
	 * Copies billing into shipping, including the state in whichever form the billing country
	 * uses. For an "america" country the label's state name is looked up in stateList to find its
	 * code, so stateList must already be loaded. Every entry is scanned, so the last name match
	 * wins, and with no match shipToStateCode keeps its value.
	 */
	public void copyBillingAddressDetails(){
		et_ship_firstname.setText(et_firstname.getText().toString());
		et_ship_lastname.setText(et_lastname.getText().toString());
		et_ship_city.setText(et_city.getText().toString());
		et_ship_address.setText(et_address.getText().toString());
		et_ship_address2.setText(et_address2.getText().toString());
		et_ship_zip.setText(et_zip.getText().toString());
		et_ship_country.setText(et_country.getText().toString());

		if (!et_country.getText().toString().toLowerCase().contains("america")) {
			edit_ship_State.setText(edit_State.getText().toString());
			shipStateTV.setVisibility(View.GONE);
			tv_select_ship_state.setVisibility(View.GONE);
			tv_ship_State.setVisibility(View.VISIBLE);
			edit_ship_State.setVisibility(View.VISIBLE );
		} else {
			shipStateTV.setText(stateTV.getText().toString());
			shipStateTV.setVisibility(View.VISIBLE);
			tv_select_ship_state.setVisibility(View.VISIBLE);
			edit_ship_State.setVisibility(View.GONE);
			tv_ship_State.setVisibility(View.GONE);

			for (int i = 0; i < stateList.size(); i++) {
				if (stateList.get(i).get("stateName").equals(shipStateTV.getText().toString())){
					shipToStateCode = stateList.get(i).get("stateCode").toString();
					customerPersonalInfo.setShipToState(shipToStateCode);
				}
			}
		}
	}

	/**
	 * edit_ship_State and shipToStateCode keep their values, and shipStateTV is emptied rather
	 * than given its prompt.
	 */
	public void copyBillingAddressDetailsClear(){
		et_ship_firstname.setText("");
		et_ship_lastname.setText("");
		et_ship_city.setText("");
		et_ship_address.setText("");
		et_ship_address2.setText("");
		et_ship_zip.setText("");
		shipStateTV.setText("");
		et_ship_country.setText("");
	}
}
