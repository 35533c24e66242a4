/*
 * Lets the user buy a cash card for the wireless line and pay for it with a saved credit card or
 * the mobile wallet. When the view is created, it requests the saved cards and the replenish rate
 * plans. A non-empty rate plan reply triggers the cash card request, and the first cash card fills
 * in the plan and amount fields. Each network reply comes back as an EventBus event whose token is
 * the request tag plus " True" or " False", and it is handled on the main thread between onStart
 * and onStop. Submitting asks for confirmation. PayCash then posts an order built from the fields
 * position and wirelessCcID and the payment mode text, and a successful reply shows the order id
 * and leaves the screen.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CellularCreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.RatePlanCashCard;
import com.brimevik.model.ReplenishRatePlans;
import com.brimevik.model.ReplenishWithCCMWResponse;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that a single onClick routes taps from the payment mode field, the
 * plan field and the submit button.
 */
public class AddCashFragment extends Fragment implements View.OnClickListener{

	/**
	 * Holds the last result of countNoOfMessage, which resets it to zero on each call.
	 */
	public int count=0;
	private Activity activity;
	MyEditText amountToPay,ratePlanDropDown;
	private LinearLayout amountLayout;
	private MyTextView paymentModeDropDown;
	private Dialog dropDownDialog;
	private ArrayList<String> paymentModeList=new ArrayList<String>();
	/**
	 * cardList holds one map of string fields per saved card, plus the entries the payment picker
	 * appends. ratePlansList holds one map per rate plan, and setData reads only its first entry.
	 */
	private ArrayList<Map<String, Object>> cardList=new ArrayList<Map<String, Object>>(),ratePlansList=new ArrayList<Map<String, Object>>();
	/**
	 * Index into accessoryList of the cash card to buy. It stays -1 until the cash cards load, and
	 * PayCash sends nothing while it is negative.
	 */
	private int position=-1;
	MyTextView heading_name,dropdown_planOptions,tvManagePlan;
	View vwLine;
	/**
	 * Cash cards from the GET_CASH_CARDS reply, each with AccessoryName, ItemID and
	 * accessoryRetailPrice stored as strings.
	 */
	private ArrayList<Map<String, Object>> accessoryList=new ArrayList<Map<String, Object>>();
	/**
	 * Extra picker entries (mobile wallet, then link card) that are appended to cardList the first
	 * time the picker opens. Emptying it makes the next open append them again.
	 */
	private ArrayList<Map<String, Object>> linkCardList=new ArrayList<Map<String,Object>>();
	/**
	 * Holds at most the one mobile wallet entry, which onCreateView adds when MainActivity.mWallet
	 * is set.
	 */
	private ArrayList<Map<String, Object>> linkMwCardList=new ArrayList<Map<String,Object>>();
	/**
	 * The ccId of the chosen saved card. It is empty for the default credit card mode and for the
	 * mobile wallet entry, and PayCash uses it to pick the mode.
	 */
	String wirelessCcID="";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=super.getActivity();
		// Sends a local "Header" broadcast carrying "mWallet-". A receiver registered through
		// LocalBroadcastManager in this process can use it to update its header, and nothing
		// happens if none is registered.
		Intent intent = new Intent("Header");
		String name="mWallet-";
		intent.putExtra("message", name);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		View rootView = inflater.inflate(R.layout.fragment_manage_rateplan, container,false); 
		// The preference defaults to "", so the header is set only when a line number has been
		// saved.
		String lineNo=Info.getPreferenceItem(activity, "LineNo", "");
		if(lineNo.length()>0){
			Constants.setHeaderWithNoDropDown(activity, rootView,2);
		}
		
		heading_name = (MyTextView)rootView.findViewById(R.id.heading_name);
		dropdown_planOptions=(MyTextView) rootView.findViewById(R.id.dropdown_planOptions);
		dropdown_planOptions.setVisibility(View.GONE);
		tvManagePlan=(MyTextView) rootView.findViewById(R.id.tvManagePlan);
		tvManagePlan.setText(activity.getString(R.string.IDS_ADD_CASH));
		heading_name.setVisibility(View.GONE);
		heading_name.setText(Utils.capSentence(getString(R.string.IDS_ADD_CASH_SMALL),true));
		// The first element is shown as the default payment mode. PayCash compares the field's
		// text with this label to decide between "CC" and "MW".
		paymentModeList.add(activity.getString(R.string.IDS_CREDIT_CARD));
		
