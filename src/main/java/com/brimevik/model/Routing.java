/*
 * Holds an id and a description. It has no setters or constructor, so both stay null unless set
 * reflectively.
 */
package com.brimevik.model;

public class Routing {

    private String description;
    private String id;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }
}
