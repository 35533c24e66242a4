/*
 * Runs a mobile check-deposit screen where the user enters an amount, photographs the front and
 * then the back of a check, and submits. Each photo goes from the camera into a temp file, then
 * through the crop library, and is kept as a Base64 PNG in frontImageProcess or backImageProcess.
 * Submitting starts a chain of server calls that continues inside onEventMainThread, with each
 * response starting the next call: authenticate, upload the front, upload the back, fetch the
 * image-quality result, compare its amount with the entered one, submit the check, then post the
 * update record. The shared checkImage field tells both the capture code and that upload chain
 * which side of the check is current.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.FTNISubmissionsData;
import com.brimevik.model.FTNIUpdateData;
import com.brimevik.model.Ftni_Upload_Image_Beans;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ftni.MitekTransactionStatusModel;
import com.brimevik.model.ftni.PaymentResultModel;
import com.brimevik.model.ftni.SessionModel;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.DownloadTask;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;
import com.theartofdev.edmodo.cropper.CropImage;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the two camera panels, submit and start over; progress is kept in fields
 * because each step finishes in a later callback rather than in the method that started it.
 */
public class CheckDepositFragment extends Fragment implements View.OnClickListener {

    /**
     * Absolute path of the most recent temp photo file made by createImageFile.
     */
    String currentPhotoPath;
    private Uri selectedImageUri;
    /**
     * Content Uri passed to the camera as EXTRA_OUTPUT; the camera writes the photo to this
     * location, so onActivityResult reads the image from here and not from the returned Intent.
     */
    private Uri fileUri = null;
    final int PIC_CROP = 1;
    /**
     * Used both as the permission request code and as the camera launch code; the two cases arrive
     * in different callbacks, onRequestPermissionsResult and onActivityResult, so sharing the
     * value does not mix them up.
     */
    private static final int CAMERA_REQUEST_CODE = 13001;
    public static final int CAPTURE_INTENT_CALLED = 13001;
    public static final int MEDIA_TYPE_IMAGE = 10;
    private static final int PICK_FROM_GALLARY = 2;
    private String mPath = null;
    private Activity activity;
    private ImageView fontImage, backImage;
    private MyTextView backImageCaptured;
    private MyTextView frontImageCaptured;
    private MyTextView tv_erroMessage;
    private MyTextView tv_depositMDN;
    private MyTextView txt_not_matched;

    private MyEditText et_amount;
    private TextView subtitle;
    private Button btn_submit, btn_start_over;
    TelephonyManager telephonyManager;
    private MyTextView pageTitle;
    private FTNISubmissionsData ftniSubmissionsData;
    private FTNIUpdateData ftniUpdateData;
    private String ftniSubmissionId;
    /**
     * Session token from a successful FTNI_AUTH response; the check-image, IQA and submit-check
     * URLs are all built from it, so those calls only work after authentication has succeeded.
     */
    private String FTNI_Token = "";
    /**
     * Base64 PNG of the front capture, sent as side 0 and again by processFTNI; it stays empty
     * until a capture succeeds.
     */
    String frontImageProcess = "";
    String backImageProcess = "";
    /**
     * Generated once in initView, so every processFTNI call made during one view lifetime sends
     * the same id.
     */
    String uniqueID = "";
    /**
     * Starts as an empty model and is replaced by the parsed IQA response; its Amount, ABANumber,
     * AccountNumber and CheckNumber feed both callFTNISubmitCheck and setUpdateData.
     */
    private MitekTransactionStatusModel mitekTransactionStatusModel = new MitekTransactionStatusModel();
    /**
     * Counts DownloadTask callbacks: the first callback raises it from 0 to 1, and the next one
     * shows the stored-image dialog, whose buttons reset it to 0, so one dialog appears for every
     * two downloads.
     */
    int counterFlag = 0;

    /**
     * Full name built from the GET_CUSTOMER_INFO response and sent as NameOnAccount; it stays null
     * if that response has not arrived before the check is submitted.
     */
    private String userName;

    /**
     * Set true when a PROCESS_EFTNIData response arrives; while it is true, a tap on a camera
     * panel whose tick is INVISIBLE is ignored, and only start over sets it back to false.
     */
    boolean checkResponse;

    /**
     * Marks which side of the check the current capture or upload step belongs to.
     */
    private enum CHECK_IMAGE {
        DEFAULT,
        FRONT,
        BACK
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached here so that code running later, such as event handlers, dialog buttons and the
        // receiver unregistering, all use the same Activity reference.
        activity = super.getActivity();
        // Change account description on header
        Intent intent1 = new Intent("Header");
        // Tells the host header, over a local broadcast, which description to show while this
        // screen is open.
        intent1.putExtra("message", "mWallet" + "-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        // register for debit balance message
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        View view = inflater.inflate(R.layout.fragment_check_deposit, container, false);

        Constants.setHeaderContent(activity, view, 9);

        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MONEY));

