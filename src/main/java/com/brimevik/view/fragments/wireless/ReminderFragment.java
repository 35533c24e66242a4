/*
 * Lets the user view and change alert settings for one wireless line: usage thresholds, an account
 * summary schedule and the emails, mobile number and carrier that receive alerts. onCreateView
 * starts a chain of network calls. If a line is already stored in preferences, it loads the
 * carrier list and then that line's current reminders. Otherwise it loads all lines and stores the
 * first one as the current line. Each reply comes back through onEventMainThread, matched by the
 * request tag plus " True" or " False", and fills the shared lists that setData and the pick-list
 * dialogs read. Submitting runs validate, then SetReminders, which posts every field as one JSON
 * request.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CarriersList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ReminderList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a Reminder Fragment
 */
public class ReminderFragment extends Fragment implements OnClickListener,
		OnFocusChangeListener, OnCheckedChangeListener {
	/**
	 * Declaring all the variables
	 */
	private Activity activity;
	/**
	 * Input fields for the four thresholds, three alert emails and the alert mobile number, bound
	 * in onCreateView.
	 */
	private MyEditText et_sms_threshold, et_data_threshold,
			et_minute_threshold, et_cash_threshold, et_email_address_1,
			et_email_address_2, et_email_address_3, et_acc_mobile;
	/**
	 * Package-private; it is hidden in onCreateView even though its text is set.
	 */
	MyTextView heading_name;
	private MyTextView txt_reminder_type, txt_carrier_type;
	/**
	 * Underline views, one per input field, recoloured by onFocusChange to show which field has
	 * focus.
	 */
	private View view_data_threshold, view_minute_threshold, view_mobile,
			view_sms_threshold, view_email_address_1, view_email_address_2,
			view_email_address_3, view_cash_threshold;
	/**
	 * reminderList is filled by the GET_REMINDERS reply and carrierList by the LIST_OF_CARRIER
	 * reply. Both stay null until their reply arrives, and both are replaced with an empty list
	 * when the server reports failure.
	 */
	private List<Map<String, Object>> reminderList,carrierList;
	/**
	 * Display names for the summary schedule. The order matters: setData maps codes D, W and M to
	 * entries 0, 1 and 2.
	 */
	private ArrayList<String> reminderType = new ArrayList<String>();
	/**
	 * activationId selects the line whose reminders are read and saved. carrierValue holds the id
	 * of the carrier picked in the dialog and stays empty until one is picked.
	 */
	private String activationId = "", carrierValue = "";
	private View rootView;
	private CheckBox checkbox_data, account_summary_checkbox, checkbox_minute,
			checkbox_sms;
	/**
	 * Checkbox states kept as the strings "true" or "false", because SetReminders passes them to
	 * the JSON builder unchanged.
	 */
	private String check_acc = "false", check_min = "false",
			check_sms = "false", check_data = "false";

	/**
	 * This method is used for creating fragment view
	 */
	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container,
							 Bundle savedInstanceState) {
		// The host activity is captured once and used as the context by every later method and
		// event handler.
		activity = super.getActivity();

		// mWallet label
		Intent broadcastIntent = new Intent("Header");
		// Sends a local "Header" broadcast carrying this label so that a listener elsewhere can
		// update its header.
		broadcastIntent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(
				broadcastIntent);
		// Setting layout
		rootView = inflator
				.inflate(R.layout.fragment_reminder, container, false);

		// Setting a list of reminder type
		reminderType.clear();
		// The list is cleared just above, so a recreated view does not append a second set of the
		// three entries.
		reminderType.add(activity.getString(R.string.daily));
		reminderType.add(activity.getString(R.string.weekly));
		reminderType.add(activity.getString(R.string.monthly));

		// Getting controls ids from layout
		et_sms_threshold = (MyEditText) rootView
				.findViewById(R.id.et_sms_threshold);
		et_data_threshold = (MyEditText) rootView
				.findViewById(R.id.et_data_threshold);
		et_minute_threshold = (MyEditText) rootView
				.findViewById(R.id.et_minute_threshold);
		et_cash_threshold = (MyEditText) rootView
				.findViewById(R.id.et_cash_threshold);
		et_email_address_1 = (MyEditText) rootView
				.findViewById(R.id.et_email_address_1);
		et_email_address_2 = (MyEditText) rootView
				.findViewById(R.id.et_email_address_2);
		et_email_address_3 = (MyEditText) rootView
				.findViewById(R.id.et_email_address_3);
		et_acc_mobile = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
		txt_reminder_type = (MyTextView) rootView
				.findViewById(R.id.txt_reminder_type);
		txt_carrier_type = (MyTextView) rootView
				.findViewById(R.id.txt_carrier_type);
		view_sms_threshold = rootView.findViewById(R.id.view_sms_threshold);
		view_data_threshold = rootView.findViewById(R.id.view_data_threshold);
		view_cash_threshold = rootView.findViewById(R.id.view_cash_threshold);
		view_minute_threshold = rootView.findViewById(R.id.view_minute_threshold);
		view_email_address_1 = rootView.findViewById(R.id.view_email_address_1);
		view_email_address_2 = rootView.findViewById(R.id.view_email_address_2);
		view_email_address_3 = rootView.findViewById(R.id.view_email_address_3);
		view_mobile = rootView.findViewById(R.id.view_mobile);
		checkbox_data = (CheckBox) rootView.findViewById(R.id.checkbox_data);
		account_summary_checkbox = (CheckBox) rootView
				.findViewById(R.id.account_summary_checkbox);
		checkbox_minute = (CheckBox) rootView
				.findViewById(R.id.checkbox_minute);
		checkbox_sms = (CheckBox) rootView.findViewById(R.id.checkbox_sms);
		heading_name = (MyTextView) rootView.findViewById(R.id.heading_name);
		heading_name.setVisibility(View.GONE);

		heading_name.setText(activity.getString(R.string.reminder));
		MyButton btn_submit = (MyButton) rootView.findViewById(R.id.btn_submit);
		// Clearing the transformation method shows the button label as written, without the
		// default text transformation, such as all caps.
		btn_submit.setTransformationMethod(null);

		// With no connection only an alert is shown and no data is requested. The fields still get
		// their default type and listeners below.
		if (!Connection.CheckInternet(activity)) {

			Connection.showAlert(activity);

		} else {

			// A stored line number means a current line was already chosen. Its activation id is
			// used at once, and carriers load first; their reply then triggers GetReminder.
			if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {

				Constants.setHeaderWithNoDropDown(activity, rootView, 2);
				activationId = Info.getPreferenceItem(activity, "ActivationID",
						"");
				CarrierNetwork();

			} else {

				// With no stored line, the list of all lines is requested. Its reply stores the
				// first line in preferences but does not load reminders.
				WirelessLines();
			}

		}

		// Shows the first schedule entry by default until setData replaces it with the saved
		// schedule.
		txt_reminder_type.setText(reminderType.get(0));

		// Setting Onclick method
		btn_submit.setOnClickListener(this);
		txt_reminder_type.setOnClickListener(this);
		txt_carrier_type.setOnClickListener(this);
		// The minute underline starts in the focused colour, as if that field held focus
		// initially.
		view_minute_threshold.setBackgroundColor(Constants.setColor(activity,
				R.color.sign_in_color));

		// Setting onFoucs change method
		et_email_address_3.setOnFocusChangeListener(this);
		et_minute_threshold.setOnFocusChangeListener(this);
		et_sms_threshold.setOnFocusChangeListener(this);
		et_email_address_1.setOnFocusChangeListener(this);
		et_email_address_2.setOnFocusChangeListener(this);
		et_data_threshold.setOnFocusChangeListener(this);
		et_cash_threshold.setOnFocusChangeListener(this);
		et_acc_mobile.setOnFocusChangeListener(this);
		// Registered after the boxes start unchecked. Later setChecked calls in setData fire this
		// listener whenever a box actually changes state.
		checkbox_data.setOnCheckedChangeListener(this);
		account_summary_checkbox.setOnCheckedChangeListener(this);
		checkbox_minute.setOnCheckedChangeListener(this);
		checkbox_sms.setOnCheckedChangeListener(this);

		return rootView;
	}

	/**
	 * This method is used for calling the checkbox onclick functionality
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Each checkbox updates only its own string flag. The flags are read later by validate and
		// SetReminders, never straight from the boxes.
		switch (buttonView.getId()) {
		case R.id.account_summary_checkbox:

			// Checking the checkbox condition and getting values
			if (buttonView.isChecked())
				check_acc = "true";
			else
				check_acc = "false";

			break;
		case R.id.checkbox_sms:

			// Checking the checkbox condition and getting values
			if (buttonView.isChecked())
				check_sms = "true";
			else
				check_sms = "false";

			break;

		case R.id.checkbox_minute:

			// Checking the checkbox condition and getting values
			if (buttonView.isChecked())
				check_min = "true";
			else
				check_min = "false";

			break;

		case R.id.checkbox_data:

			// Checking the checkbox condition and getting values
			if (buttonView.isChecked())
				check_data = "true";
			else
				check_data = "false";

			break;

		default:
			break;
		}

	}

	/**
	 * this method is used for onClick functionality
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_submit:

			// Checks run in order: field validation first, then connectivity. A failed check stops
			// the save, and only one message is shown.
			if (validate()) {

				if (Boolean.valueOf(Connection.CheckInternet(activity)))
					SetReminders();
				else
					Connection.showAlert(activity);

			}

			break;

		case R.id.txt_reminder_type:

			// Type 2 opens the schedule picker filled from reminderType.
			showMyDialog(2);

			break;

		case R.id.txt_carrier_type:

			// Type 1 opens the carrier picker. It stays hidden until the carrier list has arrived
			// and is non-empty.
			showMyDialog(1);

			break;

		default:
			break;
		}
	}

	/**
	 * This method is used for setting the data
	 */
	private void setData() {

		// Only the first entry of reminderList is used. The caller runs this only when the list
		// has at least one entry, so get(0) is present.
		et_minute_threshold.setText(reminderList.get(0).get("LowMinuteThreshold")
				.toString());
		et_sms_threshold.setText(reminderList.get(0).get("LowSmsThreshold")
				.toString());
		et_data_threshold.setText(reminderList.get(0).get("LowDataThreshold")
				.toString());
		et_cash_threshold
				.setText(reminderList.get(0).get("LowCashBalance").toString());
		et_email_address_1
				.setText(reminderList.get(0).get("EmailAddress1").toString());
		et_email_address_2
				.setText(reminderList.get(0).get("EmailAddress2").toString());
		et_email_address_3
				.setText(reminderList.get(0).get("EmailAddress3").toString());

		// Only a full-length mobile number is shown
		if (reminderList.get(0).get("MobileNumber").toString().length() > 9) {
			et_acc_mobile.setText(reminderList.get(0).get("MobileNumber")
					.toString());
		}

		// Maps the saved schedule code case-insensitively: D gives entry 0, W entry 1 and M entry
		// 2. Any other code leaves the current text unchanged.
		if (reminderList.get(0).get("SummaryType").toString()
				.equalsIgnoreCase("D"))
			txt_reminder_type.setText(reminderType.get(0));
		else if (reminderList.get(0).get("SummaryType").toString()
				.equalsIgnoreCase("W"))
			txt_reminder_type.setText(reminderType.get(1));
		else if (reminderList.get(0).get("SummaryType").toString()
				.equalsIgnoreCase("M"))
			txt_reminder_type.setText(reminderType.get(2));

		// The flags are taken from the map values' toString forms. Comparing them
		// case-insensitively with "True" accepts both "true" and "True".
		check_data = reminderList.get(0).get("LowDataOnDemand").toString();
		check_min = reminderList.get(0).get("LowMinOnDemand").toString();
		check_sms = reminderList.get(0).get("LowSmsOnDemand").toString();
		check_acc = reminderList.get(0).get("ReceiveAccountSummary").toString();

		// Changing a box's state fires onCheckedChanged, which rewrites the matching flag as
		// lowercase "true" or "false". The flag ends up matching the box either way.
		if (check_acc.equalsIgnoreCase("True"))
			account_summary_checkbox.setChecked(true);
		else
			account_summary_checkbox.setChecked(false);

		if (check_data.equalsIgnoreCase("True"))
			checkbox_data.setChecked(true);
		else
			checkbox_data.setChecked(false);

		if (check_min.equalsIgnoreCase("True"))
			checkbox_minute.setChecked(true);
		else
			checkbox_minute.setChecked(false);

		if (check_sms.equalsIgnoreCase("True"))
			checkbox_sms.setChecked(true);
		else
			checkbox_sms.setChecked(false);

		// The server decides whether the three on-demand boxes can be changed. The account summary
		// box is never disabled here.
		if (reminderList.get(0).get("ShowOndemandOption").toString()
				.equalsIgnoreCase("True")) {
			checkbox_data.setEnabled(true);
			checkbox_minute.setEnabled(true);
			checkbox_sms.setEnabled(true);
		} else {
			checkbox_data.setEnabled(false);
			checkbox_minute.setEnabled(false);
			checkbox_sms.setEnabled(false);
		}

	}

	/**
	 * This method is used for changing the color of the view when the edittext
	 * is getting focus on
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each edit text maps to its own underline view. Focused means the sign-in colour and
		// unfocused means the grey line colour.
		switch (v.getId()) {

		case R.id.et_minute_threshold:

			// Reads the field's current focus rather than the hasFocus argument. On a normal focus
			// change both agree.
			if (et_minute_threshold.hasFocus()) {
				view_minute_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_minute_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_sms_threshold:
			if (et_sms_threshold.hasFocus()) {
				view_sms_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_sms_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_data_threshold:
			if (et_data_threshold.hasFocus()) {
				view_data_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_data_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_cash_threshold:
			if (et_cash_threshold.hasFocus()) {
				view_cash_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_cash_threshold.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_email_address_1:
			if (et_email_address_1.hasFocus()) {
				view_email_address_1.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_email_address_1.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_email_address_2:

			if (et_email_address_2.hasFocus()) {
				view_email_address_2.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_email_address_2.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_email_address_3:

			if (et_email_address_3.hasFocus()) {
				view_email_address_3.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_email_address_3.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line));
			}

			break;

		case R.id.et_acc_mobile:
			if (et_acc_mobile.hasFocus()) {
				view_mobile.setBackgroundColor(Constants.setColor(activity,
						R.color.sign_in_color));
			} else {
				view_mobile.setBackgroundColor(Constants.setColor(activity,
						R.color.grey_line));
			}

			break;

		default:
			break;
		}
	}

	/**
	 * This method is used for displaying the list in the form of dialog box
	 */
	private void showMyDialog(final int type) {

		// A new untitled dialog with a transparent background is built on each call. For types 0
		// and 1 it is shown only when its list has entries; otherwise it is never displayed.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		MyTextView title_name = (MyTextView) dialog
				.findViewById(R.id.title_name);
		ListView credit_card_list = (ListView) dialog
				.findViewById(R.id.credit_card_list);

		// Type 0 lists the wireless lines from the shared Info list. Type 1 lists carriers, and
		// any other value lists the schedule types.
		if (type == 0) {

			title_name.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
			if (Info.wirelessLine_list.size() > 0) {

				WirelessLineAdapter adapter = new WirelessLineAdapter(
						activity, Info.wirelessLine_list);
				credit_card_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				dialog.show();

			} else {

				credit_card_list.setAdapter(null);
			}

		} else if (type == 1) {

			title_name.setText(activity.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));
			if (carrierList != null && carrierList.size() > 0) {
				
				WirelessLineAdapter adapter = new WirelessLineAdapter(
						activity, carrierList);
				credit_card_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				dialog.show();

			} else {

				credit_card_list.setAdapter(null);
			}
			
		} else {

			title_name.setText(activity.getString(R.string.IDS_SELECT_TYPE));
			UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(
					activity, reminderType);
			credit_card_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dialog.show();

		}

		// The position indexes the same list the adapter was built from. For example, tapping row
		// 1 of the carrier picker shows carrierList.get(1)'s name and stores its id.
		credit_card_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (type == 0) {

					// Choosing a line switches activationId to that line and requests its
					// reminders, whose reply refills the form through setData.
					activationId = Info.wirelessLine_list.get(position).get("activationId")
							.toString();
					GetReminder();

				} else if (type == 1) {

					txt_carrier_type
							.setText(carrierList.get(position)
									.get("formattedMobileNo").toString());
					// The carrier id, not its display name, is what SetReminders sends.
					carrierValue = carrierList.get(position).get("id").toString();

				} else {

					txt_reminder_type
							.setText(reminderType.get(position).toString());

				}

				dialog.dismiss();
			}
		});

	}

	/**
	 * This method is used for validations
	 */
	private boolean validate() {
		// Contact details are required when the account summary is on or any threshold is filled
		// in.
		boolean isAlert = false;
		if (check_acc.equalsIgnoreCase("true"))
			isAlert = true;

		if ((et_minute_threshold.getText().toString().trim().length() != 0)
				|| (et_sms_threshold.getText().toString().trim().length() != 0)
				|| (et_data_threshold.getText().toString().trim().length() != 0)
				|| (et_cash_threshold.getText().toString().trim().length() != 0)) {
			isAlert = true;
		}

		// Thresholds are checked in order: minutes, SMS, data, cash. The first failure focuses its
		// field and shows a message. Values are parsed as doubles and then cut to an int, so
		// "14.9" minutes becomes 14 and fails the minimum of 15, and "0.5" data becomes 0 and
		// fails the minimum of 1. Empty fields skip their check.
		if ((et_minute_threshold.getText().toString().trim().length() != 0
            && (int)Double.parseDouble(et_minute_threshold.getText().toString()) < 15)) {
			et_minute_threshold.requestFocus();
			Toast.makeText(
					activity,
					activity.getString(R.string.IDS_LOW_MINUTE_THRESHOLD_VALIDATION),
					Toast.LENGTH_SHORT).show();
			return false;

		} else if ((et_sms_threshold.getText().toString().trim().length() != 0
            && (int)Double.parseDouble(et_sms_threshold.getText().toString()) < 15)) {

			et_sms_threshold.requestFocus();
			Toast.makeText(activity,
					activity.getString(R.string.IDS_LOW_SMS_THRESHOLD_VALIDATION), Toast.LENGTH_SHORT)
					.show();
			return false;

		} else if ((et_data_threshold.getText().toString().trim().length() != 0)
            && (int)Double.parseDouble(et_data_threshold.getText().toString()) < 1) {

			et_data_threshold.requestFocus();
			Toast.makeText(
					activity,
					activity.getString(R.string.IDS_LOW_DATA_THRESHOLD_VALIDATION),
					Toast.LENGTH_SHORT).show();
			return false;

		} else if ((et_cash_threshold.getText().toString().trim().length() != 0)
            && (int)Double.parseDouble(et_cash_threshold.getText().toString().trim()) < 1) {

			et_cash_threshold.requestFocus();
			Toast.makeText(
					activity,
					activity.getString(R.string.IDS_LOW_CASH_BALANCE_THRESHOLD_VALIDATION),
					Toast.LENGTH_SHORT).show();
			return false;

		}

		// At least one of the three emails or the mobile number must be non-empty after trimming.
		// A mobile number, if given, needs at least 10 characters, so "12345" is rejected.
		if (isAlert) {

			if ((et_email_address_1.getText().toString().trim().length() == 0)
					&& (et_email_address_2.getText().toString().trim().length() == 0)
					&& (et_email_address_3.getText().toString().trim().length() == 0)
					&& (et_acc_mobile.getText().toString().trim().length() == 0)) {

				et_email_address_1.requestFocus();
				Toast.makeText(activity,
						activity.getString(R.string.please_enter_email_or_mobile), Toast.LENGTH_SHORT).show();
				return false;

			} else {
				if(et_acc_mobile.getText().toString().length()!=0 && et_acc_mobile.getText().toString().length()<10){

					et_acc_mobile.requestFocus();
					Toast.makeText(activity,
							activity.getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
					return false;

				}
			}

		}

		// Reaching here means no threshold is below its minimum and any required contact is
		// present.
		return true;
	}

	/**
	 * This method is used to save the reminder details
	 */
	public void SetReminders() {
		Utils.showLoading(activity);

		// The schedule code is sent only when the account summary is on. It is the first character
		// of the displayed schedule name; otherwise it is empty.
		String type = "";

		if (check_acc.equalsIgnoreCase("true"))
			type = txt_reminder_type.getText().toString().substring(0, 1);

		// An empty threshold is sent as "-1". Emails, mobile, flags, carrier id and the stored
		// line number go as they are. The reply arrives tagged SET_REMINDERS.
		JSONObject jsonObject = JsonBuilder.setReminder(
				activationId,
				et_minute_threshold.getText().toString().length() > 0 ? et_minute_threshold
                        .getText().toString()
                        : "-1",
				et_sms_threshold.getText().toString().length() > 0 ? et_sms_threshold
                        .getText().toString()
                        : "-1",
				et_data_threshold.getText().toString().length() > 0 ? et_data_threshold
                        .getText().toString()
                        : "-1",
				et_cash_threshold.getText().toString().length() > 0 ? et_cash_threshold
                        .getText().toString()
                        : "-1",
				et_email_address_1.getText().toString(),
				et_email_address_2.getText().toString(),
				et_email_address_3.getText().toString(), check_acc, type,
				et_acc_mobile.getText().toString(), check_min, check_sms,
				check_data, carrierValue, Info.getPreferenceItem(activity,
						"LineNo", ""));
		String url = UrlBuilder.setReminder();
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject,
						"SET_REMINDERS");

	}

	/**
	 * This method is used to get carrier details
	 */
	private void CarrierNetwork() {
		Utils.showLoading(activity);
		// Loading is shown until the LIST_OF_CARRIER reply is handled. That handler then dismisses
		// it and chains into GetReminder.
		String url = UrlBuilder.getCarriersList();
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"LIST_OF_CARRIER");
	}
	
	/**
	 * This method is used to get the wireless lines
	 */
	private void WirelessLines() {
		Utils.showLoading(activity);

		// The LIST_OF_WIRELESS_LINES reply fills Info.wirelessLine_list, which is shared with
		// other screens through Info.
		String url = UrlBuilder.getGetAllMDNs();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"LIST_OF_WIRELESS_LINES");

	}

	/**
	 * This method is used for getting reminder details
	 */
	private void GetReminder() {
		Utils.showLoading(activity);

		// Uses activationId as it stands, so it must be set first. It comes from the stored
		// preference or from a line picked in the type 0 dialog.
		String url = UrlBuilder.getReminder(activationId);

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"GET_REMINDERS");

	}

	/**
	 * This method is used for resetting the fields
	 */
	private void resetFields() {

		// Clears thresholds and emails only. The mobile number, carrier, schedule and checkboxes
		// keep their values.
		et_data_threshold.setText("");
		et_sms_threshold.setText("");
		et_minute_threshold.setText("");
		et_cash_threshold.setText("");
		et_email_address_3.setText("");
		et_email_address_1.setText("");
		et_email_address_2.setText("");

	}

	/**
	 * This method is used for get the Number of Messages
	 */
	private int countNoOfMessage(String inputString) {
		// Counts the '#' characters in the string. For example, "a#b#c" gives 2, and an empty
		// string gives 0.
		int count = 0;
		for (int temp = 0; temp < inputString.length(); temp++) {
			if (inputString.charAt(temp) == '#') {
				count++;
			}
		}
		return count;

	}

	/**
	 * This method is override for starting the event
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Events are delivered to this fragment only while it is between onStart and onStop.
		EventBus.getDefault().register(this);
	}

	/**
	 * This method is override for stopping the event
	 */
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * This method is called after calling api
	 */
	public void onEventMainThread(CustomEvent event) {

		// Tokens are the request tag plus " True" or " False". A False token shows the event's own
		// error message. A True token carries a JSON body whose "success" flag defaults to false
		// if it is missing or unreadable.
		if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {

			Utils.dismissLoading(activity);

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (success) {

				// The shared line list is replaced, not appended to. Each line becomes a map with
				// the keys the dialog and the preference code read.
				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();

				ArrayList<AllMDNs> allMdns = AllMDNs.listFromJson(event
						.getJsonObject());

				if (allMdns != null && allMdns.size() > 0) {

					for (AllMDNs obj : allMdns) {

						Map<String, Object> map = new HashMap<String, Object>();
						map.put("mobileNo", obj.getMobileNumber());
						map.put("formattedMobileNo", obj.getFormatedMobileNumber());
						map.put("activationId", obj.getActivationId());
						map.put("status", obj.getStatusCode());
						map.put("state", obj.getDescription());
						Info.wirelessLine_list.add(map);

					}

				}

			} else {

				// On server failure the error text is kept in Info.response and the shared list is
				// emptied.
				String errorMsg="";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e1) {
				}

				Info.response = errorMsg;
				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
			}

			Utils.dismissLoading(activity);

			// Only when no line is stored yet does the first returned line become the current one.
			// All five of its values are saved to preferences.
			if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {

				Info.setPreferenceItem(activity, "LineNo",Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
				Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
				Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
				Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
				Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());

			}

			Constants.setHeaderWithNoDropDown(activity, rootView, 2);

		} else if (event.getToken()
				.equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

			Utils.showMessage(activity, event.getErrorMessage());

			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER True")) {

			Utils.dismissLoading(activity);

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (success) {

				carrierList = new ArrayList<Map<String, Object>>();

				// Each carrier's company name is stored under "formattedMobileNo". The carrier
				// picker reads that same key for the label, and "id" for the value.
				ArrayList<CarriersList> carriersList = CarriersList
						.listFromJson(event.getJsonObject());

				if (carriersList != null && carriersList.size() > 0) {

					for (CarriersList obj : carriersList) {

						Map<String, Object> map = new HashMap<String, Object>();
						map.put("id", obj.getCarrierId());
						map.put("formattedMobileNo", obj.getCompany());
						carrierList.add(map);

					}

				}

			} else {

				String errorMsg="";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e1) {
				}

				Info.response = errorMsg;
				carrierList = new ArrayList<Map<String, Object>>();

			}

			// Runs whether or not the carrier call succeeded, so reminders still load with an
			// empty carrier list. Info.response is cleared first.
			Utils.dismissLoading(activity);
			Info.response = null;
			GetReminder();

		} else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER False")) {

			Utils.showMessage(activity, event.getErrorMessage());

			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("SET_REMINDERS True")) {
			Utils.dismissLoading(activity);

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			// On success the form is cleared and a confirmation is shown. Pressing OK pops the
			// back stack, leaving this screen.
			if (success) {

				resetFields();
				
				Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0,
						new DialogOkClickSuccess() {
							
							@Override
							public void onOkClicked() {
								
								((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
								
							}
						});
				

			} else {
				String errorMsg="";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e1) {
				}

				Info.response = errorMsg;

				// On failure the server's message is shown with an OK that does nothing, so the
				// user stays on the form.
				Constants.showInfoDialogWithOk(getActivity(), "", Info.response, 0, new DialogOkClickSuccess() {
							
							@Override
							public void onOkClicked() {
								
							}
						});
				

			}

			Utils.dismissLoading(activity);
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("SET_REMINDERS False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_REMINDERS True")) {

			Utils.dismissLoading(activity);

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (success) {

				// Each reminder record becomes a map whose keys are exactly the ones setData
				// reads.
				reminderList = new ArrayList<Map<String, Object>>();

				ArrayList<ReminderList> reminderLists = ReminderList
						.listFromJson(event.getJsonObject());

				if (reminderLists != null && reminderLists.size() > 0) {

					for (ReminderList obj : reminderLists) {

						Map<String, Object> map = new HashMap<String, Object>();
						map.put("LowMinuteThreshold",
								obj.getLowMinsThreshold());
						map.put("LowSmsThreshold", obj.getLowSmsThreshold());
						map.put("LowDataThreshold", obj.getLowDataThreshold());
						map.put("LowCashBalance", obj.getLowCashBalance());
						map.put("EmailAddress1", obj.getEmailAddress1());
						map.put("EmailAddress2", obj.getEmailAddress2());
						map.put("EmailAddress3", obj.getEmailAddress3());
						map.put("MobileNumber", obj.getMobileNumber());
						map.put("LowMinOnDemand", obj.isLowMinOnDemand());
						map.put("LowSmsOnDemand", obj.isLowSmsOnDemand());
						map.put("LowDataOnDemand", obj.isLowDataOnDemand());
						map.put("ReceiveAccountSummary", obj.isReceiveAccountSummary());
						map.put("SummaryType", obj.getSummaryType());
						map.put("ShowOndemandOption", obj.isShowOnDemandOption());
						reminderList.add(map);

					}

				}

			} else {
				String errorMsg="";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e1) {
				}

				Info.response = errorMsg;
				reminderList = new ArrayList<Map<String, Object>>();

			}

			Utils.dismissLoading(activity);
			// The form is filled only when at least one record came back. Otherwise the fields
			// keep whatever they hold.
			if (reminderList.size() > 0) {
				setData();
			}
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_REMINDERS False")) {

			Utils.showMessage(activity, event.getErrorMessage());

			Utils.dismissLoading(activity);

		}
	}

}
