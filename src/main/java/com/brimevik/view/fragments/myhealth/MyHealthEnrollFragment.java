/*
 * Shows a health-plan enrollment form, fills it from the stored customer profile when the checkbox
 * is ticked, and posts it to the enroll service. Every click goes through one onClick switch: it
 * opens list pickers for state, gender and the birth date parts, opens the terms screen, fills or
 * clears the form, or runs validation and then enrollMe. enrollMe builds the JSON body through
 * JsonBuilder and sends a POST through the shared service-call manager. The reply is handled in
 * onEventMainThread, which only receives events while the fragment is started. State is shared
 * through the static lists and profile in Info and through the date, month and year fields, which
 * the pickers and the prefill both set.
 */
package com.brimevik.view.fragments.myhealth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentEnrollInMyhealthBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.fragments.myhealth.adapter.GenderMyHealthAdapter;
import com.brimevik.view.fragments.myhealth.adapter.StateMyHealthAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every view wired in setOnClickListener is handled by the
 * one onClick method.
 */
public class MyHealthEnrollFragment extends Fragment implements View.OnClickListener {

	/**
	 * The gender and state fields hold the "value" entry of the item picked in the state or gender
	 * list, while the view shows its "text" entry.
	 */
	String gender;
	String state;
	String genderID;
	String stateID;
	private List<Map<String, Object>> stateList;
	private List<Map<String, Object>> genderList;
	TextView tv_select;
	static String subscriptionId;
	GenderMyHealthAdapter.RecyclerViewClick genderlistener;
	StateMyHealthAdapter.RecyclerViewClick statelistener;
	FragmentEnrollInMyhealthBinding binding;

	RecyclerView rv_layout;
	AlertDialog myDialog;
	/**
	 * Month names come from R.array.month in calendar order, so position i in this list stands for
	 * month number i + 1.
	 */
	private ArrayList<String> monthCount = new ArrayList<>();
	private ArrayList<String> yearList = new ArrayList<>();
	/**
	 * Holds birth years from the current year minus 18 down to the current year minus 89, newest
	 * first.
	 */
	private ArrayList<String> birthYearList = new ArrayList<>();
	private ArrayList<String> dayList = new ArrayList<>();
	/**
	 * Birth date parts sent in the request: date and year are the picked text, and month is the
	 * 1-based month number as a string.
	 */
	String date, month, year;

	/**
	 * The plan id goes into the arguments bundle under "HEALTH_PLANID", which is where enrollMe
	 * reads it from.
	 */
	public static MyHealthEnrollFragment newInstance(int healthPlan, String id) {
		MyHealthEnrollFragment myHealthEnrollFragment = new MyHealthEnrollFragment();
		Bundle args = new Bundle();
		args.putInt("HEALTH_PLAN", healthPlan);
		args.putString("HEALTH_PLANID", id);
		// This static field holds the id from the most recent newInstance call across all
		// instances; enrollMe reads the id from this instance's arguments bundle instead.
		MyHealthEnrollFragment.subscriptionId = id;
		myHealthEnrollFragment.setArguments(args);
		return myHealthEnrollFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept for the view's lifetime, and every method here reads its views
		// through it, so none of them may run before onCreateView.
		binding = FragmentEnrollInMyhealthBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView runs here because it needs both the activity and the inflated binding.
		initView();

	}

