/*
 * Shows the user's companion cards with a balance for each card, the wallet's available and
 * pending balance, and lets the user order a new card, reorder a card and send money to several
 * cards in one request. Every server call goes through the shared service-call manager with a
 * string tag. Results come back as CustomEvents whose token is that tag plus " True" (a response
 * arrived) or " False" (the call failed), and onEventMainThread handles all of them. Loading the
 * card list starts a chain that asks for one card balance at a time, indexed by cardNumber.
 * Balances, the selected card and the card list are shared with other screens through static Info
 * fields and preferences.
 */
package com.brimevik.view.fragments.debitcard.companion;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyCardItemList;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.CompanionCardAdapter;
import com.brimevik.view.adapters.NewCompanionCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelection so the list adapter can hand a tapped CompanionCard back through
 * getItem, which sends the reorder request.
 */
public class MainNewCompanionCardFragment extends Fragment implements OnItemSelection {
	private Activity activity;
	/**
	 * Set only by showAlert's OK button. A value of 1 picks the deactivate URL in Suspension.
	 * After a successful DEACTIVATE_COMPANION_CARD response, 0 writes suspend preference "1" and 1
	 * writes "0".
	 */
	private int flag;
	private NewCompanionCardAdapter adapter;
	private MyButton load_funds_btn;
	private SharedPreferences sharedPreferences;

	private MyButton btn_add_companionCard;
	private MyTextView pageTitle;
	private MyTextView pendingBalance;
	private MyTextView availableBalance;
	private ListView listView;
	private View rootView;
	private Dialog cardListDialog;
	/**
	 * Rows shown by the adapter. Each successful list response replaces this list, and the balance
	 * chain writes into its entries by index.
	 */
	private ArrayList<CompanionCard> cards = new ArrayList<CompanionCard>();
	private LinearLayout sendMoneyLayout;
	private LinearLayout lv_companion;
	/**
	 * Index of the card whose balance request is in flight. It must be set to 0 before every
	 * getCompanionCardList, because the list handler starts the chain at cards.get(cardNumber). A
	 * stale index could point past a shorter new list.
	 */
	int cardNumber = 0;
	LinearLayout layout_pending_balance;
	View view_pending;

