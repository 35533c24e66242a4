/*
 * Downloads an image from the intent's URL extra and saves it as a PNG inside the app's private
 * files directory. onHandleIntent builds a Volley ImageRequest, picks an HTTP stack by API level,
 * then creates a queue for this intent alone and enqueues the request. On success the bitmap is
 * written under the FILENAME extra, but only after resolveInFilesDir confirms the path stays
 * inside getFilesDir. Both the success and error listeners stop the queue.
 */
package com.brimevik.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.fst.https.webservice.TLSSocketFactory;
import com.brimevik.network.CustomHurlStack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadService extends IntentService {

    // X Constants
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    public static final String NOTIFICATION = "com.vogella.android.service.receiver";
    public static final String URL = "urlpath";
    Context context;

    // X Default

    public DownloadService() {
        super("DownloadService");
    }

    // X Will be called asynchronously by Android
    @Override
    protected void onHandleIntent(final Intent intent) {

        String urlPath = intent.getStringExtra(URL);

        LogFile.e("URL : ","Image URL :  "+urlPath);

        // A one-element array lets the anonymous listeners, which can only capture effectively
        // final locals, reach a queue that is created after them.
        final RequestQueue[] queueHolder = new RequestQueue[1];
        // Max width and height of 0 decode the bitmap at full size, and a null config uses the
        // default decode config.
        ImageRequest request = new ImageRequest(urlPath,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // The queue serves only this request, so stopping it here ends its
                        // dispatcher threads.
                        queueHolder[0].stop();
                        FileOutputStream outputStream = null;
                        String filename = intent.getStringExtra(FILENAME);

                        try {
                            // With an empty filename nothing is saved.
                            if (!filename.isEmpty()){
                                // A name such as "../x.png" resolves outside the files directory,
                                // so this returns null and the bitmap is dropped.
                                File target = resolveInFilesDir(filename);
                                if (target != null) {
                                    outputStream = new FileOutputStream(target);
                                    // PNG is lossless, so the quality argument of 100 has no
                                    // effect.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.flush();
                                    outputStream.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }, 0, 0, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queueHolder[0].stop();
                    }
                });
        CustomHurlStack stack = null;
        // Below API 9 stack stays null, and Volley picks its own default stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                // Up to KitKat a TLSSocketFactory is passed in; later versions use the stack
                // without one.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                    stack = new CustomHurlStack(this, null, new TLSSocketFactory());
                else stack = new CustomHurlStack(this);
            } catch (Exception e) {
                // If building the factory throws, this falls back to the plain stack so the
                // download still runs.
                stack = new CustomHurlStack(this);
                LogFile.i("NetworkClient", "can no create custom socket factory");
            }
        }

        // Each intent builds its own request queue, stopped once its request has finished.
        queueHolder[0] = Volley.newRequestQueue(this, stack);
        // The request is added only after the queue is assigned, so queueHolder[0] is set before
        // either listener can run.
        queueHolder[0].add(request);
    }

    private File resolveInFilesDir(String filename) {
        File base = getFilesDir();
        File target = new File(base, filename);
        try {
            String basePath = base.getCanonicalPath();
            // Canonical paths resolve ".." and symlinks, and the appended separator keeps a
            // sibling such as ".../files2" from passing as a prefix match of ".../files".
            if (target.getCanonicalPath().startsWith(basePath + File.separator)) {
                return target;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned both when the path escapes and when canonicalising fails.
        return null;
    }

}
