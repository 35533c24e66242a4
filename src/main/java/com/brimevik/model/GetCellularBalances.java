/*
 * Cellular plan usage snapshot parsed from a response's "data" object: remaining voice, sms, mms
 * and data, cash balance, dates, totals and percentages. Every value, including counts, dates and
 * percentages, is kept as the raw string the server sent; nothing here parses or validates it.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCellularBalances {

    private String voice;
    private String sms;
    private String mms;
    /**
     * This field named data is not the outer "data" key that fromJson unwraps; it maps to a key
     * also called "data" inside that object.
     */
    private String data;
    private String cashBalance;
    private String dueDate;
    private String endDate;
    private String dayLeft;
    /**
     * Percent values are strings, so code that needs a number must parse them and handle null when
     * the key is missing.
     */
    private String dayPercent;
    private String totalSms;
    private String totalWebData;
    private String totalMinutes;
    private String smsPercent;
    private String dataPercent;
    private String minutesPercent;
    private String status;
    private String enableFeature;

    public String getVoice() {
        return voice;
    }

    public String getSms() {
        return sms;
    }

    public String getMms() {
        return mms;
    }

    public String getData() {
        return data;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDayLeft() {
        return dayLeft;
    }

    public String getDayPercent() {
        return dayPercent;
    }

    public String getTotalSms() {
        return totalSms;
    }

    public String getTotalWebData() {
        return totalWebData;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public String getSmsPercent() {
        return smsPercent;
    }

    public String getDataPercent() {
        return dataPercent;
    }

    public String getMinutesPercent() {
        return minutesPercent;
    }

    public String getStatus() {
        return status;
    }

    public String getEnableFeature() {
        return enableFeature;
    }

    /**
     * Returns null when "data" is missing or not an object, so callers must check before using any
     * getter.
     */
    public static GetCellularBalances fromJson(JSONObject json) {
        Gson gson = new Gson();
        GetCellularBalances result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, GetCellularBalances.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}
