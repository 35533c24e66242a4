/*
 * Parses the "data" array of a response into ticket records, each keeping its id, type, subject,
 * status, notes, file names, lock fields and timestamps as raw strings; a missing or non-array
 * "data" gives an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenTicketModel {

    /**
     * Dates are kept as the strings sent, with no parsing here, so sorting or comparing them is
     * left to callers.
     */
    private String createDate;
    private String createdBy;
    private String fileName;
    private String lastUpdated;
    /**
     * The lock flag is a String, not a boolean, so callers compare its text rather than testing
     * true or false.
     */
    private String locked;
    private String lockedBy;
    private String mobileWalletNumber;
    private String notes;
    private String orgFileName;
    private String status;
    private String subject;
    private String subjectNotice;
    private String ticketId;
    private String ticketType;
    private String user;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getLocked() {
        return locked;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public String getMobileWalletNumber() {
        return mobileWalletNumber;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrgFileName() {
        return orgFileName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectNotice() {
        return subjectNotice;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getUser() {
        return user;
    }

    public static ArrayList<OpenTicketModel> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<OpenTicketModel> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Gson builds the elements from JSON keys named like the fields; a JSON key with no
            // matching field is ignored, and a field with no key stays null.
            list = gson.fromJson(data, new TypeToken<List<OpenTicketModel>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
