/*
 * Reads the object under "data" into a list of NextStepsList items plus an allCompleted flag, and
 * returns null if "data" is absent or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NextStepsData {

    /**
     * Gson builds each nested NextStepsList from the "profileStatusItems" array; if that key is
     * missing the field stays null, not empty.
     */
    private ArrayList<NextStepsList> profileStatusItems;
    private boolean allCompleted;

    public ArrayList<NextStepsList> getProfileStatusItems() {
        return profileStatusItems;
    }

    public boolean isAllCompleted() {
        return allCompleted;
    }

    public static NextStepsData fromJson(JSONObject json) {
        Gson gson = new Gson();
        NextStepsData result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, NextStepsData.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}