        et_amount = view.findViewById(R.id.et_amount);

        subtitle = view.findViewById(R.id.tv_check_deposit_title);
        // Stays hidden until the MOBILE_DEPOSIT_FEE response fills in the fee text.
        subtitle.setVisibility(View.GONE);

        fontImage = view.findViewById(R.id.img_front_image);
        backImageCaptured = view.findViewById(R.id.backImageCaptured);
        frontImageCaptured = view.findViewById(R.id.frontImageCaptured);
        backImage = view.findViewById(R.id.img_back_image);
        txt_not_matched = view.findViewById(R.id.tv_check_image_match);
        tv_erroMessage = view.findViewById(R.id.tv_erroMessage);
        btn_start_over = view.findViewById(R.id.btn_start_over);
        tv_depositMDN = view.findViewById(R.id.tv_depositMDN);
        // Reads the stored mobile number with an empty default and shows it in the "(xxx)
        // xxx-xxxx" form that formatPhoneNumber produces.
        String mobileNum = Info.getPreferenceItem(activity, "MobileNo", "");
        String changeMDN = String.format(getString(R.string.IDS_CAPTURE_IMAGE_CUSTOMER_MDN),
                formatPhoneNumber(mobileNum));
        tv_depositMDN.setText(changeMDN);

        ChannelColor.dynamicBackgroundResource(btn_start_over, activity);

