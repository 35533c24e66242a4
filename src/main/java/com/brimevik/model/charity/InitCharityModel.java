/*
 * Gathers the data a charity screen starts from: one-time and repeat donation option lists, the
 * round-up and module enable flags, and the charity details list. fromJson hands the whole "data"
 * object to Gson, which fills each list field from a JSON array under the same name as the field,
 * so the nested element types are parsed in the same single pass.
 */
package com.brimevik.model.charity;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InitCharityModel {

    private ArrayList<CharityDonateAmountList> oneTimeDonationList;

    private ArrayList<CharityRepeatDonationList> repeatDonationList;

    /**
     * Both flags stay false when the response omits them, since Gson leaves an absent primitive
     * field at its default value.
     */
    boolean enableDonateRoundUp;
    boolean enableDonateModule;

    private ArrayList<CharityNameDetailsList> charityDetailsList;

    public ArrayList<CharityDonateAmountList> getOneTimeDonationList() {
        return oneTimeDonationList;
    }

    public void setOneTimeDonationList(ArrayList<CharityDonateAmountList> oneTimeDonationList) {
        this.oneTimeDonationList = oneTimeDonationList;
    }

    public ArrayList<CharityRepeatDonationList> getRepeatDonationList() {
        return repeatDonationList;
    }

    public void setRepeatDonationList(ArrayList<CharityRepeatDonationList> repeatDonationList) {
        this.repeatDonationList = repeatDonationList;
    }

    public boolean isEnableDonateRoundUp() {
        return enableDonateRoundUp;
    }

    public void setEnableDonateRoundUp(boolean enableDonateRoundUp) {
        this.enableDonateRoundUp = enableDonateRoundUp;
    }

    public boolean isEnableDonateModule() {
        return enableDonateModule;
    }

    public void setEnableDonateModule(boolean enableDonateModule) {
        this.enableDonateModule = enableDonateModule;
    }

    public ArrayList<CharityNameDetailsList> getCharityDetailsList() {
        return charityDetailsList;
    }

    public void setCharityDetailsList(ArrayList<CharityNameDetailsList> charityDetailsList) {
        this.charityDetailsList = charityDetailsList;
    }

    /**
     * Returns null when "data" is missing or not an object, so callers must check before reading
     * any list.
     */
    public static InitCharityModel fromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(responseObject.getJSONObject("data").toString(), InitCharityModel.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
