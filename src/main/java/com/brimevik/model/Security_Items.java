/*
 * Reads the "data" array of a JSON reply into a list of activity records, each holding a time, an
 * event type and an IP address as text.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Security_Items {

    private String activityTime;
    private String eventType;
    private String ipAddress;

    public String getActivityTime() {
        return activityTime;
    }

    public String getEventType() {
        return eventType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Falls back to an empty list when "data" is missing or is not an array. Element keys must
     * match the field names exactly for Gson to fill them.
     */
    public static ArrayList<Security_Items> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<Security_Items> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<Security_Items>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
