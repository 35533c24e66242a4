/*
 * Reads a magnetic stripe card through MagRead while a switch is on, parses the swiped text, and
 * sends the card number with the transaction id from the arguments to the server. Building the
 * view also requests the data endpoint and asks for RECORD_AUDIO permission. Byte updates go to
 * UpdateBytesHandler, which picks a decoder from the frame characters; every decode path ends in
 * stopReading, which turns the switch off. Server replies come back as CustomEvent objects through
 * EventBus to onEventMainThread, which receives them only between onStart and onStop.
 */
package com.brimevik.view.fragments.wallet;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.EndPointModel;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.square.MagRead;
import com.square.MagReadListener;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Deeplink_CardReader_Fragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = BrowserLinkFragment.class.getName();
    private FragmentActivity activity;
    private SwitchMaterial switchMaterial;
    MagRead read;
    UpdateBytesHandler updateBytesHandler;
    UpdateBitsHandler updateBitsHandler;
    MyTextView pageTitle;
    int year;
    /**
     * transId stays empty when no arguments are passed. macAddress is filled before
     * getDataAppEndpoint, which puts it into the request body.
     */
    String transId = "", macAddress = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.readcarddeeplink, container, false);

        macAddress = Constants.getMacOrIpAddress();

        // This call must come after the macAddress assignment, because the endpoint request sends
        // that value.
        getDataAppEndpoint();

        Info.deepLinkMyReadyCash = "1";

        Bundle bundle = getArguments();
        if (bundle != null){
            transId = bundle.getString("transId");
        }

        switchMaterial = (SwitchMaterial) v.findViewById(R.id.switch_suspend);
        switchMaterial.setOnCheckedChangeListener(this);

        // A reader left over from an earlier view is stopped before it is replaced, so the
        // fragment drives one MagRead at a time.
        if (read != null)
            read.stop();
        read = new MagRead();
        // The listener reads the handler fields when it fires, not when it is added. Creating the
        // handlers a few lines later works because reading only starts once the switch is checked.
        read.addListener(new MagReadListener() {

            public void updateBytes(String bytes)
            {

                // The raw string travels as msg.obj; sendMessage moves it from the reader's
                // callback to the handler's thread.
                Message msg = new Message();
                msg.obj = bytes;
                updateBytesHandler.sendMessage(msg);
            }

            public void updateBits(String bytes)
            {

                Message msg = new Message();
                msg.obj = bytes;
                updateBitsHandler.sendMessage(msg);

            }
        });

        // The no-argument Handler constructor binds to the looper of the calling thread, here the
        // main thread running onCreateView, so card data is parsed on the UI thread.
        updateBytesHandler = new UpdateBytesHandler();
        updateBitsHandler = new UpdateBitsHandler();

        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }


        permission();

        return v;
    }

    private class UpdateBytesHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String bytes = (String) msg.obj;
            // Strings shorter than 18 characters are ignored and the reader keeps running, so only
            // a later, longer update is parsed.
            if(bytes.length() >= 18) {
                // Loading is shown before decoding; both decoders end every path in stopReading,
                // which dismisses it again.
                Utils.showLoading(activity);
                String start = String.valueOf(bytes.charAt(0));
                String end = String.valueOf(bytes.charAt(bytes.length() - 1));
                /**
                 * Data framed by ';' and '?' is decoded with '=' separators,
                 * data framed by '%' and '?' with '^' separators.
                 */
                if(start.equalsIgnoreCase(";") && end.equalsIgnoreCase("?")){
                    decodeMagneticCardDataS(bytes);
                }else if(start.equalsIgnoreCase("%") && end.equalsIgnoreCase("?")){
                    decodeMagneticCardData(bytes);
                }else {
                    // Any other frame is rejected; for example, text that starts with '%' but ends
                    // with something other than '?' shows the unreadable-card dialog.
                    read.stop();
                    stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                }

            }
        }
    }

    private class UpdateBitsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String bits = (String) msg.obj;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Checking the switch starts reading. Unchecking it, by the user or by stopReading, stops
        // the reader and shows no dialog, because the message is empty.
        if (b)
            read.start();
        else {
            Utils.dismissLoading(activity);
            stopReading("");
        }
    }

    /**
     * Handles text framed by ';' and '?'. The two frame characters are dropped and the rest is
     * split at '=': the first part is the account number, the second holds the expiry digits. For
     * example, ";1234567890123456=2612101?" gives accNo 1234567890123456 and expDate 2612101.
     */
    public void decodeMagneticCardDataS(String msg) {

         String dataNumbers = (msg.substring(1, msg.length() - 1));

                if (dataNumbers.contains("=")) {
                    // A limit of -1 keeps trailing empty parts, so cardData[1] exists even when
                    // '=' is last: "123=" gives "123" and "".
                    String[] cardData = dataNumbers.split("=", -1);
                    String accNo = cardData[0];
                    String expDate = cardData[1];

                    JSONObject jsonObject = new JSONObject();

                    accNo = accNo.replaceAll("[^0-9]", "");

                    expDate = expDate.replaceAll("[^0-9]", "");
                    final String cardDataMessageAlert = "Account Number: " + accNo + "\n" + "Expiration Date: " + expDate;

                    // Fewer than 12 digits after filtering counts as an unreadable card, and
                    // nothing is sent.
                    if(accNo.length() < 12){
                        read.stop();
                        stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                        return;
                    }else {
                        // At this point accNo has at least 12 digits. 12 to 15 digits are kept
                        // whole and anything longer is cut to its first 16: 14 digits stay 14, 19
                        // digits become 16.
                        int getCardLength = accNo.length() < 16 && accNo.length() > 11?accNo.length():16;
                        try {
                            jsonObject.put("transactionId", transId);
                            jsonObject.put("cardNumber", accNo.substring(0, getCardLength));
                        } catch (JSONException e) {
                            Utils.dismissLoading(activity);
                            e.printStackTrace();
                        }

                        // The expiry fields are added only when at least four digits remain;
                        // otherwise the JSON holds just transactionId and cardNumber.
                        if (expDate.length() >= 4) {
                            String mm = expDate.substring(0, 2);
                            String yy = expDate.substring(2, 4);
                            String yyyy = "20" + mm;
                            try {
                                jsonObject.put("cvv", "");
                                jsonObject.put("expiry", yy + yyyy);
                            } catch (JSONException e) {
                                Utils.dismissLoading(activity);
                                e.printStackTrace();
                            }
                        }

                        // The send happens only while Info.storeCardNumber is "0". A successful
                        // store sets it to "1", so later swipes are not sent again.
                        if (jsonObject.length() > 0 && Info.storeCardNumber.equalsIgnoreCase("0"))
                            storeDataValue(jsonObject.toString());
                        // Reading ends after one accepted swipe; the empty message skips the
                        // dialog because the server reply brings the result.
                        read.stop();
                        stopReading("");
                    }
                }else {
                    read.stop();
                    stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                }

    }

    /**
     * Handles text framed by '%' and '?', split at '^' into account number, holder name and expiry
     * parts. It applies the same length and sending rules as decodeMagneticCardDataS but keeps '/'
     * in the expiry.
     */
    public void decodeMagneticCardData(String msg) {
        String stringWithoutAAnd_B_r = (msg.substring(1, msg.length() - 1));

        String accNo = "", holderName = "", expDate = "";
        if (stringWithoutAAnd_B_r.contains("^")) {
            // '^' is escaped because split takes a regex. With no limit, trailing empty parts are
            // dropped, so the inner text "B123^NAME^" yields two parts.
            String[] cardData = stringWithoutAAnd_B_r.split("\\^");

            // Only the first three parts are used; extra parts are ignored.
            if (cardData.length > 2) {
                accNo = cardData[0];
                holderName = cardData[1];
                expDate = cardData[2];
            } else if (cardData.length > 1) {
                accNo = cardData[0];
                holderName = cardData[1];
                holderName = holderName.replaceAll("[^a-zA-Z ]", " ").trim();
                expDate = cardData[1];
            } else if (cardData.length == 1) {
                // With a single part, holderName and expDate stay empty, so no expiry is added
                // later.
                accNo = cardData[0];
            } else {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }



            accNo = accNo.replaceAll("[^0-9]", "");

            holderName = holderName.replaceAll("[^a-zA-Z ]", " ");

            expDate = expDate.replaceAll("[^0-9/]", "");

            JSONObject jsonObject = new JSONObject();

            if(accNo.length() < 12){
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                return;
            }else {
                // The same cut as in decodeMagneticCardDataS: 12 to 15 digits are kept, 16 or more
                // become the first 16.
                int getCardLength = accNo.length() < 16 && accNo.length() > 11?accNo.length():16;

                try {
                    jsonObject.put("transactionId", transId);
                    jsonObject.put("cardNumber", accNo.substring(0, getCardLength));
                } catch (JSONException e) {
                    Utils.dismissLoading(activity);
                    e.printStackTrace();
                }

                if (expDate.length() >= 4) {
                    String mm = expDate.substring(0, 2);
                    String yy = expDate.substring(2, 4);
                    String yyyy = "20" + mm;
                    try {
                        jsonObject.put("cvv", "");
                        jsonObject.put("expiry", yy + "/" + yyyy);
                    } catch (JSONException e) {
                        Utils.dismissLoading(activity);
                        e.printStackTrace();
                    }
                }
            }

            // This is reached only when accNo had at least 12 digits, since the shorter case
            // returned above.
            if (jsonObject.length() > 0 && Info.storeCardNumber.equalsIgnoreCase("0"))
                storeDataValue(jsonObject.toString());
            read.stop();
            stopReading("");

        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
        }

    }

    /**
     * Resets the reader, the loading indicator and the switch; a non-empty msg is shown in an OK
     * dialog. When the switch was on, setChecked(false) fires onCheckedChanged, which calls
     * stopReading("") once more; that call finds the switch already off, so it goes no deeper.
     */
    public void stopReading(String msg) {
        read.stop();
        Utils.dismissLoading(activity);
        switchMaterial.setChecked(false);
        if(msg.length() > 0)
            Constants.showInfoDialogWithOk(getActivity(), "", msg, 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {

                }
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only request code 1234, the one permission() uses, is handled; other codes do nothing.
        switch (requestCode) {
            case 1234: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.dismissLoading(activity);
                } else {
                    Utils.dismissLoading(activity);
                    Log.d("TAG", "permission denied by user");
                }
                return;
            }
        }
    }

    /**
     * Requests RECORD_AUDIO only when it is not yet granted, using request code 1234. Loading is
     * dismissed on every branch.
     */
    public void permission(){
        Utils.dismissLoading(activity);
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Utils.dismissLoading(activity);
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 1234);
        }else {
            Utils.dismissLoading(activity);

        }

    }

    /**
     * JsonBuilder wraps the card JSON string, and the request is tagged "MAGNETIC_CARD_CODE". The
     * reply is matched in onEventMainThread by the token "MAGNETIC_CARD_CODE True".
     */
    public void storeDataValue(String EData){

        JSONObject jsonObject = JsonBuilder.storeCardReaderTransaction(EData);
        String url = UrlBuilder.storeCardReaderTransaction();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity, Request.Method.POST, url, jsonObject, "MAGNETIC_CARD_CODE");
    }

    // Called on the main thread when a CustomEvent is posted
    public void onEventMainThread(CustomEvent event){
        // Tokens are compared ignoring case. Events with tokens not listed here are ignored.
        if (event.getToken().equalsIgnoreCase("MAGNETIC_CARD_CODE True")){
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" field counts as failure.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                isSuccess = false;
            }

            if (isSuccess){
                // The flag is set to "1" so no further swipe is sent. In both dialogs, OK pops
                // this fragment off the back stack.
                Info.storeCardNumber = "1";
                Constants.showInfoDialogOkCancel(
                        activity,
                        "",
                        activity.getString(R.string.IDS_MAGENTIC_CARD_READ_SUCCESS),
                        0,
                        new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                activity.getSupportFragmentManager().popBackStack();
                            }
                        });

            }else {
                // The flag is reset to "0", so the next accepted swipe is sent again.
                Info.storeCardNumber = "0";

                String errorMessage = "";
                try {
                    // A missing "errorMessage" leaves the dialog text empty.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    Utils.dismissLoading(activity);
                }
                final String errorMessages = errorMessage;

                // Info.response holds the error text only until it is set back to null at the end
                // of this branch.
                Info.response = errorMessage;

                Constants.showInfoDialogOkCancel(
                        activity, "", errorMessages, 0,
                        new DialogOkClickSuccess() {
                            @Override
                            public void onOkClicked() {
                                activity.getSupportFragmentManager().popBackStack();

                            }
                        });
            }


            Utils.dismissLoading(activity);
            Info.response = null;
        }else if(event.getToken().equalsIgnoreCase("GET_STARTING_DATAENDPOINT True")){
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (isSuccess){
                // The returned domain becomes the API base (the domain followed by "api"), the
                // image base and the AppData base, and it is saved under the "baseUrl" preference.
                EndPointModel endPointModel = EndPointModel.fromJson(event.getJsonObject());

                UrlBuilder.SERVER_API_URL = endPointModel.getDomain() + "api";
                UrlBuilder.SERVER_API_URL_IMAGE = endPointModel.getDomain();
                AppData.COMMON_BASE_URL_FOR_USE = endPointModel.getDomain();
                AppData.saveAllTheData(endPointModel.getDomain());
                Info.setPreferenceItem(activity,"baseUrl", endPointModel.getDomain());
            }else {
                // A reply without success true falls back to the server URL that AppData gives for
                // AppData.getAppType, written to the same four places.
                String ex = AppData.getAppType;

                UrlBuilder.SERVER_API_URL = AppData.getServerUrl(ex) + "api";
                UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(ex);
                AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(ex);
                AppData.saveAllTheData(AppData.getServerUrl(ex));
                Info.setPreferenceItem(activity,"baseUrl", AppData.getServerUrl(ex));
            }

        } else if (event.getToken().equalsIgnoreCase("GET_STARTING_DATAENDPOINT False")){
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies that arrive while the
        // fragment is stopped are not handled by it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        Utils.dismissLoading(activity);
        super.onDestroy();
        // This stops the reader when the fragment is destroyed, so it does not keep reading
        // without a screen.
        read.stop();
    }

    public void getDataAppEndpoint() {

        // The body combines the channel id, the platform name "Android", a fixed string and the
        // address read in onCreateView. The reply is handled in onEventMainThread under
        // "GET_STARTING_DATAENDPOINT".
        JSONObject jsonObject = JsonBuilder.endPoint(
                ChannelID.getValue().getchannelID(),
                "Android",
                "30.7",
                macAddress);

        String url = UrlBuilder.getDataAppEndpoint();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity, Request.Method.POST, url, jsonObject, "GET_STARTING_DATAENDPOINT");
    }
}
