/*
 * Runs a screen for buying services for one wireless line: a monthly rate plan, a cash balance
 * item or a SIM card, paid with a saved card or a wallet. onCreateView builds the form, restores
 * the option last chosen from the purchase_services preference, and starts the requests. Every
 * request goes through the shared service call manager with a tag, and onEventMainThread takes
 * each answer by that tag and fills ratePlansList, accessoryList, cardList or
 * simCardAccessoriesList. The pickers read those lists and write the chosen row index into the
 * shared position field and the chosen card into wirelessCcID. Submit validates the form and asks
 * for confirmation; the chosen option's method then posts the order, and its answer shows an order
 * id and leaves the screen.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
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
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CellularCreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.RatePlanCashCard;
import com.brimevik.model.ReplenishRatePlans;
import com.brimevik.model.ReplenishWithCCMWResponse;
import com.brimevik.model.SimCardValueModel;
import com.brimevik.model.WirelessSimCardAccessoriesList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the picker fields and the submit button through onClick; the option field at
 * the top gets its own listener in onCreateView.
 */
public class ManageRatePlanFragment extends Fragment implements OnClickListener {

	/**
	 * Form fields; each option shows a different subset of them, switched by the visibility blocks
	 * in onCreateView and showDropDown.
	 */
	MyEditText ratePlanDropDown, dropdown_CashPlan, tvCarrier, tvCarrierName,
			amountToPay, et_SimAmount, et_phoneModel, et_makePhone;
	MyTextView dropdown_planOptions;
	public int count = 0;
	/**
	 * One field shared by the three picker methods that store their dialog here. Each call
	 * replaces it with a new dialog, and an item click dismisses whichever dialog the field holds
	 * at that moment.
	 */
	private Dialog dropDownDialog;
	/**
	 * Holds the credit card label, appended on each onCreateView. Callers pass it to the pickers
	 * only as the list whose size decides whether an adapter is set.
	 */
	private ArrayList<String> paymentModeList = new ArrayList<String>();
	/**
	 * cardList holds saved cards from the server plus rows added on the device, accessoryList
	 * holds cash balance items, and ratePlansList holds rate plans. Each is replaced as a whole
	 * when its response arrives.
	 */
	private ArrayList<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>(), accessoryList = new ArrayList<Map<String, Object>>(),
			ratePlansList = new ArrayList<Map<String, Object>>();
	/**
	 * Stays null until the SIM card accessories response arrives; both the success and the failure
	 * branch of that response assign it.
	 */
	private ArrayList<Map<String, Object>> simCardAccessoriesList;
	/**
	 * Index into the list last picked from: ratePlansList for a rate plan, accessoryList for a
	 * cash balance item, or simCardAccessoriesList for a SIM accessory. It is -1 until a pick,
	 * setData or a cash card response sets it. PayCashBuyMonth and payCash each read it against
	 * their own list.
	 */
	private int position = -1;
	private CheckBox resetPlanBox;
	private LinearLayout lvCarrier,lvSIMCardPlan, lvCarrierName;
	/**
	 * isReset is sent as the text "true" or "false". An empty wirelessCcID means no saved card is
	 * chosen. accessoryValue comes from the picked SIM accessory. dropdownValue holds one of the
	 * three option strings and decides which validation and which order call run.
	 */
	private String isReset = "false", wirelessCcID = "", accessoryValue = "", dropdownValue = "";
	private MyTextView resetText, paymentModeDropDown;
	private LinearLayout amountLayout;
	/**
	 * The three options in a fixed order; showDropDown maps index 0, 1 and 2 to monthly plan, cash
	 * balance and SIM cards.
	 */
	ArrayList<String> wirelessPlans=new ArrayList<String>();
	MyTextView heading_name;

