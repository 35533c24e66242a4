/*
 * Describes one health plan entry (subscription plan id, plan id and code, name, subscription
 * details and a renew value) and parses the "data" array of a response into a list of them with
 * Gson. Fields carry no @SerializedName, so JSON keys must match the private field names exactly.
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthPlanList {

    private String subscriptionPlanId;
    private String planId;
    private String planCode;
    private String planName;
    private String planSubscriptionDetails;
    /**
     * isRenew is kept as a String; Gson turns a JSON boolean or number into its text form, so
     * callers must compare it against strings such as "true".
     */
    private String isRenew;

    public String getIsRenew() {
        return isRenew;
    }

    public void setIsRenew(String isRenew) {
        this.isRenew = isRenew;
    }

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

    /**
     * The anonymous TypeToken subclass keeps the generic List<HealthPlanList> type at runtime,
     * which Gson needs to build HealthPlanList elements rather than maps; a missing or non-array
     * "data" yields an empty list.
     */
    public static ArrayList<HealthPlanList> listFromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<HealthPlanList>>() {
            }.getType();
            return gson.fromJson(responseObject.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

}