	@Override
	public void onStart() {
		super.onStart();
		// The fragment is registered in onStart and unregistered in onStop, so enroll replies that
		// arrive while it is stopped are not delivered to it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initView() {
		// Sends a local "Header" broadcast with the message extra so that any receiver registered
		// for that action can update the shared header.
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
		Constants.setHeaderContent(getActivity(), binding.getRoot(), 5);
		Constants.setRedAsterick(binding.tvStreetAddress,getString(R.string.IDS_STREET_ADDRESS));
		binding.header.pageTitle.setVisibility(View.VISIBLE);
		binding.header.pageTitle.setText(getString(R.string.IDS_MY_HEALTH));
		ChannelColor.dynamicBackgroundResource(binding.enrollMe, getActivity());
		setOnClickListener();

		// The three lists are filled by appending to the lists created with the fragment, so each
		// call to initView adds its entries to whatever those lists already hold.
		monthCount.addAll(Arrays.asList(getResources().getStringArray(R.array.month)));

		// Days run from "1" to "31" whatever month is picked, 31 entries.
		for (int i = 1; i < 32; i++) {
			dayList.add("" + i);
		}
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// For current year Y this adds Y through Y + 24, 25 entries.
		for (int i = year; i < year + 25; i++) {
			yearList.add("" + i);
		}
		int currentyear = Calendar.getInstance().get(Calendar.YEAR);
		// For current year Y the loop adds Y - 18 first and stops before Y - 90, so it covers 72
		// years, newest first.
		for (int i = currentyear - 18; i > currentyear - 90; i--) {
			birthYearList.add("" + i);
		}
		// The form is filled on open only when Info.enrolled is "false" in any letter case and the
		// checkbox starts out checked.
		if (Info.enrolled.equalsIgnoreCase("false")) {
			if (binding.checkbox.isChecked()) {
				customerInfo();
			}
		}

	}

