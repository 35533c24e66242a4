/*
 * Holds one charity's id, name, description and disclaimer, and turns the "data" array of a
 * response object into a list of these through Gson. Gson fills the package-private fields by
 * reflection with no @SerializedName, so each JSON key must be spelled exactly as its field is,
 * desctiption included; the getters and setters only read and write those fields.
 */
package com.brimevik.model.charity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CharityNameDetailsList {
    String charityDisclaimer;
    String charityId;
    String charityName;
    String desctiption;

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
     * Serializes the "data" array back to text and lets Gson parse it into the element type kept
     * by the TypeToken. A missing or non-array "data" throws JSONException and yields an empty
     * list, so this path gives callers an empty list rather than null.
     */
    public static ArrayList<CharityNameDetailsList> listFromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CharityNameDetailsList>>() {
            }.getType();
            return gson.fromJson(responseObject.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
