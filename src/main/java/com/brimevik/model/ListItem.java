/*
 * Immutable list row with a title, an int icon value and an enabled flag, all fixed by the
 * constructor.
 */
package com.brimevik.model;

public class ListItem {

    private String title;
    private int icon;
    private boolean enabled;

    public ListItem(String title, int icon, boolean enabled) {
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
