/*
 * Describes one product with a code, text, default text, range flag and amount, all strings, and
 * can parse a list of them from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListData_Beans {

    private String productCode;
    private String productText;
    /**
     * Kept as a string, so callers compare its text to test for a range rather than reading a
     * boolean.
     */
    private String hasRange;
    private String defaultProductText;

    private String amount;

    /**
     * Used only when building instances in code; Gson sets the fields by name and does not call
     * this constructor when parsing.
     */
    public ProductListData_Beans(String productCode, String productText, String hasRange, String defaultProductText, String amount) {
        this.productCode = productCode;
        this.productText = productText;
        this.hasRange = hasRange;
        this.defaultProductText = defaultProductText;
        this.amount = amount;
    }


    public String getDefaultProductText() {
        return defaultProductText;
    }

    public void setDefaultProductText(String defaultProductText) {
        this.defaultProductText = defaultProductText;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHasRange() {
        return hasRange;
    }

    public void setHasRange(String hasRange) {
        this.hasRange = hasRange;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    /**
     * Returns an empty list when "data" is missing or is not an array. An entry that lacks a key
     * gets null for that field, since no constructor runs to set it.
     */
    public static ArrayList<ProductListData_Beans> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ProductListData_Beans>>() {
            }.getType();
            ArrayList<ProductListData_Beans> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);

            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
