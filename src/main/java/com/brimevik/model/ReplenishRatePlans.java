/*
 * Describes one rate plan with its id, carrier, name, current plan id, item id, monthly fee and
 * reset flag, which Gson fills from a response's "data" array. The numeric ids and the flag use
 * boxed types, so absent keys stay null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishRatePlans {

    private Integer ratePlanId;
    private String carrierName;
    private String ratePlanName;
    private Integer currentRatePlanId;
    private Integer itemId;
    private String monthlyFee;
    /**
     * Boxed Boolean: when the key is missing it is null, so using getAllowRatePlanResets() as a
     * boolean without a null check would throw NullPointerException.
     */
    private Boolean allowRatePlanResets;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public Integer getRatePlanId() {
        return ratePlanId;
    }

    public void setRatePlanId(Integer ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public Integer getCurrentRatePlanId() {
        return currentRatePlanId;
    }

    public void setCurrentRatePlanId(Integer currentRatePlanId) {
        this.currentRatePlanId = currentRatePlanId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public Boolean getAllowRatePlanResets() {
        return allowRatePlanResets;
    }

    public void setAllowRatePlanResets(Boolean allowRatePlanResets) {
        this.allowRatePlanResets = allowRatePlanResets;
    }

    /**
     * Creates a new Gson on each call and returns an empty list when "data" is missing or is not
     * an array. Gson's own parse errors, such as a non-numeric ratePlanId, are not caught.
     */
    public static ArrayList<ReplenishRatePlans> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ReplenishRatePlans>>() {
            }.getType();
            ArrayList<ReplenishRatePlans> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

}
