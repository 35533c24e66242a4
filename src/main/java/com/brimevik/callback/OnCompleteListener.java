/*
 * Reports a finished code entry with its text, or a cleared entry.
 */
package com.brimevik.callback;

public interface OnCompleteListener {
    void onComplete(String text);

    void onReset();
}
