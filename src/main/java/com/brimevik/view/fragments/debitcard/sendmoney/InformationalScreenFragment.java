/*
 * Builds a scrollable information screen whose rows are headings, sub-headings, text, divider
 * lines, images and link text, chosen by the "SCREEN_TYPE" argument and by whether the stored
 * debitCardSupplierId preference equals "4". onCreateView reads the argument, uses it as the page
 * title, builds the rows with getTextList and binds them to the ListView through
 * InformationScreenAdapter. Tapping the wallet header opens a dialog over the shared static
 * Info.debitCard_list; picking a card copies its fields into Info statics and preferences through
 * setData, then requests that card's balance. Network results arrive as CustomEvent objects on the
 * main thread through EventBus, registered only between onStart and onStop; onEventMainThread
 * rebuilds Info.debitCard_list from a card-list response and reselects the stored card. A local
 * broadcast receiver for "DebitBalance" is registered in onCreateView and removed in
 * onDestroyView.
 */
package com.brimevik.view.fragments.debitcard.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InformationScreenListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.sendmoney.InformationScreenAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InformationalScreenFragment extends Fragment {
	/**
	 * Card-picker dialog; a new instance is created on every tap of the wallet header, and the
	 * item listener dismisses whichever instance this field holds at tap time.
	 */
	private Dialog dialog;
	/**
	 * Captured in onCreateView and used as the Context for preferences, resources, network calls
	 * and receiver unregistration, so it is null until the first onCreateView.
	 */
	private Activity activity;
	private View rootView;
	private ListView listView;
	MyTextView pageTitle;
	private InformationScreenAdapter adapter;
	/**
	 * Rows built once by getTextList for the current screenType and handed to the adapter; their
	 * order is the on-screen order.
	 */
	private ArrayList<InformationScreenListItem> informationScreenListItems;
	/**
	 * Copied from the "SCREEN_TYPE" argument and matched case-insensitively against four string
	 * resources in getTextList; any other value produces an empty list.
	 */
	String screenType = "";
	private int flag;
	LinearLayout lv_infoScreen;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Stored before anything else because every later call in this method, including the
		// receiver registration, needs this Context.
		activity = super.getActivity();
		// The caller must supply "SCREEN_TYPE", since the value becomes both the page title and
		// the key getTextList branches on; Bundle.getString returns null for a missing key, and
		// getTextList would then throw at its first equalsIgnoreCase call.
		screenType = getArguments().getString("SCREEN_TYPE");

		// Paired with the unregister call in onDestroyView, so each created view adds exactly one
		// registration and removes it when the view is torn down.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

		rootView = inflater.inflate(R.layout.fragment_informational_screen,container, false);
		pageTitle=(MyTextView)rootView.findViewById(R.id.pageTitle);
		lv_infoScreen=(LinearLayout)rootView.findViewById(R.id.lv_infoScreen);

		String title= Utils.capSentence(screenType,true);
		pageTitle.setText(title);

		listView = (ListView)rootView.findViewById(R.id.option_list);
		// The arrow is hidden, but the whole wallet_and_dropdown_lay still opens the card picker
		// through the click listener set further down.
		ImageView img_dropdown=(ImageView)rootView.findViewById(R.id.dropdown_icon);
		img_dropdown.setVisibility(View.GONE);

		LinearLayout wallet_layout=(LinearLayout)rootView.findViewById(R.id.wallet_and_dropdown_lay);

		// The header is filled only after a card number has been stored under the "DebitCard"
		// preference; with no stored card it stays as inflated until setData runs and makes the
		// same call.
		if(Info.getPreferenceItem(activity, "DebitCard", "").length()>0)
				Constants.setHeaderWithNoDropDown(activity,rootView,5);

		// Being offline only raises an alert and does not stop the screen from being built,
		// because the rows come from local string and drawable resources rather than from the
		// network.
		if(!Connection.CheckInternet(activity)){
			Connection.showAlert(activity);
		}

		// Must run after listView is looked up above, since the adapter is attached to that field.
		initializeListAndSetAdapter();

		// Each tap builds and shows a fresh picker dialog over the current contents of
		// Info.debitCard_list.
		wallet_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMyDialog();
			}
		});

		return rootView;
	}
	private void initializeListAndSetAdapter(){
		// The rows reflect the debitCardSupplierId preference as it stands at this moment; nothing
		// in this class rebuilds them afterwards, including a card change made through setData.
		informationScreenListItems = getTextList(screenType);
        adapter = new InformationScreenAdapter(activity,informationScreenListItems);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        
    }
	
	/**
	 * Builds the picker from the credit_card_listview layout with no title bar.
	 * Info.debitCard_list must be non-null here because size() is called on it directly. The
	 * dialog is shown only when that list has at least one entry; with an empty list the adapter
	 * is cleared and the dialog never appears on screen.
	 */
	private void showMyDialog(){
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		// A transparent window background removes the default dialog frame, so only the drawn
		// content of the inflated layout is visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ListView credit_card_listView = (ListView)dialog.findViewById(R.id.credit_card_list);
		if(Info.debitCard_list.size() > 0){
            DebitCardAdapter adapter = new DebitCardAdapter(activity,Info.debitCard_list);
			credit_card_listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dialog.show();
		}else{
			credit_card_listView.setAdapter(null);
			dialog.dismiss();
		}

		// On a tap the order matters: setData first writes the "DebitCardID" preference, and
		// DebitCardBalance then reads that preference to build its URL, so swapping the two calls
		// would request the previously selected card's balance.
		credit_card_listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				setData(arg2);
				DebitCardBalance();
				dialog.dismiss();
			}
		});
	}

	/**
	 * Issues a GET for the customer's card list; onEventMainThread handles events whose token is
	 * this tag followed by " True" or " False".
	 */
	public void DebitCards() {
		final String url=UrlBuilder.getCustomerDebitCards();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,url , null,"LIST_OF_DEBIT_CARDS");

	}
	/**
	 * Copies the card map at position into three preferences and the Info statics, then redraws
	 * the header. Position must be a valid index into Info.debitCard_list. The keys cardNo, id,
	 * cardTypeAlias, name, ddaAcc, availableBal and status must hold non-null values because
	 * toString is called on each of them.
	 */
	private void setData(final int position){
		Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
		Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
		Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());

		Info.nickName = Info.debitCard_list.get(position).get("name").toString();
		Info.cardNumber = Info.debitCard_list.get(position).get("cardNo").toString();
		Info.accountNumber = Info.debitCard_list.get(position).get("ddaAcc").toString();
		Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal")
				.toString();
		Info.cardTypeAlias = Info.debitCard_list.get(position).get("cardTypeAlias").toString();
		// cardType, routingNumber and prn are optional; when a key maps to null, the matching Info
		// static keeps whatever value the previously selected card left there.
		if(Info.debitCard_list.get(position).get("cardType") != null)
			Info.cardType = Info.debitCard_list.get(position).get("cardType").toString();
		if(Info.debitCard_list.get(position).get("routingNumber") != null)
			Info.routingNumber = Info.debitCard_list.get(position).get("routingNumber").toString();
		if(Info.debitCard_list.get(position).get("prn") != null)
			Info.PRN = Info.debitCard_list.get(position).get("prn").toString();

		// The status key holds the card's getIsSuspended value. "False" in any letter case stores
		// "1" under "DebitSuspend", and any other text stores "0": for example, "false" gives "1"
		// and "true" gives "0".
		if(Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False")){
			Info.setPreferenceItem(activity, "DebitSuspend", "1");
		}
		else {
			Info.setPreferenceItem(activity, "DebitSuspend","0");
		}
		// Runs last so the header reads the preferences and Info values written just above.
		Constants.setHeaderWithNoDropDown(activity,rootView,5);

	}

	/**
	 * Depends on setData having stored "DebitCardID" first; without a stored id, the null default
	 * is passed to UrlBuilder.getDebitCardBalance. The result is posted back with the token tag
	 * "DEBIT_CARD_BALANCE".
	 */
	public void DebitCardBalance(){
       String debit_card_balance = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity,"DebitCardID",null));
       ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,debit_card_balance, null,"DEBIT_CARD_BALANCE");
	}

	/**
	 * Counts '#' characters one by one: "a#b#c" gives 2, and an empty string gives 0 because the
	 * loop never runs.
	 */
	private int countNoOfMessage(String message) {
		int count=0;
		for (int i = 0; i < message.length(); i++) {
			if(message.charAt(i)=='#'){
				count++;
			}
		}
		return count;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registration is limited to the started state, so events posted while this fragment is
		// stopped do not reach onEventMainThread.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		// Uses the activity captured in onCreateView and removes the receiver before the view goes
		// away, matching the registration made when the view was created.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
		super.onDestroyView();
	}
	/**
	 * The EventBus library delivers onEventMainThread calls on the UI thread, so the views,
	 * dialogs and loading indicator can be touched here directly. Tokens are compared ignoring
	 * case.
	 */
	public void onEventMainThread(CustomEvent event) {
		if(event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
			Utils.dismissLoading(activity);
			boolean success=false;
			// A missing or non-boolean "success" field leaves success false, so such a response
			// takes the error branch below.
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if(success==true) {
				// A new list is assigned rather than the old one cleared, so any adapter still
				// holding the previous list object is left unchanged.
				Info.debitCard_list = new ArrayList<Map<String,Object>>();

				ArrayList<DebitCards> cards=DebitCards.listFromJson(event.getJsonObject());
				// A null or empty parse result leaves the new list empty, and the reselection
				// block below then does nothing.
				if( cards!= null && cards.size()>0){

					for(DebitCards card:cards){

						// Each card becomes a map keyed by the short names that setData reads,
						// such as "cardNo", "id" and "availableBal".
						final Map<String,Object> debitCardList = new HashMap<String,Object>();
						String id=card.getId();
						String nickName=card.getNickName();
						String cardNumber=card.getCardNumber();
						String ddaAccountNumber=card.getDdaAccountNumber();
						String currentBalance=card.getCurrentBalance();
						String availableBalance=card.getAvailableBalance();
						String status=card.getIsSuspended();
						String cardType=card.getCardType();
						String routingNumber=card.getRoutingNumber();
						String prn=card.getPrn();

						debitCardList.put("cardTypeAlias", card.getCardTypeAlias());
						debitCardList.put("name", nickName);
						debitCardList.put("id", id);
						debitCardList.put("cardNo",cardNumber);
						debitCardList.put("ddaAcc", ddaAccountNumber);
						debitCardList.put("currentBal", currentBalance);
						debitCardList.put("availableBal", availableBalance);
						// Stores the suspension flag under "status", which setData compares
						// against "False".
						debitCardList.put("status", status);
						debitCardList.put("cardType",cardType);
						debitCardList.put("routingNumber",routingNumber);
						debitCardList.put("prn",prn);

						Info.debitCard_list.add(debitCardList);

					}

				}

			}
			else {
                // A non-empty errorMessage goes into Info.response; an absent or empty one falls
                // back to the failure string resource.
                String message="";
                try {
                    message=event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;

                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // The list is reset to empty rather than left stale, so the size() checks below
                // and in showMyDialog see zero entries instead of the old cards.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
			// Reached on both the success and error branches of the "True" token.
			Utils.dismissLoading(activity);

			// Reselects the card whose cardNo equals the stored "DebitCard" preference, ignoring
			// case, and falls back to index 0 when none matches. For example, with the stored
			// value "1234" and cardNos ["9999","1234"] the loop stops at index 1; with an empty
			// stored value nothing matches and the first card is selected.
			if (Info.debitCard_list.size() > 0) {
				int lastListIndex = 0;
				for (int i = 0; i < Info.debitCard_list.size(); i++) {
					if (Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase(
							Info.debitCard_list.get(i).get("cardNo").toString())) {
						lastListIndex = i;
						break;
					}
				}
				// set data based on index
				setData(lastListIndex);
				return;
			}
		}else  if(event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")){
			// The failure token carries its own error message on the event, rather than in a JSON
			// body, and shows it to the user.
			Utils.showMessage(activity,event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}
	/**
	 * Returns a new list whose rows are appended in display order. Each row takes text, a row
	 * type, a drawable id (0 when none) and a flag that is true only for the closing link row of
	 * the second, third and fourth branches. Image rows carry empty text plus a drawable, and
	 * divider rows carry empty text and 0. A screenType matching none of the four resource strings
	 * returns the empty list.
	 */
	private ArrayList<InformationScreenListItem> getTextList(String screenType){
		ArrayList<InformationScreenListItem> informationScreenListItems = new ArrayList<InformationScreenListItem>();
		if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS))){
			informationScreenListItems = new ArrayList<InformationScreenListItem>();
				// The supplier check reads the debitCardSupplierId preference again for every
				// conditional row; "4" in any letter case selects the alternative string resource,
				// and any other value, including an unset one, selects the default.
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_1_VISA),AppData.TYPE_HEADING,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_1),AppData.TYPE_HEADING,0,false));
				}
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_1),AppData.TYPE_SUB_HEADING,0,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_1_VISA),AppData.TYPE_TEXT,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_1),AppData.TYPE_TEXT,0,false));
				}
				// Each divider row is immediately followed by an image row, so each logo appears
				// below a separating line before the next section's sub-heading.
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.firewall_image,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_2),AppData.TYPE_SUB_HEADING,0,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_2_VISA),AppData.TYPE_TEXT,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_2),AppData.TYPE_TEXT,0,false));
				}
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE,R.drawable.secure_seal,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_2_VISA), AppData.TYPE_HEADING, 0, false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_2),AppData.TYPE_HEADING,0,false));
				}
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_3),AppData.TYPE_SUB_HEADING,0,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_3_VISA),AppData.TYPE_TEXT,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_3),AppData.TYPE_TEXT,0,false));
				}
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_4),AppData.TYPE_SUB_HEADING,0,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_4_VISA),AppData.TYPE_TEXT,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_4),AppData.TYPE_TEXT,0,false));
				}
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
				informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE,R.drawable.fdic_backed_logo,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_5),AppData.TYPE_SUB_HEADING,0,false));
				if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_5_VISA),AppData.TYPE_TEXT,0,false));
				}
				else{
					informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_5),AppData.TYPE_TEXT,0,false));
				}
		}
		else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_APPLE_PAY_CAPS))){
			// In this and the next two branches the logo comes first, before any heading, and the
			// list ends with a "more information" sub-heading followed by a link row flagged true.
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.apple_pay_logo,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_TITLE_1),AppData.TYPE_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_1),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				// Here the supplier check swaps three consecutive rows together: the safety
				// description, the second title and the second description.
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_TITLE_2_VISA), AppData.TYPE_HEADING, 0, false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_2_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_1),AppData.TYPE_TEXT,0,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_TITLE_2),AppData.TYPE_HEADING,0,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_2),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_2_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_2),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_3),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_4),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_APPLE_PAY_LINK),AppData.TYPE_TEXT,0,true));
		}

		else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_ANDROID_PAY_CAPS))){
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.icon_google_pay,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_TITLE_1),AppData.TYPE_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_DESC_1),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				// Unlike the previous branch, only the safety description and the second title
				// switch here; the second description added after this block is shared by both
				// cases.
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_TITLE_2_VISA), AppData.TYPE_HEADING, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_1),AppData.TYPE_TEXT,0,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_TITLE_2),AppData.TYPE_HEADING,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_DESC_2),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_2_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_2),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_3),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_4_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_4),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_LINK),AppData.TYPE_TEXT,0,true));
		}
		else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS))){
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.samsung_pay_logo,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_TITLE_1),AppData.TYPE_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_DESC_1),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				// Both sides of this check add the same second-title string, so only the safety
				// description differs between them.
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_TITLE_2),AppData.TYPE_HEADING,0,false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_1),AppData.TYPE_TEXT,0,false));
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_TITLE_2),AppData.TYPE_HEADING,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_DESC_2),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_2_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_2),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_3),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_4),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_LINK),AppData.TYPE_TEXT,0,true));

		}
		else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS))){

			// This branch opens with a heading instead of a logo, and it ends with a divider, a
			// second logo and a heading with text rather than a link row.
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_1_VISA), AppData.TYPE_HEADING, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_1), AppData.TYPE_HEADING, 0, false));
			}
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_DESC_1_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_DESC_1),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.paypal_logo,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_2_VISA), AppData.TYPE_HEADING, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_2),AppData.TYPE_HEADING,0,false));
			}
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_1_VISA), AppData.TYPE_SUB_HEADING, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_1),AppData.TYPE_SUB_HEADING,0,false));
			}
			// These sub-heading description rows are shared by both supplier cases; only the rows
			// wrapped in the checks differ.
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_1),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_2),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_2_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_2),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_3),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_3_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_3),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_4),AppData.TYPE_SUB_HEADING,0,false));
			if(Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")) {
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_4_VISA), AppData.TYPE_TEXT, 0, false));
			}
			else{
				informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_4),AppData.TYPE_TEXT,0,false));
			}
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_5),AppData.TYPE_SUB_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_5),AppData.TYPE_TEXT,0,false));
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
			informationScreenListItems.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.venmo_logo,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_3),AppData.TYPE_HEADING,0,false));
			informationScreenListItems.add(new InformationScreenListItem(getActivity().getResources().getString(R.string.IDS_PAYPAL_DESC_3),AppData.TYPE_TEXT,0,false));

		}


		// For an unmatched screenType this is the empty list created at the start, which leaves
		// the ListView with no rows.
		return informationScreenListItems;
	}

	/**
	 * Receives the "DebitBalance" local broadcasts registered in onCreateView and logs their
	 * "message" extra; a missing extra is logged as "null" through string concatenation.
	 */
	private  final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			LogFile.d("receiver", "Got message: " + message);
		}
	};

}
