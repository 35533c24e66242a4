/*
 * Carries one charity donation setting (amount, round-up flag, charity id, schedule type and
 * action) that Gson reads from the "data" object of a response, mapping each field by its
 * @SerializedName key.
 */
package com.brimevik.model.charity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CharitySettingModel {

    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("enableDonateRoundUp")
    @Expose
    public boolean enableDonateRoundUp;
    @SerializedName("charityId")
    @Expose
    public String charityId;

    @SerializedName("scheduleType")
    @Expose
    public String scheduleType;

    @SerializedName("action")
    @Expose
    public String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns null, not an empty model, when "data" is absent or not an object, so callers must
     * check the result before use.
     */
    public static CharitySettingModel fromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(responseObject.getJSONObject("data").toString(), CharitySettingModel.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
