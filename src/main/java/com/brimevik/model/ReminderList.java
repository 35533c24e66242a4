/*
 * Parses the "data" array into reminder entries, each with a mobile number, up to three email
 * addresses, a low cash balance and data, minutes and SMS thresholds, a summary type and several
 * on-demand and summary flags; a missing or non-array "data" yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReminderList {

    /**
     * The three email slots are separate fields; an address not sent leaves its slot null.
     */
    private String emailAddress1;
    private String emailAddress2;
    private String emailAddress3;
    /**
     * Thresholds are strings as delivered, so callers must parse them before any numeric
     * comparison.
     */
    private String lowCashBalance;
    private String lowDataThreshold;
    private String lowMinsThreshold;
    private String lowSmsThreshold;
    private String mobileNumber;
    private String summaryType;
    /**
     * Each boolean defaults to false when its key is absent, so a missing setting reads as false.
     */
    private boolean lowDataOnDemand;
    private boolean lowMinOnDemand;
    private boolean lowSmsOnDemand;
    private boolean receiveAccountSummary;
    private boolean showOnDemandOption;

    public String getEmailAddress1() {
        return emailAddress1;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public String getEmailAddress3() {
        return emailAddress3;
    }

    public String getLowCashBalance() {
        return lowCashBalance;
    }

    public String getLowDataThreshold() {
        return lowDataThreshold;
    }

    public String getLowMinsThreshold() {
        return lowMinsThreshold;
    }

    public String getLowSmsThreshold() {
        return lowSmsThreshold;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSummaryType() {
        return summaryType;
    }

    public boolean isLowDataOnDemand() {
        return lowDataOnDemand;
    }

    public boolean isLowMinOnDemand() {
        return lowMinOnDemand;
    }

    public boolean isLowSmsOnDemand() {
        return lowSmsOnDemand;
    }

    public boolean isReceiveAccountSummary() {
        return receiveAccountSummary;
    }

    public boolean isShowOnDemandOption() {
        return showOnDemandOption;
    }

    public static ArrayList<ReminderList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ReminderList> list;
        try {
            String data = json.getJSONArray("data").toString();
            // An empty "data" array gives an empty list, the same result as a missing key, so
            // callers cannot tell the two apart from the return value.
            list = gson.fromJson(data, new TypeToken<List<ReminderList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
