/*
 * Reports a tap on a list item with its view and position.
 */
package com.brimevik.callback;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View view, int position);
}