		if (MainActivity.mWallet) {
			
			// The size check stops a second wallet entry from being added when the view is rebuilt
			// while this fragment instance and its fields remain.
			if (linkMwCardList.size() == 0) {

				Map<String, Object> mCardItem = new HashMap<String, Object>();

				mCardItem.put("nameOnCard", activity.getString(R.string.IDS_MOBILE_WALLET));
				mCardItem.put("cardNumber", activity.getString(R.string.IDS_WIRELESS_DOT));

				linkMwCardList.add(mCardItem);

			}

		}
		
		ImageView dropdownIcon=(ImageView) rootView.findViewById(R.id.dropdown_icon);
		
		ratePlanDropDown=(MyEditText) rootView.findViewById(R.id.dropdown_rateplan);
		amountToPay=(MyEditText) rootView.findViewById(R.id.amount_to_pay_txt);
		paymentModeDropDown=(MyTextView)rootView.findViewById(R.id.dropdown_payment_mode);
		MyTextView resetDescriptionText=(MyTextView) rootView.findViewById(R.id.reset_description_text);
		CheckBox chkbox=(CheckBox) rootView.findViewById(R.id.reset_plan);
		amountLayout=(LinearLayout) rootView.findViewById(R.id.amount_pay_layout);
		MyButton submitButton=(MyButton) rootView.findViewById(R.id.submit_btn);
		submitButton.setTransformationMethod(null);
		// The starting text equals the credit card label, so submitting without opening the picker
		// sends mode "CC" with an empty card id.
		paymentModeDropDown.setText(paymentModeList.get(0));
		
		// Both loads start only when there is a connection. Otherwise the lists stay empty
		// until the screen is reopened.
		if(Boolean.valueOf(Connection.CheckInternet(activity))){
			// Both requests show the loading indicator, and the matching True or False event
			// dismisses it. The two replies may arrive in either order.
			GetCellularAllCreditCards();
			// Cash cards load only after this reply, because its handler calls setData, which
			// requests them.
			GetMonthlyRatePlan();
		}else{
			Connection.showAlert(activity);
		}
		
		chkbox.setVisibility(View.GONE);
		resetDescriptionText.setVisibility(View.GONE);
		
		dropdownIcon.setOnClickListener(this);
		ratePlanDropDown.setOnClickListener(this);
		paymentModeDropDown.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		ChannelColor.dynamicBackgroundResource(submitButton, activity);

