/*
 * Holds a charity's id, name, description and disclaimer as strings. Gson fills them from the
 * object under the "charityDetails" key of a JSON response, and the getters and setters give plain
 * field access.
 */
package com.brimevik.model.Signup;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CharityDetailsModel {

    String charityId,charityName,desctiption,charityDisclaimer;

    public String getCharityId() {
        return charityId;
    }

    public void setCharityId(String charityId) {
        this.charityId = charityId;
    }

    public String getCharityName() {
        return charityName;
    }

    public void setCharityName(String charityName) {
        this.charityName = charityName;
    }

    public String getDesctiption() {
        return desctiption;
    }

    public void setDesctiption(String desctiption) {
        this.desctiption = desctiption;
    }

    public String getCharityDisclaimer() {
        return charityDisclaimer;
    }

    public void setCharityDisclaimer(String charityDisclaimer) {
        this.charityDisclaimer = charityDisclaimer;
    }


    /**
     * Turns the nested object back into text and lets Gson match keys to field names, so the field
     * "desctiption" is filled only from a key spelled the same way. A missing or non-object
     * "charityDetails" key throws JSONException and yields null.
     */
    public static CharityDetailsModel fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("charityDetails").toString(),
                    CharityDetailsModel.class);

        } catch (JSONException e) {
            return null;
        }

    }

}