	private void setOnClickListener() {
		binding.selectStateLayout.setOnClickListener(this);
		binding.llSelectGender.setOnClickListener(this);
		binding.tvMonth.setOnClickListener(this);
		binding.tvDay.setOnClickListener(this);
		binding.tvYear.setOnClickListener(this);
		binding.checkbox.setOnClickListener(this);
		binding.agreeTerms.setOnClickListener(this);
		binding.termsCondition.setOnClickListener(this);
		// ORs in the underline flag so the existing paint flags are kept.
		binding.termsCondition.setPaintFlags(binding.termsCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.enrollMe.setOnClickListener(this);
	}


	/**
	 * Under EventBus's naming rule a method called onEventMainThread runs on the main thread, so
	 * it can touch views directly; events whose token is neither of the two shown here are
	 * ignored.
	 */
	public void onEventMainThread(CustomEvent event) {
		if (event.getToken().equalsIgnoreCase("ENROLLME True"))  {
			boolean status = false;
			String errorMessage = "";
			// If the response has no boolean "success" key, the JSONException is swallowed and
			// status stays false, so the reply is handled as a failure.
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (status) {
				try {
					errorMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				// Even when success is true, a non-empty errorMessage is shown in place of the
				// standard success title; in both cases OK leads to the same exit steps.
				if (!errorMessage.equalsIgnoreCase("")) {
					Constants.showInfoDialogWithOk(getActivity(), "", errorMessage, 0, new DialogOkClickSuccess() {
						@Override
						public void onOkClicked() {
							// OK re-runs the MyHealth setup, sets background 7 and pops this
							// fragment off the back stack.
							MainActivity.getInitMyHealth(getActivity());
							((MainActivity) getActivity()).setBackground(7);
							getActivity().getSupportFragmentManager().popBackStack();

						}
					});

				} else {
					Constants.showInfoDialogWithOk(getActivity(), "", getActivity().getString(R.string.IDS_SUCCESS_TITLE), 0, new DialogOkClickSuccess() {
						@Override
						public void onOkClicked() {
							MainActivity.getInitMyHealth(getActivity());
							((MainActivity) getActivity()).setBackground(7);
							getActivity().getSupportFragmentManager().popBackStack();

						}
					});

				}

			} else {//Failure
				// On failure a missing errorMessage key leaves the message empty.
				try {
					errorMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				// A non-empty message is stored in Info.response and shown as a toast; an empty
				// one stores the generic failure string without showing anything.
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
					Toast.makeText(getActivity(), "" + Info.response, Toast.LENGTH_SHORT).show();
				} else {
					Info.response = getActivity().getString(R.string.failure);
				}
			}
			// The loading indicator started in enrollMe is dismissed on both the success and the
			// failure path.
			Utils.dismissLoading(getActivity());
		} else if (event.getToken().equalsIgnoreCase("ENROLLME False")) {
			// This token carries its error text on the event itself rather than in a JSON body.
			Utils.showMessage(getActivity(), event.getErrorMessage());
			Utils.dismissLoading(getActivity());
		}
	}

	@Override
	public void onClick(View v) {
		// Views with no case here, such as agreeTerms, fall to default and do nothing.
		switch (v.getId()) {
			case R.id.selectStateLayout:

				showDropDownDialog("STATE");

				break;

			case R.id.ll_select_gender:
				showDropDownDialog("GENDER");
				break;

			case R.id.enroll_me:
				// The request is sent only when every check in validation passes.
				if (validation()) {
					enrollMe();
				}
				break;

			// Picker codes used by showCalendarDialog: 1 is month, 2 is day and 3 is birth year.
			case R.id.tv_month:
				showCalendarDialog(1, binding.tvMonth);
				break;

			case R.id.tv_day:
				showCalendarDialog(2, binding.tvDay);
				break;
			case R.id.tv_year:
				showCalendarDialog(3, binding.tvYear);
				break;



			case R.id.termsCondition:
				menuActon(new MyHealthTermConditionWebView());
				break;

			case R.id.checkbox:
				// By the time onClick runs the checkbox has already toggled, so checked means the
				// user just ticked it, which fills the form; unticking clears it.
				if (binding.checkbox.isChecked()) {
					customerInfo();
				} else {
					remove();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Types 0, 1 and 2 list days, month names and the coming 25 years, and any other type lists
	 * months; a tapped row's text is written into the given TextView and the dialog closes.
	 */
	private void showDropDownDialog(int cardType, TextView textView) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		// Only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		MyTextView tv_name = (MyTextView) dialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

		UsageHistoryDropDownAdapter cardTypeAdapter = null;
		switch (cardType) {
			case 0:
				tv_name.setText(getActivity().getString(R.string.select_card_type));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
				break;

			case 1:
				tv_name.setText(getActivity().getString(R.string.select_month));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
				break;
			case 2:
				tv_name.setText(getActivity().getString(R.string.select_year));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), yearList);
				break;

			default:
				tv_name.setText(getActivity().getString(R.string.select_month));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
				break;
		}

		// The click handler reads the tapped position from the list named in its own switch, so
		// the adapter list and that list must match for each type.
		listView.setAdapter(cardTypeAdapter);
		cardTypeAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				switch (cardType) {
					case 0:
						textView.setText(dayList.get(arg2));
						break;
					case 1:
						textView.setText(monthCount.get(arg2));
						break;
					case 2:
						textView.setText(yearList.get(arg2));
						break;
					case 3:
						textView.setText(birthYearList.get(arg2));
						break;
					case 4:
						textView.setText(monthCount.get(arg2));
						break;
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * A list is shown only when its static Info list is non-null and non-empty; otherwise a toast
	 * is shown and the dialog never opens.
	 */
	private void showDropDownDialog(final String type) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		MyTextView tv_name = (MyTextView) dialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

		switch (type) {
			case "STATE":
				tv_name.setText(getActivity().getString(R.string.select_state));
				// Each entry is a map with a "text" key for display and a "value" key for the
				// stored code.
				if (Info.stateList != null && Info.stateList.size() > 0) {
					CommonDropDownAdapter stateAdapter = new CommonDropDownAdapter(getActivity(), Info.stateList, type);
					listView.setAdapter(stateAdapter);
					stateAdapter.notifyDataSetChanged();
					dialog.show();
				} else {
					Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
				}
				break;

			case "RELATIONSHIP":
				tv_name.setText(getActivity().getString(R.string.IDS_RELATIONSHIP));
				if (Info.relationshipList != null && Info.relationshipList.size() > 0) {
					CommonDropDownAdapter relationAdapter = new CommonDropDownAdapter(getActivity(), Info.relationshipList, type);
					listView.setAdapter(relationAdapter);
					relationAdapter.notifyDataSetChanged();
					dialog.show();
				} else {
					Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_RELATIONSHIP), Toast.LENGTH_SHORT).show();
				}
				break;

			case "GENDER":
				tv_name.setText(getActivity().getString(R.string.IDS_GENDER));
				if (Info.genderList != null && Info.genderList.size() > 0) {
					CommonDropDownAdapter genderAdapter = new CommonDropDownAdapter(getActivity(), Info.genderList, type);
					listView.setAdapter(genderAdapter);
					genderAdapter.notifyDataSetChanged();
					dialog.show();
				} else {
					Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SIGUE_NO_GENDER), Toast.LENGTH_SHORT).show();
				}
				break;
		}

