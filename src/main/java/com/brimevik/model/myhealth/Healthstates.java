/*
 * Holds a text and value pair that nothing here sets; getters only.
 */
package com.brimevik.model.myhealth;

public class Healthstates {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