        btn_submit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        btn_submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView(), which only returns a view once onCreateView has run, so
        // initView is started from here.
        initView();
    }

    private void initView() {

        // Both requests answer through onEventMainThread, under the tokens GET_CUSTOMER_INFO and
        // MOBILE_DEPOSIT_FEE.
        getCustomerInfo();
        getMobileDepositFee();

        getView().findViewById(R.id.rl_back_camera).setOnClickListener(this);
        getView().findViewById(R.id.rl_front_camera).setOnClickListener(this);
        getView().findViewById(R.id.btn_start_over).setOnClickListener(this);

        // Fresh data objects and a fresh id are made each time the view is built, so nothing from
        // an earlier view is sent in a new submission.
        ftniSubmissionsData = new FTNISubmissionsData();
        ftniUpdateData = new FTNIUpdateData();
        uniqueID = UUID.randomUUID().toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // register for event
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unregister event
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in onCreateView before the view is torn down.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister event
        EventBus.getDefault().unregister(this);

    }

    /**
     * Opens the camera straight away when camera, write-storage and read-storage permissions are
     * all granted; otherwise it requests permissions, and onRequestPermissionsResult opens the
     * camera once they are granted.
     */
    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent();
        } else {
            askCallPermission(true);
        }
        return false;
    }

    private void askCallPermission(boolean showRationale) {
        // Requests camera and write storage in that order, so in the result arrays index 0 is the
        // camera permission and index 1 is storage.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only when both requested permissions are granted. After a denial, a
        // false rationale result for both permissions means the system will not ask again, so the
        // toast sends the user to app settings; otherwise nothing is shown.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK ends here, so the later resultCode checks in this method
        // always see RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "You have cancelled...", Toast.LENGTH_LONG).show();
            return;
        }

        // The camera result carries no image itself; the photo sits at fileUri and goes to the
        // crop library, whose result comes back with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == CAMERA_REQUEST_CODE) {
            selectedImageUri = fileUri;
                CropImage.activity(selectedImageUri).start(getContext(), this);
        }
        // Result of the gallery picker started by takePictureIntent. The image path is read from
        // the MediaStore DATA column, and the decoded file updates the preview and the submission
        // data for the side in checkImage.
        if (requestCode == MEDIA_TYPE_IMAGE) {
            Uri selectedImageUri = data.getData();
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
            cursor.moveToFirst();
            String selectedImagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);
            if (bitmap != null) {
                String testString = convertBitmapToString(bitmap);
                if (checkImage == CHECK_IMAGE.FRONT) {
                    ftniSubmissionsData.setCheckFront(testString);
                    frontImageProcess = testString;
                    fontImage.setImageBitmap(bitmap);
                    // The INVISIBLE tick marks the front as captured; onClick treats a GONE tick
                    // as "front not yet captured" and refuses the back capture in that case.
                    getView().findViewById(R.id.img_front_tick).setVisibility(View.INVISIBLE);
                    tv_erroMessage.setText("");
                    frontImageCaptured.setVisibility(View.VISIBLE);
                } else if (checkImage == CHECK_IMAGE.BACK) {
                    ftniSubmissionsData.setCheckBack(testString);
                    backImageProcess = testString;
                    backImage.setImageBitmap(bitmap);
                    getView().findViewById(R.id.img_back_tick).setVisibility(View.INVISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    tv_erroMessage.setText("");
                    backImageCaptured.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == PICK_FROM_GALLARY) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImageUri = data.getData();
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
                cursor.moveToFirst();
                String selectedImagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
                Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);
                if (bitmap != null) {
                    String testString = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        ftniSubmissionsData.setCheckFront(testString);
                        frontImageProcess = testString;
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        ftniSubmissionsData.setCheckBack(testString);
                        backImageProcess = testString;
                    }
                }
            }
        } else if (requestCode == PIC_CROP) {
            if (data != null) {
                // get the returned data
                Bundle extras = data.getExtras();
                // get the cropped bitmap
                Bitmap selectedBitmap = extras.getParcelable("data");
                //get cropped bitmap string values and set image view
                String testString = convertBitmapToString(selectedBitmap);
                if (checkImage == CHECK_IMAGE.FRONT) {
                    ftniSubmissionsData.setCheckFront(testString);
                    frontImageProcess = testString;
                    fontImage.setImageBitmap(selectedBitmap);
                    getView().findViewById(R.id.img_front_tick).setVisibility(View.INVISIBLE);
                    frontImageCaptured.setVisibility(View.VISIBLE);
                } else if (checkImage == CHECK_IMAGE.BACK) {
                    ftniSubmissionsData.setCheckBack(testString);
                    backImageProcess = testString;
                    backImage.setImageBitmap(selectedBitmap);
                    getView().findViewById(R.id.img_back_tick).setVisibility(View.INVISIBLE);
                    frontImageCaptured.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                }
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                selectedImageUri = result.getUri();
                try {
                    InputStream inputStream = activity.getContentResolver().openInputStream(selectedImageUri);
                    // decode the cropped image
                    Bitmap bitmap1 = decodeBitmap(inputStream);

                    if (bitmap1 != null) {
                        // The string is encoded before any rotation, so the upload keeps the
                        // cropped orientation and only the preview turns. For example, a 600x1400
                        // crop is sent as 600x1400 but shown rotated by 270 degrees as 1400x600.
                        String testString = convertBitmapToString(bitmap1);
                        if (checkImage == CHECK_IMAGE.FRONT) {
                            frontImageProcess = testString;
                            //code used to rotate the crop image to different angle
                            if (bitmap1.getWidth() < bitmap1.getHeight()) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(270);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                                bitmap1.recycle();
                                bitmap1 = rotatedBitmap;
                                fontImage.setImageBitmap(bitmap1);
                            } else {
                                fontImage.setImageBitmap(bitmap1);

                            }
                            tv_erroMessage.setText("");
                            // The INVISIBLE front tick is what later lets the back panel open the
                            // camera.
                            getView().findViewById(R.id.img_front_tick).setVisibility(View.INVISIBLE);
                            frontImageCaptured.setVisibility(View.VISIBLE);
                        } else if (checkImage == CHECK_IMAGE.BACK) {
                            backImageProcess = testString;
                            if (bitmap1.getWidth() < bitmap1.getHeight()) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(270);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                                bitmap1.recycle();
                                bitmap1 = rotatedBitmap;
                                backImage.setImageBitmap(bitmap1);
                            } else {
                                backImage.setImageBitmap(bitmap1);

                            }
                            getView().findViewById(R.id.img_back_tick).setVisibility(View.INVISIBLE);
                            tv_erroMessage.setText("");
                            // The submit button is only shown once a back image is in place.
                            btn_submit.setVisibility(View.VISIBLE);
                            backImageCaptured.setVisibility(View.VISIBLE);
                        }
                    }
                    // decodeBitmap leaves the stream open, so it is closed here after decoding.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //the string values are sent to server
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return android.util.Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_front_camera:
                // After a PROCESS_EFTNIData response, a panel that already holds an image cannot
                // be reopened until start over clears checkResponse.
                if (checkResponse && getView().findViewById(R.id.img_front_tick).getVisibility() == View.INVISIBLE) {
                    return;
                }
                checkImage = CHECK_IMAGE.FRONT;
                tv_erroMessage.setText("");
                checkCallPermission();
                break;
            case R.id.rl_back_camera:
                if (checkResponse && getView().findViewById(R.id.img_back_tick).getVisibility() == View.INVISIBLE) {
                    return;
                }
                // A GONE front tick means no front image has been captured since the last reset,
                // so the user is asked to capture the front first.
                if (getView().findViewById(R.id.img_front_tick).getVisibility() == View.GONE) {
                    tv_erroMessage.setText(activity.getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE));
                } else {
                    checkImage = CHECK_IMAGE.BACK;
                    checkCallPermission();
                }
                break;
            case R.id.btn_submit:
                // The amount is read again here and later in callFTNISubmitCheck, so an edit
                // between the two reads affects the amount comparison.
                String amount = et_amount.getText().toString().trim();
                // Saved alongside the check steps, so its id is back before the update is sent.
                if (ManagingWalletNumberFragment.isNumeric(amount)) {
                    // setSubmissionData parses the amount with Double.valueOf, so it only runs
                    // when isNumeric accepts the text.
                    setSubmissionData();
                }
                // The authentication chain starts whatever the amount field holds; a bad or
                // non-matching amount is caught later in callFTNISubmitCheck, after both images
                // have been uploaded.
                callFTNIAuthentication();
                break;
            case R.id.btn_start_over:
                // Resets the amount field, both previews, both ticks and the buttons, and clears
                // checkResponse, so both panels and submit work again.
                Utils.showLoading(activity);
                et_amount.setEnabled(true);
                et_amount.setFocusableInTouchMode(true);
                et_amount.setFocusable(true);
                getView().findViewById(R.id.img_back_tick).setVisibility(View.GONE);
                getView().findViewById(R.id.img_front_tick).setVisibility(View.GONE);
                fontImage.setImageBitmap(null);
                backImage.setImageBitmap(null);
                fontImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                backImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                btn_submit.setVisibility(View.VISIBLE);
                btn_submit.setAlpha(1.0f);
                btn_submit.setFocusable(true);
                btn_submit.setEnabled(true);
                btn_start_over.setVisibility(View.GONE);
                et_amount.setText("");
                tv_erroMessage.setText("");
                frontImageCaptured.setVisibility(View.GONE);
                backImageCaptured.setVisibility(View.GONE);
                getView().findViewById(R.id.img_front_tick).setVisibility(View.GONE);
                checkResponse = false;
                Utils.dismissLoading(activity);
                break;
        }
    }

    /**
     * Written by onClick before each capture and by the FTNI_AUTH and FTNI_CHECK_IMAGE handlers
     * during upload, so a capture started while uploads are in progress would change which side
     * the chain believes is current.
     */
    private CHECK_IMAGE checkImage;


    /**
     * Creates an empty .jpg in the app's own external Pictures folder for the camera to write
     * into, and records its path in currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a random part between the prefix and the suffix, so two captures
        // within the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * If the file cannot be created, only a toast is shown and the camera is not opened, so
     * fileUri keeps its previous value.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // A FileProvider content Uri lets the camera app write into this app's private folder;
            // the authority string must match the provider declared for the app.
            fileUri = FileProvider.getUriForFile(activity,
                    "com.brimevik.fileprovider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Opens the gallery picker; its result is handled in onActivityResult under MEDIA_TYPE_IMAGE.
     */
    private void takePictureIntent() {

        // pick image from gallery
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, MEDIA_TYPE_IMAGE);
    }

    /**
     * Reads the whole stream into memory and decodes a bitmap from that copy. Returns null when
     * reading fails or when the bytes are not an image, and leaves the caller's stream open.
     */
    private Bitmap decodeBitmap(InputStream is) {
        Bitmap bm = null;
        ByteArrayInputStream bais1 = null, bais2 = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int len = 0;

            // read returns -1 at end of stream; each pass copies only the len bytes actually read
            // into the 4096-byte buffer.
            while ((len = is.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();

            bais1 = new ByteArrayInputStream(baos.toByteArray());
            bais2 = new ByteArrayInputStream(baos.toByteArray());

            bm = BitmapFactory.decodeStream(bais2, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais1 != null) {
                    bais1.close();
                }
                if (bais2 != null) {
                    bais2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;
    }

    /**
     * A GET request with headers; the response comes back as the GET_CUSTOMER_INFO event and fills
     * userName.
     */
    public void getCustomerInfo() {

        String getTokenURL = UrlBuilder.getCustomInfo();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getTokenURL, null, "GET_CUSTOMER_INFO");
    }

    /**
     * The loading spinner is shown only when online and is dismissed by onEventMainThread once the
     * MOBILE_DEPOSIT_FEE response arrives; when offline nothing happens.
     */
    private void getMobileDepositFee() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                String getMobileDepositFee = UrlBuilder.getMobileDepositFee();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getMobileDepositFee, null, "MOBILE_DEPOSIT_FEE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First call of the submit chain: it posts the username and password, and the FTNI_AUTH
     * response supplies the token used by every later FTNI call. When offline, an alert is shown
     * and the chain stops.
     */
    private void callFTNIAuthentication() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Username", UrlBuilder.getFTNIUsername());
                // staging and production use different FTNI passwords
                if (UrlBuilder.SERVER_API_URL.contains("staging")) {
                    jsonObject.put("Password", UrlBuilder.getFTNIPassword());
                } else {
                    jsonObject.put("Password", UrlBuilder.getFTNIProductionPassword());
                }

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, UrlBuilder.FTNIAuthUrl(), jsonObject, "FTNI_AUTH");
            } else {
                Connection.showAlert(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * side is 0 for the front and 1 for the back; the response comes back as FTNI_CHECK_IMAGE and
     * moves the chain on.
     */
    private void callFTNICheckImage(int side, String base64Image) {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Side", side);
                jsonObject.put("Base64Image", base64Image);

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, UrlBuilder.FTNICheckImage(FTNI_Token), jsonObject, "FTNI_CHECK_IMAGE");
            } else {
                Connection.showAlert(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Asks for the quality result of the uploaded images. A new random DeviceId is sent on each
     * call, and DeviceDescription joins manufacturer and model, e.g. "M" and "X1" give "M X1".
     */
    private void callFTNIRetrieveIQA() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);

                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("DeviceId", UUID.randomUUID().toString());
                jsonObject.put("DeviceDescription", manufacturer + " " + model);

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, UrlBuilder.FTNIRetrieveIQA(FTNI_Token), jsonObject, "FTNI_IQA");
            } else {
                Connection.showAlert(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Last check before submitting: the amount the user typed must equal the amount read by IQA.
     * If it does not, the mismatch message and start over are shown and nothing is sent.
     */
    private void callFTNISubmitCheck() {
        if (mitekTransactionStatusModel == null) {
            return;
        }

        String enteredAmount = et_amount.getText().toString().trim();
        // The comparison is exact double equality after parsing, e.g. "25.00" parses to 25.0 and
        // matches an IQA Amount of 25.0, while "25.01" against 25.0 fails; non-numeric text always
        // counts as a mismatch.
        if (!ManagingWalletNumberFragment.isNumeric(enteredAmount)
                || mitekTransactionStatusModel.Amount != Double.parseDouble(enteredAmount)) {
            txt_not_matched.setVisibility(View.VISIBLE);
            txt_not_matched.setText(activity.getString(R.string.IDS_DEPOSIT_AMOUNT_DOES_NOT_MATCH));
            btn_start_over.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            return;
        }


        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                // Formatted on a 12-hour clock with an AM/PM marker, and the same value is sent as
                // both AsOfDate and PayDate.
                String dateNewTime = (String) DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("AccountNumber", mitekTransactionStatusModel.AccountNumber);
                jsonObject.put("ABANumber", mitekTransactionStatusModel.ABANumber);
                jsonObject.put("CheckType", 0);
                jsonObject.put("CheckNumber", mitekTransactionStatusModel.CheckNumber);
                jsonObject.put("NameOnAccount", userName);
                jsonObject.put("Endorsement", "");
                jsonObject.put("AsOfDate", dateNewTime);
                jsonObject.put("EPayCustomerId", 0);
                String languageID = Info.getPreferenceItem(getActivity(), "channelInstance_", "");
                // When the stored channel instance equals "UNSI" (ignoring case), the wallet
                // number is sent with an "01_" prefix, e.g. "01_5551234567"; otherwise it is sent
                // as stored.
                if (languageID.equalsIgnoreCase("UNSI")) {
                    jsonObject.put("instance_mobilewalletnumber", "01_" + Info.getPreferenceItem(activity, "MobileNo", ""));
                } else{
                    jsonObject.put("instance_mobilewalletnumber", Info.getPreferenceItem(activity, "MobileNo", ""));
                }
                // By the check above this equals the entered amount, so the IQA value is the one
                // sent.
                jsonObject.put("Amount", mitekTransactionStatusModel.Amount);
                jsonObject.put("PayDate", dateNewTime);

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, UrlBuilder.FTNISubmitCheck(FTNI_Token), jsonObject, "FTNI_SUBMIT_CHECK");
            } else {
                Connection.showAlert(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Gson turns ftniSubmissionsData into JSON, so every field set on it so far (amount and, from
     * the gallery paths, check images) is posted. The response, under SAVE_FTNI_SUBMISSION,
     * supplies ftniSubmissionId.
     */
    private void callSaveFTNISubmissionData() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(gson.toJson(ftniSubmissionsData));
                String SaveFTNISubmissionURL = UrlBuilder.SaveFTNISubmissionsData();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, SaveFTNISubmissionURL, jsonObject, "SAVE_FTNI_SUBMISSION");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts ftniUpdateData as filled in by setUpdateData; the UPDATE_FTNI_SUBMISSION response
     * decides whether the screen closes.
     */
    private void callSaveFTNIUpdateData() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(gson.toJson(ftniUpdateData));
                String SaveFTNISubmissionURL = UrlBuilder.UpdateFTNISubmissionsData();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, SaveFTNISubmissionURL, jsonObject, "UPDATE_FTNI_SUBMISSION");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Called by EventBus on the main thread when a CustomEvent is posted
    public void onEventMainThread(CustomEvent event) {
        // The spinner is dismissed for every token except those containing "Balance" or
        // "SAVE_FTNI_SUBMISSION", so the save call running alongside the authentication chain does
        // not hide the spinner of the chain.
        if (!event.getToken().contains("Balance") && !event.getToken().contains("SAVE_FTNI_SUBMISSION")) {
            Utils.dismissLoading(activity);
        }
        String errorMessage = "";
        boolean success;
        // Tokens are a request tag, a space and true or false, e.g. "FTNI_AUTH true"; matching
        // ignores case.
        if (event.getToken().equalsIgnoreCase("FTNI_AUTH" + " " + true)) {
            try {
                Gson gson = new Gson();
                SessionModel sModel = gson.fromJson(event.getJsonObject().toString(), new TypeToken<SessionModel>() {
                }.getType());
                // Stores the session token, then starts the upload with the front image, setting
                // checkImage to FRONT so the next response knows the back is still to come.
                FTNI_Token = sModel.EncryptedToken;

                checkImage = CHECK_IMAGE.FRONT;
                callFTNICheckImage(0, frontImageProcess);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_AUTH" + " " + false)) {

        } else if (event.getToken().equalsIgnoreCase("FTNI_CHECK_IMAGE" + " " + true)) {
            // First success uploads the back and switches checkImage to BACK; the second success,
            // with checkImage at BACK, moves on to the IQA request.
            if (checkImage == CHECK_IMAGE.FRONT) {
                checkImage = CHECK_IMAGE.BACK;
                callFTNICheckImage(1, backImageProcess);
            } else {
                callFTNIRetrieveIQA();
            }

            // Each upload response may also carry an image URL to download. Together with
            // counterFlag, the pair of downloads ends in one dialog that resets the form, and its
            // OK button also opens the downloads view.
            Ftni_Upload_Image_Beans mUpload_Image_Beans = Ftni_Upload_Image_Beans.fromJson(event.getJsonObject());
            if (mUpload_Image_Beans != null) {
                String imageDataList = mUpload_Image_Beans.getImageUrl();
                new DownloadTask(activity, mUpload_Image_Beans.getImageUrl(), (success1, file_path) -> {
                    if (counterFlag == 1) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setMessage("Image successfully stored in your local storage");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
                            dialog.dismiss();
                            getView().findViewById(R.id.img_back_tick).setVisibility(View.GONE);
                            getView().findViewById(R.id.img_front_tick).setVisibility(View.GONE);
                            fontImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                            backImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                            counterFlag = 0;
                            et_amount.setText(null);
                            openDownloads(getActivity());

                        });
                        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> {
                            dialog.dismiss();
                            getView().findViewById(R.id.img_back_tick).setVisibility(View.GONE);
                            getView().findViewById(R.id.img_front_tick).setVisibility(View.GONE);
                            fontImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                            backImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                            counterFlag = 0;
                            et_amount.setText(null);

                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        counterFlag++;
                    }
                });
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_CHECK_IMAGE" + " " + false)) {
            try {
                // A failed upload ends the chain; submit is hidden and only start over is offered.
                if (checkImage == CHECK_IMAGE.FRONT) {
                    checkImage = CHECK_IMAGE.BACK;
                }
                txt_not_matched.setText(activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE));
                txt_not_matched.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                btn_start_over.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_IQA" + " " + true)) {
            try {
                Gson gson = new Gson();
                mitekTransactionStatusModel = gson.fromJson(event.getJsonObject().toString(), new TypeToken<MitekTransactionStatusModel>() {
                }.getType());
                // Only a passed quality check goes on to the amount comparison and submission;
                // otherwise the message returned by IQA is shown.
                if (mitekTransactionStatusModel.IQAPassed) {
                    callFTNISubmitCheck();
                } else {
                    btn_submit.setVisibility(View.GONE);
                    btn_start_over.setVisibility(View.VISIBLE);
                    txt_not_matched.setText(mitekTransactionStatusModel.IQAMessage);
                    txt_not_matched.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_IQA" + " " + false)) {
            try {
                txt_not_matched.setText(activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE));
                txt_not_matched.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                btn_start_over.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_SUBMIT_CHECK" + " " + true)) {
            try {
                Gson gson = new Gson();
                PaymentResultModel pModel = gson.fromJson(event.getJsonObject().toString(), new TypeToken<PaymentResultModel>() {
                }.getType());
                // The ItemNumber from the payment result is stored in the update record; any parse
                // error, including one inside setUpdateData, is caught here and no update is sent.
                setUpdateData(pModel.ItemNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("FTNI_SUBMIT_CHECK" + " " + false)) {
            try {
                txt_not_matched.setText(activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE));
                txt_not_matched.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                btn_start_over.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("SAVE_FTNI_SUBMISSION" + " " + true)) {
            try {
                errorMessage = null;
                success = true;
                try {
                    // A response without a readable success flag counts as a failure.
                    success = event.getJsonObject().getBoolean("success");
                    if (success) {
                        JSONObject jsonObject = event.getJsonObject();
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // setUpdateData reads this id, so this response has to be handled
                            // before the FTNI_SUBMIT_CHECK response for the update to carry it.
                            ftniSubmissionId = data.getString("ftniSubmissionId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e1) {
                    success = false;
                }

                if (success) {
                    Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                } else {
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMessage = "";
                    }
                    Info.response = errorMessage;
                }

                Info.response = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("SAVE_FTNI_SUBMISSION" + " " + false)) {

        } else if (event.getToken().equalsIgnoreCase("UPDATE_FTNI_SUBMISSION" + " " + true)) {
            try {
                errorMessage = null;
                success = false;
                try {
                    success = event.getJsonObject().getBoolean("success");

                } catch (JSONException e1) {
                    success = false;
                }

                if (success) {
                    Info.response = activity.getString(R.string.IDS_CHECK_DEPOSIT_SUCCESS_MESSAGE);
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
                } else {
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMessage = "";
                    }
                    Info.response = errorMessage;
                    // Falls back to the generic failure text when the server gave no errorMessage.
                    tv_erroMessage.setText(errorMessage.isEmpty() ? activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE) : errorMessage);
                }

                Info.response = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("UPDATE_FTNI_SUBMISSION" + " " + false)) {

        } else if (event.getToken().equalsIgnoreCase("MOBILE_DEPOSIT_FEE" + " " + true)) {
            success = false;
            try {

                // The subtitle is only filled in when success is true and data.mobileDepositFee is
                // readable; otherwise it stays hidden.
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
                success = false;
            }

            if (success) {

                final JSONObject jsonobject = event.getJsonObject();
                try {
                    JSONObject data = jsonobject.getJSONObject("data");
                    String mobileDepositFee = data.getString("mobileDepositFee");
                    // Replaces the "Sx.xx" placeholder in the resource text with the server value,
                    // e.g. a fee of "2.50" puts "2.50" where "Sx.xx" stood.
                    String modifiedString = activity.getString(R.string.IDS_MOBILE_CHECK_DEPOSIT_CONTENT)
                            .replace("Sx.xx", mobileDepositFee);
                    subtitle.setText(modifiedString);
                    subtitle.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_INFO" + " " + true)) {
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }

            if (success) {
                CustomerInfo customerInfo = CustomerInfo.fromJson(event.getJsonObject());
                if (customerInfo != null) {
                    String firstName = customerInfo.getFirstName();
                    String lastName = customerInfo.getLastName();
                    String middleName = customerInfo.getMiddleName();

                    // A non-empty middle name goes between the other two with single spaces, e.g.
                    // "First Middle Last"; otherwise the result is "First Last".
                    if (middleName != null && !middleName.equalsIgnoreCase("")) {
                        userName = firstName + " " + middleName + " " + lastName;
                    } else {
                        userName = firstName + " " + lastName;
                    }

                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("PROCESS_EFTNIData" + " " + true)) {
            Utils.dismissLoading(activity);
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }

            if (success) {
                showMessage(activity.getString(R.string.IDS_CHECK_DEPOSIT_SUCCESS_MESSAGE));
                btn_start_over.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                checkResponse = true;

            } else {
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                // Shows the server's errorMessage when there is one, otherwise a fixed processing
                // message.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                    tv_erroMessage.setText(Info.response);
                    btn_start_over.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                    checkResponse = true;
                    et_amount.setEnabled(false);
                    et_amount.setFocusable(false);
                } else {
                    tv_erroMessage.setText(activity.getString(R.string.IDS_EFTNI_PROCESS));
                    btn_start_over.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                    checkResponse = true;
                    et_amount.setEnabled(false);
                    et_amount.setFocusable(false);
                }
            }
        }
    }

    /**
     * Shows a dialog the user cannot dismiss by tapping outside or pressing back; its OK button
     * pops this fragment off the back stack and then closes the dialog.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // set message to be displayed
        alertDialogBuilder.setMessage(message);
        // set action buttons on dialog
        alertDialogBuilder
                .setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialog, id) -> {
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    dialog.cancel();
                });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Copies the IQA result, the entered amount, the saved submission id and the item number into
     * ftniUpdateData, then posts it.
     */
    private void setUpdateData(long itemNumber) {
        ftniUpdateData.setFtniSubmissionId(ftniSubmissionId);
        ftniUpdateData.setCustomerEnteredAmount(Double.valueOf(et_amount.getText().toString().trim()));
        ftniUpdateData.setFtniIqaAmount(mitekTransactionStatusModel.Amount);
        ftniUpdateData.setFtniIqaAbaNumber(mitekTransactionStatusModel.ABANumber);
        ftniUpdateData.setFtniIqaAccountNumber(mitekTransactionStatusModel.AccountNumber);
        // Integer.valueOf throws NumberFormatException for a check number that is not a plain
        // integer; the exception reaches the caller's catch, so callSaveFTNIUpdateData is never
        // reached.
        ftniUpdateData.setFtniIqaCheckNumber(Integer.valueOf(mitekTransactionStatusModel.CheckNumber));
        ftniUpdateData.setFtniIqaPassed(mitekTransactionStatusModel.IQAPassed);
        ftniUpdateData.setFtniItemNumber(itemNumber);
        callSaveFTNIUpdateData();
    }

    /**
     * Double.valueOf throws on text it cannot parse, so callers must check the amount first, as
     * onClick does.
     */
    private void setSubmissionData() {
        ftniSubmissionsData.setCustomerEnteredAmount(Double.valueOf(et_amount.getText().toString().trim()));
        callSaveFTNISubmissionData();
    }

    /**
     * Uses the system crop action, which not all devices provide; when none is available,
     * ActivityNotFoundException is caught and a toast is shown.
     */
    private void performCrop(Uri picUri) {
        try {
            //call the standard crop action intent (the user device may not support it)
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            //indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", true);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, PIC_CROP);
        }
        // respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            //display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * For a device matching isSamsung, launches that maker's file app pointed at the public
     * Downloads folder; on other devices it opens the system downloads view.
     */
    public static void openDownloads(Activity activity) {
        if (isSamsung()) {
            Intent samsung = activity.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.myfiles");

            samsung.setAction("samsung.myfiles.intent.action.LAUNCH_MY_FILES");

            samsung.putExtra("samsung.myfiles.intent.extra.START_PATH", getDownloadsFile().getPath());
            activity.startActivity(samsung);
        } else {
            Intent downloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            activity.startActivity(downloads);
        }
    }

    /**
     * True only when the manufacturer string, lower-cased, is exactly "samsung"; a null
     * manufacturer gives false.
     */
    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) return manufacturer.toLowerCase().equals("samsung");
        return false;
    }

    /**
     * Public shared Downloads folder, used as the start path in openDownloads.
     */
    public static File getDownloadsFile() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    //process ftni with server
    public void processFTNI() {
        JSONObject processEFTNI = JsonBuilder.processEFTNIData(uniqueID, Double.parseDouble(et_amount.getText().toString()),
                frontImageProcess, backImageProcess);
        String SaveFTNISubmissionURL = UrlBuilder.ProcessEFTNIData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, SaveFTNISubmissionURL, processEFTNI, "PROCESS_EFTNIData");
        btn_submit.setAlpha(0.5f);
        btn_submit.setFocusable(false);
        btn_submit.setEnabled(false);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the root of external storage, under the given
     * name, deleting any file with that name first. Write errors are only logged.
     */
    private void saveImage(Bitmap finalBitmap, String image_name) {

        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/");

        myDir.mkdirs();

        String fname = image_name;

        File file = new File(myDir, fname);

        if (file.exists())

        {

            Log.i("file exists", "" + fname);
            file.delete();
        } else {
            Log.i("file does not exists", "" + fname);
        }

        try {

            FileOutputStream out = new FileOutputStream(file);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.flush();

            out.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Puts "(" before the first digit, ") " before the fourth and "-" before the seventh. For
     * example, "5551234567" becomes "(555) 123-4567", an empty string gives "(", and "12" gives
     * "(12".
     */
    private static String formatPhoneNumber(String phoneNumber) {
        StringBuilder formattedNumber = new StringBuilder(15);
        StringBuilder unformattedNumber = new StringBuilder(phoneNumber);
        char[] formattedNumberArr = unformattedNumber.toString().toCharArray();
        formattedNumber.append("(");
        for (int i = 0; i < formattedNumberArr.length; i++) {
            if (i == 3) {
                formattedNumber.append(") ");
            } else if (i == 6) {
                formattedNumber.append("-");
            }
            formattedNumber.append(formattedNumberArr[i]);

        }
        return formattedNumber.toString();
    }

    /**
     * Returns a new bitmap turned 90 degrees; the scale of 1,1 leaves the size unchanged, and the
     * input is not recycled.
     */
    public Bitmap rotate(Bitmap in) {

        Matrix mat = new Matrix();

        mat.postScale(1, 1);
        mat.postRotate(90);


        return Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), mat, true);
    }

    /**
     * Maps orientation 2 to a mirror, 3 to a 180-degree turn, 4 to 180 plus a mirror, 5 and 7 to
     * ±90 plus a mirror, and 6 and 8 to ±90. Any other value returns the input unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap original, int orientation) {
        Matrix matrix = new Matrix();

        switch (orientation) {
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return original;
        }

        try {
            // The original is recycled only after the copy exists; if createBitmap runs out of
            // memory, null is returned and the original is left intact.
            Bitmap bmRotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            original.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Receives "DebitBalance" broadcasts between onCreateView and onDestroyView and only logs the
     * message extra.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }
    };
}
