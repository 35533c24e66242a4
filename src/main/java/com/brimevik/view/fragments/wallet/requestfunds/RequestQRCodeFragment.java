/*
 * Shows the signed-in user's wallet card, with a QR code of the stored mobile number, and lets the
 * user email or print that card. initView wires the views, starts the customer-info request and a
 * background image download, and builds the QR bitmap with a round profile picture in its centre.
 * The email and print actions draw the rv_imageSnap layout into a white-filled bitmap and send it
 * as Base64 JPEG. Results come back as CustomEvent objects through EventBus, which reach
 * onEventMainThread only between onStart and onStop. A PDF reply is written to the cache directory
 * and handed to the system print service through PdfDocumentAdapter.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.util.barcodescanner.QRCodeEncoder;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener only for the email button; the print button uses
 * clickPrintQrCode, and the other views get anonymous listeners in initView.
 */
public class RequestQRCodeFragment extends Fragment implements View.OnClickListener {

    private MyTextView pageTitle;
    private ImageView imgQRCode;
    private MyTextView tvEmailQRCode, tv_print_qr_code, tv_memberSince;
    private MyTextView tv_mName, tv_walletNumbers, tv_memberSinceS, tv_walletNumber;

    private MyEditText etEmail;
    /**
     * Filled from the customer-info reply and used by the last-name mask toggles; both stay empty
     * until that reply succeeds, so an early toggle shows only a space.
     */
    String firstName = "";
    String lastName = "";
    /**
     * Holds the Base64 PDF text from the last successful QR_CODE_PDF_DATA reply.
     */
    String pdfData = "";
    private MyTextView tv_username;
    /**
     * URLs for the card background; onPostExecute compares its size with the decoded result to
     * decide whether to show the image.
     */
    ArrayList<String> backgroundImageUrl = new ArrayList<>();
    /**
     * Static, so the decoded backgrounds are shared by every instance and cleared on each download
     * result.
     */
    public static ArrayList<Bitmap> arrayListBitmap = new ArrayList<Bitmap>();
    LinearLayout markLastNameLayout;
    ImageView markLastNameImage;
    LinearLayout mobileFourLayouts;
    ImageView mobileFourImages;
    RoundedImageView mainView;
    View view_request;
    /**
     * Passed to every permission request so onRequestPermissionsResult can pick out its own
     * results.
     */
    private static final int PERMISSION_REQUEST_CODE = 20;
    private String[] neededPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_qr_code, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Registering here and unregistering in onStop means replies that arrive while the fragment is
     * stopped are not delivered to it, so a loading indicator shown before stopping stays up.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    LinearLayout lv_QRCode, lv_requestQR;
    RelativeLayout rv_imageSnap;
    /**
     * Becomes true after the first touch on the email field, so the prefilled address is cleared
     * only once.
     */
    boolean touchTextFlag = false;

