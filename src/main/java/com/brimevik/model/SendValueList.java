/*
 * Holds one text and value pair, filled reflectively because the class has no setters.
 */
package com.brimevik.model;

public class SendValueList {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
