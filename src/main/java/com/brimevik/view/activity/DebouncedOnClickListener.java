package com.brimevik.view.activity;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A Debounced {@link android.view.View.OnClickListener}.
 * Rejects clicks that are too close together in time.
 * This class is safe to use as an OnClickListener for multiple views, and will debounce each one separately.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;
    /**
     * Static, so all listeners share one map and a view's last click time carries across
     * listeners. Weak keys let views that are no longer referenced drop out.
     */
    private static Map<View, Long> lastClickMap;

    /**
     * Implement this in your subclass instead of onClick
     * @param v The view that was clicked
     */
    public abstract void onDebouncedClick(View v);

    /**
     * The one and only constructor
     * @param minimumIntervalMillis The minimum allowed time between clicks - any click sooner than this after a previous click will be rejected
     */
    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        if(lastClickMap == null) {
            lastClickMap = new WeakHashMap<>();
        }
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();
        // The time is stored even for rejected clicks. With a 500 ms interval, taps at 0, 400 and
        // 800 ms fire only the first.
        lastClickMap.put(clickedView, currentTimestamp);
        // A gap exactly equal to the interval is rejected, because the check is strictly greater.
        if(previousClickTimestamp == null  ||  (Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis)) {
            onDebouncedClick(clickedView);
        }
    }
}
