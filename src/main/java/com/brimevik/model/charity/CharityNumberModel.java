/*
 * Stores a value, a name and a selected flag, all set once by the constructor.
 */
package com.brimevik.model.charity;

public class CharityNumberModel {

    private String value;
    private String name;
    private boolean selected;

    public CharityNumberModel(String value, String name, boolean selected) {
        this.value = value;
        this.name = name;
        this.selected = selected;
    }
}
