/*
 * Holds one process-wide Volley request queue and an image loader whose bitmaps are read and
 * stored through a small in-memory cache keyed by URL. getInstance builds both the first time it
 * is called and hands every later caller the same pair. It is synchronized so that two threads
 * calling it at once still create only one instance.
 */
package com.fst.https.webservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One request queue and image loader (with an in-memory bitmap cache) for the whole session.
 * Setting mInstance to null on sign-out makes the next call build fresh ones.
 */
public class CustomVolleyRequestQueue {

    public static CustomVolleyRequestQueue mInstance;

    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private CustomVolleyRequestQueue(Context context) {
        // The application context is used instead of the caller's, so a queue that outlives a
        // screen does not hold on to that screen.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // LruCache's default sizeOf counts each entry as one, so this keeps at most 20 bitmaps
            // and evicts the least recently used.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
