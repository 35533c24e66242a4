/*
 * Screen for withdrawing mobile wallet cash at an ATM: it requests a withdrawal, shows the status
 * and code of the pending request, cancels it, and searches for nearby ATMs by device location or
 * zip code. onCreateView wires the views and then starts a request-status call and a markup-fee
 * call. Server calls go through the common service call manager with a token, and
 * onEventMainThread routes each "<token> True/False" result to its handler. Submitting takes two
 * steps: the submit button asks MainActivity to collect a PIN or fingerprint, and the answer comes
 * back as the local broadcast "Add_Edit_FingerPrint", which calls submitRequest. Shared fields
 * carry data between steps: referenceId from the last status response feeds cancellation, and
 * lat/lon from the one-shot location callback feed the ATM search.
 */
package com.brimevik.view.fragments.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ATMListAdapter;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.brimevik.view.fragments.cardtronics.ATMLocationListFragment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ATMTransactionsFragment extends Fragment implements View.OnClickListener, OnItemSelectionTicket
{
	/**
	 * Captured in onCreateView before initViews runs, because initViews, dialogs, preferences and
	 * broadcast registration all use it.
	 */
	private Activity activity;
	/**
	 * Only ever assigned null in this class; backMenuHandle tests it together with isBackPressed.
	 */
	private ATMListAdapter adapter = null;
	private RecyclerView atm_list_recycler;
	private MyEditText  et_amtWithdraw;
	private MyTextView txt_how_to_use,txt_page_title,tv_locateATM,current_status,approve_code,validity;
	private Button btn_submit_request,btn_how_to_use,btn_locate_atm, btn_cancel_request;
	private ImageView btn_close;
	private LinearLayout submit_request_layout,cancel_request_layout,atm_layout,how_to_use_layout,layout_zip_code;
	private NestedScrollView scrollView;
	/**
	 * Timestamp sent with a funds request; submitRequest re-formats it at submit time, so the
	 * value set in onCreateView is replaced before it is sent.
	 */
	private String currentDateandTime="";
	/**
	 * referenceId comes from the latest status response and is what updateRequestStatus sends to
	 * cancel; hideCancelButton holds the server's text flag, and "true" hides the cancel button.
	 */
	private String referenceId,hideCancelButton = "";
	/**
	 * Created lazily by popView and reused on later cancel taps.
	 */
	Dialog dialog;
	private SharedPreferences sharedPreferences;
	private FusedLocationProviderClient fusedLocationProviderClient;
	private CheckBox current_location_checkbox,zip_code_checkbox;
	/**
	 * Coordinates as strings, null until the location callback delivers a fix; the locate branch
	 * treats both being null as "no fix yet".
	 */
	private String lat, lon;
	private LocationCallback locationCallback;
	/**
	 * Mirror the two checkboxes; onClick picks coordinates, zip code or both from these flags.
	 */
	private boolean isUsedCurrentLocation, isUsedZipCode;
	private MyTextView tv_maxperLimit;
	LinearLayout lvATMTransaction;
	private MyTextView markupFeeText;
	private MyEditText et_zip_code;
	LinearLayout lvheaderATM;
	/**
	 * getRequestStatus shows the loading spinner only when this is true; the poll runnable sets it
	 * false, so status polls run without a spinner.
	 */
	boolean isProgressVisible;

	/**
	 * True while the main request panels are showing and false after switching to the how-to or
	 * ATM list view; backMenuHandle uses it to decide whether to restore the main view.
	 */
	boolean isBackPressed;
	/**
	 * Handler and runnable for the 5-second status poll scheduled in onRequestStatusTrue; onResume
	 * re-posts the runnable and onDestroy removes it.
	 */
	Handler handler = new Handler();
	Runnable runnable;
	/**
	 * Credential used for the last submit, either typed or decrypted from preferences; a
	 * successful status response stores it encrypted under "Pin".
	 */
	String value = "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Must be set before initViews, which passes it to ChannelColor and getSharedPreferences.
		activity = super.getActivity();
		View view = inflater.inflate(R.layout.fragment_atm_transactions, container, false);
		Constants.setHeaderContent(activity, view, 0);
		initViews(view);
		// Status and markup-fee calls are both fired here; their results arrive later on the event
		// bus once onStart has registered this fragment.
		getRequestStatus();
		getAtmMarkupFee();
		setOnClickListener();
		setHowToUseText();
		setLocationCallBack();
		// The locate button starts disabled and is only enabled by a location fix or by checking
		// the zip code box.
		disableLocationButton();
		currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
				Locale.getDefault()).format(new Date());
		return view;
	}

	private void setLocationCallBack()
	{
		// One-shot listener: each location in a batch overwrites lat/lon, so the last one wins. It
		// then enables the locate button and removes itself, so no further fixes arrive until
		// setUpLocationListener runs again.
		locationCallback = new LocationCallback(){
			@Override
			public void onLocationResult(LocationResult locationResult)
			{

				// A null result leaves lat/lon and the button state unchanged.
				if (locationResult == null)
				{
					return;
				}
				for (Location location : locationResult.getLocations()) {
					lat = String.valueOf(location.getLatitude());
					lon = String.valueOf(location.getLongitude());
					enableLocationButton();
					fusedLocationProviderClient.removeLocationUpdates(locationCallback);
				}

			}
		};
	}

	/**
     * Initialize views
     * @param v
     */
	private void initViews(View v)
	{
		// Finds and styles every view. The ATM_Dashboard preference equal to "0" hides the header;
		// a missing preference reads as "" and keeps it visible.
		lvheaderATM= (LinearLayout) v.findViewById(R.id.lvheaderATM);
		if(Info.getPreferenceItem(getActivity(),"ATM_Dashboard","").equalsIgnoreCase("0"))
		{
			lvheaderATM.setVisibility(View.GONE);
		}
		et_amtWithdraw = (MyEditText) v.findViewById(R.id.et_amtWithdraw);
		txt_how_to_use = (MyTextView) v.findViewById(R.id.howToUseText);
		txt_page_title = (MyTextView) v.findViewById(R.id.pageTitle);
		txt_page_title.setText(R.string.IDS_Atm_transactions);
		tv_locateATM = (MyTextView) v.findViewById(R.id.tv_locateATM);
		tv_locateATM.setText(getString(R.string.IDS_Locate_ATMS) + ":");
		atm_list_recycler = (RecyclerView) v.findViewById(R.id.atmList);
		submit_request_layout = (LinearLayout) v.findViewById(R.id.submitRequestLayout);
		cancel_request_layout = (LinearLayout) v.findViewById(R.id.cancelRequestLayout);
		atm_layout = (LinearLayout) v.findViewById(R.id.atmLayout);
		how_to_use_layout = (LinearLayout) v.findViewById(R.id.howToUseLayout);
		btn_submit_request = (Button) v.findViewById(R.id.submitRequestButton);
		ChannelColor.dynamicBackgroundResource(btn_submit_request, activity);
		btn_locate_atm = (Button) v.findViewById(R.id.locateATMButton);
		ChannelColor.dynamicBackgroundResource(btn_locate_atm, activity);
		btn_how_to_use = (Button) v.findViewById(R.id.howToUseButton);
		btn_cancel_request = (Button) v.findViewById(R.id.cancelRequestButton);
		ChannelColor.dynamicBackgroundResource(btn_cancel_request, activity);
		btn_close = (ImageView) v.findViewById(R.id.closeIcon);
		scrollView= (NestedScrollView) v.findViewById(R.id.atmTransactionsScrollView);
		current_status = (MyTextView) v.findViewById(R.id.currentStatus);
		approve_code = (MyTextView) v.findViewById(R.id.approveCode);
		markupFeeText = (MyTextView) v.findViewById(R.id.markupFee);

		tv_maxperLimit = (MyTextView) v.findViewById(R.id.tv_maxperLimit);
		// This preference file holds the encrypted "Pin" entry written in onEventMainThread and
		// read by the fingerprint receiver.
		sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);

		try
		{
			// The limit text fills two placeholders in one template. With stored values "500" and
			// "1000", [MAX_AMOUNT] becomes 500 and [DAILY_LIMIT] becomes 1000; missing preferences
			// insert "". A failure is only logged, so the rest of the views still initialise.
			String maxPerTransactionLimit = Info.getPreferenceItem(getActivity(),"atmMaxPerTransLimit","");
			String maxPerTransactionLimitStringTemplate = getString(R.string.IDS_ATM_CASH_OUT_TRANSACTION_DAILY_LIMIT);
			String maxPerTransactionLimitString = maxPerTransactionLimitStringTemplate.replace("[MAX_AMOUNT]", maxPerTransactionLimit);

			String maxDailyLimit = Info.getPreferenceItem(getActivity(),"atmDailyLimit","");
			String maxLimitDisplay = maxPerTransactionLimitString.replace("[DAILY_LIMIT]", maxDailyLimit);
			tv_maxperLimit.setText(maxLimitDisplay);
		}
		catch(Exception e)
			{
				e.printStackTrace();
			}
		validity = (MyTextView) v.findViewById(R.id.validity);

		current_location_checkbox = (CheckBox) v.findViewById(R.id.currentLocationCheckbox);
		zip_code_checkbox = (CheckBox) v.findViewById(R.id.zipCodeCheckbox);
		et_zip_code = (MyEditText) v.findViewById(R.id.zipCodeEditText);
		layout_zip_code = (LinearLayout) v.findViewById(R.id.zipCodeLayout);
		lvATMTransaction = (LinearLayout) v.findViewById(R.id.lvATMTransaction);
		// Always show zip code
		layout_zip_code.setVisibility(View.VISIBLE);
	}
	/**
	 * Unchecking fires the checkbox listener with false, which only clears isUsedCurrentLocation;
	 * it does not stop location updates.
	 */
	public void setCurrentLocationCheckToFalse(){
		current_location_checkbox.setChecked(false);
	}
	private void setOnClickListener()
	{
		btn_submit_request.setOnClickListener(this);
		btn_how_to_use.setOnClickListener(this);
		btn_locate_atm.setOnClickListener(this);
		btn_close.setOnClickListener(this);
		btn_cancel_request.setOnClickListener(this);
		// Checking the box leaves the locate button disabled in all three branches. Only the
		// branch with permission and location services on starts updates, and the first fix then
		// enables the button through the callback. Unchecking only records the flag.
		current_location_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				isUsedCurrentLocation = isChecked;
				if(isChecked){
					if (isLocationPermissionGranted()) {
						if (((MainActivity)getActivity()).isLocationEnabled()) {
							setUpLocationListener();
							disableLocationButton();
						}else {
							disableLocationButton();
							((MainActivity) getActivity()).showGPSNotEnabledDialog();
						}
					}else {
						disableLocationButton();
						((MainActivity) getActivity()).requestLocationPermission();
					}
				}
			}
		});

		// Checking enables the locate button at once and makes the zip field editable; unchecking
		// only locks the field and leaves the button in its current state.
		zip_code_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				isUsedZipCode = isChecked;
				if(isChecked){
					enableLocationButton();
					et_zip_code.setEnabled(true);
					et_zip_code.setFocusable(true);
					et_zip_code.setClickable(true);
					et_zip_code.setFocusableInTouchMode(true);
				}
				else{
					et_zip_code.setFocusable(false);
					et_zip_code.setEnabled(false);
				}
			}
		});
	}
	// Opens the ATM location list for the found ATMs
	private void setATMListRecycler(ArrayList<ATMLocationModel> atmLocationCashOutList ) {
		// The found list reaches ATMLocationListFragment through the static
		// Info.atmLocationCashOutList rather than the bundle; the bundle only carries type "2".
		Info.atmLocationCashOutList = atmLocationCashOutList;
		Bundle bundle = new Bundle();
		bundle.putString("type","2");
		Fragment fragment = new ATMLocationListFragment();
		fragment.setArguments(bundle);
		Constants.menuActon(fragment,activity);
	}

	/**
	menu action
	 * @param contentFragment
     */
	public void menuActon(Fragment contentFragment) {
		// Replaces the content of frame_container and adds it to the back stack under the
		// fragment's simple class name, so back returns to this screen; a null fragment is
		// ignored.
		if (contentFragment == null) {
			return;
		}
		FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, contentFragment, contentFragment.getClass()
				.getSimpleName());
		fragmentTransaction.addToBackStack(contentFragment.getClass().getSimpleName());
		fragmentTransaction.commit();

	}

	private void setHowToUseText(){
		// Fixed HTML instructions rendered through Html.fromHtml, with font color attributes
		// highlighting the button and field names.
		String html = "<p>"+
				"<b>To make a cash withdrawal:</b>"
				+" In the <b><font color=#0080FF>Request Withdrawal</font></b> section, "
				+ "enter the amount you would like to withdraw from your mobile wallet account "
				+ "and click the <b><font color=#0067dc>Submit Request</font></b> button."
				+ "</p>"
				+"<p>"
				+"If you have enough funds in your mobile wallet account for the requested amount, "
				+ "plus the transaction fee, the <b><font color=#0067dc>Current Request Status</font></b>"
				+ " should display <b><font color=#0067dc>APPROVED</font></b> and a 8 digit code. "
				+ "That code is good for one hour."
				+ "</p>"
				+"<p>"
				+"Go to an approved ATM. If you do not know the location of an approved ATM near you fill "
				+ "out the <b><font color=#0067dc>Locate Nearby ATMs</font></b> and click the <b><font color=#0067dc>Locate ATMs</font></b> "
				+ "button. You will be shown a list of up to 10 ATMs closest to you."
				+ "</p>"
				+"<p>"
				+"Once at the ATM, enter your mobile wallet number and the 8 digit code that is "
				+ "displayed in the <b><font color=#0067dc>Current Request Status</font></b>. If there are still sufficient funds "
				+ "to cover your withdrawal and the a fee you will be asked to confirm the amount"
				+ " you had requested."
				+ "</p>"
				+"</p>"
				+"<p>"
				+"Upon confirmation, your funds will be disburssed to you."
				+ "</p>";
		txt_how_to_use.setText(Html.fromHtml(html));
	}

	public boolean isLocationPermissionGranted() {
		// Only fine location is checked; coarse-only permission counts as not granted.
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Event bus registration is paired with onStop, so service results that arrive while
		// stopped are not delivered to this fragment.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onStop() {
		super.onStop();
		// The fingerprint receiver stays registered only between onResume and onStop, so a
		// broadcast submits a request only while this screen is in front.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		EventBus.getDefault().unregister(this);
		if (fusedLocationProviderClient != null && locationCallback != null)
		{
			// Stops location updates while the screen is hidden; onResume restarts them if the
			// current-location box was in use.
			fusedLocationProviderClient.removeLocationUpdates(locationCallback);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// If location services were turned off while away, a shared flag is set to "1" and the box
		// is unchecked; otherwise a still-checked box restarts updates.
		if(isUsedCurrentLocation && !isLocationEnabled()){
			Info.checkGragmentCall="1";
			current_location_checkbox.setChecked(false);
		}else if(isUsedCurrentLocation){
			setUpLocationListener();
		}
		try
		{
			// Resumes the status poll 5 seconds later if a poll was ever scheduled.
			if (runnable != null)
			{
				handler.postDelayed(runnable, 5000);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Unregistering before registering keeps repeated onResume calls from adding the same
		// receiver twice.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
				new IntentFilter("Add_Edit_FingerPrint"));
	}

	public boolean isLocationEnabled() {
		// Location counts as enabled when either the GPS or the network provider is on.
		LocationManager lm = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
		return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
				lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// "withFingerprint" means the user authenticated with a fingerprint, so the stored
			// encrypted credential is decrypted and used. Any other message is taken as the typed
			// credential itself. Both paths submit the amount currently in the field.
			String message = intent.getStringExtra("message");
			if(message.equalsIgnoreCase("withFingerprint")){
				Utils utils = new Utils(activity);
				value = utils.decryptInfo(sharedPreferences.getString("Pin",""));
				LogFile.d("receiver", "Got message: " + message);
			}else {
				value = message;
			}
			submitRequest(value,et_amtWithdraw.getText().toString().trim());
		}
	};

	/**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
	@Override
	public void onClick(View view)
	{
		// The submit branch only checks that the amount is non-empty; the multiple-of-20 rule is
		// enforced later in submitRequest, after authentication.
		switch (view.getId())
		{
			case R.id.submitRequestButton:

				if (et_amtWithdraw.getText().toString().trim().equals(""))
				{
					Toast.makeText(activity, getString(R.string.IDS_ENTER_AMOUNT), Toast.LENGTH_LONG)
							.show();
				}
				else
				{
					((MainActivity)activity).setShippingFingerPrint();
				}
				break;

			// Showing the instructions sets isBackPressed false, so the next backMenuHandle call
			// restores the main panels instead of leaving the screen.
			case R.id.howToUseButton:
				isBackPressed = false;
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				atm_list_recycler.setVisibility(View.GONE);
				submit_request_layout.setVisibility(View.GONE);
				cancel_request_layout.setVisibility(View.GONE);
				atm_layout.setVisibility(View.GONE);
				how_to_use_layout.setVisibility(View.VISIBLE);
				break;

			case R.id.locateATMButton:
				String zipCode = et_zip_code.getText().toString().trim();
				// Both boxes checked sends coordinates and zip together, but only once a zip code
				// is entered. Neither checked shows an error. Otherwise only the chosen criterion
				// is sent, and the other is passed as empty strings.
				if(isUsedCurrentLocation && isUsedZipCode){
					if (zipCode.equals(""))
					{
						Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT)
								.show();
					}
					else
					{
						getCashOutATMLocations(lat, lon, zipCode);
					}

				}
				else if(!isUsedCurrentLocation && !isUsedZipCode){
					Toast.makeText(activity, getString(R.string.IDS_LOCATION_SEARCH_ERROR), Toast.LENGTH_SHORT).show();
				}
				else{

					if(isUsedCurrentLocation){
					// No fix has arrived yet, for example because permission was refused or the
					// first callback has not fired, so the search is not sent.
					if(lat == null && lon == null){
						Constants.showInfoDialogWithOk(getActivity(), "",activity.getString(R.string.IDS_UNABLE_TO_GET_LOCATION)+" mwallet", 0, new DialogOkClickSuccess() {
							@Override
							public void onOkClicked() {
							}
						});
						return;
					}
						// Resets a shared permission flag to "0" before searching by coordinates.
						Info.dontAskAgainLocationPermission = "0";
					getCashOutATMLocations(lat, lon, "");
					}
					else{
						if (zipCode.equals(""))
						{
							Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT)
									.show();
						}
						else
						{
							getCashOutATMLocations("", "", zipCode);
						}
					}
				}
				break;

			case R.id.closeIcon:
				// Closing the instructions re-fetches the status, and its response restores the
				// panels that match the request state.
				getRequestStatus();
				break;

			case R.id.cancelRequestButton:
				// Cancellation is confirmed in a dialog before updateRequestStatus is called.
				popView();
				break;

			default:
				break;
		}
	}


	public void setUpLocationListener() {
		// Creates a fresh client on each call and asks for high-accuracy updates with zero
		// interval. The callback removes itself after the first batch, so in effect this is a
		// single fix. Updates are delivered on the calling thread's looper, which is the main
		// looper when this runs from UI events and onResume.
		fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
		LocationRequest locationRequest = new LocationRequest()
				.setInterval(0)
				.setFastestInterval(0)
				.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
	}

	public void popView()
	{
		// The dialog is built only once, but its listeners are attached again on every call. OK
		// cancels the request using the stored referenceId. The isShowing check stops a double tap
		// from showing it twice.
		if (dialog == null)
		{
			dialog = new Dialog(activity, R.style.CustomDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_cancelbox);
		}
		MyTextView textViewError = (MyTextView) dialog.findViewById(R.id.tv_Ok);
		MyTextView textViewcancel = (MyTextView) dialog.findViewById(R.id.tvCancel);
		MyTextView textViewTitle = (MyTextView) dialog.findViewById(R.id.tvMessage);
			textViewTitle.setText(getString(R.string.IDS_CANCEL_REQUEST_DESC));
		textViewError.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				updateRequestStatus();
			}
		});
		textViewcancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		if (!dialog.isShowing())
		{
			dialog.show();
		}
	}

	private void showConfirmationDialog(){

		// AlertDialog version of the cancel confirmation: Yes cancels the request through
		// updateRequestStatus, and No only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(getString(R.string.IDS_TOUCH_ID));
		builder.setMessage(getString(R.string.IDS_CANCEL_REQUEST_DESC));
		builder.setCancelable(false)
				.setPositiveButton(getString(R.string.IDS_YES),
						(dialog, id) -> {
							dialog.cancel();
							updateRequestStatus();
						})
				.setNegativeButton(getString(R.string.IDS_NO),
						(dialog, id) -> dialog.cancel());
		AlertDialog alert = builder.create();
		alert.show();
	}

	public boolean backMenuHandle() {
		boolean isHandle = true;
		// Since adapter is null in every assignment here, the condition reduces to !isBackPressed.
		// Example: after tapping How to use, the first back press returns false, resets the title
		// and re-fetches the status; the next back press returns true.
		if (((adapter == null && isBackPressed) == false)){
			isHandle = false;
			isBackPressed = true;
			txt_page_title.setText(R.string.IDS_Atm_transactions);
			getRequestStatus();
			adapter = null;
		}
		else
		{
			isBackPressed = true;
		}
		return  isHandle;

	}

	/**
     * An EventBus callback method, called on the main thread with the
     * result of a service call.
     * @param customEventObject
     */
	public void onEventMainThread(CustomEvent customEventObject)
	{
		// The markup-fee result does not dismiss the spinner; the spinner shown by getAtmMarkupFee
		// is left for another response, such as the status call started alongside it, to dismiss.
		if( !customEventObject.getToken().equalsIgnoreCase("ATM_MARKUP_FEE True")){

			Utils.dismissLoading(activity);
		}

		if (customEventObject.getToken().equalsIgnoreCase("REQUEST_FUNDS True"))
		{
		   onRequestFundsTrue(customEventObject);
		}
		else if (customEventObject.getToken().equalsIgnoreCase("REQUEST_STATUS True"))
		{
			// On a status response, a non-empty credential from the last submit is stored
			// encrypted under "Pin", so a later fingerprint submit can decrypt it in the receiver.
			if (!value.isEmpty())
			{
				SharedPreferences.Editor editor = sharedPreferences.edit();
				Utils utils = new Utils(activity);
				editor.putString("Pin", utils.encryptInfo(value));
				editor.apply();
			}
			onRequestStatusTrue(customEventObject);
		}
		else if (customEventObject.getToken().equalsIgnoreCase("UPDATE_REQUEST_STATUS True"))
		{
			onUpdateRequestTrue(customEventObject);

		}
		else if (customEventObject.getToken().equalsIgnoreCase("ATM_LOCATIONS True"))
		{
			OnLocateATMTrue(customEventObject);

		} else if (customEventObject.getToken().equalsIgnoreCase("ATM_LOCATIONS False"))
			{
				// A failed search shows a fixed no-location dialog rather than a server message.
				Utils.dismissLoading(activity);
				Constants.showInfoDialogWithOk(getActivity(), "",activity.getString(R.string.IDS_NO_LOCATION_FOUND), 0, new DialogOkClickSuccess() {
					@Override
					public void onOkClicked() {
					}
				});
			}
		else if (customEventObject.getToken().equalsIgnoreCase("ATM_MARKUP_FEE True"))
		{
			onATMMarkUpFeeTrue(customEventObject);
		}

	}
	private void onATMMarkUpFeeTrue(CustomEvent customEventObject){
		// The success flag is read from "success", and a missing or malformed flag counts as
		// failure. On success, the literal "$3.00" in the charge template is replaced with the
		// server's atmMarkupFee; for example, "$2.50" from the server yields the same sentence
		// with $2.50. On failure, the server's errorMessage is shown, or Info.response if the
		// server gave none. Info.response is then cleared so a stale message is not reused.
		JSONObject jsonObject;
		boolean success = false;
		try
		{
			success = customEventObject.getJsonObject().getBoolean("success");
		}
		catch (JSONException e)
		{
		}
		if (success)
		{
			jsonObject = customEventObject.getJsonObject();

			try
			{
				JSONObject data = jsonObject.getJSONObject("data");
				String markup = data.getString("atmMarkupFee");
				String text = getString(R.string.IDS_Withdraw_Charge);
				markup = text.replace("$3.00", markup);
				markupFeeText.setText(markup);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			String value = "";
			try
			{
				value = customEventObject.getJsonObject().getString("errorMessage");
			}
			catch (JSONException e)
			{

			}
			if (!(value.equalsIgnoreCase("")))
			{
				Info.response = value;
			}
			Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
		}
		Info.response = null;

	}
	private void OnLocateATMTrue(CustomEvent customEventObject){
		// Success with a non-empty list opens the list screen and resets the search inputs. An
		// empty list is reported like a failure, through errorMessage or the Info.response
		// fallback.
		boolean success = false;
		try
		{
			success = customEventObject.getJsonObject().getBoolean("success");
		}
		catch (JSONException e)
		{
		}
		if (success)
		{
			ArrayList<ATMLocationModel> atmLocationCashOutList ;
			// The shared list is emptied before parsing, so nothing from an earlier search remains
			// if parsing yields nothing.
			Info.atmLocationCashOutList.clear();
			atmLocationCashOutList = ATMLocationModel.listFromJson(customEventObject.getJsonObject());
			if(atmLocationCashOutList != null && atmLocationCashOutList.size() > 0) {
				txt_page_title.setText(R.string.IDS_ATM_Locations);
				setATMListRecycler(atmLocationCashOutList);
				isBackPressed = false;
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				atm_list_recycler.setVisibility(View.GONE);
				submit_request_layout.setVisibility(View.GONE);
				cancel_request_layout.setVisibility(View.GONE);
				how_to_use_layout.setVisibility(View.GONE);
				atm_layout.setVisibility(View.GONE);
				// Unchecking here fires both checkbox listeners: current location only clears its
				// flag, and zip code locks the zip field.
				current_location_checkbox.setChecked(false);
				zip_code_checkbox.setChecked(false);
				et_zip_code.setText("");
			}
			else {
				String value = "";
				try{

					value = customEventObject.getJsonObject().getString("errorMessage");
				}catch (JSONException e){

				}
				if(!(value.equalsIgnoreCase("")))
				{
					Info.response = value;
				}
				Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			String value = "";
			try{

				value = customEventObject.getJsonObject().getString("errorMessage");
			}catch (JSONException e){

			}
			if(!(value.equalsIgnoreCase("")))
			{
				Info.response = value;
			}
			Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
		}
		Info.response = null;
	}
	private void onRequestFundsTrue(CustomEvent customEventObject){

			// Success re-fetches the status, which shows the new authorization code. Failure shows
			// errorMessage in an alert, which is blank when the server sent none.
			boolean success = false;
			try
			{
				success = customEventObject.getJsonObject().getBoolean("success");
			}
			catch (JSONException e)
			{
			}
			if (success)
			{
				getRequestStatus();

			}
			else
			{
				String value = "";
				try{

					value = customEventObject.getJsonObject().getString("errorMessage");
				}catch (JSONException e){

				}
				if(!(value.equalsIgnoreCase("")))
				{
					Info.response = value;
				}
				new AlertDialog.Builder(activity)
						.setTitle("Alert")
						.setMessage(""+value)

						// Specifying a listener allows you to take an action before dismissing the dialog.
						// The dialog is automatically dismissed when a dialog button is clicked.
						.setPositiveButton(android.R.string.yes, (dialog, which) -> {
							dialog.cancel();
						})
						.show();
			}
			Info.response = null;
	}
		private void onRequestStatusTrue(CustomEvent customEventObject){
			// Marks the main view as active for backMenuHandle. A non-empty "data" object means a
			// request exists and fills the status panel; an absent, null or empty "data" object
			// means no request, so the submit panel is shown and polling stops.
			isBackPressed = true;
			JSONObject jsonObject;
			boolean success = false;
			try
			{
				success = customEventObject.getJsonObject().getBoolean("success");
			}
			catch (JSONException e)
			{
			}
			if (success)
			{
				jsonObject = customEventObject.getJsonObject();

				try
				{
					if (jsonObject.has("data") && !jsonObject.isNull("data") && jsonObject.getJSONObject("data").length() > 0)
					{
						JSONObject data = jsonObject.getJSONObject("data");

						String code = data.getString("authorizationCode");
						String status = data.getString("requestStatus");
						String validUntil = data.getString("validUntil");
						referenceId = data.getString("referenceId");
						hideCancelButton = data.getString("hideCancelButton");
						// The reference id is also saved to preferences under
						// ATM_TRANSACTION_REFERENCE_ID, as well as in the field used for
						// cancellation.
						Info.setPreferenceItem(activity, "ATM_TRANSACTION_REFERENCE_ID", referenceId);
						current_status.setText(status);
						approve_code.setText(code);
						validity.setText(validUntil);
						// The flag is compared as text, so only the string "true" in any letter
						// case hides the button.
						if (hideCancelButton.equalsIgnoreCase("true"))
						{
							btn_cancel_request.setVisibility(View.GONE);
						}
						else
						{
							btn_cancel_request.setVisibility(View.VISIBLE);
						}
						cancel_request_layout.setVisibility(View.VISIBLE);
						atm_layout.setVisibility(View.VISIBLE);
						submit_request_layout.setVisibility(View.GONE);
						how_to_use_layout.setVisibility(View.GONE);
						atm_list_recycler.setVisibility(View.GONE);
						// Poll the request status again while it is pending or approved
						handler = new Handler();
						// Each status response schedules the next poll, and the runnable
						// re-fetches only while the captured status is "" or "APPROVED". Example:
						// "APPROVED" triggers another call after 5 s, whose response schedules the
						// next one. Any other status makes the runnable do nothing, which ends the
						// chain.
						runnable = new Runnable()
						{
							@Override
							public void run()
							{
								if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("APPROVED"))
								{
									getRequestStatus();
									isProgressVisible = false;
								}
							}
						};

						handler.postDelayed(runnable, 5000);
					}
					else
					{
						cancel_request_layout.setVisibility(View.GONE);
						atm_layout.setVisibility(View.VISIBLE);
						submit_request_layout.setVisibility(View.VISIBLE);
						how_to_use_layout.setVisibility(View.GONE);
						atm_list_recycler.setVisibility(View.GONE);
						if (handler != null && runnable != null)
						{
							handler.removeCallbacks(runnable);
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					// A missing field, such as hideCancelButton, lands here and falls back to the
					// submit panel with polling stopped.
					cancel_request_layout.setVisibility(View.GONE);
					atm_layout.setVisibility(View.VISIBLE);
					submit_request_layout.setVisibility(View.VISIBLE);
					how_to_use_layout.setVisibility(View.GONE);
					atm_list_recycler.setVisibility(View.GONE);
					if (handler != null && runnable != null)
					{
						handler.removeCallbacks(runnable);
					}
				}
			}
			else
			{
				String value = "";
				try{

					value = customEventObject.getJsonObject().getString("errorMessage");
				}catch (JSONException e){

				}
				if(!(value.equalsIgnoreCase("")))
				{
					Info.response = value;
				}
				Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
			}
			Info.response = null;
	}

	private void onUpdateRequestTrue(CustomEvent customEventObject){
		// A successful cancel returns to the submit panel and clears the amount. A failure shows
		// errorMessage, or Info.response if the server gave none.
		boolean success = false;
		try
		{
			success = customEventObject.getJsonObject().getBoolean("success");
		}
		catch (JSONException e)
		{
		}
		if (success)
		{
			cancel_request_layout.setVisibility(View.GONE);
			atm_layout.setVisibility(View.VISIBLE);
			submit_request_layout.setVisibility(View.VISIBLE);
			et_amtWithdraw.setText("");
			how_to_use_layout.setVisibility(View.GONE);
			atm_list_recycler.setVisibility(View.GONE);
		}
		else
		{
			String value = "";
			try{

				value = customEventObject.getJsonObject().getString("errorMessage");
			}catch (JSONException e){

			}
			if(!(value.equalsIgnoreCase("")))
			{
				Info.response = value;
			}
			Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
		}
		Info.response = null;
	}
	/**
	 * Both OnItemSelectionTicket callbacks are empty; this screen does not react to item
	 * selection.
	 */
	@Override
	public <T> void getItem(T Model, String key) {
	}
	@Override
	public <T> void getItem1(T Model, T key)
	{

	}

	/**
	 * request status
	 */
	private void getRequestStatus()
	{
		// A GET with no body; its result comes back through the "REQUEST_STATUS" token.
		if(isProgressVisible)
		Utils.showLoading(getActivity());
		String request = UrlBuilder.getRequestStatus();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.GET, request, null, "REQUEST_STATUS");
	}
	/**
	 *
	 * @param value
	 */
	public void submitRequest(String value, String amount)
	{

		// Amounts must be whole multiples of 20: 60 is sent, while 50 only shows the
		// multiple-of-amount alert and makes no call.
		int convertedAmount = Integer.parseInt(amount);
		if (convertedAmount % 20 == 0)
		{
			// Rebuilding the string from the int normalises the text, so "060" is sent as "60".
			String requestedAmount = String.valueOf(convertedAmount);
			Utils.showLoading(getActivity());
			// A fresh timestamp is taken for each submit and sent together with the amount and
			// credential.
			currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
			JSONObject request = JsonBuilder.requestedAmount(requestedAmount, value, currentDateandTime);
			String requestFunds = UrlBuilder.requestFundsAmount();
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
					Request.Method.POST, requestFunds, request, "REQUEST_FUNDS");

		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(getString(R.string.IDS_AMOUNT_MULTIPLE));
			builder.setCancelable(false)
					.setPositiveButton(getString(R.string.IDS_OK),
							(dialog, id) -> {
								dialog.cancel();
							});
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	/**
	 * update request status
 	 */
	public void updateRequestStatus(){
		// Sends the referenceId stored by the last successful status response; the result arrives
		// as "UPDATE_REQUEST_STATUS".
		Utils.showLoading(getActivity());
		JSONObject request = JsonBuilder.referenceId(referenceId);
		String locateATM = UrlBuilder.updateRequestStatus();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
				Request.Method.POST, locateATM, request, "UPDATE_REQUEST_STATUS");
	}

	/**
	 * locate ATMs
	 * @param latitude
	 * @param longitude
	 * @param zipCode
     */
	public void getCashOutATMLocations(String latitude, String longitude, String zipCode){
		// Unused criteria arrive as empty strings from onClick; the result comes back through the
		// "ATM_LOCATIONS" token.
		Utils.showLoading(getActivity());
		JSONObject request = JsonBuilder.ATMLocations(latitude, longitude, zipCode, "10");
		String locateATM = UrlBuilder.getCashOutATMLocations();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
	    		Request.Method.POST, locateATM, request, "ATM_LOCATIONS");
	}

	private void getAtmMarkupFee(){
		// Shows the spinner, but the fee result handler does not dismiss it.
		Utils.showLoading(getActivity());
		String markupFee = UrlBuilder.getAtmMarkupFee();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.GET, markupFee, null, "ATM_MARKUP_FEE");
	}

	/**
	 * destroy request
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Unregisters the receiver a second time, after the unregister in onStop, and cancels any
		// pending status poll so it does not run after the fragment is gone.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		if (handler != null && runnable != null)
		{
			handler.removeCallbacks(runnable);
		}
	}

	public void enableLocationButton(){
		// Full opacity together with enabled and focusable marks the locate button as usable.
		btn_locate_atm.setAlpha(1.0f);
		btn_locate_atm.setFocusable(true);
		btn_locate_atm.setEnabled(true);
	}
	public void disableLocationButton(){
		// Alpha 0.3 dims the button so its disabled state is visible.
		btn_locate_atm.setAlpha(0.3f);
		btn_locate_atm.setFocusable(false);
		btn_locate_atm.setEnabled(false);
	}

}
