/*
 * Runs a three-step forgot-PIN flow for a debit card: the user signs in with username and
 * password, then enters a security code, then sets and confirms a new PIN. The active step is held
 * only in which of three layouts is visible, and a "Forgot" flag in shared preferences lets a
 * reopened screen start at the code step. Requests go through the shared service-call manager, and
 * replies return as EventBus events whose token names the request tag plus its outcome. A local
 * broadcast can fill the password field and submit the current step.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and focus listener, so one instance handles the submit button and the
 * underline colouring of all five input fields.
 */
public class DebitForgotPinFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
	private LinearLayout lv_debitPin;
	MyTextView pageTitle;
	private Activity activity;
	private MyEditText et_username, et_password, et_security_code,
			et_new_pin, et_confirm_pin;
	private LinearLayout credential_layout, code_layout, pin_layout;
	private View view_username, view_password, view_security_code, view_new_pin, view_confirm_pin;
	private SharedPreferences sf;
	/**
	 * Set to 1 when the login request is sent and 2 when the security-code request is sent; it
	 * stays -1 until the first submission. The success handler tests only for 1, so any other
	 * value, -1 included, moves the screen to the PIN step.
	 */
	private int type = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		activity = super.getActivity();
		// Registered here and again in onResume after an unregister, so the
		// "ForgotPin_FingerPrint" broadcast is received while the fragment is shown.
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mFingerPrint, new IntentFilter("ForgotPin_FingerPrint"));
		View view = inflater.inflate(R.layout.fragment_debit_forget_pin, container, false);
		sf = activity.getSharedPreferences("unified_mwallet",
				Context.MODE_PRIVATE);
		Constants.setHeaderWithNoDropDown(activity, view, 5);
		pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
		pageTitle.setText(activity.getString(R.string.IDS_FORGOT_PIN));
		et_username = (MyEditText) view.findViewById(R.id.et_username);
		et_password = (MyEditText) view.findViewById(R.id.et_password);
		et_security_code = (MyEditText) view.findViewById(R.id.et_security_code);
		et_new_pin = (MyEditText) view.findViewById(R.id.et_new_pin);
		et_confirm_pin = (MyEditText) view.findViewById(R.id.et_confirm_pin);
		MyButton btn_submit= (MyButton) view.findViewById(R.id.btn_submit);
		ChannelColor.dynamicBackgroundResource(btn_submit,activity);
		view_username= view.findViewById(R.id.view_username);
		view_password= view.findViewById(R.id.view_password);
		view_security_code = view.findViewById(R.id.view_security_code);
		view_new_pin = view.findViewById(R.id.view_new_pin);
		view_confirm_pin = view.findViewById(R.id.view_confirm_pin);
		credential_layout = (LinearLayout) view.findViewById(R.id.credential_layout);
		code_layout = (LinearLayout) view.findViewById(R.id.code_layout);
		pin_layout = (LinearLayout) view.findViewById(R.id.pin_layout);
		lv_debitPin = (LinearLayout) view.findViewById(R.id.lv_debitPin);
		// The username underline starts highlighted; the other underlines keep their layout colour
		// until a focus change recolours them.
		view_username.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
		et_username.setOnFocusChangeListener(this);
		et_password.setOnFocusChangeListener(this);
		et_security_code.setOnFocusChangeListener(this);
		et_new_pin.setOnFocusChangeListener(this);
		et_confirm_pin.setOnFocusChangeListener(this);
		// A null transformation method shows the button label as written rather than in the
		// button's default capitalised form.
		btn_submit.setTransformationMethod(null);
		btn_submit.setOnClickListener(this);
		// "true" is written only after a successful login reply, so a reopened screen skips the
		// credentials and shows the security-code step; any other stored value keeps the layout as
		// inflated.
		if(sf.getString("Forgot","").equalsIgnoreCase("true")) {
			credential_layout.setVisibility(View.GONE);
			pin_layout.setVisibility(View.GONE);
			code_layout.setVisibility(View.VISIBLE);
		}
		AppData.activityResumed();
		return view;
	}

	/**
	 * Checks the visible step's fields, then connectivity, then picks the request from the first
	 * visible layout in the order credentials, code, PIN. For example, after a successful login
	 * only code_layout is visible, so type becomes 2 and SubmitRequest(2) sends the security code.
	 */
	private void requestSubmission() {
		if (validate()) {
			Boolean isInternetPresent = Connection
					.CheckInternet(activity);
			if (isInternetPresent) {
				if (credential_layout.getVisibility() == View.VISIBLE) {
					type = 1;
					SubmitRequest(1);
				} else if(code_layout.getVisibility()==View.VISIBLE) {
					type = 2;
					SubmitRequest(2);
				} else {
					ChangePinAsyn();
				}
			} else {
				Connection
						.showAlert(activity);
			}
		}
	}

	/**
	 * The message "withFingerprint" (any case) means the password saved under "Password" is
	 * decrypted into the field; any other message text is used as the password itself. Either way
	 * the current step is then submitted as if the button had been pressed.
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent
					.getStringExtra("message");
			if (message
					.equalsIgnoreCase("withFingerprint")) {
				et_password
						.setText(new Utils(
								activity).decryptInfo(sf.getString("Password", "")));
			} else {
				et_password.setText(message);
			}
			requestSubmission();
			LogFile.d("receiver", "Got message");
		}
	};


	/**
	 * Each field is paired with its underline view, which turns the highlight colour while the
	 * field has focus and grey otherwise. The field's own hasFocus() decides the colour, not the
	 * hasFocus argument.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v == et_username) {
			if (et_username.hasFocus()) {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_password) {
			if (et_password.hasFocus()) {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_security_code) {
			if (et_security_code.hasFocus()) {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_new_pin) {
			if (et_new_pin.hasFocus()) {
				view_new_pin.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_new_pin.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_confirm_pin) {
			if (et_confirm_pin.hasFocus()) {
				view_confirm_pin.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_confirm_pin.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {

			// Unregistering first stops the same receiver from being registered twice, because
			// onCreateView has already registered it before the first resume.
			LocalBroadcastManager.getInstance(activity)
					.unregisterReceiver(mFingerPrint);
			LocalBroadcastManager.getInstance(activity)
					.registerReceiver(mFingerPrint,
							new IntentFilter("ForgotPin_FingerPrint"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppData.activityResumed();
	}

	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
	}

	@Override
	public void onStop() {
		super.onStop();
		LocalBroadcastManager.getInstance(activity)
				.unregisterReceiver(mFingerPrint);
		// Undoes the EventBus registration made in onStart, so service replies are not delivered
		// while the fragment is stopped.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LocalBroadcastManager.getInstance(activity)
				.unregisterReceiver(mFingerPrint);

		EventBus.getDefault().unregister(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity)
				.unregisterReceiver(mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Submit runs the full step logic. The password case validates first and then asks the
			// host for the fingerprint prompt, which assumes the host activity is a MainActivity.
			case R.id .btn_submit:
				requestSubmission();
				break;
			case R.id.et_password:
				if (validate()) {
					((MainActivity) activity).fingerPrintAlert();
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Checks only the fields of visible layouts. For the first failing field it moves focus there
	 * and shows a toast. Returns true only if every visible step passes.
	 */
	public boolean validate() {
		boolean flag = true;

		if (credential_layout.getVisibility() == View.VISIBLE) {
			if (et_username.getText().toString().length() == 0) {
				et_username.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_USERNAME_VALIDATION),
						Toast.LENGTH_SHORT).show();
				flag = false;
			} else if (et_password.getText().toString().length() == 0) {
				et_password.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_PASSWORD_VALIDATION),
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		if (code_layout.getVisibility() == View.VISIBLE) {
			if (et_security_code.getText().toString().length() == 0) {
				et_security_code.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_SECURITYCODE_INVALID),
						Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		if(pin_layout.getVisibility()==View.VISIBLE) {
			if (et_new_pin.getText().toString().length() == 0) {
				et_new_pin.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_NEW_PIN_VALIDATION),
						Toast.LENGTH_SHORT).show();
				flag = false;
			} else if (et_confirm_pin.getText().toString().length() == 0) {
				et_confirm_pin.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION),
						Toast.LENGTH_SHORT).show();
				flag = false;
			} else if (!et_confirm_pin.getText().toString().trim()
					.equalsIgnoreCase(et_new_pin.getText().toString())) {
				et_confirm_pin.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_NEW_CONFIRM_PIN_VALIDATION),
						Toast.LENGTH_SHORT).show();
				flag = false;
			}
		}
		return flag;
	}

	// Step 1 logs in with the credentials, any other step verifies the security code

	public void SubmitRequest(int jk) {
		// Only 1 sends the login request; 2 and any other value send the security-code check.
		switch (jk) {
		case 1:
			loginCall();
			break;

		default:
			validateSecurityCode();
			break;
		}
	}

	/**
	 * Sends the logged-in username, the entered code, the stored mobile number and the decrypted
	 * stored password as a POST. It uses the same "M_AUTH_USER" tag as login, so the reply handler
	 * tells the two apart only through the type field.
	 */
	public void validateSecurityCode() {

		JSONObject jsonObject = JsonBuilder
				.validateSecurityCode(AppData.USERNAME,
						et_security_code.getText().toString(),
						Info.getPreferenceItem(activity, "MobileNo", ""),new Utils(activity).decryptInfo(sf.getString("Password","")));
		String url = UrlBuilder.validateSecurityCode();
		Utils.showLoading(activity);
		ModelManager
				.getInstance()
				.getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
						jsonObject,"M_AUTH_USER");

	}

	// ----------login Service -------------------------

	private void loginCall() {

		// Username and password are trimmed before sending, and the device is sent as
		// "untrustedDevice" with the current channel ID. The loading indicator stays up until a
		// reply event dismisses it.
		JSONObject jsonObject = JsonBuilder.login(et_username.getText()
				.toString().trim(), et_password.getText().toString().trim(),
				ChannelID.getValue().getchannelID(),
				"untrustedDevice");
		String url = UrlBuilder.login();
		Utils.showLoading(activity);
		LogFile.e("Debug : ",
				"Debug: Login url: " + UrlBuilder.login());
		ModelManager
				.getInstance()
				.getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
						jsonObject,"M_AUTH_USER");
	}

	// Forget Pin
	private void ChangePinAsyn() {
		// The new PIN is passed to UrlBuilder.forgotPin to build the URL. The request is a PUT
		// with no JSON body, tagged "FORGOT_PIN".
		String url = UrlBuilder.forgotPin(et_new_pin.getText().toString());
		Utils.showLoading(activity);
		ModelManager
				.getInstance()
				.getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url,
						null,"FORGOT_PIN");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so events are received only between start and
		// stop.
		EventBus.getDefault().register(this);
	}

	/**
	 * EventBus delivers each CustomEvent on the main thread. The token is the request tag followed
	 * by " True" or " False". With " True", the body's "success" value decides the outcome, and a
	 * missing or non-boolean "success" counts as failure.
	 */
	public void onEventMainThread(CustomEvent event) {

		if (event.getToken().equalsIgnoreCase("M_AUTH_USER True")) {
			Utils.dismissLoading(activity);
			boolean bj = false;
			try {
				bj = event.getJsonObject().getBoolean("success");
			} catch (JSONException e1) {
				bj = false;
			}
			if (bj) {
				// After login, the screen shows the code step and stores "Forgot" as "true". After
				// the code check, it clears the flag and shows the PIN step.
				if (type == 1) {
					credential_layout.setVisibility(View.GONE);
					code_layout.setVisibility(View.VISIBLE);
					pin_layout.setVisibility(View.GONE);
					SharedPreferences.Editor edit=sf.edit();
					edit.putString("Forgot","true");
					edit.apply();
				} else {
					SharedPreferences.Editor edit=sf.edit();
					edit.putString("Forgot","");
					edit.apply();
					credential_layout.setVisibility(View.GONE);
					pin_layout.setVisibility(View.VISIBLE);
					code_layout.setVisibility(View.GONE);
				}
			} else {

				// Uses the body's "errorMessage" when present and non-empty, otherwise the generic
				// failure string. The message is stored in the shared Info.response field before
				// it is shown.
				String errror_message = "";
				try {
					errror_message = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
					errror_message = "";
				}
				if (!errror_message.equalsIgnoreCase("")) {
					Info.response = errror_message;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (event.getToken().equalsIgnoreCase("M_AUTH_USER False")) {
			// The " False" outcome carries its own error message on the event, which is shown in
			// place of any body text.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("FORGOT_PIN True")) {
			Utils.dismissLoading(activity);
			boolean bj = false;
			try {
				bj = event.getJsonObject().getBoolean("success");
			} catch (JSONException e1) {
				bj = false;
			}
			if (bj) {
				// On success, the new PIN is saved encrypted under "Pin" only when the dialog's OK
				// is tapped, and the app then navigates to the main debit card screen.
				Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_PIN_CHANGE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
					@Override
					public void onOkClicked() {
						SharedPreferences.Editor edit=sf.edit();
						edit.putString("Pin",new Utils(
								activity).encryptInfo(et_new_pin.getText().toString()));
						edit.apply();
						Constants.menuActon(new MainDebitCardFragment_New(),activity);
					}
				});
			} else {

				String errror_message = "";
				try {
					errror_message = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
					errror_message = "";
				}
				if (!errror_message.equalsIgnoreCase("")) {
					Info.response = errror_message;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (event.getToken().equalsIgnoreCase("FORGOT_PIN False")) {
			// A failed PIN request shows the event's error message and then closes the loading
			// indicator.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

	}

}
