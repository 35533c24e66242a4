/*
 * Shows one debit card's details and balance after the user enters a PIN. When the view is
 * created, it picks the title and labels from preference flags, fills the fields from static
 * `Info` state and opens a PIN dialog. A successful `VALIDATE_PIN` reply requests token info for
 * the card type. For supplier ids "3" and "4", that reply starts a chain of card-info, PCI-info
 * and PCI-data calls; for other suppliers it loads the debit card list. Every network reply comes
 * back as a `CustomEvent` through EventBus and is routed in `onEventMainThread` by its token
 * string. State is shared through static `Info` fields, preference items and the fields of this
 * fragment.
 */
package com.brimevik.view.fragments.debitcard;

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
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener only so that the PIN field can start the fingerprint
 * prompt when fingerprint login has a stored PIN.
 */
public class DebitCardInfoFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private Activity activity;
	private Dialog cardListDialog;
	private LinearLayout debitCardDetailsLayout;
	private MyTextView txtDebitCardType;
	private MyTextView txtDebitCardBalance;
	private MyTextView txtNicName;
	private MyTextView txtCardNumber;
	private MyTextView txtCardType;
	private MyTextView txtRoutingNumber;
	private MyTextView txtAccountNumber;
	private MyTextView txtPRN;
	private MyTextView pageTitle;
	private LinearLayout lvCardInfo, lv_RoutingNumber, lv_accountNumberLevel, lv_bankname, lv_banknameLevel, lv_bankAddress, lvprn, lv_bankAddressLevel;
	private MyTextView txtbankname;
	private MyTextView txtbankAddress;
	private MyTextView nickName, tv_cardNumber, visaCardAccount, tv_RoutingNumber;
	/**
	 * Holds the last parsed token-info reply. The `CARD_INFO_DATA`, `PCI_INFO_DATA` and `PCI_DATA`
	 * steps read tokens and account fields from it, so it must be set before those replies arrive.
	 */
	DebitcardTokenInfo debitcardTokenInfo;

	private SharedPreferences sf;
	private int flag;
	private MyTextView tv_DebitCard_Info;
	/**
	 * Either "V" or "P", chosen in `onCreateView` from `Info.tabcheck`. `setValues` branches on
	 * it, and the token-info request sends it.
	 */
	String cardType;

	/**
	 * The PIN dialog. `pinView` creates it once and reuses it on later calls.
	 */
	Dialog dialog;
	MyEditText et_pin;
	ImageView img_pin;
	/**
	 * Whether the PIN is shown in clear text. It starts false, so the field begins masked, and
	 * `showHidePin` toggles it.
	 */
	boolean mPin;
	LottieAnimationView animation_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		activity = super.getActivity();
		// Registered here so that each local "DebitBalance" broadcast re-runs `setValues`.
		// `onDestroyView` unregisters it, which ties it to the view's lifetime.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

		rootView = inflater.inflate(R.layout.fragment_debit_card_info,
				container, false);
		pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
		Constants.setHeaderWithNoDropDown(activity, rootView, 5);
		// Supplier id "4" or an enabled payroll-portal flag selects the Visa wording. The same
		// test repeats below for the card-number, routing-number and hint texts, while
		// companion-card users get their own titles.
		if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
				Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
			if (Info.isCompanionCardUser) {
				pageTitle.setText(Utils.capSentence(getString(R.string.IDS_VISA_CARD_TITLE_INFO), true));
			}else {
				pageTitle.setText(Utils.capSentence(getString(R.string.IDS_DEBT_CARD_TITLE_INFO_VISA), true));
			}
		}else {
			if (Info.isCompanionCardUser) {
				pageTitle.setText(Utils.capSentence(getString(R.string.IDS_PREPAID_DEBITCARD_TITLE_INFO), true));
			}else {
				pageTitle.setText(Utils.capSentence(getString(R.string.IDS_DEBT_CARD_TITLE_INFO), true));
			}
		}

		nickName = rootView.findViewById(R.id.nickName);
		lv_RoutingNumber = rootView.findViewById(R.id.lv_RoutingNumber);
		lv_accountNumberLevel = rootView.findViewById(R.id.lv_accountNumberLevel);
		lv_bankname = rootView.findViewById(R.id.lv_bankname);
		lv_banknameLevel = rootView.findViewById(R.id.lv_banknameLevel);
		String nickNameTitle = activity.getResources().getString(R.string.IDS_NICKNAMES_TITLE);
		// Removes every '*' from the nickname title before it is used as a plain label.
		nickNameTitle = nickNameTitle.replace("*", "");
		nickName.setText(nickNameTitle);
		tv_cardNumber = rootView.findViewById(R.id.tv_cardNumber);
		if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
				Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
			tv_cardNumber.setText(activity.getString(R.string.IDS_CARD_NUMBER));
		}else {
			tv_cardNumber.setText(activity.getString(R.string.IDS_PREPAID_CARD_NUMBER));
		}
		visaCardAccount = rootView.findViewById(R.id.visaCardAccount);
		tv_RoutingNumber = rootView.findViewById(R.id.tv_RoutingNumber);
		tv_DebitCard_Info = rootView.findViewById(R.id.tv_DebitCard_Info);
		lv_bankAddressLevel = rootView.findViewById(R.id.lv_bankAddressLevel);
		lv_bankAddress = rootView.findViewById(R.id.lv_bankAddress);
		if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
				Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
			tv_RoutingNumber.setText(activity.getString(R.string.IDS_VISA_CARD_ROUTING_NUMBER_VISA));
		}else {
			tv_RoutingNumber.setText(activity.getString(R.string.IDS_VISA_CARD_ROUTING_NUMBER));
		}

		if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") ||
				Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
			tv_DebitCard_Info.setText(activity.getString(R.string.IDS_Debit_Card_Info_Desc_VISA));
		} else{
			tv_DebitCard_Info.setText(activity.getString(R.string.IDS_DEBIT_CARD_INFO_HINTS));
		}

		LinearLayout walletAndDropdownLayout = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);
		lvprn = (LinearLayout) rootView.findViewById(R.id.lvprn);
		lvCardInfo = (LinearLayout) rootView.findViewById(R.id.lvCardInfo);

		debitCardDetailsLayout = (LinearLayout) rootView
				.findViewById(R.id.debitCardDetailsLayout);
		// Stays invisible until a card-list or `PCI_DATA` reply fills the fields and makes it
		// visible.
		debitCardDetailsLayout.setVisibility(View.INVISIBLE);
		txtDebitCardType = (MyTextView) rootView
				.findViewById(R.id.txtDebitCardType);
		txtDebitCardBalance = (MyTextView) rootView
				.findViewById(R.id.txtDebitCardBalance);
		txtNicName = (MyTextView) rootView.findViewById(R.id.txtNicName);
		txtCardNumber = (MyTextView) rootView.findViewById(R.id.txtCardNumber);
		txtCardType = (MyTextView) rootView.findViewById(R.id.txtCardType);
		txtRoutingNumber = (MyTextView) rootView.findViewById(R.id.txtRoutingNumber);
		txtAccountNumber = (MyTextView) rootView.findViewById(R.id.txtAccountNumber);
		txtPRN = (MyTextView) rootView.findViewById(R.id.txtPRN);
		txtbankname = (MyTextView)rootView.findViewById(R.id.txtbankname);
		txtbankAddress = (MyTextView)rootView.findViewById(R.id.txtbankAddress);
		// Only non-international customers get the fixed bank name and address strings; for
		// international customers these views keep their layout text.
		boolean isInternationalCustomer =  Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true");
		if(!isInternationalCustomer){
			txtbankname.setText(activity.getString(R.string.IDS_STATIC_SUTTON_BANK_NAME));
			txtbankAddress.setText(activity.getString(R.string.IDS_STATIC_SUTTON_BANK_ADDRESS));
		}

		// A `tabcheck` of "1" gives "V", and any other value gives "P". If `Info.tabcheck` is
		// null, the exception is caught and `cardType` stays null, so `setValues` matches neither
		// branch.
		try {
			getArguments();
			if (Info.tabcheck.equalsIgnoreCase("1")){
				cardType = "V";
			} else {
				cardType = "P";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

				// A card stored in the "DebitCard" preference means one is already selected, so
				// the header is set again and the strip and account icon are hidden.
				if (!Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase("")) {
					Constants.setHeaderWithNoDropDown(activity, rootView, 5);
					((LinearLayout) rootView.findViewById(R.id.strip_layout)).setVisibility(View.GONE);
					((ImageView) rootView.findViewById(R.id.account_icon)).setVisibility(View.GONE);
				}

		// With no connection, only an alert is shown and the fields keep their layout defaults.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);

		} else {
			setValues();
		}

		// Tapping the wallet area opens the card picker.
		walletAndDropdownLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showMyDialog();

			}
		});

		// The PIN dialog opens on every view creation. No card data is fetched until the PIN has
		// been validated.
		pinView();
		// Companion-card users do not see the account, routing, bank-name, bank-address or hint
		// rows.
		if(Info.isCompanionCardUser){
			lv_accountNumberLevel.setVisibility(View.GONE);
			lv_RoutingNumber.setVisibility(View.GONE);
			lv_bankname.setVisibility(View.GONE);
			lv_banknameLevel.setVisibility(View.GONE);
			tv_DebitCard_Info.setVisibility(View.GONE);
			lv_bankAddressLevel.setVisibility(View.GONE);

		}

		return rootView;
	}

	/**
	 * Builds a new picker dialog on each call and shows it only when `Info.debitCard_list` has
	 * entries. Otherwise the list gets a null adapter and the dialog is never shown.
	 */
	private void showMyDialog() {
		cardListDialog = new Dialog(activity);
		cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cardListDialog.setContentView(R.layout.credit_card_listview);
		cardListDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		ListView cardListView = (ListView) cardListDialog
				.findViewById(R.id.credit_card_list);

		if (Info.debitCard_list.size() > 0) {
			DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
			cardListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			cardListDialog.show();

		} else {
			cardListView.setAdapter(null);
		}

		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// `setData` must run before `DebitCardBalance` because the balance URL is built
				// from the "DebitCardID" preference that `setData` writes.
				setData(position);
				DebitCardBalance();
				cardListDialog.dismiss();

			}
		});

	}

	/**
	 * Shows the loader and GETs the token info for the given card type. The reply arrives as a
	 * "DEBIT_CARDS_TOKEN_INFO True/False" event.
	 */
	public void DebitCardsTokenInfo(String cardType) {
		Utils.showLoading(activity);
		String url = UrlBuilder.getDebitCardToken(cardType);
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARDS_TOKEN_INFO");
	}

	/**
	 * Shows the loader and GETs the customer's card list. The reply arrives as a
	 * "LIST_OF_DEBIT_CARDS True/False" event.
	 */
	public void DebitCards() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCustomerDebitCards();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
	}

	/**
	 * Copies the card map at `position` into preferences and static `Info` fields, then refreshes
	 * the views. `position` must be valid, and each key read with `toString()` must be present.
	 * Only "nameOnAccount" is null-checked; when it is missing, the previous value is kept.
	 */
	private void setData(int position) {
		Info.setPreferenceItem(activity, "DebitCard",
				Info.debitCard_list.get(position).get("cardNo").toString());
		Info.setPreferenceItem(activity, "DebitCardID",
				Info.debitCard_list.get(position).get("id").toString());
		Info.setPreferenceItem(
				activity,
				"cardTypeAlias",
				Info.debitCard_list.get(position).get("cardTypeAlias")
						.toString());
		Info.nickName = Info.debitCard_list.get(position).get("name")
				.toString();

		if(Info.debitCard_list.get(position).get("nameOnAccount") != null){
			Info.nameOnAccount = Info.debitCard_list.get(position).get("nameOnAccount").toString();
		}
		Info.cardNumber = Info.debitCard_list.get(position).get("cardNo")
				.toString();
		Info.accountNumber = Info.debitCard_list.get(position).get("ddaAcc")
				.toString();
		Info.cardTypeAlias = Info.debitCard_list.get(position)
				.get("cardTypeAlias").toString();
		Info.cardType = Info.debitCard_list.get(position).get("cardType")
				.toString();
		Info.routingNumber = Info.debitCard_list.get(position)
				.get("routingNumber").toString();
		Info.PRN = Info.debitCard_list.get(position).get("prn").toString();

		// For example, a status of "False" stores "DebitSuspend" = "1", and any other status
		// stores "0".
		if (Info.debitCard_list.get(position).get("status").toString()
				.equalsIgnoreCase("False")) {
			Info.setPreferenceItem(activity, "DebitSuspend", "1");
		} else {
			Info.setPreferenceItem(activity, "DebitSuspend", "0");
		}
		// The views are refreshed from the new `Info` values, then the header is set up again.
		setValues();
		Constants.setHeaderWithNoDropDown(activity, rootView, 5);
	}

	/**
	 * Re-reads the static `Info` values into the views whenever a "DebitBalance" broadcast
	 * arrives. The "message" extra is only logged.
	 */
	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("message");
			setValues();

			LogFile.d("receiver", "Got message: " + message);
		}
	};

	/**
	 * Fills the title and balance for the current card type, then the shared detail fields. The
	 * label choice here checks only supplier id "4", not the payroll flag. When no balance is
	 * stored, it shows the currency short symbol followed by "0.00"; for example, a symbol of "$"
	 * gives "$0.00".
	 */
	private void setValues() {
		try {

			if (cardType.equalsIgnoreCase("V")) {
				if(Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4")){
					txtDebitCardType.setText(activity.getResources().getString(
							R.string.IDS_VIRTUAL_CARD_BALANCE));
					visaCardAccount.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_VISA) + " " + activity.getString(R.string.IDS_ACCOUNT_NUMBER));
				}else {
					txtDebitCardType.setText(activity.getResources().getString(
							R.string.IDS_VIRTUAL_CARD_CAPS));
					visaCardAccount.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS) + " " + activity.getString(R.string.IDS_ACCOUNT_NUMBER));
				}

				// This value is always replaced by the branch that follows.
				txtDebitCardBalance.setText(Info.txtDebitCardBalance);

				if(Info.availableVirtualCardBalance != null){
					txtDebitCardBalance.setText("" + Info.availableVirtualCardBalance);
				}else{
					txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol()+"0.00");
				}


			} else if (cardType.equalsIgnoreCase("P")) {
				if(Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "").equalsIgnoreCase("4")){
					txtDebitCardType.setText(activity.getResources().getString(
							R.string.IDS_PHYSICAL_CARD_BALANCE_VISA_TAB_VISA));
					visaCardAccount.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_VISA) + " " + activity.getString(R.string.IDS_ACCOUNT_NUMBER));
				}else {
					txtDebitCardType.setText(activity.getResources().getString(
							R.string.IDS_DEBIT_CARD));
					visaCardAccount.setText(activity.getString(R.string.IDS_DEBIT_CARD) + " " + activity.getString(R.string.IDS_ACCOUNT_NUMBER));
				}
				if(Info.availablePhysicalCardBalance != null){
					txtDebitCardBalance.setText("" + Info.availablePhysicalCardBalance);
				}else{
					txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol()+"0.00");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		txtNicName.setText(Info.nickName);
		txtCardNumber.setText(Info.cardNumber);
		txtCardType.setText(Info.cardType);
		txtRoutingNumber.setText(Info.routingNumber);
		txtAccountNumber.setText(Info.accountNumber);

		// `Info.PRN` must not be null here. An empty PRN hides its row, and this method never
		// shows the row again.
		if (!Info.PRN.equalsIgnoreCase("")) {
			txtPRN.setText(Info.PRN);
		} else {
			lvprn.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the balance URL from the stored "DebitCardID" (null default) and GETs it. The reply
	 * arrives as a "DEBIT_CARD_BALANCE True/False" event.
	 */
	public void DebitCardBalance() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getDebitCardBalance(Info
				.getPreferenceItem(activity, "DebitCardID",null));
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
	}

	/**
	 * Counts the '#' characters in `message`; "a#b#c" gives 2 and an empty string gives 0.
	 * `message` must not be null.
	 */
	private int countNoOfMessage(String message) {

		int count = 0;

		for (int f = 0; f < message.length(); f++) {
			if (message.charAt(f) == '#') {
				count++;
			}
		}

		return count;
	}

	/**
	 * EventBus delivery is limited to the span between `onStart` and `onStop`, so replies that
	 * arrive while the fragment is stopped do not reach `onEventMainThread`.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Each request tag arrives with a " True" or " False" suffix, and tags are compared
	 * case-insensitively. "True" branches read the reply JSON, with `success` defaulting to false
	 * when the field is missing. "False" branches show the event's error message and hide the
	 * loader.
	 */
	public void onEventMainThread(CustomEvent customEvent) {

		if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
			Utils.dismissLoading(activity);
			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			String errorMessage = "";
			if (success) {
				// The list is replaced only on success. On failure, the previous
				// `Info.debitCard_list` is kept and `Info.response` holds the server message or
				// the generic failure text.
				Info.debitCard_list = new ArrayList<Map<String, Object>>();
				ArrayList<DebitCards> getDebitCardDetailsList = DebitCards.listFromJson(customEvent.getJsonObject());
				if (getDebitCardDetailsList != null
						&& getDebitCardDetailsList.size() > 0) {
					for (DebitCards contacts : getDebitCardDetailsList) {
						Map<String, Object> hmap = new HashMap<String, Object>();
						String id = contacts.getId();
						String nickName = contacts.getNickName();
						String cardNumber = contacts.getCardNumber();
						String ddaAccountNumber = contacts.getDdaAccountNumber();
						String currentBalance = contacts.getCurrentBalance();
						String availableBalance = contacts.getAvailableBalance();
						String isSuspended = contacts.getIsSuspended();
						String cardType = contacts.getCardType();
						String routingNumber = contacts.getRoutingNumber();
						String prn = contacts.getPrn();
						hmap.put("cardTypeAlias", contacts.getCardTypeAlias());
						hmap.put("name", nickName);
						hmap.put("id", id);
						hmap.put("cardNo", cardNumber);
						hmap.put("ddaAcc", ddaAccountNumber);
						hmap.put("currentBal", currentBalance);
						hmap.put("availableBal", availableBalance);
						hmap.put("status", isSuspended);
						hmap.put("cardType", cardType);
						hmap.put("routingNumber", routingNumber);
						hmap.put("prn", prn);
						Info.debitCard_list.add(hmap);
					}
				}
			} else {
				try {
					errorMessage = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
				} else {
					Info.response = activity.getString(R.string.failure);
				}

			}
			Utils.dismissLoading(activity);
			// Selects the entry whose "cardNo" matches the stored "DebitCard" preference, or index
			// 0 when none matches. For example, if the stored number equals the third entry's
			// number, the loop breaks at `h` = 2 and `setData(2)` runs.
			if (Info.debitCard_list.size() > 0) {
				int selectedIndex = 0;
				for (int h = 0; h < Info.debitCard_list.size(); h++) {
					if (Info.getPreferenceItem(activity, "DebitCard", "")
							.equalsIgnoreCase(
									Info.debitCard_list.get(h).get("cardNo")
											.toString())) {
						selectedIndex = h;
						break;
					}
				}
				setData(selectedIndex);
				debitCardDetailsLayout.setVisibility(View.VISIBLE);
			}

		} else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
			Utils.dismissLoading(activity);
			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			String errorMessage = "";
			DebitCardBalance debitCardBalance = null;
			// These defaults apply when the call fails or parsing yields null. In that case
			// "DebitSuspend" becomes "1", "COMPANION_ENABLED" becomes "False" and "cardTypeAlias"
			// is stored as "".
			String status = "False";
			String toShowCard = "False";
			String cardTypeAlias = "";
			if (success) {
				debitCardBalance = DebitCardBalance.fromJson(customEvent.getJsonObject());
				if (debitCardBalance != null) {
					debitCardBalance.getAvailableBalance();
					// `isStatus` is turned into "true" or "false", which the case-insensitive test
					// below compares with "False".
					status = String.valueOf(debitCardBalance.isStatus());
					toShowCard = debitCardBalance.getShowOrderCard();
					cardTypeAlias = debitCardBalance.getCardType();
				}
			} else {
				try {
					errorMessage = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
				}

			}
			if (status.equalsIgnoreCase("False")) {
				Info.setPreferenceItem(activity, "DebitSuspend", "1");
			} else {
				Info.setPreferenceItem(activity, "DebitSuspend", "0");
			}
			// Only an order-card flag of "Y" (any case) enables the companion preference.
			if (toShowCard.equalsIgnoreCase("Y")) {
				Info.setPreferenceItem(activity, "COMPANION_ENABLED",
						"True");
			} else {
				Info.setPreferenceItem(activity, "COMPANION_ENABLED",
						"False");
			}

			// The alias preference is overwritten on every balance reply, including failures,
			// where it becomes "".
			Info.setPreferenceItem(
					activity,
					"cardTypeAlias",
					cardTypeAlias);


		} else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO True")){
			Utils.dismissLoading(activity);
			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success) {
				Utils.dismissLoading(activity);
				debitcardTokenInfo = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
				if(debitcardTokenInfo != null){
					// Supplier ids "3" and "4" continue to the card-info call, and other ids load
					// the card list. If parsing returns null, no further request is made.
					if(debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("3") ||
							debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("4")){
						callCardInfoDataURL(debitcardTokenInfo);
					}else {
						DebitCards();
					}
				}
			} else {
				String errorMessage = "";
				try {
					errorMessage = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					errorMessage = activity.getString(R.string.failure);
				}
				// The error text is cleared straight away, and the flow falls back to loading the
				// card list.
				Info.response = errorMessage;
				Info.response = null;
				DebitCards();
			}
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA True")){
			Utils.dismissLoading(activity);
			try {
				// A non-empty access token is stored as "PCI_CARD_TOKEN" and starts the PCI-info
				// call. An empty one shows an alert with `Info.response` that leaves the screen. A
				// missing key only logs the exception, and the loader is already dismissed.
				if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
					Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
					callPciDataURL();
				} else {
					showAlertDialog();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA False")){
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA True")){
			try {
				// The reply supplies a URL and a token, and the token is POSTed to that URL with
				// the PCI headers under the tag "PCI_DATA". The loader stays up until that reply
				// arrives. A missing field sends the user back through the host activity.
				String pciURL = customEvent.getJsonObject().getString("url");
				String pciToken = customEvent.getJsonObject().getString("token");
				if(!TextUtils.isEmpty(pciURL)) {
					JSONObject params = JsonBuilder.tokenPCI(pciToken);
					ModelManager.getInstance().getCommonServiceCallManager()
							.serviceCallJsonObjectWithHeaderPCI(getActivity(), Request.Method.POST, pciURL, params, "PCI_DATA");
				} else {
					Utils.dismissLoading(activity);
				}
			} catch (JSONException e) {
				((MainActivity)getActivity()).onBackPressed();
				Utils.dismissLoading(activity);
				e.printStackTrace();
			}
		}else if(customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA False")){
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("PCI_DATA True")){
			// `optLong` gives 0 when "cardNumber" is missing, and the number is shown without
			// leading zeros. The account, routing and type values come from the token info kept
			// earlier.
			txtCardNumber.setText(String.valueOf(customEvent.getJsonObject().optLong("cardNumber")));
			txtNicName.setText(customEvent.getJsonObject().optString("nameOnCard"));
			txtAccountNumber.setText(debitcardTokenInfo.getAccountNumber());
			txtRoutingNumber.setText(debitcardTokenInfo.getRoutingNumber());
			txtCardType.setText(debitcardTokenInfo.getCardType());
			debitCardDetailsLayout.setVisibility(View.VISIBLE);
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("PCI_DATA False")){
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if(customEvent.getToken().equalsIgnoreCase("VALIDATE_PIN True")){
			loaderHide();
			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			// On success, the encrypted PIN is saved under "Pin" so the fingerprint path can reuse
			// it. Token info is then requested and the PIN dialog closes. On failure, a toast
			// shows the message and the dialog stays open for another try.
			if (success) {
				SharedPreferences.Editor edit = sf.edit();
				edit.putString("Pin", new Utils(getActivity()).encryptInfo(et_pin.getText().toString()));
				edit.apply();
				DebitCardsTokenInfo(cardType);

				dialog.dismiss();

			} else {
				String errorMessage = "";
				try {
					errorMessage = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					errorMessage = activity.getString(R.string.failure);
				}
				Info.response = errorMessage;
				Toast.makeText(activity, ""+ Info.response, Toast.LENGTH_SHORT).show();
				Info.response = null;

			}

		}else if(customEvent.getToken().equalsIgnoreCase("VALIDATE_PIN False")){
			Utils.showMessage(activity, customEvent.getErrorMessage());
			loaderHide();
		}
	}

	/**
	 * POSTs to the card-info URL built from the user token. The reply arrives as "CARD_INFO_DATA
	 * True/False", and any exception while building the request is only logged.
	 */
	private void callCardInfoDataURL(DebitcardTokenInfo debitcardTokenInfo){
		Utils.showLoading(activity);
		try {
			String cardInfoURL = UrlBuilder.getCardInfoDataURL(debitcardTokenInfo.getUserToken());
			ModelManager.getInstance().getCommonServiceCallManager()
					.serviceCallJsonObject(getActivity(), Request.Method.POST, cardInfoURL, null, "CARD_INFO_DATA");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * POSTs to the PCI URL built from "pci" and the user and destination tokens in
	 * `debitcardTokenInfo`, which must already be set. The reply arrives as "PCI_INFO_DATA
	 * True/False".
	 */
	private void callPciDataURL(){
		Utils.showLoading(activity);
		try {
			String pciURL = UrlBuilder.getReqPciDataURL("pci", debitcardTokenInfo.getUserToken(), debitcardTokenInfo.getDestToken());
			ModelManager.getInstance().getCommonServiceCallManager()
					.serviceCallJsonObject(getActivity(), Request.Method.POST, pciURL, null, "PCI_INFO_DATA");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the dialog only once, and it cannot be cancelled, so only OK or Cancel close it. The
	 * field references and listeners are rebound on every call.
	 */
	public void pinView () {
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.CustomDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.pinlock);
		}
		animation_view =  dialog.findViewById(R.id.animation_view);
		MyTextView ok = dialog.findViewById(R.id.ok_pin_tv);
		MyTextView cancel = dialog.findViewById(R.id.cancel_pin_tv);
		et_pin = dialog.findViewById(R.id.et_pin);
		img_pin = dialog.findViewById(R.id.img_pin);
		img_pin.setVisibility(View.VISIBLE);
		img_pin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHidePin(true);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel also pops the back stack, so leaving the PIN prompt leaves this screen.
				dialog.dismiss();
				((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty PIN only shows a toast, and no request is sent.
				if (et_pin.getText().toString().length() != 0) {
					validatePin(et_pin.getText().toString());
				} else {
					Toast.makeText(activity, ""+activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
				}
			}
		});

		if (!dialog.isShowing())
			dialog.show();

		// `sf` is first set here, and the `VALIDATE_PIN` success branch and the fingerprint
		// receiver both read it, so `pinView` must run before either.
		sf = getActivity().getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
		// Casts the host to `MainActivity`, which must be the hosting activity.
		boolean isDeviceEnabledForFingerPrint = ((MainActivity)getActivity()).getPin();
		activity = super.getActivity();
		// Registers the fingerprint receiver. `onResume` unregisters and re-registers it, and
		// `onDestroyView` removes it.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

		if (isDeviceEnabledForFingerPrint) {
			// The field is made non-focusable and routed to `onClick` only when fingerprint login
			// is enabled and the stored PIN decrypts to a non-empty string. In every other case,
			// the user types the PIN.
			if (new Utils(getActivity()).decryptInfo(sf.getString("Pin", "")).length() > 0) {
				et_pin.setFocusable(false);
				et_pin.setOnClickListener(this);
			} else {
				et_pin.setFocusable(true);
				et_pin.setOnClickListener(null);
			}
		} else {
			et_pin.setFocusable(true);
			et_pin.setOnClickListener(null);
		}
	}

	/**
	 * Shows the dialog's animation loader, which `loaderHide` hides on either reply, then POSTs
	 * the PIN. The reply arrives as "VALIDATE_PIN True/False".
	 */
	private void validatePin(String pin) {
		loaderShow();
		JSONObject params = JsonBuilder.validatePIN(pin);
		String url = UrlBuilder.validatePIN();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, params, "VALIDATE_PIN");
	}

	@Override
	public void onClick(View v) {
		// Only the PIN field uses this listener, and tapping it asks the host activity for the
		// fingerprint prompt.
		if (v.getId() == R.id.et_pin) {
			// Trigger finger print scanner
			((MainActivity)activity).fingerPrintAlert();
		}
	}

	/**
	 * After a 200 ms delay, fills the PIN field and validates it if it is not empty. A
	 * "withFingerprint" message fills in the stored decrypted PIN, and any other message is used
	 * as the PIN text itself.
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String message = intent.getStringExtra("message");

			if (message.equalsIgnoreCase("withFingerprint")) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						et_pin.setText(new Utils(context).decryptInfo(sf.getString("Pin", "")));
						if (et_pin.getText().toString().length() != 0) {
							validatePin(et_pin.getText().toString());
						}
					}
				}, 200);
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						et_pin.setText(message);

						if (et_pin.getText().toString().length() != 0) {
							validatePin(et_pin.getText().toString());
						}
					}
				}, 200);

			}

			LogFile.d("receiver", "Got message: " + message);
		}
	};

	/**
	 * Both loader methods need `pinView` to have bound `animation_view` first.
	 */
	public void loaderShow() {
		animation_view.setVisibility(View.VISIBLE);
	}

	public void loaderHide() {
		animation_view.setVisibility(View.GONE);
	}

	/**
	 * Switches between visible and masked password input and swaps the eye icon to match. The
	 * cursor is moved back to the end of the text after the input type changes.
	 */
	private void showHidePin(boolean clicked) {
		if (clicked) {
			mPin = !mPin;
			et_pin.setInputType(mPin
					? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			img_pin.setImageDrawable(activity.getDrawable((mPin ?
					R.drawable.ic_eye_close : R.drawable.ic_eye_open)));

			et_pin.setSelection(et_pin.getText().toString().length());
		}
	}

	/**
	 * Shows `Info.response` with one OK button, which closes the alert and pops the back stack.
	 */
	private void showAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(Info.response);
		builder.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
			}
		});
		builder.show();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers the fingerprint receiver again on each resume, replacing any registration
		// made in pinView.
		try {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registrations made in `onCreateView` and in `pinView`/`onResume`, using the
		// `activity` captured earlier because `getActivity()` may already be detached.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
	}

}
