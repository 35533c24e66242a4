/*
 * Lets the user pick an image or a video and uploads it as a Base64 JPEG for recognition. The
 * recognition answers are then turned into a product-list request. The bottom sheet sets
 * selection, which decides the branch taken both in onActivityResult and in the upload callback.
 * An image makes one upload; a video makes five uploads of frames, each started from the previous
 * response. Each response adds a trigger_id/score pair to terminal_array, and the array is posted
 * once the batch is complete. The product-list answer returns as an EventBus event, received only
 * between onStart and onStop, which shows an error or pops the back stack after a delay.
 */
package com.brimevik.view.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.network.ImageUploadRequest;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadToSearchFragment extends Fragment {
    /**
     * bm1 to bm5 hold the frames taken at 5, 20, 30, 50 and 70 percent of the video; bitmap holds
     * the decoded gallery image.
     */
    Bitmap bitmap, bm1, bm2, bm3, bm4, bm5;
    String stringUri,  real_path;
    private Activity activity;
    private MainActivity navActivity;
    LinearLayout LinearLayout1;
    Button btn_selectfile;

    private static final int FILE_SELECT_CODE = 11;
    private static final int OPEN_DOCUMENT_CODE = 0;
    private static final String TAG = "";
    BottomSheetDialog bottomSheetDialog;
    /**
     * "1" means video and "2" means image; it is set by the bottom sheet before the picker opens,
     * and both onActivityResult and the upload listener branch on it.
     */
    String selection = "";
    /**
     * Used as the request code for both the image picker and the video picker, so only selection
     * tells their results apart.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 1;
    private int REQUEST_CODE_PERMISSIONS = 101;
    Boolean status = false;
    /**
     * counter is the video upload step: it is set to 1 after the first frame and raised once per
     * response until 6 triggers the product-list post. cameraCounter is 1 while a single image
     * upload awaits its answer.
     */
    int counter = 0, cameraCounter;
    /**
     * Video length in microseconds, the unit getFrameAtTime expects; a 10-second clip gives
     * 10,000,000.
     */
    int duration = 0;

    private final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Collects one {trigger_id, score} object per upload response until getProductListFromTrigger
     * posts it and replaces it with a new array.
     */
    JSONArray terminal_array =new JSONArray();
    private RequestQueue requestQueue;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activity = super.getActivity();
        navActivity = (MainActivity) super.getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet" + "-" + activity.getString(R.string.IDS_UPLOAD_TO_SEARCH));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.uploadtosearch, container, false);
        Constants.setHeaderContent(activity, view, 0);
        LinearLayout1 = (LinearLayout) view.findViewById(R.id.LinearLayout1);
        btn_selectfile = (Button) view.findViewById(R.id.btn_selectfile);

        btn_selectfile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(R.layout.dialog_uploadsearchoption);
                TextView tv_video = bottomSheetDialog.findViewById(R.id.tv_video);
                tv_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selection = "1";
                        select_Video();

                    }
                });
                TextView tv_gallery = bottomSheetDialog.findViewById(R.id.tv_gallery);
                tv_gallery.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selection = "2";
                        SELECT_IMAGE();
                    }
                });

                TextView tv_cancel = bottomSheetDialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.cancel();
                    }
                });
                bottomSheetDialog.show();

            }
        });
        AppData.activityResumed();

        // Asks for the storage permissions through the activity each time the view is created; the
        // picker flow does not wait for the answer.
        if (!allPermissionsGranted()) {
            ActivityCompat.requestPermissions(
                    activity, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
        return view;
    }

    /**
     * Posts one Base64 image. In video mode the listener queues the next frame from inside the
     * response, so the five uploads run one after another. The Volley queue is created lazily on
     * first use and reused.
     */
    void uploadImageData(String imageUrl) {
        final String imageData = imageUrl;

        ImageUploadRequest imgUploadRequst = new ImageUploadRequest(Request.Method.POST, UrlBuilder.imageUploadUrl(), imageData, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());
                // Image mode makes a single upload, so its response ends the loading and goes
                // straight into the batch.
                if (selection.equalsIgnoreCase("2")) {
                    Utils.dismissLoading(activity);
                    if (response != null)
                        getProductListFromTrigger(response);

                } else if (selection.equalsIgnoreCase("1")) {
                    Bitmap bitmap = null;
                    if (counter == 1) {
                        // With duration 10,000,000 µs this gives 2,000,000 µs, two seconds in; the
                        // cast to long keeps the multiplication out of int range.
                        long fs = ((long) duration * 20) / 100;    // 20% of duration - 1st counter
                        bm2 = retriveVideoFrameFromVideo(real_path, fs);
                        bitmap = bm2;
                    } else if (counter == 2) {
                        long fs = ((long) duration * 30) / 100;  //30% of duration - 2nd counter
                        bm3 = retriveVideoFrameFromVideo(real_path, fs);
                        bitmap = bm3;
                    } else if (counter == 3) {
                        long fs = ((long) duration * 50) / 100;  //50% of duration - 3rd counter
                        bm4 = retriveVideoFrameFromVideo(real_path, fs);
                        bitmap = bm4;
                    } else if (counter == 4) {
                        long fs = ((long) duration * 70) / 100;  //70% of duration - 4th counter
                        bm5 = retriveVideoFrameFromVideo(real_path, fs);
                        Utils.dismissLoading(activity);
                        bitmap = bm5;
                    }

                    // Trace: the 5% frame's response arrives with counter 1, sends the 20% frame
                    // and makes counter 2. Responses at counter 2, 3 and 4 send the 30%, 50% and
                    // 70% frames. The fifth response, with counter 5, falls to the else branch.
                    if (counter < 5) {   // upto 5 Post image call and get response simultaneously
                        // A frame that cannot be extracted ends the chain; entries already added
                        // to terminal_array stay there.
                        if (bitmap == null) {
                            Utils.dismissLoading(activity);
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String imgUrl = convertBitmapToString(bitmap);
                        uploadImageData(imgUrl);
                        // Raised after the next request is queued. Volley delivers responses on
                        // the main thread, so the next response cannot run before this listener
                        // returns and always sees the new value.
                        counter++;
                        if (response != null)
                            getProductListFromTrigger(response);
                    } else {
                        // Raises counter to 6, which makes getProductListFromTrigger post all five
                        // collected entries.
                        counter++;
                        if (response != null) {
                            getProductListFromTrigger(response);
                            Utils.dismissLoading(activity);
                        }
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only logs and ends the loading; counter is left as it was and no
                // further frame is sent.
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
                Utils.dismissLoading(activity);
            }
        });
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(imgUploadRequst);
    }

    /**
     * Compresses to JPEG at quality 50; Base64.DEFAULT inserts line breaks into the encoded text.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] imagebyte = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imagebyte, Base64.DEFAULT);
    }

    private void SELECT_IMAGE() {
        // ACTION_PICK on the external image store lets the user choose one picture.
        Intent galleryPickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryPickIntent.setType("image/*");
        startActivityForResult(galleryPickIntent, REQUEST_TAKE_GALLERY_VIDEO);
    }

    private void select_Video() {
        // Lets the user pick a video; the result arrives in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_TAKE_GALLERY_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing here, so the bottom sheet stays open.
        if (requestCode == REQUEST_TAKE_GALLERY_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (selection.equalsIgnoreCase("2")) {  // Image selection
                    bottomSheetDialog.cancel();
                    Uri selectedImageUri = data.getData();
                    try {
                        // Decodes the chosen image at full size before it is compressed and
                        // encoded.
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                        String imgUrl = convertBitmapToString(bitmap);
                        // Marks the single pending image so that its response triggers the
                        // product-list post.
                        cameraCounter++;
                        uploadImageData(imgUrl);
                        Utils.showLoading(getActivity());
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else if (selection.equalsIgnoreCase("1")) { //Video selection
                    bottomSheetDialog.cancel();
                    final Uri selectedMediaUri = data.getData();
                    // Resolves the content Uri to a file path through MediaStore. A null path, or
                    // a file MediaPlayer cannot open, ends here with a toast.
                    real_path = getPath(selectedMediaUri);

                    final MediaPlayer mp = real_path == null ? null : MediaPlayer.create(activity, Uri.parse(real_path));
                    if (mp == null) {
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // getDuration returns milliseconds, and multiplying by 1000 gives
                    // microseconds. A 10,000 ms clip yields 10,000,000, which puts the first frame
                    // at 500,000 µs.
                    duration = mp.getDuration() * 1000;
                    mp.release();
                    long fs = (duration * 5) / 100; // taking 5% of duration and capture image from video(frame capture method)
                    bm1 = retriveVideoFrameFromVideo(real_path, fs);
                    if (bm1 == null) {
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String imgUrl = convertBitmapToString(bm1);
                    uploadImageData(imgUrl);
                    Utils.showLoading(getActivity());
                    // Set only after the first upload is queued; the response listener reads it to
                    // choose the 20% frame next.
                    counter = 1;
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread for events posted while the fragment is registered,
     * between onStart and onStop.
     */
    public void onEventMainThread(CustomEvent object) {
        // A successful, non-empty product list stores the list and navigates back. An empty or
        // failed result shows the server's errorMessage where one is given.
        if (object.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = object.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                e.getMessage();
            }
            if (success) {
                // The parsed list is kept in a static field of Info, where it outlives this
                // fragment after popBackStack.
                Info.productListFromTriggerList = ProductListFromTrigger.listFromJson(object.getJsonObject());
                if (Info.productListFromTriggerList != null && Info.productListFromTriggerList.size() > 0) {
                    navigateToProductScreen();
                    return;
                } else {
                    String message = "";
                    try {
                        message = object.getJsonObject().getString("errorMessage");
                        // Only this exact message gets a toast and returns; any other message
                        // falls through to dismiss loading and reset Info.response.
                        if (message.equalsIgnoreCase("product list not found.")) {
                            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                }
            } else {
                String message = "";
                try {
                    message = object.getJsonObject().getString("errorMessage");
                    Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.getMessage();
                }
                Info.response = message;
                Info.productListFromTriggerList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (object.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER False")) {
            Info.productListFromTriggerList.clear();
            Utils.dismissLoading(activity);
        } else if (object.getToken().equalsIgnoreCase("POST_IMAGE_CALL True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = object.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                e.getMessage();
            }
            if (!success) {
                String message = "";
                try {
                    message = object.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    e.getMessage();
                }
                Info.response = message;
                Info.productListFromTriggerList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);

        } else if (object.getToken().equalsIgnoreCase("POST_IMAGE_CALL False")) {
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so events arriving while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers so no queued upload runs after the fragment is gone. Nulling the
        // field makes a later upload build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Returns true only when it posts the batch. If the response lacks product or confidence, the
     * JSONException path lowers cameraCounter, so a later image pick starts again from 1.
     */
    boolean getProductListFromTrigger(JSONObject productList){
        JSONObject product = new JSONObject();
        try {
            // JSONObject.get throws JSONException when the key is absent, so no partial entry is
            // added.
            product.put("trigger_id",productList.get("product"));
            product.put("score",productList.get("confidence"));
            terminal_array = terminal_array.put(product);

            // counter reaches 6 only after the fifth video response. In image mode cameraCounter
            // is 1, so the array holding the single entry is posted.
            if (counter == 6 || cameraCounter == 1) {
                String url = UrlBuilder.getProductListFromTrigger();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(), Request.Method.POST, url, terminal_array, "PRODUCT_LIST_FROM_TRIGGER");
                cameraCounter--;
                terminal_array = new JSONArray();
                return true;
            }
        }catch (JSONException e) {
            if (cameraCounter == 1)
                cameraCounter--;
        }
        return false;
    }

    public void navigateToProductScreen() {
        // new Handler() binds to the calling thread's looper, which is the main one when called
        // from onEventMainThread. After 2000 ms it sets the flag and pops this fragment off the
        // back stack.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Info.isComeFromStream = true;
                navActivity.getSupportFragmentManager().popBackStack();
            }
        }, 2*1000);
    }

   @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (!allPermissionsGranted()) {
                Toast.makeText(activity,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * timeUs is in microseconds. The one-argument getFrameAtTime returns a sync frame near that
     * time. Any exception, such as a bad path, yields null, and the retriever is always released
     * in finally.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath, long timeUs) {
        Bitmap bitmap = null;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);

                bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs);
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Returns the DATA column of the first row, or null when the resolver gives no cursor; the
     * cursor is closed on every exit.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        else
            return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for the CustomEvent answers posted by the product-list call; it must match the
        // unregister in onStop.
        EventBus.getDefault().register(this);

    }
}
