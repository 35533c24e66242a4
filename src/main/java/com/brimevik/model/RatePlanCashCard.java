/*
 * Describes one item with a carrier name, accessory name and retail price as strings and an
 * Integer item id, parsed in bulk from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatePlanCashCard {

    /**
     * Boxed Integer, so an entry without itemId leaves null rather than 0, and unboxing it into an
     * int would throw.
     */
    private Integer itemId;
    private String carrierName;
    private String accessoryName;
    private String accessoryRetailPrice;

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getAccessoryRetailPrice() {
        return accessoryRetailPrice;
    }

    public void setAccessoryRetailPrice(String accessoryRetailPrice) {
        this.accessoryRetailPrice = accessoryRetailPrice;
    }

    /**
     * Returns an empty list when "data" is missing or is not an array. The TypeToken carries the
     * element type, so Gson creates RatePlanCashCard objects.
     */
    public static ArrayList<RatePlanCashCard> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields

        try {

            Gson gson = new Gson();
            Type listType = new TypeToken<List<RatePlanCashCard>>() {
            }.getType();
            ArrayList<RatePlanCashCard> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);

            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
