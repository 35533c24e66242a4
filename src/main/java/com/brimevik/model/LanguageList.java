/*
 * Immutable language choice with a numeric id, display name, locale string and a selected flag,
 * all set once in the constructor since no setters exist.
 */
package com.brimevik.model;

public class LanguageList {

    private int id;
    private String name;
    private String locale;
    private boolean selected;

    public LanguageList(int id, String name, String locale, boolean selected) {
        this.id = id;
        this.name = name;
        this.locale = locale;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isSelected() {
        return selected;
    }
}
