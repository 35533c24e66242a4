/*
 * Runs the password-reset screen: the user enters a username, and a non-empty entry with a working
 * connection is posted as JSON through the shared service call manager. The outcome comes back as
 * an EventBus CustomEvent on the main thread, which hides the loader, shows the server message and
 * closes the screen. Behind the form, frames are built from image files found in an external
 * storage folder, or a built-in animation plays if none exist. A second path picks three location
 * ids by screen density and size, downloads those images on an AsyncTask, adds them to
 * LoginActivity's shared bitmap list and cycles them in a second image view with a timer. EventBus
 * registration is tied to onStart and onStop, and the timer is cancelled in onStop.
 */
package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends Activity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so both
     * sides must use this same value.
     */
    private static final int WRITE_PERMISSION = 1;
    private MyEditText username;
    private Activity activity;
    private AnimationDrawable animationDrawable;
    private ImageView mainView, logo_view;
    /**
     * Set by getImages; along with sNamelist it is only meaningful after getImages has returned
     * true.
     */
    private File pictureDirectory;
    private String[] sNamelist;
    private LinearLayout layout_forget, lv_log;
    private LinearLayout username_container;
    ImageView mainViewImages;

    //Lottie Loader
    LottieAnimationView animation_view;
    /**
     * Created in setImage only when more than one bitmap is shown, so it can still be null when
     * onStop runs.
     */
    CountDownTimer countDownTimer;

    ImageLoader mImageLoader;

    /**
     * Loop index into the three copied location ids in downlaodImages; reset to 0 on a
     * configuration change.
     */
    int loaderValue = 0;
    /**
     * Nine ids in three groups of three; downlaodImages copies exactly one group, starting at
     * offset 0, 3 or 6.
     */
    private String[] locIds = {"138", "139", "140", "141", "142", "143", "144", "145", "146"};
    /**
     * Cleared and refilled on each download; onPostExecute compares its size with the number of
     * results to decide whether to use them.
     */
    private final ArrayList<String> backgroundImageUrl = new ArrayList<>();
    String urlLink, serverUrl;
    /**
     * Index of the next bitmap the timer shows; it wraps from 3 back to 0.
     */
    int value = 0;
    TextView tv_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        activity = this;
        tv_view = (TextView) findViewById(R.id.tv_view);
        MyButton login = (MyButton) findViewById(R.id.submit_btn);
        username = (MyEditText) findViewById(R.id.et_username);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        mainView = (ImageView) findViewById(R.id.mainView);
        logo_view = (ImageView) findViewById(R.id.logo_view);
        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        mainViewImages = (ImageView) findViewById(R.id.mainViewImages);
        login.setBackgroundResource(R.drawable.button_black_gradient);

        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) layout_forget.getLayoutParams();
        // Layout param margins are raw pixels, so 60 gives a different physical gap on each screen
        // density.
        margin.bottomMargin = 60;
        margin.topMargin = 60;
        layout_forget.setLayoutParams(margin);
        // Clears the button's text transformation so the label is drawn exactly as set, for
        // example without forced all-caps.
        login.setTransformationMethod(null);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only username only shows a toast; no request is sent.
                if (!(username.getText().toString().trim().length() > 0)) {
                    Toast.makeText(activity, (getString(R.string.IDS_USERNAME_VALIDATION)), Toast.LENGTH_SHORT).show();
                } else {
                    if (Connection.CheckInternet(getApplicationContext())) {
                        ForgetPassword();
                    } else {
                        Connection.showAlert(ForgetPasswordActivity.this);
                    }

                }
            }
        });

        // Marked resumed here as well as in onResume; onPause is the matching activityPaused call.
        AppData.activityResumed();
        // The background is chosen once at creation and again after the storage permission is
        // granted.
        setConditions();
    }

    /**
     * Check for runtime permission for API 23 and above
     */
    public boolean checkPermission() {
        // SDK INT = 23 for Marshmallow
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            // Without the permission, either a rationale dialog is shown or the system prompt
            // appears directly; both answers reach onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                setAlert();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_PERMISSION);
            }
            // False means the permission is not yet held; true is returned below API 23 or when it
            // is already granted.
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == WRITE_PERMISSION) {
            // An empty grantResults array, delivered when the prompt is interrupted, falls to the
            // else branch and rebuilds the background like a grant.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // permission has been refused
                setAlert();
            } else {
                // permission has been granted
                setConditions();
            }
        }
    }

    private void setConditions() {
        // getImages fills pictureDirectory and sNamelist as a side effect, so it must run before
        // addPicturesOnExternalStorageIfExist reads them.
        if (getImages()) {
            addPicturesOnExternalStorageIfExist(pictureDirectory, sNamelist);
        } else {
            // load default animation background
            mainView.setImageResource(R.drawable.animation_background);
            // The cast assumes animation_background is an animation-list drawable;
            // setOneShot(false) makes it loop.
            animationDrawable = (AnimationDrawable) mainView.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            mainView.setAnimation(anim);
            anim.start();
        }
    }

    /**
     * Display user alert asking for the write external storage permission
     */
    private void setAlert() {
        // The dialog can be cancelled, which does nothing further; only the positive button asks
        // for the permission again.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("Permission necessary");
        builder.setMessage("Write external storage permission is necessary to write event!!!");
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSION);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Get list of image file names in external storage if exists
     *
     * @return true if at least one image was found
     */
    private boolean getImages() {
        String state = Environment.getExternalStorageState();
        // A read-only mount is accepted because this path only lists and reads files.
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            File direct = Environment.getExternalStorageDirectory();
            pictureDirectory = new File(direct, AppData.IMAGE_PATH);
            if (!pictureDirectory.exists()) {
                LogFile.d("c", "NoFoundExternalDirectory");
                return false;
            }
            FilenameFilter imageFilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    // The suffix test is case-sensitive, so "photo.JPG" is skipped while
                    // "photo.jpg" is kept.
                    return name.endsWith(".jpeg") || name.endsWith(".jpg")
                            || name.endsWith(".png");
                }
            };
            // File.list returns null on an I/O error or when the path is not a directory; that
            // case is treated like an empty folder.
            sNamelist = pictureDirectory.list(imageFilter);
            if (sNamelist != null) {
                if (sNamelist.length == 0) {
                    LogFile.d("c", "No pictures in directory.");
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Set images found on external storage in animation background
     *
     * @param targetPath directory holding the images
     * @param targetPic  String Array of files names in external storage
     */
    private void addPicturesOnExternalStorageIfExist(File targetPath, String[] targetPic) {
        // Starts from the blank animation drawable and appends one 7000 ms frame per readable
        // file; files that fail to decode are skipped.
        mainView.setImageResource(R.drawable.blank_animation_background);
        animationDrawable = (AnimationDrawable) mainView.getDrawable();
        // File.list does not guarantee an order, so the frame sequence can differ between devices.
        for (String pic : targetPic) {
            LogFile.d("c", targetPath.getPath() + '/' + pic);
            Drawable drawable = Drawable.createFromPath(targetPath.getPath() + '/' + pic);
            if (drawable != null) {
                animationDrawable.addFrame(drawable, 7000);
            }
        }
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        mainView.setAnimation(anim);
        anim.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the animated background is shown and the downloaded-image view is
        // hidden.
        mainView.setVisibility(View.VISIBLE);
        mainViewImages.setVisibility(View.GONE);

        AppData.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Method to call forgetPassword API
     */
    public void ForgetPassword() {
        // The loader stays visible until onEventMainThread handles either a success or a failure
        // token.
        loaderShow();
        JSONObject jsonObject = JsonBuilder.forgetPassword(username.getText().toString().trim());
        String url = UrlBuilder.forgetPassword();
        // The call returns at once; the result arrives later as a CustomEvent.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, Request.Method.POST, url, jsonObject, "Forget");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered here, because it
        // unregisters in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the result of the forgetPassword API call
     *
     * @param event EventBus Object
     */
    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared ignoring case; any other token is ignored and leaves the loader
        // showing.
        if (event.getToken().equalsIgnoreCase("Forget True")) {
            loaderHide();
            boolean success = false;
            try {
                // A missing "success" key is swallowed and leaves success false.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            String msg = "";
            try {
                // A missing "errorMessage" leaves msg empty, so {"success":true} alone shows an
                // empty toast and closes the screen.
                msg = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // On a server-reported failure the alert closes the screen when tapped, and the
                // username field is cleared meanwhile.
                Utils.showAlertWithListner(this, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                username.setText("");
            }
        } else if (event.getToken().equalsIgnoreCase("Forget False")) {
            // Failure token path: shows the event's own error message and closes the screen once
            // the alert is tapped.
            Utils.showAlertWithListner(this, event.getErrorMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            loaderHide();
        }
    }

    public void downlaodImages(int id) {
        String[] new_array = new String[3];
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Physical size in inches: 1080x1920 at 480 dpi gives 2.25 by 4.0 inches, and the diagonal
        // below is about 4.59, under the 10-inch threshold.
        float wi = (float) screenWidth / dm.xdpi;
        float hi = (float) screenHeight / dm.ydpi;
        // screen diagonal in inches
        double diagonalInches = Math.sqrt(wi * wi + hi * hi);
        int dens = getResources().getDisplayMetrics().densityDpi;
        // Low density takes group 0; medium takes group 1 at 10 inches or more, else group 0; in
        // the high case the second if/else sets the final group, 2 at 10 inches or more, else 1;
        // extra-high matches that; any other density takes group 2.
        switch (dens) {
            case DisplayMetrics.DENSITY_LOW:
                System.arraycopy(locIds, 0, new_array, 0, 3);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 3, new_array, 0, 3);
                } else {
                    System.arraycopy(locIds, 0, new_array, 0, 3);
                }
                break;

            case DisplayMetrics.DENSITY_HIGH:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, new_array, 0, 3);
                } else {
                    System.arraycopy(locIds, 0, new_array, 0, 3);
                }

                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, new_array, 0, 3);
                } else {
                    System.arraycopy(locIds, 3, new_array, 0, 3);
                }
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, new_array, 0, 3);
                } else {
                    System.arraycopy(locIds, 3, new_array, 0, 3);
                }
                break;
            default:
                System.arraycopy(locIds, 6, new_array, 0, 3);
                break;
        }

        if (UrlBuilder.SERVER_API_URL != null && UrlBuilder.SERVER_API_URL.length() > 0) {
            serverUrl = UrlBuilder.SERVER_API_URL;
            String serverDev = serverUrl.substring(0, 15);
            loaderValue = 0;
            backgroundImageUrl.clear();
            // Builds one URL per copied id, three in total; the URL constructor checks only the
            // form, and a malformed one is skipped, leaving fewer than three entries.
            while (loaderValue < 3) {
                if (serverDev.equalsIgnoreCase("https://staging")) {
                    urlLink = AppData.getImageServerUrl("") + "channelId=" + id + "&locId=" + new_array[loaderValue];
                } else {
                    urlLink = AppData.getImageServerUrl("prod") + "channelId=" + id + "&locId=" + new_array[loaderValue];
                }
                try {
                    // only well-formed URLs are added
                    new URL(urlLink);
                    backgroundImageUrl.add(urlLink);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                loaderValue++;
            }
            // The task receives this same list object, which onPostExecute reads again to check
            // completeness.
            new DownloadImageTask().execute(backgroundImageUrl);
        }
    }

    private class DownloadImageTask extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {

        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... arrays) {
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            Bitmap bitmap = null;
            ArrayList<String> imageUrl = arrays[0];

            for (int i = 0; i < imageUrl.size(); i++) {
                try {
                    URL url = new URL(imageUrl.get(i));
                    InputStream in = url.openConnection().getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }

                    bitmaps.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
            // Results are used only if every URL produced an entry; they are then appended to
            // LoginActivity's shared static list, and that whole list, including entries from
            // earlier runs, is passed to setImage.
            if (backgroundImageUrl.size() == bitmaps.size()) {
                LoginActivity.arrayListBitmap.addAll(bitmaps);
                setImage(LoginActivity.arrayListBitmap);
            }
        }
    }

    /**
     * @param bitmaps background images to show, cycled every 8 seconds when more than one
     */
    public void setImage(final ArrayList<Bitmap> bitmaps) {
        // A null or empty list changes nothing; a single bitmap is shown once without a timer.
        if (bitmaps != null && bitmaps.size() > 0) {
            if (bitmaps.size() == 1) {
                mainViewImages.setImageBitmap(bitmaps.get(0));
            } else {
                // 24000 ms with an 8000 ms interval gives about three ticks, the first at start,
                // so each image shows for roughly 8 seconds, and the last one stays because
                // onFinish does nothing.
                countDownTimer = new CountDownTimer(24000, 8000) {

                    public void onTick(long millisUntilFinished) {
                        try {
                            // The index cycles 0, 1, 2; any exception while setting the image is
                            // caught so a tick never crashes the activity.
                            if (value == 3) {
                                value = 0;
                            }
                            mainViewImages.setImageBitmap(bitmaps.get(value));
                            value++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onFinish() {
                    }
                }.start();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, both indexes restart at 0 and the animated background is
        // shown in place of the downloaded images.
        loaderValue = 0;
        value = 0;
        mainView.setVisibility(View.VISIBLE);
        mainViewImages.setVisibility(View.GONE);
    }

    /**
     * Method to display lottie loader
     */
    public void loaderShow() {
        // Shows the Lottie loader view while the reset request is pending.
        animation_view.setVisibility(View.VISIBLE);
    }

    /**
     * Method to hide lottie loader
     */
    public void loaderHide() {
        // Hides the Lottie loader view once either result token has been handled.
        animation_view.setVisibility(View.GONE);
    }

}
