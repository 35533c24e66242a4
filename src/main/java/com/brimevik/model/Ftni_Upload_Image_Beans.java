/*
 * Carries the imageUrl from a response's "data" object; fromJson returns null when "data" is
 * absent or not an object, and imageUrl is null when that key is missing.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Ftni_Upload_Image_Beans {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public static Ftni_Upload_Image_Beans fromJson(JSONObject json) {
        Gson gson = new Gson();
        Ftni_Upload_Image_Beans result;
        try {
            String data = json.getJSONObject("data").toString();
            result = gson.fromJson(data, Ftni_Upload_Image_Beans.class);
        } catch (JSONException err) {
            result = null;
        }
        return result;
    }
}
