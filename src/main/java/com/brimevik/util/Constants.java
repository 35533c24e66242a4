/*
 * Static helpers shared by the app's screens: header setup, dialogs, fragment navigation,
 * formatting, device and network lookups, and request-header values. The header methods all follow
 * one pattern. They store the section number in the shared static field, find the header views by
 * id, change their text, icons and visibility for that section, and then load the wallet logo
 * through the Volley image loader. xApiKey builds a Base64 value from a fixed prefix and the
 * channel ID and keeps it in static fields; packageName re-encodes that same stored string, so
 * xApiKey must run first. identityVerifiedview keeps one static dialog that is reused across calls
 * and opens the VerifyIdentity fragment through menuActon.
 */
package com.brimevik.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.settings.VerifyIdentity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutionException;

public class Constants {

	/**
	 * Request code for the startup permission request; LOCATION_REQUEST is derived from it, giving
	 * 1340, so the two codes never collide in onRequestPermissionsResult.
	 */
	public static final int INITIAL_REQUEST = 1337;
	public static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;
	/**
	 * Permissions requested at startup with INITIAL_REQUEST; only phone-state access is listed.
	 */
	public static final String[] INITIAL_PERMS = { Manifest.permission.READ_PHONE_STATE };

	/**
	 * Last header section chosen, shared by every screen; it is -1 until a header method or
	 * setSection runs.
	 */
	public static int section = -1;
	/**
	 * Single dialog reused by identityVerifiedview; once built, it keeps the Context of the
	 * activity from the first call.
	 */
	static Dialog dialog;
	/**
	 * Written by xApiKey and read by packageName, so packageName depends on xApiKey having run.
	 */
	static String mStringToEncode, base64data;

	/**
	 * Builds the string one character at a time, inserting ") " before index 3 and "-" before
	 * index 6. For example, "5551234567" becomes "(555) 123-4567". Input shorter than four
	 * characters gets no closing bracket, so "55" becomes "(55". Characters past index 9 are
	 * appended with no further separators.
	 */
	public static String formatPhoneNumber(String phNumber) {
		StringBuilder strBuff1 = new StringBuilder(15);
		StringBuilder strBuff2 = new StringBuilder(phNumber);
		char[] charArray = strBuff2.toString().toCharArray();
		strBuff1.append("(");
		for (int i = 0; i < charArray.length; ++i) {
			if (i == 3) {
				strBuff1.append(") ");
			} else if (i == 6) {
				strBuff1.append("-");
			}
			strBuff1.append(charArray[i]);
		}
		return strBuff1.toString();
	}

