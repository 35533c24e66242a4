/*
 * Holds one delivery option's id and name and parses a list of them from a response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryOption {
    private String deliveryOptionId;
    private String deliveryOptionName;

    public String getDeliveryOptionId() {
        return deliveryOptionId;
    }

    public void setDeliveryOptionId(String deliveryOptionId) {
        this.deliveryOptionId = deliveryOptionId;
    }

    public String getdeliveryOptionName() {
        return deliveryOptionName;
    }

    public void setdeliveryOptionName(String deliveryOptionName) {
        this.deliveryOptionName = deliveryOptionName;
    }


    public static ArrayList<DeliveryOption> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<DeliveryOption>>() {
            }.getType();
            // Reads the nested path data.deliveryOption, so "data" must be an object holding a
            // "deliveryOption" array. If either step is missing or of the wrong type, the
            // JSONException leads to an empty list. Gson fills the fields by name, so the JSON
            // keys must be deliveryOptionId and deliveryOptionName.
            ArrayList<DeliveryOption> list = gson.fromJson(jsonObject.getJSONObject("data").getJSONArray("deliveryOption").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

}
