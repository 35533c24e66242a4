/*
 * Holds a gender id and name, filled by Gson when nested in SigueInfoData.
 */
package com.brimevik.model;

public class SigueGenderType {

    private String genderId;
    private String name;

    public String getGenderId() {
        return genderId;
    }

    public String getName() {
        return name;
    }
}
