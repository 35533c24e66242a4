/*
 * Shows the back camera's preview on a TextureView and, once live, sends the displayed frames one
 * after another as Base64 JPEG POST requests. Each upload's "product" and "confidence" values are
 * collected, and every fifth one triggers a batch POST of the collected pairs. The batch result
 * comes back as an EventBus event, which either ends the session with a match or restarts the
 * frame loop. isLive gates the loop, counterIndex and terminal_array hold the current batch, and a
 * 30-second CountDownTimer ends the session by popping this fragment off the back stack.
 */
package com.brimevik.kinesisvideo.demoapp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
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
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives SurfaceTexture callbacks so the camera is opened only once the texture exists and
 * released when it is destroyed.
 */
public class CameraFragment extends Fragment implements TextureView.SurfaceTextureListener {
    private static final String TAG = CameraFragment.class.getSimpleName();

    public static final String KEY_MEDIA_SOURCE_CONFIGURATION = "mediaSourceConfiguration";
    public static final String KEY_STREAM_NAME = "streamName";
    /**
     * Static, so it keeps counting across fragment instances; creteDir increments it before
     * building each file name.
     */
    private static int imageCount = 0;
    private String mStreamName;
    private File filePath;
    private MainActivity navActivity;
    private CountDownTimer timeCounter;

    private SurfaceTexture surfaceTexture;
    private Button mStartStreamingButton;
    ImageView img_backserach;
    TextView tv_cancel;
    private Camera mCamera;
    private TextureView textureView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView txtTimer;
    /**
     * Ticks elapsed in the current timer run; startTimer resets it to 0.
     */
    private int counter = 0;
    /**
     * Gate for the upload chain: getVideoFrameAndUpload returns at once while this is false, and
     * resumeStreaming returns at once while it is true.
     */
    private boolean isLive = false;
    private SharedPreferences sf;
    /**
     * Pending {trigger_id, score} objects for the next batch request; it is replaced with an empty
     * array once a batch of five is posted.
     */
    JSONArray terminal_array = new JSONArray();
    /**
     * Counts down from 5 per recorded upload response; the batch is sent when it reaches 0, and
     * only the PRODUCT_LIST_FROM_TRIGGER event sets it back to 5.
     */
    int counterIndex = 5;
    /**
     * Created lazily by the first upload and stopped and cleared in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navActivity = (MainActivity) super.getActivity();
        // Request code 9393 asks for the camera; if it is still not granted,
        // onSurfaceTextureAvailable returns without opening the camera.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 9393);
        boolean is = Info.isVideoAlreadyOpened;
        Info.isVideoAlreadyOpened = true;
        View v = inflater.inflate(R.layout.fragment_camera, container, false);
        sf = (getActivity()).getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), v, 0);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        img_backserach = (ImageView) v.findViewById(R.id.img_backserach);
        txtTimer = (TextView) v.findViewById(R.id.txtTimer);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        textureView = (TextureView) v.findViewById(R.id.texture);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        // Registering here means onSurfaceTextureAvailable, which opens the camera, can only run
        // after the views above are bound.
        textureView.setSurfaceTextureListener(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looked up here rather than in onCreateView; resumeStreaming and pauseStreaming restyle
        // it and use try/catch around it.
        mStartStreamingButton = view.findViewById(R.id.start_streaming);
        // The cancel text and the back image share one toggle listener.
        tv_cancel.setOnClickListener(stopStreamingWhenClicked());
        img_backserach.setOnClickListener(stopStreamingWhenClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private View.OnClickListener stopStreamingWhenClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not live: starts the frame loop and timer without the button restyling done by
                // resumeStreaming. Live: stops the timer, pauses, and pops the fragment after 2000
                // ms.
                if (!isLive) {
                    isLive = true;
                    getVideoFrameAndUpload();
                    startTimer();
                } else {
                    stopTimer();
                    pauseStreaming();
                    final Handler handle = new Handler();
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Info.isComeFromStream = true;
                            navActivity.getSupportFragmentManager().popBackStack();
                        }
                    }, 2000);
                }
            }
        };
    }




    private void resumeStreaming(){
        // Prevents a second upload chain and timer, for example when the user already started
        // streaming before the 1-second delayed call from onSurfaceTextureAvailable runs.
        if (isLive) return;
        try {
            // Must be set before getVideoFrameAndUpload, which returns without uploading while
            // isLive is false.
            isLive = true;
            Toast.makeText(getActivity(), navActivity.getResources().getString(R.string.IDS_ANALYZING_VIDEO),
                    Toast.LENGTH_SHORT).show();
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(this.navActivity,
                    R.drawable.capture_now_green_bg));
            mStartStreamingButton.setText(this.getActivity()
                    .getText(R.string.stop_streaming));
            getVideoFrameAndUpload();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseStreaming(){
        try {
            // Clearing the flag stops the chain at its next step, but a request already in flight
            // still delivers its response to getProductListFromTrigger.
            isLive = false;
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(this.navActivity,
                    R.drawable.capture_now_bg));
            mStartStreamingButton.setText(this.getActivity()
                    .getText(R.string.IDS_CAPTURE_NOW));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void stopStreaming(){
        try {
            isLive = false;
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(this.navActivity,
                    R.drawable.capture_now_bg));
            mStartStreamingButton.setText(this.getActivity()
                    .getText(R.string.IDS_CAPTURE_NOW));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
        surfaceTexture = surface;
        // Without permission, no camera is opened and streaming never auto-starts, because the
        // delayed resumeStreaming below is not posted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) return;
        // Camera.open() with no id opens the first back-facing camera.
        mCamera = Camera.open();
        Camera.Parameters p = mCamera.getParameters();

        Camera.Size previewsize = p.getPreviewSize();
        // The view is sized to the camera preview size in pixels and centred in its FrameLayout
        // parent.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(previewsize.width, previewsize.height, Gravity.CENTER));

        // A failure to attach the texture is ignored, and startPreview still runs.
        try {
            mCamera.setPreviewTexture(surface);
        } catch (IOException ioe) {
        }
        mCamera.startPreview();
        textureView.setAlpha(1.0f);
        textureView.setRotation(90.0f);
        final Handler handle = new Handler();
        // Streaming starts automatically one second after the preview starts.
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeStreaming();
            }
        }, 1000);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The camera is stopped and released so it is not held after the texture goes away;
        // returning true lets the TextureView release the SurfaceTexture itself.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    /**
     * Deletes each entry of the image directory and then the directory itself, recreates it, and
     * points filePath at the next numbered PNG inside it.
     */
    private void creteDir() {
        File mydir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH2);
        if (mydir.exists()) {

            // Deletes only the directory's immediate entries.
            for (String currentFile : mydir.list()) {
                new File(mydir.getPath(), currentFile).delete();
                LogFile.e("Success:::::::::::", "currentFile deleted.." + currentFile);
            }
            mydir.delete();
            LogFile.e("Success:::::::::::", "myDirectory deleted..");
        }

