/*
 * Holds one relationship id and name, filled by Gson from SigueInfoData's "relationship" array.
 */
package com.brimevik.model;

public class Sigue_RelationType {

    private String relationshipId;
    private String relationshipName;

    public String getRelationshipId() {
        return relationshipId;
    }

    public String getRelationshipName() {
        return relationshipName;
    }
}
