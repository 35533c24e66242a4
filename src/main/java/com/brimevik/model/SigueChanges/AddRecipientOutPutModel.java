/*
 * Carries three public strings (a success flag, a receiver id and a receiver name) that Gson
 * parses from the "data" object of a response. The result is null when that object is missing.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecipientOutPutModel {

    public String isSuccess;
    public String receiverId;
    public String receiverName;

    public static AddRecipientOutPutModel fromJson(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getJSONObject("data").toString(),
                    new TypeToken<AddRecipientOutPutModel>() {
                    }.getType());
        } catch (JSONException e) {
            return null;
        }

    }

}
