/*
 * Callback for code told when the soft keyboard's height or visibility changes.
 */
package com.brimevik.util;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(
            int height, int orientation);

    public void onToggleSoftKeyboard(boolean shown);
}
