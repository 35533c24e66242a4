/*
 * Holds the details of a current health plan: renewal flag, description, name, yearly cost, ids
 * and code, visit entries, renewal and cycle end dates, auto-pay and a URL. Every field is a
 * String, including those that read as flags, costs or dates, so callers must parse them as
 * needed. Gson fills the private fields by name from the "data" object, so JSON keys must match
 * the names as written, such as behaviralHealthVisit and meMdURL; the getters and setters only
 * read and write those fields.
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingPlanDetail {
    /**
     * Kept as a String; Gson's string handling also turns a JSON boolean or number into its text
     * form, so "true" and true both arrive as text.
     */
    private String isRenewalPolicy;
    private String planDescription;
    private String planName;
    private String planYearCost;
    private String planId;
    private String planCode;
    private String behaviralHealthVisit;
    private String urgentHealthVisit;
    private String externalId;
    private String renewalDate;
    private String nextCycleEndDate;
    private String autoPay;
    private String meMdURL;

    public String getIsRenewalPolicy() {
        return isRenewalPolicy;
    }

    public void setIsRenewalPolicy(String isRenewalPolicy) {
        this.isRenewalPolicy = isRenewalPolicy;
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

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getPlanYearCost() {
        return planYearCost;
    }

    public void setPlanYearCost(String planYearCost) {
        this.planYearCost = planYearCost;
    }

    public String getUrgentHealthVisit() {
        return urgentHealthVisit;
    }

    public void setUrgentHealthVisit(String urgentHealthVisit) {
        this.urgentHealthVisit = urgentHealthVisit;
    }

    public String getBehaviralHealthVisit() {
        return behaviralHealthVisit;
    }

    public void setBehaviralHealthVisit(String behaviralHealthVisit) {
        this.behaviralHealthVisit = behaviralHealthVisit;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public String getNextCycleEndDate() {
        return nextCycleEndDate;
    }

    public void setNextCycleEndDate(String nextCycleEndDate) {
        this.nextCycleEndDate = nextCycleEndDate;
    }

    public String getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public String getMeMdURL() {
        return meMdURL;
    }

    public void setMeMdURL(String meMdURL) {
        this.meMdURL = meMdURL;
    }

    /**
     * Parses one object from "data", not a list: the TypeToken here captures plain
     * ExistingPlanDetail, which Gson treats the same as the class literal. A missing or non-object
     * "data" returns null, so callers must check the result.
     */
    public static ExistingPlanDetail listFromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<ExistingPlanDetail>() {
            }.getType();
            return gson.fromJson(responseObject.getJSONObject("data").toString(), listType);
        } catch (JSONException e) {
            return null;
        }
    }
}
