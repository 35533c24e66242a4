/*
 * Takes a value typed into et_mdn (required) and et_mwnumber, posts them as a username-recovery
 * request, and reacts to the reply that arrives over EventBus. While the screen is up, mainView
 * plays a looping background: pictures found in an external-storage folder, or a bundled frame
 * animation when none are found. downlaodImages picks three image URLs by screen density and size
 * and downloads them on a background thread. Once every URL has yielded an entry, setImage cycles
 * them in mainViewImages with a CountDownTimer. EventBus registration spans onStart to onStop, and
 * onStop also cancels the timer.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.brimevik.customui.MyTextView;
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

/**
 * Fields are shared between the UI callbacks, the AsyncTask's main-thread callback and the timer.
 * Nearly all are set in onCreate or downlaodImages rather than at declaration.
 */
public class ForgetUserNameActivity extends Activity {
    private MyEditText et_mwnumber, et_mdn;
    LottieAnimationView animation_view;
    private LinearLayout username_container;
    private LinearLayout layout_forget;
    private LinearLayout lv_log;
    private ImageView mainView;
    /**
     * Request code used by both requestPermissions calls and matched in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_PERMISSION = 1;
    /**
     * pictureDirectory and sNamelist are filled by getImages. setConditions reads them only after
     * getImages returned true, so they are non-null there.
     */
    private File pictureDirectory;
    private String[] sNamelist;
    private AnimationDrawable animationDrawable;
    MyTextView tv_view;
    ImageView logo_view;
    private Activity hostActivity;
    CountDownTimer countDownTimer;
    /**
     * Counts URLs built in downlaodImages, from 0 up to 3; onConfigurationChanged resets it.
     */
    int loaderValue = 0;
    /**
     * Read as three groups of three: indices 0-2, 3-5 and 6-8. downlaodImages copies one group
     * into its local locId.
     */
    private String[] locIds = {"138", "139", "140", "141", "142", "143", "144", "145", "146"};
    /**
     * Cleared and refilled by downlaodImages. onPostExecute compares its size with the number of
     * downloaded entries.
     */
    private final ArrayList<String> backgroundImageUrl = new ArrayList<String>();
    ImageLoader mImageLoader;
    String serverUrl;
    String urlLink;
    /**
     * Index of the next bitmap the timer shows; it wraps back to 0 at 3.
     */
    int value = 0;
    ImageView mainViewImages;

    /**
     * Binds views and the submit handler, fixes the form margins, then starts the background via
     * setConditions.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.forget_user_activity);
        hostActivity = this;
        MyButton btnSubmit = findViewById(R.id.submit_btn);
        et_mdn = findViewById(R.id.et_mdn);
        et_mdn.requestFocus();
        et_mwnumber = findViewById(R.id.et_mwnumber);

        animation_view = findViewById(R.id.animation_view);
        mainView = findViewById(R.id.mainView);
        tv_view =  findViewById(R.id.tv_view);
        logo_view = findViewById(R.id.logo_view);
        layout_forget = findViewById(R.id.layout_forget);
        mainViewImages = findViewById(R.id.mainViewImages);
        btnSubmit.setBackgroundResource(R.drawable.button_black_gradient);
        btnSubmit.setTransformationMethod(null);

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, e.g. "   " gives length 0
                // and shows the validation toast.
                if (et_mdn.getText().toString().trim().length() > 0) {
                    if (Connection.CheckInternet(getApplicationContext())) {
                        ForgetPassword();
                    } else
                        Connection.showAlert(ForgetUserNameActivity.this);
                } else {
                    Toast.makeText(hostActivity, getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // LayoutParams margins are in pixels, so the 60 is not scaled by screen density.
        layout_forget = findViewById(R.id.layout_forget);
        LinearLayout.LayoutParams mParam = (LinearLayout.LayoutParams) layout_forget.getLayoutParams();
        mParam.bottomMargin = 60;
        mParam.topMargin = 60;
        layout_forget.setLayoutParams(mParam);
        AppData.activityResumed();
        setConditions();
    }

    /**
     * Returns true only when write permission is held, or below API 23 where no runtime grant
     * exists. Otherwise it shows the rationale dialog or issues the system request; the answer
     * comes later in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int resultWrite = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (resultWrite != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    setAlert();
                } else {
                    ActivityCompat.requestPermissions(hostActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_PERMISSION);
                }
                // Returns false even after asking, so a caller must wait for the callback rather
                // than retry at once.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_PERMISSION: {
                // An empty grantResults falls into the else branch and runs setConditions as if
                // the permission were granted.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    setAlert();
                } else {
                    setConditions();
                }
            }
        }
    }

    /**
     * Chooses the background: pictures from storage when getImages finds any, else the bundled
     * looping animation with a fade-in.
     */
    private void setConditions() {
        if (getImages()) {
            addPicturesOnExternalStorageIfExist(pictureDirectory, sNamelist);
        } else {
            // The drawable must be an animation-list; otherwise the cast to AnimationDrawable
            // throws ClassCastException.
            mainView.setImageResource(R.drawable.animation_background);
            animationDrawable = (AnimationDrawable) mainView.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            Animation anim = AnimationUtils.loadAnimation(hostActivity,
                    android.R.anim.fade_in);
            mainView.setAnimation(anim);
            anim.start();
        }
    }