	private String accessoryRetailPrice;
	private Activity activity;
	/**
	 * linkCardList holds the rows added on the device (wallet and link card) that the payment
	 * picker appends to cardList once; linkMwCardList holds only the wallet row.
	 */
	private ArrayList<Map<String, Object>> linkCardList = new ArrayList<Map<String, Object>>();
	private ArrayList<Map<String, Object>> linkMwCardList = new ArrayList<Map<String, Object>>();
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {

		// Cached so that dialogs, preferences and the response handlers all use the same host
		// activity.
		activity = super.getActivity();
		// Sends a local broadcast with action Header and a message extra, for receivers in the app
		// that react to this screen opening.
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		View view = inflater.inflate(R.layout.fragment_manage_rateplan,
				container, false);

		// Appended on every view creation, so after the first onCreateView the list always has at
		// least one entry.
		paymentModeList.add(activity.getString(R.string.IDS_CREDIT_CARD));
		// The wallet row is built only while its list is empty, so one fragment instance holds it
		// at most once.
		if (MainActivity.mWallet) {
			if (linkMwCardList.size() == 0) {
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("nameOnCard", activity.getString(R.string.IDS_MOBILE_WALLET));
				data.put("cardNumber",activity.getString(R.string.IDS_WIRELESS_DOT));
				linkMwCardList.add(data);

			}
		}
		ImageView dropdownIcon = (ImageView) view
				.findViewById(R.id.dropdown_icon);
		heading_name = (MyTextView) view.findViewById(R.id.heading_name);
		et_SimAmount = (MyEditText) view.findViewById(R.id.et_SimAmount);
		et_phoneModel = (MyEditText) view.findViewById(R.id.et_phoneModel);
		et_makePhone = (MyEditText) view.findViewById(R.id.et_makePhone);
		
		Constants.setRedAstericks(et_phoneModel, getString(R.string.IDS_WIRELESS_PHONE_MODEL));
		Constants.setRedAstericks(et_makePhone, getString(R.string.IDS_WIRELESS_PHONE_MAKE));
		
		dropdown_planOptions=(MyTextView)view.findViewById(R.id.dropdown_planOptions);
		heading_name.setVisibility(View.GONE);
		heading_name.setText(activity
				.getString(R.string.IDS_MANAGE_RATE_PLANS_SMALL));
		ratePlanDropDown = (MyEditText) view.findViewById(R.id.dropdown_rateplan);
		dropdown_CashPlan = (MyEditText) view.findViewById(R.id.dropdown_CashPlan);
		tvCarrierName = (MyEditText) view.findViewById(R.id.tvCarrierName);
		tvCarrier = (MyEditText) view.findViewById(R.id.tvCarrier);
		amountToPay = (MyEditText) view.findViewById(R.id.amount_to_pay_txt);
		paymentModeDropDown = (MyTextView) view
				.findViewById(R.id.dropdown_payment_mode);

		Constants.setRedAstericks(amountToPay,
				getString(R.string.amount_to_pay));
		Constants.setRedAstericks(ratePlanDropDown,
				getString(R.string.IDS_WIRELESS_SELECT_PLAN));
		Constants.setRedAstericks(tvCarrierName,
				getString(R.string.IDS_WIRELESS_SELECT_PLAN));
		Constants.setRedAstericks(tvCarrier,
				getString(R.string.IDS_WIRELESS_CARRIER_NAME));

		resetText = (MyTextView) view.findViewById(R.id.reset_description_text);
		resetPlanBox = (CheckBox) view.findViewById(R.id.reset_plan);
		amountLayout = (LinearLayout) view.findViewById(R.id.amount_pay_layout);
		lvCarrierName= (LinearLayout) view.findViewById(R.id.lvCarrierName);
		lvCarrier=(LinearLayout) view.findViewById(R.id.lvCarrier);
		lvSIMCardPlan=(LinearLayout) view.findViewById(R.id.lvSIMCardPlan);
		// Runs only on the first view of this fragment instance. It seeds the three options and
		// stores the monthly plan in purchase_services, so the restore block below picks the
		// monthly layout. On a later view of the same instance the list is kept, and the option
		// last stored by showDropDown is restored instead.
		if(wirelessPlans.size()==0){
			wirelessPlans.add(activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN));
			wirelessPlans.add(activity.getString(R.string.IDS_WIRELESS_ADD_CASH));
			wirelessPlans.add(activity.getString(R.string.IDS_WIRELESS_SIM_CARDS));
			dropdown_planOptions.setText(wirelessPlans.get(0));
			amountLayout.setVisibility(View.VISIBLE);
			lvCarrier.setVisibility(View.VISIBLE);
			amountToPay.setVisibility(View.VISIBLE);
			Info.setPreferenceItem(activity, "purchase_services", activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN));
		}
		MyButton subMit_btn = (MyButton) view.findViewById(R.id.submit_btn);
		subMit_btn.setTransformationMethod(null);
		// The payment field starts with the credit card label. With an empty wirelessCcID, the
		// order methods send CC in that state.
		paymentModeDropDown.setText(paymentModeList.get(0));
		dropdown_planOptions.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDropDown();

			}
		});
		
		// When offline, only the alert shows and neither lines nor plans load. With a line stored
		// in LineNo, rate plans load at once. Otherwise WirelessLines fetches the lines first, and
		// its response stores the first line, including ActivationID, before it calls
		// GetMonthlyRatePlan.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			if (Info.getPreferenceItem(activity, "LineNo","").length() > 0) {
				Constants.setHeaderWithNoDropDown(activity, view, 2);
					GetMonthlyRatePlan();
			} else {
				WirelessLines();
			}
		}

		// Runs outside the connectivity check, so saved cards are requested even when the alert
		// above was shown.
		GetCellularAllCreditCards();
		
		dropdownIcon.setOnClickListener(this);
		ratePlanDropDown.setOnClickListener(this);
		dropdown_CashPlan.setOnClickListener(this);
		tvCarrierName.setOnClickListener(this);
		paymentModeDropDown.setOnClickListener(this);
		subMit_btn.setOnClickListener(this);

		ChannelColor.dynamicBackgroundResource(subMit_btn, activity);

		// Tracks the reset choice sent with a monthly plan order; the box is shown only for plans
		// whose flag allows resets.
		resetPlanBox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// When offline, neither the confirmation nor the isReset change happens,
						// while the box keeps its new checked state.
						if (!Connection.CheckInternet(activity)) {
							Connection.showAlert(activity);
						} else if (isChecked) {
							// Asks for confirmation. Cancel unchecks the box, which runs this
							// listener again with false and sets isReset back to "false".
							showAlert(1);
							isReset = "true";
						} else {
							isReset = "false";
						}
					}
				});

		// Restores the layout for the option stored in purchase_services. If the stored text
		// matches none of the three options, the layout keeps its defaults and dropdownValue stays
		// empty, so submit goes through monthlyPlanValidation.
		if (Info.getPreferenceItem(activity, "purchase_services", "")
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN))) {
			dropdown_planOptions.setText(wirelessPlans.get(0));
			lvCarrier.setVisibility(View.VISIBLE);
			lvCarrierName.setVisibility(View.GONE);
			lvSIMCardPlan.setVisibility(View.GONE);
			et_SimAmount.setVisibility(View.GONE);
			amountLayout.setVisibility(View.VISIBLE);
			amountToPay.setVisibility(View.VISIBLE);
			ratePlanDropDown.setVisibility(View.VISIBLE);
			dropdown_CashPlan.setVisibility(View.GONE);
			dropdownValue=activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN);
			
		} else if (Info.getPreferenceItem(activity, "purchase_services", "")
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_WIRELESS_ADD_CASH))) {
			dropdown_planOptions.setText(wirelessPlans.get(1));
			lvCarrier.setVisibility(View.VISIBLE);
			lvCarrierName.setVisibility(View.GONE);
			et_SimAmount.setVisibility(View.GONE);
			lvSIMCardPlan.setVisibility(View.GONE);
			ratePlanDropDown.setVisibility(View.GONE);
			dropdown_CashPlan.setVisibility(View.VISIBLE);
			amountLayout.setVisibility(View.VISIBLE);
			amountToPay.setVisibility(View.VISIBLE);
			dropdownValue=activity.getString(R.string.IDS_WIRELESS_ADD_CASH);
			
		} else if (Info.getPreferenceItem(activity, "purchase_services", "")
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_WIRELESS_SIM_CARDS))) {
			// The SIM layout hides the reset controls and the amount fields and shows the
			// accessory picker, the SIM amount and the phone fields.
			dropdown_planOptions.setText(wirelessPlans.get(2));
			resetPlanBox.setVisibility(View.GONE);
			lvCarrier.setVisibility(View.GONE);
			lvCarrierName.setVisibility(View.VISIBLE);
			et_SimAmount.setVisibility(View.VISIBLE);
			lvSIMCardPlan.setVisibility(View.VISIBLE);
			ratePlanDropDown.setVisibility(View.GONE);
			dropdown_CashPlan.setVisibility(View.GONE);
			amountLayout.setVisibility(View.GONE);
			amountToPay.setVisibility(View.GONE);
			resetText.setVisibility(View.GONE);
			dropdownValue=activity.getString(R.string.IDS_WIRELESS_SIM_CARDS);
			
		}
		// SIM card accessories are fetched on every view creation, so the SIM option's picker has
		// data without showDropDown requesting it.
		SimCardAccessories();
		return view;
	}
	/**
	 * Type 0 confirms a purchase and, on OK, sends the order for the current option. Type 1
	 * confirms a plan reset. The dialog is built on the UI thread and cannot be dismissed without
	 * a button.
	 */
	private void showAlert(final int type) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				if(type==0){
					builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE));
				}else{
					// The reset question names the line stored in LineNo.
					builder.setMessage(activity.getString(R.string.IDS_MANAGE_RATE_PLAN_RESET_ALERT)+" "+Info.getPreferenceItem(activity, "LineNo", "")+"?\n"+activity.getString(R.string.reset_alert_part_2));
				}
				 

				builder.setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										if(type==0){
											// dropdownValue is set from the option strings; if
											// none matches, OK only closes the dialog and no order
											// is sent.
											if (dropdownValue.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN))) {
												PayCashBuyMonth();
											}  else if (dropdownValue.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_ADD_CASH))) {
												payCash();
											}else if (dropdownValue.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_SIM_CARDS))) {
												simActivation();
											}
										}else{
											// Sets the same value the checkbox listener already
											// set, so OK leaves the reset choice on.
											isReset = "true";
										}
										dialog.cancel();
									}
								})
						.setNegativeButton(activity.getString(R.string.IDS_CANCEL),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Only the reset confirmation undoes its checkbox on
										// cancel; cancelling a purchase just closes the dialog.
										if (type == 1) {
											resetPlanBox.setChecked(false);
										}
										dialog.cancel();

									}
								});
				builder.create().show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each picker gets the list it shows; paymentModeList goes along only as the list whose
		// size is checked.
		switch (v.getId()) {
		case R.id.dropdown_planOptions:
			showDropDownCashBalanceDialog(paymentModeList, "SIM_CARD", accessoryList);
			break;
		case R.id.dropdown_rateplan:
			showDropDownDialog(paymentModeList, "Rateplan", ratePlansList);
			break;
		case R.id.dropdown_CashPlan:
			 showDropDownCashBalanceDialog2(paymentModeList, "addCash", accessoryList);
			break;
		case R.id.dropdown_payment_mode:
			showDropDownCashBalanceDialog2(paymentModeList, "CashMode", cardList);
			break;
		case R.id.tvCarrierName:
			showDropDownCashBalanceDialog2(paymentModeList, "simCardAccessories", simCardAccessoriesList);
			break;
		// The SIM option is checked by simValidation and every other option by
		// monthlyPlanValidation. Passing either only opens the confirmation, and the order is sent
		// from its OK button.
		case R.id.submit_btn:
			if (!Connection.CheckInternet(activity)) {
				Connection.showAlert(activity);
			} else {
				if (dropdownValue.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_SIM_CARDS))) {
					if (simValidation())
			 		{
						showAlert(0);
			 		}
				} else {
					if (monthlyPlanValidation()) {
						showAlert(0);
					}
				}
			}
			break;
		}
	}


	/**
	 * Shows plain strings when type is Payment, and otherwise the ratePlan rows through
	 * ManageRatePlanAdapter in Manage mode. onClick calls it with Rateplan and ratePlansList.
	 */
	private void showDropDownDialog(final ArrayList<String> dropDownList,
			final String type, final ArrayList<Map<String, Object>> ratePlan) {

		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView titleText = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		if (type.equalsIgnoreCase("Payment")) {
			titleText.setText(activity.getString(R.string.select_payment_mode));
			// The size check is made on dropDownList, not on the rows. paymentModeList is never
			// empty after onCreateView, so the adapter is set even when ratePlan has no rows.
			if (dropDownList.size() > 0) {
				UsageHistoryDropDownAdapter dropDownAdapter = new UsageHistoryDropDownAdapter(
						activity, dropDownList);
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		} else {
			titleText.setText(activity.getString(R.string.IDS_SELECT_PLAN));
			if (dropDownList.size() > 0) {
				ManageRatePlanAdapter dropDownAdapter = new ManageRatePlanAdapter(
						activity, ratePlan, "Manage");
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		}
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (type.equalsIgnoreCase("Payment")) {
					paymentModeDropDown.setText(dropDownList.get(arg2));
				} else {
					// The index is stored against ratePlan, but the lines below read ratePlansList
					// at the same index; onClick passes ratePlansList as ratePlan, so both are the
					// same list there.
					position = arg2;
					ratePlanDropDown.setText(ratePlan.get(arg2)
							.get("RatePlanName").toString());
				
					// An amount that is exactly "$" or empty hides the amount layout. Any other
					// text is shown as the amount to pay, together with the row's carrier name.
					if (!ratePlansList.get(arg2).get("amount").toString()
							.equalsIgnoreCase("$")
							&& (ratePlansList.get(arg2).get("amount")
									.toString().length() != 0)) {
						amountLayout.setVisibility(View.VISIBLE);
						lvCarrier.setVisibility(View.VISIBLE);
						amountToPay.setText(ratePlansList.get(arg2)
								.get("amount").toString());
						tvCarrier.setText(ratePlansList.get(arg2)
								.get("carrierName").toString());
					} else {
						amountLayout.setVisibility(View.GONE);
					}
					// The flag is String.valueOf of the plan's reset setting, so "true" matches
					// "True" case-insensitively and shows the reset box and its text.
					if (ratePlansList.get(arg2).get("flag").toString()
							.equalsIgnoreCase("True")) {
						resetPlanBox.setVisibility(View.VISIBLE);
						resetText.setVisibility(View.VISIBLE);
					} else {
						resetPlanBox.setVisibility(View.GONE);
						resetText.setVisibility(View.GONE);
					}

				}
				dropDownDialog.dismiss();
			}

		});
		dropDownDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen as resumed to AppData; onPause reports the matching pause.
		AppData.activityResumed();
	}

	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
	}

	/**
	 * Counts '#' characters in the message; for example "a#b##" gives 3, and an empty string gives
	 * 0.
	 */
	private int countNoOfMessage(String message) {
		int messageCount = 0;
		for (int i = 0; i < message.length(); i++) {
			char c = message.charAt(i);
			if (c == '#')
				messageCount++;
		}
		return messageCount;
	}

	/**
	 * Shows the order id from a successful order. OK pops the back stack, so this screen closes
	 * once an order goes through. The id is empty when the response could not be parsed into an
	 * order.
	 */
	private void showAlert(final Activity activity, final String message) {

		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
				builder.setMessage(
						activity.getString(R.string.your_order_id) + " "+message).setCancelable(
						false).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								((FragmentActivity) activity)
										.getSupportFragmentManager()
										.popBackStack();
								dialog.cancel();

							}
						});
				builder.create().show();
			}
		});

	}

	/**
	 * Selects the line's current plan as if the user had picked it: the first row whose RateplanID
	 * equals its currentRatePlanId. With rows of IDs 5 and 7 and a current ID of 7, position
	 * becomes 1. When no row matches, position and the fields stay as they were.
	 */
	private void setData() {
		for (int i = 0; i < ratePlansList.size(); i++) {
			if (ratePlansList.get(i).get("RateplanID").toString()
					.equalsIgnoreCase(ratePlansList.get(i).get("currentRatePlanId").toString())) {
				position = i;
				ratePlanDropDown.setText(ratePlansList.get(i)
						.get("RatePlanName").toString());

					if (!ratePlansList.get(i).get("amount").toString()
							.equalsIgnoreCase("$")
							&& (ratePlansList.get(i).get("amount").toString().length() != 0)) {
						amountLayout.setVisibility(View.VISIBLE);
						amountToPay.setText(ratePlansList.get(i)
								.get("amount").toString());
						// position equals i at this point, so this reads the carrier from the
						// matched row.
						tvCarrier.setText(ratePlansList.get(position)
								.get("carrierName").toString());
					} else {
						amountLayout.setVisibility(View.GONE);
					}
					if (ratePlansList.get(i).get("flag").toString()
							.equalsIgnoreCase("True")) {
						resetPlanBox.setVisibility(View.VISIBLE);
						resetText.setVisibility(View.VISIBLE);
					} else {
						resetPlanBox.setVisibility(View.GONE);
						resetText.setVisibility(View.GONE);
					}
				
				break;
			}
		}
	}

	// ================= API CALL METHODS ====================// 
	private void WirelessLines() {
		// Fetches every line of the account. The LIST_OF_WIRELESS_LINES response stores them in
		// Info.wirelessLine_list and then calls GetMonthlyRatePlan.
		Utils.showLoading(activity);
		String url = UrlBuilder.getGetAllMDNs();
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"LIST_OF_WIRELESS_LINES");

	}

	/**
	 * Posts a monthly plan order for the line in LineMobileNo, with the reset choice and the
	 * chosen card. Its answer comes back under GET_ORDER_ID_WITH_MONTHLY_CARD.
	 */
	public void PayCashBuyMonth() {
		Utils.showLoading(activity);
		String paymentMode = "";
		// MW is sent only when the payment field no longer shows the credit card label and no
		// saved card is chosen, for example after picking the wallet row. A saved card pick sets
		// wirelessCcID and gives CC, and so does the untouched credit card label.
		if (!paymentModeDropDown.getText().toString()
				.equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD)) && wirelessCcID.equalsIgnoreCase("")) {
			paymentMode = "MW";
		} else {
			paymentMode = "CC";
		}
		// The rate plan ID and ItemID both come from the row at position, the last item row
		// picked in a dropdown or found by setData.
		JSONObject json = JsonBuilder.replenishMonth(Info.getPreferenceItem(activity, "LineMobileNo", ""),
				ratePlansList.get(position).get("RateplanID").toString(), paymentMode,
				ratePlansList.get(position).get("ItemID").toString(), "",
				isReset, wirelessCcID);
		String url = UrlBuilder.replenishMonth();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
						"GET_ORDER_ID_WITH_MONTHLY_CARD");

	}

	private void GetMonthlyRatePlan() {
		Utils.showLoading(activity);
		// Uses the ActivationID preference, which WirelessLines' response fills when no line was
		// stored yet.
		String getRatePlans = UrlBuilder.getReplenishRatePlans(Info.getPreferenceItem(activity, "ActivationID", null));
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getRatePlans,
						null, "GET_RATEPLANS");

	}

	// ========================= ON RECEIVING API DATA ======================= //
	@Override
	public void onStart() {
		super.onStart();
		// Registers for events while the fragment is started, so responses that arrive after
		// onStop are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Called by EventBus on the main thread because of its name. Each branch matches a tag used by
	 * this class followed by " True" or " False". A False branch shows the event's error message.
	 * A True branch still reads the JSON success flag, and a missing or non-boolean flag counts as
	 * failure. Info.response carries the message to show and is set back to null at the end of
	 * most True branches.
	 */
	public void onEventMainThread(CustomEvent event) {
		String response = "";
		if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);
			boolean success = false;

			try {
				// getBoolean throws JSONException when the key is missing or not a boolean, which
				// is handled here as a failed call.
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}

			if (success) {

				// Replaced before filling, so lines from an earlier response never remain.
				Info.wirelessLine_list = new ArrayList<>();
				ArrayList<AllMDNs> allMDNsLists = AllMDNs
						.listFromJson(event.getJsonObject());
				if (allMDNsLists != null && allMDNsLists.size() > 0) {

					for (AllMDNs items : allMDNsLists) {
						Map<String, Object> lines = new HashMap<>();
						lines.put("mobileNo", items.getMobileNumber());
						lines.put("formattedMobileNo",
								items.getFormatedMobileNumber());
						lines.put("activationId", items.getActivationId());
						lines.put("status", items.getStatusCode());
						lines.put("state", items.getDescription());

						Info.wirelessLine_list.add(lines);

					}

				}

			} else {
				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				Info.response = response;
				Info.wirelessLine_list = new ArrayList<>();
			}

			Utils.dismissLoading(activity);

			// The first line becomes the current line only when none is stored yet; an existing
			// LineNo choice is kept.
			if (Info.wirelessLine_list.size() > 0
					&& Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
				Info.setPreferenceItem(activity, "LineNo",
						Info.wirelessLine_list.get(0).get("formattedMobileNo")
								.toString());
				Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo")
						.toString());
				Info.setPreferenceItem(activity, "ActivationID",
						Info.wirelessLine_list.get(0).get("activationId")
								.toString());
				Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status")
						.toString());
				Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state")
						.toString());

			}
			// Called on both success and failure, so rate plans are requested with whatever
			// ActivationID is stored.
			GetMonthlyRatePlan();
		} else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_MONTHLY_CARD True")) {

			Utils.dismissLoading(activity);
			boolean success = false;
			String orderID = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}

			if (success) {
				// Reads the order id from the response; if parsing returns null, the success
				// dialog shows an empty id.
				ReplenishWithCCMWResponse obj = ReplenishWithCCMWResponse
						.from(event.getJsonObject());
				if (obj != null) {
					orderID = obj.getOrderID();
				}
				showAlert(activity, orderID);
			} else {
				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				Info.response = response;
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_MONTHLY_CARD False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_RATEPLANS True")) {

			Utils.dismissLoading(activity);
			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			
			if (success) {

			// Replaced on success and on failure alike, so a failed call leaves no plans from an
			// earlier response.
			ratePlansList = new ArrayList<>();
			ArrayList<ReplenishRatePlans> ratePlans = ReplenishRatePlans
						.listFromJson(event.getJsonObject());
				if (ratePlans != null && ratePlans.size() > 0) {

					for (ReplenishRatePlans items : ratePlans) {
						Map<String, Object> rateplans = new HashMap<>();
						String rateplanID = String.valueOf(items
								.getRatePlanId());
						String ratePlanName = items.getRatePlanName();
						String currentratePlanId = String.valueOf(items
								.getCurrentRatePlanId());
						String itemID = String.valueOf(items.getItemId());
						// The monthly fee is turned into text here and then read by the "$" and
						// empty checks in the rate plan picker and setData.
						String amount = String.valueOf(items.getMonthlyFee());
						String flag = String.valueOf(items
								.getAllowRatePlanResets());
						String carrierName = items.getCarrierName();
						
						rateplans.put("RateplanID", rateplanID);
						rateplans.put("RatePlanName", ratePlanName);
						rateplans.put("currentRatePlanId", currentratePlanId);
						rateplans.put("ItemID", itemID);
						rateplans.put("amount", amount);
						rateplans.put("flag", flag);
						rateplans.put("carrierName", carrierName);
						ratePlansList.add(rateplans);
					}

				}
				// Marks success in Info.response; the toast below then shows "success" if the call
				// succeeded but returned no plans.
				Info.response = "success";
			} else {
				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				Info.response = response;
				ratePlansList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			// With no plans, the message is shown and the screen is popped off the back stack,
			// because nothing can be ordered.
			if (ratePlansList.size() == 0) {
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			}
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_RATEPLANS False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_CASH_CARDS True")) {
			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			
			if (success) {
				// Only the success branch fills the list; the failure branch replaces it with an
				// empty one.
				accessoryList = new ArrayList<>();
				ArrayList<RatePlanCashCard> ratePlanCashCard = RatePlanCashCard
						.listFromJson(event.getJsonObject());
				if (ratePlanCashCard != null && ratePlanCashCard.size() > 0) {

					for (RatePlanCashCard items : ratePlanCashCard) {
						Map<String, Object> cashcards = new HashMap<>();
						String accessoryName = items.getAccessoryName();
						String itemID = String.valueOf(items.getItemId());
						String carrierName = String.valueOf(items.getCarrierName());
						String accessoryRetailPrice = String.valueOf(items.getAccessoryRetailPrice());
						
						cashcards.put("AccessoryName", accessoryName);
						cashcards.put("ItemID", itemID);
						cashcards.put("accessoryRetailPrice", accessoryRetailPrice);
						cashcards.put("carrierName", carrierName);
						accessoryList.add(cashcards);
					}

				}
				Info.response = "success";
			} else {
				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				Info.response = response;
				accessoryList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			if (accessoryList.size() == 0) {
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT)
						.show();
			} else {
				// Points position at the first cash item, so a later payCash indexes inside the
				// new list rather than with an index from another list.
				position = 0;
			}
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase("GET_CASH_CARDS False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_CELLULAR_CREDIT_CARD_ACC True")) {
			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			
			if (success) {
				// Both lists are replaced, so the next payment picker opening finds linkCardList
				// empty and appends the device rows to the new card list.
				cardList = new ArrayList<>();
				linkCardList = new ArrayList<>();
				ArrayList<CellularCreditCardsList> cardsList = CellularCreditCardsList
						.listFromJson(event.getJsonObject());
				if (cardsList != null && cardsList.size() > 0) {

					for (CellularCreditCardsList items : cardsList) {
						Map<String, Object> cards = new HashMap<>();
						cards.put("ccId", items.getCcId());
						cards.put("nickName", items.getNickName());
						cards.put("cardType", items.getCardType());
						cards.put("cardExpiry", items.getCardExpiry());
						cards.put("expired", items.getCardExpiry());
						cards.put("nameOnCard", items.getNameOnCard());
						cards.put("active", items.getActive());
						cards.put("cardNumber", items.getCardNumber());
						cardList.add(cards);
					}

				}
				Utils.dismissLoading(activity);

			} else {

				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				// An empty error text from the server falls back to the generic failure string, so
				// the toast is never blank.
				if (!response.equalsIgnoreCase("")) {
					Info.response = response;
				} else {
					Info.response = activity.getString(R.string.failure);

				}
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

			}
			Utils.dismissLoading(activity);
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase(
				"GET_CELLULAR_CREDIT_CARD_ACC False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_ORDER_ID_WITH_CASH_CARD True")) {

			Utils.dismissLoading(activity);
			boolean success = false;
			String orderID = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			
			if (success) {
				ReplenishWithCCMWResponse obj = ReplenishWithCCMWResponse
						.from(event.getJsonObject());
				if (obj != null) {
					orderID = obj.getOrderID();
				}
				showAlert(activity, orderID);
			} else {
				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				Info.response = response;
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"GET_ORDER_ID_WITH_CASH_CARD False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_SIM_CARD_ACCESSORIES True")) {

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}		
			
			if (success) {
				// Each entry keeps the accessory name, shown in the picker, and the value that
				// getSimCardInfo and simActivation send.
				simCardAccessoriesList = new ArrayList<>();
				ArrayList<WirelessSimCardAccessoriesList> accessoriesList = WirelessSimCardAccessoriesList
						.listFromJson(event.getJsonObject());
				if (accessoriesList != null && accessoriesList.size() > 0) {

					for (WirelessSimCardAccessoriesList items : accessoriesList) {
						Map<String, Object> accesories = new HashMap<>();

						accesories
								.put("accessoryName", items.getAccessoryName());
						accesories.put("accessoryValue",
								items.getAccessoryValue());
						simCardAccessoriesList.add(accesories);
					}

				}
				Utils.dismissLoading(activity);

			} else {

				response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");

				} catch (JSONException e) {
					response = "";
				}
				if (!response.equalsIgnoreCase("")) {
					Info.response = response;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
				simCardAccessoriesList = new ArrayList<>();

			}
			Utils.dismissLoading(activity);
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"GET_SIM_CARD_ACCESSORIES False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_SIM_CARD True")) {

			boolean success = false;

			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			
			if (success) {

				// Puts the total price returned for the picked accessory into the SIM amount
				// field.
				SimCardValueModel simCardValueModel = SimCardValueModel.fromJson(event.getJsonObject());
				if( simCardValueModel != null){
					String simAmount = simCardValueModel.getTotal();
					et_SimAmount.setText(simAmount);
				}
				Utils.dismissLoading(activity);

			} else {
				String errorMsg = "";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					errorMsg = "";
				}
				if (!errorMsg.equalsIgnoreCase("")) {
					Info.response = errorMsg;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				// Shows the error in a dialog whose OK does nothing more than close it.
				Constants.showInfoDialogWithOk(getActivity(),"", Info.response,
						0, new DialogOkClickSuccess() {
							@Override
							public void onOkClicked() {

							}
						});
			}
			Utils.dismissLoading(activity);
			Info.response = null;

		}else if (event.getToken().equalsIgnoreCase("GET_SIM_CARD False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		}else if (event.getToken().equalsIgnoreCase("SIM_ACTIVATION True")) {

			Utils.dismissLoading(activity);
			boolean success = false;
			String orderID = "";
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			// A successful SIM order shows its order id through the same dialog that closes the
			// screen.
			if (success) {
				ReplenishWithCCMWResponse obj = ReplenishWithCCMWResponse
						.from(event.getJsonObject());
				if (obj != null) {
					orderID = obj.getOrderID();
				}
				showAlert(activity, orderID);
			} else {
				String errorMsg = "";
				try {
					errorMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					errorMsg = "";
				}
			
				Info.response = errorMsg;
				Constants.showInfoDialogWithOk(getActivity(),"", Info.response,
						0, new DialogOkClickSuccess() {
							@Override
							public void onOkClicked() {

							}
						});

			}
			Utils.dismissLoading(activity);
			Info.response = null;

		}else if (event.getToken().equalsIgnoreCase("SIM_ACTIVATION False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		}
	}

	/**
	 * Option picker for the three services. Its dialog is a local variable, so it does not replace
	 * the shared dropDownDialog used by the other pickers.
	 */
	private void showDropDown() {

		final Dialog dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView titleText = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		titleText.setText(activity.getString(R.string.IDS_SELECT));
			UsageHistoryDropDownAdapter dropDownAdapter = new UsageHistoryDropDownAdapter(
					activity, wirelessPlans);
			listView.setAdapter(dropDownAdapter);
			dropDownAdapter.notifyDataSetChanged();
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				dropdown_planOptions.setText(wirelessPlans.get(pos));
				// Turns the zero-based index into "1", "2" or "3"; for example, tapping the first
				// row gives "1", the monthly plan.
				String position = String.valueOf(pos + 1);
				// The monthly plan clears every field of all three options so values from another
				// option are not sent.
				if (position.equalsIgnoreCase("1")) {
					ratePlanDropDown.setText("");
					amountToPay.setText("");
					tvCarrier.setText("");
					tvCarrierName.setText("");
					et_makePhone.setText("");
					et_phoneModel.setText("");
					et_SimAmount.setText("");
					
					Constants.setRedAstericks(amountToPay, getString(R.string.amount_to_pay));
					Constants.setRedAstericks(ratePlanDropDown, getString(R.string.IDS_WIRELESS_SELECT_PLAN));
					Constants.setRedAstericks(tvCarrier, getString(R.string.IDS_WIRELESS_CARRIER_NAME));
					
					lvCarrier.setVisibility(View.VISIBLE);
					lvCarrierName.setVisibility(View.GONE);
					lvSIMCardPlan.setVisibility(View.GONE);
					et_SimAmount.setVisibility(View.GONE);
					amountLayout.setVisibility(View.VISIBLE);
					amountToPay.setVisibility(View.VISIBLE);
					ratePlanDropDown.setVisibility(View.VISIBLE);
					dropdown_CashPlan.setVisibility(View.GONE);
					dropdownValue=activity.getString(R.string.IDS_WIRELESS_BUY_MONTHLY_PLAN);
					
					// Each branch stores the choice in purchase_services, which onCreateView
					// restores when the view is built again.
					Info.setPreferenceItem(activity, "purchase_services", dropdownValue);
				} else if (position.equalsIgnoreCase("2")) {
					
					amountToPay.setText("");
					
					dropdown_CashPlan.setText("");
					tvCarrier.setText("");
					
					tvCarrierName.setText("");
					et_makePhone.setText("");
					et_phoneModel.setText("");
					et_SimAmount.setText("");
					
					Constants.setRedAstericks(amountToPay, getString(R.string.amount_to_pay));
					Constants.setRedAstericks(dropdown_CashPlan, getString(R.string.IDS_WIRELESS_SELECT_PLAN));
					Constants.setRedAstericks(tvCarrier, getString(R.string.IDS_WIRELESS_CARRIER_NAME));
					
					// Cash balance items are fetched each time this option is chosen; their
					// response resets position to 0.
					GetAccessoryList();
					lvCarrier.setVisibility(View.VISIBLE);
					lvCarrierName.setVisibility(View.GONE);
					et_SimAmount.setVisibility(View.GONE);
					lvSIMCardPlan.setVisibility(View.GONE);
					ratePlanDropDown.setVisibility(View.GONE);
					dropdown_CashPlan.setVisibility(View.VISIBLE);
					amountLayout.setVisibility(View.VISIBLE);
					amountToPay.setVisibility(View.VISIBLE);
					dropdownValue=activity.getString(R.string.IDS_WIRELESS_ADD_CASH);
					Info.setPreferenceItem(activity, "purchase_services", dropdownValue);
				} else if (position.equalsIgnoreCase("3")) {
					
					// The SIM option keeps the accessory, phone and SIM amount fields as they
					// were; its accessory list was loaded in onCreateView.
					amountToPay.setText("");
					tvCarrier.setText("");
					
					Constants.setRedAstericks(et_SimAmount, getString(R.string.amount_to_pay));
					Constants.setRedAstericks(tvCarrierName, getString(R.string.IDS_WIRELESS_SELECT_PLAN));
					Constants.setRedAstericks(tvCarrier, getString(R.string.IDS_WIRELESS_CARRIER_NAME));
					
					resetPlanBox.setVisibility(View.GONE);
					lvCarrier.setVisibility(View.GONE);
					lvCarrierName.setVisibility(View.VISIBLE);
					et_SimAmount.setVisibility(View.VISIBLE);
					lvSIMCardPlan.setVisibility(View.VISIBLE);
					ratePlanDropDown.setVisibility(View.GONE);
					dropdown_CashPlan.setVisibility(View.GONE);
					amountLayout.setVisibility(View.GONE);
					amountToPay.setVisibility(View.GONE);
					resetPlanBox.setVisibility(View.GONE);
					resetText.setVisibility(View.GONE);
					dropdownValue=activity.getString(R.string.IDS_WIRELESS_SIM_CARDS);
					Info.setPreferenceItem(activity, "purchase_services", dropdownValue);
				}
				dropDownDialog.dismiss();

			}
		});
		dropDownDialog.show();

	}

	private void GetAccessoryList() {
		Utils.showLoading(activity);
		// Fetches cash balance items for the line's ActivationID; the GET_CASH_CARDS response
		// fills accessoryList.
		String ratePlanCashCards = UrlBuilder.getRatePlanCashCards(Info.getPreferenceItem(activity, "ActivationID",null));
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, ratePlanCashCards,
						null, "GET_CASH_CARDS");

	}

	/**
	 * Same layout as the rate plan picker, but non-Payment rows come from ManageRatePlanAdapter in
	 * Cash mode. A pick writes the row's AccessoryName into the rate plan field and its retail
	 * price into the amount.
	 */
	private void showDropDownCashBalanceDialog(
			final ArrayList<String> dropDownList, final String type,
			final ArrayList<Map<String, Object>> ratePlan) {

		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView titleText = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		// The size check is made on dropDownList, the same gate used by the other pickers.
		if (type.equalsIgnoreCase("Payment")) {
			titleText.setText(activity.getString(R.string.select_payment_mode));
			if (dropDownList.size() > 0) {
				UsageHistoryDropDownAdapter dropDownAdapter = new UsageHistoryDropDownAdapter(
						activity, dropDownList);
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		} 
		else {
			titleText.setText(activity.getString(R.string.IDS_SELECT_PLAN));
			if (dropDownList.size() > 0) {
				ManageRatePlanAdapter dropDownAdapter = new ManageRatePlanAdapter(
						activity, ratePlan, "Cash");
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		}
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (type.equalsIgnoreCase("Payment")) {
					paymentModeDropDown.setText(dropDownList.get(arg2));
				} else {
					// Stores the index against the list passed in, which onClick passes as
					// accessoryList.
					position = arg2;
					ratePlanDropDown.setText(ratePlan.get(arg2).get("AccessoryName").toString());
					amountToPay.setText(ratePlan.get(arg2).get("accessoryRetailPrice").toString());
				}
				dropDownDialog.dismiss();
			}

		});
		dropDownDialog.show();
	}
	
	/**
	 * Picker for payment cards ("CashMode"), SIM card accessories and cash balance items
	 * ("addCash"). Each item pick stores its row in position; a payment card pick does not.
	 */
	private void showDropDownCashBalanceDialog2(
			final ArrayList<String> dropDownList, final String type,
			final ArrayList<Map<String, Object>> ratePlan) {

		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		MyTextView titleText = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		if (type.equalsIgnoreCase("CashMode")) {
			 // Device rows are added only while linkCardList is empty: the wallet row when the
			 // wallet is on, then the link card row, both after the saved cards. With two saved
			 // cards and the wallet on, cardList has four rows, and index 3 is the link card row.
			 if (linkCardList.size() == 0) {
					 Map<String, Object> data = new HashMap<String, Object>();
			         if (MainActivity.mWallet) {
			        	 if(linkMwCardList.size()>0){
			        		 linkCardList.addAll(linkMwCardList);
			        	 }
			         }
					data.put("nameOnCard", activity.getString(R.string.IDS_WIRELESS_LINK_CARD));
					data.put("cardNumber", activity.getString(R.string.IDS_WIRELESS_DOT));

					linkCardList.add(data);
					cardList.addAll(linkCardList);

			    }
			titleText.setText(activity.getString(R.string.IDS_SELECT));
			// Gated on dropDownList, which is never empty after onCreateView, so the adapter is
			// set even with no saved cards.
			if (dropDownList.size() > 0) {
				ManageRatePlanAdapter dropDownAdapter = new ManageRatePlanAdapter(
						activity, cardList, "CashMode");
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		} 
		else if(type.equalsIgnoreCase("simCardAccessories")){
			titleText.setText(activity.getString(R.string.IDS_SELECT));
			if (dropDownList.size() > 0) {
				ManageRatePlanAdapter dropDownAdapter = new ManageRatePlanAdapter(
						activity, simCardAccessoriesList, "simCardAccessories");
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		} else if(type.equalsIgnoreCase("addCash")){
			titleText.setText(activity.getString(R.string.IDS_SELECT));
			if (dropDownList.size() > 0) {
				ManageRatePlanAdapter dropDownAdapter = new ManageRatePlanAdapter(
						activity, accessoryList, "addCash");
				listView.setAdapter(dropDownAdapter);
				dropDownAdapter.notifyDataSetChanged();
				dropDownDialog.show();
			} else {
				listView.setAdapter(null);
			}
		}
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (type.equalsIgnoreCase("CashMode")) {
					// The link card row is recognised by both its name and its dot text. Picking
					// it empties linkCardList, so the device rows are built again next time, and
					// opens the add card screen.
					if (cardList.get(arg2).get("nameOnCard").toString()
							.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_LINK_CARD)) &
							cardList.get(arg2).get("cardNumber").toString()
							.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_DOT))) {
						linkCardList = new ArrayList<>();
						Fragment fragment = new Wireless_AddCreditCardFragment();
						Constants.menuActon(fragment, activity);
					} else {
						// The field shows the name and the number; this text no longer equals the
						// credit card label, which feeds the MW or CC choice in the order methods.
						paymentModeDropDown.setText(cardList.get(arg2).get("nameOnCard").toString()+" "+cardList.get(arg2).get("cardNumber").toString());
						// Rows added on the device, the wallet and link-card entries, carry no
						// ccId, so picking one clears the card's.
						if(cardList.get(arg2).get("ccId") != null){
							wirelessCcID = cardList.get(arg2).get("ccId").toString();
						} else {
							wirelessCcID = "";
						}
						
					}
				}else if(type.equalsIgnoreCase("simCardAccessories")){
					// The index points into simCardAccessoriesList here.
					position = arg2;
					tvCarrierName.setText(simCardAccessoriesList.get(arg2).get("accessoryName").toString());
					accessoryValue = simCardAccessoriesList.get(arg2).get("accessoryValue").toString();
					// Requests the price for the picked accessory; the GET_SIM_CARD response
					// writes it into et_SimAmount.
					getSimCardInfo(accessoryValue);
				}else if(type.equalsIgnoreCase("addCash")){
					// The index points into accessoryList, which payCash reads.
					position = arg2;
					amountLayout.setVisibility(View.VISIBLE);
					dropdown_CashPlan.setText(accessoryList.get(arg2).get("AccessoryName").toString());
					amountToPay.setText(accessoryList.get(arg2).get("accessoryRetailPrice").toString());
					tvCarrier.setText(accessoryList.get(arg2).get("carrierName").toString());
				}

					dropDownDialog.dismiss();
			}

		});
		dropDownDialog.show();
	}
	

	public void GetCellularAllCreditCards() {

		Utils.showLoading(activity);
		// The GET_CELLULAR_CREDIT_CARD_ACC response fills cardList and empties linkCardList.
		String getCards = UrlBuilder.GetCellularAllCreditCards();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getCards, null,
						"GET_CELLULAR_CREDIT_CARD_ACC");

	}

	/**
	 * Posts a cash balance order with the ItemID of accessoryList at position, set by an addCash
	 * pick or by the cash card response. The MW or CC choice follows the same rule as
	 * PayCashBuyMonth.
	 */
	public void payCash() {

		Utils.showLoading(activity);
		String paymentMode = "";
		if (!paymentModeDropDown.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD))
				&& wirelessCcID.equalsIgnoreCase("")) {
			paymentMode = "MW";
		} else {
			paymentMode = "CC";
		}
		// The line comes from the LineMobileNo preference, which WirelessLines' response or an
		// earlier line choice stored.
		JSONObject json = JsonBuilder.replenishCashCard(Info.getPreferenceItem(activity, "LineMobileNo", ""), accessoryList.get(position).get("ItemID").toString(), paymentMode, "", wirelessCcID);
		String url = UrlBuilder.replenishCashCard();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
						"GET_ORDER_ID_WITH_CASH_CARD");

	}

	/**
	 * Posts the line's ActivationID, the accessory value and the literal "1"; the answer comes
	 * back under GET_SIM_CARD.
	 */
	public void getSimCardInfo(String itemId) {

		Utils.showLoading(activity);
		JSONObject json = JsonBuilder.getSimCardInfo(Info.getPreferenceItem(activity, "ActivationID", null), itemId, "1");
		String url = UrlBuilder.getSimCardInfo();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
						"GET_SIM_CARD");

	}
	
	public void SimCardAccessories() {

		Utils.showLoading(activity);
		// Uses the ActivationID preference as it stands when onCreateView runs.
		String url = UrlBuilder.getSimCardAccessories(Info.getPreferenceItem(activity, "ActivationID", null));

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"GET_SIM_CARD_ACCESSORIES");

	}
	
	/**
	 * Posts a SIM card order built from the picked accessory value, the chosen payment and the
	 * phone make and model; the answer comes back under SIM_ACTIVATION.
	 */
	public void simActivation() {

		// The phone details go in as a one-element array; if building the object throws, the array
		// stays empty and the order is still sent.
		JSONArray phoneInfo = new JSONArray();
		try {
		        JSONObject obj = new JSONObject();
		        obj.put("phoneMake", et_makePhone.getText().toString());
		        obj.put("phoneModel", et_phoneModel.getText().toString());
		        phoneInfo.put(obj);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		Utils.showLoading(activity);
		String paymentMode = "";
		// Same MW or CC rule as the other two order methods.
		if (!paymentModeDropDown.getText().toString()
				.equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD)) && wirelessCcID.equalsIgnoreCase("")) {
			paymentMode = "MW";
		} else {
			paymentMode = "CC";
		}
		
		// The line number comes from the wirelessMobileNumber preference, not LineMobileNo, and
		// "1" is passed as with getSimCardInfo.
		JSONObject json = JsonBuilder.purchaseSimCard(Info.getPreferenceItem(activity, "wirelessMobileNumber", ""), accessoryValue, "1", paymentMode, wirelessCcID, "", phoneInfo);
		String url = UrlBuilder.purchaseSimCard();

		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
						"SIM_ACTIVATION");

	}

	/**
	 * Checks the accessory, then the phone make, then the model, and shows the message of the
	 * first one that fails. Make and model are trimmed, so spaces alone fail, while the accessory
	 * text is checked as it stands.
	 */
	public boolean simValidation() {
		if (tvCarrierName.getText().toString().length() == 0) {
			popupMessage(activity.getString(R.string.IDS_SIM_CARD_ACCESSORY_VALIDTION));
			return false;
		} else if (et_makePhone.getText().toString().trim().length() == 0) {
			popupMessage(activity
					.getString(R.string.IDS_SIM_CARD_PHONE_MAKE_VALIDTION));
			return false;
		} else if (et_phoneModel.getText().toString().trim().length() == 0) {
			popupMessage(activity
					.getString(R.string.IDS_SIM_CARD_PHONE_MODEL_VALIDTION));
			return false;
		}
		return true;
	}
	
	/**
	 * Used for every option except SIM cards, and checks only that a plan name is shown: the cash
	 * card field for the cash balance option, the rate plan field otherwise.
	 */
	public boolean monthlyPlanValidation() {
		// The ternary picks the cash item field when the cash balance option is active and the
		// rate plan field for any other value of dropdownValue.
		if ((dropdownValue.equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_ADD_CASH)) ? dropdown_CashPlan : ratePlanDropDown).getText().toString().length() == 0) {
			popupMessage(activity.getString(R.string.IDS_SELECT_PLAN_MESS));
			return false;
		}
		return true;
	}
	
	public void popupMessage(String message) {

		// Shows the message in an info dialog whose OK only closes it; validation returns false
		// before this dialog is answered.
		Constants.showInfoDialogWithOk(getActivity(),"", message, 0,
				new DialogOkClickSuccess() {
					@Override
					public void onOkClicked() {

					}
				});

	}
}
