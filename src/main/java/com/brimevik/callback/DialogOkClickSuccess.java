/*
 * Reports an OK tap; cancel handling is optional and defaults to nothing.
 */
package com.brimevik.callback;

public interface DialogOkClickSuccess {
    void onOkClicked();

    default void onCancelClicked() {
    }
}
