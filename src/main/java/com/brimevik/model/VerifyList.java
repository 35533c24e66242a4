/*
 * Holds a verification result read from the "data" object of a server reply: result text, failure
 * reason, id number, id_scan and a nested Questions object that Gson builds by the same rules.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyList {

    private String KYC_Result;
    private String KYC_failure_reason;
    String id_scan;
    private String KYC_id_number;
    /**
     * The JSON key must be "Questions" with a capital Q, and the KYC_ keys must keep their exact
     * underscores and case, because Gson matches on field names.
     */
    private Questions Questions;

    public String getId_scan() {
        return id_scan;
    }

    public void setId_scan(String id_scan) {
        this.id_scan = id_scan;
    }

    public com.brimevik.model.Questions getQuestions() {
        return Questions;
    }

    public void setQuestions(com.brimevik.model.Questions questions) {
        Questions = questions;
    }

    public String getKYC_id_number() {
        return KYC_id_number;
    }

    public void setKYC_id_number(String KYC_id_number) {
        this.KYC_id_number = KYC_id_number;
    }

    public String getKYC_failure_reason() {
        return KYC_failure_reason;
    }

    public void setKYC_failure_reason(String KYC_failure_reason) {
        this.KYC_failure_reason = KYC_failure_reason;
    }

    public String getKYC_Result() {
        return KYC_Result;
    }

    public void setKYC_Result(String KYC_Result) {
        this.KYC_Result = KYC_Result;
    }

    /**
     * Returns null when "data" is missing or not an object. Inside it, any key that is absent
     * leaves its field null.
     */
    public static VerifyList fromJson(JSONObject object) {

        try {
            return new Gson().fromJson(object.getJSONObject("data").toString(), VerifyList.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