    /**
     * The dialog is cancelable. Only its positive button asks for the permission again, so
     * dismissing it leaves the request unmade.
     */
    private void setAlert() {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
        dialog.setCancelable(true);
        dialog.setTitle("Permission necessary");
        dialog.setMessage("Write external storage permission is necessary to write event!!!");
        dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface which, int i) {
                ActivityCompat.requestPermissions(hostActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        });
        dialog.create().show();
    }

    /**
     * True only when storage is mounted (read-write or read-only), the AppData.IMAGE_PATH folder
     * exists and it lists at least one matching picture. As a side effect it sets pictureDirectory
     * and sNamelist.
     */
    private boolean getImages() {
        String externalDirectoryState = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable;
        if (Environment.MEDIA_MOUNTED.equals(externalDirectoryState)) {
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(externalDirectoryState)) {
            // Read-only storage is enough to load the pictures
            mExternalStorageAvailable = true;
        } else {
            return false;
        }
        if (mExternalStorageAvailable) {
            File externalStorage = Environment.getExternalStorageDirectory();
            pictureDirectory = new File(externalStorage, AppData.IMAGE_PATH);
            if (!pictureDirectory.exists()) {
                LogFile.d("c", "NoFoundExternalDirectory");
                return false;
            }
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // The suffix test is case-sensitive: "a.JPG" and "b.gif" are both rejected.
                    return name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".png");
                }
            };
            // File.list returns null when the path is not a directory or cannot be read, which is
            // handled as no pictures.
            sNamelist = pictureDirectory.list(filter);
            if (sNamelist != null) {
                if (sNamelist.length == 0) {
                    LogFile.d("c", "No pictures in directory.");
                    return false;
                } else
                    return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Starts from the blank animation-list and appends every file as a 5000 ms frame, so three
     * files give a 15 s loop. Frame order follows File.list, which has no guaranteed sort.
     */
    private void addPicturesOnExternalStorageIfExist(File pictureDirectory, String[] array) {
        mainView.setImageResource(R.drawable.blank_animation_background);
        animationDrawable = (AnimationDrawable) mainView.getDrawable();
        for (String aFileList : array) {
            LogFile.d("c", pictureDirectory.getPath() + "/" + aFileList);
            animationDrawable.addFrame(Drawable.createFromPath(pictureDirectory.getPath() + "/" + aFileList), 5 * 1000);
        }
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        Animation anim = AnimationUtils.loadAnimation(hostActivity,
                android.R.anim.fade_in);
        mainView.setAnimation(anim);
        anim.start();
    }

    /**
     * Each resume shows the storage/bundled background and hides the downloaded slideshow view.
     */
    protected void onResume() {
        super.onResume();
        mainView.setVisibility(View.VISIBLE);
        mainViewImages.setVisibility(View.GONE);
        AppData.activityResumed();
    }

    protected void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Shows the loader, builds the JSON body from both trimmed fields and posts it tagged
     * "ForgetUsername". The reply is handled in onEventMainThread, whose tokens start with the
     * same tag.
     */
    public void ForgetPassword() {
        loaderShow();
        JSONObject object = JsonBuilder.forgetUsername(et_mdn.getText().toString().trim(), et_mwnumber.getText().toString().trim());
        String strUrl = UrlBuilder.forgetUsername();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, Request.Method.POST, strUrl, object, "ForgetUsername");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops further ticks from touching mainViewImages after the activity leaves the screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread by its method name. Tokens are compared ignoring
     * case, and any other token is ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("ForgetUsername True")) {
            loaderHide();
            boolean success = false;
            String errorDesc = "";
            // Each key is read in its own try, so a missing "success" still lets "errorMessage" be
            // read. Missing keys keep the defaults false and "".
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            try {
                errorDesc = event.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {

            }
            // On success the server's errorMessage text is shown as a toast and the screen closes.
            // On failure et_mdn is cleared and an alert closes the screen when clicked.
            if (success) {
                Toast.makeText(this, errorDesc, Toast.LENGTH_LONG).show();
                finish();
            } else {
                et_mdn.setText("");
                Utils.showAlertWithListner(this, errorDesc, view -> finish());

            }

        } else if (event.getToken().equalsIgnoreCase("ForgetUsername False")) {
            loaderHide();
            Utils.showAlertWithListner(this, event.getErrorMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Downloads the URLs one after another off the main thread. A URL that throws IOException is
     * skipped, so the result can be shorter than the input.
     */
    private class DownloadImageTask extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {

        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... url) {
            ArrayList<Bitmap> bm = new ArrayList<>();
            ArrayList<String> stringArrayList = url[0];
            URL newUrl;
            for (int i = 0; i < stringArrayList.size(); i++) {
                try {
                    newUrl = new URL(stringArrayList.get(i));
                    InputStream in = newUrl.openConnection().getInputStream();
                    try {
                        // decodeStream yields null for data it cannot decode; that null is still
                        // added, so it still counts toward the size check.
                        bm.add(BitmapFactory.decodeStream(in));
                    } finally {
                        in.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bm;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> result) {
            // Only a full set is used: with 3 URLs and one IOException there are 2 entries and
            // nothing is shown. The entries are appended to LoginActivity.arrayListBitmap, and
            // that whole list goes to setImage.
            if (backgroundImageUrl.size() == result.size()) {
                LoginActivity.arrayListBitmap.addAll(result);
                setImage(LoginActivity.arrayListBitmap);
            }

        }

    }

    /**
     * Picks a group of three ids from density and screen diagonal, builds one URL per id, and
     * starts DownloadImageTask.
     */
    public void downlaodImages(int channelId) {

        String locId[] = new String[3];
        String extraPath = "";
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int dens = dm.densityDpi;
        // Diagonal in inches, e.g. 1600x2560 px at 320 dpi on both axes gives 5 x 8 in, about 9.43
        // in, which is under the 10-inch threshold.
        float wi = (float) width / dm.xdpi;
        float hi = (float) height / dm.ydpi;
        double screenInches = Math.sqrt(wi * wi + hi * hi);
        // Low gives group 0; medium gives group 1 at 10 in or more, else group 0. High falls
        // through, so XHIGH's copy overwrites its own: group 2 at 10 in or more, else group 1. Any
        // other density gives group 2.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                System.arraycopy(locIds, 0, locId, 0, 3);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                if (screenInches >= 10) {

                    System.arraycopy(locIds, 3, locId, 0, 3);
                } else {

                    System.arraycopy(locIds, 0, locId, 0, 3);
                }
                break;
            case DisplayMetrics.DENSITY_HIGH:
                if (screenInches >= 10) {

                    System.arraycopy(locIds, 6, locId, 0, 3);
                } else {

                    System.arraycopy(locIds, 0, locId, 0, 3);
                }
                // falls through to the XHIGH selection
            case DisplayMetrics.DENSITY_XHIGH:
                if (screenInches >= 10) {

                    System.arraycopy(locIds, 6, locId, 0, 3);
                } else {
                    System.arraycopy(locIds, 3, locId, 0, 3);
                }
                break;
            default:
                if (screenInches >= 10) {

                    System.arraycopy(locIds, 6, locId, 0, 3);
                } else {
                    System.arraycopy(locIds, 6, locId, 0, 3);
                }
                break;
        }

        // serverUrl needs at least 15 characters, or substring throws
        // StringIndexOutOfBoundsException.
        if (UrlBuilder.SERVER_API_URL != null && UrlBuilder.SERVER_API_URL.length() > 0) {
            serverUrl = UrlBuilder.SERVER_API_URL;
            String ischange = serverUrl.substring(0, 15);
            loaderValue = 0;
            backgroundImageUrl.clear();

            while (loaderValue < 3) {
                if (ischange.equalsIgnoreCase("https://staging")) {
                    urlLink = AppData.getImageServerUrl(extraPath) + "channelId=" + channelId + "&locId=" + locId[loaderValue];
                } else {
                    urlLink = AppData.getImageServerUrl(extraPath + "prod") + "channelId=" + channelId + "&locId=" + locId[loaderValue];
                }

                URL url;
                // Only strings that parse as a URL are kept, so the list holds at most three
                // entries.
                try {
                    url = new URL(urlLink);
                    backgroundImageUrl.add(urlLink);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                loaderValue++;
            }

            // The task receives this field itself, not a copy, and reads it on its background
            // thread.
            new DownloadImageTask().execute(backgroundImageUrl);

        }
    }

    /**
     * Null or empty does nothing, and a single bitmap is shown directly. More than one starts a 24
     * s timer ticking every 8 s.
     */
    public void setImage(final ArrayList<Bitmap> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() == 1) {
                mainViewImages.setImageBitmap(arrayList.get(0));
            } else {
                // Ticks fire at start and about every 8 s until 24 s, roughly three times, showing
                // entries 0, 1 and 2. onFinish is empty, so the last image stays.
                countDownTimer = new CountDownTimer(1000 * 24, 8000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        try {
                            // The wrap at 3 limits the timer to the first three entries. With a
                            // shorter list, the out-of-range get is caught and that tick changes
                            // nothing.
                            if (value == 3)
                                value = 0;

                            mainViewImages.setImageBitmap(arrayList.get(value));
                            value++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFinish() {


                    }
                }.start();
            }
        }

    }

    /**
     * Android calls this only for changes the manifest declares as handled. It resets both
     * counters and switches back to mainView.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        loaderValue = 0;
        value = 0;
        mainView.setVisibility(View.VISIBLE);
        mainViewImages.setVisibility(View.GONE);

    }

    /**
     * animation_view acts as the busy indicator; loaderHide runs on both reply tokens.
     */
    public void loaderShow() {
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }

}
