/*
 * Holds a name and value pair that only its getters expose.
 */
package com.brimevik.model.charity;

public class CharityRepeatDonationList {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
