/*
 * Holds one occupation id and name, built by Gson for SigueInfoData's occupationType list.
 */
package com.brimevik.model;

public class Sigue_OccupationType {

    private String occupationId;
    private String occupationName;

    public String getOccupationId() {
        return occupationId;
    }

    public String getOccupationName() {
        return occupationName;
    }
}
