/*
 * Holds the portfolio graph's column values. fromJson maps the "data" object's columns array with
 * Gson and returns null when "data" is missing or not an object.
 */
package com.brimevik.model.portfoliograph;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphModel {

    private ArrayList<Double> columns;

    public ArrayList<Double> getColumns() {
        return columns;
    }

    public static GraphModel fromJson(JSONObject json) {
        Gson gson = new Gson();
        GraphModel result;
        try {
            String data = json.getJSONObject("data").toString();
            // A "data" object without a columns key leaves getColumns returning null, not an empty
            // list.
            result = gson.fromJson(data, GraphModel.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}
