/*
 * Turns the array under a response's "data" key into code and name pairs with Gson; when "data" is
 * absent or not an array, an empty list comes back instead of null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MethodData {

    private String methodCode;
    private String methodName;

    public String getMethodCode() {
        return methodCode;
    }

    public String getMethodName() {
        return methodName;
    }

    public static ArrayList<MethodData> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<MethodData> list;
        try {
            String data = json.getJSONArray("data").toString();
            // Gson fills fields by their exact names, so renaming a field changes which JSON key
            // it reads.
            list = gson.fromJson(data, new TypeToken<List<MethodData>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
