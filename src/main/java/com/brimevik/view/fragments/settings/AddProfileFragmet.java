/*
 * Lets the user take or choose a profile photo, crop it, show it in a round image view and upload
 * it to the server. The camera path and the gallery path each lead into the image cropper, and the
 * cropped result is decoded, compressed to JPEG, Base64-encoded and posted. Server calls run
 * through the shared service manager with a tag, and their results come back as CustomEvent
 * objects on EventBus, matched in onEventMainThread by that tag plus " True" or " False". The
 * configuration details are fetched when the view is created and again after each successful
 * upload, so the displayed picture follows the server's profile image URL.
 */
package com.brimevik.view.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProfileFragmet extends Fragment implements View.OnClickListener {

    private Activity activity;
    CircleImageView captureCircleImage;
    /**
     * Content URI of the file the camera app writes into, set in dispatchTakePictureIntent and
     * read back in onActivityResult; the capture result is taken from here, not from the returned
     * intent.
     */
    private Uri fileUri = null;
    private String mPath = null;
    /**
     * Request codes 1, 2 and 13 here, together with the number checked for the cropper result in
     * onActivityResult, must stay distinct because one onActivityResult separates the flows by
     * code alone.
     */
    final int PIC_CROP = 1;
    public static final int MEDIA_TYPE_IMAGE = 10;
    public static final int CAPTURE_INTENT_CALLED = 13;
    MyTextView pageTitle,upload_pics;

    private Uri selectedImageUri;
    LinearLayout lvProfile;
    String currentPhotoPath;
    RelativeLayout rv_details_photo,rv_cancel;
    TextView tv_choosePic,tv_takepic;
    private static final int STORAGEREQUEST_CODE = 200;
    private static final int CAMERA_REQUEST_CODE = 300;
    private static final int PICK_FROM_GALLARY = 2;

    ConfigDetails user;


    /**
     * Permission set used below API 33.
     */
    public static String[] storge_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * From API 33 (TIRAMISU), image reading is requested through READ_MEDIA_IMAGES instead of the
     * storage permissions.
     */
    public static String[] storge_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    /**
     * Chooses the permission set by the running device's SDK level, so one call site serves both
     * old and new Android versions.
     */
    public static String[] permissions(){
        String[] p;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            p = storge_permissions_33;
        }else {
            p = storge_permissions;
        }
        return p;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_addprofile, container, false);

        Constants.setHeaderContent(activity,view,9);
        upload_pics = (MyTextView) view.findViewById(R.id.upload_pics);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        lvProfile = (LinearLayout) view.findViewById(R.id.lvProfile);

        pageTitle.setText(activity.getString(R.string.IDS_Add_ProfilePic));
        rv_details_photo = (RelativeLayout) view.findViewById(R.id.rv_details_photo);
        rv_cancel = (RelativeLayout) view.findViewById(R.id.rv_cancel);
        captureCircleImage = (CircleImageView) view.findViewById(R.id.captureCircleImage);
        tv_choosePic = (TextView) view.findViewById(R.id.tv_choosePic);
        tv_takepic = (TextView) view.findViewById(R.id.tv_takepic);




        captureCircleImage.setOnClickListener(this);
        tv_choosePic.setOnClickListener(this);
        tv_takepic.setOnClickListener(this);
        rv_cancel.setOnClickListener(this);
        upload_pics.setOnClickListener(this);
        // Shows the loading indicator and fetches the profile data; the view stays on its layout
        // defaults until the GET_CONFIG_DETAILS_PROFILE event arrives.
        getConfigDetails();
        // Asks for camera and image-reading access as soon as the screen opens, before the user
        // picks either source.
        ActivityCompat.requestPermissions(activity, permissions(), 1);
        AppData.activityResumed();
        return view;

    }

    /**
     * The image is sent as a Base64 string in the POST body; the loading indicator shown here is
     * dismissed in onEventMainThread on either UPLOAD_PROFILE outcome.
     */
    public void uploadProfilePic(String image){
        Utils.showLoading(activity);
        JSONObject bodyParams = JsonBuilder.uploadProfile(image);
        String url = UrlBuilder.uploadProfilePic();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,Request.Method.POST,url,bodyParams,"UPLOAD_PROFILE");

    }
    private void initView() {

        View getview = getView();
        getview.findViewById(R.id.captureCircleImage).setOnClickListener(this);
        

    }

    /**
     * Both the initial load and the refresh after an upload use the tag
     * GET_CONFIG_DETAILS_PROFILE, so onEventMainThread handles them the same way.
     */
    public void getConfigDetails() {

        Utils.showLoading(activity);
        String url = UrlBuilder.getConfigDetailsURl(String.valueOf(ChannelID.getValue().getchannelID()),"30.7","Android",Info.mWallet);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,url,null,"GET_CONFIG_DETAILS_PROFILE");

    }
    @Override
    public void onClick(View v) {

        // Tapping the image or the upload label opens the source panel (rv_details_photo);
        // choosing a source or cancelling hides it again.
        switch (v.getId()){
            case R.id.tv_choosePic:
                rv_details_photo.setVisibility(View.GONE);
                gallaryIntent();
                break;
            case R.id.tv_takepic:
                rv_details_photo.setVisibility(View.GONE);
                dispatchTakePictureIntent();
                break;
            case R.id.captureCircleImage:
                rv_details_photo.setVisibility(View.VISIBLE);
                break;
            case R.id.rv_cancel:
                rv_details_photo.setVisibility(View.GONE);
                // Cancelling restores the picture: the server image when config details have
                // loaded with a non-empty URL, otherwise the default add-profile drawable.
                if(user!=null && !user.getProfileImageURL().equalsIgnoreCase("")){
                    String profileImageUrl = user.getProfileImageURL();
                    Glide.with(activity)
                            .load(profileImageUrl)
                            .into(captureCircleImage);
                }else {
                    Glide.with(activity)
                            .load(R.drawable.add_profile_background)
                            .into(captureCircleImage);
                }
                break;
            case R.id.upload_pics:
                rv_details_photo.setVisibility(View.VISIBLE);
                break;
        }




    }

    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager
                .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                .PERMISSION_GRANTED) {

            dispatchTakePictureIntent();

        } else {
            askCallPermission(true);
        }
        return false;
    }

    private void askCallPermission(boolean isAll) {
        if (isAll) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, STORAGEREQUEST_CODE);

        }

    }

    private void dispatchTakePictureIntent() {
        // The camera is launched only when some activity can handle ACTION_IMAGE_CAPTURE;
        // otherwise nothing happens and no message is shown.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent

        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException; the content URI lets the camera
                // app write into this app's private pictures directory.
                fileUri = FileProvider.getUriForFile(activity, "com.brimevik.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                try {
                    startActivityForResult(cameraIntent, CAPTURE_INTENT_CALLED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void gallaryIntent() {
        // ACTION_OPEN_DOCUMENT lets the user pick a document; the chosen URI comes back in the
        // result data under PICK_FROM_GALLARY.
        Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_FROM_GALLARY);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir points into the app's own external storage area, so writing there
        // needs no storage permission from API 19 onward.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case STORAGEREQUEST_CODE:
                if ((grantResults.length > 0) && (grantResults[0] + grantResults[1]) == PackageManager
                        .PERMISSION_GRANTED) {
                    gallaryIntent();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
                }
                break;

            case CAMERA_REQUEST_CODE:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
                // PERMISSION_GRANTED only when both entries are granted; for example 0 + (-1) = -1
                // fails the check.
                if ((grantResults.length > 0) && (grantResults[0] + grantResults[1]) == PackageManager
                        .PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, from any of these requests, skips every branch and
        // shows the deny-request dialog below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_INTENT_CALLED) {
                try {
                    selectedImageUri = fileUri;
                    // Passing this fragment to start() makes the cropper's result return to this
                    // onActivityResult rather than to the activity's.
                    CropImage.activity(selectedImageUri).start(getContext(), this);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }


            // Reads the cropper's output through CropImage.getActivityResult; the cropped image's
            // URI replaces selectedImageUri before it is decoded.
            if (requestCode == 203) {

                if (resultCode == Activity.RESULT_OK) {
                    selectedImageUri = CropImage.getActivityResult(data).getUri();
                    InputStream inputStream = null;
                    try {
                        inputStream = activity.getContentResolver().openInputStream(selectedImageUri);
                        Bitmap bitmap = decodeBitmap(inputStream);
                        // decodeBitmap returns null on any read or decode failure, in which case
                        // nothing is shown or uploaded.
                        if (bitmap != null) {

                            // Used base64
                            String base64 = convertBitmapToString(bitmap);
                            captureCircleImage.setImageBitmap(bitmap);
                            // The preview is set before the upload is sent, so the new picture
                            // appears even if the server later rejects it.
                            uploadProfilePic(base64);
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }

                }
            }

            if (requestCode == PICK_FROM_GALLARY) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The gallery image goes through the same cropper as a camera photo, here
                        // with guidelines on and multi-touch resizing enabled.
                        selectedImageUri = data.getData();
                        CropImage.activity(selectedImageUri)
                                .setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true)
                                .start(getContext(), this);
                    }
            }

            // Handles the system crop intent from performCrop, which asks for the cropped bitmap
            // to be returned inline under the "data" extra.
            if (requestCode == PIC_CROP) {
                //get the returned data
                if (data != null) {

                    Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    captureCircleImage.setImageBitmap(bitmap);
                    try {
                        String base64 = convertBitmapToString(bitmap);
                        captureCircleImage.setImageBitmap(bitmap);
                        uploadProfilePic(base64);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }


            }
        }else{
            // The OK callback is empty; the dialog only informs the user, and the screen stays as
            // it was.
            Constants.showInfoDialogWithOk(getActivity(),"",activity.getString(R.string.IDS_DENY_REQUEST),0, new
                    DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {

                        }
                    });
        }
    }

    /**
     * Quality 10 on the 0–100 JPEG scale keeps the upload small at a visible cost in detail;
     * Base64 then adds about a third, so 30,000 JPEG bytes become 40,000 characters, with NO_WRAP
     * keeping them on one line.
     */
    public String convertBitmapToString(Bitmap bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,10,stream);
        byte[] byteArray = stream.toByteArray();
        return android.util.Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Copies the whole source into memory first because a stream can be read only once, and the
     * decode is done in two passes over separate copies of the same bytes; the caller still owns
     * and closes src.
     */
    private Bitmap decodeBitmap(InputStream src) {
        final int IO_BUFFER_SIZE = 1024;
        InputStream inputStream = null;
        InputStream stream2 = null;
        Bitmap bitmap1 = null;
        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + src.toString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] data = new byte[IO_BUFFER_SIZE];
            int len;
            // read returns -1 at end of stream, and a read of 0 bytes is kept as a no-op write, so
            // the loop only ends at the true end.
            while ((len = src.read(data)) > -1) {
                out.write(data, 0, len);
            }

            out.flush();

            inputStream = new ByteArrayInputStream(out.toByteArray());
            stream2 = new ByteArrayInputStream(out.toByteArray());
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth
            // and outHeight in the options.
            opts.inJustDecodeBounds = true;

            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;
            BitmapFactory.decodeStream(inputStream, null, opts);

            int imageHeight = opts.outHeight;
            int imageWidth = opts.outWidth;
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;

            // The real decode uses RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888, so a
            // 1000×1000 image takes about 2 MB instead of 4 MB, with no alpha channel.
            bitmap1 = BitmapFactory.decodeStream(stream2, null, opts);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes only the two in-memory copies; src is closed by the caller in
            // onActivityResult.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (stream2 != null) {
                    stream2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap1;
    }


    public void cameraDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_addprofile);

        TextView tvManualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvInstanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

    }

    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED) {
            askCallPermission(false);
        } else {
            gallaryIntent();
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
            // Registration lasts from onStart to onStop, so server events that arrive while the
            // fragment is stopped are not delivered to it.
            EventBus.getDefault().unregister(this);

    }
    public void onDetach() {
        super.onDetach();
            EventBus.getDefault().unregister(this);
    }
    public void onDestroy() {
        super.onDestroy();
            EventBus.getDefault().unregister(this);
    }

    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showProfile.setVisibility(View.INVISIBLE);
        AppData.activityResumed();
    }
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
            // Matches the unregister in onStop; events are delivered to onEventMainThread on the
            // UI thread, so views can be updated directly there.
            EventBus.getDefault().register(this);

    }

    /**
     * Dispatches on the event token, which is the request tag followed by " True" or " False";
     * tokens for other tags fall through every branch and are ignored.
     */
    public void onEventMainThread(CustomEvent event) {

        boolean status = false;
        if (event.getToken().equalsIgnoreCase("UPLOAD_PROFILE True")) {

            Utils.dismissLoading(activity);
            JSONObject jsonObject = event.getJsonObject();
            try {
                // A missing or non-boolean "success" leaves status false, so no toast is shown and
                // no refresh happens.
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if(status){
                Toast.makeText(activity,activity.getString(R.string.IDS_IMAGE_UPDATED),Toast.LENGTH_SHORT).show();
                // Re-fetching the config reloads the server's profile image URL, so the displayed
                // picture matches what was stored.
                getConfigDetails();
            }

        } else if (event.getToken().equalsIgnoreCase("UPLOAD_PROFILE False")) {
            String response = event.getErrorMessage();
            Utils.showMessage(activity, response);
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS_PROFILE True")) {
            Utils.dismissLoading(activity);

            status = false;
            JSONObject jsonObject = event.getJsonObject();
            try {
                status = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // Kept in the field so that cancelling the source panel can later restore the
                // server image.
                user = ConfigDetails.fromJson(event.getJsonObject());

                if (user != null) {
                    ((MainActivity) getActivity()).showProfile.setVisibility(View.INVISIBLE);
                    // Here we set the profile related content
                    setPreferenceItem(user);
                }
            } else {
                String errorMessage = null;
                try {
                    // Falls back to the generic failure string when the response has no
                    // "errorMessage" field.
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                // Info.response is set only for the duration of the showMessage call and cleared
                // right after, so later readers find it null.
                Info.response = errorMessage;
                Utils.showMessage(activity, Info.response);
                Info.response = null;
            }

        }else if (event.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS_PROFILE False")) {
            String response = event.getErrorMessage();
            Utils.showMessage(activity, response);
            Utils.dismissLoading(activity);

        }
    }

    /**
     * An empty or null image URL leaves both the label text and the current picture unchanged.
     */
    private void setPreferenceItem(ConfigDetails user) {
        if (user != null) {
            String profileImageUrl = user.getProfileImageURL();
            if (!TextUtils.isEmpty(profileImageUrl)) {

                upload_pics.setText(activity.getString(R.string.IDS_Change_Photo));


                Glide.with(activity)
                        .load(profileImageUrl)
                        .into(captureCircleImage);
            }
        } else {
            LogFile.e("Debug : ", "Debug Login Success User object null");
        }
    }

    /**
     * Launches the system crop action, asking for a 1:1 crop scaled to 256×256 and returned
     * inline; the result is handled in the PIC_CROP branch of onActivityResult.
     */
    private void performCrop(Uri picUri) {
        // take care of exceptions
        try {
            //call the standard crop action intent (the user device will have to have a
            //crop app installed or all
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri of the picture
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) ;
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) ;
            // The read and write URI grants let the crop app open picUri when it is a content URI
            // owned by this app.
            cropIntent.setDataAndType(picUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", true);
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX",1);
            cropIntent.putExtra("aspectY", 1);

            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, PIC_CROP);
        }
        //respond to users whose devices do not support the crop action
        catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(getActivity(), "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }



}
