/*
 * Describes one wellness subscription plan as six string fields and builds a list of them from the
 * "wellnessPlanList" array in a JSON response. listFromJson turns that array back into text and
 * hands it to Gson with a TypeToken, so each element becomes one WellnessPlanListModel. The
 * accessors then read or replace single fields.
 */
package com.brimevik.model.Signup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WellnessPlanListModel {

    String subscriptionPlanId;
    String planId;
    String planCode;
    String planName;
    String planSubscriptionDetails;
    String isRenew;




    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanSubscriptionDetails() {
        return planSubscriptionDetails;
    }

    public void setPlanSubscriptionDetails(String planSubscriptionDetails) {
        this.planSubscriptionDetails = planSubscriptionDetails;
    }

    public String getIsRenew() {
        return isRenew;
    }

    public void setIsRenew(String isRenew) {
        this.isRenew = isRenew;
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
     * WellnessPlanListModel objects instead of untyped maps.
     */
    public static ArrayList<WellnessPlanListModel> listFromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONArray("wellnessPlanList").toString(),
                    new TypeToken<List<WellnessPlanListModel>>() {
                    }.getType());
        } catch (JSONException e) {
            // A missing or non-array "wellnessPlanList" key gives an empty list rather than null,
            // so callers can loop over the result without a null check.
            return new ArrayList<>();
        }

    }

}
