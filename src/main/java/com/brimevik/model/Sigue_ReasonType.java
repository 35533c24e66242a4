/*
 * Holds one reason id and name, as an element of SigueInfoData's "reason" array.
 */
package com.brimevik.model;

public class Sigue_ReasonType {

    private String reasonId;
    private String reasonName;

    public String getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }
}