	/**
	 * PIN used for the most recent send: either the broadcast text itself or the decrypted stored
	 * PIN. After a successful send it is stored again, encrypted.
	 */
	String value = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		rootView = inflater.inflate(R.layout.fragment_main_companion_card, container, false);
		view_pending = rootView.findViewById(R.id.view_pending);
		layout_pending_balance = rootView.findViewById(R.id.layout_pending_balance);
		pendingBalance = rootView.findViewById(R.id.pending_balance);
		availableBalance = rootView.findViewById(R.id.available_balance);
		pageTitle = rootView.findViewById(R.id.pageTitle);
		// This preferences file holds the encrypted "Pin" that mFingerPrint reads and that the
		// send-money success dialog writes.
		sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
		// The Visa title is used when the supplier id is "4" or the payroll-portal flag is "true",
		// both compared case-insensitively. The "" defaults make both checks false.
		if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true"))
			pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_COMAPNION_DEBIT_CARD_CAPS_VISA), true));
		else
			pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_COMAPNION_CARD_CAPS), true));
		listView = rootView.findViewById(R.id.option_list);

		sendMoneyLayout = (LinearLayout) rootView.findViewById(R.id.sendMoneyLayout);

		lv_companion = (LinearLayout) rootView.findViewById(R.id.lv_companion);
		btn_add_companionCard = (MyButton) rootView.findViewById(R.id.btn_add_companionCard);
		ChannelColor.dynamicBackgroundResource(btn_add_companionCard, activity);

		// Opens NewOrderCardFragment in frame_container and adds it to the back stack, so Back
		// returns to this screen.
		btn_add_companionCard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NewOrderCardFragment fragment = new NewOrderCardFragment();
				FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
				transaction.addToBackStack(fragment.getClass().getSimpleName());
				transaction.commit();
			}
		});


		load_funds_btn = rootView.findViewById(R.id.load_funds_btn);
		ChannelColor.dynamicBackgroundResource(load_funds_btn, activity);
		// The cast requires the host activity to be MainActivity. The send request itself starts
		// only from mFingerPrint, not from this click.
		load_funds_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity) activity).setShippingFingerPrint();
			}
		});
		Constants.setHeaderContent(activity, rootView, 9);
		// Fills the balance views from the cached Info values before any request, with empty
		// values shown as "  0.00".
		setValues();
		// With no connection only an alert is shown. No list request goes out, so the adapter
		// built below stays empty and the send-money section stays hidden.
		if (!Connection.CheckInternet(super.getActivity())) {
			Connection.showAlert(super.getActivity());
		} else {
			cardNumber = 0;
			getCompanionCardList();
		}

		// Builds the adapter right away from whatever cards holds now. The list handler rebuilds
		// it again when the response arrives.
		makeCompanionCardOptionsListItems();

		return rootView;
	}

	/**
	 * Runs on the UI thread so it can be called from any thread. On OK, the stored suspend state
	 * picks flag: "0" (also the default) gives flag 0, and any other value gives flag 1. It then
	 * calls Suspension. Cancel only closes the dialog.
	 */
	private void showAlert() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String checkStatus = Info.getPreferenceItem(activity, "CompanionCardSuspend", "0");
								if (checkStatus.equalsIgnoreCase("0")) {
									flag = 0;
									Suspension();
								} else {
									flag = 1;
									Suspension();
								}
								dialog.cancel();
							}
						}).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Creates a new adapter on each call instead of updating the old one, passing this fragment as
	 * the item-selection callback. The send-money section is visible only when there is at least
	 * one card.
	 */
	private void makeCompanionCardOptionsListItems() {

		adapter = new NewCompanionCardAdapter(activity, cards, MainNewCompanionCardFragment.this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		if (cards.size() > 0)
			sendMoneyLayout.setVisibility(View.VISIBLE);
		else
			sendMoneyLayout.setVisibility(View.GONE);

	}

	/**
	 * Card picker built from Info.companion_List. The dialog is shown only when that list has
	 * entries; otherwise its list gets a null adapter and nothing appears. Tapping a row copies
	 * that card into Info through setData and closes the dialog.
	 */
	private void showMyDialog() {
		cardListDialog = new Dialog(activity);
		cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cardListDialog.setContentView(R.layout.credit_card_listview);
		cardListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final ListView creditCardList = (ListView) cardListDialog.findViewById(R.id.credit_card_list);
		TextView titleTV = (TextView) cardListDialog.findViewById(R.id.title_name);
		titleTV.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));
		if (Info.companion_List != null && Info.companion_List.size() > 0) {
			CompanionCardAdapter adapter = new CompanionCardAdapter(activity, Info.companion_List);
			creditCardList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			cardListDialog.show();
		} else {
			creditCardList.setAdapter(null);
		}
		creditCardList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
				setData(item);
				cardListDialog.dismiss();
			}
		});
	}

	/**
	 * Shows the loader and sends a GET. The reply arrives as a LIST_OF_COMPANION_CARDS_DETAILS
	 * event, and every caller resets cardNumber to 0 first.
	 */
	public void getCompanionCardList() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCustomerCompanionCardsNO();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS_DETAILS");

	}

	/**
	 * location is a row index into Info.companion_List. It stores the card's number and id in
	 * preferences and copies its details into the static Info fields. A status of "False" in any
	 * case marks the card suspended with "1"; any other status writes "0".
	 */
	private void setData(int location) {

		Info.setPreferenceItem(activity, "CompanionCard", Info.companion_List.get(location).get("cardNumber").toString());
		Info.setPreferenceItem(activity, "CompanionCardID", Info.companion_List.get(location).get("id").toString());

		Info.firstName = Info.companion_List.get(location).get("firstName").toString();
		Info.lastName = Info.companion_List.get(location).get("lastName").toString();
		Info.mobileWalletNumber = Info.companion_List.get(location).get("mobileWallet").toString();
		Info.companionAvailableBalance = Info.companion_List.get(location).get("availableBalance").toString();
		Info.companionCardNumber = Info.companion_List.get(location).get("cardNumber").toString();
		Info.status = Info.companion_List.get(location).get("status").toString();

		if (Info.companion_List.get(location).get("status").toString().equalsIgnoreCase("False")) {
			Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
		} else {
			Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
		}
		setValues();
		adapter.notifyDataSetChanged();
		Constants.setHeaderContent(activity, rootView, 3);

	}

	/**
	 * The pending row appears only when the two balance strings differ, compared
	 * case-insensitively. For example, current "  10.00" and available "  8.00" show the row with
	 * "  10.00" in the pending field. Equal strings hide it.
	 */
	private void setValues() {
		if(Info.currentBalance.equalsIgnoreCase(""))
			Info.currentBalance = "  0.00";
		if(Info.availableBalance.equalsIgnoreCase(""))
			Info.availableBalance = "  0.00";
		if(Info.availableBalance.equalsIgnoreCase(Info.currentBalance)){
			layout_pending_balance.setVisibility(View.GONE);
			view_pending.setVisibility(View.GONE);
			availableBalance.setText(Info.availableBalance);
		}else{
			layout_pending_balance.setVisibility(View.VISIBLE);
			view_pending.setVisibility(View.VISIBLE);
			pendingBalance.setText(Info.currentBalance);
			availableBalance.setText(Info.availableBalance);
		}

	}

	/**
	 * Builds {"companionCardId":<id>} by joining strings, so the stored id goes in unquoted and
	 * must read as a JSON value. If JSONObject can't parse it, the exception is only printed and
	 * no request is sent.
	 */
	public void Suspension() {


		Utils.showLoading(activity);
		String url = "";
		if (flag == 1)
			url = UrlBuilder.deactivateCompanionCard();

		else
			url = "";

		JSONObject json = null;
		String jsonData = "{" + "\"" + "companionCardId" + "\":"
				+ Info.getPreferenceItem(activity, "CompanionCardID", null) + "}";

		try {
			json = new JSONObject(jsonData);
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectDeleteWithHeader(activity,
					Request.Method.DELETE, url, json, "DEACTIVATE_COMPANION_CARD");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The PIN receiver is registered only while the fragment is resumed, so a send broadcast that
	 * arrives while it is paused is not handled.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Register to receive the fingerprint / PIN message.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));

	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Unregister the fingerprint receiver
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
		// Register eventBus
		EventBus.getDefault().register(this);
	}

	/**
	 * EventBus registration lasts from onStart to onStop, so responses that arrive while the
	 * fragment is stopped reach no handler here.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// UnRegister eventBus
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Fetches the wallet balance. The GET_CURRENT_BALANCE handler updates Info, broadcasts
	 * "Balance" and pops the back stack.
	 */
	public void MyTaskForGetCommunicationMessage() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCurrentmCashBalance();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
	}

	// We are calling this method to handle the event
	@SuppressWarnings("static-access")
	public void onEventMainThread(CustomEvent event) {
		// EventBus calls this method on the main thread because of its onEventMainThread name. In
		// each " True" branch, a missing or non-boolean "success" counts as failure. The error
		// text comes from "errorMessage", and the failure string is used when that is absent or
		// empty.
		if (event.getToken().equalsIgnoreCase("SUSPEND_UNSUSPEND_COMPANION_CARD" + " True")) {

			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				cardNumber = 0;
				getCompanionCardList();
				Utils.showMessage(activity, activity.getString(R.string.IDS_SUCCESS_TITLE));
			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}
				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Utils.showMessage(activity, Info.response);
			}
		} else if (event.getToken().equalsIgnoreCase("SUSPEND_UNSUSPEND_COMPANION_CARD" + " False")) {
			Utils.dismissLoading(activity);
			Utils.showMessage(activity, event.getErrorMessage());
		}

		// On success, the dialog's OK stores the PIN just used, encrypted under "Pin", so a later
		// "withFingerprint" send can decrypt it. It then refreshes the wallet balance.
		if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD" + " True")) {
			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {

				Constants.showInfoDialogWithOk(getActivity(), "",
						activity.getString(R.string.IDS_SUCESS_SEND_COMPANION_MESSAGE), 0, new DialogOkClickSuccess() {
							@Override
							public void onOkClicked() {
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString("Pin", new Utils(activity).encryptInfo(value));
								editor.apply();
								MyTaskForGetCommunicationMessage();
							}
						});

			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}
				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Utils.showMessage(activity, Info.response);
			}
		} else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD" + " False")) {
			Utils.dismissLoading(activity);
			Utils.showMessage(activity, event.getErrorMessage());
		}

		// A response arrived. Info.companion_List is reset to an empty list in both outcomes, and
		// this handler does not fill it.
		if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS_DETAILS" + " True")) {
			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				Info.companion_List = new ArrayList<>();
				CompanionCardList list = CompanionCardList.fromJson(event.getJsonObject());
				if (list != null) {

					// canOrderCards comes from the response and is shared through Info. Shown by
					// itself, it only ever reveals the order button here.
					Info.canOrderCards=list.getCanOrderCards();
					if(Info.canOrderCards)
						btn_add_companionCard.setVisibility(View.VISIBLE);

					ArrayList<CompanionCard> cards = list.getCards();

					// Every response replaces the field list; the balance chain starts only when
					// there are cards, from the card at cardNumber.
					if (cards == null)
						cards = new ArrayList<CompanionCard>();
					this.cards = cards;
					if (cards != null && cards.size() > 0) {
						// Starts the balance chain at cardNumber, which callers reset to 0. Later
						// cards are requested from the GET_COMPANION_CARD_BALANCE handler.
						getCompanionCardBal(cards.get(cardNumber).getId());
					}
					// Under five cards, the order button follows canOrderCards. At five or more it
					// is always hidden. For example, five cards with canOrderCards true still hide
					// it.
					if (cards.size() < 5) {
						if(Info.canOrderCards)
							btn_add_companionCard.setVisibility(View.VISIBLE);
						else
							btn_add_companionCard.setVisibility(View.GONE);
					} else {
						btn_add_companionCard.setVisibility(View.GONE);
					}
				}
			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}
				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Info.companion_List = new ArrayList<>();

			}
			Utils.dismissLoading(activity);
			// Rebuilds the adapter after every " True" list response, success or failure, so the
			// send-money section tracks the current size of cards.
			makeCompanionCardOptionsListItems();
		} else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS_DETAILS" + " False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD" + " True")) {
			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				if (flag == 0) // Suspend
					Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
				else if (flag == 1) // Un-Suspend
					Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}
				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			adapter.notifyDataSetChanged();
			cardNumber = 0;
			getCompanionCardList();
		} else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD" + " False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

		else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE" + " True")) {
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				CurrentMCashBalanceResponse model = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());

				if (model != null) {
					Info.currentBalance = model.getCurrentBalance();
					Info.availableBalance = model.getAvailableBalance();
					Info.pendingCount = model.getPendingTransactionCount();
					Intent intent1 = new Intent("Balance");
					// You can also include some extra data.
					intent1.putExtra("message", "mWallet-Updated Balance");
					LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
					AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
					setValues();

				} else {
					LogFile.e("Debug : ", "Debug Login Success User object null");
				}
			}
			// Pops the back stack whether or not the response reports success, leaving this screen
			// after every balance refresh.
			Info.response = null;
			((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE" + " False")) {
			LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE False error message : " + event.getErrorMessage());
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if (event.getToken().equalsIgnoreCase("GET_COMPANION_CARD_BALANCE" + " True")) {
			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				JSONObject object = event.getJsonObject();
				try {

					String cardBalance = object.getJSONObject("data").getString("currentBalance");

					cards.get(cardNumber).setCardBalance(cardBalance);

					adapter.notifyDataSetChanged();
					// Moves on to the next card. With two cards: the first reply sets index 0 and
					// moves to 1, and 1 < 2 requests card 1. The second reply moves to 2 and the
					// chain ends.
					cardNumber = cardNumber + 1;
					// Fetch the balance of the next card, one request at a time
					if (cardNumber < cards.size()) {
						getCompanionCardBal(cards.get(cardNumber).getId());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}

				Info.response = error;

			}
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("GET_COMPANION_CARD_BALANCE" + " False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("REORDER_COMPANIONCARD" + " True")) {
			Utils.dismissLoading(activity);
			boolean returnType = false;
			try {
				JSONObject object = event.getJsonObject();
				returnType = object.getBoolean("success");
			} catch (JSONException e1) {
				returnType = false;
			}
			if (returnType) {
				cardNumber = 0;
				getCompanionCardList();
			} else {
				String error = "";
				try {
					JSONObject object = event.getJsonObject();
					error = object.getString("errorMessage");
				} catch (JSONException e) {
					error = "";
				}

				Info.response = error;
				Utils.showAlert(activity, Info.response);

			}
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("REORDER_COMPANIONCARD" + " False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

	}

	/**
	 * Shows the loader and requests one card's balance. The reply comes back as
	 * GET_COMPANION_CARD_BALANCE.
	 */
	public void getCompanionCardBal(String cardId) {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCompanionCardBalance(cardId);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.GET, url, null, "GET_COMPANION_CARD_BALANCE");
	}

	// Handler for balance update Intents.
	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			// Copies the shared Info balances into the views again and redraws the card rows.
			setValues();
			adapter.notifyDataSetChanged();
			LogFile.d("receiver", "Got message: " + message);
		}
	};

	// Handler for Intents with the action "Add_Edit_FingerPrint"; starts the send money request.
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			// "withFingerprint" means the PIN is decrypted from the stored "Pin", with "" as the
			// default when nothing is stored. Any other message text is taken as the PIN itself.
			if (message.equalsIgnoreCase("withFingerprint")) {
				value = new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", ""));

				LogFile.d("receiver", "Got message: " + message);
			} else
				value = message;
			sendMoneyAmount(value);
		}
	};


	@Override
	public <T> void getItem(T companionCard) {

		// Only CompanionCard items are handled; anything else is ignored. The chosen card's id is
		// POSTed as a REORDER_COMPANIONCARD request.
		if(companionCard instanceof CompanionCard){
			CompanionCard item = (CompanionCard) companionCard;
			Utils.showLoading(activity);
			JSONObject jsonObject = JsonBuilder.reorderCompanionCard(item.getId());
			String url = UrlBuilder.reOrderCompanionCard();
			ModelManager.getInstance().getCommonServiceCallManager()
					.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "REORDER_COMPANIONCARD");

		}
	}

	/**
	 * The adapter's amount and toggle arrays line up by index with its cards. An amount entry is
	 * used only when it is non-null and has "_" after its first character, in the form
	 * id_amount_flag. For example, "12_25.50_true" gives id 12 and amount 25.5, paired with the
	 * toggle array's string. An id or amount that doesn't parse throws NumberFormatException out
	 * of this method.
	 */
	public void sendMoneyAmount(String walletPin) {
		if(adapter != null) {
			String[] amountArray = adapter.GetAmountArray();
			String[] toggleArray = adapter.GetToggleArray();
			ArrayList<SendMoneyCardItem> sendMoneyCardItems = new ArrayList<SendMoneyCardItem>();
			SendMoneyToCompanionRequest request;
			ArrayList<CompanionCard> cards = adapter.getCards();
			for (int i = 0; i < amountArray.length; i++) {
				String key = amountArray[i];
				String toggle = toggleArray[i];
				CompanionCard card = cards.get(i);
				boolean isMobileWalletOnly = card.isMobileWalletOnly();
				if (key != null) {
					if (key.indexOf("_") > 0) {
						int id = Integer.parseInt(key.split("_")[0]);
						double amount = Double.parseDouble(key.split("_")[1]);
						boolean toggleValue = Boolean.parseBoolean(key.split("_")[2]);

						SendMoneyCardItemList cardItemList = new SendMoneyCardItemList();
						SendMoneyCardItem item = new SendMoneyCardItem(id, amount, toggle);
						sendMoneyCardItems.add(item);
					}
				}
			}
			// No request is sent when no amount entry qualifies, so the loader is shown only when
			// something goes out.
			if (sendMoneyCardItems.size() > 0) {
				Utils.showLoading(activity);
				request = new SendMoneyToCompanionRequest();
				request.setItems(sendMoneyCardItems);
				JSONArray arrayJson = SendMoneyToCompanionRequest.toJson(request);

				String url = UrlBuilder.SendMoneyCompanionCardNewVersion();
				// The body wraps the PIN and the JSON array of items. The reply comes back tagged
				// SEND_MONEY_COMPANION_CARD.
				JSONObject jsonObject = JsonBuilder.sendMoneyCompanionCard(walletPin, arrayJson);
				ModelManager.getInstance().getCommonServiceCallManager()
						.serviceCallJsonArrayWithHeader(activity, Request.Method.POST, url, jsonObject, "SEND_MONEY_COMPANION_CARD");
			}
		}

	}


}
