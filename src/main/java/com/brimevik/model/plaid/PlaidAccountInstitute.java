/*
 * Gson maps the JSON key institution_id onto institutionId via SerializedName.
 */
package com.brimevik.model.plaid;

import com.google.gson.annotations.SerializedName;

public class PlaidAccountInstitute {

    @SerializedName("institution_id")
    private String institutionId;

    public String getInstitutionId() {
        return institutionId;
    }
}
