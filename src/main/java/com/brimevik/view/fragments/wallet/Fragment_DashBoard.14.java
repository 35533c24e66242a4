package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dashboard screen. It rebuilds its sections from Info.dashboardSection and toggles the
 * balance-history and money-in/out panels from the WebView page outcome.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished,OnItemSelectionTicket {
	private LinearLayout lvHistoryBtn;
	LinearLayout lvMoneyInOut, lv_allDetails, lv_balanceHistory;

	NetworkImageView logo_view;
	ImageView logo_viewImage;
	MyEditText companion_Card_amount;

	Integer cardID;

	private List<Map<String, Object>> list;
	Activity activity;

	/**
	 * Rebuilds the sections in list order, not position order. Every branch makes the same call,
	 * so the chain only filters: an entry whose "position" is not one of the strings "1" to "13"
	 * is skipped. A numeric position such as Integer 1 would not equal "1" and would also be
	 * skipped.
	 */
	public void dashboardUISectionLoop() {
		// Cleared first so a repeated call does not stack duplicate sections.
		lv_allDetails.removeAllViews();
		if (Info.dashboardSection != null && Info.dashboardSection.size() > 0) {

			for (int i = 0; i < Info.dashboardSection.size(); i++) {

				if (Info.dashboardSection.get(i).get("position").equals("1")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("2")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("3")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("4")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("5")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("6")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("7")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("8")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("9")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("10")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("11")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("12")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				} else if (Info.dashboardSection.get(i).get("position").equals("13")) {
					dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
							Info.dashboardSection.get(i).get("position").toString());
				}

			}
		}
	}

	/**
	 * Detaching and attaching this instance recreates its view. Config and linked-account details
	 * are then requested again.
	 */
	public void reloadFragment() {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.detach(this).attach(this).commit();
		menuActon(new Fragment_DashBoard());
		MainActivity.getConfigDetails(activity);
		MainActivity.LinkedAccounts(getActivity());
	}

	/**
	 * Logo source, in order: a stored ChannelID preference, then the built-in channel when no
	 * local logo is stored, then the stored local logo. The NetworkImageView is hidden in every
	 * branch and the Glide target is shown.
	 */
	private void setAppLogo() {
		if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
			// The stored ChannelID must parse as an int, or NumberFormatException is thrown.
			String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID","")));
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);
			
			Glide.with(activity).load(url).into(logo_viewImage);
		} else if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
			String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);
			
			Glide.with(activity).load(url).into(logo_viewImage);
		} else {
			
			logo_view.setVisibility(View.GONE);
			logo_viewImage.setVisibility(View.VISIBLE);

			Glide.with(activity).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(logo_viewImage);
		}
	}

	private enum MenuScreen {
		DEFAULT, GOLDEN_SCREEN,
	};
	
	private enum GoldenMenuItems {
		DEFAULT, IDS_LOAD_FUNDS_TITLE, IDS_CRYPTO_ASSETS, IDS_LOAD_MONEY_VIRTUAL_CARD, IDS_SEND_MONEY_VIRTUAL_CARD,
		// Send Money Options
		IDS_SEND_MONEY_OTIONS,

		// Move Money Globally
		IDS_MOVE_MONEY_GLOBALLY,

		// Manage Account Contacts

		IDS_MANAGE_ACCOUNT_CONTACTS,

		// Invite Friend
		IDS_INVITE_FRIEND,

		// Request Funds
		IDS_REQUEST_FUNDS,

		// Long Distance
		IDS_LONG_DISTANCE,

		// Account Addresses
		IDS_ACCOUNT_ADDRESS,

		// Transaction History
		IDS_TRANSACTION_HISTORY
	};
	// android updating language
	public static void setDefaultLocale(Activity activity) {
		// The stored language code defaults to "1" and must parse as an integer before it maps to
		// a locale tag.
		String language = Utils.getLanguageLocaleByCode(Integer.parseInt(Preference.getPreferenceItem(activity,"languagePrefernce", "selectedLanguage", "1")));
		Locale locale = new Locale(language);

		// This changes the process-wide default locale, not just this activity's.
		Locale.setDefault(locale);
		// A fresh Configuration carries only the locale into updateConfiguration.
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
	}
	
	/**
	 * Sends one companion-card item, built from cardID and the typed amount, under the given
	 * payment type.
	 */
	public void sendMoney(String paymentType) {
		if (validationCompanion()) {
			ArrayList<SendMoneyCardItem> getCardItems = new ArrayList<SendMoneyCardItem>();

			// The amount text must parse as a double, e.g. "12.50" gives 12.5. Other text throws
			// NumberFormatException.
			double amo = Double.parseDouble(companion_Card_amount.getText()
					.toString());
			getCardItems.add(new SendMoneyCardItem(cardID, amo, "false"));
			if (getCardItems.size() > 0) {

				// The loading indicator is shown before the request is handed off.
				Utils.showLoading(activity);

				SendMoneyToCompanionRequest send = new SendMoneyToCompanionRequest();
				send.setItems(getCardItems);

				JSONArray jarray = SendMoneyToCompanionRequest.toJson(send);
				String url = UrlBuilder.SendMoneyCompanionCardNewVersion();

				JSONObject json = JsonBuilder.sendMoneyCompanionCard(
						paymentType, jarray);
				ModelManager get = ModelManager.getInstance();
				get.getCommonServiceCallManager()
						.serviceCallJsonArrayWithHeader(
								activity,
								1, url, json,
								"SEND_MONEY_COMPANION_CARD");
			}

		}
	}

		public String getApplicationName() {
			return "";
		}

		@Override
		public <T> void getItem1(T t, T t2) {
		}

		/**
		 * Downloads params[0] and stores it as the "virtual" card image. It does this only when
		 * both preferences are exactly "true" (case-insensitive). Otherwise it does nothing.
		 */
		class DownloadsImageS extends AsyncTask<String, Void, Void> {

			@Override
			protected Void doInBackground(String... params) {
				if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {

					if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
						URL imageURL = null;
						try {
							imageURL = new URL(params[0]);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						Bitmap bitmap = null;
						try {
							bitmap = BitmapFactory.decodeStream(imageURL.openConnection().getInputStream());
						} catch (IOException e) {
							e.printStackTrace();
						}
							// App-specific external directory, created on first use.
							File files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");
							if (!files.exists()) {
								files.mkdirs();
							}

							// Fixed file name, so each download overwrites the previous virtual
							// card image.
							File myFile = new File(files, "virtual");
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(myFile);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							try {
								// PNG is lossless, so the quality value 100 has no effect.
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
								fos.flush();
								fos.close();
								// Scanning registers the file with the media index. The completion
								// callback does nothing.
								MediaScannerConnection.scanFile(activity, new String[] { myFile.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path, Uri uri) {
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}

					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}

		}

		/**
		 * Same flow as DownloadsImageS, but saves the image as "Physical".
		 */
		class DownloadsImage extends AsyncTask<String, Void, Void> {

			@Override
			protected Void doInBackground(String... params) {
				if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {

					if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

						URL imageURL = null;
						try {
							imageURL = new URL(params[0]);
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
						Bitmap bitmap = null;
						try {
							bitmap = BitmapFactory.decodeStream(imageURL.openConnection().getInputStream());
						} catch (IOException e) {
							e.printStackTrace();
						}
							File files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");
							if (!files.exists()) {
								files.mkdirs();
							}

							// Fixed file name, so each download overwrites the previous physical
							// card image.
							File myFile = new File(files, "Physical");
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(myFile);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							try {
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
								fos.flush();
								fos.close();
								MediaScannerConnection.scanFile(activity, new String[] { myFile.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
									@Override
									public void onScanCompleted(String path, Uri uri) {
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
					}

				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

			}

		}

		/**
		 * Client for the balance-history page. Only instances built with type 1 change UI. The
		 * loaded page signals its outcome through a "#success" or "#false" marker in the URL. A
		 * URL with neither marker leaves the panel as it was.
		 */
		private class MyBrowserOne extends WebViewClient {
			int typeOfWebView;

			MyBrowserOne(int i) {
				this.typeOfWebView = i;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogFile.e("URLTW : ", "onPageStarted url " + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogFile.e("URLOne : ", "onPageFinished url " + url);
				// "#success" is tested first, so a URL holding both markers counts as success.
				if (url.contains("#success")) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.VISIBLE);
						// Flag "0" records the panel as shown, "1" as hidden.
						Info.balanceHistoryHideShowFlag = "0";
						lvHistoryBtn.setVisibility(View.VISIBLE);
					}
				}
				else if (url.contains("#false")) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.GONE);
						Info.balanceHistoryHideShowFlag = "1";
						lvHistoryBtn.setVisibility(View.GONE);
					}
				}

			}
			/**
			 * This overload fires for errors on any resource of the page, not only the main
			 * document, so one failed resource hides the panel.
			 */
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
					if (typeOfWebView == 1) {
						lv_balanceHistory.setVisibility(View.GONE);
						Info.balanceHistoryHideShowFlag = "1";
						lvHistoryBtn.setVisibility(View.GONE);
					}
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Both branches return true, so the WebView never navigates itself. Only
				// "#external" links leave it, opened by whatever app handles ACTION_VIEW.
				if (url.contains("#external")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} else {
					return true;
				}
			}
		}

		/**
		 * Client for the money-in/out graph. Type 2 reacts to "#success" and "#false" as in
		 * MyBrowserOne.
		 */
		private class MyBrowser extends WebViewClient {
			int typeOfWebView;

			MyBrowser(int i) {
				this.typeOfWebView = i;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogFile.e("URL : ", "onPageStarted url " + url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogFile.e("URL : ", "onPageFinished url " + url);
				if (url.contains("#success")) {
					if (typeOfWebView == 2) {

						lvMoneyInOut.setVisibility(View.VISIBLE);
						Info.moneyInOutGraphHideShowFlag = "0";
					}
				} else if (url.contains("#false")) {
					if (typeOfWebView == 2) {
						lvMoneyInOut.setVisibility(View.GONE);
						Info.moneyInOutGraphHideShowFlag = "1";
					}
				} else {
                    lvMoneyInOut.setVisibility(View.VISIBLE);
                    Info.moneyInOutGraphHideShowFlag = "0";
                }

			}
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
					// Errors on any resource of the page hide the graph for type 2.
					if (typeOfWebView == 2) {
						lvMoneyInOut.setVisibility(View.GONE);
						Info.moneyInOutGraphHideShowFlag = "1";
					}
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true in both branches keeps every link out of this WebView.
				// "#external" links are opened by another app.
				if (url.contains("#external")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
					return true;
				} else {
					return true;
				}
			}
		}

}
