package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import de.hdodenhof.circleimageview.CircleImageView;
import org.json.JSONObject;

/**
 * Main screen holding the bottom tab bar and the debit-card, chat, marketplace and config
 * requests. Several tab views are static so static helpers here can reach them.
 */
public class MainActivity extends BaseActivity implements
			View.OnClickListener,
			GoogleApiClient.ConnectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener{
	public static MainActivity instanse;
	private Activity act;
	private MyTextView healthText;
	private ImageView imgHealth;
	private LinearLayout layoutHealth;
	private MyTextView cryptoText;
	private LinearLayout cryptoLayout;
	private ImageView imgCrypto;
	private MyTextView musicText;
	private LinearLayout musicLayout;
	private ImageView imgMusic;
	private MyTextView wirelessText;
	private LinearLayout wirelessLayout;
	private ImageView wirelessView;
	private MyTextView debitText;
	private LinearLayout debitCardLayout;
	private ImageView debitView;
	private LinearLayout mobileWalletLayout;
	private MyTextView  accountText;
	private LinearLayout layout_account;
	private ImageView imgAccount;
	Button cancel;
	private LinearLayout layout_marketplace;
	private LinearLayout layout_videoSearch;
	private LinearLayout layout_dashboard;
	static ImageView img_dashboard;
	static MyTextView dashboardText;
	static MyTextView txt_marketPlace;
	static ImageView img_marketPlace;
	public CircleImageView showProfile;
    static MyTextView health_text;
	static ImageView img_health;
	static ImageView mobileView;
	static MyTextView mobileText;
	private static LinearLayout layout_rightarrow;
	private int debitCard_flag;
	static HorizontalScrollView hzview;

	public void RemoveCard() {
		Utils.showLoading(act);
		// The loading indicator is already shown at this point, so an empty or missing DebitCardID
		// leaves it up with no request sent.
		if (!TextUtils.isEmpty(Info.getPreferenceItem(act, "DebitCardID", null))) {
			// Integer.valueOf throws NumberFormatException if the stored card ID is not a plain
			// integer.
			JSONObject customJson = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(act, "DebitCardID", null)));
			String url = UrlBuilder.removeDebitCard();
			ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 1, url, customJson, "REMOVE_DEBITCARD_MAIN");
		}
	}

	private void showRemoveCardAlert() {
		// Dialogs must be built and shown on the UI thread, so this can be called from any thread.
		act.runOnUiThread(new Runnable() {
			public void run() {
				String messageID;
				// Visa and payroll-portal users get a different removal message
				if(Info.getPreferenceItem(act, "debitCardSupplierId", "").equalsIgnoreCase("4")||
					Info.getPreferenceItem(act, "enableAsPayrollPortal", "").equalsIgnoreCase("true")){
					messageID=act.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE_VISA);
				}else {
					messageID=act.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE);
				}

				AlertDialog.Builder builder1 = new AlertDialog.Builder(act);

				// The chosen message is a format string and receives the application name as its
				// only argument. The dialog is not cancelable, so the user must pick OK or Cancel.
				builder1.setMessage(String.format(messageID + "", Constants.getApplicationNameS(act))).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {

						RemoveCard();


						dialogInterface.cancel();
					}
				}).setNegativeButton(act.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

				AlertDialog alert11 = builder1.create();
				alert11.show();
			}
		});
	}

	public void SuspensionDebitCard() {
		Utils.showLoading(act);
		JSONObject customJson = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(act, "MobileNo", null), Info.getPreferenceItem(act, "DebitCardID", null));

		String url = "";
		// Flag 1 suspends and flag 0 unsuspends. Any other value leaves the URL empty and still
		// sends the request.
		if (debitCard_flag == 1) {
			url  = UrlBuilder.suspendDebitCard();
		} else if (debitCard_flag == 0) {
			url  = UrlBuilder.unSuspendDebitCard();
		}

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 2, url, customJson, "SUSPEND_DEBITCARD");
	}

	private void showAlertToSuspendDebitCard() {
		act.runOnUiThread(new Runnable() {
			public void run() {
					AlertDialog.Builder builder1 = new AlertDialog.Builder(act);
					builder1.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int i) {

							// A stored DebitSuspend of "0", or no stored value, sets flag 0 and so
							// calls the unsuspend URL. Any other value calls suspend.
							if (Info.getPreferenceItem(act, "DebitSuspend", "0").equalsIgnoreCase("0")) {
								debitCard_flag = 0;
							} else {
								debitCard_flag = 1;
							}
							SuspensionDebitCard();
							dialogInterface.cancel();
						}
					}).setNegativeButton(act.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

					AlertDialog alert11 = builder1.create();
					alert11.show();

			}
		});
	}

	/**
	 * Uses the same URL as getCustomInfo. Only the response tag differs, so the two results are
	 * handled apart.
	 */
	public void getCustomInfoNew() {
		Utils.showLoading(act);
		String url = UrlBuilder.getCustomInfo();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 0, url, null, "GET_CUSTOM_INFO_MAIN_NEW");
	}

	public void getCustomInfo() {
		Utils.showLoading(act);
		String url = UrlBuilder.getCustomInfo();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 0, url, null, "GET_CUSTOM_INFO_MAIN");
	}

	private void goToLiveChatWindowActivity(CustomerInfo customInfoModel) {
		//Start required activity
		Intent intent = new Intent(act, ChatWindowActivity.class);

		//Default configuration
		Bundle bundle = new ChatWindowConfiguration.Builder()
				.setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
				.setGroupId(String.valueOf(getGroupID()))
				.build().asBundle();

		//Appending required information as extras
		intent.putExtra("KEY_VISITOR_NAME", customInfoModel.getFirstName() + " " + customInfoModel.getLastName());
		// A null email is sent as an empty string. Null first or last names are still joined, and
		// string concatenation turns them into "null".
		intent.putExtra("KEY_VISITOR_EMAIL", customInfoModel.getEmailAddress() != null ? customInfoModel.getEmailAddress() : "");

		//Appending base configuration on intent as extras
		intent.putExtras(bundle);

		//Start ChatWindowActivity with required params
		startActivity(intent);

	}

	/**
	 * The first matching branch wins, so order matters. Matching is by substring. Most checks read
	 * CHANNEL_DOMAIN through the static instance, not act. Two checks read the base URL instead.
	 * With no match the default is 1.
	 */
	private int getGroupID() {
		int groupID = 1; // default group ID
		String domian = Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
		if (domian.contains("partner02.example")){
			groupID = 2;
		} else if (domian.contains("partner03.example")){
			groupID = 3;
		}else if (domian.contains("partner04.example")){
			groupID = 4;
		}else if (domian.contains("partner05.example")){
			groupID = 5;
		}
		else if (domian.contains("partner06.example")){
			groupID = 6;
		}else if (domian.contains("partner07.example")){
			groupID = 7;
		}else if (domian.contains("partner08.example")){
			groupID = 8;
		}
		else if (domian.contains("partner09.example")){
			groupID = 9;
		}
		else if (domian.contains("partner10.example")){
			groupID = 10;
		}
		else if (AppData.COMMON_BASE_URL_FOR_USE.contains("hosting-platform-a.example")) {
			groupID = 11;
		} else if (domian.contains("partner20.example")) {
			groupID = 20;
		} else if(domian.contains("partner13.example")){
			groupID = 13;
		}else if(domian.contains("partner14.example")){
			groupID = 14;
		}else if(domian.contains("partner15.example")){
			groupID = 15;
		}else if(domian.contains("partner16.example")){
			groupID = 16;
		}else if(domian.contains("partner17.example")){
			groupID = 17;
		}else if(domian.contains("partner18.example")){
			groupID = 18;
		}else if(domian.contains("partner22.example")){
			// This domain maps to group 10, the same group as partner10.
			groupID = 10;
		}else if(domian.contains("partner19.example")){
			groupID = 19;
		}else if(domian.contains("partner24.example")){
			groupID = 24;
		}else if(domian.contains("partner21.example")){
			groupID = 21;
		}else if (AppData.COMMON_BASE_URL_FOR_USE.contains("hosting-platform-b.example")) {
			// Last check, so 0 is returned only when nothing above matched.
			groupID = 0;
		}

		return groupID;
	}

	/**
	 * Unlike the other requests, this shows no loading indicator.
	 */
	private void getMarketPlaceToken() {
		String url = UrlBuilder.getMarketPlace();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 0, url, null, "MARKET_PLACE");
	}

	public static void GetCreditCards(Activity mActivity) {

		Utils.showLoading(mActivity);
		String url = UrlBuilder.getCustomerUnVerifiedCreditCard();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(mActivity, 0, url, null, "GET_UNVERIFIED_CREDITCARDS");
	}

	public static void GetNicknames(Activity mActivity) {
		Utils.showLoading(mActivity);
		String url = UrlBuilder.getUnVerifiedAchAccounts();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(mActivity, 0, url, null, "GET_UNVERIFIED_ACCOUNT");
	}

	public void selections() {
		showProfile.setVisibility(View.VISIBLE);
		// The dashboard icon is reset only when a section is set. The dashboard text is always
		// turned black.
		if (Constants.getSection() != -1) {
			img_dashboard.setImageResource(R.drawable.home);
		}
	        dashboardText.setTextColor(Constants.setColor(this, R.color.black));
			mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
			debitView.setImageResource(R.drawable.debit_card_unchecked);
			wirelessView.setImageResource(R.drawable.wireless_unchecked);
			imgMusic.setImageResource(R.drawable.music);
			imgCrypto.setImageResource(R.drawable.crypto);
			imgAccount.setImageResource(R.drawable.ic_tab_setting);
			img_marketPlace.setImageResource(R.drawable.marketplacegrey);
			imgHealth.setImageResource(R.drawable.ic_my_health_grey);
			healthText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			mobileText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			debitText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			wirelessText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			musicText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			cryptoText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			accountText.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
			txt_marketPlace.setTextColor(Constants.setColor(this, R.color.bottom_bar_text));
	}

	/**
	 * Gives each tab the same given width and a content-wrapped height. The tabs sit in a
	 * horizontal scroll view, so the total can exceed the screen.
	 */
	public void setLayout(int screenWidth) {
		mobileWalletLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		debitCardLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		wirelessLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		musicLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		cryptoLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_account.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_marketplace.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_videoSearch.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout_dashboard.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutHealth.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

	}

	/**
	 * popBackStack is asynchronous, so the count stays the same while this loop runs. It queues
	 * count minus 1 pops and keeps the bottom entry. For example, 4 entries queue 3 pops and leave
	 * 1.
	 */
	public void tabClose() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			for (int i = 1; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
				getSupportFragmentManager().popBackStack();
			}
		}
	}

	/**
	 * All tabs are first reset to their unselected look, then only the matching tab is
	 * highlighted. An unmatched value leaves every tab unselected. A null tab_value throws
	 * NullPointerException at the switch.
	 */
	public void setTabBackground(String tab_value, Activity activity) {
		tabClose();
		showProfile.setVisibility(View.VISIBLE);
	 	// The unselected dashboard icon here is home_white, while selections() uses home.
	 	img_dashboard.setImageResource(R.drawable.home_white);
		mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
		debitView.setImageResource(R.drawable.debit_card_unchecked);
		wirelessView.setImageResource(R.drawable.wireless_unchecked);
		imgMusic.setImageResource(R.drawable.music);
		imgCrypto.setImageResource(R.drawable.crypto);
		imgAccount.setImageResource(R.drawable.ic_tab_setting);
		img_marketPlace.setImageResource(R.drawable.marketplacegrey);
		imgHealth.setImageResource(R.drawable.ic_my_health_grey);
		healthText.setTextColor(Constants.setColor(this,R.color.bottom_bar_text));
		dashboardText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		mobileText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		debitText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		wirelessText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		musicText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		cryptoText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		accountText.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		txt_marketPlace.setTextColor(Constants.setColor(activity,R.color.bottom_bar_text));
		switch (tab_value) {
		case "DASHBOARD":
			img_dashboard.setImageResource(R.drawable.home);
			dashboardText.setTextColor(Constants.setColor(activity,R.color.black));
			break;

		case "MOBILE WALLET":
			mobileView.setImageResource(R.drawable.mobile_wallet_checked);
			mobileText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "DEBIT CARD":
			debitView.setImageResource(R.drawable.debit_card_checked);
			debitText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "WIRELESS":
			wirelessView.setImageResource(R.drawable.wireless_checked);
			wirelessText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "MUSIC":
			imgMusic.setImageResource(R.drawable.musicactive);
			musicText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "CRYPTO":
			// Tabs from here down lie past the visible part of the bar. They scroll it to the far
			// end and hide the right-arrow hint.
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width=Info.weightSumCount;
			imgCrypto.setImageResource(R.drawable.cryptoactive);
			cryptoText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		case "HEALTH":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int widthhealth=Info.weightSumCount;
			imgHealth.setImageResource(R.drawable.ic_my_health);
			healthText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
			break;
		case "ACCOUNT":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width1 = Info.weightSumCount;
			imgAccount.setImageResource(R.drawable.ic_tab_setting_active);
			accountText.setTextColor(Constants.setColor(activity,R.color.sign_in_color));

			break;
		case "MARKET_PLACE":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width2 = Info.weightSumCount;
			img_marketPlace.setImageResource(R.drawable.market_place);
			txt_marketPlace.setTextColor(Constants.setColor(activity,R.color.sign_in_color));
			break;
		// This case updates the static img_health and health_text views, not imgHealth and
		// healthText used by "HEALTH".
		case "MYHELATH":
			hzview.smoothScrollTo(hzview.getRight(), 0);
			layout_rightarrow.setVisibility(View.GONE);
			int width3 = Info.weightSumCount;
			img_health.setImageResource(R.drawable.ic_my_health_black);
			health_text.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
			break;
		}
	}

	public static void getConfigDetails(Activity activity) {
		// The channel ID, the literal version string and the platform name are passed to the URL
		// builder as they are.
		String url = UrlBuilder.getConfigDetailsURl(String.valueOf(ChannelID.getValue().getchannelID()), "30.7", "Android", Info.mWallet);
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "GET_CONFIG_DETAILS");
	}
}
