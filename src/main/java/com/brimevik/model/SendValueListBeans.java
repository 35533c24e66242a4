/*
 * Wraps the "sendValue" array found inside a reply's "data" object, with Gson building each text
 * and value element.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendValueListBeans {

    private ArrayList<SendValueList> sendValue;

    public ArrayList<SendValueList> getSendValue() {
        return sendValue;
    }

    /**
     * Returns null if "data" is absent or is not an object. If "data" lacks "sendValue", the
     * instance still exists but getSendValue() returns null.
     */
    public static SendValueListBeans fromJson(JSONObject json) {
        Gson gson = new Gson();
        SendValueListBeans result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, SendValueListBeans.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}
