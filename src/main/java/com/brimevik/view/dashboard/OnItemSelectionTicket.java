/*
 * Callbacks that pass one item with a type, or two items.
 */
package com.brimevik.view.dashboard;

public interface OnItemSelectionTicket {
    <T> void getItem(T item, String type);

    <T> void getItem1(T first, T second);
}
