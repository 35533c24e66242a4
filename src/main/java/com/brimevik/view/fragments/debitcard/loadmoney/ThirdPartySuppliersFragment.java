/*
 * Builds a screen that shows the selected debit card's balance and explains how to load money
 * through outside suppliers. It picks strings, logos and visible sections from the fragment
 * arguments and from saved preferences. onCreateView does all view setup in one pass. The card
 * list and balance are fetched through the shared service call manager, and CustomEvent replies
 * arrive on the EventBus while the fragment is started. onEventMainThread rebuilds the static
 * Info.debitCard_list and selects a card through setData, which copies it into preferences and
 * Info fields and reveals the dropdown icon.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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

public class ThirdPartySuppliersFragment extends Fragment {
	
	private Activity activity;
	private View rootView;
	 LinearLayout layout_balance;
	 LinearLayout lv_thirdParty,lvMastercard;
	 MyTextView pageTitle;
	 ImageView img_visaMasterCard;
	 MyTextView tv_vMCardLink, tv_vMCardDetails,tv_howAddVMCard; 
	 private LinearLayout moneyGramLayout, westernLayout;
	 MyTextView tvSuppier_Desc,tvMasterTitle, tvMasterDesc, tv_vMasterLink,tv_party_Suppier,tvMoneyGram,tvWesturnUnion ; 
	 MyTextView txtDebitCardType, txtDebitCardBalance;
	 /**
	  * screenType comes from the SCREEN_TYPE argument and becomes the page title. cardType comes
	  * from CARDTYPE and picks the "P" or "V" balance branch; any other value leaves the balance
	  * texts as the layout sets them.
	  */
	 String screenType="",cardType;
	 ImageView dropdown_icon;
	 private ArrayList<InformationScreenListItem> informationScreenListItems;
	 private InformationScreenAdapter adapter;
	 private Dialog dialog;
	 /**
	  * Index into Info.debitCard_list of the card chosen after a list reply. It is reset to 0
	  * before each search, so it falls back to the first card.
	  */
	 private int flag;
	 private MyTextView txtTitle_1, txtDesc_1;
	 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The fragment must be attached here. activity is the context used by every later method,
		// including the event handler and the dialog.
		activity = super.getActivity();
		// Arguments must be set and must carry CARDTYPE, because a method is called on cardType
		// below.
		Bundle bundle = getArguments();
		screenType = bundle.getString("SCREEN_TYPE");
		cardType = bundle.getString("CARDTYPE");
		
		 // Paired with the unregister in onDestroyView, so there is one registration for the
		 // "DebitBalance" action per view lifetime.
		 LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));
		 rootView = inflater.inflate(R.layout.fragment_third_party_supplies, container, false);
			
			pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
			img_visaMasterCard = (ImageView) rootView.findViewById(R.id.img_visaMasterCard);
			tv_vMCardLink = (MyTextView) rootView.findViewById(R.id.tv_vMCardLink);
			tv_vMCardDetails = (MyTextView) rootView.findViewById(R.id.tv_vMCardDetails);
			tv_howAddVMCard = (MyTextView) rootView.findViewById(R.id.tv_howAddVMCard);
			
			tvMasterTitle = (MyTextView) rootView.findViewById(R.id.tvMasterTitle);
			tvMasterDesc = (MyTextView) rootView.findViewById(R.id.tvMasterDesc);
			tv_vMasterLink = (MyTextView) rootView.findViewById(R.id.tv_vMasterLink);
			tvSuppier_Desc = (MyTextView) rootView.findViewById(R.id.tvSuppier_Desc);
			tv_party_Suppier = (MyTextView) rootView.findViewById(R.id.tv_party_Suppier);
			tvMoneyGram = (MyTextView) rootView.findViewById(R.id.tvMoneyGram);
			tvWesturnUnion = (MyTextView) rootView.findViewById(R.id.tvWesturnUnion);
			
			layout_balance = (LinearLayout) rootView.findViewById(R.id.layout_balance);
			// The balance strip is forced visible, whatever the layout default is.
			layout_balance.setVisibility(View.VISIBLE);

			txtDebitCardType = (MyTextView) rootView.findViewById(R.id.txtDebitCardType);
			txtDebitCardBalance = (MyTextView) rootView.findViewById(R.id.txtDebitCardBalance);
			

			String title = Utils.capSentence(screenType, true);
			pageTitle.setText(title);
			
			dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
			// Stays hidden until setData runs after a card is selected; setData makes it visible
			// again.
			dropdown_icon.setVisibility(View.GONE);
			
			lv_thirdParty =  (LinearLayout) rootView.findViewById(R.id.lv_thirdParty);
			lvMastercard =  (LinearLayout) rootView.findViewById(R.id.lvMastercard);
			moneyGramLayout =  (LinearLayout) rootView.findViewById(R.id.moneyGramLayout);
			westernLayout =  (LinearLayout) rootView.findViewById(R.id.westernLayout);
			txtTitle_1 = (MyTextView) rootView.findViewById(R.id.txtTitle_1);
			txtDesc_1 = (MyTextView) rootView.findViewById(R.id.txtDesc_1);
			
			// cardType is matched ignoring case, so "p" and "P" behave alike. The supplier id "4"
			// check then chooses between two label strings for the same slot.
			if(cardType.equalsIgnoreCase("P")){
				
				if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")){
					
					txtDebitCardType.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCE_VISA_TAB_VISA));
					
				}else{
					txtDebitCardType.setText(activity.getString(R.string.IDS_DEBIT_CARD));
				}
				
				// With no cached balance, shows the customer's short currency symbol followed by
				// 0.00. Info.configDetails must already be loaded for that path.
				if(Info.availablePhysicalCardBalance!=null){
					txtDebitCardBalance.setText(""+Info.availablePhysicalCardBalance);	
				}else{
					txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol()+"0.00");
				}
				
				
			}else if(cardType.equalsIgnoreCase("V")){
				
				if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")){
					
					txtDebitCardType.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
					
				}else{
					txtDebitCardType.setText(activity.getString(R.string.IDS_VIRTUAL_CARD_CAPS));
				}
				
				if(Info.availableVirtualCardBalance!=null){
					txtDebitCardBalance.setText(""+Info.availableVirtualCardBalance);	
				}else{
					txtDebitCardBalance.setText(Info.configDetails.getCustomerCurrencyShortSymbol()+"0.00");
				}
			}
			
			// Uses the same supplier id test as above for the supplier section. Id "4" takes the
			// alternate variants of all six strings, and any other value takes the plain ones.
			if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")){
				
				tvSuppier_Desc.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_3_1_VISA));
				tvWesturnUnion.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_2_VISA));
				tv_party_Suppier.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_2_VISA));
				tvMoneyGram.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_3_VISA));
			
				// String.replace swaps every literal "[%#]" for the channel name, with no regex
				// meaning. A string without the marker passes through unchanged.
				String title_1 = activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_1_VISA).replace("[%#]", AppData.ChannelName);
		        txtTitle_1.setText(title_1);
		        
		        String desc_1 = activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_1_VISA).replace("[%#]", AppData.ChannelName);
		        txtDesc_1.setText(desc_1);
			}else{
				tvSuppier_Desc.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_3_1));
				tvWesturnUnion.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_2));
				tv_party_Suppier.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_2));
				tvMoneyGram.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_3));
				
				String title_1 = activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_1).replace("[%#]", AppData.ChannelName);
		        txtTitle_1.setText(title_1);
		        
		        String desc_1 = activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_1).replace("[%#]", AppData.ChannelName);
		        txtDesc_1.setText(desc_1);
			}
			
			ImageView fav_image = (ImageView) rootView.findViewById(R.id.dropdown_icon);
			LinearLayout wallet_and_dropdown_lay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);
			
			
			// The header is filled only when a card number has already been saved. Otherwise
			// setData fills it later.
			if(Info.getPreferenceItem(activity, "DebitCard", "").length()>0){
				Constants.setHeaderWithNoDropDown(activity, rootView, 5);
			}
			
			//----- if no internet alert dailog will be displayed
			if(!Connection.CheckInternet(activity)){
				Connection.showAlert(activity);
			}
					
			
			// Supplier id "3" hides both outside-supplier sections, and any other value shows
			// them.
			if(Info.getPreferenceItem(activity, "supplierId", "").equalsIgnoreCase("3")){
				
				moneyGramLayout.setVisibility(View.GONE);
				westernLayout.setVisibility(View.GONE);
				
			}else{
				moneyGramLayout.setVisibility(View.VISIBLE);
				westernLayout.setVisibility(View.VISIBLE);
				
			}
			
			
			// Only "true", in any case, selects the first branch. That branch sets the logo and
			// title but leaves lvMastercard and the detail texts as the layout defines them. The
			// other branch shows lvMastercard and fills all six texts.
			if(Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
				
				img_visaMasterCard.setBackgroundResource(R.drawable.visa_ready_link_logo);
				
				if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")){
					
					tv_howAddVMCard.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_4_VISA));
					
				}else{
					tv_howAddVMCard.setText(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_4));
				}
				
			}else{
				lvMastercard.setVisibility(View.VISIBLE);
				img_visaMasterCard.setBackgroundResource(R.drawable.greendot);
				
				tv_howAddVMCard.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_GREENDOT_TITLE));
				tv_vMCardDetails.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_GREENDOT_DESC));
				tv_vMCardLink.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_GREENDOT_LINK));
				
				tvMasterTitle.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_TITLE));
				tvMasterDesc.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_DESC));
				tv_vMasterLink.setText(activity.getString(R.string.IDS_THIRD_PARTY_MASTERCARD_LINK));
			}

			// Clicking the header does nothing here
			wallet_and_dropdown_lay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			
			
			
			return rootView;
	}
	
	
	
	//== Showing dailog
		private void showMyDialog() {
			// A new Dialog is built on every call and kept in the field so the item click listener
			// can dismiss it.
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.credit_card_listview);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);

			// The dialog is shown only when cards exist. With an empty list the adapter is cleared
			// and nothing appears, though the click listener is still attached.
			if (Info.debitCard_list.size() > 0) {

				DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
				credit_card_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				dialog.show();

			} else {
				credit_card_list.setAdapter(null);
			}

			credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Order matters here: setData saves the chosen card's id to DebitCardID before
					// DebitCardBalance reads that preference to build its URL.
					setData(position);
					DebitCardBalance();
					dialog.dismiss();
				}
			});
		}

		/**
		 * Starts the card list request. The loading indicator shown here is dismissed in
		 * onEventMainThread when a LIST_OF_DEBIT_CARDS reply arrives, as True or False.
		 */
		public void DebitCards() {
			Utils.showLoading(activity);
			
			String tag_json_obj = "LIST_OF_DEBIT_CARDS";
			String url = UrlBuilder.getCustomerDebitCards();
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, tag_json_obj);
			
		}
		
		/**
		 * position must be a valid index into Info.debitCard_list, and each key read with toString
		 * below must map to a non-null value, or the call throws.
		 */
		private void setData(int position) {
			Info.setPreferenceItem(activity, "DebitCard",
					Info.debitCard_list.get(position).get("cardNo").toString());
			Info.setPreferenceItem(activity, "DebitCardID",
					Info.debitCard_list.get(position).get("id").toString());
			
			Info.setPreferenceItem(activity, "cardTypeAlias",
					Info.debitCard_list.get(position).get("cardTypeAlias").toString());
			// supplierId is written only when present, so a card without one leaves the previously
			// saved value in place.
			if (Info.debitCard_list.get(position).get("supplierId") != null) {
				Info.setPreferenceItem(activity, "supplierId", Info.debitCard_list.get(position).get("supplierId").toString());
			}
			
			Info.nickName = Info.debitCard_list.get(position).get("name").toString();
			Info.cardNumber = Info.debitCard_list.get(position).get("cardNo").toString();
			Info.accountNumber = Info.debitCard_list.get(position).get("ddaAcc").toString();
			Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
			Info.cardTypeAlias = Info.debitCard_list.get(position).get("cardTypeAlias").toString();

			Info.cardType = Info.debitCard_list.get(position).get("cardType").toString();
			Info.routingNumber = Info.debitCard_list.get(position).get("routingNumber").toString();
			Info.PRN = Info.debitCard_list.get(position).get("prn").toString();

			// The card's status is inverted into DebitSuspend. "False", in any case, stores "1",
			// and every other value, such as "true", stores "0".
			String isSuspended = Info.debitCard_list.get(position).get("status").toString();
			if (isSuspended.equalsIgnoreCase("False")) {
				Info.setPreferenceItem(activity, "DebitSuspend", "1");
			} else {
				Info.setPreferenceItem(activity, "DebitSuspend", "0");
			}

			// Refreshes the header now that a card is saved, then reveals the dropdown icon hidden
			// in onCreateView.
			Constants.setHeaderWithNoDropDown(activity, rootView, 5);
			dropdown_icon.setVisibility(View.VISIBLE);
		}
		
		public void DebitCardBalance() {
			String tag_json_obj = "DEBIT_CARD_BALANCE";

			// Reads the id saved by setData. The reply carries the DEBIT_CARD_BALANCE tag, which
			// onEventMainThread in this class does not match.
			String DebitCardID = Info.getPreferenceItem(activity, "DebitCardID", null);
			String url = UrlBuilder.getDebitCardBalance(DebitCardID);
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, tag_json_obj);
		}
		
		
		// Our handler for received Intents. This will be called whenever an Intent
		// with an action named "DebitBalance" is broadcasted.
		private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
			// Only logs the "message" extra; it changes nothing on screen.
			@Override
			public void onReceive(Context context, Intent intent) {
				// Get extra data included in the Intent
				String message = intent.getStringExtra("message");
				LogFile.d("receiver", "Got message: " + message);
			}
		};
		
		/**
		 * Counts '#' characters one at a time. For example, "a#b#" gives 2, an empty string gives
		 * 0, and a null message throws.
		 */
		private int countNoOfMessage(String message) {
			int count = 0;
			for (int i = 0; i < message.length(); i++) {
				char c = message.charAt(i);
				if (c == '#') {
					count++;
				}
			}
			return count;
		}
		
		@Override
		public void onStart() {
			super.onStart();
			// Because registration runs from onStart to onStop, events posted while the fragment
			// is stopped are not received here.
			EventBus.getDefault().register(this);
		};

		@Override
		public void onStop() {
			super.onStop();
			EventBus.getDefault().unregister(this);
		};

		@Override
		public void onDestroyView() {
			// Unregisters before the parent tears down the view, matching the register call in
			// onCreateView.
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
			super.onDestroyView();
		}

		/**
		 * EventBus calls this on the main thread for each posted CustomEvent. Only tokens equal,
		 * ignoring case, to "LIST_OF_DEBIT_CARDS True" or "LIST_OF_DEBIT_CARDS False" are handled;
		 * all others are ignored.
		 */
		public void onEventMainThread(CustomEvent event) {
			String cusToken = "";
			cusToken = event.getToken();
			if (cusToken.equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " True")) {
				Utils.dismissLoading(activity);
				boolean success = false;
				try {
					// A missing or non-boolean success field counts as failure.
					success = event.getJsonObject().getBoolean("success");
				} catch (JSONException e1) {
					success = false;
				}
				if (success) {
					// The shared list is replaced rather than appended to, so cards from an
					// earlier reply do not remain.
					Info.debitCard_list = new ArrayList<Map<String, Object>>();
					ArrayList<DebitCards> listDebitCards = DebitCards.listFromJson(event.getJsonObject());
					if (listDebitCards != null && listDebitCards.size() > 0) {
						for (DebitCards debitCards : listDebitCards) {

							Map<String, Object> item = new HashMap<String, Object>();
							String id = debitCards.getId();
							String name = debitCards.getNickName();
							String cardNo = debitCards.getCardNumber();
							String ddaAcc = debitCards.getDdaAccountNumber();
							String currentBal = debitCards.getCurrentBalance();
							String availableBal = debitCards.getAvailableBalance();
							String status = debitCards.getIsSuspended();
							String cardType = debitCards.getCardType();
							String routinNum = debitCards.getRoutingNumber();
							String prn = debitCards.getPrn();
							String cardTypeAlias = debitCards.getCardTypeAlias();

							// These keys are the ones setData reads back, so renaming one side
							// alone breaks selection.
							item.put("cardTypeAlias", cardTypeAlias);
							item.put("name", name);
							item.put("id", id);
							item.put("cardNo", cardNo);
							item.put("ddaAcc", ddaAcc);
							item.put("currentBal",currentBal);
							item.put("availableBal", availableBal);
							item.put("status", status);
							item.put("cardType", cardType);
							item.put("routingNumber", routinNum);
							item.put("prn", prn);
							item.put("supplierId", debitCards.getSupplierId());

							Info.debitCard_list.add(item);
						}

					}
				} else {
					// A non-empty errorMessage becomes Info.response. An empty or missing one
					// falls back to the generic failure string.
					String message_ret = "";
					try {
						message_ret = event.getJsonObject().getString("errorMessage");
					} catch (JSONException e) {

					}
					if (!message_ret.equalsIgnoreCase("")) {
						Info.response = message_ret;
					} else {
						Info.response = activity.getString(R.string.failure);
					}

					// Emptying the list on failure keeps the selection step below from running.
					Info.debitCard_list = new ArrayList<Map<String, Object>>();
				}

				Utils.dismissLoading(activity);
				if (Info.debitCard_list.size() > 0) {
					// Select the card saved in preferences, or the first one
					flag=0;
					// Finds the first card whose number matches the saved DebitCard, ignoring
					// case. With cards numbered A, B, C and B saved, flag becomes 1; with no match
					// it stays 0.
					for (int j = 0; j < Info.debitCard_list.size(); j++) {
						if(Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase(Info.debitCard_list.get(j).get("cardNo").toString())){
							flag = j;
							break;
						}
					}
					setData(flag);
				}
			}else if(cusToken.equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " False")){
				// The False reply carries its own error message, which is shown before the loading
				// indicator started by DebitCards is removed.
				Utils.showMessage(activity, event.getErrorMessage());
				Utils.dismissLoading(activity);
			}
		}
		
		
}
