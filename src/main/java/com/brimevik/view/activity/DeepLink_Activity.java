/*
 * Reads a magnetic-stripe card through a MagRead reader once RECORD_AUDIO permission is held,
 * turns the swiped text into a card number and expiry, and POSTs them with the transaction id from
 * the launching intent. Reader callbacks are wrapped in Messages and handed to UpdateBytesHandler,
 * which picks the track-2 or track-1 decoder by the start sentinel. The decoders call
 * storeDataValue, and the server reply comes back through EventBus to onEventMainThread. That
 * method then routes the user according to the "login" extra. At creation the activity also asks
 * the server for its endpoint and rewrites the shared static base URLs in UrlBuilder and AppData
 * from the reply, or from the built-in server when the reply fails. EventBus delivery depends on
 * registration in onStart and unregistration in onStop.
 */
package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.google.android.material.switchmaterial.SwitchMaterial;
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
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.square.MagRead;
import com.square.MagReadListener;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the card-reader screen and handles both the reader switch (onCheckedChanged) and view
 * clicks (onClick), both of which drive the shared MagRead instance.
 */
public class DeepLink_Activity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    Activity activity;
    int year;
    LottieAnimationView lottieAnimationView;
    /**
     * Created after the reader listener is attached; the listener posts each swiped string here so
     * decoding and UI updates run on the thread that built the handler, the main thread.
     */
    UpdateBytesHandler updateBytesHandler;
    UpdateBitsHandler updateBitsHandler;
    /**
     * Stays null until RECORD_AUDIO is granted in requestAudioPermissions or
     * onRequestPermissionsResult; onClick, onCheckedChanged and stopReading all assume it exists.
     */
    MagRead read;
    ImageView img_chat;
    MyTextView pageTitle,readerData;
    /**
     * Empty defaults stay in place only when the intent carries no extras bundle; transId is sent
     * with every card upload and login picks the route after a successful upload.
     */
    String transId = "", macAddress = "",login="";
    NetworkImageView logo_view;
    /**
     * Request code that onRequestPermissionsResult matches to build the reader once the user
     * grants permission.
     */
    private final int MY_PERMISSIONS_RECORD_AUDIO = 1;
    RelativeLayout rvBackground, rv_logo;
    private SwitchMaterial switchMaterial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readcarddeeplink);

        // Assigned before getDataAppEndpoint runs, because that request passes activity as its
        // context and the reply handlers use it for dialogs.
        activity = this;
        macAddress = Constants.getMacOrIpAddress();

        getDataAppEndpoint();

        // Sets a shared flag on Info marking that the flow entered through this deep-link screen.
        Info.deepLinkMyReadyCash = "1";
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            transId = intent.getString("transId");
            login = intent.getString("login");
        }

        rv_logo = findViewById(R.id.rv_logo);
        rv_logo.setVisibility(View.VISIBLE);

        pageTitle = (MyTextView) findViewById(R.id.heading_name);
        readerData = (MyTextView) findViewById(R.id.readerData);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(getString(R.string.IDS_CARD_READER));


        lottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_views);

        logo_view = (NetworkImageView) findViewById(R.id.logo_view);
        logo_view.setVisibility(View.GONE);
        img_chat = (ImageView) findViewById(R.id.img_chat);
        img_chat.setVisibility(View.GONE);

        rvBackground = (RelativeLayout) findViewById(R.id.rvBackground);

        switchMaterial = findViewById(R.id.switch_suspend);
        // Must follow the findViewById calls for rvBackground and rv_logo, since dynamicCheck
        // paints both and would hit null views if run earlier.
        dynamicColorChanges();
        // Seeds the shared base URLs from the built-in server for the current app type when none
        // are set yet: the API base gets "api" appended while the image and common bases use the
        // bare server URL; the endpoint-failure branch in onEventMainThread repeats the same
        // assignments.
        if (TextUtils.isEmpty(UrlBuilder.SERVER_API_URL)) {
            String type = AppData.getAppType;
            UrlBuilder.SERVER_API_URL = AppData.getServerUrl(type) + "api";
            UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(type);
            AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(type);
            AppData.saveAllTheData(AppData.getServerUrl(type));
            Info.setPreferenceItem(this, "baseUrl", AppData.getServerUrl(type));
        }

        try {
            if (read != null) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    read = new MagRead();

                    switchMaterial.setOnCheckedChangeListener(this);
                    read.addListener(new MagReadListener() {

                        @Override
                        public void updateBytes(String str) {
                            Message msg = new Message();
                            msg.obj = str;
                            updateBytesHandler.sendMessage(msg);
                        }

                        @Override
                        public void updateBits(String str) {
                            Message msg = new Message();
                            msg.obj = str;
                            updateBitsHandler.sendMessage(msg);
                        }

                    });

                    updateBytesHandler = new UpdateBytesHandler();
                    updateBitsHandler = new UpdateBitsHandler();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With no connection only an alert is shown and no permission is requested, so no reader
        // is created on this pass.
        if (!Connection.CheckInternet(this))
            Connection.showAlert(this);
        else {
            requestAudioPermissions();
        }

        AppData.activityResumed();
    }

    /**
     * Restarts listening for a swipe; requires read to have been created by a permission path
     * first.
     */
    @Override
    public void onClick(View v)
    {

        read.start();

    }


    /**
     * Switching on restarts the reader; switching off hides the animation and calls stopReading
     * with an empty message, which stops without showing any dialog.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            read.start();
        } else {
            lottieAnimationView.setVisibility(View.GONE);
            stopReading("");
        }
    }


    /**
     * Decodes track-2 text (starts with ';', ends with '?'), where the account number and the
     * expiry digits are separated by '='; the handler only calls it with at least 18 characters,
     * so stripping the two sentinels is always possible.
     */
    public void decodeMagneticCardDataS(String data) {
        // Drops the start and end sentinels; for ";4111111111111111=0427101?" this leaves
        // "4111111111111111=0427101".
        String decodedString = data.substring(1, data.length() - 1);
        if (decodedString.contains("=")) {
            // The first piece is taken as the account number and the second as the expiry block;
            // the example above gives "4111111111111111" and "0427101".
            String[] tokens = decodedString.split("=");
            String accountNo = tokens[0];
            String exDate = tokens[1];
            JSONObject object = new JSONObject();
            // Keeps only digits, so separators or stray characters in either field are discarded
            // before the length checks.
            accountNo = accountNo.replaceAll("[^0-9]", "");
            exDate = exDate.replaceAll("[^0-9]", "");
            String details = "Account Number: " + accountNo + "\n" + "Expiration Date: " + exDate;
            // Fewer than 12 digits is treated as a failed read: the reader stops and the "unable
            // to read card" dialog is shown, and its OK button restarts reading.
            if (accountNo.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));

                return;
            }
            // Card length is capped at 16: a 19-digit account keeps its first 16 digits, while a
            // 12- to 15-digit account is sent whole.
            int cardLength = 16;
            if (accountNo.length() < 16) {
                if (accountNo.length() > 11) {
                    cardLength = accountNo.length();
                }
            }
            try {
                object.put("transactionId", transId);
                object.put("cardNumber", accountNo.substring(0, cardLength));
            } catch (JSONException e) {
                lottieAnimationView.setVisibility(View.GONE);
                e.printStackTrace();
            }
            // The expiry is added only when at least four digits are present; otherwise the upload
            // carries just the transaction id and card number.
            if (exDate.length() >= 4) {
                String month = exDate.substring(0, 2);
                String year = exDate.substring(2, 4);
                try {
                    object.put("cvv", "");
                    // Sends digits 3-4 followed by digits 1-2; for "0427101" month is "04", year
                    // is "27" and expiry becomes "2704".
                    object.put("expiry", year + month);
                } catch (JSONException e) {
                    lottieAnimationView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            // Always non-empty here because the transaction id and card number were put above, so
            // the upload is sent, and reading then stops without a dialog.
            if (object.length() > 0)
                storeDataValue(object.toString());
            read.stop();
            stopReading("");

        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
        }
    }

    /**
     * Decodes track-1 text (starts with '%', ends with '?'), where '^' separates account, name and
     * expiry; text with no '^' is rejected with the "unable to read card" dialog.
     */
    public void decodeMagneticCardData(String data) {
        String decodedString = data.substring(1, data.length() - 1);
        String accountNo = "";
        String exDate = "";
        String userName = "";
        String details = "";
        // For "%B4111111111111111^NAME/FIRST^0427101?" the stripped text splits into three tokens:
        // "B4111111111111111", "NAME/FIRST" and "0427101".
        if (decodedString.contains("^")) {
            String[] tokens = decodedString.split("\\^");
            // With three or more tokens, each field takes its own token; any tokens after the
            // third are ignored.
            if (tokens.length > 2) {
                accountNo = tokens[0];
                userName = tokens[1];
                exDate = tokens[2];
            } else if (tokens.length > 1) {
                accountNo = tokens[0];
                userName = tokens[1].replaceAll("[^a-zA-Z ]", " ");
                userName = userName.trim();
                exDate = tokens[1].replaceAll("[^0-9/]", "");
            } else if (tokens.length == 1) {
                accountNo = tokens[0];
            } else {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));

                return;
            }
            // Cleans each field again whichever branch filled it; the leading 'B' of the example
            // account is removed here, leaving 16 digits.
            accountNo = accountNo.replaceAll("[^0-9]", "");
            userName = userName.replaceAll("[^a-zA-Z ]", " ");
            exDate = exDate.replaceAll("[^0-9/]", "");
            if (!userName.equalsIgnoreCase("")) {
                details = "Name: " + userName;
            }
            JSONObject object = new JSONObject();
            // Applies the same 12-digit minimum, 16-digit cap and expiry ordering as
            // decodeMagneticCardDataS.
            if (accountNo.length() < 12) {
                read.stop();
                stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));

                return;
            }
            int cardLength = 16;
            if (accountNo.length() < 16) {
                if (accountNo.length() > 11) {
                    cardLength = accountNo.length();
                }
            }
            try {
                object.put("transactionId", transId);
                object.put("cardNumber", accountNo.substring(0, cardLength));
            } catch (JSONException e) {
                lottieAnimationView.setVisibility(View.GONE);
                e.printStackTrace();
            }
            if (exDate.length() >= 4) {
                String month = exDate.substring(0, 2);
                String year = exDate.substring(2, 4);
                try {
                    object.put("cvv", "");
                    object.put("expiry", year + month);
                } catch (JSONException e) {
                    lottieAnimationView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
            if (object.length() > 0)
                storeDataValue(object.toString());
            read.stop();
            stopReading("");
        } else {
            read.stop();
            stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
        }
    }

    /**
     * Common exit for every read attempt: stops the reader, hides the progress animation and turns
     * the switch off.
     */
    public void stopReading(String msg) {
        read.stop();
        lottieAnimationView.setVisibility(View.GONE);
        // Resets the switch so that the next toggle on restarts the reader.
        switchMaterial.setChecked(false);
        // An empty message ends quietly; a non-empty one shows a dialog whose OK restarts the
        // reader for another swipe.
        if (msg.length() > 0)
            Constants.showInfoDialogWithOk(activity,"", msg, 0, new DialogOkClickSuccess() {
                @Override
                public void onOkClicked() {
                    read.start();
                }
            });
    }

    /**
     * When RECORD_AUDIO is already granted, starts the existing reader and hides the animation;
     * otherwise asks for the permission with request code 1234.
     */
    public void permission() {
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DeepLink_Activity.this, new String[]
                    {android.Manifest.permission.RECORD_AUDIO}, 1234
            );
        } else {
            read.start();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the card JSON string via JsonBuilder and POSTs it; the reply arrives as an EventBus
     * event tagged "MAGNETIC_CARD_CODE", which onEventMainThread handles.
     */
    public void storeDataValue(String data) {
        JSONObject jsonObject = JsonBuilder.storeCardReaderTransaction(data);
        String url = UrlBuilder.storeCardReaderTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "MAGNETIC_CARD_CODE");
    }

    /**
     * The greenrobot EventBus calls methods with this name on the main thread, so dialogs and view
     * changes here need no extra posting.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        // Matches the "MAGNETIC_CARD_CODE true" token, i.e. a completed card upload; the JSON
        // body's "success" flag then decides between the success dialog and the error dialog.
        if (customEvent.getToken().equalsIgnoreCase("MAGNETIC_CARD_CODE" + " " + true)) {
            boolean status = false;
            lottieAnimationView.setVisibility(View.GONE);
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                lottieAnimationView.setVisibility(View.GONE);
            }
            if (status) {

                // Routing happens only after the user taps OK on the success dialog.
                Constants.showInfoDialogWithOk(activity,"", activity.getString(R.string.IDS_MAGENTIC_CARD_READ_SUCCESS), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // "with_Login" marks the card as stored and shows the dashboard fragment
                        // in this activity, "customer_Login" just closes the screen, and any other
                        // value sends the user back to login.
                        if (login.equalsIgnoreCase("with_Login"))
                        {

                            Info.storeCardNumber = "1";
                            menuActon(new Fragment_DashBoard());

                        }
                        else if (login.equalsIgnoreCase("customer_Login"))
                        {
                            finish();

                        } else {


                            // Clears the saved mobile number, sets the "playStorePopUp" preference
                            // to "2", restarts LoginActivity on top of a cleared stack and closes
                            // this screen.
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Info.setPreferenceItem(activity, "MobileNo", "");
                            Info.setPreferenceItem(activity, "playStorePopUp", "2");
                            activity.startActivity(intent);
                            activity.finish();

                            // Then opens the server's reader-success page from the common base URL
                            // in whatever app handles ACTION_VIEW.
                            String url = AppData.COMMON_BASE_URL_FOR_USE + "pages/readersuccess.html";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }

                    }
                });

            } else {
                // On failure the card is marked as not stored and the server's "errorMessage" is
                // shown; if that key is missing, the dialog text stays empty. Tapping OK restarts
                // the reader for another swipe.
                String error = "";
                Info.storeCardNumber = "0";
                try {
                    error = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // Info.response holds the error only for the duration of this call, because it is
                // reset to null a few lines below.
                Info.response = error;
                Constants.showInfoDialogWithOk(this, "", error, 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        read.start();
                    }
                });
            }
            lottieAnimationView.setVisibility(View.GONE);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_STARTING_DATAENDPOINT" + " " + true)) {
            boolean status = false;
            try {
                status = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                EndPointModel endPointModel = EndPointModel.fromJson(customEvent.getJsonObject());
                String url = endPointModel.getDomain();
                UrlBuilder.SERVER_API_URL = url + "api";
                UrlBuilder.SERVER_API_URL_IMAGE = url;
                AppData.COMMON_BASE_URL_FOR_USE = url;
                AppData.saveAllTheData(url);
                Info.setPreferenceItem(this, "baseUrl", url);
            } else {
                // Fall back to the built-in server for this app type
                String type = AppData.getAppType;
                UrlBuilder.SERVER_API_URL = AppData.getServerUrl(type) + "api";
                UrlBuilder.SERVER_API_URL_IMAGE = AppData.getServerUrl(type);
                AppData.COMMON_BASE_URL_FOR_USE = AppData.getServerUrl(type);
                AppData.saveAllTheData(AppData.getServerUrl(type));
                Info.setPreferenceItem(this, "baseUrl", AppData.getServerUrl(type));

            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_STARTING_DATAENDPOINT" + " " + false)) {
            // A failed endpoint request only hides the progress animation; the URLs seeded in
            // onCreate stay in use.
            lottieAnimationView.setVisibility(View.GONE);
        }
    }


    /**
     * Registration here and unregistration in onStop mean onEventMainThread receives replies only
     * while the activity is started.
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
     * Stops the reader only if a permission path ever created it.
     */
    @Override
    public void onDestroy() {
        lottieAnimationView.setVisibility(View.GONE);
        super.onDestroy();
        if (read != null)
            read.stop();
    }

    /**
     * Requests the server endpoint using the channel id, device type, a fixed version string and
     * the device MAC or IP address; the reply is tagged "GET_STARTING_DATAENDPOINT".
     */
    public void getDataAppEndpoint() {
        int category = ChannelID.getValue().getchannelID();

        JSONObject jsonObject = JsonBuilder.endPoint(category, Info.deviceType, "30.7", macAddress);
        String url = UrlBuilder.getDataAppEndpoint();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GET_STARTING_DATAENDPOINT");
    }

    /**
     * Currently paints both background containers black through dynamicCheck.
     */
    public void dynamicColorChanges() {

        dynamicCheck("#000000");

    }

    public void dynamicCheck(String color) {

        rvBackground.setBackgroundColor(Color.parseColor(color));
        rv_logo.setBackgroundColor(Color.parseColor(color));

    }

    private void setAppLogo() {
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        String logo_url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        imageLoader.get(logo_url,
                ImageLoader.getImageListener(logo_view, 0,
                        0));
        logo_view.setImageUrl(logo_url, imageLoader);
        logo_view.setTag(logo_url);
    }

    /**
     * A null fragment is ignored; otherwise the fragment replaces the content of frame_container
     * and is added to the back stack under its simple class name, so Back returns to the reader
     * view.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The same simple class name is used as the fragment tag, so the fragment can later be
        // found by that name.
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();


    }

    /**
     * Either asks for RECORD_AUDIO with MY_PERMISSIONS_RECORD_AUDIO, whose result arrives in
     * onRequestPermissionsResult, or, if already granted, builds and starts the reader at once.
     */
    private void requestAudioPermissions()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The toast appears only when the system reports that the user has already refused
            // once; the request that follows is the same in both branches.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {

                // Explain why the permission is needed, then ask again
                Toast.makeText(this, "Please grant permissions to record audio", Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        MY_PERMISSIONS_RECORD_AUDIO);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                        MY_PERMISSIONS_RECORD_AUDIO);
            }


        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            // A new reader is built on every grant path, replacing any earlier reference to a
            // MagRead instance.
            read = new MagRead();
            read.start();

            // Each swiped string is wrapped in a Message and handed to the byte handler, so
            // decoding does not run on the reader's callback thread.
            read.addListener(new MagReadListener() {

                @Override
                public void updateBytes(String str) {
                    Message msg = new Message();
                    msg.obj = str;
                    updateBytesHandler.sendMessage(msg);
                }

                @Override
                public void updateBits(String str) {
                    Message msg = new Message();
                    msg.obj = str;
                    updateBitsHandler.sendMessage(msg);
                }

            });

            updateBytesHandler = new UpdateBytesHandler();
            updateBitsHandler = new UpdateBitsHandler();

        }
    }

    /**
     * Only MY_PERMISSIONS_RECORD_AUDIO is handled; on a grant, the reader is built and wired
     * exactly as in requestAudioPermissions, and the animation is then hidden.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_RECORD_AUDIO:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    read = new MagRead();

                    read.start();

                    read.addListener(new MagReadListener() {

                        @Override
                        public void updateBytes(String str) {
                            Message msg = new Message();
                            msg.obj = str;
                            updateBytesHandler.sendMessage(msg);
                        }

                        @Override
                        public void updateBits(String str) {
                            Message msg = new Message();
                            msg.obj = str;
                            updateBitsHandler.sendMessage(msg);
                        }

                    });

                    updateBytesHandler = new UpdateBytesHandler();
                    updateBitsHandler = new UpdateBitsHandler();

                    lottieAnimationView.setVisibility(View.GONE);

                } else {

                    Toast.makeText(activity, "Permissions Denied to record audio", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Shows the progress animation for every update, but decodes only strings of at least 18
     * characters; shorter strings are left alone while the reader keeps listening.
     */
    private class UpdateBytesHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            lottieAnimationView.setVisibility(View.VISIBLE);
            // Requires a '?' end sentinel: for example, ";…?" goes to the track-2 decoder and
            // "%…?" to the track-1 decoder, while any other framing stops reading with the "unable
            // to read card" dialog.
            if (str.length() >= 18) {
                String firstC = String.valueOf(str.charAt(0));
                String lastC = String.valueOf(str.charAt(str.length() - 1));
                // ';' starts track 2 data, '%' starts track 1 data
                if (firstC.equalsIgnoreCase(";") && lastC.equalsIgnoreCase("?")) {
                    decodeMagneticCardDataS(str);
                } else if (firstC.equalsIgnoreCase("%") && lastC.equalsIgnoreCase("?")) {
                    decodeMagneticCardData(str);
                } else {
                    read.stop();
                    stopReading(activity.getString(R.string.IDS_UNABLE_READ_CARD));
                }
            }
        }
    }

    private class UpdateBitsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
        }
    }


}
