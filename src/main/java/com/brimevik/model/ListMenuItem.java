/*
 * Menu row that is either a header or an item, with title, icon and category name; subList can
 * hold child rows of the same type, which lets menus nest.
 */
package com.brimevik.model;

import java.util.ArrayList;

public class ListMenuItem {

    private String title;
    private int icon;
    private boolean header;
    private String categoryName;
    private String categoryId;
    private ArrayList<ListMenuItem> subList;

    public ListMenuItem(String title, int icon, boolean header, String categoryName) {
        this.title = title;
        this.icon = icon;
        this.header = header;
        this.categoryName = categoryName;
    }

    /**
     * Leaves header false and categoryName null; neither constructor assigns categoryId or
     * subList, so both start null.
     */
    public ListMenuItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isHeader() {
        return header;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<ListMenuItem> getSubList() {
        return subList;
    }
}
