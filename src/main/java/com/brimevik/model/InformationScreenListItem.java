/*
 * Immutable row of text plus int type and image values and a link flag, all fixed by the
 * constructor since there are no setters.
 */
package com.brimevik.model;

public class InformationScreenListItem {

    private String text;
    private int type;
    private int image;
    private boolean link;

    public InformationScreenListItem(String text, int type, int image, boolean link) {
        this.text = text;
        this.type = type;
        this.image = image;
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getImage() {
        return image;
    }

    public boolean isLink() {
        return link;
    }
}
