/*
 * Holds the enrollment state returned in the "data" object of a response: whether enrolled, gender
 * and state option lists, customer info, a terms agreement string and a URL. fromJson lets Gson
 * fill every field, including the nested Healthgender, Healthstates and Healthcustomerinfo values,
 * in one pass, matching JSON keys to the private field names.
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHealthEnroll {

    private boolean isEnrolled;
    private ArrayList<Healthgender> gender;
    private ArrayList<Healthstates> states;
    private Healthcustomerinfo customerInfo;
    private String termsConditionAgreement;
    private String meMdURL;

    public String getMeMdURL() {
        return meMdURL;
    }

    public void setMeMdURL(String meMdURL) {
        this.meMdURL = meMdURL;
    }

    public Healthcustomerinfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(Healthcustomerinfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Boxes the primitive field, so the result is never null; when the response lacks the key it
     * is false.
     */
    public Boolean getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(boolean enrolled) {
        isEnrolled = enrolled;
    }

    public String getTermsConditionAgreement() {
        return termsConditionAgreement;
    }

    public void setTermsConditionAgreement(String termsConditionAgreement) {
        this.termsConditionAgreement = termsConditionAgreement;
    }

    public ArrayList<Healthstates> getStates() {
        return states;
    }

    public void setStates(ArrayList<Healthstates> states) {
        this.states = states;
    }

    public ArrayList<Healthgender> getGender() {
        return gender;
    }

    public void setGender(ArrayList<Healthgender> gender) {
        this.gender = gender;
    }

    /**
     * Returns null when "data" is missing or not an object, so callers must check before reading
     * any field.
     */
    public static MyHealthEnroll fromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(responseObject.getJSONObject("data").toString(), MyHealthEnroll.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