		// The listener is attached even when the dialog was not shown; RELATIONSHIP rows neither
		// store a value nor close the dialog.
		listView.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
			switch (type) {
				case "STATE":
					binding.selectState.setText(Info.stateList.get(arg2).get("text").toString());
					state = Info.stateList.get(arg2).get("value").toString();
					dialog.dismiss();
					break;
				case "GENDER":
					binding.selectGender.setText(Info.genderList.get(arg2).get("text").toString());
					gender = Info.genderList.get(arg2).get("value").toString();
					dialog.dismiss();
					break;
				case "RELATIONSHIP":
					break;
			}
		});
	}


	/**
	 * Unlike the other pickers, this one writes both the view text and the date, month or year
	 * field, which keeps the text and the value sent in the request in step.
	 */
	private void showCalendarDialog(int cardType, TextView textView) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		MyTextView tv_name = (MyTextView) dialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

		UsageHistoryDropDownAdapter cardTypeAdapter = null;
		switch (cardType) {
			case 2:
				tv_name.setText(getActivity().getString(R.string.select_card_type));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), dayList);
				break;
			case 1:
				tv_name.setText(getActivity().getString(R.string.select_month));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
				break;

			case 3:
				tv_name.setText(getActivity().getString(R.string.select_year));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), birthYearList);
				break;

			default:
				tv_name.setText(getActivity().getString(R.string.select_month));
				cardTypeAdapter = new UsageHistoryDropDownAdapter(getActivity(), monthCount);
				break;
		}

		listView.setAdapter(cardTypeAdapter);
		cardTypeAdapter.notifyDataSetChanged();
		listView.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
			switch (cardType) {
				case 2:
					binding.tvDay.setText(dayList.get(arg2));
					date = dayList.get(arg2);
					break;
				case 1:
					binding.tvMonth.setText(monthCount.get(arg2));
					// The month is stored as position + 1, so tapping the third name (position 2)
					// stores "3".
					month = String.valueOf(arg2 + 1);
					break;
				case 3:
					binding.tvYear.setText(birthYearList.get(arg2));
					year = birthYearList.get(arg2);
					break;

			}
			dialog.dismiss();
		});

		dialog.show();
	}


	/**
	 * Shows the "text" entry of each map in a list for the state, gender and relationship pickers.
	 */
	public class CommonDropDownAdapter extends BaseAdapter {


		public Activity context;
		public LayoutInflater inflater;
		public List<Map<String, Object>> list;
		public String type;


		public CommonDropDownAdapter(Activity context, List<Map<String, Object>> li, String type) {
			this.context = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			list = li;
			this.type = type;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup parent) {
			CommonDropDownAdapter.ViewHolder holder;
			// Rows are recycled through a ViewHolder stored in the view's tag, so each row is
			// inflated only once.
			if (convertView == null) {
				holder = new CommonDropDownAdapter.ViewHolder();
				convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
				holder.dropdownText = (MyTextView) convertView.findViewById(R.id.dropdown_text);

				convertView.setTag(holder);
			} else {
				holder = (CommonDropDownAdapter.ViewHolder) convertView.getTag();
			}

			@SuppressWarnings("unchecked")
			HashMap<String, Object> acctNum = (HashMap<String, Object>) list.get(arg0);
			switch (type) {

				case "STATE":
					holder.dropdownText.setText(acctNum.get("text").toString());
					break;
				case "GENDER":
					holder.dropdownText.setText(acctNum.get("text").toString());
					break;
				case "RELATIONSHIP":
					holder.dropdownText.setText(acctNum.get("text").toString());
					break;
				default:
					break;
			}

			return convertView;
		}

		public class ViewHolder {

			MyTextView dropdownText;
		}
	}

	/**
	 * Copies Info.healthcustomerinfo into the form, so that object must be set before the checkbox
	 * is ticked or the form opens prefilled.
	 */
	public void customerInfo() {
		binding.firstName.setText(Info.healthcustomerinfo.getFirstName());
		binding.etMiddleName.setText(Info.healthcustomerinfo.getMiddleName());
		binding.lastName.setText(Info.healthcustomerinfo.getLastName());
		binding.email.setText(Info.healthcustomerinfo.getEmail());
		binding.selectCity.setText(Info.healthcustomerinfo.getCity());
		binding.address1.setText(Info.healthcustomerinfo.getAddress1());
		binding.address2.setText(Info.healthcustomerinfo.getAddress2());
		binding.zip.setText(Info.healthcustomerinfo.getZip());
		binding.mobileNumber.setText(Info.healthcustomerinfo.getMobileNumber());

		// Date of birth is stored as month/day/year
		if (Info.healthcustomerinfo.getDateOfBirth() != null) {
			// Expects "MM/DD/YYYY": part 0 is the month, part 1 the day and part 2 the year, and a
			// value with fewer than three parts throws.
			String[] BirthDate = Info.healthcustomerinfo.getDateOfBirth().split("/");
			binding.tvDay.setText(BirthDate[1]);
			date = BirthDate[1];
			// The month number is parsed and used as an index into the month names, so "07" parses
			// to 7 and shows the name at index 6.
			binding.tvMonth.setText(Arrays.asList(getResources().getStringArray(R.array.month)).get(Integer.parseInt(BirthDate[0]) - 1));
			month = BirthDate[0];
			binding.tvYear.setText(BirthDate[2]);
			year = BirthDate[2];
		}

		// A state is shown only if its "text" matches the profile's state ignoring case; if
		// several match, the last one is kept.
		if(Info.stateList!=null && Info.stateList.size()>0) {
			for (int i=0; i<Info.stateList.size(); i++)
			{
				String value = Info.stateList.get(i).get("text").toString();
				if(value.equalsIgnoreCase(Info.healthcustomerinfo.getState()))
					binding.selectState.setText(value);
			}
		}

		if(Info.genderList!=null && Info.genderList.size()>0) {
			for (int i = 0; i < Info.genderList.size(); i++) {
				String value = Info.healthcustomerinfo.getGender();

				// The loop repeats the same check each time: "M" shows gender entry 0, "F" entry 1
				// and "U" entry 2, so "U" needs at least three entries; any other code leaves the
				// gender text unchanged.
				if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("M"))
					binding.selectGender.setText(Info.genderList.get(0).get("text").toString());

				else if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("F"))
					binding.selectGender.setText(Info.genderList.get(1).get("text").toString());

				else if (Info.healthcustomerinfo.getGender().equalsIgnoreCase("U"))
					binding.selectGender.setText(Info.genderList.get(2).get("text").toString());
			}
		}
	}

	/**
	 * Clears only the views; the date, month, year, state and gender fields keep their last
	 * values.
	 */
	public void remove() {
		binding.firstName.setText("");
		binding.etMiddleName.setText("");
		binding.lastName.setText("");
		binding.email.setText("");
		binding.address1.setText("");
		binding.address2.setText("");
		binding.selectCity.setText("");
		binding.zip.setText("");
		binding.mobileNumber.setText("");
		binding.securityNumber.setText("");
		binding.selectGender.setText("");
		binding.selectState.setText("");
		binding.tvDay.setText("");
		binding.tvMonth.setText("");
		binding.tvYear.setText("");

	}

	/**
	 * Swaps the given fragment into frame_container and adds it to the back stack, using its
	 * simple class name as both the tag and the back-stack name; null is ignored.
	 */
	private void menuActon(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
		fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
		fragmentTransaction.commit();
	}


	private void enrollMe() {

		try {
			Utils.showLoading(getActivity());
			// The gender code comes from the shown text: "Male", "Female" and "Unknown" in any
			// letter case map to M, F and U, and any other text sends an empty code.
			String gender = "";
			if (binding.selectGender.getText().toString().equalsIgnoreCase("Male"))
				gender = "M";
			else if (binding.selectGender.getText().toString().equalsIgnoreCase("Female"))
				gender = "F";
			else if (binding.selectGender.getText().toString().equalsIgnoreCase("Unknown"))
				gender = "U";
			// The state is sent as its shown text, and the date of birth is built from the
			// date_format string with month, date and year passed in that order.
			JSONObject object = JsonBuilder.enrollMeParams(getArguments().getString("HEALTH_PLANID"), binding.securityNumber.getText().toString(),
					binding.firstName.getText().toString(), binding.etMiddleName.getText().toString(),
					binding.lastName.getText().toString(), binding.email.getText().toString(), gender,
					binding.address1.getText().toString(), binding.address2.getText().toString(),
					binding.selectCity.getText().toString(), binding.selectState.getText().toString(),
					binding.zip.getText().toString(), String.format(getString(R.string.date_format), month, date, year),
					binding.mobileNumber.getText().toString());
			String url = UrlBuilder.EnrollMe();
			// Sends a POST tagged "ENROLLME" with the JSON body.
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, object, "ENROLLME");

		} catch (Exception e) {
			// Any exception while building or sending the request is only printed.
			e.printStackTrace();
		}
	}

	/**
	 * Shows the loading indicator, then sends a GET with no body tagged "GET_SUBSCRIPTION_PLAN".
	 */
	private void getSubscriptionPlan() {
		Utils.showLoading(getActivity());
		String url = UrlBuilder.getSubscriptionPlan();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_SUBSCRIPTION_PLAN");
	}

	private boolean validation() {

		if (binding.firstName.getText().toString().length() == 0) {
			binding.firstName.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_FIRSTNAME), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.lastName.getText().toString().length() == 0) {
			binding.lastName.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_LASTNAME), Toast.LENGTH_SHORT).show();
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()) {
			binding.email.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(binding.selectGender.getText().toString())) {
			binding.selectGender.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_GENDER), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.address1.getText().toString().length() == 0) {
			binding.address1.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STREET_ADDRESS), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.selectCity.getText().toString().length() == 0) {
			binding.selectCity.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_CITY), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(binding.selectState.getText().toString())) {
			binding.selectState.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_STATE), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.zip.getText().toString().length() == 0) {
			binding.zip.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_ZIP), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.mobileNumber.getText().toString().length() == 0) {
			binding.mobileNumber.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_PHONE), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(binding.tvDay.getText().toString())) {
			binding.tvDay.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_DOB), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(binding.tvMonth.getText().toString())) {
			binding.tvMonth.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_DOB), Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(binding.tvYear.getText().toString())) {
			binding.tvYear.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_INVALID_DOB), Toast.LENGTH_SHORT).show();
			return false;
		} else if (binding.securityNumber.getText().toString().length() == 0) {
			binding.securityNumber.requestFocus();
			Toast.makeText(getActivity(), getString(R.string.IDS_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
			return false;
		}

		// Reached only when every check above passed.
		return true;
	}
}