        try {
            if (mydir.mkdir()) {
                LogFile.e("Success:::::::::::", "Directory created");
            } else {
                LogFile.e("Failure:::::::::::", "Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String value = mydir.getAbsolutePath();
        imageCount++;
        // For example, on the third call imageCount becomes 3 and the file is CaptureImage3.png.
        filePath = new File(value, "CaptureImage" + imageCount + ".png");
    }

    /**
     * One-shot upload: it shows the grabbed frame in imageView, uses Volley's default retry
     * policy, and only logs the response, so it does not feed the batch or the loop.
     */
    private void captureTeamp() {
        Bitmap bitmap = this.textureView.getBitmap();
        imageView.setImageBitmap(bitmap);
        String base64Image = convertBitmapToString(bitmap);
        ImageUploadRequest deleteRecord = new ImageUploadRequest(Request.Method.POST, UrlBuilder.imageUploadUrl(), base64Image,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
            }
        });
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }
        mRequestQueue.add(deleteRecord);
    }

    private void getVideoFrameAndUpload() {
        if (!isLive) return;
        // getBitmap copies the texture's current contents, so each upload is whatever frame is on
        // screen when the previous response arrives.
        Bitmap bitmap = this.textureView.getBitmap();
        String base64Image = convertBitmapToString(bitmap);
        ImageUploadRequest deleteRecord = new ImageUploadRequest(Request.Method.POST, UrlBuilder.imageUploadUrl(), base64Image,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());
                        // Chain rule: a false result (fewer than five recorded, or missing keys)
                        // sends the next frame at once. A true result means a batch was posted,
                        // and the loop waits for the PRODUCT_LIST_FROM_TRIGGER event to restart
                        // it.
                        try {
                            if (response != null) {
                                if (!getProductListFromTrigger(response)) {
                                    getVideoFrameAndUpload();
                                }
                            } else {
                                getVideoFrameAndUpload();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path only logs, so no further frame is sent from it.
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
            }
        });
        // 50000 ms initial socket timeout, combined with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        deleteRecord.setRetryPolicy(policy);
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getActivity());
        }
        mRequestQueue.add(deleteRecord);
    }

    /**
     * JPEG at quality 100; Base64.DEFAULT wraps the output with line breaks.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    public Bitmap convertBase64ToBitmap(String b64) throws IllegalArgumentException {
        // Drops everything up to and including the first comma, such as a data-URI header. With no
        // comma, indexOf returns -1, so the substring starts at 0 and the whole string is kept.
        String imageDataBytes = b64.substring(b64.indexOf(",") + 1);
        byte[] imageByteArray = Base64.decode(imageDataBytes, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
    }


    void uploadImageData(String base64image) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("image", base64image);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of being declared.
            throw new RuntimeException(e);
        }


        String mURL_Url = UrlBuilder.imageUploadUrl();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, mURL_Url, null, "POST_IMAGE_CALL");
    }

    void getShippingData(){
        // GET whose result is delivered under the token GET_PRODUCT_ID.
        final String mURL_Url = UrlBuilder.getProductId("My_Stream");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, mURL_Url, null, "GET_PRODUCT_ID");
    }

    /**
     * Records one {trigger_id, score} pair per upload response. Starting from 5, five responses
     * step counterIndex to 4, 3, 2, 1, 0, and at 0 the five-entry array is posted and true is
     * returned. If "product" or "confidence" is missing, get throws before anything is appended or
     * decremented, and false is returned.
     */
    boolean getProductListFromTrigger(JSONObject jsonObject){
        JSONObject object = new JSONObject();
        try {
            object.put("trigger_id",jsonObject.get("product"));
            object.put("score",jsonObject.get("confidence"));
            terminal_array.put(object);
            counterIndex--;
            if(counterIndex==0){
                final String mURL_Url = UrlBuilder.getProductListFromTrigger();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(), Request.Method.POST, mURL_Url, terminal_array, "PRODUCT_LIST_FROM_TRIGGER");
                // The posted array is handed to the service call, and later responses start
                // filling a fresh one.
                terminal_array = new JSONArray();
                return true;
            }

        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Unregisters this fragment from the EventBus when it stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Paired with registration in onStart, so onEventMainThread only receives events between
        // onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus finds onEventMainThread by its name and calls it on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps onFinish from navigating after destruction, and stopping the
        // queue halts request dispatch.
        stopTimer();
        pauseStreaming();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }


    public void navigateToProductScreen(){
        // The Handler uses the calling thread's looper; after 2000 ms it sets
        // Info.isComeFromStream and pops this fragment, and any exception there is only printed.
        final Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Info.isComeFromStream = true;
                    navActivity.getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 2000);
    }


    public void onEventMainThread(CustomEvent event) {

       /*  Check for the appropriate URL Token and Process the response. */
        if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER True")) {
            Utils.dismissLoading(getActivity());
            // Resets the batch countdown for the next round.
            counterIndex = 5;
            boolean success = false;String response="";
            try {
                // A missing "success" key leaves success false, which is handled as no match.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(success){
                Info.productListFromTriggerList = ProductListFromTrigger.listFromJson(event.getJsonObject());
                // With a non-empty product list, streaming stops and the method returns before the
                // loop restarts below.
                if(Info.productListFromTriggerList!=null && Info.productListFromTriggerList.size() >0 ){
                    Toast.makeText(navActivity,"Match found!",Toast.LENGTH_SHORT).show();
                    stopTimer();
                    pauseStreaming();
                    navigateToProductScreen();
                    return;
                } else {
                    Toast.makeText(navActivity,"No matches.",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(navActivity,"No matches.",Toast.LENGTH_SHORT).show();
                try {
                    // Falls back to the empty string when "errorMessage" is absent.
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Info.response = response;
                Info.productListFromTriggerList = new ArrayList<>();

            }
            // Restarts the frame loop, which does nothing if streaming was already paused, for
            // example after the timer finished.
            getVideoFrameAndUpload();
            Utils.dismissLoading(getActivity());
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER False")) {
            counterIndex = 5;
            // On failure the previous product list is emptied in place rather than replaced.
            Info.productListFromTriggerList.clear();
            getVideoFrameAndUpload();
            Utils.dismissLoading(getActivity());
        }

    }

    // Runs a 30-second countdown, updating the progress bar and timer text every second.
    private void startTimer(){
        counter = 0;
        // 30000 ms with a 1000 ms interval. The text is built from counter, so counter 5 shows
        // "0.5 / 0.30 Seconds" and counter 12 shows "0.12 / 0.30 Seconds".
        timeCounter = new CountDownTimer(30 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(counter);
                txtTimer.setText(String.valueOf("0." + counter) + " / 0.30 Seconds");
                counter++;
            }

            // When time runs out, the session ends and the fragment is popped whether or not a
            // match was found.
            public void onFinish() {
                progressBar.setProgress(30);
                txtTimer.setText("Finish!!");
                pauseStreaming();
                navigateToProductScreen();
            }

        };
        timeCounter.start();
    }

    /**
     * The null check and reset make repeated calls from the click handler, the event handler and
     * onDestroy harmless.
     */
    public void stopTimer(){
        if (timeCounter != null) {
            timeCounter.cancel();
            timeCounter = null;
        }
    }


}