		return rootView;
	}

	@Override
	public void onClick(View view) {
		// Both pickers receive paymentModeList only for a non-empty check. Their rows come from
		// the map list passed as the last argument.
		switch (view.getId()) {
		case R.id.dropdown_payment_mode:
			showDropDownCashBalanceDialog2(paymentModeList,"CashMode",cardList);
			break;
		case R.id.dropdown_rateplan:
			showDropDownDialog(paymentModeList,"Rateplan",accessoryList);
			break;
		case R.id.submit_btn:
			// Nothing is sent until the user presses OK in the confirmation dialog.
			showAlert();
			break;
		}

	}
	
	/**
	 * Confirmation before payment. The dialog cannot be cancelled by touching outside it, and the
	 * connection is checked again at the moment OK is pressed, not when the dialog opened.
	 */
	private void showAlert() { 
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
				.setCancelable(false)
				.setPositiveButton(activity.getString(R.string.IDS_OK),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if(!Boolean.valueOf(Connection.CheckInternet(activity))){
							Connection.showAlert(activity);
						}else{
							PayCash();
						}

						dialog.cancel();
					}
				})
				.setNegativeButton(activity.getString(R.string.IDS_CANCEL),
						new DialogInterface.OnClickListener() {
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
	 * Builds a list dialog titled and filled according to whichDropDown. Rows come from
	 * dropDownList for "Payment" and from ratePlan otherwise. onClick passes "Rateplan", so the
	 * plan branch is the one that runs.
	 */
	private void showDropDownDialog(ArrayList<String> dropDownList,final String whichDropDown,ArrayList<Map<String,Object>> ratePlan) {
		dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView titleName=(MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView creditCardList=(ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        if(whichDropDown.equalsIgnoreCase("Payment")){
        	titleName.setText(activity.getString(R.string.select_payment_mode));	
        	if(dropDownList.size()>0){
        		UsageHistoryDropDownAdapter historyDropDownAdapter= new UsageHistoryDropDownAdapter(activity, dropDownList);
        		creditCardList.setAdapter(historyDropDownAdapter);
        		historyDropDownAdapter.notifyDataSetChanged();
        		dropDownDialog.show();
        	}else{
        		creditCardList.setAdapter(null);
        	}
        }else{
        	titleName.setText(activity.getString(R.string.IDS_SELECT_PLAN));	
        	// The emptiness test is on dropDownList, which from onClick is paymentModeList and
        	// already holds the credit card label. The plan adapter is therefore set from ratePlan
        	// even when ratePlan is empty.
        	if(dropDownList.size()>0){
        		ManageRatePlanAdapter historyDropDownAdapter= new ManageRatePlanAdapter(activity, ratePlan,"Cash");
	    		creditCardList.setAdapter(historyDropDownAdapter);
	    		historyDropDownAdapter.notifyDataSetChanged();
	    		dropDownDialog.show();
        	}else{
        		creditCardList.setAdapter(null);
        	}
        	
        }
        
        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int i, long l) {
				if(whichDropDown.equalsIgnoreCase("Payment")){
					paymentModeDropDown.setText(dropDownList.get(i));	
				}else{
					// Picking a row moves position to it, so the next PayCash sends that row's
					// ItemID. The amount field shows the row's retail price.
					position=i;
					ratePlanDropDown.setText(""+ratePlan.get(i).get("AccessoryName").toString());
					amountToPay.setText(""+ratePlan.get(i).get("accessoryRetailPrice").toString());
					
				}
				dropDownDialog.dismiss();
			}
		});
        dropDownDialog.show();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The resume and pause calls are paired so that AppData follows whether this screen is in
		// the foreground.
		AppData.activityResumed();
	}
	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
		
	}
	
	/**
	 * Counts how many times ch occurs in s by scanning each character. For example, "a,b,c" with
	 * ',' gives 2. The result is also stored in the public field count.
	 */
	private int countNoOfMessage(String s,char ch){
		count=0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ch) {
				count++;
			}
		}
		return count;
	}
	/**
	 * Success dialog for a placed order, showing the order id after the your_order_id text.
	 */
	private void showAlert(final Activity activity,final String orderID) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
				builder.setMessage(activity.getString(R.string.your_order_id)+" "+orderID)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
						dialog.cancel();
					}
				});

				AlertDialog alert = builder.create();

				alert.show();
			}
		});
	}
	/**
	 * Works only from the first rate plan. It does nothing if ratePlansList is empty, but the
	 * event handler pops the screen before that case can reach here.
	 */
	private void setData(){
		if(ratePlansList.size()>0){
			// An amount of "$" or "" hides the amount row, while a value such as "$10" shows it.
			if(ratePlansList.get(0).get("amount").toString().equalsIgnoreCase("$") || ratePlansList.get(0).get("amount").toString().length()==0){
				amountLayout.setVisibility(View.GONE);
			}else{
				amountLayout.setVisibility(View.VISIBLE);
			}
			// The cash card URL is built from the ActivationID preference, not from the id passed
			// in.
			GetAccessoryList(ratePlansList.get(0).get("RateplanID").toString());
		}
		
	}
	/**
	 * Sends the cash card order. The reply arrives as event "GET_ORDER_ID_WITH_CASH_CARD True" or
	 * "... False".
	 */
	public void PayCash() {
		// position is -1 until the cash cards reply has loaded at least one card, so a submit
		// before then does nothing.
		if (position < 0) {
			return;
		}
		Utils.showLoading(activity);
		String selectPayMode="CC";
		
		// Mobile wallet is used when the mode is not the credit card entry and no card id was chosen
		if (!paymentModeDropDown.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD)) && wirelessCcID.equalsIgnoreCase("")) {
			

			selectPayMode="MW";
			
		}
		
		// The body carries the LineMobileNo preference, the ItemID of the chosen cash card, the
		// mode, an empty string and the card id. The card id is empty for "MW" and for the default
		// "CC" entry.
		JSONObject payCashJson = JsonBuilder.replenishCashCard(
				Info.getPreferenceItem(activity, "LineMobileNo",""),
				accessoryList.get(position).get("ItemID").toString(), 
				selectPayMode,"",wirelessCcID);
		String payCashUrl = UrlBuilder.replenishCashCard();
		ModelManager.getInstance().getCommonServiceCallManager()
		.serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
				payCashUrl, payCashJson, "GET_ORDER_ID_WITH_CASH_CARD");
	}
	private void GetMonthlyRatePlan(){
		Utils.showLoading(activity);
		// The ActivationID preference defaults to null when it has not been saved.
		String monthlyRatePlansUrl = UrlBuilder.getReplenishRatePlans(Info.getPreferenceItem(activity, "ActivationID",null));
		ModelManager.getInstance().getCommonServiceCallManager()
		.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, 
				monthlyRatePlansUrl, null, "GET_RATEPLANS");
	}
	private void GetAccessoryList(String rateplanId){
		Utils.showLoading(activity);
		String accessoryList = UrlBuilder.getRatePlanCashCards(Info.getPreferenceItem(activity, "ActivationID",null));
		ModelManager.getInstance().getCommonServiceCallManager()
		.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, 
				accessoryList, null, "GET_CASH_CARDS");
	}
	@Override
	public void onStart() {
		super.onStart();
		// Registration in onStart and unregistration in onStop mean that replies arriving while
		// the fragment is stopped are not handled here.
		EventBus.getDefault().register(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Receives the service replies on the main thread. Each token is a request tag followed by "
	 * True" or " False", and only the tags this screen sends are handled.
	 */
	public void onEventMainThread(CustomEvent event) {
		if (event.getToken().equalsIgnoreCase(
				"GET_RATEPLANS True"))
		{
			Utils.dismissLoading(activity);
			boolean Is_Success = false;
			try {
				// A missing or non-boolean "success" field leaves the flag false, so that reply
				// follows the failure path.
				Is_Success = event.getJsonObject().getBoolean("success");
				
			} catch (JSONException e) {
			}
			if (Is_Success) {
				// Each plan becomes a map of strings, with numeric ids converted by
				// String.valueOf.
				ratePlansList = new ArrayList<Map<String, Object>>();
				ArrayList<ReplenishRatePlans> replenishRatePlansList = ReplenishRatePlans
						.listFromJson(event.getJsonObject());
				if (replenishRatePlansList != null && replenishRatePlansList.size() > 0){
				for (ReplenishRatePlans obj : replenishRatePlansList) {
					Map<String, Object> hmap = new HashMap<String, Object>();
					String RatePlanID = String.valueOf(obj.getRatePlanId());
					String RatePlanName = obj.getRatePlanName();
					String currentRatePlanId = String.valueOf(obj.getCurrentRatePlanId());
					String ItemID = String.valueOf(obj.getItemId());
					String amount = obj.getMonthlyFee();
					hmap.put("RateplanID", RatePlanID);
					hmap.put("RatePlanName", RatePlanName);
					hmap.put("currentRatePlanId", currentRatePlanId);
					hmap.put("ItemID", ItemID);
					hmap.put("amount", amount);
					ratePlansList.add(hmap);
				}
				}
				Info.response = "success";
			} else {
				String responseString = "";
				try {
					responseString = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
				}
				Info.response = responseString;
				ratePlansList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			// An empty list covers both a failed reply and a successful reply with no plans. In
			// either case a toast shows Info.response and the screen closes.
			if (ratePlansList.size() == 0) {
				Toast.makeText(activity, ""	+ Info.response, Toast.LENGTH_SHORT).show();
				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			} else {
				setData();
			}
			// Info.response is a shared static message holder, so it is cleared once the toast has
			// used it.
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"GET_RATEPLANS False"))
		{
			// A " False" token carries its own error message, which is shown instead of a JSON
			// field.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_ORDER_ID_WITH_CASH_CARD True"))
		{
			Utils.dismissLoading(activity);
			boolean Is_Success = false;
			try {
				Is_Success = event.getJsonObject().getBoolean("success");
				
			} catch (JSONException e) {
			}if (Is_Success) {
					
					ReplenishWithCCMWResponse objReplenishWithCCMWResponse = ReplenishWithCCMWResponse.from(event.getJsonObject());
					// If the reply cannot be parsed into an object, the order id is "" and the
					// success dialog still appears.
					String orderID = objReplenishWithCCMWResponse!=null?objReplenishWithCCMWResponse.getOrderID():"";
					showAlert(activity, orderID);
				
			} else {
				String responseString = "";
				try {
					responseString = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				
				Info.response = responseString;
				// The server's errorMessage is shown, or an empty toast if the field is missing.
				Toast.makeText(activity, ""	 + Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"GET_ORDER_ID_WITH_CASH_CARD False"))
		{
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_CASH_CARDS True"))
		{
			boolean Is_Success = false;
			try {
				Is_Success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (Is_Success) {
				// The list is replaced on every reply, so cash cards from an earlier load do not
				// remain.
				accessoryList = new ArrayList<Map<String, Object>>();
				ArrayList<RatePlanCashCard> ratePlanCashCardList = RatePlanCashCard
						.listFromJson(event.getJsonObject());
				if(ratePlanCashCardList!=null && ratePlanCashCardList.size() > 0){
				for (RatePlanCashCard obj : ratePlanCashCardList) {
					Map<String, Object> hmap = new HashMap<String, Object>();
					String AccessoryName = obj.getAccessoryName();
					String ItemID = String.valueOf(obj.getItemId());
					String accessoryRetailPrice = String.valueOf(obj.getAccessoryRetailPrice());
					hmap.put("AccessoryName", AccessoryName);
					hmap.put("ItemID", ItemID);
					hmap.put("accessoryRetailPrice", accessoryRetailPrice);
					accessoryList.add(hmap);
				}
				}
				Info.response = "success";
			} else {
				String responseString = "";
				try {
					responseString = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				
				Info.response = responseString;
				accessoryList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			// With no cash cards the screen closes. Otherwise the first card is preselected, so
			// PayCash can run without the user opening the plan picker.
			if (accessoryList.size() == 0) {
				Toast.makeText(activity, ""	+ Info.response, Toast.LENGTH_SHORT).show();
				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			} else {
				position=0;
				ratePlanDropDown.setText(""+accessoryList.get(0).get("AccessoryName").toString());
				amountToPay.setText(""+accessoryList.get(0).get("accessoryRetailPrice").toString());
			}
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"GET_CASH_CARDS False"))
		{
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase("GET_CELLULAR_CREDIT_CARD_ACC True")) {
			boolean Is_Success = false;
			try {
				
				Is_Success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (Is_Success) {

				// cardList is replaced only on success. A failed reply leaves whatever entries it
				// already held.
				cardList = new ArrayList<Map<String, Object>>();

				ArrayList<CellularCreditCardsList> cellularCreditCardList = CellularCreditCardsList
						.listFromJson(event.getJsonObject());
				if(cellularCreditCardList!=null && cellularCreditCardList.size() > 0){
				for (CellularCreditCardsList obj : cellularCreditCardList) {
					Map<String, Object> hmap = new HashMap<String, Object>();
					String accountNumber = obj.getCcId();
					String nickName = obj.getNickName();
					String cardType = obj.getCardType();
					String cardExpiry = obj.getCardExpiry();
					String expired = obj.getCardExpiry();
					String nameOnCard = obj.getNameOnCard();
					String active = obj.getActive();
					String cardNumber = obj.getCardNumber();
					hmap.put("ccId", accountNumber);
					hmap.put("nickName", nickName);
					hmap.put("cardType", cardType);
					hmap.put("cardExpiry", cardExpiry);
					// Both "cardExpiry" and "expired" take the value of getCardExpiry.
					hmap.put("expired", expired);
					hmap.put("nameOnCard", nameOnCard);
					hmap.put("active", active);
					hmap.put("cardNumber", cardNumber);
					cardList.add(hmap);
				}
				}
				Utils.dismissLoading(activity);
			} else {
			
				String responseString = "";
				try {
					responseString = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				// An empty errorMessage falls back to the generic failure string, so the toast
				// always has text.
				if (!responseString.equalsIgnoreCase("")) {
					Info.response = responseString;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, ""	+ Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase(
				"GET_CELLULAR_CREDIT_CARD_ACC False"))
		{
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		}
	}
	/**
	 * Opens the payment picker over cardList. Only the "CashMode" group fills the list, and
	 * choosing a row either opens the add card screen or sets the payment mode and wirelessCcID.
	 */
	private void showDropDownCashBalanceDialog2(
			ArrayList<String> titileName,
			final String popupGroup,
			ArrayList<Map<String, Object>> creditCardList) {
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		MyTextView titleName2 = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView creditCardListview = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);

		if (popupGroup.equalsIgnoreCase("CashMode")) {
			// The extra entries are built only while linkCardList is empty, so repeated opens do
			// not append them again. Saved cards come first, then the mobile wallet entry if
			// enabled, then the link card entry.
			if (linkCardList.size() == 0) {
				Map<String, Object> mCardItem = new HashMap<String, Object>();

				if (MainActivity.mWallet && linkMwCardList.size() > 0) {
					linkCardList.addAll(linkMwCardList);
				}

				mCardItem.put("nameOnCard", activity.getString(R.string.IDS_WIRELESS_LINK_CARD));
				mCardItem.put("cardNumber", activity.getString(R.string.IDS_WIRELESS_DOT));

				linkCardList.add(mCardItem);
				// cardList is replaced only when the card call succeeds, and is empty until then.
				cardList.addAll(linkCardList);
			}

			// titileName is paymentModeList, which always holds the credit card label, so the card
			// list adapter is set on every open.
			titleName2.setText(activity.getString(R.string.IDS_SELECT));
			if (titileName.size() > 0) {

				ManageRatePlanAdapter usageHistoryAdapter = new ManageRatePlanAdapter(
						activity, cardList, "CashMode");
				creditCardListview.setAdapter(usageHistoryAdapter);
				usageHistoryAdapter.notifyDataSetChanged();
				dropDownDialog.show();

			} else {
				creditCardListview.setAdapter(null);
			}

		}

		creditCardListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index,
					long arg3) {
				if (popupGroup.equalsIgnoreCase("CashMode")) {
					// The "link card" entry opens the add credit card screen
					if (cardList.get(index).get("nameOnCard").toString().equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_LINK_CARD))
							& cardList.get(index).get("cardNumber").toString().equalsIgnoreCase(activity.getString(R.string.IDS_WIRELESS_DOT))) {
						// Clearing linkCardList lets the wallet and link entries be appended again
						// the next time the picker opens.
						linkCardList = new ArrayList<Map<String, Object>>();
						Constants.menuActon(new Wireless_AddCreditCardFragment(), activity);
					} else {
						// The text becomes name, a space and the card number. It no longer equals
						// the credit card label, so PayCash chooses "MW" whenever wirelessCcID is
						// empty.
						paymentModeDropDown.setText(cardList.get(index).get("nameOnCard").toString() + " "+ cardList.get(index).get("cardNumber").toString());
						
						// The mobile wallet entry has no ccId, so picking it clears wirelessCcID.
						if (cardList.get(index).get("ccId") != null) {
							wirelessCcID = cardList.get(index).get("ccId").toString();
						} else {
							wirelessCcID = "";
						}
					}
				}
				dropDownDialog.dismiss();
			}

		});
		dropDownDialog.show();
	}

	/**
	 * Requests the saved cards for the line. The reply arrives under the
	 * GET_CELLULAR_CREDIT_CARD_ACC tag, and a successful reply rebuilds cardList.
	 */
	public void GetCellularAllCreditCards() {
		Utils.showLoading(activity);
		String getCreditCardsListURl = UrlBuilder.GetCellularAllCreditCards();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity,
						Request.Method.GET, getCreditCardsListURl, null,
						"GET_CELLULAR_CREDIT_CARD_ACC");

	}

}
