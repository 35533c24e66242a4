/*
 * Single-method callback: onItemClicks is given the clicked View.
 */
package com.brimevik.view.fragments.settings;

import android.view.View;

public interface onDebouncedClicks {

    void onItemClicks(View v);
}