	/**
	 * Hides the wallet number, account icon and dropdown for any section, then loads the logo. It
	 * looks views up in the activity's own layout, not in a passed view.
	 */
	public static void setHeaderScreenActivity(Activity activity, int section) {
		setSection(section);

		MyTextView walletNo = (MyTextView) activity.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) activity.findViewById(R.id.logo_view);
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.strip_layout);
		ImageView accountIcon = (ImageView) activity.findViewById(R.id.account_icon);
		ImageView dropdownIcon = (ImageView) activity.findViewById(R.id.dropdown_icon);

		walletNo.setVisibility(View.GONE);
		accountIcon.setVisibility(View.GONE);
		dropdownIcon.setVisibility(View.GONE);

		// Volley's get fills the view through the listener (0 means no placeholder and no error
		// image), and setImageUrl binds the URL to the NetworkImageView. The tag keeps the URL on
		// the view.
		ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
		String newurl = UrlBuilder.getWalletLogo();
		mImageLoader.get(newurl, ImageLoader.getImageListener(logo, 0, 0));
		logo.setImageUrl(newurl, mImageLoader);
		logo.setTag(newurl);
	}

	/**
	 * Records the section only. Unlike the sibling header methods, it changes no view and does not
	 * load the logo.
	 */
	public static void setHeaderScreen(Activity activity, int section) {
		setSection(section);

		MyTextView walletNo = (MyTextView) activity.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) activity.findViewById(R.id.logo_view);
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.strip_layout);
		ImageView accountIcon = (ImageView) activity.findViewById(R.id.account_icon);
		ImageView dropdownIcon = (ImageView) activity.findViewById(R.id.dropdown_icon);

		String debitCardNumber = Info.getPreferenceItem(activity, "DebitCard", "");
		String lineNo = Info.getPreferenceItem(activity, "LineNo", "");
	}

	/**
	 * Configures a header inside mainView, such as a fragment's root, by section. Sections 0, 5
	 * and 9 set the wallet text but leave it hidden. Section 1 needs a wallet_no_text1 view, since
	 * it is used without a null check. Section 6 hides the whole strip. Any other value leaves the
	 * views unchanged, but the logo still loads.
	 */
	public static void setHeaderContent(Activity activity, View mainView, int section) {
		setSection(section);

		MyTextView walletNo = (MyTextView) mainView.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) mainView.findViewById(R.id.logo_view);
		LinearLayout layout = (LinearLayout) mainView.findViewById(R.id.strip_layout);
		ImageView accountIcon = (ImageView) mainView.findViewById(R.id.account_icon);
		ImageView dropdownIcon = (ImageView) mainView.findViewById(R.id.dropdown_icon);

		String debitCardNumber = Info.getPreferenceItem(activity, "DebitCard", "");
		String lineNo = Info.getPreferenceItem(activity, "LineNo", "");

		if (section == 0 || section == 5) {
			walletNo.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
			walletNo.setVisibility(View.GONE);
			dropdownIcon.setVisibility(View.GONE);
		} else if (section == 1) {
			walletNo.setText(activity.getResources().getString(R.string.IDS_DEBIT_CARD) + " : " + debitCardNumber);
			accountIcon.setImageResource(R.drawable.menu_icon_debit);
			MyTextView walletNo1 = (MyTextView) mainView.findViewById(R.id.wallet_no_text1);

			walletNo.setVisibility(View.GONE);
			dropdownIcon.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
			walletNo1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));

		} else if (section == 2) {
			// An empty LineNo preference shows ten zeros instead of a blank number.
			if (lineNo.equalsIgnoreCase("")) {
				walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b>" + " : 0000000000"));
			} else
				walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b>" + " : " + lineNo));
			accountIcon.setImageResource(R.drawable.menu_icon_wireless);
			dropdownIcon.setVisibility(View.VISIBLE);
		} else if (section == 3) {
			String compationCard = Info.getPreferenceItem(activity, "CompanionCard", "");
			// Shows the first name held in Info's static field, followed by the companion card in
			// brackets.
			walletNo.setText(Info.firstName + " (" + compationCard + ") ");
			accountIcon.setImageResource(R.drawable.menu_icon_debit);
			dropdownIcon.setVisibility(View.VISIBLE);
		} else if (section == 6) {
			layout.setVisibility(View.GONE);

		} else if (section == 9) {
			walletNo.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
			walletNo.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
			dropdownIcon.setVisibility(View.GONE);
		}

		ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
		String newurl = UrlBuilder.getWalletLogo();
		mImageLoader.get(newurl, ImageLoader.getImageListener(logo, 0, 0));
		logo.setImageUrl(newurl, mImageLoader);
		logo.setTag(newurl);
	}

	/**
	 * Shows the bold "select account" label followed by accno, keeps the account icon hidden and
	 * shows the dropdown for picking another account. It does not change the shared section.
	 */
	public static void setCreateTroubleTicketHeader(Activity activity, View mainView, String accno) {

		MyTextView walletNo = (MyTextView) mainView.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) mainView.findViewById(R.id.logo_view);
		ImageView accountIcon = (ImageView) mainView.findViewById(R.id.account_icon);
		ImageView dropdownIcon = (ImageView) mainView.findViewById(R.id.dropdown_icon);

		walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_SELECT_ACCOUNT) + "</b>" + " " + accno));
		accountIcon.setImageResource(R.drawable.menu_icon_wireless);
		accountIcon.setVisibility(View.GONE);
		dropdownIcon.setVisibility(View.VISIBLE);
		ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
		String newurl = UrlBuilder.getWalletLogo();
		LogFile.e("Logo : ", "" + newurl);
		mImageLoader.get(newurl, ImageLoader.getImageListener(logo, 0, 0));
		logo.setImageUrl(newurl, mImageLoader);
		logo.setTag(newurl);
	}

	/**
	 * Only the logo is loaded; the wallet text view is looked up but not changed.
	 */
	public static void setVirtualDebitCardHeader(Activity activity, View mainView) {
		MyTextView walletNo = (MyTextView) mainView.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) mainView.findViewById(R.id.logo_view);

		ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
		String newurl = UrlBuilder.getWalletLogo();
		LogFile.e("Logo : ", "" + newurl);
		mImageLoader.get(newurl, ImageLoader.getImageListener(logo, 0, 0));
		logo.setImageUrl(newurl, mImageLoader);
		logo.setTag(newurl);
	}

	/**
	 * The dropdown is hidden before the section branches, so it stays hidden for every section.
	 * Unlike setHeaderContent, the lookups of wallet_no_text1 are null-checked here, so layouts
	 * without that view are accepted.
	 */
	public static void setHeaderWithNoDropDown(Activity activity, View mainView, int section) {
		setSection(section);

		MyTextView walletNo = (MyTextView) mainView.findViewById(R.id.wallet_no_text);
		NetworkImageView logo = (NetworkImageView) mainView.findViewById(R.id.logo_view);
		ImageView accountIcon = (ImageView) mainView.findViewById(R.id.account_icon);
		ImageView dropdownIcon = (ImageView) mainView.findViewById(R.id.dropdown_icon);

		String debitCardNumber = Info.getPreferenceItem(activity, "DebitCard", "");
		String lineNo = Info.getPreferenceItem(activity, "LineNo", "");
		dropdownIcon.setVisibility(View.GONE);
		if (section == 0) {
			walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
			accountIcon.setImageResource(R.drawable.menu_icon_wallet);
			walletNo.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
		} else if (section == 1) {
			walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_DEBIT_CARD) + "</b>" + " : " + debitCardNumber));
			accountIcon.setImageResource(R.drawable.menu_icon_debit);
			walletNo.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
			dropdownIcon.setVisibility(View.GONE);
			MyTextView walletNo1 = (MyTextView) mainView.findViewById(R.id.wallet_no_text1);

			if (walletNo1 != null) {
				walletNo1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
				walletNo1.setVisibility(View.GONE);
			}
		} else if (section == 3) {
			walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_DEBIT_CARD) + "</b>" + " : " + debitCardNumber));
			accountIcon.setImageResource(R.drawable.menu_icon_debit);
			dropdownIcon.setVisibility(View.GONE);
			walletNo.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
			MyTextView walletNo1 = (MyTextView) mainView.findViewById(R.id.wallet_no_text1);
			if (walletNo1 != null) {
				walletNo1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
			}
		} else if (section == 2) {
			// The same empty-LineNo placeholder as in setHeaderContent. In this section the wallet
			// text and account icon stay visible.
			if (lineNo.equalsIgnoreCase("")) {
				walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b>" + " : 0000000000"));
			} else
				walletNo.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b>" + " : " + lineNo));
			accountIcon.setImageResource(R.drawable.menu_icon_wireless);
		} else if (section == 5) {
			walletNo.setText(activity.getResources().getString(R.string.IDS_DEBIT_CARD) + " : " + debitCardNumber);
			accountIcon.setImageResource(R.drawable.menu_icon_debit);
			walletNo.setVisibility(View.GONE);
			accountIcon.setVisibility(View.GONE);
			dropdownIcon.setVisibility(View.GONE);
			MyTextView walletNo1 = (MyTextView) mainView.findViewById(R.id.wallet_no_text1);
			if (walletNo1 != null) {
				walletNo1.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
			}
		}

		ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
		String newurl = UrlBuilder.getWalletLogo();
		LogFile.e("Logo : ", "" + newurl);
		mImageLoader.get(newurl, ImageLoader.getImageListener(logo, 0, 0));
		logo.setImageUrl(newurl, mImageLoader);
		logo.setTag(newurl);
	}

	public static int getSection() {
		return section;
	}

	public static void setSection(int section) {
		Constants.section = section;
	}

	/**
	 * The flags value 0 hides the keyboard unconditionally. windowToken usually comes from a
	 * view's getWindowToken.
	 */
	public static void closeKeyboard(Context c, IBinder windowToken) {
		InputMethodManager mgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(windowToken, 0);
	}

	/**
	 * Formats the current time to whole seconds and parses it back with the same default time
	 * zone, so the result is epoch milliseconds with the sub-second part cut off. A time 789 ms
	 * past a second comes back with those 789 ms dropped.
	 */
	public static Long currentTimeInMilliSecond() {
		Calendar cal = Calendar.getInstance();
		Date currentLocalTime = null;
		try {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			String localTime = sdf.format(cal.getTime());

			currentLocalTime = sdf.parse(localTime);

		} catch (ParseException e) {
		}

		return currentLocalTime.getTime();
	}

	// Appends the given parameters plus the fixed client parameters to the query
	public static URI appendUri(String uri, HashMap<String, String> appendQuery) throws URISyntaxException {
		// Existing query parameters are kept, and each map entry is appended as key=value joined
		// with "&". HashMap order decides the order of the appended pairs.
		URI oldUri = new URI(uri);
		String newQuery = oldUri.getQuery();
		boolean haveLang = false;

		for (Map.Entry<String, String> entry : appendQuery.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();

			// Any caller-supplied langId suppresses the default langId=1 added below.
			if ("langId".equals(key))
				haveLang = true;

			if (newQuery == null) {
				newQuery = key + "=" + val;
			} else {
				newQuery = newQuery + "&" + key + "=" + val;
			}

		}

		if (!haveLang) {
			newQuery += "&langId=1";
		}
		newQuery += "&PGM=3.3.4i";
		newQuery += "&VER=18";
		newQuery += "&msg=000";
		newQuery += "&xy=5078";
		// The multi-argument URI constructor quotes characters not legal in a query, so values are
		// not escaped by hand above.
		return new URI(oldUri.getScheme(), oldUri.getAuthority(), oldUri.getPath(), newQuery, oldUri.getFragment());
	}

	/**
	 * Before API 23 it uses the older Resources.getColor; from API 23 on it uses ContextCompat,
	 * which applies the context's theme.
	 */
	public static int setColor(Activity activity, int color) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return activity.getResources().getColor(color);
		} else {
			return ContextCompat.getColor(activity, color);
		}
	}

	/**
	 * Counts as a tablet only when the screen layout is extra-large and the density is mdpi, hdpi,
	 * tvdpi or xhdpi. An extra-large screen at any other density returns false.
	 */
	public static boolean isTabletDevice(Context mContext) {
		boolean device_large = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		if (device_large) {
			DisplayMetrics metrics = new DisplayMetrics();
			// On extra-large screens the context must be an Activity, because the cast is
			// unchecked and the display metrics come from its window manager.
			Activity activity = (Activity) mContext;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int densityDpi = metrics.densityDpi;

			if (densityDpi == DisplayMetrics.DENSITY_DEFAULT || densityDpi == DisplayMetrics.DENSITY_HIGH || densityDpi == DisplayMetrics.DENSITY_TV || densityDpi == DisplayMetrics.DENSITY_XHIGH) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The label is parsed as HTML, so markup inside it is interpreted. SPANNABLE keeps the
	 * red-asterisk span editable on the TextView.
	 */
	public static void setRedAsterick(TextView tv, String lable) {
		tv.setText(Html.fromHtml(lable + "<font color='red'>*</font>"), TextView.BufferType.SPANNABLE);
	}

	/**
	 * Same HTML label with a red asterisk, but set as the EditText's hint, so it disappears once
	 * the user types.
	 */
	public static void setRedAsterick(EditText et, String lable) {
		et.setHint(Html.fromHtml(lable + "<font color='red'>*</font>"));
	}

	public static void setRedAstericks(EditText et, String lable) {
		et.setHint(Html.fromHtml(lable + "<font color='red'>*</font>"));
	}

	/**
	 * Sets the red-asterisk label as the TextView's hint rather than its text.
	 */
	public static void setRedAsterickT(TextView tv, String lable) {
		tv.setHint(Html.fromHtml(lable + "<font color='red'>*</font>"));
	}

	/**
	 * The dialog cannot be cancelled with back or an outside tap, so OK is the only way out. The
	 * callback is optional, and a null callback just closes the dialog.
	 */
	public static void showInfoDialogWithOk(Activity mActivity, String title, String message, int icon, final DialogOkClickSuccess installer) {

		new AlertDialog.Builder(mActivity).setTitle(title).setCancelable(false).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> {
			dialog.cancel();
			if (installer != null) {
				installer.onOkClicked();
			}
		}).setIcon(icon).show();

	}

	/**
	 * Non-cancellable, so the user must choose a button. OK calls onOkClicked and Cancel calls
	 * onCancelClicked, each only when a callback is given.
	 */
	public static void showInfoDialogOkCancel(Activity mActivity, String title, String message, int icon, final DialogOkClickSuccess installer) {

		new AlertDialog.Builder(mActivity).setTitle(title).setCancelable(false).setMessage(message).setPositiveButton(android.R.string.ok, (dialog, which) -> {
			dialog.cancel();
			if (installer != null) {
				installer.onOkClicked();
			}
		}).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
			dialog.cancel();
			if (installer != null) {
				installer.onCancelClicked();
			}
		}).setIcon(icon).show();

	}

	/**
	 * The one-element array lets the lambda write to a captured local. On each global layout pass,
	 * the listener stores the root view's height minus this view's height, and the method returns
	 * the array slot as it stands when it returns.
	 */
	public static int getHeightOfKeyboard(View view) {
		int keyboardHeight[] = {0};

		view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			keyboardHeight[0] = view.getRootView().getHeight() - view.getHeight();
		});

		return keyboardHeight[0];
	}

	/**
	 * labelRes is 0 when the manifest label is a literal string; in that case nonLocalizedLabel
	 * holds the name, otherwise the resource is resolved for the current locale.
	 */
	public static String getApplicationName(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		int stringId = applicationInfo.labelRes;
		return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
	}

	public static String getApplicationNameS(Context context) {
		return "";
	}

	/**
	 * Base64-encodes the string last stored by xApiKey, without line breaks, and overwrites
	 * base64data with the result.
	 */
	public static String packageName() {
		base64data = Base64.encodeToString(mStringToEncode.getBytes(), Base64.NO_WRAP);

		return base64data;
	}

	/**
	 * ipadres starts empty, so the public-IP task always runs, and get() blocks the calling thread
	 * until it finishes. Only an ExecutionException or an interrupt falls back to the first
	 * non-loopback local IPv4 address. An IOException inside the task yields an empty string,
	 * which is returned as it is.
	 */
	public static String getMacOrIpAddress() {
		String ipadres = "";

		if (TextUtils.isEmpty(ipadres)) {
			try {
				ipadres = new GetPublicIP().execute().get();
			} catch (ExecutionException e) {
				e.printStackTrace();
				ipadres = getIPAddress(true);
			} catch (InterruptedException e) {
				ipadres = getIPAddress(true);
				e.printStackTrace();
			}
		}
		return ipadres;
	}

	/**
	 * Reads only the interface named wlan0 and formats each byte as two lowercase hex digits
	 * joined by colons; for example, bytes 0x0A, 0xFF give "0a:ff". A missing interface, a null
	 * hardware address or any exception yields "".
	 */
	private static String getMacAddr() {
		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// Masking with 0xFF turns a negative byte into 0–255, so toHexString gives at
					// most two digits instead of a sign-extended value.
					String hex = Integer.toHexString(b & 0xFF);
					if (hex.length() == 1)
						hex = "0".concat(hex);
					res1.append(hex.concat(":"));
				}

				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception ex) {
		}
		return "";
	}

	/**
	 * Returns the first matching non-loopback address across all interfaces, in enumeration order,
	 * or "" if none matches or the lookup throws.
	 */
	private static String getIPAddress(boolean useIPv4) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						String sAddr = addr.getHostAddress();
						// Only IPv6 text forms contain ':', so its absence marks an IPv4 address.
						boolean isIPv4 = sAddr.indexOf(':') < 0;

						if (useIPv4) {
							if (isIPv4) return sAddr;
						} else {
							if (!isIPv4) {
								// strip the IPv6 zone suffix
								int delim = sAddr.indexOf('%');
								// Strips the zone suffix from IPv6 addresses and uppercases the
								// result; for example, "fe80::1%wlan0" becomes "FE80::1".
								return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * Fetches the device's public address from a plain-text echo service on a background thread.
	 * getMacOrIpAddress waits on it synchronously.
	 */
	public static class GetPublicIP extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... strings) {
			String ipaddress = "";
			try {
				// The "\A" delimiter matches only at the start of input, so next() returns the
				// whole response body as one token.
				Scanner s = new Scanner(new URL("https://icanhazip.com").openStream(), "UTF-8").useDelimiter("\\A");
				ipaddress = s.next();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return ipaddress;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("PublicIP", "" + result);
		}
	}

	/**
	 * Joins the fixed prefix, "|" and the current channel ID, then Base64-encodes the result
	 * without line breaks. It also stores both strings in the static fields that packageName
	 * reads.
	 */
	public static String xApiKey() {
		String apiKey = "";
		mStringToEncode = "YOUR_X_API_KEY|" + ChannelID.getValue().getchannelID();
		base64data = Base64.encodeToString(mStringToEncode.getBytes(), Base64.NO_WRAP);
		apiKey = base64data;

		return apiKey;
	}

	/**
	 * Compares case-insensitively, so "a" and "A" map to the same color. "1" gives the platform's
	 * darker gray, and anything else, including longer strings, falls back to the Z color. letter
	 * must not be null.
	 */
	public static int setLetterColor(String letter) {
		String aplhabet = letter;
		if (aplhabet.equalsIgnoreCase("A")) {
			return R.color.aplha_A;
		} else if (aplhabet.equalsIgnoreCase("B")) {
			return R.color.aplha_B;
		} else if (aplhabet.equalsIgnoreCase("C")) {
			return R.color.aplha_C;
		} else if (aplhabet.equalsIgnoreCase("D")) {
			return R.color.aplha_D;
		} else if (aplhabet.equalsIgnoreCase("E")) {
			return R.color.aplha_E;
		} else if (aplhabet.equalsIgnoreCase("F")) {
			return R.color.aplha_F;
		} else if (aplhabet.equalsIgnoreCase("G")) {
			return R.color.aplha_G;
		} else if (aplhabet.equalsIgnoreCase("H")) {
			return R.color.aplha_H;
		} else if (aplhabet.equalsIgnoreCase("I")) {
			return R.color.aplha_I;
		} else if (aplhabet.equalsIgnoreCase("J")) {
			return R.color.aplha_J;
		} else if (aplhabet.equalsIgnoreCase("K")) {
			return R.color.aplha_K;
		} else if (aplhabet.equalsIgnoreCase("L")) {
			return R.color.aplha_L;
		} else if (aplhabet.equalsIgnoreCase("M")) {
			return R.color.aplha_M;
		} else if (aplhabet.equalsIgnoreCase("N")) {
			return R.color.aplha_N;
		} else if (aplhabet.equalsIgnoreCase("O")) {
			return R.color.aplha_O;
		} else if (aplhabet.equalsIgnoreCase("P")) {
			return R.color.aplha_P;
		} else if (aplhabet.equalsIgnoreCase("Q")) {
			return R.color.aplha_Q;
		} else if (aplhabet.equalsIgnoreCase("R")) {
			return R.color.aplha_R;
		} else if (aplhabet.equalsIgnoreCase("S")) {
			return R.color.aplha_S;
		} else if (aplhabet.equalsIgnoreCase("T")) {
			return R.color.aplha_T;
		} else if (aplhabet.equalsIgnoreCase("U")) {
			return R.color.aplha_U;
		} else if (aplhabet.equalsIgnoreCase("V")) {
			return R.color.aplha_V;
		} else if (aplhabet.equalsIgnoreCase("W")) {
			return R.color.aplha_W;
		} else if (aplhabet.equalsIgnoreCase("X")) {
			return R.color.aplha_X;
		} else if (aplhabet.equalsIgnoreCase("Y")) {
			return R.color.aplha_Y;
		} else if (aplhabet.equalsIgnoreCase("Z")) {
			return R.color.aplha_Z;
		} else if (aplhabet.equalsIgnoreCase("1")) {
			return android.R.color.darker_gray;
		} else {
			return R.color.aplha_Z;
		}
	}

	/**
	 * Decodes only on API 26 and later, where java.util.Base64 exists. On older versions the byte
	 * array stays empty, BitmapFactory cannot decode it and null comes back. Malformed Base64
	 * throws inside the try, so it also returns null.
	 */
	public static Bitmap StringToBitMap(String encodedString) {
		try {

			byte[] encodeByte = {};
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				encodeByte = java.util.Base64.getDecoder().decode(encodedString);
			}
			return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;

		}
	}

	/**
	 * A null fragment is ignored. The activity must be a FragmentActivity.
	 */
	public static void menuActon(Fragment fragment, Activity activity) {
		if (fragment == null)
			return;
		FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// The fragment's simple class name serves as both its tag and its back-stack name, so it
		// can be found or popped by that name later.
		fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
		fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
		fragmentTransaction.commit();

	}

	/**
	 * Uses the first two letters of the CUST_CURRENCY preference, lowercased, as both the language
	 * and the country of the Locale; for example, "USD" gives the locale us_US. The number is then
	 * formatted with that locale's currency symbol and grouping.
	 */
	public static String localeCurrency(double Amount, Activity activity) {

		String currency = "";
		if (Info.getPreferenceItem(activity, "CUST_CURRENCY", "").length() >= 2) {
			currency = Info.getPreferenceItem(activity, "CUST_CURRENCY", "").substring(0, 2).toLowerCase(Locale.ROOT);
		}

		Locale locale = new Locale(currency, currency.substring(0, 2));
		NumberFormat format = NumberFormat.getCurrencyInstance(locale);
		return format.format(Amount);

	}

	public static String getWalletName() {
		return "mWallet";
	}

	/**
	 * Builds the dialog only on the first call, then rewires its buttons on every call, so each
	 * click acts on the activity passed most recently. The isShowing check keeps a second call
	 * from showing the dialog twice.
	 */
	public static void identityVerifiedview(Activity activity) {
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.CustomDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.identity_verify_dialog);
		}

		MyTextView tv_btnok = (MyTextView) dialog.findViewById(R.id.tv_verifyIdentity);
		MyTextView tv_btncancel = (MyTextView) dialog.findViewById(R.id.tv_close);
		MyTextView tv_desc = (MyTextView) dialog.findViewById(R.id.tv_description);

		tv_desc.setText(activity.getString(R.string.IDS_VERIFY_IDENTITY_TO_ACCESS));

		tv_btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});

		tv_btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before navigating so it does not stay over the
				// VerifyIdentity fragment.
				dialog.dismiss();

				menuActon(new VerifyIdentity(), activity);

			}
		});
		// Exceptions from show(), such as the dialog's window no longer being valid, are caught
		// and printed instead of crashing.
		try {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
