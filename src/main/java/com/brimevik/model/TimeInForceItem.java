/*
 * Holds a text and value pair plus a dateTimeRequired flag that defaults to false. There are no
 * setters, so the values come only from reflection.
 */
package com.brimevik.model;

public class TimeInForceItem {

    private String text;
    private String value;
    private boolean dateTimeRequired;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isDateTimeRequired() {
        return dateTimeRequired;
    }
}