    /**
     * Runs from onActivityCreated, after the layout exists. The customer-info request starts
     * before the views are looked up, but its reply reaches onEventMainThread on the main thread,
     * which only happens after this method returns, so tv_username and etEmail are set by then.
     */
    private void initView() {

        // Without an inflated layout, every findViewById below would fail, so nothing is set up.
        if (getView() == null) {
            return;
        }

        // Lifts all StrictMode thread checks for the calling thread, which here is the main
        // thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        getCustomInfo();

        Constants.setHeaderContent(getActivity(), getView(), 9);
        pageTitle = (MyTextView) getView().findViewById(R.id.pageTitle);
        lv_QRCode = (LinearLayout) getView().findViewById(R.id.lv_QRCode);
        view_request = getView().findViewById(R.id.view_request);
        lv_requestQR = (LinearLayout) getView().findViewById(R.id.lv_requestQR);

        tv_mName = (MyTextView) getView().findViewById(R.id.tv_mName);
        tv_walletNumbers = (MyTextView) getView().findViewById(R.id.tv_walletNumbers);
        tv_memberSinceS = (MyTextView) getView().findViewById(R.id.tv_memberSinceS);
        tv_print_qr_code = (MyTextView) getView().findViewById(R.id.tv_print_qr_code);
        tv_memberSince = (MyTextView) getView().findViewById(R.id.tv_memberSince);

        tv_mName.setText(getActivity().getString((R.string.IDS_MEMBER_NAME)) + ":");
        tv_memberSinceS.setText(getActivity().getString((R.string.IDS_MEMBER_SINCE)) + ":");
        tv_walletNumbers.setText(getActivity().getString((R.string.IDS_MWALLET_NUMBER2)) + ":");

        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(getActivity().getString(R.string.IDS_REQUEST_FUND_QR_Code));

        rv_imageSnap = (RelativeLayout) getView().findViewById(R.id.rv_imageSnap);
        imgQRCode = (ImageView) getView().findViewById(R.id.img_qr_image);
        etEmail = (MyEditText) getView().findViewById(R.id.et_Email);


        // The first touch clears whatever the customer-info reply put in the field; returning
        // false lets the EditText still take focus and place the cursor.
        etEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!touchTextFlag) {
                    etEmail.setText("");
                    touchTextFlag = true;
                }
                return false;
            }
        });

        markLastNameLayout = (LinearLayout) getView().findViewById(R.id.markLastNameLayout);
        mobileFourLayouts = (LinearLayout) getView().findViewById(R.id.mobileFourLayouts);

        markLastNameImage = (ImageView) getView().findViewById(R.id.markLastNameImage);
        mobileFourImages = (ImageView) getView().findViewById(R.id.mobileFourImages);

        MyTextView maskWalletNumbers = (MyTextView) getView().findViewById(R.id.tv_maskWallet);
        MyTextView maskLastNames = (MyTextView) getView().findViewById(R.id.tv_maskLastName);
        MyTextView firstLastNames = (MyTextView) getView().findViewById(R.id.tv_first_lastName);
        tv_username = (MyTextView) getView().findViewById(R.id.tv_username);

        // Each caption gets one colour and this pixel size over its whole text; the two parts are
        // joined by setText and then append.
        int desiredOuterSize = getResources().getDimensionPixelSize(R.dimen.textSizeTextViewSmall);
        SpannableString str1 = new SpannableString(getString(R.string.IDS_MASK_WALLET_NUMBER));
        str1.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.QR_Email)), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.setSpan(new AbsoluteSizeSpan(desiredOuterSize), 0, str1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        maskWalletNumbers.setText(str1);
        SpannableString str2 = new SpannableString(getString(R.string.IDS_MASK_WALLET_NUMBER_DESC));
        str2.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.QR_Email)), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new AbsoluteSizeSpan(desiredOuterSize), 0, str2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The typeface span starts at index 5, so the first five characters keep the view's own
        // font; the description string must be at least five characters long or setSpan throws.
        str2.setSpan(new TypefaceSpan("poppins_regular.ttf"), 5, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        maskWalletNumbers.append(str2);

        SpannableString str3 = new SpannableString(getString(R.string.IDS_MASK_LAST_NAME));
        str3.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.QR_Email)), 0, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str3.setSpan(new AbsoluteSizeSpan(desiredOuterSize), 0, str3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        maskLastNames.setText(str3);
        SpannableString str4 = new SpannableString(getString(R.string.IDS_MASK_LAST_NAME_DESC));
        str4.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.QR_Email)), 0, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str4.setSpan(new AbsoluteSizeSpan(desiredOuterSize), 0, str4.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        str4.setSpan(new TypefaceSpan("poppins_regular.ttf"), 5, str4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        maskLastNames.append(str4);


        tv_print_qr_code.setOnClickListener(clickPrintQrCode);

        //qr code images set
        try {
            // Everything in this block is inside the try, so a failure in the channel lookup, a
            // URL shorter than 15 characters, or a missing view is only printed and the card keeps
            // its layout background.
            int visaxChannel = ChannelID.getValue().getchannelID();
            String url = UrlBuilder.SERVER_API_URL;
            mainView = (RoundedImageView) getView().findViewById(R.id.mainView);
            getResources().getDimension(R.dimen.padding_20);

            // Both branches add the same URL, so the staging check does not change which image is
            // fetched.
            if (url.substring(0, 15).equalsIgnoreCase("https://staging")) {

                String urls = AppData.COMMON_BASE_URL_FOR_USE + "api/mobilewallet/GetImage?channelId=" + visaxChannel + "&locId=" + 219;
                backgroundImageUrl.add(urls);
                // The download runs off the main thread; DownloadImageTask adds each decoded
                // bitmap and then shows it through setImage.
                new DownloadImageTask().execute(backgroundImageUrl);

            } else {
                String urls = AppData.COMMON_BASE_URL_FOR_USE + "api/mobilewallet/GetImage?channelId=" + visaxChannel + "&locId=" + 219;
                backgroundImageUrl.add(urls);
                new DownloadImageTask().execute(backgroundImageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Masks the last name to its first letter, for example "Ana" and "Lopez" become "Ana L".
        // The middle initial shown by the customer-info reply is left out in both masked and
        // unmasked text.
        markLastNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markLastNameImage.setVisibility(View.VISIBLE);
                // An empty last name is not cut, which avoids substring on an empty string; the
                // text then ends with a space.
                tv_username.setText(firstName + " " + (TextUtils.isEmpty(lastName) ? "" : lastName.substring(0, 1)));
            }
        });
        markLastNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markLastNameImage.setVisibility(View.GONE);
                tv_username.setText(firstName + " " + lastName);
            }
        });

        // tv_walletNumber is looked up later in this method, which is safe here because a click
        // can only be handled after initView returns.
        mobileFourLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFourImages.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tv_walletNumber.getText().toString())) {
                    String phoneNumbers = tv_walletNumber.getText().toString();
                    // Replaces every word character that has at least four more word characters
                    // directly after it, for example "5551234567" becomes "XXXXXX4567". A non-word
                    // character such as "+" is kept, and masking again changes nothing because X
                    // is itself a word character.
                    String hide = phoneNumbers.replaceAll("\\w(?=\\w{4})", "X");
                    tv_walletNumber.setText(hide);
                }
            }
        });

        // Unmasking reads the number again from preferences instead of undoing the replacement,
        // because the masked digits are gone.
        mobileFourImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFourImages.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(tv_walletNumber.getText().toString()))
                    tv_walletNumber.setText(Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            }
        });


        // The QR content is the stored mobile number; an empty preference is still passed to the
        // encoder as the empty string.
        generateQRCode(Info.getPreferenceItem(getActivity(), "MobileNo", ""));
        tvEmailQRCode = (MyTextView) getView().findViewById(R.id.tv_email_qr_code);
        tv_walletNumber = (MyTextView) getView().findViewById(R.id.tv_walletNumber);
        // The wallet number shown and the QR content come from the same preference key, so the
        // card text matches the code.
        tv_walletNumber.setText(Info.getPreferenceItem(getActivity(), "MobileNo", ""));

        tvEmailQRCode.setOnClickListener(RequestQRCodeFragment.this);

        ChannelColor.dynamicBackgroundResource(tvEmailQRCode, getActivity());
        ChannelColor.dynamicBackgroundResource(tv_print_qr_code, getActivity());
    }

    /**
     * Only the email button is routed here; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_email_qr_code:
                sendQrCodeViaEmail();
                break;

            default:
                break;
        }

    }

    /**
     * A blank or whitespace-only address shows a toast and sends nothing; otherwise the snapshot
     * and the send both happen in screenShot.
     */
    private void sendQrCodeViaEmail() {

        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            Toast.makeText(getActivity(), getString(R.string.IDS_REQUEST_FUND_QR_Code_Email_Desc), Toast.LENGTH_SHORT).show();
        } else {
            screenShot(rv_imageSnap);
        }
    }

    /**
     * Renders the view into a new bitmap and, when encoding gives a non-empty string, sends it
     * with the trimmed address. The view must already be laid out, because createBitmap rejects a
     * width or height of zero.
     */
    public Bitmap screenShot(View view) {

        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        // JPEG has no alpha channel, so filling with white first gives transparent areas of the
        // view a fixed colour in the encoded image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        String bitmapStr = convertBitmapToString(screenshot);

        if (!TextUtils.isEmpty(bitmapStr)) {
            sendQRCodeToEmail(etEmail.getText().toString().trim(), bitmapStr);
        }

        return screenshot;
    }

    /*
            getCustomInfo
    */
    private void getCustomInfo() {

        // The loading indicator is dismissed by either GET_CUSTOM_INFO_QR branch in
        // onEventMainThread.
        Utils.showLoading(getActivity());
        final String strUrl = UrlBuilder.getCustomInfo();
        /*SERVICE CALL*/
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, strUrl, null, "GET_CUSTOM_INFO_QR");
    }

    /**
     * Disables the email button before the request; both SEND_QR_CODE branches make it clickable
     * again and restore it through focus, which stops a second send while one is pending.
     */
    private void sendQRCodeToEmail(String email, String bitmapStr) {
        Utils.showLoading(getActivity());
        tvEmailQRCode.setClickable(false);
        final JSONObject object = JsonBuilder.sendQRCodeParams(email, bitmapStr);
        final String strUrl = UrlBuilder.sendQRCodeEmail();
        /*SERVICE CALL*/
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, strUrl, object, "SEND_QR_CODE");

        unFocus();
    }

    /**
     * Starts the print flow; the PDF comes back in the QR_CODE_PDF_DATA True event.
     */
    private void qrCodePdfData(String bitmapStr) {

        Utils.showLoading(getActivity());
        final JSONObject object = JsonBuilder.qrCodePdfData(bitmapStr);
        final String strUrl = UrlBuilder.qrCodePdfData();
        /*SERVICE CALL*/
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, strUrl, object, "QR_CODE_PDF_DATA");
    }


    /**
     * Called by EventBus on the main thread. Each branch matches a token made of one of the tags
     * passed in getCustomInfo, sendQRCodeToEmail or qrCodePdfData, followed by True or False,
     * compared without regard to case.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_QR True")) {

            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;

            // A reply without a readable "success" field is treated as failed, because isSuccess
            // keeps its false default.
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                CustomerInfo obj = CustomerInfo.fromJson(event.getJsonObject());

                if (obj != null) {

                    // With a middle name only its first letter is shown, for example "John",
                    // "Quincy", "Adams" gives "John Q Adams".
                    if (obj.getMiddleName() != null && !obj.getMiddleName().equalsIgnoreCase("")) {
                        String str = obj.getMiddleName();
                        String str2 = str.substring(0, 1);
                        tv_username.setText(obj.getFirstName() + " " + str2 + " " + obj.getLastName());
                    } else {
                        tv_username.setText(obj.getFirstName() + " " + obj.getLastName());
                    }

                    // Kept for the last-name mask toggles, which rebuild the displayed name from
                    // these two fields.
                    firstName = obj.getFirstName();
                    lastName = obj.getLastName();
                    tv_memberSince.setText(obj.getMemberSince());

                    // An empty or missing address leaves the field as it is, so the first-touch
                    // clear still applies to whatever is there.
                    if (obj.getEmailAddress() != null && obj.getEmailAddress().toString().length() > 0)
                        etEmail.setText(obj.getEmailAddress());

                }
            } else {

                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = getActivity().getString(R.string.failure);
                }

                Info.response = msg;
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_QR False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());

        } else if (event.getToken().equalsIgnoreCase("SEND_QR_CODE True")) {

            // Restores the email button on any reply that reached this branch, before the success
            // check.
            focus();
            Utils.dismissLoading(getActivity());
            tvEmailQRCode.setClickable(true);
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                Toast.makeText(getActivity(), getString(R.string.IDS_REQUEST_FUND_QR_Send_Email_Success), Toast.LENGTH_SHORT).show();
                // Clearing the field after success means a second send needs a new address.
                etEmail.setText("");

            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = getActivity().getString(R.string.failure);
                }

                Info.response = msg;
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("SEND_QR_CODE False")) {
            // A transport-level failure also re-enables the button, so the user can try again.
            focus();
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
            tvEmailQRCode.setClickable(true);

        } else if (event.getToken().equalsIgnoreCase("QR_CODE_PDF_DATA True")) {

            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // The file is written and closed before print is called, because
            // PdfDocumentAdapter.onWrite reads the same cache file when the print service asks for
            // content.
            if (isSuccess) {
                try {
                    pdfData = event.getJsonObject().getJSONObject("data").getString("strPdfData");
                    // Each reply overwrites the same cache file, since the stream is opened with
                    // append set to false.
                    File f = new File(getActivity().getCacheDir(), "test.pdf");
                    // Flag 0 is Base64.DEFAULT; a field that is not valid Base64 throws and lands
                    // in the outer catch, so nothing is printed.
                    byte[] pdfAsBytes = Base64.decode(pdfData, 0);
                    FileOutputStream os = new FileOutputStream(f, false);
                    os.write(pdfAsBytes);
                    os.flush();
                    os.close();

                    PrintManager mgr = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

                    try {
                        // The adapter is given the same file name, which it turns into the same
                        // cache path.
                        mgr.print("Document", new PdfDocumentAdapter(getActivity(), "test.pdf"), new PrintAttributes.Builder().build());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                String msg = "";
                try {
                    msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    msg = getActivity().getString(R.string.failure);
                }

                Info.response = msg;
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("QR_CODE_PDF_DATA False")) {

            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
            tvEmailQRCode.setClickable(true);
        }
    }

    /**
     * Builds a square QR code as large as the shorter screen side, then overlays a round profile
     * picture through bitmapOverlayToCenter, at once for the bundled picture or later from Glide
     * for a stored USER_IMAGE.
     */
    private void generateQRCode(String name) {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;

        // Picks the shorter side, for example a 1080 by 2340 display gives a 1080-pixel code.
        int qrCodeDimension = width >= height ? height : width;
        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(name, null, BarcodeFormat.QR_CODE.toString(), qrCodeDimension);
        try {
            final Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
            // With no stored picture, the bundled drawable is used and the overlay is drawn at
            // once; otherwise the overlay is drawn only when Glide delivers the 100 by 100 image.
            if (TextUtils.isEmpty(Info.getPreferenceItem(getActivity(), "USER_IMAGE", ""))) {
                bitmapOverlayToCenter(bitmap, getCroppedBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.sigue_profilepic)));

            } else

                Glide.with(getActivity()).load(Info.getPreferenceItem(getActivity(), "USER_IMAGE", "")).asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmapOverlayToCenter(bitmap, getCroppedBitmap(resource));

                    }
                });

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws bitmap2, given a white border, centred on bitmap1, puts the result in imgQRCode and
     * sizes the surrounding layouts from bitmap1's dimensions.
     */
    public void bitmapOverlayToCenter(Bitmap bitmap1, Bitmap bitmap2) {
        // The bordered picture is 150 plus twice the 5-pixel border, so 160 pixels square.
        bitmap2 = addBorderToCircularBitmap(bitmap2, 5, Color.WHITE);
        int bitmap1Width = bitmap1.getWidth();
        int bitmap1Height = bitmap1.getHeight();
        int bitmap2Width = bitmap2.getWidth();
        int bitmap2Height = bitmap2.getHeight();
        // Centres the picture: for a 1080-pixel code and a 160-pixel picture, 540 minus 80 gives
        // an offset of 460 on both axes.
        float marginLeft = (float) (bitmap1Width * 0.5 - bitmap2Width * 0.5);
        float marginTop = (float) (bitmap1Height * 0.5 - bitmap2Height * 0.5);

        // This layer is fully transparent, so drawing it first leaves the final bitmap as the QR
        // code with the picture on top.
        Bitmap overlayBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(overlayBitmap);
        canvas1.drawColor(Color.TRANSPARENT);

        Bitmap finaloverlayBitmap = Bitmap.createBitmap(bitmap1Width, bitmap1Height, bitmap1.getConfig());
        Canvas canvas = new Canvas(finaloverlayBitmap);
        canvas.drawBitmap(overlayBitmap, new Matrix(), null);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        canvas.drawBitmap(bitmap2, marginLeft, marginTop, null);
        imgQRCode.setImageBitmap(finaloverlayBitmap);

        // The image view is set to 88 percent of the code size, for example 1080 gives 950 after
        // truncation, while lv_QRCode below keeps the full 1080.
        double length = bitmap1Width * 0.88;
        double width = bitmap1Height * 0.88;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) length, (int) width);
        imgQRCode.setLayoutParams(layoutParams);
        imgQRCode.setVisibility(View.VISIBLE);

        // The container is sized to the full QR bitmap, which leaves room around the smaller image
        // view.
        ViewGroup.LayoutParams params = lv_QRCode.getLayoutParams();
        params.height = bitmap1Height;
        params.width = bitmap1Width;
        lv_QRCode.setLayoutParams(params);

    }

    /**
     * Scales the input to 150 by 150 and keeps only a centred circle of it; the pixels outside the
     * circle stay transparent.
     */
    private Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output;
        Rect src;
        Rect dst;
        // The scaled copy is what gets drawn, so the output is always 150 pixels square whatever
        // size the input has.
        bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dst = src;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // Draws an opaque disc of radius 75 centred at 75,75; only its alpha matters, because the
        // next draw uses SRC_IN.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        // SRC_IN keeps source pixels only where the disc was drawn, which cuts the picture to a
        // circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Adds a ring of borderWidth pixels around the picture; for width 5 the output is 160 pixels
     * square with the picture drawn at 5,5. The scaled copy is recycled at the end, so callers
     * treat the bitmap they pass in as consumed.
     */
    protected Bitmap addBorderToCircularBitmap(Bitmap srcBitmap, int borderWidth, int borderColor) {
        srcBitmap = Bitmap.createScaledBitmap(srcBitmap, 150, 150, false);

        // Calculate the circular bitmap width with border
        int dstBitmapWidth = srcBitmap.getWidth() + borderWidth * 2;

        // Initialize a new Bitmap to make it bordered circular bitmap
        Bitmap dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888);

        // Initialize a new Canvas instance
        Canvas canvas = new Canvas(dstBitmap);

        // Draw source bitmap to canvas
        canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);

        // Initialize a new Paint instance to draw border
        Paint paint = new Paint();
        // The stroke is centred on the radius, so with a 160-pixel canvas and width 5 the radius
        // is 80 minus 2, and the ring spans roughly 75.5 to 80.5 pixels from the centre.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);

        // Draw the border on canvas
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, (canvas.getWidth() / 2) - (borderWidth / 2), paint);
        // Free the allocated source bitmap memory
        srcBitmap.recycle();

        // Return the bordered circular bitmap
        return dstBitmap;
    }


    /**
     * Inserts a dash before the characters at index 3 and 6, for example "5551234567" becomes
     * "555-123-4567"; longer input is kept whole after the second dash.
     */
    private String formatPhoneNumber(String phonenumber) {
        StringBuilder buffer = new StringBuilder(15);
        StringBuilder stringBuilder = new StringBuilder(phonenumber);
        char[] phoneChar = stringBuilder.toString().toCharArray();
        for (int i = 0; i < phoneChar.length; i++) {
            if (i == 3 || i == 6) {
                buffer.append("-");
            }
            buffer.append(phoneChar[i]);
        }
        return buffer.toString();
    }

    /**
     * When storage permission is missing, the click only starts a permission request or dialog and
     * does nothing else; the user must tap again once permission is granted.
     */
    private View.OnClickListener clickPrintQrCode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The snapshot below matches screenShot, white fill included, but is sent for a PDF
            // instead of an email.
            if (checkStoragePermission()) {
                Bitmap b = Bitmap.createBitmap(rv_imageSnap.getWidth(), rv_imageSnap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.drawColor(Color.WHITE);

                rv_imageSnap.draw(c);
                String bitmapStr = convertBitmapToString(b);
                qrCodePdfData(bitmapStr);
            }
        }
    };

    /**
     * Encodes as JPEG at quality 80, then as Base64 without line breaks, so the result fits as one
     * string value in a JSON body.
     */
    public String convertBitmapToString(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        byte[] byte_arr = stream.toByteArray();
        String imageStr = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
        return imageStr;
    }

    /**
     * Posts the image string to the PDF endpoint with its own Volley request and writes the reply
     * bytes to cache test.pdf, the file PdfDocumentAdapter reads.
     */
    public void getFromServer(String imageStr) {

        final String strUrl = UrlBuilder.qrCodePdfData();
        JsonRequest req = new JsonRequest(Request.Method.POST, strUrl, imageStr, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {

                File dir = getActivity().getCacheDir();
                File file = new File(dir, "test.pdf");
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(file);
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(stream);
                    objectOutputStream.write(response);
                    objectOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sends the stored access token as a Bearer header and the API key header with the
                // request.
                headers.put("Authorization", "Bearer " + Info.getPreferenceItem(getActivity(), "ApiAccessToken", ""));
                headers.put("x-api-key", Constants.xApiKey());
                return headers;
            }
        };

        Utils.getVolleyRequestQueue(getActivity()).add(req);
    }

    /**
     * Takes one list of URLs, downloads and decodes each on a background thread, and returns only
     * the bitmaps that decoded.
     */
    private class DownloadImageTask extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {

        /**
         * An IOException for one URL is printed and that URL is skipped, which leaves the result
         * shorter than the URL list.
         */
        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... dataImage) {
            ArrayList<Bitmap> arrayList = new ArrayList<Bitmap>();
            ArrayList<String> bmp = dataImage[0];

            for (int position = 0; position < bmp.size(); position++) {
                try {
                    URL url = new URL(bmp.get(position));
                    // decodeStream returns null when the body is not a decodable image. In that
                    // case the card text is set to black, on the main thread. setImage switches
                    // it to white once an image is shown.
                    Bitmap bitmap;
                    try (InputStream in = url.openConnection().getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    if (bitmap != null)
                        arrayList.add(bitmap);
                    else {
                        // Posting to tv_mName runs the colour change on the main thread, after
                        // initView has returned, so tv_walletNumber has been assigned by then.
                        tv_mName.post(() -> {
                            tv_mName.setTextColor(0xFF000000);
                            tv_username.setTextColor(0xFF000000);
                            tv_walletNumbers.setTextColor(0xFF000000);
                            tv_memberSinceS.setTextColor(0xFF000000);
                            tv_walletNumber.setTextColor(0xFF000000);
                            tv_memberSince.setTextColor(0xFF000000);
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return arrayList;
        }

        /**
         * Runs on the main thread; the static list is cleared first so an earlier background never
         * stays after a failed download.
         */
        @Override
        protected void onPostExecute(ArrayList<Bitmap> result) {
            arrayListBitmap.clear();

            // The image is shown only when every URL produced a bitmap; any skipped or undecodable
            // URL leaves the card without a background.
            if (backgroundImageUrl.size() == result.size()) {
                arrayListBitmap.addAll(result);
                setImage(arrayListBitmap);
            }
        }
    }

    /**
     * Shows the first bitmap and switches the card text to white; an empty or null list leaves the
     * view and colours unchanged.
     */
    public void setImage(ArrayList<Bitmap> resultBitmap) {

        if (resultBitmap != null && resultBitmap.size() > 0) {

            mainView.setImageBitmap(resultBitmap.get(0));

            tv_mName.setTextColor(0xFFFFFFFF);
            tv_username.setTextColor(0xFFFFFFFF);
            tv_walletNumbers.setTextColor(0xFFFFFFFF);
            tv_memberSinceS.setTextColor(0xFFFFFFFF);
            tv_walletNumber.setTextColor(0xFFFFFFFF);
            tv_memberSince.setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * Restores the email button to full opacity and re-enables it, undoing unFocus.
     */
    public void focus() {
        tvEmailQRCode.setAlpha(1);
        tvEmailQRCode.setFocusable(true);
        tvEmailQRCode.setEnabled(true);
    }

    /**
     * Dims the email button to half opacity and disables it while an email request is pending.
     */
    public void unFocus() {
        tvEmailQRCode.setAlpha(0.5f);
        tvEmailQRCode.setFocusable(false);
        tvEmailQRCode.setEnabled(false);
    }

    /**
     * Same encoding as convertBitmapToString but at JPEG quality 100, which gives a larger string.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    /**
     * Serves a cached PDF file to the print framework: onLayout describes it and onWrite copies
     * its bytes to the destination the framework provides.
     */
    public class PdfDocumentAdapter extends PrintDocumentAdapter {

        Context context =null;
        NetworkResponse file;
        /**
         * Only the String constructor sets this path; onLayout and onWrite both rely on it.
         */
        String pathName = "";

        public PdfDocumentAdapter(Context context, NetworkResponse file) {
            this.context = context;
            this.file = file;
        }

        /**
         * Resolves the name inside the app cache directory, matching where the QR_CODE_PDF_DATA
         * handler writes the file.
         */
        public PdfDocumentAdapter(Context context, String name) {

            this.context = context;
            pathName = new File(context.getCacheDir(), name).getPath();
        }

        /**
         * A cancelled layout reports cancellation and stops; otherwise the document is described
         * without a page count, and content is reported as changed only when the print attributes
         * differ from the previous ones.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle bundle) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(pathName);
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
        }

        /**
         * Copies the whole file whatever page ranges are asked for, then reports ALL_PAGES as
         * written.
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;
            try {

                File file = new File(pathName);
                input = new FileInputStream(file);
                output = new FileOutputStream(destination.getFileDescriptor());

                // The file is copied in 16 KB chunks.
                byte[] buf = new byte[16384];
                int bytesRead;

                // Stops at end of file, when read returns -1, or as soon as cancellation is seen,
                // which then reports cancelled instead of finished.
                while ((bytesRead = input.read(buf)) >= 0 && !cancellationSignal.isCanceled())
                    output.write(buf, 0, bytesRead);

                if (cancellationSignal.isCanceled())
                    callback.onWriteCancelled();
                else
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

            } catch (Exception e) {
                callback.onWriteFailed(e.getMessage());
            } finally {

                try {
                    input.close();
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Returns true only when every permission in neededPermissions is granted. Otherwise it asks
     * for the missing ones, through a rationale dialog or directly, and returns false.
     */
    private boolean checkStoragePermission() {

        ArrayList<String> list = new ArrayList<>();
        for (String permission : neededPermissions) {
            int result = ContextCompat.checkSelfPermission(getActivity(), permission);

            if (result != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        if (list.size() > 0) {
            boolean shouldCheck = false;

            // Each pass overwrites shouldCheck, so the choice between dialog and direct request
            // follows the last missing permission in the list.
            for (String StringPermission : list) {
                shouldCheck = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), StringPermission);
            }

            if (shouldCheck)
                showPermissionAlert(list.toArray(new String[list.size()]), PERMISSION_REQUEST_CODE);
            else
                requestPermission(list.toArray(new String[list.size()]), PERMISSION_REQUEST_CODE);

            return false;
        }
        return true;
    }

    /**
     * Pairs permissions and grantResults by index and shows a toast for each storage permission
     * that was denied; the print is not retried here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {

                int result = grantResults[i];
                String permission = permissions[i];

                if (permission.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                    }
                }

                if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }


    /**
     * Shows a cancelable dialog whose positive button starts the permission request; dismissing it
     * asks for nothing.
     */
    private void showPermissionAlert(final String[] permissions, final int requestCode) {

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle(R.string.permission_required);
        alertBuilder.setMessage(R.string.permission_message_pdf);

        alertBuilder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission(permissions, requestCode);
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Asks through the hosting activity, with the same request code that
     * onRequestPermissionsResult checks.
     */
    private void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
    }

}
