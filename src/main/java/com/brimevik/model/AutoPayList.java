/*
 * Describes one auto-pay setting (activation id, on/off status, payment method and rate plan name)
 * and parses a response object's data array into a list of them.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoPayList {

    private String activationId;
    /**
     * autoPayStatus is a primitive boolean, so an entry without this key reads as false, the same
     * as off.
     */
    private boolean autoPayStatus;
    private String paymentMethod;
    private String ratePlanName;

    public String getActivationId() {
        return activationId;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    public boolean isAutoPayStatus() {
        return autoPayStatus;
    }

    public void setAutoPayStatus(boolean autoPayStatus) {
        this.autoPayStatus = autoPayStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }



    /**
     * Returns an empty list on a missing or non-array data key. Gson builds each entry from
     * matching keys only, so unknown keys are dropped and absent ones leave defaults.
     */
    public static ArrayList<AutoPayList> listFromJson(JSONObject json){
        Gson gson = new Gson();
        ArrayList<AutoPayList> list ;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AutoPayList>>() {}.getType());
        }
        catch (JSONException err){
            list = new ArrayList<>();
        }
        return list;
    }
}
