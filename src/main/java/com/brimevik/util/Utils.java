/*
 * Static helpers shared by the app's screens: loaders and alert dialogs tied to an Activity,
 * keyboard hiding, connectivity checks, number and date formatting, shared Volley request queues,
 * and a redirect to the login screen when a session expires. Token helpers build a short key-value
 * string with a timestamp and pass it to encryptData, which encrypts it with an embedded RSA
 * public key and returns Base64. Instance methods, which need a Utils built around a Context,
 * AES-encrypt text with a fixed 16-byte key and hex-encode the result, and reverse that. Static
 * fields carry state between calls: the reused alert dialog, the default progress dialog, both
 * request queues and the session-expired flag.
 */
package com.brimevik.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fst.https.webservice.TLSSocketFactory;
import com.brimevik.R;
import com.brimevik.fingerprint.InjectedApplication;
import com.brimevik.network.DeleteHurlStack;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;

import java.math.RoundingMode;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils extends ContextWrapper {

    /**
     * Shared by showAlert, so repeated alerts for the same Activity update one dialog instead of
     * stacking new ones.
     */
    public static AlertDialog alertDialog;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_URL_BLOCK = 403;
    public static final int HTTP_URL_NOT_FOUND = 404;
    public static final int INITIAL_REQUEST = 1337;
    public static final int INITIAL_TIME_OUT_IN_MS = 50000;
    public static final String[] INITIAL_PERMS = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS };
    public static final int LOCATION_REQUEST = 1340;
    public static String NewNickName = "";
    /**
     * Set by switchToLogin on its first call; while it stays true, later calls start no login
     * screen.
     */
    public static boolean IS_SESSION_EXPIRED = false;

    public Utils(Context context) {
        super(context);
    }

    /**
     * Acts only when the Activity is a MainActivity; any other Activity gets no loader.
     */
    public static void showLoading(Activity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).loaderShow();
        }
    }

    /**
     * The cast is not checked first; for any other Activity the ClassCastException is caught and
     * only printed.
     */
    public static void dismissLoading(Activity activity) {
        try {
            ((MainActivity) activity).loaderHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a yyyy-MM-dd string into the day without a leading zero and the full month name in the
     * default locale; returns null when parsing fails.
     */
    public static String commentTime(String endDt) {
        String endDates = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date endDate = sdf.parse(endDt);

            SimpleDateFormat dfOutput = new SimpleDateFormat("d MMMM");
            endDates = dfOutput.format(endDate);
            return endDates;

        } catch (ParseException e) {
        }
        return endDates;
    }

    /**
     * Holds the dialog from defaultLoader so dismissDefaultLoader can close it; a second
     * defaultLoader call replaces the reference without dismissing the first dialog.
     */
    private static ProgressDialog progressDialog;

    /**
     * Capitalizes the first letter and every letter following a space; all others are lower-cased.
     *
     * @param letter true to upper-case the current first letter, false to lower-case it
     */
    public static String capSentence(String s, boolean letter) {
        // isEmptyString also treats the text "null" as empty, so a tail equal to that word becomes
        // "": capSentence("a null", true) gives "A ".
        if (isEmptyString(s)) return "";
        if (s.length() == 0) return "";
        // Recurses one character at a time, so depth equals string length; the flag for the next
        // character is true only after a space, e.g. "hello wORLD" with true gives "Hello World".
        return letter ? s.substring(0, 1).toUpperCase() + capSentence(s.substring(1), s.substring(0, 1).equals(" ")) :
                s.substring(0, 1).toLowerCase() + capSentence(s.substring(1), s.substring(0, 1).equals(" "));
    }

    /**
     * Checking device has Internet Connection
     */
    public static boolean isConnectingToInternet(Activity activity) {
        // True only when an active network exists and reports connected; a network that is still
        // connecting counts as offline.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyString(String mString) {

        // Null, "" and the word "null" in any letter case all count as empty.
        if (mString == null || mString.equalsIgnoreCase("null") || mString.equalsIgnoreCase("")
                || (mString.length() < 1)) {
            return true;
        } else {
            return false;
        }
    }

    public static void closeKeyboard(Context context, IBinder windowToken) {
        InputMethodManager fmInStart = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The caller supplies the token of the window whose keyboard should close, usually from
        // one of its views.
        fmInStart.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void hideKeyboard(final Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = context.getCurrentFocus();
        // With nothing focused, a new unattached View stands in so getWindowToken can still be
        // called without a NullPointerException.
        focus = focus != null ? focus : new View(context);
        inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Showing Alert Messages
     */
    public static void showAlert(Activity activity, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg).setCancelable(false)
                .setNegativeButton("OK", (dialog, id) -> dialog.cancel());
        // A dialog is built only when none exists or the cached one belongs to another Activity;
        // otherwise the existing dialog just gets the new message and the builder is discarded.
        if (alertDialog == null || alertDialog.getOwnerActivity() != activity) {
            alertDialog = builder.create();
            alertDialog.setOwnerActivity(activity);
            // requestWindowFeature has to run before the dialog is shown, which is why it sits
            // only in the creation branch.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else alertDialog.setMessage(msg);
        // Skipping show on a visible dialog means a second call while it is open only swaps the
        // text.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Builds a fresh dialog on each call rather than using the shared field; the listener always
     * receives null as its View, so it must not depend on that argument.
     */
    public static void showAlertWithListner(Activity activity, String msg, final View.OnClickListener listner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg).setTitle("Alert")
                .setCancelable(false)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (listner != null)
                            listner.onClick(null);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    public static void showMessage(Activity activity, String msg) {
        // msg must not be null; empty text shows no toast.
        if (!msg.equalsIgnoreCase(""))
            Toast.makeText(activity, "" + msg, Toast.LENGTH_LONG).show();
    }

    public static void defaultLoader(Activity activity) {
        // The dialog is stored in progressDialog so dismissDefaultLoader can close it later.
        progressDialog = ProgressDialog.show(activity, "",activity.getString(R.string.IDS_LOADING), true);

    }

    public static void dismissDefaultLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Resolving a color resource based on Android Versions
     */
    public static int setColor(Activity activity, int colorResId) {
        // Below API 23 the color comes straight from Resources; from 23 on ContextCompat resolves
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return activity.getResources().getColor(colorResId);
        } else {
            return ContextCompat.getColor(activity, colorResId);
        }
    }

    /**
     * Initialing Volley Network Request
     */
    public static RequestQueue getVolleyRequestQueue(Activity activity) {
        // One queue for the app: every new queue starts dispatcher threads that never end.
        if (volleyRequestQueue == null) {
            // Built on the application context so the cached queue does not keep the Activity that
            // first asked for it.
            volleyRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return volleyRequestQueue;
    }

    private static RequestQueue volleyRequestQueue;

    private static RequestQueue volleyRequestQueueDelete;

    /**
     * Lazily creates a second shared queue over a DeleteHurlStack, giving it a TLSSocketFactory on
     * API levels up to KITKAT; if that factory cannot be built the plain stack is used and the
     * failure is logged. Below GINGERBREAD hurlStack stays null and Volley chooses its own stack.
     */
    public static RequestQueue getVolleyRequestQueueDelete(Activity activity) {
        if (volleyRequestQueueDelete != null) return volleyRequestQueueDelete;
        DeleteHurlStack hurlStack = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            try {
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT)
                    hurlStack = new DeleteHurlStack(null, new TLSSocketFactory());
                else
                    hurlStack = new DeleteHurlStack();
            } catch (Exception e) {

                hurlStack = new DeleteHurlStack();
                LogFile.i("NetworkClient", "can no create custom socket factory");
            }
        }
        volleyRequestQueueDelete = Volley.newRequestQueue(activity.getApplicationContext(), hurlStack);
        return volleyRequestQueueDelete;
    }

    /**
     * Formatting Double values with up to 2 Decimal places, rounding up
     */
    public static String formatDouble(double val) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        // CEILING rounds toward positive infinity, so 1.231 gives "1.24" and -1.239 gives "-1.23";
        // "#" drops trailing zeros, so 2.5 gives "2.5" and 3.0 gives "3".
        twoDForm.setRoundingMode(RoundingMode.CEILING);
        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    /**
     * decimalPlaces is a DecimalFormat pattern, not a count: pattern "0.000" with HALF_UP turns
     * 1.23456 into "1.235".
     */
    public static String formatDouble(double val, RoundingMode roundingMode, String decimalPlaces) {
        DecimalFormat twoDForm = new DecimalFormat(decimalPlaces);
        twoDForm.setRoundingMode(roundingMode);
        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    /* Formatting Double values with 2 Decimal places */
    public static String formatDoubleTrade(double val) {

        // Always two decimals with DecimalFormat's default HALF_EVEN rounding: 2.5 gives "2.50"
        // and 1.125 gives "1.12".
        DecimalFormat twoDForm = new DecimalFormat("0.00");

        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    public static String commaFormatting(double val) {
        String stringValue;
        // Groups thousands and forces two decimals; "#" before the point drops a zero integer
        // part, so 1234.5 gives "1,234.50" and 0.5 gives ".50".
        DecimalFormat twoDForm = new DecimalFormat("###,###.00");
        stringValue = twoDForm.format(val);
        return stringValue;
    }

    /*
     * Formatting Double values with 5 Decimal places
     */
    public static String formatDoubleTrades(double val) {

        // Always five decimals with HALF_EVEN rounding, e.g. 1.5 gives "1.50000".
        DecimalFormat twoDForm = new DecimalFormat("0.00000");

        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    /* Formatting Double values with 4 Decimal places */
    public static String formatDoubleTradeFour(double val) {
        // Always four decimals with HALF_EVEN rounding, e.g. 0.12345 gives "0.1234" or "0.1235"
        // depending on the binary value of the double.
        DecimalFormat twoDForm = new DecimalFormat("0.0000");

        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    public static String formatDoubleTradeSeven(double val) {

        // Always seven decimals with HALF_EVEN rounding, e.g. 2 gives "2.0000000".
        DecimalFormat twoDForm = new DecimalFormat("0.0000000");

        String value = twoDForm.format(val);
        String stringValue = value.toString();
        return stringValue;
    }

    /* Formatting numeric strings with 2 Decimal places */
    public static String formatDoubleTrade(String val) {

        DecimalFormat twoDForm = new DecimalFormat("0.00");

        // Double.parseDouble accepts no grouping commas, throws NumberFormatException on
        // non-numeric text and NullPointerException on null.
        String value = twoDForm.format(Double.parseDouble(val));
        String stringValue = value.toString();
        return stringValue;
    }

    /**
     * Key bytes used by both encryptInfo and decryptInfo; 16 bytes makes it an AES-128 key.
     */
    private static final byte[] keyValue =
            new byte[]{'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '0'};

    /**
     * Encrypts the default-charset bytes of text and returns uppercase hex; if encryption throws,
     * result stays empty and "" is returned.
     */
    public String encryptInfo(String text) {


        byte[] rawKey = new byte[0];
        try {
            rawKey = getRawKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] result = new byte[0];
        try {
            result = encryptInfo(rawKey, text.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return toHex(result);

    }


    /**
     * Reverses encryptInfo: hex to bytes, AES decrypt, then a default-charset string. A hex parse
     * failure returns the input unchanged, while a decryption failure returns "".
     */
    public String decryptInfo(String cipher) {

        try {
            byte[] enc = toByte(cipher);
            byte[] result = new byte[0];
            try {
                result = decryptInfo(enc);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new String(result);
        } catch (Exception e) {

            return cipher;
        }


    }


    private byte[] getRawKey() throws Exception {
        // The algorithm string given to SecretKeySpec is only a label; getEncoded returns the key
        // bytes as given, so rawKey holds the keyValue bytes.
        Key key = new SecretKeySpec(keyValue, "AES/ECB/PKCS5Padding");
        byte[] raw = key.getEncoded();
        return raw;
    }

    private byte[] encryptInfo(byte[] raw, byte[] clear) throws Exception {
        Key key = new SecretKeySpec(raw, "AES/ECB/PKCS5Padding");

        // The same transformation is used in both directions; PKCS5 padding rounds output up to a
        // multiple of 16 bytes, so a 5-byte input becomes 16 bytes and 32 hex characters.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;

    }


    private byte[] decryptInfo(byte[] encrypted) throws Exception {
        Key skeySpec = new SecretKeySpec(keyValue, "AES/ECB/PKCS5Padding");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        byte[] decrypted = cipher.doFinal(encrypted);

        return decrypted;

    }

    public byte[] toByte(String hexString) {
        if (hexString != null) {
            // An odd-length string has its last character ignored, since len rounds down.
            int len = hexString.length() / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++)
                result[i] = (Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)).byteValue();
            return result;
        } else {
            return null;
        }
    }


    private final String HEX = "0123456789ABCDEF";

    public String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();

    }

    private void appendHex(StringBuffer sb, byte b) {
        // High nibble first; the mask removes the sign extension of the shift, so b = -1 yields
        // "FF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Linear search of Info.languageLists by id; returns "en" when the list is empty or no id
     * matches.
     */
    public static String getLanguageLocaleByCode(int languageId) {
        String locale = "en";
        if (Info.languageLists.size() > 0) {
            for (int i = 0; i < Info.languageLists.size(); i++) {
                if (languageId == Info.languageLists.get(i).getId()) {
                    locale = Info.languageLists.get(i).getLocale();
                    break;
                }
            }
        }
        return locale;
    }


    public static void switchToLogin(Activity activity) {

        // Only the first call while the flag is false starts LoginActivity and clears the stored
        // "MobileNo" preference.
        if (!IS_SESSION_EXPIRED) {
            IS_SESSION_EXPIRED = true;
            Intent intent = new Intent(activity, LoginActivity.class);
            // Together these flags start login in a fresh task and clear every Activity below it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Info.setPreferenceItem(activity, "MobileNo", "");
            activity.startActivity(intent);
            activity.finish();
            if (activity != null)
                activity.finish();
        }

    }


    /**
     * Encrypts plainText with the embedded X.509 RSA public key using PKCS#1 v1.5 padding and
     * returns Base64, which the DEFAULT flag wraps with line breaks. The input must fit one RSA
     * block, the key length in bytes minus 11; longer text or any other failure yields "".
     */
    public static String encryptData(String plainText) {

        String encryptedString = "";
        try {

            String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzL+22ucc/uia1iWhi+um1g+modNgLR/9NLss+iWT00ciMPy47bnHA51Oz/0MivjXvRATS3hlsB9EITWVzFC1FYRgNWNMZJ/QpbbRTot0X3hFiWgO3EaxAACmUiwBMg19tesjnCRT3K7CXeacwiuiFIx0M0izTAVJYAdZjCb1ULHldMzBgiRjd6oooI/QvcQBD/Godp3InxmiSPSTo7ICNyvsmLYwOXjM21ImnUARCW7ae5MJcaolXkF/kYXT6Ei3+dCWeOtQA0V9KP2L9ktw7N/v5C5EoEvnRujpiEt9qSoUDCZCp9sRO0gU4xVA4ZIiH9NbwDBUih/nw1JQ+oVxdwIDAQAB";

            byte[] decoded = Base64.decode(publicKey, Base64.DEFAULT);

            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decoded);

            KeyFactory kf =  KeyFactory.getInstance("RSA");

            PublicKey pub = kf.generatePublic(x509KeySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, pub);
            encryptedString = Base64.encodeToString(cipher.doFinal(plainText.getBytes()), Base64.DEFAULT);
            Log.d("Rsa --> ",encryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedString;
    }




    /**
     * Returns current epoch milliseconds; getTimeInMillis does not depend on the Calendar's zone,
     * so GMT does not change the value.
     */
    public static long dateToUTC(){

        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      return    mCalendar.getTimeInMillis();

    }

    public static long toUTC(long time){
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
         // The GMT zone's offset is zero, so the input comes back unchanged, e.g. 1000 stays 1000.
         time=  time + mCalendar.getTimeZone().getOffset(time);
         return   time;
    }


    /**
     * Fixed JSON text shaped like a response holding transaction fields and a list of document
     * identity types with their required-field flags.
     */
    public static String identificationData = "{\n" +
            "  \"data\": {\n" +
            "    \"transactionId\": \"sample string 1\",\n" +
            "    \"receipt\": \"sample string 2\",\n" +
            "    \"confirmationNumber\": \"sample string 3\",\n" +
            "    \"isRequiredIdentification\": true,\n" +
            "    \"documentIdentityType\": [\n" +
            "      {\n" +
            "        \"identificationTypeId\": 1,\n" +
            "        \"name\": \"sample string 2\",\n" +
            "        \"code\": \"sample string 3\",\n" +
            "        \"requiredSides\": 4,\n" +
            "        \"isStateRequired\": true,\n" +
            "        \"isDeliveryDateRequired\": true,\n" +
            "        \"isCountryRequired\": true,\n" +
            "        \"isIssueDateRequired\": true,\n" +
            "        \"isNumberRequired\": true,\n" +
            "        \"isVoidDateRequired\": true,\n" +
            "        \"isIssuePlaceRequired\": true,\n" +
            "        \"entity\": \"sample string 12\",\n" +
            "        \"regularExpression\": \"sample string 13\",\n" +
            "        \"listIdentificationChild\": [\n" +
            "          {},\n" +
            "          {}\n" +
            "        ],\n" +
            "        \"listExpression\": [\n" +
            "          {},\n" +
            "          {}\n" +
            "        ],\n" +
            "        \"showOnlyOriginCountry\": true\n" +
            "      },\n" +
            "      {\n" +
            "        \"identificationTypeId\": 1,\n" +
            "        \"name\": \"sample string 2\",\n" +
            "        \"code\": \"sample string 3\",\n" +
            "        \"requiredSides\": 4,\n" +
            "        \"isStateRequired\": true,\n" +
            "        \"isDeliveryDateRequired\": true,\n" +
            "        \"isCountryRequired\": true,\n" +
            "        \"isIssueDateRequired\": true,\n" +
            "        \"isNumberRequired\": true,\n" +
            "        \"isVoidDateRequired\": true,\n" +
            "        \"isIssuePlaceRequired\": true,\n" +
            "        \"entity\": \"sample string 12\",\n" +
            "        \"regularExpression\": \"sample string 13\",\n" +
            "        \"listIdentificationChild\": [\n" +
            "          {},\n" +
            "          {}\n" +
            "        ],\n" +
            "        \"listExpression\": [\n" +
            "          {},\n" +
            "          {}\n" +
            "        ],\n" +
            "        \"showOnlyOriginCountry\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"errorMessage\": \"sample string 1\",\n" +
            "  \"success\": true\n" +
            "}\n";


    /**
     * Builds {url:"actions",timestamp:ms,ipaddress:"addr"} with unquoted keys, taking the
     * timestamp from the application's time source rather than the device clock, then RSA-encrypts
     * it through encryptData.
     */
    public static String captchaToken(String actions) {


        String url="\""+""+actions+"\"";
        String ipaddress ="\""+""+Constants.getMacOrIpAddress()+"\"";
        String token ="{url:"+url+",timestamp:"+ Utils.toUTC(InjectedApplication.getApp().getCurrentTime().getPosixTimeMs())+",ipaddress:"+ipaddress+"}";

        return Utils.encryptData(token);


    }
    /**
     * Same token scheme with the customer id and the device clock's current milliseconds.
     */
    public static String customerid(String customerId) {

        String customerID ="\""+""+customerId+"\"";

        String token ="{customerid:"+customerID+",timestamp:"+ Utils.dateToUTC()+"}";

        return Utils.encryptData(token);
    }
    /**
     * Like customerid, with the device address added as a third field.
     */
    public static String customerDetailsId(String customerId) {

        String customerID ="\""+""+customerId+"\"";

        String ipaddress ="\""+""+Constants.getMacOrIpAddress()+"\"";
        String token ="{customerid:"+customerID+",timestamp:"+ Utils.dateToUTC()+",ipaddress:"+ipaddress+"}";

        return Utils.encryptData(token);
    }

    public static String formatNumber(String balance) {

        // Commas and ".00" are stripped before parsing, and the pattern depends on whether the
        // original text had a point: "1,234.00" gives "1,234", while "1234" gives "1,234.00".
        Double balance1=Double.parseDouble(balance.replace(",","").replace(".00",""));

        DecimalFormat decimalFormat = new DecimalFormat(balance.contains(".")? "#,###,###.##":"#,###,###.00");
        String formate=decimalFormat.format(balance1);

        return formate;
    }

    public static String formatNumberRemoveDecimal(String num) {

        // Removes every comma and every ".00", so "1,234.00" becomes "1234".
        String formate = num.replace(",","").replace(".00","");

        return formate;
    }

    public static String dateBeforeSomeDays(int days) {
        String dateConverted;
        Calendar cal = Calendar.getInstance();
        // Moves back the given number of days from now on the device clock; a negative count moves
        // forward.
        cal.add(Calendar.DATE, -days);
        System.out.println("SS"+cal.get(Calendar.MONTH)+"1");

        // Calendar.MONTH is zero-based, hence the +1; the result is M/D/YYYY without zero padding.
        dateConverted = (cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.DATE)+"/"+cal.get(Calendar.YEAR);

        return dateConverted;

    }


}
