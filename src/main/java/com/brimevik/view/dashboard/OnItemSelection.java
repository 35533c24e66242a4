/*
 * Generic callback that passes one selected item of any type.
 */
package com.brimevik.view.dashboard;

public interface OnItemSelection {
    <T> void getItem(T item);
}
