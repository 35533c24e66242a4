/*
 * Parses the "data" array into product entries, each with a name, description, image, external web
 * page URL, price and trigger id as strings; a missing or non-array "data" yields an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFromTrigger {

    private String productName;
    private String productDescription;
    private String imageOfProduct;
    /**
     * The URL is kept as sent; nothing here checks its form before callers open it.
     */
    private String externalWebPageURL;
    /**
     * The price is a string, so callers must parse it before any arithmetic.
     */
    private String priceOfProduct;
    private String triggerId;

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getImageOfProduct() {
        return imageOfProduct;
    }

    public String getExternalWebPageURL() {
        return externalWebPageURL;
    }

    public String getPriceOfProduct() {
        return priceOfProduct;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public static ArrayList<ProductListFromTrigger> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<ProductListFromTrigger> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<ProductListFromTrigger>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
